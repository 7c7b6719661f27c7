package com.vellator.dialog;

/**
 * The archive of elements in one database: its root element and its store. An archive equals its
 * store's connection, so it can be told by the connection it is read through.
 */
public final class Archive {
	/** the root element */
	public ImportItem rootElement;
	/** the store */
	public final ArchiveStore openElements;

	Archive(ImportItem root, ArchiveStore store) {
		rootElement = root;
		openElements = store;
	}

	@Override
	public boolean equals(Object other) {
		return other == this || other != null && other == openElements.getConnection();
	}

	@Override
	public int hashCode() {
		return openElements.getConnection() == null ? 0 : openElements.getConnection().hashCode();
	}
}
