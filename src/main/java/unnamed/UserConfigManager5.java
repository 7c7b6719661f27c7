/*
 * Manages a cursor over the prefixed USERCONFIG table for ProgramRecord2 records. open(String) and
 * select(String) run one fixed SELECT plus a caller's suffix. deleteFetched() and updateFetched()
 * change the row the open cursor last fetched, using positioned SQL. If the manager is
 * asynchronous and the caller is not on the background thread, each of these four operations is
 * queued under its signature string and returns at once. Each clears the busy flag in a finally
 * block and fires its completion event only on success. The datastore comes from
 * getCurrentDatastore(), which falls back through three sources.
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

public final class UserConfigManager5 extends DAManager
{
	
	
	public
	UserConfigManager5()
	{
	}
	
	public
	UserConfigManager5(DatastoreJDBC datastore)
	{
		super(datastore);
	}
	
	public final void
	_executeAction(String action, Object args[])
	{
		// These strings match those that deleteFetched() and updateFetched() pass to
		// _putOnBackgroundThread. Every other string, including those of open(String) and
		// select(String), goes to the superclass.
		if(action.equals("deleteFetched()")) {
			deleteFetched();
			return;
		} else
		if(action.equals("updateFetched()")) {
			updateFetched();
			return;
		} else {
			super._executeAction(action, args);
			return;
		}
	}
	
	protected final DataAccessObject
	_newElement()
	{
		DataAccessObject element;
		((ProgramRecord2) (element = newElement())).setObjectsDatastore(getObjectsDatastore());
		return element;
	}
	
	protected final void
	_setBusy(boolean busy)
	{
		super._setBusy(busy);
	}
	
	public final void
	deleteFetched()
	{
		// When queued, the delete runs later, so this call returns without touching the row or
		// firing an event.
		if(!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try
		{
			// Both checks throw before any SQL is prepared, and the finally still clears the busy
			// flag.
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			// WHERE CURRENT OF the result set's cursor makes this a positioned DELETE of the row
			// the cursor last fetched, so it only works while open(String) has left that cursor
			// open.
			PreparedStatement statement = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + ProgramRecord2.getTablePrefix() + "USERCONFIG WHERE CURRENT OF " + _rs.getCursorName());
			try
			{
				statement.executeUpdate();
			}
			finally
			{
				// Closing in the finally releases the statement even when executeUpdate fails.
				statement.close();
			}
		}
		catch(SQLException sqlexception)
		{
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
		}
		finally
		{
			_setBusy(false);
		}
		// These steps run only after a successful delete. Clearing the fetched flag makes a
		// following updateFetched() or deleteFetched() fail with ROW_NOT_FETCHED until another row
		// is fetched.
		_setFetched(false);
		((ProgramRecord2) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}
	
	protected final void
	firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		super.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public final DatastoreJDBC
	getCurrentDatastore()
	{
		// The order is: this manager's objects datastore, then the one shared through
		// ProgramRecord2, then the application-wide one. The result is null only when all three
		// are null, which open(String) and select(String) reject with NO_CONNECT_EXIST.
		if(getObjectsDatastore() != null)
			return getObjectsDatastore();
		if(ProgramRecord2.getSharedDatastore() != null)
			return ProgramRecord2.getSharedDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}
	
	private static String
	buildSelectSql()
	{
		// Selects 33 columns in a fixed order. updateFetched() tests the flags in that same order:
		// modifiedFlags[0] and [1] for NAME and FIRSTNAME, then changed[0] through changed[30] for
		// DEPCOD through RFU. The text ends with a space after the alias, so a caller's suffix can
		// be appended directly.
		return "SELECT T1.NAME,                    T1.FIRSTNAME,                    T1.DEPCOD,                    T1.USERCOD,                    T1.BCASEKEY,                    T1.BCASE1KEY,                    T1.TRASHKEY,                    T1.HOMEKEY,                    T1.RMAILKEY,                    T1.SMAILKEY,                    T1.LOGSMAILKEY,                    T1.PANEL1,                    T1.PANEL2,                    T1.PANEL3,                    T1.PANEL4,                    T1.PANEL5,                    T1.MODEST,                    T1.COD,                    T1.USERIGHT,                    T1.BASEDIR,                    T1.CONFIGNAME,                    T1.CKEY,                    T1.MAILUSERID,                    T1.MAILPSW,                    T1.MAILSTORSER,                    T1.MAILTRANSSER,                    T1.MAILSTORPROT,                    T1.MAILTRANSPROT,                    T1.MAILSTORCLAS,                    T1.MAILTRANSCLAS,                    T1.EDITION,                    T1.RELEASE,                    T1.RFU         FROM " + ProgramRecord2.getTablePrefix() + "USERCONFIG T1 ";
	}
	
	protected final DataAccessObject
	newElement()
	{
		return new ProgramRecord2();
	}
	
	public final void
	open(String s)
	{
		// Queued together with its argument, as in deleteFetched().
		if(!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] {
				s
			});
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			// An already open cursor is closed first, so the manager holds one result set at a
			// time.
			if(isOpen())
				close();
			// A null suffix selects the whole table. Otherwise the suffix is appended verbatim,
			// e.g. open("WHERE T1.USERCOD = 'ABC'") runs the SELECT followed by that clause.
			if(s == null)
				s = "";
			String sql = buildSelectSql() + s;
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ResultSetMapper4();
			// The result set stays in _rs with the open flag set, which is what deleteFetched()
			// and updateFetched() check before using its cursor.
			_setOpen(true);
		}
		catch(SQLException sqlexception)
		{
			throw new DAException("OPEN_FAILED", sqlexception);
		}
		finally
		{
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)");
	}
	
	public final void
	select(String s)
	{
		if(!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] {
				s
			});
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if(isOpen())
				close();
			if(s == null)
				s = "";
			String sql = buildSelectSql() + s;
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sql);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ResultSetMapper4();
			// Unlike open(String), this path never sets the open flag, and _dbclose() runs in the
			// finally whatever happens, so the positioned operations still need open(String).
			_fillInternalSequence();
		}
		catch(SQLException sqlexception)
		{
			throw new DAException("SELECT_FAILED", sqlexception);
		}
		finally
		{
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}
	
	public final void
	setObjectsDatastore(DatastoreJDBC datastorejdbc)
	{
		// The cached record gets the same datastore, the same one _newElement() hands to new
		// elements.
		super.setObjectsDatastore(datastorejdbc);
		((ProgramRecord2) _cachedObject).setObjectsDatastore(datastorejdbc);
	}
	
	public final void
	updateFetched()
	{
		if(!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		// The cached record's two flag arrays feed the SQL generator and also decide below which
		// parameters are bound.
		ProgramRecord2 record = (ProgramRecord2) _cachedObject;
		try
		{
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			// An unmodified record is refused with NO_CHANGES_MADE before any SQL is built.
			if(!record.isModified())
				throw new DAException("NO_CHANGES_MADE");
			// DASQLGenerator.QuoteChar is static, so this datastore's quote character applies to
			// every later generation until something sets it again.
			if(getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			// The open result set's cursor name is appended to the generated text, just as
			// deleteFetched() appends it after WHERE CURRENT OF.
			String s = ProgramRecord2.SqlBuilder.genUpdateFetched(ProgramRecord2.getTablePrefix(), record.getFieldSet().modifiedFlags, record.changed) + _rs.getCursorName();
			PreparedStatement statement = getCurrentDatastore().getConnection().prepareStatement(s);
			try
			{
			// parameters are bound in column order, only for the changed columns
			int i = 1;
			// NAME always takes parameter 1 and moves i to 2, which fits the i++ of later columns.
			// For example, with NAME unchanged and FIRSTNAME and DEPCOD changed, FIRSTNAME binds
			// to 1 and DEPCOD to 2.
			if(record.getFieldSet().modifiedFlags[0])
			{
				// A null in a non-nullable column throws COLUMN_NOT_NULLABLE, while nullable
				// columns such as PANEL1 bind SQL NULL instead. Either kind throws INVALID_LENGTH
				// when the string's character count passes the width, e.g. a 41-character name.
				// Any throw leaves the record modified.
				if(record.getName() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				if(record.getName().length() > 40)
					throw new DAException("INVALID_LENGTH", "name");
				i++;
				statement.setObject(1, record.getName(), Types.CHAR);
			}
			if(record.getFieldSet().modifiedFlags[1])
			{
				if(record.getFirstname() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				if(record.getFirstname().length() > 30)
					throw new DAException("INVALID_LENGTH", "firstname");
				statement.setObject(i++, record.getFirstname(), Types.CHAR);
			}
			if(record.changed[0])
			{
				if(record.getDepcod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
				if(record.getDepcod().length() > 2)
					throw new DAException("INVALID_LENGTH", "depcod");
				statement.setObject(i++, record.getDepcod(), Types.CHAR);
			}
			if(record.changed[1])
			{
				if(record.getUsercod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
				if(record.getUsercod().length() > 3)
					throw new DAException("INVALID_LENGTH", "usercod");
				statement.setObject(i++, record.getUsercod(), Types.CHAR);
			}
			if(record.changed[2])
			{
				if(record.getBcasekey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "bcasekey");
				if(record.getBcasekey().length() > 10)
					throw new DAException("INVALID_LENGTH", "bcasekey");
				statement.setObject(i++, record.getBcasekey(), Types.CHAR);
			}
			if(record.changed[3])
			{
				if(record.getBcase1key() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "bcase1key");
				if(record.getBcase1key().length() > 10)
					throw new DAException("INVALID_LENGTH", "bcase1key");
				statement.setObject(i++, record.getBcase1key(), Types.CHAR);
			}
			if(record.changed[4])
			{
				if(record.getTrashkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "trashkey");
				if(record.getTrashkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "trashkey");
				statement.setObject(i++, record.getTrashkey(), Types.CHAR);
			}
			if(record.changed[5])
			{
				if(record.getHomekey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "homekey");
				if(record.getHomekey().length() > 10)
					throw new DAException("INVALID_LENGTH", "homekey");
				statement.setObject(i++, record.getHomekey(), Types.CHAR);
			}
			if(record.changed[6])
			{
				if(record.getRmailkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "rmailkey");
				if(record.getRmailkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "rmailkey");
				statement.setObject(i++, record.getRmailkey(), Types.CHAR);
			}
			if(record.changed[7])
			{
				if(record.getSmailkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "smailkey");
				if(record.getSmailkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "smailkey");
				statement.setObject(i++, record.getSmailkey(), Types.CHAR);
			}
			if(record.changed[8])
			{
				if(record.getLogsmailkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "logsmailkey");
				if(record.getLogsmailkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "logsmailkey");
				statement.setObject(i++, record.getLogsmailkey(), Types.CHAR);
			}
			if(record.changed[9])
			{
				if(record.getPanel1() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getPanel1().length() > 10)
						throw new DAException("INVALID_LENGTH", "panel1");
					statement.setObject(i++, record.getPanel1(), Types.CHAR);
				}
			}
			if(record.changed[10])
			{
				if(record.getPanel2() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getPanel2().length() > 10)
						throw new DAException("INVALID_LENGTH", "panel2");
					statement.setObject(i++, record.getPanel2(), Types.CHAR);
				}
			}
			if(record.changed[11])
			{
				if(record.getPanel3() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getPanel3().length() > 10)
						throw new DAException("INVALID_LENGTH", "panel3");
					statement.setObject(i++, record.getPanel3(), Types.CHAR);
				}
			}
			if(record.changed[12])
			{
				if(record.getPanel4() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getPanel4().length() > 10)
						throw new DAException("INVALID_LENGTH", "panel4");
					statement.setObject(i++, record.getPanel4(), Types.CHAR);
				}
			}
			if(record.changed[13])
			{
				if(record.getPanel5() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getPanel5().length() > 10)
						throw new DAException("INVALID_LENGTH", "panel5");
					statement.setObject(i++, record.getPanel5(), Types.CHAR);
				}
			}
			if(record.changed[14])
			{
				if(record.getModest() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "modest");
				if(record.getModest().length() > 1)
					throw new DAException("INVALID_LENGTH", "modest");
				statement.setObject(i++, record.getModest(), Types.CHAR);
			}
			if(record.changed[15])
			{
				if(record.getCod() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "cod");
				if(record.getCod().length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				statement.setObject(i++, record.getCod(), Types.CHAR);
			}
			// USERIGHT is bound from the record's int, widened to long, with no null or length
			// check.
			if(record.changed[16])
				statement.setLong(i++, (new Integer(record.getUserightInt())).longValue());
			if(record.changed[17])
			{
				if(record.getBasedir() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getBasedir().length() > 255)
						throw new DAException("INVALID_LENGTH", "basedir");
					statement.setObject(i++, record.getBasedir(), Types.VARCHAR);
				}
			}
			if(record.changed[18])
			{
				if(record.getConfigname() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getConfigname().length() > 20)
						throw new DAException("INVALID_LENGTH", "configname");
					statement.setObject(i++, record.getConfigname(), Types.CHAR);
				}
			}
			if(record.changed[19])
			{
				if(record.getCkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "ckey");
				if(record.getCkey().length() > 50)
					throw new DAException("INVALID_LENGTH", "ckey");
				// 12 is the value of java.sql.Types.VARCHAR, so CKEY binds like the other VARCHAR
				// columns.
				statement.setObject(i++, record.getCkey(), 12);
			}
			if(record.changed[20])
			{
				if(record.getMailuserid() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getMailuserid().length() > 40)
						throw new DAException("INVALID_LENGTH", "mailuserid");
					statement.setObject(i++, record.getMailuserid(), Types.VARCHAR);
				}
			}
			if(record.changed[21])
			{
				if(record.getMailpsw() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getMailpsw().length() > 50)
						throw new DAException("INVALID_LENGTH", "mailpsw");
					statement.setObject(i++, record.getMailpsw(), Types.VARCHAR);
				}
			}
			if(record.changed[22])
			{
				if(record.getMailstorser() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getMailstorser().length() > 70)
						throw new DAException("INVALID_LENGTH", "mailstorser");
					statement.setObject(i++, record.getMailstorser(), Types.VARCHAR);
				}
			}
			if(record.changed[23])
			{
				if(record.getMailtransser() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getMailtransser().length() > 70)
						throw new DAException("INVALID_LENGTH", "mailtransser");
					statement.setObject(i++, record.getMailtransser(), Types.VARCHAR);
				}
			}
			if(record.changed[24])
			{
				if(record.getMailstorprot() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getMailstorprot().length() > 10)
						throw new DAException("INVALID_LENGTH", "mailstorprot");
					statement.setObject(i++, record.getMailstorprot(), Types.CHAR);
				}
			}
			if(record.changed[25])
			{
				if(record.getMailtransprot() == null)
					statement.setNull(i++, Types.CHAR);
				else
				{
					if(record.getMailtransprot().length() > 10)
						throw new DAException("INVALID_LENGTH", "mailtransprot");
					statement.setObject(i++, record.getMailtransprot(), Types.CHAR);
				}
			}
			if(record.changed[26])
			{
				if(record.getMailstorclas() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getMailstorclas().length() > 70)
						throw new DAException("INVALID_LENGTH", "mailstorclas");
					statement.setObject(i++, record.getMailstorclas(), Types.VARCHAR);
				}
			}
			if(record.changed[27])
			{
				if(record.getMailtransclas() == null)
					statement.setNull(i++, Types.VARCHAR);
				else
				{
					if(record.getMailtransclas().length() > 70)
						throw new DAException("INVALID_LENGTH", "mailtransclas");
					statement.setObject(i++, record.getMailtransclas(), Types.VARCHAR);
				}
			}
			if(record.changed[28])
			{
				// 1 is the value of java.sql.Types.CHAR, and RELEASE below binds with it too.
				if(record.getEdition() == null)
					statement.setNull(i++, 1);
				else
				{
					if(record.getEdition().length() > 10)
						throw new DAException("INVALID_LENGTH", "edition");
					statement.setObject(i++, record.getEdition(), 1);
				}
			}
			if(record.changed[29])
			{
				if(record.getRelease() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "release");
				if(record.getRelease().length() > 1)
					throw new DAException("INVALID_LENGTH", "release");
				statement.setObject(i++, record.getRelease(), 1);
			}
			// RFU is the last column, so its bind uses i without incrementing it.
			if(record.changed[30])
			{
				if(record.getRfu() == null)
					statement.setNull(i, Types.CHAR);
				else
				{
					if(record.getRfu().length() > 10)
						throw new DAException("INVALID_LENGTH", "rfu");
					statement.setObject(i, record.getRfu(), Types.CHAR);
				}
			}
			// One statement writes every changed column; an SQLException here surfaces as
			// ERROR_IN_METHOD.
			statement.executeUpdate();
			}
			finally
			{
				statement.close();
			}
		}
		catch(SQLException sqlexception)
		{
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
		}
		finally
		{
			_setBusy(false);
		}
		// This runs only after executeUpdate succeeded: the record is marked unmodified and then
		// the completion event fires.
		record.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
