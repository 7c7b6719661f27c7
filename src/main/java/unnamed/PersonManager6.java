/*
 * Manages rows of the tperson table as PersonObject2 objects through a JDBC cursor. open and
 * select both run selectPrefix plus a caller condition. open keeps the cursor for fetching row by
 * row, while select fills the internal sequence and then closes it. deleteFetched and
 * updateFetched act on the last fetched row through WHERE CURRENT OF the cursor's name. When the
 * manager is asynchronous, each action first queues itself for a background thread under its
 * method-name string. _executeAction later routes that string back to the method.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;

public final class PersonManager6 extends DAManager
{

public PersonManager6()
{
	super();
}

public PersonManager6(DatastoreJDBC datastore)
{
	super(datastore);
}

/**
 * These strings must match exactly those passed to _putOnBackgroundThread below. Any other name,
 * including "open(String)" and "select(String)", is passed to the superclass.
 */
public final void _executeAction(String methodName, Object[] args)
{
    if (methodName.equals("deleteFetched()")) { deleteFetched(); return; }
    if (methodName.equals("updateFetched()")) { updateFetched(); return; }

    super._executeAction(methodName, args);
}

/**
 * This method is called from other methods
 * whenever a DataObject is needed. It is
 * overridden here to set the Datastore
 * attribute in a newly-created DataObject.
 */
protected final DataAccessObject _newElement()
{
      // The new object gets this manager's objects datastore, so it works through the same
      // connection as the manager. The cast relies on newElement returning a PersonObject2.
      PersonObject2 dataObject = (PersonObject2) newElement();
      dataObject.setObjectsDatastore(this.getObjectsDatastore());
      return dataObject;
}

protected final void _setBusy(boolean busy)
{
    super._setBusy(busy);
}
/**
 * Delete the row currently fetched by DataManager._rs (the
 * ResultSet cursor). This method takes no arguments.
 * set Modified(false) on cached object;
 * set Fetched(false)
 *
 */
public final void deleteFetched()
{
   // check if background thread needed
   if (!this._onBackground() && this.isAsynchronous())
   {
      // The call is queued and returns at once. The work runs when the background thread calls
      // back, at which point _onBackground is true and this branch is skipped.
      this._putOnBackgroundThread("deleteFetched()",null);
      return;
   }

   // implements method
   try
   {
       // A positioned delete needs an open cursor that sits on a fetched row, so both conditions
       // are checked before any SQL is built.
       if (!this.isOpen())
          throw new DAException("CURSOR_NOT_OPEN");
       if (!isFetched())
          throw new DAException("ROW_NOT_FETCHED");
       // The table name is the class prefix followed by the quoted lower-case "tperson", and the
       // cursor name comes from the current result set.
       PreparedStatement deleteStmt = this.getCurrentDatastore().
       getConnection().prepareStatement("DELETE FROM "
           + PersonObject2.getTablePrefix() + "\"tperson\""
           + " WHERE CURRENT OF "
           + this._rs.getCursorName());

       try
       {
           deleteStmt.executeUpdate();
       }
       finally
       {
           // The statement is closed on every exit, including when executeUpdate throws.
           deleteStmt.close();
       }
   }
   catch (SQLException e)
   {
      // SQL errors are rethrown wrapped with the method name, so the cached object keeps its
      // state.
      throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
   }
   finally
   {
      // The busy flag is cleared on every exit, success or failure.
      this._setBusy(false);
   }
   // These steps run only after a successful delete, because any exception leaves the method
   // before it reaches them.
   this._setFetched(false);
   ((PersonObject2) this._cachedObject).setModified(false);
   _managerSupport.fireDeleteFetchedComplete();
}

protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	super.firePropertyChange(propertyName, oldValue, newValue);
}
/**
 * getCurrentDatastore method takes the first non-null location
 *    from the following:
 *  1) this.getObjectsDatastore,
 *  2) PersonObject class default connection
 *  3) application datastore
 */
 public final DatastoreJDBC getCurrentDatastore()
 {
       // The three sources are tried in order. The result is null only when all three are null,
       // which open and select check for.
       DatastoreJDBC ds = null;
       if (this.getObjectsDatastore() != null)
          ds = this.getObjectsDatastore();
       else if (PersonObject2.getDefaultDatastore() != null)
          ds = PersonObject2.getDefaultDatastore();
       else
          ds = DatastoreJDBC.getApplicationDatastore();

     return ds;
}
/**
 * Builds the SELECT statement over the tperson table.
 * @return java.lang.String
 */
private static String selectPrefix() {
	// The column order here fixes the positions that the result mapper reads. The text ends after
	// the alias "T1 ", so the caller's condition is appended verbatim and must be SQL that can
	// follow it, such as a WHERE or ORDER BY clause.
	return "SELECT T1.\"type\","
	+ "                    T1.\"name\","
	+ "                    T1.\"firstname\","
	+ "                    T1.\"fonction\","
	+ "                    T1.\"company\","
	+ "                    T1.\"streetaddress\","
	+ "                    T1.\"zipcode\","
	+ "                    T1.\"city\","
	+ "                    T1.\"adstate\","
	+ "                    T1.\"country\","
	+ "                    T1.\"e_mail\","
	+ "                    T1.\"tel1\","
	+ "                    T1.\"tel2\","
	+ "                    T1.\"fax\","
	+ "                    T1.\"extension\"         FROM "
	+ PersonObject2.getTablePrefix() + "\"tperson\" T1 ";
}
/**
 * newElement method.
 * @return com.ibm.ivj.eab.dab.DataAccessObject
 */
 protected final DataAccessObject newElement()
{
   // Each call creates a fresh, empty object.
   return new PersonObject2();
}
/**
 * If conditions are met, close current result set
 * and reopen using conditions.
 */
public final void open(String addCondition)
{
    // check if background thread needed
    if (!this._onBackground() && this.isAsynchronous())
    {
        // The argument is packed into an array so that the background call can replay open with
        // the same condition.
        this._putOnBackgroundThread("open(String)", new Object[]{addCondition});
        return;
    }

    //implements method
    try
    {
        if (this.getCurrentDatastore() == null)
           throw new DAException("NO_CONNECT_EXIST");
        // Any previous cursor is closed, so reopening replaces it instead of leaving it open.
        if (this.isOpen())
           this.close();
        // A null condition becomes an empty string, which selects every row of the table.
        if (addCondition == null)
           addCondition = "";
        this._stmt = this.getCurrentDatastore().getConnection().
        prepareStatement(selectPrefix() + addCondition);
        // Statement options are applied after prepareStatement and before executeQuery, so they
        // take effect for this query.
        _setStmtOptions();
        // The result set stays open in _rs for later fetches and for the cursor name that the
        // positioned delete and update use.
        this._rs = this._stmt.executeQuery();
        // Rows read through this cursor are mapped by UserNumberResultMapper.
        this._map = new UserNumberResultMapper();
        // Marking the manager open is what lets deleteFetched and updateFetched pass their first
        // check.
        this._setOpen(true);
    }
    catch (SQLException e)
    {
        throw new DAException("OPEN_FAILED", e);
    }
    finally
    {
        this._setBusy(false);
    }
    // The completion event fires only when the open succeeded, since a failure throws before this
    // line.
    _managerSupport.fireOpenComplete("open(String)");
}
/**
 * Selects all rows matching the condition into the internal sequence.
 * @param addCondition java.lang.String
 */
 public final void select(String addCondition)
{
    // check if run needed
    if (!this._onBackground() && this.isAsynchronous())
    {
        this._putOnBackgroundThread("select(String)", new Object[]{addCondition});
        return;
    }
    //implements method

    try
    {
        if (this.getCurrentDatastore() == null)
           throw new DAException("NO_CONNECT_EXIST");
        // This runs the same query as open but then copies all rows into the internal sequence.
        if (this.isOpen()) this.close();
        if (addCondition == null) addCondition = "";
        this._stmt = this.getCurrentDatastore().getConnection().
        prepareStatement(selectPrefix() + addCondition);
        _setStmtOptions();
        this._rs = this._stmt.executeQuery();
        this._map = new UserNumberResultMapper();
        this._fillInternalSequence();
}
    catch (SQLException e)
    {
        throw new DAException("SELECT_FAILED", e);
    }
    finally
    {
        // _dbclose runs on every exit, so the cursor is not kept after select, even when it
        // succeeds.
        this._dbclose();
        this._setBusy(false);
    }
    _managerSupport.fireSelectComplete("select(String)");
}
/**
 * setObjectsDatastore method.
 * @param newObjectsDatastore com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public final void setObjectsDatastore(DatastoreJDBC newObjectsDatastore)
{
// The cached object is given the same datastore as the manager, so later updates through it use
// that connection. The cast assumes it is a PersonObject2.
super.setObjectsDatastore(newObjectsDatastore);
((PersonObject2) this._cachedObject).setObjectsDatastore(newObjectsDatastore);
}
/**
 * updateFetched method. Write the current values
 * of the cached object to the database.
 * @exception com.ibm.ivj.eab.dab.DAException
 */
