package unnamed;

/**
 * Translates a key into a value.
 */
public abstract class StringLookup {

  public abstract String lookup(String key);
}
