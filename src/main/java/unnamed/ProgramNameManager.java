package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class ProgramNameManager extends DAManager {
    /**
     * Default Constructor. Constructs a manager with no SQL statement or data
     * binding specified. The manager has no default datastore.
     */
    public ProgramNameManager() {
    }
    /**
     * Creates a manager using a datastore.
     * 
     * @param dstoreJDBC
     *            the default DatastoreJDBC
     */
    public ProgramNameManager(DatastoreJDBC dstoreJDBC) {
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
        if (action.equals("deleteFetched()")) {
            deleteFetched();
            return;
        } else
            if (action.equals("updateFetched()")) {
                updateFetched();
                return;
            }
        super._executeAction(action, args);
    }
    /**
     * Creates a new ProgramConfig2, setting the datastore to be the current
     * datastore. This method is the same as newElement(), but also sets the
     * datastore.
     * 
     * @return DataAccessObject
     */
    protected final DataAccessObject _newElement() {
        ProgramConfig2 element = (ProgramConfig2) newElement();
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
        super._setBusy(busy);
    }
    /**
     * Deletes a row from the resultset. Does not commit the delete. Must be
     * positioned on a row to use this method.
     */
    public final void deleteFetched() {
        if (!_onBackground() && isAsynchronous()) {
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
            PreparedStatement stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    "DELETE FROM "
                        + ProgramConfig2.getSchemaPrefix()
                        + "\"prgname\" WHERE CURRENT OF "
                        + _rs.getCursorName());
            try {
                stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            throw new DAException(
                "ERROR_IN_METHOD",
                "deleteFetched() ",
                e);
        } finally {
            _setBusy(false);
        }
        _setFetched(false);
        ((ProgramConfig2) _cachedObject).setModified(false);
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
        super.firePropertyChange(prop, old, nue);
    }
    /**
     * Gets the datastore associated with this ProgramNameManager. If the manager
     * has no datastore, use the default datastore as specified in the
     * ProgramConfig2 class, else the application datastore.
     * 
     * @return The datastore to use.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        if (ProgramConfig2.getDefaultDatastore() != null) {
            return ProgramConfig2.getDefaultDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }
    /**
     * Builds the SQL SELECT statement used to retrieve rows.
     * 
     * @return java.lang.String
     */
    private static String buildSelectSql() {
        return "SELECT T1.\"configname\","
            + "                    T1.\"extension\","
            + "                    T1.\"directoryname\","
            + "                    T1.\"filename\","
            + "                    T1.\"nicon\""
            + "         FROM "
            + ProgramConfig2.getSchemaPrefix()
            + "\"prgname\" T1 ";
    }
    /**
     * Creates a new empty ProgramConfig2 DataAccessObject. This method is used by
     * this class to create rows. It does not associate the current datastore
     * with the row (see _newElement()).
     * 
     * @return com.ibm.ivj.eab.dab.DataAccessObject
     */
    protected final DataAccessObject newElement() {
        return new ProgramConfig2();
    }
    /**
     * Opens a cursor on the database table. Only the ProgramConfig2
     * attributes will be READ from the database! The cursor is not positioned
     * on a row.
     */
    @Override
    public final void open(String whereClause) {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[] { whereClause });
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
            _map = new AuthorResultMap();
            _setOpen(true);
        } catch (SQLException e) {
            throw new DAException("OPEN_FAILED", e);
        } finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }
    /**
     * Opens a database cursor, closing it at the end of the physical fetch.
     * Builds rowset in memory. Only the ProgramConfig2 attributes will be
     * READ from the database!
     */
    public final void select(String whereClause) {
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
            _map = new AuthorResultMap();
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
     * Makes sure cached row also uses specified datastore.
     * 
     * @param dstoreJDBC
     *            The desired DatastoreJDBC object
     */
    @Override
    public final void setObjectsDatastore(DatastoreJDBC dstoreJDBC) {
        super.setObjectsDatastore(dstoreJDBC);
        ((ProgramConfig2) _cachedObject).setObjectsDatastore(dstoreJDBC);
    }
    /**
     * Updates values in a row. Must be positioned on a row. Only the
     * ProgramConfig2 attributes can be UPDATED! Does not commit the action!
     */
    public final void updateFetched() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        ProgramConfig2 currObj = (ProgramConfig2) _cachedObject;
        try {
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            if (!currObj.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            if (getCurrentDatastore().haveQuoteChar) {
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }

            String update_str =
                ProgramConfig2.sqlGenerator.genUpdateFetched(
                    ProgramConfig2.getSchemaPrefix(),
                    currObj.getDataId().modifiedFlags,
                    currObj.modifiedFlags);
            PreparedStatement stmt =
                getCurrentDatastore().getConnection().prepareStatement(
                    update_str + _rs.getCursorName());
            try {
            int c = 1;
            // null values should only be allowed for non-primary key columns
            if (currObj.getDataId().modifiedFlags[0]) {
                if (currObj.getConfigName() == null) {
                    throw new DAException(
                        "COLUMN_NOT_NULLABLE",
                        "configname");
                }
                if (currObj.getConfigName().length() > 20) {
                    throw new DAException("INVALID_LENGTH", "configname");
                }
                stmt.setObject(c++, currObj.getConfigName(), Types.CHAR);
            }
            if (currObj.getDataId().modifiedFlags[1]) {
                if (currObj.getExtension() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "extension");
                }
                if (currObj.getExtension().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "extension");
                }
                stmt.setObject(c++, currObj.getExtension(), Types.CHAR);
            }
            if (currObj.modifiedFlags[0]) {
                if (currObj.getDirectoryName() == null) {
                    stmt.setNull(c++, Types.VARCHAR);
                } else {
                    if (currObj.getDirectoryName().length() > 255) {
                        throw new DAException(
                            "INVALID_LENGTH",
                            "directoryname");
                    }
                    stmt.setObject(
                        c++,
                        currObj.getDirectoryName(),
                        Types.VARCHAR);
                }
            }
            if (currObj.modifiedFlags[1]) {
                if (currObj.getFileName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "filename");
                }
                if (currObj.getFileName().length() > 255) {
                    throw new DAException("INVALID_LENGTH", "filename");
                }
                stmt.setObject(c++, currObj.getFileName(), Types.VARCHAR);
            }
            if (currObj.modifiedFlags[2]) {
                stmt.setLong(
                    c,
                    (new Integer(currObj.getIconIndex())).longValue());
            }
            stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            throw new DAException(
                "ERROR_IN_METHOD",
                "updateFetched() ",
                e);
        } finally {
            _setBusy(false);
        }
        currObj.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
