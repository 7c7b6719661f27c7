package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Persistent row of the LICKEY table.
 */

public final class LicenseKey extends PersistentObject implements Serializable, Cloneable
{
	// Attributes
	private PrimaryKeyEventful dataId;
	private String originKey = null;
	private String type = null;
	private String release = null;
	private String version = null;
	private String name = null;
	private String firstName = null;
	private String globalKey = null;
	/**
	 * Holds one flag per column in sqlGenerator order: 0 originKey, 1 type, 2 release, 3 version,
	 * 4 name, 5 firstName, 6 globalKey. The setXxxModified methods, updateRow and
	 * updateRowAndDataId all rely on these indices. The length of 7 must match the seven attribute
	 * columns.
	 */
	boolean [] modifiedFlags = {false, false, false, false, false, false, false};
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * This is static and concatenated directly into every SQL statement of this class. It is
	 * either empty or ends in '.'; see setSchemaPrefix.
	 */
	private static String schemaPrefix = "";
	/**
	 * Names table LICKEY, key column PRIMKEY and the seven attribute columns in the same order as
	 * modifiedFlags. Reordering this list without reordering the flags and the bindings misaligns
	 * the parameters.
	 */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("LICKEY", new String[] {
	"PRIMKEY"}, new String[] {
	"ORIGINKEY",
	"TYPE",
	"RELEASE",
	"VERSION",
	"NAME",
	"FIRSTNAME",
	"GLOBALKEY" }, new String[] {
	"PRIMKEY" }, null);

/**
 * This is static, so it is shared by all instances. Null means each instance falls back to its own
 * datastore.
 */
private static DatastoreJDBC sharedDatastore;	

/** 
 * Creates a license key without an explicit datastore.
 */
public LicenseKey() {
	this(null, null);
}

/** 
 * Creates a license key bound to the given datastore.
 * @param dsName the datastore of this object
 */
public LicenseKey(DatastoreJDBC dsName) {
	this(null, dsName);
}

/** 
 * Creates a license key with the given data id, or a new one if null.
 */
private LicenseKey(PrimaryKeyEventful dataId, DatastoreJDBC dsName) {
	// A null data id gets a fresh PrimaryKeyEventful. The adapter is bound to whichever id is
	// kept.
	super(dsName);
	if (dataId == null) {
		this.dataId = new PrimaryKeyEventful();
	} else {
		this.dataId = dataId;
	}
	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
}

/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
}
/**
 * Dispatches on the action keys that the row methods pass to _putOnBackgroundThread. A key that
 * matches none of them is ignored. The key "update(dataId)" expects a PrimaryKeyEventful in
 * _params[0].
 */
public final void _executeAction(String key, Object [] _params) {
	if (key.equals("retrieve()")) {
		retrieveRow();
	} else if (key.equals("add()")) {
		addRow();
	} else if (key.equals("delete()")) {
		deleteRow();
	} else if (key.equals("updateAll()")) {
		updateAllColumns();
	} else if (key.equals("update(dataId)")) {
		// The cast fails if the queued parameter is not a PrimaryKeyEventful.
		PrimaryKeyEventful dataId = ((PrimaryKeyEventful) _params[0]);	
		updateRowAndDataId(dataId);
	} else if (key.equals("update()")) {
		updateRow();
	}
	return;
}
@Override
protected final void _setBusy(boolean busyFlag) {
	super._setBusy(busyFlag);
}
/**
 * Sets the firstName value without marking it modified.
 */
final void _setFirstName(String firstName)
{
	// Events are fired only while _sendingAttributeEvents is set. Either way, the modified state
	// is left untouched.
	if (_sendingAttributeEvents)
	{
		String oldFirstName = this.firstName;
		
		this.firstName = firstName;
		_changes.firePropertyChange("firstname", oldFirstName, firstName);
	}
	else
	{
		this.firstName = firstName;
	}
}
/**
 * Sets the globalKey value without marking it modified.
 */
final void _setGlobalKey(String globalKey)
{
	if (_sendingAttributeEvents)
	{
		String oldGlobalKey = this.globalKey;
		
		this.globalKey = globalKey;
		_changes.firePropertyChange("globalkey", oldGlobalKey, globalKey);
	}
	else
	{
		this.globalKey = globalKey;
	}
}
/**
 * Sets the name value without marking it modified.
 */
