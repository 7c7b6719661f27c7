package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.Date;
import java.sql.ResultSet;

/**
 * Copies the columns of a result set row into a Task3.
 */
final class DetailMap implements DAMap
{
/**
 * Columns are read by position 1 to 7, so the select list must use this order.
 */
public final void putResultSetInto(DataAccessObject daoObj, ResultSet rs, boolean switching)
{
	Task3 obj = (Task3) daoObj;
	try
	{
		// field 1
		obj.setPrimkey(rs.getString(1));
		// wasNull refers to the last getter called, so each check must follow its own getter
		// directly.
		if (rs.wasNull())
		{
			obj.setPrimkey(null);
		}

		// field 2
		obj.setEtat(rs.getString(2));
		if (rs.wasNull())
		{
			obj.setEtat(null);
		}

		// field 3
		obj.setDebut(rs.getDate(3));
		if (rs.wasNull())
		{
			obj.setDebut(null);
		}

		// field 4
		obj.setFin(rs.getDate(4));
		if (rs.wasNull())
		{
			obj.setFin(null);
		}

		// field 5
		obj.setIntitule(rs.getString(5));
		if (rs.wasNull())
		{
			obj.setIntitule(null);
		}

		// field 6
		obj.setDescription(rs.getString(6));
		if (rs.wasNull())
		{
			obj.setDescription(null);
		}

		// field 7
		obj.setResultat(rs.getString(7));
		if (rs.wasNull())
		{
			obj.setResultat(null);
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
