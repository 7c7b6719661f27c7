/*
 * Maps one row of table TKEYNBER onto a persistent object whose key, DEPCOD and USERCOD, lives in
 * a DepUserKey and whose one data column is SERIALCOD. It runs insert, select, update,
 * key-changing update, delete and a locking select-then-update over JDBC. Each public operation
 * first checks whether it must run asynchronously; if so it hands its action name to
 * _putOnBackgroundThread, and _executeAction maps that name back to the same work. Every statement
 * passes through the shared _stmt field, binds values as CHAR after null and length checks, and is
 * closed and nulled in finally with the busy flag cleared. A successful operation resets
 * modification tracking through setModified(false) before firing its completion event, and the
 * connection comes from getCurrentDatastore.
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

/**
 * Represents one row of TKEYNBER, identified by the DEPCOD/USERCOD pair held in a DepUserKey, with
 * SERIALCOD as its only other column.
 */
public final class SerialKeyRecord2 extends PersistentObject implements Serializable, Cloneable{
    /**
     * Class-wide: once set through setDatastore, getCurrentDatastore returns it ahead of each
     * instance's own datastore, so every instance at once switches connection.
     */
    private static DatastoreJDBC datastoreOverride;
    /**
     * Prepended to TKEYNBER in every statement; setTablePrefix keeps it either empty or ending in
     * a dot, so "" gives TKEYNBER and "LIB." gives LIB.TKEYNBER.
     */
    private static String tablePrefix = "";
    /**
     * Holds the DEPCOD/USERCOD key and is never null here, because the constructor supplies a
     * fresh key for null and setDataId rejects null.
     */
    private DepUserKey dataId;
    /**
     * Links the key object to this record so that the key's property changes reach it; whenever
     * dataId is replaced the adapter must be re-pointed, as setDataId does with setSource.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;

    private String serialCode = null;

    /**
     * One flag per data column, index 0 being SERIALCOD; the UPDATE generators receive this array,
     * and the update methods bind SERIALCOD only when index 0 is set, so array and statement must
     * agree.
     */
    private boolean[] modifiedFlags = {false};

    /**
     * Produces the UPDATE texts used by updateRecord, retrieveAndUpdate and update(dataId); the
     * INSERT, SELECT and DELETE texts are built inline instead.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("TKEYNBER", new String[]{"DEPCOD", "USERCOD"}, new String[]{"SERIALCOD"}, new String[]{"DEPCOD", "USERCOD"}, null);

    /**
     * Both public constructors pass a null key, so a new record starts with an empty DepUserKey
     * and needs DEPCOD and USERCOD set before any database call can get past the null checks.
     */
    public SerialKeyRecord2() {
        this(null, null);
    }

    public SerialKeyRecord2(DatastoreJDBC datastoreJDBC) {
        this(null, datastoreJDBC);
    }

