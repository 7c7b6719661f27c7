package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * One row of the AUTHOR table where the database keeps the names in lower case and MAILDATE as a
 * TIMESTAMP. The key columns ELEMKEY, NAME, FIRSTNAME and TYP live in the primary key, the data
 * columns TITRE, E_MAIL, MAILDATE and MAILKEY here. Every action needs exactly one matching row.
 */
public final class AuthorDao extends PersistentObject implements Serializable {
    private static DatastoreJDBC defaultDatastore;
    /** Empty or ending in ".", put directly before the table name. */
    private static String tableQualifier = "";
    /** The data columns in the order of attributeModifiedFlags. */
    static DASQLGenerator sqlGenerator = new DASQLGenerator("author", new String[] { "elemkey", "name", "firstname", "typ" }, new String[] { "titre", "e_mail", "maildate", "mailkey" }, new String[] { "elemkey", "name", "firstname", "typ" }, null);
    private static final String KEY_CLAUSE = " WHERE \"elemkey\" = ? AND \"name\" = ? AND \"firstname\" = ? AND \"typ\" = ?";

    private ElementKeyId primaryKey = new ElementKeyId();
    private String titre = null;
    private String email = null;
    private Timestamp maildate = null;
    private String mailkey = null;
    /** 0 titre, 1 e_mail, 2 maildate, 3 mailkey: the columns update() writes. */
    boolean[] attributeModifiedFlags = new boolean[4];

    public AuthorDao() {
        super(null);
    }

    public AuthorDao(DatastoreJDBC datastore) {
        super(datastore);
    }

    /** Runs a queued action by the name it was queued under. */
    public final void _executeAction(String action, Object[] args) {
        if (action.equals("insert()")) {
            insert();
        } else if (action.equals("update()")) {
            update();
        } else if (action.equals("delete()")) {
            delete();
        } else if (action.equals("fetch()")) {
            fetch();
        }
    }

    public static DatastoreJDBC getDefaultDatastore() {
        return defaultDatastore;
    }

    /** The class-wide datastore wins over the object's own, then the application's. */
    public static void setDatastore(DatastoreJDBC datastore) {
        defaultDatastore = datastore;
    }

    public static String getTableQualifier() {
        return tableQualifier;
    }

    /** null gives "", "dbo" gives "dbo.", "" and "dbo." stay as they are. */
    public static void setPrefix(String prefix) {
        if (prefix == null) {
            tableQualifier = "";
        } else if (prefix.equals("") || prefix.endsWith(".")) {
            tableQualifier = prefix;
        } else {
            tableQualifier = prefix + ".";
        }
    }

    public final DatastoreJDBC getCurrentDatastore() {
        if (defaultDatastore != null) {
            return defaultDatastore;
        }
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final ElementKeyId getPrimaryKey() {
        return primaryKey;
    }

    public final String getElemkey() {
        return primaryKey.getElemkey();
    }

    public final String getName() {
        return primaryKey.getName();
    }

    public final String getFirstname() {
        return primaryKey.getFirstname();
    }

    public final String getTyp() {
        return primaryKey.getTyp();
    }

    public final String getTitre() {
        return titre;
    }

    public final String getEmail() {
        return email;
    }

    public final Timestamp getMaildate() {
        return maildate;
    }

    public final String getMailkey() {
        return mailkey;
    }

    public final void setElemkey(String value) {
        primaryKey.setElemkey(value);
    }

    public final void setName(String value) {
        primaryKey.setName(value);
    }

    public final void setFirstname(String value) {
        primaryKey.setFirstname(value);
    }

    public final void setTyp(String value) {
        primaryKey.setTyp(value);
    }

    public final void setTitre(String value) {
        String old = titre;
        attributeModifiedFlags[0] = true;
        titre = value;
        setModified(true);
        firePropertyChange("titre", old, value);
    }

    public final void setEmail(String value) {
        String old = email;
        attributeModifiedFlags[1] = true;
        email = value;
        setModified(true);
        firePropertyChange("e_mail", old, value);
    }

    public final void setMaildate(Timestamp value) {
        Timestamp old = maildate;
        attributeModifiedFlags[2] = true;
        maildate = value;
        setModified(true);
        firePropertyChange("maildate", old, value);
    }

    public final void setMailkey(String value) {
        String old = mailkey;
        attributeModifiedFlags[3] = true;
        mailkey = value;
        setModified(true);
        firePropertyChange("mailkey", old, value);
    }

    // Loading setters, columns 1 to 8 of a row: no flag is raised, the object stays unmodified.
    final void applyFirstColumn(String value) {
        primaryKey.updateElemkey(value);
    }

    final void applySecondColumn(String value) {
        primaryKey.updateName(value);
    }

    final void applyThirdColumn(String value) {
        primaryKey.updateFirstname(value);
    }

    final void applyFourthColumn(String value) {
        primaryKey.updateTyp(value);
    }

    final void applyFifthColumn(String value) {
        titre = value;
    }

    final void applySixthColumn(String value) {
        email = value;
    }

    final void applySeventhColumn(Timestamp value) {
        maildate = value;
    }

    final void applyEighthColumn(String value) {
        mailkey = value;
    }

    /** Modified when a data column or the key was changed. */
    public final boolean isModified() {
        return super.isModified() || primaryKey.isModified();
    }

    /** false also clears the key's state and every column flag. */
    public final void setModified(boolean modified) {
        if (!modified) {
            primaryKey.setModified(false);
            for (int i = 0; i < attributeModifiedFlags.length; i++) {
                attributeModifiedFlags[i] = false;
            }
        }
        super.setModified(modified);
    }

    /** Inserts all eight columns. */
    public final void insert() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("insert()", new Object[0]);
            return;
        }
        try {
            prepare("INSERT INTO " + tableQualifier + "\"author\" (\"elemkey\", \"name\", \"firstname\", \"typ\", \"titre\", \"e_mail\", \"maildate\", \"mailkey\") VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
            int index = bindKey(1);
            index = bind(index, titre, "titre", 40, Types.VARCHAR);
            index = bind(index, email, "e_mail", 70, Types.VARCHAR);
            index = bindMaildate(index);
            bind(index, mailkey, "mailkey", 10, Types.CHAR);
            executeOneRow();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "insert() ", e);
        } finally {
            close();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("insert()", null);
    }

