package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Holds the key fields name, firstname and elemkey.
 * Each field has a changed flag that is set by its public setter
 * and cleared when the object is marked as not modified.
 */
public final class AdmBoxDataId
       extends PODataId
       implements Serializable, Cloneable
{

   /**
    * key fields
    */
   private String name         = null,
                  firstname    = null,
                  elemkey      = null;

   /**
    * changed flags
    */
   boolean[] changed           = { false, false, false };

   /**
    * creates a copy of this key
    * @return a new key holding the same field values
    */
   public final Object clone()
   {
      AdmBoxDataId copy = new AdmBoxDataId();

      copy.name         = name;
      copy.firstname    = firstname;
      copy.elemkey      = elemkey;

      return copy;

   }

   /**
    * This method compares the key fields of this object
    * with the key passed in as an Object.
    */
   public final boolean equals(Object key)
   {
      if (!(key instanceof AdmBoxDataId))
         return false;

      AdmBoxDataId that = (AdmBoxDataId)key;
      if(name != that.name)
      {
         if(name == null || that.name == null)
            return false;
         if(!name.equals(that.name))
            return false;
      }
      if(firstname != that.firstname)
      {
         if(firstname == null || that.firstname == null)
            return false;
         if(!firstname.equals(that.firstname))
            return false;
      }
      if(elemkey != that.elemkey)
      {
         if(elemkey == null || that.elemkey == null)
            return false;
         if(!elemkey.equals(that.elemkey))
            return false;
      }

      return true;

   }

   /**
    * gets the current values of the key fields
    * as an array of objects
    * @return array of objects contained by this object
    */
   public final Object[] getAttributes()
   {
      Object[] o = new Object[3];
      o[0] = name;
      o[1] = firstname;
      o[2] = elemkey;

      return o;

   }

   /**
    * gets the current values of the key fields
    * as an array of strings
    * @return array of strings representing values contained by this object
    */
   public final String[] getAttributeStrings()
   {
      String[] s = new String[3];
      s[0] = name;
      s[1] = firstname;
      s[2] = elemkey;

      return s;

   }

   /**
    * getElemkey - Get the value of the elemkey field
    * @return the current value of the field
    */
   public final String getElemkey()
   {

      return elemkey;

   }

   /**
    * getFirstname - Get the value of the firstname field
    * @return the current value of the field
    */
   public final String getFirstname()
   {

      return firstname;

   }

   /**
    * getName - Get the value of the name field
    * @return the current value of the field
    */
   public final String getName()
   {

      return name;

   }

   /**
    * setElemkey - setter method for the elemkey field
    * @param aElemkey
    */
   public final void setElemkey(String aElemkey)
   {
      String oldaElemkey = elemkey;
      changed[2]         = true;
      elemkey            = aElemkey;

      setModified(true);
      _changes.firePropertyChange("elemkey", oldaElemkey, aElemkey);

   }

   /**
    * setFirstname - setter method for the firstname field
    * @param aFirstname
    */
   public final void setFirstname(String aFirstname)
   {
      String oldaFirstname = firstname;
      changed[1]           = true;
      firstname            = aFirstname;

      setModified(true);
      _changes.firePropertyChange("firstname", oldaFirstname, aFirstname);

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
    * setName - setter method for the name field
    * @param aName
    */
   public final void setName(String aName)
   {
      String oldaName = name;
      changed[0]      = true;
      name            = aName;

      setModified(true);
      _changes.firePropertyChange("name", oldaName, aName);

   }

   /**
    * converts the key to a String
    * @return key (concatenated values) as a String
    */
   public final String toString()
   {
      return toString(".");
   }

   /**
    * converts the key to a String using the delimiter passed in
    * @param delim String used to delimit element values
    * @return key (concatenated values) as a String
    */
   public final String toString(String delim)
   {
      StringBuilder sb = new StringBuilder();
      sb.append(name).append(delim);
      sb.append(firstname).append(delim);
      sb.append(elemkey);

      String s = new String(sb.toString());

      return s;

   }
}
