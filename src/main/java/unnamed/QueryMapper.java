/*
 * Copies the first two columns of the current result row into a UserNumber2, rethrowing SQL errors
 * undeclared.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class QueryMapper implements DAMap {
    public final void putResultSetInto(
            DataAccessObject dataAccessObject,
            ResultSet rs,
            boolean bFirst )
    {
        try {
            // Any other DataAccessObject type fails here with a ClassCastException.
            UserNumber2 userNumber = (UserNumber2)dataAccessObject;
            // object set methods
            userNumber.setDepcodRaw( rs.getString( 1 ) );
            // When the column was SQL NULL, the setter is called a second time with null.
            if( rs.wasNull() )
                userNumber.setDepcodRaw( null );
            userNumber.updateUserCode( rs.getString( 2 ) );
            if( rs.wasNull() )
                userNumber.updateUserCode( null );
        } catch( SQLException sqle ) {
            // The SQLException itself is rethrown, not wrapped.
            throw sneakyThrow( sqle );
        }
    }//putResultSetInto

    // throws the given exception without it being declared
    @SuppressWarnings( "unchecked" )
    private static <T extends Throwable> RuntimeException sneakyThrow( Throwable thrown ) throws T {
        // The erased cast lets a checked exception leave without a throws clause.
        throw (T)thrown;
    }
}//QueryMapper
