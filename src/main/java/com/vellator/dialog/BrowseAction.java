package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

/**
 * Browse button of MountDialog: a file chosen from the mounted file's folder becomes the path.
 * The first argument is unused; only owner is kept.
 */
final class BrowseAction implements ActionListener
{
	private MountDialog owner;

	BrowseAction(MountDialog outerobj, MountDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		JFileChooser chooser = new JFileChooser(owner.parentPath);
		if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
			{
			owner.pathField.setText(chooser.getSelectedFile().getPath());
			}
	}
}
