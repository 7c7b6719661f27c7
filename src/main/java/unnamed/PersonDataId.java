package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PersonDataId extends PODataId implements Serializable, Cloneable {

    private String name=null;
    private String firstname=null;

    boolean[]	modifiedFlags = new boolean[]{false, false} ;
/**
 * Sets the first name, firing a property change when
 * attribute events are enabled.
 */
final void loadFirstName(String argFirstname) {
    // Branch based on enablement of events
    if (_sendingAttributeEvents) {
        String oldValue = firstname;
        firstname = argFirstname;
        _changes.firePropertyChange("firstname", oldValue, argFirstname);
    } else {
        firstname = argFirstname;
    }
    }
/**
 * Sets the name, firing a property change when
 * attribute events are enabled.
 */
final void loadName(String argName) {
    // Branch based on enablement of events
    if (_sendingAttributeEvents) {
        String oldValue = name;
        name = argName;
        _changes.firePropertyChange("name", oldValue, argName);
    } else {
        name = argName;
    }
    }
/**
 * Returns a copy holding the same name and first name.
 *
 * @return java.lang.Object
 */
public final Object clone() {
    PersonDataId copy;
    copy = new PersonDataId();
    copy.name = name;
    copy.firstname = firstname;
    return copy;
}
/**
 * Compares name and first name with another PersonDataId.
 *
 * @return boolean true when equal, otherwise false
 * @param obj java.lang.Object
 */
public final boolean equals(Object obj) {
    // verify obj is same class, and return false if not
    if (!(obj instanceof PersonDataId))
        return false;
    // verify that obj has same data.
    PersonDataId dobj = (PersonDataId)obj;
    if (name != dobj.name) {
        if ((name != null) && (dobj.name != null)) {
            if (!name.equals(dobj.name)) {
                return false;
            }
        } else {
            return false;
        }
    }
    if (firstname != dobj.firstname) {
        if ((firstname != null) && (dobj.firstname != null)) {
            if (!firstname.equals(dobj.firstname)) {
                return false;
            }
        } else {
            return false;
        }
    }
    return true;
}
/**
 * @return java.lang.Object[]
 */
public final Object[] getAttributes() {
    return new Object[] {name, firstname };
}
/**
 * @return java.lang.String[]
 */
public final String[] getAttributeStrings() {
    return new String[] {name, firstname};
}
/**
  * Returns the first name.
  *
  * @return java.lang.String
  */
final public String getFirstName() {
    return firstname;
}
/**
  * Returns the name.
  *
  * @return java.lang.String
  */
final public String getName() {
    return name;
}
/**
  * Sets the first name, marks it modified and fires a property change.
  *
  * @param newVal java.lang.String
  */
public final void setFirstName(String newVal) {
        String oldVal = firstname;
        modifiedFlags[1] = true;
        firstname = newVal;
        setModified(true);
        _changes.firePropertyChange("firstname", oldVal, newVal);
    }
/**
 * Overridden.  Marks all fields 'not modified'.
 *
 * @param value boolean
 */
final public void setModified(boolean value) {
    // If false, reset the modified flags
    if (!value)
        for (int i=0; i<modifiedFlags.length; i++)
            modifiedFlags[i] = false;
    super.setModified(value);
}
/**
  * Sets the name, marks it modified and fires a property change.
  *
  * @param newVal java.lang.String
  */
public final void setName(String newVal) {
        String oldVal = name;
        modifiedFlags[0] = true;
        name = newVal;
        setModified(true);
        _changes.firePropertyChange("name", oldVal, newVal);
    }
/**
 * Returns the object as a String seperated by '.'.
 * @return An object representation
 */
final public String toString() {
		return this.toString(".");
}
/**
 * Returns the object as a String.
 * @param sep String table separator
 * @return An object representation
 */
public final String toString(String sep) {
	StringBuilder sb = new StringBuilder().append(name).append(sep);
	return new String(sb.append(firstname).toString());
	}

}
