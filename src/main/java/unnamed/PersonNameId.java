/*
 * Holds a two-part string key, name and firstname, on top of PODataId. Two keys are equal when
 * both parts match, and a null part matches only null. The public setters mark their attribute in
 * modifiedFlags, set the inherited modified state and fire a property-change event. The apply
 * variants only store the value, firing an event when _sendingAttributeEvents is set.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PersonNameId
		extends PODataId
		implements Serializable, Cloneable {
	private String name = null;

	private String firstname = null;

	/**
	 * Index 0 tracks name and index 1 tracks firstname, which is the same order used by
	 * getAttributes and toString.
	 */
	boolean[] modifiedFlags = {
		false,
		false};

	/**
	 * No flag is set here, so a value loaded this way does not count as a change.
	 */
	final void applyFirstname(String firstname) {
		if (_sendingAttributeEvents) {
			String oldValue = this.firstname;
			this.firstname = firstname;
			_changes.firePropertyChange("firstname", oldValue, firstname); // NON-NLS-MARKER
		} else
			this.firstname = firstname;
	}

	final void applyName(String name) {
		if (_sendingAttributeEvents) {
			String oldValue = this.name;
			this.name = name;
			_changes.firePropertyChange("name", oldValue, name); // NON-NLS-MARKER
		} else
			this.name = name;
	}

	/**
	 * Returns a copy of this key.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public final java.lang.Object clone() {
		// The copy gets both values, but its modified flags start out false.
		final PersonNameId result = new PersonNameId();
		result.name = this.name;
		result.firstname = this.firstname;
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(java.lang.Object obj) {
		if (!(obj instanceof PersonNameId))
			return false;
		final PersonNameId key = (PersonNameId) obj;
		// Each part is checked the same way: the reference test covers two nulls, a single null is
		// unequal, and otherwise the strings are compared by value.
		if (this.name != key.name) {
			if (this.name == null || key.name == null)
				return false;
			if (!(this.name.equals(key.name)))
				return false;
		}
		if (this.firstname != key.firstname) {
			if (this.firstname == null || key.firstname == null)
				return false;
			if (!(this.firstname.equals(key.firstname)))
				return false;
		}
		return true;
	}

	/**
	 * Values are returned in key order, name first and firstname second, and may be null.
	 */
	public final Object[] getAttributes() {
		Object[] a = new Object[2];
		a[0] = this.name;
		a[1] = this.firstname;
		return a;
	}

	public final String[] getAttributeStrings() {
		String[] a = new String[2];
		a[0] = this.name;
		a[1] = this.firstname;
		return a;
	}

	public final String getFirstname() {
		return this.firstname;
	}

	public final String getName() {
		return this.name;
	}

	public final void setFirstname(String aFirstname) {
		String old = this.firstname;
		modifiedFlags[1] = true;
		this.firstname = aFirstname;
		// setModified(true) leaves the per-attribute flags unchanged, because only false clears
		// them, so flag 1 stays set.
		this.setModified(true);
		_changes.firePropertyChange("firstname", old, aFirstname);
	}

	/**
	 * @see PODataId#setModified
	 */
	@Override
	public final void setModified(boolean flag) {
		// Passing false clears every attribute flag together with the inherited state.
		if (!flag)
			for (int i = 0; i < modifiedFlags.length; i++)
				modifiedFlags[i] = false;
		super.setModified(flag);
	}

	public final void setName(String aName) {
		String old = this.name;
		modifiedFlags[0] = true;
		this.name = aName;
		this.setModified(true);
		_changes.firePropertyChange("name", old, aName);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final java.lang.String toString() {
		return toString(".");
	}

	/**
	 * For example, name "Doe" and firstname "Jo" with "." give "Doe.Jo"; a null part is written as
	 * "null".
	 */
	public final java.lang.String toString(String delimiter) {
		StringBuffer b = new StringBuffer();
		b.append(this.name).append(delimiter).append(this.firstname);
		return new String(b.toString());
	}
}
