package com.vellator.dialog;

import java.io.File;
import java.util.Iterator;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadataFormatImpl;
import javax.imageio.stream.ImageInputStream;
import javax.swing.JMenu;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.ibm.ivj.eab.dab.DAException;

import unnamed.AbstractRecord;
import unnamed.AddressLookup;
import unnamed.AmovRecord;
import unnamed.AppSupport;
import unnamed.BaseRecord;
import unnamed.DaoException;
import unnamed.PersonSource;

/**
 * The element commands of the main window: its Element and Help menus and the element items of
 * the tile popup menu, each opening its dialog and storing what the dialog gives.
 */
final class ElementCommands {
	private ElementCommands() {
	}

	/** The Element menu: commands on the level shown. */
	static JMenu menu(ContentView view) {
		JMenu menu = ContentView.menu("MENUELEMENT");
		ContentView.item(menu, "MENUNEWFOLDER", event -> run(() -> newFolder(view)));
		ContentView.item(menu, "MENUIMPORTPHOTOS", event -> run(() -> importPhotos(view)));
		ContentView.item(menu, "MENUPAGEFILE", event -> run(() -> assignPageFile(view)));
		ContentView.item(menu, "MENUPHONE", event -> run(() -> phoneEntry(view)));
		return menu;
	}

	/** The Help menu. */
	static JMenu help() {
		JMenu menu = ContentView.menu("HELP");
		ContentView.item(menu, "MENUHELP", event -> StartupUtil.openHelpPage("index.htm"));
		return menu;
	}

	/** Adds the element items to the tile popup menu of view. */
	static void popup(ContentView view) {
		ContentView.item(view.popupMenu, "MENURENAME", event -> run(() -> rename(view, view.tile().element)));
		ContentView.item(view.popupMenu, "MENUIMAGEINFO", event -> run(() -> imageInfo(view.tile().element)));
		ContentView.item(view.popupMenu, "MENURELOCATE", event -> run(() -> relocate(view.tile().element)));
		ContentView.item(view.popupMenu, "MENUSYNC", event -> StartupUtil.synchroniseData(view, view.tile().element));
	}

	/** The service connection file: the settings the program connected with (connex0.dat) in DbConnectionDialog. */
	static void serviceConnection() {
		ConnectionSession current = new ConnectionSession(new File(StartupUtil.userDataDir, "connex0.dat"), StartupUtil.userSettings, false);
		new DbConnectionDialog(StartupUtil.mainFrame, current.settings).setVisible(true);
	}

