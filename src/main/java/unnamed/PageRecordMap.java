package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/**
 * Copies one result row into a PageRecord2 by fixed column position 1 to 5. The query feeding it
 * must select the columns in this order.
 */
final class PageRecordMap implements DAMap {
/**
 * Copies the columns of the current result set row into the page record.
 */
public final void putResultSetInto(DataAccessObject o, ResultSet result, boolean fullMap)
{		
	try {
		PageRecord2	pr = (PageRecord2)o;
		pr.a(result.getString(1));
		if (result.wasNull())
			pr.a((String)null);
		pr.c(result.getString(2));
		if (result.wasNull())
			pr.c((String)null);
		pr.b(result.getString(3));
		if (result.wasNull())
			pr.b((String)null);
		pr.d(result.getString(4));
		if (result.wasNull())
			pr.d((String)null);
		// getShort returns 0 for SQL NULL and there is no wasNull check, so NULL in column 5
		// arrives as 0.
		pr.a(result.getShort(5));
	} catch (Throwable thrown) {
		// Propagates SQLException and other checked throwables unwrapped, even though this method
		// declares none. rethrow always throws, so its return value is never used.
		throw rethrow(thrown);
	}
}

/**
 * Rethrows any throwable unchanged, including checked exceptions.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
	// The cast is unchecked and erased, so the original throwable is thrown as is.
	throw (T) thrown;
}
}
