package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 3 of a TACCES row (PRIMKEY, ACCKEY, URLNM) onto an AccessUrlRecord without marking it
 * modified.
 */
final class UrlAccessMap implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    AccessUrlRecord row = (AccessUrlRecord) dataObject;
    row.setPrimkeyValue(rs.getString(1));
    if (rs.wasNull())
      row.setPrimkeyValue(null);
    row.setAcckey(rs.getString(2));
    if (rs.wasNull())
      row.setAcckey(null);
    row.setUrlnm(rs.getString(3));
    if (rs.wasNull())
      row.setUrlnm(null);
  }
}
