/*
 * Reads and changes rows of the TELEM table through a JDBC datastore, with ElementObject as the
 * row type. open and select both run a fixed column list followed by a caller-supplied clause;
 * open marks the cursor open, while select fills an internal sequence and never marks it open.
 * deleteFetched and updateFetched act on the cursor's current row via WHERE CURRENT OF, so they
 * need a prior open and fetch. When the manager is asynchronous and not already on its background
 * thread, each public operation re-queues itself by a name string and returns; _executeAction maps
 * those names back to calls.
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

public final class ElementManager extends DAManager {
public ElementManager() {
   super();
}
public ElementManager(DatastoreJDBC ds) {
   super(ds);
}
/**
 * The strings must match exactly the names passed to _putOnBackgroundThread; open(String),
 * select(String) and any other name go to the superclass.
 */
public final void _executeAction(String action, Object[] params) {
   if (action.equals("deleteFetched()")) {
      deleteFetched();
      return;
	 }
   if (action.equals("updateFetched()")) {
      updateFetched();
      return;
	 }
   super._executeAction(action, params);
}
/**
 * Each new row object gets the manager's own objects datastore, so later row-level work uses the
 * same connection source.
 */
protected final DataAccessObject _newElement() {
   ElementObject elem = (ElementObject) newElement();
   elem.setObjectsDatastore(getObjectsDatastore());
	return elem;
}
protected final void _setBusy(boolean b) {
   super._setBusy(b);
}
/**
 * Needs an open cursor positioned on a fetched row; otherwise a DAException is thrown before any
 * SQL runs.
 */
public final void deleteFetched() {
   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
   }
   try {
      if (!isOpen())
         throw new DAException("CURSOR_NOT_OPEN");

      if (!isFetched())
         throw new DAException("ROW_NOT_FETCHED");

      // A positioned delete: the cursor name of the open result set ties the statement to the row
      // last fetched, and the schema prefix comes from ElementObject.
      PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM "+ElementObject.getSchemaPrefix()+"TELEM WHERE CURRENT OF "+_rs.getCursorName());

      // The inner finally closes the statement even if executeUpdate fails; the SQLException is
      // then wrapped by the outer catch.
      try {
         stmt.executeUpdate();
      } finally {
         stmt.close();
      }

   } catch (SQLException e) {

      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);

   } finally {
      _setBusy(false);
   }
   // Reached only on success: the fetched flag is reset and the cached row marked unmodified, so a
   // second call fails with ROW_NOT_FETCHED until another row is fetched.
   _setFetched(false);
   ((ElementObject) _cachedObject).setModified(false);
   _managerSupport.fireDeleteFetchedComplete();
}
protected final void firePropertyChange(String changeName, Object oldObj, Object newObj) {
		super.firePropertyChange(changeName, oldObj, newObj);
}
/**
 * Resolution order is the manager's own datastore, then ElementObject's default, then the
 * application-wide one.
 */
public final DatastoreJDBC getCurrentDatastore() {
   if (getObjectsDatastore() != null)
      return getObjectsDatastore();
   if (ElementObject.getDefaultDatastore() != null)
      return ElementObject.getDefaultDatastore();
   return DatastoreJDBC.getApplicationDatastore();
   }
/**
 * Lists 14 TELEM columns under alias T1 and ends with a trailing space after the table, so a
 * caller clause such as "WHERE T1.TYPE = 'A'" is appended directly.
 */
private static String buildSelectQuery() {
   return "SELECT T1.PRIMKEY, " +
                   "                   T1.TYPE, " +
                   "                   T1.NICON, " +
                   "                   T1.NAME, " +
                   "                   T1.DIRNAME, " +
                   "                   T1.TYPELEM, " +
                   "                   T1.REF1, " +
                   "                   T1.REF2, " +
                   "                   T1.REF3, " +
                   "                   T1.NBCONT, " +
                   "                   T1.POSTIT, " +
                   "                   T1.OBJET, " +
                   "                   T1.MODEST, " +
                   "                   T1.COD " +
      		"        FROM "+ElementObject.getSchemaPrefix()+"TELEM T1 " ;
   }
