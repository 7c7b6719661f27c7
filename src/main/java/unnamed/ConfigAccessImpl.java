/*
 * Adapts a ConfigDataManager to AuthorInterface. Each getter and setter forwards to a differently
 * named delegate property: title to primkey, subject to etat, category to intitule, author to
 * description and keywords to resultat. The persistence calls map to delegate operations: saveCopy
 * to add, close to delete, save to update and reload to retrieve. The datastore and default config
 * name are set through static ConfigDataManager setters, so they are class-wide rather than tied
 * to one delegate.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Exposes a ConfigDataManager, the TASK row of slot 3 (POSTGRESQL), through AuthorInterface, turning its exceptions into DaoException
 * and converting between Timestamp and Date.
 */
public final class ConfigAccessImpl extends TaskElement implements AuthorInterface{
  private ConfigDataManager delegate;

  /**
   * Resets the class-wide default config name from AppSettings, which also affects every other
   * ConfigDataManager.
   */
  public ConfigAccessImpl(){
    delegate = new ConfigDataManager();
    ConfigDataManager.setDefaultConfigName(AppSettings.settings.getDefaultConfigName());
  }
  /**
   * Wraps the given delegate and leaves the class-wide datastore and config name as they are.
   */
  public ConfigAccessImpl(ConfigDataManager delegate){
    this.delegate = delegate;
  }
  /**
   * Gives the datastore both to the new delegate and to the class. A null datastoreName falls back
   * to the AppSettings default.
   */
  public ConfigAccessImpl(DatastoreJDBC datastore, String datastoreName){
    delegate = new ConfigDataManager(datastore);
    ConfigDataManager.setDatastore(datastore);
    if (datastoreName == null)ConfigDataManager.setDefaultConfigName(AppSettings.settings.getDefaultConfigName());
    else ConfigDataManager.setDefaultConfigName(datastoreName);
  }
  public final boolean isChanged(){
    return delegate.isModified();
  }
  public final String getTitle(){
    return delegate.getPrimkey();
  }
  public final String getSubject(){
    return delegate.getEtat();
  }
  public final String getCategory(){
    return delegate.getIntitule();
  }
  public final String getAuthor(){
    return delegate.getDescription();
  }
  public final String getKeywords(){
    return delegate.getResultat();
  }
  public final void setTitle(String name){
    delegate.setPrimkey(name);
  }
  public final void setSubject(String name){
    delegate.setEtat(name);
  }
  public final void setCategory(String name){
    delegate.setIntitule(name);
  }
  public final void setAuthor(String name){
    delegate.setDescription(name);
  }
  public final void setKeywords(String name){
    delegate.setResultat(name);
  }
  /**
   * Inserts the current values as a new row. Only an exception whose runtime class is exactly
   * DAException is wrapped with its details; any other exception, including a DAException
   * subclass, keeps only its class name.
   */
  public final void saveCopy()throws DaoException{
    try{
      delegate.add();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  /**
   * Deletes the delegate's row; it does not release any resource.
   */
  public final void close()throws DaoException{
    try{
      delegate.delete();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  /**
   * Writes the current values over the existing row.
   */
  public final void save()throws DaoException{
    try{
      delegate.update();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  /**
   * Refills the delegate's fields from the stored row.
   */
  public final void reload()throws DaoException{
    try{
      delegate.retrieve();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  /**
   * Builds a new wrapper on every call.
   */
  public final DatastoreConnection getDatastoreHandle(){
    return new DatastoreConnection(delegate.getCurrentDatastore());
  }
  /**
   * Sets the class-wide datastore through the static setter rather than this delegate's own.
   */
  public final void setDatastoreHandle(DatastoreConnection datastore){
    ConfigDataManager.setDatastore(datastore.getDatastore());
  }
  public final Date getCreatedDate(){
    // Only the millisecond time is kept. A null date from the delegate is returned as null.
    return delegate.getDebut() == null ? null : new Date(delegate.getDebut().getTime());
  }
  /**
   * Reads the fin timestamp with the same millisecond and null rules as getCreatedDate.
   */
  public final Date getModifiedDate(){
    return delegate.getFin() == null ? null : new Date(delegate.getFin().getTime());
  }
  public final void setCreatedDate(Date date){
    // A null argument stores a null timestamp.
    delegate.setDebut(date == null ? null : new Timestamp(date.getTime()));
  }
  /**
   * Stores fin with the same null rule as setCreatedDate.
   */
  public final void setModifiedDate(Date date){
    delegate.setFin(date == null ? null : new Timestamp(date.getTime()));
  }
}
