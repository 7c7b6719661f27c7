/*
 * Maps one row of the MAILFILE table, keyed by the primary key held in a DocumentKey, to a
 * persistent object with six string columns, and runs the JDBC insert, select, update and delete
 * statements for it. The public setters change a column, set its entry in the modified array and
 * fire a property change. The Raw setters used after a select only fire events when
 * _sendingAttributeEvents is set, and a successful statement ends with setModified(false), which
 * clears the dirty flags. Each database action runs at once when already on the background thread
 * or when the object is not asynchronous; otherwise it passes its action name to
 * _putOnBackgroundThread, and _executeAction maps those names back to the work. Statements go to
 * the datastore picked by getCurrentDatastore, the table name carries the shared tablePrefix, and
 * every value is length-checked before it is bound.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * clone copies the key and the six column values into a new instance whose column dirty flags
 * start false, and deserialization restores dataId and then rebuilds the transient adapter.
 */
public final class MailFile extends PersistentObject implements Serializable, Cloneable {
    /**
     * Shared by every instance; once set through setDatastore it takes priority over each object's
     * own datastore in getCurrentDatastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * Shared by every instance and prepended to MAILFILE and MAILFILEUPRET in each statement;
     * setTablePrefix keeps it either empty or ending in a dot.
     */
    private static String tablePrefix = "";
    /**
     * Kept non-null: the constructor substitutes a new DocumentKey for null, and setDataId rejects
     * null.
     */
    private DocumentKey dataId;
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String cod = null;
    private String type = null;
    private String pgdir = null;
    private String pgname = null;
    private String dirname = null;
    private String filename = null;
    // per-column dirty flags: cod, type, pgdir, pgname, dirname, filename
    private boolean[] modified = {false, false, false, false, false, false};
    /**
     * Built once for all instances; genUpdate and genUpdateDataId get the modified flags, so the
     * bind loops in _executeAction must visit the columns in the same order as this column list.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("MAILFILE",
        new String[] {"PRIMKEY"},
        new String[] {"COD", "TYPE", "PGDIR", "PGNAME", "DIRNAME", "FILENAME"},
        new String[] {"PRIMKEY"},
        null);

/**
 * Passes null for both key and datastore, so a fresh DocumentKey is created and the datastore
 * comes from the class-wide or application datastore at call time.
 */
public MailFile() {
    this(null, null);
}
public MailFile(DatastoreJDBC ds) {
   this(null, ds);
}

/**
 * clone uses this to hand over a copy of the key together with the original's datastore.
 */
private MailFile(DocumentKey DocumentID, DatastoreJDBC ds) {
  super(ds);
  if(DocumentID==null)
      dataId = new DocumentKey();
      else {
      dataId=DocumentID;
      }
  // The adapter is built over the current dataId and this object; setDataId later points it at a
  // replacement key with setSource.
  dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
  // defaultReadObject has to run first so dataId is restored before the adapter is built over it.
  in.defaultReadObject();
  dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}

/**
 * Dispatches the action names used when work is handed to a background thread. Each name has to
 * match the string its method passes to _putOnBackgroundThread.
 */
public final void _executeAction(String actionName, Object[] _args) {
      // retrieve(), add() and delete() go to retrieve41, insert and delete36, and each of those
      // checks the thread again before running.
      if (actionName.equals("retrieve()")) {
         retrieve41();
         return;
      }
      if (actionName.equals("retrieveForUpdate()")) {
         // retrieveForUpdate queues its timeout boxed as an Integer, so the first argument is
         // unboxed here.
         retrieveForUpdate(((Integer)_args[0]).intValue());
         return;
      }
      if (actionName.equals("add()")) {
         insert();
         return;
      }
      if (actionName.equals("delete()")) {
         delete36();
         return;
      }
      if (actionName.equals("updateAll()")) {
         // updateAll writes every column from the current field values whatever the modified flags
         // say, and matches the row by the current key.
         MailFile _object=this;
         // The work runs inline when already on the background thread or when the object is
         // synchronous; otherwise it is queued at the end of this branch.
         if(_object._onBackground() || !_object.isAsynchronous()) {
            try  {
               if(_object.getCurrentDatastore() == null)
                  throw new DAException("NO_CONNECT_EXIST");
               // Seven parameters: the six columns in order at positions 1 to 6 and the key at
               // position 7 in the WHERE clause.
               _object._stmt = _object.getCurrentDatastore().getConnection().prepareStatement( "UPDATE " + tablePrefix + "MAILFILE SET " + "                   COD = ?, " + "                   TYPE = ?, " + "                   PGDIR = ?, " + "                   PGNAME = ?, " + "                   DIRNAME = ?, " + "                   FILENAME = ?" + "         WHERE " + "             PRIMKEY = ? " );
      
           // CHAR columns take at most one character; "A" passes, "AB" throws INVALID_LENGTH
           // before the statement runs.
           if (_object.cod == null) {
              _object._stmt.setNull(+1, Types.CHAR);
            } else {
               if (_object.cod.length() > 1)
                  throw new DAException("INVALID_LENGTH", "cod");
                  _object._stmt.setObject(+1, _object.cod, Types.CHAR);
            }
        if (_object.type == null) {
              _object._stmt.setNull(+2, Types.CHAR);
            } else {
               if (_object.type.length() > 1)
                  throw new DAException("INVALID_LENGTH", "type");
                  _object._stmt.setObject(+2, _object.type, Types.CHAR);
            }
        // VARCHAR columns take up to 255 characters; a null field is bound as SQL NULL instead of
        // being checked.
        if (_object.pgdir == null) {
              _object._stmt.setNull(+3, Types.VARCHAR);
            } else {
               if (_object.pgdir.length() > 255)
                  throw new DAException("INVALID_LENGTH", "pgdir");
                  _object._stmt.setObject(+3, _object.pgdir, Types.VARCHAR);
            }
        if (_object.pgname == null) {
              _object._stmt.setNull(+4, Types.VARCHAR);
            } else {
               if (_object.pgname.length() > 255)
                  throw new DAException("INVALID_LENGTH", "pgname");
                  _object._stmt.setObject(+4, _object.pgname, Types.VARCHAR);
            }
        if (_object.dirname == null) {
              _object._stmt.setNull(+5, Types.VARCHAR);
            } else {
               if (_object.dirname.length() > 255)
                  throw new DAException("INVALID_LENGTH", "dirname");
                  _object._stmt.setObject(+5, _object.dirname, Types.VARCHAR);
            }
        if (_object.filename == null) {
              _object._stmt.setNull(+6, Types.VARCHAR);
            } else {
               if (_object.filename.length() > 255)
                  throw new DAException("INVALID_LENGTH", "filename");
                  _object._stmt.setObject(+6, _object.filename, Types.VARCHAR);
            }
        // The key is not nullable and holds at most 10 characters, so a null or 11-character key
        // stops the update before execution.
        if (_object.dataId.getPrimKey() == null)
              throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        if (_object.dataId.getPrimKey().length() > 10)
              throw new DAException("INVALID_LENGTH", "primkey");
        _object._stmt.setObject(+7, _object.dataId.getPrimKey(), Types.CHAR);
      
               int affected;
               // Exactly one row must change: zero rows means no row has this key, more than one
               // means the key matched several rows, and both throw after closing the statement.
               if ((affected = _object._stmt.executeUpdate()) == 0){
                  _object._stmt.close();
                  throw new DAException("METHOD_AFFCTD_NOROWS");
                  }
                  if (affected > 1) {
                  _object._stmt.close();
                  throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            // The statement is closed here and again by _closeStmt in finally; closing an already
            // closed JDBC statement has no effect.
            _object._stmt.close();
            }catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "updateAll() ", _e);}
               finally { _closeStmt(); _object._stmt = null;
               // The finally block resets _stmt and the busy flag even when an exception is
               // thrown.
               _object._setBusy(false); }
               // Reached only after a successful update, so on failure the dirty flags remain for
               // a retry.
               _object.setModified(false);
             _object._poSupport.fireUpdateComplete("updateAll()",null);
            return;
              }
              // Queued with an empty argument array; the dispatch above reads no arguments for
              // this name.
              _object._putOnBackgroundThread("updateAll()", new Object[] {});
            return;
      }
      if (actionName.equals("update(dataId)")) {
		// The new key is read before the thread check so the same object can be queued as the
		// argument below.
		DocumentKey argDataId = (DocumentKey)_args[0];
         MailFile _object=this;
         if( _object._onBackground()  || !_object.isAsynchronous()) {
            try {
               int affectedRows;
               if(_object.getCurrentDatastore() == null)
                  throw new DAException("NO_CONNECT_EXIST");
               // A null target key is rejected before any statement is prepared.
               if(argDataId == null)
                  throw new DAException("CANT_SET_DATAID_NULL");
               // A changed key forces every column into the statement, so the row written under
               // the new key carries all current values.
               if(_object.dataId.isModified())
                  _object.markAllModified();
               _object._stmt = _object.getCurrentDatastore().getConnection().prepareStatement( sqlGenerator.genUpdateDataId(tablePrefix, _object.modified));
               // Binding order is the new key first, then each flagged column, then the current
               // key; with only cod flagged that is new key at 1, cod at 2, current key at 3, and
               // after markAllModified the current key lands at 8.
               int dataIdStart = 1;
               if (argDataId.getPrimKey() == null)
                  throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
               if (argDataId.getPrimKey().length() > 10)
                  throw new DAException("INVALID_LENGTH", "primkey");
               _object._stmt.setObject(dataIdStart++, argDataId.getPrimKey(), Types.CHAR);
      
            // An unflagged column is skipped without using a parameter index, so the next bound
            // value takes the next position.
            if (_object.modified[0]) {
				if (_object.cod == null) {
                  _object._stmt.setNull(dataIdStart++, Types.CHAR);
               } else {
                  if (_object.cod.length() > 1)
                     throw new DAException("INVALID_LENGTH", "cod");
                     _object._stmt.setObject(dataIdStart++, _object.cod, Types.CHAR);
               }
               }
            if (_object.modified[1]) {
				if (_object.type == null) {
                  _object._stmt.setNull(dataIdStart++, Types.CHAR);
               } else {
                  if (_object.type.length() > 1)
                     throw new DAException("INVALID_LENGTH", "type");
                     _object._stmt.setObject(dataIdStart++, _object.type, Types.CHAR);
               }
               }
            if (_object.modified[2]) {
				if (_object.pgdir == null) {
                  _object._stmt.setNull(dataIdStart++, Types.VARCHAR);
               } else {
                  if (_object.pgdir.length() > 255)
                     throw new DAException("INVALID_LENGTH", "pgdir");
                     _object._stmt.setObject(dataIdStart++, _object.pgdir, Types.VARCHAR);
               }
               }
            if (_object.modified[3]) {
				if (_object.pgname == null) {
                  _object._stmt.setNull(dataIdStart++, Types.VARCHAR);
               } else {
                  if (_object.pgname.length() > 255)
                     throw new DAException("INVALID_LENGTH", "pgname");
                     _object._stmt.setObject(dataIdStart++, _object.pgname, Types.VARCHAR);
               }
               }
            if (_object.modified[4]) {
				if (_object.dirname == null) {
                  _object._stmt.setNull(dataIdStart++, Types.VARCHAR);
               } else {
                  if (_object.dirname.length() > 255)
                     throw new DAException("INVALID_LENGTH", "dirname");
                     _object._stmt.setObject(dataIdStart++, _object.dirname, Types.VARCHAR);
               }
               }
            if (_object.modified[5]) {
				if (_object.filename == null) {
                  _object._stmt.setNull(dataIdStart++, Types.VARCHAR);
               } else {
                  if (_object.filename.length() > 255)
                     throw new DAException("INVALID_LENGTH", "filename");
                     _object._stmt.setObject(dataIdStart++, _object.filename, Types.VARCHAR);
               }
               }
            // The current key is bound last for the WHERE clause, after the new key and the
            // flagged columns.
            if (_object.dataId.getPrimKey() == null)
                  throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if (_object.dataId.getPrimKey().length() > 10)
                  throw new DAException("INVALID_LENGTH", "primkey");
            _object._stmt.setObject(dataIdStart++, _object.dataId.getPrimKey(), Types.CHAR);
      
                  // As in updateAll, exactly one row has to change; any other count throws.
                  if( (affectedRows = _object._stmt.executeUpdate()) == 0)
                     throw new DAException("METHOD_AFFCTD_NOROWS");
                     if( affectedRows > 1) {
                     throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            // Only after the row has moved does the object switch to the new key; setDataId fires
            // dataId and primkey events.
            _object.setDataId(argDataId);
            } catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "update(dataId) ",_e);}
            finally { try { if (_object._stmt != null) _object._stmt.close(); } catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "update(dataId) ", _e);} _object._stmt = null; _object._setBusy(false); }
					// Clears the flags set by setDataId and by the column setters once the
					// statement has succeeded.
					_object.setModified(false);
            _object._poSupport.fireUpdateComplete("update(dataId)",null);
            return;
         }
         // Queues the new key as the single argument that the dispatch reads back from _args[0].
         _object._putOnBackgroundThread("update(dataId)",  new Object[] { argDataId });
         return;
      }
      if (actionName.equals("update()")) {
         MailFile _object=this;
         if( _object._onBackground() || !_object.isAsynchronous()) {
            try {
               int affectedRows;
               if( _object.getCurrentDatastore() == null)
                  throw new DAException("NO_CONNECT_EXIST");
                  // An update with no column or key change is refused with NO_CHANGES_MADE instead
                  // of running an empty statement.
                  if( !_object.isModified())
                  throw new DAException("NO_CHANGES_MADE");
               if(_object.dataId.isModified() )
                  _object.markAllModified();
               _object._stmt = _object.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, _object.modified));
               // Parameters follow the flagged columns; with type and dirname flagged, type is at
               // 1, dirname at 2 and the key at 3.
               int dataId1 = 1;
            if (_object.modified[0]) {
				if (_object.cod == null) {
                  _object._stmt.setNull(dataId1++, Types.CHAR);
               } else {
                  if (_object.cod.length() > 1)
                     throw new DAException("INVALID_LENGTH", "cod");
                     _object._stmt.setObject(dataId1++, _object.cod, Types.CHAR);
               }
               }
            if (_object.modified[1]) {
				if (_object.type == null) {
                  _object._stmt.setNull(dataId1++, Types.CHAR);
               } else {
                  if (_object.type.length() > 1)
                     throw new DAException("INVALID_LENGTH", "type");
                     _object._stmt.setObject(dataId1++, _object.type, Types.CHAR);
               }
               }
            if (_object.modified[2]) {
				if (_object.pgdir == null) {
                  _object._stmt.setNull(dataId1++, Types.VARCHAR);
               } else {
                  if (_object.pgdir.length() > 255)
                     throw new DAException("INVALID_LENGTH", "pgdir");
                     _object._stmt.setObject(dataId1++, _object.pgdir, Types.VARCHAR);
               }
               }
            if (_object.modified[3]) {
				if (_object.pgname == null) {
                  _object._stmt.setNull(dataId1++, Types.VARCHAR);
               } else {
                  if (_object.pgname.length() > 255)
                     throw new DAException("INVALID_LENGTH", "pgname");
                     _object._stmt.setObject(dataId1++, _object.pgname, Types.VARCHAR);
               }
               }
            if (_object.modified[4]) {
				if (_object.dirname == null) {
                  _object._stmt.setNull(dataId1++, Types.VARCHAR);
               } else {
                  if (_object.dirname.length() > 255)
                     throw new DAException("INVALID_LENGTH", "dirname");
                     _object._stmt.setObject(dataId1++, _object.dirname, Types.VARCHAR);
               }
               }
            if (_object.modified[5]) {
				if (_object.filename == null) {
                  _object._stmt.setNull(dataId1++, Types.VARCHAR);
               } else {
                  if (_object.filename.length() > 255)
                     throw new DAException("INVALID_LENGTH", "filename");
                     _object._stmt.setObject(dataId1++, _object.filename, Types.VARCHAR);
               }
               }
            if (_object.dataId.getPrimKey() == null)
                  throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if (_object.dataId.getPrimKey().length() > 10)
                  throw new DAException("INVALID_LENGTH", "primkey");
            // The counter is not advanced here because the key is always the last parameter.
            _object._stmt.setObject(dataId1, _object.dataId.getPrimKey(), Types.CHAR);
      
                  if( (affectedRows = _object._stmt.executeUpdate()) == 0)
                     throw new DAException("METHOD_AFFCTD_NOROWS");
                     if( affectedRows > 1) {
                     throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            } catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "update() ", _e);}
            finally { try { if (_object._stmt != null) _object._stmt.close(); } catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "update() ", _e);} _object._stmt = null; _object._setBusy(false); }
					_object.setModified(false);
            _object._poSupport.fireUpdateComplete("update()",null);
            return;
         }
         // Queued with null arguments, which the dispatch never reads for this name.
         _object._putOnBackgroundThread("update()", null);
      }
   }

   @Override
   protected final void _setBusy(boolean b) {
      super._setBusy(b);
   }
   /**
    * Swallows the close exception so cleanup in finally cannot replace the exception that is
    * already being thrown.
    */
   private void _closeStmt() {
      try { if (_stmt != null) _stmt.close(); } catch(SQLException _e) { }
   }
