/*
 * Holds the element's one-column primary key as a String, plus a one-slot modified flag. setValue
 * sets the flag, marks the base state modified and fires a "primkey" property change. equals
 * treats two nulls as equal, but a null never equals a non-null. clone copies only the value.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimaryKey
extends    PODataId
implements Serializable, Cloneable
{
    private String value = null;
    
    boolean modified[] = {false};
    
    public final Object clone() {
        PrimaryKey copy = new PrimaryKey();
        copy.value = this.value;
        return copy;
    }
    
    public final boolean equals(Object obj) {
        if (!(obj instanceof PrimaryKey)) return false;
        PrimaryKey other = (PrimaryKey)obj;
        if (this.value != other.value) {
            if (this.value == null || other.value == null) {
                return false;
            } else {
                if (!this.value.equals(other.value)) {
                    return false;
                }
            }
        }
        return true;
    }
    
    public final Object[] getAttributes() {
        Object[] retunArray = new Object[1];
        retunArray[0] = value;
        return retunArray;
    }
    
    public final String[] getAttributeStrings() {
        String[] retunArray = new String[1];
        retunArray[0] = value;
        return retunArray;
    }
    
    public final String getValue() {
        return value;
    }
    
    /**
     * false clears every per-attribute flag before updating the base state; true leaves the flags
     * unchanged.
     */
    public final void setModified(boolean modifiedx) {
        if (modifiedx);
        else {
            for (int i=0; i<modified.length; i++) modified[i]=false;
        }
        super.setModified(modifiedx);
    }
    
    public final void setValue(String newValue) {
        String oldValue = this.value;
        modified[0] = true;
        value = newValue;
        setModified(true);
        _changes.firePropertyChange("primkey", oldValue, newValue);
    }
    
    public final String toString() {
        return toString(".");
    }
    
    /**
     * With a single attribute there is nothing to join, so the delimiter has no effect; a null
     * value gives "null".
     */
    public final String toString(String delimiter) {
        return String.valueOf(this.value);
    }
}
