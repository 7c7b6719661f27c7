/*
 * Holds a single string key, primKey, on top of PODataId, compared by value and null-aware.
 * setPrimKey records the change in flag 0 and in the inherited modified state, then fires
 * "primkey". setModified(false) clears the flag so both kinds of change tracking go back to
 * unmodified together.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimKeyRef2
		extends PODataId
		implements Serializable, Cloneable {
	private String primKey = null;

	/**
	 * The one flag, index 0, is set by setPrimKey and cleared only by setModified(false).
	 */
	boolean[] modifiedFlags = {false};

	/**
	 * Returns a copy of this key.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public final java.lang.Object clone() {
		// Only the value is copied into a new instance, whose flag starts out false.
		final PrimKeyRef2 result = new PrimKeyRef2();
		result.primKey = this.primKey;
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(java.lang.Object obj) {
		if (!(obj instanceof PrimKeyRef2))
			return false;
		final PrimKeyRef2 key = (PrimKeyRef2) obj;
		// The reference test treats two nulls as equal; with a single null the keys differ.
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
		// setModified(true) skips the clearing loop, so the flag just set stays set.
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
		// With a single attribute the delimiter has no effect, and a null key is written as
		// "null".
		return String.valueOf(this.primKey);
	}
}
