/*
 * Runs cursor operations on the TPERSON table over JDBC. open leaves a result set open for later
 * fetches, and select copies all matching rows into the internal sequence. deleteFetched and
 * updateFetched change the row the open cursor currently sits on. When the manager is asynchronous
 * and not already on the background thread, each public operation re-queues itself under a string
 * key, which _executeAction later maps back to the method. Every path clears the busy flag in a
 * finally block and fires its completion event only after success, using the datastore chosen by
 * getCurrentDatastore.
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

public final class PersonManager5 extends DAManager {

	public PersonManager5() {
	}

	public PersonManager5(DatastoreJDBC ds) {
		super(ds);
	}

	/**
	 * These keys must match the strings that deleteFetched and updateFetched pass to
	 * _putOnBackgroundThread; any other key goes to the superclass.
	 */
	@Override
	public final void _executeAction(String key, Object[] args) {

		if (key.equals("deleteFetched()")) {
			deleteFetched();
			return;
		}
		if (key.equals("updateFetched()")) {
			updateFetched();
			return;
		}

		super._executeAction(key, args);
	}

	/**
	 * Binds each new element to this manager's own datastore so it reads and writes through the
	 * same datastore.
	 */
	protected final DataAccessObject _newElement() {
		PersonObject p;
		p = (PersonObject) newElement();
		p.setObjectsDatastore(getObjectsDatastore());
		return p;
	}

	/**
	 * @param newBusy boolean
	 */
	@Override
	protected final void _setBusy(boolean newBusy) {
		super._setBusy(newBusy);
	}

	public final void deleteFetched() {

		// On the calling thread of an asynchronous manager, the work is queued and this call
		// returns at once; the queued run re-enters here with _onBackground() true.
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}

		try {
			if (!isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}

			PreparedStatement pstmt = null;
			// This is a positioned delete: it removes the row the open result set is on, named by
			// its cursor, rather than matching by key.
			String sql = "DELETE FROM " + PersonObject.getSchemaPrefix() + "\"TPERSON\" WHERE CURRENT OF " + _rs.getCursorName();
			pstmt = getCurrentDatastore().getConnection().prepareStatement(sql);
			try {
				pstmt.executeUpdate();
			} finally {
				pstmt.close();
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
		} finally {
			_setBusy(false);
		}

		// Reached only when the delete succeeded, since any DAException above propagates. The
		// manager then has no fetched row, and the cached object is marked unmodified.
		_setFetched(false);

		((PersonObject) _cachedObject).setModified(false);

		_managerSupport.fireDeleteFetchedComplete();
	}

	/**
	 * @param propertyName java.lang.String
	 * @param oldValue     java.lang.Object
	 * @param newValue     java.lang.Object
	 */
	@Override
	protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * @return DatastoreJDBC
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		// Precedence: the manager's own datastore, then PersonObject's datastore, then the
		// application-wide datastore.
		if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		} else if (PersonObject.getDatastore() != null) {
			return PersonObject.getDatastore();
		} else {
			return DatastoreJDBC.getApplicationDatastore();
		}
	}

	/**
	 * The trailing space lets the caller's text, which open and select append verbatim, start with
	 * a clause keyword such as WHERE.
	 */
	private static String baseSelect() {
		return "SELECT T1.\"TYPE\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"FONCTION\",                    T1.\"COMPANY\",                    T1.\"STREETADDRESS\",                    T1.\"ZIPCODE\",                    T1.\"CITY\",                    T1.\"ADSTATE\",                    T1.\"COUNTRY\",                    T1.\"E_MAIL\",                    T1.\"TEL1\",                    T1.\"TEL2\",                    T1.\"FAX\",                    T1.\"EXTENSION\"         FROM " + PersonObject.getSchemaPrefix()
				+ "\"TPERSON\" T1 ";
	}

	/**
	 * @return a new PersonObject
	 */
	protected final DataAccessObject newElement() {
		return new PersonObject();
	}

	/**
	 * @param strWhere java.lang.String
	 */
	@Override
	public final void open(String strWhere) {

		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] { strWhere });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			if (isOpen()) {
				close();
			}
			// A null clause becomes empty, so the query reads every TPERSON row.
			String stmt = strWhere;
			if (stmt == null)
				stmt = "";
			stmt = baseSelect() + stmt;

			// Any earlier cursor was closed above, so _stmt and _rs now refer only to this query,
			// and they are left open for later fetches.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(stmt);

			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new UserNumberResultMapper();
			_setOpen(true);
		} catch (SQLException e) {
			throw new DAException("OPEN_FAILED", e);
		} finally {
			_setBusy(false);
		}

		_managerSupport.fireOpenComplete("open(String)");
	}

	public final void select(String strWhere) {

		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { strWhere });
			return;
		}

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			if (isOpen()) {
				close();
			}
			String stmt = strWhere;
			if (stmt == null)
				stmt = "";
			stmt = baseSelect() + stmt;

			_stmt = getCurrentDatastore().getConnection().prepareStatement(stmt);

			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new UserNumberResultMapper();

			// Unlike open, this copies all rows into the internal sequence. The finally block
			// calls _dbclose on success and failure alike, and this method never sets the open
			// flag.
			_fillInternalSequence();
		} catch (SQLException e) {
			throw new DAException("SELECT_FAILED", e);
		} finally {
			_dbclose();
			_setBusy(false);
		}

		_managerSupport.fireSelectComplete("select(String)");
	}

	/**
	 * @param ds DatastoreJDBC
	 */
	@Override
	public final void setObjectsDatastore(DatastoreJDBC ds) {
		// Keeps the cached PersonObject on the same datastore as the manager.
		super.setObjectsDatastore(ds);
		((PersonObject) _cachedObject).setObjectsDatastore(ds);
	}

	public final void updateFetched() {
	
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
	
		PreparedStatement pstmt = null;
	
		PersonObject person = (PersonObject) _cachedObject;
		// Binding order is name and firstname from the column info flags, then modifiedFlags 0 to
		// 12. For example, with only firstname and city changed, firstname binds at 1 and city at
		// 2.
		int currentIndex = 1;
		try {
			if (!isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
	
			if (!isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}
	
			if (!person.isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}
	
			// Start the bind process
			if (getCurrentDatastore().haveQuoteChar) {
				// Sets a static field on DASQLGenerator, so the quote character also applies to
				// SQL generated later for any other caller.
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			}
			// The generator gets both flag arrays, and the cursor name is appended directly to its
			// text.
			String sql = PersonObject.generator.genUpdateFetched(PersonObject.getSchemaPrefix(), person.getColumnInfo().modifiedFlags, person.modifiedFlags) + _rs.getCursorName();
			pstmt = getCurrentDatastore().getConnection().prepareStatement(sql);
			try {
			// Name and firstname may not be null and are capped at 40 and 30 characters. A failed
			// check throws DAException, which is not an SQLException, so it leaves unwrapped while
			// the finally blocks still close the statement and clear the busy flag.
			if (person.getColumnInfo().modifiedFlags[0]) {
				if (person.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				} else if (person.getName().length() > 40) {
					throw new DAException("INVALID_LENGTH", "name");
				}
				pstmt.setObject(currentIndex++, person.getName(), Types.VARCHAR);
			}
			if (person.getColumnInfo().modifiedFlags[1]) {
				if (person.getFirstname() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				} else if (person.getFirstname().length() > 30) {
					throw new DAException("INVALID_LENGTH", "firstname");
				}
				pstmt.setObject(currentIndex++, person.getFirstname(), Types.VARCHAR);
			}
			// The remaining columns accept null, which is bound as SQL NULL of the column's type;
			// only values that are too long are rejected.
			if (person.modifiedFlags[0]) {
				if (person.getType() == null) {
					pstmt.setNull(currentIndex++, Types.CHAR);
				} else if (person.getType().length() > 1) {
					throw new DAException("INVALID_LENGTH", "type");
				} else {
					pstmt.setObject(currentIndex++, person.getType(), Types.CHAR);
				}
			}
			if (person.modifiedFlags[1]) {
				if (person.getFonction() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getFonction().length() > 60) {
					throw new DAException("INVALID_LENGTH", "fonction");
				} else {
					pstmt.setObject(currentIndex++, person.getFonction(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[2]) {
				if (person.getCompany() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getCompany().length() > 60) {
					throw new DAException("INVALID_LENGTH", "company");
				} else {
					pstmt.setObject(currentIndex++, person.getCompany(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[3]) {
				if (person.getStreetaddress() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getStreetaddress().length() > 70) {
					throw new DAException("INVALID_LENGTH", "streetaddress");
				} else {
					pstmt.setObject(currentIndex++, person.getStreetaddress(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[4]) {
				if (person.getZipcode() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getZipcode().length() > 10) {
					throw new DAException("INVALID_LENGTH", "zipcode");
				} else {
					pstmt.setObject(currentIndex++, person.getZipcode(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[5]) {
				if (person.getCity() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getCity().length() > 30) {
					throw new DAException("INVALID_LENGTH", "city");
				} else {
					pstmt.setObject(currentIndex++, person.getCity(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[6]) {
				if (person.getAdstate() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getAdstate().length() > 30) {
					throw new DAException("INVALID_LENGTH", "adstate");
				} else {
					pstmt.setObject(currentIndex++, person.getAdstate(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[7]) {
				if (person.getCountry() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getCountry().length() > 30) {
					throw new DAException("INVALID_LENGTH", "country");
				} else {
					pstmt.setObject(currentIndex++, person.getCountry(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[8]) {
				if (person.getEmail() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getEmail().length() > 70) {
					throw new DAException("INVALID_LENGTH", "e_mail");
				} else {
					pstmt.setObject(currentIndex++, person.getEmail(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[9]) {
				if (person.getTel1() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getTel1().length() > 20) {
					throw new DAException("INVALID_LENGTH", "tel1");
				} else {
					pstmt.setObject(currentIndex++, person.getTel1(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[10]) {
				if (person.getTel2() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getTel2().length() > 20) {
					throw new DAException("INVALID_LENGTH", "tel2");
				} else {
					pstmt.setObject(currentIndex++, person.getTel2(), Types.VARCHAR);
				}
			}
			if (person.modifiedFlags[11]) {
				if (person.getFax() == null) {
					pstmt.setNull(currentIndex++, Types.VARCHAR);
				} else if (person.getFax().length() > 20) {
					throw new DAException("INVALID_LENGTH", "fax");
				} else {
					pstmt.setObject(currentIndex++, person.getFax(), Types.VARCHAR);
				}
			}
			// Extension is the last possible parameter, so it does not advance currentIndex.
			if (person.modifiedFlags[12]) {
				if (person.getExtension() == null) {
					pstmt.setNull(currentIndex, Types.VARCHAR);
				} else if (person.getExtension().length() > 6) {
					throw new DAException("INVALID_LENGTH", "extension");
				} else {
					pstmt.setObject(currentIndex, person.getExtension(), Types.VARCHAR);
				}
			}
			pstmt.executeUpdate();
			} finally {
				pstmt.close();
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			_setBusy(false);
		}
	
		// Reached only after executeUpdate succeeded; a failed validation or update leaves the
		// object marked modified.
		person.setModified(false);
	
		_managerSupport.fireUpdateFetchedComplete();
	}
}
