/*
 * Runs queries, positioned deletes and positioned updates against the prefixed "task" table
 * through a JDBC cursor, using ConfigDataManager objects as rows. Each public operation first
 * checks whether it should run on a background thread: when the manager is asynchronous and the
 * call comes from the caller's thread, it queues itself by name, and _executeAction later
 * dispatches that name back to the same method. open keeps the result set open for row-by-row
 * work, while select reads every row into the internal sequence and closes the cursor.
 * deleteFetched and updateFetched act on the row the cursor is currently on, so they need an open
 * cursor and a fetched row.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class TaskManager extends DAManager
{

public TaskManager()
{
}

public TaskManager(DatastoreJDBC datastorejdbc)
{
    super(datastorejdbc);
}

@Override
public final void _executeAction(String s, Object args[])
{
    // The names compared here must match, character for character, the names passed to
    // _putOnBackgroundThread; any other name is handed to the superclass.
    if(s.equals("deleteFetched()"))
    {
        deleteFetched();
        return;
    }
    if(s.equals("updateFetched()"))
    {
        updateFetched();
        return;
    } else
    {
        super._executeAction(s, args);
        return;
    }
}

/**
 * Attaches this manager's objects datastore to each new row object, so the row works through the
 * same connection as the manager.
 */
protected final DataAccessObject _newElement()
{
    ConfigDataManager element=(ConfigDataManager)newElement();
    element.setObjectsDatastore(getObjectsDatastore());
    return element;
}

@Override
protected final void _setBusy(boolean flag)
{
    super._setBusy(flag);
}

/**
 * Deletes the row under the open cursor using WHERE CURRENT OF with the result set's cursor name.
 */
