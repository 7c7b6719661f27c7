package unnamed;

/**
 * Base of the program's data access implementations; DatastoreConnection creates one for its
 * database type.
 */
public abstract class BaseDataAccess {

	protected DataAccessListener listener;

	private DatastoreConnection connection;

	public static BaseDataAccess create(DatastoreConnection connection) {
		BaseDataAccess access = new SqlDatabaseQueries(connection);
		access.connection = connection;
		return access;
	}

	public void init(DataAccessListener listener) {
		this.listener = listener;
	}

	/** The name qualified with the connection's schema prefix. */
	public String resolve(String name) {
		return name == null ? null : connection.getPrefix() + name;
	}

	public abstract void setConnectionPool(ConnectionPool pool);
}
