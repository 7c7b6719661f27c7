/*
 * Adapts a KeyNumberRecord2 row to the key-generator contract. Prefix, suffix and current value
 * map to the record's Depcod, Usercod and SerialCode properties, and commit, rollback, refresh and
 * load hand off to the record's updateRecord, retrieveRecord, addRecord and retrieveAndUpdate
 * calls. nextKey instead calls the NEXTKEY stored procedure on the record's current datastore and
 * stores the returned serial in the record. The schema prefix and the shared datastore are static
 * on KeyNumberRecord2, so constructing a bean or calling setConnection changes them for every
 * instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;

public final class KeyGeneratorBean extends KeyGenerator implements HierarchyAccess {
    private KeyNumberRecord2 manager;

    public KeyGeneratorBean() {
        // No datastore is passed to the record here; only the class-wide schema prefix is set, to
        // the application default.
        manager = new KeyNumberRecord2();
        KeyNumberRecord2.setSchemaPrefix(AppSettings.instance.getDefaultSchemaPrefix());
    }


    public KeyGeneratorBean(DatastoreJDBC shared, String aSchemaPrefix) {
        // The datastore is handed to this record and is also installed as the class-wide shared
        // datastore; a null prefix falls back to the application default.
        manager = new KeyNumberRecord2(shared);
        KeyNumberRecord2.setSharedDatastore(shared);
        if (aSchemaPrefix == null)
            KeyNumberRecord2.setSchemaPrefix(AppSettings.instance.getDefaultSchemaPrefix());

        else
            KeyNumberRecord2.setSchemaPrefix(aSchemaPrefix);
    }


    /**
     * @exception unnamed.DaoException
     *                The exception description.
     */
    @Override
    public final void commit()
            throws unnamed.DaoException {
        try {
            manager.updateRecord();
        }
        catch (Exception e) {

            // Exceptions are sorted by exact class name. Only a DAException itself is wrapped with
            // its details; anything else, subclasses included, becomes an EXCEPTIONFND error
            // carrying the class name. load, refresh and rollback repeat this same mapping.
            String exceptionClassName;
            exceptionClassName = e.getClass().getName();
            if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException"))
                throw new unnamed.DaoException((com.ibm.ivj.eab.dab.DAException) e);
            else
                throw new unnamed.DaoException("EXCEPTIONFND", exceptionClassName);
        }
    }


    /**
     * @param increment
     *                The parameter description.
     * @exception unnamed.DaoException
     *                The exception description.
     */
    @Override
    public final void load(int increment)
            throws unnamed.DaoException {
        try {
            if (AppSettings.instance.isBatchMode())
                manager.retrieveAndUpdate(increment);
            else
                manager.retrieveAndUpdate(increment);
        }
        catch (Exception e) {

            String exceptionClassName;
            exceptionClassName = e.getClass().getName();
            if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException"))
                throw new unnamed.DaoException((com.ibm.ivj.eab.dab.DAException) e);
            else
                throw new unnamed.DaoException("EXCEPTIONFND", exceptionClassName);
        }
    }

    @Override
    public final String getCurrentValue() {
        return manager.getSerialCode();
    }

    @Override
    public final String getPrefix() {
        return manager.getDepcod();
    }

    @Override
    public final String getSuffix() {
        return manager.getUsercod();
    }

    @Override
    public final void refresh()
            throws unnamed.DaoException {
        try {
            manager.addRecord();
        }
        catch (Exception e) {

            String exceptionClassName;
            exceptionClassName = e.getClass().getName();
            if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException"))
                throw new unnamed.DaoException((com.ibm.ivj.eab.dab.DAException) e);
            else
                throw new unnamed.DaoException("EXCEPTIONFND", exceptionClassName);
        }
    }

    @Override
    public final void rollback()
            throws unnamed.DaoException {
        try {
            manager.retrieveRecord();
        }
        catch (Exception e) {

            String exceptionClassName;
            exceptionClassName = e.getClass().getName();
            if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException"))
                throw new unnamed.DaoException((com.ibm.ivj.eab.dab.DAException) e);
            else
                throw new unnamed.DaoException("EXCEPTIONFND", exceptionClassName);
        }
    }

    /**
     * @param connection
     *                unnamed.DatastoreConnection
     */
    @Override
    public final void setConnection(DatastoreConnection connection) {

        // This static call sets the shared datastore for KeyNumberRecord2 as a whole, so it
        // affects every bean of this type that relies on it.
        KeyNumberRecord2.setSharedDatastore(connection.getDatastore());
    }

    /**
     * Calls the NEXTKEY stored procedure and returns prefix, suffix and the new serial code.
     *
     * @param increment
     *                int
     */
    @Override
    public final String nextKey(int increment)
            throws Exception {
        Object stat;
        CallableStatement stat2;
        String mex;

        // The call runs on the record's current datastore connection, with the schema prefix
        // placed directly before the quoted procedure name.
        stat = manager.getCurrentDatastore().getConnection().prepareCall(
                "Call " + KeyNumberRecord2.getSchemaPrefix() + "\"NEXTKEY\""
                        + "(?,?,?,?,?,?) ");
        // The finally block closes the statement whether the call succeeds, throws, or reports a
        // failure marker.
        try {

        stat2 = (CallableStatement) stat;
        // Parameters 3 and 4 are in/out, since prefix and suffix are also sent in. Parameter 5
        // returns the new serial or a failure marker, and parameter 6 carries the error message.
        stat2.registerOutParameter(3, java.sql.Types.CHAR);
        stat2.registerOutParameter(4, java.sql.Types.CHAR);
        stat2.registerOutParameter(5, java.sql.Types.CHAR);
        stat2.registerOutParameter(6, java.sql.Types.CHAR);

        // Parameter 1 repeats the schema prefix, and parameter 2 is the increment, passed
        // unchanged.
        stat2.setString(1, KeyNumberRecord2.getSchemaPrefix());
        stat2.setInt(2, increment);
        stat2.setString(3, this.getPrefix());
        stat2.setString(4, this.getSuffix());
        stat2.execute();
        mex = stat2.getString(5);
        // "-----" or "+++++" signals a failure; the message is in parameter 6
        if (mex.equals("-----") || mex.equals("+++++")) {
            mex = stat2.getString(6);
            throw new Exception(mex);
        }
        // The new serial is kept in the record. The returned key joins prefix, suffix and serial
        // with no separator, so "AB", "X" and "0007" give "ABX0007".
        setCurrentValue(mex);
        return  getPrefix() +  getSuffix() + getCurrentValue();
        } finally {
            ((CallableStatement) stat).close();
        }
    }


    /**
     * @param x 
     *                The new currentValue value
     */
    @Override
    public final void setCurrentValue(String x) {
        manager.setSerialCode(x);
    }

    /**
     * @param x 
     *                The new prefix value
     */
    @Override
    public final void setPrefix(String x) {
        manager.setDepcod(x);
    }

    /**
     * @param x 
     *                The new suffix value
     */
    @Override
    public final void setSuffix(String x) {
        manager.setUsercod(x);
    }

}
