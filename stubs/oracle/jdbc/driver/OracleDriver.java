// Stands in for oracle.jdbc.driver.OracleDriver of Oracle's JDBC driver (written from the program's
// use of it; not Oracle's code).
package oracle.jdbc.driver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.sql.BLOB;

/**
 * Opens jdbc:oracle: URLs on H2 in Oracle mode: jdbc:oracle:thin:@host:port:SID is the H2
 * in-memory database named SID (kept while the program runs). Its connections hand out
 * OraclePreparedStatements, whose queries give OracleResultSets; everything else is H2's.
 */
public class OracleDriver implements Driver {
    private static final String PREFIX = "jdbc:oracle:";

    static {
        try {
            DriverManager.registerDriver(new OracleDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url))
            return null;
        String sid = url.substring(url.lastIndexOf(url.contains("/") ? '/' : ':') + 1);
        Connection h2 = DriverManager.getConnection("jdbc:h2:mem:" + sid + ";MODE=Oracle;DB_CLOSE_DELAY=-1", info);
        return (Connection) wrap(Connection.class, h2);
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }

    /**
     * The H2 object as the given interface: a Connection whose prepareStatement gives
     * OraclePreparedStatements, an OraclePreparedStatement whose executeQuery gives
     * OracleResultSets.
     */
    private static Object wrap(Class<?> type, final Object h2) {
        return Proxy.newProxyInstance(OracleDriver.class.getClassLoader(), new Class<?>[] {type},
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getName().equals("setBLOB")) {
                            BLOB blob = (BLOB) args[1];
                            ((PreparedStatement) h2).setBytes((Integer) args[0], blob == null ? null : blob.getBytes());
                            return null;
                        }
                        if (method.getName().equals("getBLOB")) {
                            byte[] bytes = ((ResultSet) h2).getBytes((Integer) args[0]);
                            return bytes == null ? null : new BLOB(bytes);
                        }
                        Object result;
                        try {
                            result = method.invoke(h2, args);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                        if (method.getName().equals("prepareStatement"))
                            return wrap(OraclePreparedStatement.class, result);
                        if (method.getName().equals("executeQuery") && type == OraclePreparedStatement.class)
                            return wrap(OracleResultSet.class, result);
                        return result;
                    }
                });
    }
}
