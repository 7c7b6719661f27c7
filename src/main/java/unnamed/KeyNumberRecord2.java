/*
 * Maps one row of the table tkeynber, keyed by the columns depcod and usercod with serialcod as
 * its only other column, to a persistent object that can insert, read, update, rekey and delete
 * that row over JDBC. Each database operation first checks whether it must run now: an
 * asynchronous object called off the background thread hands an action string to
 * _putOnBackgroundThread, and _executeAction maps those same strings back to the work. Before
 * running, the code checks nulls and lengths (depcod at most 2 characters, usercod 3, serialcod 5)
 * and binds each value as CHAR. It then treats any affected-row count other than one as an error,
 * closes the statement, clears the busy flag, resets the modified state and fires a completion
 * event. The static datastore and schema prefix are shared by every instance, and modifiedFlags
 * decides which columns the generated update statements set.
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
 * Holds the key in dataId and the non-key value in serialCode, and relies on the inherited _stmt,
 * _poSupport, _changes and busy and modified state of PersistentObject.
 */
public final class KeyNumberRecord2 extends PersistentObject implements Serializable, Cloneable {
	/**
	 * When set, getCurrentDatastore returns this for every instance, ahead of the object's own
	 * datastore.
	 */
	private static DatastoreJDBC sharedDatastore;										
	/**
	 * Prepended to the quoted table name in every statement, so the default gives dbo."tkeynber";
	 * setSchemaPrefix keeps it either empty or ending in a dot.
	 */
	private static String schemaPrefix = "dbo.";										
	/**
	 * Never null once constructed; it is replaced only through setDataId, and update(dataId) binds
	 * its old values in the where clause.
	 */
	private DepUserKey dataId;															
	/**
	 * Transient, so readObject rebuilds it after deserialization; setDataId repoints it with
	 * setSource when the key object is swapped.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;						
   	/**
   	 * Null until set or retrieved; every write to the database rejects null or a value longer than
   	 * 5 characters.
   	 */
   	private String serialCode = null;	
   	/**
   	 * The single slot stands for serialcod. setSerialCode raises it, a modified key raises it
   	 * through flagAllColumnsChanged, and setModified(false) clears it.
   	 */
   	private boolean[] modifiedFlags = new boolean[] { false };				
    /**
     * Used only by updateRecord, retrieveAndUpdate and update(dataId), which pass modifiedFlags to
     * get their statement text; all the other statements are literal strings.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("tkeynber", new String[] { "depcod", "usercod" }, new String[] { "serialcod" }, new String[] { "depcod", "usercod" }, null );
   	
	/**
	 * Starts with an empty key and no own datastore, so getCurrentDatastore falls back to the
	 * shared or application datastore.
	 */
	public KeyNumberRecord2() {
		this(null, null);								
	}

	public KeyNumberRecord2(DatastoreJDBC ds) {
		this(null, ds);									
	}

	/**
	 * A null key is replaced by a fresh DepUserKey so dataId is never null; clone passes in a
	 * copied key.
	 */
	private KeyNumberRecord2(DepUserKey pDataId, DatastoreJDBC ds) {
		super(ds);										
		if (pDataId == null) {							
			dataId = new DepUserKey();					
		} else {
			dataId = pDataId;
		}
		// The adapter must be built after dataId is chosen, because it is bound to that key
		// object.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);		
	}

