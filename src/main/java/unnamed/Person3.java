package unnamed;

/** The TPERSON row of PersonManager3: a PersonObject2 under the names that manager reads. */
public class Person3 extends PersonObject2 {
	/** The column flags, under the name PersonManager3 reads them. */
	boolean[] modified = modifiedFlags;

	public final PersonDataId getKeyData() { return getDataId(); }
	public final String getFirstname() { return getFirstName(); }
	public final String getStreetaddress() { return getStreetAddress(); }
	public final String getZipcode() { return getZipCode(); }
	public final String getAdstate() { return getAdState(); }
	public final String getEMail() { return getEmail(); }
}
