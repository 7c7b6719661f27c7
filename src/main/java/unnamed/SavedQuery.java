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
 * One row of TQUERY, identified by QUERYNAME, NAME and FIRSTNAME. Each database operation runs on
 * the calling thread or is queued for the background thread, depending on isAsynchronous.
 */
public final class SavedQuery extends PersistentObject implements Serializable, Cloneable {
	// fields
	private String display = null;
	private String queryString1 = null;
	private String queryString2 = null;
	private String queryString3 = null;
	private String queryString4 = null;
	
	/**
	 * Shared by all instances and concatenated directly into every statement's table name.
	 * setTablePrefix keeps it either empty or ending in a dot.
	 */
	private static String tablePrefix = "";
	
	// field-related data for DAB
	private SavedQueryDataId dataId;
	/**
	 * One flag per non-key column, in the same order as the attribute columns given to
	 * sqlGenerator (display, querystring1 to querystring4). update and update(dataId) use these
	 * flags to choose which columns to SET, so index and column order must stay aligned.
	 */
	boolean[] modifiedFlags = {false, false, false, false, false};
	/**
	 * Table TQUERY with QUERYNAME, NAME and FIRSTNAME as the key columns and five attribute
	 * columns. The attribute order here must match modifiedFlags and the binding order in update
	 * and update(dataId).
	 */
	static DASQLGenerator sqlGenerator =
		new DASQLGenerator(
			"TQUERY",
			new String[] {
				 "QUERYNAME",
				 "NAME",
				 "FIRSTNAME",
			},
			new String[] {
				 "DISPLAY",
				 "QUERYSTRING1",
				 "QUERYSTRING2",
				 "QUERYSTRING3",
				 "QUERYSTRING4",
			},
			new String[] {
				 "QUERYNAME",
				 "NAME",
				 "FIRSTNAME",
			},
			null);
	/**
	 * Not serialized with the object.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
			
	// static
	private static DatastoreJDBC datastoreOverride;

	/**
	 * Constructs newly allocated SavedQuery object.
	 */
	public SavedQuery() {
		// Passing no key makes the constructor create a fresh SavedQueryDataId.
		this(null, null);
	}
	
	/**
	 * Constructs newly allocated SavedQuery object.
	 * 
	 * @param DatastoreJDBC Datastore this object should be read from or written
	 *        to if override is in place.
	 */
	public SavedQuery(DatastoreJDBC objectsDatastore) {
		this(null, objectsDatastore);
	}

	/**
	 * Construct a new SavedQuery Object with the provided dataId key.
	 * 
	 * @param SavedQueryDataId The primary key object.
	 * @param DatastoreJDBC Datastore this object should be read from or written
	 *        to if override is in place.
	 */
	private SavedQuery(SavedQueryDataId dataId, DatastoreJDBC objectsDatastore) {
		super(objectsDatastore);
		if (dataId == null) {
			// no data id provided, generate one
			this.dataId = new SavedQueryDataId();
		} else {
			// data id provided, use it
			this.dataId = dataId;
		}
		// Relays property changes of the key object to this object. setDataId re-points it
		// whenever the key is replaced.
		this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}

