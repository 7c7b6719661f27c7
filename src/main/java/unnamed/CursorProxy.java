package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the InstantDB database, over a HierarRow.
 */
public final class CursorProxy extends DatabaseAdapterFactory {
    private HierarRow row;

    public CursorProxy(DatastoreJDBC datastore, String prefix) {
        row = new HierarRow(datastore);
        HierarRow.setTablePrefix(prefix);
    }

    public CursorProxy(HierarRow row) {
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
