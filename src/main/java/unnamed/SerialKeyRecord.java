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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Persistent object for a row of the table <code>tkeynber</code>.
 * Statement parameters are bound with SQL type 1 (<code>java.sql.Types.CHAR</code>).
 */
public final class SerialKeyRecord extends PersistentObject implements Serializable, Cloneable {

    /**
     * This is shared by all instances that have no datastore of their own.
     */
    private static DatastoreJDBC defaultDatastore;

    private static String tablePrefix = "";

    private DepUserKey dataId;

    /**
     * Being transient, the adapter is not serialized; readObject rebuilds it on a deserialized
     * instance.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;

    private String serialCode = null;

    /**
     * There is one flag per non-key column passed to the generator, and index 0 is serialcod. If
     * columns are added there, this array must grow to the same length.
     */
    private boolean[] changedFlags = { false };


    /**
     * The generator is given the table, the key columns, the non-key columns and the WHERE
     * columns. The statements it builds for update() and update(dataId) are bound below by
     * position, so the order of the setObject calls must follow its placeholder order.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator(
            "tkeynber",
            new String[]{"depcod", "usercod"},
            new String[]{"serialcod"},
            new String[]{"depcod", "usercod"},
            null);


    /**
     * Create a new <code>SerialKeyRecord</code> for the default
     * <code>DatastoreJDBC</code>
     *
     * @see DatastoreJDBC
     */
    public SerialKeyRecord() {
        // With no datastore of its own, getCurrentDatastore() falls back to the default or
        // application datastore.
        this(null, null);
    }

    /**
     * Create a <code>SerialKeyRecord</code> instance for the specified
     * <code>DatastoreJDBC</code>
     *
     * @see DatastoreJDBC
     */
    public SerialKeyRecord(DatastoreJDBC dsjdbc) {
        this(null, dsjdbc);
    }

