package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A PRGNAME row of the HSQL database, over a ProgramConfigRecord.
 */
public final class SingleProductAccess extends AbstractItemBean implements UserConfigSource {
    private ProgramConfigRecord row;

    public SingleProductAccess(DatastoreJDBC datastore, String prefix) {
        row = new ProgramConfigRecord(datastore);
        ProgramConfigRecord.setDatastore(datastore);
        ProgramConfigRecord.setTablePrefix(prefix);
        row.setNicon((short) 100);
    }

    public SingleProductAccess(ProgramConfigRecord row) {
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
        row.setDataIdPart(s);
    }

    @Override
    public final void setFirstName(String s) {
        row.setDirectoryName(s);
    }

    @Override
    public final void setDepartmentCode(String s) {
        row.setDataIdSuffix(s);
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
            row.addRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void save() {
        try {
            row.updateRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void clear() {
        try {
            row.retrieveRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void refresh() {
        try {
            row.deleteRow();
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
        ProgramConfigRecord.setDatastore(ds.getDatastore());
    }
}
