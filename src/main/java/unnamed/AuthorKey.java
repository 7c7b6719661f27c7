package unnamed;

public final class AuthorKey
extends com.ibm.ivj.eab.dab.PODataId
implements java.io.Serializable, java.lang.Cloneable
{

///////////////////////////////////////////////////////////////////////////
///
///   Attributes
///
///////////////////////////////////////////////////////////////////////////

    private String elemKey = null;

    // Init and accessor state flags for this primary key

    boolean[] modifiedFlags = { false };

///////////////////////////////////////////////////////////////////////////
///
///   Clonable Interface
///
///////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////
/**
 * Returns a copy of this PO Id object.
 * @return java.lang.Object; the object clone
 */
public final Object clone()
{
    AuthorKey clone = new AuthorKey();

    //Clone primary key fields
    clone.elemKey = this.elemKey;
    return clone;
}

///////////////////////////////////////////////////////////////////////////
///
///   PO Id Object Overrides
///
///////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////
/**
 * Compares all fields in this Id object
 * @return boolean; true, if all fields are equal
 * @param obj java.lang.Object; the object to compare to this object
 */
public final boolean equals(Object obj)
{
    if (!(obj instanceof AuthorKey)) return false;

    AuthorKey pk = (AuthorKey) obj; // cast once
    boolean  result;

    result = this.elemKey == pk.elemKey;
    if (!result)
    {
        if (this.elemKey == null || pk.elemKey == null) return false;
        result = elemKey.equals(pk.elemKey);
        if (!result) return false;
    }

    return true;
}

///////////////////////////////////////////////////////////////////////////
///
///   Instance Data Methods
///
///////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////
/**
 * Returns all the attributes of this object
 * @return Object[]
 */
public final Object[] getAttributes()
{
    return new Object[] { elemKey };
}

///////////////////////////////////////////////////////
/**
 * Returns all the attributes of this object in String format
 * @return String[]
 */
public final String[] getAttributeStrings()
{
    return new String[] { elemKey};
}

///////////////////////////////////////////////////////////////////////////
/**
 * Return the value of the elemKey field.
 * @return The current value of the elemKey field.
 */
public final String getElemKey()
{
    return elemKey;
}

///////////////////////////////////////////////////////
/**
 * Set the modified flag for this PO Id instance.
 * @param newM boolean
 */
public final void setModified(boolean newM)
{
    // clear the field-level modified flags, to save resetting it later.

    if (!newM)
        for (int i = 0; i < modifiedFlags.length; i++)
           modifiedFlags[i] = false;

    super.setModified(newM);
}

///////////////////////////////////////////////////////////////////////////
/**
 * Set the value of the elemKey field.
 * @param x New value for the elemKey field.
 */
public final void setElemKey(String x)
{
    String oldValue = elemKey;

    modifiedFlags[0] = true;
    elemKey = x;
    setModified(true);
    _changes.firePropertyChange("primkey", oldValue, x);
}

///////////////////////////////////////////////////////////////////////////
///
///   Debugging Methods
///
///////////////////////////////////////////////////////////////////////////

///////////////////////////////////////////////////////
/**
 * Displays all fields of this object in String format,
 * separated by the default separator
 * @return String
 */
public final String toString()
{
    return toString(".");
}

///////////////////////////////////////////////////////
/**
 * Displays all fields of this object in String format,
 * separated by the specified separator.
 * @return String
 * @param separator the character string that separates the instance data fields in the returned String
 */
public final String toString(String separator)
{
	return String.valueOf(this.elemKey);
}

}
