package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * The AccessRightHandle of a DocumentRecord (Oracle, DB2 and Cloudscape): elemKey PRIMKEY, name URLSTR.
 */
public final class DocumentRecordAccessor extends BaseDataObject implements AccessRightHandle {

	private DocumentRecord delegate;

	public DocumentRecordAccessor(DocumentRecord row) {
		delegate = row;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public DocumentRecordAccessor(DatastoreJDBC d, String prefix) {
		delegate = new DocumentRecord(d);
		DocumentRecord.setDatastore(d);
		DocumentRecord.setTablePrefix(prefix == null ? AppSettings.instance.getSchemaPrefix() : prefix);
	}

	@Override
	public final String getElemKey() {
		return delegate.getPrimKey();
	}

	@Override
	public final String getName() {
		return delegate.getUrlStr();
	}

	@Override
	public final void setElemKey(String elemKey) {
		delegate.setPrimKey(elemKey);
	}

	@Override
	public final void setName(String name) {
		delegate.setUrlStr(name);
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
		return new DocumentRecordAccessor((DocumentRecord) delegate.clone());
	}

	@Override
	public final void open() {
		try {
			delegate.add();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void select() {
		try {
			delegate.retrieve();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void updateFetched() {
		try {
			delegate.update();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void deleteFetched() {
		try {
			delegate.delete();
		} catch (Exception e) {
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection getCurrentDatastore() {
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the DocumentRecord class.
	 */
	@Override
	public final void setDatastore(DatastoreConnection d) {
		DocumentRecord.setDatastore(d.getDatastore());
	}
}
