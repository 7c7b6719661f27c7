/*
 * Maps one row of the FILEDB table, keyed by PRIMKEY, to an object that holds five string columns
 * and a binary DATA stream, and reads, inserts, updates and deletes that row over JDBC. Each
 * database action runs at once when the record is not asynchronous or is already on its background
 * thread. Otherwise the action is handed to _putOnBackgroundThread under an action name, and
 * _executeAction later dispatches that name back to the matching method. Setters record changed
 * columns in modifiedFlags, and the partial-update methods bind only those columns, in flag order,
 * into SQL built by a shared DASQLGenerator. A successful action clears the modified state and
 * fires a completion event. Connections come from a static override, the object's own datastore or
 * the application datastore, in that order.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.InputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Rows are identified by a FileDataId. isModified combines the record's modified state with the
 * data id's, and setModified(false) clears both together.
 */
public final class FileRecord extends PersistentObject implements Serializable, Cloneable {
    /**
     * Column values are held as plain strings. Every write path rejects cod and type longer than 1
     * character, and pgdir, pgname and filename longer than 255.
     */
    private String cod = null;
    private String type = null;
    private String pgdir = null;
    private String pgname = null;
    private String filename = null;
    /**
     * Holds the DATA column. Writes bind it through getInputStreamOrFile and getReadLength, and
     * reads pass its input file name to AppSettings.saveStream. It starts as an empty DAIOStream,
     * and setData never replaces it with null.
     */
    private DAIOStream data = new DAIOStream();
    /**
     * Holds PRIMKEY, and every statement takes its key from here. update(dataId) swaps in the new
     * id only after the row update has succeeded.
     */
    private FileDataId dataId;
    /**
     * Links the current data id to this record; setDataId repoints it whenever dataId is replaced.
     * Being transient, it is excluded from serialization.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    // one flag per column: COD, TYPE, PGDIR, PGNAME, FILENAME, DATA
    private boolean[] modifiedFlags = { false, false, false, false, false, false };

    /**
     * Static, so once set it redirects every FileRecord to one datastore, ahead of any instance or
     * application datastore.
     */
    private static DatastoreJDBC datastoreOverride = null;
    /**
     * Shared generator for the partial UPDATE statements. Its column order COD, TYPE, PGDIR,
     * PGNAME, FILENAME, DATA must stay aligned with modifiedFlags indices 0 to 5, because
     * update18, update(dataId) and retrieveAndUpdate bind parameters in that same index order.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("FILEDB",
            new String[]{"PRIMKEY"}, new String[]{"COD", "TYPE", "PGDIR", "PGNAME", "FILENAME", "DATA"},
            new String[]{"PRIMKEY"}, null);
    /**
     * Prepended to the quoted table name in every statement; setTablePrefix keeps it either empty
     * or ending in a dot.
     */
    private static String tablePrefix = "";

    /**
     * Takes no data id and no datastore: a fresh FileDataId is created, and connections are
     * resolved through getCurrentDatastore's fallbacks.
     */
    public FileRecord() {
        this(null, null);
    }

    /**
     * Takes a datastore but no id, so a fresh FileDataId is created by the three-way constructor.
     */
    public FileRecord(DatastoreJDBC datastore) {
        this(null, datastore);
    }

    /**
     * A null dataid is replaced by a new FileDataId, so dataId is never null after construction.
     * The adapter is built on whichever id is kept.
     */
    public FileRecord(FileDataId dataid, DatastoreJDBC datastore) {
        super(datastore);

        if (dataid == null)
            dataId = new FileDataId();
        else
            dataId = dataid;
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }


