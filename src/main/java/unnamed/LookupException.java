package unnamed;

/** A person looked up by name is not there, or could not be read. */
public class LookupException extends Exception {
	public LookupException(String message) {
		super(message);
	}
}
