package unnamed;

/**
 * A TQUERY row as the program sees it, whatever the database product. add inserts the row,
 * update writes its changes, retrieve reads it back and delete removes it.
 */
public interface ConfigAccessor {

	public String getQueryName();

	public String getQueryString1();

	public String getQueryString2();

	public String getQueryString3();

	public String getQueryString4();

	public void setDisplay(String display);

	public void setFirstName(String firstName);

	public void setName(String name);

	public void setQueryName(String queryName);

	public void setQueryString1(String queryString1);

	public void setQueryString2(String queryString2);

	public void setQueryString3(String queryString3);

	public void setQueryString4(String queryString4);

	public void add();

	public void update();

	public void retrieve();

	public void delete();

	public DatastoreConnection getDatastoreConnection();
}
