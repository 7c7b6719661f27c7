package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The back-end query API on the shipped HSQL schema, reached as the program reaches it: a pooled
 * DatastoreConnection, whose BaseDataAccess.create gives SqlDatabaseQueries. One test per purpose
 * group, each on rows it puts in first. The procedure paths (ConnectionPool.isPooled()) are not run
 * on HSQL, as HSQLDB 1.8 returns no OUT parameters nor multi-column results from a CALL; Llink's
 * is run on MariaDB.
 */
class SqlDatabaseQueriesTest {
	private static final Date DAY = Date.valueOf("2024-03-01");
	private static final Time TIME = Time.valueOf("10:00:00");

	private DatastoreJDBC data;
	private ConnectionPool pool;
	private DataAccessApi api;
	private final Vector found = new Vector();

	@BeforeEach
	void connect() {
		connect(1, "org.hsqldb.jdbcDriver");
	}

	private void connect(int slot, String driver) {
		AppSupport.showDialogs = false;
		AppSupport.logger = Logger.getLogger("com.vellator");
		AppSupport.loadMessages(Locale.US);
		data = TestDatabases.open(slot);
		pool = ConnectionPool.create("", TestDatabases.product(slot));
		pool.setJdbc(driver, TestDatabases.url(slot), TestDatabases.user(slot), TestDatabases.password(slot));
		DatastoreConnection connection = new DatastoreConnection("", TestDatabases.product(slot), pool);
		pool.register(connection);
		assertTrue(pool.connect());
		api = (DataAccessApi) connection.manager;
	}

	private void insert(String table, Object... values) throws SQLException {
		StringBuilder sql = new StringBuilder("INSERT INTO " + table + " VALUES (?");
		for (int i = 1; i < values.length; i++)
			sql.append(",?");
		try (PreparedStatement stmt = data.getConnection().prepareStatement(sql + ")")) {
			for (int i = 0; i < values.length; i++)
				stmt.setObject(i + 1, values[i]);
			stmt.executeUpdate();
		}
	}

