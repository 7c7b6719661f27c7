/*
 * Reads and changes rows of the LICKEY table in the same way as the ITEM manager, but with
 * LicenseKey5 records and a LicenseKeyRecordMap. open(String) keeps a cursor for the positioned
 * deleteFetched() and updateFetched(), while select(String) fills the internal sequence and closes
 * the statement. Each operation may queue itself on the background thread by signature and return,
 * and _executeAction sends the delete and update signatures back here. updateFetched also writes
 * PRIMKEY, whose change flag is kept on the record's data id rather than in its own flags.
 */
package unnamed;

/** Data access manager for rows of the LICKEY table. */
public final class LicenseKeyManager3 extends com.ibm.ivj.eab.dab.DAManager {
public LicenseKeyManager3() {
	super();
}
public LicenseKeyManager3(com.ibm.ivj.eab.dab.DatastoreJDBC d) {
	super(d);
}/**
 * Runs the named action; deleteFetched() and updateFetched() are handled here.
 * @param meth the action signature
 * @param obj the action arguments
 */
@Override
public final void _executeAction(String meth, Object obj[]) {
	// These strings match the signatures queued by deleteFetched and updateFetched; every other
	// signature goes to the base class.
	if(meth.equals("deleteFetched()")) {
		deleteFetched();
		return;
	}
	if(meth.equals("updateFetched()")) {
		updateFetched();
		return;
	}
	super._executeAction(meth, obj);
}/**
 * Creates a new element bound to this manager's datastore.
 */
protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement() {
// Uses the manager's own datastore setting, which may be null, not the fallback chain of
// getCurrentDatastore().
com.ibm.ivj.eab.dab.DataAccessObject toReturn = newElement();
	((LicenseKey5) toReturn).setObjectsDatastore(getObjectsDatastore());
	return toReturn;
}
@Override
protected final void _setBusy(boolean ok) {
	super._setBusy(ok);
}/**
 * Deletes the row at the current cursor position.
 */
public final void deleteFetched() {
	// In asynchronous mode a call from outside the background thread is only queued, and nothing
	// is deleted before the queued run.
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("deleteFetched()", null);
		return;
	}
	try {
		// A positioned DELETE needs an open cursor with a fetched row.
		if (!isOpen())
			throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
		// The row is identified by the cursor name of _rs, so no key values are bound.
		java.sql.PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + LicenseKey5.getTablePrefix() + "\"LICKEY\" WHERE CURRENT OF " + _rs.getCursorName());
		try {
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "deleteFetched() ", ___exc);
	} finally {
		_setBusy(false);
	}
	// On success the manager has no fetched row and the cached record's edits are discarded.
	_setFetched(false);
	LicenseKeyManager3 self = this;
	((LicenseKey5) _cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete();
}
@Override
protected final void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
	super.firePropertyChange(propertyName, oldValue, newValue);
}/**
 * Returns the datastore that is being used by this object to perform query operations
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	// Falls back from this manager's datastore to LicenseKey5's, then to the application
	// datastore.
	if(getObjectsDatastore() != null)
		return getObjectsDatastore();
	else if(LicenseKey5.getDatastore() != null)
		return LicenseKey5.getDatastore();
	else
		return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
}/**
 * Returns the SELECT statement over all columns of the table.
 */
private static String buildBaseQuery() {
// PRIMKEY's change flag is getDataId().modifiedFlags[0]; ORIGINKEY through GLOBALKEY map to
// curr.modifiedFlags indexes 0 to 6 in this order.
String sql = "SELECT T1.\"PRIMKEY\"," + 
"                    T1.\"ORIGINKEY\"," + 
"                    T1.\"TYPE\"," + 
"                    T1.\"RELEASE\"," + 
"                    T1.\"VERSION\"," + 
"                    T1.\"NAME\"," + 
"                    T1.\"FIRSTNAME\"," + 
"                    T1.\"GLOBALKEY\"         " + 
"FROM " + LicenseKey5.getTablePrefix() + "\"LICKEY\" T1 ";
return sql;
}/**
 * Creates a new record object.
 */
protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
	return new LicenseKey5();
}/**
 * Opens a cursor over the rows selected by the base query followed by the given SQL text.
 * @param sWhere SQL text appended to the base query
 */
@Override
public final void open(java.lang.String sWhere) {
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("open(String)", new Object[] {sWhere});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		if (isOpen())
			close();
		// A null clause leaves the base query alone, selecting every row.
		if(sWhere == null)
			sWhere = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildBaseQuery() + sWhere);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		// A fresh record map is created per query, and the cursor stays open for fetching and
		// positioned changes.
		_map = new LicenseKeyRecordMap();
		_setOpen(true);
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("OPEN_FAILED", ___exc);
	} finally {	
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");
}/**
 * Reads the rows selected by the base query followed by the given SQL text.
 * @param sWhere SQL text appended to the base query
 */
