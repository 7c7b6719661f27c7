/*
 * Runs queries and positioned updates and deletes on the prefixed tperson table through a JDBC
 * datastore, one row at a time through a shared cursor. open keeps the result set open for
 * fetching, while select reads all rows into the manager's internal sequence and then closes it.
 * deleteFetched and updateFetched act on the row last fetched, through _cachedObject and the
 * cursor name of _rs, so they need open and then a fetch first. Each public operation may be
 * queued to a background thread, clears the busy state when it ends and fires its completion event
 * only on success.
 */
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
/**
 * Runs operations queued by _putOnBackgroundThread, chosen by their name string. The two names
 * here must equal the strings those methods pass, and other names, such as "open(String)", go to
 * the superclass.
 */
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
/**
 * Gives each new element the manager's datastore, so it reads and writes through the same
 * datastore.
 */
protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement()  {
    Person3 person = (Person3)newElement();
    person.setObjectsDatastore(getObjectsDatastore());
    return person;
}
protected final void _setBusy(boolean busy) {
    super._setBusy(busy);
}
/**
 * When the manager is asynchronous and this is called from the caller's thread, the call is queued
 * and returns at once. The background run comes back here with _onBackground true and does the
 * work.
 */
public final void deleteFetched()  {
    if ( !this._onBackground() ) {
        if ( isAsynchronous() ) {
            _putOnBackgroundThread( "deleteFetched()", null);
            return;
        }
    }
    Person3 person = (Person3)_cachedObject;
    try  {
        if (!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        // A positioned delete removes the row under the open cursor, named by _rs, from the
        // prefixed table; the statement is closed even if the delete fails.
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
    // Reached only when the delete succeeded: the row counts as no longer fetched and the cached
    // element as unchanged.
    _setFetched(false);
    person.setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
}
protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    super.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Falls back in order to this manager's datastore, then Person3's default, then the application
 * datastore.
 */
public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null)
        return getObjectsDatastore();
    if (Person3.getDefaultDatastore() != null)
        return Person3.getDefaultDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}
/**
 * Selects fifteen columns in a fixed order, from type to extension, so result positions 1 to 15
 * follow that list. The text ends after the alias, so any where clause appended to it must bring
 * its own WHERE keyword.
 */
private static String selectSql() {
   return "SELECT T1.\"type\",                    T1.\"name\",                    T1.\"firstname\",                    T1.\"fonction\",                    T1.\"company\",                    T1.\"streetaddress\",                    T1.\"zipcode\",                    T1.\"city\",                    T1.\"adstate\",                    T1.\"country\",                    T1.\"e_mail\",                    T1.\"tel1\",                    T1.\"tel2\",                    T1.\"fax\",                    T1.\"extension\"         FROM " + Person3.getTablePrefix() + "\"tperson\" T1 ";
}
protected final com.ibm.ivj.eab.dab.DataAccessObject newElement()  {
    return new Person3();
}
/**
 * Closes any open cursor before opening a new one, and a null where clause becomes empty,
 * selecting every row. The result set stays open for fetching until it is closed.
 */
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
/**
 * Runs the same query as open but reads all rows into the internal sequence. _dbclose then
 * releases the statement whether or not that succeeded, so no cursor is left for deleteFetched or
 * updateFetched.
 */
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
/**
 * Also points the cached element at the new datastore, so _cachedObject must exist before this is
 * called.
 */
public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC sourceDatastore) {
    super.setObjectsDatastore(sourceDatastore);
    Person3 person = (Person3)_cachedObject;
    person.setObjectsDatastore(sourceDatastore);
}
/**
 * Besides an open cursor and a fetched row, the cached element must hold changes, or
 * NO_CHANGES_MADE is thrown.
 */
