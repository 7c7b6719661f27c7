package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The AccessRightHandle of a DocUrl (HSQL, InstantDB and MySQL): elemKey PRIMKEY, name URLSTR.
 */
public final class DocUrlAccessor extends BaseDataObject implements AccessRightHandle {

	private DocUrl delegate;

	public DocUrlAccessor(DocUrl row) {
		delegate = row;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public DocUrlAccessor(DatastoreJDBC d, String prefix) {
		delegate = new DocUrl(d);
		DocUrl.setDatastore(d);
		DocUrl.setTablePrefix(prefix == null ? AppSettings.instance.getSchemaPrefix() : prefix);
	}

	@Override
	public final String getElemKey() {
		return delegate.getPrimkey();
	}

	@Override
	public final String getName() {
		return delegate.getUrl();
	}

	@Override
	public final void setElemKey(String elemKey) {
		delegate.setPrimkey(elemKey);
	}

	@Override
	public final void setName(String name) {
		delegate.setUrl(name);
	}

	@Override
	public final boolean isChanged() {
		return delegate.isModified();
	}

	/**
	 * An accessor over a copy of the row.
	 */
	@Override
	public final Object copy() {
		return new DocUrlAccessor((DocUrl) delegate.clone());
	}

	@Override
	public final void open() {
		try {
			delegate.add22();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void select() {
		try {
			delegate.retrieve24();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void updateFetched() {
		try {
			delegate.update19();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void deleteFetched() {
		try {
			delegate.delete23();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection getCurrentDatastore() {
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the DocUrl class.
	 */
	@Override
	public final void setDatastore(DatastoreConnection d) {
		DocUrl.setDatastore(d.getDatastore());
	}
}
