/*
 * Maps one row of the ACCESRIGHT table to a persistent object whose key is an ElementKey2 holding
 * ELEMKEY, NAME and FIRSTNAME, with four value columns TYP, COD, LASTACC and TLASTACC. add32,
 * retrieve36, delete31, updateAll30, update29 and update(ElementKey2) each build a prepared
 * statement and check every bound value for null and length. Each then runs the statement, clears
 * the modified state in its success path, and fires a completion event. When the object is
 * asynchronous and not already on a background thread, each of these methods passes an action
 * string to _putOnBackgroundThread, and _executeAction maps the same strings back to the methods.
 * The *Changed setters set per-column flags that decide which value columns update29 writes, while
 * the table prefix and shared datastore are static and apply to every instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Each instance holds one row's seven values; equals, clone, toString and the two attribute
 * getters all cover the same seven values in the same order.
 */
public final class AccessRight3 extends PersistentObject implements Serializable, Cloneable {

	/**
	 * Starts with an empty key and no datastore of its own, so getCurrentDatastore falls back to
	 * the shared datastore or the application datastore.
	 */
	public AccessRight3() {
		this(null, null);
	}

	public AccessRight3(DatastoreJDBC ds) {
		this(null, ds);
	}

	/**
	 * Used by clone to pass in an already copied key; a null key is replaced by a fresh
	 * ElementKey2, so dataId is non-null after construction, which every other method relies on.
	 */
	private AccessRight3(ElementKey2 pdid, DatastoreJDBC ds) {
		super(ds);
		if (pdid == null)
			dataId = new ElementKey2();
		else
			dataId = pdid;
		// The adapter ties the key to this object, so it must be rebuilt whenever dataId is
		// replaced (setDataId calls setSource) or restored by deserialization.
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
	 * Recognises only the six action strings passed to _putOnBackgroundThread by the methods
	 * below, so renaming one string means renaming its twin; any other string does nothing, and
	 * "update(dataId)" expects args[0] to be an ElementKey2.
	 */
	public final void _executeAction(java.lang.String action, java.lang.Object[] args) {
		if (action.equals("retrieve()"))
			retrieve36();
		else
			if (action.equals("add()"))
				add32();
			else
				if (action.equals("delete()"))
					delete31();
				else
					if (action.equals("updateAll()"))
						updateAll30();
					else
						if (action.equals("update(dataId)"))
							update((ElementKey2) args[0]);
						else
							if (action.equals("update()"))
								update29();
	}

	/**
	 * Only delegates to the superclass; the finally blocks below call it with false so the busy
	 * state is cleared even when a statement fails.
	 */
	protected final void _setBusy(boolean state) {
		super._setBusy(state);
	}

	/**
	 * The package-level setters are what retrieve36 uses to load column values: they fire a
	 * property change only when _sendingAttributeEvents is set and never touch modifiedFlags, so
	 * loaded values are not treated as edits.
	 */
	final void setCode(java.lang.String aCode) {
		if (_sendingAttributeEvents) {
			java.lang.String oldvalue = code;
			code = aCode;
			_changes.firePropertyChange("cod", oldvalue, aCode);
		} else
			code = aCode;
	}

	/**
	 * The package-level key setters go through ElementKey2's assign methods, whereas the public
	 * *Value setters further down use its set methods.
	 */
	final void setElemKey(java.lang.String aKey) {
		dataId.assignElemkey(aKey);
	}

	final void setFirstName(java.lang.String aFirstname) {
		dataId.assignFirstname(aFirstname);
	}

	final void setLastAccess(java.sql.Date aAccess) {
		if (_sendingAttributeEvents) {
			java.sql.Date oldvalue = lastAccess;
			lastAccess = aAccess;
			_changes.firePropertyChange("lastacc", oldvalue, aAccess);
		} else
			lastAccess = aAccess;
	}

	final void setName(java.lang.String aName) {
		dataId.assignName(aName);
	}

	final void setLastAccessTime(java.sql.Time aTime) {
		if (_sendingAttributeEvents) {
			java.sql.Time oldvalue = lastAccessTime;
			lastAccessTime = aTime;
			_changes.firePropertyChange("tlastacc", oldvalue, aTime);
		} else
			lastAccessTime = aTime;
	}

	final void setType(java.lang.String aType) {
		if (_sendingAttributeEvents) {
			java.lang.String oldvalue = type;
			type = aType;
			_changes.firePropertyChange("typ", oldvalue, aType);
		} else
			type = aType;
	}

	/**
	 * Inserts all seven columns. Each value is checked before binding, and a null or over-long
	 * value throws DAException naming the column; the limits are 10 for elemkey, 40 for name, 30
	 * for firstname and 1 for typ and cod, so an 11-character elemkey fails with INVALID_LENGTH
	 * "elemkey".
	 */
	public final void add32() {
		// A foreground call on an asynchronous object only queues "add()" and returns; the work
		// happens when the same method runs again on the background thread.
		if (!(_onBackground()) && isAsynchronous())
			_putOnBackgroundThread("add()", new Object[0]);
		else {
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				// The table name is the static prefix plus ACCESRIGHT, so a prefix of "APP."
				// targets APP.ACCESRIGHT.
				_stmt =
					getCurrentDatastore().getConnection().prepareStatement(
						"INSERT INTO "
							+ tablePrefix
							+ "ACCESRIGHT ("
							+ "                   ELEMKEY,"
							+ "                   NAME,"
							+ "                   FIRSTNAME,"
							+ "                   TYP,"
							+ "                   COD,"
							+ "                   LASTACC,"
							+ "                   TLASTACC )"
							+ "           VALUES (?,"
							+ "                   ?,"
							+ "                   ?,"
							+ "                   ?,"
							+ "                   ?,"
							+ "                   ?,"
							+ "                   ?) ");

				// row walks placeholders 1 to 7 in the INSERT's column order; the binding order
				// below must stay in step with that column list.
				int row = 1;
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, dataId.getElemkey(), java.sql.Types.CHAR);

				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, dataId.getName(), java.sql.Types.VARCHAR);

				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(row++, dataId.getFirstname(), java.sql.Types.VARCHAR);

				if (type == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "typ");
				}
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH", "typ");
				}
				_stmt.setObject(row++, type, java.sql.Types.CHAR);

				if (code == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "cod");
				}
				if (code.length() > 1) {
					throw new DAException("INVALID_LENGTH", "cod");
				}
				_stmt.setObject(row++, code, java.sql.Types.CHAR);

				if (lastAccess == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
				}
				_stmt.setDate(row++, lastAccess);

				if (lastAccessTime == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
				}
				_stmt.setTime(row++, lastAccessTime);

				int affectedRows = 0;
				// An insert must touch exactly one row; zero or several affected rows are both
				// reported as DAException.
				if ((affectedRows = _stmt.executeUpdate()) == 0) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else
					if (affectedRows > 1) {
						_stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					} else
						_stmt.close();

			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "add() ", se);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException se) {
				}
				_stmt = null;
				_setBusy(false);
			}
			// Reached only when no exception was thrown; clears the key's and the column flags,
			// then notifies listeners.
			setModified(false);
			_poSupport.fireUpdateComplete("add()", null);
		}
	}

	/**
	 * The key is copied through ElementKey2.clone and the datastore is shared; modifiedFlags is
	 * not copied, so the clone starts with all four column flags false.
	 */
	public final Object clone() {
		AccessRight3 clone = new AccessRight3((ElementKey2) dataId.clone(), getObjectsDatastore());
		clone.type = type;
		clone.code = code;
		clone.lastAccess = lastAccess;
		clone.lastAccessTime = lastAccessTime;
		return clone;
	}

	/**
	 * Deletes by the three key columns only, and, as with add32, anything other than exactly one
	 * affected row raises DAException.
	 */
	public final void delete31() {
		if (!(_onBackground()) && isAsynchronous())
			_putOnBackgroundThread("delete()", new Object[0]);
		else {
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				_stmt =
					getCurrentDatastore().getConnection().prepareStatement(
						"DELETE FROM "
							+ tablePrefix
							+ "ACCESRIGHT WHERE "
							+ "             ELEMKEY = ? AND "
							+ "             NAME = ? AND "
							+ "             FIRSTNAME = ? ");
				int row = 1;
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, dataId.getElemkey(), java.sql.Types.CHAR);

				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, dataId.getName(), java.sql.Types.VARCHAR);

				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(row++, dataId.getFirstname(), java.sql.Types.VARCHAR);

				int affectedRows = 0;
				if ((affectedRows = _stmt.executeUpdate()) == 0) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else
					if (affectedRows > 1) {
						_stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					} else
						_stmt.close();

			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", se);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException se) {
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("delete()", null);
		}
	}

	/**
	 * Compares the key and the four value fields; for each value two nulls count as equal and a
	 * null against a non-null as unequal. The datastore and the modified flags play no part.
	 */
	public final boolean equals(java.lang.Object obj) {
		if (!(obj instanceof AccessRight3))
			return false;
		AccessRight3 aObj = (AccessRight3) obj;
		if (!(dataId.equals(aObj.dataId)))
			return false;
		if (type != aObj.type) {
			if (type == null || aObj.type == null)
				return false;
			if (!(type.equals(aObj.type)))
				return false;
		}
		if (code != aObj.code) {
			if (code == null || aObj.code == null)
				return false;
			if (!(code.equals(aObj.code)))
				return false;
		}
		if (lastAccess != aObj.lastAccess) {
			if (lastAccess == null || aObj.lastAccess == null)
				return false;
			if (!(lastAccess.equals(aObj.lastAccess)))
				return false;
		}
		if (lastAccessTime != aObj.lastAccessTime) {
			if (lastAccessTime == null || aObj.lastAccessTime == null)
				return false;
			if (!(lastAccessTime.equals(aObj.lastAccessTime)))
				return false;
		}
		return true;
	}

	/**
	 * Order is elemkey, name, firstname, typ, cod, lastacc, tlastacc, the same as the INSERT
	 * columns.
	 */
	public final java.lang.Object[] getAttributes() {
		java.lang.Object[] _temp = new Object[7];
		_temp[0] = (java.lang.Object) dataId.getElemkey();
		_temp[1] = (java.lang.Object) dataId.getName();
		_temp[2] = (java.lang.Object) dataId.getFirstname();
		_temp[3] = (java.lang.Object) type;
		_temp[4] = (java.lang.Object) code;
		_temp[5] = (java.lang.Object) lastAccess;
		_temp[6] = (java.lang.Object) lastAccessTime;
		return _temp;}

	/**
	 * The date and time go through String.valueOf, so a null one becomes the text "null", while
	 * null string fields stay null in the array.
	 */
	public final java.lang.String[] getAttributeStrings() {
		java.lang.String[] _temp = new String[7];
		_temp[0] = (java.lang.String) dataId.getElemkey();
		_temp[1] = (java.lang.String) dataId.getName();
		_temp[2] = (java.lang.String) dataId.getFirstname();
		_temp[3] = (java.lang.String) type;
		_temp[4] = (java.lang.String) code;
		_temp[5] = (java.lang.String) String.valueOf(lastAccess);
		_temp[6] = (java.lang.String) String.valueOf(lastAccessTime);
		return _temp;}

	public final java.lang.String getCode() {
		return code;
	}

	/**
	 * Uses the shared datastore if set, else the object's own, else the application datastore.
	 */
	public final DatastoreJDBC getCurrentDatastore() {

		if (sharedDatastore != null)
			return sharedDatastore;
		else
			if (getObjectsDatastore() != null)
				return getObjectsDatastore();
			else
				return DatastoreJDBC.getApplicationDatastore();
	}

	public final ElementKey2 getDataId() {
		return dataId;
	}

	public static DatastoreJDBC getSharedDatastore() {
		return sharedDatastore;
	}

	public final java.lang.String getElemKey() {
		return dataId.getElemkey();
	}

	public final java.lang.String getFirstName() {
		return dataId.getFirstname();
	}

	public final java.sql.Date getLastAccess() {
		return lastAccess;
	}

	public final java.lang.String getName() {
		return dataId.getName();
	}

	public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
		return (com.ibm.ivj.eab.dab.PODataId) dataId;
	}

	public static java.lang.String getTablePrefix() {
		return tablePrefix;
	}

	public final java.sql.Time getLastAccessTime() {
		return lastAccessTime;
	}

	public final java.lang.String getType() {
		return type;
	}

	/**
	 * Always true: every instance carries an ElementKey2 key.
	 */
	public final boolean hasDataId() {
		return true;
	}

	/**
	 * True if either the superclass flag or the key's own flag is set, so a key edit alone counts
	 * as a change for update29.
	 */
	public final boolean isModified() {
		if (super.isModified() || dataId.isModified())
			return true;
		return false;
	}

	public final boolean isReadOnly() {
		return false;
	}

	/**
	 * Loads the four value columns for the current key; no matching row gives METHOD_NO_RESULTS,
	 * and only the first row is read if several match.
	 */
	public final void retrieve36() {
		if (!(_onBackground()) && isAsynchronous())
			_putOnBackgroundThread("retrieve()", new Object[0]);
		else {
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				_stmt =
					getCurrentDatastore().getConnection().prepareStatement(
						"SELECT              TYP,             COD,             LASTACC,             TLASTACC         FROM "
							+ tablePrefix
							+ "ACCESRIGHT WHERE "
							+ "             ELEMKEY = ? AND "
							+ "             NAME = ? AND "
							+ "             FIRSTNAME = ? ");
				int row = 1;
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, dataId.getElemkey(), java.sql.Types.CHAR);

				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, dataId.getName(), java.sql.Types.VARCHAR);

				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(row++, dataId.getFirstname(), java.sql.Types.VARCHAR);

				ResultSet rset = _stmt.executeQuery();
				// Each wasNull check follows directly after its own getter, because wasNull
				// reports on the last column read.
				if (rset.next()) {
					setType(rset.getString(1));
					if (rset.wasNull())
						setType(null);

					setCode(rset.getString(2));
					if (rset.wasNull())
						setCode(null);

					setLastAccess(rset.getDate(3));
					if (rset.wasNull())
						setLastAccess(null);

					setLastAccessTime(rset.getTime(4));
					if (rset.wasNull())
						setLastAccessTime(null);

				} else {
					_stmt.close();
					throw new DAException("METHOD_NO_RESULTS");
				}
				_stmt.close();
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException se) {
				}
				_stmt = null;
				_setBusy(false);
			}

			// Clears modified state after loading, so a freshly retrieved object reports
			// isModified false.
			setModified(false);
			_poSupport.fireRetrieveComplete("retrieve()", null);
		}
	}

	/**
	 * Sets every value column flag, so the next generated UPDATE writes all four value columns.
	 */
	private void markAllModified() {
		for (int i = 0; i < modifiedFlags.length; i++)
			modifiedFlags[i] = true;
	}

	/**
	 * The *Changed setters set their flag (index 0 TYP, 1 COD, 2 LASTACC, 3 TLASTACC, the same
	 * order as the generator's field list), mark the object modified, and always fire a property
	 * change, unlike the package-level setters.
	 */
	public final void setCodeChanged(java.lang.String aCode) {
		java.lang.String oldvalue = code;
		modifiedFlags[1] = true;
		code = aCode;
		setModified(true);
		_changes.firePropertyChange("cod", oldvalue, aCode);
	}

	/**
	 * Swaps in a new key, rebinds the adapter to it, marks the object and every key column
	 * modified, then fires one event for the whole key and one per key column, using the kept old
	 * key for the old values; a null key throws CANT_SET_DATAID_NULL.
	 */
	private void setDataId(ElementKey2 newDataId) {
		if (newDataId == null)
			throw new DAException("CANT_SET_DATAID_NULL");

		ElementKey2 oldDataId = this.dataId;
		this.dataId = newDataId;

		dataIdAdapter.setSource(this.dataId);
		setModified(true);
		// Marking every key entry means dataId.isModified reports a change until
		// setModified(false) clears it.
		for (int i = 0; i < dataId.modified.length; i++)
			dataId.modified[i] = true;
		firePropertyChange("dataId", oldDataId, newDataId);
		firePropertyChange("elemkey", oldDataId.getElemkey(), newDataId.getElemkey());
		firePropertyChange("name", oldDataId.getName(), newDataId.getName());
		firePropertyChange("firstname", oldDataId.getFirstname(), newDataId.getFirstname());
	}

	/**
	 * Static, so it affects every instance, and getCurrentDatastore prefers it over each object's
	 * own datastore.
	 */
	public static void setSharedDatastore(DatastoreJDBC ds) {
		sharedDatastore = ds;
	}

	/**
	 * The public key setters delegate to ElementKey2's set methods.
	 */
	public final void setElemKeyValue(java.lang.String aKey) {
		dataId.setElemkey(aKey);
	}

	public final void setFirstNameValue(java.lang.String aFirstname) {
		dataId.setFirstname(aFirstname);
	}

	public final void setLastAccessChanged(java.sql.Date aAccess) {
		java.sql.Date oldvalue = lastAccess;
		modifiedFlags[2] = true;
		lastAccess = aAccess;
		setModified(true);
		_changes.firePropertyChange("lastacc", oldvalue, aAccess);
	}

	/**
	 * Only false clears anything: the key's flag and all four column flags; passing true leaves
	 * the column flags untouched, so it cannot by itself select columns for update29.
	 */
	public final void setModified(boolean modified) {
		if (!(modified)) {
			dataId.setModified(false);
			for (int i = 0; i < modifiedFlags.length; i++)
				modifiedFlags[i] = false;
		}
		super.setModified(modified);
	}

	public final void setNameValue(java.lang.String aName) {
		dataId.setName(aName);
	}

	/**
	 * newValue must be an ElementKey2, otherwise the cast throws ClassCastException before
	 * setDataId runs.
	 */
	public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId newValue) {
		setDataId((ElementKey2) newValue);
	}

	/**
	 * Sets the schema prefix for the table name, appending a dot if missing.
	 */
	public static void setTablePrefix(java.lang.String prefix) {
		// Examples: null gives "", "" stays "", "APP." stays "APP." and "APP" becomes "APP.".
		if (prefix == null)
			tablePrefix = "";
		else
			if ((prefix.equals("")) || (prefix.endsWith(".")))
				tablePrefix = prefix;
			else
				tablePrefix = prefix + ".";
	}

	public final void setLastAccessTimeChanged(java.sql.Time aTime) {
		java.sql.Time oldvalue = lastAccessTime;
		modifiedFlags[3] = true;
		lastAccessTime = aTime;
		setModified(true);
		_changes.firePropertyChange("tlastacc", oldvalue, aTime);
	}

	public final void setTypeChanged(java.lang.String aType) {
		java.lang.String oldvalue = type;
		modifiedFlags[0] = true;
		type = aType;
		setModified(true);
		_changes.firePropertyChange("typ", oldvalue, aType);
	}

	/**
	 * Uses a dot between the seven values.
	 */
	public final String toString() {
		return toString(".");
	}

	/**
	 * Joins the seven values in attribute order, with nulls appended as "null"; key K1, Smith, Ann
	 * with type R, code X and no dates gives "K1.Smith.Ann.R.X.null.null" with the default
	 * separator.
	 */
	public final java.lang.String toString(java.lang.String separator) {
		StringBuilder rightName = new StringBuilder();
		rightName.append(dataId.getElemkey()).append(separator);
		rightName.append(dataId.getName()).append(separator);
		rightName.append(dataId.getFirstname()).append(separator);
		rightName.append(type).append(separator);
		rightName.append(code).append(separator);
		rightName.append(String.valueOf(lastAccess)).append(separator);
		rightName.append(String.valueOf(lastAccessTime));
		return rightName.toString();
	}

	/**
	 * Writes only the flagged value columns of the row found by the current key. It refuses to run
	 * with no changes, and a modified key flags all four columns first.
	 */
	public final void update29() {
		if (!(_onBackground()) && isAsynchronous())
			_putOnBackgroundThread("update()", null);
		else {
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				// isModified includes the key's flag, so a key-only edit passes this check.
				if (!isModified())
					throw new DAException("NO_CHANGES_MADE");
				if (dataId.isModified())
					markAllModified();
				// The bindings below follow the order of the flag array, then the three key
				// columns, so the generated statement is built from the same flags.
				_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));

				// Example: with only COD flagged, code binds at 1, elemkey at 2, name at 3 and
				// firstname at 4.
				int row = 1;
				if (modifiedFlags[0]) {
					if (type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "typ");
					}
					if (type.length() > 1) {
						throw new DAException("INVALID_LENGTH", "typ");
					}
					_stmt.setObject(row++, type, java.sql.Types.CHAR);
				}
				if (modifiedFlags[1]) {
					if (code == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "cod");
					}
					if (code.length() > 1) {
						throw new DAException("INVALID_LENGTH", "cod");
					}
					_stmt.setObject(row++, code, java.sql.Types.CHAR);
				}
				if (modifiedFlags[2]) {
					if (lastAccess == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
					}
					_stmt.setDate(row++, lastAccess);
				}
				if (modifiedFlags[3]) {
					if (lastAccessTime == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
					}
					_stmt.setTime(row++, lastAccessTime);
				}
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, dataId.getElemkey(), java.sql.Types.CHAR);

				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, dataId.getName(), java.sql.Types.VARCHAR);

				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				// The last binding uses row without incrementing it, since no placeholder follows.
				_stmt.setObject(row, dataId.getFirstname(), java.sql.Types.VARCHAR);

				int affectedRows = 0;
				if ((affectedRows = _stmt.executeUpdate()) == 0) {
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else
					if (affectedRows > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "update() ", se);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException se) {
					throw new DAException("ERROR_IN_METHOD", "update() ", se);
				}
				_stmt = null;
				_setBusy(false);
			}
			// Only a successful update clears the flags; after an exception they stay set, so a
			// retry writes the same columns.
			setModified(false);
			_poSupport.fireUpdateComplete("update()", null);
		}
	}

	/**
	 * Moves the row to a new key: the new key values bind first, then the flagged value columns,
	 * then the current key for matching. With no flags set, placeholders 1 to 3 take the new key
	 * and 4 to 6 the old one.
	 */
	private void update(ElementKey2 newDataId) {
		if (!(_onBackground()) && isAsynchronous())
			_putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
		else {
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				if (newDataId == null)
					throw new DAException("CANT_SET_DATAID_NULL");
				// If the current key was edited in memory, all four value columns are written as
				// well.
				if (dataId.isModified())
					markAllModified();
				// Built from the same flags, so the binding order below matches the flags that are
				// set.
				_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));

				int row = 1;
				if (newDataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (newDataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, newDataId.getElemkey(), java.sql.Types.CHAR);

				if (newDataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (newDataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, newDataId.getName(), java.sql.Types.VARCHAR);

				if (newDataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (newDataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(row++, newDataId.getFirstname(), java.sql.Types.VARCHAR);

				if (modifiedFlags[0]) {
					if (type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "typ");
					}
					if (type.length() > 1) {
						throw new DAException("INVALID_LENGTH", "typ");
					}
					_stmt.setObject(row++, type, java.sql.Types.CHAR);
				}
				if (modifiedFlags[1]) {
					if (code == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "cod");
					}
					if (code.length() > 1) {
						throw new DAException("INVALID_LENGTH", "cod");
					}
					_stmt.setObject(row++, code, java.sql.Types.CHAR);
				}
				if (modifiedFlags[2]) {
					if (lastAccess == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
					}
					_stmt.setDate(row++, lastAccess);
				}
				if (modifiedFlags[3]) {
					if (lastAccessTime == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
					}
					_stmt.setTime(row++, lastAccessTime);
				}
				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, dataId.getElemkey(), java.sql.Types.CHAR);

				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, dataId.getName(), java.sql.Types.VARCHAR);

				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(row, dataId.getFirstname(), java.sql.Types.VARCHAR);

				int affectedRows = 0;
				if ((affectedRows = _stmt.executeUpdate()) == 0) {
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else
					if (affectedRows > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
				// The key is replaced only after the row-count checks pass, so a failed update
				// leaves the object on its old key; setModified(false) below then clears the flags
				// setDataId set.
				setDataId(newDataId);

			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", se);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException se) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", se);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("update(dataId)", null);
		}
	}

	/**
	 * Writes all four value columns regardless of the flags, matched on the current key, and
	 * rejects a null in any of them.
	 */
	private void updateAll30() {
		if (!(_onBackground()) && isAsynchronous())
			_putOnBackgroundThread("updateAll()", new Object[0]);
		else {
			try {
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				_stmt =
					getCurrentDatastore().getConnection().prepareStatement(
						"UPDATE "
							+ tablePrefix
							+ "ACCESRIGHT SET "
							+ "                   TYP = ?, "
							+ "                   COD = ?, "
							+ "                   LASTACC = ?, "
							+ "                   TLASTACC = ?"
							+ "         WHERE "
							+ "             ELEMKEY = ? AND "
							+ "             NAME = ? AND "
							+ "             FIRSTNAME = ? ");
				int row = 1;
				if (type == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "typ");
				}
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH", "typ");
				}
				_stmt.setObject(row++, type, java.sql.Types.CHAR);

				if (code == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "cod");
				}
				if (code.length() > 1) {
					throw new DAException("INVALID_LENGTH", "cod");
				}
				_stmt.setObject(row++, code, java.sql.Types.CHAR);

				if (lastAccess == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
				}
				_stmt.setDate(row++, lastAccess);

				if (lastAccessTime == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
				}
				_stmt.setTime(row++, lastAccessTime);

				if (dataId.getElemkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
				if (dataId.getElemkey().length() > 10) {
					throw new DAException("INVALID_LENGTH", "elemkey");
				}
				_stmt.setObject(row++, dataId.getElemkey(), java.sql.Types.CHAR);

				if (dataId.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
				if (dataId.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				_stmt.setObject(row++, dataId.getName(), java.sql.Types.VARCHAR);

				if (dataId.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
				if (dataId.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				_stmt.setObject(row++, dataId.getFirstname(), java.sql.Types.VARCHAR);

				int affectedRows = 0;
				if ((affectedRows = _stmt.executeUpdate()) == 0) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else
					if (affectedRows > 1) {
						_stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					} else
						_stmt.close();
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", se);
			} finally {
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (SQLException se) {
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("updateAll()", null);
		}
	}
	/**
	 * Transient, so it is missing after deserialization until readObject rebuilds it.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;

	/**
	 * Shared by all instances; null unless setSharedDatastore was called.
	 */
	private static DatastoreJDBC sharedDatastore;
	/**
	 * The empty default makes the statements target plain ACCESRIGHT.
	 */
	private static java.lang.String tablePrefix = "";

	/**
	 * Never null after construction; only setDataId replaces it.
	 */
	private ElementKey2 dataId;
	private java.lang.String type = null;
	private java.lang.String code = null;
	private java.sql.Date lastAccess = null;
	private java.sql.Time lastAccessTime = null;

	// changed flags for TYP, COD, LASTACC, TLASTACC
	boolean[] modifiedFlags = { false, false, false, false };
	/**
	 * Static and shared: the table name, the key columns, the value columns in flag order, and the
	 * key columns again for the key-changing update, used by update29 and update(ElementKey2) to
	 * build their SQL.
	 */
	static DASQLGenerator sqlGenerator = new DASQLGenerator(
			"ACCESRIGHT",		//Table							
			new String[] { "ELEMKEY", "NAME", "FIRSTNAME" },	//keys
			new String[] { "TYP", "COD", "LASTACC", "TLASTACC" },	//fields
			new String[] { "ELEMKEY", "NAME", "FIRSTNAME" },
			null
	);
}
