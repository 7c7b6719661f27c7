/*
 * Copies the first three columns of the current result row, as strings, into an AccessElement; an
 * object of any other type makes the cast throw ClassCastException.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class QueryResultMapper implements DAMap {
  public final void putResultSetInto(DataAccessObject dataaccessobject, ResultSet resultset, boolean flag) {
    try {
      AccessElement dataid = (AccessElement) dataaccessobject;
      dataid.setFirstValue(resultset.getString(1));
      if (resultset.wasNull())
        dataid.setFirstValue(null);
      dataid.setSecondValue(resultset.getString(2));
      if (resultset.wasNull())
        dataid.setSecondValue(null);
      dataid.setThirdValue(resultset.getString(3));
      if (resultset.wasNull())
        dataid.setThirdValue(null);
    } catch (SQLException sqlexception) {
      // At this call T is inferred as RuntimeException, so the original SQLException escapes
      // unwrapped; sneakyThrow never returns, and the throw only satisfies the compiler.
      throw sneakyThrow(sqlexception);
    }
  } 

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
