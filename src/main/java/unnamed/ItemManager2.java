/*
 * Runs SQL against the ITEM table, whose name carries ColumnRecord's table prefix, and maps its
 * rows to ColumnRecord objects through the DAManager base. open leaves a cursor on the result for
 * row-by-row work, while select reads every row into the internal sequence. deleteFetched and
 * updateFetched then use positioned SQL on the row under that open cursor. When the manager is
 * asynchronous and not already on the background thread, each public operation re-queues itself by
 * name, and _executeAction maps those names back to calls.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final  class ItemManager2 extends DAManager 
{

public ItemManager2()
{
	super();

}








public ItemManager2(DatastoreJDBC dl) 
{
	super(dl);

}








/**
 * Dispatches the action names queued by deleteFetched and updateFetched, so these strings must
 * match exactly; every other name, such as "open(String)", goes to the base class.
 */
@Override
public final void _executeAction(String action, Object[] values) 
{

	if (action.equals("deleteFetched()")) { deleteFetched(); return; }
	if (action.equals("updateFetched()")) { updateFetched(); return; }
	super._executeAction(action,values);

}








/**
 * Each new element is given the manager's own objects datastore, which may be null; newElement
 * alone returns a bare ColumnRecord.
 */
protected final DataAccessObject _newElement() 
{

	ColumnRecord e = (ColumnRecord) newElement();
	e.setObjectsDatastore(getObjectsDatastore());
	return e;

}








@Override
protected final void _setBusy(boolean value) 
{

	super._setBusy(value);

}








/**
 * Requires an open cursor and a fetched row. On success it clears the fetched flag and the cached
 * record's modified flags, so a following updateFetched fails with ROW_NOT_FETCHED until the next
 * fetch.
 */
public final void deleteFetched()
{
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("deleteFetched()", null);
		return;
	}

	PreparedStatement stmt = null;
	try {
		if (!isOpen()) throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched()) throw new DAException("ROW_NOT_FETCHED");
		// positioned delete of the row under the cursor
		String stmtText = "DELETE FROM " + ColumnRecord.getTablePrefix() + "ITEM WHERE CURRENT OF " + _rs.getCursorName();
		stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText);
		stmt.executeUpdate();
	}
	catch (SQLException se) {
		throw new DAException("ERROR_IN_METHOD", "deleteFetched() ",se);
	}
	finally {
		closeStatement(stmt);
		_setBusy(false);
	}
	_setFetched(false);
	((ColumnRecord) _cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete();

}








/**
 * Accepts null for when prepareStatement failed, and swallows close errors so they never replace
 * the exception already leaving the try block.
 */
private static void closeStatement(PreparedStatement stmt)
{
	if (stmt == null) return;
	try {
		stmt.close();
	}
	catch (SQLException ignored) {
	}

}








@Override
protected final void firePropertyChange(String pName, Object oldValue, Object newValue)
{
	super.firePropertyChange(pName, oldValue, newValue);

}








/**
 * Picks the datastore in fixed precedence: this manager's own, then ColumnRecord's default, then
 * the application-wide one. The result may still be null, which open and select report as
 * NO_CONNECT_EXIST.
 */
public final DatastoreJDBC getCurrentDatastore() 
{
	if (this.getObjectsDatastore() != null) 
		return this.getObjectsDatastore();
	if (ColumnRecord.getDefaultDatastore() != null) 
		return ColumnRecord.getDefaultDatastore();
	return DatastoreJDBC.getApplicationDatastore();

}








/**
 * The select-list order fixes the JDBC column positions 1 to 17, so anything reading these rows by
 * index depends on it.
 */
private static String buildSelectClause()
{
	String sv = "";
	sv += "SELECT T1.ITEMNUMBER, ";
	sv += "                   T1.ROOMNUMBER, ";
	sv += "                   T1.CABNUMBER, ";
	sv += "                   T1.BSTACKNUMBER, ";
	sv += "                   T1.BINDERNUMBER, ";
	sv += "                   T1.FOLDERNUMBER, ";
	sv += "                   T1.CREATIONDATE, ";
	sv += "                   T1.MODIFDATA, ";
	sv += "                   T1.ITEMSTATE, ";
	sv += "                   T1.ITEMTYPE, ";
	sv += "                   T1.ITEMNAME, ";
	sv += "                   T1.CONTENTTYPE, ";
	sv += "                   T1.REFERENCE1, ";
	sv += "                   T1.REFERENCE2, ";
	sv += "                   T1.REFERENCE3, ";
	sv += "                   T1.AUTHORNAME, ";
	sv += "                   T1.AUTHORFIRSTNAME ";
	// The clause ends with the alias T1 and a space, so a caller's where text is appended directly
	// and must bring its own keyword, e.g. "WHERE T1.ITEMSTATE = 'A'"; null or empty text selects
	// every row.
	sv += "        FROM " + ColumnRecord.getTablePrefix() + "ITEM T1 ";
	return sv;

}








