package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Persistent row of table ADMBOX, keyed by NAME, FIRSTNAME and ELEMKEY. The key values live in an
 * AdmBoxDataId, and TYPE and TITLE are held here.
 */
public final class AdminBox 
	extends com.ibm.ivj.eab.dab.PersistentObject 
	implements	java.io.Serializable, Cloneable
{
    /**
     * Shared by every AdminBox. When set, it overrides each object's own datastore.
     */
    private static DatastoreJDBC sharedDatastore;
	private static String tablePrefix = "";
	
	// -----------------------------------------------------
	// Static SQL Generators
	// -----------------------------------------------------
	private static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator =
		new DASQLGenerator("ADMBOX", new String[] { "NAME", "FIRSTNAME", "ELEMKEY" },
			new String[] { "TYPE", "TITLE" },
			new String[] { "NAME", "FIRSTNAME", "ELEMKEY"}, null);
	// -----------------------------------------------------
	// Attributes
	// -----------------------------------------------------
	private AdmBoxDataId dataId;
	private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;

	/**
	 * Change flags for the non-key columns: index 0 is TYPE, index 1 is TITLE. They choose which
	 * columns update() and update(dataId) write, and only setModified(false) clears them.
	 */
	private boolean typeTitleFlags[] = new boolean[2];
	private String type = null;
	private String title = null;

/**
 * AdminBox default constructor.
 */
public AdminBox() {
    this(null, null);
}
/**
* AdminBox constructor.
* @param datastore com.ibm.ivj.eab.dab.DatastoreJDBC
*/
public AdminBox(com.ibm.ivj.eab.dab.DatastoreJDBC datastore) {
    this(null, datastore);
}
/**
 * Constructs an AdminBox.
 *
 * @param dId
 * @param datastore 
 */
private AdminBox(AdmBoxDataId dId, com.ibm.ivj.eab.dab.DatastoreJDBC datastore) {
    super(datastore);
    // A missing key starts as a blank AdmBoxDataId, so dataId is never null after construction.
    if (dId == null) {
    	this.dataId = new AdmBoxDataId();
    } else {
    	this.dataId = dId;
    }
    // Links the key's property changes to this object. replaceDataId repoints it when the key is
    // replaced.
    this.dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    in.defaultReadObject();
    this.dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Runs the action with the given name, as queued on the background thread.
 */
public final void _executeAction(String action, Object[] args) {
	// Action strings must match, character for character, the names each operation passes to
	// _putOnBackgroundThread. An unrecognised name does nothing, and a null action throws
	// NullPointerException.
	if (action.equals("retrieve()")) {
		retrieve();
		return;
	}
	if (action.equals("add()")) {
		add();
		return;
	}
	if (action.equals("delete()")) {
		delete();
		return;
	}
	if (action.equals("updateAll()")) {
		updateAll();
	} else if (action.equals("update(dataId)")) {
		update((AdmBoxDataId) args[0]);
	} else if (action.equals("update()")) {
		update();
	}
}
/**
 * Sets or clears the busy flag.
 */
protected final void _setBusy(boolean busy) {
	super._setBusy(busy);
}
/**
* Executes the JDBC method operation: ADD. 
* 
* Insert one row in the table ADMBOX, 
* <PRE>
* with the current state of the object.
* Will throw an <code>com.ibm.ivj.eab.dab.DAException</code> if any errors occur.
* </PRE>
*/
public final void add() {

    	// For an asynchronous object called off the background thread, the work is queued as
    	// "add()" and this call returns at once. The queued run re-enters through _executeAction.
    	if (!_onBackground() && isAsynchronous()) {
    	_putOnBackgroundThread("add()", new Object[] {});
    	return;
    }

	try
	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

// ************************************************************
// ****** The logic for this statement is:     ****************
// ******* - TYPE...................field **************
// ******* - TITLE...................field **************
// ************************************************************
 
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
             "INSERT INTO " + tablePrefix + "ADMBOX (" +  
             "                   NAME," +
             "                   FIRSTNAME," +
             "                   ELEMKEY," +
             "                   TYPE," +
             "                   TITLE )" +
             "           VALUES (?," +
             "                   ?," +
             "                   ?," +
             "                   ?," +
             "                   ?) " );


		// Column rules checked before binding: NAME up to 40 characters, FIRSTNAME up to 30,
		// ELEMKEY up to 10 as CHAR, TYPE required and at most 1 character, TITLE optional up to
		// 60. Any breach throws DAException before the statement runs.
		if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40 )
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(1, dataId.getName(), java.sql.Types.VARCHAR );

		if (dataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstname().length() > 30 )
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(2, dataId.getFirstname(), java.sql.Types.VARCHAR );

		if (dataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (dataId.getElemkey().length() > 10 )
			throw new DAException("INVALID_LENGTH", "elemkey");
		_stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR );

		if (type == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "type");
		if (type.length() > 1 )
			throw new DAException("INVALID_LENGTH", "type");
		_stmt.setObject(4, type, java.sql.Types.CHAR );

		if (title == null)
			 _stmt.setNull(5, java.sql.Types.VARCHAR );
		else {
			if (title.length() > 60 )
				throw new DAException("INVALID_LENGTH", "title");
		_stmt.setObject(5, title, java.sql.Types.VARCHAR );
		}

		// Exactly one row must be affected. Zero or several raise DAException after the statement
		// has already executed.
		int rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}

		if (rowCount > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}

        _stmt.close();       
	}
	catch(SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	} finally {
		try {
			// the statement is not prepared yet when an early check failed
			if (_stmt != null)
				_stmt.close();
		} catch (SQLException closeError) {
			// the error already thrown from the try block is the one reported
		}
		_stmt = null;
		// Busy is cleared on every exit. The modified flag and the completion event below are
		// reached only when no exception was thrown, so a failed add leaves the modified state as
		// it was.
		_setBusy(false);
	}

	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}
