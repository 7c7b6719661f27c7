package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Manager for the database cursor.
 */
public final class LicenseManager extends DAManager
{
/**
 * Constructs a LicenseManager with all default values.
 */
public LicenseManager()
{
}
/**
 * Constructs a LicenseManager to use the passed JDBC data source.
 *
 * @param ds DatastoreJDBC - DatastoreJDBC to use.
 */
public LicenseManager(DatastoreJDBC ds)
{
  super(ds);
}
/**
 * Does the work of the various execute methods that call by name.
 * Handles deleteFetched and updateFetched, everything else goes to the superclass.
 *
 * @param methodName java.lang.String
 * @param args java.lang.Object[]
 */
@Override
public final void _executeAction(String methodName, Object[] args)
{
  // These names must match those passed to _putOnBackgroundThread in deleteFetched and
  // updateFetched exactly.
  if (methodName.equals("deleteFetched()"))
  {
    deleteFetched();
    return;
  }
  if (methodName.equals("updateFetched()"))
  {
    updateFetched();
    return;
  }
  super._executeAction(methodName, args);
}
/**
 * New elements should take their datastore from the manager.
 *
 * @return com.ibm.ivj.eab.dab.DataAccessObject
 */
protected final DataAccessObject _newElement()
{
  // The new element takes this manager's own datastore, not the one getCurrentDatastore would
  // pick.
  LicenseRecord newObj = (LicenseRecord) newElement();
  newObj.setObjectsDatastore(getObjectsDatastore());
  return newObj;
}
/**
 * Sets the busy state of the manager.
 *
 * @param busyState boolean
 */
@Override
protected final void _setBusy(boolean busyState)
{
  super._setBusy(busyState);
}
/**
 * Deletes the currently fetched object from the row.
 */
public final void deleteFetched()
{
  // Off the background thread, an asynchronous manager queues the call by name and returns at
  // once.
  if (_onBackground() == false && isAsynchronous() == true) 
  {
    _putOnBackgroundThread("deleteFetched()", null);
    return;
  }
  try
  {
    // WHERE CURRENT OF needs an open cursor positioned on a row, so both checks come before any
    // SQL.
    if (isOpen() == false)
      throw new DAException("CURSOR_NOT_OPEN");
    if (isFetched() == false)
      throw new DAException("ROW_NOT_FETCHED");
    //Prepare the statement.
    PreparedStatement pStmt = 
		getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + LicenseRecord.getTablePrefix() + "LICKEY WHERE CURRENT OF "  + _rs.getCursorName());
    //Execute the delete.
    try
    {
      pStmt.executeUpdate();
    }
    finally
    {
      pStmt.close();
    }
  }catch(SQLException e)
  {
    throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
  }
  finally
  {
    // The busy flag is cleared whether or not the delete threw.
    _setBusy(false);
  }
  // Reached only after a successful delete. A failure leaves the fetched flag and the cached
  // object's state unchanged.
  _setFetched(false);
  ((LicenseRecord) _cachedObject).setModified(false);
  _managerSupport.fireDeleteFetchedComplete();
}
/**
 * Fires a property change for a specific property.
 *
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
@Override
protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue)
{
  super .firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * Get the current DatastoreJDBC. The objects datastore comes first, then the
 * static override datastore, then the application datastore.
 * 
 * @return DatastoreJDBC - The current datastore in use.
 */
public final DatastoreJDBC getCurrentDatastore()
{
  // Lookup order is this manager's datastore, then the static override on LicenseRecord, then the
  // application datastore. This is the reverse of AccessManager2 for the first two.
  if (getObjectsDatastore() != null)
    return getObjectsDatastore();
  else
    if (LicenseRecord.getOverrideDatastore() != null)
      return LicenseRecord.getOverrideDatastore();
    else
      return DatastoreJDBC.getApplicationDatastore();
}
/**
 * Returns the base select string.
 *
 * @return java.lang.String
 */
private static String baseSelect()
{
	// Eight columns. The trailing space after the alias lets a WHERE or ORDER BY clause be
	// appended directly.
	return 		
		"SELECT T1.PRIMKEY, "+
		"                   T1.ORIGINKEY, "+
		"                   T1.TYPE, "+
		"                   T1.RELEASE, "+
		"                   T1.VERSION, "+
		"                   T1.NAME, "+
		"                   T1.FIRSTNAME, "+
		"                   T1.GLOBALKEY "+
		"        FROM "+LicenseRecord.getTablePrefix()+"LICKEY T1 ";		
}
/**
 * Returns the new LicenseRecord element.
 *
 * @return LicenseRecord
 */
protected final DataAccessObject newElement()
{
	return new LicenseRecord();
}
/**
 * Opens the manager cursor.
 * The open method is provided so that selectives other than the fetched sequential
 * methods can be used.  The select method does the select and cursor management.
 * @param opt java.lang.String
 */
