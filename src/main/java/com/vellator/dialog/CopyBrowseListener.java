package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import unnamed.AppSupport;

/**
 * Browse button of the copy folder in ImportPhotoDialog, as DirectoryChooserAction is for the move
 * folder. The first argument is unused; only owner is kept.
 */
final class CopyBrowseListener implements ActionListener
{
	private ImportPhotoDialog owner;

	CopyBrowseListener(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		JFileChooser chooser = new JFileChooser(owner.baseDir);
		chooser.setDialogTitle(AppSupport.messages.getMessage("COPYDIRECTORY"));
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showDialog(StartupUtil.mainFrame, AppSupport.messages.getMessage("SELBUT"))
				== JFileChooser.APPROVE_OPTION)
			{
			owner.copyDirPath.setText(chooser.getSelectedFile().getPath());
			}
	}
}
