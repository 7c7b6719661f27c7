/*
 * Manages a cursor over the ITEM table for ItemObject rows, using the DAManager framework. open
 * keeps a result set open for row-by-row work. select reads all rows through _fillInternalSequence
 * and then closes. deleteFetched and updateFetched change the current row with positioned WHERE
 * CURRENT OF statements. An asynchronous manager that is not already on its background thread
 * queues the operation by name and returns, and the background thread comes back through
 * _executeAction. Each operation that runs clears the busy flag in a finally block and fires its
 * completion event only on success.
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

public final class ItemManager4
    extends DAManager {

    public ItemManager4() {
    }

    public ItemManager4(DatastoreJDBC ds) {
        super(ds);
    }

    /**
     * Dispatch target for queued work. These names must match exactly the strings that
     * deleteFetched and updateFetched pass to _putOnBackgroundThread. Other names, including
     * open(String) and select(String), go to DAManager.
     */
    public final void _executeAction(String actionName, Object args[]) {
        if (actionName.equals("deleteFetched()"))
            deleteFetched();
        else if (actionName.equals("updateFetched()"))
            updateFetched();
        else
            super._executeAction(actionName, args);
    }

    /**
     * Gives each new element the manager's objects datastore, so the element works against the
     * same datastore.
     */
    protected final DataAccessObject _newElement() {
        ItemObject b = (ItemObject) newElement();
        b.setObjectsDatastore(getObjectsDatastore());
        return b;
    }

    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }

    /**
     * Requires an open cursor positioned on a fetched row, or a DAException is thrown; busy is
     * still cleared. The statement is DELETE FROM <prefix>"ITEM" WHERE CURRENT OF <cursor name of
     * _rs>. Afterwards the row no longer counts as fetched and the cached object as unmodified.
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

            StringBuilder sb = new StringBuilder();
            sb.append("DELETE FROM ")
                    .append(ItemObject.getSchemaPrefix())
                    .append("\"ITEM\" WHERE CURRENT OF ")
                    .append(_rs.getCursorName());

            // The inner finally closes the statement even if executeUpdate fails; an SQLException
            // is rewrapped as ERROR_IN_METHOD.
            PreparedStatement preparedstatement = this.getCurrentDatastore().getConnection().prepareStatement(sb.toString());
            try {
                preparedstatement.executeUpdate();
            } finally {
                preparedstatement.close();
            }
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ",
                    e);
        } finally {
            _setBusy(false);
        }
        _setFetched(false);
        ((ItemObject) this._cachedObject).setModified(false);
        this._managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String propertyName, Object oldValue,
                                            Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Resolution order is the manager's own datastore, then ItemObject's default, then the
     * application-wide datastore; the first non-null one wins.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        if (ItemObject.getDefaultDatastore() != null) {
            return ItemObject.getDefaultDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * This column order fixes result positions 1 to 17, from ITEMNUMBER to AUTHORFIRSTNAME. The
     * text ends after the alias T1, so criteria can follow directly.
     */
    private static String buildSelectQuery() {
        StringBuilder sb = new StringBuilder();
        return sb.append("SELECT T1.\"ITEMNUMBER\",                    T1.\"ROOMNUMBER\",                    T1.\"CABNUMBER\",                    T1.\"BSTACKNUMBER\",                    T1.\"BINDERNUMBER\",                    T1.\"FOLDERNUMBER\",                    T1.\"CREATIONDATE\",                    T1.\"MODIFDATA\",                    T1.\"ITEMSTATE\",                    T1.\"ITEMTYPE\",                    T1.\"ITEMNAME\",                    T1.\"CONTENTTYPE\",                    T1.\"REFERENCE1\",                    T1.\"REFERENCE2\",                    T1.\"REFERENCE3\",                    T1.\"AUTHORNAME\",                    T1.\"AUTHORFIRSTNAME\"         FROM ")
                .append(ItemObject.getSchemaPrefix())
                .append("\"ITEM\" T1 ")
                .toString();
    }

    protected final DataAccessObject newElement() {
        return new ItemObject();
    }

    /**
     * criteria is appended as raw SQL text right after "T1 ", so it must begin with its own
     * clause, e.g. WHERE T1."ITEMSTATE" = 'A'; null means no criteria. Any cursor already open is
     * closed first. The result set stays open, and the manager is marked open for later fetches.
     */
    public final void open(String criteria) {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[]{criteria});
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }

            if (criteria == null) criteria = "";
            StringBuilder sb = new StringBuilder();
            sb.append(buildSelectQuery())
                    .append(criteria);
            _stmt = getCurrentDatastore().getConnection().prepareStatement(sb.toString());
            // The statement options are applied before executeQuery so that this query uses them.
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultMap6();
            _setOpen(true);
        } catch (SQLException e) {
            throw new DAException("OPEN_FAILED", e);
        } finally {
            _setBusy(false);
        }
        this._managerSupport.fireOpenComplete("open(String)");
    }

    /**
     * Runs the same query as open, but reads all rows into the internal sequence at once. _dbclose
     * runs in the finally block even on failure, and the open flag is not set here. SQL errors
     * become SELECT_FAILED.
     */
    public final void select(String criteria) {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[]{criteria});
            return;
        }
        try {

            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }
            if (criteria == null) criteria = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    new StringBuilder()
                            .append(buildSelectQuery())
                            .append(criteria)
                            .toString()
            );
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultMap6();
            _fillInternalSequence();
        } catch (SQLException e) {
            throw new DAException("SELECT_FAILED", e);
        } finally {
            _dbclose();
            _setBusy(false);
        }
        this._managerSupport.fireSelectComplete("select(String)");
    }

    /**
     * Also points the cached object at the new datastore, so it stays in step with the manager.
     */
    public final void setObjectsDatastore(DatastoreJDBC datastoreJDBC) {
        super.setObjectsDatastore(datastoreJDBC);
        ((ItemObject) this._cachedObject).setObjectsDatastore(datastoreJDBC);
    }

    /**
     * Preconditions are checked in this order: open cursor, fetched row, modified cached item;
     * each failure throws its own DAException. The UPDATE text comes from genUpdateFetched with
     * the modified flags, followed by the cursor name, and then one parameter is bound for each
     * set flag.
     */
    public final void updateFetched() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        ItemObject item = (ItemObject) this._cachedObject;
        int i = 1;
        PreparedStatement preparedStatement = null;
        try {
            if (!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if (!this.isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            if (!item.isModified())
                throw new DAException("NO_CHANGES_MADE");
            // QuoteChar is a static DASQLGenerator field, so setting it affects all SQL generated
            // afterwards.
            if (getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;

            preparedStatement = getCurrentDatastore().getConnection().prepareStatement(ItemObject.sqlGenerator.genUpdateFetched(ItemObject.getSchemaPrefix(), null, item.modifiedFlags) + this._rs.getCursorName());
            // Flags 0 to 16 follow the SELECT column order. i is the next parameter index and
            // grows only for set flags, so with flags 1 and 10 set, roomNumber binds at 1 and
            // itemName at 2. Columns that reject null throw COLUMN_NOT_NULLABLE, and the others
            // bind SQL NULL. Values longer than the column size (10 here) throw INVALID_LENGTH.
            if (item.modifiedFlags[0]) {
                if (item.getItemNumber() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
                if (item.getItemNumber().length() > 10)
                    throw new DAException("INVALID_LENGTH", "itemnumber");
                preparedStatement.setObject(i++, item.getItemNumber(), Types.CHAR);
            }
            if (item.modifiedFlags[1]) {
                if (item.getRoomNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (item.getRoomNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "roomnumber");
                    preparedStatement.setObject(i++, item.getRoomNumber(), Types.CHAR);
                }
            }
            if (item.modifiedFlags[2]) {
                if (item.getCabNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (item.getCabNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "cabnumber");
                    preparedStatement.setObject(i++, item.getCabNumber(), Types.CHAR);
                }
            }
            if (item.modifiedFlags[3]) {
                if (item.getBStackNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (item.getBStackNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "bstacknumber");
                    preparedStatement.setObject(i++, item.getBStackNumber(), Types.CHAR);
                }
            }
            if (item.modifiedFlags[4]) {
                if (item.getBinderNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (item.getBinderNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "bindernumber");
                    preparedStatement.setObject(i++, item.getBinderNumber(), Types.CHAR);
                }
            }
            if (item.modifiedFlags[5]) {
                if (item.getFolderNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (item.getFolderNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "foldernumber");
                    preparedStatement.setObject(i++, item.getFolderNumber(), Types.CHAR);
                }
            }
            if (item.modifiedFlags[6]) {
                if (item.getCreationDate() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "creationdate");
                // Dates are bound as TIMESTAMP, with no length check.
                preparedStatement.setObject(i++, item.getCreationDate(), Types.TIMESTAMP);
            }
            if (item.modifiedFlags[7]) {
                if (item.getModifData() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
                preparedStatement.setObject(i++, item.getModifData(), Types.TIMESTAMP);
            }
            if (item.modifiedFlags[8]) {
                if (item.getItemState() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
                // State and type are single-character columns.
                if (item.getItemState().length() > 1)
                    throw new DAException("INVALID_LENGTH", "itemstate");
                preparedStatement.setObject(i++, item.getItemState(), Types.CHAR);
            }
            if (item.modifiedFlags[9]) {
                if (item.getItemType() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
                if (item.getItemType().length() > 1)
                    throw new DAException("INVALID_LENGTH", "itemtype");
                preparedStatement.setObject(i++, item.getItemType(), Types.CHAR);
            }
            if (item.modifiedFlags[10]) {
                if (item.getItemName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
                // Item name allows 255 characters; content type, the three references and author
                // name allow 40; author first name allows 30.
                if (item.getItemName().length() > 255)
                    throw new DAException("INVALID_LENGTH", "itemname");
                preparedStatement.setObject(i++, item.getItemName(), Types.VARCHAR);
            }
            if (item.modifiedFlags[11]) {
                if (item.getContentType() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (item.getContentType().length() > 40)
                        throw new DAException("INVALID_LENGTH", "contenttype");
                    preparedStatement.setObject(i++, item.getContentType(), Types.VARCHAR);
                }
            }
            if (item.modifiedFlags[12]) {
                if (item.getReference1() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (item.getReference1().length() > 40)
                        throw new DAException("INVALID_LENGTH", "reference1");
                    preparedStatement.setObject(i++, item.getReference1(), Types.VARCHAR);
                }
            }
            if (item.modifiedFlags[13]) {
                if (item.getReference2() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (item.getReference2().length() > 40)
                        throw new DAException("INVALID_LENGTH", "reference2");
                    preparedStatement.setObject(i++, item.getReference2(), Types.VARCHAR);
                }
            }
            if (item.modifiedFlags[14]) {
                if (item.getReference3() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (item.getReference3().length() > 40)
                        throw new DAException("INVALID_LENGTH", "reference3");
                    preparedStatement.setObject(i++, item.getReference3(), Types.VARCHAR);
                }
            }
            if (item.modifiedFlags[15]) {
                if (item.getAuthorName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
                if (item.getAuthorName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "authorname");
                preparedStatement.setObject(i++, item.getAuthorName(), Types.VARCHAR);
            }
            if (item.modifiedFlags[16]) {
                if (item.getAuthorFirstName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
                if (item.getAuthorFirstName().length() > 30)
                    throw new DAException("INVALID_LENGTH", "authorfirstname");
                // This is the last possible parameter, so i is not incremented.
                preparedStatement.setObject(i, item.getAuthorFirstName(), Types.VARCHAR);
            }

            preparedStatement.executeUpdate();
            preparedStatement.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ",
                    e);
        } finally {
            // Covers the paths where a validation DAException is thrown after the statement was
            // prepared; close errors here are ignored.
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException ignored) {
                }
            }
            _setBusy(false);
        }
        // Reached only on success; after a failure the item stays marked modified.
        item.setModified(false);
        this._managerSupport.fireUpdateFetchedComplete();
    }
}
