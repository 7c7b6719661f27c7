package unnamed;

import java.util.Vector;

/** 
* Determine what type of data access wrapper is required for a connection's
* database type and create it.
*
*/
public abstract class DatabaseWrapperFactory implements Wrapper {

	public DatabaseWrapperFactory() {}

public static DatabaseWrapperFactory createWrapper(DatastoreConnection connection) {
	DatabaseType accessType = connection.getMode();
	String parameter = connection.getPrefix();
	if (accessType.matches(DatabaseType.ROW)) return new TelemElement(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.CURSOR)) return new SqlCursorAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.SET)) return new SqlSetAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.STATEMENT)) return new SqlStatementAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.DATA)) return new SqlDataAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.CONNECTION)) return new SqlConnectionAdapter(connection.getDatastore(), parameter);
	else
	if (accessType.matches(DatabaseType.GENERIC_PRIMARY) || accessType.matches(DatabaseType.GENERIC_SECONDARY)) return new SqlGenericAdapter(connection.getDatastore(), parameter);
	else {
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
		}
	}
public static void wrapAll(Vector items, DatabaseType accessType) {
	if (accessType.matches(DatabaseType.ROW))    for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new TelemElement((ElementObject) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.CURSOR))    for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlCursorAdapter((CursorHandle) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.SET))  for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlSetAdapter((SetHandle) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.STATEMENT))   for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlStatementAdapter((StatementWrapper) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.DATA))  for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlDataAdapter((DataHandle) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.CONNECTION))  for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlConnectionAdapter((ConnectionWrapper) items.elementAt(idx)), idx);
	if (accessType.matches(DatabaseType.GENERIC_PRIMARY) || accessType.matches(DatabaseType.GENERIC_SECONDARY)) for (int idx = 0, maxIdx = items.size(); idx < maxIdx; idx++) items.setElementAt(new SqlGenericAdapter((BufferHandle) items.elementAt(idx)), idx);
	}
}
