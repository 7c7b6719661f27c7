package unnamed;

/**
 * A PRGNAME row as the wrappers of AbstractItemBean hand it out.
 */
public interface UserConfigSource {

    String getConfigName();

    String getDirectoryName();

    String getExtension();

    String getFileName();

    short getNicon();

    void setConfigName(String s);

    void setDirectoryName(String s);

    void setExtension(String s);

    void setFileName(String s);

    void setNicon(short s);

    /** Whether the row holds changes not yet saved. */
    boolean isModified();

    void add();

    void update();

    void retrieve();

    void delete();

    DatastoreConnection getSettings();

    void setSettings(DatastoreConnection ds);
}
