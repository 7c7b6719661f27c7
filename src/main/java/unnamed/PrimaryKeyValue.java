package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

public final class PrimaryKeyValue
	extends PODataId
	implements java.io.Serializable, Cloneable {

	private String primKey = null;

	boolean[] modifiedFlags = {false};
	/** 
	 * Returns a new object holding the same attribute value as this one.
	 */
	@Override
	public final Object clone() {
		PrimaryKeyValue o = new PrimaryKeyValue();
		o.primKey = this.primKey;
		return o;
	}
	/** 
	 * Indicates whether some other object is "equal to" this one.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(Object o_) {
		if (!(o_ instanceof PrimaryKeyValue)) return false;
		PrimaryKeyValue o = (PrimaryKeyValue)o_;
		if (this.primKey != o.primKey){
			if (this.primKey == null || o.primKey == null) return false;
			if (!this.primKey.equals(o.primKey)) return false;
		}
		return true;
	}
	/** 
	 * Gets an Object array containing the values of this object's attributes.
	 */
	public final Object[] getAttributes() {
		Object[] attributes = new Object[1];
		attributes[0] = this.primKey;
		return attributes;
	}

	/** 
	 * Gets a String array containing the string values of this object's attributes.
	 */
	public final String[] getAttributeStrings() {
		String[] attributes = new String[1];
		attributes[0] = this.primKey;
		return attributes;
	}

	/**
	 * Getter for primKey
	 */
	public final String getPrimKey() {
		return primKey;
	}
	/**
	 * Setter to indicate if the object has been modified; clearing it
	 * also clears the attribute's modified flag.
	 */
	@Override
	public final void setModified(boolean modifyState) {
		if (!modifyState) {
			for (int i = 0; i < modifiedFlags.length; i++) {
				modifiedFlags[i] = false;
			}
		}
		super.setModified(modifyState);
	}
	/**
	 * Setter for primKey; marks it modified and fires a change event.
	 */
	public final void setPrimKey(String newValue) {
		String oldValue = this.primKey;
		modifiedFlags[0] = true;
		this.primKey = newValue;
		setModified(true);
		_changes.firePropertyChange(
			"primkey",
			oldValue,
			newValue);
	}
	/**
	 * Gets a String representation of the state of this object.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final java.lang.String toString() {
		return toString(".");
	}

	/**
	 * Creates a String representation; with a single value the separator is not used.
	 * @param separator A string that designates the separator between values
	 */
	public final java.lang.String toString(String separator) {
		return String.valueOf(this.primKey);
	}
}
