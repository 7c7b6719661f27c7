package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class AuthorManager
    extends com.ibm.ivj.eab.dab.DAManager
{

    ///////////////////////////////////////////////////////////////////////////
    ///
    ///   Constructors
    ///
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////
    /**
     * The default constructor
     */
    public AuthorManager()
    {
        super();
    }

    ///////////////////////////////////////////////////////
    /**
     * Construct a DAManager that uses a specified DatastoreJDBC object. That is, instances of data objects
     * managed by this DAManager subclass will use this datastore to convert values to/from JDBC values.
     * @param ds The DatastoreJDBC to use to convert values for DataAccessObject instances in this collection
     */
    public AuthorManager(DatastoreJDBC ds)
    {
        super(ds);
    }

    public final void _executeAction(String actionName, Object[] args)
    {
        if (actionName.equals("deleteFetched()"))
        {
            deleteFetched();
            return;
        } else

            //========================================================

        if (actionName.equals("updateFetched()"))
        {
            updateFetched();
            return;
        } else

            //========================================================
            super._executeAction(actionName, args);
    }

    ///////////////////////////////////////////////////////////////////////////
    ///
    ///   Overriddens
    ///
    ///////////////////////////////////////////////////////////////////////////

    //========================================================
    // _newElement
    //========================================================

    ///////////////////////////////////////////////////////
    /**
     * Creates a new data object that is ready to be managed by this DAManager. On return, the data object
     * is configured to use the same datastore as this DAManager.
     * @return the new data access object
     */
    protected final DataAccessObject _newElement()
    {
        AuthorDao dao = (AuthorDao) newElement();

        dao.setObjectsDatastore(getObjectsDatastore());
        return dao;
    }

    //========================================================

    protected final void _setBusy(boolean busy)
    {
        super._setBusy(busy);
    }

    //========================================================
    // deleteFetched
    //========================================================

    ///////////////////////////////////////////////////////
    /**
     * Delete the currently fetched object.
     */
    public final void deleteFetched()
    {
        if (!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("deleteFetched()", null);
            return;
        }

        try
        {
            // Check to see if we are open. If not, we cannot do this operation.

            if (!isOpen())
                throw new DAException(new String("CURSOR_NOT_OPEN"));


            // Check to see if we are fetched. If not, we cannot do this operation,
            // because we do not have a cursor name. The name is used for the delete.

            if (!isFetched())
                throw new DAException(new String("ROW_NOT_FETCHED"));


            // Delete the row at the current cursor position

                PreparedStatement pstmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + AuthorDao.getTableQualifier() + "\"author\" WHERE CURRENT OF " + _rs.getCursorName());

                try
                {
                    pstmt.executeUpdate();
                }
                finally
                {
                    pstmt.close();
                }
        }

            // An error occurred -- rethrow as a DAException

        catch (SQLException sqle)
        {
            throw new DAException(new String("ERROR_IN_METHOD"), "deleteFetched() ", sqle);
        }

            // In any case, reset the busy state of the broker

        finally
        {
            _setBusy(false);
        }


        // Set the current row's in-cursor flag to false


        _setFetched(false);

        ((AuthorDao) _cachedObject).setModified(false);

        // Fire the complete event

        _managerSupport.fireDeleteFetchedComplete();
    }

    protected final void firePropertyChange(String s, Object oldValue, Object newValue)
    {
        super.firePropertyChange(s, oldValue, newValue);
    }

    //========================================================

    ///////////////////////////////////////////////////////
    /**
     * Utility method to return the datastore to use. This method first uses the datastore set on this
     * DAManager, if any. If not, it uses the default datastore of the data object class, if any.
     * Otherwise it returns the application datastore.
     * @return The datastore to use to convert values in this case.
     */
    public final DatastoreJDBC getCurrentDatastore()
    {
        if (getObjectsDatastore() != null)
        {
            return getObjectsDatastore();
        }
        else
        {
            if (AuthorDao.getDefaultDatastore() != null)
                return AuthorDao.getDefaultDatastore();
            else
                return DatastoreJDBC.getApplicationDatastore();
        }
    }

    //========================================================
    // buildSelectClause
    //========================================================

    ///////////////////////////////////////////////////////
    /**
     * Returns a String that is the text of the SQL SELECT statement used to fetch all the data for this
     * DataAccessObject. The statement has the SELECT with all of the columns and the FROM clause,
     * but no WHERE or ORDER BY clause.
     * @return The SELECT and FROM clause string, without WHERE, ORDER BY clauses.
     */
    private static java.lang.String buildSelectClause()
    {
        return "SELECT T1.\"elemkey\",                    T1.\"name\",                    T1.\"firstname\",                    T1.\"typ\",                    T1.\"titre\",                    T1.\"e_mail\",                    T1.\"maildate\",                    T1.\"mailkey\"         FROM " + AuthorDao.getTableQualifier() + "\"author\" T1 ";

    }

    ///////////////////////////////////////////////////////
    /**
     * Create a new instance of a DataAccessObject specific to this DAManager. The return type is
     * actually a DataAccessObject, but the instance returned is the specific DataAccessObject
     * type that this DAManager manages.
     * @return The new data access object
     */
    protected final DataAccessObject newElement()
    {
        return (DataAccessObject) new AuthorDao();
    }

    ///////////////////////////////////////////////////////
    /**
     * Opens a cursor on a SELECT statement, using the additional WHERE, GROUP BY, HAVING, and ORDER BY clause of
     * the argument whereString. The result set stays open for fetching.
     * @param whereString The where-, orderby, and/or grouping clause String (without WHERE, GROUP BY, HAVING, and ORDER BY keywords)
     */
    public final void open(String whereString)
    {
        if (!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("open(String)", new Object[]{whereString});
            return;
        }
        try
        {
            if (getCurrentDatastore() == null)
                throw new DAException(new String("NO_CONNECT_EXIST"));
            if (isOpen())
                close();
            if (whereString == null)
                whereString = "";
            String sqlString = buildSelectClause() + whereString;
            _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlString);
            _setStmtOptions();
			_rs = _stmt.executeQuery();
            _map = new ResultSetMapper5(); 
            _setOpen(true);
        }

        catch (SQLException sqle)
        {
            throw new DAException(new String("OPEN_FAILED"), sqle);

        }

        finally
        {
            _setBusy(false);
        }

        _managerSupport.fireOpenComplete("open(String)");
    }

    ///////////////////////////////////////////////////////
    /**
     * Utility method that performs a SELECT statement, using the additional WHERE, GROUP BY, HAVING, and ORDER BY clause of
     * the argument whereString. The connection is closed at the end of this method.
     * @param whereString The where-, orderby, and/or grouping clause String (without WHERE, GROUP BY, HAVING, and ORDER BY keywords)
     */
    public final void select(String whereString)
    {
        if (!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("select(String)", new Object[]{whereString});
            return;
        }
        try
        {
            if (getCurrentDatastore() == null)
                throw new DAException(new String("NO_CONNECT_EXIST"));
            if (isOpen())
                close();
            if (whereString == null)
                whereString = "";
            String sqlString = buildSelectClause() + whereString;
            _stmt = getCurrentDatastore().getConnection().prepareStatement(sqlString);
            _setStmtOptions();
			_rs = _stmt.executeQuery();
            _map = new ResultSetMapper5(); 
            _fillInternalSequence();
        }

        catch (SQLException sqle)
        {
            throw new DAException(new String("SELECT_FAILED"), sqle);

        }

        finally
        {
            _dbclose();
            _setBusy(false);
        }

        _managerSupport.fireSelectComplete("select(String)");
    }

    //========================================================
    // setObjectsDatastore
    //========================================================

    ///////////////////////////////////////////////////////
    /**
     * Sets the datastore for this AuthorManager.
     * @param ds The datastore DatastoreJDBC object
     */
    public final void setObjectsDatastore(DatastoreJDBC ds)
    {
        super.setObjectsDatastore(ds);
        ((AuthorDao) _cachedObject).setObjectsDatastore(ds);
    }

    //========================================================
    // updateFetched
    //========================================================

    ///////////////////////////////////////////////////////
    /**
     * Updates the fetched object in the datastore.
     */
    public final void updateFetched()
    {
        if (!_onBackground() && isAsynchronous())
        {
            _putOnBackgroundThread("updateFetched()", null);
            return;
        }

        AuthorDao cached = (AuthorDao) _cachedObject;

        try
        {
            // Check to see if we are open. If not, we cannot do this operation.

            if (!isOpen())
                throw new DAException(new String("CURSOR_NOT_OPEN"));


            // Check to see if we are fetched. If not, we cannot do this operation,
            // because we do not have a cursor name. The name is used for the update.

            if (!isFetched())
                throw new DAException(new String("ROW_NOT_FETCHED"));


            // Check to see if we are modified. If not, we cannot do this operation.

            if (!cached.isModified())
                throw new DAException(new String("NO_CHANGES_MADE"));


// Determine the quote character to use in SQL string generation, in case we
// cannot use the native JDBC dbmd quote character

            if (getCurrentDatastore().haveQuoteChar)
                DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;

            String sqlString =
                    AuthorDao.sqlGenerator.genUpdateFetched(
                         AuthorDao.getTableQualifier(),
                         cached.getPrimaryKey().modifiedFlags,
                         cached.attributeModifiedFlags);
            sqlString = sqlString + _rs.getCursorName();

            // Prepare the update statement for the current cursor row
            PreparedStatement pstmt = getCurrentDatastore().getConnection().prepareStatement(sqlString);
            try
            {

            // Feed the correct data into the statement

            int pstmtIndex = 1;

            // Data for elemkey

            if (cached.getPrimaryKey().modifiedFlags[0])
            {
                if (cached.getElemkey() == null)
                    throw new DAException(new String("COLUMN_NOT_NULLABLE"), "elemkey");
                else if (cached.getElemkey().length() > 10)
                    throw new DAException(new String("INVALID_LENGTH"), "elemkey");
                else
                    pstmt.setObject(pstmtIndex++, cached.getElemkey(), java.sql.Types.CHAR);
            }

            // Data for name

            if (cached.getPrimaryKey().modifiedFlags[1])
            {
                if (cached.getName() == null)
                    throw new DAException(new String("COLUMN_NOT_NULLABLE"), "name");
                else if (cached.getName().length() > 40)
                    throw new DAException(new String("INVALID_LENGTH"), "name");
                else
                    pstmt.setObject(pstmtIndex++, cached.getName(), java.sql.Types.VARCHAR);
            }

            // Data for firstname

            if (cached.getPrimaryKey().modifiedFlags[2])
            {
                if (cached.getFirstname() == null)
                    throw new DAException(new String("COLUMN_NOT_NULLABLE"), "firstname");
                else if (cached.getFirstname().length() > 30)
                    throw new DAException(new String("INVALID_LENGTH"), "firstname");
                else
                    pstmt.setObject(pstmtIndex++, cached.getFirstname(), java.sql.Types.VARCHAR);
            }

            // Data for typ

            if (cached.getPrimaryKey().modifiedFlags[3])
            {
                if (cached.getTyp() == null)
                    throw new DAException(new String("COLUMN_NOT_NULLABLE"), "typ");
                else if (cached.getTyp().length() > 1)
                    throw new DAException(new String("INVALID_LENGTH"), "typ");
                else
                    pstmt.setObject(pstmtIndex++, cached.getTyp(), java.sql.Types.CHAR);
            }

            // Data for titre

            if (cached.attributeModifiedFlags[0])
            {
                if (cached.getTitre() == null)
                    pstmt.setNull(pstmtIndex++, java.sql.Types.VARCHAR);
                else if (cached.getTitre().length() > 40)
                    throw new DAException(new String("INVALID_LENGTH"), "titre");
                else
                    pstmt.setObject(pstmtIndex++, cached.getTitre(), java.sql.Types.VARCHAR);
            }

            // Data for e_mail

            if (cached.attributeModifiedFlags[1])
            {
                if (cached.getEmail() == null)
                    pstmt.setNull(pstmtIndex++, java.sql.Types.VARCHAR);
                else if (cached.getEmail().length() > 70)
                    throw new DAException(new String("INVALID_LENGTH"), "e_mail");
                else
                    pstmt.setObject(pstmtIndex++, cached.getEmail(), java.sql.Types.VARCHAR);
            }

            // Data for maildate

            if (cached.attributeModifiedFlags[2])
            {
                if (cached.getMaildate() == null)
                    pstmt.setNull(pstmtIndex++, java.sql.Types.TIMESTAMP);
                else
                    pstmt.setObject(pstmtIndex++, cached.getMaildate(), java.sql.Types.TIMESTAMP);
            }

            // Data for mailkey

            if (cached.attributeModifiedFlags[3])
            {
                if (cached.getMailkey() == null)
                    pstmt.setNull(pstmtIndex, java.sql.Types.CHAR);
                else if (cached.getMailkey().length() > 10)
                    throw new DAException(new String("INVALID_LENGTH"), "mailkey");
                else
                    pstmt.setObject(pstmtIndex, cached.getMailkey(), java.sql.Types.CHAR);
            }
            pstmt.executeUpdate();
            }
            finally
            {
            // Close the statement
            pstmt.close();
            }
        }

        // An error occurred -- rethrow as a DAException

        catch (SQLException sqle)
        {
            throw new DAException(new String("ERROR_IN_METHOD"), "updateFetched() ", sqle);
        }

        // In any case, reset the busy state of the broker

        finally
        {
            _setBusy(false);
        }


        // Set the current row's in-cursor modified flag to false

        cached.setModified(false);

        // Fire the complete event

        _managerSupport.fireUpdateFetchedComplete();
    }

}
