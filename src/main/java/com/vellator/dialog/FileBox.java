package com.vellator.dialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import unnamed.DaoException;
import unnamed.DatastoreConnection;

/**
 * The content of a file element: one file in a folder, by default the user's work folder. A file
 * kept in the database (storage type "7") has a folder of its own there, named by its key, into
 * which it is written from FILEDB when retrieved, and from which its FILEDB row is stored again.
 */
public class FileBox extends ElementContent {
	/** the folder of the file */
	public String folder;

	FileBox(ImportItem element) {
		super(element);
		folder = StartupUtil.userSettings.getDataDir() + (element.getStorageType().equals("7") ? File.separator + element.getKey() : "");
	}

	/** The element's file: in folder, under the element's file name. */
	File file() throws DaoException {
		return new File(folder, item.getFileName());
	}

	/** The file, retrieved first when it is kept in the database; its status is not 4 when it is not on disk. */
	@Override
	public StoredFile getStoredFile(int index) {
		if (index != 0)
			return null;
		try {
			File file = retrieveFile(true);
			return new StoredFile(file.getParent(), file.getName());
		} catch (DaoException e) {
			return new StoredFile(folder, item.getFileName());
		}
	}

	/** Takes the file at path as the element's file, and stores it. */
	@Override
	public boolean updateFrom(String path) {
		try {
			return new File(path).isFile() && StartupUtil.copyFile(path, file().getPath(), 0) && store();
		} catch (DaoException e) {
			return false;
		}
	}

	/** Puts the file into directory for the new storage type; the element keeps its row. */
	public void copyToFolder(String newStorageType, String directory, DatastoreConnection connection, Object unused) {
		if (StartupUtil.copyFile(folder + File.separator + item.getFileName(), directory + File.separator + item.getFileName(), 0))
			folder = directory;
	}

	/**
	 * Makes sure the file is on disk: a file kept in the database is written from it when retrieve is
	 * set and it is not on disk yet. Gives the file.
	 */
	public File retrieveFile(boolean retrieve) throws DaoException {
		File file = file();
		if (retrieve && item.getStorageType().equals("7") && !file.isFile()) {
			try (PreparedStatement st = item.getConnection().getConnection().prepareStatement("SELECT DATA FROM " + item.getConnection().getPrefix() + "FILEDB WHERE PRIMKEY = ?")) {
				st.setString(1, item.getKey());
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
		return file;
	}

	/** Stores the file, in the element's compression, into its FILEDB row when it is kept in the database: the element changed. */
	boolean store() throws DaoException {
		if (!item.getStorageType().equals("7"))
			return true;
		try (PreparedStatement st = item.getConnection().getConnection().prepareStatement("UPDATE " + item.getConnection().getPrefix() + "FILEDB SET DATA = ?, COD = ? WHERE PRIMKEY = ?")) {
			st.setBytes(1, Files.readAllBytes(file().toPath()));
			st.setString(2, item.getCompression());
			st.setString(3, item.getKey());
			if (st.executeUpdate() != 1)
				return false;
		} catch (Exception e) {
			throw new DaoException("UPDATE", "FILEDB " + item.getKey());
		}
		item.changed();
		return true;
	}

	/** Takes the file at path as the element's file under the given name. */
	public void takeFile(String name, String path) {
		StartupUtil.copyFile(path, folder + File.separator + name, 0);
	}
}
