package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * TASK row of slot 4 (MYSQL: unquoted, DATE), wrapped by AuthorAdapter, under its names: elemkey
 * is PRIMKEY, name ETAT, firstname INTITULE, titre DESCRIPTION, mailkey RESULTAT, maildate DEBUT
 * and stampdate FIN.
 */
public final class AuthorRecord extends TableRow {

	private static final Table TABLE = new Table("TASK", "PRIMKEY CHAR(10) KEY, ETAT CHAR(1) NOT NULL, "
			+ "DEBUT DATE NOT NULL, FIN DATE NOT NULL, INTITULE VARCHAR(255), DESCRIPTION VARCHAR(255), RESULTAT VARCHAR(255)");

	public AuthorRecord(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static void setTablePrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static void setDatastoreOverride(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	public final String getElemkey() { return (String) get(0); }
	public final String getName() { return (String) get(1); }
	public final Date getMaildate() { return (Date) get(2); }
	public final Date getStampdate() { return (Date) get(3); }
	public final String getFirstname() { return (String) get(4); }
	public final String getTitre() { return (String) get(5); }
	public final String getMailkey() { return (String) get(6); }

	public final void setElemkey(String primkey) { set(0, primkey); }
	public final void setName(String etat) { set(1, etat); }
	public final void setMaildate(Date debut) { set(2, debut); }
	public final void setStampdate(Date fin) { set(3, fin); }
	public final void setFirstname(String intitule) { set(4, intitule); }
	public final void setTitre(String description) { set(5, description); }
	public final void setMailkey(String resultat) { set(6, resultat); }
}
