/*
 * Picks and builds the data access adapter for a connection's database type, and wraps
 * already-read elements in the adapter class for a given type. createAdapter builds a fresh
 * adapter from the connection's datastore and table prefix, while wrapElements converts a Vector
 * in place. Both methods map the same seven type constants to the same proxy classes, with DB2 and
 * CLOUDSCAPE sharing GenericProxy.
 */
package unnamed;

import java.util.Vector;

/** 
* Determine what type of data access adapter is required and create it.
*
*/
public abstract class DatabaseAdapterFactory implements HierarchyNode {

    public DatabaseAdapterFactory() {
    }

    /**
     * The index of the pool connection the element was read on: none (-1), as the elements are
     * read on the session's own connection.
     */
    public int getConnectionIndex() {
        return -1;
    }

    /**
     * Tests the connection's type against each constant in turn and returns the first match,
     * passing the datastore and prefix unchanged; for example, a POSTGRESQL connection yields a
     * SetProxy.
     */
    public static DatabaseAdapterFactory createAdapter(DatastoreConnection dconn) {
        DatabaseType dtype = dconn.getMode();
        String prefix = dconn.getPrefix();
        if (dtype.matches(DatabaseType.HSQL))
            return new RowProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.INSTANT_DB))
            return new CursorProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.POSTGRESQL))
            return new SetProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.MYSQL))
            return new StatementProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.SQL_SERVER))
            return new DataProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.ORACLE))
            return new ConnectionProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.DB2) || dtype.matches(DatabaseType.CLOUDSCAPE))
            return new GenericProxy(dconn.getDatastore(), prefix);
        else {
            // An unrecognised type shows an error message and returns null, so callers must check
            // the result before using it.
            AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
            return null;
        }
    }

    /**
     * Each slot is replaced by a proxy built from the element already there, so every element must
     * be of the class cast for that type, or a ClassCastException is thrown partway through with
     * earlier slots already wrapped. The tests are separate ifs rather than an else-if chain. An
     * empty Vector or an unrecognised type leaves the Vector unchanged and shows no message.
     */
    public static void wrapElements(Vector elements, DatabaseType dtype) {
        if (dtype.matches(DatabaseType.HSQL))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new RowProxy((HierarchyRow) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.INSTANT_DB))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new CursorProxy((HierarRow) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.POSTGRESQL))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++) {
                HierarchyKey st = (HierarchyKey) elements.elementAt(i);
                elements.setElementAt(new SetProxy(st), i);
            }
        if (dtype.matches(DatabaseType.MYSQL))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new StatementProxy((HierarchyElement) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.SQL_SERVER))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new DataProxy((DataSource) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.ORACLE))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new ConnectionProxy((ConnectionHandle) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.DB2) || dtype.matches(DatabaseType.CLOUDSCAPE))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new GenericProxy((AuthorRecord2) elements.elementAt(i)), i);
    }
}
