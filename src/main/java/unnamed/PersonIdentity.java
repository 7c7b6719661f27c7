package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

public final class PersonIdentity
	extends PODataId
	implements java.io.Serializable, Cloneable {

	private String elemKey = null;
	private String name = null;
	private String firstName = null;
	private String type = null;

	boolean[] modifiedFlags = {
		false,
		false,
		false,
		false
	};
	/**
	 * Sets elemKey without setting its modified flag; a change event is
	 * fired only while attribute events are being sent.
	 */
	final void setElemKeyInternal(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.elemKey;
			this.elemKey = newValue;
			_changes.firePropertyChange(
				"elemkey",
				oldValue,
				newValue);
		} else {
			this.elemKey = newValue;
		}
	}
	/**
	 * Sets firstName without setting its modified flag; a change event is
	 * fired only while attribute events are being sent.
	 */
	final void setFirstNameInternal(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.firstName;
			this.firstName = newValue;
			_changes.firePropertyChange(
				"firstname",
				oldValue,
				newValue);
		} else {
			this.firstName = newValue;
		}
	}
	/**
	 * Sets name without setting its modified flag; a change event is
	 * fired only while attribute events are being sent.
	 */
	final void setNameInternal(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.name;
			this.name = newValue;
			_changes.firePropertyChange(
				"name",
				oldValue,
				newValue);
		} else {
			this.name = newValue;
		}
	}
	/**
	 * Sets type without setting its modified flag; a change event is
	 * fired only while attribute events are being sent.
	 */
	final void setTypeInternal(String newValue) {
		if (_sendingAttributeEvents) {
			String oldValue = this.type;
			this.type = newValue;
			_changes.firePropertyChange(
				"typ",
				oldValue,
				newValue);
		} else {
			this.type = newValue;
		}
	}
	/** 
	 * Returns a new object holding the same attribute values as this one.
	 */
	@Override
	public final Object clone() {
		PersonIdentity o = new PersonIdentity();
		o.elemKey = this.elemKey;
		o.name = this.name;
		o.firstName = this.firstName;
		o.type = this.type;
		return o;
	}
	/** 
	 * Indicates whether some other object is "equal to" this one.
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(Object o_) {
		if (!(o_ instanceof PersonIdentity)) return false;
		PersonIdentity o = (PersonIdentity)o_;
		if (this.elemKey != o.elemKey){
			if (this.elemKey == null || o.elemKey == null) return false;
			if (!this.elemKey.equals(o.elemKey)) return false;
		}
		if (this.name != o.name){
			if (this.name == null || o.name == null) return false;
			if (!this.name.equals(o.name)) return false;
		}
		if (this.firstName != o.firstName){
			if (this.firstName == null || o.firstName == null) return false;
			if (!this.firstName.equals(o.firstName)) return false;
		}
		if (this.type != o.type){
			if (this.type == null || o.type == null) return false;
			if (!this.type.equals(o.type)) return false;
		}
		return true;
	}
	/** 
	 * Gets an Object array containing the values of this object's attributes.
	 */
	public final Object[] getAttributes() {
		Object[] attributes = new Object[4];
		attributes[0] = this.elemKey;
		attributes[1] = this.name;
		attributes[2] = this.firstName;
		attributes[3] = this.type;
		return attributes;
	}

	/** 
	 * Gets a String array containing the string values of this object's attributes.
	 */
	public final String[] getAttributeStrings() {
		String[] attributes = new String[4];
		attributes[0] = this.elemKey;
		attributes[1] = this.name;
		attributes[2] = this.firstName;
		attributes[3] = this.type;
		return attributes;
	}

	/**
	 * Getter for elemKey
	 */
	public final String getElemKey() {
		return elemKey;
	}
	/**
	 * Getter for firstName
	 */
	public final String getFirstName() {
		return firstName;
	}
	/**
	 * Getter for name
	 */
	public final String getName() {
		return name;
	}
	/**
	 * Getter for type
	 */
	public final String getType() {
		return type;
	}
	/**
	 * Setter for elemKey; marks it modified and fires a change event.
	 */
	public final void setElemKey(String newValue) {
		String oldValue = this.elemKey;
		modifiedFlags[0] = true;
		this.elemKey = newValue;
		setModified(true);
		_changes.firePropertyChange(
			"elemkey",
			oldValue,
			newValue);
	}
	/**
	 * Setter for firstName; marks it modified and fires a change event.
	 */
	public final void setFirstName(String newValue) {
		String oldValue = this.firstName;
		modifiedFlags[2] = true;
		this.firstName = newValue;
		setModified(true);
		_changes.firePropertyChange(
			"firstname",
			oldValue,
			newValue);
	}
	/**
	 * Setter to indicate if the object has been modified; clearing it
	 * also clears every attribute's modified flag.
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
	 * Setter for name; marks it modified and fires a change event.
	 */
	public final void setName(String newValue) {
		String oldValue = this.name;
		modifiedFlags[1] = true;
		this.name = newValue;
		setModified(true);
		_changes.firePropertyChange(
			"name",
			oldValue,
			newValue);
	}
	/**
	 * Setter for type; marks it modified and fires a change event.
	 */
	public final void setType(String newValue) {
		String oldValue = this.type;
		modifiedFlags[3] = true;
		this.type = newValue;
		setModified(true);
		_changes.firePropertyChange(
			"typ",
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
	 * Creates a String representation, using separator between values.
	 * @param separator A string that designates the separator between values
	 */
	public final java.lang.String toString(String separator) {
		StringBuilder sb = new StringBuilder();
		sb.append(this.elemKey).append(separator);
		sb.append(this.name).append(separator);
		sb.append(this.firstName).append(separator);
		sb.append(this.type);
		return new String(sb.toString());
	}
}
