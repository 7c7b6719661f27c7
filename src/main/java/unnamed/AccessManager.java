/*
 * Reads and changes rows of the tacces table through a JDBC cursor. open or select builds a
 * three-column SELECT, appends the caller's criteria and runs it on the datastore picked by
 * getCurrentDatastore. deleteFetched and updateFetched then change the row under the open cursor
 * with positioned WHERE CURRENT OF statements. When the manager is asynchronous, each action
 * re-queues itself by name, and _executeAction routes those names back. Every action clears the
 * busy flag in a finally block and fires its completion event only when no exception escapes.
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

public final class AccessManager extends DAManager {

public AccessManager() {
   super();
}
public AccessManager(DatastoreJDBC argDatastore) {
   super(argDatastore);
}

@Override
public final void _executeAction(String name, java.lang.Object[] args) {

  
  // Only the two row-changing actions are dispatched here; the names must match exactly the
  // strings passed to _putOnBackgroundThread, and any other name goes to the superclass.
  if (name.equals("deleteFetched()"))
  {
    deleteFetched();
  }
  else if (name.equals("updateFetched()"))
  {
    updateFetched();
  }
  else
  {
    super._executeAction(name, args);
  }
}

//------------------------------------------------------------------------
// Overide _newElement() to pass the manager's datastore to
// the DataAccessObject instances created by it.
//------------------------------------------------------------------------

protected final DataAccessObject _newElement() {

    // Each record built for a fetched row gets the manager's own datastore, so rows and manager
    // share one connection setting.
    AccessRecord tempObject = (AccessRecord)newElement();
    tempObject.setObjectsDatastore(getObjectsDatastore());
    return tempObject;
}

@Override
protected final void _setBusy(boolean busy) {
  super._setBusy(busy);
}

public final void deleteFetched() {
  // On the caller's thread of an asynchronous manager, the call is queued by name and returns at
  // once; the queued run comes back through _executeAction and passes this check.
  if((!_onBackground())&&(isAsynchronous())) {
    _putOnBackgroundThread("deleteFetched()", null);
    return;
  }
  try {
    if(!isOpen())
      throw new DAException("CURSOR_NOT_OPEN");
   
    if(!isFetched())
      throw new DAException("ROW_NOT_FETCHED");
    
    // The delete targets the row under the open result set's cursor, so it needs the cursor left
    // open by open, not one that select has already closed.
    PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + AccessRecord.getTablePrefix() + "\"tacces\" WHERE CURRENT OF " + _rs.getCursorName());
    try {
      stmt.executeUpdate();
    } finally {
      stmt.close();
    }

  }
  catch(SQLException e) { throw new DAException("ERROR_IN_METHOD", "deleteFetched() ",e); }
  finally {
    _setBusy(false);
  }
  // Reached only when the delete succeeded: the row is no longer fetched and the cached record
  // drops any pending changes.
  _setFetched(false);
  ((AccessRecord)_cachedObject).setModified(false);
  _managerSupport.fireDeleteFetchedComplete();
}
@Override
protected final void firePropertyChange(String name, java.lang.Object oldValue, java.lang.Object newValue) {
  super.firePropertyChange(name, oldValue, newValue);
}

public final DatastoreJDBC getCurrentDatastore() 
{
   // Fallback order is the manager's own datastore, then AccessRecord's default, then the
   // application-wide one.
   if ( getObjectsDatastore() != null )
   {
      return getObjectsDatastore();
   }
   else if ( AccessRecord.getDefaultDatastore() != null )
   {
      return AccessRecord.getDefaultDatastore();
   }
   else
   {
      return DatastoreJDBC.getApplicationDatastore();
   }
}
private static String buildTaccesSelect(){
	StringBuffer buf = new StringBuffer();

	// Columns come back in the order primkey, acckey, urlnm; the trailing space after alias T1
	// lets criteria such as a WHERE or ORDER BY clause be appended directly.
	buf.append("SELECT T1.\"primkey\",");
buf.append("                    T1.\"acckey\",");
buf.append("                    T1.\"urlnm\" ");
buf.append("        FROM " + AccessRecord.getTablePrefix() + "\"tacces\" T1 ");
    return buf.toString();
}
protected final DataAccessObject newElement() {
	return new AccessRecord();	
}
@Override
public final void open(String selectCriteria) {
	if((!_onBackground())&&(isAsynchronous())) {
		_putOnBackgroundThread("open(String)", new Object[] {selectCriteria});
		return;
	}
	try {
		if(getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if(isOpen())
			close();
      // A null criteria selects every row of the table.
      if (selectCriteria == null)
         selectCriteria = "";
		_stmt=getCurrentDatastore().getConnection().prepareStatement(buildTaccesSelect() + selectCriteria);
		_setStmtOptions();
		_rs=_stmt.executeQuery();
		// The result set stays open for row-by-row fetching, and each new cursor gets a fresh
		// element map.
		_map = new ElementMap();
		_setOpen(true);
	}
	catch(SQLException e){ throw new DAException("OPEN_FAILED", e); }
	finally {
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");
}
public final void select(String selectCriteria) {
	if((!_onBackground())&&(isAsynchronous())) {
		_putOnBackgroundThread("select(String)", new Object[] {selectCriteria});
		return;
	}
	try {
		if(getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if(isOpen())
			close();
      if (selectCriteria == null)
         selectCriteria = "";
		_stmt=getCurrentDatastore().getConnection().prepareStatement(buildTaccesSelect() + selectCriteria);
		_setStmtOptions();
		_rs=_stmt.executeQuery();
		_map = new ElementMap();
		// Unlike open, select reads all rows into the internal sequence and the finally block
		// closes the statement, so no cursor remains for positioned updates or deletes.
		_fillInternalSequence();
	}
	catch(SQLException e){ throw new DAException("SELECT_FAILED", e); }
	finally {
		_dbclose();
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}

@Override
public final void setObjectsDatastore(DatastoreJDBC newValue) {
  // The cached record is moved to the same datastore so later work on it matches the manager.
  super.setObjectsDatastore(newValue);
  ((AccessRecord)_cachedObject).setObjectsDatastore(newValue);
}
public final void updateFetched() {
	if((!_onBackground())&&(isAsynchronous())) {
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}
  AccessRecord object =(AccessRecord) _cachedObject;
  try {
    if(!isOpen())
      throw new DAException("CURSOR_NOT_OPEN");
   
    if(!isFetched())
      throw new DAException("ROW_NOT_FETCHED");
    
    if(!object.isModified())
      throw new DAException("NO_CHANGES_MADE");
      
    // This assigns a static field shared by every generator, so the quote character of the last
    // datastore used here applies to SQL generated afterwards.
    if (getCurrentDatastore().haveQuoteChar)
      DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
    PreparedStatement stmt;
    // The generated UPDATE sets only the changed columns and ends so that the appended cursor name
    // completes its WHERE CURRENT OF clause.
    stmt = getCurrentDatastore().getConnection().prepareStatement( AccessRecord.sqlGenerator.genUpdateFetched(AccessRecord.getTablePrefix(), object.getDataId().changed, object.modifiedFlags)+_rs.getCursorName() );
    try {
    // Placeholders are filled in the fixed order primkey, acckey, urlnm, skipping unchanged
    // columns; if only urlnm changed, it binds to index 1.
    int index = 1;
         
    if(object.getDataId().changed[0])
        {
      // All three columns reject null; the key and acckey allow at most 10 characters, urlnm at
      // most 255.
      if (object.getPrimaryKey() == null) throw new DAException("COLUMN_NOT_NULLABLE","Primkey");
      if(object.getPrimaryKey().length() > 10) throw new DAException("INVALID_LENGTH","Primkey");
        stmt.setObject(index++, object.getPrimaryKey(), Types.CHAR);
      }
         
    if(object.modifiedFlags[0])
        {
      if (object.getAccessKey() == null) throw new DAException("COLUMN_NOT_NULLABLE","Acckey");
      if(object.getAccessKey().length() > 10) throw new DAException("INVALID_LENGTH","Acckey");
        stmt.setObject(index++, object.getAccessKey(), Types.CHAR);
      }
         
    if(object.modifiedFlags[1])
        {
      if (object.getUrlName() == null) throw new DAException("COLUMN_NOT_NULLABLE","Urlnm");
      if(object.getUrlName().length() > 255) throw new DAException("INVALID_LENGTH","Urlnm");
        stmt.setObject(index++, object.getUrlName(), Types.VARCHAR);
      }
        
    stmt.executeUpdate();
    } finally {
      stmt.close();
    }
  }
  catch(SQLException e) { throw new DAException("ERROR_IN_METHOD", "updateFetched() ",e); }
  finally {
    _setBusy(false);
  }
  // Cleared only after a successful update, so a failed update leaves the record marked modified
  // for a retry.
  object.setModified(false);
  _managerSupport.fireUpdateFetchedComplete();
}
}
