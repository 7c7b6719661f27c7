package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 7 of an ACCESRIGHT row (ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC,
 * TLASTACC) onto an AccessRight4 without marking it modified.
 */
final class ResultMap2 implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    AccessRight4 row = (AccessRight4) dataObject;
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
    row.setLastAccessDateQuietly(rs.getDate(6));
    if (rs.wasNull())
      row.setLastAccessDateQuietly(null);
    row.setLastAccessTimeQuietly(rs.getTime(7));
    if (rs.wasNull())
      row.setLastAccessTimeQuietly(null);
  }
}