/**
 * Used when loading from the database: the field changes without touching the modified flags, and
 * a property change fires only when _sendingAttributeEvents is set.
 */
private void setCodRaw(String newcod) {
    if(_sendingAttributeEvents) {
        String oldcod=cod;
        cod=newcod;
        _changes.firePropertyChange("cod", oldcod, newcod) ;
    } else cod=newcod;
}
private void setDirnameRaw(String newdirname) {
    if(_sendingAttributeEvents) {
        String olddirname=dirname;
        dirname=newdirname;
        _changes.firePropertyChange("dirname", olddirname, newdirname) ;
    } else dirname=newdirname;
}
private void setFilenameRaw(String newfilename) {
    if(_sendingAttributeEvents) {
        String oldfilename=filename;
        filename=newfilename;
        _changes.firePropertyChange("filename", oldfilename, newfilename) ;
    } else filename=newfilename;
}
private void setPgdirRaw(String newpgdir) {
    if(_sendingAttributeEvents) {
        String oldpgdir=pgdir;
        pgdir=newpgdir;
        _changes.firePropertyChange("pgdir", oldpgdir, newpgdir) ;
    } else pgdir=newpgdir;
}
private void setPgnameRaw(String newpgname) {
    if(_sendingAttributeEvents) {
        String oldpgname=pgname;
        pgname=newpgname;
        _changes.firePropertyChange("pgname", oldpgname, newpgname) ;
    } else pgname=newpgname;
}
private void setTypeRaw(String newtype) {
    if(_sendingAttributeEvents) {
        String oldtype=type;
        type=newtype;
        _changes.firePropertyChange("type", oldtype, newtype) ;
    } else type=newtype;
}
/**
 * Inserts the current key and all six columns as a new row, using the same inline-or-queued
 * pattern as the other actions.
 */
