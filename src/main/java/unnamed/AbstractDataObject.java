package unnamed;

import java.util.Vector;

/**
 * Creates the TASKPERS wrapper for a connection's database type. The unquoted slots share
 * DocumentFacade, the quoted lower-case ones DataAccessWrapper and the quoted upper-case ones
 * TaskPersBean.
 */
public abstract class AbstractDataObject implements RecordAccessor {

	public static AbstractDataObject create(DatastoreConnection connection) {
		DatabaseType type = connection.getMode();
		String prefix = connection.getPrefix();
		if (type == DatabaseType.HSQL || type == DatabaseType.INSTANT_DB || type == DatabaseType.MYSQL)
			return new DocumentFacade(connection.getDatastore(), prefix);
		if (type == DatabaseType.POSTGRESQL || type == DatabaseType.SQL_SERVER)
			return new DataAccessWrapper(connection.getDatastore(), prefix);
		if (type == DatabaseType.ORACLE || type == DatabaseType.DB2 || type == DatabaseType.CLOUDSCAPE)
			return new TaskPersBean(connection.getDatastore(), prefix);
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}

	/** Replaces the rows of the type's manager in place with their wrappers. */
	public static void wrapAll(Vector rows, DatabaseType type) {
		for (int i = 0; i < rows.size(); i++) {
			if (type == DatabaseType.HSQL || type == DatabaseType.INSTANT_DB || type == DatabaseType.MYSQL)
				rows.setElementAt(new DocumentFacade((TaskPersistent2) rows.elementAt(i)), i);
			else if (type == DatabaseType.POSTGRESQL || type == DatabaseType.SQL_SERVER)
				rows.setElementAt(new DataAccessWrapper((TaskPersistent) rows.elementAt(i)), i);
			else if (type == DatabaseType.ORACLE || type == DatabaseType.DB2 || type == DatabaseType.CLOUDSCAPE)
				rows.setElementAt(new TaskPersBean((TaskPersistent3) rows.elementAt(i)), i);
		}
	}
}
