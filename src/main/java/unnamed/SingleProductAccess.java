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
        row.setDataIdPart(s);
    }

    @Override
    public final void setDirectoryName(String s) {
        row.setDirectoryName(s);
    }

    @Override
    public final void setExtension(String s) {
        row.setDataIdSuffix(s);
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
            row.addRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void update() {
        try {
            row.updateRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void retrieve() {
        try {
            row.retrieveRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void delete() {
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
