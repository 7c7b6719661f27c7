/*
 * Holds a single department code as a data id and supports change tracking, value equality,
 * cloning and a string form. setDepcodRaw stores the code and fires a "depcod" event only while
 * attribute events are being sent. setDepcod always sets the flag, marks the id modified and fires
 * the event. setModified(false) clears every flag before the superclass records the state.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Data id keyed by department code
 *
 */
public final class DepartmentDataId extends PODataId implements Serializable, Cloneable
{
   private String depCode = null;

   /**
    * There is one flag per attribute, so index 0 tracks depCode; it is set by setDepcod and
    * cleared only by setModified(false).
    */
   boolean[] modifiedFlags = new boolean[1];

   final void setDepcodRaw(java.lang.String value)
   {
      if (_sendingAttributeEvents)
      {
         String old = depCode;
         depCode = value;
         _changes.firePropertyChange("depcod", old, value);
      }
      else
      {
         depCode = value;
      }
   }

   public final Object clone()
   {
      // The copy receives only the code, so its flag array comes fresh from the field initializer
      // with every flag false.
      DepartmentDataId copy = new DepartmentDataId();
      copy.depCode = this.depCode;
      return copy;
   }

   public final boolean equals(Object other)
   {
      //Handle some easy cases first
      if (!(other instanceof DepartmentDataId))
      {
         return false;
      }

      // Two nulls or the same String instance skip the inner tests and count as equal; null
      // against "A" is unequal, and "A" against a separate "A" falls through to String.equals.
      DepartmentDataId otherId = (DepartmentDataId) other;

      // handle nulls and non-null comparisons
      if (depCode != otherId.depCode)
      {
         if (depCode == null || otherId.depCode == null)
         {
            return false;
         }
         else
         {
            if (!depCode.equals(otherId.depCode))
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
         depCode
      };
      return values;
   }

   public final String[] getAttributeStrings()
   {
      String values[] =
      {
         depCode
      };
      return values;
   }

   public final String getDepcod()
   {
      return depCode;
   }

   public final void setDepcod(java.lang.String newValue)
   {
      String old = depCode;
      modifiedFlags[0] = true;

      depCode = newValue;

      setModified(true);
      _changes.firePropertyChange("depcod", old, newValue);
   }

   public final void setModified(boolean b)
   {
      // reset modified flag
      if (!b)
      {
         for (int i = 0; i < modifiedFlags.length; i++)
         {
            modifiedFlags[i] = false;
         }
      }

      super.setModified(b);
   }

   public final String toString()
   {
      return toString(".");
   }

   public final String toString(String delimiter)
   {
      // The delimiter is ignored because there is a single attribute, and a null code is returned
      // as "null".
      return String.valueOf(this.depCode);
   }
}
