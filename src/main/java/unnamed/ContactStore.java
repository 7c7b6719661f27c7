/*
 * Adapts a JdbcStore to the DbAccessor interface. Attribute getters and setters pass straight
 * through to the store. save, refresh, remove and setStatus run on the store and rethrow any
 * failure as a DaoException. Both constructors set the schema prefix through a static call on
 * JdbcStore, and the second constructor also installs the given datastore as a class-level
 * override. getFilePath canonicalises the stored path before returning it.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class ContactStore extends DatabaseAdapterFactory2 implements DbAccessor {

    /**
     * The one delegate that every accessor and every persistence call uses; it is set only in the
     * constructors.
     */
    private JdbcStore store;

    public ContactStore() {
        super();
        store = new JdbcStore();
        // Without a datastore argument, the prefix always comes from AppSettings.
        JdbcStore.setSchemaPrefix(AppSettings.settings.getSchemaPrefix());
    }

    public ContactStore(DatastoreJDBC d, String schemaPrefix) {
        super();
        store = new JdbcStore(d);
        // The datastore goes both into the new store and into the class-level override that
        // setDatastore later replaces.
        JdbcStore.setDatastoreOverride(d);
        // Passing null for schemaPrefix selects the AppSettings prefix.
        if (schemaPrefix == null) {
            JdbcStore.setSchemaPrefix(AppSettings.settings.getSchemaPrefix());
        } else {
            JdbcStore.setSchemaPrefix(schemaPrefix);
        }
    }

    @Override
    public final String getCode() {
        return store.getCode();
    }

    @Override
    public final String getFilePath() {
        // new File throws NullPointerException on a null argument, so a null path from the store
        // makes this method throw instead of returning null.
        File file = new File(store.getFilePath());
        String canonPath;
        try {
            // The path is resolved to canonical form. If that fails, the method returns the path
            // as held by File, so "x/./y" stays unresolved in that case.
            canonPath = file.getCanonicalPath();
        } catch (Exception iox) {
            canonPath = file.getPath();
        }
        return canonPath;
    }

    @Override
    public final String getLabel() {
        return store.getLabel();
    }

    @Override
    public final String getCity() {
        return store.getCity();
    }

    @Override
    public final String getRegion() {
        return store.getRegion();
    }

    @Override
    public final String getRank() {
        return store.getRank();
    }

    @Override
    public final String getNote() {
        return store.getNote();
    }

    @Override
    public final void setCode(String s) {
        store.setCode(s);
    }

    @Override
    public final void setLabel(String s) {
        store.setLabel(s);
    }

    @Override
    public final void setCity(String s) {
        store.setCity(s);
    }

    @Override
    public final void setRegion(String s) {
        store.setRegion(s);
    }

    @Override
    public final void setRank(String s) {
        store.setRank(s);
    }

    @Override
    public final void setNote(String s) {
        store.setNote(s);
    }

    @Override
    public final void setFilePath(String s) {
        store.setFilePath(s);
    }

    @Override
    public final void save() throws DaoException {
        try {
            store.save();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            // The exact class-name test keeps a DAException's data in the wrapper. Every other
            // exception, including DAException subclasses, becomes "EXCEPTIONFND" with its class
            // name.
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void refresh() throws DaoException {
        try {
            store.refresh();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                // The same wrapping as save, applied to refresh.
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final void remove() throws DaoException {
        try {
            store.remove();
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                // The same wrapping as save, applied to remove.
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }

    @Override
    public final DatastoreConnection getDatastore() {
        // Each call wraps the store's current datastore in a new DatastoreConnection.
        return new DatastoreConnection(store.getCurrentDatastore());
    }

    @Override
    public final void setDatastore(DatastoreConnection ds) {
        // Only the class-level override on JdbcStore changes here; the store held in this object
        // is not touched.
        JdbcStore.setDatastoreOverride(ds.getDatastore());
    }

    @Override
    public final void setStatus(int num) throws DaoException {
        try {
            if (!AppSettings.settings.isAlternateMode()) {
                store.setStatus(num);
            } else {
                store.setStatus(num);
            }
        } catch (Exception exc) {
            DaoException wrappedex;
            String edtn;
            // A failure of setStatus is wrapped the same way as in save.
            if ((edtn = exc.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                wrappedex = new DaoException((DAException) exc);
            } else {
                wrappedex = new DaoException("EXCEPTIONFND", edtn);
            }
            throw wrappedex;
        }
    }
}