protected final DataAccessObject newElement() 
{

	return new ColumnRecord();

}








/**
 * Keeps the cursor open for later fetches, positioned deletes and updates. Any cursor already open
 * is closed first, so only one result is live per manager.
 */
@Override
public final void open(final String where)
{
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("open(String)", new Object[] { where });
		return;
	}

	try {
		if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
		if (isOpen()) this.close();
		String stmtText = buildSelectClause();
		String _where = where;
		if (_where == null) { _where = ""; }
		stmtText += _where;
		_stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new ItemResultSetMapper();
		_setOpen(true);
	}
	catch (SQLException se) {
		throw new DAException("OPEN_FAILED",se);
	}
	finally {
		// Busy is cleared whether or not the query succeeded, but fireOpenComplete runs only when
		// no exception left the try block.
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");

}








/**
 * Runs the same query as open, but copies all rows into the internal sequence and runs _dbclose in
 * finally, even on failure; unlike open it never marks the cursor open.
 */
public final void select(final String where) 
{
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("select(String)", new Object[] { where });
		return;
	}

	try {
		if (this.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
		if (this.isOpen()) this.close();
		String stmtText = buildSelectClause();
		String _where = where;
		if (_where == null) { _where = ""; }
		stmtText += _where;

		_stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new ItemResultSetMapper();
		_fillInternalSequence();
	}
	catch (SQLException se) {
		throw new DAException("SELECT_FAILED",se);
	}
	finally {
		_dbclose();
		this._setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");

}








/**
 * Also hands the datastore to the cached record, so the record and the manager point at the same
 * store.
 */
@Override
public final void setObjectsDatastore(DatastoreJDBC d)
{
	super.setObjectsDatastore(d);
	((ColumnRecord) _cachedObject).setObjectsDatastore(d);

}








/**
 * Writes only the changed columns of the cached record back to the row under the open cursor.
 * Requires an open cursor, a fetched row and at least one change.
 */
public final void updateFetched() 
{
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}

	ColumnRecord element = (ColumnRecord) _cachedObject;
	PreparedStatement stmt = null;
	try {
		if (!isOpen()) throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched()) throw new DAException("ROW_NOT_FETCHED");
		if (!element.isModified()) throw new DAException("NO_CHANGES_MADE");
		// QuoteChar is a static field of DASQLGenerator, so this setting reaches every generator;
		// when the datastore has no quote character, the previous value is kept.
		if (getCurrentDatastore().haveQuoteChar) 
			DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
		String stmtText="";
		// The statement text is generated from the same modified array that drives the binding
		// below, and the cursor name is appended straight onto that text.
		stmtText = ColumnRecord.sqlGenerator.genUpdateFetched(ColumnRecord.getTablePrefix(), null, element.modified);
		stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText+_rs.getCursorName());
		// only the changed columns are bound, in column order
		int _subscript = 0;
		// Example: if only flags 1 (roomnumber) and 11 (contenttype) are set, roomnumber binds to
		// parameter 1 and contenttype to parameter 2. _subscript walks all 17 flags, while
		// _columnNumber grows only on bound ones.
		int _columnNumber = 1;
		if (element.modified[_subscript++])
		{
			// A rejected value throws an unchecked DAException that the SQLException catch does
			// not wrap, so the statement is never executed and the modified flags stay set.
			if (element.getItemNumber() == null) throw new DAException("COLUMN_NOT_NULLABLE","itemnumber");
			if (element.getItemNumber().length() > 10) throw new DAException("INVALID_LENGTH","itemnumber");
			stmt.setObject(_columnNumber++, element.getItemNumber(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getRoomNumber() == null) throw new DAException("COLUMN_NOT_NULLABLE","roomnumber");
			if (element.getRoomNumber().length() > 10) throw new DAException("INVALID_LENGTH","roomnumber");
			stmt.setObject(_columnNumber++, element.getRoomNumber(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getCabNumber() == null) throw new DAException("COLUMN_NOT_NULLABLE","cabnumber");
			if (element.getCabNumber().length() > 10) throw new DAException("INVALID_LENGTH","cabnumber");
			stmt.setObject(_columnNumber++, element.getCabNumber(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getBstackNumber() == null) throw new DAException("COLUMN_NOT_NULLABLE","bstacknumber");
			if (element.getBstackNumber().length() > 10) throw new DAException("INVALID_LENGTH","bstacknumber");
			stmt.setObject(_columnNumber++, element.getBstackNumber(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getBinderNumber() == null) throw new DAException("COLUMN_NOT_NULLABLE","bindernumber");
			if (element.getBinderNumber().length() > 10) throw new DAException("INVALID_LENGTH","bindernumber");
			stmt.setObject(_columnNumber++, element.getBinderNumber(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getFolderNumber() == null) throw new DAException("COLUMN_NOT_NULLABLE","foldernumber");
			if (element.getFolderNumber().length() > 10) throw new DAException("INVALID_LENGTH","foldernumber");
			stmt.setObject(_columnNumber++, element.getFolderNumber(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getCreationDate() == null) throw new DAException("COLUMN_NOT_NULLABLE","creationdate");
			stmt.setDate(_columnNumber++, element.getCreationDate());
		}
		if (element.modified[_subscript++])
		{
			if (element.getModifData() == null) throw new DAException("COLUMN_NOT_NULLABLE","modifdata");
			stmt.setDate(_columnNumber++, element.getModifData());
		}
		if (element.modified[_subscript++])
		{
			if (element.getItemState() == null) throw new DAException("COLUMN_NOT_NULLABLE","itemstate");
			if (element.getItemState().length() > 1) throw new DAException("INVALID_LENGTH","itemstate");
			stmt.setObject(_columnNumber++, element.getItemState(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getItemType() == null) throw new DAException("COLUMN_NOT_NULLABLE","itemtype");
			if (element.getItemType().length() > 1) throw new DAException("INVALID_LENGTH","itemtype");
			stmt.setObject(_columnNumber++, element.getItemType(), Types.CHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getItemName() == null) throw new DAException("COLUMN_NOT_NULLABLE","itemname");
			if (element.getItemName().length() > 255) throw new DAException("INVALID_LENGTH","itemname");
			stmt.setObject(_columnNumber++, element.getItemName(), Types.VARCHAR);
		}
		if (element.modified[_subscript++])
		{
			// From contenttype through reference3 the columns accept null and bind SQL NULL of
			// type VARCHAR instead of throwing; the other columns reject null.
			if (element.getContentType() == null) stmt.setNull(_columnNumber++, Types.VARCHAR);
			else { 
				if (element.getContentType().length() > 40) throw new DAException("INVALID_LENGTH","contenttype"); 
				stmt.setObject(_columnNumber++, element.getContentType(), Types.VARCHAR); 
			}
		}
		if (element.modified[_subscript++])
		{
			if (element.getReference1() == null) stmt.setNull(_columnNumber++, Types.VARCHAR);
			else { 
				if (element.getReference1().length() > 40) throw new DAException("INVALID_LENGTH","reference1"); 
				stmt.setObject(_columnNumber++, element.getReference1(), Types.VARCHAR); 
			}
		}
		if (element.modified[_subscript++])
		{
			if (element.getReference2() == null) stmt.setNull(_columnNumber++, Types.VARCHAR);
			else { 
				if (element.getReference2().length() > 40) throw new DAException("INVALID_LENGTH","reference2"); 
				stmt.setObject(_columnNumber++, element.getReference2(), Types.VARCHAR); 
			}
		}
		if (element.modified[_subscript++])
		{
			if (element.getReference3() == null) stmt.setNull(_columnNumber++, Types.VARCHAR);
			else { 
				if (element.getReference3().length() > 40) throw new DAException("INVALID_LENGTH","reference3"); 
				stmt.setObject(_columnNumber++, element.getReference3(), Types.VARCHAR); 
			}
		}
		if (element.modified[_subscript++])
		{
			if (element.getAuthorName() == null) throw new DAException("COLUMN_NOT_NULLABLE","authorname");
			if (element.getAuthorName().length() > 40) throw new DAException("INVALID_LENGTH","authorname");
			stmt.setObject(_columnNumber++, element.getAuthorName(), Types.VARCHAR);
		}
		if (element.modified[_subscript++])
		{
			if (element.getAuthorFirstName() == null) throw new DAException("COLUMN_NOT_NULLABLE","authorfirstname");
			if (element.getAuthorFirstName().length() > 30) throw new DAException("INVALID_LENGTH","authorfirstname");
			// There is no post-increment here because this is the last possible parameter.
			stmt.setObject(_columnNumber, element.getAuthorFirstName(), Types.VARCHAR);
		}

		stmt.executeUpdate();
		stmt.close();
	}
	catch (SQLException se) {
		throw new DAException("ERROR_IN_METHOD", "updateFetched() ",se);
	}
	finally {
		closeStatement(stmt);
		this._setBusy(false);
	}
	// Runs only after a successful update, so a failed write leaves the changes marked for a
	// retry.
	element.setModified(false);
	_managerSupport.fireUpdateFetchedComplete();

}
}
