package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * The AltKeyId is the Relational Data Access ID object that holds the
 * primary key value.
 */
public final class AltKeyId extends PODataId
        implements Serializable, Cloneable {

	private String primaryKey = null;
	boolean[] changedFlags = {
		false};


	/**
	 * Method clone definition.
	 * @return java.lang.Object
	 */
	@Override
	public final java.lang.Object clone() {
		// Copies only the key. The clone's changedFlags start all false.
		AltKeyId x = new AltKeyId();
		x.primaryKey = this.primaryKey;
		return x;
	}

	/**
	 * Equality override allows code to determine if two ID instances are the same.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof unnamed.AltKeyId == false)
			return false;
		final AltKeyId other = (AltKeyId) obj;
		// Two null keys are equal. A null key against a non-null key is not.
		if (primaryKey != other.primaryKey) {
			if (primaryKey == null || other.primaryKey == null || !primaryKey.equals(other.primaryKey))
				return false;
		}
		return true;
	}

	/**
	 * @return java.lang.Object[]
	 */
	public final Object[] getAttributes() {
		return new Object[] { primaryKey};
	}

	/**
	 * @return java.lang.String[]
	 */
	public final String[] getAttributeStrings() {
		return new String[] { primaryKey};
	}

	 /**
	  * @return java.lang.String
	  */
	public final String getPrimaryKey() {
		return primaryKey;
	}

	/**
	 * Clears the changed flags when v is false.
	 * @param v boolean
	 */
	@Override
	public final void setModified(boolean v) {
		// Only false clears the flags. True leaves them as they are.
		if (v == false) { // clear changed/save flags struct
			for (int i = 0; i < changedFlags.length; i++)
				changedFlags[i] = false;
		}
		super.setModified(v);
	}

	 /**
	  * Sets the pending key value and marks it changed.
	  * @param x java.lang.String
	  */
	public final void setPrimaryKey(String x) {
		String old = primaryKey;
		// Marks the single key part changed before setModified(true), then fires "primkey" with
		// the old and new values.
		changedFlags[0] = true;
		this.primaryKey = x;
		setModified(true);
		_changes.firePropertyChange( "primkey", old, x);
	}

	/**
	 * Generate a textual representation of this object's key.
	 */
	@Override
	public final String toString() {
		return this.toString(".");
	}

	/**
	 * Generate a textual representation of this object's key.
	 * @param delimiter The separator for key parts; unused for this single-part key.
	 */
	public final String toString(String delimiter) {
		// A null key gives "null". The delimiter is not used.
		return String.valueOf(primaryKey);
	}
}
