package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;
import unnamed.PrgtableEntry;

/**
 * Gives the user an access right to the element (ACCESRIGHT) of the selected row's type and code.
 */
final class ListAddListener implements ActionListener {
	private final PersonQuery frame;

	ListAddListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int row = frame.listTable.getSelectedRow();
		if (row < 0)
			return;
		PrgtableEntry selected = frame.rowStore.rows.elementAt(row);
		DatastoreConnection connection = frame.item.getConnection();
		long now = System.currentTimeMillis();
		try (PreparedStatement st = connection.getConnection().prepareStatement("INSERT INTO " + connection.getPrefix()
				+ "ACCESRIGHT (ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC, TLASTACC) VALUES (?, ?, ?, ?, ?, ?, ?)")) {
			st.setString(1, frame.item.getKey());
			st.setString(2, StartupUtil.userSettings.lastName);
			st.setString(3, StartupUtil.userSettings.firstName);
			st.setString(4, selected.getLinkType());
			st.setString(5, selected.getState());
			st.setDate(6, new java.sql.Date(now));
			st.setTime(7, new java.sql.Time(now));
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "ADD", "ACCESRIGHT", "ListAddListener", "actionPerformed", frame.item.getKey());
		}
		frame.item.loadSubitems();
		frame.rowStore.loadRows(frame.item.getRows());
	}
}
