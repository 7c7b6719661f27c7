/*
 * Adapts a UserNumber2 record to UserSource by passing its getters and setters through, with the
 * serial code mapped to the record's user code. insert, save and load turn the record's exceptions
 * into DaoException. nextKey calls a NEXTUSER stored procedure to allocate the next user and
 * stores what it returns in the record. The datastore constructor also sets UserNumber2's
 * class-level datastore and table prefix, which every UserNumber2 shares.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.CallableStatement;
import java.sql.Types;

public final class UserNumberService extends DatabaseAdapter implements UserSource
{
	private UserNumber2 userNumber;

	public UserNumberService(DatastoreJDBC datastore, String tablePrefix)
	{
            userNumber=new UserNumber2(datastore);
            
            UserNumber2.setDatastore(datastore);
            // A null prefix falls back to the application's default table prefix.
            if(tablePrefix==null)
            {
                UserNumber2.setTablePrefix(AppSettings.settings.getDefaultTablePrefix());
            }
            else
            {
                UserNumber2.setTablePrefix(tablePrefix);
            }
	}

	/**
	 * Leaves UserNumber2's static datastore and prefix untouched, so they must already be set up.
	 */
	public UserNumberService(UserNumber2 userNumber)
	{
		this.userNumber = userNumber;
	}

        	
	@Override
	public final String getDepcod()
	{
		return userNumber.getDepcod();
	}

	@Override
	public final String getSerialCod()
	{
		return userNumber.getUserCode();
	}

	@Override
	public final void setDepcod(String userId)
	{
		userNumber.setDepcod(userId);
	}

	@Override
	public final void setSerialCod(String userName)
	{
		userNumber.setUserCode(userName);
	}

	/**
	 * Exceptions are matched by exact class name, so a DAException is wrapped directly, while any
	 * other exception, including a DAException subclass, becomes EXCEPTIONFND with only its class
	 * name passed along.
	 */
	@Override
	public final void insert()
	{
            try
            {
		userNumber.add();
            }
            catch(Exception ex)
            {
                String exClass=ex.getClass().getName();
                throw rethrow((exClass).equals("com.ibm.ivj.eab.dab.DAException") 
                            ? new DaoException((DAException)ex)
                            : new DaoException("EXCEPTIONFND",exClass));
            }
            
	}

	@Override
	public final void save()
	{
		try
                {
                    userNumber.updateChanged();
                }
                catch(Exception ex)
                {
                    String exClass=ex.getClass().getName();
                    throw rethrow((exClass).equals("com.ibm.ivj.eab.dab.DAException") 
                            ? new DaoException((DAException)ex)
                            : new DaoException("EXCEPTIONFND",exClass));
                }
	}

	/**
	 * Procedure parameters: 1 the table prefix, 2 the user type, 3 the department code sent in and
	 * read back, 4 the allocated user name, 5 a message; the result joins the two, e.g. department
	 * "D1" and user "0042" give "D10042".
	 */
	@Override
	public final String nextKey(int userType)
	{
		CallableStatement proc = null;
		try
		{
		proc = userNumber.getCurrentDatastore().getConnection().prepareCall("Call " + UserNumber2.getTablePrefix() + "\"NEXTUSER\"" + "(?,?,?,?,?) ");
                proc.registerOutParameter(3, Types.CHAR);
		proc.registerOutParameter(4, Types.CHAR);
		proc.registerOutParameter(5, Types.CHAR);
                
                proc.setString(1, UserNumber2.getTablePrefix());
		proc.setInt(2, userType);
                proc.setString(3, userNumber.getDepcod());
                
		proc.execute();
		String userName;
		String userId;
                userName=proc.getString(4);
		userId = proc.getString(3);
                
		// "---" and "+++" signal that no user could be assigned
		if(userName.equals("---") || userName.equals("+++"))
		{
                    // The procedure's message becomes a plain Exception, which the catch below
                    // passes through rethrow unchanged.
                    String errMsg = proc.getString(5);
                    throw new Exception(errMsg);
		}
		setSerialCod(userName);
		setDepcod(userId);
		return userNumber.getDepcod() + userNumber.getUserCode();
		}
		catch(Throwable ex)
		{
			throw rethrow(ex);
		}
		finally
		{
			// Errors from close are ignored so they cannot replace an exception already
			// propagating.
			if(proc != null)
			{
				try
				{
					proc.close();
				}
				catch(java.sql.SQLException ignored)
				{
				}
			}
		}
	}

	@Override
	public final void load(int userType)
	{
		try
                {
                    userNumber.retrieveAndUpdate(userType);
                }
                catch(Exception ex)
                {
                    String exClass=ex.getClass().getName();
                    throw rethrow((exClass).equals("com.ibm.ivj.eab.dab.DAException") 
                            ? new DaoException((DAException)ex)
                            : new DaoException("EXCEPTIONFND",exClass));
                }
	}

	// throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the original throwable leaves as is; the
		// RuntimeException return type only lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}
        
}
