/*
 * Copies the 14 columns of the result set's current row, by position, into a ConnectionWrapper;
 * asExtract is not read.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class ResultSetMapper2 implements DAMap {
	public final void putResultSetInto(DataAccessObject element, ResultSet rs, boolean asExtract) {
		try {
			ConnectionWrapper wrapper;
			(wrapper = (ConnectionWrapper) element).setColumn1(rs.getString(1));
			if (rs.wasNull())
				wrapper.setColumn1(null);
			wrapper.setColumn2(rs.getString(2));
			if (rs.wasNull())
				wrapper.setColumn2(null);
			// Columns 3 and 10 are read as primitives, so under JDBC an SQL NULL arrives as 0.
			wrapper.setColumn3(rs.getShort(3));
			wrapper.setColumn4(rs.getString(4));
			if (rs.wasNull())
				wrapper.setColumn4(null);
			wrapper.setColumn5(rs.getString(5));
			if (rs.wasNull())
				wrapper.setColumn5(null);
			wrapper.setColumn6(rs.getString(6));
			if (rs.wasNull())
				wrapper.setColumn6(null);
			wrapper.setColumn7(rs.getString(7));
			if (rs.wasNull())
				wrapper.setColumn7(null);
			wrapper.setColumn8(rs.getString(8));
			if (rs.wasNull())
				wrapper.setColumn8(null);
			wrapper.setColumn9(rs.getString(9));
			if (rs.wasNull())
				wrapper.setColumn9(null);
			wrapper.setColumn10(rs.getInt(10));
			wrapper.setColumn11(rs.getString(11));
			if (rs.wasNull())
				wrapper.setColumn11(null);
			wrapper.setColumn12(rs.getString(12));
			if (rs.wasNull())
				wrapper.setColumn12(null);
			wrapper.setColumn13(rs.getString(13));
			if (rs.wasNull())
				wrapper.setColumn13(null);
			wrapper.setColumn14(rs.getString(14));
			if (rs.wasNull())
				wrapper.setColumn14(null);
		} catch (Throwable $ex) {
			// SQLException and any other throwable reach the caller as the original exception,
			// without a checked declaration.
			throw rethrow($ex);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable $ex) throws T {
		// Because of erasure this cast is never checked, so the throwable is thrown unchanged.
		throw (T) $ex;
	}
}
