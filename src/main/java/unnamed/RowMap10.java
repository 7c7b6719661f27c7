package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of QueryManager3's select (queryname, name, firstname, display, querystring1 to
 * querystring4) into a FilterSpec.
 */
final class RowMap10 implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		FilterSpec row = (FilterSpec) target;
		row.setQueryname(rs.getString(1));
		row.setName(rs.getString(2));
		row.setFirstname(rs.getString(3));
		row.setDisplay(rs.getString(4));
		row.setQuerystring1(rs.getString(5));
		row.setQuerystring2(rs.getString(6));
		row.setQuerystring3(rs.getString(7));
		row.setQuerystring4(rs.getString(8));
	}
}
