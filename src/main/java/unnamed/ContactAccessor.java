/*
 * Adapts a JdbcRecordStore to the ElementAccessor interface. Key getters and setters pass straight
 * through to the wrapped store. The navigation calls (next, previous, first, last and setPosition)
 * catch any exception and rethrow it as a DaoException. Both constructors set the schema prefix
 * through a static call on JdbcRecordStore, so it is set on the class rather than on dao, and the
 * second constructor sets the datastore override the same way. setRange and refreshAll are built
 * from setClasKey, next and first, and getRootKey turns the stored root path into a canonical
 * path.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class ContactAccessor extends AbstractDataBean implements ElementAccessor {

    /**
     * The single delegate behind every key accessor, the navigation calls and isFolded; it is
     * assigned only in the constructors.
     */
    private JdbcRecordStore dao;

    public ContactAccessor() {
        super();
        dao = new JdbcRecordStore();
        // The no-argument constructor always takes the application-wide prefix from AppSettings.
        JdbcRecordStore.setSchemaPrefix(AppSettings.settings.getSchemaPrefix());
    }

    public ContactAccessor(DatastoreJDBC d, String schemaPrefix) {
        super();
        dao = new JdbcRecordStore(d);
        // The datastore is handed to the new store and also installed as the class-level override
        // that setCursor later replaces.
        JdbcRecordStore.setDatastoreOverride(d);
        // A null schemaPrefix falls back to the AppSettings prefix, so callers can pass null to
        // mean the default.
        if (schemaPrefix == null) {
            JdbcRecordStore.setSchemaPrefix(AppSettings.settings.getSchemaPrefix());
        } else {
            JdbcRecordStore.setSchemaPrefix(schemaPrefix);
        }
    }

    @Override
    public final String getElemKey() {
        return dao.getElemKey();
    }

    @Override
    public final String getParentKey() {
        return dao.getParentKey();
    }

    @Override
    public final String getSalleKey() {
        return dao.getSalleKey();
    }

    @Override
    public final String getArmKey() {
        return dao.getArmKey();
    }

    @Override
    public final String getDosKey() {
        return dao.getDosKey();
    }

    @Override
    public final String getClasKey() {
        return dao.getClasKey();
    }

    @Override
    public final void setElemKey(String s) {
        dao.setElemKey(s);
    }

    @Override
    public final void setParentKey(String s) {
        dao.setParentKey(s);
    }

    @Override
    public final void setSalleKey(String s) {
        dao.setSalleKey(s);
    }

    @Override
    public final void setArmKey(String s) {
        dao.setArmKey(s);
    }

    @Override
    public final void setDosKey(String s) {
        dao.setDosKey(s);
    }

    @Override
    public final void setClasKey(String s) {
        dao.setClasKey(s);
    }

    @Override
    public final void setInterKey(String s) {
        dao.setInterKey(s);
    }

    @Override
    public final boolean isFolded() {
        // The folded state is read from the wrapped store's modified flag; this class keeps no
        // field of its own for it.
        return dao.isModified();
    }

    @Override
    public final String getRootKey() {
        String canonPath;
        String filePath;
        // A null root path yields null without building a File, so callers must handle a null key.
        if ((filePath = dao.getRootPath()) != null) {
            File keyStorageUnit = new File(filePath);
            try {
                // The canonical path resolves "." and ".." parts against the working directory. If
                // that throws, the method falls back to the path as held by File, so "a/../b"
                // comes back unresolved.
                canonPath = keyStorageUnit.getCanonicalPath();
            } catch (Exception iox) {
                canonPath = keyStorageUnit.getPath();
            }
        } else {
            canonPath = null;
        }
        return canonPath;
    }

    @Override
    public final void next() throws DaoException {
        try {
            dao.next();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            // The match is on the exact class name. A DAException keeps its own data in the
            // wrapper, while a subclass of it or any other exception is reduced to the
            // "EXCEPTIONFND" code plus the class name.
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                // Only the class name is passed on here, so the original message and stack trace
                // are not part of the DaoException.
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void previous() throws DaoException {
        try {
            dao.previous();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                // The wrapping is the same as in next, applied to a move to the previous row.
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void first() throws DaoException {
        try {
            dao.first();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                // The wrapping is the same as in next, applied to a move to the first row.
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void last() throws DaoException {
        try {
            dao.last();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                // The wrapping is the same as in next, applied to a move to the last row.
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final DatastoreConnection getCursor() {
        // Each call builds a new DatastoreConnection around the store's current datastore, so the
        // returned objects are not shared between calls.
        return new DatastoreConnection(dao.getCurrentDatastore());
    }

    @Override
    public final void setCursor(DatastoreConnection ds) {
        // This changes the class-level override rather than anything on dao, so it affects what
        // any JdbcRecordStore reads through that override.
        JdbcRecordStore.setDatastoreOverride(ds.getDatastore());
    }

    @Override
    public final void setRange(String cfrom, String cto) throws DaoException {
        // cfrom is not read. Only cto goes into the clas key, and next then advances, with its
        // failures arriving as a DaoException.
        setClasKey(cto);
        next();
    }

    @Override
    public final void refreshAll() throws DaoException {
        // Refreshing is just a move to the first row through first, with the same exception
        // wrapping.
        first();
    }

    @Override
    public final void setPosition(int i) throws DaoException {
        try {
            if (!AppSettings.settings.isAlternateMode()) {
                dao.setPosition(i);
            } else {
                dao.setPosition(i);
            }
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            // Any failure of setPosition is wrapped in the same way as the navigation calls.
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }
}