public final void insert() {
if( _onBackground() || !isAsynchronous()) {
         try  {
            if( getCurrentDatastore() == null)
               throw new DAException("NO_CONNECT_EXIST");
            // Seven parameters with the key first at position 1 and the columns at 2 to 7, the
            // reverse of updateAll's placement of the key.
            _stmt = getCurrentDatastore().getConnection().prepareStatement( "INSERT INTO " + tablePrefix + "MAILFILE ("  + "                   PRIMKEY," + "                   COD," + "                   TYPE," + "                   PGDIR," + "                   PGNAME," + "                   DIRNAME," + "                   FILENAME )" + "           VALUES (?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?) " );
	// The key is checked before the columns, so a bad key is reported even when column values are
	// also invalid.
	if (dataId.getPrimKey() == null)
               throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
         if (dataId.getPrimKey().length() > 10)
               throw new DAException("INVALID_LENGTH", "primkey");
         _stmt.setObject(+1, dataId.getPrimKey(), Types.CHAR);
	if (cod == null) {
               _stmt.setNull(+2, Types.CHAR);
            } else {
               if (cod.length() > 1)
                  throw new DAException("INVALID_LENGTH", "cod");
                  _stmt.setObject(+2, cod, Types.CHAR);
            }
	if (type == null) {
               _stmt.setNull(+3, Types.CHAR);
            } else {
               if (type.length() > 1)
                  throw new DAException("INVALID_LENGTH", "type");
                  _stmt.setObject(+3, type, Types.CHAR);
            }
	if (pgdir == null) {
               _stmt.setNull(+4, Types.VARCHAR);
            } else {
               if (pgdir.length() > 255)
                  throw new DAException("INVALID_LENGTH", "pgdir");
                  _stmt.setObject(+4, pgdir, Types.VARCHAR);
            }
	if (pgname == null) {
               _stmt.setNull(+5, Types.VARCHAR);
            } else {
               if (pgname.length() > 255)
                  throw new DAException("INVALID_LENGTH", "pgname");
                  _stmt.setObject(+5, pgname, Types.VARCHAR);
            }
	if (dirname == null) {
               _stmt.setNull(+6, Types.VARCHAR);
            } else {
               if (dirname.length() > 255)
                  throw new DAException("INVALID_LENGTH", "dirname");
                  _stmt.setObject(+6, dirname, Types.VARCHAR);
            }
	if (filename == null) {
               _stmt.setNull(+7, Types.VARCHAR);
            } else {
               if (filename.length() > 255)
                  throw new DAException("INVALID_LENGTH", "filename");
                  _stmt.setObject(+7, filename, Types.VARCHAR);
            }
	       int affected;
               // The insert must report exactly one affected row; any other count closes the
               // statement and throws.
               if ((affected = _stmt.executeUpdate()) == 0){
                  _stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
					}
				if (affected > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
               _stmt.close();
         }catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "add() ", _e);}
            finally { 
														_closeStmt();
														_stmt = null;
														_setBusy(false); 
											}
				// After a successful insert the object matches the stored row, so all dirty flags
				// are cleared before add() completion is fired.
				setModified(false);
				_poSupport.fireUpdateComplete("add()",null);
				return;
		}
		// Queued under add(), the name the dispatch maps back to insert.
		_putOnBackgroundThread("add()", new Object[] {
      });
      return;
}
@Override
public final Object clone() {
    // The key is cloned rather than shared, so changing the copy's key does not change this
    // object's key.
    MailFile newMailFile = new MailFile((DocumentKey)dataId.clone(),
                              getObjectsDatastore());
    // Column strings are copied as references, and the copy's modified array starts all false.
    newMailFile.cod = cod;
    newMailFile.type = type;
    newMailFile.pgdir = pgdir;
    newMailFile.pgname = pgname;
    newMailFile.dirname = dirname;
    newMailFile.filename = filename;
    return newMailFile;
}
/**
 * Deletes the row matching the current key; exactly one row has to be removed or it throws.
 */
