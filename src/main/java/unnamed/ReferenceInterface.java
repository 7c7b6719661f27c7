package unnamed;

/**
 * A TPERSON row behind the AddressLookup factory, under the names of ReferenceRecord; PersonObject2
 * says which column each name stands for.
 */
public interface ReferenceInterface {
	void save();
	void reload();
	void refresh();
	void close();
	DatastoreConnection getDatastoreHandle();
	void setDatastoreHandle(DatastoreConnection h);
	String getName12();
	String getDescription();
	String getOwner();
	String getGroup();
	String getStatus();
	String getPriority();
	String getSource();
	String getTarget();
	String getNotes();
	String getContact();
	String getPhone();
	String getEmail();
	String getAddress();
	String getCity();
	String getRegion();
	void setName(String value);
	void setDescription(String value);
	void setOwner(String value);
	void setGroup(String value);
	void setStatus(String value);
	void setPriority(String value);
	void setSource(String value);
	void setTarget(String value);
	void setNotes(String value);
	void setContact(String value);
	void setPhone(String value);
	void setEmail(String value);
	void setAddress(String value);
	void setCity(String value);
	void setRegion(String value);
	boolean isChanged();
}
