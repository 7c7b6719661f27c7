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

/**
 * Maps one row of the LICKEY table. The primary key PRIMKEY lives in dataId, and the seven other
 * columns are plain fields.
 */
public final class LicenseKey5 extends PersistentObject implements Serializable, Cloneable {
    /**
     * When set, this class-wide datastore takes precedence over each object's own datastore. See
     * getCurrentDatastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * Prepended unquoted before the quoted table name. setTablePrefix keeps it either empty or
     * ending in a dot.
     */
    private static String tablePrefix = "";
    private LicenseKeyDataId dataId;
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String originKey = null;
    private String type = null;
    private String release = null;
    private String version = null;
    private String name = null;
    private String firstName = null;
    private String globalKey = null;
    // One flag per non-key column, in the order originkey, type, release, version, name, firstname, globalkey
    boolean[] modifiedFlags = new boolean[]{false, false, false, false, false, false, false};
    /**
     * The column order here must match the indices of modifiedFlags and the binding order in
     * update() and update(dataId). Otherwise values land in the wrong columns.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator("LICKEY", new String[]{"PRIMKEY"}, new String[]{"ORIGINKEY", "TYPE", "RELEASE", "VERSION", "NAME", "FIRSTNAME", "GLOBALKEY"}, new String[]{"PRIMKEY"}, null);

    /**
     * Runs the actions queued by _putOnBackgroundThread. The action names must match the strings
     * passed there exactly. A name that matches none of them does nothing.
     */
    public final void _executeAction(String actionName, Object[] arguments) {
        if (actionName.equals("retrieve()")) {
            retrieve();
            return;
        } else {
            if (actionName.equals("add()")) {
                insert();
                return;
            }

            int result;
            if (actionName.equals("delete()")) {
                // The work runs here when already on the background thread or when the object is
                // synchronous. Otherwise the same action is queued and this call returns at once.
                if (this._onBackground() || !this.isAsynchronous()) {
                    try {
                        if (this.getCurrentDatastore() == null) {
                            throw new DAException("NO_CONNECT_EXIST");
                        }

                        this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + tablePrefix + "\"LICKEY\" WHERE " + "             \"PRIMKEY\" = ? ");
                        if (this.dataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        // length() counts UTF-16 chars, not bytes. A key of 11 chars is rejected
                        // before anything is sent to the database.
                        if (this.dataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        // Target type 1 is java.sql.Types.CHAR. The key and the one-character
                        // columns are bound as CHAR, while globalkey is bound as VARCHAR (12).
                        this._stmt.setObject(1, this.dataId.getPrimKey(), 1);
                        // Exactly one row must be affected. Zero means no row has this key, and
                        // more than one means the key is not unique in the table.
                        if ((result = this._stmt.executeUpdate()) == 0) {
                            this._stmt.close();
                            throw new DAException("METHOD_AFFCTD_NOROWS");
                        }

                        if (result > 1) {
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

                    this.setModified(false);
                    this._poSupport.fireUpdateComplete("delete()", null);
                } else {
                    this._putOnBackgroundThread("delete()", new Object[0]);
                }
            } else if (actionName.equals("updateAll()")) {
                if (this._onBackground() || !this.isAsynchronous()) {
                    try {
                        if (this.getCurrentDatastore() == null) {
                            throw new DAException("NO_CONNECT_EXIST");
                        }

                        // Unlike update(), every column is written whatever modifiedFlags says.
                        // Parameter 8 is the key in the WHERE clause.
                        this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + tablePrefix + "\"LICKEY\" SET " + "                   \"ORIGINKEY\" = ?, " + "                   \"TYPE\" = ?, " + "                   \"RELEASE\" = ?, " + "                   \"VERSION\" = ?, " + "                   \"NAME\" = ?, " + "                   \"FIRSTNAME\" = ?, " + "                   \"GLOBALKEY\" = ?" + "         WHERE " + "             \"PRIMKEY\" = ? ");
                        if (this.originKey == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
                        }

                        if (this.originKey.length() > 10) {
                            throw new DAException("INVALID_LENGTH", "originkey");
                        }

                        this._stmt.setObject(1, this.originKey, 1);
                        if (this.type == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "type");
                        }

                        if (this.type.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "type");
                        }

                        this._stmt.setObject(2, this.type, 1);
                        if (this.release == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "release");
                        }

                        if (this.release.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "release");
                        }

                        this._stmt.setObject(3, this.release, 1);
                        // version, name and firstname may be null and are then written as SQL
                        // NULL. originkey, type, release and globalkey must not be null.
                        if (this.version == null) {
                            this._stmt.setNull(4, 1);
                        } else {
                            if (this.version.length() > 1) {
                                throw new DAException("INVALID_LENGTH", "version");
                            }

                            this._stmt.setObject(4, this.version, 1);
                        }

                        if (this.name == null) {
                            this._stmt.setNull(5, 1);
                        } else {
                            if (this.name.length() > 40) {
                                throw new DAException("INVALID_LENGTH", "name");
                            }

                            this._stmt.setObject(5, this.name, 1);
                        }

                        if (this.firstName == null) {
                            this._stmt.setNull(6, 1);
                        } else {
                            if (this.firstName.length() > 30) {
                                throw new DAException("INVALID_LENGTH", "firstname");
                            }

                            this._stmt.setObject(6, this.firstName, 1);
                        }

                        if (this.globalKey == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
                        }

                        if (this.globalKey.length() > 30) {
                            throw new DAException("INVALID_LENGTH", "globalkey");
                        }

                        this._stmt.setObject(7, this.globalKey, 12);
                        if (this.dataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        if (this.dataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        this._stmt.setObject(8, this.dataId.getPrimKey(), 1);
                        if ((result = this._stmt.executeUpdate()) == 0) {
                            this._stmt.close();
                            throw new DAException("METHOD_AFFCTD_NOROWS");
                        }

                        if (result > 1) {
                            this._stmt.close();
                            throw new DAException("METHOD_AFFCTD_MULTROWS");
                        }

                        this._stmt.close();
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                    } finally {
                        try {
                            if (this._stmt != null) {
                                this._stmt.close();
                            }
                        } catch (SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                        }

                        this._stmt = null;
                        this._setBusy(false);
                    }

                    this.setModified(false);
                    this._poSupport.fireUpdateComplete("updateAll()", null);
                } else {
                    this._putOnBackgroundThread("updateAll()", new Object[0]);
                }
            } else if (actionName.equals("update(dataId)")) {
                LicenseKeyDataId newDataId = (LicenseKeyDataId) arguments[0];
                if (this._onBackground() || !this.isAsynchronous()) {
                    try {
                        if (this.getCurrentDatastore() == null) {
                            throw new DAException("NO_CONNECT_EXIST");
                        }

                        if (newDataId == null) {
                            throw new DAException("CANT_SET_DATAID_NULL");
                        }

                        // A changed key marks every column as modified, so the whole row is
                        // written along with the new key.
                        if (this.dataId.isModified()) {
                            this.markAllModified();
                        }

                        // The SQL text depends on modifiedFlags at this moment, so the flags must
                        // not change between generating the statement and binding its parameters
                        // below.
                        this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, this.modifiedFlags));
                        // count is the next parameter index, and each column flagged in
                        // modifiedFlags takes one slot. With only type and name flagged, the new
                        // key binds at 1, type at 2, name at 3 and the current key at 4.
                        int count = 1;
                        if (newDataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        if (newDataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        // The new key is always bound first, ahead of any flagged column, so the
                        // parameter order matches the statement built from genUpdateDataId.
                        this._stmt.setObject(count++, newDataId.getPrimKey(), 1);
                        if (this.modifiedFlags[0]) {
                            if (this.originKey == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
                            }

                            if (this.originKey.length() > 10) {
                                throw new DAException("INVALID_LENGTH", "originkey");
                            }

                            this._stmt.setObject(count++, this.originKey, 1);
                        }

                        if (this.modifiedFlags[1]) {
                            if (this.type == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "type");
                            }

                            if (this.type.length() > 1) {
                                throw new DAException("INVALID_LENGTH", "type");
                            }

                            this._stmt.setObject(count++, this.type, 1);
                        }

                        if (this.modifiedFlags[2]) {
                            if (this.release == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "release");
                            }

                            if (this.release.length() > 1) {
                                throw new DAException("INVALID_LENGTH", "release");
                            }

                            this._stmt.setObject(count++, this.release, 1);
                        }

                        if (this.modifiedFlags[3]) {
                            if (this.version == null) {
                                this._stmt.setNull(count++, 1);
                            } else {
                                if (this.version.length() > 1) {
                                    throw new DAException("INVALID_LENGTH", "version");
                                }

                                this._stmt.setObject(count++, this.version, 1);
                            }
                        }

                        if (this.modifiedFlags[4]) {
                            if (this.name == null) {
                                this._stmt.setNull(count++, 1);
                            } else {
                                if (this.name.length() > 40) {
                                    throw new DAException("INVALID_LENGTH", "name");
                                }

                                this._stmt.setObject(count++, this.name, 1);
                            }
                        }

                        if (this.modifiedFlags[5]) {
                            if (this.firstName == null) {
                                this._stmt.setNull(count++, 1);
                            } else {
                                if (this.firstName.length() > 30) {
                                    throw new DAException("INVALID_LENGTH", "firstname");
                                }

                                this._stmt.setObject(count++, this.firstName, 1);
                            }
                        }

                        if (this.modifiedFlags[6]) {
                            if (this.globalKey == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
                            }

                            if (this.globalKey.length() > 30) {
                                throw new DAException("INVALID_LENGTH", "globalkey");
                            }

                            this._stmt.setObject(count++, this.globalKey, 12);
                        }

                        if (this.dataId.getPrimKey() == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                        }

                        if (this.dataId.getPrimKey().length() > 10) {
                            throw new DAException("INVALID_LENGTH", "primkey");
                        }

                        // The current key fills the last parameter, which selects the row to
                        // rename. count is not incremented because no parameter follows.
                        this._stmt.setObject(count, this.dataId.getPrimKey(), 1);
                        if ((result = this._stmt.executeUpdate()) == 0) {
                            throw new DAException("METHOD_AFFCTD_NOROWS");
                        }

                        if (result > 1) {
                            throw new DAException("METHOD_AFFCTD_MULTROWS");
                        }

                        // The key is swapped only after exactly one row changed. setDataId marks
                        // everything modified, and setModified(false) further down then clears
                        // those flags, so the object ends clean under its new key.
                        this.setDataId(newDataId);
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                    } finally {
                        // The statement is closed here in finally, so it is also closed when
                        // binding or the row count check throws. A failure while closing is thrown
                        // in place of any exception already in flight.
                        try {
                            if (this._stmt != null) {
                                this._stmt.close();
                            }
                        } catch (SQLException e) {
                            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                        }

                        this._stmt = null;
                        this._setBusy(false);
                    }

                    this.setModified(false);
                    this._poSupport.fireUpdateComplete("update(dataId)", null);
                } else {
                    // The new key travels with the queued action, so the background run renames to
                    // the same key.
                    this._putOnBackgroundThread("update(dataId)", new Object[]{newDataId});
                }
            } else if (actionName.equals("update()")) {
                // update() checks for the background thread itself. Because this call already runs
                // there, it executes at once.
                update();
            }

        }
    }

    @Override
    protected final void _setBusy(boolean isBusy) {
        super._setBusy(isBusy);
    }

    /**
     * Used when populating from the database. Unlike the setters, the load methods leave
     * modifiedFlags and the modified state untouched. They fire a property change only while
     * attribute events are being sent.
     */
    final void loadFirstName(String firstName) {
        String oldFirstName;
        if (this._sendingAttributeEvents) {
            oldFirstName = this.firstName;
            this.firstName = firstName;
            this._changes.firePropertyChange("firstname", oldFirstName, firstName);
        } else {
            this.firstName = firstName;
        }

    }

    final void loadGlobalKey(String globalKey) {
        String oldGlobalKey;
        if (this._sendingAttributeEvents) {
            oldGlobalKey = this.globalKey;
            this.globalKey = globalKey;
            this._changes.firePropertyChange("globalkey", oldGlobalKey, globalKey);
        } else {
            this.globalKey = globalKey;
        }

    }

    final void loadName(String name) {
        String oldName;
        if (this._sendingAttributeEvents) {
            oldName = this.name;
            this.name = name;
            this._changes.firePropertyChange("name", oldName, name);
        } else {
            this.name = name;
        }

    }

    final void loadOriginKey(String originKey) {
        String oldOriginKey;
        if (this._sendingAttributeEvents) {
            oldOriginKey = this.originKey;
            this.originKey = originKey;
            this._changes.firePropertyChange("originkey", oldOriginKey, originKey);
        } else {
            this.originKey = originKey;
        }

    }

    /**
     * The key is held by dataId, so loading it goes through there and fires no event on this
     * object.
     */
    final void loadPrimKey(String primKey) {
        this.dataId.setPrimKey(primKey);
    }

    final void loadRelease(String release) {
        String oldRelease;
        if (this._sendingAttributeEvents) {
            oldRelease = this.release;
            this.release = release;
            this._changes.firePropertyChange("release", oldRelease, release);
        } else {
            this.release = release;
        }

    }

    final void loadType(String type) {
        String oldType;
        if (this._sendingAttributeEvents) {
            oldType = this.type;
            this.type = type;
            this._changes.firePropertyChange("type", oldType, type);
        } else {
            this.type = type;
        }

    }

    final void loadVersion(String version) {
        String oldVersion;
        if (this._sendingAttributeEvents) {
            oldVersion = this.version;
            this.version = version;
            this._changes.firePropertyChange("version", oldVersion, version);
        } else {
            this.version = version;
        }

    }

    /**
     * Writes all eight columns. When asynchronous and not on the background thread, it is queued
     * as "add()", the name _executeAction maps back to insert().
     */
    public final void insert() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("add()", new Object[0]);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // The eight placeholders follow the column list: key first, then the seven columns
                // in modifiedFlags order.
                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + tablePrefix + "\"LICKEY\" (" + "                   \"PRIMKEY\"," + "                   \"ORIGINKEY\"," + "                   \"TYPE\"," + "                   \"RELEASE\"," + "                   \"VERSION\"," + "                   \"NAME\"," + "                   \"FIRSTNAME\"," + "                   \"GLOBALKEY\" )" + "           VALUES (?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?) ");
                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                this._stmt.setObject(1, this.dataId.getPrimKey(), 1);
                if (this.originKey == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
                }

                if (this.originKey.length() > 10) {
                    throw new DAException("INVALID_LENGTH", "originkey");
                }

                this._stmt.setObject(2, this.originKey, 1);
                if (this.type == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "type");
                }

                if (this.type.length() > 1) {
                    throw new DAException("INVALID_LENGTH", "type");
                }

                this._stmt.setObject(3, this.type, 1);
                if (this.release == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "release");
                }

                if (this.release.length() > 1) {
                    throw new DAException("INVALID_LENGTH", "release");
                }

                this._stmt.setObject(4, this.release, 1);
                if (this.version == null) {
                    this._stmt.setNull(5, 1);
                } else {
                    if (this.version.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "version");
                    }

                    this._stmt.setObject(5, this.version, 1);
                }

                if (this.name == null) {
                    this._stmt.setNull(6, 1);
                } else {
                    if (this.name.length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }

                    this._stmt.setObject(6, this.name, 1);
                }

                if (this.firstName == null) {
                    this._stmt.setNull(7, 1);
                } else {
                    if (this.firstName.length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }

                    this._stmt.setObject(7, this.firstName, 1);
                }

                if (this.globalKey == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
                }

                if (this.globalKey.length() > 30) {
                    throw new DAException("INVALID_LENGTH", "globalkey");
                }

                this._stmt.setObject(8, this.globalKey, 12);
                int result;
                // One inserted row is the only accepted outcome.
                if ((result = this._stmt.executeUpdate()) == 0) {
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (result > 1) {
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

                this._stmt = null;
                this._setBusy(false);
            }

            this.setModified(false);
            this._poSupport.fireUpdateComplete("add()", null);
        }

    }

    /**
     * A null key yields a fresh empty LicenseKeyDataId, so dataId is never null afterwards. The
     * adapter forwards property changes of the key to this object.
     */
    private LicenseKey5(LicenseKeyDataId initialDataId, DatastoreJDBC ds) {
        super(ds);
        if (initialDataId == null) {
            this.dataId = new LicenseKeyDataId();
        } else {
            this.dataId = initialDataId;
        }

        // setDataId repoints this adapter whenever the key is replaced.
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    public LicenseKey5() {
        this((LicenseKeyDataId)null, (DatastoreJDBC)null);
    }

    public LicenseKey5(DatastoreJDBC ds) {
        this((LicenseKeyDataId)null, ds);
    }

    /**
     * The key is cloned and the datastore is shared. The copy starts with no column flagged in
     * modifiedFlags.
     */
    @Override
    public final Object clone() {
        LicenseKey5 aCopy;
        (aCopy = new LicenseKey5((LicenseKeyDataId)this.dataId.clone(), this.getObjectsDatastore())).originKey = this.originKey;
        aCopy.type = this.type;
        aCopy.release = this.release;
        aCopy.version = this.version;
        aCopy.name = this.name;
        aCopy.firstName = this.firstName;
        aCopy.globalKey = this.globalKey;
        return aCopy;
    }

    /**
     * Compares the key and all seven columns. Two nulls count as equal, while null against a value
     * does not.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LicenseKey5)) {
            return false;
        }
        LicenseKey5 aLikey = (LicenseKey5)o;
        if (!this.dataId.equals(aLikey.dataId)) {
            return false;
        }
        if (this.originKey != aLikey.originKey) {
            if (this.originKey == null || aLikey.originKey == null) {
                return false;
            }
            if (!this.originKey.equals(aLikey.originKey)) {
                return false;
            }
        }
        if (this.type != aLikey.type) {
            if (this.type == null || aLikey.type == null) {
                return false;
            }
            if (!this.type.equals(aLikey.type)) {
                return false;
            }
        }
        if (this.release != aLikey.release) {
            if (this.release == null || aLikey.release == null) {
                return false;
            }
            if (!this.release.equals(aLikey.release)) {
                return false;
            }
        }
        if (this.version != aLikey.version) {
            if (this.version == null || aLikey.version == null) {
                return false;
            }
            if (!this.version.equals(aLikey.version)) {
                return false;
            }
        }
        if (this.name != aLikey.name) {
            if (this.name == null || aLikey.name == null) {
                return false;
            }
            if (!this.name.equals(aLikey.name)) {
                return false;
            }
        }
        if (this.firstName != aLikey.firstName) {
            if (this.firstName == null || aLikey.firstName == null) {
                return false;
            }
            if (!this.firstName.equals(aLikey.firstName)) {
                return false;
            }
        }
        if (this.globalKey != aLikey.globalKey) {
            if (this.globalKey == null || aLikey.globalKey == null) {
                return false;
            }
            if (!this.globalKey.equals(aLikey.globalKey)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The order is key first, then the columns in table order. getAttributeStrings and toString
     * use the same order.
     */
    public final Object[] getAttributes() {
        Object[] result = new Object[]{this.dataId.getPrimKey(), this.originKey, this.type, this.release, this.version, this.name, this.firstName, this.globalKey};
        return result;
    }

    public final String[] getAttributeStrings() {
        String[] result = new String[]{this.dataId.getPrimKey(), this.originKey, this.type, this.release, this.version, this.name, this.firstName, this.globalKey};
        return result;
    }

    /**
     * Lookup order: the class-wide datastore, then this object's own, then the application
     * datastore. null means none of them is set.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (datastore != null) {
            return datastore;
        } else {
            return this.getObjectsDatastore() != null ? this.getObjectsDatastore() : DatastoreJDBC.getApplicationDatastore();
        }
    }

    public final LicenseKeyDataId getDataId() {
        return this.dataId;
    }

    public static DatastoreJDBC getDatastore() {
        return datastore;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGlobalKey() {
        return this.globalKey;
    }

    public final String getName() {
        return this.name;
    }

    public final PODataId getObjectDataId() {
        return this.dataId;
    }

    public final String getOriginKey() {
        return this.originKey;
    }

    public final String getPrimKey() {
        return this.dataId.getPrimKey();
    }

    public static String getTablePrefix() {
        return tablePrefix;
    }

    public final String getRelease() {
        return this.release;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVersion() {
        return this.version;
    }

    /**
     * Every LicenseKey5 carries a key object, since the constructor always assigns one.
     */
    public final boolean hasDataId() {
        return true;
    }

    /**
     * True when either the columns or the key have changed.
     */
    @Override
    public final boolean isModified() {
        return !super.isModified() && !this.dataId.isModified() ? false : true;
    }

    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Reads the row for the current key into the fields through the load methods. When
     * asynchronous and not on the background thread, it is queued as "retrieve()".
     */
    public final void retrieve() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("retrieve()", new Object[0]);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("SELECT              \"ORIGINKEY\",             \"TYPE\",             \"RELEASE\",             \"VERSION\",             \"NAME\",             \"FIRSTNAME\",             \"GLOBALKEY\"         FROM " + tablePrefix + "\"LICKEY\" WHERE " + "             \"PRIMKEY\" = ? ");
                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                this._stmt.setObject(1, this.dataId.getPrimKey(), 1);
                ResultSet results;
                // Only the first row is read. No row for the key raises METHOD_NO_RESULTS.
                if (!(results = this._stmt.executeQuery()).next()) {
                    this._stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                // Column indices 1 to 7 follow the SELECT list above, which is in modifiedFlags
                // order.
                this.loadOriginKey(results.getString(1));
                if (results.wasNull()) {
                    this.loadOriginKey((String)null);
                }

                this.loadType(results.getString(2));
                if (results.wasNull()) {
                    this.loadType((String)null);
                }

                this.loadRelease(results.getString(3));
                if (results.wasNull()) {
                    this.loadRelease((String)null);
                }

                this.loadVersion(results.getString(4));
                if (results.wasNull()) {
                    this.loadVersion((String)null);
                }

                this.loadName(results.getString(5));
                if (results.wasNull()) {
                    this.loadName((String)null);
                }

                this.loadFirstName(results.getString(6));
                if (results.wasNull()) {
                    this.loadFirstName((String)null);
                }

                this.loadGlobalKey(results.getString(7));
                if (results.wasNull()) {
                    this.loadGlobalKey((String)null);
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

            // Freshly read values count as unchanged, so a following update() finds nothing to
            // write until a setter runs.
            this.setModified(false);
            this._poSupport.fireRetrieveComplete("retrieve()", null);
        }

    }

    /**
     * Forces every column into the next generated SET clause.
     */
    private void markAllModified() {
        for(int i = 0; i < this.modifiedFlags.length; ++i) {
            this.modifiedFlags[i] = true;
        }

    }

    /**
     * Replaces the key object. The old one is never null here, because the constructor always
     * assigns a key.
     */
    private void setDataId(LicenseKeyDataId newKey) {
        if (newKey == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        } else {
            LicenseKeyDataId oldKey = this.dataId;
            this.dataId = newKey;
            // Repoints the adapter first so that later changes on the new key reach this object's
            // listeners.
            this.dataIdAdapter.setSource(this.dataId);
            this.setModified(true);

            // Every key flag is set, so the new key counts as modified.
            for(int i = 0; i < this.dataId.modifiedFlags.length; ++i) {
                this.dataId.modifiedFlags[i] = true;
            }

            this.firePropertyChange("dataId", oldKey, newKey);
            this.firePropertyChange("primkey", oldKey.getPrimKey(), newKey.getPrimKey());
        }
    }

    public static void setDatastore(DatastoreJDBC datastore) {
        LicenseKey5.datastore = datastore;
    }

    /**
     * Each setter flags its own column index (firstname is 5), so only changed columns go into
     * update().
     */
    public final void setFirstName(String value) {
        String oldValue = this.firstName;
        this.modifiedFlags[5] = true;
        this.firstName = value;
        this.setModified(true);
        this._changes.firePropertyChange("firstname", oldValue, value);
    }

    public final void setGlobalKey(String value) {
        String oldValue = this.globalKey;
        this.modifiedFlags[6] = true;
        this.globalKey = value;
        this.setModified(true);
        this._changes.firePropertyChange("globalkey", oldValue, value);
    }

    /**
     * Passing false clears both the column flags and the key's modified state. Passing true sets
     * no column flag, which is left to each setter.
     */
    @Override
    public final void setModified(boolean isModified) {
        if (!isModified) {
            this.dataId.setModified(false);

            for(int i = 0; i < this.modifiedFlags.length; ++i) {
                this.modifiedFlags[i] = false;
            }
        }

        super.setModified(isModified);
    }

    public final void setName(String value) {
        String oldValue = this.name;
        this.modifiedFlags[4] = true;
        this.name = value;
        this.setModified(true);
        this._changes.firePropertyChange("name", oldValue, value);
    }

    /**
     * Anything other than a LicenseKeyDataId fails the cast with ClassCastException.
     */
    public final void setObjectDataId(PODataId pK) {
        this.setDataId((LicenseKeyDataId)pK);
    }

    public final void setOriginKey(String value) {
        String oldValue = this.originKey;
        this.modifiedFlags[0] = true;
        this.originKey = value;
        this.setModified(true);
        this._changes.firePropertyChange("originkey", oldValue, value);
    }

    /**
     * Changes the key in place. Because the key then reports modified, the next update() writes
     * every column.
     */
    public final void setPrimKey(String value) {
        this.dataId.changePrimKey(value);
    }

    /**
     * Examples: null and "" give "", "APP" gives "APP.", and "APP." is kept as is.
     */
    public static void setTablePrefix(String prefix) {
        if (prefix == null) {
            tablePrefix = "";
        } else if (!prefix.equals("") && !prefix.endsWith(".")) {
            tablePrefix = prefix + ".";
        } else {
            tablePrefix = prefix;
        }

    }

    public final void setRelease(String value) {
        String oldValue = this.release;
        this.modifiedFlags[2] = true;
        this.release = value;
        this.setModified(true);
        this._changes.firePropertyChange("release", oldValue, value);
    }

    public final void setType(String value) {
        String oldValue = this.type;
        this.modifiedFlags[1] = true;
        this.type = value;
        this.setModified(true);
        this._changes.firePropertyChange("type", oldValue, value);
    }

    public final void setVersion(String value) {
        String oldValue = this.version;
        this.modifiedFlags[3] = true;
        this.version = value;
        this.setModified(true);
        this._changes.firePropertyChange("version", oldValue, value);
    }

    @Override
    public final String toString() {
        return this.toString(".");
    }

    /**
     * Null fields appear as "null". With key "K1" and all else null, toString() gives
     * "K1.null.null.null.null.null.null.null".
     */
    public final String toString(String delim) {
        return this.dataId.getPrimKey() + delim + this.originKey + delim + this.type + delim + this.release + delim + this.version + delim + this.name + delim + this.firstName + delim + this.globalKey;
    }

    /**
     * Writes only the flagged columns, with the key bound last in the WHERE clause. When
     * asynchronous and not on the background thread, it is queued with no arguments, which the
     * "update()" action does not read.
     */
    public final void update() {
        if (!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("update()", (Object[])null);
        } else {
            try {
                if (this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Rejects a call when neither a column nor the key has changed, whereas
                // updateAll() always writes.
                if (!this.isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }

                if (this.dataId.isModified()) {
                    this.markAllModified();
                }

                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, this.modifiedFlags));
                int count = 1;
                if (this.modifiedFlags[0]) {
                    if (this.originKey == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
                    }

                    if (this.originKey.length() > 10) {
                        throw new DAException("INVALID_LENGTH", "originkey");
                    }

                    this._stmt.setObject(count++, this.originKey, 1);
                }

                if (this.modifiedFlags[1]) {
                    if (this.type == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "type");
                    }

                    if (this.type.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "type");
                    }

                    this._stmt.setObject(count++, this.type, 1);
                }

                if (this.modifiedFlags[2]) {
                    if (this.release == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "release");
                    }

                    if (this.release.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "release");
                    }

                    this._stmt.setObject(count++, this.release, 1);
                }

                if (this.modifiedFlags[3]) {
                    if (this.version == null) {
                        this._stmt.setNull(count++, 1);
                    } else {
                        if (this.version.length() > 1) {
                            throw new DAException("INVALID_LENGTH", "version");
                        }

                        this._stmt.setObject(count++, this.version, 1);
                    }
                }

                if (this.modifiedFlags[4]) {
                    if (this.name == null) {
                        this._stmt.setNull(count++, 1);
                    } else {
                        if (this.name.length() > 40) {
                            throw new DAException("INVALID_LENGTH", "name");
                        }

                        this._stmt.setObject(count++, this.name, 1);
                    }
                }

                if (this.modifiedFlags[5]) {
                    if (this.firstName == null) {
                        this._stmt.setNull(count++, 1);
                    } else {
                        if (this.firstName.length() > 30) {
                            throw new DAException("INVALID_LENGTH", "firstname");
                        }

                        this._stmt.setObject(count++, this.firstName, 1);
                    }
                }

                if (this.modifiedFlags[6]) {
                    if (this.globalKey == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
                    }

                    if (this.globalKey.length() > 30) {
                        throw new DAException("INVALID_LENGTH", "globalkey");
                    }

                    this._stmt.setObject(count++, this.globalKey, 12);
                }

                if (this.dataId.getPrimKey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                }

                if (this.dataId.getPrimKey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                }

                // The key fills the final parameter after all flagged columns.
                this._stmt.setObject(count, this.dataId.getPrimKey(), 1);
                int result;
                if ((result = this._stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (result > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            } finally {
                // As in update(dataId), the statement is closed on every path. A close failure is
                // thrown in place of any exception already in flight.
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

            // A successful write makes the object unchanged again and then notifies listeners.
            this.setModified(false);
            this._poSupport.fireUpdateComplete("update()", null);
        }

    }
}