    /**
     * Dispatches an action name back to its method. The names match those passed to
     * _putOnBackgroundThread, so a queued action lands here. "updateAll()" and "update(dataId)"
     * are carried out inline rather than in separate methods. Unknown names do nothing. arguments
     * is read only for "update(dataId)" (a FileDataId at index 0) and "retrieveAndUpdate(int)" (an
     * Integer at index 0).
     */
    public final void _executeAction(String actionName, java.lang.Object[] arguments) {
        if (actionName.equals("retrieve()")) {
            retrieve23();
        }
        else if (actionName.equals("add()")) {
            insert();
        }
        else if (actionName.equals("delete()")) {
            delete22();
        }
        else if (actionName.equals("updateAll()")) {
            // This is the same run-or-queue test every action uses: run here when already on the
            // background thread or when the record is not asynchronous.
            if (_onBackground() || (!isAsynchronous())) {
                // --- HERE for synchronous call, or running from
                //     background thread
                try {
                    if (getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }

                    // updateAll writes every column regardless of modifiedFlags. Parameters 1 to 6
                    // are the columns in table order, and 7 is the key in the WHERE clause.
                    _stmt = getCurrentDatastore().getConnection()
                                .prepareStatement("UPDATE " + tablePrefix + "\"FILEDB\" SET "
                                            + "                   \"COD\" = ?, "
                                            + "                   \"TYPE\" = ?, "
                                            + "                   \"PGDIR\" = ?, "
                                            + "                   \"PGNAME\" = ?, "
                                            + "                   \"FILENAME\" = ?, "
                                            + "                   \"DATA\" = ?"
                                            + "         WHERE "
                                            + "             \"PRIMKEY\" = ? ");

                    // Length checks run after the statement is prepared. A failing check throws
                    // DAException, which is unchecked, so it passes the SQLException catch. The
                    // finally block still closes the statement and clears busy, and the modified
                    // state stays as it was because setModified(false) is skipped.
                    if ( cod == null ) {
                        _stmt.setNull(1, Types.CHAR);
                    } else {
                        if ( cod.length() > 1 )
                            throw new DAException("INVALID_LENGTH", "cod");

                        _stmt.setObject(1, cod, Types.CHAR);
                    }

                    if ( type == null ) {
                        _stmt.setNull(2, Types.CHAR);
                    } else {
                        if ( type.length() > 1 )
                            throw new DAException("INVALID_LENGTH", "type");

                        _stmt.setObject(2, type, Types.CHAR);
                    }

                    if ( pgdir == null ) {
                        _stmt.setNull(3, Types.VARCHAR);
                    } else {
                        if ( pgdir.length() > 255 )
                            throw new DAException("INVALID_LENGTH", "pgdir");

                        _stmt.setObject(3, pgdir, Types.VARCHAR);
                    }

                    if ( pgname == null ) {
                        _stmt.setNull(4, Types.VARCHAR);
                    } else {
                        if ( pgname.length() > 255 )
                            throw new DAException("INVALID_LENGTH", "pgname");

                        _stmt.setObject(4, pgname, Types.VARCHAR);
                    }

                    if ( filename == null ) {
                        _stmt.setNull(5, Types.VARCHAR);
                    } else {
                        if ( filename.length() > 255 )
                            throw new DAException("INVALID_LENGTH", "filename");

                        _stmt.setObject(5, filename, Types.VARCHAR);
                    }

                    // DATA is always streamed here, changed or not, using the length the
                    // DAIOStream reports.
                    _stmt.setBinaryStream(6, data.getInputStreamOrFile(), data.getReadLength());

                    // The key must be non-null and at most 10 characters. The same check guards
                    // every statement that binds PRIMKEY.
                    if (dataId.getPrimkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                    } else if (dataId.getPrimkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "primkey");
                    } else {
                        _stmt.setObject(7, dataId.getPrimkey(), Types.CHAR);
                    }

                    int aff;
                    // Exactly one row must match. A count of 0 means no row has this key, and more
                    // than 1 means the key matched several rows. Either way the statement is
                    // closed and DAException is raised.
                    if ((aff = _stmt.executeUpdate()) == 0) {
                        _stmt.close();
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    } else if (aff > 1) {
                        _stmt.close();
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }

                    _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                } finally {
                    try {
                        if (_stmt != null)
                            _stmt.close();
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                    }
                    // _stmt is a shared field, so it is nulled on every exit for the next action
                    // to start clean.
                    _stmt = null;
                    // Busy is cleared on every exit path, including validation failures and SQL
                    // errors.
                    _setBusy(false);
                }

                // Reached only on success. It clears the record's modified state, the data id's
                // and every column flag before completion is announced.
                setModified(false);
                _poSupport.fireUpdateComplete("updateAll()", null);
            } else {
                // --- HERE when request updateAll() method on an object and
                //     need to work on a background thread ---
                _putOnBackgroundThread("updateAll()", new Object[0]);
                return;
            }
        } else if (actionName.equals("update(dataId)")) {
            // The argument is cast before the run-or-queue test, so the same FileDataId object
            // travels with the queued action.
            FileDataId parmDataId = (FileDataId) arguments[0];

            if (_onBackground() || (!isAsynchronous())) {
                // --- HERE for synchronous call, or running from
                //     background thread
                try {
                    // Parameter positions are counted at run time, because how many columns are
                    // bound depends on the flags.
                    int _count = 1;

                    if (getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }

                    // --- Verify that dataId is not null! ---
                    if (parmDataId == null) {
                        // A null target id is rejected before any SQL is prepared.
                        throw new DAException("CANT_SET_DATAID_NULL");
                    }

                    // --- If the current dataId has changed, update every column ---
                    if (dataId.isModified()) {
                        // A key changed earlier therefore pulls every column into the statement,
                        // not only those whose setters were called.
                        markAllModified();
                    }


                    // genUpdateDataId parameters run in this order: the new key, then each flagged
                    // column by index, then the current key. For example, with only cod and data
                    // flagged: 1 = new key, 2 = cod, 3 = data stream, 4 = current key.
                    _stmt = getCurrentDatastore().getConnection()
                                        .prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));

                    // The new key passes the same non-null and 10-character checks as the current
                    // key bound at the end.
                    if (parmDataId.getPrimkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                    } else if (parmDataId.getPrimkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "primkey");
                    } else {
                        // _count advances after every bind, so a column's position depends on how
                        // many flagged columns come before it.
                        _stmt.setObject(_count++, parmDataId.getPrimkey(), Types.CHAR);
                    }

                    if ( modifiedFlags[0] ) {
                        if ( cod == null ) {
                            _stmt.setNull(_count++, Types.CHAR);
                        } else {
                            if ( cod.length() > 1 )
                                throw new DAException("INVALID_LENGTH", "cod");

                            _stmt.setObject(_count++, cod, Types.CHAR);
                        }
                    }

