/*
 * Maps one row of the TASKPERS table to an object: the three key columns (name, first name, task
 * key) live in a TaskIdentifier, and the TYP and ETAT columns are held in type and state.
 * retrieve, add, delete and the three update forms run JDBC statements on the connection chosen by
 * getCurrentDatastore. Each checks every bound value for null and length and requires exactly one
 * affected row. When the object is asynchronous and not already on the background thread, each
 * operation hands itself to _putOnBackgroundThread and returns. The modifiedFlags array records
 * which non-key columns changed so that partial updates bind only those, and setModified(false)
 * clears it after each successful call. All operations share the single _stmt field, so only one
 * operation at a time can use it on an instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.SQLException;
import java.sql.Types;

/**
 * clone copies the key through TaskIdentifier.clone plus both column values. Serialization
 * restores the fields and rebuilds the transient adapter in readObject.
 */
public final class Task2 extends com.ibm.ivj.eab.dab.PersistentObject implements java.io.Serializable, java.lang.Cloneable  {
	/**
	 * Holds the TYP column; every write path requires it to be non-null and at most one character
	 * long.
	 */
	private java.lang.String type = null;
	/**
	 * Static, so once set it takes precedence over every instance's own datastore in
	 * getCurrentDatastore.
	 */
	private static com.ibm.ivj.eab.dab.DatastoreJDBC sharedDatastore;
	private java.lang.String state = null;
	/**
	 * Prepended to TASKPERS in every statement; setSchemaPrefix keeps it either empty or ending
	 * with a dot.
	 */
	private static java.lang.String schemaPrefix = "";
	/**
	 * Never null after construction; it is swapped only in replaceDataId, which also points the
	 * adapter at the new key.
	 */
	private TaskIdentifier dataId;
	private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * Index 0 tracks type (TYP) and index 1 tracks state (ETAT). For example, after setState alone
	 * the flags are {false,true}, so update() writes only ETAT.
	 */
	boolean modifiedFlags[] = {false,false};
	/**
	 * The non-key column list TYP, ETAT is in the same order as modifiedFlags and as the values
	 * bound after each flag test in the update branches.
	 */
	static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = new com.ibm.ivj.eab.dab.DASQLGenerator("TASKPERS",new String[] {"NAME", "FIRSTNAME", "TASKKEY"},new String[] {"TYP", "ETAT"},new String[] {"NAME", "FIRSTNAME", "TASKKEY"},null);
public Task2() {
	// A null key makes the private constructor create an empty TaskIdentifier, and a null
	// datastore is passed to the superclass.
	this(null,null);
}
/**
 * Target class constructor, with a parameter indicating the connection to use instead of the default Datastore
 * @param dstore
 */
public Task2(com.ibm.ivj.eab.dab.DatastoreJDBC dstore) {

	this(null,dstore);

}
/**
 * Target class private constructor, with a parameter indicating the connection to use instead of the default Datastore
 * @param pid
 * 
 * @param dstore
 */
private Task2(TaskIdentifier pid,com.ibm.ivj.eab.dab.DatastoreJDBC dstore) {
	// The superclass receives the datastore before the key and adapter are set up.
	super(dstore);
	// A null pid gets a fresh TaskIdentifier, so later calls on dataId need no null check.
	if (pid == null) dataId = new TaskIdentifier();
	else this.dataId = pid;
	// The adapter is bound to the key chosen here; replaceDataId moves it to a later key.
	dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);

}
/**
 * The adapter is transient, so it is bound again to the restored key after deserialization.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * This is a method that executes server methods.
 * 
 * @param methodName a 'String', designating the name of the method to be executed.
 * 
 * @param methodParams a 'Object []', the list of parameters for the method.
 */
