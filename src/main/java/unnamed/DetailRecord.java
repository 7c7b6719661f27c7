package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * TASK row of slot 2 (INSTANT_DB: unquoted, DATE): element of TaskManager2, filled by DetailMap,
 * wrapped by RowStoreB.
 */
public final class DetailRecord extends TableRow {

	private static final Table TABLE = new Table("TASK", "PRIMKEY CHAR(10) KEY, ETAT CHAR(1) NOT NULL, "
			+ "DEBUT DATE NOT NULL, FIN DATE NOT NULL, INTITULE VARCHAR(255), DESCRIPTION VARCHAR(255), RESULTAT VARCHAR(255)");

	static final DASQLGenerator sqlGenerator = TABLE.generator;

	final boolean[] modifiedColumns = flags;

	public DetailRecord() {
		this(null);
	}

	public DetailRecord(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getTablePrefix() { return TABLE.prefix; }
	public static void setTablePrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getClassDatastore() { return TABLE.datastore; }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getPrimaryKey() { return key(); }

	public final String getPrimkey() { return (String) get(0); }
	public final String getEtat() { return (String) get(1); }
	public final Date getDebut() { return (Date) get(2); }
	public final Date getFin() { return (Date) get(3); }
	public final String getIntitule() { return (String) get(4); }
	public final String getDescription() { return (String) get(5); }
	public final String getResultat() { return (String) get(6); }

	public final void setKey(String primkey) { set(0, primkey); }
	public final void setReference(String etat) { set(1, etat); }
	public final void setStartDate(Date debut) { set(2, debut); }
	public final void setEndDate(Date fin) { set(3, fin); }
	public final void setCode(String intitule) { set(4, intitule); }
	public final void setDescription(String description) { set(5, description); }
	public final void setRemark(String resultat) { set(6, resultat); }
}
