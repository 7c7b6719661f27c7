package com.vellator.dialog;

import java.util.Vector;
import java.util.logging.Level;

import unnamed.AppSupport;
import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * The elements of an archive that are open (their content loaded), on one connection.
 */
public final class ArchiveStore {
	private final DatastoreConnection connection;
	private final Vector<ImportItem> open = new Vector<>();

	ArchiveStore(DatastoreConnection connection) {
		this.connection = connection;
	}

	public DatastoreConnection getConnection() {
		return connection;
	}

	void add(ImportItem element) {
		if (!open.contains(element))
			open.add(element);
	}

	void remove(ImportItem element) {
		open.remove(element);
	}

	/** Stores every open element. */
	public void storeAll() {
		for (ImportItem element : open) {
			try {
				element.updateTelem();
			} catch (DaoException e) {
				AppSupport.logger.logp(Level.SEVERE, "ArchiveStore", "q", "updateTelem", e);
			}
		}
	}

	/** Whether no element is open. */
	public boolean isEmpty() {
		return open.isEmpty();
	}

	/** Closes every open element. */
	public void closeAll() {
		for (ImportItem element : new Vector<>(open))
			element.close();
	}
}
