package unnamed;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The stored procedures the code calls, as Java static methods working on the connection of the
 * calling session. The shipped HSQLDB databases declare them with CREATE ALIAS (NEXTKEY, NEXTUSER,
 * LLINK, AMOVUPRET, MAILFILEUPRET). Each takes the parameters its callers pass, in their order.
 * <p>
 * An HSQLDB 1.8 CALL gives back one value: it has no OUT parameters and cannot return a result
 * set of several columns. So the aliases return the callers' main value (NEXTKEY the new serial
 * code, NEXTUSER the department and user code, the others the first column of their first row)
 * and report a failure as an SQL error carrying the message. The callers that register OUT
 * parameters or read several columns need a product that has them.
 * <p>
 * The int parameter (named increment, userType, maxrows or idx by the callers) is the wait in
 * seconds the non-procedure paths give their retrieve for update; here it is the query timeout.
 * Keys count in base 36, digits then capital letters, like SqlDatabaseQueries.incrementKey.
 */
public final class StoredProcedures {
	private static final String DIGITS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private StoredProcedures() {
	}

	/** NEXTKEY for HSQLDB: the next SERIALCOD of (depcod, usercod); parameters 5 and 6 are unused. */
	public static String callNextKey(Connection c, String prefix, int wait, String depcod, String usercod,
			String serialcod, String message) throws SQLException {
		String[] out = nextKey(c, prefix, wait, depcod, usercod);
		if (out[0].equals("-----") || out[0].equals("+++++"))
			throw new SQLException(out[1]);
		return out[0];
	}

	/** NEXTUSER for HSQLDB: department and user code of the next user; parameters 4 and 5 are unused. */
	public static String callNextUser(Connection c, String prefix, int wait, String depcod, String usercod,
			String message) throws SQLException {
		String[] out = nextUser(c, prefix, wait, depcod);
		if (out[1].equals("---") || out[1].equals("+++"))
			throw new SQLException(out[2]);
		return out[0] + out[1];
	}

	/** Llink for HSQLDB: SALLEKEY of the first access link of acckey for users with cod. */
	public static String callLlink(Connection c, String acckey, String cod, String prefix) throws SQLException {
		prefix = prefix(prefix);
		return first(c, 0, "SELECT A.SALLEKEY, B.PRIMKEY, C.NAME, C.FIRSTNAME FROM " + prefix + "HIERAR A, " + prefix
				+ "TACCES B, " + prefix + "ACCESRIGHT C WHERE B.ACCKEY = ? AND B.PRIMKEY = A.ELEMKEY"
				+ " AND A.SALLEKEY = C.ELEMKEY AND C.COD = ?", acckey, cod);
	}

	/** AMOVUPRET for HSQLDB: COD of the AMOV row of primkey. */
	public static String callAmovUpRet(Connection c, int wait, String primkey, String prefix) throws SQLException {
		return first(c, wait, "SELECT COD, TYPE, PGDIR, PGNAME, DIRNAME, FILENAME, DNAME, MOUNTEXT FROM " + prefix(prefix)
				+ "AMOV WHERE PRIMKEY = ?", primkey);
	}

	/** MAILFILEUPRET for HSQLDB: COD of the MAILFILE row of primkey. */
	public static String callMailFileUpRet(Connection c, int wait, String primkey, String prefix)
			throws SQLException {
		return first(c, wait, "SELECT COD, TYPE, PGDIR, PGNAME, DIRNAME, FILENAME FROM " + prefix(prefix)
				+ "MAILFILE WHERE PRIMKEY = ?", primkey);
	}

