package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * A key with one attribute. Equality and the string form depend only on elemKey. The changed flags
 * record which attribute was set since the key was last marked unmodified.
 */
public final class ElemKeyHolder extends PODataId implements Serializable, Cloneable {
   private String elemKey = null;
   boolean changed[] = new boolean[1];
   /**
    * Overrides java.lang.Object.clone().
    */
   @Override
   public final Object clone() {
      ElemKeyHolder copy = new ElemKeyHolder();
      // The copy carries only elemKey, and its changed flags start all false.
      copy.elemKey = elemKey;
      return copy;
   }
   /**
    * Compares the elemKey attribute of both keys.
    */
   @Override
   public final boolean equals(Object o) {
      boolean sameAttributes = true;
      
      if (!(o instanceof ElemKeyHolder)) return false;
      ElemKeyHolder other = (ElemKeyHolder)o;
      
         // The reference check first lets two null keys compare equal without dereferencing null.
         if (this.elemKey != other.elemKey) {
            if (this.elemKey == null || other.elemKey == null) return false;
            if (!this.elemKey.equals(other.elemKey)) return false;
         }
   
      return sameAttributes;
   }
   /**
    * Returns the current value of all attributes in this key.
    */
   public final Object[] getAttributes() {
      Object[] attribs = new Object[1];
      
      attribs[0] = this.elemKey;
      
      return attribs;
   }
   /**
    * Returns the current value of all attributes in this key as Strings.
    */
   public final String[] getAttributeStrings() {
      String[] attribs = new String[1];
      
      attribs[0] = this.elemKey;
      
      return attribs;
   }
   /**
    * Returns the current value of the attribute called "elemKey".
    */
   public final String getElemKey() {
      return this.elemKey;
   }
   /**
    * Clears the changed flags when the key is marked unmodified.
    */
   @Override
   public final void setModified(boolean modified) {
      // Only marking the key unmodified resets the flags. setModified(true) leaves them untouched.
      if (!modified) {
         for (int i = 0; i < changed.length; i++)
            changed[i] = false;
      }
      
      super.setModified(modified);
   }
   /**
    * Sets elemKey, marks it changed and fires a property change.
    */
   public final void setElemKey(String value) {
      String oldValue = this.elemKey;
      changed[0] = true;
 
      this.elemKey = value;
      
      setModified(true);
      // Listeners must register for "primkey", not "elemKey".
      _changes.firePropertyChange("primkey", oldValue, value);
   }
   /**
    * Returns the current values of the fields in this Key in a String in the row format.
    */
   @Override
   public final String toString() {
      return toString(".");
   }
   /**
    * Returns the current values of the fields in this Key in a String in the row format. The
    * delim parameter is used to separate the fields in the string
    */
   public final String toString(String delim) {
      // delim is not used because the key has a single field.
      return String.valueOf(this.elemKey);
   }
}
