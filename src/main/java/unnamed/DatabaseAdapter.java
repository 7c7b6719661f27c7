package unnamed;

import java.util.Vector;

public abstract class DatabaseAdapter implements UserSource {

   /**
    * Picks the adapter for the connection's database type. The checks run in this order and the
    * first match wins. TYPE_A and TYPE_B share one adapter.
    */
   public static DatabaseAdapter create(DatastoreConnection con) {
      DatabaseType dType = con.getMode();
      String schema = con.getPrefix();
      if (dType.isType(DatabaseType.TYPE_H))
         return new AdapterH(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.TYPE_E))
         return new AdapterE(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.TYPE_F))
         return new AdapterF(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.TYPE_G))
         return new UserNumberService(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.TYPE_D))
         return new AdapterD(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.TYPE_C))
         return new AdapterC(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.TYPE_A) || dType.isType(DatabaseType.TYPE_B))
         return new AdapterAB(con.getDatastore(),schema);

      // An unrecognised type shows an error message and returns null, so callers must check the
      // result.
      AppSupport.showMessage(null,"PRODUCT","INVDBASE","","ERROR");

      return null;
   }
   /**
    * Replaces each element of v in place with an adapter that wraps it. Every element must already
    * be the record class for dType, or the cast throws ClassCastException. An empty vector is left
    * as it is.
    */
   public static void wrapAll(Vector v, DatabaseType dType) {

      if (dType.isType(DatabaseType.TYPE_F)) {
         // The size is read once, which holds because setElementAt never changes it.
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterF((UserDepartment)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.TYPE_E)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterE((UserNumber)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.TYPE_H)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterH((DateUtil2)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.TYPE_G)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new UserNumberService((UserNumber2)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.TYPE_D)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterD((DepartmentUserRecord)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.TYPE_C)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterC((ElementRecord)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.TYPE_A) || dType.isType(DatabaseType.TYPE_B)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterAB((GenericRecord)v.elementAt(i)),i);
         }
      }
   }
}
