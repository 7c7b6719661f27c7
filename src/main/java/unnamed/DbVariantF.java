package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.Time;

/**
 * The RecordAccessor2 of an AccessRightDao (PostgreSQL), with the columns of AuthorBean2: name COD,
 * firstname ELEMKEY, typeCode FIRSTNAME, taskKey NAME, state TYP, created date LASTACC and
 * created time TLASTACC.
 */
public final class DbVariantF extends BeanBase implements RecordAccessor2
{
	private AccessRightDao accessRight;

	public DbVariantF(AccessRightDao accessRight)
	{
		this.accessRight = accessRight;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public DbVariantF(DatastoreJDBC datastore, String prefix)
	{
		accessRight = new AccessRightDao(datastore);
		AccessRightDao.setClassDatastore(datastore);
		AccessRightDao.setSchemaPrefix(prefix == null ? AppSettings.defaults.getSchemaPrefix() : prefix);
		setCreatedDate(new Date(0));
		setCreatedTime(new Time(0));
	}

	@Override
	public final String getName()
	{
		return accessRight.getCod();
	}

	@Override
	public final String getFirstname()
	{
		return accessRight.getElemkey();
	}

	@Override
	public final String getTypeCode()
	{
		return accessRight.getFirstname();
	}

	@Override
	public final String getTaskKey()
	{
		return accessRight.getName();
	}

	@Override
	public final String getState()
	{
		return accessRight.getTyp();
	}

	@Override
	public final void setName(String name)
	{
		accessRight.setCod(name);
	}

	@Override
	public final void setFirstname(String firstname)
	{
		accessRight.setElemkey(firstname);
	}

	@Override
	public final void setTypeCode(String typeCode)
	{
		accessRight.setFirstname(typeCode);
	}

	@Override
	public final void setTaskKey(String taskKey)
	{
		accessRight.setName(taskKey);
	}

	@Override
	public final void setState(String state)
	{
		accessRight.setTyp(state);
	}

	@Override
	public final void setCreatedTime(Time createdTime)
	{
		accessRight.setTlastacc(createdTime == null ? null : new java.sql.Timestamp(createdTime.getTime()));
	}

	@Override
	public final Time getCreatedTime()
	{
		return accessRight.getTlastacc() == null ? null : new Time(accessRight.getTlastacc().getTime());
	}

	@Override
	public final void setCreatedDate(Date createdDate)
	{
		accessRight.setLastacc(createdDate == null ? null : new java.sql.Timestamp(createdDate.getTime()));
	}

	@Override
	public final Date getCreatedDate()
	{
		return accessRight.getLastacc() == null ? null : new Date(accessRight.getLastacc().getTime());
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
	 * Sets the datastore of the AccessRightDao class.
	 */
	@Override
	public final void setHandle(DatastoreConnection handle)
	{
		AccessRightDao.setClassDatastore(handle.getDatastore());
	}
}
