/*
 * Holds a single string key, primKey, on top of PODataId and compares keys by value. setPrimKey
 * marks flag 0, sets the inherited modified state and fires a "primkey" property-change event.
 * setModified(false) clears the flag before passing the call on.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimKeyId4
		extends PODataId
		implements Serializable, Cloneable {
	private String primKey = null;

	/**
	 * The only flag, index 0, tracks primKey.
	 */
	boolean[] modifiedFlags = {false};

	/**
	 * Returns a copy of this key.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public final java.lang.Object clone() {
		// The copy gets only the key value; its flag starts out false.
		final PrimKeyId4 result = new PrimKeyId4();
		result.primKey = this.primKey;
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(java.lang.Object obj) {
		if (!(obj instanceof PrimKeyId4))
			return false;
		final PrimKeyId4 key = (PrimKeyId4) obj;
		// Two nulls count as equal and a null on only one side is unequal; otherwise the strings
		// are compared by value.
		if (this.primKey != key.primKey) {
			if (this.primKey == null || key.primKey == null)
				return false;
			if (!(this.primKey.equals(key.primKey)))
				return false;
		}
		return true;
	}

	public final Object[] getAttributes() {
		Object[] a = new Object[1];
		a[0] = this.primKey;
		return a;
	}

	public final String[] getAttributeStrings() {
		String[] a = new String[1];
		a[0] = this.primKey;
		return a;
	}

	public final String getPrimKey() {
		return this.primKey;
	}

	/**
	 * @see PODataId#setModified
	 */
	@Override
	public final void setModified(boolean flag) {
		if (!flag)
			for (int i = 0; i < modifiedFlags.length; i++)
				modifiedFlags[i] = false;
		super.setModified(flag);
	}

	public final void setPrimKey(String aPrimkey) {
		String old = this.primKey;
		modifiedFlags[0] = true;
		this.primKey = aPrimkey;
		// Because the flag is true, this call leaves modifiedFlags[0] set.
		this.setModified(true);
		_changes.firePropertyChange("primkey", old, aPrimkey);
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final java.lang.String toString() {
		return toString(".");
	}

	public final java.lang.String toString(String delimiter) {
		// The delimiter is unused; a null key becomes "null".
		return String.valueOf(this.primKey);
	}
}
