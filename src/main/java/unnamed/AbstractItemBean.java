package unnamed;

import java.util.Vector;

/**
 * Base of the database specific record implementations.
 */
public abstract class AbstractItemBean implements UserConfigSource {
/**
 * The index of the pool connection the record was read on: none (-1), as the records are read
 * on the session's own connection.
 */
public int getConnectionIndex() {
	return -1;
}
/**
 * Creates the record implementation matching the database type of the connection.
 * Shows an error message and returns null if the database type is not supported.
 */
public static AbstractItemBean create(DatastoreConnection conn) {
	
	DatabaseType mode = conn.getMode();
	String tablePrefix = conn.getPrefix();
	
	// The first matching test wins, so the order of these checks decides the type when a mode
	// could match more than one.
	if (mode.matches(DatabaseType.HSQL))
		return new SingleProductAccess(conn.getDatastore(), tablePrefix);

	if (mode.matches(DatabaseType.INSTANT_DB))
		return new ProductAccessE(conn.getDatastore(), tablePrefix);

	if (mode.matches(DatabaseType.POSTGRESQL))
		return new ItemBean(conn.getDatastore(), tablePrefix);
		
	if (mode.matches(DatabaseType.MYSQL))
		return new ProductAccessG(conn.getDatastore(), tablePrefix);
	
	if (mode.matches(DatabaseType.SQL_SERVER))
		return new ProductAccessD(conn.getDatastore(), tablePrefix);
	
	if (mode.matches(DatabaseType.ORACLE))
		return new ProductAccessC(conn.getDatastore(), tablePrefix);
		
	// Both contact modes share one implementation.
	if (mode.matches(DatabaseType.DB2) || mode.matches(DatabaseType.CLOUDSCAPE))
		return new ContactRecord(conn.getDatastore(), tablePrefix);
	
	// Callers must handle the null result, which follows the message.
	AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		
	return null;
	}
/**
 * Replaces, in place, each element of the vector by the record
 * implementation matching the given database type.
 */
public static void wrapAll(Vector v, DatabaseType mode) {
	// Each element must be the data type for its mode, or the cast throws ClassCastException.
	// Elements are replaced in place and the size is unchanged.
	if (mode.matches(DatabaseType.HSQL)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new SingleProductAccess(
				(ProgramConfigRecord) v.elementAt(k)), k);
	}
	if (mode.matches(DatabaseType.INSTANT_DB)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new ProductAccessE(
				(ProgramConfig) v.elementAt(k)), k);
	}
	if (mode.matches(DatabaseType.POSTGRESQL)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new ItemBean(
				(ProgramConfig2) v.elementAt(k)), k);
	}
	if (mode.matches(DatabaseType.MYSQL)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new ProductAccessG(
				(ProgramRecord) v.elementAt(k)), k);
	}
	if (mode.matches(DatabaseType.SQL_SERVER)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new ProductAccessD(
				(ProgramEntry) v.elementAt(k)), k);
	}
	if (mode.matches(DatabaseType.ORACLE)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new ProductAccessC(
				(ProductDataC) v.elementAt(k)), k);
	}
		
	// If no mode matches, or the vector is empty, it is left untouched.
	if (mode.matches(DatabaseType.DB2) || mode.matches(DatabaseType.CLOUDSCAPE)) {
		
		int sz = v.size();
		for (int k = 0; k < sz; k++)
			v.setElementAt(new ContactRecord(
				(JdbcDataAccess) v.elementAt(k)), k);
	}
}
}
