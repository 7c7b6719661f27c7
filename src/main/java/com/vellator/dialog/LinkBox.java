package com.vellator.dialog;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import unnamed.DaoException;

/**
 * The content of a link element (storage type "2"): the element its TACCES row points to.
 */
public final class LinkBox extends ElementContent {
	private ImportItem target;

	LinkBox(ImportItem element, ImportItem target) {
		super(element);
		this.target = target;
	}

	/** The linked element, or null when the link has no target. */
	public ImportItem getTarget() throws DaoException {
		if (target == null) {
			String key = null;
			try (PreparedStatement st = item.getConnection().getConnection().prepareStatement("SELECT ACCKEY FROM " + item.getConnection().getPrefix() + "TACCES WHERE PRIMKEY = ?")) {
				st.setString(1, item.getKey());
				try (ResultSet rs = st.executeQuery()) {
					if (rs.next())
						key = rs.getString(1).trim();
				}
			} catch (Exception e) {
				throw new DaoException("FILLER", "TACCES " + item.getKey());
			}
			if (key != null)
				target = new ImportItem(key, false, null, item.getConnection());
		}
		return target;
	}
}
