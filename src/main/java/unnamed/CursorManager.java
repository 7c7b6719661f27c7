/*
 * Runs JDBC cursor operations over the TUSNBER table (its prefix comes from UserNumber2),
 * selecting the DEPCOD and USERCOD columns. open keeps the result set as a live cursor, and
 * deleteFetched and updateFetched act on that cursor's current row with positioned statements.
 * select instead reads every row into the internal sequence and then calls _dbclose. When the
 * manager is asynchronous and a public operation is called off the background thread, the call is
 * queued by its action name and returns at once; _executeAction later dispatches that name. The
 * busy flag is cleared in every finally block, and completion events fire only when no exception
 * was thrown.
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

public class CursorManager extends DAManager {
	public CursorManager() {
	}

	public CursorManager(DatastoreJDBC datastore) {
		super(datastore);
	}

	/**
	 * The two names tested here must match, character for character, the strings passed to
	 * _putOnBackgroundThread by deleteFetched and updateFetched; any other name, including
	 * "open(String)" and "select(String)", is handed to the superclass.
	 */
	public final void _executeAction(String actionName, Object[] argumentValues) {
		if (actionName.equals("deleteFetched()"))
			deleteFetched();
		else if (actionName.equals("updateFetched()"))
			updateFetched();
		else
			super._executeAction(actionName, argumentValues);
	}

	protected final DataAccessObject _newElement() {
		DataAccessObject element;
		CursorManager cursor = this;
		((UserNumber2) (element = cursor.newElement())).setObjectsDatastore(cursor.getObjectsDatastore());
		return element;
	}

	protected final void _setBusy(boolean isBusy) {
		super._setBusy(isBusy);
	}

	public final void deleteFetched() {
		PreparedStatement stmt = null;
		CursorManager cursor = this;
		// The queued run re-enters this method with _onBackground true, so it passes this check
		// and does the work.
		if (!cursor._onBackground() && cursor.isAsynchronous()) {
			cursor._putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try {
			if (!cursor.isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!cursor.isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			// Positioned delete: it removes the row the open result set is on, named by its cursor
			// name. A cursor from open is needed, since select calls _dbclose when it finishes.
			stmt = cursor.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + UserNumber2.getTablePrefix() + "TUSNBER WHERE CURRENT OF " + cursor._rs.getCursorName());
			stmt.executeUpdate();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
		} finally {
			if (stmt != null)
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
			// Runs whether the delete succeeded or threw, so a failure never leaves the manager
			// marked busy.
			cursor._setBusy(false);
		}
		// Reached only after a successful delete: the row counts as no longer fetched, and the
		// cached object's pending changes are dropped before listeners hear of it.
		cursor._setFetched(false);
		cursor = this;
		((UserNumber2) cursor._cachedObject).setModified(false);
		cursor._managerSupport.fireDeleteFetchedComplete();
	}

	protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}

	public final DatastoreJDBC getCurrentDatastore() {
		// The datastore is chosen in this order: the manager's own, then UserNumber2's class-wide
		// one, then the application datastore. It is null only if all three are null.
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		if (UserNumber2.getDatastore() != null)
			return UserNumber2.getDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}

	private static String baseSelectQuery() {
		// The trailing space lets a caller's clause be appended verbatim; for example, open("WHERE
		// T1.DEPCOD = 'AB'") yields "...TUSNBER T1 WHERE T1.DEPCOD = 'AB'". The column order
		// (DEPCOD, USERCOD) fixes the positions the row mapper reads.
		return "SELECT T1.DEPCOD,                    T1.USERCOD         FROM " + UserNumber2.getTablePrefix() + "TUSNBER T1 ";
	}

	protected DataAccessObject newElement() {
		return new UserNumber2();
	}

	public final void open(String whereClause) {
		CursorManager cursor = this;
		if (!cursor._onBackground() && cursor.isAsynchronous()) {
			cursor._putOnBackgroundThread("open(String)", new Object[] {
				whereClause
			});
			return;
		}
		try {
			if (cursor.getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			// A second open closes the previous cursor first, so only one result set is held at a
			// time.
			if (cursor.isOpen())
				cursor.close();
			// A null clause becomes no filter, so every row of the table is selected.
			if (whereClause == null)
				whereClause = "";
			cursor._stmt = cursor.getCurrentDatastore().getConnection().prepareStatement(baseSelectQuery() + whereClause);
			cursor._setStmtOptions();
			cursor._rs = cursor._stmt.executeQuery();
			cursor._map = new QueryMapper();
			cursor._setOpen(true);
		} catch (SQLException e) {
			throw new DAException("OPEN_FAILED", e);
		} finally {
			cursor._setBusy(false);
		}
		// Not reached when the open fails, because the DAException propagates past it.
		cursor._managerSupport.fireOpenComplete("open(String)");
	}

	public final void select(String whereClause) {
		CursorManager cursor = this;
		if (!cursor._onBackground() && cursor.isAsynchronous()) {
			cursor._putOnBackgroundThread("select(String)", new Object[] {
				whereClause
			});
			return;
		}
		try {
			if (cursor.getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if (cursor.isOpen())
				cursor.close();
			if (whereClause == null)
				whereClause = "";
			cursor._stmt = cursor.getCurrentDatastore().getConnection().prepareStatement(baseSelectQuery() + whereClause);
			cursor._setStmtOptions();
			cursor._rs = cursor._stmt.executeQuery();
			cursor._map = new QueryMapper();
			// Unlike open, this reads all the rows at once; the cursor is not kept, so the
			// fetched-row operations cannot follow a select.
			cursor._fillInternalSequence();
		} catch (SQLException e) {
			throw new DAException("SELECT_FAILED", e);
		} finally {
			cursor._dbclose();
			cursor._setBusy(false);
		}
		cursor._managerSupport.fireSelectComplete("select(String)");
	}

	public final void setObjectsDatastore(DatastoreJDBC datastore) {
		// Keeps the cached row object on the same datastore as the manager.
		super.setObjectsDatastore(datastore);
		((UserNumber2) _cachedObject).setObjectsDatastore(datastore);
	}

	public final void updateFetched() {
		PreparedStatement stmt = null;
		CursorManager cursor = this;
		if (!cursor._onBackground() && cursor.isAsynchronous()) {
			cursor._putOnBackgroundThread("updateFetched()", null);
			return;
		}
		cursor = this;
		// The cached object holds the fetched row; its flags decide which columns the update
		// writes.
		UserNumber2 updateMe = (UserNumber2) cursor._cachedObject;
		try {
			if (!cursor.isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!cursor.isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			if (!updateMe.isModified())
				throw new DAException("NO_CHANGES_MADE");
			if (cursor.getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = cursor.getCurrentDatastore().quoteChar;
			// The cursor name is appended straight after the generated text, so that text must end
			// exactly where the name belongs.
			stmt = cursor.getCurrentDatastore().getConnection().prepareStatement(UserNumber2.sqlGenerator.genUpdateFetched(UserNumber2.getTablePrefix(), updateMe.getDataId().modifiedFlags, updateMe.columnModified) + cursor._rs.getCursorName());
			// Parameters are numbered only over changed columns: if only usercod changed, it binds
			// at index 1.
			int statementIndex = 1;
			// depcod must be non-null and at most 2 characters.
			if (updateMe.getDataId().modifiedFlags[0]) {
				if (updateMe.getDepcod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
				if (updateMe.getDepcod().length() > 2)
					throw new DAException("INVALID_LENGTH", "depcod");
				stmt.setObject(statementIndex++, updateMe.getDepcod(), Types.CHAR);
			}
			// usercod is tracked by columnModified[0], not modifiedFlags. It is likewise
			// non-nullable, with a limit of 3 characters.
			if (updateMe.columnModified[0]) {
				if (updateMe.getUserCode() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
				if (updateMe.getUserCode().length() > 3)
					throw new DAException("INVALID_LENGTH", "usercod");
				stmt.setObject(statementIndex++, updateMe.getUserCode(), Types.CHAR);
			}
			stmt.executeUpdate();
			// The finally block closes the statement again; any error from that second close is
			// ignored.
			stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			if (stmt != null)
				try {
					stmt.close();
				} catch (SQLException closeError) {
				}
			cursor._setBusy(false);
		}
		// Cleared only after success, so a failed update keeps the changes for a retry.
		updateMe.setModified(false);
		cursor._managerSupport.fireUpdateFetchedComplete();
	}
}
