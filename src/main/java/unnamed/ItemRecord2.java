package unnamed;

/**
 * A stored file of FILEDB behind the AbstractDataRecord factory. Key is COD, Subject FILENAME,
 * Category PGDIR, Description PGNAME, Owner PRIMKEY and Creator TYPE.
 */
public interface ItemRecord2 {
	String getKey();

	String getSubject();

	String getCategory();

	String getDescription();

	String getOwner();

	String getCreator();

	void setKey(String s);

	void setSubject(String s);

	void setCategory(String s);

	void setDescription(String s);

	void setOwner(String s);

	void setCreator(String s);

	boolean isModified();

	/** Writes the row, DATA from the attached file. */
	void load();

	/** Reads the row, DATA into the attached file. */
	void flush();

	/** Deletes the row. */
	void fetch();

	DatastoreConnection getCurrentDatastore();

	void setDatastore(DatastoreConnection connection);

	Object copy();

	/** Adds the row of key s1 with the file s as DATA. */
	void importFromFile(String s, String s1);

	/** Reads the row, DATA into the file s. */
	void openFile(String s);

	/** Reads the row, DATA into the file s, waiting at most i seconds, and writes COD back. */
	void gotoRecord(String s, int i);

	/** Writes the row with the file s as DATA; -1 if s can't be opened. */
	int readFile(String s);
}
