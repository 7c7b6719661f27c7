package unnamed;

/**
 * Access to one row of table TACCES: the parent key (PRIMKEY), title (ACCKEY) and description
 * (URLNM); insert, refresh (read), update and delete; a copy; the datastore as a connection.
 */
public interface ElementSource {
	public boolean isModified();

	public String getTitle();

	public String getParentKey();

	public String getDescription();

	public void setTitle(String title);

	public void setParentKey(String parentKey);

	public void setDescription(String description);

	public Object copy();

	public void insert();

	public void refresh();

	public void update();

	public void delete();

	public DatastoreConnection newCursor();

	public void setCursorDatastore(DatastoreConnection connection);
}
