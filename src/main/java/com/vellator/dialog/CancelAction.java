package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel button of MountDialog. The first argument is unused; only owner is kept.
 */
final class CancelAction implements ActionListener
{
	private MountDialog owner;

	CancelAction(MountDialog outerobj, MountDialog owner)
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
