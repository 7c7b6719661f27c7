package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ElementWrapper2 extends AbstractElementManager implements SettingsContract {
	private LicenseKey4 delegate;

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
	public final void setElemKey(String param) {
		delegate.updateFirstName(param);
	}

	@Override
	public final void setParentKey(String param) {
		delegate.updateGlobalKey(param);
	}

	@Override
	public final void setSalleKey(String param) {
		delegate.updateName(param);
	}

	@Override
	public final void setArmKey(String param) {
		delegate.updateOriginKey(param);
	}

	@Override
	public final void setDosKey(String param) {
		delegate.updatePrimKey(param);
	}

	@Override
	public final void setClasKey(String param) {
		delegate.updateRelease(param);
	}

	@Override
	public final void setInterKey(String param) {
		delegate.updateType(param);
	}

	@Override
	public final void setFoldKey(String param) {
		delegate.updateVersion(param);
	}

	@Override
	public final String getElemKey() {
		return delegate.getFirstName();
	}

	@Override
	public final String getParentKey() {
		return delegate.getGlobalKey();
	}

	@Override
	public final String getSalleKey() {
		return delegate.getName();
	}

	@Override
	public final String getArmKey() {
		return delegate.getPrimKey();
	}

	@Override
	public final String getDosKey() {
		return delegate.getRelease();
	}

	@Override
	public final String getClasKey() {
		return delegate.getType();
	}

	@Override
	public final String getInterKey() {
		return delegate.getVersion();
	}

	@Override
	public final void setCursorDatastore(DatastoreConnection settings){
		LicenseKey4.setSharedDatastore(settings.getDatastore());
	}

	@Override
	public final void refresh() {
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
	public final void open(){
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
	public final void close(){
		try {
			delegate.update26();
		} catch (DAException e) {
			throw new DaoException(e);
		}
	}

	@Override
	public final void reset() {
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
