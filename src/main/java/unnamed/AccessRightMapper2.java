/*
 * Copies one result-set row into a RawSourceC by position: five strings from columns 1 to 5, then
 * two timestamps from 6 and 7. This is the column order of the manager's SELECT. Any SQLException
 * is rethrown unchecked.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class AccessRightMapper2
implements DAMap
{
	public final void putResultSetInto(DataAccessObject aBusinessData, ResultSet rs, boolean _strictBinaryRows)
	{
		try
		{
			RawSourceC bizData = (RawSourceC)aBusinessData;

			bizData.storeElemkey(rs.getString(1));
			// wasNull reports on the column read just before it, so each check must directly
			// follow its own get.
			if (rs.wasNull())
			{
				bizData.storeElemkey(null);
			}

			bizData.storeName(rs.getString(2));
			if (rs.wasNull())
			{
				bizData.storeName(null);
			}

			bizData.storeFirstname(rs.getString(3));
			if (rs.wasNull())
			{
				bizData.storeFirstname(null);
			}

			bizData.storeTyp(rs.getString(4));
			if (rs.wasNull())
			{
				bizData.storeTyp(null);
			}

			bizData.storeCod(rs.getString(5));
			if (rs.wasNull())
			{
				bizData.storeCod(null);
			}

			bizData.storeLastacc(rs.getTimestamp(6));
			if (rs.wasNull())
			{
				bizData.storeLastacc(null);
			}

			bizData.storeTlastacc(rs.getTimestamp(7));
			if (rs.wasNull())
			{
				bizData.storeTlastacc(null);
			}
		}
		catch (SQLException s)
		{
			// sneakyThrow never returns; the throw here only ends the branch for the compiler.
			throw sneakyThrow(s);
		}

	}

	/**
	 * rethrows a checked exception without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the SQLException propagates without being
		// declared.
		throw (T) thrown;
	}
}
