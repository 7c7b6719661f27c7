package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Arrays;

/**
 * Base of the row classes of TASK, TASKPERS, TELEM and TQUERY that the first commit names
 * without holding them. A row keeps its values in the order of its Table, key columns first, and
 * writes them with the Table's SQL as the generated rows do: add inserts every column, retrieve
 * reads the other columns by key, update writes the changed columns by key (all of them when the
 * key changed), delete removes the row by key. Values are checked before they are bound
 * (COLUMN_NOT_NULLABLE, INVALID_LENGTH); no row gives METHOD_NO_RESULTS or METHOD_AFFCTD_NOROWS.
 * Subclasses name the values as their callers do.
 */
abstract class TableRow extends PersistentObject {

	/**
	 * One table in the SQL of one row class, with the class-wide prefix and datastore of that
	 * class.
	 */
	static final class Table {
		final String name;
		final String[] columns;
		final String[] properties;
		final int[] types;
		final int[] lengths;
		final boolean[] notNull;
		final int keys;
		/** UPDATE ... WHERE CURRENT OF for the managers of the row class. */
		final DASQLGenerator generator;
		String prefix = "";
		DatastoreJDBC datastore;

		/**
		 * @param name the table as written in SQL, e.g. "task" with its quotes
		 * @param columnList "COLUMN TYPE[(length)] [KEY|NOT NULL]" separated by ", ", the key
		 *     columns first; TYPE is CHAR, VARCHAR, DATE, TIME, TIMESTAMP, SMALLINT or INTEGER
		 */
		Table(String name, String columnList) {
			this.name = name;
			String[] specs = columnList.split(", ");
			columns = new String[specs.length];
			properties = new String[specs.length];
			types = new int[specs.length];
			lengths = new int[specs.length];
			notNull = new boolean[specs.length];
			int keyCount = 0;
			for (int i = 0; i < specs.length; i++) {
				String[] words = specs[i].split(" ");
				columns[i] = words[0];
				properties[i] = words[0].replaceAll("[\"`]", "").toLowerCase();
				String type = words[1].replaceAll("\\(.*", "");
				types[i] = type.equals("CHAR") ? Types.CHAR : type.equals("VARCHAR") ? Types.VARCHAR
						: type.equals("DATE") ? Types.DATE : type.equals("TIME") ? Types.TIME
						: type.equals("TIMESTAMP") ? Types.TIMESTAMP : type.equals("SMALLINT") ? Types.SMALLINT
						: Types.INTEGER;
				if (words[1].contains("("))
					lengths[i] = Integer.parseInt(words[1].replaceAll(".*\\(|\\)", ""));
				notNull[i] = words.length > 2;
				if (words.length > 2 && words[2].equals("KEY"))
					keyCount++;
			}
			keys = keyCount;
			String[] keyColumns = Arrays.copyOfRange(columns, 0, keys);
			generator = new DASQLGenerator(name, keyColumns,
					Arrays.copyOfRange(columns, keys, columns.length), keyColumns, null);
		}

		/** "APP" becomes "APP."; null becomes "". */
		void setPrefix(String newPrefix) {
			if (newPrefix == null)
				prefix = "";
			else
				prefix = newPrefix.equals("") || newPrefix.endsWith(".") ? newPrefix : newPrefix + ".";
		}
	}

	/** The modified flags of a row's key, under the names the managers read them by. */
	static final class Key {
		final boolean[] modifiedFlags, modifiedColumns, changed, modifiedKeys, columnModified, changedColumns;

		Key(boolean[] flags) {
			modifiedFlags = modifiedColumns = changed = modifiedKeys = columnModified = changedColumns = flags;
		}
	}

	private final Table table;
	private final Object[] values;
	private final Key key;
	/** Modified flags of the columns after the key, in table order. */
	final boolean[] flags;

	TableRow(Table table, DatastoreJDBC datastore) {
		super(datastore);
		this.table = table;
		values = new Object[table.columns.length];
		for (int i = 0; i < values.length; i++) {
			if (table.types[i] == Types.SMALLINT)
				values[i] = Short.valueOf((short) 0);
			else if (table.types[i] == Types.INTEGER)
				values[i] = Integer.valueOf(0);
		}
		key = new Key(new boolean[table.keys]);
		flags = new boolean[values.length - table.keys];
	}

	final Object get(int column) {
		return values[column];
	}

	/** Sets a value and marks it changed. */
	final void set(int column, Object value) {
		Object old = values[column];
		values[column] = value;
		if (column < table.keys)
			key.modifiedFlags[column] = true;
		else
			flags[column - table.keys] = true;
		setModified(true);
		firePropertyChange(table.properties[column], old, value);
	}

	final Key key() {
		return key;
	}

	@Override
	public boolean isModified() {
		return super.isModified() || keyModified();
	}

	private boolean keyModified() {
		for (boolean flag : key.modifiedFlags)
			if (flag)
				return true;
		return false;
	}

	/** Clearing also clears the modified flags of the key and of the columns. */
	@Override
	public void setModified(boolean modified) {
		if (!modified) {
			Arrays.fill(key.modifiedFlags, false);
			Arrays.fill(flags, false);
		}
		super.setModified(modified);
	}

