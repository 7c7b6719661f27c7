/*
 * Exposes connection settings stored in a database table through the settings interface: each
 * getter and setter passes through to one SettingsManager record. first, previous and next
 * retrieve, add and update that record. setPosition loads a record by index, either through load
 * or through loadDirect depending on the application's direct-access flag. Every failure is
 * rethrown as a DaoException.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class DatabaseSettings extends DatabaseAdapterFactory2 implements
        SettingsContract2 {

  private SettingsManager settings;

  /**
   * SettingsManager.setDatastore and setSchemaPrefix are static, so each new instance changes the
   * datastore and schema that all SettingsManager users share. A null schema falls back to the
   * application's schema prefix.
   */
  public DatabaseSettings (DatastoreJDBC datastore, String schema)
  {
    settings = new SettingsManager(datastore);
    SettingsManager.setDatastore(datastore);
    if (schema == null) {
      SettingsManager.setSchemaPrefix(AppSettings.instance.getSchemaPrefix());
    }
    else {
      SettingsManager.setSchemaPrefix(schema);
    }
  }

  @Override
  public final String getName8() {
    return settings.getName();
  }

  @Override
  public final String getCanonicalPath() {
    // If canonical resolution throws, the stored path is returned as given by File.getPath rather
    // than failing.
    String s = settings.getPath();
    File file = new File(s);
    try {
      s = file.getCanonicalPath();
    }
    catch (Exception exception) {
      s = file.getPath();
    }
    return s;
  }

  @Override
  public final String getHost() {
    return settings.getHost();
  }

  @Override
  public final String getPort() {
    return settings.getPort();
  }

  @Override
  public final String getUser() {
    return settings.getUser();
  }

  @Override
  public final String getPassword() {
    return settings.getPassword();
  }

  @Override
  public final String getSchema() {
    return settings.getSchema();
  }

  @Override
  public final void setName(String s) {
    settings.setName(s);
  }

  @Override
  public final void setHost(String s) {
    settings.setHost(s);
  }

  @Override
  public final void setPort(String s) {
    settings.setPort(s);
  }

  @Override
  public final void setUser(String s) {
    settings.setUser(s);
  }

  @Override
  public final void setPassword(String s) {
    settings.setPassword(s);
  }

  @Override
  public final void setSchema(String s) {
    settings.setSchema(s);
  }

  @Override
  public final void setPath(String s) {
    settings.setPath(s);
  }

  @Override
  public final void first() {
    try {
      settings.retrieveRecord();
    }
    catch (Exception exception) {
      String s = exception.getClass().getName();
      // The class name is compared exactly, so only a plain DAException is wrapped whole. Any
      // other exception, including a subclass of DAException, becomes EXCEPTIONFND carrying just
      // its class name, and the original cause is dropped.
      if (s.equals("com.ibm.ivj.eab.dab.DAException"))
        throw new DaoException((DAException)exception);
      else
        throw new DaoException("EXCEPTIONFND", s);
    }
  }

  @Override
  public final void previous() {
    try {
      // previous adds the current record to the table rather than moving backward.
      settings.addRecord();
    }
    catch (Exception exception) {
      String s = exception.getClass().getName();
      if (s.equals("com.ibm.ivj.eab.dab.DAException"))
        throw new DaoException((DAException)exception);
      else
        throw new DaoException("EXCEPTIONFND", s);
    }
  }

  @Override
  public final void next() {
    try {
      // next writes the current values back with updateRecord.
      settings.updateRecord();
    }
    catch (Exception exception) {
      String s = exception.getClass().getName();
      if (s.equals("com.ibm.ivj.eab.dab.DAException"))
        throw new DaoException((DAException)exception);
      else
        throw new DaoException("EXCEPTIONFND", s);
    }
  }

  @Override
  public final DatastoreConnection getCurrentDatastore() {
    // Each call creates a new wrapper around the record's current datastore.
    return new DatastoreConnection(settings.getCurrentDatastore());
  }

  @Override
  public final void setCurrentDatastore(DatastoreConnection datastore) {
    // This changes only the static datastore shared by SettingsManager. The settings record
    // already held by this instance is not replaced.
    SettingsManager.setDatastore(datastore.getDatastore());
  }

  @Override
  public final void setPosition(int i) {
    try {
      // The index i goes to loadDirect when the application allows direct access, and to load
      // otherwise.
      if (!AppSettings.instance.isDirectAccess())
        settings.load(i);
      else
        settings.loadDirect(i);
    }
    catch (Exception exception) {
      String s = exception.getClass().getName();
      if (s.equals("com.ibm.ivj.eab.dab.DAException"))
        throw new DaoException((DAException)exception);
      else
        throw new DaoException("EXCEPTIONFND", s);
    }
  }
}
