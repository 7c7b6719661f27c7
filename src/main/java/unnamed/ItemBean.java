/*
 * Adapts a ProgramConfig2 access bean to the AbstractItemBean and UserConfigSource shape. Property
 * getters and setters forward to the wrapped bean. add, update, retrieve and delete call the bean
 * and turn any exception into a DaoException that is rethrown without a declared checked
 * exception. Two constructors also set static state on ProgramConfig2: the schema prefix and, when
 * given a datastore, the default datastore, so building a bean changes those settings for the
 * class.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ItemBean extends AbstractItemBean implements UserConfigSource {
  private ProgramConfig2 accessBean;

  /**
   * Starts a new access bean with icon index 100 and the application's default schema prefix from
   * AppSettings.instance.
   */
  public ItemBean() {
    super();
    accessBean = new ProgramConfig2();
    accessBean.setIconIndex((short)100);
    AppSettings settings = AppSettings.instance;
    String schemaPrefix = settings.getDefaultSchemaPrefix();
    ProgramConfig2.setSchemaPrefix(schemaPrefix);
  }

  /**
   * Wraps an existing access bean as it is; no icon index, schema prefix or datastore is set here.
   */
  public ItemBean(ProgramConfig2 accessBean) {
    super();
    this.accessBean = accessBean;
  }

  /**
   * A null schemaPrefix falls back to the AppSettings default, the same value the no-arg
   * constructor uses.
   */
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

  public final String getConfigName() {
    return accessBean.getConfigName();
  }

  public final String getDirectoryName() {
    return accessBean.getDirectoryName();
  }

  public final String getExtension() {
    return accessBean.getExtension();
  }

  public final String getFileName() {
    return accessBean.getFileName();
  }

  public final short getNicon() {
    return accessBean.getIconIndex();
  }

  public final void setConfigName(String name) {
    accessBean.setConfigName(name);
  }

  public final void setDirectoryName(String firstName) {
    accessBean.setDirectoryName(firstName);
  }

  public final void setExtension(String departmentCode) {
    accessBean.setDataIdFileName(departmentCode);
  }

  public final void setFileName(String userCode) {
    accessBean.setFileName(userCode);
  }

  public final void setNicon(short version) {
    accessBean.setIconIndex(version);
  }

  public final boolean isModified() {
    return (accessBean.isModified() == true);
  }

  /**
   * The exception is matched by exact class name, so a DAException is wrapped with its own
   * details. A subclass of DAException, or any other exception, becomes an EXCEPTIONFND
   * DaoException that carries only the class name. The same handling repeats in update, retrieve
   * and delete.
   */
  public final void add() {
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

  public final void update() {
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

  public final void retrieve() {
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

  public final void delete() {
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

  /**
   * Builds a new DatastoreConnection around the access bean's current datastore on every call.
   */
  public final DatastoreConnection getSettings() {
    // Get the Datastore object from the accessBean.
    DatastoreJDBC dataStore = accessBean.getCurrentDatastore();

    // Then use it to create DatastoreConnection object.
    DatastoreConnection datastoreConnection = new DatastoreConnection(dataStore);

    // Return the DatastoreConnection object.
    return datastoreConnection;
  }

  /**
   * Calls setDefaultDatastore through the access bean, the same setter the datastore constructor
   * calls on ProgramConfig2 itself.
   */
  public final void setSettings(DatastoreConnection datastoreConnection) {
    // Get the DatastoreJDBC object from the datastoreConnection
    DatastoreJDBC dataStore = datastoreConnection.getDatastore();

    // Set the default datastore in the accessBean.
    accessBean.setDefaultDatastore(dataStore);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // The unchecked cast lets each call site infer T as RuntimeException, so no throws clause is
    // needed, and the original object is thrown unchanged. The RuntimeException return type only
    // lets callers write throw before the call.
    throw (T) throwable;
  }
}
