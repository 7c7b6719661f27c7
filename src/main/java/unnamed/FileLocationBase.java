package unnamed;

import java.util.Vector;

/**
 * The USERCONFIG factory: the wrapper of the connection's product over that product's row.
 * INSTANT_DB, whose manager UserConfigManager7 reads UserConfigRecord2 rows, gets a
 * ProfileDataAdapter; the others a FileLocationRecord over FileLocationData, which their managers'
 * rows extend.
 */
public abstract class FileLocationBase implements FileLocationInterface {

	public static FileLocationBase create(DatastoreConnection con) {
		DatabaseType type = con.getMode();
		String prefix = con.getPrefix();
		if (type.matches(DatabaseType.HSQL))
			return new FileLocationRecord(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.INSTANT_DB))
			return new ProfileDataAdapter(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.POSTGRESQL))
			return new FileLocationRecord(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.MYSQL))
			return new FileLocationRecord(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.SQL_SERVER))
			return new FileLocationRecord(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.ORACLE))
			return new FileLocationRecord(con.getDatastore(), prefix);
		if (type.matches(DatabaseType.DB2) || type.matches(DatabaseType.CLOUDSCAPE))
			return new FileLocationRecord(con.getDatastore(), prefix);
		AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
		return null;
	}

	/** Replaces each row of v, as the manager of the product read it, by its wrapper. */
	public static void wrapAll(Vector v, DatabaseType type) {
		for (int i = 0, s = v.size(); i < s; i++) {
			if (type.matches(DatabaseType.INSTANT_DB))
				v.setElementAt(new ProfileDataAdapter((UserConfigRecord2) v.elementAt(i)), i);
			else
				v.setElementAt(new FileLocationRecord((FileLocationData) v.elementAt(i)), i);
		}
	}

	/** The locus of the user: the key of the home element (HOMEKEY). */
	public final String getHomeKey() {
		return getSuite();
	}
}
