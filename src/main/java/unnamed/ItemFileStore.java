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

    private ItemDataAccess dataAccess;

    private ItemFileStore(ItemCursorState itemCursorState,
                          DatastoreJDBC datastoreJDBC, String s) {
        dataAccess = new ItemDataAccess(itemCursorState, datastoreJDBC);
        ItemDataAccess.setDatastore(datastoreJDBC);
        if (s == null) {
            ItemDataAccess.setDefaultKey(AppSettings.defaults.getDefaultPrefix());
        } else {
            ItemDataAccess.setDefaultKey(s);
        }
    }

    public ItemFileStore(DatastoreJDBC datastoreJDBC, String s) {
        dataAccess = new ItemDataAccess(datastoreJDBC);
        ItemDataAccess.setDatastore(datastoreJDBC);
        if (s == null) {
            ItemDataAccess.setDefaultKey(AppSettings.defaults.getDefaultPrefix());
        } else {
            ItemDataAccess.setDefaultKey(s);
        }
    }

    public final String getKey() {
        return dataAccess.getKey();
    }

    public final String getSubject() {
        return dataAccess.getSubject();
    }

    public final String getCategory() {
        return dataAccess.getCategory();
    }

    public final String getDescription() {
        return dataAccess.getDescription();
    }

    public final String getOwner() {
        return dataAccess.getOwner();
    }

    public final String getCreator() {
        return dataAccess.getCreator();
    }

    public final void setKey(String s) {
        dataAccess.setKey(s);
    }

    public final void setSubject(String s) {
        dataAccess.setSubject(s);
    }

    public final void setCategory(String s) {
        dataAccess.setCategory(s);
    }

    public final void setDescription(String s) {
        dataAccess.setDescription(s);
    }

    public final void setOwner(String s) {
        dataAccess.setOwner(s);
    }

    public final void setCreator(String s) {
        dataAccess.setCreator(s);
    }

    public final boolean isModified() {
        return dataAccess.isModified();
    }

    public final void load() {
        try {
            dataAccess.load();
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
            dataAccess.flush();
        } catch (DAException docexception) {
            throw sneakyThrow(new DaoException(docexception));
        }
    }

    public final void fetch() {
        try {
            dataAccess.fetch();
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
        ItemDataAccess.setDatastore(connection.getDatastore());
    }

    public final Object copy() {
        ItemCursorState cursorState = (ItemCursorState) dataAccess.getCursorState().clone();
        ItemFileStore duplicate = new ItemFileStore(cursorState,
                dataAccess.getObjectsDatastore(),
                ItemDataAccess.getDefaultKey());
        duplicate.dataAccess.setKey(dataAccess.getKey());
        duplicate.dataAccess.setCreator(dataAccess.getCreator());
        duplicate.dataAccess.setCategory(dataAccess.getCategory());
        duplicate.dataAccess.setDescription(dataAccess.getDescription());
        duplicate.dataAccess.setSubject(dataAccess.getSubject());
        duplicate.dataAccess.setStream((DAIOStream) dataAccess.getStream().clone());
        return duplicate;
    }

    public final void importFromFile(String s, String s1) {
        FileInputStream fileinputstream;
        try {
            fileinputstream = new FileInputStream(s);
        } catch (FileNotFoundException filenotfoundexception) {
            throw sneakyThrow(new DaoException("FILENF", s));
        }
        dataAccess.setStream(new DAIOStream(fileinputstream, null));
        setOwner(s1);
        try {
            dataAccess.importStream();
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
        }
        try {
            fileinputstream.close();
        } catch (Exception exception1) {
            AppSupport.logException(exception1, "CLOSEFIC", s,
                    "access.Filedbex", "229", "close");
        }
    }

    public final void openFile(String s) {
        DAIOStream daiostream = new DAIOStream(s);
        dataAccess.setStream(daiostream);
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
        dataAccess.setStream(daiostream);
        int j = i;
        try {
            if (!AppSettings.defaults.isSequentialFetch()) {
                dataAccess.fetchRelative(j);
            } else {
                dataAccess.fetchAbsolute(j);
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
        dataAccess.setStream(daiostream);
        load();
        try {
            fileinputstream.close();
        } catch (Exception exception2) {
            AppSupport.logException(exception2, "CLOSEFIC", s, "access.Filedbex",
                    "264", "close");
        }
        return 0;
    }

    // Rethrows any throwable without requiring a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
