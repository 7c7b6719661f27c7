package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Manager of the rows of table TACCES for HSQL (names unquoted), read into SqlServerElement objects.
 */
public final class AccessQuery extends DAManager
{
/**
 * Constructs a AccessQuery with all default values.
 */
public AccessQuery()
{
}
/**
 * Constructs a AccessQuery to use the passed JDBC data source.
 *
 * @param ds DatastoreJDBC - DatastoreJDBC to use.
 */
public AccessQuery(DatastoreJDBC ds)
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
  // The strings must match exactly, including the parentheses, the names deleteFetched and
  // updateFetched pass to _putOnBackgroundThread. Any other name goes to the superclass.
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
  SqlServerElement newObj = (SqlServerElement) newElement();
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
  // Off the background thread, an asynchronous manager only queues the call by name and returns.
  // The body runs only on the background thread or when the manager is synchronous.
  if(!_onBackground() && isAsynchronous()){
    _putOnBackgroundThread("deleteFetched()",null);
    return;
  }
  try
  {
    // WHERE CURRENT OF needs an open cursor positioned on a row, so both checks come before any
    // SQL is prepared.
    if (isOpen() == false)
      throw new DAException("CURSOR_NOT_OPEN");
    if (isFetched() == false)
      throw new DAException("ROW_NOT_FETCHED");
    //Prepare the statement.
    PreparedStatement pStmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + SqlServerElement.getTablePrefix() + "TACCES WHERE CURRENT OF "  + _rs.getCursorName());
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
    // The busy flag is cleared even when a check or the SQL throws.
    _setBusy(false);
  }
  // Reached only when the delete succeeded. A failed delete leaves the row marked fetched and the
  // cached object's modified state as it was.
  _setFetched(false);
  ((SqlServerElement) _cachedObject).setModified(false);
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
 * Get the current DatastoreJDBC: this manager's own, else the one set on SqlServerElement, else
 * the application datastore.
 * 
 * @return DatastoreJDBC - The current datastore in use.
 */
public final DatastoreJDBC getCurrentDatastore()
{
  if (getObjectsDatastore() != null)
    return getObjectsDatastore();
  else
    if (SqlServerElement.getDatastore() != null)
      return SqlServerElement.getDatastore();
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
	// The select ends with the alias and a space, so open and select can append a clause directly,
	// e.g. "WHERE T1.URLNM IS NOT NULL".
	return 		
		"SELECT T1.PRIMKEY, "+
		"                   T1.ACCKEY, "+
		"                   T1.URLNM "+
		"        FROM "+SqlServerElement.getTablePrefix()+"TACCES T1 ";		
}
/**
 * Returns the new SqlServerElement element.
 *
 * @return SqlServerElement
 */
protected final DataAccessObject newElement()
{
	return new SqlServerElement();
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
  if(!_onBackground() && isAsynchronous()){
    _putOnBackgroundThread("open(String)", new Object[]{opt});
    return;
  }
  try
  {
    if(getCurrentDatastore() == null) {
      throw new DAException("NO_CONNECT_EXIST");
    }
    //Call close to prevent an open cursor.
    if(isOpen()){
      // Closes a cursor left open by an earlier open before a new statement replaces it.
      close();
    }
    // A null option runs the bare base select over the whole table.
    if (opt == null) opt = "";
    _stmt = getCurrentDatastore().getConnection().prepareStatement(baseSelect()+opt);
		_setStmtOptions();
    _rs = _stmt.executeQuery();
    _map = new AccessQueryMap();
    // The cursor stays open for fetching, unlike select, which closes it in its finally block.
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
  if(!_onBackground() && isAsynchronous()){
    _putOnBackgroundThread("select(String)", new Object[]{opt});
    return;
  }
  try
  {
    if(getCurrentDatastore() == null) {
      throw new DAException("NO_CONNECT_EXIST");
    }
	//Call close to prevent an open cursor.
	if(isOpen()){
		close();
	}
	if (opt == null) opt = "";
    _stmt = getCurrentDatastore().getConnection().prepareStatement(baseSelect()+opt);
		_setStmtOptions();
    _rs = _stmt.executeQuery();
    _map = new AccessQueryMap();
    // Rows are copied into the internal sequence before the finally block closes the cursor.
    _fillInternalSequence();
  }
  catch(SQLException e)
  {
    throw new DAException("SELECT_FAILED", e);
  } 
  finally
  {
    // Closed on success and failure alike, so after select only the sequence holds results.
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
public final void setObjectsDatastore(DatastoreJDBC ds){
  // The cached object gets the same datastore as the manager.
  super.setObjectsDatastore(ds);
  ((SqlServerElement) _cachedObject).setObjectsDatastore(ds);
}
/**
 * Updates the currently fetched object using the values from the cached object.
 * The values of the fetched object need to be copied into the cache object to
 * modify them.
 */
public final void updateFetched()
{
  if(!_onBackground() && isAsynchronous()){
    _putOnBackgroundThread("updateFetched()", null);
    return;
  }
  SqlServerElement cached = (SqlServerElement)_cachedObject;
  // Next parameter index, starting at 1. It advances only for flagged columns, so binding follows
  // the order key flag, modifiedFlags[0], modifiedFlags[1]. For example, if only Urlnm changed, it is bound
  // at index 1.
  int i = 1;
  try
  {
    if (isOpen() == false)
      throw new DAException("CURSOR_NOT_OPEN");
    if (isFetched() == false)
      throw new DAException("ROW_NOT_FETCHED");
    // An update with nothing flagged is refused, not sent.
    if(!cached.isModified())
      throw new DAException("NO_CHANGES_MADE");
    if(getCurrentDatastore().haveQuoteChar){
      DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
    }
    PreparedStatement pStmt =
      getCurrentDatastore().getConnection().prepareStatement(SqlServerElement.sqlGenerator.genUpdateFetched(SqlServerElement.getTablePrefix(), cached.getDataId().modifiedFlags,cached.modifiedFlags) + _rs.getCursorName());
    try
    {
    if(cached.getDataId().modifiedFlags[0]){
      if(cached.getPrimkey() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "Primkey");
      }
      // Limits are 10 for Primkey and Acckey and 255 for Urlnm. They are checked before binding,
      // so too-long values raise INVALID_LENGTH before the update runs.
      if(cached.getPrimkey().length() > 10)
        throw new DAException("INVALID_LENGTH", "Primkey");
      pStmt.setObject(i++,cached.getPrimkey(),java.sql.Types.CHAR);
    }
    if(cached.modifiedFlags[0]){
      if(cached.getAcckey() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "Acckey");
      }
      if(cached.getAcckey().length() > 10)
        throw new DAException("INVALID_LENGTH", "Acckey");
      pStmt.setObject(i++,cached.getAcckey(),java.sql.Types.CHAR);
    }
    if(cached.modifiedFlags[1]){
      if(cached.getUrlnm() == null){
        throw new DAException("COLUMN_NOT_NULLABLE", "Urlnm");
      }
      if(cached.getUrlnm().length() > 255)
        throw new DAException("INVALID_LENGTH", "Urlnm");
      pStmt.setObject(i++,cached.getUrlnm(),java.sql.Types.VARCHAR);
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
  // Changes are cleared only after a successful update. A failed one leaves them pending for a
  // retry.
  cached.setModified(false);
  _managerSupport.fireUpdateFetchedComplete();
}
}
