/*
 * Adapts a QueryRecord to the ConfigAccessor interface. The getters and setters forward to the
 * wrapped record, and add, update, retrieve and delete call the record's own persistence methods,
 * turning any exception into a DaoException. The datastore and schema prefix are set through
 * static QueryRecord setters, so they apply class-wide and not only to this bean's record. Field
 * values must be set before the persistence call that reads them.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

public final class ConfigBean2 extends ModelWrapper implements ConfigAccessor {
	/**
	 * The wrapped record; every accessor and persistence call in this class delegates to it.
	 */
	private QueryRecord record;

	/**
	 * Wraps an existing record and leaves the static datastore and schema prefix as they are.
	 */
	public ConfigBean2(QueryRecord newValue) {
		this.record = newValue;
	}

	public ConfigBean2() {
		this.record = new QueryRecord();
		// Resets the class-wide prefix to the application default, which also affects QueryRecord
		// objects created earlier.
		QueryRecord.setSchemaPrefix(AppSettings.defaults.getSchemaPrefix());
	}

	/**
	 * The datastore goes both into the new record and into the static setting; a null schemaPrefix
	 * falls back to the application default.
	 */
	public ConfigBean2(DatastoreJDBC ds, String schemaPrefix) {
		this.record = new QueryRecord(ds);
		QueryRecord.setDatastore(ds);
		if (schemaPrefix == null) {
			QueryRecord.setSchemaPrefix(AppSettings.defaults.getSchemaPrefix());
		} else {
			QueryRecord.setSchemaPrefix(schemaPrefix);
		}

	}

	@Override
	public final String getQueryName() {
		return this.record.getQueryName();
	}

	@Override
	public final String getQueryString1() {
		return this.record.getQueryString1();
	}

	@Override
	public final String getQueryString2() {
		return this.record.getQueryString2();
	}

	@Override
	public final String getQueryString3() {
		return this.record.getQueryString3();
	}

	@Override
	public final String getQueryString4() {
		return this.record.getQueryString4();
	}

	@Override
	public final void setDisplay(String value) {
		this.record.setDisplay(value);
	}

	/**
	 * setFirstName, setName and setQueryName call the record's Quiet setters, while the display
	 * and query-string setters call the plain ones.
	 */
	@Override
	public final void setFirstName(String value) {
		this.record.setFirstNameQuiet(value);
	}

	@Override
	public final void setName(String value) {
		this.record.setNameQuiet(value);
	}

	@Override
	public final void setQueryName(String value) {
		this.record.setQueryNameQuiet(value);
	}

	@Override
	public final void setQueryString1(String value) {
		this.record.setQueryString1(value);
	}

	@Override
	public final void setQueryString2(String value) {
		this.record.setQueryString2(value);
	}

	@Override
	public final void setQueryString3(String value) {
		this.record.setQueryString3(value);
	}

	@Override
	public final void setQueryString4(String value) {
		this.record.setQueryString4(value);
	}

	@Override
	public final void add() {
		try {
			this.record.addRecord();
		} catch (Exception e) {
			// Exceptions are sorted by exact class name, so only a DAException itself is wrapped
			// with its details; subclasses and every other type become an EXCEPTIONFND
			// DaoException carrying just the class name.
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
	public final void update() {
		try {
			this.record.updateRecord();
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
	public final void retrieve() {
		try {
			this.record.retrieveRecord();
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
	public final void delete() {
		try {
			this.record.deleteRecord();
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
	public final DatastoreConnection getDatastoreConnection() {
		// Builds a new DatastoreConnection on each call around whatever datastore the record
		// currently reports.
		return new DatastoreConnection(this.record.getCurrentDatastore());
	}
}
