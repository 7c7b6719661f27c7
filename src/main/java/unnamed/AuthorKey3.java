/*
 * Holds the single elemkey column of an author's primary key as a PODataId. It supports equality,
 * cloning, string output and change tracking. setElemkey only fires a property event, and only
 * when events are enabled. updateElemkey also flags the column as changed and marks the key
 * modified. setModified(false) clears those flags.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

public final class AuthorKey3 extends PODataId implements java.io.Serializable, Cloneable {
  private String elemkey=null;
  /**
   * There is one flag per key column; elemkey is the only one. updateElemkey sets it, and
   * setModified(false) resets it.
   */
  boolean changed[] = {false};
final void setElemkey(String newElemkey) {
  // If property events should be fired, then we have to use the slower
  // form of SET method.
  if (_sendingAttributeEvents) {
    String old = elemkey;
    elemkey = newElemkey;
    _changes.firePropertyChange("primkey", old, newElemkey);
  } else {
    elemkey = newElemkey;
  }
}

@Override
public final Object clone() {
  // Only elemkey is copied; the copy starts with its changed flag false.
  AuthorKey3 rc = new AuthorKey3();
  rc.elemkey = this.elemkey;
  return rc;
}
@Override
public final boolean equals(Object aObject) {
  String equalMemb;
  boolean rc;
  AuthorKey3 thatObj;
  
  if (!(aObject instanceof AuthorKey3)) {
   rc = false;
  } else {
    thatObj = (AuthorKey3) aObject;
    equalMemb = this.elemkey;
    // Two nulls count as equal because they are the same reference, while one null against a value
    // does not.
    if (equalMemb != thatObj.elemkey && (equalMemb == null || thatObj.elemkey == null   || !equalMemb.equals(thatObj.elemkey)) )  { 
      rc = false;
    } else { 
      rc = true;
    }
  }
  return rc;
}
public final Object[] getAttributes() {
  Object[] rc = new Object[1];
  rc[0] = elemkey;
  return rc;
}
public final String[] getAttributeStrings() {
  String[] rc = new String[1];
  rc[0] = elemkey;
  return rc;
}
public final String getElemkey() {
  return elemkey;
}
@Override
public final void setModified(boolean aBoolean) {
  int i;
  if (aBoolean == false) {
    for (i=0; i < changed.length; i++) { changed[i] = false; }
  }
  super.setModified(aBoolean);
}
public final void updateElemkey(String newElemkey) {
  String oldValue = elemkey;
  changed[0] = true;
  elemkey = newElemkey;
  setModified(true);
  _changes.firePropertyChange("primkey", oldValue, newElemkey);
}
@Override
public final String toString() {
  return toString(".");
}
/**
 * The delimiter is ignored because there is a single column, and a null elemkey yields "null".
 */
public final String toString(String aDelimiter) {
  String rc;
  rc = String.valueOf(elemkey);
  return rc;
}
}
