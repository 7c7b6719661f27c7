package com.vellator.dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * The content of a file element: one file in a folder, by default the user's work folder. A file
 * kept in the database (storage type "7") is written there from FILEDB when retrieved.
 */
public class FileBox extends ElementContent {
	/** the folder of the file */
	public String f;

	FileBox(ImportItem element) {
		super(element);
		f = StartupUtil.userSettings.getDataDir();
	}

	@Override
	public StoredFile b(int index) {
		return index == 0 ? new StoredFile(f, a.b()) : null;
	}

	@Override
	public boolean b(String path) {
		return new File(path).isFile() && StartupUtil.copyFile(path, f + File.separator + a.b(), 0);
	}

	/** Puts the file into directory for the new storage type; the element keeps its row. */
	public void a(String newStorageType, String directory, DatastoreConnection connection, Object unused) {
		if (StartupUtil.copyFile(f + File.separator + a.b(), directory + File.separator + a.b(), 0))
			f = directory;
	}

	/** Makes sure the file is on disk, retrieving it from the database when it is kept there. */
	public void a(boolean retrieve) throws DaoException {
		File file = new File(f, a.b());
		if (retrieve && a.k().equals("7")) {
			try (PreparedStatement st = a.e().getConnection().prepareStatement("SELECT DATA FROM " + a.e().getPrefix() + "FILEDB WHERE PRIMKEY = ?")) {
				st.setString(1, a.p());
				try (ResultSet rs = st.executeQuery()) {
					if (rs.next()) {
						file.getParentFile().mkdirs();
						try (InputStream in = rs.getBinaryStream(1); OutputStream out = new FileOutputStream(file)) {
							in.transferTo(out);
						}
					}
				}
			} catch (Exception e) {
				throw new DaoException("FILER", file.getPath());
			}
		}
		if (!file.isFile())
			throw new DaoException("FILENF", file.getPath());
	}

	/** Takes the file at path as the element's file under the given name. */
	public void a(String name, String path) {
		StartupUtil.copyFile(path, f + File.separator + name, 0);
	}
}
