/*
 * Adapts a TaskPersistent3 record to RecordAccessor under different field names. The getters read
 * etat as code, firstname as label, name as directory, taskkey as fileName and typ as extension.
 * refresh, discard and save call retrieve35, delete30 and add31 on the record, and convert
 * exceptions to DaoException. The datastore and table prefix are static on TaskPersistent3, so
 * constructors and setSettings change them for every instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class TaskPersBean extends AbstractDataObject implements RecordAccessor {
	private TaskPersistent3 record;

	public TaskPersBean() {
		this.record = new TaskPersistent3();
		// Sets the class-wide prefix to the application default, affecting any other
		// TaskPersistent3 objects as well.
		TaskPersistent3.setTablePrefix(AppSettings.defaults.getSchemaPrefix());
	}

	public TaskPersBean(TaskPersistent3 newValue) {
		this.record = newValue;
	}

	/**
	 * The datastore is given to the new record and also set statically; a null prefix uses the
	 * application default.
	 */
	public TaskPersBean(DatastoreJDBC ds, String schemaPrefix) {
		this.record = new TaskPersistent3(ds);
		TaskPersistent3.setDatastore(ds);
		if (schemaPrefix == null) {
			TaskPersistent3.setTablePrefix(AppSettings.defaults.getSchemaPrefix());
		} else {
			TaskPersistent3.setTablePrefix(schemaPrefix);
		}

	}

	@Override
	public final String getCode() {
		return this.record.getEtat();
	}

	@Override
	public final String getLabel() {
		return this.record.getFirstname();
	}

	@Override
	public final String getDirectory() {
		return this.record.getName();
	}

	@Override
	public final String getFileName() {
		return this.record.getTaskkey();
	}

	@Override
	public final String getExtension() {
		return this.record.getTyp();
	}

	@Override
	public final void setCode(String value) {
		this.record.setEtat(value);
	}

	@Override
	public final void setLabel(String value) {
		// setLabel, setDirectory and setFileName write through the record's setDataId methods,
		// while setCode and setExtension call the plain setters.
		this.record.setDataIdTyp(value);
	}

	@Override
	public final void setDirectory(String value) {
		this.record.setDataIdEtat(value);
	}

	@Override
	public final void setFileName(String value) {
		this.record.setDataIdField(value);
	}

	@Override
	public final void setExtension(String value) {
		this.record.setTyp(value);
	}

	@Override
	public final void refresh() {
		try {
			this.record.retrieve35();
		} catch (Exception e) {
			String exName = e.getClass().getName();
			// Only an exact DAException keeps its details; any other exception, including a
			// subclass, becomes EXCEPTIONFND with just the class name.
			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {
				DAException da_e = (DAException) e;
				throw new DaoException(da_e);
			} else {
				throw new DaoException("EXCEPTIONFND", exName);
			}
		}
	}

	@Override
	public final void discard() {
		try {
			this.record.delete30();
		} catch (Exception e) {
			String exName = e.getClass().getName();
			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {
				DAException da_e = (DAException) e;
				throw new DaoException(da_e);
			} else {
				throw new DaoException("EXCEPTIONFND", exName);
			}
		}
	}

	@Override
	public final void save() {
		try {
			this.record.add31();
		} catch (Exception e) {
			String exName = e.getClass().getName();
			if (exName.equals("com.ibm.ivj.eab.dab.DAException")) {
				DAException da_e = (DAException) e;
				throw new DaoException(da_e);
			} else {
				throw new DaoException("EXCEPTIONFND", exName);
			}
		}
	}

	@Override
	public final DatastoreConnection getSettings() {
		// The returned wrapper is new on each call and holds the record's current datastore.
		return new DatastoreConnection(this.record.getCurrentDatastore());
	}

	@Override
	public final void setSettings(DatastoreConnection newValue) {
		// Sets the static datastore, so the change reaches every TaskPersistent3, not only this
		// bean's record.
		TaskPersistent3.setDatastore(newValue.getDatastore());
	}
}
