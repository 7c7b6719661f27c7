package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of QueryManager2's select (queryname, name, firstname, display, querystring1 to
 * querystring4) into a OrderSpec.
 */
final class ResultMap5 implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		OrderSpec row = (OrderSpec) target;
		row.setQueryName(rs.getString(1));
		row.setName(rs.getString(2));
		row.setFirstName(rs.getString(3));
		row.setDisplay(rs.getString(4));
		row.setQueryString1(rs.getString(5));
		row.setQueryString2(rs.getString(6));
		row.setQueryString3(rs.getString(7));
		row.setQueryString4(rs.getString(8));
	}
}
