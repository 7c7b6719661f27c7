package com.vellator.dialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

import unnamed.AppSupport;
import unnamed.DatastoreConnection;

/**
 * The content table of the properties window: the first index entries of the element's content
 * (the children of a folder, the files of a file), each with number, icon, type, name and whether
 * its file is on disk.
 */
final class ContentTab extends AbstractTableModel {
	final PersonQuery owner;
	ImportItem item;
	/** the number of contents of the element (TELEM NBCONT) */
	int index;
	private final String[] columns = { AppSupport.messages.getMessage("NB"), "  ", AppSupport.messages.getMessage("CONTENTTYPE"),
			AppSupport.messages.getMessage("CONTENTNAME"), AppSupport.messages.getMessage("UTSK") };

	ContentTab(PersonQuery owner) {
		this.owner = owner;
	}

	/** The number of contents of element as stored (NBCONT, 0 when not set). */
	static int readCount(ImportItem element) {
		DatastoreConnection connection = element.getConnection();
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT NBCONT FROM " + connection.getPrefix() + "TELEM WHERE PRIMKEY = ?")) {
			st.setString(1, element.getKey());
			try (ResultSet rs = st.executeQuery()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (SQLException e) {
			AppSupport.logException(e, "Telem", element.getKey(), "ContentTab", "readCount", "NBCONT");
			return 0;
		}
	}

	@Override
	public int getRowCount() {
		if (item == null || item.content == null)
			return 0;
		// a folder shows all its children, whether or not NBCONT is set
		if (item.content instanceof FolderBox)
			return ((FolderBox) item.content).getChildCount();
		int count = 0;
		while (item.content.getStoredFile(count) != null)
			count++;
		return Math.min(index, count);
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
	public Class<?> getColumnClass(int column) {
		return column == 1 ? ImageIcon.class : Object.class;
	}

	@Override
	public Object getValueAt(int row, int column) {
		if (column == 0)
			return row + 1;
		String name, type;
		Object use = null;
		if (item.content instanceof FolderBox) {
			ImportItem child = ((FolderBox) item.content).getChild(row);
			name = child.getName();
			type = child.getTypElem();
		} else {
			StoredFile file = item.content.getStoredFile(row);
			name = file.fileName;
			type = StartupUtil.splitFileName(name)[1];
			use = file.status == 4;
		}
		switch (column) {
		case 1: return StartupUtil.iconTable[StartupUtil.getIconIndex(StartupUtil.splitFileName(name)[1])];
		case 2: return type;
		case 3: return name;
		default: return use;
		}
	}
}
