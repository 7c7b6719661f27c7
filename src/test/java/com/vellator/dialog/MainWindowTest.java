package com.vellator.dialog;

import static com.vellator.dialog.DialogDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.EventQueue;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.MenuElement;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import unnamed.AppSupport;
import unnamed.BaseRecord;
import unnamed.DatastoreConnection;
import unnamed.Dialogs;
import unnamed.TestDatabases;

/** The main window's tiles over a level Desk holding a folder Box and a file Note, and the two dialogs that work on its level. */
class MainWindowTest {

	private JFrame frame;
	private ContentView view;
	private Connection c;

	@BeforeEach
	void open() throws Exception {
		setUp();
		AppSupport.logger = Logger.getLogger("com.vellator");
		DatastoreJDBC data = TestDatabases.open(1);
		c = data.getConnection();
		element(c, "R", null, "T", "Desk");
		element(c, "F1", "R", "m", "Box");
		element(c, "E1", "R", "e", "Note");
		ImportItem root = new ImportItem("R", false, null, new DatastoreConnection(data));
		StartupUtil.rootElement = root;
		view = mainWindow(root);
		frame = StartupUtil.mainFrame;
	}

	/** The main window over root in a new main frame, with its menu bar, as the start builds it. */
	static ContentView mainWindow(ImportItem root) throws Exception {
		return onEdt(() -> {
			StartupUtil.mainFrame = new JFrame();
			ContentView v = new ContentView(root);
			StartupUtil.mainFrame.setJMenuBar(v.menuBar());
			StartupUtil.mainFrame.setContentPane(v);
			v.setSize(600, 400);
			v.doLayout();
			return v;
		});
	}

	private static void element(Connection c, String key, String parent, String type, String name) throws Exception {
		try (PreparedStatement st = c.prepareStatement("INSERT INTO TELEM (PRIMKEY, TYPE, NAME, MODEST, COD) VALUES (?, ?, ?, '0', '1')")) {
			st.setString(1, key);
			st.setString(2, type);
			st.setString(3, name);
			st.executeUpdate();
		}
		try (PreparedStatement st = c.prepareStatement("INSERT INTO HIERAR (ELEMKEY, PAREKEY, CHILNB, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP, TDUPCOP, TMODIF, ETAT)"
				+ " VALUES (?, ?, ?, CURRENT_DATE, CURRENT_DATE, CURRENT_DATE, CURRENT_TIME, CURRENT_DATE, CURRENT_TIME, CURRENT_TIME, 'A')")) {
			st.setString(1, key);
			st.setString(2, parent);
			st.setInt(3, key.charAt(0) == 'F' ? 1 : 2);
			st.executeUpdate();
		}
	}

	private static MouseEvent mouse(RecordPanel tile, int id, int x, int y, int modifiers, int clicks) {
		return new MouseEvent(tile, id, System.currentTimeMillis(), modifiers, x, y, clicks, false, MouseEvent.BUTTON1);
	}

