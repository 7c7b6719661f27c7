package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class FileDataId extends PODataId implements Serializable, Cloneable {
   private String primkey = null;

   boolean[] modifiedFlags = new boolean[] {
      false
   };

public Object clone() {
   FileDataId copy = new FileDataId();
   copy.primkey = primkey;
   return copy;
}
public boolean equals(Object object) {
   if (!(object instanceof FileDataId))
      return false;
   FileDataId rco = (FileDataId) object;
   if (primkey != rco.primkey)
      if (primkey != null && rco.primkey != null) {
         if (!primkey.equals(rco.primkey))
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
public String toString(String separator) {
   return String.valueOf(primkey
	);
}
}
