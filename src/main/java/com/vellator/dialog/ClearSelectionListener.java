package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clear selection button of ImportPhotoDialog: empties the source list.
 * The first argument is unused; only owner is kept.
 */
final class ClearSelectionListener implements ActionListener
{
	private ImportPhotoDialog owner;

	ClearSelectionListener(ImportPhotoDialog outerobj, ImportPhotoDialog owner)
	{
		super();
		this.owner = owner;
	}


	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		owner.sourcePaths.setText("");
	}
}
