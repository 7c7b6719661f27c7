/*
 * Manages a JDBC cursor over the PRGNAME table, named with ProgramConfigRecord's table prefix, and
 * produces ProgramConfigRecord elements. open runs the five-column query and keeps the statement
 * and result set in place for fetching. deleteFetched and updateFetched then act on the current
 * row through the result set's cursor name. select runs the same query but fills a ConfigList and
 * calls _dbclose at once. Each of open, select, deleteFetched and updateFetched hands itself to
 * _putOnBackgroundThread by name when asynchronous and not yet on the background thread; each
 * clears the busy flag in finally and fires its completion event only after success.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class ConfigManager2
    extends DAManager
{
    public ConfigManager2()
    {
        super();
    }

    public ConfigManager2( DatastoreJDBC datastoreJDBC )
    {
        super(datastoreJDBC);
    }

    /**
     * Dispatches by method-name string. The two names handled here are the same strings
     * deleteFetched and updateFetched pass to _putOnBackgroundThread, so both sides must change
     * together. Every other name, including "open(String)" and "select(String)", goes to the
     * superclass.
     */
    public final void _executeAction( String methodName, Object[] arguments )
    {
        if( methodName.equals("deleteFetched()") )
            deleteFetched();
        else
        if( methodName.equals("updateFetched()") )
            updateFetched();
        else
            super._executeAction( methodName, arguments );
    }

    /**
     * Builds a fresh record through newElement and passes it this manager's objects datastore,
     * even when that is null.
     */
    protected final DataAccessObject _newElement()
    {
        ProgramConfigRecord newElem;
        (newElem = (ProgramConfigRecord)newElement()).setObjectsDatastore(getObjectsDatastore());
        return newElem;
    }

    protected final void _setBusy( boolean busy )
    {
        super._setBusy(busy);
    }

    public final void deleteFetched()
    {
        // When asynchronous and still on the caller's thread, the work is queued under the name
        // "deleteFetched()" and the method returns at once. The delete itself runs only once
        // _onBackground is true or the manager is synchronous.
        if( !_onBackground()
            && isAsynchronous() )
        {
            _putOnBackgroundThread( "deleteFetched()", null );
            return;
        }
        PreparedStatement pst = null;
        try
        {
            // Both checks are needed because the delete targets the cursor's current row. The
            // DAException thrown here is unchecked and bypasses the SQLException handler, but
            // still passes through the finally block.
            if( !(isOpen()) )
            {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if( !(isFetched()) )
            {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // Positioned delete: WHERE CURRENT OF with the open result set's cursor name restricts
            // it to the row the cursor is on.
            pst = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement("DELETE FROM " + ProgramConfigRecord.getTablePrefix() + "PRGNAME " + "WHERE CURRENT OF " + _rs.getCursorName());
            pst.executeUpdate();
        }
        catch( SQLException e )
        {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        }
        finally
        {
            // Close failures are swallowed so that they neither replace the exception already in
            // flight nor skip clearing the busy flag.
            if( pst != null )
            {
                try
                {
                    pst.close();
                }
                catch( SQLException e )
                {
                }
            }
            _setBusy(false);
        }
        // Reached only after a successful delete: the row is no longer fetched, the cached
        // record's pending changes are dropped, and listeners get the delete-complete event.
        _setFetched(false);
        ((ProgramConfigRecord)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange( String propertyName, Object oldValue, Object newValue )
    {
        super.firePropertyChange( propertyName, oldValue, newValue );
    }

    /**
     * Picks a datastore in priority order: this manager's own, then the one set on
     * ProgramConfigRecord, then the application-wide one. For example, with no manager datastore
     * but a record-class datastore set, the record-class one wins even if an application datastore
     * exists. A null result makes open and select fail with NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore()
    {
        if( getObjectsDatastore() != null )
            return getObjectsDatastore();
        else if( ProgramConfigRecord.getDatastore() != null )
            return ProgramConfigRecord.getDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * Column list and FROM clause shared by open and select. The trailing space lets the caller's
     * filter text follow directly, and the runs of spaces inside the literal are only whitespace
     * in the SQL.
     */
    private static String selectPrefix()
    {
        return "SELECT T1.CONFIGNAME,                    T1.EXTENSION,                    T1.DIRECTORYNAME,                    T1.FILENAME,                    T1.NICON         FROM "
            + ProgramConfigRecord.getTablePrefix() + "PRGNAME T1 ";
    }

    protected final DataAccessObject newElement()
    {
        return new ProgramConfigRecord();
    }

    public final void open( String nameFilter )
    {
        if( !_onBackground()
            && isAsynchronous() )
        {
            Object[] args = new Object[1];
            args[0] = nameFilter;
            _putOnBackgroundThread( "open(String)", args );
            return;
        }
        try
        {
            if( getCurrentDatastore() == null )
            {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // An already open cursor is closed before its statement and result set are replaced.
            if( isOpen() )
                close();
            // The filter is appended verbatim after the FROM clause, so it has to be valid SQL at
            // that position, such as a WHERE clause. Null becomes empty, giving an unfiltered
            // query over all rows.
            if( nameFilter == null )
                nameFilter = "";
            _stmt = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement( selectPrefix() + nameFilter );
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            // A fresh ConfigList replaces any earlier element map. The open flag is set last, only
            // after the query has run.
            _map = new ConfigList();
            _setOpen(true);
        }
        catch( SQLException e )
        {
            throw new DAException("OPEN_FAILED", e);
        }
        finally
        {
            _setBusy(false);
        }
        // The completion event fires only if no exception escaped; the busy flag is cleared either
        // way.
        _managerSupport.fireOpenComplete("open(String)");
    }

    public final void select( String nameFilter )
    {
        if( !_onBackground()
            && isAsynchronous() )
        {
            Object[] args = new Object[1];
            args[0] = nameFilter;
            _putOnBackgroundThread( "select(String)", args );
            return;
        }
        try
        {
            if( getCurrentDatastore() == null )
            {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if( isOpen() )
                close();
            if( nameFilter == null )
                nameFilter = "";
            _stmt = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement( selectPrefix() + nameFilter );
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ConfigList();
            // Unlike open, select reads rows through _fillInternalSequence into the new ConfigList
            // and never sets the open flag.
            _fillInternalSequence();
        }
        catch( SQLException e )
        {
            throw new DAException("SELECT_FAILED", e);
        }
        finally
        {
            // _dbclose is called in finally, so it runs whether the query succeeded or failed,
            // before the busy flag is cleared.
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)");
    }

    /**
     * Keeps the cached record on the same datastore as the manager; the cast requires
     * _cachedObject to be a ProgramConfigRecord.
     */
    public final void setObjectsDatastore( DatastoreJDBC datastore )
    {
        super.setObjectsDatastore(datastore);
        ((ProgramConfigRecord)_cachedObject).setObjectsDatastore(datastore);
    }

    public final void updateFetched()
    {
        if( !_onBackground()
            && isAsynchronous() )
        {
            _putOnBackgroundThread( "updateFetched()", null );
            return;
        }
        ProgramConfigRecord data = (ProgramConfigRecord)_cachedObject;
        PreparedStatement pst = null;
        try
        {
            if( !(isOpen()) )
            {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if( !(isFetched()) )
            {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // An update with no changed field is rejected before any statement is prepared.
            if( !(data.isModified()) )
            {
                throw new DAException("NO_CHANGES_MADE");
            }
            // When the current datastore defines a quote character, it is copied into the
            // class-wide DASQLGenerator.QuoteChar before generating. That value also applies to
            // later generation elsewhere; otherwise whatever value was set last stays in effect.
            if( getCurrentDatastore().haveQuoteChar == true )
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // genUpdateFetched gets the key flags from the record's data id and the record's own
            // field flags, which are what decide the bindings below. The cursor name is appended
            // to aim the update at the fetched row, as deleteFetched does with WHERE CURRENT OF.
            pst = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement(
                ProgramConfigRecord.sqlGenerator.genUpdateFetched(
                    ProgramConfigRecord.getTablePrefix() ,
                    data.getDataId().modified ,
                    data.modifiedFlags )
                    + _rs.getCursorName() );
            // Parameters are bound in column order: changed key columns first, then changed data columns
            int paramIndex = 1;
            // Example: if only configname and filename changed, configname binds to parameter 1
            // and filename to parameter 2, while extension, directoryname and nicon add none. Key
            // columns are not nullable; configname allows at most 20 characters and extension 10.
            if( data.getDataId().modified[0] )
            {
                if( data.getConfigName() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "configname");
                }
                if( data.getConfigName().length() > 20 )
                {
                    throw new DAException("INVALID_LENGTH", "configname");
                }
                pst.setObject( paramIndex++, data.getConfigName(), java.sql.Types.CHAR );
            }
            if( data.getDataId().modified[1] )
            {
                if( data.getExtension() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "extension");
                }
                if( data.getExtension().length() > 10 )
                {
                    throw new DAException("INVALID_LENGTH", "extension");
                }
                pst.setObject( paramIndex++, data.getExtension(), java.sql.Types.CHAR );
            }
            // directoryname is the only nullable column here: null binds as SQL NULL, while a
            // non-null value over 255 characters is rejected.
            if( data.modifiedFlags[0] )
            {
                if( data.getDirectoryName() == null )
                {
                    pst.setNull( paramIndex++, java.sql.Types.VARCHAR );
                }
                else
                {
                    if( data.getDirectoryName().length() > 255 )
                    {
                        throw new DAException("INVALID_LENGTH", "directoryname");
                    }
                    pst.setObject( paramIndex++, data.getDirectoryName(), java.sql.Types.VARCHAR );
                }
            }
            if( data.modifiedFlags[1] )
            {
                if( data.getFileName() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "filename");
                }
                if( data.getFileName().length() > 255 )
                {
                    throw new DAException("INVALID_LENGTH", "filename");
                }
                pst.setObject( paramIndex++, data.getFileName(), java.sql.Types.VARCHAR );
            }
            // nicon is the last possible parameter, so paramIndex is used without incrementing;
            // the int value is widened to long for binding.
            if( data.modifiedFlags[2] )
            {
                pst.setLong( paramIndex, new Integer(data.getNicon()).longValue() );
            }
            pst.executeUpdate();
            pst.close();
        }
        catch( SQLException e )
        {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        }
        finally
        {
            if( pst != null )
            {
                try
                {
                    pst.close();
                }
                catch( SQLException e )
                {
                }
            }
            _setBusy(false);
        }
        // Change flags are cleared and the update event fired only after success. A validation or
        // SQL failure leaves the record marked modified, so its changes stay pending.
        data.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
