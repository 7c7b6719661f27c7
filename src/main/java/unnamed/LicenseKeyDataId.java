/*
 * Holds a single primary-key string as a data id and supports change tracking, value equality,
 * cloning and a string form. setPrimKey stores the value quietly and fires a "primkey" event only
 * while attribute events are being sent. changePrimKey always sets the flag, marks the id modified
 * and fires the event. setModified(false) clears the flag array before the superclass records the
 * state.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Data id keyed by a primary key value
 *
 */
public final class LicenseKeyDataId extends PODataId implements Serializable, Cloneable
{
  private String primKey = null;
  /**
   * Index 0 tracks primKey. It is set only by changePrimKey and cleared only by
   * setModified(false).
   */
  boolean[] modifiedFlags = new boolean[1];

  final void setPrimKey(java.lang.String value)
  {
    if (_sendingAttributeEvents)
    {
      String old = primKey;
      primKey = value;
      _changes.firePropertyChange("primkey", old, value);
    }
    else
    {
      primKey = value;
    }
  }

  public final Object clone()
  {
    // Only the key is copied, so the clone starts with its own fresh array of false flags.
    LicenseKeyDataId copy = new LicenseKeyDataId();
    copy.primKey = this.primKey;
    return copy;
  }

  public final boolean equals(Object other)
  {
    //Handle some easy cases first
    if (!(other instanceof LicenseKeyDataId))
    {
      return false;
    }

    LicenseKeyDataId otherId = (LicenseKeyDataId) other;

    // handle nulls and non-null comparisons
    if (primKey != otherId.primKey)
    {
      // This point is reached only when the references differ, so one null side means inequality;
      // for example, null against "K1" is unequal.
      if (primKey == null || otherId.primKey == null)
      {
        return false;
      }
      else
      {
        if (!primKey.equals(otherId.primKey))
        {
          return false;
        }
      }
    }

    return true;
  }

  public final Object[] getAttributes()
  {
    Object values[] =
    {
      primKey
    };

    return values;
  }

  public final java.lang.String[] getAttributeStrings()
  {
    String values[] =
    {
      primKey
    };

    return values;
  }

  public final String getPrimKey()
  {
    return primKey;
  }

  public final void setModified(boolean b)
  {
    // reset modified flag
    if (!b)
    {
      // The flags are cleared only when b is false; setModified(true) leaves them as they are and
      // only updates the superclass state.
      for (int i = 0; i < modifiedFlags.length; i++)
      {
        modifiedFlags[i] = false;
      }
    }

    super.setModified(b);
  }

  public final void changePrimKey(java.lang.String newValue)
  {
    String old = primKey;
    modifiedFlags[0] = true;

    primKey = newValue;

    setModified(true);
    _changes.firePropertyChange("primkey", old, newValue);
  }

  public final String toString()
  {
    return toString(".");
  }

  public final String toString(String delimiter)
  {
    // The delimiter is ignored because there is a single attribute, and a null key becomes "null".
    return String.valueOf(this.primKey);
  }
}
