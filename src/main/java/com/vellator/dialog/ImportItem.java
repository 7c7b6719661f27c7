package com.vellator.dialog;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.imageio.ImageIO;

import unnamed.AmovRecord;
import unnamed.AppSupport;
import unnamed.BeanBase;
import unnamed.DaoException;
import unnamed.DatastoreConnection;
import unnamed.KeyGenerator;
import unnamed.RecordAccessor2;

/**
 * An element of the archive: its TELEM row, its modification date from HIERAR and, once loaded,
 * its content. Folders (types after "f", and "T") hold their children, links (storage type "2")
 * their target, photos (storage types "1" and "6") and other files their file.
 */
public final class ImportItem {
	/** the archive the element belongs to */
	public Archive archive;
	/** the content, null until loaded */
	public ElementContent content;

	private DatastoreConnection connection;
	private String key = "", type, name, dirName, storageType, compression;
	private String typElem, ref1, ref2, ref3, postit, objet;
	private Date modified = new Date(0);
	private ImportItem target;

	/**
	 * Reads the element of that key.
	 * @param withContent also load its content
	 * @param parent the folder it was read from, or null
	 */
	public ImportItem(String key, boolean withContent, ImportItem parent, DatastoreConnection connection) throws DaoException {
		this.key = key;
		this.connection = connection;
		archive = parent != null ? parent.archive : new Archive(this, new ArchiveStore(connection));
		String prefix = connection.getPrefix();
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT TYPE, NAME, DIRNAME, TYPELEM, REF1, REF2, REF3, POSTIT, OBJET, MODEST, COD FROM "
				+ prefix + "TELEM WHERE PRIMKEY = ?")) {
			st.setString(1, key);
			try (ResultSet rs = st.executeQuery()) {
				if (!rs.next())
					throw new DaoException("FILLER", "TELEM " + key);
				type = text(rs, 1);
				name = text(rs, 2);
				dirName = text(rs, 3);
				typElem = text(rs, 4);
				ref1 = text(rs, 5);
				ref2 = text(rs, 6);
				ref3 = text(rs, 7);
				postit = text(rs, 8);
				objet = text(rs, 9);
				storageType = text(rs, 10);
				compression = text(rs, 11);
			}
		} catch (SQLException e) {
			throw new DaoException("FILLER", "TELEM " + key);
		}
		try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT MODIF, TMODIF FROM " + prefix + "HIERAR WHERE ELEMKEY = ?")) {
			st.setString(1, key);
			try (ResultSet rs = st.executeQuery()) {
				if (rs.next())
					modified = StartupUtil.combineDateTime(rs.getDate(1), rs.getTime(2));
			}
		} catch (SQLException e) {
			throw new DaoException("FILLER", "HIERAR " + key);
		}
		if (withContent)
			loadContent(false);
	}

	/** A new link to target, not yet stored. */
	public ImportItem(ImportItem target, DatastoreConnection connection) {
		this.connection = connection;
		this.target = target;
		archive = target.archive;
		type = target.type;
		name = target.name;
		storageType = "2";
		compression = target.compression;
	}

	/**
	 * A new element of that kind and name, without a file (storage type "0"), stored as the last
	 * child of parent; a user's home has no parent and its key continues the user's codes.
	 */
	public ImportItem(String kind, String name, String userCodes, ImportItem parent, DatastoreConnection connection) throws DaoException {
		this.connection = connection;
		type = kind;
		this.name = name;
		storageType = "0";
		compression = "1";
		try {
			insert(parent != null ? parent.getKey() : userCodes, parent);
		} catch (SQLException e) {
			throw new DaoException("ADD", "TELEM " + key);
		}
		archive = parent != null ? parent.archive : new Archive(this, new ArchiveStore(connection));
	}

	/**
	 * A new element from a received mail, stored as the last child of parent: its TELEM and HIERAR
	 * rows, its file in FILEDB (storage type "7": the attachment, else the body) and, beside an
	 * attachment, the body in MAILDB. The key continues the parent's department and user codes.
	 * @param kind "d" the body only, "f" a file, "o" a folder for the files
	 * @param linkId the mail's element, null for a mail not yet stored (unused)
	 * @param mail the mail, or null for a plain file
	 * @param bodyText the body as text when its charset is known, else null and body is read
	 */
	public ImportItem(String kind, String linkId, MailItem mail, String fileName, InputStream body, String bodyText, InputStream attachment, ImportItem parent, DatastoreConnection connection) throws DaoException {
		this.connection = connection;
		archive = parent.archive;
		type = kind;
		String subject = mail == null ? null : mail.getSubject();
		name = fileName != null && body == null ? fileName : subject;
		dirName = fileName != null ? fileName : "message.txt";
		storageType = "7";
		compression = "1";
		objet = subject;
		String prefix = connection.getPrefix();
		try {
			if (bodyText != null)
				body = new ByteArrayInputStream(bodyText.getBytes(StandardCharsets.UTF_8));
			insert(parent.getKey(), parent);
			InputStream file = attachment != null ? attachment : body;
			if (file != null)
				update("INSERT INTO " + prefix + "FILEDB (PRIMKEY, COD, FILENAME, DATA) VALUES (?, ?, ?, ?)", key, compression, dirName, file.readAllBytes());
			if (attachment != null && body != null)
				update("INSERT INTO " + prefix + "MAILDB (PRIMKEY, COD, PGDIR, FILENAME, DATA) VALUES (?, ?, ?, ?, ?)", key, compression,
						mail.getSender() == null ? null : mail.getSender().getEmail(), subject, body.readAllBytes());
		} catch (Exception e) {
			throw new DaoException("ADD", "TELEM " + key);
		}
	}

	/**
	 * Stores the new element: a key from NEXTKEY continuing the department and user codes that codes
	 * begins with, its TELEM row, its HIERAR row after the last child of parent and the user's
	 * access right to it (ACCESRIGHT).
	 */
	private void insert(String codes, ImportItem parent) throws SQLException {
		modified = new Date();
		String prefix = connection.getPrefix();
		KeyGenerator keys = KeyGenerator.create(connection);
		keys.setPrefix(codes.substring(0, 2));
		keys.setSuffix(codes.substring(2, 5));
		try {
			key = keys.nextKey(0);
		} catch (Exception e) {
			throw new SQLException(e);
		}
		update("INSERT INTO " + prefix + "TELEM (PRIMKEY, TYPE, NAME, DIRNAME, OBJET, MODEST, COD) VALUES (?, ?, ?, ?, ?, ?, ?)", key, type, name, dirName, objet, storageType, compression);
		int number = 1;
		if (parent != null) {
			try (PreparedStatement st = connection.getConnection().prepareStatement("SELECT MAX(CHILNB) FROM " + prefix + "HIERAR WHERE PAREKEY = ?")) {
				st.setString(1, parent.getKey());
				try (ResultSet rs = st.executeQuery()) {
					number = rs.next() ? rs.getInt(1) + 1 : 1;
				}
			}
		}
		// a timestamp goes into the DATE and TIME columns, and into the TIMESTAMP ones of some products
		java.sql.Timestamp now = new java.sql.Timestamp(modified.getTime());
		update("INSERT INTO " + prefix + "HIERAR (ELEMKEY, PAREKEY, CHILNB, CREATION, MODIF, LASTACC, TLASTACC, DUPCOP, TDUPCOP, TMODIF, ETAT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
				key, parent == null ? null : parent.getKey(), number, now, now, now, now, now, now, now, "A");
		// the maker's right: the element's kind, code "o"
		RecordAccessor2 right = BeanBase.create(connection);
		right.setFirstname(key);
		right.setTaskKey(StartupUtil.userSettings.lastName);
		right.setTypeCode(StartupUtil.userSettings.firstName);
		right.setState(type);
		right.setName("o");
		right.setCreatedDate(new java.sql.Date(modified.getTime()));
		right.setCreatedTime(new java.sql.Time(modified.getTime()));
		right.insert();
	}

	private void update(String sql, Object... values) throws SQLException {
		try (PreparedStatement st = connection.getConnection().prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++)
				st.setObject(i + 1, values[i]);
			st.executeUpdate();
		}
	}

	/** Imports every file of dir as an "f" element below this one; delete removes the files imported. */
	public boolean importFolder(String dir, boolean delete) {
		File[] files = new File(dir).listFiles(File::isFile);
		if (files == null)
			return false;
		for (File file : files) {
			try (InputStream in = new java.io.FileInputStream(file)) {
				new ImportItem("f", null, null, file.getName(), null, null, in, this, connection);
			} catch (Exception e) {
				AppSupport.logException(e, "ADD", file.getPath(), "ImportItem", "importFolder", "TELEM");
				return false;
			}
			if (delete)
				file.delete();
		}
		return true;
	}

	/**
	 * Adds the file, left where it is, as an "f" element below this one: a mounted file (storage
	 * type "6") whose AMOV row keeps its folder, its name and the label of its medium.
	 */
	public void mount(File file, String label) throws DaoException {
		ImportItem element = new ImportItem("f", file.getName(), null, this, connection);
		element.setDirName(file.getName());
		element.setStorageType("6");
		element.updateTelem();
		AmovRecord row = new AmovRecord(connection.getDatastore());
		row.setPrimkey(element.getKey());
		row.setDirname(file.getParent());
		row.setFilename(file.getName());
		row.setMountext(label);
		row.add();
	}

	private static String text(ResultSet rs, int column) throws SQLException {
		String value = rs.getString(column);
		return value == null ? null : value.trim();
	}

	/** Loads the content when it is not loaded, or again when reload is set. */
	public void loadContent(boolean reload) throws DaoException {
		if (content != null && !reload)
			return;
		if (storageType.equals("2"))
			content = new LinkBox(this, target);
		else if (type.compareTo("f") > 0 || type.equals("T"))
			content = new FolderBox(this);
		else if (type.equals("b") || type.equals("c"))
			content = new UrlContent(this);
		else if (type.equals("a"))
			content = new ResultSetReader(this);
		else if (storageType.equals("1") || storageType.equals("6"))
			content = new PhotoBox(this);
		else if (storageType.equals("5"))
			content = new BatchContent(this);
		else if (storageType.equals("7") || storageType.equals("8") || storageType.equals("9"))
			content = new ProgramContent(this);
		else
			content = new FileBox(this);
		archive.openElements.add(this);
	}

	/** The content, loaded when needed. */
	public ElementContent getContent() throws DaoException {
		loadContent(false);
		return content;
	}

	/** The element a link points to. */
	public ImportItem getLinkTarget() throws DaoException {
		return ((LinkBox) getContent()).getTarget();
	}

	/** Writes the changed folder name and storage type into TELEM. */
	public void updateTelem() throws DaoException {
		try (PreparedStatement st = connection.getConnection().prepareStatement("UPDATE " + connection.getPrefix() + "TELEM SET DIRNAME = ?, MODEST = ? WHERE PRIMKEY = ?")) {
			st.setString(1, dirName);
			st.setString(2, storageType);
			st.setString(3, key);
			if (st.executeUpdate() == 0)
				throw new DaoException("UPDATE", "TELEM " + key);
		} catch (SQLException e) {
			throw new DaoException("UPDATE", "TELEM " + key);
		}
	}

	/** Stores a new name (TELEM NAME). */
	public void rename(String newName) throws DaoException {
		store("NAME", newName);
		name = newName;
	}

	/** Stores a new compression (TELEM COD). */
	public void setCompression(String cod) throws DaoException {
		store("COD", cod);
		compression = cod;
	}

	/** Notes that the element's content changed now (HIERAR MODIF, TMODIF). */
	public void changed() throws DaoException {
		modified = new Date();
		java.sql.Timestamp now = new java.sql.Timestamp(modified.getTime());
		try {
			update("UPDATE " + connection.getPrefix() + "HIERAR SET MODIF = ?, TMODIF = ? WHERE ELEMKEY = ?", now, now, key);
		} catch (SQLException e) {
			throw new DaoException("UPDATE", "HIERAR " + key);
		}
	}

	private void store(String column, String value) throws DaoException {
		try {
			update("UPDATE " + connection.getPrefix() + "TELEM SET " + column + " = ? WHERE PRIMKEY = ?", value, key);
		} catch (SQLException e) {
			throw new DaoException("UPDATE", "TELEM " + key);
		}
	}

	/** Closes the element: its content is dropped and the archive no longer holds it open. */
	public void close() {
		content = null;
		archive.openElements.remove(this);
	}

	/** Writes the image scaled to width x height into file, in the format of its extension. */
	public void makePhotoThumb(BufferedImage image, int width, int height, String file) {
		BufferedImage scaled = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		scaled.getGraphics().drawImage(image.getScaledInstance(width, height, Image.SCALE_SMOOTH), 0, 0, null);
		String format = StartupUtil.splitFileName(file)[1];
		format = format.length() > 1 ? format.substring(1) : "jpg";
		try {
			ImageIO.write(scaled, format, new File(file));
		} catch (Exception e) {
			AppSupport.logException(e, "FILEW", file, "ImportItem", "makephotothumb", "imageio.write");
		}
	}

	/** key */
	public String getKey() { return key; }
	/** element type */
	public String getType() { return type; }
	/** name */
	public String getName() { return name; }
	/** folder name, as stored */
	public String getDirName() { return dirName; }
	public void setDirName(String dirName) { this.dirName = dirName; }
	/** the folder, as a local path */
	public String getLocalDir() { return AppSupport.appWindow.toLocalPath(dirName); }
	/** name of the element's file */
	public String getFileName() { return dirName != null && dirName.length() > 0 ? dirName : name; }
	/** folder of the element's file */
	public String getFileFolder() { return content instanceof FileBox ? ((FileBox) content).folder : getLocalDir(); }
	/** storage type */
	public String getStorageType() { return storageType; }
	public void setStorageType(String storageType) { this.storageType = storageType; }
	/** compression: "1" plain, "2" zip, "3" encrypted zip */
	public String getCompression() { return compression; }
	public DatastoreConnection getConnection() { return connection; }
	public void setConnection(DatastoreConnection connection) { this.connection = connection; }
	/** date of the last change */
	public Date getModified() { return modified; }
	/** the texts: content type (TYPELEM), references 1 to 3, note and subject */
	public String getTypElem() { return typElem; }
	public String getRef1() { return ref1; }
	public String getRef2() { return ref2; }
	public String getRef3() { return ref3; }
	public String getNote() { return postit; }
	public String getSubject() { return objet; }

	/** the number of tasks of the to-do list read by initIndex, -1 before */
	public int cachedIndex = -1;
	private final java.util.Vector names = new java.util.Vector(), rows = new java.util.Vector();
	private int contents = -1;
	/** Reads the tasks of the element's to-do list (TASKELEM, TASK). */
	public void initIndex() { cachedIndex = DataStoreAccess.readTasks(this, names); }
	public java.util.Vector getNames() { return names; }
	/** the number of contents (NBCONT), -1 until loadIndex */
	public int getIndex() { return contents; }
	public void loadIndex() { contents = ContentTab.readCount(this); }
	/** whether its file is a program */
	public boolean isExecutable() { return StartupUtil.splitFileName(getFileName())[1].toLowerCase().matches("\\.(exe|com|bat|cmd)"); }
	/** the access rights to the element (ACCESRIGHT), read by loadSubitems */
	public java.util.Vector getRows() { return rows; }
	public void loadSubitems() { RowStore.readRights(this, rows); }
}
