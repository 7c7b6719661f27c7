package unnamed;

/**
 * Base class of the database-specific implementations.
 * {@link #create(DatastoreConnection)} returns the implementation that matches
 * the type of database of a connection.
 */
public abstract class DatabaseFactory implements TaskRecord {

/**
 * Creates and returns the database-specific implementation for the type of
 * database of the given connection.
 * 
 * <p>
 * If the type of database is not supported, an error message is shown
 * and null is returned.
 * </p>
 * 
 * @param connection the connection whose type, datastore and prefix are used
 * @return the matching implementation, or null
 */
public static DatabaseFactory create(DatastoreConnection connection) {	

	// Every implementation gets the same datastore and schema prefix from the connection.
	DatabaseType mode = connection.getMode();
	String prefix = connection.getPrefix();

	// Types are tested in this order and the first match wins. GENERIC and OTHER both give
	// GenericDb.
	if (mode.matches(DatabaseType.ORACLE)) 
		return new OracleDb(connection.getDatastore(), prefix);
	else if (mode.matches(DatabaseType.DB2))
		return new Db2Db(connection.getDatastore(), prefix);
	else if (mode.matches(DatabaseType.SYBASE))
		return new SybaseDb(connection.getDatastore(), prefix);
	else if (mode.matches(DatabaseType.INFORMIX))
		return new InformixDb(connection.getDatastore(), prefix);
	else if (mode.matches(DatabaseType.POSTGRES))
		return new PostgresDb(connection.getDatastore(), prefix);
	else if (mode.matches(DatabaseType.CONFIG))
		return new UserConfigBean(connection.getDatastore(), prefix);
	else if (mode.matches(DatabaseType.GENERIC) || mode.matches(DatabaseType.OTHER))
		return new GenericDb(connection.getDatastore(), prefix);
	else {
		// For an unsupported type the error is shown here and null is returned, so callers must
		// check for null.
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}
}
}
