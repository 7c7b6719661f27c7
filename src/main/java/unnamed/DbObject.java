/*
 * Contract for a versioned record that holds name, first name, department and user codes and a
 * datastore connection, with a validity check and save, reload, clear and refresh operations.
 */
package unnamed;

public interface DbObject {
   String getName();
   String getFirstName();
   String getDepartmentCode();
   String getUserCode();
   short getVersion();
   void setName(String name);
   void setFirstName(String firstname);
   void setDepartmentCode(String code);
   void setUserCode(String code);
   void setVersion(short version);
   DatastoreConnection getSettings();
   void setSettings(DatastoreConnection con);

   boolean isValid();
   void save();
   void reload();
   void clear();
   void refresh();
}