public final void select(java.lang.String sWhere) {
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("select(String)", new Object[] {sWhere});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		if (isOpen())
			close();
		if(sWhere == null)
			sWhere = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildBaseQuery() + sWhere);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new LicenseKeyRecordMap();
		// All rows are read now and _dbclose releases the statement, so no cursor is left for
		// updates or deletes.
		_fillInternalSequence();
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("SELECT_FAILED", ___exc);
	} finally {
		_dbclose();
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}/**
 * Sets the datastore that is being used by this object to perform query operations
 */
@Override
public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
	// Keeps the cached record on the same datastore as the manager.
	super.setObjectsDatastore(ds);
	((LicenseKey5) _cachedObject).setObjectsDatastore(ds);
}/**
 * Writes the modified columns of the current row back through the cursor.
 */
public final void updateFetched() {
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}
LicenseKeyManager3 self = this;
LicenseKey5 curr = (LicenseKey5) _cachedObject;
	try {
		if (!isOpen())
			throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
		// Nothing is built or sent when the record has no modifications.
		if (!curr.isModified())
			throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
		// The static quote character is set just before SQL generation so the generated text uses
		// this datastore's quoting.
		if (getCurrentDatastore().haveQuoteChar)
			com.ibm.ivj.eab.dab.DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
		// Both flag arrays go to the generator, the data id's for PRIMKEY and the record's for the
		// other columns, and the cursor name of _rs is appended.
		java.sql.PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(LicenseKey5.sqlGenerator.genUpdateFetched(LicenseKey5.getTablePrefix(), curr.getDataId().modifiedFlags, curr.modifiedFlags) + _rs.getCursorName());
		try {
		// PRIMKEY binds before the other columns: if PRIMKEY and TYPE both changed, PRIMKEY is
		// placeholder 1 and TYPE is 2; if only TYPE changed, it is 1.
		int count = 1;
			if(curr.getDataId().modifiedFlags[0]) {
				// PRIMKEY is required and at most 10 characters, bound as CHAR.
				if(curr.getPrimKey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "primkey");
				if(curr.getPrimKey().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "primkey");
				stmt.setObject(count++, curr.getPrimKey(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[0]) {
				if(curr.getOriginKey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "originkey");
				if(curr.getOriginKey().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "originkey");
				stmt.setObject(count++, curr.getOriginKey(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[1]) {
				if(curr.getType() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "type");
				if(curr.getType().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
				stmt.setObject(count++, curr.getType(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[2]) {
				if(curr.getRelease() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "release");
				if(curr.getRelease().length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "release");
				stmt.setObject(count++, curr.getRelease(), java.sql.Types.CHAR);
			}
			if(curr.modifiedFlags[3]) {
				// VERSION, NAME and FIRSTNAME accept null, binding SQL NULL as CHAR while still
				// using a placeholder; non-null values are limited to 1, 40 and 30 characters.
				if(curr.getVersion() == null)
					stmt.setNull(count++, java.sql.Types.CHAR);
				else {
					if(curr.getVersion().length() > 1)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "version");
					stmt.setObject(count++, curr.getVersion(), java.sql.Types.CHAR);
				}
			}
			if(curr.modifiedFlags[4]) {
				if(curr.getName() == null)
					stmt.setNull(count++, java.sql.Types.CHAR);
				else {
					if(curr.getName().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
					stmt.setObject(count++, curr.getName(), java.sql.Types.CHAR);
				}
			}
			if(curr.modifiedFlags[5]) {
				if(curr.getFirstName() == null)
					stmt.setNull(count++, java.sql.Types.CHAR);
				else {
					if(curr.getFirstName().length() > 30)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
					stmt.setObject(count++, curr.getFirstName(), java.sql.Types.CHAR);
				}
			}
			// GLOBALKEY is required, at most 30 characters and bound as VARCHAR; as the last
			// placeholder it leaves count unchanged.
			if(curr.modifiedFlags[6]) {
				if(curr.getGlobalKey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "globalkey");
				if(curr.getGlobalKey().length() > 30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "globalkey");
				stmt.setObject(count, curr.getGlobalKey(), java.sql.Types.VARCHAR);
			}
		stmt.executeUpdate();
		} finally {
			// Closed on success and when a check throws.
			stmt.close();
		}
	} catch (java.sql.SQLException ___exc) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateFetched() ", ___exc);
	} finally {
		_setBusy(false);
	}
	// The modified state is cleared and the event fired only after the update succeeds.
	curr.setModified(false);
	_managerSupport.fireUpdateFetchedComplete();
}}
