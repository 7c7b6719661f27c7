package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.Date;
import java.sql.ResultSet;

/**
 * Copies the columns of a result set row into a DetailRecord.
 */
final class DetailMap implements DAMap
{
/**
 * Columns are read by position 1 to 7, so the select list must use this order.
 */
public final void putResultSetInto(DataAccessObject daoObj, ResultSet rs, boolean switching)
{
	DetailRecord obj = (DetailRecord) daoObj;
	try
	{
		// field 1
		obj.setKey(rs.getString(1));
		// wasNull refers to the last getter called, so each check must follow its own getter
		// directly.
		if (rs.wasNull())
		{
			obj.setKey((String) null);
		}

		// field 2
		obj.setReference(rs.getString(2));
		if (rs.wasNull())
		{
			obj.setReference((String) null);
		}

		// field 3
		obj.setStartDate(rs.getDate(3));
		if (rs.wasNull())
		{
			obj.setStartDate((Date) null);
		}

		// field 4
		obj.setEndDate(rs.getDate(4));
		if (rs.wasNull())
		{
			obj.setEndDate((Date) null);
		}

		// field 5
		obj.setCode(rs.getString(5));
		if (rs.wasNull())
		{
			obj.setCode((String) null);
		}

		// field 6
		obj.setDescription(rs.getString(6));
		if (rs.wasNull())
		{
			obj.setDescription((String) null);
		}

		// field 7
		obj.setRemark(rs.getString(7));
		if (rs.wasNull())
		{
			obj.setRemark((String) null);
		}
	}
	catch (Throwable exception)
	{
		// Rethrows any throwable, checked ones included, unwrapped.
		throw sneakyThrow(exception);
	}
}
/*
 * A sneaky thrower. 
*/

private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T  {
    // The cast is unchecked and erased, so the throwable passes through unchanged. The return type
    // only lets callers write throw.
    throw (T)t;
}
}
