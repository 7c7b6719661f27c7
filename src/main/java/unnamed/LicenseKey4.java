/*
 * Maps one row of the LICKEY table, keyed by PRIMKEY, to an object that holds seven column values,
 * and reads and writes that row with JDBC insert, select, delete and update statements. Each
 * access method either runs its statement at once or, when the object is asynchronous and not
 * already on the background thread, queues itself under a signature string that _executeAction
 * maps back to the method. The update... setters record changed columns in modifiedFlags, so
 * update26 and update31 bind only those columns, while the set... methods load values without
 * marking anything. The datastore override and schema prefix used to build the SQL are static and
 * shared by every instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Persistent object for a row of the LICKEY table.
 */
public final class LicenseKey4 extends PersistentObject implements Serializable, Cloneable {
	/**
	 * When non-null, getCurrentDatastore returns this ahead of any instance's own datastore, so
	 * setting it redirects all instances at once.
	 */
	private static DatastoreJDBC sharedDatastore;
	/**
	 * Put in front of the table name in every statement text. setSchemaPrefix keeps it either
	 * empty or ending in a dot, so "LICKEY" becomes for example "APP.LICKEY".
	 */
	private static String schemaPrefix = "";
	//====================================================================
	// Beginning of primary key definition
	//====================================================================
	private PrimKeyId4 dataId;
	/**
	 * Transient, so readObject rebuilds it after deserialization; setDataId repoints it whenever
	 * the key object is swapped.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * Column values for ORIGINKEY, TYPE, `RELEASE`, VERSION, NAME, FIRSTNAME and GLOBALKEY, in
	 * that order. The write methods reject null in originKey, type, release and globalKey, and
	 * bind SQL NULL for the other three.
	 */
	private String originKey = null;
	private String type = null;
	private String release = null;
	private String version = null;
	private String name = null;
	private String firstName = null;
	private String globalKey = null;
	/**
	 * One flag per non-key column, in the order of the generator's column list: 0 originKey, 1
	 * type, 2 release, 3 version, 4 name, 5 firstName, 6 globalKey. Only the update... setters and
	 * markAllModified set them; setModified(false) clears them.
	 */
	boolean[] modifiedFlags = {false, false, false, false, false, false, false};
	/**
	 * Produces the statement text for update26 and update31 from modifiedFlags. The column array
	 * order here has to match the flag indexes and the binding order in those methods, or values
	 * would land in the wrong columns.
	 */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("LICKEY", new String[] {"PRIMKEY"},
		new String[] {"ORIGINKEY", "TYPE", "`RELEASE`", "VERSION", "NAME", "FIRSTNAME", "GLOBALKEY"}, new String[] {"PRIMKEY"}, null);
public LicenseKey4() {
	this(null,null);
}
/**
 * getCurrentDatastore uses this datastore unless a shared datastore has been set.
 */
public LicenseKey4(DatastoreJDBC datastore) {
	this(null,datastore);
}
/**
 * Also used by clone to hand over a cloned key instead of a fresh one.
 */
private LicenseKey4(PrimKeyId4 anId,DatastoreJDBC applicationDatastore) {
	super(applicationDatastore);
	// The public constructors pass a null id and get a fresh PrimKeyId4, so dataId is never
	// null.
	if (anId == null) {
		dataId = new PrimKeyId4();
	} else {
		dataId = anId;
	}
	// Links dataId to this object; readObject and setDataId keep this link pointing at whatever
	// key object dataId currently holds.
	dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
	// defaultReadObject restores dataId and the other non-transient fields first, so the adapter
	// below is built on the deserialized key.
	in.defaultReadObject();
	dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Maps the signature strings that the access methods pass to _putOnBackgroundThread back to those
 * methods. Only "update(dataId)" reads an argument, expecting vect[0] to be a PrimKeyId4; an
 * unknown signature does nothing.
 */
public final void _executeAction(String methodSignature, Object[] vect) {
	/*=======================================================================
	 The start of the code that determines which access method is called.
	-----------------------------------------------------------------------*/
	if ((methodSignature.equals("retrieve()")))retrieve32();
	else {
		if ((methodSignature.equals("add()")))add28();
		else {
			if ((methodSignature.equals("delete()")))delete9();
				else {
					if ((methodSignature.equals("updateAll()")))updateAll25();
					else {
						if ((methodSignature.equals("update(dataId)"))) {
							// A wrong element type throws ClassCastException here; a null element
							// passes the cast and update31 then throws CANT_SET_DATAID_NULL.
							PrimKeyId4 _timeStampDataId = (PrimKeyId4)vect[0];
							update31(_timeStampDataId);
						}
						else {if ((methodSignature.equals("update()")))update26();}}}}
          }
}
protected final void _setBusy(boolean busy) {super._setBusy(busy);}
/**
 * The set... methods load a value without touching modifiedFlags or the modified state, which is
 * why retrieve32 uses them. A change event with the lowercase column name fires only while
 * _sendingAttributeEvents is true.
 */
final void setFirstName(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = firstName;
		firstName = newValue;
		_changes.firePropertyChange("firstname", oldValue, newValue);
	}
	else
		firstName = newValue;
	
}
final void setGlobalKey(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = globalKey;
		globalKey = newValue;
		_changes.firePropertyChange("globalkey", oldValue, newValue);
	}
	else
		globalKey = newValue;
	
}
final void setName(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = name;
		name = newValue;
		_changes.firePropertyChange("name", oldValue, newValue);
	}
	else
		name = newValue;
	
}
final void setOriginKey(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = originKey;
		originKey = newValue;
		_changes.firePropertyChange("originkey", oldValue, newValue);
	}
	else
		originKey = newValue;
	
}
/**
 * Writes straight through to dataId; no column flag is set, since change tracking for the key
 * lives in the key object.
 */