public final void _executeAction(java.lang.String methodName, Object methodParams[]) {

	// Names must match exactly, including the parentheses; an unknown name does nothing. Only the
	// "update(dataId)" branch reads methodParams, and it expects a TaskIdentifier in element 0.
	if (methodName.equals("retrieve()"))
		retrieve();
	else if (methodName.equals("add()"))
		add();
	else if (methodName.equals("delete()"))
		delete();
	else if (methodName.equals("updateAll()")) {
		Task2 _selfPO = Task2.this;
		// When asynchronous and still on the caller's thread, the work is queued under the same
		// name and this call returns without touching the database.
		if (!_onBackground() && _selfPO.isAsynchronous())
			_putOnBackgroundThread("updateAll()",
					new Object[] {});
		else {
			try {
				if (_selfPO.getCurrentDatastore() == null)
					throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

				// updateAll writes both non-key columns whatever modifiedFlags says, matching the
				// row by the current key.
				_selfPO._stmt = _selfPO.getCurrentDatastore().getConnection().prepareStatement("UPDATE "+schemaPrefix+"TASKPERS SET "+
						"                   TYP = ?, "+
						"                   ETAT = ?"+
						"         WHERE "+
						"             NAME = ? AND "+
						"             FIRSTNAME = ? AND "+
						"             TASKKEY = ? ");

				// Each value is checked before binding, so a failure throws before executeUpdate
				// and leaves the row untouched. For example, type "AB" has length 2 > 1 and fails
				// with INVALID_LENGTH for "typ".
				if (_selfPO.type == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","typ");
				if ((_selfPO.type.length() > 1))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","typ");
				_selfPO._stmt.setObject(1,_selfPO.type,Types.CHAR);
				if (_selfPO.state == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","etat");
				if ((_selfPO.state.length() > 1))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","etat");
				_selfPO._stmt.setObject(2,_selfPO.state,Types.CHAR);
				if (_selfPO.dataId.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
				// The length limits are 40 for name, 30 for first name and 10 for task key; every
				// operation repeats the same checks.
				if ((_selfPO.dataId.getName().length() > 40))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				_selfPO._stmt.setObject(3,_selfPO.dataId.getName(),Types.VARCHAR);
				if (_selfPO.dataId.getFirstname() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
				if ((_selfPO.dataId.getFirstname().length() > 30))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				_selfPO._stmt.setObject(4,_selfPO.dataId.getFirstname(),Types.VARCHAR);
				if (_selfPO.dataId.getTaskkey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
				if ((_selfPO.dataId.getTaskkey().length() > 10))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
				_selfPO._stmt.setObject(5,_selfPO.dataId.getTaskkey(),Types.CHAR);
				int affected = 0;
				// Exactly one row must change; zero or several rows end in a DAException, and the
				// object stays marked modified.
				affected = _selfPO._stmt.executeUpdate();

				// The statement is closed before throwing; the finally block closes it on the other
				// error paths.
				if (affected == 0) {
					_selfPO._stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				}
				if (affected > 1) {
					_selfPO._stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				}
				_selfPO._stmt.close();
			} catch (SQLException ex) {
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","updateAll() ",ex);
			} finally {
				// Runs on every path, so _stmt is cleared and the busy state reset even after a
				// failed check or SQL error.
				_selfPO.closeStatement();
				_selfPO._stmt = null;
				_selfPO._setBusy(false);
			}
			// Reached only on success: clears the column flags and the key's modified state, then
			// notifies listeners.
			_selfPO.setModified(false);
			_selfPO._poSupport.fireUpdateComplete("updateAll()", null);
		}
	} else if (methodName.equals("update(dataId)")) {
		// pid is the new key that the row is being moved to; dataId still holds the key that
		// matches the current row.
		TaskIdentifier pid = (TaskIdentifier)methodParams[0];
		Task2 _selfPO = Task2.this;
		if (!_onBackground() && _selfPO.isAsynchronous())
			_putOnBackgroundThread("update(dataId)",
					new Object[] {pid});
		else {
			try {
				// The number of placeholders varies with the flags, so positions are counted
				// instead of fixed.
				int paramIndex = 1;
				if (_selfPO.getCurrentDatastore() == null)
					throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

				// Checked before any statement is prepared; the finally block skips closing
				// because _stmt is still null.
				if (pid == null)
					throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
				// A changed key marks both columns modified, so the generated statement writes
				// every column.
				if (_selfPO.dataId.isModified()) _selfPO.markAllModified();

				_selfPO._stmt = _selfPO.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix,_selfPO.modifiedFlags));

				// Binding order is the new key (three values), then each flagged column, then the
				// current key. With flags {true,false}, the new key takes positions 1 to 3, type
				// takes 4 and the current key takes 5 to 7.
				if (pid.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
				if ((pid.getName().length() > 40))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				_selfPO._stmt.setObject(paramIndex++,pid.getName(),Types.VARCHAR);
				if (pid.getFirstname() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
				if ((pid.getFirstname().length() > 30))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				_selfPO._stmt.setObject(paramIndex++,pid.getFirstname(),Types.VARCHAR);
				if (pid.getTaskkey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
				if ((pid.getTaskkey().length() > 10))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
				_selfPO._stmt.setObject(paramIndex++,pid.getTaskkey(),Types.CHAR);
				if (_selfPO.modifiedFlags[0]) {
					if (_selfPO.type == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","typ");
					if ((_selfPO.type.length() > 1))
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","typ");
					_selfPO._stmt.setObject(paramIndex++,_selfPO.type,Types.CHAR);
				}
				if (_selfPO.modifiedFlags[1]) {
					if (_selfPO.state == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","etat");
					if ((_selfPO.state.length() > 1))
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","etat");
					_selfPO._stmt.setObject(paramIndex++,_selfPO.state,Types.CHAR);
				}
				if (_selfPO.dataId.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
				if ((_selfPO.dataId.getName().length() > 40))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				_selfPO._stmt.setObject(paramIndex++,_selfPO.dataId.getName(),Types.VARCHAR);
				if (_selfPO.dataId.getFirstname() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
				if ((_selfPO.dataId.getFirstname().length() > 30))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				_selfPO._stmt.setObject(paramIndex++,_selfPO.dataId.getFirstname(),Types.VARCHAR);
				if (_selfPO.dataId.getTaskkey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
				if ((_selfPO.dataId.getTaskkey().length() > 10))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
				// The last placeholder, so the index is not advanced.
				_selfPO._stmt.setObject(paramIndex,_selfPO.dataId.getTaskkey(),Types.CHAR);
				int affected = 0;
				affected = _selfPO._stmt.executeUpdate();

				if (affected == 0)
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				if (affected > 1)
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				// The key is swapped only after exactly one row changed. replaceDataId sets the
				// modified state, and setModified(false) below clears it again.
				_selfPO.replaceDataId(pid);
			} catch (SQLException ex) {
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update(dataId) ",ex);
			} finally {
				try {
					// the statement is not prepared yet when an earlier check failed
					if (_selfPO._stmt != null)
						_selfPO._stmt.close();
				} catch (SQLException ex) {
					// A failure while closing becomes the thrown DAException for this call.
					throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update(dataId) ",ex);
				}
				_selfPO._stmt = null;
				_selfPO._setBusy(false);
			}
			_selfPO.setModified(false);
			_selfPO._poSupport.fireUpdateComplete("update(dataId)", null);
		}
	} else if (methodName.equals("update()")) {

		Task2 _selfPO = Task2.this;
		if (!_onBackground() && _selfPO.isAsynchronous())
			_putOnBackgroundThread("update()",
					null);
		else {

			try {
				int paramIndex = 1;
				if (_selfPO.getCurrentDatastore() == null)
					throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
				// isModified also counts key changes, so an edited key alone is enough for the
				// update to proceed.
				if (!_selfPO.isModified())
					throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");

				if (_selfPO.dataId.isModified()) _selfPO.markAllModified();

				// The SQL covers only the flagged columns, keyed by the current key.
				_selfPO._stmt = _selfPO.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix,_selfPO.modifiedFlags));

				// Binding order is each flagged column, then the key. With flags {false,true},
				// state takes position 1 and name, first name and task key take 2 to 4.
				if (_selfPO.modifiedFlags[0]) {
					if (_selfPO.type == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","typ");
					if ((_selfPO.type.length() > 1))
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","typ");
					_selfPO._stmt.setObject(paramIndex++,_selfPO.type,Types.CHAR);
				}
				if (_selfPO.modifiedFlags[1]) {
					if (_selfPO.state == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","etat");
					if ((_selfPO.state.length() > 1))
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","etat");
					_selfPO._stmt.setObject(paramIndex++,_selfPO.state,Types.CHAR);
				}
				if (_selfPO.dataId.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
				if ((_selfPO.dataId.getName().length() > 40))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				_selfPO._stmt.setObject(paramIndex++,_selfPO.dataId.getName(),Types.VARCHAR);
				if (_selfPO.dataId.getFirstname() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
				if ((_selfPO.dataId.getFirstname().length() > 30))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				_selfPO._stmt.setObject(paramIndex++,_selfPO.dataId.getFirstname(),Types.VARCHAR);
				if (_selfPO.dataId.getTaskkey() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
				if ((_selfPO.dataId.getTaskkey().length() > 10))
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
				// The final placeholder, so the index is not advanced.
				_selfPO._stmt.setObject(paramIndex,_selfPO.dataId.getTaskkey(),Types.CHAR);
				int affected = 0;
				affected = _selfPO._stmt.executeUpdate();

				if (affected == 0)
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				if (affected > 1)
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			} catch (SQLException ex) {
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update() ",ex);
			} finally {
				try {
					// the statement is not prepared yet when an earlier check failed
					if (_selfPO._stmt != null)
						_selfPO._stmt.close();
				} catch (SQLException ex) {
					throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update() ",ex);
				}
				_selfPO._stmt = null;
				_selfPO._setBusy(false);
			}
			_selfPO.setModified(false);
			_selfPO._poSupport.fireUpdateComplete("update()", null);
		}
	}
}
/**
 * Overridden only to forward to the superclass while making it final here.
 */
@Override
protected final void _setBusy(boolean newBusyState) {
	super._setBusy(newBusyState);
}
/**
 * Used by retrieve to load a value. It sets no flag and no modified state, and fires a property
 * change only while attribute events are being sent.
 */
final void setStateInternal(java.lang.String newValue) {
	if (super._sendingAttributeEvents)
	{
		java.lang.String oldValue = state;
		state = newValue;
		_changes.firePropertyChange("etat",oldValue,newValue);
	}
	else
		state = newValue;

}
/**
 * These setters change the key in place; dataId remains the same object, so the adapter needs no
 * rebinding.
 */
final void setFirstName(java.lang.String value) {
	dataId.setFirstname(value);
}
final void setName(java.lang.String value) {
	dataId.setName(value);
}
final void setTaskKey(java.lang.String value) {
	dataId.setTaskkey(value);
}
/**
 * Same pattern as setStateInternal, for the TYP column.
 */
final void setTypeInternal(java.lang.String newValue) {
	if (super._sendingAttributeEvents)
	{
		java.lang.String oldValue = type;
		type = newValue;
		_changes.firePropertyChange("typ",oldValue,newValue);
	}
	else
		type = newValue;

}
/**
 * Inserts all five columns. The column order is NAME, FIRSTNAME, TYP, TASKKEY, ETAT, so position 3
 * is type and position 4 is the task key.
 */
public final void add() {

	if (!_onBackground() && isAsynchronous())
		_putOnBackgroundThread("add()",
				new Object[] {});
	else {
		try {
			if (getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO "+schemaPrefix+"TASKPERS ("+
					"                   NAME,"+
					"                   FIRSTNAME,"+
					"                   TYP,"+
					"                   TASKKEY,"+
					"                   ETAT )"+
					"           VALUES (?,"+
					"                   ?,"+
					"                   ?,"+
					"                   ?,"+
					"                   ?) ");
			// A failed check throws after the statement is prepared but before it runs; the
			// finally block closes it.
			if (this.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			if ((this.dataId.getName().length() > 40))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
			_stmt.setObject(1,this.dataId.getName(),Types.VARCHAR);
			if (this.dataId.getFirstname() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			if ((this.dataId.getFirstname().length() > 30))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
			_stmt.setObject(2,this.dataId.getFirstname(),Types.VARCHAR);
			if (this.type == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","typ");
			if ((this.type.length() > 1))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","typ");
			_stmt.setObject(3,this.type,Types.CHAR);
			if (this.dataId.getTaskkey() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
			if ((this.dataId.getTaskkey().length() > 10))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
			_stmt.setObject(4,this.dataId.getTaskkey(),Types.CHAR);
			if (this.state == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","etat");
			if ((this.state.length() > 1))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","etat");
			_stmt.setObject(5,this.state,Types.CHAR);
			int affected = 0;
			// Exactly one inserted row counts as success; any other count throws before the
			// modified state is cleared.
			affected = _stmt.executeUpdate();
			if (affected == 0) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			}
			if (affected > 1) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException ex) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","add() ",ex);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}
		// After a successful insert the object matches its row, so all change tracking is cleared.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}
}
/**
 * The copy has its own cloned key, the same object datastore, fresh all-false modifiedFlags and
 * its own adapter from the constructor.
 */
@Override
public final Object clone() {
	Task2 newObject;
	newObject = new Task2((TaskIdentifier)dataId.clone(),getObjectsDatastore());
	newObject.type = this.type;
	newObject.state = this.state;
	return newObject;

}
/**
 * Deletes the row matching the current key; the in-memory values stay as they were.
 */
public final void delete() {

	if (!_onBackground() && isAsynchronous())
		_putOnBackgroundThread("delete()",
				new Object[] {});
	else {
		try {
			if (getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM "+schemaPrefix+"TASKPERS WHERE "+
					"             NAME = ? AND "+
					"             FIRSTNAME = ? AND "+
					"             TASKKEY = ? ");
			if (this.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			if ((this.dataId.getName().length() > 40))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
			_stmt.setObject(1,this.dataId.getName(),Types.VARCHAR);
			if (this.dataId.getFirstname() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			if ((this.dataId.getFirstname().length() > 30))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
			_stmt.setObject(2,this.dataId.getFirstname(),Types.VARCHAR);
			if (this.dataId.getTaskkey() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
			if ((this.dataId.getTaskkey().length() > 10))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
			_stmt.setObject(3,this.dataId.getTaskkey(),Types.CHAR);
			int affected = 0;
			affected = _stmt.executeUpdate();
			if (affected == 0) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			}
			if (affected > 1) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		} catch (SQLException ex) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","delete() ",ex);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}
		// Flags are cleared even though the row is gone, so a later update() fails with
		// NO_CHANGES_MADE unless something is changed first.
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}
}
/**
 * Two objects are equal when their keys are equal by TaskIdentifier.equals and type and state
 * match, with null equal only to null.
 */
@Override
public final boolean equals(Object obj) {
	if (!(obj instanceof Task2))
		return false;
	Task2 otherObj = (Task2)obj;

	if (!dataId.equals(otherObj.dataId)) return false;
	// The reference test covers the case where both are null; only then do the null and equals
	// checks run.
	if (!(type == otherObj.type))
	{
		if (type == null || otherObj.type == null)
			return false;
		if (!type.equals(otherObj.type))
			return false;
	}
	if (!(state == otherObj.state))
	{
		if (state == null || otherObj.state == null)
			return false;
		if (!state.equals(otherObj.state))
			return false;
	}
	return true;
}
/**
 * Values follow the INSERT column order: name, first name, type, task key, state.
 */
public final java.lang.Object[] getAttributes() {
	java.lang.Object result[] = new java.lang.Object[5];
	result[0] = this.dataId.getName();
	result[1] = this.dataId.getFirstname();
	result[2] = this.type;
	result[3] = this.dataId.getTaskkey();
	result[4] = this.state;
	return result;
}
/**
 * Same five values and order as getAttributes, typed as String.
 */
public final String [] getAttributeStrings() {
	String result[] = new String[5];
	result[0] = this.dataId.getName();
	result[1] = this.dataId.getFirstname();
	result[2] = this.type;
	result[3] = this.dataId.getTaskkey();
	result[4] = this.state;
	return result;
}
/**
 * Returns the datastore being used, the shared connection, the objects usual connection or the applications shared connection
 * @return DatastoreJDBC
 */

public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	// Precedence is the class-wide shared datastore, then this object's own, then the application
	// datastore; a null result makes every operation fail with NO_CONNECT_EXIST.
	if (Task2.getSharedDatastore() != null)
		return Task2.getSharedDatastore();
	else
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
}
public final TaskIdentifier getDataId() {
	return dataId;
}
public static com.ibm.ivj.eab.dab.DatastoreJDBC getSharedDatastore() {
	return sharedDatastore;
}
public final java.lang.String getState() {
	return state;
}
public final java.lang.String getFirstName() {
	return dataId.getFirstname();
}
public final java.lang.String getName() {
	return dataId.getName();
}
/**
 * Returns the PODataId identifier for this object
 * @return com.ibm.ivj.eab.dab.PODataId
 */
public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
	return (com.ibm.ivj.eab.dab.PODataId)dataId;
}
public static java.lang.String getSchemaPrefix() {
	return schemaPrefix;
}
public final java.lang.String getTaskKey() {
	return dataId.getTaskkey();
}
public final java.lang.String getType() {
	return type;
}
/**
 * Always true: every instance carries a key.
 */
public final boolean hasDataId() {
	return true;
}
@Override
public final boolean isModified() {
	// The object counts as modified if either a column setter or the key reports a change.
	return super.isModified() || dataId.isModified();
}
/**
 * Indicates whether or not this object is to be handled as read only.
 * @return boolean
 */
public final boolean isReadOnly() {
	return false;
}
/**
 * Reads TYP and ETAT for the current key. With no matching row it throws METHOD_NO_RESULTS and
 * leaves type and state unchanged.
 */
public final void retrieve() {

	if (!_onBackground() && isAsynchronous())
		_putOnBackgroundThread("retrieve()",
				new Object[] {});
	else {
		try {
			if (getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT " + 
					"             TYP," + 
					"             ETAT" + 
					"         FROM "+schemaPrefix+"TASKPERS WHERE " + 
					"             NAME = ? AND " + 
					"             FIRSTNAME = ? AND " + 
					"             TASKKEY = ? ");
			if (this.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			if ((this.dataId.getName().length() > 40))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
			_stmt.setObject(1,this.dataId.getName(),Types.VARCHAR);
			if (this.dataId.getFirstname() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			if ((this.dataId.getFirstname().length() > 30))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
			_stmt.setObject(2,this.dataId.getFirstname(),Types.VARCHAR);
			if (this.dataId.getTaskkey() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","taskkey");
			if ((this.dataId.getTaskkey().length() > 10))
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","taskkey");
			_stmt.setObject(3,this.dataId.getTaskkey(),Types.CHAR);
			java.sql.ResultSet results;
			results = _stmt.executeQuery();
			if (!results.next()) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
			}
			// The internal setters load values without setting modifiedFlags. The wasNull check
			// stores null explicitly when the column was SQL NULL.
			setTypeInternal(results.getString(1));
			if (results.wasNull())
				setTypeInternal(null);
			setStateInternal(results.getString(2));
			if (results.wasNull())
				setStateInternal(null);
			_stmt.close();
		} catch (SQLException ex) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","retrieve() ",ex);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		// Listeners get a retrieve event here, unlike the other operations, which fire update
		// events.
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}
}
/**
 * Used when the key changed, so an update rewrites both non-key columns.
 */
private void markAllModified() {
	for (int i = 0;i<modifiedFlags.length;i++)
		modifiedFlags[i] = true;
}
/**
 * Closes the current statement, if any, keeping the outcome of the call.
 */
private void closeStatement() {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (SQLException ex) {
		// A close failure does not replace the outcome of the database call.
	}
}
/**
 * Rejects a null key, swaps the key and points the adapter at the new one. It then marks the
 * object and every key part modified and fires a change for the whole key and for each part, with
 * old and new values.
 */
private void replaceDataId(TaskIdentifier newDid) {
	if (newDid == null)
		throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");

	TaskIdentifier oldDataId = dataId;
	dataId = newDid;
	dataIdAdapter.setSource(dataId);
	setModified(true);
	// The key's own modifiedFlags array is set directly.
	for (int i=0;i<dataId.modifiedFlags.length;i++) dataId.modifiedFlags[i] = true;
	firePropertyChange("dataId",oldDataId,newDid);
	firePropertyChange("name",oldDataId.getName(),newDid.getName());
	firePropertyChange("firstname",oldDataId.getFirstname(),newDid.getFirstname());
	firePropertyChange("taskkey",oldDataId.getTaskkey(),newDid.getTaskkey());

}
/**
 * Affects every instance, since getCurrentDatastore checks this field first.
 */
public static void setSharedDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC aDatastore) {
	sharedDatastore = aDatastore;
}
/**
 * Unlike setStateInternal, this always fires the event, sets flag 1 and marks the object modified,
 * so the next update() writes ETAT.
 */
public final void setState(java.lang.String newValue) {
	java.lang.String oldValue = state;
	modifiedFlags[1] = true;
	state = newValue;
	setModified(true);
	_changes.firePropertyChange("etat",oldValue,newValue);
}
/**
 * Writes the key's first name.
 */
public final void setSecondaryKey(java.lang.String newValue) {
	dataId.setFirstname(newValue);
}
/**
 * Clearing resets both the key's state and every column flag before the superclass. Passing true
 * leaves the flags alone, so it marks no particular column.
 */
@Override
public final void setModified(boolean value) {
	if (!value) {
		dataId.setModified(false);
		for (int i = 0;i<modifiedFlags.length;i++)
			modifiedFlags[i] = false;
	}
	super.setModified(value);
}
/**
 * Writes the key's name.
 */
public final void setExtraKey(java.lang.String newValue) {
	dataId.setName(newValue);
}
/**
 * The id must be a TaskIdentifier; anything else fails at the cast.
 */
public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId id) {
	this.replaceDataId((TaskIdentifier)id);
}
/**
 * Normalises to empty or dot-terminated: null gives "", "APP" gives "APP.", and "APP." is kept as
 * is.
 */
public static void setSchemaPrefix(java.lang.String newValue) {
	if (newValue == null)
		schemaPrefix = "";
	else if (newValue.equals("") || newValue.endsWith("."))
		schemaPrefix = newValue;
	else
		schemaPrefix = newValue + ".";
}
/**
 * Writes the key's task key.
 */
public final void setAuxKey(java.lang.String newValue) {
	dataId.setTaskkey(newValue);
}
/**
 * Sets flag 0 and marks the object modified, so the next update() writes TYP.
 */
public final void setType(java.lang.String newValue) {
	java.lang.String oldValue = type;
	modifiedFlags[0] = true;
	type = newValue;
	setModified(true);
	_changes.firePropertyChange("typ",oldValue,newValue);
}
@Override
public final String toString() {
	// Uses a dot as the separator.
	return toString(".");
}
/**
 * Order is name, first name, type, task key, state, and null values print as "null". For example,
 * with sep "|" and values N, F, A, T1, O the result is "N|F|A|T1|O".
 */
public final String toString(String sep) {
	StringBuilder str = new StringBuilder();
	str.append(dataId.getName()).append(sep);
	str.append(dataId.getFirstname()).append(sep);
	str.append(type).append(sep);
	str.append(dataId.getTaskkey()).append(sep);
	str.append(state);

	return str.toString();
}
}
