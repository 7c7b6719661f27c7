package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.SQLException;

/**
 * Persistent bean for one row of the "dappli" table. The key "primkey" is a CHAR of at most 10
 * characters and is held in a PersonKey. The columns "pgname" and "param" are VARCHARs of at most
 * 255 characters. Every statement method runs in the caller's thread when the object is
 * synchronous or already on the background thread. Otherwise it queues an action ID, which
 * _executeAction routes back to the same method.
 */
public final class PageParam extends PersistentObject implements Serializable, Cloneable {
    // Beans property keys
    private static final String PROP_PARAM = "param";
    private static final String PROP_PGNAME = "pgname";
    private static final String PROP_PRIMKEY = "primkey";
    private static final String PROP_DATAID = "dataId"; 

    // attributes
    private String pgName = null;
    private String param = null;
    // DataId and "dataId adapter"
    private PersonKey dataId;
    /**
     * Transient, so it is not serialized; the constructors and readObject create the adapter.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;

    // Datastore object attribute
    private static com.ibm.ivj.eab.dab.DatastoreJDBC defaultDatastore;

    // Table name prefix
    private static String tablePrefix = "";

    // Changed attribute indicators.
    private boolean[] changedFlags = {false,false};

    // DASQLGenerator: generates SQL statements at runtime.
    private static DASQLGenerator sqlGenerator = new DASQLGenerator(
        "dappli", 
        new String[] {"primkey"}, 
        new String[] {"pgname", "param"}, 
        new String[] {"primkey"}, 
        null);

    /**
     * PageParam constructor (no args).
     */
    public PageParam () { this(null, null); }

    /**
     * PageParam constructor given a datastore.
     */
    public PageParam (DatastoreJDBC lookasideDatastore) {
    // A null dataId makes the main constructor create an empty PersonKey.
    this(null, lookasideDatastore );
    }
    
    /**
     * PageParam constructor given a dataId and a datastore.
     */
    public PageParam (PersonKey dataId, DatastoreJDBC lookasideDatastore) {
         // The datastore passed here is the object's own, and getCurrentDatastore prefers it over
         // the class default and the application datastore.
         super (lookasideDatastore);
        // setup dataId variable
        if (dataId == null)
        this.dataId = new PersonKey();
        else this.dataId = dataId;

        // setup dataId adapter
        dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Rebuilds the transient adapter, which is not part of the serialized form.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        in.defaultReadObject();
        dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
    }

    /**
     * Executes the action named by actionID.
     */
    public final void _executeAction(java.lang.String actionID, java.lang.Object[] args) {
        // Perform each method based on protocol
        if (actionID.equals("retrieve()")) retrieve2();
        else if (actionID.equals("add()")) add2();
        else if (actionID.equals("delete()")) delete2();
        else if (actionID.equals("updateAll()")) updateAll2();
        else if (actionID.equals("update(dataId)")) update2((PersonKey)args[0]);
        else if (actionID.equals("update()")) update2();
    }

    /**
     * Overridden helper method to support asynch execution and synch conflict resolution for datastore access.
     *  @param newValue A boolean, true indicates object is busy in a datastore operation, false indicates not busy.
     */
    @Override
    protected final void _setBusy(boolean newValue) {
    super._setBusy(newValue);
    }

    /**
     * setParamNotifying
     */
    private void setParamNotifying(java.lang.String param) {
        java.lang.String locparam;

        // Used when loading from the row, so it neither sets a changed flag nor marks the object
        // modified. The event fires only while attribute events are enabled.
        if (_sendingAttributeEvents) {
            locparam = this.param;
            this.param = param;    
            _changes.firePropertyChange(PROP_PARAM,locparam,param);
        } else 
            this.param = param;
    }