public final void updateFetched() {
    if ( !this._onBackground() ) {
        if ( isAsynchronous() ) {
            _putOnBackgroundThread( "updateFetched()", null);
            return;
        }
    }
    Person3 person = (Person3)_cachedObject;
    try  {
        if (!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        if (!person.isModified())
            throw new DAException("NO_CHANGES_MADE");
        // fieldNum counts placeholders from 1 and advances only for changed columns. The order is
        // the key flags for name and firstname, then modified[0] to modified[12] for type through
        // extension; for example, if only firstname and city changed, firstname binds to 1 and
        // city to 2. This order must match the columns in the SQL built from the same flags.
        int fieldNum = 1;
        // The quote character is stored in a static field of DASQLGenerator, so it affects every
        // statement generated afterwards, not just this one.
        if (getCurrentDatastore().haveQuoteChar)
            com.ibm.ivj.eab.dab.DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
        // The cursor name from _rs is appended directly to the generated text, which ties the
        // update to the open cursor.
        PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement( Person3.sqlGenerator.genUpdateFetched(Person3.getTablePrefix(), person.getKeyData().modifiedFlags, person.modified) + _rs.getCursorName() );
        try {
        // The key columns name and firstname reject null and are limited to 40 and 30 characters.
        // A failed check throws before anything is executed, and the finally block still closes
        // the statement.
        if (person.getKeyData().modifiedFlags[0]) {
            if (person.getName() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "name");
            if (person.getName().length() > 40)
                throw new DAException("INVALID_LENGTH", "name");
            ps.setObject(fieldNum++, person.getName(), java.sql.Types.VARCHAR);
        }
        if (person.getKeyData().modifiedFlags[1]) {
            if (person.getFirstname() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            if (person.getFirstname().length() > 30)
                throw new DAException("INVALID_LENGTH", "firstname");
            ps.setObject(fieldNum++, person.getFirstname(), java.sql.Types.VARCHAR);
        }
        // Non-key columns accept null through setNull with the column's SQL type; otherwise they
        // check a maximum length, here 1 for the CHAR type column.
        if (person.modified[0]) {
            if (person.getType() == null)
                ps.setNull(fieldNum++, java.sql.Types.CHAR);
            else {
                if (person.getType().length() > 1)
                    throw new DAException("INVALID_LENGTH", "type");
                ps.setObject(fieldNum++, person.getType(), java.sql.Types.CHAR);
            }
        }
        if (person.modified[1]) {
            if (person.getFonction() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getFonction().length() > 60)
                    throw new DAException("INVALID_LENGTH", "fonction");
                ps.setObject(fieldNum++, person.getFonction(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[2]) {
            if (person.getCompany() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getCompany().length() > 60)
                    throw new DAException("INVALID_LENGTH", "company");
                ps.setObject(fieldNum++, person.getCompany(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[3]) {
            if (person.getStreetaddress() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getStreetaddress().length() > 70)
                    throw new DAException("INVALID_LENGTH", "streetaddress");
                ps.setObject(fieldNum++, person.getStreetaddress(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[4]) {
            if (person.getZipcode() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getZipcode().length() > 10)
                    throw new DAException("INVALID_LENGTH", "zipcode");
                ps.setObject(fieldNum++, person.getZipcode(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[5]) {
            if (person.getCity() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getCity().length() > 30)
                    throw new DAException("INVALID_LENGTH", "city");
                ps.setObject(fieldNum++, person.getCity(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[6]) {
            if (person.getAdstate() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getAdstate().length() > 30)
                    throw new DAException("INVALID_LENGTH", "adstate");
                ps.setObject(fieldNum++, person.getAdstate(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[7]) {
            if (person.getCountry() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getCountry().length() > 30)
                    throw new DAException("INVALID_LENGTH", "country");
                ps.setObject(fieldNum++, person.getCountry(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[8]) {
            if (person.getEMail() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getEMail().length() > 70)
                    throw new DAException("INVALID_LENGTH", "e_mail");
                ps.setObject(fieldNum++, person.getEMail(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[9]) {
            if (person.getTel1() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getTel1().length() > 20)
                    throw new DAException("INVALID_LENGTH", "tel1");
                ps.setObject(fieldNum++, person.getTel1(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[10]) {
            if (person.getTel2() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getTel2().length() > 20)
                    throw new DAException("INVALID_LENGTH", "tel2");
                ps.setObject(fieldNum++, person.getTel2(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[11]) {
            if (person.getFax() == null)
                ps.setNull(fieldNum++, java.sql.Types.VARCHAR);
            else {
                if (person.getFax().length() > 20)
                    throw new DAException("INVALID_LENGTH", "fax");
                ps.setObject(fieldNum++, person.getFax(), java.sql.Types.VARCHAR);
            }
        }
        if (person.modified[12]) {
            // The last placeholder leaves fieldNum unchanged, because no later column follows.
            if (person.getExtension() == null)
                ps.setNull(fieldNum, java.sql.Types.VARCHAR);
            else {
                if (person.getExtension().length() > 6)
                    throw new DAException("INVALID_LENGTH", "extension");
                ps.setObject(fieldNum, person.getExtension(), java.sql.Types.VARCHAR);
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
    // Change flags are cleared and the completion event fired only after a successful update; any
    // failure leaves the element marked as modified.
    person.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
}
}
