package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Storage option radio buttons of ImportPhotoDialog: only the fields of the selected option are
 * active (the copy folder, the move folder, or the CD/DVD label).
 */
final class RadioChangeListener implements ActionListener
{
	private ImportPhotoDialog owner;

	RadioChangeListener(ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		String command = evt.getActionCommand();
		boolean copy = command.equals(owner.copyCommand);
		boolean move = command.equals(owner.moveCommand);
		boolean cd = command.equals(owner.cdCommand);
		owner.copyDirPath.setEnabled(copy);
		owner.copyBrowseButton.setEnabled(copy);
		owner.moveDirPath.setEnabled(move);
		owner.moveBrowseButton.setEnabled(move);
		owner.cdLabel.setEnabled(cd);
		owner.cdLabelField.setVisible(cd);
	}
}
