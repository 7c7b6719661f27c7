package com.vellator.dialog;

import java.util.Vector;
import java.util.logging.Level;

import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * The document open in the main window: its archive, its connection and the folders opened in
 * it, the last one shown.
 */
public final class DocumentManager {
	/** the manager the document was chosen from, or null */
	public DocumentManager chosenFrom;
	/** the open archive */
	public Archive currentArchive;
	/** its connection */
	public DatastoreConnection currentConnection;
	/** the open folders (FolderBox), in the order opened */
	public Vector openFolders = new Vector();
	/** index of the folder shown, -1 when none */
	public int shownIndex = -1;

	public DocumentManager(Archive archive) {
		currentArchive = archive;
		currentConnection = archive.openElements.getConnection();
	}

	/** Closes the open folders. */
	public void closeFolders() {
		openFolders.removeAllElements();
		shownIndex = -1;
	}

	public void setChosenFrom(DocumentManager from) {
		chosenFrom = from;
	}

	/**
	 * Opens an element: its content is loaded, and a folder is added to the open folders and shown.
	 */
	public void open(ImportItem element, String dirName, DatastoreConnection connection, Object unused, int viewMode) {
		currentConnection = connection;
		try {
			element.loadContent(false);
		} catch (DaoException ex) {
			AppSupport.logger.logp(Level.SEVERE, "DocumentManager", "open", "load content error", ex);
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", element.getName(), "ERROR");
			return;
		}
		if (element.content instanceof FolderBox) {
			openFolders.addElement(element.content);
			shownIndex = openFolders.size() - 1;
		}
	}

	/** Reads the content of the open folders again. */
	public void refresh() {
		for (int i = 0; i < openFolders.size(); i++) {
			ImportItem element = ((FolderBox) openFolders.elementAt(i)).item;
			try {
				element.loadContent(true);
				openFolders.setElementAt(element.content, i);
			} catch (DaoException ex) {
				AppSupport.logger.logp(Level.SEVERE, "DocumentManager", "refresh", "load content error", ex);
			}
		}
	}
}
