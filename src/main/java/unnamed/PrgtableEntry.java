package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * One line of the access-link query (SqlDatabaseQueries.queryByFirstnameNameElemkey): the
 * SALLEKEY of the linked element, the TACCES PRIMKEY, NAME and FIRSTNAME of the access right,
 * the state the caller asked for and the link type text.
 */
public final class PrgtableEntry {

	private String sallekey;
	private String primkey;
	private String name;
	private String firstname;
	private String state;
	private String linkType;
	private final DatastoreJDBC datastore;
	private final String tablePrefix;

	/** An entry read on the given datastore and table prefix. */
	public PrgtableEntry(DatastoreJDBC datastore, String tablePrefix) {
		this.datastore = datastore;
		this.tablePrefix = tablePrefix;
	}

	public DatastoreJDBC getDatastore() { return datastore; }
	public String getTablePrefix() { return tablePrefix; }

	public String getSallekey() { return sallekey; }
	public String getPrimkey() { return primkey; }
	public String getName() { return name; }
	public String getFirstname() { return firstname; }
	public String getState() { return state; }
	public String getLinkType() { return linkType; }

	public void setSallekey(String sallekey) { this.sallekey = sallekey; }
	public void setPrimkey(String primkey) { this.primkey = primkey; }
	public void setName(String name) { this.name = name; }
	public void setFirstname(String firstname) { this.firstname = firstname; }
	public void setState(String state) { this.state = state; }
	public void setLinkType(String linkType) { this.linkType = linkType; }
}
