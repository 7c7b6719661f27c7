package unnamed;

import java.util.Hashtable;

/**
 * Returns a value passed as a second argument to the constructor when the argument equals
 * a key passed as a argument to the constructor.  Any other key is resolved through the
 * connection, and the result is cached per key.
 *
 *
 */
public final class CachingTranslator extends StringLookup {

	private String specialKey;
	private String specialValue;

	private Hashtable	cache;
	
	private DatastoreConnection source;

	public CachingTranslator(String key, String value, DatastoreConnection connection, String file) {
		specialKey = key;
		specialValue = value;

		// create the table
		cache = new Hashtable();
		source=connection;
	}
	
	@Override
	public final String lookup(String key) {

		if (key == null)
			return null;

		if (key.equals(specialKey))
			return specialValue;

		String theValue;

		// Do we already have a translation value for this key in the cache Table?
		if ((theValue=(String) cache.get(key))!=null){
			return theValue;
		}

		// nope, no translation in the cache, so resolve through the connection
		String value = source.manager.resolve(key);

		// all right, add to the cache

		cache.put(key, value);
		return value;
	}
}
