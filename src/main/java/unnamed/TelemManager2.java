/*
 * Manages a cursor over the TELEM table, with BufferHandle objects as rows. open leaves a result
 * set positioned for row-by-row work. select reads every row into the internal sequence and then
 * closes. deleteFetched and updateFetched change the row under the open cursor with a positioned
 * WHERE CURRENT OF statement. When the manager is asynchronous and not already on the background
 * thread, each public operation re-queues itself by name, and the caller learns of completion
 * through the fire...Complete event.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Types;

public final class TelemManager2 extends DAManager {

	public TelemManager2() {
		super();
	}

	public TelemManager2(DatastoreJDBC ds) {
		super(ds);
	}

	/**
	 * Runs actions queued for the background thread. The strings must match exactly the names that
	 * deleteFetched and updateFetched pass to _putOnBackgroundThread; every other name is handled
	 * by the superclass.
	 */
	public final void _executeAction(String nameAndSignature, Object[] args) {
		if (nameAndSignature.equals("deleteFetched()")) {
			deleteFetched();
			return;
		}
		if (nameAndSignature.equals("updateFetched()")) {
			updateFetched();
			return;
		}
		super._executeAction(nameAndSignature, args);
	}

	/*
	 * Make sure to set the _objDatastore
	 */
	protected final DataAccessObject _newElement() {
		// newElement builds a bare BufferHandle, and this wrapper gives it the manager's objects
		// datastore so that new rows use the same connection as the manager.
		BufferHandle bh = (BufferHandle) newElement();
		bh.setObjectsDatastore(getObjectsDatastore());
		return bh;
	}

	protected final void _setBusy(boolean busy) {
		super._setBusy(busy);
	}

	/**
	 * Delete the currently fetched row from the ResultSet.
	 * 
	 * @exception DAException
	 *                Database exception.
	 */
	public final void deleteFetched() {
		// In asynchronous mode this returns at once, and the delete runs later on the background
		// thread through _executeAction.
		if (!_onBackground() && this.isAsynchronous()) {
			_putOnBackgroundThread("deleteFetched()", null);
			return;
		}
		try {
			if (!this.isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!this.isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}
			// A positioned delete needs the live cursor name of _rs, so it works only after open
			// and a fetch, never after select.
			java.sql.PreparedStatement stmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + BufferHandle.getSchemaPrefix() + "\"TELEM\" WHERE CURRENT OF " + _rs.getCursorName());
			try {
				stmt.executeUpdate();
			} finally {
				stmt.close();
			}
		} catch (java.sql.SQLException sql) {
			throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sql);
		} finally {
			// Busy is cleared in finally, so a failed delete still releases the manager.
			_setBusy(false);
		}
		// With the fetched flag cleared, a second deleteFetched throws ROW_NOT_FETCHED until
		// another row is fetched. The cached buffer also loses its modified state, so stale edits
		// cannot be written by updateFetched.
		_setFetched(false);

		TelemManager2 mgr = this;
		BufferHandle bh = (BufferHandle) _cachedObject;
		bh.setModified(false);
		_managerSupport.fireDeleteFetchedComplete();
	}

	protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		super.firePropertyChange(propertyName, oldValue, newValue);
	}

	/**
	 * The lookup order is the manager's own datastore, then the BufferHandle-wide datastore, then
	 * the application default.
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		if (this.getObjectsDatastore() != null) {
			return this.getObjectsDatastore();
		} else if (BufferHandle.getBufferDatastore() != null) {
			return BufferHandle.getBufferDatastore();
		} else {
			return DatastoreJDBC.getApplicationDatastore();
		}
	}

	private static String selectPrefix() {
		// The caller's clause is appended after the trailing "T1 ", so it must carry its own
		// keyword, as in "WHERE T1.\"TYPE\" = 'D'".
		return "SELECT T1.\"PRIMKEY\", " + "                   T1.\"TYPE\", " + "                   T1.\"NICON\", " + "                   T1.\"NAME\", " + "                   T1.\"DIRNAME\", " + "                   T1.\"TYPELEM\", " + "                   T1.\"REF1\", " + "                   T1.\"REF2\", " + "                   T1.\"REF3\", " + "                   T1.\"NBCONT\", " + "                   T1.\"POSTIT\", " + "                   T1.\"OBJET\", " + "                   T1.\"MODEST\", " + "                   T1.\"COD\" " + "        FROM " + BufferHandle.getSchemaPrefix() + "\"TELEM\" T1 ";
	}

	protected final DataAccessObject newElement() {
		return new BufferHandle();
	}

	public final void open(String outerWhereClause) {
		// open closes any cursor already open, so calling it twice never leaks the first result
		// set.
		if (!_onBackground() && this.isAsynchronous()) {
			_putOnBackgroundThread("open(String)", new Object[]{outerWhereClause});
			return;
		}
		try {
			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (this.isOpen()) {
				close();
			}
			// A null clause becomes empty, which selects the whole table.
			String whereClause = "";
			if (outerWhereClause != null) {
				whereClause = outerWhereClause;
			}
			_stmt = this.getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + whereClause);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ItemResultSetMapper2();
			// The result set is left open here; rows are read later through fetching, unlike in
			// select.
			_setOpen(true);
		} catch (java.sql.SQLException sql) {
			throw new DAException("OPEN_FAILED", sql);
		} finally {
			_setBusy(false);
		}
		_managerSupport.fireOpenComplete("open(String)");
	}

	public final void select(String outerWhereClause) {
		if (!_onBackground() && this.isAsynchronous()) {
			_putOnBackgroundThread("select(String)", new Object[]{outerWhereClause});
			return;
		}
		try {
			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (this.isOpen()) {
				close();
			}
			String whereClause = "";
			if (outerWhereClause != null) {
				whereClause = outerWhereClause;
			}
			_stmt = this.getCurrentDatastore().getConnection().prepareStatement(selectPrefix() + whereClause);
			_setStmtOptions();
			_rs = _stmt.executeQuery();
			_map = new ItemResultSetMapper2();
			// All rows are copied into the internal sequence before the finally block calls
			// _dbclose. That call is why select never marks the manager open.
			_fillInternalSequence();
		} catch (java.sql.SQLException sql) {
			throw new DAException("SELECT_FAILED", sql);
		} finally {
			_dbclose();
			_setBusy(false);
		}
		_managerSupport.fireSelectComplete("select(String)");
	}

	/*
	 * Delegating method.
	 */
	public final void setObjectsDatastore(DatastoreJDBC ds) {
		// The datastore is also pushed to the cached buffer, so the row object and the manager use
		// the same connection.
		super.setObjectsDatastore(ds);
		BufferHandle bh = (BufferHandle) _cachedObject;
		bh.setObjectsDatastore(ds);
	}

	public final void updateFetched() {
		if (!_onBackground() && this.isAsynchronous()) {
			_putOnBackgroundThread("updateFetched()", null);
			return;
		}
		// bh is the cached row whose modified and column flags decide which columns the UPDATE
		// sets.
		TelemManager2 mgr = this;
		BufferHandle bh = (BufferHandle) _cachedObject;
		try {
			if (!this.isOpen()) {
				throw new DAException("CURSOR_NOT_OPEN");
			}
			if (!this.isFetched()) {
				throw new DAException("ROW_NOT_FETCHED");
			}
			// NO_CHANGES_MADE is thrown when the buffer has no edits, so no empty UPDATE is sent.
			if (!bh.isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}
			// QuoteChar is a static field on DASQLGenerator, so copying the datastore's quote
			// character affects every later use of the generator.
			if (this.getCurrentDatastore().haveQuoteChar) {
				DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
			}
			// The generator emits a SET entry for each flagged column and ends with WHERE CURRENT
			// OF, so the cursor name completes the statement.
			java.sql.PreparedStatement stmt = this.getCurrentDatastore().getConnection().prepareStatement(BufferHandle.sqlGenerator.genUpdateFetched(BufferHandle.getSchemaPrefix(), bh.getKeyMetadata().modifiedFlags, bh.columnFlags) + _rs.getCursorName());
			try {

			// Parameters are bound in the generator's column order: primkey from the key flags
			// first, then columnFlags 0 to 12. For example, if only name and ref1 changed, name is
			// bound at 1 and ref1 at 2.
			int position = 1;
			// primkey
			if (bh.getKeyMetadata().modifiedFlags[0]) {
				// primkey, type, name, modest and cod reject null, while the other text columns
				// bind SQL NULL. Lengths are checked in characters before binding, up to 10 for
				// primkey.
				if (bh.getPrimkey() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				} else {
					if (bh.getPrimkey().length() > 10) {
						throw new DAException("INVALID_LENGTH", "primkey");
					}
				}
				stmt.setObject(position++, bh.getPrimkey(), Types.CHAR);
			}
			// type
			if (bh.columnFlags[0]) {
				if (bh.getType() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "type");
				} else {
					if (bh.getType().length() > 1) {
						throw new DAException("INVALID_LENGTH", "type");
					}
				}
				stmt.setObject(position++, bh.getType(), Types.CHAR);
			}
			// nicon
			if (bh.columnFlags[1]) {
				// nicon is a primitive numeric value, so it has no null check and is bound as a
				// long.
				stmt.setLong(position++, new Integer(bh.getNicon()).longValue());
			}
			// name
			if (bh.columnFlags[2]) {
				if (bh.getName() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "name");
				} else {
					if (bh.getName().length() > 255) {
						throw new DAException("INVALID_LENGTH", "name");
					}
				}
				stmt.setObject(position++, bh.getName(), Types.VARCHAR);
			}
			// dirname
			if (bh.columnFlags[3]) {
				if (bh.getDirname() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getDirname().length() > 255) {
						throw new DAException("INVALID_LENGTH", "dirname");
					}
					stmt.setObject(position++, bh.getDirname(), Types.VARCHAR);
				}
			}
			// typelem
			if (bh.columnFlags[4]) {
				if (bh.getTypelem() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getTypelem().length() > 40) {
						throw new DAException("INVALID_LENGTH", "typelem");
					}
					stmt.setObject(position++, bh.getTypelem(), Types.VARCHAR);
				}
			}
			// ref1
			if (bh.columnFlags[5]) {
				if (bh.getRef1() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getRef1().length() > 40) {
						throw new DAException("INVALID_LENGTH", "ref1");
					}
					stmt.setObject(position++, bh.getRef1(), Types.VARCHAR);
				}
			}
			// ref2
			if (bh.columnFlags[6]) {
				if (bh.getRef2() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getRef2().length() > 40) {
						throw new DAException("INVALID_LENGTH", "ref2");
					}
					stmt.setObject(position++, bh.getRef2(), Types.VARCHAR);
				}
			}
			// ref3
			if (bh.columnFlags[7]) {
				if (bh.getRef3() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getRef3().length() > 40) {
						throw new DAException("INVALID_LENGTH", "ref3");
					}
					stmt.setObject(position++, bh.getRef3(), Types.VARCHAR);
				}
			}
			// nbcont
			if (bh.columnFlags[8]) {
				stmt.setLong(position++, new Integer(bh.getNbcont()).longValue());
			}
			// postit
			if (bh.columnFlags[9]) {
				if (bh.getPostit() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getPostit().length() > 255) {
						throw new DAException("INVALID_LENGTH", "postit");
					}
					stmt.setObject(position++, bh.getPostit(), Types.VARCHAR);
				}
			}
			// objet
			if (bh.columnFlags[10]) {
				if (bh.getObjet() == null) {
					stmt.setNull(position++, Types.VARCHAR);
				} else {
					if (bh.getObjet().length() > 255) {
						throw new DAException("INVALID_LENGTH", "objet");
					}
					stmt.setObject(position++, bh.getObjet(), Types.VARCHAR);
				}
			}
			// modest
			if (bh.columnFlags[11]) {
				if (bh.getModest() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "modest");
				} else {
					if (bh.getModest().length() > 1) {
						throw new DAException("INVALID_LENGTH", "modest");
					}
				}
				stmt.setObject(position++, bh.getModest(), Types.CHAR);
			}
			// cod
			if (bh.columnFlags[12]) {
				if (bh.getCod() == null) {
					throw new DAException("COLUMN_NOT_NULLABLE", "cod");
				} else {
					if (bh.getCod().length() > 1) {
						throw new DAException("INVALID_LENGTH", "cod");
					}
				}
				// position is not advanced here because cod is the last possible parameter.
				stmt.setObject(position, bh.getCod(), Types.CHAR);
			}
			stmt.executeUpdate();

			} finally {
				stmt.close();
			}
		} catch (java.sql.SQLException sql) {
			throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sql);
		} finally {
			_setBusy(false);
		}

		// This is reached only if the update succeeded; after a failure the buffer stays modified,
		// so the same edits can be retried.
		bh.setModified(false);
		_managerSupport.fireUpdateFetchedComplete();
	}
}
