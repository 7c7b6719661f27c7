// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards the property changes of a key object to the persistent object that owns it.
 */
public class PODataIdPropertyChangeAdapter {
    private final PersistentObject target;

    private PODataId source;

    private final PropertyChangeListener forwarder = new PropertyChangeListener() {
        public void propertyChange(PropertyChangeEvent event) {
            target.firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
        }
    };

    public PODataIdPropertyChangeAdapter(PODataId source, PersistentObject target) {
        this.target = target;
        setSource(source);
    }

    /** Stops listening to the previous key and listens to the new one. */
    public void setSource(PODataId newSource) {
        if (source != null) {
            source._changes.removePropertyChangeListener(forwarder);
        }
        source = newSource;
        if (source != null) {
            source._changes.addPropertyChangeListener(forwarder);
        }
    }
}
