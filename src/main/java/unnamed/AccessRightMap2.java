/*
 * Copies one result set row into a PersonObject by reading the first fifteen columns as strings in
 * a fixed order: element key, name, first name, type, code, the two last-access values, then
 * columns 8 to 15. The column positions must match the select list of the query that produced the
 * result set. An SQLException reaches the caller unwrapped, even though the method declares no
 * checked exceptions.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Encapsulates the mapping from the result set row to 
 * the PersonObject object.
 * Keeps the mapping code out of the PersonObject itself.
 */
final class AccessRightMap2 implements DAMap {
	/*
	 * the row of the result set will be placed into the PersonObject object obj
	 */
	public final void putResultSetInto(DataAccessObject _gbodaObject, ResultSet _gbodaResultSet, boolean forFetch) {
		// The cast throws ClassCastException if the object passed in is not a PersonObject;
		// forFetch is not read.
		PersonObject obj = (PersonObject)_gbodaObject;
		try {
					String val;
		
		// Each wasNull check must come right after its getString, because wasNull only reports on
		// the column read last; on SQL NULL the setter is called a second time with null.
		val = _gbodaResultSet.getString(1);
		obj.setElemKey(val);
		if (_gbodaResultSet.wasNull()) obj.setElemKey(null);
		val = _gbodaResultSet.getString(2);
		obj.setName(val);
		if (_gbodaResultSet.wasNull()) obj.setName(null);
		val = _gbodaResultSet.getString(3);
		obj.setFirstName(val);
		if (_gbodaResultSet.wasNull()) obj.setFirstName(null);
		val = _gbodaResultSet.getString(4);
		obj.setType(val);
		if (_gbodaResultSet.wasNull()) obj.setType(null);
		val = _gbodaResultSet.getString(5);
		obj.setCode(val);
		if (_gbodaResultSet.wasNull()) obj.setCode(null);
		val = _gbodaResultSet.getString(6);
		obj.setLastAccess(val);
		if (_gbodaResultSet.wasNull()) obj.setLastAccess(null);
		val = _gbodaResultSet.getString(7);
		obj.setTimeLastAccess(val);
		if (_gbodaResultSet.wasNull()) obj.setTimeLastAccess(null);
		val = _gbodaResultSet.getString(8);
		obj.setColumn8(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn8(null);
		val = _gbodaResultSet.getString(9);
		obj.setColumn9(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn9((String)null);
		val = _gbodaResultSet.getString(10);
		obj.setColumn10(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn10(null);
		val = _gbodaResultSet.getString(11);
		obj.setColumn11(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn11(null);
		val = _gbodaResultSet.getString(12);
		obj.setColumn12(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn12(null);
		val = _gbodaResultSet.getString(13);
		obj.setColumn13(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn13(null);
		val = _gbodaResultSet.getString(14);
		obj.setColumn14(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn14(null);
		val = _gbodaResultSet.getString(15);
		obj.setColumn15(val);
		if (_gbodaResultSet.wasNull()) obj.setColumn15(null);
		}
		catch ( SQLException e) {
			// sneakyThrow never returns, so this throw is never reached; it only satisfies the
			// compiler that the method ends here.
			throw sneakyThrow(e);
		} 
	} 

	/*
	 * rethrows a checked exception without declaring it
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at run time, so no check happens and the checked exception is
		// thrown as though it were unchecked.
		throw (T) thrown;
	}
}
