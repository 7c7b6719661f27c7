/*
 * Reads and changes rows of the HIERAR table, 25 columns per row, through a JDBC cursor. open
 * keeps the cursor for row-by-row work, while select loads every matching row into the internal
 * sequence and closes the statement. deleteFetched and updateFetched act on the row under the open
 * cursor with positioned statements. updateFetched binds only the changed columns, checking null
 * and length rules for each before execution. When the manager is asynchronous, actions are queued
 * by name and come back through _executeAction. The busy flag is cleared in finally blocks, and
 * completion events fire only after success.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAManager;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DataAccessObject;
import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

public final class HierarchyManager5 extends DAManager {

public HierarchyManager5() {
   super();
}

@Override
public final void _executeAction(String name, java.lang.Object[] args) {

  
  // The two row-changing actions defined here are matched by the exact strings they queue
  // themselves under; every other action name falls through to the superclass.
  if (name.equals("deleteFetched()"))
  {
    deleteFetched();
  }
  else if (name.equals("updateFetched()"))
  {
    updateFetched();
  }
  else
  {
    super._executeAction(name, args);
  }
}

//------------------------------------------------------------------------
// Overide _newElement() to pass the manager's datastore to
// the DataAccessObject instances created by it.
//------------------------------------------------------------------------

protected final DataAccessObject _newElement() {

    // New elements carry the manager's datastore so rows read through this manager use the same
    // connection choice.
    HierarchyElement tempObject = (HierarchyElement)newElement();
    tempObject.setObjectsDatastore(getObjectsDatastore());
    return tempObject;
}

@Override
protected final void _setBusy(boolean busy) {
  super._setBusy(busy);
}

public final void deleteFetched() {
  // Queued asynchronous calls return immediately; the background run re-enters here with
  // _onBackground true and does the work.
  if((!_onBackground())&&(isAsynchronous())) {
    _putOnBackgroundThread("deleteFetched()", null);
    return;
  }
  try {
    if(!isOpen())
      throw new DAException("CURSOR_NOT_OPEN");
   
    if(!isFetched())
      throw new DAException("ROW_NOT_FETCHED");
    
    // Positioned delete of the current cursor row; the prefix is joined directly to the unquoted
    // table name HIERAR.
    PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + HierarchyElement.getTablePrefix() + "HIERAR WHERE CURRENT OF " + _rs.getCursorName());
    try {
    stmt.executeUpdate();
    } finally {
    stmt.close();
    }

  }
  catch(SQLException e) { throw new DAException("ERROR_IN_METHOD", "deleteFetched() ",e); }
  finally {
    _setBusy(false);
  }
  // Skipped when any exception escapes, so a failed delete keeps the fetched state and pending
  // changes.
  _setFetched(false);
  ((HierarchyElement)_cachedObject).setModified(false);
  _managerSupport.fireDeleteFetchedComplete();
}
@Override
protected final void firePropertyChange(String name, java.lang.Object oldValue, java.lang.Object newValue) {
  super.firePropertyChange(name, oldValue, newValue);
}

public final DatastoreJDBC getCurrentDatastore() 
{
   // Picks the manager's datastore first, then HierarchyElement's default, then the application
   // datastore.
   if ( getObjectsDatastore() != null )
   {
      return getObjectsDatastore();
   }
   else if ( HierarchyElement.getDefaultDatastore() != null )
   {
      return HierarchyElement.getDefaultDatastore();
   }
   else
   {
      return DatastoreJDBC.getApplicationDatastore();
   }
}
private static String buildHierarSelect(){
	StringBuffer buf = new StringBuffer();

	// The column list fixes what each fetched row holds; the trailing space after alias T1 lets
	// caller criteria be appended directly.
	buf.append("SELECT T1.ELEMKEY,");
buf.append("                    T1.PAREKEY,");
buf.append("                    T1.CHILNB,");
buf.append("                    T1.SALLEKEY,");
buf.append("                    T1.ARMKEY,");
buf.append("                    T1.DOSKEY,");
buf.append("                    T1.CLASKEY,");
buf.append("                    T1.INTERKEY1,");
buf.append("                    T1.INTERKEY2,");
buf.append("                    T1.INTERKEY3,");
buf.append("                    T1.INTERKEY4,");
buf.append("                    T1.INTERKEY5,");
buf.append("                    T1.INTERKEY6,");
buf.append("                    T1.INTERKEY7,");
buf.append("                    T1.INTERKEY8,");
buf.append("                    T1.FOLDKEY,");
buf.append("                    T1.CREATION,");
buf.append("                    T1.MODIF,");
buf.append("                    T1.LASTACC,");
buf.append("                    T1.TLASTACC,");
buf.append("                    T1.DUPCOP,");
buf.append("                    T1.TDUPCOP,");
buf.append("                    T1.TMODIF,");
buf.append("                    T1.ETAT,");
buf.append("                    T1.PROTACC ");
buf.append("        FROM " + HierarchyElement.getTablePrefix() + "HIERAR T1 ");
    return buf.toString();
}
protected final DataAccessObject newElement() {
	return new HierarchyElement();	
}
@Override
public final void open(String selectCriteria) {
	if((!_onBackground())&&(isAsynchronous())) {
		_putOnBackgroundThread("open(String)", new Object[] {selectCriteria});
		return;
	}
	try {
		if(getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if(isOpen())
			close();
      // Null criteria is treated as empty, which selects the whole table.
      if (selectCriteria == null)
         selectCriteria = "";
		_stmt=getCurrentDatastore().getConnection().prepareStatement(buildHierarSelect() + selectCriteria);
		_setStmtOptions();
		_rs=_stmt.executeQuery();
		// A fresh HierarchyElementMap is created for each new cursor.
		_map = new HierarchyElementMap();
		_setOpen(true);
	}
	catch(SQLException e){ throw new DAException("OPEN_FAILED", e); }
	finally {
		_setBusy(false);
	}
	_managerSupport.fireOpenComplete("open(String)");
}
public final void select(String selectCriteria) {
	if((!_onBackground())&&(isAsynchronous())) {
		_putOnBackgroundThread("select(String)", new Object[] {selectCriteria});
		return;
	}
	try {
		if(getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if(isOpen())
			close();
      if (selectCriteria == null)
         selectCriteria = "";
		// Same statement as open, but the rows are copied out and the cursor is closed in finally,
		// whether or not reading succeeded.
		_stmt=getCurrentDatastore().getConnection().prepareStatement(buildHierarSelect() + selectCriteria);
		_setStmtOptions();
		_rs=_stmt.executeQuery();
		_map = new HierarchyElementMap();
		_fillInternalSequence();
	}
	catch(SQLException e){ throw new DAException("SELECT_FAILED", e); }
	finally {
		_dbclose();
		_setBusy(false);
	}
	_managerSupport.fireSelectComplete("select(String)");
}

@Override
public final void setObjectsDatastore(DatastoreJDBC newValue) {
  // Keeps the cached element on the same datastore as the manager.
  super.setObjectsDatastore(newValue);
  ((HierarchyElement)_cachedObject).setObjectsDatastore(newValue);
}
public final void updateFetched() {
	if((!_onBackground())&&(isAsynchronous())) {
		_putOnBackgroundThread("updateFetched()", null);
		return;
	}
  // The cached element holds the values of the fetched row plus the per-column change flags read
  // below.
  HierarchyElement object =(HierarchyElement) _cachedObject;
  try {
    if(!isOpen())
      throw new DAException("CURSOR_NOT_OPEN");
   
    if(!isFetched())
      throw new DAException("ROW_NOT_FETCHED");
    
    // An update with no modified column is refused before any SQL is built.
    if(!object.isModified())
      throw new DAException("NO_CHANGES_MADE");
      
    // Writes the static quote character shared by all generators, affecting any SQL generated
    // later.
    if (getCurrentDatastore().haveQuoteChar)
      DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
    PreparedStatement stmt;
    // The key column is flagged through the data id's flags; the other 24 columns use the
    // element's own modifiedFlags, indexes 0 to 23.
    stmt = getCurrentDatastore().getConnection().prepareStatement( HierarchyElement.sqlGenerator.genUpdateFetched(HierarchyElement.getTablePrefix(), object.getDataId().modifiedFlags, object.modifiedFlags)+_rs.getCursorName() );
    try {
    // Bind index grows only for changed columns and must follow the same order the generator lists
    // them; e.g. with the key unchanged, a null parekey and a new etat, parekey gets setNull at 1
    // and etat goes to 2.
    int index = 1;
         
    if(object.getDataId().modifiedFlags[0])
        {
      // The key must be non-null and at most 10 characters.
      if (object.getElementKey() == null) throw new DAException("COLUMN_NOT_NULLABLE","elemkey");
      if(object.getElementKey().length() > 10) throw new DAException("INVALID_LENGTH","elemkey");
        stmt.setObject(index++, object.getElementKey(), Types.CHAR);
      }
         
    if(object.modifiedFlags[0])
        {
            // Nullable text columns: a null value is bound as SQL NULL of type CHAR instead of
            // raising an error, and non-null values are limited to 10 characters.
            if(object.getParentKey()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getParentKey().length() > 10) throw new DAException("INVALID_LENGTH","parekey");
          stmt.setObject(index++, object.getParentKey(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[1])
        {
            // The child number is nullable and bound as INTEGER with no range check.
            if(object.getChildNumber()==null) {
            stmt.setNull(index++, Types.INTEGER);
            }
            else
        stmt.setObject(index++, object.getChildNumber(), Types.INTEGER);
      }
         
    if(object.modifiedFlags[2])
        {
            if(object.getSalleKey()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getSalleKey().length() > 10) throw new DAException("INVALID_LENGTH","sallekey");
          stmt.setObject(index++, object.getSalleKey(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[3])
        {
            if(object.getArmKey()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getArmKey().length() > 10) throw new DAException("INVALID_LENGTH","armkey");
          stmt.setObject(index++, object.getArmKey(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[4])
        {
            if(object.getDosKey()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getDosKey().length() > 10) throw new DAException("INVALID_LENGTH","doskey");
          stmt.setObject(index++, object.getDosKey(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[5])
        {
            if(object.getClassKey()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getClassKey().length() > 10) throw new DAException("INVALID_LENGTH","claskey");
          stmt.setObject(index++, object.getClassKey(), Types.CHAR);
        }
      }
         
    // Flags 6 to 13 map in order to interkey1 through interkey8, each following the same nullable
    // rule with a 10-character limit.
    if(object.modifiedFlags[6])
        {
            if(object.getInterKey1()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey1().length() > 10) throw new DAException("INVALID_LENGTH","interkey1");
          stmt.setObject(index++, object.getInterKey1(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[7])
        {
            if(object.getInterKey2()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey2().length() > 10) throw new DAException("INVALID_LENGTH","interkey2");
          stmt.setObject(index++, object.getInterKey2(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[8])
        {
            if(object.getInterKey3()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey3().length() > 10) throw new DAException("INVALID_LENGTH","interkey3");
          stmt.setObject(index++, object.getInterKey3(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[9])
        {
            if(object.getInterKey4()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey4().length() > 10) throw new DAException("INVALID_LENGTH","interkey4");
          stmt.setObject(index++, object.getInterKey4(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[10])
        {
            if(object.getInterKey5()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey5().length() > 10) throw new DAException("INVALID_LENGTH","interkey5");
          stmt.setObject(index++, object.getInterKey5(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[11])
        {
            if(object.getInterKey6()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey6().length() > 10) throw new DAException("INVALID_LENGTH","interkey6");
          stmt.setObject(index++, object.getInterKey6(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[12])
        {
            if(object.getInterKey7()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey7().length() > 10) throw new DAException("INVALID_LENGTH","interkey7");
          stmt.setObject(index++, object.getInterKey7(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[13])
        {
            if(object.getInterKey8()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getInterKey8().length() > 10) throw new DAException("INVALID_LENGTH","interkey8");
          stmt.setObject(index++, object.getInterKey8(), Types.CHAR);
        }
      }
         
    // Flag 14 is the folder key, the last nullable 10-character column.
    if(object.modifiedFlags[14])
        {
            if(object.getFolderKey()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getFolderKey().length() > 10) throw new DAException("INVALID_LENGTH","foldkey");
          stmt.setObject(index++, object.getFolderKey(), Types.CHAR);
        }
      }
         
    if(object.modifiedFlags[15])
        {
      // Flags 15 to 21 are date and time columns; all reject null, dates bind with setDate and
      // times with setTime.
      if (object.getCreationDate() == null) throw new DAException("COLUMN_NOT_NULLABLE","creation");
        stmt.setDate(index++, object.getCreationDate());
      }
         
    if(object.modifiedFlags[16])
        {
      if (object.getModificationDate() == null) throw new DAException("COLUMN_NOT_NULLABLE","modif");
        stmt.setDate(index++, object.getModificationDate());
      }
         
    if(object.modifiedFlags[17])
        {
      if (object.getLastAccessDate() == null) throw new DAException("COLUMN_NOT_NULLABLE","lastacc");
        stmt.setDate(index++, object.getLastAccessDate());
      }
         
    if(object.modifiedFlags[18])
        {
      if (object.getLastAccessTime() == null) throw new DAException("COLUMN_NOT_NULLABLE","tlastacc");
        stmt.setTime(index++, object.getLastAccessTime());
      }
         
    if(object.modifiedFlags[19])
        {
      if (object.getDuplicateCopyDate() == null) throw new DAException("COLUMN_NOT_NULLABLE","dupcop");
        stmt.setDate(index++, object.getDuplicateCopyDate());
      }
         
    if(object.modifiedFlags[20])
        {
      if (object.getDuplicateCopyTime() == null) throw new DAException("COLUMN_NOT_NULLABLE","tdupcop");
        stmt.setTime(index++, object.getDuplicateCopyTime());
      }
         
    if(object.modifiedFlags[21])
        {
      if (object.getModificationTime() == null) throw new DAException("COLUMN_NOT_NULLABLE","tmodif");
        stmt.setTime(index++, object.getModificationTime());
      }
         
    if(object.modifiedFlags[22])
        {
      // etat must be present and at most one character.
      if (object.getState() == null) throw new DAException("COLUMN_NOT_NULLABLE","etat");
      if(object.getState().length() > 1) throw new DAException("INVALID_LENGTH","etat");
        stmt.setObject(index++, object.getState(), Types.CHAR);
      }
         
    if(object.modifiedFlags[23])
        {
            // protacc may be null, bound as SQL NULL of type CHAR; otherwise at most one
            // character.
            if(object.getProtectedAccess()==null) {
            stmt.setNull(index++, Types.CHAR);
            }
            else {
      if(object.getProtectedAccess().length() > 1) throw new DAException("INVALID_LENGTH","protacc");
          stmt.setObject(index++, object.getProtectedAccess(), Types.CHAR);
        }
      }
        
    // A DAException from any check above skips execution, but the finally block still closes the
    // statement.
    stmt.executeUpdate();
    } finally {
    stmt.close();
    }
  }
  catch(SQLException e) { throw new DAException("ERROR_IN_METHOD", "updateFetched() ",e); }
  finally {
    // Runs after both success and failure, so the busy flag never stays set after this call.
    _setBusy(false);
  }
  // The modified state is reset only after the update ran without error.
  object.setModified(false);
  _managerSupport.fireUpdateFetchedComplete();
}
}
