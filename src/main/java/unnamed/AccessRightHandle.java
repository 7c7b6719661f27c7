package unnamed;

/**
 * Access to one row of table DOCURL: the key (PRIMKEY) as elemKey and the URL (URLSTR) as name.
 * open() adds the row, select() reads it, updateFetched() writes its changes and deleteFetched()
 * deletes it.
 */
public interface AccessRightHandle {
	public String getElemKey();

	public String getName();

	public void setElemKey(String elemKey);

	public void setName(String name);

	public boolean isChanged();

	public Object copy();

	public void open() throws DaoException;

	public void select() throws DaoException;

	public void updateFetched() throws DaoException;

	public void deleteFetched() throws DaoException;

	public DatastoreConnection getCurrentDatastore();

	public void setDatastore(DatastoreConnection connection);
}
