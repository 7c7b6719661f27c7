/*
 * Reads and changes rows of the TASKPERS table through a JDBC cursor, mapping each row to a Task2
 * object and using a TaskPersonMap. open leaves the query's cursor open for positioned
 * deleteFetched and updateFetched on the fetched row. select loads the results through the
 * superclass and then closes the database resources. Asynchronous calls are queued on a background
 * thread under an action name that _executeAction routes back, and each operation clears the busy
 * flag in finally and raises its completion event only on success.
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

public final class TaskPersonManager
    extends DAManager
{

    public TaskPersonManager()
    {
    }

    public TaskPersonManager(DatastoreJDBC datastore)
    {
        super(datastore);
    }

    /**
     * The two names handled here must match the strings that deleteFetched and updateFetched pass
     * to _putOnBackgroundThread; every other name goes to the superclass.
     */
    final public void _executeAction(String action, Object arguments[])
    {
        if (action.equals("deleteFetched()"))
            deleteFetched();
        else
        if (action.equals("updateFetched()"))
            updateFetched();
        else
            super._executeAction(action, arguments);
    }

    final protected DataAccessObject _newElement()
    {
        // New row objects receive this manager's own datastore.
        Task2 data = (Task2)newElement();
        data.setObjectsDatastore(getObjectsDatastore());
        return data;
    }

    final protected void _setBusy(boolean status)
    {
        super._setBusy(status);
    }

    final public void deleteFetched()
    {
        // In asynchronous mode, a call made outside the background thread is queued with no
        // arguments and returns immediately.
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try
        {
            // Both checks sit inside try, so a missing cursor or an unfetched row still reaches
            // the finally block that clears busy.
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // Positioned delete of the row under the cursor named by _rs, in the schema given by
            // Task2's prefix.
            PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(("DELETE FROM "
                +Task2.getSchemaPrefix()+"TASKPERS WHERE CURRENT OF "+_rs.getCursorName()));
            try
            {
                stmt.executeUpdate();
            }
            finally
            {
                stmt.close();
            }
        }
        catch(SQLException sqle)
        {
            throw new DAException("ERROR_IN_METHOD","deleteFetched() ",sqle);
        }
        finally
        {
            _setBusy(false);
        }
        // Runs only after a successful delete. The row is no longer fetched, so another positioned
        // call needs a new fetch, and the deleted row's modified mark is dropped.
        _setFetched(false);
        ((Task2)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    final protected void firePropertyChange(String property, Object oldVal, Object newVal)
    {
        super.firePropertyChange(property, oldVal, newVal);
    }

    /**
     * Priority order: the manager's datastore, then Task2's shared datastore, then the application
     * default, which may be null.
     */
    final public DatastoreJDBC getCurrentDatastore()
    {
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        if(Task2.getSharedDatastore() != null)
            return Task2.getSharedDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    private static String buildSelectPrefix()
    {
        // The clause is appended after the "T1 " alias, for example "WHERE T1.ETAT = 'X'", so it
        // must begin with its own keyword.
        return "SELECT T1.NAME,                    T1.FIRSTNAME,                    T1.TYP,                    T1.TASKKEY,                    T1.ETAT         FROM "+Task2.getSchemaPrefix()+"TASKPERS T1 ";
    }

    final protected DataAccessObject newElement()
    {
        return new Task2();
    }

    final public void open(String whereClause)
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("open(String)", new Object[] {
                whereClause
            });
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // Any previous cursor is closed before _stmt, _rs and _map are replaced.
            if(isOpen())
                close();
            // Null means no filter, so every TASKPERS row is selected.
            if(whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix()+whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new TaskPersonMap();
            // Marking the manager open here is what lets deleteFetched and updateFetched pass
            // their CURSOR_NOT_OPEN check.
            _setOpen(true);
        }
        catch(SQLException sqle)
        {
            throw new DAException("OPEN_FAILED",sqle);
        }
        finally
        {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }

    final public void select(String whereClause)
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("select(String)", new Object[] {
                whereClause
            });
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if(isOpen())
                close();
            if(whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix()+whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new TaskPersonMap();
            // The rows are read into the internal sequence at once. _dbclose runs even on error,
            // and the manager is not marked open.
            _fillInternalSequence();
        }
        catch(SQLException sqle)
        {
            throw new DAException("SELECT_FAILED",sqle);
        }
        finally
        {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }

    final public void setObjectsDatastore(DatastoreJDBC datastore)
    {
        // Keeps the cached row object on the same datastore as the manager.
        super.setObjectsDatastore(datastore);
        ((Task2)_cachedObject).setObjectsDatastore(datastore);
    }

    final public void updateFetched()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        Task2 _obj = (Task2)_cachedObject;
        int updCount = 0;
        try
        {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // Rejects the update when nothing changed, before any statement is prepared.
            if(!_obj.isModified())
                throw new DAException("NO_CHANGES_MADE");
            // Sets the static quote character used by every DASQLGenerator call before this
            // statement is generated.
            if(getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // The flags given to the generator are the same ones tested below, so the generated
            // columns and the bound values correspond. The cursor name is appended straight to the
            // generated text.
            PreparedStatement pstmt = getCurrentDatastore().getConnection().prepareStatement(Task2.sqlGenerator.genUpdateFetched(Task2.getSchemaPrefix(), _obj.getDataId().modifiedFlags, _obj.modifiedFlags)+_rs.getCursorName());
            try
            {
            // JDBC indices start at 1. Binding follows the generator's order: name, firstname and
            // taskkey by modifiedFlags, then typ and etat by modifiedFlags.
            updCount = 1;
            // For example, if only firstname and etat changed, firstname binds to 1 and etat to 2.
            if(_obj.getDataId().modifiedFlags[0])
            {
                // Every column rejects null, and lengths are capped at name 40, firstname 30,
                // taskkey 10, and typ and etat 1. A failed check throws before executeUpdate runs.
                if(_obj.getName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                if(_obj.getName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "name");
                pstmt.setObject(updCount++, _obj.getName(), Types.VARCHAR);
            }
            if(_obj.getDataId().modifiedFlags[1])
            {
                if(_obj.getFirstName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                if(_obj.getFirstName().length() > 30)
                    throw new DAException("INVALID_LENGTH", "firstname");
                pstmt.setObject(updCount++, _obj.getFirstName(), Types.VARCHAR);
            }
            if(_obj.getDataId().modifiedFlags[2])
            {
                if(_obj.getTaskKey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                if(_obj.getTaskKey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "taskkey");
                pstmt.setObject(updCount++, _obj.getTaskKey(), Types.CHAR);
            }
            if(_obj.modifiedFlags[0])
            {
                if(_obj.getType() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                if(_obj.getType().length() > 1)
                    throw new DAException("INVALID_LENGTH", "typ");
                pstmt.setObject(updCount++, _obj.getType(), Types.CHAR);
            }
            if(_obj.modifiedFlags[1])
            {
                if(_obj.getState() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                if(_obj.getState().length() > 1)
                    throw new DAException("INVALID_LENGTH", "etat");
                // etat is the last possible parameter, so updCount is not advanced.
                pstmt.setObject(updCount, _obj.getState(), Types.CHAR);
            }
            pstmt.executeUpdate();
            }
            finally
            {
                // Closed whether or not executeUpdate succeeded.
                pstmt.close();
            }
        }
        catch(SQLException sqle)
        {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ",sqle);
        }
        finally
        {
            _setBusy(false);
        }
        // Cleared only on success, so an immediate repeat fails with NO_CHANGES_MADE.
        _obj.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }

}