final void _setName(String name)
{
	if (_sendingAttributeEvents)
	{
		String oldName = this.name;
		
		this.name = name;
		_changes.firePropertyChange("name", oldName, name);
	}
	else
	{
		this.name = name;
	}
}
/**
 * Sets the originKey value without marking it modified.
 */
final void _setOriginKey(String originKey)
{
	if (_sendingAttributeEvents)
	{
		String oldOriginKey = this.originKey;
		
		this.originKey = originKey;
		_changes.firePropertyChange("originkey", oldOriginKey, originKey);
	}
	else
	{
		this.originKey = originKey;
	}
}
/**
 * Sets the primKey value of the data id without marking it modified.
 */
final void _setPrimKey(String primKey) {
	dataId.setPrimKeyInternal(primKey);
}
/**
 * Sets the release value without marking it modified.
 */
final void _setRelease(String release)
{
	if (_sendingAttributeEvents)
	{
		String oldRelease = this.release;
		
		this.release = release;
		_changes.firePropertyChange("release", oldRelease, release);
	}
	else
	{
		this.release = release;
	}
}
/**
 * Sets the type value without marking it modified.
 */
final void _setType(String type)
{
	if (_sendingAttributeEvents)
	{
		String oldType = this.type;
		
		this.type = type;
		_changes.firePropertyChange("type", oldType, type);
	}
	else
	{
		this.type = type;
	}
}
/**
 * Sets the version value without marking it modified.
 */
final void _setVersion(String version)
{
	if (_sendingAttributeEvents)
	{
		String oldVersion = this.version;
		
		this.version = version;
		_changes.firePropertyChange("version", oldVersion, version);
	}
	else
	{
		this.version = version;
	}
}
/**
 * Inserts this object as a new row.
 */
public final void addRow()
{
	// Runs inline when already on the background thread or when the object is synchronous.
	// Otherwise the call is queued under the key "add()", which _executeAction maps back here.
	if (_onBackground() || !isAsynchronous())
	{
		try {
			// Without any datastore there is no connection to prepare the statement on.
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");		
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + schemaPrefix + "LICKEY (" + 
			"                   PRIMKEY," + 
			"                   ORIGINKEY," + 
			"                   TYPE," + 
			"                   RELEASE," + 
			"                   VERSION," + 
			"                   NAME," + 
			"                   FIRSTNAME," + 
			"                   GLOBALKEY )" + 
			"           VALUES (?," + 
			"                   ?," + 
			"                   ?," + 
			"                   ?," + 
			"                   ?," + 
			"                   ?," + 
			"                   ?," + 
			"                   ?) ");
			// Required columns throw COLUMN_NOT_NULLABLE when null. Nullable ones (version, name,
			// firstName) are bound as SQL NULL. Length limits are: primkey and originKey 10, type,
			// release and version 1, name 40, firstName and globalKey 30.
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(1,  dataId.getPrimKey(), java.sql.Types.CHAR );
			if (originKey == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
			}
			if (originKey.length() > 10) {
				throw new DAException("INVALID_LENGTH", "originkey");
			}
			_stmt.setObject(2,  originKey, java.sql.Types.CHAR );
			if (type == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "type");
			}
			if (type.length() > 1) {
				throw new DAException("INVALID_LENGTH", "type");
			}
			_stmt.setObject(3,  type, java.sql.Types.CHAR );
			if (release == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "release");
			}
			if (release.length() > 1) {
				throw new DAException("INVALID_LENGTH", "release");
			}
			_stmt.setObject(4,  release, java.sql.Types.CHAR );
			if (version == null) {
				_stmt.setNull(5, java.sql.Types.CHAR );
			} else {
				if (version.length() > 1) {
					throw new DAException("INVALID_LENGTH", "version");
				}
				_stmt.setObject(5,  version, java.sql.Types.CHAR );
			}
			if (name == null) {
				_stmt.setNull(6, java.sql.Types.CHAR );
			} else {
				if (name.length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(6,  name, java.sql.Types.CHAR );
			}
			if (firstName == null) {
				_stmt.setNull(7, java.sql.Types.CHAR );
			} else {
				if (firstName.length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(7,  firstName, java.sql.Types.CHAR );
			}
			if (globalKey == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
			}
			if (globalKey.length() > 30) {
				throw new DAException("INVALID_LENGTH", "globalkey");
			}
			// globalKey is the only column bound as VARCHAR. All the others are bound as CHAR.
			_stmt.setObject(8,  globalKey, java.sql.Types.VARCHAR );
			// PRIMKEY is expected to identify a single row, so any count other than 1 is reported
			// as an error.
			int rowCnt = _stmt.executeUpdate();
			if (rowCnt == 0) {
				_stmt.close();				
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCnt > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			} 
			_stmt.close();				
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "add() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// This is reached only when no exception was thrown. A failed insert therefore keeps its
		// modified flags, and no completion event is fired.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	} else {
		_putOnBackgroundThread("add()", new Object [] {});
	}
}
/**
 * Returns a copy of this object with a cloned data id.
 */
