/*
 * Fills a data object from the current result-set row in one call per row. For each string column
 * the value is set, then explicitly set to null when wasNull reports SQL NULL. Column 19 is read
 * as an int with no null check, so a NULL there becomes 0. The populateRelationships flag is not
 * used.
 */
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
	/**
	 * The result set must already be positioned on a row; this method neither advances nor closes
	 * it.
	 */
	public final void putResultSetInto(DataAccessObject pdo,ResultSet resultSet, boolean populateRelationships) throws SQLException{
		// The cast throws ClassCastException if the data object is not a FileLocationData.
		FileLocationData location=(FileLocationData)pdo;

		// The wasNull check below must follow its own getString directly, because wasNull reports
		// only the most recent read.
		location.setColumn1(resultSet.getString(1));
		if(resultSet.wasNull()){
			location.setColumn1(null);}
		location.setColumn2(resultSet.getString(2));
		if(resultSet.wasNull()){
			location.setColumn2(null);}
		location.setColumn3(resultSet.getString(3));
		if(resultSet.wasNull()){
			location.setColumn3(null);}
		location.setColumn4(resultSet.getString(4));
		if(resultSet.wasNull()){
			location.setColumn4(null);}
		location.setColumn5(resultSet.getString(5));
		if(resultSet.wasNull()){
			location.setColumn5(null);}
		location.setColumn6(resultSet.getString(6));
		if(resultSet.wasNull()){
			location.setColumn6(null);}
		location.setColumn7(resultSet.getString(7));
		if(resultSet.wasNull()){
			location.setColumn7(null);}
		location.setColumn8(resultSet.getString(8));
		if(resultSet.wasNull()){
			location.setColumn8(null);}
		location.setColumn9(resultSet.getString(9));
		if(resultSet.wasNull()){
			location.setColumn9(null);}
		location.setColumn10(resultSet.getString(10));
		if(resultSet.wasNull()){
			location.setColumn10(null);}
		location.setColumn11(resultSet.getString(11));
		if(resultSet.wasNull()){
			location.setColumn11(null);}
		location.setColumn12(resultSet.getString(12));
		if(resultSet.wasNull()){
			location.setColumn12(null);}
		location.setColumn13(resultSet.getString(13));
		if(resultSet.wasNull()){
			location.setColumn13(null);}
		location.setColumn14(resultSet.getString(14));
		if(resultSet.wasNull()){
			location.setColumn14(null);}
		location.setColumn15(resultSet.getString(15));
		if(resultSet.wasNull()){
			location.setColumn15(null);}
		location.setColumn16(resultSet.getString(16));
		if(resultSet.wasNull()){
			location.setColumn16(null);}
		location.setColumn17(resultSet.getString(17));
		if(resultSet.wasNull()){
			location.setColumn17(null);}
		location.setColumn18(resultSet.getString(18));
		if(resultSet.wasNull()){
			location.setColumn18(null);}
		// getInt returns 0 for SQL NULL, so a null column 19 and a stored 0 cannot be told apart.
		location.setColumn19(resultSet.getInt(19));
		// The null-check pattern resumes here for every later column.
		location.setColumn20(resultSet.getString(20));
		if(resultSet.wasNull()){
			location.setColumn20(null);}
		location.setColumn21(resultSet.getString(21));
		if(resultSet.wasNull()){
			location.setColumn21(null);}
		location.setColumn22(resultSet.getString(22));
		if(resultSet.wasNull()){
			location.setColumn22(null);}
		location.setColumn23(resultSet.getString(23));
		if(resultSet.wasNull()){
			location.setColumn23(null);}
		location.setColumn24(resultSet.getString(24));
		if(resultSet.wasNull()){
			location.setColumn24(null);}
		location.setColumn25(resultSet.getString(25));
		if(resultSet.wasNull()){
			location.setColumn25(null);}
		location.setColumn26(resultSet.getString(26));
		if(resultSet.wasNull()){
			location.setColumn26(null);}
		location.setColumn27(resultSet.getString(27));
		if(resultSet.wasNull()){
			location.setColumn27(null);}
		location.setColumn28(resultSet.getString(28));
		if(resultSet.wasNull()){
			location.setColumn28(null);}
		location.setColumn29(resultSet.getString(29));
		if(resultSet.wasNull()){
			location.setColumn29(null);}
		location.setColumn30(resultSet.getString(30));
		if(resultSet.wasNull()){
			location.setColumn30(null);}
		location.setColumn31(resultSet.getString(31));
		if(resultSet.wasNull()){
			location.setColumn31(null);}
		location.setColumn32(resultSet.getString(32));
		if(resultSet.wasNull()){
			location.setColumn32(null);}
		// A select list shorter than 33 columns makes one of these reads throw SQLException, which
		// leaves the object partly filled.
		location.setColumn33(resultSet.getString(33));
		if(resultSet.wasNull()){
			location.setColumn33(null);}
	}
}
