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

/**
 * Persistent row of the "prgname" table, keyed by configname and extension, with directoryname,
 * filename and nicon as data columns. Each action runs at once when on the background thread or
 * when the object is synchronous; otherwise it is queued.
 */
public final class ProgramEntry extends PersistentObject implements Serializable, Cloneable {
   /**
    * Shared by every instance and put straight in front of the quoted table name, so it must be
    * empty or end with "."; setSchemaPrefix keeps that rule.
    */
   private static String schemaPrefix = "dbo.";
   private ConfigDataId dataId;
   /**
    * Connects property changes of the dataId to this object; setDataId re-points it whenever the
    * dataId is replaced.
    */
   private transient PODataIdPropertyChangeAdapter dataIdAdapter;
   private java.lang.String directoryName;
   private java.lang.String fileName;
   private short nicon;
   /**
    * Per-column change flags: index 0 is directoryname, 1 is filename, 2 is nicon, the same order
    * as the data columns given to sqlGenerator.
    */
   boolean[] modifiedFlags = {(false), (false), (false)};
   /**
    * Key columns configname and extension, then data columns directoryname, filename and nicon.
    * The flag indices and the parameter binding in update() and update(dataId) depend on this
    * column order.
    */
   static DASQLGenerator sqlGenerator = new DASQLGenerator("prgname",new String[]{"configname","extension"},new String[]{"directoryname","filename","nicon"},new String[]{"configname","extension"},null);

