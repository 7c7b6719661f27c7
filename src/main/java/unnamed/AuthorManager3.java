package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Manager for AUTHOR rows. When the manager is asynchronous, each public operation is queued to a
 * background thread and comes back in through _executeAction. The busy flag is always cleared in
 * finally, even when the operation fails.
 */
public final class AuthorManager3 extends DAManager {

	
public AuthorManager3()
{
	super();
}


/**
 * @param ds com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public AuthorManager3(DatastoreJDBC ds )
{
	super(ds);
}


/**
 * Runs the named action, handling deleteFetched() and updateFetched() here.
 * @param methodName java.lang.String
 * @param parms java.lang.Object[]
 */
@Override
public final void _executeAction(java.lang.String methodName, java.lang.Object[] parms)
{

	// These names must match the strings passed to _putOnBackgroundThread below, or a queued call
	// falls through to super._executeAction. open(String) and select(String) are left to super.
	if(methodName.equals("deleteFetched()"))
			{
					deleteFetched();
					return;
			}
	if (methodName.equals("updateFetched()"))
			{
				updateFetched();
				return;
			}
	super._executeAction(methodName, parms);
}


/**
 * Creates the _cachedObject data member.
 * @return DataAccessObject
 */
protected final DataAccessObject _newElement()
{
	// The new element gets this manager's own datastore, which may be null. The
	// getCurrentDatastore() fallbacks are not applied here.
	Author author;
	author = (Author)newElement();
	author.setObjectsDatastore(getObjectsDatastore());
	return author;
}


/**
 * @param isBusy boolean
 */
@Override
protected final void _setBusy(boolean isBusy)
{
	super._setBusy(isBusy);
}


/**
 * Deletes the row the cursor is positioned on.
 */
public final void deleteFetched()
{
	//----------------------
	// Check if backgrounded
	//----------------------
	if((_onBackground() == false) && (isAsynchronous() == true))
		{
		// Queue the call and return. The background thread calls back in with _onBackground() true
		// and runs the rest.
		_putOnBackgroundThread("deleteFetched()", null);
		return;
		}
	try
	{
		if(isOpen() == false) // cursor not open
		{
		  throw new DAException("CURSOR_NOT_OPEN");
		}
		if(!isFetched()) // This Manager is closed or not fetched
		{
		  throw new DAException("ROW_NOT_FETCHED");
		}
		// Positioned delete of the current row of _rs, so the cursor must be open and positioned,
		// as checked above.
		PreparedStatement pStmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + Author.getTablePrefix() + "AUTHOR WHERE CURRENT OF " + _rs.getCursorName()); 
		try
		{
		pStmt.executeUpdate();
		}
		finally
		{
		pStmt.close();
		}
	}
	catch(SQLException se)
	{
		throw new DAException("ERROR_IN_METHOD","deleteFetched() ",se);
	}
	finally
	{
		_setBusy(false);
	}
	// Reached only when the delete succeeded. The row is gone, so fetched is cleared and the
	// cached element loses its pending changes before listeners are told.
	_setFetched(false);
	Author author;
	author = (Author)_cachedObject;
	author.setModified(false);
	_managerSupport.fireDeleteFetchedComplete();
}


/**
 * Overrides _propMan.firePropertyChange
 * @param propertyName java.lang.String
 * @param oldValue java.lang.Object
 * @param newValue java.lang.Object
 */
@Override
protected final void firePropertyChange(String propertyName, java.lang.Object oldValue, java.lang.Object newValue)
{
	super.firePropertyChange(propertyName, oldValue, newValue);
}


/**
 * Returns the getObjectsDatastore() if it is non-null.
 * Else, returns Author.getDatastore().
 * Else, returns DatastoreJDBC.getApplicationDatastore().
 */
public final DatastoreJDBC getCurrentDatastore()
{
	// Fallback order is the manager datastore, then Author.getDatastore(), then the
	// application datastore. The first non-null one wins.
	if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	else if (Author.getDatastore() != null)
		return Author.getDatastore();
	else
		return DatastoreJDBC.getApplicationDatastore();
}


/**
 * Returns the SQL statement prefix for DAManager select methods.
 * @return java.lang.String
 */