	/**
	 * Rebuilds the key adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}

	/**
	 * Invoke a public field-level collaboration
	 * 
	 * @param String The collaboration method signature. Example:
	 *        doSomethingWith(uniKeyList)
	 * @param Object[] The arguments of the method to invoke.
	 */
	public final void _executeAction(String method, Object[] args) {
		// locals
		int count;
		final SavedQuery self;
		SavedQueryDataId dataId;
		
		// actions that have their own methods
		if (method.equals("retrieve()")) {
			// These strings are the same names that retrieve, insert, delete and update queue
			// with _putOnBackgroundThread, so background work is dispatched back through here.
			// Renaming one side without the other leaves that queued operation doing nothing.
			retrieve();
			return;
		}
		
		if (method.equals("add()")) {
			insert();
			return;
		}
		
		if (method.equals("delete()")) {
			delete();
			return;
		}

		// SavedQuery.updateAll
		if (method.equals("updateAll()")) {
			self = this;
			// The operation runs here only when already on the background thread or when the
			// object is synchronous. Otherwise it is queued and the method returns before anything
			// touches the database.
			if (self._onBackground() || !self.isAsynchronous()) {
				try {
					// prepare, verify
					if (self.getCurrentDatastore() == null) {
						throw new DAException("NO_CONNECT_EXIST");
					}
					self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
						"UPDATE " + tablePrefix + "TQUERY SET " +
						"                   DISPLAY = ?, " +
						"                   QUERYSTRING1 = ?, " +
						"                   QUERYSTRING2 = ?, " +
						"                   QUERYSTRING3 = ?, " +
						"                   QUERYSTRING4 = ?" +
						"         WHERE " +
						"             QUERYNAME = ? AND " +
						"             NAME = ? AND " +
						"             FIRSTNAME = ? ");

					// assign prepared statement values
					count = 1;
					if (self.display == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "display");
					}
					// Column limits enforced before execution: display at most 1 character,
					// querystring1 to querystring4 at most 255, queryname 150, name 40, firstname
					// 30. Display and querystring1 may not be null.
					if (self.display.length() > 1) {
						throw new DAException("INVALID_LENGTH", "display");
					}
					self._stmt.setObject(count++, self.display, java.sql.Types.CHAR);
					if (self.queryString1 == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
					}
					if (self.queryString1.length() > 255) {
						throw new DAException("INVALID_LENGTH", "querystring1");
					}
					self._stmt.setObject(count++, self.queryString1, java.sql.Types.VARCHAR);
					if (self.queryString2 == null) {
						// querystring2 to querystring4 are nullable and are bound as SQL NULL when
						// unset.
						self._stmt.setNull(count++, java.sql.Types.VARCHAR);
					} else if (self.queryString2.length() > 255) {
						throw new DAException("INVALID_LENGTH", "querystring2");
					} else {
						self._stmt.setObject(count++, self.queryString2, java.sql.Types.VARCHAR);
					}
					if (self.queryString3 == null) {
						self._stmt.setNull(count++, java.sql.Types.VARCHAR);
					} else if (self.queryString3.length() > 255) {
						throw new DAException("INVALID_LENGTH", "querystring3");
					} else {
						self._stmt.setObject(count++, self.queryString3, java.sql.Types.VARCHAR);
					}
					if (self.queryString4 == null) {
						self._stmt.setNull(count++, java.sql.Types.VARCHAR);
					} else if (self.queryString4.length() > 255) {
						throw new DAException("INVALID_LENGTH", "querystring4");
					} else {
						self._stmt.setObject(count++, self.queryString4, java.sql.Types.VARCHAR);
					}
					if (self.dataId.getQueryName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
					}
					if (self.dataId.getQueryName().length() > 150) {
						throw new DAException("INVALID_LENGTH", "queryname");
					}
					self._stmt.setObject(count++, self.dataId.getQueryName(), java.sql.Types.VARCHAR);
					if (self.dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (self.dataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					self._stmt.setObject(count++, self.dataId.getName(), java.sql.Types.VARCHAR);
					if (self.dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (self.dataId.getFirstName().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					self._stmt.setObject(count++, self.dataId.getFirstName(), java.sql.Types.VARCHAR);

					// execute, verify
					if ((count = self._stmt.executeUpdate()) == 0) {
						self._stmt.close();
						throw new DAException("METHOD_AFFCTD_NOROWS");
					} else if (count > 1) {
						self._stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
					self._stmt.close();
				} catch (SQLException s_e) {
					// SQL errors are rethrown as DAException tagged with the operation name.
					throw new DAException("ERROR_IN_METHOD", "updateAll() ", s_e);
				} finally {
					self.closeStatement();
					self._stmt = null;
					self._setBusy(false);
				}

				// cleanup
				self.setModified(false);
				self._poSupport.fireUpdateComplete("updateAll()", null);
			} else {
				self._putOnBackgroundThread("updateAll()", new Object[] {
				});
			}
			return;
		}

		// SavedQuery.update
		if (method.equals("update(dataId)")) {
			// args[0] must be a SavedQueryDataId; any other type throws ClassCastException.
			dataId = (SavedQueryDataId)args[0];
			self = this;
			if (self._onBackground() || !self.isAsynchronous()) {
				try {
					// prepare, verify
					if (self.getCurrentDatastore() == null) {
						throw new DAException("NO_CONNECT_EXIST");
					}
					// A null target key is rejected before any statement is prepared.
					if (dataId == null) {
						throw new DAException("CANT_SET_DATAID_NULL");
					}
					// A changed key rewrites every attribute column, not only the ones flagged by
					// setters.
					if (self.dataId.isModified()) {
						self.markAllModified();
					}
					// The binding below must follow the placeholder order of the generated
					// statement: the new key (queryname, name, firstname), then one value for each
					// true entry in modifiedFlags in column order, then the current key in the
					// WHERE clause. For example, with display and querystring2 modified there are
					// 3 + 2 + 3 = 8 parameters.
					self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(SavedQuery.sqlGenerator.genUpdateDataId(tablePrefix, self.modifiedFlags));

					// assign prepared statement values
					count = 1;
					if (dataId.getQueryName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
					}
					if (dataId.getQueryName().length() > 150) {
						throw new DAException("INVALID_LENGTH", "queryname");
					}
					self._stmt.setObject(count++, dataId.getQueryName(), java.sql.Types.VARCHAR);
					if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (dataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					self._stmt.setObject(count++, dataId.getName(), java.sql.Types.VARCHAR);
					if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (dataId.getFirstName().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					self._stmt.setObject(count++, dataId.getFirstName(), java.sql.Types.VARCHAR);
					if (self.modifiedFlags[0]) { // display
						if (self.display == null) {
							throw new DAException("COLUMN_NOT_NULLABLE", "display");
						}
						if (self.display.length() > 1) {
							throw new DAException("INVALID_LENGTH", "display");
						}
						self._stmt.setObject(count++, self.display, java.sql.Types.CHAR);
					}
					if (self.modifiedFlags[1]) { // querystring1
						if (self.queryString1 == null) {
							throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
						}
						if (self.queryString1.length() > 255) {
							throw new DAException("INVALID_LENGTH", "querystring1");
						}
						self._stmt.setObject(count++, self.queryString1, java.sql.Types.VARCHAR);
					}
					if (self.modifiedFlags[2]) { // querystring2
						if (self.queryString2 == null) {
							self._stmt.setNull(count++, java.sql.Types.VARCHAR);
						} else if (self.queryString2.length() > 255) {
							throw new DAException("INVALID_LENGTH", "querystring2");
						} else {
							self._stmt.setObject(count++, self.queryString2, java.sql.Types.VARCHAR);
						}
					}
					if (self.modifiedFlags[3]) { // querystring3
						if (self.queryString3 == null) {
							self._stmt.setNull(count++, java.sql.Types.VARCHAR);
						} else if (self.queryString3.length() > 255) {
							throw new DAException("INVALID_LENGTH", "querystring3");
						} else {
							self._stmt.setObject(count++, self.queryString3, java.sql.Types.VARCHAR);
						}
					}
					if (self.modifiedFlags[4]) { // querystring4
						if (self.queryString4 == null) {
							self._stmt.setNull(count++, java.sql.Types.VARCHAR);
						} else if (self.queryString4.length() > 255) {
							throw new DAException("INVALID_LENGTH", "querystring4");
						} else {
							self._stmt.setObject(count++, self.queryString4, java.sql.Types.VARCHAR);
						}
					}
					if (self.dataId.getQueryName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
					}
					if (self.dataId.getQueryName().length() > 150) {
						throw new DAException("INVALID_LENGTH", "queryname");
					}
					self._stmt.setObject(count++, self.dataId.getQueryName(), java.sql.Types.VARCHAR);
					if (self.dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
					}
					if (self.dataId.getName().length() > 40) {
						throw new DAException("INVALID_LENGTH", "name");
					}
					self._stmt.setObject(count++, self.dataId.getName(), java.sql.Types.VARCHAR);
					if (self.dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
					}
					if (self.dataId.getFirstName().length() > 30) {
						throw new DAException("INVALID_LENGTH", "firstname");
					}
					// This is the last parameter, so count is not advanced before being reused for
					// the row count.
					self._stmt.setObject(count, self.dataId.getFirstName(), java.sql.Types.VARCHAR);

					// execute, verify
					if ((count = self._stmt.executeUpdate()) == 0) {
						throw new DAException("METHOD_AFFCTD_NOROWS");
					} else if (count > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}

					// the update succeeded -- change the dataId
					self.setDataId(dataId);
				} catch (SQLException s_e) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", s_e);
				} finally {
					try {
						// the statement is not prepared yet when a check fails early
						if (self._stmt != null) {
							self._stmt.close();
						}
					} catch (SQLException s_e) {
						// A failure to close also becomes a DAException, and it replaces any
						// exception already leaving the try block.
						throw new DAException("ERROR_IN_METHOD", "update(dataId) ", s_e);
					}
					self._stmt = null;
					self._setBusy(false);
				}

				// cleanup
				self.setModified(false);
				self._poSupport.fireUpdateComplete("update(dataId)", null);
			} else {
				self._putOnBackgroundThread("update(dataId)", new Object[] {
					dataId});
			}
			return;
		}

		// SavedQuery.update
		if (method.equals("update()")) {
			update();
			return;
		}
	}

	/**
	 * Called when objects should be marked as locked by any data store specific
	 * mechanisms.
	 * 
	 * @param newBusy boolean <code>true</code> if object is being locked.
	 */
	@Override
	protected final void _setBusy(boolean newBusy) {
		super._setBusy(newBusy);
	}
	
	// stores a retrieved value without marking it modified
	final void setDisplayRaw(String newValue) {
		// Raw setters never touch modifiedFlags or the modified state, so values loaded from the
		// database do not count as pending changes. Events fire only while _sendingAttributeEvents
		// is set.
		if (_sendingAttributeEvents) {
			String oldValue = this.display;
	
			this.display = newValue;
			_changes.firePropertyChange("display", oldValue, newValue);
		} else {
			this.display = newValue;
		}
	}

	// stores a key value without marking it modified
	final void setFirstNameRaw(java.lang.String firstnameRaw) {
		// The key object holds the key fields, so raw key values are stored there.
		dataId.setFirstNameRaw(firstnameRaw);
	}

	// stores a key value without marking it modified
	final void setNameRaw(java.lang.String nameRaw) {
		dataId.setNameRaw(nameRaw);
	}

	// stores a key value without marking it modified
	final void setQueryNameRaw(java.lang.String querynameRaw) {
		dataId.setQueryNameRaw(querynameRaw);
	}

	// stores a retrieved value without marking it modified
	final void setQueryString1Raw(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.queryString1;
	
			this.queryString1 = newValue;
			_changes.firePropertyChange("querystring1", oldValue, newValue);
		} else {
			this.queryString1 = newValue;
		}
	}

	// stores a retrieved value without marking it modified
	final void setQueryString2Raw(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.queryString2;
	
			this.queryString2 = newValue;
			_changes.firePropertyChange("querystring2", oldValue, newValue);
		} else {
			this.queryString2 = newValue;
		}
	}

	// stores a retrieved value without marking it modified
	final void setQueryString3Raw(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.queryString3;
	
			this.queryString3 = newValue;
			_changes.firePropertyChange("querystring3", oldValue, newValue);
		} else {
			this.queryString3 = newValue;
		}
	}

	// stores a retrieved value without marking it modified
	final void setQueryString4Raw(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.queryString4;
	
			this.queryString4 = newValue;
			_changes.firePropertyChange("querystring4", oldValue, newValue);
		} else {
			this.queryString4 = newValue;
		}
	}

