package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TASKPERS row of the quoted upper-case slots (ORACLE, DB2 and CLOUDSCAPE): element of
 * TaskPersManager3, filled by AccessRightMapper, wrapped by TaskPersBean. Its setters carry the
 * mapper's names: setElemKey sets NAME, setName FIRSTNAME, setFirstName TYP, setType TASKKEY and
 * setCode ETAT.
 */
public final class ElemRecord extends TableRow {

	private static final Table TABLE = new Table("\"TASKPERS\"", "\"NAME\" VARCHAR(40) KEY, "
			+ "\"FIRSTNAME\" VARCHAR(30) KEY, \"TASKKEY\" CHAR(10) KEY, \"TYP\" CHAR(1) NOT NULL, \"ETAT\" CHAR(1) NOT NULL");

	static final DASQLGenerator sqlGenerator = TABLE.generator;

	final boolean[] changed = flags;

	public ElemRecord() {
		this(null);
	}

	public ElemRecord(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getSchemaPrefix() { return TABLE.prefix; }
	public static void setSchemaPrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getDatastore() { return TABLE.datastore; }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getKey() { return key(); }

	public final String getName() { return (String) get(0); }
	public final String getFirstName() { return (String) get(1); }
	public final String getTaskKey() { return (String) get(2); }
	public final String getType() { return (String) get(3); }
	public final String getState() { return (String) get(4); }

	public final void setElemKey(String name) { set(0, name); }
	public final void setName(String firstname) { set(1, firstname); }
	public final void setType(String taskkey) { set(2, taskkey); }
	public final void setFirstName(String typ) { set(3, typ); }
	public final void setCode(String etat) { set(4, etat); }
}
