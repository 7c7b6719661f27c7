/*
 * Reads and changes rows of the "hierar" table through JDBC, one HierarchyKey object per row, on
 * top of the DAManager cursor machinery. open runs the generated SELECT and leaves the result set
 * open as a named cursor. select reads every row into memory and then closes the database
 * resources. deleteFetched and updateFetched act on the row the open cursor is positioned on,
 * through WHERE CURRENT OF, so they need open and a fetched row first. Each of these four actions
 * may be queued on a background thread when the manager is asynchronous, and once it runs it
 * clears the busy flag in a finally block; no commit is issued here.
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

/**
 * HierarchyManager2 - Manages DataAccess Transactions.
 */
public final class HierarchyManager2 extends DAManager {
    /**
     * Default Constructor. Constructs a manager with no SQL statement or data
     * binding specified. The manager has no default datastore.
     */
    public HierarchyManager2() {
    }
    /**
     * Creates a manager using a datastore.
     * 
     * @param dstoreJDBC
     *            the default DatastoreJDBC
     */
    public HierarchyManager2(DatastoreJDBC dstoreJDBC) {
        super(dstoreJDBC);
    }
    /**
     * Handles the overhead associated with managing manager actions when an
     * action is taking place on a background thread.
     * 
     * @param action
     *            java.lang.String - the action to perform
     * @param args
     *            java.lang.Object[] - the arguments for the action, if any.
     */
    @Override
    public final void _executeAction(String action, Object[] args) {
        // Only the two cursor-bound writes are dispatched here, and the strings must match exactly
        // those that deleteFetched and updateFetched pass to _putOnBackgroundThread, or the queued
        // call falls through to the superclass.
        if (action.equals("deleteFetched()")) {
            deleteFetched();
            return;
        } else
            if (action.equals("updateFetched()")) {
                updateFetched();
                return;
            }
        // Every other action, including the "open(String)" and "select(String)" strings queued
        // below, is left to DAManager to dispatch.
        super._executeAction(action, args);
    }
    /**
     * Creates a new HierarchyKey, setting the datastore to be the current
     * datastore. This method is the same as newElement(), but also sets the
     * datastore.
     * 
     * @return DataAccessObject
     */
    protected final DataAccessObject _newElement() {
        // The cast holds because newElement here always creates a HierarchyKey. The row then
        // carries the manager's own datastore, which may be null, rather than the fallback chosen
        // by getCurrentDatastore.
        HierarchyKey element = (HierarchyKey) newElement();
        element.setObjectsDatastore(getObjectsDatastore());
        return element;
    }
    /**
     * Performs manager cleanup when a database transaction has completed. Sets
     * "busy" flag to false, and fires a busy_changed property change event.
     * 
     * @param busy
     *            desired state of busy flag
     */
    @Override
    protected final void _setBusy(boolean busy) {
        // Only delegates to DAManager and adds no behaviour of its own.
        super._setBusy(busy);
    }
    /**
     * Deletes a row from the resultset. Does not commit the delete. Must be
     * positioned on a row to use this method.
     */
    public final void deleteFetched() {
        // On an asynchronous manager called off the background thread, the delete is only queued
        // and this call returns at once. The queued "deleteFetched()" action is routed back to
        // this method by _executeAction.
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            // A positioned delete needs a live result set with a current row. select never marks
            // the cursor open, so a delete straight after select fails here with CURSOR_NOT_OPEN.
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // The statement targets the row under the cursor named by _rs, so the open result set
            // must still be in place. With prefix P and cursor name C1, the text becomes DELETE
            // FROM P"hierar" WHERE CURRENT OF C1.
            PreparedStatement stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    "DELETE FROM "
                        + HierarchyKey.getSchemaPrefix()
                        + "\"hierar\" WHERE CURRENT OF "
                        + _rs.getCursorName());
            // The inner finally closes the statement whether or not executeUpdate throws.
            try {
                stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            // A JDBC failure is rewrapped as a DAException tagged ERROR_IN_METHOD with the method
            // name, and the SQLException is passed along.
            throw new DAException(
                "ERROR_IN_METHOD",
                "deleteFetched() ",
                e);
        } finally {
            // Runs on success and on every failure, including the DAException thrown by the two
            // checks above.
            _setBusy(false);
        }
        // Reached only if no exception escaped. Clearing the fetched state makes a repeat
        // deleteFetched, or an updateFetched, fail with ROW_NOT_FETCHED until another row is
        // fetched; the cached copy is also marked unmodified.
        _setFetched(false);
        ((HierarchyKey) _cachedObject).setModified(false);
        // Listeners hear of completion only after a successful delete.
        _managerSupport.fireDeleteFetchedComplete();
    }
    /**
     * Fires a PropertyChangeEvent to all registered listeners.
     * 
     * @param prop
     *            java.lang.String the "property name" of the property that
     *            changed
     * @param old
     *            java.lang.Object the old value
     * @param nue
     *            java.lang.Object the new value
     */
    @Override
    protected final void firePropertyChange(
        String prop,
        Object old,
        Object nue) {
        // Only delegates to DAManager.
        super.firePropertyChange(prop, old, nue);
    }
    /**
     * Gets the datastore associated with this HierarchyManager. If the manager
     * has no datastore, use the default datastore as specified in the
     * HierarchyKey class, else the application datastore.
     * 
     * @return The datastore to use.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        // Picks the first non-null of three sources: the manager's own datastore, then
        // HierarchyKey's default, then the application datastore. If there is no own datastore but
        // a default is set, the default wins even when an application datastore exists. The result
        // can still be null, which open and select test for.
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        if (HierarchyKey.getDefaultDatastore() != null) {
            return HierarchyKey.getDefaultDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }
    /**
     * Builds the SQL SELECT statement used to retrieve rows.
     * 
     * @return java.lang.String
     */
    private static String buildSelectSql() {
        // The select list holds 25 columns in a fixed order, with elemkey first. The string ends
        // with the alias and a space, so a tail such as WHERE T1."etat" = 'A' can be appended
        // directly.
        return "SELECT T1.\"elemkey\","
            + "                    T1.\"parekey\","
            + "                    T1.\"chilnb\","
            + "                    T1.\"sallekey\","
            + "                    T1.\"armkey\","
            + "                    T1.\"doskey\","
            + "                    T1.\"claskey\","
            + "                    T1.\"interkey1\","
            + "                    T1.\"interkey2\","
            + "                    T1.\"interkey3\","
            + "                    T1.\"interkey4\","
            + "                    T1.\"interkey5\","
            + "                    T1.\"interkey6\","
            + "                    T1.\"interkey7\","
            + "                    T1.\"interkey8\","
            + "                    T1.\"foldkey\","
            + "                    T1.\"creation\","
            + "                    T1.\"modif\","
            + "                    T1.\"lastacc\","
            + "                    T1.\"tlastacc\","
            + "                    T1.\"dupcop\","
            + "                    T1.\"tdupcop\","
            + "                    T1.\"tmodif\","
            + "                    T1.\"etat\","
            + "                    T1.\"protacc\""
            + "         FROM "
            + HierarchyKey.getSchemaPrefix()
            + "\"hierar\" T1 ";
    }
    /**
     * Creates a new empty HierarchyKey DataAccessObject. This method is used by
     * this class to create rows. It does not associate the current datastore
     * with the row (see _newElement()).
     * 
     * @return com.ibm.ivj.eab.dab.DataAccessObject
     */
    protected final DataAccessObject newElement() {
        // Creates the row object without a datastore; _newElement is the variant that attaches
        // one.
        return new HierarchyKey();
    }
    /**
     * Opens a cursor on the database table. Only the HierarchyKey
     * attributes will be READ from the database! The cursor is not positioned
     * on a row.
     */
    @Override
    public final void open(String whereClause) {
        // When asynchronous and called off the background thread, this queues itself with the
        // where clause as its only argument and returns.
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[] { whereClause });
            return;
        }
        try {
            // Fails before preparing any statement if the fallback chain finds no datastore.
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // Closing first drops any previous cursor, so _stmt and _rs can be replaced.
            if (isOpen()) {
                close();
            }
            // A null clause becomes empty, so open(null) reads every row of the table.
            String ftcStr = (whereClause == null) ? "" : whereClause;
            _stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    buildSelectSql() + ftcStr
                );
            // Statement options are applied after prepare and before execution, so they govern
            // this query.
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            // A fresh HierarchyKeyMap is installed for each query, replacing the one from the
            // previous open or select.
            _map = new HierarchyKeyMap();
            // The manager is marked open only after executeQuery succeeds, so a failure leaves it
            // closed.
            _setOpen(true);
        } catch (SQLException e) {
            // Any SQLException in prepare or execution surfaces as OPEN_FAILED.
            throw new DAException("OPEN_FAILED", e);
        } finally {
            _setBusy(false);
        }
        // The completion event fires only when no exception escaped.
        _managerSupport.fireOpenComplete("open(String)");
    }
    /**
     * Opens a database cursor, closing it at the end of the physical fetch.
     * Builds rowset in memory. Only the HierarchyKey attributes will be
     * READ from the database!
     */
    public final void select(String whereClause) {
        // Uses the same queueing rule as open, under the action string "select(String)".
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[] { whereClause });
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }
            String ftcStr = (whereClause == null) ? "" : whereClause;
         _stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    buildSelectSql() + ftcStr
                );
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new HierarchyKeyMap();
            // All rows are read into memory here, while the result set is still open.
            _fillInternalSequence();
        } catch (SQLException e) {
            // Any SQLException from prepare, execution or filling surfaces as SELECT_FAILED.
            throw new DAException("SELECT_FAILED", e);
        } finally {
            // Closes the database resources on success and on failure alike. Because select never
            // calls _setOpen(true), the positioned deleteFetched and updateFetched cannot follow a
            // select.
            _dbclose();
            _setBusy(false);
        }
        // Fires only after the rows are in memory and the resources are closed.
        _managerSupport.fireSelectComplete("select(String)");
    }
    /**
     * Makes sure cached row also uses specified datastore.
     * 
     * @param dstoreJDBC
     *            The desired DatastoreJDBC object
     */
    @Override
    public final void setObjectsDatastore(DatastoreJDBC dstoreJDBC) {
        // The cast requires the cached row to be a HierarchyKey. The manager and that row both get
        // the given datastore, and rows made later by _newElement take whatever
        // getObjectsDatastore() then returns.
        super.setObjectsDatastore(dstoreJDBC);
        ((HierarchyKey) _cachedObject).setObjectsDatastore(dstoreJDBC);
    }
    /**
     * Updates values in a row. Must be positioned on a row. Only the
     * HierarchyKey attributes can be UPDATED! Does not commit the action!
     */
    public final void updateFetched() {
        // Queues itself as "updateFetched()" when asynchronous, matching the string that
        // _executeAction tests for.
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        // The cached row holds the values to write. Its key flags (getDataId().changed) and column
        // flags (modifiedFlags) drive both the generated SET list and the parameters bound below.
        HierarchyKey ecxcell = (HierarchyKey) _cachedObject;
        try {
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // An unmodified row is refused with NO_CHANGES_MADE instead of sending an update with
            // no columns.
            if (!ecxcell.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            // QuoteChar is a static field of DASQLGenerator, so this assignment applies to every
            // generator in the process and stays in force after the call. It is set before
            // genUpdateFetched, so the generated text uses this datastore's quote character.
            if (getCurrentDatastore().haveQuoteChar) {
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }

            // The generated text ends just before the cursor name, which is appended next. It is
            // built from the same two flag arrays that decide which parameters are bound below.
            String update_str =
                HierarchyKey
                    .sqlGenerator
                    .genUpdateFetched(
                        HierarchyKey.getSchemaPrefix(),
                        ecxcell.getDataId().changed,
                        ecxcell.modifiedFlags);
            PreparedStatement stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    update_str + _rs.getCursorName());
            try {
            // c is the next placeholder index and advances only for flagged columns, so the blocks
            // below must keep the same column order as the generated SET list. For example, with
            // only changed[0], modifiedFlags[0] and modifiedFlags[3] set, elemkey binds to 1,
            // parekey to 2 and armkey to 3.
            int c = 1;

            // null values should only be allowed for non-primary key columns
            if (ecxcell.getDataId().changed[0]) {
                // The key column elemkey may not be null and is limited to 10 characters. Either
                // violation throws DAException before execution, and the inner finally still
                // closes the statement.
                if (ecxcell.getElemKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (ecxcell.getElemKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                stmt.setObject(c++, ecxcell.getElemKey(), Types.CHAR);
            }
            // modifiedFlags[i] corresponds to select column i+2, from parekey at 0 to protacc at
            // 23. Nullable CHAR columns bind SQL NULL when the value is null; otherwise the value
            // must fit in 10 characters.
            if (ecxcell.modifiedFlags[0]) {
                if (ecxcell.getPareKey() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getPareKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "parekey");
                    }
                    stmt.setObject(c++, ecxcell.getPareKey(), Types.CHAR);
                }
            }
            // chilnb is bound as INTEGER with no length check, and a null value binds SQL NULL.
            if (ecxcell.modifiedFlags[1]) {
                if (ecxcell.getChilNb() == null) {
                    stmt.setNull(c++, Types.INTEGER);
                } else {
                    stmt.setObject(c++, ecxcell.getChilNb(), Types.INTEGER);
                }
            }
            if (ecxcell.modifiedFlags[2]) {
                if (ecxcell.getSalleKey() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getSalleKey().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "sallekey");
                    }
                    stmt.setObject(c++, ecxcell.getSalleKey(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[3]) {
                if (ecxcell.getArmKey() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getArmKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "armkey");
                    }
                    stmt.setObject(c++, ecxcell.getArmKey(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[4]) {
                if (ecxcell.getDosKey() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getDosKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "doskey");
                    }
                    stmt.setObject(c++, ecxcell.getDosKey(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[5]) {
                if (ecxcell.getClasKey() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getClasKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "claskey");
                    }
                    stmt.setObject(c++, ecxcell.getClasKey(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[6]) {
                if (ecxcell.getInterKey1() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey1().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey1");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey1(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[7]) {
                if (ecxcell.getInterKey2() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey2().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey2");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey2(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[8]) {
                if (ecxcell.getInterKey3() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey3().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey3");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey3(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[9]) {
                if (ecxcell.getInterKey4() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey4().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey4");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey4(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[10]) {
                if (ecxcell.getInterKey5() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey5().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey5");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey5(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[11]) {
                if (ecxcell.getInterKey6() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey6().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey6");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey6(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[12]) {
                if (ecxcell.getInterKey7() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey7().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey7");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey7(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[13]) {
                if (ecxcell.getInterKey8() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getInterKey8().length() > 10) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "interkey8");
                    }
                    stmt.setObject(c++, ecxcell.getInterKey8(), Types.CHAR);
                }
            }
            if (ecxcell.modifiedFlags[14]) {
                if (ecxcell.getFoldKey() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getFoldKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "foldkey");
                    }
                    stmt.setObject(c++, ecxcell.getFoldKey(), Types.CHAR);
                }
            }
            // The seven timestamp columns, creation through tmodif, do not accept null; a null
            // value throws COLUMN_NOT_NULLABLE with the column name.
            if (ecxcell.modifiedFlags[15]) {
                if (ecxcell.getCreation() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "creation");
                }
                stmt.setObject(c++, ecxcell.getCreation(), Types.TIMESTAMP);
            }
            if (ecxcell.modifiedFlags[16]) {
                if (ecxcell.getModif() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "modif");
                }
                stmt.setObject(c++, ecxcell.getModif(), Types.TIMESTAMP);
            }
            if (ecxcell.modifiedFlags[17]) {
                if (ecxcell.getLastAcc() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
                }
                stmt.setObject(c++, ecxcell.getLastAcc(), Types.TIMESTAMP);
            }
            if (ecxcell.modifiedFlags[18]) {
                if (ecxcell.getTLastAcc() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                }
                stmt.setObject(c++, ecxcell.getTLastAcc(), Types.TIMESTAMP);
            }
            if (ecxcell.modifiedFlags[19]) {
                if (ecxcell.getDupCop() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "dupcop");
                }
                stmt.setObject(c++, ecxcell.getDupCop(), Types.TIMESTAMP);
            }
            if (ecxcell.modifiedFlags[20]) {
                if (ecxcell.getTDupCop() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tdupcop");
                }
                stmt.setObject(c++, ecxcell.getTDupCop(), Types.TIMESTAMP);
            }
            if (ecxcell.modifiedFlags[21]) {
                if (ecxcell.getTModif() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tmodif");
                }
                stmt.setObject(c++, ecxcell.getTModif(), Types.TIMESTAMP);
            }
            // etat is a required single-character column, so null or a string longer than 1 is
            // refused.
            if (ecxcell.modifiedFlags[22]) {
                if (ecxcell.getEtat() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                }
                if (ecxcell.getEtat().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "etat");
                }
                stmt.setObject(c++, ecxcell.getEtat(), Types.CHAR);
            }
            // protacc is also limited to one character but, unlike etat, may be set to NULL.
            if (ecxcell.modifiedFlags[23]) {
                if (ecxcell.getProtAcc() == null) {
                    stmt.setNull(c++, Types.CHAR);
                } else {
                    if (ecxcell.getProtAcc().length() > 1) {
                        throw new DAException("INVALID_LENGTH", "protacc");
                    }
                    stmt.setObject(c++, ecxcell.getProtAcc(), Types.CHAR);
                }
            }
            // The positioned update runs only after every flagged value has passed its checks.
            stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            // A JDBC failure is rewrapped the same way as in deleteFetched, tagged with this
            // method's name.
            throw new DAException(
                "ERROR_IN_METHOD",
                "updateFetched() ",
                e);
        } finally {
            // The busy flag is cleared even when a null or length check threw.
            _setBusy(false);
        }
        // Flags are cleared only after a successful update, so a failed call leaves the row marked
        // modified and the update can be retried.
        ecxcell.setModified(false);
        // Listeners are told only when the update went through.
        _managerSupport.fireUpdateFetchedComplete();
    }
}
