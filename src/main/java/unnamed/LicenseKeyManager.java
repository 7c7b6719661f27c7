package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

/**
* Manager class for LICKEY.
* @see     LicenseKey2
*/
public final class LicenseKeyManager extends DAManager
{
	/**
	* Create a LicenseKeyManager&nbsp;with no data.
	*/
	public LicenseKeyManager() 
	{
		super();
	}
	/**
	* Create a LicenseKeyManager&nbsp;with the input DatastoreJDBC.
	*/
	public LicenseKeyManager(DatastoreJDBC datastore) 
	{
		super(datastore);
	}
	/**
	* Execute the action with the input method name.
	*/
	public final void _executeAction(String methodName, Object args[]) 
	{
		// These names must match the strings queued by deleteFetched and updateFetched; all others
		// are handled by the superclass.
		if(methodName.equals("deleteFetched()"))
			deleteFetched();
		else if(methodName.equals("updateFetched()"))
			updateFetched();
		else
			super._executeAction(methodName, args);
	}
	/**
	* Return a new LicenseKey2 with its datastore set to this
	*  manager objects datastore.
	* @return A new LicenseKey2 with the objects datastore information set up.
	*/
	protected final DataAccessObject _newElement() 
	{
		DataAccessObject dataObject = newElement();
		((LicenseKey2)dataObject).setObjectsDatastore(getObjectsDatastore());
		return dataObject;
	}
	/**
	* Set the busy state.
	*/
	protected final void _setBusy(boolean b) 
	{
		super._setBusy(b);
	}
	/**
	* Delete the fetched record. The cursor is not moved.
	*/
	public final void deleteFetched() 
	{
		// Runs inline on the background thread or in synchronous mode; otherwise it queues itself
		// and returns at once.
		if(_onBackground() == true || isAsynchronous() == false)
		{
			// do stuff now
			try
			{
				if(!isOpen())
					throw new DAException("CURSOR_NOT_OPEN");
				if(!isFetched())
					throw new DAException("ROW_NOT_FETCHED");
				PreparedStatement stmt = getCurrentDatastore()

				.getConnection().prepareStatement("DELETE FROM " + LicenseKey2.getSchemaPrefix() + "\"LICKEY\" WHERE CURRENT OF " + _rs.getCursorName());
				try
				{
					stmt.executeUpdate();
				}
				finally
				{
					stmt.close();
				}
			}
			catch (SQLException e)
			{
				throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
			}
			finally
			{
				// Busy is cleared even on failure, but the fetched state and completion event
				// below only change after a successful delete.
				_setBusy(false);
			}
			_setFetched(false);
			((LicenseKey2)_cachedObject).setModified(false);
			_managerSupport.fireDeleteFetchedComplete();
		}
		else
		{
			// put on background thread
			_putOnBackgroundThread("deleteFetched()", null);
		}
	}
	/**
	* Fire an attribute event for the manager&#39;s PropertyChangeListeners.
	*/
	protected final void firePropertyChange(String attributeName, Object o, Object n) 
	{
		super.firePropertyChange(attributeName, o, n);
	}
	/**
	* Return the DatastoreJDBC to use in the current manager.
	* @return The original datastore, the LicenseKey2 datastore, or the application datastore - depending on which one is available.
	*/
	public final DatastoreJDBC getCurrentDatastore() 
	{
		// Fallback order: this manager's own datastore, then the LicenseKey2 default, then the
		// application datastore.
		if(getObjectsDatastore() != null)
			return getObjectsDatastore();
		else if(LicenseKey2.getDefaultDatastore() != null)
			return LicenseKey2.getDefaultDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	/** 
	* Generate prefix for the SELECT statement. Uses table correlation name T1 and precedes all column names with T1.
	*/
	private static String buildSelectPrefix() 
	{
		// The column order here must match the positional reads in RowMap5.
		return "SELECT T1.\"PRIMKEY\",                    T1.\"ORIGINKEY\",                    T1.\"TYPE\",                    T1.\"RELEASE\",                    T1.\"VERSION\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"GLOBALKEY\"         FROM " + LicenseKey2.getSchemaPrefix() + "\"LICKEY\" T1 ";
	}
	/**
	* Create a new LicenseKey2 without any initial populated fields.
	*/
	protected final DataAccessObject newElement() 
	{
		return new LicenseKey2();
	}
	/**
	* Open the cursor with the given where clause appended to the select statement.
	*/
	public final void open(String where)
	{
		if(_onBackground() == true || isAsynchronous() == false)
		{
			// do stuff now
			try
			{
				if(getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				if(isOpen())
					close();
				// A null clause selects every row. Any clause is appended verbatim after the
				// alias, so it must supply its own WHERE keyword.
				if(where == null)
					where = "";
				_stmt = getCurrentDatastore()

				.getConnection().prepareStatement(buildSelectPrefix() + where);
				_setStmtOptions();
				_rs = _stmt.executeQuery();
				_map = new RowMap5();
				_setOpen(true);
			}
			catch (SQLException e)
			{
				throw new DAException("OPEN_FAILED", e);
			}
			finally
			{
				_setBusy(false);
			}
			_managerSupport.fireOpenComplete("open(String)");
		}
		else
		{
			// put on background thread
			_putOnBackgroundThread("open(String)", new Object[] {where});
		}
	}
	/**
	* Fill the manager's internal sequence with the selected rows and close the cursor.
	* @see		DAManager
	*/
	public final void select(String whereClause) 
	{
		if(_onBackground() == true || isAsynchronous() == false)
		{
			// do stuff now
			try
			{
				if(getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				if(isOpen())
					close();
				if(whereClause == null)
					whereClause = "";
				_stmt = getCurrentDatastore()

				.getConnection().prepareStatement(buildSelectPrefix() + whereClause);
				_setStmtOptions();
				_rs = _stmt.executeQuery();
				/* refresh the manager */
				_map = new RowMap5();
				_fillInternalSequence();
			}
			catch (SQLException e)
			{
				throw new DAException("SELECT_FAILED", e);
			}
			finally
			{
				// close the cursor				
				_dbclose();
				_setBusy(false);
			}

			_managerSupport.fireSelectComplete("select(String)");
		}
		else
		{
			// put on background thread
			_putOnBackgroundThread("select(String)", new Object[] {whereClause});
		}
	}
	public final void setObjectsDatastore(DatastoreJDBC connection) 
	{
		// The cached record is kept on the same connection as the manager.
		super.setObjectsDatastore(connection);
		((LicenseKey2)_cachedObject).setObjectsDatastore(connection);
	}
	/**
	* Write back changes in the fetched record to the database. The cursor is not moved.
	*/
	public final void updateFetched() 
	{
		if(_onBackground() == true || isAsynchronous() == false)
		{
			// do stuff now
			LicenseKey2 buffer = (LicenseKey2)_cachedObject;
			try
			{
				if(!isOpen())
					throw new DAException("CURSOR_NOT_OPEN");
				if(!isFetched())
					throw new DAException("ROW_NOT_FETCHED");
				if(!buffer.isModified())
					throw new DAException("NO_CHANGES_MADE");
				if (getCurrentDatastore().haveQuoteChar)
					DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
				int argIndex = 1;
				PreparedStatement stmt = getCurrentDatastore()

					.getConnection().prepareStatement(LicenseKey2.sqlGenerator.genUpdateFetched(LicenseKey2.getSchemaPrefix(),buffer.getId().changed,buffer.changed) + _rs.getCursorName());
				try
				{
				if(buffer.getId().changed[0])
				{
					if(buffer.getPrimKey() != null)
					{
						// Length limits are in characters: primkey and originkey 10; type, release
						// and version 1; name 40; firstname and globalkey 30.
						if( buffer.getPrimKey().length() > 10 )
							throw new DAException("INVALID_LENGTH", "primkey");
						stmt.setObject(argIndex++, buffer.getPrimKey(), Types.CHAR);
					}
					else
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
				}
				if(buffer.changed[0])
				{
					if(buffer.getOriginKey() != null)
					{
						if( buffer.getOriginKey().length() > 10 )
							throw new DAException("INVALID_LENGTH", "originkey");
						stmt.setObject(argIndex++, buffer.getOriginKey(), Types.CHAR);
					}
					else
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "originkey");
					}
				}
				if(buffer.changed[1])
				{
					if(buffer.getType() != null)
					{
						if( buffer.getType().length() > 1 )
							throw new DAException("INVALID_LENGTH", "type");
						stmt.setObject(argIndex++, buffer.getType(), Types.CHAR);
					}
					else
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "type");
					}
				}
				if(buffer.changed[2])
				{
					if(buffer.getRelease() != null)
					{
						if( buffer.getRelease().length() > 1 )
							throw new DAException("INVALID_LENGTH", "release");
						stmt.setObject(argIndex++, buffer.getRelease(), Types.CHAR);
					}
					else
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "release");
					}
				}
				// version, name and firstname may be set to NULL; the other columns reject null
				// with COLUMN_NOT_NULLABLE.
				if(buffer.changed[3])
					if(buffer.getVersion() != null)
					{
						if( buffer.getVersion().length() > 1 )
							throw new DAException("INVALID_LENGTH", "version");
						stmt.setObject(argIndex++, buffer.getVersion(), Types.CHAR);
					}
					else
					{
						stmt.setNull(argIndex++, Types.CHAR); // NULL
					}
				if(buffer.changed[4])
					if(buffer.getName() != null)
					{
						if( buffer.getName().length() > 40 )
							throw new DAException("INVALID_LENGTH", "name");
						stmt.setObject(argIndex++, buffer.getName(), Types.CHAR);
					}
					else
					{
						stmt.setNull(argIndex++, Types.CHAR); // NULL
					}
				if(buffer.changed[5])
					if(buffer.getFirstName() != null)
					{
						if( buffer.getFirstName().length() > 30 )
							throw new DAException("INVALID_LENGTH", "firstname");
						stmt.setObject(argIndex++, buffer.getFirstName(), Types.CHAR);
					}
					else
					{
						stmt.setNull(argIndex++, Types.CHAR); // NULL
					}
				if(buffer.changed[6])
				{
					if(buffer.getGlobalKey() != null)
					{
						if( buffer.getGlobalKey().length() > 30 )
							throw new DAException("INVALID_LENGTH", "globalkey");
						// globalkey is the last possible parameter, so argIndex is not advanced
						// after it.
						stmt.setObject(argIndex, buffer.getGlobalKey(), Types.VARCHAR);
					}
					else
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "globalkey");
					}
				}
				stmt.executeUpdate();
				}
				finally
				{
					stmt.close();
				}
			}
			catch (SQLException e)
			{
				throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
			}
			finally
			{
				_setBusy(false);
			}
			// Runs only after a successful update; after any validation or SQL error the record
			// stays modified.
			buffer.setModified(false);
			_managerSupport.fireUpdateFetchedComplete();
		}
		else
		{
			// put on background thread
			_putOnBackgroundThread("updateFetched()", null);
		}
	}
}
