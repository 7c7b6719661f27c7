package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of the database type radio buttons: shows the qualifier example of the chosen type.
 */
final class PrimaryKeyIdAlt implements ActionListener {
	private final DatabaseConnectionDialog dialog;

	PrimaryKeyIdAlt(DatabaseConnectionDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		DatabaseConnectionDialog.updateExampleQualifier(dialog);
	}
}
