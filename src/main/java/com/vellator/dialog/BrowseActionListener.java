package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import unnamed.AppSupport;

/**
 * Listener of the two browse buttons of the connection dialog: the work folder button puts the
 * chosen folder into its field, the driver button adds the chosen jar files to the ";" list.
 */
final class BrowseActionListener implements ActionListener {
	private final DatabaseConnectionDialog dialog;

	BrowseActionListener(DatabaseConnectionDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent e) {
		boolean workDir = e.getSource() == dialog.browseWorkDirButton;
		JFileChooser chooser = new JFileChooser();
		chooser.setFileSelectionMode(workDir ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
		chooser.setMultiSelectionEnabled(!workDir);
		if (chooser.showDialog(dialog, AppSupport.messages.getMessage("OK")) != JFileChooser.APPROVE_OPTION)
			return;
		if (workDir) {
			dialog.workDirField.setText(chooser.getSelectedFile().getPath());
			return;
		}
		String list = dialog.driverPathField.getText().trim();
		for (File file : chooser.getSelectedFiles())
			list = list.length() == 0 ? file.getPath() : list + ";" + file.getPath();
		dialog.driverPathField.setText(list);
	}
}
