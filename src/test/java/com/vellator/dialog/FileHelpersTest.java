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
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import unnamed.AppSupport;
import unnamed.DatabaseType;
import unnamed.DatastoreConnection;
import unnamed.TestDatabases;

/** StartupUtil's export, synchronise, format and browser helpers on real files and HSQL. */
class FileHelpersTest {

	@TempDir
	Path dir;
	private Path data;
	private Connection c;
	private DatastoreConnection connection;

	@BeforeEach
	void open() throws Exception {
		setUp();
		AppSupport.logger = Logger.getLogger("com.vellator");
		DatastoreJDBC datastore = TestDatabases.open(1);
		c = datastore.getConnection();
		connection = new DatastoreConnection(datastore);
		connection.setMode(DatabaseType.HSQL);
		data = Files.createDirectory(dir.resolve("data"));
		StartupUtil.userSettings = new UserSettings();
		StartupUtil.userSettings.setDataDir(data.toString());
		StartupUtil.browserPaths = new Vector<>();
		StartupUtil.mainFrame = new JFrame();
	}

	private void element(String key, String parent, String type, String name, String storage, String cod) throws Exception {
		sql("INSERT INTO TELEM (PRIMKEY, TYPE, NAME, MODEST, COD) VALUES (?, ?, ?, ?, ?)", key, type, name, storage, cod);
		sql("INSERT INTO HIERAR (ELEMKEY, PAREKEY, CHILNB, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP, TDUPCOP, TMODIF, ETAT)"
				+ " VALUES (?, ?, 1, '2099-01-02', '2099-01-02', CURRENT_DATE, CURRENT_TIME, CURRENT_DATE, CURRENT_TIME, '10:00:00', 'A')", key, parent);
	}

	private void sql(String statement, Object... values) throws Exception {
		try (PreparedStatement st = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			st.executeUpdate();
		}
	}

	private String telem(String column, String key) throws Exception {
		try (PreparedStatement st = c.prepareStatement("SELECT " + column + " FROM TELEM WHERE PRIMKEY = ?")) {
			st.setString(1, key);
			try (ResultSet rs = st.executeQuery()) {
				rs.next();
				return rs.getString(1).trim();
			}
		}
	}

	@Test
	void synchroniseWritesTheTreeAsPlainFilesIntoTheChosenFolder() throws Exception {
		element("R", null, "T", "Desk", "3", "1");
		element("E1", "R", "e", "note.txt", "3", "1");
		element("E2", "R", "e", "packed.txt", "3", "2");
		Files.writeString(data.resolve("note.txt"), "plain text");
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(data.resolve("packed.txt")))) {
			zip.putNextEntry(new ZipEntry("packed.txt"));
			zip.write("zipped text".getBytes());
		}
		ImportItem root = new ImportItem("R", false, null, connection);
		Path target = Files.createDirectory(dir.resolve("out"));
		JButton command = new JButton();
		command.addActionListener(e -> StartupUtil.synchroniseData(command, root));
		choose(command, target.toFile());

		assertEquals("plain text", Files.readString(target.resolve("Desk/note.txt")));
		assertEquals("zipped text", Files.readString(target.resolve("Desk/packed.txt")));
		assertEquals(root.getModified().getTime(), target.resolve("Desk/note.txt").toFile().lastModified());
		assertEquals("Desk", telem("DIRNAME", "R"));
	}

	@Test
	void storageFormatsConvertBothWaysAndInPlace() throws Exception {
		String plain = Files.writeString(dir.resolve("a.txt"), "some text").toString();
		String zip = dir.resolve("a.zip").toString(), crypt = dir.resolve("a.crypt").toString(), back = dir.resolve("b.txt").toString();
		assertTrue(StartupUtil.convertFile(plain, zip, "1", "2"));
		assertTrue(StartupUtil.convertFile(zip, crypt, "2", "3"));
		assertTrue(StartupUtil.convertFile(crypt, back, "3", "1"));
		assertEquals("some text", Files.readString(Path.of(back)));
		assertTrue(new File(crypt).isFile());
		assertTrue(StartupUtil.convertFile(crypt, crypt, "3", "2"));
		assertTrue(StartupUtil.convertFile(crypt, back, "2", "1"));
		assertEquals("some text", Files.readString(Path.of(back)));

		element("E1", null, "e", "a.txt", "3", "1");
		ImportItem item = new ImportItem("E1", false, null, connection);
		Files.copy(Path.of(plain), data.resolve("a.txt"));
		Path moved = Files.createDirectory(dir.resolve("moved"));
		StartupUtil.exportElement(item, moved.toString(), "4", "1", true, false, false, null);
		assertEquals(moved.toString(), item.getFileFolder());
		assertTrue(moved.resolve("a.txt").toFile().isFile());
		assertEquals("4", telem("MODEST", "E1"));
	}

	@Test
	void aHelpPageOpensInTheConfiguredBrowser() throws Exception {
		Path log = dir.resolve("url.log");
		Path browser = Files.writeString(dir.resolve("show.browser"), "#!/bin/sh\necho \"$1\" > " + log + "\n");
		browser.toFile().setExecutable(true);
		StartupUtil.browserPaths.add(new String[] { "browser", dir.toString(), "show.browser" });
		StartupUtil.serverUrl = dir.toString();
		AppSupport.languageName = "english";
		StartupUtil.openHelpPage("index.html");
		for (int i = 0; i < 100 && !Files.exists(log); i++)
			Thread.sleep(50);
		assertNull(AppSupport.lastMessage);
		assertEquals(dir.resolve("Doc/help/english/index.html").toUri().toURL().toExternalForm(), Files.readString(log).trim());

		StartupUtil.browserPaths.clear();
		StartupUtil.serverUrl = "http://localhost:1";
		StartupUtil.openHelpPage("index.html");
		assertEquals(message("BROWSERROR", "opera"), AppSupport.lastMessage);
	}
}
