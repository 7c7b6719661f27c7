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

/**
 * Persistent object for one row of the DAPPLI table, keyed by PRIMKEY with attributes PGNAME and
 * PARAM. Datastore operations run on a background thread when the object is asynchronous.
 */
public final class PageRecord extends PersistentObject implements
		Serializable, Cloneable {

	/** Prefix (schema) prepended to the table name */
	static private String tablePrefix = "";

	/** Datastore shared by all instances, if set */

	static private DatastoreJDBC datastore = null;

	/** this object's key (primary) */

	private PrimKeyId2 dataId;

	/**
	 * Transient, so it is not serialized. It is created only in the constructor and re-pointed by
	 * setDataId.
	 */
	transient private PODataIdPropertyChangeAdapter dataIdAdapter;
	/** Attribute */

	private String pgName = null;

	/** Attribute */

	private String param = null;

	/**
	 * Index 0 tracks pgName and index 1 tracks param. The update methods bind values in this index
	 * order, so it must follow the column order given to sqlGenerator.
	 */
	private boolean[] modifiedFlags = { false, false };

	/** Allows a SQL statement to be constructed automatically */

	static final private DASQLGenerator sqlGenerator = new DASQLGenerator(
			"DAPPLI", new String[] { "PRIMKEY" }, new String[] { "PGNAME",
					"PARAM" }, new String[] { "PRIMKEY" }, null);

	/** Default Constructor */

	public PageRecord() {
		this(null, null);
	}

	/** Creates a record bound to the given datastore */

	public PageRecord(DatastoreJDBC ds) {
		this(null, ds);
	}

	/** Creates a record with the given dataId bound to the given datastore */

	public PageRecord(PrimKeyId2 id, DatastoreJDBC ds) {
		super(ds);
		// A missing key gets a new PrimKeyId2, so dataId is never null.
		if (id == null)
			dataId = new PrimKeyId2();
		else
			dataId = id;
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
	 * Executes any action that has been passed to the object from another
	 * thread. This method should only be called from the background thread.
	 */

	public final void _executeAction(String action, Object[] parms) {
		// Each name must match the string its method passes to _putOnBackgroundThread, and an
		// unknown name is silently ignored. Only update(dataId) reads parms, expecting a
		// PrimKeyId2 at index 0.
		if (action.equals("retrieve()")) {
			retrieve8();
			return;
		}
		if (action.equals("add()")) {
			add6();
			return;
		}
		if (action.equals("delete()")) {
			delete8();
			return;
		}
		if (action.equals("updateAll()")) {
			updateAll2();
			return;
		}
		if (action.equals("update(dataId)")) {
			update((PrimKeyId2) parms[0]);
			return;
		}
		if (action.equals("update()")) {
			update7();
			return;
		}
	}

	protected final void _setBusy(boolean flag) {
		super._setBusy(flag);
	}

	/** Is called internally to keep data in original unmodified form. */

	private void applyParam(String newVal) {
		// Fires a change event only while attribute events are enabled, and otherwise assigns
		// silently.
		if (_sendingAttributeEvents) {
			String oldVal = param;
			param = newVal;
			_changes.firePropertyChange("param", oldVal, newVal);
		} else {
			param = newVal;
		}
	}

	/** Is called internally to keep data in original unmodified form. */

	private void applyPgName(String newVal) {
		if (_sendingAttributeEvents) {
			String oldVal = pgName;
			pgName = newVal;
			_changes.firePropertyChange("pgname", oldVal, newVal);
		} else {
			pgName = newVal;
		}
	}

	/** Add a PAGE_RECORD to the datastore. */

	public final void add6() {
		// On a foreground thread of an asynchronous object the call is queued and returns at once,
		// and the outcome arrives later through the completion event.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("add()", new Object[0]);
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					"INSERT INTO " + tablePrefix + "DAPPLI (" + "                   PRIMKEY,"

					+ "                   PGNAME,"
							+ "                   PARAM )"
							+ "           VALUES (?,"
							+ "                   ?,"
							+ "                   ?) ");

			// The key must be non-null and at most 10 characters. Attributes may be null but at
			// most 255 characters.
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);

			if (pgName == null) {
				_stmt.setNull(2, Types.VARCHAR);
			} else if (pgName.length() > 255) {
				throw new DAException("INVALID_LENGTH", "pgname");
			} else {
				_stmt.setObject(2, pgName, Types.VARCHAR);
			}
			if (param == null) {
				_stmt.setNull(3, Types.VARCHAR);
			} else if (param.length() > 255) {
				throw new DAException("INVALID_LENGTH", "param");
			} else {
				_stmt.setObject(3, param, Types.VARCHAR);
			}
			int iCount;
			// Exactly one affected row counts as success, and zero or several raise a DAException.
			if ((iCount = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (iCount > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "add() ", se);
		} finally {
			// Runs on every exit, so the busy flag is cleared even when the statement fails.
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "add() ", se);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Reached only when no exception was thrown, so a failed add keeps the modified state and
		// fires no completion event.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}

	/**
	 * Creates and returns a clone of the PageRecord. The dataId will be a
	 * clone.
	 */

	public final Object clone() {
		PageRecord newObj;
		// The key is cloned and the datastore shared. The per-attribute modified flags are not
		// copied.
		newObj = new PageRecord((PrimKeyId2) dataId.clone(),
				getObjectsDatastore());
		newObj.pgName = this.pgName;
		newObj.param = this.param;
		return newObj;
	}

	/** Delete a PAGE_RECORD from the datastore. */

	public final void delete8() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("delete()", new Object[0]);
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					"DELETE FROM " + tablePrefix + "DAPPLI WHERE "
							+ "             PRIMKEY = ? ");

			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);
			}
			int iCount;
			if ((iCount = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (iCount > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", se);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", se);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}

	/**
	 * Compares the specified Object with this one for equality. Returns true
	 * when the dataId and all attributes are equal. It does not matter if the
	 * objects are modified or unmodified.
	 */

	public final boolean equals(Object obj) {
		if (!(obj instanceof PageRecord)) {
			return false;
		}
		PageRecord otherObj = (PageRecord) obj;
		if (!dataId.equals(otherObj.dataId)) {
			return false;
		}
		// The same reference also covers both being null, so a single null here makes the records
		// unequal.
		if (this.pgName != otherObj.pgName) {
			if (this.pgName == null) {
				return false;
			} else if (otherObj.pgName == null) {
				return false;
			} else if (!this.pgName.equals(otherObj.pgName)) {
				return false;
			}
		}
		if (this.param != otherObj.param) {
			if (this.param == null) {
				return false;
			} else if (otherObj.param == null) {
				return false;
			} else if (!this.param.equals(otherObj.param)) {
				return false;
			}
		}
		return true;
	}

	/** Return the values in this pagerecord as an array of Objects. */

	public final Object[] getAttributes() {
		Object values[] = new Object[3];
		values[0] = dataId.getPrimKey();
		values[1] = pgName;
		values[2] = param;
		return values;
	}

	/** Return the values in this pagerecord as an array of Strings. */

	public final String[] getAttributeStrings() {
		String values[] = new String[3];
		values[0] = dataId.getPrimKey();
		values[1] = pgName;
		values[2] = param;
		return values;
	}

	/** get the DatastoreJDBC to use for this class's retrieval methods. */

	public final DatastoreJDBC getCurrentDatastore() {
		// A class-wide datastore set through setDatastore wins over the one each object was built
		// with. The application datastore is used only when neither is set.
		if (datastore != null) {
			return datastore;
		} else if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		}
		return DatastoreJDBC.getApplicationDatastore();
	}

	/** Get the dataid for this PageRecord. */

	public final PrimKeyId2 getDataId() {
		return dataId;
	}

	public final PODataId getObjectDataId() {
		return dataId;
	}

	/** Parameters Attribute */

	public final String getParam() {
		return param;
	}

	/** PG Name Attribute */

	public final String getPgName() {
		return pgName;
	}

	/** Primary Key for
	 * Table associated with this pagerecord */

	public final String getPrimKey() {
		return dataId.getPrimKey();
	}

	/** returns the table prefix */

	public final static String getTablePrefix() {
		return tablePrefix;
	}

	/** This PageRecord works with PODataId using dataId. */

	public final boolean hasDataId() {
		return true;
	}

	/**
	 * Returns true if this PageRecord or its dataId has been modified.
	 */

	public final boolean isModified() {
		// A changed key alone makes the whole record count as modified.
		return ((super.isModified() || dataId.isModified()) ? true : false);
	}

	/**
	 * Returns true if this PageRecord is read only.
	 */

	public final boolean isReadOnly() {
		return false;
	}

	/**
	 * Retrieve a PAGE_RECORD from the datastore using the dataId key.
	 */

	public final void retrieve8() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("retrieve()", new Object[0]);
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					"SELECT              PGNAME,             PARAM         FROM " + tablePrefix
							+ "DAPPLI WHERE " + "             PRIMKEY = ? ");

			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(1, dataId.getPrimKey(), Types.CHAR);
			}
			ResultSet rs;
			// Only the first matching row is read.
			if (!(rs = _stmt.executeQuery()).next()) {
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			// The apply methods set values without marking them modified, and setModified(false)
			// below clears any remaining flags.
			applyPgName(rs.getString(1));
			if (rs.wasNull()) {
				applyPgName(null);
			}
			applyParam(rs.getString(2));
			if (rs.wasNull()) {
				applyParam(null);
			}
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", se);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	private void markAllModified() {
		int index;
		for (index = 0; index < modifiedFlags.length; index++) {
			modifiedFlags[index] = true;
		}
	}

	/** set the dataId for this object */

	private void setDataId(PrimKeyId2 id) {
		if (id == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}
		PrimKeyId2 oldVal = dataId;
		dataId = id;
		dataIdAdapter.setSource(dataId);
		this.setModified(true);
		for (int index = 0; index < dataId.modified.length; index++) {
			dataId.modified[index] = true;
		}
		firePropertyChange("dataId", oldVal, id);
		// oldVal is never null here, because every constructor assigns a key object.
		firePropertyChange("primkey", oldVal.getPrimKey(), id.getPrimKey());
	}

	/** Set the datastore to use for this class's queries. */

	public static void setDatastore(DatastoreJDBC ds) {
		datastore = ds;
	}

	/**
	 * Sets the modified state. Clearing it also clears the per-attribute
	 * flags and the modified state of the dataId.
	 */

	public final void setModified(boolean flag) {
		// Only clearing cascades to the key and the per-attribute flags, while setting true leaves
		// them as they are.
		if (!flag) {
			dataId.setModified(false);
			for (int index = 0; index < modifiedFlags.length; index++) {
				modifiedFlags[index] = false;
			}
		}
		super.setModified(flag);
	}

	/** This PageRecord works with PODataId using dataId. */

	public final void setObjectDataId(PODataId id) {
		setDataId((PrimKeyId2) id);
	}

	/** Parameters Attribute */

	public final void setParam(String param_) {
		String oldParam = this.param;
		modifiedFlags[1] = true;
		param = param_;
		setModified(true);
		_changes.firePropertyChange("param", oldParam, this.param);
	}

	/** PG Name Attribute */

	public final void setPgName(String pgName_) {
		String oldPgName = this.pgName;
		modifiedFlags[0] = true;
		pgName = pgName_;
		setModified(true);
		_changes.firePropertyChange("pgname", oldPgName, this.pgName);
	}

	/** Primary Key for
	 * Table associated with this pagerecord */

	public final void setPrimKey(String primKey) {
		dataId.setPrimKey(primKey);
	}

	/** Table Prefix */

	public final static void setTablePrefix(String tablePrefix_) {
		// Makes the prefix end in a dot so it joins the table name. Null or "" gives "", "APP." is
		// kept, and "APP" becomes "APP.", giving "APP.DAPPLI".
		if (tablePrefix_ == null) {
			tablePrefix = "";
		}
		else if (tablePrefix_.equals("") || tablePrefix_.endsWith(".")) {
			tablePrefix = tablePrefix_;
		} else {
			tablePrefix = tablePrefix_ + ".";
		}
	}

	/** Returns the PAGE_RECORD as a String. */

	public final String toString() {
		return toString(".");
	}

	/** Returns the PAGE_RECORD as a String using the delimeter. */

	public final String toString(String delim) {
		// Null values are appended as "null", so key "K1", no pgName and param "x" give
		// "K1.null.x".
		StringBuilder s = new StringBuilder();
		s.append(dataId.getPrimKey());
		s.append(delim);
		s.append(pgName);
		s.append(delim);
		s.append(param);
		return s.toString();
	}

	/**
	 * Uses the dataId to update the underlying persistent object using the
	 * modified non-key fields.
	 */

	public final void update7() {
		if (!_onBackground() && isAsynchronous()) {
			// Passes null parameters, which _executeAction does not read for this action.
			_putOnBackgroundThread("update()", null);
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			// Checked before the statement is prepared, so an unmodified record fails without
			// touching the connection.
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}
			// A changed key flags every attribute, so the statement then writes all non-key
			// columns.
			if (dataId.isModified())
				markAllModified();
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
			// Only attributes flagged modified are bound, in flag order, and the key always takes
			// the last slot. With only param modified, param is 1 and the key is 2.
			int bindIndex = 1;
			if (modifiedFlags[0]) {
				if (pgName == null) {
					_stmt.setNull(bindIndex++, Types.VARCHAR);
				} else if (pgName.length() > 255) {
					throw new DAException("INVALID_LENGTH", "pgname");
				} else {
					_stmt.setObject(bindIndex++, pgName, Types.VARCHAR);
				}
			}
			if (modifiedFlags[1]) {
				if (param == null) {
					_stmt.setNull(bindIndex++, Types.VARCHAR);
				} else if (param.length() > 255) {
					throw new DAException("INVALID_LENGTH", "param");
				} else {
					_stmt.setObject(bindIndex++, param, Types.VARCHAR);
				}
			}
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(bindIndex, dataId.getPrimKey(), Types.CHAR);
			}
			int iCount;
			if ((iCount = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (iCount > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "update() ", se);
		} finally {
			try {
				// the statement is not yet prepared when an early check fails
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				// An exception thrown here replaces any exception already leaving the try block.
				throw new DAException("ERROR_IN_METHOD", "update() ", se);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}

	/**
	 * Updates all the non key fields on the data store. This call should have
	 * been preceded by a call to retrieve or add. Unlike update(dataId), the
	 * key is not changed.
	 */

	private void updateAll2() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateAll()", new Object[0]);
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			// Writes both attributes whatever their modified flags, matched on the current key,
			// which is not changed.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					"UPDATE " + tablePrefix + "DAPPLI SET "

					+ "                   PGNAME = ?, "

							+ "                   PARAM = ?"
							+ "         WHERE "
							+ "             PRIMKEY = ? ");

			if (pgName == null) {
				_stmt.setNull(1, Types.VARCHAR);
			} else if (pgName.length() > 255) {
				throw new DAException("INVALID_LENGTH", "pgname");
			} else {
				_stmt.setObject(1, pgName, Types.VARCHAR);
			}
			if (param == null) {
				_stmt.setNull(2, Types.VARCHAR);
			} else if (param.length() > 255) {
				throw new DAException("INVALID_LENGTH", "param");
			} else {
				_stmt.setObject(2, param, Types.VARCHAR);
			}
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(3, dataId.getPrimKey(), Types.CHAR);
			}
			int iCount;
			if ((iCount = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (iCount > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", se);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", se);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("updateAll()", null);
	}

	/**
	 * Changes the key of this record on the datastore to the given dataId,
	 * also writing the modified attributes. Afterwards the given dataId
	 * becomes the dataId of this object.
	 */

	private void update(PrimKeyId2 newId) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("update(dataId)", new Object[] { newId });
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			// Checked before the statement is prepared, so the finally block may find no statement
			// to close.
			if (newId == null) {
				throw new DAException("CANT_SET_DATAID_NULL");
			}
			if (dataId.isModified())
				markAllModified();
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));
			// Bind order is the new key first, then each modified attribute in flag order, then
			// the current key for the WHERE clause. With only pgName modified: 1 = new key, 2 =
			// pgName, 3 = old key.
			int bindIndex = 1;
			if (newId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (newId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(bindIndex++, newId.getPrimKey(), Types.CHAR);
			}
			if (modifiedFlags[0]) {
				if (pgName == null) {
					_stmt.setNull(bindIndex++, Types.VARCHAR);
				} else if (pgName.length() > 255) {
					throw new DAException("INVALID_LENGTH", "pgname");
				} else {
					_stmt.setObject(bindIndex++, pgName, Types.VARCHAR);
				}
			}
			if (modifiedFlags[1]) {
				if (param == null) {
					_stmt.setNull(bindIndex++, Types.VARCHAR);
				} else if (param.length() > 255) {
					throw new DAException("INVALID_LENGTH", "param");
				} else {
					_stmt.setObject(bindIndex++, param, Types.VARCHAR);
				}
			}
			if (dataId.getPrimKey() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			} else {
				_stmt.setObject(bindIndex, dataId.getPrimKey(), Types.CHAR);
			}
			int iCount;
			if ((iCount = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (iCount > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			// The key object is replaced only after exactly one row changed, so any earlier
			// failure leaves this record on its old key.
			setDataId(newId);
		} catch (SQLException se) {
			throw new DAException("ERROR_IN_METHOD", "update(dataId) ", se);
		} finally {
			try {
				// the statement is not yet prepared when an early check fails
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException se) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", se);
			}
			_stmt = null;
			_setBusy(false);
		}
		// This runs after setDataId, which marks the record and the new key modified, so clearing
		// here leaves the record unmodified once the new key is stored.
		setModified(false);
		_poSupport.fireUpdateComplete("update(dataId)", null);
	}
}
