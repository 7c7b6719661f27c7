/*
 * Adapts a FileRecord to the ItemRecord2 interface. The six string properties forward to
 * FileRecord accessors with different names. The persistence and file methods forward to
 * FileRecord operations and turn each failure into a DaoException, which sneakyThrow throws
 * unchecked. Both constructors store the datastore and the table prefix through static FileRecord
 * setters, so the most recent call sets them for all FileRecord users. The file methods attach a
 * DAIOStream to the record before running the operation on it.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class ItemFileStore
    extends AbstractDataRecord
    implements ItemRecord2 {

    /**
     * Holds every property value and does the database work; it is assigned only in the
     * constructors and never replaced.
     */
    private FileRecord dataAccess;

    /**
     * Called only by copy(): the record is built from a cloned FileDataId, so the duplicate starts
     * from the same cursor state. A null prefix falls back to the application default, as in the
     * public constructor.
     */
    private ItemFileStore(FileDataId itemCursorState,
                          DatastoreJDBC datastoreJDBC, String prefix) {
        dataAccess = new FileRecord(itemCursorState, datastoreJDBC);
        FileRecord.setDatastoreOverride(datastoreJDBC);
        if (prefix == null) {
            FileRecord.setTablePrefix(AppSettings.defaults.getDefaultPrefix());
        } else {
            FileRecord.setTablePrefix(prefix);
        }
    }

    /**
     * Builds a fresh record on the given datastore; the static override and prefix set here apply
     * to every FileRecord, not only this one.
     */
    public ItemFileStore(DatastoreJDBC datastoreJDBC, String prefix) {
        dataAccess = new FileRecord(datastoreJDBC);
        FileRecord.setDatastoreOverride(datastoreJDBC);
        if (prefix == null) {
            FileRecord.setTablePrefix(AppSettings.defaults.getDefaultPrefix());
        } else {
            FileRecord.setTablePrefix(prefix);
        }
    }

    /**
     * Each accessor pair forwards to a differently named record property: key to cod, subject to
     * filename, category to pgdir, description to pgname, owner to primkey and creator to type.
     */
    public final String getKey() {
        return dataAccess.getCod();
    }

    public final String getSubject() {
        return dataAccess.getFilename();
    }

    public final String getCategory() {
        return dataAccess.getPgdir();
    }

    public final String getDescription() {
        return dataAccess.getPgname();
    }

    public final String getOwner() {
        return dataAccess.getPrimkey();
    }

    public final String getCreator() {
        return dataAccess.getType();
    }

    public final void setKey(String key) {
        dataAccess.setCod(key);
    }

    public final void setSubject(String subject) {
        dataAccess.setFilename(subject);
    }

    public final void setCategory(String category) {
        dataAccess.setPgdir(category);
    }

    public final void setDescription(String description) {
        dataAccess.setPgname(description);
    }

    public final void setOwner(String owner) {
        dataAccess.setPrimkey(owner);
    }

    public final void setCreator(String creator) {
        dataAccess.setType(creator);
    }

    public final boolean isModified() {
        return dataAccess.isModified();
    }

    /**
     * Runs update18. A DAException is wrapped with its own details; any other exception becomes
     * DaoException("EXCEPTIONFND", className). The match is on the exact class name, so a
     * DAException subclass takes the second branch.
     */
    public final void load() {
        try {
            dataAccess.update18();
        } catch (Exception ex) {
            Object wrapped;
            String className = ex.getClass().getName();
            if (className.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException daException = (com.ibm.ivj.eab.dab.DAException) ex;
                wrapped = new DaoException(daException);
            } else {
                wrapped = new DaoException("EXCEPTIONFND", className);
            }
            throw sneakyThrow((DaoException) (wrapped));
        }
    }

    /**
     * Runs retrieve23 and catches only DAException, so runtime exceptions pass out unwrapped.
     */
    public final void flush() {
        try {
            dataAccess.retrieve23();
        } catch (DAException e) {
            throw sneakyThrow(new DaoException(e));
        }
    }

    /**
     * Runs delete22, with the same wrapping as load().
     */
    public final void fetch() {
        try {
            dataAccess.delete22();
        } catch (Exception ex) {

            Object wrapped;
            String className = ex.getClass().getName();
            if (className.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException daException = (com.ibm.ivj.eab.dab.DAException) ex;
                wrapped = new DaoException(daException);
            } else {
                wrapped = new DaoException("EXCEPTIONFND", className);
            }
            throw sneakyThrow((DaoException) (wrapped));
        }
    }

    public final DatastoreConnection getCurrentDatastore() {
        return (new DatastoreConnection(dataAccess.getCurrentDatastore()));
    }

    /**
     * This changes the static override, so every FileRecord is redirected, not only this store.
     */
    public final void setDatastore(DatastoreConnection connection) {
        FileRecord.setDatastoreOverride(connection.getDatastore());
    }

    /**
     * The cursor state and the data stream are cloned and cod, type, pgdir, pgname and filename
     * are copied. Creating the duplicate reapplies this record's datastore and the current prefix
     * to the static FileRecord settings.
     */
    public final Object copy() {
        FileDataId cursorState = (FileDataId) dataAccess.getDataId().clone();
        ItemFileStore duplicate = new ItemFileStore(cursorState,
                dataAccess.getObjectsDatastore(),
                FileRecord.getTablePrefix());
        duplicate.dataAccess.setCod(dataAccess.getCod());
        duplicate.dataAccess.setType(dataAccess.getType());
        duplicate.dataAccess.setPgdir(dataAccess.getPgdir());
        duplicate.dataAccess.setPgname(dataAccess.getPgname());
        duplicate.dataAccess.setFilename(dataAccess.getFilename());
        duplicate.dataAccess.setData((DAIOStream) dataAccess.getData().clone());
        return duplicate;
    }

    /**
     * A missing file raises DaoException("FILENF", fileName) before the record is touched. The
     * data and owner are set before insert runs. The finally block closes the stream whether or
     * not insert succeeds; a close failure is only logged, so it cannot replace an insert error.
     */
    public final void importFromFile(String fileName, String owner) {
        FileInputStream fileinputstream;
        try {
            fileinputstream = new FileInputStream(fileName);
        } catch (FileNotFoundException e) {
            throw sneakyThrow(new DaoException("FILENF", fileName));
        }
        dataAccess.setData(new DAIOStream(fileinputstream, null));
        setOwner(owner);
        try {
            dataAccess.insert();
        } catch (Exception ex) {

            Object wrapped;
            String className = ex.getClass().getName();
            if (className.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException daException = (com.ibm.ivj.eab.dab.DAException) ex;
                wrapped = new DaoException(daException);
            } else {
                wrapped = new DaoException("EXCEPTIONFND", className);
            }
            throw sneakyThrow((DaoException) (wrapped));
        } finally {
            try {
                fileinputstream.close();
            } catch (Exception exception1) {
                AppSupport.logException(exception1, "CLOSEFIC", fileName,
                        "access.Filedbex", "229", "close");
            }
        }
    }

    /**
     * Runs flush() on a stream named by the path; an empty file is created only after that, if
     * none exists. If flush throws, no file is created. Errors from createNewFile are swallowed.
     */
    public final void openFile(String fileName) {
        DAIOStream daiostream = new DAIOStream(fileName);
        dataAccess.setData(daiostream);
        flush();
        File file = new File(fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception exception1) {
            }
        }
    }

    /**
     * Runs retrieveAndUpdate with queryTimeout unchanged, after attaching the stream; failures are
     * wrapped as in load().
     */
    public final void gotoRecord(String fileName, int queryTimeout) {
        DAIOStream daiostream = new DAIOStream(fileName);
        dataAccess.setData(daiostream);
        int timeout = queryTimeout;
        try {
            if (!AppSettings.defaults.isSequentialFetch()) {
                dataAccess.retrieveAndUpdate(timeout);
            } else {
                dataAccess.retrieveAndUpdate(timeout);
            }
        } catch (Exception ex) {
            Object wrapped;
            String className = ex.getClass().getName();
            if (className.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException daException = (com.ibm.ivj.eab.dab.DAException) ex;
                wrapped = new DaoException(daException);
            } else {
                wrapped = new DaoException("EXCEPTIONFND", className);
            }
            throw sneakyThrow((DaoException) (wrapped));
        }
    }

    /**
     * Returns -1, after logging, when the file cannot be opened, and 0 once load() completes. A
     * load failure is not a return code: it propagates as a DaoException after the stream is
     * closed.
     */
    public final int readFile(String fileName) {
        FileInputStream fileinputstream;
        try {
            fileinputstream = new FileInputStream(fileName);
        } catch (Exception exception1) {
            AppSupport.logException(exception1, "FILEOE", fileName, "access.Filedbex",
                    "251", "FileinputStream");
            return -1;
        }
        DAIOStream daiostream = new DAIOStream(fileinputstream, null);
        dataAccess.setData(daiostream);
        try {
            load();
        } finally {
            try {
                fileinputstream.close();
            } catch (Exception exception2) {
                AppSupport.logException(exception2, "CLOSEFIC", fileName, "access.Filedbex",
                        "264", "close");
            }
        }
        return 0;
    }

    // Rethrows any throwable without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable propagates unchanged and the
        // method never returns; callers write throw sneakyThrow(...) only so the compiler sees the
        // path end.
        throw (T) thrown;
    }
}
