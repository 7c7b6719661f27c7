package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.vellator.dialog.ConnectionSettings;
import com.vellator.dialog.ContentView;
import com.vellator.dialog.DocumentManager;
import com.vellator.dialog.ImportItem;
import com.vellator.dialog.ReleaseInfo;
import com.vellator.dialog.StartupUtil;
import com.vellator.dialog.ViewMode;

/**
 * The program: sets up the look and feel and the folders, asks for the connection with the
 * wizard, connects and shows the main frame. Closing the frame shuts the database down. The
 * option -v logs everything.
 */
public final class sqldesktop {

	private final JFrame frame = new JFrame("sqlDESKTOP");

	private sqldesktop() {
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new DesktopWindowListener(this));
	}

	public static void main(String[] args) {
		SwingUtilities.invokeLater(new SqlDesktopRunner(args));
	}

	static void start(String[] args) {
		StartupUtil.initLookAndFeel(args.length > 0 && args[0].equals("-v"));
		sqldesktop desktop = new sqldesktop();
		new StartupUtil(desktop.frame);
		if (!StartupUtil.checkInstallation()) {
			desktop.frame.dispose();
			System.exit(0);
		}
		if (!connect()) {
			desktop.shutdown();
			return;
		}
		DatastoreConnection connection = AppSettings.connectionPool.getSharedSession();
		ImportItem home;
		try {
			FileLocationBase config = userConfig(connection);
			// the user's right (USERIGHT) and program table (CONFIGNAME)
			AppSettings.getInstance().editLevel = config.getPriority();
			StartupUtil.userSettings.tableName = config.getCode() == null ? "" : config.getCode().trim();
			home = new ImportItem(config.getHomeKey(), false, null, connection);
		} catch (DaoException e) {
			AppSupport.logException(e, "LOADCONTENTERROR", "USERCONFIG", "sqldesktop", "start", "home");
			desktop.shutdown();
			return;
		}
		StartupUtil.rootElement = home;
		StartupUtil.documentManager = new DocumentManager(home.archive);
		StartupUtil.documentManager.open(home, home.getDirName(), connection, null, ViewMode.TILES);
		ContentView view = new ContentView(home);
		desktop.frame.setJMenuBar(view.menuBar());
		desktop.frame.setContentPane(view);
		desktop.frame.setBounds(StartupUtil.mainRect);
		desktop.frame.setVisible(true);
	}

	/**
	 * Hands the connection the wizard saved in connex0.dat to the pool, and connects.
	 */
	private static boolean connect() {
		ConnectionSettings settings = new ConnectionSettings();
		try (DataInputStream in = new DataInputStream(new FileInputStream(new File(StartupUtil.userDataDir, "connex0.dat")))) {
			settings.read(in);
		} catch (Exception e) {
			AppSupport.logException(e, "DATABASECONNECT", "connex0.dat", "sqldesktop", "connect", "read connex0.dat");
			return false;
		}
		AppSettings.connectionPool.setJdbc(settings.driver, settings.url, settings.user, HeaderCodec.decode(settings.password));
		return AppSettings.connectionPool.connect();
	}

	/**
	 * The USERCONFIG row of the user named in the wizard. A user's first connection makes it: the
	 * user number from NEXTUSER, the home element (with the user's access right to it) and the other
	 * element keys from NEXTKEY.
	 */
	private static FileLocationBase userConfig(DatastoreConnection connection) {
		try {
			return AppContext.readUserConfig();
		} catch (DaoException e) {
			if (!"METHOD_NO_RESULTS".equals(e.getErrorId()))
				throw e;
		}
		DataAccessApi data = (DataAccessApi) connection.manager;
		String user = data.generateUserNumberAuto(null);
		String lastName = StartupUtil.userSettings.lastName, firstName = StartupUtil.userSettings.firstName;
		ImportItem home = new ImportItem("T", firstName + " " + lastName, user, null, connection);
		FileLocationBase config = FileLocationBase.create(connection);
		config.setSiteName(lastName);
		config.setOwnerName(firstName);
		config.setContactName(user.substring(0, 2));
		config.setPhone(user.substring(2));
		config.setSuite(home.getKey());
		// BCASEKEY, BCASE1KEY, TRASHKEY, RMAILKEY, SMAILKEY, LOGSMAILKEY
		config.setFax(data.generateUserNumber(home.getKey()));
		config.setWebsite(data.generateUserNumber(home.getKey()));
		config.setStreet(data.generateUserNumber(home.getKey()));
		config.setCity(data.generateUserNumber(home.getKey()));
		config.setState(data.generateUserNumber(home.getKey()));
		config.setPostalCode(data.generateUserNumber(home.getKey()));
		// nothing else makes users or grants rights: the user may change programs and storage
		config.setPriority(1);
		config.setModifiedBy("0");
		config.setLanguage("1");
		config.setVersion("");
		config.setSignature(ReleaseInfo.release);
		config.saveAs();
		return config;
	}

	/** Shuts the database down and ends the program. */
	void shutdown() {
		AppSettings.connectionPool.shutdown();
		frame.dispose();
		System.exit(0);
	}
}