   /**
    * Class-wide datastore; when set, it takes precedence over each object's own datastore.
    */
   private static DatastoreJDBC datastore = null;
public ProgramEntry() {
   this(null, null);
}
public ProgramEntry(DatastoreJDBC newDatastore) {
   this(null, newDatastore);
}
/**
 * A null id gets a fresh ConfigDataId; clone passes in a copied one.
 */
private ProgramEntry(ConfigDataId id, DatastoreJDBC newDatastore) {
   super(newDatastore);
   if (id == null)
      dataId = new ConfigDataId();
   else
      dataId = id;
   dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
   in.defaultReadObject();
   dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Executes the named action for this persistent object.
 */
public final void _executeAction(final String method, final Object[] arguments) {
   // Names must match, parentheses included, the strings passed to _putOnBackgroundThread. An
   // unknown name does nothing.
   if (method.equals("retrieve()")) retrieve();
   else
   if (method.equals("add()")) add();
   else
   if (method.equals("delete()")) delete();
   else
   if (method.equals("updateAll()")) {
      final ProgramEntry _localThis = this;
      if (_localThis._onBackground() || !_localThis.isAsynchronous())
      {
         String stmtText = null;
         try
         {
            if( _localThis.getCurrentDatastore() == null )
               throw new DAException("NO_CONNECT_EXIST");
            // Writes all three data columns whatever the change flags say. Parameters 1 to 3 are
            // data and 4 to 5 are the key.
            stmtText = "UPDATE "+schemaPrefix+"\"prgname\" SET "+
                       "                   \"directoryname\" = ?, "+
                       "                   \"filename\" = ?, "+
                       "                   \"nicon\" = ?"+
                       "         WHERE "+
                       "             \"configname\" = ? AND "+
                       "             \"extension\" = ? ";
            _localThis._stmt = _localThis.getCurrentDatastore().getConnection().prepareStatement(stmtText);

            // directoryname is the only nullable column; null is bound as SQL NULL. A null
            // filename or key part is rejected before execution.
            if (_localThis.directoryName == null) 
               _localThis._stmt.setNull(1,java.sql.Types.VARCHAR);
            else if (_localThis.directoryName.length() > 255)
               throw new DAException("INVALID_LENGTH", "directoryname");
            else
               _localThis._stmt.setObject(1, _localThis.directoryName,java.sql.Types.VARCHAR);
            if (_localThis.fileName == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "filename");
             else if (_localThis.fileName.length() > 255)
               throw new DAException("INVALID_LENGTH", "filename");
            else
               _localThis._stmt.setObject(2, _localThis.fileName,java.sql.Types.VARCHAR);
            // The short is widened to Integer to match the INTEGER binding.
            _localThis._stmt.setObject(3, new Integer (_localThis.nicon), java.sql.Types.INTEGER);
            if (_localThis.dataId.getConfigName() == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "configname");
             else if (_localThis.dataId.getConfigName().length() > 20)
               throw new DAException("INVALID_LENGTH", "configname");
            else
               _localThis._stmt.setObject(4, _localThis.dataId.getConfigName(),java.sql.Types.CHAR);
            if (_localThis.dataId.getExtension() == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "extension");
             else if (_localThis.dataId.getExtension().length() > 10)
               throw new DAException("INVALID_LENGTH", "extension");
            else
               _localThis._stmt.setObject(5, _localThis.dataId.getExtension(),java.sql.Types.CHAR);

            int updateResult;
            // Exactly one row must be affected. When this throws, the rows have already been
            // changed, and whether they stay depends on the connection's commit mode.
            if ((updateResult = _localThis._stmt.executeUpdate()) == 0) {
               // Closed here before the throw; the finally block below closes it too.
               _localThis._stmt.close();
               throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            else 
               if (updateResult > 1) {
                  _localThis._stmt.close();
                  throw new DAException("METHOD_AFFCTD_MULTROWS");
               }
            else
               _localThis._stmt.close();
         }

          catch (SQLException ex) {
            throw new DAException("ERROR_IN_METHOD", "updateAll() ", ex);
         }

         finally
         {
            // Runs on failure too, so the busy state is always cleared. The modified reset and the
            // event below happen only on success.
            try { if (_localThis._stmt != null) _localThis._stmt.close(); }
            catch (SQLException ex) { throw new DAException("ERROR_IN_METHOD", "updateAll() ", ex); }
            _localThis._stmt = null;
            _localThis._setBusy(false);
         }
         _localThis.setModified(false);
         _localThis._poSupport.fireUpdateComplete("updateAll()", null);
      }
      else
         _localThis._putOnBackgroundThread("updateAll()", new Object[0]);
   }
   else
   if (method.equals("update(dataId)")) {
      // The only argument is the new key.
      ConfigDataId id = (ConfigDataId)arguments[0];
      final ProgramEntry _localThis = this;
      if (_localThis._onBackground() || !_localThis.isAsynchronous())
      {
         try
         {
            // Parameter position grows with each bound value, so positions shift with the number
            // of flagged columns. Example: with only nicon flagged, the new key takes 1 and 2,
            // nicon takes 3 and the old key takes 4 and 5.
            int i = 1;
            if( _localThis.getCurrentDatastore() == null )
               throw new DAException("NO_CONNECT_EXIST");

            if (id == null)
               throw new DAException("CANT_SET_DATAID_NULL"); 

            // A changed key flags every data column, so the row is rewritten in full.
            if( _localThis.dataId.isModified() )
               _localThis.markAllModified();
            // Parameters are bound in this order: new key, then the flagged data columns, then the
            // current key for the WHERE clause.
            _localThis._stmt = _localThis.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix,_localThis.modifiedFlags));

            if (id.getConfigName() == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "configname");
            else if (id.getConfigName().length() > 20)
               throw new DAException("INVALID_LENGTH", "configname");
            else
               _localThis._stmt.setObject(i++, id.getConfigName(),java.sql.Types.CHAR);
            if (id.getExtension() == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "extension");
            else if (id.getExtension().length() > 10)
               throw new DAException("INVALID_LENGTH", "extension");
            else
               _localThis._stmt.setObject(i++, id.getExtension(),java.sql.Types.CHAR);

         // Each else pairs with the nearest if, so the null and length checks apply only to a
         // flagged column.
         if( _localThis.modifiedFlags[0] )
         	if (_localThis.directoryName == null)
         		_localThis._stmt.setNull(i++,java.sql.Types.VARCHAR);
         else if (_localThis.directoryName.length() > 255)
            throw new DAException("INVALID_LENGTH", "directoryname");
         	else
               _localThis._stmt.setObject(i++, _localThis.directoryName,java.sql.Types.VARCHAR);

         if( _localThis.modifiedFlags[1] )
         	if (_localThis.fileName == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "filename");
          else if (_localThis.fileName.length() > 255)
            throw new DAException("INVALID_LENGTH", "filename");
         	else
               _localThis._stmt.setObject(i++, _localThis.fileName,java.sql.Types.VARCHAR);

         if( _localThis.modifiedFlags[2] )
            	_localThis._stmt.setObject(i++, new Integer (_localThis.nicon), java.sql.Types.INTEGER);

            // The current dataId still holds the old key at this point, so it selects the row to
            // change.
            if (_localThis.dataId.getConfigName() == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "configname");
             else if (_localThis.dataId.getConfigName().length() > 20)
               throw new DAException("INVALID_LENGTH", "configname");
            else
               _localThis._stmt.setObject(i++, _localThis.dataId.getConfigName(),java.sql.Types.CHAR);
            if (_localThis.dataId.getExtension() == null) 
               throw new DAException("COLUMN_NOT_NULLABLE", "extension");
             else if (_localThis.dataId.getExtension().length() > 10)
               throw new DAException("INVALID_LENGTH", "extension");
            else
               _localThis._stmt.setObject(i++, _localThis.dataId.getExtension(),java.sql.Types.CHAR);

            int updateResult;
            if ((updateResult = _localThis._stmt.executeUpdate()) == 0) 
               throw new DAException("METHOD_AFFCTD_NOROWS");
            else 
               if (updateResult > 1) 
                  throw new DAException("METHOD_AFFCTD_MULTROWS");
                  
            // The key is swapped only after exactly one row changed.
            _localThis.setDataId(id);
         }

          catch (SQLException ex) {
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex);
         }

         finally
         {
            // A failure to close is also reported as ERROR_IN_METHOD.
            try { if (_localThis._stmt != null) _localThis._stmt.close(); }
            catch (SQLException ex) { throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex); }
            _localThis._stmt = null;
            _localThis._setBusy(false);
         }
         // This runs after setDataId, which had set every flag, so the object ends up unmodified.
         _localThis.setModified(false);
         _localThis._poSupport.fireUpdateComplete("update(dataId)", null);
      }
      else
         _localThis._putOnBackgroundThread("update(dataId)", new Object[]{id});
   }
   else
   if (method.equals("update()")) update();
}
@Override
protected final  void _setBusy( boolean  newValue) {
   super._setBusy(newValue);
}
final void setConfigName(final java.lang.String newValue) {
   dataId.setConfigName(newValue);
}
/**  
 * Sets the value of the directoryName property. 
 * Does not track if the property has been modified.
 */
