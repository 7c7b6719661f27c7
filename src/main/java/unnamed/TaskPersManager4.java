/*
 * Reads and changes rows of the "taskpers" table through a JDBC cursor. open and select both run a
 * fixed column list plus the caller's where clause. open keeps the result set open so that
 * deleteFetched and updateFetched can act on the fetched row through "WHERE CURRENT OF" and its
 * cursor name. select copies every row into the internal sequence and then closes the statement.
 * On an asynchronous manager each public operation first queues itself under a signature string
 * and returns; the work runs when the call comes back on the background thread.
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
 * This manager class represents the table "taskpers" 
 */
public final class TaskPersManager4 extends DAManager 
{ 


    public TaskPersManager4() {
    }

    public TaskPersManager4(DatastoreJDBC initialDatastore) {
        super(initialDatastore);
    }

    /**
     * Runs a method queued for background processing, identified by its signature.
     * 
     * @param methodCall java.lang.String
     */
    @Override
    public final void _executeAction(java.lang.String methodCall, Object[] args) {

        // These strings must match exactly the ones deleteFetched and updateFetched pass to
        // _putOnBackgroundThread; any other signature, such as "open(String)", goes to the
        // superclass.
        if (methodCall.equals("deleteFetched()")) {
            deleteFetched();
        }
        else          
        if (methodCall.equals("updateFetched()")) {
            updateFetched();
        }
        else          
        {
            super._executeAction(methodCall, args);
        }
    }


    /**
     * The new element is given this manager's objects datastore so that it writes through the same
     * connection setting as the manager.
     */
    protected final DataAccessObject _newElement() {

        TaskPersistent theNewObject = (TaskPersistent)newElement();
        theNewObject.setObjectsDatastore(this.getObjectsDatastore());

        return (DataAccessObject) theNewObject;
    }


	@Override
	protected final void _setBusy(boolean booleanFlag) {
        super._setBusy(booleanFlag);
    }


    /**
     * Deletes the fetched row; throws DAException if no cursor is open
     * or no row is fetched.
     */
    public final void deleteFetched()
    {
    	// Off the background thread on an asynchronous manager, the call is queued and returns at
    	// once; the queued run comes back with _onBackground true and does the work below.
    	if (!_onBackground() && isAsynchronous()) {
    		_putOnBackgroundThread("deleteFetched()", null);
    		return;
    	  }
        try {
        	
        
            // The object is open
            if (!isOpen())  {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            // The cursor is positioned on a fetched row
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }

            DatastoreJDBC dataStore = getCurrentDatastore();
            
            // getSchema's result is joined straight onto the quoted table name with no separator
            // added here, and the cursor name ties the delete to the row _rs is on.
            String sqlStatement = "DELETE FROM " + TaskPersistent.getSchema()
              +  "\"taskpers\""
              + " WHERE CURRENT OF " + _rs.getCursorName();
              PreparedStatement ppStmt = dataStore.getConnection().prepareStatement(sqlStatement);
            try {
                ppStmt.executeUpdate();
            } finally {
                ppStmt.close();
            }
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
        } finally {
            // The busy flag is cleared even on failure; the steps after the try run only when the
            // delete succeeded.
            _setBusy(false);
        }

        // With fetched cleared, a second deleteFetched or updateFetched throws ROW_NOT_FETCHED
        // until another row is fetched; the cached object's pending changes are dropped as well.
        _setFetched(false);
        TaskPersManager4 daManager = this;
        TaskPersistent daObject = (TaskPersistent)_cachedObject;
        daObject.setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
    }


	@Override
	protected final void firePropertyChange(String propName, Object oldValue, Object newValue) {
		super.firePropertyChange(propName, oldValue, newValue);
	}


    /**
     * Returns the objects datastore, else the class datastore, else the
     * application datastore.
     * @return com.ibm.ivj.eab.dab.DatastoreJDBC
     */
    public final DatastoreJDBC getCurrentDatastore() {
         // The most specific datastore wins: if the manager has none but TaskPersistent has one,
         // that class datastore is used, and the application datastore is used only when both are
         // null.
         if (this.getObjectsDatastore() != null)
            return this.getObjectsDatastore();
        else
        if (TaskPersistent.getDatastore() != null)
            return TaskPersistent.getDatastore();
        else
        return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
    }


    private static String buildSelectPrefix() {

    	StringBuilder sb = new StringBuilder();
    	// The caller's where clause is appended right after "T1 ", so it must begin with its own
    	// keyword; for example "WHERE T1.\"typ\" = 'A'" gives a complete query, and an empty
    	// clause selects every row.
    	sb.append("SELECT T1.\"name\",                    T1.\"firstname\",                    T1.\"typ\",                    T1.\"taskkey\",                    T1.\"etat\"")
    	    	.append("         FROM ").append(TaskPersistent.getSchema())
    	    	.append("\"taskpers\"").append(" T1 ");
    	return sb.toString();
    }


    protected final DataAccessObject newElement() {
        return new TaskPersistent();
    }


    /**
     * Opens a cursor on the rows matching the where clause; runs on the
     * background thread when the manager is asynchronous.
     */
    @Override
    public final void open(String whereClause)
    {
    	if (!_onBackground() && isAsynchronous()) {
    		_putOnBackgroundThread("open(String)", new Object[] {whereClause});
    		return;
    	  }
        try {

            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }

            // If the cursor is open, then close it
            if (isOpen()) {
                // The previous cursor is closed before _stmt and _rs are overwritten, so a second
                // open or select does not leave the old one open.
                close();
            }
            if ( whereClause == null)
                whereClause =  "";

            _stmt = getCurrentDatastore().getConnection().prepareStatement( buildSelectPrefix() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new PersonResultMapper();

            // Unlike select, the result set stays open here so that rows can later be fetched and
            // changed in place.
            _setOpen(true);

        } catch (SQLException ex) {
            throw new DAException("OPEN_FAILED", ex);
        } finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete( "open(String)" );
    }


