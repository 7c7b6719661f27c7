/*
 * Reads and changes rows of the ACCESRIGHT table as AccessRight3 objects over JDBC, on top of
 * DAManager. Each public operation may hand itself to a background thread under an action name
 * that _executeAction later matches. open keeps a cursor for the positioned updateFetched and
 * deleteFetched, while select fills the internal sequence and closes again. Every operation clears
 * the busy flag in a finally block and fires its completion event only when nothing was thrown.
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
 * Manager for the ACCESRIGHT table.
 */
public final class AccessRightManager5 extends DAManager
{
    public AccessRightManager5() {
        super();
    }
/**
 * Constructor with a connection passed.
 * @param dsjdbc Datastore
 */
public AccessRightManager5(DatastoreJDBC dsjdbc) {
    super(dsjdbc);
}
/**
 * Execute an asynchronous or synchronous method.
 */
public final void _executeAction(String action, Object[] argv) {
    // These names must equal the strings passed to _putOnBackgroundThread; other actions,
    // including "open(String)" and "select(String)", go to the superclass.
    if (action.equals("deleteFetched()")) {
        deleteFetched();
        return;
    }
    if (action.equals("updateFetched()")) {
        updateFetched();
        return;
    }
    super._executeAction(action, argv);
}
/**
 * Create a new element whose objects datastore matches this manager's objects datastore.
 * This is a wrapper around newElement().
 */
protected final DataAccessObject _newElement() {
    AccessRight3 element = (AccessRight3) newElement();
    element.setObjectsDatastore(this.getObjectsDatastore());
    return element;
}
/**
 * Set the busy state.
 */
protected final void _setBusy(boolean busy) {
    super._setBusy(busy);
}
/**
 * Delete the currently-fetched row.
 */
public final void deleteFetched() {
    // When asynchronous and not yet on the background thread, the request is queued under
    // "deleteFetched()" and this call returns at once.
    if (!this._onBackground() && this.isAsynchronous()) {
        this._putOnBackgroundThread("deleteFetched()", null);
        return;
    }
    try {
        // DAException is thrown here without a throws clause and is not taken by the SQLException
        // catch, so a failed check only clears busy; the fetched state and the event stay as they
        // were.
        if (!this.isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!this.isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        // The delete targets WHERE CURRENT OF the cursor open() left in _rs, so the row removed is
        // the one last fetched; select() closes any cursor and never calls _setOpen(true).
        PreparedStatement stmt;
        stmt = this.getCurrentDatastore().getConnection()
            .prepareStatement("DELETE FROM " + AccessRight3.getTablePrefix() +
                              "ACCESRIGHT WHERE CURRENT OF " + _rs.getCursorName());
        try {
            stmt.executeUpdate();
        } finally {
            stmt.close();
        }
    } catch (SQLException se) {
        throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", se);
    } finally {
        this._setBusy(false);
    }
    // Reached only after a successful delete; clearing the fetched flag makes a repeated delete or
    // update throw ROW_NOT_FETCHED.
    this._setFetched(false);
    ((AccessRight3) _cachedObject).setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
}
/**
 * Fire a property change to all observing listeners.
 */
protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    super.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Get the current Datastore.
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
    // The first non-null of the manager's own datastore, the one shared by AccessRight3, and the
    // application datastore wins.
    if (this.getObjectsDatastore() != null)
        return this.getObjectsDatastore();
    else if (AccessRight3.getSharedDatastore() != null)
        return AccessRight3.getSharedDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}
/**
 * Select prefix.
 */
private static String selectPrefix() {
  // The caller's text is appended right after "ACCESRIGHT T1 ", so it must start with a clause
  // such as WHERE or ORDER BY and may use the alias T1; with a table prefix of "APP." the table
  // reads APP.ACCESRIGHT.
  return "SELECT T1.ELEMKEY, "+ "                   T1.NAME, "+ "                   T1.FIRSTNAME, "+ "                   T1.TYP, "+ "                   T1.COD, "+ "                   T1.LASTACC, "+ "                   T1.TLASTACC "+ "        FROM " + AccessRight3.getTablePrefix() +
         "ACCESRIGHT T1 ";
}
/**
 * Create a new object of this manager's type.
 */
protected final DataAccessObject newElement() {
    return new AccessRight3();
}
/**
 * Open a cursor.
 */
public final void open(String args) {
    if (!this._onBackground() && this.isAsynchronous()) {
        Object[] objs = {
            args
        };
        this._putOnBackgroundThread("open(String)", objs);
        return;
    }
    try {
        if (this.getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
        // Closing first keeps one cursor per manager; null args becomes "", which leaves the query
        // without a clause and selects every row.
        if (this.isOpen())
            this.close();
        if (args == null)
            args = "";
        _stmt = this.getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + args);
        this._setStmtOptions();
        // Unlike select, the result set stays open and _setOpen(true) lets updateFetched and
        // deleteFetched pass their isOpen check.
        _rs = _stmt.executeQuery();
        _map = new ResultSetMapper();
        this._setOpen(true);
    } catch (SQLException se) {
        throw new DAException("OPEN_FAILED", se);
    } finally {
        this._setBusy(false);
    }
    _managerSupport.fireOpenComplete("open(String)");
}
/**
 * Load a collection of elements based on an input "whereClause" argument.
 */
public final void select(String args) {
    if (!this._onBackground() && this.isAsynchronous()) {
        Object[] objs = {
            args
        };
        this._putOnBackgroundThread("select(String)", objs);
        return;
    }
    try {
        if (this.getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
        if (this.isOpen())
            this.close();
        if (args == null)
            args = "";
        _stmt = this.getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + args);
        this._setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new ResultSetMapper();
        this._fillInternalSequence();
    } catch (SQLException se) {
        throw new DAException("SELECT_FAILED", se);
    } finally {
        // _dbclose runs whether or not filling the sequence succeeded.
        this._dbclose();
        this._setBusy(false);
    }
    _managerSupport.fireSelectComplete("select(String)");
}
/**
 * Set the objects datastore of this manager and of its cached object.
 */
public final void setObjectsDatastore(DatastoreJDBC anObjectsDatastore) {
    super.setObjectsDatastore(anObjectsDatastore);
    ((AccessRight3) _cachedObject).setObjectsDatastore(anObjectsDatastore);
}
/**
 * Update the currently-fetched row.
 */
public final void updateFetched() {
    if (!this._onBackground() && this.isAsynchronous()) {
        this._putOnBackgroundThread("updateFetched()", null);
        return;
    }
    // The data id's modified flags cover ELEMKEY, NAME and FIRSTNAME; the object's modifiedFlags
    // cover TYP, COD, LASTACC and TLASTACC, as the binding below shows.
    AccessRight3 myObject = (AccessRight3) this._cachedObject;
    try {
        if (!this.isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!this.isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        if (!myObject.isModified())
            throw new DAException("NO_CHANGES_MADE");
        // QuoteChar is set on the DASQLGenerator class rather than on an instance, so the value
        // persists for every user of that class after this call.
        if (this.getCurrentDatastore().haveQuoteChar) {
            DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
        }
        PreparedStatement s = this.getCurrentDatastore().getConnection()
            .prepareStatement(AccessRight3.sqlGenerator.genUpdateFetched(AccessRight3.getTablePrefix(),
                                                                                myObject.getDataId().modified, myObject.modifiedFlags) +
                              _rs.getCursorName());
        try {
        // i advances only for changed columns, so placeholders follow flag order: if only NAME and
        // COD changed, NAME binds at 1 and COD at 2.
        int i = 1;
        if (myObject.getDataId().modified[0]) {
            // String columns reject null, then check length: ELEMKEY 10, NAME 40, FIRSTNAME 30,
            // TYP and COD 1; an 11-character key throws INVALID_LENGTH.
            if (myObject.getElemKey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            else if ((myObject.getElemKey().length() > 10) == true)
                throw new DAException("INVALID_LENGTH", "elemkey");  


            s.setObject(i++, myObject.getElemKey(), Types.CHAR);
        }
        if (myObject.getDataId().modified[1]) {
            if (myObject.getName() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "name");
            else if ((myObject.getName().length() > 40) == true)
                throw new DAException("INVALID_LENGTH", "name");  


            s.setObject(i++, myObject.getName(), Types.VARCHAR);
        }
        if (myObject.getDataId().modified[2]) {
            if (myObject.getFirstName() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            else if ((myObject.getFirstName().length() > 30) == true)
                throw new DAException("INVALID_LENGTH", "firstname");  


            s.setObject(i++, myObject.getFirstName(), Types.VARCHAR);
        }
        if (myObject.modifiedFlags[0]) {
            if (myObject.getType() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "typ");
            else if ((myObject.getType().length() > 1) == true)
                throw new DAException("INVALID_LENGTH", "typ");  


            s.setObject(i++, myObject.getType(), Types.CHAR);
        }
        if (myObject.modifiedFlags[1]) {
            if (myObject.getCode() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "cod");
            else if ((myObject.getCode().length() > 1) == true)
                throw new DAException("INVALID_LENGTH", "cod");  


            s.setObject(i++, myObject.getCode(), Types.CHAR);
        }
        if (myObject.modifiedFlags[2]) {
            // The date and time columns only reject null and bind through setDate and setTime.
            if (myObject.getLastAccess() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
            else
                s.setDate(i++, myObject.getLastAccess());
        }
        if (myObject.modifiedFlags[3]) {
            if (myObject.getLastAccessTime() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
            else
                s.setTime(i++, myObject.getLastAccessTime());
        }
        s.executeUpdate();
        } finally {
            s.close();
        }
    } catch (SQLException se) {
        throw new DAException("ERROR_IN_METHOD", "updateFetched() ", se);
    } finally {
        this._setBusy(false);
    }
    // Flags are cleared only after a completed update; after any exception they stay set, so the
    // same changes can be sent again.
    myObject.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
}
}