private static String selectPrefix()
{
	// The text ends with "AUTHOR T1 " so the caller's clause is appended verbatim and must bring
	// its own keyword. For example, "WHERE T1.TYP = 'A'" gives "... AUTHOR T1 WHERE T1.TYP = 'A'".
	return  "SELECT T1.ELEMKEY," +
					"                    T1.NAME," +
					"                    T1.FIRSTNAME," +
					"                    T1.TYP," +
					"                    T1.TITRE," +
					"                    T1.E_MAIL," +
					"                    T1.MAILDATE," +
					"                    T1.MAILKEY" +
					"         FROM " + Author.getTablePrefix() + "AUTHOR T1 ";
}


/**
 * @return a new Author
 */
protected final DataAccessObject newElement()
{
	return new Author();
}


/**
 * Opens a cursor over the AUTHOR rows selected by the given clause.
 * @param whereClause use blank if none.
 */
@Override
public final void open(String whereClause)
{
	//----------------------
	// Check if backgrounded
	//----------------------
	if((_onBackground() == false) && (isAsynchronous() == true))
		{
		_putOnBackgroundThread("open(String)", new Object[]{whereClause});
		return;
		}
	try
	{
		// If there is no connection then throw exception
		if(getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		// Close cursor if it is open
		if(isOpen())
		  close();
		// A null clause selects every AUTHOR row.
		if(whereClause == null)
		   whereClause = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + whereClause);
		// Options are set before executeQuery so they apply to this result set.
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new AuthorRowMapper();	// RowMapper
		// Marked open only after the query succeeded. Unlike select(), the cursor stays open for
		// later fetches.
		_setOpen(true);
	}
	catch(SQLException se)
	{
		throw new DAException("OPEN_FAILED",se);
	}
	finally
	{
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");
}


/**
 * Reads all AUTHOR rows selected by the given clause into the internal sequence.
 * @param whereClause use blank if none.
 */
public final void select(String whereClause)
{
	//----------------------
	// Check if backgrounded
	//----------------------  
	if((_onBackground() == false) && (isAsynchronous() == true))
		{
		_putOnBackgroundThread("select(String)", new Object[]{whereClause});
		return;
		}
	try
	{
		// If there is no connection then throw exception
		if(getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		// Close cursor if it is open
		if(isOpen())
		  close();
		if(whereClause == null)
		   whereClause = "";
		_stmt = getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + whereClause);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new AuthorRowMapper();	// RowMapper
		// Reads every row into the sequence. _dbclose() then runs in finally whether or not
		// reading failed, so no cursor is left open afterwards.
		_fillInternalSequence();
	}
	catch(SQLException se)
	{
		throw new DAException("SELECT_FAILED",se);
	}
	finally
	{
		_dbclose();
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}


/**
 * Sets the datastore on this manager and on its cached element.
 * @param newObjectsDatastore com.ibm.ivj.eab.dab.DatastoreJDBC
 */
@Override
public final void setObjectsDatastore(DatastoreJDBC newObjectsDatastore)
{
	super.setObjectsDatastore(newObjectsDatastore);
	// Keeps the cached element on the same datastore as the manager. _cachedObject must already
	// exist here.
	Author author = (Author)_cachedObject;
	author.setObjectsDatastore(newObjectsDatastore);
}


/**
 * Writes the changed columns of the cached element to the row the cursor is positioned on.
 */
public final void updateFetched()
{
	//----------------------
	// Check if backgrounded
	//----------------------
	if((_onBackground() == false) && (isAsynchronous() == true))
		{
		_putOnBackgroundThread("updateFetched()", null);
		return;
		}
	AuthorManager3 mn = this;
	Author author = (Author)mn._cachedObject;
	try
	{
		if(mn.isOpen() == false)
		   throw new DAException("CURSOR_NOT_OPEN");
		if(!mn.isFetched()) // This Manager is closed or not fetched
		   throw new DAException("ROW_NOT_FETCHED");
		// An element with no changes is rejected instead of issuing an empty update.
		if(!author.isModified())
		   throw new DAException("NO_CHANGES_MADE");
		if(mn.getCurrentDatastore().haveQuoteChar)
		   DASQLGenerator.QuoteChar = mn.getCurrentDatastore().quoteChar;
		// The generated text is completed with the cursor name. Its placeholders must come in the
		// same order as the binds below: key columns by the key's flags (elemkey, name, firstname,
		// typ), then modifiedFlags (titre, e_mail, maildate, mailkey).
		PreparedStatement pStmt = mn.getCurrentDatastore().getConnection().prepareStatement(Author.sqlGenerator.genUpdateFetched(Author.getTablePrefix(), author.getDataId().modifiedFlags, author.modifiedFlags) + mn._rs.getCursorName());
		try
		{

		// count is the next parameter index. If only name and e_mail changed, name binds to 1 and
		// e_mail to 2.
		int count = 1;
		// Key columns may not be null. Length limits are elemkey 10, name 40, firstname 30 and typ
		// 1 characters.
		if(author.getDataId().modifiedFlags[0])
		{
		if(author.getElemkey() == null)
		{
			throw new DAException("COLUMN_NOT_NULLABLE","elemkey");
		}
		else
		{
			if(author.getElemkey().length() > 10)
			throw new DAException("INVALID_LENGTH","elemkey");
		}
		pStmt.setObject(count++, author.getElemkey(), java.sql.Types.CHAR);
		}
		if(author.getDataId().modifiedFlags[1])
		{
		if(author.getName() == null)
		{
			throw new DAException("COLUMN_NOT_NULLABLE","name");
		}
		else
		{
			if(author.getName().length() > 40)
			throw new DAException("INVALID_LENGTH","name");
		}
		pStmt.setObject(count++, author.getName(), java.sql.Types.VARCHAR);
		}
		if(author.getDataId().modifiedFlags[2])
		{
		if(author.getFirstname() == null)
		{
			throw new DAException("COLUMN_NOT_NULLABLE","firstname");
		}
		else
		{
			if(author.getFirstname().length() > 30)
			throw new DAException("INVALID_LENGTH","firstname");
		}
		pStmt.setObject(count++, author.getFirstname(), java.sql.Types.VARCHAR);
		}
		if(author.getDataId().modifiedFlags[3])
		{
		if(author.getTyp() == null)
		{
			throw new DAException("COLUMN_NOT_NULLABLE","typ");
		}
		else
		{
			if(author.getTyp().length() > 1)
			throw new DAException("INVALID_LENGTH","typ");
		}
		pStmt.setObject(count++, author.getTyp(), java.sql.Types.CHAR);
		}
		// Non-key columns bind SQL NULL when null. Length limits are titre 40, e_mail 70 and
		// mailkey 10 characters.
		if(author.modifiedFlags[0])
		{
		if(author.getTitle() == null)
		{
			pStmt.setNull(count++,java.sql.Types.VARCHAR);
		}
		else
		{
			if(author.getTitle().length() > 40)
			throw new DAException("INVALID_LENGTH","titre");
			pStmt.setObject(count++, author.getTitle(), java.sql.Types.VARCHAR);
		}
		}
		if(author.modifiedFlags[1])
		{
		if(author.getEmail() == null)
		{
			pStmt.setNull(count++,java.sql.Types.VARCHAR);
		}
		else
		{
			if(author.getEmail().length() > 70)
			throw new DAException("INVALID_LENGTH","e_mail");
			pStmt.setObject(count++, author.getEmail(), java.sql.Types.VARCHAR);
		}
		}
		if(author.modifiedFlags[2])
		{
		if(author.getMailDate() == null)
		{
			pStmt.setNull(count++,java.sql.Types.DATE);
		}
		else
		{
			pStmt.setDate(count++,author.getMailDate());
		}
		}
		if(author.modifiedFlags[3])
		{
		if(author.getMailKey() == null)
		{
			// This is the last possible parameter, so count is not advanced.
			pStmt.setNull(count,java.sql.Types.CHAR);
		}
		else
		{
			if(author.getMailKey().length() > 10)
			throw new DAException("INVALID_LENGTH","mailkey");
			pStmt.setObject(count, author.getMailKey(), java.sql.Types.CHAR);
		}
		}
		pStmt.executeUpdate();
		}
		finally
		{
		pStmt.close();
		}
	}
	catch(SQLException se)
	{
		throw new DAException("ERROR_IN_METHOD","updateFetched() ",se);
	}
	finally
	{
		mn._setBusy(false);
	}
	// Runs only after a successful update: pending flags are cleared, then listeners are notified.
	author.setModified(false);
	mn._managerSupport.fireUpdateFetchedComplete();
}
}
