/*
 * Holds a single string key as a PODataId. setKey marks slot 0 of changed, sets the modified state
 * and fires "primkey" with the old and new values. setModified(false) clears the changed slots.
 * equals compares the key null-safely, and clone copies only the key.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PrimaryKeyId2 extends PODataId implements Serializable, Cloneable {
    private String key = null;
    /**
     * Slot 0 tracks key. It is set in setKey and reset only by setModified(false).
     */
    boolean[] changed = { false };

    @Override
    public Object clone() {
        // Only the key value is copied, so the clone starts with fresh changed and modified state.
        PrimaryKeyId2 newK = new PrimaryKeyId2();
        newK.key = key;
        return newK;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PrimaryKeyId2)) {
            return false;
        }
        PrimaryKeyId2 obj1 = (PrimaryKeyId2) obj;
        // Two null keys are equal through the reference check. A single null is unequal, and
        // otherwise String.equals decides, so "K1" against "K1" is true.
        if (this.key != obj1.key) {
            if (this.key == null || obj1.key == null) {
                return (false);
            } else if (!this.key.equals(obj1.key)) {
                return (false);
            }
        }
        return true;
    }

    public Object[] getAttributes() {
        Object[] vals = new Object[1];
        vals[0] = (Object) this.key;
        return vals;
    }

    public String[] getAttributeStrings() {
        String[] vals = new String[1];
        vals[0] = this.key;
        return vals;
    }

    public String getKey() {
        return key;
    }

    @Override
    public void setModified(boolean b) {
        if (!b) {
            // The flags are cleared only for false; true leaves them as they are.
            for (int i = 0; i < changed.length; i++) {
                changed[i] = false;
            }
        }
        super.setModified(b);
    }

    public void setKey(String key) {
        String oldVal = this.key;
        // The slot is marked before setModified(true), so that call cannot reset the mark.
        changed[0] = true;
        this.key = key;
        setModified(true);
        _changes.firePropertyChange("primkey", oldVal, key);
    }

    @Override
    public String toString() {
        return toString(".");
    }

    public String toString(String tok) {
        // tok is ignored because there is only one field. A null key gives "null".
        return String.valueOf(this.key);
    }
}