protected final DataAccessObject newElement() {
   return new ElementObject();
}
/**
 * Any already open cursor is closed first; a null clause becomes empty, which selects every row.
 */
public final void open(String selectClause) {

   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("open(String)", new Object[] { selectClause });
      return;
   }
   try {

     if (getCurrentDatastore() == null)
         throw new DAException("NO_CONNECT_EXIST");


      if (isOpen())
         close();

      if (selectClause == null)
         selectClause = "";

      // The caller clause is appended as text, so it must be valid SQL that can follow the FROM
      // clause.
      _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery()+selectClause);

      _setStmtOptions();

      _rs = _stmt.executeQuery();

      // Create a map of output columns.
      _map = new RowMap9();
      // Only reached when the query succeeded; on SQLException the manager stays closed and
      // fireOpenComplete is skipped.
      _setOpen(true);

   } catch (SQLException e) {

      throw new DAException("OPEN_FAILED", e);

   } finally {
      _setBusy(false);
   }
   _managerSupport.fireOpenComplete("open(String)");
}
/**
 * Runs the same query as open, but loads the rows with _fillInternalSequence and never calls
 * _setOpen(true), so deleteFetched and updateFetched cannot follow a select.
 */
public final void select(String selectClause) {

   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("select(String)", new Object[] { selectClause });
      return;
   }
   try {
   if (getCurrentDatastore() == null)
         throw new DAException("NO_CONNECT_EXIST");


      if (isOpen())
         close();

      if (selectClause == null)
         selectClause = "";

      _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery()+selectClause);

      _setStmtOptions();

      _rs = _stmt.executeQuery();

      // Create a map of output columns.
      _map = new RowMap9();
      _fillInternalSequence();

   } catch (SQLException e) {

      throw new DAException("SELECT_FAILED", e);

   } finally {
      // _dbclose and clearing busy run in finally, even when the query fails.
      _dbclose();
      _setBusy(false);
   }
   _managerSupport.fireSelectComplete("select(String)");
}
/**
 * The cached row object gets the same datastore, keeping it aligned with the manager.
 */
public final void setObjectsDatastore(DatastoreJDBC ds) {
   super.setObjectsDatastore(ds);
   ((ElementObject) _cachedObject).setObjectsDatastore(ds);
}
/**
 * Checks run in order: open cursor, fetched row, then a modified row; otherwise NO_CHANGES_MADE is
 * thrown before any SQL is built.
 */
