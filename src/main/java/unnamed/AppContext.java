package unnamed;

import com.vellator.dialog.StartupUtil;

/**
 * The signed-in application user: the password given in the connection wizard, the user's
 * configuration record, and the default key of the data access helpers.
 */
public final class AppContext {

	public static final AppContext current = new AppContext();

	private static String password = "";

	/** Keeps the application user's password (plain text). */
	public static void setPassword(String plainPassword) {
		password = plainPassword;
	}

	/** The user's USERCONFIG record (by last and first name), read from the open database. */
	public static FileLocationBase readUserConfig() {
		FileLocationBase record = FileLocationBase.create(AppSettings.connectionPool.getSharedSession());
		record.setSiteName(StartupUtil.userSettings.lastName);
		record.setOwnerName(StartupUtil.userSettings.firstName);
		record.reload();
		return record;
	}

	/** The default key: the schema prefix of the open database. */
	public String getKey() {
		return AppSettings.defaults.getDefaultKey();
	}
}
