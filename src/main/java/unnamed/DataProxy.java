package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the SQL Server database, over a DataSource.
 */
public final class DataProxy extends DatabaseAdapterFactory {
    private DataSource row;

    public DataProxy(DatastoreJDBC datastore, String prefix) {
        row = new DataSource(datastore);
        DataSource.setTablePrefix(prefix);
    }

    public DataProxy(DataSource row) {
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
