/*
 * Maps one row of the ACCESRIGHT table to an object: the three key columns ELEMKEY, NAME and
 * FIRSTNAME live in a PersonId, and the four attributes TYP, COD, LASTACC and TLASTACC are held as
 * fields. Insert, select, delete, full update, flagged-column update and key-changing update each
 * prepare a statement on the datastore chosen by getCurrentDatastore, check each value for null
 * and length before binding it, and wrap SQL errors. Writes must affect exactly one row, and
 * retrieve needs at least one. On success, modified state is cleared and a completion event fires.
 * Public setters mark per-column flags that the partial updates use to choose which columns to
 * write. The table prefix and shared datastore are static and apply to all instances.
 */
package unnamed;

import java.sql.Date;
import java.sql.Time;

public final class AccessRight extends com.ibm.ivj.eab.dab.PersistentObject implements java.io.Serializable, Cloneable {

	/**
	 * Static, so setting it affects every instance; when non-null, getCurrentDatastore returns it
	 * ahead of the object's own datastore and the application datastore.
	 */
	private static com.ibm.ivj.eab.dab.DatastoreJDBC sharedDatastore;

	/**
	 * Concatenated directly in front of the table name in every statement; setTablePrefix keeps it
	 * either empty or ending in a dot, so "SCHEMA" becomes "SCHEMA.ACCESRIGHT".
	 */
	private static String tablePrefix = ""; // Empty string = no prefix
	/**
	 * Composite key for the row; the constructor replaces a null argument with a new PersonId and
	 * setDataId rejects null, so this field is never null.
	 */
	private PersonId dataId;
	/**
	 * Built from dataId and this object, and repointed with setSource whenever dataId is replaced;
	 * it is transient, so readObject must rebuild it.
	 */
	private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;
	private String type;
	private String code;
	private Date lastAccess;
	private Time lastAccessTime;

	/**
	 * One flag per non-key column, in the order TYP, COD, LASTACC, TLASTACC, matching the
	 * attribute array given to sqlGenerator. update9 and update(dataId) bind only flagged columns,
	 * so this order must stay aligned with the generated SQL.
	 */
	boolean[] modifiedFlags = {false, false, false, false};

