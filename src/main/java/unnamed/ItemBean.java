package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ItemBean extends AbstractItemBean implements UserConfigSource {
  private ProgramConfig2 accessBean;

  public ItemBean() {
    super();
    accessBean = new ProgramConfig2();
    accessBean.setIconIndex((short)100);
    AppSettings settings = AppSettings.instance;
    String schemaPrefix = settings.getDefaultSchemaPrefix();
    ProgramConfig2.setSchemaPrefix(schemaPrefix);
  }

  public ItemBean(ProgramConfig2 accessBean) {
    super();
    this.accessBean = accessBean;
  }

  public ItemBean(DatastoreJDBC dataStore, String schemaPrefix) {
    super();
    accessBean = new ProgramConfig2(dataStore);
    ProgramConfig2.setDefaultDatastore(dataStore);
    accessBean.setIconIndex((short) 100);
    if(schemaPrefix != null) {
      ProgramConfig2.setSchemaPrefix(schemaPrefix);
    } else {
       AppSettings settings = AppSettings.instance;
       schemaPrefix = settings.getDefaultSchemaPrefix();
       ProgramConfig2.setSchemaPrefix(schemaPrefix);
    }
  }

  public final String getName4() {
    return accessBean.getConfigName();
  }

  public final String getFirstName() {
    return accessBean.getDirectoryName();
  }

  public final String getDepartmentCode() {
    return accessBean.getExtension();
  }

  public final String getUserCode() {
    return accessBean.getFileName();
  }

  public final short getVersion() {
    return accessBean.getIconIndex();
  }

  public final void setName(String name) {
    accessBean.setConfigName(name);
  }

  public final void setFirstName(String firstName) {
    accessBean.setDirectoryName(firstName);
  }

  public final void setDepartmentCode(String departmentCode) {
    accessBean.setDataIdFileName(departmentCode);
  }

  public final void setUserCode(String userCode) {
    accessBean.setFileName(userCode);
  }

  public final void setVersion(short version) {
    accessBean.setIconIndex(version);
  }

  public final boolean isValid() {
    return (accessBean.isModified() == true);
  }

  public final void reload() {
    try {
      accessBean.add();
    } catch (Exception e) {
      DaoException daoException = null;
      String className =  e.getClass().getName();
      if (className.equals("com.ibm.ivj.eab.dab.DAException"))
        daoException = new DaoException((DAException) e);
      else
        daoException = new DaoException("EXCEPTIONFND", className);
      throw sneakyThrow(daoException);
    }
  }

  public final void save() {
    try {
      accessBean.update();
    } catch (Exception e) {
      DaoException daoException = null;
      String className =  e.getClass().getName();
      if (className.equals("com.ibm.ivj.eab.dab.DAException"))
        daoException = new DaoException((DAException) e);
      else
        daoException = new DaoException("EXCEPTIONFND", className);
      throw sneakyThrow(daoException);
    }
  }

  public final void clear() {
    try {
      accessBean.retrieve();
    } catch (Exception e) {
      DaoException daoException = null;
      String className =  e.getClass().getName();
      if (className.equals("com.ibm.ivj.eab.dab.DAException"))
        daoException = new DaoException((DAException) e);
      else
        daoException = new DaoException("EXCEPTIONFND", className);
      throw sneakyThrow(daoException);
    }
  }

  public final void refresh() {
    try {
      accessBean.delete();
    } catch (Exception e) {
      DaoException daoException = null;
      String className =  e.getClass().getName();
      if (className.equals("com.ibm.ivj.eab.dab.DAException"))
        daoException = new DaoException((DAException) e);
      else
        daoException = new DaoException("EXCEPTIONFND", className);
      throw sneakyThrow(daoException);
    }
  }

  public final DatastoreConnection getSettings() {
    // Get the Datastore object from the accessBean.
    DatastoreJDBC dataStore = accessBean.getCurrentDatastore();

    // Then use it to create DatastoreConnection object.
    DatastoreConnection datastoreConnection = new DatastoreConnection(dataStore);

    // Return the DatastoreConnection object.
    return datastoreConnection;
  }

  public final void setSettings(DatastoreConnection datastoreConnection) {
    // Get the DatastoreJDBC object from the datastoreConnection
    DatastoreJDBC dataStore = datastoreConnection.getDatastore();

    // Set the default datastore in the accessBean.
    accessBean.setDefaultDatastore(dataStore);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
