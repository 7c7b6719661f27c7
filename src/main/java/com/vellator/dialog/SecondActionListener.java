package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Takes a file the user chooses as the element's content.
 */
final class SecondActionListener implements ActionListener {
	private final PersonQuery frame;

	SecondActionListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		StartupUtil.chooseCopyDirectory(frame, frame.item, true);
	}
}
