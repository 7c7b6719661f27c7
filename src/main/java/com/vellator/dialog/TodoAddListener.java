package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;
import unnamed.TaskElement;

/**
 * Puts the user on the selected task of the to-do list: a TASKPERS row with the task's state.
 */
final class TodoAddListener implements ActionListener {
	private final PersonQuery frame;

	TodoAddListener(PersonQuery frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		int row = frame.todoTable.getSelectedRow();
		if (row < 0)
			return;
		TaskElement task = frame.todoStore.task(row);
		DatastoreConnection connection = frame.item.getConnection();
		try (PreparedStatement st = connection.getConnection().prepareStatement("INSERT INTO " + connection.getPrefix()
				+ "TASKPERS (NAME, FIRSTNAME, TYP, TASKKEY, ETAT) VALUES (?, ?, ?, ?, ?)")) {
			st.setString(1, StartupUtil.userSettings.lastName);
			st.setString(2, StartupUtil.userSettings.firstName);
			st.setString(3, "U");
			st.setString(4, task.getTitle());
			st.setString(5, task.getSubject());
			st.executeUpdate();
		} catch (SQLException e) {
			AppSupport.logException(e, "ADD", "TASKPERS", "TodoAddListener", "actionPerformed", task.getTitle());
		}
	}
}
