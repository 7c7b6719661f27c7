package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import java.util.logging.Logger;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.AppWindow;
import unnamed.BaseDataAccess;
import unnamed.ConnectionPool;
import unnamed.DatabaseType;
import unnamed.DatastoreConnection;
import unnamed.TestDatabases;

/** The properties window of elements on HSQL: its tabs built on selection, and the details they show. */
class PersonQueryTest {

	@TempDir
	Path dir;
	private Connection c;
	private DatastoreConnection connection;

	@BeforeEach
	void data() throws Exception {
		setUp();
		AppSupport.logger = Logger.getLogger("com.vellator");
		AppSupport.appWindow = new AppWindow(".");
		DatastoreJDBC data = TestDatabases.open(1);
		c = data.getConnection();
		connection = new DatastoreConnection(data);
		connection.setMode(DatabaseType.HSQL);
		// the links of the access tab are read through the connection's data access, as in a pooled session
		connection.manager = BaseDataAccess.create(connection);
		ConnectionPool.create("", DatabaseType.HSQL).register(connection);
		StartupUtil.userSettings = new UserSettings();
		StartupUtil.userSettings.setDataDir(dir.toString());
		StartupUtil.userSettings.tableName = "MINE";
		StartupUtil.browserPaths = new Vector<>();
		StartupUtil.browserPaths.add(new String[] { "txt", "/opt", "viewer" });
		StartupUtil.mainWindow = new ContentView(null);
		Files.createFile(dir.resolve("report.txt"));
	}

	private void sql(String statement, Object... values) throws Exception {
		try (PreparedStatement st = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			st.executeUpdate();
		}
	}

	private void element(String key, String type, String name, String storage) throws Exception {
		sql("INSERT INTO TELEM (PRIMKEY, TYPE, NAME, NBCONT, MODEST, COD) VALUES (?, ?, ?, 1, ?, '2')", key, type, name, storage);
	}

	private PersonQuery open(String key, String... tabs) throws Exception {
		return onEdt(() -> {
			PersonQuery query = new PersonQuery(new ImportItem(key, false, null, connection));
			for (String tab : tabs)
				query.tabbedPane.setSelectedIndex(query.tabbedPane.indexOfTab(AppSupport.messages.getMessage(tab)));
			return query;
		});
	}

