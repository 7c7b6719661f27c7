/*
 * Holds a single string primary key for the data access layer, with one modified flag, cloning,
 * value equality and a property-change notice on each change.
 */
package unnamed;

public final class PersonKey extends com.ibm.ivj.eab.dab.PODataId implements java.io.Serializable, java.lang.Cloneable
{
	private String key = null;
	boolean modified[] = new boolean[1];
public final Object clone()
{
    PersonKey newObj = new PersonKey ();
    newObj.key = this.key;
	return newObj;
}
/**
 * Two keys are equal when both keys are null or their strings are equal; if only one is null, they
 * differ.
 */
public final boolean equals(Object o) {
    if (!(o instanceof PersonKey))
        return false;

    PersonKey pkey = (PersonKey)o;
    if (this.key == pkey.key);
    else if (this.key == null || pkey.key == null)
        return false;
    else if (!this.key.equals(pkey.key))
        return false;
    return true;
}
public final Object[] getAttributes() {
	Object[] attributes = new Object[1];
	attributes[0] = this.key;
	return attributes;
}

public final String[] getAttributeStrings() {
	String[] strings = new String[1];
	strings[0] = this.key;
	return strings;
}

public final String getKey() {
	return key;
}
/**
 * Passing false clears every per-field flag before the inherited state is set; true leaves the
 * flags as they are.
 */
public final void setModified(boolean modIndicator) {
	if (modIndicator == false)
		for (int index = 0; index < modified.length; index++)
			modified[index] = false;
	super.setModified(modIndicator);
}
public final void setKey(String newkey) {
	String oldkey = this.key;
	this.modified[0] = true;
	this.key = newkey;
	setModified(true);
	this._changes.firePropertyChange("primkey", oldkey, newkey);
}

    public final String toString() {
        return toString(".");
    }

    /**
     * The separator is ignored because there is one field; a null key prints as "null".
     */
    public final String toString(String separator) {
        return String.valueOf(key);
    }
}
