package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class PersonManager3 extends com.ibm.ivj.eab.dab.DAManager
{
public PersonManager3()
{
}
public PersonManager3(com.ibm.ivj.eab.dab.DatastoreJDBC ds)
{
    super(ds);
}
public final void _executeAction(String aName, Object args[])  {
    if (aName.equals("deleteFetched()")) {
        deleteFetched();
        return;
    }
    if (aName.equals("updateFetched()")) {
        updateFetched();
        return;
    }
    super._executeAction(aName, args);
}
protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement()  {
    Person3 obj = (Person3)newElement();
    obj.setObjectsDatastore(getObjectsDatastore());
    return obj;
}
protected final void _setBusy(boolean busy) {
    super._setBusy(busy);
}
public final void deleteFetched()  {
    if ( !this._onBackground() ) {
        if ( isAsynchronous() ) {
            _putOnBackgroundThread( "deleteFetched()", null);
            return;
        }
    }
    Person3 obj = (Person3)_cachedObject;
    try  {
        if (!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement( "DELETE FROM " + Person3.getTablePrefix() + "\"tperson\" WHERE CURRENT OF " + _rs.getCursorName());
        try {
            ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    catch(SQLException e)  {
        throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
    } finally {
        _setBusy(false);
    }
    _setFetched(false);
    obj.setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
}
protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    super.firePropertyChange(propertyName, oldValue, newValue);
}
public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null)
        return getObjectsDatastore();
    if (Person3.getDefaultDatastore() != null)
        return Person3.getDefaultDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}
private static String selectSql() {
   return "SELECT T1.\"type\",                    T1.\"name\",                    T1.\"firstname\",                    T1.\"fonction\",                    T1.\"company\",                    T1.\"streetaddress\",                    T1.\"zipcode\",                    T1.\"city\",                    T1.\"adstate\",                    T1.\"country\",                    T1.\"e_mail\",                    T1.\"tel1\",                    T1.\"tel2\",                    T1.\"fax\",                    T1.\"extension\"         FROM " + Person3.getTablePrefix() + "\"tperson\" T1 ";
}
protected final com.ibm.ivj.eab.dab.DataAccessObject newElement()  {
    return new Person3();
}
public final void open(String whereClause)
{
    if ( !this._onBackground() ) {
        if ( isAsynchronous() ) {
            _putOnBackgroundThread( "open(String)", new Object [] {whereClause});
            return;
        }
    }
    try  {
        if (getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
        if (isOpen())
            close();
        if ( whereClause == null)
            whereClause = "";
        _stmt = getCurrentDatastore().getConnection().prepareStatement(selectSql() + whereClause);
        _setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new UserNumberResultMapper();
        _setOpen(true);
    }
    catch(SQLException e)  {
        throw new DAException("OPEN_FAILED", e);
    } finally {
        _setBusy(false);
    }
    _managerSupport.fireOpenComplete("open(String)");
}
public final void select(String whereClause)
{
    if ( !this._onBackground() ) {
        if ( isAsynchronous() ) {
            _putOnBackgroundThread( "select(String)", new Object [] {whereClause});
            return;
        }
    }
    try  {
        if (getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
        if (isOpen())
            close();
        if ( whereClause == null)
            whereClause = "";
        _stmt = getCurrentDatastore().getConnection().prepareStatement(selectSql() + whereClause);
        _setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new UserNumberResultMapper();
        _fillInternalSequence();
    }
    catch(SQLException e)  {
        throw new DAException("SELECT_FAILED", e);
    } finally {
        _dbclose();
        _setBusy(false);
    }
    _managerSupport.fireSelectComplete("select(String)");
}
public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC sourceDatastore) {
    super.setObjectsDatastore(sourceDatastore);
    Person3 obj = (Person3)_cachedObject;
    obj.setObjectsDatastore(sourceDatastore);
}
public final void updateFetched() {
    if ( !this._onBackground() ) {
        if ( isAsynchronous() ) {
            _putOnBackgroundThread( "updateFetched()", null);
            return;
        }
    }
    Person3 obj = (Person3)_cachedObject;
    try  {
        if (!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        if (!obj.isModified())
            throw new DAException("NO_CHANGES_MADE");
        int fieldNum = 1;
        if (getCurrentDatastore().haveQuoteChar)
            com.ibm.ivj.eab.dab.DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
        PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement( Person3.sqlGenerator.genUpdateFetched(Person3.getTablePrefix(), obj.getKeyData().modifiedFlags, obj.modified) + _rs.getCursorName() );
        try {
        if (obj.getKeyData().modifiedFlags[0]) {
            if (obj.getName() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "name");
            if (obj.getName().length() > 40)
                throw new DAException("INVALID_LENGTH", "name");
            ps.setObject(fieldNum++, obj.getName(), java.sql.Types.VARCHAR);
        }
        if (obj.getKeyData().modifiedFlags[1]) {
            if (obj.getFirstname() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            if (obj.getFirstname().length() > 30)
                throw new DAException("INVALID_LENGTH", "firstname");
            ps.setObject(fieldNum++, obj.getFirstname(), java.sql.Types.VARCHAR);
        }
        if (obj.modified[0]) {
            if (obj.getType() == null)
                ps.setNull(fieldNum++, java.sql.Types.CHAR);
            else {
                if (obj.getType().length() > 1)
                    throw new DAException("INVALID_LENGTH", "type");
                ps.setObject(fieldNum++, obj.getType(), java.sql.Types.CHAR);
            }
        }
        if (obj.modified[1]) {
            if (obj.getFonction() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getFonction().length() > 60)
                    throw new DAException("INVALID_LENGTH", "fonction");
                ps.setObject(fieldNum++, obj.getFonction(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[2]) {
            if (obj.getCompany() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getCompany().length() > 60)
                    throw new DAException("INVALID_LENGTH", "company");
                ps.setObject(fieldNum++, obj.getCompany(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[3]) {
            if (obj.getStreetaddress() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getStreetaddress().length() > 70)
                    throw new DAException("INVALID_LENGTH", "streetaddress");
                ps.setObject(fieldNum++, obj.getStreetaddress(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[4]) {
            if (obj.getZipcode() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getZipcode().length() > 10)
                    throw new DAException("INVALID_LENGTH", "zipcode");
                ps.setObject(fieldNum++, obj.getZipcode(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[5]) {
            if (obj.getCity() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getCity().length() > 30)
                    throw new DAException("INVALID_LENGTH", "city");
                ps.setObject(fieldNum++, obj.getCity(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[6]) {
            if (obj.getAdstate() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getAdstate().length() > 30)
                    throw new DAException("INVALID_LENGTH", "adstate");
                ps.setObject(fieldNum++, obj.getAdstate(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[7]) {
            if (obj.getCountry() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getCountry().length() > 30)
                    throw new DAException("INVALID_LENGTH", "country");
                ps.setObject(fieldNum++, obj.getCountry(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[8]) {
            if (obj.getEMail() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getEMail().length() > 70)
                    throw new DAException("INVALID_LENGTH", "e_mail");
                ps.setObject(fieldNum++, obj.getEMail(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[9]) {
            if (obj.getTel1() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getTel1().length() > 20)
                    throw new DAException("INVALID_LENGTH", "tel1");
                ps.setObject(fieldNum++, obj.getTel1(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[10]) {
            if (obj.getTel2() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getTel2().length() > 20)
                    throw new DAException("INVALID_LENGTH", "tel2");
                ps.setObject(fieldNum++, obj.getTel2(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[11]) {
            if (obj.getFax() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (obj.getFax().length() > 20)
                    throw new DAException("INVALID_LENGTH", "fax");
                ps.setObject(fieldNum++, obj.getFax(), java.sql.Types.VARCHAR);
            }
        }
        if (obj.modified[12]) {
            if (obj.getExtension() == null)
                ps.setNull(fieldNum, java.sql.Types.VARCHAR);
            else {
                if (obj.getExtension().length() > 6)
                    throw new DAException("INVALID_LENGTH", "extension");
                ps.setObject(fieldNum, obj.getExtension(), java.sql.Types.VARCHAR);
            }
        }
        ps.executeUpdate();
        } finally {
            ps.close();
        }
    }
    catch(SQLException e)  {
        throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
    } finally {
        _setBusy(false);
    }
    obj.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
}
}
