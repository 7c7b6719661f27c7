/*
 * Maps one row of table TACCES onto this object and reads, inserts, deletes and updates that row
 * through prepared JDBC statements. Each database action either runs on the calling thread, when
 * already on the background thread or when the object is not asynchronous, or passes its action
 * name to _putOnBackgroundThread. _executeAction maps those same names back to the code that does
 * the work. All instances share two static settings: overrideDatastore, which is chosen ahead of
 * each object's own connection, and tablePrefix, which is put before the table name in every SQL
 * text. Setters raise per-column flags, which pick the columns a partial update writes, and every
 * successful action clears them and fires a completion event.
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
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Persistent record for table TACCES, keyed by PRIMKEY inside an AccessRightKey. Flag modified[0]
 * tracks accKey and modified[1] tracks urlNm, in the same order as the non-key columns given to
 * sqlGenerator.
 */
public final class AccessRecord4 extends PersistentObject implements Serializable, Cloneable {

			
	/**
	 * Shared by all instances; when it is not null, getCurrentDatastore returns it ahead of both
	 * the object's own datastore and the application datastore.
	 */
	private static DatastoreJDBC overrideDatastore=null; 
	/**
	 * Put directly before TACCES in every statement; setTablePrefix keeps it either empty or
	 * ending in a dot, so the result is always a valid qualified name such as SCH.TACCES.
	 */
	private static String tablePrefix=""; 
	/**
	 * The constructor replaces a null argument with a new key, and setDataId rejects null, so the
	 * methods below call getPrimkey on it without a null check.
	 */
	private AccessRightKey dataId; 
	/**
	 * Transient, so readObject rebuilds it after deserialization; setDataId moves it to a
	 * replacement key with setSource.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter; 
	
	/**
	 * update34 and update(dataId) pass this generator the prefix and the modified flags to get
	 * their statement text, then bind values in flag order; adding a column therefore needs a
	 * change here, in the modified array, and in both bind sequences.
	 */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("TACCES", // table
														   new String[] { "PRIMKEY" },
														   new String[] { "ACCKEY", "URLNM" },
	 														new String[] { "PRIMKEY" },
														   null);
	 
	/**
	 * Starts with an empty key and no datastore, so getCurrentDatastore falls back to the override
	 * or the application datastore.
	 */
	public AccessRecord4() {
		 this(null, null); 
	}

	public AccessRecord4(DatastoreJDBC datastore) { 
		this(null, datastore); 
	} 

