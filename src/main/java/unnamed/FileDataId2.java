package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Identity made of the single attribute primkey; setPrimkey is its only setter, and it always
 * marks the key modified.
 */
public final class FileDataId2 extends PODataId implements Serializable, Cloneable {
	private String primkey;

	boolean changedFlags[] = {
		false
	};

	public FileDataId2() {
		primkey = null;
	}

	public final Object clone() {
		FileDataId2 x;
		(x = new FileDataId2()).primkey = primkey;
		return x;
	}

	public final boolean equals(Object v) {
		if (!(v instanceof FileDataId2))
			return false;
		FileDataId2 id = (FileDataId2) v;
		if (primkey != id.primkey)
			if (primkey == null || id.primkey == null)
				return false;
			else if (!primkey.equals(id.primkey))
				return false;
		return true;
	}

	public final Object[] getAttributes() {
		Object linkTo[] = new Object[1];
		FileDataId2 primaryKeyAlt = this;
		linkTo[0] = primaryKeyAlt.primkey;
		return linkTo;
	}

	public final String[] getAttributeStrings() {
		String stringArray[] = new String[1];
		FileDataId2 primaryKeyAlt = this;
		stringArray[0] = primaryKeyAlt.primkey;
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
	 * The separator is ignored. A null primkey gives "null".
	 */
	public final String toString(String separator) {
		FileDataId2 primaryKeyAlt = this;
		return String.valueOf(primaryKeyAlt.primkey);
	}
}
