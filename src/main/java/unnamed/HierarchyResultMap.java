package unnamed;

import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.ResultSet;
import java.sql.SQLException;

final class HierarchyResultMap implements DAMap{
	@Override
	public final void putResultSetInto (DataAccessObject dao, ResultSet rs, boolean primaryKeyOnly){
		ProgramEntry arbore = (ProgramEntry)dao;
		try { 	arbore.setConfigName(rs.getString(1));
			if (rs.wasNull()) 	arbore.setConfigName(null);	 
			arbore.setExtension(rs.getString(2));
			if (rs.wasNull()) 	arbore.setExtension(null);	 
			arbore.setDirectoryName(rs.getString(3));
			if (rs.wasNull()) 	arbore.setDirectoryName(null);	 
			arbore.setFileName(rs.getString(4));
			if (rs.wasNull()) 	arbore.setFileName(null);	 
			arbore.setNicon(rs.getShort(5));
		}
		catch (SQLException e)	{	throw sneakyThrow(e);	}
	}

	// Propagates the checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
