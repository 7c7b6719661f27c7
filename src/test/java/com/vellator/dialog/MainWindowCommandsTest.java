package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static com.vellator.dialog.MainWindowTest.command;
import static com.vellator.dialog.MainWindowTest.mainWindow;
import static com.vellator.dialog.MainWindowTest.rightClick;
import static org.junit.jupiter.api.Assertions.*;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.mail.Multipart;
import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.vellator.fnct.DateSelectionDialog;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.AppWindow;
import unnamed.ConnectionPool;
import unnamed.DatabaseType;
import unnamed.DatastoreConnection;
import unnamed.Dialogs;
import unnamed.TestDatabases;

/** The element commands of the main window's menus and tile popup menu, over a home Desk on HSQL. */
class MainWindowCommandsTest {

	private static final String HOME = "0100100000";
	@TempDir
	Path dir;
	private ContentView view;
	private Connection c;

	@BeforeEach
	void open() throws Exception {
		setUp();
		AppSupport.logger = Logger.getLogger("com.vellator");
		AppSupport.appWindow = new AppWindow(".");
		DatastoreJDBC data = TestDatabases.open(1);
		c = data.getConnection();
		DatastoreConnection connection = new DatastoreConnection(data);
		connection.setMode(DatabaseType.HSQL);
		StartupUtil.userSettings = new UserSettings();
		StartupUtil.userSettings.setDataDir(dir.toString());
		StartupUtil.userDataDir = dir.toString();
		element(HOME, null, "T", "Desk", "0");
		ImportItem home = new ImportItem(HOME, false, null, connection);
		StartupUtil.rootElement = home;
		StartupUtil.documentManager = new DocumentManager(home.archive);
		view = mainWindow(home);
	}

	private void sql(String statement, Object... values) throws Exception {
		try (PreparedStatement st = c.prepareStatement(statement)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			st.executeUpdate();
		}
	}

	/** The row of the query, its columns joined by "|", trimmed. */
	private String row(String query, Object... values) throws Exception {
		try (PreparedStatement st = c.prepareStatement(query)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			try (ResultSet rs = st.executeQuery()) {
				assertTrue(rs.next(), query);
				StringBuilder row = new StringBuilder();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.append(i > 1 ? "|" : "").append(rs.getString(i) == null ? null : rs.getString(i).trim());
				return row.toString();
			}
		}
	}

	private void element(String key, String parent, String type, String name, String storage) throws Exception {
		sql("INSERT INTO TELEM (PRIMKEY, TYPE, NAME, MODEST, COD) VALUES (?, ?, ?, ?, '1')", key, type, name, storage);
		sql("INSERT INTO HIERAR (ELEMKEY, PAREKEY, CHILNB, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP, TDUPCOP, TMODIF, ETAT)"
				+ " VALUES (?, ?, 1, CURRENT_DATE, CURRENT_DATE, CURRENT_DATE, CURRENT_TIME, CURRENT_DATE, CURRENT_TIME, CURRENT_TIME, 'A')", key, parent);
	}

	/** A file element F1 of the home, kept in FILEDB, changed after its file is written: writing it asks no question. */
	private void storedFile(String name, byte[] data) throws Exception {
		element("F1", HOME, "f", name, "7");
		sql("UPDATE HIERAR SET MODIF = '2099-01-02' WHERE ELEMKEY = 'F1'");
		sql("INSERT INTO FILEDB (PRIMKEY, COD, FILENAME, DATA) VALUES ('F1', '1', ?, ?)", name, data);
		onEdt(() -> { view.enter(view.currentLevel.element); return null; });
	}

	private void menu(String key) throws Exception {
		command(StartupUtil.mainFrame.getJMenuBar(), key);
	}

	/** Clicks the command of the popup menu of the first tile. */
	private void popup(String key) throws Exception {
		rightClick(view.panels.panelAt(0));
		command(view.popupMenu, key);
	}

