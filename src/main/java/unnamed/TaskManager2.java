/*
 * Reads and changes rows of the prefixed TASK table through a JDBC cursor, turning each row into a
 * Task3 object. open keeps the cursor live so the current row can later be changed with
 * updateFetched or removed with deleteFetched, both through WHERE CURRENT OF. select reads all
 * rows in one pass and then closes the cursor. Each public action first checks whether it must
 * move to a background thread, and _executeAction routes queued calls back in by their method-name
 * string. Statements run on the datastore chosen by getCurrentDatastore, and the busy flag is
 * cleared in a finally block whether a step succeeds or fails.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class TaskManager2 extends DAManager {
	public TaskManager2() {
		super();
	}
	/** 
	 * Creates a manager bound to the given datastore.
	 * @param __ds com.ibm.ivj.eab.dab.DatastoreJDBC
	 */
	public TaskManager2(DatastoreJDBC __ds) {
		super(__ds);
	}
	/**
	 * Queued background calls arrive here by their name string. The two row-changing actions run
	 * locally, and every other name, such as "open(String)", goes to the superclass, so the
	 * strings must match those given to _putOnBackgroundThread exactly.
	 */
	public final void _executeAction(String __method, Object[] __args) {

		if (__method.equals("deleteFetched()"))
		{
			deleteFetched();
			return;
		}
		if (__method.equals("updateFetched()"))
		{
			updateFetched();
			return;
		}

		super._executeAction(__method, __args);

	}
	/**
	 * Each new Task3 gets this manager's own datastore, so later work on the row uses the same
	 * connection as the cursor.
	 */
	protected final DataAccessObject _newElement() {
		DataAccessObject __ret = newElement();
		((Task3)__ret).setObjectsDatastore(getObjectsDatastore());
		return __ret;
	}
	final protected void _setBusy(boolean __value) {
		super._setBusy(__value);
	}
	/**
	 * Delete the current fetched SQL row
	 */
	public final void deleteFetched()
	{
		// In asynchronous mode a call from the caller's thread is only queued and returns at once.
		// The queued run comes back through _executeAction on the background thread and then does
		// the work below.
		if(!_onBackground()&& isAsynchronous() )
		{
			_putOnBackgroundThread("deleteFetched()",null);
			return;
		}

		try{
			if(!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if(!isFetched())
				throw new DAException("ROW_NOT_FETCHED");

			// The delete names the cursor of the open result set, so it needs a cursor left open
			// by open. select closes its cursor and cannot be followed by this.
			PreparedStatement ps=getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + Task3.getTablePrefix() + "TASK WHERE CURRENT OF " + _rs.getCursorName() );
			try {
				ps.executeUpdate();
			} finally {
				ps.close();
			}

		}catch(SQLException se){
			throw new DAException("ERROR_IN_METHOD","deleteFetched() ",se);
		}finally{ _setBusy(false); }
		TaskManager2 _this=this;
		// The fetched flag is cleared and the cached row marked unmodified only after the delete
		// succeeded; on failure the exception leaves both as they were.
		_setFetched(false);
		((Task3)_cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
		return;
	}
	protected final void firePropertyChange(String __name, Object __old, Object __new) {
		super.firePropertyChange(__name, __old, __new);
	}
	/**
	 * Datastore precedence is the manager's own, then the one set for the Task3 class, then the
	 * application-wide one. open and select throw NO_CONNECT_EXIST when this yields null.
	 */
	public final DatastoreJDBC getCurrentDatastore()
	{
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
	 	else if (Task3.getClassDatastore() != null)
				return Task3.getClassDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	private static String taskSelectSql()
	{
		String sql;
		// The trailing space after the alias lets the caller's clause be appended directly, e.g.
		// "WHERE ETAT = 'A'" gives "... TASK T1 WHERE ETAT = 'A'".
		sql= "SELECT T1.PRIMKEY, " + 
				"                   T1.ETAT, " + 
				"                   T1.DEBUT, " + 
				"                   T1.FIN, " + 
				"                   T1.INTITULE, " + 
				"                   T1.DESCRIPTION, " + 
				"                   T1.RESULTAT " + 
				"        FROM " + Task3.getTablePrefix()+ "TASK T1 ";		
		return sql;
	}
	protected final DataAccessObject newElement() {
		return new Task3();
	}
	/**
	 * Open a cursor on a select statement.
	 */
	public final void open(String where)
	{
		if(!_onBackground()&& isAsynchronous() )
		{
			_putOnBackgroundThread("open(String)",new Object[] {where});
			return;
		}

		try{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if(isOpen()) close();
			// A null clause becomes empty, so every row of the table is read.
			if (where == null) where = "";
			_stmt=getCurrentDatastore().getConnection().prepareStatement( taskSelectSql() + where );
			_setStmtOptions();
			_rs=_stmt.executeQuery();
			_map=new  DetailMap();
			// The cursor is marked open without fetching, so the caller can step through rows and
			// use updateFetched or deleteFetched on the current one.
			_setOpen(true);

		}catch(SQLException se){
			throw new DAException("OPEN_FAILED",se);
		}finally{ _setBusy(false); }
		_managerSupport.fireOpenComplete("open(String)");
		return;
	}
	/**
	 * Execute a select statement; the cursor is closed after all records are fetched.
	 */
	public final void select(String where)
	{
		if(!_onBackground()&& isAsynchronous() )
		{
			_putOnBackgroundThread("select(String)",new Object[] {where});
			return;
		}

		try{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if(isOpen()) close();
			if (where == null) where = "";
			_stmt=getCurrentDatastore().getConnection().prepareStatement( taskSelectSql() + where );
			_setStmtOptions();
			_rs=_stmt.executeQuery();
			_map=new  DetailMap();
			// Unlike open, all rows are loaded into the internal sequence here, and the cursor is
			// closed in the finally block below even when the query fails.
			_fillInternalSequence();

		}catch(SQLException se){
			throw new DAException("SELECT_FAILED",se);
		}finally{ 	_dbclose();
			_setBusy(false); }
		_managerSupport.fireSelectComplete("select(String)");
		return;
	}
	public final void setObjectsDatastore(DatastoreJDBC __value) {
		super.setObjectsDatastore(__value);
		((Task3)_cachedObject).setObjectsDatastore(__value);
	}
	/**
	 * Update the current fetched SQL row
	 */
	public final void updateFetched()
	{
		if(!_onBackground()&& isAsynchronous() )
		{
			_putOnBackgroundThread("updateFetched()",null);
			return;
		}



		TaskManager2 _this=this;

		Task3 cObj=(Task3)_cachedObject;
		try{
			if(!isOpen())
			    throw new DAException("CURSOR_NOT_OPEN");
			if( !isFetched() )
			    throw new DAException("ROW_NOT_FETCHED");
			// An unchanged row is refused before any statement is prepared.
			if( !cObj.isModified() )
				throw new DAException("NO_CHANGES_MADE");

			// DASQLGenerator.QuoteChar is static, so the quote character set here stays in force
			// for any later generation as well.
			if(getCurrentDatastore().haveQuoteChar) DASQLGenerator.QuoteChar=getCurrentDatastore().quoteChar;
			PreparedStatement ps =getCurrentDatastore().getConnection().prepareStatement(Task3.sqlGenerator.genUpdateFetched(Task3.getTablePrefix(),cObj.getPrimaryKey().modifiedFlags,cObj.modifiedFlags)+ _rs.getCursorName());
			try {
			// Parameters are positional, and cidx moves on only for a changed column, so the
			// binding order must match the column order of the generated statement. For example,
			// if only etat and fin changed, etat binds to 1 and fin to 2.
			int cidx=1;
			if ( cObj.getPrimaryKey().modifiedFlags[0] )
			{
				if ( cObj.getPrimkey() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","primkey" );
				// Values are checked against column limits before binding. An 11-character primkey
				// throws INVALID_LENGTH and nothing is executed, while the inner finally still
				// closes the statement.
				if( cObj.getPrimkey().length()>10)
					throw new DAException("INVALID_LENGTH","primkey");

				ps.setObject(cidx++, cObj.getPrimkey() ,java.sql.Types.CHAR);
			}
			if ( cObj.modifiedFlags[0] )
			{
				if ( cObj.getEtat() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","etat" );
				if( cObj.getEtat().length()>1)
					throw new DAException("INVALID_LENGTH","etat");

				ps.setObject(cidx++, cObj.getEtat() ,java.sql.Types.CHAR);
			}
			if ( cObj.modifiedFlags[1] )
			{
				if ( cObj.getDebut() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","debut" );
				ps.setDate(cidx++,cObj.getDebut());
			}
			if ( cObj.modifiedFlags[2] )
			{
				if ( cObj.getFin() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","fin" );
				ps.setDate(cidx++,cObj.getFin());
			}
			// From here on the text columns accept null, which is bound as a typed SQL NULL, while
			// etat, debut and fin reject null with COLUMN_NOT_NULLABLE.
			if ( cObj.modifiedFlags[3] )
			{
				if ( cObj.getIntitule() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getIntitule().length()>255)
						throw new DAException("INVALID_LENGTH","intitule");
				ps.setObject(cidx++, cObj.getIntitule() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedFlags[4] )
			{
				if ( cObj.getDescription() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getDescription().length()>255)
						throw new DAException("INVALID_LENGTH","description");
				ps.setObject(cidx++, cObj.getDescription() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedFlags[5] )
			{
				// As the last possible parameter, resultat is bound without moving cidx on.
				if ( cObj.getResultat() == null )
					ps.setNull(cidx, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getResultat().length()>255)
						throw new DAException("INVALID_LENGTH","resultat");
				ps.setObject(cidx, cObj.getResultat() ,java.sql.Types.VARCHAR);
				}
			}

			ps.executeUpdate();
			} finally {
				ps.close();
			}
		}catch(SQLException se){
			throw new DAException("ERROR_IN_METHOD","updateFetched() ",se);
		}finally{ 	_setBusy(false); }
		// The modified flag is cleared only after executeUpdate succeeded, so a failed update
		// keeps the changes pending for another attempt.
		cObj.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
		return;
	}
}
