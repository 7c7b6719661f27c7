// Stands in for oracle.sql.BLOB of Oracle's JDBC driver (written from the program's calls to it;
// not Oracle's code).
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The content of a BLOB column, held in memory: read from the column by OracleResultSet.getBLOB,
 * written to it by OraclePreparedStatement.setBLOB. What is written to getBinaryOutputStream
 * replaces the content when the stream is closed.
 */
public class BLOB {
    private byte[] bytes;

    public BLOB(byte[] bytes) {
        this.bytes = bytes;
    }

    /** An empty BLOB, to store before its content is written. */
    public static BLOB empty_lob() {
        return new BLOB(new byte[0]);
    }

    public OutputStream getBinaryOutputStream() {
        return new ByteArrayOutputStream() {
            public void close() {
                bytes = toByteArray();
            }
        };
    }

    /** The size of the chunks to write in. */
    public int getBufferSize() {
        return 32768;
    }

    public InputStream getBinaryStream() {
        return new ByteArrayInputStream(bytes);
    }

    /** The content. */
    public byte[] getBytes() {
        return bytes;
    }
}