final void setDirectoryName(final java.lang.String newValue) {
   // These plain setters never touch modifiedFlags, so update() will not write values set through
   // them. retrieve() relies on this.
   if (_sendingAttributeEvents) {
      java.lang.String oldValue = directoryName;
      directoryName = newValue;
      _changes.firePropertyChange("directoryname", oldValue, newValue);
   }
   else
      directoryName = newValue;
}
final void setExtension(final java.lang.String newValue) {
   dataId.setExtension(newValue);
}
/**  
 * Sets the value of the fileName property. 
 * Does not track if the property has been modified.
 */
final void setFileName(final java.lang.String newValue) {
   if (_sendingAttributeEvents) {
      java.lang.String oldValue = fileName;
      fileName = newValue;
      _changes.firePropertyChange("filename", oldValue, newValue);
   }
   else
      fileName = newValue;
}
/**  
 * Sets the value of the nicon property. 
 * Does not track if the property has been modified.
 */
final void setNicon(final short newValue) {
   if (_sendingAttributeEvents) {
      short oldValue = nicon;
      nicon = newValue;
      _changes.firePropertyChange("nicon", new Short(oldValue), new Short(newValue));
   }
   else
      nicon = newValue;
}
/** 
 * Performs an add on the PersistentObject.
 * When the object is asynchronous and not on the background thread, the call is
 * queued on the background thread instead.
 * The add will be performed in the context of the datastore returned by
 * getCurrentDatastore().
 */
