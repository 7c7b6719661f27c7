package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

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
		((OrderSpec)element).setObjectsDatastore( getObjectsDatastore() );
		return element;
	}

	@Override
	protected final void _setBusy( boolean busy ) {
		super._setBusy( busy );
	}

	public final void deleteFetched() {
		if( !_onBackground() && isAsynchronous() ) {
			_putOnBackgroundThread( "deleteFetched()", null );
			return;
		}
		try {
			if( !isOpen() )
				throw new DAException( "CURSOR_NOT_OPEN" );
			if( !isFetched() )
				throw new DAException( "ROW_NOT_FETCHED" );
			PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement( "DELETE FROM " + OrderSpec.getSchemaPrefix() + "\"TQUERY\" WHERE CURRENT OF " + _rs.getCursorName() );
			preparedstatement.executeUpdate();
		} catch( SQLException sqle ) {
			throw new DAException( "ERROR_IN_METHOD", "deleteFetched() ", sqle );
		} finally {
			_setBusy( false );
		}
		_setFetched( false );
		((OrderSpec)_cachedObject).setModified( false );
		_managerSupport.fireDeleteFetchedComplete();
	}//deleteFetched

	@Override
	protected final void firePropertyChange( String name,
			Object oldValue,
			Object newValue ) {
		super.firePropertyChange( name, oldValue, newValue );
	}

	public final DatastoreJDBC getCurrentDatastore() {
		DatastoreJDBC itsDatastore = getObjectsDatastore() != null ? getObjectsDatastore() : (OrderSpec.getDefaultDatastore() != null ? OrderSpec.getDefaultDatastore()
				: DatastoreJDBC.getApplicationDatastore());
		return itsDatastore;
	}//getCurrentDatastore

	private static String getSelectClause() {
		String mySQLString = "SELECT T1.\"QUERYNAME\",                    T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"DISPLAY\",                    T1.\"QUERYSTRING1\",                    T1.\"QUERYSTRING2\",                    T1.\"QUERYSTRING3\",                    T1.\"QUERYSTRING4\"         FROM "
				+ OrderSpec.getSchemaPrefix() + "\"TQUERY\" T1 ";
		return (mySQLString);
	}//getSelectClause

	protected final DataAccessObject newElement() {
		return new OrderSpec();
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
			if( isOpen() )
				close();
			if( (queryOption == null) )
				queryOption = "";
			_stmt = getCurrentDatastore().getConnection().prepareStatement( getSelectClause()
					+ queryOption );
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ResultMap5();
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
			_map = new ResultMap5();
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
		((OrderSpec)_cachedObject).setObjectsDatastore( newValue );
	}

	public final void updateFetched() {
		if( !_onBackground() && isAsynchronous() ) {
			_putOnBackgroundThread( "updateFetched()", null );
			return;
		}
		OrderSpec dataAccessObject = (OrderSpec)_cachedObject;
		try {
			if( !isOpen() )
				throw new DAException( "CURSOR_NOT_OPEN" );
			if( !isFetched() )
				throw new DAException( "ROW_NOT_FETCHED" );
			if( !dataAccessObject.isModified() )
				throw new DAException( "NO_CHANGES_MADE" );
			if( getCurrentDatastore().haveQuoteChar )
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement( OrderSpec.sqlGenerator
					.genUpdateFetched( OrderSpec.getSchemaPrefix(), dataAccessObject.getKey().changedColumns, dataAccessObject.changedColumns ) + _rs.getCursorName() );
			int i = 1;
			if( dataAccessObject.getKey().changedColumns[0] ) {
				if( dataAccessObject.getQueryName() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "queryname" );
				if( dataAccessObject.getQueryName().length() > 150 )
					throw new DAException( "INVALID_LENGTH", "queryname" );
				preparedstatement.setObject( i++, dataAccessObject.getQueryName(), 12 );
			}
			if( dataAccessObject.getKey().changedColumns[1] ) {
				if( dataAccessObject.getName() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "name" );
				if( dataAccessObject.getName().length() > 40 )
					throw new DAException( "INVALID_LENGTH", "name" );
				preparedstatement.setObject( i++, dataAccessObject.getName(), 12 );
			}
			if( dataAccessObject.getKey().changedColumns[2] ) {
				if( dataAccessObject.getFirstName() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "firstname" );
				if( dataAccessObject.getFirstName().length() > 30 )
					throw new DAException( "INVALID_LENGTH", "firstname" );
				preparedstatement.setObject( i++, dataAccessObject.getFirstName(), 12 );
			}
			if( dataAccessObject.changedColumns[0] ) {
				if( dataAccessObject.getDisplay() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "display" );
				if( dataAccessObject.getDisplay().length() > 1 )
					throw new DAException( "INVALID_LENGTH", "display" );
				preparedstatement.setObject( i++, dataAccessObject.getDisplay(), 1 );
			}
			if( dataAccessObject.changedColumns[1] ) {
				if( dataAccessObject.getQueryString1() == null )
					throw new DAException( "COLUMN_NOT_NULLABLE", "querystring1" );
				if( dataAccessObject.getQueryString1().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring1" );
				preparedstatement.setObject( i++, dataAccessObject.getQueryString1(), 12 );
			}
			if( dataAccessObject.changedColumns[2] ) {
				if( dataAccessObject.getQueryString2() == null )
					preparedstatement.setNull( i++, 12 );
				else if( dataAccessObject.getQueryString2().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring2" );
				else
					preparedstatement.setObject( i++, dataAccessObject.getQueryString2(), 12 );
			}
			if( dataAccessObject.changedColumns[3] ) {
				if( dataAccessObject.getQueryString3() == null )
					preparedstatement.setNull( i++, 12 );
				else if( dataAccessObject.getQueryString3().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring3" );
				else
					preparedstatement.setObject( i++, dataAccessObject.getQueryString3(), 12 );
			}
			if( dataAccessObject.changedColumns[4] ) {
				if( dataAccessObject.getQueryString4() == null )
					preparedstatement.setNull( i, 12 );
				else if( dataAccessObject.getQueryString4().length() > 255 )
					throw new DAException( "INVALID_LENGTH", "querystring4" );
				else
					preparedstatement.setObject( i, dataAccessObject.getQueryString4(), 12 );
			}
			preparedstatement.executeUpdate();
			preparedstatement.close();
		} catch( SQLException sqle ) {
			throw new DAException( "ERROR_IN_METHOD", "updateFetched() ", sqle );
		} finally {
			_setBusy( false );
		}
		dataAccessObject.setModified( false );
		_managerSupport.fireUpdateFetchedComplete();
	}
}//QueryManager2
