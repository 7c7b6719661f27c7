/*
 * Reads, deletes and updates rows of the ITEM table (prefixed by ItemRecord's table prefix) over
 * JDBC inside the DAManager framework. open and select both run the same seventeen-column SELECT
 * with a caller-supplied SQL suffix. open keeps the result set as a cursor. select fills the
 * manager's internal sequence and then calls _dbclose. deleteFetched and updateFetched act only on
 * the row the open cursor is positioned on, using WHERE CURRENT OF with that cursor's name. Each
 * public operation on an asynchronous manager first hands itself to the background thread by a
 * method-name string, and runs for real when called again there.
 */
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
	/**
	 * Dispatches background calls by exact name: "deleteFetched()" and "updateFetched()" are run
	 * here, and any other name, including "open(String)" and "select(String)", goes to the
	 * superclass with its args, so a misspelt name silently falls through.
	 */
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
	/**
	 * Builds each new record through newElement and gives it this manager's object datastore, so
	 * records read or written through the manager use the same connection source; the cast holds
	 * because newElement always creates an ItemRecord.
	 */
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
		// On the caller's thread of an asynchronous manager the call is only queued and returns at
		// once; the real work happens when the background thread re-enters this method, where
		// _onBackground() is true.
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try
		{
			// Both preconditions are checked before any statement is prepared: a cursor from
			// open() must exist and a row must currently be fetched.
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			PreparedStatement ps;
			// The positioned delete removes only the row _rs is on, so _rs must be the live result
			// set left by open(); select() leaves no such cursor.
			ps=getCurrentDatastore().getConnection()
			.prepareStatement("DELETE FROM " + ItemRecord.getTablePrefix() + "ITEM WHERE CURRENT OF " + _rs.getCursorName());
			try
			{
				ps.executeUpdate();
			}
			finally
			{
				// The inner finally releases the statement even when executeUpdate fails, before
				// the outer catch wraps the error.
				ps.close();
			}
		}
		catch(SQLException sqlex)
		{
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlex);
		}
		finally
		{
			// The busy flag is cleared on success and on failure alike.
			_setBusy(false);
		}
		// Reached only when nothing was thrown: the row is marked as no longer fetched, the cached
		// record's modified flag is cleared, then listeners hear of completion.
		_setFetched(false);
		((ItemRecord) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}
	protected final void firePropertyChange(String name, Object oldVal, Object newVal)
	{
		super.firePropertyChange(name, oldVal, newVal);
	}
	/**
	 * Picks the datastore in a fixed order: the one set on this object, else ItemRecord's default,
	 * else the application-wide one; it can return null only if all three are unset, which open
	 * and select check for.
	 */
	public final DatastoreJDBC getCurrentDatastore()
	{
		if(getObjectsDatastore() != null)
			return getObjectsDatastore();
		if(ItemRecord.getDefaultDatastore() != null)
			return ItemRecord.getDefaultDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	/**
	 * Builds the query prefix that callers' SQL is appended to. The padding spaces are only
	 * whitespace. The text ends in "ITEM T1 " with a trailing space, so a suffix such as "WHERE
	 * T1.ITEMSTATE = 'A'" joins directly and can use the T1 alias. The table prefix is read on
	 * every call, so a changed prefix applies from the next open or select.
	 */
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
	/**
	 * Opens a cursor that stays live after returning, which deleteFetched and updateFetched need.
	 */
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
			// An already open cursor is closed first so its statement and result set are not
			// replaced while still held.
			if(isOpen())
				close();
			// A null suffix selects every row of the table.
			if(whereClause == null)
				whereClause = "";
			// The suffix is appended verbatim to the SQL text rather than bound as a parameter, so
			// it must itself be complete SQL, such as a WHERE or ORDER BY clause.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);
			// Statement options are applied after preparing and before executing, the only window
			// where they can affect this query.
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new RecordResultSetMap();
			// The open flag is set only after the query succeeded, so a failed open leaves the
			// manager closed.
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
		// The completion event fires only when no exception escaped; the busy flag was already
		// cleared by the finally block.
		_managerSupport.fireOpenComplete("open(String)");
	}
	/**
	 * Unlike open, this reads all matching rows into the internal sequence and never sets the open
	 * flag, so positioned deletes and updates cannot follow it.
	 */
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
			// _dbclose runs in the finally block, on success and after a failed query or fill
			// alike.
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}
	/**
	 * Propagates the datastore to the cached record as well, so the manager and the record it
	 * edits resolve the same connection.
	 */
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
		// The cached record holds the new values to write and the per-column flags saying which
		// ones changed.
		ItemRecord item = (ItemRecord) _cachedObject;
		try
		{
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			// An unmodified record raises NO_CHANGES_MADE instead of issuing an UPDATE with
			// nothing to set.
			if(!item.isModified())
				throw new DAException("NO_CHANGES_MADE");
                        // generated SQL uses the datastore's quote character
                        if(getCurrentDatastore().haveQuoteChar)
                        {
                            // QuoteChar is a static field of the generator, so setting it here
                            // affects every later generated statement in the process, not only
                            // this one.
                            DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
                        }
                        
                        // The generator builds the UPDATE from the changed flags, and the cursor
                        // name is appended directly to its text to target the fetched row.
                        PreparedStatement ps = getCurrentDatastore().getConnection().prepareStatement(ItemRecord.sqlGenerator.genUpdateFetched(ItemRecord.getTablePrefix(), null, item.changedFlags) + _rs.getCursorName());
                        try
                        {
                        
			// The index advances only for changed columns, so positions stay dense: with only
			// flags 1 and 10 set, roomnumber binds at 1 and itemname at 2.
			int parameterIndex = 1;
			// Flags 0 to 5 are the six number columns: each must be non-null, at most 10
			// characters, and is bound as CHAR.
			if (item.changedFlags[0]) 
			{
                                if (item.getItemNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemnumber");
                                }
				else
                                {
                                        if (item.getItemNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemnumber");
                                        }
                                        ps.setObject(parameterIndex++, item.getItemNumber(), Types.CHAR);
                                }
			}
			if (item.changedFlags[1]) 
			{
                                if (item.getRoomNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "roomnumber");
                                }
				else
                                {
                                        if (item.getRoomNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "roomnumber");
                                        }
                                        ps.setObject(parameterIndex++, item.getRoomNumber(), Types.CHAR);
                                }
			}
			if (item.changedFlags[2]) 
			{
                                if (item.getCabNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "cabnumber");
                                }
				else
                                {
                                        if (item.getCabNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "cabnumber");
                                        }
                                        ps.setObject(parameterIndex++, item.getCabNumber(), Types.CHAR);
                                }
			}
			if (item.changedFlags[3]) 
			{
                                if (item.getBstackNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "bstacknumber");
                                }
				else
                                {
                                        if (item.getBstackNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "bstacknumber");
                                        }
                                        ps.setObject(parameterIndex++, item.getBstackNumber(), Types.CHAR);
                                }
			}
			if (item.changedFlags[4]) 
			{
                                if (item.getBinderNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "bindernumber");
                                }
				else
                                {
                                        if (item.getBinderNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "bindernumber");
                                        }
                                        ps.setObject(parameterIndex++, item.getBinderNumber(), Types.CHAR);
                                }
			}
			if (item.changedFlags[5]) 
			{
                                if (item.getFolderNumber() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "foldernumber");
                                }
				else
                                {
                                        if (item.getFolderNumber().length() > 10)
                                        {
                                                throw new DAException("INVALID_LENGTH", "foldernumber");
                                        }
                                        ps.setObject(parameterIndex++, item.getFolderNumber(), Types.CHAR);
                                }
			}
			// Both date columns reject null and are bound with setDate with no length check.
			if (item.changedFlags[6]) 
			{
                                if (item.getCreationDate() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "creationdate");
                                }
				else
                                {
                                        ps.setDate(parameterIndex++, item.getCreationDate());
                                }
			}
			if (item.changedFlags[7]) 
			{
                                if (item.getModifData() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "modifdata");
                                }
				else
                                {
                                        ps.setDate(parameterIndex++, item.getModifData());
                                }
			}
			// The state and type columns hold at most one character.
			if (item.changedFlags[8]) 
			{
                                if (item.getItemState() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemstate");
                                }
				else
                                {
                                        if (item.getItemState().length() > 1)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemstate");
                                        }
                                        ps.setObject(parameterIndex++, item.getItemState(), Types.CHAR);
                                }
			}
			if (item.changedFlags[9]) 
			{
                                if (item.getItemType() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemtype");
                                }
				else
                                {
                                        if (item.getItemType().length() > 1)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemtype");
                                        }
                                        ps.setObject(parameterIndex++, item.getItemType(), Types.CHAR);
                                }
			}
			// The name column allows up to 255 characters and is bound as VARCHAR.
			if (item.changedFlags[10]) 
			{
                                if (item.getItemName() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "itemname");
                                }
				else
                                {
                                        if (item.getItemName().length() > 255)
                                        {
                                                throw new DAException("INVALID_LENGTH", "itemname");
                                        }
                                        ps.setObject(parameterIndex++, item.getItemName(), Types.VARCHAR);
                                }
			}
			// Content type and the three reference columns are nullable: a null is bound as a
			// VARCHAR NULL, which still uses up a position so later indexes stay aligned; non-null
			// values are limited to 40 characters.
			if (item.changedFlags[11]) 
			{
                                if (item.getContentType() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (item.getContentType().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "contenttype");
                                        }
                                        ps.setObject(parameterIndex++, item.getContentType(), Types.VARCHAR);
                                }
			}
			if (item.changedFlags[12]) 
			{
                                if (item.getReference1() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (item.getReference1().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "reference1");
                                        }
                                        ps.setObject(parameterIndex++, item.getReference1(), Types.VARCHAR);
                                }
			}
			if (item.changedFlags[13]) 
			{
                                if (item.getReference2() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (item.getReference2().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "reference2");
                                        }
                                        ps.setObject(parameterIndex++, item.getReference2(), Types.VARCHAR);
                                }
			}
			if (item.changedFlags[14]) 
			{
                                if (item.getReference3() == null)
				{
                                        ps.setNull(parameterIndex++, Types.VARCHAR);
                                }
				else
                                {
                                        if (item.getReference3().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "reference3");
                                        }
                                        ps.setObject(parameterIndex++, item.getReference3(), Types.VARCHAR);
                                }
			}
			// Author name is required and limited to 40 characters.
			if (item.changedFlags[15]) 
			{
                                if (item.getAuthorName() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "authorname");
                                }
				else
                                {
                                        if (item.getAuthorName().length() > 40)
                                        {
                                                throw new DAException("INVALID_LENGTH", "authorname");
                                        }
                                        ps.setObject(parameterIndex++, item.getAuthorName(), Types.VARCHAR);
                                }
			}
			// Author first name is required and limited to 30 characters.
			if (item.changedFlags[16]) 
			{
                                if (item.getAuthorFirstName() == null)
                                {
                                        throw new DAException("COLUMN_NOT_NULLABLE", "authorfirstname");
                                }
				else
                                {
                                        if (item.getAuthorFirstName().length() > 30)
                                        {
                                                throw new DAException("INVALID_LENGTH", "authorfirstname");
                                        }
                                        // This is the final position, so the index is used without
                                        // being advanced.
                                        ps.setObject(parameterIndex, item.getAuthorFirstName(), Types.VARCHAR);
                                }
			}
			// Every validation error is thrown before this line, so a single invalid changed field
			// means nothing is written.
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
                // The modified flag is cleared only after a successful update, so a failed update
                // leaves the record marked as changed.
                item.setModified(false);
                _managerSupport.fireUpdateFetchedComplete();
	}
}
