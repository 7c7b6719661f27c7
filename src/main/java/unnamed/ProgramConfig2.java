/*
 * Maps one row of the quoted table prgname, keyed by configname and extension, onto a persistent
 * object holding a directory name, file name and icon index. The key lives in a ConfigDataId held
 * in dataId, whose changes reach this object through a property-change adapter; the three plain
 * columns are tracked by modifiedFlags. retrieve, add, delete, update and update(dataId) run their
 * JDBC statement at once when called on the background thread or when the object is not
 * asynchronous; otherwise they hand their action name to _putOnBackgroundThread, and
 * _executeAction dispatches those same names. A statement that affects exactly one row clears all
 * modified flags and fires a completion event.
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

public final class ProgramConfig2 extends PersistentObject implements Serializable, Cloneable
{
 
  /**
   * Never null after construction, because the constructor substitutes a fresh ConfigDataId for a
   * null id and setDataId rejects null.
   */
  private ConfigDataId dataId;
  private String directoryName = null;
  private String fileName = null;
  /**
   * Bound as an INTEGER column value, so any short fits.
   */
  private short iconIndex = 0;
  /**
   * Transient, so readObject rebuilds it after deserialization; setDataId repoints it at each new
   * key.
   */
  private transient PODataIdPropertyChangeAdapter dataIdAdapter;
  /**
   * Shared by all instances and prepended directly to the table name in every statement;
   * setSchemaPrefix keeps it either empty or ending in a dot.
   */
  private static String schemaPrefix = "";
  /**
   * One flag per data column in the order directoryname, filename, nicon, matching the second
   * column list given to sqlGenerator; update and update(dataId) pass these flags to the generator
   * and bind only the flagged columns.
   */
  boolean[] modifiedFlags = {false, false, false};
  /**
   * Static fallback used by getCurrentDatastore when an instance has no datastore of its own.
   */
  private static com.ibm.ivj.eab.dab.DatastoreJDBC defaultDatastore;
  /**
   * Builds the UPDATE SQL for update and update(dataId) from the table name, the key columns and
   * the three data columns listed in modifiedFlags order.
   */
  static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = new DASQLGenerator("prgname", new String[]{
												   "configname", 
												   "extension"}, 
									 new String[]{
												   "directoryname", 
												   "filename", 
												   "nicon"}, 
									 new String[]{
												   "configname", 
												   "extension"}, null);
	
	public ProgramConfig2() {
		this(null, null);
	}
	
	public ProgramConfig2(com.ibm.ivj.eab.dab.DatastoreJDBC datastoreObj) {
		this(null, datastoreObj);
	}
	
	/**
	 * Used by clone to attach a cloned key; the other two constructors pass null and so get a new
	 * empty key.
	 */
	private ProgramConfig2(ConfigDataId id, com.ibm.ivj.eab.dab.DatastoreJDBC datastoreObj) {
		super(datastoreObj);
		if (id == null) {
			dataId = new ConfigDataId();    
		} else {
			dataId = id;  
		}
		// The adapter must track the current dataId, which is why setDataId calls setSource and
		// readObject recreates it.
		dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
	}
	
	/**
	 * Rebuilds the transient adapter, which is not part of the serialized form.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
		dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
	}
	
/**
 * Dispatches the action names that the operations pass to _putOnBackgroundThread. retrieve, add,
 * delete and update go through their public methods, while the bodies of updateAll() and
 * update(dataId) live only here.
 */