public final void add()  {
   // Queued calls come back through _executeAction("add()").
   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("add()", new Object[0]);
      return;
   }
   String stmtText = null;
   try
   {
      if( getCurrentDatastore() == null )
         throw new DAException("NO_CONNECT_EXIST");
      // Inserts all five columns. The same null and length rules apply as for update.
      stmtText = "INSERT INTO "+schemaPrefix+"\"prgname\" ("+
                 "                   \"configname\","+
                 "                   \"extension\","+
                 "                   \"directoryname\","+
                 "                   \"filename\","+
                 "                   \"nicon\" )"+
                 "           VALUES (?,"+
                 "                   ?,"+
                 "                   ?,"+
                 "                   ?,"+
                 "                   ?) ";
      _stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText);
      if (dataId.getConfigName() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      else if (dataId.getConfigName().length() > 20)
         throw new DAException("INVALID_LENGTH", "configname");
      else
         _stmt.setObject(1, dataId.getConfigName(),java.sql.Types.CHAR);
      if (dataId.getExtension() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      else if (dataId.getExtension().length() > 10)
         throw new DAException("INVALID_LENGTH", "extension");
      else
         _stmt.setObject(2, dataId.getExtension(),java.sql.Types.CHAR);
      if (directoryName == null) 
         _stmt.setNull(3,java.sql.Types.VARCHAR);
      else if (directoryName.length() > 255)
         throw new DAException("INVALID_LENGTH", "directoryname");
      else
         _stmt.setObject(3, directoryName,java.sql.Types.VARCHAR);
      if (fileName == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "filename");
       else if (fileName.length() > 255)
         throw new DAException("INVALID_LENGTH", "filename");
      else
         _stmt.setObject(4, fileName,java.sql.Types.VARCHAR);
      _stmt.setObject(5, new Integer (nicon), java.sql.Types.INTEGER);

      int updateResult;
      if ((updateResult = _stmt.executeUpdate()) == 0) {
         _stmt.close();
         throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      else 
         if (updateResult > 1) {
            _stmt.close();
            throw new DAException("METHOD_AFFCTD_MULTROWS");
         }
      else
         _stmt.close();
   }

    catch (SQLException ex) {
      throw new DAException("ERROR_IN_METHOD", "add() ", ex);
   }

   finally
   {
      try { if (_stmt != null) _stmt.close(); }
      catch (SQLException ex) { throw new DAException("ERROR_IN_METHOD", "add() ", ex); }
      _stmt = null;
      _setBusy(false);
   }
   setModified(false);
   _poSupport.fireUpdateComplete("add()", null);
}
/** 
 * Creates a copy of this persistent object.
 */
@Override
public final java.lang.Object clone() {
   // Uses the object's own datastore, not the class-wide one. The copy's change flags all start
   // false.
   ProgramEntry newObj = new ProgramEntry((ConfigDataId)dataId.clone(), this.getObjectsDatastore());
   newObj.directoryName = directoryName;
   newObj.fileName = fileName;
   newObj.nicon = nicon;
   return newObj;
}
/** 
 * Performs a delete on the PersistentObject. 
 * When the object is asynchronous and not on the background thread, the call is
 * queued on the background thread instead.
 * The delete will be performed in the context of the datastore returned by
 * getCurrentDatastore().
 */
public final void delete()  {
   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("delete()", new Object[0]);
      return;
   }
   String stmtText = null;
   try
   {
      if( getCurrentDatastore() == null )
         throw new DAException("NO_CONNECT_EXIST");
      stmtText = "DELETE FROM "+schemaPrefix+"\"prgname\" WHERE "+
                 "             \"configname\" = ? AND "+
                 "             \"extension\" = ? ";
      _stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText);
      if (dataId.getConfigName() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      else if (dataId.getConfigName().length() > 20)
         throw new DAException("INVALID_LENGTH", "configname");
      else
         _stmt.setObject(1, dataId.getConfigName(),java.sql.Types.CHAR);
      if (dataId.getExtension() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      else if (dataId.getExtension().length() > 10)
         throw new DAException("INVALID_LENGTH", "extension");
      else
         _stmt.setObject(2, dataId.getExtension(),java.sql.Types.CHAR);

      int updateResult;
      if ((updateResult = _stmt.executeUpdate()) == 0) {
         _stmt.close();
         throw new DAException("METHOD_AFFCTD_NOROWS");
      }
      else 
         if (updateResult > 1) {
            _stmt.close();
            throw new DAException("METHOD_AFFCTD_MULTROWS");
         }
      else
         _stmt.close();
   }

    catch (SQLException ex) {
      throw new DAException("ERROR_IN_METHOD", "delete() ", ex);
   }

   finally
   {
      try { if (_stmt != null) _stmt.close(); }
      catch (SQLException ex) { throw new DAException("ERROR_IN_METHOD", "delete() ", ex); }
      _stmt = null;
      _setBusy(false);
   }
   setModified(false);
   _poSupport.fireUpdateComplete("delete()", null);
}
/** 
 * Compares this object to the specified object. 
 */
@Override
public final boolean equals(java.lang.Object object) {
   if (!(object instanceof ProgramEntry))
      return false;
   ProgramEntry compObj = (ProgramEntry)object;
   if (!dataId.equals(compObj.dataId))
      return false;
   // The else pairs with the inner if. The fields are equal when both are null or when equals()
   // holds.
   if (directoryName != compObj.directoryName) 
      if (directoryName == null || compObj.directoryName == null) 
         return false;
   else if (!directoryName.equals(compObj.directoryName)) 
      return false;
  
   if (fileName != compObj.fileName) 
      if (fileName == null || compObj.fileName == null) 
         return false;
   else if (!fileName.equals(compObj.fileName)) 
      return false;
  
   if (nicon != compObj.nicon) 
      return false;
  
   return true; 
}
/** 
 * Returns an array of objects representing this object's persistent data. 
 */
public final java.lang.Object[] getAttributes() {
   // Order is configname, extension, directoryname, filename, nicon. nicon is boxed as a Short.
   return new Object[] { dataId.getConfigName(),dataId.getExtension(),directoryName,fileName,new Short (nicon)} ;
}
/** 
 * Returns an array of Strings representing this object's persistent data. 
 */
public final java.lang.String[] getAttributeStrings() {
   return new String[] { dataId.getConfigName(),dataId.getExtension(),directoryName,fileName,String.valueOf(nicon)} ;
}
/**  
 * Returns the value of the configName attribute.
 */
public final java.lang.String getConfigName() {
   return dataId.getConfigName();
}
/**  
 * Returns the datastore instance which transactions are performed under.
 */
public final DatastoreJDBC getCurrentDatastore() {
   // Order of lookup: class-wide datastore, then this object's datastore, then the application
   // datastore. The result is null only when all three are null.
   if (datastore != null)
      return datastore;
  else if (getObjectsDatastore() != null)
      return getObjectsDatastore();
  else
      return DatastoreJDBC.getApplicationDatastore();
}
/** 
 * Returns the dataId of this persistent object.
 */
public final ConfigDataId getDataId()  {
   return dataId;
}
/**  
 * Returns the datastore instance which is used as the default datastore for this class.
 */
public static DatastoreJDBC getDatastore() {
   return datastore;
}
/**  
 * Returns the value of the directoryName attribute.
 */
public final java.lang.String getDirectoryName() {
   return directoryName;
}
/**  
 * Returns the value of the extension attribute.
 */
public final java.lang.String getExtension() {
   return dataId.getExtension();
}
/**  
 * Returns the value of the fileName attribute.
 */
public final java.lang.String getFileName() {
   return fileName;
}
/**  
 * Returns the value of the nicon attribute.
 */
public final short getNicon() {
   return nicon;
}
/**
 * Returns the dataId of this persistent object.
 */
public final PODataId getObjectDataId() {
   return dataId;
}
/**
 * Returns the table schema prefix.
 */
public static java.lang.String getSchemaPrefix() {
   return schemaPrefix;
}
/**
 * Returns whether a persistent object has a dataId.
 */
public final boolean hasDataId() {
   return true;
}
/**
 * Returns true if either this object, or the dataId associated with it, has been modified.
 */
@Override
public final boolean isModified() {
   // A changed key alone is enough to count as modified.
   if (super.isModified() || dataId.isModified())
      return true;
   return false;
}
/**
 * Returns whether the persistent object should be considered readonly.
 */
public final boolean isReadOnly() {
   return false;
}
/** 
 * Performs a retrieve on the PersistentObject. 
 * When the object is asynchronous and not on the background thread, the call is
 * queued on the background thread instead.
 * The retrieve will be performed in the context of the datastore returned by
 * getCurrentDatastore().
 */
public final void retrieve()  {
   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("retrieve()", new Object[0]);
      return;
   }
   String stmtText = null;
   try
   {
      if( getCurrentDatastore() == null )
         throw new DAException("NO_CONNECT_EXIST");
      stmtText = "SELECT "+
                 "             \"directoryname\","+
                 "             \"filename\","+
                 "             \"nicon\""+
                 "         FROM "+schemaPrefix+"\"prgname\" WHERE "+
                 "             \"configname\" = ? AND "+
                 "             \"extension\" = ? ";
      _stmt = getCurrentDatastore().getConnection().prepareStatement(stmtText);
      if (dataId.getConfigName() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      else if (dataId.getConfigName().length() > 20)
         throw new DAException("INVALID_LENGTH", "configname");
      else
         _stmt.setObject(1, dataId.getConfigName(),java.sql.Types.CHAR);
      if (dataId.getExtension() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      else if (dataId.getExtension().length() > 10)
         throw new DAException("INVALID_LENGTH", "extension");
      else
         _stmt.setObject(2, dataId.getExtension(),java.sql.Types.CHAR);
      ResultSet rs;
      // Only the first matching row is read. A NULL nicon reads as 0, since getShort returns 0 for
      // SQL NULL.
      if ((rs = _stmt.executeQuery()).next()) {
         // Untracked setters are used so loaded values are not flagged for the next update().
         setDirectoryName(rs.getString(1));
         if (rs.wasNull())
            setDirectoryName(null);
         setFileName(rs.getString(2));
         if (rs.wasNull())
            setFileName(null);
         setNicon(rs.getShort(3));
         rs.close();
         _stmt.close();
      }
      else {
         _stmt.close();
         // With no matching row, the fields keep their previous values.
         throw new DAException("METHOD_NO_RESULTS");
      }
   }

    catch (SQLException ex) {
      throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex);
   }

   finally
   {
      try { if (_stmt != null) _stmt.close(); }
      catch (SQLException ex) { throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex); }
      _stmt = null;
      _setBusy(false);
   }
   setModified(false);
   _poSupport.fireRetrieveComplete("retrieve()", null);
}
private void markAllModified() {
   for (int i=0;i<modifiedFlags.length;i++)
      modifiedFlags[i] = true;
}

  /**  
   * Sets the value of the altKey property.
   */
   public final void setAltKey(java.lang.String newValue) {
      dataId.updateConfigName(newValue);
   }
