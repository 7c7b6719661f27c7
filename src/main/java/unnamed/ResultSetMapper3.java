/*
 * Copies the current row of a JDBC result set into a PersonObject2. It reads columns 1 to 15 by
 * position and passes each value to the matching setter, so the query that feeds it must list
 * those columns in that order. If a read throws SQLException, the object is left partly filled and
 * the exception is rethrown unchecked.
 */
package unnamed;

final class ResultSetMapper3 implements com.ibm.ivj.eab.dab.DAMap {
/**
 * Fill in the PersonObject2 with the first fifteen columns of the ResultSet.
 */
final public void putResultSetInto(com.ibm.ivj.eab.dab.DataAccessObject dataObject, java.sql.ResultSet rs, boolean queryJoins) {

	PersonObject2 pbo = (PersonObject2)dataObject;

	try {
	pbo.setName(rs.getString(1));
	// wasNull refers only to the column read last, so it has to be checked straight after each
	// getString and before the next column is fetched.
	if (rs.wasNull()) pbo.setName(null);
	pbo.setFirstName(rs.getString(2));
	if (rs.wasNull()) pbo.setFirstName(null);
	pbo.setDepcod(rs.getString(3));
	if (rs.wasNull()) pbo.setDepcod(null);
	pbo.setUsercod(rs.getString(4));
	if (rs.wasNull()) pbo.setUsercod(null);
	pbo.setBcasekey(rs.getString(5));
	if (rs.wasNull()) pbo.setBcasekey(null);
	pbo.setBcase1key(rs.getString(6));
	if (rs.wasNull()) pbo.setBcase1key(null);
	pbo.setTrashkey(rs.getString(7));
	if (rs.wasNull()) pbo.setTrashkey(null);
	pbo.setHomekey(rs.getString(8));
	if (rs.wasNull()) pbo.setHomekey(null);
	pbo.setRmailkey(rs.getString(9));
	if (rs.wasNull()) pbo.setRmailkey(null);
	pbo.setSmailkey(rs.getString(10));
	if (rs.wasNull()) pbo.setSmailkey(null);
	pbo.setLogsmailkey(rs.getString(11));
	if (rs.wasNull()) pbo.setLogsmailkey(null);
	pbo.setPanel1(rs.getString(12));
	if (rs.wasNull()) pbo.setPanel1(null);
	pbo.setPanel2(rs.getString(13));
	if (rs.wasNull()) pbo.setPanel2(null);
	pbo.setPanel3(rs.getString(14));
	if (rs.wasNull()) pbo.setPanel3(null);
	pbo.setPanel4(rs.getString(15));
	if (rs.wasNull()) pbo.setPanel4(null);


	} catch (java.sql.SQLException sqe) {
		throw sneakyThrow(sqe);
	}
}
/**
 * Rethrows the given exception unchanged without declaring it.
 */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
	// The cast to T is erased at run time, so the checked SQLException propagates unchanged while
	// the declared return type stays RuntimeException.
	throw (T) thrown;
}
}
