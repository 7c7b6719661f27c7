// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.beans.PropertyChangeSupport;

/**
 * Base of the key objects of persistent objects. The per-column flags live in each subclass; this
 * class keeps the key's keyModified flag and its property change support.
 */
public abstract class PODataId {
    protected PropertyChangeSupport _changes = new PropertyChangeSupport(this);

    /** While true, values loaded without change tracking still fire property changes. */
    protected boolean _sendingAttributeEvents = true;

    private boolean keyModified;

    public PODataId() {
    }

    public boolean isModified() {
        return keyModified;
    }

    public void setModified(boolean newModified) {
        keyModified = newModified;
    }
}
