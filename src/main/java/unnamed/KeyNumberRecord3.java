/*
 * Maps one row of table TKEYNBER, keyed by the pair DEPCOD and USERCOD and carrying one SERIALCOD
 * column, onto a persistent object that can insert, read, lock, update and delete that row over
 * JDBC. The key lives in the DepUserKey held in dataId, while serialCod and its change flag live
 * here; setModified(false) after each successful statement clears both. Each database action
 * either runs at once or, when the object is asynchronous and not yet on the background thread, is
 * queued under a signature string that _executeAction later maps back to the same method. All
 * instances share the static table prefix, datastore override and SQL generator.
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
import java.sql.SQLException;
import java.sql.Types;

/**
 * Value object class for table TKEYNBER
 */
public final class KeyNumberRecord3 extends PersistentObject implements Serializable, Cloneable {
	/**
	 * Holds the two key columns; the constructor never leaves it null and setDataId refuses null,
	 * so methods dereference it without checks.
	 */
	private DepUserKey dataId;
	/**
	 * Null until set or retrieved; every write path rejects null and lengths above 5 before
	 * binding it.
	 */
	private String serialCod = null;
	/**
	 * One flag per non-key column, so index 0 always means SERIALCOD; the generator reads this
	 * array to choose the SET columns, and the bind code must follow the same order.
	 */
	private boolean[] changedFlags = new boolean[] { false};

	/**
	 * When set, it takes precedence over each instance's own datastore for every instance, as
	 * getCurrentDatastore shows.
	 */
	private static DatastoreJDBC datastoreOverride = null;
	/**
	 * Prepended to the quoted table name in every statement; setTablePrefix keeps it either empty
	 * or ending in a dot.
	 */
	private static String tablePrefix = "";

	/**
	 * Ties the adapter to the current dataId; it must be re-pointed whenever dataId is replaced,
	 * which setDataId does.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * Built once in the static block and used by update(), update(DepUserKey) and the update half
	 * of retrieveForUpdate.
	 */
	private static DASQLGenerator sqlGenerator;

	public KeyNumberRecord3() {
		this(null, null);
	}

	public KeyNumberRecord3(DatastoreJDBC jdbcDatastore) {
		this(null, jdbcDatastore);
	}

