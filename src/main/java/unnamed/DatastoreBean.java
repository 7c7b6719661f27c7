/*
 * Adapts one Author record to the AuthorView interface, so callers can read and write its fields
 * and run persistence through a single object. Getters and setters pass straight through, with the
 * Titre and Mailkey names mapped onto the delegate's Title and MailKey members. The datastore and
 * table prefix are held on the Author class rather than on each bean, so they are shared. The four
 * persistence methods use the same wrapping: a DAException is wrapped whole, and any other
 * exception is reduced to its class name under the EXCEPTIONFND code.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import lombok.SneakyThrows;

/**
 * Every property and lifecycle call is forwarded to one Author; failures from insert, update,
 * delete and fetch are rethrown as DaoException.
 */
public final class DatastoreBean extends AuthorBeanBase implements AuthorView {
	/**
	 * Target of every forwarded call; it is set once in a constructor and never reassigned in this
	 * class.
	 */
	private Author delegate;
	/**
	 * Wraps an existing Author and leaves the class-level datastore and table prefix as they are.
	 */
	public DatastoreBean(Author delegate) {
		this.delegate = delegate;
		}
	
	/**
	 * The JDBC datastore and table prefix are set through the Author class, not this
	 * instance. A null prefix falls back to AppSettings.settings.getUrl().
	 */
	public DatastoreBean( DatastoreJDBC ds, String tablePrefix) {
		// Must run before the setElemkey call below, which forwards to this field and would hit a
		// null delegate otherwise.
		this.delegate = new Author( ds);
		Author.setDatastore(ds);
		if (tablePrefix == null)
		 Author.setTablePrefix( AppSettings.settings.getUrl() );
		else
		 Author.setTablePrefix( tablePrefix );
		// The elemkey starts as AppSettings.getDefaultUrl().
		setElemkey( AppSettings.getDefaultUrl() );
	}	



	@Override

	public final String getElemkey() {

		return delegate.getElemkey();

	}



	@Override

	public final String getName() {

		return delegate.getName();

	}



	@Override

	public final String getFirstname() {

		return delegate.getFirstname();

	}



	@Override

	public final String getTyp() {

		return delegate.getTyp();

	}



	@Override

	public final String getTitre() {

		return delegate.getTitle();

	}



	@Override

	public final String getEmail() {

		return delegate.getEmail();

	}



	@Override

	public final String getMailkey() {

		return delegate.getMailKey();

	}



	@Override

	public final void setElemkey(String elemkey) {

		delegate.changeElemkey(elemkey);

	}



	@Override

	public final void setName(String name) {

		delegate.changeName(name);

	}



	@Override

	public final void setFirstname(String firstname) {

		delegate.changeFirstname(firstname);

	}



	@Override

	public final void setTyp(String typ) {

		delegate.changeTyp(typ);

	}



	@Override

	public final void setTitre(String titre) {

		delegate.setTitle(titre);

	}



	@Override

	public final void setEmail(String email) {

		delegate.setEmail(email);

	}



	@Override

	public final void setMailkey(String mailkey) {

		delegate.setMailKey(mailkey);

	}



	/**
	 * SneakyThrows lets the DaoException below leave without a throws clause on the
	 * overridden method.
	 */
	@Override

	@SneakyThrows

	public final void insert() {

		try {

			delegate.insert();

			return;

		} catch(Exception e) {

			// The class is matched by its exact name, so a subclass of DAException falls into the
			// generic branch.
			String exName = e.getClass().getName();

			DaoException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DaoException(_DAException);

			} else {

				// Only the class name survives. For example, a NullPointerException yields
				// EXCEPTIONFND with java.lang.NullPointerException, and e itself is not passed on.
				daEx = new DaoException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	/**
	 * Same wrapping as insert, around the delegate's update.
	 */
	@Override

	@SneakyThrows

	public final void update() {

		try {

			delegate.update();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DaoException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DaoException(_DAException);

			} else {

				daEx = new DaoException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	/**
	 * Same wrapping as insert, around the delegate's delete.
	 */
	@Override

	@SneakyThrows

	public final void delete() {

		try {

			delegate.delete();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DaoException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DaoException(_DAException);

			} else {

				daEx = new DaoException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	@Override

	@SneakyThrows

	public final void fetch() {

		try {

			// fetch maps onto the delegate's retrieve method.
			delegate.retrieve();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DaoException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DaoException(_DAException);

			} else {

				daEx = new DaoException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	@Override

	public final DatastoreConnection getDatastore() {

		// A new DatastoreConnection is built on every call, so two calls return distinct wrapper
		// objects.
		return new DatastoreConnection(delegate.getCurrentDatastore());

	}



	@Override

	public final void setDatastore(DatastoreConnection dsc) {
		
		// This attaches through the Author class and leaves the delegate field unchanged.
		Author.setDatastore(dsc.getDatastore());
	}



	@Override

	public final void setMaildate(java.sql.Date d) {

		delegate.setMailDate(d);

	}



	@Override

	public final java.sql.Date getMaildate() {

		return delegate.getMailDate();

	}

}
