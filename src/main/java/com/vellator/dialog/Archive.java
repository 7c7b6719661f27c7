package com.vellator.dialog;

/**
 * The archive of elements in one database: its root element and its store. An archive equals its
 * store's connection, so it can be told by the connection it is read through.
 */
public final class Archive {
	/** the root element */
	public ImportItem a;
	/** the store */
	public final ArchiveStore b;

	Archive(ImportItem root, ArchiveStore store) {
		a = root;
		b = store;
	}

	@Override
	public boolean equals(Object other) {
		return other == this || other != null && other == b.g();
	}

	@Override
	public int hashCode() {
		return b.g() == null ? 0 : b.g().hashCode();
	}
}
