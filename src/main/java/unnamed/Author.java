/*
 * Maps one row of the AUTHOR table, qualified by an optional table prefix, onto an object whose
 * four key columns live in an AuthorDataId and whose four other columns live in plain fields.
 * Public setters record in modifiedFlags which non-key columns changed, and update() sends only
 * those columns, while insert, retrieve, delete, updateAll and update(dataId) each build one
 * prepared statement in the shared _stmt, check every bound value for null keys and column
 * lengths, and then close the statement and clear the busy state. Each operation runs at once when
 * the object is synchronous or already on the background thread, and otherwise hands its method
 * name to _putOnBackgroundThread; _executeAction maps those same names back to the operations.
 * After a successful operation setModified(false) clears all change tracking and a completion
 * event is fired. The datastore comes from getCurrentDatastore, and the class-wide datastore and
 * table prefix are shared by every instance.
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

/**
 * Final and cloneable; equals compares the key and all four non-key values, so two objects holding
 * the same row values compare equal.
 */
public final class Author extends PersistentObject implements Serializable, Cloneable {
    /**
     * Prepended to AUTHOR in every statement, including those built by sqlGenerator;
     * setTablePrefix keeps it empty or ending in a dot, and being static it applies to all Author
     * objects at once.
     */
    private static String tablePrefix = "";
    /**
     * Column lists for generated statements: table name, the four key columns, the four non-key
     * columns, then the key columns again. The non-key order TITRE, E_MAIL, MAILDATE, MAILKEY must
     * match the indexes of modifiedFlags and the binding order in update() and update(dataId).
     */
    static DASQLGenerator sqlGenerator = new DASQLGenerator("AUTHOR", new String[] { "ELEMKEY", "NAME", "FIRSTNAME", "TYP" }, new String[] { "TITRE", "E_MAIL", "MAILDATE", "MAILKEY" }, new String[] { "ELEMKEY", "NAME", "FIRSTNAME", "TYP" }, null);
    /**
     * Never null after construction, because the constructor creates an empty key when given none
     * and setDataId rejects null.
     */
    private AuthorDataId dataId;
    /**
     * Non-key column values; a null is written as SQL NULL and skips the length check.
     */
    private String title = null;
    private String email = null;
    private Date mailDate = null;
    private String mailKey = null;
    /**
     * Rebuilt rather than serialized, see readObject; setDataId repoints it whenever the key
     * object is replaced.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    /**
     * Class-wide datastore; when set it takes priority over the datastore each object was built
     * with, see getCurrentDatastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * One flag per non-key column in sqlGenerator order: 0 title, 1 email, 2 mailDate, 3 mailKey.
     * Public setters raise a flag, markAllChanged raises all four, and setModified(false) clears
     * them.
     */
    boolean[] modifiedFlags = new boolean[4];
    
    public Author() {
        // A null datastore leaves the choice to getCurrentDatastore, which then falls back to the
        // class-wide or application datastore.
        this(null, null);
    }
    
    public Author(DatastoreJDBC datastore) {
        this(null, datastore);
    }
    
    private Author(AuthorDataId dataId, DatastoreJDBC datastore) {
        super(datastore);
        // A missing key is replaced by a fresh AuthorDataId so dataId is never null; clone passes
        // its own copied key instead.
        if (dataId == null) {
            this.dataId = new AuthorDataId();
        }
        else {
            this.dataId = dataId;
        }
        // The adapter is bound to the exact key object held now, so any later replacement of
        // dataId must also go through setSource, as setDataId does.
        dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }
    