@Override
public final void open(String opt)
{
  if (_onBackground() == false && isAsynchronous() == true)
  {
    _putOnBackgroundThread("open(String)", new Object[]{opt});
    return;
  }
  try
  {
    if (getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
    //Call close to prevent an open cursor.
	if (isOpen() == true)
		close();
    // A null option runs the bare base select over the whole table.
    if (opt == null)
		opt = "";
    
    _stmt = getCurrentDatastore().getConnection().prepareStatement(baseSelect() + opt);

    _setStmtOptions();
    _rs  = _stmt.executeQuery();
    _map = new LicenseMap();
    // The cursor stays open for fetching. select instead closes it in its finally block.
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
/**
 * Executes select statements against the datastore. Creates, opens and closes the cursor.
 * @param opt java.lang.String
 */
public final void select(String opt)
{
  if (_onBackground() == false && isAsynchronous() == true)
  {
    _putOnBackgroundThread("select(String)", new Object[]{opt});
    return;
  }
  try
  {
    if (getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
    //Call close to prevent an open cursor.
    if (isOpen() == true)
    	close();
    if (opt == null)
		opt = "";
    
    _stmt = getCurrentDatastore().getConnection().prepareStatement(baseSelect() + opt);

	_setStmtOptions();
    _rs  = _stmt.executeQuery();
    _map = new LicenseMap();

    // Rows are copied out before the finally block closes the cursor.
    _fillInternalSequence();

  }
  catch(SQLException e)
  {
    throw new DAException("SELECT_FAILED", e);
  } 
  finally
  {
    // Closes the cursor on success and failure alike.
    _dbclose();
    _setBusy(false);
  }
  _managerSupport.fireSelectComplete("select(String)");
}
/**
 * Sets the DatastoreJDBC. This also sets the DatastoreJDBC on the
 * cached DataAccessObject.
 * @param ds com.ibm.ivj.eab.dab.DatastoreJDBC
 */
@Override
public final void setObjectsDatastore(DatastoreJDBC ds) 
{
    // The cached object shares the manager's datastore.
    super.setObjectsDatastore(ds);
    ((LicenseRecord) _cachedObject).setObjectsDatastore(ds);
}
/**
 * Updates the currently fetched object using the values from the cached object.
 * The values of the fetched object need to be copied into the cache object to
 * modify them.
 */
public final void updateFetched()
{
  if (_onBackground() == false && isAsynchronous() == true)
  {
    _putOnBackgroundThread("updateFetched()", null);
    return;
  }
  LicenseRecord cached = (LicenseRecord)_cachedObject;
  // Next parameter index, starting at 1. It advances only for flagged columns, in the order key
  // flag, then originkey, type, release, version, name, firstname, globalkey. For example, if only
  // type and name changed, they are bound at 1 and 2.
  int i = 1;
  try
  {
    if (isOpen() == false)
      throw new DAException("CURSOR_NOT_OPEN");
    if (isFetched() == false)
      throw new DAException("ROW_NOT_FETCHED");
    if(cached.isModified() == false)
      throw new DAException("NO_CHANGES_MADE");
      if(getCurrentDatastore().haveQuoteChar)
		  DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
    PreparedStatement pStmt = 
      getCurrentDatastore().getConnection().prepareStatement(LicenseRecord.sqlGenerator.genUpdateFetched(LicenseRecord.getTablePrefix(), cached.getKey().modifiedFlags,cached.modified) + _rs.getCursorName());
    try
    {
    if(cached.getKey().modifiedFlags[0]){
      if(cached.getPrimkey() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if(cached.getPrimkey().length() > 10)
        throw new DAException("INVALID_LENGTH", "primkey");
      pStmt.setObject(i++,cached.getPrimkey(),java.sql.Types.CHAR);
    }
    if(cached.modified[0]){
      if(cached.getOriginkey() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
      }
      if(cached.getOriginkey().length() > 10)
        throw new DAException("INVALID_LENGTH", "originkey");
      pStmt.setObject(i++,cached.getOriginkey(),java.sql.Types.CHAR);
    }
    if(cached.modified[1]){
      if(cached.getType() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "type");
      }
      // Limits are 10 for primkey and originkey, 1 for type, release and version, 40 for name, and
      // 30 for firstname and globalkey, counted in String.length() characters.
      if(cached.getType().length() > 1)
        throw new DAException("INVALID_LENGTH", "type");
      pStmt.setObject(i++,cached.getType(),java.sql.Types.CHAR);
    }
    if(cached.modified[2]){
      if(cached.getRelease() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "release");
      }
      if(cached.getRelease().length() > 1)
        throw new DAException("INVALID_LENGTH", "release");
      pStmt.setObject(i++,cached.getRelease(),java.sql.Types.CHAR);
    }
    // Version, name and firstname may be null. A null binds SQL NULL and still takes its index.
    // The other columns throw COLUMN_NOT_NULLABLE instead.
    if(cached.modified[3]){
      if(cached.getVersion() == null){
        pStmt.setNull(i++,java.sql.Types.CHAR);
      }
      else
      {
        if(cached.getVersion().length() > 1)
          throw new DAException("INVALID_LENGTH", "version");
        pStmt.setObject(i++,cached.getVersion(),java.sql.Types.CHAR);
      }
    }
    if(cached.modified[4]){
      if(cached.getName() == null){
        pStmt.setNull(i++,java.sql.Types.CHAR);
      }
      else
      {
        if(cached.getName().length() > 40)
          throw new DAException("INVALID_LENGTH", "name");
        pStmt.setObject(i++,cached.getName(),java.sql.Types.CHAR);
      }
    }
    if(cached.modified[5]){
      if(cached.getFirstName() == null){
        pStmt.setNull(i++,java.sql.Types.CHAR);
      }
      else
      {
        if(cached.getFirstName().length() > 30)
          throw new DAException("INVALID_LENGTH", "firstname");
        pStmt.setObject(i++,cached.getFirstName(),java.sql.Types.CHAR);
      }
    }
    if(cached.modified[6]){
      if(cached.getGlobalkey() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
      }
      if(cached.getGlobalkey().length() > 30)
        throw new DAException("INVALID_LENGTH", "globalkey");
      pStmt.setObject(i++,cached.getGlobalkey(),java.sql.Types.VARCHAR);
    }
    pStmt.executeUpdate();
    }
    finally
    {
      pStmt.close();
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
  // Cleared only after a successful update, so a failed one keeps the changes pending.
  cached.setModified(false);
  _managerSupport.fireUpdateFetchedComplete();
}
}
