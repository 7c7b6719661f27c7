package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Maps columns 1 to 7 of an ACCESRIGHT row (ELEMKEY, NAME, FIRSTNAME, TYP, COD, LASTACC,
 * TLASTACC) onto an AccessRightDao without marking it modified.
 */
final class RowMap15 implements DAMap
{
  public final void putResultSetInto(DataAccessObject dataObject, ResultSet rs, boolean swapOnFetch) throws SQLException
  {
    AccessRightDao row = (AccessRightDao) dataObject;
    row.storeElemkey(rs.getString(1));
    if (rs.wasNull())
      row.storeElemkey(null);
    row.storeName(rs.getString(2));
    if (rs.wasNull())
      row.storeName(null);
    row.storeFirstname(rs.getString(3));
    if (rs.wasNull())
      row.storeFirstname(null);
    row.storeTyp(rs.getString(4));
    if (rs.wasNull())
      row.storeTyp(null);
    row.storeCod(rs.getString(5));
    if (rs.wasNull())
      row.storeCod(null);
    row.storeLastacc(rs.getTimestamp(6));
    if (rs.wasNull())
      row.storeLastacc(null);
    row.storeTlastacc(rs.getTimestamp(7));
    if (rs.wasNull())
      row.storeTlastacc(null);
  }
}
