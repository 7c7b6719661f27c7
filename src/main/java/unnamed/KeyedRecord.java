/*
 * Maps one row of the tacces table (primkey, acckey, urlnm) onto a persistent object and reads and
 * writes it through JDBC prepared statements. Each database operation follows the same path. When
 * the object is asynchronous and not yet on the background thread, it hands itself off and
 * returns. Otherwise it resolves a datastore, builds SQL with the shared schema prefix, validates
 * and binds the column values, and checks the row count. It then clears the statement and busy
 * state in finally, and on success resets modified state and fires a completion event. The key
 * lives in a separate PrimaryKeyIdAlt whose modified state feeds isModified, while modifiedFlags
 * records which non-key columns the generated UPDATE must set.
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

/**
 * Single record in the tacces table
 */
public final class KeyedRecord extends PersistentObject implements Serializable, Cloneable {
//CHECKSTYLE:OFF
    private static DatastoreJDBC datastore;
    /**
     * Prepended to the quoted table name in every statement; setSchemaPrefix keeps it empty or
     * ending in a dot, so "dbo." yields dbo."tacces".
     */
    private static String schemaPrefix = "dbo.";
    /**
     * Holds the primary key; it is swapped only through replaceDataId, which also repoints the
     * adapter to the new instance.
     */
    private PrimaryKeyIdAlt dataId;
    /**
     * Transient, so readObject rebuilds it after deserialization instead of it being restored from
     * the stream.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    // columns changed since the last save: acckey, urlnm
    boolean[] modifiedFlags;
    /**
     * Maps to acckey: written as CHAR, at most 10 characters, and rejected when null by every
     * write path.
     */
    private String accessKey = null;
    /**
     * Maps to urlnm: written as VARCHAR, at most 255 characters, and bound as SQL NULL when null.
     */
    private String urlName = null;

    public KeyedRecord() {
        // With no datastore given, getCurrentDatastore falls back to the static datastore or the
        // application datastore.
        this((PrimaryKeyIdAlt) null, (DatastoreJDBC) null);
    }

    public KeyedRecord(DatastoreJDBC connection) {
        this((PrimaryKeyIdAlt) null, connection);
    }