/**
 * Clones the AdminBox. Creates a new instance of the same
 * data.
 *
 * @return the clone
 */
public final Object clone() {
	// The key is cloned and the datastore shared. Type and title are copied but change flags are
	// not, so the clone's typeTitleFlags start all false.
	AdminBox cloned = new AdminBox((AdmBoxDataId) this.dataId.clone(), this.getObjectsDatastore()); 
	cloned.type = this.type;
	cloned.title = this.title;
	
	return(cloned);
}
/**
* Executes the JDBC method operation: delete. 
* 
* delete one row in the table ADMBOX, 
* <PRE>
* referenced by dataId.
* </PRE>
*/
public final void delete() {

    	if (!_onBackground() && isAsynchronous()) {
    	_putOnBackgroundThread("delete()", new Object[] {});
    	return;
    }

	try
	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
 
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
             "DELETE FROM " + tablePrefix + "ADMBOX WHERE " +  
             "             NAME = ? AND " +
             "             FIRSTNAME = ? AND " +
             "             ELEMKEY = ? " );


		if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40 )
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(1, dataId.getName(), java.sql.Types.VARCHAR );

		if (dataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstname().length() > 30 )
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(2, dataId.getFirstname(), java.sql.Types.VARCHAR );

		if (dataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (dataId.getElemkey().length() > 10 )
			throw new DAException("INVALID_LENGTH", "elemkey");
		_stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR );

		int rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}

		if (rowCount > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}

        _stmt.close();       
	}
	catch(SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
	} finally {
		try {
			// the statement is not prepared yet when an early check failed
			if (_stmt != null)
				_stmt.close();
		} catch (SQLException closeError) {
			// the error already thrown from the try block is the one reported
		}
		_stmt = null;
		_setBusy(false);
	}

	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
}
/**
 * AdminBox equality. If the other object is not an AdminBox, equality
 * is false. Otherwise, equality is based on the equality
 * of the dataIds, and the types, titles.
 *
 * @param obj Object the other object
 * @return boolean true if equal
 */
public final boolean equals(Object obj) {
	// Return false if other is not an AdminBox
	if (!(obj instanceof AdminBox)) {
		return false;
	}
	
	// Compare the objects
	AdminBox other = (AdminBox) obj;

	// Compare column values
	if (!(this.dataId.equals(other.dataId))) { return false; }
	// Identical references, including two nulls, count as equal. Otherwise a single null makes
	// them differ.
	if (this.type != other.type) {
		if (this.type == null || other.type == null) {
			return false;
		}
		if (!(this.type.equals(other.type))) { return false; }
	}
	if (this.title != other.title) {
		if (this.title == null || other.title == null) {
			return false;
		}
		if (!(this.title.equals(other.title))) { return false; }
	}

	return true;
}
/**
 * Returns the Object[] of persistent values.
 */
