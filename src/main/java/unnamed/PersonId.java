/*
 * Holds the three string attributes elemkey, name and firstname of a PODataId, with change
 * tracking. The package-level set…Value methods load values without marking anything changed, and
 * fire events only while _sendingAttributeEvents is set. The public setters set a per-field flag,
 * mark the object modified and always fire. setModified(false) clears all the flags, and equals
 * compares all three fields with null handled.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PersonId extends PODataId implements Serializable, Cloneable {
	private String elemkey;

	private String name;

	private String firstname;

	/**
	 * Index 0 is elemkey, 1 is name and 2 is firstname: the same order as getAttributes.
	 */
	boolean changedFlags[] = {
		false, false, false
	};

	public PersonId() {
		elemkey = null;
		name = null;
		firstname = null;
	}

	final void setElemkeyValue(String value) {
		if (_sendingAttributeEvents) {
			String oldValue = elemkey;
			elemkey = value;
			_changes.firePropertyChange("elemkey", oldValue, value);
		} else
			elemkey = value;
	}

	final void setFirstnameValue(String value) {
		if (_sendingAttributeEvents) {
			String oldValue = firstname;
			firstname = value;
			_changes.firePropertyChange("firstname", oldValue, value);
		} else
			firstname = value;
	}

	final void setNameValue(String value) {
		if (_sendingAttributeEvents) {
			String oldValue = name;
			name = value;
			_changes.firePropertyChange("name", oldValue, value);
		} else
			name = value;
	}

	/**
	 * Only the three values are copied; the clone starts with all changedFlags false.
	 */
	public final Object clone() {
		PersonId x;
		(x = new PersonId()).elemkey = elemkey;
		x.name = name;
		x.firstname = firstname;
		return x;
	}

	public final boolean equals(Object v) {
		if (!(v instanceof PersonId))
			return false;
		PersonId id = (PersonId) v;
		// Two nulls count as equal and a single null does not; for example, name null on both
		// sides passes, but null against "Li" returns false.
		if (elemkey != id.elemkey)
			if (elemkey == null || id.elemkey == null)
				return false;
			else if (!elemkey.equals(id.elemkey))
				return false;
		if (name != id.name)
			if (name == null || id.name == null)
				return false;
			else if (!name.equals(id.name))
				return false;
		if (firstname != id.firstname)
			if (firstname == null || id.firstname == null)
				return false;
			else if (!firstname.equals(id.firstname))
				return false;
		return true;
	}

	public final Object[] getAttributes() {
		// The fields are returned in the fixed order elemkey, name, firstname.
		Object linkTo[] = new Object[3];
		PersonId personId = this;
		linkTo[0] = personId.elemkey;
		personId = this;
		linkTo[1] = personId.name;
		personId = this;
		linkTo[2] = personId.firstname;
		return linkTo;
	}

	public final String[] getAttributeStrings() {
		String stringArray[] = new String[3];
		PersonId personId = this;
		stringArray[0] = personId.elemkey;
		personId = this;
		stringArray[1] = personId.name;
		personId = this;
		stringArray[2] = personId.firstname;
		return stringArray;
	}

	public final String getElemkey() {
		return elemkey;
	}

	public final String getFirstname() {
		return firstname;
	}

	public final String getName() {
		return name;
	}

	public final void setElemkey(String value) {
		String oldValue = elemkey;
		changedFlags[0] = true;
		elemkey = value;
		setModified(true);
		_changes.firePropertyChange("elemkey", oldValue, value);
	}

	public final void setFirstname(String value) {
		String oldValue = firstname;
		changedFlags[2] = true;
		firstname = value;
		setModified(true);
		_changes.firePropertyChange("firstname", oldValue, value);
	}

	public final void setModified(boolean value) {
		// setModified(true) leaves the flags as they are; only false resets all three.
		if (!value) {
			for (int i = 0; i < changedFlags.length; i++)
				changedFlags[i] = false;
		}
		super.setModified(value);
	}

	public final void setName(String value) {
		String oldValue = name;
		changedFlags[1] = true;
		name = value;
		setModified(true);
		_changes.firePropertyChange("name", oldValue, value);
	}

	public final String toString() {
		// Null fields print as "null": for example, elemkey "7", name null and firstname "Ann"
		// give "7.null.Ann".
		return toString(".");
	}

	public final String toString(String separator) {
		StringBuilder sb = new StringBuilder();
		PersonId personId = this;
		sb.append(personId.elemkey).append(separator);
		personId = this;
		sb.append(personId.name).append(separator);
		personId = this;
		sb.append(personId.firstname);
		return new String(sb.toString());
	}
}
