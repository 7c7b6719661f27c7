/*
 * Maps one row of table tusnber onto a PersistentObject. The row is keyed by a two-character
 * depcod held in a DepartmentId3 and carries a three-character usercod. Each operation either
 * hands itself to the background thread by action name or runs inline. Inline, it picks a
 * datastore, prepares a statement into the inherited _stmt, checks nulls and lengths, binds CHAR
 * parameters, and requires exactly one affected row (retrieve instead needs at least one result
 * row). It then closes the statement and clears the busy flag, and on success resets the modified
 * state and fires a completion event. The generic update paths use modifiedFlags and the shared
 * sqlGenerator to choose which columns to set.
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

public class UserDepartment extends PersistentObject implements Serializable, Cloneable {

    /**
     * Class-wide fallback that getCurrentDatastore uses when an instance has no datastore of its
     * own; shared by all instances.
     */
    private static DatastoreJDBC defaultDatastore;
    /**
     * Schema qualifier placed before the quoted table name in every statement; setTablePrefix
     * keeps it empty or ending in a dot.
     */
    private static String tablePrefix = "";

    /**
     * Key of the row; the constructors substitute an empty key for null and setDataId rejects
     * null, so code here reads it without null checks.
     */
    private DepartmentId3 dataId;
    /**
     * Links property changes of the current key to this object; setDataId re-points it, and
     * readObject rebuilds it because it is not serialized.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String userCode = null;

    /**
     * A single flag for usercod, the only non-key column. setUserCode and markAllChanged set it,
     * and the update paths read it to decide whether usercod is bound.
     */
    boolean[] modifiedFlags = {false};
    /**
     * Shared generator for the variable UPDATE statements, built from the table and column names;
     * genUpdate and genUpdateDataId are given the current flags.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator("tusnber", new String[]{"depcod"}, new String[]{"usercod"}, new String[]{"depcod"}, null);

    public UserDepartment() {
        this(null, null);
    }

    public UserDepartment(DatastoreJDBC datastore) {
        this(null, datastore);
    }

    /**
     * Every public constructor ends here with a null key, which becomes a new DepartmentId3.
     */
    private UserDepartment(DepartmentId3 id, DatastoreJDBC datastore) {
        super(datastore);
        if(id == null) {
            this.dataId = new DepartmentId3();
        } else {
            this.dataId = id;
        }

        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * The adapter is transient, so it is bound again to the restored key after deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Runs the work for an action name; the names match the strings passed to
     * _putOnBackgroundThread. retrieve(), add() and update() call back into their public methods,
     * while delete(), updateAll() and update(dataId) are carried out here. Any other name does
     * nothing.
     */
    public final void _executeAction(String action, Object[] args) {
        if(action.equals("retrieve()")) {
            this.retrieve();
        } else if(action.equals("add()")) {
            this.add();
        } else {
            dispatch: {
                if(action.equals("delete()")) {
                    UserDepartment self = this;
                    // Runs now when already on the background thread or when the object is
                    // synchronous; otherwise the request is queued below under the same name.
                    if(this._onBackground() || !this.isAsynchronous()) {
                        try {
                            if(this.getCurrentDatastore() == null) {
                                throw new DAException("NO_CONNECT_EXIST");
                            }

                            // DAException is thrown without a throws clause, so it passes the
                            // SQLException handler unchanged. The finally block still closes the
                            // statement and clears busy, but the modified reset and the completion
                            // event are then skipped.
                            this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + tablePrefix + "\"tusnber\" WHERE " + "             \"depcod\" = ? ");
                            UserDepartment current = this;
                            if(this.dataId.getDepartmentCode() == null) {
                                throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                            }

                            UserDepartment instance = this;
                            // The key must fit the two-character column; for example D12 is
                            // rejected before the statement runs.
                            if(this.dataId.getDepartmentCode().length() > 2) {
                                throw new DAException("INVALID_LENGTH", "depcod");
                            }

                            PreparedStatement statement = this._stmt;
                            UserDepartment target = this;
                            statement.setObject(1, this.dataId.getDepartmentCode(), Types.CHAR);
                            int affectedRows;
                            // Exactly one row must match. Zero means no row has this key, and more
                            // than one means the key is not unique in the table; either way the
                            // statement is closed and a DAException is raised.
                            if((affectedRows = this._stmt.executeUpdate()) == 0) {
                                this._stmt.close();
                                throw new DAException("METHOD_AFFCTD_NOROWS");
                            }

                            if(affectedRows > 1) {
                                this._stmt.close();
                                throw new DAException("METHOD_AFFCTD_MULTROWS");
                            }

                            this._stmt.close();
                        } catch (SQLException e) {
                            // Driver errors are wrapped together with the method name.
                            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
                        } finally {
                            // closeStatement swallows close errors, so a failure here cannot hide
                            // the outcome of the delete. _stmt is cleared so the next call starts
                            // without a stale statement.
                            this.closeStatement();
                            this._stmt = null;
                            this._setBusy(false);
                        }

                        // Reached only on success; clears both the object's and the key's change
                        // state before listeners hear that the delete completed.
                        this.setModified(false);
                        this._poSupport.fireUpdateComplete("delete()", null);
                        break dispatch;
                    }

                    // Queued under the same name, so the background run comes back through this
                    // method.
                    this._putOnBackgroundThread("delete()", new Object[0]);
                } else {
                    if(action.equals("updateAll()")) {
                        UserDepartment self = this;
                        if(this._onBackground() || !this.isAsynchronous()) {
                            try {
                                if(this.getCurrentDatastore() == null) {
                                    throw new DAException("NO_CONNECT_EXIST");
                                }

                                // Writes usercod for the row keyed by depcod whatever
                                // modifiedFlags say, and unlike update() needs no pending change.
                                // Parameter 1 is usercod and parameter 2 is depcod.
                                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + tablePrefix + "\"tusnber\" SET " + "                   \"usercod\" = ?" + "         WHERE " + "             \"depcod\" = ? ");
                                UserDepartment current = this;
                                if(this.userCode == null) {
                                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                                }

                                UserDepartment instance = this;
                                if(this.userCode.length() > 3) {
                                    throw new DAException("INVALID_LENGTH", "usercod");
                                }

                                PreparedStatement statement = this._stmt;
                                UserDepartment target = this;
                                statement.setObject(1, this.userCode, Types.CHAR);
                                UserDepartment record = this;
                                if(this.dataId.getDepartmentCode() == null) {
                                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                                }

                                UserDepartment entity = this;
                                if(this.dataId.getDepartmentCode().length() > 2) {
                                    throw new DAException("INVALID_LENGTH", "depcod");
                                }

                                PreparedStatement keyStatement = this._stmt;
                                UserDepartment row = this;
                                keyStatement.setObject(2, this.dataId.getDepartmentCode(), Types.CHAR);
                                int affectedRows;
                                if((affectedRows = this._stmt.executeUpdate()) == 0) {
                                    this._stmt.close();
                                    throw new DAException("METHOD_AFFCTD_NOROWS");
                                }

                                if(affectedRows > 1) {
                                    this._stmt.close();
                                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                                }

                                this._stmt.close();
                            } catch (SQLException e) {
                                throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                            } finally {
                                this.closeStatement();
                                this._stmt = null;
                                this._setBusy(false);
                            }

                            this.setModified(false);
                            this._poSupport.fireUpdateComplete("updateAll()", null);
                            break dispatch;
                        }

                        this._putOnBackgroundThread("updateAll()", new Object[0]);
                    } else {
                        if(action.equals("update(dataId)")) {
                            // The new key arrives as the only argument and is passed on again if
                            // the request is queued.
                            DepartmentId3 newDataId = (DepartmentId3) args[0];
                            UserDepartment self = this;
                            if(this._onBackground() || !this.isAsynchronous()) {
                                try {
                                    if(this.getCurrentDatastore() == null) {
                                        throw new DAException("NO_CONNECT_EXIST");
                                    }

                                    // Checked before anything is prepared, so a null new key fails
                                    // without touching the database.
                                    if(newDataId == null) {
                                        throw new DAException("CANT_SET_DATAID_NULL");
                                    }

                                    // If the current key has pending changes, every column is
                                    // flagged so the generated statement also sets usercod.
                                    if(this.dataId.isModified()) {
                                        this.markAllChanged();
                                    }

                                    // Binding must follow the generated statement: the new depcod
                                    // first, then usercod only if flagged, then the old depcod in
                                    // the WHERE clause. With the flag set that is parameters 1, 2
                                    // and 3; without it, 1 and 2.
                                    this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, this.modifiedFlags));
                                    int parameterIndex = 1;
                                    if(newDataId.getDepartmentCode() == null) {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                                    }

                                    if(newDataId.getDepartmentCode().length() > 2) {
                                        throw new DAException("INVALID_LENGTH", "depcod");
                                    }

                                    this._stmt.setObject(parameterIndex++, newDataId.getDepartmentCode(), Types.CHAR);
                                    if(this.modifiedFlags[0]) {
                                        UserDepartment current = this;
                                        if(this.userCode == null) {
                                            throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                                        }

                                        UserDepartment instance = this;
                                        if(this.userCode.length() > 3) {
                                            throw new DAException("INVALID_LENGTH", "usercod");
                                        }

                                        PreparedStatement statement = this._stmt;
                                        int userCodeIndex = parameterIndex++;
                                        UserDepartment target = this;
                                        statement.setObject(userCodeIndex, this.userCode, Types.CHAR);
                                    }

                                    UserDepartment current = this;
                                    if(this.dataId.getDepartmentCode() == null) {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                                    }

                                    UserDepartment instance = this;
                                    if(this.dataId.getDepartmentCode().length() > 2) {
                                        throw new DAException("INVALID_LENGTH", "depcod");
                                    }

                                    PreparedStatement statement = this._stmt;
                                    UserDepartment target = this;
                                    statement.setObject(parameterIndex, this.dataId.getDepartmentCode(), Types.CHAR);
                                    int affectedRows;
                                    // On this path the statement is not closed before throwing;
                                    // the finally block below closes it.
                                    if((affectedRows = this._stmt.executeUpdate()) == 0) {
                                        throw new DAException("METHOD_AFFCTD_NOROWS");
                                    }

                                    if(affectedRows > 1) {
                                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                                    }

                                    // The new key is installed only after the row changed.
                                    // setDataId marks the object and key modified, and the
                                    // setModified(false) after the finally block clears that
                                    // again.
                                    this.setDataId(newDataId);
                                } catch (SQLException e) {
                                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                                } finally {
                                    // A close failure here is wrapped and thrown, and it takes the
                                    // place of any exception already leaving the try block.
                                    try {
                                        if(this._stmt != null) {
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
                                break dispatch;
                            }

                            // Queued with the new key so the background run receives it again as
                            // args[0].
                            this._putOnBackgroundThread("update(dataId)", new Object[]{newDataId});
                        } else {
                            // update() is the last known name; anything else leaves the labelled
                            // block with no action.
                            if(!action.equals("update()")) {
                                break dispatch;
                            }

                            this.update();
                        }
                    }
                }
            }

        }
    }

    @Override
    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }

    /**
     * Package-level loading path that delegates to the key's applyDepartmentCode rather than its
     * public setter.
     */
    final void setDepartmentCode(String departmentCode) {
        this.dataId.applyDepartmentCode(departmentCode);
    }

    /**
     * Stores usercod without flagging it as changed, which retrieve relies on; the event fires
     * only while _sendingAttributeEvents is set.
     */
    final void applyUserCode(String newUserCode) {
        if(this._sendingAttributeEvents) {
            String oldUserCode = this.userCode;
            this.userCode = newUserCode;
            this._changes.firePropertyChange("usercod", oldUserCode, newUserCode);
        } else {
            this.userCode = newUserCode;
        }

    }

    /**
     * Inserts one row with depcod as parameter 1 and usercod as parameter 2, both required and
     * length-checked; it is queued instead when asynchronous and off the background thread.
     */
    public final void add() {
        if(!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("add()", new Object[0]);
        } else {
            try {
                if(this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + tablePrefix + "\"tusnber\" (" + "                   \"depcod\"," + "                   \"usercod\" )" + "           VALUES (?," + "                   ?) ");
                UserDepartment current = this;
                if(this.dataId.getDepartmentCode() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }

                UserDepartment instance = this;
                if(this.dataId.getDepartmentCode().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }

                PreparedStatement statement = this._stmt;
                UserDepartment target = this;
                statement.setObject(1, this.dataId.getDepartmentCode(), Types.CHAR);
                UserDepartment record = this;
                if(this.userCode == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                }

                UserDepartment entity = this;
                if(this.userCode.length() > 3) {
                    throw new DAException("INVALID_LENGTH", "usercod");
                }

                PreparedStatement userCodeStatement = this._stmt;
                UserDepartment row = this;
                userCodeStatement.setObject(2, this.userCode, Types.CHAR);
                int affectedRows;
                if((affectedRows = this._stmt.executeUpdate()) == 0) {
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if(affectedRows > 1) {
                    this._stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                this._stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            } finally {
                this.closeStatement();
                this._stmt = null;
                this._setBusy(false);
            }

            this.setModified(false);
            this._poSupport.fireUpdateComplete("add()", null);
        }
    }

    @Override
    public final Object clone() {
        UserDepartment copy;
        (copy = new UserDepartment((DepartmentId3) this.dataId.clone(), this.getObjectsDatastore())).userCode = this.userCode;
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if(!(o instanceof UserDepartment)) {
            return false;
        } else {
            UserDepartment other = (UserDepartment) o;
            // Datastore and change state are ignored. Two objects are equal when their keys are
            // equal and usercod matches, where two nulls count as a match.
            if(!this.dataId.equals(other.dataId)) {
                return false;
            } else {
                if(this.userCode != other.userCode) {
                    if(this.userCode == null || other.userCode == null) {
                        return false;
                    }

                    if(!this.userCode.equals(other.userCode)) {
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Returns depcod then usercod in a new array; getAttributeStrings returns the same values
     * typed as String.
     */
    public final Object[] getAttributes() {
        Object[] attributes = new Object[2];
        UserDepartment current = this;
        attributes[0] = this.dataId.getDepartmentCode();
        UserDepartment instance = this;
        attributes[1] = this.userCode;
        Object[] result = attributes;
        return attributes;
    }

    public final String[] getAttributeStrings() {
        String[] attributes = new String[2];
        UserDepartment current = this;
        attributes[0] = this.dataId.getDepartmentCode();
        UserDepartment instance = this;
        attributes[1] = this.userCode;
        String[] result = attributes;
        return attributes;
    }

    public final DatastoreJDBC getCurrentDatastore() {
        // Tries the object's own datastore first, then the class default, then the application
        // datastore. If all are null, the operations fail with NO_CONNECT_EXIST.
        return this.getObjectsDatastore() != null?this.getObjectsDatastore():(defaultDatastore != null?defaultDatastore:DatastoreJDBC.getApplicationDatastore());
    }

    public final DepartmentId3 getDataId() {
        return this.dataId;
    }

    public static DatastoreJDBC getDefaultDatastore() {
        return defaultDatastore;
    }

    public final String getDepartmentCode() {
        return this.dataId.getDepartmentCode();
    }

    public final PODataId getObjectDataId() {
        return this.dataId;
    }

    public static String getTablePrefix() {
        return tablePrefix;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    /**
     * This object always reports a key, and isReadOnly always answers false.
     */
    public final boolean hasDataId() {
        return true;
    }

    @Override
    public final boolean isModified() {
        // The object counts as modified when either it or its key is; update() refuses to run when
        // this is false.
        return !super.isModified() && !this.dataId.isModified()?false:true;
    }

    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Reads usercod for the current key; it is queued instead when asynchronous and off the
     * background thread.
     */
    public final void retrieve() {
        if(!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("retrieve()", new Object[0]);
        } else {
            try {
                if(this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("SELECT              \"usercod\"         FROM " + tablePrefix + "\"tusnber\" WHERE " + "             \"depcod\" = ? ");
                UserDepartment current = this;
                if(this.dataId.getDepartmentCode() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }

                UserDepartment instance = this;
                if(this.dataId.getDepartmentCode().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }

                PreparedStatement statement = this._stmt;
                UserDepartment target = this;
                statement.setObject(1, this.dataId.getDepartmentCode(), Types.CHAR);
                ResultSet resultSet;
                // No matching row raises METHOD_NO_RESULTS; only the first row is read.
                if(!(resultSet = this._stmt.executeQuery()).next()) {
                    this._stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                // applyUserCode is used so the loaded value is not flagged as changed; the wasNull
                // check stores SQL NULL explicitly as null.
                this.applyUserCode(resultSet.getString(1));
                if(resultSet.wasNull()) {
                    this.applyUserCode(null);
                }

                resultSet.close();
                this._stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            } finally {
                this.closeStatement();
                this._stmt = null;
                this._setBusy(false);
            }

            // Loaded values leave the object unmodified, and listeners get a retrieve event rather
            // than an update event.
            this.setModified(false);
            this._poSupport.fireRetrieveComplete("retrieve()", null);
        }
    }

    // Flags every column as changed so the generated UPDATE sets all of them
    private void markAllChanged() {
        for(int i = 0; i < this.modifiedFlags.length; ++i) {
            this.modifiedFlags[i] = true;
        }

    }

    // Closes the current statement, if any; a close failure does not replace the call's outcome
    private void closeStatement() {
        try {
            if(this._stmt != null) {
                this._stmt.close();
            }
        } catch (SQLException e) {
        }

    }

    /**
     * Swaps in a new key and re-points the adapter so the new key's events reach this object. The
     * old key is kept only to report old values in the two events. All key flags are set and the
     * object is marked modified.
     */
    private void setDataId(DepartmentId3 newDataId) {
        if(newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        } else {
            DepartmentId3 oldDataId = this.dataId;
            this.dataId = newDataId;
            this.dataIdAdapter.setSource(this.dataId);
            this.setModified(true);

            for(int i = 0; i < this.dataId.modifiedFlags.length; ++i) {
                this.dataId.modifiedFlags[i] = true;
            }

            this.firePropertyChange("dataId", oldDataId, newDataId);
            // The old key here is non-null because the constructors and this method keep dataId
            // non-null.
            this.firePropertyChange("depcod", oldDataId.getDepartmentCode(), newDataId.getDepartmentCode());
        }
    }

    public static void setDefaultDatastore(DatastoreJDBC datastore) {
        defaultDatastore = datastore;
    }

    /**
     * Passes the value to the key's public setDepartmentCode, so the change goes through the key's
     * own change tracking.
     */
    public final void setDepartmentName(String departmentCode) {
        this.dataId.setDepartmentCode(departmentCode);
    }

    @Override
    public final void setModified(boolean modified) {
        // False also clears the key's modified state and every column flag. True leaves the flags
        // alone, so only the explicit setters decide which columns update() writes.
        if(!modified) {
            this.dataId.setModified(false);

            for(int i = 0; i < this.modifiedFlags.length; ++i) {
                this.modifiedFlags[i] = false;
            }
        }

        super.setModified(modified);
    }

    /**
     * Framework entry point for replacing the key; any key that is not a DepartmentId3 fails the
     * cast with ClassCastException.
     */
    public final void setObjectDataId(PODataId id) {
        this.setDataId((DepartmentId3) id);
    }

    /**
     * Normalizes the prefix: null becomes empty, sales becomes sales., and sales. or empty are
     * kept as given, so statements name the table as sales."tusnber".
     */
    public static void setTablePrefix(String prefix) {
        if(prefix == null) {
            tablePrefix = "";
        } else if(!prefix.equals("") && !prefix.endsWith(".")) {
            tablePrefix = prefix + ".";
        } else {
            tablePrefix = prefix;
        }
    }

    /**
     * Flags usercod before marking the object modified and firing the event, so the next update()
     * includes the column.
     */
    public final void setUserCode(String newUserCode) {
        String oldUserCode = this.userCode;
        this.modifiedFlags[0] = true;
        this.userCode = newUserCode;
        this.setModified(true);
        this._changes.firePropertyChange("usercod", oldUserCode, newUserCode);
    }

    @Override
    public final String toString() {
        return this.toString(".");
    }

    /**
     * Null parts render as null; depcod D1 and usercod U01 give D1.U01.
     */
    public final String toString(String separator) {
        return (new StringBuilder(String.valueOf(this.dataId.getDepartmentCode()))).append(separator).append(this.userCode).toString();
    }

    /**
     * Writes only the flagged columns for the current key; it is queued instead when asynchronous
     * and off the background thread.
     */
    public final void update() {
        if(!this._onBackground() && this.isAsynchronous()) {
            this._putOnBackgroundThread("update()", null);
        } else {
            try {
                if(this.getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Fails with NO_CHANGES_MADE when neither the object nor its key is modified.
                if(!this.isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }

                if(this.dataId.isModified()) {
                    this.markAllChanged();
                }

                // Binding follows the generated statement: usercod at parameter 1 if flagged, then
                // depcod for the WHERE clause. So depcod is parameter 2 with the flag set and
                // parameter 1 without it.
                this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, this.modifiedFlags));
                int parameterIndex = 1;
                if(this.modifiedFlags[0]) {
                    UserDepartment current = this;
                    if(this.userCode == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                    }

                    UserDepartment instance = this;
                    if(this.userCode.length() > 3) {
                        throw new DAException("INVALID_LENGTH", "usercod");
                    }

                    PreparedStatement statement = this._stmt;
                    int userCodeIndex = parameterIndex++;
                    UserDepartment target = this;
                    statement.setObject(userCodeIndex, this.userCode, Types.CHAR);
                }

                UserDepartment current = this;
                if(this.dataId.getDepartmentCode() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                }

                UserDepartment instance = this;
                if(this.dataId.getDepartmentCode().length() > 2) {
                    throw new DAException("INVALID_LENGTH", "depcod");
                }

                PreparedStatement statement = this._stmt;
                UserDepartment target = this;
                statement.setObject(parameterIndex, this.dataId.getDepartmentCode(), Types.CHAR);
                int affectedRows;
                // Zero or several rows abort with a DAException; the statement is closed in the
                // finally block rather than here.
                if((affectedRows = this._stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if(affectedRows > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            } finally {
                // A close failure is wrapped and thrown, taking the place of any exception already
                // leaving the try block.
                try {
                    if(this._stmt != null) {
                        this._stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                }

                this._stmt = null;
                this._setBusy(false);
            }

            // Reached only when the row was written and the statement closed; clears all change
            // state and signals completion.
            this.setModified(false);
            this._poSupport.fireUpdateComplete("update()", null);
        }
    }
}
