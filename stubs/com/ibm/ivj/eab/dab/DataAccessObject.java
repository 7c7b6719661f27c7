// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Common base of persistent objects and managers: the objects datastore, the statement in use,
 * property change events, the busy flag and the background protocol.
 *
 * Background protocol: every public operation of a subclass starts with
 * {@code if (!_onBackground() && isAsynchronous()) { _putOnBackgroundThread(name, args); return; }}.
 * The queued call is replayed on this object's background thread through
 * {@code _executeAction(name, args)}; there {@code _onBackground()} is true, so the operation runs.
 * Queued calls of one object run one after another, in the order they were queued.
 */
public abstract class DataAccessObject implements Serializable {
    private static final ThreadLocal<DataAccessObject> REPLAYING = new ThreadLocal<DataAccessObject>();

    protected transient PreparedStatement _stmt;

    protected PropertyChangeSupport _changes = new PropertyChangeSupport(this);

    private transient DatastoreJDBC objectsDatastore;

    private boolean busy;

    private boolean asynchronous;

    private transient ThreadPoolExecutor background;

    protected DataAccessObject() {
    }

    protected DataAccessObject(DatastoreJDBC datastore) {
        objectsDatastore = datastore;
    }

    /** The datastore given to the constructor or to setObjectsDatastore, possibly null. */
    public DatastoreJDBC getObjectsDatastore() {
        return objectsDatastore;
    }

    public void setObjectsDatastore(DatastoreJDBC datastore) {
        objectsDatastore = datastore;
    }

    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        _changes.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Sets the busy flag and fires a "busy" property change when it changes. */
    protected void _setBusy(boolean newBusy) {
        boolean oldBusy = busy;
        busy = newBusy;
        if (oldBusy != newBusy) {
            firePropertyChange("busy", Boolean.valueOf(oldBusy), Boolean.valueOf(newBusy));
        }
    }

    public boolean isAsynchronous() {
        return asynchronous;
    }

    /** Switches the background protocol on or off for the operations called after this. */
    public void setAsynchronous(boolean newAsynchronous) {
        asynchronous = newAsynchronous;
    }

    /** True only on this object's background thread while it replays a queued call. */
    protected boolean _onBackground() {
        return REPLAYING.get() == this;
    }

    /**
     * Queues the named call for this object's background thread and marks the object busy; the
     * replayed operation clears busy when it ends. A failure of a replayed call goes to the
     * background thread's uncaught exception handler.
     */
    protected void _putOnBackgroundThread(final String action, Object[] args) {
        final Object[] arguments = args == null ? null : args.clone();
        _setBusy(true);
        ThreadPoolExecutor executor;
        synchronized (this) {
            if (background == null) {
                background = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<Runnable>());
                background.allowCoreThreadTimeOut(true);
            }
            executor = background;
        }
        executor.execute(new Runnable() {
            public void run() {
                REPLAYING.set(DataAccessObject.this);
                try {
                    _executeAction(action, arguments);
                } finally {
                    REPLAYING.remove();
                }
            }
        });
    }

    /** Runs a queued call by its name. The base knows no names; subclasses dispatch their own. */
    public void _executeAction(String action, Object[] args) {
    }

    /**
     * Fires the completion events of operations as property changes of the owning object: the
     * property is the kind of completion ("updateComplete", "openComplete", ...), the new value the
     * operation's name.
     */
    protected class CompletionSupport implements Serializable {
        public void fireUpdateComplete(String action, Object result) {
            firePropertyChange("updateComplete", null, action);
        }

        public void fireRetrieveComplete(String action, Object result) {
            firePropertyChange("retrieveComplete", null, action);
        }

        public void fireOpenComplete(String action) {
            firePropertyChange("openComplete", null, action);
        }

        public void fireSelectComplete(String action) {
            firePropertyChange("selectComplete", null, action);
        }

        public void fireDeleteFetchedComplete() {
            firePropertyChange("deleteFetchedComplete", null, "deleteFetched()");
        }

        public void fireUpdateFetchedComplete() {
            firePropertyChange("updateFetchedComplete", null, "updateFetched()");
        }
    }
}
