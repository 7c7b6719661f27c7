package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class AccessRecordManager extends DAManager {
	

public AccessRecordManager() { };
public AccessRecordManager(DatastoreJDBC d) { super(d); }

public final void _executeAction(String methodIdentifier, Object[] args) {
	if (methodIdentifier.equals("deleteFetched()")) { deleteFetched(); return;}
	if (methodIdentifier.equals("updateFetched()")) { updateFetched(); return;}
	super._executeAction(methodIdentifier, args); }
protected final DataAccessObject _newElement() {
	AccessElement element;
	(element = (AccessElement)(newElement())).setObjectsDatastore(getObjectsDatastore());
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
	    PreparedStatement ps; 
		ps = getCurrentDatastore().getConnection().
		   prepareStatement("DELETE FROM " + AccessElement.getSchemaPrefix() + "\""+
		   "TACCES" + "\" WHERE CURRENT OF " + _rs.getCursorName());
		try { ps.executeUpdate(); } finally { ps.close(); }
	 }
	catch (SQLException sqle) {
		throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqle); }
	finally { _setBusy(false); }
	_setFetched(false);
    ((AccessElement)_cachedObject).setModified(false);
	_managerSupport.fireDeleteFetchedComplete(); }
protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	
	super.firePropertyChange(propertyName, oldValue, newValue); }
public final DatastoreJDBC getCurrentDatastore() {
	
	if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	if (AccessElement.getDefaultDatastore() != null)
		return AccessElement.getDefaultDatastore();
	return DatastoreJDBC.getApplicationDatastore(); }
private static String buildSelectPrefix() {
	String qry = "SELECT T1.\"PRIMKEY\", " + 
				"                   T1.\"ACCKEY\", " + 
				"                   T1.\"URLNM\" " + 
				"        FROM " + AccessElement.getSchemaPrefix() + "\""+ 
				"TACCES" + "\" T1 ";
	return (qry); }
protected final DataAccessObject newElement() {
	
	return new AccessElement(); }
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
		_map = new QueryResultMapper();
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
		_map = new QueryResultMapper();
		_fillInternalSequence(); }
	catch (SQLException sqle) {
		throw new DAException("SELECT_FAILED", sqle); }
	finally { 
		_dbclose();
		_setBusy(false); }
	_managerSupport.fireSelectComplete("select(String)"); }
public final void setObjectsDatastore(DatastoreJDBC newObjectsDatastore) {

	super.setObjectsDatastore(newObjectsDatastore);
	((AccessElement)_cachedObject).setObjectsDatastore(newObjectsDatastore); }
public final void updateFetched() {	
	
	if (!_onBackground() && isAsynchronous()) { _putOnBackgroundThread("updateFetched()", null); return;}
	AccessElement record = (AccessElement)_cachedObject;
	PreparedStatement ps = null;
	try {
		if (!isOpen())
			throw new DAException("CURSOR_NOT_OPEN");
		if (!isFetched())
			throw new DAException("ROW_NOT_FETCHED");
		if (!record.isModified())
			throw new DAException("NO_CHANGES_MADE");	    
		   if (getCurrentDatastore().haveQuoteChar)
			   DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
		   String prfx = AccessElement.getSchemaPrefix();
		   ps = getCurrentDatastore().getConnection().
		   prepareStatement((AccessElement.sqlGenerator.genUpdateFetched(prfx, record.getElementKeys().modifiedFlags, record.modifiedFlags) + _rs.getCursorName())); 
		   int colCnt = 1;
			if(record.getElementKeys().modifiedFlags[0]) {
				if(record.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "Primkey");
				if((record.getPrimkey().length()) > 10)
					throw new DAException("INVALID_LENGTH", "Primkey");
					colCnt++;
					ps.setObject(colCnt-1, record.getPrimkey(), java.sql.Types.CHAR); }
			if(record.modifiedFlags[0]) {
				if(record.getAccountKey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "Acckey");
				if((record.getAccountKey().length()) > 10)
					throw new DAException("INVALID_LENGTH", "Acckey");
					ps.setObject(colCnt++, record.getAccountKey(), java.sql.Types.CHAR); }
			if(record.modifiedFlags[1]) {
				if(record.getUrlName() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "Urlnm");
				if((record.getUrlName().length()) > 255)
					throw new DAException("INVALID_LENGTH", "Urlnm");
					ps.setObject(colCnt, record.getUrlName(), java.sql.Types.VARCHAR); }
		   ps.executeUpdate(); }
	catch (SQLException sqle) {
		throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqle); }
	finally {
		if (ps != null) try { ps.close(); } catch (SQLException e) { }
		_setBusy(false); }
	record.setModified(false);
	_managerSupport.fireUpdateFetchedComplete(); }
}
