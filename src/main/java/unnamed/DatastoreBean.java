package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import lombok.SneakyThrows;

/**
 * Every property and lifecycle call is forwarded to one AuthorElement; failures from save, reload,
 * load and close are rethrown as DataAccessException.
 */
public final class DatastoreBean extends AuthorBeanBase implements AuthorView {
	private AuthorElement delegate;
	public DatastoreBean(AuthorElement delegate) {
		this.delegate = delegate;
		}
	
	/**
	 * The JDBC datastore and default URL are set through the AuthorElement class, not this
	 * instance. A null url falls back to AppDefaults.settings.getUrl().
	 */
	public DatastoreBean( DatastoreJDBC ds, String url) {
		this.delegate = new AuthorElement( ds);
		AuthorElement.attachJdbc(ds);
		if (url == null)
		 AuthorElement.setDefaultUrl( AppDefaults.settings.getUrl() );
		else
		 AuthorElement.setDefaultUrl( url );
		// The URL comes from AppDefaults.getDefaultUrl(), not from the url argument.
		setUrl( AppDefaults.getDefaultUrl() );
	}	



	@Override

	public final String getUrl() {

		return delegate.getUrl();

	}



	@Override

	public final String getUser() {

		return delegate.getUser();

	}



	@Override

	public final String getPassword() {

		return delegate.getPassword();

	}



	@Override

	public final String getSchema() {

		return delegate.getSchema();

	}



	@Override

	public final String getTable() {

		return delegate.getTable();

	}



	@Override

	public final String getCatalog() {

		return delegate.getCatalog();

	}



	@Override

	public final String getHost() {

		return delegate.getHost();

	}



	@Override

	public final void setUrl(String url) {

		delegate.setUrl(url);

	}



	@Override

	public final void setUser(String user) {

		delegate.setUser(user);

	}



	@Override

	public final void setPassword(String password) {

		delegate.setPassword(password);

	}



	@Override

	public final void setSchema(String schema) {

		delegate.setSchema(schema);

	}



	@Override

	public final void setTable(String table) {

		delegate.setTable(table);

	}



	@Override

	public final void setCatalog(String catalog) {

		delegate.setCatalog(catalog);

	}



	@Override

	public final void setHost(String host) {

		delegate.setHost(host);

	}



	/**
	 * SneakyThrows lets the DataAccessException below leave without a throws clause on the
	 * overridden method.
	 */
	@Override

	@SneakyThrows

	public final void save() {

		try {

			delegate.save();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DataAccessException daEx;

			// The class is matched by exact name, so subclasses of DAException take the generic
			// branch.
			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DataAccessException(_DAException);

			} else {

				// Only the class name is kept here; the caught exception itself is not passed on.
				daEx = new DataAccessException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	@Override

	@SneakyThrows

	public final void reload() {

		try {

			delegate.reload();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DataAccessException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DataAccessException(_DAException);

			} else {

				daEx = new DataAccessException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	@Override

	@SneakyThrows

	public final void load() {

		try {

			delegate.load();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DataAccessException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DataAccessException(_DAException);

			} else {

				daEx = new DataAccessException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	@Override

	@SneakyThrows

	public final void close() {

		try {

			delegate.close();

			return;

		} catch(Exception e) {

			String exName = e.getClass().getName();

			DataAccessException daEx;

			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {

				com.ibm.ivj.eab.dab.DAException _DAException = (com.ibm.ivj.eab.dab.DAException) e;

				daEx = new DataAccessException(_DAException);

			} else {

				daEx = new DataAccessException("EXCEPTIONFND", exName);

			}

			throw daEx;

		}

	}



	@Override

	public final DatastoreConnection getDatastore() {

		// Each call wraps the current datastore in a new DatastoreConnection.
		return new DatastoreConnection(delegate.getCurrentDatastore());

	}



	@Override

	public final void setDatastore(DatastoreConnection dsc) {
		
		// This attaches through the AuthorElement class and leaves the delegate field unchanged.
		AuthorElement.attachJdbc(dsc.getDatastore());
	}



	@Override

	public final void setDate(java.sql.Date d) {

		delegate.setDate(d);

	}



	@Override

	public final java.sql.Date getDate() {

		return delegate.getDate();

	}

}
