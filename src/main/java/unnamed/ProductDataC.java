package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * One row of the PRGNAME table of the Oracle database, keyed by CONFIGNAME (up to 20 characters)
 * and EXTENSION (10): the program directory (255, may be null), the program file (255) and the
 * icon index of one file type of a configuration.
 */
public final class ProductDataC extends PersistentObject implements Serializable {
    private static String schemaPrefix = "";

    /** When set, used before each object's own datastore. */
    private static DatastoreJDBC datastore;

    private ConfigFileId dataId = new ConfigFileId();
    private String directoryName = null;
    private String fileName = null;
    private short nicon = 0;

    /** One flag per column after the key: DIRECTORYNAME, FILENAME, NICON. */
    boolean[] modifiedFlags = new boolean[3];

    static DASQLGenerator sqlGenerator = new DASQLGenerator("PRGNAME", new String[] { "CONFIGNAME", "EXTENSION" },
            new String[] { "DIRECTORYNAME", "FILENAME", "NICON" }, new String[] { "CONFIGNAME", "EXTENSION" }, null);

    public ProductDataC() {
        super(null);
    }

    public ProductDataC(DatastoreJDBC datastore) {
        super(datastore);
    }

    @Override
    public final void _executeAction(String action, Object[] args) {
        if (action.equals("add()"))
            add();
        else if (action.equals("retrieve()"))
            retrieve();
        else if (action.equals("update()"))
            update();
        else if (action.equals("delete()"))
            delete();
    }

    /** Null gives no prefix; a prefix without a trailing dot gets one. */
    public static void setSchemaPrefix(String newPrefix) {
        if (newPrefix == null)
            schemaPrefix = "";
        else if (newPrefix.equals("") || newPrefix.endsWith("."))
            schemaPrefix = newPrefix;
        else
            schemaPrefix = newPrefix + ".";
    }

    public static void setDatastore(DatastoreJDBC newDatastore) {
        datastore = newDatastore;
    }

    /** The class's datastore, else this object's, else the application one. */
    public final DatastoreJDBC getCurrentDatastore() {
        if (datastore != null)
            return datastore;
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final String getConfigName() {
        return dataId.getConfigName();
    }

    public final String getExtension() {
        return dataId.getExtension();
    }

    public final String getDirectoryName() {
        return directoryName;
    }

    public final String getFileName() {
        return fileName;
    }

    public final short getNicon() {
        return nicon;
    }

    // Setters that mark the column changed
    public final void setConfigName(String value) {
        dataId.setConfigName(value);
        setModified(true);
    }

    public final void setExtension(String value) {
        dataId.setExtension(value);
        setModified(true);
    }

    public final void setDirectoryName(String value) {
        String oldValue = directoryName;
        directoryName = value;
        changed(0, "directoryname", oldValue, value);
    }

    public final void setFileName(String value) {
        String oldValue = fileName;
        fileName = value;
        changed(1, "filename", oldValue, value);
    }

    public final void setNicon(short value) {
        short oldValue = nicon;
        nicon = value;
        changed(2, "nicon", Short.valueOf(oldValue), Short.valueOf(value));
    }

    private void changed(int column, String property, Object oldValue, Object value) {
        modifiedFlags[column] = true;
        setModified(true);
        firePropertyChange(property, oldValue, value);
    }

    /** Clearing the modified state clears the column flags and the key's. */
    @Override
    public final void setModified(boolean flag) {
        if (!flag) {
            for (int i = 0; i < modifiedFlags.length; i++)
                modifiedFlags[i] = false;
            dataId.setModified(false);
        }
        super.setModified(flag);
    }

    public final void add() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("add()", null);
            return;
        }
        try {
            prepare("INSERT INTO " + schemaPrefix + "\"PRGNAME\" (\"CONFIGNAME\", \"EXTENSION\", \"DIRECTORYNAME\","
                    + " \"FILENAME\", \"NICON\") VALUES (?, ?, ?, ?, ?)");
            bindKey(1);
            bindDirectoryName(3);
            bindFileName(4);
            _stmt.setShort(5, nicon);
            _stmt.executeUpdate();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "add() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);
    }

    /** Reads the columns of the row of this key; METHOD_NO_RESULTS when there is none. */
    public final void retrieve() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("retrieve()", null);
            return;
        }
        try {
            prepare("SELECT \"DIRECTORYNAME\", \"FILENAME\", \"NICON\" FROM " + schemaPrefix
                    + "\"PRGNAME\" WHERE \"CONFIGNAME\" = ? AND \"EXTENSION\" = ?");
            bindKey(1);
            ResultSet result = _stmt.executeQuery();
            if (!result.next())
                throw new DAException("METHOD_NO_RESULTS");
            directoryName = result.getString(1);
            fileName = result.getString(2);
            nicon = result.getShort(3);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /** Writes the changed columns to the row of this key. */
    public final void update() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("update()", null);
            return;
        }
        try {
            if (!isModified())
                throw new DAException("NO_CHANGES_MADE");
            prepare(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
            int index = 1;
            if (modifiedFlags[0])
                bindDirectoryName(index++);
            if (modifiedFlags[1])
                bindFileName(index++);
            if (modifiedFlags[2])
                _stmt.setShort(index++, nicon);
            bindKey(index);
            affected(_stmt.executeUpdate());
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    public final void delete() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("delete()", null);
            return;
        }
        try {
            prepare("DELETE FROM " + schemaPrefix + "\"PRGNAME\" WHERE \"CONFIGNAME\" = ? AND \"EXTENSION\" = ?");
            bindKey(1);
            affected(_stmt.executeUpdate());
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }

    private void prepare(String sql) throws SQLException {
        if (getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
        _stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
    }

    /** Binds CONFIGNAME and EXTENSION at index and index + 1. */
    private void bindKey(int index) throws SQLException {
        if (dataId.getConfigName() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "configname");
        if (dataId.getConfigName().length() > 20)
            throw new DAException("INVALID_LENGTH", "configname");
        if (dataId.getExtension() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "extension");
        if (dataId.getExtension().length() > 10)
            throw new DAException("INVALID_LENGTH", "extension");
        _stmt.setObject(index, dataId.getConfigName(), Types.CHAR);
        _stmt.setObject(index + 1, dataId.getExtension(), Types.CHAR);
    }

    private void bindDirectoryName(int index) throws SQLException {
        if (directoryName == null)
            _stmt.setNull(index, Types.VARCHAR);
        else if (directoryName.length() > 255)
            throw new DAException("INVALID_LENGTH", "directoryname");
        else
            _stmt.setObject(index, directoryName, Types.VARCHAR);
    }

    private void bindFileName(int index) throws SQLException {
        if (fileName == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "filename");
        if (fileName.length() > 255)
            throw new DAException("INVALID_LENGTH", "filename");
        _stmt.setObject(index, fileName, Types.VARCHAR);
    }

    /** One row must be affected. */
    private static void affected(int rows) {
        if (rows == 0)
            throw new DAException("METHOD_AFFCTD_NOROWS");
        if (rows > 1)
            throw new DAException("METHOD_AFFCTD_MULTROWS");
    }

    private void closeStatement() {
        try {
            if (_stmt != null)
                _stmt.close();
        } catch (SQLException e) {
            // the statement's work is done or failed already
        }
        _stmt = null;
        _setBusy(false);
    }
}