public final Object[] getAttributes() {
	// Same order as the columns in the INSERT: NAME, FIRSTNAME, ELEMKEY, TYPE, TITLE.
	Object[] attributes = new Object[5];
	attributes[0] = dataId.getName();
	attributes[1] = dataId.getFirstname();
	attributes[2] = dataId.getElemkey();
	attributes[3] = type;
	attributes[4] = title;
	return attributes;
}
/**
 * Returns the String[] of persistent values.
 */
public final String[] getAttributeStrings() {
	String[] attributeStrings = new String[5];
	attributeStrings[0] = dataId.getName();
	attributeStrings[1] = dataId.getFirstname();
	attributeStrings[2] = dataId.getElemkey();
	attributeStrings[3] = type;
	attributeStrings[4] = title;
	return attributeStrings;
}
/**
 * Determine which datastore is responsible for connecting this class
 */
public final DatastoreJDBC getCurrentDatastore() {
    // The class-wide shared datastore wins over this object's own, which wins over the application
    // datastore. The result is null only when all three are null.
    if (sharedDatastore != null) {
         return(sharedDatastore);
    } else if (getObjectsDatastore() != null) {
    	 return(getObjectsDatastore());
    } else {
    	 return(DatastoreJDBC.getApplicationDatastore());
    }
}
/**
 * Gets elemkey.
 */
public final String getElemkey() {
	return this.dataId.getElemkey();
}
/**
 * Gets DataId attached to the object
 */
public final PODataId getObjectDataId() {
	return this.dataId;
}
/**
 * Checks if this object has a primary key
 */
public final boolean hasDataId() {
	return true;
}
/** 
 * Detects whether this AdminBox has changed.
 */
public final boolean isModified() {
	// A change to the key alone also counts as modified.
	if (super.isModified() || this.dataId.isModified() ) {
		return true;
	}
	return false;
}
/**
 * Does this persistent able allow source modification.
 */
public final boolean isReadOnly() {
	return false;
}
/**
* Executes the JDBC method operation: retrieve. 
* 
* SELECT attributes in a row from table ADMBOX 
* <PRE>
* using dataId as the key.
* </PRE>
*/
public final void retrieve() {

    	if (!_onBackground() && isAsynchronous()) {
    	_putOnBackgroundThread("retrieve()", new Object[] {});
    	return;
    }

	try
	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
 

// ************************************************************
// ****** The logic for this statement is:     ****************
// ******* - TYPE...................field **************
// ******* - TITLE...................field **************
// ************************************************************
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
             "SELECT " +
             "             "	+ "TYPE, " + 
             "            " + "TITLE " +
			 "        FROM " + tablePrefix + "ADMBOX WHERE " +
             "             NAME = ? AND " +
             "             FIRSTNAME = ? AND " +
             "             ELEMKEY = ? " );


		if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40 )
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(1, dataId.getName(), java.sql.Types.VARCHAR );

		if (dataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstname().length() > 30 )
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(2, dataId.getFirstname(), java.sql.Types.VARCHAR );

		if (dataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (dataId.getElemkey().length() > 10 )
			throw new DAException("INVALID_LENGTH", "elemkey");
		_stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR );

		
		ResultSet rs = _stmt.executeQuery();
		// With no matching key, type and title keep their old values and METHOD_NO_RESULTS is
		// raised.
		if (!rs.next()) { // If row does not exist... Close and return 
			_stmt.close();      
			throw new DAException("METHOD_NO_RESULTS");
		}

		// Load object from result set
		setType(rs.getString(1));
		if (rs.wasNull()) { this.setType(null); }
		setTitle(rs.getString(2));
		if (rs.wasNull()) { this.setTitle(null); }
		_stmt.close();       
	}
	catch(SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	} finally {
		try {
			// closing the statement also closes its result set
			if (_stmt != null)
				_stmt.close();
		} catch (SQLException closeError) {
			// the error already thrown from the try block is the one reported
		}
		_stmt = null;
		_setBusy(false);
	}

	// A retrieve always ends unmodified, dropping any pending key and column change flags.
	setModified(false);
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
/**
 * Mark all attributes as changed
 */
private void markAllChanged() {
	for (int i = 0; i < typeTitleFlags.length; i++) { typeTitleFlags[i] = true; }
}
/**
 * Replaces the current DataId.
 */
