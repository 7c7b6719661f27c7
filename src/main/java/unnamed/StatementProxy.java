package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the MySQL database, over a HierarchyElement.
 */
public final class StatementProxy extends DatabaseAdapterFactory {
    private HierarchyElement row;

    public StatementProxy(DatastoreJDBC datastore, String prefix) {
        row = new HierarchyElement(datastore);
        HierarchyElement.setTablePrefix(prefix);
    }

    public StatementProxy(HierarchyElement row) {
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

    @Override
    public final void update() {
        try {
            row.update();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }
}
