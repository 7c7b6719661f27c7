package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
 * An object that supports iteratively reading multiple rows
 * of the "accesright" table from an external relational database.
 */
public final class AccessRightManager7 extends DAManager {
/**
 * Creates a new manager for RawSourceD objects.
 */
public AccessRightManager7() { }
/**
 * Creates a new manager for RawSourceD objects
 * using the datastore specified as the source of the data.
 * 
 * @param newDs
 *            the Datastore to be used
 */
public AccessRightManager7(DatastoreJDBC newDs) {
	super(newDs);
}
/**
 * Allows this manager to execute the command contained within
 * the string passed as a parameter.
 */
public final void _executeAction(String methodSig, Object [] argValues) {
	// The signature strings must match exactly the ones passed to _putOnBackgroundThread. Any
	// other signature is handed to the superclass.
	if (methodSig.equals("deleteFetched()")) {
			deleteFetched();
			return;
	}
	if (methodSig.equals("updateFetched()")) {
			updateFetched();
			return;
	}
	super._executeAction(methodSig, argValues);
}

/**
 * A factory method which creates a new, empty uninitialized RawSourceD (which is a DataAccessObject )
 * to replace the one currently cached internally.
 *
 * @see #newElement
 */
protected final DataAccessObject _newElement() {
	RawSourceD newObject = (RawSourceD) newElement();
	newObject.setObjectsDatastore(getObjectsDatastore());
	return newObject;
}
/**
 * notify listeners either this manager is busy or not.
 */
protected final void _setBusy(boolean busy) {
	super._setBusy(busy);
}
/**
 * Remove the fetched row from the underlying datastore.
 * The row needs to be first fetched from a query using the open method.
 */

public final void deleteFetched() {
	// When asynchronous and called off the background thread, only queue the call under its
	// signature string and return. That string must match the one _executeAction tests for.
	if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
	}
	try {
		if (!isOpen()) 
			throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new DAException("ROW_NOT_FETCHED");
		// Construct the SQL WHERE CURRENT OF and its clause
		String pStmt = "DELETE FROM " + RawSourceD.getTablePrefix() +"\"accesright\""+" WHERE CURRENT OF " + 
		(_rs).getCursorName();
		// A positioned delete needs the cursor name of the open result set, so it only works on a
		// row fetched through open, not select.
		PreparedStatement _cstmt = getCurrentDatastore().getConnection().prepareStatement(pStmt);
		try {
			_cstmt.executeUpdate();
		} finally {
			_cstmt.close();
		}
	} catch (SQLException e) { 
		throw new DAException ("ERROR_IN_METHOD","deleteFetched() " , e);
	} finally {
		// Busy is cleared in finally, so it is reset on failure as well as on success.
		_setBusy(false);
	}
	// Reached only when the delete succeeded. On an exception the fetched state and modified flag
	// are left as they were.
	_setFetched(false);
	RawSourceD _obj = (RawSourceD)_cachedObject;
	_obj.setModified(false);
	_managerSupport.fireDeleteFetchedComplete();
}
/**
 * allows the rowset to notify its listeners when an element of data
 * in this row changes.
 */
protected final void firePropertyChange(String name, Object oldValue, Object newValue) {
	super.firePropertyChange(name, oldValue, newValue);
}
/**
 * Determine the current data store to use
 * @return	the data store to use.
 */
public final DatastoreJDBC getCurrentDatastore() {
	// Precedence is this manager's datastore, then the RawSourceD default, then the application
	// datastore.
	if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	else if (RawSourceD.getDefaultDatastore() != null)
		return RawSourceD.getDefaultDatastore();
	else
		return DatastoreJDBC.getApplicationDatastore();
}
/**
 * private helper method for select and open methods
 */
