package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The ElementSource of an AccessUrlRecord (InstantDB): parent key PRIMKEY, title ACCKEY, description URLNM.
 */
public final class OracleDao extends DaoFactory implements ElementSource {
	private AccessUrlRecord delegate;

	public OracleDao(AccessUrlRecord entry) {
		delegate = entry;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public OracleDao(DatastoreJDBC ds, String prefix) {
		delegate = new AccessUrlRecord(ds);
		AccessUrlRecord.setDatastore(ds);
		AccessUrlRecord.setTablePrefix(prefix == null ? AppSettings.defaults.getDefaultName() : prefix);
	}

	@Override
	public final boolean isModified() {
		return delegate.isModified();
	}

	@Override
	public final String getTitle() {
		return delegate.getAcckey();
	}

	@Override
	public final String getParentKey() {
		return delegate.getPrimkey();
	}

	@Override
	public final String getDescription() {
		return delegate.getUrlnm();
	}

	@Override
	public final void setTitle(String title) {
		delegate.setAcckeyModified(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.setPrimkey(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.setUrlnmModified(description);
	}

	/**
	 * A wrapper over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new OracleDao((AccessUrlRecord) delegate.clone());
	}

	@Override
	public final void insert() {
		try {
			delegate.add13();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void refresh() {
		try {
			delegate.retrieve14();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void update() {
		try {
			delegate.update12();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void delete() {
		try {
			delegate.delete14();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection newCursor() {
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the AccessUrlRecord class.
	 */
	@Override
	public final void setCursorDatastore(DatastoreConnection settings) {
		AccessUrlRecord.setDatastore(settings.getDatastore());
	}
}
