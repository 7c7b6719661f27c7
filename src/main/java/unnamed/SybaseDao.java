package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The ElementSource of a KeyedRecord (SQL Server): parent key PRIMKEY, title ACCKEY, description URLNM.
 */
public final class SybaseDao extends DaoFactory implements ElementSource {
	private KeyedRecord delegate;

	public SybaseDao(KeyedRecord entry) {
		delegate = entry;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public SybaseDao(DatastoreJDBC ds, String prefix) {
		delegate = new KeyedRecord(ds);
		KeyedRecord.setDatastore(ds);
		KeyedRecord.setSchemaPrefix(prefix == null ? AppSettings.defaults.getDefaultName() : prefix);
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
		return delegate.getPrimKey();
	}

	@Override
	public final String getDescription() {
		return delegate.getUrlName();
	}

	@Override
	public final void setTitle(String title) {
		delegate.setAccessKey(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.setPrimKeyTracked(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.setUrlName(description);
	}

	/**
	 * A wrapper over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new SybaseDao((KeyedRecord) delegate.clone());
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
	 * Sets the datastore of the KeyedRecord class.
	 */
	@Override
	public final void setCursorDatastore(DatastoreConnection settings) {
		KeyedRecord.setDatastore(settings.getDatastore());
	}
}
