package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The ElementSource of an AccessRecord4 (MySQL): parent key PRIMKEY, title ACCKEY, description URLNM.
 */
public final class InformixDao extends DaoFactory implements ElementSource {
	private AccessRecord4 delegate;

	public InformixDao(AccessRecord4 entry) {
		delegate = entry;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public InformixDao(DatastoreJDBC ds, String prefix) {
		delegate = new AccessRecord4(ds);
		AccessRecord4.setOverrideDatastore(ds);
		AccessRecord4.setTablePrefix(prefix == null ? AppSettings.defaults.getDefaultName() : prefix);
	}

	@Override
	public final boolean isModified() {
		return delegate.isModified();
	}

	@Override
	public final String getTitle() {
		return delegate.getAccKey();
	}

	@Override
	public final String getParentKey() {
		return delegate.getPrimkey();
	}

	@Override
	public final String getDescription() {
		return delegate.getUrlNm();
	}

	@Override
	public final void setTitle(String title) {
		delegate.setAccKey(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.setPrimkey(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.setUrlNm(description);
	}

	/**
	 * A wrapper over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new InformixDao((AccessRecord4) delegate.clone());
	}

	@Override
	public final void insert() {
		try {
			delegate.add39();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void refresh() {
		try {
			delegate.retrieve43();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void update() {
		try {
			delegate.update34();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void delete() {
		try {
			delegate.delete38();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection newCursor() {
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the AccessRecord4 class.
	 */
	@Override
	public final void setCursorDatastore(DatastoreConnection settings) {
		AccessRecord4.setOverrideDatastore(settings.getDatastore());
	}
}
