package unnamed;

/**
 * Base of the program's data access implementations; DatastoreConnection creates one for its
 * database type.
 */
public abstract class BaseDataAccess {

	protected DataAccessListener listener;

	public static BaseDataAccess create(DatastoreConnection connection) {
		// SqlDatabaseQueries is not in the build yet; it is looked up by name until it is.
		try {
			return (BaseDataAccess) Class.forName("unnamed.SqlDatabaseQueries").getConstructor(DatastoreConnection.class).newInstance(connection);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	public void init(DataAccessListener listener) {
		this.listener = listener;
	}

	public abstract void setConnectionPool(ConnectionPool pool);
}
