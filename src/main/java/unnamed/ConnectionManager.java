package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.SQLException;
import java.sql.Types;

/**
 * One row of TASKELEM with unquoted names (HSQL): the link of an element to a task. Both columns
 * are the key, held in an ElemTaskKey; Name is ELEMKEY and FirstName TASKKEY. save adds the row,
 * delete removes it. The operations run synchronously.
 */
public final class ConnectionManager extends PersistentObject implements Serializable {
	private static DatastoreJDBC sharedDatastore;
	/** Empty or ending with a dot, put in front of TASKELEM. */
	private static String tablePrefix = "";

	private ElemTaskKey dataId = new ElemTaskKey();

	public ConnectionManager() {
		this(null);
	}

	public ConnectionManager(DatastoreJDBC datastore) {
		super(datastore);
	}

	/** When set, it wins over each object's own datastore. */
	public static void setSharedDatastore(DatastoreJDBC datastore) {
		sharedDatastore = datastore;
	}

	/** The table prefix: null becomes empty, a dot is added when missing. */
	public static void setSchemaPrefix(String prefix) {
		if (prefix == null)
			tablePrefix = "";
		else if (prefix.equals("") || prefix.endsWith("."))
			tablePrefix = prefix;
		else
			tablePrefix = prefix + ".";
	}

	public static void setTablePrefix(String prefix) { setSchemaPrefix(prefix); }

	public final DatastoreJDBC getCurrentDatastore() {
		if (sharedDatastore != null)
			return sharedDatastore;
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}

	public final String getName() {
		return dataId.getElemKey();
	}

	public final String getFirstName() {
		return dataId.getTaskKey();
	}

	public final void setName(String value) {
		dataId.setElemKey(value);
	}

	public final void setFirstName(String value) {
		dataId.setTaskKey(value);
	}

	/** Adds the row. */
	public final void save() {
		execute("INSERT INTO " + tablePrefix + "TASKELEM (ELEMKEY, TASKKEY) VALUES (?, ?)", "add() ");
	}

	/** Deletes the row. */
	public final void delete() {
		execute("DELETE FROM " + tablePrefix + "TASKELEM WHERE ELEMKEY = ? AND TASKKEY = ?", "delete() ");
	}

	/** Runs the statement on the two key columns; exactly one row must be affected. */
	private void execute(String sql, String method) {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		try {
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
			bind(1, dataId.getElemKey(), "elemkey");
			bind(2, dataId.getTaskKey(), "taskkey");
			int count = _stmt.executeUpdate();
			if (count == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (count > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			dataId.setModified(false);
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", method, e);
		} finally {
			try {
				if (_stmt != null)
					_stmt.close();
			} catch (SQLException e) {
				throw new DAException("ERROR_IN_METHOD", method, e);
			} finally {
				_stmt = null;
			}
		}
	}

	/** Binds a key column: null throws COLUMN_NOT_NULLABLE, longer than 10 INVALID_LENGTH. */
	private void bind(int index, String value, String column) throws SQLException {
		if (value == null)
			throw new DAException("COLUMN_NOT_NULLABLE", column);
		if (value.length() > 10)
			throw new DAException("INVALID_LENGTH", column);
		_stmt.setObject(index, value, Types.CHAR);
	}
}
