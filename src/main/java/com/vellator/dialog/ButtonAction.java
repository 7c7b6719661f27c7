package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OK and Cancel buttons of PhoneDialog.
 */
final class ButtonAction implements ActionListener
{
	private PhoneDialog owner;

	ButtonAction(PhoneDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();
		if (source == owner.okButton)
		{
			owner.confirm();
		}
		else if (source == owner.cancelButton)
		{
			owner.cancel();
		}
	}
}
