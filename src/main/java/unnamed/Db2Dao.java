package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The ElementSource of an AccessRecord (PostgreSQL): parent key PRIMKEY, title ACCKEY, description URLNM.
 */
public final class Db2Dao extends DaoFactory implements ElementSource {
	private AccessRecord delegate;

	public Db2Dao(AccessRecord entry) {
		delegate = entry;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public Db2Dao(DatastoreJDBC ds, String prefix) {
		delegate = new AccessRecord(ds);
		AccessRecord.setDefaultDatastore(ds);
		AccessRecord.setTablePrefix(prefix == null ? AppSettings.defaults.getDefaultName() : prefix);
	}

	@Override
	public final boolean isModified() {
		return delegate.isModified();
	}

	@Override
	public final String getTitle() {
		return delegate.getAccessKey();
	}

	@Override
	public final String getParentKey() {
		return delegate.getPrimaryKey();
	}

	@Override
	public final String getDescription() {
		return delegate.getUrlName();
	}

	@Override
	public final void setTitle(String title) {
		delegate.updateAccessKey(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.updatePrimaryKey(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.updateUrlName(description);
	}

	/**
	 * A wrapper over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new Db2Dao((AccessRecord) delegate.clone());
	}

	@Override
	public final void insert() {
		try {
			delegate.add();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void refresh() {
		try {
			delegate.retrieve();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void update() {
		try {
			delegate.update();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void delete() {
		try {
			delegate.delete();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection newCursor() {
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the AccessRecord class.
	 */
	@Override
	public final void setCursorDatastore(DatastoreConnection settings) {
		AccessRecord.setDefaultDatastore(settings.getDatastore());
	}
}
