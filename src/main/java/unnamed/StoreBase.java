package unnamed;

public abstract class StoreBase implements MailStoreAccess {

	/**
	 * Chooses the mail store of the connection's database type: HSQL and MySQL have one here; for
	 * any other type the user sees an error message and null is returned.
	 */
	public static StoreBase create(DatastoreConnection con) {
		DatabaseType dType = con.getMode();
		if (dType.isType(DatabaseType.HSQL))
			return new FileBackedDbManager(con.getDatastore(), con.getPrefix());
		if (dType.isType(DatabaseType.MYSQL))
			return new MailDatabaseStore(con.getDatastore(), con.getPrefix());

		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}
}
