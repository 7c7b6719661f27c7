package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 25 HIERAR columns of the current row, in select order, into a HierarchyRow,
 * keeping null for SQL NULL.
 */
final class RowMap6 implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        HierarchyRow row = (HierarchyRow) data;

        row.setColumn1(resultSet.getString(1)); if (resultSet.wasNull()) row.setColumn1(null);
        row.setColumn2(resultSet.getString(2)); if (resultSet.wasNull()) row.setColumn2(null);
        row.setColumn3(new Integer(resultSet.getInt(3))); if (resultSet.wasNull()) row.setColumn3(null);
        row.setColumn4(resultSet.getString(4)); if (resultSet.wasNull()) row.setColumn4(null);
        row.setColumn5(resultSet.getString(5)); if (resultSet.wasNull()) row.setColumn5(null);
        row.setColumn6(resultSet.getString(6)); if (resultSet.wasNull()) row.setColumn6(null);
        row.setColumn7(resultSet.getString(7)); if (resultSet.wasNull()) row.setColumn7(null);
        row.setColumn8(resultSet.getString(8)); if (resultSet.wasNull()) row.setColumn8(null);
        row.setColumn9(resultSet.getString(9)); if (resultSet.wasNull()) row.setColumn9(null);
        row.setColumn10(resultSet.getString(10)); if (resultSet.wasNull()) row.setColumn10(null);
        row.setColumn11(resultSet.getString(11)); if (resultSet.wasNull()) row.setColumn11(null);
        row.setColumn12(resultSet.getString(12)); if (resultSet.wasNull()) row.setColumn12(null);
        row.setColumn13(resultSet.getString(13)); if (resultSet.wasNull()) row.setColumn13(null);
        row.setColumn14(resultSet.getString(14)); if (resultSet.wasNull()) row.setColumn14(null);
        row.setColumn15(resultSet.getString(15)); if (resultSet.wasNull()) row.setColumn15(null);
        row.setColumn16(resultSet.getString(16)); if (resultSet.wasNull()) row.setColumn16(null);
        row.setColumn17(resultSet.getDate(17)); if (resultSet.wasNull()) row.setColumn17(null);
        row.setColumn18(resultSet.getDate(18)); if (resultSet.wasNull()) row.setColumn18(null);
        row.setColumn19(resultSet.getDate(19)); if (resultSet.wasNull()) row.setColumn19(null);
        row.setColumn20(resultSet.getTime(20)); if (resultSet.wasNull()) row.setColumn20(null);
        row.setColumn21(resultSet.getDate(21)); if (resultSet.wasNull()) row.setColumn21(null);
        row.setColumn22(resultSet.getTime(22)); if (resultSet.wasNull()) row.setColumn22(null);
        row.setColumn23(resultSet.getTime(23)); if (resultSet.wasNull()) row.setColumn23(null);
        row.setColumn24(resultSet.getString(24)); if (resultSet.wasNull()) row.setColumn24(null);
        row.setColumn25(resultSet.getString(25)); if (resultSet.wasNull()) row.setColumn25(null);
    }
}
