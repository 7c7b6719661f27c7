package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The USERCONFIG row of UserConfigManager (the HSQL classes): the key NAME, FIRSTNAME and the
 * other 31 columns. Its subclasses are the rows of the other USERCONFIG managers, under the names
 * each of them reads. The managers select, update and delete the rows; ResultSetMapper4 loads them.
 * <p>
 * The wrappers FileLocationRecord and ProfileDataAdapter reach the row under FileLocationInterface's
 * names, which stand for the columns as follows: StoredPath (the wrappers' FilePath) BASEDIR,
 * SiteName NAME, OwnerName FIRSTNAME, ContactName DEPCOD, Phone USERCOD, Fax BCASEKEY, Email
 * EDITION, Website BCASE1KEY, Street TRASHKEY, Suite HOMEKEY, City RMAILKEY, State SMAILKEY,
 * PostalCode LOGSMAILKEY, Country, Region, Notes, CreatedBy, CreatedOn PANEL1 to PANEL5, ModifiedBy
 * MODEST, Language COD, Code CONFIGNAME, Version CKEY, Status MAILPSW, Kind MAILSTORSER, Label
 * MAILTRANSSER, Summary MAILSTORPROT, SourceName MAILTRANSPROT, TargetName MAILUSERID, BackupPath
 * MAILSTORCLAS, ArchiveName MAILTRANSCLAS, Signature RELEASE, Revision RFU, Priority USERIGHT. Its
 * own SQL (saveAs adds, reload reads, save updates, close deletes the row of the key) quotes the
 * names as the datastore does, so that it finds the upper-case table on every product.
 */
public class FileLocationData extends PersistentObject implements Serializable {
	private static DatastoreJDBC datastore;
	private static String schemaPrefix = "";

	/** The columns after the key NAME, FIRSTNAME, in select order, which the flags below follow. */
	private static final String[] COLUMNS = {"DEPCOD", "USERCOD", "BCASEKEY", "BCASE1KEY", "TRASHKEY", "HOMEKEY",
			"RMAILKEY", "SMAILKEY", "LOGSMAILKEY", "PANEL1", "PANEL2", "PANEL3", "PANEL4", "PANEL5", "MODEST", "COD",
			"USERIGHT", "BASEDIR", "CONFIGNAME", "CKEY", "MAILUSERID", "MAILPSW", "MAILSTORSER", "MAILTRANSSER",
			"MAILSTORPROT", "MAILTRANSPROT", "MAILSTORCLAS", "MAILTRANSCLAS", "EDITION", "RELEASE", "RFU"};
	private static final int C = Types.CHAR, V = Types.VARCHAR;
	/** Per column of COLUMNS: its SQL type, its length (USERIGHT has none) and N where it is NOT NULL. */
	private static final int[] TYPES = {C, C, C, C, C, C, C, C, C, C, C, C, C, C, C, C, Types.INTEGER, V, C, V, V, V, V,
			V, C, C, V, V, C, C, C};
	private static final int[] LENGTHS = {2, 3, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 1, 1, 0, 255, 20, 50,
			40, 50, 70, 70, 10, 10, 70, 70, 10, 1, 10};
	private static final String NOT_NULL = "NNNNNNNNN-----NN---N---------N-";

	static DASQLGenerator sqlGenerator = new DASQLGenerator("USERCONFIG", new String[] {"NAME", "FIRSTNAME"}, COLUMNS,
			null, null);

	private PersonNameId elementTaskId = new PersonNameId();
	private String depCod, userCod, bcaseKey, bcase1Key, trashKey, homeKey, rMailKey, sMailKey, logSMailKey, panel1,
			panel2, panel3, panel4, panel5, modest, cod, baseDir, configName, cKey, mailUserId, mailPsw,
			mailStorSer, mailTransSer, mailStorProt, mailTransProt, mailStorClas, mailTransClas, edition,
			release, rfu;
	private int useRight;

	/** One flag per non-key column, in select order (0 is DEPCOD, 30 is RFU). */
	boolean[] modified = new boolean[31];

	public FileLocationData() {
		this(null);
	}

	public FileLocationData(DatastoreJDBC datastore) {
		super(datastore);
	}

	public static String getSchemaPrefix() {
		return schemaPrefix;
	}

	/** For example "APP" gives "APP.", while "APP." and "" are kept. */
	public static void setTablePrefix(String prefix) {
		if (prefix == null)
			schemaPrefix = "";
		else if (prefix.equals("") || prefix.endsWith("."))
			schemaPrefix = prefix;
		else
			schemaPrefix = prefix + ".";
	}

	/** The table prefix, which FileLocationRecord calls the start key. */
	public static void setStartKey(String prefix) {
		setTablePrefix(prefix);
	}

	public static DatastoreJDBC getDefaultDatastore() {
		return datastore;
	}

	public static void setDatastore(DatastoreJDBC newDatastore) {
		datastore = newDatastore;
	}

	/** This row's datastore, else the class's, else the application's. */
	public final DatastoreJDBC getCurrentDatastore() {
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		if (datastore != null)
			return datastore;
		return DatastoreJDBC.getApplicationDatastore();
	}

	/** A change of the key alone also counts. */
	public final boolean isModified() {
		return super.isModified() || elementTaskId.isModified();
	}

	/** Clearing also clears the key and every column flag. */
	public final void setModified(boolean newModified) {
		if (!newModified) {
			elementTaskId.setModified(false);
			for (int i = 0; i < modified.length; i++)
				modified[i] = false;
		}
		super.setModified(newModified);
	}

	public final PersonNameId getElementTaskId() {
		return elementTaskId;
	}

	public final String getName() { return elementTaskId.getName(); }
	public final String getFirstName() { return elementTaskId.getFirstname(); }
	public final String getDepCod() { return depCod; }
	public final String getUserCod() { return userCod; }
	public final String getBcaseKey() { return bcaseKey; }
	public final String getBcase1Key() { return bcase1Key; }
	public final String getTrashKey() { return trashKey; }
	public final String getHomeKey() { return homeKey; }
	public final String getRMailKey() { return rMailKey; }
	public final String getSMailKey() { return sMailKey; }
	public final String getLogSMailKey() { return logSMailKey; }
	public final String getPanel1() { return panel1; }
	public final String getPanel2() { return panel2; }
	public final String getPanel3() { return panel3; }
	public final String getPanel4() { return panel4; }
	public final String getPanel5() { return panel5; }
	public final String getModest() { return modest; }
	public final String getCod() { return cod; }
	public final int getUseRight() { return useRight; }
	public final String getBaseDir() { return baseDir; }
	public final String getConfigName() { return configName; }
	public final String getCKey() { return cKey; }
	public final String getMailUserId() { return mailUserId; }
	public final String getMailPsw() { return mailPsw; }
	public final String getMailStorSer() { return mailStorSer; }
	public final String getMailTransSer() { return mailTransSer; }
	public final String getMailStorProt() { return mailStorProt; }
	public final String getMailTransProt() { return mailTransProt; }
	public final String getMailStorClas() { return mailStorClas; }
	public final String getMailTransClas() { return mailTransClas; }
	public final String getEdition() { return edition; }
	public final String getRelease() { return release; }
	public final String getRfu() { return rfu; }

	/** The column loaders of ResultSetMapper4, in select order; they mark nothing modified. */
	final void setColumn1(String value) { elementTaskId.applyName(value); }
	final void setColumn2(String value) { elementTaskId.applyFirstname(value); }
	final void setColumn3(String value) { depCod = value; }
	final void setColumn4(String value) { userCod = value; }
	final void setColumn5(String value) { bcaseKey = value; }
	final void setColumn6(String value) { bcase1Key = value; }
	final void setColumn7(String value) { trashKey = value; }
	final void setColumn8(String value) { homeKey = value; }
	final void setColumn9(String value) { rMailKey = value; }
	final void setColumn10(String value) { sMailKey = value; }
	final void setColumn11(String value) { logSMailKey = value; }
	final void setColumn12(String value) { panel1 = value; }
	final void setColumn13(String value) { panel2 = value; }
	final void setColumn14(String value) { panel3 = value; }
	final void setColumn15(String value) { panel4 = value; }
	final void setColumn16(String value) { panel5 = value; }
	final void setColumn17(String value) { modest = value; }
	final void setColumn18(String value) { cod = value; }
	final void setColumn19(int value) { useRight = value; }
	final void setColumn20(String value) { baseDir = value; }
	final void setColumn21(String value) { configName = value; }
	final void setColumn22(String value) { cKey = value; }
	final void setColumn23(String value) { mailUserId = value; }
	final void setColumn24(String value) { mailPsw = value; }
	final void setColumn25(String value) { mailStorSer = value; }
	final void setColumn26(String value) { mailTransSer = value; }
	final void setColumn27(String value) { mailStorProt = value; }
	final void setColumn28(String value) { mailTransProt = value; }
	final void setColumn29(String value) { mailStorClas = value; }
	final void setColumn30(String value) { mailTransClas = value; }
	final void setColumn31(String value) { edition = value; }
	final void setColumn32(String value) { release = value; }
	final void setColumn33(String value) { rfu = value; }

	public final String getStoredPath() { return baseDir; }
	public final String getSiteName() { return getName(); }
	public final String getOwnerName() { return getFirstName(); }
	public final String getContactName() { return depCod; }
	public final String getPhone() { return userCod; }
	public final String getFax() { return bcaseKey; }
	public final String getEmail() { return edition; }
	public final String getWebsite() { return bcase1Key; }
	public final String getStreet() { return trashKey; }
	public final String getSuite() { return homeKey; }
	public final String getCity() { return rMailKey; }
	public final String getState() { return sMailKey; }
	public final String getPostalCode() { return logSMailKey; }
	public final String getCountry() { return panel1; }
	public final String getRegion() { return panel2; }
	public final String getNotes() { return panel3; }
	public final String getCreatedBy() { return panel4; }
	public final String getCreatedOn() { return panel5; }
	public final String getModifiedBy() { return modest; }
	public final String getLanguage() { return cod; }
	public final String getCode() { return configName; }
	public final String getVersion() { return cKey; }
	public final String getStatus() { return mailPsw; }
	public final String getKind() { return mailStorSer; }
	public final String getLabel() { return mailTransSer; }
	public final String getSummary() { return mailStorProt; }
	public final String getSourceName() { return mailTransProt; }
	public final String getTargetName() { return mailUserId; }
	public final String getBackupPath() { return mailStorClas; }
	public final String getArchiveName() { return mailTransClas; }
	public final String getSignature() { return release; }
	public final String getRevision() { return rfu; }
	public final int getPriority() { return useRight; }

	/** The setters of the wrappers: the key ones mark the key, the others their column's flag. */
	public final void setSiteName(String value) { elementTaskId.setName(value); }
	public final void setOwnerName(String value) { elementTaskId.setFirstname(value); }
	public final void setStoredPath(String value) { baseDir = value; changed(17); }
	public final void setContactName(String value) { depCod = value; changed(0); }
	public final void setPhone(String value) { userCod = value; changed(1); }
	public final void setFax(String value) { bcaseKey = value; changed(2); }
	public final void setEmail(String value) { edition = value; changed(28); }
	public final void setWebsite(String value) { bcase1Key = value; changed(3); }
	public final void setStreet(String value) { trashKey = value; changed(4); }
	public final void setSuite(String value) { homeKey = value; changed(5); }
	public final void setCity(String value) { rMailKey = value; changed(6); }
	public final void setState(String value) { sMailKey = value; changed(7); }
	public final void setPostalCode(String value) { logSMailKey = value; changed(8); }
	public final void setCountry(String value) { panel1 = value; changed(9); }
	public final void setRegion(String value) { panel2 = value; changed(10); }
	public final void setNotes(String value) { panel3 = value; changed(11); }
	public final void setCreatedBy(String value) { panel4 = value; changed(12); }
	public final void setCreatedOn(String value) { panel5 = value; changed(13); }
	public final void setModifiedBy(String value) { modest = value; changed(14); }
	public final void setLanguage(String value) { cod = value; changed(15); }
	public final void setCode(String value) { configName = value; changed(18); }
	public final void setVersion(String value) { cKey = value; changed(19); }
	public final void setStatus(String value) { mailPsw = value; changed(21); }
	public final void setKind(String value) { mailStorSer = value; changed(22); }
	public final void setLabel(String value) { mailTransSer = value; changed(23); }
	public final void setSummary(String value) { mailStorProt = value; changed(24); }
	public final void setSourceName(String value) { mailTransProt = value; changed(25); }
	public final void setTargetName(String value) { mailUserId = value; changed(20); }
	public final void setBackupPath(String value) { mailStorClas = value; changed(26); }
	public final void setArchiveName(String value) { mailTransClas = value; changed(27); }
	public final void setSignature(String value) { release = value; changed(29); }
	public final void setRevision(String value) { rfu = value; changed(30); }
	public final void setPriority(int value) { useRight = value; changed(16); }

	private void changed(int column) {
		modified[column] = true;
		setModified(true);
	}

	/** Adds the row. */
	public final void saveAs() {
		DatastoreJDBC ds = datastore();
		StringBuilder sql = new StringBuilder("INSERT INTO " + table(ds) + " (" + quoted(ds, "NAME") + ", "
				+ quoted(ds, "FIRSTNAME"));
		for (String column : COLUMNS)
			sql.append(", ").append(quoted(ds, column));
		sql.append(") VALUES (?, ?").append(", ?".repeat(COLUMNS.length)).append(")");
		try (PreparedStatement stmt = ds.getConnection().prepareStatement(sql.toString())) {
			bindKey(stmt, 1);
			for (int i = 0; i < COLUMNS.length; i++)
				bind(stmt, i + 3, i);
			affected(stmt.executeUpdate());
		}
		catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		}
		setModified(false);
	}

	/** Reads the row of the key, the key included, as the managers list it. */
	public final void reload() {
		DatastoreJDBC ds = datastore();
		StringBuilder sql = new StringBuilder("SELECT " + quoted(ds, "NAME") + ", " + quoted(ds, "FIRSTNAME"));
		for (String column : COLUMNS)
			sql.append(", ").append(quoted(ds, column));
		sql.append(" FROM ").append(table(ds)).append(whereKey(ds));
		try (PreparedStatement stmt = ds.getConnection().prepareStatement(sql.toString())) {
			bindKey(stmt, 1);
			ResultSet rs = stmt.executeQuery();
			if (!rs.next())
				throw new DAException("METHOD_NO_RESULTS");
			new ResultSetMapper4().putResultSetInto(this, rs, false);
		}
		catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		}
		setModified(false);
	}

	/** Writes the changed columns into the row of the key. */
	public final void save() {
		DatastoreJDBC ds = datastore();
		if (ds.haveQuoteChar)
			DASQLGenerator.QuoteChar = ds.quoteChar;
		try (PreparedStatement stmt = ds.getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modified))) {
			int index = 1;
			for (int i = 0; i < COLUMNS.length; i++)
				if (modified[i])
					bind(stmt, index++, i);
			bindKey(stmt, index);
			affected(stmt.executeUpdate());
		}
		catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		}
		setModified(false);
	}

	/** Deletes the row of the key. */
	public final void close() {
		DatastoreJDBC ds = datastore();
		try (PreparedStatement stmt = ds.getConnection().prepareStatement("DELETE FROM " + table(ds) + whereKey(ds))) {
			bindKey(stmt, 1);
			affected(stmt.executeUpdate());
		}
		catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		}
		setModified(false);
	}

	private DatastoreJDBC datastore() {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		return getCurrentDatastore();
	}

	private static String quoted(DatastoreJDBC ds, String name) {
		return ds.haveQuoteChar ? ds.quoteChar + name + ds.quoteChar : name;
	}

	private static String table(DatastoreJDBC ds) {
		return schemaPrefix + quoted(ds, "USERCONFIG");
	}

	private static String whereKey(DatastoreJDBC ds) {
		return " WHERE " + quoted(ds, "NAME") + " = ? AND " + quoted(ds, "FIRSTNAME") + " = ?";
	}

	private void bindKey(PreparedStatement stmt, int index) throws SQLException {
		bind(stmt, index, getName(), "name", C, 40, true);
		bind(stmt, index + 1, getFirstName(), "firstname", C, 30, true);
	}

	private void bind(PreparedStatement stmt, int index, int column) throws SQLException {
		Object[] values = {depCod, userCod, bcaseKey, bcase1Key, trashKey, homeKey, rMailKey, sMailKey, logSMailKey,
				panel1, panel2, panel3, panel4, panel5, modest, cod, useRight, baseDir, configName, cKey, mailUserId,
				mailPsw, mailStorSer, mailTransSer, mailStorProt, mailTransProt, mailStorClas, mailTransClas, edition,
				release, rfu};
		bind(stmt, index, values[column], COLUMNS[column].toLowerCase(), TYPES[column], LENGTHS[column],
				NOT_NULL.charAt(column) == 'N');
	}

	/** Binds a value after the checks of its column: NOT NULL, then its length. */
	private static void bind(PreparedStatement stmt, int index, Object value, String column, int type, int length,
			boolean notNull) throws SQLException {
		if (value == null) {
			if (notNull)
				throw new DAException("COLUMN_NOT_NULLABLE", column);
			stmt.setNull(index, type);
		}
		else if (value instanceof String && ((String) value).length() > length)
			throw new DAException("INVALID_LENGTH", column);
		else
			stmt.setObject(index, value, type);
	}

	/** One row is expected to change. */
	private static void affected(int rows) {
		if (rows == 0)
			throw new DAException("METHOD_AFFCTD_NOROWS");
		if (rows > 1)
			throw new DAException("METHOD_AFFCTD_MULTROWS");
	}
}
