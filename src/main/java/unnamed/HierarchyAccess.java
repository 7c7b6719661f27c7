package unnamed;

/**
 * A TKEYNBER row behind the KeyGenerator factory: DEPCOD (prefix), USERCOD (suffix) and SERIALCOD
 * (current value), and the next serial key through the NEXTKEY procedure. Failures of the row
 * operations come as DaoException.
 */
public interface HierarchyAccess {
	String getPrefix();

	String getSuffix();

	String getCurrentValue();

	void setPrefix(String depcod);

	void setSuffix(String usercod);

	void setCurrentValue(String serialcod);

	/** Adds the row. */
	void refresh();

	/** Writes the changed serial code of the row. */
	void commit();

	/** Reads the row again. */
	void rollback();

	/** Reads the row for update, waiting at most the given seconds. */
	void load(int wait);

	void setConnection(DatastoreConnection connection);

	/** Prefix, suffix and the new serial code, from NEXTKEY. */
	String nextKey(int wait) throws Exception;
}
