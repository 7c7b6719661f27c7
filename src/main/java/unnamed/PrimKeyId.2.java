package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Identity value object holding the primary key column value
 * that corresponds to one row in the SQL Table.
  */ 

public final class PrimKeyId extends PODataId implements Serializable, Cloneable {
	private java.lang.String        primKey        = null;
  // attributes modified flags
  boolean [] modifiedFlags = {	
				false, // primKey
		
   };
   
public PrimKeyId() {
    super();
}
/*
 * Make a copy of the identity value.
 * @return A reference to the copy.
 */
public final Object clone() {
	// Only the key value is copied. The copy's modified flag starts false.
	PrimKeyId copy = new PrimKeyId();
	copy.primKey = primKey;
	return copy;
}
/**
 * Same OID if database key columns are equal (if primKey is equal).
 */
public final boolean equals(Object aObject) {
  if ( !(aObject instanceof PrimKeyId) ) return false;
  PrimKeyId key = (PrimKeyId) aObject;
  if (primKey != key.primKey)
  {
    // Two null keys count as equal. A null against a non-null key does not.
    if (primKey == null || key.primKey == null) return false;
    if (!primKey.equals(key.primKey))  return false;
  }
    return true;
}
/**
 * Return the attribute values as an array of objects.
 * @return Object [] , the attributes values.
 */
public final Object [] getAttributes() {
	Object[] objArr = {
	                        primKey };
	return objArr;
}
/**
 * Return the attribute values as an array of strings.
 * @return String[] , the attributes values as strings.
 */
public final String[] getAttributeStrings() {
	String[] arr = {   	primKey
	};
	return arr;
}
/**
 * @return the primKey identity value
 */
public final java.lang.String getPrimKey() {
	return primKey;
}
/**
 * Set the modified flag associated with this object.
 * Clearing it also clears the attribute modified flags.
 */
public final void setModified(boolean value) {
  // Clearing resets the attribute flag. Setting true leaves it as it is.
  if (value == false) {
    for (int i=0; i< modifiedFlags.length; i++) {
       modifiedFlags[i] = false;
    }
  }
  super.setModified(value);
}
/**
 * Set the identity associated with the primary key field.
 * The property name is 'primkey'
 * @param primKey	the new value for this property
 * @see #getPrimKey
 */
public final void setPrimKey(java.lang.String primKey) {
	 // The old value is kept before overwriting so the change event carries both values.
	 java.lang.String _oldValue = this.primKey;
	// Index 0 is the only flag and belongs to primKey.
	modifiedFlags[0] = true;
	this.primKey = primKey;
	setModified(true);
	_changes.firePropertyChange
			("primkey", _oldValue, primKey);
}
/**
 * A more formatted string intended for presenting the identity,
 * using "." as a separator token.
 * @return A string presentation of the key.
 */
public final String toString() {
    return toString(".");
}
/**
 * A more formatted string intended for presenting the identity.
 * The separator is not used since the key has a single column.
 * @return A string presentation of the key.
 */
public final String toString(String sep) {
    // A single column, so sep never appears in the result.
    return String.valueOf(primKey);
}
}
