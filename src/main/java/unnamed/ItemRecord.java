/*
 * Holds one row of the ITEM table as seventeen column values and inserts it through JDBC. The
 * setters can fire a property change event carrying the old and new value, and the getters return
 * the fields unchanged. `_executeAction("add()")` gets a datastore from getCurrentDatastore,
 * checks each value for null and length, binds it to its placeholder and requires exactly one
 * inserted row. On success it clears the modified state and notifies listeners. The static table
 * prefix is shared by every instance and is read at each insert. equals, clone, getAttributes,
 * getAttributeStrings and both toString methods all walk the fields in the same column order as
 * the INSERT statement.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.Date;

/**
 * Column values live in plain fields and reach the database only when the "add()" action runs.
 */
public final  class ItemRecord extends PersistentObject implements Serializable, Cloneable
{
	/**
	 * Static and shared by all instances; prepended to "ITEM" when each insert is built, so ""
	 * leaves the table name unqualified. Change it only through setTablePrefix, which adds the
	 * trailing dot.
	 */
	private static java.lang.String tablePrefix = "";
	/**
	 * All seventeen column fields start as null, so a fresh instance fails the not-null check in
	 * add() until every required column has been set.
	 */
	private java.lang.String itemNumber = null;
	private java.lang.String roomNumber = null;
	private java.lang.String cabNumber = null;
	private java.lang.String bstackNumber = null;
	private java.lang.String binderNumber = null;
	private java.lang.String folderNumber = null;
	/**
	 * The two date columns use java.sql.Date and are bound with setDate, with no length check.
	 */
	private java.sql.Date creationDate = null;
	private java.sql.Date modifData = null;
	private java.lang.String itemState = null;
	private java.lang.String itemType = null;
	private java.lang.String itemName = null;
	private java.lang.String contentType = null;
	private java.lang.String reference1 = null;
	private java.lang.String reference2 = null;
	private java.lang.String reference3 = null;
	private java.lang.String authorName = null;
	private java.lang.String authorFirstName = null;
	/**
	 * One slot per attribute in column order, seventeen in all. setModified(false) resets every
	 * slot to false.
	 */
	boolean[] changedFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};
	/**
	 * Column names are listed in the same order as the fields and the INSERT placeholders, so a
	 * new column must be added at the same position in every list.
	 */
	static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = new com.ibm.ivj.eab.dab.DASQLGenerator("ITEM", null, new String[]{"ITEMNUMBER", "ROOMNUMBER", "CABNUMBER", "BSTACKNUMBER", "BINDERNUMBER", "FOLDERNUMBER", "CREATIONDATE", "MODIFDATA", "ITEMSTATE", "ITEMTYPE", "ITEMNAME", "CONTENTTYPE", "REFERENCE1", "REFERENCE2", "REFERENCE3", "AUTHORNAME", "AUTHORFIRSTNAME"}, null, null);
/**
 * Passing a null datastore makes getCurrentDatastore fall back to the application datastore for
 * this instance.
 */
public ItemRecord() {
super(null);
}
/**
 * Used by clone so the copy is bound to the same datastore as the original.
 */
private ItemRecord(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
super(ds);
}

/**
 * "add()" is the only action name handled; any other name returns without doing anything, and args
 * is never read.
 */
