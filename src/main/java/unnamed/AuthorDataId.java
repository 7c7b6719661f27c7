package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class AuthorDataId extends PODataId implements Serializable, Cloneable {
   private String elemkey = null;
   private String name = null;
   private String firstname = null;
   private String typ = null;

   boolean[] modifiedFlags = new boolean[] {
      false, false, false, false
   };

final void updateElemkey(String elemkey) {
   if (_sendingAttributeEvents) {
      String oldElemkey = this.elemkey;
      this.elemkey = elemkey;
      _changes.firePropertyChange("elemkey", oldElemkey, elemkey);
   }
   else
      this.elemkey = elemkey;
}
final void updateFirstname(String firstname) {
   if (_sendingAttributeEvents) {
      String oldFirstname = this.firstname;
      this.firstname = firstname;
      _changes.firePropertyChange("firstname", oldFirstname, firstname);
   }
   else
      this.firstname = firstname;
}
final void updateName(String name) {
   if (_sendingAttributeEvents) {
      String oldName = this.name;
      this.name = name;
      _changes.firePropertyChange("name", oldName, name);
   }
   else
      this.name = name;
}
final void updateTyp(String typ) {
   if (_sendingAttributeEvents) {
      String oldTyp = this.typ;
      this.typ = typ;
      _changes.firePropertyChange("typ", oldTyp, typ);
   }
   else
      this.typ = typ;
}
public Object clone() {
   AuthorDataId copy = new AuthorDataId();
   copy.elemkey = elemkey;
   copy.name = name;
   copy.firstname = firstname;
   copy.typ = typ;
   return copy;
}
public boolean equals(Object object) {
   if (!(object instanceof AuthorDataId))
      return false;
   AuthorDataId that = (AuthorDataId) object;
   if (elemkey != that.elemkey)
      if (elemkey != null && that.elemkey != null) {
         if (!elemkey.equals(that.elemkey))
            return false;
      }
      else
         return false;
   if (name != that.name)
      if (name != null && that.name != null) {
         if (!name.equals(that.name))
            return false;
      }
      else
         return false;
   if (firstname != that.firstname)
      if (firstname != null && that.firstname != null) {
         if (!firstname.equals(that.firstname))
            return false;
      }
      else
         return false;
   if (typ != that.typ)
      if (typ != null && that.typ != null) {
         if (!typ.equals(that.typ))
            return false;
      }
      else
         return false;
   return true;
}
public Object[] getAttributes() {
   Object[] obj = new Object[4];
   obj[0] = elemkey;
   obj[1] = name;
   obj[2] = firstname;
   obj[3] = typ;
   return obj;
}
public String[] getAttributeStrings() {
   String[] obj = new String[4];
   obj[0] = elemkey;
   obj[1] = name;
   obj[2] = firstname;
   obj[3] = typ;
   return obj;
}
public String getElemkey() {
   return elemkey;
}
public String getFirstname() {
   return firstname;
}
public String getName() {
   return name;
}
public String getTyp() {
   return typ;
}
public void setElemkey(String elemkey) {
   String oldValue = this.elemkey;
   modifiedFlags[0] = true;
   this.elemkey = elemkey;
   setModified(true);
   _changes.firePropertyChange("elemkey", oldValue, elemkey);
}
public void setFirstname(String firstname) {
   String oldValue = this.firstname;
   modifiedFlags[2] = true;
   this.firstname = firstname;
   setModified(true);
   _changes.firePropertyChange("firstname", oldValue, firstname);
}
public void setModified(boolean b) {
   if (!b)
      for (int i = 0; i < modifiedFlags.length; i++)
         modifiedFlags[i] = false;
   super.setModified(b);
}
public void setName(String name) {
   String oldValue = this.name;
   modifiedFlags[1] = true;
   this.name = name;
   setModified(true);
   _changes.firePropertyChange("name", oldValue, name);
}
public void setTyp(String typ) {
   String oldValue = this.typ;
   modifiedFlags[3] = true;
   this.typ = typ;
   setModified(true);
   _changes.firePropertyChange("typ", oldValue, typ);
}
public String toString() {
   return toString(".");
}
public String toString(String separator) {
   return new String(elemkey
	+ separator
	+ name
	+ separator
	+ firstname
	+ separator
	+ typ
	);
}
}
