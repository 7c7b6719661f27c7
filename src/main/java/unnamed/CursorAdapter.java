package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class CursorAdapter extends CursorBase implements AuthorRecord3 {
    private AuthorDataSource delegate;

    // Uses the application's default table prefix.
    public CursorAdapter() {
        delegate = new AuthorDataSource();
        AuthorDataSource.setTablePrefix(AppSettings.current.getTablePrefix());
    }

    public CursorAdapter(DatastoreJDBC ds, String pfx) {
        delegate = new AuthorDataSource(ds);
        AuthorDataSource.setDatastoreOverride(ds);
        if (pfx == null) {
            AuthorDataSource.setTablePrefix(AppSettings.current.getTablePrefix());
        } else {
            AuthorDataSource.setTablePrefix(pfx);
        }
    }

    // This method gets the name.
    @Override
    public final String getName() {
        return delegate.getName();
    }

    // This method sets the name.
    @Override
    public final void setName(String newName) {
        delegate.setName(newName);
    }

    // This method sets the elemkey.
    @Override
    public final void setElemkey(String newElemkey) {
        delegate.setElemkey(newElemkey);
    }

    // This method sets the firstname.
    @Override
    public final void setFirstname(String newFirstname) {
        delegate.setFirstname(newFirstname);
    }

    // This method sets the mailkey.
    @Override
    public final void setMailkey(String newMailkey) {
        delegate.setMailkey(newMailkey);
    }

    // Closes the cursor through the delegate.
    @Override
    public final void closeCursor() {
        try {
            delegate.closeCursor();
        } catch (Exception e) {
            String exceptionName = e.getClass().getName();
            if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
                throw rethrow(new DaoException((DAException) e));
            } else {
                throw rethrow(new DaoException("EXCEPTIONFND", exceptionName));
            }
        }
    }

    // Opens the cursor through the delegate.
    @Override
    public final void openCursor() {
        try {
            delegate.openCursor();
        } catch (Exception e) {
            String exceptionName = e.getClass().getName();
            if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
                throw rethrow(new DaoException((DAException) e));
            } else {
                throw rethrow(new DaoException("EXCEPTIONFND", exceptionName));
            }
        }
    }

    // Updates the row through the delegate.
    @Override
    public final void updateRow() {
        try {
            delegate.updateRow();
        } catch (Exception e) {
            String exceptionName = e.getClass().getName();
            if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
                throw rethrow(new DaoException((DAException) e));
            } else {
                throw rethrow(new DaoException("EXCEPTIONFND", exceptionName));
            }
        }
    }

    // Returns a DatastoreConnection for the delegate's current datastore.
    @Override
    public final DatastoreConnection getDatastoreHandle() {
        return new DatastoreConnection(delegate.getCurrentDatastore());
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
