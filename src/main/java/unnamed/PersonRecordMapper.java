package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;

/** Copies one result set row into a PersonRecord object.
*/
final class PersonRecordMapper implements DAMap {
	public final void putResultSetInto(DataAccessObject currObj, ResultSet rs, boolean exists) { 

		try {
			PersonRecord 	person=(PersonRecord )currObj;

			person.loadType(rs.getString(1));
			if (rs.wasNull()) person.loadType(null);	// DB column is null
			person.setName(rs.getString(2));
			if (rs.wasNull()) person.setName(null);	// DB column is null
			person.setFirstName(rs.getString(3));
			if (rs.wasNull()) person.setFirstName(null);	// DB column is null
			person.loadFunction(rs.getString(4));
			if (rs.wasNull()) person.loadFunction(null);	// DB column is null
			person.loadCompany(rs.getString(5));
			if (rs.wasNull()) person.loadCompany(null);	// DB column is null
			person.loadStreetAddress(rs.getString(6));
			if (rs.wasNull()) person.loadStreetAddress(null);	// DB column is null
			person.loadZipCode(rs.getString(7));
			if (rs.wasNull()) person.loadZipCode(null);	// DB column is null
			person.loadCity(rs.getString(8));
			if (rs.wasNull()) person.loadCity(null);	// DB column is null
			person.loadAdState(rs.getString(9));
			if (rs.wasNull()) person.loadAdState(null);	// DB column is null
			person.loadCountry(rs.getString(10));
			if (rs.wasNull()) person.loadCountry(null);	// DB column is null
			person.loadEmail(rs.getString(11));
			if (rs.wasNull()) person.loadEmail(null);	// DB column is null
			person.loadTel1(rs.getString(12));
			if (rs.wasNull()) person.loadTel1(null);	// DB column is null
			person.loadTel2(rs.getString(13));
			if (rs.wasNull()) person.loadTel2(null);	// DB column is null
			person.loadFax(rs.getString(14));
			if (rs.wasNull()) person.loadFax(null);	// DB column is null
			person.loadExtension(rs.getString(15));
			if (rs.wasNull()) person.loadExtension(null);	// DB column is null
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
