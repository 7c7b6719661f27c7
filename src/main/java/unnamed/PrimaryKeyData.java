/*
 * Holds one primary-key string with one modified flag and reports each change as a "primkey"
 * property event. setPrimaryKey is the only way to set the key, and it always marks the key
 * modified. setModified(false) resets the flag, and a clone copies only the value. Two null keys
 * are treated as equal.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimaryKeyData extends PODataId implements Serializable, Cloneable
{
  private String primaryKey = null;
  /**
   * Index 0 tracks primaryKey. setPrimaryKey sets it, and only setModified(false) clears it.
   */
  boolean modifiedFlags[] = {
    false
  };

  public PrimaryKeyData() {
  }

  @Override
  public final Object clone() {
    PrimaryKeyData primarykeyrecord = new PrimaryKeyData();
    primarykeyrecord.primaryKey = primaryKey;
    return primarykeyrecord;
  }

  @Override
  public final boolean equals(Object other) {
    if(!(other instanceof PrimaryKeyData))
      return false;
    PrimaryKeyData temp = (PrimaryKeyData)other;
    // If both references are the same, including both null, the keys are equal. Otherwise a null
    // on either side means they are unequal, and equals decides the rest.
    if(primaryKey != temp.primaryKey)
      if(primaryKey == null || temp.primaryKey == null)
        return false;
      else
      if(!primaryKey.equals(temp.primaryKey))
        return false;
    return true;
  }

  public final Object[] getAttributes() {
    PrimaryKeyData thisobject = this;
    Object attributes[] = {
      primaryKey
    };
    return attributes;
  }

  public final String[] getAttributeStrings() {
    PrimaryKeyData thisobject = this;
    String attributes[] = {
      primaryKey
    };
    return attributes;
  }

  public final String getPrimaryKey() {
    return primaryKey;
  }

  @Override
  public final void setModified(boolean flag) {
    // Calling setModified(true) leaves the flag as it is, so only a change made through
    // setPrimaryKey marks the field.
    if(!flag) {
      for(int i = 0; i < modifiedFlags.length; i++)
        modifiedFlags[i] = false;
    }
    super.setModified(flag);
  }

  public final void setPrimaryKey(String s) {
    String s1 = primaryKey;
    modifiedFlags[0] = true;
    primaryKey = s;
    setModified(true);
    _changes.firePropertyChange("primkey", s1, primaryKey);
  }

  @Override
  public final String toString() {
    return toString(".");
  }

  public final String toString(String delimeter) {
    PrimaryKeyData primarykeyrecord = this;
    // The delimiter is not used, and a null key is rendered as "null".
    return String.valueOf(primaryKey);
  }
}
