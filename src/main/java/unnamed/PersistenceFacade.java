/*
 * Gives access to a SessionManager's connection settings and lifecycle through DbAccessor. Host
 * name, database name, file path and password pass through AppSupport.codec: they are encoded when
 * set and decoded when read back, so the session stores the encoded forms. User, schema and
 * catalog are passed through unchanged. connect, close, reset and setIsolationLevel wrap any
 * exception in a DaoException. The constructors also set static SessionManager state, namely the
 * connection type and datastore, which all instances share.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.File;

public final class PersistenceFacade
		extends DatabaseAdapterFactory2
		implements DbAccessor {
	/**
	 * The session receives every setting and lifecycle call this class forwards.
	 */
	private SessionManager session;

	public PersistenceFacade() {
		session = new SessionManager();
		// The connection type is set statically, so creating any instance changes it for every
		// session.
		SessionManager.setConnectionType(AppSettings.instance.getConnectionType());
	}

	/**
	 * If connectionType is null, the type from AppSettings is used instead.
	 */
	public PersistenceFacade(DatastoreJDBC anExternalDB, String connectionType) {
		session = new SessionManager(anExternalDB);
		// The external datastore goes both to this session and to the static datastore shared by
		// all sessions.
		SessionManager.setDatastore(anExternalDB);
		if (connectionType == null)
			SessionManager.setConnectionType(AppSettings.instance.getConnectionType());
		else
			SessionManager.setConnectionType(connectionType);
	}

	@Override
	public final String getUser() {
		return session.getUser();
	}

	@Override
	public final String getFilePath() {
		// The stored value is decoded and then made canonical, which resolves relative paths and
		// ".." parts; for example "data/../db" becomes the absolute path of "db". If that fails,
		// the plain path is used.
		String filePath = AppSupport.codec.decode(session.getFilePath());
		File file = new File(filePath);
		try {
			filePath = file.getCanonicalPath();
		}
		catch (Exception ex) {
			filePath = file.getPath();
		}
		return filePath;
	}

	@Override
	public final String getHostName() {
		return AppSupport.codec.decode(session.getHostName());
	}

	@Override
	public final String getDatabaseName() {
		return AppSupport.codec.decode(session.getDatabaseName());
	}

	@Override
	public final String getPassword() {
		return AppSupport.codec.decode(session.getPassword());
	}

	@Override
	public final String getSchema() {
		return session.getSchema();
	}

	@Override
	public final String getCatalog() {
		return session.getCatalog();
	}

	@Override
	public final void setUser(String value) {
		session.setUser(value);
	}

	@Override
	public final void setFilePath(String value) {
		// The value is encoded before it is stored, so getFilePath decodes it again (and makes it
		// canonical).
		session.setFilePath(AppSupport.codec.encode(value));
	}

	@Override
	public final void setHostName(String value) {
		session.setHostName(AppSupport.codec.encode(value));
	}

	@Override
	public final void setDatabaseName(String value) {
		session.setDatabaseName(AppSupport.codec.encode(value));
	}

	@Override
	public final void setPassword(String value) {
		session.setPassword(AppSupport.codec.encode(value));
	}

	@Override
	public final void setSchema(String value) {
		session.setSchema(value);
	}

	@Override
	public final void setCatalog(String value) {
		session.setCatalog(value);
	}

	@Override
	public final void connect()
			throws DaoException {
		try {
			session.connect();
		}
		catch (Exception anEx) {
			String exType = anEx.getClass().getName();
			// The exception class is compared by exact name, so only DAException itself is wrapped
			// with its details; subclasses and all other types go to the generic "EXCEPTIONFND"
			// case with their class name.
			if (exType.equals("com.ibm.ivj.eab.dab.DAException")) // NON-NLS-MARKER
				throw new DaoException((DAException) anEx);
			else
				throw new DaoException("EXCEPTIONFND", exType);
		}
	}

	@Override
	public final void close()
			throws DaoException {
		try {
			session.disconnect();
		}
		catch (Exception anEx) {
			String exType = anEx.getClass().getName();
			if (exType.equals("com.ibm.ivj.eab.dab.DAException")) // NON-NLS-MARKER
				throw new DaoException((DAException) anEx);
			else
				throw new DaoException("EXCEPTIONFND", exType);
		}
	}

	@Override
	public final void reset()
			throws DaoException {
		try {
			session.reset();
		}
		catch (Exception anEx) {
			String exType = anEx.getClass().getName();
			if (exType.equals("com.ibm.ivj.eab.dab.DAException")) // NON-NLS-MARKER
				throw new DaoException((DAException) anEx);
			else
				throw new DaoException("EXCEPTIONFND", exType);
		}
	}

	@Override
	public final DatastoreConnection createHandle() {
		// Each call builds a new handle around the session's current datastore.
		return new DatastoreConnection(session.getCurrentDatastore());
	}

	@Override
	public final void setHandle(DatastoreConnection aHandle) {
		// The handle's datastore is stored statically, so it affects every session and not only
		// this one.
		SessionManager.setDatastore(aHandle.getDatastore());
	}

	@Override
	public final void setIsolationLevel(int level)
			throws DaoException {
		try {
			// A flag in AppSettings decides which of the two SessionManager methods gets the
			// level.
			if (AppSettings.instance.useTransactionIsolation())
				session.setTransactionIsolation(level);
			else
				session.setIsolationLevel(level);
		}
		catch (Exception anEx) {
			String exType = anEx.getClass().getName();
			if (exType.equals("com.ibm.ivj.eab.dab.DAException")) // NON-NLS-MARKER
				throw new DaoException((DAException) anEx);
			else
				throw new DaoException("EXCEPTIONFND", exType);
		}
	}
}
