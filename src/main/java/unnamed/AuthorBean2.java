/*
 * Adapts an AccessRight2 record to the RecordAccessor2 interface. Each getter and setter forwards
 * to one AccessRight2 column accessor, and delete, refresh, insert and update run the matching
 * record operation, turning any exception into a DaoException. The schema prefix and datastore are
 * set through static AccessRight2 calls rather than on the wrapped instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Time;
import java.util.Date;

public final class AuthorBean2 extends BeanBase implements RecordAccessor2
{
	private AccessRight2 accessRight;
	
	public AuthorBean2()
	{
		super();
		accessRight = new AccessRight2();
		AccessRight2.setSchemaPrefix(AppSettings.defaults.getSchemaPrefix());
		// Date(0) is the epoch (millisecond 0), so a new bean's created date and time start there
		// rather than at the current moment.
		Date date = new Date(0);
		this.setCreatedDate(new java.sql.Date(date.getTime()));
		this.setCreatedTime(new java.sql.Time(date.getTime()));
	}
	
	public AuthorBean2(AccessRight2 accessRight)
	{
		super();
		// Uses the given record as is; unlike the other constructors, it sets neither the schema
		// prefix nor the created date and time.
		this.accessRight = accessRight;
	}

	public AuthorBean2(DatastoreJDBC datastore, String prefix)
	{
		super();
		accessRight = new AccessRight2(datastore);
		AccessRight2.setDatastore(datastore);
		// A null prefix falls back to the application default, the same one the no-argument
		// constructor uses.
		if(prefix == null)
			AccessRight2.setSchemaPrefix(AppSettings.defaults.getSchemaPrefix());
		else
			AccessRight2.setSchemaPrefix(prefix);
		Date date = new Date(0);
		this.setCreatedDate(new java.sql.Date(date.getTime()));
		this.setCreatedTime(new java.sql.Time(date.getTime()));
	}

	@Override
	public final String getName()
	{
		// Fields map by accessor, not by name: name uses cod, firstname uses elemkey, typeCode
		// uses firstname, taskKey uses name, and state uses typ. The setters below follow the same
		// pairs.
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
		accessRight.updateCod(name);
	}

	@Override
	public final void setFirstname(String firstname)
	{
		accessRight.updateElemkey(firstname);
	}

	@Override
	public final void setTypeCode(String typeCode)
	{
		accessRight.updateFirstname(typeCode);
	}
	
	@Override
	public final void setTaskKey(String taskKey)
	{
		accessRight.updateName(taskKey);
	}
	
	@Override
	public final void setState(String state)
	{
		accessRight.updateTyp(state);
	}	

	@Override
	public final void delete()
	{
		try
		{
			accessRight.deleteRecord();
		}
		catch(Exception e)
		{
			String s = e.getClass().getName();
			// Matches the exact class name, so only a DAException itself is wrapped with its
			// details. Any other exception, subclasses included, becomes a generic EXCEPTIONFND
			// error carrying its class name. refresh, insert and update handle errors the same
			// way.
			if(s.equals("com.ibm.ivj.eab.dab.DAException"))
			{
				DAException dae = (DAException) e;
				throw new DaoException(dae);
			}
			throw new DaoException("EXCEPTIONFND", e.getClass().getName());		
		}
	}

	@Override
	public final void refresh()
	{
		try
		{
			accessRight.retrieveRecord();
		}	
		catch(Exception e)
		{
			String s = e.getClass().getName();
			if(s.equals("com.ibm.ivj.eab.dab.DAException"))
			{
				DAException dae = (DAException) e;
				throw new DaoException(dae);
			}
			throw new DaoException("EXCEPTIONFND", e.getClass().getName());		
		}
	}
	
	@Override
	public final void insert()
	{
		try
		{
			accessRight.addRecord();
		}
		catch(Exception e)
		{
			String s = e.getClass().getName();
			if(s.equals("com.ibm.ivj.eab.dab.DAException"))
			{
				DAException dae = (DAException) e;
				throw new DaoException(dae);
			}
			throw new DaoException("EXCEPTIONFND", e.getClass().getName());		
		}
	}

	@Override
	public final void update()
	{
		try
		{
			accessRight.updateRecord();
		}
		catch(Exception e)
		{
			String s = e.getClass().getName();
			if(s.equals("com.ibm.ivj.eab.dab.DAException"))
			{
				DAException dae = (DAException) e;
				throw new DaoException(dae);
			}
			throw new DaoException("EXCEPTIONFND", e.getClass().getName());		
		}
	}
	
	@Override
	public final DatastoreConnection getHandle()
	{
		// Builds a new DatastoreConnection around the record's current datastore on each call.
		return new DatastoreConnection(accessRight.getCurrentDatastore());
	}

	@Override
	public final void setHandle(DatastoreConnection handle)
	{
		// Sets the datastore through the static AccessRight2 setter, not on this bean's record
		// alone.
		AccessRight2.setDatastore(handle.getDatastore());
	}	
	
	@Override
	public final void setCreatedTime(Time createdTime)
	{
		// Created time and date are stored in the record's TlastAcc and LastAcc fields.
		accessRight.updateTlastAcc(createdTime);
	}

	@Override
	public final Time getCreatedTime()
	{
		return accessRight.getTlastAcc();
	}

	@Override
	public final void setCreatedDate(java.sql.Date createdDate)
	{
		accessRight.updateLastAcc(createdDate);
	}

	@Override
	public final java.sql.Date getCreatedDate()
	{
		return accessRight.getLastAcc();
	}

}
