/*
 * Runs a cursor over the PRGNAME table through the DAManager base class. open and select run a
 * five-column SELECT with a caller-supplied clause appended; deleteFetched and updateFetched then
 * act on the current cursor row using WHERE CURRENT OF. When the manager is asynchronous and the
 * call is not already on the background thread, each of these four operations queues itself by
 * action name and returns; _executeAction later routes the queued delete and update names back to
 * them. The current row is _cachedObject cast to JdbcDataAccess, and its modified flags decide
 * which columns an update binds. Each operation clears busy in finally and fires its completion
 * event only when no exception escapes.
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

public final class ProgramConfigManager
    extends DAManager
{

    public ProgramConfigManager()
    {
    }

    public ProgramConfigManager(DatastoreJDBC ds)
    {
        super(ds);
    }

    /**
     * The action strings must exactly match those passed to _putOnBackgroundThread by
     * deleteFetched and updateFetched; any other name, including those queued by open and select,
     * goes to super._executeAction.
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
     * Each new element gets the manager's own datastore, so elements and manager resolve
     * connections from the same source.
     */
    protected final DataAccessObject _newElement()
    {
        DataAccessObject dataaccessobject;
        ((JdbcDataAccess)(dataaccessobject = newElement())).setObjectsDatastore(getObjectsDatastore());
        return dataaccessobject;
    }

    protected final void _setBusy(boolean busy)
    {
        super._setBusy(busy);
    }

    public final void deleteFetched()
    {
        // On the queued run, _onBackground() is true, so execution falls through to the real work.
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try
        {
            // These checks throw DAException, which is not a SQLException, so it escapes
            // unwrapped; finally still clears busy.
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            PreparedStatement preparedstatement;
            // This positioned delete removes the row the result set cursor is on, so the cursor
            // from open(String) must still sit on a fetched row.
            preparedstatement = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + JdbcDataAccess.getSchemaPrefix() + "\"PRGNAME\" WHERE CURRENT OF " + _rs.getCursorName());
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
        // These steps run only after a successful delete: the row is no longer fetched and the
        // cached object's pending changes are dropped.
        _setFetched(false);
        ProgramConfigManager _tmp = this;
        ((JdbcDataAccess)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Datastores are tried in order: the manager's own, then the JdbcDataAccess override, then the
     * application-wide one; only open and select test the result for null.
     */
    public final DatastoreJDBC getCurrentDatastore()
    {
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        if(JdbcDataAccess.getDatastoreOverride() != null)
            return JdbcDataAccess.getDatastoreOverride();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    private static String buildSelectPrefix()
    {
        // The trailing space lets a caller append a clause directly, such as WHERE T1."CONFIGNAME"
        // = 'X', so the clause must start with its own keyword.
        return "SELECT T1.\"CONFIGNAME\",                    T1.\"EXTENSION\",                    T1.\"DIRECTORYNAME\",                    T1.\"FILENAME\",                    T1.\"NICON\"         FROM " + JdbcDataAccess.getSchemaPrefix() + "\"PRGNAME\" T1 ";
    }

    protected final DataAccessObject newElement()
    {
        return new JdbcDataAccess();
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
            // Any earlier cursor is closed before _stmt and _rs are replaced.
            if(isOpen())
                close();
            // A null clause is treated as empty, which selects every row.
            if(whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            // open leaves the result set before the first row for later fetching; unlike select,
            // it neither fills a sequence nor closes anything.
            _map = new PrgnameResultMap();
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
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectPrefix() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new PrgnameResultMap();
            // select reads all rows into the internal sequence, and the finally block's _dbclose
            // then releases the statement and result set even on failure.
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
        // The cached row object is kept on the same datastore as the manager.
        super.setObjectsDatastore(ds);
        ((JdbcDataAccess)_cachedObject).setObjectsDatastore(ds);
    }

    public final void updateFetched()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        ProgramConfigManager _tmp = this;
        JdbcDataAccess programConfig = (JdbcDataAccess)_cachedObject;
        try
        {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // An update with nothing changed is rejected before any SQL is built.
            if(!programConfig.isModified())
                throw new DAException("NO_CHANGES_MADE");
            // DASQLGenerator.QuoteChar is a static field, so the value set here persists for later
            // SQL generation as well.
            if(getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // The generator receives the same key flags and data flags that are tested below, so
            // the placeholders it emits must line up with the binds in that order.
            PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement(JdbcDataAccess.sqlGenerator.genUpdateFetched(JdbcDataAccess.getSchemaPrefix(), programConfig.getDataId().modified, programConfig.modified) + _rs.getCursorName());
            try
            {
            // Parameters are bound in statement order: changed key columns first, then changed data columns
            int i = 1;
            // Key slot 0 is configname (CHAR, at most 20 characters, not null); when bound, it
            // always takes parameter 1 and moves i to 2.
            if(programConfig.getDataId().modified[0])
            {
                if(programConfig.getConfigName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "configname");
                if(programConfig.getConfigName().length() > 20)
                    throw new DAException("INVALID_LENGTH", "configname");
                i++;
                preparedstatement.setObject(1, programConfig.getConfigName(), Types.CHAR);
            }
            // Example: if only extension and filename changed, extension binds to parameter 1 and
            // filename to parameter 2.
            if(programConfig.getDataId().modified[1])
            {
                if(programConfig.getExtension() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "extension");
                if(programConfig.getExtension().length() > 10)
                    throw new DAException("INVALID_LENGTH", "extension");
                preparedstatement.setObject(i++, programConfig.getExtension(), Types.CHAR);
            }
            // directoryname is the only nullable column here; a null value is bound as SQL NULL
            // rather than rejected.
            if(programConfig.modified[0])
                if(programConfig.getDirectoryName() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(programConfig.getDirectoryName().length() > 255)
                        throw new DAException("INVALID_LENGTH", "directoryname");
                    preparedstatement.setObject(i++, programConfig.getDirectoryName(), Types.VARCHAR);
                }
            if(programConfig.modified[1])
            {
                if(programConfig.getFileName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "filename");
                if(programConfig.getFileName().length() > 255)
                    throw new DAException("INVALID_LENGTH", "filename");
                preparedstatement.setObject(i++, programConfig.getFileName(), Types.VARCHAR);
            }
            // nicon is the last possible parameter, so i is not advanced; the int value is widened
            // to long.
            if(programConfig.modified[2])
                preparedstatement.setLong(i, new Integer(programConfig.getNicon()).longValue());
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
        // Modified is cleared only after executeUpdate succeeds, so a failed update leaves the
        // changes pending for another attempt.
        programConfig.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
