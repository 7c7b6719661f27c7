package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.SQLException;

public  final class HierarchyManager3 extends DAManager  {
/** Default constructor.
 */
public HierarchyManager3() {
	super();
}
/** Overloaded constructor that takes in a datastore.
 *
 * @param datastore The datastore to use for this manager
 */
public HierarchyManager3(com.ibm.ivj.eab.dab.DatastoreJDBC datastore) {
	super(datastore);
}
/** Runs the named action; deleteFetched() and updateFetched() are handled here, everything else by the superclass.
 *
 * @param methodName the method name with its parentheses and parameter types
 * @param args the arguments of the action
 */
@Override
public final  void _executeAction( String  methodName, Object[]  args)  {
	if ( methodName .equals("deleteFetched()")) {
		deleteFetched();
		return;
	}
	if ( methodName .equals("updateFetched()")) {
		updateFetched();
		return;
	}
	super._executeAction(methodName , args);
}
/** Create a new business object and return it. */
protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement(){
	DataSource object;
	object= (DataSource)newElement();
	object.setObjectsDatastore( getObjectsDatastore() );
	return object;
}
/** This method sets the datastore busy flag. */
@Override
protected final  void _setBusy(boolean  newBusyState)  {
	super._setBusy(newBusyState);
}
/** Performs a SQL DELETE of the currently fetched row, using the open cursor. */

public final  void deleteFetched()  {
	// Verify if we are currently running on the background thread.
	if (( _onBackground()  == false) && ( isAsynchronous()  == true)) { 
		_putOnBackgroundThread("deleteFetched()", null);
		return;
	}
	try {
		// Make sure the cursor is open.
		if (isOpen()  == false) { 
			throw new DAException("CURSOR_NOT_OPEN");
		}
		// Make sure the row is fetched.
		if (isFetched()  == false) { 
			throw new DAException("ROW_NOT_FETCHED");
		}
		java.sql.PreparedStatement stmt;
		stmt = 
			getCurrentDatastore().getConnection().prepareStatement(
			"DELETE FROM " + 
			DataSource.tablePrefix() + "" + "\"hierar\" WHERE CURRENT OF " + _rs.getCursorName());
		try {
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	} catch (java.sql.SQLException objS ) {
		throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", objS);
	} finally { 
		_setBusy(false);
	}
	_setFetched(false);
	((DataSource) _cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete();
}
/** Fires a property change event through the superclass.
 *
 * @param  aPropertyName   - the field that has changed
 * @param  oldObject    - the old value
 * @param  newObject    - the new value
 */
@Override
protected final  void firePropertyChange(String  aPropertyName, Object  oldObject, Object  newObject) {
		super.firePropertyChange(aPropertyName, oldObject, newObject);
}
/** This method returns the current datastore on which this manager operates. */

public final com.ibm.ivj.eab.dab.DatastoreJDBC  getCurrentDatastore()  {

	/* Datastore order of seniority:
	 * 	1) objectsDatastore
	 * 	2) the record class datastore
	 * 	3) the application datastore
	 */
	if ( getObjectsDatastore() != null)
		return getObjectsDatastore();
	if ( DataSource.getClassDatastore() != null) 
		return DataSource.getClassDatastore();
	else 
		return DatastoreJDBC.getApplicationDatastore();
}
/** This method returns the select prefix (everything up to the WHERE clause) for this manager. */

private static String  selectPrefix()  {
	return "SELECT T1.\"elemkey\",                    T1.\"parekey\",                    T1.\"chilnb\",                    T1.\"sallekey\",                    T1.\"armkey\",                    T1.\"doskey\",                    T1.\"claskey\",                    T1.\"interkey1\",                    T1.\"interkey2\",                    T1.\"interkey3\",                    T1.\"interkey4\",                    T1.\"interkey5\",                    T1.\"interkey6\",                    T1.\"interkey7\",                    T1.\"interkey8\",                    T1.\"foldkey\",                    T1.\"creation\",                    T1.\"modif\",                    T1.\"lastacc\",                    T1.\"tlastacc\",                    T1.\"dupcop\",                    T1.\"tdupcop\",                    T1.\"tmodif\",                    T1.\"etat\",                    T1.\"protacc\"         FROM " + DataSource.tablePrefix() + "" + "\"hierar\" T1 ";
}
/** Creates a new, empty record. */

protected final com.ibm.ivj.eab.dab.DataAccessObject  newElement()  {
	return new DataSource();
}
/** Opens a cursor over the rows selected by the given clause.
 ** @param  queryString java.lang.String - the text appended to the select prefix
 */
@Override
public final  void open(String queryString)  {
	// Verify if we are currently running on the background thread.
	if (( _onBackground()  == false) && ( isAsynchronous()  == true)) { 
		_putOnBackgroundThread("open(String)", new Object[] {queryString});
		return;
	}
	try {
		if ( getCurrentDatastore()  == null) 
			throw new DAException("NO_CONNECT_EXIST");
		if (isOpen()  == true) { 
			close();
		}
		// Null verification
		if (queryString == null) { 
			queryString = "";
		}
		_stmt =
			( getCurrentDatastore() .getConnection()).prepareStatement(selectPrefix() + queryString);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new RowMap4();	
		_setOpen(true);
	} catch (SQLException objE) { throw new DAException("OPEN_FAILED", objE); }
	finally { 
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");
}
/** Reads all rows selected by the given clause into the internal sequence.
 ** @param  queryString 	java.lang.String - The text of the Where clause
 */

public final  void select(String queryString)  {
	// Verify if we are currently running on the background thread.
	if (( _onBackground()  == false) && ( isAsynchronous()  == true)) { 
		_putOnBackgroundThread("select(String)", new Object[] {queryString});
		return;
	}
	
	try {
		if ( getCurrentDatastore()  == null) 
			throw new DAException("NO_CONNECT_EXIST");
		if (isOpen()  == true) { 
			close();
		}
		// Null verification
		if (queryString == null) { 
			queryString = "";
		}
		_stmt =
			( getCurrentDatastore() .getConnection()).prepareStatement(selectPrefix() + queryString);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new RowMap4();	
		_fillInternalSequence();
	} catch (SQLException objE) { throw new DAException("SELECT_FAILED", objE); }
	finally { 
		_dbclose();
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}
/** Sets the objectsDatastore of the manager and also of its cached object.
 *
 ** @param  datastore  - the new datastore for the objectsDatastore.
 */
@Override
public final  void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC  datastore)  {
	super.setObjectsDatastore(datastore);	
	((DataSource) _cachedObject).setObjectsDatastore(datastore);
}
/** This method will update the modifications made to the currently fetched cached row in the internal sequence.<br>
 * It will use the currently open cursor to issue the update. */

public final  void updateFetched()  {
	// Verify if we are currently running on the background thread.
	if (( _onBackground()  == false) && ( isAsynchronous()  == true)) { 
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}
	java.sql.PreparedStatement stmt = null;
	DataSource object = (DataSource) _cachedObject;
		
	try {
		// Make sure the cursor is open.
		if (isOpen()  == false) { 
			throw new DAException("CURSOR_NOT_OPEN");
		}
		// Make sure the row is fetched.
		if (isFetched()  == false) { 
			throw new DAException("ROW_NOT_FETCHED");
		}
		// Checking to see if any changes need to be performed on the object.
		if (object.isModified()  == false) { 
			throw new DAException("NO_CHANGES_MADE");
		}
		// Use the datastore's quote character for the generated SQL.
		if (getCurrentDatastore().haveQuoteChar) {
			DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;;
		}
		int nextParam = 1;
		String columnString = DataSource.updateGenerator.genUpdateFetched(DataSource.tablePrefix(), object.getKey().changed, object.columnModified);
		stmt = getCurrentDatastore().getConnection().prepareStatement(columnString + _rs.getCursorName());
								
		if (object.getKey().changed[0] == true) {
			if ( object.getElemkey()  == null) {
				throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
			}
			if ((object.getElemkey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "elemkey");
			}
			stmt.setObject(nextParam++, object.getElemkey() , java.sql.Types.CHAR);
		}
	if (object.columnModified[0] == true) {
		if ( object.getParekey()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getParekey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "parekey");
			}
			stmt.setObject(nextParam++, object.getParekey() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[1] == true) {
		if ( object.getChilnb()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.INTEGER);
		}else  {
			stmt.setObject(nextParam++, object.getChilnb() , java.sql.Types.INTEGER);
					
		}
	}
	if (object.columnModified[2] == true) {
		if ( object.getSallekey()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getSallekey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "sallekey");
			}
			stmt.setObject(nextParam++, object.getSallekey() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[3] == true) {
		if ( object.getArmkey()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getArmkey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "armkey");
			}
			stmt.setObject(nextParam++, object.getArmkey() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[4] == true) {
		if ( object.getDoskey()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getDoskey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "doskey");
			}
			stmt.setObject(nextParam++, object.getDoskey() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[5] == true) {
		if ( object.getClaskey()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getClaskey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "claskey");
			}
			stmt.setObject(nextParam++, object.getClaskey() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[6] == true) {
		if ( object.getInterkey1()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey1() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey1");
			}
			stmt.setObject(nextParam++, object.getInterkey1() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[7] == true) {
		if ( object.getInterkey2()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey2() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey2");
			}
			stmt.setObject(nextParam++, object.getInterkey2() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[8] == true) {
		if ( object.getInterkey3()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey3() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey3");
			}
			stmt.setObject(nextParam++, object.getInterkey3() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[9] == true) {
		if ( object.getInterkey4()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey4() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey4");
			}
			stmt.setObject(nextParam++, object.getInterkey4() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[10] == true) {
		if ( object.getInterkey5()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey5() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey5");
			}
			stmt.setObject(nextParam++, object.getInterkey5() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[11] == true) {
		if ( object.getInterkey6()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey6() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey6");
			}
			stmt.setObject(nextParam++, object.getInterkey6() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[12] == true) {
		if ( object.getInterkey7()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey7() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey7");
			}
			stmt.setObject(nextParam++, object.getInterkey7() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[13] == true) {
		if ( object.getInterkey8()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getInterkey8() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "interkey8");
			}
			stmt.setObject(nextParam++, object.getInterkey8() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[14] == true) {
		if ( object.getFoldkey()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getFoldkey() .length() > 10)) {
				throw new DAException("INVALID_LENGTH", "foldkey");
			}
			stmt.setObject(nextParam++, object.getFoldkey() , java.sql.Types.CHAR);
					
		}
	}
	if (object.columnModified[15] == true) {
		if ( object.getCreation()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "creation");
		}
		stmt.setObject(nextParam++, object.getCreation() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[16] == true) {
		if ( object.getModif()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "modif");
		}
		stmt.setObject(nextParam++, object.getModif() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[17] == true) {
		if ( object.getLastacc()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "lastacc");
		}
		stmt.setObject(nextParam++, object.getLastacc() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[18] == true) {
		if ( object.getTlastacc()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "tlastacc");
		}
		stmt.setObject(nextParam++, object.getTlastacc() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[19] == true) {
		if ( object.getDupcop()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "dupcop");
		}
		stmt.setObject(nextParam++, object.getDupcop() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[20] == true) {
		if ( object.getTdupcop()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "tdupcop");
		}
		stmt.setObject(nextParam++, object.getTdupcop() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[21] == true) {
		if ( object.getTmodif()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "tmodif");
		}
		stmt.setObject(nextParam++, object.getTmodif() , java.sql.Types.TIMESTAMP);
	}
	if (object.columnModified[22] == true) {
		if ( object.getEtat()  == null) {
			throw new DAException("COLUMN_NOT_NULLABLE", "etat");
		}
		if ((object.getEtat() .length() > 1)) {
			throw new DAException("INVALID_LENGTH", "etat");
		}
		stmt.setObject(nextParam++, object.getEtat() , java.sql.Types.CHAR);
	}
	if (object.columnModified[23] == true) {
		if ( object.getProtacc()  == null) {
			stmt.setNull(nextParam++, java.sql.Types.CHAR);
		}else  {
			if ((object.getProtacc() .length() > 1)) {
				throw new DAException("INVALID_LENGTH", "protacc");
			}
			stmt.setObject(nextParam++, object.getProtacc() , java.sql.Types.CHAR);
					
		}
	}
				
		stmt.executeUpdate();
		stmt.close();
					
	} catch (java.sql.SQLException objS ) {
		throw new DAException("ERROR_IN_METHOD", "updateFetched() ", objS);
	} finally { 
		if (stmt != null) {
			try {
				stmt.close();
			} catch (java.sql.SQLException objC) {
				// the statement is no longer usable; nothing more to release
			}
		}
		_setBusy(false);
	}
	// keep the updated values in the object, just set the modified flag to false.
	object.setModified(false);
	// The update has been performed.  Notify any listeners of the event.
	_managerSupport.fireUpdateFetchedComplete();
	}
}