    /**
     * Selects the rows matching the where clause into the internal
     * sequence; runs on the background thread when the manager is asynchronous.
     */
    public final void select(java.lang.String whereClause)
    {
    	if (!_onBackground() && isAsynchronous()) {
    		_putOnBackgroundThread("select(String)", new Object[] {whereClause});
    		return;
    	  }
        try {

            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }

            // If the cursor is open, then close it
            if (isOpen()) {
                close();
            }
            if ( whereClause == null)
                whereClause =  "";

            _stmt = getCurrentDatastore().getConnection().prepareStatement( buildSelectPrefix() + whereClause );
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new PersonResultMapper();

            // Every row is read into the internal sequence before _dbclose in the finally block
            // closes the statement, so select leaves no cursor open.
            _fillInternalSequence();
        } catch (SQLException ex) {
            throw new DAException("SELECT_FAILED", ex);
        } finally {
            _dbclose();
            _setBusy(false);
        }
        _managerSupport.fireSelectComplete("select(String)" );
    }


    @Override
    public final void setObjectsDatastore(DatastoreJDBC newDatastore) {
        // The cached object is moved to the new datastore too, so the manager and its object never
        // point at different stores.
        super.setObjectsDatastore(newDatastore);
        ((TaskPersistent)_cachedObject).setObjectsDatastore(newDatastore);
    }


    /**
     * Writes the modified attributes of the fetched row back to the table;
     * runs on the background thread when the manager is asynchronous.
     */
    public final void updateFetched()
    {
    	
    	if (!_onBackground() && isAsynchronous()) {
    		_putOnBackgroundThread("updateFetched()", null);
    		return;
    	  }
        TaskPersManager4 daManager = this;
        TaskPersistent daObject = (TaskPersistent)_cachedObject;
        try {


            if (!isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            // The cursor is positioned on a fetched row
            if (!isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }

            // An unmodified object is rejected so that no UPDATE is built without any SET column.
            if (!daObject.isModified())
            {
                throw new DAException("NO_CHANGES_MADE");
            }

            // QuoteChar is a static field of DASQLGenerator, so the value set here also applies to
            // every later statement that generator builds.
            if (getCurrentDatastore().haveQuoteChar)
            	DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            
            // The generated text ends where the cursor name belongs, and the next line appends it.
            String sqlStatement = TaskPersistent.sqlGenerator.genUpdateFetched(TaskPersistent.getSchema(),
            		daObject.getDataId().modifiedFlags, daObject.modifiedFlags);
            
            sqlStatement = sqlStatement + _rs.getCursorName();
        
            
            PreparedStatement ppStmt = getCurrentDatastore().getConnection().prepareStatement(sqlStatement);
            try {
            
            // Placeholders are filled in this fixed order, counting only modified columns: name,
            // firstname and taskkey from the data id flags, then typ and etat from the object's
            // flags. For example, if only firstname and etat were changed, firstname is parameter
            // 1 and etat parameter 2.
            int idx = 1;
            
            if (daObject.getDataId().modifiedFlags[0]) {
            	// Each modified column is checked before binding: null is refused, and the length
            	// limits are name 40, firstname 30, taskkey 10, typ 1 and etat 1. A failed check
            	// throws before executeUpdate, and the finally block still closes the statement.
            	if (daObject.getName() == null)
            		throw new DAException("COLUMN_NOT_NULLABLE", "name");
            	if (daObject.getName().length() > 40) 
            		throw new DAException("INVALID_LENGTH", "name");
                ppStmt.setObject(idx++, daObject.getName(), Types.VARCHAR);
            }
            if (daObject.getDataId().modifiedFlags[1]) {
            	if (daObject.getFirstname() == null)
            		throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            	if (daObject.getFirstname().length() > 30) 
            		throw new DAException("INVALID_LENGTH", "firstname");
                ppStmt.setObject(idx++, daObject.getFirstname(), Types.VARCHAR);
            }
            if (daObject.getDataId().modifiedFlags[2]) {
            	if (daObject.getTaskKey() == null)
            		throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
            	if (daObject.getTaskKey().length() > 10) 
            		throw new DAException("INVALID_LENGTH", "taskkey");
                ppStmt.setObject(idx++, daObject.getTaskKey(), Types.CHAR);
            }
            
            if (daObject.modifiedFlags[0]) {
            	if (daObject.getType() == null)
            		throw new DAException("COLUMN_NOT_NULLABLE", "typ");
            	if (daObject.getType().length() > 1) 
            		throw new DAException("INVALID_LENGTH", "typ");
                ppStmt.setObject(idx++, daObject.getType(), Types.CHAR);
            }
            
            if (daObject.modifiedFlags[1]) {
            	if (daObject.getState() == null)
            		throw new DAException("COLUMN_NOT_NULLABLE", "etat");
            	if (daObject.getState().length() > 1) 
            		throw new DAException("INVALID_LENGTH", "etat");
                ppStmt.setObject(idx++, daObject.getState(), Types.CHAR);
            }
            
            ppStmt.executeUpdate();
            } finally {
                ppStmt.close();
            }
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
        } finally {
            _setBusy(false);
        }
        // Modified flags are cleared only after a successful update; after a failure the object
        // keeps its changes, so the update can be tried again.
        daObject.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
    }
}
