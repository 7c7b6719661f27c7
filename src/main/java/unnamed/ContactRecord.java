/*
 * Constructs a JdbcDataAccess, or takes one from the caller, and exposes it through the
 * UserConfigSource accessors. The datastore-based constructor also installs a class-level
 * datastore override and schema prefix and starts the icon number at 100. Most accessors map by
 * name to the delegate. The config-name and extension setters go to DataId-prefixed methods
 * instead, and add, update, retrieve and delete call insert, update41, retrieve50 and delete41.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Thin adapter that exposes a JdbcDataAccess row through the UserConfigSource accessors and turns
 * every data-access failure into a DaoException.
 */
public final class ContactRecord extends AbstractItemBean implements UserConfigSource {

    private JdbcDataAccess dao;

    /**
     * This constructor uses the given delegate as it is and sets neither the datastore override
     * nor the schema prefix, so both keep whatever values were set on JdbcDataAccess before.
     */
    public ContactRecord(JdbcDataAccess dao) {
        super();
        this.dao = dao;
    }

    public ContactRecord(DatastoreJDBC d, String schemaPrefix) {
        super();
        dao = new JdbcDataAccess(d);
        JdbcDataAccess.setDatastoreOverride(d);
        // Each delegate built here starts with icon number 100 before the prefix is chosen.
        dao.setNicon((short) 100);
        // A null prefix means the AppSettings prefix is used.
        if (schemaPrefix == null) {
            JdbcDataAccess.setSchemaPrefix(AppSettings.settings.getSchemaPrefix());
        } else {
            JdbcDataAccess.setSchemaPrefix(schemaPrefix);
        }
    }

    @Override
    public final String getConfigName() {
        return dao.getConfigName();
    }

    @Override
    public final String getDirectoryName() {
        return dao.getDirectoryName();
    }

    @Override
    public final String getExtension() {
        return dao.getExtension();
    }

    @Override
    public final String getFileName() {
        return dao.getFileName();
    }

    @Override
    public final short getNicon() {
        return dao.getNicon();
    }

    @Override
    public final void setConfigName(String s) {
        // The config name is written through setDataIdConfigName but read back through
        // getConfigName.
        dao.setDataIdConfigName(s);
    }

    @Override
    public final void setDirectoryName(String s) {
        dao.setDirectoryName(s);
    }

    @Override
    public final void setExtension(String s) {
        // The extension is written through setDataIdExtension but read back through getExtension.
        dao.setDataIdExtension(s);
    }

    @Override
    public final void setFileName(String s) {
        dao.setFileName(s);
    }

    @Override
    public final void setNicon(short s) {
        dao.setNicon(s);
    }

    @Override
    public final boolean isModified() {
        return dao.isModified();
    }

    @Override
    public final void add() throws DaoException {
        try {
            // The insert runs on the delegate. A DAException, matched by exact class name, is
            // wrapped with its data, and any other exception becomes "EXCEPTIONFND" with only its
            // class name.
            dao.insert();
        } catch (Exception exc) {
            DaoException wrappedex;
            String exceptionName;
            if ((exceptionName = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", exceptionName);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void update() throws DaoException {
        try {
            // An update goes to update41, with the same wrapping as add.
            dao.update41();
        } catch (Exception exc) {
            DaoException wrappedex;
            String exceptionName;
            if ((exceptionName = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", exceptionName);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void retrieve() throws DaoException {
        try {
            // Retrieval goes to retrieve50, with the same wrapping as add.
            dao.retrieve50();
        } catch (Exception exc) {
            DaoException wrappedex;
            String exceptionName;
            if ((exceptionName = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", exceptionName);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void delete() throws DaoException {
        try {
            // Deletion goes to delete41, with the same wrapping as add.
            dao.delete41();
        } catch (Exception exc) {
            DaoException wrappedex;
            String exceptionName;
            if ((exceptionName = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", exceptionName);
            }
            throw wrappedex;
        }
    }

    @Override
    public final DatastoreConnection getSettings() {
        // A new DatastoreConnection is built on each call around the delegate's current datastore.
        return new DatastoreConnection(dao.getCurrentDatastore());
    }

    @Override
    public final void setSettings(DatastoreConnection ds) {
        // This replaces the class-level override on JdbcDataAccess, not a value held by this
        // object's delegate.
        JdbcDataAccess.setDatastoreOverride(ds.getDatastore());
    }
}
