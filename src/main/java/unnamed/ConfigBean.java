/*
 * Wraps a ConfigRepository so callers can read and set a configuration's name and description and
 * save or delete its record, with every failure turned into DataAccessException. The configuration
 * name and the datastore are set through static setters of ConfigRepository, so each constructor
 * call or setDatastore call changes them for every repository, not just this bean's.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ConfigBean extends AbstractConfigBean
	implements ConfigAccess
{
	
	
	private ConfigRepository store;
	
	public
	ConfigBean()
	{
		super();
		store = new ConfigRepository();
		// This constructor only resets the name to the application default; the shared datastore
		// keeps whatever was set before.
		ConfigRepository.setConfigName(AppSettings.defaults.getDefaultConfigName());
	}
	
	public
	ConfigBean(DatastoreJDBC datastore, String configname)
	{
		super();
		store = new ConfigRepository(datastore);
		ConfigRepository.setDatastore(datastore);
		if(configname == null)
		{
			ConfigRepository.setConfigName(AppSettings.defaults.getDefaultConfigName());
			return;
		} else
		{
			ConfigRepository.setConfigName(configname);
			return;
		}
	}
	
	public final String
	getName10()
	{
		return store.getName();
	}
	
	public final String
	getDescription()
	{
		return store.getDescription();
	}
	
	public final void
	setName(String name)
	{
		store.setName(name);
	}
	
	public final void
	setDescription(String s)
	{
		store.setDescription(s);
	}
	
	public final void
	saveRecord()
	{
		try
		{
			store.saveRecord();
		}
		catch(Exception exception)
		{
			String className;
			// The match is on the exact class name. DAException itself is wrapped with its
			// details, while any other exception, a subclass of DAException included, becomes
			// EXCEPTIONFND carrying only its class name.
			if((className = exception.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException"))
				throw new DataAccessException((DAException) exception);
			else
				throw new DataAccessException("EXCEPTIONFND", className);
		}
	}
	
	public final void
	deleteRecord()
	{
		try
		{
			store.deleteRecord();
		}
		catch(Exception exception)
		{
			String className;
			if((className = exception.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException"))
				throw new DataAccessException((DAException) exception);
			else
				throw new DataAccessException("EXCEPTIONFND", className);
		}
	}
	
	public final DatastoreConnection
	getDatastore()
	{
		// Each call builds a new wrapper around whatever datastore the repository resolves at that
		// moment.
		return new DatastoreConnection(store.getCurrentDatastore());
	}
	
	public final void
	setDatastore(DatastoreConnection datastoreconnection)
	{
		ConfigRepository.setDatastore(datastoreconnection.getDatastore());
	}
}
