package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;

/**
 * Reads, edits and stores go through a HierarchyStore. Data-access failures come back as
 * DaoException, thrown unchecked.
 */
public final class ElementFacade extends AbstractKeyIterator implements HierarchyAccess
{
    /*
     ******************************************************************
     * ctor and initialization
     ******************************************************************
     */
    private HierarchyStore manager;

    public ElementFacade() {
        manager = new HierarchyStore();
        // The table name is set on the HierarchyStore class, so it applies to every
        // HierarchyStore, not just this one.
        HierarchyStore.setTableName(AppSettings.instance.getSchemaPrefix());
    }

    public ElementFacade (DatastoreJDBC dstore, String schema)
    {
        manager = new HierarchyStore(dstore);
        HierarchyStore.setDatastore (dstore);
        // A null schema falls back to the configured schema prefix.
        if (schema == null) {
            HierarchyStore.setTableName(AppSettings.instance.getSchemaPrefix());
        } else {
            HierarchyStore.setTableName (schema);
        }
    }

    /*
     ******************************************************************
     * zone methods for reading the values of the persisted object
     ******************************************************************
     */
    @Override
    public final String getKey() {
        return manager.getKey();
    }

    @Override
    public final String getLabel() {
        return manager.getLabel();
    }

    @Override
    public final String getDescription() {
        return manager.getDescription();
    }


    /*
     ******************************************************************
     * zone methods for editing a type of persisted object
     ******************************************************************
     */
    @Override
    public final void setKey(String key) {
        manager.setKey(key);
    }

    @Override
    public final void setLabel(String label) {
        manager.setLabel(label);
    }

    @Override
    public final void setDescription(String description)  {
        manager.setDescription(description);
    }

    /*
     ******************************************************************
     * zone methods for storing and removing the persisted object
     ******************************************************************
     */
    @Override
    public final void insert() {
        try {
            manager.insert();
        } catch (Exception e) {
            // The class name must match exactly, so a subclass of DAException takes the else
            // branch and keeps only its class name.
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
    public final void update() {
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
    public final void delete() {
        try {
            manager.delete();
        }
        catch (DAException e) {
            // DAException is wrapped, but any other throwable passes through unchanged, unlike
            // insert and update.
            throw sneakyThrow(new DaoException(e));
        }
        catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void setDatastore(DatastoreConnection handle) {
        manager.setDatastore(handle.getDatastore());
    }



    /*
     ******************************************************************
     * zone methods for obtaining the next key from storage for a the persisted object
     ******************************************************************
     */

    @Override
    public final String nextKey(int groupSize)
    {
        try {
            CallableStatement callStmt;
            String SQL;

            // The procedure name is the table-name prefix followed by the quoted NEXTKEY. For
            // example, prefix S. gives: Call S."NEXTKEY"(?,?,?,?,?,?).
            SQL = "Call " + HierarchyStore.getTableName() + "\"NEXTKEY\"" + "(?,?,?,?,?,?) " ;
            callStmt = manager.getCurrentDatastore().getConnection().prepareCall(SQL);

            // Parameters 3 and 4 are both sent and registered as outputs. Parameter 5 returns the
            // generated value and parameter 6 the message.
            callStmt.registerOutParameter(3, java.sql.Types.CHAR);
            callStmt.registerOutParameter(4, java.sql.Types.CHAR);
            callStmt.registerOutParameter(5, java.sql.Types.CHAR);
            callStmt.registerOutParameter(6, java.sql.Types.CHAR);

            callStmt.setString(1, HierarchyStore.getTableName());
            callStmt.setInt(2, groupSize);

            callStmt.setString(3, this.getKey());
            callStmt.setString(4, this.getLabel());

            callStmt.execute();

            String retValue = callStmt.getString(5);
            // Either sentinel marks a failure. The message from parameter 6 is thrown and then
            // rethrown unchecked by the catch below.
            if (retValue.equals("-----") || retValue.equals("+++++"))
                throw new Exception(callStmt.getString(6));

            setDescription(retValue);
            // Key and label are read from this object, not from the out parameters. With key A,
            // label B and result 001, this returns AB001.
            return(this.getKey() + this.getLabel() + this.getDescription());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    /*
      ******************************************************************
      * zone methods for reading and ensuring data in the current row
      ******************************************************************
      */

    @Override
    public final void fetch(int row) {
        try {
            if (AppSettings.instance.isLogEnabled() == false) {
                manager.fetch(row);
            }  else {
                manager.fetch(row);
            }
        } catch (Exception e) {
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
        // The cast is erased, so the original throwable propagates. The RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
