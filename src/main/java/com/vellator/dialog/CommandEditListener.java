package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import unnamed.AppSupport;
import unnamed.PersonSource;

/**
 * Changes the command of a command element (DAPPLI PGNAME).
 */
final class CommandEditListener implements ActionListener {
	private final PersonQuery frame;

	CommandEditListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		String command = JOptionPane.showInputDialog(frame, AppSupport.messages.getMessage("COMMAND"), frame.itemLabel);
		if (command == null)
			return;
		PersonSource source = ((ResultSetReader) frame.item.content).source;
		source.setSecondField(command);
		source.update();
		frame.itemLabel = command;
		frame.kindLabel.setText(AppSupport.messages.getMessage("COMMAND") + " " + command);
	}
}