	/**
	 * Rebuilds the change adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Restores dataId and serialCode first, because the adapter constructed next needs the
		// restored dataId.
		in.defaultReadObject();
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}
    /**
     * Runs the action named by an exact string, such as "retrieveAndUpdate(int)" or
     * "update(dataId)", with args packed by the queuing call. retrieve, add, update and
     * retrieveAndUpdate delegate to their public methods, which then run synchronously on the
     * background thread. delete, updateAll and update(dataId) are handled inline, and an unknown
     * string does nothing.
     */
    public final void _executeAction(String action, Object[] args) {
        if (action.equals("retrieveAndUpdate(int)")) {
        	// args[0] must be the Integer timeout boxed by retrieveAndUpdate, or the cast fails.
        	retrieveAndUpdate(((Integer) args[0]).intValue());
        	return;
        }
        if (action.equals("retrieve()")) {
        	retrieveRecord();			
        } else {
            if (action.equals("add()")) {
            	addRecord();			
        	} else {
                if (action.equals("delete()")) {
                    // Runs now if already on the background thread or if the object is
                    // synchronous; otherwise the action is queued further down.
                    if (_onBackground() || !isAsynchronous()) {
						try {
							if (getCurrentDatastore() == null) {
								throw new DAException("NO_CONNECT_EXIST");
							}
							// Deletes the single row whose two key columns match the current
							// dataId.
							_stmt = getCurrentDatastore().getConnection().prepareStatement("" + "DELETE FROM " + schemaPrefix + "\"tkeynber\" WHERE " + "             \"depcod\" = ? AND " + "             \"usercod\" = ? ");
							// Checked after the statement is prepared but before anything runs;
							// the finally block closes the prepared statement when this throws.
							if (dataId.getDepcod() == null) 							{
								throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
							}
							 							// The key column is limited to 2 characters, so "01"
							 							// passes and "012" is rejected before the database
							 							// is touched.
							 							if (dataId.getDepcod().length() > 2) 							{
								throw new DAException("INVALID_LENGTH", "depcod");
							}
							 // Set up stmt
							 							_stmt.setObject(1, dataId.getDepcod(), java.sql.Types.CHAR);
							if (dataId.getUsercod() == null) 							{
								throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
							}
							 							if (dataId.getUsercod().length() > 3) 							{
								throw new DAException("INVALID_LENGTH", "usercod");
							}
							 // Set up stmt
							 							_stmt.setObject(2, dataId.getUsercod(), java.sql.Types.CHAR);
							

							// Exactly one row must be affected, because the key identifies a
							// single row. The statement is closed before throwing, and finally
							// also closes it on any other failure.
							int count = _stmt.executeUpdate();
		                    // Zero rows means the key matched nothing, and more than one means the
		                    // key did not pick out a single row; both become errors after the
		                    // statement is closed.
		                    if (count == 0) {
		                        _stmt.close();
		                        throw new DAException("METHOD_AFFCTD_NOROWS");
		                    } else {
		                    	if (count > 1) {
		                            _stmt.close();
		                            throw new DAException("METHOD_AFFCTD_MULTROWS");
		                    	}
		                    }
		                    _stmt.close();
						} catch (SQLException se) {
							throw new DAException("ERROR_IN_METHOD", "delete() ", se);
						} finally {
							// Closes again in case an exception skipped the explicit close; under
							// JDBC, closing an already closed statement has no effect.
							closeStatement();
							// Busy is cleared on every path, including the validation exceptions
							// thrown above.
							_stmt = null; _setBusy(false);
						}
                        // Reached only on success; this clears the key and column flags before
                        // listeners hear that the delete finished.
                        setModified(false);
        				_poSupport.fireUpdateComplete("delete()", null);
        	        	return;
                    }
                    	// Queues the delete with no arguments; the background run fires the
                    	// completion event.
                    	_putOnBackgroundThread("delete()", new Object[0]);
                    } else {
                        // Writes serialcod whatever modifiedFlags says, unlike update(), which
                        // sets only flagged columns.
                        if (action.equals("updateAll()")) {
                            if (_onBackground() || !isAsynchronous()) {
								try {
									if (getCurrentDatastore() == null) {
										throw new DAException("NO_CONNECT_EXIST");
									}
									// Fixed placeholders: 1 is serialcod, 2 is depcod and 3 is
									// usercod, matching the binds below.
									_stmt = getCurrentDatastore().getConnection().prepareStatement("" + "UPDATE " + schemaPrefix + "\"tkeynber\" SET " + "                   \"serialcod\" = ?" + "         WHERE " + "             \"depcod\" = ? AND " + "             \"usercod\" = ? ");
									 // build set clause and set stmt values
									if (serialCode == null) 									{
										throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
									}
									 									if (serialCode.length() > 5) 									{
										throw new DAException("INVALID_LENGTH", "serialcod");
									}
									 // Set up stmt
									 									_stmt.setObject(1, serialCode, java.sql.Types.CHAR);
									// build where clause and load stmt values
									if (dataId.getDepcod() == null) 									{
										throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
									}
									 									if (dataId.getDepcod().length() > 2) 									{
										throw new DAException("INVALID_LENGTH", "depcod");
									}
									 // Set up stmt
									 									_stmt.setObject(2, dataId.getDepcod(), java.sql.Types.CHAR);
									if (dataId.getUsercod() == null) 									{
										throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
									}
									 									if (dataId.getUsercod().length() > 3) 									{
										throw new DAException("INVALID_LENGTH", "usercod");
									}
									 // Set up stmt
									 									_stmt.setObject(3, dataId.getUsercod(), java.sql.Types.CHAR);

									int count = _stmt.executeUpdate();
			                        if (count == 0) {
			                            _stmt.close();
			                            throw new DAException("METHOD_AFFCTD_NOROWS");
			                        } else {
			                        	if (count > 1) {
			                                _stmt.close();
			                                throw new DAException("METHOD_AFFCTD_MULTROWS");
			                        	}
			                        }
			                        _stmt.close();
								} catch (SQLException se) {
									throw new DAException("ERROR_IN_METHOD", "updateAll() ", se);
								} finally {
									closeStatement();
									_stmt = null; 
									_setBusy(false);
								}
                                setModified(false);
                				_poSupport.fireUpdateComplete("updateAll()", null);
            		        	return;
                            }
                            	_putOnBackgroundThread("updateAll()", new Object[0]);
                        	} else {
                                if (action.equals("update(dataId)")) {
                                    // Read before the thread check so the queued call at the end
                                    // of this branch can pass the same key on.
                                    DepUserKey newDataId = (DepUserKey)args[0];
                                    if (_onBackground() || !isAsynchronous()) {
										try {
											if (getCurrentDatastore() == null) {
												throw new DAException("NO_CONNECT_EXIST");
											}
											if (newDataId == null) {
												throw new DAException("CANT_SET_DATAID_NULL");
											}
										    // A changed key raises every column flag, so the
										    // generated statement also rewrites serialcod.
										    if (dataId.isModified()) {
										    	flagAllColumnsChanged();
										    }
											// The binds below follow setCtr: the new key values
											// first, then serialcod only when flagged, then the
											// old key values. With the flag set that is 5
											// positions (new depcod, new usercod, serialcod, old
											// depcod, old usercod), and without it 4.
											_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
											// bind the new dataId values first
											int setCtr = 1;
											if (newDataId.getDepcod() == null) 										    {
										    	throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
										    }
										    if (newDataId.getDepcod().length() > 2) 										    {
										    	throw new DAException("INVALID_LENGTH", "depcod");
										    }
										     										    _stmt.setObject(setCtr++, newDataId.getDepcod(), java.sql.Types.CHAR);
										    if (newDataId.getUsercod() == null) 										    {
										    	throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
										    }
										    if (newDataId.getUsercod().length() > 3) 										    {
										    	throw new DAException("INVALID_LENGTH", "usercod");
										    }
										     										    _stmt.setObject(setCtr++, newDataId.getUsercod(), java.sql.Types.CHAR);
										
											// bind serialcod only when it was changed
										    if (modifiedFlags[0]) 										    {
											if (serialCode == null) 											{
										    	throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
										    }
										    if (serialCode.length() > 5) 										    {
										    	throw new DAException("INVALID_LENGTH", "serialcod");
										    }
										     										    _stmt.setObject(setCtr++, serialCode, java.sql.Types.CHAR);
										    }
										    // bind the original dataId on the where clause
										    if (dataId.getDepcod() == null) 										    {
										    	throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
										    }
										    if (dataId.getDepcod().length() > 2) 										    {
										    	throw new DAException("INVALID_LENGTH", "depcod");
										    }
										     										    _stmt.setObject(setCtr++, dataId.getDepcod(), java.sql.Types.CHAR);
										    if (dataId.getUsercod() == null) 										    {
										    	throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
										    }
										    if (dataId.getUsercod().length() > 3) 										    {
										    	throw new DAException("INVALID_LENGTH", "usercod");
										    }
										     										    _stmt.setObject(setCtr++, dataId.getUsercod(), java.sql.Types.CHAR);
										
											int count = _stmt.executeUpdate();
				                            if (count == 0) {
				                                throw new DAException("METHOD_AFFCTD_NOROWS");
				                            } else {
				                            	if (count > 1) {
				                                    throw new DAException("METHOD_AFFCTD_MULTROWS");
				                            	}
				                            }
				                            // reset primary key value when complete
				                            setDataId(newDataId);
										} catch (SQLException se) {
											throw new DAException("ERROR_IN_METHOD", "update(dataId) ", se);
										} finally {
											// The statement is closed here rather than before each
											// throw above; a failure to close is itself reported
											// as a DAException.
											try {
												if (_stmt != null) {
													_stmt.close();
												}
											} catch (SQLException se) {
												throw new DAException("ERROR_IN_METHOD", "update(dataId) ", se);
											}
											_stmt = null; _setBusy(false);
										}
                                        // setDataId has just marked the object modified, and this
                                        // clears that again because the row now matches.
                                        setModified(false);
                						_poSupport.fireUpdateComplete("update(dataId)", null);
                					    return;
                                    } 
                                   	// Queues the rekey with the new key as args[0], which the
                                   	// background run reads back above.
                                   	_putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
                                } else {
                                    if (action.equals("update()")) {
                                    	updateRecord();			
                                    }
                            	}
                        	}
                    	}
                	}
            	}
    }
    protected final void _setBusy(boolean pBusy) {	
        super._setBusy(pBusy);					
    }
    
