/*
 * Cursor manager for the TASKPERS table on the DAManager framework. open runs the base SELECT plus
 * a caller-supplied SQL tail and leaves the cursor open. select runs the same query, fills the
 * internal sequence and then calls _dbclose. deleteFetched and updateFetched act on the fetched
 * row through a WHERE CURRENT OF statement on the open cursor's name. In asynchronous mode each
 * public operation first hands itself to a background thread by action name, and _executeAction
 * turns those names back into calls. The cached TaskPersistent3 holds the row values and the
 * change flags that updateFetched reads.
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

public final class TaskPersManager3 extends DAManager {
	public TaskPersManager3() {
	}

	public TaskPersManager3(DatastoreJDBC ds) {
		super(ds);
	}

	@Override
	public final void _executeAction(String action, Object[] args) {
		// Names must match the strings passed to _putOnBackgroundThread exactly; any other action,
		// including open and select, goes to the superclass.
		if (action.equals("deleteFetched()")) {
			this.deleteFetched();
		} else if (action.equals("updateFetched()")) {
			this.updateFetched();
		} else {
			super._executeAction(action, args);
		}
	}

	/**
	 * Each new element gets the manager's per-object datastore, so a datastore set on the manager
	 * carries over to it.
	 */
	protected final DataAccessObject _newElement() {
		DataAccessObject d = this.newElement();
		((TaskPersistent3) d).setObjectsDatastore(this.getObjectsDatastore());
		return d;
	}

	@Override
	protected final void _setBusy(boolean value) {
		super._setBusy(value);
	}

	public final void deleteFetched() {
		// When called on the caller's thread in asynchronous mode, the call is only queued and
		// returns at once; the completion event fires later from the background run.
		if (!this._onBackground() && this.isAsynchronous()) {
			this._putOnBackgroundThread("deleteFetched()", null);
		} else {
			try {
				if (!this.isOpen()) {
					throw new DAException("CURSOR_NOT_OPEN");
				}

				if (!this.isFetched()) {
					throw new DAException("ROW_NOT_FETCHED");
				}

				// Needs the cursor left open by open(). The table prefix is joined directly to the
				// quoted name, so it must include any separator: prefix APP. gives APP."TASKPERS".
				PreparedStatement delStmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + TaskPersistent3.getTablePrefix() + "\"TASKPERS\" WHERE CURRENT OF " + this._rs.getCursorName());
				try {
					delStmt.executeUpdate();
				} finally {
					delStmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
			} finally {
				// Busy is cleared in finally, so it is cleared on failure too. The fetched reset
				// and the completion event below run only when no exception escaped.
				this._setBusy(false);
			}

			// The deleted row is no longer fetched, and the cached object's change flags are
			// cleared.
			this._setFetched(false);
			((TaskPersistent3) this._cachedObject).setModified(false);
			this._managerSupport.fireDeleteFetchedComplete();
		}
	}

	@Override
	protected final void firePropertyChange(String name, Object oldValue, Object newValue) {
		super.firePropertyChange(name, oldValue, newValue);
	}

	/**
	 * Tries the per-object datastore first, then the static TaskPersistent3 datastore, then the
	 * application datastore. A null result makes open and select throw NO_CONNECT_EXIST.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		if (this.getObjectsDatastore() != null) {
			return this.getObjectsDatastore();
		} else {
			return TaskPersistent3.getDatastore() != null ? TaskPersistent3.getDatastore() : DatastoreJDBC.getApplicationDatastore();
		}
	}

	private static String getBaseSelectSql() {
		// Reads the columns in the order NAME, FIRSTNAME, TYP, TASKKEY, ETAT. The caller's filter
		// is appended as raw SQL right after the alias, so it must start with a clause such as
		// WHERE or ORDER BY.
		return "SELECT T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"TYP\",                    T1.\"TASKKEY\",                    T1.\"ETAT\"         FROM " + TaskPersistent3.getTablePrefix() + "\"TASKPERS\" T1 ";
	}

	protected final DataAccessObject newElement() {
		return new TaskPersistent3();
	}

	@Override
	public final void open(String filter) {
		if (!this._onBackground() && this.isAsynchronous()) {
			this._putOnBackgroundThread("open(String)", new Object[]{filter});
		} else {
			try {
				if (this.getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}

				// A second open or select closes the previous cursor first.
				if (this.isOpen()) {
					this.close();
				}

				// A null filter appends nothing, so every row is selected.
				if (filter == null) {
					filter = "";
				}

				this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(getBaseSelectSql() + filter);
				this._setStmtOptions();
				this._rs = this._stmt.executeQuery();
				this._map = new AccessRightMapper();
				// The cursor stays open so that fetch, updateFetched and deleteFetched can use it.
				this._setOpen(true);
			} catch (SQLException e) {
				throw new DAException("OPEN_FAILED", e);
			} finally {
				this._setBusy(false);
			}

			this._managerSupport.fireOpenComplete("open(String)");
		}
	}

	public final void select(String filter) {
		if (!this._onBackground() && this.isAsynchronous()) {
			this._putOnBackgroundThread("select(String)", new Object[]{filter});
		} else {
			try {
				if (this.getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}

				if (this.isOpen()) {
					this.close();
				}

				if (filter == null) {
					filter = "";
				}

				this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(getBaseSelectSql() + filter);
				this._setStmtOptions();
				this._rs = this._stmt.executeQuery();
				this._map = new AccessRightMapper();
				// All rows are read into the internal sequence; _dbclose runs in finally, so it
				// also runs when the query fails.
				this._fillInternalSequence();
			} catch (SQLException e) {
				throw new DAException("SELECT_FAILED", e);
			} finally {
				this._dbclose();
				this._setBusy(false);
			}

			this._managerSupport.fireSelectComplete("select(String)");
		}
	}

	@Override
	public final void setObjectsDatastore(DatastoreJDBC ds) {
		// Keeps the cached object's datastore in step with the manager's.
		super.setObjectsDatastore(ds);
		((TaskPersistent3) this._cachedObject).setObjectsDatastore(ds);
	}

	public final void updateFetched() {
		if (!this._onBackground() && this.isAsynchronous()) {
			this._putOnBackgroundThread("updateFetched()", null);
		} else {
			TaskPersManager3 thisDAM = this;
			TaskPersistent3 thisDAO = (TaskPersistent3) this._cachedObject;

			try {
				if (!this.isOpen()) {
					throw new DAException("CURSOR_NOT_OPEN");
				}

				if (!this.isFetched()) {
					throw new DAException("ROW_NOT_FETCHED");
				}

				// An unmodified row is rejected before any SQL is built.
				if (!thisDAO.isModified()) {
					throw new DAException("NO_CHANGES_MADE");
				}

				// QuoteChar is a static field of DASQLGenerator, so this setting stays in effect
				// for later SQL generation.
				if (this.getCurrentDatastore().haveQuoteChar) {
					DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
				}

				// The change flags select which SET columns the generated SQL contains. The
				// bindings below must follow the same order: key parts name, firstname and taskkey
				// from the data id, then typ and etat from modifiedFlags.
				PreparedStatement updStmt = this.getCurrentDatastore().getConnection().prepareStatement(TaskPersistent3.sqlGenerator.genUpdateFetched(TaskPersistent3.getTablePrefix(), thisDAO.getDataId().changed, thisDAO.modifiedFlags) + this._rs.getCursorName());
				try {
				// colIndex moves only for included columns; if only firstname and etat changed,
				// firstname binds to 1 and etat to 2.
				int colIndex = 1;
				if (thisDAO.getDataId().changed[0]) {
					if (thisDAO.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}

					// Column limits are 40 for name, 30 for firstname, 10 for taskkey and 1 each
					// for typ and etat. A check that fails throws before executeUpdate, and the
					// statement is still closed in finally.
					if (thisDAO.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}

					updStmt.setObject(colIndex, thisDAO.getName(), Types.VARCHAR);
					++colIndex;
				}

				if (thisDAO.getDataId().changed[1]) {
					if (thisDAO.getFirstname() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}

					if (thisDAO.getFirstname().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}

					updStmt.setObject(colIndex, thisDAO.getFirstname(), Types.VARCHAR);
					++colIndex;
				}

				if (thisDAO.getDataId().changed[2]) {
					if (thisDAO.getTaskkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
					}

					if (thisDAO.getTaskkey().length() > 10) {
						throw new DAException("INVALID_LENGTH", "taskkey");
					}

					// taskkey, typ and etat bind as CHAR, while name and firstname bind as
					// VARCHAR.
					updStmt.setObject(colIndex, thisDAO.getTaskkey(), Types.CHAR);
					++colIndex;
				}

				if (thisDAO.modifiedFlags[0]) {
					if (thisDAO.getTyp() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "typ");
					}

					if (thisDAO.getTyp().length() > 1) {
						throw new DAException("INVALID_LENGTH", "typ");
					}

					updStmt.setObject(colIndex, thisDAO.getTyp(), Types.CHAR);
					++colIndex;
				}

				if (thisDAO.modifiedFlags[1]) {
					if (thisDAO.getEtat() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "etat");
					}

					if (thisDAO.getEtat().length() > 1) {
						throw new DAException("INVALID_LENGTH", "etat");
					}

					// As the last possible column, etat does not advance colIndex.
					updStmt.setObject(colIndex, thisDAO.getEtat(), Types.CHAR);
				}

				updStmt.executeUpdate();
				} finally {
					updStmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
			} finally {
				this._setBusy(false);
			}

			// Reached only after a successful update; it clears the cached object's change flags
			// so that the same update is not sent twice.
			thisDAO.setModified(false);
			this._managerSupport.fireUpdateFetchedComplete();
		}
	}
}