private void replaceDataId(AdmBoxDataId dId) {
	// Rejected before any state changes, so the old key stays in place.
	if (dId == null) {
		throw new DAException("CANT_SET_DATAID_NULL");
	}
	PODataId oldDataId = this.dataId;
	this.dataId = dId;
	
	// Change the primary key
	this.dataIdAdapter.setSource(this.dataId);
	
	// The object is modified.
	// Mark all the attributes changed
	this.setModified(true);
	// All key flags are raised, so the new key counts as changed in every column.
	for (int i = 0; i < this.dataId.changed.length; i++) {
		this.dataId.changed[i] = true;
	}
	
	// Fire the change
	this.firePropertyChange("dataId", oldDataId, dId);
	// Old key values are read from the replaced dataId, which is always an AdmBoxDataId here.
	this.firePropertyChange("name", ((AdmBoxDataId) oldDataId).getName(), this.dataId.getName());
	this.firePropertyChange("firstname", ((AdmBoxDataId) oldDataId).getFirstname(), this.dataId.getFirstname());
	this.firePropertyChange("elemkey", ((AdmBoxDataId) oldDataId).getElemkey(), this.dataId.getElemkey());
}
/**
* Set the shared sqldatastore for the bean.
*  if sharedDatastore is null, calls getObjectsDatastore().
*  if getObjectsDatastore() is null, then calls getApplicationDatastore().
*/
public static void setSharedDatastore( com.ibm.ivj.eab.dab.DatastoreJDBC dataStore )
{
    sharedDatastore = dataStore;
}
/**
 * Sets elemkey.
 */
public final void setElemkey(String elemkey) {
	this.dataId.setElemkey(elemkey);
}
/**
 * Sets firstname.
 */
public final void setFirstname(String firstname) {
	this.dataId.setFirstname(firstname);
}
/**
 * Sets or clears the modified flag.
 */
public final void setModified(boolean modified) {
	// Only clearing touches the column flags; setModified(true) leaves them as they are.
	if (!modified) {
		this.dataId.setModified(false);
		for (int i = 0; i < typeTitleFlags.length; i++) { typeTitleFlags[i] = false; }
	}
	super.setModified(modified);
}
/**
 * Sets name.
 */
public final void setName(String name) {
	this.dataId.setName(name);
}
/**
 * Replaces the current DataId.
 */
public final void setObjectDataId(PODataId dId) {
	replaceDataId((AdmBoxDataId) dId);
}
public static void setTablePrefix(String aName)
{
	// Normalises the schema prefix so it can go straight before the table name. null becomes "",
	// while "" and "S." stay as given, and "S" becomes "S.", giving "S.ADMBOX".
	tablePrefix = ( aName == null ? "" :
				 ( aName.equals("") || aName.endsWith(".") == true ? aName :
				    aName + "." ) );
}
/**
 * Sets the type to a new Type. 
 */
private void setType(String type) {
	// Property events fire only while attribute events are on; otherwise the value is stored
	// silently. In both cases no change flag is set.
	if (this._sendingAttributeEvents) {
		Object oldType = this.type;
		this.type = type;
		this._changes.firePropertyChange("type", oldType, type);
	} else {
		this.type = type;
	}
}
/**
 * Changes the type to a new Type and marks it modified. 
 */
public final void changeType(String type) {
	String oldType = this.type;
	// This flag makes the next update() include TYPE.
	this.typeTitleFlags[0] = true;
	this.type = type;
	this.setModified(true);
	this._changes.firePropertyChange("type", oldType, type);
}
/**
 * Sets the title to a new Title. 
 */
private void setTitle(String title) {
	if (this._sendingAttributeEvents) {
		Object oldTitle = this.title;
		this.title = title;
		this._changes.firePropertyChange("title", oldTitle, title);
	} else {
		this.title = title;
	}
}
/**
 * Returns a String that represents the value of this object. 
 * @return a string representation of the receiver
 */
public final String toString() {
	return toString(".");
}
/**
 * Returns a String that represents the value of this object. 
 * @return a string representation of AdminBox using the specified separator
 */
