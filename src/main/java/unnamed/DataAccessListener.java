package unnamed;

/**
 * Listener handed to the data access layer when a DatastoreConnection is made.
 */
public interface DataAccessListener {
}
