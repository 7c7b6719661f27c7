package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static com.vellator.dialog.MainWindowTest.command;
import static com.vellator.dialog.MainWindowTest.rightClick;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.imageio.ImageIO;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import unnamed.AppSettings;
import unnamed.AppSupport;
import unnamed.Dialogs;
import unnamed.MailClientTest;

/**
 * Jobs on elements the program makes, run as a user runs them: the program started with a fresh
 * home (ProgramRun), its menus, tile popup menu, mouse and properties window.
 */
class StartedProgramTest {
	@TempDir
	Path dir;
	private ContentView view;

	@BeforeEach
	void start() {
		view = ProgramRun.start(dir.resolve("home"));
	}

	@AfterEach
	void stop() {
		ProgramRun.stop();
	}

	@Test
	void openDocumentOffersAFolderMadeWithNewFolderAndShowsIt() throws Exception {
		newFolder("Letters");
		menu("MENUOPENDOC");
		ImportItemChooserDialog chooser = Dialogs.waitFor(ImportItemChooserDialog.class, d -> true);
		JList<?> list = Dialogs.find(chooser, JList.class, l -> true);
		assertEquals(List.of("Letters"), onEdt(() -> List.of(list.getModel().getElementAt(0))));
		assertEquals(1, list.getModel().getSize());
		onEdt(() -> { list.setSelectedIndex(0); return null; });
		Dialogs.answerLater(AppSupport.messages.getMessage("YES"));
		Dialogs.click(Dialogs.find(chooser, JButton.class, b -> b.getText().equals("OK")));
		for (int i = 0; i < 100 && !view.currentLevel.element.getName().equals("Letters"); i++)
			Thread.sleep(50);
		assertEquals("Letters", view.currentLevel.element.getName());
		menu("MENUUP");
		done();
		assertEquals(StartupUtil.rootElement.getKey(), view.currentLevel.element.getKey());
	}

	@Test
	void theAccessTabShowsTheMakersRightWhichChangeAndRemoveWorkOn() throws Exception {
		newFolder("Letters");
		PersonQuery query = properties("Letters", q -> q.listPanel);
		assertEquals("BERG|ANNA|o|m", onEdt(() -> cells(query.listTable, 0)));
		onEdt(() -> { query.listTable.setRowSelectionInterval(0, 0); return null; });
		java.awt.EventQueue.invokeLater(query.listEditButton::doClick);
		JDialog input = Dialogs.waitFor(JDialog.class, d -> Dialogs.find(d, JOptionPane.class, p -> true) != null);
		onEdt(() -> { Dialogs.find(input, JTextField.class, f -> true).setText("r"); return null; });
		Dialogs.click(Dialogs.find(input, JButton.class, b -> b.getText().equals("OK")));
		done();
		assertEquals("BERG|ANNA|r|m", onEdt(() -> cells(query.listTable, 0)));
		assertEquals("r", row("SELECT COD FROM ACCESRIGHT WHERE ELEMKEY = ?", tile("Letters").element.getKey()));
		onEdt(() -> { query.listTable.setRowSelectionInterval(0, 0); return null; });
		click(query.listRemoveButton);
		assertEquals(0, query.listTable.getRowCount());
		assertNull(row("SELECT COD FROM ACCESRIGHT WHERE ELEMKEY = ?", tile("Letters").element.getKey()));
	}

	@Test
	void exportToFolderWritesTheStoredPhotosOfAnAlbumNeverOpened() throws Exception {
		byte[] hill = png(1), lake = png(2);
		Path city = Files.createDirectories(dir.resolve("city"));
		Files.write(city.resolve("hill.png"), hill);
		Files.write(city.resolve("lake.png"), lake);
		importPhotos(city, "copyDbRadio", null);
		Path target = Files.createDirectory(dir.resolve("out"));
		rightClick(tile("city"));
		choose(item(view.popupMenu, "MENUSYNC"), target.toFile());
		done();
		assertArrayEquals(hill, Files.readAllBytes(target.resolve("city/hill.png")));
		assertArrayEquals(lake, Files.readAllBytes(target.resolve("city/lake.png")));
		assertNull(item(view.popupMenu, "MENUEXPORT"));
	}

