package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Date;
import java.sql.Time;

/**
 * The RecordAccessor2 of a RawSourceC (Oracle), with the columns of AuthorBean2: name COD,
 * firstname ELEMKEY, typeCode FIRSTNAME, taskKey NAME, state TYP, created date LASTACC and
 * created time TLASTACC.
 */
public final class DbVariantC extends BeanBase implements RecordAccessor2
{
	private RawSourceC accessRight;

	public DbVariantC(RawSourceC accessRight)
	{
		this.accessRight = accessRight;
	}

	/**
	 * The datastore and the prefix (null: the application default) are set for the class.
	 */
	public DbVariantC(DatastoreJDBC datastore, String prefix)
	{
		accessRight = new RawSourceC(datastore);
		RawSourceC.setDefaultDatastore(datastore);
		RawSourceC.setTablePrefix(prefix == null ? AppSettings.defaults.getSchemaPrefix() : prefix);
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
		accessRight.setTyp(state);
	}

	@Override
	public final void setCreatedTime(Time createdTime)
	{
		accessRight.setTLastAcc(createdTime == null ? null : new java.sql.Timestamp(createdTime.getTime()));
	}

	@Override
	public final Time getCreatedTime()
	{
		return accessRight.getTLastAcc() == null ? null : new Time(accessRight.getTLastAcc().getTime());
	}

	@Override
	public final void setCreatedDate(Date createdDate)
	{
		accessRight.setLastAcc(createdDate == null ? null : new java.sql.Timestamp(createdDate.getTime()));
	}

	@Override
	public final Date getCreatedDate()
	{
		return accessRight.getLastAcc() == null ? null : new Date(accessRight.getLastAcc().getTime());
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
	 * Sets the datastore of the RawSourceC class.
	 */
	@Override
	public final void setHandle(DatastoreConnection handle)
	{
		RawSourceC.setDefaultDatastore(handle.getDatastore());
	}
}
