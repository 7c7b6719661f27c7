package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.AppSettings;
import unnamed.AppSupport;

/**
 * Switches between the user's program table and the default one.
 */
final class TableListener implements ActionListener {
	private final PersonQuery frame;

	TableListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		StartupUtil.useTableProgram = !StartupUtil.useTableProgram;
		if (StartupUtil.useTableProgram)
			frame.tableLabel.setText(AppSupport.messages.getMessage("PROGTABLE") + " : " + StartupUtil.userSettings.tableName);
		else
			frame.tableLabel.setText(AppSupport.messages.getMessage("PROGTABLE1") + " : " + AppSettings.getInstance().getProgramTable());
	}
}
