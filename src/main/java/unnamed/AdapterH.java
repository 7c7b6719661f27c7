package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.SQLException;

/** DatabaseAdapter branch HSQL: wraps the HSQL TUSNBER row DateUtil2. */
final class AdapterH extends DatabaseAdapter
{
	private DateUtil2 row;

	AdapterH(DatastoreJDBC datastore, String tablePrefix)
	{
		row = new DateUtil2(datastore);
		DateUtil2.setDatastore(datastore);
		DateUtil2.setTablePrefix(tablePrefix);
	}

	AdapterH(DateUtil2 row)
	{
		this.row = row;
	}

	public final String getDepcod()
	{
		return row.getDepcod();
	}

	public final String getSerialCod()
	{
		return row.getUserCode();
	}

	public final void setDepcod(String depcod)
	{
		row.setDepcod(depcod);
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
			row.updateChanged();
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
			// HSQLDB 1.8 has no SELECT ... FOR UPDATE: the row's plain read
			row._executeAction("retrieve()", null);
		}
		catch(DAException ex)
		{
			throw new DaoException(ex);
		}
	}

	public final String nextKey(int wait)
	{
		try
		{
			String key = nextUser(row.getCurrentDatastore(), DateUtil2.getTablePrefix(), wait, row.getDepcod());
			setDepcod(key.substring(0, 2));
			setSerialCod(key.substring(2));
			return key;
		}
		catch(SQLException ex)
		{
			throw new DAException("ERROR_IN_METHOD", "nextKey() ", ex);
		}
	}
}