/**
 * Null is rejected before anything changes. The old id is kept only to supply the old values for
 * the three change events.
 */
private void setDataId(ConfigDataId id) {
   if (id == null)
      throw new DAException("CANT_SET_DATAID_NULL");
   ConfigDataId oldId = dataId;
   dataId = id;
   dataIdAdapter.setSource(dataId);
   setModified(true);
   // Every key flag of the new dataId is set so the whole key counts as changed.
   for (int i=0; i<dataId.modifiedFlags.length; i++)
      dataId.modifiedFlags[i] = true;
   firePropertyChange("dataId", oldId, id);
   firePropertyChange("configname", oldId.getConfigName(), id.getConfigName());
   firePropertyChange("extension", oldId.getExtension(), id.getExtension());
}
/**  
 * Sets the value of the datastore property. All persistent objects of the same class are associated with this datastore instance.
 */
public static void setDatastore(DatastoreJDBC newDatastore) {
   // Affects every ProgramEntry, including existing ones, through getCurrentDatastore().
   datastore = newDatastore;
}
  /**  
   * Sets the value of the directoryName property. 
   * Tracks if the property has been modified, so use this method
   * if you're changing the property and want it updated to the datastore.
   * Accepts a maximum length of 255 characters.
   */
   public final void setDirectoryNameTracked(java.lang.String newValue) {
      // The 255 limit is checked only when add() or update() binds the value, not here.
      java.lang.String oldValue = directoryName;
      // The flag makes update() include directoryname in its SET list.
      modifiedFlags[0] = true;
      directoryName = newValue;
      setModified(true);
      _changes.firePropertyChange("directoryname", oldValue, newValue);
   }
   /**  
    * Sets the value of the altCode property.
    */
    public final void setAltCode(java.lang.String newValue) {
       dataId.updateExtension(newValue);
    }
  /**  
   * Sets the value of the fileName property. 
   * Tracks if the property has been modified, so use this method
   * if you're changing the property and want it updated to the datastore.
   * Accepts a maximum length of 255 characters. Cannot be null.
   */
   public final void setFileNameTracked(java.lang.String newValue) {
      java.lang.String oldValue = fileName;
      modifiedFlags[1] = true;
      fileName = newValue;
      setModified(true);
      _changes.firePropertyChange("filename", oldValue, newValue);
   }
