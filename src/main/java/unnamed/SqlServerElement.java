package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * One row of table TACCES for HSQL, names unquoted: key PRIMKEY, values ACCKEY and URLNM.
 */
public final class SqlServerElement extends PersistentObject {

	private static DatastoreJDBC datastore;

	/** Put before the table name in every statement; empty or ending in a dot. */
	private static String prefix = "";

	/** Table, key column and value columns in the order of modifiedFlags. */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("TACCES", new String[] {"PRIMKEY"},
			new String[] {"ACCKEY", "URLNM"}, null, null);

	private AuthorKey4 key;
	private transient PODataIdPropertyChangeAdapter keyAdapter;
	private String acckey;
	private String urlnm;

	/** Changed flags of ACCKEY and URLNM. */
	boolean[] modifiedFlags = {false, false};

public SqlServerElement() {
	this(null, null);
}
public SqlServerElement(DatastoreJDBC aDatastore) {
	this(null, aDatastore);
}
/**
 * A null key is replaced by an empty one.
 */
private SqlServerElement(AuthorKey4 aKey, DatastoreJDBC aDatastore) {
	super(aDatastore);
	key = aKey == null ? new AuthorKey4() : aKey;
	keyAdapter = new PODataIdPropertyChangeAdapter(key, this);
}
/**
 * The adapter is not serialized; it is bound again to the restored key.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	keyAdapter = new PODataIdPropertyChangeAdapter(key, this);
}
public static DatastoreJDBC getDatastore() {
	return datastore;
}
public static void setDatastore(DatastoreJDBC aDatastore) {
	datastore = aDatastore;
}
public static String getTablePrefix() {
	return prefix;
}
/**
 * A null prefix means none; a dot is added to a prefix that lacks one.
 */
public static void setTablePrefix(String aPrefix) {
	if (aPrefix == null)
		prefix = "";
	else if (aPrefix.equals("") || aPrefix.endsWith("."))
		prefix = aPrefix;
	else
		prefix = aPrefix + ".";
}
/**
 * The objects datastore, else the one set for the class, else the application datastore.
 */
public final DatastoreJDBC getCurrentDatastore() {
	if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	if (datastore != null)
		return datastore;
	return DatastoreJDBC.getApplicationDatastore();
}
public final AuthorKey4 getDataId() {
	return key;
}
public final String getPrimkey() {
	return key.getPrimaryKey();
}
public final String getAcckey() {
	return acckey;
}
public final String getUrlnm() {
	return urlnm;
}
/**
 * The setters below load a value read from the database: no flag is raised.
 */
final void setPrimkeyQuietly(String value) {
	key.setPrimaryKeyInternal(value);
}
final void setAcckeyQuietly(String value) {
	acckey = value;
}
final void setUrlnmQuietly(String value) {
	urlnm = value;
}
public final void setPrimkey(String value) {
	key.setPrimaryKey(value);
}
public final void setAcckey(String value) {
	acckey = value;
	modifiedFlags[0] = true;
	setModified(true);
}
public final void setUrlnm(String value) {
	urlnm = value;
	modifiedFlags[1] = true;
	setModified(true);
}
/**
 * A changed key counts as a change of the whole row.
 */
public final boolean isModified() {
	return super.isModified() || key.isModified();
}
/**
 * False also clears the key's and the columns' flags.
 */
public final void setModified(boolean modified) {
	if (!modified) {
		key.setModified(false);
		modifiedFlags[0] = false;
		modifiedFlags[1] = false;
	}
	super.setModified(modified);
}
/**
 * A copy with a copy of the key, on the same datastore, not modified.
 */
public final Object clone() {
	SqlServerElement copy = new SqlServerElement((AuthorKey4) key.clone(), getObjectsDatastore());
	copy.acckey = acckey;
	copy.urlnm = urlnm;
	return copy;
}
/**
 * Inserts this row.
 */
public final void add() {
	try {
		prepare("INSERT INTO " + prefix + "TACCES (PRIMKEY, ACCKEY, URLNM) VALUES (?, ?, ?)");
		bindValues(bindKey(1), null);
		executeOnOneRow();
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	} finally {
		closeStatement();
	}
	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}
/**
 * Reads the values of the row with this key.
 */
public final void retrieve() {
	try {
		prepare("SELECT ACCKEY, URLNM FROM " + prefix + "TACCES WHERE PRIMKEY = ?");
		bindKey(1);
		ResultSet rs = _stmt.executeQuery();
		if (!rs.next())
			throw new DAException("METHOD_NO_RESULTS");
		acckey = rs.getString(1);
		urlnm = rs.getString(2);
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	} finally {
		closeStatement();
	}
	setModified(false);
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
/**
 * Writes the changed columns (both when the key was changed) to the row with this key.
 */
public final void update() {
	if (!isModified())
		throw new DAException("NO_CHANGES_MADE");
	if (key.isModified()) {
		modifiedFlags[0] = true;
		modifiedFlags[1] = true;
	}
	try {
		prepare(sqlGenerator.genUpdate(prefix, modifiedFlags));
		bindKey(bindValues(1, modifiedFlags));
		executeOnOneRow();
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "update() ", e);
	} finally {
		closeStatement();
	}
	setModified(false);
	_poSupport.fireUpdateComplete("update()", null);
}
/**
 * Deletes the row with this key.
 */
public final void delete() {
	try {
		prepare("DELETE FROM " + prefix + "TACCES WHERE PRIMKEY = ?");
		bindKey(1);
		executeOnOneRow();
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
	} finally {
		closeStatement();
	}
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
}
private void prepare(String sql) throws SQLException {
	if (getCurrentDatastore() == null)
		throw new DAException("NO_CONNECT_EXIST");
	_stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
}
private int bindKey(int i) throws SQLException {
	String primkey = key.getPrimaryKey();
	if (primkey == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
	if (primkey.length() > 10)
		throw new DAException("INVALID_LENGTH", "primkey");
	_stmt.setObject(i, primkey, Types.CHAR);
	return i + 1;
}
/**
 * Binds ACCKEY (NOT NULL, 10) and URLNM (255, may be null), only the flagged ones unless flags
 * is null, from index i on and returns the next index.
 */
private int bindValues(int i, boolean[] flags) throws SQLException {
	if (flags == null || flags[0]) {
		if (acckey == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
		if (acckey.length() > 10)
			throw new DAException("INVALID_LENGTH", "acckey");
		_stmt.setObject(i++, acckey, Types.CHAR);
	}
	if (flags == null || flags[1]) {
		if (urlnm == null)
			_stmt.setNull(i++, Types.VARCHAR);
		else if (urlnm.length() > 255)
			throw new DAException("INVALID_LENGTH", "urlnm");
		else
			_stmt.setObject(i++, urlnm, Types.VARCHAR);
	}
	return i;
}
private void executeOnOneRow() throws SQLException {
	int count = _stmt.executeUpdate();
	if (count == 0)
		throw new DAException("METHOD_AFFCTD_NOROWS");
	if (count > 1)
		throw new DAException("METHOD_AFFCTD_MULTROWS");
}
private void closeStatement() {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (SQLException e) {
		// the statement's work is done or failed already
	}
	_stmt = null;
}
public final String toString() {
	return key.getPrimaryKey() + "." + acckey + "." + urlnm;
}
}
