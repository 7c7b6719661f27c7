package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Class DepUserKey
 */
public final class DepUserKey
	extends 	PODataId
	implements 	Serializable, Cloneable
{
	private String depcod = null;
	private String usercod = null;
	
	/**
	 * One flag per key column: index 0 is depcod, 1 is usercod. The setters set them, and only
	 * setModified(false) clears them. setModified loops over the whole array, so its length must
	 * equal the number of key columns.
	 */
	boolean[] changed = {false, false};
	
	/**
	 * Returns a copy of this object.
	 */
	public final Object clone() {
		DepUserKey clone;
		
		clone = new DepUserKey();
		// Only the key values are copied, so the copy starts with both change flags false.
		clone.depcod = depcod;
		clone.usercod = usercod;
		return clone;
	}
	
	/**
	 * Tests the object against another to determine if they are equal.
	 */
	public final boolean equals(Object obj) {
		if (!(obj instanceof DepUserKey))
			return false;
		DepUserKey depuserkey = (DepUserKey) obj;
		// Comparing references first makes two nulls, or the same String, equal. A null on one
		// side only is unequal.
		if (depcod != depuserkey.depcod) {
			if (depcod == null || depuserkey.depcod == null)
				return false;
			if (!depcod.equals(depuserkey.depcod))
				return false;
		}
		if (usercod != depuserkey.usercod) {
			if (usercod == null || depuserkey.usercod == null)
				return false;
			if (!usercod.equals(depuserkey.usercod))
				return false;
		}
		return true;
	}
	
	/**
	 * Returns an array of objects that are the keys of this object.
	 */
	public final Object[] getAttributes() {
		Object[] attrs = new Object[2];
		DepUserKey this2 = this;
		
		attrs[0] = depcod;
		this2 = this;
		attrs[1] = usercod;
		return attrs;
	}
	
	/**
	 * Returns an array of strings that are the keys of this object.
	 */
	public final String[] getAttributeStrings() {
		String[] attrs = new String[2];
		DepUserKey this2 = this;
		
		attrs[0] = depcod;
		this2 = this;
		attrs[1] = usercod;
		return attrs;
	}
	
	/**
	 * Return the value of the "primary" key of the table.
	 */
	public final String getDepcod() {
		return depcod;
	}
	
	/**
	 * Return the value of the "primary" key of the table.
	 */
	public final String getUsercod() {
		return usercod;
	}
	
	/**
	 * Set the value of the "primary" key of the table.
	 */
	public final void setDepcod(String newValue) {
		String oldValue = depcod;
		// The flag is set before setModified(true), which leaves flags untouched, so the change
		// stays recorded until a later setModified(false).
		changed[0] = true;
		depcod = newValue;
		setModified(true);
		_changes.firePropertyChange("depcod", oldValue, newValue);
	}
	
	/**
	 * States that the object will or will not require modifying when sent to its datastore.
	 */
	public final void setModified(boolean newValue) {
		// Only clearing resets the per-column flags, so a save that succeeds can reset them in one
		// call.
		if (!newValue)
			for (int i = 0; i < changed.length; i++)
				changed[i] = false;
		super.setModified(newValue);
	}
	
	/**
	 * Set the value of the "primary" key of the table.
	 */
	public final void setUsercod(String newValue) {
		String oldValue = usercod;
		changed[1] = true;
		usercod = newValue;
		setModified(true);
		_changes.firePropertyChange("usercod", oldValue, newValue);
	}
	
	/** The accessors in the spelling KeyNumberRecord3 and SerialKeyRecord2 call them. */
	public final String getDepCod() { return getDepcod(); }
	public final String getUserCod() { return getUsercod(); }
	public final void setDepCod(String newValue) { setDepcod(newValue); }
	public final void setUserCod(String newValue) { setUsercod(newValue); }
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
		StringBuilder builder = new StringBuilder();
		DepUserKey this2 = this;
		
		// A null field is appended as "null". For example, depcod "A" and usercod "B" give "A.B"
		// with the default delimiter.
		builder = builder.append(depcod).append(delimiter);
		this2 = this;
		builder = builder.append(usercod);
		return new String(builder.toString());
	}
	
}
