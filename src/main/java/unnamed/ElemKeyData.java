/*
 * Holds a single element key with one modified flag and reports changes as "elemkey" property
 * events. setElemKey always marks the key modified and fires an event. setElemKeyQuietly leaves
 * the modified state alone and fires only when attribute events are enabled. Clearing the modified
 * state also resets the flag.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class ElemKeyData extends PODataId
    implements Serializable, Cloneable {
  private String elemKey = null;
  /**
   * There is one flag, at index 0, for elemKey. setElemKey sets it, and only setModified(false)
   * clears it.
   */
  boolean modifiedFlags[] = {
      false
  };

  final void setElemKeyQuietly(String s) {
    if (_sendingAttributeEvents) {
      String s1 = elemKey;
      elemKey = s;
      _changes.firePropertyChange("elemkey", s1, elemKey);
      return;
    } else {
      elemKey = s;
      return;
    }
  }

  public ElemKeyData() {
  }

  @Override
  public final Object clone() {
    // Only the key value is copied. The clone starts with its flag cleared, even if this key was
    // modified.
    ElemKeyData amusersrecord = new ElemKeyData();
    amusersrecord.elemKey = elemKey;
    return amusersrecord;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof ElemKeyData))
      return false;
    ElemKeyData temp = (ElemKeyData) other;
    // The reference check lets two null keys compare as equal, and a null key never equals a
    // non-null one.
    if (elemKey != temp.elemKey) {
      if (elemKey == null || temp.elemKey == null)
        return false;
      if (!elemKey.equals(temp.elemKey))
        return false;
    }
    return true;
  }

  public final Object[] getAttributes() {
    ElemKeyData thisobject = this;
    Object attributes[] = {
        elemKey
    };
    return attributes;
  }

  public final String[] getAttributeStrings() {
    ElemKeyData thisobject = this;
    String attributes[] = {
        elemKey
    };
    return attributes;
  }

  public final String getElemKey() {
    return elemKey;
  }

  public final void setElemKey(String s) {
    String s1 = elemKey;
    modifiedFlags[0] = true;
    elemKey = s;
    setModified(true);
    _changes.firePropertyChange("elemkey", s1, elemKey);
  }

  @Override
  public final void setModified(boolean flag) {
    // Passing true leaves the flag untouched, while passing false clears it before the superclass
    // records the state.
    if (!flag) {
      for (int i = 0; i < modifiedFlags.length; i++) {
        modifiedFlags[i] = false;
      }

    }
    super.setModified(flag);
  }

  @Override
  public final String toString() {
    return toString(".");
  }

  public final String toString(String delimeter) {
    ElemKeyData amusersrecord = this;
    // The delimiter is ignored because there is only one attribute. A null key gives the text
    // "null".
    return String.valueOf(elemKey);
  }
}
