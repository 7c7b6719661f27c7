/*
 * Turns data access requests into SQL WHERE clauses or complete SQL strings and appends the
 * resulting row objects to the caller's Vector, usually returning a row count. Queries go one of
 * two ways. DAManager queries pass through runDaQuery and fillDaQuery and are wrapped for the HSQL
 * database type afterwards. Join queries run plain JDBC statements on the session connection and
 * map each column by its position. Long results are paged by connectionPool.poolSize(): a full
 * first page leaves either a DAManager (with the pool slot it claimed) or a JDBC cursor in fields,
 * and the matching fetch method reads page after page until a short page closes it. Key generation
 * borrows a pooled connection, reads and advances a stored counter in base 36, and releases the
 * connection on every exit.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.IVector;
import com.vellator.dialog.ReleaseInfo;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Holds the pool, the session, the table prefix and two kinds of paging state. One instance keeps
 * at most one DAManager open, plus one JDBC cursor in the open* fields; a new full page of the
 * same kind takes over those fields.
 */
public final class SqlDatabaseQueries extends BaseDataAccess
    implements DataAccessApi
{

    /**
     * Normalizes the schema prefix and passes it to the record classes. connectionPool is not set
     * here, so setConnectionPool must be called before any query, since nearly every method
     * dereferences it.
     */
    public SqlDatabaseQueries(DatastoreConnection datastoreconnection)
    {
        // Start with no paged query open: -1 means no claimed pool slot, and the empty key is the
        // same value closeDaManager resets to.
        daManager = null;
        openQueryKey = "";
        openPoolIndex = -1;
        openStatement = null;
        openConnection = null;
        openResultSet = null;
        session = datastoreconnection;
        // The prefix is put in front of table names, so unless it is empty it must end with a dot:
        // null gives "", APP gives "APP.", and "APP." or "" pass unchanged.
        String s = datastoreconnection.getPrefix();
        if(s == null)
            tablePrefix = "";
        else
        if(!s.equals("") && !s.endsWith("."))
            tablePrefix = s + ".";
        else
            tablePrefix = s;
        // These are static calls on the record classes, so the prefix goes to the classes
        // themselves and not to this instance; doing it in the constructor puts it in place before
        // any query below runs.
        AccessRight2.setSchemaPrefix(tablePrefix);
        AdmBox.setSchemaPrefix(tablePrefix);
        AmovRecord.setTablePrefix(tablePrefix);
        Author.setTablePrefix(tablePrefix);
        PageRecord.setTablePrefix(tablePrefix);
        DocUrl.setTablePrefix(tablePrefix);
        HierarchyRow.setTablePrefix(tablePrefix);
        ItemRecord3.setSchemaPrefix(tablePrefix);
        LicenseRecord.setTablePrefix(tablePrefix);
        HierarStore.setTablePrefix(tablePrefix);
        MailFile.setTablePrefix(tablePrefix);
        ProgramConfigRecord.setTablePrefix(tablePrefix);
        SqlServerElement.setTablePrefix(tablePrefix);
        Task3.setTablePrefix(tablePrefix);
        ConnectionManager.setTablePrefix(tablePrefix);
        TaskPersistent2.setTablePrefix(tablePrefix);
        ElementObject.setTablePrefix(tablePrefix);
        KeyNumberRecord.setTablePrefix(tablePrefix);
        Person2.setSchemaPrefix(tablePrefix);
        QueryRecord.setSchemaPrefix(tablePrefix);
        DateUtil2.setTablePrefix(tablePrefix);
        FileLocationData.setTablePrefix(tablePrefix);
    }

    /**
     * Supplies the pool that the queries use for page size, free slots, borrowed connections and
     * JDBC settings; the constructor leaves it unset.
     */
    @Override
    public final void setConnectionPool(ConnectionPool connectionpool)
    {
        connectionPool = connectionpool;
    }

    /**
     * Loads every row whose configname matches, sets directoryName on each and writes it back with
     * update. Returns the query's row count, not the number of successful updates; a failed query
     * returns -1, and the loop is then skipped because j < -1 is false.
     */
    @Override
    public final int processPrgnameConfigs(String configName, String directoryName)
    {
        Vector rows = new Vector();
        // Single quotes are doubled so the value stays inside the literal, e.g. a'b becomes
        // 'a''b'.
        String where = "WHERE configname= " + "'" + configName.replace("'", "''") + "'";
        // maxRows 0 and poolIndex -1 run on the shared session, and fillDaQuery closes the manager
        // straight after this fill because maxRows is not positive.
        int i = runDaQuery(rows, new ConfigManager2(session.getDatastore()), where, "Prgname query ", true, 0, -1);
        // The raw rows are wrapped before the loop casts each element to AbstractItemBean.
        AbstractItemBean.wrapAll(rows, DatabaseType.HSQL);
        for(int j = 0; j < i; j++)
        {
            AbstractItemBean abstractitembean = (AbstractItemBean)rows.elementAt(j);
            abstractitembean.setDirectoryName(directoryName);
            try
            {
            	if (false)
                  throw new DaoException("dbprobl","error"); 
            	// The bean's own connection index is discarded after the update, on this path and
            	// in the catch below alike, so no index is left held whichever way the update
            	// ends.
            	abstractitembean.update();
                connectionPool.discardIndex(abstractitembean.getConnectionIndex());
            }
            catch(DaoException e)
            {
                connectionPool.discardIndex(abstractitembean.getConnectionIndex());
                // A failed row is reported and the loop goes on to the next row, so one bad row
                // does not stop the others from being updated.
                new ErrorReport(e, "ADD", "Prgname config / extension: " + abstractitembean.getConfigName() + " " + abstractitembean.getExtension(), "hsql-sqldbase", "197");
            }
        }

        return i;
    }

    /**
     * Deletes every row stored for configName and returns how many were deleted. The result is 0
     * when nothing matched, when the lookup failed, or when any delete failed.
     */
    @Override
    public final int deletePrgnameConfigs(String configName)
    {
        Vector rows = new Vector();
        int i = 0;
        AbstractItemBean.wrapAll(rows, DatabaseType.HSQL);
        // queryUserNumbersExist fills and wraps the rows; the count is taken only when it returns
        // true, so a failed lookup leaves i at 0 and the loop does nothing.
        if(queryUserNumbersExist(rows, configName))
            i = rows.size();
        // The counter moves only at the bottom of the body, after a delete has succeeded.
        for(int j = 0; j < i;)
        {
            AbstractItemBean abstractitembean = (AbstractItemBean)rows.elementAt(j);
            try
            {
              if (false) throw new DaoException("dbprobl","error");
                abstractitembean.delete();
                connectionPool.discardIndex(abstractitembean.getConnectionIndex());
            }
            catch(DaoException e)
            {
                connectionPool.discardIndex(abstractitembean.getConnectionIndex());
                new ErrorReport(e, "DELETE", "Prgname config / extension: " + abstractitembean.getConfigName() + " " + abstractitembean.getExtension(), "hsql-sqldbase", "232");
                // The first failure stops the loop and the method reports 0, while rows deleted
                // before it stay deleted; with 5 rows and a failure on the third, two rows are
                // gone and 0 is returned.
                i = 0;
                break;
            }
            j++;
        }

        return i;
    }

    /**
     * Runs a person query. A maxRows of at least the pool size claims a free pool slot and runs on
     * that slot's datastore, so a full page can stay open for fetchPersonRows; smaller limits use
     * the shared session.
     */
    private int queryTperson(Vector rows, String where, int maxRows)
    {
        new PersonQuery(session.getDatastore());
        int poolIndex = -1;
        PersonQuery personQuery;
        // Claim threshold: queryByNamePrefix passes poolSize() and takes this branch, while
        // queryByCompany passes poolSize() - 1 and stays on the shared session.
        if(maxRows >= connectionPool.poolSize())
        {
            poolIndex = connectionPool.claimFreeIndex();
            if(poolIndex == -1)
            {
                // With no free slot the user is shown NOFREECONNECT and -1 is returned before any
                // query runs.
                AppSupport.showMessage(null, "PRODUCT", "NOFREECONNECT", "", "ERROR");
                return -1;
            }
            DatastoreConnection da_session = connectionPool.connectionAt(poolIndex);
            personQuery = new PersonQuery(da_session.getDatastore());
        } else
        {
            personQuery = new PersonQuery(session.getDatastore());
        }
        // poolIndex is passed on so fillDaQuery can either keep the slot along with an open
        // manager or release it when the page came back short.
        int count = runDaQuery(rows, personQuery, where, "Tperson query ", true, maxRows, poolIndex);
        AddressLookup.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Lists the author rows of one element on the shared session. With maxRows 0 the manager
     * closes after its one fill, and a failed query gives -1.
     */
    @Override
    public final int queryAuthors(Vector rows, String elemkey)
    {
        String where = "WHERE elemkey= '" + elemkey + "'";
        int i = runDaQuery(rows, new AuthorManager3(session.getDatastore()), where, "Author query ", true, 0, -1);
        AuthorBeanBase.wrapAll(rows, DatabaseType.HSQL);
        return i;
    }

    /**
     * Reads the access rows for one acckey on the shared session in a single fill, wraps them for
     * HSQL and returns the count or -1.
     */
    @Override
    public final int queryAccess(Vector rows, String acckey)
    {
        String where = "WHERE ACCKEY= '" + acckey + "'";
        int i = runDaQuery(rows, new AccessQuery(session.getDatastore()), where, "Tacces query ", true, 0, -1);
        DaoFactory.wrapElements(rows, DatabaseType.HSQL);
        return i;
    }

    /**
     * Runs a hierarchy query on the shared session. With errorMessageId null, fillDaQuery reports
     * failures itself; otherwise that report is turned off and the given message id is shown when
     * the count is negative. Every caller in this class passes null.
     */
    private int queryHierarchy(Vector rows, String where, String errorMessageId)
    {
    	DAManager da_manager = new HierarchyManager6(session.getDatastore());
        int count;
        if(errorMessageId == null)
        {
            count = runDaQuery(rows, da_manager, where, "Hierar query ", true, 0, -1);
        } else
        {
            count = runDaQuery(rows, da_manager, where, "Hierar query ", false, 0, -1);
            if(count < 0)
                AppSupport.showMessage(null, "PRODUCT", errorMessageId, "", "ERROR");
        }
        // Wrapping runs whatever the count, so after a failed query it is applied to an empty
        // vector or to rows the caller already had.
        DatabaseAdapterFactory.wrapElements(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Reads every counter row except the one with depcod 00, which generateUserNumberFixedOrAuto
     * uses as its control row. The comparison is on strings, and 00 is the smallest two-character
     * value, so 01 through ZZ all pass.
     */
    @Override
    public final int fetchUserNumberRows(Vector rows)
    {
        String where = "WHERE depcod > '00'";
        int i = runDaQuery(rows, new UserNumberQuery(session.getDatastore()), where, "Tusnber query ", true, 0, -1);
        DatabaseAdapter.wrapAll(rows, DatabaseType.HSQL);
        return i;
    }

    /**
     * Same claim-or-share pattern as queryTperson, for user configuration rows; a full page stays
     * open for fetchUserConfigRows.
     */
    private int queryUserConfigs(Vector rows, String where, int maxRows)
    {
        int poolIndex = -1;
        UserConfigManager userconfigmanager;
        if(maxRows >= connectionPool.poolSize())
        {
            poolIndex = connectionPool.claimFreeIndex();
            if(poolIndex == -1)
            {
                AppSupport.showMessage(null, "PRODUCT", "NOFREECONNECT", "", "ERROR");
                return -1;
            }
            DatastoreConnection da_session = connectionPool.connectionAt(poolIndex);
            userconfigmanager = new UserConfigManager(da_session.getDatastore());
        } else
        {
            userconfigmanager = new UserConfigManager(session.getDatastore());
        }
        int count = runDaQuery(rows, userconfigmanager, where, "Userconfig query ", true, maxRows, poolIndex);
        FileLocationBase.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Returns the rows linked to one task on the shared session, closed after a single fill; the
     * task key comes before the vector in this signature.
     */
    @Override
    public final int queryTaskPersons(String taskkey, Vector rows)
    {
        String where = "WHERE taskkey= '" + taskkey + "'";
        int i = runDaQuery(rows, new TaskPersManager2(session.getDatastore()), where, "Taskpers query ", true, 0, -1);
        AbstractDataObject.wrapAll(rows, DatabaseType.HSQL);
        return i;
    }

    /**
     * Unlike the other paged queries, this one claims a pool slot whenever the pool has any size,
     * and always asks for a page of poolSize() rows.
     */
    @Override
    public final int queryItems(Vector rows, String where, JFrame jframe)
    {
        int poolIndex = -1;
        ItemManager3 itemmanager;
        // With a pool size of 0 the shared session is used and maxRows becomes 0, so nothing can
        // be left open.
        if(connectionPool.poolSize() > 0)
        {
            poolIndex = connectionPool.claimFreeIndex();
            if(poolIndex == -1)
            {
                AppSupport.showMessage(null, "PRODUCT", "NOFREECONNECT", "", "ERROR");
                return -1;
            }
            DatastoreConnection da_session = connectionPool.connectionAt(poolIndex);
            itemmanager = new ItemManager3(da_session.getDatastore());
        } else
        {
            itemmanager = new ItemManager3(session.getDatastore());
        }
        // A full page of poolSize() rows leaves the manager and the claimed slot open for
        // fetchItemRows.
        int count = runDaQuery(rows, itemmanager, where, "Item  query ", true, connectionPool.poolSize(), poolIndex);
        ElementWrapper.wrapElementsByType(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Loads the prgname rows for configName into rows and reports whether the query ran, not
     * whether it found anything: zero matching rows still returns true.
     */
    @Override
    public final boolean queryUserNumbersExist(Vector rows, String configName)
    {
        int count = -1;
        ConfigManager2 configmanager = new ConfigManager2(session.getDatastore());
        String where = "WHERE Configname = " + "'" + configName.replace("'", "''") + "'";
        // The first attempt reports nothing, and the query is repeated with reporting on only if
        // that attempt fails. With the retries inside fillDaQuery, open can be tried up to four
        // times before false is returned.
        if((count = runDaQuery(rows, configmanager, where, "Prgname query ", false, 0, -1)) < 0)
            count = runDaQuery(rows, configmanager, where, "Prgname query ", true, 0, -1);
        if(count < 0)
            return false;
        // Rows are wrapped only on success; after a double failure the method returns false and
        // leaves rows unwrapped.
        AbstractItemBean.wrapAll(rows, DatabaseType.HSQL);
        return true;
    }

    // Returns the key advanced by one step in the alphabet, or null on overflow
    @Override
    public final String incrementKey(String key, String alphabet) throws DaoException
    {
        // Delegates to the static increment, which code in the same package can also call without
        // an instance.
        return increment(key, alphabet);
    }

    /**
     * Treats key as a number written in the digits of alphabet, where the first symbol is digit 0
     * and alphabet.length() is the radix, and adds one with carry starting from the right. With
     * the base-36 alphabet used in this class, 009 gives 00A, 0Z gives 10, and ZZ carries off the
     * left end and gives null. Only the positions the carry reaches are checked against the
     * alphabet, so a character to their left passes through unchanged.
     */
    static String increment(String key, String alphabet) throws DaoException
    {
        StringBuffer stringbuffer = new StringBuffer(key);
        int radix = alphabet.length();
        int pos = key.length() - 1;
        int digit;
        // The last character must be in alphabet, or DaoException is thrown; an empty key fails
        // before that, because substring(-1, 0) throws StringIndexOutOfBoundsException.
        if((digit = alphabet.indexOf(key.substring(pos, pos + 1))) == -1)
            throw new DaoException("key invalid", " ");
        // No carry: raise the last digit by one and skip the carry loop.
        if(digit < radix - 1)
        {
            stringbuffer.setCharAt(pos, alphabet.charAt(digit + 1));
        } else
        {
            // Carry: the last digit wraps to the first symbol and the carry moves one place to the
            // left.
            stringbuffer.setCharAt(pos, alphabet.charAt(0));
            pos--;
            // Each pass reads the digit at pos. A digit below the maximum takes the carry, and
            // because digit is then below radix - 1, the loop condition ends the loop with pos
            // still at that place.
            while(pos >= 0 && digit >= radix - 1)
            {
                if((digit = alphabet.indexOf(key.substring(pos, pos + 1))) == -1)
                    throw new DaoException("key invalid", " ");
                if(digit < radix - 1)
                {
                    stringbuffer.setCharAt(pos, alphabet.charAt(digit + 1));
                    // continue goes back to the condition, which is now false, so pos is not
                    // decremented after the carry has been taken.
                    continue;
                }
                // Another maximal digit wraps to the first symbol and the carry moves further
                // left.
                stringbuffer.setCharAt(pos, alphabet.charAt(0));
                pos--;
            }
        }
        // pos below 0 means every position carried, so there is no larger value of this length and
        // null is returned.
        if(pos < 0)
            return null;
        else
            return new String(stringbuffer);
    }

    /**
     * Chooses the key flow by pool mode: with a pooled pool KeyGenerator.nextKey produces the key,
     * otherwise this class reads the counter, increments it and commits it.
     */
    @Override
    public final String generateUserNumber(String keyPattern)
    {
        if(!connectionPool.isPooled())
            return generateUserNumberLegacy(keyPattern);
        else
            return generateUserNumberStandard(keyPattern);
    }

    /**
     * Builds a key from a 10-character pattern: its first two characters become the generator's
     * prefix and the next three its suffix. Returns null when the pattern length is wrong (with a
     * message), when no connection can be borrowed, or when nextKey fails or yields null.
     */
    private final String generateUserNumberStandard(String keyPattern)
    {
        if(keyPattern.length() != 10)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", keyPattern, "ERROR");
            return null;
        }
        DatastoreConnection da_session;
        // A null from borrowConnection ends the call without a message; from here on every exit
        // releases the borrowed connection.
        if((da_session = connectionPool.borrowConnection()) == null)
            return null;
        KeyGenerator keyGenerator;
        (keyGenerator = KeyGenerator.create(da_session)).setPrefix(keyPattern.substring(0, 2));
        keyGenerator.setSuffix(keyPattern.substring(2, 5));
        String key;
        try
        {
            key = keyGenerator.nextKey(connectionPool.getActiveSession());
        }
        catch(Exception exception)
        {
            // A non-empty exception message is shown as text, otherwise only the KEYINVOVF
            // message; either way the connection is discarded and then released.
            String message;
            if((message = exception.getMessage()) != null && message.length() > 0)
                AppSupport.showMessage(null, "KEYINVOVF", message, "", "ERROR");
            else
                AppSupport.showMessage(null, "PRODUCT", "KEYINVOVF", "", "ERROR");
            // Failure paths pair discardConnection with releaseConnection, while the success path
            // below pairs returnConnection with releaseConnection.
            connectionPool.discardConnection(da_session, "Tkeynber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        if(key == null)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVOVF", "", "ERROR");
            connectionPool.discardConnection(da_session, "Tkeynber key");
            connectionPool.releaseConnection(da_session);
            return null;
        } else
        {
            // The key is returned only after the connection has been handed back and released.
            connectionPool.returnConnection(da_session, "Tkeynber key");
            connectionPool.releaseConnection(da_session);
            return key;
        }
    }

    /**
     * Same input rules as generateUserNumberStandard, but the counter is handled here: load the
     * stored five-character value for the prefix and suffix, increment it in base 36, commit it,
     * and return the first five pattern characters followed by the new value. A missing counter
     * starts at 00001, and that value is also the first key handed out.
     */
    private final String generateUserNumberLegacy(String keyPattern)
    {
        if(keyPattern.length() != 10)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", keyPattern, "ERROR");
            return null;
        }
        DatastoreConnection da_session;
        if((da_session = connectionPool.borrowConnection()) == null)
            return null;
        KeyGenerator keyGenerator;
        (keyGenerator = KeyGenerator.create(da_session)).setPrefix(keyPattern.substring(0, 2));
        keyGenerator.setSuffix(keyPattern.substring(2, 5));
        try
        {
        	if (false)
        	  throw new DaoException("dbprobl","error"); 
            // The value is loaded for the prefix and suffix set above; the catch treats error id
            // METHOD_NO_RESULTS as a counter that does not exist yet.
            keyGenerator.load(connectionPool.getActiveSession());
        }
        catch(DaoException loadError)
        {
            String errorId;
            if((errorId = loadError.getErrorId()).equals("METHOD_NO_RESULTS"))
            {
                // A new counter is set to 00001 before refresh runs; the first key is then prefix
                // + suffix + 00001, e.g. AB12300001 for pattern AB12300000.
                keyGenerator.setCurrentValue("00001");
                try
                {
                	if (false)
                	  throw new DaoException("dbprobl","error"); 
                    keyGenerator.refresh();
                }
                catch(DaoException refreshError)
                {
                    String refreshKeyText = "Tkeynber key " + keyGenerator.getPrefix() + keyGenerator.getSuffix();
                    new ErrorReport(refreshError, "ADD", refreshKeyText, "hsql-sqldbase", "689");
                    connectionPool.discardConnection(da_session, "Tkeynber key");
                    connectionPool.releaseConnection(da_session);
                    return null;
                }
                String firstKey = keyGenerator.getPrefix() + keyGenerator.getSuffix() + "00001";
                connectionPool.returnConnection(da_session, "Tkeynber key");
                connectionPool.releaseConnection(da_session);
                return firstKey;
            } else
            {
                // Any other load error is reported, and the connection is discarded and released
                // before null is returned.
                String loadKeyText = "Tkeynber key " + keyGenerator.getPrefix() + keyGenerator.getSuffix();
                new ErrorReport(loadError, "FILLER", loadKeyText, "hsql-sqldbase", "698");
                connectionPool.discardConnection(da_session, "Tkeynber key");
                connectionPool.releaseConnection(da_session);
                return null;
            }
        }
        String nextValue;
        try
        {
            // Base-36 step on the stored value: 00009 becomes 0000A and 0000Z becomes 00010. A
            // character outside the alphabet throws and lands in the catch below.
            nextValue = incrementKey(keyGenerator.getCurrentValue(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }
        catch(Exception exception1)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "NEXT VALUE", "ERROR");
            connectionPool.discardConnection(da_session, "Tkeynber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        // ZZZZZ has no successor at five characters, so increment returns null and generation
        // stops with KEYOVF.
        if(nextValue == null)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYOVF", "", "ERROR");
            connectionPool.discardConnection(da_session, "Tkeynber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        // The new value is set on the generator and committed before the key is built, so a failed
        // commit returns null instead of a key.
        keyGenerator.setCurrentValue(nextValue);
        try
        {
        	if (false)
              throw new DaoException("dbprobl","error"); 
            keyGenerator.commit();
        }
        catch(DaoException commitError)
        {
            String commitKeyText = "knber key " + keyGenerator.getPrefix() + keyGenerator.getSuffix();
            new ErrorReport(commitError, "UPDATE", commitKeyText, "hsql-sqldbase", "746");
            connectionPool.discardConnection(da_session, "Tkeynber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        // Key layout: the first five pattern characters followed by the five-character value, e.g.
        // AB123 + 0000A = AB1230000A.
        String newKey = keyPattern.substring(0, 5) + nextValue;
        connectionPool.returnConnection(da_session, "Tkeynber key");
        connectionPool.releaseConnection(da_session);
        return newKey;
    }

    /**
     * Chooses the depcod counter flow by pool mode. Both paths receive null, which selects depcod
     * 00 in generateUserNumberFixed and the depcod stored in the control row in
     * generateUserNumberFixedOrAuto.
     */
    @Override
    public final String generateUserNumberAuto(String depcod)
    {
        if(!connectionPool.isPooled())
            return generateUserNumberFixedOrAuto(null);
        else
            return generateUserNumberFixed(null);
    }

    /**
     * Asks DatabaseAdapter.nextKey for the next key under one depcod. Null selects 00, while a
     * value that is passed in must have two characters and must not be 00. Validation failures
     * release the connection without discarding it; failures after nextKey discard it first.
     */
    private final String generateUserNumberFixed(String depcod)
    {
    	DatastoreConnection da_session;
        if((da_session = connectionPool.borrowConnection()) == null)
            return null;
        // The adapter is bound to the borrowed connection, while nextKey below runs against the
        // pool's active session.
        DatabaseAdapter da_dbAdapter = DatabaseAdapter.create(da_session);
        if(depcod == null)
        {
            depcod = "00";
        } else
        {
            if(depcod.length() != 2)
            {
                AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "DEPCOD LENGTH", "ERROR");
                connectionPool.releaseConnection(da_session);
                return null;
            }
            if(depcod.equals("00"))
            {
                AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "DEPCOD VALUE 00", "ERROR");
                connectionPool.releaseConnection(da_session);
                return null;
            }
        }
        da_dbAdapter.setDepcod(depcod);
        String key;
        try
        {
            // Any exception, or a null key, counts as overflow: KEYINVOVF is shown and the
            // connection is discarded.
            key = da_dbAdapter.nextKey(connectionPool.getActiveSession());
        }
        catch(Exception exception)
        {
            String message;
            if((message = exception.getMessage()) != null && message.length() > 0)
                AppSupport.showMessage(null, "KEYINVOVF", message, "", "ERROR");
            else
                AppSupport.showMessage(null, "PRODUCT", "KEYINVOVF", "", "ERROR");
            connectionPool.discardConnection(da_session, "Tusnber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        if(key == null)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVOVF", "", "ERROR");
            connectionPool.discardConnection(da_session, "Tusnber key");
            connectionPool.releaseConnection(da_session);
            return null;
        } else
        {
            // Success hands the connection back, releases it, and returns the key from nextKey
            // unchanged.
            connectionPool.returnConnection(da_session, "Tusnber key");
            connectionPool.releaseConnection(da_session);
            return key;
        }
    }

    /**
     * Produces depcod + serial keys from counter rows, where the row with depcod 00 is a control
     * row whose serial ends with the depcod currently in use. With null input it reads that row,
     * loads the current depcod's row, increments its three-character serial in base 36 and saves
     * it; when the serial overflows it moves on to the next depcod. Missing rows are created with
     * serial 001, and that serial is returned at once in the key. In this class it is only called
     * with null.
     */
    private final String generateUserNumberFixedOrAuto(String depcod)
    {
        String activeDepcod = depcod;
        DatastoreConnection da_session;
        if((da_session = connectionPool.borrowConnection()) == null)
            return null;
        DatabaseAdapter da_dbAdapter = DatabaseAdapter.create(da_session);
        String key;
        String errorText;
        if(depcod == null)
        {
            // The control row is read first because its serial names the depcod to use.
            da_dbAdapter.setDepcod("00");
            try
            {
            	if (false)
                  throw new DaoException("dbprobl","error"); 
                da_dbAdapter.load(connectionPool.getActiveSession());
            }
            catch(DaoException daoexception)
            {
                if((errorText = daoexception.getErrorId()).equals("METHOD_NO_RESULTS"))
                {
                    // First run with no counter rows: create the control row 00/001 and the row
                    // 01/001, then return 01 + 001 = 01001, since the adapter still holds the
                    // second row when the key is built.
                    da_dbAdapter.setDepcod("00");
                    da_dbAdapter.setSerialCod("001");
                    try
                    {
                    	if (false)
                       	  throw new DaoException("dbprobl","error"); 
                        da_dbAdapter.insert();
                        da_dbAdapter.setDepcod("01");
                        da_dbAdapter.setSerialCod("001");
                        da_dbAdapter.insert();
                    }
                    catch(DaoException daoexception2)
                    {
                        errorText = "Tusnber key " + da_dbAdapter.getDepcod();
                        new ErrorReport(daoexception2, "ADD", errorText, "hsql-sqldbase", "901");
                        connectionPool.discardConnection(da_session, "Tusnber table");
                        connectionPool.releaseConnection(da_session);
                        return null;
                    }
                    key = da_dbAdapter.getDepcod() + da_dbAdapter.getSerialCod();
                    connectionPool.returnConnection(da_session, "Tusnber key");
                    connectionPool.releaseConnection(da_session);
                    return key;
                } else
                {
                    // Any load error other than a missing row is reported and no key is produced.
                    new ErrorReport(daoexception, "FILLER", "Tusnber key 00", "hsql-sqldbase", "910");
                    connectionPool.discardConnection(da_session, "Tusnber table");
                    connectionPool.releaseConnection(da_session);
                    return null;
                }
            }
            // The last two characters of the control serial are the depcod: serial 001 gives 01,
            // and 00A gives 0A.
            depcod = da_dbAdapter.getSerialCod().substring(1);
            activeDepcod = depcod;
        } else
        {
            if(depcod.length() != 2)
            {
                AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "DEPCOD LENGTH", "ERROR");
                connectionPool.releaseConnection(da_session);
                return null;
            }
        }
        // 00 belongs to the control row, so it is refused as a key's depcod whether it was passed
        // in or read from the control row.
        if(depcod.equals("00"))
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "DEPCOD VALUE 00", "ERROR");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        da_dbAdapter.setDepcod(activeDepcod);
        try
        {
        	if (false)
              throw new DaoException("dbprobl","error"); 
            // Load the counter row of the chosen depcod; a missing row is created with serial 001,
            // so depcod 01 without a row yields key 01001.
            da_dbAdapter.load(connectionPool.getActiveSession());
        }
        catch(DaoException daoexception1)
        {
            if((errorText = daoexception1.getErrorId()).equals("METHOD_NO_RESULTS"))
            {
                // The key is built from the adapter after the insert, so it holds the depcod just
                // loaded and serial 001.
                da_dbAdapter.setSerialCod("001");
                try
                {
                	if (false)
                      throw new DaoException("dbprobl","error"); 
                    da_dbAdapter.insert();
                }
                catch(DaoException daoexception3)
                {
                    errorText = "Tusnber key " + da_dbAdapter.getDepcod();
                    new ErrorReport(daoexception3, "ADD", errorText, "hsql-sqldbase", "966");
                    connectionPool.discardConnection(da_session, "Tusnber key");
                    connectionPool.releaseConnection(da_session);
                    return null;
                }
                key = da_dbAdapter.getDepcod() + da_dbAdapter.getSerialCod();
                connectionPool.releaseConnection(da_session);
                return key;
            } else
            {
                errorText = "Tusnber key " + activeDepcod;
                new ErrorReport(daoexception1, "FILLER", errorText, "hsql-sqldbase", "978");
                connectionPool.discardConnection(da_session, "Tusnber key");
                connectionPool.releaseConnection(da_session);
                return null;
            }
        }
        // Normal case: serial 009 becomes 00A, and with depcod 01 the key is 0100A.
        String serial = da_dbAdapter.getSerialCod();
        try
        {
            // On serial overflow, move on to the next department code
            for(serial = incrementKey(serial, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"); serial == null && activeDepcod != null;)
            {
                // Each pass advances activeDepcod by one in base 36, e.g. 01 to 02 and 0Z to 10;
                // ZZ has no successor, and the call ends with DEPOVL.
                try
                {
                    if((activeDepcod = incrementKey(activeDepcod, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ")) == null)
                    {
                        AppSupport.showMessage(null, "PRODUCT", "DEPOVL", "", "ERROR");
                        connectionPool.discardConnection(da_session, "Tusnber key");
                        connectionPool.releaseConnection(da_session);
                        return null;
                    }
                }
                catch(Exception exception1)
                {
                    AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "NEXT VALUE", "ERROR");
                    connectionPool.discardConnection(da_session, "Tusnber key");
                    connectionPool.releaseConnection(da_session);
                    return null;
                }
                // The adapter now points at the new depcod, so the load, insert or save that
                // follows works on that row.
                da_dbAdapter.setDepcod(activeDepcod);
                try
                {
                	if (false)
                      throw new DaoException("dbprobl","error"); 
                    da_dbAdapter.load(connectionPool.getActiveSession());
                }
                catch(DaoException daoexception4)
                {
                    if((errorText = daoexception4.getErrorId()).equals("METHOD_NO_RESULTS"))
                    {
                        // A depcod without a row starts at serial 001 and returns at once, e.g.
                        // 02001.
                        da_dbAdapter.setSerialCod("001");
                        try
                        {
                        	if (false)
                              throw new DaoException("dbprobl","error"); 
                            da_dbAdapter.insert();
                        }
                        catch(DaoException daoexception5)
                        {
                            errorText = "Tusnber key " + da_dbAdapter.getDepcod();
                            new ErrorReport(daoexception5, "ADD", errorText, "hsql-sqldbase", "1039");
                            connectionPool.discardConnection(da_session, "Tusnber key");
                            connectionPool.releaseConnection(da_session);
                            return null;
                        }
                        key = da_dbAdapter.getDepcod() + da_dbAdapter.getSerialCod();
                        connectionPool.releaseConnection(da_session);
                        return key;
                    } else
                    {
                        errorText = "Tusnber key " + activeDepcod;
                        new ErrorReport(daoexception4, "FILLER", errorText, "hsql-sqldbase", "1051");
                        connectionPool.discardConnection(da_session, "Tusnber key");
                        connectionPool.releaseConnection(da_session);
                        return null;
                    }
                }
                // An existing row is incremented as well; if its serial is also ZZZ, increment
                // returns null and the loop moves to the next depcod.
                serial = incrementKey(da_dbAdapter.getSerialCod(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            }

        }
        catch(Exception exception)
        {
            AppSupport.showMessage(null, "PRODUCT", "KEYINVAL", "NEXT VALUE", "ERROR");
            connectionPool.discardConnection(da_session, "Tusnber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        // The adapter holds the row of activeDepcod, and save is called for it with the new
        // serial; the key joins the two, e.g. 02 + 00B = 0200B.
        da_dbAdapter.setSerialCod(serial);
        key = activeDepcod + serial;
        try
        {
        	if (false)
              throw new DaoException("dbprobl","error"); 
            da_dbAdapter.save();
        }
        catch(DaoException daoexception6)
        {
            errorText = "Tusnber key " + da_dbAdapter.getDepcod();
            new ErrorReport(daoexception6, "UPDATE", errorText, "hsql-sqldbase", "1082");
            connectionPool.discardConnection(da_session, "Tusnber key");
            connectionPool.releaseConnection(da_session);
            return null;
        }
        // After a successful save the connection is handed back and released, and the key is
        // returned.
        connectionPool.returnConnection(da_session, "Tusnber key");
        connectionPool.releaseConnection(da_session);
        return key;
    }

    /**
     * Returns the user configurations whose Useright is 1, sorted by name, as a page of poolSize()
     * rows on a claimed slot; the incoming i is overwritten by the count.
     */
    @Override
    public final int queryUserRights(Vector rows, int i)
    {
        // The number 1 is concatenated without quotes, giving WHERE Useright= 1 ORDER BY NAME.
        String where = "WHERE Useright= " + 1 + " ORDER BY NAME";
        i = queryUserConfigs(rows, where, connectionPool.poolSize());
        return i;
    }

    /**
     * Element rows of one type through queryElementsCore, paged so that fetchElementRows can read
     * further pages.
     */
    @Override
    public final int queryByType(Vector rows, String type)
    {
        String where = "WHERE Type= '" + type + "'";
        return queryElementsCore(rows, where, connectionPool.poolSize());
    }

    /**
     * Matches the value in any of the five panel columns of the user configuration rows; a full
     * page is continued with fetchUserConfigRows.
     */
    @Override
    public final int queryByPanels(Vector rows, String panel)
    {
        // Each step closes the previous literal and opens the next one, so for panel X the clause
        // ends as ... OR PANEL5 = 'X', with the last quote added on the final line.
        String where = "WHERE PANEL1 = '" + panel;
        where = where + "' OR PANEL2 = '" + panel;
        where = where + "' OR PANEL3 = '" + panel;
        where = where + "' OR PANEL4 = '" + panel;
        where = where + "' OR PANEL5 = '" + panel + "'";
        return queryUserConfigs(rows, where, connectionPool.poolSize());
    }

    /**
     * Loads the rows for where in the order the query returns them and rewrites chilnb so that the
     * row at position j has chilnb j, which closes gaps. For example, stored values 0, 2, 5 become
     * 0, 1, 2, and only the last two rows change. Returns the query count, or -1 on failure.
     */
    private int renumberHierarchy(Vector rows, String where)
    {
        int count = queryHierarchy(rows, where, null);
        if(count == -1)
            return count;
        for(int j = 0; j < count; j++)
        {
            HierarchyNode node;
            // Rows that already hold their position are skipped, so an ordered list without gaps
            // causes no writes.
            if((node = (HierarchyNode)rows.elementAt(j)).getChilnb().intValue() != j)
            {
                node.setChilnb(new Integer(j));
                try
                {
                	if (false)
                      throw new DaoException("dbprobl","error"); 
                    // The new chilnb is set on every mismatching row, but only rows for which
                    // isChild() is true are written back with update.
                    if(node.isChild())
                    {
                        node.update();
                        // The node's connection index is discarded after each update attempt,
                        // whether it succeeded or failed.
                        connectionPool.discardIndex(node.getConnectionIndex());
                    }
                }
                catch(DaoException e)
                {
                    connectionPool.discardIndex(node.getConnectionIndex());
                    String keyText = "Hierar key " + node.getHierarchyKey();
                    // A failed update is reported and renumbering goes on with the next row.
                    new ErrorReport(e, "UPDATE", keyText, "hsql-sqldbase", "1183");
                }
            }
        }

        return count;
    }

    /**
     * Joins Telem to Hierar on Telem.primkey = Hierar.elemkey and returns the Telem rows whose
     * hierarchy row has the given sallekey, read over the session's own JDBC connection rather
     * than a pool slot. Returns the number of rows added, or 0 when the connection cannot be
     * obtained or the read fails.
     */
    @Override
    public final int queryElementsBySallekey(Vector rows, String sallekey)
    {
        // With prefix APP. and key K this reads SELECT APP.Telem.* FROM APP.Telem ,APP.Hierar
        // WHERE (APP.Hierar.sallekey= 'K' AND APP.Telem.primkey = APP.Hierar.elemkey).
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.sallekey= '" + sallekey;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            // The connection belongs to the session, so it stays open; only the statement and the
            // result set are closed below.
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1226", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            // Columns are read by position, so this mapping depends on Telem.* yielding primkey,
            // cod, position, name, typelem, ref1 to ref4, modest, firstname, edition, state and
            // folder in that order.
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                // wasNull is checked after each nullable string so that SQL NULL is stored as
                // null; position and modest are primitives, for which JDBC returns 0 when the
                // value is NULL.
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                // Under JDBC, closing the Statement also closes its ResultSet, so the rs.close()
                // after it has nothing left to do; errors here are ignored.
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            // A read failure logs the SQL text, closes what was opened and makes the method return
            // 0.
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1275", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    // Copies the elements to result; elements in state expandState are replaced by the contents of their parent container
    private final void collectTelems(Vector elements, Vector result, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        // Walks the elements in order. An element whose typelem is keepType1, keepType2 or e is
        // copied as it is, one in state expandState is replaced by its expansion, and any other
        // element is left out of result.
        int j = 0;
        int i = elements.size();
        while(j < i)
        {
            TelemElement telemobject = (TelemElement)elements.elementAt(j);
            j++;
            if(!telemobject.getTypelem().equals(keepType1) &&
            		  !telemobject.getTypelem().equals("e") &&
            		  !telemobject.getTypelem().equals(keepType2))
            {
                // Expansion looks up the element's sallekey through a RowProxy, builds a Telem on
                // the handle of the row found, and takes that Telem's typelem and sallekey.
                if(telemobject.getState().equals(expandState))
                {
                    Vector children = new Vector();
                    RowProxy vkikeyobj = (RowProxy) DatabaseAdapterFactory.createAdapter(session);
                    vkikeyobj.setElemkey(telemobject.getSallekey());
                    String parentType;
                    String parentKey;
                    try
                    {
                    	if (false)
                          throw new DaoException("dbprobl","error"); 
                        // retrieve runs for the proxy with the elemkey set above, then retrieveAll
                        // for the Telem built on the proxy's primary key handle.
                        vkikeyobj.retrieve();
                        TelemElement telemobject2;
                        (telemobject2 = new TelemElement(new PrimaryKeyRecord(vkikeyobj.getHandle()), session.getDatastore(), tablePrefix)).retrieveAll();
                        parentType = telemobject2.getTypelem();
                        parentKey = telemobject2.getSallekey();
                    }
                    catch(DaoException e)
                    {
                        // A failed lookup is reported and the element is skipped; nothing is added
                        // for it.
                        new ErrorReport(e, "FILLER", "Telem key " + telemobject.getSallekey(), "hsql-sqldbase", "collectTelems");
                        continue;
                    }
                    // The parent's type chooses the hierarchy column that parentKey is matched
                    // against: armType uses armkey, dosType uses doskey and clasType uses claskey,
                    // while a null or other type adds nothing. Those filtered queries call
                    // collectTelems again, so expansion recurses through nested containers.
                    if(parentType != null)
                    {
                        if(parentType.equals(armType))
                            queryElementsByArmkeyFiltered(children, parentKey, keepType1, keepType2, armType, dosType, clasType, expandState);
                        else
                        if(parentType.equals(dosType))
                            queryByDoskeyFiltered(children, parentKey, keepType1, keepType2, armType, dosType, clasType, expandState);
                        else
                        if(parentType.equals(clasType))
                            queryElementsByClaskeyFiltered(children, parentKey, keepType1, keepType2, armType, dosType, clasType, expandState);
                    }
                    int childCount;
                    // The expanded children are appended in the order the recursive query produced
                    // them.
                    if((childCount = children.size()) > 0)
                    {
                        for(int l1 = 0; l1 < childCount; l1++)
                            result.addElement((TelemElement)children.elementAt(l1));

                    }
                }
            } else
            {
                result.addElement(telemobject);
            }
        }

    }

    /**
     * Same join and column mapping as queryElementsBySallekey, matching Hierar.armkey.
     * queryElementsByArmkeyFiltered builds on it, and collectTelems reaches it for parents of
     * armType.
     */
    @Override
    public final int queryElementsByArmkey(Vector rows, String armkey)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.armkey= '" + armkey;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1401", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1450", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Reads the armkey rows into a scratch vector and lets collectTelems decide what reaches rows.
     * The result is rows.size(), so it includes anything rows held before the call, and a failed
     * read gives that earlier size rather than a negative value.
     */
    @Override
    public final int queryElementsByArmkeyFiltered(Vector rows, String armkey, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByArmkey(elements, armkey);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Doskey version of the Telem-Hierar join; collectTelems reaches it through
     * queryByDoskeyFiltered for parents of dosType.
     */
    @Override
    public final int queryElementsByDoskey(Vector rows, String doskey)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.doskey= '" + doskey;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1527", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1576", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Doskey counterpart of queryElementsByArmkeyFiltered: the raw rows go through collectTelems,
     * and the count is the final size of rows.
     */
    @Override
    public final int queryByDoskeyFiltered(Vector rows, String doskey, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByDoskey(elements, doskey);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Telem rows whose hierarchy row carries the given interkey1; the interkey2 to interkey8
     * queries below differ only in the Hierar column they compare.
     */
    @Override
    public final int queryElementsByInterkey1(Vector rows, String interkey1)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey1= '" + interkey1;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            // The session's JDBC connection is used and left open; a failure to get it is logged
            // with the pool's JDBC URL and gives 0.
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1652", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1701", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey2 version of the join; every row read is mapped by position into a new TelemElement.
     */
    @Override
    public final int queryElementsByInterkey2(Vector rows, String interkey2)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey2= '" + interkey2;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1742", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1791", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey3 version; a read error yields 0 after logging the SQL text.
     */
    @Override
    public final int queryElementsByInterkey3(Vector rows, String interkey3)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey3= '" + interkey3;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1832", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1881", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey4 version, with the same fourteen-column mapping and the same closing of statement
     * and result set.
     */
    @Override
    public final int queryElementsByInterkey4(Vector rows, String interkey4)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey4= '" + interkey4;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1922", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "1971", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey5 version; the session connection stays open afterwards.
     */
    @Override
    public final int queryElementsByInterkey5(Vector rows, String interkey5)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey5= '" + interkey5;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2012", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2061", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey6 version of the Telem-Hierar join.
     */
    @Override
    public final int queryElementsByInterkey6(Vector rows, String interkey6)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey6= '" + interkey6;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2102", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2151", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey7 version of the Telem-Hierar join.
     */
    @Override
    public final int queryElementsByInterkey7(Vector rows, String interkey7)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey7= '" + interkey7;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2192", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2241", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Interkey8 version of the Telem-Hierar join.
     */
    @Override
    public final int queryElementsByInterkey8(Vector rows, String interkey8)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.interkey8= '" + interkey8;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2282", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2331", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Claskey version of the join; collectTelems reaches it through queryElementsByClaskeyFiltered
     * for parents of clasType.
     */
    @Override
    public final int queryElementsByClaskey(Vector rows, String claskey)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.claskey= '" + claskey;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2372", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2421", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Claskey counterpart of the filtered queries; the count returned is the size of rows after
     * collectTelems.
     */
    @Override
    public final int queryElementsByClaskeyFiltered(Vector rows, String claskey, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByClaskey(elements, claskey);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey1 entry point for filtered results; collectTelems expands nested containers only
     * through the armkey, doskey and claskey queries, never through the interkey ones.
     */
    @Override
    public final int queryElementsByInterkey1Filtered(Vector rows, String interkey1, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey1(elements, interkey1);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey2 entry point: raw rows into a scratch vector, filtered and expanded into rows,
     * count taken from rows.size().
     */
    @Override
    public final int queryElementsByInterkey2Filtered(Vector rows, String interkey2, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey2(elements, interkey2);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey3 entry point with the same filtering and expansion rules.
     */
    @Override
    public final int queryElementsByInterkey3Filtered(Vector rows, String interkey3, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey3(elements, interkey3);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey4 entry point with the same filtering and expansion rules.
     */
    @Override
    public final int queryElementsByInterkey4Filtered(Vector rows, String interkey4, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey4(elements, interkey4);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey5 entry point with the same filtering and expansion rules.
     */
    @Override
    public final int queryElementsByInterkey5Filtered(Vector rows, String interkey5, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey5(elements, interkey5);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey6 entry point with the same filtering and expansion rules.
     */
    @Override
    public final int queryElementsByInterkey6Filtered(Vector rows, String interkey6, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey6(elements, interkey6);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey7 entry point with the same filtering and expansion rules.
     */
    @Override
    public final int queryElementsByInterkey7Filtered(Vector rows, String interkey7, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey7(elements, interkey7);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Interkey8 entry point with the same filtering and expansion rules.
     */
    @Override
    public final int queryElementsByInterkey8Filtered(Vector rows, String interkey8, String keepType1, String keepType2, String armType, String dosType, String clasType, String expandState)
    {
        Vector elements = new Vector();
        int i = queryElementsByInterkey8(elements, interkey8);
        collectTelems(elements, rows, keepType1, keepType2, armType, dosType, clasType, expandState);
        i = rows.size();
        return i;
    }

    /**
     * Foldkey version of the Telem-Hierar join, with no filtered counterpart here.
     */
    @Override
    public final int queryElementsByFoldkey(Vector rows, String foldkey)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Hierar ";
        sql = sql + " WHERE (" + tablePrefix + "Hierar.foldkey= '" + foldkey;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Hierar.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2769", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                rows.addElement(telemobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2818", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Joins Telem with Admbox instead of Hierar and selects elements whose Admbox row has exactly
     * this name and firstname and a TYPE above minType; name and firstname have their quotes
     * doubled.
     */
    @Override
    public final int queryByNamePrefixAll(Vector rows, String name, String firstname, String minType)
    {
        String sql = "SELECT " + tablePrefix + "Telem.* FROM " + tablePrefix + "Telem ,";
        sql = sql + tablePrefix + "Admbox ";
        sql = sql + " WHERE (" + tablePrefix + "Admbox.NAME= '" + name.replace("'", "''");
        sql = sql + "' AND " + tablePrefix + "Admbox.FIRSTNAME = '" + firstname.replace("'", "''");
        // The literal has a space before minType, so for minType B the condition reads TYPE > '
        // B'.
        sql = sql + "' AND " + tablePrefix + "Admbox.TYPE > ' " + minType;
        sql = sql + "' AND " + tablePrefix + "Telem.primkey = " + tablePrefix + "Admbox.elemkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "2864", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TelemElement telemobject;
                (telemobject = new TelemElement(session.getDatastore(), tablePrefix)).setPrimkey(rs.getString(1));
                telemobject.setCod(rs.getString(2));
                if(rs.wasNull())
                    telemobject.setCod(null);
                telemobject.setPosition(rs.getShort(3));
                telemobject.setName(rs.getString(4));
                if(rs.wasNull())
                    telemobject.setName(null);
                telemobject.setTypelem(rs.getString(5));
                if(rs.wasNull())
                    telemobject.setTypelem(null);
                telemobject.setRef1(rs.getString(6));
                if(rs.wasNull())
                    telemobject.setRef1(null);
                telemobject.setRef2(rs.getString(7));
                if(rs.wasNull())
                    telemobject.setRef2(null);
                telemobject.setRef3(rs.getString(8));
                if(rs.wasNull())
                    telemobject.setRef3(null);
                telemobject.setRef4(rs.getString(9));
                if(rs.wasNull())
                    telemobject.setRef4(null);
                telemobject.setModest(rs.getInt(10));
                telemobject.setFirstname(rs.getString(11));
                if(rs.wasNull())
                    telemobject.setFirstname(null);
                telemobject.setEdition(rs.getString(12));
                if(rs.wasNull())
                    telemobject.setEdition(null);
                telemobject.setState(rs.getString(13));
                if(rs.wasNull())
                    telemobject.setState(null);
                telemobject.setFolder(rs.getString(14));
                if(rs.wasNull())
                    telemobject.setFolder(null);
                // A second filter runs in Java: a row is kept only if column 2, the cod, sorts
                // after minType under String.compareTo, and i counts only kept rows.
                if(rs.getString(2).compareTo(minType) > 0)
                {
                    rows.addElement(telemobject);
                    i++;
                }
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Telem", sql, "hsql.sqldbase", "2917", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Hierarchy rows for one sallekey whose MODIF is on or after date; connectionPool.formatDate
     * supplies the date text placed after >=.
     */
    @Override
    public final int queryByCompanyDate(Vector rows, String sallekey, Date date,  String lang)
    {
        String where;
        where = "WHERE SALLEKEY ='" + sallekey;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Armkey version: for key K the clause is WHERE ARMKEY ='K' AND MODIF >= followed by the
     * formatted date.
     */
    @Override
    public final int queryByArmkeyModifiedSince(Vector rows, String armkey, Date date,  String lang)
    {
        String where;
        where = "WHERE ARMKEY ='" + armkey;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Doskey version of the modified-since query, run through queryHierarchy with errors reported
     * by fillDaQuery.
     */
    @Override
    public final int queryByDoskeyModifiedSince(Vector rows, String doskey, Date date, String lang)
    {
        String where;
            where = "WHERE DOSKEY ='" + doskey;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Claskey version of the modified-since query.
     */
    @Override
    public final int queryByClaskeyModifiedSince(Vector rows, String claskey, Date date, String lang)
    {
        String where;
            where = "WHERE CLASKEY ='" + claskey;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey1 version; like the others it runs on the shared session with a single fill.
     */
    @Override
    public final int queryByInterkey1ModifiedSince(Vector rows, String interkey1, Date date, String lang)
    {
        String where;
        where = "WHERE INTERKEY1 ='" + interkey1;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey2 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey2ModifiedSince(Vector rows, String interkey2, Date date, String lang)
    {
        String where;

            where = "WHERE INTERKEY2 ='" + interkey2;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey3 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey3ModifiedSince(Vector rows, String interkey3, Date date, String lang)
    {
        String where;
        where = "WHERE INTERKEY3 ='" + interkey3;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey4 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey4ModifiedSince(Vector rows, String interkey4, Date date, String lang)
    {
        String where;
        where = "WHERE INTERKEY4 ='" + interkey4;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey5 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey5ModifiedSince(Vector rows, String interkey5, Date date, String lang)
    {
        String where;
            where = "WHERE INTERKEY5 ='" + interkey5;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey6 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey6ModifiedSince(Vector rows, String interkey6, Date date, String lang)
    {
        String where;
            where = "WHERE INTERKEY6 ='" + interkey6;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey7 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey7ModifiedSince(Vector rows, String interkey7, Date date,  String lang)
    {
        String where;
            where = "WHERE INTERKEY7 ='" + interkey7;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey8 version of the modified-since query.
     */
    @Override
    public final int queryByInterkey8ModifiedSince(Vector rows, String interkey8, Date date, String lang)
    {
        String where;
            where = "WHERE INTERKEY8 ='" + interkey8;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Elemkey version: the hierarchy rows of one element changed on or after date.
     */
    @Override
    public final int queryByElemkeyModifiedSince(Vector rows, String elemkey, Date date, String lang)
    {
        String where;
        where = "WHERE ELEMKEY ='" + elemkey;
        where = where + "' AND MODIF >=" + connectionPool.formatDate(date);
        return queryHierarchy(rows, where, null);
    }

    /**
     * Hierarchy rows under one sallekey whose ETAT differs from excludedState; under SQL
     * comparison rules a row whose ETAT is NULL does not satisfy != and is left out as well.
     */
    @Override
    public final int queryBySallekeyExcludingState(Vector rows, String sallekey, String excludedState)
    {
        String where;
        where = "WHERE SALLEKEY ='" + sallekey;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Armkey version: for key K and state S the clause is WHERE ARMKEY ='K' AND ETAT !='S'.
     */
    @Override
    public final int queryByArmkeyExcludingState(Vector rows, String armkey, String excludedState)
    {
        String where;
        where = "WHERE ARMKEY ='" + armkey;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Doskey version of the excluding-state query.
     */
    @Override
    public final int queryByDoskeyExcludingState(Vector rows, String doskey, String excludedState)
    {
        String where;
            where = "WHERE DOSKEY ='" + doskey;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Claskey version of the excluding-state query.
     */
    @Override
    public final int queryByClaskeyExcludingState(Vector rows, String claskey, String excludedState)
    {
        String where;
            where = "WHERE CLASKEY ='" + claskey;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey1 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey1ExcludingState(Vector rows, String interkey1, String excludedState)
    {
        String where;
        where = "WHERE INTERKEY1 ='" + interkey1;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey2 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey2ExcludingState(Vector rows, String interkey2, String excludedState)
    {
        String where;

            where = "WHERE INTERKEY2 ='" + interkey2;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey3 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey3ExcludingState(Vector rows, String interkey3, String excludedState)
    {
        String where;
        where = "WHERE INTERKEY3 ='" + interkey3;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey4 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey4ExcludingState(Vector rows, String interkey4, String excludedState)
    {
        String where;
            where = "WHERE INTERKEY4 ='" + interkey4;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey5 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey5ExcludingState(Vector rows, String interkey5, String excludedState)
    {
        String where;
            where = "WHERE INTERKEY5 ='" + interkey5;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey6 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey6ExcludingState(Vector rows, String interkey6, String excludedState)
    {
        String where;
            where = "WHERE INTERKEY6 ='" + interkey6;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey7 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey7ExcludingState(Vector rows, String interkey7, String excludedState)
    {
        String where;
            where = "WHERE INTERKEY7 ='" + interkey7;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Interkey8 version of the excluding-state query.
     */
    @Override
    public final int queryByInterkey8ExcludingState(Vector rows, String interkey8, String excludedState)
    {
        String where;
            where = "WHERE INTERKEY8 ='" + interkey8;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Foldkey version of the excluding-state query.
     */
    @Override
    public final int queryByFoldkeyExcludingState(Vector rows, String foldkey, String excludedState)
    {
        String where;
            where = "WHERE FOLDKEY ='" + foldkey;
        where = where + "' AND ETAT !='" + excludedState + "'";
        return queryHierarchy(rows, where, null);
    }

    /**
     * Loads the children of parekey sorted by chilnb and renumbers them 0, 1, 2 and so on in that
     * order; the sort keeps siblings in their existing sequence while the gaps are closed.
     */
    @Override
    public final int queryChildren(Vector rows, String parekey)
    {
        String where = "WHERE  parekey = '" + parekey;
        where = where + "' ORDER BY chilnb";
        return renumberHierarchy(rows, where);
    }

    /**
     * Lists filedb filenames from the given connection, one page of poolSize() at most. A full
     * page leaves the cursor open for fetchNextFilenames, while a short page closes it; a read
     * error gives 0.
     */
    @Override
    public final int queryFiledbNames(Vector filenames, DatastoreConnection datastoreconnection)
    {
        String select = "SELECT " + tablePrefix + "filedb.filename FROM " + tablePrefix + "filedb ";
        // The row with primkey 0000000001 is left out of the list.
        String sql = select + " WHERE (" + tablePrefix + "filedb.primkey != '" + "0000000001" + "') ";
        int i = 0;
        Statement st = null;
        Connection connection = datastoreconnection.getConnection();
        ResultSet rs = null;
        try
        {
            boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next();
            // When the page fills, next() is not called again, so the cursor stays on the last row
            // read and the following fetch starts by advancing past it.
            while(hasRow && i < connectionPool.poolSize())
            {
                filenames.addElement(rs.getString(1));
                i++;
                if(i < connectionPool.poolSize())
                    hasRow = rs.next();
            }

        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "Filedb", sql, "hsql.sqldbase", "3505", "next()");
            i = 0;
        }
        finally
        {
          // A full page keeps the cursor open for fetchNextFilenames
          if (i < connectionPool.poolSize()) {
                try
                {
                    st.close();
                    rs.close();
                }
                catch(Exception exception1) { }
            } else
            {
                // A full page hands statement, connection and result set to the open* fields;
                // closeStatements later closes all three, this connection included.
                openStatement = st;
                openConnection = connection;
                openResultSet = rs;
            }
            }
        return i;
    }

    /**
     * Reads the next page from the cursor left by queryFiledbNames into a cleared vector and
     * closes the cursor once a page is short. With page size 3 and 7 names, the query reads 3, the
     * first call 3 and the second call 1 before closing; with exactly 6 names, the second call
     * reads 0 and closes.
     */
    @Override
    public final int fetchNextFilenames(Vector filenames)
    {
        int i = 0;
        filenames.removeAllElements();
        try
        {
            // Without an open cursor the result is 0, and closeStatements then has nothing to
            // close.
            if(openResultSet != null)
            {
                boolean hasRow = openResultSet.next();
                while(hasRow && i < connectionPool.poolSize())
                {
                    filenames.addElement(openResultSet.getString(1));
                    i++;
                    if(i < connectionPool.poolSize())
                        hasRow = openResultSet.next();
                }

            }
        }
        catch(Exception exception)
        {
            // A read error is logged, and the names already read in this call are still returned;
            // if that is less than a page, the cursor is closed.
            AppSupport.logException(exception, "Filedbex", exception.getMessage(), "hsql.sqldbase", "3559", "next()");
        }
        if(i < connectionPool.poolSize())
            closeStatements();
        return i;
    }

    /**
     * Joins taskelem to task on task.primkey = taskelem.taskkey and builds one TaskElement per
     * task linked to elemkey. Columns 1 to 7 go into title, subject, created and modified dates,
     * category, author and keywords; a connection or read failure gives 0.
     */
    @Override
    public final int queryTasksByElement(Vector rows, String elemkey)
    {
        String sql = "SELECT " + tablePrefix + "task.* FROM " + tablePrefix + "taskelem ,";
        sql = sql + tablePrefix + "task ";
        sql = sql + " WHERE (" + tablePrefix + "taskelem.elemkey= '" + elemkey;
        sql = sql + "' AND " + tablePrefix + "task.primkey = " + tablePrefix + "taskelem.taskkey) ";
        int i = 0;
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "3601", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                TaskElement taskobject;
                taskobject = TaskElement.create(session);
                taskobject.setTitle(rs.getString(1));
                taskobject.setSubject(rs.getString(2));
                if(rs.wasNull())
                    taskobject.setSubject(null);
                taskobject.setCreatedDate(rs.getDate(3));
                if(rs.wasNull())
                    taskobject.setCreatedDate(null);
                taskobject.setModifiedDate(rs.getDate(4));
                if(rs.wasNull())
                    taskobject.setModifiedDate(null);
                taskobject.setCategory(rs.getString(5));
                if(rs.wasNull())
                    taskobject.setCategory(null);
                taskobject.setAuthor(rs.getString(6));
                if(rs.wasNull())
                    taskobject.setAuthor(null);
                taskobject.setKeywords(rs.getString(7));
                if(rs.wasNull())
                    taskobject.setKeywords(null);
                rows.addElement(taskobject);
                i++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "Task", sql, "hsql.sqldbase", "3638", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            i = 0;
        }
        return i;
    }

    /**
     * Access rights of one element in a single fill on the shared session; nothing is left open.
     */
    @Override
    public final int queryAccessRightsByElement(Vector rows, String elemkey)
    {
        String where = "WHERE ELEMKEY ='" + elemkey + "'";
        return queryAccessRights(rows, where, 0);
    }

    /**
     * Query definitions with exactly this name and firstname, both with their quotes doubled, read
     * in a single fill.
     */
    @Override
    public final int queryConfigsByName(Vector rows, String name, String firstname)
    {
        String where = "WHERE NAME ='" + name.replace("'", "''") + "' AND FIRSTNAME ='" + firstname.replace("'", "''") + "'";
        int i = runDaQuery(rows, new QueryDefinitionQuery(session.getDatastore()), where, "Tquery  query ", true, 0, -1);
        ModelWrapper.wrapElements(rows, DatabaseType.HSQL);
        return i;
    }

    /**
     * Only the first character of name is used: xyz gives WHERE NAME LIKE 'x%' ORDER BY NAME. An
     * empty name makes substring throw StringIndexOutOfBoundsException.
     */
    @Override
    public final int queryByNamePrefix(Vector rows, String name)
    {
        String pattern = "'" + name.substring(0, 1).replace("'", "''");
        pattern = pattern + "%'";
        String where = "WHERE NAME LIKE " + pattern + " ORDER BY NAME";
        return queryTperson(rows, where, connectionPool.poolSize());
    }

    /**
     * Exact company match, with maxRows poolSize() - 1, which stays under queryTperson's claim
     * threshold and runs on the shared session; fillDaQuery keeps a manager only when the count
     * reaches poolSize().
     */
    @Override
    public final int queryByCompany(Vector rows, String company)
    {
        String where = "WHERE COMPANY='" + company.replace("'", "''") + "'";
        return queryTperson(rows, where, connectionPool.poolSize() - 1);
    }

    /**
     * Exact configname match on user configuration rows, not a prefix search; a full page stays
     * open for fetchUserConfigRows.
     */
    @Override
    public final int queryByNamePrefixAll(Vector rows, String configName)
    {
        return queryUserConfigs(rows, "WHERE Configname= '" + configName.replace("'", "''") + "'", connectionPool.poolSize());
    }

    /**
     * Access rights that have type typ, or that belong to this firstname and name; paged on a
     * claimed slot for fetchAccessRightRows.
     */
    @Override
    public final int queryByTypeOrName(Vector rows, String firstname, String name, String typ)
    {
        String where = "WHERE TYP = '" + typ.replace("'", "''") + "' OR ( FIRSTNAME='" + firstname.replace("'", "''") + "' AND NAME = '" + name.replace("'", "''") + "')";
        return queryAccessRights(rows, where, connectionPool.poolSize());
    }

    /**
     * Access rights for an exact firstname and name, read in a single fill.
     */
    @Override
    public final int queryByFirstnameAndName(Vector rows, String firstname, String name)
    {
        String where = "WHERE FIRSTNAME='" + firstname.replace("'", "''") + "' AND NAME = '" + name.replace("'", "''") + "'";
        return queryAccessRights(rows, where, 0);
    }

    /**
     * Access rights with the given cod whose name starts with namePrefix, paged on a claimed slot.
     */
    @Override
    public final int queryByCodAndNamePrefix(Vector rows, String cod, String namePrefix)
    {
        String where = "WHERE COD = '" + cod.replace("'", "''") + "' AND NAME LIKE '" + namePrefix.replace("'", "''") + "%'";
        return queryAccessRights(rows, where, connectionPool.poolSize());
    }

    /**
     * Access rights that match cod, firstname, name and typ together, paged on a claimed slot.
     */
    @Override
    public final int queryByCodFirstnameNameTyp(Vector rows, String firstname, String name, String cod, String typ)
    {
        String where = "WHERE COD = '" + cod.replace("'", "''") + "' AND ( FIRSTNAME = '" + firstname.replace("'", "''") + "' AND NAME = '" + name.replace("'", "''") + "' AND TYP = '" + typ.replace("'", "''") + "')";
        return queryAccessRights(rows, where, connectionPool.poolSize());
    }

    /**
     * Elements whose primkey is in the list: keys A and B give WHERE PRIMKEY IN ( 'A','B'). An
     * empty list returns -1 without running a query.
     */
    @Override
    public final int queryByPrimkeys(Vector rows, Vector primkeys)
    {
        int count = -1;
        String where = "WHERE PRIMKEY IN ( '";
        int keyCount;
        int j;
        if((keyCount = primkeys.size()) > 0)
        {
            ItemKey itemKey = (ItemKey)primkeys.elementAt(0);
            where = where + itemKey.getKey();
            for(j = 1; j < keyCount; j++)
            {
                itemKey = (ItemKey)primkeys.elementAt(j);
                where = where + "','" + itemKey.getKey();
            }

            where = where + "')";
            count = queryElementsCore(rows, where, 0);
        }
        return count;
    }

    /**
     * Access rights with the given cod whose elemkey is in the list, built the same way; an empty
     * list returns -1 without a query.
     */
    @Override
    public final int queryByCodAndElemkeys(Vector rows, Vector elemkeys, String cod)
    {
        int count = -1;
        String where = "WHERE COD='" + cod + "' AND ELEMKEY IN ( '";
        int keyCount;
        int j;
        if((keyCount = elemkeys.size()) > 0)
        {
            ItemKey itemKey = (ItemKey)elemkeys.elementAt(0);
            where = where + itemKey.getKey();
            for(j = 1; j < keyCount; j++)
            {
                itemKey = (ItemKey)elemkeys.elementAt(j);
                where = where + "','" + itemKey.getKey();
            }

            where = where + "')";
            count = queryAccessRights(rows, where, 0);
        }
        return count;
    }

    /**
     * Access rights for one cod and one elemkey, read in a single fill.
     */
    @Override
    public final int queryByCodAndElemkey(Vector rows, String elemkey, String cod)
    {
        String where = "WHERE COD='" + cod + "' AND ELEMKEY = '" + elemkey + "'";
        return queryAccessRights(rows, where, 0);
    }

    /**
     * Lists the distinct CONFIGNAME values of PRGNAME over a separate JDBC connection opened from
     * the pool's driver settings, one page of poolSize() at most; fetchUserNumberRowsAll reads the
     * following pages.
     */
    @Override
    public final int countUserConfigs(Vector vector)
    {
        String sql = "SELECT DISTINCT CONFIGNAME FROM " + tablePrefix + "PRGNAME";
        return runJdbcQuery(vector, sql, connectionPool.getJdbcDriver(), connectionPool.getJdbcUrl(), connectionPool.getJdbcUser(), connectionPool.getJdbcPassword());
    }

    /**
     * Access rights matching firstname, name and elemkey exactly, read in a single fill.
     */
    @Override
    public final int queryDistinctConfigNames(Vector rows, String firstname, String name, String elemkey)
    {
        String where = "WHERE FIRSTNAME='" + firstname.replace("'", "''") + "' AND NAME = '" + name.replace("'", "''") + "' AND ELEMKEY = '" + elemkey.replace("'", "''") + "'";
        return queryAccessRights(rows, where, 0);
    }

    /**
     * Returns link rows for acckey and cod: without pooling they come from a three-table join
     * built here, with pooling from a stored procedure.
     */
    @Override
    public final int queryByFirstnameNameElemkey(Vector rows, String acckey, String cod, String state)
    {
        if(!connectionPool.isPooled())
            return queryPrgtableByAccessKeyLegacy(rows, acckey, cod, state);
        else
            return queryPrgtableByAccessKeyStandard(rows, acckey, cod, state);
    }

    private int queryPrgtableByAccessKeyLegacy(Vector rows, String acckey, String cod, String state)
    {
        // HIERAR A, TACCES B and ACCESRIGHT C are joined by B.PRIMKEY = A.ELEMKEY and A.SALLEKEY =
        // C.ELEMKEY, then filtered on B.ACCKEY and C.COD.
        String sql = "SELECT A.SALLEKEY, B.PRIMKEY,C.NAME,C.FIRSTNAME FROM " + tablePrefix + "HIERAR A,";
        sql = sql + tablePrefix + "TACCES B, " + tablePrefix + "ACCESRIGHT C";
        sql = sql + " WHERE (B.ACCKEY = '";
        sql = sql + acckey;
        sql = sql + "') AND (B.PRIMKEY=A.ELEMKEY) AND (A.SALLEKEY=C.ELEMKEY) AND (C.COD='";
        sql = sql + cod;
        sql = sql + "')";
        int count = 0;
        Vector vector1 = new Vector();
        Connection connection;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", connectionPool.getJdbcUrl(), "hsql.sqldbase", "1226", "getConnection()");
            return 0;
        }
        Statement st = null;
        ResultSet rs = null;
        try
        {
            for(boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(sql)).next(); hasRow; hasRow = rs.next())
            {
                PrgtableEntry dbobject;
                (dbobject = new PrgtableEntry(session.getDatastore(), tablePrefix)).setSallekey(rs.getString(1));
                dbobject.setPrimkey(rs.getString(2));
                dbobject.setName(rs.getString(3));
                dbobject.setFirstname(rs.getString(4));
                // Every row gets the caller's state and the LINKFR text from AppSupport.messages
                // rather than values from the database.
                dbobject.setState(state);
                dbobject.setLinkType(AppSupport.messages.lookup("LINKFR"));
                rows.addElement(dbobject);
                count++;
            }

            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception1) { }
        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "PRGTABLE", sql, "hsql.sqldbase", "4001", "next()");
            try
            {
                st.close();
                rs.close();
            }
            catch(Exception exception3) { }
            count = 0;
        }
        return count;
    }

    
    /**
     * Produces the same row shape as the legacy join through the stored procedure tablePrefix +
     * Llink, called with acckey, cod and the prefix itself as its three arguments.
     */
    private int queryPrgtableByAccessKeyStandard(Vector rows, String acckey, String cod, String state)
    {
        int count = 0;
        ResultSet rs = null; 
    	CallableStatement cstmt = null;
    	try {
    		// With prefix APP. the call text is Call APP.Llink(?,?,?).
    		cstmt = session.getConnection().prepareCall("Call " +tablePrefix+"Llink" + "(?,?,?) ");
    		cstmt.setString(1, acckey);
    		cstmt.setString(2, cod);
    		cstmt.setString(3, tablePrefix);
    		boolean flag = cstmt.execute();
    		if (flag) {
    		  rs = cstmt.getResultSet();
    	    }
    		  flag = rs.next();
    		    while(flag)
    		    {
    		        PrgtableEntry dbobject;
    		        (dbobject = new PrgtableEntry(session.getDatastore(), tablePrefix)).setSallekey(rs.getString(1));
    		        dbobject.setPrimkey(rs.getString(2));
    		        dbobject.setName(rs.getString(3));
    		        dbobject.setFirstname(rs.getString(4));
    		        dbobject.setState(state);
    		        dbobject.setLinkType(AppSupport.messages.lookup("LINKFR"));
    		        rows.addElement(dbobject);
    		        count++;
    		        flag = rs.next();
    		    }
    		  
    		  
    	
    		} catch (Exception e) {
    		AppSupport.logException(e, "DBERROR", e.getMessage(), "hsql.sqldbase", "4054", "next()");
    		// On any failure the statement is closed and 0 is returned.
    		if (cstmt != null)
    		    try { cstmt.close(); } catch (Exception ignored) { }
    		return 0;
    	}

        try
        {
            cstmt.close();
            rs.close();
        }
        catch(Exception exception1) { } // ignore
    	
    	return count;
	}

    /**
     * Matches NAME against the prefix followed by %, on user configuration rows, paged on a
     * claimed slot.
     */
    @Override
	public final int queryByElemkeyPrefix(Vector rows, String namePrefix)
    {
        String where = "WHERE NAME LIKE '" + namePrefix.replace("'", "''") + "%'";
        return queryUserConfigs(rows, where, connectionPool.poolSize());
    }

    /**
     * User configuration rows that either have edition s or a release below s1 other than s2,
     * limited to names starting with s3; i is the page limit passed to queryUserConfigs and the
     * count is returned.
     */
    @Override
    public final int queryPrgtableRowsByEdition(Vector vector, String s, String s1, String s2, String s3, int i)
    {
        String s4 = "WHERE ( EDITION = '" + s + "' OR (RELEASE < '" + s1 + "' AND RELEASE !='" + s2 + "') ) AND NAME LIKE '" + s3.replace("'", "''") + "%'";
        int j = queryUserConfigs(vector, s4, i);
        return j;
    }

    /**
     * License key version of the claim-or-share query. Error reporting is off, so a failure
     * returns -1 with no report; a full page stays open for fetchLickeyRows.
     */
    private int queryLickeysCore(Vector vector, String s, int i)
    {
        int j = -1;
        LicenseManager licencemanager;
        if(i >= connectionPool.poolSize())
        {
            j = connectionPool.claimFreeIndex();
            if(j == -1)
            {
                AppSupport.showMessage(null, "PRODUCT", "NOFREECONNECT", "", "ERROR");
                return -1;
            }
            DatastoreConnection da_session = connectionPool.connectionAt(j);
            licencemanager = new LicenseManager(da_session.getDatastore());
        } else
        {
            licencemanager = new LicenseManager(session.getDatastore());
        }
        int k = runDaQuery(vector, licencemanager, s, "Lickey query ", false, i, j);
        AltDatabaseAdapter.wrapAll(vector, DatabaseType.HSQL);
        return k;
    }

    @Override
	public final int queryLickeysByType(Vector vector, String s, int i)
    {
        // The type is placed between quotes as given, and the caller's i decides whether a slot is
        // claimed.
        String s1 = "WHERE TYPE = '" + s + "'";
        int j = queryLickeysCore(vector, s1, i);
        return j;
    }

    @Override
    public final int queryLickeysByTypeRelease(Vector vector, String s, String s1, int i)
    {
        // Adds RELEASE >= s1, a string comparison on the release column.
        String s2 = "WHERE TYPE = '" + s + "' AND RELEASE >= '" + s1 + "'";
        int j = queryLickeysCore(vector, s2, i);
        return j;
    }

    /**
     * True only when at least one row has this GLOBALKEY; a failed query (-1) and an empty result
     * both give false.
     */
    @Override
    public final boolean existsGlobalKey(String s)
    {
        Vector vector = new Vector();
        String s1 = "WHERE GLOBALKEY = '" + s + "'";
        int i = queryLickeysCore(vector, s1, 0);
        if(i <= 0)
            return false;
        else
            return true;
    }

    /**
     * Counts license keys of one origin and type; the count comes back as text from
     * queryFirstString, e.g. 3, or "" on failure.
     */
    @Override
    public final String countLickeysByOriginAndType(String s, String s1)
    {
        String s2 = "SELECT COUNT(*) FROM " + tablePrefix + "LICKEY WHERE ORIGINKEY = '" + s + "' AND TYPE ='" + s1 + "'";
        String s3 = queryFirstString(s2, connectionPool.getJdbcUrl());
        return s3;
    }

    /**
     * Counts license keys of one type, as text.
     */
    @Override
    public final String countLickeysByType(String s)
    {
        String s1 = "SELECT COUNT(*) FROM " + tablePrefix + "LICKEY WHERE TYPE ='" + s + "'";
        String s2 = queryFirstString(s1, connectionPool.getJdbcUrl());
        return s2;
    }

    /**
     * Counts every USERCONFIG row, as text.
     */
    @Override
    public final String countUserConfigs()
    {
        String s = "SELECT COUNT(*) FROM " + tablePrefix + "USERCONFIG";
        String s1 = queryFirstString(s, connectionPool.getJdbcUrl());
        return s1;
    }

    /**
     * Counts USERCONFIG rows whose edition is AppSupport.nullId() or whose release is below s and
     * not equal to ReleaseInfo.release.
     */
    @Override
    public final String countUserConfigsForRelease(String s)
    {
        String s1 = "SELECT COUNT(*) FROM " + tablePrefix + "USERCONFIG WHERE ( EDITION = '" + AppSupport.nullId() + "' OR (RELEASE < '" + s + "' AND RELEASE !='" + ReleaseInfo.release + "') )";
        String s2 = queryFirstString(s1, connectionPool.getJdbcUrl());
        return s2;
    }

    /**
     * Runs s on the session connection and returns column 1 of the first row as a string, or ""
     * when there is no row or any step fails; s1 appears only in the connection error log.
     */
    private final String queryFirstString(String s, String s1)
    {
        String s2 = "";
        Statement st = null;
        Connection connection = null;
        ResultSet rs = null;
        try
        {
            connection = session.getConnection();
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASECONNECT", s1, "hsql.sqldbase", "4319", "getConnection()");
            return "";
        }
        try
        {
            boolean flag;
            if(flag = (rs = (st = connection.createStatement()).executeQuery(s)).next())
                s2 = rs.getString(1);
        }
        catch(Exception exception1)
        {
            AppSupport.logException(exception1, "LICKEY", s, "hsql.sqldbase", "4334", "next()");
            s2 = "";
        } finally {
        try
        {
            // Statement and result set are closed in finally whether the read worked or not; the
            // session connection stays open.
            st.close();
            rs.close();
        }
        catch(Exception exception2) { // ignore
        	}
        }
        
        
        return s2;
    }

    /**
     * Element query with the claim-or-share pattern: callers pass poolSize() to page, which
     * fetchElementRows continues, or 0 for a single fill, as queryByPrimkeys does.
     */
    private final int queryElementsCore(Vector rows, String where, int maxRows)
    {
        int poolIndex = -1;
        ElementManager elementmanager;
        if(maxRows >= connectionPool.poolSize())
        {
            poolIndex = connectionPool.claimFreeIndex();
            if(poolIndex == -1)
            {
                AppSupport.showMessage(null, "PRODUCT", "NOFREECONNECT", "", "ERROR");
                return -1;
            }
            DatastoreConnection da_session = connectionPool.connectionAt(poolIndex);
            elementmanager = new ElementManager(da_session.getDatastore());
        } else
        {
            elementmanager = new ElementManager(session.getDatastore());
        }
        int count = runDaQuery(rows, elementmanager, where, "Telem query ", true, maxRows, poolIndex);
        DatabaseWrapperFactory.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Access right query with the same pattern; fetchAccessRightRows continues a full page.
     */
    private final int queryAccessRights(Vector rows, String where, int maxRows)
    {
        int poolIndex = -1;
        AccessRightManager3 accessrightmanager;
        if(maxRows >= connectionPool.poolSize())
        {
            poolIndex = connectionPool.claimFreeIndex();
            if(poolIndex == -1)
            {
                AppSupport.showMessage(null, "PRODUCT", "NOFREECONNECT", "", "ERROR");
                return -1;
            }
            DatastoreConnection da_session = connectionPool.connectionAt(poolIndex);
            accessrightmanager = new AccessRightManager3(da_session.getDatastore());
        } else
        {
            accessrightmanager = new AccessRightManager3(session.getDatastore());
        }
        int count = runDaQuery(rows, accessrightmanager, where, "Accessright query ", true, maxRows, poolIndex);
        BeanBase.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Forwards to fillDaQuery with the arguments reordered; every DAManager query in this class
     * goes through here.
     */
    private final int runDaQuery(Vector rows, DAManager da_manager, String where, String queryName, boolean reportErrors, int maxRows, int poolIndex)
    {
        int count;
    	count = fillDaQuery(da_manager, where, queryName, rows, reportErrors, maxRows, poolIndex);
        return count;
    }

    // A full page keeps the manager open so that further rows can be fetched later
    private int fillDaQuery(DAManager da_manager, String where, String queryName, Vector rows, boolean reportErrors, int maxRows, int poolIndex)
    {
        // open is tried twice. If both attempts fail, the claimed slot is discarded, a report
        // built from the first exception is made when reportErrors is set, and -1 is returned
        // without reaching the paging logic.
        try
        {
            da_manager.open(where);
        }
        catch(DAException daexception)
        {
            try
            {
                da_manager.open(where);
            }
            catch(DAException daexception2)
            {
                String openErrorText = queryName + where;
                if(poolIndex != -1)
                    connectionPool.discardIndex(poolIndex);
                if(reportErrors)
                {
                    DaoException openError = new DaoException(daexception);
                    new ErrorReport(openError, "OPENDAT", openErrorText, "hsql-sqldbase", "4495");
                }
                return -1;
            }
        }
        int count = -1;
        IVector ivector = new IVector(rows);
        try
        {
            // fill is also tried twice. A second failure discards the slot and sets -1, then falls
            // through to the close branch, which closes the manager and releases the same slot
            // index.
            count = da_manager.fill(ivector, maxRows);
        }
        catch(DAException daexception1)
        {
            try
            {
                count = da_manager.fill(ivector, maxRows);
            }
            catch(DAException daexception3)
            {
                String fillErrorText = queryName + where;
                if(poolIndex != -1)
                    connectionPool.discardIndex(poolIndex);
                if(reportErrors)
                {
                    DaoException fillError = new DaoException(daexception1);
                    new ErrorReport(fillError, "FILLER", fillErrorText, "hsql-sqldbase", "4519");
                }
                count = -1;
            }
        }
        // Paging rule: a positive maxRows and a count of at least poolSize() keep this manager,
        // its query text and its slot in the fields for the fetch methods. With a pool size of 50,
        // a count of 50 stays open and 12 closes at once; maxRows 0 always closes.
        if(maxRows > 0 && count >= connectionPool.poolSize())
        {
            // Any manager still held from an earlier query is closed and its slot released first,
            // so at most one manager is held.
            closeDaManager();
            daManager = da_manager;
            openQueryKey = queryName + where;
            openPoolIndex = poolIndex;
        } else
        {
            try
            {
                // The slot is released after a successful close and after a close error alike.
                da_manager.close();
                if(poolIndex != -1)
                    connectionPool.releaseIndex(poolIndex);
            }
            catch(DAException daexception4)
            {
                DaoException closeError = new DaoException(daexception4);
                new ErrorReport(closeError, "CLOSEDAT", queryName + where, "hsql-sqldbase", "4542");
                if(poolIndex != -1)
                    connectionPool.releaseIndex(poolIndex);
            }
        }
        return count;
    }

    /**
     * Closes the held manager and gives back its slot; it runs before a new manager is kept and
     * whenever a fetch comes back short. With no manager held it does nothing.
     */
    @Override
    public final void closeDaManager()
    {
        if(daManager != null)
            try
            {
                daManager.close();
                daManager = null;
                openQueryKey = "";
                if(openPoolIndex != -1)
                {
                    connectionPool.releaseIndex(openPoolIndex);
                    openPoolIndex = -1;
                }
            }
            catch(DAException daexception)
            {
                DaoException closeError = new DaoException(daexception);
                new ErrorReport(closeError, "CLOSEDAT", openQueryKey, "hsql-sqldbase", "4567");
                if(openPoolIndex != -1)
                {
                    connectionPool.releaseIndex(openPoolIndex);
                    openPoolIndex = -1;
                }
            }
    }

    /**
     * Reads the next page of poolSize() rows from the held manager, with one retry, and closes it
     * once a page is short or the read fails; returns -1 when no manager is held. If the fills
     * return 50, 50 and then 20 with a pool size of 50, the manager stays open after the first two
     * and closes after the 20.
     */
    private int fillFromDaManager(Vector rows)
    {
        int count = -1;
        IVector ivector = new IVector(rows);
        if(daManager != null)
        {
            try
            {
                count = daManager.fill(ivector, connectionPool.poolSize());
            }
            catch(DAException daexception)
            {
                try
                {
                    count = daManager.fill(ivector, connectionPool.poolSize());
                }
                catch(DAException daexception2)
                {
                    DaoException fillError = new DaoException(daexception2);
                    new ErrorReport(fillError, "FILLER", openQueryKey, "hsql-sqldbase", "4595");
                    count = -1;
                }
            }
            if(count < connectionPool.poolSize())
                closeDaManager();
        }
        return count;
    }

    /**
     * Next page after queryAccessRights; rows are wrapped only when some arrived. The held manager
     * is shared, so the fetch method must match the query that left it open.
     */
    @Override
    public final int fetchAccessRightRows(Vector rows)
    {
        int count;
        if((count = fillFromDaManager(rows)) > 0)
            BeanBase.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Continues queryItems and wraps with the same element-type wrapper.
     */
    @Override
    public final int fetchItemRows(Vector rows)
    {
        int count;
        if((count = fillFromDaManager(rows)) > 0)
            ElementWrapper.wrapElementsByType(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Continues queryLickeysCore with the license key wrapper.
     */
    @Override
    public final int fetchLickeyRows(Vector vector)
    {
        int i;
        if((i = fillFromDaManager(vector)) > 0)
            AltDatabaseAdapter.wrapAll(vector, DatabaseType.HSQL);
        return i;
    }

    /**
     * Continues queryUserConfigs and the queries built on it.
     */
    @Override
	public final int fetchUserConfigRows(Vector rows)
    {
        int count;
        if((count = fillFromDaManager(rows)) > 0)
            FileLocationBase.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Continues queryElementsCore, e.g. after queryByType.
     */
    @Override
    public final int fetchElementRows(Vector rows)
    {
        int count;
        if((count = fillFromDaManager(rows)) > 0)
            DatabaseWrapperFactory.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Continues queryTperson, e.g. after queryByNamePrefix.
     */
    @Override
    public final int fetchPersonRows(Vector rows)
    {
        int count;
        if((count = fillFromDaManager(rows)) > 0)
            AddressLookup.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Wraps with DatabaseAdapter like fetchUserNumberRows, but reads from whatever manager is
     * held; fetchUserNumberRows closes after one fill, so it leaves nothing to continue.
     */
    @Override
    public final int fetchUserNumberRowsFromManager(Vector rows)
    {
        int count;
        if((count = fillFromDaManager(rows)) > 0)
            DatabaseAdapter.wrapAll(rows, DatabaseType.HSQL);
        return count;
    }

    /**
     * Loads driver class s1, opens a new connection to URL s2 with user s3 and password s4, and
     * reads column 1 of query s as strings, at most one page of poolSize(). A short page closes
     * connection, statement and result set; a full page moves them into the open* fields for
     * fetchUserNumberRowsAll. Driver or connection failures return 0.
     */
    private int runJdbcQuery(Vector vector, String s, String s1, String s2, String s3, String s4)
    {
        int i = 0;
        Statement st = null;
        ResultSet rs = null;
        try
        {
            // Loading the driver class by name makes it available to DriverManager before a
            // connection is requested.
            Class.forName(s1);
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "DATABASEDRIVER", s1, "hsql.sqldbase", "4727", "classforname");
            return 0;
        }
        Connection connection;
        try
        {
            connection = DriverManager.getConnection(s2, s3, s4);
        }
        catch(Exception exception1)
        {
            AppSupport.logException(exception1, "DATABASECONNECT", s2, "hsql.sqldbase", "4736", "getConnection()");
            return 0;
        }
        try
        {
        	
            boolean flag = (rs = (st = connection.createStatement()).executeQuery(s)).next();
            while(flag && i < connectionPool.poolSize())
            {
                vector.addElement(rs.getString(1));
                i++;
                if(i < connectionPool.poolSize())
                    flag = rs.next();
            }

        }
        catch(Exception exception2)
        {
            AppSupport.logException(exception2, "PRGTABLE", s, "hsql.sqldbase", "4755", "next()");
            i = 0;
        }
        finally
        {
            if(i < connectionPool.poolSize())
                try
                {
                    connection.close();
                    st.close();
                    rs.close();
                }
                catch(Exception exception3) { }
            else
            {
                openStatement = st;
                openConnection = connection;
                openResultSet = rs;
            }
        }
        return i;
    }

    /**
     * Closes the JDBC cursor left by a full page, in the order statement, result set, connection.
     * Each field is set to null whether or not it was open, because the if guards only the close
     * call; an exception from any close is swallowed and skips the steps after it.
     */
    @Override
    public final void closeStatements()
    {
    	try {
        if(openStatement != null)
        
            openStatement.close();
            openStatement = null;
        
        if(openResultSet != null)
        
            openResultSet.close();
            openResultSet = null;
        
        if(openConnection != null)
        
            openConnection.close();
            openConnection = null;
        
    	} catch (Exception e) { 
        } // ignore
     
    }

    /**
     * Next page of strings from the cursor left by countUserConfigs(Vector), written into a
     * cleared vector. The && in the loop update stops calling next() once the page is full, so the
     * cursor stays on the last row read.
     */
    @Override
    public final int fetchUserNumberRowsAll(Vector vector)
    {
        int i = 0;
        vector.removeAllElements();
        try
        {
            if(openResultSet != null)
            {
                boolean flag;
                for(flag = openResultSet.next(); flag && i < connectionPool.poolSize(); flag = i < connectionPool.poolSize() && openResultSet.next())
                {
                    vector.addElement(openResultSet.getString(1));
                    i++;
                }

            }
        }
        catch(Exception exception)
        {
            AppSupport.logException(exception, "PRGTABLE", exception.getMessage(), "hsql.sqldbase", "fetchUserNumberRowsAll", "next()");
        }
        if(i < connectionPool.poolSize())
            closeStatements();
        return i;
    }

    /**
     * i is the page limit passed to queryElementsCore and is then replaced by the count; modest is
     * compared as a quoted literal.
     */
    @Override
	public final int queryByTypeAndModest(Vector rows, String type, String modest, int i) {
	    String where = "WHERE type= '" + type + "' AND modest=" + "'" + modest + "'";
	    i = queryElementsCore(rows, where, i);
	    return i;
	  }

	  /**
	   * The LIKE pattern is primkeyPrefix followed by five underscores, each matching exactly one
	   * character, so prefix AB matches seven-character keys such as AB12345.
	   */
	  @Override
	  public final int queryByTypeModestPrimkey(Vector rows, String type, String modest, String
	    primkeyPrefix, int i) {
	    String pattern = " '" + primkeyPrefix + "_____' ";
	    String where = "WHERE type= '" + type + "' AND modest=" + "'" + modest + "'" + " AND primkey LIKE "
	      + pattern;
	    i = queryElementsCore(rows, where, i);
	    return i;
	  }

	  /**
	   * Searches the Telem rows under several sallekeys for likeString inside typelem, ref1, ref2,
	   * ref3 or name, with no page limit. sallekeys is placed directly after IN, so the caller
	   * supplies the list in parentheses, e.g. ('K1','K2').
	   */
	  @Override
	  public final int queryTelemsByTypeOrRef(Vector rows, String sallekeys, String likeString) {
	    likeString = likeString.replace("'", "''");
	    String allSqlTexts = "SELECT " + tablePrefix + "TELEM.* FROM " + tablePrefix +
	      "TELEM ,";
	    allSqlTexts = allSqlTexts + tablePrefix + "HIERAR ";
	    allSqlTexts = allSqlTexts + " WHERE ( (" + tablePrefix + "HIERAR.SALLEKEY IN " + sallekeys;
	    allSqlTexts = allSqlTexts + " AND " + tablePrefix + "TELEM.PRIMKEY = " + tablePrefix +
	      "HIERAR.ELEMKEY) AND ";
	    allSqlTexts = allSqlTexts + " (" + tablePrefix + "TELEM.TYPELEM  LIKE '%" + likeString + "%'" +
	      " OR " + tablePrefix + "TELEM.REF1 LIKE '%" + likeString +
	      "%'" + " OR " + tablePrefix + "TELEM.REF2 LIKE '%" + likeString +
	      "%'" + " OR " + tablePrefix + "TELEM.REF3 LIKE '%" + likeString +
	      "%'" + " OR " + tablePrefix + "TELEM.NAME LIKE '%" +
	      likeString + "%')" + " )";
	    int i = 0;
	    Connection connection = null;
	    // This query runs on the connection of the pool's shared session rather than on the
	    // session passed to the constructor.
	    try { connection = connectionPool.getSharedSession().getConnection(); }
	    catch (Exception ex)
	    {
	      AppSupport.logException(ex, 
	        "DATABASECONNECT", 
	        connectionPool.getJdbcUrl(), 
	        "mysql.sqldbase", 
	        "1229", 
	        "getConnection()");
	      return 0;
	    }
	    Statement st = null;
	    ResultSet rs = null;
	    try {

	      boolean hasRow = (rs = (st = connection.createStatement()).executeQuery(allSqlTexts)).next();
	      while (hasRow) {
	        // Each row is mapped by column position exactly as in the Hierar join queries above.
	        TelemElement telem = 
	          new TelemElement(session.getDatastore(), 
	          tablePrefix);
	        telem.setPrimkey(rs.getString(1));
	        telem.setCod(rs.getString(2));
	        if (rs.wasNull()) telem.setCod(null);
	        telem.setPosition(rs.getShort(3));
	        telem.setName(rs.getString(4));
	        if (rs.wasNull()) telem.setName(null);
	        telem.setTypelem(rs.getString(5));
	        if (rs.wasNull()) telem.setTypelem(null);
	        telem.setRef1(rs.getString(6));
	        if (rs.wasNull()) telem.setRef1(null);
	        telem.setRef2(rs.getString(7));
	        if (rs.wasNull()) telem.setRef2(null);
	        telem.setRef3(rs.getString(8));
	        if (rs.wasNull()) telem.setRef3(null);
	        telem.setRef4(rs.getString(9));
	        if (rs.wasNull()) telem.setRef4(null);
	        telem.setModest(rs.getInt(10));
	        telem.setFirstname(rs.getString(11));
	        if (rs.wasNull()) telem.setFirstname(null);
	        telem.setEdition(rs.getString(12));
	        if (rs.wasNull()) telem.setEdition(null);
	        telem.setState(rs.getString(13));
	        if (rs.wasNull()) telem.setState(null);
	        telem.setFolder(rs.getString(14));
	        if (rs.wasNull()) telem.setFolder(null);
	        rows.addElement(telem);
	        i++;

	        hasRow = rs.next();
	      }

	      try { st.close(); rs.close(); } catch (Exception ignore) {
	      }

	    }
	    catch (Exception ex)
	    {
	      AppSupport.logException(ex, 
	        "Telem", 
	        allSqlTexts, 
	        "hsql.sqldbase", 
	        "3877", 
	        "next()");
	      i = 0;
	      try { st.close(); rs.close(); } catch (Exception ignore2) {
	      }
	    }
	    return i;
	  }

    /**
     * Set by setConnectionPool; supplies the page size, slots, borrowed connections and JDBC
     * settings.
     */
    private ConnectionPool connectionPool;
    /**
     * The constructor's connection; its datastore backs the shared-session queries, and its JDBC
     * connection the join queries.
     */
    private DatastoreConnection session;
    /**
     * Normalized prefix: empty, or ending with a dot.
     */
    private String tablePrefix;
    /**
     * The single DAManager kept open after a full page, or null when none is held.
     */
    private DAManager daManager;
    /**
     * queryName + where of the held manager, used as the error text when a later fetch or close
     * fails.
     */
    private String openQueryKey;
    /**
     * Pool slot claimed for the held manager; -1 when there is none or when the query ran on the
     * shared session.
     */
    private int openPoolIndex;
    /**
     * Cursor kept by a full page of queryFiledbNames or runJdbcQuery; these two share the three
     * open* fields, so only one such cursor is held at a time.
     */
    private Statement openStatement;
    private Connection openConnection;
    private ResultSet openResultSet;

}
