/*
 * Two-part key, element key plus task key, built on PODataId. Public setters set the matching
 * changed slot, mark the key modified and fire a property change. The Internal setters only store
 * the value, and fire an event only when _sendingAttributeEvents is set. setModified(false) resets
 * all flags. equals treats the two parts in order, with null equal only to null.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class ElemTaskKey extends PODataId implements Serializable, Cloneable {

	private String elemKey = null;
	private String taskKey = null;
	/**
	 * Slot 0 tracks elemKey and slot 1 tracks taskKey, in the same order getAttributes returns
	 * them.
	 */
	boolean[] changed = { false, false };

	/**
	 * Used to load a value without marking it changed or the key modified.
	 */
	final void setElemKeyInternal(String value) {
		if (_sendingAttributeEvents) {
			String tempOld = this.elemKey;
			this.elemKey = value;
			_changes.firePropertyChange("elemkey", tempOld, value);
		} else {
			this.elemKey = value;
		}
	}

	final void setTaskKeyInternal(String value) {
		if (_sendingAttributeEvents) {
			String tempOld = this.taskKey;
			this.taskKey = value;
			_changes.firePropertyChange("taskkey", tempOld, value);
		} else {
			this.taskKey = value;
		}
	}

	@Override
	public final Object clone() {
		// Copies only the two values; the copy starts with a fresh changed array that is all
		// false.
		var cloned = new ElemTaskKey();
		cloned.elemKey = this.elemKey;
		cloned.taskKey = this.taskKey;
		return cloned;
	}

	@Override
	public final boolean equals(Object obj) {
		if (!(obj instanceof ElemTaskKey)) {
			return false;
		} else {
			ElemTaskKey myclass = (ElemTaskKey) obj;
			// The identity check covers two nulls; a null on one side only returns false before
			// equals would be called on it.
			if (this.elemKey != myclass.elemKey) {
				if (this.elemKey == null || myclass.elemKey == null) {
					return false;
				}

				if (!this.elemKey.equals(myclass.elemKey)) {
					return false;
				}
			}

			if (this.taskKey != myclass.taskKey) {
				if (this.taskKey == null || myclass.taskKey == null) {
					return false;
				}

				if (!this.taskKey.equals(myclass.taskKey)) {
					return false;
				}
			}

			return true;
		}
	}

	public final Object[] getAttributes() {
		return new Object[] { this.elemKey, this.taskKey };
	}

	public final String[] getAttributeStrings() {
		return new String[] { this.elemKey, this.taskKey };
	}

	public final String getElemKey() {
		return this.elemKey;
	}

	public final String getTaskKey() {
		return this.taskKey;
	}

	public final void setElemKey(String value) {
		String tempOld = this.elemKey;
		this.changed[0] = true;
		this.elemKey = value;
		// setModified(true) keeps the changed flags; only false clears them.
		this.setModified(true);
		_changes.firePropertyChange("elemkey", tempOld, value);
	}

	@Override
	public final void setModified(boolean value) {
		if (!value) {
			for(int ctr = 0; ctr < this.changed.length; ++ctr) {
				this.changed[ctr] = false;
			}
		}

		super.setModified(value);
	}

	public final void setTaskKey(String value) {
		String tempOld = this.taskKey;
		this.changed[1] = true;
		this.taskKey = value;
		this.setModified(true);
		_changes.firePropertyChange("taskkey", tempOld, value);
	}

	@Override
	public final String toString() {
		return this.toString(".");
	}

	/**
	 * A null field appears as "null", so elemKey "E1" with a null taskKey gives "E1.null"; the
	 * delimiter goes only between the two parts.
	 */
	public final String toString(String delim) {
		StringBuilder tempval = new StringBuilder();
		tempval.append(this.elemKey).append(delim);
		tempval.append(this.taskKey).toString();
		return new String(tempval.toString());
	}
}
