package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * Adapts AuthorInterface onto a IndexSource, the TASK row of slot 5 (SQL_SERVER).
 */
public final class RowStoreE extends TaskElement implements AuthorInterface {
  private IndexSource row;

  /**
   * Binds the class-level datastore and table prefix. A null prefix uses the application default.
   */
  public RowStoreE(DatastoreJDBC ds, String prefix) {
    row = new IndexSource(ds);
    IndexSource.setDatastore(ds);
    IndexSource.setTablePrefix(prefix == null ? AppSettings.current.getTablePrefix() : prefix);
  }

  /**
   * Wraps an existing row and leaves the class-level datastore and prefix as they were.
   */
  public RowStoreE(IndexSource row) {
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
    // Static setter: this switches the datastore of every IndexSource.
    IndexSource.setDatastore(h.getDatastore());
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
