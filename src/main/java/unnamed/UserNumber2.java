/*
 * Maps one row of table TUSNBER, keyed by the two-character DEPCOD held in a DepartmentDataId, to
 * a persistent object carrying the three-character USERCOD. Each database action (retrieve, add,
 * delete, full update, changed-column update, key change, and a locking read followed by a
 * write-back) first decides whether to hand itself to a background thread. Otherwise it prepares a
 * statement on the current datastore, validates and binds the values, and fires a completion event
 * on success. The column flag array and the key's modified state decide which columns the
 * generated UPDATE texts include, and setModified(false) after each successful action resets them.
 * All SQL is built with the shared static table prefix.
 */
package unnamed;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Cloneable is served by its own clone(), which builds a new instance through the private
 * constructor instead of calling super.clone().
 */
public class UserNumber2 extends com.ibm.ivj.eab.dab.PersistentObject implements java.io.Serializable, java.lang.Cloneable {
	/**
	 * Shared by every instance; when set, it takes precedence over the object's own datastore in
	 * getCurrentDatastore.
	 */
	private static com.ibm.ivj.eab.dab.DatastoreJDBC datastore;
	/**
	 * Prepended to the table name in every statement; setTablePrefix keeps it either empty or
	 * ending in a dot.
	 */
	private static java.lang.String tablePrefix = "";
	private unnamed.DepartmentDataId dataId;
	private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * Null until set or retrieved; add, updateAll and the update paths reject null, or a length
	 * above 3, before executing.
	 */
	private java.lang.String userCode = null;
	/**
	 * One flag, for USERCOD. setUserCode and markColumnsModified set it, and setModified(false)
	 * clears it; its value picks whether the generated UPDATE sets USERCOD and whether userCode is
	 * bound.
	 */
	boolean[] columnModified = {false};
	/**
	 * Builds the UPDATE texts used by updateChanged, update(dataId) and retrieveAndUpdate; its
	 * single USERCOD entry lines up with columnModified[0].
	 */
	static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = 
		new com.ibm.ivj.eab.dab.DASQLGenerator("TUSNBER", new java.lang.String[] {"DEPCOD"}, new java.lang.String[] {"USERCOD"}, new java.lang.String[] {"DEPCOD"}, null);
public UserNumber2() {
	this(null, null);
}
public UserNumber2(com.ibm.ivj.eab.dab.DatastoreJDBC datastore) {
	this(null, datastore);
}
/**
 * A null key is replaced by an empty DepartmentDataId, so dataId is never null afterwards; the
 * adapter is built on the key actually stored.
 */
private UserNumber2(unnamed.DepartmentDataId dataId, com.ibm.ivj.eab.dab.DatastoreJDBC datastore) {
	super(datastore);
	if(dataId == null) { 
			this.dataId = new unnamed.DepartmentDataId();
	}
	else this.dataId = dataId;
	dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(this.dataId, this);
}
/**
 * The adapter is transient, so it is bound again to the restored key after deserialization.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(this.dataId, this);
}
/**
 * Dispatches on the action text. The strings passed to _putOnBackgroundThread throughout the class
 * are exactly the ones matched here, and args carries the objects that were queued, such as the
 * new key for update(dataId) or a boxed Integer timeout for retrieveAndUpdate(int); an unknown
 * action does nothing.
 */
public final void _executeAction(java.lang.String action, java.lang.Object[] args) {

	if(action.equals("retrieve()")) {

		UserNumber2 thisObject = this;
		// Equivalent to !_onBackground() && isAsynchronous(): an asynchronous object called off
		// the background thread queues the action and returns, and otherwise the work runs on the
		// current thread.
		if( !( thisObject._onBackground() || !thisObject.isAsynchronous() ) ) 
			thisObject._putOnBackgroundThread("retrieve()", new java.lang.Object[0]);
		else {
			try {
				if(thisObject.getCurrentDatastore() == null) 
						throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
				thisObject._stmt =
					thisObject
						.getCurrentDatastore()
						.getConnection()
						.prepareStatement(
						new java.lang.StringBuilder()
							.append("SELECT              USERCOD         FROM ")
							.append(tablePrefix)
							.append("TUSNBER WHERE ")
							.append("             DEPCOD = ? ")
							.toString());
				java.sql.ResultSet resultSet;
				UserNumber2 dataIdHolder = thisObject;
				// Key checks run after the statement is prepared, so a failing check relies on the
				// finally block to close it.
				if(thisObject.dataId.getDepcod() == null) 
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
				UserNumber2 depcodHolder = thisObject;
				if(thisObject.dataId.getDepcod().length() > 2) 
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
				PreparedStatement statement = thisObject._stmt;
				int field0Idx = 1;
				UserNumber2 dataIdHolder1 = thisObject;
				// DEPCOD is limited to 2 characters and USERCOD
				// to 3, and both are checked before anything is executed.
				statement.setObject(field0Idx, thisObject.dataId.getDepcod(), Types.CHAR);
				resultSet = thisObject._stmt.executeQuery();
				// Only the first row is read; USERCOD goes through updateUserCode, so loading
				// marks no column modified.
				if(resultSet.next()) {
					thisObject.updateUserCode(resultSet.getString(1));
					if(resultSet.wasNull()) thisObject.updateUserCode(null);
				}
				else {
					// The close after this block is skipped when throwing, so the statement is
					// closed here first; the finally block closes it on the other error paths.
					thisObject._stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
				}
				thisObject._stmt.close();
			}
			catch( java.sql.SQLException e ){
				throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", e));
			}
			finally {
				// Runs on success and on every exception, so _stmt is released and the busy flag
				// cleared even when a DAException escapes.
				thisObject.closeStatement();
				thisObject._stmt = null;
				thisObject._setBusy(false);
			}
			// Clears the object, key and column flags, so a freshly retrieved object reports
			// isModified() as false.
			thisObject.setModified(false);
			thisObject._poSupport.fireRetrieveComplete("retrieve()", null);
		}
	}
	else if(action.equals("add()")) {

		add();
	}
	else if(action.equals("delete()")) {

		UserNumber2 thisObject = this;
		if( !( thisObject._onBackground() || !thisObject.isAsynchronous() ) ) 
			thisObject._putOnBackgroundThread("delete()", new java.lang.Object[0]);
		else {
			try {
				if(thisObject.getCurrentDatastore() == null) 
						throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
				thisObject._stmt =
					thisObject
						.getCurrentDatastore()
						.getConnection()
						.prepareStatement(
						new java.lang.StringBuilder()
							.append("DELETE FROM ")
							.append(tablePrefix)
							.append("TUSNBER WHERE ")
							.append("             DEPCOD = ? ")
							.toString());
				int result;
				UserNumber2 dataIdHolder2 = thisObject;
				if(thisObject.dataId.getDepcod() == null) 
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
				UserNumber2 depcodHolder1 = thisObject;
				if(thisObject.dataId.getDepcod().length() > 2) 
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
				PreparedStatement statement1 = thisObject._stmt;
				int field0Idx1 = 1;
				UserNumber2 dataIdHolder3 = thisObject;
				statement1.setObject(field0Idx1, thisObject.dataId.getDepcod(), Types.CHAR);
				// Exactly one row must be deleted: 0 means no row had this DEPCOD, and more than 1
				// means several rows shared it; both become DAException after the statement is
				// closed.
				if((result = thisObject._stmt.executeUpdate()) == 0) {
					thisObject._stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				}
				else {
					if(result > 1) {
						thisObject._stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					}
				}
				thisObject._stmt.close();
			}
			catch( java.sql.SQLException e ){
				throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", e));
			}
			finally {
				thisObject.closeStatement();
				thisObject._stmt = null;
				thisObject._setBusy(false);
			}
			thisObject.setModified(false);
			thisObject._poSupport.fireUpdateComplete("delete()", null);
		}
	}
	else if(action.equals("updateAll()")) {

		// Unlike updateChanged, this writes USERCOD regardless of columnModified, binding USERCOD
		// at 1 and DEPCOD at 2.
		UserNumber2 thisObject = this;
		if( !( thisObject._onBackground() || !thisObject.isAsynchronous() ) ) 
			thisObject._putOnBackgroundThread("updateAll()", new java.lang.Object[0]);
		else {
			try {
				if(thisObject.getCurrentDatastore() == null) 
						throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
				thisObject._stmt =
					thisObject
						.getCurrentDatastore()
						.getConnection()
						.prepareStatement(
						new java.lang.StringBuilder()
							.append("UPDATE ")
							.append(tablePrefix)
							.append("TUSNBER SET ")
							.append("                   USERCOD = ?")
							.append("         WHERE ")
							.append("             DEPCOD = ? ")
							.toString());
				int result1;
				UserNumber2 usercodHolder = thisObject;
				if(thisObject.userCode == null) 
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "usercod");
				UserNumber2 usercodHolder1 = thisObject;
				if(thisObject.userCode.length() > 3) 
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "usercod");
				PreparedStatement statement2 = thisObject._stmt;
				int field0Idx2 = 1;
				UserNumber2 usercodHolder3 = thisObject;
				statement2.setObject(field0Idx2, thisObject.userCode, Types.CHAR);
				UserNumber2 dataIdHolder4 = thisObject;
				if(thisObject.dataId.getDepcod() == null) 
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
				UserNumber2 depcodHolder2 = thisObject;
				if(thisObject.dataId.getDepcod().length() > 2) 
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
				PreparedStatement statement3 = thisObject._stmt;
				int field1Idx2 = 2;
				UserNumber2 dataIdHolder6 = thisObject;
				statement3.setObject(field1Idx2, thisObject.dataId.getDepcod(), Types.CHAR);
				if((result1 = thisObject._stmt.executeUpdate()) == 0) {
					thisObject._stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				}
				else {
					if(result1 > 1) {
						thisObject._stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					}
				}
				thisObject._stmt.close();
			}
			catch( java.sql.SQLException e ){
				throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", e));
			}
			finally {
				thisObject.closeStatement();
				thisObject._stmt = null;
				thisObject._setBusy(false);
			}
			thisObject.setModified(false);
			thisObject._poSupport.fireUpdateComplete("updateAll()", null);
		}
	}
	else if(action.equals("update(dataId)")) {

		// args[0] is the new key; it is passed on again when queuing, so the background run
		// receives the same object.
		unnamed.DepartmentDataId thisDataId = (unnamed.DepartmentDataId)args[0];
		UserNumber2 thisObject = this;
		if( !( thisObject._onBackground() || !thisObject.isAsynchronous() ) ) 
			thisObject._putOnBackgroundThread("update(dataId)", new java.lang.Object[] {thisDataId});
		else {
			try {
				if(thisObject.getCurrentDatastore() == null) 
						throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
				if(thisDataId == null) 
						throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
				// A changed key forces every column flag on, so the generated statement sets all
				// columns.
				if(thisObject.dataId.isModified()) thisObject.markColumnsModified();
				// parameters: new key, changed columns, old key
				int paramIndex = 0;
				// With columnModified {true} the parameters are 1 = new DEPCOD, 2 = USERCOD, 3 =
				// current DEPCOD; with {false} they are 1 = new DEPCOD, 2 = current DEPCOD.
				thisObject._stmt = 
					thisObject.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, columnModified));
				if(thisDataId.getDepcod() == null) 
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
				if(thisDataId.getDepcod().length() > 2) 
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
				thisObject._stmt.setObject(++paramIndex, thisDataId.getDepcod(), Types.CHAR);
				if(thisObject.columnModified[0]) {
					UserNumber2 usercodHolder4 = thisObject;
					if(thisObject.userCode == null) 
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "usercod");
					UserNumber2 usercodHolder5 = thisObject;
					if(thisObject.userCode.length() > 3) 
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "usercod");
					PreparedStatement statement4 = thisObject._stmt;
					int field1Idx3 = ++paramIndex;
					UserNumber2 usercodHolder7 = thisObject;
					statement4.setObject(field1Idx3, thisObject.userCode, Types.CHAR);
				}
				UserNumber2 dataIdHolder8 = thisObject;
				// The WHERE value is the key this object still holds; it is only swapped for
				// thisDataId after the update succeeds.
				if(thisObject.dataId.getDepcod() == null) 
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
				UserNumber2 depcodHolder3 = thisObject;
				if(thisObject.dataId.getDepcod().length() > 2) 
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
				PreparedStatement statement5 = thisObject._stmt;
				int field1Idx4 = ++paramIndex;
				UserNumber2 dataIdHolder10 = thisObject;
				statement5.setObject(field1Idx4, thisObject.dataId.getDepcod(), Types.CHAR);
				int result2 = thisObject._stmt.executeUpdate();
				// The statement is not closed before these throws; the finally block closes it.
				if(result2 == 0) 
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				else if (result2 > 1) 
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				// replaceDataId marks the object and key modified, but setModified(false) after
				// the finally block clears those flags again on success.
				thisObject.replaceDataId(thisDataId);
			}
			catch( java.sql.SQLException e ){
				throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", e));
			}
			finally {
				try {
					// A close failure here is rethrown as DAException, whereas closeStatement
					// ignores it.
					if(thisObject._stmt != null) thisObject._stmt.close();
				}
				catch (SQLException e) {
					throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", e));
				}
				thisObject._stmt = null;
				thisObject._setBusy(false);
			}
			thisObject.setModified(false);
			thisObject._poSupport.fireUpdateComplete("update(dataId)", null);
		}
	}
	else if(action.equals("update()")) {

		updateChanged();
	}
	else if(action.equals("retrieveAndUpdate(int)")) {

		retrieveAndUpdate(((java.lang.Integer)args[0]).intValue());
	}
}
protected final void _setBusy(boolean busy) {
	super._setBusy(busy);
}
final void setDepcodRaw(java.lang.String depcod) {
		dataId.setDepcodRaw(depcod);
}
/**
 * Used when loading from the database: unlike setUserCode, it sets no column flag and does not
 * call setModified, and the change event fires only while _sendingAttributeEvents is true.
 */
