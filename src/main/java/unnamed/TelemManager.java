/*
 * Reads and changes rows of the prefixed "TELEM" table through a JDBC cursor, mapping each row to
 * a ConnectionWrapper object. open leaves the cursor live so the current row can be changed with
 * updateFetched or removed with deleteFetched, both through WHERE CURRENT OF the cursor name.
 * select loads all rows and closes the cursor. Every public action may first be queued for a
 * background thread, and _executeAction routes queued calls back by their method-name string.
 * Statements run on the datastore picked by getCurrentDatastore, and the busy flag is reset in a
 * finally block on success and failure alike.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class TelemManager extends DAManager {
	public TelemManager() {
		super();
	}
	/** 
	 * Creates a manager bound to the given datastore.
	 * @param __ds com.ibm.ivj.eab.dab.DatastoreJDBC
	 */
	public TelemManager(DatastoreJDBC __ds) {
		super(__ds);
	}
	/**
	 * Queued calls come back here by name. Only the two row-changing actions are handled locally;
	 * any other string, including "open(String)" and "select(String)", is passed to the
	 * superclass, so names must match the ones queued exactly.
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
	 * A new ConnectionWrapper is bound to this manager's datastore, so work on the row uses the
	 * same connection as the cursor.
	 */
	protected final DataAccessObject _newElement() {
		DataAccessObject __ret = newElement();
		((ConnectionWrapper)__ret).setObjectsDatastore(getObjectsDatastore());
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
		// On the caller's thread in asynchronous mode the call is only queued and returns at once.
		// The background run re-enters through _executeAction and then does the work below.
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

			// The table name is double-quoted, so its exact case is used. The statement targets
			// the open result set's cursor, so it needs a cursor kept open by open rather than one
			// closed by select.
			PreparedStatement ps=getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + ConnectionWrapper.getTablePrefix() + "\"TELEM\" WHERE CURRENT OF " + _rs.getCursorName() );
			try {
				ps.executeUpdate();
			} finally {
				ps.close();
			}

		}catch(SQLException se){
			throw new DAException("ERROR_IN_METHOD","deleteFetched() ",se);
		}finally{ _setBusy(false); }
		TelemManager _this=this;
		// These flags change only after the delete succeeded; an SQLException leaves the row still
		// fetched and its modified state untouched.
		_setFetched(false);
		((ConnectionWrapper)_cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
		return;
	}
	protected final void firePropertyChange(String __name, Object __old, Object __new) {
		super.firePropertyChange(__name, __old, __new);
	}
	/**
	 * The manager's own datastore wins, then the class-level one on ConnectionWrapper, then the
	 * application-wide one. A null result makes open and select throw NO_CONNECT_EXIST.
	 */
	public final DatastoreJDBC getCurrentDatastore()
	{
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
	 	else if (ConnectionWrapper.getClassDatastore() != null)
				return ConnectionWrapper.getClassDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}
	private static String telemSelectSql()
	{
		String sql;
		// Each column name is quoted, so its exact case is used. The trailing space after the
		// alias lets a caller's clause such as "WHERE T1.\"TYPE\" = 'D'" be appended without a
		// separator.
		sql= "SELECT T1.\"PRIMKEY\", " + 
				"                   T1.\"TYPE\", " + 
				"                   T1.\"NICON\", " + 
				"                   T1.\"NAME\", " + 
				"                   T1.\"DIRNAME\", " + 
				"                   T1.\"TYPELEM\", " + 
				"                   T1.\"REF1\", " + 
				"                   T1.\"REF2\", " + 
				"                   T1.\"REF3\", " + 
				"                   T1.\"NBCONT\", " + 
				"                   T1.\"POSTIT\", " + 
				"                   T1.\"OBJET\", " + 
				"                   T1.\"MODEST\", " + 
				"                   T1.\"COD\" " + 
				"        FROM " + ConnectionWrapper.getTablePrefix()+ "\"TELEM\" T1 ";		
		return sql;
	}
	protected final DataAccessObject newElement() {
		return new ConnectionWrapper();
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
			// A null clause is treated as empty, which selects the whole table.
			if (where == null) where = "";
			_stmt=getCurrentDatastore().getConnection().prepareStatement( telemSelectSql() + where );
			_setStmtOptions();
			_rs=_stmt.executeQuery();
			_map=new  ResultSetMapper2();
			// The cursor stays open without a row fetched, ready for fetching and for the
			// positioned update and delete.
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
			_stmt=getCurrentDatastore().getConnection().prepareStatement( telemSelectSql() + where );
			_setStmtOptions();
			_rs=_stmt.executeQuery();
			_map=new  ResultSetMapper2();
			// All rows are read into the internal sequence here, and the finally block below
			// closes the cursor whether or not this succeeds, which rules out positioned updates
			// afterwards.
			_fillInternalSequence();

		}catch(SQLException se){
			throw new DAException("SELECT_FAILED",se);
		}finally{ 	_dbclose();
			_setBusy(false); }
		_managerSupport.fireSelectComplete("select(String)");
		return;
	}
	/**
	 * The datastore goes to both the manager and its cached row, so the two keep using the same
	 * connection.
	 */
	public final void setObjectsDatastore(DatastoreJDBC __value) {
		super.setObjectsDatastore(__value);
		((ConnectionWrapper)_cachedObject).setObjectsDatastore(__value);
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



		TelemManager _this=this;

		ConnectionWrapper cObj=(ConnectionWrapper)_cachedObject;
		try{
			if(!isOpen())
			    throw new DAException("CURSOR_NOT_OPEN");
			if( !isFetched() )
			    throw new DAException("ROW_NOT_FETCHED");
			// A row with no changed column is rejected before any statement is built.
			if( !cObj.isModified() )
				throw new DAException("NO_CHANGES_MADE");

			// The quote character is written to a static field of DASQLGenerator, so it also
			// applies to any later generation in the process.
			if(getCurrentDatastore().haveQuoteChar) DASQLGenerator.QuoteChar=getCurrentDatastore().quoteChar;
			PreparedStatement ps =getCurrentDatastore().getConnection().prepareStatement(ConnectionWrapper.sqlGenerator.genUpdateFetched(ConnectionWrapper.getTablePrefix(),cObj.getPrimaryKey().modifiedColumns,cObj.modifiedColumns)+ _rs.getCursorName());
			try {
			// cidx counts only changed columns, so binding must follow the column order of the
			// generated statement. For example, if only nicon and name changed, nicon binds to 1
			// and name to 2.
			int cidx=1;
			if ( cObj.getPrimaryKey().modifiedColumns[0] )
			{
				if ( cObj.getPrimkey() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","primkey" );
				// The limits are enforced before execution. An 11-character primkey throws
				// INVALID_LENGTH, and the inner finally still closes the statement.
				if( cObj.getPrimkey().length()>10)
					throw new DAException("INVALID_LENGTH","primkey");

				ps.setObject(cidx++, cObj.getPrimkey() ,java.sql.Types.CHAR);
			}
			if ( cObj.modifiedColumns[0] )
			{
				if ( cObj.getType() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","type" );
				if( cObj.getType().length()>1)
					throw new DAException("INVALID_LENGTH","type");

				ps.setObject(cidx++, cObj.getType() ,java.sql.Types.CHAR);
			}
			if ( cObj.modifiedColumns[1] )
			{
				// The numeric columns nicon and nbcont are bound as double after a cast, with no
				// null or length check.
				ps.setDouble(cidx++, (double) cObj.getNicon() );
			}
			if ( cObj.modifiedColumns[2] )
			{
				// name rejects null, unlike dirname and the other text columns below, which bind a
				// typed SQL NULL.
				if ( cObj.getName() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","name" );
				if( cObj.getName().length()>255)
					throw new DAException("INVALID_LENGTH","name");

				ps.setObject(cidx++, cObj.getName() ,java.sql.Types.VARCHAR);
			}
			if ( cObj.modifiedColumns[3] )
			{
				if ( cObj.getDirname() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getDirname().length()>255)
						throw new DAException("INVALID_LENGTH","dirname");
				ps.setObject(cidx++, cObj.getDirname() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedColumns[4] )
			{
				if ( cObj.getTypelem() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					// typelem and ref1 to ref3 are capped at 40 characters; the other text columns
					// are capped at 255.
					if( cObj.getTypelem().length()>40)
						throw new DAException("INVALID_LENGTH","typelem");
				ps.setObject(cidx++, cObj.getTypelem() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedColumns[5] )
			{
				if ( cObj.getRef1() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getRef1().length()>40)
						throw new DAException("INVALID_LENGTH","ref1");
				ps.setObject(cidx++, cObj.getRef1() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedColumns[6] )
			{
				if ( cObj.getRef2() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getRef2().length()>40)
						throw new DAException("INVALID_LENGTH","ref2");
				ps.setObject(cidx++, cObj.getRef2() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedColumns[7] )
			{
				if ( cObj.getRef3() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getRef3().length()>40)
						throw new DAException("INVALID_LENGTH","ref3");
				ps.setObject(cidx++, cObj.getRef3() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedColumns[8] )
			{
				ps.setDouble(cidx++, (double) cObj.getNbcont() );
			}
			if ( cObj.modifiedColumns[9] )
			{
				if ( cObj.getPostit() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getPostit().length()>255)
						throw new DAException("INVALID_LENGTH","postit");
				ps.setObject(cidx++, cObj.getPostit() ,java.sql.Types.VARCHAR);
				}
			}
			if ( cObj.modifiedColumns[10] )
			{
				if ( cObj.getObjet() == null )
					ps.setNull(cidx++, java.sql.Types.VARCHAR);
				else
				{
					if( cObj.getObjet().length()>255)
						throw new DAException("INVALID_LENGTH","objet");
				ps.setObject(cidx++, cObj.getObjet() ,java.sql.Types.VARCHAR);
				}
			}
			// modest and cod, like type, are single-character columns that reject null.
			if ( cObj.modifiedColumns[11] )
			{
				if ( cObj.getModest() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","modest" );
				if( cObj.getModest().length()>1)
					throw new DAException("INVALID_LENGTH","modest");

				ps.setObject(cidx++, cObj.getModest() ,java.sql.Types.CHAR);
			}
			if ( cObj.modifiedColumns[12] )
			{
				if ( cObj.getCod() == null )
					throw new DAException("COLUMN_NOT_NULLABLE","cod" );
				if( cObj.getCod().length()>1)
					throw new DAException("INVALID_LENGTH","cod");

				ps.setObject(cidx++, cObj.getCod() ,java.sql.Types.CHAR);
			}

			// The update runs only after every changed column passed its checks, so a rejected
			// value means nothing is written.
			ps.executeUpdate();
			} finally {
				ps.close();
			}
		}catch(SQLException se){
			throw new DAException("ERROR_IN_METHOD","updateFetched() ",se);
		}finally{ 	_setBusy(false); }
		// The modified flag is reset only after a successful update, so a failed attempt leaves
		// the changes pending.
		cObj.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
		return;
	}
}
