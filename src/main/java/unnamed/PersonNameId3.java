package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * A key made of name and firstName, always in that order in attributes and strings. dirtyFlags[0]
 * tracks name and dirtyFlags[1] tracks firstName.
 */
public final class PersonNameId3 extends PODataId implements Serializable, Cloneable {
   private String name = null;
   private String firstName = null;
   // dirtyFlags is used to track which attributes of this key have changed.
   boolean dirtyFlags[] = new boolean[2];
  
   /**
    * Sets firstName without marking it changed; fires a property change only while attribute
    * events are being sent.
    */
   final void setFirstName(String value) {
      // This path leaves the changed flags and the modified state alone. An event fires only while
      // attribute events are being sent.
      if (_sendingAttributeEvents) {
         String oldValue = this.firstName;
         this.firstName = value;
         _changes.firePropertyChange("firstname", oldValue, value);
      }
      else 
         this.firstName = value;
   }
   /**
    * Sets name without marking it changed; fires a property change only while attribute
    * events are being sent.
    */
   final void setName(String value) {
      if (_sendingAttributeEvents) {
         String oldValue = this.name;
         this.name = value;
         _changes.firePropertyChange("name", oldValue, value);
      }
      else 
         this.name = value;
   }
   /**
    * Overrides java.lang.Object.clone().
    */
   @Override
   public final Object clone() {
      PersonNameId3 copy = new PersonNameId3();
      // Only the two attributes are copied. The copy's changed flags start all false.
      copy.name = this.name;
      copy.firstName = this.firstName;
      return copy;
   }
   /**
    * Compares the name and firstName attributes of both keys.
    */
   @Override
   public final boolean equals(Object o) {
      boolean sameAttributes = true;
      
      if (!(o instanceof PersonNameId3)) return false;
      PersonNameId3 other = (PersonNameId3)o;
      
            // Both attributes must match. For each one, two nulls count as equal and a single null
            // does not.
            if (this.name != other.name) {
               if (this.name == null || other.name == null) return false;
               if (!this.name.equals(other.name)) return false;
            }
          if (this.firstName != other.firstName) {
               if (this.firstName == null || other.firstName == null) return false;
               if (!this.firstName.equals(other.firstName)) return false;
            }
      return sameAttributes;
   }
   /**
    * Returns the current value of all attributes in this PersonNameId3.
    */
   public final Object[] getAttributes() {
      Object[] attribs = new Object[2];
           // Index 0 is name and index 1 is firstName, the same order as the changed flags.
           attribs[0] = this.name;
       attribs[1] = this.firstName;
      return attribs;
   }
   /**
    * Returns the current value of all attributes in this PersonNameId3 as Strings.
    */
   public final String[] getAttributeStrings() {
      String[] attribs = new String[2];
           attribs[0] = this.name;
       attribs[1] = this.firstName;
      return attribs;
   }
   /**
    * Returns the current value of the attribute called "firstName".
    */
   public final String getFirstName() {
      return this.firstName;
   }
   /**
    * Returns the current value of the attribute called "name".
    */
   public final String getName() {
      return this.name;
   }
   /**
    * Sets firstName, marks it changed and fires a property change.
    */
   public final void setTertiary(String value) {
      String oldValue = this.firstName;
      // Index 1 is firstName. Its event is named "firstname" in lower case.
      dirtyFlags[1] = true;
 
      this.firstName = value;
      
      setModified(true);
      _changes.firePropertyChange("firstname", oldValue, value);
   }
   /**
    * Clears the changed flags when the key is marked unmodified.
    */
   @Override
   public final void setModified(boolean modified) {
      // Marking the key unmodified resets both flags. setModified(true) leaves them unchanged.
      if (!modified) {
         for (int i = 0; i < dirtyFlags.length; i++)
            dirtyFlags[i] = false;
      }
      
      super.setModified(modified);
   }
   /**
    * Sets name, marks it changed and fires a property change.
    */
   public final void setSecondary(String value) {
      String oldValue = this.name;
      // Index 0 is name.
      dirtyFlags[0] = true;
 
      this.name = value;
      
      setModified(true);
      _changes.firePropertyChange("name", oldValue, value);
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
      StringBuilder work = new StringBuilder();
          // Joins name, delim and firstName. For example, "Smith", "." and "Ann" give "Smith.Ann".
          // A null attribute is appended as the text "null".
          work.append(this.name);
    work.append(delim);
                    work.append(this.firstName);
      return new String(work.toString());
   }
}
