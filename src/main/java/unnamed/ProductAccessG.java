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
        row.setAliasName(s);
    }

    @Override
    public final void setFirstName(String s) {
        row.setDirectoryName(s);
    }

    @Override
    public final void setDepartmentCode(String s) {
        row.setDirectoryAlias(s);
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
            row.add12();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void save() {
        try {
            row.update11();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void clear() {
        try {
            row.retrieve13();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void refresh() {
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
