package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
* Object identifier holding the primary key of one row in the DAPPLI table.
*/

public final class PrimKeyId3 extends PODataId implements Serializable, Cloneable {

	/**
	* The Attribute
	*/
	private String primKey = null;

	/** The array of booleans indicating the mapped attributes that have been modified. */

	boolean[] modifiedFlags = { false };

	/**
	* Clones the attributes
	*/
	public final Object clone() {
		PrimKeyId3 newObj;
		// Only primKey is copied, not the per-attribute modified flags.
		newObj = new PrimKeyId3();
		newObj.primKey = this.primKey;
		return (newObj);
	}

	/**
	* Returns true when the other object is a PrimKeyId3 with an equal primKey
	*/
	public final boolean equals(Object obj) {
		if (!(obj instanceof PrimKeyId3)) {
			return false;
		}
		PrimKeyId3 dataObj = (PrimKeyId3) obj;
		// The same reference also covers both being null, so a single null here means not equal.
		if (this.primKey != dataObj.primKey) {
			if (this.primKey == null) {
				return false;
			} else if (dataObj.primKey == null) {
				return false;
			} else if (!this.primKey.equals(dataObj.primKey)) {
				return false;
			}
		}
		return true;
	}

	/**
	* Returns the attributes of this id as an array of Object
	*/
	public final Object[] getAttributes() {
		Object[] values = new Object[1];
		values[0] = this.primKey;
		return (values);
	}

	/**
	* Returns the attributes of this id as an array of String
	*/
	public final String[] getAttributeStrings() {
		String[] values = new String[1];
		values[0] = this.primKey;
		return (values);
	}

	/**
	* Returns the value of primKey
	*/
	public final String getPrimKey() {
		return (this.primKey);
	}

	/**
	* Sets the modified state; clearing it also clears the per-attribute flags.
	*
	* @param flag boolean.
	*/

	public final void setModified(boolean flag) {
		// Only clearing resets the per-attribute flags.
		if (!flag) {
			for (int index = 0; index < modifiedFlags.length; index++) {
				modifiedFlags[index] = false;
			}
		}
		super.setModified(flag);
	}

	/**
	* Sets primKey and marks it as modified
	*/
	public final void setPrimKey(String newVal) {
		String oldVal = this.primKey;
		// The flag and modified state are set before the event fires, so listeners already see the
		// id as modified.
		modifiedFlags[0] = true;
		this.primKey = newVal;
		setModified(true);
		_changes.firePropertyChange("primkey", oldVal, this.primKey);
	}

	/**
	* Returns the dataId as a String using the default delimeter (".")
	*
	* @return java.lang.String.
	*/

	public final String toString() {
		return toString(".");
	}

	/**
	 * Returns the PrimKeyId3 as a String
	 */
	public final String toString(String delim) {
		// With a single attribute the delimiter is not used.
		return (String.valueOf(this.primKey));
	}
}
