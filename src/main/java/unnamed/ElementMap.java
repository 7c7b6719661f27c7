/*
 * Copies columns 1 to 3 of the current result-set row, by position, into an AccessRecord as
 * primary key, access key and URL name. After each read, a wasNull check sets that field to null
 * again. An SQLException escapes unchecked.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps result set columns onto an access record
 * 
 */
final class ElementMap implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch)
  {
    final AccessRecord result = (AccessRecord) dataObject;
    try
    {
      result.setPrimaryKey(rs.getString(1));
      if (rs.wasNull())
      {
        result.setPrimaryKey(null);
      }

      result.setAccessKey(rs.getString(2));
      if (rs.wasNull())
      {
        result.setAccessKey(null);
      }

      result.setUrlName(rs.getString(3));
      if (rs.wasNull())
      {
        result.setUrlName(null);
      }
    }
    catch (SQLException sqle)
    {
      // rethrow the original exception without declaring it
      throw ElementMap.<RuntimeException>rethrowUnchecked(sqle);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // The cast to T is erased at runtime, so the original SQLException propagates as it is, while
    // the compiler sees only a RuntimeException.
    throw (T) thrown;
  }
}
