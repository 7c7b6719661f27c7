package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of PersonManager2's select (name, firstname, typ, taskkey, etat) into a TaskPersistent3.
 */
final class RowMap8 implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		TaskPersistent3 row = (TaskPersistent3) target;
		row.setName(rs.getString(1));
		row.setFirstname(rs.getString(2));
		row.updateTyp(rs.getString(3));
		row.setTaskkey(rs.getString(4));
		row.updateEtat(rs.getString(5));
	}
}
