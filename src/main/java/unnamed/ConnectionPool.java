package unnamed;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Vector;
import java.util.logging.Level;

/**
 * The database connections of one schema (qualifier) and database type. The first registered
 * connection is the shared session; more connections are opened on demand with the same JDBC
 * settings, up to MAX_CONNECTIONS, and handed out one user at a time.
 */
public final class ConnectionPool implements DataAccessListener {

	/** Connections open at most, the shared session included. */
	public static final int MAX_CONNECTIONS = 5;

	private String qualifier;
	private final DatabaseType type;
	private final Vector<DatastoreConnection> connections = new Vector<>();
	private final Vector<Boolean> busy = new Vector<>();
	private String jdbcDriver = "", jdbcUrl = "", jdbcUser = "", jdbcPassword = "";
	private int queryTimeout = 20;

	private ConnectionPool(String qualifier, DatabaseType type) {
		this.qualifier = qualifier;
		this.type = type;
	}

	public static ConnectionPool create(String qualifier, DatabaseType type) {
		return new ConnectionPool(qualifier, type);
	}

	/** Adds a connection of this pool; its data access object works with the pool. */
	public synchronized void register(DatastoreConnection connection) {
		connections.add(connection);
		busy.add(Boolean.FALSE);
		if (connection.manager != null)
			connection.manager.setConnectionPool(this);
	}

	public synchronized void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	/** Marks every registered connection free. */
	public synchronized void initialize() {
		for (int i = 0; i < busy.size(); i++)
			busy.set(i, Boolean.FALSE);
	}

	/** The JDBC settings the connections are opened with; the password in plain text. */
	public synchronized void setJdbc(String driver, String url, String user, String password) {
		jdbcDriver = driver;
		jdbcUrl = url;
		jdbcUser = user;
		jdbcPassword = password;
	}

	/**
	 * Connects the registered connections with the JDBC settings. A failure is reported with
	 * DATABASECONNECT and gives false.
	 */
	public synchronized boolean connect() {
		try {
			for (DatastoreConnection connection : connections)
				open(connection);
			return true;
		} catch (Exception e) {
			AppSupport.logException(e, "DATABASECONNECT", jdbcUrl, "ConnectionPool", "connect", "connect()");
			return false;
		}
	}

	private void open(DatastoreConnection connection) {
		connection.setDriver(jdbcDriver);
		connection.setUrl(jdbcUrl);
		connection.connect(jdbcUser, jdbcPassword);
	}

	/**
	 * Claims a free connection, opening a new one when all are in use and the pool is not full.
	 * Returns its index, or -1 when none can be had.
	 */
	public synchronized int claimFreeIndex() {
		int index = busy.indexOf(Boolean.FALSE);
		if (index < 0) {
			if (connections.size() >= MAX_CONNECTIONS)
				return -1;
			try {
				DatastoreConnection connection = new DatastoreConnection(qualifier, type, this);
				open(connection);
				register(connection);
			} catch (Exception e) {
				AppSupport.logException(e, "DATABASECONNECT", jdbcUrl, "ConnectionPool", "claimFreeIndex", "connect()");
				return -1;
			}
			index = connections.size() - 1;
		}
		busy.set(index, Boolean.TRUE);
		return index;
	}

	public synchronized DatastoreConnection connectionAt(int index) {
		return connections.elementAt(index);
	}

	public synchronized void releaseIndex(int index) {
		if (index >= 0 && index < busy.size())
			busy.set(index, Boolean.FALSE);
	}

	public void discardIndex(int index) { releaseIndex(index); }

	/** A free connection for one unit of work, or null. */
	public synchronized DatastoreConnection borrowConnection() {
		int index = claimFreeIndex();
		return index < 0 ? null : connections.elementAt(index);
	}

	public synchronized void releaseConnection(DatastoreConnection connection) {
		releaseIndex(connections.indexOf(connection));
	}

	/** Commits the work done on a borrowed connection (when it does not commit by itself). */
	public void returnConnection(DatastoreConnection connection, String work) {
		end(connection, work, true);
	}

	/** Rolls back the work done on a borrowed connection (when it does not commit by itself). */
	public void discardConnection(DatastoreConnection connection, String work) {
		end(connection, work, false);
	}

	private void end(DatastoreConnection connection, String work, boolean commit) {
		try {
			Connection jdbc = connection.getConnection();
			if (jdbc != null && !jdbc.getAutoCommit()) {
				if (commit)
					jdbc.commit();
				else
					jdbc.rollback();
			}
		} catch (SQLException | DaoException e) {
			AppSupport.logger.logp(Level.SEVERE, "ConnectionPool", commit ? "commit" : "rollback", work, e);
			if (commit) {
				// The caller's release is skipped by the throw, so the slot is freed here.
				releaseConnection(connection);
				throw new IllegalStateException(work, e);
			}
		}
	}

	/** The shared session: the first registered connection. */
	public synchronized DatastoreConnection getSharedSession() {
		return connections.isEmpty() ? null : connections.elementAt(0);
	}

	/**
	 * Shuts down or disconnects every connected connection (HSQL: SHUTDOWN). An in-process HSQL
	 * database that refused the user is open without a connection: it is closed as SHUTDOWN does.
	 */
	public synchronized void shutdown() {
		for (DatastoreConnection connection : connections) {
			if (connection.getDatastore().isConnected()) {
				try {
					connection.shutdown();
				} catch (DaoException e) {
					AppSupport.logger.logp(Level.SEVERE, "ConnectionPool", "shutdown", jdbcUrl, e);
				}
			}
		}
		if (type.matches(DatabaseType.HSQL))
			org.hsqldb.DatabaseManager.closeDatabases(0);
	}

	/** A date as an SQL literal. */
	public String formatDate(Date date) {
		return "'" + date + "'";
	}

	/** Rows a paged query reads at a time; a longer query runs on a connection of its own. */
	public int poolSize() { return 50; }

	/**
	 * Whether numbers are made by the stored procedures (NEXTKEY, NEXTUSER, Llink). HSQLDB, and
	 * InstantDB which it stands in for, return no OUT parameters: there the client makes them.
	 */
	public boolean isPooled() {
		return !type.matches(DatabaseType.HSQL) && !type.matches(DatabaseType.INSTANT_DB);
	}

	/** Seconds a retrieve for update (or a key procedure) waits for a row: the query timeout. */
	public int getActiveSession() { return queryTimeout; }

	public int getQueryTimeout() { return queryTimeout; }
	public String getJdbcDriver() { return jdbcDriver; }
	public String getJdbcUrl() { return jdbcUrl; }
	public String getJdbcUser() { return jdbcUser; }
	public String getJdbcPassword() { return jdbcPassword; }
}
