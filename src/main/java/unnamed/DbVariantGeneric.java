package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.Time;

/**
 * The RecordAccessor2 of an AccessRight4 (DB2 and Cloudscape), with the columns of AuthorBean2: name COD,
 * firstname ELEMKEY, typeCode FIRSTNAME, taskKey NAME, state TYP, created date LASTACC and
 * created time TLASTACC.
 */
public final class DbVariantGeneric extends BeanBase implements RecordAccessor2
{
	private AccessRight4 accessRight;

	public DbVariantGeneric(AccessRight4 accessRight)
	{
		this.accessRight = accessRight;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public DbVariantGeneric(DatastoreJDBC datastore, String prefix)
	{
		accessRight = new AccessRight4(datastore);
		AccessRight4.setDatastore(datastore);
		AccessRight4.setSchemaPrefix(prefix == null ? AppSettings.defaults.getSchemaPrefix() : prefix);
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
		accessRight.setElemKey(firstname);
	}

	@Override
	public final void setTypeCode(String typeCode)
	{
		accessRight.setFirstName(typeCode);
	}

	@Override
	public final void setTaskKey(String taskKey)
	{
		accessRight.setName(taskKey);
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
		accessRight.setLastAccessDate(createdDate);
	}

	@Override
	public final Date getCreatedDate()
	{
		return accessRight.getLastAccessDate();
	}

	@Override
	public final void insert()
	{
		try
		{
			accessRight.add();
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
			accessRight.retrieve();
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
			accessRight.update();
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
			accessRight.delete();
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
	 * Sets the datastore of the AccessRight4 class.
	 */
	@Override
	public final void setHandle(DatastoreConnection handle)
	{
		AccessRight4.setDatastore(handle.getDatastore());
	}
}
