package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of TaskPersonManager's select (name, firstname, typ, taskkey, etat) into a Task2.
 */
final class TaskPersonMap implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		Task2 row = (Task2) target;
		row.setName(rs.getString(1));
		row.setFirstName(rs.getString(2));
		row.setTypeInternal(rs.getString(3));
		row.setTaskKey(rs.getString(4));
		row.setStateInternal(rs.getString(5));
	}
}
