package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DAMap;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Manager of the TQUERY rows of slot 1 (HSQL: unquoted), whose elements are QueryRecords.
 */
public final class QueryDefinitionQuery extends DAManager {

	public QueryDefinitionQuery() {
	}

	public QueryDefinitionQuery(DatastoreJDBC datastore) {
		super(datastore);
	}

	protected final DataAccessObject _newElement() {
		DataAccessObject element = newElement();
		element.setObjectsDatastore(getObjectsDatastore());
		return element;
	}

	protected final DataAccessObject newElement() {
		return new QueryRecord();
	}

	@Override
	public final void setObjectsDatastore(DatastoreJDBC datastore) {
		super.setObjectsDatastore(datastore);
		_cachedObject.setObjectsDatastore(datastore);
	}

	public final DatastoreJDBC getCurrentDatastore() {
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		if (QueryRecord.getDatastore() != null)
			return QueryRecord.getDatastore();
		return DatastoreJDBC.getApplicationDatastore();
	}

	private static String getSelectSQL() {
		return "SELECT T1.QUERYNAME, T1.NAME, T1.FIRSTNAME, T1.DISPLAY, T1.QUERYSTRING1, T1.QUERYSTRING2, "
				+ "T1.QUERYSTRING3, T1.QUERYSTRING4 FROM " + QueryRecord.getSchemaPrefix() + "TQUERY T1 ";
	}

	/** Opens the cursor of the select followed by the given clause. */
	public final void open(String clause) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[] { clause });
			return;
		}
		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if (isOpen())
				close();
			_stmt = getCurrentDatastore().getConnection().prepareStatement(getSelectSQL() + (clause == null ? "" : clause));
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new Mapper();
			_setOpen(true);
		} catch (SQLException e) {
			throw new DAException("OPEN_FAILED", e);
		} finally {
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)");
	}

	/** Reads every row of the select followed by the given clause. */
	public final void select(String clause) {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[] { clause });
			return;
		}
		try {
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if (isOpen())
				close();
			_stmt = getCurrentDatastore().getConnection().prepareStatement(getSelectSQL() + (clause == null ? "" : clause));
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new Mapper();
			_fillInternalSequence();
		} catch (SQLException e) {
			throw new DAException("SELECT_FAILED", e);
		} finally {
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}

	public final void deleteFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(
					"DELETE FROM " + QueryRecord.getSchemaPrefix() + "TQUERY WHERE CURRENT OF " + _rs.getCursorName());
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
		_setFetched(false);
		((QueryRecord) _cachedObject).setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}

	/** Writes the changed key parts and columns of the fetched row, with QueryRecord's limits. */
	public final void updateFetched() {
		if (!_onBackground() && isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		QueryRecord row = (QueryRecord) _cachedObject;
		try {
			if (!isOpen())
				throw new DAException("CURSOR_NOT_OPEN");
			if (!isFetched())
				throw new DAException("ROW_NOT_FETCHED");
			if (!row.isModified())
				throw new DAException("NO_CHANGES_MADE");
			if (getCurrentDatastore().haveQuoteChar)
				DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
			boolean[] keyFlags = row.getDataId().modifiedFlags;
			PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement(QueryRecord.sqlGenerator
					.genUpdateFetched(QueryRecord.getSchemaPrefix(), keyFlags, row.modified) + _rs.getCursorName());
			try {
			String[] names = { "queryname", "name", "firstname", "display", "querystring1", "querystring2",
					"querystring3", "querystring4" };
			String[] values = { row.getQueryName(), row.getName(), row.getFirstName(), row.getDisplay(),
					row.getQueryString1(), row.getQueryString2(), row.getQueryString3(), row.getQueryString4() };
			int[] lengths = { 150, 40, 30, 1, 255, 255, 255, 255 };
			int parameter = 1;
			for (int i = 0; i < values.length; i++) {
				if (!(i < 3 ? keyFlags[i] : row.modified[i - 3]))
					continue;
				if (values[i] == null && i < 5)
					throw new DAException("COLUMN_NOT_NULLABLE", names[i]);
				if (values[i] != null && values[i].length() > lengths[i])
					throw new DAException("INVALID_LENGTH", names[i]);
				if (values[i] == null)
					stmt.setNull(parameter++, Types.VARCHAR);
				else
					stmt.setObject(parameter++, values[i], i == 3 ? Types.CHAR : Types.VARCHAR);
			}
			stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		} catch (SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
		} finally {
			_setBusy(false);
		}
		row.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}

	/** Copies a row of the select into a QueryRecord through its silent setters. */
	private static final class Mapper implements DAMap {
		public final void putResultSetInto(DataAccessObject target, ResultSet rs, boolean alreadyNext) throws SQLException {
			QueryRecord row = (QueryRecord) target;
			row.setQueryNameQuiet(rs.getString(1));
			row.setNameQuiet(rs.getString(2));
			row.setFirstNameQuiet(rs.getString(3));
			row.setDisplayValue(rs.getString(4));
			row.setQueryString1Value(rs.getString(5));
			row.setQueryString2Value(rs.getString(6));
			row.setQueryString3Value(rs.getString(7));
			row.setQueryString4Value(rs.getString(8));
		}
	}
}
