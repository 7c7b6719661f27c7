package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK and Cancel buttons of the name dialog.
 */
final class CreateNameListener implements ActionListener {
	private final CreateNameDialog dialog;

	CreateNameListener(CreateNameDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		if (e.getSource() == dialog.okButton)
			dialog.confirm();
		else if (e.getSource() == dialog.cancelButton)
			dialog.cancel();
	}
}