    /**
     * A null dId is replaced by a fresh PrimaryKeyIdAlt, so dataId is never null after construction. The
     * adapter forwards property changes of that id to this record.
     */
    public KeyedRecord(PrimaryKeyIdAlt dId, DatastoreJDBC connection) {
        super(connection);
        // Both flags start false, so a new record has no pending column changes until a setter or
        // markAllModified sets them.
        this.modifiedFlags = new boolean[]{false,false};
        if (dId == null) {
            this.dataId = new PrimaryKeyIdAlt();
        } else {
            this.dataId = dId;
        }

        // Created only after dataId is settled, because the adapter binds to that exact id
        // instance.
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject restores dataId first, so the adapter is rebuilt around the
        // deserialized id.
        in.defaultReadObject();
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Runs the operation whose name is given; only update(dataId) reads args, taking args[0] as
     * the new key. updateAll() and update(dataId) are implemented inline here, and unknown names
     * do nothing.
     */
    public final void _executeAction(String name, Object[] args) {
        int counter;
        PrimaryKeyIdAlt dId;
        KeyedRecord self = this;
        if (name.equals("retrieve()")) {
            this.retrieve();
            return;
        }
        if (name.equals("add()")) {
            this.add();
            return;
        }
        if (name.equals("delete()")) {
            this.delete();
            return;
        }
        if (name.equals("updateAll()")) {
            self = this;
            // When asynchronous and not yet on the background thread, the work is queued under the
            // same name and nothing touches the database here.
            if (!self._onBackground() && self.isAsynchronous()) {
                self._putOnBackgroundThread("updateAll()", new Object[0]);
                return;
            }
            try {
                if ((self.getCurrentDatastore() == null)) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // updateAll writes both non-key columns unconditionally, ignoring modifiedFlags,
                // matched on the current primkey.
                self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
                        new StringBuilder("UPDATE ")
                                .append(schemaPrefix)
                                .append("\"tacces\" SET ")
                                .append("                   \"acckey\" = ?, ")
                                .append("                   \"urlnm\" = ?")
                                .append("         WHERE ")
                                .append("             \"primkey\" = ? ")
                                .toString());
                self = this;
                // Validation runs before binding, so a bad value raises DAException without any
                // statement being executed.
                if ((self.accessKey == null)) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
                }
                self = this;
                if (self.accessKey.length() > 10) {
                    throw new DAException("INVALID_LENGTH", "acckey");
                }
                self = this;
                // acckey and primkey are bound as CHAR and urlnm as VARCHAR.
                self._stmt.setObject(1, self.accessKey, Types.CHAR);
                self = this;
                if ((self.urlName == null)) {
                    // A null urlnm is allowed and bound as SQL NULL rather than rejected.
                    self._stmt.setNull(2, Types.VARCHAR);
                } else {
                    self = this;
                    if (self.urlName.length() > 255) {
                        throw new DAException("INVALID_LENGTH", "urlnm");
                    }
                    self = this;
                    self._stmt.setObject(2, self.urlName, Types.VARCHAR);
                }
                self = this;
                if ((self.dataId.getPrimKey() == null)) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }
                self = this;
                if (self.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }
                self = this;
                self._stmt.setObject(3, self.dataId.getPrimKey(), Types.CHAR);
                self = this;
                // executeUpdate returns the affected row count: 0 means no row has this primkey
                // and more than 1 means the key matched several rows, and either one raises an
                // error.
                if ((counter = self._stmt.executeUpdate()) == 0) {
                    self._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (counter > 1) {
                    self._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                self._stmt.close();
            } catch (SQLException localSQLException) {
                // Only SQLExceptions are wrapped with the method name; DAExceptions from
                // validation are unchecked and propagate as they are.
                throw new DAException("ERROR_IN_METHOD", "updateAll() ", localSQLException);
            } finally {
                // Runs on success and failure alike; closing an already closed statement has no
                // effect under JDBC, so the earlier explicit closes do not conflict with this one.
                closeQuietly(self._stmt);
                self._stmt = null;
                self._setBusy(false);
            }
            // Reached only when no exception escaped, so a failed write leaves the modified state
            // and column flags intact for a retry.
            self.setModified(false);
            self._poSupport.fireUpdateComplete("updateAll()", null);
            return;
        }
        if (name.equals("update(dataId)")) {
            // The new key to move this row to; it is adopted by replaceDataId only after the
            // database confirms one row changed.
            dId = (PrimaryKeyIdAlt) args[0];
            self = this;
            if ((!self._onBackground()) && (self.isAsynchronous())) {
                self._putOnBackgroundThread("update(dataId)", new Object[]{dId});
                return;
            }
            try {
                if (self.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                if (dId == null) {
                    throw new DAException("CANT_SET_DATAID_NULL");
                }
                // A changed id forces every column to be flagged, so the generated statement
                // writes the whole row.
                if (self.dataId.isModified()) {
                    self.markAllModified();
                }
                self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(KeyedRecord.sqlGenerator.genUpdateDataId(schemaPrefix, self.modifiedFlags));
                // Next placeholder index. The order is the new primkey first, then acckey if
                // flagged, then urlnm if flagged, and last the current primkey for the WHERE
                // clause. With only urlnm flagged, that is 1 = new key, 2 = urlnm, 3 = current
                // key.
                counter = 1;
                if ((dId.getPrimKey() == null)) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }
                if (dId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }
                self._stmt.setObject(counter++, dId.getPrimKey(), Types.CHAR);
                if (self.modifiedFlags[0]) {
                    self = this;
                    if ((self.accessKey == null)) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
                    }
                    self = this;
                    if (self.accessKey.length() > 10) {
                        throw new DAException("INVALID_LENGTH", "acckey");
                    }
                    self = this;
                    self._stmt.setObject(counter++, self.accessKey, Types.CHAR);
                }

                if (self.modifiedFlags[1]) {
                    self = this;
                    if (self.urlName == null) {
                        self._stmt.setNull(counter++, Types.VARCHAR);
                    } else {
                        self = this;
                        if (self.urlName.length() > 255) {
                            throw new DAException("INVALID_LENGTH", "urlnm");
                        }
                        self = this;
                        self._stmt.setObject(counter++, self.urlName, Types.VARCHAR);
                    }
                }

                self = this;
                if ((self.dataId.getPrimKey() == null)) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }
                self = this;
                if (self.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }
                self = this;
                // Not incremented: this is the final placeholder, the row's current key.
                self._stmt.setObject(counter, self.dataId.getPrimKey(), Types.CHAR);
                self = this;
                if ((counter = self._stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (counter > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                // replaceDataId marks the record and every id flag modified; setModified(false)
                // after the finally block then resets the record's state.
                this.replaceDataId(dId);
            } catch (SQLException localSQLException) {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", localSQLException);
            } finally {
                // A close failure here is wrapped and thrown, and per Java finally semantics it
                // would take the place of any exception already leaving the try block.
                try {
                    if (self._stmt != null) {
                        self._stmt.close();
                    }
                } catch (SQLException localSQLException) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", localSQLException);
                }
                self._stmt = null;
                self._setBusy(false);
            }
            self.setModified(false);
            self._poSupport.fireUpdateComplete("update(dataId)", null);
            return;
        }
        if (name.equals("update()")) {
            this.update();
        }
    }

