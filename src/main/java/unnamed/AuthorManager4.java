package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

// Lifecycle support includes methods for querying the database via select or open, deleting or updating records with
// the cursor, and the lifecycle events for the aforementioned methods. The manager is also capable of mapping a result
// set to a set of objects.
public final class AuthorManager4 extends DAManager {
    public AuthorManager4() {
        super();
    }

    public AuthorManager4(DatastoreJDBC initDatastore) {
        super(initDatastore);
    }

    // This method executes the actions from background thread.
    @Override
    public final void _executeAction(String methName, Object[] args) {
        if (methName.equals("deleteFetched()")) {
            deleteFetched();
        } else if (methName.equals("updateFetched()")) {
            updateFetched();
        } else {
            // If it is not, pass it on.
            super._executeAction(methName, args);
        }
    }

    protected final DataAccessObject _newElement() {
        Author daoValue = (Author) newElement();
        daoValue.setObjectsDatastore(getObjectsDatastore());
        return daoValue;
    }

    // false= not busy
    @Override
    protected final void _setBusy(boolean busyState) {
        super._setBusy(busyState);
    }

    // The deleteFetched method lets you delete the currently fetched row.
    // Create this manager and do a select or open to return a result set. When the manager is fetching the results
    // of that query, retrieve each row. When the manager is fetching the row that you
    // want to delete, invoke the deleteFetched() method on that manager.
    public final void deleteFetched() {
        // If this is not the background thread AND we are in asynchronous mode:
        if (!_onBackground() && isAsynchronous()) {
            // Put this method on the background thread
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try { // major code block
            // delete fires only if cursor is open
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            // delete fires only if fetch() already called for this cursor (could be open, select)
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // ASSERTION - currently established cursor is open and fetched
            Connection c = getCurrentDatastore().getConnection();
            PreparedStatement _mainStatement;
            String sql = "DELETE FROM " + Author.getTablePrefix() + "\"AUTHOR\" WHERE CURRENT OF " + _rs.getCursorName();
            _mainStatement = c.prepareStatement(sql);
            try {
                _mainStatement.executeUpdate(); // delete statement
            } finally {
                _mainStatement.close();
            }
        } // major code block
        catch (SQLException _dse_) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", _dse_);
        } finally {
            _setBusy(false);
        }
        // Designates no currently fetched row
        _setFetched(false); // currentRow==null
        // Reflects the deleted status of the current object
        ((Author) _cachedObject).setModified(false);
        // ASSERTION-cursor is still open but no current row
        _managerSupport.fireDeleteFetchedComplete();
    }

