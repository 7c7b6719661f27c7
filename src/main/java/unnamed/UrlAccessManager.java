/*
 * Reads and changes rows of the TACCES table as AccessUrlRecord objects over JDBC: operations may
 * requeue themselves on a background thread, open keeps a cursor for positioned updates and
 * deletes, and select fills the internal sequence and closes. Table and column names are written
 * in double quotes, so as delimited SQL identifiers they match with exactly this case.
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
 * Manager for the TACCES table.
 */
public final class UrlAccessManager extends DAManager
{
    public UrlAccessManager() {
        super();
    }
/**
 * Constructor with a connection passed.
 * @param dsjdbc Datastore
 */
public UrlAccessManager(DatastoreJDBC dsjdbc) {
    super(dsjdbc);
}
/**
 * Execute an asynchronous or synchronous method.
 */
public final void _executeAction(String action, Object[] argv) {
    // Only the two positioned operations are dispatched here; every other action string goes to
    // DAManager.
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
    // The new element takes the manager's objects datastore, which may be null.
    AccessUrlRecord element = (AccessUrlRecord) newElement();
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
    // Queues "deleteFetched()" and returns when asynchronous off the background thread;
    // _executeAction matches that exact name.
    if (!this._onBackground() && this.isAsynchronous()) {
        this._putOnBackgroundThread("deleteFetched()", null);
        return;
    }
    try {
        if (!this.isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!this.isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        PreparedStatement stmt;
        // Removes the row under the cursor named by _rs; isOpen() passes after open(), while
        // select() never calls _setOpen(true).
        stmt = this.getCurrentDatastore().getConnection()
            .prepareStatement("DELETE FROM " + AccessUrlRecord.getTablePrefix() +
                              "\"TACCES\" WHERE CURRENT OF " + _rs.getCursorName());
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
    // Only after a successful delete: the row is no longer marked fetched and the cached record
    // drops its change flags.
    this._setFetched(false);
    ((AccessUrlRecord) _cachedObject).setModified(false);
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
    // Falls back from the manager's datastore to AccessUrlRecord.getDatastore() and then to the
    // application datastore; a null from all three makes open and select throw NO_CONNECT_EXIST.
    if (getObjectsDatastore() != null)
        return getObjectsDatastore();
    else if (AccessUrlRecord.getDatastore() != null)
        return AccessUrlRecord.getDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}
/**
 * Select prefix.
 */
private static String selectPrefix() {
  // Columns come back as PRIMKEY, ACCKEY, URLNM; caller text follows the alias T1 directly, so
  // select("ORDER BY T1.\"PRIMKEY\"") sorts by key.
  return "SELECT T1.\"PRIMKEY\", "+ "                   T1.\"ACCKEY\", "+ "                   T1.\"URLNM\" "+ "        FROM " + AccessUrlRecord.getTablePrefix() +
         "\"TACCES\" T1 ";
}
/**
 * Create a new object of this manager's type.
 */
protected final DataAccessObject newElement() {
    return new AccessUrlRecord();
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
        if (this.isOpen())
            this.close();
        // null args means no clause, so every TACCES row is read.
        if (args == null)
            args = "";
        _stmt = this.getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + args);
        this._setStmtOptions();
        _rs = _stmt.executeQuery();
        // UrlAccessMap is paired with this result set, which stays open for positioned updates and
        // deletes.
        _map = new UrlAccessMap();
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
        _map = new UrlAccessMap();
        this._fillInternalSequence();
    } catch (SQLException se) {
        throw new DAException("SELECT_FAILED", se);
    } finally {
        // Runs even when filling failed, after which SELECT_FAILED propagates and no completion
        // event fires.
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
    ((AccessUrlRecord) _cachedObject).setObjectsDatastore(anObjectsDatastore);
}
/**
 * Update the currently-fetched row.
 */
public final void updateFetched() {
    if (!this._onBackground() && this.isAsynchronous()) {
        this._putOnBackgroundThread("updateFetched()", null);
        return;
    }
    // The record's data id tracks PRIMKEY in changedFlags; its own modifiedFlags track ACCKEY and
    // URLNM, in that order.
    AccessUrlRecord myObject = (AccessUrlRecord) this._cachedObject;
    try {
        if (!this.isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if (!this.isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        if (!myObject.isModified())
            throw new DAException("NO_CHANGES_MADE");
        // Copies the datastore's quote character into the class-wide generator setting before the
        // UPDATE text is generated.
        if (this.getCurrentDatastore().haveQuoteChar) {
            DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
        }
        PreparedStatement s = this.getCurrentDatastore().getConnection()
            .prepareStatement(AccessUrlRecord.sqlGenerator.genUpdateFetched(AccessUrlRecord.getTablePrefix(),
                                                                                myObject.getDataId().changedFlags, myObject.modifiedFlags) +
                              _rs.getCursorName());
        try {
        // Placeholders follow flag order and skip unchanged columns: with only URLNM changed it
        // binds at 1; with ACCKEY and URLNM changed they bind at 1 and 2.
        int i = 1;
        if (myObject.getDataId().changedFlags[0]) {
            // Limits checked before binding are PRIMKEY and ACCKEY 10 characters and URLNM 255;
            // null in any changed column throws COLUMN_NOT_NULLABLE.
            if (myObject.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "Primkey");
            else if ((myObject.getPrimkey().length() > 10) == true)
                throw new DAException("INVALID_LENGTH", "Primkey");  


            s.setObject(i++, myObject.getPrimkey(), Types.CHAR);
        }
        if (myObject.modifiedFlags[0]) {
            if (myObject.getAcckey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "Acckey");
            else if ((myObject.getAcckey().length() > 10) == true)
                throw new DAException("INVALID_LENGTH", "Acckey");  


            s.setObject(i++, myObject.getAcckey(), Types.CHAR);
        }
        if (myObject.modifiedFlags[1]) {
            if (myObject.getUrlnm() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "Urlnm");
            else if ((myObject.getUrlnm().length() > 255) == true)
                throw new DAException("INVALID_LENGTH", "Urlnm");  


            s.setObject(i++, myObject.getUrlnm(), Types.VARCHAR);
        }
        s.executeUpdate();
        } finally {
            s.close();
        }
    } catch (SQLException se) {
        // SQL errors become ERROR_IN_METHOD; the change flags stay set, so the update can be
        // retried.
        throw new DAException("ERROR_IN_METHOD", "updateFetched() ", se);
    } finally {
        this._setBusy(false);
    }
    // Success clears all change flags and then announces the completed update.
    myObject.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
}
}
