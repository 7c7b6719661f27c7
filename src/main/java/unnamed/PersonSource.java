package unnamed;

/**
 * One row of the DAPPLI table (program parameters) behind a database-specific proxy: the first,
 * second and third fields are PARAM, PGNAME and PRIMKEY.
 */
public interface PersonSource
{
   String getFirstField();

   String getSecondField();

   String getThirdField();

   void setFirstField(String value);

   void setSecondField(String value);

   void setThirdField(String value);

   boolean isDirty();

   Object copy();

   void insert();

   void retrieve();

   void update();

   void delete();

   DatastoreConnection getHandle();

   void setHandle(DatastoreConnection handle);
}
