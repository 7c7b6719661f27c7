package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies one result row into a USERCONFIG row (FileLocationData or a subclass) by column
 * position, so the query's select list must supply these 33 columns in exactly this order.
 */
final class ResultSetMapper4 implements DAMap{
	public final void putResultSetInto(DataAccessObject pdo,ResultSet resultSet, boolean populateRelationships) throws SQLException{
		// The cast throws ClassCastException if the data object is not a FileLocationData.
		FileLocationData programRecord=(FileLocationData)pdo;

		// Each wasNull check must come straight after its own getter, because wasNull reports only
		// on the column read last.
		programRecord.setColumn1(resultSet.getString(1));
		if(resultSet.wasNull()){
			programRecord.setColumn1(null);}
		programRecord.setColumn2(resultSet.getString(2));
		if(resultSet.wasNull()){
			programRecord.setColumn2(null);}
		programRecord.setColumn3(resultSet.getString(3));
		if(resultSet.wasNull()){
			programRecord.setColumn3(null);}
		programRecord.setColumn4(resultSet.getString(4));
		if(resultSet.wasNull()){
			programRecord.setColumn4(null);}
		programRecord.setColumn5(resultSet.getString(5));
		if(resultSet.wasNull()){
			programRecord.setColumn5(null);}
		programRecord.setColumn6(resultSet.getString(6));
		if(resultSet.wasNull()){
			programRecord.setColumn6(null);}
		programRecord.setColumn7(resultSet.getString(7));
		if(resultSet.wasNull()){
			programRecord.setColumn7(null);}
		programRecord.setColumn8(resultSet.getString(8));
		if(resultSet.wasNull()){
			programRecord.setColumn8(null);}
		programRecord.setColumn9(resultSet.getString(9));
		if(resultSet.wasNull()){
			programRecord.setColumn9(null);}
		programRecord.setColumn10(resultSet.getString(10));
		if(resultSet.wasNull()){
			programRecord.setColumn10(null);}
		programRecord.setColumn11(resultSet.getString(11));
		if(resultSet.wasNull()){
			programRecord.setColumn11(null);}
		programRecord.setColumn12(resultSet.getString(12));
		if(resultSet.wasNull()){
			programRecord.setColumn12(null);}
		programRecord.setColumn13(resultSet.getString(13));
		if(resultSet.wasNull()){
			programRecord.setColumn13(null);}
		programRecord.setColumn14(resultSet.getString(14));
		if(resultSet.wasNull()){
			programRecord.setColumn14(null);}
		programRecord.setColumn15(resultSet.getString(15));
		if(resultSet.wasNull()){
			programRecord.setColumn15(null);}
		programRecord.setColumn16(resultSet.getString(16));
		if(resultSet.wasNull()){
			programRecord.setColumn16(null);}
		programRecord.setColumn17(resultSet.getString(17));
		if(resultSet.wasNull()){
			programRecord.setColumn17(null);}
		programRecord.setColumn18(resultSet.getString(18));
		if(resultSet.wasNull()){
			programRecord.setColumn18(null);}
		// Column 19 is read as an int with no wasNull check, so SQL NULL arrives as 0 and cannot
		// be told apart from a stored zero.
		programRecord.setColumn19(resultSet.getInt(19));
		programRecord.setColumn20(resultSet.getString(20));
		if(resultSet.wasNull()){
			programRecord.setColumn20(null);}
		programRecord.setColumn21(resultSet.getString(21));
		if(resultSet.wasNull()){
			programRecord.setColumn21(null);}
		programRecord.setColumn22(resultSet.getString(22));
		if(resultSet.wasNull()){
			programRecord.setColumn22(null);}
		programRecord.setColumn23(resultSet.getString(23));
		if(resultSet.wasNull()){
			programRecord.setColumn23(null);}
		programRecord.setColumn24(resultSet.getString(24));
		if(resultSet.wasNull()){
			programRecord.setColumn24(null);}
		programRecord.setColumn25(resultSet.getString(25));
		if(resultSet.wasNull()){
			programRecord.setColumn25(null);}
		programRecord.setColumn26(resultSet.getString(26));
		if(resultSet.wasNull()){
			programRecord.setColumn26(null);}
		programRecord.setColumn27(resultSet.getString(27));
		if(resultSet.wasNull()){
			programRecord.setColumn27(null);}
		programRecord.setColumn28(resultSet.getString(28));
		if(resultSet.wasNull()){
			programRecord.setColumn28(null);}
		programRecord.setColumn29(resultSet.getString(29));
		if(resultSet.wasNull()){
			programRecord.setColumn29(null);}
		programRecord.setColumn30(resultSet.getString(30));
		if(resultSet.wasNull()){
			programRecord.setColumn30(null);}
		programRecord.setColumn31(resultSet.getString(31));
		if(resultSet.wasNull()){
			programRecord.setColumn31(null);}
		programRecord.setColumn32(resultSet.getString(32));
		if(resultSet.wasNull()){
			programRecord.setColumn32(null);}
		programRecord.setColumn33(resultSet.getString(33));
		if(resultSet.wasNull()){
			programRecord.setColumn33(null);}
	}
}
