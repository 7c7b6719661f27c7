/*
 * Maps one row of table TUSNBER, keyed by a department code of at most two characters held in a
 * DepartmentId, with one non-key column USERCOD of at most three characters. Retrieval, insert,
 * delete, full update, partial update and key change either run at once or, when the object is
 * asynchronous and not yet on the background thread, are queued through _putOnBackgroundThread
 * under an action name that comes back into _executeAction. Each action validates the values it
 * binds, checks for no row or too many, closes the statement, clears the busy state, and on
 * success resets the modified flags and fires a completion event. The key's modified state and
 * columnModified together decide which columns the generated UPDATE statements set.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class UserNumber extends PersistentObject implements Serializable, Cloneable {
  /**
   * Static override shared by every instance; when non-null, getCurrentDatastore returns it ahead
   * of the object's own datastore.
   */
  private static DatastoreJDBC datastore;

  /**
   * Prepended to the table name in every SQL string; setSchemaPrefix keeps it either empty or
   * ending in a dot.
   */
  private static String schemaPrefix = "";

  /**
   * Never null after construction, because the constructor substitutes a new key and setDataId
   * rejects null; a modified key forces every column into the next update.
   */
  private DepartmentId dataId;

  /**
   * Forwards the key's property changes to this object; it must point at the current dataId, so
   * setDataId retargets it and readObject rebuilds it.
   */
  private transient PODataIdPropertyChangeAdapter dataIdAdapter;

  private String userCode = null;

  // Flags for the non-key columns changed since the last save (index 0: USERCOD)
  boolean[] columnModified = { false };

  /**
   * Builds the UPDATE text for updateRow and update(dataId); the non-key column array lists
   * USERCOD, matching index 0 of columnModified.
   */
  static DASQLGenerator sqlGenerator = new DASQLGenerator("TUSNBER",
      new String[] { "DEPCOD" }, new String[] { "USERCOD" },
      new String[] { "DEPCOD" }, null);

  public UserNumber() {
    this(null, null);
  }

  public UserNumber(DatastoreJDBC currDstore) {
    this(null, currDstore);
  }

  /**
   * A null key is replaced by a fresh DepartmentId, so later code never has to check dataId for
   * null.
   */
  private UserNumber(DepartmentId argDataId, DatastoreJDBC currDstore) {
    super(currDstore);
    if (argDataId == null) {
      dataId = new DepartmentId();
    } else {
      dataId = argDataId;
    }
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
  }

  /**
   * The adapter is transient, so it is bound again to the restored key after deserialization.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // The default read restores dataId first, so the adapter below is bound to the restored key.
    in.defaultReadObject();
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
  }

  /**
   * Dispatches on the action name; the background thread calls back with the same names and
   * argument arrays that were queued, and any unknown name is ignored.
   */
  public final void _executeAction(String action, Object[] args) {
    UserNumber self;
    if (action.equals("retrieve()")) {
      self = this;
      // Runs now if already on the background thread or if the object is synchronous; otherwise
      // the action is queued and nothing touches the database here.
      if ((self._onBackground()) || (!self.isAsynchronous())) {
        try {
          if (self.getCurrentDatastore() == null) {
            throw new DAException("NO_CONNECT_EXIST");
          }

          // The statement is prepared before the key is validated, so a validation failure still
          // leaves it to the finally block to close.
          self._stmt = self.getCurrentDatastore().getConnection()
              .prepareStatement(
                  "SELECT "
                      + "            "
                      + "USERCOD"
                      + "         FROM "
                      + schemaPrefix
                      + "TUSNBER WHERE "
                      + "             "
                      + "DEPCOD"
                      + " = ? ");

          self = this;
          // The key must be non-null and at most two characters; a code such as "123" fails with
          // INVALID_LENGTH before any query runs.
          if (dataId.getDepartmentCode() == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
          }
          self = this;
          if (dataId.getDepartmentCode().length() > 2) {
            throw new DAException("INVALID_LENGTH", "depcod");
          }
          self._stmt.setObject(1, dataId.getDepartmentCode(), Types.CHAR);

          ResultSet rs;
          // Only the first row is read; no row at all raises METHOD_NO_RESULTS after closing the
          // statement.
          if ((rs = self._stmt.executeQuery()).next()) {
            self.applyUserCode(rs.getString(1));
            // wasNull refers to the column just read, so this check must follow getString
            // directly; it sets userCode to null for an SQL NULL.
            if (rs.wasNull())
              self.applyUserCode(null);
            self._stmt.close();
          } else {
            self._stmt.close();
            throw new DAException("METHOD_NO_RESULTS");
          }
        } catch (SQLException e) {
          throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
          self.closeStatement();
          self._stmt = null;
          self._setBusy(false);
        }
        // Reached only when the try block completes, so a failed retrieve keeps the previous
        // modified flags and fires no event.
        self.setModified(false);

        self._poSupport.fireRetrieveComplete("retrieve()",
            null);
      } else {
        self._putOnBackgroundThread("retrieve()", new Object[] {});
      }
    } else if (action.equals("add()")) {
      insert();
    } else if (action.equals("delete()")) {
      self = this;
      if ((self._onBackground()) || (!self.isAsynchronous())) {
        try {
          if (self.getCurrentDatastore() == null) {
            throw new DAException("NO_CONNECT_EXIST");
          }

          self._stmt = self.getCurrentDatastore().getConnection()
              .prepareStatement(
                  "DELETE FROM "
                      + schemaPrefix
                      + "TUSNBER WHERE "
                      + "             "
                      + "DEPCOD"
                      + " = ? ");

          self = this;
          if (dataId.getDepartmentCode() == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
          }
          self = this;
          if (dataId.getDepartmentCode().length() > 2) {
            throw new DAException("INVALID_LENGTH", "depcod");
          }
          self._stmt.setObject(1, dataId.getDepartmentCode(), Types.CHAR);

          int updateCount;
          // Exactly one row must be affected: zero rows raises METHOD_AFFCTD_NOROWS and more than
          // one raises METHOD_AFFCTD_MULTROWS.
          if ((updateCount = self._stmt.executeUpdate()) == 0) {
            self._stmt.close();
            throw new DAException("METHOD_AFFCTD_NOROWS");
          }
          if (updateCount > 1) {
            self._stmt.close();
            throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          self._stmt.close();
        } catch (SQLException e) {
          throw new DAException("ERROR_IN_METHOD", "delete() ", e);
        } finally {
          self.closeStatement();
          self._stmt = null;
          self._setBusy(false);
        }

        self.setModified(false);

        self._poSupport.fireUpdateComplete("delete()",
            null);
      } else {
        self._putOnBackgroundThread("delete()", new Object[] {});
      }
    } else if (action.equals("updateAll()")) {
      self = this;
      if ((self._onBackground()) || (!self.isAsynchronous())) {
        try {
          if (self.getCurrentDatastore() == null) {
            throw new DAException("NO_CONNECT_EXIST");
          }

          self._stmt = self.getCurrentDatastore().getConnection()
              .prepareStatement(
                  "UPDATE "
                      + schemaPrefix
                      + "TUSNBER SET "
                      + "                   "
                      + "USERCOD"
                      + " = ?"
                      + "         WHERE "
                      + "             "
                      + "DEPCOD"
                      + " = ? ");
          // Parameter index follows the SQL text: USERCOD as 1 in SET, then DEPCOD as 2 in WHERE.
          int _setNum = 0;

          self = this;
          // updateAll writes USERCOD whatever columnModified says, so it must be non-null and at
          // most three characters.
          if (self.userCode == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
          }
          self = this;
          if (self.userCode.length() > 3) {
            throw new DAException("INVALID_LENGTH", "usercod");
          }
          self._stmt.setObject(++_setNum, self.userCode, Types.CHAR);
          self = this;
          if (dataId.getDepartmentCode() == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
          }
          self = this;
          if (dataId.getDepartmentCode().length() > 2) {
            throw new DAException("INVALID_LENGTH", "depcod");
          }
          self._stmt.setObject(++_setNum, dataId.getDepartmentCode(), Types.CHAR);

          int updateCount;
          if ((updateCount = self._stmt.executeUpdate()) == 0) {
            self._stmt.close();
            throw new DAException("METHOD_AFFCTD_NOROWS");
          }
          if (updateCount > 1) {
            self._stmt.close();
            throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          self._stmt.close();
        } catch (SQLException e) {
          throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
        } finally {
          self.closeStatement();
          self._stmt = null;
          self._setBusy(false);
        }

        self.setModified(false);

        self._poSupport.fireUpdateComplete("updateAll()",
            null);
      } else {
        self._putOnBackgroundThread("updateAll()", new Object[] {});
      }
    } else if (action.equals("update(dataId)")) {

      // The new key; it is also what gets queued when the action moves to the background thread.
      DepartmentId nextDataId = (DepartmentId) args[0];
      self = this;
      if ((self._onBackground()) || (!self.isAsynchronous())) {
        try {
          if (self.getCurrentDatastore() == null) {
            throw new DAException("NO_CONNECT_EXIST");
          }

          if (nextDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
          }

          // A changed key marks every non-key column, so the generated statement sets all of them.
          if (dataId.isModified())
            self.markAllColumnsModified();

          // Bind order below is new key, then USERCOD if marked, then current key; with
          // columnModified {true} that is parameters 1, 2 and 3, with {false} only 1 and 2.
          self._stmt = self.getCurrentDatastore().getConnection()
              .prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, columnModified));
          int _setNum = 0;

          if (nextDataId.getDepartmentCode() == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
          }
          if (nextDataId.getDepartmentCode().length() > 2) {
            throw new DAException("INVALID_LENGTH", "depcod");
          }
          self._stmt.setObject(++_setNum, nextDataId.getDepartmentCode(), Types.CHAR);

          if (self.columnModified[0]) {
            self = this;
            if (self.userCode == null) {
              throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
            self = this;
            if (self.userCode.length() > 3) {
              throw new DAException("INVALID_LENGTH", "usercod");
            }
            self._stmt.setObject(++_setNum, self.userCode, Types.CHAR);
          }
          self = this;
          if (dataId.getDepartmentCode() == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
          }
          self = this;
          if (dataId.getDepartmentCode().length() > 2) {
            throw new DAException("INVALID_LENGTH", "depcod");
          }
          self._stmt.setObject(++_setNum, dataId.getDepartmentCode(), Types.CHAR);
          int updateCount;
          if ((updateCount = self._stmt.executeUpdate()) == 0) {
            throw new DAException("METHOD_AFFCTD_NOROWS");
          }
          if (updateCount > 1) {
            throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          // The key is replaced only after the row update succeeded; setDataId marks everything
          // modified, which setModified(false) below clears again.
          self.setDataId(nextDataId);
        } catch (SQLException e) {
          throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
        } finally {
          // This action and updateRow close the statement in finally, so it is released on every
          // exit path, and a failed close is reported. The other actions close it in each branch
          // and again, quietly, in finally.
          try {
            if (self._stmt != null) {
              self._stmt.close();
            }
          } catch (SQLException ee) {
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ee);
          }
          self._stmt = null;
          self._setBusy(false);
        }

        self.setModified(false);

        self._poSupport.fireUpdateComplete("update(dataId)",
            null);
      } else {
        self._putOnBackgroundThread("update(dataId)", new Object[] { nextDataId });
      }
    } else if (action.equals("update()")) {
      updateRow();
    } else if (action.equals("retrieveForUpdate(int)")) {
      retrieveForUpdate(((Integer) args[0]).intValue());
    }
  }

  @Override
  protected final void _setBusy(boolean b) {
    super._setBusy(b);
  }

  final void setDepartmentCode(String value) {
    this.dataId.setDepartmentCodeInternal(value);
  }

  /**
   * Used when loading from the database: it leaves columnModified and the modified state alone and
   * fires an event only while _sendingAttributeEvents is set.
   */
  final void applyUserCode(String value) {
    if (_sendingAttributeEvents) {
      String oldVal = userCode;
      userCode = value;
      _changes.firePropertyChange("usercod", oldVal, value);
    } else {
      userCode = value;
    }
  }

  /**
   * Writes both columns from current state regardless of columnModified; DEPCOD must be non-null
   * and at most two characters, USERCOD non-null and at most three.
   */
  public final void insert() {
    if (_onBackground() || !isAsynchronous())
      try {
        if (getCurrentDatastore() == null) {
          throw new DAException("NO_CONNECT_EXIST");
        }
        _stmt = getCurrentDatastore()
            .getConnection()
            .prepareStatement(
                "INSERT INTO " + schemaPrefix + "TUSNBER ("
                    + "                   DEPCOD," + "                   USERCOD )" + "           VALUES (?,"
                    + "                   ?) ");
        int _setNum = 0;

        if (dataId.getDepartmentCode() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
        }
        if (dataId.getDepartmentCode().length() > 2) {
          throw new DAException("INVALID_LENGTH", "depcod");
        }
        _stmt.setObject(++_setNum, dataId.getDepartmentCode(), Types.CHAR);
        if (userCode == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
        }
        if (userCode.length() > 3) {
          throw new DAException("INVALID_LENGTH", "usercod");
        }
        _stmt.setObject(++_setNum, userCode, Types.CHAR);
        int updateCount;
        if ((updateCount = _stmt.executeUpdate()) == 0) {
          _stmt.close();
          throw new DAException("METHOD_AFFCTD_NOROWS");
        }
        if (updateCount > 1) {
          _stmt.close();
          throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
        _stmt.close();
      } catch (SQLException e) {
        throw new DAException("ERROR_IN_METHOD", "add() ", e);
      } finally {
        closeStatement();
        _stmt = null;
        _setBusy(false);
      }
    else {
      // Queued as "add()", which _executeAction routes back into insert on the background thread.
      _putOnBackgroundThread("add()", new Object[] {});
      return;
    }
    setModified(false);

    _poSupport.fireUpdateComplete("add()", null);
  }

  @Override
  public final Object clone() {
    // The key is cloned but the datastore is shared; the constructor gives the copy its own
    // adapter, and modified flags are not carried over.
    UserNumber o = new UserNumber((DepartmentId) dataId.clone(), getObjectsDatastore());

    o.userCode = userCode;

    return o;
  }

  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof UserNumber))
      return false;
    UserNumber comp = (UserNumber) o;

    if (!dataId.equals(comp.dataId))
      return false;
    // Same reference, including both null, counts as equal; otherwise both must be non-null and
    // equal as strings.
    if (userCode != comp.userCode) {
      if ((userCode == null) || (comp.userCode == null))
        return false;
      if (!userCode.equals(comp.userCode))
        return false;
    }

    return true;
  }

  /**
   * Department code first, then user code, the same order toString uses.
   */
  public final Object[] getAttributes() {
    return new Object[] {
        dataId.getDepartmentCode(), userCode
    };
  }

  public final String[] getAttributeStrings() {
    return new String[] {
        dataId.getDepartmentCode(), userCode
    };
  }

  /**
   * Resolution order is the static override, then this object's datastore, then the application
   * datastore; each action raises NO_CONNECT_EXIST if the result is null.
   */
  public final DatastoreJDBC getCurrentDatastore() {
    if (datastore != null)
      return datastore;
    else if (getObjectsDatastore() != null)
      return getObjectsDatastore();
    else
      return DatastoreJDBC.getApplicationDatastore();
  }

  public final DepartmentId getDataId() {
    return dataId;
  }

  public static DatastoreJDBC getDatastore() {
    return datastore;
  }

  public final String getDepartmentCode() {
    return dataId.getDepartmentCode();
  }

  public final PODataId getObjectDataId() {
    return dataId;
  }

  public static String getSchemaPrefix() {
    return schemaPrefix;
  }

  public final String getUserCode() {
    return userCode;
  }

  public final boolean hasDataId() {
    return true;
  }

  @Override
  public final boolean isModified() {
    // A key change alone counts as a modification, so updateRow accepts it.
    if ((super.isModified()) || (dataId.isModified())) {
      return true;
    }
    return false;
  }

  public final boolean isReadOnly() {
    return false;
  }

  /**
   * Called when the key changed, so every non-key column is written again.
   */
  private void markAllColumnsModified() {
    for (int i = 0; i < columnModified.length; ++i) {
      columnModified[i] = true;
    }
  }

  /**
   * Closes the current statement, if any, keeping the outcome of the call.
   */
  private void closeStatement() {
    try {
      if (_stmt != null) {
        _stmt.close();
      }
    } catch (SQLException ee) {
      // A close failure does not replace the outcome of the database call.
    }
  }

  /**
   * The adapter is retargeted before the events fire, and every changed flag of the new key is set
   * so it is treated as fully modified.
   */
  private void setDataId(DepartmentId argDataId) {
    if (argDataId == null) {
      throw new DAException("CANT_SET_DATAID_NULL");
    }

    DepartmentId oldDataId = this.dataId;
    dataId = argDataId;
    dataIdAdapter.setSource(dataId);
    setModified(true);

    for (int i = 0; i < dataId.changed.length; ++i) {
      dataId.changed[i] = true;
    }

    firePropertyChange("dataId", oldDataId, argDataId);
    firePropertyChange("depcod", oldDataId.getDepartmentCode(),
        argDataId.getDepartmentCode());
  }

  public static void setDatastore(DatastoreJDBC newDatastore) {
    datastore = newDatastore;
  }

  /**
   * Goes through the key's public setter, whereas setDepartmentCode uses its internal one.
   */
  public final void setDataIdField(String dataIdField) {
    dataId.setDepartmentCode(dataIdField);
  }

  @Override
  public final void setModified(boolean b) {
    // Only clearing resets the key's and the columns' flags; setModified(true) leaves them as they
    // are.
    if (!b) {
      dataId.setModified(false);

      for (int i = 0; i < columnModified.length; ++i) {
        columnModified[i] = false;
      }
    }
    super.setModified(b);
  }

  public final void setObjectDataId(PODataId dataId) {
    setDataId((DepartmentId) dataId);
  }

  /**
   * Normalizes to empty or dot-terminated: null gives "", "S" gives "S.", and "S." or "" are kept
   * unchanged.
   */
  public static void setSchemaPrefix(String aSchemaPrefix) {
    if (aSchemaPrefix == null) {
      schemaPrefix = "";
      return;
    }

    if ((aSchemaPrefix.equals("")) || (aSchemaPrefix.endsWith("."))) {
      schemaPrefix = aSchemaPrefix;
    } else {
      schemaPrefix = (aSchemaPrefix + ".");
    }
  }

  /**
   * Marks USERCOD as changed so the next updateRow or update(dataId) binds it, and always fires
   * the property event.
   */
  public final void setUserCode(String value) {
    String oldVal = userCode;

    columnModified[0] = true;

    userCode = value;
    setModified(true);

    _changes.firePropertyChange("usercod", oldVal, value);
  }

  @Override
  public final String toString() {
    return toString(".");
  }

  /**
   * A key of "01" and user code "abc" give "01.abc"; null fields print as "null".
   */
  public final String toString(String delimiter) {
    return dataId.getDepartmentCode() + delimiter + userCode;
  }

  public final void updateRow() {
    if (_onBackground() || !isAsynchronous())
      try {
        if (getCurrentDatastore() == null) {
          throw new DAException("NO_CONNECT_EXIST");
        }
        // Raises NO_CHANGES_MADE when neither this object nor its key is modified.
        if (!isModified()) {
          throw new DAException("NO_CHANGES_MADE");
        }
        if (dataId.isModified())
          markAllColumnsModified();
        _stmt = getCurrentDatastore().getConnection().prepareStatement(
            sqlGenerator.genUpdate(schemaPrefix, columnModified));
        // Binding follows the generated SQL: USERCOD as 1 only if marked, then DEPCOD in WHERE as
        // the last parameter.
        int _setNum = 0;

        if (columnModified[0]) {
          if (userCode == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
          }
          if (userCode.length() > 3) {
            throw new DAException("INVALID_LENGTH", "usercod");
          }
          _stmt.setObject(++_setNum, userCode, Types.CHAR);
        }
        if (dataId.getDepartmentCode() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
        }
        if (dataId.getDepartmentCode().length() > 2) {
          throw new DAException("INVALID_LENGTH", "depcod");
        }
        _stmt.setObject(++_setNum, dataId.getDepartmentCode(), Types.CHAR);
        int updateCount;
        if ((updateCount = _stmt.executeUpdate()) == 0) {
          throw new DAException("METHOD_AFFCTD_NOROWS");
        }
        if (updateCount > 1) {
          throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
      } catch (SQLException e) {
        throw new DAException("ERROR_IN_METHOD", "update() ", e);
      } finally {
        // Failures from close are reported here rather than swallowed as closeStatement does.
        try {
          if (_stmt != null) {
            _stmt.close();
          }
        } catch (SQLException ee) {
          throw new DAException("ERROR_IN_METHOD", "update() ", ee);
        }
        _stmt = null;
        _setBusy(false);
      }
    else {
      _putOnBackgroundThread("update()", null);
      return;
    }
    setModified(false);

    _poSupport.fireUpdateComplete("update()", null);
  }

  public final void retrieveForUpdate(int queryTimeout) {
    if (_onBackground() || !isAsynchronous())
      try {
        if (getCurrentDatastore() == null) {
          throw new DAException("NO_CONNECT_EXIST");
        }

        _stmt = getCurrentDatastore().getConnection()
            .prepareStatement(
                "SELECT "
                    + "            "
                    + "USERCOD"
                    + "         FROM "
                    + schemaPrefix
                    + "TUSNBER WHERE "
                    + "             "
                    + "DEPCOD"
                    + " = ? FOR UPDATE ");

        if (dataId.getDepartmentCode() == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
        }
        if (dataId.getDepartmentCode().length() > 2) {
          throw new DAException("INVALID_LENGTH", "depcod");
        }
        _stmt.setObject(1, dataId.getDepartmentCode(), Types.CHAR);
        // JDBC query timeout in seconds, where zero means no limit; the SELECT ends with FOR
        // UPDATE so the row is requested with a lock.
        _stmt.setQueryTimeout(queryTimeout);
        ResultSet rs;
        if ((rs = _stmt.executeQuery()).next()) {
          applyUserCode(rs.getString(1));
          if (rs.wasNull())
            applyUserCode(null);
          _stmt.close();
        } else {
          _stmt.close();
          throw new DAException("METHOD_NO_RESULTS");
        }
      } catch (SQLException e) {
        throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
      } finally {
        closeStatement();
        _stmt = null;
        _setBusy(false);
      }
    else {
      // The timeout is boxed so _executeAction can unbox args[0] and call this method again on the
      // background thread.
      _putOnBackgroundThread("retrieveForUpdate(int)", new Object[] { Integer.valueOf(queryTimeout) });
      return;
    }
    // The freshly loaded value counts as unmodified.
    setModified(false);

    _poSupport.fireRetrieveComplete("retrieve()", null);
  }
}
