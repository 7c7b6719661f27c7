package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Composite key made of an element key and a task key.
 */

public final class ElementTaskId extends PODataId implements Serializable,
        Cloneable {
    private String elementKey = null;
    private String taskKey = null;
    // Per-attribute modified flags: [0] element key, [1] task key
    boolean[] modifiedFlags = {
            false, false
    };

    /**
     * Sets the element key without marking it modified; a property change
     * event is fired only while attribute events are being sent.
     */
    final void setElementKeySilently(String v) {
        if (_sendingAttributeEvents) {
            // Captured before the overwrite so listeners receive the previous value.
            String oldV = elementKey;
            elementKey = v;
            _changes.firePropertyChange("elemkey", oldV, v);
        } else {
            elementKey = v;
        }
    }

    /**
     * Sets the task key without marking it modified; a property change
     * event is fired only while attribute events are being sent.
     */
    final void setTaskKeySilently(String v) {
        if (_sendingAttributeEvents) {
            String oldV = taskKey;
            taskKey = v;
            _changes.firePropertyChange("taskkey", oldV, v);
        } else {
            taskKey = v;
        }
    }

    /**
     * Returns a copy holding the same key values.
     */
    @Override
    public final java.lang.Object clone() {
        // Only the two keys are copied; the clone starts with its own modifiedFlags, both false.
        ElementTaskId theClone = new ElementTaskId();
        theClone.elementKey = this.elementKey;
        theClone.taskKey = this.taskKey;
        return theClone;
    }

    /**
     * Returns true if the specified object is an ElementTaskId
     * with equal element and task keys.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        if (!(other instanceof ElementTaskId)) {
            return false;
        }
        ElementTaskId otherObject = ((ElementTaskId) other);
        // Identical references, including both null, count as equal; differing references are
        // equal only when both are non-null and equals() agrees, so exactly one null key makes the
        // ids unequal.
        if (this.elementKey != otherObject.elementKey) {
            if (this.elementKey != null && otherObject.elementKey != null) {
                if (this.elementKey.equals(otherObject.elementKey) == false) {
                    return false;
                }
            } else {
                return false;
            }
        }
        if (this.taskKey != otherObject.taskKey) {
            if (this.taskKey != null && otherObject.taskKey != null) {
                if (this.taskKey.equals(otherObject.taskKey) == false) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns array of _all_ attributes in the oid. Attributes are
     * returned as objects.
     *
     * @return Object[] all attributes in the oid.
     */
    public final java.lang.Object[] getAttributes() {
        // Order matches the modifiedFlags indices: element key first, task key second.
        return new Object[] {
                this.elementKey,
                this.taskKey
        };
    }

    /**
     * Returns array of _all_ attributes in the oid. Attributes are
     * returned as strings.
     *
     * @return String[] all attributes in the oid.
     */
    public final java.lang.String[] getAttributeStrings() {
        return new String[] {
                this.elementKey,
                this.taskKey
        };
    }

    /**
     * Returns the current value of the <code>elementKey</code> attribute
     *
     * @return java.lang.String
     */
    public final java.lang.String getElementKey() {
        return elementKey;
    }

    /**
     * Returns the current value of the <code>taskKey</code> attribute
     *
     * @return java.lang.String
     */
    public final java.lang.String getTaskKey() {
        return taskKey;
    }

    /**
     * Sets the <code>elementKey</code> attribute to the specified value
     *
     * @param v java.lang.String
     */
    public final void setElementKey(java.lang.String v) {
        // The old value is read before assignment so the event carries the previous key; the
        // property name "elemkey" matches the one fired by setElementKeySilently.
        java.lang.String oldV = this.elementKey;
        modifiedFlags[0] = true;
        this.elementKey = v;
        this.setModified(true);
        _changes.firePropertyChange("elemkey", oldV, v);
    }

    /**
     * Sets 'modified' state which indicates if the value of the key
     * has been changed since being created. Setting it to false also
     * clears the per-attribute modified flags.
     *
     * @param v boolean
     */
    @Override
    public final void setModified(boolean v) {
        // Only clearing resets the per-attribute flags; setModified(true) leaves them as the
        // setters marked them.
        if (v == false) {
            for (int i = 0; i < modifiedFlags.length; i++) {
                modifiedFlags[i] = false;
            }
        }
        super.setModified(v);
    }

    /**
     * Sets the <code>taskKey</code> attribute to the specified value
     *
     * @param v java.lang.String
     */
    public final void setTaskKey(java.lang.String v) {
        // The old value is read before assignment so the event carries the previous key; the
        // property name "taskkey" matches the one fired by setTaskKeySilently.
        java.lang.String oldV = this.taskKey;
        modifiedFlags[1] = true;
        this.taskKey = v;
        this.setModified(true);
        _changes.firePropertyChange("taskkey", oldV, v);
    }

    /**
     * Returns a string representation
     * of this primary key.
     */
    @Override
    public final java.lang.String toString() {
        return toString(".");
    }

    /**
     * Returns a string representation
     * of this primary key. The specified separator will
     * be used as delimiter.
     *
     * @return a string representation.
     */
    public final java.lang.String toString(java.lang.String delim) {
        StringBuilder theString = new StringBuilder();
        // A null key is appended as "null"; for example, keys "E1" and "T2" give "E1.T2" with the
        // default separator.
        theString.append(this.elementKey);
        theString.append(delim);
        theString.append(this.taskKey);
        return new java.lang.String(theString.toString());
    }

}
