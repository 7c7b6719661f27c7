package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class FileBackedDbManager extends StoreBase implements MailStoreAccess {

    private HierarStore hlate;

    private FileBackedDbManager(PrimKeyId key, DatastoreJDBC source, String name) {
        hlate = new HierarStore(key, source);
        HierarStore.setDefaultDatastore(source);
        if(name == null)
            HierarStore.setDefaultFileName(AppSettings.defaults.getDefaultFileName());
        else
            HierarStore.setDefaultFileName(name);
    }

    public FileBackedDbManager(DatastoreJDBC source, String name) {
        hlate = new HierarStore(source);
        HierarStore.setDefaultDatastore(source);
        if(name == null)
            HierarStore.setDefaultFileName(AppSettings.defaults.getDefaultFileName());
        else
            HierarStore.setDefaultFileName(name);
    }

    /**
     * Returns the backing file name.
     */
    public final String getFileName() {
        return hlate.getFileName();
    }

    /**
     * Returns the subject line.
     */
    public final String getSubject() {
        return AppSupport.codec.decode(hlate.getSubject());
    }

    /**
     * Returns the sender.
     */
    public final String getSender() {
        return AppSupport.codec.decode(hlate.getSender());
    }

    /**
     * Returns the recipient.
     */
    public final String getRecipient() {
        return AppSupport.codec.decode(hlate.getRecipient());
    }

    /**
     * Returns the message body.
     */
    public final String getBody() {
        return hlate.getBody();
    }

    /**
     * Returns the name of the attachment.
     */
    public final String getAttachmentName() {
        return hlate.getAttachmentName();
    }

    /**
     * Sets the backing file name.
     */
    public final void setFileName(String fn) {
        hlate.setFileName(fn);
    }

    /**
     * Sets the subject line.
     */
    public final void setSubject(String sub) {
        hlate.setSubject(AppSupport.codec.encode(sub));
    }

    /**
     * Sets the sender.
     */
    public final void setSender(String from) {
        hlate.setSender(AppSupport.codec.encode(from));
    }

    /**
     * Sets the recipient.
     */
    public final void setRecipient(String to) {
        hlate.setRecipient(AppSupport.codec.encode(to));
    }

    /**
     * Sets the message body.
     */
    public final void setBody(String bod) {
        hlate.setBody(bod);
    }

    /**
     * Sets the attachment name.
     */
    public final void setAttachmentName(String att) {
        hlate.setAttachmentName(att);
    }

    /**
     * Returns a copy of this with a cloned key and a cloned stream.
     */
    public final Object copy() {
        FileBackedDbManager t = new FileBackedDbManager(
                (PrimKeyId) hlate.getPrimKeyId().clone(),
                hlate.getObjectsDatastore(),
                HierarStore.getDefaultFileName());
        t.setFileName(getFileName());
        t.setAttachmentName(getAttachmentName());
        t.setSender(getSender());
        t.setRecipient(getRecipient());
        t.setSubject(getSubject());
        t.attachStream((DAIOStream) hlate.getStream().clone());
        return t;
    }

    public final void insert() throws DaoException {
        try {
            hlate.insert();
        }
        catch(Exception e) {
            String s = e.getClass().getName();
            if(s.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException ex = (DAException)e;
                throw new DaoException(ex);
            } else {
                throw new DaoException("EXCEPTIONFND", s);
            }
        }
    }

    public final void update() throws DaoException {
        try {
            hlate.update();
        }
        catch(Exception e) {
            String s = e.getClass().getName();
            if(s.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException ex = (DAException)e;
                throw new DaoException(ex);
            } else {
                throw new DaoException("EXCEPTIONFND", s);
            }
        }
    }

    public final DatastoreConnection getDatastoreConnection() {
        return new DatastoreConnection(hlate.getCurrentDatastore());
    }

    /**
     * Sets the default datastore from the given connection.
     */
    public final void setDatastoreConnection(DatastoreConnection conn) {
        HierarStore.setDefaultDatastore(conn.getDatastore());
    }


    private void attachStream(DAIOStream direct) {
        hlate.setStream(direct);
    }

    /**
     * Loads a file through an attached stream and sets the body.
     */
    public final void loadFile(String name, String body) throws DaoException {
        FileInputStream fis;
        try {
            fis = new FileInputStream(name);
        } catch(FileNotFoundException t) {
            throw new DaoException("FILENF", name);
        }
        DAIOStream in = new DAIOStream(fis, null);
        attachStream(in);
        setBody(body);
        FileBackedDbManager _ref = this;
        try {
            _ref.hlate.load();
        }
        catch(Exception e) {
            String s = e.getClass().getName();
            if(s.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException ex = (DAException) e;
                throw new DaoException(ex);
            } else {
                throw new DaoException("EXCEPTIONFND", s);
            }
        }
        try {
            fis.close();
        } catch (Exception e) {
            AppSupport.logException(e, "CLOSEFIC", name, "hsql.Maildbex", "241", "close");
        }
    }

    public final void exportToFile(String toF) throws DaoException {
        DAIOStream dest = new DAIOStream(toF);
        attachStream(dest);
        insert();
        File f = new File(toF);
        if(!f.exists()) {
            try {
                f.createNewFile();
            } catch (Exception e) {
            }
        }
    }

    public final void writeRows(String toF, int number) throws DaoException {
        DAIOStream dest = new DAIOStream(toF);
        attachStream(dest);
        int num = number;
        FileBackedDbManager _ref = this;
        try {
            if(!AppSettings.defaults.isAppendMode())
                _ref.hlate.replaceRows(num);
            else
                _ref.hlate.exportRows(num);
        }
        catch(Exception e) {
            String s = e.getClass().getName();
            if(s.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException ex = (DAException)e;
                throw new DaoException(ex);
            } else {
                throw new DaoException("EXCEPTIONFND", s);
            }
        }
    }

    /**
     * Reads a file into hlate's stream object.
     *
     * Returns 0, or -1 if the file cannot be opened.
     */
    public final int readFile(String fromF) throws DaoException {
        FileInputStream fis;
        try {
            fis = new FileInputStream(fromF);
        } catch (Exception e) {
            AppSupport.logException(e, "FILEOE", fromF, "hsql.Maildbex", "263", "FileinputStream");
            return -1;
        }
        DAIOStream in = new DAIOStream(fis, null);
        attachStream(in);
        FileBackedDbManager _ref = this;
        try {
            _ref.hlate.read();
        }
        catch(Exception e) {
            String s = e.getClass().getName();
            if(s.equals("com.ibm.ivj.eab.dab.DAException")) {
                DAException ex = (DAException)e;
                throw new DaoException(ex);
            } else {
                throw new DaoException("EXCEPTIONFND", s);
            }
        }
        try {
            fis.close();
        } catch (Exception e) {
            AppSupport.logException(e, "CLOSEFIC", fromF, "hsql.Maildbex", "276", "close");
        }
        return 0;
    }

}
