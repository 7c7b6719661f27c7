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
            Author obj = (Author)daobject;
            // Load the object. Note that the position of the attributes in the
            // query must be the same as the attribute's ordinal position
            obj.setElemkey(resultSet.getString(1));
            if (resultSet.wasNull()) obj.setElemkey(null);
            obj.setName(resultSet.getString(2));
            if (resultSet.wasNull()) obj.setName(null);
            obj.setFirstname(resultSet.getString(3));
            if (resultSet.wasNull()) obj.setFirstname(null);

            obj.setTyp(resultSet.getString(4));
            if (resultSet.wasNull()) obj.setTyp(null);
            obj.setTitleValue(resultSet.getString(5));
            if (resultSet.wasNull()) obj.setTitleValue(null);
						obj.setEmailValue(resultSet.getString(6));
            if (resultSet.wasNull()) obj.setEmailValue(null);
						obj.setMailDateValue(resultSet.getDate(7));
            if (resultSet.wasNull()) obj.setMailDateValue(null);
						obj.setMailKeyValue(resultSet.getString(8));
            if (resultSet.wasNull()) obj.setMailKeyValue(null);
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