    // This method fires a property change event.
    @Override
    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    // The method gets the current datastore.
    public final DatastoreJDBC getCurrentDatastore() {
        // This manager's own datastore comes before the override datastore of Author
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        } else if (Author.getDatastore() != null) {
            return Author.getDatastore();
            // Otherwise assume there's a global application datastore
        } else {
            return DatastoreJDBC.getApplicationDatastore();
        }
    }

    private static String buildSelectPrefix() {
        return "SELECT T1.\"ELEMKEY\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"TYP\",                    T1.\"TITRE\",                    T1.\"E_MAIL\",                    T1.\"MAILDATE\",                    T1.\"MAILKEY\"         FROM " + Author.getTablePrefix() + "\"AUTHOR\" T1 ";
    }

    // This method creates a new element.
    protected final DataAccessObject newElement() {
        return new Author();
    }

    // The open provides access to the records in a table (and related data) that are based on your search criteria, and
    // open the table in cursor mode. You can then perform update/delete at the current cursor position and fetch each
    // record in the resulting dataset, one at a time.
    @Override
    public final void open(String searchString) {
        // If this is not the background thread AND we are in asynchronous mode:
        if (!_onBackground() && isAsynchronous()) {
            // Put this method on the background thread
            _putOnBackgroundThread("open(String)", new Object[]{searchString});
            return;
        }
        try { // major code block
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }
            // Concatenate the search string with the _query prefix:
            if (searchString == null) {
                searchString = "";
            }
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + searchString);
            _setStmtOptions();
            // Open the result set.
            _rs = _stmt.executeQuery();
            // Fill in the opened result set
            _map = new TaskPersResultMapper();
            _setOpen(true);
        } // major code block
        catch (SQLException _dse_) {
            throw new DAException("OPEN_FAILED", _dse_);
        } finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }

    // The select method allows you to select one or more records and retrieves them immediately.
    // Make a call to the select method to search a table (and related data) based on your search criteria. On return
    // from the method, the result set contains records that fulfill your search criteria. To retrieve the data values
    // from this result set, use the fetch method, one row at a time.
    public final void select(String searchString) {
        // If this is not the background thread AND we are in asynchronous mode:
        if (!_onBackground() && isAsynchronous()) {
            // Put this method on the background thread
            _putOnBackgroundThread("select(String)", new Object[]{searchString});
            return;
        }
        try { // major code block
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (isOpen()) {
                close();
            }
            if (searchString == null) {
                searchString = "";
            }
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + searchString);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            // Fill in the opened result set
            _map = new TaskPersResultMapper();
            // Convert result set rows - as many as are there - into elements in the sequence
            _fillInternalSequence();
        } // major code block
        catch (SQLException _dse_) {
            throw new DAException("SELECT_FAILED", _dse_);
        } finally {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }

    // This method sets the datastore.
    @Override
    public final void setObjectsDatastore(DatastoreJDBC selectedDatastore) {
        // set owner datastore for manager
        super.setObjectsDatastore(selectedDatastore);
        // set owner datastore for cached obj
        ((Author) _cachedObject).setObjectsDatastore(selectedDatastore);
    }

    // The updateFetched method lets you update the currently fetched row.
    // Create this manager and do a select or open to return a result set. When the manager is fetching the results
    // of that query, retrieve each row and make the desired changes. When the manager is fetching the row that you
    // want to change, invoke the updateFetched() method on that manager.
    public final void updateFetched() {
        // If this is not the background thread AND we are in asynchronous mode:
        if (!_onBackground() && isAsynchronous()) {
            // Put this method on the background thread
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        // fields are not looked at when manager is not positioned on a row
        // therefore a valid cursor must be open and
        // there must have been a successful fetch prior to this point
        Author ro = (Author) _cachedObject;
        try { // major code block
            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            if (!ro.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            if (getCurrentDatastore().haveQuoteChar) {
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }
            int pos = 1;
            PreparedStatement _updStatement = getCurrentDatastore().getConnection().
                    prepareStatement(Author.sqlGenerator.genUpdateFetched(Author.getTablePrefix(), ro.getDataId().modifiedFlags, ro.modifiedFlags) + _rs.getCursorName());
            try {
            if (ro.getDataId().modifiedFlags[0]) {
                if (ro.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (ro.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _updStatement.setObject(pos++, ro.getElemkey(), Types.CHAR);
            }
            if (ro.getDataId().modifiedFlags[1]) {
                if (ro.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (ro.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _updStatement.setObject(pos++, ro.getName(), java.sql.Types.VARCHAR);
            }
            if (ro.getDataId().modifiedFlags[2]) {
                if (ro.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (ro.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _updStatement.setObject(pos++, ro.getFirstname(), java.sql.Types.VARCHAR);
            }
            if (ro.getDataId().modifiedFlags[3]) {
                if (ro.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (ro.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                _updStatement.setObject(pos++, ro.getTyp(), Types.CHAR);
            }
            if (ro.modifiedFlags[0]) {
                if (ro.getTitle() == null) {
                    _updStatement.setNull(pos++, java.sql.Types.VARCHAR);
                } else {
                    if (ro.getTitle().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "titre");
                    }
                    _updStatement.setObject(pos++, ro.getTitle(), java.sql.Types.VARCHAR);
                }
            }
            if (ro.modifiedFlags[1]) {
                if (ro.getEmail() == null) {
                    _updStatement.setNull(pos++, java.sql.Types.VARCHAR);
                } else {
                    if (ro.getEmail().length() > 70) {
                        throw new DAException("INVALID_LENGTH", "e_mail");
                    }
                    _updStatement.setObject(pos++, ro.getEmail(), java.sql.Types.VARCHAR);
                }
            }
            if (ro.modifiedFlags[2]) {
                if (ro.getMailDate() == null) {
                    _updStatement.setNull(pos++, java.sql.Types.DATE);
                } else {
                    _updStatement.setDate(pos++, ro.getMailDate());
                }
            }
            if (ro.modifiedFlags[3]) {
                if (ro.getMailKey() == null) {
                    _updStatement.setNull(pos, java.sql.Types.CHAR);
                } else {
                    if (ro.getMailKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "mailkey");
                    }
                    _updStatement.setObject(pos, ro.getMailKey(), Types.CHAR);
                }
            }
            _updStatement.executeUpdate();
            } finally {
                _updStatement.close();
            }
        } // major code block
        catch (SQLException _dse_) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", _dse_);
        } finally {
            _setBusy(false);
        }
        // Reflects the updated (and modified) state of the current object
        ro.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }

}