/**
 * Explicitly sets whether this object should be considered modified or not.
 */
@Override
public final void setModified(boolean modified) {
   // Only a false value clears the flags of this object and of the dataId. True leaves the
   // existing flags as they are.
   if (!modified) {
      dataId.setModified(false);
   for (int i=0;i<modifiedFlags.length;i++)
      modifiedFlags[i] = false;
   }
   super.setModified(modified);
}
  /**  
   * Sets the value of the nicon property. 
   * Tracks if the property has been modified, so use this method
   * if you're changing the property and want it updated to the datastore.
   */
   public final void setNiconTracked(short newValue) {
      short oldValue = nicon;
      modifiedFlags[2] = true;
      nicon = newValue;
      setModified(true);
      _changes.firePropertyChange("nicon", new Short(oldValue), new Short(newValue));
   }
/**
 * Sets the dataId of this persistent object.
 */
public final void setObjectDataId(PODataId dataId) {
   // Anything other than a ConfigDataId fails the cast with a ClassCastException.
   setDataId((ConfigDataId)dataId);
}
/**
 * Sets the table schema prefix.
 * @param prefix java.lang.String
 */
public static void setSchemaPrefix(java.lang.String prefix) {
   // Examples: null becomes "", "dbo" becomes "dbo.", and "dbo." and "" stay as given.
   if (prefix == null)
      schemaPrefix = "";
   else if (prefix.equals("") || prefix.endsWith("."))
      schemaPrefix = prefix;
   else
      schemaPrefix = prefix + ".";
}
/** 
 * Returns a String that represents the value of this object. 
 */
