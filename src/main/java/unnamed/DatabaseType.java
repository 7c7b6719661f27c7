package unnamed;

/**
 * The database products the program works with. The per-table factories name the
 * products of their seven branches with their own words; these are aliases of the
 * product of the branch's slot.
 */
public enum DatabaseType {
	HSQL, INSTANT_DB, POSTGRESQL, MYSQL, SQL_SERVER, ORACLE, DB2, CLOUDSCAPE;

	public static final DatabaseType h = HSQL, EMBEDDED = HSQL, BACKUP = HSQL, INSTANTDB = INSTANT_DB, SQLSERVER = SQL_SERVER;

	// slot 1 to 7 of AltDatabaseAdapter, DatabaseAdapter, DatabaseAdapterFactory2
	public static final DatabaseType TYPE_H = HSQL, TYPE_E = INSTANT_DB, TYPE_F = POSTGRESQL, TYPE_G = MYSQL, TYPE_D = SQL_SERVER, TYPE_C = ORACLE, TYPE_A = DB2, TYPE_B = CLOUDSCAPE;
	// BeanBase
	public static final DatabaseType AUTHOR_BEAN = HSQL, DB_VARIANT_E = INSTANT_DB, DB_VARIANT_F = POSTGRESQL, DB_VARIANT_G = MYSQL, DB_VARIANT_D = SQL_SERVER, DB_VARIANT_C = ORACLE, DB_VARIANT_GENERIC_A = DB2, DB_VARIANT_GENERIC_B = CLOUDSCAPE;
	// BaseRecord
	public static final DatabaseType SINGLE_PRODUCT = HSQL, PRODUCT_E = INSTANT_DB, ITEM = POSTGRESQL, PRODUCT_G = MYSQL, PRODUCT_D = SQL_SERVER, PRODUCT_C = ORACLE, CONTACT = DB2, CONTACT_ALTERNATE = CLOUDSCAPE;
	// DatabaseAdapterFactory, DatabaseWrapperFactory
	public static final DatabaseType ROW = HSQL, CURSOR = INSTANT_DB, SET = POSTGRESQL, STATEMENT = MYSQL, DATA = SQL_SERVER, CONNECTION = ORACLE, GENERIC_PRIMARY = DB2, GENERIC_SECONDARY = CLOUDSCAPE;
	// ModelWrapper
	public static final DatabaseType QUERY_RECORD = HSQL, COLUMN_SPEC = INSTANT_DB, ARCHIVE_ROW = POSTGRESQL, SAVED_QUERY = MYSQL, FILTER_SPEC = SQL_SERVER, ORDER_SPEC = ORACLE, QUERY_RECORD2 = DB2, QUERY_RECORD2_ALT = CLOUDSCAPE;
	// ElementWrapper
	public static final DatabaseType ACCESS_RIGHT = HSQL, COLUMN = INSTANT_DB, HIERARCHY = POSTGRESQL, INDEX = MYSQL, VIEW = SQL_SERVER, PROCEDURE = ORACLE, MAIL_ACCOUNT = DB2, MAIL_SERVER = CLOUDSCAPE;
	// TaskElement
	public static final DatabaseType ROW_STORE_A = HSQL, ROW_STORE_B = INSTANT_DB, CONFIG_ACCESS = POSTGRESQL, AUTHOR = MYSQL, ROW_STORE_E = SQL_SERVER, ROW_STORE_F = ORACLE, DATE_RECORD = DB2, DATE_RECORD_ALT = CLOUDSCAPE;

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
