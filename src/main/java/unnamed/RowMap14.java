package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/** Reads the 15 TPERSON columns, in select order, into a PersonRecord2 without marking it modified. */
final class RowMap14 implements DAMap {
    public final void putResultSetInto(
            DataAccessObject dataAccessObject,
            ResultSet rs,
            boolean bFirst ) throws SQLException
    {
        PersonRecord2 personRecord2 = (PersonRecord2)dataAccessObject;
        personRecord2.setTypeValue( rs.getString( 1 ) );
        if( rs.wasNull() )
            personRecord2.setTypeValue( null );
        personRecord2.setDataIdName( rs.getString( 2 ) );
        if( rs.wasNull() )
            personRecord2.setDataIdName( null );
        personRecord2.setDataIdFirstName( rs.getString( 3 ) );
        if( rs.wasNull() )
            personRecord2.setDataIdFirstName( null );
        personRecord2.setFonctionValue( rs.getString( 4 ) );
        if( rs.wasNull() )
            personRecord2.setFonctionValue( null );
        personRecord2.setCompanyValue( rs.getString( 5 ) );
        if( rs.wasNull() )
            personRecord2.setCompanyValue( null );
        personRecord2.setStreetAddressValue( rs.getString( 6 ) );
        if( rs.wasNull() )
            personRecord2.setStreetAddressValue( null );
        personRecord2.setZipCodeValue( rs.getString( 7 ) );
        if( rs.wasNull() )
            personRecord2.setZipCodeValue( null );
        personRecord2.setCityValue( rs.getString( 8 ) );
        if( rs.wasNull() )
            personRecord2.setCityValue( null );
        personRecord2.setAdStateValue( rs.getString( 9 ) );
        if( rs.wasNull() )
            personRecord2.setAdStateValue( null );
        personRecord2.setCountryValue( rs.getString( 10 ) );
        if( rs.wasNull() )
            personRecord2.setCountryValue( null );
        personRecord2.setEMailValue( rs.getString( 11 ) );
        if( rs.wasNull() )
            personRecord2.setEMailValue( null );
        personRecord2.setTel1Value( rs.getString( 12 ) );
        if( rs.wasNull() )
            personRecord2.setTel1Value( null );
        personRecord2.setTel2Value( rs.getString( 13 ) );
        if( rs.wasNull() )
            personRecord2.setTel2Value( null );
        personRecord2.setFaxValue( rs.getString( 14 ) );
        if( rs.wasNull() )
            personRecord2.setFaxValue( null );
        personRecord2.setExtensionValue( rs.getString( 15 ) );
        if( rs.wasNull() )
            personRecord2.setExtensionValue( null );
    }//putResultSetInto
}//RowMap14
