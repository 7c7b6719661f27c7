/*
 * Runs SQL against the TPERSON table for PersonRecord2 rows, on top of the DAManager cursor
 * framework. open keeps a result cursor for row-by-row use. select copies all matching rows into
 * the internal sequence and then closes. deleteFetched and updateFetched act on the fetched row
 * through positioned statements, so open and a fetch must come first. When the manager is
 * asynchronous, each of these four operations re-queues itself by name and returns, and
 * _executeAction maps the names back. Each of the four clears the busy flag in a finally block and
 * fires a completion event on success.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class PersonManager4 extends com.ibm.ivj.eab.dab.DAManager {
public PersonManager4() {
	
	super();
}
public PersonManager4(com.ibm.ivj.eab.dab.DatastoreJDBC theConnection) 
{
	super(theConnection);
	
}
/**
 * @param methodName java.lang.String
 * @param parms java.lang.Object
 */
@Override
public final void _executeAction(String methodName, Object [] parms) {

	// Any other name, including those queued by open and select, is passed to the superclass.
	if (methodName.equals("deleteFetched()"))   
		deleteFetched();
	else if (methodName.equals("updateFetched()"))   
		updateFetched();
	else
		super._executeAction(methodName, parms);
		
}
protected final DataAccessObject _newElement() {
		
	// Each new row object is bound to this manager's object-specific datastore, which may be null.
	DataAccessObject localObject = newElement();
	((PersonRecord2)localObject).setObjectsDatastore(getObjectsDatastore());
	return localObject;	    	
}
@Override
protected final void _setBusy(boolean state) {
	
	super._setBusy(state);
}

public final void deleteFetched() {
	
	// When the manager is asynchronous and the call comes from outside the background thread, the
	// call is queued by name and returns at once; the background thread then re-enters here and
	// runs the body.
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("deleteFetched()", null);
		return;	
	}
	try 	{		
		if (!isOpen())  										//cursor not open ?
			throw new DAException("CURSOR_NOT_OPEN");
		
		if (!isFetched())										//current row not fetched ?
				throw new DAException("ROW_NOT_FETCHED");
			
		// A positioned delete removes the row under the open cursor, so it needs the cursor name
		// of the result set that open created.
		PreparedStatement deleteStmt = 
					getCurrentDatastore().getConnection().prepareStatement(
					"DELETE FROM " + PersonRecord2.getSchemaPrefix() + "\"TPERSON\""
					+ " WHERE CURRENT OF " + _rs.getCursorName());
		
		try {
			deleteStmt.executeUpdate();
		} finally {
			deleteStmt.close();
		}
		
	}	
	catch (SQLException se) {
		
		// Only SQL failures are wrapped here. The steps after this block sit outside the try, so
		// they run only when the delete succeeded.
		throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", se);
	} 
	finally {  	
		
		_setBusy(false);
	}
	
	// After the delete no row is fetched, and the cached row is marked unmodified so it is not
	// seen as holding pending changes.
	_setFetched(false);
	
	((PersonRecord2) _cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete();	
}
/**
 * @param param1 java.lang.String
 * @param param2 java.lang.Object
 * @param param3 java.lang.Object
 */
@Override
protected final void firePropertyChange(java.lang.String param1, java.lang.Object param2, java.lang.Object param3) {
	super.firePropertyChange(param1, param2, param3);
}
/**
 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
 */

public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	
	//If there is an object specific datastore use it
	
	if (getObjectsDatastore() != null) 
		return getObjectsDatastore();
		
	//If there is a global datastore use it
			
	else  if (PersonRecord2.getSharedDatastore() != null) 
		return PersonRecord2.getSharedDatastore();
		
	//If there is an application wide datastore use it.
		
	else 
		return 	com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
}
private static String buildSelectQuery () 
{
	// The caller's where clause is appended verbatim after the alias and its trailing space. It
	// must therefore carry its own WHERE keyword, for example WHERE T1."CITY" = 'Lyon'; an empty
	// clause selects every row.
	return "SELECT T1.\"TYPE\",                    " +
				   "T1.\"NAME\",                    " +
				   "T1.\"FIRSTNAME\",                    " +
				   "T1.\"FONCTION\",                    " +
				   "T1.\"COMPANY\",                    " +
				   "T1.\"STREETADDRESS\",                    " +
				   "T1.\"ZIPCODE\",                    " +
				   "T1.\"CITY\",                    " +
				   "T1.\"ADSTATE\",                    " +
				   "T1.\"COUNTRY\",                    " +
				   "T1.\"E_MAIL\",                    " +
				   "T1.\"TEL1\",                    " +
				   "T1.\"TEL2\",                    " +
				   "T1.\"FAX\",                    " +
				   "T1.\"EXTENSION\"         " +
				   "FROM " + PersonRecord2.getSchemaPrefix() + "\"TPERSON\" T1 ";			   
}
/**
 * @return com.ibm.ivj.eab.dab.DataAccessObject
 */
protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
	
	return new PersonRecord2();
}

@Override
public final void open(String whereClause) {

	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("open(String)", new Object[] {whereClause});
		return;
	}
	try	{
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		
		// Any cursor already open is closed first, so this manager holds only one result set at a
		// time.
		if (isOpen())
			close();	
					
		// A null clause means no filter, so the bare SELECT reads every TPERSON row.
		if (whereClause == null)
			whereClause = "";
					
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new RowMap14();
		// The cursor stays open after return, so rows can be fetched and then updated or deleted
		// in place.
		_setOpen(true);
					
	} catch (SQLException se) { 
		throw new DAException("OPEN_FAILED", se);
	} finally {
		_setBusy(false);
	}
	
	_managerSupport.fireOpenComplete("open(String)");

}

public final void select(String whereClause) {

	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("select(String)", new Object[] {whereClause});
		return;
	}

	try	{
		
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		
		if (isOpen())
			close();		

		if (whereClause == null)
			whereClause = "";
					
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + whereClause);
		_setStmtOptions();
		_rs = _stmt.executeQuery();

		_map = new RowMap14();	
		// All rows are copied before the finally block closes the statement and result set, so
		// nothing stays open after select, even on failure.
		_fillInternalSequence();
						
	} catch (SQLException se) { 		
		throw new DAException("SELECT_FAILED", se);
	} finally {
		_dbclose();
		_setBusy(false);
	}

	_managerSupport.fireSelectComplete("select(String)");	
}
@Override
public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC con) {
	
	// The cached row object is given the same datastore, so its own operations use this manager's
	// connection.
	super.setObjectsDatastore(con);
	((PersonRecord2) _cachedObject).setObjectsDatastore(con);
}

