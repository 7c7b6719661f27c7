/*
 * Reads rows of the "accesright" table through a fixed seven-column SELECT with a caller-supplied
 * qualification appended. It also deletes or updates the row under the open cursor with positioned
 * WHERE CURRENT OF statements. Each public action runs at once when already on the background
 * thread or when the manager is synchronous. Otherwise it is queued under a name string that
 * _executeAction later maps back to the method. Connections come from getCurrentDatastore, and
 * updates bind only the columns flagged as changed on the cached AccessRightDao.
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

/**
 * Manages access to the rows of the accesright table.
 */
public final class AccessRightManager6
       extends DAManager
{

   /**
    * construct the class
    */
   public AccessRightManager6()
   {
      super();
   }

   /**
    * construct the class
    * @param ds
    */
   public AccessRightManager6(DatastoreJDBC ds)
   {
      super(ds);

   }

   /**
    * executes background non-query actions
    * @param s action
    * @param o Object[] of parameters
    */
   public final void _executeAction(String s, Object[] o)
   {
      // The strings must match exactly the names passed to _putOnBackgroundThread in deleteFetched
      // and updateFetched; any other name, such as "open(String)", is passed on to the base class.
      if(s.equals("deleteFetched()"))
         deleteFetched();
      else
      if(s.equals("updateFetched()"))
         updateFetched();
      else
         super._executeAction(s, o);

   }

   /**
    * creates a new element
    * @return the newly created AccessRight element
    */
   protected final DataAccessObject _newElement()
   {
      // The cast holds because newElement here always returns an AccessRightDao; giving it this
      // manager's objects datastore lets the element resolve the same datastore as the manager.
      AccessRightDao bo = (AccessRightDao)newElement();

      bo.setObjectsDatastore(getObjectsDatastore());
      return (DataAccessObject)bo;

   }

   /**
    * sets busy flag
    * @param tf
    */
   protected final void _setBusy(boolean tf)
   {
      super._setBusy(tf);

   }

   /**
    * delete the current row
    */
   public final void deleteFetched()
   {
      // Runs now on the background thread or when synchronous; otherwise it queues the name that
      // _executeAction recognizes and returns at once.
      if(_onBackground() || (!isAsynchronous()))
      {
         try
         {
            // A positioned delete needs both an open cursor and a fetched current row; either one
            // missing raises DAException before any SQL is prepared, and the finally block still
            // clears busy.
            if(!isOpen())
            {
               throw new DAException("CURSOR_NOT_OPEN");
            }
            if(!isFetched())
            {
               throw new DAException("ROW_NOT_FETCHED");
            }

            // The cursor name of _rs ties the DELETE to the row that the last fetch positioned, so
            // the same result set must still be open.
            PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + AccessRightDao.getSchemaPrefix()  + "\"accesright\"" + " WHERE CURRENT OF " + _rs.getCursorName());
            try
            {
               ps.executeUpdate();
            }
            finally
            {
               // Closing in finally releases the statement even when executeUpdate throws.
               ps.close();
            }
         }
         catch(SQLException e)
         {
            // The checked SQLException is wrapped in DAException, so callers see one exception
            // type from every failure path.
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
         }
         finally
         {
            _setBusy(false);
         }

         // This runs only after a successful delete: no current row remains, so fetched is cleared
         // and the cached object's change flags are reset before listeners hear of completion.
         _setFetched(false);

         /**
          * reset modified
          */
         ((AccessRightDao)_cachedObject).setModified(false);
         _managerSupport.fireDeleteFetchedComplete();
      }
      else
         _putOnBackgroundThread("deleteFetched()",null);

   }

   /**
    * alerts observers to property changes
    * @param propertyName
    * @param oldValue
    * @param newValue
    */
   protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue)
   {
      super.firePropertyChange(propertyName, oldValue, newValue);

   }

   /**
    * gets the current Datastore
    * @return the current Datastore
    */
   public final DatastoreJDBC getCurrentDatastore()
   {
      // Precedence is objects datastore, then class datastore, then application datastore; the
      // first non-null one wins.
      if(getObjectsDatastore() != null)
         return getObjectsDatastore();

      if(AccessRightDao.getClassDatastore() != null)
         return AccessRightDao.getClassDatastore();
      else
         return DatastoreJDBC.getApplicationDatastore();

   }

   /**
    * gets the SELECT clause SQL for this wrapper
    * @return SQL SELECT clause
    */
   private static String selectPrefix()
   {
      // Columns 1 to 7 are in the same order that AccessRightMapper2 reads by index. The text ends
      // after the alias T1 and a space, so a qual such as "WHERE T1.\"typ\" = 'A'" can be appended
      // directly.
      String s = "SELECT " +
"T1.\"elemkey\",                    T1.\"name\",                    T1.\"firstname\",                    T1.\"typ\",                    T1.\"cod\",                    T1.\"lastacc\",                    T1.\"tlastacc\"" +
     "         FROM " + AccessRightDao.getSchemaPrefix() + "\"accesright\" T1 ";

      return s;

   }

   /**
    * creates a new AccessRightDao element
    */
   protected final DataAccessObject newElement()
   {
      return new AccessRightDao();

   }

   /**
    * opens a cursor over the rows selected with the given qualification clause
    * @param qual
    */
   public final void open(String qual)
   {
      /**
       * run now on the background thread or when synchronous; otherwise queue the call
       */
      if(_onBackground() || (!isAsynchronous()))
      {
         try
         {
            if(getCurrentDatastore() == null)
               throw new DAException("NO_CONNECT_EXIST");

            // Closing first leaves only one result set per manager before _stmt and _rs are
            // replaced.
            if(isOpen())
               close();

            // A null qual becomes empty, which selects every row of the table.
            if(qual == null)
               qual = "";

            _stmt = getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + qual);
            // Options are applied after prepare and before executeQuery so they take effect for
            // this query.
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new RowMap15();

            // The cursor stays open for later fetches, deleteFetched and updateFetched, unlike
            // select, which reads everything and then closes.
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

         /**
          * notify listeners that open is complete.
          */
         _managerSupport.fireOpenComplete("open(String)");
      }
      else
         _putOnBackgroundThread("open(String)",new Object[]{qual});

   }

   /**
    * selects the rows matching the given qualification clause into the internal sequence
    * @param qual
    */
   public final void select(String qual)
   {
      /**
       * run now on the background thread or when synchronous; otherwise queue the call
       */
      if(_onBackground() || (!isAsynchronous()))
      {
         try
         {
            if(getCurrentDatastore() == null)
               throw new DAException("NO_CONNECT_EXIST");

            if(isOpen())
               close();

            if(qual == null)
               qual = "";

            _stmt = getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + qual);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new RowMap15();

            // All matching rows are copied into the internal sequence while _rs is open; _dbclose
            // in finally then closes it, even if filling fails.
            _fillInternalSequence();
         }
         catch(SQLException e)
         {
            throw new DAException("SELECT_FAILED", e);
         }
         finally
         {
            _dbclose();
            _setBusy(false);
         }

         /**
          * notify listeners that select is complete.
          */
         _managerSupport.fireSelectComplete("select(String)");
      }
      else
         _putOnBackgroundThread("select(String)",new Object[]{qual});

   }

   /**
    * sets the objects datastore
    * @param ds objects datastore
    */
   public final void setObjectsDatastore(DatastoreJDBC ds)
   {
      // The cached object is updated too, so positioned updates and deletes use the same datastore
      // as the manager.
      super.setObjectsDatastore(ds);
      ((AccessRightDao)_cachedObject).setObjectsDatastore(ds);

   }

   /**
    * update the current row with values from the cache
    */
   public final void updateFetched()
   {
      /**
       * if we are in the background, don't put this call on
       * the queue.
       */
      if(_onBackground() || (!isAsynchronous()))
      {
         AccessRightDao bizObj = (AccessRightDao)_cachedObject;
         // JDBC parameters are 1-based, and param advances only for changed columns. If only name
         // and cod changed, name binds at 1 and cod at 2, matching the placeholders generated from
         // the same flag arrays.
         int param = 1;

         try
         {
            if(!isOpen())
            {
               throw new DAException("CURSOR_NOT_OPEN");
            }
            if(!isFetched())
            {
               throw new DAException("ROW_NOT_FETCHED");
            }
            if(!bizObj.isModified())
            {
               throw new DAException("NO_CHANGES_MADE");
            }

            // QuoteChar is a static field of DASQLGenerator, so this setting also applies to every
            // later SQL generation.
            if (getCurrentDatastore().haveQuoteChar)
            {
               DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            }

            // The generated text comes from the key's and the object's changed arrays; the
            // appended cursor name targets the row under _rs.
            PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement(AccessRightDao.sqlGenerator.genUpdateFetched(AccessRightDao.getSchemaPrefix() , bizObj.getKey().changed, bizObj.changed) + _rs.getCursorName());     // prepare SQL statement with cursor name;
            try
            {

            // Key columns elemkey, name and firstname are bound first using the key's flags, then
            // typ, cod, lastacc and tlastacc using the object's flags. This order must match the
            // generated SET list for positions to align.
            if(bizObj.getKey().changed[0]){
               if (bizObj.getElemkey() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "elemkey");

               // Limits are 10 for elemkey, 40 for name, 30 for firstname, and 1 for typ and cod.
               // A violation throws before executeUpdate, and the statement is still closed.
               if (bizObj.getElemkey().length() > 10)
                  throw new DAException ("INVALID_LENGTH", "elemkey");

               ps.setObject(param++, bizObj.getElemkey(), Types.CHAR);
            }
            if(bizObj.getKey().changed[1]){
               if (bizObj.getName() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "name");

               if (bizObj.getName().length() > 40)
                  throw new DAException ("INVALID_LENGTH", "name");

               ps.setObject(param++, bizObj.getName(), Types.VARCHAR);
            }
            if(bizObj.getKey().changed[2]){
               if (bizObj.getFirstname() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "firstname");

               if (bizObj.getFirstname().length() > 30)
                  throw new DAException ("INVALID_LENGTH", "firstname");

               ps.setObject(param++, bizObj.getFirstname(), Types.VARCHAR);
            }
            if(bizObj.changed[0]){
               if (bizObj.getTyp() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "typ");

               if (bizObj.getTyp().length() > 1)
                  throw new DAException ("INVALID_LENGTH", "typ");

               ps.setObject(param++, bizObj.getTyp(), Types.CHAR);
            }
            if(bizObj.changed[1]){
               if (bizObj.getCod() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "cod");

               if (bizObj.getCod().length() > 1)
                  throw new DAException ("INVALID_LENGTH", "cod");

               ps.setObject(param++, bizObj.getCod(), Types.CHAR);
            }
            // Timestamp columns get only a null check, since they have no length limit here.
            if(bizObj.changed[2]){
               if (bizObj.getLastacc() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "lastacc");


               ps.setObject(param++, bizObj.getLastacc(), Types.TIMESTAMP);
            }
            if(bizObj.changed[3]){
               if (bizObj.getTlastacc() == null)
                  throw new DAException ("COLUMN_NOT_NULLABLE", "tlastacc");


               ps.setObject(param++, bizObj.getTlastacc(), Types.TIMESTAMP);
            }

            // Runs only after every changed column has passed its null and length checks and been
            // bound.
            ps.executeUpdate();
            }
            finally
            {
               ps.close();
            }
         }
         catch(SQLException e)
         {
            // Covers SQL failures from prepare, binding or execute; DAExceptions from the checks
            // pass through unchanged.
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
         }
         finally
         {
            // Busy is cleared whether the update succeeded or failed.
            _setBusy(false);
         }

         /**
          * reset modified
          */
         bizObj.setModified(false);
         // The change flags were cleared just above, only after a successful update; listeners are
         // notified last.
         _managerSupport.fireUpdateFetchedComplete();
      }
      else
         _putOnBackgroundThread("updateFetched()",null);

   }
}
