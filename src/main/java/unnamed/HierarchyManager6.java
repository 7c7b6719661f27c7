/*
 * Runs SQL against the HIERAR table for a DAManager cursor over HierarchyRow objects. open keeps a
 * result set for later fetching, while select fills the manager's internal sequence and then
 * closes database resources. deleteFetched and updateFetched change the currently fetched row
 * through statements bound to the cursor name. In asynchronous mode each of these first hands
 * itself to a background thread under an action name, and _executeAction maps the delete and
 * update names back to their methods. Table names use HierarchyRow's table prefix, the datastore
 * is resolved on each call by getCurrentDatastore, and SQL failures become DAException with an
 * operation code.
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

public final  class HierarchyManager6 extends DAManager
{
    public HierarchyManager6() {}

    public HierarchyManager6(DatastoreJDBC dstore) {
        super(dstore);
    }

    @Override
    public final void _executeAction(String action, Object[] params) {

        // These strings must match exactly those passed to _putOnBackgroundThread by deleteFetched
        // and updateFetched. The names used by open and select are not matched here and fall
        // through to super with every other action.
        if (action.equals("deleteFetched()")) {
            deleteFetched();
        } else if (action.equals("updateFetched()")) {
            updateFetched();
        } else {
            super._executeAction(action, params);
        }
    }

    protected final DataAccessObject _newElement() {
        // New rows receive this manager's objects datastore so they use the same datastore as the
        // cursor that produced them.
        DataAccessObject inst = newElement();
        ((HierarchyRow) inst).setObjectsDatastore(getObjectsDatastore());
        return(inst);
    }

    @Override
    protected final void _setBusy(boolean flag) {
        super._setBusy(flag);
    }

    public final void deleteFetched()
    {
        // When asynchronous and not already on the background thread, the work is queued and this
        // call returns at once. The queued action later arrives through _executeAction and passes
        // this check.
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }

        PreparedStatement ps = null;
        try {
            // Both checks throw DAException, which is not an SQLException, so it escapes the catch
            // below unwrapped. The finally still closes the statement and clears the busy flag.
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }

            // A positioned delete removes the row the open result set is on, identified by its
            // cursor name.
            ps =
                    getCurrentDatastore().getConnection().
                            prepareStatement ("DELETE FROM " +
                                    HierarchyRow.getTablePrefix ()
                                    + "HIERAR WHERE CURRENT OF " + _rs.getCursorName());

            ps.executeUpdate();
        }
        catch (SQLException se) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", se);
        }
        finally {
            closeStatement(ps);
            _setBusy(false);
        }

        // Runs only after a successful delete. The row is marked not fetched and the cached object
        // not modified before listeners are told the delete is complete.
        this._setFetched(false);
        ((HierarchyRow)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }


    @Override
    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    public final DatastoreJDBC getCurrentDatastore() {
        // Resolution order is this manager's objects datastore, then HierarchyRow's default
        // datastore, then the application datastore. The result can still be null, which open and
        // select reject with NO_CONNECT_EXIST.
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        } else {
            if (HierarchyRow.getDefaultDatastore() != null) {
                return HierarchyRow.getDefaultDatastore();
            } else {
                return DatastoreJDBC.getApplicationDatastore();
            }
        }
    }

    private static String buildSelectSql()
    {
        // Lists 25 columns of HIERAR under alias T1 in a fixed order. The text ends with a space
        // after the alias, so a where clause such as WHERE T1.ETAT = 'A' can be appended directly,
        // and an empty clause reads the whole table.
        return(
                "SELECT " +
                        "T1.ELEMKEY," +
                        "                    T1.PAREKEY," +
                        "                    T1.CHILNB," +
                        "                    T1.SALLEKEY," +
                        "                    T1.ARMKEY," +
                        "                    T1.DOSKEY," +
                        "                    T1.CLASKEY," +
                        "                    T1.INTERKEY1," +
                        "                    T1.INTERKEY2," +
                        "                    T1.INTERKEY3," +
                        "                    T1.INTERKEY4," +
                        "                    T1.INTERKEY5," +
                        "                    T1.INTERKEY6," +
                        "                    T1.INTERKEY7," +
                        "                    T1.INTERKEY8," +
                        "                    T1.FOLDKEY," +
                        "                    T1.CREATION," +
                        "                    T1.MODIF," +
                        "                    T1.LASTACC," +
                        "                    T1.TLASTACC," +
                        "                    T1.DUPCOP," +
                        "                    T1.TDUPCOP," +
                        "                    T1.TMODIF," +
                        "                    T1.ETAT," +
                        "                    T1.PROTACC         FROM "
                        + HierarchyRow.getTablePrefix()
                        + "HIERAR T1 "
        );
    }

    protected final DataAccessObject newElement() {
        return (new HierarchyRow());
    }

    @Override
    public final void open(String whereClause)
    {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[]{whereClause});
            return;
        }

        try {
            // A missing datastore throws DAException, which leaves unwrapped because only
            // SQLException is caught. The finally still clears the busy flag.
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // Any open cursor is closed first so its statement and result set are not overwritten
            // while still open.
            if (isOpen()) close();

            // A null clause becomes empty text, so the query covers every row.
            if (whereClause == null)  whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement (buildSelectSql() + whereClause);

            // Statement options are applied after prepare and before executeQuery, so the query
            // runs with them.
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            // A fresh RowMap6 is created for each query, and the result set stays open for later
            // fetches, unlike in select.
            _map = new RowMap6();
            _setOpen(true);
        }
        catch (SQLException se) {
            throw new DAException("OPEN_FAILED", se);
        }
        finally {
            _setBusy(false);
        }
        // Reached only on success, because any exception skips this line.
        _managerSupport.fireOpenComplete("open(String)");
    }

    public final void select(String whereClause)
    {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[]{whereClause});
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) close();

            // A null clause becomes empty text, as in open.
            if (whereClause == null) whereClause = "";

            _stmt = getCurrentDatastore().getConnection().prepareStatement (buildSelectSql() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new RowMap6();
            // _fillInternalSequence runs while the result set is open. The finally then calls
            // _dbclose on success and failure alike, unlike open, which keeps its result set.
            _fillInternalSequence();
        }
        catch (SQLException se) {
            throw new DAException("SELECT_FAILED", se);
        }
        finally {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }

    @Override
    public final void setObjectsDatastore (DatastoreJDBC datastore) {
        // The cached row gets the same datastore, so positioned updates and deletes of it go
        // through the datastore set here.
        super.setObjectsDatastore(datastore);
        ((HierarchyRow)_cachedObject).setObjectsDatastore(datastore);
    }

    public final void updateFetched()
    {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }

        // i is the next JDBC parameter index. It advances only for columns that are written, so
        // positions follow the modified flags passed to genUpdateFetched.
        int i = 1;
        HierarchyRow thisRowElem = (HierarchyRow) _cachedObject;
        PreparedStatement ps = null;
        try {
            // The update needs an open cursor, a fetched row and at least one change. Each failure
            // is a DAException that escapes the SQLException catch unwrapped.
            if (!isOpen()) throw new DAException("CURSOR_NOT_OPEN");
            if (!isFetched()) throw new DAException("ROW_NOT_FETCHED");
            if (!thisRowElem.isModified()) throw new DAException("NO_CHANGES_MADE");
            // Get QuoteChar to quote correctly column name with special characters
            if (getCurrentDatastore().haveQuoteChar) {
                // The quote character is written to a static field of DASQLGenerator, so it also
                // applies to SQL generated later by any other caller.
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }

            // The cursor name is appended to the generated text, tying the update to the fetched
            // row. The primary key's flags are passed first, then the row's column flags.
            ps =
                    getCurrentDatastore().getConnection().
                            prepareStatement (HierarchyRow.sqlGenerator.
                                    genUpdateFetched(HierarchyRow.getTablePrefix(),
                                            thisRowElem.getPrimaryKey().modifiedFlags,
                                            thisRowElem.modifiedFlags) + _rs.getCursorName());

            // The key column elemkey is bound first; it may not be null and holds at most 10
            // characters. For example, with the key unchanged and only flags 2 and 22 set,
            // sallekey binds to parameter 1 and etat to parameter 2.
            if (thisRowElem.getPrimaryKey().modifiedFlags[0]) {
                if (thisRowElem.getElementKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (thisRowElem.getElementKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                ps.setObject(i++, thisRowElem.getElementKey(), Types.CHAR);
            }


            // Nullable CHAR columns get setNull when the value is null. Otherwise a value longer
            // than 10 characters throws INVALID_LENGTH before anything executes.
            if (thisRowElem.modifiedFlags[0]) {
                if (thisRowElem.getParentKey() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getParentKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "parekey");
                    }
                    ps.setObject(i++, thisRowElem.getParentKey(), Types.CHAR);
                }
            }

            if (thisRowElem.modifiedFlags[1]) {
                // childnb is bound as INTEGER and has no length check.
                if (thisRowElem.getChildNumber() == null)
                    ps.setNull(i++, Types.INTEGER);
                else
                    ps.setObject(i++, thisRowElem.getChildNumber(), Types.INTEGER);
            }

            if (thisRowElem.modifiedFlags[2]) {
                if (thisRowElem.getSalleKey() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getSalleKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "sallekey");
                    }
                    ps.setObject(i++, thisRowElem.getSalleKey(), Types.CHAR);
                }
            }

            if (thisRowElem.modifiedFlags[3]) {
                if (thisRowElem.getArmKey() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getArmKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "armkey");
                    }
                    ps.setObject(i++, thisRowElem.getArmKey(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[4]) {
                if (thisRowElem.getDosKey() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getDosKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "doskey");
                    }
                    ps.setObject(i++, thisRowElem.getDosKey(), Types.CHAR);
                }
            }

            if (thisRowElem.modifiedFlags[5]) {
                if (thisRowElem.getClassKey() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getClassKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "claskey");
                    }
                    ps.setObject(i++, thisRowElem.getClassKey(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[6]) {
                if (thisRowElem.getInterKey1() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey1().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey1");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey1(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[7]) {
                if (thisRowElem.getInterKey2() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey2().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey2");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey2(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[8]) {
                if (thisRowElem.getInterKey3() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey3().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey3");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey3(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[9]) {
                if (thisRowElem.getInterKey4() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey4().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey4");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey4(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[10]) {
                if (thisRowElem.getInterKey5() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey5().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey5");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey5(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[11]) {
                if (thisRowElem.getInterKey6() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey6().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey6");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey6(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[12]) {
                if (thisRowElem.getInterKey7() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey7().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey7");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey7(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[13]) {
                if (thisRowElem.getInterKey8() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getInterKey8().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey8");
                    }
                    ps.setObject(i++, thisRowElem.getInterKey8(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[14]) {
                if (thisRowElem.getFoldKey() == null)
                    ps.setNull(i++, Types.CHAR);
                else {
                    if (thisRowElem.getFoldKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "foldkey");
                    }
                    ps.setObject(i++, thisRowElem.getFoldKey(), Types.CHAR);
                }
            }
            if (thisRowElem.modifiedFlags[15]) {
                // The date and time columns from here on are not nullable, so a null throws
                // COLUMN_NOT_NULLABLE. Any DAException thrown while binding leaves the statement
                // unexecuted and the row still marked modified.
                if (thisRowElem.getCreation() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "creation");
                ps.setDate(i++, thisRowElem.getCreation());
            }
            if (thisRowElem.modifiedFlags[16]) {
                if (thisRowElem.getModif() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "modif");
                ps.setDate(i++, thisRowElem.getModif());
            }
            if (thisRowElem.modifiedFlags[17]) {
                if (thisRowElem.getLastAccess() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
                ps.setDate(i++, thisRowElem.getLastAccess());
            }
            if (thisRowElem.modifiedFlags[18]) {
                if (thisRowElem.getTimeLastAccess() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                ps.setTime(i++, thisRowElem.getTimeLastAccess());
            }
            if (thisRowElem.modifiedFlags[19]) {
                if (thisRowElem.getDupCopy() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "dupcop");
                ps.setDate(i++, thisRowElem.getDupCopy());
            }
            if (thisRowElem.modifiedFlags[20]) {
                if (thisRowElem.getTimeDupCopy() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tdupcop");
                ps.setTime(i++, thisRowElem.getTimeDupCopy());
            }
            if (thisRowElem.modifiedFlags[21]) {
                if (thisRowElem.getTimeModif() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tmodif");
                }
                ps.setTime(i++, thisRowElem.getTimeModif());
            }
            if (thisRowElem.modifiedFlags[22]) {
                if (thisRowElem.getState() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                }
                // etat may not be null and holds at most one character.
                if (thisRowElem.getState().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "etat");
                }
                ps.setObject(i++, thisRowElem.getState(), Types.CHAR);
            }

            if (thisRowElem.modifiedFlags[23]) {
                // protacc is the last possible parameter, so the index is used without being
                // advanced.
                if (thisRowElem.getProtectedAccess() == null)
                    ps.setNull(i, Types.CHAR);
                else {
                    if (thisRowElem.getProtectedAccess().length() > 1) {
                        throw new DAException("INVALID_LENGTH", "protacc");
                    }
                    ps.setObject(i, thisRowElem.getProtectedAccess(), Types.CHAR);
                }
            }

            ps.executeUpdate();
            ps.close();
        }
        catch (SQLException se) {
            // Only SQLException is wrapped here, tagged with the method name.
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", se);
        }
        finally {
            closeStatement(ps);
            _setBusy(false);
        }
        // The modified flag is cleared only after a successful update, so a failed one keeps the
        // pending changes on the row.
        thisRowElem.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }

    private static void closeStatement(PreparedStatement ps) {
        // A null statement, left when prepare failed or was never reached, is skipped.
        if (ps == null) return;
        try {
            // Any SQLException from close is swallowed, so closing cannot replace the statement's
            // outcome or an exception already thrown.
            ps.close();
        } catch (SQLException se) {
            // Closing is best effort; the outcome of the statement is already decided.
        }
    }
}