public final  void _executeAction(java.lang.String actionName, java.lang.Object args[]) 
{

	    // Comparison is exact, so the parentheses are part of the action name.
	    if (actionName.equals("add()")) 
    {
    	ItemRecord targetPO = this;
    	int res;
    	// An asynchronous object not yet on the background thread is queued there and the method
    	// returns at once, without inserting, clearing the modified flag or firing completion. The
    	// _onBackground() test sends a call that is already on the background thread down the
    	// synchronous branch instead of queuing it again.
    	if (!targetPO._onBackground() && targetPO.isAsynchronous())
        {
            targetPO._putOnBackgroundThread("add()", new Object[0]);
            return;
        }
        else
        {
            try 
            {
                com.ibm.ivj.eab.dab.DatastoreJDBC ds = targetPO.getCurrentDatastore();
                // A missing datastore fails before any statement is prepared, so there is nothing
                // to close yet.
                if (ds == null) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("NO_CONNECT_EXIST");
            	}
                // The statement is prepared before any value is checked, so a failed check leaves
                // it open until the finally block closes it. Placeholders 1 to 17 follow the
                // column order. With prefix "LIB." the target table is "LIB.ITEM".
                targetPO._stmt = ds.getConnection().prepareStatement("INSERT INTO " + tablePrefix + "ITEM (" + "                   ITEMNUMBER," + "                   ROOMNUMBER," + "                   CABNUMBER," + "                   BSTACKNUMBER," + "                   BINDERNUMBER," + "                   FOLDERNUMBER," + "                   CREATIONDATE," + "                   MODIFDATA," + "                   ITEMSTATE," + "                   ITEMTYPE," + "                   ITEMNAME," + "                   CONTENTTYPE," + "                   REFERENCE1," + "                   REFERENCE2," + "                   REFERENCE3," + "                   AUTHORNAME," + "                   AUTHORFIRSTNAME )" + "           VALUES (?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?) ");
                // Checks run in column order and stop at the first failure, so the exception names
                // the earliest bad column. For this column, null gives COLUMN_NOT_NULLABLE and an
                // 11-character value such as "ABCDEFGHIJK" gives INVALID_LENGTH, because the limit
                // is 10.
                if ((targetPO.itemNumber == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemnumber");
            	}
                if (targetPO.itemNumber.length() > 10) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "itemnumber");
            	}
                // CHAR columns are bound with setObject and an explicit SQL type rather than
                // setString.
                targetPO._stmt.setObject(1, targetPO.itemNumber, java.sql.Types.CHAR);
                if ((targetPO.roomNumber == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "roomnumber");
            	}
                if (targetPO.roomNumber.length() > 10) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "roomnumber");
            	}
                targetPO._stmt.setObject(2, targetPO.roomNumber, java.sql.Types.CHAR);
                if ((targetPO.cabNumber == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cabnumber");
            	}
                if (targetPO.cabNumber.length() > 10) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "cabnumber");
            	}
                targetPO._stmt.setObject(3, targetPO.cabNumber, java.sql.Types.CHAR);
                if ((targetPO.bstackNumber == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "bstacknumber");
            	}
                if (targetPO.bstackNumber.length() > 10) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "bstacknumber");
            	}
                targetPO._stmt.setObject(4, targetPO.bstackNumber, java.sql.Types.CHAR);
                if ((targetPO.binderNumber == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "bindernumber");
            	}
                if (targetPO.binderNumber.length() > 10) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "bindernumber");
            	}
                targetPO._stmt.setObject(5, targetPO.binderNumber, java.sql.Types.CHAR);
                if ((targetPO.folderNumber == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "foldernumber");
            	}
                if (targetPO.folderNumber.length() > 10) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "foldernumber");
            	}
                targetPO._stmt.setObject(6, targetPO.folderNumber, java.sql.Types.CHAR);
                // Both dates are required but only checked for null.
                if ((targetPO.creationDate == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "creationdate");
            	}
                targetPO._stmt.setDate(7, targetPO.creationDate);
                if ((targetPO.modifData == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "modifdata");
            	}
                targetPO._stmt.setDate(8, targetPO.modifData);
                if ((targetPO.itemState == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemstate");
            	}
                // Both item state and item type must be at most one character long. "AB" fails
                // here, while "A" and the empty string pass.
                if (targetPO.itemState.length() > 1) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "itemstate");
            	}
                targetPO._stmt.setObject(9, targetPO.itemState, java.sql.Types.CHAR);
                if ((targetPO.itemType == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemtype");
            	}
                if (targetPO.itemType.length() > 1) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "itemtype");
            	}
                targetPO._stmt.setObject(10, targetPO.itemType, java.sql.Types.CHAR);
                if ((targetPO.itemName == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemname");
            	}
                // The item name is the longest column at up to 255 characters and is bound as
                // VARCHAR.
                if (targetPO.itemName.length() > 255) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "itemname");
            	}
                targetPO._stmt.setObject(11, targetPO.itemName, java.sql.Types.VARCHAR);
                // The content type and the three references are the only optional columns. A null
                // value is bound as SQL NULL of type VARCHAR, and a non-null value must be at most
                // 40 characters.
                if ((targetPO.contentType == null)) 
            	{
                	targetPO._stmt.setNull(12, java.sql.Types.VARCHAR);
            	}
                else
                {
                	if (targetPO.contentType.length() > 40) 
                	{
                    	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "contenttype");
                	}
                	targetPO._stmt.setObject(12, targetPO.contentType, java.sql.Types.VARCHAR);
                }
                if ((targetPO.reference1 == null)) 
            	{
                	targetPO._stmt.setNull(13, java.sql.Types.VARCHAR);
            	}
                else
                {
                	if (targetPO.reference1.length() > 40) 
                	{
                    	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "reference1");
                	}
                	targetPO._stmt.setObject(13, targetPO.reference1, java.sql.Types.VARCHAR);
                }
                if ((targetPO.reference2 == null)) 
            	{
                	targetPO._stmt.setNull(14, java.sql.Types.VARCHAR);
            	}
                else
                {
                	if (targetPO.reference2.length() > 40) 
                	{
                    	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "reference2");
                	}
                	targetPO._stmt.setObject(14, targetPO.reference2, java.sql.Types.VARCHAR);
                }
                if ((targetPO.reference3 == null)) 
            	{
                	targetPO._stmt.setNull(15, java.sql.Types.VARCHAR);
            	}
                else
                {
                	if (targetPO.reference3.length() > 40) 
                	{
                    	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "reference3");
                	}
                	targetPO._stmt.setObject(15, targetPO.reference3, java.sql.Types.VARCHAR);
                }
                // The author name allows 40 characters and the first name only 30, so a
                // 35-character first name is rejected even though the same text would fit in the
                // name column.
                if ((targetPO.authorName == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "authorname");
            	}
                if (targetPO.authorName.length() > 40) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "authorname");
            	}
                targetPO._stmt.setObject(16, targetPO.authorName, java.sql.Types.VARCHAR);
                if ((targetPO.authorFirstName == null)) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
            	}
                if (targetPO.authorFirstName.length() > 30) 
            	{
                	throw new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "authorfirstname");
            	}
                targetPO._stmt.setObject(17, targetPO.authorFirstName, java.sql.Types.VARCHAR);
            	// An insert must affect exactly one row. A count of 0 or of 2 or more throws after
            	// closing the statement, and the finally block then tries to close it again.
            	res = targetPO._stmt.executeUpdate();
            	if (res == 0) 
            	{
                	targetPO._stmt.close();
                	throw new com.ibm.ivj.eab.dab.DAException ("METHOD_AFFCTD_NOROWS");
            	}
            	else if (res > 1) 
            	{
                	targetPO._stmt.close();
                	throw new com.ibm.ivj.eab.dab.DAException ("METHOD_AFFCTD_MULTROWS");
            	}
            	// Closing here and again in the finally block is harmless because the finally
            	// block ignores any error from close.
            	targetPO._stmt.close();
            	
            
          	}
            catch(java.sql.SQLException _ex) 
            {
            	// JDBC errors are wrapped with the action name and the original exception attached
            	// as cause.
            	throw new com.ibm.ivj.eab.dab.DAException ("ERROR_IN_METHOD", "add() ", _ex);
           	}
            
            finally 
            {
            	
            	// Runs on every exit path, including a validation failure after the statement was
            	// prepared.
            	if (targetPO._stmt != null)
            	{
            		try
            		{
            			targetPO._stmt.close();
            		}
            		catch(java.sql.SQLException _closeEx)
            		{
            		}
            	}
            	// Clearing _stmt and the busy state here means a failed add leaves the object
            	// ready for another attempt with no half-used statement.
            	targetPO._stmt = null;
            	targetPO._setBusy(false);
            }
        }
        // Reached only when the insert succeeds. An exception skips both lines, so the object
        // stays modified and no completion event is sent.
        targetPO.setModified(false);
        targetPO._poSupport.fireUpdateComplete("add()", null);
   }
   }

    /**
     * Sets the authorFirstName to the specified value.
	 * @param value java.lang.String
	 */
	final void setAuthorFirstName(java.lang.String value) 
    {
		// The old value is captured before the assignment so listeners get both values. Property
		// names are the lowercase column names, for example "authorfirstname". Like every setter
		// here it is package-private and does not check null or length, so bad values surface only
		// when add() runs.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = authorFirstName;
			authorFirstName = value;
			_changes.firePropertyChange("authorfirstname", old, authorFirstName);
		} else
        {
           	authorFirstName = value;
		}
	}

    /**
     * Sets the authorName to the specified value.
	 * @param value java.lang.String
	 */
	final void setAuthorName(java.lang.String value) 
    {
		// Same pattern as the other setters: an event only when attribute events are on, and a
		// plain assignment otherwise.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = authorName;
			authorName = value;
			_changes.firePropertyChange("authorname", old, authorName);
		} else
        {
           	authorName = value;
		}
	}

    /**
     * Sets the binderNumber to the specified value.
	 * @param value java.lang.String
	 */
	final void setBinderNumber(java.lang.String value) 
    {
		// A null value is accepted here but rejected by add(), because this column is required.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = binderNumber;
			binderNumber = value;
			_changes.firePropertyChange("bindernumber", old, binderNumber);
		} else
        {
           	binderNumber = value;
		}
	}

    /**
     * Sets the bstackNumber to the specified value.
	 * @param value java.lang.String
	 */
	final void setBstackNumber(java.lang.String value) 
    {
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = bstackNumber;
			bstackNumber = value;
			_changes.firePropertyChange("bstacknumber", old, bstackNumber);
		} else
        {
           	bstackNumber = value;
		}
	}

    /**
     * Turn the PO to a Busy state or relase it from Busy state
     * @param state 
     */
