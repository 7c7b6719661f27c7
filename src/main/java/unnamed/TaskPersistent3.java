/*
 * Maps one row of the TASKPERS table to an object whose key (name, first name, task key) lives in
 * a TaskPerson and whose non-key columns are the one-character TYP and ETAT. Each database action
 * (retrieve, add, delete and three update forms) first decides whether to run now or to be handed
 * to a background thread under the same name that _executeAction dispatches on. It then picks a
 * datastore, checks that every bound value is non-null and within its column length, runs one
 * statement and requires exactly one affected row. The public setters flag changed columns in
 * modifiedFlags, the update methods read those flags to choose which columns to write, and a
 * successful call clears them through setModified(false) before firing a completion event.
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
import java.sql.Types;

/**
 * Instances are compared by key and both column values; clone and serialization rebuild the key
 * adapter so property changes on the key keep reaching this object.
 */
public final class TaskPersistent3 extends PersistentObject implements Serializable, Cloneable {

    /**
     * Class-wide datastore shared by all instances; when set, getCurrentDatastore prefers it over
     * the object's own datastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * Schema prefix placed before the quoted table name in every statement; setTablePrefix keeps
     * it either empty or ending in a dot.
     */
    private static String tablePrefix = "";

    /**
     * Holds the three key columns; it is never null, because the constructor substitutes an empty
     * TaskPerson and replaceDataId rejects null.
     */
    private TaskPerson dataId;
    /**
     * Links the key object to this one; being transient, it must be rebuilt after deserialization
     * and re-pointed whenever the key is replaced.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String typ = null;
    private String etat = null;
    /**
     * Index 0 tracks TYP and index 1 tracks ETAT, set by setTyp and setEtat and read by the update
     * methods to build and bind only the changed columns.
     */
    boolean[] modifiedFlags = new boolean[]{
        false, false
    };

    /**
     * The non-key column list is in the same order as modifiedFlags and as the bind order used by
     * update(), so flag i selects the i-th non-key column.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator(
            "TASKPERS",
            new String[]{"NAME", "FIRSTNAME", "TASKKEY"},
            new String[]{"TYP", "ETAT"},
            new String[]{"NAME", "FIRSTNAME", "TASKKEY"},
            null);

    /**
     * Starts with an empty key and no datastore of its own, so getCurrentDatastore falls back to
     * the class-wide or application datastore.
     */
    public TaskPersistent3() {
        this(null, null);
    }

    public TaskPersistent3(DatastoreJDBC datastore) {
        this(null, datastore);
    }