final void setPrimKey(String value) {this.dataId.setPrimKey(value);}
final void setRelease(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = release;
		release = newValue;
		_changes.firePropertyChange("release", oldValue, newValue);
	}
	else
		release = newValue;
	
}
final void setType(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = type;
		type = newValue;
		_changes.firePropertyChange("type", oldValue, newValue);
	}
	else
		type = newValue;
	
}
final void setVersion(String newValue) {
	if(_sendingAttributeEvents) {
		String oldValue = version;
		version = newValue;
		_changes.firePropertyChange("version", oldValue, newValue);
	}
	else
		version = newValue;
	
}
/**
 * ACCESS_METHOD SUMMARY
 * -----------------------------------------
 * Method Name: add()
 * Access Command Type: INSERT
 * Number of Update Variables: 7
 */
public final void add28() {
	// Runs the insert now when already on the background thread or when the object is synchronous;
	// otherwise the else branch queues "add()" and returns at once.
	if ((_onBackground()) || (!isAsynchronous())) {
		/*=============================================================
		 	Begin synchronous call
			Verify there is a connection that exists to perform the call.
		*/
		try {
			// getCurrentDatastore yields null only when no shared, object or application datastore
			// is available.
			if (getCurrentDatastore() == null)
				{throw new DAException("NO_CONNECT_EXIST");}
			/*=============================================================
			Prepare the parameterized statement for execution
			*/
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				 "INSERT INTO " + schemaPrefix + "LICKEY ("
				+"                   PRIMKEY,"
				+"                   ORIGINKEY,"
				+"                   TYPE,"
				+"                   `RELEASE`,"
				+"                   VERSION,"
				+"                   NAME,"
				+"                   FIRSTNAME,"
				+"                   GLOBALKEY )"
				+"           VALUES (?,"
				+"                   ?,"
				+"                   ?,"
				+"                   ?,"
				+"                   ?,"
				+"                   ?,"
				+"                   ?,"
				+"                   ?) "
			);
			/*=============================================================
			 Prepare the updateable variables to be set to the database
			 for processing.
			*/
			if (dataId.getPrimKey() == null)
				{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
			// Length limits used by every write method: primkey and originkey 10, type, release
			// and version 1, firstname and globalkey 30, name 40. The statement is prepared before
			// these checks, so a DAException from one of them still leaves _stmt for the finally
			// block to close.
			if (dataId.getPrimKey().length() > 10)
				{throw (new DAException("INVALID_LENGTH", "primkey"));}
			_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);			if (originKey == null)
				{throw (new DAException("COLUMN_NOT_NULLABLE", "originkey"));}
			if (originKey.length() > 10)
				{throw (new DAException("INVALID_LENGTH", "originkey"));}
			_stmt.setObject(2, originKey, Types.CHAR);			if (type == null)
				{throw (new DAException("COLUMN_NOT_NULLABLE", "type"));}
			if (type.length() > 1)
				{throw (new DAException("INVALID_LENGTH", "type"));}
			_stmt.setObject(3, type, Types.CHAR);			if (release == null)
				{throw (new DAException("COLUMN_NOT_NULLABLE", "release"));}
			if (release.length() > 1)
				{throw (new DAException("INVALID_LENGTH", "release"));}
			// version, name and firstName are nullable and go to the database as SQL NULL; a null
			// in any other column throws COLUMN_NOT_NULLABLE instead.
			_stmt.setObject(4, release, Types.CHAR);			if (version == null)
				_stmt.setNull(5, java.sql.Types.CHAR);
			else {
				if (version.length() > 1)
					{throw (new DAException("INVALID_LENGTH", "version"));}
				_stmt.setObject(5, version, Types.CHAR);
			}			if (name == null)
				_stmt.setNull(6, java.sql.Types.CHAR);
			else {
				if (name.length() > 40)
					{throw (new DAException("INVALID_LENGTH", "name"));}
				_stmt.setObject(6, name, Types.CHAR);
			}			if (firstName == null)
				_stmt.setNull(7, java.sql.Types.CHAR);
			else {
				if (firstName.length() > 30)
					{throw (new DAException("INVALID_LENGTH", "firstname"));}
				_stmt.setObject(7, firstName, Types.CHAR);
			}			if (globalKey == null)
				{throw (new DAException("COLUMN_NOT_NULLABLE", "globalkey"));}
			if (globalKey.length() > 30)
				{throw (new DAException("INVALID_LENGTH", "globalkey"));}
			// globalKey is bound as VARCHAR; every other column is bound as CHAR.
			_stmt.setObject(8, globalKey, Types.VARCHAR);			/*=============================================================
			 All attributes are loaded, execute the method
			*/
			int _row_cnt;
			// The insert must report exactly one row. Zero or several rows both throw, and because
			// the exception leaves the method, the modified state and flags stay as they were.
			if ((_row_cnt = _stmt.executeUpdate()) == 0) {
				_stmt.close();
	   			throw new DAException("METHOD_AFFCTD_NOROWS");

			}
			if (_row_cnt > 1) {
				_stmt.close();
	   			throw new DAException("METHOD_AFFCTD_MULTROWS");			}
			_stmt.close();
		} catch (java.sql.SQLException _e) {
	   		// The JDBC error is wrapped with the signature "add() " and kept as the cause.
	   		throw new DAException("ERROR_IN_METHOD", "add() ", _e);
		} finally {
			// Close errors are ignored here, and _setBusy(false) runs whatever the outcome of the
			// statement.
			try {
				if (_stmt != null)
					_stmt.close();
			} catch (SQLException ignored) {
			}
			_stmt = null;
			_setBusy(false);
		}
		/*=============================================================
		Initializes the flag used to determine if a change has been made
		*/
		setModified(false);
		/*=============================================================
		Call all listeners to tell them that the object has been refreshed
		*/
		_poSupport.fireUpdateComplete("add()", null);
	}
	else {
		/*=============================================================
		 	Begin asynchronous call
		*/
		_putOnBackgroundThread("add()", new Object[] {});
	}
}
/**
 * The copy gets a cloned key and the same object datastore, while the column Strings are shared.
 * Its modifiedFlags are not copied, so they start all false and update26 on the copy will not see
 * the original's pending column changes.
 */