protected final void _setBusy(boolean state) 
{
	// Only delegates to the superclass. add() calls it with false in its finally block on every
	// exit path.
	super._setBusy(state);
	}

    /**
     * Sets the cabNumber to the specified value.
	 * @param value java.lang.String
	 */
	final void setCabNumber(java.lang.String value) 
    {
		// Same event-or-assign pattern; the event name is "cabnumber".
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = cabNumber;
			cabNumber = value;
			_changes.firePropertyChange("cabnumber", old, cabNumber);
		} else
        {
           	cabNumber = value;
		}
	}

    /**
     * Sets the contentType to the specified value.
	 * @param value java.lang.String
	 */
	final void setContentType(java.lang.String value) 
    {
		// Content type is one of the nullable columns, so null here is stored as SQL NULL by
		// add().
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = contentType;
			contentType = value;
			_changes.firePropertyChange("contenttype", old, contentType);
		} else
        {
           	contentType = value;
		}
	}

    /**
     * Sets the creationDate to the specified value.
	 * @param value java.sql.Date
	 */
	final void setCreationDate(java.sql.Date value) 
    {
		// The Date reference is stored as given, so later changes to that Date object by the
		// caller are seen here.
		if (_sendingAttributeEvents) 
        {
			java.sql.Date old = creationDate;
			creationDate = value;
			_changes.firePropertyChange("creationdate", old, creationDate);
		} else
        {
           	creationDate = value;
		}
	}

    /**
     * Sets the folderNumber to the specified value.
	 * @param value java.lang.String
	 */
	final void setFolderNumber(java.lang.String value) 
    {
		// Same event-or-assign pattern; the event name is "foldernumber".
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = folderNumber;
			folderNumber = value;
			_changes.firePropertyChange("foldernumber", old, folderNumber);
		} else
        {
           	folderNumber = value;
		}
	}

    /**
     * Sets the itemName to the specified value.
	 * @param value java.lang.String
	 */
	final void setItemName(java.lang.String value) 
    {
		// The 255-character limit on the item name is checked only at insert time.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = itemName;
			itemName = value;
			_changes.firePropertyChange("itemname", old, itemName);
		} else
        {
           	itemName = value;
		}
	}

    /**
     * Sets the itemNumber to the specified value.
	 * @param value java.lang.String
	 */
	final void setItemNumber(java.lang.String value) 
    {
		// Same event-or-assign pattern; the event name is "itemnumber".
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = itemNumber;
			itemNumber = value;
			_changes.firePropertyChange("itemnumber", old, itemNumber);
		} else
        {
           	itemNumber = value;
		}
	}

    /**
     * Sets the itemState to the specified value.
	 * @param value java.lang.String
	 */
	final void setItemState(java.lang.String value) 
    {
		// No length check here; add() rejects anything longer than one character.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = itemState;
			itemState = value;
			_changes.firePropertyChange("itemstate", old, itemState);
		} else
        {
           	itemState = value;
		}
	}

    /**
     * Sets the itemType to the specified value.
	 * @param value java.lang.String
	 */
	final void setItemType(java.lang.String value) 
    {
		// Same as the item state setter, including the one-character limit enforced later by
		// add().
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = itemType;
			itemType = value;
			_changes.firePropertyChange("itemtype", old, itemType);
		} else
        {
           	itemType = value;
		}
	}

    /**
     * Sets the modifData to the specified value.
	 * @param value java.sql.Date
	 */
	final void setModifData(java.sql.Date value) 
    {
		// The field and the event name "modifdata" keep the column's spelling.
		if (_sendingAttributeEvents) 
        {
			java.sql.Date old = modifData;
			modifData = value;
			_changes.firePropertyChange("modifdata", old, modifData);
		} else
        {
           	modifData = value;
		}
	}

    /**
     * Sets the reference1 to the specified value.
	 * @param value java.lang.String
	 */
	final void setReference1(java.lang.String value) 
    {
		// All three reference setters are identical apart from the field and event name.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = reference1;
			reference1 = value;
			_changes.firePropertyChange("reference1", old, reference1);
		} else
        {
           	reference1 = value;
		}
	}

    /**
     * Sets the reference2 to the specified value.
	 * @param value java.lang.String
	 */
	final void setReference2(java.lang.String value) 
    {
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = reference2;
			reference2 = value;
			_changes.firePropertyChange("reference2", old, reference2);
		} else
        {
           	reference2 = value;
		}
	}

    /**
     * Sets the reference3 to the specified value.
	 * @param value java.lang.String
	 */
	final void setReference3(java.lang.String value) 
    {
		// Null is allowed and ends up as SQL NULL on insert.
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = reference3;
			reference3 = value;
			_changes.firePropertyChange("reference3", old, reference3);
		} else
        {
           	reference3 = value;
		}
	}

    /**
     * Sets the roomNumber to the specified value.
	 * @param value java.lang.String
	 */
	final void setRoomNumber(java.lang.String value) 
    {
		// Same event-or-assign pattern; the event name is "roomnumber".
		if (_sendingAttributeEvents) 
        {
			java.lang.String old = roomNumber;
			roomNumber = value;
			_changes.firePropertyChange("roomnumber", old, roomNumber);
		} else
        {
           	roomNumber = value;
		}
	}

    /**
     * Returns a copy bound to the same Datastore with all attribute values copied.
	 */
	public final Object clone() 
    {
 		// If the original has no datastore of its own, the copy gets none either and falls back to
 		// the application datastore. Fields are copied by reference, so the two objects share the
 		// same java.sql.Date instances, which can be changed. The copy gets its own changedFlags
 		// array with every slot false.
 		ItemRecord newInstance = 	new ItemRecord(getObjectsDatastore());
 		newInstance.itemNumber = itemNumber;
		newInstance.roomNumber = roomNumber;
		newInstance.cabNumber = cabNumber;
		newInstance.bstackNumber = bstackNumber;
		newInstance.binderNumber = binderNumber;
		newInstance.folderNumber = folderNumber;
		newInstance.creationDate = creationDate;
		newInstance.modifData = modifData;
		newInstance.itemState = itemState;
		newInstance.itemType = itemType;
		newInstance.itemName = itemName;
		newInstance.contentType = contentType;
		newInstance.reference1 = reference1;
		newInstance.reference2 = reference2;
		newInstance.reference3 = reference3;
		newInstance.authorName = authorName;
		newInstance.authorFirstName = authorFirstName;
		return newInstance;
	}
         
    /**
     * Compares all attribute values; null values are equal only to null.
	 */
	public final boolean equals(Object obj) 
    {
		// A null argument fails the instanceof test and returns false. Only column values are
		// compared, not the datastore or the modified state.
		if (!(obj instanceof ItemRecord)) 
        {
			return false;
		}
		ItemRecord tItem = (ItemRecord) obj;
		// A reference check first lets two nulls, or the same object, count as equal. Otherwise a
		// single null means not equal, and two non-null values are compared with equals. For
		// example, two records with itemNumber null on both sides match on this column.
		if (itemNumber != tItem.itemNumber) 
        {
			if ((itemNumber == null) || (tItem.itemNumber == null)) 
            {
				return false;
			}
			else if (!itemNumber.equals(tItem.itemNumber)) 
            {
            	return false;
        	}
		}
		if (roomNumber != tItem.roomNumber) 
        {
			if ((roomNumber == null) || (tItem.roomNumber == null)) 
            {
				return false;
			}
			else if (!roomNumber.equals(tItem.roomNumber)) 
            {
            	return false;
        	}
		}
		if (cabNumber != tItem.cabNumber) 
        {
			if ((cabNumber == null) || (tItem.cabNumber == null)) 
            {
				return false;
			}
			else if (!cabNumber.equals(tItem.cabNumber)) 
            {
            	return false;
        	}
		}
		if (bstackNumber != tItem.bstackNumber) 
        {
			if ((bstackNumber == null) || (tItem.bstackNumber == null)) 
            {
				return false;
			}
			else if (!bstackNumber.equals(tItem.bstackNumber)) 
            {
            	return false;
        	}
		}
		if (binderNumber != tItem.binderNumber) 
        {
			if ((binderNumber == null) || (tItem.binderNumber == null)) 
            {
				return false;
			}
			else if (!binderNumber.equals(tItem.binderNumber)) 
            {
            	return false;
        	}
		}
		if (folderNumber != tItem.folderNumber) 
        {
			if ((folderNumber == null) || (tItem.folderNumber == null)) 
            {
				return false;
			}
			else if (!folderNumber.equals(tItem.folderNumber)) 
            {
            	return false;
        	}
		}
		// Dates use Date.equals, so two dates match only when they hold the same time value.
		if (creationDate != tItem.creationDate) 
        {
			if ((creationDate == null) || (tItem.creationDate == null)) 
            {
				return false;
			}
			else if (!creationDate.equals(tItem.creationDate)) 
            {
            	return false;
        	}
		}
		if (modifData != tItem.modifData) 
        {
			if ((modifData == null) || (tItem.modifData == null)) 
            {
				return false;
			}
			else if (!modifData.equals(tItem.modifData)) 
            {
            	return false;
        	}
		}
		if (itemState != tItem.itemState) 
        {
			if ((itemState == null) || (tItem.itemState == null)) 
            {
				return false;
			}
			else if (!itemState.equals(tItem.itemState)) 
            {
            	return false;
        	}
		}
		if (itemType != tItem.itemType) 
        {
			if ((itemType == null) || (tItem.itemType == null)) 
            {
				return false;
			}
			else if (!itemType.equals(tItem.itemType)) 
            {
            	return false;
        	}
		}
		if (itemName != tItem.itemName) 
        {
			if ((itemName == null) || (tItem.itemName == null)) 
            {
				return false;
			}
			else if (!itemName.equals(tItem.itemName)) 
            {
            	return false;
        	}
		}
		if (contentType != tItem.contentType) 
        {
			if ((contentType == null) || (tItem.contentType == null)) 
            {
				return false;
			}
			else if (!contentType.equals(tItem.contentType)) 
            {
            	return false;
        	}
		}
		if (reference1 != tItem.reference1) 
        {
			if ((reference1 == null) || (tItem.reference1 == null)) 
            {
				return false;
			}
			else if (!reference1.equals(tItem.reference1)) 
            {
            	return false;
        	}
		}
		if (reference2 != tItem.reference2) 
        {
			if ((reference2 == null) || (tItem.reference2 == null)) 
            {
				return false;
			}
			else if (!reference2.equals(tItem.reference2)) 
            {
            	return false;
        	}
		}
		if (reference3 != tItem.reference3) 
        {
			if ((reference3 == null) || (tItem.reference3 == null)) 
            {
				return false;
			}
			else if (!reference3.equals(tItem.reference3)) 
            {
            	return false;
        	}
		}
		if (authorName != tItem.authorName) 
        {
			if ((authorName == null) || (tItem.authorName == null)) 
            {
				return false;
			}
			else if (!authorName.equals(tItem.authorName)) 
            {
            	return false;
        	}
		}
		if (authorFirstName != tItem.authorFirstName) 
        {
			if ((authorFirstName == null) || (tItem.authorFirstName == null)) 
            {
				return false;
			}
			else if (!authorFirstName.equals(tItem.authorFirstName)) 
            {
            	return false;
        	}
		}
		return true;
	}

	public final Object[] getAttributes() 
    {
		// A new array on each call, in column order. It holds the field references themselves, so
		// changing a returned Date changes this record.
		Object[] tempObject = new Object[]{itemNumber,
		 roomNumber, 
		 cabNumber, 
		 bstackNumber, 
		 binderNumber, 
		 folderNumber, 
		 creationDate, 
		 modifData, 
		 itemState, 
		 itemType, 
		 itemName, 
		 contentType, 
		 reference1, 
		 reference2, 
		 reference3, 
		 authorName, 
		 authorFirstName};
		return tempObject;
	}

	public final String[] getAttributeStrings() 
    {
        String[] outStrings;                                
        // String columns are returned as they are, so null stays null. The two dates go through
        // String.valueOf, so a null date becomes the text "null" and a set date prints in
        // java.sql.Date's yyyy-mm-dd form.
        outStrings = new String[]
	{											
	     (itemNumber),
     	(roomNumber),
     	(cabNumber),
     	(bstackNumber),
     	(binderNumber),
     	(folderNumber),
     	String.valueOf(creationDate),
     	String.valueOf(modifData),
     	(itemState),
     	(itemType),
     	(itemName),
     	(contentType),
     	(reference1),
     	(reference2),
     	(reference3),
     	(authorName),
     	(authorFirstName)};
		return outStrings;
	}

	public final String getAuthorFirstName() {
		return authorFirstName;
	}

	public final String getAuthorName() {
		return authorName;
	}

	public final String getBinderNumber() {
		return binderNumber;
	}

	public final String getBstackNumber() {
		return bstackNumber;
	}

	public final String getCabNumber() {
		return cabNumber;
	}

	public final String getContentType() {
		return contentType;
	}

	public final Date getCreationDate() {
		return creationDate;
	}

	/**
     * Returns the Datastore associated with  "this" PersistentObject. If no 
     * Datastore is associated with  "this", the Java application's default 
     * Datastore is returned.
     * @return com.ibm.ivj.eab.dab.DatastoreJDBC the current Datastore for this PersistentObject.
     */
