package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.AppSupport;
import unnamed.PrgtableEntry;

/**
 * Takes the selected person's access right to the element (ACCESRIGHT) away.
 */
final class ListRemoveListener implements ActionListener {
	private final PersonQuery frame;

	ListRemoveListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int row = frame.listTable.getSelectedRow();
		if (row < 0)
			return;
		PrgtableEntry selected = frame.rowStore.rows.elementAt(row);
		// the right is taken away where the entry was read
		try (PreparedStatement st = selected.getDatastore().getConnection().prepareStatement("DELETE FROM " + selected.getTablePrefix()
				+ "ACCESRIGHT WHERE ELEMKEY = ? AND NAME = ? AND FIRSTNAME = ?")) {
			st.setString(1, frame.item.getKey());
			st.setString(2, selected.getName());
			st.setString(3, selected.getFirstname());
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "DELETE", "ACCESRIGHT", "ListRemoveListener", "actionPerformed", frame.item.getKey());
		}
		frame.item.loadSubitems();
		frame.rowStore.loadRows(frame.item.getRows());
	}
}
