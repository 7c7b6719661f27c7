package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class TaskPersBean extends AbstractDataObject implements RecordAccessor {
	private ElemRecord record;

	public TaskPersBean() {
		this.record = new ElemRecord();
		ElemRecord.setSchemaPrefix(AppSettings.defaults.getSchemaPrefix());
	}

	public TaskPersBean(ElemRecord newValue) {
		this.record = newValue;
	}

	public TaskPersBean(DatastoreJDBC ds, String schemaPrefix) {
		this.record = new ElemRecord(ds);
		ElemRecord.setDatastore(ds);
		if (schemaPrefix == null) {
			ElemRecord.setSchemaPrefix(AppSettings.defaults.getSchemaPrefix());
		} else {
			ElemRecord.setSchemaPrefix(schemaPrefix);
		}

	}

	@Override
	public final String getCode() {
		return this.record.getState();
	}

	@Override
	public final String getLabel() {
		return this.record.getFirstName();
	}

	@Override
	public final String getDirectory() {
		return this.record.getName();
	}

	@Override
	public final String getFileName() {
		return this.record.getTaskKey();
	}

	@Override
	public final String getExtension() {
		return this.record.getType();
	}

	@Override
	public final void setCode(String value) {
		this.record.setCode(value);
	}

	@Override
	public final void setLabel(String value) {
		this.record.setName(value);
	}

	@Override
	public final void setDirectory(String value) {
		this.record.setElemKey(value);
	}

	@Override
	public final void setFileName(String value) {
		this.record.setType(value);
	}

	@Override
	public final void setExtension(String value) {
		this.record.setFirstName(value);
	}

	@Override
	public final void refresh() {
		try {
			this.record.retrieve();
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
	public final void discard() {
		try {
			this.record.delete();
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
			this.record.add();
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
		return new DatastoreConnection(this.record.getCurrentDatastore());
	}

	@Override
	public final void setSettings(DatastoreConnection newValue) {
		ElemRecord.setDatastore(newValue.getDatastore());
	}
}
