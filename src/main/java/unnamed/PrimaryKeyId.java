/*
 * Identifier object that holds a single String primary key on top of PODataId. setPrimaryKey marks
 * slot 0 of modifiedFlags, marks the whole object modified, and fires a "primkey" property change
 * with the old and new values. setModified(false) clears every slot of modifiedFlags. clone copies
 * only the key string, so the copy starts with fresh, unset flags. equals treats two null keys as
 * equal.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimaryKeyId extends PODataId implements Serializable, Cloneable {
   private String primaryKey = null;
   /**
    * One changed-flag per key column; slot 0 belongs to primaryKey.
    */
   boolean[] modifiedFlags;

   public PrimaryKeyId() {
      this.modifiedFlags = new boolean[]{false};
   }

   public final Object clone() {
      // The key is assigned straight to the field rather than through setPrimaryKey, so the copy
      // fires no event and its modifiedFlags stay false.
      PrimaryKeyId copy;
      (copy = new PrimaryKeyId()).primaryKey = this.primaryKey;
      return copy;
   }

   public final boolean equals(Object other) {
      if(!(other instanceof PrimaryKeyId)) {
         return false;
      } else {
         PrimaryKeyId otherId = (PrimaryKeyId)other;
         // Identical references, including both null, fall through to true. If only one key is
         // null the result is false. Otherwise String.equals decides, so "A1" equals a separate
         // "A1" instance.
         if(this.primaryKey != otherId.primaryKey) {
            if(this.primaryKey != null && otherId.primaryKey != null) {
               if(!this.primaryKey.equals(otherId.primaryKey)) {
                  return false;
               }
            } else {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * The array always has one slot, which holds the key or null.
    */
   public final Object[] getAttributes() {
      Object[] attributes = new Object[1];
      PrimaryKeyId self = this;
      attributes[0] = this.primaryKey;
      Object[] result = attributes;
      return attributes;
   }

   public final String[] getAttributeStrings() {
      String[] attributes = new String[1];
      PrimaryKeyId self = this;
      attributes[0] = this.primaryKey;
      String[] result = attributes;
      return attributes;
   }

   public final String getPrimaryKey() {
      return this.primaryKey;
   }

   /**
    * Passing true leaves the flags as they are; only false resets each slot before the superclass
    * records the state.
    */
   public final void setModified(boolean modified) {
      if(!modified) {
         for(int i = 0; i < this.modifiedFlags.length; ++i) {
            this.modifiedFlags[i] = false;
         }
      }

      super.setModified(modified);
   }

   public final void setPrimaryKey(String primaryKey) {
      // The old value is captured before assignment so that the "primkey" event carries both the
      // before and after values.
      String oldValue = this.primaryKey;
      this.modifiedFlags[0] = true;
      this.primaryKey = primaryKey;
      this.setModified(true);
      this._changes.firePropertyChange("primkey", oldValue, this.primaryKey);
   }

   public final String toString() {
      return this.toString(".");
   }

   /**
    * The separator argument is ignored, and a null key is rendered as "null" by String.valueOf.
    */
   public final String toString(String separator) {
      PrimaryKeyId self = this;
      return String.valueOf(this.primaryKey);
   }
}
