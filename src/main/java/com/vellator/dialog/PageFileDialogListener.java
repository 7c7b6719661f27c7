package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import unnamed.AppSupport;

/**
 * Buttons of the page file dialog: the browse buttons put the chosen folder, or the chosen file's
 * name and folder, into their fields; OK copies the fields into the page file, Cancel leaves no
 * name.
 */
final class PageFileDialogListener implements ActionListener {
	private final PageFileDialog dialog;

	PageFileDialogListener(PageFileDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		if (source == dialog.installBrowse || source == dialog.fileBrowse) {
			JFileChooser chooser = new JFileChooser();
			chooser.setFileSelectionMode(source == dialog.installBrowse ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
			if (chooser.showDialog(dialog, AppSupport.messages.getMessage("OK")) != JFileChooser.APPROVE_OPTION)
				return;
			File chosen = chooser.getSelectedFile();
			if (source == dialog.installBrowse) {
				dialog.pathField.setText(chosen.getPath());
			} else {
				dialog.fileField.setText(chosen.getName());
				dialog.pathField.setText(chosen.getParent());
			}
			return;
		}
		if (source == dialog.okButton) {
			dialog.pageName = dialog.nameField.getText();
			// The text is taken only where the dialog let it be typed.
			if (dialog.isNew)
				dialog.pageFile.setText(dialog.textField.getText());
			dialog.pageFile.setFileName(dialog.fileField.getText());
			dialog.pageFile.setInstallDir(dialog.pathField.getText());
		} else {
			dialog.pageName = null;
		}
		dialog.setVisible(false);
	}
}
