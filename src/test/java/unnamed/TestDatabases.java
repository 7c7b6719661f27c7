package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.SimpleResultSet;

/**
 * The test database of each factory slot (1 HSQL, 2 INSTANT_DB, 3 POSTGRESQL, 4 MYSQL,
 * 5 SQL_SERVER, 6 ORACLE, 7 DB2), holding the tables of the data database in that product's
 * dialect and in the identifier case the slot's classes write. Slots 1 and 2 run the shipped
 * emptydata/hsql/hsqloff.script on HSQLDB 1.8 in memory; the others run ddl/&lt;product&gt;.sql:
 * PostgreSQL and MariaDB servers (settings SQLDESKTOP_PG_HOST/PORT/USER/PASSWORD/DB and
 * SQLDESKTOP_MY_*, as system properties or environment, by default localhost and sqldesktop),
 * H2 standing in for SQL Server (schema dbo) and Oracle, and Derby in memory.
 * <p>
 * The DDL is written unquoted so that each product folds the names to the case its classes quote
 * (lower in slots 3 and 5, upper elsewhere), except where those classes quote upper case: LICKEY
 * and USERCONFIG in slot 3, ITEM, LICKEY and USERCONFIG in slot 5. Dates and times are DATE/TIME
 * in slots 1, 2, 4 and 7 and TIMESTAMP (DATETIME) in 3, 5 and 6, as the slots' classes bind them.
 * NEXTKEY is there in slots 4 to 7 and NEXTUSER in slot 4, the slots whose classes may call them;
 * slots 1 and 2 have the shipped aliases.
 */
public final class TestDatabases {
	public static final int SLOTS = 7;

	/** The tables of the data database. */
	public static final String[] TABLES = {"ACCESRIGHT", "ADMBOX", "AMOV", "AUTHOR", "DAPPLI", "DOCURL", "FILEDB",
			"HIERAR", "ITEM", "LICKEY", "MAILDB", "MAILFILE", "PRGNAME", "TACCES", "TASK", "TASKELEM", "TASKPERS",
			"TELEM", "TKEYNBER", "TPERSON", "TQUERY", "TUSNBER", "USERCONFIG"};

	private static final DatabaseType[] PRODUCTS = {DatabaseType.HSQL, DatabaseType.INSTANT_DB,
			DatabaseType.POSTGRESQL, DatabaseType.MYSQL, DatabaseType.SQL_SERVER, DatabaseType.ORACLE, DatabaseType.DB2};
	private static final String[] DRIVERS = {"org.hsqldb.jdbcDriver", "org.hsqldb.jdbcDriver", "org.postgresql.Driver",
			"org.mariadb.jdbc.Driver", "org.h2.Driver", "org.h2.Driver", "org.apache.derby.jdbc.EmbeddedDriver"};
	private static final String[] DDL = {null, null, "postgresql", "mysql", "sqlserver", "oracle", "db2"};
	private static final Pattern CREATED = Pattern.compile("^CREATE (?:MEMORY )?(TABLE|ALIAS|PROCEDURE) ([^\\s(]+)");

	private TestDatabases() {
	}

	public static DatabaseType product(int slot) {
		return PRODUCTS[slot - 1];
	}

	public static String url(int slot) {
		switch (slot) {
			case 3:
				return "jdbc:postgresql://" + setting("PG_HOST", "localhost") + ":" + setting("PG_PORT", "5432") + "/"
						+ setting("PG_DB", "sqldesktop");
			case 4:
				// "NEXTUSER" and "NEXTKEY" are called in double quotes, which MySQL reads as names only in ANSI_QUOTES
				return "jdbc:mariadb://" + setting("MY_HOST", "localhost") + ":" + setting("MY_PORT", "3306") + "/"
						+ setting("MY_DB", "sqldesktop") + "?sessionVariables=sql_mode=CONCAT(@@sql_mode,',ANSI_QUOTES')";
			case 5:
				return "jdbc:h2:mem:slot5;MODE=MSSQLServer;DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1"
						+ ";INIT=CREATE SCHEMA IF NOT EXISTS dbo\\;SET SCHEMA dbo";
			case 6:
				return "jdbc:h2:mem:slot6;MODE=Oracle;DB_CLOSE_DELAY=-1";
			case 7:
				return "jdbc:derby:memory:slot7;create=true";
			default:
				return "jdbc:hsqldb:mem:slot" + slot;
		}
	}

	public static String user(int slot) {
		return slot == 3 ? setting("PG_USER", "sqldesktop") : slot == 4 ? setting("MY_USER", "sqldesktop")
				: slot == 7 ? "APP" : "sa";
	}

