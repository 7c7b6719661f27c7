package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 8 LICKEY columns of the current row, in select order, into a LicenseKey5, keeping
 * null for SQL NULL.
 */
final class LicenseKeyRecordMap implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        LicenseKey5 row = (LicenseKey5) data;

        row.loadPrimKey(resultSet.getString(1)); if (resultSet.wasNull()) row.loadPrimKey(null);
        row.loadOriginKey(resultSet.getString(2)); if (resultSet.wasNull()) row.loadOriginKey(null);
        row.loadType(resultSet.getString(3)); if (resultSet.wasNull()) row.loadType(null);
        row.loadRelease(resultSet.getString(4)); if (resultSet.wasNull()) row.loadRelease(null);
        row.loadVersion(resultSet.getString(5)); if (resultSet.wasNull()) row.loadVersion(null);
        row.loadName(resultSet.getString(6)); if (resultSet.wasNull()) row.loadName(null);
        row.loadFirstName(resultSet.getString(7)); if (resultSet.wasNull()) row.loadFirstName(null);
        row.loadGlobalKey(resultSet.getString(8)); if (resultSet.wasNull()) row.loadGlobalKey(null);
    }
}
