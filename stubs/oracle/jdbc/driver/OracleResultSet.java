// Stands in for oracle.jdbc.driver.OracleResultSet of Oracle's JDBC driver (written from the
// program's calls to it; not Oracle's code).
package oracle.jdbc.driver;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

/** The result sets of OraclePreparedStatement queries. */
public interface OracleResultSet extends ResultSet {
    /** The content of the BLOB column, or null for SQL NULL. */
    BLOB getBLOB(int columnIndex) throws SQLException;
}
