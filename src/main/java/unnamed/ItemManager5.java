/*
 * Reads and changes rows of the ITEM table through a JDBC datastore, as a DAManager subclass whose
 * elements are GenericRecord objects. open(String) keeps a cursor on the result, so
 * deleteFetched() and updateFetched() can act on the current row by cursor name. select(String)
 * instead reads the rows into the base class's internal sequence and closes the statement at once.
 * Each public operation first checks whether it must run on the background thread; if so it queues
 * its own signature and returns, and _executeAction routes the delete and update signatures back
 * here. The table prefix and the fallback datastore come from static methods of GenericRecord.
 */
package unnamed;

/** Data access manager for rows of the ITEM table. */
public final class ItemManager5 extends com.ibm.ivj.eab.dab.DAManager {
public ItemManager5() {
	super();
}
public ItemManager5(com.ibm.ivj.eab.dab.DatastoreJDBC d) {
	super(d);
}/**
 * Runs the named action; deleteFetched() and updateFetched() are handled here.
 * @param meth the action signature
 * @param obj the action arguments
 */
@Override
public final void _executeAction(String meth, Object obj[]) {
	// The signatures compared here are the same strings that deleteFetched and updateFetched hand
	// to _putOnBackgroundThread; any other signature, such as open(String) or select(String), is
	// left to the base class.
	if(meth.equals("deleteFetched()")) {
		deleteFetched();
		return;
	}
	if(meth.equals("updateFetched()")) {
		updateFetched();
		return;
	}
	super._executeAction(meth, obj);
}/**
 * Creates a new element bound to this manager's datastore.
 */
protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement() {
// The element receives getObjectsDatastore(), which is the manager's own setting and may be null;
// it does not go through the fallback chain of getCurrentDatastore().
com.ibm.ivj.eab.dab.DataAccessObject toReturn = newElement();
	((GenericRecord) toReturn).setObjectsDatastore(getObjectsDatastore());
	return toReturn;
}
@Override
protected final void _setBusy(boolean ok) {
	super._setBusy(ok);
}/**
 * Deletes the row at the current cursor position.
 */
public final void deleteFetched() {
	// When the manager is asynchronous and this call is not already on the background thread, the
	// call is queued under its signature and returns at once without deleting anything yet.
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("deleteFetched()", null);
		return;
	}
	try {
		// The positioned DELETE needs an open cursor from open(String) and a row fetched on it;
		// without both there is no current row to remove.
		if (!isOpen())
			throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
		// WHERE CURRENT OF with the cursor name of _rs removes the row the open result set stands
		// on, so no key values have to be bound.
		java.sql.PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + GenericRecord.getTablePrefix() + "\"ITEM\" WHERE CURRENT OF " + _rs.getCursorName());
		try {
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	} catch (java.sql.SQLException ___exc) {
		// DAException is thrown here with no throws clause, so it is unchecked; when it escapes,
		// the completion event at the end is not fired.
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "deleteFetched() ", ___exc);
	} finally {
		// Runs on success and on failure, so the busy state is always cleared.
		_setBusy(false);
	}
	// After a successful delete the manager has no fetched row, and the cached record's modified
	// state is cleared so its pending edits go with the row.
	_setFetched(false);
	ItemManager5 self = this;
	((GenericRecord) _cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete();
}
@Override
protected final void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
	super.firePropertyChange(propertyName, oldValue, newValue);
}/**
 * Returns the datastore that is being used by this object to perform query operations
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	// Precedence is this manager's datastore, then the one set on GenericRecord, then the
	// application datastore; open and select check the result for null and report
	// NO_CONNECT_EXIST.
	if(getObjectsDatastore() != null)
		return getObjectsDatastore();
	else if(GenericRecord.getDatastore() != null)
		return GenericRecord.getDatastore();
	else
		return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
}/**
 * Returns the SELECT statement over all columns of the table.
 */
