// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * One JDBC database: the driver class, the URL and the single connection that every object using
 * this datastore works on (a positioned update must run on the connection that owns the cursor).
 * The first datastore to connect becomes the application datastore until it disconnects.
 */
public class DatastoreJDBC {
    private static DatastoreJDBC applicationDatastore;

    /** Whether the database quotes identifiers; set on connect. */
    public boolean haveQuoteChar;

    /** The database's identifier quote character; set on connect. */
    public String quoteChar = "";

    private String driver;

    private String url;

    private Connection connection;

    public DatastoreJDBC() {
    }

    /** The datastore objects fall back to when they have none of their own, or null. */
    public static synchronized DatastoreJDBC getApplicationDatastore() {
        return applicationDatastore;
    }

    /** The JDBC driver class name, loaded on connect. */
    public void setDriver(String className) {
        driver = className;
    }

    public void setURL(String newUrl) {
        url = newUrl;
    }

    public String getURL() {
        return url;
    }

    /** Loads the driver and opens the connection, replacing an open one. */
    public synchronized void connect(String user, String password) {
        closeQuietly();
        try {
            if (driver != null && driver.trim().length() > 0) {
                Class.forName(driver.trim());
            }
            connection = DriverManager.getConnection(url, user, password);
            String quote = connection.getMetaData().getIdentifierQuoteString();
            haveQuoteChar = quote != null && quote.trim().length() > 0;
            quoteChar = haveQuoteChar ? quote.trim() : "";
        } catch (ClassNotFoundException e) {
            throw new DAException("ERROR_IN_METHOD", "connect() ",
                    new SQLException("JDBC driver not found: " + driver, e));
        } catch (SQLException e) {
            closeQuietly();
            throw new DAException("ERROR_IN_METHOD", "connect() ", e);
        }
        synchronized (DatastoreJDBC.class) {
            if (applicationDatastore == null) {
                applicationDatastore = this;
            }
        }
    }

    public synchronized boolean isConnected() {
        try {
            return connection != null && !connection.isClosed();
        } catch (SQLException e) {
            return false;
        }
    }

    /** The open connection, the same one on every call. */
    public synchronized Connection getConnection() {
        if (connection == null) {
            throw new DAException("NO_CONNECT_EXIST");
        }
        return connection;
    }

    /**
     * Closes the connection. Work left open by setAutoCommit(false) is committed first, as the
     * callers expect of the Oracle driver they were written for.
     */
    public synchronized void disconnect() {
        if (connection == null) {
            return;
        }
        try {
            if (!connection.isClosed() && !connection.getAutoCommit()) {
                connection.commit();
            }
            connection.close();
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "disconnect() ", e);
        } finally {
            dropConnection();
        }
    }

    /**
     * Runs one SQL statement. A SHUTDOWN (HSQLDB, H2) ends the database session, so the connection
     * is then dropped as well.
     */
    public synchronized void executeSQL(String sql) {
        Statement statement = null;
        try {
            statement = getConnection().createStatement();
            statement.execute(sql);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "executeSQL() ", e);
        } finally {
            try {
                if (statement != null) {
                    statement.close();
                }
            } catch (SQLException e) {
                // the statement's work is done; a failing close changes nothing
            }
            if (!isConnected() || sql.trim().toUpperCase().startsWith("SHUTDOWN")) {
                closeQuietly();
            }
        }
    }

    public synchronized void setAutoCommit(boolean autoCommit) {
        try {
            getConnection().setAutoCommit(autoCommit);
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "setAutoCommit() ", e);
        }
    }

    private void closeQuietly() {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            // the connection is dropped either way
        }
        dropConnection();
    }

    private void dropConnection() {
        connection = null;
        synchronized (DatastoreJDBC.class) {
            if (applicationDatastore == this) {
                applicationDatastore = null;
            }
        }
    }
}
