/*
 * Wraps one JDBC datastore together with a database mode and a table-name prefix, and turns the
 * library's DAException into DaoException for connect, getConnection and shutdown. The full
 * constructor stores the mode, builds a fresh datastore and normalises the prefix before it
 * creates the data-access manager from this object and initialises it with the listener. The
 * manager therefore sees a connection whose mode and prefix are already set. The single-argument
 * constructor only adopts an existing datastore and leaves mode, prefix, manager and listener
 * unset.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import com.vellator.dialog.StartupUtil;

import java.sql.Connection;

public final class DatastoreConnection {

	private DatastoreJDBC	datastore;
	private String			prefix		= null;

	public BaseDataAccess		manager		= null;
	public DataAccessListener	listener	= null;

	private DatabaseType	mode;

	public DatastoreConnection(String urlOrName, DatabaseType mode, DataAccessListener listener) {

		super();

		this.mode = mode;

		datastore = new DatastoreJDBC();

		setPrefix(urlOrName);

		this.listener = listener;

		manager = BaseDataAccess.create(this);

		manager.init(listener);

	}

	public DatastoreConnection(DatastoreJDBC datastore) {

		this.datastore = datastore;

	}

	public final DatastoreJDBC getDatastore() {
		return datastore;
	}

	public final DatabaseType getMode() {
		return mode;
	}

	public final void setMode(DatabaseType mode) {
		this.mode = mode;
	}

	public final String getPrefix() {
		if (prefix == null || prefix.length() == 0)
			return "";
		return prefix;
	}

	/**
	 * Stores the prefix, appending a trailing dot when it is not empty and lacks one.
	 */
	public final void setPrefix(String urlOrName) {

		// A null name is stored as an empty prefix, so callers never get null back.
		if (urlOrName == null) {
			prefix = "";
			return;
		}

		// Example: "APP" is stored as "APP.", while "APP." and "" are kept as given, so the stored
		// value can be placed directly in front of a table name.
		if (urlOrName.equals("") || urlOrName.endsWith(".")) {
			prefix = urlOrName;
			return;
		}

		prefix = urlOrName + ".";

	}

	public final Connection getConnection() {
		try {
			return datastore.getConnection();
		} catch (DAException e) {
			throw new DaoException(e);
		}
	}

	public final void setUrl(String url) {
		datastore.setURL(url);
	}

	public final void setDriver(String name) {
		datastore.setDriver(name);
	}

	public final String getUrl() {
		return datastore.getURL();
	}

	public final void shutdown() {
		try {
			// HSQL databases are closed with an SQL SHUTDOWN statement instead of disconnect. A
			// URL ending in "sqldesktop" plus the StartupUtil suffix gets HSQLDB's SHUTDOWN SCRIPT
			// form, and every other HSQL URL gets a plain SHUTDOWN.
			if (mode.supports(DatabaseType.HSQL)) {

				boolean ldgStartupDb = datastore.getURL().endsWith("sqldesktop" + StartupUtil.accessDbSuffix);

				if (ldgStartupDb) {
					datastore.executeSQL("SHUTDOWN SCRIPT");
				} else {
					datastore.executeSQL("SHUTDOWN");
				}

			} else
				datastore.disconnect();
		} catch (DAException e) {
			throw new DaoException(e);
		}
	}

	public final void connect(String user, String password) {
		try {
			datastore.connect(user, password);
		} catch (DAException e) {
			throw new DaoException(e);
		}
	}

}