public final  com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	// The object's own datastore takes precedence. add() treats a null result from this method as
	// "no connection".
	if (getObjectsDatastore() != null) 
    {
		return getObjectsDatastore();
	} else 
    {
		return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
	}
}

    /**
     * Returns the default Datastore of this class; none is set, so this is always null.
     * @return com.ibm.ivj.eab.dab.DatastoreJDBC the default Datastore
     */
public static  com.ibm.ivj.eab.dab.DatastoreJDBC getDefaultDatastore() {
	// Static and not tied to any instance. It returns null, so callers cannot rely on it for a
	// connection.
	return null;
}

	public final String getFolderNumber() {
		return folderNumber;
	}

	public final String getItemName() {
		return itemName;
	}

	public final String getItemNumber() {
		return itemNumber;
	}

	public final String getItemState() {
		return itemState;
	}

	public final String getItemType() {
		return itemType;
	}

	public final Date getModifData() {
		return modifData;
	}

	public final String getReference1() {
		return reference1;
	}

	public final String getReference2() {
		return reference2;
	}

	public final String getReference3() {
		return reference3;
	}

	public final String getRoomNumber() {
		return roomNumber;
	}

    /**
     * Method to return the prefix used for the table names.
     * @return the table prefix
     */
public static java.lang.String getTablePrefix() {
	return tablePrefix;
}

	/**
     * Returns the boolean indicating whether PersistentObject has or 
     * does not have a unique data identifier set.
     * @return boolean whether PersistentObject has a unique data identifier set or not.
     */
