/*
 * Maps one row of the ADMBOX table, keyed by NAME, FIRSTNAME and ELEMKEY, onto an object holding
 * the TYPE and TITLE columns. The key columns are kept in an AdmBoxDataId, the other two columns
 * in fields of this class. Retrieve, add, delete and the three update variants each prepare a JDBC
 * statement in the shared _stmt field and check the length and nullability of every bound value.
 * Each then requires exactly one affected or returned row, closes the statement in a finally
 * block, clears the modified flags and fires a completion event. When the object is asynchronous
 * and the call is not already on the background thread, each operation is requeued under the same
 * action string that _executeAction dispatches on.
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

public final class AdmBox extends PersistentObject implements Serializable, Cloneable {
    /**
     * Set through setDatastore and read first by getCurrentDatastore, so once non-null it
     * overrides the per-object and application datastores for every AdmBox instance.
     */
    private static DatastoreJDBC sharedDatastore;
    /**
     * Prepended to ADMBOX in every statement. setSchemaPrefix keeps it either empty or ending in a
     * dot, so "APP" yields "APP.ADMBOX".
     */
    private static String schemaPrefix = "";
    /**
     * Holds the three key columns. It is never null after construction, because the constructor
     * substitutes a fresh id and setDataId rejects null.
     */
    private AdmBoxDataId dataId;
    /**
     * Transient, so readObject rebuilds it after deserialization; setDataId points it at each new
     * id.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String type = null;
    private String title = null;
    /**
     * One flag per non-key column, in the order TYPE and TITLE used by sqlGenerator. setType sets
     * index 0, markAllColumnsModified sets both, and setModified(false) clears both. The partial
     * updates use these flags to pick the SET columns and the parameters to bind. In the shown
     * code only markAllColumnsModified sets the TITLE flag.
     */
    private boolean[] modifiedColumns = { false, false };
    /**
     * Receives the table name, the key columns, the non-key columns and the key columns again. The
     * order of the non-key array must match the modifiedColumns indices and the bind order in the
     * update branches of _executeAction.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator(
            "ADMBOX",
            new String[] { "NAME", "FIRSTNAME", "ELEMKEY" },
            new String[] { "TYPE", "TITLE" },
            new String[] { "NAME", "FIRSTNAME", "ELEMKEY" }, null);
    
    /**
     * Starts with an empty key and no datastore of its own, so getCurrentDatastore falls back to
     * the shared or the application datastore.
     */
    public AdmBox() {
        this(null, null);
    }

    public AdmBox(DatastoreJDBC datastore) {
        this(null, datastore);
    }

    /**
     * Every constructor and clone funnel through here. clone passes a cloned id so the copy does
     * not share a key object with the original.
     */
    private AdmBox(AdmBoxDataId dataId, DatastoreJDBC datastore) {
        super(datastore);
        if (dataId == null) {
            this.dataId = new AdmBoxDataId();
        } else {
            this.dataId = dataId;
        }
        // The adapter must exist before setDataId can run, because setDataId calls setSource on
        // it.
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject must come first so that dataId is restored before the adapter wraps
        // it.
        in.defaultReadObject();
        this.dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Dispatches on exact action strings. retrieve, add and delete go to the public methods, and
     * the three update forms are handled inline. An unrecognised action falls through every test
     * and does nothing.
     */
    public final void _executeAction(String action, Object[] parms) {
        if (action.equals("retrieve()")) {
            retrieveRecord();
            return;
        }
        if (action.equals("add()")) {
            addRecord();
            return;
        }
        if (action.equals("delete()")) {
            deleteRecord();
            return;
        }
        if (action.equals("updateAll()")) {
            // On the foreground thread of an asynchronous object this only queues the action and
            // returns. The database work runs when the call comes back with _onBackground() true,
            // or right away when the object is synchronous.
            if (!_onBackground() && isAsynchronous()) {
                _putOnBackgroundThread("updateAll()", new Object[0]);
                return;
            }
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // Writes both non-key columns whatever modifiedColumns says, matching the row by
                // the current key. Parameters 1 and 2 are TYPE and TITLE, and 3 to 5 are NAME,
                // FIRSTNAME and ELEMKEY.
                _stmt = getCurrentDatastore().getConnection().prepareStatement("UPDATE "
                        + schemaPrefix
                        + "ADMBOX SET "
                        + "                   TYPE = ?, "
                        + "                   TITLE = ?"
                        + "         WHERE "
                        + "             NAME = ? AND "
                        + "             FIRSTNAME = ? AND "
                        + "             ELEMKEY = ? ");
                // The checks run after the statement is prepared, so a failing check leaves it for
                // the finally block to close. The limits are: type 1, title 60, name 40, firstname
                // 30, elemkey 10. Only title may be null, and it is bound as SQL NULL.
                if (this.type == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "type");
                }
                if (this.type.length() > 1) {
                    throw new DAException("INVALID_LENGTH", "type");
                }
                _stmt.setObject(1, this.type, Types.CHAR);
                if (this.title == null) {
                    _stmt.setNull(2, Types.VARCHAR);
                } else if (this.title.length() > 60) {
                    throw new DAException("INVALID_LENGTH", "title");
                } else {
                    _stmt.setObject(2, this.title, Types.VARCHAR);
                }
                if (this.dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (this.dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(3, this.dataId.getName(), Types.VARCHAR);
                if (this.dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (this.dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(4, this.dataId.getFirstname(), Types.VARCHAR);
                if (this.dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (this.dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(5, this.dataId.getElemkey(), Types.CHAR);
                int countRowsAffected;
                // Exactly one row must change. Zero means no row has this key, and more than one
                // means the key matched several rows. Either case throws before
                // setModified(false), so the pending changes stay flagged.
                if ((countRowsAffected = _stmt.executeUpdate()) == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (countRowsAffected > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
            } finally {
                try {
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException sqle) {
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
                }
                // Clearing _stmt keeps later operations from touching a closed statement. The busy
                // flag is reset on success and on failure alike.
                _stmt = null;
                _setBusy(false);
            }
            // Reached only when no exception escaped. It clears every modified flag and then
            // notifies listeners.
            setModified(false);
            _poSupport.fireUpdateComplete("updateAll()", null);
            return;
        }
        if (action.equals("update(dataId)")) {
            // parms[0] must be an AdmBoxDataId. The cast runs before the asynchronous handoff, so
            // a wrong type fails on the caller's thread.
            AdmBoxDataId newDataId = (AdmBoxDataId) parms[0];
            if (!_onBackground() && isAsynchronous()) {
                _putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
                return;
            }
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                if (newDataId == null) {
                    throw new DAException("CANT_SET_DATAID_NULL");
                }
                // When the current key already has unsaved changes, both non-key columns are
                // flagged, so the generated statement rewrites TYPE and TITLE as well.
                if (this.dataId.isModified()) {
                    markAllColumnsModified();
                }
                // Binding follows this order: the new key (three values), then the flagged non-key
                // columns in TYPE, TITLE order, then the current key for the WHERE clause. For
                // example, with only type flagged the seven parameters are new name, new
                // firstname, new elemkey, type, old name, old firstname, old elemkey.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        sqlGenerator.genUpdateDataId(schemaPrefix, modifiedColumns));
                
                int parmIndex = 1;
                if (newDataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (newDataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(parmIndex++, newDataId.getName(), Types.VARCHAR);
                if (newDataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (newDataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(parmIndex++, newDataId.getFirstname(), Types.VARCHAR);
                if (newDataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (newDataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(parmIndex++, newDataId.getElemkey(), Types.CHAR);
                if (modifiedColumns[0]) {
                    if (this.type == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "type");
                    }
                    if (this.type.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "type");
                    }
                    _stmt.setObject(parmIndex++, this.type, Types.CHAR);
                }
                if (modifiedColumns[1]) {
                    if (this.title == null) {
                        _stmt.setNull(parmIndex++, Types.VARCHAR);
                    } else if (this.title.length() > 60) {
                        throw new DAException("INVALID_LENGTH", "title");
                    } else {
                        _stmt.setObject(parmIndex++, this.title, Types.VARCHAR);
                    }
                }
                if (this.dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (this.dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(parmIndex++, this.dataId.getName(), Types.VARCHAR);
                if (this.dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (this.dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(parmIndex++, this.dataId.getFirstname(), Types.VARCHAR);
                if (this.dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (this.dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(parmIndex++, this.dataId.getElemkey(), Types.CHAR);
                int countRowsAffected;
                if ((countRowsAffected = _stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (countRowsAffected > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                // The id is swapped only after the row-count checks pass. setDataId marks the
                // object modified and fires the key events, and setModified(false) below then
                // resets the modified state.
                setDataId(newDataId);
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
            } finally {
                try {
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException sqle) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
                }
                _stmt = null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("update(dataId)", null);
            return;
        }
        if (action.equals("update()")) {
            if (!_onBackground() && isAsynchronous()) {
                _putOnBackgroundThread("update()", null);
                return;
            }
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // Refuses to run when neither the object nor its key reports a change. In that
                // case nothing is prepared, and the finally block only resets the busy flag.
                if (!isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }
                if (this.dataId.isModified()) {
                    markAllColumnsModified();
                }
                // The placeholders are the flagged non-key columns followed by the three key
                // columns. With only type flagged that is four parameters: type, name, firstname,
                // elemkey. The WHERE values come from this.dataId as it is now.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        sqlGenerator.genUpdate(schemaPrefix, modifiedColumns));
                
                int parmIndex = 1;
                if (modifiedColumns[0]) {
                    if (this.type == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "type");
                    }
                    if (this.type.length() > 1) {
                        throw new DAException("INVALID_LENGTH", "type");
                    }
                    _stmt.setObject(parmIndex++, this.type, Types.CHAR);
                }
                if (modifiedColumns[1]) {
                    if (this.title == null) {
                        _stmt.setNull(parmIndex++, Types.VARCHAR);
                    } else if (this.title.length() > 60) {
                        throw new DAException("INVALID_LENGTH", "title");
                    } else {
                        _stmt.setObject(parmIndex++, this.title, Types.VARCHAR);
                    }
                }
                if (this.dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (this.dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(parmIndex++, this.dataId.getName(), Types.VARCHAR);
                if (this.dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (this.dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(parmIndex++, this.dataId.getFirstname(), Types.VARCHAR);
                if (this.dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (this.dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(parmIndex++, this.dataId.getElemkey(), Types.CHAR);
                int countRowsAffected;
                if ((countRowsAffected = _stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if (countRowsAffected > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            } finally {
                try {
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException sqle) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
                }
                _stmt = null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
            return;
        }
    }

    /**
     * Only delegates to the superclass.
     */
    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }

    /**
     * Used only by retrieveRecord. It leaves modifiedColumns and the modified flag alone, so
     * loaded values do not count as edits. A change event fires only while _sendingAttributeEvents
     * is true.
     */
    private void setTitle(String title) {
        if (_sendingAttributeEvents) {
            String oldValue = this.title;
            this.title = title;
            _changes.firePropertyChange("title", oldValue, title);
        } else {
            this.title = title;
        }
    }

    /**
     * Internal counterpart of setType, used when loading a row. Unlike setType it flags nothing
     * and fires an event only while _sendingAttributeEvents is true.
     */
    private void updateType(String type) {
        if (_sendingAttributeEvents) {
            String oldValue = this.type;
            this.type = type;
            _changes.firePropertyChange("type", oldValue, type);
        } else {
            this.type = type;
        }
    }

    /**
     * Inserts all five columns: the key in parameters 1 to 3, type in 4 and title in 5. The key
     * and type are required, and a null title is stored as SQL NULL. The same length limits apply
     * as in the updates.
     */
    public final void addRecord() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("add()", new Object[0]);
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            _stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO "
                            + schemaPrefix
                            + "ADMBOX ("
                            + "                   NAME,"
                            + "                   FIRSTNAME,"
                            + "                   ELEMKEY,"
                            + "                   TYPE,"
                            + "                   TITLE )"
                            + "           VALUES (?,"
                            + "                   ?,"
                            + "                   ?,"
                            + "                   ?,"
                            + "                   ?) ");
            if (this.dataId.getName() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "name");
            }
            if (this.dataId.getName().length() > 40) {
                throw new DAException("INVALID_LENGTH", "name");
            }
            _stmt.setObject(1, this.dataId.getName(), Types.VARCHAR);
            if (this.dataId.getFirstname() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            }
            if (this.dataId.getFirstname().length() > 30) {
                throw new DAException("INVALID_LENGTH", "firstname");
            }
            _stmt.setObject(2, this.dataId.getFirstname(), Types.VARCHAR);
            if (this.dataId.getElemkey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            }
            if (this.dataId.getElemkey().length() > 10) {
                throw new DAException("INVALID_LENGTH", "elemkey");
            }
            _stmt.setObject(3, this.dataId.getElemkey(), Types.CHAR);
            if (this.type == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "type");
            }
            if (this.type.length() > 1) {
                throw new DAException("INVALID_LENGTH", "type");
            }
            _stmt.setObject(4, this.type, Types.CHAR);
            if (this.title == null) {
                _stmt.setNull(5, Types.VARCHAR);
            } else if (this.title.length() > 60) {
                throw new DAException("INVALID_LENGTH", "title");
            } else {
                _stmt.setObject(5, this.title, Types.VARCHAR);
            }
            int countRowsAffected;
            // An insert that reports zero or several rows is treated as a failure and leaves the
            // modified flags set.
            if ((countRowsAffected = _stmt.executeUpdate()) == 0) {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if (countRowsAffected > 1) {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "add() ", e);
        } finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (SQLException sqle) {
                throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);
    }

    /**
     * The copy takes a cloned key and this object's own datastore, not the result of
     * getCurrentDatastore, so a shared or application datastore is not fixed into it.
     * modifiedColumns is not copied, so the copy starts with both column flags false.
     */
    public final Object clone() {
        AdmBox copy = new AdmBox((AdmBoxDataId) this.dataId.clone(), getObjectsDatastore());
        copy.type = this.type;
        copy.title = this.title;
        return copy;
    }

    /**
     * Deletes by the three key columns only. Type and title are neither checked nor used. The same
     * one-row rule applies.
     */
    public final void deleteRecord() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("delete()", new Object[0]);
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            _stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + schemaPrefix
                            + "ADMBOX WHERE "
                            + "             NAME = ? AND "
                            + "             FIRSTNAME = ? AND "
                            + "             ELEMKEY = ? ");
            if (this.dataId.getName() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "name");
            }
            if (this.dataId.getName().length() > 40) {
                throw new DAException("INVALID_LENGTH", "name");
            }
            _stmt.setObject(1, this.dataId.getName(), Types.VARCHAR);
            if (this.dataId.getFirstname() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            }
            if (this.dataId.getFirstname().length() > 30) {
                throw new DAException("INVALID_LENGTH", "firstname");
            }
            _stmt.setObject(2, this.dataId.getFirstname(), Types.VARCHAR);
            if (this.dataId.getElemkey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            }
            if (this.dataId.getElemkey().length() > 10) {
                throw new DAException("INVALID_LENGTH", "elemkey");
            }
            _stmt.setObject(3, this.dataId.getElemkey(), Types.CHAR);
            int countRowsAffected;
            if ((countRowsAffected = _stmt.executeUpdate()) == 0) {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if (countRowsAffected > 1) {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
        } finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (SQLException sqle) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }

    /**
     * Two objects are equal when AdmBoxDataId.equals accepts their keys and their type and title
     * match. For those two fields, two nulls are equal and a single null is not.
     */
    public final boolean equals(Object o) {
        if (!(o instanceof AdmBox)) {
            return false;
        }
        AdmBox copy = (AdmBox) o;
        if (!this.dataId.equals(copy.dataId)) {
            return false;
        }
        // The reference comparison covers identical strings and the both-null case before any call
        // to equals.
        if (this.type != copy.type) {
            if (this.type == null || copy.type == null) {
                return false;
            }
            if (!this.type.equals(copy.type)) {
                return false;
            }
        }
        if (this.title != copy.title) {
            if (this.title == null || copy.title == null) {
                return false;
            }
            if (!this.title.equals(copy.title)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values come in the order name, firstname, elemkey, type, title, the same order as the INSERT
     * columns and toString.
     */
    public final Object[] getAttributes() {
        return new Object[] { this.dataId.getName(), this.dataId.getFirstname(), this.dataId.getElemkey(), this.type, this.title };
    }

    public final String[] getAttributeStrings() {
        return new String[] { this.dataId.getName(), this.dataId.getFirstname(), this.dataId.getElemkey(), this.type, this.title };
    }

    /**
     * Precedence is the static shared datastore, then the one given to the constructor, then the
     * application-wide one. If all three are null, every database operation throws
     * NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (sharedDatastore != null) {
            return sharedDatastore;
        }
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final String getElemkey() {
        return this.dataId.getElemkey();
    }

    public final PODataId getObjectDataId() {
        return this.dataId;
    }

    public final boolean hasDataId() {
        return true;
    }

    /**
     * Counts changes to the key as well, so editing name, firstname or elemkey alone lets update()
     * run.
     */
    public final boolean isModified() {
        return super.isModified() || this.dataId.isModified();
    }

    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Selects TYPE and TITLE for the current key and reads only the first row. When no row matches
     * it throws METHOD_NO_RESULTS. On success it clears the modified flags, so the loaded values
     * are not pending edits, and fires a retrieve event rather than an update event.
     */
    public final void retrieveRecord() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("retrieve()", new Object[0]);
            return;
        }
        try {
            if (getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                            "SELECT              TYPE,             TITLE         FROM " + schemaPrefix
                            + "ADMBOX WHERE "
                            + "             NAME = ? AND "
                            + "             FIRSTNAME = ? AND "
                            + "             ELEMKEY = ? ");
            if (this.dataId.getName() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "name");
            }
            if (this.dataId.getName().length() > 40) {
                throw new DAException("INVALID_LENGTH", "name");
            }
            _stmt.setObject(1, this.dataId.getName(), Types.VARCHAR);
            if (this.dataId.getFirstname() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
            }
            if (this.dataId.getFirstname().length() > 30) {
                throw new DAException("INVALID_LENGTH", "firstname");
            }
            _stmt.setObject(2, this.dataId.getFirstname(), Types.VARCHAR);
            if (this.dataId.getElemkey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
            }
            if (this.dataId.getElemkey().length() > 10) {
                throw new DAException("INVALID_LENGTH", "elemkey");
            }
            _stmt.setObject(3, this.dataId.getElemkey(), Types.CHAR);
            ResultSet rs;
            if (!(rs = _stmt.executeQuery()).next()) {
                _stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }
            // wasNull refers to the most recent getString, so each check must follow the read of
            // its own column before the next column is read.
            updateType(rs.getString(1));
            if (rs.wasNull()) {
                updateType(null);
            }
            setTitle(rs.getString(2));
            if (rs.wasNull()) {
                setTitle(null);
            }
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
            try {
                if (_stmt != null) {
                    _stmt.close();
                }
            } catch (SQLException sqle) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /**
     * Flags every non-key column so the generated update writes them all.
     */
    private void markAllColumnsModified() {
        for (int columnIndex = 0; columnIndex < this.modifiedColumns.length; columnIndex++) {
            this.modifiedColumns[columnIndex] = true;
        }
    }

    /**
     * Rejects null, swaps in the new id and points the adapter at it so the id's change events
     * reach this object. It then marks the object modified and sets every entry of the new id's
     * changed array. The id passed in is therefore itself altered.
     */
    private void setDataId(AdmBoxDataId newDataId) {
        if (newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }
        AdmBoxDataId oldDataId = this.dataId;
        this.dataId = newDataId;
        this.dataIdAdapter.setSource(this.dataId);
        setModified(true);
        // mark every key column of the new id as changed
        for (int i = 0; i < this.dataId.changed.length; i++) {
            this.dataId.changed[i] = true;
        }
        // The events fire after the swap, so listeners that query this object already see the new
        // key. Old values come from the replaced id.
        firePropertyChange("dataId", oldDataId, newDataId);
        firePropertyChange("name", oldDataId.getName(), newDataId.getName());
        firePropertyChange("firstname", oldDataId.getFirstname(), newDataId.getFirstname());
        firePropertyChange("elemkey", oldDataId.getElemkey(), newDataId.getElemkey());
    }

    /**
     * Affects every instance at once. Passing null restores the per-object and application
     * fallbacks.
     */
    public static void setDatastore(DatastoreJDBC datastore) {
        sharedDatastore = datastore;
    }

    /**
     * The key setters write through to dataId, so key edits are tracked there and show up through
     * isModified.
     */
    public final void setElemkey(String elemkey) {
        this.dataId.setElemkey(elemkey);
    }

    public final void setFirstname(String firstname) {
        this.dataId.setFirstname(firstname);
    }

    /**
     * With false, the id's flag and both column flags are cleared before the superclass flag. With
     * true, the column flags are left as they are, so setModified(true) alone does not choose any
     * column for a partial update.
     */
    public final void setModified(boolean flag) {
        if (!flag) {
            this.dataId.setModified(false);
            for (int i = 0; i < this.modifiedColumns.length; i++) {
                this.modifiedColumns[i] = false;
            }
        }
        super.setModified(flag);
    }

    public final void setName(String name) {
        this.dataId.setName(name);
    }

    /**
     * A PODataId of another class fails the cast. A null passes the cast and is then rejected by
     * setDataId with CANT_SET_DATAID_NULL.
     */
    public final void setObjectDataId(PODataId newDataId) {
        setDataId((AdmBoxDataId) newDataId);
    }

    /**
     * Normalises the prefix: null becomes "", while "" and "LIB." are kept as given. "LIB" becomes
     * "LIB.", so that table names read "LIB.ADMBOX".
     */
    public static void setSchemaPrefix(String prefix) {
        if (prefix == null) {
            schemaPrefix = "";
        } else if (prefix.equals("") || prefix.endsWith(".")) {
            schemaPrefix = prefix;
        } else {
            schemaPrefix = prefix + ".";
        }
    }

    /**
     * Flags column 0 before marking the object modified, so the next update() writes TYPE. The
     * event fires through _changes every time, unlike updateType.
     */
    public final void setType(String type) {
        String oldValue = this.type;
        this.modifiedColumns[0] = true;
        this.type = type;
        setModified(true);
        _changes.firePropertyChange("type", oldValue, type);
    }

    /**
     * Joins the five attributes with a dot. For example, key N, F, K1 with type A and no title
     * gives "N.F.K1.A.null".
     */
    public final String toString() {
        return toString(".");
    }

    /**
     * StringBuilder.append writes a null reference as "null", so missing values still take their
     * place between separators.
     */
    public final String toString(String separatorString) {
        StringBuilder s = new StringBuilder();
        s.append(this.dataId.getName());
        s.append(separatorString);
        s.append(this.dataId.getFirstname());
        s.append(separatorString);
        s.append(this.dataId.getElemkey());
        s.append(separatorString);
        s.append(this.type);
        s.append(separatorString);
        s.append(this.title);
        return s.toString();
    }
}
