/*
 * Wraps an AuthorDao so that callers work with author fields through the AuthorView interface.
 * Each property getter and setter is passed straight to the wrapped object. The insert, update,
 * delete and fetch methods turn any exception into a DaoException. The maildate is converted
 * between java.sql.Date and Timestamp in both directions. The datastore constructor also sets up
 * the AuthorDao class through its static setters before it gives the element key a default.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

public final class AuthorBean extends AuthorBeanBase implements AuthorView {

  private AuthorDao dataAccess;

  public AuthorBean(AuthorDao dataAccess) {
    this.dataAccess = dataAccess;
  }

  /**
   * AuthorDao.setDatastore and setPrefix are static calls, so the datastore and table prefix are
   * set for the AuthorDao class and not only for this bean's object. A null prefix falls back to
   * the application setting.
   */
  public AuthorBean(DatastoreJDBC ds, String tablePrefix) {
	    dataAccess = new AuthorDao(ds); //create data access object
	    AuthorDao.setDatastore(ds);    //configure data access
	    if (tablePrefix == null){
	      AuthorDao.setPrefix(AppSettings.settings.getPrefix()); //get default table prefix
	    } else {
	      AuthorDao.setPrefix(tablePrefix); //set table prefix
	    }
	    setElemkey(AppSettings.getDefaultElemkey());
	  }

  @Override
  public final String getElemkey() {
    return dataAccess.getElemkey();
  }
  @Override
  public final String getName() {
    return dataAccess.getName();
  }
  @Override
  public final String getFirstname() {
    return dataAccess.getFirstname();
  }
  @Override
  public final String getTyp() {
    return dataAccess.getTyp();
  }
  @Override
  public final String getTitre() {
    return dataAccess.getTitre();
  }
  @Override
  public final String getEmail() {
    return dataAccess.getEmail();
  }
  @Override
  public final String getMailkey() {
    return dataAccess.getMailkey();
  }

  @Override
  public final void setElemkey(String value) {
    dataAccess.setElemkey(value);
  }
  @Override
  public final void setName(String value) {
    dataAccess.setName(value);
  }
  @Override
  public final void setFirstname(String value) {
    dataAccess.setFirstname(value);
  }
  @Override
  public final void setTyp(String value) {
    dataAccess.setTyp(value);
  }
  @Override
  public final void setTitre(String value) {
    dataAccess.setTitre(value);
  }
  @Override
  public final void setEmail(String value) {
    dataAccess.setEmail(value);
  }
  @Override
  public final void setMailkey(String value) {
    dataAccess.setMailkey(value);
  }

  /**
   * The exception is matched by its exact class name, not by instanceof. Only a DAException itself
   * keeps its details; any other exception, a subclass included, becomes an "EXCEPTIONFND"
   * DaoException that carries just the class name. The update, delete and fetch methods below
   * follow the same rule.
   */
  @Override
  public final void insert() {
    try {
      dataAccess.insert();
    } catch (Exception ex) {
      String msg = ex.getClass().getName();
      if (msg.equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)ex);
      } else {
        throw new DaoException("EXCEPTIONFND", msg);
      }
    }
  }
  @Override
  public final void update() {
    try {
      dataAccess.update();
    } catch (Exception ex) {
      String msg = ex.getClass().getName();
      if (msg.equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)ex);
      } else {
        throw new DaoException("EXCEPTIONFND", msg);
      }
    }
  }
  @Override
  public final void delete() {
    try {
      dataAccess.delete();
    } catch (Exception ex) {
      String msg = ex.getClass().getName();
      if (msg.equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)ex);
      } else {
        throw new DaoException("EXCEPTIONFND", msg);
      }
    }
  }
  @Override
  public final void fetch() {
    try {
      dataAccess.fetch();
    } catch (Exception ex) {
      String msg = ex.getClass().getName();
      if (msg.equals("com.ibm.ivj.eab.dab.DAException")) {
        throw new DaoException((DAException)ex);
      } else {
        throw new DaoException("EXCEPTIONFND", msg);
      }
    }
  }

  /**
   * Each call wraps the current datastore in a new DatastoreConnection, so two calls never return
   * the same wrapper instance.
   */
  @Override
  public final DatastoreConnection getDatastore() {
    return new DatastoreConnection(dataAccess.getCurrentDatastore());
  }
  /**
   * This goes through the static AuthorDao setter, so it changes the datastore for the class
   * rather than only for this bean.
   */
  @Override
  public final void setDatastore(DatastoreConnection ds) {
    AuthorDao.setDatastore(ds.getDatastore());
  }


  /**
   * A null date stays null. Otherwise the millisecond value is copied into a Timestamp, for
   * example 0L gives the epoch Timestamp.
   */
  @Override
  public final void setMaildate(Date aValue) {
	java.sql.Timestamp ts = null;
	if (aValue != null)
	  ts = new java.sql.Timestamp(aValue.getTime());
    dataAccess.setMaildate((java.sql.Timestamp)ts);
  }

  /**
   * This mirrors setMaildate: a null Timestamp gives null, and otherwise a Date is built from the
   * same millisecond count.
   */
  @Override
  public final Date getMaildate() {
	java.sql.Timestamp ts = dataAccess.getMaildate();
    Date d = null;
    if (ts != null)
      d = new Date(ts.getTime());
    return d;
  }

}
