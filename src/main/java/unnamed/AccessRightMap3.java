package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 7 of an ACCESRIGHT row (ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC,
 * TLASTACC) onto a RawSourceD without marking it modified.
 */
final class AccessRightMap3 implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    RawSourceD row = (RawSourceD) dataObject;
    row.setElemKeyQuietly(rs.getString(1));
    if (rs.wasNull())
      row.setElemKeyQuietly(null);
    row.setNameQuietly(rs.getString(2));
    if (rs.wasNull())
      row.setNameQuietly(null);
    row.setFirstNameQuietly(rs.getString(3));
    if (rs.wasNull())
      row.setFirstNameQuietly(null);
    row.setTypeQuietly(rs.getString(4));
    if (rs.wasNull())
      row.setTypeQuietly(null);
    row.setCodeQuietly(rs.getString(5));
    if (rs.wasNull())
      row.setCodeQuietly(null);
    row.setLastAccessQuietly(rs.getTimestamp(6));
    if (rs.wasNull())
      row.setLastAccessQuietly(null);
    row.setTimeLastAccessQuietly(rs.getTimestamp(7));
    if (rs.wasNull())
      row.setTimeLastAccessQuietly(null);
  }
}
