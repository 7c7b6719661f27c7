package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PersonKey2 extends PODataId
implements Serializable, Cloneable {

    private String key = null;
    boolean[] modified = new boolean[]
    {  false    };

    @Override
    public final Object clone() {
        PersonKey2 clone = new PersonKey2();
        clone.key = key;
        return clone;
    }



    /**
     * <p>
     * Compare two PersonKey2 key objects
     * </p>
     *
     * @param obj
     * @return boolean
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PersonKey2))
            return false;
        PersonKey2 k = (PersonKey2) obj;
        if (key != k.key) {
            if (key == null || k.key == null) {
                return false;
            }
            if (!key.equals(k.key)) {
                return false;
            }
        }
        return true;
    }

    public final Object[] getAttributes() {
        Object[] values =
        {   key
        };
        return values;
    }


    public final String[] getAttributeStrings() {
        String[] values =
        {   key
        };
        return values;
    }

    /**
     * Name = key
     * <br>Type = java.lang.String
     * <br>This is a primary-key.
     */
    public final String getKey() {
        return key;
    }


    /**
     * Clears the per-field modified flags when the key is marked unmodified.
     */
    @Override
    public final void setModified(boolean modified) {
        if (!modified) {
            for (int i = 0; i < this.modified.length; i++)
                this.modified[i] = false;
        }
        super.setModified(modified);
    }


    /**
     * See getKey()
     */
    public final void setKey(java.lang.String value) {
        java.lang.String old = key;
        modified[0] = true;
        key = value;
        setModified(true);
        _changes.firePropertyChange("primkey", old, value);
    }


    /**
     *
     * @return String The concatenated key string
     */
    @Override
    public final String toString() {
        return toString(".");
    }


    /**
     *
     * @param delim String: The delimiter to use
     * @return String The concatenated key string
     */
    public final String toString(String delim) {
        return String.valueOf(key);
    }

}
