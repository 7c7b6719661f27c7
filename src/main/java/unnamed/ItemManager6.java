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
 * DataAccessManager for ITEM table
 * 
 */
public final class ItemManager6 extends DAManager
{
  /**
   * Creates a new unitialized instance of ItemManager6 in synchronous mode
   * using the default datastore.
   */
  public ItemManager6()
  {
    super();
  }

  /**
   * Creates a new unitialized instance of ItemManager6 in synchronous mode
   * using <code>ds</code> datastore.
   * 
   * @param ds
   *          com.ibm.ivj.eab.dab.DatastoreJDBC
   */
  public ItemManager6(DatastoreJDBC ds)
  {
    super(ds);
  }

  /**
   * Executes the action given by <code>action</code> with <code>parms</code>
   * as parameters.
   * 
   * @param action
   *          String
   * @param parms
   *          Object[]
   */
  @Override
  public final void _executeAction(String action, Object[] parms)
  {
    // Execute based on the action
    if (action.equals("deleteFetched()"))
    {
      // Action names must match the strings given to _putOnBackgroundThread exactly, or the call
      // falls through to the superclass.
      deleteFetched();
    }
    else if (action.equals("updateFetched()"))
    {
      updateFetched();
    }
    else
    {
      super._executeAction(action, parms);
    }
  }

  /**
   * Returns a new DataAccessObject.
   * 
   * @return com.ibm.ivj.eab.dab.DataAccessObject
   */
  protected final DataAccessObject _newElement()
  {
    // New elements share the manager's datastore so their own operations use the same connection.
    DataAccessObject element = newElement();
    ((AuditRecord) element).setObjectsDatastore(getObjectsDatastore());
    return element;
  }

  /**
   * Sets the status of the manager to state <value> value. This means that the
   * manager is in a state that either allows or denies the operation of the
   * manager.
   * 
   * @param value
   *          boolean
   */
  protected final void _setBusy(boolean value)
  {
    super._setBusy(value);
  }

