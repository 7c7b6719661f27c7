package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of TaskPersManager's select (name, firstname, typ, taskkey, etat) into a DataAccessHelper.
 */
final class RowMap2 implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		DataAccessHelper row = (DataAccessHelper) target;
		row.setDirectory(rs.getString(1));
		row.setLabel(rs.getString(2));
		row.setExtension(rs.getString(3));
		row.setFileName(rs.getString(4));
		row.setCode(rs.getString(5));
	}
}
