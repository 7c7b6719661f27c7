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
		if (!a.k().equals("6") && !a.k().equals("8"))
			return super.file();
		load(false);
		f = source.getParent();
		return source;
	}

	/** Reads the file and its program, unless read already and reload is not set. */
	public void load(boolean reload) throws DaoException {
		if (source != null && !reload)
			return;
		boolean mounted = a.k().equals("6") || a.k().equals("8");
		String table = mounted ? "AMOV" : "FILEDB";
		try (PreparedStatement st = a.e().getConnection().prepareStatement("SELECT PGDIR, PGNAME, FILENAME" + (mounted ? ", DIRNAME" : "") + " FROM "
				+ a.e().getPrefix() + table + " WHERE PRIMKEY = ?")) {
			st.setString(1, a.p());
			try (ResultSet rs = st.executeQuery()) {
				if (!rs.next())
					throw new DaoException("FILLER", table + " " + a.p());
				program = rs.getString(1);
				commandLine = rs.getString(2);
				String name = rs.getString(3);
				String directory = mounted && rs.getString(4) != null ? rs.getString(4).trim() : f;
				source = new File(directory, name == null ? a.b() : name.trim());
				path = source.getPath();
			}
		} catch (SQLException e) {
			throw new DaoException("FILLER", table + " " + a.p());
		}
	}
}
