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
 * Manager for the "taskpers" table. Rows are read through a JDBC cursor into TaskPersistent
 * objects, and deleteFetched and updateFetched act on the row the cursor is currently on.
 */
public final class TaskPersManager
		extends DAManager {
	public TaskPersManager() {
		super();
	}

	/**
	 * Construct a manager instance that obtains connections from the datastore specified.
	 * @param aDs the datastore to use
	 */
	public TaskPersManager(DatastoreJDBC aDs) {
		super(aDs);
	}

	/**
	 * Runs an action that was queued for the background thread.
	 */
	@Override
	public final void _executeAction(String action, Object[] args) {
		// These strings must match exactly the names that deleteFetched and updateFetched pass to
		// _putOnBackgroundThread. Anything else goes to the superclass, including "open(String)"
		// and "select(String)".
		if (action.equals("deleteFetched()")) // NON-NLS-MARKER
			deleteFetched();
		else if (action.equals("updateFetched()")) // NON-NLS-MARKER
			updateFetched();
		else
			super._executeAction(action, args);
	}

	/**
	 * The new element gets this manager's own datastore, which may be null. Its later calls then
	 * resolve through the same lookup order as getCurrentDatastore.
	 */
	protected final DataAccessObject _newElement() {
		TaskPersistent p = (TaskPersistent) newElement();
		p.setObjectsDatastore(getObjectsDatastore());
		return p;
	}

	@Override
	protected final void _setBusy(boolean value) {
		super._setBusy(value);
	}

	public final void deleteFetched() {
		// When asynchronous and called off the background thread, the call is only queued and
		// returns at once. The queued run re-enters here with _onBackground() true and does the
		// work.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null); // NON-NLS-MARKER
			return;
		}
		try {
			// A positioned delete needs both an open cursor and a fetched row, because WHERE
			// CURRENT OF names the cursor of _rs.
			if (this.isOpen() == false)
				throw new DAException("CURSOR_NOT_OPEN"); // NON-NLS-MARKER
			if (this.isFetched() == false)
				throw new DAException("ROW_NOT_FETCHED"); // NON-NLS-MARKER
			PreparedStatement _stmt =
				this.getCurrentDatastore().getConnection().prepareStatement(
					"DELETE FROM " + TaskPersistent.getSchema() + "\"taskpers\" WHERE CURRENT OF "  // NON-NLS-MARKER-2 // NON-NLS-MARKER-1
						+ _rs.getCursorName());

			try {
				_stmt.executeUpdate();
			} finally {
				_stmt.close();
			}
		}
		catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", se); // NON-NLS-MARKER-2 // NON-NLS-MARKER-1
		}
		finally {
			// Busy is cleared on success and on failure. The state changes and the completion
			// event below run only if no exception escaped.
			_setBusy(false);
		}
		// Once the row is deleted there is no current row, so the fetched flag and the cached
		// object's modified state are both reset.
		_setFetched(false);
		((TaskPersistent) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}

	@Override
	protected final void firePropertyChange(String propertyName, Object oldVal, Object newVal) {
		super.firePropertyChange(propertyName, oldVal, newVal);
	}

	/**
	 * Get currently used datastore context
	 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		// The first non-null wins: this manager's datastore, then the class-wide one, then the
		// application default. The result can still be null, and open and select check for that.
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		if (TaskPersistent.getDatastore() != null)
			return TaskPersistent.getDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}

	/**
	 * The column order fixes the result-set positions: name 1, firstname 2, typ 3, taskkey 4, etat
	 * 5. The trailing space after alias T1 lets callers append a clause directly.
	 */
	private static String selectPrefix() {
		return "SELECT T1.\"name\",    " // NON-NLS-MARKER-1
			+ "                T1.\"firstname\",    " // NON-NLS-MARKER-1
			+ "                T1.\"typ\",    " // NON-NLS-MARKER-1
			+ "                T1.\"taskkey\",    " // NON-NLS-MARKER-1
			+ "                T1.\"etat\"         FROM " // NON-NLS-MARKER-1
			+ TaskPersistent.getSchema() + "\"taskpers\" T1 "; // NON-NLS-MARKER-1
	}

	/**
	 * Create a new DataAccessObject instance suitable for use during a future open method.
	 * @return an un-initialized DataAccessObject
	 */
	protected final DataAccessObject newElement() {
		return new TaskPersistent();
	}

	/**
	 * Open a cursor suitable for use thru repeated fetch methods. The Statement passed in is
	 * ONLY the WHERE clause (if any) that will be used with this cursor
	 * @param stmt   SQL text appended after the FROM clause
	 */
	@Override
	public final void open(String stmt) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] { stmt });
			return;
		}
		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST"); // NON-NLS-MARKER
			// Reopening closes any current cursor first, so one manager holds at most one cursor.
			if (this.isOpen())
				this.close();
			// A null clause becomes empty, which selects every row of the table.
			if (stmt == null)
				stmt = "";
			// The clause is appended verbatim, so it must start with its own keyword, e.g. "WHERE
			// T1.\"etat\" = 'A'".
			_stmt = getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + stmt);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new PersonResultMapper();
			// The cursor stays open for fetch calls; select, by contrast, closes it.
			_setOpen(true);
		}
		catch (SQLException se) {
			throw new DAException("OPEN_FAILED", se); // NON-NLS-MARKER
		}
		finally {
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)"); // NON-NLS-MARKER
	}

	/**
	 * Select the results specified by the where clause.
	 * @param stmt   WHERE clause of sql statement
	 */
	public final void select(String stmt) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { stmt });
			return;
		}
		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST"); // NON-NLS-MARKER
			if (this.isOpen())
				this.close();
			if (stmt == null)
				stmt = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + stmt);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new PersonResultMapper();
			// All rows are read into the internal sequence before the finally block releases the
			// cursor. After select there is no cursor for deleteFetched or updateFetched.
			_fillInternalSequence();
		}
		catch (SQLException se) {
			throw new DAException("SELECT_FAILED", se); // NON-NLS-MARKER
		}
		finally {
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)"); // NON-NLS-MARKER
	}

	/**
	 * Set current datastore context
	 * @param aDatastore  Datastore to be used
	 */
	@Override
	public final void setObjectsDatastore(DatastoreJDBC aDatastore) {
		// Keeps the cached object on the same datastore as the manager.
		super.setObjectsDatastore(aDatastore);
		((TaskPersistent) _cachedObject).setObjectsDatastore(aDatastore);
	}

	/**
	 * UPDATE row at current cursor position
	 */
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null); // NON-NLS-MARKER
			return;
		}
		TaskPersistent p = (TaskPersistent) _cachedObject;
		try {
			if (this.isOpen() == false)
				throw new DAException("CURSOR_NOT_OPEN"); // NON-NLS-MARKER
			if (this.isFetched() == false)
				throw new DAException("ROW_NOT_FETCHED"); // NON-NLS-MARKER
			if (p.isModified() == false)
				throw new DAException("NO_CHANGES_MADE"); // NON-NLS-MARKER
			if (getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			// The generator gets the key flags and the non-key flags. The cursor name is appended
			// to complete the positioned WHERE clause.
			PreparedStatement _stmt =
				this.getCurrentDatastore().getConnection().prepareStatement(
					TaskPersistent.sqlGenerator.genUpdateFetched(TaskPersistent.getSchema(), p.getDataId().modifiedFlags, p.modifiedFlags)
						+ _rs.getCursorName());
			try {
			// bind the changed columns in statement order
			int i = 1;
			// Binding order must follow the order of the generated SET list: name, firstname,
			// taskkey, then typ, etat. Each changed column is checked for null and for its maximum
			// length (40, 30, 10, 1, 1) before binding. Example: if only firstname and etat
			// changed, firstname binds to 1 and etat to 2.
			if (p.getDataId().modifiedFlags[0]) {
				if (p.getName() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "name"); // NON-NLS-MARKER
				if (p.getName().length() > 40)
					throw new DAException("INVALID_LENGTH", "name"); // NON-NLS-MARKER
				_stmt.setObject(i++, p.getName(), Types.VARCHAR);
			}
			if (p.getDataId().modifiedFlags[1]) {
				if (p.getFirstname() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname"); // NON-NLS-MARKER
				if (p.getFirstname().length() > 30)
					throw new DAException("INVALID_LENGTH", "firstname"); // NON-NLS-MARKER
				_stmt.setObject(i++, p.getFirstname(), Types.VARCHAR);
			}
			if (p.getDataId().modifiedFlags[2]) {
				if (p.getTaskKey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "taskkey"); // NON-NLS-MARKER
				if (p.getTaskKey().length() > 10)
					throw new DAException("INVALID_LENGTH", "taskkey"); // NON-NLS-MARKER
				_stmt.setObject(i++, p.getTaskKey(), Types.CHAR);
			}
			if (p.modifiedFlags[0]) {
				if (p.getType() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "typ"); // NON-NLS-MARKER
				if (p.getType().length() > 1)
					throw new DAException("INVALID_LENGTH", "typ"); // NON-NLS-MARKER
				_stmt.setObject(i++, p.getType(), Types.CHAR);
			}
			if (p.modifiedFlags[1]) {
				if (p.getState() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "etat"); // NON-NLS-MARKER
				if (p.getState().length() > 1)
					throw new DAException("INVALID_LENGTH", "etat"); // NON-NLS-MARKER
				// etat is the last possible parameter, so i is not advanced.
				_stmt.setObject(i, p.getState(), Types.CHAR);
			}
			_stmt.executeUpdate();
			} finally {
				_stmt.close();
			}
		}
		catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", se); // NON-NLS-MARKER-2 // NON-NLS-MARKER-1
		}
		finally {
			_setBusy(false);
		}
		// The object is marked unmodified only after executeUpdate succeeded; an exception leaves
		// it modified.
		p.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
