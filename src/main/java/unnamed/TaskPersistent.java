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
import java.sql.Types;

/**
 * Persistent row of the "taskpers" table. The key columns (name, firstname, taskkey) live in the
 * NameTaskId dataId, and the non-key columns "typ" and "etat" are held here as type and state.
 */
public final class TaskPersistent extends PersistentObject implements Serializable, Cloneable {
	private static DatastoreJDBC datastore;
	private String type = null;
	private String state = null;
	private NameTaskId dataId;
	/**
	 * Prepended directly to the quoted table name, so it must be "" or end with "." (setSchema
	 * enforces this).
	 */
	private static String schema = "dbo."; // sql fragment
	/**
	 * Table name, key columns, non-key columns, then key columns again. The non-key order "typ",
	 * "etat" must match the modifiedFlags indexes, because genUpdate and genUpdateDataId read the
	 * flags by position.
	 */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("taskpers",
			new String[] { "name", "firstname", "taskkey" }, new String[] {
					"typ", "etat" }, new String[] { "name", "firstname",
					"taskkey" }, null);
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * Index 0 marks type ("typ") and index 1 marks state ("etat"). setType and setState raise
	 * them, and setModified(false) clears them. The length must stay equal to the number of
	 * non-key columns given to sqlGenerator.
	 */
	boolean modifiedFlags[] = new boolean[2];

public TaskPersistent() {
	this(null, null);
}
public TaskPersistent(DatastoreJDBC ds) {

	this(null,ds);
}
/**
 * A null dId gets a fresh NameTaskId. The adapter ties this object to its dataId, so it must be
 * re-pointed whenever dataId is replaced (see setDataId).
 */
private TaskPersistent(NameTaskId dId,DatastoreJDBC ds) {
	super(ds);
	if (dId == null)
		dataId = new NameTaskId();
	else
		dataId = dId;
	dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * The adapter is transient, so it is bound again to the restored dataId after deserialization.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Contains the logic for executing a persistent side effect or action.
 * @param String actionName 
 * @param Object[] parms - Objects applicable to the action
 */
public final void _executeAction(String actionName, Object[] parms) {
	// First let's look at whether we have been asked
	// to do an update or retrieve first.
	if (actionName.equals("retrieve()")) {
		retrieve18();
		return;
	}
	else if (actionName.equals("add()")) {
		add17();
		return;
	}
	else if (actionName.equals("delete()")) {
		delete17();
		return;
	}
	else if (actionName.equals("updateAll()")) {
		// In asynchronous mode the same action is queued and this call returns. The queued run
		// re-enters here with _onBackground() true and falls through to the update.
		if ((!_onBackground()) && (isAsynchronous())) {
			_putOnBackgroundThread("updateAll()", new Object[] {  });
			return;
		}
	}
	else if (actionName.equals("update(dataId)")) {
		// parms[0] must be a NameTaskId. It is the new key that replaces the current one.
		NameTaskId newDataId = (NameTaskId) parms[0];
		if ((!_onBackground()) && (isAsynchronous())) {
			_putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
			return;
		}
	}
	else if (actionName.equals("update()")) {
		if ((!_onBackground()) && (isAsynchronous())) {
			_putOnBackgroundThread("update()", null);
			return;
		}
	}
	else {
		// An unknown action name returns without touching the database or firing any event.
		return;
	}

	// Time to perform the update...
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		// Writes both non-key columns unconditionally, regardless of modifiedFlags. The WHERE
		// clause uses the current key.
		if (actionName.equals("updateAll()")) {
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					new StringBuilder().append("UPDATE ").append(schema)
							.append("\"taskpers\" SET ").append(
									"                   \"typ\" = ?, ").append(
									"                   \"etat\" = ?")
							.append("         WHERE ").append(
									"             \"name\" = ? AND ").append(
									"             \"firstname\" = ? AND ")
							.append("             \"taskkey\" = ? ").toString());
			{
				if (type == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "typ");
			if (type.length() > 1)
					throw new DAException("INVALID_LENGTH", "typ");
				// Key and column lengths are checked before binding: name up to 40,
				// firstname up to 30, taskkey up to 10, typ and etat 1 character.
				_stmt.setObject(1, type, Types.CHAR);
			}
			{
				if (state == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "etat");
			if (state.length() > 1)
					throw new DAException("INVALID_LENGTH", "etat");
				_stmt.setObject(2, state, Types.CHAR);
			}
			{
				if (dataId.getName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "name");
			if (dataId.getName().length() > 40)
					throw new DAException("INVALID_LENGTH", "name");
				_stmt.setObject(3, dataId.getName(), Types.VARCHAR);
			}
			{
				if (dataId.getFirstName() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			if (dataId.getFirstName().length() > 30)
					throw new DAException("INVALID_LENGTH", "firstname");
				_stmt.setObject(4, dataId.getFirstName(), Types.VARCHAR);
			}
			{
				if (dataId.getTaskKey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
			if (dataId.getTaskKey().length() > 10)
					throw new DAException("INVALID_LENGTH", "taskkey");
				_stmt.setObject(5, dataId.getTaskKey(), Types.CHAR);
			}
			int returnVal;
			// Exactly one row must match the key. Zero means no such row exists, and more than one
			// means the key matched several rows. Both cases throw instead of reporting success.
			if ((returnVal = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if (returnVal > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} else if (actionName.equals("update(dataId)")) {
			int parmNum = 1;
			NameTaskId newDataId = (NameTaskId) parms[0];
			// A null new key is rejected before any statement is prepared.
			if (newDataId == null)
			throw new DAException("CANT_SET_DATAID_NULL");
			// If the key itself was changed, every non-key column is flagged, so the generated SQL
			// writes all of them.
			if (dataId.isModified()) {
				markAllModified();
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					sqlGenerator.genUpdateDataId(schema, modifiedFlags));

			// Binding order must follow the generated SQL: the new key columns first, then each
			// flagged non-key column, then the old key in the WHERE clause. With only type
			// flagged, the new key takes 1 to 3, type takes 4 and the old key takes 5 to 7.
			if (newDataId.getName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			if (newDataId.getName().length() > 40)
				throw new DAException("INVALID_LENGTH", "name");
			_stmt.setObject(parmNum++, newDataId.getName(), Types.VARCHAR);

			if (newDataId.getFirstName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			if (newDataId.getFirstName().length() > 30)
				throw new DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(parmNum++, newDataId.getFirstName(), Types.VARCHAR);

			if (newDataId.getTaskKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
			if (newDataId.getTaskKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "taskkey");
			_stmt.setObject(parmNum++, newDataId.getTaskKey(), Types.CHAR);

			if (modifiedFlags[0]) {
				{
					if (type == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "typ");
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH", "typ");
				}
					_stmt.setObject(parmNum++, type, Types.CHAR);
				}
			}
			if (modifiedFlags[1]) {
				{
					if (state == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "etat");
				if (state.length() > 1) {
					throw new DAException("INVALID_LENGTH", "etat");
				}
					_stmt.setObject(parmNum++, state, Types.CHAR);
				}
			}
			if (dataId.getName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			if (dataId.getName().length() > 40)
				throw new DAException("INVALID_LENGTH", "name");
			_stmt.setObject(parmNum++, dataId.getName(), Types.VARCHAR);
			if (dataId.getFirstName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			if (dataId.getFirstName().length() > 30)
				throw new DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(parmNum++, dataId.getFirstName(), Types.VARCHAR);
			if (dataId.getTaskKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
			if (dataId.getTaskKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "taskkey");
			// Last parameter, so parmNum is not incremented. Its index is 6 with no flags set and
			// 8 with both set.
			_stmt.setObject(parmNum, dataId.getTaskKey(), Types.CHAR);
			int returnVal;
			if ((returnVal = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if (returnVal > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			// The new key becomes current only after exactly one row was updated. The
			// setModified(false) after the try then clears the modified state that setDataId
			// raises.
			setDataId(newDataId);
		} else if (actionName.equals("update()")) {
			// update() with nothing pending throws instead of issuing an empty SET.
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE") ;
			}
			if (dataId.isModified()) {
				markAllModified();
			}
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
					sqlGenerator.genUpdate(schema, modifiedFlags));

			// Parameters are numbered in flag order, then the three key columns. With only state
			// flagged, state is 1 and the key is 2 to 4.
			int parmNum = 1;
			if (modifiedFlags[0]) {
				{
					if (type == null)
							throw new DAException("COLUMN_NOT_NULLABLE", "typ");
					if (type.length() > 1) {
						throw new DAException("INVALID_LENGTH", "typ");
					}
					_stmt.setObject(parmNum++, type, Types.CHAR);
				}
			}
			if (modifiedFlags[1]) {
				{
					if (state == null)
							throw new DAException("COLUMN_NOT_NULLABLE", "etat");
					if (state.length() > 1) {
						throw new DAException("INVALID_LENGTH", "etat");
					}
					_stmt.setObject(parmNum++, state, Types.CHAR);
				}
			}
			if (dataId.getName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			if (dataId.getName().length() > 40)
					throw new DAException("INVALID_LENGTH", "name");
			_stmt.setObject(parmNum++, dataId.getName(), Types.VARCHAR);
			if (dataId.getFirstName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			if (dataId.getFirstName().length() > 30)
					throw new DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(parmNum++, dataId.getFirstName(), Types.VARCHAR);
			if (dataId.getTaskKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
			if (dataId.getTaskKey().length() > 10)
					throw new DAException("INVALID_LENGTH", "taskkey");
			_stmt.setObject(parmNum++, dataId.getTaskKey(), Types.CHAR);
			int returnVal;
			if ((returnVal = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if (returnVal > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
		}
	} catch (SQLException e) {
		// Every SQLException is reported as a DAException tagged with the action name.
		throw new DAException("ERROR_IN_METHOD", actionName + " ", e);
	} finally {
		// Closing again after an earlier close has no effect under JDBC, so this finally is
		// harmless on the success path.
		if (_stmt != null) {
			try {
				_stmt.close();
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", actionName + " ", e);
			}
		}
		_stmt = null;
		// The busy flag is cleared even when the action fails.
		_setBusy(false);
	}
	// Reached only on success. Clearing the flags makes the next update() see no changes. On
	// failure the flags are kept, so a retry sends the same columns.
	setModified(false);
	_poSupport.fireUpdateComplete(actionName, null);
}
protected final void _setBusy(boolean status) {
	super._setBusy(status);
}
/**
 * applyState - applies State argument.
 */
final void applyState(String newState) {
	// Unlike setState, this does not raise modifiedFlags or setModified. It is used to load values
	// read from the database, so they do not count as pending changes.
	if (_sendingAttributeEvents) {
		String oldValue = state;
		state = newState;
		_changes.firePropertyChange("etat", oldValue, newState);
	}
	else {
		              state = newState;
	}
	
}
final void setFirstname(String attributeName) {
	dataId._setFirstName(attributeName);
}
final void setName(String newName) {
	dataId._setName(newName);

}
final void setTaskKey(String newTaskKey) {
	dataId._setTaskKey(newTaskKey);

	
}
/**
 * Same rule as applyState: loads type without marking it modified.
 */
final void applyType(String newType) {
	if (_sendingAttributeEvents) {
		String oldValue = type;
		type = newType;
		_changes.firePropertyChange("typ", oldValue, newType);
	}
	else {
		type = newType;
	}
}
/**
 * Column order in the INSERT (name, firstname, typ, taskkey, etat) matches getAttributes and
 * toString.
 */
public final void add17() {
	if (!(_onBackground()) && isAsynchronous()) {
		_putOnBackgroundThread("add()", new Object[] {  } );
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
				new StringBuilder()
						.append("INSERT INTO ").append(schema).append(
								"\"taskpers\" (").append(
								"                   \"name\",").append(
								"                   \"firstname\",").append(
								"                   \"typ\",").append(
								"                   \"taskkey\",").append(
								"                   \"etat\" )").append(
								"           VALUES (?,").append(
								"                   ?,").append(
								"                   ?,").append(
								"                   ?,").append(
								"                   ?) ").toString());

		{
			if (dataId.getName() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40)
				throw new DAException("INVALID_LENGTH", "name");
			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
		}
		{
			if (dataId.getFirstName() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstName().length() > 30)
				throw new DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);
		}
		{
			if (type == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "typ");
		if (type.length() > 1)
				throw new DAException("INVALID_LENGTH", "typ");
			_stmt.setObject(3, type, Types.CHAR);
		}
		{
			if (dataId.getTaskKey() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
		if (dataId.getTaskKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "taskkey");
			_stmt.setObject(4, dataId.getTaskKey(), Types.CHAR);
		}
		{
			if (state == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "etat");
		if (state.length() > 1)
				throw new DAException("INVALID_LENGTH", "etat");
			_stmt.setObject(5, state, Types.CHAR);
		}
		int returnVal;
		if ((returnVal = _stmt.executeUpdate()) == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (returnVal > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		_stmt.close();
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	} finally {
		closeStatement();
		_stmt = null;
		_setBusy(false);
	}
	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}
/**
 * Copy the object.
 * @return java.lang.Object - copy of the object.
 */
public final Object clone() {
	// The key is cloned so the copy does not share its NameTaskId with the original. The copy gets
	// a fresh, all-false modifiedFlags array.
	TaskPersistent cloneResponse =
		new TaskPersistent((NameTaskId) dataId.clone(),getObjectsDatastore());
	cloneResponse.type = type;
	cloneResponse.state = state;
	return cloneResponse;
}
public final void delete17() {
	if (!(_onBackground()) && isAsynchronous()) {
		_putOnBackgroundThread("delete()", new Object[] {  } );
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
				new StringBuilder().append("DELETE FROM ").append(schema)
						.append("\"taskpers\" WHERE ").append(
								"             \"name\" = ? AND ").append(
								"             \"firstname\" = ? AND ").append(
								"             \"taskkey\" = ? ").toString());

		{
			if (dataId.getName() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40)
				throw new DAException("INVALID_LENGTH", "name");
			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
		}
		{
			if (dataId.getFirstName() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstName().length() > 30)
				throw new DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);
		}
		{
			if (dataId.getTaskKey() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
		if (dataId.getTaskKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "taskkey");
			_stmt.setObject(3, dataId.getTaskKey(), Types.CHAR);
		}
		int returnVal;
		if ((returnVal = _stmt.executeUpdate()) == 0) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (returnVal > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		_stmt.close();
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
	} finally {
		closeStatement();
		_stmt = null;
		_setBusy(false);
	}
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
}
/**
 * equals - Returns true if the two objects have the same attribute values
 * and the same PODataId value.
 * @param Object o - object to compare to.
 * @return true if equal, false if unequal.
 */
public final boolean equals(Object o) {
	if (!(o instanceof TaskPersistent))
		return false;
	TaskPersistent dis = (TaskPersistent) o;
	if (!dataId.equals(dis.dataId))
		return false;
	// The reference check covers both values being null. If exactly one of them is null, the
	// objects are unequal.
	if (type != dis.type) {

		if (type == null)
			return false;
		if (dis.type == null)
			return false;
		if (!type.equals(dis.type))
			return false;

	}
	if (state != dis.state) {

		if (state == null)
			return false;
		if (dis.state == null)
			return false;
		if (!state.equals(dis.state))
			return false;

	}
	return true;
}
/**
 * getAttributes - get set of attributes for this object.
 * @return array of objects, whose contents are the attributes of this object.
 */
public final Object[] getAttributes() {
	Object[] attributes =
		new Object[] {
			dataId.getName(),
			dataId.getFirstName(),
			type,
			dataId.getTaskKey(),
			state,
			};
	return attributes;
}
/**
 * getAttributeStrings - goes through the attribute list and
 * returns them in an array of String objects.
 */
public final String[] getAttributeStrings() {
	String[] attributes =
		new String[] {
			dataId.getName(),
			dataId.getFirstName(),
			type,
			dataId.getTaskKey(),
			state,
			};
	return attributes;
}
/**
 * getCurrentDatastore - returns the class datastore if set, else the
 * object's datastore, else the application datastore.
 */
public final DatastoreJDBC getCurrentDatastore() {
	// The class-wide datastore set by setDatastore overrides an object's own datastore.
	if (datastore != null) return datastore;
	if (getObjectsDatastore() != null) return getObjectsDatastore();
	return DatastoreJDBC.getApplicationDatastore();
}
/**
 * getDataId - gets the data id for the datastore.
 * @return NameTaskId - the data id for the datastore 
 */
public final NameTaskId getDataId() {
	return dataId;
}
/**
 * getDatastore - gets the datastore object associated with the class.
 * @return DatastoreJDBC - the Datastore.
 */
public static DatastoreJDBC getDatastore() {
	return datastore;

}
/**
 * gets the state attribute.
 * @return - the value of the state attribute.
 */
public final String getState() {
	return state;
}
/**
 * Gets the value for the synthesized attribute Firstname
 * @return - String corresponding to the corresponding position
 *		within the naming constraint (primary key) class.
 */
public final String getFirstname() {
	return dataId.getFirstName();
}
/**
 * Gets the value for the synthesized attribute Name
 * @return - String corresponding to the corresponding position
 *		within the naming constraint (primary key) class.
 */
public final String getName() {
	return dataId.getName();
}
/**
 * getObjectDataId - returns NameTaskId - the primary key based data id for
 * the object
 * @return NameTaskId - the data id.
 */
public final PODataId getObjectDataId() {
	return dataId;
}
/**
 * Method to get the schema.
 * @return schemaName - the schema name.
 */
public static String getSchema() {
	return schema;
}
/**
 * Gets the value for the synthesized attribute Taskkey
 * @return - String corresponding to the corresponding position
 *		within the naming constraint (primary key) class.
 */
public final String getTaskKey() {
	return dataId.getTaskKey();
}
/**
 * gets the type attribute.
 * @return - the value of the type attribute.
 */
public final String getType() {
	return type;
}
/**
 * hasDataId - return true if this class has a data id, false otherwise.
 * @return boolean.
 */
public final boolean hasDataId() {
	return true;
}
/**
 * isModified - returns if the object (or its dataId) has been modified.
 * @return boolean - true if either object or its dataId have been modified.
 */
public final boolean isModified() {
	if ((super.isModified()) || (dataId.isModified()))
		return true;
	return false;
}
/**
 * isReadOnly - a Java Bean method indicating that this object is read-only.
 * @return boolean - readonly status (true means read-only).
 */
public final boolean isReadOnly() {
	return false;
}
public final void retrieve18() {
	if (!(_onBackground()) && isAsynchronous()) {
		_putOnBackgroundThread("retrieve()", new Object[] {  } );
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
				new StringBuilder().append(
						"SELECT"
								+ "              \"typ\","
								+ "             \"etat\"").append(
						"         FROM ").append(schema).append(
						"\"taskpers\" WHERE ").append(
						"             \"name\" = ? AND ").append(
						"             \"firstname\" = ? AND ").append(
						"             \"taskkey\" = ? ").toString());

		{
			if (dataId.getName() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "name");
		if (dataId.getName().length() > 40)
				throw new DAException("INVALID_LENGTH", "name");
			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
		}
		{
			if (dataId.getFirstName() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
		if (dataId.getFirstName().length() > 30)
				throw new DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);
		}
		{
			if (dataId.getTaskKey() == null)
		throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
		if (dataId.getTaskKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "taskkey");
			_stmt.setObject(3, dataId.getTaskKey(), Types.CHAR);
		}
		ResultSet returnRS;
		// No row for the key throws METHOD_NO_RESULTS, and type and state keep their previous
		// values.
		if (!(returnRS = _stmt.executeQuery()).next()) {
			_stmt.close();
			throw new DAException("METHOD_NO_RESULTS");
		}

		// Loaded through the apply methods so the retrieved values are not flagged as changes.
		applyType(returnRS.getString(1));
		if (returnRS.wasNull())
			applyType(null);
		applyState(returnRS.getString(2));
		if (returnRS.wasNull())
			applyState(null);
		returnRS.close();
		_stmt.close();
	} catch (SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	} finally {
		closeStatement();
		_stmt = null;
		_setBusy(false);
	}
	// The retrieved values become the unmodified baseline.
	setModified(false);
	// The retrieval has completed, so fire off the 
	// retrieve status event.
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
private void markAllModified() {
	for (int i = 0; i < modifiedFlags.length; i++)
		modifiedFlags[i] = true;
}
/**
 * Closes the current statement, if any, keeping the outcome of the call.
 */
private void closeStatement() {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (SQLException e) {
		// A close failure does not replace the outcome of the database call.
	}
}
private void setDataId(NameTaskId newDataId) {
	if (newDataId == null)
		throw new DAException("CANT_SET_DATAID_NULL");
	NameTaskId oldID = dataId;
	dataId = newDataId;
	dataIdAdapter.setSource(dataId);  // update the PODataID adapter
	setModified(true);
	// Every key column is flagged as changed, so a following update() writes all columns (see
	// markAllModified).
	for (int i = 0; i < dataId.modifiedFlags.length; i++)
		dataId.modifiedFlags[i] = true;
	// Events fire after the new key is in place, so listeners reading the object see the new
	// values.
	firePropertyChange("dataId", oldID, newDataId);
	firePropertyChange("name", oldID.getName(), newDataId.getName());
	firePropertyChange("firstname", oldID.getFirstName(), newDataId.getFirstName());
	firePropertyChange("taskkey", oldID.getTaskKey(), newDataId.getTaskKey());
}
/**
 * setDatastore - sets Datastore for the all the Objects of the class.
 * @param DatastoreJDBC newDatastore - the new Datastore.
 */
public static void setDatastore(DatastoreJDBC newDatastore) {
	datastore = newDatastore;
}
/**
 * setState - sets the attribute to 'state'
 * @param String newState - the new value of state
 */
public final void setState(String newState) {
	String oldState = state;
	// Flags index 1 so update() includes "etat".
	modifiedFlags[1] = true;
	state = newState;
	setModified(true);
	_changes.firePropertyChange("etat", oldState, newState);
}
/**
 * setNameOnDataId - sets the value for the synthesized attribute Firstname
 * on the data id.
 */
public final void setNameOnDataId(String value) {
	dataId.setFirstName(value);
}
/**
 * setModified - sets flag indicating whether the object has been
 * modified (to a boolean)
 * @param boolean - whether the object has been modified.
 */
public final void setModified(boolean flag) {
	// Only false clears the per-column flags and the key's modified state. Passing true leaves the
	// flags as they are, so only the columns actually set are written.
	if (!flag) {
		dataId.setModified(false);
		for (int i = 0; i < modifiedFlags.length; i++) {
			modifiedFlags[i] = false;
		}
	}
	super.setModified(flag);
}
/**
 * setTypeOnDataId - sets the value for the synthesized attribute Name
 * on the data id.
 */
public final void setTypeOnDataId(String value) {
	dataId.setName(value);
}
/**
 * setObjectDataId - sets the primary key-based data id (NameTaskId)
 * @param NameTaskId newId - the new dataId (which must be of type NameTaskId).
 */
public final void setObjectDataId(PODataId newId) {
	setDataId((NameTaskId)newId);
}
/**
 * Method to set the schema.
 * @param d String - schema name.
 */
public static void setSchema(String d) {
	// Normalises the prefix. For example, null gives "", "sales" gives "sales.", and "sales."
	// stays as it is.
	if (d == null)
		schema = "";
	else if (d.equals("") || d.endsWith("."))
		schema = d;
	else
		schema = d + ".";
}
/**
 * setTaskKeyOnDataId - sets the value for the synthesized attribute Taskkey
 * on the data id.
 */
public final void setTaskKeyOnDataId(String value) {
	dataId.setTaskKey(value);
}
/**
 * setType - sets the attribute to 'type'
 * @param String newType - the new value of type
 */
public final void setType(String newType) {
	String oldType = type;
	// Flags index 0 so update() includes "typ".
	modifiedFlags[0] = true;
	type = newType;
	setModified(true);
	_changes.firePropertyChange("typ", oldType, newType);
}
/**
 * toString - this method over-rides the Object.toString method, and
 * returns a "." separated string of the values of the attributes.
 */
public final String toString() {
	return toString(".");
}
/**
 * toString - returns a string of the values of the attributes, separated
 * by the requested separator String separator.
 */
public final String toString(String separator) {
	return new StringBuilder()
		.append(dataId.getName())
		.append(separator)
		.append(dataId.getFirstName())
		.append(separator)
		.append(type)
		.append(separator)
		.append(dataId.getTaskKey())
		.append(separator)
		.append(state)
		.toString();
}
}