private static String buildBaseQuery() {
// Columns appear in the same order as the modifiedFlags indexes used by updateFetched, from 0 for
// ITEMNUMBER to 16 for AUTHORFIRSTNAME. The text ends with the alias T1 and a space, so a caller's
// clause such as WHERE T1."ITEMSTATE" = 'A' can be appended directly.
String sql = "SELECT T1.\"ITEMNUMBER\"," + 
"                    T1.\"ROOMNUMBER\"," + 
"                    T1.\"CABNUMBER\"," + 
"                    T1.\"BSTACKNUMBER\"," + 
"                    T1.\"BINDERNUMBER\"," + 
"                    T1.\"FOLDERNUMBER\"," + 
"                    T1.\"CREATIONDATE\"," + 
"                    T1.\"MODIFDATA\"," + 
"                    T1.\"ITEMSTATE\"," + 
"                    T1.\"ITEMTYPE\"," + 
"                    T1.\"ITEMNAME\"," + 
"                    T1.\"CONTENTTYPE\"," + 
"                    T1.\"REFERENCE1\"," + 
"                    T1.\"REFERENCE2\"," + 
"                    T1.\"REFERENCE3\"," + 
"                    T1.\"AUTHORNAME\"," + 
"                    T1.\"AUTHORFIRSTNAME\"         " + 
"FROM " + GenericRecord.getTablePrefix() + "\"ITEM\" T1 ";
return sql;
}/**
 * Creates a new record object.
 */
protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
	return new GenericRecord();
}/**
 * Opens a cursor over the rows selected by the base query followed by the given SQL text.
 * @param sWhere SQL text appended to the base query
 */
@Override
public final void open(java.lang.String sWhere) {
	// Same background-thread hand-off as deleteFetched; the argument travels in the Object array.
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("open(String)", new Object[] {sWhere});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		// An already open cursor is closed first so the new statement and result set replace it
		// rather than sit beside it.
		if (isOpen())
			close();
		// A null clause becomes empty text, so the base query runs alone and selects every row of
		// the table.
		if(sWhere == null)
			sWhere = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildBaseQuery() + sWhere);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		// A fresh record map is created per query; marking the cursor open keeps _rs usable for
		// fetching, deleteFetched and updateFetched.
		_map = new ItemRecordMap();
		_setOpen(true);
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("OPEN_FAILED", ___exc);
	} finally {	
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");
}/**
 * Reads the rows selected by the base query followed by the given SQL text.
 * @param sWhere SQL text appended to the base query
 */
public final void select(java.lang.String sWhere) {
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("select(String)", new Object[] {sWhere});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		if (isOpen())
			close();
		if(sWhere == null)
			sWhere = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildBaseQuery() + sWhere);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new ItemRecordMap();
		// Unlike open, all rows are read into the internal sequence now and _dbclose in the
		// finally block releases the statement, so no cursor remains for positioned updates or
		// deletes.
		_fillInternalSequence();
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("SELECT_FAILED", ___exc);
	} finally {
		_dbclose();
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}/**
 * Sets the datastore that is being used by this object to perform query operations
 */
@Override
public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
	// The cached record gets the same datastore, so it and the manager resolve connections from
	// one place.
	super.setObjectsDatastore(ds);
	((GenericRecord) _cachedObject).setObjectsDatastore(ds);
}/**
 * Writes the modified columns of the current row back through the cursor.
 */
