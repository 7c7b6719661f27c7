package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class SqlDataAccessAdapter extends AbstractConfigBean implements ConfigAccess {

	/**
	 * Base DataManagerWrapper that handles the connection information
	 * (driver, url, etc).
	 */
	private DataManagerWrapper	manager;

	// Constructors
	public SqlDataAccessAdapter (DatastoreJDBC dStore, String id)
	{
		super();

		manager = new DataManagerWrapper(dStore);
		DataManagerWrapper.setDatastore(dStore);

		if (id==null){	// fall back to the default name
				DataManagerWrapper.resolve(AppSettings.defaults.getDefaultName());
			}
			else {
					DataManagerWrapper.resolve(id);		
				}
	}
	
	// Accessors
	public final String getUrl() {
		return manager.getUrl();
	}

	public final String getDriver() {
		return manager.getDriver();
	}

	public final void setUrl(String url) {
		manager.setUrl(url);
	}
	
	public final void setDriver(String driver) {
		manager.setDriver(driver);
	}

	// Delegate work to manager
	public final void connect() {

			try {
				manager.connect();
			}
			catch (Exception e) {
				DaoException d;
				String Exceptionname=e.getClass().getName();
				//  DAException is a subclass of Exception
				if (Exceptionname.equals("com.ibm.ivj.eab.dab.DAException")) 
					d = new DaoException((DAException)e);	
				// unknow exception	
				else  d = new DaoException("EXCEPTIONFND", Exceptionname);	
				
				throw sneakyThrow(d);				
			}
	}

	// Delegate work to manager
	public final void disconnect() {

			try {
				manager.disconnect();
			}
			catch (Exception e) {
				DaoException d;
				String Exceptionname=e.getClass().getName();
				//  DAException is a subclass of Exception
				if (Exceptionname.equals("com.ibm.ivj.eab.dab.DAException")) 
					d = new DaoException((DAException)e);	
				// unknow exception	
				else  d = new DaoException("EXCEPTIONFND", Exceptionname);	
				
				throw sneakyThrow(d);				
			}
	}

	public final DatastoreConnection getConnection() {
		return new DatastoreConnection(manager.getCurrentDatastore());
		
	}

	public final void setConnection(DatastoreConnection conn) {
		DataManagerWrapper.setDatastore(conn.getDatastore());
	}

	// rethrows the checked DaoException without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
