package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK button of MountDialog. The first argument is unused; only owner is kept.
 */
final class OkAction implements ActionListener
{
	private MountDialog owner;

	OkAction(MountDialog outerobj, MountDialog owner)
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
