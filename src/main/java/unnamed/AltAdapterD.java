package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A LICKEY row of the SQL Server database, over a LicenseKey2.
 */
public final class AltAdapterD extends AltDatabaseAdapter implements SettingsContract {
    private LicenseKey2 settings;

    public AltAdapterD(DatastoreJDBC datastore, String schema) {
        settings = new LicenseKey2(datastore);
        LicenseKey2.setDefaultDatastore(datastore);
        LicenseKey2.setSchemaPrefix(schema);
    }

    public AltAdapterD(LicenseKey2 row) {
        settings = row;
    }

    @Override
    public final void setPassword(String s) {
        settings.setPrimKey(s);
    }

    @Override
    public final void setUser(String s) {
        settings.setOriginKey(s);
    }

    @Override
    public final void setPath(String s) {
        settings.setType(s);
    }

    @Override
    public final void setSchema(String s) {
        settings.setRelease(s);
    }

    @Override
    public final void setOption(String s) {
        settings.setVersion(s);
    }

    @Override
    public final void setPort(String s) {
        settings.setName(s);
    }

    @Override
    public final void setName(String s) {
        settings.setFirstName(s);
    }

    @Override
    public final void setHost(String s) {
        settings.setGlobalKey(s);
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
        LicenseKey2.setDefaultDatastore(datastore.getDatastore());
    }

    @Override
    public final void first() {
        try {
            settings.retrieve();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void previous() {
        try {
            settings.add();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void next() {
        try {
            settings.update();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }

    @Override
    public final void last() {
        try {
            settings.retrieve();
        } catch (DAException e) {
            throw new DaoException(e);
        }
    }
}
