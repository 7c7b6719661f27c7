/*
 * Reads rows of the TUSNBER table (DEPCOD and USERCOD) as UserNumber objects through a JDBC
 * cursor, and updates or deletes the row the cursor is on. open leaves the result set open for
 * fetching, while select reads every row into the internal sequence and closes at once.
 * deleteFetched and updateFetched need an open cursor and a fetched row. Both issue positioned
 * statements that end with the result set's cursor name, and updateFetched takes its values and
 * change flags from the cached UserNumber. Each operation queues itself on the background thread
 * when asynchronous, and _executeAction routes the two positioned actions back here.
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

public final class UsnberManager extends DAManager
{
    public UsnberManager()
    {
    }

    public UsnberManager(DatastoreJDBC ds)
    {
        super(ds);
    }

    /**
     * Handles the two positioned actions itself and passes every other name, such as those queued
     * by open and select, to the superclass.
     */
    public final void _executeAction(String action, Object args[])
    {
        if(action.equals("deleteFetched()"))
        {
            deleteFetched();
            return;
        }
        if(action.equals("updateFetched()"))
        {
            updateFetched();
            return;
        } else
        {
            super._executeAction(action, args);
            return;
        }
    }

    /**
     * Each new element uses this manager's datastore, not only the fallbacks in UserNumber.
     */
    protected final DataAccessObject _newElement()
    {
        UserNumber _tmp2 = (UserNumber)newElement();
        _tmp2.setObjectsDatastore(getObjectsDatastore());
        return _tmp2;
    }

    protected final void _setBusy(boolean busy)
    {
        super._setBusy(busy);
    }

    public final void deleteFetched()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try
        {
            // Checks run in order: an open cursor first, then a current fetched row, so each
            // failure gets its own error.
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // A positioned delete removes whichever row the cursor is currently on. The inner
            // finally closes the statement even if execution fails.
            PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("DELETE FROM ").append(UserNumber.getSchemaPrefix()).append("TUSNBER WHERE CURRENT OF ").append(_rs.getCursorName()).toString());
            try
            {
                preparedstatement.executeUpdate();
            }
            finally
            {
                preparedstatement.close();
            }
        }
        catch(SQLException e)
        {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        }
        finally
        {
            _setBusy(false);
        }
        // After deletion no row counts as fetched, and the cached object is marked clean before
        // listeners are notified.
        _setFetched(false);
        ((UserNumber) _cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Precedence differs from DocUrlRow: this manager's own datastore comes first, then
     * UserNumber's, then the application-wide one.
     */
    public final DatastoreJDBC getCurrentDatastore()
    {
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        if(UserNumber.getDatastore() != null)
            return UserNumber.getDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * Produces "SELECT T1.DEPCOD, T1.USERCOD FROM <prefix>TUSNBER T1 " with padding spaces. The
     * trailing space lets the caller append a where clause directly, and the prefix is read fresh
     * on each call.
     */
    private static String buildSelectSql()
    {
        String s = "SELECT T1.DEPCOD, ";
        String s1 = s;
        String s2 = String.valueOf(s1);
        s1 = (new StringBuilder()).append(s2).append("                   T1.USERCOD ").toString();
        String s3 = String.valueOf(s1);
        String s4 = (new StringBuilder()).append(s3).append("        FROM ").toString();
        String s5 = String.valueOf(s4);
        String s6 = UserNumber.getSchemaPrefix();
        s4 = (new StringBuilder()).append(s5).append(s6).append("TUSNBER T1 ").toString();
        return s4;
    }

    protected final DataAccessObject newElement()
    {
        return new UserNumber();
    }

    public final void open(String whereClause)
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
            // Reopening closes the previous cursor first, so only one result set is live at a
            // time.
            if(isOpen())
                close();
            // A null clause becomes empty, which selects every row; any other text must begin with
            // its own keyword, such as WHERE.
            if(whereClause == null)
                whereClause = "";
            PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append(buildSelectSql()).append(whereClause).toString());
            _stmt = preparedstatement;
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new FetchedRowMap();
            // The cursor stays open for later fetches and positioned updates, unlike select, which
            // closes it in finally.
            _setOpen(true);
        }
        catch(SQLException e)
        {
            throw new DAException("OPEN_FAILED", e);
        }
        finally
        {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }

    public final void select(String whereClause)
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
            PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append(buildSelectSql()).append(whereClause).toString());
            _stmt = preparedstatement;
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new FetchedRowMap();
            // All rows are read into the internal sequence here, because the finally block always
            // calls _dbclose, even when the select fails.
            _fillInternalSequence();
        }
        catch(SQLException e)
        {
            throw new DAException("SELECT_FAILED", e);
        }
        finally
        {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }

    public final void setObjectsDatastore(DatastoreJDBC ds)
    {
        // Keeps the cached row object on the same datastore as the manager.
        super.setObjectsDatastore(ds);
        ((UserNumber) _cachedObject).setObjectsDatastore(ds);
    }

    public final void updateFetched()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        // The cached object holds the currently fetched row, and its edits are what gets written
        // back.
        UserNumber userNumber = (UserNumber) _cachedObject;
        try
        {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            if(!userNumber.isModified())
                throw new DAException("NO_CHANGES_MADE");
            // Copies the datastore's quote character into a static generator setting, which then
            // applies to every generator.
            if(getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // The generated SET list includes depcod when the key's changed[0] is set and usercod
            // when columnModified[0] is set, and the cursor name is appended to complete the
            // positioned clause.
            PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement(UserNumber.sqlGenerator.genUpdateFetched(UserNumber.getSchemaPrefix(), userNumber.getDataId().changed, userNumber.columnModified) + _rs.getCursorName());
            try
            {
            int i = 1;
            // Parameter indices follow the same order: depcod first if changed, then usercod. For
            // example, with only usercod changed, usercod is bound at index 1.
            if(userNumber.getDataId().changed[0])
            {
                if(userNumber.getDepartmentCode() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                if(userNumber.getDepartmentCode().length() > 2)
                    throw new DAException("INVALID_LENGTH", "depcod");
                // depcod holds at most 2 characters and
                // usercod at most 3.
                preparedstatement.setObject(i++, userNumber.getDepartmentCode(), Types.CHAR);
            }
            if(userNumber.columnModified[0])
            {
                if(userNumber.getUserCode() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                if(userNumber.getUserCode().length() > 3)
                    throw new DAException("INVALID_LENGTH", "usercod");
                preparedstatement.setObject(i++, userNumber.getUserCode(), Types.CHAR);
            }
            // The affected-row count is not checked here, unlike the single-row paths in
            // DocUrlRow.
            preparedstatement.executeUpdate();
            }
            finally
            {
                preparedstatement.close();
            }
        }
        catch(SQLException e)
        {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        }
        finally
        {
            _setBusy(false);
        }
        // Reached only on success; clears the cached row's modified state before listeners are
        // told the update finished.
        userNumber.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
