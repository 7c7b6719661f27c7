package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class DepartmentUserManager extends DAManager {
	

public DepartmentUserManager() { };
public DepartmentUserManager(DatastoreJDBC d) { super(d); }

public final void _executeAction(String str, Object[] obj) {
	if (str.equals("deleteFetched()")) { deleteFetched(); return;}
	if (str.equals("updateFetched()")) { updateFetched(); return;}
	super._executeAction(str, obj); }
protected final DataAccessObject _newElement() {
	DepartmentUserRecord element;
	(element = (DepartmentUserRecord)(newElement())).setObjectsDatastore(getObjectsDatastore());
	return (element); }
protected final void _setBusy(boolean b) { 
	super._setBusy(b); }
public final void deleteFetched() {	
	
	if (!_onBackground() && isAsynchronous()) { _putOnBackgroundThread("deleteFetched()", null); return;}
	try {
		if (!isOpen())
			throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new DAException("ROW_NOT_FETCHED"); 
	    PreparedStatement ps = getCurrentDatastore().getConnection().
		   prepareStatement("DELETE FROM " + DepartmentUserRecord.getSchemaPrefix() + "\""+
		   "tusnber" + "\" WHERE CURRENT OF " + _rs.getCursorName()); 
		try { ps.executeUpdate(); }
		finally { ps.close(); }

	 }
	catch (SQLException sqle) {
		throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqle); }
	finally { _setBusy(false); }
	_setFetched(false);
    ((DepartmentUserRecord)_cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete(); }
protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	
	super.firePropertyChange(propertyName, oldValue, newValue); }
public final DatastoreJDBC getCurrentDatastore() {
	
	if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	if (DepartmentUserRecord.getDefaultDatastore() != null)
		return DepartmentUserRecord.getDefaultDatastore();
	return DatastoreJDBC.getApplicationDatastore(); }
private static String buildSelectPrefix() {
	String qry = "SELECT T1.\"depcod\", " + 
				"                   T1.\"usercod\" " + 
				"        FROM " + DepartmentUserRecord.getSchemaPrefix() + "\""+ 
				"tusnber" + "\" T1 ";
	return (qry); }
protected final DataAccessObject newElement() {
	

	return new DepartmentUserRecord(); }
public final void open(String whereClause) {	
	
	if (!_onBackground() && isAsynchronous()) { _putOnBackgroundThread("open(String)", new Object[] { whereClause }); return;}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if (isOpen()) close();
		if (whereClause == null)
			whereClause = "";
		_stmt = getCurrentDatastore().getConnection().
				   prepareStatement(buildSelectPrefix() + whereClause);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new CursorRowMap();
		_setOpen(true);
	}
	catch (SQLException sqle) {
		throw new DAException("OPEN_FAILED", sqle); }
	finally { _setBusy(false); }
	_managerSupport.fireOpenComplete("open(String)"); }
public final void select(String whereClause) {	
 
	if (!_onBackground() && isAsynchronous()) { _putOnBackgroundThread("select(String)", new Object[] { whereClause }); return;}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if (isOpen()) close();
		if (whereClause == null)
			whereClause = "";
		_stmt = getCurrentDatastore().getConnection().
				   prepareStatement(buildSelectPrefix() + whereClause);
		_setStmtOptions();
		_rs = _stmt.executeQuery();
		_map = new CursorRowMap();
		_fillInternalSequence(); }
	catch (SQLException sqle) {
		throw new DAException("SELECT_FAILED", sqle); }
	finally { 
		_dbclose();
		_setBusy(false); }
	_managerSupport.fireSelectComplete("select(String)"); }
public final void setObjectsDatastore(DatastoreJDBC newObjectsDatastore) {

	super.setObjectsDatastore(newObjectsDatastore);
	((DepartmentUserRecord)_cachedObject).setObjectsDatastore(newObjectsDatastore); }
public final void updateFetched() {	
	
	if (!_onBackground() && isAsynchronous()) { _putOnBackgroundThread("updateFetched()", null); return;}
	DepartmentUserRecord record = (DepartmentUserRecord)_cachedObject;
	try {
		if (!isOpen())
			throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new DAException("ROW_NOT_FETCHED");
		if (!record.isModified())
			throw new DAException("NO_CHANGES_MADE");	    
		   if (getCurrentDatastore().haveQuoteChar)
			   DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
		   String prfx = DepartmentUserRecord.getSchemaPrefix();
		   PreparedStatement ps = getCurrentDatastore().getConnection().
		   prepareStatement((DepartmentUserRecord.sqlGenerator.genUpdateFetched(prfx, record.getDataId().modifiedFlags, record.modifiedFlags) + _rs.getCursorName())); 
		   try {
		   int colCnt = 1;
			if(record.getDataId().modifiedFlags[0]) {
				if(record.getDepartmentCode() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
				if((record.getDepartmentCode().length()) > 2)
					throw new DAException("INVALID_LENGTH", "depcod");
					colCnt++;
					ps.setObject(colCnt-1, record.getDepartmentCode(), java.sql.Types.CHAR); }
			if(record.modifiedFlags[0]) {
				if(record.getUserCode() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
				if((record.getUserCode().length()) > 3)
					throw new DAException("INVALID_LENGTH", "usercod");
					ps.setObject(colCnt, record.getUserCode(), java.sql.Types.CHAR); }
		   ps.executeUpdate(); }
		   finally { ps.close(); } }
	catch (SQLException sqle) {
		throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqle); }
	finally { _setBusy(false); }
	record.setModified(false);
	_managerSupport.fireUpdateFetchedComplete(); }
}