@Override
public final Object clone()
{
	LicenseKey copy;
	
	// create a new object
	copy = new LicenseKey((PrimaryKeyEventful) dataId.clone(), getObjectsDatastore());
	// The copy gets its own modifiedFlags array, all false, and is bound to this object's
	// datastore rather than the shared one.
	copy.originKey = originKey;
	copy.type = type;
	copy.release = release;
	copy.version = version;
	copy.name = name;
	copy.firstName = firstName;
	copy.globalKey = globalKey;
	
	return(copy);
}
/**
 * Compares the data id and all attributes.
 */
@Override
public final boolean equals(Object obj)
{
	LicenseKey other;
	
	// This also rejects null. For each attribute, the reference comparison below lets two nulls
	// count as equal before equals is tried.
	if (!(obj instanceof LicenseKey))
		return(false);
		
	other = (LicenseKey) obj;
	if (!dataId.equals(other.dataId)) return(false);
	   
	if (originKey != other.originKey)
	{
		if (originKey == null || other.originKey == null)
			return(false);
		if (!originKey.equals(other.originKey))
			return(false);
	}
	   
	if (type != other.type)
	{
		if (type == null || other.type == null)
			return(false);
		if (!type.equals(other.type))
			return(false);
	}
	   
	if (release != other.release)
	{
		if (release == null || other.release == null)
			return(false);
		if (!release.equals(other.release))
			return(false);
	}
	   
	if (version != other.version)
	{
		if (version == null || other.version == null)
			return(false);
		if (!version.equals(other.version))
			return(false);
	}
	   
	if (name != other.name)
	{
		if (name == null || other.name == null)
			return(false);
		if (!name.equals(other.name))
			return(false);
	}
	   
	if (firstName != other.firstName)
	{
		if (firstName == null || other.firstName == null)
			return(false);
		if (!firstName.equals(other.firstName))
			return(false);
	}
	   
	if (globalKey != other.globalKey)
	{
		if (globalKey == null || other.globalKey == null)
			return(false);
		if (!globalKey.equals(other.globalKey))
			return(false);
	}
	   
	return(true);
}
/**
 * Returns all attributes of this object in an object array.
 * @return an array of all attributes
 * @see getAttributeStrings().
 */
public final Object [] getAttributes()
{
	// Index 0 is the primary key, followed by the seven columns in table order, for eight entries
	// in total.
	Object [] attrs = new Object[8];
	
	attrs[0] = dataId.getPrimKey();
	attrs[1] = originKey;
	attrs[2] = type;
	attrs[3] = release;
	attrs[4] = version;
	attrs[5] = name;
	attrs[6] = firstName;
	attrs[7] = globalKey;
	
	return(attrs);
}
/**
 * Returns all attributes of this object in a String array.
 * @return an array of all attributes
 * @see getAttributes().
 */
public final String [] getAttributeStrings()
{
	String [] outputs = new String[8];
	
	outputs[0] = dataId.getPrimKey();
	outputs[1] = originKey;
	outputs[2] = type;
	outputs[3] = release;
	outputs[4] = version;
	outputs[5] = name;
	outputs[6] = firstName;
	outputs[7] = globalKey;
	
	return(outputs);
}
/**
 * Returns the persistence datastore currently in use: the shared datastore
 * if set, else this object's datastore if set, else the application datastore.
 * @return the persistence datastore currently in use
 */
