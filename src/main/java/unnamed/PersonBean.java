/*
 * Exposes a person's name and first name through ConfigAccess by handing each call to a
 * ConnectionManager, which also performs save and delete. Failures from the manager become
 * DaoException: a DAException, matched by exact class name, is wrapped, and any other exception is
 * reported by its class name. The schema prefix and the shared datastore are static on
 * ConnectionManager, so each constructor and setCurrentData change them for all instances.
 */
package unnamed;

public final class PersonBean extends unnamed.AbstractConfigBean 
implements unnamed.ConfigAccess {

	private unnamed.ConnectionManager manager;

	public PersonBean() {
		
		super();
		manager = new unnamed.ConnectionManager();
		unnamed.ConnectionManager.setSchemaPrefix(AppSettings.instance.getDefaultSchemaPrefix());
	}
	/**
	 * @param shared com.ibm.ivj.eab.dab.DatastoreJDBC
	 * @param aSchemaPrefix schema prefix, or null for the default one
	 */
	public PersonBean(com.ibm.ivj.eab.dab.DatastoreJDBC shared, String aSchemaPrefix) {
		
		super();
			
		// The given datastore is bound to this manager and also installed class-wide; a null
		// prefix selects the application default.
		manager = new ConnectionManager(shared);
		ConnectionManager.setSharedDatastore(shared);
		if (aSchemaPrefix == null)
			ConnectionManager.setSchemaPrefix(AppSettings.instance.getDefaultSchemaPrefix());
		else
					
			ConnectionManager.setSchemaPrefix(aSchemaPrefix);
	}
	@Override
	public final void delete() throws unnamed.DaoException {
		try {	
			manager.delete();	
		} 
		catch (Exception e) {
			
			String exceptionClassName;
			
			exceptionClassName = e.getClass().getName();
			// Because the match is on the exact class name, DAException subclasses fall into the
			// EXCEPTIONFND branch.
			if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException")) 	
				throw new unnamed.DaoException( (com.ibm.ivj.eab.dab.DAException) e); 			
			else
				throw new unnamed.DaoException("EXCEPTIONFND", exceptionClassName);
		}
	}
	/**
	 * @return unnamed.DatastoreConnection
	 */
	@Override
	public final DatastoreConnection getCurrentData() {
		
		// Each call builds a fresh wrapper around whichever datastore the manager currently
		// resolves.
		return new DatastoreConnection(manager.getCurrentDatastore());
	}
	/**
	 * @return java.lang.String
	 */
	@Override
	public final java.lang.String getFirstName() {
		
		return manager.getFirstName();
	}
	/**
	 * @return java.lang.String
	 */
	@Override
	public final java.lang.String getName() {
		
		return manager.getName();
	}
	@Override
	public final void save() throws unnamed.DaoException {
		try {	
			manager.save();	
		} 
		catch (Exception e) {
			
			String exceptionClassName;
			
			exceptionClassName = e.getClass().getName();
			if (exceptionClassName.equals("com.ibm.ivj.eab.dab.DAException")) 	
				throw new unnamed.DaoException( (com.ibm.ivj.eab.dab.DAException) e); 			
			else
				throw new unnamed.DaoException("EXCEPTIONFND", exceptionClassName);
		}

	}
	/**
	 * @param connection DatastoreConnection
	 */
	@Override
	public final void setCurrentData(DatastoreConnection connection) {
		
		// This static call sets the datastore for ConnectionManager as a whole rather than for
		// this bean's manager alone.
		ConnectionManager.setSharedDatastore(connection.getDatastore());
	}
	/**
	 * @param value java.lang.String
	 */
	@Override
	public final void setFirstName(java.lang.String value) {
		
		manager.setFirstName(value);
	}
	/**
	 * @param value java.lang.String
	 */
	@Override
	public final void setName(java.lang.String value) {
		
		manager.setName(value);
	}
}
