package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/**
 * A <code>KeyedRecordMapper</code> object copies the columns of a result set
 * row into an <code>KeyedRecord</code> object.
 */
final class KeyedRecordMapper implements DAMap {

	/**
	 * Reads columns 1 to 3 by position as strings, so the select list must keep that order.
	 * alreadyNext is not used.
	 */
	public final void putResultSetInto(final DataAccessObject dao,
				final ResultSet resultSet, final boolean alreadyNext) {
		final KeyedRecord record = (KeyedRecord) dao;
		try {
			record.setPrimKey(resultSet.getString(1));
			// wasNull refers to the last getter called, so each check must directly follow its own
			// read.
			if (resultSet.wasNull())
				record.setPrimKey(null);
			record.restoreAccessKey(resultSet.getString(2));
			if (resultSet.wasNull())
				record.restoreAccessKey(null);
			record.restoreUrlName(resultSet.getString(3));
			if (resultSet.wasNull())
				record.restoreUrlName(null);
		} catch (final Throwable thrown) {
			// Failures, including SQLException, propagate unwrapped.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}

}
