/*
 * Maps one row of the TQUERY table, keyed by the three columns QUERYNAME, NAME and FIRSTNAME, onto
 * an object that can insert, read, update and delete that row over JDBC. The key values are held
 * in a PersonId2, and the five other columns (DISPLAY and QUERYSTRING1 to QUERYSTRING4) are plain
 * fields. Each of these five has an entry in a shared boolean array that the public setters raise
 * and setModified(false) clears, so a partial update binds only the columns that changed. Every
 * database action first checks whether it should be queued to a background thread. Otherwise it
 * prepares a statement, checks each bound value against the column's null and length limits,
 * requires exactly one affected row, and in a finally block closes the statement and clears the
 * busy state.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Declared final, so the overrides of the PersistentObject hooks below cannot be replaced further
 * down the hierarchy.
 */
public final class QueryRecord extends PersistentObject implements Serializable, Cloneable
{
  /**
   * Class-wide datastore shared by every instance; when it is set, getCurrentDatastore() returns
   * it ahead of any instance's own datastore. Being static, it is not written when an instance is
   * serialized.
   */
  private static DatastoreJDBC                     datastore    = null;
  /**
   * Prefix placed directly in front of the table name in every SQL string. setSchemaPrefix() keeps
   * it either empty or ending in a dot, so "APP." yields APP.TQUERY. It is static, so one value
   * applies to all instances.
   */
  private static java.lang.String                  schemaPrefix = "";
  /**
   * Holds the three key columns; every get and set of QUERYNAME, NAME or FIRSTNAME goes through
   * this object, and the WHERE clauses of retrieve, update and delete bind its values.
   */
  private PersonId2                                dataId       = null;
  /**
   * Transient because it refers back to this object; readObject() builds a new one after
   * deserialization.
   */
  private transient PODataIdPropertyChangeAdapter  dataIdAdapter;
  private java.lang.String                         display      = null;
  private java.lang.String                         queryString1 = null;
  private java.lang.String                         queryString2 = null;
  private java.lang.String                         queryString3 = null;
  private java.lang.String                         queryString4 = null;

  /**
   * One flag per non-key column in the order DISPLAY, QUERYSTRING1, QUERYSTRING2, QUERYSTRING3,
   * QUERYSTRING4, the same order as the second name array given to sqlGenerator. updateRecord()
   * and the update(dataId) action bind a parameter only for raised flags, so that index order must
   * match the order in which the generated SET list is built.
   */
  boolean[]                                        modified = new boolean[]
                                                            { 
		false, false, false, false, false };

  /**
   * Built from the table name, the three key columns, the five data columns and the key columns
   * again. Only the partial-update statements come from genUpdate() and genUpdateDataId(); insert,
   * select, delete and the full update are written out by hand below.
   */
  static DASQLGenerator                            sqlGenerator = new DASQLGenerator( "TQUERY", new java.lang.String[]
                                                            {
      "QUERYNAME", "NAME", "FIRSTNAME" }, new java.lang.String[]
  { "DISPLAY", "QUERYSTRING1", "QUERYSTRING2", "QUERYSTRING3", "QUERYSTRING4" }, new java.lang.String[]
  { "QUERYNAME", "NAME", "FIRSTNAME" }, null );

  /**
   * Has no datastore of its own, so getCurrentDatastore() falls back to the class-wide or the
   * application datastore.
   */
  public QueryRecord()
  {
    this(null, null);
  }

  /**
   * Starts with an empty key; the caller must set all three key parts before any database action,
   * because each action rejects a null key part.
   */
  public QueryRecord( DatastoreJDBC ds )
  {
    this(null, ds);
  }

  /**
   * dataId is never left null. A missing id is replaced by an empty PersonId2, and the adapter
   * ties that key to this object.
   */
  private QueryRecord( PersonId2 id, DatastoreJDBC ds )
  {
    // The datastore passed here is the one getObjectsDatastore() later returns, second in the
    // lookup order of getCurrentDatastore().
    super(ds);
    if( id == null )
    {
      dataId = new PersonId2();
    }
    else
    {
      dataId = id;
    }
    // Built after dataId is final for this constructor; setDataId() later repoints it with
    // setSource() instead of building a new one.
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
  }

  /**
   * Rebuilds the transient adapter, which is not part of the serialized form.
   */
  private void readObject( java.io.ObjectInputStream in ) throws java.io.IOException, ClassNotFoundException
  {
    // Must run first, because it restores dataId, which the new adapter below is built from.
    in.defaultReadObject();
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
  }