final void updateUserCode(java.lang.String value1) {
	if(_sendingAttributeEvents) {
		java.lang.String oldValue = userCode;
		this.userCode = value1;
		_changes.firePropertyChange("usercod", oldValue, value1);
	}
	else {
		this.userCode = value1;
	}
}
/**
 * Inserts both columns, DEPCOD at 1 and USERCOD at 2, and validates each after the statement is
 * prepared; a failed check throws DAException, and the finally block closes the statement.
 */
public final void add() {
	if(_onBackground() || !isAsynchronous()) {
		try {
			if(getCurrentDatastore() == null) throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement(
			new java.lang.StringBuilder()
				.append("INSERT INTO ")
				.append(tablePrefix)
				.append("TUSNBER (")
				.append("                   DEPCOD,")
				.append("                   USERCOD )")
				.append("           VALUES (?,")
				.append("                   ?) ")
				.toString());
			int result;
			if(dataId.getDepcod() == null) throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
			if(dataId.getDepcod().length() > 2) throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
			_stmt.setObject(1, dataId.getDepcod(), Types.CHAR);
			if(userCode == null) throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "usercod");
			if(userCode.length() > 3) throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "usercod");
			_stmt.setObject(2, userCode, Types.CHAR);
			// Any row count other than 1 is turned into DAException.
			if((result = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			} else if(result > 1) {
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		}
		catch( java.sql.SQLException e ){
			throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", e));
		}
		finally {
			closeStatement();
			_stmt = null;
			_setBusy(false);
		}
		// Reached only when no exception escaped, so the object is marked as matching its row only
		// after a successful insert.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	} else {
		_putOnBackgroundThread("add()", new java.lang.Object[0]);
	}
}
/**
 * The key is cloned, so the copy can change its key without affecting this one, while userCode is
 * copied by reference. The copy's column flag starts false because a fresh instance is built.
 */