public final Object clone() {
	LicenseKey4 objectCopy;
	objectCopy = new LicenseKey4((PrimKeyId4)dataId.clone(), getObjectsDatastore());
	objectCopy.originKey = originKey;
	objectCopy.type = type;
	objectCopy.release = release;
	objectCopy.version = version;
	objectCopy.name = name;
	objectCopy.firstName = firstName;
	objectCopy.globalKey = globalKey;
	return objectCopy;
}
/**
 * Equal only to another LicenseKey4 whose dataId is equal and whose columns each match: the same
 * reference, including both null, passes; one null fails; otherwise String.equals decides. For
 * example version null on both sides matches, but null against "1" does not.
 */
public final boolean equals(Object anObject) {
	LicenseKey4 value;
	if (!(anObject instanceof LicenseKey4)) {
		return false;
	}
	value = (LicenseKey4) anObject;
	if(!dataId.equals(value.dataId))
		return false;
			// The else pairs with the inner null test, so String.equals is reached only when the
			// references differ and neither is null.
			if (originKey != value.originKey)
		if ((originKey == null) || (value.originKey == null)) {
		    return false;
		}
		else {
			if (!originKey.equals(value.originKey)) {
		    	return false;
			}
		}	
			if (type != value.type)
		if ((type == null) || (value.type == null)) {
		    return false;
		}
		else {
			if (!type.equals(value.type)) {
		    	return false;
			}
		}	
			if (release != value.release)
		if ((release == null) || (value.release == null)) {
		    return false;
		}
		else {
			if (!release.equals(value.release)) {
		    	return false;
			}
		}	
			if (version != value.version)
		if ((version == null) || (value.version == null)) {
		    return false;
		}
		else {
			if (!version.equals(value.version)) {
		    	return false;
			}
		}	
			if (name != value.name)
		if ((name == null) || (value.name == null)) {
		    return false;
		}
		else {
			if (!name.equals(value.name)) {
		    	return false;
			}
		}	
			if (firstName != value.firstName)
		if ((firstName == null) || (value.firstName == null)) {
		    return false;
		}
		else {
			if (!firstName.equals(value.firstName)) {
		    	return false;
			}
		}	
			if (globalKey != value.globalKey)
		if ((globalKey == null) || (value.globalKey == null)) {
		    return false;
		}
		else {
			if (!globalKey.equals(value.globalKey)) {
		    	return false;
			}
		}	
	

		return true;
}
public final Object[] getAttributes() {
	// Index 0 holds the key, then the columns follow in modifiedFlags order shifted by one, so
	// name sits at 5 here but uses flag 4.
	Object[] attributeVector = new Object[8];
	attributeVector[0]=dataId.getPrimKey();
	attributeVector[1]=originKey;
	attributeVector[2]=type;
	attributeVector[3]=release;
	attributeVector[4]=version;
	attributeVector[5]=name;
	attributeVector[6]=firstName;
	attributeVector[7]=globalKey;
	return attributeVector;
}
public final String[] getAttributeStrings() {
	// Same layout as getAttributes.
	String[] attributeVector = new String[8];
	attributeVector[0]=dataId.getPrimKey();
	attributeVector[1]=originKey;
	attributeVector[2]=type;
	attributeVector[3]=release;
	attributeVector[4]=version;
	attributeVector[5]=name;
	attributeVector[6]=firstName;
	attributeVector[7]=globalKey;
		return attributeVector;
}
	/**
	* getCurrentDatastore	class: LicenseKey4
	* @returns	com.ibm.ivj.eab.dab.DatastoreJDBC
	*/
	public final DatastoreJDBC getCurrentDatastore() {
		// Precedence is the static shared datastore, then this object's own datastore, then the
		// application datastore from DatastoreJDBC.
		if(sharedDatastore != null) return sharedDatastore;
		if (getObjectsDatastore() != null)
 return getObjectsDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	public final PrimKeyId4 getDataId() {return dataId;}
	/**
	* getSharedDatastore	class: LicenseKey4
	* @returns	com.ibm.ivj.eab.dab.DatastoreJDBC
	*/
	public static DatastoreJDBC getSharedDatastore() { return sharedDatastore;}
	public final String getFirstName() {return firstName;}
	public final String getGlobalKey() {return globalKey;}
	public final String getName() {return name;}
	/**
	 * Same object as getDataId, typed as PODataId.
	 */
	public final PODataId getObjectDataId() {
		return dataId;
	}
	public final String getOriginKey() {return originKey;}
	public final String getPrimKey() {return this.dataId.getPrimKey();}
	/**
	* getSchemaPrefix	class: LicenseKey4
	* @returns	java.lang.String
	*/
	public static String getSchemaPrefix() {
	return schemaPrefix;
}
	public final String getRelease() {return release;}
	public final String getType() {return type;}
	public final String getVersion() {return version;}
	public final boolean hasDataId() {
		return true;
	}
	/**
	 * True when the base state is modified or the key object reports a change. update26 throws
	 * NO_CHANGES_MADE when this is false.
	 */
	public final boolean isModified () {
		if ((super.isModified()) || (dataId.isModified()))
			return true;
		else
			return false;
	}
	public final boolean isReadOnly() {
		return false;
	}
	/**
	 * ACCESS_METHOD SUMMARY
	 * -----------------------------------------
	 * Method Name: retrieve()
	 * Access Command Type: SELECT
	 * Number of Update Variables: 7
	 */
	public final void retrieve32() {
		// Same choice as in add28: run now, or queue "retrieve()" for the background thread.
		if ((_onBackground()) || (!isAsynchronous())) {
			/*=============================================================
			 	Begin synchronous call
				Verify there is a connection that exists to perform the call.
			*/
			try {
				if (getCurrentDatastore() == null)
					{throw new DAException("NO_CONNECT_EXIST");}
				/*=============================================================
				Prepare the parameterized statement for execution
				*/
				_stmt = getCurrentDatastore().getConnection().prepareStatement(
					 "SELECT              ORIGINKEY,             TYPE,             "
					+"`RELEASE`,"
					+"             VERSION,             NAME,             "
					+"FIRSTNAME,             GLOBALKEY         FROM " + schemaPrefix + "LICKEY WHERE "
					+"             PRIMKEY = ? "
				);
				/*=============================================================
				 Prepare the updateable variables to be set to the database
				 for processing.
				*/
				if (dataId.getPrimKey() == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
				// The key must be set before calling retrieve32, since a null key throws
				// COLUMN_NOT_NULLABLE here.
				if (dataId.getPrimKey().length() > 10)
					{throw (new DAException("INVALID_LENGTH", "primkey"));}
				_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);				/*=============================================================
				 All attributes are loaded, execute the method
				*/
				ResultSet result = _stmt.executeQuery();
				// No matching row throws METHOD_NO_RESULTS; otherwise only the first row is read.
				if (!result.next()) {
					_stmt.close();
		   			throw new DAException("METHOD_NO_RESULTS");
	
				}
				/*=============================================================
				Set the values returned on this object.
				*/
				setOriginKey (result.getString(1));
				// Columns are read by position, 1 to 7 in SELECT order. The set... methods are
				// used so loaded values do not mark flags, and the wasNull checks make a SQL NULL
				// land as a Java null.
				if (result.wasNull())
					setOriginKey(null);
				setType (result.getString(2));
				if (result.wasNull())
					setType(null);
				setRelease (result.getString(3));
				if (result.wasNull())
					setRelease(null);
				setVersion (result.getString(4));
				if (result.wasNull())
					setVersion(null);
				setName (result.getString(5));
				if (result.wasNull())
					setName(null);
				setFirstName (result.getString(6));
				if (result.wasNull())
					setFirstName((String)null);
				setGlobalKey (result.getString(7));
				if (result.wasNull())
					setGlobalKey(null);
				_stmt.close();
			} catch (java.sql.SQLException _e) {
		   		throw new DAException("ERROR_IN_METHOD", "retrieve() ", _e);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException ignored) {
				}
				_stmt = null;
				_setBusy(false);
			}
			/*=============================================================
	Initializes the flag used to determine if a change has been made
			*/
			setModified(false);
			/*=============================================================
	Call all listeners to tell them that the object has been refreshed
			*/
			_poSupport.fireRetrieveComplete("retrieve()", null);
		}
		else {
			/*=============================================================
			 	Begin asynchronous call
			*/
			_putOnBackgroundThread("retrieve()", new Object[] {});
		}
	}
	/**
	 * Used when the key has changed, so update26 and update31 write every column instead of only
	 * the flagged ones.
	 */
	private void markAllModified() {
		for(int i = 0; i < modifiedFlags.length; i++){
			modifiedFlags[i] = true;
		}
	}
	/**
	 * Replaces the data id and marks all of its columns as modified.
	 */
	private void setDataId(PrimKeyId4 newValue) {
		PrimKeyId4 oldValue;
		// A null key is rejected before any field changes.
		if (newValue == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}
		oldValue = this.dataId;
		this.dataId = newValue;
		// Keeps the adapter following the new key object instead of the replaced one.
		dataIdAdapter.setSource(this.dataId);
		setModified(true);
		// Marks every key column changed. update31, the caller here, then calls
		// setModified(false), which clears these flags again.
		for(int i = 0; i < dataId.modifiedFlags.length;i++)
			{
			dataId.modifiedFlags[i] = true;	}
		firePropertyChange("dataId", oldValue, newValue);
		// Fires with the key values of both objects, so listeners on "primkey" see the old and new
		// key strings.
		firePropertyChange("primkey", oldValue.getPrimKey(), newValue.getPrimKey());
	}
