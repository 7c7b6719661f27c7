package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A LICKEY row of the InstantDB database, over a LicenseKey.
 */
public final class AltAdapterE extends AltDatabaseAdapter implements SettingsContract {
    private LicenseKey settings;

    public AltAdapterE(DatastoreJDBC datastore, String schema) {
        settings = new LicenseKey(datastore);
        LicenseKey.setSharedDatastore(datastore);
        LicenseKey.setSchemaPrefix(schema);
    }

    public AltAdapterE(LicenseKey row) {
        settings = row;
    }

    @Override
    public final void setPassword(String s) {
        settings.setPrimKeyModified(s);
    }

    @Override
    public final void setUser(String s) {
        settings.setOriginKeyModified(s);
    }

    @Override
    public final void setPath(String s) {
        settings.setTypeModified(s);
    }

    @Override
    public final void setSchema(String s) {
        settings.setReleaseModified(s);
    }

    @Override
    public final void setOption(String s) {
        settings.setVersionModified(s);
    }

    @Override
    public final void setPort(String s) {
        settings.setNameModified(s);
    }

    @Override
    public final void setName(String s) {
        settings.setFirstNameModified(s);
    }

    @Override
    public final void setHost(String s) {
        settings.setGlobalKeyModified(s);
    }

    @Override
    public final String getPassword() {
        return settings.getPrimKey();
    }

    @Override
    public final String getUser() {
        return settings.getOriginKey();
    }

    @Override
    public final String getPath() {
        return settings.getType();
    }

    @Override
    public final String getSchema() {
        return settings.getRelease();
    }

    @Override
    public final String getOption() {
        return settings.getVersion();
    }

    @Override
    public final String getPort() {
        return settings.getName();
    }

    @Override
    public final String getName9() {
        return settings.getFirstName();
    }

    @Override
    public final String getHost() {
        return settings.getGlobalKey();
    }

    @Override
    public final void setCurrentDatastore(DatastoreConnection datastore) {
        LicenseKey.setSharedDatastore(datastore.getDatastore());
    }

    @Override
    public final void first() {
        try {
            settings.retrieveRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void previous() {
        try {
            settings.addRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void next() {
        try {
            settings.updateRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void last() {
        try {
            settings.retrieveRow();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }
}