public final void delete36() {
if( _onBackground() || !isAsynchronous()) {
         try  {
            if( getCurrentDatastore() == null)
               throw new DAException("NO_CONNECT_EXIST");
            // One parameter, the key, in the WHERE clause.
            _stmt = getCurrentDatastore().getConnection().prepareStatement( "DELETE FROM " + tablePrefix + "MAILFILE " + "WHERE " + "             PRIMKEY = ? " );
	if (dataId.getPrimKey() == null)
               throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
         if (dataId.getPrimKey().length() > 10)
               throw new DAException("INVALID_LENGTH", "primkey");
         _stmt.setObject(+1, dataId.getPrimKey(), Types.CHAR);
	       int affected;
               if ((affected = _stmt.executeUpdate()) == 0){
                  _stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
					}
				if (affected > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
               _stmt.close();
         }catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "delete() ", _e);}
            finally { 
														_closeStmt();
														_stmt = null;
														_setBusy(false); 
											}
				// Clears dirty flags after the delete, so a later update() without changes throws
				// NO_CHANGES_MADE.
				setModified(false);
				// The completion event is named delete(), matching the name queued below.
				_poSupport.fireUpdateComplete("delete()",null);
				return;
		}
		_putOnBackgroundThread("delete()", new Object[] {
      });
      return;
}
@Override
public final boolean equals(Object o) {

	// Only another MailFile can be equal; null fails this instanceof test.
	if (!(o instanceof MailFile))
		return false;

	MailFile that = (MailFile)o;

	// Keys must match first, then each column is compared in turn, stopping at the first
	// difference.
	if(!dataId.equals(that.dataId))  return false;

// Each column comparison passes when both references are the same or both null, fails when just
// one is null, and otherwise compares with String.equals.
if(cod != that.cod) {
	if(cod == null || that.cod == null)
		return false;
	if(!cod.equals(that.cod))
        	return false;
	}

if(type != that.type) {
	if(type == null || that.type == null)
		return false;
	if(!type.equals(that.type))
        	return false;
	}

if(pgdir != that.pgdir) {
	if(pgdir == null || that.pgdir == null)
		return false;
	if(!pgdir.equals(that.pgdir))
        	return false;
	}

if(pgname != that.pgname) {
	if(pgname == null || that.pgname == null)
		return false;
	if(!pgname.equals(that.pgname))
        	return false;
	}

if(dirname != that.dirname) {
	if(dirname == null || that.dirname == null)
		return false;
	if(!dirname.equals(that.dirname))
        	return false;
	}

if(filename != that.filename) {
	if(filename == null || that.filename == null)
		return false;
	if(!filename.equals(that.filename))
        	return false;
	}


   return true;
}
/**
 * Seven entries: the key at index 0, then cod, type, pgdir, pgname, dirname and filename at 1 to
 * 6.
 */