  /**
   * Deletes fetched row.
   * 
   * @throws com.ibm.ivj.eab.dab.DAException
   *           CURSOR_NOT_OPEN, ROW_NOT_FETCHED, ERROR_IN_METHOD
   */
  public final void deleteFetched()
  {
    // Put on background thread if necessary
    if (!_onBackground() && isAsynchronous())
    {
      // In asynchronous mode the call is re-dispatched under this name and runs again on the
      // background thread.
      _putOnBackgroundThread("deleteFetched()", null);
    }
    else
    {
      try
      {
        // Note: the following test does not detect if RS is invalid
        if (!isOpen())
        {
          throw new DAException("CURSOR_NOT_OPEN");
        }
        if (!isFetched())
        {
          throw new DAException("ROW_NOT_FETCHED");
        }
        // This is a positioned delete of the row under the open cursor, so it needs an open result
        // set and a fetched row.
        PreparedStatement pstmt = getCurrentDatastore().getConnection() .prepareStatement(
            "DELETE FROM " + AuditRecord.tablePrefix() + "\"ITEM\" WHERE CURRENT OF " + _rs.getCursorName());
        try
        {
          pstmt.executeUpdate();
        }
        finally
        {
          pstmt.close();
        }
      }
      catch (SQLException sqle)
      {
        throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqle);
      }
      finally
      {
        // Busy is cleared even when the delete fails. The steps after the try run only on success.
        _setBusy(false);
      }
      // reset fetched indiciator
      ItemManager6.this._setFetched(false);
      ((AuditRecord) _cachedObject).setModified(false);
      _managerSupport.fireDeleteFetchedComplete();
    }
  }

  /**
   * Fires a property change event given the property name, old value, and new
   * value.
   */
  protected final void firePropertyChange(String propName, Object oldValue, Object newValue)
  {
    super.firePropertyChange(propName, oldValue, newValue);
  }

  /**
   * Gets the datastore used by the manager.
   * 
   * @return com.ibm.ivj.eab.dab.DatastoreJDBC
   */
  public final DatastoreJDBC getCurrentDatastore()
  {
    // return manager's Datastore if set
    if (getObjectsDatastore() != null)
    {
      // Precedence is the manager's datastore, then the table default, then the application
      // datastore.
      return getObjectsDatastore();
    }
    // return Table's default Datastore next
    if (AuditRecord.getDefaultDatastore() != null)
    {
      return AuditRecord.getDefaultDatastore();
    }

    return DatastoreJDBC.getApplicationDatastore();
  }

  /**
   * Returns SQL query string.
   */
  private static String buildSelectSql()
  {
    // The column order matches modifiedFlags indices 0 to 16 as used in updateFetched. Adding or
    // moving a column must keep both in step.
    StringBuilder text = new StringBuilder(1000);
    text.append("SELECT T1.\"ITEMNUMBER\",");
    text.append("                    T1.\"ROOMNUMBER\",");
    text.append("                    T1.\"CABNUMBER\",");
    text.append("                    T1.\"BSTACKNUMBER\",");
    text.append("                    T1.\"BINDERNUMBER\",");
    text.append("                    T1.\"FOLDERNUMBER\",");
    text.append("                    T1.\"CREATIONDATE\",");
    text.append("                    T1.\"MODIFDATA\",");
    text.append("                    T1.\"ITEMSTATE\",");
    text.append("                    T1.\"ITEMTYPE\",");
    text.append("                    T1.\"ITEMNAME\",");
    text.append("                    T1.\"CONTENTTYPE\",");
    text.append("                    T1.\"REFERENCE1\",");
    text.append("                    T1.\"REFERENCE2\",");
    text.append("                    T1.\"REFERENCE3\",");
    text.append("                    T1.\"AUTHORNAME\",");
    text.append("                    T1.\"AUTHORFIRSTNAME\"");
    // The trailing space lets the where clause be appended directly. The caller's text must
    // therefore begin with a full clause such as WHERE or ORDER BY.
    text.append("         FROM ").append(AuditRecord.tablePrefix()).append("\"ITEM\" T1 ");
    return text.toString();
  }

  protected final DataAccessObject newElement()
  {
    return new AuditRecord();
  }

  /**
   * Opens a cursor to the database using <code>whereClause</code> as the qualifier.
   * 
   * @param whereClause
   *          String
   * @throws com.ibm.ivj.eab.dab.DAException
   *           OPEN_FAILED, NO_CONNECT_EXIST
   */
  @Override
  public final void open(String whereClause)
  {
    // Put on background thread if necessary
    if (!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("open(String)", new Object[]
      {
        whereClause
      });
    }
    else
    {
      try
      {
        // check for a valid DB conenction
        if (getCurrentDatastore() == null)
        {
          throw new DAException("NO_CONNECT_EXIST");
        }

        // Close the result set if one is already opened
        if (isOpen())
        {
          // Reopening replaces any previous cursor instead of leaving it dangling.
          close();
        }

        // define the SQL to run
        if (whereClause == null)
        {
          // A null qualifier selects every row of the table.
          whereClause = "";
        }
        _stmt =
            getCurrentDatastore().getConnection()
                .prepareStatement(buildSelectSql() + whereClause);
        _setStmtOptions();

        // execute statement, open ResultSet
        _rs = _stmt.executeQuery();
        // Create map
        _map = new AuditRecordMapper();
        // set Open indicator
        _setOpen(true);

      }
      catch (SQLException sqle)
      {
        // map SQL exception into DataAccess_Exception
        throw new DAException("OPEN_FAILED", sqle);
      }
      finally
      {
        // Busy is cleared on success and failure alike. open leaves the result set open for
        // fetching, unlike select.
        _setBusy(false);
      }
      // Fire events
      _managerSupport.fireOpenComplete("open(String)");
    }
  }

  /**
   * Executes a SELECT SQL query using <code>whereClause</code> as the
   * qualifier to the database. It fetches results and saves them into
   * internalSequence.
   * 
   * @param whereClause
   *          String
   * @throws com.ibm.ivj.eab.dab.DAException
   *           SELECT_FAILED, NO_CONNECT_EXIST
   */
  public final void select(String whereClause)
  {
    // Put on background thread if necessary
    if (!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("select(String)", new Object[]
      {
        whereClause
      });
    }
    else
    {
      // All rows are read into the internal sequence. The finally block closes the connection and
      // clears busy whether or not an exception escaped.
      try
      {
        // check for a valid DB conenction
        if (getCurrentDatastore() == null)
        {
          throw new DAException("NO_CONNECT_EXIST");
        }

        // Close the result set if one is already opened
        if (isOpen())
        {
          close();
        }

        // define the SQL to run
        if (whereClause == null)
        {
          whereClause = "";
        }
        // The where clause is concatenated into the SQL text, not bound as a parameter.
        _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectSql() + whereClause);
        _setStmtOptions();

        // execute statement, open ResultSet and gather all rows
        _rs = _stmt.executeQuery();
        // Create map
        _map = new AuditRecordMapper();
        // gather all query results into internal sequence
        _fillInternalSequence();
      }
      catch (SQLException sqle)
      {
        // map SQL exception into DataAccess exception
        throw new DAException("SELECT_FAILED", sqle);
      }
      finally
      {
        // close database connection
        _dbclose();
        // reset the busy flag
        _setBusy(false);
      }
      // fire an event: new data available from select()
      _managerSupport.fireSelectComplete("select(String)");
    }
  }

  @Override
  public final void setObjectsDatastore(DatastoreJDBC objectsDatastore)
  {
    // The cached object must use the same datastore as the manager, or its updates would go
    // elsewhere.
    super.setObjectsDatastore(objectsDatastore);
    ((AuditRecord) _cachedObject).setObjectsDatastore(objectsDatastore);
  }

  /**
   * Updates the fetched row with the contents of the cached object.
   * 
   * @throws com.ibm.ivj.eab.dab.DAException
   *           NO_CHANGES_MADE, COLUMN_NOT_NULLABLE, INVALID_LENGTH,
   *           CURSOR_NOT_OPEN, ROW_NOT_FETCHED, ERROR_IN_METHOD
   */
  public final void updateFetched()
  {
    // Put on background thread if necessary
    if (!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("updateFetched()", null);
      return;
    }
    // This runs only on the executing thread, after any background re-dispatch has returned.
    AuditRecord cachedRecord = (AuditRecord) _cachedObject;
    try
    {
      // Note: the following test does not detect if RS is invalid
      if (!isOpen())
      {
        throw new DAException("CURSOR_NOT_OPEN");
      }
      if (!isFetched())
      {
        throw new DAException("ROW_NOT_FETCHED");
      }
      // An unmodified cached record is rejected before any SQL is prepared.
      if (!cachedRecord.isModified())
      {
        throw new DAException("NO_CHANGES_MADE");
      }
      if (getCurrentDatastore().haveQuoteChar)
      {
        // This sets a static shared by every generator user, so it affects later SQL from other
        // managers too.
        DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
      }
      // The SET list is built from the same flags used below, and the positioned clause ends with
      // the cursor name appended here.
      PreparedStatement pstmt =
          getCurrentDatastore().getConnection() .prepareStatement( AuditRecord.sqlGenerator.genUpdateFetched(
              AuditRecord.tablePrefix(), null, cachedRecord.modifiedFlags) + _rs.getCursorName());
      try
      {

      // col advances only for modified columns, so parameter numbers follow the order of the
      // generated SET list. For example, with only flags 2 and 8 set, Cabnumber binds to 1 and
      // itemstate to 2.
      int col = 1;
      if (cachedRecord.modifiedFlags[0])
      {
        // Non-null column
        if (cachedRecord.getItemnumber() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
        }
        // length constraint
        if (cachedRecord.getItemnumber().length() > 10)
        {
          throw new DAException("INVALID_LENGTH", "itemnumber");
        }
        // Lengths are checked here so oversized values fail before reaching the database.
        pstmt.setObject(col++, cachedRecord.getItemnumber(), Types.CHAR);
      }
      if (cachedRecord.modifiedFlags[1])
      {
        // Nullable column
        if (cachedRecord.getRoomnumber() == null)
        {
          // A nullable column binds SQL NULL with the same type code it would use for a value.
          pstmt.setNull(col++, Types.CHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getRoomnumber().length() > 10)
        {
          throw new DAException("INVALID_LENGTH", "roomnumber");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getRoomnumber(), Types.CHAR);
        }
      }
      if (cachedRecord.modifiedFlags[2])
      {
        // Nullable column
        if (cachedRecord.getCabnumber() == null)
        {
          pstmt.setNull(col++, Types.CHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getCabnumber().length() > 10)
        {
          throw new DAException("INVALID_LENGTH", "Cabnumber");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getCabnumber(), Types.CHAR);
        }
      }
      if (cachedRecord.modifiedFlags[3])
      {
        // Nullable column
        if (cachedRecord.getBstacknumber() == null)
        {
          pstmt.setNull(col++, Types.CHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getBstacknumber().length() > 10)
        {
          throw new DAException("INVALID_LENGTH", "bstacknumber");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getBstacknumber(), Types.CHAR);
        }
      }
      if (cachedRecord.modifiedFlags[4])
      {
        // Nullable column
        if (cachedRecord.getBindernumber() == null)
        {
          pstmt.setNull(col++, Types.CHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getBindernumber().length() > 10)
        {
          throw new DAException("INVALID_LENGTH", "bindernumber");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getBindernumber(), Types.CHAR);
        }
      }
      if (cachedRecord.modifiedFlags[5])
      {
        // Nullable column
        if (cachedRecord.getFoldernumber() == null)
        {
          pstmt.setNull(col++, Types.CHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getFoldernumber().length() > 10)
        {
          throw new DAException("INVALID_LENGTH", "foldernumber");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getFoldernumber(), Types.CHAR);
        }
      }
      if (cachedRecord.modifiedFlags[6])
      {
        // Non-null column
        if (cachedRecord.getCreationdate() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "creationdate");
        }
        // Timestamps have no length limit; only null is rejected.
        pstmt.setObject(col++, cachedRecord.getCreationdate(), Types.TIMESTAMP);
      }
      if (cachedRecord.modifiedFlags[7])
      {
        // Non-null column
        if (cachedRecord.getModifdata() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
        }
        pstmt.setObject(col++, cachedRecord.getModifdata(), Types.TIMESTAMP);
      }
      if (cachedRecord.modifiedFlags[8])
      {
        // Non-null column
        if (cachedRecord.getItemstate() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
        }
        // length constraint
        if (cachedRecord.getItemstate().length() > 1)
        {
          throw new DAException("INVALID_LENGTH", "itemstate");
        }
        pstmt.setObject(col++, cachedRecord.getItemstate(), Types.CHAR);
      }
      if (cachedRecord.modifiedFlags[9])
      {
        // Non-null column
        if (cachedRecord.getItemtype() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
        }
        // length constraint
        if (cachedRecord.getItemtype().length() > 1)
        {
          throw new DAException("INVALID_LENGTH", "itemtype");
        }
        pstmt.setObject(col++, cachedRecord.getItemtype(), Types.CHAR);
      }
      if (cachedRecord.modifiedFlags[10])
      {
        // Non-null column
        if (cachedRecord.getItemname() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
        }
        // length constraint
        if (cachedRecord.getItemname().length() > 255)
        {
          throw new DAException("INVALID_LENGTH", "itemname");
        }
        pstmt.setObject(col++, cachedRecord.getItemname(), Types.VARCHAR);
      }
      if (cachedRecord.modifiedFlags[11])
      {
        // Nullable column
        if (cachedRecord.getContenttype() == null)
        {
          pstmt.setNull(col++, Types.VARCHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getContenttype().length() > 40)
        {
          throw new DAException("INVALID_LENGTH", "contenttype");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getContenttype(), Types.VARCHAR);
        }
      }
      if (cachedRecord.modifiedFlags[12])
      {
        // Nullable column
        if (cachedRecord.getReference1() == null)
        {
          pstmt.setNull(col++, Types.VARCHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getReference1().length() > 40)
        {
          throw new DAException("INVALID_LENGTH", "reference1");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getReference1(), Types.VARCHAR);
        }
      }
      if (cachedRecord.modifiedFlags[13])
      {
        // Nullable column
        if (cachedRecord.getReference2() == null)
        {
          pstmt.setNull(col++, Types.VARCHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getReference2().length() > 40)
        {
          throw new DAException("INVALID_LENGTH", "reference2");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getReference2(), Types.VARCHAR);
        }
      }
      if (cachedRecord.modifiedFlags[14])
      {
        // Nullable column
        if (cachedRecord.getReference3() == null)
        {
          pstmt.setNull(col++, Types.VARCHAR);
        }
        else                                        // length constraint
        if (cachedRecord.getReference3().length() > 40)
        {
          throw new DAException("INVALID_LENGTH", "reference3");
        }
        else
        {
          pstmt.setObject(col++, cachedRecord.getReference3(), Types.VARCHAR);
        }
      }
      if (cachedRecord.modifiedFlags[15])
      {
        // Non-null column
        if (cachedRecord.getAuthorname() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
        }
        // length constraint
        if (cachedRecord.getAuthorname().length() > 40)
        {
          throw new DAException("INVALID_LENGTH", "authorname");
        }
        pstmt.setObject(col++, cachedRecord.getAuthorname(), Types.VARCHAR);
      }
      if (cachedRecord.modifiedFlags[16])
      {
        // Non-null column
        if (cachedRecord.getAuthorfirstname() == null)
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
        }
        // length constraint
        if (cachedRecord.getAuthorfirstname().length() > 30)
        {
          throw new DAException("INVALID_LENGTH", "authorfirstname");
        }
        // This is the last possible column, so the counter is not advanced.
        pstmt.setObject(col, cachedRecord.getAuthorfirstname(), Types.VARCHAR);
      }

      // The positioned update changes only the row under the cursor.
      pstmt.executeUpdate();
      }
      finally
      {
        pstmt.close();
      }

    }
    catch (SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqle);
    }
    finally
    {
      // Busy is cleared on every path, including validation failures.
      _setBusy(false);
    }

    // Flags are cleared only after a successful update, so a failed attempt keeps them and can be
    // retried.
    cachedRecord.setModified(false);

    // Fire update fetched complete event
    _managerSupport.fireUpdateFetchedComplete();

  }
}
