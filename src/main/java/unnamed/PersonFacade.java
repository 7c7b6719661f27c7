/*
 * Adapts one DatastoreSettings holder to the ElementAccessor contract, so key access, cursor
 * movement and positioning all go through that object. Key getters and setters delegate directly.
 * The four navigation methods and setPosition turn any exception into a DaoException, keeping the
 * DAException details only when the thrown class is exactly that type. Both constructors set the
 * default key through static DatastoreSettings calls, and the second one also sets the datastore
 * that way, so these values are not held by this instance alone.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class PersonFacade extends AbstractDataBean implements ElementAccessor {

	/**
	 * Holds every key and the cursor position; it is assigned only in the constructors.
	 */
	private DatastoreSettings settings;

	public PersonFacade() {
		settings = new DatastoreSettings();
		DatastoreSettings.setDefaultKey(AppSettings.defaults.getDefaultKey());
	}

	/**
	 * A null key falls back to the application default key, the same one the no-argument
	 * constructor uses.
	 */
	public PersonFacade(DatastoreJDBC dbms, String key) {
		this.settings = new DatastoreSettings(dbms);
		DatastoreSettings.setDatastore(dbms);
		if (key == null) {
			DatastoreSettings.setDefaultKey(AppSettings.defaults.getDefaultKey());
		} else {
			DatastoreSettings.setDefaultKey(key);
		}
	}

	@Override
	public final String getElemKey() {
		return settings.getElemKey();
	}

	@Override
	public final String getParentKey() {
		return settings.getParentKey();
	}

	@Override
	public final String getSalleKey() {
		return settings.getSalleKey();
	}

	@Override
	public final String getArmKey() {
		return settings.getArmKey();
	}

	@Override
	public final String getDosKey() {
		return settings.getDosKey();
	}

	@Override
	public final String getClasKey() {
		return settings.getClasKey();
	}

	@Override
	public final void setElemKey(String value) {
		settings.setElemKey(value);
	}

	@Override
	public final void setParentKey(String value) {
		settings.setParentKey(value);
	}

	@Override
	public final void setSalleKey(String value) {
		settings.setSalleKey(value);
	}

	@Override
	public final void setArmKey(String value) {
		settings.setArmKey(value);
	}

	@Override
	public final void setDosKey(String value) {
		settings.setDosKey(value);
	}

	@Override
	public final void setClasKey(String value) {
		settings.setClasKey(value);
	}

	@Override
	public final void setInterKey(String aValue) {
		settings.setInterKey(aValue);
	}

	/**
	 * Reports the settings object's modified flag under this name.
	 */
	@Override
	public final boolean isFolded() {
		return settings.isModified();
	}

	/**
	 * A non-null key is treated as a file path and returned in canonical form; if canonicalization
	 * throws, the plain path is returned instead, and a null key gives null.
	 */
	@Override
	public final String getRootKey() {
		String key = settings.getRootKey();

		if (key != null) {
			String path;
			File res = new File(key);
			try {
				path = res.getCanonicalPath();
			} catch (java.lang.Exception ex) {
				path = res.getPath();
			}
			return path;
		}
		return null;
	}

	@Override
	public final void next() {
		try {
			settings.next();
		} catch (java.lang.Exception e) {
			String err = e.getClass().getName();
			// The match is on the exact class name, so a subclass of DAException goes to the
			// EXCEPTIONFND branch with its class name as the detail.
			if (err.equals("com.ibm.ivj.eab.dab.DAException")) {
				com.ibm.ivj.eab.dab.DAException de = (com.ibm.ivj.eab.dab.DAException) e;
				throw new DaoException(de);
			} else {
				throw new DaoException("EXCEPTIONFND", err);
			}
		}
	}

	@Override
	public final void previous() {
		try {
			settings.previous();
		} catch (java.lang.Exception e) {
			String err = e.getClass().getName();
			if (err.equals("com.ibm.ivj.eab.dab.DAException")) {
				com.ibm.ivj.eab.dab.DAException de = (com.ibm.ivj.eab.dab.DAException) e;
				throw new DaoException(de);
			} else {
				throw new DaoException("EXCEPTIONFND", err);
			}
		}
	}

	@Override
	public final void first() {
		try {
			settings.first();
		} catch (java.lang.Exception e) {
			String err = e.getClass().getName();
			if (err.equals("com.ibm.ivj.eab.dab.DAException")) {
				com.ibm.ivj.eab.dab.DAException de = (com.ibm.ivj.eab.dab.DAException) e;
				throw new DaoException(de);
			} else {
				throw new DaoException("EXCEPTIONFND", err);
			}
		}
	}

	@Override
	public final void last() {
		try {
			settings.last();
		} catch (java.lang.Exception e) {
			String err = e.getClass().getName();
			if (err.equals("com.ibm.ivj.eab.dab.DAException")) {
				com.ibm.ivj.eab.dab.DAException de = (com.ibm.ivj.eab.dab.DAException) e;
				throw new DaoException(de);
			} else {
				throw new DaoException("EXCEPTIONFND", err);
			}
		}
	}

	/**
	 * Each call wraps the current datastore in a new DatastoreConnection.
	 */
	@Override
	public final DatastoreConnection getCursor() {
		return new DatastoreConnection(settings.getCurrentDatastore());
	}

	@Override
	public final void setCursor(DatastoreConnection cursor) {
		DatastoreSettings.setDatastore(cursor.getDatastore());
	}

	/**
	 * Only max is read: it becomes the clas key, and the cursor then moves once with next().
	 */
	@Override
	public final void setRange(String min, String max) {
		setClasKey(max);
		next();
	}

	@Override
	public final void refreshAll() {
		first();
	}

	@Override
	public final void setPosition(int position) {
		try {
			if (!AppSettings.defaults.isOptimistic()) {
				ProgressState state = new ProgressState(settings, position);
				// In non-optimistic mode, a version mismatch at the target position aborts with a
				// CONFLICT error carrying the parent key. The datastore is reconnected first if it
				// is not connected, and the position is left unchanged.
				if (state.localVersion != state.serverVersion) {
					if (!settings.getCurrentDatastore().isConnected()) {
						settings.getCurrentDatastore().connect(AppSettings.defaults.getUser(), AppSettings.defaults.getPassword());
					}

					throw new DaoException("CONFLICT", settings.getParentKey());
				}
				settings.setPosition(position);
			} else {
				settings.setPosition(position);
			}
		} catch (DaoException e) {
			// Rethrown as is so that the CONFLICT error is not rewrapped as EXCEPTIONFND below.
			throw e;
		} catch (java.lang.Exception e) {
			String err = e.getClass().getName();
			if (err.equals("com.ibm.ivj.eab.dab.DAException")) {
				com.ibm.ivj.eab.dab.DAException de = (com.ibm.ivj.eab.dab.DAException) e;
				throw new DaoException(de);
			} else {
				throw new DaoException("EXCEPTIONFND", err);
			}
		}
	}
}
