package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TQUERY row of slot 5 (SQL_SERVER: quoted lower case): element of QueryManager3, filled by
 * RowMap10, wrapped by FilterWrapper.
 */
public final class FilterSpec extends TableRow {

	private static final Table TABLE = new Table("\"tquery\"", "\"queryname\" VARCHAR(255) KEY, \"name\" VARCHAR(40) KEY, \"firstname\" VARCHAR(30) KEY, "
			+ "\"display\" CHAR(1) NOT NULL, \"querystring1\" VARCHAR(255) NOT NULL, "
			+ "\"querystring2\" VARCHAR(255), \"querystring3\" VARCHAR(255), "
			+ "\"querystring4\" VARCHAR(255)");

	static final DASQLGenerator UpdateSqlBuilder = TABLE.generator;

	final boolean[] modifiedFlags = flags;

	public FilterSpec() {
		this(null);
	}

	public FilterSpec(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getSchemaPrefix() { return TABLE.prefix; }
	public static void setSchemaPrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getDefaultDatastore() { return TABLE.datastore; }
	public static void setDefaultDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getChangeSet() { return key(); }

	public final String getQueryname() { return (String) get(0); }
	public final String getName() { return (String) get(1); }
	public final String getFirstname() { return (String) get(2); }
	public final String getDisplay() { return (String) get(3); }
	public final String getQuerystring1() { return (String) get(4); }
	public final String getQuerystring2() { return (String) get(5); }
	public final String getQuerystring3() { return (String) get(6); }
	public final String getQuerystring4() { return (String) get(7); }

	public final void setQueryname(String queryname) { set(0, queryname); }
	public final void setName(String name) { set(1, name); }
	public final void setFirstname(String firstname) { set(2, firstname); }
	public final void setDisplay(String display) { set(3, display); }
	public final void setQuerystring1(String querystring1) { set(4, querystring1); }
	public final void setQuerystring2(String querystring2) { set(5, querystring2); }
	public final void setQuerystring3(String querystring3) { set(6, querystring3); }
	public final void setQuerystring4(String querystring4) { set(7, querystring4); }
}
