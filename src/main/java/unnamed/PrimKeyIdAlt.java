/*
 * Identifies a row by one primKey string and tracks whether that key changed in a one-element flag
 * array. setPrimKey records the change by setting the flag, marking the id modified and firing a
 * "primkey" property change with the old and new values. A later setModified(false) resets the
 * flag before passing the state to the superclass.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimKeyIdAlt extends PODataId implements Serializable, Cloneable {
  private String primKey;
  boolean[] modifiedFlags;
  public PrimKeyIdAlt()
  {
    modifiedFlags = new boolean[] {false};
    primKey = null;
  }
  @Override
  public final Object clone()
  {
    PrimKeyIdAlt dataid;
    (dataid = new PrimKeyIdAlt()).primKey = primKey;
    return dataid;
  }
  
  @Override
  public final boolean equals(Object obj)
  {
    if (!(obj instanceof PrimKeyIdAlt))
      return false;
    
    PrimKeyIdAlt dataid = (PrimKeyIdAlt) obj;
    // Identical references, including two nulls, are equal; null against non-null is unequal; two
    // distinct strings compare by content.
    if (primKey != dataid.primKey)
      if (primKey == null || dataid.primKey == null)
        return false;
      else if (!primKey.equals(dataid.primKey))
        return false;
    return true;
  } 
  
  public final Object[] getAttributes()
  {
    return new Object[] { primKey };
  } 
  
  public final String[] getAttributeStrings()
  {
    return new String[] { primKey };
  } 
  
  public final String getPrimKey()
  {
    return primKey;
  } 
  
  @Override
  public final void setModified(boolean flag)
  {
    if (!flag)
      for (int i = 0; i < modifiedFlags.length; i++)
        modifiedFlags[i] = false;

    super.setModified(flag);
  } 
  
  public final void setPrimKey(String s)
  {
    String oldValue = primKey;
    modifiedFlags[0] = true;
    primKey = s;
    setModified(true);
    _changes.firePropertyChange("primkey", oldValue, s);
  } 
  
  @Override
  public final String toString()
  {
    return toString(".");
  } 
  
  /**
   * The separator has no effect for a one-part key, and String.valueOf turns a null key into
   * "null".
   */
  public final String toString(String separator)
  {
    return String.valueOf(primKey);
  } 
}
