/*
 * Manages a JDBC cursor over the LICKEY table and the LicenseKey4 rows read from it. open and
 * select both prepare the fixed column list from a() plus a caller-supplied clause. open keeps the
 * result set as a live cursor, while select reads the rows into the manager's internal sequence.
 * deleteFetched and updateFetched then act on the current cursor row through WHERE CURRENT OF,
 * taking the row's values from the cached LicenseKey4. When the manager is asynchronous and not on
 * its background thread, each public action queues itself by name and returns at once.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class LicenseKeyManager2 extends DAManager {
  public LicenseKeyManager2() {}
  public LicenseKeyManager2(DatastoreJDBC jdbc) {
    super(jdbc);
  }
  
  /**
   * Routes the names "deleteFetched()" and "updateFetched()" to this class's methods, so they must
   * match the strings those methods pass to _putOnBackgroundThread exactly; any other name goes to
   * the superclass.
   */
  @Override
  public final void _executeAction(String s, Object[] objects) {
    if (s.equals("deleteFetched()")) {
      deleteFetched();
      return;
    } 
    if (s.equals("updateFetched()")) {
      updateFetched();
      return;
    } 
    super._executeAction(s, objects);
  } 
  
  /**
   * Gives the new row object this manager's own datastore, which is null when none was set; unlike
   * getCurrentDatastore, there is no fallback to the shared or application datastore here.
   */
  protected final DataAccessObject _newElement() {
    LicenseKey4 dataaccessobject;
    (dataaccessobject = (LicenseKey4) newElement()).setObjectsDatastore(getObjectsDatastore());

    return dataaccessobject;
  } 
  
  @Override
  protected final void _setBusy(boolean flag) {
    super._setBusy(flag);
  } 
  
  public final void deleteFetched() {
    // Called from the caller's thread in asynchronous mode, this queues the call under the name
    // _executeAction recognises and returns without deleting anything.
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
    } 
    try {
      // Both checks must pass before any SQL is built, because WHERE CURRENT OF needs an open
      // result set positioned on a row.
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN");

      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED");

      PreparedStatement preparestatement;
      // Positioned delete: the cursor name comes from the open result set, so the row removed is
      // the one last fetched through _rs, not one chosen by key.
      preparestatement = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + LicenseKey4.getSchemaPrefix() + "LICKEY" + " WHERE CURRENT OF " + _rs.getCursorName());
      try {
        preparestatement.executeUpdate();
      } finally {
        preparestatement.close();
      }
    } catch (SQLException sqlexception) {
      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
    } finally {
      // Busy is cleared whether the delete succeeded or threw; on failure the steps below are
      // skipped, so the fetched flag stays set and no completion event fires.
      _setBusy(false);
    } 
    // After a successful delete no row is current, and the cached object's pending changes are
    // dropped so they are not sent later for the removed row.
    _setFetched(false);
    ((LicenseKey4) _cachedObject).setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
  } 
  
  @Override
  protected final void firePropertyChange(String s, Object obj, Object obj1) {
    super.firePropertyChange(s, obj, obj1);
  } 
  
  /**
   * Datastore precedence: the one set on this manager, then LicenseKey4's shared datastore, then
   * the application-wide one; the first non-null wins.
   */
  public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null)
      return getObjectsDatastore();
    if (LicenseKey4.getSharedDatastore() != null)
      return LicenseKey4.getSharedDatastore();
    return DatastoreJDBC.getApplicationDatastore();
  } 
  
  /**
   * The trailing space after the alias lets open and select append a WHERE or ORDER BY clause
   * directly.
   */
  private static String a() {
    return "SELECT T1.PRIMKEY,                    T1.ORIGINKEY,                    T1.TYPE,                    T1.RELEASE,                    T1.VERSION,                    T1.NAME,                    T1.FIRSTNAME,                    T1.GLOBALKEY         FROM " + LicenseKey4.getSchemaPrefix() + "LICKEY T1 ";
  } 
  
  protected final DataAccessObject newElement() {
    return new LicenseKey4();
  } 
  
  @Override
  public final void open(String s) {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("open(String)", new Object[] { s });
      return;
    } 
    try {
      if (getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");

      // Closing an already open cursor first means only one statement and result set is held at a
      // time.
      if (isOpen())
        close();

      // A null clause becomes empty, which gives the unfiltered query over every row.
      if (s == null)
        s = "";

      _stmt = getCurrentDatastore().getConnection().prepareStatement(a() + s);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
      // A fresh LicenseResultMap is set for the new result set before the cursor is marked open;
      // if the query throws, the open flag is never set.
      _map = new LicenseResultMap();
      _setOpen(true);
    } catch (SQLException sqlexception) {
      throw new DAException("OPEN_FAILED", sqlexception);
    } finally {
      _setBusy(false);
    } 
    _managerSupport.fireOpenComplete("open(String)");
  } 
  
  /**
   * Runs the same query as open, but fills the internal sequence and calls _dbclose in the finally
   * block. It never sets the open flag that deleteFetched and updateFetched require.
   */
  public final void select(String s) {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("select(String)", new Object[] { s });
      return;
    } 
    try {
      if (getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");

      if (isOpen())
        close();

      if (s == null)
        s = "";

      _stmt = getCurrentDatastore().getConnection().prepareStatement(a() + s);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
      _map = new LicenseResultMap();
      _fillInternalSequence();
    } catch (SQLException sqlexception) {
      throw new DAException("SELECT_FAILED", sqlexception);
    } finally {
      _dbclose();
      _setBusy(false);
    } 
    _managerSupport.fireSelectComplete("select(String)");
  } 
  
  @Override
  public final void setObjectsDatastore(DatastoreJDBC datastorejdbc) {
    super.setObjectsDatastore(datastorejdbc);
    ((LicenseKey4) _cachedObject).setObjectsDatastore(datastorejdbc);
  } 
  
  public final void updateFetched() {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("updateFetched()", null);
      return;
    } 
    // The cached object holds the fetched row's values as the caller edited them; its modified
    // flags decide which columns the update sets.
    LicenseKey4 dataaccessobject = (LicenseKey4) _cachedObject;
    try {
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN");

      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED");

      if (!dataaccessobject.isModified())
        throw new DAException("NO_CHANGES_MADE");

      // DASQLGenerator.QuoteChar is static, so the setting is shared by every generator and has to
      // be made before genUpdateFetched builds the SQL.
      if (getCurrentDatastore().haveQuoteChar)
        DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;

      PreparedStatement preparestatement;
      // Placeholders are bound from 1 upward in the order of the flag checks below: the id's flag
      // first, then the record's flags 0 to 6. The statement built from the same two flag arrays
      // must list its columns in that order. For example, with only type and name changed, flags 1
      // and 4 are set, so type binds at 1 and name at 2.
      int i = 1;
      preparestatement = getCurrentDatastore().getConnection().prepareStatement(LicenseKey4.sqlGenerator.genUpdateFetched(LicenseKey4.getSchemaPrefix(), dataaccessobject.getDataId().modifiedFlags, dataaccessobject.modifiedFlags) + _rs.getCursorName());
      try {
      // primkey, originkey, type, release and globalkey reject null, while version, name and
      // firstname bind SQL NULL. A non-null value longer than its limit (10, 10, 1, 1, 1, 40, 30
      // and 30 characters in check order) throws INVALID_LENGTH before executeUpdate runs.
      if (dataaccessobject.getDataId().modifiedFlags[0])
        if (dataaccessobject.getPrimKey() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        else if (dataaccessobject.getPrimKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "primkey");
        else{
          preparestatement.setObject(i++, dataaccessobject.getPrimKey(), 1);
        }

      if (dataaccessobject.modifiedFlags[0])
        if (dataaccessobject.getOriginKey() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
        else if (dataaccessobject.getOriginKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "originkey");
        else
          preparestatement.setObject(i++, dataaccessobject.getOriginKey(), 1);

      if (dataaccessobject.modifiedFlags[1])
        if (dataaccessobject.getType() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "type");
        else if (dataaccessobject.getType().length() > 1)
          throw new DAException("INVALID_LENGTH", "type");
        else
          preparestatement.setObject(i++, dataaccessobject.getType(), 1);

      if (dataaccessobject.modifiedFlags[2])
        if (dataaccessobject.getRelease() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "release");
        else if (dataaccessobject.getRelease().length() > 1)
          throw new DAException("INVALID_LENGTH", "release");
        else
          preparestatement.setObject(i++, dataaccessobject.getRelease(), 1);

      if (dataaccessobject.modifiedFlags[3])
        if (dataaccessobject.getVersion() == null)
          preparestatement.setNull(i++, 1);
        else if (dataaccessobject.getVersion().length() > 1)
          throw new DAException("INVALID_LENGTH", "version");
        else
          preparestatement.setObject(i++, dataaccessobject.getVersion(), 1);

      if (dataaccessobject.modifiedFlags[4])
        if (dataaccessobject.getName() == null)
          preparestatement.setNull(i++, 1);
        else if (dataaccessobject.getName().length() > 40)
          throw new DAException("INVALID_LENGTH", "name");
        else
          preparestatement.setObject(i++, dataaccessobject.getName(), 1);

      if (dataaccessobject.modifiedFlags[5])
        if (dataaccessobject.getFirstName() == null)
          preparestatement.setNull(i++, 1);
        else if (dataaccessobject.getFirstName().length() > 30)
          throw new DAException("INVALID_LENGTH", "firstname");
        else
          preparestatement.setObject(i++, dataaccessobject.getFirstName(), 1);

      // globalkey is the last possible placeholder, so i is used here without being incremented.
      if (dataaccessobject.modifiedFlags[6])
        if (dataaccessobject.getGlobalKey() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
        else if (dataaccessobject.getGlobalKey().length() > 30)
          throw new DAException("INVALID_LENGTH", "globalkey");
        else
          preparestatement.setObject(i, dataaccessobject.getGlobalKey(), 12);

      preparestatement.executeUpdate();
      } finally {
        preparestatement.close();
      }
    } catch (SQLException sqlexception) {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
    } finally {
      _setBusy(false);
    } 
    // Modified is cleared only after a successful update, so a failed update keeps the edits and
    // their flags for another attempt.
    dataaccessobject.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
  } 
}
