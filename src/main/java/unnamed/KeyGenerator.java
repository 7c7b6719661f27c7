package unnamed;

/** The TKEYNBER factory: the wrapper of the connection's product over that product's row. */
public abstract class KeyGenerator implements HierarchyAccess {

	/**
	 * Picks the wrapper for the connection's database type; an unknown type shows an error message
	 * and gives null.
	 */
	public static KeyGenerator create(DatastoreConnection con) {
		DatabaseType type = con.getMode();
		String prefix = con.getPrefix();
		// HSQLDB (and InstantDB, which it stands in for) has no OUT parameters nor FOR UPDATE
		if (type.matches(DatabaseType.HSQL) || type.matches(DatabaseType.INSTANT_DB))
			return new KeyNumberBean(con.getDatastore(), prefix);
		// quoted lower case
		if (type.matches(DatabaseType.POSTGRESQL) || type.matches(DatabaseType.SQL_SERVER))
			return new KeyGeneratorBean(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.MYSQL))
			return new ItemKeyIterator(con.getDatastore(), prefix);
		// quoted upper case
		if (type.matches(DatabaseType.ORACLE) || type.matches(DatabaseType.DB2) || type.matches(DatabaseType.CLOUDSCAPE))
			return new ElementFacade(con.getDatastore(), prefix);
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}
}
