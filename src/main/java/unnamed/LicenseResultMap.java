package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 8 LICKEY columns of the current row, in select order, into a LicenseKey4, keeping
 * null for SQL NULL.
 */
final class LicenseResultMap implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        LicenseKey4 row = (LicenseKey4) data;

        row.setPrimKey(resultSet.getString(1)); if (resultSet.wasNull()) row.setPrimKey(null);
        row.setOriginKey(resultSet.getString(2)); if (resultSet.wasNull()) row.setOriginKey(null);
        row.setType(resultSet.getString(3)); if (resultSet.wasNull()) row.setType(null);
        row.setRelease(resultSet.getString(4)); if (resultSet.wasNull()) row.setRelease(null);
        row.setVersion(resultSet.getString(5)); if (resultSet.wasNull()) row.setVersion(null);
        row.setName(resultSet.getString(6)); if (resultSet.wasNull()) row.setName(null);
        row.setFirstName(resultSet.getString(7)); if (resultSet.wasNull()) row.setFirstName(null);
        row.setGlobalKey(resultSet.getString(8)); if (resultSet.wasNull()) row.setGlobalKey(null);
    }
}
