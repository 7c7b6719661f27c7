package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;

/**
 * The USERCONFIG row of UserConfigManager (the HSQL classes): the key NAME, FIRSTNAME and the
 * other 31 columns. Its subclasses are the rows of the other USERCONFIG managers, under the names
 * each of them reads. The managers select, update and delete the rows; ResultSetMapper4 loads them.
 */
public class FileLocationData extends PersistentObject implements Serializable {
	private static DatastoreJDBC datastore;
	private static String schemaPrefix = "";

	/** Key NAME, FIRSTNAME; the other columns in select order, which the flags below follow. */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("USERCONFIG", new String[] {"NAME", "FIRSTNAME"},
			new String[] {"DEPCOD", "USERCOD", "BCASEKEY", "BCASE1KEY", "TRASHKEY", "HOMEKEY", "RMAILKEY", "SMAILKEY",
					"LOGSMAILKEY", "PANEL1", "PANEL2", "PANEL3", "PANEL4", "PANEL5", "MODEST", "COD", "USERIGHT",
					"BASEDIR", "CONFIGNAME", "CKEY", "MAILUSERID", "MAILPSW", "MAILSTORSER", "MAILTRANSSER",
					"MAILSTORPROT", "MAILTRANSPROT", "MAILSTORCLAS", "MAILTRANSCLAS", "EDITION", "RELEASE", "RFU"}, null, null);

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
}