public final void updateFetched() {

   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("updateFetched()", null);
      return;
   }
   ElementManager manager = this;
   ElementObject elem = (ElementObject) manager._cachedObject;
   PreparedStatement stmt = null;
   try {
      if (!manager.isOpen())
         throw new DAException("CURSOR_NOT_OPEN");

      if (!manager.isFetched())
         throw new DAException("ROW_NOT_FETCHED");

      if (!elem.isModified())
         throw new DAException("NO_CHANGES_MADE");

      // QuoteChar is a static field, so assigning it affects all later SQL generation in the
      // process, not just this call.
      if (manager.getCurrentDatastore().haveQuoteChar)
         DASQLGenerator.QuoteChar = manager.getCurrentDatastore().quoteChar;

      // The generator gets the key flag array and the row's 13 flags; the parameters bound below
      // must follow the same order: key flag first, then row flags 0 to 12.
      stmt = getCurrentDatastore().getConnection().prepareStatement(
ElementObject.sqlGenerator.genUpdateFetched(ElementObject.getSchemaPrefix(),
	elem.getElementKeyId().modifiedFlags,
	elem.modifiedFlags)
	+ manager._rs.getCursorName()
      	);

      // JDBC parameters start at 1 and idx grows only for modified columns, e.g. if only name
      // (flag 2) and cod (flag 12) changed, name binds to 1 and cod to 2.
      int idx = 1;


      // The key column must be non-null and at most 10 characters.
      if (elem.getElementKeyId().modifiedFlags[0]) {
         if (elem.getPrimkey() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
         if (elem.getPrimkey().length() > 10)
            throw new DAException("INVALID_LENGTH", "primkey");
         stmt.setObject(idx++, elem.getPrimkey(), Types.CHAR);
      }
      // type, modest and cod are checked the same way: non-null and at most 1 character, bound as
      // CHAR.
      if (elem.modifiedFlags[0]) {
         if (elem.getTyp() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "type");
         if (elem.getTyp().length() > 1)
            throw new DAException("INVALID_LENGTH", "type");
         stmt.setObject(idx++, elem.getTyp(), Types.CHAR);
      }
      if (elem.modifiedFlags[1]) {
         // The int value is widened to long for binding.
         stmt.setLong(idx++, new Integer(elem.getNicon()).longValue());
      }
      if (elem.modifiedFlags[2]) {
         if (elem.getName() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "name");
         if (elem.getName().length() > 255)
            throw new DAException("INVALID_LENGTH", "name");
         stmt.setObject(idx++, elem.getName(), Types.VARCHAR);
      }
      // Nullable text columns bind SQL NULL instead of rejecting null; only non-null values are
      // length-checked.
      if (elem.modifiedFlags[3]) {
         if (elem.getDirname() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getDirname().length() > 255)
               throw new DAException("INVALID_LENGTH", "dirname");
            stmt.setObject(idx++, elem.getDirname(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[4]) {
         if (elem.getTypelem() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getTypelem().length() > 40)
               throw new DAException("INVALID_LENGTH", "typelem");
            stmt.setObject(idx++, elem.getTypelem(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[5]) {
         if (elem.getRef1() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getRef1().length() > 40)
               throw new DAException("INVALID_LENGTH", "ref1");
            stmt.setObject(idx++, elem.getRef1(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[6]) {
         if (elem.getRef2() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getRef2().length() > 40)
               throw new DAException("INVALID_LENGTH", "ref2");
            stmt.setObject(idx++, elem.getRef2(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[7]) {
         if (elem.getRef3() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getRef3().length() > 40)
               throw new DAException("INVALID_LENGTH", "ref3");
            stmt.setObject(idx++, elem.getRef3(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[8]) {
         stmt.setLong(idx++, new Integer(elem.getNbcont()).longValue());
      }
      if (elem.modifiedFlags[9]) {
         if (elem.getPostit() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getPostit().length() > 255)
               throw new DAException("INVALID_LENGTH", "postit");
            stmt.setObject(idx++, elem.getPostit(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[10]) {
         if (elem.getObjet() == null)
            stmt.setNull(idx++, Types.VARCHAR);
         else {
            if (elem.getObjet().length() > 255)
               throw new DAException("INVALID_LENGTH", "objet");
            stmt.setObject(idx++, elem.getObjet(), Types.VARCHAR);
         }
      }
      if (elem.modifiedFlags[11]) {
         if (elem.getModest() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "modest");
         if (elem.getModest().length() > 1)
            throw new DAException("INVALID_LENGTH", "modest");
         stmt.setObject(idx++, elem.getModest(), Types.CHAR);
      }
      if (elem.modifiedFlags[12]) {
         if (elem.getCod() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "cod");
         if (elem.getCod().length() > 1)
            throw new DAException("INVALID_LENGTH", "cod");
         stmt.setObject(idx++, elem.getCod(), Types.CHAR);
      }
      // After the explicit close, the finally block closes the statement again and ignores any
      // SQLException; that second close also covers a validation exception thrown after prepare.
      stmt.executeUpdate();
      stmt.close();
   } catch (SQLException e) {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);

   } finally {
      if (stmt != null)
         try { stmt.close(); } catch (SQLException e) { }

      manager._setBusy(false);
   }
   // Runs only when no exception occurred: the row is marked unchanged before the completion event
   // fires.
   elem.setModified(false);
   manager._managerSupport.fireUpdateFetchedComplete();
}
}
