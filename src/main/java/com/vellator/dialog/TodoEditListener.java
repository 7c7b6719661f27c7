package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts editing the name of the selected task.
 */
final class TodoEditListener implements ActionListener {
	private final PersonQuery frame;

	TodoEditListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int row = frame.todoTable.getSelectedRow();
		if (row >= 0)
			frame.todoTable.editCellAt(row, 1);
	}
}
