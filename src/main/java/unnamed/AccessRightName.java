package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * AccesrightName implements a Name embedded object.
 */
public final class AccessRightName extends PODataId implements Serializable, Cloneable  {

  private String name = null;
  private String firstname = null;

  //
  // Flags used by the update method to determine which columns changed.
  //

  boolean [] changed = {
    false,
    false
    };

public AccessRightName() {
  super();
}
/**
 * Initialize firstname.
 */
final void applyFirstname(String newFirstname) {
  if (_sendingAttributeEvents) {
    String oldFirstname = firstname;
    firstname = newFirstname;
    _changes.firePropertyChange("firstname", oldFirstname, firstname);
  }
  else
    firstname = newFirstname;
}
/**
 * Initialize name.
 */
final void applyName(String newName) {
  if (_sendingAttributeEvents) {
    String oldName = name;
    name = newName;
    _changes.firePropertyChange("name", oldName, name);
  }
  else
    name = newName;
}
/**
 * Create and return a copy of this object.
 */
public final Object clone() {
  AccessRightName newCopy = new AccessRightName();
  newCopy.name = this.name;
  newCopy.firstname = this.firstname;

  return newCopy;
}
/**
 * Determine if some other object is "equal to" this one.
 */
public final boolean equals(Object to) {
  if (!(to instanceof AccessRightName))
    return false;
  AccessRightName dataId = (AccessRightName) to;
  if (name != dataId.name)
    if (name == null || dataId.name == null ||
          !name.equals(dataId.name))
      return false;
  if (firstname != dataId.firstname)
    if (firstname == null || dataId.firstname == null ||
          !firstname.equals(dataId.firstname))
      return false;

  return true;
}
/**
 * Accessor for the attribute array.
 */
public final Object[] getAttributes() {
  Object[] objs = new Object[2];
  objs[0] = this.name;
  objs[1] = this.firstname;

  return objs;
}
/**
 * Accessor for the attribute array.
 */
public final String[] getAttributeStrings() {
  String[] strs = new String[2];
  strs[0] = this.name;
  strs[1] = this.firstname;

  return strs;
}
/**
 * Accessor for firstname.
 */
public final String getFirstname() {
    return firstname;
}
/**
 * Accessor for name.
 */
public final String getName() {
    return name;
}
/**
 * Setter for firstname; marks the column as changed.
 */
public final void setFirstname(String newFirstname) {
  String oldFirstname = firstname;
  changed[1] = true;

  firstname = newFirstname;
  this.setModified(true);
  _changes.firePropertyChange("firstname", oldFirstname, firstname);
}
/**
 * Set or unset the modified flags.
 */
public final void setModified(boolean newModified) {
  if (!newModified) 
    for (int i=0; i<this.changed.length; i++)
      changed[i] = false;

  super.setModified(newModified);
}
/**
 * Setter for name; marks the column as changed.
 */
public final void setName(String newName) {
  String oldName = name;
  changed[0] = true;

  name = newName;
  this.setModified(true);
  _changes.firePropertyChange("name", oldName, name);
}
/**
 * String value of this object.
 */
public final String toString() {
  return toString(".");
}
/**
 * String value of this object using "separator" between key parts.
 */
public final String toString(String separator) {
  StringBuilder sb;
  sb = new StringBuilder()
    .append(this.name)
    .append(separator)
    .append(this.firstname);
  return new String(sb.toString());
}
}
