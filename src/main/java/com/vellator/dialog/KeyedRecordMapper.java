package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JFileChooser;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;

/**
 * Assigns the program the user chooses to the element's file: PGDIR and PGNAME of its row.
 */
final class KeyedRecordMapper implements ActionListener {
	private final PersonQuery frame;

	KeyedRecordMapper(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		JFileChooser chooser = new JFileChooser();
		if (chooser.showOpenDialog(frame) != JFileChooser.APPROVE_OPTION)
			return;
		File program = chooser.getSelectedFile();
		ProgramContent content = (ProgramContent) frame.item.content;
		DatastoreConnection connection = frame.item.getConnection();
		String table = frame.item.getStorageType().equals("6") || frame.item.getStorageType().equals("8") ? "AMOV" : "FILEDB";
		try (PreparedStatement st = connection.getConnection().prepareStatement("UPDATE " + connection.getPrefix() + table + " SET PGDIR = ?, PGNAME = ? WHERE PRIMKEY = ?")) {
			st.setString(1, program.getParent());
			st.setString(2, program.getName());
			st.setString(3, frame.item.getKey());
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "UPDATE", table, "KeyedRecordMapper", "actionPerformed", frame.item.getKey());
			return;
		}
		content.program = program.getParent();
		content.commandLine = program.getName();
		frame.programLabel.setText(AppSupport.messages.getMessage("PRGNAME") + program.getPath());
	}
}