                    if ( modifiedFlags[1] ) {
                        if ( type == null ) {
                            _stmt.setNull(_count++, Types.CHAR);
                        } else {
                            if ( type.length() > 1 )
                                throw new DAException("INVALID_LENGTH", "type");

                            _stmt.setObject(_count++, type, Types.CHAR);
                        }
                    }

                    if ( modifiedFlags[2] ) {
                        if ( pgdir == null ) {
                            _stmt.setNull(_count++, Types.VARCHAR);
                        } else {
                            if ( pgdir.length() > 255 )
                                throw new DAException("INVALID_LENGTH", "pgdir");

                            _stmt.setObject(_count++, pgdir, Types.VARCHAR);
                        }
                    }

                    if ( modifiedFlags[3] ) {
                        if ( pgname == null ) {
                            _stmt.setNull(_count++, Types.VARCHAR);
                        } else {
                            if ( pgname.length() > 255 )
                                throw new DAException("INVALID_LENGTH", "pgname");

                            _stmt.setObject(_count++, pgname, Types.VARCHAR);
                        }
                    }

                    if ( modifiedFlags[4] ) {
                        if ( filename == null ) {
                            _stmt.setNull(_count++, Types.VARCHAR);
                        } else {
                            if ( filename.length() > 255 )
                                throw new DAException("INVALID_LENGTH", "filename");

                            _stmt.setObject(_count++, filename, Types.VARCHAR);
                        }
                    }

                    // DATA is bound only when setData flagged it, or when markAllModified ran
                    // because the key changed.
                    if ( modifiedFlags[5] ) {
                        _stmt.setBinaryStream(_count++,
                            data.getInputStreamOrFile(),
                            data.getReadLength());
                    }

