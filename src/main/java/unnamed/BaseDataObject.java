package unnamed;

/**
 * Abstract base of the DOCURL row accessors.
 */
public abstract class BaseDataObject implements AccessRightHandle {

	/**
	 * The accessor for the connection's database type: DocUrl (names unquoted) for HSQL, InstantDB
	 * and MySQL, DocUrlRow (quoted lower case) for PostgreSQL and SQL Server, DocumentRecord
	 * (quoted upper case) for Oracle, DB2 and Cloudscape. An unknown type shows an error and
	 * yields null.
	 */
	public static BaseDataObject create(DatastoreConnection connection) {
		DatabaseType mode = connection.getMode();
		String prefix = connection.getPrefix();
		if (mode == DatabaseType.HSQL || mode == DatabaseType.INSTANT_DB || mode == DatabaseType.MYSQL)
			return new DocUrlAccessor(connection.getDatastore(), prefix);
		if (mode == DatabaseType.POSTGRESQL || mode == DatabaseType.SQL_SERVER)
			return new AccessRightCursor(connection.getDatastore(), prefix);
		if (mode == DatabaseType.ORACLE || mode == DatabaseType.DB2 || mode == DatabaseType.CLOUDSCAPE)
			return new DocumentRecordAccessor(connection.getDatastore(), prefix);
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}
}
