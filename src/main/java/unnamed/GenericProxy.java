package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A HIERAR element of the DB2 and Cloudscape database, over a AuthorRecord2.
 */
public final class GenericProxy extends DatabaseAdapterFactory {
    private AuthorRecord2 row;

    public GenericProxy(DatastoreJDBC datastore, String prefix) {
        row = new AuthorRecord2(datastore);
        AuthorRecord2.setSchemaPrefix(prefix);
    }

    public GenericProxy(AuthorRecord2 row) {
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
