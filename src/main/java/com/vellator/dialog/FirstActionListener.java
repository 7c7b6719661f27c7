package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the element's content again from its file on disk.
 */
final class FirstActionListener implements ActionListener {
	private final PersonQuery frame;

	FirstActionListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		StartupUtil.chooseCopyDirectory(frame, frame.item, false);
	}
}
