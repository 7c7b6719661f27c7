package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * A cursor on the AUTHOR rows of one author of one element (ELEMKEY, NAME and FIRSTNAME set
 * beforehand, any TYP). openCursor stands it on the first such row and reads its MAILKEY,
 * updateRow writes the name, firstname and mailkey set since into that row, closeCursor ends it.
 */
public final class AuthorDataSource {
    private static DatastoreJDBC datastoreOverride;
    private static String tablePrefix = "";

    private DatastoreJDBC datastore;
    private String elemkey = null;
    private String name = null;
    private String firstname = null;
    private String mailkey = null;
    private PreparedStatement stmt;
    /** The key of the row the cursor stands on: ELEMKEY, NAME, FIRSTNAME, TYP. */
    private String[] currentKey;

    public AuthorDataSource() {
    }

    public AuthorDataSource(DatastoreJDBC datastore) {
        this.datastore = datastore;
    }

    /** When set, used by every AuthorDataSource instead of its own datastore. */
    public static void setDatastoreOverride(DatastoreJDBC newDatastore) {
        datastoreOverride = newDatastore;
    }

    /** null gives "", "SCHEMA" gives "SCHEMA.", "" and "SCHEMA." stay as they are. */
    public static void setTablePrefix(String prefix) {
        if (prefix == null) {
            tablePrefix = "";
        } else if (prefix.equals("") || prefix.endsWith(".")) {
            tablePrefix = prefix;
        } else {
            tablePrefix = prefix + ".";
        }
    }

    public final DatastoreJDBC getCurrentDatastore() {
        if (datastoreOverride != null) {
            return datastoreOverride;
        }
        if (datastore != null) {
            return datastore;
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    public final String getName() {
        return name;
    }

    public final void setName(String newName) {
        name = newName;
    }

    public final void setElemkey(String newElemkey) {
        elemkey = newElemkey;
    }

    public final void setFirstname(String newFirstname) {
        firstname = newFirstname;
    }

    public final void setMailkey(String newMailkey) {
        mailkey = newMailkey;
    }

    /** Opens the cursor on the first row of the author; METHOD_NO_RESULTS when there is none. */
    public final void openCursor() {
        closeCursor();
        if (getCurrentDatastore() == null) {
            throw new DAException("NO_CONNECT_EXIST");
        }
        try {
            stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT TYP, MAILKEY FROM " + tablePrefix
                    + "AUTHOR WHERE ELEMKEY = ? AND NAME = ? AND FIRSTNAME = ?");
            bind(1, elemkey, "elemkey", 10, Types.CHAR, false);
            bind(2, name, "name", 40, Types.VARCHAR, false);
            bind(3, firstname, "firstname", 30, Types.VARCHAR, false);
            ResultSet rs = stmt.executeQuery();
            if (!rs.next()) {
                throw new DAException("METHOD_NO_RESULTS");
            }
            currentKey = new String[] { elemkey, name, firstname, rs.getString(1) };
            mailkey = rs.getString(2);
        } catch (SQLException e) {
            throw new DAException("OPEN_FAILED", e);
        } finally {
            closeStatement();
        }
    }

    /** Writes name, firstname and mailkey into the row the cursor stands on. */
    public final void updateRow() {
        if (currentKey == null) {
            throw new DAException("CURSOR_NOT_OPEN");
        }
        try {
            stmt = getCurrentDatastore().getConnection().prepareStatement("UPDATE " + tablePrefix
                    + "AUTHOR SET NAME = ?, FIRSTNAME = ?, MAILKEY = ? WHERE ELEMKEY = ? AND NAME = ? AND FIRSTNAME = ? AND TYP = ?");
            bind(1, name, "name", 40, Types.VARCHAR, false);
            bind(2, firstname, "firstname", 30, Types.VARCHAR, false);
            bind(3, mailkey, "mailkey", 10, Types.CHAR, true);
            for (int i = 0; i < currentKey.length; i++) {
                stmt.setString(4 + i, currentKey[i]);
            }
            if (stmt.executeUpdate() == 0) {
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            currentKey[1] = name;
            currentKey[2] = firstname;
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateRow() ", e);
        } finally {
            closeStatement();
        }
    }

    /** Ends the cursor; nothing happens when none is open. */
    public final void closeCursor() {
        currentKey = null;
    }

    private void closeStatement() {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException e) {
            // the action's outcome stands
        } finally {
            stmt = null;
        }
    }

    private void bind(int index, String value, String column, int length, int type, boolean nullable)
            throws SQLException {
        if (value == null) {
            if (!nullable) {
                throw new DAException("COLUMN_NOT_NULLABLE", column);
            }
            stmt.setNull(index, type);
        } else if (value.length() > length) {
            throw new DAException("INVALID_LENGTH", column);
        } else {
            stmt.setObject(index, value, type);
        }
    }
}
