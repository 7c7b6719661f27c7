/*
 * Holds a three-part string key (name, first name, elemKey) as a PODataId value, with one change
 * flag per field that its setter marks and that setModified(false) clears. Each setter stores the
 * new value, marks the object modified and fires a property change. equals compares all three
 * fields with null-aware checks, and toString joins them with a separator.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class AuthorKey2 extends PODataId implements Serializable, Cloneable {
   private String name = null;
   private String firstName = null;
   private String elemKey = null;

   /**
    * Flags are indexed 0 name, 1 firstName, 2 elemKey, the same order getAttributes uses.
    */
   boolean[] changed = { false, false, false };

   public final Object clone() {
     // The copy is built with the no-arg constructor, so its changed flags start all false rather
     // than being copied.
     AuthorKey2 clonedObject = new AuthorKey2();
     clonedObject.name = this.name;
     clonedObject.firstName = this.firstName;
     clonedObject.elemKey = this.elemKey;
     return clonedObject;
   }

   public final boolean equals(Object obj) {
      if (!(obj instanceof AuthorKey2)) {
         return false;
      }
      AuthorKey2 object = (AuthorKey2)obj;
      // The same reference, including both null, skips the field; exactly one null makes the keys
      // unequal.
      if (name != object.name) {
         if (name == null || object.name == null) {
            return false;
         }
         if (!name.equals(object.name)) {
            return false;
         }
      }
      if (firstName != object.firstName) {
         if (firstName == null || object.firstName == null) {
            return false;
         }
         if (!firstName.equals(object.firstName)) {
            return false;
         }
      }
      if (elemKey != object.elemKey) {
         if (elemKey == null || object.elemKey == null) {
            return false;
         }
         if (!elemKey.equals(object.elemKey)) {
            return false;
         }
      }
      return true;
   }

   public final java.lang.Object[] getAttributes() {
      return new Object [] {
          name,
          firstName,
          elemKey,
      };
   }

   public final java.lang.String[] getAttributeStrings() {
      return new String [] {
          name,
          firstName,
          elemKey,
      };
   }

   public final String getElemKey() {
      return elemKey;
   }

   public final String getFirstName() {
      return firstName;
   }

   public final String getName() {
      return name;
   }

   public final void setElemKey(String newValue) {
      String oldValue = elemKey;
      changed[2] = true;
      elemKey = newValue;
      setModified(true);
      _changes.firePropertyChange("elemkey", oldValue, newValue);
   }

   public final void setFirstName(String newValue) {
      String oldValue = firstName;
      changed[1] = true;
      firstName = newValue;
      setModified(true);
      _changes.firePropertyChange("firstname", oldValue, newValue);
   }

   /**
    * Only false clears the flags, so the true call each setter makes keeps the flag it has just
    * set.
    */
   public final void setModified(boolean f) {
      if (!f)
         for (int i = 0; i < changed.length; i++)
            changed[i] = false;
      super.setModified(f);
   }

   public final void setName(String newValue) {
      String oldValue = name;
      changed[0] = true;
      name = newValue;
      setModified(true);
      _changes.firePropertyChange("name", oldValue, newValue);
   }

   public final String toString() {
      return toString(".");
   }

   /**
    * StringBuilder appends a null field as "null": name "X", firstName "Y", elemKey null and
    * separator "." give "X.Y.null".
    */
   public final String toString(String separator) {
      return new String(
          new StringBuilder()
              .append(name)
              .append(separator)
              .append(firstName)
              .append(separator)
              .append(elemKey)
              .toString()
      );
   }
}
