package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 5 PRGNAME columns of the current row, in select order, into a ProgramRecord,
 * keeping null for SQL NULL.
 */
final class ResultMap4 implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        ProgramRecord row = (ProgramRecord) data;

        row.setConfigName(resultSet.getString(1)); if (resultSet.wasNull()) row.setConfigName(null);
        row.setExtension(resultSet.getString(2)); if (resultSet.wasNull()) row.setExtension(null);
        row.storeDirectoryName(resultSet.getString(3)); if (resultSet.wasNull()) row.storeDirectoryName(null);
        row.storeFileName(resultSet.getString(4)); if (resultSet.wasNull()) row.storeFileName(null);
        row.storeNicon(resultSet.getShort(5));
    }
}
