/*
 * Declares string properties for code, label, directory, file name and extension, a
 * DatastoreConnection set and read through setSettings and getSettings, and refresh, save and
 * discard operations.
 */
package unnamed;

public interface RecordAccessor {

   public String getCode();

   public String getLabel();

   public String getDirectory();

   public String getFileName();

   public String getExtension();


   public void setCode(String code);

   public void setLabel(String label);

   public void setDirectory(String directory);

   public void setFileName(String name);

   public void setExtension(String extension);

   public void setSettings(DatastoreConnection connection);

   public DatastoreConnection getSettings();

   public void refresh();

   public void save();

   public void discard();
}
