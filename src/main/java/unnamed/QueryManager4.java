/*
 * Manages a JDBC cursor over the quoted TQUERY table and the QueryRecord2 rows read from it. open
 * and select prepare the fixed eight-column query from buildSelectSql plus a caller-supplied
 * clause. open keeps the result set as a live cursor, while select fills the internal sequence and
 * never marks the cursor open. deleteFetched and updateFetched work on the cursor's current row
 * through WHERE CURRENT OF, taking values from the cached QueryRecord2. When the manager is
 * asynchronous and not on its background thread, each public action queues itself by name and
 * returns immediately.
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

public final class QueryManager4 extends DAManager {
  public QueryManager4() {}
  public QueryManager4(DatastoreJDBC jdbc) {
    super(jdbc);
  }
  
  /**
   * Only "deleteFetched()" and "updateFetched()" are handled here; these names must equal the
   * strings those methods queue, and every other name goes to the superclass.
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
   * The new record takes this manager's own datastore, possibly null, with no fallback to the
   * override or application datastore.
   */
  protected final DataAccessObject _newElement() {
    QueryRecord2 dataaccessobject;
    (dataaccessobject = (QueryRecord2) newElement()).setObjectsDatastore(getObjectsDatastore());
    return dataaccessobject;
  } 
  
  @Override
  protected final void _setBusy(boolean flag) {
    super._setBusy(flag);
  } 
  
  public final void deleteFetched() {
    // In asynchronous mode on the caller's thread, the call is queued under its name and this
    // invocation returns without touching the database.
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
    } 
    try {
      // WHERE CURRENT OF only works on an open result set positioned on a row, so both conditions
      // are checked before the SQL is built.
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN");

      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED");

      PreparedStatement preparestatement;
      // The table name is quoted to match the quoted identifiers in buildSelectSql, and the cursor
      // name from _rs selects the row to delete.
      preparestatement = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + QueryRecord2.getSchemaPrefix() + "\"TQUERY\"" + " WHERE CURRENT OF " + _rs.getCursorName());
      try {
        preparestatement.executeUpdate();
      } finally {
        preparestatement.close();
      }
    } catch (SQLException sqlexception) {
      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
    } finally {
      // Busy is cleared even when the delete throws; in that case the fetched flag stays set and
      // no completion event is fired.
      _setBusy(false);
    } 
    // With the row gone, no row is current and the cached record's pending edits are dropped.
    _setFetched(false);
    ((QueryRecord2) _cachedObject).setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
  } 
  
  @Override
  protected final void firePropertyChange(String s, Object obj, Object obj1) {
    super.firePropertyChange(s, obj, obj1);
  } 
  
  /**
   * Datastore precedence: the one set on this manager, then QueryRecord2's override datastore,
   * then the application-wide one.
   */
  public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null)
      return getObjectsDatastore();
    if (QueryRecord2.getOverrideDatastore() != null)
      return QueryRecord2.getOverrideDatastore();

    return DatastoreJDBC.getApplicationDatastore();
  } 
  
  /**
   * Column and table names are double-quoted, and the trailing space lets callers append a WHERE
   * or ORDER BY clause directly.
   */
  private static String buildSelectSql() {
    return "SELECT T1.\"QUERYNAME\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"DISPLAY\",                    T1.\"QUERYSTRING1\",                    T1.\"QUERYSTRING2\",                    T1.\"QUERYSTRING3\",                    T1.\"QUERYSTRING4\"         FROM " + QueryRecord2.getSchemaPrefix() + "\"TQUERY\" T1 ";
  } 
  
  protected final DataAccessObject newElement() {
    return new QueryRecord2();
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

      // Any cursor that is already open is closed before a new statement replaces _stmt and _rs.
      if (isOpen())
        close();

      // A null clause becomes empty, so the query returns every row.
      if (s == null)
        s = "";

      _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectSql() + s);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
      // A fresh ResultMap is set for the new result set; the open flag is set only after the query
      // succeeds.
      _map = new ResultMap();
      _setOpen(true);
    } catch (SQLException sqlexception) {
      throw new DAException("OPEN_FAILED", sqlexception);
    } finally {
      _setBusy(false);
    } 
    _managerSupport.fireOpenComplete("open(String)");
  } 
  
  /**
   * Shares open's query, but reads all rows into the internal sequence and calls _dbclose in the
   * finally block. Because it never sets the open flag, deleteFetched and updateFetched reject
   * calls that follow it.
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

      _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectSql() + s);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
      _map = new ResultMap();
      _fillInternalSequence();
    } catch (SQLException sqlexception) {
      throw new DAException("SELECT_FAILED", sqlexception);
    } finally {
      _dbclose();
      _setBusy(false);
    } 
    _managerSupport.fireSelectComplete("select(String)");
  } 
  
  /**
   * Propagating the datastore to the cached record keeps row and manager on the same connection.
   */
  @Override
  public final void setObjectsDatastore(DatastoreJDBC datastorejdbc) {
    super.setObjectsDatastore(datastorejdbc);
    ((QueryRecord2) _cachedObject).setObjectsDatastore(datastorejdbc);
  } 
  
  public final void updateFetched() {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("updateFetched()", null);
      return;
    } 
    // The cached record holds the caller's edits to the fetched row; the id's changed flags and
    // the record's modifiedFlags select the columns to update.
    QueryRecord2 dataaccessobject = (QueryRecord2) _cachedObject;
    try {
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN");

      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED");

      if (!dataaccessobject.isModified())
        throw new DAException("NO_CHANGES_MADE");

      // DASQLGenerator.QuoteChar is a static setting shared by every generator, so it is applied
      // before genUpdateFetched builds the statement.
      if (getCurrentDatastore().haveQuoteChar)
        DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;

      PreparedStatement preparestatement;
      // Binding starts at 1 and follows the check order: the id's changed flags 0 to 2, then the
      // record's flags 0 to 4. The generated SQL must list its placeholders in that order. For
      // example, if only name and querystring3 changed, name binds at 1 and querystring3 at 2.
      int i = 1;
      preparestatement = getCurrentDatastore().getConnection().prepareStatement(QueryRecord2.sqlGenerator.genUpdateFetched(QueryRecord2.getSchemaPrefix(), dataaccessobject.getDataId().changed, dataaccessobject.modifiedFlags) + _rs.getCursorName());
      try {
      // queryname, name, firstname, display and querystring1 reject null, while querystring2 to
      // querystring4 bind SQL NULL. A non-null value longer than its limit (150, 40, 30, 1 and 255
      // for each querystring) throws INVALID_LENGTH before the update runs.
      if (dataaccessobject.getDataId().changed[0])
        if (dataaccessobject.getQueryname() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
        else if (dataaccessobject.getQueryname().length() > 150)
          throw new DAException("INVALID_LENGTH", "queryname");
        else
          preparestatement.setObject(i++, dataaccessobject.getQueryname(), Types.VARCHAR);

      if (dataaccessobject.getDataId().changed[1])
        if (dataaccessobject.getName() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "name");
        else if (dataaccessobject.getName().length() > 40)
          throw new DAException("INVALID_LENGTH", "name");
        else
          preparestatement.setObject(i++, dataaccessobject.getName(), Types.VARCHAR);

      if (dataaccessobject.getDataId().changed[2])
        if (dataaccessobject.getFirstname() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
        else if (dataaccessobject.getFirstname().length() > 30)
          throw new DAException("INVALID_LENGTH", "firstname");
        else
          preparestatement.setObject(i++, dataaccessobject.getFirstname(), Types.VARCHAR);

      if (dataaccessobject.modifiedFlags[0])
        if (dataaccessobject.getDisplay() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "display");
        else if (dataaccessobject.getDisplay().length() > 1)
          throw new DAException("INVALID_LENGTH", "display");
        else
          preparestatement.setObject(i++, dataaccessobject.getDisplay(), Types.CHAR);

      if (dataaccessobject.modifiedFlags[1])
        if (dataaccessobject.getQuerystring1() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
        else if (dataaccessobject.getQuerystring1().length() > 255)
          throw new DAException("INVALID_LENGTH", "querystring1");
        else
          preparestatement.setObject(i++, dataaccessobject.getQuerystring1(), Types.VARCHAR);

      if (dataaccessobject.modifiedFlags[2])
        if (dataaccessobject.getQuerystring2() == null)
          preparestatement.setNull(i++, Types.VARCHAR);
        else if (dataaccessobject.getQuerystring2().length() > 255)
          throw new DAException("INVALID_LENGTH", "querystring2");
        else
          preparestatement.setObject(i++, dataaccessobject.getQuerystring2(), Types.VARCHAR);

      if (dataaccessobject.modifiedFlags[3])
        if (dataaccessobject.getQuerystring3() == null)
          preparestatement.setNull(i++, Types.VARCHAR);
        else if (dataaccessobject.getQuerystring3().length() > 255)
          throw new DAException("INVALID_LENGTH", "querystring3");
        else
          preparestatement.setObject(i++, dataaccessobject.getQuerystring3(), Types.VARCHAR);

      // querystring4 is the last possible placeholder, so i is used without being incremented.
      if (dataaccessobject.modifiedFlags[4])
        if (dataaccessobject.getQuerystring4() == null)
          preparestatement.setNull(i, Types.VARCHAR);
        else if (dataaccessobject.getQuerystring4().length() > 255)
          throw new DAException("INVALID_LENGTH", "querystring4");
        else
          preparestatement.setObject(i, dataaccessobject.getQuerystring4(), Types.VARCHAR);

      preparestatement.executeUpdate();
      } finally {
        preparestatement.close();
      }
    } catch (SQLException sqlexception) {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
    } finally {
      _setBusy(false);
    } 
    // Edits are marked unmodified only after a successful update; a failed update keeps them for
    // another attempt.
    dataaccessobject.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
  } 
}
