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

/**
 * Persistent row of the docurl table: key primkey (CHAR, up to 10 characters) and urlstr (VARCHAR,
 * up to 255), both required.
 */
public final class DocUrlRow extends PersistentObject
    implements Serializable, Cloneable
{
    private static DatastoreJDBC sharedDatastore;
    /**
     * Static, so one prefix applies to every instance; it is placed before the quoted table name
     * in every statement.
     */
    private static String schemaPrefix = "dbo.";
    private PrimKey dataId;
    /**
     * Transient, so it is left out of serialization.
     */
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String urlStr = null;
    /**
     * One flag per non-key column; index 0 is urlstr, matching the column list given to
     * sqlGenerator.
     */
    private boolean columnChanged[] = {
        false
    };
    private static DASQLGenerator sqlGenerator;

    public DocUrlRow()
    {
        this(null, null);
    }

    public DocUrlRow(DatastoreJDBC datastorejdbc)
    {
        this(null, datastorejdbc);
    }

    public DocUrlRow(PrimKey primkey, DatastoreJDBC datastorejdbc)
    {
        super(datastorejdbc);
        // A null key gets a new empty PrimKey, so dataId is never null after construction.
        if(primkey == null)
            dataId = new PrimKey();
        else
            dataId = primkey;
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * Rebuilds the change adapter, which is not part of the serialized form.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
    }

    /**
     * The names here must match the strings passed to _putOnBackgroundThread; "add()" runs insert,
     * and an unknown name does nothing.
     */
    public final void _executeAction(String s, Object aobj[])
    {
        if(s.equals("retrieve()"))
        {
            retrieve3();
        } else
        if(s.equals("add()"))
        {
            insert();
        } else
        if(s.equals("delete()"))
        {
            delete3();
        } else
        if(s.equals("updateAll()"))
        {
            // Writes urlstr whatever the change flags say; urlstr is bound as VARCHAR and
            // primkey as CHAR in the WHERE clause.
            if(!_onBackground() && isAsynchronous())
            {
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
                // Exactly one row must match the key; zero or several matches raise an exception
                // and the modified flags stay set.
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
                catch(SQLException sqlexception1)
                {
                    throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqlexception1);
                }
                _stmt = null;
                _setBusy(false);
            }
            setModified(false);
            _poSupport.fireUpdateComplete("updateAll()", null);
        } else
        if(s.equals("update(dataId)"))
        {
            // aobj[0] is the new key; the row is found by the current dataId and its key column
            // rewritten.
            PrimKey primkey = (PrimKey)aobj[0];
            if(!_onBackground() && isAsynchronous())
            {
                _putOnBackgroundThread("update(dataId)", new Object[] {
                    primkey
                });
                return;
            }
            try
            {
                if(getCurrentDatastore() == null)
                    throw new DAException("NO_CONNECT_EXIST");
                if(primkey == null)
                    throw new DAException("CANT_SET_DATAID_NULL");
                // When the key itself was edited, every column is marked changed so the whole row
                // is written.
                if(dataId.isModified())
                    markColumnsChanged();
                _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, columnChanged));
                // Placeholders run new key, then urlstr if changed, then old key in the WHERE
                // clause: with urlstr changed that is 1, 2, 3, otherwise 1 and 2.
                int ctr = 1;
                if(primkey.getPrimkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
                if(primkey.getPrimkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "primkey");
                _stmt.setObject(ctr++, primkey.getPrimkey(), Types.CHAR);
                if(columnChanged[0])
                {
                    if(urlStr == null)
                        throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
                    if(urlStr.length() > 255)
                        throw new DAException("INVALID_LENGTH", "urlstr");
                    _stmt.setObject(ctr++, urlStr, Types.VARCHAR);
                }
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
                replaceDataId(primkey);
            }
            catch(SQLException sqlexception)
            {
                throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqlexception);
            }
            finally
            {
                try
                {
                    // the statement is not yet prepared when an early check fails
                    if(_stmt != null)
                        _stmt.close();
                }
                catch(SQLException sqlexception1)
                {
                    throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqlexception1);
                }
                _stmt = null;
                _setBusy(false);
            }
            // This clears the flags replaceDataId has just set, so the object ends unmodified
            // under the new key.
            setModified(false);
            _poSupport.fireUpdateComplete("update(dataId)", null);
        } else
        if(s.equals("update()"))
        {
            update3();
            return;
        }
    }

    protected final void _setBusy(boolean flag)
    {
        super._setBusy(flag);
    }

    /**
     * Used when loading values; it leaves columnChanged and the modified flag alone, so retrieved
     * data never counts as an edit. Events fire only while _sendingAttributeEvents is set.
     */
    private void applyUrlStr(String s)
    {
        if(_sendingAttributeEvents)
        {
            String s1 = urlStr;
            urlStr = s;
            _changes.firePropertyChange("urlstr", s1, s);
        } else
        {
            urlStr = s;
        }
    }

    public final void insert()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("add()", new Object[0]);
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // Both columns are required; the key binds first as CHAR and the url second as
            // VARCHAR.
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
        catch(SQLException sqlexception)
        {
            throw new DAException("ERROR_IN_METHOD", "add() ", sqlexception);
        }
        finally
        {
            try {
                // the statement is not yet prepared when an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException sqlexception1) {
                throw new DAException("ERROR_IN_METHOD", "add() ", sqlexception1);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("add()", null);
    }

    public final Object clone()
    {
        // The copy gets a new columnChanged array with every flag false and shares this object's
        // datastore.
        DocUrlRow docurlrow = new DocUrlRow((PrimKey)dataId.clone(), getObjectsDatastore());
        docurlrow.urlStr = urlStr;
        return docurlrow;
    }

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
            // Deletes by the current key; the change flags are cleared only after exactly one row
            // was removed.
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
        catch(SQLException sqlexception)
        {
            throw new DAException("ERROR_IN_METHOD", "delete() ", sqlexception);
        }
        finally
        {
            try {
                // the statement is not yet prepared when an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException sqlexception1) {
                throw new DAException("ERROR_IN_METHOD", "delete() ", sqlexception1);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("delete()", null);
    }

    public final boolean equals(Object obj)
    {
        if(!(obj instanceof DocUrlRow))
            return false;
        DocUrlRow docurlrow = (DocUrlRow)obj;
        if(!dataId.equals(docurlrow.dataId))
            return false;
        // Null-safe comparison: the same reference or two nulls count as equal, one null against a
        // value does not.
        if(urlStr != docurlrow.urlStr)
        {
            if(urlStr == null || docurlrow.urlStr == null)
                return false;
            if(!urlStr.equals(docurlrow.urlStr))
                return false;
        }
        return true;
    }

    public final Object[] getAttributes()
    {
        Object aobj[] = new Object[2];
        aobj[0] = dataId.getPrimkey();
        aobj[1] = urlStr;
        return aobj;
    }

    public final String[] getAttributeStrings()
    {
        String as[] = new String[2];
        as[0] = dataId.getPrimkey();
        as[1] = urlStr;
        return as;
    }

    /**
     * A datastore set through setSharedDatastore overrides this object's own, the reverse of
     * UsnberManager's lookup order.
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
     * An edited column or an edited key counts as a change, so update3 goes ahead when only the
     * key was set.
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
            // Only the first matching row is read; no row raises METHOD_NO_RESULTS.
            if(!(resultset = _stmt.executeQuery()).next())
            {
                _stmt.close();
                throw new DAException("METHOD_NO_RESULTS");
            }
            applyUrlStr(resultset.getString(1));
            // A SQL NULL in the column leaves urlStr null.
            if(resultset.wasNull())
                applyUrlStr(null);
            resultset.close();
            _stmt.close();
        }
        catch(SQLException sqlexception)
        {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqlexception);
        }
        finally
        {
            try {
                // closing the statement also closes its result set; it is not yet prepared when
                // an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException sqlexception1) {
                throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqlexception1);
            }
            _stmt = null;
            _setBusy(false);
        }
        // Clears the change flags so freshly loaded values are not written back by update.
        setModified(false);
        _poSupport.fireRetrieveComplete("retrieve()", null);
    }

    private void markColumnsChanged()
    {
        for(int i = 0; i < columnChanged.length; i++)
            columnChanged[i] = true;

    }

    /**
     * Every changed flag on the new key is set and the object is marked modified, so the next
     * write carries the key. Both events report the old key as the previous value.
     */
    private void replaceDataId(PrimKey primkey)
    {
        if(primkey == null)
            throw new DAException("CANT_SET_DATAID_NULL");
        PrimKey primkey1 = dataId;
        dataId = primkey;
        dataIdAdapter.setSource(dataId);
        setModified(true);
        for(int i = 0; i < dataId.changed.length; i++)
            dataId.changed[i] = true;

        firePropertyChange("dataId", primkey1, primkey);
        firePropertyChange("primkey", primkey1.getPrimkey(), primkey.getPrimkey());
    }

    public static void setSharedDatastore(DatastoreJDBC datastorejdbc)
    {
        sharedDatastore = datastorejdbc;
    }

    public final void setModified(boolean flag)
    {
        // Only clearing resets the key and column flags; setModified(true) leaves them as they
        // are.
        if(!flag)
        {
            dataId.setModified(false);
            for(int i = 0; i < columnChanged.length; i++)
                columnChanged[i] = false;

        }
        super.setModified(flag);
    }

    public final void setObjectDataId(PODataId podataid)
    {
        replaceDataId((PrimKey)podataid);
    }

    public final void setPrimKey(String s)
    {
        dataId.setPrimkey(s);
    }

    /**
     * Null becomes "", an empty or dot-ending prefix is kept, anything else gets a dot: "sales"
     * becomes "sales.".
     */
    public static void setSchemaPrefix(String s)
    {
        if(s == null)
            schemaPrefix = "";
        else
        if(s.equals("") || s.endsWith("."))
            schemaPrefix = s;
        else
            schemaPrefix = (new StringBuilder()).append(s).append(".").toString();
    }

    /**
     * Unlike applyUrlStr, this marks urlstr changed and the object modified, and always fires the
     * property event.
     */
    public final void setUrlStr(String s)
    {
        String s1 = urlStr;
        columnChanged[0] = true;
        urlStr = s;
        setModified(true);
        _changes.firePropertyChange("urlstr", s1, s);
    }

    public final String toString()
    {
        return toString(".");
    }

    /**
     * Key, separator, then url, e.g. key "K1" and url "abc" give "K1.abc"; a null field prints as
     * "null".
     */
    public final String toString(String s)
    {
        StringBuilder obj = new StringBuilder();
        obj.append(dataId.getPrimkey()).append(s);
        obj.append(urlStr);
        return obj.toString();
    }

    public final void update3()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("update()", null);
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if(!isModified())
                throw new DAException("NO_CHANGES_MADE");
            if(dataId.isModified())
                markColumnsChanged();
            // Placeholders are bound only for changed columns, with the key last; the generated
            // SQL must follow the same order.
            _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, columnChanged));
            // With urlstr changed, the url binds at 1 and the key at 2; otherwise the key binds at
            // 1.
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
        catch(SQLException sqlexception)
        {
            throw new DAException("ERROR_IN_METHOD", "update() ", sqlexception);
        }
        finally
        {
            try {
                // the statement is not yet prepared when an early check fails
                if(_stmt != null)
                    _stmt.close();
            }
            catch(SQLException sqlexception1) {
                throw new DAException("ERROR_IN_METHOD", "update() ", sqlexception1);
            }
            _stmt = null;
            _setBusy(false);
        }
        setModified(false);
        _poSupport.fireUpdateComplete("update()", null);
    }

    /**
     * Table docurl with key column primkey and non-key column urlstr; this column order must line
     * up with columnChanged.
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
