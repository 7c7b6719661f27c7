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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Data access object for one row of the DAPPLI table, keyed by PRIMKEY. It tracks changes per
 * attribute so that update27() writes only the columns that were set.
 */
public final class PageParam3 extends PersistentObject implements Serializable, Cloneable {
	/**
	 * When set, this connection is used by every instance ahead of its own datastore. See
	 * getCurrentDatastore().
	 */
	private static DatastoreJDBC datastore;
	/**
	 * Concatenated directly into every SQL statement. setTablePrefix keeps it either "" or ending
	 * in ".".
	 */
	private static String tablePrefix = "";
	private UserConfigKey dataId;
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	private String pgName;
	private String param;
	/**
	 * Index 0 is pgName and index 1 is param. The bind order in update27() and update(UserConfigKey) and
	 * the column order given to sqlGenerator (PGNAME, PARAM) all assume this layout.
	 */
	private boolean[] modifiedFlags;
	/**
	 * Built once in the static initializer. The flags passed to genUpdate and genUpdateDataId
	 * select which SET placeholders appear.
	 */
	private static DASQLGenerator sqlGenerator;

	 
/**
 * PageParam3 constructor with a new data id and no datastore.
 */
public PageParam3() 
{
	this(null, null);		
}

/**
 * PageParam3 constructor with a new data id.
 */
public PageParam3(DatastoreJDBC objectsDatastore) 
{
	this(null, objectsDatastore);		
}

/**
 * PageParam3 constructor for the UserConfigKey data id.
 */
public PageParam3(UserConfigKey dataId, DatastoreJDBC objectsDatastore) 
{
	super(objectsDatastore);
	
	// One modified flag per attribute (pgName, param), all cleared.
	
	modifiedFlags = new boolean[2];
	
	// After construction dataId is never null, so later methods call dataId.getPrimKey() without a null
	// check.
	if (dataId == null)
		this.dataId = new UserConfigKey();
	else
		this.dataId = dataId;
	
	// Instantiate the property change adapter that notifies this attribute
	// data object whenever the source data id changes.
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
	 * Dispatches actions queued by _putOnBackgroundThread. The strings must match those passed
	 * there exactly, and an unknown action is silently ignored. "update(dataId)" expects args[0]
	 * to be a UserConfigKey.
	 */
	public final void _executeAction(java.lang.String action, java.lang.Object[] args) 
	{
	if (action.equals("retrieve()")) {
		retrieve33();
	} else if (action.equals("add()")) {
		add29();
	} else if (action.equals("delete()")) {
		delete29();
	} else if (action.equals("updateAll()")) {
		updateAll29();
	} else if (action.equals("update(dataId)")) {
		update(((UserConfigKey)args[0]));
	} else if (action.equals("update()")) {
		update27();
	}
	}
	@Override
	protected final void _setBusy(boolean busy) 
	{
	super._setBusy(busy);
	}
	/**
	 * Unlike setParam, this leaves the modified flags alone, so values loaded by retrieve33() do
	 * not make the object dirty. An event fires only while _sendingAttributeEvents is set.
	 */
	private void assignParam(java.lang.String value) 
	{
	String temp_return;
	 
	if (_sendingAttributeEvents) {
	temp_return=this.param;
	this.param=value;
	_changes.firePropertyChange("param",temp_return,value);
	} else {
	this.param=value;
	}
	}
	/**
	 * Same as assignParam. The event name "pgname" is lowercase, matching setPgName.
	 */
	private void assignPgName(java.lang.String value) 
	{
	String temp_return;
	 
	if (_sendingAttributeEvents) {
	temp_return=this.pgName;
	this.pgName=value;
	_changes.firePropertyChange("pgname",temp_return,value);
	} else {
	this.pgName=value;
	}
	}
/***********************************************************************************************
 * Purpose: Executes this Data Access Object's "Add" function.
 * Inserts this Data Access Object's values into the datastore. Sends a "Complete" event on
 * success. Throws, among others, the following exceptions:
 * DAEXception.NO_CONNECT_EXIST
 * DAEXception.METHOD_AFFCTD_NOROWS
 * DAEXception.METHOD_AFFCTD_MULTROWS
 */  
public final void add29()
{
//***************************************************************************************

	// When called asynchronously from outside the background thread, queue the
	// action on the background thread and return.
	
	if (!_onBackground()  &&  isAsynchronous())
	{
	    // The caller gets control back at once. The outcome arrives later through the complete
	    // events or an exception on the background thread.
	    _putOnBackgroundThread("add()", new Object[0]);
		return;
	}
	
//***************************************************************************************
	
	try
	{			
	
		// Throw an exception if no datastore connection exists.
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		
		// Bind positions are 1 = PRIMKEY, 2 = PGNAME, 3 = PARAM. Lengths are checked against the
		// column sizes: 10 for the key and 255 for each attribute.
		_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				"INSERT INTO " + tablePrefix + "\"DAPPLI\" (" + 
				"                   \"PRIMKEY\"," + 
				"                   \"PGNAME\"," + 
				"                   \"PARAM\" )" + 
				"           VALUES (?," + 
				"                   ?," + 
				"                   ?) ");
		// Set the PK attribute. Throw an exception if it is null or longer than the column allows.
		if (dataId.getPrimKey() == null) 
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		else if (dataId.getPrimKey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		else 
			_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);

		// Set each attribute. Throw an invalid length DAException if the length of the 
		// attribute's value is greater than the allowed length of the column. A null value
		// sets the column to NULL.
		if (pgName == null) 					
			_stmt.setNull(2, Types.VARCHAR);
		else if (pgName.length() > 255) 
			throw new DAException("INVALID_LENGTH", "pgname");
		else 
			_stmt.setObject(2, pgName, Types.VARCHAR); 
										
		if (param == null) 					
			_stmt.setNull(3, Types.VARCHAR);
		else if (param.length() > 255) 
			throw new DAException("INVALID_LENGTH", "param");
		else 
			_stmt.setObject(3, param, Types.VARCHAR); 
										
		
		// Execute the insert. If no rows or multiple rows are affected, close the
		// statement and throw the matching exception. Otherwise just close the statement.
		int stat;
		
		// Exactly one affected row counts as success.
		if ((stat = _stmt.executeUpdate()) == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (stat > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		} else {
			_stmt.close();
		}
		
	} catch(SQLException e) {
		
		// Only SQLException is wrapped. A DAException thrown inside the try propagates unchanged.
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	
	} finally { 
	
		try { // Inner try block for close()
			if (_stmt != null)
				_stmt.close();
		} catch(SQLException e) {
			// Wrap any sql exceptions inside a DAException and throw the exception.
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		}
	
//***************************************************************************************
		
		// Regardless of what happens, set the statement to null and set busy to false.
		
		_stmt = null;
		// Busy is cleared on failure as well. On failure the exception skips the
		// setModified(false) and event below, so the object stays dirty.
		_setBusy(false);
		
	}

	// Indicate that the "add" has succeeded and fire an "UpdateComplete" event.
	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}
/**
 * Clone a PageParam3 as a new instance.
 */
@Override
public final Object clone()
{
	// The key is cloned so the copy can change its key independently. The attribute modified flags
	// are not copied, so the clone starts with all of them cleared.
	PageParam3 newObj = new PageParam3((UserConfigKey)this.dataId.clone(), getObjectsDatastore());
	
	// Copy this object's attribute values.
	newObj.pgName = this.pgName;
	newObj.param = this.param;
		
	return newObj;
}
/***********************************************************************************************
 * Purpose: Executes this Data Access Object's "Delete" function.
 * Deletes this Data Access Object's record from the datastore. Sends a "Complete" event on
 * success. Throws, among others, the following exceptions:
 * DAEXception.NO_CONNECT_EXIST
 * DAEXception.METHOD_AFFCTD_NOROWS
 * DAEXception.METHOD_AFFCTD_MULTROWS
 */  
public final void delete29()
{
//***************************************************************************************

	// When called asynchronously from outside the background thread, queue the
	// action on the background thread and return.
		
	if (!_onBackground()  &&  isAsynchronous())
	{
	    _putOnBackgroundThread("delete()", new Object[0]);
		return;
	}
	
//***************************************************************************************

	try 
	{
					
		// Throw an exception if no datastore connection exists.
	
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		
		_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				"DELETE FROM " + tablePrefix + "\"DAPPLI\" WHERE " + 
				"             \"PRIMKEY\" = ? ");
		// Set the PK attribute. Throw an exception if it is null or longer than the column allows.
		if (dataId.getPrimKey() == null) 
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		else if (dataId.getPrimKey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		else 
			_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);

		// Execute the delete. If no rows or multiple rows are affected, close the
		// statement and throw the matching exception. Otherwise just close the statement.
		int stat;
		
		if ((stat = _stmt.executeUpdate()) == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (stat > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		} else {
			_stmt.close();
		}
		
	} catch(SQLException e) {
		
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		
	} finally { 
	
		try { // Inner try block for close()
			if (_stmt != null)
				_stmt.close();
		} catch(SQLException e) {
			// Wrap any sql exceptions inside a DAException and throw the exception.
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		}
		
//***************************************************************************************
		
		// Regardless of what happens, set the statement to null and set busy to false.
		
		_stmt = null;
		_setBusy(false);
	}

	// Indicate that the "delete" has succeeded and fire an "UpdateComplete" event.
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
}
/**
 * Compare two PageParam3 data access objects for equality.
 */
@Override
public final boolean equals(Object o)
{
	// Also returns false for null.
	if (!(o instanceof PageParam3)) 
		return false;
		
	PageParam3 compare = (PageParam3)o;
		
	// Compare the primary keys of the two PageParam3s. If they're not
	// equivalent, then return false. Otherwise, compare each attribute and return
	// false upon the first inequivalence. Return true if all attributes
	// are equal.

	if (!dataId.equals(compare.dataId)) 
		return false;
				
	// The reference check covers both-null and same-instance; equals() runs only when both are
	// non-null.
	if (pgName != compare.pgName) {
		if (pgName == null  ||  compare.pgName == null) 
			return false;
		else if (!pgName.equals(compare.pgName)) 
			return false;
	}	
		
	if (param != compare.param) {
		if (param == null  ||  compare.param == null) 
			return false;
		else if (!param.equals(compare.param)) 
			return false;
	}	
	
	return true;
}
/**
 * returns all attributes, including primary key, as an array of objects
 */
public final Object[] getAttributes()
{
	// Order is key, pgName, param, the same as getAttributeStrings() and toString().
	Object[] attributes = new Object[3];
	attributes[0] = dataId.getPrimKey();
	attributes[1] = pgName;
	attributes[2] = param;
	return attributes;
}
/**
 * returns all attributes, including primary key, as an array of strings
 */
public final String[] getAttributeStrings()
{
	String[] attributes = new String[3];
	attributes[0] = dataId.getPrimKey();
	attributes[1] = pgName;
	attributes[2] = param;
	return attributes;
}
	/**
	 * Precedence: the static datastore, then this object's datastore, then the application
	 * datastore. Callers check for null and throw NO_CONNECT_EXIST.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		
		// Use 1st static datastore connection, if it exists.
		if (datastore != null)
			return datastore;
		
		// Use 2nd object datastore connection, if it exists.
		else if (this.getObjectsDatastore() != null)
			return this.getObjectsDatastore();
		
		// Else return the application's datastore connection, which may not exist.
		else
			return (com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore());
	}
/**
 * returns the UserConfigKey dataId
 */
public final UserConfigKey getDataId()
{
	return dataId;
}
	/**
	 * Implementation of the getter method for the data id.
	 */
	public final PODataId getObjectDataId() {
		
		// Return the object's relational UserConfigKey data id.
		return dataId;
	}
/**
 * Getter for param attribute.
 */
public final java.lang.String getParam() 
{
	return param;
}
/**
 * Getter for pgName attribute.
 */
public final java.lang.String getPgName() 
{
	return pgName;
}
/**
 * returns the primary key attribute
 */
public final String getPrimKey()
{
	return dataId.getPrimKey();
}
/**
 * returns the table prefix for the data store connection
 */
public static String getTablePrefix()
{
	return tablePrefix;
}
	/**
	 * Always true; every instance holds a UserConfigKey.
	 */
	public final boolean hasDataId() {
			
		return true;
	}
@Override
public final boolean isModified()
{
	// If this object's modified flag or the flag on its dataId is set, return true. Otherwise,
	// return false.
	if (!super.isModified()  &&  !dataId.isModified()) 
		return false;
	else 
		return true;
}
public final boolean isReadOnly()
{
	return false;
}
/***********************************************************************************************
 * Purpose: Executes this Data Access Object's "Retrieve" function.
 * Retrieves this Data Access Object's values from the datastore via a SELECT statement. Sends a 
 * "Complete" event on success. Throws, among others, the following exceptions:
 * DAEXception.NO_CONNECT_EXIST
 * DAEXception.METHOD_NO_RESULTS
 */  
public final void retrieve33()
{
	ResultSet resultSet = null;
	
//***************************************************************************************

	// When called asynchronously from outside the background thread, queue the
	// action on the background thread and return.
	
	if (!_onBackground()  &&  isAsynchronous())
	{
	    _putOnBackgroundThread("retrieve()", new Object[0]);
		return;
	}
	
//***************************************************************************************
	
	try
	{			
	
		// Throw an exception if no datastore connection exists.
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		
		// Column order PGNAME, PARAM must match getString(1) and getString(2) below. Only the
		// first row is read.
		_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				"SELECT              \"PGNAME\",             \"PARAM\"         FROM " + tablePrefix + "\"DAPPLI\" WHERE " + 
				"             \"PRIMKEY\" = ? ");
		if (dataId.getPrimKey() == null) 
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		else if (dataId.getPrimKey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		else 
			_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);
	
		// Execute the query. If a row is found, copy its values and close the
		// statement. Otherwise, close the statement and throw a "method no results" exception.
		
		resultSet = _stmt.executeQuery();
		if (resultSet.next()) {
			// assign* is used instead of the setters so the loaded values do not set modified
			// flags.
			assignPgName(resultSet.getString(1));
			if (resultSet.wasNull()) {
				assignPgName(null);
			}
			assignParam(resultSet.getString(2));
			if (resultSet.wasNull()) {
				assignParam(null);
			}
			_stmt.close();
		} else {
			_stmt.close();
			// No matching row leaves the attributes unchanged and raises METHOD_NO_RESULTS.
			throw new DAException("METHOD_NO_RESULTS");
		}
		
	} catch(SQLException e) {
	
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	
	} finally { 
	
		try { // Inner try block for close()
			if (_stmt != null)
				_stmt.close();
		} catch(SQLException e) {
			// Wrap any sql exceptions inside a DAException and throw the exception.
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		}
	
//***************************************************************************************
		
		// Regardless of what happens, set the statement to null and set busy to false.
		
		_stmt = null;
		_setBusy(false);
	}

	// Indicate that the "retrieve" has succeeded and fire a "RetrieveComplete" event.
	setModified(false);
	// setModified(false) also clears the dataId and attribute flags, so the object matches the
	// stored row.
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
/**
 * Forces a full-column UPDATE when the key itself changed.
 */
private void markAllModified() {
	
	// Go through each modified flag and set it to true.
	
	for (int flagNum = 0; flagNum < modifiedFlags.length; flagNum++)
		modifiedFlags[flagNum] = true;
}
/**
 * set the source dataId on this data access object.
 */
private void setDataId(UserConfigKey po)
{
	UserConfigKey oldvalue;
	
	// Keeps the invariant that dataId is never null.
	if (po == null)
		throw new DAException("CANT_SET_DATAID_NULL");
		
	oldvalue = dataId;
	dataId = po;
	
	// Retargets the adapter so later changes on the new key reach this object and not the old one.
	dataIdAdapter.setSource(dataId);
	setModified(true);
	
	// mark all DataId column values as being modified.
	for (int i=0; i<po.modifiedFlags.length; i++)
		po.modifiedFlags[i] = true;
		
	// Fire property change events. Note the inclusion of the individual event.
	
	firePropertyChange("dataId", oldvalue, po);
	// Fired after the new key is installed, so listeners read the new state.
	firePropertyChange("primkey", oldvalue.getPrimKey(), po.getPrimKey());	
}
/**
 * sets the static datastore connection for this object; instance 
 * datastores will be ignored.
 */
public static void setDatastore(DatastoreJDBC ds)
{
	// Passing null restores the fallback to the instance or application datastore.
	datastore = ds;
}
/**
 * Sets the modified flag of this data access object. Passing <code>false</code> also
 * clears the dataId's modified state and all attribute modified flags.
 * @param modified boolean indicating the modification status of this persistent object.
 */
@Override
public final void setModified(boolean modified)
{
	// The key and attribute flags are cleared before the superclass call. isModified() also
	// consults dataId, so leaving it set would keep the object dirty.
	if (!modified) {
		// make sure to reset dataId tracking
		dataId.setModified(false);		
		
		// reset attribute flags to synchronize with PersistentObject behavior.
		for (int i=0; i<modifiedFlags.length; i++)
			modifiedFlags[i] = false;
	}
		
	// call the superclass method to actually set the modified flag.
	super.setModified(modified);
}
	
	
	/**
	 * A non-UserConfigKey id throws ClassCastException. A null id reaches setDataId and raises
	 * CANT_SET_DATAID_NULL.
	 */
	public final void setObjectDataId(PODataId id) {
		
		// Set the primary UserConfigKey data id for this object.
		setDataId((UserConfigKey)id);
	}
	
	/***********************************************************************************************
	 * Method:        setParam
	 * Purpose:       Setter method for attribute param. Keeps track of whether attribute is modified.
	 * Sends the attribute's property change event. Sets object's modified flag to true.
	 */
	public final void setParam(String inParam)
	{
		String temp_return;
		
		temp_return = this.param;
		// Set even when the new value equals the old one, so the column is still written by
		// update27().
		modifiedFlags[1] = true;				// Set modified flag for the attribute.
		this.param = inParam;
		
		setModified(true);
		_changes.firePropertyChange("param", temp_return, inParam);
	}
	
	/***********************************************************************************************
	 * Method:        setPgName
	 * Purpose:       Setter method for attribute pgName. Keeps track of whether attribute is modified.
	 * Sends the attribute's property change event. Sets object's modified flag to true.
	 */
	public final void setPgName(String inPgName)
	{
		String temp_return;
		
		temp_return = this.pgName;
		modifiedFlags[0] = true;				// Set modified flag for the attribute.
		this.pgName = inPgName;
		
		setModified(true);
		// The event name "pgname" is lowercase, not the field name.
		_changes.firePropertyChange("pgname", temp_return, inPgName);
	}
/**
 * Use primkey to uniquely identify the persistent data record associated
 * with this data access object.
 */
public final void setPrimKey(String primKey)
{
	// Set the primary key value on the data id.
	
	dataId.setPrimKey(primKey);
}
/**
 * sets the table prefix for tables in this DAB data store connection
 */
public static void setTablePrefix(String prefix)
{
	// For example, "APP" becomes "APP.", "APP." stays as it is, and null becomes "".
	if (prefix == null)
		tablePrefix = "";		// prefix should be "" if null.
	else if (prefix.equals("") || prefix.endsWith("."))
		tablePrefix = prefix;
	else
		tablePrefix = prefix + ".";
}
@Override
public final String toString()
{
	// The default delimiter is ".".
	return toString(".");
}
/**
 * Null parts are appended as "null". For example, key "K1", pgName null and param "x" give
 * "K1.null.x".
 */
public final String toString(String delimeter)
{
	StringBuilder returnVal = new StringBuilder();	// Temporary representation of the primary key and all attributes.
	
	// Construct the temp string, separating each attribute by the fixed delimeter.
	returnVal
	   .append(dataId.getPrimKey())
	   .append(delimeter)
	   .append(pgName)
	   .append(delimeter)
	   .append(param);
	return returnVal.toString();
}
	/**
	 * Changes the stored row's primary key. Binds the new key first, then each flagged attribute,
	 * then the current key in the WHERE clause. With flags {true, false} the positions are 1 = new
	 * key, 2 = pgName, 3 = old key.
	 */
	private void update(UserConfigKey newDataId) {
		
		//***************************************************************************************
		
		// When called asynchronously from outside the background thread, queue the
		// action on the background thread and return.
		
		if (!_onBackground()  &&  isAsynchronous())
		{
		    _putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
			return;
		}
		//***************************************************************************************
		
		try 
		{
			
			// Throw an exception if no datastore connection exists.
			if (this.getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			
			// Throw an exception if the new dataId is null.
			if (newDataId == null)
				throw new DAException("CANT_SET_DATAID_NULL");
			
//		 If this object has a dirty data id, mark all attributes as modified so that we
//		 treat the update method as a total update.
			
			if (this.dataId.isModified()) {
				// With a dirty key, both attributes are written, not just the flagged ones.
				markAllModified();
			}

			//  Prepare UPDATE statement and bind data values.

			_stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));
			
			// The running bind position depends on how many flags are set, so it must follow the
			// generated SQL's placeholder order.
			int i = 1;
			
			// Set the new PK attribute. Throw an exception if it is null or longer than the column allows.
			
			if (newDataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			} else if (newDataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(i++, newDataId.getPrimKey(), Types.CHAR);
			}

			// Update only those columns that are marked as modified.

			if (modifiedFlags[0]) {
				if (pgName == null)	{				
					_stmt.setNull(i++, Types.VARCHAR);
				} else if (pgName.length() > 255) 
					throw new DAException("INVALID_LENGTH", "pgname");
				else 
					_stmt.setObject(i++, pgName, Types.VARCHAR); 
			}
			
			if (modifiedFlags[1]) {
				if (param == null)	{				
					_stmt.setNull(i++, Types.VARCHAR);
				} else if (param.length() > 255) 
					throw new DAException("INVALID_LENGTH", "param");
				else 
					_stmt.setObject(i++, param, Types.VARCHAR); 
			}
			
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			} else if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				// The last placeholder, so i is not advanced.
				_stmt.setObject(i, dataId.getPrimKey(), Types.CHAR);
			}
			