public final DatastoreJDBC getCurrentDatastore()
{
	// The order of precedence is the static shared datastore, then this object's own datastore,
	// then the application datastore. Setting the shared datastore redirects every instance.
	if (sharedDatastore != null) {
		return(sharedDatastore);
	}
	else {
		if (getObjectsDatastore() != null) {
			return(getObjectsDatastore());
		}
		else {
			return(DatastoreJDBC.getApplicationDatastore());
		}	
	}	
}
/**
 * Returns the data id.
 * @return the data id.
 */
public final PrimaryKeyEventful getDataId()
{
	return(dataId);
}
/*
 * gets the sharedDatastore field
 */
public static DatastoreJDBC getSharedDatastore() {
	return sharedDatastore;
}
/**
 * Returns the firstName value.
 * @return the firstName value.
 */
public final String getFirstName()
{
	return(firstName);
}
/**
 * Returns the dataId field as a PODataId.
 * @return the dataId field
 */
public final PODataId getObjectDataId() {
	return(dataId);
}
/**
 * Returns the originKey value.
 * @return the originKey value.
 */
public final String getOriginKey()
{
	return(originKey);
}
/**
 * Returns the primKey value.
 * @return the primKey value.
 */
public final String getPrimKey()
{
	return(dataId.getPrimKey());
}
/**
 * Accessor for the schema prefix. This value is prefixed onto the
 * table name in all SQL operations of this class.
 * @return the schema prefix.
 */
public static String getSchemaPrefix() {
	return schemaPrefix;
}
/**
 * Returns the release value.
 * @return the release value.
 */
public final String getRelease()
{
	return(release);
}
/**
 * Returns the type value.
 * @return the type value.
 */
public final String getType()
{
	return(type);
}
/**
 * Returns the version value.
 * @return the version value.
 */
public final String getVersion()
{
	return(version);
}
/**
 * Returns the name value.
 * @return the name value.
 */
public final String getName()
{
	return(name);
}
/**
 * Returns the globalKey value.
 * @return the globalKey value.
 */
public final String getGlobalKey()
{
	return(globalKey);
}
/**
 * Whether this class has a data id; always true.
 * @return true
 */
public final boolean hasDataId()
{
	return(true);
}
/**
 * Whether any attribute or the data id has been modified.
 */
@Override
public final boolean isModified()
{
	// A changed data id alone is enough to count as modified.
	if (super.isModified() || dataId.isModified())
		return(true);
		
	return(false);
}
/**
 * Indicates this object's persistence support is read-only. 
 * @return true if the corresponding object is read-only; otherwise false
 */
public final boolean isReadOnly() {
    return false;
}
/**
 * Reads the row of the current primary key into this object.
 */
public final void retrieveRow()
{
	if (_onBackground() || !isAsynchronous())
	{
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");		
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT              ORIGINKEY,             TYPE,             RELEASE,             VERSION,             NAME,             FIRSTNAME,             GLOBALKEY         FROM " + 
			schemaPrefix + "LICKEY WHERE " + 
			"             PRIMKEY = ? ");
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(1,  dataId.getPrimKey(), java.sql.Types.CHAR );
			ResultSet rs = _stmt.executeQuery();
			// No row for the key is an error, not an empty result.
			if (!rs.next()) {
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			// The _setXxx setters do not flag columns as modified, so loading a row leaves the
			// flags clear. Only the first matching row is used.
			_setOriginKey(rs.getString(1));
			if (rs.wasNull()) {
				_setOriginKey(null);
			}
			_setType(rs.getString(2));
			if (rs.wasNull()) {
				_setType(null);
			}
			_setRelease(rs.getString(3));
			if (rs.wasNull()) {
				_setRelease(null);
			}
			_setVersion(rs.getString(4));
			if (rs.wasNull()) {
				_setVersion(null);
			}
			_setName(rs.getString(5));
			if (rs.wasNull()) {
				_setName(null);
			}
			_setFirstName(rs.getString(6));
			if (rs.wasNull()) {
				_setFirstName((String)null);
			}
			_setGlobalKey(rs.getString(7));
			if (rs.wasNull()) {
				_setGlobalKey(null);
			}
			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Clearing here makes the freshly loaded values count as unchanged.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}
	else
	{
		_putOnBackgroundThread("retrieve()", new Object [] {});
	}
}
/**
 * Marks all attributes as modified.
 */
