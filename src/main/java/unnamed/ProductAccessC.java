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
    public final String getName4() {
        return row.getConfigName();
    }

    @Override
    public final String getFirstName() {
        return row.getDirectoryName();
    }

    @Override
    public final String getDepartmentCode() {
        return row.getExtension();
    }

    @Override
    public final String getUserCode() {
        return row.getFileName();
    }

    @Override
    public final short getVersion() {
        return row.getNicon();
    }

    @Override
    public final void setName(String s) {
        row.setConfigName(s);
    }

    @Override
    public final void setFirstName(String s) {
        row.setDirectoryName(s);
    }

    @Override
    public final void setDepartmentCode(String s) {
        row.setExtension(s);
    }

    @Override
    public final void setUserCode(String s) {
        row.setFileName(s);
    }

    @Override
    public final void setVersion(short s) {
        row.setNicon(s);
    }

    @Override
    public final boolean isValid() {
        return row.isModified();
    }

    @Override
    public final void reload() {
        try {
            row.add();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void save() {
        try {
            row.update();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void clear() {
        try {
            row.retrieve();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void refresh() {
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
