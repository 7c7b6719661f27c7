/*
 * Maps one row of the DOCURL table, the CHAR key PRIMKEY held in a PrimKeyId3 and the VARCHAR
 * column URLSTR, and inserts, reads, updates and deletes it over JDBC. Each operation follows one
 * pattern. It resolves a datastore and prepares a statement, checks that values are not null and
 * fit their lengths (key at most 10, URLSTR at most 255), and requires exactly one row. Then it
 * closes the statement, clears busy and modified state, and fires a completion event. When the
 * object is asynchronous and not already on the background thread, the call is queued with an
 * action string instead, and _executeAction later maps that string back to the work. The table
 * prefix and an override datastore are static, shared by all instances.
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

public final class DocumentRecord extends PersistentObject implements Serializable, Cloneable {

    private java.lang.String urlStr = null;
    /**
     * One flag per non-key column, here only URLSTR; it decides whether update() and
     * update(dataId) put URLSTR into the SET clause.
     */
    private boolean[] modifiedFlags = { false };
    /**
     * Static and shared; it goes before the quoted table name, e.g. "APP." gives APP."DOCURL".
     * Always empty or ending in a dot, see setTablePrefix.
     */
    private static java.lang.String tablePrefix = "";
    /**
     * Static override that beats each object's own datastore in getCurrentDatastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * Built from the table name, the key column, the value column and the key column again;
     * update() and update(dataId) ask it for SQL matching modifiedFlags.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("DOCURL", new String[]{"PRIMKEY"}, new String[]{"URLSTR"}, new String[]{"PRIMKEY"}, (String[])null);
    private PrimKeyId3 dataId;
    /**
     * Transient, so it is rebuilt after deserialization and replaced when the key object changes.
     */
    private transient PODataIdPropertyChangeAdapter dataIdListener;

    public DocumentRecord() {
        this((PrimKeyId3)null, (DatastoreJDBC)null);
    }

    public DocumentRecord(DatastoreJDBC datastore) {
        this((PrimKeyId3)null, datastore);
    }

    public DocumentRecord(PrimKeyId3 dataId, DatastoreJDBC datastore) {
        super(datastore);
        // A missing key is replaced by an empty PrimKeyId3, so dataId is never null after
        // construction.
        if (dataId == null) {
            this.dataId = new PrimKeyId3();
        } else {
            this.dataId = dataId;
        }

        this.dataIdListener = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The listener is transient and comes back null from defaultReadObject, so it must be
        // recreated over the restored dataId.
        this.dataIdListener = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Receives the action strings queued by _putOnBackgroundThread and runs the work; because it
     * runs on the background thread, the async check in each branch passes through to the real
     * work. An unknown action string does nothing.
     */
    public final void _executeAction(java.lang.String action, Object[] args) {
        int paramIndex = 1;
        if (action.equals("retrieve()")) {
            this.retrieve();
        } else {
            PrimKeyId3 newDataId;
            PreparedStatement statement;
            if (action.equals("add()")) {
                this.add();
            } else if (action.equals("delete()")) {
                this.delete();
            } else if (action.equals("updateAll()")) {
                DocumentRecord record = this;
                // Not on the background yet and asynchronous: requeue this same action and return
                // without touching the database.
                if (!record._onBackground() && record.isAsynchronous()) {
                    record._putOnBackgroundThread("updateAll()", new Object[0]);
                } else {
                    try {
                        if (record.getCurrentDatastore() == null) {
                            throw new DAException("NO_CONNECT_EXIST");
                        }

                        // Writes URLSTR unconditionally, whatever modifiedFlags says; placeholder
                        // 1 is URLSTR and placeholder 2 is the key.
                        record._stmt = record.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + tablePrefix + "\"DOCURL\" SET " + "                   \"URLSTR\" = ?" + "         WHERE " + "             \"PRIMKEY\" = ? ");
                        // Validation runs after prepareStatement, so a DAException here still
                        // leaves the statement to the finally block to close.
                        if (record.urlStr == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                        }

                        if (record.urlStr.length() > 255) {
                            throw new DAException("INVALID_LENGTH", "urlstr");
                        }

                        statement = record._stmt;
                        statement.setObject(paramIndex++, record.urlStr, Types.VARCHAR);
                        if (record.dataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        if (record.dataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        PreparedStatement keyStatement = record._stmt;
                        keyStatement.setObject(paramIndex++, record.dataId.getPrimKey(), Types.CHAR);
                        int rowCount;
                        // Anything other than exactly one row is an error, e.g. 0 when the key no
                        // longer exists.
                        if ((rowCount = record._stmt.executeUpdate()) == 0) {
                            record._stmt.close();
                            throw new DAException("METHOD_AFFCTD_NOROWS");
                        }

                        if (rowCount > 1) {
                            record._stmt.close();
                            throw new DAException("METHOD_AFFCTD_MULTROWS");
                        }

                        record._stmt.close();
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                    } finally {
                        try {
                            if (record._stmt != null) {
                                record._stmt.close();
                            }
                        } catch (SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                        }

                        record._stmt = null;
                        record._setBusy(false);
                    }

                    // Reached only when no exception was thrown, so a failed write leaves the
                    // modified flags set for a retry.
                    record.setModified(false);
                    record._poSupport.fireUpdateComplete("updateAll()", null);
                }
            } else if (action.equals("update(dataId)")) {
                // The replacement key, which becomes this record's dataId only after the database
                // row has been changed.
                newDataId = (PrimKeyId3)args[0];
                DocumentRecord record = this;
                if (!record._onBackground() && record.isAsynchronous()) {
                    record._putOnBackgroundThread("update(dataId)", new Object[]{newDataId});
                } else {
                    try {
                        if (record.getCurrentDatastore() == null) {
                            throw new DAException("NO_CONNECT_EXIST");
                        }

                        if (newDataId == null) {
                            throw new DAException("CANT_SET_DATAID_NULL");
                        }

                        // A changed key forces every column into the SET clause along with the new
                        // key.
                        if (record.dataId.isModified()) {
                            record.markAllModified();
                        }

                        record._stmt = record.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, record.modifiedFlags));
                        if (newDataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        if (newDataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        // Binding order is new key, then URLSTR only if flagged, then the current
                        // key for WHERE, e.g. key "A1" changed to "B2" with URLSTR flagged binds
                        // "B2", the URL, "A1".
                        statement = record._stmt;
                        statement.setObject(paramIndex++, newDataId.getPrimKey(), Types.CHAR);
                        if (record.modifiedFlags[0]) {
                            if (record.urlStr == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                            }

                            if (record.urlStr.length() > 255) {
                                throw new DAException("INVALID_LENGTH", "urlstr");
                            }

                            PreparedStatement urlStatement = record._stmt;
                            urlStatement.setObject(paramIndex++, record.urlStr, Types.VARCHAR);
                        }

                        if (record.dataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        if (record.dataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        PreparedStatement keyStatement = record._stmt;
                        keyStatement.setObject(paramIndex++, record.dataId.getPrimKey(), Types.CHAR);
                        int rowCount;
                        if ((rowCount = record._stmt.executeUpdate()) == 0) {
                            throw new DAException("METHOD_AFFCTD_NOROWS");
                        }

                        if (rowCount > 1) {
                            throw new DAException("METHOD_AFFCTD_MULTROWS");
                        }

                        // setDataId marks the record and new key modified; the setModified(false)
                        // after the finally block clears that again.
                        record.setDataId(newDataId);
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                    } finally {
                        try {
                            if (record._stmt != null) {
                                record._stmt.close();
                            }
                        } catch (SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                        }

                        record._stmt = null;
                        record._setBusy(false);
                    }

                    record.setModified(false);
                    record._poSupport.fireUpdateComplete("update(dataId)", null);
                }
            } else if (action.equals("update()")) {
                this.update();
            }
        }
    }

    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }

    private void setUrlStrSilently(java.lang.String urlStr) {
        // Unlike setUrlStr this never touches modifiedFlags or the modified state, so values
        // loaded by retrieve do not count as changes.
        if (this._sendingAttributeEvents) {
            java.lang.String oldUrlStr = this.urlStr;
            this.urlStr = urlStr;
            this._changes.firePropertyChange("urlstr", oldUrlStr, urlStr);
        } else {
            this.urlStr = urlStr;
        }

    }

    public final void add() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("add()", new Object[0]);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Inserts both columns; placeholder 1 is the key and placeholder 2 is URLSTR, and
                // both must be non-null.
                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + tablePrefix + "\"DOCURL\" (" + "                   \"PRIMKEY\"," + "                   \"URLSTR\" )" + "           VALUES (?," + "                   ?) ");
                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                PreparedStatement statement = this._stmt;
                statement.setObject(1, this.dataId.getPrimKey(), Types.CHAR);
                if (this.urlStr == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                }

                if (this.urlStr.length() > 255) {
                    throw new DAException("INVALID_LENGTH", "urlstr");
                }

                statement = this._stmt;
                statement.setObject(2, this.urlStr, Types.VARCHAR);
                int rowCount;
                if ((rowCount = this._stmt.executeUpdate()) == 0) {
                    // Closing here and again in finally is harmless, since closing an already
                    // closed JDBC statement has no effect.
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (rowCount > 1) {
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                this._stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            } finally {
                try {
                    if (this._stmt != null) {
                        this._stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "add() ", e);
                }

                // Cleared so the next operation starts without a stale statement; busy is reset
                // whether the work succeeded or failed.
                this._stmt = null;
                this._setBusy(false);
            }

            this.setModified(false);
            this._poSupport.fireUpdateComplete("add()", null);
        }
    }

    public final Object clone() {
        DocumentRecord copy;
        (copy = new DocumentRecord((PrimKeyId3)this.dataId.clone(), this.getObjectsDatastore())).urlStr = this.urlStr;
        return copy;
    }

    public final void delete() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("delete()", new Object[0]);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Deletes by the current key only; URLSTR is not checked.
                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + tablePrefix + "\"DOCURL\" WHERE " + "             \"PRIMKEY\" = ? ");
                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                PreparedStatement statement = this._stmt;
                statement.setObject(1, this.dataId.getPrimKey(), Types.CHAR);
                int rowCount;
                if ((rowCount = this._stmt.executeUpdate()) == 0) {
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (rowCount > 1) {
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                this._stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", e);
            } finally {
                try {
                    if (this._stmt != null) {
                        this._stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "delete() ", e);
                }

                this._stmt = null;
                this._setBusy(false);
            }

            // A deleted record is left unmodified even though its row no longer exists.
            this.setModified(false);
            this._poSupport.fireUpdateComplete("delete()", null);
        }
    }

    public final boolean equals(Object other) {
        if (!(other instanceof DocumentRecord)) {
            return false;
        } else {
            DocumentRecord otherRecord;
            // Equal only when keys match and URLSTR values match, with two null URLs counting as
            // equal.
            if (!this.dataId.equals((otherRecord = (DocumentRecord)other).dataId)) {
                return false;
            } else {
                if (this.urlStr != otherRecord.urlStr) {
                    if (this.urlStr == null) {
                        return false;
                    }

                    if (otherRecord.urlStr == null) {
                        return false;
                    }

                    if (!this.urlStr.equals(otherRecord.urlStr)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    public final Object[] getAttributes() {
        Object[] attributes = new Object[2];
        attributes[0] = this.dataId.getPrimKey();
        attributes[1] = this.urlStr;
        return attributes;
    }

    public final String[] getAttributeStrings() {
        String[] attributes = new String[2];
        attributes[0] = this.dataId.getPrimKey();
        attributes[1] = this.urlStr;
        return attributes;
    }

    public final DatastoreJDBC getCurrentDatastore() {
        // Resolution order is the static override, then the object's own datastore, then the
        // application datastore; e.g. after setDatastore(x) every record uses x even if built with
        // another datastore.
        if (datastore != null) {
            return datastore;
        } else if (this.getObjectsDatastore() != null) {
            return this.getObjectsDatastore();
        } else {
            return DatastoreJDBC.getApplicationDatastore();
        }
    }

    public final PrimKeyId3 getDataId() {
        return this.dataId;
    }

    public final PODataId getObjectDataId() {
        return this.dataId;
    }

    public final java.lang.String getPrimKey() {
        return this.dataId.getPrimKey();
    }

    public static java.lang.String getTablePrefix() {
        return tablePrefix;
    }

    public final java.lang.String getUrlStr() {
        return this.urlStr;
    }

    public final boolean hasDataId() {
        return true;
    }

    public final boolean isModified() {
        // A key changed through setPrimKey makes the record count as modified even when URLSTR is
        // untouched.
        return super.isModified() || this.dataId.isModified();
    }

    public final boolean isReadOnly() {
        return false;
    }

    public final void retrieve() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("retrieve()", new Object[0]);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Reads only URLSTR, looking it up by the current key.
                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("SELECT              \"URLSTR\"         FROM " + tablePrefix + "\"DOCURL\" WHERE " + "             \"PRIMKEY\" = ? ");
                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                PreparedStatement statement = this._stmt;
                statement.setObject(1, this.dataId.getPrimKey(), Types.CHAR);
                ResultSet resultSet = this._stmt.executeQuery();
                // Only the first row is read; no row at all is an error rather than an empty
                // result.
                if (!resultSet.next()) {
                    this._stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                java.lang.String value = resultSet.getString(1);
                this.setUrlStrSilently(value);
                // Sets the field to null again when the column was SQL NULL.
                if (resultSet.wasNull()) {
                    this.setUrlStrSilently((java.lang.String)null);
                }

                this._stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            } finally {
                try {
                    if (this._stmt != null) {
                        this._stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
                }

                this._stmt = null;
                this._setBusy(false);
            }

            // Clears change tracking so the loaded value counts as unchanged, then fires a
            // retrieve event rather than an update event.
            this.setModified(false);
            this._poSupport.fireRetrieveComplete("retrieve()", null);
        }
    }

    private void markAllModified() {
        // Used when the key has changed, so that every column is rewritten along with it.
        for (int index = 0; index < this.modifiedFlags.length; ++index) {
            this.modifiedFlags[index] = true;
        }

    }

    private void setDataId(PrimKeyId3 dataId) {
        if (dataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        } else {
            PrimKeyId3 oldDataId = this.dataId;
            this.dataId = dataId;
            // Points the existing listener at the new key object instead of building a new one.
            this.dataIdListener.setSource(this.dataId);
            this.setModified(true);

            // Reaches into the new key's package-visible flags and marks them all changed.
            for (int index = 0; index < this.dataId.modifiedFlags.length; ++index) {
                this.dataId.modifiedFlags[index] = true;
            }

            this.firePropertyChange("dataId", oldDataId, dataId);
            // Fires both a dataId event and a primkey event with the old and new key values.
            this.firePropertyChange("primkey", oldDataId.getPrimKey(), dataId.getPrimKey());
        }
    }

    public static void setDatastore(DatastoreJDBC newDatastore) {
        datastore = newDatastore;
    }

    public final void setModified(boolean modified) {
        // Passing true leaves the column and key flags as they are; only false clears them along
        // with the key's own state.
        if (!modified) {
            this.dataId.setModified(false);

            for (int index = 0; index < this.modifiedFlags.length; ++index) {
                this.modifiedFlags[index] = false;
            }
        }

        super.setModified(modified);
    }

    public final void setObjectDataId(PODataId dataId) {
        this.setDataId((PrimKeyId3)dataId);
    }

    public final void setPrimKey(java.lang.String primKey) {
        // Goes through the key object, so the change is tracked by dataId.isModified rather than
        // modifiedFlags.
        this.dataId.setPrimKey(primKey);
    }

    public static void setTablePrefix(java.lang.String prefix) {
        // Adds a missing trailing dot, e.g. null gives "", "APP" gives "APP.", and "APP." or ""
        // stay as they are.
        if (prefix == null) {
            tablePrefix = "";
        } else if (!prefix.equals("") && !prefix.endsWith(".")) {
            tablePrefix = prefix + ".";
        } else {
            tablePrefix = prefix;
        }

    }

    public final void setUrlStr(java.lang.String urlStr) {
        java.lang.String oldUrlStr = this.urlStr;
        // Marks the column even when the value is unchanged, so the next update() rewrites it.
        this.modifiedFlags[0] = true;
        this.urlStr = urlStr;
        this.setModified(true);
        this._changes.firePropertyChange("urlstr", oldUrlStr, urlStr);
    }

    public final java.lang.String toString() {
        return this.toString(".");
    }

    public final java.lang.String toString(java.lang.String separator) {
        // Key, separator and URL, e.g. "K1" and "u" with "." give "K1.u"; nulls print as "null".
        return this.dataId.getPrimKey() + separator + this.urlStr;
    }

    public final void update() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("update()", (Object[])null);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Fails early when neither the column flags, the inherited state nor the key has
                // changed.
                if (!this.isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }

                if (this.dataId.isModified()) {
                    this.markAllModified();
                }

                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, this.modifiedFlags));
                int paramIndex = 1;
                PreparedStatement statement;
                // The parameter index shifts with the flag: URLSTR flagged binds it at 1 and the
                // key at 2, otherwise the key binds at 1.
                if (this.modifiedFlags[0]) {
                    if (this.urlStr == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                    }

                    if (this.urlStr.length() > 255) {
                        throw new DAException("INVALID_LENGTH", "urlstr");
                    }

                    statement = this._stmt;
                    statement.setObject(paramIndex++, this.urlStr, Types.VARCHAR);
                }

                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                statement = this._stmt;
                statement.setObject(paramIndex, this.dataId.getPrimKey(), Types.CHAR);
                int rowCount;
                // Unlike add and delete, row-count failures leave closing the statement to the
                // finally block.
                if ((rowCount = this._stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (rowCount > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            } finally {
                try {
                    if (this._stmt != null) {
                        this._stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                }

                this._stmt = null;
                this._setBusy(false);
            }

            // Reached only after a successful write, so a failure keeps the change flags for
            // another attempt.
            this.setModified(false);
            this._poSupport.fireUpdateComplete("update()", null);
        }
    }
}
