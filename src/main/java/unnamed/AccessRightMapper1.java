package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 7 of an ACCESRIGHT row (ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC,
 * TLASTACC) onto an AccessRight without marking it modified.
 */
final class AccessRightMapper1 implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    AccessRight row = (AccessRight) dataObject;
    row.setElemKey(rs.getString(1));
    if (rs.wasNull())
      row.setElemKey(null);
    row.setName(rs.getString(2));
    if (rs.wasNull())
      row.setName(null);
    row.setFirstName(rs.getString(3));
    if (rs.wasNull())
      row.setFirstName(null);
    row.setTypeQuietly(rs.getString(4));
    if (rs.wasNull())
      row.setTypeQuietly(null);
    row.setCodeQuietly(rs.getString(5));
    if (rs.wasNull())
      row.setCodeQuietly(null);
    row.setLastAccessQuietly(rs.getDate(6));
    if (rs.wasNull())
      row.setLastAccessQuietly(null);
    row.setLastAccessTimeQuietly(rs.getTime(7));
    if (rs.wasNull())
      row.setLastAccessTimeQuietly(null);
  }
}