  // Runs the action method named by the given string.
  public final void _executeAction( java.lang.String action, java.lang.Object[] dObj )
  {
    // Dispatches on the exact action string; these are the same strings the action methods pass to
    // _putOnBackgroundThread(). An unknown string falls through every branch and does nothing, and
    // a null action throws NullPointerException.
    if( action.equals("retrieve()") )
    {
      retrieveRecord();
    }
    else if( action.equals("add()") )
    {
      addRecord();
    }
    else if( action.equals("delete()") )
    {
      deleteRecord();
    }
    else if( action.equals("updateAll()") )
    {

      // Calls the action method on a background thread if it is not
      // already there, and if the object has been set to asynchronous update. Otherwise,
      // the action is called on the current thread.
      if( !_onBackground() && isAsynchronous() )
      {

        // Queues the action's name and argument list for asynchronous execution.
        _putOnBackgroundThread("updateAll()", new Object[0]);
        // Returns without touching the database, the busy state or the modified flags.
        return;
      }

      // Updates all columns, regardless of modification.
      QueryRecord qr = this;
      {
        try
        {
          // getCurrentDatastore() returns null only when none of the class, object or application
          // datastores is set.
          if( qr.getCurrentDatastore() == null )
          {
            throw new DAException("NO_CONNECT_EXIST");
          }

          // Writes all five data columns whatever their flags say, so parameters 1 to 5 are the
          // data columns and 6 to 8 the old key in the WHERE clause.
          qr._stmt = qr.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + schemaPrefix + "TQUERY SET " + "                   DISPLAY = ?, " + "                   QUERYSTRING1 = ?, " + "                   QUERYSTRING2 = ?, " + "                   QUERYSTRING3 = ?, " + "                   QUERYSTRING4 = ?" + "         WHERE " + "             QUERYNAME = ? AND " + "             NAME = ? AND " + "             FIRSTNAME = ? ");

          // DISPLAY is not nullable and holds at most one character, so a null or a two-character
          // string is rejected before execution.
          if( qr.display == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "display");
          }
          else if( qr.display.length() > 1 )
          {
            throw new DAException("INVALID_LENGTH", "display");
          }

          qr._stmt.setObject(1, qr.display, Types.CHAR);

          // QUERYSTRING1 is not nullable and limited to 255 characters.
          if( qr.queryString1 == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
          }
          else if( qr.queryString1.length() > 255 )
          {
            throw new DAException("INVALID_LENGTH", "querystring1");
          }

          qr._stmt.setObject(2, qr.queryString1, Types.VARCHAR);

          // QUERYSTRING2 to QUERYSTRING4 are nullable: a null field is bound as SQL NULL rather
          // than rejected, and only the 255-character limit can fail.
          if( qr.queryString2 == null )
          {
            qr._stmt.setNull(3, Types.VARCHAR);
          }
          else if( qr.queryString2.length() > 255 )
          {
            throw new DAException("INVALID_LENGTH", "querystring2");
          }
          else
          {
            qr._stmt.setObject(3, qr.queryString2, Types.VARCHAR);
          }

          if( qr.queryString3 == null )
          {
            qr._stmt.setNull(4, Types.VARCHAR);
          }
          else if( qr.queryString3.length() > 255 )
          {
            throw new DAException("INVALID_LENGTH", "querystring3");
          }
          else
          {
            qr._stmt.setObject(4, qr.queryString3, Types.VARCHAR);
          }

          if( qr.queryString4 == null )
          {
            qr._stmt.setNull(5, Types.VARCHAR);
          }
          else if( qr.queryString4.length() > 255 )
          {
            throw new DAException("INVALID_LENGTH", "querystring4");
          }
          else
          {
            qr._stmt.setObject(5, qr.queryString4, Types.VARCHAR);
          }

          // The key parts are checked the same way in every action: QUERYNAME at most 150, NAME at
          // most 40 and FIRSTNAME at most 30 characters, none of them null.
          if( qr.dataId.getQueryName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
          }
          else if( qr.dataId.getQueryName().length() > 150 )
          {
            throw new DAException("INVALID_LENGTH", "queryname");
          }

          qr._stmt.setObject(6, qr.dataId.getQueryName(), Types.VARCHAR);

          if( qr.dataId.getName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "name");
          }
          else if( qr.dataId.getName().length() > 40 )
          {
            throw new DAException("INVALID_LENGTH", "name");
          }

          qr._stmt.setObject(7, qr.dataId.getName(), Types.VARCHAR);

          if( qr.dataId.getFirstName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
          }
          else if( qr.dataId.getFirstName().length() > 30 )
          {
            throw new DAException("INVALID_LENGTH", "firstname");
          }

          qr._stmt.setObject(8, qr.dataId.getFirstName(), Types.VARCHAR);

          // The key should match one row; zero rows means no such key and more than one means it
          // is not unique in the table, and both are reported as DAException.
          int rowsUpdated = qr._stmt.executeUpdate();

          if( rowsUpdated == 0 )
          {
            // Closed here before the throw, and again in finally; JDBC treats close() on an
            // already closed statement as a no-op.
            qr._stmt.close();
            throw new DAException("METHOD_AFFCTD_NOROWS");
          }
          else if( rowsUpdated > 1 )
          {
            qr._stmt.close();

            throw new DAException("METHOD_AFFCTD_MULTROWS");
          }

          qr._stmt.close();
        }
        catch( SQLException sqle )
        {
          // Only SQLException is wrapped. The DAExceptions thrown by the checks above are
          // unchecked, since this method declares none, and pass through unchanged, with finally
          // still running.
          throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
        }
        finally
        {
          try
          {
            if( qr._stmt != null )
            {
              qr._stmt.close();
            }
          }
          catch( SQLException e )
          {
            throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
          }
          // Cleared so no later action sees a stale, closed statement.
          qr._stmt = null;
          // Runs on success and on failure alike, so a failed action never leaves the object busy.
          qr._setBusy(false);
        }

        // Reached only when no exception was thrown, so a failed update keeps its flags and can be
        // retried.
        qr.setModified(false);

