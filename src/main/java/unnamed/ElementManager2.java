/*
 * Reads, updates and deletes rows of the TELEM table through a JDBC cursor, building CursorHandle
 * objects and reading rows with a CursorHandleMapper. open(String) and select(String) build one
 * SELECT from a fixed column list plus the caller's where clause. open keeps the cursor open,
 * while select fills the internal sequence and then closes the query. deleteFetched and
 * updateFetched act on the row the cursor is on, using WHERE CURRENT OF with the cursor name of
 * the open result set, so they need an open cursor and a fetched row. On an asynchronous manager,
 * a call made outside the background thread is queued by name, and _executeAction routes the
 * delete and update names back to these methods.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Data access manager for the TELEM table.
 */
public final class ElementManager2 extends com.ibm.ivj.eab.dab.DAManager {
	public ElementManager2() {
		super();
	}
	public ElementManager2(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
		super(ds);
	}
	/**
	 * Runs the actions queued on the background thread.
	 * @param action java.lang.String
	 * @param args java.lang.Object[]
	 */
	public final void _executeAction(String action, Object[] args) {
		// The strings must match exactly the names that deleteFetched and updateFetched pass to
		// _putOnBackgroundThread. Any other name, including the ones queued by open and select,
		// goes to the superclass.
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
	protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement() {
		// Each new element gets this manager's own datastore, so rows built from the cursor use
		// the same datastore choice as the manager.
		CursorHandle element = (CursorHandle) newElement();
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
		// When the manager is asynchronous and this is not the background thread, the call is only
		// queued and returns at once. The delete-complete event tells the caller when the delete
		// has run.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		ElementManager2 thisManager = this;
		try {
			if (!isOpen())
				throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
			// A positioned delete removes just the row the open cursor is on, so the statement
			// names the cursor of the open result set instead of giving a key value.
			PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + CursorHandle.getTablePrefix() + "TELEM " + "WHERE CURRENT OF " + _rs.getCursorName());
			try {
				ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
		} finally {
			// Busy is cleared on every path, whether the delete succeeds or throws.
			_setBusy(false);
		}
		// Reached only after a successful delete. The cursor no longer counts as fetched, the
		// cached object drops its pending changes, and only then does the completion event fire.
		_setFetched(false);
		((CursorHandle) _cachedObject).setModified(false);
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

		// The lookup runs again on every call, so each statement picks its datastore afresh
		// instead of reusing the one chosen at open.
		if (null != this.getObjectsDatastore())
			return this.getObjectsDatastore();
		if (CursorHandle.getDatastore() != null)
			return CursorHandle.getDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	/**
	 * Column list and table of the query; the where clause is appended to it.
	 * @return java.lang.String
	 */
	private static String buildElementSelectPrefix() {
		// Fourteen columns in a fixed order, all read through the alias T1.
		final String ELEMENTSELECT_PREFIX =
			"SELECT " + "T1.PRIMKEY, " + "                   T1.TYPE, " + "                   T1.NICON, " + "                   T1.NAME, " + "                   T1.DIRNAME, " + "                   T1.TYPELEM, " + "                   T1.REF1, " + "                   T1.REF2, " + "                   T1.REF3, " + "                   T1.NBCONT, " + "                   T1.POSTIT, " + "                   T1.OBJET, " + "                   T1.MODEST, " + "                   T1.COD " + "        FROM ";
		// The prefix ends with the alias T1 and a space, so a clause such as "WHERE T1.TYPE = 'D'"
		// appends directly. CursorHandle's table prefix is placed before TELEM.
		return ELEMENTSELECT_PREFIX + CursorHandle.getTablePrefix() + "TELEM T1 ";
	}
	/**
	 * @return com.ibm.ivj.eab.dab.DataAccessObject
	 */
	protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
		return new CursorHandle();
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
			// With no datastore at any level, this fails with NO_CONNECT_EXIST before any earlier
			// cursor is touched.
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			// A cursor that is still open is closed first, so a second open replaces the old
			// result set.
			if (isOpen())
				close();
			// A null where clause becomes an empty string, which selects every row of the table.
			String whereClauseCopy = "";
			if (whereClause != null)
				whereClauseCopy = whereClause;
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildElementSelectPrefix() + whereClauseCopy);
			_setStmtOptions();
			// Statement options are set before executeQuery so they apply to this query. The
			// mapper is created next, and the manager is marked open only after that.
			_rs = _stmt.executeQuery();
			_map = new CursorHandleMapper();
			_setOpen(true);
		} catch (SQLException e) {
			// On an SQLException, _setOpen(true) is never reached, so the manager stays closed.
			throw new DAException("OPEN_FAILED", e);
		} finally {
			_setBusy(false);
		}
		// The open-complete event fires only when no exception was thrown.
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
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildElementSelectPrefix() + whereClauseCopy);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new CursorHandleMapper();

			// Rows are read into the internal sequence while the result set is live. _dbclose in
			// the finally block then ends the query whether the reading succeeded or failed.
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
		// The cached object is given the same datastore, so _cachedObject must already be a
		// non-null CursorHandle, or the cast or the call fails.
		super.setObjectsDatastore(ds);
		((CursorHandle) _cachedObject).setObjectsDatastore(ds);
	}
	/**
	 * Writes the changed columns of the row under the cursor.
	 */
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		ElementManager2 thisManager = this;
		// The cached object's key flags and modified flags decide both the SQL that is generated
		// and the values that get bound.
		CursorHandle currObj = (CursorHandle) _cachedObject;
		PreparedStatement ps = null;
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			// An update with no changed column is refused before any SQL is built.
			if (!currObj.isModified())
				throw new DAException("NO_CHANGES_MADE");
			// QuoteChar is a static field, so setting it changes quoting for every DASQLGenerator
			// in the process, not just for this statement.
			if (getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			// The cursor name is appended to the generated text, which turns it into an update of
			// the row the cursor is on.
			ps =
				getCurrentDatastore().getConnection().prepareStatement(
					CursorHandle.sqlGenerator.genUpdateFetched(
						CursorHandle.getTablePrefix(),
						currObj.getDataId().modifiedKeys,
						currObj.modifiedFlags)
						+ _rs.getCursorName());
			// Binding must follow the generator's order: the key flag first, then modifiedFlags 0
			// to 12, and i moves only when a column is bound. Example: with modifiedKeys[0] false
			// and only modifiedFlags[2] and [9] set, name binds to 1 and postit binds to 2.
			int i = 1;
			if (currObj.getDataId().modifiedKeys[0]) {
				// Not-null columns such as primkey throw COLUMN_NOT_NULLABLE on null. Every text
				// column throws INVALID_LENGTH when it is longer than its limit, which here is 10
				// characters.
				if (currObj.getPrimkey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "primkey");
				if (currObj.getPrimkey().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "primkey");
				ps.setObject(i++, currObj.getPrimkey(), java.sql.Types.CHAR);
			}
			if (currObj.modifiedFlags[0]) {
				if (currObj.getType() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "type");
				if (currObj.getType().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
				ps.setObject(i++, currObj.getType(), java.sql.Types.CHAR);
			}
			if (currObj.modifiedFlags[1]) {
				// Numeric columns are bound as long, widened from the int getter, and get no null
				// or length check.
				ps.setLong(i++, new Integer(currObj.getNicon()).longValue());
			}
			if (currObj.modifiedFlags[2]) {
				if (currObj.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
				if (currObj.getName().length() > 255)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
				ps.setObject(i++, currObj.getName(), java.sql.Types.VARCHAR);
			}
			if (currObj.modifiedFlags[3]) {
				// Nullable columns such as dirname bind SQL NULL of type VARCHAR instead of
				// failing.
				if (currObj.getDirname() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getDirname().length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "dirname");
					ps.setObject(i++, currObj.getDirname(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[4]) {
				if (currObj.getTypelem() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getTypelem().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typelem");
					ps.setObject(i++, currObj.getTypelem(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[5]) {
				if (currObj.getRef1() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getRef1().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "ref1");
					ps.setObject(i++, currObj.getRef1(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[6]) {
				if (currObj.getRef2() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getRef2().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "ref2");
					ps.setObject(i++, currObj.getRef2(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[7]) {
				if (currObj.getRef3() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getRef3().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "ref3");
					ps.setObject(i++, currObj.getRef3(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[8]) {
				ps.setLong(i++, new Integer(currObj.getNbcont()).longValue());
			}
			if (currObj.modifiedFlags[9]) {
				if (currObj.getPostit() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getPostit().length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "postit");
					ps.setObject(i++, currObj.getPostit(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[10]) {
				if (currObj.getObjet() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getObjet().length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "objet");
					ps.setObject(i++, currObj.getObjet(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[11]) {
				if (currObj.getModest() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "modest");
				if (currObj.getModest().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "modest");
				ps.setObject(i++, currObj.getModest(), java.sql.Types.CHAR);
			}
			if (currObj.modifiedFlags[12]) {
				if (currObj.getCod() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");
				if (currObj.getCod().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
				// This is the last column, so i is used without being incremented.
				ps.setObject(i, currObj.getCod(), java.sql.Types.CHAR);
			}
			ps.executeUpdate();
			ps.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			// ps is declared outside the try so that this block can close it on every path,
			// including a validation DAException thrown after the statement was prepared. A close
			// error is dropped so it cannot hide the first exception.
			if (ps != null) {
				try {
					ps.close();
				} catch (SQLException closeError) {
				}
			}
			_setBusy(false);
		}
		// The object is marked unmodified only after the update succeeds. On any exception its
		// changes stay pending, so the same update can be tried again.
		currObj.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
