/*
 * Copies the current result set row, by column position, into an AccessRight3 in this order:
 * element key, name, first name, type, code, last access date and last access time. Any query that
 * feeds this map must select its columns in that order.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/**
 * A map class that transforms a result set row into an AccessRight3.
 */
final class ResultSetMapper implements DAMap 
{
  ResultSetMapper() {
  }

  public void putResultSetInto(DataAccessObject o, ResultSet rs,boolean masked) 
  { 
    try
    { 
     AccessRight3 accessRight3 = (AccessRight3)o; 
     accessRight3.setElemKey(rs.getString(1));
     // wasNull() reports on the column read just before it, so each getter must be followed
     // directly by its own check.
     if(rs.wasNull())
       accessRight3.setElemKey(null);
     accessRight3.setName(rs.getString(2));
     if(rs.wasNull())
       accessRight3.setName(null); 
     accessRight3.setFirstName(rs.getString(3)); 
     if(rs.wasNull())
       accessRight3.setFirstName(null); 
     accessRight3.setType(rs.getString(4)); 
     if(rs.wasNull())
       accessRight3.setType(null); 
     accessRight3.setCode(rs.getString(5));
     if(rs.wasNull())
       accessRight3.setCode(null);
     accessRight3.setLastAccess(rs.getDate(6)); 
     if(rs.wasNull())
       accessRight3.setLastAccess(null);
     accessRight3.setLastAccessTime(rs.getTime(7)); 
     if(rs.wasNull())
       accessRight3.setLastAccessTime(null);  
    }	
	catch(Throwable t)
    { 
     // Any failure, including an SQLException or a ClassCastException when o is not an
     // AccessRight3, propagates unchanged although none is declared.
     throw sneakyThrow(t);
    }  
  }

  /**
   * Rethrows the given throwable unchanged, without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
  {
    throw (T) t;
  }
}