	/**
	 * Passes the datastore to PersistentObject, resolves the key, and only then builds the
	 * adapter, which needs the final key object.
	 */
	public AccessRecord4(AccessRightKey dataId, DatastoreJDBC datastore) {
		super(datastore); 
		// A key passed in is kept by reference, not copied, so later changes the caller makes to
		// it show up in this record.
		if (dataId == null)  this.dataId = new AccessRightKey(); 
		else this.dataId = dataId;

		dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);

	}

	/**
	 * Rebuilds the change adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// This must come after defaultReadObject, because the adapter is built over the dataId
		// that call has just restored.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}
	
	/**
	 * Runs an action by its exact name, parentheses included, and is the counterpart of
	 * _putOnBackgroundThread; for example "update(dataId)" reads an AccessRightKey from args[0]. A
	 * name that matches no branch does nothing. updateAll and update(dataId) are written out here,
	 * while the other names call the numbered methods.
	 */
	public final void _executeAction(String actionName, Object[] args) {
		final AccessRecord4 processingPO = this; 
		if (actionName.equals("retrieve()")) {
			retrieve43(); 
			return;								
		}
		if (actionName.equals("add()")) {
			add39(); 
			return;									
		}
		if (actionName.equals("delete()")) {
			delete38(); 
			return;									
		}
		if (actionName.equals("updateAll()")) {
			// The action runs now when this is already the background thread or the object is
			// synchronous; otherwise the name is queued and this call returns without touching the
			// database.
			if (processingPO._onBackground() || !processingPO.isAsynchronous()) {
			    try {
					if (processingPO.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST"); 
					// Always writes both non-key columns whatever the flags say, so it binds
					// exactly three parameters and never needs the NO_CHANGES_MADE check that
					// update34 makes.
					processingPO._stmt = processingPO.getCurrentDatastore().getConnection().prepareStatement (
						 	  "UPDATE " + tablePrefix + "TACCES SET " 
					   + "                   ACCKEY = ?, "
					   + "                   URLNM = ?" 
					   + "         WHERE "   
					   + "             PRIMKEY = ? ");

					// The checks follow the column limits: ACCKEY must be present and at most 10
					// characters, and URLNM may be null but must be at most 255. A failure throws
					// before execution, and the finally block still closes the statement.
					if (processingPO.accKey == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
					}
					if (processingPO.accKey.length() > 10) { throw new DAException("INVALID_LENGTH", "acckey"); }
					processingPO._stmt.setObject(1, processingPO.accKey, java.sql.Types.CHAR);
					if (processingPO.urlNm == null) 
						processingPO._stmt.setNull(2, java.sql.Types.VARCHAR);
					else {
						if (processingPO.urlNm.length() > 255) { throw new DAException("INVALID_LENGTH", "urlnm"); }
						processingPO._stmt.setObject(2, processingPO.urlNm, java.sql.Types.VARCHAR);
					}
					if (processingPO.dataId.getPrimkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
					if (processingPO.dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
					processingPO._stmt.setObject(3, processingPO.dataId.getPrimkey(), java.sql.Types.CHAR);
					int rowsAffected;
					// Exactly one row must change: 0 means no row has this PRIMKEY, and more than
					// 1 means the key matches several rows. In both cases the exception skips
					// setModified(false), so the pending flags survive.
					if(( rowsAffected = processingPO._stmt.executeUpdate()) == 0) { processingPO._stmt.close(); throw new DAException("METHOD_AFFCTD_NOROWS"); }
					if (rowsAffected > 1) { processingPO._stmt.close(); throw new DAException("METHOD_AFFCTD_MULTROWS"); }
					processingPO._stmt.close();
			    }
			    catch(SQLException e) {
					// Wraps the SQLException so callers see only DAException, with the action name
					// for context.
					throw new DAException("ERROR_IN_METHOD", "updateAll() ",e);
			    }
			    finally {
					try {
						if (processingPO._stmt != null) processingPO._stmt.close();
					}
					catch(SQLException e) {
						throw new DAException("ERROR_IN_METHOD", "updateAll() ",e);
					}
					// Clearing _stmt and the busy state in finally happens on success and on every
					// exception path alike.
					processingPO._stmt = null;
					processingPO._setBusy(false);
			    }
			    processingPO.setModified(false);
			    processingPO._poSupport.fireUpdateComplete("updateAll()", null);
			    return;
			}
			else {
				processingPO._putOnBackgroundThread("updateAll()", new Object[]{});
			}
		}
		if (actionName.equals("update(dataId)")) {
			
			// The replacement key; on the background path the same object is handed to
			// _putOnBackgroundThread below and comes back here as args[0].
			AccessRightKey dataId = (AccessRightKey) args[0 ]; 
			if (processingPO._onBackground() || !processingPO.isAsynchronous()) {
				try {
					int parmNumber = 1; 
					if (processingPO.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST"); 
					if (dataId == null) throw new DAException("CANT_SET_DATAID_NULL"); 
					// A changed current key marks every column, so the whole row is rewritten; for
					// example flags {false, true} become {true, true}.
					if (processingPO.dataId.isModified()) processingPO.markAllModified();
					// Parameters bind in this order: the new PRIMKEY, then each flagged column in
					// index order, then the current PRIMKEY for the WHERE clause. With only urlNm
					// flagged that is 3 parameters, and with both flagged it is 4.
					processingPO._stmt = processingPO.getCurrentDatastore().getConnection().prepareStatement ( sqlGenerator.genUpdateDataId(tablePrefix, processingPO.modified));
					
					// the new key value comes first
					if (dataId.getPrimkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
					if (dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
					processingPO._stmt.setObject(parmNumber++, dataId.getPrimkey(), java.sql.Types.CHAR);

					// set values for update string
					if (processingPO.modified[ 0]) {
						if (processingPO.accKey == null) {
							throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
						}
						if (processingPO.accKey.length() > 10) { throw new DAException("INVALID_LENGTH", "acckey"); }
						processingPO._stmt.setObject(parmNumber++, processingPO.accKey, java.sql.Types.CHAR);
					}
					if (processingPO.modified[ 1]) {
						if (processingPO.urlNm == null) 
							processingPO._stmt.setNull(parmNumber++, java.sql.Types.VARCHAR);
						else {
							if (processingPO.urlNm.length() > 255) { throw new DAException("INVALID_LENGTH", "urlnm"); }
							processingPO._stmt.setObject(parmNumber++, processingPO.urlNm, java.sql.Types.VARCHAR);
						}
					}
					
					// The row is still found by the old key, so this.dataId must not be swapped
					// until after the statement runs.
					if (processingPO.dataId.getPrimkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
					if (processingPO.dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
					processingPO._stmt.setObject(parmNumber, processingPO.dataId.getPrimkey(), java.sql.Types.CHAR);
					int rowsAffected;
					if(( rowsAffected = processingPO._stmt.executeUpdate()) == 0) {  throw new DAException("METHOD_AFFCTD_NOROWS"); }
					if (rowsAffected > 1) { throw new DAException("METHOD_AFFCTD_MULTROWS"); }
					// The key object is swapped only once exactly one row has changed, so the
					// record never points at a key that is not in the table; setDataId also fires
					// the dataId and primkey events.
					processingPO.setDataId(dataId);
				}
				catch(SQLException e) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ",e);
				}
				finally {
					try {
						if (processingPO._stmt != null) processingPO._stmt.close();
					}
					catch(SQLException e) {
						throw new DAException("ERROR_IN_METHOD", "update(dataId) ",e);
					}
					processingPO._stmt = null;
					processingPO._setBusy(false);
				}
				processingPO.setModified(false);
				processingPO._poSupport.fireUpdateComplete("update(dataId)", null);
				return;	
			}
			else {																														
				processingPO._putOnBackgroundThread ("update(dataId)",
				 	   new Object[] { dataId });
			}
		}
		if (actionName.equals("update()")) {
			update34(); 
			return;									
		}
	}

	/**
	 * Sets the value without raising modified[0], so values loaded by retrieve43 do not count as
	 * pending changes; an event fires only while _sendingAttributeEvents is on.
	 */
	final void _setAccKeyRaw(java.lang.String s) {
		if (_sendingAttributeEvents) {
			String oldValue = this.accKey;
			this.accKey = s; 
			_changes.firePropertyChange("acckey", oldValue, s);
		}
		else this.accKey = s; 
	}	

	final protected void _setBusy(boolean busy) {
		super._setBusy(busy);
	}

	final void _setPrimkeyRaw(java.lang.String s) {
		this.dataId.applyPrimkey(s); 
	}	

	/**
	 * Works like _setAccKeyRaw for urlNm, and its event is named urlnm.
	 */
	final void _setUrlNmRaw(java.lang.String s) {
		if (_sendingAttributeEvents) {
			String oldValue = this.urlNm;
			this.urlNm = s; 
			_changes.firePropertyChange("urlnm", oldValue, s);
		}
		else this.urlNm = s; 
	}	


	/**
	 * Inserts all three columns. PRIMKEY and ACCKEY must be non-null and at most 10 characters,
	 * and a null URLNM is bound as SQL NULL. On success all flags are cleared, so a later update34
	 * throws NO_CHANGES_MADE until a setter runs again.
	 */
	public final void add39() {

		AccessRecord4 processingPO = this;

		if (processingPO._onBackground() || !processingPO.isAsynchronous()) {
                    try {
                            if (processingPO.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST"); 
                            processingPO._stmt =  processingPO.getCurrentDatastore().getConnection().prepareStatement (
                                      "INSERT INTO " + tablePrefix + "TACCES ("
                               + "                   PRIMKEY,"
                               + "                   ACCKEY,"
                               + "                   URLNM )" 
                               + "           VALUES (?,"
                               + "                   ?,"
                               + "                   ?) ");

                            if (processingPO.dataId.getPrimkey() == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                            }
                            if (processingPO.dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
                            processingPO._stmt.setObject(1, processingPO.dataId.getPrimkey(), java.sql.Types.CHAR);
                            if (processingPO.accKey == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
                            }
                            if (processingPO.accKey.length() > 10) { throw new DAException("INVALID_LENGTH", "acckey"); }
                            processingPO._stmt.setObject(2, processingPO.accKey, java.sql.Types.CHAR);
                            if (processingPO.urlNm == null) 
                                processingPO._stmt.setNull(3, java.sql.Types.VARCHAR);
                            else {
                                    if (processingPO.urlNm.length() > 255) { throw new DAException("INVALID_LENGTH", "urlnm"); }
                                    processingPO._stmt.setObject(3, processingPO.urlNm, java.sql.Types.VARCHAR);
                            }
                            int rowsAffected;
                            if(( rowsAffected = processingPO._stmt.executeUpdate()) == 0) { processingPO._stmt.close(); throw new DAException("METHOD_AFFCTD_NOROWS"); }
                            if (rowsAffected > 1) { processingPO._stmt.close(); throw new DAException("METHOD_AFFCTD_MULTROWS"); }
                            processingPO._stmt.close();
   				}	catch(SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "add() ",e);
                    }
                    finally {
                            try {
                                    if (processingPO._stmt != null) processingPO._stmt.close();
                            }
                            catch(SQLException e) {
                                    throw new DAException("ERROR_IN_METHOD", "add() ",e);
                            }
                            processingPO._stmt = null;
                            processingPO._setBusy(false);
                    }
                    processingPO.setModified(false);
                    processingPO._poSupport.fireUpdateComplete("add()", null);
                    return;
		}
		else {
			processingPO._putOnBackgroundThread("add()", new Object[] {});
		}
	}


	/**
	 * Clones the key with AccessRightKey.clone and shares the datastore; the clone's column flags
	 * keep their initial false values.
	 */
	public final Object clone() {
		AccessRecord4 obj = new AccessRecord4((AccessRightKey) dataId.clone(), getObjectsDatastore());
		obj.accKey = accKey;
		obj.urlNm = urlNm;
		return obj;
	}


	/**
	 * Removes the row matching the current PRIMKEY. Only the key is checked and bound, so accKey
	 * and urlNm play no part.
	 */
	public final void delete38() {

		AccessRecord4 processingPO = this;

		if (processingPO._onBackground() || !processingPO.isAsynchronous()) {
                    try {
                            if (processingPO.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST"); 
                            processingPO._stmt = processingPO.getCurrentDatastore().getConnection().prepareStatement (
                                            "DELETE FROM " + tablePrefix + "TACCES WHERE " 
                                       + "             PRIMKEY = ? ");


                            if (processingPO.dataId.getPrimkey() == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                            }
                            if (processingPO.dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
                            processingPO._stmt.setObject(1, processingPO.dataId.getPrimkey(), java.sql.Types.CHAR);
                            int rowsAffected;
                            if(( rowsAffected = processingPO._stmt.executeUpdate()) == 0) { processingPO._stmt.close(); throw new DAException("METHOD_AFFCTD_NOROWS"); }
                            if (rowsAffected > 1) { processingPO._stmt.close(); throw new DAException("METHOD_AFFCTD_MULTROWS"); }
                            processingPO._stmt.close();
   				} catch(SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "delete() ",e);
                    }
                    finally {
                            try {
                                    if (processingPO._stmt != null) processingPO._stmt.close();
                            }
                            catch(SQLException e) {
                                    throw new DAException("ERROR_IN_METHOD", "delete() ",e);
                            }
                            processingPO._stmt = null;
                            processingPO._setBusy(false);
                    }
                    processingPO.setModified(false);
                    processingPO._poSupport.fireUpdateComplete("delete()", null);
                    return;
		}
		else {
			processingPO._putOnBackgroundThread("delete()", new Object[] {});
		}
	}


	/**
	 * Compares the key with AccessRightKey.equals and the two columns by value. Two nulls count as
	 * equal, but null against a value does not; for example accKey null against "A" gives false.
	 */
	public final boolean equals(Object otherObj) {
		if ((otherObj instanceof AccessRecord4)== false) return false; 
		AccessRecord4 X = (AccessRecord4) otherObj;
 		if (dataId.equals(X.dataId) == false) return false; 
		if (accKey != X.accKey) {
			if (accKey == null || X.accKey == null ) return false;
			if (accKey.equals(X.accKey) == false) return false;
		}
		if (urlNm != X.urlNm) {
			if (urlNm == null || X.urlNm == null ) return false;
			if (urlNm.equals(X.urlNm) == false) return false;
		}
        return true;
	}

	public final String getAccKey() {
		return accKey;
	}	

	/**
	 * Returns PRIMKEY, ACCKEY and URLNM in that order, the same order getAttributeStrings and
	 * toString use.
	 */
	public final Object[] getAttributes() {
		Object[] result = new Object[ 3];

		result[ 0] = this.dataId.getPrimkey();
		result[ 1] = accKey;
		result[ 2] = urlNm;
		return result;
	}

	public final String[] getAttributeStrings() {
		String[] result = new String[ 3];

		result[ 0] = this.dataId.getPrimkey();
		result[ 1] = accKey;
		result[ 2] = urlNm;
		return result;
	}

	/**
	 * Picks the connection in three steps: the static override, then the object's own datastore,
	 * then the application datastore. Every database method calls this and throws NO_CONNECT_EXIST
	 * when it returns null.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		if (overrideDatastore != null) {
			return overrideDatastore;
		} else {
			if (getObjectsDatastore() != null)
				return (DatastoreJDBC) getObjectsDatastore();
			else
				return (DatastoreJDBC) DatastoreJDBC.getApplicationDatastore();
		}
	}

	public final AccessRightKey getDataId() {
		return dataId;
	}

	public static DatastoreJDBC getOverrideDatastore() {
		return overrideDatastore;
	}

	public final PODataId getObjectDataId() {  return dataId; }

	public final String getPrimkey() {
		return dataId.getPrimkey();
	}	

	public static String getTablePrefix() {
		return tablePrefix;
	}

	public final String getUrlNm() {
		return urlNm;
	}	


	public final boolean hasDataId() {
		return true;
	}


	/**
	 * True when either this object or its key reports a change, so a change to the key alone is
	 * enough for update34 to go ahead.
	 */
	public final boolean isModified() {
		if (super.isModified() || dataId.isModified())
			return true;
		else
			return false;
	}


	public final boolean isReadOnly() { return false; }



	/**
	 * Loads ACCKEY and URLNM for the current PRIMKEY through the raw setters, then clears the
	 * flags so the loaded values count as unchanged, and fires fireRetrieveComplete. When no row
	 * matches it throws METHOD_NO_RESULTS; next() is called only once, so only the first row is
	 * read.
	 */
	public final void retrieve43() {

		AccessRecord4 processingPO = this;

		if (processingPO._onBackground() || !processingPO.isAsynchronous()) {
			    ResultSet result;

                    try {
                            if (processingPO.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST"); 
                            processingPO._stmt =  processingPO.getCurrentDatastore().getConnection().prepareStatement (
                                              "SELECT              ACCKEY,             URLNM " 
                                        + "        FROM " + tablePrefix + "TACCES WHERE " 
                                       + "             PRIMKEY = ? ");

                            if (processingPO.dataId.getPrimkey() == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                            }
                            if (processingPO.dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
                            processingPO._stmt.setObject(1, processingPO.dataId.getPrimkey(), java.sql.Types.CHAR);
                            if ((result = processingPO._stmt.executeQuery()).next() == false) { processingPO._stmt.close(); throw new DAException("METHOD_NO_RESULTS"); }
                            processingPO._setAccKeyRaw(result.getString(1));
                            if (result.wasNull()) processingPO._setAccKeyRaw(null);
                            processingPO._setUrlNmRaw(result.getString(2));
                            if (result.wasNull()) processingPO._setUrlNmRaw(null);
                            processingPO._stmt.close();
   			} catch(SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "retrieve() ",e);
                    }
                    finally {
                            try {
                                    if (processingPO._stmt != null) processingPO._stmt.close();
                            }
                            catch(SQLException e) {
                                    throw new DAException("ERROR_IN_METHOD", "retrieve() ",e);
                            }
                            processingPO._stmt = null;
                            processingPO._setBusy(false);
                    }
                    processingPO.setModified(false);
                    processingPO._poSupport.fireRetrieveComplete("retrieve()", null);
                    return;
		}
		else {
			processingPO._putOnBackgroundThread("retrieve()", new Object[] {});
		}
	}

	/**
	 * Sets modified[0] even when the new value equals the old one, so the next partial update
	 * always includes ACCKEY.
	 */
	public final void setAccKey(String newValue) {
		String oldVal = accKey;
		modified[0] = true;
		accKey = newValue;
		setModified(true);
		_changes.firePropertyChange("acckey", oldVal, newValue);
	}

	/**
	 * Sets every column flag; the update paths call this when the key has changed.
	 */
	private void markAllModified() {
		for(int i = 0; i < modified.length; i++) modified[ i ] = true;
	}


	/**
	 * Replaces the key object, moves the adapter to it, sets every changed entry of the new key,
	 * and fires dataId and then primkey with the old and new values. A null key throws
	 * CANT_SET_DATAID_NULL before any state changes.
	 */
	private void setDataId(AccessRightKey dataId ) {
		if (dataId == null) throw new DAException("CANT_SET_DATAID_NULL"); 
		AccessRightKey oldId = this.dataId;
		this.dataId = dataId;						
		dataIdAdapter.setSource(this.dataId); 
		setModified(true);
		for (int i = 0 ; i < this.dataId.changed.length; i++) this.dataId.changed[ i] = true;
		firePropertyChange("dataId", oldId, dataId); 
		firePropertyChange("primkey", oldId.getPrimkey(), dataId.getPrimkey());
	}


	/**
	 * Static, so it affects every instance at once; setting it back to null returns each object to
	 * its own datastore or the application datastore.
	 */
	public static void setOverrideDatastore(DatastoreJDBC override ) { overrideDatastore = override; }

	/**
	 * Clearing also resets the key's state and both column flags. Setting true leaves the flags
	 * alone, which is why each setter raises its own flag before calling this.
	 */
	public final void setModified(boolean value) {
		if (value == false) {
			this.dataId.setModified(false);
			for (int i = 0; i < this.modified.length; i++) this.modified[ i] = false;
		}
		super.setModified(value);
	}

	/**
	 * A PODataId of any other type fails with ClassCastException at the cast.
	 */
	public final void setObjectDataId(PODataId theId) {  setDataId((AccessRightKey) theId); }

	/**
	 * Changes the current key in place rather than replacing it, so the adapter keeps the same
	 * source.
	 */
	public final void setPrimkey(java.lang.String primkey) {
		this.dataId.setPrimkey(primkey); 
	}

	/**
	 * For example, null or "" gives "", "SCH" gives "SCH.", and "SCH." is kept as it is.
	 */
	public static void setTablePrefix(java.lang.String newTablePrefix) {
		
		if (newTablePrefix == null) 
			tablePrefix = "";
		else {
			if (newTablePrefix.equals("") || newTablePrefix.endsWith("."))
				 tablePrefix = newTablePrefix;
			else tablePrefix = newTablePrefix + ".";
		}
	}

	/**
	 * Works like setAccKey, but for column 1 and the urlnm event.
	 */
	public final void setUrlNm(String newValue) {
		String oldVal = urlNm;
		modified[1] = true;
		urlNm = newValue;
		setModified(true);
		_changes.firePropertyChange("urlnm", oldVal, newValue);
	}	

	public final String toString() {
		return toString(".");
	}

	/**
	 * Null fields appear as the text null; for example PRIMKEY "K1", a null accKey and urlNm "u"
	 * with "." give K1.null.u.
	 */
	public final String toString(String delimiter) {
		return new String(
			   new StringBuilder().append(dataId.getPrimkey())
				.append(delimiter).append(accKey)
				.append(delimiter).append(urlNm)
				.toString()
		);
	}

	/**
	 * Writes only the flagged columns and throws NO_CHANGES_MADE when neither the object nor its
	 * key reports a change. The flagged columns bind first, in index order, and PRIMKEY binds last
	 * for the WHERE clause; with only accKey flagged there are 2 parameters. Unlike
	 * update(dataId), this never writes the key column.
	 */
	public final void update34() {

		AccessRecord4 processingPO = this;

		if (processingPO._onBackground() || !processingPO.isAsynchronous()) {
                    try {
                            if (processingPO.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST"); 
                            if(!processingPO.isModified()) throw new DAException("NO_CHANGES_MADE");
                            // A changed key forces every column into the statement, just as
                            // update(dataId) does.
                            if (processingPO.dataId.isModified()) processingPO.markAllModified();
   			  processingPO._stmt = processingPO.getCurrentDatastore().getConnection().prepareStatement ( sqlGenerator.genUpdate(tablePrefix, processingPO.modified));
                            int parmNumber = 1;
                            if (processingPO.modified[ 0]) {
                                    if (processingPO.accKey == null) {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
                                    }
                                    if (processingPO.accKey.length() > 10) { throw new DAException("INVALID_LENGTH", "acckey"); }
                                    processingPO._stmt.setObject(parmNumber++, processingPO.accKey, java.sql.Types.CHAR);
                            }
                            if (processingPO.modified[ 1]) {
                                    if (processingPO.urlNm == null) 
                                       processingPO._stmt.setNull(parmNumber++, java.sql.Types.VARCHAR);
                                    else {
                                            if (processingPO.urlNm.length() > 255) { throw new DAException("INVALID_LENGTH", "urlnm"); }
                                            processingPO._stmt.setObject(parmNumber++, processingPO.urlNm, java.sql.Types.VARCHAR);
                                    }
                            }
                            if (processingPO.dataId.getPrimkey() == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                            }
                            if (processingPO.dataId.getPrimkey().length() > 10) { throw new DAException("INVALID_LENGTH", "primkey"); }
                            processingPO._stmt.setObject(parmNumber, processingPO.dataId.getPrimkey(), java.sql.Types.CHAR);
                            int rowsAffected;
                            if(( rowsAffected = processingPO._stmt.executeUpdate()) == 0) {  throw new DAException("METHOD_AFFCTD_NOROWS"); }
                            if (rowsAffected > 1) { throw new DAException("METHOD_AFFCTD_MULTROWS"); }
		    } catch(SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "update() ",e);
                    }
                    finally {
                            try {
                                    if (processingPO._stmt != null) processingPO._stmt.close();
                            }
                            catch(SQLException e) {
                                    throw new DAException("ERROR_IN_METHOD", "update() ",e);
                            }
                            processingPO._stmt = null;
                            processingPO._setBusy(false);
                    }
                    processingPO.setModified(false);
                    processingPO._poSupport.fireUpdateComplete("update()", null);
 	            return;
		}
		else {
			// Passes null rather than an empty array; the update() branch of _executeAction never
			// reads args.
			processingPO._putOnBackgroundThread("update()", null);
		}
	}


	private java.lang.String accKey = null;
	private java.lang.String urlNm = null;
	/**
	 * Package-visible; its length must match the number of non-key columns, because
	 * markAllModified and setModified loop over the whole array.
	 */
	boolean modified[] = { false, false };
				  	
}
