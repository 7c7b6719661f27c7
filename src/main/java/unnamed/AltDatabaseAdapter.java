/*
 * Picks the settings adapter for a connection's database type. create builds a new adapter from
 * the connection's datastore and schema prefix. wrapAll instead replaces each element of a vector
 * in place with an adapter that wraps it. Both methods test the same database types, with DB2 and
 * Cloudscape sharing one adapter.
 */
package unnamed;

import java.util.Vector;

public abstract class AltDatabaseAdapter implements SettingsContract {

   /**
    * Chooses the settings adapter for the connection's database type. The checks are tried in this
    * order and the first match is used. DB2 and Cloudscape map to the same adapter.
    */
   public static AltDatabaseAdapter create(DatastoreConnection con) {
      // The mode and the prefix are read once, and the prefix is passed as the schema to whichever
      // adapter is built.
      DatabaseType dType = con.getMode();
      String schema = con.getPrefix();
      if (dType.isType(DatabaseType.HSQL))
         return new AltAdapterH(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.INSTANT_DB))
         return new AltAdapterE(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.POSTGRESQL))
         return new AltAdapterF(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.MYSQL))
         return new ElementWrapper2(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.SQL_SERVER))
         return new AltAdapterD(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.ORACLE))
         return new AltAdapterC(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.DB2) || dType.isType(DatabaseType.CLOUDSCAPE))
         return new DatabaseSettingsAdapter(con.getDatastore(),schema);

      // An unmatched type shows an error message and then falls through to return null, so callers
      // must handle a null adapter.
      AppSupport.showMessage(null,"PRODUCT","INVDBASE","","ERROR");

      return null;
   }
   /**
    * Each element is cast to the record type for that database, so a vector holding other types
    * fails with ClassCastException. An empty vector or an unmatched type leaves the vector
    * unchanged.
    */
   public static void wrapAll(Vector v, DatabaseType dType) {

      if (dType.isType(DatabaseType.HSQL)) {
         // The size is taken once, and setElementAt replaces elements without resizing, so every
         // index from 0 to size-1 is visited exactly once.
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AltAdapterH((LicenseRecord)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.INSTANT_DB)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AltAdapterE((LicenseKey)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.POSTGRESQL)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AltAdapterF((ItemSummary)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.MYSQL)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new ElementWrapper2((LicenseKey4)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.SQL_SERVER)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AltAdapterD((LicenseKey2)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.ORACLE)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AltAdapterC((LicenseKey5)v.elementAt(i)),i);
         }
      }
      // These checks are separate ifs rather than else-ifs, so each one tests the type again.
      if (dType.isType(DatabaseType.DB2) || dType.isType(DatabaseType.CLOUDSCAPE)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new DatabaseSettingsAdapter((LicenseKey3)v.elementAt(i)),i);
         }
      }
   }
}
