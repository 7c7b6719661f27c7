package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/**
 * This class implements the method inherited from the DAMap interface.
 */
 final class TaskPersResultMapper implements DAMap {

    /**
     * Copies the current row of the result set into the data object.
     */
    public final void putResultSetInto(DataAccessObject daobject, ResultSet resultSet, boolean onInsert)
    {
        try {
            AuthorRow obj = (AuthorRow)daobject;
            // Load the object. Note that the position of the attributes in the
            // query must be the same as the attribute's ordinal position
            obj.setFirstColumn(resultSet.getString(1));
            if (resultSet.wasNull()) obj.setFirstColumn(null);
            obj.setSecondColumn(resultSet.getString(2));
            if (resultSet.wasNull()) obj.setSecondColumn(null);
            obj.setThirdColumn(resultSet.getString(3));
            if (resultSet.wasNull()) obj.setThirdColumn(null);

            obj.setFourthColumn(resultSet.getString(4));
            if (resultSet.wasNull()) obj.setFourthColumn(null);
            obj.setFifthColumn(resultSet.getString(5));
            if (resultSet.wasNull()) obj.setFifthColumn(null);
						obj.setSixthColumn(resultSet.getString(6));
            if (resultSet.wasNull()) obj.setSixthColumn(null);
						obj.setSeventhColumn(resultSet.getDate(7));
            if (resultSet.wasNull()) obj.setSeventhColumn(null);
						obj.setEighthColumn(resultSet.getString(8));
            if (resultSet.wasNull()) obj.setEighthColumn(null);
        } catch ( Throwable thrown ) {
            throw sneakyThrow(thrown);
        }

    }

    /**
     * Rethrows the given exception unchanged, checked ones included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
