/*
 * Maps one row of the ADMBOX table to an object whose three-part key (name, firstname, elemkey)
 * lives in an AccessRightId and whose other columns are type and title. The public operations
 * retrieve, add and delete, and the update variants reached through _executeAction, each build a
 * JDBC prepared statement. Each binds the key and attribute values after checking nulls and
 * lengths, runs the statement, and then clears the modification flags and fires a completion
 * event. When the object is asynchronous and the caller is not already on the background thread,
 * an operation is queued by its action name instead of running. Table prefix and datastore
 * override are static, so they apply to every instance at once.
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

public final class AdmBoxEntry extends PersistentObject implements Serializable, Cloneable {
	// Datastore used instead of the object's own one, if set 
	private static DatastoreJDBC datastoreOverride;
	// Prefix put before the table name 
	private static String tablePrefix = "";
	// Persistence 
	private AccessRightId dataId;
	/**
	 * Transient because it is not serialized; it is rebuilt in the constructor and in readObject,
	 * and repointed by setDataId whenever the key object is replaced.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	// Attributes 
	private String type = null;
	/**
	 * Nullable and limited to 60 characters on every write. Type, by contrast, must be non-null
	 * and at most one character when written.
	 */
	private String title = null;

	// Column modification flags 
	private boolean columnChanged[] = new boolean[] {
			false
			,false
	};

	// DASQLGenerator - helper object that generates SQL 
	private static DASQLGenerator sqlGenerator = new DASQLGenerator(
			"ADMBOX"
			,new String[]  { "NAME", "FIRSTNAME", "ELEMKEY" }
			,new String[]  { "TYPE", "TITLE" }
			,new String[]  { "NAME", "FIRSTNAME", "ELEMKEY" }
			,null
	);



	/**
	 * Starts with an empty key and no own datastore, so getCurrentDatastore falls back to the
	 * override or the application datastore.
	 */
	public AdmBoxEntry() {
		this(null, null);
	}

	/**
	 * Uses ds as the object's own datastore, which still yields to a static override if one is
	 * set.
	 */
	public AdmBoxEntry(DatastoreJDBC ds) {
		this(null, ds);
	}

	/**
	 * Shared by the public constructors and clone; a null dataId gets a fresh AccessRightId so
	 * dataId is never null afterwards, which every key getter call relies on.
	 */
	private AdmBoxEntry(AccessRightId dataId, DatastoreJDBC ds) {
		super(ds);
		if (dataId == null) {
			this.dataId = new AccessRightId();
		} else {
			this.dataId = dataId;
		}
		this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}

	/**
	 * Rebuilds the change adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}

	/**
	 * Dispatches on the exact action string, for example "update(dataId)" with the new key in
	 * parms[0]. These strings match the names the operations pass to _putOnBackgroundThread. Any
	 * string that matches no branch does nothing.
	 */
	public final void _executeAction(String action, Object[] parms) {
		if (action.equals("retrieve()")) {
			retrieve();
			return;
		}
		if (action.equals("add()")) {
			add();
			return;
		}
		if (action.equals("delete()")) {
			delete();
			return;
		}
		if (action.equals("updateAll()")) {
			// The update branches work through this local alias; it refers to the same instance as
			// this.
			AdmBoxEntry _this = this;
			// Runs now when already on the background thread or when the object is synchronous;
			// otherwise the else branch queues the same action name.
			if (_onBackground() || !_this.isAsynchronous()) {
				try {
					if (_this.getCurrentDatastore() == null) {
						throw new DAException("NO_CONNECT_EXIST");
					}
					// The statement sets both TYPE and TITLE whether or not columnChanged marks
					// them, so every attribute is written on each call.
					_this._stmt = _this.getCurrentDatastore().getConnection()
							.prepareStatement(
									( "UPDATE " 
									 + AdmBoxEntry.tablePrefix
									 + "ADMBOX SET "
									 + "                   TYPE = ?, "
									 + "                   TITLE = ?"
									 + "         WHERE "
									 + "             NAME = ? AND "
									 + "             FIRSTNAME = ? AND "
									 + "             ELEMKEY = ? "
									)
									);
					// Validation runs after the statement is prepared, so a bad value throws with
					// the statement still open; the finally block closes it.
					if (_this.type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "type");
					}
					if (_this.type.length() > 1) {
						throw new DAException("INVALID_LENGTH", "type");
					}
					_this._stmt.setObject(1, _this.type, java.sql.Types.CHAR);
					if (_this.title == null) {
						_this._stmt.setNull(2, java.sql.Types.VARCHAR);
					} else {
						if (_this.title.length() > 60) {
							throw new DAException("INVALID_LENGTH", "title");
						}
						_this._stmt.setObject(2, _this.title, java.sql.Types.VARCHAR);
					}
					if (_this.dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (_this.dataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					_this._stmt.setObject(3, _this.dataId.getName(), java.sql.Types.VARCHAR);
					if (_this.dataId.getFirstname() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (_this.dataId.getFirstname().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					_this._stmt.setObject(4, _this.dataId.getFirstname(), java.sql.Types.VARCHAR);
					if (_this.dataId.getElemkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
					}
					if (_this.dataId.getElemkey().length() > 10) {
						throw new DAException("INVALID_LENGTH", "elemkey");
					}
					_this._stmt.setObject(5, _this.dataId.getElemkey(), java.sql.Types.CHAR);
					int updateCount;
					// Exactly one row must match the key: zero rows means the row is gone or the
					// key is wrong, and more than one means the key is not unique in the table.
					if ((updateCount = _this._stmt.executeUpdate()) == 0) {
						_this._stmt.close();
						throw new DAException("METHOD_AFFCTD_NOROWS");
					}
					if (updateCount > 1) {
						_this._stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
					_this._stmt.close();
				} catch (SQLException sqlex) {
					throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqlex);
				} finally {
					// Closes and clears the statement and the busy flag on success and on failure alike.
					try {
						if (_this._stmt != null) {
							_this._stmt.close();
						}
					} catch (SQLException ex) {
						throw new DAException("ERROR_IN_METHOD", "updateAll() ", ex);
					}
					_this._stmt = null;
					_this._setBusy(false);
				}
				// Reached only on success, because every failure throws out of the try or finally
				// first; the flags therefore stay set when an update fails.
				_this.setModified(false);
				_this._poSupport.fireUpdateComplete("updateAll()", null);
			} else {
				// The empty parameter array matches the branch above, which reads no parameters.
				_this._putOnBackgroundThread("updateAll()", new Object[] {  });
			}
			return;
		}
		if (action.equals("update(dataId)")) {
			/*  <param> <name> newDataId </name> <override> AccessRightId </override></param>*/
			AccessRightId newDataId = (AccessRightId) parms[0];
			AdmBoxEntry _this = this;
			if (_onBackground() || !_this.isAsynchronous()) {
				try {
					if (_this.getCurrentDatastore() == null) {
						throw new DAException("NO_CONNECT_EXIST");
					}
					// Ensure that the new data id is not null 
					if (newDataId == null) {
						// Checked before anything touches the connection, so a null key never
						// reaches the bind calls below.
						throw new DAException("CANT_SET_DATAID_NULL");
					}
					// If the data id has been modified, set all columns to be updated 
					if (_this.dataId.isModified()) {
						// A changed key forces every attribute column into the generated SET list,
						// not only the ones the setters flagged.
						_this.markAllChanged();
					}
					// The generator receives columnChanged, so the placeholders depend on which
					// flags are set when this line runs.
					_this._stmt = _this.getCurrentDatastore().getConnection()
							.prepareStatement(
									sqlGenerator.genUpdateDataId(
											AdmBoxEntry.tablePrefix, _this.columnChanged));
					// Parameters are bound in this order: new key, then flagged attribute columns,
					// then current key. For example, with only title flagged, indices 1 to 3 hold
					// the new key, 4 holds title, and 5 to 7 hold the current key.
					int i = 0;
					if (newDataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (newDataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					_this._stmt.setObject(++i, newDataId.getName(), java.sql.Types.VARCHAR);
					if (newDataId.getFirstname() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (newDataId.getFirstname().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					_this._stmt.setObject(++i, newDataId.getFirstname(), java.sql.Types.VARCHAR);
					if (newDataId.getElemkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
					}
					if (newDataId.getElemkey().length() > 10) {
						throw new DAException("INVALID_LENGTH", "elemkey");
					}
					_this._stmt.setObject(++i, newDataId.getElemkey(), java.sql.Types.CHAR);
					// Flag index 0 is type and index 1 is title, the same indices setType and
					// markAllChanged use.
					if (_this.columnChanged[0]) {
						if (_this.type == null) {
							throw new DAException("COLUMN_NOT_NULLABLE", "type");
						}
						if (_this.type.length() > 1) {
							throw new DAException("INVALID_LENGTH", "type");
						}
						_this._stmt.setObject(++i, _this.type, java.sql.Types.CHAR);
					}
					if (_this.columnChanged[1]) {
						if (_this.title == null) {
							_this._stmt.setNull(++i, java.sql.Types.VARCHAR);
						} else {
							if (_this.title.length() > 60) {
								throw new DAException("INVALID_LENGTH", "title");
							}
							_this._stmt.setObject(++i, _this.title, java.sql.Types.VARCHAR);
						}
					}
					// The current key, not the new one, selects the row to change, so it is bound
					// last.
					if (_this.dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (_this.dataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					_this._stmt.setObject(++i, _this.dataId.getName(), java.sql.Types.VARCHAR);
					if (_this.dataId.getFirstname() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (_this.dataId.getFirstname().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					_this._stmt.setObject(++i, _this.dataId.getFirstname(), java.sql.Types.VARCHAR);
					if (_this.dataId.getElemkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
					}
					if (_this.dataId.getElemkey().length() > 10) {
						throw new DAException("INVALID_LENGTH", "elemkey");
					}
					_this._stmt.setObject(++i, _this.dataId.getElemkey(), java.sql.Types.CHAR);
					int updateCount;
					if ((updateCount = _this._stmt.executeUpdate()) == 0) {
						throw new DAException("METHOD_AFFCTD_NOROWS");
					}
					if (updateCount > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
					// Update the data id 
					_this.setDataId(newDataId);
				} catch (SQLException sqlex) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqlex);
				} finally {
					try {
						if (_this._stmt != null) {
							_this._stmt.close();
						}
					} catch (SQLException ex) {
						throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex);
					}
					_this._stmt = null;
					_this._setBusy(false);
				}
				// setDataId has just marked the object and every key field modified; this clears
				// those flags, since the row now matches the new key.
				_this.setModified(false);
				_this._poSupport.fireUpdateComplete("update(dataId)", null);
			} else {
				_this._putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
			}
			return;
		}
		if (action.equals("update()")) {
			AdmBoxEntry _this = this;
			// Same dispatch rule as the other branches, inverted: queue when off the background
			// thread and asynchronous, otherwise run inline.
			if (!_onBackground() && _this.isAsynchronous()) {
				_this._putOnBackgroundThread("update()", null);
				return;
			} else {
				try {
					if (_this.getCurrentDatastore() == null) {
						throw new DAException("NO_CONNECT_EXIST");
					}
					/* If the data has not been modified, then raise an exception*/
					if (!_this.isModified()) {
						// An unmodified object throws here, so an update with nothing pending
						// never reaches the database.
						throw new DAException("NO_CHANGES_MADE");
					}
					// If the data id has been modified, set all columns to be updated 
					if (_this.dataId.isModified()) {
						// Without this, a key change alone would leave every flag false and the
						// SET list would have no attribute columns.
						_this.markAllChanged();
					}
					_this._stmt = _this.getCurrentDatastore().getConnection()
							.prepareStatement(
									sqlGenerator.genUpdate(
											AdmBoxEntry.tablePrefix, _this.columnChanged));
					// Only flagged attribute columns consume a placeholder. For example, with type
					// flagged and title not, type is parameter 1 and the key takes 2 to 4.
					int i = 0;
					if (_this.columnChanged[0]) {
						if (_this.type == null) {
							throw new DAException("COLUMN_NOT_NULLABLE", "type");
						}
						if (_this.type.length() > 1) {
							throw new DAException("INVALID_LENGTH", "type");
						}
						_this._stmt.setObject(++i, _this.type, java.sql.Types.CHAR);
					}
					if (_this.columnChanged[1]) {
						if (_this.title == null) {
							_this._stmt.setNull(++i, java.sql.Types.VARCHAR);
						} else {
							if (_this.title.length() > 60) {
								throw new DAException("INVALID_LENGTH", "title");
							}
							_this._stmt.setObject(++i, _this.title, java.sql.Types.VARCHAR);
						}
					}
					if (_this.dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (_this.dataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					_this._stmt.setObject(++i, _this.dataId.getName(), java.sql.Types.VARCHAR);
					if (_this.dataId.getFirstname() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (_this.dataId.getFirstname().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					_this._stmt.setObject(++i, _this.dataId.getFirstname(), java.sql.Types.VARCHAR);
					if (_this.dataId.getElemkey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
					}
					if (_this.dataId.getElemkey().length() > 10) {
						throw new DAException("INVALID_LENGTH", "elemkey");
					}
					_this._stmt.setObject(++i, _this.dataId.getElemkey(), java.sql.Types.CHAR);
					int updateCount;
					if ((updateCount = _this._stmt.executeUpdate()) == 0) {
						throw new DAException("METHOD_AFFCTD_NOROWS");
					}
					if (updateCount > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
				} catch (SQLException sqlex) {
					throw new DAException("ERROR_IN_METHOD", "update() ", sqlex);
				} finally {
					try {
						if (_this._stmt != null) {
							_this._stmt.close();
						}
					} catch (SQLException ex) {
						throw new DAException("ERROR_IN_METHOD", "update() ", ex);
					}
					_this._stmt = null;
					_this._setBusy(false);
				}
				_this.setModified(false);
				_this._poSupport.fireUpdateComplete("update()", null);
			}
		}
	}

	/**
	 * Delegates to the superclass; each operation calls it in its finally block to clear the busy
	 * state whether the work succeeded or failed.
	 */
	protected final void _setBusy(boolean busy) {
		super._setBusy(busy);
	}

	/**
	 * Used by retrieve to load the column. It fires a title change only when attribute events are
	 * enabled, and it never touches columnChanged or the modified flag.
	 */
	private void assignTitle(String newTitle) {
		// Set title 
		if (_sendingAttributeEvents) {
			String oldTitle = title;
			title = newTitle;
			_changes.firePropertyChange("title", oldTitle, newTitle);
		} else {
			title = newTitle;
		}
	}

	/**
	 * Same pattern as assignTitle for type. Unlike setType, it neither flags the column nor marks
	 * the object modified.
	 */
	private void assignType(String newType) {
		// Set type 
		if (_sendingAttributeEvents) {
			String oldType = type;
			type = newType;
			_changes.firePropertyChange("type", oldType, newType);
		} else {
			type = newType;
		}
	}

	/**
	 * Inserts a row with all five columns. Key parts and type are mandatory, while a null title is
	 * stored as SQL NULL.
	 */
	public final void add() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("add()", new Object[] {  });
			return;
		} else {
			try {
				if (getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}
				_stmt = getCurrentDatastore().getConnection()
						.prepareStatement(
								( "INSERT INTO " 
								 + tablePrefix 
								 + "ADMBOX ("
								 + "                   NAME,"
								 + "                   FIRSTNAME,"
								 + "                   ELEMKEY,"
								 + "                   TYPE,"
								 + "                   TITLE )"
								 + "           VALUES (?,"
								 + "                   ?,"
								 + "                   ?,"
								 + "                   ?,"
								 + "                   ?) "
								)
								);
				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(1, dataId.getName(), java.sql.Types.VARCHAR);
				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(2, dataId.getFirstname(), java.sql.Types.VARCHAR);
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR);
				// Type is checked after the key, so a row with several bad values reports the
				// first failing key column.
				if (type == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "type");
				}
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH", "type");
				}
				_stmt.setObject(4, type, java.sql.Types.CHAR);
				if (title == null) {
					_stmt.setNull(5, java.sql.Types.VARCHAR);
				} else {
					if (title.length() > 60) {
						throw new DAException("INVALID_LENGTH", "title");
					}
					_stmt.setObject(5, title, java.sql.Types.VARCHAR);
				}
				int updateCount;
				// An insert that reports zero or several affected rows is treated as a failure,
				// even though a single-row INSERT normally reports one.
				if ((updateCount = _stmt.executeUpdate()) == 0) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				}
				if (updateCount > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
				_stmt.close();
			} catch (SQLException sqlex) {
				throw new DAException("ERROR_IN_METHOD", "add() ", sqlex);
			} finally {
				try {
					if (_stmt != null) {
						_stmt.close();
					}
				} catch (SQLException ex) {
					throw new DAException("ERROR_IN_METHOD", "add() ", ex);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("add()", null);
		}
	}

	/**
	 * The key is cloned and the datastore reference shared. The copy's column flags and modified
	 * state are not copied, so it starts unmodified with all flags false.
	 */
	public final Object clone() {
		// Construct a new object with cloned supporting state. 
		AdmBoxEntry copy = new AdmBoxEntry((AccessRightId) this.dataId.clone(),
				this.getObjectsDatastore());
		// Copy attributes 
		copy.type = this.type;
		copy.title = this.title;
		return copy;
	}

	/**
	 * Deletes the row matching the current key. Afterwards setModified(false) clears the flags,
	 * while the fields keep their values.
	 */
	public final void delete() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("delete()", new Object[] {  });
			return;
		} else {
			try {
				if (getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}
				_stmt = getCurrentDatastore().getConnection()
						.prepareStatement(
								( "DELETE FROM " 
								 + tablePrefix 
								 + "ADMBOX WHERE "
								 + "             NAME = ? AND "
								 + "             FIRSTNAME = ? AND "
								 + "             ELEMKEY = ? "
								)
								);
				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(1, dataId.getName(), java.sql.Types.VARCHAR);
				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(2, dataId.getFirstname(), java.sql.Types.VARCHAR);
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR);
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
			} catch (SQLException sqlex) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", sqlex);
			} finally {
				try {
					if (_stmt != null) {
						_stmt.close();
					}
				} catch (SQLException ex) {
					throw new DAException("ERROR_IN_METHOD", "delete() ", ex);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("delete()", null);
		}
	}

	/**
	 * Compares key and both attributes. Two nulls, or the same reference, count as equal; a null
	 * on one side only does not.
	 */
	public final boolean equals(Object testSubject) {
		// Type check 
		if (!( testSubject instanceof AdmBoxEntry)) {
			return false;
		}
		AdmBoxEntry testMe = (AdmBoxEntry) testSubject;
		// Compare data ids 
		if (!dataId.equals(testMe.dataId)) {
			return false;
		}
		// Compare attributes 
		if (type != testMe.type) {
			// Reached only when the references differ, so a null here means exactly one side is
			// null.
			if (type == null || testMe.type == null) {
				return false;
			}
			if (type.equals(testMe.type) == false) {
				return false;
			}
		}
		if (title != testMe.title) {
			if (title == null || testMe.title == null) {
				return false;
			}
			if (title.equals(testMe.title) == false) {
				return false;
			}
		}
		// If we get to this point all attributes are the same 
		return true;
	}

	/**
	 * Values are in column order: name, firstname, elemkey, type, title. getAttributeStrings uses
	 * the same order.
	 */
	public final Object[] getAttributes() {
		Object _retVal[] = new Object[] {
				dataId.getName()
				,dataId.getFirstname()
				,dataId.getElemkey()
				,type
				,title
		};
		return _retVal;
	}

	public final String[] getAttributeStrings() {
		String _retVal[] = new String[] {
				dataId.getName()
				,dataId.getFirstname()
				,dataId.getElemkey()
				,type
				,title
		};
		return _retVal;
	}

	/**
	 * Picks the datastore in this order: static override, then the object's own datastore, then
	 * the application-wide one. The result can still be null, which each operation turns into
	 * NO_CONNECT_EXIST.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		if (datastoreOverride != null) {
			return datastoreOverride;
		}
		if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		}
		return DatastoreJDBC.getApplicationDatastore();
	}

	public final String getElemkey() {
		return dataId.getElemkey();
	}

	public final PODataId getObjectDataId() {
		return dataId;
	}

	/**
	 * Returns true for every instance, because each one holds an AccessRightId.
	 */
	public final boolean hasDataId() {
		return true;
	}

	/**
	 * A change to the key alone makes the object count as modified, even if no attribute setter
	 * ran.
	 */
	public final boolean isModified() {
		// Check if this object or it's data id is marked as modified 
		if (super.isModified() || dataId.isModified()) {
			return true;
		}
		return false;
	}

	public final boolean isReadOnly() {
		return false;
	}

	/**
	 * Loads type and title for the current key. Only the first row of the result is read, and no
	 * row throws METHOD_NO_RESULTS.
	 */
	public final void retrieve() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("retrieve()", new Object[] {  });
			return;
		} else {
			try {
				if (getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}
				_stmt = getCurrentDatastore().getConnection()
						.prepareStatement(
								( "SELECT "
								 + "             TYPE, "
								 + "            TITLE "
								 + "        FROM "
								 + tablePrefix 
								 + "ADMBOX WHERE "
								 + "             NAME = ? AND "
								 + "             FIRSTNAME = ? AND "
								 + "             ELEMKEY = ? "
								)
								);
				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(1, dataId.getName(), java.sql.Types.VARCHAR);
				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(2, dataId.getFirstname(), java.sql.Types.VARCHAR);
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(3, dataId.getElemkey(), java.sql.Types.CHAR);
				// Execute query to fetch data 
				ResultSet _results;
				// The statement is closed here before throwing; the finally block checks and
				// closes it again.
				if (!(_results = _stmt.executeQuery()).next()) {
					_stmt.close();
					throw new DAException("METHOD_NO_RESULTS");
				}
				assignType(_results.getString(1));
				// wasNull refers to the column just read, so it must follow each getString call
				// immediately.
				if (_results.wasNull()) {
					assignType(null);
				}
				assignTitle(_results.getString(2));
				if (_results.wasNull()) {
					assignTitle(null);
				}
				_stmt.close();
			} catch (SQLException sqlex) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqlex);
			} finally {
				try {
					if (_stmt != null) {
						_stmt.close();
					}
				} catch (SQLException ex) {
					throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			// Retrieval ends with a retrieve-complete event, while add, delete and the updates
			// fire update-complete.
			_poSupport.fireRetrieveComplete("retrieve()", null);
		}
	}

	/**
	 * Sets every flag so the next generated UPDATE writes all attribute columns; it is called when
	 * the key has changed.
	 */
	private void markAllChanged() {
		// Set all column changed flags 
		for (int i = 0; i < columnChanged.length; i++) {
			columnChanged[i] = true;
		}
	}

	/**
	 * Replaces the key object. The adapter then follows the new key, every key field is marked
	 * modified, and events fire for the whole key and each of its three parts.
	 */
	private void setDataId(AccessRightId newDataId) {
		// Ensure that the new data id is not null 
		if (newDataId == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}
		// Set new data id 
		AccessRightId oldDataId = this.dataId;
		this.dataId = newDataId;
		this.dataIdAdapter.setSource(this.dataId);
		setModified(true);
		// Mark all data id fields as changed 
		for (int i = 0; i < this.dataId.modifiedFlags.length; i++) {
			// With every key flag set, dataId.isModified reports true, so a following update
			// treats the key as changed.
			this.dataId.modifiedFlags[i] = true;
		}
		// Fire data id change events 
		this.firePropertyChange("dataId", oldDataId, newDataId);
		// Each part is read from the old key object, so listeners receive both the old and the new
		// value of that part.
		this.firePropertyChange("name", oldDataId.getName(), newDataId.getName());
		this.firePropertyChange("firstname", oldDataId.getFirstname(), newDataId.getFirstname());
		this.firePropertyChange("elemkey", oldDataId.getElemkey(), newDataId.getElemkey());
	}

	/**
	 * Affects every instance at once and takes precedence over each object's own datastore;
	 * passing null restores the normal fallback.
	 */
	static public void setDatastoreOverride(DatastoreJDBC datastore) {
		datastoreOverride = datastore;
	}

	/**
	 * Changes the key in place. The modified state is tracked by dataId, which isModified
	 * consults.
	 */
	public final void setElemkey(String newValue) {
		dataId.setElemkey(newValue);
	}

	public final void setFirstname(String newValue) {
		dataId.setFirstname(newValue);
	}

	/**
	 * Clearing resets both the key flags and columnChanged. Setting to true leaves the column
	 * flags as they are, so it does not by itself mark any column for writing.
	 */
	public final void setModified(boolean b) {
		// Clear column modification flags 
		if (!b) {
			dataId.setModified(false);
			for (int i = 0; i < columnChanged.length; i++) {
				columnChanged[i] = false;
			}
		}
		super.setModified(b);
	}

	public final void setName(String newValue) {
		dataId.setName(newValue);
	}

	/**
	 * The cast requires an AccessRightId; any other PODataId type throws ClassCastException.
	 */
	public final void setObjectDataId(PODataId newDataId) {
		setDataId((AccessRightId) newDataId);
	}

	/* 
	Defines the prefix to be added to the ADMBOX table name.  Note: this table prefix is 
	globally applied to all instances of AdmBoxEntry. */
	static public void setTablePrefix(String prefix) {
		// Normalizes the prefix to end with a dot unless it is empty. For example, "APP" becomes
		// "APP.", "APP." stays "APP.", and null or "" leaves no prefix.
		if (prefix == null) {
			tablePrefix = "";
			return;
		}
		if (prefix.equals("") == false && prefix.endsWith(".") == false) {
			tablePrefix = prefix + ".";
		} else {
			tablePrefix = prefix;
		}
	}

	/**
	 * Flags column 0 before marking the object modified, so the next update() includes TYPE in its
	 * SET list. The event fires on _changes regardless of _sendingAttributeEvents.
	 */
	public final void setType(String newValue) {
		String oldValue = type;
		columnChanged[0] = true;
		type = newValue;
		setModified(true);
		_changes.firePropertyChange("type", oldValue, newValue);
	}

	public final String toString() {
		return toString(".");
	}

	/**
	 * Joins the five values in column order. A null field appears as the text "null"; for example,
	 * a row with no title and separator "." ends in ".null".
	 */
	public final String toString(String separator) {
		/* Produce and return an output string*/
		StringBuilder buf = new StringBuilder();
		buf.append(dataId.getName());
		buf.append(separator);
		buf.append(dataId.getFirstname());
		buf.append(separator);
		buf.append(dataId.getElemkey());
		buf.append(separator);
		buf.append(type);
		buf.append(separator);
		buf.append(title);
		return buf.toString();
	}

}
