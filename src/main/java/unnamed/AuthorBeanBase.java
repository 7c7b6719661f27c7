package unnamed;

import java.util.Vector;

/**
 * Abstract base of the database-specific AUTHOR proxies
 *
 */
public abstract class AuthorBeanBase implements AuthorView
{
   /**
    * Factory: creates the proxy matching the connection's database type. The products whose
    * AUTHOR classes quote the names in lower case (AuthorDao) get an AuthorBean, the others a
    * DatastoreBean over Author, whose unquoted SQL they all run.
    *
    * @param connection databases info
    * @return proxy for the given database type, or null if the type is unknown
    */
   public static AuthorBeanBase create(DatastoreConnection connection)
   {
      final DatabaseType mode = connection.getMode();
      final String prefix = connection.getPrefix();
      if (mode.matches(DatabaseType.HSQL))
         return new DatastoreBean(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.INSTANT_DB))
         return new DatastoreBean(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.POSTGRESQL))
         return new AuthorBean(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.MYSQL))
         return new DatastoreBean(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.SQL_SERVER))
         return new AuthorBean(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.ORACLE))
         return new DatastoreBean(connection.getDatastore(), prefix);
      else if (mode.matches(DatabaseType.DB2) || mode.matches(DatabaseType.CLOUDSCAPE))
         return new DatastoreBean(connection.getDatastore(), prefix);
      AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
      return null;
   }

   /**
    * Replaces, in place, the rows a manager of the given database type filled in with their
    * proxies: AuthorDao rows (AuthorManager, AuthorManager2) for the products of AuthorBean, Author
    * rows (AuthorManager3, AuthorManager4) for the others.
    *
    * @param elements list of raw records
    * @param mode     DB type, determines the list elements' class
    */
   @SuppressWarnings(
   {"unchecked"})
   public static void wrapAll(Vector elements, DatabaseType mode)
   {
      int i, n;
      if (mode.matches(DatabaseType.POSTGRESQL) || mode.matches(DatabaseType.SQL_SERVER))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new AuthorBean((AuthorDao) elements.elementAt(i)), i);
      }
      else
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DatastoreBean((Author) elements.elementAt(i)), i);
      }
   }
}