@Override
public final java.lang.String toString() {
   return toString(".");
}
/** 
 * Returns a String that represents this object's persistent data. 
 */
public final java.lang.String toString(String separator) {
   // Null fields appear as "null". Example: configname "cfg", extension "ext", no directoryname,
   // filename "a" and nicon 3 give "cfg.ext.null.a.3" with the default separator.
   StringBuffer attrs = new StringBuffer();
   attrs.append(dataId.getConfigName()).append(separator);
   attrs.append(dataId.getExtension()).append(separator);
   attrs.append(directoryName).append(separator);
   attrs.append(fileName).append(separator);
   attrs.append(String.valueOf(nicon));
   return attrs.toString();
}
/** 
 * Performs an update on the PersistentObject.
 * When the object is asynchronous and not on the background thread, the call is
 * queued on the background thread instead.
 * The update will be performed in the context of the datastore returned by
 * getCurrentDatastore().
 */
public final void update()  {
   if (!_onBackground() && isAsynchronous()) {
      _putOnBackgroundThread("update()", null);
      return;
   }
   try
   {
      if( getCurrentDatastore() == null )
         throw new DAException("NO_CONNECT_EXIST");
      // Thrown inside the try, so the finally block still clears the busy state.
      if( !isModified() )
         throw new DAException("NO_CHANGES_MADE");

      // A changed key flags every data column, as in update(dataId).
      if( dataId.isModified() )
         markAllModified();
      // The generated statement holds the flagged columns, then the key. Example: with only
      // filename flagged, filename is 1, configname is 2 and extension is 3.
      _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix,modifiedFlags));
      int i = 1;

      if( modifiedFlags[0] )
      	if (directoryName == null)
      		_stmt.setNull(i++,java.sql.Types.VARCHAR);
      else if (directoryName.length() > 255)
         throw new DAException("INVALID_LENGTH", "directoryname");
      	else
            _stmt.setObject(i++, directoryName,java.sql.Types.VARCHAR);

      if( modifiedFlags[1] )
         if (fileName == null) 
            throw new DAException("COLUMN_NOT_NULLABLE", "filename");
          else if (fileName.length() > 255)
            throw new DAException("INVALID_LENGTH", "filename");
         else
            _stmt.setObject(i++, fileName,java.sql.Types.VARCHAR);

      if( modifiedFlags[2] )
         	_stmt.setObject(i++, new Integer (nicon), java.sql.Types.INTEGER);

      if (dataId.getConfigName() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "configname");
      else if (dataId.getConfigName().length() > 20)
         throw new DAException("INVALID_LENGTH", "configname");
      else
         _stmt.setObject(i++, dataId.getConfigName(),java.sql.Types.CHAR);
      if (dataId.getExtension() == null) 
         throw new DAException("COLUMN_NOT_NULLABLE", "extension");
      else if (dataId.getExtension().length() > 10)
         throw new DAException("INVALID_LENGTH", "extension");
      else
         _stmt.setObject(i++, dataId.getExtension(),java.sql.Types.CHAR);

      int updateResult;
      // Exactly one row must match. The statement is closed in the finally block.
      if ((updateResult = _stmt.executeUpdate()) == 0) 
         throw new DAException("METHOD_AFFCTD_NOROWS");
      else 
         if (updateResult > 1) 
            throw new DAException("METHOD_AFFCTD_MULTROWS");
   }

    catch (SQLException ex) {
      throw new DAException("ERROR_IN_METHOD", "update() ", ex);
   }

   finally
   {
      try { if (_stmt != null) _stmt.close(); }
      catch (SQLException ex) { throw new DAException("ERROR_IN_METHOD", "update() ", ex); }
      _stmt = null;
      _setBusy(false);
   }
   setModified(false);
   _poSupport.fireUpdateComplete("update()", null);
}
}
