package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The ElementSource of a SqlServerElement (HSQL): parent key PRIMKEY, title ACCKEY, description URLNM.
 */
public final class SqlServerDao extends DaoFactory implements ElementSource {
	private SqlServerElement delegate;

	public SqlServerDao(SqlServerElement entry) {
		delegate = entry;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public SqlServerDao(DatastoreJDBC ds, String prefix) {
		delegate = new SqlServerElement(ds);
		SqlServerElement.setDatastore(ds);
		SqlServerElement.setTablePrefix(prefix == null ? AppSettings.defaults.getDefaultName() : prefix);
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
		delegate.setAcckey(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.setPrimkey(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.setUrlnm(description);
	}

	/**
	 * A wrapper over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new SqlServerDao((SqlServerElement) delegate.clone());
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
	 * Sets the datastore of the SqlServerElement class.
	 */
	@Override
	public final void setCursorDatastore(DatastoreConnection settings) {
		SqlServerElement.setDatastore(settings.getDatastore());
	}
}