	@Test
	void tilesSelectDragIntoAFolderAndOpenIt() throws Exception {
		// a folder of kind n, which Box (kind m) does not take
		element(c, "N2", "R", "n", "Old");
		onEdt(() -> {
			view.enter(view.currentLevel.element);
			view.doLayout();
			assertEquals(3, view.panels.size());
			RecordPanel box = view.panels.panelAt(0), note = view.panels.panelAt(1), old = view.panels.panelAt(2);
			if (note.element.getName().equals("Old")) {
				old = note;
				note = view.panels.panelAt(2);
			}
			assertEquals("Box", box.element.getName());
			Rectangle h = StartupUtil.handleRect;
			int x = (int) h.getCenterX(), y = (int) h.getCenterY();
			old.mouseHandler.mouseClicked(mouse(old, MouseEvent.MOUSE_CLICKED, x, y, InputEvent.CTRL_DOWN_MASK, 1));
			note.mouseHandler.mouseClicked(mouse(note, MouseEvent.MOUSE_CLICKED, x, y, InputEvent.CTRL_DOWN_MASK, 1));
			assertTrue(note.selectOnly);
			// Note dragged by its icon onto Box's icon: the drop is finished by the next move over Box
			note.mouseHandler.mousePressed(mouse(note, MouseEvent.MOUSE_PRESSED, x, y, 0, 1));
			note.mouseHandler.mouseDragged(mouse(note, MouseEvent.MOUSE_DRAGGED, x + 10, y, 0, 1));
			assertEquals(1, view.dragState);
			note.mouseHandler.mouseReleased(mouse(note, MouseEvent.MOUSE_RELEASED, x + box.dragOffsetX - note.dragOffsetX, y, 0, 1));
			box.mouseHandler.mouseMoved(mouse(box, MouseEvent.MOUSE_MOVED, x, y, 0, 0));
			assertEquals(0, view.dragState);
			// Note went in, Old stays
			assertEquals(2, view.panels.size());
			assertEquals("Old", view.panels.panelAt(1).element.getName());
			// a double-click on Box goes into it
			box = view.panels.panelAt(0);
			box.mouseHandler.mouseClicked(mouse(box, MouseEvent.MOUSE_CLICKED, x, y, 0, 2));
			assertEquals("Box", view.currentLevel.element.getName());
			assertEquals("Note", view.currentLevel.items.elementAt(0).getName());
			assertFalse(view.busy);
			return null;
		});
	}

	/** A drag moved in small steps, as a slow hand moves it, starts once it is more than 5 pixels from the press. */
	@Test
	void aSlowDragStarts() throws Exception {
		onEdt(() -> {
			view.enter(view.currentLevel.element);
			RecordPanel note = view.panels.panelAt(1);
			Rectangle h = StartupUtil.handleRect;
			int x = (int) h.getCenterX(), y = (int) h.getCenterY();
			note.mouseHandler.mousePressed(mouse(note, MouseEvent.MOUSE_PRESSED, x, y, 0, 1));
			for (int step = 2; step <= 8; step += 2)
				note.mouseHandler.mouseDragged(mouse(note, MouseEvent.MOUSE_DRAGGED, x + step, y, 0, 1));
			assertEquals(1, view.dragState);
			return null;
		});
	}

	/** Clicks the command of that message key in the menu bar or the popup menu. */
	static void command(MenuElement menu, String key) throws Exception {
		JMenuItem item = item(menu, AppSupport.messages.getMessage(key));
		EventQueue.invokeLater(item::doClick);
	}

	static JMenuItem item(MenuElement menu, String text) {
		for (MenuElement element : menu.getSubElements()) {
			JMenuItem found = element instanceof JMenuItem && ((JMenuItem) element).getText().equals(text) ? (JMenuItem) element : item(element, text);
			if (found != null)
				return found;
		}
		return null;
	}

	/** Opens the tile's popup menu with a right-click, as MultiFieldRecord does. */
	static void rightClick(RecordPanel tile) throws Exception {
		onEdt(() -> {
			tile.getTopLevelAncestor().setVisible(true);
			tile.mouseHandler.mousePressed(new MouseEvent(tile, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 20, 20, 1, true, MouseEvent.BUTTON3));
			return null;
		});
	}

	@Test
	void propertiesFromThePopupStoreANewNameAndListAFoldersChildren() throws Exception {
		element(c, "N1", "F1", "e", "Memo");
		rightClick(view.panels.panelAt(0));
		command(view.popupMenu, "MENUPROPERTIES");
		PersonQuery query = Dialogs.waitFor(PersonQuery.class, q -> true);
		onEdt(() -> {
			assertTrue(query.getHeight() > 300);
			query.titleField.setText("Crate");
			query.tabbedPane.setSelectedIndex(2);
			// Box's NBCONT is not set
			assertEquals(1, query.contentTable.getRowCount());
			assertEquals("Memo", query.contentTable.getValueAt(0, 3));
			assertEquals("Crate", view.panels.panelAt(0).element.getName());
			query.dispose();
			return null;
		});
		try (ResultSet rs = c.createStatement().executeQuery("SELECT NAME FROM TELEM WHERE PRIMKEY = 'F1'")) {
			rs.next();
			assertEquals("Crate", rs.getString(1));
		}
	}

