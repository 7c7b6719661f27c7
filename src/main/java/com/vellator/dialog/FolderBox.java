package com.vellator.dialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import unnamed.DaoException;

/**
 * The content of a folder element: its children, in HIERAR order (CHILNB).
 */
public final class FolderBox extends ElementContent {
	private final Vector<ImportItem> children = new Vector<>();

	FolderBox(ImportItem element) throws DaoException {
		super(element);
		try (PreparedStatement st = item.getConnection().getConnection().prepareStatement("SELECT ELEMKEY FROM " + item.getConnection().getPrefix() + "HIERAR WHERE PAREKEY = ? ORDER BY CHILNB")) {
			st.setString(1, item.getKey());
			Vector<String> keys = new Vector<>();
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next())
					keys.add(rs.getString(1).trim());
			}
			for (String key : keys)
				children.add(new ImportItem(key, false, item, item.getConnection()));
		} catch (java.sql.SQLException e) {
			throw new DaoException("FILLER", "HIERAR " + item.getKey());
		}
	}

	/** The number of children. */
	public int getChildCount() {
		return children.size();
	}

	public ImportItem getChild(int index) {
		return children.elementAt(index);
	}

	/** The child of that key, or null. */
	public ImportItem findChild(String key) {
		for (ImportItem child : children)
			if (child.getKey().equals(key))
				return child;
		return null;
	}
}
