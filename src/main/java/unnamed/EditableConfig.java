package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * Record that delegates its fields and datastore operations to an
 * <code>PageParam3</code> object.
 */
public final class EditableConfig extends AbstractRecord implements unnamed.PersonSource {

	private PageParam3 state;

	/**
	 * Used by copy() to build an instance around an existing key.
	 */
	private EditableConfig(final UserConfigKey identifier,
						   final DatastoreJDBC datastore,
						   final String tablePrefix) {
		super();
		this.state = new PageParam3(identifier, datastore);
		// The datastore and prefix are static on PageParam3, so the most recently constructed
		// instance decides them for every instance.
		PageParam3.setDatastore(datastore);
		if (tablePrefix == null) {
			PageParam3.setTablePrefix(AppSettings.instance.getTablePrefix());
		} else {
			PageParam3.setTablePrefix(tablePrefix);
		}
	}

	/**
	 * <code>EditableConfig</code> constructor: receives a
	 * <code>DatastoreJDBC</code> instance and the table names' prefix;
	 * a <code>null</code> prefix falls back to the application's default.
	 *
	 * @param	datastore		instance of the data store for current persistence
	 * @param	tablePrefix		table names' prefix
	 */
	public EditableConfig(final DatastoreJDBC datastore, final String tablePrefix) {
		// A null prefix falls back to the application-wide prefix from AppSettings.
		this.state = new PageParam3(datastore);
		PageParam3.setDatastore(datastore);
		if (tablePrefix == null) {
			PageParam3.setTablePrefix(AppSettings.instance.getTablePrefix());
		} else {
			PageParam3.setTablePrefix(tablePrefix);
		}
	}

	/**
	 * Gets entity field value
	 *
	 * @return	entity field's value
	 */
	@Override
	public final String getFirstField() {
		return this.state.getParam();
	}
	/**
	 * Gets entity field value
	 *
	 * @return	entity field's value
	 */
	@Override
	public final String getSecondField() {
		return this.state.getPgName();
	}
	/**
	 * Gets entity field value
	 *
	 * @return	entity field's value
	 */
	@Override
	public final String getThirdField() {
		return this.state.getPrimKey();
	}

	/**
	 * Check entity dirty
	 *
	 * @return	true if the entity object has been changed
	 */
	@Override
	public final boolean isDirty() {
		// Reports the state's modified flag.
		return this.state.isModified();
	}

	/**
	 * Sets entity field value
	 *
	 * @param	value	entity field new value
	 */
	@Override
	public final void setFirstField(final String value) {
		this.state.setParam(value);
	}
	/**
	 * Sets entity field value
	 *
	 * @param	value	entity field new value
	 */
	@Override
	public final void setSecondField(final String value) {
		this.state.setPgName(value);
	}
	/**
	 * Sets entity field value
	 *
	 * @param	value	entity field new value
	 */
	@Override
	public final void setThirdField(final String value) {
		this.state.setPrimKey(value);
	}


	/**
	 * Creates a copy with a cloned key, the same datastore and table prefix,
	 * and the first two fields copied.
	 */
	@Override
	public final Object copy() {
		// The constructor resets the shared datastore to the one this object holds, which affects
		// every instance. The prefix passed in is the current shared one, so it stays the same.
		final EditableConfig newEntity = new EditableConfig((UserConfigKey) this.state.getDataId().clone(), this.state.getObjectsDatastore(), PageParam3.getTablePrefix());
		newEntity.setSecondField(this.state.getPgName());
		newEntity.setFirstField(this.state.getParam());
		return newEntity;
	}

	/**
	 * Runs the state's insert; a failure is rethrown as a <code>DaoException</code>.
	 */
	@Override
	public final void insert() {
		try {
			try {
				this.state.add29();
				return;
			} catch (Exception ex) {
				final String name;
				// Matching by exact class name means only DAException itself keeps its details. A
				// subclass is reported as EXCEPTIONFND with its class name.
				if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
					throw new DaoException((DAException) ex);
				}
				throw new DaoException("EXCEPTIONFND", name);
			}
		} catch (Throwable thrown) {
			// The DaoException thrown above is also caught here and leaves unchanged.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Runs the state's retrieve; a failure is rethrown as a <code>DaoException</code>.
	 */
	@Override
	public final void retrieve() {
		try {
			try {
				this.state.retrieve33();
				return;
			} catch (Exception ex) {
				final String name;
				if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
					throw new DaoException((DAException) ex);
				}
				throw new DaoException("EXCEPTIONFND", name);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Runs the state's delete; a failure is rethrown as a <code>DaoException</code>.
	 */
	@Override
	public final void delete() {
		try {
			try {
				this.state.delete29();
				return;
			} catch (Exception ex) {
				final String name;
				if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
					throw new DaoException((DAException) ex);
				}
				throw new DaoException("EXCEPTIONFND", name);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Runs the state's update; a failure is rethrown as a <code>DaoException</code>.
	 */
	@Override
	public final void update() {
		try {
			try {
				this.state.update27();
				return;
			} catch (Exception ex) {
				final String name;
				if ((name = ex.getClass().getName()).equals("com.ibm.ivj.eab.dab.DAException")) {
					throw new DaoException((DAException) ex);
				}
				throw new DaoException("EXCEPTIONFND", name);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Gets the data store handle currently in use
	 *
	 * @return	DatastoreConnection	current data store handle in use
	 */
	@Override
	public final DatastoreConnection getHandle() {
		return new DatastoreConnection(this.state.getCurrentDatastore());
	}


	/**
	 * Sets the datastore taken from the given handle
	 * @param handle data store handle
	 */
	@Override
	public final void setHandle(final DatastoreConnection handle) {
		// Replaces the shared datastore of all PageParam3 instances, not just this one's.
		PageParam3.setDatastore(handle.getDatastore());
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The return type only lets callers write "throw sneakyThrow(...)". The method never
		// returns.
		throw (T) thrown;
	}

}