public final void deleteFetched()
{
    // In asynchronous mode this queues the call and returns at once; the real work runs when
    // _executeAction receives "deleteFetched()" on the background thread.
    if(!_onBackground() && isAsynchronous())
    {
        _putOnBackgroundThread("deleteFetched()", null);
        return;
    }
    try
    {
        if(!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if(!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        PreparedStatement preparedstatement;
        preparedstatement=getCurrentDatastore().getConnection().prepareStatement("DELETE FROM "+ConfigDataManager.getTablePrefix()+"\"task\" WHERE CURRENT OF "+_rs.getCursorName());
        try
        {
            preparedstatement.executeUpdate();
        }
        finally
        {
            // The statement is closed even when executeUpdate throws.
            preparedstatement.close();
        }
    }
    catch(SQLException sqlexception)
    {
        throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
    }
    finally
    {
        // The busy flag is cleared on both success and failure.
        _setBusy(false);
    }
    // These steps run only after a successful delete, because any exception leaves the method
    // first; clearing the fetched state means another delete needs a new fetch.
    _setFetched(false);
    ((ConfigDataManager)_cachedObject).setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
}

@Override
protected final void firePropertyChange(String s, Object oldValue, Object newValue)
{
    super.firePropertyChange(s, oldValue, newValue);
}

/**
 * Picks the first datastore that is set: this manager's own, then ConfigDataManager's default,
 * then the application-wide one.
 */
public final DatastoreJDBC getCurrentDatastore()
{
    if(getObjectsDatastore()!=null)
        return getObjectsDatastore();
    else
    if(ConfigDataManager.getDefaultDatastore()!=null)
        return ConfigDataManager.getDefaultDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}

/**
 * Lists seven columns in a fixed order and ends with a space, so callers can append a clause, e.g.
 * open("WHERE T1.\"etat\" = 'A'") produces "... \"task\" T1 WHERE T1.\"etat\" = 'A'".
 */
private static String getSelectSQL()
{
    return "SELECT T1.\"primkey\",                    T1.\"etat\",                    T1.\"debut\",                    T1.\"fin\",                    T1.\"intitule\",                    T1.\"description\",                    T1.\"resultat\"         FROM "+ConfigDataManager.getTablePrefix()+"\"task\" T1 ";
}

protected final DataAccessObject newElement()
{
    return new ConfigDataManager();
}

/**
 * Any cursor that is already open is closed before the new query runs, and a null suffix is
 * treated as empty.
 */
@Override
public final void open(String s)
{
    if(!_onBackground() && isAsynchronous())
    {
        _putOnBackgroundThread("open(String)", new Object[] {
            s
        });
        return;
    }
    try
    {
        if(getCurrentDatastore()==null)
            throw new DAException("NO_CONNECT_EXIST");
        if(isOpen())
            close();
        if(s==null)
            s="";
        // The suffix is added to the SQL text as written and is not bound as a parameter.
        _stmt=getCurrentDatastore().getConnection().prepareStatement(getSelectSQL()+s);
        _setStmtOptions();
        _rs=_stmt.executeQuery();
        _map=new RowMap();
        // The cursor is marked open only after the query has run, so a failed query leaves the
        // manager not open.
        _setOpen(true);
    }
    catch(SQLException sqlexception)
    {
        throw new DAException("OPEN_FAILED", sqlexception);
    }
    finally
    {
        _setBusy(false);
    }
    _managerSupport.fireOpenComplete("open(String)");
}

/**
 * Unlike open, this fills the internal sequence with every row and then closes the database
 * resources in the finally block, so no cursor stays open afterwards.
 */
public final void select(String s)
{
    if(!_onBackground() && isAsynchronous())
    {
        _putOnBackgroundThread("select(String)", new Object[] {
            s
        });
        return;
    }
    try
    {
        if(getCurrentDatastore()==null)
            throw new DAException("NO_CONNECT_EXIST");
        if(isOpen())
            close();
        if(s==null)
            s="";
        _stmt=getCurrentDatastore().getConnection().prepareStatement(getSelectSQL()+s);
        _setStmtOptions();
        _rs=_stmt.executeQuery();
        _map=new RowMap();
        _fillInternalSequence();
    }
    catch(SQLException sqlexception)
    {
        throw new DAException("SELECT_FAILED", sqlexception);
    }
    finally
    {
        _dbclose();
        _setBusy(false);
    }
    _managerSupport.fireSelectComplete("select(String)");
}

/**
 * Passes the datastore on to the cached row object as well, so the manager and its current row
 * stay on the same connection.
 */
@Override
public final void setObjectsDatastore(DatastoreJDBC datastorejdbc)
{
    super.setObjectsDatastore(datastorejdbc);
    ((ConfigDataManager)_cachedObject).setObjectsDatastore(datastorejdbc);
}

/**
 * Writes the cached row's changed columns back to the row under the cursor. Three checks run
 * first, in order: the cursor must be open, a row must be fetched, and the row must have changes.
 */
public final void updateFetched()
{
    if(!_onBackground() && isAsynchronous())
    {
        _putOnBackgroundThread("updateFetched()", null);
        return;
    }
    ConfigDataManager configdatamanager=(ConfigDataManager)_cachedObject;
    try
    {
        if(!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
        if(!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
        if(!configdatamanager.isModified())
            throw new DAException("NO_CHANGES_MADE");
        // DASQLGenerator.QuoteChar is static, so setting it here affects all SQL generated
        // afterwards, not just this statement.
        if(getCurrentDatastore().haveQuoteChar)
            DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
        // Only flagged columns appear in the generated text, and the cursor name is appended to
        // the end of it.
        PreparedStatement preparedstatement=getCurrentDatastore().getConnection().prepareStatement(ConfigDataManager.taskSql.genUpdateFetched(ConfigDataManager.getTablePrefix(),configdatamanager.getTaskKey().modifiedFlags,configdatamanager.columnFlags)+_rs.getCursorName());
        try
        {
        // i advances only for the columns that are bound, so the parameters line up with the
        // placeholders in the fixed order primkey, etat, debut, fin, intitule, description,
        // resultat. If only etat and resultat are flagged, etat is bound at 1 and resultat at 2.
        int i=1;
        if(configdatamanager.getTaskKey().modifiedFlags[0])
        {
            if(configdatamanager.getPrimkey()==null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if(configdatamanager.getPrimkey().length()>10)
                throw new DAException("INVALID_LENGTH", "primkey");
            // primkey is bound only when the key's first modified flag is set; it must not be null
            // and can be at most 10 characters.
            preparedstatement.setObject(i++, configdatamanager.getPrimkey(), java.sql.Types.CHAR);
        }
        if(configdatamanager.columnFlags[0])
        {
            if(configdatamanager.getEtat()==null)
                throw new DAException("COLUMN_NOT_NULLABLE", "etat");
            // etat can hold at most one character.
            if(configdatamanager.getEtat().length()>1)
                throw new DAException("INVALID_LENGTH", "etat");
            preparedstatement.setObject(i++, configdatamanager.getEtat(), java.sql.Types.CHAR);
        }
        if(configdatamanager.columnFlags[1])
        {
            if(configdatamanager.getDebut()==null)
                throw new DAException("COLUMN_NOT_NULLABLE", "debut");
            preparedstatement.setObject(i++, configdatamanager.getDebut(), java.sql.Types.TIMESTAMP);
        }
        if(configdatamanager.columnFlags[2])
        {
            if(configdatamanager.getFin()==null)
                throw new DAException("COLUMN_NOT_NULLABLE", "fin");
            preparedstatement.setObject(i++, configdatamanager.getFin(), java.sql.Types.TIMESTAMP);
        }
        // The nullable text columns are bound as SQL NULL when empty; otherwise they are limited
        // to 255 characters.
        if(configdatamanager.columnFlags[3])
            if(configdatamanager.getIntitule()==null)
            {
                preparedstatement.setNull(i++, java.sql.Types.VARCHAR);
            } else
            {
                if(configdatamanager.getIntitule().length()>255)
                    throw new DAException("INVALID_LENGTH", "intitule");
                preparedstatement.setObject(i++, configdatamanager.getIntitule(), java.sql.Types.VARCHAR);
            }
        if(configdatamanager.columnFlags[4])
            if(configdatamanager.getDescription()==null)
            {
                preparedstatement.setNull(i++, java.sql.Types.VARCHAR);
            } else
            {
                if(configdatamanager.getDescription().length()>255)
                    throw new DAException("INVALID_LENGTH", "description");
                preparedstatement.setObject(i++, configdatamanager.getDescription(), java.sql.Types.VARCHAR);
            }
        if(configdatamanager.columnFlags[5])
            if(configdatamanager.getResultat()==null)
            {
                // resultat is the last possible parameter, so i is not advanced here.
                preparedstatement.setNull(i, java.sql.Types.VARCHAR);
            } else
            {
                if(configdatamanager.getResultat().length()>255)
                    throw new DAException("INVALID_LENGTH", "resultat");
                preparedstatement.setObject(i, configdatamanager.getResultat(), java.sql.Types.VARCHAR);
            }
        preparedstatement.executeUpdate();
        }
        finally
        {
            preparedstatement.close();
        }
    }
    catch(SQLException sqlexception)
    {
        throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
    }
    finally
    {
        _setBusy(false);
    }
    // The modified flag is cleared only after the update has succeeded.
    configdatamanager.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
}
}
