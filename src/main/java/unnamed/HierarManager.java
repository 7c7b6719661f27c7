package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class HierarManager extends DAManager {

    public HierarManager() {
    }

    public HierarManager(DatastoreJDBC datastore) {
        super(datastore);
    }

    public final void _executeAction(String action, Object args[]) {
        if(action.equals("deleteFetched()")) {
            deleteFetched();
            return;
        }
        if(action.equals("updateFetched()")) {
            updateFetched();
            return;
        } else {
            super._executeAction(action, args);
            return;
        }
    }

    protected final DataAccessObject _newElement() {
        HierarRow row = (HierarRow)newElement();
        row.setObjectsDatastore(getObjectsDatastore());
        return row;
    }

    protected final void _setBusy(boolean flag) {
        super._setBusy(flag);
    }

    public final void deleteFetched() {
        if(!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + HierarRow.tablePrefix() + "HIERAR WHERE CURRENT OF " + _rs.getCursorName());
            try {
                stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        }
        catch(SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        }
        finally {
            _setBusy(false);
        }
        _setFetched(false);
        HierarRow obj = (HierarRow)_cachedObject;
        obj.setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String s, Object obj, Object obj1) {
        super.firePropertyChange(s, obj, obj1);
    }

    public final DatastoreJDBC getCurrentDatastore() {
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        if(HierarRow.defaultDatastore() != null)
            return HierarRow.defaultDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    private static String buildSelectPrefix() {
        return "SELECT T1.ELEMKEY,                    T1.PAREKEY,                    T1.CHILNB,                    T1.SALLEKEY,                    T1.ARMKEY,                    T1.DOSKEY,                    T1.CLASKEY,                    T1.INTERKEY1,                    T1.INTERKEY2,                    T1.INTERKEY3,                    T1.INTERKEY4,                    T1.INTERKEY5,                    T1.INTERKEY6,                    T1.INTERKEY7,                    T1.INTERKEY8,                    T1.FOLDKEY,                    T1.CREATION,                    T1.MODIF,                    T1.LASTACC,                    T1.TLASTACC,                    T1.DUPCOP,                    T1.TDUPCOP,                    T1.TMODIF,                    T1.ETAT,                    T1.PROTACC         FROM " + HierarRow.tablePrefix() + "HIERAR T1 ";
    }

    protected final DataAccessObject newElement() {
        return new HierarRow();
    }

    public final void open(String where) {
        if(!_onBackground() && isAsynchronous()) {
            Object _args[] = new Object[1];
            _args[0] = where;
            _putOnBackgroundThread("open(String)", _args);
            return;
        }
        try {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if(isOpen())
                close();
            if(where == null)
                where = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + where);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultMap3();
            _setOpen(true);
        }
        catch(SQLException e) {
            throw new DAException("OPEN_FAILED", e);
        }
        finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }

    public final void select(String where) {
        if(!_onBackground() && isAsynchronous()) {
            Object _args[] = new Object[1];
            _args[0] = where;
            _putOnBackgroundThread("select(String)", _args);
            return;
        }
        try {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if(isOpen())
                close();
            if(where == null)
                where = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + where);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultMap3();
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

    public final void setObjectsDatastore(DatastoreJDBC datastore) {
        super.setObjectsDatastore(datastore);
        HierarRow obj = (HierarRow)_cachedObject;
        obj.setObjectsDatastore(datastore);
    }

    public final void updateFetched() {
        if(!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        HierarManager _ref = this;
        HierarRow cobj = (HierarRow)_cachedObject;
        try {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            if(!cobj.isModified())
                throw new DAException("NO_CHANGES_MADE");
            if(getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(HierarRow.generator.genUpdateFetched(HierarRow.tablePrefix(), cobj.getPrimKey().modifiedFlags, cobj.modifiedFlags) + _rs.getCursorName());
            try {
            int _p = 1;
            if(cobj.getPrimKey().modifiedFlags[0]) {
                if(cobj.getElemKey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                if(cobj.getElemKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "elemkey");
                stmt.setObject(_p++, cobj.getElemKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[0]) {
                if(cobj.getParentKey() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getParentKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "parekey");
                else
                    stmt.setObject(_p++, cobj.getParentKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[1]) {
                if(cobj.getChildNumber() == null)
                    stmt.setNull(_p++, Types.INTEGER);
                else
                    stmt.setObject(_p++, cobj.getChildNumber(), Types.INTEGER);
            }
            if(cobj.modifiedFlags[2]) {
                if(cobj.getRoomKey() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getRoomKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "sallekey");
                else
                    stmt.setObject(_p++, cobj.getRoomKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[3]) {
                if(cobj.getArmKey() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getArmKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "armkey");
                else
                    stmt.setObject(_p++, cobj.getArmKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[4]) {
                if(cobj.getDeskKey() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getDeskKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "doskey");
                else
                    stmt.setObject(_p++, cobj.getDeskKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[5]) {
                if(cobj.getClassKey() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getClassKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "claskey");
                else
                    stmt.setObject(_p++, cobj.getClassKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[6]) {
                if(cobj.getInterKey1() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey1().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey1");
                else
                    stmt.setObject(_p++, cobj.getInterKey1(), Types.CHAR);
            }
            if(cobj.modifiedFlags[7]) {
                if(cobj.getInterKey2() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey2().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey2");
                else
                    stmt.setObject(_p++, cobj.getInterKey2(), Types.CHAR);
            }
            if(cobj.modifiedFlags[8]) {
                if(cobj.getInterKey3() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey3().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey3");
                else
                    stmt.setObject(_p++, cobj.getInterKey3(), Types.CHAR);
            }
            if(cobj.modifiedFlags[9]) {
                if(cobj.getInterKey4() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey4().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey4");
                else
                    stmt.setObject(_p++, cobj.getInterKey4(), Types.CHAR);
            }
            if(cobj.modifiedFlags[10]) {
                if(cobj.getInterKey5() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey5().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey5");
                else
                    stmt.setObject(_p++, cobj.getInterKey5(), Types.CHAR);
            }
            if(cobj.modifiedFlags[11]) {
                if(cobj.getInterKey6() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey6().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey6");
                else
                    stmt.setObject(_p++, cobj.getInterKey6(), Types.CHAR);
            }
            if(cobj.modifiedFlags[12]) {
                if(cobj.getInterKey7() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey7().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey7");
                else
                    stmt.setObject(_p++, cobj.getInterKey7(), Types.CHAR);
            }
            if(cobj.modifiedFlags[13]) {
                if(cobj.getInterKey8() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getInterKey8().length() > 10)
                    throw new DAException("INVALID_LENGTH", "interkey8");
                else
                    stmt.setObject(_p++, cobj.getInterKey8(), Types.CHAR);
            }
            if(cobj.modifiedFlags[14]) {
                if(cobj.getFoldKey() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getFoldKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "foldkey");
                else
                    stmt.setObject(_p++, cobj.getFoldKey(), Types.CHAR);
            }
            if(cobj.modifiedFlags[15]) {
                if(cobj.getCreation() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "creation");
                stmt.setDate(_p++, cobj.getCreation());
            }
            if(cobj.modifiedFlags[16]) {
                if(cobj.getModif() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "modif");
                stmt.setDate(_p++, cobj.getModif());
            }
            if(cobj.modifiedFlags[17]) {
                if(cobj.getLastAcc() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
                stmt.setDate(_p++, cobj.getLastAcc());
            }
            if(cobj.modifiedFlags[18]) {
                if(cobj.getTimeLastAcc() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                stmt.setTime(_p++, cobj.getTimeLastAcc());
            }
            if(cobj.modifiedFlags[19]) {
                if(cobj.getDupCop() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "dupcop");
                stmt.setDate(_p++, cobj.getDupCop());
            }
            if(cobj.modifiedFlags[20]) {
                if(cobj.getTimeDupCop() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tdupcop");
                stmt.setTime(_p++, cobj.getTimeDupCop());
            }
            if(cobj.modifiedFlags[21]) {
                if(cobj.getTimeModif() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tmodif");
                stmt.setTime(_p++, cobj.getTimeModif());
            }
            if(cobj.modifiedFlags[22]) {
                if(cobj.getEtat() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                if(cobj.getEtat().length() > 1)
                    throw new DAException("INVALID_LENGTH", "etat");
                stmt.setObject(_p++, cobj.getEtat(), Types.CHAR);
            }
            if(cobj.modifiedFlags[23]) {
                if(cobj.getProtAcc() == null)
                    stmt.setNull(_p++, Types.CHAR);
                else
                if(cobj.getProtAcc().length() > 1)
                    throw new DAException("INVALID_LENGTH", "protacc");
                else
                    stmt.setObject(_p++, cobj.getProtAcc(), Types.CHAR);
            }
            stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        }
        catch(SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        }
        finally {
            _setBusy(false);
        }
        cobj.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }


}
