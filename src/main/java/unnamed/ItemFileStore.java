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

    private FileRecord dataAccess;

    private ItemFileStore(FileDataId itemCursorState,
                          DatastoreJDBC datastoreJDBC, String s) {
        dataAccess = new FileRecord(itemCursorState, datastoreJDBC);
        FileRecord.setDatastoreOverride(datastoreJDBC);
        if (s == null) {
            FileRecord.setTablePrefix(AppSettings.defaults.getDefaultPrefix());
        } else {
            FileRecord.setTablePrefix(s);
        }
    }

    public ItemFileStore(DatastoreJDBC datastoreJDBC, String s) {
        dataAccess = new FileRecord(datastoreJDBC);
        FileRecord.setDatastoreOverride(datastoreJDBC);
        if (s == null) {
            FileRecord.setTablePrefix(AppSettings.defaults.getDefaultPrefix());
        } else {
            FileRecord.setTablePrefix(s);
        }
    }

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

    public final void setKey(String s) {
        dataAccess.setCod(s);
    }

    public final void setSubject(String s) {
        dataAccess.setFilename(s);
    }

    public final void setCategory(String s) {
        dataAccess.setPgdir(s);
    }

    public final void setDescription(String s) {
        dataAccess.setPgname(s);
    }

    public final void setOwner(String s) {
        dataAccess.setPrimkey(s);
    }

    public final void setCreator(String s) {
        dataAccess.setType(s);
    }

    public final boolean isModified() {
        return dataAccess.isModified();
    }

    public final void load() {
        try {
            dataAccess.update18();
        } catch (Exception ex) {
            Object obj;
            String s = ex.getClass().getName();
            if (s.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    public final void flush() {
        try {
            dataAccess.retrieve23();
        } catch (DAException docexception) {
            throw sneakyThrow(new DaoException(docexception));
        }
    }

    public final void fetch() {
        try {
            dataAccess.delete22();
        } catch (Exception ex) {

            Object obj;
            String s = ex.getClass().getName();
            if (s.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    public final DatastoreConnection getCurrentDatastore() {
        return (new DatastoreConnection(dataAccess.getCurrentDatastore()));
    }

    public final void setDatastore(DatastoreConnection connection) {
        FileRecord.setDatastoreOverride(connection.getDatastore());
    }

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

    public final void importFromFile(String s, String s1) {
        FileInputStream fileinputstream;
        try {
            fileinputstream = new FileInputStream(s);
        } catch (FileNotFoundException filenotfoundexception) {
            throw sneakyThrow(new DaoException("FILENF", s));
        }
        dataAccess.setData(new DAIOStream(fileinputstream, null));
        setOwner(s1);
        try {
            dataAccess.insert();
        } catch (Exception ex) {

            Object obj;
            String s2 = ex.getClass().getName();
            if (s2.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s2);
            }
            throw sneakyThrow((DaoException) (obj));
        } finally {
            try {
                fileinputstream.close();
            } catch (Exception exception1) {
                AppSupport.logException(exception1, "CLOSEFIC", s,
                        "access.Filedbex", "229", "close");
            }
        }
    }

    public final void openFile(String s) {
        DAIOStream daiostream = new DAIOStream(s);
        dataAccess.setData(daiostream);
        flush();
        File file = new File(s);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception exception1) {
            }
        }
    }

    public final void gotoRecord(String s, int i) {
        DAIOStream daiostream = new DAIOStream(s);
        dataAccess.setData(daiostream);
        int j = i;
        try {
            if (!AppSettings.defaults.isSequentialFetch()) {
                dataAccess.retrieveAndUpdate(j);
            } else {
                dataAccess.retrieveAndUpdate(j);
            }
        } catch (Exception ex) {
            Object obj;
            String s1 = ex.getClass().getName();
            if (s1.equals("com.ibm.ivj.eab.dab.DAException")) {
                com.ibm.ivj.eab.dab.DAException docexception = (com.ibm.ivj.eab.dab.DAException) ex;
                obj = new DaoException(docexception);
            } else {
                obj = new DaoException("EXCEPTIONFND", s1);
            }
            throw sneakyThrow((DaoException) (obj));
        }
    }

    public final int readFile(String s) {
        FileInputStream fileinputstream;
        try {
            fileinputstream = new FileInputStream(s);
        } catch (Exception exception1) {
            AppSupport.logException(exception1, "FILEOE", s, "access.Filedbex",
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
                AppSupport.logException(exception2, "CLOSEFIC", s, "access.Filedbex",
                        "264", "close");
            }
        }
        return 0;
    }

    // Rethrows any throwable without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
