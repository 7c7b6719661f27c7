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
 * One row of the LICKEY table of the PostgreSQL database, keyed by PRIMKEY: add, retrieve and update
 * of one licence key. PRIMKEY and ORIGINKEY hold up to 10 characters, TYPE, RELEASE and VERSION 1,
 * NAME 40, FIRSTNAME and GLOBALKEY 30; VERSION, NAME and FIRSTNAME may be null.
 */
public final class ItemSummary extends PersistentObject implements Serializable {
    private static String prefix = "";

    /** When set, used before each object's own datastore. */
    private static DatastoreJDBC datastore;

    // The columns after PRIMKEY, their sizes and whether they may be null
    private static final String[] COLUMNS = { "originkey", "type", "release", "version", "name", "firstname", "globalkey" };
    private static final int[] SIZES = { 10, 1, 1, 1, 40, 30, 30 };
    private static final boolean[] NULLABLE = { false, false, false, true, true, true, false };

    private PrimaryKeyOne dataId = new PrimaryKeyOne();

    /** The values of the columns after PRIMKEY, in the order of COLUMNS. */
    private final String[] values = new String[7];

    /** One flag per column after PRIMKEY, in the order of the generator's columns. */
    boolean[] modifiedFlags = new boolean[7];

    // The names are quoted as the table was created; the generator uses them as given.
    static DASQLGenerator sqlGenerator = new DASQLGenerator("\"LICKEY\"", new String[] { "\"PRIMKEY\"" },
            new String[] { "\"ORIGINKEY\"", "\"TYPE\"", "\"RELEASE\"", "\"VERSION\"",
                    "\"NAME\"", "\"FIRSTNAME\"", "\"GLOBALKEY\"" },
            new String[] { "\"PRIMKEY\"" }, null);

    public ItemSummary() {
        super(null);
    }

    public ItemSummary(DatastoreJDBC datastore) {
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
    }

    public static String getTablePrefix() {
        return prefix;
    }

    /** Null gives no prefix; a prefix without a trailing dot gets one. */
    public static void setTablePrefix(String newPrefix) {
        if (newPrefix == null)
            prefix = "";
        else if (newPrefix.equals("") || newPrefix.endsWith("."))
            prefix = newPrefix;
        else
            prefix = newPrefix + ".";
    }

    public static DatastoreJDBC getDefaultDatastore() {
        return datastore;
    }

    public static void setDefaultDatastore(DatastoreJDBC newDatastore) {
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

    public final PrimaryKeyOne getPrimKey() {
        return dataId;
    }

    public final String getPrimkey() {
        return dataId.getPrimkey();
    }

    public final String getOriginkey() {
        return values[0];
    }

    public final String getType() {
        return values[1];
    }

    public final String getRelease() {
        return values[2];
    }

    public final String getVersion() {
        return values[3];
    }

    public final String getName() {
        return values[4];
    }

    public final String getFirstname() {
        return values[5];
    }

    public final String getGlobalkey() {
        return values[6];
    }

    // Setters that mark the column changed
    public final void setPrimkey(String value) {
        dataId.setPrimkey(value);
        setModified(true);
    }

    public final void setOriginkey(String value) {
        change(0, value);
    }

    public final void setType(String value) {
        change(1, value);
    }

    public final void setRelease(String value) {
        change(2, value);
    }

    public final void setVersion(String value) {
        change(3, value);
    }

    public final void setName(String value) {
        change(4, value);
    }

    public final void setFirstname(String value) {
        change(5, value);
    }

    public final void setGlobalkey(String value) {
        change(6, value);
    }

    private void change(int column, String value) {
        String oldValue = values[column];
        values[column] = value;
        modifiedFlags[column] = true;
        setModified(true);
        firePropertyChange(COLUMNS[column], oldValue, value);
    }

    // Loading setters of the mapper, by column position: no change is marked.
    final void setColumn1(String value) {
        dataId.setPrimkey(value);
    }

    final void setColumn2(String value) {
        values[0] = value;
    }

    final void setColumn3(String value) {
        values[1] = value;
    }

    final void setColumn4(String value) {
        values[2] = value;
    }

    final void setColumn5(String value) {
        values[3] = value;
    }

    final void setColumn6(String value) {
        values[4] = value;
    }

    final void setColumn7(String value) {
        values[5] = value;
    }

    final void setColumn8(String value) {
        values[6] = value;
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
            prepare("INSERT INTO " + prefix + "\"LICKEY\" (\"PRIMKEY\", \"ORIGINKEY\", \"TYPE\", \"RELEASE\","
                    + " \"VERSION\", \"NAME\", \"FIRSTNAME\", \"GLOBALKEY\") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
            bindKey(1);
            for (int i = 0; i < 7; i++)
                bind(i + 2, i);
            _stmt.executeUpdate();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "add() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);
    }

    /** Reads the columns of the row of this PRIMKEY; METHOD_NO_RESULTS when there is none. */
    public final void retrieve() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("retrieve()", null);
            return;
        }
        try {
            prepare("SELECT \"ORIGINKEY\", \"TYPE\", \"RELEASE\", \"VERSION\","
                    + " \"NAME\", \"FIRSTNAME\", \"GLOBALKEY\" FROM " + prefix + "\"LICKEY\" WHERE \"PRIMKEY\" = ?");
            bindKey(1);
            ResultSet result = _stmt.executeQuery();
            if (!result.next())
                throw new DAException("METHOD_NO_RESULTS");
            for (int i = 0; i < 7; i++)
                values[i] = result.getString(i + 1);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /** Writes the changed columns to the row of this PRIMKEY. */
    public final void update() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("update()", null);
            return;
        }
        try {
            if (!isModified())
                throw new DAException("NO_CHANGES_MADE");
            prepare(sqlGenerator.genUpdate(prefix, modifiedFlags));
            int index = 1;
            for (int i = 0; i < 7; i++)
                if (modifiedFlags[i])
                    bind(index++, i);
            bindKey(index);
            int rows = _stmt.executeUpdate();
            if (rows == 0)
                throw new DAException("METHOD_AFFCTD_NOROWS");
            if (rows > 1)
                throw new DAException("METHOD_AFFCTD_MULTROWS");
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        } finally {
            closeStatement();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    private void prepare(String sql) throws SQLException {
        if (getCurrentDatastore() == null)
            throw new DAException("NO_CONNECT_EXIST");
        _stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
    }

    private void bindKey(int index) throws SQLException {
        if (dataId.getPrimkey() == null)
            throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        if (dataId.getPrimkey().length() > 10)
            throw new DAException("INVALID_LENGTH", "primkey");
        _stmt.setObject(index, dataId.getPrimkey(), Types.CHAR);
    }

    /** Binds a column after PRIMKEY, checking its size and whether it may be null. */
    private void bind(int index, int column) throws SQLException {
        int type = column == 6 ? Types.VARCHAR : Types.CHAR;
        if (values[column] == null) {
            if (!NULLABLE[column])
                throw new DAException("COLUMN_NOT_NULLABLE", COLUMNS[column]);
            _stmt.setNull(index, type);
        } else if (values[column].length() > SIZES[column])
            throw new DAException("INVALID_LENGTH", COLUMNS[column]);
        else
            _stmt.setObject(index, values[column], type);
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