public final void updateFetched() {
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}
ItemManager5 self = this;
// curr is the record for the current row; its modifiedFlags decide which columns are written.
GenericRecord curr = (GenericRecord) _cachedObject;
	try {
		if (!isOpen())
			throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
		// An unmodified record is rejected before any SQL text is built.
		if (!curr.isModified())
			throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
		// The quote character lives in a static field of DASQLGenerator, so it is set just before
		// the generator builds the statement.
		if (getCurrentDatastore().haveQuoteChar)
			com.ibm.ivj.eab.dab.DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
		// The generator gets the table prefix, null in the key-flags position and
		// curr.modifiedFlags, and the cursor name of _rs is appended so the update is positioned
		// on the current row.
		java.sql.PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(GenericRecord.sqlGenerator.genUpdateFetched(GenericRecord.getTablePrefix(), null, curr.modifiedFlags) + _rs.getCursorName());
		try {
		// count is the next placeholder number; each set flag binds one value and advances it, so
		// placeholders follow column order. With only flags 2 and 10 set, CABNUMBER binds to 1 and
		// ITEMNAME to 2.
		int count = 1;
			if(curr.modifiedFlags[0]) {
				// Required CHAR columns reject null with COLUMN_NOT_NULLABLE and values wider than
				// the column with INVALID_LENGTH; a 10-character item number binds, an
				// 11-character one throws before the UPDATE runs.
				if(curr.getItemNumber() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemnumber");
				if(curr.getItemNumber().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "itemnumber");
				stmt.setObject(count++, curr.getItemNumber(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[1]) {
				if(curr.getRoomNumber() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "roomnumber");
				if(curr.getRoomNumber().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "roomnumber");
				stmt.setObject(count++, curr.getRoomNumber(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[2]) {
				if(curr.getCabNumber() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cabnumber");
				if(curr.getCabNumber().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cabnumber");
				stmt.setObject(count++, curr.getCabNumber(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[3]) {
				if(curr.getBstackNumber() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "bstacknumber");
				if(curr.getBstackNumber().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "bstacknumber");
				stmt.setObject(count++, curr.getBstackNumber(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[4]) {
				if(curr.getBinderNumber() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "bindernumber");
				if(curr.getBinderNumber().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "bindernumber");
				stmt.setObject(count++, curr.getBinderNumber(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[5]) {
				if(curr.getFolderNumber() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "foldernumber");
				if(curr.getFolderNumber().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "foldernumber");
				stmt.setObject(count++, curr.getFolderNumber(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[6]) {
				// Date columns are required but have no length check and are bound with setDate.
				if(curr.getCreationDate() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "creationdate");
				stmt.setDate(count++, curr.getCreationDate());
			}
			if(curr.modifiedFlags[7]) {
				if(curr.getModifData() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "modifdata");
				stmt.setDate(count++, curr.getModifData());
			}
			if(curr.modifiedFlags[8]) {
				if(curr.getItemState() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemstate");
				// ITEMSTATE and ITEMTYPE accept at most one character.
				if(curr.getItemState().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "itemstate");
				stmt.setObject(count++, curr.getItemState(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[9]) {
				if(curr.getItemType() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemtype");
				if(curr.getItemType().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "itemtype");
				stmt.setObject(count++, curr.getItemType(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[10]) {
				if(curr.getItemName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "itemname");
				// ITEMNAME is bound as VARCHAR with a limit of 255 characters.
				if(curr.getItemName().length() > 255)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "itemname");
				stmt.setObject(count++, curr.getItemName(), java.sql.Types.VARCHAR);
			}
			if(curr.modifiedFlags[11]) {
				// CONTENTTYPE and the three REFERENCE columns accept null, which binds SQL NULL of
				// type VARCHAR and still uses up a placeholder.
				if(curr.getContentType() == null)
					stmt.setNull(count++, java.sql.Types.VARCHAR);
				else {
					if(curr.getContentType().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "contenttype");
					stmt.setObject(count++, curr.getContentType(), java.sql.Types.VARCHAR);
				}
			}
			if(curr.modifiedFlags[12]) {
				if(curr.getReference1() == null)
					stmt.setNull(count++, java.sql.Types.VARCHAR);
				else {
					if(curr.getReference1().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "reference1");
					stmt.setObject(count++, curr.getReference1(), java.sql.Types.VARCHAR);
				}
			}
			if(curr.modifiedFlags[13]) {
				if(curr.getReference2() == null)
					stmt.setNull(count++, java.sql.Types.VARCHAR);
				else {
					if(curr.getReference2().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "reference2");
					stmt.setObject(count++, curr.getReference2(), java.sql.Types.VARCHAR);
				}
			}
			if(curr.modifiedFlags[14]) {
				if(curr.getReference3() == null)
					stmt.setNull(count++, java.sql.Types.VARCHAR);
				else {
					if(curr.getReference3().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "reference3");
					stmt.setObject(count++, curr.getReference3(), java.sql.Types.VARCHAR);
				}
			}
			if(curr.modifiedFlags[15]) {
				if(curr.getAuthorName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "authorname");
				if(curr.getAuthorName().length() > 40)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "authorname");
				stmt.setObject(count++, curr.getAuthorName(), java.sql.Types.VARCHAR);
			}
			if(curr.modifiedFlags[16]) {
				if(curr.getAuthorFirstName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
				if(curr.getAuthorFirstName().length() > 30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "authorfirstname");
				// AUTHORFIRSTNAME is the last possible placeholder, so count is not advanced.
				stmt.setObject(count, curr.getAuthorFirstName(), java.sql.Types.VARCHAR);
			}
		stmt.executeUpdate();
		} finally {
			// The statement is closed whether the update succeeds or a check above throws.
			stmt.close();
		}
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateFetched() ", ___exc);
	} finally {
		_setBusy(false);
	}
	// Only a successful update clears the record's modified state and fires the completion event.
	curr.setModified(false);
	_managerSupport.fireUpdateFetchedComplete();
}}
