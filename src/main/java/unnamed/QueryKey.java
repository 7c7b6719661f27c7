package unnamed;

/**
 * Primary key made of three string columns: elemkey, name and firstname.
 */
public final class QueryKey extends com.ibm.ivj.eab.dab.PODataId implements java.io.Serializable,
	Cloneable {
	private String elemkey;
	private String name;
	private String firstname;
	/**
	 * Per-column edit flags, indexed 0 elemkey, 1 name and 2 firstname. setModified(false) clears
	 * them.
	 */
	boolean[] changed = new boolean[3];
	
	/**
	 * Supports the ChangeEvent.
	 */
	final void storeElemkey(String elemkey) {
		// The store methods set the value without marking the key modified or touching changed.
		// They fire an event only while _sendingAttributeEvents is set.
		if (_sendingAttributeEvents) {
			String old = this.elemkey;
			this.elemkey = elemkey;
			_changes.firePropertyChange("elemkey", old, elemkey);
		} else
			this.elemkey = elemkey;
	}
	
	/**
	 * Supports the ChangeEvent.
	 */
	final void storeFirstname(String firstname) {
		if (_sendingAttributeEvents) {
			String old = this.firstname;
			this.firstname = firstname;
			_changes.firePropertyChange("firstname", old, firstname);
		} else
			this.firstname = firstname;
	}
	
	/**
	 * Supports the ChangeEvent.
	 */
	final void storeName(String name) {
		if (_sendingAttributeEvents) {
			String old = this.name;
			this.name = name;
			_changes.firePropertyChange("name", old, name);
		} else
			this.name = name;
	}
	
	/**
	 * Clone this object.
	 */
	public Object clone() {
		// Copies only the three values. The new key's changed flags start all false.
		QueryKey newId = new QueryKey();
		newId.elemkey = this.elemkey;
		newId.name = this.name;
		newId.firstname = this.firstname;
		return newId;
	}
	
	/**
	 * Returns whether or not the primary keys for the specified <code>QueryKey</code> match the primary keys for this <code>QueryKey</code>.
	 * This method performs a 'deep' equality; the values being used for the primary 
	 * key are compared by calling the <code>equals</code> method on them, rather than
	 * comparing references.  This prevents breaking of the equals contract when
	 * using a String column (since different instances of the same String are
	 * considered equivalent).
	 */
	public boolean equals(Object key) {
		if (!(key instanceof QueryKey))
			return (false);
		QueryKey qk = (QueryKey) key;
		// A null-safe comparison: two nulls are equal, while null and non-null are not.
		if (this.elemkey != qk.elemkey) {
			if (this.elemkey == null || qk.elemkey == null)
				return (false);
			if (!this.elemkey.equals(qk.elemkey))
				return (false);
		}
		if (this.name != qk.name) {
			if (this.name == null || qk.name == null)
				return (false);
			if (!this.name.equals(qk.name))
				return (false);
		}
		if (this.firstname != qk.firstname) {
			if (this.firstname == null || qk.firstname == null)
				return (false);
			if (!this.firstname.equals(qk.firstname))
				return (false);
		}
		return (true);
	}
	
	/**
	 * Gets an array of objects with the primary key attribute values.
	 */
	public Object[] getAttributes() {
		// Values are returned in key order elemkey, name, firstname, the same order toString uses.
		return new Object[] { this. elemkey, this. name, this. firstname };
	}
	
	/**
	 * Return the String equivalent of the primary key attributes.
	 */
	public java.lang.String[] getAttributeStrings() {
		return new String[] { this. elemkey, this. name, this. firstname };
	}
	
	/**
	 * Get elemkey column This column is part of the primary key
	 */
	public String getElemkey() {
		return elemkey;
	}
	
	/**
	 * Get firstname column This column is part of the primary key
	 */
	public String getFirstname() {
		return firstname;
	}
	
	/**
	 * Get name column This column is part of the primary key
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Set elemkey column  This column is part of the primary key
	 */
	public void setElemkey(String newValue) {
		// The setters always set the flag, mark the key modified and fire, even if the value is
		// unchanged.
		String old = elemkey;
		changed[0] = true;
		elemkey = newValue;
		setModified(true);
		_changes.firePropertyChange("elemkey", old, newValue);
	}
	
	/**
	 * Set firstname column  This column is part of the primary key
	 */
	public void setFirstname(String newValue) {
		String old = firstname;
		changed[2] = true;
		firstname = newValue;
		setModified(true);
		_changes.firePropertyChange("firstname", old, newValue);
	}
	
	/**
	 * Sets whether or not the primary keys represented by this object have been 
	 * modified.  Passing false also clears the per-column change flags.
	 */
	public void setModified(boolean modified) {
		if (!modified)
			for (int i = 0; i < changed.length; i++)
				changed[i] = false;
		super.setModified(modified);
	}
	
	/**
	 * Set name column  This column is part of the primary key
	 */
	public void setName(String newValue) {
		String old = name;
		changed[1] = true;
		name = newValue;
		setModified(true);
		_changes.firePropertyChange("name", old, newValue);
	}
	
	/**
	 * Return a descriptive string of this key object.
	 */
	public String toString() {
		return toString(".");
	}
	
	/**
	 * Return a descriptive string of this key object using the passed String to 
	 * separate the attributes.
	 */
	public String toString(String separator) {
		// Null values print as "null". For example, ("A", "B", null) with "." gives "A.B.null".
		StringBuilder descripWork = new StringBuilder();
		descripWork. append(this. elemkey);
		descripWork. append(separator);
		descripWork. append(this. name);
		descripWork. append(separator);
		descripWork. append(this. firstname);
		return new String(descripWork.toString());
	}
}
