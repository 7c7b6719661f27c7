/*
 * Manages a cursor over the USERCONFIG table for UserConfig records. It builds one fixed 33-column
 * select and lets callers append a where clause. open keeps the result set open for row-by-row
 * work, while select reads every row and then closes it. deleteFetched and updateFetched act on
 * the row under the cursor, and updateFetched uses the manager's cached UserConfig as its record
 * buffer. When the manager runs asynchronously, each operation can be handed to a background
 * thread, which calls back by operation name.
 */
package unnamed;

import java.sql.PreparedStatement;

public final class UserConfigManager3 extends com.ibm.ivj.eab.dab.DAManager {
public UserConfigManager3() {
	super();
}
public UserConfigManager3(com.ibm.ivj.eab.dab.DatastoreJDBC inDatastore) {
	super(inDatastore);
}
/**
 * Runs the named operation; used when an operation is executed on a background thread.
 */
@Override
final public void _executeAction(String operation, Object[] args) {
	// Operation names must match, parentheses included, the strings that deleteFetched and
	// updateFetched pass to _putOnBackgroundThread. A name that does not match falls through to
	// the superclass instead of running here.
	if (operation.equals("deleteFetched()")) {
		deleteFetched();
	// Returning here keeps the same operation from also reaching the superclass call below.
	return;
	} else 	if (operation.equals("updateFetched()")) {
		updateFetched();
	return;
	}
	// Every other name, including "open(String)" and "select(String)", goes to the superclass
	// together with its arguments.
	super._executeAction(operation, args);
}
/**
 * Creates a new element that uses this manager's objects datastore.
 */
final protected com.ibm.ivj.eab.dab.DataAccessObject _newElement() {
	// Each new element is given the manager's objects datastore so that it resolves the same
	// datastore as the manager. If no objects datastore is set, null is passed on.
	final com.ibm.ivj.eab.dab.DataAccessObject o = newElement();
	((UserConfig)o).setObjectsDatastore(getObjectsDatastore());
	return o;
}
/**
 * Sets the busy state.
 */
@Override
final protected void _setBusy(boolean newValue) {
	super._setBusy(newValue);
}
/**
 * Delete a row indicated by the current position of the cursor (current row).
 */
final public void deleteFetched() {
	// Check if this operation should be invoked on background threads.
	if (!_onBackground() && isAsynchronous()) {
		// If the manager is asynchronous and this call is still on the caller's thread, the
		// request is queued by name and the method returns at once. The background thread comes
		// back through _executeAction, where _onBackground() is true, so the delete itself runs
		// only once.
		_putOnBackgroundThread("deleteFetched()", null);
		return;
	}

	try {
		// A positioned delete needs both an open cursor and a fetched current row. If either is
		// missing, an exception is thrown before any SQL is prepared.
		if (!isOpen()) {
			throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
		}
		if (!isFetched()) {
			throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
		}

		// Prepare a positioned delete on the cursor of the open result set.
		PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + UserConfig.getSchemaPrefix() + "\"USERCONFIG\" WHERE CURRENT OF " + _rs.getCursorName());

		// Finally, delete the row in the open result set.
		try {
			// WHERE CURRENT OF uses the cursor name of the open result set _rs, so only the row
			// last fetched is deleted. The statement is closed in the inner finally even when
			// executeUpdate throws.
			stmt.executeUpdate();
		} finally {
			stmt.close();
		}
	} catch (java.sql.SQLException se) {
		// SQL failures are wrapped together with the method name. The outer finally still clears
		// the busy flag, and the state reset after the try is skipped.
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "deleteFetched() ", se);
	} finally {
		// This runs on every exit path, so a failed delete does not leave the manager marked busy.
		_setBusy(false);
	}
	// Clear the fetch state and notify listeners.
	_setFetched(false);
	((UserConfig)_cachedObject).setModified(false);
	// This is reached only after a successful delete. The fetch flag and the cached record's
	// modified state are reset first, so listeners notified here see no current row and no pending
	// changes.
	_managerSupport.fireDeleteFetchedComplete();
}
@Override
final protected void firePropertyChange(String attribute, Object oldValue, Object newValue) {
	super.firePropertyChange(attribute, oldValue, newValue);
}
/**
 * If the ObjectsDatastore is set the default datastore for this object to work with,
 * return that datastore.
 * If the DefaultDatastore of UserConfig is not null, return that.
 * Finally, if not otherwise set, return the application datastore.
 */