public final Object[] getAttributes() {
   Object[] temp = new Object[7];
   temp[+0]  = dataId.getPrimKey(); 
   temp[+1]  = cod; 
   temp[+2]  = type; 
   temp[+3]  = pgdir; 
   temp[+4]  = pgname; 
   temp[+5]  = dirname; 
   temp[+6]  = filename; 
   return temp;
}
/**
 * Same order and contents as getAttributes, typed as strings.
 */
public final String[] getAttributeStrings() {
   String [] temp = new String[7];
   temp[+0]  = dataId.getPrimKey(); 
   temp[+1]  = cod; 
   temp[+2]  = type; 
   temp[+3]  = pgdir; 
   temp[+4]  = pgname; 
   temp[+5]  = dirname; 
   temp[+6]  = filename; 
   return temp;
}
public final String getCod() {
   return cod;
}
/**
 * Picks the class-wide datastore first, then this object's own, then the application datastore, so
 * setDatastore overrides every instance.
 */
public final DatastoreJDBC getCurrentDatastore() {
   if ( datastore != null)
	     return datastore;
     else if (getObjectsDatastore() != null)
            return getObjectsDatastore();
            else
                return DatastoreJDBC.getApplicationDatastore();
}
public final String getDirname() {
   return dirname;
}
public final String getFilename() {
   return filename;
}
public final PODataId getObjectDataId() {
	return dataId;
}
public final String getPgdir() {
   return pgdir;
}
public final String getPgname() {
   return pgname;
}
public final String getPrimkey() {
   return dataId.getPrimKey();
}
public final String getType() {
   return type;
}
public final boolean hasDataId() {
	return true;
}
@Override
public final boolean isModified() {
	// The object counts as changed when the inherited flag is set or when the key reports its own
	// change.
	if (super.isModified() || dataId.isModified())
		return true;

	return false;
}
public final boolean isReadOnly() {
	return false;
}
/**
 * Loads all six columns for the current key into this object and fires retrieve() completion; a
 * missing row throws METHOD_NO_RESULTS.
 */