	/** Runs a command; a failure of the database is logged and reported. */
	private static void run(Runnable command) {
		try {
			command.run();
		} catch (DaoException | DAException e) {
			AppSupport.logger.log(Level.SEVERE, "element command", e);
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "OPFAIL", "", "ERROR");
		}
	}

	/** A folder element of the name given, after the last child of the level shown. */
	private static void newFolder(ContentView view) {
		String name = new CreateNameDialog(StartupUtil.mainFrame).showDialog();
		if (name == null)
			return;
		ImportItem level = view.currentLevel.element;
		new ImportItem("m", name, null, level, level.getConnection());
		view.enter(level);
	}

	private static void rename(ContentView view, ImportItem element) {
		String name = new CreateNameDialog(StartupUtil.mainFrame).showDialog();
		if (name == null)
			return;
		element.rename(name);
		view.enter(view.currentLevel.element);
	}

	/**
	 * Copies or moves the chosen photos into the target folder, and imports that folder into the
	 * level shown, in a folder named after the album; those copied only to go into the database are
	 * deleted once imported. Photos kept on a CD stay where they are: each chosen file, or each file
	 * of a chosen folder, is mounted in the album with the CD's label.
	 */
	private static void importPhotos(ContentView view) {
		ImportPhotoDialog dialog = new ImportPhotoDialog(StartupUtil.mainFrame);
		if (!dialog.showDialog(true))
			return;
		String target = dialog.getTargetPath();
		ImportItem level = view.currentLevel.element;
		ImportItem album = dialog.albumName.isBlank() ? level : new ImportItem("m", dialog.albumName.trim(), null, level, level.getConnection());
		for (String path : dialog.sourcePathText.split("#")) {
			File source = new File(path.trim());
			if (path.isBlank())
				continue;
			if (dialog.keepOnCd) {
				for (File photo : source.isDirectory() ? source.listFiles(File::isFile) : new File[] { source })
					album.mount(photo, dialog.cdLabelValue);
				continue;
			}
			boolean copied = source.isDirectory() ? StartupUtil.copyDirectory(source.getPath(), target, false)
					: StartupUtil.copyFile(source.getPath(), target + File.separator + source.getName(), 0);
			if (copied && dialog.moveMode && !source.delete())
				StartupUtil.deleteDirectory(source.getPath(), true);
		}
		if (!dialog.keepOnCd)
			album.importFolder(target, !dialog.copyMode);
		view.enter(level);
	}

	/** The tags of the image's metadata (the standard ImageIO tree), in ImageInfoDialog. */
	private static void imageInfo(ImportItem element) {
		if (!(element.getContent() instanceof FileBox))
			return;
		File file = ((FileBox) element.getContent()).retrieveFile(true);
		ImageInfoDialog dialog = new ImageInfoDialog(StartupUtil.mainFrame);
		try (ImageInputStream in = ImageIO.createImageInputStream(file)) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (readers.hasNext()) {
				ImageReader reader = readers.next();
				reader.setInput(in);
				rows(dialog, reader.getImageMetadata(0).getAsTree(IIOMetadataFormatImpl.standardMetadataFormatName));
			}
		} catch (Exception e) {
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "FILER", element.getFileName(), "ERROR");
			return;
		}
		dialog.setVisible(true);
	}

	/** A row for each attribute of node and of the nodes below it: the node's name, and the attribute's unless it is "value". */
	private static void rows(ImageInfoDialog dialog, Node node) {
		NamedNodeMap attributes = node.getAttributes();
		for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
			Node attribute = attributes.item(i);
			String tag = node.getNodeName() + (attribute.getNodeName().equals("value") ? "" : " " + attribute.getNodeName());
			dialog.tableModel.addRow(new Object[] { tag, attribute.getNodeValue() });
		}
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling())
			rows(dialog, child);
	}

	/** The path and comment of a mounted file (storage types "6" and "8", AMOV) changed in MountDialog; the element then reads the file there. */
	private static void relocate(ImportItem element) {
		if (!element.getStorageType().equals("6") && !element.getStorageType().equals("8"))
			return;
		AmovRecord row = new AmovRecord(element.getConnection().getDatastore());
		row.setPrimkey(element.getKey());
		row.retrieve();
		MountDialog dialog = new MountDialog(StartupUtil.mainFrame, new File(row.getDirname(), row.getFilename()).getPath(), row.getMountext());
		if (dialog.showAndGetPath(true) == null)
			return;
		File file = new File(dialog.selectedPath);
		row.setDirname(file.getParent());
		row.setFilename(file.getName());
		row.setMountext(dialog.noteText);
		row.update();
		element.loadContent(true);
	}

	/**
	 * A page file is kept as a command element (kind "a") of the level: its name in TELEM, the
	 * file in DAPPLI PGNAME and the text in PARAM. A selected command element is edited, else a new
	 * one is made in the level shown.
	 */
	private static void assignPageFile(ContentView view) {
		ImportItem element = null;
		for (SelectionEntry entry : view.recordList.entries)
			if (view.panels.panelAt(entry.getIndex()).element.getType().equals("a"))
				element = view.panels.panelAt(entry.getIndex()).element;
		BaseRecord page = BaseRecord.forLevel(view.currentLevel);
		PersonSource row = element == null ? AbstractRecord.create(view.currentLevel.element.getConnection()) : ((ResultSetReader) element.getContent()).source;
		if (element != null) {
			File file = new File(row.getSecondField());
			page.setFileName(file.getName());
			page.setInstallDir(file.getParent());
			page.setText(row.getFirstField());
		}
		PageFileDialog dialog = new PageFileDialog(StartupUtil.mainFrame, page, element == null ? null : element.getName());
		String name = dialog.showDialog();
		if (name == null)
			return;
		row.setSecondField(new File(dialog.pageFile.getInstallDir(), dialog.pageFile.getFileName()).getPath());
		row.setFirstField(dialog.pageFile.getText());
		if (element != null) {
			row.update();
			return;
		}
		row.setThirdField(new ImportItem("a", name, null, page.level, page.level.getConnection()).getKey());
		row.insert();
		view.enter(page.level);
	}

	/** A TPERSON row of the names and company given. */
	private static void phoneEntry(ContentView view) {
		PhoneDialog dialog = new PhoneDialog(StartupUtil.mainFrame, true);
		dialog.setVisible(true);
		if (dialog.cancelled)
			return;
		AddressLookup person = AddressLookup.create(view.currentLevel.element.getConnection());
		person.setLastName(dialog.lastName);
		person.setFirstName(dialog.firstName);
		person.setOwner(dialog.company);
		person.refresh();
	}
}
