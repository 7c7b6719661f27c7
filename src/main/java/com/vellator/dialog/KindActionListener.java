package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import unnamed.AppSupport;
import unnamed.DaoException;

/**
 * Changes how the element's file is stored: plain ("1"), compressed ("2") or encrypted ("3").
 * The file is converted, the element's COD changed and a file kept in the database stored again.
 */
final class KindActionListener implements ActionListener {
	private final PersonQuery frame;
	private String compression;

	KindActionListener(PersonQuery frame, String compression) {
		this.frame = frame;
		this.compression = compression;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		// a folder has no file to store otherwise
		if (!(frame.item.getContent() instanceof FileBox))
			return;
		String[] keys = { "UNCOMPRESSED", "COMPRESSED", "CRYPTED" };
		String[] texts = new String[3];
		for (int i = 0; i < 3; i++)
			texts[i] = AppSupport.messages.getMessage(keys[i]);
		int choice = JOptionPane.showOptionDialog(frame, frame.kindLabel.getText(), AppSupport.messages.getMessage("PRODUCT"), JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, texts, texts[Math.max(0, Integer.parseInt(compression) - 1)]);
		String chosen = String.valueOf(choice + 1);
		if (choice < 0 || chosen.equals(compression))
			return;
		try {
			FileBox box = (FileBox) frame.item.getContent();
			String file = box.retrieveFile(true).getPath();
			if (!StartupUtil.convertFile(file, file, compression, chosen))
				return;
			frame.item.setCompression(chosen);
			box.store();
		} catch (DaoException e) {
			AppSupport.logException(e, "UPDATE", "TELEM", "KindActionListener", "actionPerformed", frame.item.getKey());
			return;
		}
		compression = chosen;
		frame.kindLabel.setText(texts[choice]);
	}
}