        // The listener notification is skipped on any failure, because an exception leaves the
        // method before this line.
        qr._poSupport.fireUpdateComplete("updateAll()", null);
      }
    }
    else if( action.equals("update(dataId)") )
    {
      // Expects the new key as the first argument; a missing array, an empty array or another type
      // fails here with a runtime exception before any check.
      PersonId2 _newDataId = (PersonId2)dObj[0];

      // Calls the action method on a background thread if it is not
      // already there, and if the object has been set to asynchronous update. Otherwise,
      // the action is called on the current thread.
      if( !_onBackground() && isAsynchronous() )
      {

        // Queues the action's name and argument list for asynchronous execution.
        _putOnBackgroundThread("update(dataId)", new Object[]
        { _newDataId });
        return;
      }

      QueryRecord qr = this;
      {
        try
        {
          // As in the other actions, the datastore is checked before anything else, so a missing
          // connection is reported even when the new key is also invalid.
          if( qr.getCurrentDatastore() == null )
          {
            throw new DAException("NO_CONNECT_EXIST");
          }

          // Rejected before any statement is prepared, so nothing is sent to the database.
          if( _newDataId == null )
          {
            throw new DAException("CANT_SET_DATAID_NULL");
          }
          // When the current key has pending changes, every data column is marked so the statement
          // rewrites the whole row rather than only the fields set since the last save.
          if( qr.dataId.isModified() )
          {
            qr.markAllModified();
          }

          // Parameter order for this statement is new key (3), then each flagged data column in
          // array order, then old key (3). With only QUERYSTRING1 flagged: new key at 1 to 3,
          // QUERYSTRING1 at 4, old key at 5 to 7.
          qr._stmt = qr.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, qr.modified));
          // Running parameter index; each bound value advances it by one, so skipped columns leave
          // no gap.
          int col = 1;

          // The new key is checked before the old one, so an invalid new key fails before any data
          // column is bound.
          if( _newDataId.getQueryName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
          }
          else if( _newDataId.getQueryName().length() > 150 )
          {
            throw new DAException("INVALID_LENGTH", "queryname");
          }

          qr._stmt.setObject(col++, _newDataId.getQueryName(), Types.VARCHAR);

          if( _newDataId.getName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "name");
          }
          else if( _newDataId.getName().length() > 40 )
          {
            throw new DAException("INVALID_LENGTH", "name");
          }

          qr._stmt.setObject(col++, _newDataId.getName(), Types.VARCHAR);

          if( _newDataId.getFirstName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
          }
          else if( _newDataId.getFirstName().length() > 30 )
          {
            throw new DAException("INVALID_LENGTH", "firstname");
          }

          qr._stmt.setObject(col++, _newDataId.getFirstName(), Types.VARCHAR);

          // Data columns follow the same null and length rules as the full update, but are bound
          // only when their flag is raised.
          if( qr.modified[0] )
          {
            if( qr.display == null )
            {
              throw new DAException("COLUMN_NOT_NULLABLE", "display");
            }
            else if( qr.display.length() > 1 )
            {
              throw new DAException("INVALID_LENGTH", "display");
            }

            qr._stmt.setObject(col++, qr.display, Types.CHAR);
          }

          if( qr.modified[1] )
          {
            if( qr.queryString1 == null )
            {
              throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
            }
            else if( qr.queryString1.length() > 255 )
            {
              throw new DAException("INVALID_LENGTH", "querystring1");
            }

            qr._stmt.setObject(col++, qr.queryString1, Types.VARCHAR);
          }

          if( qr.modified[2] )
          {
            if( qr.queryString2 == null )
            {
              qr._stmt.setNull(col++, Types.VARCHAR);
            }
            else if( qr.queryString2.length() > 255 )
            {
              throw new DAException("INVALID_LENGTH", "querystring2");
            }
            else
            {
              qr._stmt.setObject(col++, qr.queryString2, Types.VARCHAR);
            }
          }

          if( qr.modified[3] )
          {
            if( qr.queryString3 == null )
            {
              qr._stmt.setNull(col++, Types.VARCHAR);
            }
            else if( qr.queryString3.length() > 255 )
            {
              throw new DAException("INVALID_LENGTH", "querystring3");
            }
            else
            {
              qr._stmt.setObject(col++, qr.queryString3, Types.VARCHAR);
            }
          }

          if( qr.modified[4] )
          {
            if( qr.queryString4 == null )
            {
              qr._stmt.setNull(col++, Types.VARCHAR);
            }
            else if( qr.queryString4.length() > 255 )
            {
              throw new DAException("INVALID_LENGTH", "querystring4");
            }
            else
            {
              qr._stmt.setObject(col++, qr.queryString4, Types.VARCHAR);
            }
          }

          // The old key, still held in dataId, selects the row whose key is being replaced.
          if( qr.dataId.getQueryName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
          }
          else if( qr.dataId.getQueryName().length() > 150 )
          {
            throw new DAException("INVALID_LENGTH", "queryname");
          }

          qr._stmt.setObject(col++, qr.dataId.getQueryName(), Types.VARCHAR);

          if( qr.dataId.getName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "name");
          }
          else if( qr.dataId.getName().length() > 40 )
          {
            throw new DAException("INVALID_LENGTH", "name");
          }

          qr._stmt.setObject(col++, qr.dataId.getName(), Types.VARCHAR);

          if( qr.dataId.getFirstName() == null )
          {
            throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
          }
          else if( qr.dataId.getFirstName().length() > 30 )
          {
            throw new DAException("INVALID_LENGTH", "firstname");
          }

          // Last parameter, so col is not advanced after it.
          qr._stmt.setObject(col, qr.dataId.getFirstName(), Types.VARCHAR);

          int rowsUpdated = qr._stmt.executeUpdate();

          // Unlike updateAll(), the statement is not closed here before the throw; the finally
          // block closes it.
          if( rowsUpdated == 0 )
          {
            throw new DAException("METHOD_AFFCTD_NOROWS");
          }
          else if( rowsUpdated > 1 )
          {
            throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          // The new key is installed only after exactly one row changed, so on any failure the
          // object still holds the old key.
          qr.setDataId(_newDataId);
        }
        catch( SQLException sqle )
        {
          throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
        }
        finally
        {
          try
          {
            // The statement is not prepared yet when an early check failed.
            if( qr._stmt != null )
            {
              qr._stmt.close();
            }
          }
          catch( SQLException e )
          {
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
          }
          qr._stmt = null;
          qr._setBusy(false);
        }

        // setDataId() raised the object flag and every key flag; this call clears them again,
        // leaving the object unmodified under its new key.
        qr.setModified(false);

        qr._poSupport.fireUpdateComplete("update(dataId)", null);
      }
    }
    else if( action.equals("update()") )
    {
      updateRecord();
    }
  }// _executeAction

  /**
   * Only delegates; each action's finally block calls it with false.
   */
  @Override
  protected final void _setBusy( boolean busy )
  {
    super._setBusy(busy);
  }

  /**
   * Package-level setter used when loading from the database: it raises neither a column flag nor
   * the object's modified state, and fires a property change only while _sendingAttributeEvents is
   * set.
   */
  final void setDisplayValue( java.lang.String nd )
  {
    if( _sendingAttributeEvents )
    {
      java.lang.String oldValue = display;
      display = nd;
      _changes.firePropertyChange("display", oldValue, nd);
    }

    else
    {
      display = nd;
    }
  }

  /**
   * Delegates to the key object; no column flag of this object is raised here.
   */
  final void setFirstName( java.lang.String nd )
  {
    dataId.setFirstName(nd);
  }

  final void setName( java.lang.String nd )
  {
    dataId.setName(nd);
  }

  final void setQueryName( java.lang.String nd )
  {
    dataId.setQueryName(nd);
  }

  /**
   * Same pattern as setDisplayValue(), for QUERYSTRING1.
   */
  final void setQueryString1Value( java.lang.String nd )
  {
    if( _sendingAttributeEvents )
    {
      java.lang.String oldValue = queryString1;
      queryString1 = nd;
      _changes.firePropertyChange("querystring1", oldValue, nd);
    }

    else
    {
      queryString1 = nd;
    }
  }

  final void setQueryString2Value( java.lang.String nd )
  {
    if( _sendingAttributeEvents )
    {
      java.lang.String oldValue = queryString2;
      queryString2 = nd;
      _changes.firePropertyChange("querystring2", oldValue, nd);
    }

    else
    {
      queryString2 = nd;
    }
  }

  final void setQueryString3Value( java.lang.String nd )
  {
    if( _sendingAttributeEvents )
    {
      java.lang.String oldValue = queryString3;
      queryString3 = nd;
      _changes.firePropertyChange("querystring3", oldValue, nd);
    }

    else
    {
      queryString3 = nd;
    }
  }

  final void setQueryString4Value( java.lang.String nd )
  {
    if( _sendingAttributeEvents )
    {
      java.lang.String oldValue = queryString4;
      queryString4 = nd;
      _changes.firePropertyChange("querystring4", oldValue, nd);
    }

    else
    {
      queryString4 = nd;
    }
  }

  /**
   * Inserts the row with all eight columns, whatever the modified flags say, so a new object needs
   * a valid key, a one-character DISPLAY and a non-null QUERYSTRING1 first.
   */
  public final void addRecord()
  {

    // Calls the action method on a background thread if it is not
    // already there, and if the object has been set to asynchronous update. Otherwise,
    // the action is called on the current thread.
    if( !_onBackground() && isAsynchronous() )
    {

      // Queues the action's name and argument list for asynchronous execution.
      _putOnBackgroundThread("add()", new Object[0]);
      return;
    }

    try
    {
      if( getCurrentDatastore() == null )
      {
        throw new DAException("NO_CONNECT_EXIST");
      }

      // Parameter order is key (1 to 3), then DISPLAY, then QUERYSTRING1 to QUERYSTRING4 (4 to 8),
      // the same order that getAttributes() and toString() use.
      _stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + schemaPrefix + "TQUERY (" + "                   QUERYNAME," + "                   NAME," + "                   FIRSTNAME," + "                   DISPLAY," + "                   QUERYSTRING1," + "                   QUERYSTRING2," + "                   QUERYSTRING3," + "                   QUERYSTRING4 )" + "           VALUES (?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?) ");

      if( this.dataId.getQueryName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
      }
      else if( this.dataId.getQueryName().length() > 150 )
      {
        throw new DAException("INVALID_LENGTH", "queryname");
      }

      _stmt.setObject(1, dataId.getQueryName(), Types.VARCHAR);

      if( this.dataId.getName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "name");
      }
      else if( this.dataId.getName().length() > 40 )
      {
        throw new DAException("INVALID_LENGTH", "name");
      }

      _stmt.setObject(2, dataId.getName(), Types.VARCHAR);

      if( this.dataId.getFirstName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
      }
      else if( this.dataId.getFirstName().length() > 30 )
      {
        throw new DAException("INVALID_LENGTH", "firstname");
      }

      _stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);

      // DISPLAY is checked only after all three key parts were bound, so key errors are reported
      // first.
      if( display == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "display");
      }
      else if( display.length() > 1 )
      {
        throw new DAException("INVALID_LENGTH", "display");
      }

      _stmt.setObject(4, display, Types.CHAR);

      if( queryString1 == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
      }
      else if( queryString1.length() > 255 )
      {
        throw new DAException("INVALID_LENGTH", "querystring1");
      }

      _stmt.setObject(5, queryString1, Types.VARCHAR);

      // A null optional column is inserted as SQL NULL.
      if( queryString2 == null )
      {
        _stmt.setNull(6, Types.VARCHAR);
      }
      else if( queryString2.length() > 255 )
      {
        throw new DAException("INVALID_LENGTH", "querystring2");
      }
      else
      {
        _stmt.setObject(6, queryString2, Types.VARCHAR);
      }

      if( queryString3 == null )
      {
        _stmt.setNull(7, Types.VARCHAR);
      }
      else if( queryString3.length() > 255 )
      {
        throw new DAException("INVALID_LENGTH", "querystring3");
      }
      else
      {
        _stmt.setObject(7, queryString3, Types.VARCHAR);
      }

      if( queryString4 == null )
      {
        _stmt.setNull(8, Types.VARCHAR);
      }
      else if( queryString4.length() > 255 )
      {
        throw new DAException("INVALID_LENGTH", "querystring4");
      }
      else
      {
        _stmt.setObject(8, queryString4, Types.VARCHAR);
      }

      // An insert that succeeds changes one row; other counts are reported as DAException.
      int rowsUpdated = _stmt.executeUpdate();

      if( rowsUpdated == 0 )
      {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      else if( rowsUpdated > 1 )
      {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }

      _stmt.close();
    }
    catch( SQLException sqle )
    {
      throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
    }
    finally
    {

      try
      {
        if( _stmt != null )
        {
          _stmt.close();
        }
      }
      catch( SQLException e )
      {
        throw new DAException("ERROR_IN_METHOD", "add() ", e);
      }
      _stmt = null;
      _setBusy(false);
    }

    // After a successful insert the fields match the stored row, so every flag is cleared.
    setModified(false);

    _poSupport.fireUpdateComplete("add()", null);
  }

  /**
   * Builds the copy through the private constructor so the copy gets its own key clone and its own
   * adapter; the data fields are shared String references, and the copy's column flags start as a
   * fresh all-false array.
   */
  @Override
  public final Object clone()
  {
    // Passes this object's own datastore, not the class-wide one, so the copy resolves its
    // datastore the same way.
    QueryRecord qr = new QueryRecord((PersonId2)this.dataId.clone(), this.getObjectsDatastore());

    qr.display = this.display;
    qr.queryString1 = this.queryString1;
    qr.queryString2 = this.queryString2;
    qr.queryString3 = this.queryString3;
    qr.queryString4 = this.queryString4;

    return qr;
  }

  /**
   * Deletes the row matched by the current key; the data fields play no part and are left in the
   * object.
   */
  public final void deleteRecord()
  {

    // Calls the action method on a background thread if it is not
    // already there, and if the object has been set to asynchronous update. Otherwise,
    // the action is called on the current thread.
    if( !_onBackground() && isAsynchronous() )
    {

      // Queues the action's name and argument list for asynchronous execution.
      _putOnBackgroundThread("delete()", new Object[0]);
      return;
    }

    try
    {
      if( getCurrentDatastore() == null )
      {
        throw new DAException("NO_CONNECT_EXIST");
      }

      // Only the key is bound, at parameters 1 to 3.
      _stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + schemaPrefix + "TQUERY WHERE " + "             QUERYNAME = ? AND " + "             NAME = ? AND " + "             FIRSTNAME = ? ");

      if( this.dataId.getQueryName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
      }
      else if( this.dataId.getQueryName().length() > 150 )
      {
        throw new DAException("INVALID_LENGTH", "queryname");
      }

      _stmt.setObject(1, dataId.getQueryName(), Types.VARCHAR);

      if( this.dataId.getName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "name");
      }
      else if( this.dataId.getName().length() > 40 )
      {
        throw new DAException("INVALID_LENGTH", "name");
      }

      _stmt.setObject(2, dataId.getName(), Types.VARCHAR);

      if( this.dataId.getFirstName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
      }
      else if( this.dataId.getFirstName().length() > 30 )
      {
        throw new DAException("INVALID_LENGTH", "firstname");
      }

      _stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);

      int rowsUpdated = _stmt.executeUpdate();

      if( rowsUpdated == 0 )
      {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      else if( rowsUpdated > 1 )
      {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }

      _stmt.close();
    }
    catch( SQLException sqle )
    {
      throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
    }
    finally
    {

      try
      {
        if( _stmt != null )
        {
          _stmt.close();
        }
      }
      catch( SQLException e )
      {
        throw new DAException("ERROR_IN_METHOD", "delete() ", e);
      }
      _stmt = null;
      _setBusy(false);
    }

    // Flags are cleared even though the row no longer exists; the fields still hold the deleted
    // values.
    setModified(false);

    _poSupport.fireUpdateComplete("delete()", null);
  }

  /**
   * Two records are equal when their keys are equal and all five data fields are equal, with two
   * nulls counting as equal. Anything that is not a QueryRecord, including null, gives false.
   */
  @Override
  public final boolean equals( java.lang.Object obj )
  {

    if( !(obj instanceof QueryRecord) )
    {
      return false;
    }
    QueryRecord qr = (QueryRecord)obj;

    if( !(dataId.equals(qr.dataId)) )
    {
      return false;
    }

    // Identical references, including both null, skip the rest; otherwise a single null side means
    // not equal.
    if( (this.display != qr.display) )
    {
      if( this.display == null || qr.display == null )
      {
        return false;
      }
      if( !this.display.equals(qr.display) )
      {
        return false;
      }
    }

    if( (this.queryString1 != qr.queryString1) )
    {
      if( this.queryString1 == null || qr.queryString1 == null )
      {
        return false;
      }
      if( !this.queryString1.equals(qr.queryString1) )
      {
        return false;
      }
    }

    if( (this.queryString2 != qr.queryString2) )
    {
      if( this.queryString2 == null || qr.queryString2 == null )
      {
        return false;
      }
      if( !this.queryString2.equals(qr.queryString2) )
      {
        return false;
      }
    }

    if( (this.queryString3 != qr.queryString3) )
    {
      if( this.queryString3 == null || qr.queryString3 == null )
      {
        return false;
      }
      if( !this.queryString3.equals(qr.queryString3) )
      {
        return false;
      }
    }

    if( (this.queryString4 != qr.queryString4) )
    {
      if( this.queryString4 == null || qr.queryString4 == null )
      {
        return false;
      }
      if( !this.queryString4.equals(qr.queryString4) )
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Returns a new array each call, in column order: the three key parts, then DISPLAY and
   * QUERYSTRING1 to QUERYSTRING4. Null fields appear as null entries.
   */
  public final java.lang.Object[] getAttributes()
  {
    java.lang.Object attrs[] =
    {
        this.dataId.getQueryName(), this.dataId.getName(), this.dataId.getFirstName(), display, queryString1, queryString2, queryString3, queryString4 };
    return attrs;
  }

  /**
   * Same values and order as getAttributes(), typed as strings.
   */
  public final java.lang.String[] getAttributeStrings()
  {
    java.lang.String attrs[] =
    {
        this.dataId.getQueryName(), this.dataId.getName(), this.dataId.getFirstName(), display, queryString1, queryString2, queryString3, queryString4 };
    return attrs;
  }

  /**
   * Lookup order: the class-wide datastore, then this object's own, then the application
   * datastore. With the class-wide one set, every instance uses it whatever was passed to its
   * constructor.
   */
  public final DatastoreJDBC getCurrentDatastore()
  {
    if( datastore != null )
    {
      return datastore;
    }
    else if( getObjectsDatastore() != null )
    {
      return getObjectsDatastore();
    }
    else
    {
      return DatastoreJDBC.getApplicationDatastore();
    }
  }

  public final PersonId2 getDataId()
  {
    return dataId;
  }

  /**
   * Returns only the class-wide value, not what getCurrentDatastore() would choose.
   */
  public static DatastoreJDBC getDatastore()
  {
    return datastore;
  }

  public final java.lang.String getDisplay()
  {
    return (display);
  }

  public final java.lang.String getFirstName()
  {
    return (dataId.getFirstName());
  }

  public final java.lang.String getName()
  {
    return (dataId.getName());
  }

  /**
   * Returns the same PersonId2 instance as getDataId(), typed as the base key type.
   */
  public final PODataId getObjectDataId()
  {
    return dataId;
  }

  public static java.lang.String getSchemaPrefix()
  {
    return schemaPrefix;
  }

  public final java.lang.String getQueryName()
  {
    return (dataId.getQueryName());
  }

  public final java.lang.String getQueryString1()
  {
    return (this.queryString1);
  }

  public final java.lang.String getQueryString2()
  {
    return (this.queryString2);
  }

  public final java.lang.String getQueryString3()
  {
    return (this.queryString3);
  }

  public final java.lang.String getQueryString4()
  {
    return (this.queryString4);
  }

  /**
   * Fixed answers: every instance has a key and can be written.
   */
  public final boolean hasDataId()
  {
    return true;
  }

  /**
   * True when either this object's own modified state or the key's modified state is set; the
   * column flags are not consulted.
   */
  @Override
  public final boolean isModified()
  {
    if( !super.isModified() && !dataId.isModified() )
    {
      return false;
    }
    return true;
  }

  public final boolean isReadOnly()
  {
    return false;
  }

  /**
   * Loads the five data columns of the row matched by the current key into the fields through the
   * package-level setters, so no column flag is raised, and then clears all flags.
   */
  public final void retrieveRecord()
  {

    // Calls the action method on a background thread if it is not
    // already there, and if the object has been set to asynchronous update. Otherwise,
    // the action is called on the current thread.
    if( !_onBackground() && isAsynchronous() )
    {

      // Queues the action's name and argument list for asynchronous execution.
      _putOnBackgroundThread("retrieve()", new Object[0]);
      return;
    }

    try
    {
      if( getCurrentDatastore() == null )
      {
        throw new DAException("NO_CONNECT_EXIST");
      }

      // Selects the five data columns in the same order as the modified array, so result indexes 1
      // to 5 map to DISPLAY and QUERYSTRING1 to QUERYSTRING4.
      _stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT              DISPLAY, " + "            QUERYSTRING1, " + "            QUERYSTRING2, " + "            QUERYSTRING3, " + "            QUERYSTRING4 " + "        FROM " + schemaPrefix + "TQUERY WHERE " + "             QUERYNAME = ? AND " + "             NAME = ? AND " + "             FIRSTNAME = ? ");

      if( this.dataId.getQueryName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
      }
      else if( this.dataId.getQueryName().length() > 150 )
      {
        throw new DAException("INVALID_LENGTH", "queryname");
      }

      _stmt.setObject(1, dataId.getQueryName(), Types.VARCHAR);

      if( this.dataId.getName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "name");
      }
      else if( this.dataId.getName().length() > 40 )
      {
        throw new DAException("INVALID_LENGTH", "name");
      }

      _stmt.setObject(2, dataId.getName(), Types.VARCHAR);

      if( this.dataId.getFirstName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
      }
      else if( this.dataId.getFirstName().length() > 30 )
      {
        throw new DAException("INVALID_LENGTH", "firstname");
      }

      _stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);

      // Only the first row is read; the key is expected to match at most one.
      ResultSet result = _stmt.executeQuery();

      // No match throws METHOD_NO_RESULTS and leaves the fields as they were.
      if( !result.next() )
      {
        _stmt.close();
        throw new DAException("METHOD_NO_RESULTS");
      }
      else
      {
        // Uses the package-level setter, so loaded values do not count as user changes.
        this.setDisplayValue(result.getString(1));

        // wasNull() reports on the column just read, so each check has to follow its own
        // getString() call before the next one.
        if( result.wasNull() )
        {
          this.setDisplayValue(null);
        }

        this.setQueryString1Value(result.getString(2));

        if( result.wasNull() )
        {
          this.setQueryString1Value(null);
        }

        this.setQueryString2Value(result.getString(3));

        if( result.wasNull() )
        {
          this.setQueryString2Value(null);
        }

        this.setQueryString3Value(result.getString(4));

        if( result.wasNull() )
        {
          this.setQueryString3Value(null);
        }

        this.setQueryString4Value(result.getString(5));

        if( result.wasNull() )
        {
          this.setQueryString4Value(null);
        }

        _stmt.close();
      }
    }
    catch( SQLException sqle )
    {
      throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
    }
    finally
    {

      try
      {
        if( _stmt != null )
        {
          _stmt.close();
        }
      }
      catch( SQLException e )
      {
        throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
      }
      _stmt = null;
      _setBusy(false);
    }

    // The fields now mirror the stored row, so the flags are reset.
    setModified(false);

    // Retrieval reports through fireRetrieveComplete, unlike the write actions, which use
    // fireUpdateComplete.
    _poSupport.fireRetrieveComplete("retrieve()", null);
  }

  /**
   * Forces every data column into the next partial update; used when the key has changed.
   */
  private void markAllModified()
  {

    for( int i = 0; i < modified.length; i++ )
    {
      modified[i] = true;
    }
  }

  /**
   * Replaces the key object, repoints the adapter to it, raises this object's modified state and
   * every key flag, and fires change events for the key and its three parts. Null is rejected
   * before anything changes.
   */
  private void setDataId( PersonId2 id )
  {
    if( id == null )
    {
      throw new DAException("CANT_SET_DATAID_NULL");
    }

    // Safe to dereference below, because dataId is never null from construction on.
    PersonId2 oldId = dataId;

    dataId = id;

    dataIdAdapter.setSource(dataId);

    setModified(true);

    // Raises every flag of the new key, so dataId.isModified() is expected to report true
    // afterwards, and the next update rewrites all columns.
    for( int i = 0; i < dataId.modifiedFlags.length; i++ )
    {
      dataId.modifiedFlags[i] = true;
    }
    // Events fire after the new key is fully installed, so listeners already see it through
    // getDataId().
    firePropertyChange("dataId", oldId, id);
    firePropertyChange("queryname", oldId.getQueryName(), id.getQueryName());

    firePropertyChange("name", oldId.getName(), id.getName());

    firePropertyChange("firstname", oldId.getFirstName(), id.getFirstName());
  }

  /**
   * Affects every instance at once, because getCurrentDatastore() checks this value first; passing
   * null restores the per-object and application fallbacks.
   */
  public static void setDatastore( DatastoreJDBC newDatastore )
  {
    QueryRecord.datastore = newDatastore;
  }

  /**
   * Public setter: raises the DISPLAY flag and the object's modified state, and always fires a
   * change event, unlike setDisplayValue(). No length check is made here; the one-character limit
   * is enforced only when the row is written.
   */
  public final void setDisplay( java.lang.String nd )
  {
    java.lang.String oldValue = this.display;

    modified[0] = true;

    display = nd;

    setModified(true);
    _changes.firePropertyChange("display", oldValue, nd);
  }

  /**
   * Goes through applyFirstName() rather than setFirstName() on the key, and raises neither a
   * column flag nor this object's modified state.
   */
  public final void setFirstNameQuiet( java.lang.String nd )
  {
    dataId.applyFirstName(nd);
  }

  /**
   * Clearing resets the key's flag and all five column flags before the base state; setting to
   * true leaves the column flags untouched, so only the setters decide which columns a partial
   * update binds.
   */
  @Override
  public final void setModified( boolean value )
  {
    if( !value )
    {
      dataId.setModified(false);
      for( int i = 0; i < modified.length; i++ )
      {
        modified[i] = false;
      }
    }
    super.setModified(value);
  }

  public final void setNameQuiet( java.lang.String nd )
  {
    dataId.applyName(nd);
  }

  /**
   * Anything other than a PersonId2 fails with ClassCastException, and null is rejected by
   * setDataId().
   */
  public final void setObjectDataId( PODataId id )
  {
    // The cast runs before setDataId() is called, so a wrong type fails before any state changes.
    setDataId((PersonId2)id);
  }

  /**
   * Normalises the prefix: null becomes "", "" and "APP." stay as they are, and "APP" becomes
   * "APP.", so the table name is always written as prefix plus TQUERY.
   */
  public static void setSchemaPrefix( java.lang.String nd )
  {
    if( nd == null )
    {
      QueryRecord.schemaPrefix = "";
    }
    else if( nd.equals("") || nd.endsWith(".") )
    {
      QueryRecord.schemaPrefix = nd;
    }
    else
    {
      QueryRecord.schemaPrefix = nd + ".";
    }
  }

  /**
   * Same pattern as setFirstNameQuiet(), for the query name.
   */
  public final void setQueryNameQuiet( java.lang.String nd )
  {
    dataId.applyQueryName(nd);
  }

  /**
   * Raises flag 1 (QUERYSTRING1) and the object's modified state; the 255-character limit is
   * checked only when the row is written.
   */
  public final void setQueryString1( java.lang.String nd )
  {
    java.lang.String oldValue = this.queryString1;

    modified[1] = true;

    this.queryString1 = nd;

    setModified(true);
    _changes.firePropertyChange("querystring1", oldValue, nd);
  }

  /**
   * Raises flag 2; null is accepted here and written as SQL NULL.
   */
  public final void setQueryString2( java.lang.String nd )
  {
    java.lang.String oldValue = this.queryString2;

    modified[2] = true;

    this.queryString2 = nd;

    setModified(true);
    _changes.firePropertyChange("querystring2", oldValue, nd);
  }

  /**
   * Raises flag 3; null is written as SQL NULL.
   */
  public final void setQueryString3( java.lang.String nd )
  {
    java.lang.String oldValue = this.queryString3;

    modified[3] = true;

    this.queryString3 = nd;

    setModified(true);
    _changes.firePropertyChange("querystring3", oldValue, nd);
  }

  /**
   * Raises flag 4; null is written as SQL NULL.
   */
  public final void setQueryString4( java.lang.String nd )
  {
    java.lang.String oldValue = this.queryString4;

    modified[4] = true;

    this.queryString4 = nd;

    setModified(true);
    _changes.firePropertyChange("querystring4", oldValue, nd);
  }

  /**
   * Uses a dot as the separator between the eight values.
   */
  @Override
  public final java.lang.String toString()
  {
    return toString(".");
  }

  /**
   * Joins the eight values in getAttributes() order with the given separator; a null value is
   * appended as "null". For example, key q, n, f, DISPLAY Y, QUERYSTRING1 s1 and the rest null
   * give "q.n.f.Y.s1.null.null.null".
   */
  public final java.lang.String toString( java.lang.String delim )
  {
    StringBuilder s = new StringBuilder();
    s.append(this.dataId.getQueryName());
    s.append(delim);
    s.append(this.dataId.getName());
    s.append(delim);
    s.append(this.dataId.getFirstName());
    s.append(delim);
    s.append(display);
    s.append(delim);
    s.append(queryString1);
    s.append(delim);
    s.append(queryString2);
    s.append(delim);
    s.append(queryString3);
    s.append(delim);
    s.append(queryString4);
    return s.toString();
  }

  /**
   * Writes only the flagged data columns of the row matched by the current key. With QUERYSTRING2
   * and QUERYSTRING4 flagged, those bind at 1 and 2 and the key at 3 to 5.
   */
  public final void updateRecord()
  {

    // Calls the action method on a background thread if it is not
    // already there, and if the object has been set to asynchronous update. Otherwise,
    // the action is called on the current thread.
    if( !_onBackground() && isAsynchronous() )
    {

      // Queues the action's name and argument list for asynchronous execution.
      _putOnBackgroundThread("update()", null);
      // Passes null where the other actions pass an empty array; the update() branch of
      // _executeAction does not read its argument.
      return;
    }

    try
    {
      if( getCurrentDatastore() == null )
      {
        throw new DAException("NO_CONNECT_EXIST");
      }

      // Throws a DAException if nothing has been modified.
      if( !isModified() )
      {
        // Fails before a statement is prepared, so a call with no changes never reaches the
        // database.
        throw new DAException("NO_CHANGES_MADE");
      }
      // A changed key marks all columns, so the statement then has 5 data parameters plus 3 key
      // parameters.
      if( dataId.isModified() )
      {
        markAllModified();
      }

      // The generated statement must list the SET columns in array order followed by the three key
      // columns in the WHERE clause, matching the binding order below.
      _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modified));
      int col = 1;

      if( modified[0] )
      {
        if( display == null )
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "display");
        }
        else if( display.length() > 1 )
        {
          throw new DAException("INVALID_LENGTH", "display");
        }

        _stmt.setObject(col++, display, Types.CHAR);
      }

      if( modified[1] )
      {
        if( queryString1 == null )
        {
          throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
        }
        else if( queryString1.length() > 255 )
        {
          throw new DAException("INVALID_LENGTH", "querystring1");
        }

        _stmt.setObject(col++, queryString1, Types.VARCHAR);
      }

      if( modified[2] )
      {
        if( queryString2 == null )
        {
          _stmt.setNull(col++, Types.VARCHAR);
        }
        else if( queryString2.length() > 255 )
        {
          throw new DAException("INVALID_LENGTH", "querystring2");
        }
        else
        {
          _stmt.setObject(col++, queryString2, Types.VARCHAR);
        }
      }

      if( modified[3] )
      {
        if( queryString3 == null )
        {
          _stmt.setNull(col++, Types.VARCHAR);
        }
        else if( queryString3.length() > 255 )
        {
          throw new DAException("INVALID_LENGTH", "querystring3");
        }
        else
        {
          _stmt.setObject(col++, queryString3, Types.VARCHAR);
        }
      }

      if( modified[4] )
      {
        if( queryString4 == null )
        {
          _stmt.setNull(col++, Types.VARCHAR);
        }
        else if( queryString4.length() > 255 )
        {
          throw new DAException("INVALID_LENGTH", "querystring4");
        }
        else
        {
          _stmt.setObject(col++, queryString4, Types.VARCHAR);
        }
      }

      // The key binds after all data columns, so its parameter numbers shift with the number of
      // flagged columns.
      if( this.dataId.getQueryName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
      }
      else if( this.dataId.getQueryName().length() > 150 )
      {
        throw new DAException("INVALID_LENGTH", "queryname");
      }

      _stmt.setObject(col++, dataId.getQueryName(), Types.VARCHAR);

      if( this.dataId.getName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "name");
      }
      else if( this.dataId.getName().length() > 40 )
      {
        throw new DAException("INVALID_LENGTH", "name");
      }

      _stmt.setObject(col++, dataId.getName(), Types.VARCHAR);

      if( this.dataId.getFirstName() == null )
      {
        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
      }
      else if( this.dataId.getFirstName().length() > 30 )
      {
        throw new DAException("INVALID_LENGTH", "firstname");
      }

      // Final parameter, so col is left as it is.
      _stmt.setObject(col, dataId.getFirstName(), Types.VARCHAR);

      // Exactly one row must change, otherwise DAException; the finally block closes the statement
      // either way.
      int rowsUpdated = _stmt.executeUpdate();

      if( rowsUpdated == 0 )
      {
        throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      else if( rowsUpdated > 1 )
      {
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
    }
    catch( SQLException sqle )
    {
      throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
    }
    finally
    {
      try
      {
        // The statement is not prepared yet when an early check failed.
        if( _stmt != null )
        {
          _stmt.close();
        }
      }
      catch( SQLException e )
      {
        throw new DAException("ERROR_IN_METHOD", "update() ", e);
      }
      _stmt = null;
      _setBusy(false);
    }

    // Reached only on success, so after a failed update the flags still show which columns are
    // pending.
    setModified(false);

    _poSupport.fireUpdateComplete("update()", null);
  }

}// class end
