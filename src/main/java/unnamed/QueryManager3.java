/*
 * Runs a JDBC cursor over the tquery table, with each row held as a FilterSpec. open and select
 * both run a fixed eight-column SELECT plus a caller-supplied suffix, while deleteFetched and
 * updateFetched act on the row under the open cursor through its cursor name. In asynchronous mode
 * each of these four operations, when called off the background thread, queues itself by name and
 * returns at once. deleteFetched and updateFetched come back through _executeAction, and each
 * operation clears the busy flag in a finally block.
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

public final class QueryManager3 extends DAManager {
	public QueryManager3() {
		super();
	}
	
	public QueryManager3(DatastoreJDBC datastore) {
		super(datastore);
	}
	
	public final void _executeAction(String action, Object[] args) {
		// These strings must match exactly the names that deleteFetched and updateFetched queue.
		// Any other action goes to the superclass.
		if (action.equals("deleteFetched()")) {
			deleteFetched();
			return;
		} else
			if (action.equals("updateFetched()")) {
				updateFetched();
				return;
			}
		
		super._executeAction(action, args);
	}
	
	protected final DataAccessObject _newElement() {
		// Each new element is given this manager's own datastore.
		DataAccessObject dao = newElement();
		((FilterSpec) dao).setObjectsDatastore(getObjectsDatastore());
		return dao;
	}
	
	protected final void _setBusy(boolean busyFlag) {
		super._setBusy(busyFlag);
	}
	
	/**
	 * Deletes the table row at the current cursor position.  An error is generated
	 * if there is no cursor or no object fetched.
	 */
	 
	public final void deleteFetched() {
		// On the caller's thread in asynchronous mode the call is queued and returns at once. The
		// queued run repeats the method with _onBackground true and does the work.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try {
			if (!isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}
			// Appending the result set's cursor name limits the DELETE to the currently fetched
			// row.
			PreparedStatement delstmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM "
					+ FilterSpec.getSchemaPrefix() + "\"tquery\" WHERE CURRENT OF "
					+ _rs.getCursorName());
			try {
				delstmt.executeUpdate();
			} finally {
				delstmt.close();
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
		} finally {
			_setBusy(false);
		}
		// Reached only on success. Clearing the fetched flag makes a second deleteFetched or
		// updateFetched on the same row fail with ROW_NOT_FETCHED.
		_setFetched(false);
		((FilterSpec) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}
	
	protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Find the current DatastoreJDBC.
	 */
	 public final DatastoreJDBC getCurrentDatastore() {
	
		// If the ObjectsDatastore for this object was set, use it
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
	
		// If the DefaultDatastore for this object type was set, use it
		if (FilterSpec.getDefaultDatastore() != null)
			return FilterSpec.getDefaultDatastore();
	
		// Use the application default if it exists, otherwise, return null
		return DatastoreJDBC.getApplicationDatastore();
	}
	
	/**
	 * The prefix ends with the table alias and a space, so a suffix such as a WHERE or ORDER BY
	 * clause can be appended as is.
	 */
	private static String buildSelectPrefix() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("SELECT T1.\"queryname\", ");
		buffer.append("                   T1.\"name\", ");
		buffer.append("                   T1.\"firstname\", ");
		buffer.append("                   T1.\"display\", ");
		buffer.append("                   T1.\"querystring1\", ");
		buffer.append("                   T1.\"querystring2\", ");
		buffer.append("                   T1.\"querystring3\", ");
		buffer.append("                   T1.\"querystring4\"        ");
		buffer.append(" FROM " + FilterSpec.getSchemaPrefix() + "\"tquery\" T1 ");
		return buffer.toString();
	}
	
	/**
	 * Generate a new element of the correct type for this collection
	 */
	protected final DataAccessObject newElement() {
		return new FilterSpec();
	}
	
	/**
	 * Closes any cursor already open, then keeps the new result set open for fetching and for the
	 * positioned delete and update.
	 */
	public final void open(String selectClauseSuffix) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] { selectClauseSuffix });
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (isOpen()) {
				close();
			}
	
			// A null suffix runs the query with no filter, returning every row.
			if (selectClauseSuffix == null)
				selectClauseSuffix = "";
			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(
					buildSelectPrefix() + selectClauseSuffix);
	
			// Statement options must be applied before executeQuery to take effect on this result
			// set.
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new RowMap10();
			_setOpen(true);
		} catch (SQLException e) {
			throw new DAException("OPEN_FAILED", e);
		} finally {
			_setBusy(false);
		}
	
		_managerSupport.fireOpenComplete("open(String)");
	}
	
	/**
	 * Unlike open, reads the rows into the internal sequence and then calls _dbclose in the
	 * finally block, even when the query fails.
	 */
	public final void select(String selectClauseSuffix) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { selectClauseSuffix });
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (isOpen()) {
				close();
			}
	
			if (selectClauseSuffix == null)
				selectClauseSuffix = "";
			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(
					buildSelectPrefix() + selectClauseSuffix);
	
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new RowMap10();
			_fillInternalSequence();
		} catch (SQLException e) {
			throw new DAException("SELECT_FAILED", e);
		} finally {
			_dbclose();
			_setBusy(false);
		}
	
		_managerSupport.fireSelectComplete("select(String)");
	}
	
	/**
	 * Keeps the cached fetched object on the same datastore as the manager.
	 */
	public final void setObjectsDatastore(DatastoreJDBC datastore) {
		super.setObjectsDatastore(datastore);
		((FilterSpec) _cachedObject).setObjectsDatastore(datastore);
	}
	
	/**
	 * Writes the changes of the fetched object to the table row at the current cursor
	 * position.  An error is generated if there is no cursor, no object fetched, or the
	 * object fetched has not been modified.
	 */
	
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		FilterSpec cachedObj = (FilterSpec) _cachedObject;
		try {
			if (!isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}
			if (cachedObj.isModified() != true) {
				throw new DAException("NO_CHANGES_MADE");
			}
			// Sets a static field of the SQL generator, so the quote character also carries over
			// to any later generation.
			if (getCurrentDatastore().haveQuoteChar) {
			    DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;  
			}
			// The generated statement covers only flagged columns: the change set's three flags
			// cover queryname, name and firstname, and the object's five flags cover display and
			// querystring1 to 4. The cursor name is appended to the generated text.
			PreparedStatement upstmt =
				getCurrentDatastore().getConnection().prepareStatement(
					FilterSpec.UpdateSqlBuilder.genUpdateFetched(FilterSpec.getSchemaPrefix(), cachedObj.getChangeSet().modifiedFlags, cachedObj.modifiedFlags)
						+ _rs.getCursorName());
			try {
			// Parameters are bound in the order the flags are tested, so this order must match the
			// generator's column order. For example, if only name and display changed, name binds
			// to 1 and display to 2.
			int fldIdx = 1;
			if (cachedObj.getChangeSet().modifiedFlags[0]) {
				// Key columns reject null, and each column's length limit is checked before
				// binding. An exception here still closes the statement through the inner finally.
				if (cachedObj.getQueryname() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
				if (cachedObj.getQueryname().length() > 255)
					throw new DAException("INVALID_LENGTH", "queryname");
				upstmt.setObject(fldIdx++, cachedObj.getQueryname(), Types.VARCHAR);
			}
			if (cachedObj.getChangeSet().modifiedFlags[1]) {
				if (cachedObj.getName() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				if (cachedObj.getName().length() > 40)
					throw new DAException("INVALID_LENGTH", "name");
				upstmt.setObject(fldIdx++, cachedObj.getName(), Types.VARCHAR);
			}
			if (cachedObj.getChangeSet().modifiedFlags[2]) {
				if (cachedObj.getFirstname() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				if (cachedObj.getFirstname().length() > 30)
					throw new DAException("INVALID_LENGTH", "firstname");
				upstmt.setObject(fldIdx++, cachedObj.getFirstname(), Types.VARCHAR);
			}
			if (cachedObj.modifiedFlags[0]) {
				if (cachedObj.getDisplay() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "display");
				}
				if (cachedObj.getDisplay().length() > 1) {
					throw new DAException("INVALID_LENGTH", "display");
				}
				upstmt.setObject(fldIdx++, cachedObj.getDisplay(), Types.CHAR);
			}
			if (cachedObj.modifiedFlags[1]) {
				if (cachedObj.getQuerystring1() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
				}
				if (cachedObj.getQuerystring1().length() > 255) {
					throw new DAException("INVALID_LENGTH", "querystring1");
				}
				upstmt.setObject(fldIdx++, cachedObj.getQuerystring1(), Types.VARCHAR);
			}
			// querystring2, querystring3 and querystring4 may be null and are then bound as SQL
			// NULL.
			if (cachedObj.modifiedFlags[2]) {
				if (cachedObj.getQuerystring2() == null) {
					upstmt.setNull(fldIdx++, Types.VARCHAR);
				} else {
					if (cachedObj.getQuerystring2().length() > 255) {
						throw new DAException("INVALID_LENGTH", "querystring2");
					}
					upstmt.setObject(fldIdx++, cachedObj.getQuerystring2(), Types.VARCHAR);
				}
			}
			if (cachedObj.modifiedFlags[3]) {
				if (cachedObj.getQuerystring3() == null) {
					upstmt.setNull(fldIdx++, Types.VARCHAR);
				} else {
					if (cachedObj.getQuerystring3().length() > 255) {
						throw new DAException("INVALID_LENGTH", "querystring3");
					}
					upstmt.setObject(fldIdx++, cachedObj.getQuerystring3(), Types.VARCHAR);
				}
			}
			// This is the last possible parameter, so fldIdx is used without incrementing.
			if (cachedObj.modifiedFlags[4])
			{
			  if (cachedObj.getQuerystring4() == null)
			    upstmt.setNull(fldIdx, Types.VARCHAR);
			  else {
			    if (cachedObj.getQuerystring4().length() > 255)
			      throw new DAException("INVALID_LENGTH", "querystring4");
			    upstmt.setObject(fldIdx, cachedObj.getQuerystring4(), Types.VARCHAR);
			  }
			}
			upstmt.executeUpdate();
			} finally {
				upstmt.close();
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			_setBusy(false);
		}
		// The change flags are cleared only after a successful update, so after a failure the
		// edits stay marked as modified.
		cachedObj.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