	private KeyNumberRecord3(DepUserKey dataIdObj, DatastoreJDBC jdbcDatastore) {
		super(jdbcDatastore);

		// A null key is replaced by an empty DepUserKey, so dataId is never null afterwards.
		if (dataIdObj == null) {
			dataId = new DepUserKey();
		} else {
			dataId = dataIdObj;
		}

		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The adapter is transient, so defaultReadObject leaves it null; it is rebuilt here over
		// the restored key.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Runs an action queued by _putOnBackgroundThread; each string must match exactly the one its
	 * method queues, and an unknown signature does nothing.
	 */
	public final void _executeAction(String actionSignature, Object[] args) {
		if (actionSignature.equals("retrieve()")) {
			retrieve();
		} else if (actionSignature.equals("add()")) {
			add();
		} else if (actionSignature.equals("delete()")) {
			delete();
		} else if (actionSignature.equals("updateAll()")) {
			updateAll();
		} else if (actionSignature.equals("update(dataId)")) {
			// args[0] must be a DepUserKey, since it is cast without a check.
			update((DepUserKey) args[0]);
		} else if (actionSignature.equals("update()")) {
			update();
		} else if (actionSignature.equals("retrieveForUpdate(int)")) {
			// args[0] must be the Integer timeout that retrieveForUpdate boxes when queuing.
			retrieveForUpdate(((Integer) args[0]).intValue());
		}
	}

	protected final void _setBusy(boolean busy) {
		super._setBusy(busy);
	}

	/**
	 * Sets the value of the attribute, firing a PropertyChangeEvent when
	 * attribute events are enabled
	 */
	private void assignSerialCod(String newValue) {
		// Used when loading from the database, so unlike setSerialCod it neither sets changedFlags
		// nor marks the object modified.
		if (_sendingAttributeEvents) {
			Object oldValue = serialCod;
			serialCod = newValue;
			_changes.firePropertyChange("serialcod", oldValue, newValue);
		} else {
			serialCod = newValue;
		}
	}

	public final void add() {
		// Queues itself and returns when it should run in the background; the queued call
		// re-enters here with _onBackground() true and proceeds to the SQL.
		if ((_onBackground() == false) && isAsynchronous()) {
			_putOnBackgroundThread("add()", new Object[] { });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Insert the persistent object
			_stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + tablePrefix + "\"TKEYNBER\" (" + "                   \"DEPCOD\","
					+ "                   \"USERCOD\"," + "                   \"SERIALCOD\" )" + "           VALUES (?," + "                   ?,"
					+ "                   ?) ");
			// Parameters are bound in the column order of the INSERT: depcod, usercod, serialcod.
			int parmIndex = 1;

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			// Lengths match the widths checked throughout: depcod at most 2, usercod at most 3,
			// serialcod at most 5; for example a usercod of "ABCD" is rejected before the
			// statement runs.
			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);

			if (serialCod == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
			}

			if (serialCod.length() > 5) {
				throw new DAException("INVALID_LENGTH", "serialcod");
			}

			_stmt.setObject(parmIndex++, serialCod, Types.CHAR);

			// Execute the insert
			int rowCount = _stmt.executeUpdate();

			// The statement is closed here before each throw, and the finally block closes it as
			// well.
			if (rowCount == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCount > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "add() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		// Reached only when exactly one row was inserted; clears the key and serialcod change
		// flags so a later update() finds no changes.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}

	public final Object clone() {
		// The key is cloned rather than shared, so edits to the copy's key leave this one alone;
		// the copy starts with a fresh, all-false changedFlags array.
		KeyNumberRecord3 vo = new KeyNumberRecord3((DepUserKey) dataId.clone(), getObjectsDatastore());
		vo.serialCod = serialCod;
		return vo;
	}

	public final boolean equals(Object o) {
		if (!(o instanceof KeyNumberRecord3)) {
			return false;
		}

		KeyNumberRecord3 vo = (KeyNumberRecord3) o;

		if (!dataId.equals(vo.dataId)) {
			return false;
		}

		// The reference test covers both being null; otherwise both must be non-null and equal by
		// content.
		if (serialCod != vo.serialCod) {
			if (serialCod == null || vo.serialCod == null) {
				return false;
			}

			if (!serialCod.equals(vo.serialCod)) {
				return false;
			}
		}

		return true;
	}

	public final Object[] getAttributes() {
		// Order follows the table columns: depcod, usercod, serialcod.
		Object[] attributeArray = new Object[] { dataId.getDepCod(), dataId.getUserCod(), serialCod};
		return attributeArray;
	}

	public final String[] getAttributeStrings() {
		String[] attribArray = new String[] { dataId.getDepCod(), dataId.getUserCod(), serialCod};
		return attribArray;
	}

	public final DatastoreJDBC getCurrentDatastore() {
		// Precedence is the static override, then the datastore given to the constructor, then the
		// application-wide one; a null result makes every action throw NO_CONNECT_EXIST.
		if (datastoreOverride != null) {
			return datastoreOverride;
		}

		if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		}

		return DatastoreJDBC.getApplicationDatastore();
	}

	public final String getDepCod() {
		return dataId.getDepCod();
	}

	public final PODataId getObjectDataId() {
		return dataId;
	}

	public static String getTablePrefix() {
		return tablePrefix;
	}

	public final String getSerialCod() {
		return serialCod;
	}

	public final String getUserCod() {
		return dataId.getUserCod();
	}

	public final boolean hasDataId() {
		return true;
	}

	public final boolean isModified() {
		// True if serialCod was set or if any key column changed through the DepUserKey.
		return (super.isModified() || dataId.isModified());
	}

	public final boolean isReadOnly() {
		return false;
	}

	public final void retrieve() {
		if ((_onBackground() == false) && isAsynchronous()) {
			_putOnBackgroundThread("retrieve()", new Object[] { });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Select the persistent object
			_stmt = getCurrentDatastore().getConnection()
					.prepareStatement("SELECT              \"SERIALCOD\"         FROM " + tablePrefix + "\"TKEYNBER\" WHERE "
							+ "             \"DEPCOD\" = ? AND "
							+ "             \"USERCOD\" = ? ");
			// Only the key is bound; the WHERE clause selects the row whose SERIALCOD is loaded.
			int parmIndex = 1;

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);

			java.sql.ResultSet r = _stmt.executeQuery();

			// Only the first row is read; no row raises METHOD_NO_RESULTS and leaves serialCod as
			// it was.
			if (r.next()) {
				assignSerialCod(r.getString(1));

				if (r.wasNull()) {
					assignSerialCod(null);
				}
			} else {
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}

			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		// The loaded value matches the database, so all change flags are cleared.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	/**
	 * Called when the key changed, so the generated UPDATE writes every non-key column, not just
	 * those set since the last save.
	 */
	private void markAllModified() {
		for (int x = 0; x < changedFlags.length; x++) {
			changedFlags[x] = true;
		}
	}

	private void setDataId(DepUserKey newDataId) {
		if (newDataId == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}

		DepUserKey oldDataId = dataId;
		dataId = newDataId;
		// Re-points the adapter at the new key, as the constructor and readObject do for theirs.
		dataIdAdapter.setSource(dataId);
		setModified(true);

		// Every key column is flagged changed, so the key counts as modified and a following
		// update writes all columns.
		for (int x = 0; x < dataId.changed.length; x++) {
			dataId.changed[x] = true;
		}

		firePropertyChange("dataId", oldDataId, newDataId);
		firePropertyChange("depcod", oldDataId.getDepCod(), dataId.getDepCod());
		firePropertyChange("usercod", oldDataId.getUserCod(), dataId.getUserCod());
	}

	public static void setDatastore(DatastoreJDBC ds) {
		datastoreOverride = ds;
	}

	public final void setDepCod(String value) {
		dataId.setDepCod(value);
	}

	public final void setModified(boolean newModifiedState) {
		// Only clearing touches the flags; setModified(true) leaves changedFlags and the key flags
		// as they are, so by itself it does not pick columns for update().
		if (!newModifiedState) {
			dataId.setModified(false);

			for (int x = 0; x < changedFlags.length; x++) {
				changedFlags[x] = false;
			}
		}

		super.setModified(newModifiedState);
	}

	public final void setObjectDataId(PODataId dataIdObj) {
		setDataId((DepUserKey) dataIdObj);
	}

	public static void setTablePrefix(String newTablePrefix) {
		// For example null gives "", "LIB" gives "LIB." and "LIB." stays as it is, so the result
		// is either empty or ends in one dot.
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

	/**
	 * Sets the value of the attribute, firing PropertyChangeEvents and setting
	 * modification flags appropriately
	 */
	public final void setSerialCod(String newValue) {
		Object oldValue = serialCod;
		// Flag 0 is set even when the new value equals the old one, which retrieveForUpdate relies
		// on to force SERIALCOD into its UPDATE.
		changedFlags[0] = true;
		serialCod = newValue;
		setModified(true);
		_changes.firePropertyChange("serialcod", oldValue, newValue);
	}

	public final void setUserCod(String value) {
		dataId.setUserCod(value);
	}

	public final String toString() {
		return toString(".");
	}

	public final String toString(String separator) {
		// For example depcod "01", usercod "ABC" and serialcod "00042" give "01.ABC.00042" with
		// the default separator; a null part is appended as the text null.
		StringBuilder sb = new StringBuilder();
		sb.append(dataId.getDepCod()).append(separator);
		sb.append(dataId.getUserCod()).append(separator);
		sb.append(serialCod);
		return sb.toString();
	}

	public final void update() {
		if ((_onBackground() == false) && isAsynchronous()) {
			_putOnBackgroundThread("update()", null);
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// An object whose serialCod was never set and whose key is unchanged fails here,
			// before any SQL is prepared.
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}

			if (dataId.isModified()) {
				markAllModified();
			}

			// Update the persistent object
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, changedFlags));
			// Binding follows the generated SQL: flagged SET columns first, then the key for the
			// WHERE clause, so a new column needs its flag and its bind in the same position.
			int parmIndex = 1;

			if (changedFlags[0]) {
				if (serialCod == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
				}

				if (serialCod.length() > 5) {
					throw new DAException("INVALID_LENGTH", "serialcod");
				}

				_stmt.setObject(parmIndex++, serialCod, Types.CHAR);
			}

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);

			int rowCount = _stmt.executeUpdate();

			// Zero rows means no row has this key, and more than one means the key does not pick a
			// single row; either way the finally block still runs before the exception leaves.
			if (rowCount == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCount > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		} finally {
			// This finally block closes the statement, so the throws above need no close of
			// their own.
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}

	static {
		// The column lists given here fix the SQL that genUpdate and genUpdateDataId produce, so
		// SERIALCOD must stay at the position matching changedFlags index 0; this runs once when
		// the class loads.
		sqlGenerator = new DASQLGenerator("TKEYNBER", new String[] {"DEPCOD", "USERCOD"}, new String[] {"SERIALCOD"}, new String[] {"DEPCOD", "USERCOD"}, null);
	}


	/**
	 * Deletes the row matching the current key; anything other than exactly one affected row
	 * throws DAException.
	 */
	private void delete() {
		if ((_onBackground() == false) && isAsynchronous()) {
			_putOnBackgroundThread("delete()", new Object[] { });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Delete the persistent object
			_stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + tablePrefix + "\"TKEYNBER\" WHERE "
					+ "             \"DEPCOD\" = ? AND "
					+ "             \"USERCOD\" = ? ");
			int parmIndex = 1;

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);

			int rowCount = _stmt.executeUpdate();

			if (rowCount == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCount > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		// The object keeps its key and serialCod after the delete, now marked unmodified, so add()
		// could insert the same row again.
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}

	/**
	 * Binds the given key's columns first, then serialcod when flagged, then the current key's
	 * columns, in the order genUpdateDataId's SQL expects; after exactly one row is affected,
	 * setDataId adopts the given key.
	 */
	private void update(DepUserKey updateWhereClause) {
		if ((_onBackground() == false) && isAsynchronous()) {
			_putOnBackgroundThread("update(dataId)", new Object[] { updateWhereClause});
			return;
		}

		try {
			int parmIndex = 1;

			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			if (updateWhereClause == null) {
				throw new DAException("CANT_SET_DATAID_NULL");
			}

			// A changed current key forces serialcod into the statement, as in update().
			if (dataId.isModified()) {
				markAllModified();
			}

			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, changedFlags));

			if (updateWhereClause.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (updateWhereClause.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, updateWhereClause.getDepCod(), Types.CHAR);

			if (updateWhereClause.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (updateWhereClause.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, updateWhereClause.getUserCod(), Types.CHAR);

			if (changedFlags[0]) {
				if (serialCod == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
				}

				if (serialCod.length() > 5) {
					throw new DAException("INVALID_LENGTH", "serialcod");
				}

				_stmt.setObject(parmIndex++, serialCod, Types.CHAR);
			}

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);

			int rowCount = _stmt.executeUpdate();

			if (rowCount == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCount > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			// Runs before the finally block; setDataId marks the object modified, but the
			// setModified(false) below clears that once the statement has succeeded.
			setDataId(updateWhereClause);
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		setModified(false);
		_poSupport.fireUpdateComplete("update(dataId)", null);
	}

	/**
	 * Unlike update(), writes serialcod with fixed SQL whatever changedFlags holds, so it fails
	 * when serialCod is null even if only the key changed.
	 */
	private void updateAll() {
		if ((_onBackground() == false) && isAsynchronous()) {
			_putOnBackgroundThread("updateAll()", new Object[] { });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Update the persistent object
			_stmt = getCurrentDatastore().getConnection()
					.prepareStatement("UPDATE " + tablePrefix + "\"TKEYNBER\" SET " + "                   \"SERIALCOD\" = ?" + "         WHERE "
							+ "             \"DEPCOD\" = ? AND "
							+ "             \"USERCOD\" = ? ");
			int parmIndex = 1;

			if (serialCod == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
			}

			if (serialCod.length() > 5) {
				throw new DAException("INVALID_LENGTH", "serialcod");
			}

			_stmt.setObject(parmIndex++, serialCod, Types.CHAR);

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);

			int rowCount = _stmt.executeUpdate();

			if (rowCount == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (rowCount > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		setModified(false);
		_poSupport.fireUpdateComplete("updateAll()", null);
	}

	/**
	 * Selects the row with FOR UPDATE, then writes the retrieved serial code
	 * back, both statements using the given query timeout in seconds
	 */
	public final void retrieveForUpdate(int timeoutSeconds) {
		if ((_onBackground() == false) && isAsynchronous()) {
			// The timeout is boxed for the queue and unboxed again by _executeAction.
			_putOnBackgroundThread("retrieveForUpdate(int)", new Object[] { Integer.valueOf(timeoutSeconds) });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Select the persistent object
			_stmt = getCurrentDatastore().getConnection()
					.prepareStatement("SELECT              \"SERIALCOD\"         FROM " + tablePrefix + "\"TKEYNBER\" WHERE "
							+ "             \"DEPCOD\" = ? AND "
							+ "             \"USERCOD\" = ?  FOR UPDATE ");
			int parmIndex = 1;

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);
			// The timeout, in seconds, bounds how long the locking SELECT may wait; JDBC treats 0
			// as no limit.
			_stmt.setQueryTimeout(timeoutSeconds);

			java.sql.ResultSet r = _stmt.executeQuery();

			if (r.next()) {
				assignSerialCod(r.getString(1));

				if (r.wasNull()) {
					assignSerialCod(null);
				}
			} else {
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}

			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		// The retrieved state is first marked clean and listeners are told the retrieve finished,
		// before the write-back starts.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
		// Re-setting the same value turns flag 0 on, so the generated UPDATE writes SERIALCOD back
		// to the row locked by FOR UPDATE.
		setSerialCod(serialCod);

		try {
			// Update the persistent object
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, changedFlags));
			// Bind order is the same as in update(): serialcod first, since it was just flagged,
			// then the key.
			int parmIndex = 1;

			if (changedFlags[0]) {
				if (serialCod == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
				}

				if (serialCod.length() > 5) {
					throw new DAException("INVALID_LENGTH", "serialcod");
				}

				_stmt.setObject(parmIndex++, serialCod, Types.CHAR);
			}

			if (dataId.getDepCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
			}

			if (dataId.getDepCod().length() > 2) {
				throw new DAException("INVALID_LENGTH", "depcod");
			}

			_stmt.setObject(parmIndex++, dataId.getDepCod(), Types.CHAR);

			if (dataId.getUserCod() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
			}

			if (dataId.getUserCod().length() > 3) {
				throw new DAException("INVALID_LENGTH", "usercod");
			}

			_stmt.setObject(parmIndex++, dataId.getUserCod(), Types.CHAR);
			_stmt.setQueryTimeout(timeoutSeconds);
			_stmt.executeUpdate();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update() ", e);
			}

			_stmt = null;
			_setBusy(false);
		}

		// Clears the flag set by setSerialCod above, so the object ends unmodified.
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}
}