    /**
     * All constructors and clone end here, so every instance gets a key object and an adapter
     * bound to it.
     */
    private TaskPersistent3(TaskPerson initialDataId, DatastoreJDBC datastore) {
        super(datastore);
        if (initialDataId == null) {
            dataId = new TaskPerson();
        } else {
            dataId = initialDataId;
        }
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * The adapter is transient, so it is bound again to the restored key after deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Dispatches on the exact method string, and any other string does nothing; "retrieve()",
     * "add()" and "delete()" delegate to their methods, while the three update forms are
     * implemented inline, with "update(dataId)" reading the new key from parms[0].
     */
    public final void _executeAction(String methodName, Object parms[]) {
        /**
         * @sig (java.lang.String, java.lang.Object []) -> void 
         */
        TaskPerson newDataId;
        if (methodName.equals("retrieve()")) {
            retrieve35();
        } else if (methodName.equals("add()")) {
            add31();
        } else if (methodName.equals("delete()")) {
            delete30();
        } else if (methodName.equals("updateAll()")) {
            TaskPersistent3 temp;

            // The call is queued under its name only when the object is asynchronous and not
            // already on the background thread; otherwise, including when it is re-run from the
            // background, it executes here.
            if (!((temp = this)._onBackground() || !temp.isAsynchronous())) {
                temp._putOnBackgroundThread("updateAll()", new Object[]{});
            } else {
                try {
                    if (temp.getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }
                    // Writes both TYP and ETAT regardless of modifiedFlags, keyed on the current
                    // key; the parameters are bound in the order SET columns then WHERE columns.
                    temp._stmt = temp.getCurrentDatastore().getConnection().prepareStatement(
                            ("UPDATE " + tablePrefix + "\"TASKPERS\" SET ")
                            + "                   \"TYP\" = ?, "
                            + "                   \"ETAT\" = ?"
                            + "         WHERE "
                            + "             \"NAME\" = ? AND "
                            + "             \"FIRSTNAME\" = ? AND "
                            + "             \"TASKKEY\" = ? ");
                    if (temp.typ == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                    }
                    if (temp.typ.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "typ");
                    }
                    // TYP, ETAT and TASKKEY are bound as CHAR, NAME and FIRSTNAME as VARCHAR.
                    temp._stmt.setObject(1, temp.typ, Types.CHAR);
                    if (temp.etat == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                    }
                    if (temp.etat.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "etat");
                    }
                    temp._stmt.setObject(2, temp.etat, Types.CHAR);
                    if (temp.dataId.getLastName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    if (temp.dataId.getLastName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    temp._stmt.setObject(3, temp.dataId.getLastName(), Types.VARCHAR);
                    if (temp.dataId.getFirstName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    if (temp.dataId.getFirstName().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    temp._stmt.setObject(4, temp.dataId.getFirstName(), Types.VARCHAR);
                    if (temp.dataId.getTaskKey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                    }
                    if (temp.dataId.getTaskKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "taskkey");
                    }
                    temp._stmt.setObject(5, temp.dataId.getTaskKey(), Types.CHAR);
                    int numRows;
                    // Exactly one row must change: zero means no row has this key, and more than
                    // one means the key is not unique in the table.
                    if ((numRows = temp._stmt.executeUpdate()) == 0) {
                        temp._stmt.close();
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    } else if (numRows > 1) {
                        temp._stmt.close();
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    } else {
                        temp._stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                } finally {
                    temp.closeStatement();
                    temp._stmt = null;
                    temp._setBusy(false);
                }
                // Reached only when no exception was thrown, so after a failure the object stays
                // modified and no completion event fires.
                temp.setModified(false);
                temp._poSupport.fireUpdateComplete("updateAll()", null);
            }
        } else if (methodName.equals("update(dataId)")) {
            // New key to move the row to; the current key in dataId still identifies the existing
            // row for the WHERE clause.
            newDataId = (TaskPerson) parms[0];

            TaskPersistent3 temp;

            if (!((temp = this)._onBackground() || !temp.isAsynchronous())) {
                temp._putOnBackgroundThread("update(dataId)", new Object[]{
                    newDataId
                });
            } else {
                try {
                    if (temp.getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }
                    if (newDataId == null) {
                        throw new DAException("CANT_SET_DATAID_NULL");
                    }
                    // A changed key means the whole row is rewritten, so every non-key column is
                    // flagged.
                    if (temp.dataId.isModified()) {
                        temp.markAllModified();
                    }
                    // Parameters are bound as new key columns, then flagged non-key columns, then
                    // the old key; with both flags set, new name, first name and task key take 1
                    // to 3, typ 4, etat 5, and the old key 6 to 8.
                    temp._stmt = temp.getCurrentDatastore().getConnection().prepareStatement(temp.sqlGenerator.genUpdateDataId(tablePrefix, temp.modifiedFlags));
                    // Running bind index, advanced only for the columns actually present in the
                    // generated statement.
                    int cur = 1;
                    if (newDataId.getLastName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    if (newDataId.getLastName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    temp._stmt.setObject(cur++, newDataId.getLastName(), Types.VARCHAR);
                    if (newDataId.getFirstName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    if (newDataId.getFirstName().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    temp._stmt.setObject(cur++, newDataId.getFirstName(), Types.VARCHAR);
                    if (newDataId.getTaskKey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                    }
                    if (newDataId.getTaskKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "taskkey");
                    }
                    temp._stmt.setObject(cur++, newDataId.getTaskKey(), Types.CHAR);
                    // Only flagged columns were placed in the SET list, so binding an unflagged
                    // one would shift every later index.
                    if (temp.modifiedFlags[0]) {
                        if (temp.typ == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                        }
                        if (temp.typ.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "typ");
                        }
                        temp._stmt.setObject(cur++, temp.typ, Types.CHAR);
                    }
                    if (temp.modifiedFlags[1]) {
                        if (temp.etat == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                        }
                        if (temp.etat.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "etat");
                        }
                        temp._stmt.setObject(cur++, temp.etat, Types.CHAR);
                    }
                    if (temp.dataId.getLastName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    if (temp.dataId.getLastName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    temp._stmt.setObject(cur++, temp.dataId.getLastName(), Types.VARCHAR);
                    if (temp.dataId.getFirstName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    if (temp.dataId.getFirstName().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    temp._stmt.setObject(cur++, temp.dataId.getFirstName(), Types.VARCHAR);
                    if (temp.dataId.getTaskKey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                    }
                    if (temp.dataId.getTaskKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "taskkey");
                    }
                    // Uses cur without incrementing because this is the last placeholder.
                    temp._stmt.setObject(cur, temp.dataId.getTaskKey(), Types.CHAR);
                    int numRows;
                    if ((numRows = temp._stmt.executeUpdate()) == 0) {
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    } else if (numRows > 1) {
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    } else {
                        // Swaps in the new key only after the row has moved, so a failed update
                        // leaves the object pointing at the old row.
                        temp.replaceDataId(newDataId);
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                } finally {
                    try {
                        // the statement is not yet prepared when an early check fails
                        if (temp._stmt != null) {
                            temp._stmt.close();
                        }
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                    }
                    temp._stmt = null;
                    temp._setBusy(false);
                }
                // Clears the modified state that replaceDataId just set, since the database now
                // matches the object.
                temp.setModified(false);
                temp._poSupport.fireUpdateComplete("update(dataId)", null);
            }
        } else if (methodName.equals("update()")) {

            TaskPersistent3 temp;
            // Unlike the other actions this passes null parameters to the background queue, as it
            // needs none.
            if (!((temp = this)._onBackground() || !temp.isAsynchronous())) {
                temp._putOnBackgroundThread("update()", null);
            } else {
                try {
                    if (temp.getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }

                    // Rejects the call when neither a column setter nor the key has recorded a
                    // change, so no empty UPDATE is sent.
                    if (!temp.isModified()) {
                        throw new DAException("NO_CHANGES_MADE");
                    }
                    if (temp.dataId.isModified()) {
                        temp.markAllModified();
                    }
                    // The generated SET list holds only flagged columns; for example with flags
                    // {true,false} typ binds at 1, then name, first name and task key at 2, 3 and
                    // 4.
                    temp._stmt = temp.getCurrentDatastore().getConnection().prepareStatement(temp.sqlGenerator.genUpdate(tablePrefix, temp.modifiedFlags));
                    int cur = 1;
                    if (temp.modifiedFlags[0]) {
                        if (temp.typ == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                        }
                        if (temp.typ.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "typ");
                        }
                        temp._stmt.setObject(cur++, temp.typ, Types.CHAR);
                    }
                    if (temp.modifiedFlags[1]) {
                        if (temp.etat == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                        }
                        if (temp.etat.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "etat");
                        }
                        temp._stmt.setObject(cur++, temp.etat, Types.CHAR);
                    }
                    if (temp.dataId.getLastName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    if (temp.dataId.getLastName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    temp._stmt.setObject(cur++, temp.dataId.getLastName(), Types.VARCHAR);
                    if (temp.dataId.getFirstName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    if (temp.dataId.getFirstName().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    temp._stmt.setObject(cur++, temp.dataId.getFirstName(), Types.VARCHAR);
                    if (temp.dataId.getTaskKey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                    }
                    if (temp.dataId.getTaskKey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "taskkey");
                    }
                    temp._stmt.setObject(cur, temp.dataId.getTaskKey(), Types.CHAR);
                    int numRows;
                    // A success leaves no else branch here because nothing in the object changes
                    // except the modified state cleared below.
                    if ((numRows = temp._stmt.executeUpdate()) == 0) {
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    } else if (numRows > 1) {
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                } finally {
                    try {
                        // the statement is not yet prepared when an early check fails
                        if (temp._stmt != null) {
                            temp._stmt.close();
                        }
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update() ", e);
                    }
                    temp._stmt = null;
                    temp._setBusy(false);
                }
                temp.setModified(false);
                temp._poSupport.fireUpdateComplete("update()", null);
            }
        }
    }

    /**
     * Delegates to the superclass; each database method calls it with false in its finally block
     * so the object is released even after a failure.
     */
    protected final void _setBusy(boolean flag) {
        /**
         * @sig (boolean) -> void 
         */
        super._setBusy(flag);
    }

    /**
     * Sets ETAT without touching modifiedFlags or the modified state, which is why retrieve uses
     * it to load database values.
     */
    final void updateEtat(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        if (_sendingAttributeEvents) {
            String old;

            // Java evaluates arguments left to right, so old captures the previous value before
            // the assignment stores the new one.
            _changes.firePropertyChange("etat", (old = this.etat), this.etat = value);
        } else {
            this.etat = value;
        }
    }

    /**
     * Writes through to the key object; the key's own modified state, not modifiedFlags, records
     * this change.
     */
    final void setFirstname(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        dataId.updateFirstName(value);
    }

    final void setName(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        dataId.updateLastName(value);
    }

    final void setTaskkey(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        dataId.updateTaskKey(value);
    }

    /**
     * Same as updateEtat but for TYP: loads a value without marking the column as changed.
     */
    final void updateTyp(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        if (_sendingAttributeEvents) {
            String old;

            _changes.firePropertyChange("typ", (old = this.typ), this.typ = value);
        } else {
            this.typ = value;
        }
    }

    /**
     * Inserts the object's five values as a new row, taking the column order from the INSERT list
     * rather than key-first.
     */
    public final void add31() {
        TaskPersistent3 temp;

        // Same run-now or queue rule as the other actions, queued under "add()" so _executeAction
        // routes it back here.
        if (!((temp = this)._onBackground() || !temp.isAsynchronous())) {
            temp._putOnBackgroundThread("add()", new Object[]{});
        } else {
            try {
                if (temp.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // Placeholders follow the column list: name 1, first name 2, typ 3, task key 4,
                // etat 5.
                temp._stmt = temp.getCurrentDatastore().getConnection().prepareStatement(
                        ("INSERT INTO " + tablePrefix + "\"TASKPERS\" (")
                        + "                   \"NAME\","
                        + "                   \"FIRSTNAME\","
                        + "                   \"TYP\","
                        + "                   \"TASKKEY\","
                        + "                   \"ETAT\" )"
                        + "           VALUES (?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?) ");
                // The checks run after the statement is prepared, so a failing check still leaves
                // a statement for closeStatement to release in finally.
                if (temp.dataId.getLastName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (temp.dataId.getLastName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                temp._stmt.setObject(1, temp.dataId.getLastName(), Types.VARCHAR);
                if (temp.dataId.getFirstName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (temp.dataId.getFirstName().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                temp._stmt.setObject(2, temp.dataId.getFirstName(), Types.VARCHAR);
                if (temp.typ == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (temp.typ.length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                temp._stmt.setObject(3, temp.typ, Types.CHAR);
                if (temp.dataId.getTaskKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                }
                if (temp.dataId.getTaskKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "taskkey");
                }
                temp._stmt.setObject(4, temp.dataId.getTaskKey(), Types.CHAR);
                if (temp.etat == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "etat");
                }
                if (temp.etat.length() > 1) {
                    throw new DAException("INVALID_LENGTH", "etat");
                }
                temp._stmt.setObject(5, temp.etat, Types.CHAR);
                int numRows;
                // An insert that reports zero or several rows is treated as a failure, like the
                // update paths.
                if ((numRows = temp._stmt.executeUpdate()) == 0) {
                    temp._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (numRows > 1) {
                    temp._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                } else {
                    temp._stmt.close();
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            } finally {
                // Closing again here covers the paths where an exception skipped the explicit
                // close above.
                temp.closeStatement();
                temp._stmt = null;
                temp._setBusy(false);
            }
            // After a successful insert the row matches the object, so all change flags are
            // cleared.
            temp.setModified(false);
            temp._poSupport.fireUpdateComplete("add()", null);
        }
    }

    /**
     * Copies the key through its own clone, the object's own datastore and both column values;
     * modifiedFlags and the modified state are not copied, so the copy starts with no columns
     * flagged.
     */
    public final Object clone() {
        /**
         * @sig () -> java.lang.Object 
         */
        TaskPersistent3 copy;
        (copy = new TaskPersistent3((TaskPerson) dataId.clone(), getObjectsDatastore())).typ = typ;
        copy.etat = etat;
        return copy;
    }

    /**
     * Removes the single row matching the current key; the object's field values are left as they
     * were.
     */
    public final void delete30() {
        TaskPersistent3 temp;

        if (!((temp = this)._onBackground() || !temp.isAsynchronous())) {
            temp._putOnBackgroundThread("delete()", new Object[]{});
        } else {
            try {
                if (temp.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // Only the three key columns are bound, in the order name, first name, task key.
                temp._stmt = temp.getCurrentDatastore().getConnection().prepareStatement(
                        ("DELETE FROM " + tablePrefix + "\"TASKPERS\" WHERE ")
                        + "             \"NAME\" = ? AND "
                        + "             \"FIRSTNAME\" = ? AND "
                        + "             \"TASKKEY\" = ? ");
                if (temp.dataId.getLastName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (temp.dataId.getLastName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                temp._stmt.setObject(1, temp.dataId.getLastName(), Types.VARCHAR);
                if (temp.dataId.getFirstName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (temp.dataId.getFirstName().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                temp._stmt.setObject(2, temp.dataId.getFirstName(), Types.VARCHAR);
                if (temp.dataId.getTaskKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                }
                if (temp.dataId.getTaskKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "taskkey");
                }
                temp._stmt.setObject(3, temp.dataId.getTaskKey(), Types.CHAR);
                int numRows;
                if ((numRows = temp._stmt.executeUpdate()) == 0) {
                    temp._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (numRows > 1) {
                    temp._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                } else {
                    temp._stmt.close();
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", e);
            } finally {
                temp.closeStatement();
                temp._stmt = null;
                temp._setBusy(false);
            }
            temp.setModified(false);
            temp._poSupport.fireUpdateComplete("delete()", null);
        }
    }

    /**
     * Two instances are equal when their keys are equal and TYP and ETAT are each either both null
     * or equal strings.
     */
    public final boolean equals(Object object) {
        /**
         * @param object
         * @sig (java.lang.Object) -> boolean 
         */
        TaskPersistent3 other;
        if (!(object instanceof TaskPersistent3)) {
            return false;
        }
        if (dataId.equals((other = (TaskPersistent3) object).dataId)) {
            // Reference inequality alone is not a mismatch; the inner test returns false only when
            // exactly one side is null or the strings differ.
            if (typ != other.typ) {
                if ((typ == null)
                        || ((other.typ == null) || !typ.equals(other.typ))) {
                    return false;
                }

            }
            // Last comparison, so its outcome is returned directly: both null or the same
            // reference yields true.
            if (etat
                    != other.etat) {
                return ((etat != null)
                        && ((other.etat != null) && etat.equals(other.etat)));
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Values are ordered name, first name, typ, task key, etat, matching the INSERT column list
     * and getAttributeStrings.
     */
    public final Object [] getAttributes() {
        /**
         * @sig () -> java.lang.Object [] 
         */
        return new Object[]{
            dataId.getLastName(), dataId.getFirstName(), typ, dataId.getTaskKey(), etat
        };
    }

    /**
     * Same order and values as getAttributes, typed as strings because every column here is a
     * string.
     */
    public final String [] getAttributeStrings() {
        /**
         * @sig () -> java.lang.String [] 
         */
        return new String[]{
            dataId.getLastName(), dataId.getFirstName(), typ, dataId.getTaskKey(), etat
        };
    }

    /**
     * Resolution order is the class-wide datastore, then the object's own, then the application
     * datastore; it returns null only when all three are null, which the actions report as
     * NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        /**
         * @sig () -> DatastoreJDBC 
         */
        return (datastore != null)
                ? datastore
                : ((getObjectsDatastore() != null)
                        ? getObjectsDatastore()
                        : DatastoreJDBC.getApplicationDatastore());
    }

    public final TaskPerson getDataId() {
        /**
         * @sig () -> TaskPerson 
         */
        return dataId;
    }

    /**
     * Returns the class-wide datastore, not the one this call would resolve to; use
     * getCurrentDatastore for that.
     */
    public static DatastoreJDBC getDatastore() {
        /**
         * @sig () -> DatastoreJDBC 
         */
        return datastore;
    }

    public final String getEtat() {
        /**
         * @sig () -> java.lang.String 
         */
        return etat;
    }

    public final String getFirstname() {
        /**
         * @sig () -> java.lang.String 
         */
        return dataId.getFirstName();
    }

    public final String getName() {
        /**
         * @sig () -> java.lang.String 
         */
        return dataId.getLastName();
    }

    /**
     * Exposes the same TaskPerson as getDataId through the generic key type.
     */
    public final PODataId getObjectDataId() {
        /**
         * @sig () -> PODataId 
         */
        return dataId;
    }

    public static String getTablePrefix() {
        /**
         * @sig () -> java.lang.String 
         */
        return tablePrefix;
    }

    public final String getTaskkey() {
        /**
         * @sig () -> java.lang.String 
         */
        return dataId.getTaskKey();
    }

    public final String getTyp() {
        /**
         * @sig () -> java.lang.String 
         */
        return typ;
    }

    /**
     * Always true because every instance carries a key object.
     */
    public final boolean hasDataId() {
        /**
         * @sig () -> boolean 
         */
        return true;
    }

    /**
     * True if either a column setter marked the object or the key reports a change, so editing
     * only the key still counts.
     */
    public final boolean isModified() {
        /**
         * @sig () -> boolean 
         */
        return (super.isModified()
                || dataId.isModified());
    }

    public final boolean isReadOnly() {
        /**
         * @sig () -> boolean 
         */
        return false;
    }

    /**
     * Loads TYP and ETAT for the current key into the object, replacing whatever values it held.
     */
    public final void retrieve35() {
        TaskPersistent3 temp;

        // Refers to this same instance; the run-now or queue rule matches the other actions.
        if (!((temp = TaskPersistent3.this)._onBackground() || !temp.isAsynchronous())) {
            temp._putOnBackgroundThread("retrieve()", new Object[]{});
        } else {
            try {
                if (temp.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // Selects only the non-key columns, since the key values are already in the object
                // and are bound as filters.
                temp._stmt = temp.getCurrentDatastore().getConnection().prepareStatement("SELECT"
                        + "              \"TYP\","
                        + "             \"ETAT\""
                        + "         FROM "
                        + tablePrefix
                        + "\"TASKPERS\" WHERE "
                        + "             \"NAME\" = ? AND "
                        + "             \"FIRSTNAME\" = ? AND "
                        + "             \"TASKKEY\" = ? ");
                if (temp.dataId.getLastName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (temp.dataId.getLastName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                temp._stmt.setObject(1, temp.dataId.getLastName(), Types.VARCHAR);
                if (temp.dataId.getFirstName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (temp.dataId.getFirstName().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                temp._stmt.setObject(2, temp.dataId.getFirstName(), Types.VARCHAR);
                if (temp.dataId.getTaskKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "taskkey");
                }
                if (temp.dataId.getTaskKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "taskkey");
                }
                temp._stmt.setObject(3, temp.dataId.getTaskKey(), Types.CHAR);
                ResultSet tmp_resultset;
                // Only the first row is read; an empty result is reported as METHOD_NO_RESULTS and
                // the fields keep their previous values.
                if (!((tmp_resultset = temp._stmt.executeQuery())).next()) {
                    temp._stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                } else {
                    // Loaded through updateTyp so the value is not marked as a pending change;
                    // wasNull then forces a null for a SQL NULL.
                    temp.updateTyp(tmp_resultset.getString(1));
                    if (tmp_resultset.wasNull()) {
                        temp.updateTyp(null);
                    }
                    temp.updateEtat(tmp_resultset.getString(2));
                    if (tmp_resultset.wasNull()) {
                        temp.updateEtat(null);
                    }
                    temp._stmt.close();
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            } finally {
                temp.closeStatement();
                temp._stmt = null;
                temp._setBusy(false);
            }
            // Clears change flags so the freshly loaded values are not written back by a later
            // update().
            temp.setModified(false);
            temp._poSupport.fireRetrieveComplete("retrieve()", null);
        }
    }

    /**
     * Flags every non-key column, so an update writes the whole row.
     */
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
        } catch (SQLException e) {
            // A close failure does not replace the outcome of the database call.
        }
    }

    /**
     * Rejects null before changing anything, so the object always keeps a valid key.
     */
    private void replaceDataId(TaskPerson newDataId) {
        /**
         * @param newDataId
         * @sig (TaskPerson) -> void 
         */
        if (newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }
        TaskPerson oldDataId = dataId;
        this.dataId = newDataId;
        // Re-points the adapter so later changes on the new key are reported to this object
        // instead of the discarded one.
        this.dataIdAdapter.setSource(dataId);
        // The key is treated as changed until a caller clears it, as update(dataId) does after the
        // row moves.
        setModified(true);
        // Marks every entry of the new key's changed array so all key parts count as changed.
        for (int i = 0; i < dataId.changed.length; i++) {
            dataId.changed[i] = true;
        }
        // Events carry old and new values for the whole key and for each of its three parts, so
        // listeners bound to any one of them are notified.
        this.firePropertyChange("dataId", oldDataId, newDataId);
        this.firePropertyChange("name", oldDataId.getLastName(), newDataId.getLastName());
        this.firePropertyChange("firstname", oldDataId.getFirstName(), newDataId.getFirstName());
        this.firePropertyChange("taskkey", oldDataId.getTaskKey(), newDataId.getTaskKey());

    }

    /**
     * Affects every instance, because getCurrentDatastore checks this field first.
     */
    public static void setDatastore(DatastoreJDBC value) {
        /**
         * @param value
         * @sig (DatastoreJDBC) -> void 
         */
        datastore = value;
    }

    /**
     * Records the change in flag 1 and the modified state so the next update() includes ETAT.
     */
    public final void setEtat(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        String old = etat;

        modifiedFlags[1] = true;
        etat = value;
        setModified(true);
        _changes.firePropertyChange("etat", old, value);
    }

    /**
     * Writes the value into the key's first name.
     */
    public final void setDataIdTyp(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        dataId.setFirstName(value);
    }

    /**
     * Clearing also resets the key's modified state and both column flags; setting true only
     * touches the superclass flag, leaving the column flags as they are.
     */
    public final void setModified(boolean flag) {
        /**
         * @param flag
         * @sig (boolean) -> void 
         */
        if (!flag) {
            dataId.setModified(false);
            for (int i = 0; i < modifiedFlags.length; i++) {
                modifiedFlags[i] = false;
            }
        }
        // The superclass flag is updated last, after the local flags are consistent with it.
        super.setModified(flag);
    }

    /**
     * Writes the value into the key's last name.
     */
    public final void setDataIdEtat(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        dataId.setLastName(value);
    }

    /**
     * Casts to TaskPerson, so a key of another type fails with ClassCastException before
     * replaceDataId runs.
     */
    public final void setObjectDataId(PODataId dataId) {
        /**
         * @param dataId
         * @sig (PODataId) -> void 
         */
        replaceDataId((TaskPerson) dataId);
    }

    /**
     * Normalizes the prefix so it can be placed directly before the quoted table name: null
     * becomes empty, and "APP" becomes "APP." while "APP." stays as is.
     */
    public static void setTablePrefix(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        if (value == null) {
            // An empty prefix produces statements against the unqualified table name.
            tablePrefix = "";
        } else if (value.equals("") || value.endsWith(".")) {
            tablePrefix = value;
        } else {
            tablePrefix = value + ".";
        }
    }

    /**
     * Writes the value into the key's task key.
     */
    public final void setDataIdField(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        dataId.setTaskKey(value);
    }

    /**
     * Records the change in flag 0 and the modified state so the next update() includes TYP.
     */
    public final void setTyp(String value) {
        /**
         * @param value
         * @sig (java.lang.String) -> void 
         */
        String old = this.typ;

        modifiedFlags[0] = true;
        this.typ = value;
        setModified(true);
        _changes.firePropertyChange("typ", old, value);
    }

    /**
     * Joins the five values with a dot as the delimiter.
     */
    public final String toString() {
        /**
         * @sig () -> java.lang.String 
         */
        return toString(".");
    }

    /**
     * Order is name, first name, typ, task key, etat; for example N, F, T, K, E with "." gives
     * "N.F.T.K.E", and a null value appears as the text "null".
     */
    public final String toString(final String delim) {
        /**
         * @param delim
         * @sig (java.lang.String) -> java.lang.String 
         */
        return new StringBuilder().append(dataId.getLastName()).append(delim).append(dataId.getFirstName()).append(delim).append(typ).append(delim).append(dataId.getTaskKey()).append(delim).append(etat).toString();
    }
}
