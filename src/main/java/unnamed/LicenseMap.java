package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 8 LICKEY columns of the current row, in select order, into a LicenseRecord, keeping
 * null for SQL NULL.
 */
final class LicenseMap implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        LicenseRecord row = (LicenseRecord) data;

        row.setColumn1(resultSet.getString(1)); if (resultSet.wasNull()) row.setColumn1(null);
        row.setColumn2(resultSet.getString(2)); if (resultSet.wasNull()) row.setColumn2(null);
        row.setColumn3(resultSet.getString(3)); if (resultSet.wasNull()) row.setColumn3(null);
        row.setColumn4(resultSet.getString(4)); if (resultSet.wasNull()) row.setColumn4(null);
        row.setColumn5(resultSet.getString(5)); if (resultSet.wasNull()) row.setColumn5(null);
        row.setColumn6(resultSet.getString(6)); if (resultSet.wasNull()) row.setColumn6(null);
        row.setColumn7(resultSet.getString(7)); if (resultSet.wasNull()) row.setColumn7(null);
        row.setColumn8(resultSet.getString(8)); if (resultSet.wasNull()) row.setColumn8(null);
    }
}
