package unnamed;

/**
 * A TASKELEM row (the link of an element to a task) as its wrappers hand it out: Name is the
 * ELEMKEY, FirstName the TASKKEY.
 */
public interface ConfigAccess {
	String getName();
	String getFirstName();
	void setName(String value);
	void setFirstName(String value);
	/** Adds the row. */
	void save();
	/** Deletes the row. */
	void delete();
	DatastoreConnection getCurrentData();
	void setCurrentData(DatastoreConnection connection);
}
