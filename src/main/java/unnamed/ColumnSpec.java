package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TQUERY row of slot 2 (INSTANT_DB: unquoted), wrapped by QueryBean.
 */
public final class ColumnSpec extends TableRow {

	private static final Table TABLE = new Table("TQUERY", "QUERYNAME VARCHAR(150) KEY, NAME VARCHAR(40) KEY, FIRSTNAME VARCHAR(30) KEY, "
			+ "DISPLAY CHAR(1) NOT NULL, QUERYSTRING1 VARCHAR(255) NOT NULL, QUERYSTRING2 VARCHAR(255), "
			+ "QUERYSTRING3 VARCHAR(255), QUERYSTRING4 VARCHAR(255)");

	public ColumnSpec() {
		this(null);
	}

	public ColumnSpec(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static void setSchemaPrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static void setDefaultDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	public final String getQueryName() { return (String) get(0); }
	public final String getName() { return (String) get(1); }
	public final String getFirstName() { return (String) get(2); }
	public final String getDisplay() { return (String) get(3); }
	public final String getQueryString1() { return (String) get(4); }
	public final String getQueryString2() { return (String) get(5); }
	public final String getQueryString3() { return (String) get(6); }
	public final String getQueryString4() { return (String) get(7); }

	public final void setQueryName(String queryname) { set(0, queryname); }
	public final void setName(String name) { set(1, name); }
	public final void setFirstName(String firstname) { set(2, firstname); }
	public final void setDisplay(String display) { set(3, display); }
	public final void setQueryString1(String querystring1) { set(4, querystring1); }
	public final void setQueryString2(String querystring2) { set(5, querystring2); }
	public final void setQueryString3(String querystring3) { set(6, querystring3); }
	public final void setQueryString4(String querystring4) { set(7, querystring4); }
}
