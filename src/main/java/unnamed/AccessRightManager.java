/*
 * Manages rows of the ACCESRIGHT table through a JDBC cursor, on top of the data access
 * framework's DAManager. A SELECT over a fixed column list plus a caller's where clause is run by
 * open or by select. open keeps the cursor for fetching rows one at a time, while select fills the
 * internal sequence and then calls _dbclose. When a row is fetched on an open cursor,
 * deleteFetched and updateFetched change it in place with WHERE CURRENT OF statements, working
 * through the cached RawSourceC record. These four calls are queued to a background thread when
 * the manager is asynchronous; each clears busy in a finally block and fires its completion event
 * only when no exception escapes.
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

public final class AccessRightManager extends DAManager
{
	public AccessRightManager() {
		super();
	}
	public AccessRightManager(DatastoreJDBC datastore) {
		super(datastore);
	}
	/**
	 * The strings for deleteFetched and updateFetched must match those passed to
	 * _putOnBackgroundThread below; any other signature, open and select included, goes to the
	 * superclass.
	 */
	public final void _executeAction(String signature, Object parameters[])
	{
		if(signature.equals("deleteFetched()")) {
			deleteFetched();
			return;
		} else if(signature.equals("updateFetched()")) {
			updateFetched();
			return;
		} else {
			super._executeAction(signature, parameters);
			return;
		}
	}
	/**
	 * Gives each new record this manager's own datastore, which may be null, so the record follows
	 * the same datastore choice as the manager.
	 */
	protected final DataAccessObject _newElement() {
        
        RawSourceC rec = (RawSourceC)newElement();
        rec.setObjectsDatastore(getObjectsDatastore());
        
        return rec;
	}
	protected final void _setBusy(boolean busy) {
		super._setBusy(busy);
	}
	/**
	 * Requires open() and a fetch first; otherwise it throws CURSOR_NOT_OPEN or ROW_NOT_FETCHED
	 * and deletes nothing.
	 */
	public final void deleteFetched() {
        
        // If the manager is asynchronous and this is not the background thread, the call is only
        // queued under its signature and returns at once.
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            // DAException is unchecked, since no throws clause is declared, so these checks skip
            // the SQLException catch but still pass through the finally that clears busy.
            if (!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if (!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            
            // WHERE CURRENT OF removes the row under the result set's named cursor, so no key
            // value is needed; the quoted table name keeps its exact case after the RawSourceC
            // prefix.
            PreparedStatement stmt = getCurrentDatastore().getConnection()
                .prepareStatement("DELETE FROM "+RawSourceC.getTablePrefix() + "\"ACCESRIGHT\"" +
                    " WHERE CURRENT OF " + _rs.getCursorName());
            
            try {
                stmt.executeUpdate();
            } finally {
                // The statement is closed in finally, so it is released even when executeUpdate
                // fails.
                stmt.close();
            }
        } catch (SQLException e) {
            // SQL failures reach callers only as DAException, with the method name and the
            // original exception attached.
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() " , e);
        } finally {
            _setBusy(false);
        }
        // This runs only after a successful delete; clearing fetched makes a repeated delete fail
        // with ROW_NOT_FETCHED until the next fetch, and the deleted row's pending edits are
        // dropped.
        _setFetched(false);
        ((RawSourceC)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
        
    }
	protected final void firePropertyChange(String property, Object oldValue, Object newValue) {
		super.firePropertyChange(property, oldValue, newValue);
	}
	public final DatastoreJDBC getCurrentDatastore() {
        // first check if an instance-specific datastore has been set & return it
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        // check if a default datastore has been set for the class & return it
        else if (RawSourceC.getDefaultDatastore() != null)
            return RawSourceC.getDefaultDatastore();
        // return the application default datastore
        else
            return DatastoreJDBC.getApplicationDatastore();
    }
	/**
	 * The clause ends with a space after the alias T1, so open and select can append a clause such
	 * as WHERE T1."TYP" = 'A' directly.
	 */
	private static String buildSelectClause()
	{
        return  "SELECT T1.\"ELEMKEY\"," +
                "                    T1.\"NAME\"," +
                "                    T1.\"FIRSTNAME\"," +
                "                    T1.\"TYP\"," +
                "                    T1.\"COD\"," +
                "                    T1.\"LASTACC\"," +
                "                    T1.\"TLASTACC\" " +
                "        FROM "+RawSourceC.getTablePrefix() + "\"ACCESRIGHT\"" + " T1 ";
	}
	/**
	 * Returns a bare RawSourceC; _newElement then sets its datastore.
	 */
	protected final DataAccessObject newElement() {
		return new RawSourceC();
	}
	public final void open(String whereClause) {
        
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[]{whereClause});
            return;
        }
        try {
            // getCurrentDatastore returns null only when its instance, class and application
            // fallbacks are all null.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // close the resultset, if one is open
            else if (isOpen())
                close();
            
            // A null clause becomes empty, so the query reads every row of the table.
            if (whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().
                        prepareStatement(buildSelectClause() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new AccessRightMapper2();
            // The manager is marked open only after executeQuery succeeds.
            _setOpen(true);
        } catch (SQLException e) {
            // Only SQLException is mapped to OPEN_FAILED; on any exception the open event is not
            // fired.
            throw new DAException("OPEN_FAILED", e);
        } finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }
	/**
	 * Unlike open, this never marks the manager open; _dbclose runs in finally on both success and
	 * failure.
	 */
	public final void select(String whereClause) {
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[]{whereClause});
            return;
        }
        try {
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // close the resultset, if one is open
            else if (isOpen())
                close();
            
            if (whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectClause() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new AccessRightMapper2();
            _fillInternalSequence();
        } catch (SQLException e) {
            throw new DAException("SELECT_FAILED", e);
        } finally {
            // _dbclose runs before busy is cleared, whether the fill succeeded or not.
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }
	/**
	 * Sets the datastore on both the manager and its cached record, so the current record and
	 * records later made by _newElement agree.
	 */
	public final void setObjectsDatastore(DatastoreJDBC datastore) {
		super.setObjectsDatastore(datastore);
		((RawSourceC)_cachedObject).setObjectsDatastore(datastore);
		return;
	}
	/**
	 * Requires an open cursor, a fetched row and at least one change, or it throws the matching
	 * DAException before any SQL is built.
	 */
	public final void updateFetched() {
        
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        RawSourceC record = (RawSourceC) _cachedObject;
        
        try {
            if (!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if (!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            if (!record.isModified())
                throw new DAException("NO_CHANGES_MADE");
            
            // QuoteChar is a static field, so this sets the quote for every generator in the
            // process, not only for this manager.
            if (getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = (getCurrentDatastore()).quoteChar;
            
            // The cursor name is appended to the generated UPDATE text, so the update applies to
            // the row under the cursor.
            PreparedStatement stmt = getCurrentDatastore().getConnection().
                    prepareStatement(RawSourceC.sqlGenerator.genUpdateFetched(RawSourceC.getTablePrefix(),
                                record.getFlags().modifiedFlags, record.modifiedFlags) +
                            _rs.getCursorName());
            try {
            
            // j advances only for modified columns, so if only name and cod changed, name binds to
            // 1 and cod to 2; the order of these checks therefore fixes each value's placeholder.
            int j = 1;
            
            // getFlags() covers elemkey, name and firstname (indexes 0 to 2), and
            // record.modifiedFlags covers typ, cod, lastacc and tlastacc (0 to 3), both in
            // select-list order; every column here rejects null.
            if (record.getFlags().modifiedFlags[0]) {
                if (record.getElemKey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                else if (record.getElemKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "elemkey");
                else {
                    stmt.setObject(j++, record.getElemKey(), Types.CHAR);
                }
            }
            
            if (record.getFlags().modifiedFlags[1]) {
                if (record.getName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                else if (record.getName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "name");
                else
                    stmt.setObject(j++, record.getName(), Types.VARCHAR);
            }
            
            if (record.getFlags().modifiedFlags[2]) {
                if (record.getFirstName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                else if (record.getFirstName().length() > 30)
                    throw new DAException("INVALID_LENGTH", "firstname");
                else
                    stmt.setObject(j++, record.getFirstName(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[0]) {
                if (record.getTyp() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                else if (record.getTyp().length() > 1)
                    throw new DAException("INVALID_LENGTH", "typ");
                else
                    stmt.setObject(j++, record.getTyp(), Types.CHAR);
            }
            
            if (record.modifiedFlags[1]) {
                if (record.getCod() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "cod");
                else if (record.getCod().length() > 1)
                    throw new DAException("INVALID_LENGTH", "cod");
                else
                    stmt.setObject(j++, record.getCod(), Types.CHAR);
            }
            
            // The timestamp columns get only the null check, with no length limit.
            if (record.modifiedFlags[2]) {
                if (record.getLastAcc() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
                else
                    stmt.setObject(j++, record.getLastAcc(), Types.TIMESTAMP);
            }
            
            // This is the last possible value, so j is used without an increment.
            if (record.modifiedFlags[3]) {
                if (record.getTLastAcc() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                else
                    stmt.setObject(j, record.getTLastAcc(), Types.TIMESTAMP);
            }
            
            // A validation exception above skips this update and leaves the record marked
            // modified, while the inner finally still closes the statement.
            stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() " , e);
        } finally {
            _setBusy(false);
        }
        // The modified state is cleared and the update event fired only after executeUpdate
        // returns normally.
        record.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
        
    }
}
