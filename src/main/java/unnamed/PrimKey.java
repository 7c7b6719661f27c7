package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Class PrimKey
 */
public final class PrimKey
	extends 	PODataId
	implements 	Serializable, Cloneable
{
	private String primkey = null;
	
	/**
	 * A single flag for the one key column. updateFetched reads it through getPrimKey().changed[0]
	 * to decide whether primkey is written.
	 */
	boolean[] changed = {false};
	
	/**
	 * Returns a copy of this object.
	 */
	public final Object clone() {
		PrimKey clone;
		
		clone = new PrimKey();
		clone.primkey = primkey;
		return clone;
	}
	
	/**
	 * Tests the object against another to determine if they are equal.
	 */
	public final boolean equals(Object obj) {
		if (!(obj instanceof PrimKey))
			return false;
		PrimKey otherKey = (PrimKey) obj;
		// The null rules match DepUserKey: two nulls are equal, and one null against a value is
		// not.
		if (primkey != otherKey.primkey) {
			if (primkey == null || otherKey.primkey == null)
				return false;
			if (!primkey.equals(otherKey.primkey))
				return false;
		}
		return true;
	}
	
	/**
	 * Returns an array of objects that are the keys of this object.
	 */
	public final Object[] getAttributes() {
		Object[] attrs = new Object[1];
		PrimKey this2 = this;
		
		attrs[0] = primkey;
		return attrs;
	}
	
	/**
	 * Returns an array of strings that are the keys of this object.
	 */
	public final String[] getAttributeStrings() {
		String[] attrs = new String[1];
		PrimKey this2 = this;
		
		attrs[0] = primkey;
		return attrs;
	}
	
	/**
	 * Return the value of the "primary" key of the table.
	 */
	public final String getPrimkey() {
		return primkey;
	}
	
	/**
	 * States that the object will or will not require modifying when sent to its datastore.
	 */
	public final void setModified(boolean newValue) {
		// Only clearing resets the flag, so it survives setModified(true) calls until a successful
		// save clears it.
		if (!newValue)
			for (int i = 0; i < changed.length; i++)
				changed[i] = false;
		super.setModified(newValue);
	}
	
	/**
	 * Set the value of the "primary" key of the table.
	 */
	public final void setPrimkey(String newValue) {
		String oldValue = primkey;
		// The flag is set before the value changes and before the event fires, so listeners
		// already see the key as changed.
		changed[0] = true;
		primkey = newValue;
		setModified(true);
		_changes.firePropertyChange("primkey", oldValue, newValue);
	}
	
	/**
	 * Returns the primary key values in string form.
	 */
	public final String toString() {
		return toString(".");
	}
	
	/**
	 * Returns the primary key values in string form delimited by the specified value.
	 */
	public final String toString(String delimiter) {
		PrimKey this3 = this;
		
		// With one key column the delimiter has no effect, and the result is the text form of primkey.
		return String.valueOf(primkey);
	}
	
}
