/*
 * Fills an Author from the current result-set row, mapping each column by position to one setter.
 * Columns 1 to 6 and 8 are read as strings, and column 7 as a date. A SQL NULL is stored as null,
 * and any exception, checked or not, leaves through rethrow without being wrapped.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class AuthorRowMapper implements DAMap {

    @Override
    public final void putResultSetInto(DataAccessObject dataAccessObject, ResultSet resultset, boolean flag) {
        try {
            Author author;
            (author = (Author) dataAccessObject).setElemkey(resultset.getString(1));
            if (resultset.wasNull()) {
                author.setElemkey(null);
            }
            author.setName(resultset.getString(2));
            if (resultset.wasNull()) {
                author.setName(null);
            }
            author.setFirstname(resultset.getString(3));
            if (resultset.wasNull()) {
                author.setFirstname(null);
            }
            author.setTyp(resultset.getString(4));
            if (resultset.wasNull()) {
                author.setTyp(null);
            }
            author.setTitleValue(resultset.getString(5));
            if (resultset.wasNull()) {
                author.setTitleValue(null);
            }
            author.setEmailValue(resultset.getString(6));
            if (resultset.wasNull()) {
                author.setEmailValue(null);
            }
            // Column 7 is the only one read with getDate, so its setter receives a java.sql.Date
            // rather than a string.
            author.setMailDateValue(resultset.getDate(7));
            if (resultset.wasNull()) {
                author.setMailDateValue(null);
            }
            author.setMailKeyValue(resultset.getString(8));
            if (resultset.wasNull()) {
                author.setMailKeyValue(null);
            }
            return;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so checked exceptions such as
     * SQLException pass through without being declared. The RuntimeException return type only lets
     * callers write throw rethrow(...), so the compiler sees that the branch ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
