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
 * One row of table accesright for PostgreSQL: names quoted in lower case, LASTACC and TLASTACC
 * TIMESTAMPs. Key elemkey, name, firstname.
 */
public final class AccessRightDao extends PersistentObject {

	private static DatastoreJDBC datastore;

	/** Put before the table name in every statement; empty or ending in a dot. */
	private static String prefix = "";

	/** Table, key columns and value columns in the order of changed. */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("accesright", new String[] {"elemkey", "name", "firstname"},
			new String[] {"typ", "cod", "lastacc", "tlastacc"}, null, null);

	private QueryKey key = new QueryKey();
	private transient PODataIdPropertyChangeAdapter keyAdapter = new PODataIdPropertyChangeAdapter(key, this);
	private String typ;
	private String cod;
	private java.sql.Timestamp lastacc;
	private java.sql.Timestamp tlastacc;

	/** Changed flags of TYP, COD, LASTACC and TLASTACC. */
	boolean[] changed = {false, false, false, false};

public AccessRightDao() {
	super(null);
}
public AccessRightDao(DatastoreJDBC aDatastore) {
	super(aDatastore);
}
/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	keyAdapter = new PODataIdPropertyChangeAdapter(key, this);
}
public static DatastoreJDBC getClassDatastore() {
	return datastore;
}
public static void setClassDatastore(DatastoreJDBC aDatastore) {
	datastore = aDatastore;
}
public static String getSchemaPrefix() {
	return prefix;
}
/**
 * A null prefix means none; a dot is added to a prefix that lacks one.
 */
public static void setSchemaPrefix(String aPrefix) {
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
public final QueryKey getKey() {
	return key;
}
public final String getElemkey() {
	return key.getElemkey();
}
public final String getName() {
	return key.getName();
}
public final String getFirstname() {
	return key.getFirstname();
}
public final String getTyp() {
	return typ;
}
public final String getCod() {
	return cod;
}
public final java.sql.Timestamp getLastacc() {
	return lastacc;
}
public final java.sql.Timestamp getTlastacc() {
	return tlastacc;
}
/**
 * The setters below load a value read from the database: no flag is raised.
 */
final void storeElemkey(String value) {
	key.storeElemkey(value);
}
final void storeName(String value) {
	key.storeName(value);
}
final void storeFirstname(String value) {
	key.storeFirstname(value);
}
final void storeTyp(String value) {
	typ = value;
}
final void storeCod(String value) {
	cod = value;
}
final void storeLastacc(java.sql.Timestamp value) {
	lastacc = value;
}
final void storeTlastacc(java.sql.Timestamp value) {
	tlastacc = value;
}
public final void setElemkey(String value) {
	key.setElemkey(value);
}
public final void setName(String value) {
	key.setName(value);
}
public final void setFirstname(String value) {
	key.setFirstname(value);
}
public final void setTyp(String value) {
	typ = value;
	changedValue(0);
}
public final void setCod(String value) {
	cod = value;
	changedValue(1);
}
public final void setLastacc(java.sql.Timestamp value) {
	lastacc = value;
	changedValue(2);
}
public final void setTlastacc(java.sql.Timestamp value) {
	tlastacc = value;
	changedValue(3);
}
private void changedValue(int index) {
	changed[index] = true;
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
		for (int i = 0; i < changed.length; i++)
			changed[i] = false;
	}
	super.setModified(modified);
}
/**
 * Inserts this row.
 */
public final void add() {
	try {
		prepare("INSERT INTO " + prefix + "\"accesright\" (\"elemkey\", \"name\", \"firstname\", \"typ\", \"cod\", \"lastacc\", \"tlastacc\") VALUES (?, ?, ?, ?, ?, ?, ?)");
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
		prepare("SELECT \"typ\", \"cod\", \"lastacc\", \"tlastacc\" FROM " + prefix + "\"accesright\" WHERE \"elemkey\" = ? AND \"name\" = ? AND \"firstname\" = ?");
		bindKey(1);
		ResultSet rs = _stmt.executeQuery();
		if (!rs.next())
			throw new DAException("METHOD_NO_RESULTS");
		typ = rs.getString(1);
		cod = rs.getString(2);
		lastacc = rs.getTimestamp(3);
		tlastacc = rs.getTimestamp(4);
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	} finally {
		closeStatement();
	}
	setModified(false);
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
/**
 * Writes the changed columns (all of them when the key was changed) to the row with this key.
 */
public final void update() {
	if (!isModified())
		throw new DAException("NO_CHANGES_MADE");
	if (key.isModified())
		for (int i = 0; i < changed.length; i++)
			changed[i] = true;
	try {
		prepare(sqlGenerator.genUpdate(prefix, changed));
		bindKey(bindValues(1, changed));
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
		prepare("DELETE FROM " + prefix + "\"accesright\" WHERE \"elemkey\" = ? AND \"name\" = ? AND \"firstname\" = ?");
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
/**
 * Binds ELEMKEY, NAME and FIRSTNAME from index i on and returns the next index.
 */
private int bindKey(int i) throws SQLException {
	bind(i, key.getElemkey(), 10, "elemkey", Types.CHAR);
	bind(i + 1, key.getName(), 40, "name", Types.VARCHAR);
	bind(i + 2, key.getFirstname(), 30, "firstname", Types.VARCHAR);
	return i + 3;
}
/**
 * Binds TYP, COD, LASTACC and TLASTACC (only the flagged ones unless flags is null) from index i
 * on and returns the next index.
 */
private int bindValues(int i, boolean[] flags) throws SQLException {
	if (flags == null || flags[0])
		bind(i++, typ, 1, "typ", Types.CHAR);
	if (flags == null || flags[1])
		bind(i++, cod, 1, "cod", Types.CHAR);
	if (flags == null || flags[2])
		bind(i++, lastacc, 0, "lastacc", Types.TIMESTAMP);
	if (flags == null || flags[3])
		bind(i++, tlastacc, 0, "tlastacc", Types.TIMESTAMP);
	return i;
}
/**
 * Every column of the table is NOT NULL; strings may be at most length characters long.
 */
private void bind(int i, Object value, int length, String column, int sqlType) throws SQLException {
	if (value == null)
		throw new DAException("COLUMN_NOT_NULLABLE", column);
	if (value instanceof String && ((String) value).length() > length)
		throw new DAException("INVALID_LENGTH", column);
	_stmt.setObject(i, value, sqlType);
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
	return key.getElemkey() + "." + key.getName() + "." + key.getFirstname() + "." + typ + "." + cod + "." + lastacc + "." + tlastacc;
}
}
