/*
 * Creates and applies the database-specific proxies that implement RecordAccessor2. create tests
 * the connection's DatabaseType in a fixed order and returns, for the first match, a new proxy
 * built from the connection's datastore and table prefix. wrapAll instead runs every type test
 * independently and replaces each element of a Vector, in place, with the proxy class for that
 * type. The two methods must use the same type-to-class mapping, because wrapAll casts each raw
 * element to the type that the chosen proxy's constructor takes.
 */
package unnamed;

import java.util.Vector;

/**
 * Abstract base of the database-specific record proxies
 *
 */
public abstract class BeanBase implements RecordAccessor2
{
   public BeanBase()
   {
      super();
   }

   /**
    * Factory: creates the proxy matching the connection's database type
    *
    * @param connection databases info
    * @return proxy for the given database type, or null if the type is unknown
    */
   public static BeanBase create(DatastoreConnection connection)
   {
      // Mode and prefix are read once and shared by every branch, and the prefix passes unchanged
      // to the chosen proxy's constructor.
      final DatabaseType mode = connection.getMode();
      final String prefix = connection.getPrefix();
      if (mode.matches(DatabaseType.HSQL))
      {
         return new AuthorBean2(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.INSTANT_DB))
      {
         return new DbVariantE(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.POSTGRESQL))
      {
         return new DbVariantF(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.INSTANT_DB))
      {
         return new DbVariantE(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.MYSQL))
      {
         return new DataStoreAccess(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.SQL_SERVER))
      {
         return new DbVariantD(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.ORACLE))
      {
         return new DbVariantC(connection.getDatastore(), prefix);
      }
      else if (mode.matches(DatabaseType.DB2) || mode.matches(DatabaseType.CLOUDSCAPE))
      {
         // DB2 and Cloudscape share one generic proxy class, as they do in wrapAll.
         return new DbVariantGeneric(connection.getDatastore(), prefix);
      }
      else
      {
         // An unknown type shows an error message through AppSupport and returns null, so a caller
         // must check the result before using it.
         AppSupport.showMessage(null, "PRODUCT", "INVDBASE", "", "ERROR");
         return null;
      }
   }

   /**
    * Replaces all elements in given list with proxy objects
    *
    * @param elements list of raw records
    * @param mode     DB type, determines the list elements' class
    */
   @SuppressWarnings(
   {"unchecked"})
   public static void wrapAll(Vector elements, DatabaseType mode)
   {
      // n caches the size for each loop, which holds because setElementAt replaces an element
      // without changing the Vector's size; an empty Vector runs no iterations.
      int i, n;
      if (mode.matches(DatabaseType.HSQL))
      {
         // Each element must already be an AccessRight2, or the cast throws ClassCastException
         // partway through and leaves the earlier elements already wrapped; the other branches
         // follow the same rule with their own raw types.
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new AuthorBean2((AccessRight2) elements.elementAt(i)), i);
      }
      if (mode.matches(DatabaseType.INSTANT_DB))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DbVariantE((AccessRight) elements.elementAt(i)), i);
      }
      if (mode.matches(DatabaseType.POSTGRESQL))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DbVariantF((AccessRightDao) elements.elementAt(i)), i);
      }
      if (mode.matches(DatabaseType.MYSQL))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DataStoreAccess((AccessRight3) elements.elementAt(i)), i);
      }
      if (mode.matches(DatabaseType.SQL_SERVER))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DbVariantD((RawSourceD) elements.elementAt(i)), i);
      }
      if (mode.matches(DatabaseType.ORACLE))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DbVariantC((RawSourceC) elements.elementAt(i)), i);
      }
      // A mode matching none of these tests leaves the list unchanged and shows no message, unlike
      // create.
      if (mode.matches(DatabaseType.DB2) || mode.matches(DatabaseType.CLOUDSCAPE))
      {
         for (i = 0, n = elements.size(); i < n; i++)
            elements.setElementAt(new DbVariantGeneric((AccessRight4) elements.elementAt(i)), i);
      }
   }
}
