/*
 * Runs queries and positioned changes against the ACCESRIGHT table. open and select both prepare
 * one fixed seven-column SELECT and append the caller's SQL text to it. open keeps the cursor for
 * later row-by-row work, while select loads the rows and then releases the cursor. deleteFetched
 * and updateFetched act on the current row with WHERE CURRENT OF, so they need an open cursor with
 * a fetched row. When the manager is asynchronous, each public operation first re-queues itself by
 * name on the background thread. Each one clears the busy flag on exit and fires its completion
 * event only on success.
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

public final class AccessRightManager4 extends DAManager {

  public AccessRightManager4() {
  }

  public AccessRightManager4(DatastoreJDBC dsj) {
    super(dsj);
  }

  @Override
  public final void _executeAction(String s, Object aobj[]) {
    // The names must match the strings that deleteFetched and updateFetched pass to
    // _putOnBackgroundThread. Any other name, including "open(String)" and "select(String)", goes
    // to the superclass handler.
    if (s.equals("deleteFetched()")) {
      deleteFetched();
      return;
    } else if (s.equals("updateFetched()")) {
      updateFetched();
      return;
    } else {
      super._executeAction(s, aobj);
      return;
    }
  }

  protected final DataAccessObject _newElement() {
    // Each new element gets this manager's own datastore, so it reads from and writes to the same
    // connection.
    AccessRight4 element = (AccessRight4) newElement();
    element.setObjectsDatastore(getObjectsDatastore());
    return element;
  }

  @Override
  protected final void _setBusy(boolean flag) {
    super._setBusy(flag);
  }

  public final void deleteFetched() {
    // On the first call from a foreground thread, the method only queues itself and returns. The
    // queued run then passes this check because _onBackground() is true.
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
    }
    try {
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN");
      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED");
      // The cursor name comes from the result set that open created, so the row deleted is the one
      // the cursor is on.
      PreparedStatement ps = getCurrentDatastore().getConnection()
          .prepareStatement(
              "DELETE FROM " + AccessRight4.getSchemaPrefix()
                  + "\"ACCESRIGHT\" WHERE CURRENT OF "
                  + _rs.getCursorName());
      try {
        ps.executeUpdate();
      } finally {
        ps.close();
      }

    } catch (SQLException sqlexception) {
      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
    } finally {
      _setBusy(false);
    }
    // These run only if no exception was thrown. After a failure the row still counts as fetched,
    // its modified state is unchanged, and no event is fired.
    _setFetched(false);
    ((AccessRight4)_cachedObject).setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
  }

  @Override
  protected final void firePropertyChange(String s, Object obj, Object obj1) {
    super.firePropertyChange(s, obj, obj1);
  }

  public final DatastoreJDBC getCurrentDatastore() {
    // The datastore is chosen in this order: the one set on this manager, then the one set on
    // AccessRight4 for the whole class, then the application-wide default.
    if (getObjectsDatastore() != null)
      return getObjectsDatastore();
    if (AccessRight4.getDatastore() != null)
      return AccessRight4.getDatastore();
    else
      return DatastoreJDBC.getApplicationDatastore();
  }

  private static String selectSql() {
    // The FROM clause ends with the alias T1 and a space, so the caller's text can follow
    // directly. For example, "WHERE T1.\"TYP\" = 'A'" produces "... \"ACCESRIGHT\" T1 WHERE
    // T1.\"TYP\" = 'A'".
    return "SELECT T1.\"ELEMKEY\", " +
        "                   T1.\"NAME\", " +
        "                   T1.\"FIRSTNAME\", " +
        "                   T1.\"TYP\", " +
        "                   T1.\"COD\", " +
        "                   T1.\"LASTACC\", " +
        "                   T1.\"TLASTACC\" " +
        "        FROM " + AccessRight4.getSchemaPrefix() + "\"ACCESRIGHT\" T1 ";
  }

  protected final DataAccessObject newElement() {
    return new AccessRight4();
  }

  @Override
  public final void open(String s) {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("open(String)", new Object[] {
        s
      });
      return;
    }
    try {
      if (getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
      if (isOpen())
        close();
      // A null condition becomes "", so the query reads the whole table.
      if (s == null)
        s = "";
      _stmt = getCurrentDatastore().getConnection().prepareStatement(selectSql() + s);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
      _map = new ResultMap2();
      // The statement and result set stay open for later fetches and for positioned updates and
      // deletes. They are replaced when open or select runs again, since both close an open cursor
      // first.
      _setOpen(true);
    } catch (SQLException sqlexception) {
      throw new DAException("OPEN_FAILED", sqlexception);
    } finally {
      _setBusy(false);
    }
    _managerSupport.fireOpenComplete("open(String)");
  }

  public final void select(String s) {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("select(String)", new Object[] {
        s
      });
      return;
    }
    try {
      if (getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
      if (isOpen())
        close();
      if (s == null)
        s = "";
      _stmt = getCurrentDatastore().getConnection().prepareStatement(selectSql() + s);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
      _map = new ResultMap2();
      // This fills the manager's internal sequence from the result set, and the open flag is never
      // set. Rows are therefore read from that sequence, not from a live cursor.
      _fillInternalSequence();
    } catch (SQLException sqlexception) {
      throw new DAException("SELECT_FAILED", sqlexception);
    } finally {
      // This runs whether the query succeeds or fails, so select never leaves a statement open.
      _dbclose();
      _setBusy(false);
    }
    _managerSupport.fireSelectComplete("select(String)");
  }

  @Override
  public final void setObjectsDatastore(DatastoreJDBC dsj) {
    // The cached row object also gets the datastore, so it stays on the same connection as the
    // manager.
    super.setObjectsDatastore(dsj);
    ((AccessRight4)_cachedObject).setObjectsDatastore(dsj);
  }

  public final void updateFetched() {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("updateFetched()", null);
      return;
    }
    AccessRight4 thisobj = (AccessRight4)_cachedObject;
    try {
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN");
      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED");
      if (!thisobj.isModified())
        throw new DAException("NO_CHANGES_MADE");
      // This sets a static, process-wide quote character on DASQLGenerator before the UPDATE text
      // is generated, so it affects other SQL generation too.
      if (getCurrentDatastore().haveQuoteChar)
        DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
      // The UPDATE sets only the columns whose flags are set, using three key flags and four row
      // flags. Its WHERE CURRENT OF clause is finished by appending the cursor name.
      String s = AccessRight4.UpdateSqlBuilder.genUpdateFetched(AccessRight4.getSchemaPrefix(), thisobj.getKeyData().modifiedFlags, thisobj.modifiedFlags);
      PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement(s + _rs.getCursorName());
      try {
      // only the modified columns are bound, in column order
      int colcount0 = 1;
      // The parameter index rises only for modified columns, in the same order the SQL was
      // generated. For example, if only name and cod changed, name binds to 1 and cod to 2. A null
      // value or one that is too long throws before executeUpdate, and the finally block still
      // closes the statement.
      if (thisobj.getKeyData().modifiedFlags[0]) {
        if (thisobj.getElemKey() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
        if (thisobj.getElemKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "elemkey");
        ps.setObject(colcount0++, thisobj.getElemKey(), Types.CHAR);
      }
      if (thisobj.getKeyData().modifiedFlags[1]) {
        if (thisobj.getName() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "name");
        if (thisobj.getName().length() > 40)
          throw new DAException("INVALID_LENGTH", "name");
        ps.setObject(colcount0++, thisobj.getName(), Types.VARCHAR);
      }
      if (thisobj.getKeyData().modifiedFlags[2]) {
        if (thisobj.getFirstName() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
        if (thisobj.getFirstName().length() > 30)
          throw new DAException("INVALID_LENGTH", "firstname");
        ps.setObject(colcount0++, thisobj.getFirstName(), Types.VARCHAR);
      }
      if (thisobj.modifiedFlags[0]) {
        if (thisobj.getType() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "typ");
        if (thisobj.getType().length() > 1)
          throw new DAException("INVALID_LENGTH", "typ");
        ps.setObject(colcount0++, thisobj.getType(), Types.CHAR);
      }
      if (thisobj.modifiedFlags[1]) {
        if (thisobj.getCode() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "cod");
        if (thisobj.getCode().length() > 1)
          throw new DAException("INVALID_LENGTH", "cod");
        ps.setObject(colcount0++, thisobj.getCode(), Types.CHAR);
      }
      if (thisobj.modifiedFlags[2]) {
        if (thisobj.getLastAccessDate() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
        ps.setDate(colcount0++, thisobj.getLastAccessDate());
      }
      if (thisobj.modifiedFlags[3]) {
        if (thisobj.getLastAccessTime() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
        // This is the last possible parameter, so the index is not advanced.
        ps.setTime(colcount0, thisobj.getLastAccessTime());
      }
      ps.executeUpdate();
      } finally {
        ps.close();
      }
    } catch (SQLException sqlexception) {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
    } finally {
      _setBusy(false);
    }
    // The modified state is cleared only after the update succeeds, so after a failure the changes
    // stay marked and the update can be retried.
    thisobj.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
  }
}
