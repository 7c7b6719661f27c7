package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Data identifier with a single primary key field.
 */
public final class PrimaryKeyIdCopy extends PODataId implements Serializable, Cloneable {
	// all atributes
	private String primKey = null;
	// flags for changed members
	boolean[] modifiedFlags = { false };

	public PrimaryKeyIdCopy() {
	}

	/**
	 * Constructs identifier with new contents based on the current one.
	 * @return a new identifier (as an object)
	 */
	@Override
	public final Object clone() {
		final unnamed.PrimaryKeyIdCopy dataId = new unnamed.PrimaryKeyIdCopy();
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
		// Keys are equal when both are null or both strings are equal. Other classes are never
		// equal.
		if (otherId instanceof unnamed.PrimaryKeyIdCopy) {
			final unnamed.PrimaryKeyIdCopy other = (unnamed.PrimaryKeyIdCopy) otherId; // handy for the comparison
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
		obj[0] = this.getPrimKey();
		return obj;
	}


	/**
	 * Retrieves attributes of the identifier as array of strings
	 * @return identifier's attributes as array of strings
	 */
	public final String[] getAttributeStrings() {
		final String[] obj = new String[1];
		obj[0] = this.getPrimKey();
		return obj;
	}


	/**
	 * Getter for primKey
	 * @return primKey
	 */
	public final String getPrimKey() {
		return primKey;
	}

	/**
	 * Sets the modified state; clearing it also resets the per-field change flags.
	 * @param newValue <code>true</code> to set identifier as modified, <code>false</code> to reset it
	 */
	@Override
	public final void setModified(final boolean newValue) {
		// Clearing resets every per-field flag before the base state is updated. Setting true
		// keeps the flags.
		if (newValue == false) {
			for (int i = 0; i < this.modifiedFlags.length; i++) {
				this.modifiedFlags[i] = false;
			}
		}
		super.setModified(newValue);
	}

	/**
	 * Setter for primKey stating that the bean is changed and fires appropriate event.
	 * @param primKey New value
	 */
	public final void setPrimKeyChanged(final String primKey) {
		// The old value is captured first for the event. The flag is raised before
		// setModified(true), and the event fires after the new key is stored.
		final String oldPrimKey = this.primKey;
		modifiedFlags[0] = true;
		this.primKey = primKey;
		setModified(true);
		this._changes.firePropertyChange("primkey", oldPrimKey, primKey); //$NON-NLS-1$
	}

	/**
	 * Prints out identifier contents in human-readable format, with dot as
	 * a delimiter between fields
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
