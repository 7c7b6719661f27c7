package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;

import unnamed.AppSupport;

/**
 * Browse button of the photo sources in ImportPhotoDialog: the chosen files and folders are added
 * to the sources, each followed by " # " as a drop adds them. The first argument is unused; only
 * owner is kept.
 */
final class ImportBrowseListener implements ActionListener
{
	private ImportPhotoDialog owner;

	ImportBrowseListener(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		JFileChooser chooser = new JFileChooser();
		chooser.setDialogTitle(AppSupport.messages.getMessage("IMPPHOTO"));
		chooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
		chooser.setMultiSelectionEnabled(true);
		if (chooser.showDialog(StartupUtil.mainFrame, AppSupport.messages.getMessage("SELBUT"))
				!= JFileChooser.APPROVE_OPTION)
			{
			return;
			}
		File[] files = chooser.getSelectedFiles();
		for (int i = 0; i < files.length; i++)
			{
			owner.sourcePaths.append(files[i].getPath() + " # ");
			}
	}
}
