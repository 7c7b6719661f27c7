package unnamed;

/**
 * Provides a method, <code>create</code>, to return the instance of
 * <code>DbAccessor</code> that matches the database type of a connection.
 */
public abstract class DatabaseAdapterFactory2 implements DbAccessor {
  /**
   * Return a <code>DbAccessor</code> for a connection. The connection's
   * <code>DatabaseType</code> determines the implementation that is returned;
   * its datastore and name prefix are passed on to it.
   * 
   * @param connection
   *          provides the datastore, the database type and the name prefix
   * 
   * @return the matching implementation, or <code>null</code> after an error
   *         message if the database type is not supported
   */
  public static DatabaseAdapterFactory2 create(DatastoreConnection connection) {
    // The checks run in order and the first match wins. Each implementation gets the connection's
    // datastore and prefix.
    DatabaseType type = connection.getMode();
    String prefix = connection.getPrefix();

    if (type.matches(DatabaseType.HSQL)) return new PersistenceFacade(
        connection.getDatastore(), prefix);
    if (type.matches(DatabaseType.INSTANT_DB)) return new SecondarySqlAdapter(
        connection.getDatastore(), prefix);
    if (type.matches(DatabaseType.POSTGRESQL)) return new TertiarySqlAdapter(
        connection.getDatastore(), prefix);
    if (type.matches(DatabaseType.MYSQL)) return new QuaternarySqlAdapter(
        connection.getDatastore(), prefix);
    if (type.matches(DatabaseType.SQL_SERVER)) return new ContactStore(
        connection.getDatastore(), prefix);
    if (type.matches(DatabaseType.ORACLE)) return new SenarySqlAdapter(
        connection.getDatastore(), prefix);
    // DB2 and Cloudscape share one implementation.
    if (type.matches(DatabaseType.DB2) || type.matches(DatabaseType.CLOUDSCAPE)) return new DatabaseSettings(
        connection.getDatastore(), prefix);

    // For an unsupported type an error message is shown and null is returned, so callers must
    // check for null.
    AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
    return null;
  }
}