	/**
	 * Add the current object to the database.
	 */
	public final void insert() {
		int count;

		// asynchronous op
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("add()", new Object[] {
			});
			return;
		}

		try {
			// prepare, verify
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"INSERT INTO " + tablePrefix + "TQUERY (" +
				"                   QUERYNAME," +
				"                   NAME," +
				"                   FIRSTNAME," +
				"                   DISPLAY," +
				"                   QUERYSTRING1," +
				"                   QUERYSTRING2," +
				"                   QUERYSTRING3," +
				"                   QUERYSTRING4 )" +
				"           VALUES (?," +
				"                   ?," +
				"                   ?," +
				"                   ?," +
				"                   ?," +
				"                   ?," +
				"                   ?," +
				"                   ?) ");
			// count is incremented before each bind, so parameters 1 to 8 follow the column list:
			// three key columns, then the five attributes.
			count = 0;

			// assign prepared statement values
			count++;
			if (dataId.getQueryName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
			}
			if (dataId.getQueryName().length() > 150) {
				throw new DAException("INVALID_LENGTH", "queryname");
			}
			_stmt.setObject(count, dataId.getQueryName(), java.sql.Types.VARCHAR);
			count++;
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			}
			if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH", "name");
			}
			_stmt.setObject(count, dataId.getName(), java.sql.Types.VARCHAR);
			count++;
			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			}
			if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH", "firstname");
			}
			_stmt.setObject(count, dataId.getFirstName(), java.sql.Types.VARCHAR);
			count++;
			if (display == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "display");
			}
			if (display.length() > 1) {
				throw new DAException("INVALID_LENGTH", "display");
			}
			_stmt.setObject(count, display, java.sql.Types.CHAR);
			count++;
			if (queryString1 == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
			}
			if (queryString1.length() > 255) {
				throw new DAException("INVALID_LENGTH", "querystring1");
			}
			_stmt.setObject(count, queryString1, java.sql.Types.VARCHAR);
			count++;
			if (queryString2 == null) {
				_stmt.setNull(count, java.sql.Types.VARCHAR);
			} else if (queryString2.length() > 255) {
				throw new DAException("INVALID_LENGTH", "querystring2");
			} else {
				_stmt.setObject(count, queryString2, java.sql.Types.VARCHAR);
			}
			count++;
			if (queryString3 == null) {
				_stmt.setNull(count, java.sql.Types.VARCHAR);
			} else if (queryString3.length() > 255) {
				throw new DAException("INVALID_LENGTH", "querystring3");
			} else {
				_stmt.setObject(count, queryString3, java.sql.Types.VARCHAR);
			}
			count++;
			if (queryString4 == null) {
				_stmt.setNull(count, java.sql.Types.VARCHAR);
			} else if (queryString4.length() > 255) {
				throw new DAException("INVALID_LENGTH", "querystring4");
			} else {
				_stmt.setObject(count, queryString4, java.sql.Types.VARCHAR);
			}

			// execute, verify
			if ((count = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException s_e) {
			throw new DAException("ERROR_IN_METHOD", "add() ", s_e);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}

		// cleanup
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}

	/**
	 * Saves a copy of the SavedQuery object.
	 * 
	 * @return a clone of this instance.
	 */
	@Override
	public final Object clone() {
		SavedQuery copy;

		// The copy gets its own key clone and the same datastore. Its modifiedFlags start all
		// false, and the strings are shared because they are immutable.
		copy =
			new SavedQuery((SavedQueryDataId)this.dataId.clone(), getObjectsDatastore());
		copy.display = this.display;
		copy.queryString1 = this.queryString1;
		copy.queryString2 = this.queryString2;
		copy.queryString3 = this.queryString3;
		copy.queryString4 = this.queryString4;
		return copy;
	}

	/**
	 * Delete an instance of <code>SavedQuery</code> with the current primary key. Once
	 * deleted, this object cannot be updated unless resynchronized.
	 */
	public final void delete() {
		int count;

		// asynchronous op
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("delete()", new Object[] {
			});
			return;
		}

		try {
			// prepare, verify
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"DELETE FROM " + tablePrefix + "TQUERY WHERE " +
				"             QUERYNAME = ? AND " +
				"             NAME = ? AND " +
				"             FIRSTNAME = ? ");

			// assign prepared statement values
			count = 1;
			if (dataId.getQueryName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
			}
			if (dataId.getQueryName().length() > 150) {
				throw new DAException("INVALID_LENGTH", "queryname");
			}
			_stmt.setObject(count++, dataId.getQueryName(), java.sql.Types.VARCHAR);
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			}
			if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH", "name");
			}
			_stmt.setObject(count++, dataId.getName(), java.sql.Types.VARCHAR);
			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			}
			if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH", "firstname");
			}
			_stmt.setObject(count++, dataId.getFirstName(), java.sql.Types.VARCHAR);

			// execute, verify
			if ((count = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException s_e) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", s_e);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}

		// cleanup
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}

	/**
	 * Tests the primary keys and the attribute values of the specified object
	 * and the current object. If all of them match, <code>true</code> is returned.
	 * 
	 * @return boolean <code>true</code>
	 *         If all keys and attributes match,
	 *                  <code>false</code>
	 *         if any of them do not match.
	 * @param Object The object to check for equality.
	 */
	@Override
	public final boolean equals(Object o) {
		SavedQuery obj;
		
		// same type?
		if (!(o instanceof SavedQuery)) {
			return false;
		}
		obj = (SavedQuery)o;

		// equal primary keys?
		if (!dataId.equals(obj.dataId)) {
			return false;
		}
		
		// equal attributes?
		if (display != obj.display) {
			if (display == null || obj.display == null) {
				return false;
			} else {
				if (!display.equals(obj.display))
					return false;
			}
		}
		if (queryString1 != obj.queryString1) {
			if (queryString1 == null || obj.queryString1 == null) {
				return false;
			} else {
				if (!queryString1.equals(obj.queryString1))
					return false;
			}
		}
		if (queryString2 != obj.queryString2) {
			if (queryString2 == null || obj.queryString2 == null) {
				return false;
			} else {
				if (!queryString2.equals(obj.queryString2))
					return false;
			}
		}
		if (queryString3 != obj.queryString3) {
			if (queryString3 == null || obj.queryString3 == null) {
				return false;
			} else {
				if (!queryString3.equals(obj.queryString3))
					return false;
			}
		}
		if (queryString4 != obj.queryString4) {
			if (queryString4 == null || obj.queryString4 == null) {
				return false;
			} else {
				if (!queryString4.equals(obj.queryString4))
					return false;
			}
		}


		// equal
		return true;
	}

	public final Object[] getAttributes() {
		// Key columns come first, then the attributes, in the same order as toString.
		return new Object[] {
			getQueryName(),
			getName(),
			getFirstName(),
			getDisplay(),
			getQueryString1(),
			getQueryString2(),
			getQueryString3(),
			getQueryString4(),
		};
	}

	public final String[] getAttributeStrings() {
		return new String[] {
			getQueryName(),
			getName(),
			getFirstName(),
			getDisplay(),
			getQueryString1(),
			getQueryString2(),
			getQueryString3(),
			getQueryString4(),
		};
	}

	/**
	 * Returns the <code>DatastoreJDBC</code> the object should be read from or
	 * written to. This will be the <code>datastoreOverride</code> if an
	 * override exists; otherwise it will be
	 * <code>getObjectsDatastore</code> if that  instance was retrieved from
	 * database;  otherwise it will be the
	 * <code>DatastoreJDBC.getApplicationDatastore()</code>.
	 * 
	 * @return <code>DatastoreJDBC</code>
	 *         Datastore this object should be read from or written to.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		// The static override wins over the instance's own datastore, which in turn wins over the
		// application datastore.
		if (datastoreOverride != null) {
			return datastoreOverride;
		} else if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		} else {
			return DatastoreJDBC.getApplicationDatastore();
		}
	}

	public final SavedQueryDataId getDataId() {
		return dataId;
	}

	/**
	 * Returns any datastore override that has been set. The override is shared
	 * by all instances.
	 * 
	 * @return <code>DatastoreJDBC</code>
	 *         override that has been set.
	 */
	public static DatastoreJDBC getDatastoreOverride() {
		return datastoreOverride;
	}

	public final String getDisplay() {
		return display;
	}

	public final java.lang.String getFirstName() {
		return dataId.getFirstName();
	}

	public final java.lang.String getName() {
		return dataId.getName();
	}

	/**
	 * Returns the primary keys for this object.
	 * 
	 * @return <code>PODataId</code>
	 *         key object for this object.
	 */
	public final PODataId getObjectDataId() {
		return dataId;
	}

	/**
	 * Returns the prefix for table names. This will be prepended to any table
	 * names specified in the collaboration. If this string is <code>null</code>
	 * or <code>""</code>, null function is performed.
	 * 
	 * @return java.lang.String Table prefix.
	 */
	public static String getTablePrefix() {
		return tablePrefix;
	}

	public final java.lang.String getQueryName() {
		return dataId.getQueryName();
	}

	public final String getQueryString1() {
		return queryString1;
	}

	public final String getQueryString2() {
		return queryString2;
	}

	public final String getQueryString3() {
		return queryString3;
	}

	public final String getQueryString4() {
		return queryString4;
	}

	/**
	 * Returns true indicating this object has a data id.
	 */
	public final boolean hasDataId() {
		// This class always has a key object.
		return true;
	}

	/**
	 * Get the modified status of this object.
	 * 
	 * @return <code>true</code>
	 *         if any attribute fields in the object have been modified;
	 *                  otherwise <code>false</code>.
	 */
	@Override
	public final boolean isModified() {
		// The object counts as modified when either its own state or its key's state is modified.
		if (super.isModified() == false) {
			if (dataId.isModified() == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Get the readonly status of this object. If you should write updates back
	 * to the database.
	 * 
	 * @return <code>true</code>
	 *         Object should not be written back to database.
	 *                  <code>false</code>
	 *         Object should be written to the database upon sync, or add
	 *         method.
	 */
	public final boolean isReadOnly() {
		// Instances are always writable.
		return false;
	}

	/**
	 * Selects an instance of <code>SavedQuery</code> with the current primary
	 * keys.
	 */
	public final void retrieve() {
		int count;
		ResultSet rs;

		// asynchronous op
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("retrieve()", new Object[] {
			});
			return;
		}

		try {
			// prepare, verify
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"SELECT              DISPLAY," +
				"             QUERYSTRING1," +
				"             QUERYSTRING2," +
				"             QUERYSTRING3," +
				"             QUERYSTRING4" +
				"         FROM " + tablePrefix + "TQUERY WHERE " +
				"             QUERYNAME = ? AND " +
				"             NAME = ? AND " +
				"             FIRSTNAME = ? ");

			// assign prepared statement values
			count = 1;
			if (dataId.getQueryName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
			}
			if (dataId.getQueryName().length() > 150) {
				throw new DAException("INVALID_LENGTH", "queryname");
			}
			_stmt.setObject(count++, dataId.getQueryName(), java.sql.Types.VARCHAR);
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			}
			if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH", "name");
			}
			_stmt.setObject(count++, dataId.getName(), java.sql.Types.VARCHAR);
			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			}
			if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH", "firstname");
			}
			_stmt.setObject(count++, dataId.getFirstName(), java.sql.Types.VARCHAR);

			// execute, verify
			rs = _stmt.executeQuery();
			// Only the first row is read, because the key columns are expected to identify a
			// single row.
			if (!rs.next()) {
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			setDisplayRaw(rs.getString(1)); // display
			if (rs.wasNull()) {
				setDisplayRaw(null);
			}
			setQueryString1Raw(rs.getString(2)); // querystring1
			if (rs.wasNull()) {
				setQueryString1Raw(null);
			}
			setQueryString2Raw(rs.getString(3)); // querystring2
			if (rs.wasNull()) {
				setQueryString2Raw(null);
			}
			setQueryString3Raw(rs.getString(4)); // querystring3
			if (rs.wasNull()) {
				setQueryString3Raw(null);
			}
			setQueryString4Raw(rs.getString(5)); // querystring4
			if (rs.wasNull()) {
				setQueryString4Raw(null);
			}
			_stmt.close();
		} catch (SQLException s_e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", s_e);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}

		// cleanup
		setModified(false);
		// Retrieval fires retrieve-complete rather than update-complete.
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	private void markAllModified() {
		for (int i = 0; i < modifiedFlags.length; i++) {
			modifiedFlags[i] = true;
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
		} catch (SQLException s_e) {
			// A close failure does not replace the outcome of the database call.
		}
	}

	private void setDataId(SavedQueryDataId newdataId) {
		SavedQueryDataId oldDataId;
	
		// The object always keeps a non-null key.
		if (newdataId == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}
	
		oldDataId = this.dataId;
		this.dataId = newdataId;
		dataIdAdapter.setSource(this.dataId);
		// The object and every key flag are marked modified, so the next update sees
		// dataId.isModified() and rewrites all columns.
		setModified(true);
		for (int i = 0; i < this.dataId.modifiedFlags.length; i++) {
			this.dataId.modifiedFlags[i] = true;
		}
		// Listeners receive the whole key first, then each key field, with old and new values.
		firePropertyChange("dataId", oldDataId, newdataId);
		firePropertyChange("queryname", oldDataId.getQueryName(), newdataId.getQueryName());
		firePropertyChange("name", oldDataId.getName(), newdataId.getName());
		firePropertyChange("firstname", oldDataId.getFirstName(), newdataId.getFirstName());
	}

	/**
	 * Sets a datastore override. The override is shared by all instances.
	 * 
	 * @param override DatastoreJDBC new override.
	 */
	public static void setDatastoreOverride(DatastoreJDBC override) {
		// Static: this redirects every SavedQuery, including ones constructed with their own
		// datastore.
		datastoreOverride = override;
	}

	/**
	 * Sets the value of the field and marks it modified.
	 * 
	 * @param display java.lang.String Value to be set
	 */
	public final void setDisplay(java.lang.String display) {
		String oldValue;
	
		oldValue = this.display;
		// The flag must be set so that update includes this column in its SET list.
		modifiedFlags[0] = true; // display
		this.display = display;
		setModified(true);
		_changes.firePropertyChange("display", oldValue, display);
	}

	/**
	 * Sets the value of the key field.
	 * 
	 * @param firstName java.lang.String Value to be set
	 */
	public final void setFirstName(java.lang.String firstName) {
		// Key changes are tracked by the key object, and isModified consults it.
		dataId.setFirstName(firstName);
	}

	/**
	 * Set the modified status of this object to the supplied state. This method
	 * will usually be called with a <code>true</code> parameter when an
	 * attribute is modified. Once the object has been written to the db, this
	 * flag resets to <code>false</code> indicating the object has not been
	 * modified since the last persistence event.
	 * 
	 * @param newState <code>true</code> object is modified.
	 */
	@Override
	public final void setModified(boolean newState) {
		int i;
	
		// Clearing also resets the key's flags and every column flag. Setting true leaves the
		// column flags as the individual setters left them, so update writes only those columns.
		if (newState == false) {
			dataId.setModified(newState);
			for (i = 0; i < modifiedFlags.length; i++) {
				modifiedFlags[i] = false;
			}
		}
		super.setModified(newState);
	}

	/**
	 * Sets the value of the key field.
	 * 
	 * @param name java.lang.String Value to be set
	 */
	public final void setName(java.lang.String name) {
		dataId.setName(name);
	}

	/**
	 * Set the primary keys for this object.
	 * 
	 * @param newObjectDataId the key object for this object.
	 */
	public final void setObjectDataId(PODataId newObjectDataId) {
		// Only SavedQueryDataId is accepted; any other PODataId throws ClassCastException, and
		// null is rejected by setDataId.
		setDataId((SavedQueryDataId)newObjectDataId);
	}

	/**
	 * Sets the prefix for table names. This will be prepended to any table
	 * names specified in the collaboration. If this string is <code>null</code>
	 * or <code>""</code>, null function is performed.
	 * 
	 * @param String Table prefix.
	 */
	public static void setTablePrefix(String prefix) {
		// if requested prefix is null or "", use a blank string for the prefix
		if (prefix == null) {
			// Examples: null gives "", "APP" gives "APP.", and "APP." stays as it is, so SQL reads
			// "APP.TQUERY".
			tablePrefix = "";
		} else if (prefix.equals("") || prefix.endsWith(".")) {
			tablePrefix = prefix;
		} else {
			// recreate the prefix with an ending dot
			tablePrefix = prefix + ".";
		}
	}

	/**
	 * Sets the value of the key field.
	 * 
	 * @param queryName java.lang.String Value to be set
	 */
	public final void setQueryName(java.lang.String queryName) {
		dataId.setQueryName(queryName);
	}

	/**
	 * Sets the value of the field and marks it modified.
	 * 
	 * @param queryString1 String Value to be set
	 */
	public final void setQueryString1(java.lang.String queryString1) {
		String oldValue;
	
		oldValue = this.queryString1;
		modifiedFlags[1] = true; // querystring1
		this.queryString1 = queryString1;
		setModified(true);
		_changes.firePropertyChange("querystring1", oldValue, queryString1);
	}

	/**
	 * Sets the value of the field and marks it modified.
	 * 
	 * @param queryString2 String Value to be set
	 */
	public final void setQueryString2(java.lang.String queryString2) {
		String oldValue;
	
		oldValue = this.queryString2;
		modifiedFlags[2] = true; // querystring2
		this.queryString2 = queryString2;
		setModified(true);
		_changes.firePropertyChange("querystring2", oldValue, queryString2);
	}

	/**
	 * Sets the value of the field and marks it modified.
	 * 
	 * @param queryString3 String Value to be set
	 */
	public final void setQueryString3(java.lang.String queryString3) {
		String oldValue;
	
		oldValue = this.queryString3;
		modifiedFlags[3] = true; // querystring3
		this.queryString3 = queryString3;
		setModified(true);
		_changes.firePropertyChange("querystring3", oldValue, queryString3);
	}

	/**
	 * Sets the value of the field and marks it modified.
	 * 
	 * @param queryString4 java.lang.String Value to be set
	 */
	public final void setQueryString4(java.lang.String queryString4) {
		String oldValue;
	
		oldValue = this.queryString4;
		modifiedFlags[4] = true; // querystring4
		this.queryString4 = queryString4;
		setModified(true);
		_changes.firePropertyChange("querystring4", oldValue, queryString4);
	}

	/**
	 * Returns a concatenated string representation of the current database
	 * attributes.
	 * 
	 * @return String Concatenated string representation of database attributes.
	 */
	@Override
	public final String toString() {
		// "." is the default delimiter.
		return toString(".");
	}

	/**
	 * Returns a concatenated string representation of the current database
	 * attributes.
	 * 
	 * @param String The string to concatenate -- used instead of the default
	 *        delimiter.
	 * @return String Concatenated string representation of database attributes.
	 */
	public final String toString(String concat) {
		// Null fields print as "null". For example, with the default delimiter:
		// "q1.n.f.Y.s1.null.null.null".
		return new StringBuilder().append(dataId.getQueryName()).append(concat).append(dataId.getName()).append(concat).append(dataId.getFirstName()).append(concat).append(display).append(concat).append(queryString1).append(concat).append(queryString2).append(concat).append(queryString3).append(concat).append(queryString4).toString();
	}

	/**
	 * Updates an instance of <code>SavedQuery</code> with the current primary
	 * key and the instance's values.
	 */
	public final void update() {
		int count;

		// asynchronous op
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("update()", null);
			return;
		}

		try {
			// prepare, verify
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			// Calling update() with nothing changed throws instead of issuing an empty UPDATE.
			if (isModified() == false) {
				throw new DAException("NO_CHANGES_MADE");
			}
			if (dataId.isModified()) {
				markAllModified();
			}
			// Parameters are bound in the generated statement's order: one for each true flag in
			// column order, then the three key columns. For example, with only querystring1
			// modified, querystring1 is parameter 1 and the keys are parameters 2, 3 and 4.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(SavedQuery.sqlGenerator.genUpdate(tablePrefix, modifiedFlags));

			// assign prepared statement values
			count = 1;
			if (modifiedFlags[0]) { // display
				if (display == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "display");
				}
				if (display.length() > 1) {
					throw new DAException("INVALID_LENGTH", "display");
				}
				_stmt.setObject(count++, display, java.sql.Types.CHAR);
			}
			if (modifiedFlags[1]) { // querystring1
				if (queryString1 == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "querystring1");
				}
				if (queryString1.length() > 255) {
					throw new DAException("INVALID_LENGTH", "querystring1");
				}
				_stmt.setObject(count++, queryString1, java.sql.Types.VARCHAR);
			}
			if (modifiedFlags[2]) { // querystring2
				if (queryString2 == null) {
					_stmt.setNull(count++, java.sql.Types.VARCHAR);
				} else if (queryString2.length() > 255) {
					throw new DAException("INVALID_LENGTH", "querystring2");
				} else {
					_stmt.setObject(count++, queryString2, java.sql.Types.VARCHAR);
				}
			}
			if (modifiedFlags[3]) { // querystring3
				if (queryString3 == null) {
					_stmt.setNull(count++, java.sql.Types.VARCHAR);
				} else if (queryString3.length() > 255) {
					throw new DAException("INVALID_LENGTH", "querystring3");
				} else {
					_stmt.setObject(count++, queryString3, java.sql.Types.VARCHAR);
				}
			}
			if (modifiedFlags[4]) { // querystring4
				if (queryString4 == null) {
					_stmt.setNull(count++, java.sql.Types.VARCHAR);
				} else if (queryString4.length() > 255) {
					throw new DAException("INVALID_LENGTH", "querystring4");
				} else {
					_stmt.setObject(count++, queryString4, java.sql.Types.VARCHAR);
				}
			}
			if (dataId.getQueryName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "queryname");
			}
			if (dataId.getQueryName().length() > 150) {
				throw new DAException("INVALID_LENGTH", "queryname");
			}
			_stmt.setObject(count++, dataId.getQueryName(), java.sql.Types.VARCHAR);
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			}
			if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH", "name");
			}
			_stmt.setObject(count++, dataId.getName(), java.sql.Types.VARCHAR);
			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			}
			if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH", "firstname");
			}
			// This is the last parameter, so count is not advanced; it is reassigned by
			// executeUpdate below.
			_stmt.setObject(count, dataId.getFirstName(), java.sql.Types.VARCHAR);

			// execute, verify
			if ((count = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
		} catch (SQLException s_e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", s_e);
		} finally {
			try {
				// the statement is not prepared yet when a check fails early
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException s_e) {
				throw new DAException("ERROR_IN_METHOD", "update() ", s_e);
			}
			_stmt = null;
			_setBusy(false);
		}

		// cleanup
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}
}
