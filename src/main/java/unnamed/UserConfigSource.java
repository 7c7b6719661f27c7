package unnamed;

/**
 * A PRGNAME row as the wrappers of AbstractItemBean hand it out. By column: name4 CONFIGNAME,
 * first name DIRECTORYNAME, department code EXTENSION, user code FILENAME, version NICON.
 * reload adds the row, save updates it, clear retrieves it and refresh deletes it.
 */
public interface UserConfigSource {

    String getName4();

    String getFirstName();

    String getDepartmentCode();

    String getUserCode();

    short getVersion();

    void setName(String s);

    void setFirstName(String s);

    void setDepartmentCode(String s);

    void setUserCode(String s);

    void setVersion(short s);

    /** Whether the row holds changes not yet saved. */
    boolean isValid();

    void reload();

    void save();

    void clear();

    void refresh();

    DatastoreConnection getSettings();

    void setSettings(DatastoreConnection ds);
}
