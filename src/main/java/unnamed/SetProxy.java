package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the PostgreSQL database, over a HierarchyKey.
 */
public final class SetProxy extends DatabaseAdapterFactory {
    private HierarchyKey row;

    public SetProxy(DatastoreJDBC datastore, String prefix) {
        row = new HierarchyKey(datastore);
        HierarchyKey.setSchemaPrefix(prefix);
    }

    public SetProxy(HierarchyKey row) {
        this.row = row;
    }

    @Override
    public final Integer getChilnb() {
        return row.getChilNb();
    }

    @Override
    public final void setChilnb(Integer chilnb) {
        row.setChilNb(chilnb);
    }

    @Override
    public final boolean isChild() {
        return row.isModified();
    }

    @Override
    public final String getHierarchyKey() {
        return row.getElemKey();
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