/**
 * setSharedDatastore   The datastore set using this method will be used by all instances of this class, regardless of whether the object has had the datastore set.
 * @param   com.ibm.ivj.eab.dab.DatastoreJDBC datastore
 */
public static void setSharedDatastore(DatastoreJDBC datastore)   { sharedDatastore = datastore; }
	/**
	 * The update... setters, unlike the set... methods, mark their column flag and the object as
	 * modified and always fire the change event, so the next update26 writes that column. Here
	 * flag 5 selects FIRSTNAME.
	 */
	public final void updateFirstName(String newValue) {
		String oldValue = this.firstName;
		modifiedFlags[5] = true;
		this.firstName = newValue;
		setModified(true);
		_changes.firePropertyChange("firstname", oldValue, newValue);

	}
	public final void updateGlobalKey(String newValue) {
		String oldValue = this.globalKey;
		modifiedFlags[6] = true;
		this.globalKey = newValue;
		setModified(true);
		_changes.firePropertyChange("globalkey", oldValue, newValue);

	}
/**
 * false clears the key's flags and all seven column flags before the base class is told. true only
 * reaches the base class and leaves the flags as they are, so it selects no columns for update26
 * on its own.
 */
public final void setModified (boolean newValue) {
	if (newValue == false) {
		dataId.setModified(false);
		for(int i = 0; i < modifiedFlags.length; i++){
			modifiedFlags[i] = false;
		}
	}
	super.setModified(newValue);
}
	public final void updateName(String newValue) {
		String oldValue = this.name;
		modifiedFlags[4] = true;
		this.name = newValue;
		setModified(true);
		_changes.firePropertyChange("name", oldValue, newValue);

	}
	public final void setObjectDataId(PODataId newValue) {
		// Throws ClassCastException when given a PODataId of another type.
		setDataId((PrimKeyId4) newValue);

	}
	public final void updateOriginKey(String newValue) {
		String oldValue = this.originKey;
		modifiedFlags[0] = true;
		this.originKey = newValue;
		setModified(true);
		_changes.firePropertyChange("originkey", oldValue, newValue);

	}
	/**
	 * Changes only dataId. isModified() sees this only through dataId.isModified(), and when that
	 * reports true, update26 writes every column.
	 */
	public final void updatePrimKey(String value) {
		this.dataId.setPrimKey(value);
	}