public final String toString(String sep) {
	// Null fields print as "null", so a missing title gives something like "N.F.E.T.null".
	return ( new StringBuilder()
		.append(this.dataId.getName())
		.append(sep)
		.append(this.dataId.getFirstname())
		.append(sep)
		.append(this.dataId.getElemkey())
		.append(sep)
		.append(this.type)
		.append(sep)
		.append(this.title)
	).toString();
}
/** 
* Executes the method operation: updateAll. 
* 
*
* This method is used to force an UPDATE of all column, by relevant key.
* <PRE>
*	This method disregards indiviual modification flags, and the overall modification of the object.
* </PRE>
*/
private void updateAll() {

    	if (!_onBackground() && isAsynchronous()) {
    	_putOnBackgroundThread("updateAll()", new Object[] {});
    	return;
    }

	try
	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

// ************************************************************
// ****** The logic for this statement is:     ****************
// ******* - TYPE...................field **************
// ******* - TITLE...................field **************
// ************************************************************
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
             "UPDATE " + tablePrefix + "ADMBOX SET " +  
             "                   TYPE = ?, " +
             "                   TITLE = ?" +
			 "         WHERE " +
             "             NAME = ? AND " +
             "             FIRSTNAME = ? AND " +
             "             ELEMKEY = ? " );


		// Writes TYPE and TITLE whatever their flags, then binds the key. Parameter order is TYPE,
		// TITLE, NAME, FIRSTNAME, ELEMKEY.
		if (type == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "type");
		if (type.length() > 1 )
			throw new DAException("INVALID_LENGTH", "type");
		_stmt.setObject(1, type, java.sql.Types.CHAR );

		if (title == null)
			 _stmt.setNull(2, java.sql.Types.VARCHAR );
		else {
			if (title.length() > 60 )
				throw new DAException("INVALID_LENGTH", "title");
		_stmt.setObject(2, title, java.sql.Types.VARCHAR );
		}

		if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40 )
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(3, dataId.getName(), java.sql.Types.VARCHAR );

		if (dataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstname().length() > 30 )
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(4, dataId.getFirstname(), java.sql.Types.VARCHAR );

		if (dataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (dataId.getElemkey().length() > 10 )
			throw new DAException("INVALID_LENGTH", "elemkey");
		_stmt.setObject(5, dataId.getElemkey(), java.sql.Types.CHAR );

		int rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}

		if (rowCount > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}

        _stmt.close();       
	}
	catch(SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
	} finally {
		try {
			// the statement is not prepared yet when an early check failed
			if (_stmt != null)
				_stmt.close();
		} catch (SQLException closeError) {
			// the error already thrown from the try block is the one reported
		}
		_stmt = null;
		_setBusy(false);
	}

	setModified(false);
	_poSupport.fireUpdateComplete("updateAll()", null);
}
/** 
* Executes the JDBC method operation: update. 
* 
* Update of the flagged non-key columns and of the key columns.
* <PRE>
*	It uses the input parameter, newDataId, for the new key values, and the
*	current dataId as the key for the where clause of the SQL.
*	Will throw an <code>com.ibm.ivj.eab.dab.DAException</code> if any errors occur.
*	If the dataId of this object is found to be modified, it will call markAllChanged().  
* </PRE>
* @param newDataId AdmBoxDataId
*/
private void update(AdmBoxDataId newDataId) {

    	if (!_onBackground() && isAsynchronous()) {
    	_putOnBackgroundThread("update(dataId)", new Object[] {newDataId});
    	return;
    }

	try
	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

		if (newDataId == null)
			throw new DAException("CANT_SET_DATAID_NULL");

		// When the key itself has changed, every non-key column is flagged, so TYPE and TITLE are
		// written as well.
		if (this.dataId.isModified()) {
			markAllChanged();
		}

		// ************************************************************
		// ****** The logic for this statement is:     ****************
		// ******* - NAME...................index **************
		// ******* - FIRSTNAME...................index **************
		// ******* - ELEMKEY...................index **************
		// ******* - TYPE...................field **************
		// ******* - TITLE...................field **************
		// ************************************************************
		_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, typeTitleFlags));

		int slot = 1;

		if (newDataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (newDataId.getName().length() > 40)
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(slot++, newDataId.getName(), java.sql.Types.VARCHAR);

		if (newDataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (newDataId.getFirstname().length() > 30)
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(slot++, newDataId.getFirstname(), java.sql.Types.VARCHAR);

		if (newDataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (newDataId.getElemkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "elemkey");
		_stmt.setObject(slot++, newDataId.getElemkey(), java.sql.Types.CHAR);

		if (typeTitleFlags[0]) {
			if (type == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "type");
			if (type.length() > 1)
				throw new DAException("INVALID_LENGTH", "type");
			_stmt.setObject(slot++, type, java.sql.Types.CHAR);
		}

		if (typeTitleFlags[1]) {
			if (title == null)
				_stmt.setNull(slot++, java.sql.Types.VARCHAR);
			else {
				if (title.length() > 60)
					throw new DAException("INVALID_LENGTH", "title");
				_stmt.setObject(slot++, title, java.sql.Types.VARCHAR);
			}
		}

		// Add keys to the where clause
		if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40)
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(slot++, dataId.getName(), java.sql.Types.VARCHAR);

		if (dataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstname().length() > 30)
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(slot++, dataId.getFirstname(), java.sql.Types.VARCHAR);

		if (dataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (dataId.getElemkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "elemkey");
		// This is the last parameter, so slot is not advanced.
		_stmt.setObject(slot, dataId.getElemkey(), java.sql.Types.CHAR);

		// Execute method
		int rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (rowCount > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		// Runs only after exactly one row matched. It marks the object and all key flags modified,
		// but the setModified(false) after the try clears them again, so success leaves the object
		// unmodified with the new key.
		replaceDataId(newDataId);
	}
	catch(SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
	} finally {
			// Closing here also covers the paths that throw after the statement was prepared.
			try {
				// the statement is not prepared yet when an early check failed
				if (_stmt != null)
					_stmt.close();
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
			}
			_stmt = null;
			_setBusy(false);
	}

	setModified(false);
	_poSupport.fireUpdateComplete("update(dataId)", null);
}
/** 
* Executes the JDBC method operation: update. 
* 
* Update of non-key columns, based upon dataId of the object.
* <PRE>
*	The SQL is a conditional update based on the individual attribute set flags.
*	Will throw an <code>com.ibm.ivj.eab.dab.DAException</code> if any errors occur.
* </PRE>
*/
private void update() {

    	if (!_onBackground() && isAsynchronous()) {
    	// Passes null args; _executeAction does not read args for "update()".
    	_putOnBackgroundThread("update()", null);
    	return;
    }

	try
	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

		// Nothing is sent when neither the object nor its key is modified.
		if (! isModified() )
			throw new DAException("NO_CHANGES_MADE");

		// A changed key flags every non-key column, as in update(dataId).
		if (this.dataId.isModified()) {
			markAllChanged();
		}
		// ************************************************************
		// ****** The logic for this statement is:     ****************
		// ******* - TYPE...................flag **************
		// ******* - TITLE...................flag **************
		// ******* - NAME...................index **************
		// ******* - FIRSTNAME...................index **************
		// ******* - ELEMKEY...................index **************
		// ************************************************************
		_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, typeTitleFlags));

		int slot = 1;

		if (typeTitleFlags[0]) {
			if (type == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "type");
			if (type.length() > 1)
				throw new DAException("INVALID_LENGTH", "type");
			_stmt.setObject(slot++, type, java.sql.Types.CHAR);
		}

		if (typeTitleFlags[1]) {
			if (title == null)
				_stmt.setNull(slot++, java.sql.Types.VARCHAR);
			else {
				if (title.length() > 60)
					throw new DAException("INVALID_LENGTH", "title");
				_stmt.setObject(slot++, title, java.sql.Types.VARCHAR);
			}
		}

		// Add keys to the where clause
		if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40)
			throw new DAException("INVALID_LENGTH", "name");
		_stmt.setObject(slot++, dataId.getName(), java.sql.Types.VARCHAR);

		if (dataId.getFirstname() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstname().length() > 30)
			throw new DAException("INVALID_LENGTH", "firstname");
		_stmt.setObject(slot++, dataId.getFirstname(), java.sql.Types.VARCHAR);

		if (dataId.getElemkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
		if (dataId.getElemkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "elemkey");
		_stmt.setObject(slot, dataId.getElemkey(), java.sql.Types.CHAR);

		// Execute method
		int rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (rowCount > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
	}
	catch(SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "update() ", e);
	} finally {
			try {
				// the statement is not prepared yet when an early check failed
				if (_stmt != null)
					_stmt.close();
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update() ", e);
			}
			_stmt = null;
			_setBusy(false);
	}

	setModified(false);
	_poSupport.fireUpdateComplete("update()", null);
}

}
