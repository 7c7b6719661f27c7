package unnamed;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import com.vellator.dialog.ConnectionSettings;
import com.vellator.dialog.StartupUtil;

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
		if (!StartupUtil.checkInstallation() || !connect()) {
			desktop.frame.dispose();
			System.exit(0);
		}
		desktop.frame.setContentPane(new com.vellator.dialog.ContentView(StartupUtil.rootElement));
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

	/** Shuts the database down and ends the program. */
	void shutdown() {
		AppSettings.connectionPool.shutdown();
		frame.dispose();
		System.exit(0);
	}
}
