/*
 * Copies the current ResultSet row into a BufferHandle by column position, filling fourteen fields
 * from columns 1 to 14; later columns are not read. Any exception, SQLException included, is
 * rethrown unchanged and unchecked.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class ItemResultSetMapper2
    implements DAMap {

    public final void putResultSetInto(DataAccessObject dataaccessobject,
                                       ResultSet resultset, boolean flag) {
        try {
            // The target must be a BufferHandle; any other type causes a ClassCastException, which
            // is rethrown like any other error.
            BufferHandle b = (BufferHandle) dataaccessobject;
            b.setItemNumber(resultset.getString(1));
            // wasNull refers to the column read just before, so each check must follow its own
            // getter. On SQL NULL the setter is called again with null, so null is the last value
            // it receives.
            if (resultset.wasNull()) {
                b.setItemNumber(null);
            }
            b.setRoomNumber(resultset.getString(2));
            if (resultset.wasNull()) {
                b.setRoomNumber(null);
            }
            // Read as a primitive short with no null check; under JDBC, a SQL NULL arrives as 0.
            b.setCabNumber(resultset.getShort(3));
            b.setBStackNumber(resultset.getString(4));
            if (resultset.wasNull()) {
                b.setBStackNumber(null);
            }
            b.setBinderNumber(resultset.getString(5));
            if (resultset.wasNull()) {
                b.setBinderNumber(null);
            }
            b.setFolderNumber(resultset.getString(6));
            if (resultset.wasNull()) {
                b.setFolderNumber(null);
            }
            b.setCreationDate(resultset.getString(7));
            if (resultset.wasNull()) {
                b.setCreationDate(null);
            }
            b.setModifData(resultset.getString(8));
            if (resultset.wasNull()) {
                b.setModifData(null);
            }
            b.setItemState(resultset.getString(9));
            if (resultset.wasNull()) {
                b.setItemState(null);
            }
            // Column 10 is read as an int in the same way, so NULL becomes 0.
            b.setItemType(resultset.getInt(10));
            b.setItemName(resultset.getString(11));
            if (resultset.wasNull()) {
                b.setItemName(null);
            }
            b.setContentType(resultset.getString(12));
            if (resultset.wasNull()) {
                b.setContentType(null);
            }
            b.setReference1(resultset.getString(13));
            if (resultset.wasNull()) {
                b.setReference1(null);
            }
            b.setReference2(resultset.getString(14));
            if (resultset.wasNull()) {
                b.setReference2(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
