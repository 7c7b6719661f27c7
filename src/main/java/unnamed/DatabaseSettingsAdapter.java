/*
 * Maps the settings interface onto the fields of a LicenseKey3 record. Each setting is stored in a
 * field with an unrelated name, such as host in the global key and path in the type. first and
 * last both retrieve the record, previous adds it and next updates it, and every failure is
 * rethrown as a DaoException.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class DatabaseSettingsAdapter extends AltDatabaseAdapter implements SettingsContract {

  private LicenseKey3 settings;

  /**
   * LicenseKey3.setDatastore and setSchemaPrefix are static, so this constructor changes the
   * datastore and schema for every LicenseKey3 user. A null schema means the application's schema
   * prefix is used.
   */
  public DatabaseSettingsAdapter (DatastoreJDBC datastore, String schema) {
    settings = new LicenseKey3(datastore);
    LicenseKey3.setDatastore(datastore);
    if (schema == null)
      LicenseKey3.setSchemaPrefix(AppSettings.instance.getSchemaPrefix());
    else
      LicenseKey3.setSchemaPrefix(schema);
  }

  /**
   * This wraps an existing record and leaves the static datastore and schema prefix as they are.
   */
  public DatabaseSettingsAdapter(LicenseKey3 licenseKey) {
    settings = licenseKey;
  }

  @Override
  public final void setName(String s) {
    settings.setFirstName(s);
  }

  @Override
  public final void setHost(String s) {
    settings.setGlobalKey(s);
  }

  @Override
  public final void setPort(String s) {
    settings.setName(s);
  }

  @Override
  public final void setUser(String s) {
    settings.setOriginKey(s);
  }

  @Override
  public final void setPassword(String s) {
    // The password is written through setDataIdValue, while getPassword reads getPrimKey, so the
    // value read back depends on how LicenseKey3 links those two fields.
    settings.setDataIdValue(s);
  }

  @Override
  public final void setSchema(String s) {
    settings.setRelease(s);
  }

  @Override
  public final void setPath(String s) {
    settings.setType(s);
  }

  @Override
  public final void setOption(String s) {
    settings.setVersion(s);
  }

  @Override
  public final String getName9() {
    return settings.getFirstName();
  }

  @Override
  public final String getHost() {
    return settings.getGlobalKey();
  }

  @Override
  public final String getPort() {
    return settings.getName();
  }

  @Override
  public final String getUser() {
    return settings.getOriginKey();
  }

  @Override
  public final String getPassword() {
    return settings.getPrimKey();
  }

  @Override
  public final String getSchema() {
    return settings.getRelease();
  }

  @Override
  public final String getPath() {
    return settings.getType();
  }

  @Override
  public final String getOption() {
    return settings.getVersion();
  }

  @Override
  public final void setCurrentDatastore(DatastoreConnection datastore) {
    // Only the static LicenseKey3 datastore changes. The record already wrapped here is kept.
    LicenseKey3.setDatastore(datastore.getDatastore());
  }

  @Override
  public final void first() {
    try {
      settings.retrieve();
    }
    catch (Exception exception) {
      String s = exception.getClass().getName();
      // Only an exception whose class is exactly DAException is wrapped with its details. Every
      // other type is reduced to its class name under EXCEPTIONFND.
      if (s.equals("com.ibm.ivj.eab.dab.DAException"))
        throw new DaoException((DAException)exception);
      else
        throw new DaoException("EXCEPTIONFND", s);
    }
  }

  @Override
  public final void previous() {
    try {
      settings.add();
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
      settings.update();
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
  public final void last() {
    try {
      // last performs the same retrieve as first.
      settings.retrieve();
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
