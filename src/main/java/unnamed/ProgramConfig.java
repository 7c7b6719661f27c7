/*
 * Maps one row of the PRGNAME table, keyed by CONFIGNAME and EXTENSION, to an object that holds
 * the key in a ConfigIdentifier and the other three columns in fields, and moves that row to and
 * from the database through JDBC. The insert, read, delete and update methods each run at once
 * when already on the background thread or when the object is not asynchronous; otherwise they
 * queue themselves by name, and _executeAction later runs them. The public set methods record
 * which non-key columns changed in modifiedFlags, so update can write only those columns. The
 * apply methods used by retrieve load values without marking anything changed. Each successful
 * operation clears the modified state and fires a completion event, while a failure raises
 * DAException and skips both.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class ProgramConfig extends PersistentObject implements Serializable, Cloneable {
    /**
     * Builds the variable UPDATE statements used by update and update(ConfigIdentifier) from the
     * table name and the column lists; the second list is in the same order as the modifiedFlags
     * indices 0 to 2.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator(
                "PRGNAME",
                new String[] { "CONFIGNAME", "EXTENSION" },
                new String[] { "DIRECTORYNAME", "FILENAME", "NICON" },
                new String[] { "CONFIGNAME", "EXTENSION" }    , null);

    private String directoryName = null;
private String fileName = null;
/**
 * Held as a short but bound as a long when written and read back with getShort.
 */
private short nicon = 0;
/**
 * Never null once constructed, since the constructor replaces a null argument and setDataId
 * rejects null.
 */
private ConfigIdentifier dataId;
    /**
     * Must follow the current dataId; setDataId moves it with setSource whenever the key object is
     * replaced.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;

/**
 * The key parts must be set before any database method runs, since each method rejects a null part
 * with COLUMN_NOT_NULLABLE.
 */
public ProgramConfig() {
    this(null, null);
}

/**
 * This datastore is used by getCurrentDatastore only while no shared datastore is set.
 */
public ProgramConfig(DatastoreJDBC objectsDatastore) {

    this(null, objectsDatastore);
}

/**
 * A null id is replaced by an empty ConfigIdentifier. The adapter ties changes on the id to this
 * object.
 */
private ProgramConfig(
    ConfigIdentifier argDataId, DatastoreJDBC aDatastore)
{
    super(aDatastore);

    if (argDataId == null) {
        dataId = new ConfigIdentifier();
    }
    else {
        dataId = argDataId;
    }
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}

/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    // defaultReadObject restores dataId first, and the adapter needs it as its source.
    in.defaultReadObject();
    dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}

/**
 * Dispatches calls queued by _putOnBackgroundThread. The strings must match the names used there,
 * and an unknown name does nothing. "update(dataId)" expects p[0] to hold the new ConfigIdentifier.
 */
public final void _executeAction(String methodName, Object[] p) {

    // Only update(dataId) reads p; update() queues itself with a null array, which is harmless
    // because no other branch touches p.
    if (methodName.equals("updateAll()"))
            updateAll();
    else
    if (methodName.equals("retrieve()"))
        retrieve();
    else
    if (methodName.equals("add()"))
        add();
    else
    if (methodName.equals("update(dataId)"))
        update(((ConfigIdentifier)p[0]));
    else
    if (methodName.equals("delete()"))
        delete();
    else
    if (methodName.equals("update()"))
        update();
}

/**
 * Only forwards to the superclass; every database method calls it with false in its finally block,
 * so the busy state ends on success and on failure alike.
 */
protected final void _setBusy(boolean busy) {

    super._setBusy(busy);
}

/**
 * Writes straight into the current dataId, unlike setDataId, which replaces the key object and
 * fires events for it.
 */
final void setConfigName(String arg) {

    dataId.setConfigName(arg);
}

/**
 * Used by retrieve to load a column: it neither sets modifiedFlags nor marks the object modified,
 * and it fires a change event only while _sendingAttributeEvents is on.
 */