    /**
     *	Stores the serial code, firing a property change while attribute events are sent
     */
    private void storeSerialCode(String xSerialCode) {
    	// Unlike setSerialCode, this leaves modifiedFlags and the modified state alone, so values
    	// loaded from the database do not count as changes; it fires a change only while attribute
    	// events are being sent.
    	if (_sendingAttributeEvents) {
    		String oldVal = serialCode;
        	serialCode = xSerialCode;
        	_changes.firePropertyChange("serialcod", oldVal, serialCode);
    	} else {
        	serialCode = xSerialCode;
    	}
    }

    /**
     * Inserts all three columns, so every one must be non-null and within length before the
     * statement runs.
     */
    public final void addRecord() {
        if (!_onBackground() && isAsynchronous()) {
        	_putOnBackgroundThread("add()", new Object[0]);
        	return; 
        }
		try {
			if (getCurrentDatastore()==null) {	
				throw new DAException("NO_CONNECT_EXIST"); 
			}
			// Placeholder order is depcod, usercod, serialcod, the same order the binds below use.
			_stmt = getCurrentDatastore().getConnection().prepareStatement("" + "INSERT INTO " + schemaPrefix + "\"tkeynber\" (" + "                   \"depcod\"," + "                   \"usercod\"," + "                   \"serialcod\" )" + "           VALUES (?," + "                   ?," + "                   ?) ");
			if (dataId.getDepcod() == null) 						{
			throw new DAException("COLUMN_NOT_NULLABLE","depcod");
		}

		
			if (dataId.getDepcod().length() > 2) 				{
			throw new DAException("INVALID_LENGTH","depcod");
		}

	 					// Set up stmt
	 					_stmt.setObject(1,dataId.getDepcod(),java.sql.Types.CHAR);
		if (dataId.getUsercod() == null) 						{
			throw new DAException("COLUMN_NOT_NULLABLE","usercod");
		}

		
			if (dataId.getUsercod().length() > 3) 				{
			throw new DAException("INVALID_LENGTH","usercod");
		}

	 					// Set up stmt
	 					_stmt.setObject(2,dataId.getUsercod(),java.sql.Types.CHAR);
		if (serialCode == null) 						{
			throw new DAException("COLUMN_NOT_NULLABLE","serialcod");
		}

		
			if (serialCode.length() > 5) 				{
			throw new DAException("INVALID_LENGTH","serialcod");
		}

	 					// Set up stmt
	 					_stmt.setObject(3,serialCode,java.sql.Types.CHAR);

			// A successful insert reports exactly one row; any other count is turned into an error
			// after closing the statement.
			int count = _stmt.executeUpdate();
			if (count == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else {
				if (count > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
			}
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "add() ", se);
		} finally {
			// Also covers the paths where a validation error left the statement prepared but
			// unexecuted.
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}
        // After the insert the row matches memory, so all change flags are cleared before the
        // completion event.
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);
    }
    /**
     * Copies the key through DepUserKey.clone and keeps the same object datastore; the new
     * object's modifiedFlags starts all false, and serialCode is shared as an immutable String.
     */
    public final Object clone() {
    	KeyNumberRecord2 newObj = new KeyNumberRecord2((DepUserKey) dataId.clone(),getObjectsDatastore());
    	newObj.serialCode = serialCode;
		return newObj;
   	}
    /**
     * Two records are equal when their keys are equal and their serial codes are equal, where two
     * nulls count as equal.
     */
    public final boolean equals(Object o) {
    	if (!(o instanceof KeyNumberRecord2)) {
    		return false;
    	}
    	KeyNumberRecord2 l = (KeyNumberRecord2)o;
		if (!dataId.equals(l.dataId)) {
			return false;
		}
		// The reference test covers both-null and the same String; past it, a null on only one
		// side means unequal.
		if (serialCode != l.serialCode) {
			if ((serialCode == null) || (l.serialCode == null)) {
				return false;
			}
			if (!serialCode.equals(l.serialCode)) {
				return false;
			}
		}
    	return true;
    }
	/**
	 * Order is depcod, usercod, serialcod, the same as the insert column order.
	 */
	public final Object[] getAttributes() 			{
	
		Object[] attributesArray = new Object[3];
		attributesArray[0] = dataId.getDepcod();
		attributesArray[1] = dataId.getUsercod();
		attributesArray[2] = serialCode;
		return attributesArray;
	}
	public final String[] getAttributeStrings() 			{
	
		String[] attributesArray = new String[3];
		attributesArray[0] = dataId.getDepcod();
		attributesArray[1] = dataId.getUsercod();
		attributesArray[2] = serialCode;
		return attributesArray;
	}
    /**
     * Precedence is the static shared datastore, then the object's own, then the application-wide
     * one; every operation calls this first and raises NO_CONNECT_EXIST if it returns null.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (sharedDatastore != null) {
            return sharedDatastore;
        } else               {
            if (getObjectsDatastore() != null) {
                return getObjectsDatastore();
            } else           {
                return DatastoreJDBC.getApplicationDatastore();
            }
        }
    }
	public final String getDepcod() 				{
		return dataId.getDepcod();
	}
	public final PODataId getObjectDataId() 			{
		return dataId;
	}
    public static String getSchemaPrefix() {
        return schemaPrefix;
    }
    public final String getSerialCode() {
        return serialCode;
    }
	public final String getUsercod() 				{
		return dataId.getUsercod();
	}
	/**
	 * The key is always present, because the constructors never leave dataId null.
	 */
	public final boolean hasDataId() 				{
		return true;
	}
   /**
    * Test for modification of dataId, or any attributes.
    * @return boolean modification state.
    */
    public final boolean isModified() {
        boolean modified = super.isModified();
        if (!modified) {
            return dataId.isModified();
        }
        return true;
    }
    public final boolean isReadOnly() { return false; }
    /**
     * Loads serialcod for the current key through storeSerialCode, so the loaded value is not
     * flagged as a change; a missing row raises METHOD_NO_RESULTS.
     */
    public final void retrieveRecord() {
        if (!_onBackground() && isAsynchronous()) {
        	_putOnBackgroundThread("retrieve()", new Object[0]);
        	return;
        }
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement("" + "SELECT              \"serialcod\"         FROM " + schemaPrefix + "\"tkeynber\" WHERE " + "             \"depcod\" = ? AND " + "             \"usercod\" = ? ");
			 // build where clause and set stmt values
			if (dataId.getDepcod() == null) 			{
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}
			 			if (dataId.getDepcod().length() > 2) 			{
				throw new DAException("INVALID_LENGTH", "depcod");
			}
			 // Set up stmt
			 			_stmt.setObject(1, dataId.getDepcod(), java.sql.Types.CHAR);
			if (dataId.getUsercod() == null) 			{
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}
			 			if (dataId.getUsercod().length() > 3) 			{
				throw new DAException("INVALID_LENGTH", "usercod");
			}
			 // Set up stmt
			 			_stmt.setObject(2, dataId.getUsercod(), java.sql.Types.CHAR);
			 // execute the select statement
			 			ResultSet rs = _stmt.executeQuery();
			if (rs.next()) {
								// JDBC getString gives null for an SQL NULL, and the wasNull
								// branch stores null explicitly in that case.
								storeSerialCode(rs.getString(1) );
				if (rs.wasNull()) { 					storeSerialCode(null);
 				};
			} else {
				// Closed before throwing; the result set is not closed on this path.
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			rs.close();
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
		} finally {
			closeStatement();
			_stmt = null; _setBusy(false);
		}
        // Clears flags so the freshly read value is treated as unchanged.
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }
    /**
     * Swallows close errors so that cleanup in a finally block never replaces the result or
     * exception the caller already has.
     */
    private void closeStatement() {
        try {
            if (_stmt != null) {
                _stmt.close();
            }
        } catch (SQLException se) {
            // the outcome already reached by the caller is kept
        }
    }
    /**
     * Raises every column flag; it is used when the key changed, so the update rewrites all
     * non-key columns.
     */
    private void flagAllColumnsChanged() {
        for (int i=0; i<modifiedFlags.length; i++) {
        	modifiedFlags[i] = true;
        }
    }
    /**
     * Rejects null, swaps in the new key, repoints the adapter, marks every key column and the
     * object as changed, then fires one change for the whole key followed by one for each key
     * column, with old and new values.
     */
    private void setDataId(final DepUserKey id) {
		if (id == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}
		DepUserKey oldDataId = dataId;
		dataId = id;
		dataIdAdapter.setSource(dataId);
		setModified(true);
		// changed is a public array on the key; setting every entry records that every key column
		// differs from what is stored.
		for (int i=0; i<dataId.changed.length; i++) { dataId.changed[i] = true; } 
		firePropertyChange("dataId", oldDataId, id );
		firePropertyChange("depcod", oldDataId.getDepcod(), id.getDepcod() );
		firePropertyChange("usercod", oldDataId.getUsercod(), id.getUsercod() );
    }
	/**
	 * Affects every instance at once; passing null brings back the per-object and application
	 * fallbacks in getCurrentDatastore.
	 */
	public static void setSharedDatastore(DatastoreJDBC ds) 		{
		sharedDatastore = ds;
	}
	/**
	 * Writes into the current key object; its length is checked only when a database operation
	 * runs.
	 */
	public final void setDepcod(String pDepcod) 			{
		dataId.setDepcod(pDepcod);
	}
   /**
    * Set the modification state for this object
    * @param bit boolean: flag for modification
    */
    public final void setModified(boolean bit) {
        if (!bit) {
        	dataId.setModified(false);
            for (int i=0; i<modifiedFlags.length; i++) {
            	modifiedFlags[i] = false;
            }
        } 
        super.setModified(bit);
    }
	public final void setObjectDataId(PODataId pDataId) 		{
		setDataId((DepUserKey) pDataId);
	}
    /**
     * Normalizes to empty or dot-terminated: null and "" give "", "sales" gives "sales." and
     * "sales." stays as it is.
     */
    public static void setSchemaPrefix(String pPrefix) {
		if (pPrefix == null) {
			schemaPrefix = "";
			return;
		}
		if ((!pPrefix.equals("")) && (!pPrefix.endsWith("."))) {
			schemaPrefix = pPrefix+".";
		} else {
			schemaPrefix = pPrefix;
		}
	}
    /**
     * Always raises the serialcod flag and the modified state, even when the new value equals the
     * old one, so an update will include the column.
     */
    public final void setSerialCode(String newValue) {
		String oldValue = serialCode;
		modifiedFlags[0] = true;
	   	serialCode = newValue;
		setModified(true);
		_changes.firePropertyChange("serialcod", oldValue, newValue);
    }
	public final void setUsercod(String pUsercod) 			{
		dataId.setUsercod(pUsercod);
	}
	/**
	 * Joins depcod, usercod and serialCode with dots, for example "01.abc.12345"; a null part
	 * appears as "null".
	 */
	public final String toString() 						{
		return toString(".");
	}
	public final String toString(String delimiter) 		{
		String returnString = "";
		returnString += dataId.getDepcod() + delimiter;
		returnString += dataId.getUsercod() + delimiter;
		returnString += serialCode;
		return returnString;
	}
    /**
     * Sets only the flagged non-key columns on the row matched by the current key, and refuses to
     * run when nothing is modified.
     */
    public final void updateRecord() {
        if (!_onBackground() && isAsynchronous()) {
        	_putOnBackgroundThread("update()", null);
        	return;
        }
        
        // Positions follow the flags: with serialcod flagged, 1 is serialcod, 2 depcod and 3
        // usercod; without the flag, depcod is 1 and usercod is 2.
        int setCounter = 1;	// base value
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}
			// A changed key raises all column flags before the statement text is generated from
			// them.
			if (dataId.isModified()) {
				flagAllColumnsChanged();
			}
			// The binds below must follow the placeholder order of this generated text: flagged
			// set columns first, then the key.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
			 // build set clause and set stmt values
			 			if (modifiedFlags[0]) 			{
			if (serialCode == null) 				{
				throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
			}
			 				if (serialCode.length() > 5) 				{
				throw new DAException("INVALID_LENGTH", "serialcod");
			}
			 // Set up stmt
			 				_stmt.setObject(setCounter++, serialCode, java.sql.Types.CHAR);
			}
			 // bind the dataId on the where clause
			 			if (dataId.getDepcod() == null) 			{
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}
			 			if (dataId.getDepcod().length() > 2) 			{
				throw new DAException("INVALID_LENGTH", "depcod");
			}
			 // Set up stmt
			 			_stmt.setObject(setCounter++, dataId.getDepcod(), java.sql.Types.CHAR);
			if (dataId.getUsercod() == null) 			{
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}
			 			if (dataId.getUsercod().length() > 3) 			{
				throw new DAException("INVALID_LENGTH", "usercod");
			}
			 // Set up stmt
			 			_stmt.setObject(setCounter, dataId.getUsercod(), java.sql.Types.CHAR);

