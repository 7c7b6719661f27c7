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
	public DocumentManager a;
	/** the open archive */
	public Archive d;
	/** its connection */
	public DatastoreConnection e;
	/** the open folders (FolderBox), in the order opened */
	public Vector f = new Vector();
	/** index of the folder shown, -1 when none */
	public int g = -1;

	public DocumentManager(Archive archive) {
		d = archive;
		e = archive.b.g();
	}

	/** Closes the open folders. */
	public void b() {
		f.removeAllElements();
		g = -1;
	}

	public void a(DocumentManager from) {
		a = from;
	}

	/**
	 * Opens an element: its content is loaded, and a folder is added to the open folders and shown.
	 */
	public void a(ImportItem element, String dirName, DatastoreConnection connection, Object unused, int viewMode) {
		e = connection;
		try {
			element.d(false);
		} catch (DaoException ex) {
			AppSupport.logger.logp(Level.SEVERE, "DocumentManager", "open", "load content error", ex);
			AppSupport.showMessage(StartupUtil.mainFrame, "PRODUCT", "LOADCONTENTERROR", element.l(), "ERROR");
			return;
		}
		if (element.k instanceof FolderBox) {
			f.addElement(element.k);
			g = f.size() - 1;
		}
	}

	/** Reads the content of the open folders again. */
	public void f() {
		for (int i = 0; i < f.size(); i++) {
			ImportItem element = ((FolderBox) f.elementAt(i)).a;
			try {
				element.d(true);
				f.setElementAt(element.k, i);
			} catch (DaoException ex) {
				AppSupport.logger.logp(Level.SEVERE, "DocumentManager", "refresh", "load content error", ex);
			}
		}
	}
}
