/*
 * Maps one row of the TASKPERS table, identified by the NAME, FIRSTNAME and TASKKEY key held in a
 * TaskDataId, onto an object that also carries the TYP and ETAT columns. Insert, delete, retrieve
 * and three kinds of update are reached through _executeAction or directly. Each one runs at once
 * when already on the background thread or when the object is synchronous; otherwise it is handed
 * to _putOnBackgroundThread. The changed flags are set by setTyp and setEtat, consumed by the
 * partial updates to build their SQL, and cleared by setModified(false) after every successful
 * call. The table prefix and datastore are static, so they are shared by every instance.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class TaskPersistent2 extends PersistentObject implements Serializable, Cloneable {
    /**
     * Value of the TYP column, at most one character; every statement that binds it rejects null.
     */
    private String typ = null;
    /**
     * Value of the ETAT column, at most one character; every statement that binds it rejects null.
     */
    private String etat = null;
    /**
     * Per-column dirty flags: index 0 is typ and index 1 is etat. They decide which SET columns
     * the generated partial updates contain, and the binding code must follow the same order.
     */
    boolean changed[] = { false, false };

    /**
     * Prepended to TASKPERS in every statement; setTablePrefix keeps it either empty or ending in
     * a dot.
     */
    private static String tablePrefix = ""; //$NON-NLS-1$
    /**
     * Class-wide connection that getCurrentDatastore prefers over the connection given to each
     * object.
     */
    private static DatastoreJDBC datastore;
    /**
     * Key columns of the row; never null after construction and replaced only through setDataId.
     */
    private TaskDataId dataId;
    /**
     * Not serialized; readObject rebuilds it. setDataId points it at the new dataId.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    /**
     * Built once in the static initializer and used for the SQL of update() and update(dataId).
     */
    static DASQLGenerator sqlGenerator;

    /**
     * Creates a new TaskPersistent2 without passing a database connection.
     */
    public TaskPersistent2() {
	// A null dataId makes the private constructor create an empty key; a null datastore leaves
	// getCurrentDatastore to fall back to the static or application datastore.
	this(null, null);
    }

    /**
     * Creates a new TaskPersistent2 with the datastore argument set as the
     * inital connection.
     * 
     * @param datastore the database connection to be assigned to this object
     */
    public TaskPersistent2(DatastoreJDBC datastore) {
        this(null, datastore);
    }

    /**
     * Shared by all constructors and by clone, which passes in a copied key.
     */
    private TaskPersistent2(TaskDataId dataId, DatastoreJDBC datastore) {
	super(datastore);
	if (dataId == null) {
	    this.dataId = new TaskDataId();
	} else {
	    this.dataId = dataId;
	}
	// Must come after the branch above so the adapter is bound to the key object actually stored.
	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * The adapter can only be rebuilt after defaultReadObject, because dataId is restored there.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Executes the CRUD action specified by message with arguments in args.
     * @param message A String corresponding to the method to be executed.
     * @param args The argument list to be passed to the method specified in message.
     */
    public final void _executeAction(String message, Object[] args) {
	// Dispatches on the exact message text; any other text does nothing, and a null message throws
	// NullPointerException. The "retrieve()", "add()" and "delete()" cases delegate to public
	// methods that make their own thread choice.
	int rowCount;
	    if (message.equals("retrieve()")) { // $NON-NLS-1$
		retrieveRow();
		return;
	    } else if (message.equals("add()")) { // $NON-NLS-1$
		insert();
		return;
	    } else if (message.equals("delete()")) { // $NON-NLS-1$
		deleteRow();
		return;
	    } else if (message.equals("updateAll()")) { // $NON-NLS-1$
		// Runs on the current thread; otherwise the same message is handed to
		// _putOnBackgroundThread and no database work happens here.
		if (_onBackground() || !isAsynchronous()) {
		    try {
			if (getCurrentDatastore() == null)
			    throw new DAException("NO_CONNECT_EXIST");
			// Writes both non-key columns whatever the changed flags say. Parameters 1 and 2 are
			// TYP and ETAT, and 3 to 5 are the key in the WHERE clause.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE " + tablePrefix + "TASKPERS SET " +
			"                   TYP = ?, " +
			"                   ETAT = ?" +
			"         WHERE " +
			"             NAME = ? AND " +
			"             FIRSTNAME = ? AND " +
			"             TASKKEY = ? ");
			
			// Each value is checked before it is bound. The length limits are 1 for TYP and ETAT,
			// 40 for NAME, 30 for FIRSTNAME and 10 for TASKKEY. DAException is unchecked, so a
			// failure leaves the method while the finally block still closes the statement and
			// clears the busy flag.
			if ( typ == null )
			    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
			if ( typ.length() > 1 )
			    throw new DAException("INVALID_LENGTH", "typ");
			_stmt.setObject(1, typ, Types.CHAR);
			if ( etat == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "etat");
			if ( etat.length() > 1 )
			    throw new DAException(
  				"INVALID_LENGTH", "etat");
			_stmt.setObject(2, etat, Types.CHAR);
			if ( dataId.getName() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "name");
			if ( dataId.getName().length() > 40 )
			    throw new DAException(
  				"INVALID_LENGTH", "name");
			_stmt.setObject(3, dataId.getName(), Types.VARCHAR);
			if ( dataId.getFirstname() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "firstname");
			if ( dataId.getFirstname().length() > 30 )
			    throw new DAException(
  				"INVALID_LENGTH", "firstname");
			_stmt.setObject(4, dataId.getFirstname(), Types.VARCHAR);
			if ( dataId.getTaskkey() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "taskkey");
			if ( dataId.getTaskkey().length() > 10 )
			    throw new DAException(
  				"INVALID_LENGTH", "taskkey");
			_stmt.setObject(5, dataId.getTaskkey(), Types.CHAR);
			// Exactly one row must change. Zero means no row has this key, and more than one means
			// the key matched several rows.
			rowCount = _stmt.executeUpdate();
			if (rowCount == 0) {
			    _stmt.close();
			    throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if (rowCount > 1) {
			    _stmt.close();
			    throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		    } catch (SQLException e) {
			// Database errors are rethrown as DAException carrying the message name.
			throw new DAException("ERROR_IN_METHOD", "updateAll()"
				+ " ", e);
		    } finally {
			closeStatement();
			_stmt = null;
			// Cleared in finally so the object is no longer busy even after a failure.
			_setBusy(false);
		    }
		    // Reached only on success, so the flags are reset and listeners notified only when the
		    // row was written.
		    setModified(false);
		    _poSupport.fireUpdateComplete("updateAll()", null);
		    return;
		} else
		    _putOnBackgroundThread("updateAll()", new Object[0]);
	    } else if (message.equals("update(dataId)")) {
		TaskDataId dId = null;
		// The new key comes from args[0]. Null or empty args throw, and any type other than
		// TaskDataId fails the cast.
		dId = (TaskDataId) args[0];
		if (_onBackground() || !isAsynchronous()) {
		    try {
			if (getCurrentDatastore() == null)
			    throw new DAException("NO_CONNECT_EXIST");
			if (dId == null)
			    throw new DAException("CANT_SET_DATAID_NULL");
			// A changed key marks both non-key columns as changed, so the statement then writes
			// every column.
			if (dataId.isModified())
			    markAllModified();
			// Parameters are bound in this order: the new key, then each changed non-key column,
			// then the current key in the WHERE clause. For example, with changed {false, true},
			// positions 1 to 3 are the new NAME, FIRSTNAME and TASKKEY, 4 is ETAT, and 5 to 7 are
			// the current key.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				sqlGenerator.genUpdateDataId(tablePrefix,
					changed));
			int idx = 1;
			if ( dId.getName() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "name");
			if ( dId.getName().length() > 40 )
			    throw new DAException(
  				"INVALID_LENGTH", "name");
			_stmt.setObject(idx++, dId.getName(), Types.VARCHAR);
			if ( dId.getFirstname() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "firstname");
			if ( dId.getFirstname().length() > 30 )
			    throw new DAException(
  				"INVALID_LENGTH", "firstname");
			_stmt.setObject(idx++, dId.getFirstname(), Types.VARCHAR);
			if ( dId.getTaskkey() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "taskkey");
			if ( dId.getTaskkey().length() > 10 )
			    throw new DAException(
  				"INVALID_LENGTH", "taskkey");
			_stmt.setObject(idx++, dId.getTaskkey(), Types.CHAR);
			if (changed[0]) {
			    if ( typ == null )
			        throw new DAException(
  				    "COLUMN_NOT_NULLABLE", "typ");
			    if ( typ.length() > 1 )
			        throw new DAException(
  				    "INVALID_LENGTH", "typ");
			    _stmt.setObject(idx++, typ, Types.CHAR);
			}
			if (changed[1]) {
			    if ( etat == null )
			        throw new DAException(
  				    "COLUMN_NOT_NULLABLE", "etat");
			    if ( etat.length() > 1 )
			        throw new DAException(
  				    "INVALID_LENGTH", "etat");
			    _stmt.setObject(idx++, etat, Types.CHAR);
			}
			if ( dataId.getName() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "name");
			if ( dataId.getName().length() > 40 )
			    throw new DAException(
  				"INVALID_LENGTH", "name");
			_stmt.setObject(idx++, dataId.getName(), Types.VARCHAR);
			if ( dataId.getFirstname() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "firstname");
			if ( dataId.getFirstname().length() > 30 )
			    throw new DAException(
  				"INVALID_LENGTH", "firstname");
			_stmt.setObject(idx++, dataId.getFirstname(), Types.VARCHAR);
			if ( dataId.getTaskkey() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "taskkey");
			if ( dataId.getTaskkey().length() > 10 )
			    throw new DAException(
  				"INVALID_LENGTH", "taskkey");
			// Last parameter, so idx is not advanced.
			_stmt.setObject(idx, dataId.getTaskkey(), Types.CHAR);
			rowCount = _stmt.executeUpdate();
			if (rowCount == 0)
			    throw new DAException("METHOD_AFFCTD_NOROWS");
			if (rowCount > 1)
			    throw new DAException("METHOD_AFFCTD_MULTROWS");
			// The object switches to the new key only after exactly one row was updated.
			setDataId(dId);
		    } catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD",
				"update(dataId) ", e);
		    } finally {
			try {
			    // the statement is not prepared yet when a check fails early
			    if (_stmt != null)
				_stmt.close();
			} catch (SQLException e2) {
			    throw new DAException("ERROR_IN_METHOD",
				    "update(dataId) ", e2);
			}
			_stmt = null;
			_setBusy(false);
		    }
		    // setDataId left the object marked modified; clearing it here makes the object match
		    // the row just written.
		    setModified(false);
		    _poSupport.fireUpdateComplete("update(dataId)", null);
		    return;
		} else
		    _putOnBackgroundThread("update(dataId)",
			    new Object[] { dId });
	    } else if (message.equals("update()")) { // $NON-NLS-1$
		if (_onBackground() || !isAsynchronous()) {
		    try {
			if (getCurrentDatastore() == null)
			    throw new DAException("NO_CONNECT_EXIST");
			// Fails unless a setter or a key change has marked the object dirty since the last
			// successful call.
			if (!isModified())
			    throw new DAException("NO_CHANGES_MADE");
			if (dataId.isModified())
			    markAllModified();
			// Parameters are the changed non-key columns in flag order, then the key in the WHERE
			// clause. For example, with changed {true, false}, position 1 is TYP and 2 to 4 are
			// NAME, FIRSTNAME and TASKKEY.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
				sqlGenerator.genUpdate(tablePrefix, changed));
			int idx = 1;
			if (changed[0]) {
			    if ( typ == null )
			        throw new DAException(
  				    "COLUMN_NOT_NULLABLE", "typ");
			    if ( typ.length() > 1 )
			        throw new DAException(
  				    "INVALID_LENGTH", "typ");
			    _stmt.setObject(idx++, typ, Types.CHAR);
			}
			if (changed[1]) {
			    if ( etat == null )
			        throw new DAException(
  				    "COLUMN_NOT_NULLABLE", "etat");
			    if ( etat.length() > 1 )
			        throw new DAException(
  				    "INVALID_LENGTH", "etat");
			    _stmt.setObject(idx++, etat, Types.CHAR);
			}
			if ( dataId.getName() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "name");
			if ( dataId.getName().length() > 40 )
			    throw new DAException(
  				"INVALID_LENGTH", "name");
			_stmt.setObject(idx++, dataId.getName(), Types.VARCHAR);
			if ( dataId.getFirstname() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "firstname");
			if ( dataId.getFirstname().length() > 30 )
			    throw new DAException(
  				"INVALID_LENGTH", "firstname");
			_stmt.setObject(idx++, dataId.getFirstname(), Types.VARCHAR);
			if ( dataId.getTaskkey() == null )
			    throw new DAException(
  				"COLUMN_NOT_NULLABLE", "taskkey");
			if ( dataId.getTaskkey().length() > 10 )
			    throw new DAException(
  				"INVALID_LENGTH", "taskkey");
			// Last parameter, so idx is not advanced.
			_stmt.setObject(idx, dataId.getTaskkey(), Types.CHAR);
			rowCount = _stmt.executeUpdate();
			if (rowCount == 0)
			    throw new DAException("METHOD_AFFCTD_NOROWS");
			if (rowCount > 1)
			    throw new DAException("METHOD_AFFCTD_MULTROWS");
		    } catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		    } finally {
			try {
			    // the statement is not prepared yet when a check fails early
			    if (_stmt != null)
				_stmt.close();
			} catch (SQLException e2) {
			    throw new DAException("ERROR_IN_METHOD", "update() ", e2);
			}
			_stmt = null;
			_setBusy(false);
		    }
		    setModified(false);
		    _poSupport.fireUpdateComplete("update()", null);
		    return;
		} else
		    _putOnBackgroundThread("update()", null);
	    }
    }

    @Override
    protected final void _setBusy(boolean busyFlag) {
	super._setBusy(busyFlag);
    }

    /**
     * Used when loading from the database. Unlike setEtat it touches neither the changed flags nor
     * the modified state, and it fires an event only while _sendingAttributeEvents is set.
     */
    final void updateEtat(String newValue) {
	if (!_sendingAttributeEvents) {
	    etat = newValue;
	    return;
	}
	String oldValue = etat;
	etat = newValue;
	_changes.firePropertyChange("etat", oldValue, newValue); //$NON-NLS-1$
    }

    /*
     * Internal use only.
     */
    final void setFirstname(String arg) {
	dataId.setFirstnameRaw(arg);
    }

    /*
     * Internal use only.
     */
    final void setName(String arg) {
	dataId.setNameRaw(arg);
    }

    /*
     * Internal use only.
     */
    final void setTaskkey(String arg) {
	dataId.setTaskkeyRaw(arg);
    }

    /**
     * Loading counterpart of setTyp: no dirty flags, and an event only while
     * _sendingAttributeEvents is set.
     */
    final void updateTyp(String newValue) {
	if (!_sendingAttributeEvents) {
	    typ = newValue;
	    return;
	}
	String oldValue = typ;
	typ = newValue;
	_changes.firePropertyChange("typ", oldValue, newValue); //$NON-NLS-1$
    }

    /**
     * Inserts the whole row. Parameter positions follow the column list NAME, FIRSTNAME, TYP,
     * TASKKEY, ETAT, so TYP is bound third and TASKKEY fourth.
     */
    public final void insert() {
	if (_onBackground() || !isAsynchronous()) {
	    int rowCount;
	    try {
		if (getCurrentDatastore() == null)
		    throw new DAException("NO_CONNECT_EXIST");
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
			"INSERT INTO " + tablePrefix + "TASKPERS (" +
		"                   NAME," +
		"                   FIRSTNAME," +
		"                   TYP," +
		"                   TASKKEY," +
		"                   ETAT )" +
		"           VALUES (?," +
		"                   ?," +
		"                   ?," +
		"                   ?," +
		"                   ?) ");
		if ( dataId.getName() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "name");
		if ( dataId.getName().length() > 40 )
		    throw new DAException(
  			"INVALID_LENGTH", "name");
		_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
		if ( dataId.getFirstname() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "firstname");
		if ( dataId.getFirstname().length() > 30 )
		    throw new DAException(
  			"INVALID_LENGTH", "firstname");
		_stmt.setObject(2, dataId.getFirstname(), Types.VARCHAR);
		if ( typ == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "typ");
		if ( typ.length() > 1 )
		    throw new DAException(
  			"INVALID_LENGTH", "typ");
		_stmt.setObject(3, typ, Types.CHAR);
		if ( dataId.getTaskkey() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "taskkey");
		if ( dataId.getTaskkey().length() > 10 )
		    throw new DAException(
  			"INVALID_LENGTH", "taskkey");
		_stmt.setObject(4, dataId.getTaskkey(), Types.CHAR);
		if ( etat == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "etat");
		if ( etat.length() > 1 )
		    throw new DAException(
  			"INVALID_LENGTH", "etat");
		_stmt.setObject(5, etat, Types.CHAR);
		rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
		    _stmt.close();
		    throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (rowCount > 1) {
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
	    // After an insert the object matches the stored row, so all dirty flags are cleared.
	    setModified(false);
	    _poSupport.fireUpdateComplete("add()", null);
	    return;
	} else
	    _putOnBackgroundThread("add()", new Object[0]);
    }

    @Override
    public final Object clone() {
	// The key is cloned so key changes on the copy leave this object alone. The copy uses this
	// object's own datastore, and its changed flags start all false.
	TaskPersistent2 p = new TaskPersistent2((TaskDataId) dataId.clone(),
		getObjectsDatastore());
	p.typ = typ;
	p.etat = etat;
	return p;
    }

    /**
     * Deletes by the three key columns alone and expects exactly one affected row.
     */
    public final void deleteRow() {
	if (_onBackground() || !isAsynchronous()) {
	    int rowCount;
	    try {
		if (getCurrentDatastore() == null)
		    throw new DAException("NO_CONNECT_EXIST");
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
			"DELETE FROM " + tablePrefix + "TASKPERS WHERE " +
		"             NAME = ? AND " +
		"             FIRSTNAME = ? AND " +
		"             TASKKEY = ? ");
		if ( dataId.getName() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "name");
		if ( dataId.getName().length() > 40 )
		    throw new DAException(
  			"INVALID_LENGTH", "name");
		_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
		if ( dataId.getFirstname() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "firstname");
		if ( dataId.getFirstname().length() > 30 )
		    throw new DAException(
  			"INVALID_LENGTH", "firstname");
		_stmt.setObject(2, dataId.getFirstname(), Types.VARCHAR);
		if ( dataId.getTaskkey() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "taskkey");
		if ( dataId.getTaskkey().length() > 10 )
		    throw new DAException(
  			"INVALID_LENGTH", "taskkey");
		_stmt.setObject(3, dataId.getTaskkey(), Types.CHAR);
		rowCount = _stmt.executeUpdate();
		if (rowCount == 0) {
		    _stmt.close();
		    throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (rowCount > 1) {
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
	    return;
	} else
	    _putOnBackgroundThread("delete()", new Object[0]);
    }

    @Override
    public final boolean equals(Object o) {
	// Equal when the keys are equal and typ and etat match, with null matching only null.
	if (!(o instanceof TaskPersistent2))
	    return false;
		TaskPersistent2 np1 = (TaskPersistent2) o;
		if (!dataId.equals(np1.dataId))
		    return false;
		// The reference test covers both-null and same-string cases; for example, typ null against
		// "A" returns false.
		if (typ != np1.typ) {
		    if (typ == null || np1.typ == null)
			return false;
		    if (!typ.equals(np1.typ))
			return false;
		}
		if (etat != np1.etat) {
		    if (etat == null || np1.etat == null)
			return false;
		    if (!etat.equals(np1.etat))
			return false;
		}
		return true;
    }

    public final Object[] getAttributes() {
	// Values follow the column order of the insert statement.
	return new Object[] { dataId.getName(), dataId.getFirstname(), typ, dataId.getTaskkey(), etat };
    }

    public final String[] getAttributeStrings() {
	return new String[] { dataId.getName(), dataId.getFirstname(), typ, dataId.getTaskkey(), etat };
    }

    /**
     * Looks first at the class-wide datastore, then at this object's own, then at the application
     * datastore. It can still return null, which every database method checks.
     */
    public final DatastoreJDBC getCurrentDatastore() {
	if (datastore != null)
	    return datastore;
	if (getObjectsDatastore() != null)
	    return getObjectsDatastore();
	return DatastoreJDBC.getApplicationDatastore();
    }

    public final TaskDataId getDataId() {
	return dataId;
    }

    public static DatastoreJDBC getDatastore() {
	return datastore;
    }

    public final String getEtat() {
	return etat;
    }

    public final String getFirstname() {
	return dataId.getFirstname();
    }

    public final String getName() {
	return dataId.getName();
    }

    public final PODataId getObjectDataId() {
	return dataId;
    }

    public static String getTablePrefix() {
	return tablePrefix;
    }

    public final String getTaskkey() {
	return dataId.getTaskkey();
    }

    public final String getTyp() {
	return typ;
    }

    public final boolean hasDataId() {
	return true;
    }

    @Override
    public final boolean isModified() {
	// A change to the key alone also counts as a modification.
	if (super.isModified() || dataId.isModified())
		return true;
	else
		return false;
    }

    public final boolean isReadOnly() {
	return false;
    }

    /**
     * Loads TYP and ETAT for the current key; the key itself is neither read back nor changed.
     */
    public final void retrieveRow() {
	if (_onBackground() || !isAsynchronous()) {
	    try {
		if (getCurrentDatastore() == null)
		    throw new DAException("NO_CONNECT_EXIST");
		_stmt = getCurrentDatastore().getConnection().prepareStatement(
			"SELECT " +
		"             TYP," +
		"             ETAT" +
		"         FROM " + tablePrefix + "TASKPERS WHERE " +
		"             NAME = ? AND " +
		"             FIRSTNAME = ? AND " +
		"             TASKKEY = ? ");
		if ( dataId.getName() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "name");
		if ( dataId.getName().length() > 40 )
		    throw new DAException(
  			"INVALID_LENGTH", "name");
		_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
		if ( dataId.getFirstname() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "firstname");
		if ( dataId.getFirstname().length() > 30 )
		    throw new DAException(
  			"INVALID_LENGTH", "firstname");
		_stmt.setObject(2, dataId.getFirstname(), Types.VARCHAR);
		if ( dataId.getTaskkey() == null )
		    throw new DAException(
  			"COLUMN_NOT_NULLABLE", "taskkey");
		if ( dataId.getTaskkey().length() > 10 )
		    throw new DAException(
  			"INVALID_LENGTH", "taskkey");
		_stmt.setObject(3, dataId.getTaskkey(), Types.CHAR);
			ResultSet rs = _stmt.executeQuery();
			// Only the first row is read; no row gives METHOD_NO_RESULTS.
			if (rs.next()) {
				// Loaded through updateTyp and updateEtat so the changed flags stay false.
				updateTyp(rs.getString(1));
				if (rs.wasNull())
					updateTyp(null);
				updateEtat(rs.getString(2));
				if (rs.wasNull())
					updateEtat(null);
			} else {
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD",
				"retrieve() ", e);
		} finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}
		// Clears the modified state, so the freshly read values count as unchanged.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
		return;
	} else
		_putOnBackgroundThread("retrieve()", new Object[0]);
    }

    /**
     * Called when the key changed, so a following update writes both non-key columns.
     */
    private void markAllModified() {
	for (int i = 0; i < changed.length; i++)
	    changed[i] = true;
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

    /**
     * Rejects null, points the adapter at the new key before any event fires, then marks the
     * object and every key flag as modified.
     */
    private void setDataId(TaskDataId dId) {
	if (dId == null)
	    throw new DAException("CANT_SET_DATAID_NULL"); //$NON-NLS-1$
	TaskDataId oldDataId = this.dataId;
	this.dataId = dId;
	dataIdAdapter.setSource(this.dataId);
	setModified(true);
	// Accesses the key's modified array directly, one flag per key field.
	for (int i = 0; i < this.dataId.modified.length; i++)
		this.dataId.modified[i] = true;
	// Listeners get the whole key first, then NAME, FIRSTNAME and TASKKEY, each with its old and
	// new value.
	firePropertyChange("dataId", oldDataId, dId); //$NON-NLS-1$
	firePropertyChange("name", oldDataId.getName(), dId.getName()); //$NON-NLS-1$
	firePropertyChange("firstname", oldDataId.getFirstname(), dId.getFirstname()); //$NON-NLS-1$
	firePropertyChange("taskkey", oldDataId.getTaskkey(), dId.getTaskkey()); //$NON-NLS-1$
    }

    public static void setDatastore(DatastoreJDBC ds) {
	// Affects every instance, because getCurrentDatastore checks it before the object's own
	// datastore.
	datastore = ds;
    }

    /**
     * Marks ETAT for the next partial update and always fires an event, unlike updateEtat.
     */
    public final void setEtat(String newValue) {
	String oldValue = etat;
	changed[1] = true;
	etat = newValue;
	setModified(true);
	_changes.firePropertyChange("etat", oldValue, newValue); //$NON-NLS-1$
    }

    public final void assignFirstname(String arg) {
	dataId.setFirstname(arg);
    }

    @Override
    public final void setModified(boolean modified) {
	// Only clearing resets the key flags and the changed array; setModified(true) leaves the
	// column flags as they are.
	if (!modified) {
	    dataId.setModified(false);
	    for (int i = 0; i < changed.length; i++)
		changed[i] = false;
	}
	super.setModified(modified);
    }

    public final void assignName(String arg) {
	dataId.setName(arg);
    }

    public final void setObjectDataId(PODataId arg) {
	setDataId((TaskDataId) arg);
    }

    public static void setTablePrefix(String arg) {
	// For example, null becomes "", "" and "APP." stay as they are, and "APP" becomes "APP.".
	if (arg == null) {
	    tablePrefix = ""; //$NON-NLS-1$
	} else if (arg.equals("") || arg.endsWith(".")) { //$NON-NLS-1$ //$NON-NLS-2$
	    tablePrefix = arg;
	} else {
	    tablePrefix = arg + "."; //$NON-NLS-1$
	}
    }

    public final void assignTaskkey(String arg) {
	dataId.setTaskkey(arg);
    }

    /**
     * Marks TYP for the next partial update and always fires an event, unlike updateTyp.
     */
    public final void setTyp(String newValue) {
	String oldValue = typ;
	changed[0] = true;
	typ = newValue;
	setModified(true);
	_changes.firePropertyChange("typ", oldValue, newValue); //$NON-NLS-1$
    }

    @Override
    public final String toString() {
	return toString("."); //$NON-NLS-1$
    }

    /**
     * Fields are joined in insert-column order, and a null field shows as "null". For example,
     * name N, firstname F, typ A, taskkey K1 and etat B give "N.F.A.K1.B" with the default dot.
     */
    public final String toString(String delim) {
	StringBuilder sb = new StringBuilder();
	sb.append(dataId.getName()).append(delim);
	sb.append(dataId.getFirstname()).append(delim);
	sb.append(typ).append(delim);
	sb.append(dataId.getTaskkey()).append(delim);
	sb.append(etat);
	return sb.toString();
    }

    static {
	// The basic columns are listed TYP then ETAT; the update binding code assumes this order
	// because it matches changed indices 0 and 1.
	String[] uniqueKeyColumns = { "NAME", "FIRSTNAME", "TASKKEY" };
	String[] primaryKeyColumns = { "NAME", "FIRSTNAME", "TASKKEY" };
	String[] basicColumns = { "TYP", "ETAT" };
	sqlGenerator = new DASQLGenerator("TASKPERS", uniqueKeyColumns,
		basicColumns, primaryKeyColumns, null);
    }
}
