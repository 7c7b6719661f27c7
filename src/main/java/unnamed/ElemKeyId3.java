package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * The ElemKeyId is the Relational Data Access ID object that holds the
 * primary key value.
 */
public final class ElemKeyId3 extends PODataId
        implements Serializable, Cloneable {

	private String primaryKey = null;
	boolean[] changedFlags = {
		false};

	/**
	 * Sets the key without marking it changed; fires a property change
	 * only while attribute events are being sent.
	 */
	final void updatePrimaryKey(String primaryKey) {
	  	// Unlike setPrimaryKey, this sets neither changedFlags nor the modified state, so the new
	  	// value is not treated as a pending change.
	  	if (_sendingAttributeEvents) {
	   	String oldPrimaryKey = this.primaryKey;
	    	this.primaryKey = primaryKey;
	    	 _changes.firePropertyChange( "primkey", oldPrimaryKey, primaryKey);
	  	} else {
	    	this.primaryKey = primaryKey;
	  	}
	}

	/**
	 * Method clone definition.
	 * @return java.lang.Object
	 */
	@Override
	public final java.lang.Object clone() {
		// Only the key is copied. The clone gets a fresh changedFlags array with every flag false.
		ElemKeyId3 x = new ElemKeyId3();
		x.primaryKey = this.primaryKey;
		return x;
	}

	/**
	 * Equality override allows code to determine if two ID instances are the same.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (obj instanceof unnamed.ElemKeyId3 == false)
			return false;
		final ElemKeyId3 other = (ElemKeyId3) obj;
		// The reference check makes two null keys equal. A null key against a non-null key is
		// unequal.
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
		Object[] y = { primaryKey};
		return y;
	}

	/**
	 * @return java.lang.String[]
	 */
	public final String[] getAttributeStrings() {
		String[] y = { primaryKey};
		return y;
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
		// Flags are cleared only on false. Passing true leaves them as they are.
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
		// The flag is set before setModified(true), which does not touch flags. The event then
		// carries the old and new values.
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
		// A null key gives "null". The delimiter is ignored.
		return String.valueOf(primaryKey);
	}
}