private void markAllModified() {
	// Forces every column into the next partial update.
	for (int i=0;i<modifiedFlags.length;i++) {
		modifiedFlags[i] = true;
	}	
	return;
}
	
/** 
 * Replaces the data id and marks this object and all data id attributes as modified.
 */
private void setDataId(PrimaryKeyEventful newDataId) {
	PrimaryKeyEventful oldDataId;
	
	if (newDataId == null) {
		throw new DAException("CANT_SET_DATAID_NULL");
	} else {
		// The old id is kept so that the events below can report both old and new keys.
		oldDataId = dataId;
		dataId = newDataId;	
		// This re-points the adapter so it follows the new id instead of the replaced one.
		dataIdAdapter.setSource(dataId);	
		setModified(true);

		// Mark all data id attributes as modified.
		for (int i=0;i<dataId.modifiedFlags.length;i++) {
			// Every key column of the new id is flagged, so a later update treats the key as
			// changed.
			dataId.modifiedFlags[i] = true;		
		}
	}
	// Two events are fired: one for the whole id and one for its primkey value.
	firePropertyChange("dataId", oldDataId, newDataId);	
	firePropertyChange("primkey", oldDataId.getPrimKey(), newDataId.getPrimKey());	
	return;
}
/**
 * Sets the datastore used by all instances of this class. When null,
 * each instance falls back to its own or the application datastore.
 * @param dataSource the shared datastore, or null
 */
public static void setSharedDatastore(DatastoreJDBC dataSource) {
	sharedDatastore = dataSource;
}
/**
 * Sets the firstName value.
 * @param firstName the firstName value.
 */
public final void setFirstNameModified(String firstName)
{
	String oldFirstName;
	
	oldFirstName = this.firstName;
	
	// The flag index must match this column's position in sqlGenerator. The event is fired on
	// every call, even when the value is unchanged.
	this.modifiedFlags[5] = true;		
	
	// set the new first name
	this.firstName = firstName;

	setModified(true);
	_changes.firePropertyChange("firstname", oldFirstName, firstName);
}
/**
 * Sets the globalKey value.
 * @param globalKey the globalKey value.
 */
public final void setGlobalKeyModified(String globalKey)
{
	String oldGlobalKey;
	
	oldGlobalKey = this.globalKey;
	
	this.modifiedFlags[6] = true;		
	
	// set the new global key
	this.globalKey = globalKey;

	setModified(true);
	_changes.firePropertyChange("globalkey", oldGlobalKey, globalKey);
}
/**
 * Sets the modified state; clearing it also clears the data id
 * and attribute modification flags.
 * @param modified the new modified state
 */
@Override
public final void setModified(boolean modified)
{
	// Only clearing cascades. Setting true leaves the column flags and the data id as they are, so
	// callers set the flags themselves.
	if (modified == false) {
		dataId.setModified(false);
		for (int i=0;i<modifiedFlags.length;i++) {
			modifiedFlags[i] = false;
		}		
	}
	super.setModified(modified);
}
/**
 * Sets the name value.
 * @param name the name value.
 */
public final void setNameModified(String name)
{
	String oldName = this.name;
	
	this.modifiedFlags[4] = true;
		
	// set the new name
	this.name = name;

	setModified(true);
	_changes.firePropertyChange("name", oldName, name);
}
public final void setObjectDataId(PODataId dataId) {
	setDataId((PrimaryKeyEventful)dataId);
}
/**
 * Sets the originKey value.
 * @param originKey the originKey value.
 */
public final void setOriginKeyModified(String originKey)
{
	String oldOriginKey;
	
	oldOriginKey = this.originKey;
	
	this.modifiedFlags[0] = true;		
	
	// set the new OriginKey
	this.originKey = originKey;

	setModified(true);
	_changes.firePropertyChange("originkey", oldOriginKey, originKey);
}
/**
 * Sets the primKey value of the data id.
 */
