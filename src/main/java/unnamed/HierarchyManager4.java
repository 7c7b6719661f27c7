/*
 * Manages a JDBC cursor over the HIERAR table for the DAManager framework, turning rows into
 * AuthorRecord2 objects through AuthorResultMapper. open and select run a fixed 25-column SELECT
 * with a caller-supplied clause appended. open leaves the result set live for fetching, while
 * select fills the framework's internal sequence and then closes. deleteFetched and updateFetched
 * change the row the live cursor sits on, using WHERE CURRENT OF with the result set's cursor
 * name, so they need open to have run and a row to be fetched. In asynchronous mode each public
 * operation re-queues itself on a background thread under a command string that _executeAction
 * routes back.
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

public final class HierarchyManager4 extends DAManager { 
public HierarchyManager4 () {}  

public HierarchyManager4 (DatastoreJDBC datastore ) { 
super(datastore); }  

@Override
public final void _executeAction (String command, Object []args ) { 
if (command.equals("deleteFetched()" )) { deleteFetched();
return; 	}   
if (command.equals("updateFetched()" )) { updateFetched();
return; 	}   
super._executeAction (command, args);	}   

 protected final DataAccessObject _newElement () { 
// Each new element gets the manager's own objects datastore, which may be null and then falls back
// as in getCurrentDatastore.
AuthorRecord2 dao = (AuthorRecord2 )newElement ();
dao.setObjectsDatastore (getObjectsDatastore ());
return ( dao);	}   

@Override
protected final void _setBusy (boolean f){ 
super._setBusy(f); } 

public final void deleteFetched (){ 
// When called on the caller's thread in asynchronous mode, this only queues the work and returns.
// The background run then skips this branch because _onBackground() is true.
if (!_onBackground() && isAsynchronous() ) { _putOnBackgroundThread("deleteFetched()" , null);
return; } 
 try { if (!isOpen()) throw  new DAException("CURSOR_NOT_OPEN");

if (!isFetched()) throw  new DAException("ROW_NOT_FETCHED");
 
 // The schema prefix is joined directly in front of the quoted table name, so it must carry its
 // own separator.
 PreparedStatement _ps = getCurrentDatastore().getConnection().prepareStatement( "DELETE FROM "+AuthorRecord2.getSchemaPrefix() + "\"HIERAR\""+ 		" WHERE CURRENT OF "+_rs.getCursorName() ); 
// The inner finally closes the statement even when executeUpdate throws.
try { _ps.executeUpdate(); } finally { _ps.close(); }
}  catch (SQLException sqle) { throw  new DAException ("ERROR_IN_METHOD", "deleteFetched() ", sqle);
 } finally {_setBusy(false); } 
// This step and the ones after it run only when the delete succeeded. On failure the exception
// leaves the fetched flag and the listeners untouched, although busy is still cleared.
_setFetched(false);
(( AuthorRecord2 ) _cachedObject).setModified (false); 
_managerSupport.fireDeleteFetchedComplete();
}
@Override
protected final void firePropertyChange (String name, Object oldValue, Object newValue){ 
super.firePropertyChange( name,oldValue,newValue); } 

public final DatastoreJDBC getCurrentDatastore (){ 
// Lookup order: this manager's datastore, then the class-wide one on AuthorRecord2, then the
// application default. The result is null only if all three are null.
if (getObjectsDatastore() != null) return  getObjectsDatastore();
 if (AuthorRecord2.getSharedDatastore() != null) return  AuthorRecord2.getSharedDatastore();
return  DatastoreJDBC.getApplicationDatastore();
}
// Base query over all HIERAR columns; callers append their own clause.
private static String buildBaseSelect (){ 
// Columns are listed in a fixed order under alias T1. The caller's clause is appended after the
// trailing space, so it must start with WHERE, ORDER BY or similar, and can refer to columns as
// T1.name.
return  "SELECT T1.\"ELEMKEY\",                    T1.\"PAREKEY\",                    T1.\"CHILNB\",                    T1.\"SALLEKEY\",                    T1.\"ARMKEY\",                    T1.\"DOSKEY\",                    T1.\"CLASKEY\",                    T1.\"INTERKEY1\",                    T1.\"INTERKEY2\",                    T1.\"INTERKEY3\",                    T1.\"INTERKEY4\",                    T1.\"INTERKEY5\",                    T1.\"INTERKEY6\",                    T1.\"INTERKEY7\",                    T1.\"INTERKEY8\",                    T1.\"FOLDKEY\",                    T1.\"CREATION\",                    T1.\"MODIF\",                    T1.\"LASTACC\",                    T1.\"TLASTACC\",                    T1.\"DUPCOP\",                    T1.\"TDUPCOP\",                    T1.\"TMODIF\",                    T1.\"ETAT\",                    T1.\"PROTACC\"         FROM " + AuthorRecord2.getSchemaPrefix()+ 		"\"HIERAR\" T1 ";
}
protected final DataAccessObject newElement (){ 
return  new AuthorRecord2 ();
}
 @Override
 public final void open (String whereClause ) { 
// The argument is packed into an Object array so the background thread can replay the call with
// the same clause.
if (!_onBackground() && isAsynchronous() ) { _putOnBackgroundThread("open(String)" , new Object []{ whereClause });
return; } 
 try { if (getCurrentDatastore() == null) throw  new DAException ("NO_CONNECT_EXIST");
 

// Reopening closes the previous cursor first, so only one result set is live at a time.
if (isOpen()) close();
 // A null clause becomes empty, which reads the whole table.
 if (whereClause == null) whereClause = "";
 
 _stmt = getCurrentDatastore().getConnection().prepareStatement( buildBaseSelect() + whereClause); 
_setStmtOptions();
 
// The open flag is set only after executeQuery succeeds. After a failure isOpen() stays false,
// because the earlier close() ran.
_rs = _stmt.executeQuery();
_map = new AuthorResultMapper ();
_setOpen (true);
}  catch (SQLException sqle) { throw  new DAException ("OPEN_FAILED", sqle);
 } finally {_setBusy(false); } 
// Listeners are notified only on success, after busy has been cleared.
_managerSupport.fireOpenComplete( "open(String)");
}
public final void select (String whereClause ){ 
if (!_onBackground() && isAsynchronous() ) { _putOnBackgroundThread("select(String)" , new Object []{ whereClause });
return; } 
 try { if (getCurrentDatastore() == null) throw  new DAException ("NO_CONNECT_EXIST");
 

if (isOpen()) close();
 if (whereClause == null) whereClause = "";

 _stmt = getCurrentDatastore().getConnection().prepareStatement(buildBaseSelect() + whereClause); 
_setStmtOptions();

 _rs = _stmt.executeQuery(); 
 
_map = new AuthorResultMapper ();
// Unlike open, select never sets the open flag.
_fillInternalSequence();
}  catch (SQLException sqle) { throw  new DAException ("SELECT_FAILED", sqle);
 } finally { 
// _dbclose runs in the finally, so it runs even when the query fails.
_dbclose();
_setBusy(false); } 
_managerSupport.fireSelectComplete( "select(String)");
}
@Override
public final void setObjectsDatastore (DatastoreJDBC newValue){ 
// The cached row object is kept on the same datastore as the manager, and it is what the
// positioned update and delete act on.
super.setObjectsDatastore(newValue);
 (( AuthorRecord2 ) _cachedObject).setObjectsDatastore(newValue); }  
public final void updateFetched (){ 
if (!_onBackground() && isAsynchronous() ) { _putOnBackgroundThread("updateFetched()" , null);
return; } 
 AuthorRecord2 dao = (AuthorRecord2 )_cachedObject; 
 int i; 
 // Preconditions, checked in this order: cursor open, a row fetched, and at least one field
 // changed. Each failure throws a DAException before any SQL is built.
 try { if (!isOpen()) throw  new DAException("CURSOR_NOT_OPEN");

if (!isFetched()) throw  new DAException("ROW_NOT_FETCHED");

if (!dao.isModified()) throw  new DAException("NO_CHANGES_MADE");


 // QuoteChar is a static field on DASQLGenerator, so setting it affects SQL generated anywhere
 // afterward.
 if (getCurrentDatastore().haveQuoteChar) DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
 
 // The generator builds the SET list from two flag arrays: the data-id adapter's flags for elemkey
 // and the record's own flags for the other 24 columns. The cursor name is appended to that list.
 // The parameter index i starts at 1 and advances only for modified columns, so binding must
 // follow the same column order as the generated SQL. For example, if only sallekey (flag 2) and
 // etat (flag 22) are modified, sallekey binds to 1 and etat to 2.
 PreparedStatement _ps = getCurrentDatastore().getConnection().prepareStatement( AuthorRecord2.sqlGenerator.genUpdateFetched (AuthorRecord2.getSchemaPrefix(),dao.getDataIdAdapter().modifiedFlags ,dao.modifiedFlags) +_rs.getCursorName() );  i=1; try { 
 
// Bind only the modified columns, in column order.
 
if (dao.getDataIdAdapter().modifiedFlags [0] ) { if (dao.getElemKey() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "elemkey");
// CHAR key columns accept at most 10 characters. Checks fail before executeUpdate, so a bad value
// writes nothing, and the finally still closes the statement.
if (dao.getElemKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "elemkey");
_ps.setObject (i++,dao.getElemKey(), Types.CHAR); }

// Nullable columns such as parekey bind SQL NULL instead of failing.
if (dao.modifiedFlags [0] ) { if (dao.getParentKey() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getParentKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "parekey");
_ps.setObject (i++,dao.getParentKey(), Types.CHAR); }}

// childNumber binds as INTEGER and has no length limit.
if ( dao.modifiedFlags [1] ) { if (dao.getChildNumber() == null)_ps.setNull (i++,Types.INTEGER); 
else _ps.setObject (i++,dao.getChildNumber(), Types.INTEGER); }

if (dao.modifiedFlags [2] ) { if (dao.getSalleKey() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getSalleKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "sallekey");
_ps.setObject (i++,dao.getSalleKey(), Types.CHAR); }}

if (dao.modifiedFlags [3] ) { if (dao.getArmKey() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getArmKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "armkey");
_ps.setObject (i++,dao.getArmKey(), Types.CHAR); }}

if (dao.modifiedFlags [4] ) { if (dao.getDosKey() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getDosKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "doskey");
_ps.setObject (i++,dao.getDosKey(), Types.CHAR); }}

if (dao.modifiedFlags [5] ) { if (dao.getClasKey() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getClasKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "claskey");
_ps.setObject (i++,dao.getClasKey(), Types.CHAR); }}

if (dao.modifiedFlags [6] ) { if (dao.getInterKey1() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey1().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey1");
_ps.setObject (i++,dao.getInterKey1(), Types.CHAR); }}

if (dao.modifiedFlags [7] ) { if (dao.getInterKey2() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey2().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey2");
_ps.setObject (i++,dao.getInterKey2(), Types.CHAR); }}

if (dao.modifiedFlags [8] ) { if (dao.getInterKey3() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey3().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey3");
_ps.setObject (i++,dao.getInterKey3(), Types.CHAR); }}

if (dao.modifiedFlags [9] ) { if (dao.getInterKey4() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey4().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey4");
_ps.setObject (i++,dao.getInterKey4(), Types.CHAR); }}

if (dao.modifiedFlags [10] ) { if (dao.getInterKey5() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey5().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey5");
_ps.setObject (i++,dao.getInterKey5(), Types.CHAR); }}

if (dao.modifiedFlags [11] ) { if (dao.getInterKey6() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey6().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey6");
_ps.setObject (i++,dao.getInterKey6(), Types.CHAR); }}

if (dao.modifiedFlags [12] ) { if (dao.getInterKey7() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey7().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey7");
_ps.setObject (i++,dao.getInterKey7(), Types.CHAR); }}

if (dao.modifiedFlags [13] ) { if (dao.getInterKey8() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getInterKey8().length() > 10) throw  new DAException ("INVALID_LENGTH", "interkey8");
_ps.setObject (i++,dao.getInterKey8(), Types.CHAR); }}

if (dao.modifiedFlags [14] ) { if (dao.getFoldKey() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getFoldKey().length() > 10) throw  new DAException ("INVALID_LENGTH", "foldkey");
_ps.setObject (i++,dao.getFoldKey(), Types.CHAR); }}

// Date and time columns are not nullable. A null here aborts the whole update with
// COLUMN_NOT_NULLABLE.
if (dao.modifiedFlags [15] ) { if (dao.getCreation() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "creation");
_ps.setDate (i++,dao.getCreation()); }

if (dao.modifiedFlags [16] ) { if (dao.getModif() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "modif");
_ps.setDate (i++,dao.getModif()); }

if (dao.modifiedFlags [17] ) { if (dao.getLastAccess() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "lastacc");
_ps.setDate (i++,dao.getLastAccess()); }

if (dao.modifiedFlags [18] ) { if (dao.getTLastAccess() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "tlastacc");
_ps.setTime (i++,dao.getTLastAccess()); }

if (dao.modifiedFlags [19] ) { if (dao.getDupCopy() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "dupcop");
_ps.setDate (i++,dao.getDupCopy()); }

if (dao.modifiedFlags [20] ) { if (dao.getTDupCopy() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "tdupcop");
_ps.setTime (i++,dao.getTDupCopy()); }

if (dao.modifiedFlags [21] ) { if (dao.getTModif() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "tmodif");
_ps.setTime (i++,dao.getTModif()); }

// etat and protacc are one-character columns. etat is required, while protacc may be NULL.
if (dao.modifiedFlags [22] ) { if (dao.getEtat() == null) throw  new DAException ("COLUMN_NOT_NULLABLE", "etat");
if (dao.getEtat().length() > 1) throw  new DAException ("INVALID_LENGTH", "etat");
_ps.setObject (i++,dao.getEtat(), Types.CHAR); }

if (dao.modifiedFlags [23] ) { if (dao.getProtAccess() == null)_ps.setNull (i++,Types.CHAR); 
else { if (dao.getProtAccess().length() > 1) throw  new DAException ("INVALID_LENGTH", "protacc");
_ps.setObject (i++,dao.getProtAccess(), Types.CHAR); }}  _ps.executeUpdate(); 

} finally { _ps.close(); }

}  catch (SQLException sqle) { throw  new DAException ("ERROR_IN_METHOD", "updateFetched() ", sqle);
 } finally {_setBusy(false); } 
// Reached only after executeUpdate succeeds. The record then counts as unchanged, and a second
// call would fail with NO_CHANGES_MADE.
dao.setModified (false); 
_managerSupport.fireUpdateFetchedComplete();
}
}
