/*
 * Data-access manager for the USERCONFIG table: it builds a select over that table, opens it as a
 * cursor or reads it in one pass, and can delete or update the row the cursor is on. Each public
 * operation first checks whether it should be queued on the background thread; the queued action
 * names come back through _executeAction. The current UserConfig is the shared _cachedObject, and
 * its modified flags decide which columns an update writes. Every path clears the busy state in a
 * finally block, and completion events are fired only after success.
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

public final class UserConfigManager4 extends DAManager {

	public UserConfigManager4() {
		super();
	}

	public UserConfigManager4(DatastoreJDBC datastore) {
		super (datastore);
	}

	/**
	 * Dispatches actions that were queued for the background thread. The two strings matched here
	 * are the same ones passed to _putOnBackgroundThread by deleteFetched and updateFetched; any
	 * other name, including "open(String)" and "select(String)", falls through to the superclass.
	 */
	public final void _executeAction (String action, Object[] params) {

		if (action.equals("deleteFetched()"))
			this.deleteFetched();

		else if (action.equals("updateFetched()"))
			this.updateFetched();

		else super._executeAction(action, params);


	}

	/**
	 * Creates a UserConfig through newElement and gives it this manager's objects datastore, so
	 * the new element and the manager use the same connection source.
	 */
	protected final DataAccessObject _newElement() {

		UserConfig		obj;

		obj	= (UserConfig) this.newElement();

		obj.setObjectsDatastore(getObjectsDatastore());

		return obj;

	}

	protected final void _setBusy(boolean busy) {

		super._setBusy(busy);

	}

	/*
	 * <method>
	 *	<description>
	 * 		This method deletes the current element pointed by the cursor.
	 * 		this method can be called only if the cursor is open and if
	 *		the element has been already fetched.
	 * 		After the deletion the cached object is no longer fetched
	 *		and is marked as not modified.
	 *	</description>
	 * </method>
	 */
	public final void deleteFetched() {

		PreparedStatement			stmt;
		UserConfig				obj;

		// In asynchronous mode the caller's thread only queues the action and returns at once; the
		// cursor checks and the delete then run on the background thread, when this method is
		// re-entered through _executeAction.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		obj = (UserConfig) _cachedObject;

		try {

			// A positioned delete needs both an open cursor and a fetched row; otherwise it fails
			// before any SQL is prepared.
			if (!isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}

			// The DELETE targets the row under the cursor through WHERE CURRENT OF with the result
			// set's cursor name, so it works only on a cursor that was opened by open(String).
			stmt =
				getCurrentDatastore()
					.getConnection()
					.prepareStatement(
						"DELETE FROM "
						+ UserConfig.getSchemaPrefix()
							+ "\"USERCONFIG\" WHERE CURRENT OF "
							+ _rs.getCursorName());

			// The statement is closed even when executeUpdate fails; the SQLException then reaches
			// the outer catch and is rethrown as ERROR_IN_METHOD.
			try {
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}

		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
		} finally {
			_setBusy(false);
		}

		// These steps run only when the delete succeeded; after a failure the row stays fetched
		// and no completion event is fired.
		_setFetched(false);
		obj.setModified(false);

		_managerSupport.fireDeleteFetchedComplete();

	}

	protected final void firePropertyChange(String name, Object old, Object newObj) {

		super.firePropertyChange(name, old, newObj);

	}

	/**
	 *	Returns the objects datastore, else the default UserConfig datastore,
	 *	else the application datastore.
	 */
	public final DatastoreJDBC getCurrentDatastore() {

		// Resolution order is the manager's own datastore, then the UserConfig default, then the
		// application-wide datastore, so a datastore set per manager overrides the others.
		if (getObjectsDatastore() != null) {
			return getObjectsDatastore();

		} else if (UserConfig.getDefaultDatastore() != null)
			return (UserConfig.getDefaultDatastore());

		else
			return DatastoreJDBC.getApplicationDatastore();
	}

	/**
	 * Builds the SELECT text again on every call, so a change to the UserConfig schema prefix
	 * takes effect on the next open or select.
	 */
	static private String buildSelectQuery() {

		// The text ends with a space after the T1 alias, so a caller's filter such as WHERE
		// T1."USERCOD" = 'ABC' can be appended directly. With a prefix such as APP. the FROM
		// clause becomes APP."USERCONFIG" T1.
		return
			"SELECT T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"DEPCOD\",                    T1.\"USERCOD\",                    T1.\"BCASEKEY\",                    T1.\"BCASE1KEY\",                    T1.\"TRASHKEY\",                    T1.\"HOMEKEY\",                    T1.\"RMAILKEY\",                    T1.\"SMAILKEY\",                    T1.\"LOGSMAILKEY\",                    T1.\"PANEL1\",                    T1.\"PANEL2\",                    T1.\"PANEL3\",                    T1.\"PANEL4\",                    T1.\"PANEL5\",                    T1.\"MODEST\",                    T1.\"COD\",                    T1.\"USERIGHT\",                    T1.\"BASEDIR\",                    T1.\"CONFIGNAME\",                    T1.\"CKEY\",                    T1.\"MAILUSERID\",                    T1.\"MAILPSW\",                    T1.\"MAILSTORSER\",                    T1.\"MAILTRANSSER\",                    T1.\"MAILSTORPROT\",                    T1.\"MAILTRANSPROT\",                    T1.\"MAILSTORCLAS\",                    T1.\"MAILTRANSCLAS\",                    T1.\"EDITION\",                    T1.\"RELEASE\",                    T1.\"RFU\"         "
				+ "FROM "
				+ UserConfig.getSchemaPrefix()
				+ "\"USERCONFIG\" T1 ";

	}

	protected final DataAccessObject newElement() {

		return new UserConfig();

	}

	/*
	 * <method>
	 *      <description>
	 *          This method prepares the select query with the given filter appended,
	 *          executes it and opens the cursor.
	 *      </description>
	 * </method>
	 */
	public final void open(String queryFilter) {

		// In asynchronous mode the filter is passed along with the queued action, and the rest of
		// the method runs on the background thread.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] { queryFilter });
			return;
		}
		try {

			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			// An open cursor is closed first, so calling open again replaces the earlier result
			// set instead of leaking it.
			if (this.isOpen()) {
				this.close();
			}
			// A null filter is treated as empty, which selects every row of the table.
			if (queryFilter == null) {
				queryFilter = "";
			}
			// The filter is joined to the SELECT as raw SQL text, not bound as a parameter, so its
			// content must already be valid SQL.
			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + queryFilter);

			// Statement options are applied before executeQuery so that they affect the result set
			// being created.
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ResultSetMapper4();

			// Only this path marks the cursor open, and deleteFetched and updateFetched require
			// that.
			_setOpen(true);

		} catch (SQLException e) {
			throw new DAException("OPEN_FAILED", e);
		} finally {
			_setBusy(false);
		}
		// The completion event is fired only when no exception escaped the try block.
		_managerSupport.fireOpenComplete("open(String)");
	}

	/**
	 * Like open(String), but it reads all rows into the internal sequence and then closes the
	 * database resources. It never marks the cursor open, so the fetched-row operations do not
	 * apply after it.
	 */
	public final void select(String queryFilter) {

		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { queryFilter });
			return;
		}

		try {

			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (isOpen()) {
				close();
			}
			if (queryFilter == null) {
				queryFilter = "";
			}

			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(buildSelectQuery() + queryFilter);

			_setStmtOptions();

			_rs = _stmt.executeQuery();
			_map = new ResultSetMapper4();

			_fillInternalSequence();

		} catch (SQLException e) {
			throw new DAException("SELECT_FAILED", e);
		} finally {
			// _dbclose runs in the finally block, so statement and result set are released whether
			// the read succeeds or fails.
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");

	}

	/*
	* <method>
	*	<description>
	*		This is  a convenience method to set the datastorejdbc object contextually
	* 		on itself and its cached object.
	*	</description>
	* </method>
	*/
	public final void setObjectsDatastore(DatastoreJDBC datastore) {

		// The cast assumes the cached object is a UserConfig and is not null; it receives the same
		// datastore so that it works against the same connection as its manager.
		super.setObjectsDatastore(datastore);

		((UserConfig) _cachedObject).setObjectsDatastore(datastore);
	}

	/*
	 * <method>
	 *	<description>
	 * 		This method updates a fetched element of the object(s) collection associated
	 *		to the current cursor, storing into it all changed values : the fetched row
	 *		is filled with attributes values taken from the cached object.
	 *	</description>
	 * </method>
	 */
	public final void updateFetched() {

		int							j;

		PreparedStatement			stmt;
		UserConfig				obj;

		// Same background-thread hand-off as in deleteFetched; the checks and the update run on
		// the background thread when the manager is asynchronous.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		obj = (UserConfig) _cachedObject;
		try {

			if (!isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}
			// An update with no changed field is refused instead of running an empty UPDATE.
			if (!obj.isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}

			// The quote character is written to a static field of DASQLGenerator, so it also
			// applies to any SQL generated later by other objects that use that class.
			if (getCurrentDatastore().haveQuoteChar) {
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			}

			// The generated SET list depends on the two flag arrays passed here, and the cursor
			// name is appended to the end of the returned text.
			stmt =
				getCurrentDatastore()
					.getConnection()
					.prepareStatement(

						obj.generator.genUpdateFetched(

							UserConfig.getSchemaPrefix(), obj.getUserNameId().modifiedFlags, obj.modifiedFlags)

							+ _rs.getCursorName());
			try {
			// j is the next JDBC parameter index and advances only for flagged columns, so binding
			// must follow the flag order given to the generator. Example: with only usercod (flag
			// 1) and useright (flag 16) changed, usercod binds at 1 and useright at 2.
			j = 1;

			// Columns that cannot be null throw COLUMN_NOT_NULLABLE, and values longer than the
			// column width throw INVALID_LENGTH; here the limit is 40 characters. Length means
			// String.length(), which counts characters, not bytes.
			if (obj.getUserNameId().modifiedFlags[0]) {
				if (obj.getName() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				else if (obj.getName().length() > 40)
					throw new DAException("INVALID_LENGTH", "name");
				stmt.setObject(j, obj.getName(), Types.CHAR);
				j++;
			}
			if (obj.getUserNameId().modifiedFlags[1]) {
				if (obj.getFirstname() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				else if (obj.getFirstname().length() > 30)
					throw new DAException("INVALID_LENGTH", "firstname");
				stmt.setObject(j, obj.getFirstname(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[0]) {
				if (obj.getDepcod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
				else if (obj.getDepcod().length() > 2)
					throw new DAException("INVALID_LENGTH", "depcod");
				stmt.setObject(j, obj.getDepcod(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[1]) {
				if (obj.getUsercod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
				else if (obj.getUsercod().length() > 3)
					throw new DAException("INVALID_LENGTH", "usercod");
				stmt.setObject(j, obj.getUsercod(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[2]) {
				if (obj.getBcasekey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "bcasekey");
				else if (obj.getBcasekey().length() > 10)
					throw new DAException("INVALID_LENGTH", "bcasekey");
				stmt.setObject(j, obj.getBcasekey(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[3]) {
				if (obj.getBcase1key() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "bcase1key");
				else if (obj.getBcase1key().length() > 10)
					throw new DAException("INVALID_LENGTH", "bcase1key");
				stmt.setObject(j, obj.getBcase1key(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[4]) {
				if (obj.getTrashkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "trashkey");
				else if (obj.getTrashkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "trashkey");
				stmt.setObject(j, obj.getTrashkey(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[5]) {
				if (obj.getHomekey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "homekey");
				else if (obj.getHomekey().length() > 10)
					throw new DAException("INVALID_LENGTH", "homekey");
				stmt.setObject(j, obj.getHomekey(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[6]) {
				if (obj.getRmailkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "rmailkey");
				else if (obj.getRmailkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "rmailkey");
				stmt.setObject(j, obj.getRmailkey(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[7]) {
				if (obj.getSmailkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "smailkey");
				else if (obj.getSmailkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "smailkey");
				stmt.setObject(j, obj.getSmailkey(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[8]) {
				if (obj.getLogsmailkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "logsmailkey");
				else if (obj.getLogsmailkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "logsmailkey");
				stmt.setObject(j, obj.getLogsmailkey(), Types.CHAR);
				j++;
			}
			// Columns that can be null are written with setNull and still use up one index, so the
			// later parameters keep their positions.
			if (obj.modifiedFlags[9]) {
				if (obj.getPanel1() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getPanel1().length() > 10)
					throw new DAException("INVALID_LENGTH", "panel1");
				else {
					stmt.setObject(j, obj.getPanel1(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[10]) {
				if (obj.getPanel2() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getPanel2().length() > 10)
					throw new DAException("INVALID_LENGTH", "panel2");
				else {
					stmt.setObject(j, obj.getPanel2(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[11]) {
				if (obj.getPanel3() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getPanel3().length() > 10)
					throw new DAException("INVALID_LENGTH", "panel3");
				else {
					stmt.setObject(j, obj.getPanel3(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[12]) {
				if (obj.getPanel4() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getPanel4().length() > 10)
					throw new DAException("INVALID_LENGTH", "panel4");
				else {
					stmt.setObject(j, obj.getPanel4(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[13]) {
				if (obj.getPanel5() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getPanel5().length() > 10)
					throw new DAException("INVALID_LENGTH", "panel5");
				else {
					stmt.setObject(j, obj.getPanel5(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[14]) {
				if (obj.getModest() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "modest");
				else if (obj.getModest().length() > 1)
					throw new DAException("INVALID_LENGTH", "modest");
				stmt.setObject(j, obj.getModest(), Types.CHAR);
				j++;
			}
			if (obj.modifiedFlags[15]) {
				if (obj.getCod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "cod");
				else if (obj.getCod().length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				stmt.setObject(j, obj.getCod(), Types.CHAR);
				j++;
			}
			// useright has no null or length check; the int is widened to long before it is bound.
			if (obj.modifiedFlags[16])
				stmt.setLong(j++, new Integer(obj.getUseright()).longValue());

			if (obj.modifiedFlags[17]) {
				if (obj.getBasedir() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getBasedir().length() > 255)
					throw new DAException("INVALID_LENGTH", "basedir");
				else {
					stmt.setObject(j, obj.getBasedir(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[18]) {

				if (obj.getConfigname() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getConfigname().length() > 20)
					throw new DAException("INVALID_LENGTH", "configname");
				else {
					stmt.setObject(j, obj.getConfigname(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[19]) {
				if (obj.getCkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "ckey");
				else if (obj.getCkey().length() > 50)
					throw new DAException("INVALID_LENGTH", "ckey");
				stmt.setObject(j, obj.getCkey(), Types.VARCHAR);
				j++;
			}
			if (obj.modifiedFlags[20]) {
				if (obj.getMailuserid() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getMailuserid().length() > 40)
					throw new DAException("INVALID_LENGTH", "mailuserid");
				else {
					stmt.setObject(j, obj.getMailuserid(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[21]) {
				if (obj.getMailpsw() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getMailpsw().length() > 50)
					throw new DAException("INVALID_LENGTH", "mailpsw");
				else {
					stmt.setObject(j, obj.getMailpsw(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[22]) {
				if (obj.getMailstorser() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getMailstorser().length() > 70)
					throw new DAException("INVALID_LENGTH", "mailstorser");
				else {
					stmt.setObject(j, obj.getMailstorser(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[23]) {
				if (obj.getMailtransser() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getMailtransser().length() > 70)
					throw new DAException("INVALID_LENGTH", "mailtransser");
				else {
					stmt.setObject(j, obj.getMailtransser(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[24]) {
				if (obj.getMailstorprot() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getMailstorprot().length() > 10)
					throw new DAException("INVALID_LENGTH", "mailstorprot");
				else {
					stmt.setObject(j, obj.getMailstorprot(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[25]) {
				if (obj.getMailtransprot() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getMailtransprot().length() > 10)
					throw new DAException("INVALID_LENGTH", "mailtransprot");
				else {
					stmt.setObject(j, obj.getMailtransprot(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[26]) {
				if (obj.getMailstorclas() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getMailstorclas().length() > 70)
					throw new DAException("INVALID_LENGTH", "mailstorclas");
				else {
					stmt.setObject(j, obj.getMailstorclas(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[27]) {
				if (obj.getMailtransclas() == null)
					stmt.setNull(j++, Types.VARCHAR);
				else if (obj.getMailtransclas().length() > 70)
					throw new DAException("INVALID_LENGTH", "mailtransclas");
				else {
					stmt.setObject(j, obj.getMailtransclas(), Types.VARCHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[28]) {
				if (obj.getEdition() == null)
					stmt.setNull(j++, Types.CHAR);
				else if (obj.getEdition().length() > 10)
					throw new DAException("INVALID_LENGTH", "edition");
				else {
					stmt.setObject(j, obj.getEdition(), Types.CHAR);
					j++;
				}
			}
			if (obj.modifiedFlags[29]) {
				if (obj.getRelease() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "release");
				else if (obj.getRelease().length() > 1)
					throw new DAException("INVALID_LENGTH", "release");
				stmt.setObject(j, obj.getRelease(), Types.CHAR);
				j++;
			}
			// RFU is the last flag, so its index is not advanced after binding.
			if (obj.modifiedFlags[30]) {
				if (obj.getRfu() == null)
					stmt.setNull(j, Types.CHAR);
				else if (obj.getRfu().length() > 10)
					throw new DAException("INVALID_LENGTH", "rfu");
				else
					stmt.setObject(j, obj.getRfu(), Types.CHAR);
			}
			// A DAException from the validation above is not an SQLException, so it skips the
			// catch and reaches the caller unchanged, after the statement is closed and busy is
			// cleared. The object stays modified, so the value can be corrected and the update
			// retried.
			stmt.executeUpdate();
			} finally {
				stmt.close();
			}

		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			_setBusy(false);
		}

		// Clearing modified happens only after a successful executeUpdate, so the next update
		// starts with no changed fields.
		obj.setModified(false);

		_managerSupport.fireUpdateFetchedComplete();

	}
}
