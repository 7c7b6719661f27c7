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

    public final Integer getChilnb() {
        return row.getChildNumber();
    }

    public final void setChilnb(Integer chilnb) {
        row.setChildNumber(chilnb);
    }

    public final boolean isChild() {
        return row.isModified();
    }

    public final String getHierarchyKey() {
        return row.getElementKey();
    }

    public final void update() {
        try {
            row.update();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }
}
