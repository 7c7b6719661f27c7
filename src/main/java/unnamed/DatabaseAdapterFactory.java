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

    public static DatabaseAdapterFactory createAdapter(DatastoreConnection dconn) {
        DatabaseType dtype = dconn.getMode();
        String prefix = dconn.getPrefix();
        if (dtype.matches(DatabaseType.ROW))
            return new RowProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.CURSOR))
            return new CursorProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.SET))
            return new SetProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.STATEMENT))
            return new StatementProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.DATA))
            return new DataProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.CONNECTION))
            return new ConnectionProxy(dconn.getDatastore(), prefix);
        else if (dtype.matches(DatabaseType.GENERIC_PRIMARY) || dtype.matches(DatabaseType.GENERIC_SECONDARY))
            return new GenericProxy(dconn.getDatastore(), prefix);
        else {
            AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
            return null;
        }
    }

    public static void wrapElements(Vector elements, DatabaseType dtype) {
        if (dtype.matches(DatabaseType.ROW))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new RowProxy((HierarchyRow) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.CURSOR))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new CursorProxy((HierarRow) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.SET))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++) {
                HierarchyKey st = (HierarchyKey) elements.elementAt(i);
                elements.setElementAt(new SetProxy(st), i);
            }
        if (dtype.matches(DatabaseType.STATEMENT))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new StatementProxy((HierarchyElement) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.DATA))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new DataProxy((DataSource) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.CONNECTION))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new ConnectionProxy((ConnectionHandle) elements.elementAt(i)), i);
        if (dtype.matches(DatabaseType.GENERIC_PRIMARY) || dtype.matches(DatabaseType.GENERIC_SECONDARY))
            for (int i = 0, vcnt = elements.size(); i < vcnt; i++)
                elements.setElementAt(new GenericProxy((AuthorRecord2) elements.elementAt(i)), i);
    }
}
