package com.vellator.dialog;

import java.util.Vector;

/**
 * The selection of the main window's tiles.
 */
final class RecordList {
	final Vector<SelectionEntry> entries = new Vector<>();
	private final ContentView view;

	RecordList(ContentView view) {
		this.view = view;
	}

	boolean contains(int index, int field) {
		for (SelectionEntry entry : entries)
			if (entry.getIndex() == index && entry.getField() == field)
				return true;
		return false;
	}

	/** Shows each tile as selected or not, as the entries say. */
	void refresh() {
		for (RecordPanel tile : view.panels) {
			tile.selectOnly = contains(tile.index, tile.field);
			tile.repaint();
		}
	}
}