public final void retrieve41() {
if( _onBackground() || !isAsynchronous()) {
         try  {
            if( getCurrentDatastore() == null)
               throw new DAException("NO_CONNECT_EXIST");
            _stmt = getCurrentDatastore().getConnection().prepareStatement( "SELECT " +
                   "             COD, " +
                   "            TYPE, " +
                   "            PGDIR, " +
                   "            PGNAME, " +
                   "            DIRNAME, " +
                   "            FILENAME " +
                   "        FROM " + tablePrefix + "MAILFILE" + " WHERE " + "             PRIMKEY = ? " );
	if (dataId.getPrimKey() == null)
               throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
         if (dataId.getPrimKey().length() > 10)
               throw new DAException("INVALID_LENGTH", "primkey");
         _stmt.setObject(+1, dataId.getPrimKey(), Types.CHAR);
	       ResultSet _rs;
               // Only the first row is read; with a unique key there is at most one.
               if (!(( _rs = _stmt.executeQuery() ).next())){
                     _stmt.close();
					throw new DAException("METHOD_NO_RESULTS");
					}
                    // Raw setters are used so loading does not mark columns dirty; wasNull sets
                    // the field to null again when the column was SQL NULL.
                    setCodRaw( _rs.getString(1));
                     if (_rs.wasNull())  setCodRaw( null );
                    setTypeRaw( _rs.getString(2));
                     if (_rs.wasNull())  setTypeRaw( null );
                    setPgdirRaw( _rs.getString(3));
                     if (_rs.wasNull())  setPgdirRaw( null );
                    setPgnameRaw( _rs.getString(4));
                     if (_rs.wasNull())  setPgnameRaw( null );
                    setDirnameRaw( _rs.getString(5));
                     if (_rs.wasNull())  setDirnameRaw( null );
                    setFilenameRaw( _rs.getString(6));
                     if (_rs.wasNull())  setFilenameRaw( null );
                 _stmt.close();
         }catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "retrieve() ", _e);}
            finally { 
														_closeStmt();
														_stmt = null;
														_setBusy(false); 
											}
				// After loading, the object matches the row, so all dirty flags are cleared.
				setModified(false);
				_poSupport.fireRetrieveComplete("retrieve()",null);
				return;
		}
		_putOnBackgroundThread("retrieve()", new Object[] {
      });
      return;
}
/**
 * Sets every column flag so the next generated update writes all six columns.
 */
