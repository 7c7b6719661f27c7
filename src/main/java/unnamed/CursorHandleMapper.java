package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/** Copies one result set row into a CursorHandle (ElementManager2).
*/
final class CursorHandleMapper implements DAMap {
	public final void putResultSetInto(DataAccessObject currObj, ResultSet rs, boolean exists) { 

		try {
			CursorHandle 	cb=(CursorHandle )currObj;

			cb.setKey(rs.getString(1));
			if (rs.wasNull()) cb.setKey(null);	// DB column is null
			cb.setSubKey(rs.getString(2));
			if (rs.wasNull()) cb.setSubKey(null);	// DB column is null
			cb.setCode(rs.getShort(3));
			cb.setLabel(rs.getString(4));
			if (rs.wasNull()) cb.setLabel(null);	// DB column is null
			cb.setStatus(rs.getString(5));
			if (rs.wasNull()) cb.setStatus(null);	// DB column is null
			cb.setOwner(rs.getString(6));
			if (rs.wasNull()) cb.setOwner(null);	// DB column is null
			cb.setStart(rs.getString(7));
			if (rs.wasNull()) cb.setStart(null);	// DB column is null
			cb.setEnd(rs.getString(8));
			if (rs.wasNull()) cb.setEnd(null);	// DB column is null
			cb.setDetail(rs.getString(9));
			if (rs.wasNull()) cb.setDetail(null);	// DB column is null
			cb.setCount(rs.getInt(10));
			cb.setNote(rs.getString(11));
			if (rs.wasNull()) cb.setNote(null);	// DB column is null
			cb.setSource(rs.getString(12));
			if (rs.wasNull()) cb.setSource(null);	// DB column is null
			cb.setTarget(rs.getString(13));
			if (rs.wasNull()) cb.setTarget(null);	// DB column is null
			cb.setComment(rs.getString(14));
			if (rs.wasNull()) cb.setComment(null);	// DB column is null
		}
		catch (Throwable t) {
			throw sneakyThrow(t);
		}
	}

	// rethrows any throwable, checked ones included, without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
		throw (T) t;
	}
}
