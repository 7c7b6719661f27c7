package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;

public final class ItemKeyIterator
    extends AbstractKeyIterator
    implements HierarchyAccess {

    private KeyAccess keyAccess;

    public ItemKeyIterator() {
        keyAccess = new KeyAccess();
        KeyAccess.setDefaultPrefix(AppSettings.defaults.getDefaultPrefix());
    }

    public ItemKeyIterator(DatastoreJDBC datastoreJDBC, String s) {
        keyAccess = new KeyAccess(datastoreJDBC);
        KeyAccess.setDatastore(datastoreJDBC);
        if (s == null) {
            KeyAccess.setDefaultPrefix(AppSettings.defaults.getDefaultPrefix());
        } else {
            KeyAccess.setDefaultPrefix(s);
        }
    }

    public final String getStartKey() {
        return keyAccess.getStartKey();
    }

    public final String getEndKey() {
        return keyAccess.getEndKey();
    }

    public final String getPrefix() {
        return keyAccess.getPrefix();
    }

    public final void setStartKey(String s) {
        keyAccess.setStartKey(s);
    }

    public final void setEndKey(String s) {
        keyAccess.setEndKey(s);
    }

    public final void setPrefix(String s) {
        keyAccess.setPrefix(s);
    }

    public final void open() {
        try {
            keyAccess.open();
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

    public final void close() {
        try {
            keyAccess.close();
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

    public final void reset() {
        try {
            keyAccess.reset();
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

    public final void setDatastore(DatastoreConnection connection) {
        KeyAccess.setDatastore(connection.getDatastore());
    }

    public final String fetchNextKey(int i) {
        try {
            CallableStatement callablestatement;
            callablestatement = keyAccess.getCurrentDatastore().getConnection().prepareCall("Call " + KeyAccess.getDefaultPrefix() + "\"NEXTKEY\"" + "(?,?,?,?,?,?) ");
            callablestatement.registerOutParameter(3, 1);
            callablestatement.registerOutParameter(4, 1);
            callablestatement.registerOutParameter(5, 1);
            callablestatement.registerOutParameter(6, 1);
            callablestatement.setString(1, KeyAccess.getDefaultPrefix());
            callablestatement.setInt(2, i);
            callablestatement.setString(3, keyAccess.getStartKey());
            callablestatement.setString(4, keyAccess.getEndKey());
            callablestatement.execute();
            String s;
            // "-----" and "+++++" signal a failure; parameter 6 then carries the message
            if (!(s = callablestatement.getString(5)).equals("-----") && !s.equals("+++++")) {
                setPrefix(s);

                StringBuilder sb = new StringBuilder();
                return (sb.append(keyAccess.getStartKey())
                        .append(keyAccess.getEndKey())
                        .append(keyAccess.getPrefix())).toString();
            } else {
                String s1 = callablestatement.getString(6);
                throw new Exception(s1);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void seek(int i) {
        try {
            keyAccess.seek(i);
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
