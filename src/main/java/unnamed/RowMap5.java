/*
 * Copies columns 1 to 8 of the current result set row into a LicenseKey2, reading each as a string
 * and setting null where wasNull reports SQL NULL.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

final class RowMap5 implements DAMap {

	public final void putResultSetInto(final DataAccessObject dao,
				final ResultSet resultSet, final boolean alreadyNext) {
		// Any other dao type fails here with ClassCastException.
		final LicenseKey2 tmp = (LicenseKey2) dao;
		try {
			tmp.setColumn1(resultSet.getString(1));
			if (resultSet.wasNull())
				tmp.setColumn1(null);
			tmp.setColumn2(resultSet.getString(2));
			if (resultSet.wasNull())
				tmp.setColumn2(null);
			tmp.setColumn3(resultSet.getString(3));
			if (resultSet.wasNull())
				tmp.setColumn3(null);
			tmp.setColumn4(resultSet.getString(4));
			if (resultSet.wasNull())
				tmp.setColumn4(null);
			tmp.setColumn5(resultSet.getString(5));
			if (resultSet.wasNull())
				tmp.setColumn5(null);
			tmp.setColumn6(resultSet.getString(6));
			if (resultSet.wasNull())
				tmp.setColumn6(null);
			tmp.setColumn7(resultSet.getString(7));
			if (resultSet.wasNull())
				tmp.setColumn7(null);
			tmp.setColumn8(resultSet.getString(8));
			if (resultSet.wasNull())
				tmp.setColumn8(null);
		} catch (final Throwable thrown) {
			// SQL errors pass out unchanged, leaving the columns already set in place.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
