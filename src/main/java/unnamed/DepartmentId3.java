package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Data identifier with a single department code field.
 */
public final class DepartmentId3 extends PODataId implements Serializable, Cloneable {
	// all atributes
	private String depCode = null;
	// flags for changed members
	boolean[] modifiedFlags = { false };

	public DepartmentId3() {
	}

	/**
	 * Getter for depCode
	 * @return depCode
	 */
	public final String getDepartmentCode() {
		return depCode;
	}

	/**
	 * Setter for depCode; fires a property change only while attribute events are being sent.
	 * @param depCode
	 */
	final void applyDepartmentCode(final String depCode) {
		// Unlike setDepartmentCode, this sets neither the field flag nor the modified state. An
		// event fires only while attribute events are on.
		if (_sendingAttributeEvents) {
			final String oldDepCode = this.depCode;
			this.depCode = depCode;
			this._changes.firePropertyChange("depcod", oldDepCode, depCode); //$NON-NLS-1$
		} else {
			this.depCode = depCode;
		}
	}

	/**
	 * Constructs identifier with new contents based on the current one.
	 * @return a new identifier (as an object)
	 */
	@Override
	public final Object clone() {
		final unnamed.DepartmentId3 dataId = new unnamed.DepartmentId3();
		dataId.depCode = this.depCode;
		return dataId;
	}

	/**
	 * Compares identifier with another object
	 * @param otherId object to compare with
	 * @return <code>true</code> if both objects represent the same object, <code>false</code> otherwise
	 */
	@Override
	public final boolean equals(final Object otherId) {
		// Codes are equal when both are null or both strings are equal. Other classes, including
		// other identifiers, are never equal.
		if (otherId instanceof unnamed.DepartmentId3) {
			final unnamed.DepartmentId3 other = (unnamed.DepartmentId3) otherId; // handy for the comparison
			if (this.depCode != other.depCode) {
				if ((this.depCode == null) || (other.depCode == null)) {
					return false;
				}
				if (!this.depCode.equals(other.depCode)) {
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
		obj[0] = this.getDepartmentCode();
		return obj;
	}


	/**
	 * Retrieves attributes of the identifier as array of strings
	 * @return identifier's attributes as array of strings
	 */
	public final String[] getAttributeStrings() {
		final String[] obj = new String[1];
		obj[0] = this.getDepartmentCode();
		return obj;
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
	 * Setter for depCode stating that the bean is changed and fires appropriate event.
	 * @param depCode
	 */
	public final void setDepartmentCode(final String depCode) {
		// The old value is kept for the event. The flag is raised before setModified(true), which
		// does not clear flags, and the event fires after the new code is stored.
		final String oldDepCode = this.depCode;
		modifiedFlags[0] = true;
		this.depCode = depCode;
		setModified(true);
		this._changes.firePropertyChange("depcod", oldDepCode, depCode); //$NON-NLS-1$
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
		// A code that has not been set is printed as "null".
		return String.valueOf(this.depCode);
	}

}
