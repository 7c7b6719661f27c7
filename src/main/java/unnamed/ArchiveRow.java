package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TQUERY row of slot 3 (POSTGRESQL: quoted lower case): element of QueryManager, filled by
 * ArchiveRowMapper (setColumn1 to setColumn8 in column order), wrapped by ViewWrapper2.
 */
public final class ArchiveRow extends TableRow {

	private static final Table TABLE = new Table("\"tquery\"", "\"queryname\" VARCHAR(255) KEY, \"name\" VARCHAR(40) KEY, \"firstname\" VARCHAR(30) KEY, "
			+ "\"display\" CHAR(1) NOT NULL, \"querystring1\" VARCHAR(255) NOT NULL, "
			+ "\"querystring2\" VARCHAR(255), \"querystring3\" VARCHAR(255), "
			+ "\"querystring4\" VARCHAR(255)");

	static final DASQLGenerator sqlGenerator = TABLE.generator;

	final boolean[] columnModified = flags;

	public ArchiveRow() {
		this(null);
	}

	public ArchiveRow(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getSchemaPrefix() { return TABLE.prefix; }
	public static void setSchemaPrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getDefaultDatastore() { return TABLE.datastore; }
	public static void setDefaultDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getKey() { return key(); }

	public final String getQueryname() { return (String) get(0); }
	public final String getName() { return (String) get(1); }
	public final String getFirstname() { return (String) get(2); }
	public final String getDisplay() { return (String) get(3); }
	public final String getQuerystring1() { return (String) get(4); }
	public final String getQuerystring2() { return (String) get(5); }
	public final String getQuerystring3() { return (String) get(6); }
	public final String getQuerystring4() { return (String) get(7); }

	public final void setColumn1(String queryname) { set(0, queryname); }
	public final void setColumn2(String name) { set(1, name); }
	public final void setColumn3(String firstname) { set(2, firstname); }
	public final void setColumn4(String display) { set(3, display); }
	public final void setColumn5(String querystring1) { set(4, querystring1); }
	public final void setColumn6(String querystring2) { set(5, querystring2); }
	public final void setColumn7(String querystring3) { set(6, querystring3); }
	public final void setColumn8(String querystring4) { set(7, querystring4); }
}
