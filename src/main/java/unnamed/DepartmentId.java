/*
 * Holds a single department code as a PODataId key. setDepartmentCode marks slot 0 of changed,
 * sets the modified state and fires "depcod". setModified(false) clears every changed slot before
 * passing the flag to the superclass. equals compares the code null-safely, and clone copies only
 * the code.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class DepartmentId extends PODataId implements Serializable, Cloneable {
    private String depCode = null;
    /**
     * There is one slot per attribute, and slot 0 is depCode. It is set by setDepartmentCode and
     * cleared only when setModified(false) runs.
     */
    boolean[] changed = { false };

    /**
     * Unlike setDepartmentCode, this leaves changed and the modified state untouched. It fires "depcod"
     * only while _sendingAttributeEvents is set.
     */
    final void setDepartmentCodeInternal(String newValue) {
        if (_sendingAttributeEvents) {
            Object oldValue = this.depCode;
            this.depCode = newValue;
            _changes.firePropertyChange("depcod", oldValue, newValue);
        } else {
            this.depCode = newValue;
        }
    }

    @Override
    public Object clone() {
        // The copy gets the code but none of the changed flags or modified state, so it starts out
        // as a freshly built object would.
        DepartmentId newK = new DepartmentId();
        newK.depCode = depCode;
        return newK;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DepartmentId)) {
            return false;
        }
        DepartmentId obj1 = (DepartmentId) obj;
        // The reference check handles the case where both codes are null. For example, null
        // against null is equal, null against "D1" is not, and "D1" against "D1" falls through to
        // true.
        if (this.depCode != obj1.depCode) {
            if (this.depCode == null || obj1.depCode == null) {
                return (false);
            } else if (!this.depCode.equals(obj1.depCode)) {
                return (false);
            }
        }
        return true;
    }

    public Object[] getAttributes() {
        // The single element keeps the same slot order as changed.
        Object[] vals = new Object[1];
        vals[0] = (Object) this.depCode;
        return vals;
    }

    public String[] getAttributeStrings() {
        String[] vals = new String[1];
        vals[0] = this.depCode;
        return vals;
    }

    public String getDepartmentCode() {
        return depCode;
    }

    public void setDepartmentCode(String depCode) {
        Object oldVal = this.depCode;
        changed[0] = true;
        this.depCode = depCode;
        // setModified(true) skips the reset loop, so the flag just set in changed survives.
        setModified(true);
        _changes.firePropertyChange("depcod", oldVal, depCode);
    }

    @Override
    public void setModified(boolean b) {
        if (!b) {
            // Passing false clears every slot, which is how a saved or reloaded key stops
            // reporting changes.
            for (int i = 0; i < changed.length; i++) {
                changed[i] = false;
            }
        }
        super.setModified(b);
    }

    @Override
    public String toString() {
        return toString(".");
    }

    public String toString(String tok) {
        // tok is unused because there is a single field. A null depCode gives "null".
        return String.valueOf(this.depCode);
    }
}
