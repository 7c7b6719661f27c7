package unnamed;

/**
 * A stored mail of MAILDB behind the StoreBase factory. FileBackedDbManager and MailDatabaseStore
 * name their other members differently; copy is the one they share.
 */
public interface MailStoreAccess {
	/** A copy with a cloned key and a cloned stream. */
	Object copy();
}
