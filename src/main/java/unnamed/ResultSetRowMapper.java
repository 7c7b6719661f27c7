package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class ResultSetRowMapper
    implements DAMap {
  

public final void putResultSetInto(DataAccessObject dao, ResultSet rs,
                                     boolean duringFetch) throws SQLException {
    ItemRecord3 r= (ItemRecord3)dao;
	 r.setItemNumber(rs.getString(1));
	 if(rs.wasNull()) r.setItemNumber(null);
	 r.setRoomNumber(rs.getString(2));
	 if(rs.wasNull()) r.setRoomNumber(null);
	 r.setCabNumber(rs.getString(3));
	 if(rs.wasNull()) r.setCabNumber(null);
	 r.setBstackNumber(rs.getString(4));
	 if(rs.wasNull()) r.setBstackNumber(null);
	 r.setBinderNumber(rs.getString(5));
	 if(rs.wasNull()) r.setBinderNumber(null);
	 r.setFolderNumber(rs.getString(6));
	 if(rs.wasNull()) r.setFolderNumber(null);
	 r.setCreationDate(rs.getDate(7));
	 if(rs.wasNull()) r.setCreationDate(null);
	 r.setModifData(rs.getDate(8));
	 if(rs.wasNull()) r.setModifData(null);
	 r.setItemState(rs.getString(9));
	 if(rs.wasNull()) r.setItemState(null);
	 r.setItemType(rs.getString(10));
	 if(rs.wasNull()) r.setItemType(null);
	 r.setItemName(rs.getString(11));
	 if(rs.wasNull()) r.setItemName(null);
	 r.setContentType(rs.getString(12));
	 if(rs.wasNull()) r.setContentType(null);
	 r.setReference1(rs.getString(13));
	 if(rs.wasNull()) r.setReference1(null);
	 r.setReference2(rs.getString(14));
	 if(rs.wasNull()) r.setReference2(null);
	 r.setReference3(rs.getString(15));
	 if(rs.wasNull()) r.setReference3(null);
	 r.setAuthorName(rs.getString(16));
	 if(rs.wasNull()) r.setAuthorName(null);
	 r.setAuthorFirstName(rs.getString(17));
	 if(rs.wasNull()) r.setAuthorFirstName(null); }
}
