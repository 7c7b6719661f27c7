/*
 * Manages a cursor and result set over the ITEM table for ItemRecord3 objects. open keeps a cursor
 * open for row-by-row fetching, while select reads every matching row into the manager's internal
 * sequence and then closes. deleteFetched and updateFetched change the fetched row through a
 * positioned statement on the cursor name. Each public operation first checks whether it should
 * run on the inherited background thread; if so, it queues itself by name and returns, and
 * _executeAction later dispatches that name back to the method. Every run clears the busy flag,
 * and only a run without an exception fires its completion event.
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

public final class ItemManager3 extends DAManager {
  public ItemManager3() {
  }

  public ItemManager3(DatastoreJDBC datastore) {
    super(datastore);
  }

  /**
   * Activity names must match the strings passed to _putOnBackgroundThread. The two fetched-row
   * actions are handled here, and any other name, such as "open(String)" or "select(String)", goes
   * to the superclass.
   */
  public final void _executeAction(java.lang.String activity, java.lang.Object[] objs) {
    if(activity.equals("deleteFetched()")) {
      deleteFetched();
      return;
    }
    if(activity.equals("updateFetched()")) {
      updateFetched();
      return;
    }
    super._executeAction(activity, objs);
  }

  protected final DataAccessObject _newElement() {
    // The new record gets this manager's objects datastore, so it uses the same connection source
    // as the manager.
    ItemRecord3 item = (ItemRecord3) newElement();
    item.setObjectsDatastore(getObjectsDatastore());
    return item;
  }

  protected final void _setBusy(boolean flag) {
    super._setBusy(flag);
  }

  /**
   * This function deletes the row that is currently fetched
   */
  public final void deleteFetched() {
    // When the call is queued, the return also skips the code after this block; the background run
    // reaches it instead.
    if(!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("deleteFetched()", null);
      return;
    } else {
      try {
        if(!isOpen())
          throw new DAException("CURSOR_NOT_OPEN");
        if(!isFetched())
          throw new DAException("ROW_NOT_FETCHED");
        // The delete targets the row under the open cursor by its cursor name, so the cursor must
        // still be positioned on the fetched row. The schema prefix is concatenated directly, so a
        // prefix such as "LIB." yields LIB.ITEM.
        PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + ItemRecord3.getSchemaPrefix() + "ITEM WHERE CURRENT OF " + _rs.getCursorName());
        try {
          preparedstatement.executeUpdate();
        } finally {
          preparedstatement.close();
        }
      } catch(SQLException sqlexception) {
        throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
      } finally {
        // Busy is cleared even when the delete fails.
        _setBusy(false);
      }
    }
    // Reached only after a successful delete: the row no longer counts as fetched, and the cached
    // record's pending changes are discarded.
    _setFetched(false);
    ItemRecord3 item = (ItemRecord3) _cachedObject;
    item.setModified(false);
    _managerSupport.fireDeleteFetchedComplete();
  }

  protected final void firePropertyChange(java.lang.String property, java.lang.Object old1, java.lang.Object new1) {
    super.firePropertyChange(property, old1, new1);
  }

  /**
  * Returns a DatastoreJDBC:  ObjectsDatastore, DefaultDatastore, or ApplicationDatastore
  */
  public final DatastoreJDBC getCurrentDatastore() {
    // Precedence is the manager's own datastore, then ItemRecord3's default, then the
    // application-wide datastore.
    if(getObjectsDatastore() != null)
      return getObjectsDatastore();
    if(ItemRecord3.getDefaultDatastore() != null)
      return ItemRecord3.getDefaultDatastore();
    else
      return DatastoreJDBC.getApplicationDatastore();
  }

  private final static String getSelectPrefix() {
    // ItemResultSetMapper reads indexes 1 to 17 in this column order. The prefix ends with "ITEM
    // T1 ", so a clause such as "WHERE T1.ITEMSTATE = 'A'" can be appended directly and may use
    // the T1 alias.
    return  "SELECT " +
            "T1.ITEMNUMBER," +
            "                    " +
            "T1.ROOMNUMBER," +
            "                    " +
            "T1.CABNUMBER," +
            "                    " +
            "T1.BSTACKNUMBER," +
            "                    " +
            "T1.BINDERNUMBER," +
            "                    " +
            "T1.FOLDERNUMBER," +
            "                    " +
            "T1.CREATIONDATE," +
            "                    " +
            "T1.MODIFDATA," +
            "                    " +
            "T1.ITEMSTATE," +
            "                    " +
            "T1.ITEMTYPE," +
            "                    " +
            "T1.ITEMNAME," +
            "                    " +
            "T1.CONTENTTYPE," +
            "                    " +
            "T1.REFERENCE1," +
            "                    " +
            "T1.REFERENCE2," +
            "                    " +
            "T1.REFERENCE3," +
            "                    " +
            "T1.AUTHORNAME," +
            "                    " +
            "T1.AUTHORFIRSTNAME " +
            "        FROM " + ItemRecord3.getSchemaPrefix() + "ITEM T1 ";
  }

  protected final DataAccessObject newElement() {
    return new ItemRecord3();
  }

  /**
  * create a cursor
  */
  public final void open(java.lang.String queryClause) {
    if(!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("open(String)", new Object[] { queryClause});
      return;
    } else {
      try {
        if(getCurrentDatastore() == null)
          throw new DAException("NO_CONNECT_EXIST");
        // Reopening closes the current cursor first, so only one result set is held at a time.
        if(isOpen())
          close();
        // A null clause is treated as empty, so every row of the table is selected.
        if(queryClause == null)
          queryClause = "";
        _stmt = getCurrentDatastore().getConnection().prepareStatement(getSelectPrefix() + queryClause);
        _setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new ResultSetRowMapper();
        // Unlike select, the statement and result set stay open for fetching, deleteFetched and
        // updateFetched.
        _setOpen(true);
      } catch(SQLException sqlexception) {
        throw new DAException("OPEN_FAILED", sqlexception);
      } finally {
        _setBusy(false);
      }
    }
    _managerSupport.fireOpenComplete("open(String)");
  }

  /**
  * select data from the table
  */
  public final void select(java.lang.String queryClause) {
    if(!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("select(String)", new Object[] { queryClause});
      return;
    } else {
      try {
        if(getCurrentDatastore() == null)
          throw new DAException("NO_CONNECT_EXIST");
        if(isOpen())
          close();
        if(queryClause == null)
          queryClause = "";
        _stmt = getCurrentDatastore().getConnection().prepareStatement(getSelectPrefix() + queryClause);
        _setStmtOptions();
        _rs = _stmt.executeQuery();
        _map = new ResultSetRowMapper();
        // Reads all rows into the internal sequence; the _dbclose in the finally block runs
        // whether or not this succeeds.
        _fillInternalSequence();
      } catch(SQLException sqlexception) {
        throw new DAException("SELECT_FAILED", sqlexception);
      } finally {
        _dbclose();
        _setBusy(false);
      }
    }
    _managerSupport.fireSelectComplete("select(String)");
  }

  /**
   * Sets the Datastore object for the ItemManager3 object
   *
   * @param datastore the datastore to use
   */
  public final void setObjectsDatastore(DatastoreJDBC datastore) {
    super.setObjectsDatastore(datastore);
    // Keeps the cached record on the same datastore as the manager. This assumes _cachedObject
    // already holds an ItemRecord3, because the cast and call run without a check.
    ItemRecord3 item = (ItemRecord3) _cachedObject;
    item.setObjectsDatastore(datastore);
  }

  /**
  * This function updates the database row that is fetched
  */
  public final void updateFetched() {
    if(!_onBackground() && isAsynchronous())
      _putOnBackgroundThread("updateFetched()", null);
    else {
      ItemRecord3 dab = (ItemRecord3) _cachedObject;
      PreparedStatement preparedstatement = null;
      try {
        if(!isOpen())
          throw new DAException("CURSOR_NOT_OPEN");
        if(!isFetched())
          throw new DAException("ROW_NOT_FETCHED");
        // An update with no modified fields is refused before any SQL is built.
        if(!dab.isModified())
          throw new DAException("NO_CHANGES_MADE");
        // DASQLGenerator.QuoteChar is static, so setting it here affects SQL generation for any
        // code that reads it afterwards.
        if(getCurrentDatastore().haveQuoteChar)
          DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
        // The generator builds the statement from dab.dirtyFlags, and the cursor name is appended
        // directly to its text.
        preparedstatement = getCurrentDatastore().getConnection().prepareStatement(dab.sqlGenerator.genUpdateFetched(ItemRecord3.getSchemaPrefix(), null, dab.dirtyFlags) + _rs.getCursorName());
        // i is the next parameter index and advances only for dirty columns, so bindings follow
        // the flag order 0 to 16. If only flags 3 and 11 are dirty, bstacknumber binds to 1 and
        // contenttype to 2.
        int i = 1;
        if(dab.dirtyFlags[0]) {
          // Required columns reject null and over-long values before execution. The length limits
          // are 10 for the number columns, 1 for state and type, 255 for itemname, 40 for
          // contenttype, the references and authorname, and 30 for authorfirstname.
          if(dab.getItemNumber() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
          if(dab.getItemNumber().length() > 10)
            throw new DAException("INVALID_LENGTH", "itemnumber");
          preparedstatement.setObject(i++, dab.getItemNumber(), Types.CHAR);
        }
        if(dab.dirtyFlags[1]) {
          if(dab.getRoomNumber() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "roomnumber");
          if(dab.getRoomNumber().length() > 10)
            throw new DAException("INVALID_LENGTH", "roomnumber");
          preparedstatement.setObject(i++, dab.getRoomNumber(), Types.CHAR);
        }
        if(dab.dirtyFlags[2]) {
          if(dab.getCabNumber() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "cabnumber");
          if(dab.getCabNumber().length() > 10)
            throw new DAException("INVALID_LENGTH", "cabnumber");
          preparedstatement.setObject(i++, dab.getCabNumber(), Types.CHAR);
        }
        if(dab.dirtyFlags[3]) {
          if(dab.getBstackNumber() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "bstacknumber");
          if(dab.getBstackNumber().length() > 10)
            throw new DAException("INVALID_LENGTH", "bstacknumber");
          preparedstatement.setObject(i++, dab.getBstackNumber(), Types.CHAR);
        }
        if(dab.dirtyFlags[4]) {
          if(dab.getBinderNumber() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "bindernumber");
          if(dab.getBinderNumber().length() > 10)
            throw new DAException("INVALID_LENGTH", "bindernumber");
          preparedstatement.setObject(i++, dab.getBinderNumber(), Types.CHAR);
        }
        if(dab.dirtyFlags[5]) {
          if(dab.getFolderNumber() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "foldernumber");
          if(dab.getFolderNumber().length() > 10)
            throw new DAException("INVALID_LENGTH", "foldernumber");
          preparedstatement.setObject(i++, dab.getFolderNumber(), Types.CHAR);
        }
        if(dab.dirtyFlags[6]) {
          if(dab.getCreationDate() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "creationdate");
          // Date columns get a null check but no length check.
          preparedstatement.setDate(i++, dab.getCreationDate());
        }
        if(dab.dirtyFlags[7]) {
          if(dab.getModifData() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
          preparedstatement.setDate(i++, dab.getModifData());
        }
        if(dab.dirtyFlags[8]) {
          if(dab.getItemState() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
          if(dab.getItemState().length() > 1)
            throw new DAException("INVALID_LENGTH", "itemstate");
          preparedstatement.setObject(i++, dab.getItemState(), Types.CHAR);
        }
        if(dab.dirtyFlags[9]) {
          if(dab.getItemType() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
          if(dab.getItemType().length() > 1)
            throw new DAException("INVALID_LENGTH", "itemtype");
          preparedstatement.setObject(i++, dab.getItemType(), Types.CHAR);
        }
        if(dab.dirtyFlags[10]) {
          if(dab.getItemName() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
          if(dab.getItemName().length() > 255)
            throw new DAException("INVALID_LENGTH", "itemname");
          preparedstatement.setObject(i++, dab.getItemName(), Types.VARCHAR);
        }
        if(dab.dirtyFlags[11]) {
          // contenttype and the three reference columns accept null, so a null value binds SQL
          // NULL instead of failing.
          if(dab.getContentType() == null) {
            preparedstatement.setNull(i++, Types.VARCHAR);
          } else {
            if(dab.getContentType().length() > 40)
              throw new DAException("INVALID_LENGTH", "contenttype");
            preparedstatement.setObject(i++, dab.getContentType(), Types.VARCHAR);
          }
        }
        if(dab.dirtyFlags[12]) {
          if(dab.getReference1() == null) {
            preparedstatement.setNull(i++, Types.VARCHAR);
          } else {
            if(dab.getReference1().length() > 40)
              throw new DAException("INVALID_LENGTH", "reference1");
            preparedstatement.setObject(i++, dab.getReference1(), Types.VARCHAR);
          }
        }
        if(dab.dirtyFlags[13]) {
          if(dab.getReference2() == null) {
            preparedstatement.setNull(i++, Types.VARCHAR);
          } else {
            if(dab.getReference2().length() > 40)
              throw new DAException("INVALID_LENGTH", "reference2");
            preparedstatement.setObject(i++, dab.getReference2(), Types.VARCHAR);
          }
        }
        if(dab.dirtyFlags[14]) {
          if(dab.getReference3() == null) {
            preparedstatement.setNull(i++, Types.VARCHAR);
          } else {
            if(dab.getReference3().length() > 40)
              throw new DAException("INVALID_LENGTH", "reference3");
            preparedstatement.setObject(i++, dab.getReference3(), Types.VARCHAR);
          }
        }
        if(dab.dirtyFlags[15]) {
          if(dab.getAuthorName() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
          if(dab.getAuthorName().length() > 40)
            throw new DAException("INVALID_LENGTH", "authorname");
          preparedstatement.setObject(i++, dab.getAuthorName(), Types.VARCHAR);
        }
        if(dab.dirtyFlags[16]) {
          if(dab.getAuthorFirstName() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
          if(dab.getAuthorFirstName().length() > 30)
            throw new DAException("INVALID_LENGTH", "authorfirstname");
          preparedstatement.setObject(i++, dab.getAuthorFirstName(), Types.VARCHAR);
        }
        preparedstatement.executeUpdate();
        preparedstatement.close();
      } catch(SQLException sqlexception) {
        throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
      } finally {
        // Closes statements left open when a check throws after the statement is prepared. On
        // success this repeats the earlier close, which JDBC treats as a no-op, and any close
        // error is ignored.
        if(preparedstatement != null) {
          try {
            preparedstatement.close();
          } catch(SQLException closeexception) {
          }
        }
        _setBusy(false);
      }
      // Reached only when the update succeeded, so a failed update leaves the record marked
      // modified.
      dab.setModified(false);
      _managerSupport.fireUpdateFetchedComplete();
    }
  }
}