	/**
	 * Built with the table name, the key columns, the attribute columns and the key columns again;
	 * genUpdate and genUpdateDataId receive the prefix and modifiedFlags on each call, so a prefix
	 * change takes effect on the next update.
	 */
	static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = new com.ibm.ivj.eab.dab.DASQLGenerator(
											"ACCESRIGHT",
											new String[] {
												"ELEMKEY",
												"NAME",
												"FIRSTNAME"
											},
											new String[] {
												"TYP",
												"COD",
												"LASTACC",
												"TLASTACC"
											},
											new String[] {
												"ELEMKEY",
												"NAME",
												"FIRSTNAME"
											},
											null
										);
public AccessRight() {
	this(null, null);
}
public AccessRight(com.ibm.ivj.eab.dab.DatastoreJDBC myDS) {
	this(null, myDS);
}
/**
 * Every attribute starts null, so add8 and updateAll throw COLUMN_NOT_NULLABLE until all four have
 * been set.
 */
private AccessRight(PersonId theDataId, com.ibm.ivj.eab.dab.DatastoreJDBC myDS) {
	super(myDS);

	type = null;
	code = null;
	lastAccess = null;
	lastAccessTime = null;

	if (theDataId == null)
		dataId = new PersonId();
	else
		dataId = theDataId;
	// Created only after dataId is assigned, because the adapter is bound to that key object.
	dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
	in.defaultReadObject();
	// Must follow defaultReadObject, since dataId is only restored by that call.
	dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
}
/**
 * Dispatches by the same event names that each operation passes to _putOnBackgroundThread. Names
 * that match no branch do nothing, and only update(dataId) reads myParms.
 */
public final void _executeAction(String eventName, Object[] myParms) {

	if (eventName.equals("retrieve()"))
		retrieve10();
	else if (eventName.equals("add()"))
		add8();
	else if (eventName.equals("delete()"))
		delete10();
	else if (eventName.equals("updateAll()")) {

		AccessRight dbpo = this;

		// When the object is asynchronous and this call is not already on the background, the work
		// is queued under the event name and this call returns without touching the database.
		if(!_onBackground() && isAsynchronous()){
			_putOnBackgroundThread("updateAll()", new Object[] {});
			return;
		}
		try{
			if (dbpo.getCurrentDatastore() == null){
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			}

			else
				dbpo._stmt = dbpo.getCurrentDatastore().getConnection().prepareStatement(
"UPDATE "+tablePrefix+"ACCESRIGHT SET "+
"                   TYP = ?, "+
"                   COD = ?, "+
"                   LASTACC = ?, "+
"                   TLASTACC = ?"+
"         WHERE "+
"             ELEMKEY = ? AND "+
"             NAME = ? AND "+
"             FIRSTNAME = ? ");

			// The checks run after the statement is prepared, so a rejected value leaves _stmt set
			// and the finally block closes it.
			if (dbpo.type == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");

			// TYP and COD allow one character: "A" passes, while "AB" fails with INVALID_LENGTH
			// before anything is sent.
			if (dbpo.type.length() > 1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");

			dbpo._stmt.setObject(1, dbpo.type, java.sql.Types.CHAR);

			if (dbpo.code == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");

			if (dbpo.code.length() > 1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");

			dbpo._stmt.setObject(2, dbpo.code, java.sql.Types.CHAR);

			if (dbpo.lastAccess == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "lastacc");

			dbpo._stmt.setDate(3, dbpo.lastAccess);

			if (dbpo.lastAccessTime == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "tlastacc");

			dbpo._stmt.setTime(4, dbpo.lastAccessTime);

			if (dbpo.dataId.getElemkey() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");

			// The key limits used by every operation are ELEMKEY 10, NAME 40 and FIRSTNAME 30
			// characters.
			if (dbpo.dataId.getElemkey().length() > 10)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");

			dbpo._stmt.setObject(5, dbpo.dataId.getElemkey(), java.sql.Types.CHAR);

			if (dbpo.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");

			if (dbpo.dataId.getName().length() > 40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");

			dbpo._stmt.setObject(6, dbpo.dataId.getName(), java.sql.Types.VARCHAR);

			if (dbpo.dataId.getFirstname() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");

			if (dbpo.dataId.getFirstname().length() > 30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");

			dbpo._stmt.setObject(7, dbpo.dataId.getFirstname(), java.sql.Types.VARCHAR);

			// How many rows affected?
			int updateCount = dbpo._stmt.executeUpdate();

			// If 0 rows affected then throw NO_ROWS exception
			if (updateCount == 0) {
				dbpo._stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			}

			else { // If >1 rows affected then throw MULT_ROWS exception
				if (updateCount > 1) {
					dbpo._stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				}
			}

			dbpo._stmt.close();

			// If no errors occurred then object has now been updated
		}
		catch (java.sql.SQLException sqle) {
			// DAException is thrown from methods with no throws clause, so it is unchecked and
			// reaches the caller directly, with the SQLException as its cause.
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
		}
		finally {
			try {
				// The statement is not prepared yet when an early check fails
				if (dbpo._stmt != null)
					dbpo._stmt.close();
			}
			catch (java.sql.SQLException sqle) {
				// Closing failed; the statement is dropped below
			}
			// Runs on success and on failure alike: the statement reference is dropped and the
			// busy state is cleared either way.
			dbpo._stmt = null;
			dbpo._setBusy(false);
		}
		// Reached only when no exception escaped, so a failed update leaves the modified flags and
		// state as they were.
		setModified(false);
		dbpo._poSupport.fireUpdateComplete("updateAll()", null);
	}
	else if (eventName.equals("update(dataId)")) {

		AccessRight dbpo = this;
		// The new key arrives as the first parameter; any other type fails the cast.
		PersonId newId = (PersonId) myParms[0];
		if (!dbpo._onBackground() && dbpo.isAsynchronous()) {
			dbpo._putOnBackgroundThread("update(dataId)", new Object[] {newId});
			return;
		}

		int updateCount;

		try {
			if (dbpo.getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

			if (newId == null)
				throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");

			// When the key itself has changed, every attribute is flagged, so the generated
			// statement writes all four columns.
			if (dbpo.dataId.isModified()) {
				dbpo.markAllModified();
			}
			dbpo._stmt = dbpo.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix,modifiedFlags));

			// Parameters are bound in this order: new key (three), flagged attributes, then the
			// old key (three). For example, with only COD flagged, 1–3 are the new key, 4 is COD
			// and 5–7 are the old key.
			int paramCounter = 1;

			if (newId.getElemkey() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","elemkey");
			if (newId.getElemkey().length() > 10)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
			dbpo._stmt.setObject(paramCounter++, newId.getElemkey(), java.sql.Types.CHAR);
			if (newId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			if (newId.getName().length() > 40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
			dbpo._stmt.setObject(paramCounter++, newId.getName(), java.sql.Types.VARCHAR);
			if (newId.getFirstname() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			if (newId.getFirstname().length() > 30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
			dbpo._stmt.setObject(paramCounter++, newId.getFirstname(), java.sql.Types.VARCHAR);
			if (dbpo.modifiedFlags[0]) {
				if (dbpo.type == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","typ");
				if (dbpo.type.length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
				dbpo._stmt.setObject(paramCounter++, dbpo.type, java.sql.Types.CHAR);
			}
			if (dbpo.modifiedFlags[1]) {
				if (dbpo.code == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","cod");
				if (dbpo.code.length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
				dbpo._stmt.setObject(paramCounter++, dbpo.code, java.sql.Types.CHAR);
			}
			if (dbpo.modifiedFlags[2]) {
				if (dbpo.lastAccess == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","lastacc");
				dbpo._stmt.setDate(paramCounter++, dbpo.lastAccess);
			}
			if (dbpo.modifiedFlags[3]) {
				if (dbpo.lastAccessTime == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","tlastacc");
				dbpo._stmt.setTime(paramCounter++, dbpo.lastAccessTime);
			}
			if (dbpo.dataId.getElemkey() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","elemkey");
			if (dbpo.dataId.getElemkey().length() > 10)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
			dbpo._stmt.setObject(paramCounter++, dbpo.dataId.getElemkey(), java.sql.Types.CHAR);
			if (dbpo.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			if (dbpo.dataId.getName().length() > 40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
			dbpo._stmt.setObject(paramCounter++, dbpo.dataId.getName(), java.sql.Types.VARCHAR);
			if (dbpo.dataId.getFirstname() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			if (dbpo.dataId.getFirstname().length() > 30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
			dbpo._stmt.setObject(paramCounter, dbpo.dataId.getFirstname(), java.sql.Types.VARCHAR);

			// How many rows affected?
			updateCount = dbpo._stmt.executeUpdate();

			// If 0 rows affected then throw NO_ROWS exception
			if (updateCount == 0) {
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			}
			else { // If >1 rows affected then throw MULT_ROWS exception
				if (updateCount > 1) {
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				}
				else
					dbpo.setDataId(newId);
			}
		}
		catch (java.sql.SQLException sqle) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
		}
		finally {
			try {
				// The statement is not prepared yet when an early check fails
				if (dbpo._stmt != null)
					dbpo._stmt.close();
			}
			catch (java.sql.SQLException sqle) {
				// A failure to close the statement here raises a DAException. In add8, delete10,
				// retrieve10 and updateAll such a failure is ignored.
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
			}
			dbpo._stmt = null;
			dbpo._setBusy(false);
		}
		setModified(false);
		dbpo._poSupport.fireUpdateComplete("update(dataId)", null);
	}
	else if (eventName.equals("update()"))
		update9();
}
protected final void _setBusy(boolean newBusy) {
	super._setBusy(newBusy);
}
/**
 * The quiet setters assign a value without touching modifiedFlags or the modified state, and fire
 * a property change only while _sendingAttributeEvents is set. retrieve10 uses them so that loaded
 * values do not count as edits.
 */
final void setCodeQuietly(String aCod) {
	if (_sendingAttributeEvents) {
		String oldVal = code;
		code = aCod;
		_changes.firePropertyChange("cod",oldVal,code);
	}
	else
		code = aCod;
}
/**
 * The package-level key setters call the PersonId *Value methods, while the public setId* methods
 * below call the plain setters. Neither touches modifiedFlags.
 */
final void setElemKey(String aElemkey) {
	dataId.setElemkeyValue(aElemkey);
}
final void setFirstName(String newValue) {
	dataId.setFirstnameValue(newValue);
}
final void setLastAccessQuietly(Date aLastacc) {
	if (_sendingAttributeEvents) {
		java.sql.Date oldVal = lastAccess;
		lastAccess = aLastacc;
		_changes.firePropertyChange("lastacc",oldVal,lastAccess);
	}
	else
		lastAccess = aLastacc;
}
final void setName(String newValue) {
	dataId.setNameValue(newValue);
}
final void setLastAccessTimeQuietly(Time aLastaccTime) {
	if (_sendingAttributeEvents) {
		java.sql.Time oldVal = lastAccessTime;
		lastAccessTime = aLastaccTime;
		_changes.firePropertyChange("tlastacc",oldVal,lastAccessTime);
	}
	else
		lastAccessTime = aLastaccTime;
}
final void setTypeQuietly(String aTyp) {
	if (_sendingAttributeEvents) {
		String oldVal = type;
		type = aTyp;
		_changes.firePropertyChange("typ",oldVal,type);
	}
	else
		type = aTyp;
}
/**
 * Inserts all seven columns in the INSERT list order: key first, then the attributes. Each value
 * must be non-null and within its length limit.
 */
public final void add8() {

	AccessRight dbpo = this;

	if(!dbpo._onBackground() && dbpo.isAsynchronous()){
		dbpo._putOnBackgroundThread("add()", new Object[] {});
		return;
	}
	try {
		if (dbpo.getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		dbpo._stmt = dbpo.getCurrentDatastore().getConnection().prepareStatement(
"INSERT INTO "+tablePrefix+"ACCESRIGHT ("+
"                   ELEMKEY,"+
"                   NAME,"+
"                   FIRSTNAME,"+
"                   TYP,"+
"                   COD,"+
"                   LASTACC,"+
"                   TLASTACC )"+
"           VALUES (?,"+
"                   ?,"+
"                   ?,"+
"                   ?,"+
"                   ?,"+
"                   ?,"+
"                   ?) ");

		if (dbpo.dataId.getElemkey() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");

		if (dbpo.dataId.getElemkey().length() > 10)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");

		// Parameter positions 1–7 follow the column list of the INSERT text above, so both must
		// change together.
		dbpo._stmt.setObject(1, dbpo.dataId.getElemkey(), java.sql.Types.CHAR);

		if (dbpo.dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");

		if (dbpo.dataId.getName().length() > 40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");

		dbpo._stmt.setObject(2, dbpo.dataId.getName(), java.sql.Types.VARCHAR);

		if (dbpo.dataId.getFirstname() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");

		if (dbpo.dataId.getFirstname().length() > 30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");

		dbpo._stmt.setObject(3, dbpo.dataId.getFirstname(), java.sql.Types.VARCHAR);

		if (dbpo.type == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "typ");

		if (dbpo.type.length() > 1)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");

		dbpo._stmt.setObject(4, dbpo.type, java.sql.Types.CHAR);

		if (dbpo.code == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");

		if (dbpo.code.length() > 1)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");

		dbpo._stmt.setObject(5, dbpo.code, java.sql.Types.CHAR);

		if (dbpo.lastAccess == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "lastacc");

		dbpo._stmt.setDate(6, dbpo.lastAccess);

		if (dbpo.lastAccessTime == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "tlastacc");

		dbpo._stmt.setTime(7, dbpo.lastAccessTime);

		// How many rows affected?
		int updateCount = dbpo._stmt.executeUpdate();

		// If 0 rows affected then throw NO_ROWS exception
		if (updateCount == 0) {
			dbpo._stmt.close();
			throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
		}

		else { // If >1 rows affected then throw MULT_ROWS exception
			if (updateCount > 1) {
				dbpo._stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
		}

		dbpo._stmt.close();

		// If no errors occurred then object has now been added
	}
	catch (java.sql.SQLException sqle) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", sqle);
	}
	finally {
		try {
			// The statement is not prepared yet when an early check fails
			if (dbpo._stmt != null)
				dbpo._stmt.close();
		}
		catch (java.sql.SQLException sqle) {
			// Closing failed; the statement is dropped below
		}
		dbpo._stmt = null;
		dbpo._setBusy(false);
	}
	// After a successful insert, the object counts as unmodified.
	setModified(false);
	dbpo._poSupport.fireUpdateComplete("add()", null);
}
/**
 * The key is copied through PersonId.clone, while the attribute references are assigned directly,
 * so the Date and Time objects are shared with the original. The new object's modifiedFlags start
 * all false, and it keeps this object's own datastore.
 */
public final Object clone() {
	AccessRight newObj = new AccessRight((PersonId)dataId.clone(), getObjectsDatastore());
	newObj.type = type;
	newObj.code = code;
	newObj.lastAccess = lastAccess;
	newObj.lastAccessTime = lastAccessTime;
	return newObj;
}
/**
 * Deletes by the three key columns only; the attribute values are ignored.
 */
public final void delete10() {

	AccessRight dbpo = this;

	if(!dbpo._onBackground() && dbpo.isAsynchronous()){
		dbpo._putOnBackgroundThread("delete()", new Object[] {});
		return;
	}
	try {
		if (dbpo.getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		dbpo._stmt = dbpo.getCurrentDatastore().getConnection().prepareStatement(
"DELETE FROM "+tablePrefix+"ACCESRIGHT WHERE "+
"             ELEMKEY = ? AND "+
"             NAME = ? AND "+
"             FIRSTNAME = ? ");

		if (dbpo.dataId.getElemkey() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");

		if (dbpo.dataId.getElemkey().length() > 10)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");

		dbpo._stmt.setObject(1, dbpo.dataId.getElemkey(), java.sql.Types.CHAR);

		if (dbpo.dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");

		if (dbpo.dataId.getName().length() > 40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");

		dbpo._stmt.setObject(2, dbpo.dataId.getName(), java.sql.Types.VARCHAR);

		if (dbpo.dataId.getFirstname() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");

		if (dbpo.dataId.getFirstname().length() > 30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");

		dbpo._stmt.setObject(3, dbpo.dataId.getFirstname(), java.sql.Types.VARCHAR);

		// How many rows affected?
		int updateCount = dbpo._stmt.executeUpdate();

		// If 0 rows affected then throw NO_ROWS exception
		if (updateCount == 0) {
			dbpo._stmt.close();
			throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
		}

		else { // If >1 rows affected then throw MULT_ROWS exception
			if (updateCount > 1) {
				dbpo._stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
		}

		dbpo._stmt.close();

		// If no errors occurred then object has now been deleted
	}
	catch (java.sql.SQLException sqle) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", sqle);
	}
	finally {
		try {
			// The statement is not prepared yet when an early check fails
			if (dbpo._stmt != null)
				dbpo._stmt.close();
		}
		catch (java.sql.SQLException sqle) {
			// Closing failed; the statement is dropped below
		}
		dbpo._stmt = null;
		dbpo._setBusy(false);
	}
	setModified(false);
	dbpo._poSupport.fireUpdateComplete("delete()", null);
}
/**
 * A null argument fails the instanceof check and returns false. The key is compared with
 * PersonId.equals and each attribute null-safely.
 */
public final boolean equals(Object o) {
	if (!(o instanceof AccessRight))
		return false;
	AccessRight x = (AccessRight)o;
	if (!dataId.equals(x.dataId))
		return false;
	// The reference test covers both values being null (equal) and the same object. Otherwise a
	// null on one side means not equal, and only then is equals called.
	if (type != x.type)
		if (type == null || x.type == null)
			return false;
		else if (!type.equals(x.type))
			return false;
	if (code != x.code)
		if (code == null || x.code == null)
			return false;
		else if (!code.equals(x.code))
			return false;
	if (lastAccess != x.lastAccess)
		if (lastAccess == null || x.lastAccess == null)
			return false;
		else if (!lastAccess.equals(x.lastAccess))
			return false;
	if (lastAccessTime != x.lastAccessTime)
		if (lastAccessTime == null || x.lastAccessTime == null)
			return false;
		else if (!lastAccessTime.equals(x.lastAccessTime))
			return false;
	return true;
}
public final Object[] getAttributes() {
	// Values come in INSERT column order: three key parts, then TYP, COD, LASTACC, TLASTACC.
	Object[] attributesX = {
		dataId.getElemkey(),
		dataId.getName(),
		dataId.getFirstname(),
		type,
		code,
		lastAccess,
		lastAccessTime
	};
	return attributesX;
}
public final String[] getAttributeStrings() {
	// String.valueOf turns a null date or time into the text "null", while null key parts, type or
	// code stay null in the array.
	String[] attributesX = {
		dataId.getElemkey(),
		dataId.getName(),
		dataId.getFirstname(),
		type,
		code,
		String.valueOf(lastAccess),
		String.valueOf(lastAccessTime)
	};
	return attributesX;
}
public final String getCode() {
	return code;
}
/**
 * Precedence is the static shared datastore, then the object's own, then the application-wide one.
 * A null result makes every operation throw NO_CONNECT_EXIST.
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {

	if (sharedDatastore != null)
		return sharedDatastore;
	else if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	else
		return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
}
public final PersonId getDataId() {
	return dataId;
}
public static com.ibm.ivj.eab.dab.DatastoreJDBC getSharedDatastore() {
	return sharedDatastore;
}
public final String getElemKey() {
	return dataId.getElemkey();
}
public final String getFirstName() {
	return dataId.getFirstname();
}
public final Date getLastAccess() {
	return lastAccess;
}
public final String getName() {
	return dataId.getName();
}
public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
	return dataId;
}
public static String getTablePrefix() {
	return tablePrefix;
}
public final Time getLastAccessTime() {
	return lastAccessTime;
}
public final String getType() {
	return type;
}
public final boolean hasDataId() {
	return true;
}
/**
 * The object counts as modified when either the base-class flag or the key reports a change.
 */
public final boolean isModified() {
	if (super.isModified() || dataId.isModified())
		return true;
	else
		return false;
}
public final boolean isReadOnly() {
	return false;
}
/**
 * Selects the four attributes by key and loads only the first row; any further rows are ignored.
 * No row gives METHOD_NO_RESULTS.
 */
public final void retrieve10() {

	AccessRight dbpo = this;

	if(!dbpo._onBackground() && dbpo.isAsynchronous()){
		dbpo._putOnBackgroundThread("retrieve()", new Object[] {});
		return;
	}
	try {
		if (dbpo.getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		dbpo._stmt = dbpo.getCurrentDatastore().getConnection().prepareStatement(
"SELECT              TYP,"+
"             COD,"+
"             LASTACC,"+
"             TLASTACC"+
"         FROM "+tablePrefix+"ACCESRIGHT WHERE "+
"             ELEMKEY = ? AND "+
"             NAME = ? AND "+
"             FIRSTNAME = ? ");

		if (dbpo.dataId.getElemkey() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "elemkey");

		if (dbpo.dataId.getElemkey().length() > 10)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");

		dbpo._stmt.setObject(1, dbpo.dataId.getElemkey(), java.sql.Types.CHAR);

		if (dbpo.dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");

		if (dbpo.dataId.getName().length() > 40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");

		dbpo._stmt.setObject(2, dbpo.dataId.getName(), java.sql.Types.VARCHAR);

		if (dbpo.dataId.getFirstname() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");

		if (dbpo.dataId.getFirstname().length() > 30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");

		dbpo._stmt.setObject(3, dbpo.dataId.getFirstname(), java.sql.Types.VARCHAR);

		// Execute select
		java.sql.ResultSet rs = dbpo._stmt.executeQuery();

		// Load results into local properties
		if (rs.next()) {
			// The quiet setters leave modifiedFlags alone, and the wasNull checks store an
			// explicit null when the column was SQL NULL.
			setTypeQuietly(rs.getString(1));
			if (rs.wasNull())
				setTypeQuietly(null);
			setCodeQuietly(rs.getString(2));
			if (rs.wasNull())
				setCodeQuietly(null);
			setLastAccessQuietly(rs.getDate(3));
			if (rs.wasNull())
				setLastAccessQuietly(null);
			setLastAccessTimeQuietly(rs.getTime(4));
			if (rs.wasNull())
				setLastAccessTimeQuietly(null);
			dbpo._stmt.close();

		} // If no rows selected then it does not exist
		else {
			dbpo._stmt.close();
			throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
		}

		// If no errors occurred then object has now been retrieved
	}
	catch (java.sql.SQLException sqle) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
	}
	finally {
		try {
			// Closing the statement also closes its result set
			if (dbpo._stmt != null)
				dbpo._stmt.close();
		}
		catch (java.sql.SQLException sqle) {
			// Closing failed; the statement is dropped below
		}
		dbpo._stmt = null;
		dbpo._setBusy(false);
	}
	setModified(false);
	// Retrieval fires a retrieve-complete event, while the write operations fire update-complete.
	dbpo._poSupport.fireRetrieveComplete("retrieve()", null);
}
private void markAllModified() {
	// Flags every attribute column, so the next generated update writes all four.
	for(int i=0;i<modifiedFlags.length;i++) modifiedFlags[i] = true;
}
/**
 * Each public setter flags its column (COD is index 1), sets the modified state, and fires a
 * change event without checking _sendingAttributeEvents.
 */
public final void setCode(String aCod) {
	String oldVal = code;
	modifiedFlags[1] = true;
	code = aCod;
	setModified(true);
	_changes.firePropertyChange("cod",oldVal,code);
}
/**
 * Replaces the key object as a whole and repoints the adapter to it. It sets every entry of the
 * new key's changedFlags, then fires events for the key and for each of its three parts. oldVal is
 * never null, because dataId never is.
 */
private void setDataId(PersonId newId) {

	if (newId == null)
		throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");

	PersonId oldVal = dataId;

	dataId = newId;
	dataIdAdapter.setSource(dataId);
	setModified(true);
	for(int i=0;i<dataId.changedFlags.length;i++) dataId.changedFlags[i] = true;
	firePropertyChange("dataId",oldVal,newId);
	firePropertyChange("elemkey",oldVal.getElemkey(),newId.getElemkey());
	firePropertyChange("name",oldVal.getName(),newId.getName());
	firePropertyChange("firstname",oldVal.getFirstname(),newId.getFirstname());
}
public static void setSharedDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC myDS) {
	sharedDatastore = myDS;
}
public final void setIdElemKey(String aElemkey) {
	dataId.setElemkey(aElemkey);
}
public final void setIdFirstName(String newValue) {
	dataId.setFirstname(newValue);
}
public final void setLastAccess(Date aLastacc) {
	Date oldVal = lastAccess;
	modifiedFlags[2] = true;
	lastAccess = aLastacc;
	setModified(true);
	_changes.firePropertyChange("lastacc",oldVal,lastAccess);
}
/**
 * false clears the key's modified state and every column flag; true leaves the flags as they are
 * and only updates the base-class state.
 */
public final void setModified(boolean flag) {
	if (!flag) {
		dataId.setModified(false);
		for (int i=0;i<modifiedFlags.length;i++) modifiedFlags[i] = false;
	}
	super.setModified(flag);
}
public final void setIdName(String newValue) {
	dataId.setName(newValue);
}
public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId id) {
	// Any PersonId subtype is accepted; other PODataId types fail the cast, and null is rejected
	// by setDataId.
	setDataId((PersonId)id);
}
/**
 * null and "" give no prefix, "LIB." is kept, and "LIB" becomes "LIB.". The value is static, so it
 * affects statements built afterwards by every instance.
 */
public static void setTablePrefix(String prefix) {
	if (prefix == null)
		tablePrefix = ""; // Empty string = no prefix
	else if ( (prefix.equals("")) || (prefix.endsWith(".")) )
		tablePrefix = prefix; // Appropriate terminator
	else
		tablePrefix = prefix + '.'; // Add . separator before the table name
}
public final void setLastAccessTime(Time aLastaccTime) {
	Time oldVal = lastAccessTime;
	modifiedFlags[3] = true;
	lastAccessTime = aLastaccTime;
	setModified(true);
	_changes.firePropertyChange("tlastacc",oldVal,lastAccessTime);
}
public final void setType(String aTyp) {
	String oldVal = type;
	modifiedFlags[0] = true;
	type = aTyp;
	setModified(true);
	_changes.firePropertyChange("typ",oldVal,type);
}
public final String toString() {
	// Joins the seven values with dots; null values appear as the text "null".
	return toString(".");
}
public final String toString(String delimiter) {
	StringBuffer sb = new StringBuffer();
	sb.append(dataId.getElemkey()).append(delimiter);
	sb.append(dataId.getName()).append(delimiter);
	sb.append(dataId.getFirstname()).append(delimiter);
	sb.append(type).append(delimiter);
	sb.append(code).append(delimiter);
	sb.append(lastAccess).append(delimiter);
	sb.append(lastAccessTime);
	return sb.toString();
}
/**
 * Writes only the flagged attribute columns and locates the row by the current key. It throws
 * NO_CHANGES_MADE when neither the object nor its key is modified.
 */
public final void update9() {

	AccessRight dbpo = this;

	if (!dbpo._onBackground() && dbpo.isAsynchronous()) {
		// Passes null parameters; the "update()" branch of _executeAction does not read them.
		dbpo._putOnBackgroundThread("update()", null);
		return;
	}

	int paramCounter;

	try {
		if (dbpo.getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		if (!dbpo.isModified())
			throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");

		if (dbpo.dataId.isModified()) {
			dbpo.markAllModified();
		}
		dbpo._stmt = dbpo.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
		// Binding order is the flagged attributes, then the three key parts. For example, with TYP
		// and LASTACC flagged, 1 is TYP, 2 is LASTACC and 3–5 are the key.
		paramCounter = 1;

		if (modifiedFlags[0]) {
			if (dbpo.type == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","typ");
			if (dbpo.type.length() > 1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "typ");
			dbpo._stmt.setObject(paramCounter++, dbpo.type, java.sql.Types.CHAR);
		}
		if (modifiedFlags[1]) {
			if (dbpo.code == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","cod");
			if (dbpo.code.length() > 1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
			dbpo._stmt.setObject(paramCounter++, dbpo.code, java.sql.Types.CHAR);
		}
		if (modifiedFlags[2]) {
			if (dbpo.lastAccess == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","lastacc");
			dbpo._stmt.setDate(paramCounter++, dbpo.lastAccess);
		}
		if (modifiedFlags[3]) {
			if (dbpo.lastAccessTime == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","tlastacc");
			dbpo._stmt.setTime(paramCounter++, dbpo.lastAccessTime);
		}

		if (dbpo.dataId.getElemkey() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","elemkey");
		if (dbpo.dataId.getElemkey().length() > 10)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "elemkey");
		dbpo._stmt.setObject(paramCounter++, dbpo.dataId.getElemkey(), java.sql.Types.CHAR);
		if (dbpo.dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
		if (dbpo.dataId.getName().length() > 40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
		dbpo._stmt.setObject(paramCounter++, dbpo.dataId.getName(), java.sql.Types.VARCHAR);
		if (dbpo.dataId.getFirstname() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
		if (dbpo.dataId.getFirstname().length() > 30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
		// The last bind uses paramCounter without incrementing it, because no further parameter
		// follows.
		dbpo._stmt.setObject(paramCounter, dbpo.dataId.getFirstname(), java.sql.Types.VARCHAR);

		// How many rows affected?
		int updateCount = dbpo._stmt.executeUpdate();

		// If 0 rows affected then throw NO_ROWS exception
		if (updateCount == 0) {
			throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
		}
		else { // If >1 rows affected then throw MULT_ROWS exception
			if (updateCount > 1) {
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
		}
	}
	catch (java.sql.SQLException sqle) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqle);
	}
	finally {
		try {
			// The statement is not prepared yet when an early check fails
			if (dbpo._stmt != null)
				dbpo._stmt.close();
		}
		catch (java.sql.SQLException sqle) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqle);
		}
		dbpo._stmt = null;
		dbpo._setBusy(false);
	}
	// Clears every flag and the key's modified state only after the update succeeded.
	setModified(false);
	dbpo._poSupport.fireUpdateComplete("update()", null);
}
}