			int count = _stmt.executeUpdate();
			if (count == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else {
				if (count > 1) {
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
			}
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "update() ", se);
		} finally {
			// Only the statement is closed here; busy is cleared even when closing fails.
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "update() ", se);
			}
			_stmt = null; _setBusy(false);
		}
        // Runs only after a single-row update, so the in-memory values now match the row.
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    /**
     * Reads serialcod for the current key, flags it as changed, then writes it back through a
     * generated update, each as its own statement with the given timeout in seconds (0 means no
     * limit under JDBC).
     */
    public final void retrieveAndUpdate(int queryTimeout ) {
        if (!_onBackground() && isAsynchronous()) {
        	// The timeout is boxed into args so _executeAction can unbox it on the background
        	// thread.
        	_putOnBackgroundThread("retrieveAndUpdate(int)", new Object[] { new Integer(queryTimeout) });
        	return;
        }
        int setCounter = 1;	// base value
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement("" + "SELECT              \"serialcod\"         FROM " + schemaPrefix + "\"tkeynber\" WHERE " + "             \"depcod\" = ? AND " + "             \"usercod\" = ? ");
			 // build where clause and set stmt values
            if (dataId.getDepcod() == null) 			{
            	throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
        	if (dataId.getDepcod().length() > 2) 			{
        		throw new DAException("INVALID_LENGTH", "depcod");
        	}
        	 // Set up stmt
        	_stmt.setObject(setCounter++, dataId.getDepcod(), java.sql.Types.CHAR);
            if (dataId.getUsercod() == null) 			{
            	throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
        	if (dataId.getUsercod().length() > 3) 			{
        		throw new DAException("INVALID_LENGTH", "usercod");
        	}
        	 // Set up stmt
        	_stmt.setObject(setCounter, dataId.getUsercod(), java.sql.Types.CHAR);
        	// Applies the timeout to the select; the update below gets it again on its own
        	// statement.
        	_stmt.setQueryTimeout(queryTimeout);	
        	// execute the select statement
        	ResultSet rs = _stmt.executeQuery();
            // A missing row raises METHOD_NO_RESULTS, and the update step never runs.
            if (rs.next()) {
				storeSerialCode(rs.getString(1) );
            	if (rs.wasNull()) { 				storeSerialCode(null);
 			};
            } else {
            	_stmt.close();
            	throw new DAException("METHOD_NO_RESULTS");
            }
            rs.close();
            _stmt.close();
        } catch (SQLException se) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
        } finally {
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
        // Listeners hear a retrieve completion named "retrieve()" before the update starts.
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
        // Setting the value to itself raises the serialcod flag and the modified state; without
        // this the isModified check below would raise NO_CHANGES_MADE and serialcod would not be
        // in the SET clause.
        setSerialCode(this.getSerialCode());

        
        int i2 = 1;	// base value
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}
			// Generated from the flags just raised, so the binds below start with serialcod at
			// position 1.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
			 // build set clause and set stmt values
			_stmt.setQueryTimeout(queryTimeout);	
			 			if (modifiedFlags[0]) 			{
			if (serialCode == null) 				{
				throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
			}
			 				if (serialCode.length() > 5) 				{
				throw new DAException("INVALID_LENGTH", "serialcod");
			}
			 // Set up stmt
			 				_stmt.setObject(i2++, serialCode, java.sql.Types.CHAR);
			}
			 // bind the dataId on the where clause
			 			if (dataId.getDepcod() == null) 			{
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}
			 			if (dataId.getDepcod().length() > 2) 			{
				throw new DAException("INVALID_LENGTH", "depcod");
			}
			 // Set up stmt
			 			_stmt.setObject(i2++, dataId.getDepcod(), java.sql.Types.CHAR);
			if (dataId.getUsercod() == null) 			{
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}
			 			if (dataId.getUsercod().length() > 3) 			{
				throw new DAException("INVALID_LENGTH", "usercod");
			}
			 // Set up stmt
			 			_stmt.setObject(i2, dataId.getUsercod(), java.sql.Types.CHAR);

			// Only a zero count is reported as an error here.
			if (_stmt.executeUpdate() == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "update() ", se);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "update() ", se);
			}
			_stmt = null; _setBusy(false);
		}
        // Clears the flags raised for the update and fires its completion under the name
        // "update()".
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }
}
