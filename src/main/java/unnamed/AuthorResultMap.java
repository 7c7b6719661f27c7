/*
 * Copies one JDBC result-set row into a ProgramConfig2, reading columns one to four as strings and
 * column five as a short; any failure, including a failed cast, is rethrown unchanged.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class AuthorResultMap implements DAMap {

    public final void putResultSetInto(DataAccessObject _ret_obj_arg, ResultSet rs, boolean fetchRelated) {
        try {
            ProgramConfig2 obj = (ProgramConfig2) _ret_obj_arg;
            // Mapper code field mappings
            obj.initConfigName(rs.getString(1));
            if (rs.wasNull()) obj.initConfigName(null);
            obj.initExtension(rs.getString(2));
            if (rs.wasNull()) obj.initExtension(null);
            obj.initDirectoryName(rs.getString(3));
            if (rs.wasNull()) obj.initDirectoryName(null);
            obj.initFileName(rs.getString(4));
            if (rs.wasNull()) obj.initFileName(null);
            // getShort yields 0 for SQL NULL and no wasNull check follows, so a NULL icon index
            // becomes 0.
            obj.initIconIndex(rs.getShort(5));
        } catch (Throwable exTmp) {
            // rethrow lets a checked SQLException leave without a throws clause.
            throw rethrow(exTmp);
        }
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
