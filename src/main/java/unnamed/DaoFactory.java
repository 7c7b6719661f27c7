package unnamed;

import java.util.Vector;

public abstract class DaoFactory implements ElementSource {

/**
 * Picks the data access implementation for the connection's database type. The first matching
 * check wins.
 */
public static DaoFactory create(DatastoreConnection connection) {
        DatabaseType dbMode = connection.getMode();
        String prefix = connection.getPrefix();
        if (dbMode.isType(DatabaseType.SQL_SERVER)) return new SqlServerDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.ORACLE)) return new OracleDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.DB2)) return new Db2Dao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.INFORMIX)) return new InformixDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.SYBASE)) return new SybaseDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.OBJECT_WRAPPER)) return new ObjectWrapper(connection.getDatastore(), prefix);
        // GENERIC and OTHER share one implementation.
        if (dbMode.isType(DatabaseType.GENERIC) || dbMode.isType(DatabaseType.OTHER)) return new GenericDao(connection.getDatastore(), prefix);
        // For an unrecognised type, an error dialog is shown with no parent and null is returned.
        // Callers must handle null.
        Dialog.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
        return null;
}

/**
 * Replaces each element of l in place with its wrapper for the given type. Each element must be of
 * the class that branch casts to, or the cast throws ClassCastException.
 */
public static void wrapElements(Vector l, DatabaseType dbMode) {

        if (dbMode.isType(DatabaseType.SQL_SERVER)) {
                // setElementAt keeps the size unchanged, so reading the size once as x is enough.
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new SqlServerDao((SqlServerElement)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.ORACLE)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new OracleDao((AccessUrlRecord)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.DB2)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new Db2Dao((AccessRecord)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.INFORMIX)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new InformixDao((AccessRecord4)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.SYBASE)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new SybaseDao((AccessRecord2)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.OBJECT_WRAPPER)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new ObjectWrapper((AccessElement)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.GENERIC) || dbMode.isType(DatabaseType.OTHER)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new GenericDao((AccessRecord3)l.elementAt(i)), i);
        }
}
}