    /**
     * Private constructor for the <code>SerialKeyRecord</code> object
     *
     * @param id  the <code>PODataId</code> for the new instance
     * @param dsjdbc  the <code>DatastoreJDBC</code> for the new instance
     * @see DatastoreJDBC
     */
    private SerialKeyRecord(DepUserKey id, DatastoreJDBC dsjdbc) {
        super(dsjdbc);

        // A null id gets an empty key, to be filled through setDepcod and setUsercod.
        if (id == null) {
            dataId = new DepUserKey();
        }
        else {
            dataId = id;
        }

        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId,this);
    }

    /**
     * Rebuilds the adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId,this);
    }


    /**
     * Performs the named operation (<code>retrieve()</code>, <code>add()</code>,
     * <code>delete()</code>, <code>updateAll()</code>, <code>update(dataId)</code>
     * or <code>update()</code>), either directly or by putting it on the
     * background thread when the object is asynchronous.
     *
     * @param opName  the name of the operation being performed
     * @param args  any arguments for the operation
     */
    public final void _executeAction(String opName, Object[] args) {

        // The opName strings must match exactly those passed to _putOnBackgroundThread. The
        // background thread calls back here with the same name. retrieve(), add() and update()
        // delegate to their public methods; delete(), updateAll() and update(dataId) run inline.
        if (opName.equals("retrieve()")) {
            retrieve();
        }
        else if (opName.equals("add()")) {
            add();
        }
        else if (opName.equals("delete()")) {
            SerialKeyRecord _localPO=this;
            // This runs now when already on the background thread or when the object is
            // synchronous. Otherwise the operation is queued and comes back here on the background
            // thread.
            if (_onBackground() || !isAsynchronous()) {
                try {
                    if (getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }

                    // Table and column names are quoted, so they match case exactly. The prefix
                    // goes unquoted in front of the quoted table name.
                    _stmt = getCurrentDatastore().getConnection()
                    .prepareStatement(

                        "DELETE FROM "+ tablePrefix+"\"tkeynber\" WHERE "+
                        "             \"depcod\" = ? AND "+
                        "             \"usercod\" = ? "
                    );
                    if (_localPO.dataId.getDepcod() == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                    }
                    // Length limits are depcod 2, usercod 3 and serialcod 5 characters. A value
                    // such as "ABC" for depcod fails with INVALID_LENGTH before the statement
                    // runs.
                    if (_localPO.dataId.getDepcod().length() > 2) {
                        throw new DAException("INVALID_LENGTH","depcod");
                    }
                    _stmt.setObject(1,_localPO.dataId.getDepcod(),1);

                    if (_localPO.dataId.getUsercod() == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                    }
                    if (_localPO.dataId.getUsercod().length() > 3) {
                        throw new DAException("INVALID_LENGTH","usercod");
                    }
                    _stmt.setObject(2,_localPO.dataId.getUsercod(),1);

                    int rowsChanged;
                    // Exactly one row must be affected. Zero and several rows both throw, and the
                    // statement is closed first; the finally block below closes it as well on the
                    // other error paths.
                    if ((rowsChanged=_stmt.executeUpdate())==0) {
                        _stmt.close();
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    }
                    else if (rowsChanged > 1) {
                        _stmt.close();
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                    else {
                        _stmt.close();
                    }

                }
                catch (SQLException __SQLex) {
                    throw new DAException("ERROR_IN_METHOD",
                    "delete() ",__SQLex);
                }
                finally {
                    // This runs on every path, thrown ones included. Busy is always reset, so the
                    // object can run another operation.
                    closeStatement();
                    _stmt=null;
                    _setBusy(false);
                }
                // This is reached only when no exception was thrown. A failed delete leaves the
                // modified state as it was and fires no completion event.
                setModified(false);
                _poSupport.fireUpdateComplete("delete()", null);
            }
            else {
                _putOnBackgroundThread("delete()",new Object[]
                { } );
            }
        }
        else if (opName.equals("updateAll()")) {
            SerialKeyRecord _localPO=this;
            if (_onBackground() || !isAsynchronous()) {
                try {
                    if (getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }
                    _stmt = getCurrentDatastore().getConnection()
                    .prepareStatement(
                        "UPDATE " + tablePrefix+"\"tkeynber\" SET "+
                        "                   \"serialcod\" = ?"+
                        "         WHERE "+
                        "             \"depcod\" = ? AND "+
                        "             \"usercod\" = ? "
                    );
                    // updateAll() writes serialcod whether or not its changed flag is set, so it
                    // must be non-null even if never edited.
                    if (_localPO.serialCode == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","serialcod");
                    }
                    if (_localPO.serialCode.length() > 5) {
                        throw new DAException("INVALID_LENGTH","serialcod");
                    }
                    _stmt.setObject(1,_localPO.serialCode,1);

                    if (_localPO.dataId.getDepcod() == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                    }
                    if (_localPO.dataId.getDepcod().length() > 2) {
                        throw new DAException("INVALID_LENGTH","depcod");
                    }
                    _stmt.setObject(2,_localPO.dataId.getDepcod(),1);

                    if (_localPO.dataId.getUsercod() == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                    }
                    if (_localPO.dataId.getUsercod().length() > 3) {
                        throw new DAException("INVALID_LENGTH","usercod");
                    }
                    _stmt.setObject(3,_localPO.dataId.getUsercod(),1);

                    int rowsChanged;
                    if ((rowsChanged=_stmt.executeUpdate())==0) {
                        _stmt.close();
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    }
                    else if (rowsChanged > 1) {
                        _stmt.close();
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                    else {
                        _stmt.close();
                    }

                }
                catch (SQLException __SQLex) {
                    throw new DAException("ERROR_IN_METHOD",
                    "updateAll() ",__SQLex);
                }
                finally {
                    closeStatement();
                    _stmt=null;
                    _setBusy(false);
                }
                setModified(false);
                _poSupport.fireUpdateComplete("updateAll()", null);
            }
            else {
                _putOnBackgroundThread("updateAll()",new Object[]
                { } );
            }
        }
        else if (opName.equals("update(dataId)")) {
            // args must hold at least one element. The value is only checked for null on the
            // executing path, so a null id is queued as it is and rejected later on the background
            // thread.
            DepUserKey pCpodataid = (DepUserKey)args[0];
            SerialKeyRecord _localPO=this;
            if (_onBackground() || !isAsynchronous()) {
                try {
                    if (getCurrentDatastore() == null) {
                        throw new DAException("NO_CONNECT_EXIST");
                    }
                    // JDBC parameter indexes start at 1. i advances past each value bound, and the
                    // last bind uses i without incrementing.
                    int i = 1;
                    if (pCpodataid == null) {
                        throw new DAException("CANT_SET_DATAID_NULL");
                    }
                    // A changed key marks every non-key column as changed. The generated statement
                    // then sets serialcod too, so it is bound and checked for null and length
                    // below.
                    if (dataId.isModified()) {
                        markAllChanged();
                    }
                    _stmt = getCurrentDatastore().getConnection()
                    .prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix,changedFlags));

                    // The new key values are bound first, as SET values. The current dataId's
                    // values follow as the WHERE match, so the row is found by its old key.
                    if (pCpodataid.getDepcod() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                    }
                    if (pCpodataid.getDepcod().length() > 2) {
                        throw new DAException("INVALID_LENGTH","depcod");
                    }
                    _stmt.setObject(i++, pCpodataid.getDepcod(), 1);
                    if (pCpodataid.getUsercod() == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                    }
                    if (pCpodataid.getUsercod().length() > 3) {
                        throw new DAException("INVALID_LENGTH","usercod");
                    }
                    _stmt.setObject(i++, pCpodataid.getUsercod(), 1);
                    if (changedFlags[0]) {
                        if (_localPO.serialCode == null) {
                            throw new DAException("COLUMN_NOT_NULLABLE","serialcod");
                        }
                        if (_localPO.serialCode.length() > 5) {
                            throw new DAException("INVALID_LENGTH","serialcod");
                        }
                        _stmt.setObject(i++, _localPO.serialCode, 1);
                    }
                    if (_localPO.dataId.getDepcod() == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                    }
                    if (_localPO.dataId.getDepcod().length() > 2) {
                        throw new DAException("INVALID_LENGTH","depcod");
                    }
                    _stmt.setObject(i++,_localPO.dataId.getDepcod(),1);
                    if (_localPO.dataId.getUsercod() == null)  {
                        throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                    }
                    if (_localPO.dataId.getUsercod().length() > 3) {
                        throw new DAException("INVALID_LENGTH","usercod");
                    }
                    _stmt.setObject(i,_localPO.dataId.getUsercod(),1);
                    int rowsChanged;
                    if ((rowsChanged=_stmt.executeUpdate())==0) {
                        throw new DAException("METHOD_AFFCTD_NOROWS");
                    }
                    else if (rowsChanged > 1) {
                        throw new DAException("METHOD_AFFCTD_MULTROWS");
                    }
                    else {
                        // the row now carries the new key, so switch to the new data id
                        setDataId(pCpodataid);
                    }
                }
                catch (SQLException __SQLex) {
                    throw new DAException("ERROR_IN_METHOD",
                    "update(dataId) ",__SQLex);
                }
                finally {
                    // This finally block closes the statement itself and reports a failed close.
                    // This also covers the exceptions thrown after executeUpdate.
                    try {
                        if (_stmt != null) {
                            _stmt.close();
                        }
                    } catch (SQLException __SQLEx) {
                        throw new DAException("ERROR_IN_METHOD",
                        "update(dataId) ",__SQLEx);
                    }
                    _stmt=null;
                    _setBusy(false);
                }
                // setDataId has just set the modified state and every key flag to true. This call
                // must come after it to clear them again, so the object ends up unmodified under
                // its new key.
                setModified(false);
                _poSupport.fireUpdateComplete("update(dataId)", null);
            }
            else {
                _putOnBackgroundThread("update(dataId)",new Object[]
                { pCpodataid } );
            }
        }
        else if (opName.equals("update()")) {
            update();
        }
    }

    /**
     * @see com.ibm.ivj.eab.dab.PersistentObject#_setBusy
     */
    protected final void _setBusy(boolean busy) {
        super._setBusy(busy);
    }

    /**
     * This store leaves changedFlags and the modified state untouched. A value loaded by
     * retrieve() therefore does not count as a change, unlike setSerialCode(). The event fires
     * only while attribute events are being sent.
     */
    private void storeSerialCode(String pscodediteur) {
        if (_sendingAttributeEvents) {
            String __oldSerialCode = serialCode;
            serialCode = pscodediteur;
            _changes.firePropertyChange("serialcod", __oldSerialCode, pscodediteur);
        }
        else {
            serialCode = pscodediteur;
        }
    }

    /**
     * This operation inserts this object as a new row into the table
     * <code>tkeynber</code>, either <code>synchronously</code> or
     * <code>asynchronously</code>.
     */
    public final void add() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                _stmt = getCurrentDatastore().getConnection()
                .prepareStatement(
                    "INSERT INTO " + tablePrefix+"\"tkeynber\" ("+
                        "                   \"depcod\"," +
                        "                   \"usercod\"," +
                        "                   \"serialcod\" )" +
                        "           VALUES (?," +
                        "                   ?,"+
                        "                   ?) "


                );
                if (dataId.getDepcod() == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                }
                if (dataId.getDepcod().length() > 2) {
                    throw new DAException("INVALID_LENGTH","depcod");
                }
                _stmt.setObject(1,dataId.getDepcod(),1);

                if (dataId.getUsercod() == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                }
                if (dataId.getUsercod().length() > 3) {
                    throw new DAException("INVALID_LENGTH","usercod");
                }
                _stmt.setObject(2,dataId.getUsercod(),1);

                if (serialCode == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","serialcod");
                }
                if (serialCode.length() > 5) {
                    throw new DAException("INVALID_LENGTH","serialcod");
                }
                _stmt.setObject(3,serialCode,1);


                int rowsChanged;
                if ((rowsChanged=_stmt.executeUpdate())==0) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                else if (rowsChanged > 1) {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                else {
                    _stmt.close();
                }

            }
            catch (SQLException __SQLex) {
                throw new DAException("ERROR_IN_METHOD",
                "add() ",__SQLex);
            }
            finally {
                closeStatement();
                _stmt=null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("add()", null);
        }
        else {
            _putOnBackgroundThread("add()",new Object[]
            { } );
        }
    }

    /**
    * Creates and returns a copy of the SerialKeyRecord object
    * @see com.ibm.ivj.eab.dab.PersistentObject#clone()
    * @return a copy of this SerialKeyRecord
    */
    public final Object clone() {
        // The key is cloned and the datastore shared. The copy gets a fresh changedFlags array
        // with every flag false.
        SerialKeyRecord pOclone = new SerialKeyRecord((DepUserKey)dataId.clone(), getObjectsDatastore());
        pOclone.serialCode = serialCode;

        return pOclone;
    }

    /**
    * Compares the specified Object with this SerialKeyRecord for equality
    * <p>
    * Returns whether or not this SerialKeyRecord contains the same attributes
    * and values of the specified Object.
    *
    * @return boolean 
    * @param pObject the object to compare with
    */
    public final boolean equals(Object pObject) {
        // A null argument is not an instance, so it yields false.
        if (!(pObject instanceof SerialKeyRecord)) {
            return false;
        }

        SerialKeyRecord pOEquals = (SerialKeyRecord)pObject;

        if (!dataId.equals(pOEquals.dataId)) {
            return false;
        }

        // The reference test covers both values being null, which counts as equal. One null and
        // one not counts as different.
        if (serialCode != pOEquals.serialCode) {
            if (serialCode !=null && pOEquals.serialCode != null) {
                if (!serialCode.equals(pOEquals.serialCode)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns an array of attributes for this SerialKeyRecord
     *
     * @return Object[]
     */
    public final Object[] getAttributes() {
        // The order is depcod, usercod, serialcod, the same order as getAttributeStrings() and
        // toString().
        Object[] pCObject = new Object[3];
        pCObject[0] = dataId.getDepcod();
        pCObject[1] = dataId.getUsercod();
        pCObject[2] = serialCode;
        return pCObject;
    }

    /**
     * Returns an array of string representations of the attributes of
     * this SerialKeyRecord
     *
     * @return String[]
     */
    public final String[] getAttributeStrings() {
        String pCString[] = new String[3];
        pCString[0] = dataId.getDepcod();
        pCString[1] = dataId.getUsercod();
        pCString[2] = serialCode;
        return pCString;
    }

    /**
     * Accesses the current <code>datastore</code> of this object: its own
     * datastore, else the default one, else the application datastore.
     *
     * @return DatastoreJDBC
     */
    public final DatastoreJDBC getCurrentDatastore() {
        // The lookup order is this object's own datastore, then the class-wide default, then the
        // application datastore.
        if (getObjectsDatastore() != null) {
            return getObjectsDatastore();
        }
        else if (defaultDatastore != null) {
            return defaultDatastore;
        }
        else {
            return DatastoreJDBC.getApplicationDatastore();
        }
    }

    /**
     * Gets a depcod
     *
     * @return String
     */
    public final String getDepcod() {
        return dataId.getDepcod();
    }

    /**
     * Gets this object's <code>persistent object data id</code>, which holds
     * the primary key columns of the table.
     *
     * @return PODataId 
     */
    public final PODataId getObjectDataId() {
        return dataId;
    }

    /**
     * Return the prefix prepended to generated SQL to locate
     * the correct table object.
     *
     * @return java.lang.String
     */
    public static String getTablePrefix() {
        return tablePrefix;
    }

    public final String getSerialCode() {
        return serialCode;
    }

    public final String getUsercod() {
        return dataId.getUsercod();
    }

    /**
     * Return whether this object has a dataID
     *
     * @return boolean 
     */
    public final boolean hasDataId() {
        // Every instance holds a data id, created in the constructor if none is given.
        return true;
    }

    /**
     * Indicates whether any attributes have been changed.
     *
     * @return boolean 
     * @see #setModified
     */
    public final boolean isModified() {
        // A change to the key columns counts as a change to the object.
        if (super.isModified() || dataId.isModified()) {
                return true;
        }
        else {
            return false;
        }
    }

    /**
     * Check to see if the object is a read only table
     *
     * @return boolean 
     */
    public final boolean isReadOnly() {
        return false;
    }

    /**
     * This operation looks for a row in the table <code>tkeynber</code>
     * matching the primary key columns and retrieves the other columns,
     * either <code>synchronously</code> or <code>asynchronously</code>.
     */
    public final void retrieve() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                _stmt = getCurrentDatastore().getConnection()
                .prepareStatement(

                    "SELECT              \"serialcod\"         FROM " + tablePrefix+"\"tkeynber\" WHERE "+
                    "             \"depcod\" = ? AND "+
                    "             \"usercod\" = ? "
                );
                if (dataId.getDepcod() == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                }
                if (dataId.getDepcod().length() > 2) {
                    throw new DAException("INVALID_LENGTH","depcod");
                }
                _stmt.setObject(1,dataId.getDepcod(),1);

                if (dataId.getUsercod() == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                }
                if (dataId.getUsercod().length() > 3) {
                    throw new DAException("INVALID_LENGTH","usercod");
                }
                _stmt.setObject(2,dataId.getUsercod(),1);

                ResultSet _rSet;
                // A missing row throws METHOD_NO_RESULTS. Only the first row is read.
                if (!(_rSet=_stmt.executeQuery()).next()) {
                    _stmt.close();
                    throw new DAException("METHOD_NO_RESULTS");
                }
                storeSerialCode(_rSet.getString(1));
                // wasNull refers to the column read just before, so it must follow getString(1)
                // directly.
                if (_rSet.wasNull()) {
                    storeSerialCode(null);
                }

                _rSet.close();
                _stmt.close();

            }
            catch (SQLException __SQLex) {
                throw new DAException("ERROR_IN_METHOD",
                "retrieve() ",__SQLex);
            }
            finally {
                closeStatement();
                _stmt=null;
                _setBusy(false);
            }
            setModified(false);
            // Retrieval fires a retrieve-complete event; the write operations fire
            // update-complete.
            _poSupport.fireRetrieveComplete("retrieve()", null);
        }
        else {
            _putOnBackgroundThread("retrieve()",new Object[]
            { } );
        }
    }

    private void markAllChanged() {
        for(int i=0;i< changedFlags.length;i++) {
            changedFlags[i] = true;
        }
    }

    /**
     * Closes the current statement, if any, keeping the outcome of the call.
     */
    private void closeStatement() {
        try {
            if (_stmt != null) {
                _stmt.close();
            }
        } catch (SQLException __SQLEx) {
            // A close failure does not replace the outcome of the database call.
        }
    }

    /**
     * Set this <code>persistent object data id</code>, which holds the entire
     * primary key of this object, and fire the matching property changes.
     *
     * @param pCSerialKeyRecord  the <code>persistent object data id</code>
     * @see #getObjectDataId
     */
    private void setDataId(DepUserKey pCSerialKeyRecord) {
        if (pCSerialKeyRecord == null) {
            throw new DAException("CANT_SET_DATAID_NULL");
        }

        DepUserKey oldDataId = dataId;

        dataId = pCSerialKeyRecord;

        // The adapter is pointed at the new id, so property changes from it reach this object's
        // listeners.
        dataIdAdapter.setSource(dataId);

        setModified(true);
        // Every key flag on the new id is set, so the key is reported as modified.
        for(int i=0;i<dataId.changed.length;i++) {
            dataId.changed[i] = true;
        }

        // Events fire after the swap, with old values taken from the replaced id.
        firePropertyChange("dataId",oldDataId,pCSerialKeyRecord);
        firePropertyChange("depcod",oldDataId.getDepcod(),pCSerialKeyRecord.getDepcod());
        firePropertyChange("usercod",oldDataId.getUsercod(),pCSerialKeyRecord.getUsercod());

    }

    /**
     * Specify the <code>DatastoreJDBC</code> used by all
     * <code>SerialKeyRecord</code> objects that have no datastore of their own
     */
    public static void setDefaultDatastore(DatastoreJDBC pDatastorejdbc) {
        defaultDatastore = pDatastorejdbc;
    }

    /**
     * Sets a depcod
     *
     * @param pscode  the PK attribute
     */
    public final void setDepcod(String pscode) {
        dataId.setDepcod(pscode);
    }

    /**
     * Sets the modified state; when false, all modified flags are
     * reset to their initial state as well.
     *
     * @param flag  a boolean value to set the modified flag to
     * @see #isModified
     */
    public final void setModified(boolean flag) {
        // Clearing resets the key flags and changedFlags as well. Setting true leaves the
        // individual flags as they are.
        if (!flag) {
            // if false set all of the modified flags to false
            dataId.setModified(false);
            for(int i=0;i< changedFlags.length;i++) {
                changedFlags[i] = false;
            }
        }
        super.setModified(flag);
    }

    /**
     * Set this <code>persistent object data id</code>.
     *
     * @param pcdataid  the <code>persistent object data id</code>
     * @see #getObjectDataId
     */

    public final void setObjectDataId(PODataId pcdataid) {
        setDataId((DepUserKey) pcdataid);
    }

    /**
     * Specify the prefix to prepend to the table name in generated SQL
     * to locate the correct table.
     *
     * @param newtablePrefix java.lang.String
     */
    public static void setTablePrefix(java.lang.String newtablePrefix) {
        // null becomes "". "" or a value ending in "." is kept, and anything else gets "."
        // appended. "SCHEMA" becomes "SCHEMA.", and "SCHEMA." stays as it is. The prefix is
        // static, so it applies to every instance.
        if (newtablePrefix == null) {
            tablePrefix = "";
        }
        else if (newtablePrefix.equals("") || newtablePrefix.endsWith(".")) {
            tablePrefix = newtablePrefix;
        }
        else {
            tablePrefix = newtablePrefix + ".";
        }
    }

    /**
     * Sets a serialCode
     *
     * @param pscodediteur 
     *  the new value of the NOT NULL attribute
     */
    public final void setSerialCode(String pscodediteur) {
        // Copy old value
        String __oldSerialCode = serialCode;

        // Mark the flag
        changedFlags[0]=true;

        // No null or length check is made here. Those limits apply only when the value is written
        // by add(), update() or updateAll().
        serialCode = pscodediteur;

        // Mark the object as changed
        setModified(true);

        _changes.firePropertyChange("serialcod", __oldSerialCode, pscodediteur);
    }

    /**
     * Sets a usercod
     *
     * @param pcuserid 
     *  the PK attribute
     */
    public final void setUsercod(String pcuserid) {
        dataId.setUsercod(pcuserid);
    }

    /**
     * Returns a "string" representation of this SerialKeyRecord
     * <p>
     * Fields are separated by a period (.)
     *
     * @return String 
     */
    public final String toString() {
        return toString(".");
    }

    /**
     * Returns a "string" representation of this SerialKeyRecord with a custom
     * delimiter.
     *
     * @return String 
     * @param ps delimiter string to use to separate fields
     */
    public final String toString(String ps) {
        // Null fields print as "null". With depcod "01", usercod "ABC" and serialCode "12345" the
        // result is "01.ABC.12345".
        return new StringBuilder().append(dataId.getDepcod()).append(ps).append(dataId.getUsercod()).append(ps).append(serialCode).toString();
    }

    /**
     * This operation updates the changed non-primary key columns
     * in the table <code>tkeynber</code> based upon
     * an exact match to the primary keys.
     */
    public final void update() {
        if (_onBackground() || !isAsynchronous()) {
            try {
                if (getCurrentDatastore() == null) {
                    throw new DAException("NO_CONNECT_EXIST");
                }
                // Calling update() with nothing changed throws NO_CHANGES_MADE rather than running
                // an empty statement.
                if (!isModified()) {
                    throw new DAException("NO_CHANGES_MADE");
                }
                int i = 1;
                // If any key column changed, all non-key columns are written as well. Skipping
                // this would leave changedFlags[0] false, and the generated statement would have
                // no serialcod placeholder.
                if (dataId.isModified()) {
                    markAllChanged();
                }
                _stmt = getCurrentDatastore().getConnection()
                .prepareStatement(sqlGenerator.genUpdate(tablePrefix,changedFlags));

                // serialcod is bound only when its flag is set, matching the SET list produced
                // from changedFlags.
                if (changedFlags[0]) {
                    if (serialCode == null) {
                        throw new DAException("COLUMN_NOT_NULLABLE","serialcod");
                    }
                    if (serialCode.length() > 5) {
                        throw new DAException("INVALID_LENGTH","serialcod");
                    }
                    _stmt.setObject(i++, serialCode, 1);
                }
                if (dataId.getDepcod() == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","depcod");
                }
                if (dataId.getDepcod().length() > 2) {
                    throw new DAException("INVALID_LENGTH","depcod");
                }
                _stmt.setObject(i++,dataId.getDepcod(),1);
                if (dataId.getUsercod() == null)  {
                    throw new DAException("COLUMN_NOT_NULLABLE","usercod");
                }
                if (dataId.getUsercod().length() > 3) {
                    throw new DAException("INVALID_LENGTH","usercod");
                }
                _stmt.setObject(i,dataId.getUsercod(),1);
                int rowsChanged;
                if ((rowsChanged=_stmt.executeUpdate())==0) {
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                else if (rowsChanged > 1) {
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
            }
            catch (SQLException __SQLex) {
                throw new DAException("ERROR_IN_METHOD",
                "update() ",__SQLex);
            }
            finally {
                try {
                    if (_stmt != null) {
                        _stmt.close();
                    }
                } catch (SQLException __SQLEx) {
                    throw new DAException("ERROR_IN_METHOD",
                    "update() ",__SQLEx);
                }
                _stmt=null;
                _setBusy(false);
            }
            // The flags are cleared only after a successful write, so a failed update keeps its
            // pending changes.
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
        }
        else {
            _putOnBackgroundThread("update()",null);
        }
    }
}
