package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.Time;

/**
 * The RecordAccessor2 of an AccessRight (InstantDB), with the columns of AuthorBean2: name COD,
 * firstname ELEMKEY, typeCode FIRSTNAME, taskKey NAME, state TYP, created date LASTACC and
 * created time TLASTACC.
 */
public final class DbVariantE extends BeanBase implements RecordAccessor2
{
	private AccessRight accessRight;

	public DbVariantE(AccessRight accessRight)
	{
		this.accessRight = accessRight;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public DbVariantE(DatastoreJDBC datastore, String prefix)
	{
		accessRight = new AccessRight(datastore);
		AccessRight.setSharedDatastore(datastore);
		AccessRight.setTablePrefix(prefix == null ? AppSettings.defaults.getSchemaPrefix() : prefix);
		setCreatedDate(new Date(0));
		setCreatedTime(new Time(0));
	}

	@Override
	public final String getName()
	{
		return accessRight.getCode();
	}

	@Override
	public final String getFirstname()
	{
		return accessRight.getElemKey();
	}

	@Override
	public final String getTypeCode()
	{
		return accessRight.getFirstName();
	}

	@Override
	public final String getTaskKey()
	{
		return accessRight.getName();
	}

	@Override
	public final String getState()
	{
		return accessRight.getType();
	}

	@Override
	public final void setName(String name)
	{
		accessRight.setCode(name);
	}

	@Override
	public final void setFirstname(String firstname)
	{
		accessRight.setIdElemKey(firstname);
	}

	@Override
	public final void setTypeCode(String typeCode)
	{
		accessRight.setIdFirstName(typeCode);
	}

	@Override
	public final void setTaskKey(String taskKey)
	{
		accessRight.setIdName(taskKey);
	}

	@Override
	public final void setState(String state)
	{
		accessRight.setType(state);
	}

	@Override
	public final void setCreatedTime(Time createdTime)
	{
		accessRight.setLastAccessTime(createdTime);
	}

	@Override
	public final Time getCreatedTime()
	{
		return accessRight.getLastAccessTime();
	}

	@Override
	public final void setCreatedDate(Date createdDate)
	{
		accessRight.setLastAccess(createdDate);
	}

	@Override
	public final Date getCreatedDate()
	{
		return accessRight.getLastAccess();
	}

	@Override
	public final void insert()
	{
		try
		{
			accessRight.add8();
		}
		catch (Exception e)
		{
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void refresh()
	{
		try
		{
			accessRight.retrieve10();
		}
		catch (Exception e)
		{
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void update()
	{
		try
		{
			accessRight.update9();
		}
		catch (Exception e)
		{
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final void delete()
	{
		try
		{
			accessRight.delete10();
		}
		catch (Exception e)
		{
			throw DaoException.wrap(e);
		}
	}

	@Override
	public final DatastoreConnection getHandle()
	{
		return new DatastoreConnection(accessRight.getCurrentDatastore());
	}

	/**
	 * Sets the datastore of the AccessRight class.
	 */
	@Override
	public final void setHandle(DatastoreConnection handle)
	{
		AccessRight.setSharedDatastore(handle.getDatastore());
	}
}
