/*
 * Reads, updates and deletes rows of the USERCONFIG table through a DAManager, mapping each row to
 * a FileLocationData element. select loads all matching rows into the manager's internal sequence
 * and closes the statement afterwards. open instead leaves the result set as a live cursor, so
 * that deleteFetched and updateFetched can act on the row last fetched through a positioned WHERE
 * CURRENT OF statement. When the manager is asynchronous and the call is not already on the
 * background thread, each public operation queues itself under a selector string and returns, and
 * _executeAction later routes the two fetched-row selectors back here. Each of the four
 * operations, once it runs, clears the busy state in a finally block and fires its completion
 * event only if no exception escapes.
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

public final class UserConfigManager extends DAManager {
    
    public UserConfigManager() {
    }
    public UserConfigManager(DatastoreJDBC newDatastore) {
        super(newDatastore);
    }
    /**
     * Runs a queued operation by its selector string. Only the two fetched-row operations are
     * matched here, and any other selector, including open(String) and select(String), goes to the
     * superclass. A selector must match, parentheses included, the exact string passed to
     * _putOnBackgroundThread.
     */
    public final void _executeAction(String selector, Object[] args) {
        if(selector.equals("deleteFetched()")) {
            deleteFetched();
        }
        else if(selector.equals("updateFetched()")) {
            updateFetched();
        }
        else {
            super._executeAction(selector, args);
        }
    }
    /**
     * Creates a fresh row object and gives it this manager's datastore, so a row built here reads
     * and writes through the same datastore as the manager.
     */
    protected final DataAccessObject _newElement() {
        FileLocationData data;
        // The cast holds because newElement returns a FileLocationData.
        data = (FileLocationData)newElement();
        data.setObjectsDatastore(getObjectsDatastore());
        return data;
    }
    /** 
     * Sets the busy state.
     * @param value boolean
     */
    protected final void _setBusy(boolean value) {
        // Only delegates to the superclass. Each operation below calls it with false in a finally
        // block, so the busy state is cleared even when an exception escapes.
        super._setBusy(value);
    }
    /** 
     * Signals the manager to delete the fetched row of data.
     */
    public final void deleteFetched() {
        // When asynchronous and still on the caller's thread, the call is queued under its
        // selector and returns at once. The queued run re-enters here on the background thread,
        // where _onBackground() is true, and does the work.
        if(!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            // A positioned delete needs an open cursor with a current row. These checks throw
            // DAException, which is unchecked and so passes the SQLException catch, but the
            // finally block still clears busy.
            if(!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if(!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            PreparedStatement ps;
            // Deletes through the cursor name of the open result set, so the row removed from the
            // schema-prefixed USERCONFIG table is the one last fetched.
            ps = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM "+FileLocationData.getSchemaPrefix()+"USERCONFIG WHERE CURRENT OF "+_rs.getCursorName());
            try {
                ps.executeUpdate();
            } finally {
                // Closing in the inner finally releases the statement even when executeUpdate
                // fails; the SQLException then reaches the outer catch and is wrapped.
                ps.close();
            }
        }
        catch(SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        }
        finally {
            _setBusy(false);
        }
        // Reached only after a successful delete. The cursor no longer has a current row, so the
        // fetched flag and the cached row's modified state are cleared before listeners hear of
        // completion.
        _setFetched(false);
        ((FileLocationData)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }
    /**
     * Fires a property change event.
     * @param property String
     * @param oldValue Object
     * @param newValue Object
     */
    protected final void firePropertyChange(String property, Object oldValue, Object newValue) {
        super.firePropertyChange(property, oldValue, newValue);
    }
    /**
     * Returns the current datastore.
     * @return The current datastore
     */
    public final DatastoreJDBC getCurrentDatastore() {
        // Picks the datastore in a fixed order: this manager's own, then the FileLocationData
        // default, then the application datastore. If all three are null, open and select throw
        // NO_CONNECT_EXIST.
        if(getObjectsDatastore() != null) {
            return(getObjectsDatastore());
        }
        else {
            if(FileLocationData.getDefaultDatastore() != null) {
                return(FileLocationData.getDefaultDatastore());
            }
            else {
                return(DatastoreJDBC.getApplicationDatastore());
            }
        }
    }
    private static String getSelectPrefix() {
        // Lists all 33 USERCONFIG columns under alias T1, in the same order in which updateFetched
        // checks and binds them. The string ends with a space, so the caller's clause can follow
        // directly, for example "ORDER BY T1.NAME".
        return("SELECT T1.NAME,                    T1.FIRSTNAME,                    T1.DEPCOD,                    T1.USERCOD,                    T1.BCASEKEY,                    T1.BCASE1KEY,                    T1.TRASHKEY,                    T1.HOMEKEY,                    T1.RMAILKEY,                    T1.SMAILKEY,                    T1.LOGSMAILKEY,                    T1.PANEL1,                    T1.PANEL2,                    T1.PANEL3,                    T1.PANEL4,                    T1.PANEL5,                    T1.MODEST,                    T1.COD,                    T1.USERIGHT,                    T1.BASEDIR,                    T1.CONFIGNAME,                    T1.CKEY,                    T1.MAILUSERID,                    T1.MAILPSW,                    T1.MAILSTORSER,                    T1.MAILTRANSSER,                    T1.MAILSTORPROT,                    T1.MAILTRANSPROT,                    T1.MAILSTORCLAS,                    T1.MAILTRANSCLAS,                    T1.EDITION,                    T1.RELEASE,                    T1.RFU         FROM "+FileLocationData.getSchemaPrefix()+"USERCONFIG T1 ");
    }
    protected final DataAccessObject newElement() {
        // Factory used by _newElement; it must return a FileLocationData because callers cast its
        // result to that type.
        return(new FileLocationData());
    }
    /**
     * Opens the cursor.
     * @param whereClause Add'l parameters to fine tune your select.
     */
    public final void open(String whereClause) {
        // Same queuing as deleteFetched, under the selector open(String) with the clause as the
        // only argument.
        if(!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[]{whereClause});
            return;
        }
        try {
            if(getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // Any cursor already open is closed first, so the manager holds only one result set at
            // a time.
            if(isOpen()) {
                close();
            }
            // A null clause becomes empty, which makes the query select every row of the table.
            if(whereClause == null) {
                whereClause = "";
            }
            // The cursor stays open after this method: _rs and _map remain for fetching rows.
            // _setOpen(true) is reached only if the query succeeds, and it is what lets
            // deleteFetched and updateFetched pass their CURSOR_NOT_OPEN check.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(getSelectPrefix() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultSetMapper4();
            _setOpen(true);
        }
        catch(SQLException e) {
            // A failed prepare or query never reaches _setOpen(true); the SQLException is wrapped
            // as OPEN_FAILED.
            throw new DAException("OPEN_FAILED", e);
        }
        finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }
    /**
     * Selects data from the database to populate the internal array sequence.
     * @param whereClause Phrase to follow "SELECT ... FROM ..."
     */
    public final void select(String whereClause) {
        // Same queuing as open, under the selector select(String).
        if(!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[]{whereClause});
            return;
        }
        try {
            if(getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if(isOpen()) {
                close();
            }
            if(whereClause == null) {
                whereClause = "";
            }
            // Unlike open, this copies the rows at once into the internal sequence through the
            // mapper. It never sets the open flag itself, and _dbclose runs in the finally block
            // even when the query fails.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(getSelectPrefix() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultSetMapper4();
            _fillInternalSequence();
        }
        catch(SQLException e) {
            throw new DAException("SELECT_FAILED", e);
        }
        finally {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }
    /**
     * Set the datastore that this manager will use.
     * @param newDatastore The new datastore
     */
    public final void setObjectsDatastore(DatastoreJDBC newDatastore) {
        // Keeps the cached row object on the same datastore as the manager, matching what
        // _newElement does for new elements.
        super.setObjectsDatastore(newDatastore);
        ((FileLocationData)_cachedObject).setObjectsDatastore(newDatastore);
    }
    /**
     * Updates the fetched row in the database.
     */
    public final void updateFetched() {
        if(!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        FileLocationData obj;
        int i;
        PreparedStatement ps;
        // The cached object is the row last fetched, and its flags decide which columns go into
        // the UPDATE.
        obj = (FileLocationData)_cachedObject;
        // JDBC parameters start at 1, and i advances only for columns that are bound, so each
        // column's index depends on which earlier columns changed. For example, with only
        // firstname and usercod modified, firstname is parameter 1 and usercod is parameter 2.
        i = 1;
        try {
            if(!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if(!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // An unmodified row is rejected with NO_CHANGES_MADE instead of being sent as an empty
            // update.
            if(!obj.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            // The quote character goes into a static field of DASQLGenerator, so it stays set for
            // later SQL generation as well.
            if(getCurrentDatastore().haveQuoteChar) {
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }
            // The generator receives both flag arrays: the task id's flags for name and firstname,
            // and the row's flags for the other columns. The cursor name is appended to make a
            // positioned update. The bindings below assume the SET list holds exactly the flagged
            // columns in this same order.
            ps = getCurrentDatastore().getConnection().prepareStatement(FileLocationData.sqlGenerator.genUpdateFetched(FileLocationData.getSchemaPrefix(), obj.getElementTaskId().modifiedFlags, obj.modified)+_rs.getCursorName());
            try {
            // Name and firstname are tracked by the element's task id rather than by obj.modified.
            // Both are required and are limited to 40 and 30 characters.
            if(obj.getElementTaskId().modifiedFlags[0]) {
                if(obj.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if(obj.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                ps.setObject(i++, obj.getName(), Types.CHAR);
            }
            if(obj.getElementTaskId().modifiedFlags[1]) {
                if(obj.getFirstName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if(obj.getFirstName().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                ps.setObject(i++, obj.getFirstName(), Types.CHAR);
            }
            // Required columns follow one pattern. A null value throws COLUMN_NOT_NULLABLE, and a
            // length over the limit throws INVALID_LENGTH, for example a depcod of "ABC" (3 > 2);
            // otherwise the value is bound as CHAR. Any throw closes the statement in the inner
            // finally and skips the success steps at the end.
            if(obj.modified[0]) {
                if(obj.getDepCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }
                if(obj.getDepCod().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }
                ps.setObject(i++, obj.getDepCod(), Types.CHAR);
            }
            if(obj.modified[1]) {
                if(obj.getUserCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }
                if(obj.getUserCod().length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }
                ps.setObject(i++, obj.getUserCod(), Types.CHAR);
            }
            if(obj.modified[2]) {
                if(obj.getBcaseKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "bcasekey");
                }
                if(obj.getBcaseKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "bcasekey");
                }
                ps.setObject(i++, obj.getBcaseKey(), Types.CHAR);
            }
            if(obj.modified[3]) {
                if(obj.getBcase1Key() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "bcase1key");
                }
                if(obj.getBcase1Key().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "bcase1key");
                }
                ps.setObject(i++, obj.getBcase1Key(), Types.CHAR);
            }
            if(obj.modified[4]) {
                if(obj.getTrashKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "trashkey");
                }
                if(obj.getTrashKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "trashkey");
                }
                ps.setObject(i++, obj.getTrashKey(), Types.CHAR);
            }
            if(obj.modified[5]) {
                if(obj.getHomeKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "homekey");
                }
                if(obj.getHomeKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "homekey");
                }
                ps.setObject(i++, obj.getHomeKey(), Types.CHAR);
            }
            if(obj.modified[6]) {
                if(obj.getRMailKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "rmailkey");
                }
                if(obj.getRMailKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "rmailkey");
                }
                ps.setObject(i++, obj.getRMailKey(), Types.CHAR);
            }
            if(obj.modified[7]) {
                if(obj.getSMailKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "smailkey");
                }
                if(obj.getSMailKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "smailkey");
                }
                ps.setObject(i++, obj.getSMailKey(), Types.CHAR);
            }
            if(obj.modified[8]) {
                if(obj.getLogSMailKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "logsmailkey");
                }
                if(obj.getLogSMailKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "logsmailkey");
                }
                ps.setObject(i++, obj.getLogSMailKey(), Types.CHAR);
            }
            // Optional columns bind SQL NULL when the value is null, and that still uses up a
            // parameter index, so later positions stay aligned with the generated SET list. Only a
            // non-null value is length-checked.
            if(obj.modified[9]) {
                if(obj.getPanel1() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getPanel1().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "panel1");
                    }
                    ps.setObject(i++, obj.getPanel1(), Types.CHAR);
                }
            }
            if(obj.modified[10]) {
                if(obj.getPanel2() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getPanel2().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "panel2");
                    }
                    ps.setObject(i++, obj.getPanel2(), Types.CHAR);
                }
            }
            if(obj.modified[11]) {
                if(obj.getPanel3() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getPanel3().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "panel3");
                    }
                    ps.setObject(i++, obj.getPanel3(), Types.CHAR);
                }
            }
            if(obj.modified[12]) {
                if(obj.getPanel4() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getPanel4().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "panel4");
                    }
                    ps.setObject(i++, obj.getPanel4(), Types.CHAR);
                }
            }
            if(obj.modified[13]) {
                if(obj.getPanel5() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getPanel5().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "panel5");
                    }
                    ps.setObject(i++, obj.getPanel5(), Types.CHAR);
                }
            }
            if(obj.modified[14]) {
                if(obj.getModest() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "modest");
                }
                if(obj.getModest().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "modest");
                }
                ps.setObject(i++, obj.getModest(), Types.CHAR);
            }
            if(obj.modified[15]) {
                if(obj.getCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "cod");
                }
                if(obj.getCod().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "cod");
                }
                ps.setObject(i++, obj.getCod(), Types.CHAR);
            }
            if(obj.modified[16]) {
                // useright has no null or length check; its value is widened to long before
                // binding.
                ps.setLong(i++, new Integer(obj.getUseRight()).longValue());
            }
            if(obj.modified[17]) {
                if(obj.getBaseDir() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getBaseDir().length() > 255) {
                        throw new DAException("INVALID_LENGTH", "basedir");
                    }
                    ps.setObject(i++, obj.getBaseDir(), Types.VARCHAR);
                }
            }
            if(obj.modified[18]) {
                if(obj.getConfigName() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getConfigName().length() > 20) {
                        throw new DAException("INVALID_LENGTH", "configname");
                    }
                    ps.setObject(i++, obj.getConfigName(), Types.CHAR);
                }
            }
            if(obj.modified[19]) {
                // ckey is required and, unlike the other required columns, which bind as CHAR, is
                // bound as VARCHAR with a 50-character limit.
                if(obj.getCKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "ckey");
                }
                if(obj.getCKey().length() > 50) {
                    throw new DAException("INVALID_LENGTH", "ckey");
                }
                ps.setObject(i++, obj.getCKey(), Types.VARCHAR);
            }
            if(obj.modified[20]) {
                if(obj.getMailUserId() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getMailUserId().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "mailuserid");
                    }
                    ps.setObject(i++, obj.getMailUserId(), Types.VARCHAR);
                }
            }
            if(obj.modified[21]) {
                if(obj.getMailPsw() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getMailPsw().length() > 50) {
                        throw new DAException("INVALID_LENGTH", "mailpsw");
                    }
                    ps.setObject(i++, obj.getMailPsw(), Types.VARCHAR);
                }
            }
            if(obj.modified[22]) {
                if(obj.getMailStorSer() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getMailStorSer().length() > 70) {
                        throw new DAException("INVALID_LENGTH", "mailstorser");
                    }
                    ps.setObject(i++, obj.getMailStorSer(), Types.VARCHAR);
                }
            }
            if(obj.modified[23]) {
                if(obj.getMailTransSer() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getMailTransSer().length() > 70) {
                        throw new DAException("INVALID_LENGTH", "mailtransser");
                    }
                    ps.setObject(i++, obj.getMailTransSer(), Types.VARCHAR);
                }
            }
            if(obj.modified[24]) {
                if(obj.getMailStorProt() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getMailStorProt().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "mailstorprot");
                    }
                    ps.setObject(i++, obj.getMailStorProt(), Types.CHAR);
                }
            }
            if(obj.modified[25]) {
                if(obj.getMailTransProt() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getMailTransProt().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "mailtransprot");
                    }
                    ps.setObject(i++, obj.getMailTransProt(), Types.CHAR);
                }
            }
            if(obj.modified[26]) {
                if(obj.getMailStorClas() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getMailStorClas().length() > 70) {
                        throw new DAException("INVALID_LENGTH", "mailstorclas");
                    }
                    ps.setObject(i++, obj.getMailStorClas(), Types.VARCHAR);
                }
            }
            if(obj.modified[27]) {
                if(obj.getMailTransClas() == null) {
                    ps.setNull(i++, Types.VARCHAR);
                }
                else {
                    if(obj.getMailTransClas().length() > 70) {
                        throw new DAException("INVALID_LENGTH", "mailtransclas");
                    }
                    ps.setObject(i++, obj.getMailTransClas(), Types.VARCHAR);
                }
            }
            if(obj.modified[28]) {
                if(obj.getEdition() == null) {
                    ps.setNull(i++, Types.CHAR);
                }
                else {
                    if(obj.getEdition().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "edition");
                    }
                    ps.setObject(i++, obj.getEdition(), Types.CHAR);
                }
            }
            if(obj.modified[29]) {
                if(obj.getRelease() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "release");
                }
                if(obj.getRelease().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "release");
                }
                ps.setObject(i++, obj.getRelease(), Types.CHAR);
            }
            if(obj.modified[30]) {
                if(obj.getRfu() == null) {
                    // As the last possible parameter, rfu binds at i without advancing it, since
                    // no later column needs an index.
                    ps.setNull(i, Types.CHAR);
                }
                else {
                    if(obj.getRfu().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "rfu");
                    }
                    ps.setObject(i, obj.getRfu(), Types.CHAR);
                }
            }
            // Runs only after every flagged column has been validated and bound. The inner finally
            // closes the statement whatever the outcome.
            ps.executeUpdate();
            } finally {
                ps.close();
            }
        }
        catch(SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        }
        finally {
            _setBusy(false);
        }
        // Only a successful update reaches this point and marks the row unmodified; a failed
        // update skips it, leaving the row marked modified, and also skips the completion event.
        obj.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