                    // The current key goes last because it identifies the row in the WHERE clause,
                    // while the new key was bound first.
                    if (dataId.getPrimkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                    } else if (dataId.getPrimkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "primkey");
                    } else {
                        _stmt.setObject(_count++, dataId.getPrimkey(), Types.CHAR);
                    }

                    // Unlike updateAll, the statement is not closed before throwing here; the
                    // finally block closes it.
                    int aff;
                    if ((aff = _stmt.executeUpdate()) == 0) {
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    } else if (aff > 1) {
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                    // --- If dataId is updated, then reset to the new value ---
                    setDataId(parmDataId);
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                } finally {
                    try {
                        if (_stmt != null)
                            _stmt.close();
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                    }
                    _stmt = null;
                    _setBusy(false);
                }

                // This runs after setDataId, which had marked the record and new id modified, so
                // the record ends unmodified with the new key in place.
                setModified(false);
                _poSupport.fireUpdateComplete("update(dataId)", null);
            } else {
                // --- HERE when request update(dataId) method on an object and
                //     need to work on a background thread ---
                _putOnBackgroundThread("update(dataId)", new Object[] { parmDataId });
                return;
            }

        }
        else if (actionName.equals("update()")) {
            update18();
        }
        else if (actionName.equals("retrieveAndUpdate(int)")) {
            // The timeout arrives boxed as an Integer because action arguments travel as Object[].
            retrieveAndUpdate(((Integer) arguments[0]).intValue());
        }
    }

    /**
     * Overridden only to make it final; the behaviour is the superclass's.
     */
    @Override
    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }

    /**
     * The store helpers are used by the retrieve paths. Unlike setCod, they leave modifiedFlags
     * and the modified state alone, so loading a row does not mark it changed. They fire a change
     * event only when _sendingAttributeEvents is on.
     */
    private void storeCod(String newvalue) {
        if (this._sendingAttributeEvents) {
            String oldvalue = cod;
            cod = newvalue;
            this._changes.firePropertyChange("cod", oldvalue, newvalue);
        } else
            cod = newvalue;
    }

    private void storeFilename(String newvalue) {
        if (this._sendingAttributeEvents) {
            String oldvalue = filename;
            filename = newvalue;
            this._changes.firePropertyChange("filename", oldvalue, newvalue);
        } else
            filename = newvalue;
    }

    private void storePgdir(String newvalue) {
        if (this._sendingAttributeEvents) {
            String oldvalue = pgdir;
            pgdir = newvalue;
            this._changes.firePropertyChange("pgdir", oldvalue, newvalue);
        } else
            pgdir = newvalue;
    }

    private void storePgname(String newvalue) {
        if (this._sendingAttributeEvents) {
            String oldvalue = pgname;
            pgname = newvalue;
            this._changes.firePropertyChange("pgname", oldvalue, newvalue);
        } else
            pgname = newvalue;
    }

    private void storeType(String newvalue) {
        if (this._sendingAttributeEvents) {
            String oldvalue = type;
            type = newvalue;
            this._changes.firePropertyChange("type", oldvalue, newvalue);
        } else
            type = newvalue;
    }

    /**
     * Inserts a new row from every field. The key is parameter 1, the five string columns are 2 to
     * 6 in table order, and DATA is 7. The method is reached directly or through "add()", which is
     * also the name used when queued and in the completion event.
     */
    public final void insert() {
        if (_onBackground() || (!isAsynchronous())) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    "INSERT INTO "+ tablePrefix + "\"FILEDB\" ("
                    + "                   \"PRIMKEY\","
                    + "                   \"COD\","
                    + "                   \"TYPE\","
                    + "                   \"PGDIR\","
                    + "                   \"PGNAME\","
                    + "                   \"FILENAME\","
                    + "                   \"DATA\" )"
                    + "           VALUES (?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?) ");

                if (dataId.getPrimkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                } else if (dataId.getPrimkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                } else {
                    _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
                }

                if ( cod == null ) {
                    _stmt.setNull(2, Types.CHAR);
                } else {
                    if ( cod.length() > 1 )
                        throw new DAException("INVALID_LENGTH", "cod");

                    _stmt.setObject(2, cod, Types.CHAR);
                }

                if ( type == null ) {
                    _stmt.setNull(3, Types.CHAR);
                } else {
                    if ( type.length() > 1 )
                        throw new DAException("INVALID_LENGTH", "type");

                    _stmt.setObject(3, type, Types.CHAR);
                }

                if ( pgdir == null ) {
                    _stmt.setNull(4, Types.VARCHAR);
                } else {
                    if ( pgdir.length() > 255 )
                        throw new DAException("INVALID_LENGTH", "pgdir");

                    _stmt.setObject(4, pgdir, Types.VARCHAR);
                }

                if ( pgname == null ) {
                    _stmt.setNull(5, Types.VARCHAR);
                } else {
                    if ( pgname.length() > 255 )
                        throw new DAException("INVALID_LENGTH", "pgname");

                    _stmt.setObject(5, pgname, Types.VARCHAR);
                }

                if ( filename == null ) {
                    _stmt.setNull(6, Types.VARCHAR);
                } else {
                    if ( filename.length() > 255 )
                        throw new DAException("INVALID_LENGTH", "filename");

                    _stmt.setObject(6, filename, Types.VARCHAR);
                }

                // The whole DATA stream is always written on insert.
                _stmt.setBinaryStream(7, data.getInputStreamOrFile(), data.getReadLength());

                int aff;
                if ((aff = _stmt.executeUpdate()) == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (aff > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            } finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "add() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Modified state is cleared only after a successful insert. A failure leaves the flags
            // set, so a retry still sees the pending changes.
            setModified(false);
            _poSupport.fireUpdateComplete("add()", null);
        } else {
            // --- HERE when request add() method on an object and
            //     need to work on a background thread ---
            _putOnBackgroundThread("add()", new Object[0]);
            return;
        }
    }

    /**
     * The copy is built through the two-argument constructor with getObjectsDatastore, not
     * getCurrentDatastore, so the clone keeps only an instance-level datastore. Its modifiedFlags
     * start all false whatever this record's flags are.
     */
    @Override
    public final Object clone() {
        FileRecord result;

        // The data id is a separate object, so it is cloned too
        result = new FileRecord((FileDataId)dataId.clone(), this.getObjectsDatastore());

        // The string fields can be shared because Java strings are immutable; only the stream and
        // the id get their own clones.
        result.cod = cod;
        result.type = type;
        result.pgdir = pgdir;
        result.pgname = pgname;
        result.filename = filename;
        result.data = (DAIOStream)data.clone();
        return result;
    }

    /**
     * Deletes the row matching the current key. On success the record's modified state is cleared,
     * but its field values are left as they were. It is queued and announced as "delete()".
     */
    public final void delete22() {
        if (_onBackground() || (!isAsynchronous())) {
            // --- HERE for synchronous call, or running from background thread
            int isolation = -1;
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // The connection's own isolation level is put back in the finally block.
                isolation = getCurrentDatastore().getConnection().getTransactionIsolation();
                // Isolation is a property of the connection, so this setting lasts until the
                // finally block restores it, including when the key check or the DELETE fails.
                getCurrentDatastore().getConnection().setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                            "DELETE FROM " + tablePrefix + "\"FILEDB\" WHERE "
                            + "             \"PRIMKEY\" = ? "
                    );

                if (dataId.getPrimkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                } else if (dataId.getPrimkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                } else {
                    _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
                }

                int aff;
                if ((aff = _stmt.executeUpdate()) == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (aff > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", e);
            } finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                    // The level is restored even when the statement failed. If reading the level
                    // had thrown, isolation is still -1 and nothing is restored.
                    if (isolation != -1)
                        getCurrentDatastore().getConnection().setTransactionIsolation(isolation);
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "delete() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            setModified(false);
            _poSupport.fireUpdateComplete("delete()", null);
        } else {
            // --- HERE when request delete() method on an object and
            //     need to work on a background thread ---
            _putOnBackgroundThread("delete()", new Object[0]);
            return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof FileRecord))
            return false;
        FileRecord b = (FileRecord)obj;

        if (!dataId.equals(b.dataId)) return false;

        if (cod != b.cod) {
            if ((cod == null) || (b.cod == null))
                return false;
            else if (!cod.equals(b.cod)) return false;
        }

        if (type != b.type) {
            if ((type == null) || (b.type == null))
                return false;
            else if (!type.equals(b.type)) return false;
        }

        if (pgdir != b.pgdir) {
            if ((pgdir == null) || (b.pgdir == null))
                return false;
            else if (!pgdir.equals(b.pgdir)) return false;
        }

        if (pgname != b.pgname) {
            if ((pgname == null) || (b.pgname == null))
                return false;
            else if (!pgname.equals(b.pgname)) return false;
        }

        if (filename != b.filename) {
            if ((filename == null) || (b.filename == null))
                return false;
            else if (!filename.equals(b.filename)) return false;
        }

        // data is compared by DAIOStream.equals, so the outcome depends on that class's notion of
        // equality.
        if (data != b.data) {
            if ((data == null) || (b.data == null))
                return false;
            else if (!data.equals(b.data)) return false;
        }
        return true;
    }

    /**
     * Seven entries: the key at index 0, then the five string columns, then the DAIOStream itself
     * at index 6. These indices run one higher than the modifiedFlags indices for the same
     * columns.
     */
    public final Object[] getAttributes() {
        Object[] _attributes = new Object[7];
        _attributes[0] = dataId.getPrimkey();
        _attributes[1] = cod;
        _attributes[2] = type;
        _attributes[3] = pgdir;
        _attributes[4] = pgname;
        _attributes[5] = filename;
        _attributes[6] = data;
        return _attributes;
    }

    /**
     * Uses the same layout as getAttributes, but the data position always holds an empty string.
     */
    public final String[] getAttributeStrings() {
        // --- Retrieve attributes as strings ---
        String[] _attributes = new String[7];
        _attributes[0] = dataId.getPrimkey();
        _attributes[1] = cod;
        _attributes[2] = type;
        _attributes[3] = pgdir;
        _attributes[4] = pgname;
        _attributes[5] = filename;
        _attributes[6] = "";

        return _attributes;
    }

    public final String getCod() {
        return cod;
    }

    /**
     * The datastore is resolved in this order: the static override, then this object's datastore,
     * then the application datastore. delete22 calls this several times in one action, so each
     * call repeats the lookup.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (datastoreOverride != null)
            return datastoreOverride;

        if (getObjectsDatastore() != null)
            // Use the Object/instance Datastore, if defined
            return getObjectsDatastore();

        // No Object/Instance only Datastore, use the Application Datastore
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final DAIOStream getData() {
        return data;
    }

    public final FileDataId getDataId() {
        return dataId;
    }

    public final String getFilename() {
        return filename;
    }

    /**
     * Returns the same object as getDataId, typed as PODataId.
     */
    public final PODataId getObjectDataId() {
        return dataId;
    }

    public final String getPgdir() {
        return pgdir;
    }

    public final String getPgname() {
        return pgname;
    }

    /**
     * The key is stored in the data id, not in a field of this class; setPrimkey writes through
     * the same object.
     */
    public final String getPrimkey() {
        return dataId.getPrimkey();
    }

    public static String getTablePrefix() {
        return tablePrefix;
    }

    public final String getType() {
        return type;
    }

    /**
     * Always true, because every record carries a FileDataId from construction on.
     */
    public final boolean hasDataId() {
        return true;
    }

    /**
     * Both levels are combined, so a change recorded on the data id alone still lets update18
     * proceed.
     */
    @Override
    public final boolean isModified() {
        //  --- Also check our dataId object ---
        if (super.isModified() || dataId.isModified())
            return true;
        else
            return false;
    }

    /**
     * Always false, so no write path in this class is refused on read-only grounds.
     */
    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Loads the five string columns of the row matching the current key through the store helpers.
     * It passes the DATA stream to AppSettings.saveStream with the data stream's input file name,
     * then clears the modified state. It is queued and announced as "retrieve()".
     */
    public final void retrieve23() {
        ResultSet rs;

        if (_onBackground() || (!isAsynchronous())) {
            try {
                // --- HERE for synchronous call, or running from
                //     background thread
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                            "SELECT              \"COD\",             \"TYPE\",             \"PGDIR\",             \"PGNAME\",             \"FILENAME\",             \"DATA\"         FROM "
                + tablePrefix + "\"FILEDB\" WHERE "
                            + "             \"PRIMKEY\" = ? ");

                if (dataId.getPrimkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                } else if (dataId.getPrimkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                } else {
                    _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
                }

                // The key was bound first; parameter 1 is the only placeholder in this SELECT.
                rs = _stmt.executeQuery();

                // A missing row raises METHOD_NO_RESULTS. The fields stay untouched because no
                // store call has run yet.
                if (!rs.next()) {
                    _stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                // --- Retrieve row ---
                storeCod( rs.getString(1) ); /* *DTW* Type: CHAR(1) *UTW* is String */
                // JDBC wasNull reports whether the column just read was SQL NULL, and in that case
                // null is stored explicitly.
                if ( rs.wasNull() )
                    storeCod( null );

                storeType( rs.getString(2) ); /* *DTW* Type: CHAR(1) *UTW* is String */
                if ( rs.wasNull() )
                    storeType( null );

                storePgdir( rs.getString(3) ); /* *DTW* Type: VARCHAR(255) *UTW* is String */
                if ( rs.wasNull() )
                    storePgdir( null );

                storePgname( rs.getString(4) ); /* *DTW* Type: VARCHAR(255) *UTW* is String */
                if ( rs.wasNull() )
                    storePgname( null );

                storeFilename( rs.getString(5) ); /* *DTW* Type: VARCHAR(255) *UTW* is String */
                if ( rs.wasNull() )
                    storeFilename( null );

                // The blob stream is consumed before the statement is closed, because a result-set
                // stream can be read only while its statement is open.
                InputStream blob = rs.getBinaryStream(6);
                String inputFilename = data.getInputFilename();
                try {
                    AppSettings.saveStream(blob, inputFilename);
                } catch (Exception ex) {
                    _stmt.close();
                    throw new DAException("ERROR_IN_METHOD", "Read Blob ", new SQLException(ex.getMessage()));
                }

                _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            } finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Reached only when the row loaded fully. The flags are cleared so the loaded values
            // do not count as pending changes.
            setModified(false);
            _poSupport.fireRetrieveComplete("retrieve()", null);
        } else {
            // --- HERE when request retrieve() method on an object and
            //     need to work on a background thread ---
            _putOnBackgroundThread("retrieve()", new Object[0]);
            return;
        }
    }

    /**
     * Used when the key has changed, so the partial-update methods rewrite every column. It sets
     * only this record's column flags, not the data id's.
     */
    private void markAllModified() {
        for (int i = 0; i < modifiedFlags.length; i++)
            modifiedFlags[i] = true;
    }

    /**
     * Each setter records its column index in modifiedFlags, marks the record modified and always
     * fires a change event. setModified(true) leaves the column flags intact, so the flag just set
     * survives until a successful write calls setModified(false).
     */
    public final void setCod(String value) {
        String oldvalue = cod;
        modifiedFlags[0] = true;
        cod = value;
        setModified(true);
        this._changes.firePropertyChange("cod", oldvalue, value);
    }

    /**
     * A null value does not replace the stream. The DATA flag is still set, and the event reports
     * null as the new value.
     */
    public final void setData(DAIOStream value) {
        DAIOStream oldvalue = data;
        modifiedFlags[5] = true;
        if (value != null)
           data = value;
        setModified(true);
        this._changes.firePropertyChange("data", oldvalue, value);
    }

    /**
     * Called after update(dataId) succeeds and from setObjectDataId. It rejects null, so dataId
     * never becomes null.
     */
    private void setDataId(FileDataId dataId) {
        if (dataId == null)
            throw new DAException("CANT_SET_DATAID_NULL");

        FileDataId oldDataId = this.dataId;

        this.dataId = dataId;
        // The adapter is switched to the new id before the events below fire.
        dataIdAdapter.setSource(this.dataId);
        setModified(true);
        // Mark every identifying attribute of the new data id as modified
        for (int i = 0; i < this.dataId.modifiedFlags.length; i++) {
            // Every flag of the new id is set; the flag count comes from FileDataId.
            this.dataId.modifiedFlags[i] = true;
        }

        // Two events fire, one for the id object and one for the key string, both with old values
        // taken from the id that was replaced.
        firePropertyChange("dataId", oldDataId, dataId);
        firePropertyChange("primkey", oldDataId.getPrimkey(), dataId.getPrimkey());
    }

    /**
     * Static and global; passing null removes the override and restores the
     * instance-then-application lookup.
     */
    public static void setDatastoreOverride(DatastoreJDBC datastore) {
        datastoreOverride = datastore;
    }

    public final void setFilename(String value) {
        String oldvalue = filename;
        modifiedFlags[4] = true;
        filename = value;
        setModified(true);
        this._changes.firePropertyChange("filename", oldvalue, value);
    }

    @Override
    public final void setModified(boolean firstLevelOnly) {
        if (firstLevelOnly == false) {
            // Need to clear dataID modified flag as well
            dataId.setModified(false);
            // Iterate through attr flags
            for (int i = 0; i < modifiedFlags.length; i++) {
                modifiedFlags[i] = false;
            }
        }

        super.setModified(firstLevelOnly);
    }

    /**
     * The cast means only a FileDataId is accepted; any other PODataId type fails with
     * ClassCastException.
     */
    public final void setObjectDataId(PODataId obid) {
        setDataId((FileDataId)obid);
    }

    public final void setPgdir(String value) {
        String oldvalue = pgdir;
        modifiedFlags[2] = true;
        pgdir = value;
        setModified(true);
        this._changes.firePropertyChange("pgdir", oldvalue, value);
    }

    public final void setPgname(String value) {
        String oldvalue = pgname;
        modifiedFlags[3] = true;
        pgname = value;
        setModified(true);
        this._changes.firePropertyChange("pgname", oldvalue, value);
    }

    public final void setPrimkey(String value) {
        dataId.setPrimkey(value);
    }

    /**
     * Normalises the prefix so it can be pasted directly before the quoted table name. Null
     * becomes empty, empty or dot-terminated values are kept, and anything else gets a dot. For
     * example "APP" becomes "APP.", so every statement names APP."FILEDB".
     */
    public static void setTablePrefix(String prefix) {
        if ( prefix == null ) {
            tablePrefix = "";
            return;
        }

        if ( prefix.equals("") || prefix.endsWith(".") ) {
            tablePrefix = prefix;
            return;
        } else {
            tablePrefix = prefix + ".";
            return;
        }
    }

    public final void setType(String value) {
        String oldvalue = type;
        modifiedFlags[1] = true;
        type = value;
        setModified(true);
        this._changes.firePropertyChange("type", oldvalue, value);
    }

    @Override
    public final String toString() {
        return toString(".");
    }

    /**
     * Builds the key and the five string columns, each followed by the delimiter; the data stream
     * adds nothing. With delimiter ".", key K1, cod A and the other columns null, the result is
     * K1.A.null.null.null.null.
     */
    public final String toString(String delimiter) {
        StringBuilder sb = new StringBuilder();
        sb.append(dataId.getPrimkey()).append(delimiter);
        sb.append(cod).append(delimiter);
        sb.append(type).append(delimiter);
        sb.append(pgdir).append(delimiter);
        sb.append(pgname).append(delimiter);
        sb.append(filename).append(delimiter);
        sb.append("");

        return sb.toString();
    }

    /**
     * Writes only the flagged columns, or all of them when the data id is modified, then binds the
     * key for the WHERE clause last. For example, after setPgname alone: 1 = pgname, 2 = key. It
     * is queued and announced as "update()".
     */
    public final void update18() {
        if (_onBackground() || (!isAsynchronous())) {
            // --- HERE for synchronous call, or running from
            //     background thread
            try {
                int _count = 1;

                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // --- Verify that update is considered a legal operation. ---
                if (!isModified()) {
                    // An unchanged record is an error here rather than a no-op.
                    throw new DAException("NO_CHANGES_MADE");
                }

                // --- If the dataId has changed, update every column ---
                if (dataId.isModified()) {
                    markAllModified();
                }

                // genUpdate reads the current flag array. The binds below must walk the flags in
                // the same 0-to-5 order so parameter positions line up with its SQL.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));

                if ( modifiedFlags[0] ) {
                    if ( cod == null ) {
                        _stmt.setNull(_count++, Types.CHAR);
                    } else {
                        if ( cod.length() > 1 )
                            throw new DAException("INVALID_LENGTH", "cod");

                        _stmt.setObject(_count++, cod, Types.CHAR);
                    }
                }

                if ( modifiedFlags[1] ) {
                    if ( type == null ) {
                        _stmt.setNull(_count++, Types.CHAR);
                    } else {
                        if ( type.length() > 1 )
                            throw new DAException("INVALID_LENGTH", "type");

                        _stmt.setObject(_count++, type, Types.CHAR);
                    }
                }

                if ( modifiedFlags[2] ) {
                    if ( pgdir == null ) {
                        _stmt.setNull(_count++, Types.VARCHAR);
                    } else {
                        if ( pgdir.length() > 255 )
                            throw new DAException("INVALID_LENGTH", "pgdir");

                        _stmt.setObject(_count++, pgdir, Types.VARCHAR);
                    }
                }

                if ( modifiedFlags[3] ) {
                    if ( pgname == null ) {
                        _stmt.setNull(_count++, Types.VARCHAR);
                    } else {
                        if ( pgname.length() > 255 )
                            throw new DAException("INVALID_LENGTH", "pgname");

                        _stmt.setObject(_count++, pgname, Types.VARCHAR);
                    }
                }

                if ( modifiedFlags[4] ) {
                    if ( filename == null ) {
                        _stmt.setNull(_count++, Types.VARCHAR);
                    } else {
                        if ( filename.length() > 255 )
                            throw new DAException("INVALID_LENGTH", "filename");

                        _stmt.setObject(_count++, filename, Types.VARCHAR);
                    }
                }

                if ( modifiedFlags[5] ) {
                    _stmt.setBinaryStream(_count++,
                            data.getInputStreamOrFile(),
                            data.getReadLength());
                }

                if (dataId.getPrimkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                } else if (dataId.getPrimkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                } else {
                    _stmt.setObject(_count++, dataId.getPrimkey(), Types.CHAR);
                }

                int aff;
                // As in update(dataId), the finally block closes the statement, so no close is
                // needed before these throws.
                if ((aff = _stmt.executeUpdate()) == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                } else if (aff > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            } finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Reached only after exactly one row changed.
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
        } else {
            // --- HERE when request update() method on an object and
            //     need to work on a background thread ---
            _putOnBackgroundThread("update()", null);
            return;
        }
    }

    /**
     * Retrieves the row with the given query timeout, then marks the cod
     * column as modified and writes it back.
     */
    public final void retrieveAndUpdate(int queryTimeout) {
        ResultSet rs;

        // When queued, the action is "retrieveAndUpdate(int)", carrying the timeout as its argument.
        if (_onBackground() || (!isAsynchronous())) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                            "SELECT              \"COD\",             \"TYPE\",             \"PGDIR\",             \"PGNAME\",             \"FILENAME\",             \"DATA\"         FROM "
                + tablePrefix + "\"FILEDB\" WHERE "
                            + "             \"PRIMKEY\" = ? ");

                if (dataId.getPrimkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                } else if (dataId.getPrimkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "primkey");
                } else {
                    _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
                }

                // The timeout applies to this SELECT only; the later UPDATE uses a new statement
                // without it.
                _stmt.setQueryTimeout(queryTimeout);

                rs = _stmt.executeQuery();

                // A missing row ends the call before anything is written, with the same error
                // retrieve23 raises.
                if (!rs.next()) {
                    _stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                // --- Retrieve row ---
                storeCod( rs.getString(1) );
                if ( rs.wasNull() )
                    storeCod( null );

                storeType( rs.getString(2) );
                if ( rs.wasNull() )
                    storeType( null );

                storePgdir( rs.getString(3) );
                if ( rs.wasNull() )
                    storePgdir( null );

                storePgname( rs.getString(4) );
                if ( rs.wasNull() )
                    storePgname( null );

                storeFilename( rs.getString(5) );
                if ( rs.wasNull() )
                    storeFilename( null );

                // The blob is saved exactly as in retrieve23, before the SELECT statement is
                // closed.
                InputStream blob = rs.getBinaryStream(6);
                String inputFilename = data.getInputFilename();
                try {
                    AppSettings.saveStream(blob, inputFilename);
                } catch (Exception ex) {
                    _stmt.close();
                    throw new DAException("ERROR_IN_METHOD", "Read Blob ", new SQLException(ex.getMessage()));
                }

                _stmt.close();

                // The modified state is cleared and a retrieve completion named "retrieve()" is
                // announced before the write, so listeners see the retrieve even if the update
                // then fails.
                setModified(false);
                _poSupport.fireRetrieveComplete("retrieve()", null);

                // --- Mark cod as modified so it is written back ---
                setCod(cod);

                // After setModified(false) and setCod, only flag 0 is set, so genUpdate yields two
                // parameters: 1 = cod, 2 = key. The data id was cleared as well, so
                // markAllModified is not needed.
                try {
                    int _count = 1;

                    // _stmt can be reused because the SELECT statement was closed just above.
                    _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));

                    if ( modifiedFlags[0] ) {
                        if ( cod == null ) {
                            _stmt.setNull(_count++, Types.CHAR);
                        } else {
                            if ( cod.length() > 1 )
                                throw new DAException("INVALID_LENGTH", "cod");

                            _stmt.setObject(_count++, cod, Types.CHAR);
                        }
                    }

                    if ( modifiedFlags[1] ) {
                        if ( type == null ) {
                            _stmt.setNull(_count++, Types.CHAR);
                        } else {
                            if ( type.length() > 1 )
                                throw new DAException("INVALID_LENGTH", "type");

                            _stmt.setObject(_count++, type, Types.CHAR);
                        }
                    }

                    if ( modifiedFlags[2] ) {
                        if ( pgdir == null ) {
                            _stmt.setNull(_count++, Types.VARCHAR);
                        } else {
                            if ( pgdir.length() > 255 )
                                throw new DAException("INVALID_LENGTH", "pgdir");

                            _stmt.setObject(_count++, pgdir, Types.VARCHAR);
                        }
                    }

                    if ( modifiedFlags[3] ) {
                        if ( pgname == null ) {
                            _stmt.setNull(_count++, Types.VARCHAR);
                        } else {
                            if ( pgname.length() > 255 )
                                throw new DAException("INVALID_LENGTH", "pgname");

                            _stmt.setObject(_count++, pgname, Types.VARCHAR);
                        }
                    }

                    if ( modifiedFlags[4] ) {
                        if ( filename == null ) {
                            _stmt.setNull(_count++, Types.VARCHAR);
                        } else {
                            if ( filename.length() > 255 )
                                throw new DAException("INVALID_LENGTH", "filename");

                            _stmt.setObject(_count++, filename, Types.VARCHAR);
                        }
                    }

                    if ( modifiedFlags[5] ) {
                        _stmt.setBinaryStream(_count++,
                                data.getInputStreamOrFile(),
                                data.getReadLength());
                    }

                    if (dataId.getPrimkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                    } else if (dataId.getPrimkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "primkey");
                    } else {
                        // The key takes the final _count position, which is 2 when only cod is
                        // flagged.
                        _stmt.setObject(_count, dataId.getPrimkey(), Types.CHAR);
                    }

                    _stmt.executeUpdate();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                } finally {
                    try {
                        _stmt.close();
                    } catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update() ", e);
                    }
                    // The inner finally nulls _stmt and clears busy, so the outer finally finds
                    // nothing left to close.
                    _stmt = null;
                    _setBusy(false);
                }

                // A second reset follows, with an update completion named "update()", so a
                // successful call fires both a retrieve and an update completion.
                setModified(false);
                _poSupport.fireUpdateComplete("update()", null);
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            } finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
        } else {
            // --- HERE when requested on an object that
            //     needs to work on a background thread ---
            _putOnBackgroundThread("retrieveAndUpdate(int)", new Object[] { Integer.valueOf(queryTimeout) });
            return;
        }
    }
}