public final void setPrimKeyModified(String primKey) {
	dataId.setPrimKey(primKey);
}
/**
 * Sets the schema prefix. A '.' is appended unless the value is empty
 * or already ends in a '.'; null clears the prefix.
 * @param schemaPrefix the schema prefix.
 */
public static void setSchemaPrefix(String schemaPrefix) {
	// For example, "APP" becomes "APP.", "APP." is kept as it is, and null or "" leaves the table
	// name unprefixed.
	if (schemaPrefix == null) {
		LicenseKey.schemaPrefix = "";
	} else if (schemaPrefix.equals("")) {
		LicenseKey.schemaPrefix = schemaPrefix;
	} else if (schemaPrefix.endsWith(".")) {
		LicenseKey.schemaPrefix = schemaPrefix;	
	} else {
		LicenseKey.schemaPrefix = schemaPrefix + ".";
	}
}
/**
 * Sets the release value.
 * @param release the release value.
 */
public final void setReleaseModified(String release)
{
	String oldRelease = this.release;
	
	this.modifiedFlags[2] = true;						
	
	this.release = release;

	setModified(true);
	_changes.firePropertyChange("release", oldRelease, release);
}
/**
 * Sets the type value.
 * @param type the type value.
 */
public final void setTypeModified(String type)
{
	String oldType = this.type;
	
	this.modifiedFlags[1] = true;							
		
	this.type = type;
		
	setModified(true);
	_changes.firePropertyChange("type", oldType, type);
}
/**
 * Sets the version value.
 * @param version the version value.
 */
public final void setVersionModified(String version)
{
	String oldVersion = this.version;
	
	this.modifiedFlags[3] = true;							
		
	this.version = version;
	
	setModified(true);
	_changes.firePropertyChange("version", oldVersion, version);
}
@Override
public final String toString()
{
	return(toString("."));
}
/**
 * Returns the string representation of this object using 
 * a specified delimiter in between attributes.
 * @param delim the delimiter to use
 * @return the string representation of this object 
 */
public final String toString(String delim)
{
	StringBuffer buf = new StringBuffer();
	
	// A null value is appended as the text "null". For example, a key K1 with only originKey O1
	// set gives "K1.O1.null.null.null.null.null.null".
	buf.append(dataId.getPrimKey());
	buf.append(delim);
	buf.append(originKey);
	buf.append(delim);
	buf.append(type);
	buf.append(delim);
	buf.append(release);
	buf.append(delim);
	buf.append(version);
	buf.append(delim);
	buf.append(name);
	buf.append(delim);
	buf.append(firstName);
	buf.append(delim);
	buf.append(globalKey);
		
	return(buf.toString());
}
/**
 * Updates the modified columns of the row of the current primary key.
 */
