package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * TASK row of slot 6 (ORACLE: quoted upper case; its dates bound as DATE into the TIMESTAMP
 * columns): element of TaskManager3, filled by RowMap7, wrapped by RowStoreF.
 */
public final class CursorSource extends TableRow {

	private static final Table TABLE = new Table("\"TASK\"", "\"PRIMKEY\" CHAR(10) KEY, \"ETAT\" CHAR(1) NOT NULL, "
			+ "\"DEBUT\" DATE NOT NULL, \"FIN\" DATE NOT NULL, \"INTITULE\" VARCHAR(255), "
			+ "\"DESCRIPTION\" VARCHAR(255), \"RESULTAT\" VARCHAR(255)");

	static final DASQLGenerator SqlBuilder = TABLE.generator;

	final boolean[] modifiedFlags = flags;

	public CursorSource() {
		this(null);
	}

	public CursorSource(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getSchemaPrefix() { return TABLE.prefix; }
	public static void setSchemaPrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getDefaultDatastore() { return TABLE.datastore; }
	public static void setDefaultDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getTaskKey() { return key(); }

	public final String getPrimkey() { return (String) get(0); }
	public final String getEtat() { return (String) get(1); }
	public final Date getDebut() { return (Date) get(2); }
	public final Date getFin() { return (Date) get(3); }
	public final String getIntitule() { return (String) get(4); }
	public final String getDescription() { return (String) get(5); }
	public final String getResultat() { return (String) get(6); }

	public final void setPrimkey(String primkey) { set(0, primkey); }
	public final void setEtat(String etat) { set(1, etat); }
	public final void setDebut(Date debut) { set(2, debut); }
	public final void setFin(Date fin) { set(3, fin); }
	public final void setIntitule(String intitule) { set(4, intitule); }
	public final void setDescription(String description) { set(5, description); }
	public final void setResultat(String resultat) { set(6, resultat); }
}