    /**
     * Writes the changed data columns of the row with the current key; all four when the key was
     * changed. NO_CHANGES_MADE when nothing changed.
     */
    public final void update() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("update()", null);
            return;
        }
        try {
            if (!isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            if (primaryKey.isModified()) {
                for (int i = 0; i < attributeModifiedFlags.length; i++) {
                    attributeModifiedFlags[i] = true;
                }
            }
            prepare(sqlGenerator.genUpdate(tableQualifier, attributeModifiedFlags));
            int index = 1;
            if (attributeModifiedFlags[0]) {
                index = bind(index, titre, "titre", 40, Types.VARCHAR);
            }
            if (attributeModifiedFlags[1]) {
                index = bind(index, email, "e_mail", 70, Types.VARCHAR);
            }
            if (attributeModifiedFlags[2]) {
                index = bindMaildate(index);
            }
            if (attributeModifiedFlags[3]) {
                index = bind(index, mailkey, "mailkey", 10, Types.CHAR);
            }
            bindKey(index);
            executeOneRow();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        } finally {
            close();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    public final void delete() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("delete()", new Object[0]);
            return;
        }
        try {
            prepare("DELETE FROM " + tableQualifier + "\"author\"" + KEY_CLAUSE);
            bindKey(1);
            executeOneRow();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
        } finally {
            close();
        }
        setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }

    /** Reads the data columns of the row with the current key; METHOD_NO_RESULTS when none. */
    public final void fetch() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("fetch()", new Object[0]);
            return;
        }
        try {
            prepare("SELECT \"titre\", \"e_mail\", \"maildate\", \"mailkey\" FROM " + tableQualifier + "\"author\"" + KEY_CLAUSE);
            bindKey(1);
            ResultSet rs = _stmt.executeQuery();
            if (!rs.next()) {
                throw new DAException("METHOD_NO_RESULTS");
            }
            titre = rs.getString(1);
            email = rs.getString(2);
            maildate = rs.getTimestamp(3);
            mailkey = rs.getString(4);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "fetch() ", e);
        } finally {
            close();
        }
        setModified(false);
        _poSupport.fireRetrieveComplete("fetch()", null);
    }

    private void prepare(String sql) throws SQLException {
        if (getCurrentDatastore() == null) {
            throw new DAException("NO_CONNECT_EXIST");
        }
        _stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
    }

    /** The four key columns, which may not be null. */
    private int bindKey(int index) throws SQLException {
        String[] key = { getElemkey(), getName(), getFirstname(), getTyp() };
        String[] column = { "elemkey", "name", "firstname", "typ" };
        int[] length = { 10, 40, 30, 1 };
        int[] type = { Types.CHAR, Types.VARCHAR, Types.VARCHAR, Types.CHAR };
        for (int i = 0; i < key.length; i++) {
            if (key[i] == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", column[i]);
            }
            index = bind(index, key[i], column[i], length[i], type[i]);
        }
        return index;
    }

    /** A data column: null as SQL NULL, else at most length characters. */
    private int bind(int index, String value, String column, int length, int type) throws SQLException {
        if (value == null) {
            _stmt.setNull(index, type);
        } else if (value.length() > length) {
            throw new DAException("INVALID_LENGTH", column);
        } else {
            _stmt.setObject(index, value, type);
        }
        return index + 1;
    }

    private int bindMaildate(int index) throws SQLException {
        if (maildate == null) {
            _stmt.setNull(index, Types.TIMESTAMP);
        } else {
            _stmt.setObject(index, maildate, Types.TIMESTAMP);
        }
        return index + 1;
    }

    private void executeOneRow() throws SQLException {
        int count = _stmt.executeUpdate();
        if (count == 0) {
            throw new DAException("METHOD_AFFCTD_NOROWS");
        }
        if (count > 1) {
            throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
    }

    /** Closes the statement of the action and clears busy, on every path. */
    private void close() {
        try {
            if (_stmt != null) {
                _stmt.close();
            }
        } catch (SQLException e) {
            // the action's outcome stands
        } finally {
            _stmt = null;
            _setBusy(false);
        }
    }
}
