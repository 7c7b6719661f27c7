/*
 * Holds the one-column key value primKey for a persistent object and tracks changes to it through
 * one flag plus the inherited modified state, announcing each new value as a primkey property
 * change. equals, clone, the attribute arrays and toString all work on that single value.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class DocumentKey extends PODataId implements Serializable, Cloneable {

    private java.lang.String primKey = null;
    /**
     * One flag per key column, here only primKey; setPrimKey sets it and setModified(false) clears
     * it.
     */
    boolean[] modifiedFlags = { false };

    public DocumentKey() {
    }

    public final Object clone() {
        DocumentKey copy;
        (copy = new DocumentKey()).primKey = this.primKey;
        return copy;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof DocumentKey)) {
            return false;
        } else {
            DocumentKey otherKey;
            // The reference test handles both-null and same-instance cases; e.g. null against "A"
            // returns false, while "A" against a separate "A" reaches equals and returns true.
            if (this.primKey != (otherKey = (DocumentKey)other).primKey) {
                if (this.primKey == null) {
                    return false;
                }

                if (otherKey.primKey == null) {
                    return false;
                }

                if (!this.primKey.equals(otherKey.primKey)) {
                    return false;
                }
            }

            return true;
        }
    }

    public final Object[] getAttributes() {
        Object[] attributes = new Object[1];
        attributes[0] = this.primKey;
        return attributes;
    }

    public final String[] getAttributeStrings() {
        String[] attributes = new String[1];
        attributes[0] = this.primKey;
        return attributes;
    }

    public final java.lang.String getPrimKey() {
        return this.primKey;
    }

    public final void setModified(boolean modified) {
        // Only false resets the flags; true leaves the array as it is and just sets the inherited
        // state.
        if (!modified) {
            int index = 0;

            while (index < this.modifiedFlags.length) {
                this.modifiedFlags[index++] = false;
            }
        }

        super.setModified(modified);
    }

    public final void setPrimKey(java.lang.String primKey) {
        java.lang.String oldPrimKey = this.primKey;
        // The flag is set even when the new value equals the old one.
        this.modifiedFlags[0] = true;
        this.primKey = primKey;
        this.setModified(true);
        this._changes.firePropertyChange("primkey", oldPrimKey, primKey);
    }

    public final java.lang.String toString() {
        return this.toString(".");
    }

    public final java.lang.String toString(java.lang.String separator) {
        // The separator is ignored since there is only one value; a null key prints as "null".
        return java.lang.String.valueOf(this.primKey);
    }
}