final public com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	// Each call checks the datastores in this order: first the manager's own objects datastore,
	// then UserConfig's default, then the application datastore. For example, with no objects
	// datastore set but a UserConfig default present, the default is returned.
	if (getObjectsDatastore() != null) {
		return getObjectsDatastore();
	}
	if (UserConfig.getDefaultDatastore() != null) {
		return UserConfig.getDefaultDatastore();
	}
	return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
}
//**************************************************************************************************
//* Builds the Select command; callers append the where clause
//**************************************************************************************************
private static String buildSelect() {
	// Columns are numbered in this order, from 1 for NAME to 33 for RFU, so a mapper that reads by
	// position, as ResultSetMapper3 does, depends on it. The schema prefix is concatenated as is,
	// directly before the quoted table name. The text ends with alias T1 and a trailing space, so
	// a clause such as WHERE T1."NAME" = 'X' can be appended directly.
	String theSqlSelect = "SELECT T1.\"NAME\", " +
	"                   T1.\"FIRSTNAME\", " +
	"                   T1.\"DEPCOD\", " +
	"                   T1.\"USERCOD\", " +
	"                   T1.\"BCASEKEY\", " +
	"                   T1.\"BCASE1KEY\", " +
	"                   T1.\"TRASHKEY\", " +
	"                   T1.\"HOMEKEY\", " +
	"                   T1.\"RMAILKEY\", " +
	"                   T1.\"SMAILKEY\", " +
	"                   T1.\"LOGSMAILKEY\", " +
	"                   T1.\"PANEL1\", " +
	"                   T1.\"PANEL2\", " +
	"                   T1.\"PANEL3\", " +
	"                   T1.\"PANEL4\", " +
	"                   T1.\"PANEL5\", " +
	"                   T1.\"MODEST\", " +
	"                   T1.\"COD\", " +
	"                   T1.\"USERIGHT\", " +
	"                   T1.\"BASEDIR\", " +
	"                   T1.\"CONFIGNAME\", " +
	"                   T1.\"CKEY\", " +
	"                   T1.\"MAILUSERID\", " +
	"                   T1.\"MAILPSW\", " +
	"                   T1.\"MAILSTORSER\", " +
	"                   T1.\"MAILTRANSSER\", " +
	"                   T1.\"MAILSTORPROT\", " +
	"                   T1.\"MAILTRANSPROT\", " +
	"                   T1.\"MAILSTORCLAS\", " +
	"                   T1.\"MAILTRANSCLAS\", " +
	"                   T1.\"EDITION\", " +
	"                   T1.\"RELEASE\", " +
	"                   T1.\"RFU\" " + 
	"        FROM " + UserConfig.getSchemaPrefix() + "\"USERCONFIG\" T1 ";
	return theSqlSelect;
}
/**
 * Method newElement.  This method returns a DataAccessObject to be used for a manager member.
 * @return DataAccessObject
 */
final protected com.ibm.ivj.eab.dab.DataAccessObject newElement() {
	// Returns a bare UserConfig. _newElement is the path that also gives it the manager's objects
	// datastore.
	return new UserConfig();
}
/**
 * Opens a cursor over USERCONFIG, appending the given where clause to the select
 * statement.
 * @param inWhereClause String
 */
@Override
final public void open(String inWhereClause) {
	// Check if this operation should be invoked on background threads.
	if (!_onBackground() && isAsynchronous()) {
		// The request is deferred with the where clause as its only argument. This class's
		// _executeAction does not handle "open(String)", so on the background thread that name is
		// passed to the superclass.
		_putOnBackgroundThread("open(String)", new Object[] {inWhereClause});
		return;
	}

	try {
		// Fails early when no datastore resolves at all, before any connection is requested.
		if (getCurrentDatastore() == null) {
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		}
		// An open cursor left from an earlier call is closed first, so _stmt and _rs can be
		// reassigned below.
		if (isOpen())
			close();

		// A null where clause becomes empty, so the select is sent with no filter and covers the
		// whole table.
		if (inWhereClause == null) {
			inWhereClause = "";
		}

		// construct the entire statement
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelect() + inWhereClause);

		// This call sits between prepare and execute, the only point where _stmt exists but its
		// query has not yet run.
		_setStmtOptions();

		// Execute the query
		_rs = _stmt.executeQuery();
		// _map is replaced together with _rs, so the mapper always belongs to the current result
		// set.
		_map = new ResultSetMapper4();

		// Unlike select, open leaves the result set open. deleteFetched and updateFetched require
		// this open state as well as a fetched row.
		_setOpen(true);
	} catch (java.sql.SQLException se) {
		// Any SQL failure, including one caused by the appended where clause, surfaces as
		// OPEN_FAILED, and the manager is not marked open.
		throw new com.ibm.ivj.eab.dab.DAException("OPEN_FAILED", se);
	} finally {
		_setBusy(false);
	}

	// Fired only when no exception escaped, after the finally block has cleared the busy flag.
	_managerSupport.fireOpenComplete("open(String)");
}
/**
 * Selects the rows of USERCONFIG matching the given where clause, which is appended
 * to the select statement.
 * @param inWhereClause String
 */
