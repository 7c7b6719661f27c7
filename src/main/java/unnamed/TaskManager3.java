/*
 * Manages a JDBC cursor over the TASK table through the DAManager framework and produces
 * CursorSource rows. open runs a SELECT of the seven task columns plus a SQL tail from the caller,
 * and keeps the result set open. select runs the same query, fills the internal sequence and then
 * closes it. deleteFetched and updateFetched act on the currently fetched row through a positioned
 * statement, so they need an open cursor and a fetched row. Each of these four operations clears
 * the busy flag in finally and fires its completion event only when no exception escaped.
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

public final class TaskManager3 extends DAManager {
  public TaskManager3() {
  }
  
  public TaskManager3(DatastoreJDBC paramDatastoreJDBC) {
    super(paramDatastoreJDBC);
  }
  
  /**
   * Replays an operation that was queued by name with _putOnBackgroundThread. The strings must
   * match exactly the ones passed when queuing, and any other name is handed to the superclass.
   */
  public final void _executeAction(String paramString, Object[] paramArrayOfObject) {
    if (paramString.equals("deleteFetched()")) {
      deleteFetched();
      return;
    }
    if (paramString.equals("updateFetched()")) {
      updateFetched();
      return;
    }
    super._executeAction(paramString, paramArrayOfObject);
    return;
  }
  
  /**
   * Creates a fresh row object and binds it to this manager's objects datastore, so row-level work
   * uses the same connection source.
   */
  protected final DataAccessObject _newElement() {
    CursorSource se = (CursorSource)newElement();
    se.setObjectsDatastore(getObjectsDatastore());
    return se;
  }
  
  protected final void _setBusy(boolean paramBoolean) {
    super._setBusy(paramBoolean);
  }
  
  public final void deleteFetched() {
    // When the manager is asynchronous and the call comes from the caller's thread, the call is
    // queued and returns at once. The background thread later re-enters here with _onBackground()
    // true and does the work.
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
    }
    try {
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN"); 
      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED"); 
      DatastoreJDBC dataStore = getCurrentDatastore();
      PreparedStatement preparedStatement;
      // The delete is positioned on the open result set's cursor name, so it removes exactly the
      // row last fetched. The schema prefix matches the one used by buildSelectSql.
      preparedStatement = dataStore.getConnection().prepareStatement("DELETE FROM " + CursorSource.getSchemaPrefix() + "\"TASK\" WHERE CURRENT OF " + this._rs.getCursorName());
      try {
        preparedStatement.executeUpdate();
      } finally {
        preparedStatement.close();
      }
    } catch (SQLException sQLException) {
      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sQLException);
    } finally {
      // Busy is cleared even when the delete fails, while the state reset and event below run only
      // on success.
      _setBusy(false);
    } 
    // The fetched row no longer exists, so fetched is cleared and the cached object is marked
    // unmodified.
    _setFetched(false);
    ((CursorSource)this._cachedObject).setModified(false);
    this._managerSupport.fireDeleteFetchedComplete();
  }
  
  protected final void firePropertyChange(String paramString, Object paramObject1, Object paramObject2) {
    super.firePropertyChange(paramString, paramObject1, paramObject2);
  }
  
  /**
   * Resolves the datastore in this order: the one set on this manager, then CursorSource's
   * default, then the application-wide datastore. The result is null only when all three are null,
   * which open and select reject.
   */
  public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null)
      return getObjectsDatastore(); 
    if (CursorSource.getDefaultDatastore() != null)
      return CursorSource.getDefaultDatastore(); 
    return DatastoreJDBC.getApplicationDatastore();
  }
  
  private static String buildSelectSql() {
    // The trailing space lets a caller's tail, such as a WHERE or ORDER BY clause using alias T1,
    // be appended directly.
    return "SELECT T1.\"PRIMKEY\",                    T1.\"ETAT\",                    T1.\"DEBUT\",                    T1.\"FIN\",                    T1.\"INTITULE\",                    T1.\"DESCRIPTION\",                    T1.\"RESULTAT\"         FROM " + CursorSource.getSchemaPrefix() + "\"TASK\" T1 ";
  }
  
  protected final DataAccessObject newElement() {
    return new CursorSource();
  }
  
  public final void open(String paramString) {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("open(String)", new Object[] { paramString });
      return;
    } 
    try {
      DatastoreJDBC dataStore = getCurrentDatastore();
      if (dataStore == null) {
        throw new DAException("NO_CONNECT_EXIST");
      } else {
        // Reopening closes any current cursor first, so only one result set is held.
        if (isOpen())
          close(); 
        // A null tail becomes empty, so the bare SELECT returns every row.
        if (paramString == null)
          paramString = ""; 
        this._stmt = dataStore.getConnection().prepareStatement(buildSelectSql() + paramString);
        _setStmtOptions();
        this._rs = this._stmt.executeQuery();
        this._map = new RowMap7();
        // Unlike select, the statement and result set stay open for fetching and for positioned
        // updates or deletes.
        _setOpen(true);
      } 
    } catch (SQLException sQLException) {
      throw new DAException("OPEN_FAILED", sQLException);
    } finally {
      _setBusy(false);
    } 
    this._managerSupport.fireOpenComplete("open(String)");
  }
  
  public final void select(String paramString) {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("select(String)", new Object[] { paramString });
      return;
    } 
    try {
      DatastoreJDBC dataStore = getCurrentDatastore();
      if (dataStore == null) {
        throw new DAException("NO_CONNECT_EXIST");
      } else {
        if (isOpen())
          close(); 
        if (paramString == null)
          paramString = ""; 
        this._stmt = dataStore.getConnection().prepareStatement(buildSelectSql() + paramString);
        _setStmtOptions();
        this._rs = this._stmt.executeQuery();
        this._map = new RowMap7();
        _fillInternalSequence();
      } 
    } catch (SQLException sQLException) {
      throw new DAException("SELECT_FAILED", sQLException);
    } finally {
      // select reads all rows into the internal sequence, then _dbclose releases the statement and
      // result set, even on failure.
      _dbclose();
      _setBusy(false);
    } 
    this._managerSupport.fireSelectComplete("select(String)");
  }
  
  public final void setObjectsDatastore(DatastoreJDBC paramDatastoreJDBC) {
    // The datastore is passed on to the cached row object, so the row used by the fetched-row
    // operations follows the same datastore.
    super.setObjectsDatastore(paramDatastoreJDBC);
    ((CursorSource)this._cachedObject).setObjectsDatastore(paramDatastoreJDBC);
  }
  
  public final void updateFetched() {
    if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("updateFetched()", null);
      return;
    } 
    CursorSource se = (CursorSource)this._cachedObject;
    try {
      if (!isOpen())
        throw new DAException("CURSOR_NOT_OPEN"); 
      if (!isFetched())
        throw new DAException("ROW_NOT_FETCHED"); 
      // An update with no modified column is refused before any SQL is built.
      if (!se.isModified())
        throw new DAException("NO_CHANGES_MADE"); 
      DatastoreJDBC dataStore = getCurrentDatastore();
      // QuoteChar is a static field on DASQLGenerator, so setting it affects SQL generation
      // anywhere in the process. When the datastore has no quote char, the previous value is kept.
      if (dataStore.haveQuoteChar)
        DASQLGenerator.QuoteChar = dataStore.quoteChar; 
      // The generator receives the key's and the row's modified flags, and the statement is
      // completed with the cursor name, so it updates only the fetched row.
      PreparedStatement preparedStatement = dataStore.getConnection().prepareStatement(CursorSource.SqlBuilder.genUpdateFetched(CursorSource.getSchemaPrefix(), se.getTaskKey().modifiedFlags, se.modifiedFlags) + this._rs.getCursorName());
      try {
      // only modified columns are bound, in column order
      int index = 1;
      // Example: if only etat and fin changed, etat binds at 1 and fin at 2. If primkey also
      // changed, primkey takes 1, index becomes 2, and etat and fin bind at 2 and 3.
      if (se.getTaskKey().modifiedFlags[0]) {
        if (se.getPrimkey() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "primkey"); 
        if (se.getPrimkey().length() > 10)
          throw new DAException("INVALID_LENGTH", "primkey"); 
        index++;
        preparedStatement.setObject(1, se.getPrimkey(), Types.CHAR);
      }
      if (se.modifiedFlags[0]) {
        if (se.getEtat() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "etat"); 
        if (se.getEtat().length() > 1)
          throw new DAException("INVALID_LENGTH", "etat"); 
        preparedStatement.setObject(index++, se.getEtat(), Types.CHAR);
      }
      if (se.modifiedFlags[1]) {
        if (se.getDebut() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "debut"); 
        preparedStatement.setObject(index++, se.getDebut(), Types.TIMESTAMP);
      }
      if (se.modifiedFlags[2]) {
        if (se.getFin() == null)
          throw new DAException("COLUMN_NOT_NULLABLE", "fin"); 
        preparedStatement.setObject(index++, se.getFin(), Types.TIMESTAMP);
      }
      // The three text columns accept null, bound as SQL NULL, and non-null values are limited to
      // 255 characters. By contrast, primkey, etat, debut and fin reject null.
      if (se.modifiedFlags[3]) {
        if (se.getIntitule() == null) {
          preparedStatement.setNull(index++, Types.VARCHAR);
        } else {
          if (se.getIntitule().length() > 255)
            throw new DAException("INVALID_LENGTH", "intitule"); 
          preparedStatement.setObject(index++, se.getIntitule(), Types.VARCHAR);
        }
      }
      if (se.modifiedFlags[4]) {
        if (se.getDescription() == null) {
          preparedStatement.setNull(index++, Types.VARCHAR);
        } else {
          if (se.getDescription().length() > 255)
            throw new DAException("INVALID_LENGTH", "description"); 
          preparedStatement.setObject(index++, se.getDescription(), Types.VARCHAR);
        }
      }
      if (se.modifiedFlags[5]) {
        if (se.getResultat() == null) {
          preparedStatement.setNull(index, Types.VARCHAR);
        } else {
          if (se.getResultat().length() > 255)
            throw new DAException("INVALID_LENGTH", "resultat"); 
          preparedStatement.setObject(index, se.getResultat(), Types.VARCHAR);
        }
      }
      preparedStatement.executeUpdate();
      } finally {
        preparedStatement.close();
      }
    } catch (SQLException sQLException) {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sQLException);
    } finally {
      _setBusy(false);
    } 
    // The row is marked unmodified only after a successful update, so a failed update keeps its
    // changes and can be retried.
    se.setModified(false);
    this._managerSupport.fireUpdateFetchedComplete();
  }
}
