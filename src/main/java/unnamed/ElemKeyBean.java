package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * A key with one attribute. Equality and the string form depend only on elemKey. The changed flags
 * record which attribute was set since the key was last marked unmodified.
 */
public final class ElemKeyBean extends PODataId implements Serializable, Cloneable {
   private String elemKey = null;
   boolean changed[] = new boolean[1];
   /**
    * Sets elemKey without marking it changed; fires a property change only while attribute
    * events are being sent.
    */
   final void setElemKeyQuietly(String value) {
      // Unlike setElemKey, this neither sets the changed flag nor marks the key modified. A value
      // loaded this way does not count as a change.
      if (_sendingAttributeEvents) {
         String oldValue = this.elemKey;
         this.elemKey = value;
         _changes.firePropertyChange("primkey", oldValue, value);
      }
      else 
         this.elemKey = value;
   }
   /**
    * Overrides java.lang.Object.clone().
    */
   @Override
   public final Object clone() {
      ElemKeyBean copy = new ElemKeyBean();
      // Only elemKey is copied. The copy's changed flags start all false.
      copy.elemKey = elemKey;
      return copy;
   }
   /**
    * Compares the elemKey attribute of both keys.
    */
   @Override
   public final boolean equals(Object o) {
      boolean sameAttributes = true;
      
      if (!(o instanceof ElemKeyBean)) return false;
      ElemKeyBean other = (ElemKeyBean)o;
      
         // Same references, including both null, count as equal before equals is called.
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
      // The flags are reset only when the key is marked unmodified.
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
      // The event name is "primkey", matching setElemKeyQuietly.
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
      // delim is not used because there is only one field.
      return String.valueOf(this.elemKey);
   }
}
