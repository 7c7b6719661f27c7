package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of TaskManager3's select (PRIMKEY, ETAT, DEBUT, FIN, INTITULE, DESCRIPTION,
 * RESULTAT) into a CursorSource.
 */
final class RowMap7 implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		CursorSource row = (CursorSource) target;
		row.setPrimkey(rs.getString(1));
		row.setEtat(rs.getString(2));
		row.setDebut(rs.getDate(3));
		row.setFin(rs.getDate(4));
		row.setIntitule(rs.getString(5));
		row.setDescription(rs.getString(6));
		row.setResultat(rs.getString(7));
	}
}
