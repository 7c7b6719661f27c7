/*
 * Copies one result-set row into a TaskPersistent by column position.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class PersonResultMapper implements DAMap  {
/**
 * Reads columns 1 to 5 as name, firstname, type, task key and state, so the query feeding it must
 * list them in that order; a SQL NULL in any of them is set as null.
 */
public final void putResultSetInto(DataAccessObject operand, ResultSet anExternalResultSet, boolean ordered) throws SQLException
{
    TaskPersistent obj = (TaskPersistent)operand;
    obj.setName(anExternalResultSet.getString(1));
    if (anExternalResultSet.wasNull())
        obj.setName( null);
    obj.setFirstname(anExternalResultSet.getString(2));
    if (anExternalResultSet.wasNull())
        obj.setFirstname( null);
    obj.applyType(anExternalResultSet.getString(3));
    if (anExternalResultSet.wasNull())
        obj.applyType( null);
    obj.setTaskKey(anExternalResultSet.getString(4));
    if (anExternalResultSet.wasNull())
        obj.setTaskKey( null);
    obj.applyState( anExternalResultSet.getString(5));
    if (anExternalResultSet.wasNull())
        obj.applyState( null);
}
}
