package com.vellator.dialog;

import java.util.Vector;

/**
 * A level of the main window: a container element, its content loaded, and its children.
 */
public final class ElementLevel {
	/** the container */
	public final ImportItem element;
	/** its children, in order */
	public final Items items = new Items();

	ElementLevel(ImportItem element) {
		this.element = element;
		FolderBox box = (FolderBox) element.content;
		for (int i = 0; i < box.getChildCount(); i++)
			items.add(box.getChild(i));
	}

	/** The children of a level. */
	public static final class Items extends Vector<ImportItem> {
		/** Puts the children of that name into found; whether there are any. */
		public boolean findByName(Vector found, String name) {
			for (ImportItem child : this)
				if (name.equals(child.getName()))
					found.add(child);
			return !found.isEmpty();
		}
	}
}
