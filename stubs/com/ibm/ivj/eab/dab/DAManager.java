// Stands in for IBM's data access library com.ibm.ivj.eab.dab (written from its callers in this
// project; not IBM's code).
package com.ibm.ivj.eab.dab;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Base of the managers that read many rows of one table. A subclass's open(where) prepares its
 * SELECT into _stmt, runs it into _rs, sets _map and marks the manager open; fill then reads the
 * rows through _map. A subclass's select(where) reads every row at once with _fillInternalSequence
 * and closes the cursor with _dbclose.
 *
 * The fetched row: when fill stops on a row because it reached its limit, the cursor stays on that
 * row, which is copied into _cachedObject as well and counts as fetched; deleteFetched and
 * updateFetched of the subclass then work on it with WHERE CURRENT OF the cursor.
 */
public abstract class DAManager extends DataAccessObject {
    protected transient ResultSet _rs;

    protected transient DAMap _map;

    protected DataAccessObject _cachedObject;

    protected final CompletionSupport _managerSupport = new CompletionSupport();

    private boolean cursorOpen;

    private boolean rowFetched;

    private boolean cursorAtEnd;

    private final Vector<DataAccessObject> internalSequence = new Vector<DataAccessObject>();

    public DAManager() {
        _cachedObject = _newElement();
    }

    /** Elements of this manager, and its cached object, use the given datastore. */
    public DAManager(DatastoreJDBC datastore) {
        this();
        setObjectsDatastore(datastore);
    }

    public abstract void open(String whereClause);

    public abstract void select(String whereClause);

    public abstract void deleteFetched();

    public abstract void updateFetched();

    protected abstract DataAccessObject newElement();

    /** A new element on this manager's datastore. */
    protected abstract DataAccessObject _newElement();

    /** Runs the queued calls that the base class knows; other names are ignored. */
    public void _executeAction(String action, Object[] args) {
        String where = args != null && args.length > 0 ? (String) args[0] : null;
        if (action.equals("open(String)")) {
            open(where);
        } else if (action.equals("select(String)")) {
            select(where);
        } else if (action.equals("deleteFetched()")) {
            deleteFetched();
        } else if (action.equals("updateFetched()")) {
            updateFetched();
        }
    }

    public boolean isOpen() {
        return cursorOpen;
    }

    public boolean isFetched() {
        return rowFetched;
    }

    protected void _setOpen(boolean newOpen) {
        cursorOpen = newOpen;
        cursorAtEnd = false;
        if (!newOpen) {
            rowFetched = false;
        }
    }

    protected void _setFetched(boolean newFetched) {
        rowFetched = newFetched;
    }

    /** Sets the options of _stmt before it runs. This library keeps no statement options. */
    protected void _setStmtOptions() {
    }

    /**
     * Reads up to max further rows of the open cursor (all of them when max <= 0) into new
     * elements appended to v, and returns how many were read. The cursor stays open.
     */
    public int fill(IVector v, int max) {
        if (!cursorOpen || _rs == null) {
            throw new DAException("CURSOR_NOT_OPEN");
        }
        rowFetched = false;
        int count = 0;
        boolean onRow = false;
        try {
            // Once next() has returned false it is not called again: some drivers close the
            // result set at its end.
            while (!cursorAtEnd && (max <= 0 || count < max)) {
                onRow = _rs.next();
                if (!onRow) {
                    cursorAtEnd = true;
                    break;
                }
                v.add(readRow(_newElement()));
                count++;
            }
        } catch (SQLException e) {
            throw new DAException("FILL_FAILED", e);
        }
        if (onRow) {
            // The cursor is still on the last row read: it becomes the fetched row.
            try {
                readRow(_cachedObject);
                rowFetched = true;
            } catch (SQLException e) {
                rowFetched = false;
            }
        }
        return count;
    }

    /** Reads every remaining row of _rs into the internal sequence of elements. */
    protected void _fillInternalSequence() throws SQLException {
        internalSequence.clear();
        while (_rs.next()) {
            internalSequence.addElement(readRow(_newElement()));
        }
    }

    private DataAccessObject readRow(DataAccessObject element) throws SQLException {
        _map.putResultSetInto(element, _rs, true);
        if (element instanceof PersistentObject) {
            ((PersistentObject) element).setModified(false);
        }
        return element;
    }

    /** Closes the cursor and its statement; the manager is then neither open nor fetched. */
    public void close() {
        SQLException failure = closeCursor();
        if (failure != null) {
            throw new DAException("ERROR_IN_METHOD", "close() ", failure);
        }
    }

    /** Closes the cursor and its statement quietly. */
    protected void _dbclose() {
        closeCursor();
    }

    private SQLException closeCursor() {
        SQLException failure = null;
        try {
            if (_rs != null) {
                _rs.close();
            }
        } catch (SQLException e) {
            failure = e;
        }
        try {
            if (_stmt != null) {
                _stmt.close();
            }
        } catch (SQLException e) {
            if (failure == null) {
                failure = e;
            }
        }
        _rs = null;
        _stmt = null;
        cursorOpen = false;
        rowFetched = false;
        return failure;
    }
}
