/*
 * Copies one JDBC row into a ProgramEntry by column position. Columns 1 to 4 are strings and
 * column 5 is a short, so the SELECT that feeds this mapper must list its columns in that order.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class HierarchyResultMap implements DAMap{
	@Override
	public final void putResultSetInto (DataAccessObject dao, ResultSet rs, boolean primaryKeyOnly){
		ProgramEntry entry = (ProgramEntry)dao;
		try { 	entry.setConfigName(rs.getString(1));
			if (rs.wasNull()) 	entry.setConfigName(null);	 
			entry.setExtension(rs.getString(2));
			if (rs.wasNull()) 	entry.setExtension(null);	 
			entry.setDirectoryName(rs.getString(3));
			if (rs.wasNull()) 	entry.setDirectoryName(null);	 
			entry.setFileName(rs.getString(4));
			if (rs.wasNull()) 	entry.setFileName(null);	 
			// getShort returns 0 for SQL NULL and has no wasNull check here, so a NULL icon
			// becomes 0.
			entry.setNicon(rs.getShort(5));
		}
		catch (SQLException e)	{	throw sneakyThrow(e);	}
	}

	// Propagates the checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is unchecked, so a checked SQLException is thrown as-is past putResultSetInto,
		// which cannot declare it.
		throw (T) thrown;
	}
}
