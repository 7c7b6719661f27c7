package unnamed;

import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class AuthorResultMapper implements com.ibm.ivj.eab.dab.DAMap {

    ///////////////////////////////////////////////////////////////////////////
    /**
     * Called automatically when the database mediator is instructed     
     * to move result set fields into the database object. It should not be called
     * by application code.
     * @param data DataAccessObject
     * @param resultSet ResultSet
     * @param polymap boolean
     */
    public final void putResultSetInto(DataAccessObject data, ResultSet resultSet, boolean polymap)
    {
        try {
        	
            AuthorRecord2 local = (AuthorRecord2) data;

            { local.setColumn1(resultSet.getString(1)); if (resultSet.wasNull()) local.setColumn1(null); }
            { local.setColumn2(resultSet.getString(2)); if (resultSet.wasNull()) local.setColumn2(null); }
            { local.setColumn3(new Integer ( resultSet.getInt(3) )); if (resultSet.wasNull()) local.setColumn3((Integer) null); }
            { local.setColumn4(resultSet.getString(4)); if (resultSet.wasNull()) local.setColumn4(null); }
            { local.setColumn5(resultSet.getString(5)); if (resultSet.wasNull()) local.setColumn5(null); }
            { local.setColumn6(resultSet.getString(6)); if (resultSet.wasNull()) local.setColumn6(null); }
            { local.setColumn7(resultSet.getString(7)); if (resultSet.wasNull()) local.setColumn7(null); }
            { local.setColumn8(resultSet.getString(8)); if (resultSet.wasNull()) local.setColumn8(null); }
            { local.setColumn9(resultSet.getString(9)); if (resultSet.wasNull()) local.setColumn9(null); }
            { local.setColumn10(resultSet.getString(10)); if (resultSet.wasNull()) local.setColumn10(null); }
            { local.setColumn11(resultSet.getString(11)); if (resultSet.wasNull()) local.setColumn11(null); }
            { local.setColumn12(resultSet.getString(12)); if (resultSet.wasNull()) local.setColumn12(null); }
            { local.setColumn13(resultSet.getString(13)); if (resultSet.wasNull()) local.setColumn13(null); }
            { local.setColumn14(resultSet.getString(14)); if (resultSet.wasNull()) local.setColumn14(null); }
            { local.setColumn15(resultSet.getString(15)); if (resultSet.wasNull()) local.setColumn15(null); }
            { local.setColumn16(resultSet.getString(16)); if (resultSet.wasNull()) local.setColumn16(null); }

            { local.setColumn17(resultSet.getDate(17)); if (resultSet.wasNull()) local.setColumn17((java.sql.Date) null); }
            { local.setColumn18(resultSet.getDate(18)); if (resultSet.wasNull()) local.setColumn18((java.sql.Date) null); }
            { local.setColumn19(resultSet.getDate(19)); if (resultSet.wasNull()) local.setColumn19((java.sql.Date) null); }
            { local.setColumn20(resultSet.getTime(20)); if (resultSet.wasNull()) local.setColumn20((java.sql.Time) null); }
            { local.setColumn21(resultSet.getDate(21)); if (resultSet.wasNull()) local.setColumn21((java.sql.Date) null); }
            { local.setColumn22(resultSet.getTime(22)); if (resultSet.wasNull()) local.setColumn22((java.sql.Time) null); }
            { local.setColumn23(resultSet.getTime(23)); if (resultSet.wasNull()) local.setColumn23((java.sql.Time) null); }
            { local.setColumn24(resultSet.getString(24)); if (resultSet.wasNull()) local.setColumn24(null); }
            { local.setColumn25(resultSet.getString(25)); if (resultSet.wasNull()) local.setColumn25(null); }

        } catch (Throwable e) {

            throw rethrow(e);

        }
    }
    private static <T extends Throwable> RuntimeException rethrow( Throwable e ) throws T {
    	throw (T)e;
    }
}
