package com.vellator.dialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;
import unnamed.TaskElement;

/**
 * The to-do list of an element: its tasks (TASKELEM links, TASK rows read through TaskElement) with
 * number, name, start, end and status. The name and the status (a code 0 to 4, chosen in
 * statusCombo) are edited in the table and stored at once. A selected task enables the add and
 * remove buttons.
 */
final class DataStoreAccess extends AbstractTableModel implements ListSelectionListener {
	/** the tasks, TaskElement rows */
	Vector items = new Vector();
	ListSelectionModel selection;
	JButton addButton, removeButton;
	final JComboBox statusCombo = new JComboBox(new String[] { "0", "1", "2", "3", "4" });
	private final String[] columns = { AppSupport.messages.getMessage("NB"), AppSupport.messages.getMessage("TKNAME"),
			AppSupport.messages.getMessage("SDATE"), AppSupport.messages.getMessage("EDATE"), AppSupport.messages.getMessage("STATUS") };

	/** Reads the tasks of element into tasks; gives their number. */
	static int readTasks(ImportItem element, Vector tasks) {
		DatastoreConnection connection = element.getConnection();
		Vector<String> keys = new Vector<>();
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT TASKKEY FROM " + connection.getPrefix() + "TASKELEM WHERE ELEMKEY = ? ORDER BY TASKKEY")) {
			st.setString(1, element.getKey());
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next())
					keys.add(rs.getString(1).trim());
			}
		} catch (SQLException e) {
			AppSupport.logException(e, "Task", element.getKey(), "DataStoreAccess", "readTasks", "TASKELEM");
			return 0;
		}
		tasks.clear();
		for (String key : keys) {
			TaskElement task = TaskElement.create(connection);
			task.setTitle(key);
			task.reload();
			tasks.add(task);
		}
		return tasks.size();
	}

	TaskElement task(int row) {
		return (TaskElement) items.elementAt(row);
	}

	@Override
	public int getRowCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public String getColumnName(int column) {
		return columns[column];
	}

	@Override
	public Object getValueAt(int row, int column) {
		TaskElement task = task(row);
		switch (column) {
		case 0: return row + 1;
		case 1: return task.getCategory();
		case 2: return task.getCreatedDate();
		case 3: return task.getModifiedDate();
		default: return task.getSubject();
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column == 1 || column == 4;
	}

	/** Stores the changed name, start or end date (a java.util.Date) or status of the task. */
	@Override
	public void setValueAt(Object value, int row, int column) {
		TaskElement task = task(row);
		if (column == 1)
			task.setCategory((String) value);
		else if (column == 2)
			task.setCreatedDate(new java.sql.Date(((java.util.Date) value).getTime()));
		else if (column == 3)
			task.setModifiedDate(new java.sql.Date(((java.util.Date) value).getTime()));
		else
			task.setSubject((String) value);
		task.save();
		fireTableRowsUpdated(row, row);
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		boolean selected = !selection.isSelectionEmpty();
		addButton.setEnabled(selected);
		removeButton.setEnabled(selected);
	}
}
