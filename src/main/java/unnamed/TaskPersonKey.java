/*
 * Three-part key of name, first name and element key, built on PODataId. Each public setter marks
 * its slot in changed, sets the key modified and fires a property change. setModified(false)
 * clears all three slots, so changed holds the parts set since the last reset. equals compares the
 * parts in order with null equal only to null, and toString joins them with a delimiter.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class TaskPersonKey extends PODataId implements Serializable, Cloneable {
	private String name = null;
	private String firstName = null;
	private String elemKey = null;
	/**
	 * Slot 0 tracks name, slot 1 firstName and slot 2 elemKey, in the order getAttributes returns
	 * them.
	 */
	boolean[] changed = { false, false, false };

	@Override
	public final Object clone() {
		// Copies only the three values; the clone starts with its own changed array, which is all
		// false.
		var cloned = new TaskPersonKey();
		cloned.name = this.name;
		cloned.firstName = this.firstName;
		cloned.elemKey = this.elemKey;
		return cloned;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof TaskPersonKey)) {
			return false;
		} else {
			TaskPersonKey myclass = (TaskPersonKey) obj;
			// Each part passes if it is the same reference, which covers two nulls; a null on one
			// side fails, and otherwise equals decides.
			if (this.name != myclass.name) {
				if (this.name == null || myclass.name == null) {
					return false;
				}

				if (!this.name.equals(myclass.name)) {
					return false;
				}
			}

			if (this.firstName != myclass.firstName) {
				if (this.firstName == null || myclass.firstName == null) {
					return false;
				}

				if (!this.firstName.equals(myclass.firstName)) {
					return false;
				}
			}

			if (this.elemKey != myclass.elemKey) {
				if (this.elemKey == null || myclass.elemKey == null) {
					return false;
				}

				if (!this.elemKey.equals(myclass.elemKey)) {
					return false;
				}
			}

			return true;
		}
	}

	public final Object[] getAttributes() {
		return new Object[] { this.name, this.firstName, this.elemKey };
	}

	public final String[] getAttributeStrings() {
		return new String[] { this.name, this.firstName, this.elemKey };
	}

	public final String getElemKey() {
		return this.elemKey;
	}

	public final String getFirstName() {
		return this.firstName;
	}

	public final String getName() {
		return this.name;
	}

	public final void setElemKey(String value) {
		String tempOld = this.elemKey;
		this.changed[2] = true;
		this.elemKey = value;
		// Marks the key modified; the setModified override below clears changed only when given
		// false.
		this.setModified(true);
		_changes.firePropertyChange("elemkey", tempOld, value);
	}

	public final void setFirstName(String value) {
		String tempOld = this.firstName;
		this.changed[1] = true;
		this.firstName = value;
		this.setModified(true);
		_changes.firePropertyChange("firstname", tempOld, value);
	}

	@Override
	public final void setModified(boolean value) {
		// Resetting to unmodified clears every change flag, so a later update sees no key part as
		// changed.
		if (!value) {
			for(int ctr = 0; ctr < this.changed.length; ++ctr) {
				this.changed[ctr] = false;
			}
		}

		super.setModified(value);
	}

	public final void setName(String value) {
		String tempOld = this.name;
		this.changed[0] = true;
		this.name = value;
		this.setModified(true);
		_changes.firePropertyChange("name", tempOld, value);
	}

	@Override
	public final String toString() {
		return this.toString(".");
	}

	/**
	 * The delimiter goes between parts only, and a null part prints as "null": name "Doe",
	 * firstName null and elemKey "K" give "Doe.null.K".
	 */
	public final String toString(String delim) {
		StringBuilder tempval = new StringBuilder();
		tempval.append(this.name).append(delim);
		tempval.append(this.firstName).append(delim);
		tempval.append(this.elemKey).toString();
		return new String(tempval.toString());
	}
}