    /**
     * setPgNameNotifying
     */
    private void setPgNameNotifying(java.lang.String pgname) {
        java.lang.String locpgname;

        // Same rule as setParamNotifying: loading pgname is not recorded as a change.
        if (_sendingAttributeEvents) {
            locpgname = this.pgName;
            this.pgName = pgname;    
            _changes.firePropertyChange(PROP_PGNAME,locpgname,pgname);
        } else 
            this.pgName = pgname;

    }

    /**
     * Inserts this object as a new row.
     */
    public final void add2() {
        // Handle asynchronous request.
        if (_onBackground() || !isAsynchronous()) {
            // A SQL failure is kept here and rethrown after the finally block, wrapped as
            // ERROR_IN_METHOD.
            SQLException sqlException = null;

            // Check if valid datastore exists
            try {
            if (getCurrentDatastore() == null)
                throw new DAException ("NO_CONNECT_EXIST");

            // Execute INSERT
            _stmt = getCurrentDatastore().getConnection()
            .prepareStatement (
                        "INSERT INTO "+tablePrefix+"\"dappli\" ("  +
                        "                   \"primkey\"," +
                         "                   \"pgname\"," +
                         "                   \"param\" )" +
                         "           VALUES (?," +
                        "                   ?," +
                        "                   ?) "
                        );

             // the key column is not nullable
             if (this.dataId.getKey() == null)
                throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
             // The key is bound as CHAR and is limited to 10 characters; pgname and param are
             // limited to 255.
             if (this.dataId.getKey().length()>10) 
            throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
                _stmt.setObject (1, this.dataId.getKey(), java.sql.Types.CHAR);

             if (this.pgName == null)
                _stmt.setNull(2,java.sql.Types.VARCHAR);
            else {
                if (this.pgName.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PGNAME);
                _stmt.setObject(2, this.pgName, java.sql.Types.VARCHAR);
            }
             if (this.param == null)
                _stmt.setNull(3,java.sql.Types.VARCHAR);
            else {
                if (this.param.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PARAM);
                _stmt.setObject(3, this.param, java.sql.Types.VARCHAR);
            }
                
                int result = _stmt.executeUpdate();
                // The insert must affect exactly one row; zero or several rows are reported as
                // DAException.
                if (result == 0) {
                   _stmt.close();
                  throw new DAException ("METHOD_AFFCTD_NOROWS");
                }
                else if (result > 1) {
                    _stmt.close();
                    throw new DAException ("METHOD_AFFCTD_MULTROWS");
                }
        _stmt.close();
            }
            // Handle SQL problems
            catch (SQLException e) {
                sqlException = e;
            }
            finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                }
                catch (SQLException e) {
                    if (sqlException == null)
                        sqlException = e;
                }
                _stmt = null;
                // A DAException is not caught by the SQLException handler, but this finally still
                // clears _stmt and the busy flag on every exit.
                _setBusy(false);
            }

            // Rethrow SQL problems
            if (sqlException != null)
                throw new DAException("ERROR_IN_METHOD", "add() ", sqlException);

