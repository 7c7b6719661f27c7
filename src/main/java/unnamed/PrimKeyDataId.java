package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Holds a single primkey value.
 * The changed flag is set by the public setter and cleared
 * when the object is marked as not modified.
 */
public final class PrimKeyDataId
       extends PODataId
       implements Serializable, Cloneable
{

   /**
    * primary key fields
    */
   private String primkey      = null;

   /**
    * changed flags
    */
   boolean[] changed           = { false };

   /**
    * creates a copy of this key
    * @return a new key holding the same value
    */
   public final Object clone()
   {
      PrimKeyDataId copy = new PrimKeyDataId();

      copy.primkey      = primkey;

      return copy;

   }

   /**
    * This method compares the primary key of this object's class
    * with the key passed in as an Object.
    */
   public final boolean equals(Object key)
   {
      if (!(key instanceof PrimKeyDataId))
         return false;

      PrimKeyDataId other = (PrimKeyDataId)key;
      if(primkey != other.primkey)
      {
         if(primkey == null || other.primkey == null)
            return false;
         if(!primkey.equals(other.primkey))
            return false;
      }

      return true;

   }

   /**
    * gets the current values of the primary key columns
    * as an array of objects
    * @return array of objects contained by this object
    */
   public final Object[] getAttributes()
   {
      Object[] o = new Object[1];
      o[0] = primkey;

      return o;

   }

   /**
    * gets the current values of the primary key columns
    * as an array of strings
    * @return array of strings representing values contained by this object
    */
   public final String[] getAttributeStrings()
   {
      String[] s = new String[1];
      s[0] = primkey;

      return s;

   }

   /**
    * getPrimkey - Get the value of the primkey field
    * @return the current value of the field
    */
   public final String getPrimkey()
   {

      return primkey;

   }

   /**
    * set whether this object has been modified
    * @param b
    */
   public final void setModified(boolean b)
   {
      if(!b)
      {
        for(int i = 0; i < changed.length; i++)
           changed[i] = false;
      }

      super.setModified(b);

   }

   /**
    * setPrimkey - setter method for the primkey field
    * @param aPrimkey
    */
   public final void setPrimkey(String aPrimkey)
   {
      String oldaPrimkey = primkey;
      changed[0]         = true;
      primkey            = aPrimkey;

      setModified(true);
      _changes.firePropertyChange("primkey", oldaPrimkey, aPrimkey);

   }

   /**
    * converts the primary key to a String
    * @return primary key as a String
    */
   public final String toString()
   {
      return toString(".");
   }

   /**
    * converts the primary key to a String; the delimiter is not used for a single value
    * @param delim String used to delimit element values
    * @return primary key as a String
    */
   public final String toString(String delim)
   {

      String s = String.valueOf(primkey);

      return s;

   }
}
