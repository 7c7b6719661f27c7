package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.Timestamp;

/**
 * Copies one result row into an AuthorDao by column position 1 to 8. Column 7 is read as a
 * Timestamp and the rest as strings.
 */
final class ResultSetMapper5 implements DAMap {

    public final void putResultSetInto(DataAccessObject object, ResultSet resultSet, boolean flag) {
        try {
            AuthorDao author;
            (author = (AuthorDao)object).applyFirstColumn(resultSet.getString(1));
            // Every column re-applies an explicit null when it was SQL NULL.
            if(resultSet.wasNull()) {
                author.applyFirstColumn(null);
            }

            author.applySecondColumn(resultSet.getString(2));
            if(resultSet.wasNull()) {
                author.applySecondColumn(null);
            }

            author.applyThirdColumn(resultSet.getString(3));
            if(resultSet.wasNull()) {
                author.applyThirdColumn(null);
            }

            author.applyFourthColumn(resultSet.getString(4));
            if(resultSet.wasNull()) {
                author.applyFourthColumn(null);
            }

            author.applyFifthColumn(resultSet.getString(5));
            if(resultSet.wasNull()) {
                author.applyFifthColumn(null);
            }

            author.applySixthColumn(resultSet.getString(6));
            if(resultSet.wasNull()) {
                author.applySixthColumn(null);
            }

            author.applySeventhColumn(resultSet.getTimestamp(7));
            if(resultSet.wasNull()) {
                author.applySeventhColumn(null);
            }

            author.applyEighthColumn(resultSet.getString(8));
            if(resultSet.wasNull()) {
                author.applyEighthColumn(null);
            }
        } catch (Throwable thrown) {
            // Any failure propagates unchanged, including a ClassCastException for a
            // non-AuthorDao or an SQLException, even though no checked exception is declared.
            throw sneakyThrow(thrown);
        }

    }

    // Rethrows the caught exception unchanged, even if it is checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
