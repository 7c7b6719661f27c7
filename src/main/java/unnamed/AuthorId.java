package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Holds the key fields elemkey, name, firstname and typ.
 * Each field has a changed flag that is set by its public setter
 * and cleared when the object is marked as not modified.
 */
public final class AuthorId
       extends PODataId
       implements Serializable, Cloneable
{

   /**
    * key fields
    */
   private String elemkey      = null,
                  name         = null,
                  firstname    = null,
                  typ          = null;

   /**
    * changed flags
    */
   boolean[] changed           = { false, false, false, false };

   /**
    * storeElemkey - stores the elemkey field, firing a property change when attribute events are on
    * @param aElemkey
    */
   final void storeElemkey(String aElemkey)
   {
      if(_sendingAttributeEvents)
      {
         String oldaElemkey = elemkey;
         elemkey = aElemkey;
         _changes.firePropertyChange("elemkey", oldaElemkey, aElemkey);
      }
      else
      {
         elemkey = aElemkey;
      }

   }

   /**
    * storeFirstname - stores the firstname field, firing a property change when attribute events are on
    * @param aFirstname
    */
   final void storeFirstname(String aFirstname)
   {
      if(_sendingAttributeEvents)
      {
         String oldaFirstname = firstname;
         firstname = aFirstname;
         _changes.firePropertyChange("firstname", oldaFirstname, aFirstname);
      }
      else
      {
         firstname = aFirstname;
      }

   }

   /**
    * storeName - stores the name field, firing a property change when attribute events are on
    * @param aName
    */
   final void storeName(String aName)
   {
      if(_sendingAttributeEvents)
      {
         String oldaName = name;
         name = aName;
         _changes.firePropertyChange("name", oldaName, aName);
      }
      else
      {
         name = aName;
      }

   }

   /**
    * storeTyp - stores the typ field, firing a property change when attribute events are on
    * @param aTyp
    */
   final void storeTyp(String aTyp)
   {
      if(_sendingAttributeEvents)
      {
         String oldaTyp = typ;
         typ = aTyp;
         _changes.firePropertyChange("typ", oldaTyp, aTyp);
      }
      else
      {
         typ = aTyp;
      }

   }

   /**
    * creates a copy of this key
    * @return a new key holding the same field values
    */
   public final Object clone()
   {
      AuthorId copy = new AuthorId();

      copy.elemkey      = elemkey;
      copy.name         = name;
      copy.firstname    = firstname;
      copy.typ          = typ;

      return copy;

   }

   /**
    * This method compares the key fields of this object
    * with the key passed in as an Object.
    */
   public final boolean equals(Object key)
   {
      if (!(key instanceof AuthorId))
         return false;

      AuthorId other = (AuthorId)key;
      if(elemkey != other.elemkey)
      {
         if(elemkey == null || other.elemkey == null)
            return false;
         if(!elemkey.equals(other.elemkey))
            return false;
      }
      if(name != other.name)
      {
         if(name == null || other.name == null)
            return false;
         if(!name.equals(other.name))
            return false;
      }
      if(firstname != other.firstname)
      {
         if(firstname == null || other.firstname == null)
            return false;
         if(!firstname.equals(other.firstname))
            return false;
      }
      if(typ != other.typ)
      {
         if(typ == null || other.typ == null)
            return false;
         if(!typ.equals(other.typ))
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
      Object[] o = new Object[4];
      o[0] = elemkey;
      o[1] = name;
      o[2] = firstname;
      o[3] = typ;

      return o;

   }

   /**
    * gets the current values of the key fields
    * as an array of strings
    * @return array of strings representing values contained by this object
    */
   public final String[] getAttributeStrings()
   {
      String[] s = new String[4];
      s[0] = elemkey;
      s[1] = name;
      s[2] = firstname;
      s[3] = typ;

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
    * getTyp - Get the value of the typ field
    * @return the current value of the field
    */
   public final String getTyp()
   {

      return typ;

   }

   /**
    * setElemkey - setter method for the elemkey field
    * @param aElemkey
    */
   public final void setElemkey(String aElemkey)
   {
      String oldaElemkey = elemkey;
      changed[0]         = true;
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
      changed[2]           = true;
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
      changed[1]      = true;
      name            = aName;

      setModified(true);
      _changes.firePropertyChange("name", oldaName, aName);

   }

   /**
    * setTyp - setter method for the typ field
    * @param aTyp
    */
   public final void setTyp(String aTyp)
   {
      String oldaTyp = typ;
      changed[3]     = true;
      typ            = aTyp;

      setModified(true);
      _changes.firePropertyChange("typ", oldaTyp, aTyp);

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
      sb.append(elemkey).append(delim);
      sb.append(name).append(delim);
      sb.append(firstname).append(delim);
      sb.append(typ);

      String s = new String(sb.toString());

      return s;

   }
}
