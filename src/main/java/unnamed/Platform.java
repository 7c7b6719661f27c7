package unnamed;

/**
 * The operating system the program runs on, from the os.name property.
 */
public final class Platform {

	private static final String osName = System.getProperty("os.name", "").toLowerCase();

	public static boolean isWindows() {
		return osName.startsWith("windows");
	}

	public static boolean isMac() {
		return osName.startsWith("mac");
	}

	public static boolean isSolaris() {
		return osName.startsWith("sunos") || osName.startsWith("solaris");
	}

	/** Any system other than Windows: Linux, the BSDs, Solaris, Mac OS X. */
	public static boolean isUnix() {
		return !isWindows();
	}
}
