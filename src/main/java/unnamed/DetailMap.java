/*
 * Copies one result set row into a Task3 by column position, one through seven, so the query
 * feeding it must select the columns in that order; each value is read, then set to null when the
 * column was SQL NULL.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/**
 * Copies the columns of a result set row into a Task3.
 */
final class DetailMap implements DAMap
{
public final void putResultSetInto(DataAccessObject daoObj, ResultSet rs, boolean switching)
{
	Task3 task = (Task3) daoObj;
	try
	{
		// field 1
		task.setPrimkey(rs.getString(1));
		// wasNull reports only on the column read just before, so this check must directly follow
		// each read.
		if (rs.wasNull())
		{
			task.setPrimkey(null);
		}

		// field 2
		task.setEtat(rs.getString(2));
		if (rs.wasNull())
		{
			task.setEtat(null);
		}

		// field 3
		task.setDebut(rs.getDate(3));
		if (rs.wasNull())
		{
			task.setDebut(null);
		}

		// field 4
		task.setFin(rs.getDate(4));
		if (rs.wasNull())
		{
			task.setFin(null);
		}

		// field 5
		task.setIntitule(rs.getString(5));
		if (rs.wasNull())
		{
			task.setIntitule(null);
		}

		// field 6
		task.setDescription(rs.getString(6));
		if (rs.wasNull())
		{
			task.setDescription(null);
		}

		// field 7
		task.setResultat(rs.getString(7));
		if (rs.wasNull())
		{
			task.setResultat(null);
		}
	}
	catch (Throwable exception)
	{
		// Rethrows any failure unchanged, a checked SQLException included, without wrapping it.
		throw sneakyThrow(exception);
	}
}
/*
 * A sneaky thrower. 
*/

private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T  {
    // The cast is erased at runtime, so the original throwable escapes as it is.
    throw (T)t;
}
}
