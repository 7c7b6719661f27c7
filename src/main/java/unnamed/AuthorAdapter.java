package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

// Adapts an AuthorRecord to the AuthorInterface API.
public final class AuthorAdapter extends StoreFactory implements AuthorInterface {
    private AuthorRecord delegate;

    public AuthorAdapter(DatastoreJDBC ds, String pfx) {
        delegate = new AuthorRecord(ds);
        AuthorRecord.setDatastoreOverride(ds);
        // Without an explicit prefix, the application's default table prefix is used.
        if (pfx == null) {
            AuthorRecord.setTablePrefix(AppSettings.current.getTablePrefix());
        } else {
            AuthorRecord.setTablePrefix(pfx);
        }
    }

    // Constructor AuthorAdapter
    public AuthorAdapter(AuthorRecord obj) {
        delegate = obj;
    }

    // This method tells whether the record has been modified.
    @Override
    public final boolean isModified() {
        return delegate.isModified();
    }

    // This method gets the element key.
    @Override
    public final String getElemkey() {
        return delegate.getElemkey();
    }

    // This method gets the name.
    @Override
    public final String getName() {
        return delegate.getName();
    }

    // This method gets the firstname.
    @Override
    public final String getFirstname() {
        return delegate.getFirstname();
    }

    // This method gets the titre.
    @Override
    public final String getTitre() {
        return delegate.getTitre();
    }

    // This method gets the mailkey.
    @Override
    public final String getMailkey() {
        return delegate.getMailkey();
    }

    // This method sets the elemkey.
    @Override
    public final void setElemkey(String newElemkey) {
        delegate.setElemkey(newElemkey);
    }

    // This method sets the name.
    @Override
    public final void setName(String newName) {
        delegate.setName(newName);
    }

    // This method sets the firstname.
    @Override
    public final void setFirstname(String newFirstname) {
        delegate.setFirstname(newFirstname);
    }

    // This method sets the titre.
    @Override
    public final void setTitre(String newTitre) {
        delegate.setTitre(newTitre);
    }

    // This method sets the mailkey.
    @Override
    public final void setMailkey(String newMailkey) {
        delegate.setMailkey(newMailkey);
    }

    // This method adds the row.
    @Override
    public final void add() {
        try {
            delegate.add();
        } catch (Exception e) {
            String exceptionName = e.getClass().getName();
            if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
                throw rethrow(new DaoException((DAException) e));
            } else {
                throw rethrow(new DaoException("EXCEPTIONFND", exceptionName));
            }
        }
    }

    // This method updates the row.
    @Override
    public final void update() {
        try {
            delegate.update();
        } catch (Exception e) {
            String exceptionName = e.getClass().getName();
            if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
                throw rethrow(new DaoException((DAException) e));
            } else {
                throw rethrow(new DaoException("EXCEPTIONFND", exceptionName));
            }
        }
    }

    // This method retrieves the row.
    @Override
    public final void retrieve() {
        try {
            delegate.retrieve();
        } catch (Exception e) {
            String exceptionName = e.getClass().getName();
            if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
                throw rethrow(new DaoException((DAException) e));
            } else {
                throw rethrow(new DaoException("EXCEPTIONFND", exceptionName));
            }
        }
    }

    // This method deletes the row.
    @Override
    public final void delete() {
        try {
            delegate.delete();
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
    public final DatastoreConnection getDatastoreConnection() {
        return new DatastoreConnection(delegate.getCurrentDatastore());
    }

    // This method sets the datastore used by AuthorRecord.
    @Override
    public final void setDatastoreConnection(DatastoreConnection newCurrentDatastore) {
        AuthorRecord.setDatastoreOverride(newCurrentDatastore.getDatastore());
    }

    // This method gets the maildate.
    @Override
    public final Date getMaildate() {
        return delegate.getMaildate();
    }

    // This method gets the stampdate.
    @Override
    public final Date getStampdate() {
        return delegate.getStampdate();
    }

    // This method sets the maildate.
    @Override
    public final void setMaildate(Date newMaildate) {
        delegate.setMaildate(newMaildate);
    }

    // This method sets the stampdate.
    @Override
    public final void setStampdate(Date newStampdate) {
        delegate.setStampdate(newStampdate);
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
