/*
 * Manages a cursor over the TQUERY table, builds its SELECT from a fixed column list plus
 * caller-supplied text, and offers positioned delete and update of the row the cursor is on. Each
 * public operation first checks whether it must move to a background thread; if so, it queues its
 * own signature string, and _executeAction later routes deleteFetched and updateFetched back by
 * that string. The fetched row sits in _cachedObject as a QueryRecord2, and its change flags
 * decide which columns updateFetched writes. When run in place, each operation clears the busy
 * flag in a finally block and fires its completion event only on success.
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

public final class QueryManager2 extends DAManager {
	public QueryManager2() {
		super();
	}

	public QueryManager2( DatastoreJDBC datastoreJDBC ) {
		super( datastoreJDBC );
	}

	@Override
	public final void _executeAction( String signature,
			Object[] parameters ) {
		// These strings must match exactly those passed to _putOnBackgroundThread below; any other
		// signature, such as open(String), goes to the superclass.
		if( signature.equals( "deleteFetched()" ) ) {
			deleteFetched();
			return;
		}
		if( signature.equals( "updateFetched()" ) ) {
			updateFetched();
			return;
		}
		super._executeAction( signature, parameters );
	}

	protected final DataAccessObject _newElement() {
		DataAccessObject element = newElement();
		((QueryRecord2)element).setObjectsDatastore( getObjectsDatastore() );
		return element;
	}

	@Override
	protected final void _setBusy( boolean busy ) {
		super._setBusy( busy );
	}

	public final void deleteFetched() {
		// Runs in place when already on the background thread or when the manager is synchronous;
		// otherwise the call is queued and returns at once with nothing deleted yet.
		if( !_onBackground() && isAsynchronous() ) {
			_putOnBackgroundThread( "deleteFetched()", null );
			return;
		}
		try {
			if( !isOpen() )
				throw new DAException( "CURSOR_NOT_OPEN" );
			if( !isFetched() )
				throw new DAException( "ROW_NOT_FETCHED" );
			// WHERE CURRENT OF the open result set's cursor name targets the row last fetched,
			// which is why both checks above must pass first.
			PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement( "DELETE FROM " + QueryRecord2.getSchemaPrefix() + "\"TQUERY\" WHERE CURRENT OF " + _rs.getCursorName() );
			try {
				preparedstatement.executeUpdate();
			} finally {
				// Closed in an inner finally so that the statement is released even when
				// executeUpdate fails.
				preparedstatement.close();
			}
		} catch( SQLException sqle ) {
			throw new DAException( "ERROR_IN_METHOD", "deleteFetched() ", sqle );
		} finally {
			// Runs on both success and failure, while the fetched-flag reset, the modified reset
			// and the completion event below are skipped if anything threw.
			_setBusy( false );
		}
		_setFetched( false );
		((QueryRecord2)_cachedObject).setModified( false );
		_managerSupport.fireDeleteFetchedComplete();
	}//deleteFetched

	@Override
	protected final void firePropertyChange( String name,
			Object oldValue,
			Object newValue ) {
		super.firePropertyChange( name, oldValue, newValue );
	}

	public final DatastoreJDBC getCurrentDatastore() {
		// Order of choice: the datastore set on this manager, then the override on QueryRecord2,
		// then the application-wide datastore.
		DatastoreJDBC itsDatastore = getObjectsDatastore() != null ? getObjectsDatastore() : (QueryRecord2.getOverrideDatastore() != null ? QueryRecord2.getOverrideDatastore()
				: DatastoreJDBC.getApplicationDatastore());
		return itsDatastore;
	}//getCurrentDatastore

	private static String getSelectClause() {
		// The schema prefix is read on every call, so a changed prefix takes effect at the next
		// open or select.
		String mySQLString = "SELECT T1.\"QUERYNAME\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"DISPLAY\",                    T1.\"QUERYSTRING1\",                    T1.\"QUERYSTRING2\",                    T1.\"QUERYSTRING3\",                    T1.\"QUERYSTRING4\"         FROM "
				+ QueryRecord2.getSchemaPrefix() + "\"TQUERY\" T1 ";
		return (mySQLString);
	}//getSelectClause

	protected final DataAccessObject newElement() {
		return new QueryRecord2();
	}

	@Override
	public final void open( java.lang.String queryOption ) {
		if( !_onBackground() && isAsynchronous() ) {
			_putOnBackgroundThread( "open(String)", new Object[] { queryOption } );
			return;
		}
		try {
			if( (getCurrentDatastore() == null) )
				throw new DAException( "NO_CONNECT_EXIST" );
			// An open cursor is closed first, before _stmt and _rs are replaced by the new
			// query's.
			if( isOpen() )
				close();
			// The option is appended verbatim after the FROM clause, so it must start with its own
			// clause; "ORDER BY T1.\"QUERYNAME\"" yields the full SELECT sorted by name, and null
			// or empty selects every row.
			if( (queryOption == null) )
				queryOption = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement( getSelectClause()
					+ queryOption );
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ResultMap();
			// Unlike select, this marks the cursor open, so rows can be fetched and then changed
			// with deleteFetched or updateFetched.
			_setOpen( true );
		} catch( SQLException sqle ) {
			throw new DAException( "OPEN_FAILED", sqle );
		} finally {
			_setBusy( false );
		}
		_managerSupport.fireOpenComplete( "open(String)" );
	}

	public final void select( java.lang.String queryOption ) {
		if( !_onBackground() && isAsynchronous() ) {
			_putOnBackgroundThread( "select(String)", new Object[] { queryOption } );
			return;
		}
		try {
			if( (getCurrentDatastore() == null) )
				throw new DAException( "NO_CONNECT_EXIST" );
			if( isOpen() )
				close();
			if( (queryOption == null) )
				queryOption = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement( getSelectClause()
					+ queryOption );
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ResultMap();
			// Rows are read into the internal sequence at once; _dbclose then runs in the finally
			// block whether or not this succeeds, and select never marks the cursor open.
			_fillInternalSequence();
		} catch( SQLException sqle ) {
			throw new DAException( "SELECT_FAILED", sqle );
		} finally {
			_dbclose();
			_setBusy( false );
		}
		_managerSupport.fireSelectComplete( "select(String)" );
	}

	@Override
	public final void setObjectsDatastore( DatastoreJDBC newValue ) {
		super.setObjectsDatastore( newValue );
		((QueryRecord2)_cachedObject).setObjectsDatastore( newValue );
	}

	public final void updateFetched() {
		if( !_onBackground() && isAsynchronous() ) {
			_putOnBackgroundThread( "updateFetched()", null );
			return;
		}
		QueryRecord2 dataAccessObject = (QueryRecord2)_cachedObject;
		try {
			if( !isOpen() )
				throw new DAException( "CURSOR_NOT_OPEN" );
			if( !isFetched() )
				throw new DAException( "ROW_NOT_FETCHED" );
			if( !dataAccessObject.isModified() )
				throw new DAException( "NO_CHANGES_MADE" );
			// DASQLGenerator.QuoteChar is a static field, so this datastore's quote character is
			// set on the generator before it builds the statement.
			if( getCurrentDatastore().haveQuoteChar )
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			// The cursor name is appended to the generated text, and the index i below advances
			// only for flagged columns, so the generated column list must name the same flagged
			// columns in this order.
			PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement( QueryRecord2.sqlGenerator
					.genUpdateFetched( QueryRecord2.getSchemaPrefix(), dataAccessObject.getDataId().changed, dataAccessObject.modifiedFlags ) + _rs.getCursorName() );
			try {
			// Example: if only changed[1] and modifiedFlags[2] are set, name binds to parameter 1
			// and querystring2 to parameter 2, and nothing else is bound.
			int i = 1;
			// The first three columns are tracked by getDataId().changed, and the other five by
			// modifiedFlags indexes 0 to 4.
			if( dataAccessObject.getDataId().changed[0] ) {
				if( dataAccessObject.getQueryname() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "queryname" );
				// Length limits are 150 for queryname, 40 for name, 30 for firstname, 1 for
				// display and 255 for each query string; a failure throws before executeUpdate,
				// and the inner finally still closes the statement.
				if( dataAccessObject.getQueryname().length() > 150 )
					throw new DAException( "INVALID_LENGTH", "queryname" );
				preparedstatement.setObject( i++, dataAccessObject.getQueryname(), Types.VARCHAR );
			}
			if( dataAccessObject.getDataId().changed[1] ) {
				if( dataAccessObject.getName() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "name" );
				if( dataAccessObject.getName().length() > 40 )
					throw new DAException( "INVALID_LENGTH", "name" );
				preparedstatement.setObject( i++, dataAccessObject.getName(), Types.VARCHAR );
			}
			if( dataAccessObject.getDataId().changed[2] ) {
				if( dataAccessObject.getFirstname() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "firstname" );
				if( dataAccessObject.getFirstname().length() > 30 )
					throw new DAException( "INVALID_LENGTH", "firstname" );
				preparedstatement.setObject( i++, dataAccessObject.getFirstname(), Types.VARCHAR );
			}
			if( dataAccessObject.modifiedFlags[0] ) {
				if( dataAccessObject.getDisplay() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "display" );
				if( dataAccessObject.getDisplay().length() > 1 )
					throw new DAException( "INVALID_LENGTH", "display" );
				preparedstatement.setObject( i++, dataAccessObject.getDisplay(), Types.CHAR );
			}
			if( dataAccessObject.modifiedFlags[1] ) {
				if( dataAccessObject.getQuerystring1() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "querystring1" );
				if( dataAccessObject.getQuerystring1().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring1" );
				preparedstatement.setObject( i++, dataAccessObject.getQuerystring1(), Types.VARCHAR );
			}
			if( dataAccessObject.modifiedFlags[2] ) {
				// Query strings two to four may be null and are bound as SQL NULL, while the first
				// five columns reject null.
				if( dataAccessObject.getQuerystring2() == null )
					preparedstatement.setNull( i++, Types.VARCHAR );
				else if( dataAccessObject.getQuerystring2().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring2" );
				else
					preparedstatement.setObject( i++, dataAccessObject.getQuerystring2(), Types.VARCHAR );
			}
			if( dataAccessObject.modifiedFlags[3] ) {
				if( dataAccessObject.getQuerystring3() == null )
					preparedstatement.setNull( i++, Types.VARCHAR );
				else if( dataAccessObject.getQuerystring3().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring3" );
				else
					preparedstatement.setObject( i++, dataAccessObject.getQuerystring3(), Types.VARCHAR );
			}
			if( dataAccessObject.modifiedFlags[4] ) {
				if( dataAccessObject.getQuerystring4() == null )
					preparedstatement.setNull( i, Types.VARCHAR );
				else if( dataAccessObject.getQuerystring4().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring4" );
				else
					preparedstatement.setObject( i, dataAccessObject.getQuerystring4(), Types.VARCHAR );
			}
			preparedstatement.executeUpdate();
			} finally {
				preparedstatement.close();
			}
		} catch( SQLException sqle ) {
			throw new DAException( "ERROR_IN_METHOD", "updateFetched() ", sqle );
		} finally {
			_setBusy( false );
		}
		// Cleared only after a successful update, so a failed one leaves the row marked modified
		// for another try.
		dataAccessObject.setModified( false );
		_managerSupport.fireUpdateFetchedComplete();
	}
}//QueryManager2
