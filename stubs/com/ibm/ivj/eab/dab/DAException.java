// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.sql.SQLException;

/**
 * Unchecked failure of a data access operation. It carries an error id (such as "NO_CONNECT_EXIST"
 * or "ERROR_IN_METHOD"), an optional property (a column or method name) and an optional SQL cause.
 * Callers test the exact class name, so this library only ever throws this class itself.
 */
public class DAException extends RuntimeException {
    private final String id;
    private final String property;
    private final SQLException sqlException;

    public DAException(String id) {
        this(id, null, null);
    }

    public DAException(String id, String property) {
        this(id, property, null);
    }

    public DAException(String id, SQLException cause) {
        this(id, null, cause);
    }

    public DAException(String id, String property, SQLException cause) {
        super(message(id, property, cause), cause);
        this.id = id;
        this.property = property;
        this.sqlException = cause;
    }

    private static String message(String id, String property, SQLException cause) {
        StringBuilder text = new StringBuilder(String.valueOf(id));
        if (property != null && property.trim().length() > 0) {
            text.append(' ').append(property.trim());
        }
        if (cause != null) {
            text.append(": ").append(cause.getMessage());
        }
        return text.toString();
    }

    /** The error id exactly as given. */
    public String getId() {
        return id;
    }

    /** The property given with the id, or null. */
    public String getProperty() {
        return property;
    }

    /** The SQL cause, or null. */
    public SQLException getSQLException() {
        return sqlException;
    }
}