    /**
     * The adapter is transient, so it is bound again to the restored key after deserialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores dataId first, so the adapter built next has the deserialized key object to bind
        // to.
        in.defaultReadObject();
        dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }
    
    /**
     * Dispatches a method name to the matching operation; the names are the ones each operation
     * passes to _putOnBackgroundThread, and add() maps to insert(). A name that matches none of
     * the branches is ignored without error. updateAll() and update(dataId) are carried out inline
     * here rather than in separate methods.
     */
    public final void _executeAction(String method, Object[] args) {
        if (method.equals("retrieve()")) {
            retrieve();
            return;
        }
        
        if (method.equals("add()")) {
            insert();
            return;
        }
        
        if (method.equals("delete()")) {
            delete();
            return;
        }
        
        if (method.equals("updateAll()")) {
            Author poThis = this;
            // Does the database work now when already on the background thread or when the object
            // is synchronous; otherwise it falls through to queue the call.
            if (poThis._onBackground() || !poThis.isAsynchronous()) {
                try {
                    if (poThis.getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }
                    
                    // Unlike update(), all four non-key columns are written whatever modifiedFlags
                    // say, and the row is found by the current key. Placeholders 1 to 4 are the
                    // SET values and 5 to 8 the key.
                    poThis._stmt = poThis.getCurrentDatastore().getConnection().prepareStatement(
                    		
                            "UPDATE " + tablePrefix + "AUTHOR SET "
                            + "                   TITRE = ?, "
                            + "                   E_MAIL = ?, "
                            + "                   MAILDATE = ?, "
                            + "                   MAILKEY = ?"
                            + "         WHERE "
                            + "             ELEMKEY = ? AND "
                            + "             NAME = ? AND "
                            + "             FIRSTNAME = ? AND "
                            + "             TYP = ? "
                            
                    );
                    
                    // Length limits follow the columns: TITRE 40, E_MAIL 70, MAILKEY 10. A value
                    // over its limit aborts before the statement runs, so a 41-character title
                    // throws INVALID_LENGTH for titre.
                    if (title == null) {
                        poThis._stmt.setNull(1, java.sql.Types.VARCHAR);
                    }
                    else {
                        if (title.length() > 40) {
                            throw new DAException("INVALID_LENGTH", "titre");
                        }
                        
                        poThis._stmt.setObject(1, title, java.sql.Types.VARCHAR);
                    }
                    
                    if (email == null) {
                        poThis._stmt.setNull(2, java.sql.Types.VARCHAR);
                    }
                    else {
                        if (email.length() > 70) {
                            throw new DAException("INVALID_LENGTH", "e_mail");
                        }
                        
                        poThis._stmt.setObject(2, email, java.sql.Types.VARCHAR);
                    }
                    
                    if (mailDate == null) {
                        poThis._stmt.setNull(3, java.sql.Types.DATE);
                    }
                    else {
                        poThis._stmt.setDate(3, mailDate);
                    }
                    
                    // poThis1 refers to this same object, so the bindings below still use this
                    // object's fields and key.
                    Author poThis1 = poThis;
                    if (mailKey == null) {
                        poThis1._stmt.setNull(4, java.sql.Types.CHAR);
                    }
                    else {
                        if (mailKey.length() > 10) {
                            throw new DAException("INVALID_LENGTH", "mailkey");
                        }
                        
                        poThis1._stmt.setObject(4, mailKey, java.sql.Types.CHAR);
                    }
                    
                    // Key parts may not be null and are checked against ELEMKEY 10, NAME 40,
                    // FIRSTNAME 30 and TYP 1 characters; a TYP of two characters fails with
                    // INVALID_LENGTH.
                    if (poThis1.dataId.getElemkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                    }
                    
                    if (poThis1.dataId.getElemkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "elemkey");
                    }
                    
                    poThis1._stmt.setObject(5, poThis1.dataId.getElemkey(), java.sql.Types.CHAR);
                    
                    if (poThis1.dataId.getName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    
                    if (poThis1.dataId.getName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    
                    poThis1._stmt.setObject(6, poThis1.dataId.getName(), java.sql.Types.VARCHAR);
                    
                    if (poThis1.dataId.getFirstname() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    
                    if (poThis1.dataId.getFirstname().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    
                    poThis1._stmt.setObject(7, poThis1.dataId.getFirstname(), java.sql.Types.VARCHAR);
                    
                    if (poThis1.dataId.getTyp() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                    }
                    
                    if (poThis1.dataId.getTyp().length() > 1) {
                        throw new DAException("INVALID_LENGTH", "typ");
                    }
                    
                    poThis1._stmt.setObject(8, poThis1.dataId.getTyp(), java.sql.Types.CHAR);
                    // Exactly one row must match the key; zero or several rows raise an exception
                    // after the statement has already run.
                    int n = poThis._stmt.executeUpdate();
                    
                    if (n == 0) {
                        poThis._stmt.close();
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    }
                    
                    if (n > 1) {
                        poThis._stmt.close();
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                    
                    poThis._stmt.close();
                }
                catch (SQLException e) {
                    // SQL errors from preparing, binding or executing are wrapped in a DAException
                    // that names the method.
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                }
                finally {
                    // Runs on success and on every exception, so _stmt is released and the busy
                    // state cleared either way; an SQLException from close here replaces any
                    // exception already propagating.
                    try {
                        // the statement is not prepared yet when an early check fails
                        if (poThis._stmt != null) {
                            poThis._stmt.close();
                        }
                    }
                    catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                    }
                    
                    poThis._stmt = null;
                    poThis._setBusy(false);
                }
                
                // Reached only when no exception was thrown; on failure the flags stay set, so a
                // retry sends the same columns.
                setModified(false);
                poThis._poSupport.fireUpdateComplete("updateAll()", null);
                return;
            }
            
            // Asynchronous and not yet on the background thread: the same name is queued with no
            // arguments and nothing touches the database here.
            poThis._putOnBackgroundThread("updateAll()", new Object[] {});
            return;
        }
        
        if (method.equals("update(dataId)")) {
            // args[0] carries the replacement key; an argument of another type fails this cast
            // before any other check runs.
            AuthorDataId newDataId = ((AuthorDataId) args[0]);
            Author poThis = this;
            if (poThis._onBackground() || !poThis.isAsynchronous()) {
                try {
                    if (poThis.getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }
                    
                    // Checked after the connection check, so a missing connection is reported
                    // before a missing key.
                    if (newDataId == null) {
                        throw new DAException("CANT_SET_DATAID_NULL");
                    }
                    
                    // A changed key forces every non-key column into the statement, so the row is
                    // rewritten in full.
                    if (dataId.isModified()) {
                        markAllChanged();
                    }
                    
                    // Binding order: new key values at 1 to 4, then only the flagged non-key
                    // columns in flag order, then the current key for the WHERE clause. With only
                    // email flagged that gives new key 1 to 4, email 5, current key 6 to 9.
                    poThis._stmt = poThis.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));
                    int index = 1;
                    
                    if (newDataId.getElemkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                    }
                    
                    if (newDataId.getElemkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "elemkey");
                    }
                    
                    poThis._stmt.setObject(index++, newDataId.getElemkey(), java.sql.Types.CHAR);
                    
                    if (newDataId.getName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    
                    if (newDataId.getName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    
                    poThis._stmt.setObject(index++, newDataId.getName(), java.sql.Types.VARCHAR);
                    
                    if (newDataId.getFirstname() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    
                    if (newDataId.getFirstname().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    
                    poThis._stmt.setObject(index++, newDataId.getFirstname(), java.sql.Types.VARCHAR);
                    
                    if (newDataId.getTyp() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                    }
                    
                    if (newDataId.getTyp().length() > 1) {
                        throw new DAException("INVALID_LENGTH", "typ");
                    }
                    
                    poThis._stmt.setObject(index++, newDataId.getTyp(), java.sql.Types.CHAR);
                    
                    // Each flagged column takes the next placeholder, so skipped columns leave no
                    // gaps in the numbering.
                    if (modifiedFlags[0]) {
                        if (title == null) {
                            poThis._stmt.setNull(index++, java.sql.Types.VARCHAR);
                        }
                        else {
                            if (title.length() > 40) {
                                throw new DAException("INVALID_LENGTH", "titre");
                            }
                            
                            poThis._stmt.setObject(index++, title, java.sql.Types.VARCHAR);
                        }
                    }
                    
                    if (modifiedFlags[1]) {
                        if (email == null) {
                            poThis._stmt.setNull(index++, java.sql.Types.VARCHAR);
                        }
                        else {
                            if (email.length() > 70) {
                                throw new DAException("INVALID_LENGTH", "e_mail");
                            }
                            
                            poThis._stmt.setObject(index++, email, java.sql.Types.VARCHAR);
                        }
                    }
                    
                    if (modifiedFlags[2]) {
                        if (mailDate == null) {
                            poThis._stmt.setNull(index++, java.sql.Types.DATE);
                        }
                        else {
                            poThis._stmt.setDate(index++, mailDate);
                        }
                    }
                    
                    if (modifiedFlags[3]) {
                        if (mailKey == null) {
                            poThis._stmt.setNull(index++, java.sql.Types.CHAR);
                        }
                        else {
                            if (mailKey.length() > 10) {
                                throw new DAException("INVALID_LENGTH", "mailkey");
                            }
                            
                            poThis._stmt.setObject(index++, mailKey, java.sql.Types.CHAR);
                        }
                    }
                    
                    // The current key, still the old one, selects the row to change.
                    if (poThis.dataId.getElemkey() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                    }
                    
                    if (poThis.dataId.getElemkey().length() > 10) {
                        throw new DAException("INVALID_LENGTH", "elemkey");
                    }
                    
                    poThis._stmt.setObject(index++, poThis.dataId.getElemkey(), java.sql.Types.CHAR);
                    
                    if (poThis.dataId.getName() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "name");
                    }
                    
                    if (poThis.dataId.getName().length() > 40) {
                        throw new DAException("INVALID_LENGTH", "name");
                    }
                    
                    poThis._stmt.setObject(index++, poThis.dataId.getName(), java.sql.Types.VARCHAR);
                    
                    if (poThis.dataId.getFirstname() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                    }
                    
                    if (poThis.dataId.getFirstname().length() > 30) {
                        throw new DAException("INVALID_LENGTH", "firstname");
                    }
                    
                    poThis._stmt.setObject(index++, poThis.dataId.getFirstname(), java.sql.Types.VARCHAR);
                    
                    if (poThis.dataId.getTyp() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                    }
                    
                    if (poThis.dataId.getTyp().length() > 1) {
                        throw new DAException("INVALID_LENGTH", "typ");
                    }
                    
                    // The last placeholder uses index without incrementing, since nothing is bound
                    // after it.
                    poThis._stmt.setObject(index, poThis.dataId.getTyp(), java.sql.Types.CHAR);
                    int n = poThis._stmt.executeUpdate();
                    
                    if (n == 0) {
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    }
                    
                    if (n > 1) {
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                    
                    // The key object is swapped only after the database accepted the change, so a
                    // failed update leaves the old key in place.
                    setDataId(newDataId);
                }
                catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                }
                finally {
                    try {
                        // the statement is not prepared yet when an early check fails
                        if (poThis._stmt != null) {
                            poThis._stmt.close();
                        }
                    }
                    catch (SQLException e) {
                        throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                    }
                    
                    poThis._stmt = null;
                    poThis._setBusy(false);
                }
                
                // Clears the modified state that setDataId just raised, together with the column
                // flags.
                setModified(false);
                poThis._poSupport.fireUpdateComplete("update(dataId)", null);
                return;
            }
            
            // Queued with the new key as its single argument, which the update(dataId) branch
            // reads back from args[0].
            poThis._putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
            return;
        }
        
        if (method.equals("update()")) {
            update();
            return;
        }
    }
    
    @Override
    protected final void _setBusy(boolean busy) {
        // Delegates to the base class; every synchronous operation calls it with false in its
        // finally block.
        super._setBusy(busy);
    }
    
    /**
     * Loading setter used by retrieve: it writes the field without raising modifiedFlags or the
     * modified state, and fires e_mail only while _sendingAttributeEvents is set.
     */
    final void setEmailValue(String newEmail) {
        if (_sendingAttributeEvents) {
            String oldEmail = email;
            email = newEmail;
            _changes.firePropertyChange("e_mail", oldEmail, newEmail);
            return;
        }
        
        email = newEmail;
    }
    
    /**
     * Writes the key through dataId's update* setter, while changeElemkey goes through
     * dataId.setElemkey. Loading code and user changes therefore take different paths.
     */
    final void setElemkey(String newElemkey) {
        dataId.updateElemkey(newElemkey);
        return;
    }
    
    /**
     * Package-level key setter; like setElemkey it goes through dataId's update path rather than
     * its public setter.
     */
    final void setFirstname(String newFirstname) {
        dataId.updateFirstname(newFirstname);
        return;
    }
    
    /**
     * Same loading pattern as setEmailValue, firing maildate when events are on.
     */
    final void setMailDateValue(Date newMailDate) {
        if (_sendingAttributeEvents) {
            Date oldMailDate = mailDate;
            mailDate = newMailDate;
            _changes.firePropertyChange("maildate", oldMailDate, newMailDate);
            return;
        }
        
        mailDate = newMailDate;
    }
    
    /**
     * Same loading pattern, firing mailkey when events are on.
     */
    final void setMailKeyValue(String newMailKey) {
        if (_sendingAttributeEvents) {
            String oldMailKey = mailKey;
            mailKey = newMailKey;
            _changes.firePropertyChange("mailkey", oldMailKey, newMailKey);
            return;
        }
        
        mailKey = newMailKey;
    }
    
    final void setName(String newName) {
        dataId.updateName(newName);
        return;
    }
    
    /**
     * Same loading pattern, firing titre when events are on.
     */
    final void setTitleValue(String newTitle) {
        if (_sendingAttributeEvents) {
            String oldTitle = title;
            title = newTitle;
            _changes.firePropertyChange("titre", oldTitle, newTitle);
            return;
        }
        
        title = newTitle;
    }
    
    final void setTyp(String newTyp) {
        dataId.updateTyp(newTyp);
        return;
    }
    
    /**
     * Inserts a new row with all eight columns in the order getAttributes uses; every key part
     * must be set, while non-key values may be null.
     */
    public final void insert() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                
                // Placeholders 1 to 4 are the key parts and 5 to 8 the non-key columns.
                _stmt = getCurrentDatastore().getConnection().
                        prepareStatement(
                        
                        "INSERT INTO " + tablePrefix + "AUTHOR ("
                        + "                   ELEMKEY,"
                        + "                   NAME,"
                        + "                   FIRSTNAME,"
                        + "                   TYP,"
                        + "                   TITRE,"
                        + "                   E_MAIL,"
                        + "                   MAILDATE,"
                        + "                   MAILKEY )"
                        + "           VALUES (?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?,"
                        + "                   ?) "
                        
                        );
                
                // dataId
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                
                _stmt.setObject(1, dataId.getElemkey(), java.sql.Types.CHAR);
                
                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                
                _stmt.setObject(2, dataId.getName(), java.sql.Types.VARCHAR);
                
                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                
                _stmt.setObject(3, dataId.getFirstname(), java.sql.Types.VARCHAR);
                
                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                
                _stmt.setObject(4, dataId.getTyp(), java.sql.Types.CHAR);
                
                // title
                if (title == null) {
                    // A null is bound with an explicit SQL type, since there is no value from
                    // which the driver could infer one.
                    _stmt.setNull(5, java.sql.Types.VARCHAR);
                }
                else {
                    if (title.length() > 40) {
                        throw new DAException("INVALID_LENGTH", "titre");
                    }
                    
                    _stmt.setObject(5, title, java.sql.Types.VARCHAR);
                }
                
                // email
                if (email == null) {
                    _stmt.setNull(6, java.sql.Types.VARCHAR);
                }
                else {
                    if (email.length() > 70) {
                        throw new DAException("INVALID_LENGTH", "e_mail");
                    }
                    
                    _stmt.setObject(6, email, java.sql.Types.VARCHAR);
                }
                
                // mailDate
                if (mailDate == null) {
                    _stmt.setNull(7, java.sql.Types.DATE);
                }
                else {
                    _stmt.setDate(7, mailDate);
                }
                
                // mailKey
                if (mailKey == null) {
                    _stmt.setNull(8, java.sql.Types.CHAR);
                }
                else {
                    if (mailKey.length() > 10) {
                        throw new DAException("INVALID_LENGTH", "mailkey");
                    }
                    
                    _stmt.setObject(8, mailKey, java.sql.Types.CHAR);
                }
                
                // An insert that reports no row or more than one is treated as a failure.
                int n = _stmt.executeUpdate();
                
                if (n == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                
                if (n > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                
                _stmt.close();
            }
            catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                }
                catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "add() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            
            // A freshly inserted object matches its row, so its change tracking is cleared.
            setModified(false);
            _poSupport.fireUpdateComplete("add()", null);
            return;
        }
        
        // Queued under the name add(), which _executeAction maps back to insert().
        _putOnBackgroundThread("add()", new Object[] {});
    }
    
    @Override
    public final Object clone() {
        // The key is cloned and the copy is bound to this object's own datastore; mailDate is the
        // same Date reference in both objects, and the copy's modifiedFlags start all false from
        // their initializer.
        Author newAuthor = new Author((AuthorDataId)dataId.clone(), getObjectsDatastore());
        newAuthor.title = title;
        newAuthor.email = email;
        newAuthor.mailDate = mailDate;
        newAuthor.mailKey = mailKey;
        return newAuthor;
    }
    
    /**
     * Deletes the row matching all four key values; the object keeps its values afterwards and is
     * marked unmodified.
     */
    public final void delete() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        
                        "DELETE FROM " + tablePrefix + "AUTHOR WHERE "
                        + "             ELEMKEY = ? AND "
                        + "             NAME = ? AND "
                        + "             FIRSTNAME = ? AND "
                        + "             TYP = ? "
                        
                        );
                