final public void select(String inWhereClause) {
	// Check if this operation should be invoked on background threads.
	if (!_onBackground() && isAsynchronous()) {
		// Uses the same background hand-off as open, under the name "select(String)", which this
		// class's _executeAction also leaves to the superclass.
		_putOnBackgroundThread("select(String)", new Object[] {inWhereClause});
		return;
	}

	try {
		if (getCurrentDatastore() == null) {
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		}
		if (isOpen())
			close();

		if (inWhereClause == null) {
			inWhereClause = "";
		}

		// construct the entire statement
		_stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelect() + inWhereClause);

		_setStmtOptions();

		// Execute the query
		_rs = _stmt.executeQuery();
		_map = new ResultSetMapper4();

		// Reads the result rows into the manager's internal sequence while the result set is still
		// open. The finally block closes it right afterwards.
		_fillInternalSequence();
	} catch (java.sql.SQLException se) {
		throw new com.ibm.ivj.eab.dab.DAException("SELECT_FAILED", se);
	} finally {
		// The database resources are closed on success and on failure alike, whereas open keeps
		// them in place for later fetches.
		_dbclose();
		_setBusy(false);
	}
	// Listeners are told the select finished only when the rows were read without an exception
	// escaping.
	_managerSupport.fireSelectComplete("select(String)");
}
/**
 * Set the ObjectsDatastore for this Manager and its cached UserConfig.
 */
@Override
final public void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC aDatastoreJDBC) {
	// The cached UserConfig, which updateFetched uses as its record buffer, is moved to the same
	// datastore as the manager.
	super.setObjectsDatastore(aDatastoreJDBC);
	((UserConfig)_cachedObject).setObjectsDatastore(aDatastoreJDBC);
}
/**
 * Replace a row indicated by the current cursor position with values supplied by the
 * UserConfig.
 */