public final java.lang.Object clone() {
	UserNumber2 result = new UserNumber2((unnamed.DepartmentDataId)dataId.clone(), getObjectsDatastore());
	result.userCode = userCode;
	return result;
}
/**
 * Compares keys with DepartmentDataId.equals and userCode null-safely: two null codes are equal,
 * and null against non-null is not.
 */
public final boolean equals(java.lang.Object object) {
	if(!(object instanceof UserNumber2)) return false;
	UserNumber2 aperOther = (UserNumber2)object;
	if(!dataId.equals(aperOther.dataId)) return false;
	if(userCode != aperOther.userCode) {
		if(userCode == null || aperOther.userCode == null) return false;
		if(!userCode.equals(aperOther.userCode)) return false;
	}
	return true;
}
/**
 * Returns a new array on each call, in column order DEPCOD then USERCOD, so callers may change it
 * without touching this object.
 */
public final java.lang.Object[] getAttributes() {
	java.lang.Object[] attributesCopy = new java.lang.Object[2];
	UserNumber2 depcodHolder4 = this;
	attributesCopy[0] = dataId.getDepcod();
	UserNumber2 usercodHolder7 = this;
	attributesCopy[1] = userCode;
	return attributesCopy;
}
/**
 * Same order and values as getAttributes; both columns are already Strings.
 */
