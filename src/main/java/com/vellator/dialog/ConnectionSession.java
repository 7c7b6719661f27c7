package com.vellator.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import unnamed.AppSupport;
import unnamed.DatabaseType;
import unnamed.HeaderCodec;

/**
 * One run of the connection wizard: the values it starts from and, after Finish, the values
 * entered. It listens to the wizard's Finish (id 0) and Cancel (id 1).
 */
final class ConnectionSession implements ActionListener {
	/** the wizard */
	DatabaseConnectionDialog a;
	/** the connection settings, kept in connex.dat */
	ConnectionSettings b = new ConnectionSettings();
	/** first name */
	String c = "";
	/** last name */
	String d = "";
	/** the application user's password, encoded */
	String e = "";
	/** work folder */
	String f = "";
	/** description */
	String g = "";
	/** keep the values for the next start */
	boolean h;
	/** cancelled */
	boolean i = false;

	/**
	 * Starts from a connex.dat file and the stored user settings. An unreadable file leaves the
	 * connection empty, as on a first start.
	 */
	ConnectionSession(File connexDat, UserSettings userSettings, boolean keep) {
		try (DataInputStream in = new DataInputStream(new FileInputStream(connexDat))) {
			b.read(in);
		} catch (Exception ex) {
			AppSupport.logException(ex, "FILER", connexDat.getPath(), "ConnectionSession", "read", "connex file read error");
			b = new ConnectionSettings();
		}
		c = userSettings.firstName;
		d = userSettings.lastName;
		f = userSettings.getDataDir();
		g = userSettings.c;
		h = keep;
	}

	/**
	 * Starts from the given values; work folder and description come from the user settings.
	 */
	ConnectionSession(String firstName, String lastName, String driver, String url, String user, String password,
			DatabaseType type, String qualifier, int queryTimeout, boolean keep, UserSettings userSettings) {
		c = firstName;
		d = lastName;
		b.driver = driver;
		b.url = url;
		b.user = user;
		b.password = password;
		b.dbType = type;
		b.qualifier = qualifier;
		b.queryTimeout = queryTimeout;
		f = userSettings.getDataDir();
		g = userSettings.c;
		h = keep;
	}

	/** Writes the connection settings into the file. */
	void a(File file) {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			b.write(out);
		} catch (Exception ex) {
			AppSupport.logException(ex, "UPDATE", "Logdata", "ConnectionSession", "write", "output to file error");
		}
	}

	/** Takes the wizard's values on Finish; notes the cancel on Cancel. */
	public void actionPerformed(ActionEvent event) {
		i = a.confirmed;
		if (event.getID() != 0)
			return;
		c = a.firstName;
		d = a.lastName;
		e = HeaderCodec.encode(a.unusedText);
		f = a.workDir;
		g = a.description;
		h = a.itemSelected;
		b.driver = a.driverClass;
		b.url = a.url;
		b.user = a.user;
		b.password = HeaderCodec.encode(a.password);
		b.qualifier = a.qualifier;
		b.queryTimeout = a.queryTimeout;
		b.driverPath = a.driverPath;
		b.dbType = a.databaseType;
	}
}
