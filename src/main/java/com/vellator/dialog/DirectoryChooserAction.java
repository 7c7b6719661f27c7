/*
 * Opens a chooser that lists only directories and starts in the owner's baseDir. If the user
 * approves a choice, it writes that directory's path into the owner's moveDirPath field;
 * cancelling or closing leaves the field as it was.
 */
package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import unnamed.AppSupport;

final class DirectoryChooserAction implements ActionListener
{
	private ImportPhotoDialog owner;

	DirectoryChooserAction(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		JFileChooser chooser = new JFileChooser(owner.baseDir);
		chooser.setDialogTitle(AppSupport.messages.get("COPYDIRECTORY"));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		String s;
		s = AppSupport.messages.get("SELBUT");
		int rv = chooser.showDialog(StartupUtil.mainFrame,s);
		File f;
		f = chooser.getSelectedFile();
		// The path is used only when the select button was pressed and a directory is actually
		// selected.
		if (rv==JFileChooser.APPROVE_OPTION && f!=null)
			{
			String ad = f.getPath();
			owner.moveDirPath.setText(ad);
			}
	}
}