			// Execute the update and throw an exception if no rows or multiple rows
			// are affected. The statement is closed in the finally block.
			
			int stat;
			
			// Unlike add29(), the statement is not closed here; the finally block closes it on
			// every path.
			if ((stat = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (stat > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			
			// The changes were sent to the database; now update the dataId on this object.
			
			setDataId(newDataId);
						
			// Leave this block and enter the finally block for proper cleanup of resources.
			
		} catch(SQLException e) {
			// Wrap any sql exceptions inside a DAException and throw the exception.
			throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
		} finally {
			
			// An SQLException from close() replaces any exception already propagating from the try
			// block.
			try { // Inner try block for close()
				if (_stmt != null)
					_stmt.close();
			} catch(SQLException e) {
				// Wrap any sql exceptions inside a DAException and throw the exception.
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
			}

			//***************************************************************************************
			
			// Regardless of what happens, set the statement to null and return busy to false.
			
			_stmt = null;
			// Cleanup runs before setModified(false), which is reached only when the update
			// succeeded.
			_setBusy(false);
		}
		
		// Clear the modified flag on this object. This will also clear the modified flags on all
		// attribute columns.
		
		setModified(false);
		
		// Indicate that the "update" has succeeded and fire an "UpdateComplete" event.
		
		_poSupport.fireUpdateComplete("update(dataId)", null);

	}
/**
 * Writes only the flagged attributes. For example, with flags {false, true} the positions are 1 =
 * PARAM, 2 = PRIMKEY in the WHERE clause. Throws NO_CHANGES_MADE when neither the object nor its
 * key is modified.
 */
public final void update27()
{
//***************************************************************************************

	// When called asynchronously from outside the background thread, queue the
	// action on the background thread and return.
	if (!_onBackground()  &&  isAsynchronous())
	{
	    // Passes null args. The "update()" branch of _executeAction does not read them.
	    _putOnBackgroundThread("update()", null);
		return;
	}
	
//***************************************************************************************
	try 
	{
		// Throw an exception if no datastore connection exists.
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
			
		// Ensure that we're updating an object that has at least its primary key or 
		// at least one attribute filled in. If not, throw a "no changes made" exception. 
		if (!isModified())
			throw new DAException("NO_CHANGES_MADE");
		
//  If this object has a dirty data id, mark all attributes as modified so that we
// treat the update method as a total update.		
		if (dataId.isModified()) {
			markAllModified();
		}
		
//	Prepare UPDATE statement and bind data values.
		_stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
			
		// The position advances only for flagged columns, so the key's position varies from 2 to
		// 3.
		int i = 1;
		
		// Update only those columns that are marked as modified.			
		if (modifiedFlags[0]) {
			if (pgName == null)	{				
				_stmt.setNull(i++, Types.VARCHAR);
			} else if (pgName.length() > 255) 
				throw new DAException("INVALID_LENGTH", "pgname");
			else 
				_stmt.setObject(i++, pgName, Types.VARCHAR); 
		}
		
		if (modifiedFlags[1]) {
			if (param == null)	{				
				_stmt.setNull(i++, Types.VARCHAR);
			} else if (param.length() > 255) 
				throw new DAException("INVALID_LENGTH", "param");
			else 
				_stmt.setObject(i++, param, Types.VARCHAR); 
		}
		
		if (dataId.getPrimKey() == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		} else if (dataId.getPrimKey().length() > 10) {
			throw new DAException("INVALID_LENGTH", "primkey");
		} else {
			// The current key goes into the WHERE clause as the last placeholder.
			_stmt.setObject(i, dataId.getPrimKey(), Types.CHAR);
		}
		
		// Execute the update and throw an exception if no rows or multiple rows
		// are affected. The statement is closed in the finally block.
		int stat;
		
		if ((stat = _stmt.executeUpdate()) == 0) {
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (stat > 1) {
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		
		// Leave this block and enter the finally block for proper cleanup of resources.
		
	} catch(SQLException e) {
		
		// Wrap any sql exceptions inside a DAException and throw the exception.
		throw new DAException("ERROR_IN_METHOD", "update() ", e);
		
	} finally {
		
		try { // Inner try block for close()
			if (_stmt != null)
				_stmt.close();
		} catch(SQLException e) {
			// Wrap any sql exceptions inside a DAException and throw the exception.
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		}
		
//***************************************************************************************
		
		// Regardless of what happens, set the statement to null and return busy to false.
		
		_stmt = null;
		_setBusy(false);
		
	}

	// Clear the modified flag on this object and its attributes (including the dataId).
	setModified(false);
	
	// Indicate that the "update" has succeeded and fire an "UpdateComplete" event.
	_poSupport.fireUpdateComplete("update()", null);
}
/**
 * updateAll persistent object method.
 */
private void updateAll29()
{
//***************************************************************************************

	// When called asynchronously from outside the background thread, queue the
	// action on the background thread and return.
	
	if (!_onBackground()  &&  isAsynchronous())
	{
	    // Writes both columns whatever the modified flags say.
	    _putOnBackgroundThread("updateAll()", new Object[0]);
		return;
	}
	
//***************************************************************************************
	
	try 
	{
					
		// Throw an exception if no datastore connection exists.
	
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		
		// Bind positions are 1 = PGNAME, 2 = PARAM, 3 = PRIMKEY.
		_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE " + tablePrefix + "\"DAPPLI\" SET " + 
				"                   \"PGNAME\" = ?, " + 
				"                   \"PARAM\" = ?" + 
				"         WHERE " + 
				"             \"PRIMKEY\" = ? ");
		
		// Set each attribute. Throw an invalid length DAException if the length of the 
		// attribute's value is greater than the allowed length of the column. A null value
		// sets the column to NULL.
		if (pgName == null) 					
			_stmt.setNull(1, Types.VARCHAR);
		else if (pgName.length() > 255) 
			throw new DAException("INVALID_LENGTH", "pgname");
		else 
			_stmt.setObject(1, pgName, Types.VARCHAR); 
									
		if (param == null) 					
			_stmt.setNull(2, Types.VARCHAR);
		else if (param.length() > 255) 
			throw new DAException("INVALID_LENGTH", "param");
		else 
			_stmt.setObject(2, param, Types.VARCHAR); 
									
		// Set the PK attribute. Throw an exception if it is null or longer than the column allows.
	
		if (dataId.getPrimKey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		else if (dataId.getPrimKey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		else
			_stmt.setObject(3, dataId.getPrimKey(), Types.CHAR);
		
		// Execute the update. If no rows or multiple rows are affected, close the
		// statement and throw the matching exception. Otherwise just close the statement.
		int stat;
		
		// Exactly one affected row counts as success.
		if ((stat = _stmt.executeUpdate()) == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (stat > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		} else {
			_stmt.close();
		}
				
	} catch(SQLException e) {
		
		throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
	
	} finally { 
	
		try { // Inner try block for close()
			if (_stmt != null)
				_stmt.close();
		} catch(SQLException e) {
			// Wrap any sql exceptions inside a DAException and throw the exception.
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
		}
	
//***************************************************************************************
		
		// Regardless of what happens, set the statement to null and set busy to false.
		
		_stmt = null;
		_setBusy(false);
		
	}

	// Indicate that the "update" has succeeded and fire an "UpdateComplete" event.
	setModified(false);
	_poSupport.fireUpdateComplete("updateAll()", null);
}
static {
		// Generate the SQL for all the xactions of this object.
		sqlGenerator = new DASQLGenerator(
			"DAPPLI",
			new String[] {"PRIMKEY"},				// Array of primary key column names
			new String[] {"PGNAME", "PARAM"},				// Array of all other column names
			new String[] {"PRIMKEY"},				// Array of key columns to use in the where clause
			null);		// Array of additional where statements to append to generated where clause
		}
}