	private String first(String sql) throws SQLException {
		try (Statement stmt = data.getConnection().createStatement(); ResultSet rs = stmt.executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	private void hierar(String elemkey, String parekey, int chilnb, String sallekey, String armkey, String modif,
			String etat) throws SQLException {
		insert("HIERAR", elemkey, parekey, chilnb, sallekey, armkey, null, null, null, null, null, null, null, null,
				null, null, null, DAY, Date.valueOf(modif), DAY, TIME, DAY, TIME, TIME, etat, null);
	}

	private void telem(String primkey, String type, String name, String typelem) throws SQLException {
		insert("TELEM", primkey, type, 0, name, null, typelem, null, null, null, 0, null, null, "A", "C");
	}

	/** The query gave n and put n rows in found, which is emptied for the next query. */
	private void assertFound(int n, int returned) {
		assertEquals(n, returned);
		assertEquals(n, found.size());
		found.clear();
	}

	@Test
	void hierarchyQueriesSelectByKeyDateAndStateAndRenumberChildren() throws SQLException {
		hierar("H000000001", "P000000001", 4, "S000000001", "A000000001", "2024-01-10", "A");
		hierar("H000000002", "P000000001", 7, "S000000001", "A000000001", "2023-06-01", "D");
		hierar("H000000003", "P000000009", 0, "S000000002", "A000000002", "2024-02-01", "A");

		assertFound(2, api.queryChildren(found, "P000000001"));
		assertEquals("0", first("SELECT CHILNB FROM HIERAR WHERE ELEMKEY = 'H000000001'"));
		assertEquals("1", first("SELECT CHILNB FROM HIERAR WHERE ELEMKEY = 'H000000002'"));
		assertFound(1, api.queryByArmkeyModifiedSince(found, "A000000001", Date.valueOf("2024-01-01"), "en"));
		assertFound(1, api.queryBySallekeyExcludingState(found, "S000000001", "D"));
	}

	@Test
	void elementsOfAContainerAndTheirTasks() throws SQLException {
		telem("E000000001", "B", "letter", "doc");
		telem("E000000002", "B", "invoice 7", "doc");
		telem("E000000003", "B", "invoice 8", "doc");
		hierar("E000000001", "S000000001", 0, "S000000001", null, "2024-01-10", "A");
		hierar("E000000002", "S000000001", 1, "S000000001", null, "2024-01-10", "A");
		hierar("E000000003", "S000000002", 0, "S000000002", null, "2024-01-10", "A");
		insert("ADMBOX", "Doe", "Jo", "E000000001", "M", null);
		insert("TASK", "T000000001", "O", DAY, DAY, "call", null, null);
		insert("TASKELEM", "E000000001", "T000000001");
		insert("TASKPERS", "Doe", "Jo", "R", "T000000001", "O");

		assertFound(2, api.queryElementsBySallekey(found, "S000000001"));
		assertFound(1, api.queryTelemsByTypeOrRef(found, "('S000000001')", "invoice"));
		assertFound(1, api.queryByNamePrefixAll(found, "Doe", "Jo", "A"));
		assertEquals(1, api.queryTasksByElement(found, "E000000001"));
		AuthorInterface task = (AuthorInterface) found.get(0);
		assertEquals("T000000001 call", task.getTitle() + " " + task.getCategory());
		found.clear();
		assertFound(1, api.queryTaskPersons("T000000001", found));
	}

	@Test
	void accessRightsByElementCodAndNameAndTheirLinks() throws SQLException {
		insert("ACCESRIGHT", "E000000001", "Doe", "Jo", "U", "R", DAY, TIME);
		insert("ACCESRIGHT", "E000000001", "Roe", "Al", "A", "W", DAY, TIME);
		insert("ACCESRIGHT", "E000000002", "Doe", "Jo", "U", "R", DAY, TIME);
		insert("TACCES", "L000000001", "K000000001", "http://one");
		hierar("L000000001", null, 0, "E000000001", null, "2024-01-10", "A");
		Vector keys = new Vector();
		for (String key : new String[] {"E000000001", "E000000002"}) {
			ItemKey itemKey = new ItemKey();
			itemKey.setKey(key);
			keys.add(itemKey);
		}

		assertFound(2, api.queryAccessRightsByElement(found, "E000000001"));
		assertFound(2, api.queryByCodAndElemkeys(found, keys, "R"));
		assertFound(1, api.queryByTypeOrName(found, "Al", "Roe", "X"));
		assertFound(1, api.queryAccess(found, "K000000001"));
		assertLinkOfDoe();
	}

	/** On a pooled product the links come from the Llink procedure: MariaDB's gives the rows of the query HSQL runs. */
	@Test
	void accessLinksThroughTheLlinkProcedureOnMariaDb() throws SQLException {
		connect(4, "org.mariadb.jdbc.Driver");
		insert("ACCESRIGHT", "E000000001", "Doe", "Jo", "U", "R", DAY, TIME);
		insert("TACCES", "L000000001", "K000000001", "http://one");
		hierar("L000000001", null, 0, "E000000001", null, "2024-01-10", "A");
		assertLinkOfDoe();
	}

	/** Jo Doe reaches K000000001 through the link L000000001 in E000000001. */
	private void assertLinkOfDoe() {
		assertEquals(1, api.queryByFirstnameNameElemkey(found, "K000000001", "R", "O"));
		PrgtableEntry link = (PrgtableEntry) found.get(0);
		assertEquals("E000000001 L000000001 Doe Jo O", link.getSallekey() + " " + link.getPrimkey() + " "
				+ link.getName() + " " + link.getFirstname() + " " + link.getState());
	}

	@Test
	void authorsOfAnElement() throws SQLException {
		insert("AUTHOR", "E000000001", "Doe", "Jo", "A", null, null, null, null);
		insert("AUTHOR", "E000000001", "Roe", "Al", "A", null, null, null, null);
		insert("AUTHOR", "E000000002", "Doe", "Jo", "A", null, null, null, null);

		assertFound(2, api.queryAuthors(found, "E000000001"));
	}

	@Test
	void itemsByTheCallersWhereClause() throws SQLException {
		for (String type : new String[] {"B", "B", "F"})
			insert("ITEM", "I" + type, "R", "C", "S", "B", "F", DAY, DAY, "A", type, "item", null,
					null, null, null, "Doe", "Jo");

		assertFound(2, api.queryItems(found, "WHERE ITEMTYPE = 'B'", null));
	}

	@Test
	void licenceKeysByTypeReleaseOriginAndGlobalKey() throws SQLException {
		insert("LICKEY", "L000000001", "O000000001", "P", "2", null, null, null, "G1");
		insert("LICKEY", "L000000002", "O000000001", "P", "1", null, null, null, "G2");
		insert("LICKEY", "L000000003", "O000000002", "T", "1", null, null, null, "G3");

		assertFound(2, api.queryLickeysByType(found, "P", 0));
		assertFound(1, api.queryLickeysByTypeRelease(found, "P", "2", 0));
		assertTrue(api.existsGlobalKey("G3"));
		assertFalse(api.existsGlobalKey("G9"));
		assertEquals("2", api.countLickeysByType("P"));
		assertEquals("1", api.countLickeysByOriginAndType("O000000002", "T"));
	}

	@Test
	void programAssociationsAreListedMovedAndDeletedByConfiguration() throws SQLException {
		insert("PRGNAME", "cfgA", "doc", "/opt", "writer", 1);
		insert("PRGNAME", "cfgA", "xls", "/opt", "calc", 2);
		insert("PRGNAME", "cfgB", "doc", "/usr", "edit", 3);

		assertFound(2, api.countUserConfigs(found));
		assertTrue(api.queryUserNumbersExist(found, "cfgB"));
		assertFound(1, found.size());
		assertEquals(2, api.processPrgnameConfigs("cfgA", "/new"));
		assertEquals("2", first("SELECT COUNT(*) FROM PRGNAME WHERE DIRECTORYNAME = '/new'"));
		assertEquals(2, api.deletePrgnameConfigs("cfgA"));
		assertEquals("1", first("SELECT COUNT(*) FROM PRGNAME"));
	}

	@Test
	void userConfigurationsAndSavedQueries() throws SQLException {
		for (String[] user : new String[][] {{"Doe", "1", "P000000001", "1"}, {"Roe", "0", "P000000002", "0"}})
			insert("USERCONFIG", user[0], "Jo", "01", "001", "B", "B", "T", "H", "R", "S", "L", user[2], null, null,
					null, null, "A", "C", Integer.valueOf(user[1]), null, "cfgA", "k", null, null, null, null, null,
					null, null, null, "E", user[3], null);
		insert("TQUERY", "mine", "Doe", "Jo", "Y", "TYPE = 'B'", null, null, null);

		assertFound(1, api.queryUserRights(found, 0));
		assertFound(1, api.queryByPanels(found, "P000000002"));
		assertFound(2, api.queryByNamePrefixAll(found, "cfgA"));
		assertEquals("2", api.countUserConfigs());
		assertEquals("1", api.countUserConfigsForRelease("2"));
		assertFound(1, api.queryConfigsByName(found, "Doe", "Jo"));
	}

	@Test
	void personsByNamePrefixAndCompany() throws SQLException {
		for (String[] person : new String[][] {{"Doe", "ACME"}, {"Dupont", "Other"}, {"Roe", "ACME"}})
			insert("TPERSON", "P", person[0], "Jo", null, person[1], null, null, null, null, null, null, null, null,
					null, null);

		assertFound(2, api.queryByNamePrefix(found, "Dx"));
		assertFound(2, api.queryByCompany(found, "ACME"));
	}

	@Test
	void serialAndUserNumbersCountUp() throws SQLException {
		assertEquals("AB12300001", api.generateUserNumber("AB123XXXXX"));
		assertEquals("AB12300002", api.generateUserNumber("AB123XXXXX"));
		assertEquals("00002", first("SELECT SERIALCOD FROM TKEYNBER WHERE DEPCOD = 'AB' AND USERCOD = '123'"));
		assertNull(api.generateUserNumber("short"));

		assertEquals("01001", api.generateUserNumberAuto(null));
		assertEquals("01002", api.generateUserNumberAuto(null));
		assertFound(1, api.fetchUserNumberRows(found));
		assertEquals("10", api.incrementKey("0Z", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
		assertNull(api.incrementKey("ZZ", "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"));
	}

	@Test
	void longResultsComeInPagesOfPoolSize() throws SQLException {
		int page = pool.poolSize();
		for (int i = 0; i <= page; i++) {
			insert("FILEDB", String.format("F%09d", i), null, null, null, null, "file" + i, null);
			insert("TPERSON", "P", String.format("N%03d", i), "Jo", null, null, null, null, null, null, null, null,
					null, null, null, null);
		}

		assertFound(page, api.queryByNamePrefix(found, "N"));
		assertFound(1, api.fetchPersonRows(found));
		assertEquals(-1, api.fetchPersonRows(found));
		// the file names are read on the caller's connection, which the last page closes
		assertFound(page, api.queryFiledbNames(found, new DatastoreConnection(data)));
		assertFound(1, api.fetchNextFilenames(found));
	}
}
