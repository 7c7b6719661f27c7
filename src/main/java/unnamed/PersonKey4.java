package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * A key with one field. changedFlags holds one flag per key field, here only primKey.
 */
public final class PersonKey4 extends PODataId implements Serializable, Cloneable
{

/**
 * primKey - primkey
 */
private String primKey;
boolean[] changedFlags = {false};

{
  primKey = null;
}

public PersonKey4() {
	super();
}

/**
 * The copy gets fresh change flags that are all false, whatever this key's flags hold.
 */
public final Object clone() {
  PersonKey4 id = new PersonKey4();

  id.primKey = (this.primKey);

	return id;
}
/**
 * Two keys are equal when their primkeys are both null or equal.
 */
public final boolean equals(Object o)
{
    if (!(o instanceof PersonKey4))
        return false;

    PersonKey4 personKey = (PersonKey4)o;
    if (this.primKey != personKey.primKey)
    {
       if (this.primKey == null || personKey.primKey == null)
          return false;
       if (!this.primKey.equals(personKey.primKey))
          return false;
    }

    return true;
}
/**
 * getAttributes method.
 * @return java.lang.Object[]
 */
public final Object[] getAttributes()
{
   Object[] attributes = new Object[1];
   attributes[0] = this.primKey;

   return attributes;
}
/**
 * getAttributeStings method.
 * @return java.lang.String[]
 */
public final String[] getAttributeStrings()
{
   String[] attributes = new String[1];
   attributes[0] = this.primKey;

   return attributes;
}
/**
 * getPrimKey method.
 * @return java.lang.String
 */
public final String getPrimKey() {
	return primKey;
}
/**
 * setModified method.
 */
public final void setModified(boolean b)
{
  // Clearing the modified state also clears every change flag. Setting it leaves the flags as they
  // are.
  if (!b)
  {
    for (int i = 0; i < changedFlags.length; i++)
      changedFlags[i] = false;
  }
  super.setModified(b);
}
/**
 * setPrimKey method.
 * @param primKey java.lang.String
 */
public final void setPrimKey(String primKey) {
	String oldPrimKey = this.primKey;
	// The flag and the field are both updated before the event fires, so listeners already see the
	// new key.
	changedFlags[0] = true;
	this.primKey = primKey;
	setModified(true);
	_changes.firePropertyChange("primkey", oldPrimKey, primKey);
}

public final String toString() {
  String delim = ".";
  return toString(delim);
}
/**
 * toString- the delimiter is not used, as the key has a single field.
 */
public final String toString(String delim)
{
  // A null primKey gives "null".
  return String.valueOf(
  this.primKey);
}

}
