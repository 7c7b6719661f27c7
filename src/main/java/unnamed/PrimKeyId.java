/*
 * Holds a one-string key (primkey) as a data id, following the same pattern: the setter sets its
 * flag, marks the id modified and fires a property change.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimKeyId extends PODataId implements Serializable, Cloneable {
   private String primkey = null;

   /**
    * Its single flag at index 0 marks primkey as changed; setModified(false) clears it.
    */
   boolean[] modifiedFlags = new boolean[] {
      false
   };

public Object clone() {
   PrimKeyId copy = new PrimKeyId();
   copy.primkey = primkey;
   return copy;
}
/**
 * The same reference (including both null) is equal, exactly one null is unequal, and otherwise
 * String.equals decides.
 */
public boolean equals(Object object) {
   if (!(object instanceof PrimKeyId))
      return false;
   PrimKeyId other = (PrimKeyId) object;
   if (primkey != other.primkey)
      if (primkey != null && other.primkey != null) {
         if (!primkey.equals(other.primkey))
            return false;
      }
      else
         return false;
   return true;
}
public Object[] getAttributes() {
   Object[] obj = new Object[1];
   obj[0] = primkey;
   return obj;
}
public String[] getAttributeStrings() {
   String[] obj = new String[1];
   obj[0] = primkey;
   return obj;
}
public String getPrimkey() {
   return primkey;
}
public void setModified(boolean b) {
   if (!b)
      for (int i = 0; i < modifiedFlags.length; i++)
         modifiedFlags[i] = false;
   super.setModified(b);
}
public void setPrimkey(String primkey) {
   String oldValue = this.primkey;
   modifiedFlags[0] = true;
   this.primkey = primkey;
   setModified(true);
   _changes.firePropertyChange("primkey", oldValue, primkey);
}
public String toString() {
   return toString(".");
}
/**
 * The separator is unused since there is one part; String.valueOf prints a null key as "null".
 */
public String toString(String separator) {
   return String.valueOf(primkey
	);
}
}
