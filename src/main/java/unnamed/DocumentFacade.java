/*
 * Wraps a TaskPersistent2 row behind the RecordAccessor accessors, mapping each property onto a
 * field with a different name, and turns the row's retrieveRow, deleteRow and insert into refresh,
 * discard and save. Any Exception from those calls becomes a DaoException. It is rethrown through
 * sneakyThrow, so none of the methods declares it. The table prefix and datastore are set through
 * static methods of TaskPersistent2, so the constructors and setSettings change them for every
 * TaskPersistent2 row, not just the one held here.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class DocumentFacade extends AbstractDataObject implements RecordAccessor {

    /**
     * The single row every accessor and persistence call works on.
     */
    private TaskPersistent2 persistent;

    public DocumentFacade() {
        persistent = new TaskPersistent2();
        // Prefix comes from the application settings; the call is static, so it replaces whatever
        // prefix another instance set before.
        TaskPersistent2.setTablePrefix(AppSettings.current.getTablePrefix());
    }

    public DocumentFacade(TaskPersistent2 persistent) {
        // Takes the row as given and, unlike the other constructors, leaves the static prefix and
        // datastore untouched.
        this.persistent = persistent;
    }

    public DocumentFacade(DatastoreJDBC datastore, java.lang.String tablePrefix) {
        persistent = new TaskPersistent2(datastore);
        // The datastore is both passed to this row and set statically, so later rows created
        // elsewhere also use it.
        TaskPersistent2.setDatastore(datastore);
        // A null prefix falls back to the application settings rather than to no prefix.
        if (tablePrefix == null) {
            TaskPersistent2.setTablePrefix(AppSettings.current.getTablePrefix());
        } else {
            TaskPersistent2.setTablePrefix(tablePrefix);
        }
    }

    public final String getCode() {
        // Code is stored in the row's etat field; each accessor below maps to a field with a
        // different name, e.g. label to firstname, directory to name and fileName to taskkey.
        return persistent.getEtat();
    }

    public final String getLabel() {
        return persistent.getFirstname();
    }

    public final String getDirectory() {
        return persistent.getName();
    }

    public final String getFileName() {
        return persistent.getTaskkey();
    }

    public final String getExtension() {
        return persistent.getTyp();
    }

    public final void setCode(String code) {
        persistent.setEtat(code);
    }

    public final void setLabel(String label) {
        persistent.setFirstname(label);
    }

    public final void setDirectory(String directory) {
        persistent.setName(directory);
    }

    public final void setFileName(String fileName) {
        persistent.setTaskkey(fileName);
    }

    public final void setExtension(String extension) {
        persistent.setTyp(extension);
    }

    public final void refresh() {
        try {
            try {
                this.persistent.retrieveRow();
            } catch (Exception caught) {
                String className;
                // Matching the exact class name means a subclass of DAException takes the else
                // branch and keeps only its class name, as DaoException("EXCEPTIONFND", name).
                if ((className = caught.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    DAException daException = (DAException)caught;
                    throw new DaoException(daException);
                } else {
                    throw new DaoException("EXCEPTIONFND", className);
                }
            }
        } catch (Throwable thrown) {
            // Catches the DaoException built above, and any Error from retrieveRow, and rethrows
            // it unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public final void discard() {
        try {
            try {
                this.persistent.deleteRow();
            } catch (Exception caught) {
                String className;
                // Same conversion as in refresh, applied to failures of deleteRow.
                if ((className = caught.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    DAException daException = (DAException)caught;
                    throw new DaoException(daException);
                } else {
                    throw new DaoException("EXCEPTIONFND", className);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void save() {
        try {
            try {
                this.persistent.insert();
            } catch (Exception caught) {
                String className;
                // Same conversion as in refresh, applied to failures of insert; save always
                // inserts and never updates.
                if ((className = caught.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
                    DAException daException = (DAException)caught;
                    throw new DaoException(daException);
                } else {
                    throw new DaoException("EXCEPTIONFND", className);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final DatastoreConnection getSettings() {
        // Builds a new wrapper on each call around the datastore the row currently resolves to.
        return new DatastoreConnection(this.persistent.getCurrentDatastore());
    }

    public final void setSettings(DatastoreConnection connection) {
        // Static, so this switches the datastore for all TaskPersistent2 rows.
        TaskPersistent2.setDatastore(connection.getDatastore());
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast does no runtime check and a checked exception passes
        // through as is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
