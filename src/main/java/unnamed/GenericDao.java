package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The ElementSource of an AccessRecord3 (DB2 and Cloudscape): parent key PRIMKEY, title ACCKEY, description URLNM.
 */
public final class GenericDao extends DaoFactory implements ElementSource {
	private AccessRecord3 delegate;

	public GenericDao(AccessRecord3 entry) {
		delegate = entry;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public GenericDao(DatastoreJDBC ds, String prefix) {
		delegate = new AccessRecord3(ds);
		AccessRecord3.setDatastore(ds);
		AccessRecord3.setTablePrefix(prefix == null ? AppSettings.defaults.getDefaultName() : prefix);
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
		return delegate.getPrimKey();
	}

	@Override
	public final String getDescription() {
		return delegate.getUrlNm();
	}

	@Override
	public final void setTitle(String title) {
		delegate.updateAccKey(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.updatePrimKey(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.updateUrlNm(description);
	}

	/**
	 * A wrapper over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new GenericDao((AccessRecord3) delegate.clone());
	}

	@Override
	public final void insert() {
		try {
			delegate.add36();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void refresh() {
		try {
			delegate.retrieve40();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void update() {
		try {
			delegate.update32();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void delete() {
		try {
			delegate.delete35();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection newCursor() {
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the AccessRecord3 class.
	 */
	@Override
	public final void setCursorDatastore(DatastoreConnection settings) {
		AccessRecord3.setDatastore(settings.getDatastore());
	}
}
