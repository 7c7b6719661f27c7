/*
 * Adapts a LicenseKey4 record to the SettingsContract setters and getters and to cursor-style
 * navigation. Each setting is stored in a differently named delegate field: the port goes in
 * through updateName and comes back through getName, and the host goes in through updateGlobalKey.
 * Every call is forwarded straight to the delegate, so this class keeps no state of its own.
 * Data-access failures from the delegate are rethrown as the unchecked DaoException.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ElementWrapper2 extends AltDatabaseAdapter implements SettingsContract {
	private LicenseKey4 delegate;

	/**
	 * setSharedDatastore and setSchemaPrefix are static calls, so they set class-level values that
	 * are not tied to this wrapper's delegate. A null prefix falls back to the application's
	 * default name.
	 */
	public ElementWrapper2(DatastoreJDBC dataConduit, String prefix) {
		delegate = new LicenseKey4(dataConduit);
		LicenseKey4.setSharedDatastore(dataConduit);
		if (prefix == null) {
			LicenseKey4.setSchemaPrefix(AppSettings.defaults.getDefaultName());
		} else {
			LicenseKey4.setSchemaPrefix(prefix);
		}
	}

	public ElementWrapper2(LicenseKey4 manager) {
		delegate = manager;
	}

	@Override
	public final void setName(String param) {
		delegate.updateFirstName(param);
	}

	@Override
	public final void setHost(String param) {
		delegate.updateGlobalKey(param);
	}

	@Override
	public final void setPort(String param) {
		delegate.updateName(param);
	}

	@Override
	public final void setUser(String param) {
		delegate.updateOriginKey(param);
	}

	@Override
	public final void setPassword(String param) {
		delegate.updatePrimKey(param);
	}

	@Override
	public final void setSchema(String param) {
		delegate.updateRelease(param);
	}

	@Override
	public final void setPath(String param) {
		delegate.updateType(param);
	}

	@Override
	public final void setOption(String param) {
		delegate.updateVersion(param);
	}

	@Override
	public final String getName9() {
		return delegate.getFirstName();
	}

	@Override
	public final String getHost() {
		return delegate.getGlobalKey();
	}

	@Override
	public final String getPort() {
		return delegate.getName();
	}

	@Override
	public final String getPassword() {
		return delegate.getPrimKey();
	}

	@Override
	public final String getSchema() {
		return delegate.getRelease();
	}

	@Override
	public final String getPath() {
		return delegate.getType();
	}

	@Override
	public final String getOption() {
		return delegate.getVersion();
	}

	@Override
	public final String getUser() {
		return delegate.getOriginKey();
	}

	@Override
	public final void setCurrentDatastore(DatastoreConnection settings){
		LicenseKey4.setSharedDatastore(settings.getDatastore());
	}

	@Override
	public final void first() {
		// A DAException is found by comparing class names and is wrapped whole. Any other
		// exception becomes a DaoException that carries "EXCEPTIONFND" and only the class name.
		try {
			delegate.retrieve32();
		} catch (Exception e) {
			String name = e.getClass().getName();
			if (name.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", name);
			}
		}
	}

	@Override
	public final void previous(){
		try {
			delegate.add28();
		} catch (Exception e) {
			String name = e.getClass().getName();
			if (name.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", name);
			}
		}
	}

	@Override
	public final void next(){
		// Only DAException is caught here. Runtime exceptions from update26 propagate without
		// being wrapped.
		try {
			delegate.update26();
		} catch (DAException e) {
			throw new DaoException(e);
		}
	}

	@Override
	public final void last() {
		try {
			delegate.retrieve32();
		} catch (Exception e) {
			String name = e.getClass().getName();
			if (name.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", name);
			}
		}
	}
}
