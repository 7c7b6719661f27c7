package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 7 of an ACCESRIGHT row (ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC,
 * TLASTACC) onto an AccessRight2 without marking it modified.
 */
final class AccessRightMap implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    AccessRight2 row = (AccessRight2) dataObject;
    row.setElemkey(rs.getString(1));
    if (rs.wasNull())
      row.setElemkey(null);
    row.setName(rs.getString(2));
    if (rs.wasNull())
      row.setName(null);
    row.setFirstname(rs.getString(3));
    if (rs.wasNull())
      row.setFirstname(null);
    row.setTyp(rs.getString(4));
    if (rs.wasNull())
      row.setTyp(null);
    row.setCod(rs.getString(5));
    if (rs.wasNull())
      row.setCod(null);
    row.setLastAcc(rs.getDate(6));
    if (rs.wasNull())
      row.setLastAcc(null);
    row.setTlastAcc(rs.getTime(7));
    if (rs.wasNull())
      row.setTlastAcc(null);
  }
}
