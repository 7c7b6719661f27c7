package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;

/**
 * Changes how the element's file is stored: plain ("1"), compressed ("2") or encrypted ("3").
 * The file is converted and the element's COD changed.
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
		String[] keys = { "UNCOMPRESSED", "COMPRESSED", "CRYPTED" };
		String[] texts = new String[3];
		for (int i = 0; i < 3; i++)
			texts[i] = AppSupport.messages.getMessage(keys[i]);
		int choice = JOptionPane.showOptionDialog(frame, frame.kindLabel.getText(), AppSupport.messages.getMessage("PRODUCT"), JOptionPane.DEFAULT_OPTION,
				JOptionPane.QUESTION_MESSAGE, null, texts, texts[Math.max(0, Integer.parseInt(compression) - 1)]);
		String chosen = String.valueOf(choice + 1);
		if (choice < 0 || chosen.equals(compression))
			return;
		String file = frame.item.c() + File.separator + frame.item.b();
		if (!StartupUtil.convertFile(file, file, compression, chosen))
			return;
		DatastoreConnection connection = frame.item.e();
		try (PreparedStatement st = connection.getConnection().prepareStatement("UPDATE " + connection.getPrefix() + "TELEM SET COD = ? WHERE PRIMKEY = ?")) {
			st.setString(1, chosen);
			st.setString(2, frame.item.p());
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "UPDATE", "TELEM", "KindActionListener", "actionPerformed", frame.item.p());
			return;
		}
		compression = chosen;
		frame.kindLabel.setText(texts[choice]);
	}
}
