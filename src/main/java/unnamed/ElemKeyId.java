package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/** Data id identified by the elemkey attribute */
public final class ElemKeyId extends PODataId implements Serializable, Cloneable {

	/** The primary attribute for retrieval methods */
private String elemKey = null;

	/** The array of booleans indicating the mapped attributes that have been modified. */
boolean[] modifiedFlags = { false };

/**
 * Sets elemKey without marking it modified, firing a change event only while attribute events are
 * enabled.
 */
void applyElemKey (String newVal) {
        if (_sendingAttributeEvents) {
                String oldVal = this.elemKey;
                this.elemKey = newVal;
                this._changes.firePropertyChange("elemkey", oldVal, newVal);
        } else {
                this.elemKey = newVal;
        }
}

/** Clones the attributes */
public final Object clone () {
	ElemKeyId newObj;
        // Only the value is copied, not the per-attribute modified flags.
        newObj = new ElemKeyId();
        newObj.elemKey = this.elemKey;
        return(newObj);
}

/** Returns true when the other object is an ElemKeyId with an equal elemKey */
public final boolean equals(Object obj) {
        if (!(obj instanceof ElemKeyId)) {
                return false;
        }
        ElemKeyId dataObj = (ElemKeyId) obj;
        // The same reference also covers both being null, so a single null here means not equal.
        if (this.elemKey != dataObj.elemKey) {
                if (this.elemKey == null) {
                        return false;
                } else if (dataObj.elemKey == null) {
                        return false;
                } else if (!this.elemKey.equals(dataObj.elemKey)) {
                        return false;
                }
        }
        return true;
}

/** Returns the attributes of this id as an array of Object */
public final Object[] getAttributes () {
       Object[] values = new Object[1];
       values[0] = this.elemKey;
        return(values);
}

/** Returns the attributes of this id as an array of String */
public final String[] getAttributeStrings () {
        String[] values = new String[1];
        values[0] = this.elemKey;
        return(values);
}

/** Returns the value of elemKey */
public final String getElemKey () {
        return(this.elemKey);
}

/** Sets elemKey and marks it as modified */
public final void setElemKey (String newVal) {
        String oldVal = this.elemKey;
        // The flag and modified state are set before the event fires, so listeners already see the
        // id as modified.
        modifiedFlags[0] = true;
        this.elemKey = newVal;
        setModified(true);
        _changes.firePropertyChange("elemkey", oldVal, this.elemKey);
    }

/** Sets the modified state; clearing it also clears the per-attribute flags */
public final void setModified(boolean flag) {
        // Only clearing resets the per-attribute flags, while setting true leaves them untouched.
        if (flag == false) {
                for (int index = 0; index < modifiedFlags.length; index ++) {
                        modifiedFlags[index] = false;
                }
        }
        super.setModified(flag);
}

/** Returns the dataId as a String using the default delimeter (".") */
public final String toString() {
	return toString (".");
}

/** Returns the ElemKeyId as a String */
public final String toString(String delim) {
	// With a single attribute the delimiter is not used.
	return(String.valueOf(this.elemKey));
}
}
