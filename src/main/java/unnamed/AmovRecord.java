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
import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A data bean for one row of the AMOV table, identified by the PRIMKEY value held in dataId. When
 * the bean is asynchronous, the database methods hand themselves to a background thread under a
 * name string and re-enter through _executeAction. Those names must match the strings tested
 * there.
 */
public final class AmovRecord extends PersistentObject implements Serializable,
        Cloneable {
    /**
     * Returns true: this data bean always has a data id.
     */
    public final boolean hasDataId() {
        // The bean is always keyed, even before PRIMKEY is given a value.
        return true;
    }

    /**
     * The tablePrefix indicates that this class is mapped with fully qualified
     * table names. This permits a program to access data where the tables
     * might be in different schemas/libraries or tied to different datastore
     * connections. Caution: It must be set in order to maintain the integrity
     * of the mapping.
     */
    private static String tablePrefix = "";

    /**
     * Data source instance for this class.
     */
    private static DatastoreJDBC datastore;

    /*******************************************************************************************
     * Data bean persistent fields
     *******************************************************************************************/
    /**
     * The unique id of the data bean.
     */
    private PrimKeyDataId dataId;

    /**
     * Attribute Variables below
     */
    private String cod = null;
    private String type = null;
    private String pgdir = null;
    private String pgname = null;
    private String dirname = null;
    private String filename = null;
    private String dname = null;
    private String mountext = null;

    /**
     * A list of modification flags for each of the attribute variables. Used by
     * the update() method.
     */
    private boolean[] modifiedFlags = { false, false, false, false, false,
            false, false, false };

    /**
     * This adapter is created in the constructor and re-pointed in setDataId, so it always follows
     * the current dataId. It is transient, so it is not part of the serialized form.
     */
    private transient PODataIdPropertyChangeAdapter changeAdapter;

    /**
     * The order of this column list fixes the meaning of each modifiedFlags index: 0 COD, 1 TYPE,
     * 2 PGDIR, 3 PGNAME, 4 DIRNAME, 5 FILENAME, 6 DNAME, 7 MOUNTEXT. The setters, the update
     * binders and getAttributes (which is offset by one for the key) all rely on this order.
     * Reordering it requires changing all of them together.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("AMOV",
            new String[] { "PRIMKEY" }, new String[] { "COD", "TYPE", "PGDIR",
                    "PGNAME", "DIRNAME", "FILENAME", "DNAME", "MOUNTEXT" },
            new String[] { "PRIMKEY" }, null);

    /**
     * Without an object datastore, getCurrentDatastore falls back to the class datastore or the
     * application datastore.
     */
    public AmovRecord() {
        this(null, null);
    }

    /**
     * Creates a new data bean instance for the AMOV table.
     */
    public AmovRecord(DatastoreJDBC setDatastore) {
        // A null datastore is accepted here. The database methods check for a connection only when
        // they run.
        this(null, setDatastore);
    }

    /**
     * Creates a new data bean instance for the AMOV table. The associated
     * datastore is also set up.
     */
    private AmovRecord(PrimKeyDataId setId,
            DatastoreJDBC setDatastore) {
        // dataId must be assigned before the change adapter is built, because the adapter is bound
        // to it.
        super(setDatastore);

        // Initialize the persistent reference.
        if (setId == null)
            dataId = new PrimKeyDataId();
        else
            dataId = setId;

        // The adapter ties this bean to the current dataId. setDataId re-targets it whenever the
        // id is replaced.
        changeAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
        changeAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Calls a method on this instance as a background transaction.
     * 
     * @param methodName
     *            java.lang.String
     * @param args
     *            java.lang.Object[]
     */
    public final void _executeAction(String methodName, Object[] args) {
        // Perform the database operation desired.
        if (methodName.equals("retrieve()"))
            retrieve();
        else if (methodName.equals("add()"))
            add();
        else if (methodName.equals("delete()"))
            delete();
        else if (methodName.equals("updateAll()"))
            updateAll();
        else if (methodName.equals("update(dataId)"))
            update((PrimKeyDataId) args[0]);
        else if (methodName.equals("update()"))
            update();
        else if (methodName.equals("updateWithTimeout(int)"))
            updateWithTimeout(((Integer) args[0]).intValue());
    }

    /**
     * This method is used internally to set the one and only instance
     * associated with this data bean as busy. It is also used to set the data
     * bean to done. This method assures that an instance of the data bean does
     * not get used for more than one thing due to the nature of threading
     * 
     * @param status
     *            boolean
     */
    @Override
    protected final void _setBusy(boolean status) {
        // This only delegates. It is overridden so that it can be declared final.
        super._setBusy(status);
    }

    /**
     * Sets cod without marking it modified. A property change event is fired
     * when attribute events are being sent.
     * 
     * @param newCod
     *            String
     */
    private void applyCod(String newCod) {
        // No modifiedFlags entry is set here, so values loaded from the database do not count as
        // pending changes. A change event fires only while attribute events are being sent.
        if (_sendingAttributeEvents) {
            String old = cod;
            cod = newCod;
            _changes.firePropertyChange("cod", old, newCod);
            return;
        } else
            cod = newCod;
    }

    /**
     * Sets dirname without marking it modified. A property change event is
     * fired when attribute events are being sent.
     * 
     * @param newDirname
     *            String
     */
    private void applyDirname(String newDirname) {
        // Same rule as applyCod: the value is loaded without marking dirname modified.
        if (_sendingAttributeEvents) {
            String old = dirname;
            dirname = newDirname;
            _changes.firePropertyChange("dirname", old, newDirname);
            return;
        } else
            dirname = newDirname;
    }

    /**
     * Sets dname without marking it modified. A property change event is fired
     * when attribute events are being sent.
     * 
     * @param newDname
     *            String
     */
    private void applyDname(String newDname) {
        if (_sendingAttributeEvents) {
            String old = dname;
            dname = newDname;
            _changes.firePropertyChange("dname", old, newDname);
            return;
        } else
            dname = newDname;
    }

    /**
     * Sets filename without marking it modified. A property change event is
     * fired when attribute events are being sent.
     * 
     * @param newFilename
     *            String
     */
    private void applyFilename(String newFilename) {
        if (_sendingAttributeEvents) {
            String old = filename;
            filename = newFilename;
            _changes.firePropertyChange("filename", old, newFilename);
            return;
        } else
            filename = newFilename;
    }

    /**
     * Sets mountext without marking it modified. A property change event is
     * fired when attribute events are being sent.
     * 
     * @param newMountext
     *            String
     */
    private void applyMountext(String newMountext) {
        if (_sendingAttributeEvents) {
            String old = mountext;
            mountext = newMountext;
            _changes.firePropertyChange("mountext", old, newMountext);
            return;
        } else
            mountext = newMountext;
    }

    /**
     * Sets pgdir without marking it modified. A property change event is fired
     * when attribute events are being sent.
     * 
     * @param newPgdir
     *            String
     */
    private void applyPgdir(String newPgdir) {
        if (_sendingAttributeEvents) {
            String old = pgdir;
            pgdir = newPgdir;
            _changes.firePropertyChange("pgdir", old, newPgdir);
            return;
        } else
            pgdir = newPgdir;
    }

    /**
     * Sets pgname without marking it modified. A property change event is
     * fired when attribute events are being sent.
     * 
     * @param newPgname
     *            String
     */
    private void applyPgname(String newPgname) {
        if (_sendingAttributeEvents) {
            String old = pgname;
            pgname = newPgname;
            _changes.firePropertyChange("pgname", old, newPgname);
            return;
        } else
            pgname = newPgname;
    }

    /**
     * Sets type without marking it modified. A property change event is fired
     * when attribute events are being sent.
     * 
     * @param newType
     *            String
     */
    private void applyType(String newType) {
        if (_sendingAttributeEvents) {
            String old = type;
            type = newType;
            _changes.firePropertyChange("type", old, newType);
            return;
        } else
            type = newType;
    }

    /**
     * Adds a row composed of the instance's attributes.
     */
    public final void add() {
        // If not in the background and we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // Put this on the background of the thread, and exit
            _putOnBackgroundThread("add()", new Object[0]);
            // The database call should be started from the background thread
            return;
        }

        // The finally block always drops the statement reference and releases the busy state,
        // whether the insert succeeds or throws. The modified flags are cleared and the completion
        // event fires only after a successful insert.
        try {
            // Make sure a catalog exists before proceeding.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");

            // Database call starts here...
            String sqlQuery = ("INSERT INTO " + tablePrefix + "AMOV ("
                    + "                   PRIMKEY," + "                   COD,"
                    + "                   TYPE," + "                   PGDIR,"
                    + "                   PGNAME,"
                    + "                   DIRNAME,"
                    + "                   FILENAME," + "                   DNAME,"
                    + "                   MOUNTEXT )"
                    + "           VALUES (?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?,"
                    + "                   ?) ");

            // Prepare the SQL query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    sqlQuery);

            // Set PRIMKEY
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(1, dataId.getPrimkey(),Types.CHAR);

            // Set COD
            if (cod == null)
                _stmt.setNull(2, Types.CHAR);
            else if (cod.length() > 1)
                throw new DAException("INVALID_LENGTH", "cod");
            else
                _stmt.setObject(2, cod,Types.CHAR);

            // Set TYPE
            if (type == null)
                _stmt.setNull(3, Types.CHAR);
            else if (type.length() > 1)
                throw new DAException("INVALID_LENGTH", "type");
            else
                _stmt.setObject(3, type,Types.CHAR);

            // Set PGDIR
            if (pgdir == null)
                _stmt.setNull(4, Types.VARCHAR);
            else if (pgdir.length() > 255)
                throw new DAException("INVALID_LENGTH", "pgdir");
            else
                _stmt.setObject(4, pgdir,Types.VARCHAR);

            // Set PGNAME
            if (pgname == null)
                _stmt.setNull(5, Types.VARCHAR);
            else if (pgname.length() > 255)
                throw new DAException("INVALID_LENGTH", "pgname");
            else
                _stmt.setObject(5, pgname,Types.VARCHAR);

            // Set DIRNAME
            if (dirname == null)
                _stmt.setNull(6, Types.VARCHAR);
            else if (dirname.length() > 255)
                throw new DAException("INVALID_LENGTH", "dirname");
            else
                _stmt.setObject(6, dirname,Types.VARCHAR);

            // Set FILENAME
            if (filename == null)
                _stmt.setNull(7, Types.VARCHAR);
            else if (filename.length() > 255)
                throw new DAException("INVALID_LENGTH", "filename");
            else
                _stmt.setObject(7, filename,Types.VARCHAR);

            // Set DNAME
            if (dname == null)
                _stmt.setNull(8, Types.VARCHAR);
            else if (dname.length() > 5)
                throw new DAException("INVALID_LENGTH", "dname");
            else
                _stmt.setObject(8, dname,Types.VARCHAR);

            // Set MOUNTEXT
            if (mountext == null)
                _stmt.setNull(9, Types.VARCHAR);
            else if (mountext.length() > 255)
                throw new DAException("INVALID_LENGTH", "mountext");
            else
                _stmt.setObject(9, mountext,Types.VARCHAR);

            // Execute the statement.
            int count = _stmt.executeUpdate();
            // Process the results.
            if (count == 0) {
                // There were no results.
                _stmt.close();
                // The statement is closed before throwing; the finally block closes it again on
                // every other path.
                throw new DAException("METHOD_AFFCTD_NOROWS");
            } else if (count > 1) {
                // There were multiple rows affected - report the error and
                // abort.
                _stmt.close();
                // An insert of one row reporting more than one affected row is treated as a
                // failure, just like zero rows.
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }

            // Close the statement.
            _stmt.close();

        } catch (SQLException e) {
            // Only SQLException is wrapped here. The DAException validation errors above are
            // unchecked and pass through unchanged. Null columns are bound as SQL NULL, and an
            // empty string passes every length check.
            throw new DAException("ERROR_IN_METHOD", "add() ", e);
        } finally {
            // _stmt is a single field on the instance, so it must be cleared before the bean can
            // run its next database call.
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
        // This point is reached only after the insert succeeds. It clears every column flag and
        // the key's modified state.
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);  
    }

    /**
     * Creates a clone of the given instance.
     * 
     * @return java.lang.Object
     */
    @Override
    public final Object clone() {
        // Create the copy.
        AmovRecord copy = new AmovRecord(
                (PrimKeyDataId) dataId.clone(),
                getObjectsDatastore());

        // Copy all fields.

        copy.cod = this.cod;
        // Strings are immutable, so sharing the references is enough. dataId is cloned instead, so
        // changing the copy's key does not change this bean. modifiedFlags is not copied, so the
        // copy starts with every flag false.
        copy.type = this.type;
        copy.pgdir = this.pgdir;
        copy.pgname = this.pgname;
        copy.dirname = this.dirname;
        copy.filename = this.filename;
        copy.dname = this.dname;
        copy.mountext = this.mountext;

        // Return the copy.
        return copy;
    }

    /**
     * Delete the instance's attributes from the database if the persistent
     * reference exists in the database.
     */
    public final void delete() {
        // If not in the background but we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // Put this on the background of the thread, and exit
            _putOnBackgroundThread("delete()", new Object[0]);
            // The database call should be started from the background thread
            return;
        }

        // The row is identified by the key alone. A null key or one longer than 10 characters is
        // rejected before anything is sent to the database.
        try {
            // Make sure a catalog exists before proceeding.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");

            // Database call starts here...
            String sqlQuery = ("DELETE FROM " + tablePrefix + "AMOV WHERE "
                    + "             PRIMKEY = ? ");

            // Prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    sqlQuery);
            // Set PRIMKEY
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(1, dataId.getPrimkey(),Types.CHAR);

            // Execute this statement.
            int count = _stmt.executeUpdate();
            // Process the results.
            if (count == 0) {
                // There were no results.
                _stmt.close();
                // Deleting a key that matches no row is reported as an error, not ignored.
                throw new DAException("METHOD_AFFCTD_NOROWS");
            } else if (count > 1) {
                // There were multiple rows affected - report the error and
                // abort.
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }

            // Close the statement.
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
        } finally {
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
       // This is reached only after exactly one row was deleted.
       setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }

    /**
     * Returns true if data beans are equal.
     * 
     * @param other
     *            java.lang.Object
     * @return boolean
     */
    @Override
    public final boolean equals(Object other) {
        // If the objects don't match the data beans are not equal.
        if (!(other instanceof AmovRecord))
            return false;

        // If the data ids differ, they are not equal.
        AmovRecord that = (AmovRecord) other;

        // Beans with different keys are never equal, whatever their other attributes hold.
        if (!dataId.equals(that.dataId))
            return false;

        // Check for equality of cod
        if (!(this.cod == that.cod)
                && (this.cod == null || that.cod == null))
            return false;
        // The two checks together compare nullable strings. The first returns false when the
        // references differ and exactly one side is null. The second then only reaches cod.equals
        // when both are non-null and are different objects, so it cannot throw. For example, null
        // vs "A" fails the first check, and two distinct "A" strings pass both. The same pair of
        // checks is repeated for every attribute below.
        if (this.cod != that.cod && !cod.equals(that.cod))
            return false;
        // Check for equality of type
        if (!(this.type == that.type)
                && (this.type == null || that.type == null))
            return false;
        if (this.type != that.type && !type.equals(that.type))
            return false;
        // Check for equality of pgdir
        if (!(this.pgdir == that.pgdir)
                && (this.pgdir == null || that.pgdir == null))
            return false;
        if (this.pgdir != that.pgdir && !pgdir.equals(that.pgdir))
            return false;
        // Check for equality of pgname
        if (!(this.pgname == that.pgname)
                && (this.pgname == null || that.pgname == null))
            return false;
        if (this.pgname != that.pgname && !pgname.equals(that.pgname))
            return false;
        // Check for equality of dirname
        if (!(this.dirname == that.dirname)
                && (this.dirname == null || that.dirname == null))
            return false;
        if (this.dirname != that.dirname
                && !dirname.equals(that.dirname))
            return false;
        // Check for equality of filename
        if (!(this.filename == that.filename)
                && (this.filename == null || that.filename == null))
            return false;
        if (this.filename != that.filename
                && !filename.equals(that.filename))
            return false;
        // Check for equality of dname
        if (!(this.dname == that.dname)
                && (this.dname == null || that.dname == null))
            return false;
        if (this.dname != that.dname && !dname.equals(that.dname))
            return false;
        // Check for equality of mountext
        if (!(this.mountext == that.mountext)
                && (this.mountext == null || that.mountext == null))
            return false;
        if (this.mountext != that.mountext
                && !mountext.equals(that.mountext))
            return false;

        // Return true, the objects are equal.
        return true;
    }

    /**
     * Gets the "cod" attribute
     * 
     * @return String of cod
     */
    public final String getCod() {
        return cod;
    }

    /**
     * Returns the class datastore if set, else the object's datastore, else
     * the application datastore.
     * 
     * @return DatastoreJDBC
     */
    public final DatastoreJDBC getCurrentDatastore() {
        // Set up the instance, and the datastore, if needed.
        if (datastore != null)
            return datastore;
        // Precedence order: the class-wide datastore set by setDatastore wins, then the datastore
        // given to this object, then the application datastore. If all three are null, the
        // database methods throw NO_CONNECT_EXIST.
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        // The database methods check for a null result before using this.
        return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * Gets the "dirname" attribute
     * 
     * @return String of dirname
     */
    public final String getDirname() {
        return dirname;
    }

    /**
     * Gets the "dname" attribute
     * 
     * @return String of dname
     */
    public final String getDname() {
        return dname;
    }

    /**
     * Gets the "filename" attribute
     * 
     * @return String of filename
     */
    public final String getFilename() {
        return filename;
    }

    /**
     * Gets the "mountext" attribute
     * 
     * @return String of mountext
     */
    public final String getMountext() {
        return mountext;
    }

    /**
     * Returns the data id of this data bean.
     * 
     * @return com.ibm.ivj.eab.dab.PODataId
     */
    public final PODataId getObjectDataId() {
        return dataId;
    }

    /**
     * Gets the "pgdir" attribute
     * 
     * @return String of pgdir
     */
    public final String getPgdir() {
        return pgdir;
    }

    /**
     * Gets the "pgname" attribute
     * 
     * @return String of pgname
     */
    public final String getPgname() {
        return pgname;
    }

    /**
     * Gets the "primkey" attribute
     * 
     * @return String of primkey
     */
    public final String getPrimkey() {
        return dataId.getPrimkey();
    }

    /**
     * Gets the "type" attribute
     * 
     * @return String of type
     */
    public final String getType() {
        return type;
    }

    /**
     * Returns true if attributes have been modified.
     * 
     * @return boolean
     */
    @Override
    public final boolean isModified() {
        // A change to the key alone is enough to report the bean as modified.
        if (super.isModified() || dataId.isModified())
            return true;
        return false;
    }

    /**
     * This method gets the readOnly status of the data bean. If the data bean
     * is read only, it cannot be written to a persistent store.
     * 
     * @return boolean
     */
    public final boolean isReadOnly() {
        // Always false, so this bean can always be written back.
        return false;
    }

    /**
     * Retrieves the instance's attributes from a row in the database specified
     * by the persistent reference of the instance.
     */
    public final void retrieve() {
        // If not in the background but we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // Put this on the background of the thread, and exit
            _putOnBackgroundThread("retrieve()", new Object[0]);
            // The database call should be started from the background thread
            return;
        }

        // Same lifecycle as add(): the finally block always releases the statement reference and
        // the busy state.
        try {
            // Make sure a catalog exists before proceeding.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");

            // Database call starts here...
            String sqlQuery = ("SELECT              COD," + "             TYPE,"
                    + "             PGDIR," + "             PGNAME,"
                    + "             DIRNAME," + "             FILENAME,"
                    + "             DNAME," + "             MOUNTEXT "
                    + "        FROM " + tablePrefix + "AMOV WHERE "
                    + "             PRIMKEY = ? ");

            // Prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    sqlQuery);
            // Set PRIMKEY
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(1, dataId.getPrimkey(),Types.CHAR);

            // Execute this statement.
            ResultSet result = _stmt.executeQuery();

            // Process the results.
            if (!result.next()) {
                // There were no results.
                _stmt.close();
                // A key with no matching row is an error. If several rows match, only the first
                // row is read.
                throw new DAException("METHOD_NO_RESULTS");
            }

            // Retrieve a value for cod
            applyCod(result.getString(1));
            // In JDBC, wasNull must be read right after the getter for the same column, before the
            // next column is fetched. This ordering is repeated for every column below.
            if (result.wasNull())
                applyCod(null);

            // Retrieve a value for type
            applyType(result.getString(2));
            if (result.wasNull())
                applyType(null);

            // Retrieve a value for pgdir
            applyPgdir(result.getString(3));
            if (result.wasNull())
                applyPgdir(null);

            // Retrieve a value for pgname
            applyPgname(result.getString(4));
            if (result.wasNull())
                applyPgname(null);

            // Retrieve a value for dirname
            applyDirname(result.getString(5));
            if (result.wasNull())
                applyDirname(null);

            // Retrieve a value for filename
            applyFilename(result.getString(6));
            if (result.wasNull())
                applyFilename(null);

            // Retrieve a value for dname
            applyDname(result.getString(7));
            if (result.wasNull())
                applyDname(null);

            // Retrieve a value for mountext
            applyMountext(result.getString(8));
            if (result.wasNull())
                applyMountext(null);

            // Close the statement.
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
        
        // The fields now match the stored row, so all modified flags are cleared before the
        // completion event fires.
        setModified(false);        
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /**
     * Marks every attribute as modified.
     */
    private void markAllModified() {
        // Set all flags to true
        for (int i = 0; i < modifiedFlags.length; i++)
            modifiedFlags[i] = true;
    }

    /**
     * Closes the current statement, if any, keeping the outcome of the call.
     */
    private void closeStatement() {
        try {
            if (_stmt != null)
                _stmt.close();
        } catch (SQLException e) {
            // A close failure does not replace the outcome of the database call.
        }
    }

    /**
     * Sets the "cod" attribute
     * 
     * @param cod
     *            String
     */
    public final void setCod(String cod) {
        String old = this.cod;
        // Index 0 is COD in the sqlGenerator column list. The flag is set even when the new value
        // equals the old one, and updateWithTimeout relies on that.
        this.modifiedFlags[0] = true;
        this.cod = cod;
        setModified(true);
        _changes.firePropertyChange("cod", old, cod);
    }

    /**
     * Sets the dataId member variable. This flow indicates the property change
     * listeners of this data bean that the data bean's data id has changed.
     * 
     * @param newDataId
     *            the new data id
     */
    private void setDataId(PrimKeyDataId newDataId) {
        // A null id is rejected before anything changes, so dataId is never null.
        if (newDataId == null)
            throw new DAException("CANT_SET_DATAID_NULL");
        // Set the new property
        PrimKeyDataId old = dataId;
        dataId = newDataId;
        // The adapter must follow the new id, or property changes on the new key would not be
        // forwarded.
        changeAdapter.setSource(dataId);
        // Fire the property change
        setModified(true);
        // Every key flag is set so that the new key counts as changed. isModified then reports
        // true until the next successful database call clears it.
        for (int x = 0; x < dataId.changed.length; x++)
            dataId.changed[x] = true;
        firePropertyChange("dataId", old, newDataId);
        // old is never null, because the constructors and this method both reject or replace a
        // null data id.
        firePropertyChange("primkey", old.getPrimkey(), newDataId.getPrimkey());
    }

    /**
     * Sets the datastore used by all instances of this class. It takes
     * precedence over the object's datastore and the application datastore.
     * 
     * @param newDatastore
     *            com.ibm.ivj.eab.dab.DatastoreJDBC
     */
    public static void setDatastore(DatastoreJDBC newDatastore) {
        // This is static. It overrides the object and application datastores for every instance,
        // from their next database call onward.
        datastore = newDatastore;
    }

    /**
     * Sets the "dirname" attribute
     * 
     * @param dirname
     *            String
     */
    public final void setDirname(String dirname) {
        String old = this.dirname;
        // Index 4 is DIRNAME in the sqlGenerator column list.
        this.modifiedFlags[4] = true;
        this.dirname = dirname;
        setModified(true);
        _changes.firePropertyChange("dirname", old, dirname);
    }

    /**
     * Sets the "dname" attribute
     * 
     * @param dname
     *            String
     */
    public final void setDname(String dname) {
        String old = this.dname;
        // Index 6 is DNAME in the sqlGenerator column list.
        this.modifiedFlags[6] = true;
        this.dname = dname;
        setModified(true);
        _changes.firePropertyChange("dname", old, dname);
    }

    /**
     * Sets the "filename" attribute
     * 
     * @param filename
     *            String
     */
    public final void setFilename(String filename) {
        String old = this.filename;
        // Index 5 is FILENAME in the sqlGenerator column list.
        this.modifiedFlags[5] = true;
        this.filename = filename;
        setModified(true);
        _changes.firePropertyChange("filename", old, filename);
    }

    /**
     * Set the modified flag for instance.
     * 
     * @param value
     *            boolean
     */
    @Override
    public final void setModified(boolean value) {
        // Only false clears the per-column flags and the key's modified state. Passing true leaves
        // them as they are, so each setter sets its own flag before calling this.
        if (value == false) {
            dataId.setModified(false);
            // Clear all flags
            for (int i = 0; i < modifiedFlags.length; i++)
                modifiedFlags[i] = false;
        }
        super.setModified(value);
    }

    /**
     * Sets the "mountext" attribute
     * 
     * @param mountext
     *            String
     */
    public final void setMountext(String mountext) {
        String old = this.mountext;
        // Index 7 is MOUNTEXT in the sqlGenerator column list.
        this.modifiedFlags[7] = true;
        this.mountext = mountext;
        setModified(true);
        _changes.firePropertyChange("mountext", old, mountext);
    }

    /**
     * Sets the data id from a generic object reference.
     * 
     * @param ipoDataID
     *            com.ibm.ivj.eab.dab.PODataId
     */
    public final void setObjectDataId(PODataId ipoDataID) {
        // Any other PODataId type fails this cast with ClassCastException. A null id passes the
        // cast and is rejected by setDataId.
        setDataId((PrimKeyDataId) ipoDataID);
    }

    /**
     * Sets the "pgdir" attribute
     * 
     * @param pgdir
     *            String
     */
    public final void setPgdir(String pgdir) {
        String old = this.pgdir;
        // Index 2 is PGDIR in the sqlGenerator column list.
        this.modifiedFlags[2] = true;
        this.pgdir = pgdir;
        setModified(true);
        _changes.firePropertyChange("pgdir", old, pgdir);
    }

    /**
     * Sets the "pgname" attribute
     * 
     * @param pgname
     *            String
     */
    public final void setPgname(String pgname) {
        String old = this.pgname;
        // Index 3 is PGNAME in the sqlGenerator column list.
        this.modifiedFlags[3] = true;
        this.pgname = pgname;
        setModified(true);
        _changes.firePropertyChange("pgname", old, pgname);
    }

    /**
     * Sets the "primkey" attribute
     * 
     * @param primkey
     *            String
     */
    public final void setPrimkey(String primkey) {
        // The key lives in dataId, so its change state is tracked there and not in modifiedFlags.
        // update() writes every column when the key is modified.
        dataId.setPrimkey(primkey);
    }

    /**
     * This method is used to guarantee that calls made by this bean will be
     * accessing a particular library.
     * 
     * @param set
     *            The String object to set as the name of the library.
     */
    public static void setTablePrefix(String set) {
        // The prefix is static and shared by every instance. null becomes "", "LIB" becomes
        // "LIB.", and "LIB." and "" are kept as given. Every SQL statement in this class puts the
        // prefix straight in front of AMOV or AMOVUPRET.
        if (set == null)
            tablePrefix = "";
        else if (set.equals("") || set.endsWith("."))
            tablePrefix = set;
        else
            tablePrefix = set + ".";
    }

    /**
     * Sets the "type" attribute
     * 
     * @param type
     *            String
     */
    public final void setType(String type) {
        String old = this.type;
        // Index 1 is TYPE in the sqlGenerator column list.
        this.modifiedFlags[1] = true;
        this.type = type;
        setModified(true);
        _changes.firePropertyChange("type", old, type);
    }

    /**
     * This method returns a string representation of the attribute data.
     * 
     * @return String
     */
    @Override
    public final String toString() {
        // The default delimiter is ".".
        return toString(".");
    }

    /**
     * This method returns a string representation of the attribute data. The
     * user must specify a delimiter.
     * 
     * @param delimiter
     *            String
     * @return String
     */
    public final String toString(String delimiter) {
        StringBuilder c = new StringBuilder();
        // There are nine values with eight delimiters, and null values print as "null". For
        // example, key "K1" with every other field null gives
        // "K1.null.null.null.null.null.null.null.null".
        c.append(dataId.getPrimkey()).append(delimiter);
        c.append(cod).append(delimiter);
        c.append(type).append(delimiter);
        c.append(pgdir).append(delimiter);
        c.append(pgname).append(delimiter);
        c.append(dirname).append(delimiter);
        c.append(filename).append(delimiter);
        c.append(dname).append(delimiter);
        c.append(mountext);
        return c.toString();
    }

    /**
     * Update the instance's attributes in the database if the persistent
     * reference exists in the database.
     */
    public final void update() {
        // If not in the background but we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // Put this on the background of the thread, and exit
            _putOnBackgroundThread("update()", null);
            // The database call should be started from the background thread
            return;
        }

        // Make sure a catalog exists before proceeding.
        try {
            String query;
            int nextSetter = 1;
            int count;

            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // An update with nothing changed is rejected instead of being sent to the database.
            if (!isModified())
                throw new DAException("NO_CHANGES_MADE");

            // A changed key forces every column into the statement.
            if (dataId.isModified())
                markAllModified();

            // The generated UPDATE includes only the columns whose flag is set, so the setters
            // below must skip the same columns and run in the same order as the sqlGenerator
            // column list. For example, if only pgdir and dname are flagged, pgdir binds to ?1,
            // dname to ?2 and PRIMKEY to ?3.
            query = sqlGenerator.genUpdate(tablePrefix, modifiedFlags);
            // Prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    query);
            if (modifiedFlags[0]) {
                if (cod == null)
                    _stmt.setNull(nextSetter++, Types.CHAR);
                else if (cod.length() > 1)
                    throw new DAException("INVALID_LENGTH", "cod");
                else
                    _stmt.setObject(nextSetter++, cod,Types.CHAR);
            }

            if (modifiedFlags[1]) {
                if (type == null)
                    _stmt.setNull(nextSetter++, Types.CHAR);
                else if (type.length() > 1)
                    throw new DAException("INVALID_LENGTH", "type");
                else
                    _stmt.setObject(nextSetter++, type,Types.CHAR);
            }

            if (modifiedFlags[2]) {
                if (pgdir == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (pgdir.length() > 255)
                    throw new DAException("INVALID_LENGTH", "pgdir");
                else
                    _stmt.setObject(nextSetter++, pgdir,Types.VARCHAR);
            }

            if (modifiedFlags[3]) {
                if (pgname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (pgname.length() > 255)
                    throw new DAException("INVALID_LENGTH", "pgname");
                else
                    _stmt.setObject(nextSetter++, pgname,Types.VARCHAR);
            }

            if (modifiedFlags[4]) {
                if (dirname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (dirname.length() > 255)
                    throw new DAException("INVALID_LENGTH", "dirname");
                else
                    _stmt.setObject(nextSetter++, dirname,Types.VARCHAR);
            }

            if (modifiedFlags[5]) {
                if (filename == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (filename.length() > 255)
                    throw new DAException("INVALID_LENGTH", "filename");
                else
                    _stmt.setObject(nextSetter++, filename,Types.VARCHAR);
            }

            if (modifiedFlags[6]) {
                if (dname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (dname.length() > 5)
                    throw new DAException("INVALID_LENGTH", "dname");
                else
                    _stmt.setObject(nextSetter++, dname,Types.VARCHAR);
            }

            if (modifiedFlags[7]) {
                if (mountext == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (mountext.length() > 255)
                    throw new DAException("INVALID_LENGTH",
                            "mountext");
                else
                    _stmt.setObject(nextSetter++, mountext,Types.VARCHAR);
            }
            // PRIMKEY is always the last parameter, so nextSetter is not advanced after it. Its
            // value equals one plus the number of flagged columns.
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(nextSetter, dataId.getPrimkey(),Types.CHAR);

            // Execute this statement.
            count = _stmt.executeUpdate();
            // Process the results.
            if (count == 0) {
                // No rows were affected during the update.
                throw new DAException("METHOD_AFFCTD_NOROWS");
            } else if (count > 1) {
                // Too many rows were affected during the update.
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        } finally {
            // Close the statement, if it was prepared.
            try {
                // _stmt is still null when the datastore check or the isModified check throws
                // before the prepare.
                if (_stmt != null)
                    _stmt.close();
            } catch (SQLException e) {
                // An exception thrown here replaces any exception already propagating out of the
                // try block.
                throw new DAException("ERROR_IN_METHOD", "update() ",
                        e);
            }
            _stmt = null;
            _setBusy(false);
        }
        // This is reached only after exactly one row was updated.
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    /**
     * Updates the modified attributes of the instance's row and sets its
     * primary key to the given data id.
     * 
     * @param newDataId
     *            Primary key to write; must not be null
     */
    private void update(PrimKeyDataId newDataId) {
        // If not in the background but we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // Put this on the background of the thread, and exit
            Object updateArgs[] = { newDataId };
            // _executeAction casts args[0] back to PrimKeyDataId, so the new key must be the only
            // element in this array.
            _putOnBackgroundThread("update(dataId)", updateArgs);
            // The database call should be started from the background thread
            return;
        }

        // Make sure a catalog exists before proceeding.
        try {
            String query;
            int nextSetter = 1;
            int count;

            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // The null check comes before any statement is prepared, so nothing is sent for a null
            // key.
            if (newDataId == null)
                throw new DAException("CANT_SET_DATAID_NULL");

            if (dataId.isModified())
                markAllModified();

            // genUpdateDataId puts the new key first, then the flagged columns, then the current
            // key in the WHERE clause. The binding below follows that order. For example, if only
            // cod is flagged, the new key binds to ?1, cod to ?2 and the current key to ?3.
            query = sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags);
            // Prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    query);
            // The new key must satisfy the same rules as the current key: not null and at most 10
            // characters.
            if (newDataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (newDataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(nextSetter++, newDataId.getPrimkey(),Types.CHAR);

            if (modifiedFlags[0]) {
                if (cod == null)
                    _stmt.setNull(nextSetter++, Types.CHAR);
                else if (cod.length() > 1)
                    throw new DAException("INVALID_LENGTH", "cod");
                else
                    _stmt.setObject(nextSetter++, cod,Types.CHAR);
            }

            if (modifiedFlags[1]) {
                if (type == null)
                    _stmt.setNull(nextSetter++, Types.CHAR);
                else if (type.length() > 1)
                    throw new DAException("INVALID_LENGTH", "type");
                else
                    _stmt.setObject(nextSetter++, type,Types.CHAR);
            }

            if (modifiedFlags[2]) {
                if (pgdir == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (pgdir.length() > 255)
                    throw new DAException("INVALID_LENGTH", "pgdir");
                else
                    _stmt.setObject(nextSetter++, pgdir,Types.VARCHAR);
            }

            if (modifiedFlags[3]) {
                if (pgname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (pgname.length() > 255)
                    throw new DAException("INVALID_LENGTH", "pgname");
                else
                    _stmt.setObject(nextSetter++, pgname,Types.VARCHAR);
            }

            if (modifiedFlags[4]) {
                if (dirname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (dirname.length() > 255)
                    throw new DAException("INVALID_LENGTH", "dirname");
                else
                    _stmt.setObject(nextSetter++, dirname,Types.VARCHAR);
            }

            if (modifiedFlags[5]) {
                if (filename == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (filename.length() > 255)
                    throw new DAException("INVALID_LENGTH", "filename");
                else
                    _stmt.setObject(nextSetter++, filename,Types.VARCHAR);
            }

            if (modifiedFlags[6]) {
                if (dname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (dname.length() > 5)
                    throw new DAException("INVALID_LENGTH", "dname");
                else
                    _stmt.setObject(nextSetter++, dname,Types.VARCHAR);
            }

            if (modifiedFlags[7]) {
                if (mountext == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (mountext.length() > 255)
                    throw new DAException("INVALID_LENGTH",
                            "mountext");
                else
                    _stmt.setObject(nextSetter++, mountext,	Types.VARCHAR);
            }
            // The current key selects the row in the WHERE clause. It binds last, at nextSetter,
            // without advancing it.
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(nextSetter, dataId.getPrimkey(),Types.CHAR);

            // Execute this statement.
            count = _stmt.executeUpdate();
            // Process the results.
            if (count == 0) {
                // No rows were affected during the update.
                throw new DAException("METHOD_AFFCTD_NOROWS");
            } else if (count > 1) {
                // Too many rows were affected during the update.
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }

            // The bean's own key is replaced only after the row update matched exactly one row.
            // setDataId marks the bean modified, and the setModified(false) after the finally
            // block clears that mark again.
            setDataId(newDataId);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD",
                    "update(dataId) ", e);
        } finally {
            // Close the statement, if it was prepared.
            try {
                if (_stmt != null)
                    _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD",
                        "update(dataId) ", e);
            }
            _stmt = null;

            _setBusy(false);
        }
        // This clears the modified state that setDataId set, together with every column flag.
        setModified(false);
        _poSupport.fireUpdateComplete("update(dataId)", null);
    }

    /**
     * Writes all of the instance's attributes to the row identified by its
     * primary key.
     */
    private void updateAll() {
        // If not in the background but we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // Put this on the background of the thread, and exit
            _putOnBackgroundThread("updateAll()", new Object[0]);
            // The database call should be started from the background thread
            return;
        }

        try {
            // Make sure a catalog exists before proceeding.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");

            // Unlike update(), every column is written whatever the flags say, so the parameter
            // positions are fixed at 1 to 9, with PRIMKEY at 9.
            String query = "UPDATE " + tablePrefix + "AMOV SET "
                    + "                   COD = ?, " + "                   TYPE = ?, "
                    + "                   PGDIR = ?, " + "                   PGNAME = ?, "
                    + "                   DIRNAME = ?, " + "                   FILENAME = ?, "
                    + "                   DNAME = ?, " + "                   MOUNTEXT = ?"
                    + "         WHERE " + "             PRIMKEY = ? ";

            // Prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    query);
            // Set COD
            if (cod == null)
                _stmt.setNull(1, Types.CHAR);
            else if (cod.length() > 1)
                throw new DAException("INVALID_LENGTH", "cod");
            else
                _stmt.setObject(1, cod,Types.CHAR);
            // Set TYPE
            if (type == null)
                _stmt.setNull(2, Types.CHAR);
            else if (type.length() > 1)
                throw new DAException("INVALID_LENGTH", "type");
            else
                _stmt.setObject(2, type,Types.CHAR);
            // Set PGDIR
            if (pgdir == null)
                _stmt.setNull(3, Types.VARCHAR);
            else if (pgdir.length() > 255)
                throw new DAException("INVALID_LENGTH", "pgdir");
            else
                _stmt.setObject(3, pgdir,Types.VARCHAR);
            // Set PGNAME
            if (pgname == null)
                _stmt.setNull(4, Types.VARCHAR);
            else if (pgname.length() > 255)
                throw new DAException("INVALID_LENGTH", "pgname");
            else
                _stmt.setObject(4, pgname,Types.VARCHAR);
            // Set DIRNAME
            if (dirname == null)
                _stmt.setNull(5, Types.VARCHAR);
            else if (dirname.length() > 255)
                throw new DAException("INVALID_LENGTH", "dirname");
            else
                _stmt.setObject(5, dirname,Types.VARCHAR);
            // Set FILENAME
            if (filename == null)
                _stmt.setNull(6, Types.VARCHAR);
            else if (filename.length() > 255)
                throw new DAException("INVALID_LENGTH", "filename");
            else
                _stmt.setObject(6, filename,Types.VARCHAR);
            // Set DNAME
            if (dname == null)
                _stmt.setNull(7, Types.VARCHAR);
            else if (dname.length() > 5)
                throw new DAException("INVALID_LENGTH", "dname");
            else
                _stmt.setObject(7, dname,Types.VARCHAR);
            // Set MOUNTEXT
            if (mountext == null)
                _stmt.setNull(8, Types.VARCHAR);
            else if (mountext.length() > 255)
                throw new DAException("INVALID_LENGTH", "mountext");
            else
                _stmt.setObject(8, mountext,Types.VARCHAR);
            // Set PRIMKEY
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(9, dataId.getPrimkey(),Types.CHAR);

            // Execute the statement.
            int count = _stmt.executeUpdate();
            // Process the results.
            if (count == 0) {
                // There were no results.
                _stmt.close();
                // As in add(), the statement is closed explicitly before throwing.
                throw new DAException("METHOD_AFFCTD_NOROWS");
            } else if (count > 1) {
                // There were multiple rows affected - report the error and
                // abort.
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }

            // Close the statement.
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD",
                    "updateAll() ", e);
        } finally {
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
        // This is reached only after exactly one row was updated.
        setModified(false);
        _poSupport.fireUpdateComplete("updateAll()", null);
    }

    /**
     * Get the attributes of the instance. This method returns an object array
     * which must be cast to be used. If you know the type of the bean
     * beforehand, using the bean's getters is preferable. This method is
     * included for those who must know the position of the attributes at
     * runtime (e-g data beans used as a generic component).
     * 
     * @return java.lang.Object[] of the object's attributes.
     */
    public final Object[] getAttributes() {
        // Index 0 is the key. Indexes 1 to 8 follow the sqlGenerator column order, so each
        // attribute's index is its modifiedFlags index plus one.
        Object[] attrs = new Object[9];
        attrs[0] = dataId.getPrimkey();
        attrs[1] = cod;
        attrs[2] = type;
        attrs[3] = pgdir;
        attrs[4] = pgname;
        attrs[5] = dirname;
        attrs[6] = filename;
        attrs[7] = dname;
        attrs[8] = mountext;
        return attrs;
    }

    /**
     * Get the attributes of the instance as Strings. Null values stay null.
     * 
     * @return java.lang.String[] of the object's attributes.
     */
    public final String[] getAttributeStrings() {
        // This uses the same layout as getAttributes. All attributes are already strings, so no
        // conversion happens, and nulls stay null.
        String[] attrs = new String[9];
        attrs[0] = dataId.getPrimkey();
        attrs[1] = cod;
        attrs[2] = type;
        attrs[3] = pgdir;
        attrs[4] = pgname;
        attrs[5] = dirname;
        attrs[6] = filename;
        attrs[7] = dname;
        attrs[8] = mountext;
        return attrs;
    }

    /**
     * Retrieves the instance's attributes through the AMOVUPRET stored
     * procedure.
     * 
     * @param maxrows
     *            first argument passed to the procedure
     */
    public final void retrieveByProcedure(int maxrows) {
        // Database call starts here...
        CallableStatement calStmnt = null;
        // This uses its own CallableStatement instead of _stmt and does not go through the
        // background-thread path.
        try {
            // Make sure a catalog exists before proceeding.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");

            // Prepare the query.
            calStmnt = getCurrentDatastore().getConnection().prepareCall(
                    "Call " + tablePrefix + "AMOVUPRET" + "(?,?,?) ");

            // Parameters are bound by position, not in call order: 1 is maxrows, 2 is the key and
            // 3 is the table prefix.
            calStmnt.setString(2, dataId.getPrimkey());
            calStmnt.setInt(1, maxrows);
            calStmnt.setString(3, tablePrefix);

            // Get the result.
            if (!calStmnt.execute())
                throw new DAException("METHOD_NO_RESULTS");

            // execute returning true means the first result is a result set. Only its first row is
            // read.
            ResultSet result = calStmnt.getResultSet();

            // Make sure that the result set has results.
            if (!result.next()) {
                // There were no results.
                calStmnt.close();
                // No row for the key is reported as an error, the same as in retrieve().
                throw new DAException("METHOD_NO_RESULTS");
            }
            // Retrieve the value of cod
            applyCod(result.getString(1));
            if (result.wasNull())
                applyCod(null);
            // Retrieve the value of type
            applyType(result.getString(2));
            if (result.wasNull())
                applyType(null);
            // Retrieve the value of pgdir
            applyPgdir(result.getString(3));
            if (result.wasNull())
                applyPgdir(null);
            // Retrieve the value of pgname
            applyPgname(result.getString(4));
            if (result.wasNull())
                applyPgname(null);
            // Retrieve the value of dirname
            applyDirname(result.getString(5));
            if (result.wasNull())
                applyDirname(null);
            // Retrieve the value of filename
            applyFilename(result.getString(6));
            if (result.wasNull())
                applyFilename(null);
            // Retrieve the value of dname
            applyDname(result.getString(7));
            if (result.wasNull())
                applyDname(null);
            // Retrieve the value of mountext
            applyMountext(result.getString(8));
            if (result.wasNull())
                applyMountext(null);

            // Close the statement.
            calStmnt.close();
        } catch (SQLException ex1) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ",
                    ex1);
        } finally {
            try {
                if (calStmnt != null)
                    calStmnt.close();
            } catch (SQLException e) {
                // A close failure does not replace the outcome of the call.
            }
        }
    }

    /**
     * Retrieves the row and then writes cod back to it, both with the given
     * query timeout.
     * 
     * @param timetowait
     *            query timeout in seconds
     */
    public final void updateWithTimeout(int timetowait) {
        // If not in the background but we are asynchronous...
        if (!_onBackground() && isAsynchronous()) {
            // put this on the background of the thread, and exit
            _putOnBackgroundThread("updateWithTimeout(int)",
                    new Object[] { Integer.valueOf(timetowait) });
            // database call should be started from the background thread
            return;
        }

        // The first phase reads the row with the given timeout. The second phase below writes COD
        // back to the same row.
        try {
            // make sure a catalog exists before proceeding.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");

            // database call starts here...
            String sqlQuery = ("SELECT              COD," + "             TYPE,"
                    + "             PGDIR," + "             PGNAME,"
                    + "             DIRNAME," + "             FILENAME,"
                    + "             DNAME," + "             MOUNTEXT "
                    + "        FROM " + tablePrefix + "AMOV WHERE "
                    + "             PRIMKEY = ? ");

            // prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    sqlQuery);
            // Set PRIMKEY
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(1, dataId.getPrimkey(),Types.CHAR);

            // Set the timeout.
            _stmt.setQueryTimeout(timetowait);

            // Execute this statement.
            ResultSet result = _stmt.executeQuery();

            // Process the results.
            if (!result.next()) {
                // There were no results.
                _stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }

            // Retrieve a value for cod
            applyCod(result.getString(1));
            if (result.wasNull())
                applyCod(null);

            // Retrieve a value for type
            applyType(result.getString(2));
            if (result.wasNull())
                applyType(null);

            // Retrieve a value for pgdir
            applyPgdir(result.getString(3));
            if (result.wasNull())
                applyPgdir(null);

            // Retrieve a value for pgname
            applyPgname(result.getString(4));
            if (result.wasNull())
                applyPgname(null);

            // Retrieve a value for dirname
            applyDirname(result.getString(5));
            if (result.wasNull())
                applyDirname(null);

            // Retrieve a value for filename
            applyFilename(result.getString(6));
            if (result.wasNull())
                applyFilename(null);

            // Retrieve a value for dname
            applyDname(result.getString(7));
            if (result.wasNull())
                applyDname(null);

            // Retrieve a value for mountext
            applyMountext(result.getString(8));
            if (result.wasNull())
                applyMountext(null);

            // Close the statement.
            _stmt.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
        // This clears every flag before the write phase, so only the flag set by setCod remains.
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);

        // Mark cod modified so the update below writes it
        setCod(this.cod);

        // setModified(false) above cleared every flag, and setCod then set only flag 0. The
        // generated statement therefore updates COD alone, with ?1 for COD and ?2 for PRIMKEY, and
        // writes back the value just read.
        try {
            String query;
            int nextSetter = 1;

            // The same timeout in seconds applies to the UPDATE. The affected row count is not
            // checked here.
            query = sqlGenerator.genUpdate(tablePrefix, modifiedFlags);
            // Prepare the query.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
                    query);
            if (modifiedFlags[0]) {
                if (cod == null)
                    _stmt.setNull(nextSetter++, Types.CHAR);
                else if (cod.length() > 1)
                    throw new DAException("INVALID_LENGTH", "cod");
                else
                    _stmt.setObject(nextSetter++, cod,Types.CHAR);
            }

            if (modifiedFlags[1]) {
                if (type == null)
                    _stmt.setNull(nextSetter++, Types.CHAR);
                else if (type.length() > 1)
                    throw new DAException("INVALID_LENGTH", "type");
                else
                    _stmt.setObject(nextSetter++, type,Types.CHAR);
            }

            if (modifiedFlags[2]) {
                if (pgdir == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (pgdir.length() > 255)
                    throw new DAException("INVALID_LENGTH", "pgdir");
                else
                    _stmt.setObject(nextSetter++, pgdir,Types.VARCHAR);
            }

            if (modifiedFlags[3]) {
                if (pgname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (pgname.length() > 255)
                    throw new DAException("INVALID_LENGTH", "pgname");
                else
                    _stmt.setObject(nextSetter++, pgname,Types.VARCHAR);
            }

            if (modifiedFlags[4]) {
                if (dirname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (dirname.length() > 255)
                    throw new DAException("INVALID_LENGTH", "dirname");
                else
                    _stmt.setObject(nextSetter++, dirname,Types.VARCHAR);
            }

            if (modifiedFlags[5]) {
                if (filename == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (filename.length() > 255)
                    throw new DAException("INVALID_LENGTH", "filename");
                else
                    _stmt.setObject(nextSetter++, filename,Types.VARCHAR);
            }

            if (modifiedFlags[6]) {
                if (dname == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (dname.length() > 5)
                    throw new DAException("INVALID_LENGTH", "dname");
                else
                    _stmt.setObject(nextSetter++, dname,Types.VARCHAR);
            }

            if (modifiedFlags[7]) {
                if (mountext == null)
                    _stmt.setNull(nextSetter++, Types.VARCHAR);
                else if (mountext.length() > 255)
                    throw new DAException("INVALID_LENGTH",
                            "mountext");
                else
                    _stmt.setObject(nextSetter++, mountext,Types.VARCHAR);
            }
            if (dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            else if (dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            else
                _stmt.setObject(nextSetter, dataId.getPrimkey(),Types.CHAR);
            // Set the timeout.
            _stmt.setQueryTimeout(timetowait);

            // Execute this statement; the affected row count is not checked.
            _stmt.executeUpdate();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        } finally {
            // Close the statement.
            try {
                if (_stmt != null)
                    _stmt.close();
            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ",
                        e);
            }
            _stmt = null;
            _setBusy(false);
        }
        // This clears the COD flag set before the write and the key's modified state.
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }
}
