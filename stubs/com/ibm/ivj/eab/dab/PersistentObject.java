// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

/**
 * Base of the row objects. Subclasses write their own SQL for add, retrieve, update and delete;
 * this class keeps the objectModified flag, the attribute events and the completion events.
 */
public abstract class PersistentObject extends DataAccessObject {
    /** While true, values loaded without change tracking still fire property changes. */
    protected boolean _sendingAttributeEvents = true;

    protected final CompletionSupport _poSupport = new CompletionSupport();

    private boolean objectModified;

    /** The datastore may be null: the subclass then falls back to its class or application one. */
    public PersistentObject(DatastoreJDBC datastore) {
        super(datastore);
    }

    public boolean isModified() {
        return objectModified;
    }

    public void setModified(boolean newModified) {
        objectModified = newModified;
    }
}
