package unnamed;

/**
 * A LICKEY row as the wrappers of AltDatabaseAdapter hand it out. By column: name FIRSTNAME, host
 * GLOBALKEY, port NAME, user ORIGINKEY, password PRIMKEY, schema RELEASE, path TYPE, option
 * VERSION. first and last retrieve the row of the key, previous adds it, next updates it.
 */
public interface SettingsContract {

    void setName(String s);

    void setHost(String s);

    void setPort(String s);

    void setUser(String s);

    void setPassword(String s);

    void setSchema(String s);

    void setPath(String s);

    void setOption(String s);

    String getName9();

    String getHost();

    String getPort();

    String getUser();

    String getPassword();

    String getSchema();

    String getPath();

    String getOption();

    void setCurrentDatastore(DatastoreConnection datastore);

    void first();

    void previous();

    void next();

    void last();
}
