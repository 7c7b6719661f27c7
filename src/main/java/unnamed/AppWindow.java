package unnamed;

/**
 * The installation's folders and the mapping between stored and local file paths (not a window).
 * Paths are stored as they are on this machine; user data stays in the user's own folder.
 */
public final class AppWindow {

	/** Sub-folders made in an installation's data folder. */
	public static String dataFolder = "data", mailFolder = "mail";

	private final String installDir;

	public AppWindow(String installDir) {
		this.installDir = installDir;
	}

	/** Whether user data lives in a data folder of the installation. */
	public boolean usesInstallDataDir() {
		return false;
	}

	/** The installation's data folder. */
	public String getDataDir() {
		return installDir;
	}

	public String toLocalPath(String storedPath) { return storedPath; }
	public String toStoredPath(String localPath) { return localPath; }
	public String toDisplay(String stored) { return stored; }
	public String toStored(String shown) { return shown; }
}
