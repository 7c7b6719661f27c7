package com.vellator.dialog;

import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.DataAccessApi;
import unnamed.DatastoreConnection;

/**
 * The main window's content, StartupUtil.mainWindow: a tile (RecordPanel) per element of the level
 * the user is in, in rows. A double-click on a tile goes into a container or opens the element's
 * file; ctrl-click selects; the selected tiles dragged by a tile's icon onto the icon of a
 * container are moved into it.
 */
public final class ContentView extends JPanel implements DropTarget {
	/** the level shown */
	ElementLevel currentLevel;
	final Panels panels = new Panels();
	final RecordList recordList = new RecordList(this);
	/** 0 no drag, 1 dragging, 2 dropped: the next move over a tile finishes the drop */
	int dragState;
	RecordPanel dragSource;
	/** the kind of the tile dragged */
	String dragKind;
	/** the elements dropped on a tile, until the command that moves them */
	Vector<ImportItem> dropped;
	/** an activation runs */
	boolean busy;
	/** the tile popup menu; its invoker is the tile right-clicked */
	final JPopupMenu popupMenu = new JPopupMenu();

	/** The main window, showing the children of level (none when null). */
	public ContentView(ImportItem level) {
		super(null);
		StartupUtil.mainWindow = this;
		item(popupMenu, "MENUPROPERTIES", event -> new PersonQuery(tile().element).setVisible(true));
		ElementCommands.popup(this);
		MailCommands.popup(this);
		if (level != null)
			enter(level);
	}

	/** The main frame's menu bar: the commands on the level shown. */
	public JMenuBar menuBar() {
		JMenuBar bar = new JMenuBar();
		JMenu file = menu("MENUFILE");
		bar.add(file);
		item(file, "MENUOPENDOC", event -> openDocument());
		item(file, "MENUUP", event -> up());
		item(file, "MENUSVCONNECT", event -> ElementCommands.serviceConnection());
		item(file, "MENUQUIT", event -> StartupUtil.mainFrame.dispatchEvent(new WindowEvent(StartupUtil.mainFrame, WindowEvent.WINDOW_CLOSING)));
		bar.add(ElementCommands.menu(this));
		bar.add(MailCommands.menu(this));
		bar.add(ElementCommands.help());
		return bar;
	}

	/** A menu, its title the message of key. */
	static JMenu menu(String key) {
		JMenu menu = new JMenu(AppSupport.messages.getMessage(key));
		menu.setFont(AppSupport.menuFont);
		return menu;
	}

	/** Adds a command, its text the message of key, to menu. */
	static void item(JComponent menu, String key, ActionListener action) {
		JMenuItem item = new JMenuItem(AppSupport.messages.getMessage(key));
		item.setFont(AppSupport.menuFont);
		item.addActionListener(action);
		menu.add(item);
	}

	/** The tile the popup menu was opened on. */
	RecordPanel tile() {
		return (RecordPanel) popupMenu.getInvoker();
	}

	/** Lets the user choose a document (StartupUtil.openDocument) and shows the element chosen. */
	private void openDocument() {
		ImportItem before = StartupUtil.openedElement;
		StartupUtil.openDocument();
		if (StartupUtil.openedElement != before)
			open(StartupUtil.openedElement);
	}

