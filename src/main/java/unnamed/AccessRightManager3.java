/*
 * Manages rows of the ACCESRIGHT table through a JDBC cursor and maps each row to an AccessRight2
 * object. open runs the SELECT and leaves the cursor open, so deleteFetched and updateFetched can
 * act on the fetched row with positioned SQL. select instead reads the whole result through the
 * superclass and then releases the database resources. Each public operation that may run
 * asynchronously first queues itself on a background thread under an action name, and
 * _executeAction maps that name back to its method. Every operation clears the busy flag in a
 * finally block and fires its completion event only after success.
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

public final class AccessRightManager3
    extends DAManager
{

    public AccessRightManager3()
    {
    }

    public AccessRightManager3(DatastoreJDBC datastore)
    {
        super(datastore);
    }

    /**
     * Routes the action names queued by deleteFetched and updateFetched back to those methods. The
     * strings must stay identical to the ones passed to _putOnBackgroundThread, such as
     * "deleteFetched()", and every other name, such as "open(String)", goes to the superclass.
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
        // Each new row object gets this manager's own datastore, so the rows and the manager share
        // one connection source.
        AccessRight2 data = (AccessRight2)newElement();
        data.setObjectsDatastore(getObjectsDatastore());
        return data;
    }

    final protected void _setBusy(boolean status)
    {
        super._setBusy(status);
    }

    final public void deleteFetched()
    {
        // In asynchronous mode, a call made outside the background thread is queued under its
        // action name and returns at once; the work runs only when _onBackground() is true.
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try
        {
            // A positioned delete needs both a cursor opened by open and a fetched row. The checks
            // run inside try, so the finally block still clears the busy flag when they throw.
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // WHERE CURRENT OF with the result set's cursor name targets the row the cursor sits
            // on, in the schema given by AccessRight2's prefix.
            PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(("DELETE FROM "
                +AccessRight2.getSchemaPrefix()+"ACCESRIGHT WHERE CURRENT OF "+_rs.getCursorName()));
            try
            {
                stmt.executeUpdate();
            }
            finally
            {
                // The statement is closed even when the delete fails, before the SQLException is
                // wrapped below.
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
        // These lines run only when nothing above threw. Clearing the fetched state makes a second
        // deleteFetched or updateFetched fail with ROW_NOT_FETCHED until another row is fetched,
        // and the cached object's modified mark is dropped because its row was deleted.
        _setFetched(false);
        ((AccessRight2)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    final protected void firePropertyChange(String property, Object oldVal, Object newVal)
    {
        super.firePropertyChange(property, oldVal, newVal);
    }

    /**
     * Picks the connection source in priority order: the datastore set on this manager, then the
     * class-level one held by AccessRight2, then the application-wide default. That default may
     * itself be null, which open and select check for.
     */
    final public DatastoreJDBC getCurrentDatastore()
    {
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        if(AccessRight2.getDatastore() != null)
            return AccessRight2.getDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * The column list is fixed. The caller's clause is appended after the trailing "T1 " alias, so
     * it must begin with its own keyword, for example "WHERE T1.TYP = 'A'", and can refer to
     * columns as T1.x.
     */
    private static String buildSelectPrefix()
    {
        return "SELECT T1.ELEMKEY,                    T1.NAME,                    T1.FIRSTNAME,                    T1.TYP,                    T1.COD,                    T1.LASTACC,                    T1.TLASTACC         FROM "+AccessRight2.getSchemaPrefix()+"ACCESRIGHT T1 ";
    }

    final protected DataAccessObject newElement()
    {
        return new AccessRight2();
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
            // Any earlier cursor is closed before _stmt, _rs and _map are replaced.
            if(isOpen())
                close();
            // A null clause becomes empty, which selects every row of the table.
            if(whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix()+whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new AccessRightMap();
            // Only open marks the manager as open, which is what lets the later CURSOR_NOT_OPEN
            // checks pass.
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
        // Fires only after a successful open, because a DAException thrown above skips this line.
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
            _map = new AccessRightMap();
            // Unlike open, this loads the rows into the internal sequence at once. _dbclose runs
            // in finally even after an error, and the manager is not marked open here.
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

    final public void setObjectsDatastore(DatastoreJDBC connection)
    {
        // The cached row object is given the same datastore, so it follows the manager's
        // connection choice.
        super.setObjectsDatastore(connection);
        ((AccessRight2)_cachedObject).setObjectsDatastore(connection);
    }

    final public void updateFetched()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        // _cachedObject holds the row object whose values and change flags drive this update.
        AccessRight2 _obj = (AccessRight2)_cachedObject;
        int updCount = 0;
        try
        {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // An unchanged row is rejected before any SQL is built. Like the other checks, this
            // DAException bypasses the SQLException handler, but busy is still cleared.
            if(!_obj.isModified())
                throw new DAException("NO_CHANGES_MADE");
            // QuoteChar is a static field of DASQLGenerator, so setting it here affects every
            // later SQL generation, not just this one.
            if(getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // The flag arrays given to the generator are the same ones tested below, so the
            // columns it includes and the values bound must follow the same order. The cursor name
            // is appended directly to the generated text.
            PreparedStatement pstmt = getCurrentDatastore().getConnection().prepareStatement(AccessRight2.sqlGenerator.genUpdateFetched(AccessRight2.getSchemaPrefix(), _obj.getDataId().changed, _obj.modifiedFlags)+_rs.getCursorName());
            try
            {
            // JDBC parameters start at 1, and updCount advances only for changed columns. For
            // example, if only name (changed[1]) and cod (modifiedFlags[1]) changed, name binds to
            // 1 and cod to 2.
            updCount = 1;
            if(_obj.getDataId().changed[0])
            {
                // Every bound column rejects null, and the strings are capped at elemkey 10, name
                // 40, firstname 30, and typ and cod 1. A failed check throws before executeUpdate
                // runs.
                if(_obj.getElemkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                if(_obj.getElemkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "elemkey");
                pstmt.setObject(updCount++, _obj.getElemkey(), Types.CHAR);
            }
            if(_obj.getDataId().changed[1])
            {
                if(_obj.getName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                if(_obj.getName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "name");
                pstmt.setObject(updCount++, _obj.getName(), Types.VARCHAR);
            }
            if(_obj.getDataId().changed[2])
            {
                if(_obj.getFirstname() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                if(_obj.getFirstname().length() > 30)
                    throw new DAException("INVALID_LENGTH", "firstname");
                pstmt.setObject(updCount++, _obj.getFirstname(), Types.VARCHAR);
            }
            if(_obj.modifiedFlags[0])
            {
                if(_obj.getTyp() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                if(_obj.getTyp().length() > 1)
                    throw new DAException("INVALID_LENGTH", "typ");
                pstmt.setObject(updCount++, _obj.getTyp(), Types.CHAR);
            }
            if(_obj.modifiedFlags[1])
            {
                if(_obj.getCod() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "cod");
                if(_obj.getCod().length() > 1)
                    throw new DAException("INVALID_LENGTH", "cod");
                pstmt.setObject(updCount++, _obj.getCod(), Types.CHAR);
            }
            if(_obj.modifiedFlags[2])
            {
                if(_obj.getLastAcc() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
                // Date and time columns bind through setDate and setTime, with only a null check.
                pstmt.setDate(updCount++, _obj.getLastAcc());
            }
            if(_obj.modifiedFlags[3])
            {
                if(_obj.getTlastAcc() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
                // This is the last possible parameter, so updCount is not advanced after it.
                pstmt.setTime(updCount, _obj.getTlastAcc());
            }
            pstmt.executeUpdate();
            }
            finally
            {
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
        // Runs only on success. Clearing the mark makes an immediate second updateFetched fail
        // with NO_CHANGES_MADE.
        _obj.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }

}
