package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of TaskManager's select (primkey, etat, debut, fin, intitule, description,
 * resultat) into a ConfigDataManager.
 */
final class RowMap implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		ConfigDataManager row = (ConfigDataManager) target;
		row.setPrimkey(rs.getString(1));
		row.setEtat(rs.getString(2));
		row.setDebut(rs.getTimestamp(3));
		row.setFin(rs.getTimestamp(4));
		row.setIntitule(rs.getString(5));
		row.setDescription(rs.getString(6));
		row.setResultat(rs.getString(7));
	}
}
