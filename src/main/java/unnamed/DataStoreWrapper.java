/*
 * Exposes a DataStoreSettings bean through ElementAccessor. The key getters and setters pass
 * straight through to the bean, and the cursor moves (first, last, next, previous, setPosition)
 * run on the bean and rethrow any failure as DataStoreException. The datastore and start key are
 * static on DataStoreSettings, so the constructor and setCursor change them for every instance,
 * while getCursor wraps only this instance's current datastore. setRange and refreshAll are built
 * on the cursor moves and share their error translation.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class DataStoreWrapper extends ElementAccessorBase implements ElementAccessor {
  /**
   * Backing bean for every accessor; only the constructor assigns it.
   */
  private DataStoreSettings settings;

  public DataStoreWrapper(DatastoreJDBC ds, String startKey) {
    settings = new DataStoreSettings(ds);
    // Static call: the datastore becomes class-wide for DataStoreSettings, not just for this
    // instance.
    DataStoreSettings.setDatastore(ds);
    // A null start key falls back to the application default key; any other value, an empty string
    // included, is used as given.
    if (startKey == null) {
      DataStoreSettings.setStartKey(AppDefaults.settings.getDefaultKey());
    } else {
      DataStoreSettings.setStartKey(startKey);
    }
  }

  @Override
  public final String getElemKey() {
    return settings.getElemKey();
  }

  @Override
  public final String getParentKey() {
    return settings.getParentKey();
  }

  @Override
  public final String getSalleKey() {
    return settings.getSalleKey();
  }

  @Override
  public final String getArmKey() {
    return settings.getArmKey();
  }

  @Override
  public final String getDosKey() {
    return settings.getDosKey();
  }

  @Override
  public final String getClasKey() {
    return settings.getClasKey();
  }

  @Override
  public final void setElemKey(String value) {
    settings.setElemKey(value);
  }

  @Override
  public final void setParentKey(String value) {
    settings.setParentKey(value);
  }

  @Override
  public final void setSalleKey(String value) {
    settings.setSalleKey(value);
  }

  @Override
  public final void setArmKey(String value) {
    settings.setArmKey(value);
  }

  @Override
  public final void setDosKey(String value) {
    settings.setDosKey(value);
  }

  @Override
  public final void setClasKey(String value) {
    settings.setClasKey(value);
  }

  @Override
  public final void setInterKey(String value) {
    settings.setInterKey(value);
  }

  @Override
  public final boolean isFolded() {
    // Answers from the bean's modified flag; this class keeps no change state of its own.
    return settings.isModified();
  }

  @Override
  public final String getRootKey() {
    String nuid;
    // Returns null when no root path is stored; otherwise the path is canonicalized, e.g. a
    // relative "data/../root" resolves to an absolute path ending in "root" against the working
    // directory.
    if ((nuid = settings.getRootPath()) != null) {
      File root = new File(nuid);
      try {
        nuid = root.getCanonicalPath();
      } catch (Exception e) {
        nuid = root.getPath();
      }
    }
    return nuid;
  }

  @Override
  public final void next() {
    try {
      settings.next();
    } catch (Exception e) {
      String eName;
      // The match is on the exact class name, so a subclass of DAException takes the generic
      // branch below; a plain DAException is handed whole to the DataStoreException constructor.
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DataStoreException((DAException)e);
      }
      // Any other exception, runtime ones included, is reported as code EXCEPTIONFND plus its
      // class name only; its message and stack trace are not passed on.
      throw new DataStoreException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void previous() {
    try {
      settings.previous();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DataStoreException((DAException)e);
      }
      throw new DataStoreException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void first() {
    try {
      settings.first();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DataStoreException((DAException)e);
      }
      throw new DataStoreException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void last() {
    try {
      settings.last();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DataStoreException((DAException)e);
      }
      throw new DataStoreException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final Cursor2 getCursor() {
    // A new Cursor2 is built on each call, so two calls give distinct objects over the same
    // current datastore.
    return new Cursor2(
        settings.getCurrentDatastore());
  }

  @Override
  public final void setCursor(Cursor2 h) {
    // Only the datastore from h is used, and it is set class-wide on DataStoreSettings, so every
    // wrapper sees the change.
    DataStoreSettings.setDatastore(h.getDatastore());
  }

  @Override
  public final void setRange(String fromClasKey, String toClasKey) {
    // toClasKey is stored before next() moves the cursor, so a failing move still leaves the new
    // clas key set.
    setClasKey(toClasKey);
    next();
  }

  @Override
  public final void refreshAll() {
    // Repositions at the first record; errors surface as DataStoreException through first().
    first();
  }

  @Override
  public final void setPosition(int posn) {
    try {
      // The mode is read from the app-wide settings on every call, so a change to that setting
      // applies to the next setPosition without recreating the wrapper.
      if (!AppDefaults.settings.useAbsolutePosition()) {
        settings.setRelativePosition(posn);
      } else {
        settings.setAbsolutePosition(posn);
      }
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DataStoreException((DAException)e);
      }
      throw new DataStoreException("EXCEPTIONFND", eName);
    }
  }
}