public final java.lang.String[] getAttributeStrings() {
	java.lang.String[] attributesCopy = new java.lang.String[2];
	UserNumber2 depcodHolder5 = this;
	attributesCopy[0] = dataId.getDepcod();
	UserNumber2 usercodHolder9 = this;
	attributesCopy[1] = userCode;
	return attributesCopy;
}
/**
 * Precedence is the class-wide datastore, then getObjectsDatastore(), then the application
 * default. For example, after setDatastore(ds) every instance uses ds, even one built with another
 * datastore.
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	if(datastore != null) return datastore;
	if(getObjectsDatastore() != null) return getObjectsDatastore();
	return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
}
public final unnamed.DepartmentDataId getDataId() {
	return dataId;
}
public static com.ibm.ivj.eab.dab.DatastoreJDBC getDatastore() {
	return datastore;
}
public final java.lang.String getDepcod() {
	return dataId.getDepcod();
}
public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
	return dataId;
}
public static java.lang.String getTablePrefix() {
	return tablePrefix;
}
public final java.lang.String getUserCode() {
	return userCode;
}
public final boolean hasDataId() {
	return true;
}
/**
 * True when either the base object or the key reports a change, so a change recorded only on the
 * key still counts.
 */
public final boolean isModified() {
	if(super.isModified() || dataId.isModified()) return true;
	else return false;
}
public final boolean isReadOnly() {
	return false;
}
/**
 * Sets every flag in columnModified; it is called when the key changed, so the generated UPDATE
 * includes all columns.
 */