/**
 * setSchemaPrefix   class: LicenseKey4
 * @param java.lang.String s
 */
public static void setSchemaPrefix(String s) {
	// Examples: null or "" gives "", "APP" gives "APP.", and "APP." stays "APP.".
	if (s == null)
		schemaPrefix = "";
	else {
		if ((!(s.equals(""))) & (!(s.endsWith("."))))
			schemaPrefix = s + ".";
		else
			schemaPrefix = s;
	}
}
	public final void updateRelease(String newValue) {
		String oldValue = this.release;
		modifiedFlags[2] = true;
		this.release = newValue;
		setModified(true);
		_changes.firePropertyChange("release", oldValue, newValue);

	}
	public final void updateType(String newValue) {
		String oldValue = this.type;
		modifiedFlags[1] = true;
		this.type = newValue;
		setModified(true);
		_changes.firePropertyChange("type", oldValue, newValue);

	}
	public final void updateVersion(String newValue) {
		String oldValue = this.version;
		modifiedFlags[3] = true;
		this.version = newValue;
		setModified(true);
		_changes.firePropertyChange("version", oldValue, newValue);

	}
	public final String toString() {
		// Example: key "K1" with columns "O1", "A", "B", null, "Smith", "John", "G1" gives
		// "K1.O1.A.B.null.Smith.John.G1", since StringBuilder writes null as "null".
		return toString(".");
	}
	public final String toString(String separator) {
		StringBuilder buf = new StringBuilder();
		buf.append(dataId.getPrimKey()).append(separator);
		buf.append(originKey).append(separator);
		buf.append(type).append(separator);
		buf.append(release).append(separator);
		buf.append(version).append(separator);
		buf.append(name).append(separator);
		buf.append(firstName).append(separator);
		buf.append(globalKey);
		return buf.toString();
	}
	/**
	 * ACCESS_METHOD SUMMARY
	 * -----------------------------------------
	 * Method Name: delete()
	 * Access Command Type: DELETE
	 */
	private void delete9() {
		// Same choice as in add28: run now, or queue "delete()" for the background thread.
		if ((_onBackground()) || (!isAsynchronous())) {
			/*=============================================================
			 	Begin synchronous call
				Verify there is a connection that exists to perform the call.
			*/
			try {
				if (getCurrentDatastore() == null)
					{throw new DAException("NO_CONNECT_EXIST");}
				/*=============================================================
				Prepare the parameterized statement for execution
				*/
				_stmt = getCurrentDatastore().getConnection().prepareStatement(
					 "DELETE FROM " + schemaPrefix + "LICKEY WHERE "
					+"             PRIMKEY = ? "
				);
				/*=============================================================
				 Use the primary key as the filter by criteria.
				*/
				if (dataId.getPrimKey() == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
				if (dataId.getPrimKey().length() > 10)
					{throw (new DAException("INVALID_LENGTH", "primkey"));}
				// Only the key is bound; column values and flags play no part in the delete.
				_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);
				/*=============================================================
				 All attributes are loaded, execute the method
				*/
				int _row_cnt;
				// Exactly one row must be removed; zero or several rows throw before the modified
				// state is reset.
				if ((_row_cnt = _stmt.executeUpdate()) == 0) {
					_stmt.close();
		   			throw new DAException("METHOD_AFFCTD_NOROWS");
				}
				if (_row_cnt > 1) {
					_stmt.close();
		   			throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
				_stmt.close();
			} catch (java.sql.SQLException _e) {
		   		throw new DAException("ERROR_IN_METHOD", "delete() ", _e);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException ignored) {
				}
				_stmt = null;
				_setBusy(false);
			}
			/*=============================================================
			Initializes the flag used to determine if a change has been made
			*/
			setModified(false);
			/*=============================================================
			Call all listeners to tell them that the object has been refreshed
			*/
			_poSupport.fireUpdateComplete("delete()", null);
		}
		else {
			/*=============================================================
			 	Begin asynchronous call
			*/
			_putOnBackgroundThread("delete()", new Object[] {});
		}
	}
	/**
	 * ACCESS_METHOD SUMMARY
	 * -----------------------------------------
	 * Method Name: updateAll()
	 * Access Command Type: UPDATE
	 * Number of Update Variables: 7
	 */
	private void updateAll25() {
		// Writes all seven columns whatever the flags say, with the same null and length rules as
		// add28; the key is parameter 8 in the WHERE clause.
		if ((_onBackground()) || (!isAsynchronous())) {
			/*=============================================================
			 	Begin synchronous call
				Verify there is a connection that exists to perform the call.
			*/
			try {
				if (getCurrentDatastore() == null)
					{throw new DAException("NO_CONNECT_EXIST");}
				/*=============================================================
				Prepare the parameterized statement for execution
				*/
				_stmt = getCurrentDatastore().getConnection().prepareStatement(
					 "UPDATE " + schemaPrefix + "LICKEY SET "
					+"                   ORIGINKEY = ?, "
					+"                   TYPE = ?, "
					+"                   `RELEASE` = ?, "
					+"                   VERSION = ?, "
					+"                   NAME = ?, "
					+"                   FIRSTNAME = ?, "
					+"                   GLOBALKEY = ?"
					+"         WHERE "
					+"             PRIMKEY = ? "
				);
				/*=============================================================
				 Prepare the updateable variables to be set to the database
				 for processing.
				*/
				if (originKey == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "originkey"));}
				if (originKey.length() > 10)
					{throw (new DAException("INVALID_LENGTH", "originkey"));}
				_stmt.setObject(1, originKey, Types.CHAR);				if (type == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "type"));}
				if (type.length() > 1)
					{throw (new DAException("INVALID_LENGTH", "type"));}
				_stmt.setObject(2, type, Types.CHAR);				if (release == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "release"));}
				if (release.length() > 1)
					{throw (new DAException("INVALID_LENGTH", "release"));}
				_stmt.setObject(3, release, Types.CHAR);				if (version == null)
					_stmt.setNull(4, java.sql.Types.CHAR);
				else {
					if (version.length() > 1)
						{throw (new DAException("INVALID_LENGTH", "version"));}
					_stmt.setObject(4, version, Types.CHAR);
				}				if (name == null)
					_stmt.setNull(5, java.sql.Types.CHAR);
				else {
					if (name.length() > 40)
						{throw (new DAException("INVALID_LENGTH", "name"));}
					_stmt.setObject(5, name, Types.CHAR);
				}				if (firstName == null)
					_stmt.setNull(6, java.sql.Types.CHAR);
				else {
					if (firstName.length() > 30)
						{throw (new DAException("INVALID_LENGTH", "firstname"));}
					_stmt.setObject(6, firstName, Types.CHAR);
				}				if (globalKey == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "globalkey"));}
				if (globalKey.length() > 30)
					{throw (new DAException("INVALID_LENGTH", "globalkey"));}
				_stmt.setObject(7, globalKey, Types.VARCHAR);				/*=============================================================
				 Use the primary key as the first item in the filter by criteria.
				*/
				if (dataId.getPrimKey() == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
				if (dataId.getPrimKey().length() > 10)
					{throw (new DAException("INVALID_LENGTH", "primkey"));}
				// The row is found by the current key, which this method never changes.
				_stmt.setObject(8, dataId.getPrimKey(), Types.CHAR);				/*=============================================================
				 All attributes are loaded, execute the method
				*/
				int _row_cnt;
				if ((_row_cnt = _stmt.executeUpdate()) == 0) {
					_stmt.close();
		   			throw new DAException("METHOD_AFFCTD_NOROWS");
	
				}
				if (_row_cnt > 1) {
					_stmt.close();
		   			throw new DAException("METHOD_AFFCTD_MULTROWS");				}
				_stmt.close();
			} catch (java.sql.SQLException _e) {
		   		throw new DAException("ERROR_IN_METHOD", "updateAll() ", _e);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException ignored) {
				}
				_stmt = null;
				_setBusy(false);
			}
			/*=============================================================
			Initializes the flag used to determine if a change has been made
			*/
			setModified(false);
			/*=============================================================
			Call all listeners to tell them that the object has been refreshed
			*/
			_poSupport.fireUpdateComplete("updateAll()", null);
		}
		else {
			/*=============================================================
			 	Begin asynchronous call
			*/
			_putOnBackgroundThread("updateAll()", new Object[] {});
		}
	}
	/**
	 * ACCESS_METHOD SUMMARY
	 * -----------------------------------------
	 * Method Name: update(dataId)
	 * Access Command Type: UPDATE
	 * Update Columns Type: DATAID
	 * Number of Update Variables: 7
	 */
	private void update31(PrimKeyId4 _timeStampDataId) {
		// Moves the row to the key in _timeStampDataId: parameter 1 is the new key, then each
		// flagged column in flag order, then the current key in the WHERE clause. Example: with
		// only version flagged, the new key is bound at 1, version at 2 and the old key at 3.
		PrimKeyId4 newValue = _timeStampDataId;
		int paramIndx = 1;
		if ((_onBackground()) || (!isAsynchronous())) {
			/*=============================================================
			 	Begin synchronous call
				Verify there is a connection that exists to perform the call.
			*/
			try {
				if (getCurrentDatastore() == null)
					{throw new DAException("NO_CONNECT_EXIST");}
				if (newValue == null)
					{throw new DAException("CANT_SET_DATAID_NULL");}
				// A changed current key forces all seven columns into the statement, and this must
				// happen before the text is generated so text and bindings agree.
				if(dataId.isModified())
					markAllModified();
				/*=============================================================
				Prepare the parameterized statement for execution
				*/
				_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
				/*=============================================================
				Prepare the updateable variables to be set to the database
				*/
				
				if (newValue.getPrimKey() == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
				// The new key gets the same null and length checks as the current one.
				if (newValue.getPrimKey().length() > 10)
					{throw (new DAException("INVALID_LENGTH", "primkey"));}
				_stmt.setObject(paramIndx++, newValue.getPrimKey(), Types.CHAR);				if (modifiedFlags[0]) {
					if (originKey == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "originkey"));}
					if (originKey.length() > 10)
						{throw (new DAException("INVALID_LENGTH", "originkey"));}
					_stmt.setObject(paramIndx++, originKey, Types.CHAR);
				}
				if (modifiedFlags[1]) {
					if (type == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "type"));}
					if (type.length() > 1)
						{throw (new DAException("INVALID_LENGTH", "type"));}
					_stmt.setObject(paramIndx++, type, Types.CHAR);
				}
				if (modifiedFlags[2]) {
					if (release == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "release"));}
					if (release.length() > 1)
						{throw (new DAException("INVALID_LENGTH", "release"));}
					_stmt.setObject(paramIndx++, release, Types.CHAR);
				}
				if (modifiedFlags[3]) {
					if (version == null)
						_stmt.setNull(paramIndx++, java.sql.Types.CHAR);
					else {
						if (version.length() > 1)
							{throw (new DAException("INVALID_LENGTH", "version"));}
						_stmt.setObject(paramIndx++, version, Types.CHAR);
					}
				}
				if (modifiedFlags[4]) {
					if (name == null)
						_stmt.setNull(paramIndx++, java.sql.Types.CHAR);
					else {
						if (name.length() > 40)
							{throw (new DAException("INVALID_LENGTH", "name"));}
						_stmt.setObject(paramIndx++, name, Types.CHAR);
					}
				}
				if (modifiedFlags[5]) {
					if (firstName == null)
						_stmt.setNull(paramIndx++, java.sql.Types.CHAR);
					else {
						if (firstName.length() > 30)
							{throw (new DAException("INVALID_LENGTH", "firstname"));}
						_stmt.setObject(paramIndx++, firstName, Types.CHAR);
					}
				}
				if (modifiedFlags[6]) {
					if (globalKey == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "globalkey"));}
					if (globalKey.length() > 30)
						{throw (new DAException("INVALID_LENGTH", "globalkey"));}
					_stmt.setObject(paramIndx++, globalKey, Types.VARCHAR);
				}
				
				/*=============================================================
				 Use the primary key as first filter by value
				*/
				if (dataId.getPrimKey() == null)
					{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
				// The current key is checked again here because it is the row filter.
				if (dataId.getPrimKey().length() > 10)
					{throw (new DAException("INVALID_LENGTH", "primkey"));}
				_stmt.setObject(paramIndx++, dataId.getPrimKey(), Types.CHAR);				/*=============================================================
				 All attributes are loaded, execute the method
				*/
				int _row_cnt;
				// The statement is closed in the finally block, which also covers the error paths.
				if ((_row_cnt = _stmt.executeUpdate()) == 0)
					throw new DAException("METHOD_AFFCTD_NOROWS");
				if (_row_cnt > 1)
					throw new DAException("METHOD_AFFCTD_MULTROWS");
					// The key is swapped only after exactly one row changed; setDataId marks
					// everything modified, and the setModified(false) after the finally block then
					// clears it.
					setDataId(newValue);
				} catch (java.sql.SQLException _e) {
			   		throw new DAException("ERROR_IN_METHOD", "update(dataId) ", _e);
				} finally {
					try {
						if (_stmt != null)
							_stmt.close();
					}catch (SQLException sql) {
				   		// Unlike add28, a failure to close the statement here is reported as a
				   		// DAException.
				   		throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sql);
					}
					_stmt = null;
					_setBusy(false);
				}
				/*=============================================================
				Initializes the flag used to determine if a change has been made
				*/
				setModified(false);
				/*=============================================================
				Call all listeners to tell them that the object has been refreshed
				*/
				_poSupport.fireUpdateComplete("update(dataId)", null);
			}
			else {
				/*=============================================================
				 	Begin asynchronous call
				*/
				_putOnBackgroundThread("update(dataId)", new Object[] {_timeStampDataId});
			}
	}
	/**
	 * ACCESS_METHOD SUMMARY
	 * -----------------------------------------
	 * Method Name: update()
	 * Access Command Type: UPDATE
	 * Number of Update Variables: 7
	 */
	public final void update26() {
		// Binds only flagged columns: each flagged column in flag order takes the next index, and
		// the key takes the one after. Example: updateType and updateName set flags 1 and 4, so
		// type is bound at 1, name at 2 and PRIMKEY at 3, and the generated text has to place its
		// placeholders in that order.
		int outputParamIndx = 1;
		if ((_onBackground()) || (!isAsynchronous())) {
			try {
				if (getCurrentDatastore() == null)
					{throw new DAException("NO_CONNECT_EXIST");}
				// With nothing changed, no statement is prepared and the call throws.
				if (!isModified())
					{throw new DAException("NO_CHANGES_MADE");}
				if(dataId.isModified())
					markAllModified();
				// Must come after markAllModified, since the generated SET list depends on the
				// flags at this moment.
				_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
				/*=============================================================
				Prepare the updateable variables to be set to the database
				for processing.
				*/
				if (modifiedFlags[0] == true) {
					if (originKey == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "originkey"));}
					if (originKey.length() > 10)
						{throw (new DAException("INVALID_LENGTH", "originkey"));}
					_stmt.setObject(outputParamIndx++, originKey, Types.CHAR);
				}
				if (modifiedFlags[1] == true) {
					if (type == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "type"));}
					if (type.length() > 1)
						{throw (new DAException("INVALID_LENGTH", "type"));}
					_stmt.setObject(outputParamIndx++, type, Types.CHAR);
				}
				if (modifiedFlags[2] == true) {
					if (release == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "release"));}
					if (release.length() > 1)
						{throw (new DAException("INVALID_LENGTH", "release"));}
					_stmt.setObject(outputParamIndx++, release, Types.CHAR);
				}
				if (modifiedFlags[3] == true) {
					if (version == null)
						_stmt.setNull(outputParamIndx++, java.sql.Types.CHAR);
					else {
						if (version.length() > 1)
							{throw (new DAException("INVALID_LENGTH", "version"));}
						_stmt.setObject(outputParamIndx++, version, Types.CHAR);
					}
				}
				if (modifiedFlags[4] == true) {
					if (name == null)
						_stmt.setNull(outputParamIndx++, java.sql.Types.CHAR);
					else {
						if (name.length() > 40)
							{throw (new DAException("INVALID_LENGTH", "name"));}
						_stmt.setObject(outputParamIndx++, name, Types.CHAR);
					}
				}
				if (modifiedFlags[5] == true) {
					if (firstName == null)
						_stmt.setNull(outputParamIndx++, java.sql.Types.CHAR);
					else {
						if (firstName.length() > 30)
							{throw (new DAException("INVALID_LENGTH", "firstname"));}
						_stmt.setObject(outputParamIndx++, firstName, Types.CHAR);
					}
				}
				if (modifiedFlags[6] == true) {
					if (globalKey == null)
						{throw (new DAException("COLUMN_NOT_NULLABLE", "globalkey"));}
					if (globalKey.length() > 30)
						{throw (new DAException("INVALID_LENGTH", "globalkey"));}
					_stmt.setObject(outputParamIndx++, globalKey, Types.VARCHAR);
				}
				
				
				if (dataId.getPrimKey() == null)
				{throw (new DAException("COLUMN_NOT_NULLABLE", "primkey"));}
				if (dataId.getPrimKey().length() > 10)
				{throw (new DAException("INVALID_LENGTH", "primkey"));}
				// outputParamIndx already points one past the last column bound, so it is used as
				// is for the key.
				_stmt.setObject(outputParamIndx, dataId.getPrimKey(), Types.CHAR);
				/*=============================================================
				All attributes are loaded, execute the method.
				*/
				int _row_cnt;
				// Exactly one row must change; otherwise the exception skips the reset of the
				// modified state below.
				if ((_row_cnt = _stmt.executeUpdate()) == 0)
					throw new DAException("METHOD_AFFCTD_NOROWS");
				if (_row_cnt > 1)
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				} catch (java.sql.SQLException _e) {
			   		throw new DAException("ERROR_IN_METHOD", "update() ", _e);
				} finally {
					try {
						if (_stmt != null)
							_stmt.close();
					}catch (SQLException sql) {
				   		throw new DAException("ERROR_IN_METHOD", "update() ", sql);
					}
					_stmt = null;
					_setBusy(false);
				}
				/*=============================================================
				Initializes the flag used to determine if a change has been made
				*/
				setModified(false);
				/*=============================================================
				Call all listeners to tell them that the object has been refreshed
				*/
				_poSupport.fireUpdateComplete("update()", null);
			}
			else {
				// Queued with a null argument array; _executeAction reads no arguments for
				// "update()".
				_putOnBackgroundThread("update()", null);
			}
	}
}
