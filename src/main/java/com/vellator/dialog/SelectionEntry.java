package com.vellator.dialog;

/**
 * A selected tile of the main window: its index in the level and the area it is shown in.
 */
final class SelectionEntry {
	private final int index;
	private final int field;

	SelectionEntry(int index, int field) {
		this.index = index;
		this.field = field;
	}

	int getIndex() {
		return index;
	}

	int getField() {
		return field;
	}
}
