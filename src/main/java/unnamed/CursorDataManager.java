/*
 * Reads and changes rows of the "tusnber" table (columns depcod and usercod) as UserDepartment
 * objects. open runs the query and keeps the statement and result set, so a fetched row can be
 * deleted or updated in place through WHERE CURRENT OF and the cursor name. select runs the same
 * query, fills the internal sequence and calls _dbclose. Each public operation that is
 * asynchronous and not yet on the background thread is queued under its signature string and
 * returns at once. Busy is always cleared in a finally, and the completion event fires only when
 * no exception escaped.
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

public final class CursorDataManager extends DAManager 
{
    public CursorDataManager() {
        super();
    }

    public CursorDataManager(final DatastoreJDBC datastore) {
        super(datastore);
    }

    @Override
    public final void _executeAction(final String action, final Object[] arguments) {
        // The strings must match the names given to _putOnBackgroundThread exactly; names such as
        // "open(String)" and "select(String)" go to the superclass.
        if (action.equals("deleteFetched()")) {
            this.deleteFetched();
        } else if (action.equals("updateFetched()")) {
            this.updateFetched();
        } else {
            super._executeAction(action, arguments);
        }
    }

    protected final DataAccessObject _newElement() {
        final UserDepartment record;
        (record = (UserDepartment)this.newElement()).setObjectsDatastore(this.getObjectsDatastore());
        return record;
    }

    @Override
    protected final void _setBusy(final boolean busy) {
        super._setBusy(busy);
    }

    public final void deleteFetched() {
        // The method returns at once without doing the delete or firing an event; the work runs
        // only when the call is made with _onBackground true.
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            // The cursor has to come from open and a row has to be fetched; these DAExceptions are
            // not SQLExceptions, so they pass the catch unwrapped while the finally still clears
            // busy.
            if (!this.isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!this.isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            final PreparedStatement preparedStatement;
            // Example with prefix S. and cursor C1: DELETE FROM S."tusnber" WHERE CURRENT OF C1.
            preparedStatement = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + UserDepartment.getTablePrefix() + "\"tusnber\"" + " WHERE CURRENT OF " + this._rs.getCursorName());
            try {
                preparedStatement.executeUpdate();
            } finally {
                // Closed whether or not executeUpdate throws.
                preparedStatement.close();
            }
        }
        catch (SQLException exception) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", exception);
        }
        finally {
            this._setBusy(false);
        }
        // Reached only after a successful delete; the fetched flag is cleared, so another delete
        // or update needs a new fetch.
        this._setFetched(false);
        ((UserDepartment)this._cachedObject).setModified(false);
        this._managerSupport.fireDeleteFetchedComplete();
    }

    @Override
    protected final void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Fallback order: this manager's datastore, then the UserDepartment default, then the
     * application datastore. The result can be null only when all three are null.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (this.getObjectsDatastore() != null) {
            return this.getObjectsDatastore();
        }
        if (UserDepartment.getDefaultDatastore() != null) {
            return UserDepartment.getDefaultDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    private static String buildSelectClause() {
        // The trailing space lets the caller's condition be appended verbatim, so it must be the
        // full clause text. Example: "WHERE T1.\"usercod\" = 'ABC'" yields SELECT ... FROM
        // <prefix>"tusnber" T1 WHERE T1."usercod" = 'ABC'. A null condition selects every row.
        return "SELECT T1.\"depcod\",                    T1.\"usercod\"         FROM "
                + UserDepartment.getTablePrefix()
                + "\"tusnber\""
                + " T1"
                + " ";
    }

    protected final DataAccessObject newElement() {
        return new UserDepartment();
    }

    @Override
    public final void open(final String condition) {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("open(String)", new Object[] { condition });
            return;
        }
        try {
            // Checked before close, so a missing datastore leaves any open cursor open.
            if (this.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (this.isOpen()) {
                this.close();
            }
            String whereClause = (condition == null) ? "" : condition;
            this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(buildSelectClause() + whereClause);
            this._setStmtOptions();
            this._rs = this._stmt.executeQuery();
            this._map = new CursorRowMap();
            // Unlike select, the statement and result set stay in place for later fetches and
            // cursor updates.
            this._setOpen(true);
        }
        catch (SQLException exception) {
            throw new DAException("OPEN_FAILED", exception);
        }
        finally {
            this._setBusy(false);
        }
        this._managerSupport.fireOpenComplete("open(String)");
    }

    public final void select(final String condition) {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("select(String)", new Object[] { condition });
            return;
        }
        try {
            if (this.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (this.isOpen()) {
                this.close();
            }
            String whereClause = (condition == null) ? "" : condition;
            this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(buildSelectClause() + whereClause);
            this._setStmtOptions();
            this._rs = this._stmt.executeQuery();
            this._map = new CursorRowMap();
            // select loads all rows here and then calls _dbclose in the finally, even on failure.
            // It never sets the open flag, so deleteFetched and updateFetched reject the result.
            this._fillInternalSequence();
        }
        catch (SQLException exception) {
            throw new DAException("SELECT_FAILED", exception);
        }
        finally {
            this._dbclose();
            this._setBusy(false);
        }
        this._managerSupport.fireSelectComplete("select(String)");
    }

    @Override
    public final void setObjectsDatastore(final DatastoreJDBC datastore) {
        super.setObjectsDatastore(datastore);
        ((UserDepartment)this._cachedObject).setObjectsDatastore(datastore);
    }

    public final void updateFetched() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("updateFetched()", null);
            return;
        }
        final CursorDataManager dao = this;
        final UserDepartment record = (UserDepartment)this._cachedObject;
        try {
            if (!this.isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!this.isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // An update with no changed column is refused before any SQL is built.
            if (!record.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            if (this.getCurrentDatastore().haveQuoteChar) {
                // QuoteChar is set on the class, so it affects all SQL generation; when the
                // datastore has no quote char, the previous value stays.
                DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
            }
            // The key object's flags and the record's flags decide which columns the generated
            // text sets; the cursor name is appended directly to that text.
            final PreparedStatement preparedStatement = this.getCurrentDatastore().getConnection().prepareStatement(UserDepartment.sqlGenerator.genUpdateFetched(UserDepartment.getTablePrefix(), record.getDataId().modifiedFlags, record.modifiedFlags) + this._rs.getCursorName());
            try {
            // only the modified columns are bound, in column order
            int varNum = 0;
            // The depcod change is tracked on the key object and the usercod change on the record.
            // Lengths are capped at 2 and 3, and values are bound as java.sql.Types.CHAR.
            if (record.getDataId().modifiedFlags[0]) {
                // varNum is raised before binding, so parameters are numbered from 1 in check
                // order: with only usercod changed it is parameter 1; with both changed, depcod is
                // 1 and usercod is 2.
                ++varNum;
                if (record.getDepartmentCode() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }
                // Example: depcod "ABC" has length 3, so it throws INVALID_LENGTH before
                // executeUpdate, and the finally still closes the statement.
                if (record.getDepartmentCode().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }
                preparedStatement.setObject(varNum, record.getDepartmentCode(), Types.CHAR);
            }
            if (record.modifiedFlags[0]) {
                ++varNum;
                if (record.getUserCode() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }
                if (record.getUserCode().length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }
                preparedStatement.setObject(varNum, record.getUserCode(), Types.CHAR);
            }
            preparedStatement.executeUpdate();
            } finally {
                preparedStatement.close();
            }
        }
        catch (SQLException exception) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", exception);
        }
        finally {
            dao._setBusy(false);
        }

        // Cleared only after a successful update, so a failed one keeps the record's modified
        // state.
        record.setModified(false);
        dao._managerSupport.fireUpdateFetchedComplete();
    }
}
