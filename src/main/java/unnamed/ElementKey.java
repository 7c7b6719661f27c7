/*
 * Holds the single string key of an element as a PODataId, tracks whether it changed, and
 * announces changes as "elemkey" property events. setKey is the public path: it always marks the
 * key modified and fires the event. setKeyInternal is package-private, never touches the modified
 * state, and fires the event only while attribute events are on.
 */
package unnamed;

import java.io.Serializable;

public final class ElementKey extends com.ibm.ivj.eab.dab.PODataId implements Serializable, Cloneable {
    private String key=null;
    /**
     * One flag per attribute; the only slot tracks the key.
     */
    boolean[] modifiedFlags = {false};

    public ElementKey(){
        super();
    }

    final void setKeyInternal(String key) {
        if(_sendingAttributeEvents) {
            String oldKey = this.key;
            this.key = key;
            _changes.firePropertyChange("elemkey", oldKey, key);
        } else {
            this.key = key;
        }
    }

    @Override
    public final Object clone() {
        // The copy gets only the key; its modified flags start false.
        ElementKey clone = new ElementKey();
        clone.key = this.key;
        return clone;
    }

    @Override
    public final boolean equals(Object another){
        if (! (another instanceof ElementKey) ) {
            return false;
        }
        ElementKey anotherK = (ElementKey)another;
        // The reference check covers the both-null and same-string cases, so two null keys count
        // as equal, while one null key never matches.
        if (this.key != anotherK.key) {
            if(this.key==null || anotherK.key==null) {
                return false;
            }
            if (!this.key.equals(anotherK.key)) {
                return false;
            }
        }

        return true;
    }

    public final Object[] getAttributes() {
        return new Object[] {key};
    }

    public final String[] getAttributeStrings() {
        return new String[] {key};
    }

    public final String getKey() {
        return key;
    }

    final public void setKey(String key) {
        String oldKey = this.key;
        modifiedFlags[0] = true;
        this.key = key;
        setModified(true);
        _changes.firePropertyChange("elemkey", oldKey, key);
    }

    @Override
    public final void setModified(boolean modified){
        if (!modified) {
            // Passing false resets every flag; passing true leaves the flags as they are and only
            // reaches the superclass.
            for(int mflgix=0; mflgix < modifiedFlags.length; mflgix++){
                modifiedFlags[mflgix] = false;
            }
        }
        super.setModified(modified);
    }

    @Override
    public final String toString() {
        return toString(".");
    }

    public final String toString(String delim) {
        // Returns "null" when key is null.
        return String.valueOf(key);
    }

}
