package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Timestamp;

/**
 * TASK row of slot 3 (POSTGRESQL: quoted lower case, TIMESTAMP): element of TaskManager, filled by
 * RowMap, wrapped by ConfigAccessImpl.
 */
public final class ConfigDataManager extends TableRow {

	private static final Table TABLE = new Table("\"task\"", "\"primkey\" CHAR(10) KEY, \"etat\" CHAR(1) NOT NULL, "
			+ "\"debut\" TIMESTAMP NOT NULL, \"fin\" TIMESTAMP NOT NULL, \"intitule\" VARCHAR(255), "
			+ "\"description\" VARCHAR(255), \"resultat\" VARCHAR(255)");

	static final DASQLGenerator taskSql = TABLE.generator;

	final boolean[] columnFlags = flags;

	public ConfigDataManager() {
		this(null);
	}

	public ConfigDataManager(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getTablePrefix() { return TABLE.prefix; }
	public static void setDefaultConfigName(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getDefaultDatastore() { return TABLE.datastore; }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getTaskKey() { return key(); }

	public final String getPrimkey() { return (String) get(0); }
	public final String getEtat() { return (String) get(1); }
	public final Timestamp getDebut() { return (Timestamp) get(2); }
	public final Timestamp getFin() { return (Timestamp) get(3); }
	public final String getIntitule() { return (String) get(4); }
	public final String getDescription() { return (String) get(5); }
	public final String getResultat() { return (String) get(6); }

	public final void setPrimkey(String primkey) { set(0, primkey); }
	public final void setEtat(String etat) { set(1, etat); }
	public final void setDebut(Timestamp debut) { set(2, debut); }
	public final void setFin(Timestamp fin) { set(3, fin); }
	public final void setIntitule(String intitule) { set(4, intitule); }
	public final void setDescription(String description) { set(5, description); }
	public final void setResultat(String resultat) { set(6, resultat); }
}
