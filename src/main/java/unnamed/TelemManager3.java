/*
 * Reads and changes rows of the TELEM table for the DAManager framework, through a shared
 * statement, result set and cached StatementWrapper row. open and select both build one SELECT
 * from a fixed column list plus caller text; open leaves the cursor open, while select buffers the
 * rows and then closes the cursor. updateFetched and deleteFetched act on the row under the open
 * cursor with positioned SQL, so they need a successful open and a fetched row first. Each public
 * operation, when the manager is asynchronous and not already on the background thread, re-posts
 * itself by method-name string and returns at once. The busy flag is cleared in a finally block on
 * every path.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class TelemManager3 extends DAManager {
    public TelemManager3() {
    }
    /**
     * Hands the datastore to the superclass, which records it as the manager's own datastore.
     */
    public TelemManager3(DatastoreJDBC dsDBC) {
        super(dsDBC);
    }
    /**
     * The strings compared here must match exactly those passed to _putOnBackgroundThread by
     * deleteFetched and updateFetched; any other name, including those posted by open and select,
     * goes to the superclass unchanged.
     */
    public final void _executeAction(String method, Object paramsForMethod[]) {
        if (method.equals("deleteFetched()")) {
            deleteFetched();
            return;
        }
        if (method.equals("updateFetched()")) {
            updateFetched();
            return;
        }
        super._executeAction(method,paramsForMethod);
    }
    protected final DataAccessObject _newElement() {
    	// The cast holds because newElement here returns a StatementWrapper; giving it the
    	// manager's datastore keeps the element on the same connection as the manager.
    	StatementWrapper x = (StatementWrapper)newElement();
    	x.setObjectsDatastore(getObjectsDatastore());
    	return x;
    }
    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }
    /** Deletes the row at the current cursor position of this manager.
     */
    public final void deleteFetched() {
        // On the background re-run _onBackground() is true, so the call falls through to the real
        // work instead of queuing itself again.
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("deleteFetched()",null);
            return;
        }
        TelemManager3 _m = this;
        try {
            // The open and fetched checks throw DAException, which is not caught below, so they
            // reach the caller while the finally block still clears the busy flag.
            if (!_m.isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!_m.isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // Positioned delete on the result set's named cursor; with a table qualifier of "APP."
            // the text reads "DELETE FROM APP.TELEM WHERE CURRENT OF " followed by the cursor
            // name.
            PreparedStatement pstmt = _m.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + StatementWrapper.getTableQualifier() + "TELEM WHERE CURRENT OF " + _m._rs.getCursorName());
            try {
                pstmt.executeUpdate();
            } finally {
                pstmt.close();
            }
        } catch ( SQLException sqle ) {
            throw new DAException("ERROR_IN_METHOD","deleteFetched() ",sqle);
        } finally {
            _m._setBusy(false);
        }
        // Row is no longer available for update/delete
        _m._setFetched(false);
        ((StatementWrapper) _m._cachedObject).setModified(false);
        _m._managerSupport.fireDeleteFetchedComplete();
    }
    protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        super.firePropertyChange(propertyName, oldValue, newValue);
    }
    public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
    	// Datastore lookup order: the manager's own datastore, then the StatementWrapper default,
    	// then the application-wide datastore.
    	if(getObjectsDatastore() != null) return getObjectsDatastore();
    	if(StatementWrapper.getDefaultDatastore() != null) return StatementWrapper.getDefaultDatastore();
        return DatastoreJDBC.getApplicationDatastore();
    }
    private static String buildSelectPrefix() {
        // Caller text is appended right after "TELEM T1 ", so it must begin with a clause such as
        // WHERE or ORDER BY and refer to columns through alias T1.
        return "SELECT T1.PRIMKEY, "+
        "                   T1.TYPE, "+
        "                   T1.NICON, "+
        "                   T1.NAME, "+
        "                   T1.DIRNAME, "+
        "                   T1.TYPELEM, "+
        "                   T1.REF1, "+
        "                   T1.REF2, "+
        "                   T1.REF3, "+
        "                   T1.NBCONT, "+
        "                   T1.POSTIT, "+
        "                   T1.OBJET, "+
        "                   T1.MODEST, "+
        "                   T1.COD "+
        "        FROM " + StatementWrapper.getTableQualifier() + "TELEM T1 ";
    }
    protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
        return new StatementWrapper();
    }
    public final void open(String where) {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("open(String)",new Object[] {where});
            return;
        }
        TelemManager3 _m = this;
        try {
            // Checked first so that a missing datastore gives NO_CONNECT_EXIST rather than a
            // failure inside getConnection().
            if (_m.getCurrentDatastore() == null) {
                throw new DAException("NO_CONNECT_EXIST");
            }
            // close cursor if is already open
            if (_m.isOpen()) {
                // Closing the old cursor first releases the previous statement and result set
                // before the fields are overwritten.
                _m.close();
            }
            // A null clause becomes empty, which selects every TELEM row.
            if (where == null) {
                where = "";
            }
            _m._stmt = _m.getCurrentDatastore().getConnection().prepareStatement(TelemManager3.buildSelectPrefix() + where);
            // Options are applied between prepare and execute, the only point where they can
            // affect this query.
            _m._setStmtOptions();
            _m._rs = _m._stmt.executeQuery();
            // A fresh RowMap13 is created for each query, so no mapping state carries over from an
            // earlier cursor.
            _m._map = new RowMap13();
            // The open flag is set only once the query has succeeded; a failed open leaves the
            // manager closed.
            _m._setOpen(true);
        } catch ( SQLException sqle ) {
            throw new DAException("OPEN_FAILED",sqle);
        } finally {
            _m._setBusy(false);
        }
        // Reached only on success, so listeners never get openComplete for a failed open.
        _m._managerSupport.fireOpenComplete("open(String)");
    }
    /** This method sends a SQL select statement to the associated Datastore
     *  and buffers all of the returned rows internally before closing the
     *  cursor.
     *  <p>
     *  If asynchronous, the call is moved to a background thread and the
     *  <em>selectComplete</em> event is fired when it has finished.
     *
     *  @param whereClause java.lang.String appended to the select statement
     */
    public final void select(String whereClause) {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("select(String)",new Object[] {whereClause});
            return;
        }
        TelemManager3 _m = this;
        try {
            if (_m.getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // close cursor if is already open
            if (_m.isOpen())
                _m.close();
            if (whereClause == null)
                whereClause = "";
            // Same SELECT as open, but here the rows are copied out before the cursor is closed.
            _m._stmt = _m.getCurrentDatastore().getConnection().prepareStatement(TelemManager3.buildSelectPrefix() + whereClause);
            _m._setStmtOptions();
            _m._rs = _m._stmt.executeQuery();
            _m._map = new RowMap13();
            // Reads the result set into the manager's internal sequence while the cursor is still
            // open.
            _m._fillInternalSequence();
        } catch ( SQLException sqle ) {
            throw new DAException("SELECT_FAILED",sqle);
        } finally {
            // Runs even when the query fails, so after select no cursor remains for updateFetched
            // or deleteFetched.
            _m._dbclose();
            _m._setBusy(false);
        }
        _m._managerSupport.fireSelectComplete("select(String)");
    }
    public final void setObjectsDatastore(DatastoreJDBC ds) {
        // Keeps the cached row on the same datastore as its manager.
        super.setObjectsDatastore(ds);
        ((StatementWrapper)_cachedObject).setObjectsDatastore(ds);
    }
    /** This generated method executes the SQL update that was built for this manager.
     *  The values in the cached StatementWrapper will be used for this.
     */
    public final void updateFetched() {
        if (!_onBackground() && isAsynchronous()) {
            _putOnBackgroundThread("updateFetched()",null);
            return;
        }
        TelemManager3 _m = this;
        // The cached object holds the fetched row's values with the caller's edits and the
        // per-column modified flags.
        StatementWrapper cachedObject = (StatementWrapper) _m._cachedObject;
        try {
        
            if (!_m.isOpen()) {
                throw new DAException("CURSOR_NOT_OPEN");
            }
            if (!_m.isFetched()) {
                throw new DAException("ROW_NOT_FETCHED");
            }
            // An update with nothing marked modified is refused rather than sent as an empty SET
            // list.
            if (!cachedObject.isModified()) {
                throw new DAException("NO_CHANGES_MADE");
            }
            if (_m.getCurrentDatastore().haveQuoteChar) {
                // QuoteChar is a static field of DASQLGenerator, so setting it affects SQL
                // generated afterwards anywhere in the process.
                DASQLGenerator.QuoteChar = _m.getCurrentDatastore().quoteChar;
            }
            String sql = StatementWrapper.SqlBuilder.genUpdateFetched(StatementWrapper.getTableQualifier(),cachedObject.getKey().modifiedFlags,cachedObject.modifiedFlags);
            // The generated text is completed by appending the cursor name, so it must end where a
            // cursor name belongs.
            PreparedStatement pstmt = _m.getCurrentDatastore().getConnection().prepareStatement(sql + _m._rs.getCursorName());
            try {
            // Placeholders are bound in flag order, key column first and then columns 0 to 12, and
            // only flagged columns take one; if only name and cod changed, name binds to 1 and cod
            // to 2.
            int idx = 1;
            if (cachedObject.getKey().modifiedFlags[0]) {
                // Non-nullable CHAR columns are checked for null and for their declared length
                // before binding, e.g. primkey at most 10 characters.
                if (cachedObject.getPrimkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE","primkey");
                }
                if (cachedObject.getPrimkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH","primkey");
                }
                pstmt.setObject(idx++,cachedObject.getPrimkey(),java.sql.Types.CHAR);
            }
            if (cachedObject.modifiedFlags[0]) {
                if (cachedObject.getType() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE","type");
                }
                if (cachedObject.getType().length() > 1) {
                    throw new DAException("INVALID_LENGTH","type");
                }
                pstmt.setObject(idx++,cachedObject.getType(),java.sql.Types.CHAR);
            }
            if (cachedObject.modifiedFlags[1]) {
                // The int value is widened to long for setLong; this column has no null or length
                // check.
                pstmt.setLong(idx++,new Integer(cachedObject.getNicon()).longValue());
            }
            if (cachedObject.modifiedFlags[2]) {
                if (cachedObject.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE","name");
                }
                if (cachedObject.getName().length() > 255) {
                    throw new DAException("INVALID_LENGTH","name");
                }
                pstmt.setObject(idx++,cachedObject.getName(),java.sql.Types.VARCHAR);
            }
            if (cachedObject.modifiedFlags[3]) {
                if (cachedObject.getDirname() == null) {
                    // Nullable columns bind SQL NULL when the value is null and apply the length
                    // limit only to non-null values.
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getDirname().length() > 255)
                        throw new DAException("INVALID_LENGTH","dirname");
                    pstmt.setObject(idx++,cachedObject.getDirname(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[4]) {
                if (cachedObject.getTypelem() == null) {
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getTypelem().length() > 40)
                        throw new DAException("INVALID_LENGTH","typelem");
                    pstmt.setObject(idx++,cachedObject.getTypelem(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[5]) {
                if (cachedObject.getRef1() == null) {
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getRef1().length() > 40)
                        throw new DAException("INVALID_LENGTH","ref1");
                    pstmt.setObject(idx++,cachedObject.getRef1(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[6]) {
                if (cachedObject.getRef2() == null) {
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getRef2().length() > 40)
                        throw new DAException("INVALID_LENGTH","ref2");
                    pstmt.setObject(idx++,cachedObject.getRef2(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[7]) {
                if (cachedObject.getRef3() == null) {
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getRef3().length() > 40)
                        throw new DAException("INVALID_LENGTH","ref3");
                    pstmt.setObject(idx++,cachedObject.getRef3(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[8]) {
                pstmt.setLong(idx++,new Integer(cachedObject.getNbcont()).longValue());
            }
            if (cachedObject.modifiedFlags[9]) {
                if (cachedObject.getPostit() == null) {
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getPostit().length() > 255)
                        throw new DAException("INVALID_LENGTH","postit");
                    pstmt.setObject(idx++,cachedObject.getPostit(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[10]) {
                if (cachedObject.getObjet() == null) {
                    pstmt.setNull(idx++,java.sql.Types.VARCHAR);
                } else {
                    if (cachedObject.getObjet().length() > 255)
                        throw new DAException("INVALID_LENGTH","objet");
                    pstmt.setObject(idx++,cachedObject.getObjet(),java.sql.Types.VARCHAR);
                }
            }
            if (cachedObject.modifiedFlags[11]) {
                if (cachedObject.getModest() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE","modest");
                }
                if (cachedObject.getModest().length() > 1) {
                    throw new DAException("INVALID_LENGTH","modest");
                }
                pstmt.setObject(idx++,cachedObject.getModest(),java.sql.Types.CHAR);
            }
            if (cachedObject.modifiedFlags[12]) {
                if (cachedObject.getCod() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE","cod");
                }
                if (cachedObject.getCod().length() > 1) {
                    throw new DAException("INVALID_LENGTH","cod");
                }
                pstmt.setObject(idx++,cachedObject.getCod(),java.sql.Types.CHAR);
            }
            // A DAException thrown by a validation check skips the execute but still closes the
            // statement through the inner finally.
            pstmt.executeUpdate();
            } finally {
                pstmt.close();
            }
        } catch ( SQLException sqle ) {
            throw new DAException("ERROR_IN_METHOD","updateFetched() ",sqle);
        } finally {
            _m._setBusy(false);
        }
        // Cleared only after the update succeeds, so a failed update keeps the edits marked for a
        // retry.
        cachedObject.setModified(false);
        _m._managerSupport.fireUpdateFetchedComplete();
    }

	
}