    /**
     * Loads a value without touching modifiedFlags or the modified state, and fires a change only
     * when attribute events are enabled; retrieve uses it for database values.
     */
    final void restoreAccessKey(String value) {
        String oldValue;
        if (this._sendingAttributeEvents) {
            oldValue = this.accessKey;
            this.accessKey = value;
            this._changes.firePropertyChange("acckey", oldValue, value);
        } else {
            this.accessKey = value;
        }
    }

    @Override
    protected final void _setBusy(boolean busy) {
        // Delegates to the superclass; every operation calls it in finally to clear the busy state
        // whether or not the operation succeeded.
        super._setBusy(busy);
    }

    /**
     * Delegates to the id's quiet setter. setPrimKeyTracked goes through the id's flagging setter
     * instead.
     */
    final void setPrimKey(String value) {
        this.dataId.setPrimKey(value);
    }

    /**
     * Same loading path as restoreAccessKey, applied to urlnm.
     */
    final void restoreUrlName(String value) {
        String oldValue;
        if (this._sendingAttributeEvents) {
            oldValue = this.urlName;
            this.urlName = value;
            this._changes.firePropertyChange("urlnm", oldValue, value);
        } else {
            this.urlName = value;
        }
    }

    /**
     * Inserts all three columns. primkey and acckey are required, and urlnm may be null.
     */
    public final void add() {
        KeyedRecord self = this;
        if (!self._onBackground() && self.isAsynchronous()) {
            self._putOnBackgroundThread("add()", new Object[0]);
            return;
        }
        try {
            PreparedStatement pStmt;
            if ((self.getCurrentDatastore() == null)) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
                    new StringBuilder()
                            .append("INSERT INTO ")
                            .append(schemaPrefix)
                            .append("\"tacces\" (")
                            .append("                   \"primkey\",")
                            .append("                   \"acckey\",")
                            .append("                   \"urlnm\" )")
                            .append("           VALUES (?,")
                            .append("                   ?,")
                            .append("                   ?) ")
                            .toString());
            self = this;
            // Checks run in column order, so with both primkey and acckey invalid the primkey
            // error is the one reported.
            if ((self.dataId.getPrimKey() == null)) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
            self = this;
            if (self.dataId.getPrimKey().length() > 10) {
                throw new DAException("INVALID_LENGTH", "primkey");
            }
            self = this;
            self._stmt.setObject(1, self.dataId.getPrimKey(), Types.CHAR);
            self = this;
            if ((self.accessKey == null)) {
                throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
            }
            self = this;
            if (self.accessKey.length() > 10) {
                throw new DAException("INVALID_LENGTH", "acckey");
            }
            self = this;
            self._stmt.setObject(2, self.accessKey, Types.CHAR);
            self = this;
            if ((self.urlName == null)) {
                self._stmt.setNull(3, Types.VARCHAR);
            } else {
                self = this;
                if (self.urlName.length() > 255) {
                    throw new DAException("INVALID_LENGTH", "urlnm");
                }
                self = this;
                self._stmt.setObject(3, self.urlName, Types.VARCHAR);
            }
            self = this;
            pStmt = self._stmt;
            int numMods = 0;
            // An insert is expected to add exactly one row; any other count raises an error after
            // the statement is closed.
            if ((numMods = pStmt.executeUpdate()) == 0) {
                self._stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if (numMods > 1) {
                self._stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            self._stmt.close();
        } catch (SQLException localSQLException) {
            throw new DAException("ERROR_IN_METHOD", "add() ", localSQLException);
        } finally {
            closeQuietly(self._stmt);
            self._stmt = null;
            self._setBusy(false);
        }
        self.setModified(false);
        self._poSupport.fireUpdateComplete("add()", null);
    }

    @Override
    public final Object clone() {
        KeyedRecord v;
        (v = new KeyedRecord((PrimaryKeyIdAlt) this.dataId.clone(), this.getObjectsDatastore())).accessKey = this.accessKey;
        v.urlName = this.urlName;
        return v;
    }

    /**
     * Deletes the row matching the current primkey; the field values stay in this object
     * afterward.
     */
    public final void delete() {
        KeyedRecord self = this;
        if (!self._onBackground() && self.isAsynchronous()) {
            self._putOnBackgroundThread("delete()", new Object[0]);
        } else {
            int counter;
            try {
                if (self.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
                        new StringBuilder("DELETE FROM ")
                                .append(schemaPrefix)
                                .append("\"tacces\" WHERE ")
                                .append("             \"primkey\" = ? ")
                                .toString());
                self = this;
                if (self.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }
                self = this;
                if (self.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }
                self = this;
                self._stmt.setObject(1, self.dataId.getPrimKey(), Types.CHAR);
                self = this;
                // Zero rows means nothing matched the key, which is reported as an error rather
                // than ignored.
                if ((counter = self._stmt.executeUpdate()) == 0) {
                    self._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (counter > 1) {
                    self._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                self._stmt.close();
            } catch (SQLException localSQLException) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", localSQLException);
            } finally {
                closeQuietly(self._stmt);
                self._stmt = null;
                self._setBusy(false);
            }
            // After a delete, the object is left unmodified, so a following update() would fail
            // with NO_CHANGES_MADE unless a setter runs first.
            self.setModified(false);
            self._poSupport.fireUpdateComplete("delete()", null);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the id and both columns. Two nulls count as equal, and null against a non-null
        // value counts as unequal.
        if (!(other instanceof KeyedRecord)) {
            return false;
        }
        KeyedRecord otherObject = (KeyedRecord) other;
        if (!this.dataId.equals(otherObject.dataId)) {
            return false;
        }
        // The reference check covers the same instance and both values being null, and equals runs
        // only when both are non-null.
        if (this.accessKey != otherObject.accessKey) {
            if (this.accessKey == null) {
                return false;
            }
            if (otherObject.accessKey == null) {
                return false;
            }
            if (!this.accessKey.equals(otherObject.accessKey)) {
                return false;
            }
        }
        if (this.urlName != otherObject.urlName) {
            if (this.urlName == null) {
                return false;
            }
            if (otherObject.urlName == null) {
                return false;
            }
            if (!this.urlName.equals(otherObject.urlName)) {
                return false;
            }
        }
        return true;
    }

    public final String getAccessKey() {
        return this.accessKey;
    }

    /**
     * Returns a new array in column order primkey, acckey, urlnm on each call, so callers may
     * modify it.
     */
    public final Object[] getAttributes() {
        Object[] a = new Object[3];
        KeyedRecord self = this;
        a[0] = self.dataId.getPrimKey();
        self = this;
        a[1] = self.accessKey;
        self = this;
        a[2] = self.urlName;
        Object[] array = a;
        return a;
    }

    /**
     * Same values and order as getAttributes; all three are already Strings.
     */
    public final String[] getAttributeStrings() {
        String[] a = new String[3];
        KeyedRecord self = this;
        a[0] = self.dataId.getPrimKey();
        self = this;
        a[1] = self.accessKey;
        self = this;
        a[2] = self.urlName;
        String[] array = a;
        return a;
    }

    /**
     * Resolution order: the class-wide static datastore, then this instance's own datastore, then
     * the application default. After setDatastore(x), every record uses x even when it was
     * constructed with another connection.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (datastore != null) {
            return datastore;
        }
        if (this.getObjectsDatastore() != null) {
            return this.getObjectsDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final PrimaryKeyIdAlt getDataId() {
        return this.dataId;
    }

    public static DatastoreJDBC getDatastore() {
        return datastore;
    }

    /**
     * Returns the same id as getDataId, typed as PODataId for framework callers.
     */
    public final PODataId getObjectDataId() {
        return this.dataId;
    }

    public final String getPrimKey() {
        return this.dataId.getPrimKey();
    }

    public static String getSchemaPrefix() {
        return schemaPrefix;
    }

    public final String getUrlName() {
        return this.urlName;
    }

    /**
     * Always true: every record carries a PrimaryKeyIdAlt.
     */
    public final boolean hasDataId() {
        return true;
    }

    @Override
    public final boolean isModified() {
        // True when either the record's own flag or the key object reports a change.
        if (super.isModified()) {
            return true;
        }
        if (this.dataId.isModified()) {
            return true;
        }
        return false;
    }

    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Loads acckey and urlnm for the current primkey through the restore methods, so the loaded
     * values do not flag columns as modified.
     */
    public final void retrieve() {
        KeyedRecord self = this;
        ResultSet resultSet;
        if (!self._onBackground() && self.isAsynchronous()) {
            self._putOnBackgroundThread("retrieve()", new Object[0]);
            return;
        }
        try {
            if (self.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
                    new StringBuilder()
                            .append("SELECT              \"acckey\",             \"urlnm\"         FROM ")
                            .append(schemaPrefix)
                            .append("\"tacces\" WHERE ")
                            .append("             \"primkey\" = ? ")
                            .toString());
            self = this;
            if (self.dataId.getPrimKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
            self = this;
            if (self.dataId.getPrimKey().length() > 10) {
                throw new DAException("INVALID_LENGTH", "primkey");
            }
            self = this;
            self._stmt.setObject(1, self.dataId.getPrimKey(), Types.CHAR);
            self = this;
            // Only the first row is read. No matching row raises METHOD_NO_RESULTS after the
            // statement is closed.
            if ((resultSet = self._stmt.executeQuery()).next()) {
                self.restoreAccessKey(resultSet.getString(1));
                if (resultSet.wasNull()) {
                    self.restoreAccessKey(null);
                }
                self.restoreUrlName(resultSet.getString(2));
                if (resultSet.wasNull()) {
                    self.restoreUrlName(null);
                }
                // The result set is closed before its statement on the success path; closing the
                // statement in finally also covers it on failure.
                resultSet.close();
                self._stmt.close();
            } else {
                self._stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }
        } catch (SQLException localSQLException) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", localSQLException);
        } finally {
            closeQuietly(self._stmt);
            self._stmt = null;
            self._setBusy(false);
        }
        // Clears the modified state so the freshly loaded values count as the saved state.
        self.setModified(false);
        self._poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /**
     * Flags acckey for the next update(), marks the record modified and reports the change to
     * listeners.
     */
    public final void setAccessKey(String value) {
        String oldValue = this.accessKey;
        this.modifiedFlags[0] = true;
        this.accessKey = value;
        this.setModified(true);
        this._changes.firePropertyChange("acckey", oldValue, value);
    }

    /**
     * Closes the statement if one is open. Closing also closes any result set it produced, and an
     * error while closing is ignored so the caller's own outcome stands.
     */
    private static void closeQuietly(PreparedStatement stmt) {
        if (stmt != null) {
            try {
                stmt.close();
            } catch (SQLException ignored) {
                // the caller's result is already decided
            }
        }
    }

    /**
     * Flags every non-key column, so the generated UPDATE sets all of them.
     */
    private void markAllModified() {
        int x = 0;
        while (x < this.modifiedFlags.length) {
            this.modifiedFlags[x] = true;
            x++;
        }
    }

    private void replaceDataId(PrimaryKeyIdAlt newDataId) {
        // A null id is rejected before any state changes, so the record keeps its old id.
        if (newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }
        Object oldDataId = this.dataId;
        this.dataId = newDataId;
        // Repoints the adapter so property changes from the new id reach this record and those
        // from the old id no longer do.
        this.dataIdAdapter.setSource(this.dataId);
        this.setModified(true);
        int x = 0;
        // Marks every field of the new id as changed; the dataId event is fired before the primkey
        // event.
        while (x < this.dataId.modifiedFlags.length) {
            this.dataId.modifiedFlags[x] = true;
            x++;
        }
        this.firePropertyChange("dataId", oldDataId, newDataId);
        this.firePropertyChange("primkey", ((PrimaryKeyIdAlt) oldDataId).getPrimKey(), newDataId.getPrimKey());
    }

    public static void setDatastore(DatastoreJDBC value) {
        // Static, so it affects every record through getCurrentDatastore; setting null restores
        // the per-instance and application fallbacks.
        datastore = value;
    }

    @Override
    public final void setModified(boolean modifiedStatus) {
        // Clearing resets the id and every column flag. Setting true leaves the flags as they are,
        // so setters must flag their own column.
        if (!modifiedStatus) {
            this.dataId.setModified(false);
            int x = 0;
            while (x < this.modifiedFlags.length) {
                this.modifiedFlags[x] = false;
                x++;
            }
        }
        super.setModified(modifiedStatus);
    }

    public final void setObjectDataId(PODataId newDataId) {
        // The cast throws ClassCastException for any PODataId that is not a PrimaryKeyIdAlt.
        this.replaceDataId((PrimaryKeyIdAlt) newDataId);
    }

    public final void setPrimKeyTracked(String value) {
        this.dataId.setPrimKeyChanged(value);
    }

    public static void setSchemaPrefix(String prefix) {
        // null becomes "", "" and "sales." are kept as given, and "sales" becomes "sales.".
        if (prefix == null) {
            schemaPrefix = "";
        } else if ((prefix.equals("")) || (prefix.endsWith("."))) {
            schemaPrefix = prefix;
        } else {
            schemaPrefix = new StringBuilder().append(prefix).append(".").toString();
        }

    }

    /**
     * Flags urlnm for the next update(), marks the record modified and reports the change to
     * listeners.
     */
    public final void setUrlName(String value) {
        String oldValue = this.urlName;
        this.modifiedFlags[1] = true;
        this.urlName = value;
        this.setModified(true);
        this._changes.firePropertyChange("urlnm", oldValue, value);
    }

    @Override
    public final String toString() {
        return this.toString(".");
    }

    /**
     * Null fields print as the text null; key "K1", acckey "A" and a null urlnm with separator "."
     * give "K1.A.null".
     */
    public final String toString(String separator) {
        KeyedRecord self = this;
        StringBuilder a = new StringBuilder();
        self = this;
        a.append(self.dataId.getPrimKey()).append(separator);
        self = this;
        a.append(self.accessKey).append(separator);
        self = this;
        a.append(self.urlName);
        return a.toString();
    }

    /**
     * Writes only the flagged columns, in the order acckey then urlnm, followed by primkey in the
     * WHERE clause. With only acckey flagged, that is 1 = acckey, 2 = primkey.
     */
    public final void update() {
        KeyedRecord self = this;
        if (!self._onBackground() && self.isAsynchronous()) {
            self._putOnBackgroundThread("update()", null);
            return;
        }
        try {
            if (self.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // Refuses to run when nothing changed, so an unmodified record raises NO_CHANGES_MADE
            // instead of issuing an empty update.
            if (!self.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            if (self.dataId.isModified()) {
                self.markAllModified();
            }
            self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(KeyedRecord.sqlGenerator.genUpdate(schemaPrefix, self.modifiedFlags));
            int counter = 1;
            if (self.modifiedFlags[0]) {
                self = this;
                if ((self.accessKey == null)) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
                }
                self = this;
                if (self.accessKey.length() > 10) {
                    throw new DAException("INVALID_LENGTH", "acckey");
                }
                self = this;
                self._stmt.setObject(counter++, self.accessKey, Types.CHAR);
            }

            if (self.modifiedFlags[1]) {
                self = this;
                if (self.urlName == null) {
                    self._stmt.setNull(counter++, Types.VARCHAR);
                } else {
                    self = this;
                    if (self.urlName.length() > 255) {
                        throw new DAException("INVALID_LENGTH", "urlnm");
                    }
                    self = this;
                    self._stmt.setObject(counter++, self.urlName, Types.VARCHAR);
                }
            }

            self = this;
            if ((self.dataId.getPrimKey() == null)) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
            self = this;
            if (self.dataId.getPrimKey().length() > 10) {
                throw new DAException("INVALID_LENGTH", "primkey");
            }
            self = this;
            self._stmt.setObject(counter, self.dataId.getPrimKey(), Types.CHAR);
            self = this;
            int counter1 = 0;
            if ((counter1 = self._stmt.executeUpdate()) == 0) {
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if (counter1 > 1) {
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
        } catch (SQLException localSQLException) {
            throw new DAException("ERROR_IN_METHOD", "update() ", localSQLException);
        } finally {
            try {
                if (self._stmt != null) {
                    self._stmt.close();
                }
            } catch (SQLException localSQLException) {
                throw new DAException("ERROR_IN_METHOD", "update() ", localSQLException);
            }
            self._stmt = null;
            self._setBusy(false);
        }
        self.setModified(false);
        self._poSupport.fireUpdateComplete("update()", null);
    }

    /**
     * Shared generator that builds the UPDATE text for update() and update(dataId); the
     * modifiedFlags indexes follow its column array order, acckey then urlnm.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator("tacces", new String[]{"primkey"}, new String[]{"acckey", "urlnm"}, new String[]{"primkey"}, null);
//CHECKSTYLE:ON
}
