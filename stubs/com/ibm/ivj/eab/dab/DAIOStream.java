// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Arrays;

/**
 * Binary data for a BLOB column: either bytes read from a stream, or a named file. The file name is
 * also where fetched BLOB content is written.
 */
public class DAIOStream implements Cloneable {
    private byte[] bytes;

    private String fileName;

    /** No data. */
    public DAIOStream() {
        bytes = new byte[0];
    }

    /** The data of the named file. */
    public DAIOStream(String fileName) {
        this.fileName = fileName;
    }

    /**
     * The data of the stream, read at once so that its length is known; the stream is not
     * closed. fileName may be null.
     */
    public DAIOStream(InputStream in, String fileName) {
        this.fileName = fileName;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        try {
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new DAException("FILL_FAILED", new SQLException(e.getMessage(), e));
        }
        bytes = out.toByteArray();
    }

    /** A new stream over the data: the bytes given, else the named file opened for reading. */
    public InputStream getInputStreamOrFile() {
        if (bytes != null) {
            return new ByteArrayInputStream(bytes);
        }
        if (fileName == null) {
            return new ByteArrayInputStream(new byte[0]);
        }
        try {
            return new FileInputStream(fileName);
        } catch (IOException e) {
            throw new DAException("FILL_FAILED", fileName);
        }
    }

    /** Length of the data in bytes. */
    public int getReadLength() {
        if (bytes != null) {
            return bytes.length;
        }
        if (fileName == null) {
            return 0;
        }
        return (int) new File(fileName).length();
    }

    /** The file name, or null. */
    public String getInputFilename() {
        return fileName;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e);
        }
    }

    public boolean equals(Object other) {
        if (!(other instanceof DAIOStream)) {
            return false;
        }
        DAIOStream that = (DAIOStream) other;
        return Arrays.equals(bytes, that.bytes)
                && (fileName == null ? that.fileName == null : fileName.equals(that.fileName));
    }

    public int hashCode() {
        return Arrays.hashCode(bytes) * 31 + (fileName == null ? 0 : fileName.hashCode());
    }
}