	@Test
	void aPhotoKeptOnItsCdIsMountedAndReadFromWhereItIsRelocated() throws Exception {
		Path cd = Files.createDirectories(dir.resolve("cd"));
		Files.write(cd.resolve("moon.png"), png(1));
		Files.writeString(cd.resolve("private.txt"), "not chosen");
		importPhotos(cd.resolve("moon.png"), "keepOnCdRadio", "DISC1");
		ImportItem album = view.currentLevel.items.elementAt(0);
		doubleClick(tile(album.getName()));
		assertEquals(1, view.panels.size());
		String key = tile("moon.png").element.getKey();
		assertEquals("6", row("SELECT MODEST FROM TELEM WHERE PRIMKEY = ?", key));
		assertEquals(cd + "|moon.png|DISC1", row("SELECT DIRNAME, FILENAME, MOUNTEXT FROM AMOV WHERE PRIMKEY = ?", key));
		assertNull(row("SELECT FILENAME FROM FILEDB WHERE PRIMKEY = ?", key));
		// moved to another medium, where it is relocated and read
		Path copy = Files.createDirectories(dir.resolve("disc2")).resolve("moon.png");
		Files.move(cd.resolve("moon.png"), copy);
		popup("moon.png", "MENURELOCATE");
		MountDialog mount = Dialogs.waitFor(MountDialog.class, d -> true);
		assertEquals(cd.resolve("moon.png").toString(), mount.pathField.getText());
		choose(widget(mount, "browseButton"), copy.toFile());
		type(mount, "noteArea", "DISC2");
		click(widget(mount, "okButton"));
		done();
		assertEquals(copy.getParent() + "|moon.png|DISC2", row("SELECT DIRNAME, FILENAME, MOUNTEXT FROM AMOV WHERE PRIMKEY = ?", key));
		popup("moon.png", "MENUIMAGEINFO");
		ImageInfoDialog info = Dialogs.waitFor(ImageInfoDialog.class, d -> true);
		assertTrue(info.tableModel.getRowCount() > 0);
		Dialogs.click(Dialogs.find(info, JButton.class, b -> b.getText().equals("OK")));
	}

	@Test
	void theKindButtonCompressesAReceivedMailWhichReadsBackTheSame() throws Exception {
		int smtp = MailClientTest.freePort(), pop3 = MailClientTest.freePort();
		GreenMail server = new GreenMail(new ServerSetup[] { new ServerSetup(smtp, "127.0.0.1", "smtp"), new ServerSetup(pop3, "127.0.0.1", "pop3") });
		server.start();
		try {
			MimeMessage mail = new MimeMessage(Session.getInstance(new Properties()));
			mail.setFrom(new InternetAddress("bob@127.0.0.1"));
			mail.setSubject("Hello");
			mail.setText("the body");
			server.setUser("me@127.0.0.1", "me", "pw").deliver(mail);
			menu("MENUMAILSETTINGS");
			MailClientTest.enterMailSettings(pop3, smtp);
			done();
			menu("MENURECEIVEMAIL");
			MailClientTest.retrieveFirstMail();
			for (int i = 0; i < 200 && view.panels.isEmpty(); i++)
				Thread.sleep(50);
		} finally {
			server.stop();
		}
		String key = tile("Hello").element.getKey();
		byte[] plain = data(key);
		PersonQuery query = properties("Hello", q -> q.detailsPanel);
		kind(query, "COMPRESSED");
		assertEquals("2|2", row("SELECT T.COD, F.COD FROM TELEM T, FILEDB F WHERE T.PRIMKEY = F.PRIMKEY AND T.PRIMKEY = ?", key));
		assertFalse(java.util.Arrays.equals(plain, data(key)));
		assertEquals(AppSupport.messages.getMessage("COMPRESSED"), query.kindLabel.getText());
		kind(query, "UNCOMPRESSED");
		assertEquals("1|1", row("SELECT T.COD, F.COD FROM TELEM T, FILEDB F WHERE T.PRIMKEY = F.PRIMKEY AND T.PRIMKEY = ?", key));
		assertArrayEquals(plain, data(key));
	}

	/** Chooses the kind of that message key with the kind button of the details tab. */
	private static void kind(PersonQuery query, String key) throws Exception {
		java.awt.EventQueue.invokeLater(query.kindButton::doClick);
		JDialog kinds = Dialogs.waitFor(JDialog.class, d -> Dialogs.find(d, JOptionPane.class, p -> true) != null);
		Dialogs.click(Dialogs.find(kinds, JButton.class, b -> b.getText().equals(AppSupport.messages.getMessage(key))));
		done();
	}

	@Test
	void theProgramButtonStoresTheProgramOfAStoredPhoto() throws Exception {
		storedPhoto();
		PersonQuery query = properties("hill.png", q -> q.detailsPanel);
		File viewer = Files.writeString(dir.resolve("viewer.sh"), "").toFile();
		choose(query.programButton, viewer);
		assertEquals(dir + "|viewer.sh", row("SELECT PGDIR, PGNAME FROM FILEDB WHERE PRIMKEY = ?", tile("hill.png").element.getKey()));
		assertEquals(AppSupport.messages.getMessage("PRGNAME") + viewer.getPath(), query.programLabel.getText());
	}

	@Test
	void theTableButtonSwitchesBetweenTheDefaultAndTheUsersProgramTable() throws Exception {
		storedPhoto();
		PersonQuery query = properties("hill.png", q -> q.detailsPanel);
		assertTrue(query.tableLabel.getText().startsWith(AppSupport.messages.getMessage("PROGTABLE1")));
		click(query.tableButton);
		assertTrue(StartupUtil.useTableProgram);
		assertEquals(AppSupport.messages.getMessage("PROGTABLE") + " : ", query.tableLabel.getText());
		click(query.tableButton);
		assertFalse(StartupUtil.useTableProgram);
	}