	private JMenuItem popupItem(String key) throws Exception {
		rightClick(view.panels.panelAt(0));
		for (Component item : view.popupMenu.getComponents())
			if (((JMenuItem) item).getText().equals(AppSupport.messages.getMessage(key)))
				return (JMenuItem) item;
		return null;
	}

	/** Waits until the command has finished on the event thread. */
	private static void done() throws Exception {
		onEdt(() -> null);
	}


	@Test
	void mailCommandsSendTheTilesFileStoreTheAddressAndHandOverToAMailProgram() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		GreenMail server = new GreenMail(new ServerSetup(port, "127.0.0.1", "smtp"));
		server.start();
		try {
			AppSettings.connectionPool = ConnectionPool.create("", DatabaseType.HSQL);
			AppSettings.connectionPool.register(StartupUtil.rootElement.getConnection());
			StartupUtil.userSettings.firstName = "ANN";
			StartupUtil.userSettings.lastName = "LEE";
			sql("INSERT INTO USERCONFIG (NAME, FIRSTNAME, DEPCOD, USERCOD, BCASEKEY, BCASE1KEY, TRASHKEY, HOMEKEY, RMAILKEY, SMAILKEY, LOGSMAILKEY, MODEST, COD, CKEY,"
					+ " RELEASE, MAILTRANSSER, MAILTRANSPROT, MAILTRANSCLAS) VALUES ('LEE', 'ANN', '01', '001', '1', '2', '3', ?, '4', '5', '6', '0', '1', '', '1', ?, 'smtp',"
					+ " 'com.sun.mail.smtp.SMTPTransport')", HOME, "127.0.0.1:" + port);
			// My e-mail address
			menu("MENUMYEMAIL");
			EmailAddressDialog address = Dialogs.waitFor(EmailAddressDialog.class, d -> true);
			onEdt(() -> { Dialogs.find(address, JTextField.class, f -> true).setText("ann@host.tld"); return null; });
			Dialogs.click(Dialogs.find(address, JButton.class, b -> b.getText().equals("OK")));
			assertEquals("ann@host.tld", row("SELECT E_MAIL FROM TPERSON WHERE NAME = 'LEE'"));
			// Send by mail
			storedFile("report.txt", "figures".getBytes());
			popup("MENUSENDMAIL");
			javax.swing.JDialog form = Dialogs.waitFor(javax.swing.JDialog.class, d -> d.getTitle().equals(AppSupport.messages.getMessage("MENUSENDMAIL")));
			onEdt(() -> { Dialogs.find(form, JTextField.class, f -> true).setText("dan@host.tld"); return null; });
			Dialogs.click(Dialogs.find(form, JButton.class, b -> b.getText().equals("OK")));
			done();
			MimeMessage sent = server.getReceivedMessages()[0];
			assertEquals("Ann Lee <ann@host.tld>".toUpperCase(), sent.getFrom()[0].toString().toUpperCase());
			assertEquals("report.txt", ((Multipart) sent.getContent()).getBodyPart(1).getFileName());
		} finally {
			server.stop();
		}
		// Hand to my mail program, where the desktop has none (as here)
		assumeFalse(java.awt.Desktop.isDesktopSupported() && java.awt.Desktop.getDesktop().isSupported(java.awt.Desktop.Action.MAIL));
		popup("MENUHANDMAIL");
		done();
		assertEquals(AppSupport.messages.getMessage("NOMAILPROGRAM"), AppSupport.lastMessage);
	}

	@Test
	void newFolderIsTheLastChildOfTheLevelAndATile() throws Exception {
		element("E1", HOME, "e", "Note", "0");
		menu("MENUNEWFOLDER");
		CreateNameDialog dialog = Dialogs.waitFor(CreateNameDialog.class, d -> true);
		type(dialog, "nameField", "Letters");
		click(dialog.okButton);
		done();
		assertEquals("m|" + HOME + "|2", row("SELECT TYPE, PAREKEY, CHILNB FROM TELEM, HIERAR WHERE PRIMKEY = ELEMKEY AND NAME = 'Letters'"));
		assertEquals("Letters", view.panels.panelAt(1).element.getName());
	}

	/** A sibling's name is refused; closing the window then makes no folder. */
	@Test
	void closingTheNameDialogAfterARefusedNameMakesNoFolder() throws Exception {
		element("E1", HOME, "e", "Note", "0");
		onEdt(() -> { view.enter(view.currentLevel.element); return null; });
		menu("MENUNEWFOLDER");
		CreateNameDialog dialog = Dialogs.waitFor(CreateNameDialog.class, d -> true);
		type(dialog, "nameField", "Note");
		click(dialog.okButton);
		assertEquals(message("TCREATERROR", "Note"), AppSupport.lastMessage);
		onEdt(() -> { dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)); return null; });
		done();
		assertEquals("1", row("SELECT COUNT(*) FROM TELEM WHERE NAME = 'Note'"));
	}

	@Test
	void renameStoresTheTilesNewName() throws Exception {
		element("E1", HOME, "e", "Note", "0");
		onEdt(() -> { view.enter(view.currentLevel.element); return null; });
		popup("MENURENAME");
		CreateNameDialog dialog = Dialogs.waitFor(CreateNameDialog.class, d -> true);
		type(dialog, "nameField", "Memo");
		click(dialog.okButton);
		done();
		assertEquals("Memo", row("SELECT NAME FROM TELEM WHERE PRIMKEY = 'E1'"));
		assertEquals("Memo", view.panels.panelAt(0).element.getName());
	}

	@Test
	void importPhotosCopiesThemAndStoresThemInAnAlbumFolder() throws Exception {
		Path album = Files.createDirectory(dir.resolve("holidays"));
		Files.writeString(album.resolve("beach.jpg"), "a photo");
		Path target = dir.resolve("copies");
		menu("MENUIMPORTPHOTOS");
		ImportPhotoDialog dialog = Dialogs.waitFor(ImportPhotoDialog.class, d -> true);
		type(dialog, "sourcePaths", album + " # ", "copyDirPath", target.toString());
		click(widget(dialog, "okButton"));
		done();
		assertEquals("a photo", Files.readString(target.resolve("beach.jpg")));
		assertTrue(Files.exists(album.resolve("beach.jpg")));
		String folder = row("SELECT PRIMKEY FROM TELEM WHERE NAME = 'holidays'");
		assertEquals(HOME, row("SELECT PAREKEY FROM HIERAR WHERE ELEMKEY = ?", folder));
		assertEquals(folder + "|beach.jpg", row("SELECT PAREKEY, FILENAME FROM TELEM, HIERAR, FILEDB WHERE TELEM.PRIMKEY = ELEMKEY AND FILEDB.PRIMKEY = ELEMKEY AND NAME = 'beach.jpg'"));
	}

	/** A move refused because its folder can't be made, then a copy: the photos stay where they are. */
	@Test
	void aCopyAfterARefusedMoveKeepsThePhotos() throws Exception {
		Path album = Files.createDirectory(dir.resolve("holidays"));
		Files.writeString(album.resolve("beach.jpg"), "a photo");
		String refused = album.resolve("beach.jpg").resolve("moved").toString();
		menu("MENUIMPORTPHOTOS");
		ImportPhotoDialog dialog = Dialogs.waitFor(ImportPhotoDialog.class, d -> true);
		click(widget(dialog, "moveToDirRadio"));
		type(dialog, "sourcePaths", album + " # ", "moveDirPath", refused);
		click(widget(dialog, "okButton"));
		assertEquals(message("CREATDIRERROR", refused), AppSupport.lastMessage);
		click(widget(dialog, "copyToDirRadio"));
		type(dialog, "copyDirPath", dir.resolve("copies").toString());
		click(widget(dialog, "okButton"));
		done();
		assertTrue(Files.exists(album.resolve("beach.jpg")));
	}

	@Test
	void imageInformationShowsTheTagsOfTheImage() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB), "png", png);
		storedFile("dot.png", png.toByteArray());
		popup("MENUIMAGEINFO");
		ImageInfoDialog dialog = Dialogs.waitFor(ImageInfoDialog.class, d -> true);
		Vector<String> rows = new Vector<>();
		for (Object row : dialog.tableModel.getDataVector())
			rows.add(((Vector<?>) row).get(0) + "=" + ((Vector<?>) row).get(1));
		assertTrue(rows.contains("ColorSpaceType name=RGB"), rows.toString());
		assertTrue(rows.contains("CompressionTypeName=deflate"), rows.toString());
		Dialogs.click(Dialogs.find(dialog, JButton.class, b -> b.getText().equals("OK")));
		done();
		assertFalse(dialog.isShowing());
	}

	@Test
	void relocateStoresTheMountedFilesNewPathAndComment() throws Exception {
		element("F1", HOME, "f", "scan.pdf", "6");
		sql("INSERT INTO AMOV (PRIMKEY, DIRNAME, FILENAME, MOUNTEXT) VALUES ('F1', '/media/cd', 'scan.pdf', 'blue disk')");
		Path moved = Files.writeString(dir.resolve("scan2.pdf"), "");
		onEdt(() -> { view.enter(view.currentLevel.element); return null; });
		popup("MENURELOCATE");
		MountDialog dialog = Dialogs.waitFor(MountDialog.class, d -> true);
		assertEquals("/media/cd/scan.pdf", dialog.pathField.getText());
		choose(widget(dialog, "browseButton"), moved.toFile());
		type(dialog, "noteArea", "red disk");
		click(widget(dialog, "okButton"));
		done();
		assertEquals(dir + "|scan2.pdf|red disk", row("SELECT DIRNAME, FILENAME, MOUNTEXT FROM AMOV WHERE PRIMKEY = 'F1'"));
	}

	@Test
	void aPageFileIsACommandElementOfTheLevelAndIsEditedWhenSelected() throws Exception {
		menu("MENUPAGEFILE");
		PageFileDialog dialog = Dialogs.waitFor(PageFileDialog.class, d -> true);
		type(dialog, "nameField", "Editor", "textField", "Text editor", "fileField", "edit.sh", "pathField", "/opt/tools");
		click(dialog.okButton);
		done();
		String key = row("SELECT PRIMKEY FROM TELEM WHERE NAME = 'Editor' AND TYPE = 'a'");
		assertEquals("/opt/tools/edit.sh|Text editor", row("SELECT PGNAME, PARAM FROM DAPPLI WHERE PRIMKEY = ?", key));

		onEdt(() -> { view.selectRecord(0, 0); return null; });
		menu("MENUPAGEFILE");
		PageFileDialog edit = Dialogs.waitFor(PageFileDialog.class, d -> d != dialog);
		assertEquals("/opt/tools", edit.pathField.getText());
		type(edit, "fileField", "view.sh");
		click(edit.okButton);
		done();
		assertEquals("/opt/tools/view.sh|Text editor", row("SELECT PGNAME, PARAM FROM DAPPLI WHERE PRIMKEY = ?", key));
	}

	@Test
	void phoneEntryAddsAPerson() throws Exception {
		menu("MENUPHONE");
		PhoneDialog dialog = Dialogs.waitFor(PhoneDialog.class, d -> true);
		type(dialog, "firstNameField", "jean", "lastNameField", "dupont", "companyField", "Acme");
		click(dialog.okButton);
		done();
		assertEquals("JEAN|Acme", row("SELECT FIRSTNAME, COMPANY FROM TPERSON WHERE NAME = 'DUPONT'"));
	}

	@Test
	void aDoubleClickOnATaskDatePicksAndStoresIt() throws Exception {
		Locale locale = Locale.getDefault();
		Locale.setDefault(Locale.US);
		try {
			element("E1", HOME, "e", "Note", "0");
			sql("INSERT INTO TASK (PRIMKEY, ETAT, DEBUT, FIN, INTITULE) VALUES ('T1', '1', '2024-01-02', '2024-03-04', 'Write')");
			sql("INSERT INTO TASKELEM (ELEMKEY, TASKKEY) VALUES ('E1', 'T1')");
			onEdt(() -> { view.enter(view.currentLevel.element); return null; });
			popup("MENUPROPERTIES");
			PersonQuery query = Dialogs.waitFor(PersonQuery.class, q -> true);
			Rectangle cell = onEdt(() -> {
				query.tabbedPane.setSelectedComponent(query.todoPanel);
				query.validate();
				return query.todoTable.getCellRect(0, 2, true);
			});
			EventQueue.invokeLater(() -> query.todoTable.dispatchEvent(new MouseEvent(query.todoTable, MouseEvent.MOUSE_CLICKED, 0, 0, cell.x + 2, cell.y + 2, 2, false, MouseEvent.BUTTON1)));
			DateSelectionDialog dialog = Dialogs.waitFor(DateSelectionDialog.class, d -> true);
			// January 2024 begins on a Monday: the 15th is in row 2, column 1 of the 31x21 cells
			Component calendar = dialog.getContentPane().getComponent(0);
			onEdt(() -> {
				for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
					calendar.dispatchEvent(new MouseEvent(calendar, id, 0, 0, 16 + 31 + 15, 40 + 21 + 2 * 21 + 10, 1, false, MouseEvent.BUTTON1));
				return null;
			});
			click(Dialogs.find(dialog, JButton.class, b -> true));
			done();
			assertEquals("2024-01-15", row("SELECT DEBUT FROM TASK WHERE PRIMKEY = 'T1'"));
			onEdt(() -> { query.dispose(); return null; });
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	void serviceConnectionFileShowsTheCurrentSettingsAndSavesThem() throws Exception {
		ConnectionSettings current = new ConnectionSettings();
		current.url = "jdbc:hsqldb:file:/data/hsqloff";
		current.dbType = DatabaseType.HSQL;
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(dir.resolve("connex0.dat").toFile()))) {
			current.write(out);
		}
		menu("MENUSVCONNECT");
		DbConnectionDialog dialog = Dialogs.waitFor(DbConnectionDialog.class, d -> true);
		assertEquals(current.url, ((JTextField) widget(dialog, "urlField")).getText());
		Path folder = Files.createDirectory(dir.resolve("service"));
		type(dialog, "saveDirField", folder.toString());
		click(dialog.okButton);
		done();
		ConnectionSettings saved = new ConnectionSettings();
		try (DataInputStream in = new DataInputStream(new FileInputStream(folder.resolve("connex.dat").toFile()))) {
			saved.read(in);
		}
		assertEquals(current.url, saved.url);
		assertEquals(DatabaseType.HSQL, saved.dbType);
	}

	@Test
	void synchroniseWritesTheElementIntoTheChosenFolder() throws Exception {
		element("E1", HOME, "e", "note.txt", "3");
		Files.writeString(dir.resolve("note.txt"), "plain text");
		onEdt(() -> { view.enter(view.currentLevel.element); return null; });
		Path target = Files.createDirectory(dir.resolve("out"));
		choose(popupItem("MENUSYNC"), target.toFile());
		done();
		assertEquals("plain text", Files.readString(target.resolve("note.txt")));
	}

	@Test
	void helpOpensTheHelpPageInTheBrowser() throws Exception {
		Path log = dir.resolve("url.log");
		Path browser = Files.writeString(dir.resolve("show.browser"), "#!/bin/sh\necho \"$1\" > " + log + "\n");
		browser.toFile().setExecutable(true);
		StartupUtil.browserPaths = new Vector<>();
		StartupUtil.browserPaths.add(new String[] { "browser", dir.toString(), "show.browser" });
		StartupUtil.serverUrl = dir.toString();
		AppSupport.languageName = "english";
		menu("MENUHELP");
		for (int i = 0; i < 100 && !Files.exists(log); i++)
			Thread.sleep(50);
		assertEquals(dir.resolve("Doc/help/english/index.htm").toUri().toURL().toExternalForm(), Files.readString(log).trim());
	}
}
