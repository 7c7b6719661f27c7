/*
 * Manages rows of the HIERAR table as ConnectionHandle elements on top of the DAManager base. open
 * and select both run the fixed 25-column query from buildSelectQuery with caller criteria
 * appended. open keeps the cursor for positioned work, while select fills the internal sequence
 * and then calls _dbclose. deleteFetched and updateFetched act on the row under the open cursor;
 * updateFetched binds only the columns flagged as changed. Each of these four operations queues
 * itself by name when the manager is asynchronous and not already on the background thread, and it
 * clears the busy flag in a finally block.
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

public final class HierarchyManager extends DAManager {
    public HierarchyManager() {}
    
    public HierarchyManager(DatastoreJDBC datastorejdbc) {
        super(datastorejdbc);
    }
    
    /**
     * Maps the action names used with _putOnBackgroundThread below back onto calls. Only the two
     * argument-less updates are handled here; any other name, such as "open(String)", is passed to
     * the superclass together with its args.
     */
    public final void _executeAction(String action, Object args[]) {
        if (action.equals("deleteFetched()")) {
            deleteFetched();
        } else if (action.equals("updateFetched()")) {
            updateFetched();
        } else {
            super._executeAction(action, args);
        }
    }
    
    /**
     * Builds the element through newElement and gives it this manager's own objects datastore.
     */
    protected final DataAccessObject _newElement() {
        ConnectionHandle obj;

        obj = (ConnectionHandle) newElement();

        obj.setObjectsDatastore(getObjectsDatastore());
        return obj;
    }
    
    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }
    
    /**
     * Preconditions: the cursor is open and a row is fetched, otherwise a DAException is thrown.
     * On success the fetched flag is cleared and the cached element's modified flag is reset
     * before listeners are told. An SQL failure is wrapped and rethrown after busy is cleared, so
     * neither the flags nor the completion event are touched.
     */
    public final void deleteFetched() {
        // Asynchronous call from the foreground: queue the call by name and return at once without
        // touching the database.
        if (_onBackground() != true && isAsynchronous() == true) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // Positioned delete: the table name carries ConnectionHandle's schema prefix, and the
            // target row is the one under the result set's named cursor.
            String stmt = "DELETE " + "FROM " + ConnectionHandle.getSchemaPrefix() + "\"HIERAR\" "
            + "WHERE CURRENT OF " + _rs.getCursorName();
            PreparedStatement s = getCurrentDatastore().getConnection().prepareStatement(stmt);
            // The statement is closed whether or not the delete succeeds.
            try {
                s.executeUpdate();
            } finally {
                s.close();
            }
        } catch(SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        } finally {
            _setBusy(false);
        }
        _setFetched(false);
        HierarchyManager self = this;
        ((ConnectionHandle)self._cachedObject).setModified(false);
        self._managerSupport.fireDeleteFetchedComplete();
    }
    
    protected final void firePropertyChange(String s, Object obj, Object obj1) {
        super.firePropertyChange(s, obj, obj1);
    }
    
    /**
     * Resolution order: the manager's own datastore, then the one set for the ConnectionHandle
     * class, then the application default. The first non-null one wins; if all are null, open and
     * select report NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        if (ConnectionHandle.getClassDatastore() != null) {
            return ConnectionHandle.getClassDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }
    
    /**
     * Rebuilt on each call, so it picks up the current schema prefix. It ends with the alias T1
     * and a trailing space but no WHERE, so callers' criteria must supply their own keyword, e.g.
     * "WHERE T1.\"PAREKEY\" = 'X'".
     */
    private static String buildSelectQuery() {
        String selectQuery =
                "SELECT " + "T1.\"ELEMKEY\", "
                + "                   T1.\"PAREKEY\", "
                + "                   T1.\"CHILNB\", "
                + "                   T1.\"SALLEKEY\", "
                + "                   T1.\"ARMKEY\", "
                + "                   T1.\"DOSKEY\", "
                + "                   T1.\"CLASKEY\", "
                + "                   T1.\"INTERKEY1\", "
                + "                   T1.\"INTERKEY2\", "
                + "                   T1.\"INTERKEY3\", "
                + "                   T1.\"INTERKEY4\", "
                + "                   T1.\"INTERKEY5\", "
                + "                   T1.\"INTERKEY6\", "
                + "                   T1.\"INTERKEY7\", "
                + "                   T1.\"INTERKEY8\", "
                + "                   T1.\"FOLDKEY\", "
                + "                   T1.\"CREATION\", "
                + "                   T1.\"MODIF\", "
                + "                   T1.\"LASTACC\", "
                + "                   T1.\"TLASTACC\", "
                + "                   T1.\"DUPCOP\", "
                + "                   T1.\"TDUPCOP\", "
                + "                   T1.\"TMODIF\", "
                + "                   T1.\"ETAT\", "
                + "                   T1.\"PROTACC\" "
                + "        FROM " + ConnectionHandle.getSchemaPrefix() + "\"HIERAR\" T1 ";
        return selectQuery;
    }
    
    protected final DataAccessObject newElement() {
        return new ConnectionHandle();
    }
    
    /**
     * Runs the query and keeps _stmt and _rs open for later fetches and positioned updates. An
     * already open cursor is closed first, and null criteria become an empty string, so no WHERE
     * clause is added. The open flag is set, and open-complete fired, only after the query
     * succeeds.
     */
    public final void open(String inputSelectionCriteria) {
        if (_onBackground() != true && isAsynchronous() == true) {
            _putOnBackgroundThread("open(String)", new Object[] {
                inputSelectionCriteria
            });
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }
            // The criteria text is appended verbatim after the FROM clause.
            String selectionCriteria = inputSelectionCriteria;
            if (selectionCriteria == null) {
                selectionCriteria="";
            }
            String stmt =
                    buildSelectQuery()
                    + selectionCriteria;
            _stmt =
                    getCurrentDatastore().getConnection().prepareStatement(
                    stmt);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new RowMap3();
            _setOpen(true);
        } catch(SQLException e) {
            throw new DAException("OPEN_FAILED", e);
        } finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }
    
    /**
     * Same query as open, but the results go into the internal sequence. Unlike open, it does not
     * mark the manager open, and _dbclose runs in finally even when the query fails.
     * select-complete fires only on success.
     */
    public final void select(String inputSelectionCriteria) {
        if (_onBackground() != true && isAsynchronous() == true) {
            _putOnBackgroundThread("select(String)", new Object[] {
                inputSelectionCriteria
            });
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }
            String selectionCriteria = inputSelectionCriteria;
            if (selectionCriteria == null) {
                selectionCriteria="";
            }
            String stmt =
                    buildSelectQuery()
                    + selectionCriteria;
            _stmt =
                    getCurrentDatastore().getConnection().prepareStatement(
                    stmt);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new RowMap3();
            _fillInternalSequence();
        } catch(SQLException e) {
            throw new DAException("SELECT_FAILED", e);
        } finally {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }
    
    /**
     * Pushes the same datastore onto the cached element, so the manager and its element resolve to
     * one datastore.
     */
    public final void setObjectsDatastore(DatastoreJDBC objectsdatastorejdbc) {
        super.setObjectsDatastore(objectsdatastorejdbc);
        ((ConnectionHandle)_cachedObject).setObjectsDatastore(objectsdatastorejdbc);
    }
    
    /**
     * Writes only the changed columns of the row under the open cursor. The SQL comes from the
     * shared generator, built from the id's changed flags and the element's modified flags, with
     * the cursor name appended. Values are bound in that same flag order, id first and then
     * modified[0] through modified[23], and index advances once per bound value. For example, if
     * only parekey and etat are modified, parekey binds to 1 and etat to 2.
     */
    public final void updateFetched() {
        if (_onBackground() != true && isAsynchronous() == true) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        HierarchyManager self = this;
        ConnectionHandle elementObject = (ConnectionHandle)self._cachedObject;
        PreparedStatement s = null;
        try {
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // With no flag set there would be nothing to write, so the call fails before any SQL
            // is built.
            if (!elementObject.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            // QuoteChar is a static field on the generator class, so it is set before generating
            // and affects every generator.
            if (getCurrentDatastore().haveQuoteChar) {
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }
            String stmt =
                    ConnectionHandle.sqlGenerator.genUpdateFetched(
                    ConnectionHandle.getSchemaPrefix(), elementObject.getId().changed, elementObject.modified)
                    + _rs.getCursorName();
            s = getCurrentDatastore().getConnection().prepareStatement(stmt);
            int index = 1;
            // Key column: it may not be null and is limited to 10 characters.
            if (elementObject.getId().changed[0]) {
                if (elementObject.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (elementObject.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                s.setObject(
                        index++,
                        elementObject.getElemkey(),
                        Types.CHAR);
            }
            // Nullable text column: null is bound as SQL NULL, otherwise the value is limited to
            // 10 characters. The same pattern repeats through foldkey.
            if (elementObject.modified[0]) {
                if (elementObject.getParekey() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getParekey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "parekey");
                    }
                    s.setObject(
                            index++,
                            elementObject.getParekey(),
                            Types.CHAR);
                }
            }
            // Numeric column bound as a double; null is allowed.
            if (elementObject.modified[1]) {
                if (elementObject.getChilnb() == null) {
                    s.setNull(index++, Types.DOUBLE);
                } else {
                    s.setDouble(
                            index++,
                            elementObject.getChilnb().doubleValue());
                }
            }
            if (elementObject.modified[2]) {
                if (elementObject.getSallekey() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getSallekey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "sallekey");
                    }
                    s.setObject(
                            index++,
                            elementObject.getSallekey(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[3]) {
                if (elementObject.getArmkey() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getArmkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "armkey");
                    }
                    s.setObject(
                            index++,
                            elementObject.getArmkey(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[4]) {
                if (elementObject.getDoskey() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getDoskey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "doskey");
                    }
                    s.setObject(
                            index++,
                            elementObject.getDoskey(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[5]) {
                if (elementObject.getClaskey() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getClaskey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "claskey");
                    }
                    s.setObject(
                            index++,
                            elementObject.getClaskey(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[6]) {
                if (elementObject.getInterkey1() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey1().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey1");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey1(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[7]) {
                if (elementObject.getInterkey2() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey2().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey2");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey2(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[8]) {
                if (elementObject.getInterkey3() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey3().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey3");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey3(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[9]) {
                if (elementObject.getInterkey4() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey4().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey4");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey4(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[10]) {
                if (elementObject.getInterkey5() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey5().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey5");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey5(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[11]) {
                if (elementObject.getInterkey6() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey6().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey6");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey6(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[12]) {
                if (elementObject.getInterkey7() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey7().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey7");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey7(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[13]) {
                if (elementObject.getInterkey8() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getInterkey8().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "interkey8");
                    }
                    s.setObject(
                            index++,
                            elementObject.getInterkey8(),
                            Types.CHAR);
                }
            }
            if (elementObject.modified[14]) {
                if (elementObject.getFoldkey() == null) {
                    s.setNull(index++, Types.CHAR);
                } else {
                    if (elementObject.getFoldkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "foldkey");
                    }
                    s.setObject(
                            index++,
                            elementObject.getFoldkey(),
                            Types.CHAR);
                }
            }
            // Timestamp columns from here through tmodif reject null with COLUMN_NOT_NULLABLE and
            // are bound as TIMESTAMP.
            if (elementObject.modified[15]) {
                if (elementObject.getCreation() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "creation");
                }
                s.setObject(
                        index++,
                        elementObject.getCreation(),
                        Types.TIMESTAMP);
            }
            if (elementObject.modified[16]) {
                if (elementObject.getModif() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "modif");
                }
                s.setObject(
                        index++,
                        elementObject.getModif(),
                        Types.TIMESTAMP);
            }
            if (elementObject.modified[17]) {
                if (elementObject.getLastacc() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
                }
                s.setObject(
                        index++,
                        elementObject.getLastacc(),
                        Types.TIMESTAMP);
            }
            if (elementObject.modified[18]) {
                if (elementObject.getTlastacc() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                }
                s.setObject(
                        index++,
                        elementObject.getTlastacc(),
                        Types.TIMESTAMP);
            }
            if (elementObject.modified[19]) {
                if (elementObject.getDupcop() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "dupcop");
                }
                s.setObject(
                        index++,
                        elementObject.getDupcop(),
                        Types.TIMESTAMP);
            }
            if (elementObject.modified[20]) {
                if (elementObject.getTdupcop() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tdupcop");
                }
                s.setObject(
                        index++,
                        elementObject.getTdupcop(),
                        Types.TIMESTAMP);
            }
            if (elementObject.modified[21]) {
                if (elementObject.getTmodif() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "tmodif");
                }
                s.setObject(
                        index++,
                        elementObject.getTmodif(),
                        Types.TIMESTAMP);
            }
            // Required single-character column.
            if (elementObject.modified[22]) {
                if (elementObject.getEtat() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                }
                if (elementObject.getEtat().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "etat");
                }
                s.setObject(
                        index++,
                        elementObject.getEtat(),
                        Types.CHAR);
            }
            // Last possible marker, so index is used without incrementing; nullable and limited to
            // one character.
            if (elementObject.modified[23]) {
                if (elementObject.getProtacc() == null) {
                    s.setNull(index, Types.CHAR);
                } else {
                    if (elementObject.getProtacc().length() > 1) {
                        throw new DAException("INVALID_LENGTH", "protacc");
                    }
                    s.setObject(
                            index,
                            elementObject.getProtacc(),
                            Types.CHAR);
                }
            }
            s.executeUpdate();
            s.close();
        } catch(SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        } finally {
            // Closes the statement whatever happened, ignoring errors from closing.
            if (s != null) {
                try {
                    s.close();
                } catch(SQLException closeException) {
                }
            }
            _setBusy(false);
        }
        // Reached only after a successful update: the modified flags are cleared, then listeners
        // are told.
        elementObject.setModified(false);
        self._managerSupport.fireUpdateFetchedComplete();
    }
}
