package unnamed;

/**
 * Abstract base of the database-specific DAPPLI record proxies
 *
 */
public abstract class AbstractRecord implements PersonSource
{
   /**
    * Factory: creates the proxy matching the connection's database type. The products without
    * DAPPLI proxy of their own share the one of their SQL style: unquoted (PageRecord), quoted
    * lower case (ParamRecord) or quoted upper case (PageParam3).
    *
    * @param connection databases info
    * @return proxy for the given database type, or null if the type is unknown
    */
   public static AbstractRecord create(DatastoreConnection connection)
   {
      final DatabaseType mode = connection.getMode();
      final String prefix = connection.getPrefix();
      if (mode.matches(DatabaseType.HSQL))
         return new PersonDataSource(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.INSTANT_DB))
         return new PersonDataSource(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.POSTGRESQL))
         return new ElementRecord(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.MYSQL))
         return new PersonDataSource(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.SQL_SERVER))
         return new ElementRecord(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.ORACLE))
         return new EditableConfig(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.DB2) || mode.matches(DatabaseType.CLOUDSCAPE))
         return new EditableConfig(connection.getDatastore(), prefix);
      AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
      return null;
   }
}
