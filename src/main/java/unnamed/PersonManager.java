/*
 * Manages rows of the TPERSON table as PersonRecord objects through a JDBC cursor, on top of the
 * data access framework's DAManager. A SELECT over fifteen fixed columns plus a caller's where
 * clause is run by open, which keeps the cursor for fetching, or by select, which fills the
 * internal sequence and then calls _dbclose. When a row is fetched on the open cursor,
 * deleteFetched removes it and updateFetched writes back only the changed columns, both with WHERE
 * CURRENT OF the cursor. These four calls are queued to a background thread when the manager is
 * asynchronous. Busy is cleared in finally, and completion events fire only when no exception
 * escapes.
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

public final class PersonManager extends DAManager
{
	public PersonManager() {
		super();
	}
	public PersonManager(DatastoreJDBC datastore) {
		super(datastore);
	}
	/**
	 * deleteFetched and updateFetched are matched by the same signature strings they hand to
	 * _putOnBackgroundThread; every other signature, open and select included, goes to the
	 * superclass.
	 */
	public final void _executeAction(String signature, Object parameters[])
	{
		if(signature.equals("deleteFetched()")) {
			deleteFetched();
			return;
		} else if(signature.equals("updateFetched()")) {
			updateFetched();
			return;
		} else {
			super._executeAction(signature, parameters);
			return;
		}
	}
	/**
	 * Copies this manager's datastore, possibly null, into each new record, so records follow the
	 * manager's datastore choice.
	 */
	protected final DataAccessObject _newElement() {
        
        PersonRecord rec = (PersonRecord)newElement();
        rec.setObjectsDatastore(getObjectsDatastore());
        
        return rec;
	}
	protected final void _setBusy(boolean busy) {
		super._setBusy(busy);
	}
	/**
	 * Works only on the row last fetched from an open cursor; otherwise it throws CURSOR_NOT_OPEN
	 * or ROW_NOT_FETCHED.
	 */
	public final void deleteFetched() {
        
        // When the manager is asynchronous and this is not the background thread, the call is only
        // queued under its signature and returns without deleting.
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try {
            // DAException needs no throws clause, so it is unchecked; it bypasses the SQLException
            // catch, but the finally still clears busy.
            if (!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if (!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            
            // The positioned delete names the result set's cursor, so the row needs no key;
            // TPERSON is unquoted here, so the database's normal identifier case rules apply to
            // it.
            PreparedStatement stmt = getCurrentDatastore().getConnection()
                .prepareStatement("DELETE FROM "+PersonRecord.getTablePrefix() + "TPERSON" +
                    " WHERE CURRENT OF " + _rs.getCursorName());
            
            try {
                stmt.executeUpdate();
            } finally {
                // Closed in finally so the statement is released even if the delete throws.
                stmt.close();
            }
        } catch (SQLException e) {
            // Callers see SQL failures only as DAException, which carries the method name and the
            // cause.
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() " , e);
        } finally {
            _setBusy(false);
        }
        // This runs only after a successful delete; fetched is cleared so a second delete or
        // update fails until the next fetch, and the cached record's edits are discarded.
        _setFetched(false);
        PersonManager temp = this;
        ((PersonRecord)temp._cachedObject).setModified(false);
        _managerSupport.fireDeleteFetchedComplete();
        
    }
	protected final void firePropertyChange(String property, Object oldValue, Object newValue) {
		super.firePropertyChange(property, oldValue, newValue);
	}
	public final DatastoreJDBC getCurrentDatastore() {
        // first check if an instance-specific datastore has been set & return it
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        // check if a default datastore has been set for the class & return it
        else if (PersonRecord.getDefaultDatastore() != null)
            return PersonRecord.getDefaultDatastore();
        // return the application default datastore
        else
            return DatastoreJDBC.getApplicationDatastore();
    }
	/**
	 * Fifteen columns in a fixed order; the trailing space after T1 lets open and select append a
	 * clause such as WHERE T1.CITY = 'X' directly.
	 */
	private static String buildSelectClause()
	{
        return  "SELECT T1.TYPE," +
                "                    T1.NAME," +
                "                    T1.FIRSTNAME," +
                "                    T1.FONCTION," +
                "                    T1.COMPANY," +
                "                    T1.STREETADDRESS," +
                "                    T1.ZIPCODE," +
                "                    T1.CITY," +
                "                    T1.ADSTATE," +
                "                    T1.COUNTRY," +
                "                    T1.E_MAIL," +
                "                    T1.TEL1," +
                "                    T1.TEL2," +
                "                    T1.FAX," +
                "                    T1.EXTENSION " +
                "        FROM "+PersonRecord.getTablePrefix() + "TPERSON" + " T1 ";
	}
	/**
	 * Returns a PersonRecord with no datastore set; _newElement adds it.
	 */
	protected final DataAccessObject newElement() {
		return new PersonRecord();
	}
	/**
	 * Keeps the result set open so rows can be fetched one by one before a positioned delete or
	 * update.
	 */
	public final void open(String whereClause) {
        
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("open(String)", new Object[]{whereClause});
            return;
        }
        try {
            // The null check catches only the case where the instance, class and application
            // datastores are all missing.
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // close the resultset, if one is open
            else if (isOpen())
                close();
            
            // A null clause becomes empty, which selects every row.
            if (whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().
                        prepareStatement(buildSelectClause() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new PersonRecordMapper();
            // Open is set only once the query has run, so a failure before this point does not
            // mark the manager open.
            _setOpen(true);
        } catch (SQLException e) {
            // SQL errors become OPEN_FAILED, and the open event is skipped whenever an exception
            // leaves the try.
            throw new DAException("OPEN_FAILED", e);
        } finally {
            _setBusy(false);
        }
        _managerSupport.fireOpenComplete("open(String)");
    }
	/**
	 * Reads every matching row into the internal sequence and never marks the manager open;
	 * _dbclose runs in finally whether the fill succeeded or not.
	 */
	public final void select(String whereClause) {
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("select(String)", new Object[]{whereClause});
            return;
        }
        try {
            if (getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // close the resultset, if one is open
            else if (isOpen())
                close();
            
            if (whereClause == null)
                whereClause = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(buildSelectClause() + whereClause);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new PersonRecordMapper();
            _fillInternalSequence();
        } catch (SQLException e) {
            throw new DAException("SELECT_FAILED", e);
        } finally {
            _dbclose();
            _setBusy(false);
        }
        // Fired only when the select finished without an exception.
        _managerSupport.fireSelectComplete("select(String)");
    }
	/**
	 * Keeps the manager and its cached record on the same datastore, so getCurrentDatastore and
	 * the record's own access agree.
	 */
	public final void setObjectsDatastore(DatastoreJDBC datastore) {
		super.setObjectsDatastore(datastore);
		((PersonRecord)_cachedObject).setObjectsDatastore(datastore);
		return;
	}
	/**
	 * Requires an open cursor, a fetched row and a modified record, checked in that order before
	 * any SQL is built.
	 */
	public final void updateFetched() {
        
        if (!_onBackground() && this.isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        PersonManager temp = this;
        PersonRecord record = (PersonRecord) temp._cachedObject;
        
        try {
            if (!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if (!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            if (!record.isModified())
                throw new DAException("NO_CHANGES_MADE");
            
            // QuoteChar is static on DASQLGenerator, so setting it affects every later SQL
            // generation, not only this manager's.
            if (getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = (getCurrentDatastore()).quoteChar;
            
            // Appending the cursor name makes the generated UPDATE apply to the row the cursor is
            // on.
            PreparedStatement stmt = getCurrentDatastore().getConnection().
                    prepareStatement(PersonRecord.sqlGenerator.genUpdateFetched(PersonRecord.getTablePrefix(),
                                record.getDataId().modifiedFlags, record.modifiedFlags) +
                            _rs.getCursorName());
            try {
            
            // j counts only modified columns, so if only firstname and city changed, firstname
            // binds to 1 and city to 2; the order of these checks fixes each value's placeholder.
            int j = 1;
            
            // getDataId() flags cover name and firstname (indexes 0 and 1), the only columns here
            // that reject null; record.modifiedFlags 0 to 12 cover type through extension in
            // select-list order.
            if (record.getDataId().modifiedFlags[0]) {
                if (record.getName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                else if (record.getName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "name");
                else
                    stmt.setObject(j++, record.getName(), Types.VARCHAR);
            }
            
            if (record.getDataId().modifiedFlags[1]) {
                if (record.getFirstName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                else if (record.getFirstName().length() > 30)
                    throw new DAException("INVALID_LENGTH", "firstname");
                else
                    stmt.setObject(j++, record.getFirstName(), Types.VARCHAR);
            }
            
            // From here on, a null value is bound as SQL NULL of the column's type and still
            // advances j, so later placeholders keep their positions.
            if (record.modifiedFlags[0]) {
                if (record.getType() == null)
                    stmt.setNull(j++, Types.CHAR);
                else if (record.getType().length() > 1)
                    throw new DAException("INVALID_LENGTH", "type");
                else
                    stmt.setObject(j++, record.getType(), Types.CHAR);
            }
            
            // Length limits: fonction and company 60, streetaddress and e_mail 70, zipcode 10,
            // city, adstate and country 30, tel1, tel2 and fax 20, extension 6; a longer value
            // throws INVALID_LENGTH and nothing is written.
            if (record.modifiedFlags[1]) {
                if (record.getFunction() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getFunction().length() > 60)
                    throw new DAException("INVALID_LENGTH", "fonction");
                else
                    stmt.setObject(j++, record.getFunction(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[2]) {
                if (record.getCompany() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getCompany().length() > 60)
                    throw new DAException("INVALID_LENGTH", "company");
                else
                    stmt.setObject(j++, record.getCompany(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[3]) {
                if (record.getStreetAddress() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getStreetAddress().length() > 70)
                    throw new DAException("INVALID_LENGTH", "streetaddress");
                else
                    stmt.setObject(j++, record.getStreetAddress(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[4]) {
                if (record.getZipCode() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getZipCode().length() > 10)
                    throw new DAException("INVALID_LENGTH", "zipcode");
                else
                    stmt.setObject(j++, record.getZipCode(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[5]) {
                if (record.getCity() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getCity().length() > 30)
                    throw new DAException("INVALID_LENGTH", "city");
                else
                    stmt.setObject(j++, record.getCity(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[6]) {
                if (record.getAdState() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getAdState().length() > 30)
                    throw new DAException("INVALID_LENGTH", "adstate");
                else
                    stmt.setObject(j++, record.getAdState(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[7]) {
                if (record.getCountry() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getCountry().length() > 30)
                    throw new DAException("INVALID_LENGTH", "country");
                else
                    stmt.setObject(j++, record.getCountry(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[8]) {
                if (record.getEmail() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getEmail().length() > 70)
                    throw new DAException("INVALID_LENGTH", "e_mail");
                else
                    stmt.setObject(j++, record.getEmail(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[9]) {
                if (record.getTel1() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getTel1().length() > 20)
                    throw new DAException("INVALID_LENGTH", "tel1");
                else
                    stmt.setObject(j++, record.getTel1(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[10]) {
                if (record.getTel2() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getTel2().length() > 20)
                    throw new DAException("INVALID_LENGTH", "tel2");
                else
                    stmt.setObject(j++, record.getTel2(), Types.VARCHAR);
            }
            
            if (record.modifiedFlags[11]) {
                if (record.getFax() == null)
                    stmt.setNull(j++, Types.VARCHAR);
                else if (record.getFax().length() > 20)
                    throw new DAException("INVALID_LENGTH", "fax");
                else
                    stmt.setObject(j++, record.getFax(), Types.VARCHAR);
            }
            
            // Extension is the last possible value, so j is used without an increment.
            if (record.modifiedFlags[12]) {
                if (record.getExtension() == null)
                    stmt.setNull(j, Types.VARCHAR);
                else if (record.getExtension().length() > 6)
                    throw new DAException("INVALID_LENGTH", "extension");
                else
                    stmt.setObject(j, record.getExtension(), Types.VARCHAR);
            }
            
            // A validation exception above skips this call and leaves the record marked modified;
            // the inner finally still closes the statement.
            stmt.executeUpdate();
            } finally {
                stmt.close();
            }
        } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "updateFetched() " , e);
        } finally {
            _setBusy(false);
        }
        // The modified state is cleared and the event fired only after the update returns
        // normally.
        record.setModified(false);
        _managerSupport.fireUpdateFetchedComplete();
        
    }
}