	@Test
	void readingTheContentAgainStoresTheFileOfTheWorkFolder() throws Exception {
		storedPhoto();
		ImportItem photo = tile("hill.png").element;
		PersonQuery query = properties("hill.png", q -> q.detailsPanel);
		// the photo is fetched, then changed in the work folder
		File file = ((FileBox) photo.getContent()).retrieveFile(true);
		byte[] changed = png(3);
		Files.write(file.toPath(), changed);
		Dialogs.answerLater("OK");
		click(query.firstActionButton);
		assertEquals(message("IMPDIR", file.getPath()), Dialogs.answered);
		assertArrayEquals(changed, data(photo.getKey()));
	}

	@Test
	void takingAnotherFileStoresIt() throws Exception {
		storedPhoto();
		PersonQuery query = properties("hill.png", q -> q.detailsPanel);
		byte[] other = png(4);
		File file = Files.write(dir.resolve("other.png"), other).toFile();
		choose(query.secondActionButton, file);
		assertArrayEquals(other, data(tile("hill.png").element.getKey()));
	}

	private void newFolder(String name) throws Exception {
		menu("MENUNEWFOLDER");
		CreateNameDialog dialog = Dialogs.waitFor(CreateNameDialog.class, d -> true);
		type(dialog, "nameField", name);
		click(dialog.okButton);
		done();
	}

	/** Imports the photos at source in the mode of the dialog's radio button; shows the level the album was made in. */
	private void importPhotos(Path source, String mode, String label) throws Exception {
		menu("MENUIMPORTPHOTOS");
		ImportPhotoDialog dialog = Dialogs.waitFor(ImportPhotoDialog.class, d -> true);
		type(dialog, "sourcePaths", source + " # ", "copyDirPath", dir.resolve("staging").toString());
		click(widget(dialog, mode));
		if (label != null)
			type(dialog, "cdLabelField", label);
		click(widget(dialog, "okButton"));
		done();
	}

	/** A photo hill.png imported into the database, in the album city, which is entered. */
	private void storedPhoto() throws Exception {
		Path city = Files.createDirectories(dir.resolve("city"));
		Files.write(city.resolve("hill.png"), png(1));
		importPhotos(city, "copyDbRadio", null);
		doubleClick(tile("city"));
	}

	/** Opens the properties of the tile of that name from its popup menu, on the tab given. */
	private PersonQuery properties(String name, java.util.function.Function<PersonQuery, JPanel> tab) throws Exception {
		popup(name, "MENUPROPERTIES");
		PersonQuery query = Dialogs.waitFor(PersonQuery.class, q -> true);
		onEdt(() -> { query.tabbedPane.setSelectedComponent(tab.apply(query)); return null; });
		return query;
	}

	private static javax.swing.JMenuItem item(javax.swing.MenuElement menu, String key) {
		return MainWindowTest.item(menu, AppSupport.messages.getMessage(key));
	}

	private void menu(String key) throws Exception {
		command(StartupUtil.mainFrame.getJMenuBar(), key);
	}

	private void popup(String name, String key) throws Exception {
		rightClick(tile(name));
		command(view.popupMenu, key);
	}

	private RecordPanel tile(String name) throws Exception {
		return onEdt(() -> {
			for (RecordPanel tile : view.panels)
				if (tile.element.getName().equals(name))
					return tile;
			throw new AssertionError("no tile " + name);
		});
	}

	private static void doubleClick(RecordPanel tile) throws Exception {
		Rectangle h = StartupUtil.handleRect;
		onEdt(() -> {
			tile.mouseHandler.mouseClicked(new MouseEvent(tile, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, (int) h.getCenterX(), (int) h.getCenterY(), 2, false, MouseEvent.BUTTON1));
			return null;
		});
	}

	private static void done() throws Exception {
		onEdt(() -> null);
	}

	private static String cells(JTable table, int row) {
		StringBuilder cells = new StringBuilder();
		for (int i = 0; i < table.getColumnCount(); i++)
			cells.append(i > 0 ? "|" : "").append(String.valueOf(table.getValueAt(row, i)).trim());
		return cells.toString();
	}

	/** The first row of the query on the program's database, its columns joined by "|", or null. */
	private static String row(String query, String key) throws Exception {
		try (PreparedStatement st = AppSettings.connectionPool.getSharedSession().getConnection().prepareStatement(query)) {
			st.setString(1, key);
			try (ResultSet rs = st.executeQuery()) {
				if (!rs.next())
					return null;
				List<String> row = new ArrayList<>();
				for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++)
					row.add(rs.getString(i) == null ? null : rs.getString(i).trim());
				return String.join("|", row);
			}
		}
	}

	private static byte[] data(String key) throws Exception {
		try (PreparedStatement st = AppSettings.connectionPool.getSharedSession().getConnection().prepareStatement("SELECT DATA FROM FILEDB WHERE PRIMKEY = ?")) {
			st.setString(1, key);
			try (ResultSet rs = st.executeQuery()) {
				assertTrue(rs.next());
				return rs.getBytes(1);
			}
		}
	}

	/** A PNG of n pixels. */
	private static byte[] png(int n) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(n, 1, BufferedImage.TYPE_INT_RGB), "png", out);
		return out.toByteArray();
	}


}