private static String buildSelectClause() {
	// The column order fixes result set positions 1 to 7. The trailing space after T1 lets the
	// caller's clause follow directly, e.g. "WHERE ..." gives "... T1 WHERE ...".
	String selectStmt =
		"SELECT T1.\"elemkey\",                    "+
                                   "T1.\"name\",                    "+
                                   "T1.\"firstname\",                    "+
                                   "T1.\"typ\",                    "+
                                   "T1.\"cod\",                    "+
                                   "T1.\"lastacc\",                    "+
                                   "T1.\"tlastacc\"         "+
				"FROM "+RawSourceD.getTablePrefix() + "\"accesright\" T1 ";
	return selectStmt;
}
/**
 * A factory method using the default constructor which creates a new, empty uninitialized RawSourceD (DataAccessObject)
 * which is used to replace the one cached internally.
 *
 */
protected final DataAccessObject newElement() {
	return new RawSourceD();
}
/**
 * Open a cursor on the underlying database and retrieve the attributes of interest
 * into the manager using a clause specification (selectStmt) passed to it as an argument.
 * 
 * A Select statement is constructed by the manager from the argument selectStmt
 * as follows:
 * 
        SELECT T1."elemkey", T1."name", T1."firstname", T1."typ", T1."cod",
           T1."lastacc", T1."tlastacc" FROM <table prefix>"accesright" T1 <selectStmt>
 * 	<p>
 * This select statement is then executed and a cursor on the 
 * result set is opened.
 *
 *
 * @param selectStmt	the clause appended to the generated select statement, may be null
 *							
 */
public final void open(String selectStmt) { 
	if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] {
				 selectStmt});
			return;
	}

	try {
		if (getCurrentDatastore()==null)
			throw new DAException("NO_CONNECT_EXIST");
		// Reopening first closes the previous cursor.
		if (isOpen())
			close();
		String pStmt = selectStmt;
		// A null clause appends nothing, so every row of the table is selected.
		if (pStmt == null)
			pStmt = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectClause() + pStmt);
		// Applied after prepare and before executeQuery so the options affect this query.
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new AccessRightMap3();
		// Marked open only after the query succeeded. On SQLException the manager stays closed.
		_setOpen(true);
	} catch (java.sql.SQLException e) {
		throw new DAException("OPEN_FAILED", e);
	} finally {
		_setBusy(false);
	}
	// fire the open complete method
	_managerSupport.fireOpenComplete("open(String)");
}
/**
 * Select the rows matching the selectStmt criteria passed to it as an argument
 * into its cached objects. No cursor is left open.
 * 
 * A Select statement is constructed by the manager from the argument selectStmt
 * as follows:
 * 
        SELECT T1."elemkey", T1."name", T1."firstname", T1."typ", T1."cod",
           T1."lastacc", T1."tlastacc" FROM <table prefix>"accesright" T1 <selectStmt>
 * 	<p>
 * This select statement is then executed and the result set is read into 
 * its cached objects.
 *
 * @param selectStmt	the clause appended to the generated select statement, may be null
 *							
 */
public final void select(String selectStmt) {
	if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { 
			 selectStmt});
			return;
	}

	try {
		if (getCurrentDatastore()==null)
			throw new DAException("NO_CONNECT_EXIST");
		if (isOpen())
			close();
		String pStmt = selectStmt;
		if (pStmt == null)
			pStmt = "";	
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectClause() + pStmt);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new AccessRightMap3();
		// Reads the whole result set into the cached objects.
		_fillInternalSequence();
	} catch (java.sql.SQLException e) {
		throw new DAException("SELECT_FAILED", e);
	} finally {
		// Closes in finally, so no cursor stays open even if reading fails. The completion event
		// below fires only on success.
		_dbclose();	
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}
/**
 * set the Datastore that this object use and also store this Datastore 
 * in the cached RawSourceD
 */
