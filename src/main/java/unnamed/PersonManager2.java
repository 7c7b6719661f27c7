package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class PersonManager2 extends DAManager {
  public PersonManager2() {
    super();
  }
  public PersonManager2(DatastoreJDBC argDatastore) {
    super(argDatastore);
  }
  /**
   * Runs the named action; used when an action is executed on the background thread.
   *
   * @param action java.lang.String
   * @param args java.lang.Object[]
   */
  public final void _executeAction(String action, Object[] args) {
    if (action.equals("deleteFetched()")) {
      deleteFetched();
      return;
    }
    if (action.equals("updateFetched()")) {
      updateFetched();
      return;
    }
    super._executeAction(action, args);
  }
  /**
   * Creates a new element and hands it the objects datastore of this manager.
   *
   * @return an instance of the DataAccessObject for this manager.
   */
  protected final DataAccessObject _newElement() {
    TaskPersistent3 node = (TaskPersistent3) newElement();
    node.setObjectsDatastore(getObjectsDatastore());
    return (DataAccessObject) node;
  }
  /**
   * Invoked via the _fire___ methods to set the isBusy property.
   *
   * @param newval boolean newState.
   */
  protected final void _setBusy(boolean newval) {
    super._setBusy(newval);
  }
  /**
   * Returns a new instance of the DataAccessObject managed here.
   *
   * @return an instance of the DataAccessObject for this manager.
   */
  protected final DataAccessObject newElement() {
    return new TaskPersistent3();
  }
  /**
   * Builds the SQL String to perform the 'select' method.
   *
   * This should only be used internall to the Manager, not
   * be external clients.
   *
   * @return String SQL to execute
   */
  private static String buildSelectQuery() {
      return "SELECT T1.\"NAME\","
  		+ "                    T1.\"FIRSTNAME\","
  		+ "                    T1.\"TYP\","
  		+ "                    T1.\"TASKKEY\","
  		+ "                    T1.\"ETAT\""
  		+ "         FROM " + TaskPersistent3.getTablePrefix() + "\"TASKPERS\" T1 ";
    }
  /**
   * Deletes the current row from the database, based on the current cursor position.
   * Note, the cursor is left on the deleted row.
   *
   *
   */
  public final void deleteFetched() {
    if ((!_onBackground()) && (isAsynchronous())) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
    }
    try {
      if (!isOpen()) {
        throw new DAException("CURSOR_NOT_OPEN");
      }
      if (!isFetched()) {
        throw new DAException("ROW_NOT_FETCHED");
      }
      {
        PreparedStatement dynStmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + TaskPersistent3.getTablePrefix() + "\"TASKPERS\" WHERE CURRENT OF " + _rs.getCursorName());
        try {
          dynStmt.executeUpdate();
        } finally {
          dynStmt.close();
        }
      }
    } catch (SQLException e) {
      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
    } finally {
      _setBusy(false);
    }
    _setFetched(false);
    ((TaskPersistent3) _cachedObject).setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
  }
  /**
   * Invoked when the property changes.
   *
   * @param propertyName java.lang.String
   * @param oldValue java.lang.Object
   * @param newValue java.lang.Object
   */
  protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      super.firePropertyChange(propertyName, oldValue, newValue);
    }
  /**
   * Invoked by methods to retrieve the Datstore. If this manager has an
   * explicitly set Datastore, that is returned.  Next, if TaskPersistent3 has a
   * datastore set, that is returned.  Finally the application Datastore
   * is returned.
   *
   * @return com.ibm.ivj.eab.dab.DatastoreJDBC
   */
  public final DatastoreJDBC getCurrentDatastore() {
    if (getObjectsDatastore() != null)
      return getObjectsDatastore();
    DatastoreJDBC jds = TaskPersistent3.getDatastore();
      if (jds != null)
        return jds;
    return DatastoreJDBC.getApplicationDatastore();
  }
  /**
   * Opens a cursor over the TASKPERS rows matching the qualifier.
   *
   * @param q String
   */
  public final void open(String q) {
    if ((!_onBackground()) && (isAsynchronous())) {
      _putOnBackgroundThread("open(String)",new Object[] { q } );
      return;
    }
    try {
      if (getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
      }
      if (isOpen()) {
        close();
      }
      if (q == null)
        q = "";
      String lsql = buildSelectQuery() + q;
      _stmt = getCurrentDatastore().getConnection().prepareStatement(lsql);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
        _map = new AccessRightMapper();
      _setOpen(true);
    } catch (SQLException e) {
      throw new DAException("OPEN_FAILED", e);
    } finally {
      _setBusy(false);
    }
    _managerSupport.fireOpenComplete("open(String)");
  }
  /**
   * Executes a database select and fills the collection
   * with the results.
   *
   * @param qryString String SQL qualifier
   */
  public final void select(String qryString) {
    if ((!_onBackground()) && (isAsynchronous())) {
      _putOnBackgroundThread("select(String)",new Object[] { qryString } );
      return;
    }
    try {
      if (getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
      }
      if (isOpen()) {
        close();
      }
      if (qryString == null)
        qryString = "";
      String lsql = buildSelectQuery() + qryString;
      _stmt = getCurrentDatastore().getConnection().prepareStatement(lsql);
      _setStmtOptions();
      _rs = _stmt.executeQuery();
        _map = new AccessRightMapper();
      _fillInternalSequence();
    } catch (SQLException e) {
      throw new DAException("SELECT_FAILED", e);
    } finally {
      _dbclose();
      _setBusy(false);
    }
    _managerSupport.fireSelectComplete("select(String)");
  }
  /**
   * Invoked when the Datastore on this manager is modified. This method propagates the
   * value to the cached DAO.
   *
   * @param newJDBCDatastore com.ibm.ivj.eab.dab.DatastoreJDBC
   */
  public final void setObjectsDatastore(DatastoreJDBC newJDBCDatastore) {
    super.setObjectsDatastore(newJDBCDatastore);
      ((TaskPersistent3) _cachedObject).setObjectsDatastore(newJDBCDatastore);
  }
  /**
   * Updates (changes) the current row in the database, based on the current cursor position.
   *
   *
   */
  public final void updateFetched() {
    if ((!_onBackground()) && (isAsynchronous())) {
      _putOnBackgroundThread("updateFetched()", null);
      return;
    }
    TaskPersistent3 currObj = (TaskPersistent3) _cachedObject;
    try {
      if (!isOpen()) {
        throw new DAException("CURSOR_NOT_OPEN");
      }
      if (!isFetched()) {
        throw new DAException("ROW_NOT_FETCHED");
      }
      if (!currObj.isModified()) {
        throw new DAException("NO_CHANGES_MADE");
      }
      int substIdx = 0;
      if (getCurrentDatastore().haveQuoteChar)
        DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
      PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(TaskPersistent3.sqlGenerator.genUpdateFetched(TaskPersistent3.getTablePrefix(), currObj.getDataId().changed, currObj.modifiedFlags)+_rs.getCursorName());
      try {
      if (currObj.getDataId().changed[0]) {
      if (currObj.getName() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "name");
      }
        if (currObj.getName().length() > 40) {
          throw new DAException("INVALID_LENGTH", "name");
        }
        stmt.setObject(++substIdx, currObj.getName(), Types.VARCHAR);
      }
      if (currObj.getDataId().changed[1]) {
      if (currObj.getFirstname() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
      }
        if (currObj.getFirstname().length() > 30) {
          throw new DAException("INVALID_LENGTH", "firstname");
        }
        stmt.setObject(++substIdx, currObj.getFirstname(), Types.VARCHAR);
      }
      if (currObj.getDataId().changed[2]) {
      if (currObj.getTaskkey() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
      }
        if (currObj.getTaskkey().length() > 10) {
          throw new DAException("INVALID_LENGTH", "taskkey");
        }
        stmt.setObject(++substIdx, currObj.getTaskkey(), Types.CHAR);
      }
      if (currObj.modifiedFlags[0]) {
      if (currObj.getTyp() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "typ");
      }
        if (currObj.getTyp().length() > 1) {
          throw new DAException("INVALID_LENGTH", "typ");
        }
        stmt.setObject(++substIdx, currObj.getTyp(), Types.CHAR);
      }
      if (currObj.modifiedFlags[1]) {
      if (currObj.getEtat() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "etat");
      }
        if (currObj.getEtat().length() > 1) {
          throw new DAException("INVALID_LENGTH", "etat");
        }
        stmt.setObject(++substIdx, currObj.getEtat(), Types.CHAR);
      }
      stmt.executeUpdate();
      } finally {
        stmt.close();
      }
    } catch (SQLException e) {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
    } finally {
      _setBusy(false);
    }
    currObj.setModified(false);
    _managerSupport.fireUpdateFetchedComplete();
  }
}
