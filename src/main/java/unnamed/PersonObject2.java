package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The TPERSON row of PersonManager6 and of the ReferenceRecord wrapper: a Person2, whose unquoted
 * SQL every product reads, under the names those two use. ReferenceRecord's names stand for the
 * columns as follows: Name12 NAME, Contact FIRSTNAME, Group TYPE, Description FONCTION, Owner
 * COMPANY, Address STREETADDRESS, Source ZIPCODE, City CITY, Region ADSTATE, Target COUNTRY, Email
 * E_MAIL, Phone TEL1, Priority TEL2, Status FAX, Notes EXTENSION.
 */
public class PersonObject2 extends Person2 {
	/** The column flags, under the name PersonManager6 reads them. */
	boolean[] columnModified = modifiedFlags;

	public PersonObject2() {
	}

	public PersonObject2(DatastoreJDBC datastore) {
		super(datastore);
	}

	public static DatastoreJDBC getDefaultDatastore() {
		return getDatastore();
	}

	public static String getTablePrefix() {
		return getSchemaPrefix();
	}

	/** The table prefix, which ReferenceRecord calls the start key. */
	public static void setStartKey(String prefix) {
		setSchemaPrefix(prefix);
	}

	public final PersonDataId getPersonKey() {
		return getDataId();
	}

	public final String getFonction() {
		return getFunction();
	}

	/** Writes the changed columns. */
	public final void save() {
		update17();
	}

	/** Reads the row of the key. */
	public final void reload() {
		retrieve21();
	}

	/** Adds the row. */
	public final void refresh() {
		add20();
	}

	/** Deletes the row of the key. */
	public final void close() {
		delete20();
	}

	public final String getContact() { return getFirstName(); }
	public final String getGroup() { return getType(); }
	public final String getDescription() { return getFunction(); }
	public final String getOwner() { return getCompany(); }
	public final String getAddress() { return getStreetAddress(); }
	public final String getSource() { return getZipCode(); }
	public final String getRegion() { return getAdState(); }
	public final String getTarget() { return getCountry(); }
	public final String getPhone() { return getTel1(); }
	public final String getPriority() { return getTel2(); }
	public final String getStatus() { return getFax(); }
	public final String getNotes() { return getExtension(); }

	public final void setContact(String value) { setFirstNameSilently(value); }
	public final void setGroup(String value) { setType(value); }
	public final void setDescription(String value) { setFunction(value); }
	public final void setOwner(String value) { setCompany(value); }
	public final void setAddress(String value) { setStreetAddress(value); }
	public final void setSource(String value) { setZipCode(value); }
	public final void setRegion(String value) { setAdState(value); }
	public final void setTarget(String value) { setCountry(value); }
	public final void setPhone(String value) { setTel1(value); }
	public final void setPriority(String value) { setTel2(value); }
	public final void setStatus(String value) { setFax(value); }
	public final void setNotes(String value) { setExtension(value); }
}
