package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

// Adapts an AuthorRecord, the TASK row of slot 4 (MYSQL), to the AuthorInterface API.
public final class AuthorAdapter extends TaskElement implements AuthorInterface {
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
    public final boolean isChanged() {
        return delegate.isModified();
    }

    // This method gets the element key.
    @Override
    public final String getTitle() {
        return delegate.getElemkey();
    }

    // This method gets the name.
    @Override
    public final String getSubject() {
        return delegate.getName();
    }

    // This method gets the firstname.
    @Override
    public final String getCategory() {
        return delegate.getFirstname();
    }

    // This method gets the titre.
    @Override
    public final String getAuthor() {
        return delegate.getTitre();
    }

    // This method gets the mailkey.
    @Override
    public final String getKeywords() {
        return delegate.getMailkey();
    }

    // This method sets the elemkey.
    @Override
    public final void setTitle(String newElemkey) {
        delegate.setElemkey(newElemkey);
    }

    // This method sets the name.
    @Override
    public final void setSubject(String newName) {
        delegate.setName(newName);
    }

    // This method sets the firstname.
    @Override
    public final void setCategory(String newFirstname) {
        delegate.setFirstname(newFirstname);
    }

    // This method sets the titre.
    @Override
    public final void setAuthor(String newTitre) {
        delegate.setTitre(newTitre);
    }

    // This method sets the mailkey.
    @Override
    public final void setKeywords(String newMailkey) {
        delegate.setMailkey(newMailkey);
    }

    // This method adds the row.
    @Override
    public final void saveCopy() {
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
    public final void save() {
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
    public final void reload() {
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
    public final void close() {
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
    public final DatastoreConnection getDatastoreHandle() {
        return new DatastoreConnection(delegate.getCurrentDatastore());
    }

    // This method sets the datastore used by AuthorRecord.
    @Override
    public final void setDatastoreHandle(DatastoreConnection newCurrentDatastore) {
        AuthorRecord.setDatastoreOverride(newCurrentDatastore.getDatastore());
    }

    // This method gets the maildate.
    @Override
    public final Date getCreatedDate() {
        return delegate.getMaildate();
    }

    // This method gets the stampdate.
    @Override
    public final Date getModifiedDate() {
        return delegate.getStampdate();
    }

    // This method sets the maildate.
    @Override
    public final void setCreatedDate(Date newMaildate) {
        delegate.setMaildate(newMaildate);
    }

    // This method sets the stampdate.
    @Override
    public final void setModifiedDate(Date newStampdate) {
        delegate.setStampdate(newStampdate);
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
