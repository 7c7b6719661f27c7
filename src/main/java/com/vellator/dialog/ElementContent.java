package com.vellator.dialog;

/**
 * The content of an element: the files of a file or photo, the children of a folder, the target
 * of a link.
 */
public abstract class ElementContent {
	/** the element */
	public final ImportItem item;

	ElementContent(ImportItem element) {
		item = element;
	}

	/** The index-th file of the content, or null. */
	public StoredFile getStoredFile(int index) {
		return null;
	}

	/** Reads the content again from the file at path; false when that is not possible. */
	public boolean updateFrom(String path) {
		return false;
	}
}
