/*
 * Copies one ITEM result row into a ColumnRecord by position, reading columns 1 to 17 in the order
 * of ItemManager3's select list. Most columns are read as strings; columns 7 and 8 are read as
 * dates. After each read, wasNull checks that same column and stores an explicit null for SQL
 * NULL. Any failure, including a ClassCastException when the object is not a ColumnRecord, is
 * rethrown unchanged.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class ItemResultSetMapper implements DAMap {
  public final void putResultSetInto(DataAccessObject dataaccessobject, ResultSet resultset, boolean flag) {
    try {
      ColumnRecord item = (ColumnRecord) dataaccessobject;
      item.setItemNumber(resultset.getString(1));
      // wasNull reports on the last column read, so each check must stay directly after its
      // getter.
      if(resultset.wasNull())
        item.setItemNumber(null);
      item.setRoomNumber(resultset.getString(2));
      if(resultset.wasNull())
        item.setRoomNumber(null);
      item.setCabNumber(resultset.getString(3));
      if(resultset.wasNull())
        item.setCabNumber(null);
      item.setBstackNumber(resultset.getString(4));
      if(resultset.wasNull())
        item.setBstackNumber(null);
      item.setBinderNumber(resultset.getString(5));
      if(resultset.wasNull())
        item.setBinderNumber(null);
      item.setFolderNumber(resultset.getString(6));
      if(resultset.wasNull())
        item.setFolderNumber(null);
      item.setCreationDate(resultset.getDate(7));
      if(resultset.wasNull())
        item.setCreationDate(null);
      item.setModifData(resultset.getDate(8));
      if(resultset.wasNull())
        item.setModifData(null);
      item.setItemState(resultset.getString(9));
      if(resultset.wasNull())
        item.setItemState(null);
      item.setItemType(resultset.getString(10));
      if(resultset.wasNull())
        item.setItemType(null);
      item.setItemName(resultset.getString(11));
      if(resultset.wasNull())
        item.setItemName(null);
      item.setContentType(resultset.getString(12));
      if(resultset.wasNull())
        item.setContentType(null);
      item.setReference1(resultset.getString(13));
      if(resultset.wasNull())
        item.setReference1(null);
      item.setReference2(resultset.getString(14));
      if(resultset.wasNull())
        item.setReference2(null);
      item.setReference3(resultset.getString(15));
      if(resultset.wasNull())
        item.setReference3(null);
      item.setAuthorName(resultset.getString(16));
      if(resultset.wasNull())
        item.setAuthorName(null);
      item.setAuthorFirstName(resultset.getString(17));
      if(resultset.wasNull())
        item.setAuthorFirstName(null);
    } catch(Throwable throwable) {
      // Catching Throwable covers the checked SQLException, which this method does not declare;
      // sneakyThrow rethrows it as it is instead of wrapping it.
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // This is the same unchecked-cast rethrow used in ItemBean: T is inferred as RuntimeException
    // at the call site, and the original throwable is thrown unchanged.
    throw (T) throwable;
  }
}
