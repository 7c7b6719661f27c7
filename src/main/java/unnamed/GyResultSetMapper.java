package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/** Copies one result set row into a PersonRecord object.
*/
final class GyResultSetMapper implements DAMap {
	public final void putResultSetInto(DataAccessObject currObj, ResultSet rs, boolean exists) { 

		try {
			PersonRecord 	cb=(PersonRecord )currObj;

			cb.loadType(rs.getString(1));
			if (rs.wasNull()) cb.loadType(null);	// DB column is null
			cb.setName(rs.getString(2));
			if (rs.wasNull()) cb.setName(null);	// DB column is null
			cb.setFirstName(rs.getString(3));
			if (rs.wasNull()) cb.setFirstName(null);	// DB column is null
			cb.loadFunction(rs.getString(4));
			if (rs.wasNull()) cb.loadFunction(null);	// DB column is null
			cb.loadCompany(rs.getString(5));
			if (rs.wasNull()) cb.loadCompany(null);	// DB column is null
			cb.loadStreetAddress(rs.getString(6));
			if (rs.wasNull()) cb.loadStreetAddress(null);	// DB column is null
			cb.loadZipCode(rs.getString(7));
			if (rs.wasNull()) cb.loadZipCode(null);	// DB column is null
			cb.loadCity(rs.getString(8));
			if (rs.wasNull()) cb.loadCity(null);	// DB column is null
			cb.loadAdState(rs.getString(9));
			if (rs.wasNull()) cb.loadAdState(null);	// DB column is null
			cb.loadCountry(rs.getString(10));
			if (rs.wasNull()) cb.loadCountry(null);	// DB column is null
			cb.loadEmail(rs.getString(11));
			if (rs.wasNull()) cb.loadEmail(null);	// DB column is null
			cb.loadTel1(rs.getString(12));
			if (rs.wasNull()) cb.loadTel1(null);	// DB column is null
			cb.loadTel2(rs.getString(13));
			if (rs.wasNull()) cb.loadTel2(null);	// DB column is null
			cb.loadFax(rs.getString(14));
			if (rs.wasNull()) cb.loadFax(null);	// DB column is null
			cb.loadExtension(rs.getString(15));
			if (rs.wasNull()) cb.loadExtension(null);	// DB column is null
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
