package com.vellator.dialog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.DatabaseType;

/**
 * The settings of a database connection, as kept in connex.dat. The password is stored encoded.
 */
public final class ConnectionSettings {
	public String driver = "";
	public String url = "";
	public String user = "";
	public String password = "";
	public String qualifier = "";
	/** the driver jars, separated by ";" */
	public String driverPath = "";
	public DatabaseType dbType = null;
	public int queryTimeout = 20;
	/** the user who shares the database, if any */
	public String concurrentUser = "";

	public void write(DataOutputStream out) throws IOException {
		out.writeUTF(text(driver));
		out.writeUTF(text(url));
		out.writeUTF(text(user));
		out.writeUTF(text(password));
		out.writeUTF(text(qualifier));
		out.writeUTF(text(driverPath));
		out.writeUTF(dbType == null ? "" : dbType.name());
		out.writeInt(queryTimeout);
		out.writeUTF(text(concurrentUser));
		out.flush();
	}

	/** Reads what write wrote. */
	public void read(DataInputStream in) throws IOException {
		driver = in.readUTF();
		url = in.readUTF();
		user = in.readUTF();
		password = in.readUTF();
		qualifier = in.readUTF();
		driverPath = in.readUTF();
		String type = in.readUTF();
		dbType = type.length() == 0 ? null : DatabaseType.valueOf(type);
		queryTimeout = in.readInt();
		concurrentUser = in.readUTF();
	}

	private static String text(String s) {
		return s == null ? "" : s;
	}
}