final void applyDirectoryName(String arg) {

    if (_sendingAttributeEvents) {
        String oldVal = directoryName;
        directoryName = arg;
        _changes.firePropertyChange("directoryname", oldVal, arg);
    }
    else
        directoryName = arg;
}
final void setExtension(String arg) {

    dataId.setExtension(arg);
}

/**
 * Same pattern as applyDirectoryName, for the FILENAME column.
 */
final void applyFileName(String arg) {

    if (_sendingAttributeEvents) {
        String oldVal = fileName;
        fileName = arg;
        _changes.firePropertyChange("filename", oldVal, arg);
    }
    else
        fileName = arg;
}

/**
 * The values are boxed as Short because firePropertyChange takes objects.
 */
final void applyNicon(short arg) {

    if (_sendingAttributeEvents) {
        short oldVal = nicon;
        nicon = arg;
        _changes.firePropertyChange("nicon", new Short(oldVal), new Short(arg));
    }
    else
        nicon = arg;
}
/**
 * Inserts all five columns as one row. The checks run in bind order, so the first bad value
 * decides which error is raised.
 */
public final void add() {
        // Runs now on the background thread or for a synchronous object; otherwise the else branch
        // queues the call under the name _executeAction expects.
        if (_onBackground() || !isAsynchronous()) {

            try {
                // Checked first, so a missing connection fails with its own code before any
                // statement is prepared.
                if (getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");

                // schemaPrefix is joined directly to the table name; setSchemaPrefix ensures it
                // ends in a dot, so a prefix of APP gives APP.PRGNAME.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
    "INSERT INTO " + schemaPrefix+ "PRGNAME (" +
    "                   CONFIGNAME," +
    "                   EXTENSION," +
    "                   DIRECTORYNAME," +
    "                   FILENAME," +
    "                   NICON )" +
    "           VALUES (?," +
    "                   ?," +
    "                   ?," +
    "                   ?," +
    "                   ?) ");

                // Limits are 20 characters for configname, 10 for extension and 255 each for
                // directoryname and filename; for example, a 21-character name fails with
                // INVALID_LENGTH before the statement runs.
                if (dataId.getConfigName() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
                else {
                    if (dataId.getConfigName().length() > 20)
                        throw new DAException ("INVALID_LENGTH", "configname");
                    else
                        _stmt.setObject(1, dataId.getConfigName(), Types.CHAR);
                }

                if (dataId.getExtension() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
                else {
                    if (dataId.getExtension().length() > 10)
                        throw new DAException ("INVALID_LENGTH", "extension");
                    else
                        _stmt.setObject(2, dataId.getExtension(), Types.CHAR);
                }

                // DIRECTORYNAME is the only column here that may be NULL; FILENAME and both key
                // parts reject null.
                if (directoryName == null)
                    _stmt.setNull(3, Types.VARCHAR);
                else {
                    if (directoryName.length() > 255)
                        throw new DAException ("INVALID_LENGTH", "directoryname");
                    else
                        _stmt.setObject(3, directoryName, Types.VARCHAR);
                }

                if (fileName == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "filename");
                else {
                    if (fileName.length() > 255)
                        throw new DAException ("INVALID_LENGTH", "filename");
                    else
                        _stmt.setObject(4, fileName, Types.VARCHAR);
                }
        // nicon is widened to long through an Integer, and every short value fits.
        _stmt.setLong( 5, new Integer(nicon).longValue());



                // Exactly one row must be affected. The statement is closed before throwing, and
                // the later close in finally has no effect, since JDBC ignores close on a closed
                // statement.
                int cnt = _stmt.executeUpdate();
                if (cnt == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                else
                if (cnt > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                _stmt.close();

            } catch (SQLException sqle) {
                // Every SQLException is wrapped in a DAException tagged with the method name, so
                // callers only have to handle DAException.
                throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
            }
            finally {

                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "add() ", e);
                }
                // _stmt is a field used by every database method, so it is reset after use; each
                // call prepares its own statement.
                _stmt = null;
                _setBusy(false);
            }
            // Reached only on success, since any exception leaves the method through the try or
            // finally block; the fields now match the stored row.
            setModified(false);
            _poSupport.fireUpdateComplete("add()", null);
        }
        else
           _putOnBackgroundThread("add()", new Object[0]);
}

/**
 * Builds the copy with dataId.clone() as its key and the same objects datastore, then copies the
 * three column values; modifiedFlags is not copied, so the copy starts with all three flags false.
 */
public final Object clone() {
    ProgramConfig clone = new ProgramConfig((ConfigIdentifier)(dataId.clone()), getObjectsDatastore());
    clone.directoryName = directoryName;
    clone.fileName = fileName;
    clone.nicon = nicon;
    return clone;

}
/**
 * Deletes the row that matches the current key, with the same key checks as add; exactly one row
 * must be removed.
 */
public final void delete() {
        if (_onBackground() || !isAsynchronous()) {

            try {
                if (getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
    "DELETE FROM " + schemaPrefix + "PRGNAME WHERE " +
    "             CONFIGNAME = ? AND " +
    "             EXTENSION = ? ");

                if (dataId.getConfigName() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
                else {
                    if (dataId.getConfigName().length() > 20)
                        throw new DAException ("INVALID_LENGTH", "configname");
                    else
                        _stmt.setObject(1, dataId.getConfigName(), Types.CHAR);
                }

                if (dataId.getExtension() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
                else {
                    if (dataId.getExtension().length() > 10)
                        throw new DAException ("INVALID_LENGTH", "extension");
                    else
                        _stmt.setObject(2, dataId.getExtension(), Types.CHAR);
                }


                 int cnt = _stmt.executeUpdate();
                 if (cnt == 0) {
                     _stmt.close();
                     throw new DAException("METHOD_AFFCTD_NOROWS");
                 }
                 else
                 if (cnt > 1) {
                     _stmt.close();
                     throw new DAException("METHOD_AFFCTD_MULTROWS");
                 }
                 _stmt.close();

            } catch (SQLException sqle) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
            }
            finally {

                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "delete() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            // The object keeps its values after delete but is marked unmodified, so a later add
            // could insert the same row again.
            setModified(false);
            _poSupport.fireUpdateComplete("delete()", null);
        }
        else
            _putOnBackgroundThread("delete()", new Object[0]);
}

/**
 * Compares the key first, then each string null-safely: the != test passes when both values are
 * null or the same reference, and otherwise both must be non-null and equal. For example, null
 * against "x" returns false.
 */
public final boolean equals(Object o) {
    if (!(o instanceof ProgramConfig))
        return false;

    ProgramConfig other = (ProgramConfig)o;
    if (!dataId.equals(other.dataId))
        return false;

    if (directoryName != other.directoryName) {
        if (directoryName != null && other.directoryName != null) {
            if (!directoryName.equals(other.directoryName))
                return false;
        }
        else
            return false;
    }
    if (fileName != other.fileName) {
        if (fileName != null && other.fileName != null) {
            if (!fileName.equals(other.fileName))
                return false;
        }
        else
            return false;
    }
    if (nicon != other.nicon)
        return false;
    return true;
}
/**
 * Key columns come first and the other three follow, the same order as the INSERT column list;
 * nicon is boxed as a Short.
 */
public final Object[] getAttributes() {
    Object[] atts = new Object[5];
    atts[0] = dataId.getConfigName();
    atts[1] = dataId.getExtension();
    atts[2] = directoryName;
    atts[3] = fileName;
    atts[4] = new Short(nicon);

    return atts;
}
/**
 * Same order as getAttributes; null strings stay null, and nicon becomes its decimal text, so 7
 * gives "7".
 */
public final String[] getAttributeStrings() {
    String[] atts = new String[5];
    atts[0] = dataId.getConfigName();
    atts[1] = dataId.getExtension();
    atts[2] = directoryName;
    atts[3] = fileName;
    atts[4] = String.valueOf(nicon);

    return atts;
}

public final String getConfigName() {
    return dataId.getConfigName();
}

/**
 * Tries the static shared datastore first, then this object's own, then the application datastore,
 * so setting a shared datastore redirects every instance at once. The database methods treat a
 * null result as NO_CONNECT_EXIST.
 */
public final DatastoreJDBC getCurrentDatastore() {

    if (sharedDatastore != null)
        return sharedDatastore;
    else
    if (getObjectsDatastore() != null)
        return getObjectsDatastore();
    else
        return DatastoreJDBC.getApplicationDatastore();
}

    public final ConfigIdentifier getDataId() {
        return dataId;
    }
/**
 * Static; it applies to all ProgramConfig objects and takes precedence over each object's own
 * datastore.
 */
private static DatastoreJDBC sharedDatastore;


public static DatastoreJDBC getSharedDatastore() {
    return sharedDatastore;
}
public final String getDirectoryName() {
    return directoryName;
}
public final String getExtension() {
    return dataId.getExtension();
}
public final String getFileName() {
    return fileName;
}
public final short getNicon() {
    return nicon;
}

public final PODataId getObjectDataId() {

    return dataId;
}
/**
 * Static, and prepended to PRGNAME in every statement; setSchemaPrefix keeps it either empty or
 * ending in a dot.
 */
private static String schemaPrefix = "";


public static String getSchemaPrefix() {
    return schemaPrefix;
}
public final boolean hasDataId() {

    return true;
}
/**
 * The object counts as modified if either its own state or the key held in dataId has changed.
 */
public final boolean isModified() {
    return super.isModified() || dataId.isModified();
}

public final boolean isReadOnly() {
    return false;
}
/**
 * Loads the three non-key columns for the current key through the apply methods, then clears the
 * modified state, so unsaved set calls made earlier are dropped from modifiedFlags.
 */
public final void retrieve() {
    if (_onBackground() || !isAsynchronous()) {

        try {
            if (getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
    "SELECT              DIRECTORYNAME,             FILENAME,             NICON         FROM " + schemaPrefix + "PRGNAME WHERE " +
    "             CONFIGNAME = ? AND " +
    "             EXTENSION = ? ");

                if (dataId.getConfigName() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
                else {
                    if (dataId.getConfigName().length() > 20)
                        throw new DAException ("INVALID_LENGTH", "configname");
                    else
                        _stmt.setObject(1, dataId.getConfigName(), Types.CHAR);
                }

                if (dataId.getExtension() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
                else {
                    if (dataId.getExtension().length() > 10)
                        throw new DAException ("INVALID_LENGTH", "extension");
                    else
                        _stmt.setObject(2, dataId.getExtension(), Types.CHAR);
                }


                ResultSet rs = _stmt.executeQuery();
                // A key with no matching row is an error, not a silent no-op that leaves the
                // fields as they were.
                if (!rs.next()) {
                    _stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                applyDirectoryName(rs.getString(1));
                if (rs.wasNull())
                    applyDirectoryName(null);

                applyFileName(rs.getString(2));
                if (rs.wasNull())
                    applyFileName(null);

                // getShort returns 0 for SQL NULL, so a NULL NICON loads as 0.
                applyNicon(rs.getShort( 3));


                _stmt.close();

        } catch (SQLException sqle) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
        }
        finally {

            try {
                if (_stmt != null)
                    _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            }
            _stmt = null;
            _setBusy(false);
        }
          // A read fires a retrieve event, not the update event used by the writing methods.
          setModified(false);
          _poSupport.fireRetrieveComplete("retrieve()", null);
    }
    else
        _putOnBackgroundThread("retrieve()", new Object[0]);
}
/**
 * Sets all three non-key flags so the next generated statement writes every column; used when the
 * key itself has changed.
 */
private void markAllModified() {
    for (int i = 0; i < modifiedFlags.length; i++) {
        modifiedFlags[i] = true;
    }
}

/**
 * setSecondaryName and setTertiaryName pass their argument to dataId's setConfigNameChanged and
 * setExtensionChanged.
 */
public final void setSecondaryName(String arg) {

    dataId.setConfigNameChanged(arg);
}
// which of DIRECTORYNAME, FILENAME and NICON changed since the last save
boolean[] modifiedFlags = new boolean[] {false, false, false};
    /**
     * Replaces the whole key: it rejects null, points the adapter at the new id, marks the object
     * and every flag of the new id modified, then fires events for dataId and for each of its two
     * parts, with old and new values.
     */
    private void setDataId(ConfigIdentifier argDataId) {
        if (argDataId == null)
            throw new DAException("CANT_SET_DATAID_NULL");
        else {
            ConfigIdentifier old = dataId;
            dataId = argDataId;
            dataIdAdapter.setSource(dataId);
            setModified(true);
            for (int i = 0; i < dataId.modifiedFlags.length; i++)
                dataId.modifiedFlags[i] = true;
            firePropertyChange("dataId", old, argDataId);
            firePropertyChange("configname", old.getConfigName(), argDataId.getConfigName());
            firePropertyChange("extension", old.getExtension(), argDataId.getExtension());
        }
    }

    /**
     * Static; every instance reads it in getCurrentDatastore.
     */
    public static void setSharedDatastore(DatastoreJDBC arg) {
        sharedDatastore = arg;
    }


    /**
     * Records the change in modifiedFlags[0] and marks the object modified, so update will write
     * DIRECTORYNAME; unlike applyDirectoryName, it always fires the event.
     */
    public final void setDirectoryName(String arg) {

        String old = directoryName;
        modifiedFlags[0] = true;
        directoryName = arg;
        this.setModified(true);
        _changes.firePropertyChange("directoryname", old, arg);
    }

    public final void setTertiaryName(String arg) {

        dataId.setExtensionChanged(arg);
    }

    /**
     * Same as setDirectoryName, using flag index 1.
     */
    public final void setFileName(String arg) {

        String old = fileName;
        modifiedFlags[1] = true;
        fileName = arg;
        this.setModified(true);
        _changes.firePropertyChange("filename", old, arg);
    }

    /**
     * Clearing resets dataId and all three flags; setting true leaves the flags alone, so only the
     * set methods decide which columns update writes.
     */
    public final void setModified(boolean flag) {
        if (!flag) {
            dataId.setModified(false);
            for (int i = 0; i < modifiedFlags.length; i++) {
                modifiedFlags[i] = false;
            }
        }
        super.setModified(flag);
    }

    /**
     * Uses flag index 2, with the values boxed as Short for the event.
     */
    public final void setNicon(short arg) {

        short old = nicon;
        modifiedFlags[2] = true;
        nicon = arg;
        this.setModified(true);
        _changes.firePropertyChange("nicon", new Short(old), new Short(arg));
    }

    /**
     * The cast throws ClassCastException for any PODataId that is not a ConfigIdentifier.
     */
    public final void setObjectDataId(PODataId argDataId) {
        setDataId((ConfigIdentifier)argDataId);
    }

    /**
     * Normalises the prefix: null gives no prefix, an empty value or one ending in a dot is kept,
     * and any other value gets a dot appended, so "APP" becomes "APP.".
     */
    public static void setSchemaPrefix(String arg) {
        if (arg == null)
            schemaPrefix = "";
        else
        if (arg.equals("") || arg.endsWith("."))
            schemaPrefix = arg;
        else
            schemaPrefix = arg + ".";
    }
/**
 * Uses a dot between the five values.
 */
public final String toString() {
    return toString(".");
}
/**
 * Joins the key and columns in getAttributes order; StringBuilder writes null as "null", so name
 * "a", extension "b", no directory, file "f" and nicon 3 give "a.b.null.f.3" with the default
 * delimiter.
 */
public final String toString(String delim) {
    return new StringBuilder().append(dataId.getConfigName()).append(delim).append(dataId.getExtension()).append(delim).append(directoryName).append(delim).append(fileName).append(delim).append(String.valueOf(nicon)).toString();
}
/**
 * Writes only the columns whose flags are set, with the key in the WHERE clause, and refuses to
 * run when nothing is modified.
 */
public final void update() {
        if (_onBackground() || !isAsynchronous()) {

            try {
                if (getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");

                if (!isModified())
                    throw new DAException("NO_CHANGES_MADE");

                // A changed key forces all three columns to be written.
                if (dataId.isModified())
                    markAllModified();

                // Placeholders are bound as flagged columns in flag order, then the two key parts,
                // and this must match the statement genUpdate builds from the same flags; for
                // example, flags {false,true,false} bind FILENAME at 1, CONFIGNAME at 2 and
                // EXTENSION at 3.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
                int index = 1;
    if (modifiedFlags[0]) {
                if (directoryName == null)
                    _stmt.setNull(index++, Types.VARCHAR);
                else {
                    if (directoryName.length() > 255)
                        throw new DAException ("INVALID_LENGTH", "directoryname");
                    else
                        _stmt.setObject(index++, directoryName, Types.VARCHAR);
                }
    }
    if (modifiedFlags[1]) {
                if (fileName == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "filename");
                else {
                    if (fileName.length() > 255)
                        throw new DAException ("INVALID_LENGTH", "filename");
                    else
                        _stmt.setObject(index++, fileName, Types.VARCHAR);
                }
    }
    if (modifiedFlags[2]) {
        _stmt.setLong( index++, new Integer(nicon).longValue());
    }

                if (dataId.getConfigName() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
                else {
                    if (dataId.getConfigName().length() > 20)
                        throw new DAException ("INVALID_LENGTH", "configname");
                    else
                        _stmt.setObject(index++, dataId.getConfigName(), Types.CHAR);
                }

                if (dataId.getExtension() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
                else {
                    if (dataId.getExtension().length() > 10)
                        throw new DAException ("INVALID_LENGTH", "extension");
                    else
                        _stmt.setObject(index, dataId.getExtension(), Types.CHAR);
                }



                // Unlike add, this method leaves the close to the finally block when the row count
                // is wrong.
                int cnt = _stmt.executeUpdate();
                if (cnt == 0)
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                else
                if (cnt > 1)
                    throw new DAException("METHOD_AFFCTD_MULTROWS");

            } catch (SQLException sqle) {
                throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
            }
            finally {

                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                }

                _stmt = null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
        }
        else
           _putOnBackgroundThread("update()", null);
}
/**
 * Changes the key of the stored row. It binds the new key first, then the flagged columns, then
 * the old key from dataId for the WHERE clause; for example, flags {true,false,true} bind the new
 * name at 1, the new extension at 2, DIRECTORYNAME at 3, NICON at 4, the old name at 5 and the old
 * extension at 6.
 */
private void update(ConfigIdentifier newDataId) {
        if (_onBackground() || !isAsynchronous()) {

            try {
                if (getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");

                if (newDataId == null)
                    throw new DAException("CANT_SET_DATAID_NULL");

                // As in update(), a changed current key makes every non-key column part of the
                // statement.
                if (dataId.isModified())
                    markAllModified();

                _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
                int index = 1;

                if (newDataId.getConfigName() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
                else {
                    if (newDataId.getConfigName().length() > 20)
                        throw new DAException ("INVALID_LENGTH", "configname");
                    else
                        _stmt.setObject(index++, newDataId.getConfigName(), Types.CHAR);
                }

                if (newDataId.getExtension() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
                else {
                    if (newDataId.getExtension().length() > 10)
                        throw new DAException ("INVALID_LENGTH", "extension");
                    else
                        _stmt.setObject(index++, newDataId.getExtension(), Types.CHAR);
                }

                if (modifiedFlags[0]) {
                    if (directoryName == null)
                        _stmt.setNull(index++, Types.VARCHAR);
                    else {
                        if (directoryName.length() > 255)
                            throw new DAException ("INVALID_LENGTH", "directoryname");
                        else
                            _stmt.setObject(index++, directoryName, Types.VARCHAR);
                    }
                }
                if (modifiedFlags[1]) {
                    if (fileName == null)
                        throw new DAException ("COLUMN_NOT_NULLABLE", "filename");
                    else {
                        if (fileName.length() > 255)
                            throw new DAException ("INVALID_LENGTH", "filename");
                        else
                            _stmt.setObject(index++, fileName, Types.VARCHAR);
                    }
                }
                if (modifiedFlags[2]) {
                    _stmt.setLong( index++, new Integer(nicon).longValue());
                }

                if (dataId.getConfigName() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
                else {
                    if (dataId.getConfigName().length() > 20)
                        throw new DAException ("INVALID_LENGTH", "configname");
                    else
                        _stmt.setObject(index++, dataId.getConfigName(), Types.CHAR);
                }

                if (dataId.getExtension() == null)
                    throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
                else {
                    if (dataId.getExtension().length() > 10)
                        throw new DAException ("INVALID_LENGTH", "extension");
                    else
                        _stmt.setObject(index, dataId.getExtension(), Types.CHAR);
                }


                // setDataId runs only when exactly one row was affected, so a failed update keeps
                // the old key; the modified marks it sets are cleared by setModified(false) below.
                int cnt = _stmt.executeUpdate();
                if (cnt == 0)
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                else
                if (cnt > 1)
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                else
                    setDataId(newDataId);

            } catch (SQLException sqle) {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
            }
            finally {

                try {
                    if (_stmt != null)
                        _stmt.close();
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                }

                _stmt = null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("update(dataId)", null);
        }
        else
           _putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
}
/**
 * Writes all three non-key columns whatever modifiedFlags holds, and even when nothing is marked
 * modified; within this class it is called only through _executeAction.
 */
private void updateAll() {
    if (_onBackground() || !isAsynchronous()) {

      try {
        if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");


        _stmt = getCurrentDatastore().getConnection().prepareStatement(
    "UPDATE " + schemaPrefix + "PRGNAME SET " +
    "                   DIRECTORYNAME = ?, " +
    "                   FILENAME = ?, " +
    "                   NICON = ?" +
    "         WHERE " +
    "             CONFIGNAME = ? AND " +
    "             EXTENSION = ? ");

    // Same null and length rules as in add, but the placeholder positions are fixed here, with the
    // key at 4 and 5.
    if (directoryName == null)
        _stmt.setNull(1, Types.VARCHAR);
    else {
        if (directoryName.length() > 255)
            throw new DAException ("INVALID_LENGTH", "directoryname");
        else
            _stmt.setObject(1, directoryName, Types.VARCHAR);
    }

    if (fileName == null)
        throw new DAException ("COLUMN_NOT_NULLABLE", "filename");
    else {
        if (fileName.length() > 255)
            throw new DAException ("INVALID_LENGTH", "filename");
        else
            _stmt.setObject(2, fileName, Types.VARCHAR);
    }

        // Same widening to long as in add.
        _stmt.setLong( 3, new Integer(nicon).longValue());


    if (dataId.getConfigName() == null)
        throw new DAException ("COLUMN_NOT_NULLABLE", "configname");
    else {
        if (dataId.getConfigName().length() > 20)
            throw new DAException ("INVALID_LENGTH", "configname");
        else
            _stmt.setObject(4, dataId.getConfigName(), Types.CHAR);
    }

    if (dataId.getExtension() == null)
        throw new DAException ("COLUMN_NOT_NULLABLE", "extension");
    else {
        if (dataId.getExtension().length() > 10)
            throw new DAException ("INVALID_LENGTH", "extension");
        else
            _stmt.setObject(5, dataId.getExtension(), Types.CHAR);
    }


        int cnt = _stmt.executeUpdate();
        if (cnt == 0) {
            _stmt.close();
            throw new DAException("METHOD_AFFCTD_NOROWS");
        }
        else
        if (cnt > 1) {
            _stmt.close();
            throw new DAException("METHOD_AFFCTD_MULTROWS");
        }

        _stmt.close();

      } catch (SQLException sqle) {
        throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
      }
      finally {

        try {
            if (_stmt != null)
                _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
        }
        _stmt = null;
        _setBusy(false);
      }
      // Clears the modified state like the other write methods, since the row now matches every
      // field.
      setModified(false);
      _poSupport.fireUpdateComplete("updateAll()", null);
    }
    else
        _putOnBackgroundThread("updateAll()", new Object[0]);
}
}
