package com.vellator.dialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;
import unnamed.PrgtableEntry;

/**
 * The access list of an element: its ACCESRIGHT rows (last name, first name, type, code) and the
 * persons who reach it through links (code "L"), as PrgtableEntry rows. A selected row enables the
 * buttons.
 */
final class RowStore extends AbstractTableModel implements ListSelectionListener {
	final Vector<PrgtableEntry> rows = new Vector<>();
	ListSelectionModel selection;
	private JButton first, second, third;
	private final String[] columns = { AppSupport.messages.getMessage("LNAME"), AppSupport.messages.getMessage("FNAME"),
			AppSupport.messages.getMessage("STATUS"), AppSupport.messages.getMessage("LINKFR") };

	/** Reads the access rights of element (ACCESRIGHT) into rows. */
	static void readRights(ImportItem element, Vector rows) {
		DatastoreConnection connection = element.getConnection();
		rows.clear();
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT NAME, FIRSTNAME, TYP, COD FROM " + connection.getPrefix() + "ACCESRIGHT WHERE ELEMKEY = ? ORDER BY NAME, FIRSTNAME")) {
			st.setString(1, element.getKey());
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next()) {
					PrgtableEntry row = new PrgtableEntry(connection.getDatastore(), connection.getPrefix());
					row.setSallekey(element.getKey());
					row.setName(rs.getString(1));
					row.setFirstname(rs.getString(2));
					row.setLinkType(rs.getString(3));
					row.setState(rs.getString(4));
					rows.add(row);
				}
			}
		} catch (SQLException e) {
			AppSupport.logException(e, "FILLER", "ACCESRIGHT", "RowStore", "readRights", element.getKey());
		}
	}

	/** The table in a scroll pane, with its column widths. */
	JScrollPane createScrollPane(JTable table) {
		int[] widths = { 200, 150, 60, 100 };
		for (int i = 0; i < widths.length; i++)
			table.getColumnModel().getColumn(i).setPreferredWidth(widths[i]);
		return new JScrollPane(table);
	}

	/** One row at a time; a selection enables the buttons (third may be null). */
	void bindSelection(ListSelectionModel model, JButton first, JButton second, JButton third) {
		selection = model;
		this.first = first;
		this.second = second;
		this.third = third;
		model.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		model.addListSelectionListener(this);
	}

	/** Shows these rows only. */
	void loadRows(Vector rows) {
		this.rows.clear();
		loadRows(rows, false);
	}

	/** Adds the rows read through links; when the element is itself a link they replace the list. */
	void loadRows(Vector rows, boolean linked) {
		if (linked)
			this.rows.clear();
		this.rows.addAll(rows);
		fireTableDataChanged();
	}

	@Override
	public void valueChanged(ListSelectionEvent e) {
		boolean selected = !selection.isSelectionEmpty();
		first.setEnabled(selected);
		second.setEnabled(selected);
		if (third != null)
			third.setEnabled(selected);
	}

	@Override
	public int getRowCount() {
		return rows.size();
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
		PrgtableEntry entry = rows.elementAt(row);
		switch (column) {
		case 0: return entry.getName();
		case 1: return entry.getFirstname();
		case 2: return entry.getState();
		default: return entry.getLinkType();
		}
	}
}
