/*
 * Maps one row of the TACCES table, keyed by PRIMKEY, to an object holding the ACCKEY and URLNM
 * values plus a separate AuthorKeyCopy key object, and runs single-row SELECT, INSERT, DELETE and
 * UPDATE statements for it over JDBC. Each public database method first checks whether it must
 * hand itself to a background thread through _putOnBackgroundThread, and _executeAction later maps
 * the same name string back to the work. The update* setters and the partial updates share the
 * dirtyFlags array: a setter flags its column, update32 builds SQL for flagged columns only, and
 * setModified(false) clears the flags after a successful call. The static tablePrefix and
 * datastore are shared by every instance.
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

public final class AccessRecord3 extends PersistentObject implements Serializable, Cloneable {
  /**
   * Key object whose primary key fills PRIMKEY in every statement; never null after construction,
   * because the constructor substitutes a new AuthorKeyCopy and setDataId rejects null.
   */
  private AuthorKeyCopy dataId;
  /**
   * ACCKEY value; add and every update path reject null and values longer than 10 characters.
   */
  private String accKey;
  /**
   * URLNM value; may be null, which is written as SQL NULL, but may not exceed 255 characters.
   */
  private String urlNm;
  // Change flags for the columns acckey and urlnm
  boolean dirtyFlags[];
  /**
   * Describes table TACCES with key column PRIMKEY and data columns ACCKEY then URLNM, the same
   * order as the dirtyFlags indexes; the binding code in update32 and update(dataId) binds
   * placeholders in that order and assumes the generated SQL matches it.
   */
  static DASQLGenerator sqlGenerator = new DASQLGenerator("TACCES", new String[] {
      "PRIMKEY"
  }, new String[] {
      "ACCKEY", "URLNM"
  }, new String[] {
      "PRIMKEY"
  }, null);

  /**
   * Forwards property events from the key object to this one; being transient, it is rebuilt in
   * readObject.
   */
  private transient PODataIdPropertyChangeAdapter dataIdAdapter;
  /**
   * Loading setter: unlike updateAccKey it sets no dirty flag and does not mark the object
   * modified, and it fires the acckey event only while _sendingAttributeEvents is set.
   */
  final void setAccKey(String str)
  {
    String previous = accKey;
    if(_sendingAttributeEvents) {
      accKey = str;
      _changes.firePropertyChange("acckey", previous, str);
    }
    else
      accKey = str;
  }

  protected final void _setBusy(boolean flag)
  {
    super._setBusy(flag);
  }

  /**
   * Uses the key's setPrimaryKeyInternal, whereas updatePrimKey goes through setPrimaryKey.
   */
  final void setPrimKey(String str)
  {
    dataId.setPrimaryKeyInternal(str);
  }

  /**
   * Passing false clears the key's modified state and every dirty flag, so a following update32
   * finds nothing to write until an update* setter runs again; passing true leaves the flags as
   * they are.
   */
  public final void setModified(boolean flag)
  {
    if(!flag)
    {
      dataId.setModified(false);
      for(int i = 0; i < dirtyFlags.length; i++)
        dirtyFlags[i] = false;

    }
    super.setModified(flag);
  }

  /**
   * Loads ACCKEY and URLNM for the current key. When asynchronous and called off the background
   * thread, it only queues "retrieve()" and returns; the values arrive later, announced by the
   * retrieve-complete event.
   */
  public final void retrieve40()
  {
    if(!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("retrieve()", new Object[0]);
      return;
    }
    try {
      // getCurrentDatastore falls back through the class datastore, the object's own and the
      // application datastore, so this fires only when all three are null.
      if(getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
      // The prefix is placed directly before the quoted table name, so a prefix of "APP." yields
      // APP."TACCES".
      _stmt =
      		getCurrentDatastore().getConnection().prepareStatement(
      				new StringBuilder().append("SELECT              \"ACCKEY\",             \"URLNM\"         FROM ").append(tablePrefix).append(
      				"\"TACCES\" WHERE ").append(
      				"             \"PRIMKEY\" = ? ").toString());
      if (dataId.getPrimaryKey() == null)
      	throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      // The key is checked for null and a 10-character limit before binding, the same checks every
      // statement here applies to PRIMKEY.
      if (dataId.getPrimaryKey().length() > 10)
      	throw new DAException("INVALID_LENGTH", "primkey");
      _stmt.setObject(
      	1, dataId.getPrimaryKey(), Types.CHAR);
      ResultSet rs = _stmt.executeQuery();
      // The statement is closed before throwing; the finally block closes it as well if still
      // open.
      if (!rs.next()) {
      	_stmt.close();
      	throw new DAException("METHOD_NO_RESULTS");
      }
      // Uses the loading setters so retrieved values do not mark columns dirty.
      setAccKey(rs.getString(1));
      if (rs.wasNull())
      	setAccKey(null);
      setUrlNm(rs.getString(2));
      if (rs.wasNull())
      	setUrlNm(null);
      _stmt.close();
    }
    catch(SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
    }
    finally
    {
      if (_stmt != null) try { _stmt.close(); } catch (SQLException e) { }
      _stmt = null; _setBusy(false); }
    // Reached only when no exception escaped; clears flags so the freshly loaded values count as
    // unchanged.
    setModified(false);
    _poSupport.fireRetrieveComplete("retrieve()", null);
  }

  /**
   * Loading setter for URLNM; same rules as setAccKey, with event name urlnm.
   */
  final void setUrlNm(String str)
  {
    String previous = urlNm;
    if(_sendingAttributeEvents) {
      urlNm = str;
      _changes.firePropertyChange("urlnm", previous, str);
    }
    else
      urlNm = str;
  }

  /**
   * Inserts a new row with all three columns, ignoring dirty flags; the key and ACCKEY must be
   * non-null and at most 10 characters, URLNM may be null.
   */
  public final void add36()
  {
    if(!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("add()", new Object[0]);
      return;
    }
    try {
      if(getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
      _stmt =
      		getCurrentDatastore().getConnection().prepareStatement(
      				new StringBuilder().append("INSERT INTO ").append(tablePrefix).append("\"TACCES\" (").append(
      				"                   \"PRIMKEY\",").append(
      				"                   \"ACCKEY\",").append(
      				"                   \"URLNM\" )").append(
      				"           VALUES (?,").append(
      				"                   ?,").append(
      				"                   ?) ").toString());
      if (dataId.getPrimaryKey() == null)
      	throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      if (dataId.getPrimaryKey().length() > 10)
      	throw new DAException("INVALID_LENGTH", "primkey");
      _stmt.setObject(
      	1, dataId.getPrimaryKey(), Types.CHAR);
      if (accKey == null)
      	throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
      if (accKey.length() > 10)
      	throw new DAException("INVALID_LENGTH", "acckey");
      _stmt.setObject(
      	2, accKey, Types.CHAR);
      // A null URLNM is bound as a VARCHAR NULL; the 255-character limit is checked only for
      // non-null values.
      if (urlNm == null)
      	_stmt.setNull(3, Types.VARCHAR);
      else if (urlNm.length() > 255)
      	throw new DAException("INVALID_LENGTH", "urlnm");
      else
      	_stmt.setObject(
      	        3, urlNm, Types.VARCHAR);
      // Exactly one inserted row counts as success; zero or several rows raise a DAException, and
      // the statement is closed first.
      int rows = _stmt.executeUpdate();
      if (rows == 0) {
      	_stmt.close();
      	throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      if (rows > 1) {
      	_stmt.close();
      	throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
      _stmt.close();
    }
    catch(SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
    }
    finally
    {
      if (_stmt != null) try { _stmt.close(); } catch (SQLException e) { }
      _stmt = null; _setBusy(false); }
    // After a successful insert the fields match the stored row, so the object is marked
    // unmodified.
    setModified(false);
    _poSupport.fireUpdateComplete("add()", null);
  }

  /**
   * Copies the key through its own clone and shares the object's datastore; dirty flags and
   * modified state are not copied, so the copy starts with every flag false from the constructor.
   */
  public final Object clone()
  {
    AccessRecord3 copy = new AccessRecord3((AuthorKeyCopy)dataId.clone(), getObjectsDatastore());
    copy.accKey = accKey;
    copy.urlNm = urlNm;
    return copy;
  }

  /**
   * Deletes the row matching the current key; the field values stay in the object afterwards.
   */
  public final void delete35()
  {
    if(!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("delete()", new Object[0]);
      return;
    }
    try {
      if(getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
      _stmt =
      		getCurrentDatastore().getConnection().prepareStatement(
      				new StringBuilder().append("DELETE FROM ").append(tablePrefix).append("\"TACCES\" WHERE ").append(
      				"             \"PRIMKEY\" = ? ").toString());
      if (dataId.getPrimaryKey() == null)
      	throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      if (dataId.getPrimaryKey().length() > 10)
      	throw new DAException("INVALID_LENGTH", "primkey");
      _stmt.setObject(
      	1, dataId.getPrimaryKey(), Types.CHAR);
      int rows = _stmt.executeUpdate();
      if (rows == 0) {
      	_stmt.close();
      	throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      if (rows > 1) {
      	_stmt.close();
      	throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
      _stmt.close();
    }
    catch(SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
    }
    finally
    {
      if (_stmt != null) try { _stmt.close(); } catch (SQLException e) { }
      _stmt = null; _setBusy(false); }
    setModified(false);
    _poSupport.fireUpdateComplete("delete()", null);
  }

  /**
   * Equal only to another AccessRecord3 with an equal key object and equal ACCKEY and URLNM
   * values.
   */
  public final boolean equals(Object obj)
  {
    if(!(obj instanceof AccessRecord3))
      return false;
    AccessRecord3 that = (AccessRecord3)obj;
    if(!dataId.equals(that.dataId))
      return false;
    // The reference check covers both-null and same-instance; otherwise a single null makes the
    // values unequal.
    if(accKey != that.accKey)
      if(accKey == null || that.accKey == null)
        return false;
      else
      if(!accKey.equals(that.accKey))
        return false;
    if(urlNm != that.urlNm)
      if(urlNm == null || that.urlNm == null)
        return false;
      else
      if(!urlNm.equals(that.urlNm))
        return false;
    return true;
  }

  public final String getAccKey()
  {
    return accKey;
  }

  /**
   * Values in the order key, ACCKEY, URLNM, the same order toString uses.
   */
  public final Object[] getAttributes()
  {
    Object values[] = {
        dataId.getPrimaryKey(), accKey, urlNm
    };
    return values;
  }

  public final String[] getAttributeStrings()
  {
    String values[] = {
        dataId.getPrimaryKey(), accKey, urlNm
    };
    return values;
  }

  /**
   * Precedence: the class-wide datastore from setDatastore, then the object's own datastore, then
   * the application datastore.
   */
  public final DatastoreJDBC getCurrentDatastore()
  {
    DatastoreJDBC connectuse = datastore;
    if(connectuse != null)
      return connectuse;
    if(getObjectsDatastore() != null)
      return getObjectsDatastore();
    else
      return DatastoreJDBC.getApplicationDatastore();
  }

  public final AuthorKeyCopy getDataId()
  {
    return dataId;
  }

  /**
   * Static, so it applies to every instance at once.
   */
  public static DatastoreJDBC getDatastore()
  {
    return datastore;
  }

  public final PODataId getObjectDataId()
  {
    return dataId;
  }

  public final String getPrimKey()
  {
    return dataId.getPrimaryKey();
  }

  public static String getTablePrefix()
  {
    return tablePrefix;
  }

  public final String getUrlNm()
  {
    return urlNm;
  }

  public final boolean hasDataId()
  {
    return true;
  }

  /**
   * Modified if either this object or its key object reports a change.
   */
  public final boolean isModified()
  {
    return super.isModified() || dataId.isModified();
  }

  public final boolean isReadOnly()
  {
    return false;
  }

  private static String tablePrefix = "";
  private static DatastoreJDBC datastore;

  /**
   * Used when the key itself changed, so the next generated statement covers every column.
   */
  private void markAllDirty()
  {
    for(int i = 0; i < dirtyFlags.length; i++)
      dirtyFlags[i] = true;

  }

  /**
   * Caller-facing setter: flags column 0, marks the object modified and fires the acckey event
   * whatever _sendingAttributeEvents says.
   */
  public final void updateAccKey(String str)
  {
    String previous = accKey;
    dirtyFlags[0] = true;
    accKey = str;
    setModified(true);
    _changes.firePropertyChange("acckey", previous, str);
  }

  /**
   * Swaps in a new key, points the adapter at it so its events reach this object, marks the object
   * modified and sets every modifiedFlags entry of the new key, then fires dataId and primkey
   * events with old and new values. Null is rejected before anything changes.
   */
  private void setDataId(AuthorKeyCopy newDataId)
  {
    if(newDataId == null)
      throw new DAException("CANT_SET_DATAID_NULL");
    AuthorKeyCopy old = dataId;
    dataId = newDataId;
    dataIdAdapter.setSource(dataId);
    setModified(true);
    for(int i = 0; i < dataId.modifiedFlags.length; i++)
      dataId.modifiedFlags[i] = true;

    firePropertyChange("dataId", old, newDataId);
    firePropertyChange("primkey", old.getPrimaryKey(), newDataId.getPrimaryKey());
  }

  public static void setDatastore(DatastoreJDBC newDatastore)
  {
    datastore = newDatastore;
  }

  public final void setObjectDataId(PODataId newDataId)
  {
    setDataId((AuthorKeyCopy)newDataId);
  }

  /**
   * The change is tracked inside the key object, and isModified picks it up from there.
   */
  public final void updatePrimKey(String str)
  {
    dataId.setPrimaryKey(str);
  }

  /**
   * Normalizes the prefix: null becomes "", an empty string or one ending in "." is kept, anything
   * else gets "." appended; for example "APP" becomes "APP." while "APP." stays as given.
   */
  public static void setTablePrefix(String newStr)
  {
    if(newStr == null)
    {
      tablePrefix = "";
    } else
    {
      if(newStr.equals("") || newStr.endsWith("."))
        tablePrefix = newStr;
      else
        tablePrefix = newStr + ".";
    }
  }

  /**
   * Caller-facing setter for URLNM; flags column 1 and otherwise behaves like updateAccKey.
   */
  public final void updateUrlNm(String str)
  {
    String previous = urlNm;
    dirtyFlags[1] = true;
    urlNm = str;
    setModified(true);
    _changes.firePropertyChange("urlnm", previous, str);
  }

  public final String toString()
  {
    return toString(".");
  }

  /**
   * Joins key, ACCKEY and URLNM with the delimiter, nulls appearing as "null"; key "K1", ACCKEY
   * "A" and null URLNM give "K1.A.null" with the default delimiter.
   */
  public final String toString(String delimiter)
  {
    return new StringBuilder().append(dataId.getPrimaryKey()).append(delimiter).append(accKey).append(delimiter).append(urlNm).toString();
  }

  /**
   * Writes only the flagged columns for the current key; fails with NO_CHANGES_MADE when neither
   * this object nor its key is modified.
   */
  public final void update32()
  {
    if(!_onBackground() && isAsynchronous())
    {
      _putOnBackgroundThread("update()", null);
      return;
    }
    try {
      if(getCurrentDatastore() == null)
        throw new DAException("NO_CONNECT_EXIST");
      if(!isModified())
        throw new DAException("NO_CHANGES_MADE");
      // A changed key forces every column into the statement.
      if(dataId.isModified())
        markAllDirty();
      _stmt =
      		getCurrentDatastore().getConnection().prepareStatement(sqlGenerator
      			.genUpdate(tablePrefix, dirtyFlags));
      // Counts placeholders as they are bound: with only URLNM flagged, URLNM goes to 1 and
      // PRIMKEY to 2; with both flagged, ACCKEY 1, URLNM 2, PRIMKEY 3.
      int position = 1;
      if (dirtyFlags[0]) {
      	if (accKey == null)
      		throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
      	if (accKey.length() > 10)
      		throw new DAException("INVALID_LENGTH", "acckey");
      	_stmt.setObject(
      		position++, accKey, Types.CHAR);
      }
      if (dirtyFlags[1]) {
      	if (urlNm == null)
      		_stmt.setNull(position++, Types.VARCHAR);
      	else if (urlNm.length() > 255)
      		throw new DAException("INVALID_LENGTH", "urlnm");
      	else
      		_stmt.setObject(
      		        position++, urlNm, Types.VARCHAR);
      }
      // The key is bound last because it fills the WHERE placeholder after the SET columns.
      if (dataId.getPrimaryKey() == null)
      	throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      if (dataId.getPrimaryKey().length() > 10)
      	throw new DAException("INVALID_LENGTH", "primkey");
      _stmt.setObject(
      	position, dataId.getPrimaryKey(), Types.CHAR);
      int rows = _stmt.executeUpdate();
      if (rows == 0) {
      	throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      if (rows > 1) {
      	throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
    }
    catch(SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
    }
    finally
    {
      // Here a failure to close the statement is rethrown as a DAException, while the other
      // methods ignore it.
      try
      {
        if (_stmt != null) _stmt.close();
      }
      catch(SQLException sqle)
      {
        throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
      }
      _stmt = null; _setBusy(false); }
    setModified(false);
    _poSupport.fireUpdateComplete("update()", null);
  }

  public AccessRecord3()
  {
    this(null, null);
  }

  public AccessRecord3(DatastoreJDBC pds)
  {
    this(null, pds);
  }

  /**
   * A null key is replaced by a fresh AuthorKeyCopy, both dirty flags start false and the adapter
   * is wired to the chosen key.
   */
  public AccessRecord3(AuthorKeyCopy _dataId, DatastoreJDBC pds)
  {
    super(pds);
    accKey = null;
    urlNm = null;
    dirtyFlags = (new boolean[] {
        false, false
    });
    if(_dataId == null)
      dataId = new AuthorKeyCopy();
    else
      dataId = _dataId;
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
  }

  /**
   * Rebuilds the change adapter, which is not part of the serialized form.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
  }

  /**
   * Runs the work queued by _putOnBackgroundThread, matched by name: "retrieve()", "add()",
   * "delete()", "updateAll()", "update(dataId)" and "update()"; any other name does nothing.
   */
  public final void _executeAction(String methodName, Object methodParms[])
  {
    if(methodName.equals("retrieve()"))
    {
      retrieve40();
    } else if(methodName.equals("add()"))
    {
      add36();
    } else if(methodName.equals("delete()"))
    {
      delete35();
    } else if(methodName.equals("updateAll()"))
    {
      // Writes both columns unconditionally, ignoring dirty flags; runs inline when already on the
      // background thread or synchronous, otherwise queues itself under the same name.
      AccessRecord3 _this = this;
      if(_this._onBackground() || !_this.isAsynchronous())
      {
        try {
          if(_this.getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
          _this._stmt = 
          		_this.getCurrentDatastore().getConnection().prepareStatement(
          				new StringBuilder().append("UPDATE ").append(tablePrefix).append("\"TACCES\" SET ").append(
          				"                   \"ACCKEY\" = ?, ").append(
          				"                   \"URLNM\" = ?").append(
          				"         WHERE ").append(
          				"             \"PRIMKEY\" = ? ").toString());
          int position = 1;
      		if (_this.accKey == null)
      			throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
      		if (_this.accKey.length() > 10)
      			throw new DAException("INVALID_LENGTH", "acckey");
      		_this._stmt.setObject(
      			position++, _this.accKey, Types.CHAR);
          	if (_this.urlNm == null)
      			_this._stmt.setNull(position++, Types.VARCHAR);
      		else if ((((_this.urlNm.length()) > 255))) 
      		    throw new DAException("INVALID_LENGTH", "urlnm");
      		else
      			_this._stmt.setObject(
      			        position++, _this.urlNm, Types.VARCHAR);
      		if (_this.dataId.getPrimaryKey() == null)
      			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      		if (_this.dataId.getPrimaryKey().length() > 10)
      			throw new DAException("INVALID_LENGTH", "primkey");
      		_this._stmt.setObject(
      			position++, _this.dataId.getPrimaryKey(), Types.CHAR);
          	int rows = _this._stmt.executeUpdate();
          	if (rows == 0) {
          		_this._stmt.close();
          		throw new DAException("METHOD_AFFCTD_NOROWS");
          	}
          	if (rows > 1) {
          		_this._stmt.close();
          		throw new DAException("METHOD_AFFCTD_MULTROWS");
          	}
          	_this._stmt.close();
          }
          catch(SQLException sqle)
          {
            throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
          }
          finally
          {
            if (_this._stmt != null) try { _this._stmt.close(); } catch (SQLException e) { }
            _this._stmt = null; _this._setBusy(false); }
        _this.setModified(false);
        _this._poSupport.fireUpdateComplete("updateAll()", null);
      } else
      {
        _this._putOnBackgroundThread("updateAll()", new Object[0]);
      }
    } else
    if(methodName.equals("update(dataId)"))
    {
      // Moves the row to the key in methodParms[0]: the new key is bound first, then flagged
      // columns, then the current key for the WHERE clause; with both flagged that is new key 1,
      // ACCKEY 2, URLNM 3, old key 4.
      int position = 1;
      AuthorKeyCopy newDataId = (AuthorKeyCopy)methodParms[0];
      AccessRecord3 _this = this;
      if(_this._onBackground() || !_this.isAsynchronous())
      {
        try {
          if(_this.getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
          if(newDataId == null)
            throw new DAException("CANT_SET_DATAID_NULL");
          // A modified current key flags every column, as in update32.
          if(_this.dataId.isModified())
            _this.markAllDirty();
          _this._stmt = 
				_this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator
					.genUpdateDataId(tablePrefix, _this.dirtyFlags));
      		if (newDataId.getPrimaryKey() == null)
      			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      		if (newDataId.getPrimaryKey().length() > 10)
      			throw new DAException("INVALID_LENGTH", "primkey");
      		_this._stmt.setObject(
      			position++, newDataId.getPrimaryKey(), Types.CHAR);
          	if (_this.dirtyFlags[0]) {
      			if (_this.accKey == null)
      				throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
      			if (_this.accKey.length() > 10)
      				throw new DAException("INVALID_LENGTH", "acckey");
      			_this._stmt.setObject(
      				position++, _this.accKey, Types.CHAR);
            }
          	if (_this.dirtyFlags[1]) {
          		if (_this.urlNm == null)
      				_this._stmt.setNull(position++, Types.VARCHAR);
      			else if ((((_this.urlNm.length()) > 255))) 
      		        throw new DAException("INVALID_LENGTH", "urlnm");
      			else
      				_this._stmt.setObject(
      				        position++, _this.urlNm, Types.VARCHAR);
            }
      		if (_this.dataId.getPrimaryKey() == null)
      			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      		if (_this.dataId.getPrimaryKey().length() > 10)
      			throw new DAException("INVALID_LENGTH", "primkey");
      		_this._stmt.setObject(
      			position++, _this.dataId.getPrimaryKey(), Types.CHAR);
          	int rows = _this._stmt.executeUpdate();
          	if (rows == 0) {
          		throw new DAException("METHOD_AFFCTD_NOROWS");
          	}
          	if (rows > 1) {
          		throw new DAException("METHOD_AFFCTD_MULTROWS");
          	}
          	// The key is replaced only after exactly one row changed; setDataId marks the object
          	// modified, and the setModified(false) after the finally block clears that again.
          	_this.setDataId(newDataId);
          }
          catch(SQLException sqle)
          {
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
          }
          finally
          {
            try
            {
              if (_this._stmt != null) _this._stmt.close();
            }
            catch(SQLException sqle)
            {
              throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
            }
            _this._stmt = null; _this._setBusy(false); }
        _this.setModified(false);
        _this._poSupport.fireUpdateComplete("update(dataId)", null);
      } else
      {
        // The new key travels as the only parameter, which the background call reads back as
        // methodParms[0].
        _this._putOnBackgroundThread("update(dataId)", new Object[] {
            newDataId
        });
      }
    } else
    if(methodName.equals("update()"))
      update32();
  }

}
