/*
 * Manages a JDBC cursor over the LICKEY table, named with LicenseKey's schema prefix, and produces
 * LicenseKey elements collected in an ElementList. open runs the eight-column query and keeps the
 * statement and result set for fetching. deleteFetched and updateFetched then act on the current
 * row by cursor name. select runs the same query, fills the list and calls _dbclose. Each of open,
 * select, deleteFetched and updateFetched defers itself to _putOnBackgroundThread when
 * asynchronous and not yet on the background thread; each clears the busy flag in finally and
 * fires its completion event only after success.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class ElementManager3
    extends DAManager
{
    public ElementManager3()
    {
        super();
    }

    public ElementManager3( DatastoreJDBC datastoreJDBC )
    {
        super(datastoreJDBC);
    }

    /**
     * Maps the two deferred no-argument names back to their methods. These strings must equal
     * those given to _putOnBackgroundThread below, and all other names go to the superclass.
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

    protected final DataAccessObject _newElement()
    {
        // New LicenseKey elements inherit this manager's objects datastore, even when it is null.
        LicenseKey newElem;
        (newElem = (LicenseKey)newElement()).setObjectsDatastore(getObjectsDatastore());
        return newElem;
    }

    protected final void _setBusy( boolean busy )
    {
        super._setBusy(busy);
    }

    public final void deleteFetched()
    {
        if( !_onBackground()
            && isAsynchronous() )
        {
            _putOnBackgroundThread( "deleteFetched()", null );
            return;
        }
        // Declared without an initializer because it is used only inside the try, where the inner
        // finally closes it right after the update.
        PreparedStatement pst;
        try
        {
            // Requires an open cursor with a fetched row. The DAException raised here is unchecked
            // and bypasses the SQLException handler, but the busy flag is still cleared.
            if( !(isOpen()) )
            {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if( !(isFetched()) )
            {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // Positioned delete on the prefixed LICKEY table, restricted by WHERE CURRENT OF to
            // the row the open result set is on.
            pst = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement("DELETE FROM " + LicenseKey.getSchemaPrefix() + "LICKEY " + "WHERE CURRENT OF " + _rs.getCursorName());
            try
            {
                pst.executeUpdate();
            }
            finally
            {
                // The statement is closed whether or not executeUpdate threw; an SQLException from
                // close itself is wrapped like any other.
                pst.close();
            }
        }
        catch( SQLException e )
        {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        }
        finally
        {
            _setBusy(false);
        }
        // Reached only after a successful delete: the row is no longer fetched, pending changes on
        // the cached key are dropped and the delete event fires.
        _setFetched(false);
        ((LicenseKey)_cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange( String propertyName, Object oldValue, Object newValue )
    {
        super.firePropertyChange( propertyName, oldValue, newValue );
    }

    /**
     * Datastore priority: the manager's own, then LicenseKey's shared one, then the application
     * datastore. A null result makes open and select fail with NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore()
    {
        if( getObjectsDatastore() != null )
            return getObjectsDatastore();
        else if( LicenseKey.getSharedDatastore() != null )
            return LicenseKey.getSharedDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    private static String selectPrefix()
    {
        // Shared by open and select; the trailing space lets the caller's filter text follow the
        // FROM clause.
        return "SELECT T1.PRIMKEY,                    T1.ORIGINKEY,                    T1.TYPE,                    T1.RELEASE,                    T1.VERSION,                    T1.NAME,                    T1.FIRSTNAME,                    T1.GLOBALKEY         FROM "
            + LicenseKey.getSchemaPrefix() + "LICKEY T1 ";
    }

    protected final DataAccessObject newElement()
    {
        return new LicenseKey();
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
            // Any open cursor is closed first. The filter is then appended verbatim, so it has to
            // be valid SQL after the FROM clause; null becomes empty and the query reads all rows.
            if( isOpen() )
                close();
            if( nameFilter == null )
                nameFilter = "";
            _stmt = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement( selectPrefix() + nameFilter );
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            // A new ElementList replaces the earlier map, and the open flag is set only after the
            // query has run.
            _map = new ElementList();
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
            _map = new ElementList();
            // select fills the list through _fillInternalSequence and never sets the open flag;
            // _dbclose in finally runs on success and failure alike.
            _fillInternalSequence();
        }
        catch( SQLException e )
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

    /**
     * Also moves the cached LicenseKey to the new datastore; _cachedObject must be a LicenseKey.
     */
    public final void setObjectsDatastore( DatastoreJDBC datastore )
    {
        super.setObjectsDatastore(datastore);
        ((LicenseKey)_cachedObject).setObjectsDatastore(datastore);
    }

    public final void updateFetched()
    {
        if( !_onBackground()
            && isAsynchronous() )
        {
            _putOnBackgroundThread( "updateFetched()", null );
            return;
        }
        LicenseKey data = (LicenseKey)_cachedObject;
        PreparedStatement pst;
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
            // A record with no pending change is rejected before the statement is prepared.
            if( !(data.isModified()) )
            {
                throw new DAException("NO_CHANGES_MADE");
            }
            // Copies the datastore's quote character into the class-wide DASQLGenerator field when
            // it has one, and the value then stays for later generator calls.
            if( getCurrentDatastore().haveQuoteChar == true )
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // The generator gets the data id's key flags and the record's field flags, which are
            // what decide the bindings below. The cursor name is appended to aim the update at the
            // fetched row.
            pst = ((java.sql.Connection)getCurrentDatastore().getConnection()).prepareStatement(
                LicenseKey.sqlGenerator.genUpdateFetched(
                    LicenseKey.getSchemaPrefix() ,
                    data.getDataId().modifiedFlags ,
                    data.modifiedFlags )
                    + _rs.getCursorName() );
            // The inner finally closes the statement even when a check below throws a DAException,
            // which the outer catch does not handle.
            try
            {
            // Parameters are bound in column order: changed key column first, then changed data columns
            int paramIndex = 1;
            // Example: with primkey, type and name changed, primkey binds to 1, type to 2 and name
            // to 3. primkey is the only key column and must be non-null with at most 10
            // characters.
            if( data.getDataId().modifiedFlags[0] )
            {
                if( data.getPrimKey() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }
                if( data.getPrimKey().length() > 10 )
                {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }
                pst.setObject( paramIndex++, data.getPrimKey(), java.sql.Types.CHAR );
            }
            // originkey, type and release are not nullable; originkey allows ten characters, type
            // and release one each.
            if( data.modifiedFlags[0] )
            {
                if( data.getOriginKey() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
                }
                if( data.getOriginKey().length() > 10 )
                {
                    throw new DAException("INVALID_LENGTH", "originkey");
                }
                pst.setObject( paramIndex++, data.getOriginKey(), java.sql.Types.CHAR );
            }
            if( data.modifiedFlags[1] )
            {
                if( data.getType() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "type");
                }
                if( data.getType().length() > 1 )
                {
                    throw new DAException("INVALID_LENGTH", "type");
                }
                pst.setObject( paramIndex++, data.getType(), java.sql.Types.CHAR );
            }
            if( data.modifiedFlags[2] )
            {
                if( data.getRelease() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "release");
                }
                if( data.getRelease().length() > 1 )
                {
                    throw new DAException("INVALID_LENGTH", "release");
                }
                pst.setObject( paramIndex++, data.getRelease(), java.sql.Types.CHAR );
            }
            // version, name and firstname accept null and bind SQL NULL; otherwise their limits
            // are 1, 40 and 30 characters.
            if( data.modifiedFlags[3] )
            {
                if( data.getVersion() == null )
                {
                    pst.setNull( paramIndex++, java.sql.Types.CHAR );
                }
                else
                {
                    if( data.getVersion().length() > 1 )
                    {
                        throw new DAException("INVALID_LENGTH", "version");
                    }
                    pst.setObject( paramIndex++, data.getVersion(), java.sql.Types.CHAR );
                }
            }
            if( data.modifiedFlags[4] )
            {
                if( data.getName() == null )
                {
                    pst.setNull( paramIndex++, java.sql.Types.CHAR );
                }
                else
                {
                    if( data.getName().length() > 40 )
                    {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    pst.setObject( paramIndex++, data.getName(), java.sql.Types.CHAR );
                }
            }
            if( data.modifiedFlags[5] )
            {
                if( data.getFirstName() == null )
                {
                    pst.setNull( paramIndex++, java.sql.Types.CHAR );
                }
                else
                {
                    if( data.getFirstName().length() > 30 )
                    {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    pst.setObject( paramIndex++, data.getFirstName(), java.sql.Types.CHAR );
                }
            }
            // globalkey is the last possible parameter, so paramIndex is not incremented. It binds
            // as VARCHAR, unlike the CHAR columns above, and allows 30 characters.
            if( data.modifiedFlags[6] )
            {
                if( data.getGlobalKey() == null )
                {
                    throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
                }
                if( data.getGlobalKey().length() > 30 )
                {
                    throw new DAException("INVALID_LENGTH", "globalkey");
                }
                pst.setObject( paramIndex, data.getGlobalKey(), java.sql.Types.VARCHAR );
            }
            pst.executeUpdate();
            }
            finally
            {
                pst.close();
            }
        }
        catch( SQLException e )
        {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        }
        finally
        {
            _setBusy(false);
        }
        // Reached only after a successful update: the change flags are cleared and the update
        // event fires. Any failure leaves the record modified.
        data.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
