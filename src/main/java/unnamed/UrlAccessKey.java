package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * UrlAccessKey implements a Data Id.
 */
public final class UrlAccessKey extends PODataId implements Serializable, Cloneable  {

  private String primkey = null;

  //
  // Flags used by the update method to determine which columns changed.
  //

  boolean [] changed = {
    false
    };

public UrlAccessKey() {
  super();
}
/**
 * Create and return a copy of this object.
 */
public final Object clone() {
  UrlAccessKey newCopy = new UrlAccessKey();
  newCopy.primkey = this.primkey;

  return newCopy;
}
/**
 * Determine if some other object is "equal to" this one.
 */
public final boolean equals(Object to) {
  if (!(to instanceof UrlAccessKey))
    return false;
  UrlAccessKey dataId = (UrlAccessKey) to;
  if (primkey != dataId.primkey)
    if (primkey == null || dataId.primkey == null ||
          !primkey.equals(dataId.primkey))
      return false;

  return true;
}
/**
 * Accessor for the attribute array.
 */
public final Object[] getAttributes() {
  Object[] objs = new Object[1];
  objs[0] = this.primkey;

  return objs;
}
/**
 * Accessor for the attribute array.
 */
public final String[] getAttributeStrings() {
  String[] strs = new String[1];
  strs[0] = this.primkey;

  return strs;
}
/**
 * Accessor for primkey.
 */
public final String getPrimkey() {
    return primkey;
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
 * Setter for primkey; marks the column as changed.
 */
public final void setPrimkey(String newPrimkey) {
  String oldPrimkey = primkey;
  changed[0] = true;

  primkey = newPrimkey;
  this.setModified(true);
  _changes.firePropertyChange("primkey", oldPrimkey, primkey);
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
  return String.valueOf(this.primkey);
}
}
