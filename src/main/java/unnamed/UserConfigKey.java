/*
 * Identity object for one configuration record, holding a single primary key string. Setting the
 * key marks its one flag and the object as modified, then fires a primkey property change through
 * the inherited change support. setModified(false) clears the flag again.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class UserConfigKey extends PODataId
    implements Serializable, Cloneable
{
    private String primKey;

    /**
     * One flag per key column; setPrimKey sets index 0.
     */
    boolean modifiedFlags[] = {
        false
    };

    public UserConfigKey()
    {
        primKey = null;
    }

    public final Object clone()
    {
        UserConfigKey id;
        (id = new UserConfigKey()).primKey = primKey;
        return id;
    }

    public final boolean equals(Object obj)
    {
        if(!(obj instanceof UserConfigKey))
            return false;
        UserConfigKey id;
        // Equal when both keys are the same reference, both null, or equal strings.
        if(primKey != (id = (UserConfigKey)obj).primKey)
            if(primKey == null || id.primKey == null || !primKey.equals(id.primKey))
                return false;
        return true;
    }

    public final Object[] getAttributes()
    {
        return new Object[] {
            primKey
        };
    }

    public final String[] getAttributeStrings()
    {
        return new String[] {
            primKey
        };
    }

    public final String getPrimKey()
    {
        return primKey;
    }

    public final void setModified(boolean modified)
    {
        if(!modified)
        {
            for(int i=0;i < modifiedFlags.length;i++)
                modifiedFlags[i] = false;

        }
        super.setModified(modified);
    }

    public final void setPrimKey(String primKeyValue)
    {
        String oldValue = primKey;
        modifiedFlags[0] = true;
        primKey = primKeyValue;
        setModified(true);
        _changes.firePropertyChange("primkey", oldValue, primKeyValue);
    }

    public final String toString()
    {
        return toString(".");
    }

    public final String toString(String delimeter)
    {
        // Returns String.valueOf(primKey) whatever the delimiter, so a null key yields the text
        // null.
        return String.valueOf(primKey);
    }
}
