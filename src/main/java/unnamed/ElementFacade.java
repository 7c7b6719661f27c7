/*
 * Adapts a KeyNumberRecord3 row to the key-generation contract. Prefix, suffix and current value
 * map to its DepCod, UserCod and SerialCod. refresh, commit, rollback and load call its add,
 * update, retrieve and retrieveForUpdate. nextKey calls a NEXTKEY stored procedure with the prefix
 * and suffix, stores the serial it returns, then joins prefix, suffix and serial into the full
 * key. Datastore and table prefix sit on the KeyNumberRecord3 class, so every instance shares
 * them. Failures leave as unchecked throws, wrapped in DaoException except where a method rethrows
 * unchanged.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;

/**
 * Reads, edits and stores go through a KeyNumberRecord3. Data-access failures come back as
 * DaoException, thrown unchecked.
 */
public final class ElementFacade extends KeyGenerator implements HierarchyAccess
{
    /*
     ******************************************************************
     * ctor and initialization
     ******************************************************************
     */
    private KeyNumberRecord3 manager;

    public ElementFacade() {
        manager = new KeyNumberRecord3();
        // The table prefix is set on the KeyNumberRecord3 class, so it applies to every
        // KeyNumberRecord3, not just this one.
        KeyNumberRecord3.setTablePrefix(AppSettings.instance.getSchemaPrefix());
    }

    /**
     * Builds the record on the given datastore and also installs that datastore class-wide on
     * KeyNumberRecord3. A null schema falls back to the application's configured schema prefix;
     * any other schema is used as given.
     */
    public ElementFacade (DatastoreJDBC dstore, String schema)
    {
        manager = new KeyNumberRecord3(dstore);
        KeyNumberRecord3.setDatastore (dstore);
        if (schema == null) {
            KeyNumberRecord3.setTablePrefix(AppSettings.instance.getSchemaPrefix());
        } else {
            KeyNumberRecord3.setTablePrefix (schema);
        }
    }

    /*
     ******************************************************************
     * zone methods for reading the values of the persisted object
     ******************************************************************
     */
    @Override
    public final String getPrefix() {
        return manager.getDepCod();
    }

    @Override
    public final String getSuffix() {
        return manager.getUserCod();
    }

    @Override
    public final String getCurrentValue() {
        return manager.getSerialCod();
    }


    /*
     ******************************************************************
     * zone methods for editing a type of persisted object
     ******************************************************************
     */
    @Override
    public final void setPrefix(String key) {
        manager.setDepCod(key);
    }

    @Override
    public final void setSuffix(String label) {
        manager.setUserCod(label);
    }

    @Override
    public final void setCurrentValue(String description)  {
        manager.setSerialCod(description);
    }

    /*
     ******************************************************************
     * zone methods for storing and removing the persisted object
     ******************************************************************
     */
    @Override
    public final void refresh() {
        try {
            manager.add();
        } catch (Exception e) {
            // The class name must equal DAException exactly, so a subclass of DAException takes
            // the else branch like any other exception. It is then reported as EXCEPTIONFND with
            // its own class name. Runtime exceptions from add are caught and wrapped here too.
            if  (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException) e;
                throw sneakyThrow(new DaoException(daException));
            }
            else {
                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
            }
        }
    }
    /**
     * Uses the same wrapping as refresh, around update of the record.
     */
    @Override
    public final void commit() {
        try {
            manager.update();
        } catch (Exception e) {
            if  (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException) e;
                throw sneakyThrow(new DaoException(daException));
            }
            else {
                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
            }
        }
    }


    @Override
    public final void rollback() {
        try {
            manager.retrieve();
        }
        catch (DAException e) {
            // DAException is wrapped, but any other throwable passes through unchanged, unlike
            // refresh and commit.
            throw sneakyThrow(new DaoException(e));
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Replaces the datastore on the KeyNumberRecord3 class, which every instance shares, rather
     * than on this record alone.
     */
    @Override
    public final void setConnection(DatastoreConnection handle) {
        KeyNumberRecord3.setDatastore(handle.getDatastore());
    }



    /*
     ******************************************************************
     * zone methods for obtaining the next key from storage for a the persisted object
     ******************************************************************
     */

    @Override
    public final String nextKey(int groupSize)
    {
        CallableStatement callStmt = null;
        try {
            String SQL;

            // The procedure name is qualified with the same table prefix that is also passed as
            // argument 1. For example, a prefix P gives the text Call P"NEXTKEY"(?,?,?,?,?,?).
            SQL = "Call " + KeyNumberRecord3.getTablePrefix() + "\"NEXTKEY\"" + "(?,?,?,?,?,?) " ;
            callStmt = manager.getCurrentDatastore().getConnection().prepareCall(SQL);

            // Parameters 3 to 6 are registered as CHAR outputs. Parameters 3 and 4 also carry the
            // prefix and suffix in, 5 returns the new serial, and 6 supplies the text used as the
            // error message.
            callStmt.registerOutParameter(3, java.sql.Types.CHAR);
            callStmt.registerOutParameter(4, java.sql.Types.CHAR);
            callStmt.registerOutParameter(5, java.sql.Types.CHAR);
            callStmt.registerOutParameter(6, java.sql.Types.CHAR);

            callStmt.setString(1, KeyNumberRecord3.getTablePrefix());
            callStmt.setInt(2, groupSize);

            callStmt.setString(3, this.getPrefix());
            callStmt.setString(4, this.getSuffix());

            callStmt.execute();

            String retValue = callStmt.getString(5);
            // Either marker string means failure. The Exception built from parameter 6 is caught
            // below and rethrown unchanged, and the current value is left as it was.
            if (retValue.equals("-----") || retValue.equals("+++++"))
                throw new Exception(callStmt.getString(6));

            // The serial is stored before the key is built, and the key is read back through the
            // getters. For example, prefix AB, suffix X and returned serial 00042 give ABX00042.
            setCurrentValue(retValue);
            return(this.getPrefix() + this.getSuffix() + this.getCurrentValue());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        } finally {
            // Errors while closing are dropped so they cannot replace the returned key or the
            // exception already in flight.
            if (callStmt != null) {
                try { callStmt.close(); } catch (java.sql.SQLException e) { }
            }
        }
    }
    /*
      ******************************************************************
      * zone methods for reading and ensuring data in the current row
      ******************************************************************
      */

    @Override
    public final void load(int row) {
        try {
            if (AppSettings.instance.isLogEnabled() == false) {
                manager.retrieveForUpdate(row);
            }  else {
                manager.retrieveForUpdate(row);
            }
        } catch (Exception e) {
            // Uses the same exact-name wrapping as refresh, around retrieveForUpdate of the given
            // row.
            if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException daException = (DAException) e;
                throw sneakyThrow(new DaoException(daException));
            } else {
                throw sneakyThrow(new DaoException("EXCEPTIONFND", e.getClass().getName()));
            }
        }
    }

    // rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast needs no
        // throws clause. The declared return type lets callers write throw sneakyThrow(...) to end
        // a path, although the method never returns normally.
        throw (T) thrown;
    }
}