private void markColumnsModified() {
	for(int i = 0; i < columnModified.length; i++) {
	columnModified[i] = true;
	}
}
/**
 * Closes the current statement, if any; a close failure does not replace the outcome of the call.
 */
private void closeStatement() {
	try {
		if(_stmt != null) _stmt.close();
	}
	catch (SQLException e) {
	}
}
/**
 * Rejects null, then rebinds the adapter so it follows the key the object now holds. It sets every
 * key flag and the object's modified flag, then fires "dataId" and "depcod" changes with the old
 * and new values.
 */
private void replaceDataId(unnamed.DepartmentDataId value) {
	if(value == null) throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
	unnamed.DepartmentDataId oldId = dataId;
	this.dataId = value;
	this.dataIdAdapter.setSource(dataId);
	setModified(true);
	for(int i = 0 ; i < this.dataId.modifiedFlags.length; i++) this.dataId.modifiedFlags[i] = true;
	firePropertyChange("dataId", oldId, dataId);
	// oldId is never null here, because the constructor always stores a key.
	firePropertyChange("depcod", oldId.getDepcod(), dataId.getDepcod());
}
public static void setDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
	datastore = ds;
}
public final void setDepcod(java.lang.String value) {
		dataId.setDepcod(value);
}
/**
 * Only false clears the key and column flags; true leaves them as they are and only reaches the
 * base class.
 */
public final void setModified(boolean modState) {
	if(!modState) {
		dataId.setModified(false);
		for(int i = 0; i < columnModified.length; i++) {
			columnModified[i] = false;
		}
	}
	super.setModified(modState);
}
/**
 * The cast throws ClassCastException for a PODataId that is not a DepartmentDataId.
 */
public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId dataId) {
	replaceDataId((unnamed.DepartmentDataId)dataId);
}
/**
 * For example, null gives "", "APP" gives "APP.", and "APP." stays as it is, so statements read
 * "APP.TUSNBER".
 */
public static void setTablePrefix(String prefix) {
	if(prefix == null) tablePrefix = "";
	else if(prefix.equals("") || prefix.endsWith(".")) tablePrefix = prefix;
	else tablePrefix = prefix + ".";
}
/**
 * Marks USERCOD changed even when the value is unchanged, which retrieveAndUpdate relies on to
 * force USERCOD into its UPDATE; the length is checked only when a statement runs.
 */
public final void setUserCode(java.lang.String value) {
	java.lang.String oldValue = userCode;
	columnModified[0] = true;
	this.userCode = value;
	setModified(true);
	_changes.firePropertyChange("usercod", oldValue, value);
}
public final java.lang.String toString() {
	return toString(".");
}
/**
 * With depcod "01" and userCode "ABC", toString() yields "01.ABC"; a null value is appended as the
 * text "null".
 */
public final java.lang.String toString(java.lang.String separator) {
	return new java.lang.StringBuilder()
		.append(dataId.getDepcod())
		.append(separator)
		.append(userCode)
		.toString();
}
/**
 * A clean object raises NO_CHANGES_MADE instead of issuing an update.
 */
