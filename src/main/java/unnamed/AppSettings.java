package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The program's settings: one object, reached under the names defaults, instance, settings and
 * current. The persistence wrappers read the default table prefix from it under several names,
 * and one mode flag.
 */
public class AppSettings {

	public static final AppSettings instance = new AppSettings();
	public static final AppSettings defaults = instance, settings = instance, current = instance;

	/** The connection pool of the open database, and that database's product. */
	public static ConnectionPool connectionPool;
	private static DatabaseType databaseType = DatabaseType.HSQL;

	public static AppSettings getInstance() { return instance; }

	public static void setDatabaseType(DatabaseType type) {
		databaseType = type;
	}

	public static DatabaseType getConnectionKey() {
		return databaseType;
	}

	/** Whether the open database is of the given product. */
	public final boolean isEnabled(DatabaseType type) {
		return databaseType == type;
	}

	private String tablePrefix = "";
	private boolean mode = false;

	public final String getSchemaPrefix() {
		return tablePrefix;
	}

	public final void setSchemaPrefix(String prefix) {
		tablePrefix = prefix == null ? "" : prefix;
	}

	public final String getTablePrefix() { return getSchemaPrefix(); }
	public final String getDefaultSchemaPrefix() { return getSchemaPrefix(); }
	public final String getDefaultTablePrefix() { return getSchemaPrefix(); }
	public final String getDefaultPrefix() { return getSchemaPrefix(); }
	public final String getPrefix() { return getSchemaPrefix(); }
	public final String getDefaultName() { return getSchemaPrefix(); }
	public final String getDefaultConfigName() { return getSchemaPrefix(); }
	public final String getDefaultFileName() { return getSchemaPrefix(); }
	public final String getDefaultAccountName() { return getSchemaPrefix(); }
	public final String getDefaultKey() { return getSchemaPrefix(); }
	public final String getOwnerName() { return getSchemaPrefix(); }
	public final String getConnectionType() { return getSchemaPrefix(); }
	public final String getUrl() { return getSchemaPrefix(); }

	/** The element key a new AUTHOR row starts with: the empty id. */
	public static String getDefaultElemkey() { return AppSupport.nullId(); }
	public static String getDefaultUrl() { return getDefaultElemkey(); }

	/** The id a new USERCONFIG row starts with (MAILUSERID): the login name of the user. */
	public static String currentUserId() { return System.getProperty("user.name"); }

	/** the user's right (USERCONFIG USERIGHT): 1 may change programs and storage */
	public int editLevel;
	/** the default program table (PRGNAME CONFIGNAME) */
	public String programTable = "";
	public final int getEditLevel() { return editLevel; }
	public final String getProgramTable() { return programTable; }

	public final boolean isAppendMode() {
		return mode;
	}

	public final void setAppendMode(boolean mode) {
		this.mode = mode;
	}

	public final boolean isBufferMode() { return isAppendMode(); }
	public final boolean isBatchMode() { return isAppendMode(); }
	public final boolean isSequentialFetch() { return isAppendMode(); }
	public final boolean isAlternateMode() { return isAppendMode(); }
	public final boolean isLegacyMode() { return isAppendMode(); }
	public final boolean isLogEnabled() { return isAppendMode(); }
	public final boolean isOptimistic() { return isAppendMode(); }
	public final boolean useAbsolutePosition() { return isAppendMode(); }

	/**
	 * Copies the stream into the named file.
	 */
	public static void writeToFile(InputStream in, String fileName) throws IOException {
		try (OutputStream out = new FileOutputStream(fileName)) {
			in.transferTo(out);
		}
	}

	public static void saveStream(InputStream in, String fileName) throws IOException { writeToFile(in, fileName); }
	public static void saveToFile(InputStream in, String fileName) throws IOException { writeToFile(in, fileName); }
}
