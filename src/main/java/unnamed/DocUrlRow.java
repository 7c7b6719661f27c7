/*
 * Maps one row of the docurl table, identified by a primkey string of at most 10 characters, to an
 * object holding its urlstr value, and runs that row's INSERT, SELECT, UPDATE and DELETE
 * statements over JDBC. Each database path first checks whether it should queue itself on the
 * background thread under an action name, which _executeAction later routes back to the same work.
 * The write paths check nulls and lengths before binding, require exactly one affected row, close
 * the statement in finally, clear busy state, reset change tracking with setModified(false) and
 * fire a completion event. The columnChanged flags, together with the key's modified state, decide
 * which columns the generated UPDATE statements set. The schema prefix and shared datastore are
 * static, so every instance uses them.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class DocUrlRow extends PersistentObject
    implements Serializable, Cloneable
{
    /**
     * When set, this overrides both the instance's own datastore and the application datastore for
     * every instance; see getCurrentDatastore.
     */
    private static DatastoreJDBC sharedDatastore;
    /**
     * Put verbatim in front of the quoted table name in every statement. setSchemaPrefix keeps it
     * either empty or ending in a dot, so the default yields dbo."docurl".
     */
    private static String schemaPrefix = "dbo.";
    /**
     * Never null after construction: the constructors substitute a new PrimKey for null, and
     * replaceDataId rejects null.
     */
    private PrimKey dataId;
    /**
     * Relays changes on the key object to this row. It is not serialized and is rebuilt in
     * readObject, and it must be re-pointed whenever dataId is replaced.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String urlStr = null;
    /**
     * One flag per non-key column; index 0 is urlstr. setUrlStr sets it, a modified key forces
     * every flag true, and setModified(false) clears them. The flags go to the SQL generator to
     * choose the SET clauses, and they decide which parameters are bound.
     */
    private boolean columnChanged[] = {
        false
    };
    /**
     * Built once in the static block and used only by the two generated UPDATE paths; the other
     * statements are assembled inline.
     */
    private static DASQLGenerator sqlGenerator;

    /**
     * Starts with a fresh key and no datastore of its own, so getCurrentDatastore falls back to
     * the shared or application datastore.
     */
    public DocUrlRow()
    {
        this(null, null);
    }

    public DocUrlRow(DatastoreJDBC objectsDatastore)
    {
        this(null, objectsDatastore);
    }

    public DocUrlRow(PrimKey newDataId, DatastoreJDBC objectsDatastore)
    {
        super(objectsDatastore);
        if(newDataId == null)
            dataId = new PrimKey();
        else
            dataId = newDataId;
        // Created only after dataId is settled, so the adapter watches the key this row actually
        // uses.
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must come after defaultReadObject, which restores the dataId this adapter is attached
        // to.
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Receives the action names that the database methods pass to _putOnBackgroundThread.
     * "retrieve()", "add()", "delete()" and "update()" call the public methods, while
     * "updateAll()" and "update(dataId)" run inline below. An unrecognized name does nothing.
     */
    public final void _executeAction(String action, Object args[])
    {
        if(action.equals("retrieve()"))
        {
            retrieve3();
        } else
        if(action.equals("add()"))
        {
            insert();
        } else
        if(action.equals("delete()"))
        {
            delete3();
        } else
        if(action.equals("updateAll()"))
        {
            // Writes urlstr whatever the change flags say; urlstr is bound as VARCHAR and
            // primkey as CHAR in the WHERE clause.
            if(!_onBackground() && isAsynchronous())
            {
                // Queues the same action and returns; the background thread re-enters this branch,
                // where _onBackground() is true, and does the work.
                _putOnBackgroundThread("updateAll()", new Object[0]);
                return;
            }
            try
            {
                if(getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");
                _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("UPDATE ").append(schemaPrefix).append("\"docurl\" SET ").append("                   \"urlstr\" = ?").append("         WHERE ").append("             \"primkey\" = ? ").toString());
                if(urlStr == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                if(urlStr.length() > 255)
                    throw new DAException("INVALID_LENGTH", "urlstr");
                _stmt.setObject(1, urlStr, Types.VARCHAR);
                if(dataId.getPrimkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                if(dataId.getPrimkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "primkey");
                _stmt.setObject(2, dataId.getPrimkey(), Types.CHAR);
                int i;
                // Zero rows means no row has this key, and more than one means the key matched
                // several rows. Either way the statement is closed and a DAException is thrown, so
                // the success steps after finally are skipped.
                if((i = _stmt.executeUpdate()) == 0)
                {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                }
                if(i > 1)
                {
                    _stmt.close();
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                }
                _stmt.close();
            }
            catch(SQLException e)
            {
                throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
            }
            finally
            {
                try
                {
                    // the statement is not yet prepared when an early check fails
                    if(_stmt != null)
                        _stmt.close();
                }
                catch(SQLException e)
                {
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            // Runs only when the update succeeded. It clears the key's modified state and every
            // column flag before listeners hear of completion.
            setModified(false);
            _poSupport.fireUpdateComplete("updateAll()", null);
        } else
        if(action.equals("update(dataId)"))
        {
            // args[0] is the new key; the row is found by the current dataId and its key column
            // rewritten.
            PrimKey newDataId = (PrimKey)args[0];
            if(!_onBackground() && isAsynchronous())
            {
                _putOnBackgroundThread("update(dataId)", new Object[] {
                    newDataId
                });
                return;
            }
            try
            {
                if(getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");
                if(newDataId == null)
                    throw new DAException("CANT_SET_DATAID_NULL");
                // When the key object itself was edited, every non-key column is rewritten as
                // well, so urlstr lands in the SET list.
                if(dataId.isModified())
                    markColumnsChanged();
                // Parameters are bound in this order: the new primkey, then urlstr if
                // columnChanged[0], then the current primkey for the WHERE clause; ctr tracks the
                // next index. Example: with urlstr changed the indices are 1 new key, 2 urlstr, 3
                // old key; without it they are 1 and 2.
                _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, columnChanged));
                int ctr = 1;
                if(newDataId.getPrimkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                if(newDataId.getPrimkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "primkey");
                _stmt.setObject(ctr++, newDataId.getPrimkey(), Types.CHAR);
                if(columnChanged[0])
                {
                    if(urlStr == null)
                        throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                    if(urlStr.length() > 255)
                        throw new DAException("INVALID_LENGTH", "urlstr");
                    _stmt.setObject(ctr++, urlStr, Types.VARCHAR);
                }
                // This checks the current key, which locates the row, separately from the new key
                // checked above.
                if(dataId.getPrimkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                if(dataId.getPrimkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "primkey");
                _stmt.setObject(ctr, dataId.getPrimkey(), Types.CHAR);
                int i;
                if((i = _stmt.executeUpdate()) == 0)
                    throw new DAException("METHOD_AFFCTD_NOROWS");
                if(i > 1)
                    throw new DAException("METHOD_AFFCTD_MULTROWS");
                // The object adopts the new key only after exactly one row changed. This marks the
                // object modified, and setModified(false) after the finally block resets that
                // again.
                replaceDataId(newDataId);
            }
            catch(SQLException e)
            {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
            }
            finally
            {
                try
                {
                    // the statement is not yet prepared when an early check fails
                    if(_stmt != null)
                        _stmt.close();
                }
                catch(SQLException e)
                {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
                }
                _stmt = null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("update(dataId)", null);
        } else
        if(action.equals("update()"))
        {
            update3();
            return;
        }
    }

    protected final void _setBusy(boolean busy)
    {
        super._setBusy(busy);
    }

    /**
     * Sets urlstr from a database read without marking the column changed or the object modified.
     * It fires a property change only while _sendingAttributeEvents is on.
     */
    private void applyUrlStr(String value)
    {
        if(_sendingAttributeEvents)
        {
            String oldValue = urlStr;
            urlStr = value;
            _changes.firePropertyChange("urlstr", oldValue, value);
        } else
        {
            urlStr = value;
        }
    }

    /**
     * Both columns are required: primkey must be non-null and at most 10 characters, and urlstr
     * must be non-null and at most 255 characters, or a DAException is thrown before execution.
     */
    public final void insert()
    {
        if(!_onBackground() && isAsynchronous())
        {
            // Queues under "add()", the name _executeAction maps back to this method.
            _putOnBackgroundThread("add()", new Object[0]);
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("INSERT INTO ").append(schemaPrefix).append("\"docurl\" (").append("                   \"primkey\",").append("                   \"urlstr\" )").append("           VALUES (?,").append("                   ?) ").toString());
            if(dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if(dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
            if(urlStr == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
            if(urlStr.length() > 255)
                throw new DAException("INVALID_LENGTH", "urlstr");
            _stmt.setObject(2, urlStr, Types.VARCHAR);
            int i;
            // An insert that reports zero or several rows is treated as a failure, just as the
            // update and delete paths treat it.
            if((i = _stmt.executeUpdate()) == 0)
            {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if(i > 1)
            {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            _stmt.close();
        }
        catch(SQLException e)
        {
            throw new DAException("ERROR_IN_METHOD", "add() ", e);
        }
        finally
        {
            try {
                // the statement is not yet prepared when an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "add() ", e);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);
    }

    /**
     * Builds a new row from a clone of the key and the same objects datastore, then assigns urlstr
     * directly. The copy's columnChanged flags therefore start false, and no property event is
     * fired.
     */
    public final Object clone()
    {
        DocUrlRow copy = new DocUrlRow((PrimKey)dataId.clone(), getObjectsDatastore());
        copy.urlStr = urlStr;
        return copy;
    }

    /**
     * Deletes the row matching the current key. Local field values stay as they are, and
     * setModified(false) clears the change flags afterwards.
     */
    public final void delete3()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("delete()", new Object[0]);
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("DELETE FROM ").append(schemaPrefix).append("\"docurl\" WHERE ").append("             \"primkey\" = ? ").toString());
            if(dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if(dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
            int i;
            if((i = _stmt.executeUpdate()) == 0)
            {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if(i > 1)
            {
                _stmt.close();
                throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            _stmt.close();
        }
        catch(SQLException e)
        {
            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
        }
        finally
        {
            try {
                // the statement is not yet prepared when an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", e);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }

    /**
     * Two rows are equal when their keys are equal and their urlstr values are both null or equal
     * strings.
     */
    public final boolean equals(Object other)
    {
        if(!(other instanceof DocUrlRow))
            return false;
        DocUrlRow that = (DocUrlRow)other;
        if(!dataId.equals(that.dataId))
            return false;
        // The reference check first covers both-null and same-instance values before the null and
        // equals tests.
        if(urlStr != that.urlStr)
        {
            if(urlStr == null || that.urlStr == null)
                return false;
            if(!urlStr.equals(that.urlStr))
                return false;
        }
        return true;
    }

    /**
     * Positions follow the column order: index 0 is primkey and index 1 is urlstr.
     */
    public final Object[] getAttributes()
    {
        Object attributes[] = new Object[2];
        attributes[0] = dataId.getPrimkey();
        attributes[1] = urlStr;
        return attributes;
    }

    public final String[] getAttributeStrings()
    {
        String strings[] = new String[2];
        strings[0] = dataId.getPrimkey();
        strings[1] = urlStr;
        return strings;
    }

    /**
     * Order of precedence is the shared static datastore, then this object's own, then the
     * application-wide one. This can still return null, which every database path reports as
     * NO_CONNECT_EXIST.
     */
    public final DatastoreJDBC getCurrentDatastore()
    {
        if(sharedDatastore != null)
            return sharedDatastore;
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    public final PrimKey getDataId()
    {
        return dataId;
    }

    public final PODataId getObjectDataId()
    {
        return dataId;
    }

    public final String getPrimKey()
    {
        return dataId.getPrimkey();
    }

    public static String getSchemaPrefix()
    {
        return schemaPrefix;
    }

    public final String getUrlStr()
    {
        return urlStr;
    }

    public final boolean hasDataId()
    {
        return true;
    }

    /**
     * Also counts edits made directly on the key object, including those made through setPrimKey.
     */
    public final boolean isModified()
    {
        if(super.isModified() || dataId.isModified())
            return true;
        return false;
    }

    public final boolean isReadOnly()
    {
        return false;
    }

    /**
     * Loads urlstr for the current key, so the key must already be set; any earlier local urlstr
     * value is overwritten.
     */
    public final void retrieve3()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("retrieve()", new Object[0]);
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            _stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("SELECT              \"urlstr\"         FROM ").append(schemaPrefix).append("\"docurl\" WHERE ").append("             \"primkey\" = ? ").toString());
            if(dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if(dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            _stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
            ResultSet resultset;
            // No matching row raises METHOD_NO_RESULTS. Only the first returned row is read.
            if(!(resultset = _stmt.executeQuery()).next())
            {
                _stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }
            // Goes through applyUrlStr so that loading does not mark the column as changed. For
            // SQL NULL, urlstr ends up null.
            applyUrlStr(resultset.getString(1));
            if(resultset.wasNull())
                applyUrlStr(null);
            resultset.close();
            _stmt.close();
        }
        catch(SQLException e)
        {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
        }
        finally
        {
            try {
                // closing the statement also closes its result set; it is not yet prepared when
                // an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
            }
            _stmt = null;
            _setBusy(false);
        }
        // After a successful load the object counts as unmodified.
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    /**
     * Forces every non-key column into the next generated UPDATE.
     */
    private void markColumnsChanged()
    {
        for(int i = 0; i < columnChanged.length; i++)
            columnChanged[i] = true;

    }

    /**
     * Swaps in the new key, re-points the adapter, marks the object modified and every key flag
     * changed, then fires events for both dataId and primkey with the old and new values.
     */
    private void replaceDataId(PrimKey newDataId)
    {
        if(newDataId == null)
            throw new DAException("CANT_SET_DATAID_NULL");
        PrimKey oldDataId = dataId;
        dataId = newDataId;
        // Without this line the adapter would keep relaying changes from the discarded key.
        dataIdAdapter.setSource(dataId);
        setModified(true);
        for(int i = 0; i < dataId.changed.length; i++)
            dataId.changed[i] = true;

        firePropertyChange("dataId", oldDataId, newDataId);
        firePropertyChange("primkey", oldDataId.getPrimkey(), newDataId.getPrimkey());
    }

    /**
     * Static, so this affects every instance at once, and it takes precedence over each instance's
     * own datastore.
     */
    public static void setSharedDatastore(DatastoreJDBC datastore)
    {
        sharedDatastore = datastore;
    }

    /**
     * Only clearing touches the flags: false resets the key's modified state and every column
     * flag, while true leaves them as they are and just marks the object.
     */
    public final void setModified(boolean modified)
    {
        if(!modified)
        {
            dataId.setModified(false);
            for(int i = 0; i < columnChanged.length; i++)
                columnChanged[i] = false;

        }
        super.setModified(modified);
    }

    public final void setObjectDataId(PODataId newDataId)
    {
        // Any PODataId that is not a PrimKey causes a ClassCastException here.
        replaceDataId((PrimKey)newDataId);
    }

    public final void setPrimKey(String primKey)
    {
        dataId.setPrimkey(primKey);
    }

    /**
     * Normalizes the prefix: null becomes "", while "" or a value ending in "." is kept. Anything
     * else gets a dot appended, so "sales" becomes "sales." and "sales." stays as it is. The new
     * value applies to statements built after the call.
     */
    public static void setSchemaPrefix(String prefix)
    {
        if(prefix == null)
            schemaPrefix = "";
        else
        if(prefix.equals("") || prefix.endsWith("."))
            schemaPrefix = prefix;
        else
            schemaPrefix = (new StringBuilder()).append(prefix).append(".").toString();
    }

    /**
     * Unlike applyUrlStr, this always marks urlstr changed and the object modified, and it always
     * fires the event. It does no validation; the null and length checks happen when a statement
     * is bound.
     */
    public final void setUrlStr(String value)
    {
        String oldValue = urlStr;
        columnChanged[0] = true;
        urlStr = value;
        setModified(true);
        _changes.firePropertyChange("urlstr", oldValue, value);
    }

    public final String toString()
    {
        return toString(".");
    }

    /**
     * Joins key and url with the separator. For example, key "A1" and url "x" give "A1.x" under
     * toString(), and null values print as "null".
     */
    public final String toString(String separator)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(dataId.getPrimkey()).append(separator);
        sb.append(urlStr);
        return sb.toString();
    }

    /**
     * Writes only the flagged columns, locating the row by the current key.
     */
    public final void update3()
    {
        if(!_onBackground() && isAsynchronous())
        {
            // Passes null args, which is fine because _executeAction ignores args for "update()".
            _putOnBackgroundThread("update()", null);
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // Throws NO_CHANGES_MADE when neither the object nor its key has been modified.
            if(!isModified())
                throw new DAException("NO_CHANGES_MADE");
            if(dataId.isModified())
                markColumnsChanged();
            // Parameter order is urlstr at index 1 if it changed, then the key. So the key sits at
            // index 2 when urlstr changed and at index 1 otherwise.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, columnChanged));
            int i = 1;
            if(columnChanged[0])
            {
                if(urlStr == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                if(urlStr.length() > 255)
                    throw new DAException("INVALID_LENGTH", "urlstr");
                _stmt.setObject(i++, urlStr, Types.VARCHAR);
            }
            if(dataId.getPrimkey() == null)
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if(dataId.getPrimkey().length() > 10)
                throw new DAException("INVALID_LENGTH", "primkey");
            _stmt.setObject(i++, dataId.getPrimkey(), Types.CHAR);
            int j;
            if((j = _stmt.executeUpdate()) == 0)
                throw new DAException("METHOD_AFFCTD_NOROWS");
            if(j > 1)
                throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
        catch(SQLException e)
        {
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
        }
        finally
        {
            try {
                // the statement is not yet prepared when an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException e) {
                throw new DAException("ERROR_IN_METHOD", "update() ", e);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    /**
     * Configures the generator with the docurl table and its column names. columnChanged indices
     * line up with the urlstr array, so index 0 is urlstr.
     */
    static
    {
        sqlGenerator = new DASQLGenerator("docurl", (new String[] {
            "primkey"
        }), (new String[] {
            "urlstr"
        }), (new String[] {
            "primkey"
        }), null);
    }
}