	public static String password(int slot) {
		return slot == 3 ? setting("PG_PASSWORD", "sqldesktop") : slot == 4 ? setting("MY_PASSWORD", "sqldesktop")
				: "";
	}

	/** A connected datastore on the slot's database, its tables created anew and empty. */
	public static DatastoreJDBC open(int slot) {
		DatastoreJDBC datastore = new DatastoreJDBC();
		datastore.setDriver(DRIVERS[slot - 1]);
		datastore.setURL(url(slot));
		datastore.connect(user(slot), password(slot));
		List<String> ddl = ddl(slot);
		try (Statement stmt = datastore.getConnection().createStatement()) {
			for (String sql : ddl) {
				Matcher created = CREATED.matcher(sql);
				if (created.find()) {
					try {
						stmt.execute("DROP " + created.group(1) + (slot == 1 || slot == 2 || slot == 7 ? " " : " IF EXISTS ")
								+ created.group(2));
					}
					catch (SQLException absent) {
						// not there yet
					}
				}
			}
			for (String sql : ddl)
				stmt.execute(sql);
		}
		catch (SQLException e) {
			throw new IllegalStateException("slot " + slot + ": " + e.getMessage(), e);
		}
		return datastore;
	}

	/** The table as the slot's classes write it in SQL, for example dbo."telem" in slot 5. */
	public static String table(int slot, String name) {
		for (String sql : ddl(slot)) {
			Matcher created = CREATED.matcher(sql);
			if (created.find() && created.group(1).equals("TABLE")
					&& created.group(2).replace("\"", "").replace("dbo.", "").equals(name)) {
				String written = created.group(2);
				if (written.contains("\"") || slot == 1 || slot == 2 || slot == 4)
					return written;
				String quoted = "\"" + name + "\"";
				return slot == 5 ? "dbo." + quoted.toLowerCase() : slot == 3 ? quoted.toLowerCase() : quoted;
			}
		}
		throw new IllegalArgumentException(name);
	}

	/** The slot's statements: the shipped script's CREATE lines, or ddl/product.sql split after each ";". */
	static List<String> ddl(int slot) {
		List<String> statements = new ArrayList<String>();
		if (DDL[slot - 1] == null) {
			for (String line : read("/emptydata/hsql/hsqloff.script").split("\n"))
				if (line.startsWith("CREATE MEMORY TABLE") || line.startsWith("CREATE ALIAS"))
					statements.add(line.trim());
		}
		else {
			for (String sql : read("/ddl/" + DDL[slot - 1] + ".sql").split(";\\s*\n(?=CREATE )"))
				statements.add(sql.trim().replaceAll(";$", ""));
		}
		return statements;
	}

	/**
	 * NEXTKEY in H2, whose CALL returns a result set: its columns are the six parameters with the OUT
	 * values, and H2 reads OUT parameter n from column n. H2 first calls it for the column list.
	 */
	public static ResultSet nextKeyH2(Connection c, String prefix, int wait, String depcod, String usercod,
			String serialcod, String message) throws SQLException {
		SimpleResultSet rs = new SimpleResultSet();
		for (String column : new String[] {"PREFIX", "WAITTIME", "DEPCOD", "USERCOD", "SERIALCOD", "MESSAGE"})
			rs.addColumn(column, Types.VARCHAR, 255, 0);
		if (!c.getMetaData().getURL().equals("jdbc:columnlist:connection")) {
			String[] out = StoredProcedures.nextKey(c, prefix, wait, depcod, usercod);
			rs.addRow(prefix, String.valueOf(wait), depcod, usercod, out[0], out[1]);
		}
		return rs;
	}

	/** NEXTKEY in Derby: INOUT and OUT parameters are one-element arrays. */
	public static void nextKeyDerby(String prefix, int wait, String[] depcod, String[] usercod, String[] serialcod,
			String[] message) throws SQLException {
		String[] out = StoredProcedures.nextKey(DriverManager.getConnection("jdbc:default:connection"), prefix, wait,
				depcod[0], usercod[0]);
		serialcod[0] = out[0];
		message[0] = out[1];
	}

	private static String setting(String name, String fallback) {
		String value = System.getProperty("SQLDESKTOP_" + name, System.getenv("SQLDESKTOP_" + name));
		return value == null || value.isEmpty() ? fallback : value;
	}

	private static String read(String resource) {
		InputStream in = TestDatabases.class.getResourceAsStream(resource);
		if (in == null)
			throw new IllegalStateException("no resource " + resource);
		try (in) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		catch (IOException e) {
			throw new IllegalStateException(resource, e);
		}
	}
}