	@Test
	void theTabsShowTasksContentAccessAndDetails() throws Exception {
		element("F1", "f", "report.txt", "7");
		sql("INSERT INTO FILEDB (PRIMKEY, PGDIR, PGNAME, FILENAME) VALUES ('F1', '/usr/bin', 'editor', 'report.txt')");
		for (String[] task : new String[][] { { "T1", "Write", "F1" }, { "T2", "Check", "F1" }, { "T3", "Other", "X" } }) {
			sql("INSERT INTO TASK (PRIMKEY, ETAT, DEBUT, FIN, INTITULE) VALUES (?, '1', '2024-01-02', '2024-03-04', ?)", task[0], task[1]);
			sql("INSERT INTO TASKELEM (ELEMKEY, TASKKEY) VALUES (?, ?)", task[2], task[0]);
		}
		sql("INSERT INTO ACCESRIGHT VALUES ('F1', 'SMITH', 'ANN', 'U', 'o', CURRENT_DATE, CURRENT_TIME)");
		// a link to F1 in room R, where DOE may go
		element("L1", "f", "report.txt", "2");
		sql("INSERT INTO TACCES (PRIMKEY, ACCKEY) VALUES ('L1', 'F1')");
		sql("INSERT INTO HIERAR (ELEMKEY, SALLEKEY, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP, TDUPCOP, TMODIF, ETAT)"
				+ " VALUES ('L1', 'R', CURRENT_DATE, CURRENT_DATE, CURRENT_DATE, CURRENT_TIME, CURRENT_DATE, CURRENT_TIME, CURRENT_TIME, 'A')");
		sql("INSERT INTO ACCESRIGHT VALUES ('R', 'DOE', 'JOHN', 'U', 'o', CURRENT_DATE, CURRENT_TIME)");
		AppSettings.getInstance().editLevel = 0;
		StartupUtil.useTableProgram = true;

		PersonQuery query = open("F1", "TODOLIST", "PROPCONTENT", "PROPSETTINGS", "PROPACCESS", "PROPDETAILS");
		onEdt(() -> {
			assertEquals(2, query.todoTable.getRowCount());
			assertEquals("Write", query.todoTable.getValueAt(0, 1));
			assertEquals("2024-03-04", query.todoTable.getValueAt(0, 3).toString());
			query.todoStore.setValueAt("3", 1, 4);
			assertEquals(1, query.contentTable.getRowCount());
			assertEquals("report.txt", query.contentTable.getValueAt(0, 3));
			assertEquals(true, query.contentTable.getValueAt(0, 4));
			assertEquals(2, query.listTable.getRowCount());
			assertEquals("SMITH", query.listTable.getValueAt(0, 0));
			assertEquals("DOE", query.listTable.getValueAt(1, 0));
			assertEquals("Link", query.listTable.getValueAt(1, 3));
			assertEquals("Database key:F1", query.dbKeyLabel.getText());
			assertEquals("Compressed", query.kindLabel.getText());
			assertEquals("Program:/usr/bin" + File.separator + "editor", query.programLabel.getText());
			assertEquals("Program table : MINE", query.tableLabel.getText());
			assertEquals("Stored in:\nDatabase", query.storeArea.getText());
			assertNull(query.kindButton.getParent());
			return null;
		});
		try (ResultSet rs = c.createStatement().executeQuery("SELECT ETAT FROM TASK WHERE PRIMKEY = 'T2'")) {
			rs.next();
			assertEquals("3", rs.getString(1));
		}
	}

	@Test
	void detailsFollowKindStorageAndEditLevel() throws Exception {
		AppSettings.getInstance().editLevel = 1;
		AppSettings.getInstance().programTable = "STD";
		StartupUtil.useTableProgram = false;
		// no program stored: the program table gives the one of its extension
		element("E1", "e", "report.txt", "9");
		sql("INSERT INTO FILEDB (PRIMKEY, FILENAME) VALUES ('E1', 'report.txt')");
		PersonQuery program = open("E1", "PROPDETAILS");
		assertEquals("Program:/opt" + File.separator + "viewer", program.programLabel.getText());
		assertSame(program.kindPanel, program.kindButton.getParent());
		assertSame(program.programPanel, program.programButton.getParent());
		assertEquals("Default program table : STD", program.tableLabel.getText());
		assertEquals("Stored in the folder:\n" + dir + File.separator + "\nreport.txt", program.storeArea.getText());

		element("A1", "a", "backup", "0");
		sql("INSERT INTO DAPPLI VALUES ('A1', 'tar', '-cz')");
		PersonQuery command = open("A1", "PROPDETAILS");
		assertEquals("Command: tar", command.kindLabel.getText());
		assertEquals("Parameters : -cz", command.paramLabel.getText());

		element("B1", "b", "site", "0");
		sql("INSERT INTO DOCURL VALUES ('B1', 'http://example.org')");
		assertEquals("URL : http://example.org", open("B1", "PROPDETAILS").kindLabel.getText());
	}

	@Test
	void contentThatCannotBeReadStopsTheDetailsAndIsReported() throws Exception {
		// no FILEDB row for the file, no DOCURL row for the URL
		element("F2", "f", "report.txt", "7");
		PersonQuery file = open("F2", "PROPDETAILS");
		assertNull(file.programPanel);
		assertNull(file.storeArea);
		element("B2", "b", "site", "0");
		open("B2", "PROPCONTENT");
		assertEquals(AppSupport.messages.getMessageWithArg("LOADCONTENTERROR", "site"), AppSupport.lastMessage);
	}
}
