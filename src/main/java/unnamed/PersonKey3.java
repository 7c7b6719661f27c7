package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Primary Key.
 */
public final class PersonKey3 extends PODataId implements Serializable, Cloneable
{
  /**
 * Key.
 */
  private java.lang.String elemKey = null;
  /**
 * Key.
 */
  private java.lang.String name = null;
  /**
 * Key.
 */
  private java.lang.String firstName = null;
  /**
 * Modified flags for elemKey, name and firstName.
 */
  boolean[] modifiedFlags = {false, false, false};
/**
 * Set the value of the elemKey property.
 *
 * @param newValue java.lang.String - The new elemKey.
 */
final void setElemKeyQuietly(String newValue)
{
  // Quiet setters leave modifiedFlags and the modified state alone. They notify listeners only
  // when _sendingAttributeEvents is set.
  String oldValue;
  if (this._sendingAttributeEvents)
  {
    oldValue = this.elemKey;

    /**
 *  Update the object.
 */
    this.elemKey = newValue;

    /**
 *  Fire the event.
 */
    this._changes.firePropertyChange("elemkey", oldValue, newValue);
  }
  else
  {
    this.elemKey = newValue;
  }
}
/**
 * Set the value of the firstName property.
 *
 * @param newValue java.lang.String - The new firstName.
 */
final void setFirstNameQuietly(String newValue)
{
  String oldValue;
  if (this._sendingAttributeEvents)
  {
    oldValue = this.firstName;

    /**
 *  Update the object.
 */
    this.firstName = newValue;

    /**
 *  Fire the event.
 */
    this._changes.firePropertyChange("firstname", oldValue, newValue);
  }
  else
  {
    this.firstName = newValue;
  }
}
/**
 * Set the value of the name property.
 *
 * @param newValue java.lang.String - The new name.
 */
final void setNameQuietly(String newValue)
{
  String oldValue;
  if (this._sendingAttributeEvents)
  {
    oldValue = this.name;

    /**
 *  Update the object.
 */
    this.name = newValue;

    /**
 *  Fire the event.
 */
    this._changes.firePropertyChange("name", oldValue, newValue);
  }
  else
  {
    this.name = newValue;
  }
}
/**
 * Clone the PersonKey3.
 *
 * @return java.lang.Object - New PersonKey3
 */
@Override
public final Object clone()
{
  // Only the three attributes are copied. The clone's modifiedFlags start all false.
  PersonKey3 theClone = new PersonKey3();

  /**
 * Clone all the attributes.
 */
  theClone.elemKey = this.elemKey;
  theClone.name = this.name;
  theClone.firstName = this.firstName;
  return theClone;
}
/**
 * Equals method.
 *
 * @return boolean - if equal.
 * @param obj Object - Object to compare to.
 */
@Override
public final boolean equals(Object obj)
{
  if (!(obj instanceof PersonKey3))
    return false;
  PersonKey3 myObj = (PersonKey3) obj;

  /**
 *  Check all the primary key attributes.
 */
  if (this.elemKey != myObj.elemKey)
  {
    if ((this.elemKey == null) || (myObj.elemKey == null))
      return false;
    if (this.elemKey.equals(myObj.elemKey) == false)
      return false;
  }
  if (this.name != myObj.name)
  {
    if ((this.name == null) || (myObj.name == null))
      return false;
    if (this.name.equals(myObj.name) == false)
      return false;
  }
  if (this.firstName != myObj.firstName)
  {
    if ((this.firstName == null) || (myObj.firstName == null))
      return false;
    if (this.firstName.equals(myObj.firstName) == false)
      return false;
  }
  return true;
}
/**
 * Gets the contents of this PersonKey3.
 *
 * @return java.lang.Object[]
 */
public final java.lang.Object[] getAttributes()
{
  // The order is elemKey, name, firstName, matching the indexes of modifiedFlags.
  Object objects[] = new Object[3];
  objects[0] = this.elemKey;
  objects[1] = this.name;
  objects[2] = this.firstName;
  return objects;
}
/**
 * Gets the contents of this PersonKey3 as String objects.
 *
 * @return java.lang.String[]
 */
public final String[] getAttributeStrings()
{
  String objects[] = new String[3];
  objects[0] = this.elemKey;
  objects[1] = this.name;
  objects[2] = this.firstName;
  return objects;
}
/**
 * Getter method for Elemkey
 */
public final String getElemKey()
{
  return elemKey;
}
/**
 * Getter method for Firstname
 */
public final String getFirstName()
{
  return firstName;
}
/**
 * Getter method for Name
 */
public final String getName()
{
  return name;
}
/**
 * Set the value of the elemKey property.
 *
 * @param newValue java.lang.String - The new elemKey.
 */
public final void setElemKey(String newValue)
{
  // Public setters flag the attribute (0 elemKey, 1 name, 2 firstName) and the whole object as
  // modified, even when the new value equals the old one.
  String oldValue = this.elemKey;

  /**
 *  Set the modified flag for the attribute.
 */
  modifiedFlags[0] = true;

  /**
 *  Update the object.
 */
  this.elemKey = newValue;

  /**
 *  Set the modified flag for the object.
 */
  setModified(true);

  /**
 *  Fire the event.
 */
  _changes.firePropertyChange("elemkey", oldValue, newValue);
}
/**
 * Set the value of the firstName property.
 *
 * @param newValue java.lang.String - The new firstName.
 */
public final void setFirstName(String newValue)
{
  String oldValue = this.firstName;

  /**
 *  Set the modified flag for the attribute.
 */
  modifiedFlags[2] = true;

  /**
 *  Update the object.
 */
  this.firstName = newValue;

  /**
 *  Set the modified flag for the object.
 */
  setModified(true);

  /**
 *  Fire the event.
 */
  _changes.firePropertyChange("firstname", oldValue, newValue);
}
/**
 * Sets the modified flag on the PersonKey3.
 * If modified is set to false, the modifiedFlags are all set to false.
 * @param mod boolean - New modified state.
 */
@Override
public final void setModified(boolean mod)
{
  /** If the modified flag is set to false, then set all the modifiedFlags false.
 */
  if (mod == false)
  {
    // Only clearing resets the per-attribute flags. Setting true leaves them as they are.
    for (int i = 0; i < modifiedFlags.length; i++)
    {
      modifiedFlags[i] = false;
    }
  }
  super .setModified(mod);
}
/**
 * Set the value of the name property.
 *
 * @param newValue java.lang.String - The new name.
 */
public final void setName(String newValue)
{
  String oldValue = this.name;

  /**
 *  Set the modified flag for the attribute.
 */
  modifiedFlags[1] = true;

  /**
 *  Update the object.
 */
  this.name = newValue;

  /**
 *  Set the modified flag for the object.
 */
  setModified(true);

  /**
 *  Fire the event.
 */
  _changes.firePropertyChange("name", oldValue, newValue);
}
/**
 * Returns a String version of this PersonKey3, using '.' to separate the attributes.
 *
 * @return java.lang.String
 */
@Override
public final String toString()
{
  return this.toString(".");
}
/**
 * Returns a String version of this PersonKey3.
 *
 * @return java.lang.String
 * @param separator String - Separator between the attributes.
 */
public final String toString(String separator)
{
  StringBuilder sbuf = new StringBuilder();
  // Null attributes print as "null". For example, "A", null and "B" give "A.null.B".
  sbuf.append(elemKey).append(separator);
  sbuf.append(name).append(separator);
  sbuf.append(firstName);
  return new String(sbuf.toString());
}
}