public final void updateFetched()
{
  // check if background thread needed
  if (!this._onBackground() && this.isAsynchronous())
  {
    this._putOnBackgroundThread("updateFetched()", null);
    return;
  }

  // implement method
  PersonObject2 personObject;
  // The cached object holds the values of the row last fetched through the cursor.
  personObject = (PersonObject2) this._cachedObject;
  try
  {
     if (!(this.isOpen()))
        throw new DAException("CURSOR_NOT_OPEN");
     if (!(this.isFetched()))
        throw new DAException("ROW_NOT_FETCHED");
     // An update with nothing changed is rejected rather than run as an empty statement.
     if (!(personObject.isModified()))
        throw new DAException("NO_CHANGES_MADE");

     // QuoteChar is a static field, so setting it here affects every DASQLGenerator. It must be
     // set before genUpdateFetched builds the SQL text.
     if(this.getCurrentDatastore().haveQuoteChar)
        DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
     // The SET list comes from the key's modified flags and the column flags, and the cursor name
     // is appended directly to the generated text.
     PreparedStatement updateStmt = this.getCurrentDatastore().
     getConnection().prepareStatement(
     personObject.sqlGenerator.genUpdateFetched(
     personObject.getTablePrefix(),
     personObject.getPersonKey().modifiedFlags ,
     personObject.columnModified)
     + _rs.getCursorName());
     try
     {

     // The parameter index advances only for changed columns, so the blocks below must follow the
     // same order as the generator's SET list. For example, if only firstname and city changed,
     // firstname is bound at 1 and city at 2.
     int i = 1;
     // set values of primkey etc.. ; must be non-null, within bounds.
     if (personObject.getPersonKey().modifiedFlags[0])
     {
        // Name and firstname are not nullable. Null is rejected outright, and lengths over 40 and
        // 30 characters are rejected.
        if (personObject.getName() == null)
           throw new DAException("COLUMN_NOT_NULLABLE", "name");
        if (personObject.getName().length() > 40)
           throw new DAException("INVALID_LENGTH", "name");
        updateStmt.setObject(i++, personObject.getName(), java.sql.Types.VARCHAR);
     }
     if (personObject.getPersonKey().modifiedFlags[1])
     {
        if (personObject.getFirstName() == null)
           throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
        if (personObject.getFirstName().length() > 30)
           throw new DAException("INVALID_LENGTH", "firstname");
        updateStmt.setObject(i++, personObject.getFirstName(), java.sql.Types.VARCHAR);
     }

     // set values of all other changed fields; bounds checking only
     if (personObject.columnModified[0])
     {
        // Every other changed column may be null and is bound as SQL NULL of its JDBC type. A
        // non-null value is checked against the column's maximum length, which is 1 character for
        // type.
        if (personObject.getType() == null)
           updateStmt.setNull(i++,java.sql.Types.CHAR);
        else
        {
           if (personObject.getType().length() > 1)
              throw  new DAException("INVALID_LENGTH", "type");
           updateStmt.setObject(i++, personObject.getType(), java.sql.Types.CHAR);
        }
     }
     if (personObject.columnModified[1])
     {
        if (personObject.getFonction() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getFonction().length() > 60)
              throw  new DAException("INVALID_LENGTH", "fonction");
           updateStmt.setObject(i++, personObject.getFonction(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[2])
     {
        if (personObject.getCompany() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getCompany().length() > 60)
              throw  new DAException("INVALID_LENGTH", "company");
           updateStmt.setObject(i++, personObject.getCompany(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[3])
     {
        if (personObject.getStreetAddress() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getStreetAddress().length() > 70)
              throw  new DAException("INVALID_LENGTH", "streetaddress");
           updateStmt.setObject(i++, personObject.getStreetAddress(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[4])
     {
        if (personObject.getZipCode() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getZipCode().length() > 10)
              throw  new DAException("INVALID_LENGTH", "zipcode");
           updateStmt.setObject(i++, personObject.getZipCode(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[5])
     {
        if (personObject.getCity() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getCity().length() > 30)
              throw  new DAException("INVALID_LENGTH", "city");
           updateStmt.setObject(i++, personObject.getCity(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[6])
     {
        if (personObject.getAdState() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getAdState().length() > 30)
              throw  new DAException("INVALID_LENGTH", "adstate");
           updateStmt.setObject(i++, personObject.getAdState(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[7])
     {
        if (personObject.getCountry() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getCountry().length() > 30)
              throw  new DAException("INVALID_LENGTH", "country");
           updateStmt.setObject(i++, personObject.getCountry(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[8])
     {
        if (personObject.getEmail() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getEmail().length() > 70)
              throw  new DAException("INVALID_LENGTH", "e_mail");
           updateStmt.setObject(i++, personObject.getEmail(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[9])
     {
        if (personObject.getTel1() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getTel1().length() > 20)
              throw  new DAException("INVALID_LENGTH", "tel1");
           updateStmt.setObject(i++, personObject.getTel1(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[10])
     {
        if (personObject.getTel2() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getTel2().length() > 20)
              throw  new DAException("INVALID_LENGTH", "tel2");
           updateStmt.setObject(i++, personObject.getTel2(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[11])
     {
        if (personObject.getFax() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getFax().length() > 20)
              throw  new DAException("INVALID_LENGTH", "fax");
           updateStmt.setObject(i++, personObject.getFax(), java.sql.Types.VARCHAR);
        }
     }
     if (personObject.columnModified[12])
     {
        if (personObject.getExtension() == null)
           updateStmt.setNull(i++,java.sql.Types.VARCHAR);
        else
        {
           if (personObject.getExtension().length() > 6)
              throw  new DAException("INVALID_LENGTH", "extension");
           updateStmt.setObject(i++, personObject.getExtension(), java.sql.Types.VARCHAR);
        }
     }

     // The update runs only after every changed value has been bound. A validation error leaves it
     // unexecuted, and the statement is still closed below.
     updateStmt.executeUpdate();
     }
     finally
     {
        updateStmt.close();
     }
  }
  catch (SQLException e)
  {
      throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
  }
  finally
  {
      this._setBusy(false);
  }
  // The modified flag is cleared only after success, so a failed update leaves the changes marked
  // for another attempt.
  personObject.setModified(false);
  _managerSupport.fireUpdateFetchedComplete();
}
}
