package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Key with one attribute, primkey. modified[0] tracks whether it was set.
 */
public final class PrimKeyId2 extends PODataId implements Serializable, Cloneable {
    private String primKey=null;
    boolean[] modified = {false};
    /**
     * Creates a copy of this key.
     */
    public final Object clone() {
        PrimKeyId2 result;
        result = new PrimKeyId2();
        result.primKey = primKey;
        return(result);
    }
    /**
     * equals method comparison
     */
    public final boolean equals(Object obj) {
        PrimKeyId2 ob;
        if(!(obj instanceof PrimKeyId2)) {
            return(false);
        }
        ob = (PrimKeyId2)obj;
        if(this.primKey != ob.primKey) {
            if(this.primKey == null || ob.primKey == null) {
                return(false);
            }
            if(!this.primKey.equals(ob.primKey)) {
                return(false);
            }
        }
        return(true);
    }
    /**
     * Returns the attributes of the key in a collection of Objects.
     * @return java.lang.Object[]
     */
    public final Object[] getAttributes() {
        Object[] args;
        args = new Object[1];
        args[0] = this.primKey;
        return(args);
    }
    /**
     * Returns the attributes of the key in a collection of Strings.
     * @return java.lang.String[]
     */
    public final String[] getAttributeStrings() {
        String[] args;
        args = new String[1];
        args[0] = this.primKey;
        return(args);
    }
    /**
     * Access method for primkey.
     * @return java.lang.String
     */
    public final String getPrimKey() {
        return(this.primKey);
    }
    /**
     * Clears all the internal modified status flags when value is false.
     * @param value boolean
     */
    public final void setModified(boolean value) {
        if(!value) {
            for(int i=0;i<this.modified.length;i++) {
                this.modified[i]=false;
            }
        }
        super.setModified(value);
    }
    /**
     * Sets the value of the primkey attribute.
     * @param newValue java.lang.String
     */
    public final void setPrimKey(String newValue) {
        String oldValue;
        oldValue = this.primKey;
        this.modified[0] = true;
        this.primKey = newValue;
        setModified(true);
        this._changes.firePropertyChange("primkey", oldValue, newValue);
    }
    /**
     * Returns the key as a string.
     */
    public final String toString() {
        return(toString("."));
    }
    /** 
     * Returns the key as a string; the separator is not used for a single attribute.
     * @param separator String
     */
    public final String toString(String separator) {
        return(String.valueOf(this.primKey));
    }
}
