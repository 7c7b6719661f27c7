package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 3 of a TACCES row (PRIMKEY, ACCKEY, URLNM) onto a SqlServerElement without marking it
 * modified.
 */
final class AccessQueryMap implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    SqlServerElement row = (SqlServerElement) dataObject;
    row.setPrimkeyQuietly(rs.getString(1));
    if (rs.wasNull())
      row.setPrimkeyQuietly(null);
    row.setAcckeyQuietly(rs.getString(2));
    if (rs.wasNull())
      row.setAcckeyQuietly(null);
    row.setUrlnmQuietly(rs.getString(3));
    if (rs.wasNull())
      row.setUrlnmQuietly(null);
  }
}