public final void _executeAction(String action, Object[] params) {
      
  if (action.equals("retrieve()")) retrieve();  
  else if (action.equals("add()")) add();  
  else if (action.equals("delete()")) delete();  
  else if (action.equals("updateAll()")) {
  
    // Same gate as the public operations: run now on the background thread or when synchronous,
    // otherwise requeue this action.
    if (_onBackground() || !isAsynchronous()) {
      try {
      
        if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
        
        
        // Writes all three data columns whatever modifiedFlags holds; placeholders 1 to 3 are the
        // data values and 4 to 5 the key in the WHERE clause.
        _stmt = getCurrentDatastore().getConnection().prepareStatement(
                          "UPDATE " + schemaPrefix + "\"prgname\" SET " +
                          "                   \"directoryname\" = ?, " +
                          "                   \"filename\" = ?, " +
                          "                   \"nicon\" = ?" +
                          "         WHERE " +
                          "             \"configname\" = ? AND " +
                          "             \"extension\" = ? ");
        // directoryname is the only nullable data column; a value longer than 255 characters is
        // rejected before binding.
        if (directoryName == null) {
          _stmt.setNull(1, Types.VARCHAR);
        } else {
          if (directoryName.length() > 255) throw new DAException("INVALID_LENGTH", "directoryname");
          _stmt.setObject(1, directoryName, Types.VARCHAR);
        }
        // filename must be non-null and at most 255 characters.
        if (fileName == null) throw new DAException("COLUMN_NOT_NULLABLE", "filename");
        if (fileName.length() > 255) throw new DAException("INVALID_LENGTH", "filename");
        _stmt.setObject(2, fileName, Types.VARCHAR);

        _stmt.setObject(3, new Integer(iconIndex), Types.INTEGER);
        // Key rules shared by every statement: configname at most 20 characters and extension at
        // most 10, both non-null and bound as CHAR.
        if (dataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
        if (dataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
        _stmt.setObject(4, dataId.getConfigName(), Types.CHAR);
        if (dataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
        if (dataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
        _stmt.setObject(5, dataId.getExtension(), Types.CHAR);
                    
        // Exactly one row must match the key; zero or several rows raise DAException,
        // setModified(false) is then skipped and the flags stay set.
        int _opResult = _stmt.executeUpdate();
        
        if (_opResult == 0) {
          _stmt.close();
          throw new DAException("METHOD_AFFCTD_NOROWS");
        } else if (_opResult > 1) {
          _stmt.close();
          throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
  
        // The finally block closes the statement again, which JDBC treats as having no effect on a
        // closed statement.
        _stmt.close();
                  
      } catch (SQLException _sqlX) {
        // DAException needs no throws clause here, so it is unchecked and not an SQLException; the
        // checks above pass through unwrapped, while SQL failures are wrapped with the action
        // name.
        throw new DAException("ERROR_IN_METHOD", "updateAll() ", _sqlX);
      } finally {
        // Runs on every outcome, closing the statement, dropping the reference and clearing busy,
        // so a failed call does not leave the object busy.
        try {
          if (_stmt != null) _stmt.close();
        } catch (SQLException _sqlX2) {
          throw new DAException("ERROR_IN_METHOD", "updateAll() ", _sqlX2);
        }
        _stmt = null;
        _setBusy(false);
      }
           
      // Reached only when no exception escaped; clears key and field flags before listeners hear
      // of completion.
      setModified(false);
      _poSupport.fireUpdateComplete("updateAll()", null);
    } else _putOnBackgroundThread("updateAll()", new Object[0]);
  
  } else if (action.equals("update(dataId)")) {

		// The replacement key comes from params[0], so the requeue below passes it as the only
		// element.
		ConfigDataId newDataId = (ConfigDataId)(params[0]);
  
    if (_onBackground() || !isAsynchronous()) {
      try {
      
        if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");

        if (newDataId == null) throw new DAException("CANT_SET_DATAID_NULL");
				// If the PK was modified, then mark every field as modified
				if (dataId.isModified()) markAllFieldsModified();
        // Once the key has changed, every flag is set, so all data columns are rewritten along
        // with the key.
        _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
      
        // Placeholders are filled positionally: new key, then each flagged data column in flag
        // order, then the current key for the WHERE clause. With only filename flagged: 1 new
        // configname, 2 new extension, 3 filename, 4 old configname, 5 old extension.
        int _subPos = 1;
      
        if (newDataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
        if (newDataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
        _stmt.setObject(_subPos++, newDataId.getConfigName(), Types.CHAR);
        if (newDataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
        if (newDataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
        _stmt.setObject(_subPos++, newDataId.getExtension(), Types.CHAR);
        if (modifiedFlags[0]) {
          if (directoryName == null) {
            _stmt.setNull(_subPos++, Types.VARCHAR);
          } else {
            if (directoryName.length() > 255) throw new DAException("INVALID_LENGTH", "directoryname");
            _stmt.setObject(_subPos++, directoryName, Types.VARCHAR);
          }
        }
        if (modifiedFlags[1]) {
          if (fileName == null) throw new DAException("COLUMN_NOT_NULLABLE", "filename");
          if (fileName.length() > 255) throw new DAException("INVALID_LENGTH", "filename");
          _stmt.setObject(_subPos++, fileName, Types.VARCHAR);
        }
        if (modifiedFlags[2]) 
          _stmt.setObject(_subPos++, new Integer(iconIndex), Types.INTEGER);
    
        // The current key locates the row being rewritten.
        if (dataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
        if (dataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
        _stmt.setObject(_subPos++, dataId.getConfigName(), Types.CHAR);
        if (dataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
        if (dataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
        _stmt.setObject(_subPos++, dataId.getExtension(), Types.CHAR);
            
        int _opResult = _stmt.executeUpdate();
      
        // No explicit close on these paths; the finally block closes the statement.
        if (_opResult == 0) throw new DAException("METHOD_AFFCTD_NOROWS");
        else if (_opResult > 1) throw new DAException("METHOD_AFFCTD_MULTROWS");

        // The new key is adopted only after exactly one row changed; setDataId marks the object
        // modified, and setModified(false) below clears that again.
        setDataId(newDataId);

      } catch (SQLException _sqlX) {
        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", _sqlX);
      } finally {
        try {
          if (_stmt != null) _stmt.close();   
        } catch (SQLException _sqlX2) {
          throw new DAException("ERROR_IN_METHOD", "update(dataId) ", _sqlX2);
        }
        _stmt = null;
        _setBusy(false);
      }
             
      setModified(false);
      _poSupport.fireUpdateComplete("update(dataId)", null);
    } else _putOnBackgroundThread("update(dataId)", new Object[]{newDataId});   
    
    } else if (action.equals("update()")) {
	    // Unlike updateAll() and update(dataId), this action routes through the public method,
	    // which repeats the asynchronous gate.
	    update();}
}

protected final void _setBusy(boolean newBusy) {
      super._setBusy(newBusy);
}

// Sets the config name without marking this object modified.
final void initConfigName(String newConfigName) {
  
  // Uses the key's setConfigName, whereas the public setConfigName calls updateConfigName.
  dataId.setConfigName(newConfigName); 
}

// Sets the directory name without marking this object modified.
final void initDirectoryName(String newDirectoryName) {
      
  // Fires a directoryname change only while attribute events are enabled and never touches
  // modifiedFlags, so retrieve can load values without marking the object changed.
  if (_sendingAttributeEvents) {
    String _oldDirectoryName = directoryName;
    directoryName = newDirectoryName; 
    _changes.firePropertyChange("directoryname", _oldDirectoryName, newDirectoryName);
  } else directoryName = newDirectoryName;
}

// Sets the extension without marking this object modified.
final void initExtension(String newExtension) {
  
  dataId.setExtension(newExtension); 
}

// Sets the file name without marking this object modified.
final void initFileName(String newFileName) {
      
  if (_sendingAttributeEvents) {
    String _oldFileName = fileName;
    fileName = newFileName; 
    _changes.firePropertyChange("filename", _oldFileName, newFileName);
  } else fileName = newFileName;
}

// Sets the icon index without marking this object modified.
final void initIconIndex(short newIconIndex) {
      
  // Old and new values are boxed as Short for the event under the column name nicon.
  if (_sendingAttributeEvents) {
    short _oldIconIndex = iconIndex;
    iconIndex = newIconIndex; 
    _changes.firePropertyChange("nicon", new Short(_oldIconIndex), new Short(newIconIndex));
  } else iconIndex = newIconIndex;
}

/**
 * Inserts the current key and all three data columns as one new row, using the same length and
 * nullability rules as the updates.
 */
public final void add() {
  
  if (_onBackground() || !isAsynchronous()) {
    try {
    
      if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      
      // Placeholders 1 and 2 take the key, 3 to 5 the data columns, in the listed column order.
      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "INSERT INTO " + schemaPrefix + "\"prgname\" (" +
                        "                   \"configname\"," +
                        "                   \"extension\"," +
                        "                   \"directoryname\"," +
                        "                   \"filename\"," +
                        "                   \"nicon\" )" +
                        "           VALUES (?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?) ");
      if (dataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      if (dataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
      _stmt.setObject(1, dataId.getConfigName(), Types.CHAR);
      if (dataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      if (dataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
      _stmt.setObject(2, dataId.getExtension(), Types.CHAR);
      if (directoryName == null) {
        _stmt.setNull(3, Types.VARCHAR);
      } else {
        if (directoryName.length() > 255) throw new DAException("INVALID_LENGTH", "directoryname");
        _stmt.setObject(3, directoryName, Types.VARCHAR);
      }
      if (fileName == null) throw new DAException("COLUMN_NOT_NULLABLE", "filename");
      if (fileName.length() > 255) throw new DAException("INVALID_LENGTH", "filename");
      _stmt.setObject(4, fileName, Types.VARCHAR);
      
      _stmt.setObject(5, new Integer(iconIndex), Types.INTEGER);
      
      // An insert must report exactly one affected row; any other count raises DAException.
      int _opResult = _stmt.executeUpdate();
      
      if (_opResult == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (_opResult > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }
                
      _stmt.close();
      
    } catch (SQLException _sqlX) {
      throw new DAException("ERROR_IN_METHOD", "add() ", _sqlX);
    } finally {
      try {
        if (_stmt != null) _stmt.close();
      } catch (SQLException _sqlX2) {
        throw new DAException("ERROR_IN_METHOD", "add() ", _sqlX2);
      }
      _stmt = null;
      _setBusy(false);
    }
  
    // The inserted values now match the row, so every flag is cleared.
    setModified(false);
    _poSupport.fireUpdateComplete("add()", null);
  } else _putOnBackgroundThread("add()", new Object[0]);
  
}

/**
 * Clones the key, shares the datastore and copies the three fields; the clone gets its own adapter
 * and a new modifiedFlags array that starts all false.
 */
public final Object clone() {
        ProgramConfig2 _theClone = new ProgramConfig2((ConfigDataId)dataId.clone(), getObjectsDatastore());
        _theClone.directoryName = directoryName;
        _theClone.fileName = fileName;
        _theClone.iconIndex = iconIndex;
        return _theClone;
}

public final void delete() {
  
  if (_onBackground() || !isAsynchronous()) {
    try {
    
      if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      
      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "DELETE FROM " + schemaPrefix + "\"prgname\" WHERE " +
                        "             \"configname\" = ? AND " +
                        "             \"extension\" = ? ");
      if (dataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      if (dataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
      _stmt.setObject(1, dataId.getConfigName(), Types.CHAR);
      if (dataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      if (dataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
      _stmt.setObject(2, dataId.getExtension(), Types.CHAR);
                  
      // Exactly one row must be removed; on success the flags are cleared as in the other
      // operations.
      int _opResult = _stmt.executeUpdate();
      
      if (_opResult == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
      } else if (_opResult > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
      }

      _stmt.close();
                
    } catch (SQLException _sqlX) {
      throw new DAException("ERROR_IN_METHOD", "delete() ", _sqlX);
    } finally {
      try {
        if (_stmt != null) _stmt.close();
      } catch (SQLException _sqlX2) {
        throw new DAException("ERROR_IN_METHOD", "delete() ", _sqlX2);
      }
      _stmt = null;
      _setBusy(false);
    }
           
    setModified(false);
    _poSupport.fireUpdateComplete("delete()", null);
  } else _putOnBackgroundThread("delete()", new Object[0]);
    
}

/**
 * Equal when the other object is a ProgramConfig2 with an equal key, equal directory and file
 * names and the same icon index; modified state and datastore play no part.
 */
public final boolean equals(Object obj) {
      	if (!(obj instanceof ProgramConfig2))
			return false;

	ProgramConfig2 po = (ProgramConfig2)obj;
	
        if (!dataId.equals(po.dataId)) {
		return false;
	}

	// The reference test covers two nulls and the same instance first, so equals is reached only
	// when both names are non-null; one null against a value returns false.
	if (directoryName != po.directoryName) {
		if (directoryName == null || po.directoryName == null)
			return false;
		else if (!directoryName.equals(po.directoryName)) {
			return false;
		}
	}
	if (fileName != po.fileName) {
		if (fileName == null || po.fileName == null)
			return false;
		else if (!fileName.equals(po.fileName)) {
			return false;
		}
	}

	if (iconIndex != po.iconIndex)
	{
		return false;
	}

      return true;
   }    
    
/**
 * Returns a new array in column order configname, extension, directoryname, filename, nicon, with
 * the icon boxed as Short.
 */
public final Object[] getAttributes() {
  Object[] returnArray = new Object[5];
  
  returnArray[0] = dataId.getConfigName();
  returnArray[1] = dataId.getExtension();
  returnArray[2] = directoryName;
  returnArray[3] = fileName;
  returnArray[4] = new Short(iconIndex);
  
  return returnArray;
}

/**
 * Same order as getAttributes; the icon becomes its decimal string, e.g. 7 gives "7", while null
 * names stay null.
 */
public final String[] getAttributeStrings() {
  String[] returnArray = new String[5];
  
  returnArray[0] = dataId.getConfigName();
  returnArray[1] = dataId.getExtension();
  returnArray[2] = directoryName;
  returnArray[3] = fileName;
  returnArray[4] = String.valueOf(iconIndex);
  
  return returnArray;
}

public final String getConfigName() { return dataId.getConfigName(); }

/**
 * Picks this object's datastore, else the static default, else the application datastore; every
 * operation checks the result for null before use.
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
  if (getObjectsDatastore() != null) {
    return getObjectsDatastore();
  } else { 
    if (defaultDatastore != null) return defaultDatastore;
  
    else return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
  }
}

public final ConfigDataId getDataId() { return dataId; }

public static com.ibm.ivj.eab.dab.DatastoreJDBC getDefaultDatastore() { return defaultDatastore; }

public final String getDirectoryName() { return directoryName; }

public final String getExtension() { return dataId.getExtension(); }

public final String getFileName() { return fileName; }

public final short getIconIndex() { return iconIndex; }

public final PODataId getObjectDataId() { return dataId; }

public static String getSchemaPrefix() { return schemaPrefix; }

public final boolean hasDataId() { return true; }

/**
 * A change to the key counts as a change to the object even when no data field was set.
 */
public final boolean isModified() {
  
  if (super.isModified() || dataId.isModified()) return true;
  return false;
}

public final boolean isReadOnly() { return false; }

/**
 * Loads the three data columns for the current key through the init setters, so values arrive
 * without setting modifiedFlags; no matching row raises METHOD_NO_RESULTS.
 */
public final void retrieve() {
  
  if (_onBackground() || !isAsynchronous()) {
    try {
    
      if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      
      _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "SELECT " +
                        "             \"directoryname\", " +
                        "            \"filename\", " +
                        "            \"nicon\" " +
                        "        FROM " + schemaPrefix + "\"prgname\" WHERE " +
                        "             \"configname\" = ? AND " +
                        "             \"extension\" = ? ");
      if (dataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      if (dataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
      _stmt.setObject(1, dataId.getConfigName(), Types.CHAR);
      if (dataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      if (dataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
      _stmt.setObject(2, dataId.getExtension(), Types.CHAR);
          
      ResultSet _rs = _stmt.executeQuery();
      
      if (_rs.next()) {
        initDirectoryName(_rs.getString(1));
        // wasNull refers to the column read just before, so each check has to follow its getString
        // directly.
        if (_rs.wasNull()) initDirectoryName(null);
        initFileName(_rs.getString(2));
        if (_rs.wasNull()) initFileName(null);
        // getShort yields 0 for SQL NULL, so a null nicon loads as icon index 0.
        initIconIndex(_rs.getShort(3));
      } else {
        _stmt.close();
        throw new DAException("METHOD_NO_RESULTS");
      }
      
      _rs.close();            
      _stmt.close();
      
    } catch (SQLException _sqlX) {
      throw new DAException("ERROR_IN_METHOD", "retrieve() ", _sqlX);
    } finally {
      try {
        if (_stmt != null) _stmt.close();
      } catch (SQLException _sqlX2) {
        throw new DAException("ERROR_IN_METHOD", "retrieve() ", _sqlX2);
      }
      _stmt = null;
      _setBusy(false);
    }
  
    // Fires a retrieve event, not the update event the writing operations fire.
    setModified(false);
    _poSupport.fireRetrieveComplete("retrieve()", null);
  } else _putOnBackgroundThread("retrieve()", new Object[0]);
}

	/**
	 * Sets each data-column flag so the next generated UPDATE writes all three columns.
	 */
	private void markAllFieldsModified() {
		for (int i = 0; i < modifiedFlags.length; i++) {
			modifiedFlags[i] = true;
		}
	}
	
/**
 * Changes only the key object; isModified reads its state from the key, not from modifiedFlags.
 */
public final void setConfigName(String newConfigName) {
  
  dataId.updateConfigName(newConfigName); 
}

/**
 * Swaps in a new key: repoints the adapter, marks the object and every key flag modified, then
 * fires dataId, configname and extension events with old and new values.
 */
private void setDataId(ConfigDataId newDataId) {
	if (newDataId == null)
		throw new DAException("CANT_SET_DATAID_NULL");
		
	ConfigDataId oldDataId = dataId;
	dataId = newDataId;  
        dataIdAdapter.setSource(dataId);
        setModified(true);
	// Iterates the key's own flag array, which is separate from this object's modifiedFlags.
	for (int i = 0; i < dataId.modifiedFlags.length;  i++)
	{
		dataId.modifiedFlags[i] = true;
	}
	firePropertyChange("dataId", oldDataId, newDataId);
	firePropertyChange("configname", oldDataId.getConfigName(), newDataId.getConfigName()); 
	firePropertyChange("extension", oldDataId.getExtension(), newDataId.getExtension()); 
}

public static void setDefaultDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC newDS) { defaultDatastore = newDS; }

/**
 * Records the change in flag 0 so update writes directoryname, marks the object modified, then
 * notifies listeners.
 */
public final void setDirectoryName(String newDirectoryName) {
      
  String _oldDirectoryName = directoryName;
  modifiedFlags[0] = true;
  directoryName = newDirectoryName; 
  setModified(true);
  _changes.firePropertyChange("directoryname", _oldDirectoryName, newDirectoryName);
}

/**
 * Passes the value to the key's updateExtension, so it changes the extension part of the key.
 */
public final void setDataIdFileName(String newExtension) {
  
  dataId.updateExtension(newExtension); 
}

public final void setFileName(String newFileName) {
      
  String _oldFileName = fileName;
  modifiedFlags[1] = true;
  fileName = newFileName; 
  setModified(true);
  _changes.firePropertyChange("filename", _oldFileName, newFileName);
}

/**
 * Clearing resets the key's flag and all three field flags; setting true only sets the superclass
 * flag, so field flags change solely through the individual setters and markAllFieldsModified.
 */
public final void setModified(boolean newValue) {
  
  if (!newValue) {
    dataId.setModified(false);
    for (int i = 0; i < modifiedFlags.length; i++) {
      modifiedFlags[i] = false;
    }
  }
  super.setModified(newValue);
}

public final void setIconIndex(short newIconIndex) {
      
  short _oldIconIndex = iconIndex;
  modifiedFlags[2] = true;
  iconIndex = newIconIndex; 
  setModified(true);
  _changes.firePropertyChange("nicon", new Short(_oldIconIndex), new Short(newIconIndex));
}

/**
 * The cast means any PODataId that is not a ConfigDataId fails with ClassCastException before
 * setDataId runs.
 */
public final void setObjectDataId(PODataId newDataId) { 
	
	setDataId((ConfigDataId)newDataId);	
}

/**
 * null gives "", "APP" gives "APP.", while "APP." and "" are kept as given, so the prefix can sit
 * directly before the quoted table name.
 */
public static void setSchemaPrefix(String newPrefix) {
  if (newPrefix == null) schemaPrefix = "";
  else if (newPrefix.equals("") || newPrefix.endsWith(".")) schemaPrefix = newPrefix;
  else schemaPrefix = newPrefix + ".";
}

public final String toString() { return toString("."); }

/**
 * Joins configname, extension, directoryname, filename and icon index with delim; StringBuffer
 * appends a null name as "null", e.g. cfg, ext, null, a.exe, 2 with "/" gives
 * cfg/ext/null/a.exe/2.
 */
public final String toString(String delim) {
    StringBuffer _returnString = new StringBuffer();
          
    _returnString.append(dataId.getConfigName()).append(delim);
    _returnString.append(dataId.getExtension()).append(delim);
    _returnString.append(directoryName).append(delim);
    _returnString.append(fileName).append(delim);
    _returnString.append(String.valueOf(iconIndex));
    
    return _returnString.toString();
}

/**
 * Writes only the flagged data columns for the current key and throws NO_CHANGES_MADE when neither
 * the object nor its key is modified.
 */
public final void update() {
  
  if (_onBackground() || !isAsynchronous()) {
    try {
    
      if (getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      if (!isModified()) throw new DAException("NO_CHANGES_MADE");

		
                // If the PK was modified, then mark every field as modified
				if (dataId.isModified()) markAllFieldsModified();
				
      // The generated SET list follows modifiedFlags, and the bindings below must follow the same
      // flag order.
      _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
      
      // With only flag 2 set, placeholder 1 is the icon index, 2 configname and 3 extension.
      int _subPos = 1;
      
      if (modifiedFlags[0]) {
        if (directoryName == null) {
          _stmt.setNull(_subPos++, Types.VARCHAR);
        } else {
            if (directoryName.length() > 255) throw new DAException("INVALID_LENGTH", "directoryname");
            _stmt.setObject(_subPos++, directoryName, Types.VARCHAR);
        }
            }
      if (modifiedFlags[1]) {
            if (fileName == null) throw new DAException("COLUMN_NOT_NULLABLE", "filename");
            if (fileName.length() > 255) throw new DAException("INVALID_LENGTH", "filename");
            _stmt.setObject(_subPos++, fileName, Types.VARCHAR);
        }
      if (modifiedFlags[2]) 
        _stmt.setObject(_subPos++, new Integer(iconIndex), Types.INTEGER);
    
      if (dataId.getConfigName() == null) throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      if (dataId.getConfigName().length() > 20) throw new DAException("INVALID_LENGTH", "configname");
      _stmt.setObject(_subPos++, dataId.getConfigName(), Types.CHAR);
      if (dataId.getExtension() == null) throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      if (dataId.getExtension().length() > 10) throw new DAException("INVALID_LENGTH", "extension");
      _stmt.setObject(_subPos++, dataId.getExtension(), Types.CHAR);
            
      int _opResult = _stmt.executeUpdate();
      
      // The finally block closes the statement on both the success and failure paths.
      if (_opResult == 0) throw new DAException("METHOD_AFFCTD_NOROWS");
      else if (_opResult > 1) throw new DAException("METHOD_AFFCTD_MULTROWS");

            
    } catch (SQLException _sqlX) {
      throw new DAException("ERROR_IN_METHOD", "update() ", _sqlX);
    } finally {
      try {
        if (_stmt != null) _stmt.close(); 
      } catch (SQLException _sqlX2) {
        throw new DAException("ERROR_IN_METHOD", "update() ", _sqlX2);
      }  
      _stmt = null;
      _setBusy(false);
    }
           
    setModified(false);
    _poSupport.fireUpdateComplete("update()", null);
  } else _putOnBackgroundThread("update()", null);
  
}
}