public final void updateRow()
{
	if (_onBackground() || !isAsynchronous())
	{
		try {
					
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");		
			}
			// Nothing is written when neither the attributes nor the data id have changed.
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}
			// When the data id has changed, every column is flagged, so all seven columns are
			// written.
			if (dataId.isModified()) {
				markAllModified();
			}		
			// The binding below assumes the generated statement lists the flagged columns in
			// modifiedFlags order and ends with the PRIMKEY condition. For example, if type and
			// name are flagged, type is parameter 1, name is 2 and primkey is 3.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
			int attrCnt = 1;
			if (modifiedFlags[0]) {
				if (originKey == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
				}
				if (originKey.length() > 10) {
					throw new DAException("INVALID_LENGTH", "originkey");
				}
				_stmt.setObject(attrCnt++,  originKey, java.sql.Types.CHAR );
			}
			if (modifiedFlags[1]) {
				if (type == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "type");
				}
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH", "type");
				}
				_stmt.setObject(attrCnt++,  type, java.sql.Types.CHAR );
			}
			if (modifiedFlags[2]) {
				if (release == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "release");
				}
				if (release.length() > 1) {
					throw new DAException("INVALID_LENGTH", "release");
				}
				_stmt.setObject(attrCnt++,  release, java.sql.Types.CHAR );
			}
			if (modifiedFlags[3]) {
				if (version == null) {
					_stmt.setNull(attrCnt++, java.sql.Types.CHAR );
				} else {
					if (version.length() > 1) {
						throw new DAException("INVALID_LENGTH", "version");
					}
					_stmt.setObject(attrCnt++,  version, java.sql.Types.CHAR );
				}
			}
			if (modifiedFlags[4]) {
				if (name == null) {
					_stmt.setNull(attrCnt++, java.sql.Types.CHAR );
				} else {
					if (name.length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					_stmt.setObject(attrCnt++,  name, java.sql.Types.CHAR );
				}
			}
			if (modifiedFlags[5]) {
				if (firstName == null) {
					_stmt.setNull(attrCnt++, java.sql.Types.CHAR );
				} else {
					if (firstName.length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					_stmt.setObject(attrCnt++,  firstName, java.sql.Types.CHAR );
				}
			}
			if (modifiedFlags[6]) {
				if (globalKey == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
				}
				if (globalKey.length() > 30) {
					throw new DAException("INVALID_LENGTH", "globalkey");
				}
				_stmt.setObject(attrCnt++,  globalKey, java.sql.Types.VARCHAR );
			}					
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			// attrCnt has already been advanced past the last column, so here it names the final
			// parameter, which is the key in the condition.
			_stmt.setObject(attrCnt,  dataId.getPrimKey(), java.sql.Types.CHAR );
			int rowCnt = _stmt.executeUpdate();
			if (rowCnt == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCnt > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}				
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update() ", e);
			}
			_stmt = null;
			_setBusy(false);			
		}


		// This clears the flags only after a successful update. On failure the flags stay set for
		// a retry.
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}
	else
	{
		// Unlike the other row methods, this queues null instead of an empty array. The "update()"
		// action never reads its parameters.
		_putOnBackgroundThread("update()", null);
	}
}
/**
 * Deletes the row of the current primary key.
 */
private void deleteRow()
{
	if (_onBackground() || !isAsynchronous())
	{
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");		
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + schemaPrefix + "LICKEY WHERE " + 
			"             PRIMKEY = ? ");
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(1,  dataId.getPrimKey(), java.sql.Types.CHAR );
			int rowCnt = _stmt.executeUpdate();
			if (rowCnt == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCnt > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// After a delete the object no longer matches a row but is marked unmodified.
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}
	else
	{
		_putOnBackgroundThread("delete()", new Object [] {});
	}
}
/**
 * Updates all columns of the row of the current primary key.
 */
