package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Starts the element's program file.
 */
final class JdbcRecordStore implements ActionListener {
	private final PersonQuery frame;

	JdbcRecordStore(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		StartupUtil.openUrl(((ProgramContent) frame.item.content).source.toURI().toString());
	}
}
