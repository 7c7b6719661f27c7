package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the folder of the element's program file.
 */
final class EditableConfig implements ActionListener {
	private final PersonQuery frame;

	EditableConfig(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		StartupUtil.openUrl(((ProgramContent) frame.item.content).source.getParentFile().toURI().toString());
	}
}
