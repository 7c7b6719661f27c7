/*
 * Reads, updates and deletes rows of the PRGNAME table through a JDBC cursor, building
 * ProgramConfig objects and reading rows with a ProgramConfigMap. open(String) keeps a cursor over
 * the five selected columns. deleteFetched and updateFetched then act on the row the cursor is on,
 * through WHERE CURRENT OF and the cursor name of the result set. select(String) instead reads all
 * matching rows into the internal sequence and closes the query. When the manager is asynchronous,
 * each public operation is queued on a background thread and entered again through _executeAction.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Data access manager for the PRGNAME table.
 */
public final class ProgramConfigManager2 extends com.ibm.ivj.eab.dab.DAManager {
	/**
	 * Runs the actions queued on the background thread.
	 * @param action java.lang.String
	 * @param args java.lang.Object[]
	 */
	public final void _executeAction(String action, Object[] args) {
		// Only the delete and update names are handled here. The open and select names, and any
		// other name, go to the superclass.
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
		// New elements take the manager's own datastore, so rows read from the cursor keep the
		// same connection choice.
		ProgramConfig element = (ProgramConfig) newElement();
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
		// When asynchronous, the call is only queued and returns at once. Completion is reported
		// by the delete-complete event.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}

		ProgramConfigManager2 thisManager = this;
		try {
			if (!isOpen())
				throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
			// The delete is positioned on the open cursor by name. The table name is prefixed with
			// ProgramConfig's schema prefix.
			PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + ProgramConfig.getSchemaPrefix() + "PRGNAME " + "WHERE CURRENT OF " + _rs.getCursorName());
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
		// The fetched state and the pending changes are cleared, and the event fires, only after a
		// successful delete. Busy was already cleared in the finally block on every path.
		_setFetched(false);
		((ProgramConfig) _cachedObject).setModified(false);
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
		if (this.getObjectsDatastore() != null)
			return this.getObjectsDatastore();
		if (ProgramConfig.getSharedDatastore() != null)
			return ProgramConfig.getSharedDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	/**
	 * Column list and table of the query; the where clause is appended to it.
	 * @return java.lang.String
	 */
	private static String buildProgramConfigSelectPrefix() {
		// Five columns in a fixed order. The trailing space after alias T1 lets the where clause
		// be appended as it is, and a null clause selects every row.
		final String PROGRAMCONFIGSELECT_PREFIX =
			"SELECT " + "T1.CONFIGNAME, " + "                   T1.EXTENSION, " + "                   T1.DIRECTORYNAME, " + "                   T1.FILENAME, " + "                   T1.NICON " + "        FROM ";
		return PROGRAMCONFIGSELECT_PREFIX + ProgramConfig.getSchemaPrefix() + "PRGNAME T1 ";
	}
	/**
	 * @return com.ibm.ivj.eab.dab.DataAccessObject
	 */
	protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
		return new ProgramConfig();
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
			// A missing datastore fails at once, and an open cursor is closed before the new query
			// replaces it.
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");

			if (isOpen())
				close(); // Close Previous Open Connection
			String whereClauseCopy = "";
			if (whereClause != null)
				whereClauseCopy = whereClause;
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildProgramConfigSelectPrefix() + whereClauseCopy);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			// The mapper is set before the manager is marked open. An SQLException stops before
			// _setOpen(true), which leaves the manager closed.
			_map = new ProgramConfigMap();
			_setOpen(true);
		} catch (SQLException e) {
			throw new com.ibm.ivj.eab.dab.DAException("OPEN_FAILED", e);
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
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildProgramConfigSelectPrefix() + whereClauseCopy);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ProgramConfigMap();

			_fillInternalSequence();
		} catch (SQLException e) {
			throw new com.ibm.ivj.eab.dab.DAException("SELECT_FAILED", e);
		} finally {
			// _dbclose releases the query even when filling the sequence fails, and busy is
			// cleared after it.
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}
	/**
	 * @param ds com.ibm.ivj.eab.dab.DatastoreJDBC
	 */
	public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
		// _cachedObject must already be a non-null ProgramConfig, or the cast or the call fails.
		super.setObjectsDatastore(ds);
		((ProgramConfig) _cachedObject).setObjectsDatastore(ds);
	}
	/**
	 * Writes the changed columns of the row under the cursor.
	 */
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}

		ProgramConfigManager2 thisManager = this;
		ProgramConfig currObj = (ProgramConfig) _cachedObject;
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			if (!currObj.isModified())
				throw new DAException("NO_CHANGES_MADE");
			// QuoteChar is static, so this setting applies to every DASQLGenerator in the process.
			if (getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			// The generator receives the two key flags and the three column flags, and its text is
			// completed with the cursor name.
			PreparedStatement ps =
				getCurrentDatastore().getConnection().prepareStatement(
					ProgramConfig.sqlGenerator.genUpdateFetched(
						ProgramConfig.getSchemaPrefix(),
						currObj.getDataId().modifiedFlags,
						currObj.modifiedFlags)
						+ _rs.getCursorName());
			// The inner finally closes the statement even when a check below throws, so a rejected
			// update does not leave the statement open.
			try {
			// The binding order is the key flags for configname and extension, then modifiedFlags
			// for directoryname, filename and nicon, and i advances only for bound columns.
			// Example: with no key changed and only modifiedFlags[1] and [2] set, filename binds
			// to 1 and nicon binds to 2.
			int i = 1;
			if (currObj.getDataId().modifiedFlags[0]) {
				// configname and extension must not be null, are limited to 20 and 10 characters,
				// and are bound as CHAR.
				if (currObj.getConfigName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
				if (currObj.getConfigName().length() > 20)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
				ps.setObject(i++, currObj.getConfigName(), java.sql.Types.CHAR);
			}
			if (currObj.getDataId().modifiedFlags[1]) {
				if (currObj.getExtension() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
				if (currObj.getExtension().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
				ps.setObject(i++, currObj.getExtension(), java.sql.Types.CHAR);
			}
			if (currObj.modifiedFlags[0]) {
				// directoryname is the only nullable column here and binds SQL NULL when it is
				// unset. filename, by contrast, is required.
				if (currObj.getDirectoryName() == null)
					ps.setNull(i++, java.sql.Types.VARCHAR);
				else {
					if (currObj.getDirectoryName().length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "directoryname");
					ps.setObject(i++, currObj.getDirectoryName(), java.sql.Types.VARCHAR);
				}
			}
			if (currObj.modifiedFlags[1]) {
				if (currObj.getFileName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "filename");
				if (currObj.getFileName().length() > 255)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "filename");
				ps.setObject(i++, currObj.getFileName(), java.sql.Types.VARCHAR);
			}
			if (currObj.modifiedFlags[2]) {
				// nicon is the last column, so i is used without being incremented. The int value
				// is widened to long.
				ps.setLong(i, new Integer(currObj.getNicon()).longValue());
			}
			ps.executeUpdate();
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			_setBusy(false);
		}
		// The change flags are cleared only after success, so a failed update keeps them for a
		// retry.
		currObj.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
