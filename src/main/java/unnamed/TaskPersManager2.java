/*
 * Reads, updates and deletes rows of the TASKPERS table through a JDBC cursor, creating
 * TaskPersistent2 objects and reading rows with an AuthorMapper. open(String) builds a SELECT of
 * five columns plus the caller's where clause and keeps the cursor open. deleteFetched and
 * updateFetched can then change the row the cursor stands on, with a positioned statement that
 * names that cursor. select(String) runs the same query but fills the internal sequence and closes
 * the query at once. On an asynchronous manager, calls made outside the background thread are
 * queued by name and later dispatched again through _executeAction.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Data access manager for the TASKPERS table.
 */
public final class TaskPersManager2 extends DAManager {
	public TaskPersManager2() {
		super();
	}
	public TaskPersManager2(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
		super(ds);
	}
	/**
	 * Runs the actions queued on the background thread.
	 * @param action java.lang.String
	 * @param args java.lang.Object[]
	 */
	public final void _executeAction(String action, Object[] args) {
		// The names must match exactly those queued by deleteFetched and updateFetched. Every
		// other name is left to the superclass.
		if (action.equals("deleteFetched()")) {
			deleteFetched();
			return;
		}
		if (action.equals("updateFetched()")) {
			updateFetched();
			return;
		}
		super._executeAction(action, args);
	}
	/**
	 * @return com.ibm.ivj.eab.dab.DataAccessObject
	 */
	protected final DataAccessObject _newElement() {

		// Each element created for the cursor inherits this manager's own datastore.
		TaskPersistent2 element = (TaskPersistent2) newElement();
		element.setObjectsDatastore(this.getObjectsDatastore());
		return element;
	}
	/**
	 * @param newBusy boolean
	 */
	protected final void _setBusy(boolean newBusy) {
		super._setBusy(newBusy);
	}
	/**
	 * Deletes the row under the cursor.
	 */
	public final void deleteFetched() {
		// The call is queued when the manager is asynchronous, and the caller learns that the
		// delete has run only from the delete-complete event.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		TaskPersManager2 thisManager = this;
		try {
			if (!isOpen())
				throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
			// WHERE CURRENT OF removes only the row at the open cursor, which is named through the
			// result set.
			PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + TaskPersistent2.getTablePrefix() + "TASKPERS " + "WHERE CURRENT OF " + _rs.getCursorName());
			try {
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
		} finally {
			_setBusy(false);
		}
		// Reached only after a successful delete. The fetched state and the pending changes are
		// cleared before listeners are told.
		_setFetched(false);
		((TaskPersistent2) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}
	/**
	 * @param propertyName java.lang.String
	 * @param oldValue java.lang.Object
	 * @param newValue java.lang.Object
	 */

	protected final void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}
	/**
	 * Uses the manager's datastore, else the shared one, else the application datastore.
	 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
	 */
	public final DatastoreJDBC getCurrentDatastore() {

		// The lookup is chosen afresh on every call, so each statement finds its datastore again
		// instead of reusing the one from open.
		if (null != this.getObjectsDatastore())
			return this.getObjectsDatastore();
		if (TaskPersistent2.getDatastore() != null)
			return TaskPersistent2.getDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	/**
	 * Column list and table of the query; the where clause is appended to it.
	 * @return java.lang.String
	 */
	private static String buildTaskPersSelectPrefix() {
		// The columns come in the order NAME, FIRSTNAME, TYP, TASKKEY, ETAT. The text ends with
		// alias T1 and a space, so the where clause appends directly, and a null clause reads the
		// whole table.
		final String TASKPERSSELECT_PREFIX =
			"SELECT T1.NAME, " +
				"                   T1.FIRSTNAME, " +
				"                   T1.TYP, " +
				"                   T1.TASKKEY, " +
				"                   T1.ETAT " +
				"        FROM ";
		return TASKPERSSELECT_PREFIX + TaskPersistent2.getTablePrefix() + "TASKPERS T1 ";
	}
	/**
	 * @return com.ibm.ivj.eab.dab.DataAccessObject
	 */
	protected final DataAccessObject newElement() {
		return new TaskPersistent2();
	}
	/**
	 * @param whereClause java.lang.String
	 */
	public final void open(java.lang.String whereClause) {

		//Delegate work to background thread if async option is set
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] { whereClause });
			return;
		}

		try {
			// This fails with NO_CONNECT_EXIST when no datastore is found. An open cursor is
			// closed before the new query replaces it.
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if (isOpen())
				close();
			String whereClauseCopy = "";
			if (whereClause != null)
				whereClauseCopy = whereClause;
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildTaskPersSelectPrefix() + whereClauseCopy);
			_setStmtOptions();
			// The mapper is created after the query, and the manager is marked open last, so any
			// SQLException leaves it closed.
			_rs = _stmt.executeQuery();
			_map = new AuthorMapper();
			_setOpen(true);
		} catch (SQLException e) {
			throw new DAException("OPEN_FAILED", e);
		} finally {
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)");
	}
	/**
	 * @param whereClause java.lang.String
	 */
	public final void select(java.lang.String whereClause) {

		//Delegate work to background thread if async option is set
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { whereClause });
			return;
		}

		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");

			if (isOpen())
				close(); // Close Previous Open Connection
			String whereClauseCopy = "";
			if (whereClause != null)
				whereClauseCopy = whereClause;
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildTaskPersSelectPrefix() + whereClauseCopy);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new AuthorMapper();

			// _dbclose in the finally block ends the query even if filling fails, and busy is
			// cleared after it.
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
	 * @param ds com.ibm.ivj.eab.dab.DatastoreJDBC
	 */

	public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
		// _cachedObject must already be a non-null TaskPersistent2, or the cast or the call fails.
		super.setObjectsDatastore(ds);
		((TaskPersistent2) _cachedObject).setObjectsDatastore(ds);
	}
	/**
	 * Writes the changed columns of the row under the cursor.
	 */
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		TaskPersManager2 thisManager = this;
		// The cached object's key flags (getDataId().modified) and column flags (changed) decide
		// which columns the generator writes and binds.
		TaskPersistent2 currObj = (TaskPersistent2) _cachedObject;
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			if (!currObj.isModified())
				throw new DAException("NO_CHANGES_MADE");
			// QuoteChar is static, so this setting affects every generator in the process.
			if (getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			PreparedStatement ps =
				getCurrentDatastore().getConnection().prepareStatement(
					TaskPersistent2.sqlGenerator.genUpdateFetched(
						TaskPersistent2.getTablePrefix(),
						currObj.getDataId().modified,
						currObj.changed)
						+ _rs.getCursorName());
			// This inner finally closes the statement even when a check below throws a
			// DAException.
			try {
			// JDBC parameters start at 1, and i advances only for bound columns, key flags first
			// and then changed flags, in the order genUpdateFetched writes them. Example: with
			// only modified[1] and changed[1] set, firstname binds to 1 and etat to 2.
			int i = 1;
			// The key columns name, firstname and taskkey must be non-null and fit within 40, 30
			// and 10 characters. The binding groups them before typ and etat, unlike the column
			// order of the SELECT.
			if (currObj.getDataId().modified[0]) {
				if (currObj.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
				if (currObj.getName().length() > 40)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
				ps.setObject(i++, currObj.getName(), java.sql.Types.VARCHAR);
			}
			if (currObj.getDataId().modified[1]) {
				if (currObj.getFirstname() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
				if (currObj.getFirstname().length() > 30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
				ps.setObject(i++, currObj.getFirstname(), java.sql.Types.VARCHAR);
			}
			if (currObj.getDataId().modified[2]) {
				if (currObj.getTaskkey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "taskkey");
				if (currObj.getTaskkey().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "taskkey");
				ps.setObject(i++, currObj.getTaskkey(), java.sql.Types.CHAR);
			}
			// typ and etat are required single-character CHAR values. etat is bound last, so i is
			// used without being incremented.
			if (currObj.changed[0]) {
				if (currObj.getTyp() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");
				if (currObj.getTyp().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
				ps.setObject(i++, currObj.getTyp(), java.sql.Types.CHAR);
			}
			if (currObj.changed[1]) {
				if (currObj.getEtat() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "etat");
				if (currObj.getEtat().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "etat");
				ps.setObject(i, currObj.getEtat(), java.sql.Types.CHAR);
			}
			ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			_setBusy(false);
		}
		// The object is marked unmodified only after success, so a failed update keeps its changes
		// pending for a retry.
		currObj.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