public final  boolean hasDataId() {
	// Records here carry no unique data identifier, so the answer is fixed at false.
	return false; //Always in this case
}

    /**
     * Returns the boolean indicating whether or not the 
     * object has been changed. 
     * @return true if the object has been modified
     */
public final  boolean isModified() {
    // Only delegates to the superclass. A successful add() sets this state to false.
    return super.isModified();
}

    /**
     * Returns the boolean indicating whether or not the 
     * object is READ_ONLY.
     * @return false, this object is never read-only
     */
public final  boolean isReadOnly() {
    // Always false, so nothing in this class blocks writes on a read-only basis.
    return false; //Always in this case
}

	/**
	 * Sets the modified state; clearing it also resets the per-attribute change flags.
     * @param newValue boolean
	 */
public final  void setModified(boolean newValue) 
{
    // Only clearing the modified state resets the change flags. Passing true leaves every flag as
    // it was.
    if (newValue == false)
    {
        for (int i = 0; i < changedFlags.length; i++) 
        {
            changedFlags[i] = false;
        }
    }
    super.setModified(newValue);
    
}

public static void setTablePrefix(java.lang.String value)
{

    // Normalizes the prefix so that it always ends with a dot unless it is empty. null gives "",
    // "LIB" gives "LIB." and "LIB." is kept as is. Being static, it changes the target table for
    // every later add() on any instance.
    if (value == null)
    {
        tablePrefix = "";
    }
    else if (value.equals("") || value.endsWith(".")) 
    {
        tablePrefix = value;
    } else 
    {
        tablePrefix = value + ".";
    }
}

	public final String toString() 
    {
		String outString;
		// Joins the seventeen values with ".". Null fields print as "null", so a new record prints
		// as seventeen "null" entries separated by dots. Dots inside values, such as in a name,
		// make the result ambiguous to split.
		outString = (itemNumber) + "." + (roomNumber) + "." + (cabNumber) + "." + (bstackNumber) + "." + (binderNumber) + "." + (folderNumber) + "." + (creationDate) + "." + (modifData) + "." + (itemState) + "." + (itemType) + "." + (itemName) + "." + (contentType) + "." + (reference1) + "." + (reference2) + "." + (reference3) + "." + (authorName) + "." + (authorFirstName);
		return outString;
	}

	/**
     * Create a String representation of the attributes of "this"
     * using the delimeter
     * @param delim java.lang.String
     * @return java.lang.String
     */
public final  java.lang.String toString(String delim) 
{
	String outString;
	// Same order as toString(), with the caller's separator. A null separator prints as "null"
	// between values, and an empty one runs the values together.
	outString = (itemNumber) + delim + (roomNumber) + delim + (cabNumber) + delim + (bstackNumber) + delim + (binderNumber) + delim + (folderNumber) + delim + (creationDate) + delim + (modifData) + delim + (itemState) + delim + (itemType) + delim + (itemName) + delim + (contentType) + delim + (reference1) + delim + (reference2) + delim + (reference3) + delim + (authorName) + delim + (authorFirstName);
	return outString;
}
}
