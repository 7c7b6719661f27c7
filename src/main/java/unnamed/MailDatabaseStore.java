package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class MailDatabaseStore
    extends StoreBase
    implements MailStoreAccess {
  private HierarStore store;

  private MailDatabaseStore(PrimKeyId primaryKeyObj, DatastoreJDBC datastoreObj,
                            String accountName) {
    store = new HierarStore(primaryKeyObj, datastoreObj);

    HierarStore.setDefaultDatastore(datastoreObj); // set/reset current datastore
    if (accountName == null) {
      HierarStore.setDefaultFileName(AppSettings.defaults.getDefaultAccountName());

    }
    else {
      HierarStore.setDefaultFileName(accountName);
    }
  }

  public MailDatabaseStore(DatastoreJDBC datastoreObj, String accountName) {
    store = new HierarStore(datastoreObj);
    HierarStore.setDefaultDatastore(datastoreObj); // set/reset current datastore
    if (accountName == null) {
      HierarStore.setDefaultFileName(AppSettings.defaults.getDefaultAccountName());

    }
    else {
      HierarStore.setDefaultFileName(accountName);
    }
  }

public final String getAccountName() {
     
     return store.getFileName();
  }

public final String getDisplayName() {
     
     return store.getSubject();
  }

public final String getServerHost() {
     
     return store.getSender();
  }

public final String getServerPort() {
     
     return store.getRecipient();
  }

public final String getUserName() {
     
     return store.getBody();
  }

public final String getFolderName() {
     
     return store.getAttachmentName();
  }
// Mutator methods

public final void setAccountName(String newAccount) {
     
     store.setFileName(newAccount);
     return;
  }

public final void setDisplayName(String newDisplay) {
     
     store.setSubject(newDisplay);
     return;
  }

public final void setServerHost(String newHost) {
     
     store.setSender(newHost);
     return;
  }

public final void setServerPort(String newPort) {
     
     store.setRecipient(newPort);
     return;
  }

public final void setUserName(String newUser) {
     
     store.setBody(newUser);
     return;
  }

public final void setFolderName(String newFolder) {
     
     store.setAttachmentName(newFolder);
     return;
  }

public final Object copy() {
     Object result;
     
     result = new MailDatabaseStore( (PrimKeyId) store.getPrimKeyId().clone(),
         store.getObjectsDatastore(), HierarStore.getDefaultFileName());

     ( (MailDatabaseStore) result).setAccountName(this.getAccountName());
     ( (MailDatabaseStore) result).setFolderName(this.getFolderName());
     ( (MailDatabaseStore) result).setServerHost(this.getServerHost());
     ( (MailDatabaseStore) result).setServerPort(this.getServerPort());
     ( (MailDatabaseStore) result).setDisplayName(this.getDisplayName());
     ( (MailDatabaseStore) result).setStream( (com.ibm.ivj.eab.dab.DAIOStream) store.getStream().
                                             clone());
     return result;
  }
// business methods
public final void connect() throws DaoException {
  try {
    store.insert();
  }
  catch (Exception e) {
    String className = e.getClass().getName();
    DaoException daoex;
    if (className.equals("com.ibm.ivj.eab.dab.DAException")) {
      daoex = new DaoException( (DAException) e);
    }
    else {
      daoex = new DaoException("EXCEPTIONFND", className);
    }
    throw daoex;
  }
}

public final void disconnect() throws DaoException {
  try {
    store.update();
  }
  catch (Exception e) {
    String className = e.getClass().getName();
    DaoException daoex;
    if (className.equals("com.ibm.ivj.eab.dab.DAException")) {
      daoex = new DaoException( (DAException) e);
    }
    else {
      daoex = new DaoException("EXCEPTIONFND", className);
    }
    throw daoex;
  }
}

public final DatastoreConnection getDatastoreHolder() {
  return new DatastoreConnection(store.getCurrentDatastore());
}

public final void setDatastoreHolder(DatastoreConnection dsHolder) {
  HierarStore.setDefaultDatastore(dsHolder.getDatastore()); // set/reset current datastore
}

private void setStream(DAIOStream newStream) {
  store.setStream(newStream);
  return;

}
/** Imports the given file through the helper, under the given user name.
 *
 * @param  runtimeFile java.lang.String - file to import
 * @param  userIdVal java.lang.String - user name to set
 * @throws DaoException
 */
public final void importFromFile(String runtimeFile, String userIdVal) throws DaoException {
	
    java.io.FileInputStream m;
    try {
        m = new java.io.FileInputStream(runtimeFile);
    } catch(java.io.FileNotFoundException fa) {
     throw new DaoException("FILENF", runtimeFile); } 
	setStream(new DAIOStream(m, null));
    setUserName(userIdVal);
    try {
	  store.load();
    } catch(Exception ex) {
      String className = ex.getClass().getName();
      DaoException daoex;
      if(className.equals("com.ibm.ivj.eab.dab.DAException")) {
        daoex = new DaoException( (DAException) ex);
      } else {
        daoex = new DaoException("EXCEPTIONFND", className);
      }
      throw daoex;
    }
    try {
    	m.close();
    } catch(Exception ex) {
        AppSupport.logException(ex, "CLOSEFIC", runtimeFile,
            "mysql.Maildbex", "240", "close()");
    }
}

public final void createFileIfMissing(String filename) throws DaoException {
  setStream(new DAIOStream(filename));
  connect();
  File outFile = new File(filename);
  if (!outFile.exists()) {
    try {
      outFile.createNewFile();
    }
    catch (Exception e) {
      return;
    }
  }
}
/** Writes records from the database to the specified file.
 * @param  fileName java.lang.String - output file name
 * @param  numOfRecords int - number of records
 */
public final void writeRecords(String fileName, int numOfRecords) throws DaoException {
    setStream(new DAIOStream(fileName));
    int numOfRec = numOfRecords;
    try {
        if(!AppSettings.defaults.isBufferMode()) {
           store.replaceRows(numOfRec);
        } else {
           store.exportRows(numOfRec);
        }
    } catch(Exception ex) {
      String className = ex.getClass().getName();
      DaoException daoex;
      if(className.equals("com.ibm.ivj.eab.dab.DAException")) {
        daoex = new DaoException( (DAException) ex);
      } else {
        daoex = new DaoException("EXCEPTIONFND", className);
      }
      throw daoex;
    }
}
/** Reads the specified file through the helper.
 * @param inFileName java.lang.String - input file name
 * @return int - -1 if the file cannot be opened, else 0
 */
public final int readFileContents(String inFileName) throws DaoException {
    java.io.FileInputStream m;
	  try {
		  m = new java.io.FileInputStream(inFileName);
	  } catch(Exception ex) {
		  AppSupport.logException(ex, "FILEOE", inFileName,
			  "mysql.Maildbex", "262", "FileInputStream");
		  return -1;
	  }
	setStream(new DAIOStream(m, null));
    try {
    	store.read();
    } catch(Exception ex) {
      String className = ex.getClass().getName();
      DaoException daoex;
      if(className.equals("com.ibm.ivj.eab.dab.DAException")) {
        daoex = new DaoException( (DAException) ex);
      } else {
        daoex = new DaoException("EXCEPTIONFND", className);
      }
      throw daoex;
    }
	try {
		m.close();
	} catch(Exception ex) {
            AppSupport.logException(ex, "CLOSEFIC", inFileName,
		  "mysql.Maildbex", "275", "close()");
	}
    return 0;
}
}
