/*
 * Copies the first eight columns of a result row into an ItemSummary, by position and as strings,
 * through its setColumn1 to setColumn8 setters; forReread is not used.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class ItemResultMapper implements DAMap
{

public final void putResultSetInto(DataAccessObject element, ResultSet rs, boolean forReread) 
{

	try {
		// A ClassCastException here means an element of another type was handed in.
		ItemSummary local = (ItemSummary) element;

		local.setColumn1(rs.getString(1));
		// getString already gives null for SQL NULL, so this branch passes null a second time and
		// the setter runs twice for such a column.
		if (rs.wasNull())  {
			local.setColumn1(null);
		}

		local.setColumn2(rs.getString(2));
		if (rs.wasNull())  {
			local.setColumn2(null);
		}

		local.setColumn3(rs.getString(3));
		if (rs.wasNull())  {
			local.setColumn3(null);
		}

		local.setColumn4(rs.getString(4));
		if (rs.wasNull())  {
			local.setColumn4(null);
		}

		local.setColumn5(rs.getString(5));
		if (rs.wasNull())  {
			local.setColumn5(null);
		}

		local.setColumn6(rs.getString(6));
		if (rs.wasNull())  {
			local.setColumn6(null);
		}

		local.setColumn7(rs.getString(7));
		if (rs.wasNull())  {
			local.setColumn7((String)null);
		}

		local.setColumn8(rs.getString(8));
		if (rs.wasNull())  {
			local.setColumn8(null);
		}
	}
	catch (SQLException se) {
		throw ItemResultMapper.<RuntimeException>rethrowUnchecked(se);
	}

}

// passes the checked SQLException on unchanged, although the interface method does not declare it
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
{
	throw (T) thrown;
}
}
