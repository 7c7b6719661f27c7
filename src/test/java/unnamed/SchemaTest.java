package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SchemaTest {

	@Test
	void shippedDatabasesHoldTheTablesAndAnswerTheProcedures(@TempDir Path dir) throws Exception {
		Class.forName("org.hsqldb.jdbcDriver");
		try (Connection c = shipped(dir, "hsql/hsqloff")) {
			for (String table : TestDatabases.TABLES)
				assertEquals(0, count(c, table));
			assertEquals("00001", value(c, "Call \"NEXTKEY\"(?,?,?,?,?,?) ", "", 0, "01", "001", null, null));
			assertEquals("00002", value(c, "Call \"NEXTKEY\"(?,?,?,?,?,?) ", "", 0, "01", "001", null, null));
			assertEquals("01001", value(c, "Call \"NEXTUSER\"(?,?,?,?,?) ", "", 0, "00", null, null));
			assertNull(value(c, "Call Llink(?,?,?) ", "0000000001", "A", ""));
			c.createStatement().execute("INSERT INTO AMOV (PRIMKEY, COD) VALUES ('0000000001', 'M')");
			assertEquals("M", value(c, "Call AMOVUPRET(?,?,?) ", 0, "0000000001", ""));
			c.createStatement().execute("SHUTDOWN");
		}
		try (Connection c = shipped(dir, "migration/hsqloff")) {
			for (String table : TestDatabases.TABLES)
				assertEquals(0, count(c, table));
		}
		try (Connection c = shipped(dir, "mail/sqldesktop")) {
			assertEquals(0, count(c, "MAILDB"));
			assertEquals(0, count(c, "MAILFILE"));
			assertNull(value(c, "Call MAILFILEUPRET(?,?,?) ", 0, "0000000001", ""));
		}
	}

	@Test
	void everySlotOpensWithItsTablesAndProcedures() throws Exception {
		for (int slot = 1; slot <= TestDatabases.SLOTS; slot++) {
			DatastoreJDBC datastore = TestDatabases.open(slot);
			Connection c = datastore.getConnection();
			for (String table : TestDatabases.TABLES)
				assertEquals(0, count(c, TestDatabases.table(slot, table)), "slot " + slot + " " + table);
			if (slot >= 4) {
				// as KeyGeneratorBean calls it, with the OUT parameters 3 to 6
				CallableStatement call = c.prepareCall("Call " + (slot == 5 ? "dbo." : "") + "\"NEXTKEY\"(?,?,?,?,?,?) ");
				for (int i = 3; i <= 6; i++)
					call.registerOutParameter(i, Types.CHAR);
				call.setString(1, slot == 5 ? "dbo." : "");
				call.setInt(2, 0);
				call.setString(3, "01");
				call.setString(4, "001");
				call.execute();
				assertEquals("00001", call.getString(5), "slot " + slot);
			}
			if (slot == 4) {
				// as UserNumberService calls it
				CallableStatement call = c.prepareCall("Call \"NEXTUSER\"(?,?,?,?,?) ");
				for (int i = 3; i <= 5; i++)
					call.registerOutParameter(i, Types.CHAR);
				call.setString(1, "");
				call.setInt(2, 0);
				call.setString(3, "00");
				call.execute();
				assertEquals("01001", call.getString(3) + call.getString(4));
			}
			datastore.disconnect();
		}
	}

	/** Opens a copy of the shipped database emptydata/name, checking that it is an HSQLDB 1.8 one. */
	private static Connection shipped(Path dir, String name) throws Exception {
		Path folder = Files.createDirectories(dir.resolve(name).getParent());
		String file = name.substring(name.indexOf('/') + 1);
		for (String suffix : new String[] {".properties", ".script"}) {
			try (InputStream in = SchemaTest.class.getResourceAsStream("/emptydata/" + name + suffix)) {
				Files.copy(in, folder.resolve(file + suffix));
			}
		}
		Properties properties = new Properties();
		try (InputStream in = Files.newInputStream(folder.resolve(file + ".properties"))) {
			properties.load(in);
		}
		assertEquals("1.8.0", properties.getProperty("hsqldb.compatible_version"));
		return DriverManager.getConnection("jdbc:hsqldb:file:" + folder.resolve(file) + ";ifexists=true", "sa", "");
	}

	private static int count(Connection c, String table) throws SQLException {
		try (Statement stmt = c.createStatement(); ResultSet rs = stmt.executeQuery("SELECT COUNT(*) FROM " + table)) {
			rs.next();
			return rs.getInt(1);
		}
	}

	/** The one value an HSQLDB 1.8 CALL returns. */
	private static String value(Connection c, String call, Object... values) throws SQLException {
		try (CallableStatement stmt = c.prepareCall(call)) {
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.execute();
			ResultSet rs = stmt.getResultSet();
			rs.next();
			return rs.getString(1);
		}
	}
}
