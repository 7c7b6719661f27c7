/*
 * Maps one row of the AUTHOR table (with tablePrefix in front) to an object: the four key columns
 * ELEMKEY, NAME, FIRSTNAME and TYP live in an AuthorId, and the four other columns TITRE, E_MAIL,
 * MAILDATE and MAILKEY live in fields. Each action (retrieve37, add33, update30, updateAll,
 * update(AuthorId), delete32) works the same way. It either checks lengths, binds parameters and
 * runs one JDBC statement at once, or hands its action string to _putOnBackgroundThread; those
 * strings are the ones _executeAction dispatches on. The public setters raise per-column flags in
 * modified, which update30 and update(AuthorId) use to write only changed columns. The Raw setters
 * used while loading leave those flags alone. After each successful action, setModified(false)
 * clears the flags, and getCurrentDatastore picks the connection for every action.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class Author2 extends PersistentObject
        implements Serializable, Cloneable {

    // FIELDS

    private String title = null;
    /**
     * Like title, email and mailKey, this has no length check on its own; limits are enforced only
     * when a statement is bound. mailDate is the one non-key value with no length limit at all.
     */
    private String email = null;
    private Date mailDate = null;
    private String mailKey = null;

    /**
     * Holds the four key columns. Every WHERE clause binds from it, and setDataId can replace it,
     * so code must not keep an old reference to it.
     */
    private AuthorId dataId;
    /**
     * Static, so one assignment through setDatastore affects every Author2. When it is non-null,
     * getCurrentDatastore prefers it over each object's own datastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * Put directly before "AUTHOR" in every statement. setTablePrefix keeps it either empty or
     * ending in ".", so a prefix "APP" yields APP.AUTHOR.
     */
    private static String tablePrefix = "";

    /**
     * Transient, so readObject builds it again. setDataId points it at the replacement key object
     * so that it keeps tracking the current dataId.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;

    /**
     * Index 0 is title, 1 email, 2 mailDate and 3 mailKey, matching the setters. The bind loops in
     * update30 and update(AuthorId) walk these flags in index order, so this order and the non-key
     * column array given to sqlGenerator must stay in step.
     */
    boolean[] modified = new boolean[]{false, false, false, false};
    /**
     * Shared by all instances. Only update30 and update(AuthorId) use it, passing the modified
     * flags so the generated SET clause covers only flagged columns. The other actions use fixed
     * SQL strings.
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator(
            "AUTHOR",
            new String[]{"ELEMKEY", "NAME", "FIRSTNAME", "TYP"},
            new String[]{"TITRE", "E_MAIL", "MAILDATE", "MAILKEY"},
            new String[]{"ELEMKEY", "NAME", "FIRSTNAME", "TYP"},
            null
    );

    // CONSTRUCTORS

    public Author2() {
        // Passes a null datastore, so getCurrentDatastore falls back to the static or application
        // datastore unless one is set later.
        this((AuthorId) null, null);
    }

    public Author2(DatastoreJDBC ds) {
        // Ties the object to ds. getCurrentDatastore still prefers the static datastore when that
        // is set.
        this((AuthorId) null, ds);
    }

    /**
     * Private entry shared by the public constructors (which pass null) and clone (which passes a
     * cloned key). A null key becomes a fresh AuthorId, so dataId is never null after
     * construction.
     */
    private Author2(AuthorId d, DatastoreJDBC ds) {

        // Must run first; Java requires the superclass constructor before any field assignment
        // here.
        super(ds);

        if (d == null) {
            dataId = new AuthorId();
        } else {
            dataId = d;
        }

        // Built only after dataId is assigned, because the adapter is bound to that key object.
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must come first so dataId is restored before the adapter is bound to it.
        in.defaultReadObject();
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    // ACTIONS

    public final void _executeAction(String action, Object[] args) {
        // Compares exact strings; an unknown action does nothing. Only "update(dataId)" reads
        // args, and it casts args[0] to AuthorId, so that entry must hold the new key.
        if (action.equals("retrieve()")) {
            retrieve37();
            return;
        }
        if (action.equals("add()")) {
            add33();
            return;
        }
        if (action.equals("delete()")) {
            delete32();
            return;
        }
        if (action.equals("updateAll()")) {
            updateAll();
        } else if (action.equals("update(dataId)")) {
            update((AuthorId) args[0]);
        } else if (action.equals("update()")) {
            update30();
        }
    }

    /**
     * Loads the four non-key columns of the row whose key matches dataId. No row raises
     * METHOD_NO_RESULTS; if several match, only the first is read.
     */
    public final void retrieve37() {
        // Runs the statement in this call when already on the background path or when the object
        // is synchronous. Otherwise the else branch queues "retrieve()".
        if (_onBackground() || !isAsynchronous()) {
            try {

                // The check comes before prepareStatement, so with no datastore nothing is
                // prepared and the finally block finds _stmt null.
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "SELECT              TITRE,             E_MAIL,             MAILDATE,             MAILKEY         FROM " +
                        tablePrefix + "AUTHOR WHERE " +
                        "             ELEMKEY = ? AND " +
                        "             NAME = ? AND " +
                        "             FIRSTNAME = ? AND " +
                        "             TYP = ? ");

                // The key checks run after prepare but before binding. A null part raises
                // COLUMN_NOT_NULLABLE, and a part over its limit (elemkey 10, name 40, firstname
                // 30, typ 1) raises INVALID_LENGTH. For example, a typ of "AB" has length 2 and
                // fails, while an empty string passes.
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(1, dataId.getElemkey(), Types.CHAR);

                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(2, dataId.getName(), Types.VARCHAR);

                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(3, dataId.getFirstname(), Types.VARCHAR);

                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                _stmt.setObject(4, dataId.getTyp(), Types.CHAR);

                // All four key values are bound in the order ELEMKEY, NAME, FIRSTNAME, TYP,
                // matching the placeholders in the WHERE clause.
                ResultSet rs = _stmt.executeQuery();

                // The statement is closed here and again in finally before the DAException leaves
                // the method.
                if (!rs.next()) {
                    _stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }

                // The Raw setters are used so loading does not raise the per-column flags. They
                // fire change events only when _sendingAttributeEvents is set.
                setTitleRaw(rs.getString(1));
                // wasNull refers to the column just read, so each check must follow its own get
                // call directly.
                if (rs.wasNull()) {
                    setTitleRaw(null);
                }
                setEmailRaw(rs.getString(2));
                if (rs.wasNull()) {
                    setEmailRaw(null);
                }
                setMailDateRaw(rs.getDate(3));
                if (rs.wasNull()) {
                    setMailDateRaw(null);
                }
                setMailKeyRaw(rs.getString(4));
                if (rs.wasNull()) {
                    setMailKeyRaw(null);
                }

                _stmt.close();

            } catch (SQLException e) {
                // Only SQLException is wrapped, with the method label. A DAException thrown inside
                // the try passes through unchanged.
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            }
            finally {
                // Runs on success and on every failure, so _stmt is always reset to null and
                // _setBusy(false) is always called.
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Reached only when nothing was thrown. It clears every flag so freshly loaded values
            // count as unchanged.
            setModified(false);
            _poSupport.fireRetrieveComplete("retrieve()", null);
        } else {
            // Queues the action string with an empty argument array. The statement runs on a later
            // call, not in this one.
            _putOnBackgroundThread("retrieve()", new Object[0]);
        }
    }

    /**
     * Inserts all eight columns from dataId and the fields. Non-key nulls are bound as SQL NULL.
     * The insert must affect exactly one row or a DAException is raised.
     */
    public final void add33() {
        if (_onBackground() || !isAsynchronous()) {
            try {

                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "INSERT INTO " + tablePrefix + "AUTHOR (" +
                        "                   ELEMKEY," +
                        "                   NAME," +
                        "                   FIRSTNAME," +
                        "                   TYP," +
                        "                   TITRE," +
                        "                   E_MAIL," +
                        "                   MAILDATE," +
                        "                   MAILKEY )" +
                        "           VALUES (?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?," +
                        "                   ?) "
                );

                // The key parts fill parameters 1 to 4, with the same null and length rules as
                // retrieve37.
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(1, dataId.getElemkey(), Types.CHAR);

                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(2, dataId.getName(), Types.VARCHAR);

                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(3, dataId.getFirstname(), Types.VARCHAR);

                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                _stmt.setObject(4, dataId.getTyp(), Types.CHAR);

                // Non-key limits are title 40, email 70 and mailKey 10; mailDate has none. A value
                // over its limit stops the insert before it runs.
                if (title == null) {
                    _stmt.setNull(5, Types.VARCHAR);
                } else {
                    if (title.length() > 40) {
                        throw new DAException("INVALID_LENGTH", "titre");
                    }
                    _stmt.setObject(5, title, Types.VARCHAR);
                }

                if (email == null) {
                    _stmt.setNull(6, Types.VARCHAR);
                } else {
                    if (email.length() > 70) {
                        throw new DAException("INVALID_LENGTH", "e_mail");
                    }
                    _stmt.setObject(6, email, Types.VARCHAR);
                }

                // The SQL type passed to setNull matches the type each column is bound with when
                // non-null.
                if (mailDate == null) {
                    _stmt.setNull(7, Types.DATE);
                } else {
                    _stmt.setDate(7, mailDate);
                }

                if (mailKey == null) {
                    _stmt.setNull(8, Types.CHAR);
                } else {
                    if (mailKey.length() > 10) {
                        throw new DAException("INVALID_LENGTH", "mailkey");
                    }
                    _stmt.setObject(8, mailKey, Types.CHAR);
                }

                // Counts the affected rows. Zero and more than one are both treated as failures.
                int r = _stmt.executeUpdate();

                if (r == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (r > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                _stmt.close();

            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "add() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Clears the flags only after a successful insert, so a failed add keeps the edits
            // pending.
            setModified(false);
            // Notifies through fireUpdateComplete, the same call the update and delete actions
            // use; only retrieve37 uses fireRetrieveComplete.
            _poSupport.fireUpdateComplete("add()", null);
        } else {
            _putOnBackgroundThread("add()", new Object[0]);
        }
    }

    /**
     * Writes only the non-key columns whose flags are set, locating the row by the current dataId.
     * It refuses to run when isModified reports no change.
     */
    public final void update30() {
        if (_onBackground() || !isAsynchronous()) {
            try {

                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // isModified also counts a changed key, so editing only a key part still gets past
                // this check.
                if (!isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }

                // A changed key raises all four column flags, so every non-key column is written.
                if (dataId.isModified()) {
                    markAllModified();
                }

                // The SQL depends on the flag array, so the flags must not change between here and
                // the bind loop below.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        sqlGenerator.genUpdate(tablePrefix, modified)
                );

                // i is the next parameter index. Flagged columns take the first slots, then the
                // four key parts. For example, with only email and mailKey flagged, email is 1,
                // mailKey 2 and the keys 3 to 6.
                int i = 1;

                // Each flag is tested in index order 0 to 3, matching the column order given to
                // sqlGenerator.
                if (modified[0]) {
                    if (title == null) {
                        _stmt.setNull(i++, Types.VARCHAR);
                    } else {
                        if (title.length() > 40) {
                            throw new DAException("INVALID_LENGTH", "titre");
                        }
                        _stmt.setObject(i++, title, Types.VARCHAR);
                    }
                }

                if (modified[1]) {
                    if (email == null) {
                        _stmt.setNull(i++, Types.VARCHAR);
                    } else {
                        if (email.length() > 70) {
                            throw new DAException("INVALID_LENGTH", "e_mail");
                        }
                        _stmt.setObject(i++, email, Types.VARCHAR);
                    }
                }

                if (modified[2]) {
                    if (mailDate == null) {
                        _stmt.setNull(i++, Types.DATE);
                    } else {
                        _stmt.setDate(i++, mailDate);
                    }
                }

                if (modified[3]) {
                    if (mailKey == null) {
                        _stmt.setNull(i++, Types.CHAR);
                    } else {
                        if (mailKey.length() > 10) {
                            throw new DAException("INVALID_LENGTH", "mailkey");
                        }
                        _stmt.setObject(i++, mailKey, Types.CHAR);
                    }
                }

                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(i++, dataId.getElemkey(), Types.CHAR);

                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(i++, dataId.getName(), Types.VARCHAR);

                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(i++, dataId.getFirstname(), Types.VARCHAR);

                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                // i is not incremented here because typ is the last parameter.
                _stmt.setObject(i, dataId.getTyp(), Types.CHAR);

                int r = _stmt.executeUpdate();

                // A zero count means no row has the current key; more than one means the key
                // matched several rows.
                if (r == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (r > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Reached only after a one-row update; the flags stay set if anything above threw.
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
        } else {
            // Queued with null arguments, which _executeAction does not read for "update()".
            _putOnBackgroundThread("update()", null);
        }
    }

    /**
     * Reached only through _executeAction. It writes all four non-key columns whatever the flags
     * say, and it runs even when nothing was modified.
     */
    private void updateAll() {
        if (_onBackground() || !isAsynchronous()) {
            try {

                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Fixed SQL, so parameters 1 to 4 are always the non-key columns and 5 to 8 the
                // key parts.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "UPDATE " + tablePrefix + "AUTHOR SET " +
                        "                   TITRE = ?, " +
                        "                   E_MAIL = ?, " +
                        "                   MAILDATE = ?, " +
                        "                   MAILKEY = ?" +
                        "         WHERE " +
                        "             ELEMKEY = ? AND " +
                        "             NAME = ? AND " +
                        "             FIRSTNAME = ? AND " +
                        "             TYP = ? "
                );

                // Same null and length handling as add33, with fixed indexes.
                if (title == null) {
                    _stmt.setNull(1, Types.VARCHAR);
                } else {
                    if (title.length() > 40) {
                        throw new DAException("INVALID_LENGTH", "titre");
                    }
                    _stmt.setObject(1, title, Types.VARCHAR);
                }

                if (email == null) {
                    _stmt.setNull(2, Types.VARCHAR);
                } else {
                    if (email.length() > 70) {
                        throw new DAException("INVALID_LENGTH", "e_mail");
                    }
                    _stmt.setObject(2, email, Types.VARCHAR);
                }

                if (mailDate == null) {
                    _stmt.setNull(3, Types.DATE);
                } else {
                    _stmt.setDate(3, mailDate);
                }

                if (mailKey == null) {
                    _stmt.setNull(4, Types.CHAR);
                } else {
                    if (mailKey.length() > 10) {
                        throw new DAException("INVALID_LENGTH", "mailkey");
                    }
                    _stmt.setObject(4, mailKey, Types.CHAR);
                }

                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(5, dataId.getElemkey(), Types.CHAR);

                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(6, dataId.getName(), Types.VARCHAR);

                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(7, dataId.getFirstname(), Types.VARCHAR);

                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                _stmt.setObject(8, dataId.getTyp(), Types.CHAR);

                // The update must touch exactly one row, as in the other write actions.
                int r = _stmt.executeUpdate();

                if (r == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (r > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                _stmt.close();

            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // Clears the flags that were ignored while binding, since every column has now been
            // written.
            setModified(false);
            _poSupport.fireUpdateComplete("updateAll()", null);
        } else {
            _putOnBackgroundThread("updateAll()", new Object[0]);
        }
    }

    /**
     * Moves the row to a new key and writes flagged non-key columns in the same statement. On
     * success it adopts aNewDataId as this object's key.
     */
    private void update(AuthorId aNewDataId) {
        if (_onBackground() || !isAsynchronous()) {
            try {

                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // A null new key is rejected before anything is prepared, so no statement is left
                // open.
                if (aNewDataId == null) {
                    throw new DAException("CANT_SET_DATAID_NULL");
                }

                // As in update30, a changed current key raises every column flag before the SQL is
                // generated.
                if (dataId.isModified()) {
                    markAllModified();
                }

                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        sqlGenerator.genUpdateDataId(tablePrefix, modified)
                );

                // Parameters go in three runs: new key, flagged columns, then the old key from
                // dataId. For example, with only title flagged, the new key uses 1 to 4, title 5
                // and the old key 6 to 9; with all four flagged, 12 parameters are bound.
                int i = 1;

                // The new key gets the same null and length checks as the current key.
                if (aNewDataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (aNewDataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(i++, aNewDataId.getElemkey(), Types.CHAR);

                if (aNewDataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (aNewDataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(i++, aNewDataId.getName(), Types.VARCHAR);

                if (aNewDataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (aNewDataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(i++, aNewDataId.getFirstname(), Types.VARCHAR);

                if (aNewDataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (aNewDataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                _stmt.setObject(i++, aNewDataId.getTyp(), Types.CHAR);

                if (modified[0]) {
                    if (title == null) {
                        _stmt.setNull(i++, Types.VARCHAR);
                    } else {
                        if (title.length() > 40) {
                            throw new DAException("INVALID_LENGTH", "titre");
                        }
                        _stmt.setObject(i++, title, Types.VARCHAR);
                    }
                }

                if (modified[1]) {
                    if (email == null) {
                        _stmt.setNull(i++, Types.VARCHAR);
                    } else {
                        if (email.length() > 70) {
                            throw new DAException("INVALID_LENGTH", "e_mail");
                        }
                        _stmt.setObject(i++, email, Types.VARCHAR);
                    }
                }

                if (modified[2]) {
                    if (mailDate == null) {
                        _stmt.setNull(i++, Types.DATE);
                    } else {
                        _stmt.setDate(i++, mailDate);
                    }
                }

                if (modified[3]) {
                    if (mailKey == null) {
                        _stmt.setNull(i++, Types.CHAR);
                    } else {
                        if (mailKey.length() > 10) {
                            throw new DAException("INVALID_LENGTH", "mailkey");
                        }
                        _stmt.setObject(i++, mailKey, Types.CHAR);
                    }
                }

                // The current dataId locates the row to change, so it must still hold the old key
                // at this point.
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(i++, dataId.getElemkey(), Types.CHAR);

                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(i++, dataId.getName(), Types.VARCHAR);

                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(i++, dataId.getFirstname(), Types.VARCHAR);

                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                // typ is the last parameter, so i is not incremented.
                _stmt.setObject(i, dataId.getTyp(), Types.CHAR);

                int r = _stmt.executeUpdate();

                if (r == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (r > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                // Swapped in only after the one-row check, so on failure the object keeps its old
                // key. setDataId raises flags and fires property events before setModified(false)
                // clears the object's flags.
                setDataId(aNewDataId);

            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            setModified(false);
            _poSupport.fireUpdateComplete("update(dataId)", null);
        } else {
            // Passes the new key as args[0], where _executeAction expects it.
            _putOnBackgroundThread("update(dataId)", new Object[]{aNewDataId});
        }
    }

    /**
     * Deletes the row matching dataId and must affect exactly one row. The object's field values
     * are left as they were.
     */
    public final void delete32() {
        if (_onBackground() || !isAsynchronous()) {
            try {

                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }

                // Only the key is bound, in the same order as the WHERE clause of retrieve37.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        "DELETE FROM " + tablePrefix + "AUTHOR WHERE " +
                        "             ELEMKEY = ? AND " +
                        "             NAME = ? AND " +
                        "             FIRSTNAME = ? AND " +
                        "             TYP = ? ");

                // The same key checks as the other actions; a failure here stops before
                // executeUpdate.
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                _stmt.setObject(1, dataId.getElemkey(), Types.CHAR);

                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                _stmt.setObject(2, dataId.getName(), Types.VARCHAR);

                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                _stmt.setObject(3, dataId.getFirstname(), Types.VARCHAR);

                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                _stmt.setObject(4, dataId.getTyp(), Types.CHAR);

                // A zero count means the row with this key was already gone or never existed.
                int r = _stmt.executeUpdate();

                if (r == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }

                if (r > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }

                _stmt.close();

            } catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "delete() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }

            // After a delete the flags are cleared, so the in-memory values count as unchanged.
            setModified(false);
            _poSupport.fireUpdateComplete("delete()", null);
        } else {
            _putOnBackgroundThread("delete()", new Object[0]);
        }
    }

    /**
     * Overridden only to make it final; it passes val to the superclass unchanged.
     */
    @Override
    protected final void _setBusy(boolean val) {
        super._setBusy(val);
    }

    @Override
    public final Object clone() {
        // The copy gets a cloned key and the same object datastore. Its per-column flags start all
        // false, since clone passes no flag state.
        Author2 obj = new Author2(
                (AuthorId) dataId.clone(), getObjectsDatastore());

        // Fields are copied by reference, so both objects share the same java.sql.Date instance,
        // which is mutable.
        obj.title = title;
        obj.email = email;
        obj.mailDate = mailDate;
        obj.mailKey = mailKey;

        // Return cloned object
        return obj;
    }

    @Override
    public final boolean equals(Object anotherObject) {

        // Equality needs an Author2, an equal key through AuthorId.equals, and all four non-key
        // values pairwise equal.
        if (!(anotherObject instanceof Author2)) {
            return false;
        }

        Author2 that = (Author2) anotherObject;

        if (!dataId.equals(that.dataId)) {
            return false;
        }

        // The identity test covers two nulls and the same instance. Otherwise exactly one null
        // means unequal, and two non-nulls fall back to equals.
        if (title != that.title) {
            if ((title == null) || (that.title == null)) {
                return false;
            }
            if (!title.equals(that.title)) {
                return false;
            }
        }

        if (email != that.email) {
            if ((email == null) || (that.email == null)) {
                return false;
            }
            if (!email.equals(that.email)) {
                return false;
            }
        }

        if (mailDate != that.mailDate) {
            if ((mailDate == null) || (that.mailDate == null)) {
                return false;
            }
            if (!mailDate.equals(that.mailDate)) {
                return false;
            }
        }

        if (mailKey != that.mailKey) {
            if ((mailKey == null) || (that.mailKey == null)) {
                return false;
            }
            if (!mailKey.equals(that.mailKey)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Same order as the INSERT columns: four key parts, then title, email, mailDate and mailKey.
     */
    public final Object[] getAttributes() {

        return new Object[]{
                dataId.getElemkey(),
                dataId.getName(),
                dataId.getFirstname(),
                dataId.getTyp(),
                title,
                email,
                mailDate,
                mailKey
        };
    }

    /**
     * mailDate + "" turns a null date into the text "null", while null strings in the other slots
     * stay null.
     */
    public final String[] getAttributeStrings() {

        return new String[]{
                dataId.getElemkey(),
                dataId.getName(),
                dataId.getFirstname(),
                dataId.getTyp(),
                title,
                email,
                mailDate + "",
                mailKey
        };
    }

    /**
     * Tries the static datastore first, then the object's own, then the application datastore. For
     * example, if setDatastore was never called and the object was built with a datastore, that
     * one is returned. Every action reads this once; a null result raises NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (datastore != null) {
            return datastore;
        }
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * Returns the live key object, not a copy; changing it through its setters changes which row
     * later actions address.
     */
    public final AuthorId getDataId() {
        return dataId;
    }

    public static DatastoreJDBC getDatastore() {
        return datastore;
    }

    public final String getEmail() {
        return email;
    }

    public final String getElemkey() {
        return dataId.getElemkey();
    }

    public final String getFirstname() {
        return dataId.getFirstname();
    }

    public final Date getMailDate() {
        return mailDate;
    }

    public final String getMailKey() {
        return mailKey;
    }

    public final String getName() {
        return dataId.getName();
    }

    public final PODataId getObjectDataId() {
        return dataId;
    }

    public static String getTablePrefix() {
        return tablePrefix;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTyp() {
        return dataId.getTyp();
    }

    /**
     * Fixed at true, since every instance holds a key in dataId.
     */
    public final boolean hasDataId() {
        return true;
    }

    @Override
    public final boolean isModified() {

        // A key change counts as a modification even when no non-key setter was called.
        if (super.isModified()) {
            return true;
        }

        if (dataId.isModified()) {
            return true;
        }

        return false;
    }

    /**
     * Fixed at false, so callers may write through this object.
     */
    public final boolean isReadOnly() {
        return false;
    }

    /**
     * Sets all four flags, making the next update write every non-key column.
     */
    private void markAllModified() {
        for (int i = 0; i < modified.length; i++) {
            modified[i] = true;
        }
    }

    private void setDataId(AuthorId newDataId) {

        // Refuses null before anything changes, so dataId stays non-null.
        if (newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }

        // save old value
        AuthorId oldDataId = dataId;

        // set new value
        dataId = newDataId;

        // Points the adapter at the new key so it follows the object now in use.
        dataIdAdapter.setSource(dataId);

        // Mark object modified
        setModified(true);

        // Mark all keys as modified
        for (int i = 0; i < dataId.changed.length; i++) {
            // These entries belong to the new key, since dataId already points at it.
            dataId.changed[i] = true;
        }

        // Fire events
        firePropertyChange("dataId", oldDataId, newDataId);
        // Old and new values are taken from the two key objects, so listeners see one event for
        // each key part after the "dataId" event.
        firePropertyChange("elemkey", oldDataId.getElemkey(), newDataId.getElemkey());
        firePropertyChange("name", oldDataId.getName(), newDataId.getName());
        firePropertyChange("firstname", oldDataId.getFirstname(), newDataId.getFirstname());
        firePropertyChange("typ", oldDataId.getTyp(), newDataId.getTyp());
    }

    /**
     * Affects every Author2 at once, because datastore is static.
     */
    public static void setDatastore(DatastoreJDBC ds) {
        datastore = ds;
    }

    /**
     * Raises flag 1 so update30 includes E_MAIL, then fires "e_mail" with the old and new values.
     */
    public final void setEmail(String value) {

        // Save old value
        String oldValue = email;

        // Mark value modified
        modified[1] = true;

        // Set new value
        email = value;

        // Mark object modified
        setModified(true);

        // Send event
        _changes.firePropertyChange("e_mail", oldValue, value);
    }

    /**
     * Used while loading. It leaves the flags and the modified state untouched and fires an event
     * only when _sendingAttributeEvents is set.
     */
    final void setEmailRaw(String value) {
        if (_sendingAttributeEvents) {
            String oldValue = email;
            email = value;
            _changes.firePropertyChange("e_mail", oldValue, value);
        } else {
            email = value;
        }
    }

    /**
     * Key parts change inside dataId; isModified sees such changes through dataId.isModified.
     */
    public final void setElemkey(String value) {
        dataId.setElemkey(value);
    }

    /**
     * Stores through dataId.storeElemkey rather than setElemkey, the path the loading code uses.
     */
    final void setElemkeyRaw(String value) {
        dataId.storeElemkey(value);
    }

    public final void setFirstname(String value) {
        dataId.setFirstname(value);
    }

    final void setFirstnameRaw(String value) {
        dataId.storeFirstname(value);
    }

    /**
     * Raises flag 2 so MAILDATE is written, then fires "maildate".
     */
    public final void setMailDate(Date value) {

        // Save old value
        Date oldValue = mailDate;

        // Mark value modified
        modified[2] = true;

        // Set new value
        mailDate = value;

        // Mark object modified
        setModified(true);

        // Send event
        _changes.firePropertyChange("maildate", oldValue, value);
    }

    /**
     * Sets the date without touching flags; an event is fired only when _sendingAttributeEvents is
     * set.
     */
    final void setMailDateRaw(Date value) {
        if (_sendingAttributeEvents) {
            Date oldValue = mailDate;
            mailDate = value;
            _changes.firePropertyChange("maildate", oldValue, value);
        } else {
            mailDate = value;
        }
    }

    /**
     * Raises flag 3 so MAILKEY is written, then fires "mailkey".
     */
    public final void setMailKey(String value) {

        // Save old value
        String oldValue = mailKey;

        // Mark value modified
        modified[3] = true;

        // Set new value
        mailKey = value;

        // Mark object modified
        setModified(true);

        // Send event
        _changes.firePropertyChange("mailkey", oldValue, value);
    }

    final void setMailKeyRaw(String value) {
        if (_sendingAttributeEvents) {
            String oldValue = mailKey;
            mailKey = value;
            _changes.firePropertyChange("mailkey", oldValue, value);
        } else {
            mailKey = value;
        }
    }

    @Override
    public final void setModified(boolean mod) {
        // Only false resets state: it clears the key's flag and all four column flags before the
        // superclass call. Passing true leaves the column flags as they are.
        if (!mod) {
            dataId.setModified(false);
            for (int i = 0; i < modified.length; i++) {
                modified[i] = false;
            }
        }
        super.setModified(mod);
    }

    public final void setName(String value) {
        dataId.setName(value);
    }

    final void setNameRaw(String value) {
        dataId.storeName(value);
    }

    /**
     * The cast throws ClassCastException for any other key type. A null passes the cast and is
     * then rejected by setDataId.
     */
    public final void setObjectDataId(PODataId newDataId) {
        setDataId((AuthorId) newDataId);
    }

    public static void setTablePrefix(String prefix) {
        // A null prefix becomes empty. "" and "APP." are kept as given, and "APP" becomes "APP.".
        if (prefix == null) {
            tablePrefix = "";
        } else if (prefix.equals("") || prefix.endsWith(".")) {
            tablePrefix = prefix;
        } else {
            tablePrefix = prefix + ".";
        }
    }

    /**
     * Raises flag 0 so TITRE is written, then fires "titre".
     */
    public final void setTitle(String value) {

        // Save old value
        String oldValue = title;

        // Mark value modified
        modified[0] = true;

        // Set new value
        title = value;

        // Mark object modified
        setModified(true);

        // Send event
        _changes.firePropertyChange("titre", oldValue, value);
    }

    /**
     * Loading path for title, with no flag change.
     */
    final void setTitleRaw(String value) {
        if (_sendingAttributeEvents) {
            String oldValue = title;
            title = value;
            _changes.firePropertyChange("titre", oldValue, value);
        } else {
            title = value;
        }
    }

    /**
     * The typ key part must be at most 1 character, but that is enforced only when a statement is
     * bound.
     */
    public final void setTyp(String value) {
        dataId.setTyp(value);
    }

    final void setTypRaw(String value) {
        dataId.storeTyp(value);
    }

    @Override
    public final String toString() {
        return toString(".");
    }

    /**
     * Joins the four key parts and four values with delim, and nulls appear as "null". For
     * example, a key "K1", "N1", "F1", "A" with no other values gives
     * "K1.N1.F1.A.null.null.null.null" with the default ".".
     */
    public final String toString(String delim) {
        return "" + dataId.getElemkey() + delim
                + dataId.getName() + delim
                + dataId.getFirstname() + delim
                + dataId.getTyp() + delim
                + title + delim
                + email + delim
                + mailDate + delim
                + mailKey;
    }
}
