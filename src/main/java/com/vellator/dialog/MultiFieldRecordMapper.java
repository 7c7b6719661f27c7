package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JOptionPane;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;
import unnamed.PrgtableEntry;

/**
 * Changes the code of the selected person's access right to the element (ACCESRIGHT COD).
 */
final class MultiFieldRecordMapper implements ActionListener {
	private final PersonQuery frame;

	MultiFieldRecordMapper(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int row = frame.listTable.getSelectedRow();
		if (row < 0)
			return;
		PrgtableEntry selected = frame.rowStore.rows.elementAt(row);
		String code = JOptionPane.showInputDialog(frame, AppSupport.messages.getMessage("STATUS"), selected.getState());
		if (code == null || code.length() != 1)
			return;
		DatastoreConnection connection = frame.item.getConnection();
		try (PreparedStatement st = connection.getConnection().prepareStatement("UPDATE " + connection.getPrefix()
				+ "ACCESRIGHT SET COD = ? WHERE ELEMKEY = ? AND NAME = ? AND FIRSTNAME = ?")) {
			st.setString(1, code);
			st.setString(2, frame.item.getKey());
			st.setString(3, selected.getName());
			st.setString(4, selected.getFirstname());
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "UPDATE", "ACCESRIGHT", "MultiFieldRecordMapper", "actionPerformed", frame.item.getKey());
		}
		frame.item.loadSubitems();
		frame.rowStore.loadRows(frame.item.getRows());
	}
}
