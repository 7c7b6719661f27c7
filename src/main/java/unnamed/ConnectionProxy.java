package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the Oracle database, over a ConnectionHandle.
 */
public final class ConnectionProxy extends DatabaseAdapterFactory {
    private ConnectionHandle row;

    public ConnectionProxy(DatastoreJDBC datastore, String prefix) {
        row = new ConnectionHandle(datastore);
        ConnectionHandle.setSchemaPrefix(prefix);
    }

    public ConnectionProxy(ConnectionHandle row) {
        this.row = row;
    }

    @Override
    public final Integer getChilnb() {
        return row.getChilnb();
    }

    @Override
    public final void setChilnb(Integer chilnb) {
        row.setChilnb(chilnb);
    }

    @Override
    public final boolean isChild() {
        return row.isModified();
    }

    @Override
    public final String getHierarchyKey() {
        return row.getElemkey();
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
