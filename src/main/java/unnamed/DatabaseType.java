package unnamed;

/**
 * The database products the program works with.
 */
public enum DatabaseType {
	HSQL, INSTANT_DB, POSTGRESQL, MYSQL, SQL_SERVER, ORACLE, DB2, CLOUDSCAPE;

	public boolean matches(DatabaseType other) {
		return this == other;
	}

	public boolean isType(DatabaseType other) {
		return matches(other);
	}

	public boolean supports(DatabaseType other) {
		return matches(other);
	}
}