private void markAllModified() {
   for(int i=0; i<modified.length; i++)
      modified[i] = true;
}
/**
 * Each public setter sets its column flag and the object-wide flag and always fires a property
 * change, even when the value is unchanged.
 */
public final void setCod(String newcod) {
    String oldcod=cod;
    modified[0] = true;
    cod=newcod;
    setModified(true);
    _changes.firePropertyChange("cod", oldcod, newcod);
}
/**
 * Replaces the key object, points the adapter at it, marks every key flag and fires events for
 * dataId and for primkey.
 */
private void setDataId(DocumentKey newdata) {
if(newdata==null) {
   throw new DAException("CANT_SET_DATAID_NULL");
   }
   DocumentKey old=dataId;
   dataId=newdata;
   dataIdAdapter.setSource(dataId);
   setModified(true);
   // Every flag of the new key is set, so isModified reports a change until setModified(false)
   // runs.
   for (int i=0; i<dataId.modifiedFlags.length; i++) {
         dataId.modifiedFlags[i]=true;
   }
   this.firePropertyChange("dataId", old,newdata);

   // We fire this one as well, for the primary key attribute
   this.firePropertyChange("primkey",old.getPrimKey(), newdata.getPrimKey());
}
/**
 * Static: affects every MailFile instance from the next action on; null lets getCurrentDatastore
 * fall back again.
 */
public static void setDatastore(DatastoreJDBC d) {
	datastore=d;
}
public final void setDirname(String newdirname) {
    String olddirname=dirname;
    modified[4] = true;
    dirname=newdirname;
    setModified(true);
    _changes.firePropertyChange("dirname", olddirname, newdirname);
}
public final void setFilename(String newfilename) {
    String oldfilename=filename;
    modified[5] = true;
    filename=newfilename;
    setModified(true);
    _changes.firePropertyChange("filename", oldfilename, newfilename);
}
@Override
public final void setModified(boolean modify) {
	// Only clearing resets the key and column flags; setModified(true) sets the inherited flag
	// alone and leaves the column flags as they are.
	if (!modify) {
	   dataId.setModified(false);
	   for(int i=0; i<modified.length; i++)
         modified[i] = false;
    }
    super.setModified(modify);
}
/**
 * The cast throws ClassCastException for any PODataId that is not a DocumentKey.
 */
public final void setObjectDataId(PODataId id) {
	 setDataId((DocumentKey)id);
}
public final void setPgdir(String newpgdir) {
    String oldpgdir=pgdir;
    modified[2] = true;
    pgdir=newpgdir;
    setModified(true);
    _changes.firePropertyChange("pgdir", oldpgdir, newpgdir);
}
public final void setPgname(String newpgname) {
    String oldpgname=pgname;
    modified[3] = true;
    pgname=newpgname;
    setModified(true);
    _changes.firePropertyChange("pgname", oldpgname, newpgname);
}
/**
 * Edits the current DocumentKey in place instead of going through setDataId, so the key flags are
 * not forced on as setDataId does.
 */
public final void setPrimkey(String newdatadataId) {
   dataId.setPrimKey(newdatadataId);
}
/**
 * null becomes "", "" stays "", "SCHEMA" becomes "SCHEMA." giving SCHEMA.MAILFILE, and "SCHEMA."
 * is kept as it is.
 */
public static void setTablePrefix(String prefix) {
	if (prefix == null)
      tablePrefix = "";
   else if (prefix.equals(""))
      tablePrefix = prefix;
   else if (!prefix.endsWith("."))
      tablePrefix = prefix + ".";
   else
      tablePrefix = prefix;
}
public final void setType(String newtype) {
    String oldtype=type;
    modified[1] = true;
    type=newtype;
    setModified(true);
    _changes.firePropertyChange("type", oldtype, newtype);
}
@Override
public final String toString() {
	// Joins the key and six columns with a dot; a key "K1" with cod "A" and all else null prints
	// K1.A.null.null.null.null.null.
	return toString(".");
}
public final String toString(String delim) {
    StringBuilder buf = new StringBuilder();
    buf.append(dataId.getPrimKey()).append(delim);
    buf.append(cod).append(delim);
    buf.append(type).append(delim);
    buf.append(pgdir).append(delim);
    buf.append(pgname).append(delim);
    buf.append(dirname).append(delim);
    buf.append(filename);
    return buf.toString();
}
/**
 * Loads the columns through the MAILFILEUPRET stored procedure; unlike retrieve41 it runs on the
 * calling thread, leaves the dirty flags alone and fires no completion event.
 */
