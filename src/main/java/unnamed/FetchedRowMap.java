package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads DEPCOD and USERCOD of a TUSNBER row into a UserNumber without marking it modified. */
final class FetchedRowMap implements DAMap {
    public final void putResultSetInto(
            DataAccessObject dataAccessObject,
            ResultSet rs,
            boolean bFirst ) throws SQLException
    {
        UserNumber userNumber = (UserNumber)dataAccessObject;
        userNumber.setDepartmentCode( rs.getString( 1 ) );
        if( rs.wasNull() )
            userNumber.setDepartmentCode( null );
        userNumber.applyUserCode( rs.getString( 2 ) );
        if( rs.wasNull() )
            userNumber.applyUserCode( null );
    }//putResultSetInto
}//FetchedRowMap
