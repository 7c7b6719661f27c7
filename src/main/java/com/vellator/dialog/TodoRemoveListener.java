package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;

/**
 * Takes the selected task off the element's to-do list (its TASKELEM link); the task stays.
 */
final class TodoRemoveListener implements ActionListener {
	private final PersonQuery frame;

	TodoRemoveListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int row = frame.todoTable.getSelectedRow();
		if (row < 0)
			return;
		String key = frame.todoStore.task(row).getTitle();
		DatastoreConnection connection = frame.item.getConnection();
		try (PreparedStatement st = connection.getConnection().prepareStatement("DELETE FROM " + connection.getPrefix() + "TASKELEM WHERE ELEMKEY = ? AND TASKKEY = ?")) {
			st.setString(1, frame.item.getKey());
			st.setString(2, key);
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "DELETE", "TASKELEM", "TodoRemoveListener", "actionPerformed", key);
			return;
		}
		frame.todoStore.items.removeElementAt(row);
		frame.todoStore.fireTableRowsDeleted(row, row);
	}
}
