package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the connection dialog's window cancels it, as its Cancel button does.
 */
final class DatabaseDialogWindowListener extends WindowAdapter {
	private final DatabaseConnectionDialog dialog;

	DatabaseDialogWindowListener(DatabaseConnectionDialog dialog) {
		this.dialog = dialog;
	}

	public final void windowClosing(WindowEvent e) {
		dialog.confirmed = true;
		dialog.listener.actionPerformed(new ActionEvent(dialog, 1, "Cancel"));
		dialog.dispose();
	}
}
