/*
 * Fills a DataSource from the current row of a result set, reading by position: column 3 as an
 * int, columns 17 to 23 as timestamps and the rest as strings. The query's column order must
 * therefore match these 25 setters.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/**
 * Copies the columns of a result set row into a <code>DataSource</code> object,
 * keeping <code>null</code> for SQL NULL values.
 */
final class RowMap4 implements DAMap {

	public final void putResultSetInto(final DataAccessObject dao, final ResultSet rs, final boolean alreadyNext) {
		// A dao of any other type throws ClassCastException here, before the try.
		final DataSource dataSource = (DataSource) dao;
		Object o = null;
		try {
			// Each wasNull check refers to the column read just before it, so a read and its check
			// must stay next to each other.
			dataSource.setColumn1(rs.getString(1));
			if (rs.wasNull()) {
				dataSource.setColumn1(null);
			}
			dataSource.setColumn2(rs.getString(2));
			if (rs.wasNull()) {
				dataSource.setColumn2(null);
			}
			// getInt gives 0 for SQL NULL, so setColumn3 first receives 0 and the wasNull check
			// below then replaces it with null; a stored 0 stays 0.
			o = new Integer(rs.getInt(3));
			dataSource.setColumn3((Integer) o);
			if (rs.wasNull()) {
				dataSource.setColumn3(null);
			}
			dataSource.setColumn4(rs.getString(4));
			if (rs.wasNull()) {
				dataSource.setColumn4(null);
			}
			dataSource.setColumn5(rs.getString(5));
			if (rs.wasNull()) {
				dataSource.setColumn5(null);
			}
			dataSource.setColumn6(rs.getString(6));
			if (rs.wasNull()) {
				dataSource.setColumn6(null);
			}
			dataSource.setColumn7(rs.getString(7));
			if (rs.wasNull()) {
				dataSource.setColumn7(null);
			}
			dataSource.setColumn8(rs.getString(8));
			if (rs.wasNull()) {
				dataSource.setColumn8(null);
			}
			dataSource.setColumn9(rs.getString(9));
			if (rs.wasNull()) {
				dataSource.setColumn9(null);
			}
			dataSource.setColumn10(rs.getString(10));
			if (rs.wasNull()) {
				dataSource.setColumn10(null);
			}
			dataSource.setColumn11(rs.getString(11));
			if (rs.wasNull()) {
				dataSource.setColumn11(null);
			}
			dataSource.setColumn12(rs.getString(12));
			if (rs.wasNull()) {
				dataSource.setColumn12(null);
			}
			dataSource.setColumn13(rs.getString(13));
			if (rs.wasNull()) {
				dataSource.setColumn13(null);
			}
			dataSource.setColumn14(rs.getString(14));
			if (rs.wasNull()) {
				dataSource.setColumn14(null);
			}
			dataSource.setColumn15(rs.getString(15));
			if (rs.wasNull()) {
				dataSource.setColumn15(null);
			}
			dataSource.setColumn16(rs.getString(16));
			if (rs.wasNull()) {
				dataSource.setColumn16(null);
			}
			// getTimestamp without a calendar reads these columns in the JVM's default time zone.
			dataSource.setColumn17(rs.getTimestamp(17));
			if (rs.wasNull()) {
				dataSource.setColumn17(null);
			}
			dataSource.setColumn18(rs.getTimestamp(18));
			if (rs.wasNull()) {
				dataSource.setColumn18(null);
			}
			dataSource.setColumn19(rs.getTimestamp(19));
			if (rs.wasNull()) {
				dataSource.setColumn19(null);
			}
			dataSource.setColumn20(rs.getTimestamp(20));
			if (rs.wasNull()) {
				dataSource.setColumn20(null);
			}
			dataSource.setColumn21(rs.getTimestamp(21));
			if (rs.wasNull()) {
				dataSource.setColumn21(null);
			}
			dataSource.setColumn22(rs.getTimestamp(22));
			if (rs.wasNull()) {
				dataSource.setColumn22(null);
			}
			dataSource.setColumn23(rs.getTimestamp(23));
			if (rs.wasNull()) {
				dataSource.setColumn23(null);
			}
			dataSource.setColumn24(rs.getString(24));
			if (rs.wasNull()) {
				dataSource.setColumn24(null);
			}
			dataSource.setColumn25(rs.getString(25));
			if (rs.wasNull()) {
				dataSource.setColumn25(null);
			}
		} catch (final Throwable thrown) {
			// A SQLException leaves the method unchanged rather than wrapped, although the method
			// declares none, and any columns already set stay set.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
