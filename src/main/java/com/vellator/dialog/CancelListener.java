package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of ImportPhotoDialog. The first argument is unused; only owner is kept.
 */
final class CancelListener implements ActionListener
{
	private ImportPhotoDialog owner;

	CancelListener(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		owner.cancel();
	}
}
