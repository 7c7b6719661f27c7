package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Help button of ImportPhotoDialog: opens its help page.
 * The first argument is unused; only owner is kept.
 */
final class HelpListener implements ActionListener
{
	private ImportPhotoDialog owner;

	HelpListener(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		StartupUtil.openHelpPage("impphoto.htm");
	}
}
