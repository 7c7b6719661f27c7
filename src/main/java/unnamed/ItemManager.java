package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class ItemManager extends DAManager
{
	//constructors
	public ItemManager()
	{
		super();
	}
	public ItemManager(final DatastoreJDBC datastore)
	{
		super(datastore);
	}
	public final void _executeAction(String method, Object args[])
	{
		if(method.equals("deleteFetched()"))
		{
			deleteFetched();
			return;
		}
		if(method.equals("updateFetched()"))
		{
			updateFetched();
			return;
		} else
		{
		
			super._executeAction(method, args);
			return;
		}
	}
	protected final DataAccessObject _newElement()
	{
		DataAccessObject result = newElement();		
		((ItemRecord) result).setObjectsDatastore(getObjectsDatastore());
		return result;
	}
	protected final void _setBusy(boolean busy)
	{
		super._setBusy(busy);
	}
	public final void deleteFetched()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try
		{
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			PreparedStatement ps;
			ps=getCurrentDatastore().getConnection()
			.prepareStatement("DELETE FROM " + ItemRecord.getTablePrefix() + "ITEM WHERE CURRENT OF " + _rs.getCursorName());
			try
			{
				ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
		}
		catch(SQLException sqlex)
		{
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlex);
		}
		finally
		{
			_setBusy(false);
		}
		_setFetched(false);
		((ItemRecord) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}
	protected final void firePropertyChange(String name, Object oldVal, Object newVal)
	{
		super.firePropertyChange(name, oldVal, newVal);
	}
	public final DatastoreJDBC getCurrentDatastore()
	{
		if(getObjectsDatastore() != null)
			return getObjectsDatastore();
		if(ItemRecord.getDefaultDatastore() != null)
			return ItemRecord.getDefaultDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	private static String buildSelectQuery()
	{
                StringBuffer select = new StringBuffer("SELECT ");
                select.append("T1.ITEMNUMBER, ");select.append("                   ");
                select.append("T1.ROOMNUMBER, ");select.append("                   ");
                select.append("T1.CABNUMBER, ");select.append("                   ");
                select.append("T1.BSTACKNUMBER, ");select.append("                   ");
                select.append("T1.BINDERNUMBER, ");select.append("                   ");
                select.append("T1.FOLDERNUMBER, ");select.append("                   ");
                select.append("T1.CREATIONDATE, ");select.append("                   ");
                select.append("T1.MODIFDATA, ");select.append("                   ");
                select.append("T1.ITEMSTATE, ");select.append("                   ");
                select.append("T1.ITEMTYPE, ");select.append("                   ");
                select.append("T1.ITEMNAME, ");select.append("                   ");
                select.append("T1.CONTENTTYPE, ");select.append("                   ");
                select.append("T1.REFERENCE1, ");select.append("                   ");
                select.append("T1.REFERENCE2, ");select.append("                   ");
                select.append("T1.REFERENCE3, ");select.append("                   ");
                select.append("T1.AUTHORNAME, ");select.append("                   ");
                select.append("T1.AUTHORFIRSTNAME ");select.append("        ");
                select.append("FROM "+ItemRecord.getTablePrefix()+"ITEM T1 ");
                return select.toString();
	}
	protected final DataAccessObject newElement()
	{
		return (DataAccessObject) new ItemRecord();
	}
	public final void open(String whereClause)
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("open(String)", new Object[] { whereClause });
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if(isOpen())
				close();
			if(whereClause == null)
				whereClause = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new RecordResultSetMap();
			_setOpen(true);
		}
		catch(SQLException sqlex)
		{
			throw new DAException("OPEN_FAILED", sqlex);
		}
		finally
		{
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)");
	}
	public final void select(String whereClause)
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("select(String)", new Object[] { whereClause });
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if(isOpen())
				close();
			if(whereClause == null)
				whereClause = "";			
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);		
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new RecordResultSetMap();
			_fillInternalSequence();
		}
		catch(SQLException sqlex)
		{
			throw new DAException("SELECT_FAILED", sqlex);
		}
		finally
		{
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}
	public final void setObjectsDatastore(DatastoreJDBC datastore)
	{
		super.setObjectsDatastore(datastore);
		((ItemRecord) _cachedObject).setObjectsDatastore(datastore);
	}
	public final void updateFetched()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		ItemRecord obj = (ItemRecord) _cachedObject;
		try
		{
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			if(!obj.isModified())
				throw new DAException("NO_CHANGES_MADE");
                        // generated SQL uses the datastore's quote character
                        if(getCurrentDatastore().haveQuoteChar)
                        {
                            DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
                        }
                        
                        PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement(ItemRecord.sqlGenerator.genUpdateFetched(ItemRecord.getTablePrefix(), null, obj.changedFlags) + _rs.getCursorName());
                        try
                        {
                        
			int parameterIndex = 1;
			if (obj.changedFlags[0]) 
			{
                                if (obj.getItemNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
                                }
				else
                                {
                                        if (obj.getItemNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemnumber");
                                        }
                                        ps.setObject(parameterIndex++, obj.getItemNumber(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[1]) 
			{
                                if (obj.getRoomNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "roomnumber");
                                }
				else
                                {
                                        if (obj.getRoomNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "roomnumber");
                                        }
                                        ps.setObject(parameterIndex++, obj.getRoomNumber(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[2]) 
			{
                                if (obj.getCabNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "cabnumber");
                                }
				else
                                {
                                        if (obj.getCabNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "cabnumber");
                                        }
                                        ps.setObject(parameterIndex++, obj.getCabNumber(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[3]) 
			{
                                if (obj.getBstackNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "bstacknumber");
                                }
				else
                                {
                                        if (obj.getBstackNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "bstacknumber");
                                        }
                                        ps.setObject(parameterIndex++, obj.getBstackNumber(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[4]) 
			{
                                if (obj.getBinderNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "bindernumber");
                                }
				else
                                {
                                        if (obj.getBinderNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "bindernumber");
                                        }
                                        ps.setObject(parameterIndex++, obj.getBinderNumber(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[5]) 
			{
                                if (obj.getFolderNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "foldernumber");
                                }
				else
                                {
                                        if (obj.getFolderNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "foldernumber");
                                        }
                                        ps.setObject(parameterIndex++, obj.getFolderNumber(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[6]) 
			{
                                if (obj.getCreationDate() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "creationdate");
                                }
				else
                                {
                                        ps.setDate(parameterIndex++, obj.getCreationDate());
                                }
			}
			if (obj.changedFlags[7]) 
			{
                                if (obj.getModifData() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
                                }
				else
                                {
                                        ps.setDate(parameterIndex++, obj.getModifData());
                                }
			}
			if (obj.changedFlags[8]) 
			{
                                if (obj.getItemState() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
                                }
				else
                                {
                                        if (obj.getItemState().length() > 1)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemstate");
                                        }
                                        ps.setObject(parameterIndex++, obj.getItemState(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[9]) 
			{
                                if (obj.getItemType() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
                                }
				else
                                {
                                        if (obj.getItemType().length() > 1)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemtype");
                                        }
                                        ps.setObject(parameterIndex++, obj.getItemType(), Types.CHAR);
                                }
			}
			if (obj.changedFlags[10]) 
			{
                                if (obj.getItemName() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
                                }
				else
                                {
                                        if (obj.getItemName().length() > 255)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemname");
                                        }
                                        ps.setObject(parameterIndex++, obj.getItemName(), Types.VARCHAR);
                                }
			}
			if (obj.changedFlags[11]) 
			{
                                if (obj.getContentType() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (obj.getContentType().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "contenttype");
                                        }
                                        ps.setObject(parameterIndex++, obj.getContentType(), Types.VARCHAR);
                                }
			}
			if (obj.changedFlags[12]) 
			{
                                if (obj.getReference1() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (obj.getReference1().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "reference1");
                                        }
                                        ps.setObject(parameterIndex++, obj.getReference1(), Types.VARCHAR);
                                }
			}
			if (obj.changedFlags[13]) 
			{
                                if (obj.getReference2() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (obj.getReference2().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "reference2");
                                        }
                                        ps.setObject(parameterIndex++, obj.getReference2(), Types.VARCHAR);
                                }
			}
			if (obj.changedFlags[14]) 
			{
                                if (obj.getReference3() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (obj.getReference3().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "reference3");
                                        }
                                        ps.setObject(parameterIndex++, obj.getReference3(), Types.VARCHAR);
                                }
			}
			if (obj.changedFlags[15]) 
			{
                                if (obj.getAuthorName() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
                                }
				else
                                {
                                        if (obj.getAuthorName().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "authorname");
                                        }
                                        ps.setObject(parameterIndex++, obj.getAuthorName(), Types.VARCHAR);
                                }
			}
			if (obj.changedFlags[16]) 
			{
                                if (obj.getAuthorFirstName() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
                                }
				else
                                {
                                        if (obj.getAuthorFirstName().length() > 30)
                                        {
                                                throw new DAException("INVALID_LENGTH", "authorfirstname");
                                        }
                                        ps.setObject(parameterIndex, obj.getAuthorFirstName(), Types.VARCHAR);
                                }
			}
			ps.executeUpdate();
			}
			finally
			{
				ps.close();
			}
		}
		catch(SQLException sqlex)
		{
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlex);
		}
		finally
		{
			_setBusy(false);
		}
                obj.setModified(false);
                _managerSupport.fireUpdateFetchedComplete();
	}
}
