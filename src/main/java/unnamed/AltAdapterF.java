package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

/**
 * A LICKEY row of the PostgreSQL database, over an ItemSummary.
 */
public final class AltAdapterF extends AltDatabaseAdapter implements SettingsContract {
    private ItemSummary settings;

    public AltAdapterF(DatastoreJDBC datastore, String schema) {
        settings = new ItemSummary(datastore);
        ItemSummary.setDefaultDatastore(datastore);
        ItemSummary.setTablePrefix(schema);
    }

    public AltAdapterF(ItemSummary row) {
        settings = row;
    }

    @Override
    public final void setPassword(String s) {
        settings.setPrimkey(s);
    }

    @Override
    public final void setUser(String s) {
        settings.setOriginkey(s);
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
        settings.setFirstname(s);
    }

    @Override
    public final void setHost(String s) {
        settings.setGlobalkey(s);
    }

    @Override
    public final String getPassword() {
        return settings.getPrimkey();
    }

    @Override
    public final String getUser() {
        return settings.getOriginkey();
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
        return settings.getFirstname();
    }

    @Override
    public final String getHost() {
        return settings.getGlobalkey();
    }

    @Override
    public final void setCurrentDatastore(DatastoreConnection datastore) {
        ItemSummary.setDefaultDatastore(datastore.getDatastore());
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
