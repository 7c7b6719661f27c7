package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TASKPERS row of the quoted lower-case slots (POSTGRESQL, SQL_SERVER): element of
 * TaskPersManager, filled by RowMap2, wrapped by DataAccessWrapper, whose setters it offers:
 * directory is NAME, label FIRSTNAME, file name TASKKEY, extension TYP and code ETAT.
 */
public final class DataAccessHelper extends TableRow {

	private static final Table TABLE = new Table("\"taskpers\"", "\"name\" VARCHAR(40) KEY, "
			+ "\"firstname\" VARCHAR(30) KEY, \"taskkey\" CHAR(10) KEY, \"typ\" CHAR(1) NOT NULL, \"etat\" CHAR(1) NOT NULL");

	static final DASQLGenerator sqlGenerator = TABLE.generator;

	final boolean[] modifiedFlags = flags;

	public DataAccessHelper() {
		this(null);
	}

	public DataAccessHelper(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getSchemaPrefix() { return TABLE.prefix; }
	public static void setDefaultKey(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getClassDatastore() { return TABLE.datastore; }
	public static void setDefaultDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getKeyId() { return key(); }

	public final String getName() { return (String) get(0); }
	public final String getFirstname() { return (String) get(1); }
	public final String getTaskKey() { return (String) get(2); }
	public final String getTypeCode() { return (String) get(3); }
	public final String getState() { return (String) get(4); }

	public final void setDirectory(String name) { set(0, name); }
	public final void setLabel(String firstname) { set(1, firstname); }
	public final void setFileName(String taskkey) { set(2, taskkey); }
	public final void setExtension(String typ) { set(3, typ); }
	public final void setCode(String etat) { set(4, etat); }
}
