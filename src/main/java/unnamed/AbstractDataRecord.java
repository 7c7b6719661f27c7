package unnamed;

public abstract class AbstractDataRecord implements ItemRecord2 {

	/**
	 * Chooses the stored file of the connection's database type. Only DB2 and Cloudscape have one
	 * here; for any other type the user sees an error message and null is returned.
	 */
	public static AbstractDataRecord create(DatastoreConnection con) {
		DatabaseType dType = con.getMode();
		if (dType.isType(DatabaseType.DB2) || dType.isType(DatabaseType.CLOUDSCAPE))
			return new ItemFileStore(con.getDatastore(), con.getPrefix());

		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}
}
