/*
 * Declares a record with name, first name, type code, task key, state, and creation time and date,
 * bound to a DatastoreConnection handle. It offers insert, refresh, delete and update. The
 * implementing class decides how these operations behave, including their order and what happens
 * on failure.
 */
package unnamed;

import java.sql.Date;
import java.sql.Time;

public interface RecordAccessor2 {
	public String getName();

	public String getFirstname();

	public String getTypeCode();

	public String getTaskKey();

	public String getState();

	public void setName(String newValue);

	public void setFirstname(String newValue);

	public void setTypeCode(String newValue);

	public void setTaskKey(String newValue);

	public void setState(String newValue);

	public void setCreatedTime(Time newValue);

	public Time getCreatedTime();

	public void setCreatedDate(Date newValue);

	public Date getCreatedDate();

	/**
	 * The handle is the connection that the insert, refresh, delete and update operations would
	 * use.
	 */
	public void setHandle(DatastoreConnection newValue);

	public DatastoreConnection getHandle();

	public void insert();

	public void refresh();

	public void delete();

	public void update();
}
