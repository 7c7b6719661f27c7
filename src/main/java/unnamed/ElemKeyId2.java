/*
 * Holds a single string key on top of PODataId, compares keys by value, and reports changes as
 * property-change events. setElemKey records the change in modifiedFlags and in the inherited
 * modified state, and always fires an event. applyElemKey only stores the value, firing an event
 * when _sendingAttributeEvents is set and leaving all flags alone. setModified(false) clears the
 * per-attribute flags before passing the call on.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class ElemKeyId2
		extends PODataId
		implements Serializable, Cloneable {
	private String elemKey = null;

	/**
	 * There is one flag per attribute, with index 0 for elemKey; only setModified(false) resets
	 * it.
	 */
	boolean[] modifiedFlags = {false};

	/**
	 * Unlike setElemKey, this changes no modified flags, so the new value is not marked as
	 * changed.
	 */
	final void applyElemKey(String elemKey) {
		if (_sendingAttributeEvents) {
			String oldValue = this.elemKey;
			this.elemKey = elemKey;
			_changes.firePropertyChange("elemkey", oldValue, elemKey); // NON-NLS-MARKER
		} else
			this.elemKey = elemKey;
	}

	/**
	 * Returns a copy of this key.
	 * @see java.lang.Object#clone()
	 */
	@Override
	public final java.lang.Object clone() {
		// Only the key value is copied; the copy's modified flags start out false.
		final ElemKeyId2 result = new ElemKeyId2();
		result.elemKey = this.elemKey;
		return result;
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public final boolean equals(java.lang.Object obj) {
		if (!(obj instanceof ElemKeyId2))
			return false;
		final ElemKeyId2 key = (ElemKeyId2) obj;
		// A reference check lets two nulls, or the same string instance, count as equal; a null on
		// only one side is unequal.
		if (this.elemKey != key.elemKey) {
			if (this.elemKey == null || key.elemKey == null)
				return false;
			if (!(this.elemKey.equals(key.elemKey)))
				return false;
		}
		return true;
	}

	public final Object[] getAttributes() {
		Object[] a = new Object[1];
		a[0] = this.elemKey;
		return a;
	}

	public final String[] getAttributeStrings() {
		String[] a = new String[1];
		a[0] = this.elemKey;
		return a;
	}

	public final String getElemKey() {
		return this.elemKey;
	}

	public final void setElemKey(String aElemkey) {
		String old = this.elemKey;
		modifiedFlags[0] = true;
		this.elemKey = aElemkey;
		this.setModified(true);
		_changes.firePropertyChange("elemkey", old, aElemkey);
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

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final java.lang.String toString() {
		return toString(".");
	}

	public final java.lang.String toString(String delimiter) {
		// The delimiter is ignored because there is only one attribute; a null key becomes "null".
		return String.valueOf(this.elemKey);
	}
}
