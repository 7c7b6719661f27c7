package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies the 17 ITEM columns of the current row, in select order, into a ItemObject,
 * keeping null for SQL NULL.
 */
final class ResultMap6 implements DAMap {
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap) throws SQLException {
        ItemObject row = (ItemObject) data;

        row.setItemNumber(resultSet.getString(1)); if (resultSet.wasNull()) row.setItemNumber(null);
        row.setRoomNumber(resultSet.getString(2)); if (resultSet.wasNull()) row.setRoomNumber(null);
        row.setCabNumber(resultSet.getString(3)); if (resultSet.wasNull()) row.setCabNumber(null);
        row.setBStackNumber(resultSet.getString(4)); if (resultSet.wasNull()) row.setBStackNumber(null);
        row.setBinderNumber(resultSet.getString(5)); if (resultSet.wasNull()) row.setBinderNumber(null);
        row.setFolderNumber(resultSet.getString(6)); if (resultSet.wasNull()) row.setFolderNumber(null);
        row.setCreationDate(resultSet.getTimestamp(7)); if (resultSet.wasNull()) row.setCreationDate(null);
        row.setModifData(resultSet.getTimestamp(8)); if (resultSet.wasNull()) row.setModifData(null);
        row.setItemState(resultSet.getString(9)); if (resultSet.wasNull()) row.setItemState(null);
        row.setItemType(resultSet.getString(10)); if (resultSet.wasNull()) row.setItemType(null);
        row.setItemName(resultSet.getString(11)); if (resultSet.wasNull()) row.setItemName(null);
        row.setContentType(resultSet.getString(12)); if (resultSet.wasNull()) row.setContentType(null);
        row.setReference1(resultSet.getString(13)); if (resultSet.wasNull()) row.setReference1(null);
        row.setReference2(resultSet.getString(14)); if (resultSet.wasNull()) row.setReference2(null);
        row.setReference3(resultSet.getString(15)); if (resultSet.wasNull()) row.setReference3(null);
        row.setAuthorName(resultSet.getString(16)); if (resultSet.wasNull()) row.setAuthorName(null);
        row.setAuthorFirstName(resultSet.getString(17)); if (resultSet.wasNull()) row.setAuthorFirstName(null);
    }
}
