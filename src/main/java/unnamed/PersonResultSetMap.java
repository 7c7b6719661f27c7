/*
 * Copies one result-set row into a ColumnRecord by column position. There are seventeen columns,
 * all strings except positions 7 and 8, which are SQL dates for the created and modified dates.
 * After each read, wasNull checks the column just read, and an SQL NULL is set again as an
 * explicit null. Any failure is rethrown unchanged rather than wrapped.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.Date;
import java.sql.ResultSet;

final class PersonResultSetMap implements DAMap
{
	public final void putResultSetInto(DataAccessObject object, ResultSet resultSet, boolean isTranslated)
	{
		try
		{
			// The object must be a ColumnRecord, or the cast throws ClassCastException, which is
			// passed on through the catch below.
			ColumnRecord dataAccessObject = (ColumnRecord)object;

			dataAccessObject.setType(resultSet.getString(1));
			if (resultSet.wasNull())
			{
				dataAccessObject.setType(null);
			}
			dataAccessObject.setName(resultSet.getString(2));
			if (resultSet.wasNull())
			{
				dataAccessObject.setName((String) null);
			}
			dataAccessObject.setFirstName(resultSet.getString(3));
			if (resultSet.wasNull())
			{
				dataAccessObject.setFirstName((String) null);
			}
			dataAccessObject.setFonction(resultSet.getString(4));
			if (resultSet.wasNull())
			{
				dataAccessObject.setFonction(null);
			}
			dataAccessObject.setCompany(resultSet.getString(5));
			if (resultSet.wasNull())
			{
				dataAccessObject.setCompany(null);
			}
			dataAccessObject.setStreetAddress(resultSet.getString(6));
			if (resultSet.wasNull())
			{
				dataAccessObject.setStreetAddress(null);
			}
			// Columns 7 and 8 are read with getDate, so they come back as java.sql.Date, which
			// matches the imported type of the null casts.
			dataAccessObject.setCreatedDate(resultSet.getDate(7));
			if (resultSet.wasNull())
			{
				dataAccessObject.setCreatedDate((Date) null);
			}
			dataAccessObject.setModifiedDate(resultSet.getDate(8));
			if (resultSet.wasNull())
			{
				dataAccessObject.setModifiedDate((Date) null);
			}
			dataAccessObject.setZipCode(resultSet.getString(9));
			if (resultSet.wasNull())
			{
				dataAccessObject.setZipCode((String) null);
			}
			dataAccessObject.setCity(resultSet.getString(10));
			if (resultSet.wasNull())
			{
				dataAccessObject.setCity(null);
			}
			dataAccessObject.setAdState(resultSet.getString(11));
			if (resultSet.wasNull())
			{
				dataAccessObject.setAdState((String) null);
			}
			dataAccessObject.setCountry(resultSet.getString(12));
			if (resultSet.wasNull())
			{
				dataAccessObject.setCountry((String) null);
			}
			dataAccessObject.setEmail(resultSet.getString(13));
			if (resultSet.wasNull())
			{
				dataAccessObject.setEmail((String) null);
			}
			dataAccessObject.setTel1(resultSet.getString(14));
			if (resultSet.wasNull())
			{
				dataAccessObject.setTel1((String) null);
			}
			dataAccessObject.setTel2(resultSet.getString(15));
			if (resultSet.wasNull())
			{
				dataAccessObject.setTel2(null);
			}
			dataAccessObject.setFax(resultSet.getString(16));
			if (resultSet.wasNull())
			{
				dataAccessObject.setFax((String) null);
			}
			dataAccessObject.setExtension(resultSet.getString(17));
			if (resultSet.wasNull())
			{
				dataAccessObject.setExtension((String) null);
			}
		}
		catch (Throwable ex)
		{
			// The throw statement lets the compiler treat this path as ending, because rethrow
			// itself never returns.
			throw rethrow(ex);
		}
	}

	/**
	 * At the call site T is inferred as RuntimeException, and the cast is erased at runtime. A
	 * checked exception such as SQLException therefore escapes as its own object without being
	 * declared.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}
}
