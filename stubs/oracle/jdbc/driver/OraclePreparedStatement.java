// Stands in for oracle.jdbc.driver.OraclePreparedStatement of Oracle's JDBC driver (written from the
// program's calls to it; not Oracle's code).
package oracle.jdbc.driver;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.BLOB;

/** The statements of an OracleDriver connection. */
public interface OraclePreparedStatement extends PreparedStatement {
    /** Binds the content of the BLOB. */
    void setBLOB(int parameterIndex, BLOB blob) throws SQLException;
}