	/** Shows the parent of the level shown; nothing is above the user's home. */
	private void up() {
		ImportItem level = currentLevel.element;
		if (level.getKey().equals(StartupUtil.rootElement.getKey()))
			return;
		DatastoreConnection connection = level.getConnection();
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT PAREKEY FROM " + connection.getPrefix() + "HIERAR WHERE ELEMKEY = ?")) {
			st.setString(1, level.getKey());
			try (ResultSet rs = st.executeQuery()) {
				if (rs.next() && rs.getString(1) != null)
					enter(new ImportItem(rs.getString(1).trim(), false, null, connection));
			}
		} catch (SQLException | DaoException e) {
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", level.getName(), "ERROR");
		}
	}

	/** Shows the children of the container level. */
	void enter(ImportItem level) {
		try {
			level.loadContent(true);
		} catch (DaoException e) {
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", level.getName(), "ERROR");
			return;
		}
		currentLevel = new ElementLevel(level);
		removeAll();
		panels.clear();
		recordList.entries.clear();
		for (int i = 0; i < currentLevel.items.size(); i++) {
			RecordPanel tile = new RecordPanel(currentLevel.items.elementAt(i), i, popupMenu);
			panels.add(tile);
			add(tile);
		}
		revalidate();
		repaint();
	}

	/** Lays the tiles out in rows, StartupUtil.minWidth wide and StartupUtil.rowHeight high. */
	@Override
	public void doLayout() {
		int columns = Math.max(1, getWidth() / StartupUtil.minWidth);
		for (RecordPanel tile : panels) {
			tile.dragOffsetX = tile.index % columns * StartupUtil.minWidth;
			tile.dragOffsetY = tile.index / columns * StartupUtil.rowHeight;
			tile.setBounds(tile.dragOffsetX, tile.dragOffsetY, StartupUtil.minWidth, StartupUtil.rowHeight);
		}
	}

	/**
	 * Opens the element of tile index: a container is entered, a link followed, a file opened with
	 * the desktop's program, whichever area (target) was clicked. Ends the busy state.
	 */
	void activate(String kind, int index, int target, boolean alt) {
		open(currentLevel.items.elementAt(index));
	}

	/** Enters a container (a link: its target) or opens the element's file. Ends the busy state. */
	void open(ImportItem element) {
		try {
			if (element.getContent() instanceof LinkBox)
				element = element.getLinkTarget();
			if (element == null)
				return;
			if (element.getContent() instanceof FolderBox) {
				enter(element);
			} else {
				StartupUtil.openUrl(((FileBox) element.getContent()).retrieveFile(true).toURI().toString());
			}
		} catch (DaoException e) {
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", element.getName(), "ERROR");
		} finally {
			busy = false;
		}
	}

	/** Adds the tile to the selection. */
	void selectRecord(int index, int field) {
		if (!recordList.contains(index, field))
			recordList.entries.add(new SelectionEntry(index, field));
		recordList.refresh();
	}

	/** Starts dragging; the descriptor is "kind field 0". */
	void beginDrag(String descriptor) {
		dragKind = new StringTokenizer(descriptor).nextToken();
	}

	/**
	 * Runs a tile's command "kind index place", sent by the first move over tile index after a drop;
	 * place is 1 over its icon, 2 elsewhere. Over the icon of a container that can hold the
	 * dragged kind, the dropped elements are moved into it, after its children.
	 */
	void runCommand(String command) {
		StringTokenizer words = new StringTokenizer(command);
		String kind = words.nextToken();
		ImportItem target = currentLevel.items.elementAt(Integer.parseInt(words.nextToken()));
		boolean onIcon = words.nextToken().equals("1");
		Vector<ImportItem> elements = dropped;
		dropped = null;
		if (elements == null || !onIcon || StartupUtil.compatibilityCode(dragKind, kind) < 2 || !(target.getContent() instanceof FolderBox))
			return;
		DatastoreConnection connection = target.getConnection();
		try (PreparedStatement last = connection.getConnection().prepareStatement("SELECT MAX(CHILNB) FROM " + connection.getPrefix() + "HIERAR WHERE PAREKEY = ?");
				PreparedStatement move = connection.getConnection().prepareStatement("UPDATE " + connection.getPrefix() + "HIERAR SET PAREKEY = ?, CHILNB = ? WHERE ELEMKEY = ?")) {
			last.setString(1, target.getKey());
			int number;
			try (ResultSet rs = last.executeQuery()) {
				number = rs.next() ? rs.getInt(1) : 0;
			}
			for (ImportItem element : elements) {
				if (element.getKey().equals(target.getKey()))
					continue;
				move.setString(1, target.getKey());
				move.setInt(2, ++number);
				move.setString(3, element.getKey());
				move.executeUpdate();
			}
		} catch (SQLException e) {
			AppSupport.logException(e, "UPDATE", "HIERAR", "ContentView", "runCommand", command);
		}
		enter(currentLevel.element);
	}

	/**
	 * Adds to rows the persons with access right code cod to the rooms holding a link to element
	 * (TACCES, HIERAR SALLEKEY, ACCESRIGHT), as PrgtableEntry rows of the given state; gives their
	 * number.
	 */
	int loadRows(Vector rows, ImportItem element, String cod, String state) {
		return ((DataAccessApi) element.getConnection().manager).queryByFirstnameNameElemkey(rows, element.getKey(), cod, state);
	}

	/** The level's own kind: a drop between the tiles leaves the elements where they are. */
	@Override
	public String name() {
		return currentLevel == null ? null : currentLevel.element.getType();
	}

	@Override
	public boolean canAccept(int x, int y) {
		return false;
	}

	@Override
	public void drop(int x, int y) {
		dragState = 0;
	}

	/** The tiles of the level, by index. */
	static final class Panels extends Vector<RecordPanel> {
		RecordPanel panelAt(int index) {
			return elementAt(index);
		}
	}
}