public final void updateChanged() {
	if(!_onBackground() && isAsynchronous()) {
		_putOnBackgroundThread("update()", null);
	} else {
		try {
			if(getCurrentDatastore() == null) throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			if(!this.isModified()) throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
			int result;
			if(dataId.isModified()) markColumnsModified();
			int paramIndex = 0;
			// Parameter order follows the flags: with columnModified {true}, USERCOD is 1 and
			// DEPCOD 2; with {false}, nothing is bound for USERCOD and the increment below puts
			// DEPCOD at 1.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, columnModified));
			if(columnModified[0]) {
				if(userCode == null) throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "usercod");
				if(userCode.length() > 3) throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "usercod");
				_stmt.setObject(++paramIndex, userCode, Types.CHAR);
			}
			paramIndex++;
			if(dataId.getDepcod() == null) throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
			if(dataId.getDepcod().length() > 2) throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
			_stmt.setObject(paramIndex, dataId.getDepcod(), Types.CHAR);
			// Exactly one row must change; 0 or more than 1 becomes DAException, and the finally
			// block closes the statement.
			if((result = _stmt.executeUpdate()) == 0) throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			else if (result > 1) throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
		}
		catch( java.sql.SQLException e ){
			throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", e));
		}
		finally {
			try {
				if(_stmt != null) _stmt.close();
			}
			catch (SQLException e) {
				throw (new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", e));
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}
}

// Reads the row with SELECT ... FOR UPDATE, then writes the user code back.
public final void retrieveAndUpdate(int queryTimeout) {
    
    // When asynchronous and not already on the background thread, this action is queued with its
    // timeout and the method returns; the background thread then runs the locking read and the
    // write-back.
    if(!_onBackground() && isAsynchronous())
    {
        _putOnBackgroundThread("retrieveAndUpdate(int)", new java.lang.Object[] {java.lang.Integer.valueOf(queryTimeout)});
        return;
    }
    else
    {
        try
        {
            if(getCurrentDatastore() == null)
                  throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
            _stmt = getCurrentDatastore().getConnection().prepareStatement(
            (new StringBuilder()).append("SELECT              USERCOD         FROM ").append(tablePrefix).append("TUSNBER WHERE ").append("             DEPCOD = ? FOR UPDATE ").toString());
            if(dataId.getDepcod() == null)
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
            if(dataId.getDepcod().length() > 2)
                  throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
            _stmt.setObject(1, dataId.getDepcod(), Types.CHAR);
            // The JDBC query timeout is in seconds; 0 means no limit.
            _stmt.setQueryTimeout(queryTimeout);
            ResultSet resultset;
            // Only the first row is read, and it is loaded through updateUserCode, so no column
            // flag is set by the read.
            if((resultset = _stmt.executeQuery()).next())
            {
                updateUserCode(resultset.getString(1));
                if(resultset.wasNull())
                      updateUserCode(null);
            } else
            {
                _stmt.close();
                throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
            }
            _stmt.close();
        }
        catch(SQLException sqlexception2)
        {
            throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", sqlexception2);
        }
        finally
        {
            closeStatement();
            _stmt = null;
            _setBusy(false);
        }
        // Clears the column flags, so without the next step the write-back would have no column
        // marked.
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }
    
    // Marks USERCOD modified and sets the object modified, so genUpdate includes USERCOD and the
    // binding below is 1 = USERCOD, 2 = DEPCOD; the value written back is the one just read.
    setUserCode(getUserCode());
    
    try
    {
        // Reached only on the current thread: the queued branch returned above, and any exception
        // from the locking read has already left the method.
        _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, columnModified));
        
        int i = 1;
        if(columnModified[0])
        {
            if(userCode == null)
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "usercod");
            if(userCode.length() > 3)
                  throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "usercod");
            _stmt.setObject(i++, userCode, Types.CHAR);
        }
        
        if(dataId.getDepcod() == null)
              throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
        if(dataId.getDepcod().length() > 2)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
        _stmt.setObject(i++, dataId.getDepcod(), Types.CHAR);
        // Uses the same timeout as the locking read.
        _stmt.setQueryTimeout(queryTimeout);
        _stmt.executeUpdate();
    }
    catch(SQLException sqlexception3)
    {
        throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqlexception3);
    }
    finally
    {
        try
        {
            if(_stmt != null)
                  _stmt.close();
        }
        catch(SQLException sqlexception4)
        {
            throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqlexception4);
        }
        _stmt = null;
        _setBusy(false);
    }
    
    // Clears the flag set by setUserCode, so the object ends unmodified after the write-back.
    setModified(false);
    _poSupport.fireUpdateComplete("update()", null);
    return;
}

}
