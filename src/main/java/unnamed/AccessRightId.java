package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Identity value object of an access right. Holds a copy of the
 * identity column values that correspond to one row in the SQL Table.
  */ 

public final class AccessRightId extends PODataId implements Serializable, Cloneable {
	private java.lang.String        name           = null;
	private java.lang.String        firstName      = null;
	private java.lang.String        elemKey        = null;
  // attributes modified flags
  boolean [] modifiedFlags = {	
				false, // name
				false, // firstName
				false, // elemKey
		
   };
   
public AccessRightId() {
    super();
}
/*
 * Make a copy of the identity values.
 * @return A reference to the copy.
 */
public final Object clone() {
	// Only the values are copied. The copy starts with all modified flags false.
	AccessRightId copy = new AccessRightId();
	copy.name = name;
	copy.firstName = firstName;
	copy.elemKey = elemKey;
	return copy;
}
/**
 * Same OID if database key columns are equal (if name, firstName, and elemKey are equal).
 */
public final boolean equals(Object aObject) {
  // Two null values count as equal. A null against a non-null value does not.
  if ( !(aObject instanceof AccessRightId) ) return false;
  AccessRightId key = (AccessRightId) aObject;
  if (name != key.name)
  {
    if (name == null || key.name == null) return false;
    if (!name.equals(key.name))  return false;
  }
  if (firstName != key.firstName)
  {
    if (firstName == null || key.firstName == null) return false;
    if (!firstName.equals(key.firstName))  return false;
  }
  if (elemKey != key.elemKey)
  {
    if (elemKey == null || key.elemKey == null) return false;
    if (!elemKey.equals(key.elemKey))  return false;
  }
    return true;
}
/**
 * Return the attribute values as an array of objects.
 * @return Object [] , the attributes values.
 */
public final Object [] getAttributes() {
	Object[] objArr = {
	                        name, 
	                        firstName, 
	                        elemKey };
	return objArr;
}
/**
 * Return the attribute values as an array of strings.
 * @return String[] , the attributes values as strings.
 */
public final String[] getAttributeStrings() {
	String[] arr = {   	name,
				firstName,
				elemKey
	};
	return arr;
}
/**
 * @return the elemKey identity value
 */
public final java.lang.String getElemkey() {
	return elemKey;
}
/**
 * @return the firstName identity value
 */
public final java.lang.String getFirstname() {
	return firstName;
}
/**
 * @return the name identity value
 */
public final java.lang.String getName() {
	return name;
}
/**
 * Set the identity associated with the Element field.
 * The property name is 'elemkey'
 * @param elemKey	the new value for this property
 * @see #getElemkey
 */
public final void setElemkey(java.lang.String elemKey) {
	 // The old value is kept before overwriting so the change event carries both values.
	 java.lang.String _oldValue = this.elemKey;
	// Index mapping is 0 name, 1 firstName, 2 elemKey. Each setter must set its own index.
	modifiedFlags[2] = true;
	this.elemKey = elemKey;
	setModified(true);
	_changes.firePropertyChange
			("elemkey", _oldValue, elemKey);
}
/**
 * Set the identity associated with the First Name field.
 * The property name is 'firstname'
 * @param firstName	the new value for this property
 * @see #getFirstname
 */
public final void setFirstname(java.lang.String firstName) {
	 java.lang.String _oldValue = this.firstName;
	modifiedFlags[1] = true;
	this.firstName = firstName;
	setModified(true);
	_changes.firePropertyChange   
			("firstname", _oldValue, firstName);
}
/**
 * Set the modified flag associated with this object.
 * Clearing it also clears the attribute modified flags.
 */
public final void setModified(boolean value) {
  // Clearing resets every attribute flag. Setting true leaves the flags as they are.
  if (value == false) {
    for (int i=0; i< modifiedFlags.length; i++) {
       modifiedFlags[i] = false;
    }
  }
  super.setModified(value);
}
/**
 * Set the identity associated with the Name field.
 * The property name is 'name'
 * @param name	the new value for this property
 * @see #getName
 */
public final void setName(java.lang.String name) {
	 java.lang.String _oldValue = this.name;
	modifiedFlags[0] = true;
	this.name = name;
	setModified(true);
	_changes.firePropertyChange
			("name", _oldValue, name);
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
 * @return A string presentation of the key.
 */
public final String toString(String sep) {
    // Nulls print as "null", e.g. name "A", firstName null, elemKey "7" gives "A.null.7".
    StringBuilder b = new StringBuilder();
    b.append(name)
     .append(sep).append(firstName)
     .append(sep).append(elemKey)
     ;
    return new String(b.toString());
}
}