	/** The class-wide datastore, else the object's own, else the application's. */
	public final DatastoreJDBC getCurrentDatastore() {
		if (table.datastore != null)
			return table.datastore;
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}

	@Override
	public final void _executeAction(String action, Object[] args) {
		if (action.equals("add()"))
			add();
		else if (action.equals("retrieve()"))
			retrieve();
		else if (action.equals("update()"))
			update();
		else if (action.equals("delete()"))
			delete();
	}

	public final void add() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("add()", null);
			return;
		}
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		int[] bound = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			names.append(i > 0 ? ", " : "").append(table.columns[i]);
			marks.append(i > 0 ? ", ?" : "?");
			bound[i] = i;
		}
		write("add()", "INSERT INTO " + table.prefix + table.name + " (" + names + ") VALUES (" + marks + ")", bound);
		_poSupport.fireUpdateComplete("add()", null);
	}

	public final void retrieve() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("retrieve()", null);
			return;
		}
		StringBuilder names = new StringBuilder();
		for (int i = table.keys; i < values.length; i++)
			names.append(i > table.keys ? ", " : "").append(table.columns[i]);
		try {
			_stmt = connection().prepareStatement("SELECT " + names + " FROM " + table.prefix + table.name + whereKey());
			bind(keyColumns(), 1);
			ResultSet rs = _stmt.executeQuery();
			if (!rs.next())
				throw new DAException("METHOD_NO_RESULTS");
			for (int i = table.keys; i < values.length; i++)
				values[i] = read(rs, i - table.keys + 1, table.types[i]);
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		} finally {
			close();
		}
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	public final void update() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("update()", null);
			return;
		}
		if (!isModified())
			throw noChanges();
		// a changed key writes every column
		if (keyModified())
			Arrays.fill(flags, true);
		StringBuilder set = new StringBuilder();
		int[] bound = new int[values.length];
		int n = 0;
		for (int i = table.keys; i < values.length; i++) {
			if (flags[i - table.keys]) {
				set.append(n > 0 ? ", " : "").append(table.columns[i]).append(" = ?");
				bound[n++] = i;
			}
		}
		if (n == 0)
			throw noChanges();
		for (int i = 0; i < table.keys; i++)
			bound[n++] = i;
		write("update()", "UPDATE " + table.prefix + table.name + " SET " + set + whereKey(),
				Arrays.copyOf(bound, n));
		_poSupport.fireUpdateComplete("update()", null);
	}

	public final void delete() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("delete()", null);
			return;
		}
		write("delete()", "DELETE FROM " + table.prefix + table.name + whereKey(), keyColumns());
		_poSupport.fireUpdateComplete("delete()", null);
	}

	private DAException noChanges() {
		_setBusy(false);
		return new DAException("NO_CHANGES_MADE");
	}

	/** Runs an INSERT, UPDATE or DELETE that must change exactly one row. */
	private void write(String method, String sql, int[] bound) {
		try {
			_stmt = connection().prepareStatement(sql);
			bind(bound, 1);
			int rows = _stmt.executeUpdate();
			if (rows == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (rows > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", method + " ", e);
		} finally {
			close();
		}
		setModified(false);
	}

	private java.sql.Connection connection() {
		if (getCurrentDatastore() == null) {
			_setBusy(false);
			throw new DAException("NO_CONNECT_EXIST");
		}
		return getCurrentDatastore().getConnection();
	}

	private String whereKey() {
		StringBuilder where = new StringBuilder(" WHERE ");
		for (int i = 0; i < table.keys; i++)
			where.append(i > 0 ? " AND " : "").append(table.columns[i]).append(" = ?");
		return where.toString();
	}

	private int[] keyColumns() {
		int[] keyColumns = new int[table.keys];
		for (int i = 0; i < keyColumns.length; i++)
			keyColumns[i] = i;
		return keyColumns;
	}

	/** Checks the values of the columns and binds them from the given parameter on. */
	private void bind(int[] bound, int parameter) throws SQLException {
		for (int column : bound) {
			Object value = values[column];
			if (value == null) {
				if (table.notNull[column])
					throw new DAException("COLUMN_NOT_NULLABLE", table.properties[column]);
				_stmt.setNull(parameter++, table.types[column]);
			} else {
				if (table.lengths[column] > 0 && ((String) value).length() > table.lengths[column])
					throw new DAException("INVALID_LENGTH", table.properties[column]);
				_stmt.setObject(parameter++, value, table.types[column]);
			}
		}
	}

	private static Object read(ResultSet rs, int i, int type) throws SQLException {
		switch (type) {
			case Types.DATE:
				return rs.getDate(i);
			case Types.TIME:
				return rs.getTime(i);
			case Types.TIMESTAMP:
				return rs.getTimestamp(i);
			case Types.SMALLINT:
				return Short.valueOf(rs.getShort(i));
			case Types.INTEGER:
				return Integer.valueOf(rs.getInt(i));
			default:
				return rs.getString(i);
		}
	}

	private void close() {
		try {
			if (_stmt != null)
				_stmt.close();
		} catch (SQLException e) {
			// the statement's work is done
		}
		_stmt = null;
		_setBusy(false);
	}
}