public final void retrieveViaProcedure(int idx){
         CallableStatement _cs = null;
         try  {
            // Three parameters: the index at position 1, the key at 2 and the table prefix at 3,
            // bound in that mixed order below.
            _cs = getCurrentDatastore().getConnection().prepareCall("Call "+tablePrefix+"MAILFILEUPRET" +"(?,?,?) " );
		  MailFile _object=this;
             _cs.setString(2,_object.dataId.getPrimKey());
	       _cs.setInt(1,idx);
	       _cs.setString(3,tablePrefix);
	       ResultSet _rs;
                // execute returns false when the first result is not a result set, which is
                // reported as METHOD_NO_RESULTS.
                if (!_cs.execute()){
					throw new DAException("METHOD_NO_RESULTS");
					}
                  _rs= _cs.getResultSet();
            		if (!(( _rs ).next())){
                         _cs.close();
					     throw new DAException("METHOD_NO_RESULTS");
					 }
                                    // Columns are read by position, so the procedure's result must
                                    // list cod, type, pgdir, pgname, dirname and filename in this
                                    // order.
                                    setCodRaw( _rs.getString(1));
                                     if (_rs.wasNull())  setCodRaw( null );
                                    setTypeRaw( _rs.getString(2));
                                     if (_rs.wasNull())  setTypeRaw( null );
                                    setPgdirRaw( _rs.getString(3));
                                     if (_rs.wasNull())  setPgdirRaw( null );
                                    setPgnameRaw( _rs.getString(4));
                                     if (_rs.wasNull())  setPgnameRaw( null );
                                    setDirnameRaw( _rs.getString(5));
                                     if (_rs.wasNull())  setDirnameRaw( null );
                                    setFilenameRaw( _rs.getString(6));
                                     if (_rs.wasNull())  setFilenameRaw( null );
                              _cs.close();
                       }catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "retrieve() ", _e);}
                       finally { if (_cs != null) try { _cs.close(); } catch(SQLException _e){} }
	     }
/**
 * Same load as retrieve41 but with FOR UPDATE and a query timeout, and queued under its own name
 * so the timeout travels with it.
 */
public final void retrieveForUpdate(int timeoutSecs) {
if( _onBackground() || !isAsynchronous()) {
         try  {
            if( getCurrentDatastore() == null)
               throw new DAException("NO_CONNECT_EXIST");
            // FOR UPDATE asks the database to lock the selected row for the rest of the current
            // transaction.
            _stmt = getCurrentDatastore().getConnection().prepareStatement( "SELECT " +
                   "             COD, " +
                   "            TYPE, " +
                   "            PGDIR, " +
                   "            PGNAME, " +
                   "            DIRNAME, " +
                   "            FILENAME " +
                   "        FROM " + tablePrefix + "MAILFILE" + " WHERE " + "             PRIMKEY = ? FOR UPDATE " );
	if (dataId.getPrimKey() == null)
               throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
         if (dataId.getPrimKey().length() > 10)
               throw new DAException("INVALID_LENGTH", "primkey");
         _stmt.setObject(+1, dataId.getPrimKey(), Types.CHAR);
	// JDBC timeout in seconds; zero means no limit.
	_stmt.setQueryTimeout(timeoutSecs);

	       ResultSet _rs;
               if (!(( _rs = _stmt.executeQuery() ).next())){
                     _stmt.close();
					throw new DAException("METHOD_NO_RESULTS");
					}
                    setCodRaw( _rs.getString(1));
                     if (_rs.wasNull())  setCodRaw( null );
                    setTypeRaw( _rs.getString(2));
                     if (_rs.wasNull())  setTypeRaw( null );
                    setPgdirRaw( _rs.getString(3));
                     if (_rs.wasNull())  setPgdirRaw( null );
                    setPgnameRaw( _rs.getString(4));
                     if (_rs.wasNull())  setPgnameRaw( null );
                    setDirnameRaw( _rs.getString(5));
                     if (_rs.wasNull())  setDirnameRaw( null );
                    setFilenameRaw( _rs.getString(6));
                     if (_rs.wasNull())  setFilenameRaw( null );
                 _stmt.close();
         }catch(SQLException _e){throw new DAException("ERROR_IN_METHOD", "retrieve() ", _e);}
            finally { 
														_closeStmt();
														_stmt = null;
														_setBusy(false); 
											}
				setModified(false);
				// Completion is reported as retrieve() even though the queued name is
				// retrieveForUpdate().
				_poSupport.fireRetrieveComplete("retrieve()",null);
				return;
		}
		// The timeout is boxed into the argument array and unboxed again by the dispatch in
		// _executeAction.
		_putOnBackgroundThread("retrieveForUpdate()", new Object[] { Integer.valueOf(timeoutSecs)
      });
      return;
}
}
