package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of ImportPhotoDialog. The first argument is unused; only owner is kept.
 */
final class OkListener implements ActionListener
{
	private ImportPhotoDialog owner;

	OkListener(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		owner.confirm();
	}
}
