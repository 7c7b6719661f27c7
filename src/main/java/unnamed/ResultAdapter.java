package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ResultAdapter extends ModelWrapper implements ConfigAccessor {
    private SavedQuery delegate;

    // Constructor ResultAdapter
    public ResultAdapter(DatastoreJDBC ds, String pfx) {
        delegate = new SavedQuery(ds);
        SavedQuery.setDatastoreOverride(ds);
        if (pfx == null) {
            SavedQuery.setTablePrefix(AppSettings.current.getTablePrefix());
        } else {
            SavedQuery.setTablePrefix(pfx);
        }
    }

    // Constructor ResultAdapter
    public ResultAdapter(SavedQuery r) {
        delegate = r;
    }

    // This method gets the queryName.
    @Override
    public final String getQueryName() {
        return delegate.getQueryName();
    }

    // This method gets the queryString1.
    @Override
    public final String getQueryString1() {
        return delegate.getQueryString1();
    }

    // This method gets the queryString2.
    @Override
    public final String getQueryString2() {
        return delegate.getQueryString2();
    }

    // This method gets the queryString3.
    @Override
    public final String getQueryString3() {
        return delegate.getQueryString3();
    }

    // This method gets the queryString4.
    @Override
    public final String getQueryString4() {
        return delegate.getQueryString4();
    }

    // This method sets the display.
    @Override
    public final void setDisplay(String newConfigName) {
        delegate.setDisplay(newConfigName);
    }

    // This method sets the firstName.
    @Override
    public final void setFirstName(String newName) {
        delegate.setFirstName(newName);
    }

    // This method sets the name.
    @Override
    public final void setName(String newExtension) {
        delegate.setName(newExtension);
    }

    // This method sets the queryName.
    @Override
    public final void setQueryName(String newQueryName) {
        delegate.setQueryName(newQueryName);
    }

    // This method sets the queryString1.
    @Override
    public final void setQueryString1(String newQueryString1) {
        delegate.setQueryString1(newQueryString1);
    }

    // This method sets the queryString2.
    @Override
    public final void setQueryString2(String newQueryString2) {
        delegate.setQueryString2(newQueryString2);
    }

    // This method sets the queryString3.
    @Override
    public final void setQueryString3(String newQueryString3) {
        delegate.setQueryString3(newQueryString3);
    }

    // This method sets the queryString4.
    @Override
    public final void setQueryString4(String newQueryString4) {
        delegate.setQueryString4(newQueryString4);
    }

    // This method adds the row.
    @Override
    public final void add() {
        try {
            delegate.insert();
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

    // Throws the given exception without requiring it to be declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
