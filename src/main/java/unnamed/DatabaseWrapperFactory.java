/*
 * Chooses and builds the data access wrapper for a connection's database type, or wraps a Vector
 * of existing handles in place. Both static methods map the same type constants to the same
 * wrapper classes, so a new type needs a branch in each.
 */
package unnamed;

import java.util.Vector;

/** 
* Determine what type of data access wrapper is required for a connection's
* database type and create it.
*
*/
public abstract class DatabaseWrapperFactory implements Wrapper {

	public DatabaseWrapperFactory() {}

/**
 * Returns the wrapper for the first constant the connection's type matches, built from its
 * datastore and prefix; DB2 and CLOUDSCAPE both get SqlGenericAdapter.
 */
public static DatabaseWrapperFactory createWrapper(DatastoreConnection connection) {
	DatabaseType accessType = connection.getMode();
	String parameter = connection.getPrefix();
	if (accessType.matches(DatabaseType.HSQL)) return new TelemElement(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.INSTANT_DB)) return new SqlCursorAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.POSTGRESQL)) return new SqlSetAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.MYSQL)) return new SqlStatementAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.SQL_SERVER)) return new SqlDataAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.ORACLE)) return new SqlConnectionAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.DB2) || accessType.matches(DatabaseType.CLOUDSCAPE)) return new SqlGenericAdapter(connection.getDatastore(), parameter);
	else {
		// No match shows an error message and returns null, which callers must handle.
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
		}
	}
/**
 * Replaces each item with a wrapper built from it. The size is read once before the loop, which
 * holds because setElementAt never changes the size. Every item must already be the handle class
 * cast for that type, or a ClassCastException stops the loop with earlier items already replaced.
 * An unrecognised type leaves the Vector untouched and shows no message.
 */
public static void wrapAll(Vector items, DatabaseType accessType) {
	if (accessType.matches(DatabaseType.HSQL))    for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new TelemElement((ElementObject) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.INSTANT_DB))    for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlCursorAdapter((CursorHandle) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.POSTGRESQL))  for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlSetAdapter((SetHandle) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.MYSQL))   for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlStatementAdapter((StatementWrapper) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.SQL_SERVER))  for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlDataAdapter((DataHandle) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.ORACLE))  for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlConnectionAdapter((ConnectionWrapper) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.DB2) || accessType.matches(DatabaseType.CLOUDSCAPE)) for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlGenericAdapter((BufferHandle) items.elementAt(idx)), idx);
	}
}
