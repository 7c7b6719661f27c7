/*
 * Maps one row of table TKEYNBER to a persistent object and issues the SELECT, INSERT, UPDATE and
 * DELETE statements for it over JDBC; the row is keyed by DEPCOD and USERCOD and has one data
 * column, SERIALCOD. The key is held in a DepUserKey in dataId, and changedFlags records whether
 * SERIALCOD needs writing. Setters raise those flags and the modified state, and each successful
 * read or write clears them through setModified(false). Each operation either runs on the calling
 * thread or, when the object is asynchronous and not yet on its background thread, is queued under
 * an action name that _executeAction later sends back to the same code. All operations share the
 * single _stmt field, and the table prefix and default datastore are static, so every instance
 * uses them.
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

public final class KeyNumberRecord extends PersistentObject
    implements Serializable, Cloneable {
    /**
     * Holds the only non-key column. Null is accepted in memory, but every write rejects it, and a
     * value longer than 5 characters fails with INVALID_LENGTH when written.
     */
    private String serialCod;
    // One flag per non-key column; set when that column must be written by the generated UPDATE.
    private boolean changedFlags[];
    /**
     * Holds the current key. It is only replaced through setDataId, which refuses null, so the key
     * stays non-null after construction.
     */
    private DepUserKey dataId;
    /**
     * Ties property changes of the key to this object. It is transient, so readObject must rebuild
     * it after deserialization.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    /**
     * Describes TKEYNBER with DEPCOD and USERCOD as key columns and SERIALCOD as the only data
     * column. genUpdate and genUpdateDataId use it to build UPDATE statements whose SET list
     * follows changedFlags. It is shared by all instances.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("TKEYNBER", new String[] {
        "DEPCOD", "USERCOD"
    }, new String[] {
        "SERIALCOD"
    }, new String[] {
        "DEPCOD", "USERCOD"
    }, null);
    /**
     * Class-wide datastore set by setDefaultDatastore. When it is non-null, getCurrentDatastore
     * uses it ahead of each object's own datastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * Prepended to TKEYNBER in every statement. setTablePrefix keeps it either empty or ending in
     * a dot, so plain concatenation yields a valid qualified name.
     */
    private static String tablePrefix = "";
    public KeyNumberRecord() {
        this(null, null);
    }

    public KeyNumberRecord(DatastoreJDBC datastorejdbc) {
        this(null, datastorejdbc);
    }

    /**
     * A null key is replaced by a new DepUserKey, so dataId is never null.
     */
    private KeyNumberRecord(DepUserKey newDataId, DatastoreJDBC datastorejdbc) {
        super(datastorejdbc);
        serialCod = null;
        // The array has a single element because SERIALCOD is the only non-key column; index 0
        // stands for it everywhere.
        changedFlags = (new boolean[] {
            false
        });
        if(newDataId == null) {
            dataId = new DepUserKey();
        } else {
            dataId = newDataId;
        }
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
     * Dispatches on the same action strings that the asynchronous paths pass to
     * _putOnBackgroundThread, so the queued work comes back here. "retrieve()" maps to
     * retrieveSerialCod and "update()" maps to updateRecord. An unknown string does nothing.
     */
    public final void _executeAction(String action, Object args[]) {
        if(action.equals("retrieve()")) {
            retrieveSerialCod();
        } else
        if(action.equals("add()")) {
            add();
        } else
        if(action.equals("delete()")) {
            KeyNumberRecord persistentobject = this;
            // Runs the statement now when already on the background thread or when the object is
            // synchronous; otherwise the else branch queues "delete()".
            if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    // Deletes by full key. With the prefix "APP." the statement targets APP.TKEYNBER WHERE DEPCOD
    // = ? AND USERCOD = ?.
    _stmt = persistentobject.getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("DELETE FROM ").append(tablePrefix).append("TKEYNBER WHERE ").append("             DEPCOD = ? AND ").append("             USERCOD = ? ").toString());
    if(dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    // Lengths are checked before binding: DEPCOD at most 2, USERCOD 3 and SERIALCOD 5 characters.
    // An oversized value fails with INVALID_LENGTH before the statement runs.
    _stmt.setObject(1, dataId.getDepcod(), Types.CHAR);
    if(dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(2, dataId.getUsercod(), Types.CHAR);
    int i;
    // Exactly one row must be deleted; zero or several rows raise an error. The statement is
    // closed before throwing, and the finally block also closes it on any other failure.
    if((i = _stmt.executeUpdate()) == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
    }
    if(i > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
    }
    _stmt.close();
}
catch(SQLException sqlexception) {
    // Any SQLException from preparing, binding or executing is rethrown as a DAException tagged
    // with the method name.
    throw new DAException("ERROR_IN_METHOD", "delete() ", sqlexception);
}
finally {
    // Runs on success and on failure alike. Close errors are swallowed, _stmt is cleared for the
    // next operation, and the busy state is reset.
    closeStatement();
    _stmt = null;
    _setBusy(false);
}
// Reached only when the delete succeeded. It clears the modified state and flags before listeners
// hear of completion.
setModified(false);
_poSupport.fireUpdateComplete("delete()", null);

            } else {
persistentobject._putOnBackgroundThread("delete()", new Object[0]);
            }
        } else
        if(action.equals("updateAll()")) {
            KeyNumberRecord persistentobject1 = this;
            if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    // Unlike updateRecord, this always writes SERIALCOD whatever changedFlags says. Parameters are
    // bound in the order SERIALCOD, DEPCOD, USERCOD.
    _stmt = persistentobject1.getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("UPDATE ").append(tablePrefix).append("TKEYNBER SET ").append("                   SERIALCOD = ?").append("         WHERE ").append("             DEPCOD = ? AND ").append("             USERCOD = ? ").toString());
    if(serialCod == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
    }
    if(serialCod.length() > 5) {
        throw new DAException("INVALID_LENGTH", "serialcod");
    }
    _stmt.setObject(1, serialCod, Types.CHAR);
    if(dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(2, dataId.getDepcod(), Types.CHAR);
    if(dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(3, dataId.getUsercod(), Types.CHAR);
    int j;
    if((j = _stmt.executeUpdate()) == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
    }
    if(j > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
    }
    _stmt.close();
}
catch(SQLException sqlexception1) {
    throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqlexception1);
}
finally {
    closeStatement();
    _stmt = null;
    _setBusy(false);
}
setModified(false);
_poSupport.fireUpdateComplete("updateAll()", null);

            } else {
persistentobject1._putOnBackgroundThread("updateAll()", new Object[0]);
            }
        } else
        if(action.equals("update(dataId)")) {
            // The replacement key comes from args[0], so the queued call must carry it at that
            // index; the else branch below packs it that way.
            DepUserKey newDataId = (DepUserKey)args[0];
            KeyNumberRecord persistentobject2 = this;
            if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    if(newDataId == null) {
        throw new DAException("CANT_SET_DATAID_NULL");
    }
    // A changed key forces every data column into the SET list, so SERIALCOD is rewritten together
    // with the new key.
    if(dataId.isModified()) {
        markAllChanged();
    }
    int k = 1;
    // The bind order below follows the generated text: new DEPCOD, new USERCOD, SERIALCOD when
    // flagged, then old DEPCOD and USERCOD for the WHERE clause. With the flag set, k runs from 1
    // to 5; without it, four parameters are bound.
    String s = sqlGenerator.genUpdateDataId(tablePrefix, changedFlags);
    _stmt = persistentobject2.getCurrentDatastore().getConnection().prepareStatement(s);
    if(newDataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(newDataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(k++, newDataId.getDepcod(), Types.CHAR);
    if(newDataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(newDataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(k++, newDataId.getUsercod(), Types.CHAR);
    if(changedFlags[0]) {
        if(serialCod == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
        }
        if(serialCod.length() > 5) {
            throw new DAException("INVALID_LENGTH", "serialcod");
        }
        _stmt.setObject(k++, serialCod, Types.CHAR);
    }
    // The old key, still in dataId, selects the row to change, so dataId must not be swapped
    // before this point.
    if(persistentobject2.dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(persistentobject2.dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(k++, persistentobject2.dataId.getDepcod(), Types.CHAR);
    if(persistentobject2.dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(persistentobject2.dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(k, persistentobject2.dataId.getUsercod(), Types.CHAR);
    int l;
    // Unlike delete and add, the statement is not closed here before throwing; the finally block
    // closes it instead.
    if((l = _stmt.executeUpdate()) == 0) {
        throw new DAException("METHOD_AFFCTD_NOROWS");
    }
    if(l > 1) {
        throw new DAException("METHOD_AFFCTD_MULTROWS");
    }
    // The key is switched only after exactly one row changed, so a failed update leaves the object
    // on its old key.
    setDataId(newDataId);
}
catch(SQLException sqlexception2) {
    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqlexception2);
}
finally {
    // Close failures here are rethrown as DAException rather than ignored as in closeStatement.
    try {
        if(_stmt != null) {
            _stmt.close();
        }
    }
    catch(SQLException sqlexception3) {
        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqlexception3);
    }
    _stmt = null;
    _setBusy(false);
}
setModified(false);
_poSupport.fireUpdateComplete("update(dataId)", null);

            } else {
persistentobject2._putOnBackgroundThread("update(dataId)", new Object[] {
    newDataId
});
            }
        } else
        if(action.equals("update()")) {
            updateRecord();
        } else
        if(action.equals("updateWithTimeout(int)")) {
            // args[0] must be an Integer; updateWithTimeout boxes the timeout that way when it
            // queues itself.
            updateWithTimeout(((Integer)args[0]).intValue());
        }
    }

    @Override
    protected final void _setBusy(boolean flag) {
        super._setBusy(flag);
    }

    /**
     * Stores a value read from the database without touching changedFlags or the modified state. A
     * property change is fired only while _sendingAttributeEvents is set.
     */
    private void applySerialCod(String s) {
        if(_sendingAttributeEvents) {
            String s1 = serialCod;
            serialCod = s;
            _changes.firePropertyChange("serialcod", s1, s);
        } else {
            serialCod = s;
        }
    }

    /**
     * Inserts all three columns, so all three must be non-null and within their lengths before the
     * insert can run.
     */
    public final void add() {
        if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("INSERT INTO ").append(tablePrefix).append("TKEYNBER (").append("                   DEPCOD,").append("                   USERCOD,").append("                   SERIALCOD )").append("           VALUES (?,").append("                   ?,").append("                   ?) ").toString());
    if(dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(1, dataId.getDepcod(), Types.CHAR);
    if(dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(2, dataId.getUsercod(), Types.CHAR);
    if(serialCod == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
    }
    if(serialCod.length() > 5) {
        throw new DAException("INVALID_LENGTH", "serialcod");
    }
    _stmt.setObject(3, serialCod, Types.CHAR);
    int i;
    if((i = _stmt.executeUpdate()) == 0) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_NOROWS");
    }
    if(i > 1) {
        _stmt.close();
        throw new DAException("METHOD_AFFCTD_MULTROWS");
    }
    _stmt.close();
}
catch(SQLException sqlexception) {
    throw new DAException("ERROR_IN_METHOD", "add() ", sqlexception);
}
finally {
    closeStatement();
    _stmt = null;
    _setBusy(false);
}
setModified(false);
_poSupport.fireUpdateComplete("add()", null);

        } else {
            _putOnBackgroundThread("add()", new Object[0]);
        }
    }

    @Override
    public final Object clone() {
        // The copy gets a cloned key and the same object datastore. The new object's flags start
        // cleared from the constructor, so pending changes are not carried over.
        KeyNumberRecord persistentobject = new KeyNumberRecord((DepUserKey)dataId.clone(), getObjectsDatastore());
        persistentobject.serialCod = serialCod;
        return persistentobject;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality uses the key and SERIALCOD only; the datastore and the modified state are
        // ignored.
        if(!(obj instanceof KeyNumberRecord)) {
            return false;
        }
        KeyNumberRecord persistentobject = (KeyNumberRecord)obj;
        if(!dataId.equals(persistentobject.dataId)) {
            return false;
        }
        // The reference check lets two null serial codes count as equal, while exactly one null
        // means unequal.
        if(serialCod != persistentobject.serialCod) {
            if(serialCod == null || persistentobject.serialCod == null) {
                return false;
            }
            if(!serialCod.equals(persistentobject.serialCod)) {
                return false;
            }
        }
        return true;
    }

    public final Object[] getAttributes() {
        // The order DEPCOD, USERCOD, SERIALCOD matches the column order of the INSERT in add.
        return (new Object[] {
            dataId.getDepcod(), dataId.getUsercod(), serialCod
        });
    }

    public final String[] getAttributeStrings() {
        return (new String[] {
            dataId.getDepcod(), dataId.getUsercod(), serialCod
        });
    }

    public final DatastoreJDBC getCurrentDatastore() {
        // Resolution order is the class default, then the object's own datastore, then the
        // application datastore. For example, with no default set and no object datastore, the
        // application datastore is used.
        if(datastore != null) {
            return datastore;
        }
        if(getObjectsDatastore() != null) {
            return getObjectsDatastore();
        } else {
            return DatastoreJDBC.getApplicationDatastore();
        }
    }

    public final String getDepcod() {
        return dataId.getDepcod();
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

    public final String getUsercod() {
        return dataId.getUsercod();
    }

    public final boolean hasDataId() {
        return true;
    }

    @Override
    public final boolean isModified() {
        // Counts as modified when either this object or its key has pending changes; a key setter
        // alone is enough.
        return super.isModified() || dataId.isModified();
    }

    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Reads SERIALCOD for the current key and uses only the first row. No row raises
     * METHOD_NO_RESULTS.
     */
    public final void retrieveSerialCod() {
        if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("SELECT              SERIALCOD         FROM ").append(tablePrefix).append("TKEYNBER WHERE ").append("             DEPCOD = ? AND ").append("             USERCOD = ? ").toString());
    if(dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(1, dataId.getDepcod(), Types.CHAR);
    if(dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(2, dataId.getUsercod(), Types.CHAR);
    ResultSet resultset;
    if(!(resultset = _stmt.executeQuery()).next()) {
        _stmt.close();
        throw new DAException("METHOD_NO_RESULTS");
    }
    applySerialCod(resultset.getString(1));
    // Column SQL NULL is stored explicitly as null.
    if(resultset.wasNull()) {
        applySerialCod(null);
    }
    _stmt.close();
}
catch(SQLException sqlexception) {
    throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqlexception);
}
finally {
    closeStatement();
    _stmt = null;
    _setBusy(false);
}
// The in-memory value now matches the database, so the pending flags are cleared before listeners
// are told.
setModified(false);
_poSupport.fireRetrieveComplete("retrieve()", null);

        } else {
            _putOnBackgroundThread("retrieve()", new Object[0]);
        }
    }


    /**
     * Swallows close errors so cleanup in a finally block cannot replace the exception already
     * being thrown.
     */
    private void closeStatement() {
        if(_stmt != null) {
            try {
                _stmt.close();
            }
            catch(SQLException sqlexception) {
            }
        }
    }

    private void markAllChanged() {
        for(int i = 0; i < changedFlags.length; i++) {
            changedFlags[i] = true;
        }

    }

    /**
     * Replaces the key, points the adapter at it before any event fires, marks this object
     * modified, and marks each key field changed. It then fires events for the whole key and for
     * each part with their old and new values.
     */
    private void setDataId(DepUserKey newDataId) {
        if(newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }
        DepUserKey oldDataId = dataId;
        dataId = newDataId;
        dataIdAdapter.setSource(dataId);
        setModified(true);
        for(int i = 0; i < dataId.changed.length; i++) {
            dataId.changed[i] = true;
        }

        firePropertyChange("dataId", oldDataId, newDataId);
        firePropertyChange("depcod", oldDataId.getDepcod(), newDataId.getDepcod());
        firePropertyChange("usercod", oldDataId.getUsercod(), newDataId.getUsercod());
    }

    /**
     * Affects every instance. Passing null returns each object to its own datastore or the
     * application datastore.
     */
    public static void setDefaultDatastore(DatastoreJDBC datastorejdbc) {
        KeyNumberRecord.datastore = datastorejdbc;
    }

    /**
     * Modification is recorded by the key itself; isModified picks it up through
     * dataId.isModified().
     */
    public final void setDepcod(String s) {
        dataId.setDepcod(s);
    }

    @Override
    public final void setModified(boolean flag) {
        // Setting true only passes through. Clearing also resets the key's modified state and
        // every column flag, so the next update starts with an empty SET list.
        if(flag) {
            super.setModified(flag);
        } else {
            dataId.setModified(false);
            for(int i = 0; i < changedFlags.length; i++) {
                changedFlags[i] = false;
            }

            super.setModified(flag);
        }
    }

    public final void setObjectDataId(PODataId podataid) {
        setDataId((DepUserKey)podataid);
    }

    public static void setTablePrefix(String s) {
        // Examples: null gives "", "" stays "", "APP." stays "APP.", and "APP" becomes "APP.".
        if(s == null) {
            tablePrefix = "";
        } else
        if(s.equals("") || s.endsWith(".")) {
            tablePrefix = s;
        } else {
            tablePrefix = (new StringBuilder()).append(s).append(".").toString();
        }
    }

    /**
     * Marks SERIALCOD for the next update even when the new value equals the old one. The event
     * fires without checking _sendingAttributeEvents.
     */
    public final void setSerialCod(String s) {
        String s1 = serialCod;
        changedFlags[0] = true;
        serialCod = s;
        setModified(true);
        _changes.firePropertyChange("serialcod", s1, s);
    }

    public final void setUsercod(String s) {
        dataId.setUsercod(s);
    }

    @Override
    public final String toString() {
        return toString(".");
    }

    /**
     * For depcod "01", usercod "ABC", serial code "00042" and separator "." the result is
     * "01.ABC.00042"; a null part appears as "null".
     */
    public final String toString(String s) {
        return (new StringBuilder()).append(dataId.getDepcod()).append(s).append(dataId.getUsercod()).append(s).append(serialCod).toString();
    }

    public final void updateRecord() {
        if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    // Refuses to run with nothing pending and throws NO_CHANGES_MADE.
    if(!isModified()) {
        throw new DAException("NO_CHANGES_MADE");
    }
    if(dataId.isModified()) {
        markAllChanged();
    }
    int i = 1;
    // Bind order follows the generated text: each flagged data column, then DEPCOD and USERCOD for
    // the WHERE clause. With changedFlags[0] true there are three parameters; otherwise i ends at
    // 2.
    String s = sqlGenerator.genUpdate(tablePrefix, changedFlags);
    _stmt = getCurrentDatastore().getConnection().prepareStatement(s);
    if(changedFlags[0]) {
        if(serialCod == null) {
            throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
        }
        if(serialCod.length() > 5) {
            throw new DAException("INVALID_LENGTH", "serialcod");
        }
        _stmt.setObject(i++, serialCod, Types.CHAR);
    }
    if(dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(i++, dataId.getDepcod(), Types.CHAR);
    if(dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(i, dataId.getUsercod(), Types.CHAR);
    int j;
    if((j = _stmt.executeUpdate()) == 0) {
        throw new DAException("METHOD_AFFCTD_NOROWS");
    }
    if(j > 1) {
        throw new DAException("METHOD_AFFCTD_MULTROWS");
    }
}
catch(SQLException sqlexception) {
    throw new DAException("ERROR_IN_METHOD", "update() ", sqlexception);
}
finally {
    try {
        if(_stmt != null) {
            _stmt.close();
        }
    }
    catch(SQLException sqlexception1) {
        throw new DAException("ERROR_IN_METHOD", "update() ", sqlexception1);
    }
    _stmt = null;
    _setBusy(false);
}
setModified(false);
_poSupport.fireUpdateComplete("update()", null);

        } else {
            // Queues with null arguments, which the "update()" branch of _executeAction never
            // reads.
            _putOnBackgroundThread("update()", null);
        }
    }

    // Re-reads the serial code and writes it back, both statements using the given query timeout.
    public final void updateWithTimeout(int i) {
        if(_onBackground() || !isAsynchronous()) {
try {
    if(getCurrentDatastore() == null) {
        throw new DAException("NO_CONNECT_EXIST");
    }
    _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("SELECT              SERIALCOD         FROM ").append(tablePrefix).append("TKEYNBER WHERE ").append("             DEPCOD = ? AND ").append("             USERCOD = ? ").toString());
    if(dataId.getDepcod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
    }
    if(dataId.getDepcod().length() > 2) {
        throw new DAException("INVALID_LENGTH", "depcod");
    }
    _stmt.setObject(1, dataId.getDepcod(), Types.CHAR);
    if(dataId.getUsercod() == null) {
        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
    }
    if(dataId.getUsercod().length() > 3) {
        throw new DAException("INVALID_LENGTH", "usercod");
    }
    _stmt.setObject(2, dataId.getUsercod(), Types.CHAR);
    // JDBC takes the timeout in seconds; zero means no limit.
    _stmt.setQueryTimeout(i);
    ResultSet resultset;
    if(!(resultset = _stmt.executeQuery()).next()) {
        _stmt.close();
        throw new DAException("METHOD_NO_RESULTS");
    }
    applySerialCod(resultset.getString(1));
    if(resultset.wasNull()) {
        applySerialCod(null);
    }
    _stmt.close();
}
catch(SQLException sqlexception) {
    throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqlexception);
}
finally {
    closeStatement();
    _stmt = null;
    _setBusy(false);
}
// Ends the read phase with the flags cleared and a retrieve-complete event, just as
// retrieveSerialCod does.
setModified(false);
_poSupport.fireRetrieveComplete("retrieve()", null);

