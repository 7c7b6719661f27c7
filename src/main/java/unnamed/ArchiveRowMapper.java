/*
 * Copies the first eight columns of the current result-set row, as strings, into an ArchiveRow
 * that arrives as a generic data access object. Any failure, such as a wrong object type or a JDBC
 * error, leaves unchanged through the rethrow helper.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class ArchiveRowMapper implements DAMap
{
   public final void putResultSetInto(DataAccessObject dataAccessObject, ResultSet resultset, boolean flag)
  {
   try
   {
 ArchiveRow row;
    // The cast throws ClassCastException for any object that is not an ArchiveRow, and the catch
    // below passes that exception on as it is.
    row = ((ArchiveRow)dataAccessObject);
    // Columns are read by position, so the query must select them in exactly this order. wasNull
    // reports only on the value just read, so each check must directly follow its own getString.
    row.setColumn1(resultset.getString(1)); if (resultset.wasNull()) row.setColumn1(null); 
    row.setColumn2(resultset.getString(2)); if (resultset.wasNull()) row.setColumn2(null); 
    row.setColumn3(resultset.getString(3)); if (resultset.wasNull()) row.setColumn3(null); 
    row.setColumn4(resultset.getString(4)); if (resultset.wasNull()) row.setColumn4(null); 
    row.setColumn5(resultset.getString(5)); if (resultset.wasNull()) row.setColumn5(null); 
    row.setColumn6(resultset.getString(6)); if (resultset.wasNull()) row.setColumn6(null); 
    row.setColumn7(resultset.getString(7)); if (resultset.wasNull()) row.setColumn7(null); 
    row.setColumn8(resultset.getString(8)); if (resultset.wasNull()) row.setColumn8(null); 
   }
   catch (Throwable thrown)
   {
    throw rethrow(thrown);
   }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
