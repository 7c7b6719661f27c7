package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 3 of a TACCES row (PRIMKEY, ACCKEY, URLNM) onto an AccessRecord4 without marking it
 * modified.
 */
final class AccessMap implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    AccessRecord4 row = (AccessRecord4) dataObject;
    row._setPrimkeyRaw(rs.getString(1));
    if (rs.wasNull())
      row._setPrimkeyRaw(null);
    row._setAccKeyRaw(rs.getString(2));
    if (rs.wasNull())
      row._setAccKeyRaw(null);
    row._setUrlNmRaw(rs.getString(3));
    if (rs.wasNull())
      row._setUrlNmRaw(null);
  }
}
