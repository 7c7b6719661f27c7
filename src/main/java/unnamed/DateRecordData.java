package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;

/**
 * TASK row of slot 7 (DB2 and CLOUDSCAPE: quoted upper case, DATE), wrapped by DateRecordWrapper,
 * under its names: title is PRIMKEY, subject ETAT, category INTITULE, author DESCRIPTION,
 * keywords RESULTAT, created date DEBUT and modified date FIN.
 */
public final class DateRecordData extends TableRow {

	private static final Table TABLE = new Table("\"TASK\"", "\"PRIMKEY\" CHAR(10) KEY, \"ETAT\" CHAR(1) NOT NULL, "
			+ "\"DEBUT\" DATE NOT NULL, \"FIN\" DATE NOT NULL, \"INTITULE\" VARCHAR(255), "
			+ "\"DESCRIPTION\" VARCHAR(255), \"RESULTAT\" VARCHAR(255)");

	public DateRecordData(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static void setStartKey(String prefix) { TABLE.setPrefix(prefix); }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	public final String getTitle() { return (String) get(0); }
	public final String getSubject() { return (String) get(1); }
	public final Date getCreatedDate() { return (Date) get(2); }
	public final Date getModifiedDate() { return (Date) get(3); }
	public final String getCategory() { return (String) get(4); }
	public final String getAuthor() { return (String) get(5); }
	public final String getKeywords() { return (String) get(6); }

	public final void setTitle(String primkey) { set(0, primkey); }
	public final void setSubject(String etat) { set(1, etat); }
	public final void setCreatedDate(Date debut) { set(2, debut); }
	public final void setModifiedDate(Date fin) { set(3, fin); }
	public final void setCategory(String intitule) { set(4, intitule); }
	public final void setAuthor(String description) { set(5, description); }
	public final void setKeywords(String resultat) { set(6, resultat); }
}
