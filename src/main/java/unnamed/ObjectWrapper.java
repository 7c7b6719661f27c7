/*
 * Adapts an AccessElement record to the ElementSource operations. It forwards field access and
 * persistence calls, and rethrows data-access failures as DaoException. Constructors also set
 * class-wide values on AccessElement, so creating a wrapper changes the shared datastore and
 * default name seen by every AccessElement.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ObjectWrapper extends DaoFactory implements ElementSource {
	private AccessElement delegate;


	public ObjectWrapper() {
		delegate = new AccessElement();
		// A default-built delegate has no datastore of its own here, so it relies on the shared or
		// application datastore.
		AccessElement.setDefaultName(AppSettings.defaults.getDefaultName());
	}

	public ObjectWrapper(AccessElement entry) {
		delegate = entry;
	}

	private ObjectWrapper(ElementKey keys, DatastoreJDBC handle){
		// Used only by copy. The source's datastore becomes the class-wide shared one as a side
		// effect.
		delegate = new AccessElement(keys, handle);
		AccessElement.setSharedDatastore(handle);
		AccessElement.setDefaultName(AppSettings.defaults.getDefaultName());
	}

	public ObjectWrapper(DatastoreJDBC ds, String prefix) {
		delegate = new AccessElement(ds);
		AccessElement.setSharedDatastore(ds);
		if (prefix == null) {
			AccessElement.setDefaultName(AppSettings.defaults.getDefaultName());
		} else {
			AccessElement.setDefaultName(prefix);
		}
	}

	@Override
	public final boolean isModified() {
		return delegate.isModified();
	}

	@Override
	public final String getTitle() {
		return delegate.getTitle();
	}

	@Override
	public final String getParentKey() {
		return delegate.getParentKey();
	}

	@Override
	public final String getDescription() {
		return delegate.getDescription();
	}

	@Override
	public final void setTitle(String title) {
		delegate.setTitle(title);
	}

	@Override
	public final void setParentKey(String parentKey) {
		delegate.setParentKey(parentKey);
	}

	@Override
	public final void setDescription(String description) {
		delegate.setDescription(description);
	}

	@Override
	public final Object copy() {
		// Cloning the key object keeps the copy's keys separate from the source's. Only title and
		// description are copied over; fields such as the parent key keep the delegate's defaults.
		ObjectWrapper copied = new ObjectWrapper(
				(ElementKey) delegate.getElementKeys().clone(), delegate.getObjectsDatastore());
		copied.setTitle(delegate.getTitle());
		copied.setDescription(delegate.getDescription());
		return copied;
	}

	@Override
	public final void delete(){
		try {
			delegate.delete();
		} catch (Exception e) {

			String exceptionName = e.getClass().getName();
			// Class names are compared rather than using instanceof. A non-DAException failure
			// keeps only its class name, under "EXCEPTIONFND".
			if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", exceptionName);
			}
		}
	}

	@Override
	public final void update() {
		try {
			delegate.update();
		} catch (Exception e) {
			String exceptionName = e.getClass().getName();
			if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", exceptionName);
			}
		}
	}

	@Override
	public final void refresh() {
		try {
			delegate.refresh();
		} catch (Exception e) {

			String exceptionName = e.getClass().getName();
			if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", exceptionName);
			}
		}
	}

	@Override
	public final void insert() {
		try {
			delegate.insert();
		} catch (Exception e) {

			String exceptionName = e.getClass().getName();
			if (exceptionName.equals("com.ibm.ivj.eab.dab.DAException")) {
				throw new DaoException((DAException) e);
			} else {
				throw new DaoException("EXCEPTIONFND", exceptionName);
			}
		}
	}

	@Override
	public final DatastoreConnection newCursor() {
		// Each call makes a new connection wrapper around whichever datastore the delegate
		// resolves at that moment.
		return new DatastoreConnection(delegate.getCurrentDatastore());
	}

	@Override
	public final void setCursorDatastore(DatastoreConnection settings){
		AccessElement.setSharedDatastore(settings.getDatastore());
	}
}