public final void setObjectsDatastore(DatastoreJDBC aDS) {
	super.setObjectsDatastore(aDS);
	RawSourceD obj = (RawSourceD)_cachedObject;
	obj.setObjectsDatastore(aDS);
}
/**
 * Update the fetched row in the underlying datastore.
 * The row needs to be first fetched from a query using the open method.
 */

public final void updateFetched() {
	if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
	}
	RawSourceD _obj = (RawSourceD)_cachedObject;
	try {	
		if (!isOpen()) 
			throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new DAException("ROW_NOT_FETCHED");
		// An update with no changed attribute is refused before any SQL is built.
		if (!_obj.isModified())
			throw new DAException("NO_CHANGES_MADE"); 
		
		// set the DASQLGenerator quote char from the quoteChar configured in DatastoreJDBC
		if (getCurrentDatastore().haveQuoteChar)
			DASQLGenerator.QuoteChar = 
			getCurrentDatastore().quoteChar;
		
		// Construct the SQL WHERE CURRENT OF and its clause
		int i = 1;
		String pStmt = RawSourceD.UpdateSqlBuilder.genUpdateFetched(RawSourceD.getTablePrefix(), _obj.getId().modifiedFlags, _obj.modifiedFlags) + (_rs).getCursorName();
		PreparedStatement _cstmt = getCurrentDatastore().getConnection().prepareStatement(pStmt);
		try {
		if (_obj.getId().modifiedFlags[0]) {
			// Every modified column is rejected when null. Text columns are also length-checked
			// (10, 40, 30, 1, 1) before binding, while timestamps are not.
			if (_obj.getElemKey()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"elemkey");
			if (_obj.getElemKey().length() >10)
				throw new DAException("INVALID_LENGTH", 
				"elemkey");
			_cstmt.setObject(i++, _obj.getElemKey(), Types.CHAR);
		}
		if (_obj.getId().modifiedFlags[1]) {
			if (_obj.getName()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"name");
			if (_obj.getName().length() >40)
				throw new DAException("INVALID_LENGTH", 
				"name");
			_cstmt.setObject(i++, _obj.getName(), Types.VARCHAR);
		}
		if (_obj.getId().modifiedFlags[2]) {
			if (_obj.getFirstName()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"firstname");
			if (_obj.getFirstName().length() >30)
				throw new DAException("INVALID_LENGTH", 
				"firstname");
			_cstmt.setObject(i++, _obj.getFirstName(), Types.VARCHAR);
		}
		if (_obj.modifiedFlags[0]) {
			if (_obj.getType()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"typ");
			if (_obj.getType().length() >1)
				throw new DAException("INVALID_LENGTH", 
				"typ");
			_cstmt.setObject(i++, _obj.getType(), Types.CHAR);
		}
		if (_obj.modifiedFlags[1]) {
			if (_obj.getCode()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"cod");
			if (_obj.getCode().length() >1)
				throw new DAException("INVALID_LENGTH", 
				"cod");
			_cstmt.setObject(i++, _obj.getCode(), Types.CHAR);
		}
		if (_obj.modifiedFlags[2]) {
			if (_obj.getLastAccess()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"lastacc");
			_cstmt.setObject(i++, _obj.getLastAccess(), Types.TIMESTAMP);
		}
		if (_obj.modifiedFlags[3]) {
			if (_obj.getTimeLastAccess()==null)
				throw new DAException("COLUMN_NOT_NULLABLE", 
				"tlastacc");
			_cstmt.setObject(i++, _obj.getTimeLastAccess(), Types.TIMESTAMP);
		}
		_cstmt.executeUpdate();
		} finally {
			_cstmt.close();
		}
		} catch (SQLException e) { 
			throw new DAException ("ERROR_IN_METHOD","updateFetched() " , e);
		} finally {
			_setBusy(false);
		}
		// Modified is cleared only after executeUpdate succeeded. On failure the pending changes
		// and flags remain.
		_obj.setModified(false);	
		_managerSupport.fireUpdateFetchedComplete();
	}
}