// Setting the value just read raises changedFlags[0] and the modified state, so the following
// genUpdate includes SERIALCOD in its SET list.
setSerialCod(serialCod);
try
{
	_stmt = getCurrentDatastore().getConnection().prepareStatement(
		 sqlGenerator.genUpdate(tablePrefix, changedFlags));
	int nextParameter = 1;
	if (changedFlags[0]) {
		if (serialCod == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "serialcod");
		} else if (serialCod.length() > 5) {
			throw new DAException("INVALID_LENGTH", "serialcod");
		} else {
			_stmt.setObject(nextParameter++, serialCod, Types.CHAR);
		}
	}
	if (dataId.getDepcod() == null) {
		throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
	} else if (dataId.getDepcod().length() > 2) {
		throw new DAException("INVALID_LENGTH", "depcod");
	} else {
		_stmt.setObject(nextParameter++, dataId.getDepcod(), Types.CHAR);
	}
	if (dataId.getUsercod() == null) {
		throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
	} else if (dataId.getUsercod().length() > 3) {
		throw new DAException("INVALID_LENGTH", "usercod");
	} else {
		_stmt.setObject(nextParameter, dataId.getUsercod(), Types.CHAR);
	}
	// The same timeout also bounds the write.
	_stmt.setQueryTimeout(i);
	_stmt.executeUpdate();
}
catch (SQLException x)
{
	throw new DAException("ERROR_IN_METHOD", "update() ", x);
}
finally
{
	try {
		if (_stmt != null) {
			_stmt.close();
		}
	} catch (SQLException x) {
		throw new DAException("ERROR_IN_METHOD", "update() ", x);
	}
	_stmt = null;
	_setBusy(false);
}
// Clears the flags raised at the start of the write phase, then reports completion as an update().
setModified(false);
_poSupport.fireUpdateComplete("update()", null);
        } else {
            // Boxes the timeout so the "updateWithTimeout(int)" branch of _executeAction can unbox
            // it from args[0].
            _putOnBackgroundThread("updateWithTimeout(int)", new Object[] {
                Integer.valueOf(i)
            });
        }
    }
}
