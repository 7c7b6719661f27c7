package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the HSQL database, over a HierarchyRow.
 */
public final class RowProxy extends DatabaseAdapterFactory {
    private HierarchyRow row;

    public RowProxy(DatastoreJDBC datastore, String prefix) {
        row = new HierarchyRow(datastore);
        HierarchyRow.setTablePrefix(prefix);
    }

    public RowProxy(HierarchyRow row) {
        this.row = row;
    }

    @Override
    public final Integer getChilnb() {
        return row.getChildNumber();
    }

    @Override
    public final void setChilnb(Integer chilnb) {
        row.setChildNumber(chilnb);
    }

    @Override
    public final boolean isChild() {
        return row.isModified();
    }

    @Override
    public final String getHierarchyKey() {
        return row.getElementKey();
    }

    public final void setElemkey(String elemkey) {
        row.setElementKey(elemkey);
    }

    /** The key of the element's container. */
    public final String getHandle() {
        return row.getParentKey();
    }

    public final void retrieve() {
        try {
            row.retrieve();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void update() {
        try {
            row.update();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }
}
