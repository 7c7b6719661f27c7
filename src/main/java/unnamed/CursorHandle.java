package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TELEM row of slot 2 (INSTANT_DB: unquoted), element of ElementManager2, filled by
 * CursorHandleMapper under its names (key PRIMKEY, sub key TYPE, code NICON, label NAME, status
 * DIRNAME, owner TYPELEM, start REF1, end REF2, detail REF3, count NBCONT, note POSTIT, source
 * OBJET, target MODEST, comment COD), wrapped by SqlCursorAdapter.
 */
public final class CursorHandle extends TableRow {

	private static final Table TABLE = new Table("TELEM", "PRIMKEY CHAR(10) KEY, TYPE CHAR(1) NOT NULL, NICON SMALLINT, NAME VARCHAR(255) NOT NULL, "
			+ "DIRNAME VARCHAR(255), TYPELEM VARCHAR(40), REF1 VARCHAR(40), REF2 VARCHAR(40), "
			+ "REF3 VARCHAR(40), NBCONT INTEGER, POSTIT VARCHAR(255), OBJET VARCHAR(255), "
			+ "MODEST CHAR(1) NOT NULL, COD CHAR(1) NOT NULL");

	static final DASQLGenerator sqlGenerator = TABLE.generator;

	final boolean[] modifiedFlags = flags;

	public CursorHandle() {
		this(null);
	}

	public CursorHandle(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static String getTablePrefix() { return TABLE.prefix; }
	public static void setTablePrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static DatastoreJDBC getDatastore() { return TABLE.datastore; }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

	final Key getDataId() { return key(); }

	public final String getPrimkey() { return (String) get(0); }
	public final String getType() { return (String) get(1); }
	public final short getNicon() { return ((Short) get(2)).shortValue(); }
	public final String getName() { return (String) get(3); }
	public final String getDirname() { return (String) get(4); }
	public final String getTypelem() { return (String) get(5); }
	public final String getRef1() { return (String) get(6); }
	public final String getRef2() { return (String) get(7); }
	public final String getRef3() { return (String) get(8); }
	public final int getNbcont() { return ((Integer) get(9)).intValue(); }
	public final String getPostit() { return (String) get(10); }
	public final String getObjet() { return (String) get(11); }
	public final String getModest() { return (String) get(12); }
	public final String getCod() { return (String) get(13); }

	public final void setKey(String primkey) { set(0, primkey); }
	public final void setSubKey(String type) { set(1, type); }
	public final void setCode(short nicon) { set(2, Short.valueOf(nicon)); }
	public final void setLabel(String name) { set(3, name); }
	public final void setStatus(String dirname) { set(4, dirname); }
	public final void setOwner(String typelem) { set(5, typelem); }
	public final void setStart(String ref1) { set(6, ref1); }
	public final void setEnd(String ref2) { set(7, ref2); }
	public final void setDetail(String ref3) { set(8, ref3); }
	public final void setCount(int nbcont) { set(9, Integer.valueOf(nbcont)); }
	public final void setNote(String postit) { set(10, postit); }
	public final void setSource(String objet) { set(11, objet); }
	public final void setTarget(String modest) { set(12, modest); }
	public final void setComment(String cod) { set(13, cod); }
}