final public void updateFetched() {
	// Check if this operation should be invoked on background threads.
	if (!_onBackground() && isAsynchronous()) {
		// Deferred like deleteFetched. On the background thread it comes back through the
		// "updateFetched()" branch of _executeAction.
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}

	// The cached object is the record buffer. Its field values and two sets of modified flags, one
	// on the UserConfig and one on its NameTaskId, decide which columns are written and what
	// values they get.
	UserConfig recordBuffer = (UserConfig)_cachedObject;
	PreparedStatement stmt = null;
	
	try {
		if (!isOpen()) {
			throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
		}

		if (!isFetched()) {
			throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
		}

		// The update is refused before any SQL is generated when the buffer does not report itself
		// modified.
		if (!recordBuffer.isModified()) {
			throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
		}

		// Use the datastore's quote character around object names, if it has one.
		if (getCurrentDatastore().haveQuoteChar) {
			// QuoteChar is a static field on the generator class, set here before the UPDATE text
			// is generated. When the datastore has no quote character, the value assigned last
			// stays in place.
			com.ibm.ivj.eab.dab.DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
		}
		// The generator builds the UPDATE text from the schema prefix and both flag arrays. The
		// cursor name of _rs is then appended, which ties the statement to the row currently
		// fetched.
		stmt = getCurrentDatastore().getConnection().prepareStatement(recordBuffer.generator.genUpdateFetched(UserConfig.getSchemaPrefix(), recordBuffer.getNameTaskId().modifiedFlags ,recordBuffer.modifiedFlags) + _rs.getCursorName());
		// The inner try closes the statement on every path, including the validation exceptions
		// thrown while parameters are bound.
		try {
		
		// Now fill in any necessary parameters.
		int count = 1;
        // Parameters are bound by position, and count advances only for flagged attributes, in the
        // fixed order name, firstname, then depcod through rfu. The generated SET list must use
        // the same order. For example, with only firstname and usercod modified, firstname binds
        // to parameter 1 and usercod to 2.
        if (recordBuffer.getNameTaskId().modifiedFlags[0]) {
            // Name may not be null and may be at most 40 characters long. Either violation throws
            // before executeUpdate, and the database row stays untouched.
            if (recordBuffer.getName() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
            }
             if (recordBuffer.getName().length() > 40) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
            } 
            stmt.setObject(count++, recordBuffer.getName(), java.sql.Types.CHAR);
        }
        if (recordBuffer.getNameTaskId().modifiedFlags[1]) {
            if (recordBuffer.getFirstName() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
            }
             if (recordBuffer.getFirstName().length() > 30) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
            } 
            stmt.setObject(count++, recordBuffer.getFirstName(), java.sql.Types.CHAR);
        }
        // The UserConfig's own flags are separate from the two NameTaskId flags above. Index 0 is
        // depcod and index 30 is rfu.
        if (recordBuffer.modifiedFlags[0]) {
            if (recordBuffer.getDepcod() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "depcod");
            }
             // Lengths are counted in Java characters. For example, a depcod of three characters
             // exceeds its limit of 2 and throws INVALID_LENGTH.
             if (recordBuffer.getDepcod().length() > 2) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "depcod");
            } 
            stmt.setObject(count++, recordBuffer.getDepcod(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[1]) {
            if (recordBuffer.getUsercod() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "usercod");
            }
             if (recordBuffer.getUsercod().length() > 3) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "usercod");
            } 
            stmt.setObject(count++, recordBuffer.getUsercod(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[2]) {
            if (recordBuffer.getBcasekey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "bcasekey");
            }
             if (recordBuffer.getBcasekey().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "bcasekey");
            } 
            stmt.setObject(count++, recordBuffer.getBcasekey(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[3]) {
            if (recordBuffer.getBcase1key() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "bcase1key");
            }
             if (recordBuffer.getBcase1key().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "bcase1key");
            } 
            stmt.setObject(count++, recordBuffer.getBcase1key(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[4]) {
            if (recordBuffer.getTrashkey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "trashkey");
            }
             if (recordBuffer.getTrashkey().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "trashkey");
            } 
            stmt.setObject(count++, recordBuffer.getTrashkey(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[5]) {
            if (recordBuffer.getHomekey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "homekey");
            }
             if (recordBuffer.getHomekey().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "homekey");
            } 
            stmt.setObject(count++, recordBuffer.getHomekey(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[6]) {
            if (recordBuffer.getRmailkey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "rmailkey");
            }
             if (recordBuffer.getRmailkey().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "rmailkey");
            } 
            stmt.setObject(count++, recordBuffer.getRmailkey(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[7]) {
            if (recordBuffer.getSmailkey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "smailkey");
            }
             if (recordBuffer.getSmailkey().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "smailkey");
            } 
            stmt.setObject(count++, recordBuffer.getSmailkey(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[8]) {
            if (recordBuffer.getLogsmailkey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "logsmailkey");
            }
             if (recordBuffer.getLogsmailkey().length() > 10) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "logsmailkey");
            } 
            stmt.setObject(count++, recordBuffer.getLogsmailkey(), java.sql.Types.CHAR);
        }
        // For nullable columns such as panel1, a null value is bound as SQL NULL with the column's
        // JDBC type instead of throwing. The length check applies only to non-null values.
        if (recordBuffer.modifiedFlags[9]) {
            if (recordBuffer.getPanel1() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getPanel1().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "panel1");
                } 
                stmt.setObject(count++, recordBuffer.getPanel1(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[10]) {
            if (recordBuffer.getPanel2() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getPanel2().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "panel2");
                } 
                stmt.setObject(count++, recordBuffer.getPanel2(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[11]) {
            if (recordBuffer.getPanel3() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getPanel3().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "panel3");
                } 
                stmt.setObject(count++, recordBuffer.getPanel3(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[12]) {
            if (recordBuffer.getPanel4() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getPanel4().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "panel4");
                } 
                stmt.setObject(count++, recordBuffer.getPanel4(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[13]) {
            if (recordBuffer.getPanel5() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getPanel5().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "panel5");
                } 
                stmt.setObject(count++, recordBuffer.getPanel5(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[14]) {
            // Modest, cod and release must be non-null and at most one character long, so an empty
            // string passes the checks.
            if (recordBuffer.getModest() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "modest");
            }
             if (recordBuffer.getModest().length() > 1) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "modest");
            } 
            stmt.setObject(count++, recordBuffer.getModest(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[15]) {
            if (recordBuffer.getCod() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "cod");
            }
             if (recordBuffer.getCod().length() > 1) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "cod");
            } 
            stmt.setObject(count++, recordBuffer.getCod(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[16]) {
            // The int useright is boxed and then widened to a long for binding. It has no null or
            // length check, so it is always bound when flagged.
            stmt.setLong(count++, (new Integer(recordBuffer.getUseright())).longValue());
        }
        if (recordBuffer.modifiedFlags[17]) {
            if (recordBuffer.getBasedir() == null) {
                // Basedir is bound as VARCHAR with a limit of 255 characters, while most other
                // columns here use CHAR.
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getBasedir().length() > 255) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "basedir");
                } 
                stmt.setObject(count++, recordBuffer.getBasedir(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[18]) {
            if (recordBuffer.getConfigname() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getConfigname().length() > 20) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
                } 
                stmt.setObject(count++, recordBuffer.getConfigname(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[19]) {
            // Ckey may not be null and is bound as VARCHAR with a limit of 50 characters.
            if (recordBuffer.getCkey() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "ckey");
            }
             if (recordBuffer.getCkey().length() > 50) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "ckey");
            } 
            stmt.setObject(count++, recordBuffer.getCkey(), java.sql.Types.VARCHAR);
        }
        if (recordBuffer.modifiedFlags[20]) {
            // Mailuserid, mailpsw and the four mail server and class columns are nullable
            // VARCHARs, each with its own length limit.
            if (recordBuffer.getMailuserid() == null) {
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getMailuserid().length() > 40) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailuserid");
                } 
                stmt.setObject(count++, recordBuffer.getMailuserid(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[21]) {
            if (recordBuffer.getMailpsw() == null) {
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getMailpsw().length() > 50) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailpsw");
                } 
                stmt.setObject(count++, recordBuffer.getMailpsw(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[22]) {
            if (recordBuffer.getMailstorser() == null) {
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getMailstorser().length() > 70) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailstorser");
                } 
                stmt.setObject(count++, recordBuffer.getMailstorser(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[23]) {
            if (recordBuffer.getMailtransser() == null) {
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getMailtransser().length() > 70) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailtransser");
                } 
                stmt.setObject(count++, recordBuffer.getMailtransser(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[24]) {
            if (recordBuffer.getMailstorprot() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getMailstorprot().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailstorprot");
                } 
                stmt.setObject(count++, recordBuffer.getMailstorprot(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[25]) {
            if (recordBuffer.getMailtransprot() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getMailtransprot().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailtransprot");
                } 
                stmt.setObject(count++, recordBuffer.getMailtransprot(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[26]) {
            if (recordBuffer.getMailstorclas() == null) {
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getMailstorclas().length() > 70) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailstorclas");
                } 
                stmt.setObject(count++, recordBuffer.getMailstorclas(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[27]) {
            if (recordBuffer.getMailtransclas() == null) {
                stmt.setNull(count++, java.sql.Types.VARCHAR);
            } else {
                if (recordBuffer.getMailtransclas().length() > 70) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "mailtransclas");
                } 
                stmt.setObject(count++, recordBuffer.getMailtransclas(), java.sql.Types.VARCHAR);
            }
        }
        if (recordBuffer.modifiedFlags[28]) {
            if (recordBuffer.getEdition() == null) {
                stmt.setNull(count++, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getEdition().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "edition");
                } 
                stmt.setObject(count++, recordBuffer.getEdition(), java.sql.Types.CHAR);
            }
        }
        if (recordBuffer.modifiedFlags[29]) {
            if (recordBuffer.getRelease() == null) {
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "release");
            }
             if (recordBuffer.getRelease().length() > 1) {
                throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "release");
            } 
            stmt.setObject(count++, recordBuffer.getRelease(), java.sql.Types.CHAR);
        }
        if (recordBuffer.modifiedFlags[30]) {
            if (recordBuffer.getRfu() == null) {
                // Rfu is the last possible parameter, so count is used without being advanced.
                stmt.setNull(count, java.sql.Types.CHAR);
            } else {
                if (recordBuffer.getRfu().length() > 10) {
                    throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "rfu");
                } 
                stmt.setObject(count, recordBuffer.getRfu(), java.sql.Types.CHAR);
            }
        }
		// Complete the command by calling the SQL executeUpdate().
		stmt.executeUpdate();
		} finally {
			// Closed whether the binding and executeUpdate succeed or throw.
			stmt.close();
		}
	} catch (java.sql.SQLException se) {
		// SQL failures are wrapped with the method name. The buffer keeps its modified state,
		// because the reset after the try is skipped.
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateFetched() ", se);
	} finally {
		// Runs on every exit path, so a failed update does not leave the manager marked busy.
		_setBusy(false);
	}
	// This is reached only after a successful update. The buffer is marked unmodified before
	// listeners are notified.
	recordBuffer.setModified(false);
	_managerSupport.fireUpdateFetchedComplete();
}
}
