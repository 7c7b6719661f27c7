package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Copies a row of TelemManager3's select (PRIMKEY, TYPE, NICON, NAME, DIRNAME, TYPELEM, REF1, REF2,
 * REF3, NBCONT, POSTIT, OBJET, MODEST, COD) into a StatementWrapper.
 */
final class RowMap13 implements DAMap {

	public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
		StatementWrapper row = (StatementWrapper) target;
		row.setPrimkey(rs.getString(1));
		row.setType(rs.getString(2));
		row.setNicon(rs.getShort(3));
		row.setName(rs.getString(4));
		row.setDirname(rs.getString(5));
		row.setTypelem(rs.getString(6));
		row.setRef1(rs.getString(7));
		row.setRef2(rs.getString(8));
		row.setRef3(rs.getString(9));
		row.setNbcont(rs.getInt(10));
		row.setPostit(rs.getString(11));
		row.setObjet(rs.getString(12));
		row.setModest(rs.getString(13));
		row.setCod(rs.getString(14));
	}
}
