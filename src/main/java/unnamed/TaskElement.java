package unnamed;

/**
 * Base class for the product-specific wrappers behind AuthorInterface.
 */
public abstract class TaskElement implements unnamed.AuthorInterface {
	
	/**
	 * Creates the subtype matching the product type of the connection; shows an
	 * error and returns null for an unsupported product.
	 */
	public static TaskElement create(DatastoreConnection c) {
		// Modes are tested in this order and the first match wins. DB2 and Cloudscape share
		// one wrapper.
		DatabaseType m = c.getMode();
		String prefix = c.getPrefix();
		if (m.matches(DatabaseType.HSQL) || m.matches(DatabaseType.INSTANT_DB))
			return new RowStoreA(c.getDatastore(), prefix);
		if (m.matches(DatabaseType.POSTGRESQL))
			return new ConfigAccessImpl(c.getDatastore(), prefix);
		if (m.matches(DatabaseType.MYSQL))
			return new AuthorAdapter(c.getDatastore(), prefix);
		if (m.matches(DatabaseType.SQL_SERVER))
			return new RowStoreE(c.getDatastore(), prefix);
		if (m.matches(DatabaseType.ORACLE))
			return new RowStoreF(c.getDatastore(), prefix);
		if (m.matches(DatabaseType.DB2) || m.matches(DatabaseType.CLOUDSCAPE))
			return new DateRecordWrapper(c.getDatastore(), prefix);
		// Callers must handle the null returned for an unknown product.
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}
	
	/**
	 * Converts the elements of a Vector from superclass to subclass form
	 */
	public static void convertAll(java.util.Vector records, DatabaseType m) {
		// Each matching branch replaces every element in place with its wrapper. Elements must be
		// of that branch's source type, or the cast throws ClassCastException. An empty Vector or
		// an unmatched mode leaves the Vector unchanged.
		int sz;
		
		if (m.matches(DatabaseType.HSQL) || m.matches(DatabaseType.INSTANT_DB)) {
			sz = records.size();
			for (int i = 0; i < sz; i++)
				records.setElementAt(new RowStoreA((Task3) records.elementAt(i)), i);
		}
		
		if (m.matches(DatabaseType.POSTGRESQL)) {
			sz = records.size();
			for (int i = 0; i < sz; i++)
				records.setElementAt(new ConfigAccessImpl((ConfigDataManager) records.elementAt(i)), i);
		}
		
		if (m.matches(DatabaseType.MYSQL)) {
			sz = records.size();
			for (int i = 0; i < sz; i++)
				records.setElementAt(new AuthorAdapter((Task3) records.elementAt(i)), i);
		}
		
		if (m.matches(DatabaseType.SQL_SERVER)) {
			sz = records.size();
			for (int i = 0; i < sz; i++)
				records.setElementAt(new RowStoreE((IndexSource) records.elementAt(i)), i);
		}
		
		if (m.matches(DatabaseType.ORACLE)) {
			sz = records.size();
			for (int i = 0; i < sz; i++)
				records.setElementAt(new RowStoreF((CursorSource) records.elementAt(i)), i);
		}
		
		if (m.matches(DatabaseType.DB2) || m.matches(DatabaseType.CLOUDSCAPE)) {
			sz = records.size();
			for (int i = 0; i < sz; i++)
				records.setElementAt(new DateRecordWrapper((DateRecordData) records.elementAt(i)), i);
		}
	}
}
