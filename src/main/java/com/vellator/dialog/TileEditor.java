package com.vellator.dialog;

import java.awt.Rectangle;

/**
 * The editor of a tile in edit mode: a bar starting at StartupUtil.origin with a lower and an
 * upper mark. upperMode tells which mark a click sets, offset is the click's distance from
 * origin.x; the boxes are the places to click, the bounds of all three the editor's area.
 */
final class TileEditor {
	boolean upperMode;
	boolean ascending;
	int offset;
	Rectangle lowerBox = new Rectangle();
	Rectangle upperBox = new Rectangle();
	Rectangle removeBox = new Rectangle();
	private boolean editing;
	private int lower;
	private int upper;
	private int row;

	boolean isEditing() {
		return editing;
	}

	void setEditing(boolean editing) {
		this.editing = editing;
	}

	/** The row of the bar, as a distance below origin.y. */
	void setRow(int row) {
		this.row = row;
	}

	/** Sets the current mark at offset. */
	void reset() {
		if (upperMode)
			upper = offset;
		else
			lower = offset;
	}

	/** Places the boxes of the marks on the bar, and the remove box after the upper mark. */
	void refresh() {
		int y = StartupUtil.origin.y + row;
		lowerBox.setBounds(StartupUtil.origin.x + lower - 4, y, 8, 8);
		upperBox.setBounds(StartupUtil.origin.x + upper - 4, y, 8, 8);
		removeBox.setBounds(StartupUtil.origin.x + Math.max(lower, upper) + 8, y, 8, 8);
	}

	/** The editor's area, moved by x,y. */
	Rectangle computeBounds(int x, int y) {
		Rectangle bounds = lowerBox.union(upperBox).union(removeBox);
		bounds.translate(x, y);
		return bounds;
	}
}
