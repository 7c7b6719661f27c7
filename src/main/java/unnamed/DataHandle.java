package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * TELEM row of slot 5 (SQL_SERVER: quoted lower case), wrapped by SqlDataAdapter.
 */
public final class DataHandle extends TableRow {

	private static final Table TABLE = new Table("\"telem\"", "\"primkey\" CHAR(10) KEY, \"type\" CHAR(1) NOT NULL, \"nicon\" SMALLINT, "
			+ "\"name\" VARCHAR(255) NOT NULL, \"dirname\" VARCHAR(255), \"typelem\" VARCHAR(40), "
			+ "\"ref1\" VARCHAR(40), \"ref2\" VARCHAR(40), \"ref3\" VARCHAR(40), \"nbcont\" INTEGER, "
			+ "\"postit\" VARCHAR(255), \"objet\" VARCHAR(255), \"modest\" CHAR(1) NOT NULL, "
			+ "\"cod\" CHAR(1) NOT NULL");

	public DataHandle(DatastoreJDBC datastore) {
		super(TABLE, datastore);
	}

	public static void setTablePrefix(String prefix) { TABLE.setPrefix(prefix); }
	public static void setDatastore(DatastoreJDBC datastore) { TABLE.datastore = datastore; }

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

	public final void setPrimkey(String primkey) { set(0, primkey); }
	public final void setType(String type) { set(1, type); }
	public final void setNicon(short nicon) { set(2, Short.valueOf(nicon)); }
	public final void setName(String name) { set(3, name); }
	public final void setDirname(String dirname) { set(4, dirname); }
	public final void setTypelem(String typelem) { set(5, typelem); }
	public final void setRef1(String ref1) { set(6, ref1); }
	public final void setRef2(String ref2) { set(7, ref2); }
	public final void setRef3(String ref3) { set(8, ref3); }
	public final void setNbcont(int nbcont) { set(9, Integer.valueOf(nbcont)); }
	public final void setPostit(String postit) { set(10, postit); }
	public final void setObjet(String objet) { set(11, objet); }
	public final void setModest(String modest) { set(12, modest); }
	public final void setCod(String cod) { set(13, cod); }
}
