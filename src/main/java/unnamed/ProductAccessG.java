package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A PRGNAME row of the MySQL database, over a ProgramRecord.
 */
public final class ProductAccessG extends AbstractItemBean implements UserConfigSource {
    private ProgramRecord row;

    public ProductAccessG(DatastoreJDBC datastore, String prefix) {
        row = new ProgramRecord(datastore);
        ProgramRecord.setDatastore(datastore);
        ProgramRecord.setSchemaPrefix(prefix);
        row.setNicon((short) 100);
    }

    public ProductAccessG(ProgramRecord row) {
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
        row.setAliasName(s);
    }

    @Override
    public final void setDirectoryName(String s) {
        row.setDirectoryName(s);
    }

    @Override
    public final void setExtension(String s) {
        row.setDirectoryAlias(s);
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
            row.add12();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void update() {
        try {
            row.update11();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void retrieve() {
        try {
            row.retrieve13();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void delete() {
        try {
            row.delete13();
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
        ProgramRecord.setDatastore(ds.getDatastore());
    }
}
