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
import java.sql.ResultSet;

/**
 * Persistent object for the quoted table "tacces": primkey comes from the dataId's elemkey, acckey
 * from accessKey and urlnm from urlName. Index 0 of modifiedFlags tracks accessKey and index 1
 * tracks urlName.
 */
public final class AccessRecord extends PersistentObject implements Serializable, Cloneable { 

  private static DatastoreJDBC defaultDatastore;
  private static String tablePrefix = "";

  private AuthorKey3 dataId;
  private transient PODataIdPropertyChangeAdapter dataIdAdapter;
  private		  String      accessKey = null;
  private		  String      urlName = null;
  boolean[]   modifiedFlags = {false,false};

/**
 * The column order acckey, urlnm must match the modifiedFlags indices and the bind order in
 * update(), because the generated SET list is built from those flags.
 */
static DASQLGenerator sqlGenerator = new DASQLGenerator("tacces", new String[] { "primkey" }, new String[] { "acckey", "urlnm" }, new String[] { "primkey" }, null);
public AccessRecord() { 
  this(null, null);
}
public AccessRecord(DatastoreJDBC usersDS) { 
  this(null, usersDS);
}
/**
 * A null id is replaced by a new AuthorKey3 so dataId is never null. The adapter links that id to
 * this object, and setDataId must re-point it to any new id.
 */
public AccessRecord(AuthorKey3 newDataId,
                                         DatastoreJDBC usersDS) { 
  super(usersDS);
  if (newDataId == null) {
    dataId = new AuthorKey3();	
  } else {
    dataId= newDataId;
  }
  dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  in.defaultReadObject();
  dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Runs a queued call on the background thread. The identifiers must match the strings given to
 * _putOnBackgroundThread exactly; an unknown identifier does nothing.
 */
public final void _executeAction(String methodIdentifier, Object[] args) {
  if (methodIdentifier.equals("retrieve()")) {
    retrieve();
  } else if (methodIdentifier.equals("add()")) {
    add();
  } else if (methodIdentifier.equals("delete()")) {
    delete();
  } else if (methodIdentifier.equals("updateAll()")) {
    updateAll();
  } else if (methodIdentifier.equals("update(dataId)")) {
    // update(dataId) is queued with the new id as the only argument.
    AuthorKey3 aDataId = (AuthorKey3)args[0];
    update(aDataId);
  } else if (methodIdentifier.equals("update()")) {
    update();
  }
}
/**
 * Used by retrieve(): fires an event only while _sendingAttributeEvents is set and never marks the
 * field modified.
 */
final void setAccessKey(String anAccessKey) { 
  if (_sendingAttributeEvents) { 
    String oldValue = accessKey;
    accessKey = anAccessKey;
    _changes.firePropertyChange("acckey", oldValue, accessKey);
  } else {
    accessKey = anAccessKey;
  }
}
protected final void _setBusy(boolean b) {
  super._setBusy(b);
}
final void setPrimaryKey(String inPK) { 
  dataId.setElemkey(inPK);
}
final void setUrlName(String anUrlName) { 
  if (_sendingAttributeEvents) { 
    String oldValue = urlName;
    urlName = anUrlName;
    _changes.firePropertyChange("urlnm", oldValue, urlName);
  } else {
    urlName = anUrlName;
  }
}

/**  
 * Add the current field values as a new record to RDB.
 *
 * @exception DAException when no database connection is available.
 * @exception DAException when a not nullable column has a null value.
 * @exception DAException when a column value has an invalid length (e.g. String 
 *   is too long or a numeric is too large to fit in the RDB column).
 * @exception DAException when the INSERT statement affects no or more then 1 record.
 * @exception DAException when an error occurs executing the method.
 *
 */

public final void add() {
  // The work runs here when already on the background thread or when the object is synchronous;
  // otherwise the call is queued and later comes back through _executeAction.
  if (_onBackground() || !isAsynchronous()){
    try {
      if (getCurrentDatastore() == null ) {
        throw new DAException("NO_CONNECT_EXIST");
      }

      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                "INSERT INTO " + tablePrefix + "\"tacces\" (" +
                 "                   \"primkey\"," + 
                 "                   \"acckey\"," + 
                 "                   \"urlnm\" )" + 
                 "           VALUES (?," + 
                 "                   ?," + 
                 "                   ?) ");
      // Limits checked before binding: primkey and acckey are required and at most 10 characters,
      // and urlnm may be null and at most 255 characters.
      if (dataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (dataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      _stmt.setObject(1, dataId.getElemkey(), java.sql.Types.CHAR);
      if (accessKey == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
      }
      if (accessKey.length() > 10) {
        throw new DAException("INVALID_LENGTH", "acckey");
      }
      _stmt.setObject(2, accessKey, java.sql.Types.CHAR);
      if (urlName == null) {
        _stmt.setNull(3, java.sql.Types.VARCHAR);
      } else {
        if (urlName.length() > 255) {
          throw new DAException("INVALID_LENGTH", "urlnm");
        }
        _stmt.setObject(3, urlName, java.sql.Types.VARCHAR);
      }
      // Exactly one inserted row counts as success; zero or several rows raise an error.
      int cnt = _stmt.executeUpdate();
      if (cnt == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (cnt > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
      _stmt.close();
      
    } catch (java.sql.SQLException sqle) {
      throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
    } finally {
      // Runs on every path, so busy is cleared even when a check throws.
      try {
        // no statement exists when a check failed before it was prepared
        if (_stmt != null) {
          _stmt.close();
        }
      } catch (java.sql.SQLException ignored) {
        // the outcome of the method itself is kept
      }
      _stmt = null;
      _setBusy(false);
    }
  
    // Reached only when no exception was thrown, so a failed insert keeps its modified state.
    setModified(false);
  
    _poSupport.fireUpdateComplete("add()", null);
  } else {
    _putOnBackgroundThread("add()", new Object[] {  });
  }
}
public final Object clone() { 
  // Clones the id rather than sharing it and keeps the same datastore; modified state is not
  // copied.
  AccessRecord cloned = new AccessRecord((AuthorKey3)dataId.clone(), getObjectsDatastore());
  cloned.accessKey = accessKey;
  cloned.urlName = urlName;
  return cloned;
}

/**  
 * Delete the record (if any) from the RDB that is represented by this instance of the object.
 *
 * @exception DAException when no database connection is available.
 * @exception DAException when the DELETE statement affects no records.
 * @exception DAException when an error occurs executing the method.
 *
 */

public final void delete() {
  if (_onBackground() || !isAsynchronous()){
    try {
      if (getCurrentDatastore() == null ) {
        throw new DAException("NO_CONNECT_EXIST");
      }

      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                "DELETE FROM " + tablePrefix + "\"tacces\" WHERE " + 
                 "             \"primkey\" = ? ");
      if (dataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (dataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      _stmt.setObject(1, dataId.getElemkey(), java.sql.Types.CHAR);
      int cnt = _stmt.executeUpdate();
      if (cnt == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (cnt > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
      _stmt.close();
      
    } catch (java.sql.SQLException sqle) {
      throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
    } finally {
      try {
        // no statement exists when a check failed before it was prepared
        if (_stmt != null) {
          _stmt.close();
        }
      } catch (java.sql.SQLException ignored) {
        // the outcome of the method itself is kept
      }
      _stmt = null;
      _setBusy(false);
    }
  
    setModified(false);
  
    _poSupport.fireUpdateComplete("delete()", null);
  } else {
    _putOnBackgroundThread("delete()", new Object[] {  });
  }
}
public final boolean equals(Object object) {
  if (!(object instanceof AccessRecord)) return false;
  final AccessRecord accessRecord = (AccessRecord)object;
  if (!dataId.equals(accessRecord.dataId)) return false;
  if (accessKey != accessRecord.accessKey) {
    if ((accessKey == null) || (accessRecord.accessKey == null)) return false;
    if (!accessKey.equals(accessRecord.accessKey)) return false;
  }
  if (urlName != accessRecord.urlName) {
    if ((urlName == null) || (accessRecord.urlName == null)) return false;
    if (!urlName.equals(accessRecord.urlName)) return false;
  }
  return true;
}
public final String getAccessKey() {
	return accessKey;
}
public final Object[] getAttributes() { 
Object[] returnConstantValue = new Object[3];
returnConstantValue[0] = dataId.getElemkey();
returnConstantValue[1] = accessKey;
returnConstantValue[2] = urlName;
return returnConstantValue;
}
public final String[] getAttributeStrings() { 
String[] returnConstantValue = new String[3];
returnConstantValue[0] = dataId.getElemkey();
returnConstantValue[1] = accessKey;
returnConstantValue[2] = urlName;
return returnConstantValue;
}
/**
 * Lookup order is this object's own datastore, then the class-wide default, then the application
 * datastore.
 */
public final DatastoreJDBC getCurrentDatastore() {
  if (getObjectsDatastore() != null) {
    return getObjectsDatastore();
  } else {
    if (defaultDatastore != null) {
      return defaultDatastore;
    } else {
      return DatastoreJDBC.getApplicationDatastore();
    }
  }
}
public final AuthorKey3 getDataId() {
  return dataId;
}
public static DatastoreJDBC getDefaultDatastore() {
  return defaultDatastore;
}
public final PODataId getObjectDataId() { 
  return dataId;
}
public final String getPrimaryKey() {
	return dataId.getElemkey();
}
public static String getTablePrefix() {
	return tablePrefix;
}
public final String getUrlName() {
	return urlName;
}
public final boolean hasDataId() { 
  return true;
}
/**
 * A change to the key alone also counts as modified.
 */
public final boolean isModified() {
   if (super.isModified() || dataId.isModified()) {
      return true;
   }
   return false;
}
public final boolean isReadOnly() {
   return false;
}

/**  
 * Retrieve a record from RDB that matches the data identifier and set all 
 * fields to retrieved values.
 *
 * @exception DAException when no database connection is available.
 * @exception DAException when the SELECT statement does not return any records.
 * @exception DAException when an error occurs executing the method.
 *
 */

public final void retrieve() {
  if (_onBackground() || !isAsynchronous()){
    try {
      if (getCurrentDatastore() == null ) {
        throw new DAException("NO_CONNECT_EXIST");
      }

      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                "SELECT              \"acckey\",             \"urlnm\"         FROM " + tablePrefix + "\"tacces\" WHERE " + 
                 "             \"primkey\" = ? ");
      if (dataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (dataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      _stmt.setObject(1, dataId.getElemkey(), java.sql.Types.CHAR);
      ResultSet rset = _stmt.executeQuery();
      // Only the first matching row is read.
      if (!rset.next()) {
        _stmt.close();
        throw new DAException("METHOD_NO_RESULTS");
      }
      setAccessKey(rset.getString(1));
      // The null check has to follow each getString call, because wasNull refers to the most
      // recent read.
      if (rset.wasNull()) {
        setAccessKey(null);
      }
      setUrlName(rset.getString(2));
      if (rset.wasNull()) {
        setUrlName(null);
      }
      rset.close();
      _stmt.close();
      
    } catch (java.sql.SQLException sqle) {
      throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
    } finally {
      try {
        // closing the statement also closes any open result set
        if (_stmt != null) {
          _stmt.close();
        }
      } catch (java.sql.SQLException ignored) {
        // the outcome of the method itself is kept
      }
      _stmt = null;
      _setBusy(false);
    }
  
    // Clears the flags after loading, since the fields now match the stored row.
    setModified(false);
  
    _poSupport.fireRetrieveComplete("retrieve()", null);
  } else {
    _putOnBackgroundThread("retrieve()", new Object[] {  });
  }
}
public final void updateAccessKey(String anAccessKey) { 
  String oldValue = accessKey;
  modifiedFlags[0] = true;
  accessKey = anAccessKey;
  setModified(true);
  _changes.firePropertyChange("acckey", oldValue, accessKey);
}
/**
 * Used when the key has changed so that update writes every column, not only the edited ones.
 */
private void markAllFieldsModified() {
  for (int i=0; i<modifiedFlags.length; i++) {
    modifiedFlags[i] = true;
  }
}
/**
 * Points the adapter at the new id, marks all of its parts changed, and fires "dataId" and
 * "primkey" with the old and new values.
 */
private void setDataId(AuthorKey3 newDataId) {
  if (newDataId == null) {
    throw new DAException("CANT_SET_DATAID_NULL");
  }
  AuthorKey3 oldValue = dataId;
  dataId= newDataId;
  dataIdAdapter.setSource(dataId);
  setModified(true);
  for (int i=0; i<dataId.changed.length; i++) {
    dataId.changed[i] = true;
  }
  this.firePropertyChange("dataId", oldValue, newDataId);
  this.firePropertyChange("primkey", oldValue.getElemkey(), newDataId.getElemkey());
}
public static void setDefaultDatastore(DatastoreJDBC newDatastore) {
  defaultDatastore = newDatastore;
}
/**
 * Passing false also clears the id's modified state, so isModified() then returns false.
 */
public final void setModified(boolean value) {
  if (value == false) {
     dataId.setModified(false);
     for (int i=0; i<modifiedFlags.length; i++) {
        modifiedFlags[i] = false;
     }
  }
  super.setModified(value);
}
public final void setObjectDataId(PODataId newDataId) { 
  setDataId((AuthorKey3)newDataId);
}
/**
 * Sets the schema prefix for the table; a "." is appended when missing.
 */
public static void setTablePrefix(String newTablePrefix) {
	// For example, "app" becomes "app.", while "app." and "" are kept as given and null becomes
	// "".
	if (newTablePrefix == null) {
		tablePrefix = "";
	} else {
	  if (newTablePrefix.equals("") || newTablePrefix.endsWith(".")) {
		  tablePrefix = newTablePrefix;
	  } else {
		tablePrefix = newTablePrefix + ".";
	  }
	}
}
public final void updatePrimaryKey(String key) {
	dataId.updateElemkey(key);
}
public final void updateUrlName(String anUrlName) { 
  String oldValue = urlName;
  modifiedFlags[1] = true;
  urlName = anUrlName;
  setModified(true);
  _changes.firePropertyChange("urlnm", oldValue, urlName);
}
public final String toString() {
  return toString(".");
}
public final String toString(String delimiter) {
  StringBuilder sb = new StringBuilder();
  sb.append(dataId.getElemkey());
  sb.append(delimiter);
  sb.append(accessKey);
  sb.append(delimiter);
  sb.append(urlName);
  return sb.toString();
}

/**  
 * Update the record (if any) in the RDB that is represented by this instance of the object.
 *
 * @exception DAException when no database connection is available.
 * @exception DAException when there are no changes to be flushed to RDB for this 
 *   object.
 * @exception DAException when a column value has an invalid length (e.g. String 
 *   is too long or a numeric is too large to fit in the RDB column).
 * @exception DAException when the UPDATE statement affects more than one record.
 * @exception DAException when the UPDATE statement affects no record.
 * @exception DAException when an error occurs executing the method.
 *
 */

public final void update() {
  if (_onBackground() || !isAsynchronous()){
    try {
      if (getCurrentDatastore() == null ) {
         throw new DAException("NO_CONNECT_EXIST");
      } else if (!this.isModified()) {
         throw new DAException("NO_CHANGES_MADE");
      }
      if (dataId.isModified()) {
        markAllFieldsModified();
      }

      // The statement has one placeholder for each flagged column in flag order, then primkey
      // last. For example, with only urlName flagged, urlnm binds at 1 and primkey at 2.
      _stmt = getCurrentDatastore().getConnection().prepareStatement(
               sqlGenerator.genUpdate(tablePrefix, modifiedFlags));

      int i = 1;
      if (modifiedFlags[0]) {
        if (accessKey == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
        }
        if (accessKey.length() > 10) {
          throw new DAException("INVALID_LENGTH", "acckey");
        }
        _stmt.setObject(i++, accessKey, java.sql.Types.CHAR);
      }
      if (modifiedFlags[1]) {
        if (urlName == null) {
          _stmt.setNull(i++, java.sql.Types.VARCHAR);
        } else {
          if (urlName.length() > 255) {
            throw new DAException("INVALID_LENGTH", "urlnm");
          }
          _stmt.setObject(i++, urlName, java.sql.Types.VARCHAR);
        }
      }

      if (dataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (dataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      // i is now the index after the last flagged column, which is the WHERE placeholder.
      _stmt.setObject(i, dataId.getElemkey(), java.sql.Types.CHAR);
      int count = 0;
      if ((count = _stmt.executeUpdate()) == 0) {
           throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (count > 1) {
           throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
    } catch (java.sql.SQLException sqle) {
      throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
    } finally {
      // The statement is closed here on every path, including the error paths.
      try {
        // no statement exists when a check failed before it was prepared
        if (_stmt != null) {
          _stmt.close();
        }
      } catch (java.sql.SQLException sqle) {
        throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
      }
      _stmt = null;
      _setBusy(false);
    }

    setModified(false);

    _poSupport.fireUpdateComplete("update()", null);
  } else {
    // The null argument array is never read, because the "update()" branch of _executeAction
    // ignores args.
    _putOnBackgroundThread("update()", null);
  }
}

/**  
 * Update the record (if any) in the RDB that is represented by this instance 
 * of the object to the new Data ID.
 *
 * @param newDataId the new Data ID to use when performing the UPDATE operation.
 * @exception DAException when no database connection is available.
 * @exception DAException when newDataId is null.
 * @exception DAException when a column value has an invalid length (e.g. String 
 *   is too long or a numeric is too large to fit in the RDB column).
 * @exception DAException when the UPDATE statement affects more than one record.
 * @exception DAException when the UPDATE statement affects no record.
 * @exception DAException when an error occurs executing the method.
 *
 */

private void update(AuthorKey3 newDataId) { 
  if (_onBackground() || !isAsynchronous()){
    try {
      if (getCurrentDatastore() == null ) {
         throw new DAException("NO_CONNECT_EXIST");
      }
      if (newDataId == null) {
        throw new DAException("CANT_SET_DATAID_NULL");
      }
      if (dataId.isModified()) {
        markAllFieldsModified();
      }

      _stmt = getCurrentDatastore().getConnection().prepareStatement(
               sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));

      int i = 1;

      if (newDataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (newDataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      _stmt.setObject(i++, newDataId.getElemkey(), java.sql.Types.CHAR);
      if (modifiedFlags[0]) {
        if (accessKey == null) {
          throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
        }
        if (accessKey.length() > 10) {
          throw new DAException("INVALID_LENGTH", "acckey");
        }
        _stmt.setObject(i++, accessKey, java.sql.Types.CHAR);
      }
      if (modifiedFlags[1]) {
        if (urlName == null) {
          _stmt.setNull(i++, java.sql.Types.VARCHAR);
        } else {
          if (urlName.length() > 255) {
            throw new DAException("INVALID_LENGTH", "urlnm");
          }
          _stmt.setObject(i++, urlName, java.sql.Types.VARCHAR);
        }
      }

      if (dataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (dataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      _stmt.setObject(i, dataId.getElemkey(), java.sql.Types.CHAR);
      int cnt = 0;
      if ((cnt = _stmt.executeUpdate()) == 0) {
           throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (cnt > 1) {
           throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
      // The new id is adopted only after exactly one row changed. Its setModified(true) is cleared
      // again further down.
      setDataId(newDataId);
    } catch (java.sql.SQLException sqle) {
      throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
    } finally {
      try {
        // no statement exists when a check failed before it was prepared
        if (_stmt != null) {
          _stmt.close();
        }
      } catch (java.sql.SQLException sqle) {
        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
      }
      _stmt = null;
      _setBusy(false);
    }

    setModified(false);

    _poSupport.fireUpdateComplete("update(dataId)", null);
  } else {
    _putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
  }
}

/**  
 * Update all of the fields for the record (if any) in the RDB that is represented 
 * by this instance of the object to the fields in this object. 
 *
 * @exception DAException when no database connection is available.
 * @exception DAException when a column value has an invalid length (e.g. String 
 *   is too long or a numeric is too large to fit in the RDB column).
 * @exception DAException when the UPDATE statement affects no or more than one record.
 * @exception DAException when an error occurs executing the method.
 *
 */

private void updateAll() {
  // Writes both columns whatever modifiedFlags hold and needs no prior change, unlike update().
  if (_onBackground() || !isAsynchronous()){
    try {
      if (getCurrentDatastore() == null ) {
         throw new DAException("NO_CONNECT_EXIST");
      }

      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                "UPDATE " + tablePrefix + "\"tacces\" SET " + 
                 "                   \"acckey\" = ?, " + 
                 "                   \"urlnm\" = ?" + 
                 "         WHERE " + 
                 "             \"primkey\" = ? ");

      if (accessKey == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
      }
      if (accessKey.length() > 10) {
        throw new DAException("INVALID_LENGTH", "acckey");
      }
      _stmt.setObject(1, accessKey, java.sql.Types.CHAR);
      if (urlName == null) {
        _stmt.setNull(2, java.sql.Types.VARCHAR);
      } else {
        if (urlName.length() > 255) {
          throw new DAException("INVALID_LENGTH", "urlnm");
        }
        _stmt.setObject(2, urlName, java.sql.Types.VARCHAR);
      }

      if (dataId.getElemkey() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
      }
      if (dataId.getElemkey().length() > 10) {
        throw new DAException("INVALID_LENGTH", "primkey");
      }
      _stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR);
      int cnt = _stmt.executeUpdate();
      if (cnt == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (cnt > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
      _stmt.close();
      
    } catch (java.sql.SQLException sqle) {
      throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
    } finally {
      try {
        // no statement exists when a check failed before it was prepared
        if (_stmt != null) {
          _stmt.close();
        }
      } catch (java.sql.SQLException ignored) {
        // the outcome of the method itself is kept
      }
      _stmt = null;
      _setBusy(false);
    }
  
    setModified(false);
  
    _poSupport.fireUpdateComplete("updateAll()", null);
  } else {
    _putOnBackgroundThread("updateAll()", new Object[] {  });
  }
}
}
