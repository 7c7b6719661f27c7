// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.util.Vector;

/**
 * Wraps a caller's Vector so that DAManager.fill can append to it. Elements are written through
 * to the wrapped Vector, which the caller reads afterwards.
 */
public class IVector {
    private final Vector<Object> vector;

    @SuppressWarnings("unchecked")
    public IVector(Vector<?> vector) {
        this.vector = (Vector<Object>) vector;
    }

    void add(Object element) {
        vector.addElement(element);
    }
}
