package unnamed;

import java.util.Vector;

/**
 * The TPERSON factory. One wrapper, ReferenceRecord, serves every product: its row PersonObject2
 * writes unquoted SQL, which each product reads as the table of its own case. Also the e-mail
 * lookup of MailClient: a person by first and last name.
 */
public abstract class AddressLookup implements ReferenceInterface {

	public static AddressLookup create(DatastoreConnection con) {
		return new ReferenceRecord(con.getDatastore(), con.getPrefix());
	}

	public static AddressLookup forConnection(DatastoreConnection con) {
		return create(con);
	}

	/** Replaces each PersonObject2 row of v (as PersonQuery and PersonManager6 read them) by its wrapper. */
	public static void wrapAll(Vector v, DatabaseType type) {
		for (int i = 0, s = v.size(); i < s; i++)
			v.setElementAt(new ReferenceRecord((PersonObject2) v.elementAt(i)), i);
	}

	public final void setFirstName(String firstName) {
		setContact(firstName);
	}

	public final void setLastName(String name) {
		setName(name);
	}

	/** Reads the person of the name set. */
	public final void search() throws LookupException {
		try {
			reload();
		}
		catch (DaoException e) {
			throw new LookupException(e.getErrorId());
		}
	}
}
