/*
 * Reads and changes rows of the USERCONFIG table through JDBC, as a data-access manager whose rows
 * are UserConfigRow objects. open keeps a cursor over the query for row-by-row work, while select
 * reads the rows into the manager's sequence and closes the query. deleteFetched and updateFetched
 * act on the row the open cursor is on. When the manager is asynchronous, each public operation
 * hands itself by name to a background thread and returns, and _executeAction routes the two
 * fetched-row names back here. Every operation clears the busy state in a finally block and fires
 * its completion event only after success.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class UserConfigManager6 extends DAManager
{
    public UserConfigManager6()
    {
        
    }

    public UserConfigManager6(DatastoreJDBC datastore)
    {
        super(datastore);
    }

    public final void _executeAction(String operation, Object args[])  
    {
        // Names not handled here, open(String) and select(String) among them, go to the
        // superclass.
        if(operation.equals("deleteFetched()"))
        {
            deleteFetched();
            return;
        }
        if(operation.equals("updateFetched()"))
        {
            updateFetched();
            return;
        } else
        {
            super._executeAction(operation, args);
            return;
        }
    }

    protected final DataAccessObject _newElement()
    {
        DataAccessObject dataAccessObject;
        ((UserConfigRow)(dataAccessObject = newElement())).setObjectsDatastore(getObjectsDatastore());
        return dataAccessObject;
    }

    protected final void _setBusy(boolean busy) 
    {
        super._setBusy(busy);
    }

    /**
     * Removes the row the open cursor is on with a positioned delete, so it requires a prior open
     * and a fetched row.
     */
    public final void deleteFetched()
    {
        // Off the background thread of an asynchronous manager, the call is handed over under its
        // own name and returns without deleting anything; _executeAction maps that name back here.
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }
        try
        {
            // A positioned delete needs an open cursor on a fetched row, otherwise DAException is
            // thrown before any SQL runs.
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            Connection connection = getCurrentDatastore().getConnection();
            // WHERE CURRENT OF with the open result set's cursor name targets exactly the row that
            // result set is on. The qualifier is placed directly before the quoted table name.
            String s = "DELETE FROM " + UserConfigRow.getQualifier() + "\"USERCONFIG\"" + " WHERE CURRENT OF " +_rs.getCursorName();
            PreparedStatement preparedstatement = connection.prepareStatement(s);
            try
            {
                preparedstatement.executeUpdate();
            }
            finally
            {
                // The statement is closed even when executeUpdate fails.
                preparedstatement.close();
            }
        }catch(SQLException sqlexception)
        {
            // SQL errors are rethrown as DAException, so the state changes and the event below are
            // skipped.
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", sqlexception);
        }
        finally
        {
            // Busy is cleared on success and on failure alike.
            _setBusy(false);
        }
        // After a delete the manager no longer holds a fetched row, and the cached row's pending
        // changes are dropped.
        super._setFetched(false);
        ((UserConfigRow)this._cachedObject).setModified(false);
        this._managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String property, Object oldObj, Object newObj)
        
    {
        super.firePropertyChange(property, oldObj, newObj);
    }

    public final DatastoreJDBC getCurrentDatastore()
    {
        // Lookup order is this manager's own datastore, then the row class default, then the
        // application-wide one; the first non-null wins.
        if(getObjectsDatastore() != null)
            return getObjectsDatastore();
        if(UserConfigRow.getDefaultDatastore() != null)
            return UserConfigRow.getDefaultDatastore();
        else
            return DatastoreJDBC.getApplicationDatastore();
    }

    private static String selectClause()
    {
        // Lists 33 columns under alias T1 and ends with the table alias and a space, so a caller's
        // where text is appended directly, e.g. WHERE T1."COD" = 'A'. updateFetched's flags follow
        // the same column order: key flags 0 and 1 for NAME and FIRSTNAME, row flags 0 to 30 for
        // DEPCOD through RFU.
        return new String("SELECT " + 
        "T1.\"NAME\", " + 
        "                   T1.\"FIRSTNAME\", " + 
        "                   T1.\"DEPCOD\", " + 
        "                   T1.\"USERCOD\", " + 
        "                   T1.\"BCASEKEY\", " + 
        "                   T1.\"BCASE1KEY\", " + 
        "                   T1.\"TRASHKEY\", " + 
        "                   T1.\"HOMEKEY\", " + 
        "                   T1.\"RMAILKEY\", " + 
        "                   T1.\"SMAILKEY\", " + 
        "                   T1.\"LOGSMAILKEY\", " + 
        "                   T1.\"PANEL1\", " + 
        "                   T1.\"PANEL2\", " + 
        "                   T1.\"PANEL3\", " + 
        "                   T1.\"PANEL4\", " + 
        "                   T1.\"PANEL5\", " + 
        "                   T1.\"MODEST\", " + 
        "                   T1.\"COD\", " + 
        "                   T1.\"USERIGHT\", " + 
        "                   T1.\"BASEDIR\", " + 
        "                   T1.\"CONFIGNAME\", " + 
        "                   T1.\"CKEY\", " + 
        "                   T1.\"MAILUSERID\", " + 
        "                   T1.\"MAILPSW\", " + 
        "                   T1.\"MAILSTORSER\", " + 
        "                   T1.\"MAILTRANSSER\", " + 
        "                   T1.\"MAILSTORPROT\", " + 
        "                   T1.\"MAILTRANSPROT\", " + 
        "                   T1.\"MAILSTORCLAS\", " + 
        "                   T1.\"MAILTRANSCLAS\", " + 
        "                   T1.\"EDITION\", " + 
        "                   T1.\"RELEASE\", " + 
        "                   T1.\"RFU\" " + 
        "        FROM " + UserConfigRow.getQualifier() + "\"USERCONFIG\" T1 ");
    }

    protected final DataAccessObject newElement()
    {
        return new UserConfigRow();
    }

    /**
     * Runs the select clause plus where text and keeps the result set open as a cursor, then marks
     * the manager open.
     */
    public final void open(String where)
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("open(String)", new Object[] {
                where
            });
            return;
        }
        try
        {
            // With no datastore at all, the open fails with NO_CONNECT_EXIST.
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            // An already open cursor is closed first, so only one statement and result set are
            // held at a time.
            if(isOpen())
                close();
            // A null where reads the whole table. A non-empty one must carry its own WHERE or
            // ORDER BY keyword, since nothing is inserted between it and the FROM clause.
            if(where == null)
                where = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(selectClause() + where);
            _setStmtOptions();
            // _stmt and _rs stay open after this method, and deleteFetched and updateFetched take
            // _rs's cursor name.
            _rs = _stmt.executeQuery();
            // A fresh mapper is made for each new result set.
            _map = new ResultSetMapper4();
            // The open state is set last, only after the query ran and the mapper exists.
            super._setOpen(true);
        }
        catch(SQLException sqlexception)
        {
            throw new DAException("OPEN_FAILED", sqlexception);
        }
        finally
        {
            _setBusy(false);
        }
        this._managerSupport.fireOpenComplete("open(String)");
    }

    /**
     * Runs the same query as open but fills the manager's sequence with the rows instead of
     * leaving a cursor.
     */
    public final void select(String where)
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("select(String)", new Object[] {
                where
            });
            return;
        }
        try
        {
            if(getCurrentDatastore() == null)
                throw new DAException("NO_CONNECT_EXIST");
            if(isOpen())
                close();
            if(where == null)
                where = "";
            _stmt = getCurrentDatastore().getConnection().prepareStatement(selectClause() + where);
            _setStmtOptions();
            _rs = _stmt.executeQuery();
            _map = new ResultSetMapper4();
            // Unlike open, select does not mark the manager open. The rows land in the internal
            // sequence, and _dbclose runs in finally whether or not reading succeeded.
            _fillInternalSequence();
        }
        catch(SQLException sqlexception)
        {
            throw new DAException("SELECT_FAILED", sqlexception);
        }
        finally
        {
            _dbclose();
            _setBusy(false);
        }
        this._managerSupport.fireSelectComplete("select(String)");
    }

    public final void setObjectsDatastore(DatastoreJDBC datastore)
    {
        super.setObjectsDatastore(datastore);
        ((UserConfigRow)(super._cachedObject)).setObjectsDatastore(datastore);
    }

    /**
     * Writes back only the columns whose flags are set, for the row the open cursor is on.
     */
    public final void updateFetched()
    {
        if(!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }
        UserConfigManager6 manager = this;
        // The cached row supplies both the values and the flags that choose which columns are
        // written.
        UserConfigRow row = (UserConfigRow)super._cachedObject;
        // next statement parameter; only modified columns are bound
        int i=1;
        try
        {
            if(!isOpen())
                throw new DAException("CURSOR_NOT_OPEN");
            if(!isFetched())
                throw new DAException("ROW_NOT_FETCHED");
            // An unmodified row is refused with NO_CHANGES_MADE before any statement is prepared.
            if(!row.isModified())
                throw new DAException("NO_CHANGES_MADE");
            // DASQLGenerator.QuoteChar is static, so the current datastore's quote character is
            // set there just before generation and stays for later users of the generator.
            if(getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
            // The generated text is built from the key's and the row's modified flags and followed
            // by the cursor name, so the update lands on the cursor's current row as in
            // deleteFetched.
            PreparedStatement preparedstatement = getCurrentDatastore().getConnection().prepareStatement(UserConfigRow.sqlGenerator.genUpdateFetched(UserConfigRow.getQualifier(), row.getKey().modifiedFlags, row.modifiedFlags) + _rs.getCursorName());
            try
            {
            // Parameters are bound in flag order, which must match the column order of the
            // generated statement. With only depcod and useright modified, depcod is parameter 1
            // and useright parameter 2.
            if(row.getKey().modifiedFlags[0])
            {
                // Non-nullable text columns reject null with COLUMN_NOT_NULLABLE and overlong
                // values with INVALID_LENGTH, naming the column. For example, a three-character
                // depcod exceeds its limit of 2.
                if(row.getName() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "name");
                if(row.getName().length() > 40)
                    throw new DAException("INVALID_LENGTH", "name");
                preparedstatement.setObject(i++, row.getName(), Types.CHAR);
            }
            if(row.getKey().modifiedFlags[1])
            {
                if(row.getFirstname() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
                if(row.getFirstname().length()  > 30)
                    throw new DAException("INVALID_LENGTH", "firstname");
                preparedstatement.setObject(i++, row.getFirstname(), Types.CHAR);
            }
            if(row.modifiedFlags[0])
            {
                if(row.getDepcod() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
                if(row.getDepcod().length() > 2)
                    throw new DAException("INVALID_LENGTH", "depcod");
                preparedstatement.setObject(i++, row.getDepcod(), Types.CHAR);
            }
            if(row.modifiedFlags[1])
            {
                if(row.getUsercod() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
                if(row.getUsercod().length() > 3)
                    throw new DAException("INVALID_LENGTH", "usercod");
                preparedstatement.setObject(i++, row.getUsercod(), Types.CHAR);
            }
            if(row.modifiedFlags[2])
            {
                if(row.getBcasekey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "bcasekey");
                if(row.getBcasekey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "bcasekey");
                preparedstatement.setObject(i++, row.getBcasekey(), Types.CHAR);
            }
            if(row.modifiedFlags[3])
            {
                if(row.getBcase1key() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "bcase1key");
                if(row.getBcase1key().length() > 10)
                    throw new DAException("INVALID_LENGTH", "bcase1key");
                preparedstatement.setObject(i++, row.getBcase1key(), Types.CHAR);
            }
            if(row.modifiedFlags[4])
            {
                if(row.getTrashkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "trashkey");
                if(row.getTrashkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "trashkey");
                preparedstatement.setObject(i++, row.getTrashkey(), Types.CHAR);
            }
            if(row.modifiedFlags[5])
            {
                if(row.getHomekey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "homekey");
                if(row.getHomekey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "homekey");
                preparedstatement.setObject(i++, row.getHomekey(), Types.CHAR);
            }
            if(row.modifiedFlags[6])
            {
                if(row.getRmailkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "rmailkey");
                if(row.getRmailkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "rmailkey");
                preparedstatement.setObject(i++, row.getRmailkey(), Types.CHAR);
            }
            if(row.modifiedFlags[7])
            {
                if(row.getSmailkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "smailkey");
                if(row.getSmailkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "smailkey");
                preparedstatement.setObject(i++, row.getSmailkey(), Types.CHAR);
            }
            if(row.modifiedFlags[8])
            {
                if(row.getLogsmailkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "logsmailkey");
                if(row.getLogsmailkey().length() > 10)
                    throw new DAException("INVALID_LENGTH", "logsmailkey");
                preparedstatement.setObject(i++, row.getLogsmailkey(), Types.CHAR);
            }
            if(row.modifiedFlags[9])
            {
                // Nullable columns bind SQL NULL of the column's type instead of throwing.
                if(row.getPanel1() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getPanel1().length() > 10)
                        throw new DAException("INVALID_LENGTH", "panel1");
                    preparedstatement.setObject(i++, row.getPanel1(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[10])
            {
                if(row.getPanel2() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getPanel2().length() > 10)
                        throw new DAException("INVALID_LENGTH", "panel2");
                    preparedstatement.setObject(i++, row.getPanel2(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[11])
            {
                if(row.getPanel3() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getPanel3().length() > 10)
                        throw new DAException("INVALID_LENGTH", "panel3");
                    preparedstatement.setObject(i++, row.getPanel3(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[12])
            {
                if(row.getPanel4() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getPanel4().length() > 10)
                        throw new DAException("INVALID_LENGTH", "panel4");
                    preparedstatement.setObject(i++, row.getPanel4(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[13])
            {
                if(row.getPanel5() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getPanel5().length() > 10)
                        throw new DAException("INVALID_LENGTH", "panel5");
                    preparedstatement.setObject(i++, row.getPanel5(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[14])
            {
                if(row.getModest() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "modest");
                if(row.getModest().length() > 1)
                    throw new DAException("INVALID_LENGTH", "modest");
                preparedstatement.setObject(i++, row.getModest(), Types.CHAR);
            }
            if(row.modifiedFlags[15])
            {
                if(row.getCod() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "cod");
                if(row.getCod().length() > 1)
                    throw new DAException("INVALID_LENGTH", "cod");
                preparedstatement.setObject(i++, row.getCod(), Types.CHAR);
            }
            // useright is always bound as an Integer, with no null or length check.
            if(row.modifiedFlags[16])
                preparedstatement.setObject(i++, new Integer(row.getUseright()), Types.INTEGER);
            if(row.modifiedFlags[17])
            {
                if(row.getBasedir() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getBasedir().length() > 255)
                        throw new DAException("INVALID_LENGTH", "basedir");
                    preparedstatement.setObject(i++, row.getBasedir(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[18])
            {
                if(row.getConfigname() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getConfigname().length() > 20)
                        throw new DAException("INVALID_LENGTH", "configname");
                    preparedstatement.setObject(i++, row.getConfigname(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[19])
            {
                if(row.getCkey() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "ckey");
                if(row.getCkey().length() > 50)
                    throw new DAException("INVALID_LENGTH", "ckey");
                // 12 is the value of Types.VARCHAR.
                preparedstatement.setObject(i++, row.getCkey(), 12);
            }
            if(row.modifiedFlags[20])
            {
                if(row.getMailuserid() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getMailuserid().length() > 40)
                        throw new DAException("INVALID_LENGTH", "mailuserid");
                    preparedstatement.setObject(i++, row.getMailuserid(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[21])
            {
                if(row.getMailpsw() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getMailpsw().length()  > 50)
                        throw new DAException("INVALID_LENGTH", "mailpsw");
                    preparedstatement.setObject(i++, row.getMailpsw(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[22])
            {
                if(row.getMailstorser() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getMailstorser().length()  > 70)
                        throw new DAException("INVALID_LENGTH", "mailstorser");
                    preparedstatement.setObject(i++, row.getMailstorser(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[23])
            {
                if(row.getMailtransser() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getMailtransser().length() > 70)
                        throw new DAException("INVALID_LENGTH", "mailtransser");
                    preparedstatement.setObject(i++, row.getMailtransser(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[24])
            {
                if(row.getMailstorprot() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getMailstorprot().length() > 10)
                        throw new DAException("INVALID_LENGTH", "mailstorprot");
                    preparedstatement.setObject(i++, row.getMailstorprot(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[25])
            {
                if(row.getMailtransprot() == null)
                {
                    preparedstatement.setNull(i++, Types.CHAR);
                } else
                {
                    if(row.getMailtransprot().length() > 10)
                        throw new DAException("INVALID_LENGTH", "mailtransprot");
                    preparedstatement.setObject(i++, row.getMailtransprot(), Types.CHAR);
                }
            }
            if(row.modifiedFlags[26])
            {
                if(row.getMailstorclas() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getMailstorclas().length()  > 70)
                        throw new DAException("INVALID_LENGTH", "mailstorclas");
                    preparedstatement.setObject(i++, row.getMailstorclas(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[27])
            {
                if(row.getMailtransclas() == null)
                {
                    preparedstatement.setNull(i++, Types.VARCHAR);
                } else
                {
                    if(row.getMailtransclas().length()  > 70)
                        throw new DAException("INVALID_LENGTH", "mailtransclas");
                    preparedstatement.setObject(i++, row.getMailtransclas(), Types.VARCHAR);
                }
            }
            if(row.modifiedFlags[28])
            {
                if(row.getEdition() == null)
                {
                    // 1 is the value of Types.CHAR, here and for release.
                    preparedstatement.setNull(i++, 1);
                } else
                {
                    if(row.getEdition().length() > 10)
                        throw new DAException("INVALID_LENGTH", "edition");
                    preparedstatement.setObject(i++, row.getEdition(), 1);
                }
            }
            if(row.modifiedFlags[29])
            {
                if(row.getRelease() == null)
                    throw new DAException("COLUMN_NOT_NULLABLE", "release");
                if(row.getRelease().length() > 1)
                    throw new DAException("INVALID_LENGTH", "release");
                preparedstatement.setObject(i++, row.getRelease(), 1);
            }
            if(row.modifiedFlags[30])
            {
                if(row.getRfu() == null)
                {
                    // rfu is the last possible parameter, so i is not advanced.
                    preparedstatement.setNull(i, Types.CHAR);
                } else
                {
                    if(row.getRfu().length() > 10)
                        throw new DAException("INVALID_LENGTH", "rfu");
                    preparedstatement.setObject(i, row.getRfu(), Types.CHAR);
                }
            }
            // Validation failures above throw before this point, and the finally below still
            // closes the statement.
            preparedstatement.executeUpdate();
            }
            finally
            {
                preparedstatement.close();
            }
        }
        catch(SQLException sqlexception)
        {
            // SQL errors become DAException, and then the row keeps its modified state and no
            // event fires.
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", sqlexception);
        }
        finally
        {
            _setBusy(false);
        }
        // Only after a successful update is the row marked unmodified.
        row.setModified(false);
        manager._managerSupport.fireUpdateFetchedComplete();
    }
}