            // Clear modified flag and call pseudo-command event
            setModified(false);
            // The modified state is cleared before the event so that listeners see the object as
            // saved.
            _poSupport.fireUpdateComplete("add()", null);
    }
    else 
        _putOnBackgroundThread("add()", new Object [] {});
    }
    /**
     * Clone Implementation.
     */
    @Override
    public final Object clone() {
    // The key is cloned so that key edits on the copy do not reach this object, while the
    // datastore is shared. The copy starts with all changed flags false.
    PageParam newObj = new PageParam((PersonKey)this.dataId.clone(), getObjectsDatastore());
    newObj.pgName = this.pgName;
    newObj.param = this.param;
    return newObj;
    }


    /**
     * Deletes the row of this object.
     */
    public final void delete2() {
        // Handle asynchronous request.
        if (_onBackground() || !isAsynchronous()) {
        SQLException sqlException = null;

            // Check if valid datastore exists
        try {
          if (getCurrentDatastore() == null)
        throw new DAException ("NO_CONNECT_EXIST");

          _stmt = getCurrentDatastore().getConnection()
           .prepareStatement (
                                "DELETE FROM "+tablePrefix+"\"dappli\" WHERE " +
                                "             \"primkey\" = ? "
                                 );

           if (this.dataId.getKey() == null)
        throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
           if (this.dataId.getKey().length()>10) 
        throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
           _stmt.setObject (1, this.dataId.getKey(), java.sql.Types.CHAR);

           // Exactly one row must be deleted, or a DAException is thrown.
           int result = _stmt.executeUpdate();
           if (result == 0){
        _stmt.close();
               throw new DAException ("METHOD_AFFCTD_NOROWS");
           }
           else if (result > 1) {
        _stmt.close();
               throw new DAException ("METHOD_AFFCTD_MULTROWS");
           }
           _stmt.close();
        }

          // Handle SQL problems
        catch (SQLException e) {
        sqlException = e;
        }
            finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                }
                catch (SQLException e) {
                    if (sqlException == null)
                        sqlException = e;
                }
                _stmt = null;
                _setBusy(false);

            }

            // Rethrow SQL problems
        if (sqlException != null)
                throw new DAException("ERROR_IN_METHOD", "delete() ", sqlException);

            // Clear modified flag and call pseudo-command event
            setModified(false);
            _poSupport.fireUpdateComplete("delete()", null);
    }
    else 
        _putOnBackgroundThread("delete()", new Object [] {});
    }
    /**
     * equals Implementation.  Compares the dataId and the attribute values.
     */
    @Override
    public final boolean equals(java.lang.Object other) {
        // Different class is not equal
    if(!(other instanceof PageParam))
        return false;
        PageParam another = (PageParam) other;
    if(!this.dataId.equals(another.dataId))
        return false; 
        // Identical references, including both null, match; one null fails, otherwise
        // String.equals decides.
        if (this.pgName != another.pgName)
            if (this.pgName == null || another.pgName == null) 
            return false;
             else if (!this.pgName.equals(another.pgName))
            return false;
        if (this.param != another.param)
            if (this.param == null || another.param == null) 
            return false;
             else if (!this.param.equals(another.param))
            return false;

    return true;

    }

    /**
     * getAttributes.
     */
    public final java.lang.Object [] getAttributes() {
        // The order is key, pgName, param, the same as in getAttributeStrings and toString.
        return new Object [] {this.dataId.getKey(), this.pgName, this.param};
    }

    /**
     * getAttributeStrings.
     */
    public final java.lang.String [] getAttributeStrings() {
    return new String [] {this.dataId.getKey(), this.pgName, this.param};
   }

    /**
     * getCurrentDatastore: returns either the DatastoreJDBC in local-scope, bean-scope, or
     * application-scope. null returned if none can be found.
     * @return com.ibm.ivj.eab.dab.DatastoreJDBC
     */
    public final DatastoreJDBC getCurrentDatastore() {
        // Lookup order: the object's own datastore, then the class-wide default, then the
        // application datastore.
        if (getObjectsDatastore() != null)
            return getObjectsDatastore();
        else if (defaultDatastore != null)
            return defaultDatastore;
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    /**
     * getDataId
     * @return PersonKey
     */
    public final PersonKey getDataId() {
    return dataId;
    }

    /**
     * getObjectDataId.
     */
    public final PODataId getObjectDataId() { return dataId; }

    /**
     * getParam
     */
    public final java.lang.String getParam() {
    return param;
    }

    /**
     * getPgName
     */
    public final java.lang.String getPgName() {
    return pgName;
    }

    /**
     * getPrimKey
     */
    public final java.lang.String getPrimKey() {
    return this.dataId.getKey();
    }

    /**
     * return prefix used to set a table name
     */
    public static String getTablePrefix() { return PageParam.tablePrefix; }

    /**
     * hasDataId.
     */
    public final boolean hasDataId() { return true;  }

    /**
     * Returns true if any attribute or a PODataId in this object has changed.
     */
    @Override
    public final boolean isModified() { 
    // A key changed through the PersonKey counts as a modification even when no attribute changed.
    return (super.isModified() || this.dataId.isModified()); 
    }

    /**
     * isReadOnly
     */
    public final boolean isReadOnly() 
    { return false; }

    /**
     * Reads the attributes of this object's row.
     */

    public final void retrieve2() {
        // Handle asynchronous request.
        if (_onBackground() || !isAsynchronous()) {
            SQLException sqlException = null;

            // Check if valid datastore exists
            try {
            if (getCurrentDatastore() == null)
                throw new DAException ("NO_CONNECT_EXIST");

            // Execute SELECT
            _stmt = getCurrentDatastore().getConnection()
            .prepareStatement (
                        "SELECT              \"pgname\",             \"param\"         FROM "+tablePrefix+"\"dappli\" WHERE " +
                        "             \"primkey\" = ? "
                        );
                         
             if (this.dataId.getKey() == null)
                throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
             if (this.dataId.getKey().length()>10) 
            throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
             _stmt.setObject (1, this.dataId.getKey(), java.sql.Types.CHAR);

                java.sql.ResultSet resultSet;
                // Only the first row is read; no row at all throws METHOD_NO_RESULTS.
                if ((resultSet = _stmt.executeQuery()).next() != true) {
        _stmt.close();
    throw new DAException ("METHOD_NO_RESULTS");
                }
            // Process each column in result set
            setPgNameNotifying (resultSet.getString(1));
            // A SQL NULL column is stored as null.
            if(resultSet.wasNull())
                setPgNameNotifying (null);
            setParamNotifying (resultSet.getString(2));
            if(resultSet.wasNull())
                setParamNotifying (null);

            resultSet.close();
            _stmt.close();
            }
            // Handle SQL problems
            catch (SQLException e) {
                sqlException = e;
            }
            finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                }
                catch (SQLException e) {
                    if (sqlException == null)
                        sqlException = e;
                }
                _stmt = null;
                _setBusy(false);
            }

            // Rethrow SQL problems
            if (sqlException != null)
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqlException);

            // Clear modified flag and call pseudo-command event
            setModified(false);
            // Retrieval fires a retrieve event rather than an update event.
            _poSupport.fireRetrieveComplete("retrieve()", null);
    } 

    else 
        _putOnBackgroundThread("retrieve()", new Object [] {});
    }

    /**
     * This method marks all the attributes of this class as modified.
     * It should be called in conjunction with modifying the dataId.
     */
    private void markAllChanged () {
    // After a key change every column is put into the SET clause, not only the edited ones.
    for (int i=0; i < changedFlags.length; i++)
        changedFlags [i] = true;
    }

    /**
     * setDataId
     */
    private void setDataId(PersonKey newdataId) {
    // A null key is refused before any state changes.
    if (newdataId == null)
        throw new DAException ("CANT_SET_DATAID_NULL");

    PersonKey oldDataId = dataId;
    dataId = newdataId;

    //set up dataId adapter
    dataIdAdapter.setSource(dataId);

    // Set modified flag, mark the id's fields as modified, and fire changes
    setModified (true);
    // Every key field is marked modified so that isModified reports the new key.
    for (int i=0; i < dataId.modified.length; i++)
        dataId.modified [i] = true;
    firePropertyChange (PROP_DATAID, oldDataId, newdataId);
    firePropertyChange (PROP_PRIMKEY, oldDataId.getKey(), newdataId.getKey());
    }

    /**
     * setDefaultDatastore: sets the class variable that holds a datastore
     * that is used when the object has no datastore of its own.
     * By default, this is empty until set by the user. 
     * @param newDatastore com.ibm.ivj.eab.dab.DatastoreJDBC
     */
    public static void setDefaultDatastore (DatastoreJDBC newDatastore) { 
    // Shared by all instances that have no datastore of their own.
    defaultDatastore = newDatastore; 
    }

    /**
     * setModified (boolean).
     */
    @Override
    public final void setModified(boolean newModified) {
    // If resetting modified flag, clear modified indicators on id and changed flags
    if (!newModified) {
        // Only a reset clears the key's and the attributes' change markers. Setting true leaves
        // the flags as they are.
        this.dataId.setModified(false);
        for (int i=0; i < changedFlags.length; i++)
        changedFlags [i] = false;
    }
    super.setModified (newModified);
    }

    /**
     * Set Objects Data Id.  Cast the PODataId argument to the PersonKey type expected
     *                and invoke the setDataId method with that type.
     */
    public final void setObjectDataId(PODataId anObjectDataId) { 
    // Throws ClassCastException for any PODataId that is not a PersonKey.
    setDataId((PersonKey)anObjectDataId); 
    }
    /**
     * setParam
     */
    public final void setParam(java.lang.String newParam) {
    java.lang.String oldparam = param;
        // Index 0 is pgname and index 1 is param, the same order as the SQL generator's column
        // list. The generated SET clause depends on that order.
        changedFlags [1]=true;

        this.param = newParam;    
    setModified (true);

        // Fires even when _sendingAttributeEvents is false, unlike the Notifying setters used by
        // retrieve.
        _changes.firePropertyChange(PROP_PARAM,oldparam,newParam);
    }

    /**
     * setPgName
     */
    public final void setPgName(java.lang.String newPgName) {
    java.lang.String oldpgname = pgName;
        // Flag 0 belongs to pgname; see setParam for the index order.
        changedFlags [0]=true;

        this.pgName = newPgName;    
    setModified (true);

        _changes.firePropertyChange(PROP_PGNAME,oldpgname,newPgName);
    }

    /**
     * setPrimKey
     */
    public final void setPrimKey(java.lang.String newPrimKey) {
    // Changes the key in place, without setDataId's events or flag marking.
    this.dataId.setKey(newPrimKey);
    }
    /**
     * Set prefix used to name the table the bean class references.
     */    
    public static void setTablePrefix(String prefix) {
    // null becomes "". An empty prefix or one ending in "." is kept; otherwise "." is appended.
    // Example: "APP" gives APP."dappli". The prefix is placed into the SQL text unquoted.
    if (prefix == null)
        PageParam.tablePrefix = "";
    else if (prefix.equals("") || prefix.endsWith("."))
        PageParam.tablePrefix = prefix;
    else
        PageParam.tablePrefix = prefix+".";
    }
    /**
     * toString.
     */
    @Override
    public final java.lang.String toString() {
    return toString(".");
    }

    /**
     * toString joins the attributes with the delimeter
     */
    public final java.lang.String toString(java.lang.String delimeter) {
        // Null fields print as "null". Example: key "K1", pgName null and param "x" give
        // "K1.null.x".
        return new StringBuilder().append(this.dataId.getKey()).append(delimeter).append(this.pgName).append(delimeter).append(this.param).toString();
     }

    /**
     * Writes all attributes of this object to its row.
     */
    private void updateAll2() {
        // Handle asynchronous request.
        if (_onBackground() || !isAsynchronous()) {
            SQLException sqlException = null;

            // Check if valid datastore exists
            try {
            if (getCurrentDatastore() == null)
                throw new DAException ("NO_CONNECT_EXIST");

            _stmt = getCurrentDatastore().getConnection()
            .prepareStatement (
                        "UPDATE "+tablePrefix+"\"dappli\" SET " +
                        "                   \"pgname\" = ?, " +
                        "                   \"param\" = ?" +
                        "         WHERE " +
                        "             \"primkey\" = ? "
                        );

             // Writes both columns whatever the changed flags say. The binds are pgname, param,
             // then the key.
             if (this.pgName == null)
                _stmt.setNull(1,java.sql.Types.VARCHAR);
            else {
                if (this.pgName.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PGNAME);
                _stmt.setObject(1, this.pgName, java.sql.Types.VARCHAR);
            }
             if (this.param == null)
                _stmt.setNull(2,java.sql.Types.VARCHAR);
            else {
                if (this.param.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PARAM);
                _stmt.setObject(2, this.param, java.sql.Types.VARCHAR);
            }

             if (this.dataId.getKey() == null)
                throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
             if (this.dataId.getKey().length()>10) 
                throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
             _stmt.setObject (3, this.dataId.getKey(), java.sql.Types.CHAR);

                // Exactly one row must be updated, or a DAException is thrown.
                int result = _stmt.executeUpdate();
                if (result == 0) {
                   _stmt.close();
                  throw new DAException ("METHOD_AFFCTD_NOROWS");
                }
                else if (result > 1) {
                    _stmt.close();
                    throw new DAException ("METHOD_AFFCTD_MULTROWS");
                }
        _stmt.close();
            }
            // Handle SQL problems
            catch (SQLException e) {
                sqlException = e;
            }
            finally {
                try {
                    if (_stmt != null)
                        _stmt.close();
                }
                catch (SQLException e) {
                    if (sqlException == null)
                        sqlException = e;
                }
                _stmt = null;
                _setBusy(false);
            }

            // Rethrow SQL problems
            if (sqlException != null)
                throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqlException);

            // Clear modified flag and call pseudo-command event
            setModified(false);
            _poSupport.fireUpdateComplete("updateAll()", null);
    }
    else 
        _putOnBackgroundThread("updateAll()", new Object [] {});
    }

    /**
     * Writes the changed attributes and moves the row to the given dataId.
     */
    private void update2(PersonKey newDataId) {
        // Handle asynchronous request.
        if (_onBackground() || !isAsynchronous()) {
        SQLException sqlException = null;

            // Check if valid datastore exists
        try {
          if (getCurrentDatastore() == null)
        throw new DAException ("NO_CONNECT_EXIST");
          // The new key is checked before the statement is prepared.
          if (newDataId == null)
        throw new DAException ("CANT_SET_DATAID_NULL");
          // if the dataId was modified, mark all attributes changed
          if (dataId.isModified())
            markAllChanged();

          // The generated statement sets the new key first, then each column whose flag is set in
          // flag order, then selects the row by the current key. The binds below must follow that
          // same order.
          _stmt = getCurrentDatastore().getConnection().prepareStatement( sqlGenerator.genUpdateDataId(tablePrefix, changedFlags));

			// Example: with both flags set, the new key is 1, pgname 2, param 3 and the current
			// key 4. With only param set, the new key is 1, param 2 and the current key 3.
			int i=1; // position in update statement

		   // the new key comes first
		   if (newDataId.getKey() == null)
			 throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
		   if (newDataId.getKey().length()>10) 
			 throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
		   // The new key is validated with the same null and length rules as the current key.
		   _stmt.setObject (i++, newDataId.getKey(), java.sql.Types.CHAR);

            if (changedFlags[0]) {
             if (this.pgName == null)
                _stmt.setNull(i++,java.sql.Types.VARCHAR);
            else {
                if (this.pgName.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PGNAME);
                _stmt.setObject(i++, this.pgName, java.sql.Types.VARCHAR);
            }
			}

            if (changedFlags[1]) {
             if (this.param == null)
                _stmt.setNull(i++,java.sql.Types.VARCHAR);
            else {
                if (this.param.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PARAM);
                _stmt.setObject(i++, this.param, java.sql.Types.VARCHAR);
            }
			}

		   // the current key selects the row
		   if (this.dataId.getKey() == null)
			 throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
		   if (this.dataId.getKey().length()>10) 
			 throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
		   _stmt.setObject (i, this.dataId.getKey(), java.sql.Types.CHAR);

          // Execute SQL Update Statement
          int result = _stmt.executeUpdate();
          // No close is needed here because the finally block closes the statement.
          if (result == 0)
        throw new DAException ("METHOD_AFFCTD_NOROWS");

          else if (result > 1)
        throw new DAException ("METHOD_AFFCTD_MULTROWS");

          // The new key is adopted only after exactly one row was updated. setDataId marks the
          // object modified, and the setModified(false) below clears that again.
          setDataId(newDataId);
            }
            // Handle SQL problems
        catch (SQLException e) {
                sqlException = e;
        }
            // Close statement
            finally {
    // Every path closes the statement here, including the DAException throws above that do not
    // close it themselves.
    try {
       if (_stmt != null)
           _stmt.close();
    }
    catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
    }
                _stmt = null;
                _setBusy(false);

            }

            // Rethrow SQL problems
        if (sqlException != null)
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqlException);

            // Clear modified flag and call pseudo-command event
            setModified(false);
            _poSupport.fireUpdateComplete("update(dataId)", null);
    }
    else _putOnBackgroundThread("update(dataId)", new Object [] {newDataId});
    }

    /**
     * Writes the changed attributes of this object to its row.
     */
    public final void update2() {
        // Handle asynchronous request.
        if (_onBackground() || !isAsynchronous()) {
        SQLException sqlException = null;

            // Check if valid datastore exists
        try {
          if (getCurrentDatastore() == null)
        throw new DAException ("NO_CONNECT_EXIST");
          // An update with nothing changed is rejected; isModified also counts a changed key.
          if (!isModified())
        throw new DAException ("NO_CHANGES_MADE");
          // if the dataId was modified, mark all attributes changed
          if (dataId.isModified())
            markAllChanged();
    
          // Prepare a statement for update - statement is generated at runtime by the dasqlgenerator.
          _stmt = getCurrentDatastore().getConnection().prepareStatement( sqlGenerator.genUpdate(tablePrefix, changedFlags));

		  
			// Example: with only pgname changed, pgname binds at 1 and the key at 2. With both
			// changed, pgname is 1, param 2 and the key 3.
			int i=1; // position in update statement
			
            if (changedFlags[0]) {
             if (this.pgName == null)
                _stmt.setNull(i++,java.sql.Types.VARCHAR);
            else {
                if (this.pgName.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PGNAME);
                _stmt.setObject(i++, this.pgName, java.sql.Types.VARCHAR);
            }
			}
			
            if (changedFlags[1]) {
             if (this.param == null)
                _stmt.setNull(i++,java.sql.Types.VARCHAR);
            else {
                if (this.param.length()>255) 
                    throw new DAException ("INVALID_LENGTH", PROP_PARAM);
                _stmt.setObject(i++, this.param, java.sql.Types.VARCHAR);
            }
			}
			
		   // the key column is not nullable
		   if (this.dataId.getKey() == null)
			 throw new DAException ("COLUMN_NOT_NULLABLE", PROP_PRIMKEY);
		   if (this.dataId.getKey().length()>10) 
			 throw new DAException ("INVALID_LENGTH", PROP_PRIMKEY);
		   // The key always takes the last position, after whichever columns were bound.
		   _stmt.setObject (i, this.dataId.getKey(), java.sql.Types.CHAR);

          // Execute SQL Update Statement
          int result = _stmt.executeUpdate();
          if (result == 0)
        throw new DAException ("METHOD_AFFCTD_NOROWS");

          else if (result > 1)
        throw new DAException ("METHOD_AFFCTD_MULTROWS");
            }
            // Handle SQL problems
        catch (SQLException e) {
                sqlException = e;
        }
            // Close statement
            finally {
    try {
       if (_stmt != null)
           _stmt.close();
    }
    catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
    }
                _stmt = null;
                _setBusy(false);

            }

            // Rethrow SQL problems
        if (sqlException != null)
                throw new DAException("ERROR_IN_METHOD", "update() ", sqlException);

            // Clear modified flag and call pseudo-command event
            setModified(false);
            _poSupport.fireUpdateComplete("update()", null);
    }
    else _putOnBackgroundThread("update()", null);
    }
}
