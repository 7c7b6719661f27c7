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

    public final void _executeAction(String actionName, Object args[]) {
        if (actionName.equals("deleteFetched()"))
            deleteFetched();
        else if (actionName.equals("updateFetched()"))
            updateFetched();
        else
            super._executeAction(actionName, args);
    }

    protected final DataAccessObject _newElement() {
        ItemObject b = (ItemObject) newElement();
        b.setObjectsDatastore(getObjectsDatastore());
        return b;
    }

    protected final void _setBusy(boolean flag) {
        super._setBusy(flag);
    }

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

            PreparedStatement preparedstatement = this.getCurrentDatastore().getConnection().prepareStatement(sb.toString());
            try {
                preparedstatement.executeUpdate();
            } finally {
                preparedstatement.close();
            }
        } catch (SQLException sqlexception2) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ",
                    sqlexception2);
        } finally {
            _setBusy(false);
        }
        _setFetched(false);
        ((ItemObject) this._cachedObject).setModified(false);
        this._managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String s, Object obj,
                                            Object obj1) {
        super.firePropertyChange(s, obj, obj1);
    }

    public final DatastoreJDBC getCurrentDatastore() {
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        if (ItemObject.getDefaultDatastore() != null) {
            return ItemObject.getDefaultDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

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
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultMap6();
            _setOpen(true);
        } catch (SQLException sQLException) {
            throw new DAException("OPEN_FAILED", sQLException);
        } finally {
            _setBusy(false);
        }
        this._managerSupport.fireOpenComplete("open(String)");
    }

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
        } catch (SQLException sqlexception2) {
            throw new DAException("SELECT_FAILED", sqlexception2);
        } finally {
            _dbclose();
            _setBusy(false);
        }
        this._managerSupport.fireSelectComplete("select(String)");
    }

    public final void setObjectsDatastore(DatastoreJDBC datastoreJDBC) {
        super.setObjectsDatastore(datastoreJDBC);
        ((ItemObject) this._cachedObject).setObjectsDatastore(datastoreJDBC);
    }

    public final void updateFetched() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        ItemObject obj = (ItemObject) this._cachedObject;
        int i = 1;
        PreparedStatement preparedStatement = null;
        try {
            if (!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if (!this.isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            if (!obj.isModified())
                throw new DAException("NO_CHANGES_MADE");
            if (getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;

            preparedStatement = getCurrentDatastore().getConnection().prepareStatement(ItemObject.sqlGenerator.genUpdateFetched(ItemObject.getSchemaPrefix(), null, obj.modifiedFlags) + this._rs.getCursorName());
            if (obj.modifiedFlags[0]) {
                if (obj.getItemNumber() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
                if (obj.getItemNumber().length() > 10)
                    throw new DAException("INVALID_LENGTH", "itemnumber");
                preparedStatement.setObject(i++, obj.getItemNumber(), Types.CHAR);
            }
            if (obj.modifiedFlags[1]) {
                if (obj.getRoomNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (obj.getRoomNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "roomnumber");
                    preparedStatement.setObject(i++, obj.getRoomNumber(), Types.CHAR);
                }
            }
            if (obj.modifiedFlags[2]) {
                if (obj.getCabNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (obj.getCabNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "cabnumber");
                    preparedStatement.setObject(i++, obj.getCabNumber(), Types.CHAR);
                }
            }
            if (obj.modifiedFlags[3]) {
                if (obj.getBStackNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (obj.getBStackNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "bstacknumber");
                    preparedStatement.setObject(i++, obj.getBStackNumber(), Types.CHAR);
                }
            }
            if (obj.modifiedFlags[4]) {
                if (obj.getBinderNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (obj.getBinderNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "bindernumber");
                    preparedStatement.setObject(i++, obj.getBinderNumber(), Types.CHAR);
                }
            }
            if (obj.modifiedFlags[5]) {
                if (obj.getFolderNumber() == null)
                    preparedStatement.setNull(i++, Types.CHAR);
                else {
                    if (obj.getFolderNumber().length() > 10)
                        throw new DAException("INVALID_LENGTH", "foldernumber");
                    preparedStatement.setObject(i++, obj.getFolderNumber(), Types.CHAR);
                }
            }
            if (obj.modifiedFlags[6]) {
                if (obj.getCreationDate() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "creationdate");
                preparedStatement.setObject(i++, obj.getCreationDate(), Types.TIMESTAMP);
            }
            if (obj.modifiedFlags[7]) {
                if (obj.getModifData() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
                preparedStatement.setObject(i++, obj.getModifData(), Types.TIMESTAMP);
            }
            if (obj.modifiedFlags[8]) {
                if (obj.getItemState() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
                if (obj.getItemState().length() > 1)
                    throw new DAException("INVALID_LENGTH", "itemstate");
                preparedStatement.setObject(i++, obj.getItemState(), Types.CHAR);
            }
            if (obj.modifiedFlags[9]) {
                if (obj.getItemType() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
                if (obj.getItemType().length() > 1)
                    throw new DAException("INVALID_LENGTH", "itemtype");
                preparedStatement.setObject(i++, obj.getItemType(), Types.CHAR);
            }
            if (obj.modifiedFlags[10]) {
                if (obj.getItemName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
                if (obj.getItemName().length() > 255)
                    throw new DAException("INVALID_LENGTH", "itemname");
                preparedStatement.setObject(i++, obj.getItemName(), Types.VARCHAR);
            }
            if (obj.modifiedFlags[11]) {
                if (obj.getContentType() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (obj.getContentType().length() > 40)
                        throw new DAException("INVALID_LENGTH", "contenttype");
                    preparedStatement.setObject(i++, obj.getContentType(), Types.VARCHAR);
                }
            }
            if (obj.modifiedFlags[12]) {
                if (obj.getReference1() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (obj.getReference1().length() > 40)
                        throw new DAException("INVALID_LENGTH", "reference1");
                    preparedStatement.setObject(i++, obj.getReference1(), Types.VARCHAR);
                }
            }
            if (obj.modifiedFlags[13]) {
                if (obj.getReference2() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (obj.getReference2().length() > 40)
                        throw new DAException("INVALID_LENGTH", "reference2");
                    preparedStatement.setObject(i++, obj.getReference2(), Types.VARCHAR);
                }
            }
            if (obj.modifiedFlags[14]) {
                if (obj.getReference3() == null)
                    preparedStatement.setNull(i++, Types.VARCHAR);
                else {
                    if (obj.getReference3().length() > 40)
                        throw new DAException("INVALID_LENGTH", "reference3");
                    preparedStatement.setObject(i++, obj.getReference3(), Types.VARCHAR);
                }
            }
            if (obj.modifiedFlags[15]) {
                if (obj.getAuthorName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
                if (obj.getAuthorName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "authorname");
                preparedStatement.setObject(i++, obj.getAuthorName(), Types.VARCHAR);
            }
            if (obj.modifiedFlags[16]) {
                if (obj.getAuthorFirstName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
                if (obj.getAuthorFirstName().length() > 30)
                    throw new DAException("INVALID_LENGTH", "authorfirstname");
                preparedStatement.setObject(i, obj.getAuthorFirstName(), Types.VARCHAR);
            }

            preparedStatement.executeUpdate();
            preparedStatement.close();
        } catch (SQLException sqlexception1) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ",
                    sqlexception1);
        } finally {
            if (preparedStatement != null) {
                try {
                    preparedStatement.close();
                } catch (SQLException ignored) {
                }
            }
            _setBusy(false);
        }
        obj.setModified(false);
        this._managerSupport.fireUpdateFetchedComplete();
    }
}
