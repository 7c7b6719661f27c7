package unnamed;

/**
 * The signed-in application user: the password given in the connection wizard, and the default
 * key of the data access helpers.
 */
public final class AppContext {

	public static final AppContext current = new AppContext();

	private static String password = "";

	/** Keeps the application user's password (plain text). */
	public static void a(String plainPassword) {
		password = plainPassword;
	}

	/** The default key: the schema prefix of the open database. */
	public String getKey() {
		return AppSettings.defaults.getDefaultKey();
	}
}
