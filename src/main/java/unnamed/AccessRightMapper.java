package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Reads columns 1 to 5 of the current row by position. The query's select list must keep that
 * order.
 */
final class AccessRightMapper implements DAMap {
public final void putResultSetInto(DataAccessObject _bean, ResultSet aResultSet, boolean modified) 
        throws SQLException {
        
                ((ElemRecord) _bean).setElemKey(aResultSet.getString(1));
                // wasNull refers only to the most recent read, so each check must directly follow
                // its own getString.
                if (aResultSet.wasNull()){
                        ((ElemRecord) _bean).setElemKey(null);
                }
                ((ElemRecord) _bean).setName(aResultSet.getString(2));
                if (aResultSet.wasNull()){
                        ((ElemRecord) _bean).setName(null);
                }
                ((ElemRecord) _bean).setFirstName(aResultSet.getString(3));
                if (aResultSet.wasNull()){
                        ((ElemRecord) _bean).setFirstName(null);
                }
                ((ElemRecord) _bean).setType(aResultSet.getString(4));
                if (aResultSet.wasNull()){
                        ((ElemRecord) _bean).setType(null);
                }
                ((ElemRecord) _bean).setCode(aResultSet.getString(5));
                // The cast picks the String overload of setCode.
                if (aResultSet.wasNull()){
                        ((ElemRecord) _bean).setCode((String) null);
                }           
        
}
}
