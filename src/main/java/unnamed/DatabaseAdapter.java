package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public abstract class DatabaseAdapter implements UserSource {

   /**
    * Picks the adapter for the connection's database type. The checks run in this order and the
    * first match wins. DB2 and Cloudscape share one adapter.
    */
   public static DatabaseAdapter create(DatastoreConnection con) {
      DatabaseType dType = con.getMode();
      String schema = con.getPrefix();
      if (dType.isType(DatabaseType.HSQL))
         return new AdapterH(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.INSTANT_DB))
         return new AdapterE(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.POSTGRESQL))
         return new AdapterF(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.MYSQL))
         return new UserNumberService(con.getDatastore(),schema);
      // SQL Server quotes lower case like PostgreSQL; Oracle and DB2 read unquoted names as the
      // upper-case ones they quote, so they share the rows of those slots.
      if (dType.isType(DatabaseType.SQL_SERVER))
         return new AdapterF(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.ORACLE))
         return new UserNumberService(con.getDatastore(),schema);
      if (dType.isType(DatabaseType.DB2) || dType.isType(DatabaseType.CLOUDSCAPE))
         return new UserNumberService(con.getDatastore(),schema);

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

      if (dType.isType(DatabaseType.POSTGRESQL)) {
         // The size is read once, which holds because setElementAt never changes it.
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterF((UserDepartment)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.INSTANT_DB)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterE((UserNumber)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.HSQL)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterH((DateUtil2)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.MYSQL)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new UserNumberService((UserNumber2)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.SQL_SERVER)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new AdapterF((UserDepartment)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.ORACLE)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new UserNumberService((UserNumber2)v.elementAt(i)),i);
         }
      }
      if (dType.isType(DatabaseType.DB2) || dType.isType(DatabaseType.CLOUDSCAPE)) {
         for (int i = 0, s = v.size(); i < s;  i++) {
            v.setElementAt(new UserNumberService((UserNumber2)v.elementAt(i)),i);
         }
      }
   }
   /**
    * Calls NEXTUSER of HSQLDB, whose CALL has no OUT parameters and gives back the department and
    * user code as one value. A failure comes as an SQLException carrying the procedure's message.
    */
   static String nextUser(DatastoreJDBC datastore, String prefix, int wait, String depcod) throws SQLException {
      CallableStatement proc = datastore.getConnection().prepareCall("Call NEXTUSER(?,?,?,?,?) ");
      try {
         proc.setString(1, prefix);
         proc.setInt(2, wait);
         proc.setString(3, depcod);
         proc.setString(4, null);
         proc.setString(5, null);
         ResultSet rs = proc.executeQuery();
         rs.next();
         return rs.getString(1);
      }
      finally {
         proc.close();
      }
   }
}
