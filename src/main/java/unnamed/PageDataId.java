package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Identity made of the single attribute primkey.
 */
public final class PageDataId extends PODataId implements Serializable, Cloneable {
	private String primkey;

	boolean changedFlags[] = {
		false
	};

	public PageDataId() {
		primkey = null;
	}

	/**
	 * Package-level setter that neither flags the change nor marks modified.
	 */
	final void setPrimkeyValue(String value) {
		if (_sendingAttributeEvents) {
			String oldValue = primkey;
			primkey = value;
			_changes.firePropertyChange("primkey", oldValue, value);
		} else
			primkey = value;
	}

	public final Object clone() {
		PageDataId x;
		(x = new PageDataId()).primkey = primkey;
		return x;
	}

	public final boolean equals(Object v) {
		if (!(v instanceof PageDataId))
			return false;
		PageDataId id = (PageDataId) v;
		if (primkey != id.primkey)
			if (primkey == null || id.primkey == null)
				return false;
			else if (!primkey.equals(id.primkey))
				return false;
		return true;
	}

	public final Object[] getAttributes() {
		Object linkTo[] = new Object[1];
		PageDataId primaryKey2 = this;
		linkTo[0] = primaryKey2.primkey;
		return linkTo;
	}

	public final String[] getAttributeStrings() {
		String stringArray[] = new String[1];
		PageDataId primaryKey2 = this;
		stringArray[0] = primaryKey2.primkey;
		return stringArray;
	}

	public final String getPrimkey() {
		return primkey;
	}

	/**
	 * Only false resets the flag.
	 */
	public final void setModified(boolean value) {
		if (!value) {
			for (int i = 0; i < changedFlags.length; i++)
				changedFlags[i] = false;
		}
		super.setModified(value);
	}

	public final void setPrimkey(String value) {
		String oldValue = primkey;
		changedFlags[0] = true;
		primkey = value;
		setModified(true);
		_changes.firePropertyChange("primkey", oldValue, value);
	}

	public final String toString() {
		return toString(".");
	}

	/**
	 * The separator is ignored because there is one field. A null primkey is rendered as
	 * "null".
	 */
	public final String toString(String separator) {
		PageDataId primaryKey2 = this;
		return String.valueOf(primaryKey2.primkey);
	}
}
