package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.SQLException;

/** DatabaseAdapter branch INSTANT_DB: wraps the unquoted TUSNBER row UserNumber. */
final class AdapterE extends DatabaseAdapter
{
	private UserNumber row;

	AdapterE(DatastoreJDBC datastore, String tablePrefix)
	{
		row = new UserNumber(datastore);
		UserNumber.setDatastore(datastore);
		UserNumber.setSchemaPrefix(tablePrefix);
	}

	AdapterE(UserNumber row)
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
		row.setDataIdField(depcod);
	}

	public final void setSerialCod(String usercod)
	{
		row.setUserCode(usercod);
	}

	public final void insert()
	{
		try
		{
			row.insert();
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
			row.updateRow();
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
			String key = nextUser(row.getCurrentDatastore(), UserNumber.getSchemaPrefix(), wait, row.getDepartmentCode());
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