	/**
	 * Takes the next serial code of (depcod, usercod) from TKEYNBER; the first one is 00001.
	 *
	 * @return the serial code (OUT parameter 5) and the message (6): serial code "+++++" when
	 *         the codes are used up, "-----" on any other failure
	 */
	static String[] nextKey(Connection c, String prefix, int wait, String depcod, String usercod) {
		String table = prefix(prefix) + "TKEYNBER";
		try {
			while (true) {
				String serial = first(c, wait, "SELECT SERIALCOD FROM " + table + " WHERE DEPCOD = ? AND USERCOD = ?",
						depcod, usercod);
				if (serial == null) {
					update(c, "INSERT INTO " + table + " (DEPCOD, USERCOD, SERIALCOD) VALUES (?, ?, ?)", depcod,
							usercod, "00001");
					return new String[] {"00001", ""};
				}
				String next = increment(serial);
				if (next == null)
					return new String[] {"+++++", "KEYOVF " + depcod + usercod};
				// only the value read is replaced, so two sessions never hand out the same code
				if (update(c, "UPDATE " + table + " SET SERIALCOD = ? WHERE DEPCOD = ? AND USERCOD = ? AND SERIALCOD = ?",
						next, depcod, usercod, serial) == 1)
					return new String[] {next, ""};
			}
		}
		catch (SQLException e) {
			return new String[] {"-----", e.getMessage()};
		}
	}

	/**
	 * Takes the next user code of a department from TUSNBER. Department null or 00 means the
	 * current one, which row 00 holds as 0 + department; the first call creates rows 00 and 01. A
	 * department whose codes are used up passes on to the next department.
	 *
	 * @return the department (INOUT parameter 3), the user code (4) and the message (5): user code
	 *         "+++" when the departments are used up, "---" on any other failure
	 */
	static String[] nextUser(Connection c, String prefix, int wait, String depcod) {
		prefix = prefix(prefix);
		String select = "SELECT USERCOD FROM " + prefix + "TUSNBER WHERE DEPCOD = ?";
		String insert = "INSERT INTO " + prefix + "TUSNBER (DEPCOD, USERCOD) VALUES (?, ?)";
		try {
			if (depcod == null || depcod.equals("00")) {
				String current = first(c, wait, select, "00");
				if (current == null) {
					update(c, insert, "00", "001");
					update(c, insert, "01", "001");
					return new String[] {"01", "001", ""};
				}
				depcod = current.substring(1);
			}
			if (depcod.length() != 2 || depcod.equals("00"))
				return new String[] {depcod, "---", "KEYINVAL DEPCOD " + depcod};
			while (true) {
				String user = first(c, wait, select, depcod);
				if (user == null) {
					update(c, insert, depcod, "001");
					return new String[] {depcod, "001", ""};
				}
				String next = increment(user);
				if (next == null) {
					String department = increment(depcod);
					if (department == null)
						return new String[] {depcod, "+++", "DEPOVL"};
					depcod = department;
				}
				else if (update(c, "UPDATE " + prefix + "TUSNBER SET USERCOD = ? WHERE DEPCOD = ? AND USERCOD = ?", next,
						depcod, user) == 1)
					return new String[] {depcod, next, ""};
			}
		}
		catch (SQLException e) {
			return new String[] {depcod, "---", e.getMessage()};
		}
	}

	/** The table prefix; null stands for none, as products reading '' as NULL pass it. */
	private static String prefix(String prefix) {
		return prefix == null ? "" : prefix;
	}

	/** The code after s, or null when s is the last one. */
	private static String increment(String s) throws SQLException {
		try {
			return SqlDatabaseQueries.increment(s, DIGITS);
		}
		catch (DaoException e) {
			throw new SQLException("key invalid: " + s);
		}
	}

	/** First column of the first row of the query, or null; wait is the query timeout in seconds. */
	private static String first(Connection c, int wait, String sql, String... values) throws SQLException {
		PreparedStatement stmt = c.prepareStatement(sql);
		try {
			if (wait > 0)
				stmt.setQueryTimeout(wait);
			for (int i = 0; i < values.length; i++)
				stmt.setString(i + 1, values[i]);
			ResultSet rs = stmt.executeQuery();
			return rs.next() ? rs.getString(1) : null;
		}
		finally {
			stmt.close();
		}
	}

	private static int update(Connection c, String sql, String... values) throws SQLException {
		PreparedStatement stmt = c.prepareStatement(sql);
		try {
			for (int i = 0; i < values.length; i++)
				stmt.setString(i + 1, values[i]);
			return stmt.executeUpdate();
		}
		finally {
			stmt.close();
		}
	}
}
