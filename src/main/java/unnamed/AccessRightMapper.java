/*
 * Copies the five columns of the current result-set row, by position, into a TaskPersistent3 bean:
 * name, first name, type, task key, then state. It depends on the query listing those columns in
 * that order, and a bean of any other class makes the cast throw ClassCastException.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class AccessRightMapper implements DAMap {
public final void putResultSetInto(DataAccessObject _bean, ResultSet aResultSet, boolean modified) 
        throws SQLException {
        
                ((TaskPersistent3) _bean).setName(aResultSet.getString(1));
                // wasNull must be called right after each getString, because it reports only the
                // column read last; on SQL NULL the setter is called again with null.
                if (aResultSet.wasNull()){
                        ((TaskPersistent3) _bean).setName(null);
                }
                ((TaskPersistent3) _bean).setFirstname(aResultSet.getString(2));
                if (aResultSet.wasNull()){
                        ((TaskPersistent3) _bean).setFirstname(null);
                }
                ((TaskPersistent3) _bean).updateTyp(aResultSet.getString(3));
                if (aResultSet.wasNull()){
                        ((TaskPersistent3) _bean).updateTyp(null);
                }
                ((TaskPersistent3) _bean).setTaskkey(aResultSet.getString(4));
                if (aResultSet.wasNull()){
                        ((TaskPersistent3) _bean).setTaskkey(null);
                }
                ((TaskPersistent3) _bean).updateEtat(aResultSet.getString(5));
                if (aResultSet.wasNull()){
                        ((TaskPersistent3) _bean).updateEtat(null);
                }           
        
}
}
