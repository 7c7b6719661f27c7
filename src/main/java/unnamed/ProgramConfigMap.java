package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 5 PRGNAME columns of the current row, in select order, into a ProgramConfig,
 * keeping null for SQL NULL.
 */
final class ProgramConfigMap implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        ProgramConfig row = (ProgramConfig) data;

        row.setConfigName(resultSet.getString(1)); if (resultSet.wasNull()) row.setConfigName(null);
        row.setExtension(resultSet.getString(2)); if (resultSet.wasNull()) row.setExtension(null);
        row.applyDirectoryName(resultSet.getString(3)); if (resultSet.wasNull()) row.applyDirectoryName(null);
        row.applyFileName(resultSet.getString(4)); if (resultSet.wasNull()) row.applyFileName(null);
        row.applyNicon(resultSet.getShort(5));
    }
}
