/*
 * Wraps a DateRecordData bean behind AuthorInterface, passing title, subject, category, author,
 * keyword and date values straight through to the bean. Each of the four persistence calls maps
 * onto one bean operation: save runs update, saveCopy runs add, reload runs retrieve and close
 * runs delete. Each of them rethrows failures the same way. The datastore and start key are static
 * on DateRecordData, so the datastore constructor and setDatastoreHandle change them for all beans
 * of that type.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * Adapts AuthorInterface onto a DateRecordData bean. Save, reload and close failures surface as
 * DaoException.
 */
public final class DateRecordWrapper extends TaskElement implements AuthorInterface {
  /**
   * Holds the record's fields and modified state; set once by either constructor.
   */
  private DateRecordData data;

  /**
   * Creates a fresh bean on ds and also installs ds and the start key class-wide; a null startKey
   * means the application default key.
   */
  public DateRecordWrapper(DatastoreJDBC ds, String startKey) {
    data = new DateRecordData(ds);
    DateRecordData.setDatastore(ds);
    if (startKey == null) {
      DateRecordData.setStartKey(AppSettings.settings.getDefaultKey());
    } else {
      DateRecordData.setStartKey(startKey);
    }
  }

  /**
   * Adopts an existing bean as is, leaving the class-wide datastore and start key untouched.
   */
  public DateRecordWrapper(DateRecordData inputBean) {
    data = inputBean;
  }

  @Override
  public final boolean isChanged() {
    return data.isModified();
  }

  @Override
  public final String getTitle() {
    return data.getTitle();
  }

  @Override
  public final String getSubject() {
    return data.getSubject();
  }

  @Override
  public final String getCategory() {
    return data.getCategory();
  }

  @Override
  public final String getAuthor() {
    return data.getAuthor();
  }

  @Override
  public final String getKeywords() {
    return data.getKeywords();
  }

  @Override
  public final void setTitle(String title) {
    data.setTitle(title);
  }

  @Override
  public final void setSubject(String subject) {
    data.setSubject(subject);
  }

  @Override
  public final void setCategory(String category) {
    data.setCategory(category);
  }

  @Override
  public final void setAuthor(String author) {
    data.setAuthor(author);
  }

  @Override
  public final void setKeywords(String keywords) {
    data.setKeywords(keywords);
  }

  @Override
  public final void save() {
    try {
      data.update();
    } catch (Exception e) {
      String eName;
      // Only an exact DAException is wrapped directly; its subclasses and all other exceptions
      // become EXCEPTIONFND with the class name, losing their message.
      if ((eName = e.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)e);
      }
      throw new DaoException("EXCEPTIONFND", eName);
    }
  }

  @Override
  public final void saveCopy() {
    try {
      // Same error translation as save, but through the bean's add operation, so saveCopy failures
      // also come back as DaoException.
      data.add();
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
      data.retrieve();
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
      data.delete();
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
    return new DatastoreConnection(
        data.getCurrentDatastore());
  }

  @Override
  public final void setDatastoreHandle(DatastoreConnection h) {
    // Takes only the datastore from h and sets it class-wide on DateRecordData, so every wrapper
    // and bean of that type sees it.
    DateRecordData.setDatastore(h.getDatastore());
  }

  @Override
  public final Date getCreatedDate() {
    // Dates are java.sql.Date and pass to and from the bean without any conversion.
    return data.getCreatedDate();
  }

  @Override
  public final Date getModifiedDate() {
    return data.getModifiedDate();
  }

  @Override
  public final void setCreatedDate(Date date) {
    data.setCreatedDate(date);
  }

  @Override
  public final void setModifiedDate(Date date) {
    data.setModifiedDate(date);
  }

}
