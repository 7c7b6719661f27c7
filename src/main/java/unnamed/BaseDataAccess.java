package unnamed;

/**
 * Base of the program's data access implementations; DatastoreConnection creates one for its
 * database type.
 */
public abstract class BaseDataAccess {

	protected DataAccessListener listener;

	private DatastoreConnection connection;

	public static BaseDataAccess create(DatastoreConnection connection) {
		// SqlDatabaseQueries is not in the build yet; it is looked up by name until it is.
		BaseDataAccess access;
		try {
			access = (BaseDataAccess) Class.forName("unnamed.SqlDatabaseQueries").getConstructor(DatastoreConnection.class).newInstance(connection);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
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
