package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

// Adapts a Task3, the TASK row of slot 4 (MYSQL), to the AuthorInterface API.
public final class AuthorAdapter extends TaskElement implements AuthorInterface {
    private Task3 delegate;

    public AuthorAdapter(DatastoreJDBC ds, String pfx) {
        delegate = new Task3(ds);
        Task3.setDatastore(ds);
        // Without an explicit prefix, the application's default table prefix is used.
        if (pfx == null) {
            Task3.setTablePrefix(AppSettings.current.getTablePrefix());
        } else {
            Task3.setTablePrefix(pfx);
        }
    }

    // Constructor AuthorAdapter
    public AuthorAdapter(Task3 obj) {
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
        return delegate.getPrimkey();
    }

    // This method gets the name.
    @Override
    public final String getSubject() {
        return delegate.getEtat();
    }

    // This method gets the firstname.
    @Override
    public final String getCategory() {
        return delegate.getIntitule();
    }

    // This method gets the titre.
    @Override
    public final String getAuthor() {
        return delegate.getDescription();
    }

    // This method gets the mailkey.
    @Override
    public final String getKeywords() {
        return delegate.getResultat();
    }

    // This method sets the elemkey.
    @Override
    public final void setTitle(String newElemkey) {
        delegate.setPrimkey(newElemkey);
    }

    // This method sets the name.
    @Override
    public final void setSubject(String newName) {
        delegate.setEtat(newName);
    }

    // This method sets the firstname.
    @Override
    public final void setCategory(String newFirstname) {
        delegate.setIntitule(newFirstname);
    }

    // This method sets the titre.
    @Override
    public final void setAuthor(String newTitre) {
        delegate.setDescription(newTitre);
    }

    // This method sets the mailkey.
    @Override
    public final void setKeywords(String newMailkey) {
        delegate.setResultat(newMailkey);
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

    // This method sets the datastore used by Task3.
    @Override
    public final void setDatastoreHandle(DatastoreConnection newCurrentDatastore) {
        Task3.setDatastore(newCurrentDatastore.getDatastore());
    }

    // This method gets the maildate.
    @Override
    public final Date getCreatedDate() {
        return delegate.getDebut();
    }

    // This method gets the stampdate.
    @Override
    public final Date getModifiedDate() {
        return delegate.getFin();
    }

    // This method sets the maildate.
    @Override
    public final void setCreatedDate(Date newMaildate) {
        delegate.setDebut(newMaildate);
    }

    // This method sets the stampdate.
    @Override
    public final void setModifiedDate(Date newStampdate) {
        delegate.setFin(newStampdate);
    }

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
