/*
 * Holds a single key value, primKey, and tracks changes to it through one dirty flag.
 * updatePrimKey sets the flag, marks the object modified and fires a primkey event;
 * setModified(false) clears the flag; setPrimKey fires its event only while
 * _sendingAttributeEvents is set. Equality, clone and the string forms depend on primKey alone.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimKeyDataId2 extends PODataId implements Serializable, Cloneable {
  private String primKey;
  // Change flag for the primkey column
  boolean dirtyFlags[];
  /**
   * Loading setter: no dirty flag and no modified mark.
   */
  final void setPrimKey(String str)
  {
    String previous = this.primKey;
    if(_sendingAttributeEvents) {
      this.primKey = str;
      _changes.firePropertyChange("primkey", previous, str);
    }
    else
      this.primKey = str;
  }

  /**
   * Copies only primKey; the copy's flag starts false.
   */
  public final Object clone()
  {
    PrimKeyDataId2 copy = new PrimKeyDataId2();
    copy.primKey = primKey;
    return copy;
  }

  /**
   * Keys are equal when both are null or the strings are equal; one null makes them unequal.
   */
  public final boolean equals(Object obj)
  {
    if(!(obj instanceof PrimKeyDataId2))
      return false;
    PrimKeyDataId2 that = (PrimKeyDataId2)obj;
    if(primKey != that.primKey)
      if(primKey == null || that.primKey == null)
        return false;
      else
      if(!primKey.equals(that.primKey))
        return false;
    return true;
  }

  public final Object[] getAttributes()
  {
    PrimKeyDataId2 _this = this;
    Object values[] = {
        primKey
    };
    return values;
  }

  public final String[] getAttributeStrings()
  {
    PrimKeyDataId2 _this = this;
    String values[] = {
        primKey
    };
    return values;
  }

  public final String getPrimKey()
  {
    return primKey;
  }

  public PrimKeyDataId2()
  {
    primKey = null;
    dirtyFlags = new boolean[1];
  }

  /**
   * Goes through setPrimKey, so a key given here is not flagged dirty.
   */
  public PrimKeyDataId2(String str)
  {
    primKey = null;
    dirtyFlags = new boolean[1];
    setPrimKey(str);
  }

  public final void setModified(boolean flag)
  {
    if(!flag)
    {
      for(int i = 0; i < dirtyFlags.length; i++)
        dirtyFlags[i] = false;

    }
    super.setModified(flag);
  }

  /**
   * Caller-facing setter: flags the key, marks it modified and always fires the primkey event.
   */
  public final void updatePrimKey(String str)
  {
    String previous = primKey;
    dirtyFlags[0] = true;
    primKey = str;
    setModified(true);
    _changes.firePropertyChange("primkey", previous, str);
  }

  public final String toString()
  {
    return toString(".");
  }

  /**
   * String.valueOf turns a null key into "null".
   */
  public final String toString(String delimiter)
  {
    PrimKeyDataId2 _this = this;
    return String.valueOf(primKey);
  }

}