    /**
     * A null key gets a fresh DepUserKey. dataIdAdapter is transient, so serialization does not
     * carry it; readObject rebuilds it.
     */
    private SerialKeyRecord2(DepUserKey keyDataId, DatastoreJDBC datastoreJDBC) {
        super(datastoreJDBC);
        // A passed-in key is shared, not copied, which is why clone hands over a cloned key rather
        // than its own.
        if (keyDataId == null) {
            dataId = new DepUserKey();
        } else {
            dataId = keyDataId;
        }
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject restores dataId first, so the adapter can then be rebuilt around the
        // restored key.
        in.defaultReadObject();
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Dispatches by action name, using the names this class passes to _putOnBackgroundThread.
     * "update(dataId)" expects the new DepUserKey in objectArray[0] and "retrieveAndUpdate(int)" the
     * timeout as an Integer there. The other actions ignore the array, and an unrecognised name
     * does nothing.
     */
    public final void _executeAction(String text, Object[] objectArray) {
        // These three names delegate to public methods, each of which repeats the asynchronous
        // check itself before doing any work.
        if (text.equals("retrieve()")) {
            retrieveRecord();
            return;
        }
        if (text.equals("add()")) {
            addRecord();
            return;
        }
        if (text.equals("retrieveAndUpdate(int)")) {
            retrieveAndUpdate(((Integer) objectArray[0]).intValue());
            return;
        }
        // Shared by the inline branches below; sqlType 1 is the java.sql.Types code for CHAR and
        // is the target type of every setObject call.
        int sqlType;
        int paramIndex;
        // Deletes the row with the current key; only when exactly one row goes does the method
        // clear modification tracking and fire its completion event.
        if (text.equals("delete()")) {
            SerialKeyRecord2 serialKeyRecordV8GEN = this;
            if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
                serialKeyRecordV8GEN._putOnBackgroundThread("delete()", new Object[0]);
                return;
            }
            try {
                if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + tablePrefix + "TKEYNBER WHERE " + "             " + "DEPCOD" + " = ? AND " + "             " + "USERCOD" + " = ? ");
                sqlType = 1;
                paramIndex = 1;
                // Each key value is checked before binding, so, for example, a DEPCOD of "123"
                // (length 3, limit 2) raises INVALID_LENGTH before anything is executed.
                if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }
                if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
                sqlType = 1;
                if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }
                if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
                // executeUpdate returns the affected row count; zero and more than one are both
                // turned into distinct DAExceptions.
                int rowCount = serialKeyRecordV8GEN._stmt.executeUpdate();
                if (rowCount == 0) {
                    serialKeyRecordV8GEN._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (rowCount > 1) {
                    serialKeyRecordV8GEN._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                serialKeyRecordV8GEN._stmt.close();
            }
            catch (SQLException sQLException) {
                // Only SQLException is wrapped here; a DAException thrown inside the try passes
                // through unchanged, after the finally block runs.
                throw new DAException("ERROR_IN_METHOD", "delete() ", sQLException);
            }
            finally {
                // Runs on every path, including the exception paths; closeStatement ignores close
                // failures so the original outcome stands, then _stmt is dropped and busy cleared.
                serialKeyRecordV8GEN.closeStatement();
                serialKeyRecordV8GEN._stmt = null;
                serialKeyRecordV8GEN._setBusy(false);
            }
            // Reached only when the try completed normally, so a failed delete leaves the
            // modification state as it was.
            serialKeyRecordV8GEN.setModified(false);
            serialKeyRecordV8GEN._poSupport.fireUpdateComplete("delete()", null);
            return;
        }
        // Writes SERIALCOD for the current key whether or not its flag is set, unlike
        // updateRecord, which consults modifiedFlags.
        if (text.equals("updateAll()")) {
            SerialKeyRecord2 serialKeyRecordV8GEN = this;
            if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
                serialKeyRecordV8GEN._putOnBackgroundThread("updateAll()", new Object[0]);
                return;
            }
            try {
                if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + tablePrefix + "TKEYNBER SET " + "                   " + "SERIALCOD" + " = ?" + "         WHERE " + "             " + "DEPCOD" + " = ? AND " + "             " + "USERCOD" + " = ? ");
                // Parameters here run SERIALCOD at 1, then DEPCOD at 2 and USERCOD at 3 for the
                // WHERE clause.
                sqlType = 1;
                paramIndex = 1;
                if (serialKeyRecordV8GEN.serialCode == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
                }
                if (serialKeyRecordV8GEN.serialCode.length() > 5) {
                    throw new DAException("INVALID_LENGTH", "serialcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.serialCode, sqlType);
                sqlType = 1;
                if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }
                if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
                sqlType = 1;
                if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }
                if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
                int rowCount = serialKeyRecordV8GEN._stmt.executeUpdate();
                if (rowCount == 0) {
                    serialKeyRecordV8GEN._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (rowCount > 1) {
                    serialKeyRecordV8GEN._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                serialKeyRecordV8GEN._stmt.close();
            }
            catch (SQLException sQLException) {
                throw new DAException("ERROR_IN_METHOD", "updateAll() ", sQLException);
            }
            finally {
                serialKeyRecordV8GEN.closeStatement();
                serialKeyRecordV8GEN._stmt = null;
                serialKeyRecordV8GEN._setBusy(false);
            }
            serialKeyRecordV8GEN.setModified(false);
            serialKeyRecordV8GEN._poSupport.fireUpdateComplete("updateAll()", null);
            return;
        }
        if (text.equals("update(dataId)")) {
            // The new key is read before the asynchronous check so the queued action carries the
            // same key object in its array.
            DepUserKey keyDataId = (DepUserKey) objectArray[0];
            SerialKeyRecord2 serialKeyRecordV8GEN = this;
            if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
                serialKeyRecordV8GEN._putOnBackgroundThread("update(dataId)", new Object[]{keyDataId});
                return;
            }
            try {
                if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                if (keyDataId == null) {
                    throw new DAException("CANT_SET_DATAID_NULL");
                }
                // When the current key has been edited, every column flag is set so the generated
                // statement also rewrites SERIALCOD.
                if (serialKeyRecordV8GEN.dataId.isModified()) {
                    serialKeyRecordV8GEN.markAllFlagsModified();
                }
                String string = tablePrefix;
                serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(string, serialKeyRecordV8GEN.modifiedFlags));
                sqlType = 1;
                paramIndex = 1;
                // new key values first, then the changed columns, then the current key in the WHERE clause
                if (keyDataId.getDepCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }
                if (keyDataId.getDepCod().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, keyDataId.getDepCod(), sqlType);
                if (keyDataId.getUserCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }
                if (keyDataId.getUserCod().length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, keyDataId.getUserCod(), sqlType);
                // Worked order: with the flag set, new DEPCOD 1, new USERCOD 2, SERIALCOD 3,
                // current DEPCOD 4, current USERCOD 5; without it the current key moves to 3 and
                // 4.
                if (serialKeyRecordV8GEN.modifiedFlags[0]) {
                    if (serialKeyRecordV8GEN.serialCode == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
                    }
                    if (serialKeyRecordV8GEN.serialCode.length() > 5) {
                        throw new DAException("INVALID_LENGTH", "serialcod");
                    }
                    serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.serialCode, sqlType);
                }
                if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }
                if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
                if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }
                if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }
                serialKeyRecordV8GEN._stmt.setObject(paramIndex, serialKeyRecordV8GEN.dataId.getUserCod(), 1);
                int rowCount = serialKeyRecordV8GEN._stmt.executeUpdate();
                // The statement is not closed before throwing here because the finally block below
                // closes it.
                if (rowCount == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (rowCount > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                // The key is swapped only after exactly one row changed, so a failure leaves this
                // object on its old key.
                serialKeyRecordV8GEN.setDataId(keyDataId);
            }
            catch (SQLException sQLException) {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sQLException);
            }
            finally {
                // Unlike closeStatement, a close failure here is rethrown as a DAException, which
                // under Java rules replaces any exception already leaving the try.
                try {
                    if (serialKeyRecordV8GEN._stmt != null) {
                        serialKeyRecordV8GEN._stmt.close();
                    }
                }
                catch (SQLException sQLException) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sQLException);
                }
                serialKeyRecordV8GEN._stmt = null;
                serialKeyRecordV8GEN._setBusy(false);
            }
            // Comes after setDataId, which set the record modified and flagged the key's changed
            // entries; this clears key and column tracking again.
            serialKeyRecordV8GEN.setModified(false);
            serialKeyRecordV8GEN._poSupport.fireUpdateComplete("update(dataId)", null);
            return;
        }
        // Any name not matched above falls through and nothing is done.
        if (text.equals("update()")) {
            updateRecord();
        }
    }

    @Override
    protected final void _setBusy(boolean bl) {
        // Forwards to the base class; the override only makes the method final.
        super._setBusy(bl);
    }

    /**
     * Used for values read from the database: it stores the value and fires a change event only
     * while _sendingAttributeEvents is on, and, unlike setSerialCode, never touches modifiedFlags
     * or the modified state.
     */
    private void assignSerialCode(String string) {
        if (_sendingAttributeEvents) {
            String string2 = serialCode;
            serialCode = string;
            _changes.firePropertyChange("serialcod", string2, string);
        } else {
            serialCode = string;
        }
    }

    /**
     * Inserts the current key and serialCode as a new row; all three values must be non-null and
     * within their lengths, bound as parameters 1 to 3 in column order.
     */
    public final void addRecord() {
        int sqlType;
        int paramIndex;
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
            serialKeyRecordV8GEN._putOnBackgroundThread("add()", new Object[0]);
            return;
        }
        try {
            if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + tablePrefix + "TKEYNBER (" + "                   DEPCOD," + "                   USERCOD," + "                   SERIALCOD )" + "           VALUES (?," + "                   ?," + "                   ?) ");
            sqlType = 1;
            paramIndex = 1;
            if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
            if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                throw new DAException("INVALID_LENGTH", "depcod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
            sqlType = 1;
            if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
            if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                throw new DAException("INVALID_LENGTH", "usercod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
            sqlType = 1;
            if (serialKeyRecordV8GEN.serialCode == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
            }
            if (serialKeyRecordV8GEN.serialCode.length() > 5) {
                throw new DAException("INVALID_LENGTH", "serialcod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.serialCode, sqlType);
            // An insert normally affects one row; the zero and many checks mirror the other write
            // methods.
            int rowCount = serialKeyRecordV8GEN._stmt.executeUpdate();
            if (rowCount == 0) {
                serialKeyRecordV8GEN._stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if (rowCount > 1) {
                serialKeyRecordV8GEN._stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            serialKeyRecordV8GEN._stmt.close();
        }
        catch (SQLException sQLException) {
            throw new DAException("ERROR_IN_METHOD", "add() ", sQLException);
        }
        finally {
            serialKeyRecordV8GEN.closeStatement();
            serialKeyRecordV8GEN._stmt = null;
            serialKeyRecordV8GEN._setBusy(false);
        }
        // Only reached on success; the completion event fires after tracking is cleared, so
        // listeners see an unmodified record.
        serialKeyRecordV8GEN.setModified(false);
        serialKeyRecordV8GEN._poSupport.fireUpdateComplete("add()", null);
    }

    @Override
    public final Object clone() {
        // The copy gets a cloned key, the instance's own datastore rather than the class-wide
        // override, and the same serialCode; its modifiedFlags start from the fresh per-instance
        // initialiser.
        SerialKeyRecord2 serialKeyRecordV8GEN;
        (serialKeyRecordV8GEN = new SerialKeyRecord2(
                (DepUserKey) dataId.clone(),
                getObjectsDatastore())).serialCode = serialCode;
        return serialKeyRecordV8GEN;
    }

    @Override
    public final boolean equals(Object object) {
        // Equal only to another SerialKeyRecord2 whose key is equal by DepUserKey.equals and whose
        // serialCode matches; for example "00042" against "00042" is equal, null against "00042"
        // is not.
        if (!(object instanceof SerialKeyRecord2)) {
            return false;
        }
        SerialKeyRecord2 serialKeyRecord = (SerialKeyRecord2) object;
        if (!dataId.equals(serialKeyRecord.dataId)) {
            return false;
        }
        // The reference comparison first lets two nulls, or the same string, count as equal
        // without calling equals on null.
        if (serialCode != serialKeyRecord.serialCode) {
            if (serialCode == null || serialKeyRecord.serialCode == null) {
                return false;
            }
            if (!serialCode.equals(serialKeyRecord.serialCode)) {
                return false;
            }
        }
        return true;
    }

    public final Object[] getAttributes() {
        // Order is DEPCOD, USERCOD, SERIALCOD, the same as the INSERT column list; values are
        // placed as stored, nulls included.
        Object[] objectArray = new Object[3];
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        objectArray[0] = serialKeyRecordV8GEN.dataId.getDepCod();
        serialKeyRecordV8GEN = this;
        objectArray[1] = serialKeyRecordV8GEN.dataId.getUserCod();
        serialKeyRecordV8GEN = this;
        objectArray[2] = serialKeyRecordV8GEN.serialCode;
        Object[] objectArray2 = objectArray;
        return objectArray;
    }

    public final String[] getAttributeStrings() {
        // Same three values and order as getAttributes, typed as strings.
        String[] stringArray = new String[3];
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        stringArray[0] = serialKeyRecordV8GEN.dataId.getDepCod();
        serialKeyRecordV8GEN = this;
        stringArray[1] = serialKeyRecordV8GEN.dataId.getUserCod();
        serialKeyRecordV8GEN = this;
        stringArray[2] = serialKeyRecordV8GEN.serialCode;
        String[] stringArray2 = stringArray;
        return stringArray;
    }

    public final DatastoreJDBC getCurrentDatastore() {
        // Resolution order: class-wide override, then the instance's datastore, then the
        // application datastore; if all yield null, each operation throws NO_CONNECT_EXIST.
        if (datastoreOverride != null) {
            return datastoreOverride;
        }
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final String getDepCod() {
        // Reads through to the key object; the record keeps no copy of its own.
        return dataId.getDepCod();
    }

    public final PODataId getObjectDataId() {
        return dataId;
    }

    public static String getTablePrefix() {
        return tablePrefix;
    }

    public final String getSerialCode() {
        return serialCode;
    }

    public final String getUserCod() {
        return dataId.getUserCod();
    }

    public final boolean hasDataId() {
        // Always true: this record's identity is the DepUserKey in dataId.
        return true;
    }

    @Override
    public final boolean isModified() {
        // A change to the key alone counts as a modification, which updateRecord relies on to
        // avoid NO_CHANGES_MADE after a key edit.
        if (super.isModified() || dataId.isModified()) {
            return true;
        }
        return false;
    }

    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Loads SERIALCOD for the current key; a missing row raises METHOD_NO_RESULTS, and the loaded
     * value goes through assignSerialCode so it is not counted as an edit.
     */
    public final void retrieveRecord() {
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
            serialKeyRecordV8GEN._putOnBackgroundThread("retrieve()", new Object[0]);
            return;
        }
        try {
            int columnIndex;
            if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement("SELECT              SERIALCOD         FROM " + tablePrefix + "TKEYNBER WHERE " + "             " + "DEPCOD" + " = ? AND " + "             " + "USERCOD" + " = ? ");
            int sqlType = 1;
            int paramIndex = 1;
            if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
            if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                throw new DAException("INVALID_LENGTH", "depcod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
            sqlType = 1;
            if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
            if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                throw new DAException("INVALID_LENGTH", "usercod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
            ResultSet resultSet = serialKeyRecordV8GEN._stmt.executeQuery();
            if (!resultSet.next()) {
                serialKeyRecordV8GEN._stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }
            columnIndex = 1;
            serialKeyRecordV8GEN.assignSerialCode(resultSet.getString(columnIndex++));
            // An SQL NULL in SERIALCOD leaves serialCode null.
            if (resultSet.wasNull()) {
                serialKeyRecordV8GEN.assignSerialCode(null);
            }
            serialKeyRecordV8GEN._stmt.close();
        }
        catch (SQLException sQLException) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", sQLException);
        }
        finally {
            serialKeyRecordV8GEN.closeStatement();
            serialKeyRecordV8GEN._stmt = null;
            serialKeyRecordV8GEN._setBusy(false);
        }
        serialKeyRecordV8GEN.setModified(false);
        // Fires a retrieve-complete event, not an update-complete one, so listeners can tell reads
        // from writes.
        serialKeyRecordV8GEN._poSupport.fireRetrieveComplete("retrieve()", null);
    }

    private void markAllFlagsModified() {
        // Sets every column flag so that the next generated UPDATE writes all data columns.
        for (int i = 0; i < modifiedFlags.length; ++i) {
            this.modifiedFlags[i] = true;
        }
    }

    /**
     * Closes the current statement, if any, keeping the outcome of the call.
     */
    private void closeStatement() {
        // Used in the finally blocks of add, delete, retrieve and updateAll; under JDBC, closing
        // an already closed statement has no effect, so the earlier explicit closes do no harm.
        try {
            if (_stmt != null) {
                _stmt.close();
            }
        }
        catch (SQLException sQLException) {
            // A close failure does not replace the outcome of the database call.
        }
    }

    /**
     * Installs a new key, points the adapter at it, sets the record modified and every changed
     * entry of the new key, then fires dataId, depcod and usercod change events.
     */
    private void setDataId(DepUserKey keyDataId) {
        if (keyDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }
        // The old key is kept so that the three events can report the previous DEPCOD and USERCOD.
        DepUserKey keyDataId2 = dataId;
        dataId = keyDataId;
        dataIdAdapter.setSource(dataId);
        setModified(true);
        for (int i = 0; i < dataId.changed.length; ++i) {
            this.dataId.changed[i] = true;
        }
        firePropertyChange("dataId", keyDataId2, keyDataId);
        firePropertyChange("depcod", keyDataId2.getDepCod(), keyDataId.getDepCod());
        firePropertyChange("usercod", keyDataId2.getUserCod(), keyDataId.getUserCod());
    }

    public static void setDatastore(DatastoreJDBC datastoreJDBC) {
        // Static and shared: passing null removes the override, and getCurrentDatastore falls back
        // to per-instance or application datastores.
        datastoreOverride = datastoreJDBC;
    }

    public final void setDepCod(String string) {
        dataId.setDepCod(string);
    }

    @Override
    public final void setModified(boolean z) {
        // Clearing resets the key's modified state and every column flag before the base class;
        // setting true only forwards, leaving flags as the setters left them.
        if (!z) {
            dataId.setModified(false);
            for (int i = 0; i < modifiedFlags.length; ++i) {
                this.modifiedFlags[i] = false;
            }
        }
        super.setModified(z);
    }

    public final void setObjectDataId(PODataId object) {
        // The cast requires a DepUserKey; any other PODataId raises ClassCastException before
        // setDataId runs.
        setDataId((DepUserKey) object);
    }

    public static void setTablePrefix(String string) {
        // Worked examples: null becomes "", "" stays "", "LIB" becomes "LIB." and "LIB." stays
        // "LIB.", so statements read LIB.TKEYNBER.
        if (string == null) {
            tablePrefix = "";
            return;
        }
        if (string.equals("") || string.endsWith(".")) {
            tablePrefix = string;
        } else {
            tablePrefix = string + ".";
        }
    }

    public final void setSerialCode(String string) {
        String string2 = this.serialCode;
        // Flags SERIALCOD even when the new value equals the old one, so the next updateRecord
        // rewrites it; no length check happens here, only when a statement is built.
        modifiedFlags[0] = true;
        serialCode = string;
        setModified(true);
        // Fires through _changes directly, regardless of _sendingAttributeEvents, unlike
        // assignSerialCode.
        _changes.firePropertyChange("serialcod", string2, string);
    }

    public final void setUserCod(String string) {
        dataId.setUserCod(string);
    }

    @Override
    public final String toString() {
        // Uses a dot separator, so DEPCOD "01", USERCOD "ABC" and SERIALCOD "00042" give
        // "01.ABC.00042".
        return this.toString(".");
    }

    public final String toString(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        // StringBuilder appends a null value as the text "null", so an empty record prints
        // "null.null.null".
        stringBuilder = stringBuilder.append(serialKeyRecordV8GEN.dataId.getDepCod()).append(string);
        serialKeyRecordV8GEN = this;
        stringBuilder = stringBuilder.append(serialKeyRecordV8GEN.dataId.getUserCod()).append(string);
        serialKeyRecordV8GEN = this;
        stringBuilder = stringBuilder.append(serialKeyRecordV8GEN.serialCode);
        return stringBuilder.toString();
    }

    /**
     * Writes the flagged columns for the current key; it throws NO_CHANGES_MADE when neither the
     * record nor its key reports a change.
     */
    public final void updateRecord() {
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
            serialKeyRecordV8GEN._putOnBackgroundThread("update()", null);
            return;
        }
        try {
            int paramIndex;
            if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            if (!serialKeyRecordV8GEN.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            // A key edit sets every column flag, so SERIALCOD is rewritten along with it.
            if (serialKeyRecordV8GEN.dataId.isModified()) {
                serialKeyRecordV8GEN.markAllFlagsModified();
            }
            String string = tablePrefix;
            serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(string, serialKeyRecordV8GEN.modifiedFlags));
            int sqlType = 1;
            int nextIndex = 1;
            if (serialKeyRecordV8GEN.modifiedFlags[0]) {
                if (serialKeyRecordV8GEN.serialCode == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
                }
                if (serialKeyRecordV8GEN.serialCode.length() > 5) {
                    throw new DAException("INVALID_LENGTH", "serialcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(nextIndex++, serialKeyRecordV8GEN.serialCode, sqlType);
            }
            // paramIndex takes the next free position: with the SERIALCOD flag set DEPCOD goes to
            // 2 and USERCOD to 3, otherwise to 1 and 2.
            paramIndex = nextIndex++;
            if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
            if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                throw new DAException("INVALID_LENGTH", "depcod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
            paramIndex = nextIndex++;
            sqlType = 1;
            if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
            if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                throw new DAException("INVALID_LENGTH", "usercod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
            // Exactly one affected row is expected; zero or several raise DAExceptions that skip
            // the reset and completion event below.
            int rowCount = serialKeyRecordV8GEN._stmt.executeUpdate();
            if (rowCount == 0) {
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if (rowCount > 1) {
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
        }
        catch (SQLException sQLException) {
            throw new DAException("ERROR_IN_METHOD", "update() ", sQLException);
        }
        finally {
            // A close failure is rethrown here as a DAException instead of being ignored as
            // closeStatement does.
            try {
                if (serialKeyRecordV8GEN._stmt != null) {
                    serialKeyRecordV8GEN._stmt.close();
                }
            }
            catch (SQLException sQLException) {
                throw new DAException("ERROR_IN_METHOD", "update() ", sQLException);
            }
            serialKeyRecordV8GEN._stmt = null;
            serialKeyRecordV8GEN._setBusy(false);
        }
        serialKeyRecordV8GEN.setModified(false);
        serialKeyRecordV8GEN._poSupport.fireUpdateComplete("update()", null);
    }

    /**
     * Reads SERIALCOD with FOR UPDATE, then writes the same value back with a second statement,
     * each bounded by timeoutSeconds; each phase ends with its own tracking reset and completion
     * event.
     */
    public final void retrieveAndUpdate(int timeoutSeconds) {
        SerialKeyRecord2 serialKeyRecordV8GEN = this;
        if (!serialKeyRecordV8GEN._onBackground() && serialKeyRecordV8GEN.isAsynchronous()) {
            serialKeyRecordV8GEN._putOnBackgroundThread("retrieveAndUpdate(int)", new Object[]{Integer.valueOf(timeoutSeconds)});
            return;
        }
        try {
            int columnIndex;
            if (serialKeyRecordV8GEN.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // the row stays locked until the following update
            serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement("SELECT              SERIALCOD         FROM " + tablePrefix + "TKEYNBER WHERE " + "             " + "DEPCOD" + " = ? AND " + "             " + "USERCOD" + " = ? FOR UPDATE ");
            int sqlType = 1;
            int paramIndex = 1;
            if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
            if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                throw new DAException("INVALID_LENGTH", "depcod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
            sqlType = 1;
            if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
            if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                throw new DAException("INVALID_LENGTH", "usercod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex++, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
            // Under JDBC a timeout of zero means no limit, and a negative value raises
            // SQLException, which is wrapped below.
            serialKeyRecordV8GEN._stmt.setQueryTimeout(timeoutSeconds);
            ResultSet resultSet = serialKeyRecordV8GEN._stmt.executeQuery();
            if (!resultSet.next()) {
                serialKeyRecordV8GEN._stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }
            columnIndex = 1;
            serialKeyRecordV8GEN.assignSerialCode(resultSet.getString(columnIndex++));
            if (resultSet.wasNull()) {
                serialKeyRecordV8GEN.assignSerialCode(null);
            }
            serialKeyRecordV8GEN._stmt.close();
        }
        catch (SQLException sQLException) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", sQLException);
        }
        finally {
            serialKeyRecordV8GEN.closeStatement();
            serialKeyRecordV8GEN._stmt = null;
            serialKeyRecordV8GEN._setBusy(false);
        }
        // Clearing here resets modifiedFlags, so the setSerialCode call below is what sets flag 0
        // again and makes genUpdate include SERIALCOD.
        serialKeyRecordV8GEN.setModified(false);
        serialKeyRecordV8GEN._poSupport.fireRetrieveComplete("retrieve()", null);
        serialKeyRecordV8GEN = this;
        // Writes back the value just read, which also marks the record modified and fires a
        // serialcod change event.
        serialKeyRecordV8GEN.setSerialCode(serialKeyRecordV8GEN.serialCode);
        try {
            String string = tablePrefix;
            serialKeyRecordV8GEN = this;
            serialKeyRecordV8GEN._stmt = serialKeyRecordV8GEN.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(string, serialKeyRecordV8GEN.modifiedFlags));
            int nextIndex = 1;
            int sqlType = 1;
            // Same binding as updateRecord: with flag 0 set, SERIALCOD goes to 1, DEPCOD to 2 and
            // USERCOD to 3.
            if (serialKeyRecordV8GEN.modifiedFlags[0]) {
                if (serialKeyRecordV8GEN.serialCode == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
                }
                if (serialKeyRecordV8GEN.serialCode.length() > 5) {
                    throw new DAException("INVALID_LENGTH", "serialcod");
                }
                serialKeyRecordV8GEN._stmt.setObject(nextIndex++, serialKeyRecordV8GEN.serialCode, sqlType);
            }
            int paramIndex = nextIndex++;
            if (serialKeyRecordV8GEN.dataId.getDepCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
            if (serialKeyRecordV8GEN.dataId.getDepCod().length() > 2) {
                throw new DAException("INVALID_LENGTH", "depcod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex, serialKeyRecordV8GEN.dataId.getDepCod(), sqlType);
            paramIndex = nextIndex++;
            sqlType = 1;
            if (serialKeyRecordV8GEN.dataId.getUserCod() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
            if (serialKeyRecordV8GEN.dataId.getUserCod().length() > 3) {
                throw new DAException("INVALID_LENGTH", "usercod");
            }
            serialKeyRecordV8GEN._stmt.setObject(paramIndex, serialKeyRecordV8GEN.dataId.getUserCod(), sqlType);
            serialKeyRecordV8GEN._stmt.setQueryTimeout(timeoutSeconds);
            serialKeyRecordV8GEN._stmt.executeUpdate();
        }
        catch (SQLException sQLException) {
            throw new DAException("ERROR_IN_METHOD", "update() ", sQLException);
        }
        finally {
            try {
                if (serialKeyRecordV8GEN._stmt != null) {
                    serialKeyRecordV8GEN._stmt.close();
                }
            }
            catch (SQLException sQLException) {
                throw new DAException("ERROR_IN_METHOD", "update() ", sQLException);
            }
            serialKeyRecordV8GEN._stmt = null;
            serialKeyRecordV8GEN._setBusy(false);
        }
        // The second phase ends like updateRecord: tracking cleared and an update-complete event
        // named "update()".
        serialKeyRecordV8GEN.setModified(false);
        serialKeyRecordV8GEN._poSupport.fireUpdateComplete("update()", null);
    }
}