private void updateAllColumns()
{
	if (_onBackground() || !isAsynchronous())
	{
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");		
			}
			// Every column is written regardless of modifiedFlags, so the required ones must be
			// non-null even if they were never changed.
			_stmt = getCurrentDatastore().getConnection().prepareStatement("UPDATE " + schemaPrefix + "LICKEY SET " + 
			"                   ORIGINKEY = ?, " + 
			"                   TYPE = ?, " + 
			"                   RELEASE = ?, " + 
			"                   VERSION = ?, " + 
			"                   NAME = ?, " + 
			"                   FIRSTNAME = ?, " + 
			"                   GLOBALKEY = ?" + 
			"         WHERE " + 
			"             PRIMKEY = ? ");
			if (originKey == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
			}
			if (originKey.length() > 10) {
				throw new DAException("INVALID_LENGTH", "originkey");
			}
			_stmt.setObject(1,  originKey, java.sql.Types.CHAR );
			if (type == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "type");
			}
			if (type.length() > 1) {
				throw new DAException("INVALID_LENGTH", "type");
			}
			_stmt.setObject(2,  type, java.sql.Types.CHAR );
			if (release == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "release");
			}
			if (release.length() > 1) {
				throw new DAException("INVALID_LENGTH", "release");
			}
			_stmt.setObject(3,  release, java.sql.Types.CHAR );
			if (version == null) {
				_stmt.setNull(4, java.sql.Types.CHAR );
			} else {
				if (version.length() > 1) {
					throw new DAException("INVALID_LENGTH", "version");
				}
				_stmt.setObject(4,  version, java.sql.Types.CHAR );
			}
			if (name == null) {
				_stmt.setNull(5, java.sql.Types.CHAR );
			} else {
				if (name.length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(5,  name, java.sql.Types.CHAR );
			}
			if (firstName == null) {
				_stmt.setNull(6, java.sql.Types.CHAR );
			} else {
				if (firstName.length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(6,  firstName, java.sql.Types.CHAR );
			}
			if (globalKey == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
			}
			if (globalKey.length() > 30) {
				throw new DAException("INVALID_LENGTH", "globalkey");
			}
			_stmt.setObject(7,  globalKey, java.sql.Types.VARCHAR );
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(8,  dataId.getPrimKey(), java.sql.Types.CHAR );
			int rowCnt = _stmt.executeUpdate();
			if (rowCnt == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCnt > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("updateAll()", null);
	}
	else
	{
		_putOnBackgroundThread("updateAll()", new Object [] {});
	}
}
/**
 * Updates the modified columns of the current row and moves it
 * to the primary key of the given data id.
 */
private void updateRowAndDataId(PrimaryKeyEventful dataId)
{
	// if we are currently 'background' executing, then do an inline update
	if (_onBackground() || !isAsynchronous())
	{	   
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");		
			}
			if (dataId == null) {
				throw new DAException("CANT_SET_DATAID_NULL");
			}
			// This follows the same rule as updateRow: a changed data id forces all columns into
			// the statement.
			if (this.dataId.isModified()) {
				markAllModified();
			}
			// The statement comes from sqlGenerator, so its parameters must follow the order bound
			// below. The new primary key is bound first, then each flagged column in modifiedFlags
			// order, and the current primary key is bound last. For example, if only originKey is
			// flagged, the new key is parameter 1, originKey is 2 and the current key is 3.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
			int attrCnt = 1;
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(attrCnt++,  dataId.getPrimKey(), java.sql.Types.CHAR );
			if (modifiedFlags[0]) {
				if (originKey == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
				}
				if (originKey.length() > 10) {
					throw new DAException("INVALID_LENGTH", "originkey");
				}
				_stmt.setObject(attrCnt++,  originKey, java.sql.Types.CHAR );
			}
			if (modifiedFlags[1]) {
				if (type == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "type");
				}
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH", "type");
				}
				_stmt.setObject(attrCnt++,  type, java.sql.Types.CHAR );
			}
			if (modifiedFlags[2]) {
				if (release == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "release");
				}
				if (release.length() > 1) {
					throw new DAException("INVALID_LENGTH", "release");
				}
				_stmt.setObject(attrCnt++,  release, java.sql.Types.CHAR );
			}
			if (modifiedFlags[3]) {
				if (version == null) {
					_stmt.setNull(attrCnt++, java.sql.Types.CHAR );
				} else {
					if (version.length() > 1) {
						throw new DAException("INVALID_LENGTH", "version");
					}
					_stmt.setObject(attrCnt++,  version, java.sql.Types.CHAR );
				}
			}
			if (modifiedFlags[4]) {
				if (name == null) {
					_stmt.setNull(attrCnt++, java.sql.Types.CHAR );
				} else {
					if (name.length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					_stmt.setObject(attrCnt++,  name, java.sql.Types.CHAR );
				}
			}
			if (modifiedFlags[5]) {
				if (firstName == null) {
					_stmt.setNull(attrCnt++, java.sql.Types.CHAR );
				} else {
					if (firstName.length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					_stmt.setObject(attrCnt++,  firstName, java.sql.Types.CHAR );
				}
			}
			if (modifiedFlags[6]) {
				if (globalKey == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
				}
				if (globalKey.length() > 30) {
					throw new DAException("INVALID_LENGTH", "globalkey");
				}
				_stmt.setObject(attrCnt++,  globalKey, java.sql.Types.VARCHAR );
			}					
			if (this.dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (this.dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			// this.dataId still holds the key the row has now, while the parameter dataId holds
			// the key it moves to. The two must not be swapped.
			_stmt.setObject(attrCnt,  this.dataId.getPrimKey(), java.sql.Types.CHAR );
			int rowCnt = _stmt.executeUpdate();
			if (rowCnt == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCnt > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			
			// switch this object to the new data id
			setDataId(dataId);		
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// The flags of the new data id that setDataId marked are cleared here, along with the
		// attribute flags.
		setModified(false);
		_poSupport.fireUpdateComplete("update(dataId)", null);
	}
	else
	{
		// queue it for the background thread
		_putOnBackgroundThread("update(dataId)", new Object [] {dataId});
	}
}
}
