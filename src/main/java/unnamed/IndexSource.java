package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * TASK row of slot 5 (SQL_SERVER: quoted lower case; its dates bound as DATE into the DATETIME
 * columns), wrapped by RowStoreE.
 */
public final class IndexSource extends TableRow {

	private static final Table TABLE = new Table("\"task\"", "\"primkey\" CHAR(10) KEY, \"etat\" CHAR(1) NOT NULL, "
			+ "\"debut\" DATE NOT NULL, \"fin\" DATE NOT NULL, \"intitule\" VARCHAR(255), "
			+ "\"description\" VARCHAR(255), \"resultat\" VARCHAR(255)");

	public IndexSource(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static void setTablePrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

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
