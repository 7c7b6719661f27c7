/*
 * Adapts a TaskPersistent to accessor-style getters, setters, refresh, discard and save, each of
 * which delegates to the wrapped instance. The constructors that create their own TaskPersistent
 * also set the schema, and the datastore-taking constructor also sets the datastore, through
 * static calls on TaskPersistent rather than on this wrapper's instance. Exceptions from the
 * persistence calls are rethrown as DaoException without being declared.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Exposes the settings and operations of a TaskPersistent.
 */
public final class DataAccessWrapper extends AbstractDataObject implements RecordAccessor {

	private TaskPersistent store = null;

	public DataAccessWrapper() {
		store = new TaskPersistent();
		// The schema comes from the key of AppContext.current.
		TaskPersistent.setSchema(AppContext.current.getKey());
	}



	/**
	 * Wraps the given helper.
	 */
	public DataAccessWrapper(TaskPersistent datab) {
		store = datab;
	}


	/**
	 * Creates a helper on the given datastore and makes that datastore the default.
	 * The default key is used when key is null.
	 */
	public DataAccessWrapper(DatastoreJDBC conn, String key) {
		store = new TaskPersistent(conn);
		TaskPersistent.setDatastore(conn);
		// A null key falls back to the AppContext key, as in the no-argument constructor.
		if(key == null)
		 TaskPersistent.setSchema(AppContext.current.getKey());
		else
		  TaskPersistent.setSchema(key);
	}



	public String getCode() {
		return store.getState();
	}



	public String getLabel() {
		return store.getFirstname();
	}



	public String getDirectory() {
		return store.getName();
	}



	public String getFileName() {
		return store.getTaskKey();
	}



	public String getExtension() {
		return store.getType();
	}
	public void setCode(String code) {
		store.setState(code);
	}
	public void setLabel(String label) {
		store.setNameOnDataId(label);
	}
	public void setDirectory(String directory) {
		store.setTypeOnDataId(directory);
	}
	public void setFileName(String basename) {
		store.setTaskKeyOnDataId(basename);
	}
	public void setExtension(String ext) {
		store.setType(ext);
	}

	public void refresh() {
		try {
			store.retrieve18();
		}
		catch(Exception e) {
			String cn = e.getClass().getName();
			// The class is matched by exact name, so a subclass of DAException takes the else
			// branch and is reported as EXCEPTIONFND with its class name.
			if(cn.equals("com.ibm.ivj.eab.dab.DAException")) {
				DAException dae = (DAException) e;
				throw rethrow(new DaoException(dae));
			}
			else {
    			throw rethrow(new DaoException("EXCEPTIONFND",cn));
    		}
		}
	}



	public void discard() {
		try {
			store.delete17();
		}
		catch(Exception e) {
			String cn = e.getClass().getName();
			if(cn.equals("com.ibm.ivj.eab.dab.DAException")) {
				DAException dae = (DAException) e;
				throw rethrow(new DaoException(dae));
			}
			else {
    			throw rethrow(new DaoException("EXCEPTIONFND",cn));
    		}
		}
	}

	public void save() {
		try {
			store.add17();
		}
		catch(Exception e) {
			String cn = e.getClass().getName();
			if(cn.equals("com.ibm.ivj.eab.dab.DAException")) {
				DAException dae = (DAException) e;
				throw rethrow(new DaoException(dae));
			}
			else {
    			throw rethrow(new DaoException("EXCEPTIONFND",cn));
    		}
		}
	}
	public DatastoreConnection getSettings() {
		return new DatastoreConnection(store.getCurrentDatastore());
	}

	public void setSettings(DatastoreConnection dsc) {
		// Only the static datastore setting of TaskPersistent is changed here.
		DatastoreJDBC dj = dsc.getDatastore();
		TaskPersistent.setDatastore(dj);
	}

	/**
	 * Rethrows the given throwable unchanged, without declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// The cast to T is erased at runtime, so t escapes whatever its type, and the method never
		// returns normally.
		throw (T) t;
	}
}
