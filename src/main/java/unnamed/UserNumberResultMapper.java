/*
 * Copies the first fifteen columns of the current result row, as strings, into a Person2 through
 * its setters in a fixed order, setting a field to null wherever wasNull reports SQL NULL. Any
 * throwable, including a checked SQLException or a failed cast, is rethrown unchanged through
 * rethrow$, so the interface method declares no checked exceptions.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class UserNumberResultMapper implements DAMap {
  public final void putResultSetInto(DataAccessObject dao, ResultSet rs, boolean first) {
    try {
      // The DAO must be a Person2; any other type throws ClassCastException, which the catch
      // passes on unchanged.
      Person2 po = (Person2) dao;
      po.setTypeInternal(rs.getString(1));
      if (rs.wasNull())
        po.setTypeInternal(null);
      po.setName(rs.getString(2));
      if (rs.wasNull())
        po.setName(null);
      po.setFirstName(rs.getString(3));
      if (rs.wasNull())
        po.setFirstName(null);
      po.setFunctionInternal(rs.getString(4));
      if (rs.wasNull())
        po.setFunctionInternal(null);
      po.setCompanyInternal(rs.getString(5));
      if (rs.wasNull())
        po.setCompanyInternal(null);
      po.setStreetAddressInternal(rs.getString(6));
      if (rs.wasNull())
        po.setStreetAddressInternal(null);
      po.setZipCodeInternal(rs.getString(7));
      if (rs.wasNull())
        po.setZipCodeInternal(null);
      po.setCityInternal(rs.getString(8));
      if (rs.wasNull())
        po.setCityInternal(null);
      po.setAdStateInternal(rs.getString(9));
      if (rs.wasNull())
        po.setAdStateInternal(null);
      po.setCountryInternal(rs.getString(10));
      if (rs.wasNull())
        po.setCountryInternal(null);
      po.setEmailInternal(rs.getString(11));
      if (rs.wasNull())
        po.setEmailInternal(null);
      po.setTel1Internal(rs.getString(12));
      if (rs.wasNull())
        po.setTel1Internal(null);
      po.setTel2Internal(rs.getString(13));
      if (rs.wasNull())
        po.setTel2Internal(null);
      po.setFaxInternal(rs.getString(14));
      if (rs.wasNull())
        po.setFaxInternal(null);
      po.setExtensionInternal(rs.getString(15));
      if (rs.wasNull())
        po.setExtensionInternal(null);
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception leave without a throws clause; the return
   * type only lets callers write throw, since the method never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable x0) throws T {
    throw (T) x0;
  }
}
