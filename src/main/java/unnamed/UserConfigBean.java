/*
 * Exposes a user-configuration record held in a UserConfigRepository field by field and forwards
 * reset, update, save, clear and setIndex to it, wrapping their failures in DataAccessException.
 * Construction sets the configuration name through static setters on UserConfigRepository, and the
 * two-argument form also sets the datastore that way, so both apply to every repository rather
 * than to this bean alone. getStatus and setStatus read and replace that datastore.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class UserConfigBean extends DatabaseFactory
	implements TaskRecord
{
	
	
	private UserConfigRepository store;
	
	public
	UserConfigBean()
	{
		super();
		store = new UserConfigRepository();
		// Only the name is set here; the shared datastore stays whatever an earlier call left it.
		UserConfigRepository.setConfigName(AppSettings.defaults.getDefaultConfigName());
	}
	
	public
	UserConfigBean(DatastoreJDBC datastore, String configname)
	{
		super();
		store = new UserConfigRepository(datastore);
		UserConfigRepository.setDatastore(datastore);
		// A null configname falls back to the application's default name.
		if(configname == null)
		{
			UserConfigRepository.setConfigName(AppSettings.defaults.getDefaultConfigName());
			return;
		} else
		{
			UserConfigRepository.setConfigName(configname);
			return;
		}
	}
	
	public final String
	getPrimkey()
	{
		return store.getPrimkey();
	}
	
	public final String
	getEtat()
	{
		return store.getEtat();
	}
	
	public final String
	getDebut()
	{
		return store.getDebut();
	}
	
	public final String
	getFin()
	{
		return store.getFin();
	}
	
	public final String
	getIntitule()
	{
		return store.getIntitule();
	}
	
	public final String
	getDescription()
	{
		return store.getDescription();
	}
	
	public final String
	getResultat()
	{
		return store.getResultat();
	}
	
	public final String
	getCode()
	{
		return store.getCode();
	}
	
	public final String
	getLabel()
	{
		return store.getLabel();
	}
	
	public final boolean
	isModified()
	{
		return store.isModified();
	}
	
	public final void
	setPrimkey(String primkey)
	{
		store.setPrimkey(primkey);
	}
	
	public final void
	setEtat(String etat)
	{
		store.setEtat(etat);
	}
	
	public final void
	setDebut(String debut)
	{
		store.setDebut(debut);
	}
	
	public final void
	setFin(String fin)
	{
		store.setFin(fin);
	}
	
	public final void
	setIntitule(String intitule)
	{
		store.setIntitule(intitule);
	}
	
	public final void
	setDescription(String description)
	{
		store.setDescription(description);
	}
	
	public final void
	setResultat(String resultat)
	{
		store.setResultat(resultat);
	}
	
	public final void
	setCode(String code)
	{
		store.setCode(code);
	}
	
	public final void
	setLabel(String label)
	{
		store.setLabel(label);
	}
	
	
	public final void
	reset()
	{
		try
		{
			store.reset();
		}
		catch(Exception exception)
		{
			String className;
			// The match is on the exact class name. DAException itself is rethrown wrapped with
			// its details, while any other exception, including a subclass of DAException, becomes
			// EXCEPTIONFND carrying only the class name. update(), clear() and setIndex() follow
			// the same rule.
			if((className = exception.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException"))
				throw new DataAccessException((DAException) exception);
			else
				throw new DataAccessException("EXCEPTIONFND", className);
		}
	}
	
	public final void
	update()
	{
		try
		{
			store.update();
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
	
	public final void
	save()
	{
		try
		{
			// Only DAException is caught here, so an unchecked exception of any other type from
			// save() passes through unwrapped, unlike in reset(), update() and clear().
			store.save();
		}
		catch(DAException daexception)
		{
			throw new DataAccessException(daexception);
		}
	}
	
	public final void
	clear()
	{
		try
		{
			store.clear();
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
	getStatus()
	{
		// Each call wraps the repository's current datastore in a new DatastoreConnection.
		return new DatastoreConnection(store.getCurrentDatastore());
	}
	
	public final void
	setStatus(DatastoreConnection datastoreconnection)
	{
		// The static setter changes the datastore for all UserConfigRepository instances, not only
		// this bean's.
		UserConfigRepository.setDatastore(datastoreconnection.getDatastore());
	}
	
	public final void
	setIndex(int i)
	{
		try
		{
			// Whichever way the legacy flag reads, the index goes to store.setIndex(i), and
			// failures are translated as in reset().
			if(!AppSettings.defaults.isLegacyMode())
			{
				store.setIndex(i);
				return;
			}
			store.setIndex(i);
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
}