	@Test
	void menuGoesUpToTheHomeAndOpensADocumentOfTheUser() throws Exception {
		onEdt(() -> { view.open(view.currentLevel.items.elementAt(0)); return null; });
		command(frame.getJMenuBar(), "MENUUP");
		command(frame.getJMenuBar(), "MENUUP");
		onEdt(() -> { assertEquals("R", view.currentLevel.element.getKey()); return null; });
		// the user may open Box
		StartupUtil.userSettings.lastName = "SMITH";
		StartupUtil.userSettings.firstName = "ANN";
		try (PreparedStatement st = c.prepareStatement("INSERT INTO ACCESRIGHT VALUES ('F1', 'SMITH', 'ANN', 'U', 'o', CURRENT_DATE, CURRENT_TIME)")) {
			st.executeUpdate();
		}
		StartupUtil.documentManager = new DocumentManager(StartupUtil.rootElement.archive);
		command(frame.getJMenuBar(), "MENUOPENDOC");
		ImportItemChooserDialog chooser = Dialogs.waitFor(ImportItemChooserDialog.class, d -> true);
		onEdt(() -> {
			Dialogs.find(chooser, JList.class, l -> true).setSelectedIndex(0);
			return null;
		});
		Thread answer = Dialogs.answerLater(AppSupport.messages.getMessage("YES"));
		Dialogs.click(Dialogs.find(chooser, JButton.class, b -> b.getText().equals("OK")));
		// Box is open: the question whether to close it is answered Yes
		answer.join(20000);
		for (int i = 0; i < 100 && !"F1".equals(view.currentLevel.element.getKey()); i++)
			Thread.sleep(50);
		assertEquals("Box", view.currentLevel.element.getName());
	}

	@Test
	void nameDialogRefusesAnEmptyOrSiblingNameAndReturnsANewOne() throws Exception {
		CreateNameDialog dialog = onEdt(() -> new CreateNameDialog(frame));
		String[] name = new String[1];
		Thread shower = show(dialog, () -> name[0] = dialog.showDialog());
		JTextField field = widget(dialog, "nameField");
		click(dialog.okButton);
		assertEquals(message("MISFIELD", AppSupport.messages.getMessage("TNAME")), AppSupport.lastMessage);
		onEdt(() -> { field.setText("Note"); return null; });
		click(dialog.okButton);
		assertEquals(message("TCREATERROR", "Note"), AppSupport.lastMessage);
		assertTrue(dialog.isShowing());
		onEdt(() -> { field.setText("Letters"); return null; });
		click(dialog.okButton);
		shower.join(5000);
		assertEquals("Letters", name[0]);
	}

	@Test
	void pageFileDialogFillsThePageFileOnOkAndGivesNullOnCancel() throws Exception {
		PageFileDialog dialog = onEdt(() -> new PageFileDialog(frame, null, null));
		String[] name = new String[1];
		Thread shower = show(dialog, () -> name[0] = dialog.showDialog());
		File program = Files.createTempFile("editor", ".sh").toFile();
		onEdt(() -> { dialog.nameField.setText("Editor"); dialog.textField.setText("Text editor"); return null; });
		choose(dialog.fileBrowse, program);
		click(dialog.okButton);
		shower.join(5000);
		assertEquals("Editor", name[0]);
		BaseRecord page = dialog.pageFile;
		assertEquals("Desk", page.level.getName());
		assertEquals("Text editor", page.getText());
		assertEquals(program.getName(), page.getFileName());
		assertEquals(program.getParent(), page.getInstallDir());

		PageFileDialog edit = onEdt(() -> new PageFileDialog(frame, page, "Editor"));
		shower = show(edit, () -> name[0] = edit.showDialog());
		click(edit.cancelButton);
		shower.join(5000);
		assertNull(name[0]);
	}
}
