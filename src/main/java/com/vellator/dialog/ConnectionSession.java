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
	DatabaseConnectionDialog wizard;
	/** the connection settings, kept in connex.dat */
	ConnectionSettings settings = new ConnectionSettings();
	/** first name */
	String userFirstName = "";
	/** last name */
	String userLastName = "";
	/** the application user's password, encoded */
	String encodedPassword = "";
	/** work folder */
	String workDir = "";
	/** description */
	String description = "";
	/** keep the values for the next start */
	boolean keepValues;
	/** cancelled */
	boolean cancelled = false;

	/**
	 * Starts from a connex.dat file and the stored user settings. An unreadable file leaves the
	 * connection empty, as on a first start.
	 */
	ConnectionSession(File connexDat, UserSettings userSettings, boolean keep) {
		try (DataInputStream in = new DataInputStream(new FileInputStream(connexDat))) {
			settings.read(in);
		} catch (Exception ex) {
			AppSupport.logException(ex, "FILER", connexDat.getPath(), "ConnectionSession", "read", "connex file read error");
			settings = new ConnectionSettings();
		}
		userFirstName = userSettings.firstName;
		userLastName = userSettings.lastName;
		workDir = userSettings.getDataDir();
		description = userSettings.c;
		keepValues = keep;
	}

	/**
	 * Starts from the given values; work folder and description come from the user settings.
	 */
	ConnectionSession(String firstName, String lastName, String driver, String url, String user, String password,
			DatabaseType type, String qualifier, int queryTimeout, boolean keep, UserSettings userSettings) {
		userFirstName = firstName;
		userLastName = lastName;
		settings.driver = driver;
		settings.url = url;
		settings.user = user;
		settings.password = password;
		settings.dbType = type;
		settings.qualifier = qualifier;
		settings.queryTimeout = queryTimeout;
		workDir = userSettings.getDataDir();
		description = userSettings.c;
		keepValues = keep;
	}

	/** Writes the connection settings into the file. */
	void saveSettings(File file) {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			settings.write(out);
		} catch (Exception ex) {
			AppSupport.logException(ex, "UPDATE", "Logdata", "ConnectionSession", "write", "output to file error");
		}
	}

	/** Takes the wizard's values on Finish; notes the cancel on Cancel. */
	public void actionPerformed(ActionEvent event) {
		cancelled = wizard.confirmed;
		if (event.getID() != 0)
			return;
		userFirstName = wizard.firstName;
		userLastName = wizard.lastName;
		encodedPassword = HeaderCodec.encode(wizard.unusedText);
		workDir = wizard.workDir;
		description = wizard.description;
		keepValues = wizard.itemSelected;
		settings.driver = wizard.driverClass;
		settings.url = wizard.url;
		settings.user = wizard.user;
		settings.password = HeaderCodec.encode(wizard.password);
		settings.qualifier = wizard.qualifier;
		settings.queryTimeout = wizard.queryTimeout;
		settings.driverPath = wizard.driverPath;
		settings.dbType = wizard.databaseType;
	}
}
