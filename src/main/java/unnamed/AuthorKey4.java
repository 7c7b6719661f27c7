package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class AuthorKey4 extends PODataId implements Serializable, Cloneable {
    private String primaryKey = null;
    // Key attribute flags
    boolean[] modifiedFlags = new boolean[1];

    public AuthorKey4() {
    }

    public AuthorKey4(String newPrimaryKey) {
        setPrimaryKeyInternal(newPrimaryKey);
    }

    // Sets the primary key; a property change event is fired only while attribute events are being sent.
    final void setPrimaryKeyInternal(String newPrimaryKey) {
        if (_sendingAttributeEvents) {
            String oldPrimaryKeyValue = primaryKey;
            primaryKey = newPrimaryKey;
            _changes.firePropertyChange("primkey", oldPrimaryKeyValue, newPrimaryKey);
        } else {
            primaryKey = newPrimaryKey;
        }
    }

    // clone - Creates and returns a copy of this object.
    @Override
    public final Object clone() {
        // Copy the primary key into a new key object:
        AuthorKey4 retVal = new AuthorKey4();
        retVal.primaryKey = this.primaryKey;
        return retVal; // return copy
    }

    // equals - Compares key objects for equality. Returns true when objects have the same value.
    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthorKey4)) {
            return false;
        }
        // Values are the same if the data type AuthorKey4 and no elements differ:
        AuthorKey4 otherKey = (AuthorKey4) other;
        if (primaryKey != otherKey.primaryKey) {
            if (primaryKey == null || otherKey.primaryKey == null) {
                return false;
            } else if (!primaryKey.equals(otherKey.primaryKey)) {
                return false;
            }
        }
        return true;
    }

    // This method gets an array of the current attributes.
    public final Object[] getAttributes() {
        Object[] retVal;
        retVal = new Object[1];
        retVal[0] = this.primaryKey;
        return retVal;
    }

    // This method creates string versions of the current attributes.
    public final String[] getAttributeStrings() {
        String[] retVal;
        retVal = new String[1];
        retVal[0] = this.primaryKey;
        return retVal;
    }

    // getPrimaryKey gets the primary key from the data key object.
    public final String getPrimaryKey() {
        return primaryKey;
    }

    // signals the Data Key of a modification; clears the modification flags when marked unmodified
    @Override
    public final void setModified(boolean _opt_ret_val) {
        if (!_opt_ret_val) {
            for (int i = 0; i < modifiedFlags.length; i++) {
                modifiedFlags[i] = false;
            }
        }
        super.setModified(_opt_ret_val);
    }

    // The setPrimaryKey sets the primary key to the data key object.
    public final void setPrimaryKey(String newPrimaryKeyValue) {
        String oldPrimaryKeyValue = primaryKey;
        modifiedFlags[0] = true;
        primaryKey = newPrimaryKeyValue;
        // Mark key as modified
        setModified(true);
        _changes.firePropertyChange("primkey", oldPrimaryKeyValue, newPrimaryKeyValue);
    }

    @Override
    public final String toString() {
        return toString(".");
    }

    // toString converts the object into a string. The prefix is not used.
    public final String toString(String prefix) {
        return String.valueOf(primaryKey);
    }

}