public final void updateFetched() {
	
	if (!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("updateFetched()", null);
		return;	
	}

	PersonRecord2 currentObject = (PersonRecord2) _cachedObject;
	
	int i;
	
	try	{		
		// The checks run in order and require an open cursor, a fetched row, and at least one
		// change on that row.
		if (!isOpen())										//cursor not open ?
			throw new DAException("CURSOR_NOT_OPEN");
		
		if (!isFetched())										//current row not fetched ?
				throw new DAException("ROW_NOT_FETCHED");
		
		if (!currentObject.isModified()) 			//changes made ?
			throw new DAException("NO_CHANGES_MADE");
			
		// When the datastore defines a quote character, it is copied into the static generator
		// setting, which then applies to SQL generated for any datastore afterwards.
		if (getCurrentDatastore().haveQuoteChar == true) 
			DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;		
			
		// The cursor name is appended directly to the generated text, which must therefore end in
		// a positioned-update clause. The SET columns come from the key's dirty flags first, then
		// from the record's.
		String   updString = PersonRecord2.sqlGenerator.genUpdateFetched 
															(PersonRecord2.getSchemaPrefix(),currentObject.getDataId().dirtyFlags, 
														  currentObject.dirtyFlags);
		
		PreparedStatement updateStmt = 
					getCurrentDatastore().getConnection().prepareStatement(updString + _rs.getCursorName());
		try {
		
		// The blocks below must follow the generator's column order and skip clean fields, so i
		// counts only dirty ones. If only name and city changed, name binds to 1 and city to 2;
		// reordering the blocks would misbind values.
		i = 1;
		
		// Name and first name come from the key's flags and may not be null; a null value throws
		// COLUMN_NOT_NULLABLE before any SQL runs.
		if (currentObject.getDataId().dirtyFlags[0]) 	{
			if (currentObject.getName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "name");
			if (currentObject.getName().length() > 40)
				throw new DAException("INVALID_LENGTH", "name");
			updateStmt.setObject(i++,currentObject.getName(), java.sql.Types.VARCHAR);	
		}
		
		if (currentObject.getDataId().dirtyFlags[1]) 	{
			if (currentObject.getFirstName() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
			if (currentObject.getFirstName().length() > 30)
				throw new DAException("INVALID_LENGTH", "firstname");
			updateStmt.setObject(i++,currentObject.getFirstName(), java.sql.Types.VARCHAR);	
		}
		
		
		// Record columns are nullable: a null binds SQL NULL of the column's type, while an
		// over-long value, such as a two-character type, throws INVALID_LENGTH.
		if (currentObject.dirtyFlags[0])	{
			if (currentObject.getType() == null)
				updateStmt.setNull(i++, java.sql.Types.CHAR);
			else {
				if (currentObject.getType().length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				updateStmt.setObject(i++,currentObject.getType(), java.sql.Types.CHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[1])	{
			if (currentObject.getFonction() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getFonction().length() > 60)
					throw new DAException("INVALID_LENGTH", "fonction");
				updateStmt.setObject(i++,currentObject.getFonction(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[2])	{
			if (currentObject.getCompany() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getCompany().length() > 60)
					throw new DAException("INVALID_LENGTH", "company");
				updateStmt.setObject(i++,currentObject.getCompany(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[3])	{
			if (currentObject.getStreetAddress() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getStreetAddress().length() > 70)
					throw new DAException("INVALID_LENGTH", "streetaddress");
				updateStmt.setObject(i++,currentObject.getStreetAddress(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[4])	{
			if (currentObject.getZipCode() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getZipCode().length() > 10)
					throw new DAException("INVALID_LENGTH", "zipcode");
				updateStmt.setObject(i++,currentObject.getZipCode(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[5])	{
			if (currentObject.getCity() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getCity().length() > 30)
					throw new DAException("INVALID_LENGTH", "city");
				updateStmt.setObject(i++,currentObject.getCity(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[6])	{
			if (currentObject.getAdState() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getAdState().length() > 30)
					throw new DAException("INVALID_LENGTH", "adstate");
				updateStmt.setObject(i++,currentObject.getAdState(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[7])	{
			if (currentObject.getCountry() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getCountry().length() > 30)
					throw new DAException("INVALID_LENGTH", "country");
				updateStmt.setObject(i++,currentObject.getCountry(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[8])	{
			if (currentObject.getEMail() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getEMail().length() > 70)
					throw new DAException("INVALID_LENGTH", "e_mail");
				updateStmt.setObject(i++,currentObject.getEMail(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[9])	{
			if (currentObject.getTel1() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getTel1().length() > 20)
					throw new DAException("INVALID_LENGTH", "tel1");
				updateStmt.setObject(i++,currentObject.getTel1(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[10])	{
			if (currentObject.getTel2() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getTel2().length() > 20)
					throw new DAException("INVALID_LENGTH", "tel2");
				updateStmt.setObject(i++,currentObject.getTel2(), java.sql.Types.VARCHAR);	
			}	
		}
		
		if (currentObject.dirtyFlags[11])	{
			if (currentObject.getFax() == null)
				updateStmt.setNull(i++, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getFax().length() > 20)
					throw new DAException("INVALID_LENGTH", "fax");
				updateStmt.setObject(i++,currentObject.getFax(), java.sql.Types.VARCHAR);	
			}	
		}
		
		// This is the last possible parameter, so i is used without incrementing.
		if (currentObject.dirtyFlags[12])	{
			if (currentObject.getExtension() == null)
				updateStmt.setNull(i, java.sql.Types.VARCHAR);
			else {
				if (currentObject.getExtension().length() > 6)
					throw new DAException("INVALID_LENGTH", "extension");
				updateStmt.setObject(i, currentObject.getExtension(), java.sql.Types.VARCHAR);	
			}	
		}
		
				
		updateStmt.executeUpdate();
		} finally {
			updateStmt.close();
		}
		
	}	
	catch (SQLException se) {			
		// Validation DAExceptions thrown above pass through unchanged; only SQL errors are
		// wrapped, and the inner finally has already closed the statement.
		throw new DAException("ERROR_IN_METHOD", "updateFetched() ", se);
	} 
	finally {  	
		_setBusy(false);
	}
	
	
	// This is reached only after a successful update. The row is marked unmodified, so a second
	// call without new changes fails with NO_CHANGES_MADE.
	currentObject.setModified(false);
	_managerSupport.fireUpdateFetchedComplete();	



}
}
