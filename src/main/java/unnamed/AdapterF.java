package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;
import java.sql.SQLException;

/** DatabaseAdapter branches POSTGRESQL and SQL_SERVER: wraps the quoted lower-case TUSNBER row UserDepartment. */
final class AdapterF extends DatabaseAdapter
{
	private UserDepartment row;

	AdapterF(DatastoreJDBC datastore, String tablePrefix)
	{
		row = new UserDepartment(datastore);
		UserDepartment.setDefaultDatastore(datastore);
		UserDepartment.setTablePrefix(tablePrefix);
	}

	AdapterF(UserDepartment row)
	{
		this.row = row;
	}

	public final String getDepcod()
	{
		return row.getDepartmentCode();
	}

	public final String getSerialCod()
	{
		return row.getUserCode();
	}

	public final void setDepcod(String depcod)
	{
		row.setDepartmentName(depcod);
	}

	public final void setSerialCod(String usercod)
	{
		row.setUserCode(usercod);
	}

	public final void insert()
	{
		try
		{
			row.add();
		}
		catch(DAException ex)
		{
			throw new DaoException(ex);
		}
	}

	public final void save()
	{
		try
		{
			row.update();
		}
		catch(DAException ex)
		{
			throw new DaoException(ex);
		}
	}

	public final void load(int wait)
	{
		try
		{
			row.retrieve();
		}
		catch(DAException ex)
		{
			throw new DaoException(ex);
		}
	}

	public final String nextKey(int wait)
	{
		CallableStatement proc = null;
		try
		{
			proc = row.getCurrentDatastore().getConnection().prepareCall("Call " + UserDepartment.getTablePrefix() + "\"nextuser\"" + "(?,?,?,?,?) ");
			proc.registerOutParameter(3, 1);
			proc.registerOutParameter(4, 1);
			proc.registerOutParameter(5, 1);
			proc.setString(1, UserDepartment.getTablePrefix());
			proc.setInt(2, wait);
			proc.setString(3, row.getDepartmentCode());
			proc.execute();
			String usercod = proc.getString(4);
			// "---" and "+++" signal that no user could be assigned
			if(usercod.equals("---") || usercod.equals("+++"))
				throw new DAException("ERROR_IN_METHOD", proc.getString(5));
			setSerialCod(usercod);
			setDepcod(proc.getString(3));
			proc.close();
			return getDepcod() + getSerialCod();
		}
		catch(SQLException ex)
		{
			throw new DAException("ERROR_IN_METHOD", "nextKey() ", ex);
		}
		finally
		{
			if(proc != null)
			{
				try
				{
					proc.close();
				}
				catch(SQLException ignored)
				{
				}
			}
		}
	}
}
