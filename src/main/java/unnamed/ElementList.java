package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 8 LICKEY columns of the current row, in select order, into a LicenseKey, keeping
 * null for SQL NULL.
 */
final class ElementList implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        LicenseKey row = (LicenseKey) data;

        row._setPrimKey(resultSet.getString(1)); if (resultSet.wasNull()) row._setPrimKey(null);
        row._setOriginKey(resultSet.getString(2)); if (resultSet.wasNull()) row._setOriginKey(null);
        row._setType(resultSet.getString(3)); if (resultSet.wasNull()) row._setType(null);
        row._setRelease(resultSet.getString(4)); if (resultSet.wasNull()) row._setRelease(null);
        row._setVersion(resultSet.getString(5)); if (resultSet.wasNull()) row._setVersion(null);
        row._setName(resultSet.getString(6)); if (resultSet.wasNull()) row._setName(null);
        row._setFirstName(resultSet.getString(7)); if (resultSet.wasNull()) row._setFirstName(null);
        row._setGlobalKey(resultSet.getString(8)); if (resultSet.wasNull()) row._setGlobalKey(null);
    }
}
