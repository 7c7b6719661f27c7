package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads DEPCOD and USERCOD of a TUSNBER row into a UserDepartment without marking it modified. */
final class CursorRowMap implements DAMap {
    public final void putResultSetInto(
            DataAccessObject dataAccessObject,
            ResultSet rs,
            boolean bFirst ) throws SQLException
    {
        UserDepartment userDepartment = (UserDepartment)dataAccessObject;
        userDepartment.setDepartmentCode( rs.getString( 1 ) );
        if( rs.wasNull() )
            userDepartment.setDepartmentCode(null);
        userDepartment.applyUserCode( rs.getString( 2 ) );
        if( rs.wasNull() )
            userDepartment.applyUserCode(null);
    }//putResultSetInto
}//CursorRowMap
