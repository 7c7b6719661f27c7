package com.vellator.dialog;

import java.io.Serializable;
import java.util.Locale;

/**
 * The user's own settings, kept serialized in user.dat and user0.dat.
 */
public final class UserSettings implements Serializable {
	private static final long serialVersionUID = 1L;

	public String firstName = "";
	public String lastName = "";
	private String dataDir = "";
	/** the description given to the connection wizard */
	public String c = "";
	public String d = "";
	public String email = "";
	public String tableName = "";
	/** language of the messages */
	public Locale e = Locale.getDefault();
	/** look and feel: a LookAndFeelOption or a class name */
	public String f = LookAndFeelOption.SYSTEM;
	/** font size, 0 for automatic */
	public int g = 0;

	/** Sets the work folder. */
	public void setDataDir(String dir) {
		dataDir = dir;
	}

	public String getDataDir() {
		return dataDir;
	}
}
