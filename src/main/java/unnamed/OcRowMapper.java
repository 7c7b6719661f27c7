package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class OcRowMapper implements DAMap
{
   public final void putResultSetInto(DataAccessObject dataAccessObject, ResultSet resultset, boolean flag)
  {
   try
   {
 ArchiveRow textStyle;
    textStyle = ((ArchiveRow)dataAccessObject);
    textStyle.setColumn1(resultset.getString(1)); if (resultset.wasNull()) textStyle.setColumn1(null); 
    textStyle.setColumn2(resultset.getString(2)); if (resultset.wasNull()) textStyle.setColumn2(null); 
    textStyle.setColumn3(resultset.getString(3)); if (resultset.wasNull()) textStyle.setColumn3(null); 
    textStyle.setColumn4(resultset.getString(4)); if (resultset.wasNull()) textStyle.setColumn4(null); 
    textStyle.setColumn5(resultset.getString(5)); if (resultset.wasNull()) textStyle.setColumn5(null); 
    textStyle.setColumn6(resultset.getString(6)); if (resultset.wasNull()) textStyle.setColumn6(null); 
    textStyle.setColumn7(resultset.getString(7)); if (resultset.wasNull()) textStyle.setColumn7(null); 
    textStyle.setColumn8(resultset.getString(8)); if (resultset.wasNull()) textStyle.setColumn8(null); 
   }
   catch (Throwable thrown)
   {
    throw rethrow(thrown);
   }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
