package com.vellator.dialog;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import unnamed.DaoException;

/**
 * The content of a file element with a program: the file and the program that opens it (folder
 * and program file, PGDIR and PGNAME of the element's row: AMOV for a file on a removable medium,
 * storage types "6" and "8", else FILEDB). With no program stored, the program table gives it by
 * the file's extension.
 */
public class ProgramContent extends FileBox {
	/** the program's folder and file; null when none is stored */
	public String program, commandLine;
	/** the file */
	public File source;
	public String path;
	public BrowserLookup parser;

	ProgramContent(ImportItem element) {
		super(element);
	}

	/** A mounted file is where its AMOV row says, which is then its folder. */
	@Override
	File file() throws DaoException {
		if (!item.getStorageType().equals("6") && !item.getStorageType().equals("8"))
			return super.file();
		load(false);
		folder = source.getParent();
		return source;
	}

	/** Reads the file and its program, unless read already and reload is not set. */
	public void load(boolean reload) throws DaoException {
		if (source != null && !reload)
			return;
		boolean mounted = item.getStorageType().equals("6") || item.getStorageType().equals("8");
		String table = mounted ? "AMOV" : "FILEDB";
		try (PreparedStatement st = item.getConnection().getConnection().prepareStatement("SELECT PGDIR, PGNAME, FILENAME" + (mounted ? ", DIRNAME" : "") + " FROM "
				+ item.getConnection().getPrefix() + table + " WHERE PRIMKEY = ?")) {
			st.setString(1, item.getKey());
			try (ResultSet rs = st.executeQuery()) {
				if (!rs.next())
					throw new DaoException("FILLER", table + " " + item.getKey());
				program = rs.getString(1);
				commandLine = rs.getString(2);
				String name = rs.getString(3);
				String directory = mounted && rs.getString(4) != null ? rs.getString(4).trim() : folder;
				source = new File(directory, name == null ? item.getFileName() : name.trim());
				path = source.getPath();
			}
		} catch (SQLException e) {
			throw new DaoException("FILLER", table + " " + item.getKey());
		}
	}
}
