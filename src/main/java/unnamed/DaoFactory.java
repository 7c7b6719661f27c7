/*
 * Chooses a database-specific DAO from a connection's DatabaseType, and wraps vectors of fetched
 * row objects in the matching DAO class. Both methods test the same types, with DB2 and CLOUDSCAPE
 * sharing GenericDao; create builds a fresh DAO on the connection's datastore and prefix, while
 * wrapElements turns existing rows into DAOs.
 */
package unnamed;

import java.util.Vector;

public abstract class DaoFactory implements ElementSource {

/**
 * Tests run in the order written and the first match returns, so later checks are reached only
 * when the earlier ones fail.
 */
public static DaoFactory create(DatastoreConnection connection) {
        DatabaseType dbMode = connection.getMode();
        String prefix = connection.getPrefix();
        if (dbMode.isType(DatabaseType.HSQL)) return new SqlServerDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.INSTANT_DB)) return new OracleDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.POSTGRESQL)) return new Db2Dao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.MYSQL)) return new InformixDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.SQL_SERVER)) return new SybaseDao(connection.getDatastore(), prefix);
        if (dbMode.isType(DatabaseType.ORACLE)) return new ObjectWrapper(connection.getDatastore(), prefix);
        // DB2 and CLOUDSCAPE share one implementation.
        if (dbMode.isType(DatabaseType.DB2) || dbMode.isType(DatabaseType.CLOUDSCAPE)) return new GenericDao(connection.getDatastore(), prefix);
        // An unknown type throws nothing: the error message is shown with no parent and the caller
        // gets null.
        AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
        return null;
}

/**
 * Replaces each element of the vector in place; reading the size once is enough because
 * setElementAt never changes it. An empty vector or an unknown type leaves the vector as it was,
 * with no message.
 */
public static void wrapElements(Vector l, DatabaseType dbMode) {

        if (dbMode.isType(DatabaseType.HSQL)) {
                // Each element must be of the row class this type expects, or the cast throws
                // ClassCastException after earlier elements were already replaced.
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new SqlServerDao((SqlServerElement)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.INSTANT_DB)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new OracleDao((AccessUrlRecord)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.POSTGRESQL)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new Db2Dao((AccessRecord)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.MYSQL)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new InformixDao((AccessRecord4)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.SQL_SERVER)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new SybaseDao((KeyedRecord)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.ORACLE)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new ObjectWrapper((AccessElement)l.elementAt(i)), i);
        }
        if (dbMode.isType(DatabaseType.DB2) || dbMode.isType(DatabaseType.CLOUDSCAPE)) {
                for (int i = 0, x = l.size(); i < x; i++) l.setElementAt(new GenericDao((AccessRecord3)l.elementAt(i)), i);
        }
}
}
