package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Data identifier with a single primary key field.
 */
public final class MailKey extends PODataId implements Serializable, Cloneable {
	// all atributes
	private String primKey = null;
	// flags for changed members
	boolean[] modifiedFlags = { false };

	public MailKey() {
	}

	/**
	 * Constructs identifier with new contents based on the current one.
	 * @return a new identifier (as an object)
	 */
	@Override
	public final Object clone() {
		final unnamed.MailKey dataId = new unnamed.MailKey();
		dataId.primKey = this.primKey;
		return dataId;
	}
	
	/**
	 * Compares identifier with another object
	 * @param otherId object to compare with
	 * @return <code>true</code> if both objects represent the same object, <code>false</code> otherwise
	 */
	@Override
	public final boolean equals(final Object otherId) {
		// Keys are equal when both are null or both strings are equal. An object of any other
		// class is never equal, even one with a primKey.
		if (otherId instanceof unnamed.MailKey) {
			final unnamed.MailKey other = (unnamed.MailKey) otherId; // handy for the comparison
			if (this.primKey != other.primKey) {
				if ((this.primKey == null) || (other.primKey == null)) {
					return false;
				}
				if (!this.primKey.equals(other.primKey)) {
					return false;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Retrieves attributes of the identifier as array of objects
	 * @return identifier's attributes as array of objects
	 */
	public final Object[] getAttributes() {
		final Object[] obj = new Object[1];
		obj[0] = this.getPrimkey();
		return obj;
	}


	/**
	 * Retrieves attributes of the identifier as array of strings
	 * @return identifier's attributes as array of strings
	 */
	public final String[] getAttributeStrings() {
		final String[] obj = new String[1];
		obj[0] = this.getPrimkey();
		return obj;
	}


	/**
	 * Getter for primKey
	 */
	public final String getPrimkey() {
		return primKey;
	}

	/**
	 * Sets the modified state; clearing it also resets the per-field change flags.
	 * @param newValue <code>true</code> to set identifier as modified, <code>false</code> to reset it
	 */
	@Override
	public final void setModified(final boolean newValue) {
		// Clearing resets every per-field flag before the base state is updated. Setting true
		// leaves the flags as they are.
		if (newValue == false) {
			for (int i = 0; i < this.modifiedFlags.length; i++) {
				this.modifiedFlags[i] = false;
			}
		}
		super.setModified(newValue);
	}

	/**
	 * Setter for primKey marking the identifier as changed and firing a property change.
	 * @param primKey New value
	 */
	public final void setPrimkey(String primKey) {
		// The old value is read first so the event can carry it. The flag is set before
		// setModified(true), which does not clear flags, and the event fires only after the new
		// value is stored.
		final String oldPrimKey = this.primKey;
		modifiedFlags[0] = true;
		this.primKey = primKey;
		setModified(true);
		_changes.firePropertyChange("primkey", oldPrimKey, primKey); //$NON-NLS-1$
	}

	/**
	 * Prints out identifier contents in human-readable format, with dot as
	 * a delimeter between fields
	 * @return String that contains identifying information
	 */
	@Override
	public final String toString() {
		return this.toString(".");
	}

	/**
	 * Prints out identifier contents; with a single field the delimiter is not used.
	 * @param del String that fields would be separated by
	 * @return String that contains identifying information
	 */
	public final String toString(final String del) {
		// A key that has not been set is printed as "null".
		return String.valueOf(this.primKey);
	}

}
