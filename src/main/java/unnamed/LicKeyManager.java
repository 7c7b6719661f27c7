/*
 * Manages the LICKEY table for ItemSummary objects on top of the DAManager base class. select and
 * open both build one SELECT from buildSelectPrefix plus the caller's clause: select fills the
 * internal sequence and closes its JDBC resources at once, while open leaves a cursor for
 * fetching. deleteFetched and updateFetched then change the fetched row through a WHERE CURRENT OF
 * statement on that cursor's name, so they need open and a fetch first. Each public action hands
 * itself to a background thread when the manager is asynchronous, and each clears the busy flag
 * when it ends.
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
 * Class LicKeyManager
 */
public final class LicKeyManager
	extends 	DAManager
{
	
	/**
	 * LicKeyManager constructor
	 */
	public LicKeyManager() {
		super();
	}
	
	/**
	 * LicKeyManager constructor
	 */
	public LicKeyManager(DatastoreJDBC dstore) {
		super(dstore);
	}
	
	/**
	 * This method will execute the given action if an interface supporting that particular action is implemented.
	 */
	public final void _executeAction(String methodName, Object[] args) {
		// The strings must match the ones deleteFetched and updateFetched pass to
		// _putOnBackgroundThread, or a queued call falls through to the superclass instead of
		// running here.
		if (methodName.equals("deleteFetched()")) {
			deleteFetched();
			return;
		}
		if (methodName.equals("updateFetched()")) {
			updateFetched();
			return;
		}
		super._executeAction(methodName, args);
	}
	
	/**
	 * Returns a new object that uses the manager's datastore.
	 */
	protected final DataAccessObject _newElement() {
		// The fresh ItemSummary gets the manager's own datastore, so an element created here uses
		// the same connection as the manager.
		ItemSummary temp = (ItemSummary) newElement();
		
		temp.setObjectsDatastore(getObjectsDatastore());
		return temp;
	}
	
	/**
	 * Sets the _busy flag but doesn't do anything else.
	 */
	protected final void _setBusy(boolean newValue) {
		super._setBusy(newValue);
	}
	
	/**
	 * Delete the currently fetched row from the table.
	 */
	public final void deleteFetched() {
		// The first call from a foreground thread only queues itself by name and returns. The
		// queued run finds _onBackground true and does the work.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			// The positioned delete names the cursor of _rs, which is why the open and fetched
			// checks above come first.
			PreparedStatement pStmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + ItemSummary.getTablePrefix() + "\"LICKEY\" WHERE CURRENT OF " + _rs.getCursorName());
			
			try {
				pStmt.executeUpdate();
			} finally {
				pStmt.close();
			}
		} catch (SQLException aSQLException) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", aSQLException);
		} finally {
			// Runs on success and on a thrown DAException alike, so the manager is never left
			// busy.
			_setBusy(false);
		}
		// These steps run only when the delete succeeded, because any failure has already thrown
		// out of the method.
		_setFetched(false);
		LicKeyManager this3 = this;
		((ItemSummary) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}
	
	/**
	 * Fires a property change for external property change listeners
	 */
	protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	/**
	 * Returns the current datastore in order of precedence: Manager's datastore, objects default datastore, application's default datastore.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		// The manager's datastore wins, then ItemSummary's default, then the application
		// datastore. open and select throw NO_CONNECT_EXIST only when all three are null.
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		if (ItemSummary.getDefaultDatastore() != null)
			return ItemSummary.getDefaultDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}
	
	/**
	 * Returns the SELECT prefix to be used when calling select or open.
	 */
	private static String buildSelectPrefix() {
		// The prefix ends with a space after the alias T1, so the caller's text is joined on
		// directly and must carry its own WHERE or ORDER BY keywords.
		return "SELECT T1.\"PRIMKEY\",                    T1.\"ORIGINKEY\",                    T1.\"TYPE\",                    T1.\"RELEASE\",                    T1.\"VERSION\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"GLOBALKEY\"         FROM " + ItemSummary.getTablePrefix() + "\"LICKEY\" T1 ";
	}
	
	/**
	 * Returns a new object but doesn't do anything else.
	 */
	protected final DataAccessObject newElement() {
		return new ItemSummary();
	}
	
	/**
	 * Open a cursor using the specified WHERE expression.
	 */
	public final void open(String whereExpr) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] {whereExpr});
			return;
		}
		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			// Closing the previous cursor first keeps the old statement and result set from being
			// orphaned when _stmt and _rs are replaced.
			if (isOpen())
				close();
			// A null clause becomes empty, so the query then reads every LICKEY row.
			if (whereExpr == null)
				whereExpr = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + whereExpr);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ItemResultMapper();
			_setOpen(true);
		} catch (SQLException aSQLException) {
			throw new DAException("OPEN_FAILED", aSQLException);
		} finally {
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)");
	}
	
	/**
	 * Return a set of rows from the table based on the supplied WHERE and builds a InternalSequence.
	 */
	public final void select(String whereExpr) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] {whereExpr});
			return;
		}
		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if (isOpen())
				close();
			if (whereExpr == null)
				whereExpr = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + whereExpr);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ItemResultMapper();
			// Unlike open, this reads all rows into the internal sequence right away and never
			// sets the open flag.
			_fillInternalSequence();
		} catch (SQLException aSQLException) {
			throw new DAException("SELECT_FAILED", aSQLException);
		} finally {
			// Releases the statement and result set even when the query fails.
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}
	
	/**
	 * Set the datastore instance that the DataAccessObject and itself should use for its operations.
	 */
	public final void setObjectsDatastore(DatastoreJDBC dstore) {
		super.setObjectsDatastore(dstore);
		((ItemSummary) _cachedObject).setObjectsDatastore(dstore);
	}
	
	/**
	 * Update the current fetched row in the database with it's changes.
	 */
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		LicKeyManager this4 = this;
		ItemSummary dataObject = (ItemSummary) _cachedObject;
		
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			if (!dataObject.isModified())
				throw new DAException("NO_CHANGES_MADE");
			// DASQLGenerator.QuoteChar is static, so this setting also affects any later SQL
			// generation that uses that generator.
			if (getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			// The generator builds SET entries only for the flagged columns, and the cursor name
			// is appended to the generated text.
			PreparedStatement pStmt = getCurrentDatastore().getConnection().prepareStatement(ItemSummary.sqlGenerator.genUpdateFetched(ItemSummary.getTablePrefix(), dataObject.getPrimKey().changed, dataObject.modifiedFlags) + _rs.getCursorName());
			try {
			// Parameters are bound in a fixed order, primkey first and then modifiedFlags 0 to 6,
			// and only flagged columns take a slot. For example, if only type and name changed,
			// type binds to 1 and name to 2.
			int attribCount = 1;
			
			if (dataObject.getPrimKey().changed[0]) {
				if (dataObject.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				if (dataObject.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				// Target SQL type 1 is java.sql.Types.CHAR. The length check rejects more than 10
				// characters before any binding.
				pStmt.setObject(attribCount++, dataObject.getPrimkey(), 1);
			}
			if (dataObject.modifiedFlags[0]) {
				if (dataObject.getOriginkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
				if (dataObject.getOriginkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "originkey");
				pStmt.setObject(attribCount++, dataObject.getOriginkey(), 1);
			}
			if (dataObject.modifiedFlags[1]) {
				if (dataObject.getType() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "type");
				if (dataObject.getType().length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				pStmt.setObject(attribCount++, dataObject.getType(), 1);
			}
			if (dataObject.modifiedFlags[2]) {
				if (dataObject.getRelease() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "release");
				if (dataObject.getRelease().length() > 1)
					throw new DAException("INVALID_LENGTH", "release");
				pStmt.setObject(attribCount++, dataObject.getRelease(), 1);
			}
			// version, name and firstname accept null and bind SQL NULL. The other columns throw
			// COLUMN_NOT_NULLABLE instead.
			if (dataObject.modifiedFlags[3]) {
				if (dataObject.getVersion() == null)
					pStmt.setNull(attribCount++, 1);
				else {
					if (dataObject.getVersion().length() > 1)
						throw new DAException("INVALID_LENGTH", "version");
					pStmt.setObject(attribCount++, dataObject.getVersion(), 1);
				}
			}
			if (dataObject.modifiedFlags[4]) {
				if (dataObject.getName() == null)
					pStmt.setNull(attribCount++, 1);
				else {
					if (dataObject.getName().length() > 40)
						throw new DAException("INVALID_LENGTH", "name");
					pStmt.setObject(attribCount++, dataObject.getName(), 1);
				}
			}
			if (dataObject.modifiedFlags[5]) {
				if (dataObject.getFirstname() == null)
					pStmt.setNull(attribCount++, 1);
				else {
					if (dataObject.getFirstname().length() > 30)
						throw new DAException("INVALID_LENGTH", "firstname");
					pStmt.setObject(attribCount++, dataObject.getFirstname(), 1);
				}
			}
			if (dataObject.modifiedFlags[6]) {
				if (dataObject.getGlobalkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
				if (dataObject.getGlobalkey().length() > 30)
					throw new DAException("INVALID_LENGTH", "globalkey");
				// This is the last possible slot, so the counter is not advanced. Type 12 is
				// java.sql.Types.VARCHAR, unlike the CHAR used for the other columns.
				pStmt.setObject(attribCount, dataObject.getGlobalkey(), 12);
			}
			pStmt.executeUpdate();
			} finally {
				pStmt.close();
			}
		} catch (SQLException aSQLException) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", aSQLException);
		} finally {
			_setBusy(false);
		}
		// Clearing the modified state here means a second updateFetched without new changes throws
		// NO_CHANGES_MADE.
		dataObject.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
	
}
