/*
 * Builds composite keys from a SerialKeyRecord2 whose three string fields act as prefix, suffix
 * and current serial. nextKey asks the NEXTKEY stored procedure for the next serial and returns
 * prefix plus suffix plus serial. refresh, commit, rollback and load forward to record operations
 * and wrap failures in DaoException. The datastore and table prefix are set through static
 * SerialKeyRecord2 setters, so all instances share them.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;
import java.sql.Types;

public final class ItemKeyIterator
    extends KeyGenerator
    implements HierarchyAccess {

    /**
     * Holds prefix, suffix and serial and reaches the database; it is assigned once, in a
     * constructor.
     */
    private SerialKeyRecord2 keyAccess;

    /**
     * Leaves the static datastore as it was and only resets the prefix to the application default.
     */
    public ItemKeyIterator() {
        keyAccess = new SerialKeyRecord2();
        SerialKeyRecord2.setTablePrefix(AppSettings.defaults.getDefaultPrefix());
    }

    /**
     * A null s selects the application default prefix.
     */
    public ItemKeyIterator(DatastoreJDBC datastoreJDBC, String s) {
        keyAccess = new SerialKeyRecord2(datastoreJDBC);
        SerialKeyRecord2.setDatastore(datastoreJDBC);
        if (s == null) {
            SerialKeyRecord2.setTablePrefix(AppSettings.defaults.getDefaultPrefix());
        } else {
            SerialKeyRecord2.setTablePrefix(s);
        }
    }

    /**
     * The mapping is prefix to depCod, suffix to userCod and current value to serialCode.
     */
    public final String getPrefix() {
        return keyAccess.getDepCod();
    }

    public final String getSuffix() {
        return keyAccess.getUserCod();
    }

    public final String getCurrentValue() {
        return keyAccess.getSerialCode();
    }

    public final void setPrefix(String s) {
        keyAccess.setDepCod(s);
    }

    public final void setSuffix(String s) {
        keyAccess.setUserCod(s);
    }

    public final void setCurrentValue(String s) {
        keyAccess.setSerialCode(s);
    }

    /**
     * refresh, commit and rollback call addRecord, updateRecord and retrieveRecord. A DAException
     * is wrapped with its details, and anything else becomes EXCEPTIONFND with the class name.
     */
    public final void refresh() {
        try {
            keyAccess.addRecord();
        } catch (Exception ex) {
            Object obj;
            String s = ex.getClass().getName();
            if (s.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    public final void commit() {
        try {
            keyAccess.updateRecord();
        } catch (Exception ex) {
            Object obj;
            String s = ex.getClass().getName();
            if (s.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    public final void rollback() {
        try {
            keyAccess.retrieveRecord();
        } catch (Exception ex) {
            Object obj;
            String s = ex.getClass().getName();
            if (s.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    public final void setConnection(DatastoreConnection connection) {
        SerialKeyRecord2.setDatastore(connection.getDatastore());
    }

    /**
     * Calls the procedure <prefix>"NEXTKEY" with the prefix, i, and the current depCod and
     * userCod, then stores the returned serial as the current value. Example: depCod "D1", userCod
     * "U7" and serial "0042" return "D1U70042". Values the procedure leaves in parameters 3 and 4
     * are not read back.
     */
    public final String nextKey(int i) {
        CallableStatement callablestatement = null;
        try {
            callablestatement = keyAccess.getCurrentDatastore().getConnection().prepareCall("Call " + SerialKeyRecord2.getTablePrefix() + "\"NEXTKEY\"" + "(?,?,?,?,?,?) ");
            callablestatement.registerOutParameter(3, Types.CHAR);
            callablestatement.registerOutParameter(4, Types.CHAR);
            callablestatement.registerOutParameter(5, Types.CHAR);
            callablestatement.registerOutParameter(6, Types.CHAR);
            callablestatement.setString(1, SerialKeyRecord2.getTablePrefix());
            callablestatement.setInt(2, i);
            callablestatement.setString(3, keyAccess.getDepCod());
            callablestatement.setString(4, keyAccess.getUserCod());
            callablestatement.execute();
            String s;
            // "-----" and "+++++" signal a failure; parameter 6 then carries the message
            if (!(s = callablestatement.getString(5)).equals("-----") && !s.equals("+++++")) {
                setCurrentValue(s);

                StringBuilder sb = new StringBuilder();
                return (sb.append(keyAccess.getDepCod())
                        .append(keyAccess.getUserCod())
                        .append(keyAccess.getSerialCode())).toString();
            } else {
                String s1 = callablestatement.getString(6);
                // The procedure's message becomes a plain Exception, which the catch below
                // rethrows as it is, not as a DaoException.
                throw new Exception(s1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        } finally {
            // This runs on success and on failure; a close error is ignored, so the caller sees
            // the key or the original failure.
            if (callablestatement != null) {
                try { callablestatement.close(); } catch (java.sql.SQLException e) { }
            }
        }
    }

    /**
     * Runs retrieveAndUpdate with i; failures are wrapped as in refresh().
     */
    public final void load(int i) {
        try {
            keyAccess.retrieveAndUpdate(i);
        } catch (Exception ex) {
            Object obj;
            String s = ex.getClass().getName();
            if (s.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    // Rethrows any throwable without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
