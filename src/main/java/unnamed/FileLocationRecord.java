/*
 * Presents a FileLocationData bean through FileLocationInterface; almost every getter and setter
 * passes straight through. The one translated field is the file path. setFilePath stores it in the
 * application window's stored form, and getFilePath converts it back to local form and then
 * rebases it between the local and user file folders, depending on the platform. save, saveAs,
 * reload and close run the bean operations of the same names and rethrow failures as DaoException.
 * The datastore and start key are static on FileLocationData, so the constructor and
 * setDatastoreHandle that set them affect every record of this type.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.vellator.dialog.StartupUtil;

public final class FileLocationRecord extends FileLocationBase implements FileLocationInterface {
  /**
   * Backing bean for all fields and the modified flag; assigned only in the constructors.
   */
  private FileLocationData data;

  /**
   * Wraps an existing bean without seeding email or target name and without touching the
   * class-wide datastore or start key.
   */
  public FileLocationRecord(FileLocationData inputBean) {
    data = inputBean;
  }

  /**
   * Only this constructor seeds a new record: email becomes AppSupport.nullId() and target name
   * the current user's id. This happens after the class-level datastore and start key are set.
   */
  public FileLocationRecord(DatastoreJDBC ds, String startKey) {
    data = new FileLocationData(ds);
    FileLocationData.setDatastore(ds);
    // A null startKey means the application's default key; any other value is used as given.
    if (startKey == null) {
      FileLocationData.setStartKey(AppSettings.settings.getDefaultKey());
    } else {
      FileLocationData.setStartKey(startKey);
    }
    data.setEmail(AppSupport.nullId());
    data.setTargetName(AppSettings.currentUserId());
  }

  @Override
  public final String getFilePath() {
    String filePath;
    // Rebase paths under the local files folder onto the current platform's layout
    if ((filePath = AppSupport.appWindow.toLocalPath(data.getStoredPath())) != null) {
      // On Unix only paths that begin with localFilesDir are moved; any other path is returned
      // exactly as toLocalPath gave it.
      if (Platform.isUnix()) {
        if (filePath.startsWith(AppSupport.localFilesDir)) {
          // The localFilesDir prefix is swapped for userFilesDir and the rest is kept, e.g. with
          // localFilesDir "L" and userFilesDir "U", "L\sub\a.txt" becomes "U\sub\a.txt" before the
          // separators are changed.
          filePath = AppSupport.userFilesDir +
              filePath.substring(AppSupport.localFilesDir.length());
          // replaceChars is given backslash as the character to change and '/' as the replacement,
          // so the rebased path ends up with forward-slash separators.
          filePath = StartupUtil.replaceChars(filePath,
              "\\", "/".charAt(0));
        }
      } else if (filePath.startsWith("/")) {
        int indx;
        // The first "localfiles" anywhere in the path is the split point, even inside a longer
        // name. E.g. "/mnt/share/localfiles/docs/a.txt" gives indx 11, and the tail from index 21
        // is "/docs/a.txt", which is appended to localFilesDir. A leading-slash path with no
        // "localfiles" in it is returned unchanged.
        if ((indx = filePath.indexOf("localfiles")) >= 0) {
          filePath = AppSupport.localFilesDir +
              filePath.substring(indx + "localfiles".length());
          // Forward slashes are then changed to backslashes, giving a backslash-separated result.
          filePath = StartupUtil.replaceChars(filePath,
              "/", "\\".charAt(0));
        }
      }
    }
    return filePath;
  }

  @Override
  public final String getSiteName() {
    return data.getSiteName();
  }

  @Override
  public final String getOwnerName() {
    return data.getOwnerName();
  }

  @Override
  public final String getContactName() {
    return data.getContactName();
  }

  @Override
  public final String getPhone() {
    return data.getPhone();
  }

  @Override
  public final String getFax() {
    return data.getFax();
  }

  @Override
  public final String getEmail() {
    // A record built with a datastore reads AppSupport.nullId() here until setEmail is called.
    return data.getEmail();
  }

  @Override
  public final String getWebsite() {
    return data.getWebsite();
  }

  @Override
  public final String getStreet() {
    return data.getStreet();
  }

  @Override
  public final String getSuite() {
    return data.getSuite();
  }

  @Override
  public final String getCity() {
    return data.getCity();
  }

  @Override
  public final String getState() {
    return data.getState();
  }

  @Override
  public final String getPostalCode() {
    return data.getPostalCode();
  }

  @Override
  public final String getCountry() {
    return data.getCountry();
  }

  @Override
  public final String getRegion() {
    return data.getRegion();
  }

  @Override
  public final String getNotes() {
    return data.getNotes();
  }

  @Override
  public final String getCreatedBy() {
    return data.getCreatedBy();
  }

  @Override
  public final String getCreatedOn() {
    return data.getCreatedOn();
  }

  @Override
  public final String getModifiedBy() {
    return data.getModifiedBy();
  }

  @Override
  public final String getLanguage() {
    return data.getLanguage();
  }

  @Override
  public final String getCode() {
    return data.getCode();
  }

  @Override
  public final String getVersion() {
    return data.getVersion();
  }

  @Override
  public final String getStatus() {
    return data.getStatus();
  }

  @Override
  public final String getKind() {
    return data.getKind();
  }

  @Override
  public final String getLabel() {
    return data.getLabel();
  }

  @Override
  public final String getSummary() {
    return data.getSummary();
  }

  @Override
  public final String getSourceName() {
    return data.getSourceName();
  }

  @Override
  public final String getTargetName() {
    // A record built with a datastore starts with the current user's id here.
    return data.getTargetName();
  }

  @Override
  public final String getBackupPath() {
    return data.getBackupPath();
  }

  @Override
  public final String getArchiveName() {
    return data.getArchiveName();
  }

  @Override
  public final String getSignature() {
    return data.getSignature();
  }

  @Override
  public final String getRevision() {
    return data.getRevision();
  }

  @Override
  public final int getPriority() {
    // Priority is an int, unlike the string fields around it, and passes through unchanged.
    return data.getPriority();
  }

  @Override
  public final void setFilePath(String value) {
    // Only the stored-form conversion happens on write. The platform rebasing in getFilePath
    // happens on read only, so a path read back can differ from the one that was set.
    data.setStoredPath(AppSupport.appWindow.toStoredPath(value));
  }

  @Override
  public final void setSiteName(String value) {
    data.setSiteName(value);
  }

  @Override
  public final void setOwnerName(String value) {
    data.setOwnerName(value);
  }

  @Override
  public final void setContactName(String value) {
    data.setContactName(value);
  }

  @Override
  public final void setPhone(String value) {
    data.setPhone(value);
  }

  @Override
  public final void setFax(String value) {
    data.setFax(value);
  }

  @Override
  public final void setEmail(String value) {
    data.setEmail(value);
  }

  @Override
  public final void setWebsite(String value) {
    data.setWebsite(value);
  }

  @Override
  public final void setStreet(String value) {
    data.setStreet(value);
  }

  @Override
  public final void setSuite(String value) {
    data.setSuite(value);
  }

  @Override
  public final void setCity(String value) {
    data.setCity(value);
  }

  @Override
  public final void setState(String value) {
    data.setState(value);
  }

  @Override
  public final void setPostalCode(String value) {
    data.setPostalCode(value);
  }

  @Override
  public final void setCountry(String value) {
    data.setCountry(value);
  }

  @Override
  public final void setRegion(String value) {
    data.setRegion(value);
  }

  @Override
  public final void setNotes(String value) {
    data.setNotes(value);
  }

  @Override
  public final void setCreatedBy(String value) {
    data.setCreatedBy(value);
  }

  @Override
  public final void setCreatedOn(String value) {
    data.setCreatedOn(value);
  }

  @Override
  public final void setModifiedBy(String value) {
    data.setModifiedBy(value);
  }

  @Override
  public final void setLanguage(String value) {
    data.setLanguage(value);
  }

  @Override
  public final void setCode(String value) {
    data.setCode(value);
  }

  @Override
  public final void setVersion(String value) {
    data.setVersion(value);
  }

  @Override
  public final void setStatus(String value) {
    data.setStatus(value);
  }

  @Override
  public final void setKind(String value) {
    data.setKind(value);
  }

  @Override
  public final void setLabel(String value) {
    data.setLabel(value);
  }

  @Override
  public final void setSummary(String value) {
    data.setSummary(value);
  }

  @Override
  public final void setSourceName(String value) {
    data.setSourceName(value);
  }

  @Override
  public final void setTargetName(String value) {
    data.setTargetName(value);
  }

  @Override
  public final void setBackupPath(String value) {
    data.setBackupPath(value);
  }

  @Override
  public final void setArchiveName(String value) {
    data.setArchiveName(value);
  }

  @Override
  public final void setSignature(String value) {
    data.setSignature(value);
  }

  @Override
  public final void setRevision(String value) {
    data.setRevision(value);
  }

  @Override
  public final void setPriority(int value) {
    data.setPriority(value);
  }

  @Override
  public final boolean isChanged() {
    // Reports the bean's own modified flag; this class keeps no change state of its own.
    return data.isModified();
  }

  @Override
  public final void save() {
    try {
      data.save();
    } catch (Exception e) {
      String eName;
      // Exact class-name match: only a plain DAException is wrapped whole. Its subclasses and
      // every other exception become EXCEPTIONFND plus the class name, without the original
      // message.
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void saveAs() {
    try {
      // Runs the bean's saveAs, with the same error translation as save.
      data.saveAs();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void reload() {
    try {
      // Runs the bean's reload; a failure reaches the caller as DaoException, never as the raw
      // exception.
      data.reload();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void close() {
    try {
      // The wrapper holds nothing but the bean, so closing the bean is all there is to release
      // here.
      data.close();
    } catch (Exception e) {
      String eName;
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  /**
   * Each call returns a new DatastoreConnection around the bean's current datastore.
   */
  @Override
  public final DatastoreConnection getDatastoreHandle() {
    // Each call builds a new handle object around the datastore the bean is using right now.
    return new DatastoreConnection(
        data.getCurrentDatastore());
  }

  @Override
  public final void setDatastoreHandle(DatastoreConnection h) {
    // Only the datastore from h is used, and it is set class-wide on FileLocationData, so other
    // records of this type switch too.
    FileLocationData.setDatastore(h.getDatastore());
  }
}
