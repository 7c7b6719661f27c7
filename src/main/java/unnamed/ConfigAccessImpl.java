package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Exposes a ConfigDataManager through AuthorInterface, turning its exceptions into DaoException
 * and converting between Timestamp and Date.
 */
public final class ConfigAccessImpl extends StoreFactory implements AuthorInterface{
  private ConfigDataManager delegate;

  public ConfigAccessImpl(){
    delegate = new ConfigDataManager();
    // setDefaultConfigName is static, so each construction changes the default for every
    // ConfigDataManager.
    ConfigDataManager.setDefaultConfigName(AppSettings.settings.getDefaultConfigName());
  }
  /**
   * Uses the given manager as is and leaves the static defaults untouched.
   */
  public ConfigAccessImpl(ConfigDataManager delegate){
    this.delegate = delegate;
  }
  public ConfigAccessImpl(DatastoreJDBC datastore, String datastoreName){
    delegate = new ConfigDataManager(datastore);
    ConfigDataManager.setDatastore(datastore);
    // A null name falls back to the application's default config name.
    if (datastoreName == null)ConfigDataManager.setDefaultConfigName(AppSettings.settings.getDefaultConfigName());
    else ConfigDataManager.setDefaultConfigName(datastoreName);
  }
  public final boolean isModified(){
    return delegate.isModified();
  }
  public final String getConfigName(){
    return delegate.getConfigName();
  }
  public final String getExtension(){
    return delegate.getExtension();
  }
  public final String getDirectoryName(){
    return delegate.getDirectoryName();
  }
  public final String getFileName(){
    return delegate.getFileName();
  }
  public final String getIconName(){
    return delegate.getIconName();
  }
  public final void setConfigName(String name){
    delegate.setConfigName(name);
  }
  public final void setExtension(String name){
    delegate.setExtension(name);
  }
  public final void setDirectoryName(String name){
    delegate.setDirectoryName(name);
  }
  public final void setFileName(String name){
    delegate.setFileName(name);
  }
  public final void setIconName(String name){
    delegate.setIconName(name);
  }
  public final void open()throws DaoException{
    try{
      delegate.open();
    }
    catch(Exception e){
      // Matching is by exact class name, so a DAException subclass takes the EXCEPTIONFND path,
      // which keeps only the class name and drops the message and cause.
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  public final void deleteFetched()throws DaoException{
    try{
      delegate.deleteFetched();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  public final void updateFetched()throws DaoException{
    try{
      delegate.updateFetched();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  public final void select()throws DaoException{
    try{
      delegate.select();
    }
    catch(Exception e){
      if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))throw new DaoException((DAException)e);
      else throw new DaoException("EXCEPTIONFND", e.getClass().getName());
    }
  }
  public final DatastoreConnection getDatastoreHandle(){
    return new DatastoreConnection(delegate.getCurrentDatastore());
  }
  public final void setDatastoreHandle(DatastoreConnection datastore){
    // setDatastore is static, so this affects every manager, not only this delegate.
    ConfigDataManager.setDatastore(datastore.getDatastore());
  }
  public final Date getCreationDate(){
    // Only the millisecond time is kept. A null date from the delegate throws
    // NullPointerException.
    return new Date(delegate.getCreationDate().getTime());
  }
  public final Date getModificationDate(){
    return new Date(delegate.getModificationDate().getTime());
  }
  public final void setCreationDate(Date date){
    // A null argument throws NullPointerException.
    delegate.setCreationDate(new Timestamp(date.getTime()));
  }
  public final void setModificationDate(Date date){
    delegate.setModificationDate(new Timestamp(date.getTime()));
  }
}
