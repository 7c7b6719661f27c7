package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A PRGNAME row of the Oracle database, over a ProductDataC.
 */
public final class ProductAccessC extends AbstractItemBean implements UserConfigSource {
    private ProductDataC row;

    public ProductAccessC(DatastoreJDBC datastore, String prefix) {
        row = new ProductDataC(datastore);
        ProductDataC.setDatastore(datastore);
        ProductDataC.setSchemaPrefix(prefix);
        row.setNicon((short) 100);
    }

    public ProductAccessC(ProductDataC row) {
        this.row = row;
    }

    @Override
    public final String getConfigName() {
        return row.getConfigName();
    }

    @Override
    public final String getDirectoryName() {
        return row.getDirectoryName();
    }

    @Override
    public final String getExtension() {
        return row.getExtension();
    }

    @Override
    public final String getFileName() {
        return row.getFileName();
    }

    @Override
    public final short getNicon() {
        return row.getNicon();
    }

    @Override
    public final void setConfigName(String s) {
        row.setConfigName(s);
    }

    @Override
    public final void setDirectoryName(String s) {
        row.setDirectoryName(s);
    }

    @Override
    public final void setExtension(String s) {
        row.setExtension(s);
    }

    @Override
    public final void setFileName(String s) {
        row.setFileName(s);
    }

    @Override
    public final void setNicon(short s) {
        row.setNicon(s);
    }

    @Override
    public final boolean isModified() {
        return row.isModified();
    }

    @Override
    public final void add() {
        try {
            row.add();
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

    @Override
    public final void retrieve() {
        try {
            row.retrieve();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void delete() {
        try {
            row.delete();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final DatastoreConnection getSettings() {
        return new DatastoreConnection(row.getCurrentDatastore());
    }

    @Override
    public final void setSettings(DatastoreConnection ds) {
        ProductDataC.setDatastore(ds.getDatastore());
    }
}
