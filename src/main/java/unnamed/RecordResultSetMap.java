/*
 * Copies one JDBC result row into an ItemRecord, reading columns 1 to 17 in a fixed order: six
 * numbering strings, two dates, then nine strings. The caller must pass an ItemRecord, and the
 * query must return these columns in this position order. The datastoreJDBC flag is not read.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;

final class RecordResultSetMap implements DAMap {

    RecordResultSetMap() {
    }

    public final void putResultSetInto(DataAccessObject dataaccessobject, ResultSet resultset, boolean datastoreJDBC) throws SQLException {
        // The cast throws ClassCastException for any other DataAccessObject type.
        ItemRecord itemrecord = (ItemRecord) dataaccessobject;
        itemrecord.setItemNumber(resultset.getString(1));
        // wasNull reports on the column read just before it, so each check must follow its own
        // get. On SQL NULL the field is set to null explicitly.
        if (resultset.wasNull())
            itemrecord.setItemNumber(null);
        itemrecord.setRoomNumber(resultset.getString(2));
        if (resultset.wasNull())
            itemrecord.setRoomNumber(null);
        itemrecord.setCabNumber(resultset.getString(3));
        if (resultset.wasNull())
            itemrecord.setCabNumber(null);
        itemrecord.setBstackNumber(resultset.getString(4));
        if (resultset.wasNull())
            itemrecord.setBstackNumber(null);
        itemrecord.setBinderNumber(resultset.getString(5));
        if (resultset.wasNull())
            itemrecord.setBinderNumber(null);
        itemrecord.setFolderNumber(resultset.getString(6));
        if (resultset.wasNull())
            itemrecord.setFolderNumber(null);
        // Columns 7 and 8 are read with getDate, as java.sql.Date values; every other column is
        // read as a string.
        itemrecord.setCreationDate(resultset.getDate(7));
        if (resultset.wasNull())
            itemrecord.setCreationDate(null);
        itemrecord.setModifData(resultset.getDate(8));
        if (resultset.wasNull())
            itemrecord.setModifData(null);
        itemrecord.setItemState(resultset.getString(9));
        if (resultset.wasNull())
            itemrecord.setItemState(null);
        itemrecord.setItemType(resultset.getString(10));
        if (resultset.wasNull())
            itemrecord.setItemType(null);
        itemrecord.setItemName(resultset.getString(11));
        if (resultset.wasNull())
            itemrecord.setItemName(null);
        // Columns 12 to 15 fill the content type and the three reference fields in that order.
        itemrecord.setContentType(resultset.getString(12));
        if (resultset.wasNull())
            itemrecord.setContentType(null);
        itemrecord.setReference1(resultset.getString(13));
        if (resultset.wasNull())
            itemrecord.setReference1(null);
        itemrecord.setReference2(resultset.getString(14));
        if (resultset.wasNull())
            itemrecord.setReference2(null);
        itemrecord.setReference3(resultset.getString(15));
        if (resultset.wasNull())
            itemrecord.setReference3(null);
        itemrecord.setAuthorName(resultset.getString(16));
        if (resultset.wasNull())
            itemrecord.setAuthorName(null);
        // Column 17 is the last one read, so any extra columns in the row are ignored.
        itemrecord.setAuthorFirstName(resultset.getString(17));
        if (resultset.wasNull())
            itemrecord.setAuthorFirstName(null);
    }
}
