package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class AccessRightManager2 extends DAManager {
   
   /**
    * Construct a new table mapped manager.
    */
   public AccessRightManager2() {
      super();
   }
   /**
    * Constructs a manager that uses the given datastore.
    */
   public AccessRightManager2(DatastoreJDBC ds) {
      super(ds);
   }
   /**
    * Executes a method in this DAManager. Overrides method in DAManager.
    */
   @Override
   public final void _executeAction(String signature, Object[] args) {
      // These signature strings must match exactly the ones passed to _putOnBackgroundThread. Any
      // other signature is handled by DAManager.
      if (signature.equals("deleteFetched()"))
         deleteFetched();
      else if (signature.equals("updateFetched()"))
         updateFetched();
      else
         super._executeAction(signature, args);
   }
   /**
    * Creates a new element with the appropriate settings.
    */
   protected final DataAccessObject _newElement() {
      // New elements take the manager's objects datastore, so they do I/O on the same connection.
      DataAccessObject element = newElement();
      ((AccessRight) element).setObjectsDatastore(getObjectsDatastore());
      return element;
   }
   /**
    * Updates the manager to reflect the "busy state" of the manager . Overrides method in
    *  DAManager.
    */
   @Override
   protected final void _setBusy(boolean value) {
      super._setBusy(value);
   }
   /**
    * Deletes the currently fetched row from the underlying table.
    */
   public final void deleteFetched() {
      // Move to the background thread when asynchronous
      if (!_onBackground()) {
         // On the caller's thread in asynchronous mode, the work is queued and the method returns
         // at once. It then runs later with _onBackground true.
         if (isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
         }
      }
      try {
         // A positioned delete needs an open cursor on a fetched row. These checks fail before any
         // SQL is built.
         if (!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
         if (!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
   
   //Deletes the current row from current query
   PreparedStatement pstmt = getCurrentDatastore().getConnection().prepareStatement(
         "DELETE FROM " + AccessRight.getTablePrefix() + "ACCESRIGHT WHERE CURRENT OF " + _rs.getCursorName());
   // WHERE CURRENT OF targets the row under the cursor from open(), so that result set must still
   // be open.
   try {
      pstmt.executeUpdate();
   } finally {
      pstmt.close();
   }
      } catch (SQLException e) {
         throw new DAException("ERROR_IN_METHOD", "deleteFetched() " , e);
      } finally {
         // Busy is cleared even on failure. The fetched state, modified flag and completion event
         // change only on success.
         _setBusy(false);
      }
      _setFetched(false);
      ((AccessRight)_cachedObject).setModified(false);
      _managerSupport.fireDeleteFetchedComplete();
   }
   /**
    * Fires a property change to all interested listeners. Overrides method in DAManager.
    */
   @Override
   protected final void firePropertyChange(java.lang.String propertyName, java.lang.Object oldValue, java.lang.Object newValue) {
      super.firePropertyChange(propertyName, oldValue, newValue);
   }
   /**
    * Returns the datastore instance that is used for database I/O in this manager.
    */
   public final DatastoreJDBC getCurrentDatastore() {
      // The datastore is resolved in this order: the objects datastore, then the AccessRight
      // shared datastore, then the application datastore.
      if (getObjectsDatastore() != null) return getObjectsDatastore();
      if (AccessRight.getSharedDatastore() != null) return AccessRight.getSharedDatastore();
      return DatastoreJDBC.getApplicationDatastore();
   }
   /**
    * Returns the SQL fragment which is the "select" portion of an SQL statement.
    */
   private static String buildSelectQuery() {
      String str;
      // Selects seven columns: ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC and TLASTACC. The
      // trailing space lets a where clause be appended directly.
      str = "SELECT T1.ELEMKEY,                    T1.NAME,                    T1.FIRSTNAME,                    T1.TYP,                    T1.COD,                    T1.LASTACC,                    T1.TLASTACC         FROM "
                                   + AccessRight.getTablePrefix() + "ACCESRIGHT T1 ";
      return str;
   }
   /**
    * Creates a new element of the correct class as part of this manager's element tracking abilities.
    */
   protected final DataAccessObject newElement() {
      return new AccessRight();
   }
   /**
    * Opens the Manager.
    */
   @Override
   public final void open(String whereClause) {
      // Move to the background thread when asynchronous
      if (!_onBackground()) {
         if (isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[] {whereClause});
            return;
         }
      }
      try {
         //try to access the instance of datastore
         if (getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
   
         // Reopening first closes the previous statement and result set.
         if (isOpen())
            close();
            // A null clause means no filter. Any clause is appended verbatim and must carry its
            // own keyword, as in "WHERE T1.TYP = 'A'".
            if (whereClause == null) whereClause = "";
   
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);
         _setStmtOptions();
         _rs = _stmt.executeQuery();
         _map = new AccessRightMapper1();
         // open keeps the statement and result set alive for the fetched-row operations. select
         // closes them in finally.
         _setOpen(true);
      } catch (java.sql.SQLException se) {
         throw new DAException("OPEN_FAILED", se);
      } finally {
         _setBusy(false);
      }
      _managerSupport.fireOpenComplete("open(String)");
   }
   /**
    * Executes a select operation against the underlying table.
    */
   public final void select(String whereClause) {
      // Move to the background thread when asynchronous
      if (!_onBackground()) {
         if (isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[] {whereClause});
            return;
         }
      }
      try {
         //try to access the instance of datastore
         if (getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
   
         if (isOpen())
            close();
            if (whereClause == null) whereClause = "";
         _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);
         _setStmtOptions();
         _rs = _stmt.executeQuery();
         _map = new AccessRightMapper1();
         // The rows are copied into the internal sequence before _dbclose releases the result set.
         _fillInternalSequence();
      } catch (java.sql.SQLException se) {
         throw new DAException("SELECT_FAILED", se);
      } finally {
         _dbclose();   //close the statement and result set
         _setBusy(false);
      }
      _managerSupport.fireSelectComplete("select(String)");
   }
   /**
    * Set the datastore that the objects returned by this manager will use.
    */
   @Override
   public final void setObjectsDatastore(DatastoreJDBC d) {
      // The cached object also follows the new datastore, so updateFetched uses it.
      super.setObjectsDatastore(d);
      ((AccessRight)_cachedObject).setObjectsDatastore(d);
   }
   /**
    * Updates the currently fetched row in the underlying database.
    */
   public final void updateFetched() {
      // Move to the background thread when asynchronous
      if (!_onBackground()) {
         if (isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
         }
      }
      AccessRight accessRight = ((AccessRight)_cachedObject);
      try {
         if (!isOpen())
            throw new DAException("CURSOR_NOT_OPEN");
         if (!isFetched())
            throw new DAException("ROW_NOT_FETCHED");
         if (!accessRight.isModified())
            throw new DAException("NO_CHANGES_MADE");
         if (getCurrentDatastore().haveQuoteChar)
            DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
   
   //DECLARE A PREPARED STATMENT
   String update = AccessRight.sqlGenerator.genUpdateFetched(AccessRight.getTablePrefix(), accessRight.getDataId().changedFlags, accessRight.modifiedFlags);
   // The generated statement ends just before the cursor name, which completes its WHERE CURRENT
   // OF.
   update += _rs.getCursorName();
   PreparedStatement pstmt = getCurrentDatastore().getConnection().prepareStatement(update);
   try {
   //WARNING: The number of occurances of "?" in the SQL string must exactly match
   //the number or parameters put in the PreparedStatement
   int pos = 1;
   // Key flag index 0 is elemkey, 1 is name and 2 is firstname. The length limits are 10, 40 and
   // 30 characters.
   if (accessRight.getDataId().changedFlags[0]) {
      if (accessRight.getElemKey() == null)
         throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
      if (accessRight.getElemKey().length() > 10)
         throw new DAException("INVALID_LENGTH", "elemkey");
      pstmt.setObject(pos++, accessRight.getElemKey(), Types.CHAR);
   }
   if (accessRight.getDataId().changedFlags[1]) {
      if (accessRight.getName() == null)
         throw new DAException("COLUMN_NOT_NULLABLE", "name");
      if (accessRight.getName().length() > 40)
         throw new DAException("INVALID_LENGTH", "name");
      pstmt.setObject(pos++, accessRight.getName(), Types.VARCHAR);
   }
   if (accessRight.getDataId().changedFlags[2]) {
      if (accessRight.getFirstName() == null)
         throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
      if (accessRight.getFirstName().length() > 30)
         throw new DAException("INVALID_LENGTH", "firstname");
      pstmt.setObject(pos++, accessRight.getFirstName(), Types.VARCHAR);
   }
     // Modified flag index 0 is typ, 1 is cod, 2 is lastacc and 3 is tlastacc. typ and cod hold
     // one character.
     if (accessRight.modifiedFlags[0]) {
        if (accessRight.getType() == null)
           throw new DAException("COLUMN_NOT_NULLABLE", "typ");
        if (accessRight.getType().length() > 1)
           throw new DAException("INVALID_LENGTH", "typ");
        pstmt.setObject(pos++, accessRight.getType(), Types.CHAR);
     }
     if (accessRight.modifiedFlags[1]) {
        if (accessRight.getCode() == null)
           throw new DAException("COLUMN_NOT_NULLABLE", "cod");
        if (accessRight.getCode().length() > 1)
           throw new DAException("INVALID_LENGTH", "cod");
        pstmt.setObject(pos++, accessRight.getCode(), Types.CHAR);
     }
     if (accessRight.modifiedFlags[2]) {
        if (accessRight.getLastAccess() == null)
           throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
        pstmt.setDate(pos++, accessRight.getLastAccess());
     }
     if (accessRight.modifiedFlags[3]) {
        if (accessRight.getLastAccessTime() == null)
           throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
        pstmt.setTime(pos++, accessRight.getLastAccessTime());
     }
         pstmt.executeUpdate();
   } finally {
         pstmt.close();
   }
      } catch (SQLException e) {
         throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
      } finally {
         _setBusy(false);
      }
      // The modified state is cleared only after the update succeeds. A failed update keeps the
      // pending changes.
      accessRight.setModified(false);
      _managerSupport.fireUpdateFetchedComplete();
   }
}
