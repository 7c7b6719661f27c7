package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * Adapts AuthorInterface onto a Task3, the TASK row of slots 1 (HSQL) and 2 (INSTANT_DB).
 */
public final class RowStoreA extends TaskElement implements AuthorInterface {
  private Task3 row;

  /**
   * Binds the class-level datastore and table prefix. A null prefix uses the application default.
   */
  public RowStoreA(DatastoreJDBC ds, String prefix) {
    row = new Task3(ds);
    Task3.setDatastore(ds);
    Task3.setTablePrefix(prefix == null ? AppSettings.current.getTablePrefix() : prefix);
  }

  /**
   * Wraps an existing row and leaves the class-level datastore and prefix as they were.
   */
  public RowStoreA(Task3 row) {
    this.row = row;
  }

  @Override
  public final boolean isChanged() {
    return row.isModified();
  }

  @Override
  public final String getTitle() {
    return row.getPrimkey();
  }

  @Override
  public final String getSubject() {
    return row.getEtat();
  }

  @Override
  public final String getCategory() {
    return row.getIntitule();
  }

  @Override
  public final String getAuthor() {
    return row.getDescription();
  }

  @Override
  public final String getKeywords() {
    return row.getResultat();
  }

  @Override
  public final void setTitle(String title) {
    row.setPrimkey(title);
  }

  @Override
  public final void setSubject(String subject) {
    row.setEtat(subject);
  }

  @Override
  public final void setCategory(String category) {
    row.setIntitule(category);
  }

  @Override
  public final void setAuthor(String author) {
    row.setDescription(author);
  }

  @Override
  public final void setKeywords(String keywords) {
    row.setResultat(keywords);
  }

  @Override
  public final void save() {
    try {
      row.update();
    } catch (Exception e) {
      throw DaoException.wrap(e);
    }
  }

  @Override
  public final void saveCopy() {
    try {
      row.add();
    } catch (Exception e) {
      throw DaoException.wrap(e);
    }
  }

  @Override
  public final void reload() {
    try {
      row.retrieve();
    } catch (Exception e) {
      throw DaoException.wrap(e);
    }
  }

  @Override
  public final void close() {
    try {
      row.delete();
    } catch (Exception e) {
      throw DaoException.wrap(e);
    }
  }

  @Override
  public final DatastoreConnection getDatastoreHandle() {
    return new DatastoreConnection(row.getCurrentDatastore());
  }

  @Override
  public final void setDatastoreHandle(DatastoreConnection h) {
    // Static setter: this switches the datastore of every Task3.
    Task3.setDatastore(h.getDatastore());
  }

  @Override
  public final Date getCreatedDate() {
    return row.getDebut();
  }

  @Override
  public final Date getModifiedDate() {
    return row.getFin();
  }

  @Override
  public final void setCreatedDate(Date date) {
    row.setDebut(date);
  }

  @Override
  public final void setModifiedDate(Date date) {
    row.setFin(date);
  }
}
