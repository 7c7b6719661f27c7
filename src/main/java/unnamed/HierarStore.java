package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * One row of MAILDB with unquoted names (HSQL and MySQL), keyed by PRIMKEY in a PrimKeyId, its
 * DATA in the stream. Members carry the names the mail store wrappers call them by: FileName is
 * COD, Subject FILENAME, Sender PGDIR, Recipient PGNAME, Body PRIMKEY and AttachmentName TYPE.
 * load adds the row, insert reads it (DATA into the stream's file), read writes it, update
 * deletes it; replaceRows and exportRows read it within a timeout and write COD back. The
 * operations run synchronously.
 */
public final class HierarStore extends PersistentObject implements Serializable {
	private static DatastoreJDBC defaultDatastore;
	/** Empty or ending with a dot, put in front of MAILDB. */
	private static String tablePrefix = "";

	private PrimKeyId dataId;
	private String cod = null;
	private String type = null;
	private String pgdir = null;
	private String pgname = null;
	private String filename = null;
	private DAIOStream data = new DAIOStream();

	public HierarStore(DatastoreJDBC datastore) {
		this(null, datastore);
	}

	/** A null key is replaced by a new one. */
	public HierarStore(PrimKeyId key, DatastoreJDBC datastore) {
		super(datastore);
		dataId = key == null ? new PrimKeyId() : key;
	}

	/** When set, it wins over each object's own datastore. */
	public static void setDefaultDatastore(DatastoreJDBC datastore) {
		defaultDatastore = datastore;
	}

	public static String getDefaultFileName() {
		return tablePrefix;
	}

	/** The table prefix: null becomes empty, a dot is added when missing. */
	public static void setDefaultFileName(String prefix) {
		if (prefix == null)
			tablePrefix = "";
		else if (prefix.equals("") || prefix.endsWith("."))
			tablePrefix = prefix;
		else
			tablePrefix = prefix + ".";
	}

	public static void setTablePrefix(String prefix) { setDefaultFileName(prefix); }

	public final DatastoreJDBC getCurrentDatastore() {
		if (defaultDatastore != null)
			return defaultDatastore;
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}

	public final PrimKeyId getPrimKeyId() {
		return dataId;
	}

	public final DAIOStream getStream() {
		return data;
	}

	public final void setStream(DAIOStream stream) {
		data = stream;
	}

	public final String getFileName() {
		return cod;
	}

	public final String getSubject() {
		return filename;
	}

	public final String getSender() {
		return pgdir;
	}

	public final String getRecipient() {
		return pgname;
	}

	public final String getBody() {
		return dataId.getPrimkey();
	}

	public final String getAttachmentName() {
		return type;
	}

	public final void setFileName(String value) {
		cod = value;
	}

	public final void setSubject(String value) {
		filename = value;
	}

	public final void setSender(String value) {
		pgdir = value;
	}

	public final void setRecipient(String value) {
		pgname = value;
	}

	public final void setBody(String value) {
		dataId.setPrimkey(value);
	}

	public final void setAttachmentName(String value) {
		type = value;
	}

	/** Adds the row, DATA from the stream. */
	public final void load() {
		execute("INSERT INTO " + tablePrefix + "MAILDB (COD, TYPE, PGDIR, PGNAME, FILENAME, DATA, PRIMKEY)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?)", true, "add() ");
	}

	/** Reads the row; DATA goes into the stream's file. */
	public final void insert() {
		retrieve(0);
	}

	/** Writes every column of the row, DATA from the stream. */
	public final void read() {
		execute("UPDATE " + tablePrefix + "MAILDB SET COD = ?, TYPE = ?, PGDIR = ?, PGNAME = ?, FILENAME = ?, DATA = ?"
				+ " WHERE PRIMKEY = ?", true, "update() ");
	}

	/** Deletes the row. */
	public final void update() {
		execute("DELETE FROM " + tablePrefix + "MAILDB WHERE PRIMKEY = ?", false, "delete() ");
	}

	/**
	 * Reads the row as insert does and writes COD back, each statement waiting at most the given
	 * seconds; the written row count is not checked.
	 */
	public final void replaceRows(int timeout) {
		retrieve(timeout);
		try {
			_stmt = getConnected().getConnection().prepareStatement("UPDATE " + tablePrefix + "MAILDB SET COD = ? WHERE PRIMKEY = ?");
			_stmt.setQueryTimeout(timeout);
			bind(1, cod, 1, "cod", Types.CHAR);
			bindKey(2);
			_stmt.executeUpdate();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		} finally {
			close("update() ");
		}
	}

	public final void exportRows(int timeout) { replaceRows(timeout); }

	private void retrieve(int timeout) {
		try {
			_stmt = getConnected().getConnection().prepareStatement("SELECT COD, TYPE, PGDIR, PGNAME, FILENAME, DATA FROM "
					+ tablePrefix + "MAILDB WHERE PRIMKEY = ?");
			bindKey(1);
			_stmt.setQueryTimeout(timeout);
			ResultSet rs = _stmt.executeQuery();
			if (!rs.next())
				throw new DAException("METHOD_NO_RESULTS");
			cod = rs.getString(1);
			type = rs.getString(2);
			pgdir = rs.getString(3);
			pgname = rs.getString(4);
			filename = rs.getString(5);
			try {
				AppSettings.saveStream(rs.getBinaryStream(6), data.getInputFilename());
			} catch (Exception ex) {
				throw new DAException("ERROR_IN_METHOD", "Read Blob ", new SQLException(ex.getMessage()));
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		} finally {
			close("retrieve() ");
		}
	}

	/**
	 * Runs an INSERT or UPDATE binding the five columns, DATA and the key, or with allColumns
	 * false a statement binding the key alone; exactly one row must be affected.
	 */
	private void execute(String sql, boolean allColumns, String method) {
		try {
			_stmt = getConnected().getConnection().prepareStatement(sql);
			int i = 1;
			if (allColumns) {
				bind(i++, cod, 1, "cod", Types.CHAR);
				bind(i++, type, 1, "type", Types.CHAR);
				bind(i++, pgdir, 255, "pgdir", Types.VARCHAR);
				bind(i++, pgname, 255, "pgname", Types.VARCHAR);
				bind(i++, filename, 255, "filename", Types.VARCHAR);
				_stmt.setBinaryStream(i++, data.getInputStreamOrFile(), data.getReadLength());
			}
			bindKey(i);
			int count = _stmt.executeUpdate();
			if (count == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (count > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", method, e);
		} finally {
			close(method);
		}
	}

	private void close(String method) {
		try {
			if (_stmt != null)
				_stmt.close();
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", method, e);
		} finally {
			_stmt = null;
		}
	}

	private DatastoreJDBC getConnected() {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		return getCurrentDatastore();
	}

	/** Binds a column value, SQL NULL for null; longer than max throws INVALID_LENGTH. */
	private void bind(int index, String value, int max, String column, int sqlType) throws SQLException {
		if (value == null)
			_stmt.setNull(index, sqlType);
		else if (value.length() > max)
			throw new DAException("INVALID_LENGTH", column);
		else
			_stmt.setObject(index, value, sqlType);
	}

	private void bindKey(int index) throws SQLException {
		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		bind(index, dataId.getPrimkey(), 10, "primkey", Types.CHAR);
	}
}