                // dataId
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                
                _stmt.setObject(1, dataId.getElemkey(), java.sql.Types.CHAR);
                
                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                
                _stmt.setObject(2, dataId.getName(), java.sql.Types.VARCHAR);
                
                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                
                _stmt.setObject(3, dataId.getFirstname(), java.sql.Types.VARCHAR);
                
                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                
                _stmt.setObject(4, dataId.getTyp(), java.sql.Types.CHAR);
                int n = _stmt.executeUpdate();
                
                if (n == 0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                
                if (n > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                
                _stmt.close();
            }
            catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                }
                catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "delete() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            
            setModified(false);
            _poSupport.fireUpdateComplete("delete()", null);
            return;
        }
        
        _putOnBackgroundThread("delete()", new Object[] {});
    }
    
    @Override
    public final boolean equals(Object obj) {
        // instanceof also returns false for null, so no separate null check is needed.
        if (!(obj instanceof Author)) {
            return false;
        }
        
        Author poThis = (Author) obj;
        // Keys are compared with AuthorDataId.equals before any non-key value.
        if (!dataId.equals(poThis.dataId)) {
            return false;
        }
        
        // The reference test covers both-null and same-string cases; after it a single null means
        // unequal, otherwise equals decides.
        if (title != poThis.title) {
            if (title == null || poThis.title == null) {
                return false;
            }
            
            if (!title.equals(poThis.title)) {
                return false;
            }
        }
        
        if (email != poThis.email) {
            if (email == null || poThis.email == null) {
                return false;
            }
            
            if (!email.equals(poThis.email)) {
                return false;
            }
        }
        
        if (mailDate != poThis.mailDate) {
            if (mailDate == null || poThis.mailDate == null) {
                return false;
            }
            
            if (!mailDate.equals(poThis.mailDate)) {
                return false;
            }
        }
        
        if (mailKey != poThis.mailKey) {
            if (mailKey == null || poThis.mailKey == null) {
                return false;
            }
            
            if (!mailKey.equals(poThis.mailKey)) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Returns the eight column values in INSERT order: four key parts, then title, email, mailDate
     * and mailKey; nulls stay null.
     */
    public final Object[] getAttributes() {
        Object[] returnValue = new Object[8];
        int n = 0;
        returnValue[n++] = dataId.getElemkey();
        
        returnValue[n++] = dataId.getName();
        
        returnValue[n++] = dataId.getFirstname();
        
        returnValue[n++] = dataId.getTyp();
        
        returnValue[n++] = title;
        
        returnValue[n++] = email;
        
        returnValue[n++] = mailDate;
        
        returnValue[n++] = mailKey;
        
        return returnValue;
    }
    
    public final String[] getAttributeStrings() {
        String[] returnValue = new String[8];
        int n = 0;
        returnValue[n++] = dataId.getElemkey();
        
        returnValue[n++] = dataId.getName();
        
        returnValue[n++] = dataId.getFirstname();
        
        returnValue[n++] = dataId.getTyp();
        
        returnValue[n++] = title;
        
        returnValue[n++] = email;
        
        // String.valueOf turns a null date into the text "null", while null strings in this array
        // stay null.
        returnValue[n++] = String.valueOf(mailDate);
        
        returnValue[n++] = mailKey;
        
        return returnValue;
    }
    
    /**
     * Picks the datastore in priority order: the class-wide one from setDatastore, then the one
     * this object was built with, then the application datastore. Every operation checks the
     * result for null and throws NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore() {
        if (datastore != null) {
            return datastore;
        }
        
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        else {
            return DatastoreJDBC.getApplicationDatastore();
        }
    }
    public final AuthorDataId getDataId() {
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
    
    public final boolean hasDataId() {
        // Always true: every Author carries an AuthorDataId.
        return true;
    }
    
    @Override
    public final boolean isModified() {
        // Changes tracked on the key object count even when the base modified flag is clear.
        if (super.isModified() || dataId.isModified()) {
            return true;
        }
        
        return false;
    }
    
    public final boolean isReadOnly() {
        return false;
    }
    
    /**
     * Reloads the four non-key columns for the current key; the key itself must already be
     * complete and is not read back.
     */
    public final void retrieve() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                
                _stmt = getCurrentDatastore().getConnection().prepareStatement(
                        
                        "SELECT              TITRE,             E_MAIL,             MAILDATE,             MAILKEY         FROM " + tablePrefix + "AUTHOR WHERE "
                        + "             ELEMKEY = ? AND "
                        + "             NAME = ? AND "
                        + "             FIRSTNAME = ? AND "
                        + "             TYP = ? "
                        
                        );
                
                // dataId
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                
                _stmt.setObject(1, dataId.getElemkey(), java.sql.Types.CHAR);
                
                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                
                _stmt.setObject(2, dataId.getName(), java.sql.Types.VARCHAR);
                
                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                
                _stmt.setObject(3, dataId.getFirstname(), java.sql.Types.VARCHAR);
                
                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                
                _stmt.setObject(4, dataId.getTyp(), java.sql.Types.CHAR);
                ResultSet result = _stmt.executeQuery();
                
                // No matching row raises METHOD_NO_RESULTS; if several rows match, only the first
                // is read.
                if (!result.next()) {
                    _stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }
                
                // Values go through the loading setters so no modifiedFlags are raised; wasNull
                // then applies null when the column just read held SQL NULL.
                setTitleValue(result.getString(1));
                if (result.wasNull()) {
                    setTitleValue(null);
                }
                
                setEmailValue(result.getString(2));
                if (result.wasNull()) {
                    setEmailValue(null);
                }
                
                setMailDateValue(result.getDate(3));
                if (result.wasNull()) {
                    setMailDateValue(null);
                }
                
                setMailKeyValue(result.getString(4));
                if (result.wasNull()) {
                    setMailKeyValue(null);
                }
                
                _stmt.close();
            }
            catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            }
            finally {
                try {
                    // closing the statement also closes its result set
                    if (_stmt != null) {
                        _stmt.close();
                    }
                }
                catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            
            // The loaded values equal the row, so all change tracking is cleared before the
            // retrieve-complete event.
            setModified(false);
            _poSupport.fireRetrieveComplete("retrieve()", null);
            return;
        }
        
        _putOnBackgroundThread("retrieve()", new Object[] {});
    }
    
    /**
     * Called when any key part changed, so update() and update(dataId) write all four non-key
     * columns.
     */
    private void markAllChanged() {
        for (int i = 0; i < modifiedFlags.length; i++) {
            modifiedFlags[i] = true;
        }
    }
    
    /**
     * Replaces the key object, repoints the adapter, marks the object modified with every key flag
     * set, then fires dataId and one event per key part with old and new values. Null is rejected
     * before anything changes.
     */
    private void setDataId(AuthorDataId newDataId) {
        if (newDataId == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }
        
        AuthorDataId oldDataId = dataId;
        dataId = newDataId;
        dataIdAdapter.setSource(dataId);
        setModified(true);
        for (int i = 0; i < dataId.modifiedFlags.length; i++) {
            dataId.modifiedFlags[i] = true;
        }
        
        firePropertyChange("dataId", oldDataId, newDataId);
        firePropertyChange("elemkey", oldDataId.getElemkey(), newDataId.getElemkey());
        firePropertyChange("name", oldDataId.getName(), newDataId.getName());
        firePropertyChange("firstname", oldDataId.getFirstname(), newDataId.getFirstname());
        firePropertyChange("typ", oldDataId.getTyp(), newDataId.getTyp());
    }
    
    /**
     * Static, so it affects every Author; setting null removes the override and restores the
     * per-object fallback.
     */
    public static void setDatastore(DatastoreJDBC newDatastore) {
        datastore = newDatastore;
    }
    
    /**
     * Public setter: raises flag 1 and the modified state so the next update() includes E_MAIL,
     * then fires e_mail with the old and new value.
     */
    public final void setEmail(String newEmail) {
        String oldEmail = email;
        modifiedFlags[1] = true;
        email = newEmail;
        setModified(true);
        _changes.firePropertyChange("e_mail", oldEmail, newEmail);
    }
    
    /**
     * User-facing key change, delegated to dataId's public setter rather than its update* setter.
     */
    public final void changeElemkey(String newElemkey) {
        dataId.setElemkey(newElemkey);
        return;
    }
    
    public final void changeFirstname(String newFirstname) {
        dataId.setFirstname(newFirstname);
        return;
    }
    
    /**
     * Raises flag 2 so the next update() includes MAILDATE.
     */
    public final void setMailDate(Date newMailDate) {
        Date oldMailDate = mailDate;
        modifiedFlags[2] = true;
        mailDate = newMailDate;
        setModified(true);
        _changes.firePropertyChange("maildate", oldMailDate, newMailDate);
    }
    
    /**
     * Raises flag 3 so the next update() includes MAILKEY.
     */
    public final void setMailKey(String newMailKey) {
        String oldMailKey = mailKey;
        modifiedFlags[3] = true;
        mailKey = newMailKey;
        setModified(true);
        _changes.firePropertyChange("mailkey", oldMailKey, newMailKey);
    }
    
    @Override
    public final void setModified(boolean yesBoolean) {
        // Only clearing cascades: false resets the key's modified state and every column flag,
        // while true sets just the base flag and leaves the column flags as they are.
        if (!yesBoolean) {
            dataId.setModified(false);
            for (int i = 0; i < modifiedFlags.length; i++) {
                modifiedFlags[i] = false;
            }
        }
        
        super.setModified(yesBoolean);
    }
    
    public final void changeName(String newName) {
        dataId.setName(newName);
        return;
    }
    
    public final void setObjectDataId(PODataId newDataId) {
        // The cast throws ClassCastException for any other PODataId type; null passes the cast and
        // is then rejected by setDataId.
        setDataId((AuthorDataId)newDataId);
    }
    
    public static void setTablePrefix(String newTablePrefix) {
        // Normalizes the prefix: null resets it to empty, "LIB" becomes "LIB." and "LIB." stays as
        // is, so statements name LIB.AUTHOR.
        if (newTablePrefix == null) {
            tablePrefix = "";
            return;
        }
        
        if (newTablePrefix.equals("") || newTablePrefix.endsWith(".")) {
            tablePrefix = newTablePrefix;
            return;
        }
        
        tablePrefix = newTablePrefix + '.';
    }
    
    public final void setTitle(String newTitle) {
        String oldTitle = title;
        // Raises flag 0 so the next update() includes TITRE.
        modifiedFlags[0] = true;
        title = newTitle;
        setModified(true);
        _changes.firePropertyChange("titre", oldTitle, newTitle);
    }
    
    public final void changeTyp(String newTyp) {
        dataId.setTyp(newTyp);
        return;
    }
    
    @Override
    public final String toString() {
        // Uses a dot as the delimiter.
        return toString(".");
    }
    
    public final String toString(String delimiter) {
        // Joins all eight values in getAttributes order, with nulls appearing as the text null.
        // With key parts K1, N, F, A and no other values, toString() gives
        // K1.N.F.A.null.null.null.null.
        StringBuilder buffer = new StringBuilder();
        buffer.append(dataId.getElemkey()).append(delimiter);
        
        buffer.append(dataId.getName()).append(delimiter);
        
        buffer.append(dataId.getFirstname()).append(delimiter);
        
        buffer.append(dataId.getTyp()).append(delimiter);
        
        buffer.append(title).append(delimiter);
        
        buffer.append(email).append(delimiter);
        
        buffer.append(String.valueOf(mailDate)).append(delimiter);
        
        buffer.append(mailKey);
        
        return buffer.toString();
    }
    
    /**
     * Writes only the non-key columns whose flags are set, to the row found by the current key; it
     * refuses to run with NO_CHANGES_MADE when isModified is false.
     */
    public final void update() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                
                if (!isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }
                
                // If any key part changed, all four non-key columns are included, as in
                // update(dataId).
                if (dataId.isModified()) {
                    markAllChanged();
                }
                
                // The generated statement must list the flagged columns in flag order followed by
                // the four key columns, because that is the order bound below. With title and
                // mailKey flagged: title 1, mailKey 2, key 3 to 6.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
                int index = 1;
                
                if (modifiedFlags[0]) {
                    if (title == null) {
                        _stmt.setNull(index++, java.sql.Types.VARCHAR);
                    }
                    else {
                        if (title.length() > 40) {
                            throw new DAException("INVALID_LENGTH", "titre");
                        }
                        
                        _stmt.setObject(index++, title, java.sql.Types.VARCHAR);
                    }
                }
                
                if (modifiedFlags[1]) {
                    if (email == null) {
                        _stmt.setNull(index++, java.sql.Types.VARCHAR);
                    }
                    else {
                        if (email.length() > 70) {
                            throw new DAException("INVALID_LENGTH", "e_mail");
                        }
                        
                        _stmt.setObject(index++, email, java.sql.Types.VARCHAR);
                    }
                }
                
                if (modifiedFlags[2]) {
                    if (mailDate == null) {
                        _stmt.setNull(index++, java.sql.Types.DATE);
                    }
                    else {
                        _stmt.setDate(index++, mailDate);
                    }
                }
                
                if (modifiedFlags[3]) {
                    if (mailKey == null) {
                        _stmt.setNull(index++, java.sql.Types.CHAR);
                    }
                    else {
                        if (mailKey.length() > 10) {
                            throw new DAException("INVALID_LENGTH", "mailkey");
                        }
                        
                        _stmt.setObject(index++, mailKey, java.sql.Types.CHAR);
                    }
                }
                
                if (dataId.getElemkey() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
                }
                
                if (dataId.getElemkey().length() > 10) {
                    throw new DAException("INVALID_LENGTH", "elemkey");
                }
                
                _stmt.setObject(index++, dataId.getElemkey(), java.sql.Types.CHAR);
                
                if (dataId.getName() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                }
                
                if (dataId.getName().length() > 40) {
                    throw new DAException("INVALID_LENGTH", "name");
                }
                
                _stmt.setObject(index++, dataId.getName(), java.sql.Types.VARCHAR);
                
                if (dataId.getFirstname() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                }
                
                if (dataId.getFirstname().length() > 30) {
                    throw new DAException("INVALID_LENGTH", "firstname");
                }
                
                _stmt.setObject(index++, dataId.getFirstname(), java.sql.Types.VARCHAR);
                
                if (dataId.getTyp() == null) {
                    throw new DAException("COLUMN_NOT_NULLABLE", "typ");
                }
                
                if (dataId.getTyp().length() > 1) {
                    throw new DAException("INVALID_LENGTH", "typ");
                }
                
                _stmt.setObject(index, dataId.getTyp(), java.sql.Types.CHAR);
                int n = _stmt.executeUpdate();
                
                // The statement is closed in the finally block, which also covers these row
                // count errors.
                if (n == 0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                
                if (n > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            }
            catch (SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            }
            finally {
                try {
                    // the statement is not prepared yet when an early check fails
                    if (_stmt != null) {
                        _stmt.close();
                    }
                }
                catch (SQLException e) {
                    throw new DAException("ERROR_IN_METHOD", "update() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            
            // Flags are cleared only after a successful write; on failure they remain set so a
            // retry sends the same columns.
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
            return;
        }
        
        // Queued with null arguments, unlike the other operations, which pass an empty array.
        _putOnBackgroundThread("update()", null);
    }
}
