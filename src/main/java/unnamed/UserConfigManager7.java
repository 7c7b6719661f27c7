/*
 * Manages a JDBC cursor over the USERCONFIG table, turning its rows into UserConfigRecord2 objects
 * and applying positioned deletes and updates to the row currently fetched. Both open and select
 * prepare one fixed 33-column SELECT followed by a caller-supplied clause. open marks the cursor
 * open for row-by-row work, while select fills the internal sequence and calls _dbclose straight
 * away. deleteFetched and updateFetched need an open cursor and a fetched row, and they act WHERE
 * CURRENT OF that cursor's name. Each public operation can be diverted to a background thread and
 * later dispatched through _executeAction, and each clears the busy flag in a finally block before
 * it fires its completion event.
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

public final class UserConfigManager7 extends DAManager {
 public UserConfigManager7() { 
   }
 public UserConfigManager7( DatastoreJDBC current ) { 
   super( current );
 } 
 /**
  * Matches the action keys that deleteFetched and updateFetched pass to _putOnBackgroundThread and
  * runs those methods; every other action name, including the keys used by open and select, is
  * passed to the superclass unchanged.
  */
 public final void _executeAction( String actionName, Object[] arguments ) { 
   if ( actionName.equals("deleteFetched()" ) ) { deleteFetched() ;
     return;
   }
   if ( actionName.equals("updateFetched()" ) ) { updateFetched() ;
     return;
   }
   super._executeAction( actionName, arguments ); 
 }
 /**
  * Each new element is bound to the same objects datastore as the manager; the cast holds because
  * newElement always returns a UserConfigRecord2.
  */
 protected final DataAccessObject _newElement() { 
      DataAccessObject dao  = newElement() ;
    ( ( UserConfigRecord2 ) ( dao ) ).setObjectsDatastore( getObjectsDatastore() ) ;
   return dao ;
 } 
 protected final void _setBusy( boolean value ) { 
   super._setBusy( value ); 
 } 
 public final void deleteFetched() { 
   // When the call is not already on the background path and the manager is asynchronous, it is
   // queued under the key "deleteFetched()" and the method returns without deleting anything.
   UserConfigManager7 manager ;   if ( _onBackground() == false ) 
     if ( isAsynchronous() ) { 
       _putOnBackgroundThread( "deleteFetched()", null ) ;
       return ; 
     } 
   // The state checks sit inside the try so that the finally block still clears the busy flag when
   // they throw.
   try { 
     if ( isOpen() == false ) 
       throw new DAException( "CURSOR_NOT_OPEN" );
 
     if ( isFetched() == false ) 
       throw new DAException( "ROW_NOT_FETCHED" );
 
      // Positioned delete: it removes the row that the open result set currently points at, named
      // by its cursor, and uses the same schema prefix as the SELECT.
      PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement( "DELETE FROM " + UserConfigRecord2.getSchemaPrefix() + "USERCONFIG WHERE CURRENT OF " + _rs.getCursorName() ) ;
     // The statement is closed whether or not the delete succeeds; an SQLException is rewrapped
     // below as a DAException that names this method.
     try {
       stmt.executeUpdate();
     } finally {
       stmt.close();
     }
   } 
   catch( SQLException exception ) { 
     throw new DAException( "ERROR_IN_METHOD", "deleteFetched() ", exception );
 
   } 
   finally { 
     _setBusy( false );
   } 
   // Reached only after a successful delete: the row is no longer fetched, so an immediate
   // updateFetched or deleteFetched fails with ROW_NOT_FETCHED, and the pending changes on the
   // cached record are dropped.
   _setFetched( false );
    manager = this ;
    ( ( UserConfigRecord2 ) ( _cachedObject ) ).setModified( false );
   // Listeners are told of the delete only on success, because any exception leaves the method
   // before this point.
   _managerSupport.fireDeleteFetchedComplete() ;
 } 
 protected final void firePropertyChange ( String propertyName, Object oldVal, Object newVal ) { 
   super.firePropertyChange ( propertyName, oldVal, newVal );
 } 
 /**
  * Chooses a datastore in priority order: the one set on this manager, else the class-wide
  * datastore of UserConfigRecord2, else the application datastore. It returns null only when all
  * three are null, and open and select reject that case with NO_CONNECT_EXIST.
  */
 public final DatastoreJDBC getCurrentDatastore() { 
   if ( getObjectsDatastore() != null ) { 
     return getObjectsDatastore();
   } 
   else if ( UserConfigRecord2.getClassDatastore() != null ) { 
     return UserConfigRecord2.getClassDatastore();
   } 
   else { 
     return DatastoreJDBC.getApplicationDatastore();
   } 
 }
 /**
  * The 33 columns appear in a fixed order, and updateFetched binds its parameters in that same
  * order. The trailing space after the T1 alias lets a caller append a clause such as WHERE
  * T1.USERCOD = 'ABC' directly.
  */
 private static String getSelectHeader() { 
   return "SELECT T1.NAME," + 
                   "                    T1.FIRSTNAME," + 
                   "                    T1.DEPCOD," + 
                   "                    T1.USERCOD," + 
                   "                    T1.BCASEKEY," + 
                   "                    T1.BCASE1KEY," + 
                   "                    T1.TRASHKEY," + 
                   "                    T1.HOMEKEY," + 
                   "                    T1.RMAILKEY," + 
                   "                    T1.SMAILKEY," + 
                   "                    T1.LOGSMAILKEY," + 
                   "                    T1.PANEL1," + 
                   "                    T1.PANEL2," + 
                   "                    T1.PANEL3," + 
                   "                    T1.PANEL4," + 
                   "                    T1.PANEL5," + 
                   "                    T1.MODEST," + 
                   "                    T1.COD," + 
                   "                    T1.USERIGHT," + 
                   "                    T1.BASEDIR," + 
                   "                    T1.CONFIGNAME," + 
                   "                    T1.CKEY," + 
                   "                    T1.MAILUSERID," + 
                   "                    T1.MAILPSW," + 
                   "                    T1.MAILSTORSER," + 
                   "                    T1.MAILTRANSSER," + 
                   "                    T1.MAILSTORPROT," + 
                   "                    T1.MAILTRANSPROT," + 
                   "                    T1.MAILSTORCLAS," + 
                   "                    T1.MAILTRANSCLAS," + 
                   "                    T1.EDITION," + 
                   "                    T1.RELEASE," + 
                   "                    T1.RFU         FROM " + 
      UserConfigRecord2.getSchemaPrefix() + "USERCONFIG T1 " ;
 } 
 protected final DataAccessObject newElement()  { 
   return new UserConfigRecord2();
 } 
 /**
  * Unlike select, this sets the open flag, which deleteFetched and updateFetched need before they
  * can act on a fetched row.
  */
 public final void open( String whereClause ) { 
   if ( _onBackground() == false ) 
     if ( isAsynchronous() ) { 
       _putOnBackgroundThread( "open(String)", new Object[] { whereClause } ) ;
       return ; 
     } 
   try { 
     if ( getCurrentDatastore() == null ) 
       throw new DAException( "NO_CONNECT_EXIST" );
 
     // Any previous cursor is closed first, so the manager holds one result set at a time.
     if ( isOpen() ) 
        close() ;
 
     // A null clause becomes empty, which leaves the bare SELECT over every row of the table.
     if ( whereClause == null ) 
       whereClause = "" ;
 
      // The clause is joined into the SQL text rather than bound as a parameter, so the caller
      // must quote any literals it contains.
      _stmt = getCurrentDatastore().getConnection().prepareStatement( getSelectHeader() + whereClause ) ;
    _setStmtOptions() ;
     _rs = _stmt.executeQuery();
     _map = new ResultSetMapper4() ;
   // The open flag is set only after the query and the mapper creation succeed; an SQLException
   // skips this step and surfaces as OPEN_FAILED.
   _setOpen( true ) ;   } 
   catch( SQLException exception ) { 
     throw new DAException( "OPEN_FAILED", exception );
 
   } 
   finally { 
     _setBusy( false ) ;
   } 
 // The completion event fires only on success, because a thrown DAException leaves the method
 // before this line.
 _managerSupport.fireOpenComplete("open(String)"); 
 } 
 /**
  * Prepares the same query as open but never sets the open flag itself, and _dbclose runs in the
  * finally block even when the query fails.
  */
 public final void select( String sql ) { 
   if ( _onBackground() == false ) 
     if ( isAsynchronous() ) { 
       _putOnBackgroundThread( "select(String)", new Object[] { sql } ) ;
       return ; 
     } 
   try { 
     if ( getCurrentDatastore() == null ) 
       throw new DAException( "NO_CONNECT_EXIST" );
 
     if ( isOpen() ) 
       close();
 
     if ( sql == null ) 
       sql = "" ;
 
      _stmt = getCurrentDatastore().getConnection().prepareStatement( getSelectHeader() + sql );
   _setStmtOptions() ;
      _rs = _stmt.executeQuery();
      _map = new ResultSetMapper4();
    // The rows are loaded into the internal sequence before the finally block calls _dbclose.
    _fillInternalSequence() ;
   } 
   catch( SQLException exception ) { 
     throw new DAException( "SELECT_FAILED", exception ) ;
 
   } 
   finally { 
     _dbclose() ; 
     _setBusy( false );
   } 
 _managerSupport.fireSelectComplete("select(String)"); 
 } 
 /**
  * Passes the new datastore on to the cached record as well, so the manager and the record stay on
  * the same datastore.
  */
 public final void setObjectsDatastore( DatastoreJDBC newDS ) { 
   super.setObjectsDatastore( newDS );
    ( ( UserConfigRecord2 ) ( _cachedObject ) ).setObjectsDatastore( newDS );
 } 
 // Binds only the changed columns, in the order used by the generated UPDATE statement.
 public final void updateFetched() { 
   // Uses the same background hand-off as deleteFetched, under the key "updateFetched()".
   UserConfigManager7 manager ;   if ( _onBackground() == false ) 
     if ( isAsynchronous() ) { 
       _putOnBackgroundThread( "updateFetched()", null ) ;
       return ; 
     } 
    manager = this ;
    // The cached object is the record for the fetched row. Its key's modifiedFlags cover NAME and
    // FIRSTNAME, and its modifiedFields cover the other 31 columns, from DEPCOD to RFU.
    UserConfigRecord2 row = ( UserConfigRecord2 ) ( _cachedObject );
   try { 
     if ( isOpen() == false ) 
       throw new DAException( "CURSOR_NOT_OPEN" );
 
     if ( isFetched() == false ) 
       throw new DAException( "ROW_NOT_FETCHED" );
 
     // An unmodified row is rejected rather than sent as an empty update.
     if ( row.isModified() == false ) 
       throw new DAException( "NO_CHANGES_MADE" );
 
     // QuoteChar is assigned on the DASQLGenerator class, so this quote character stays in effect
     // for any later generation until it is assigned again.
     if ( getCurrentDatastore().haveQuoteChar ) 
       DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar ;
 
      // The generated text takes the schema prefix and both flag arrays, and the cursor name is
      // appended to it for the positioned update.
      PreparedStatement stmt = getCurrentDatastore().getConnection().prepareStatement( UserConfigRecord2.sqlGenerator.genUpdateFetched( UserConfigRecord2.getSchemaPrefix(), row.getKey().modifiedFlags, row.modifiedFields ) + _rs.getCursorName() ) ;
      // The inner finally closes the statement even when a null or length check throws. Because
      // every check runs before executeUpdate, a failed check sends nothing to the database.
      try {
      // JDBC parameter positions start at 1 and advance only for modified columns; for example, if
      // only FIRSTNAME and COD changed, FIRSTNAME binds at 1 and COD at 2.
      int index = 1 ;
     // A column that rejects null throws COLUMN_NOT_NULLABLE, while a nullable one binds SQL NULL.
     // A value longer than its column width, 40 characters for NAME, throws INVALID_LENGTH.
     if ( row.getKey().modifiedFlags[ 0 ] )  { 
       if ( row.getName() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "name" );
 
       if ( row.getName().length() > 40 ) 
         throw new DAException( "INVALID_LENGTH", "name" ); 
       stmt.setObject( index++, row.getName(), Types.CHAR ) ;
 
     } 
     if ( row.getKey().modifiedFlags[ 1 ] )  { 
       if ( row.getFirstName() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "firstname" );
 
       if ( row.getFirstName().length() > 30 ) 
         throw new DAException( "INVALID_LENGTH", "firstname" ); 
       stmt.setObject( index++, row.getFirstName(), Types.CHAR ) ;
 
     } 
     // From here on, modifiedFields index i is the (i+3)th column of the SELECT header: DEPCOD is
     // at 0 and RFU is at 30.
     if ( row.modifiedFields[ 0 ] )  { 
       if ( row.getDepCod() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "depcod" );
 
       if ( row.getDepCod().length() > 2 ) 
         throw new DAException( "INVALID_LENGTH", "depcod" ); 
       stmt.setObject( index++, row.getDepCod(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 1 ] )  { 
       if ( row.getUserCod() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "usercod" );
 
       if ( row.getUserCod().length() > 3 ) 
         throw new DAException( "INVALID_LENGTH", "usercod" ); 
       stmt.setObject( index++, row.getUserCod(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 2 ] )  { 
       if ( row.getBcaseKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "bcasekey" );
 
       if ( row.getBcaseKey().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "bcasekey" ); 
       stmt.setObject( index++, row.getBcaseKey(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 3 ] )  { 
       if ( row.getBcase1Key() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "bcase1key" );
 
       if ( row.getBcase1Key().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "bcase1key" ); 
       stmt.setObject( index++, row.getBcase1Key(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 4 ] )  { 
       if ( row.getTrashKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "trashkey" );
 
       if ( row.getTrashKey().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "trashkey" ); 
       stmt.setObject( index++, row.getTrashKey(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 5 ] )  { 
       if ( row.getHomeKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "homekey" );
 
       if ( row.getHomeKey().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "homekey" ); 
       stmt.setObject( index++, row.getHomeKey(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 6 ] )  { 
       if ( row.getRmailKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "rmailkey" );
 
       if ( row.getRmailKey().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "rmailkey" ); 
       stmt.setObject( index++, row.getRmailKey(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 7 ] )  { 
       if ( row.getSmailKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "smailkey" );
 
       if ( row.getSmailKey().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "smailkey" ); 
       stmt.setObject( index++, row.getSmailKey(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 8 ] )  { 
       if ( row.getLogsMailKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "logsmailkey" );
 
       if ( row.getLogsMailKey().length() > 10 ) 
         throw new DAException( "INVALID_LENGTH", "logsmailkey" ); 
       stmt.setObject( index++, row.getLogsMailKey(), Types.CHAR ) ;
 
     } 
     // PANEL1 to PANEL5 are nullable: a null binds SQL NULL of type CHAR instead of throwing, and
     // non-null values are limited to 10 characters.
     if ( row.modifiedFields[ 9 ] )  { 
       if ( row.getPanel1() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getPanel1().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "panel1" ); 
         stmt.setObject( index++, row.getPanel1(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 10 ] )  { 
       if ( row.getPanel2() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getPanel2().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "panel2" ); 
         stmt.setObject( index++, row.getPanel2(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 11 ] )  { 
       if ( row.getPanel3() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getPanel3().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "panel3" ); 
         stmt.setObject( index++, row.getPanel3(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 12 ] )  { 
       if ( row.getPanel4() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getPanel4().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "panel4" ); 
         stmt.setObject( index++, row.getPanel4(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 13 ] )  { 
       if ( row.getPanel5() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getPanel5().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "panel5" ); 
         stmt.setObject( index++, row.getPanel5(), Types.CHAR ) ;
 
       } 
     } 
     // MODEST, COD and RELEASE are required and may hold at most one character each.
     if ( row.modifiedFields[ 14 ] )  { 
       if ( row.getModeSt() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "modest" );
 
       if ( row.getModeSt().length() > 1 ) 
         throw new DAException( "INVALID_LENGTH", "modest" ); 
       stmt.setObject( index++, row.getModeSt(), Types.CHAR ) ;
 
     } 
     if ( row.modifiedFields[ 15 ] )  { 
       if ( row.getCod() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "cod" );
 
       if ( row.getCod().length() > 1 ) 
         throw new DAException( "INVALID_LENGTH", "cod" ); 
       stmt.setObject( index++, row.getCod(), Types.CHAR ) ;
 
     } 
     // USERIGHT is the only column bound without a null or length check; its value is widened to a
     // long before binding.
     if ( row.modifiedFields[ 16 ] )  { 
       stmt.setLong( index++, new Integer( row.getUserRight() ).longValue() ) ;
 
     } 
     // BASEDIR is nullable and binds as VARCHAR, up to 255 characters.
     if ( row.modifiedFields[ 17 ] )  { 
       if ( row.getBaseDir() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getBaseDir().length() > 255 ) 
           throw new DAException( "INVALID_LENGTH", "basedir" ); 
         stmt.setObject( index++, row.getBaseDir(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 18 ] )  { 
       if ( row.getConfigName() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getConfigName().length() > 20 ) 
           throw new DAException( "INVALID_LENGTH", "configname" ); 
         stmt.setObject( index++, row.getConfigName(), Types.CHAR ) ;
 
       } 
     } 
     // CKEY is required and binds as VARCHAR, up to 50 characters.
     if ( row.modifiedFields[ 19 ] )  { 
       if ( row.getCKey() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "ckey" );
 
       if ( row.getCKey().length() > 50 ) 
         throw new DAException( "INVALID_LENGTH", "ckey" ); 
       stmt.setObject( index++, row.getCKey(), Types.VARCHAR ) ;
 
     } 
     // All eight mail columns, from MAILUSERID to MAILTRANSCLAS, are nullable. The user, password,
     // server and class columns bind as VARCHAR, and the two protocol columns bind as CHAR.
     if ( row.modifiedFields[ 20 ] )  { 
       if ( row.getMailUserId() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getMailUserId().length() > 40 ) 
           throw new DAException( "INVALID_LENGTH", "mailuserid" ); 
         stmt.setObject( index++, row.getMailUserId(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 21 ] )  { 
       if ( row.getMailPsw() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getMailPsw().length() > 50 ) 
           throw new DAException( "INVALID_LENGTH", "mailpsw" ); 
         stmt.setObject( index++, row.getMailPsw(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 22 ] )  { 
       if ( row.getMailStorSer() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getMailStorSer().length() > 70 ) 
           throw new DAException( "INVALID_LENGTH", "mailstorser" ); 
         stmt.setObject( index++, row.getMailStorSer(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 23 ] )  { 
       if ( row.getMailTransSer() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getMailTransSer().length() > 70 ) 
           throw new DAException( "INVALID_LENGTH", "mailtransser" ); 
         stmt.setObject( index++, row.getMailTransSer(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 24 ] )  { 
       if ( row.getMailStorProt() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getMailStorProt().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "mailstorprot" ); 
         stmt.setObject( index++, row.getMailStorProt(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 25 ] )  { 
       if ( row.getMailTransProt() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getMailTransProt().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "mailtransprot" ); 
         stmt.setObject( index++, row.getMailTransProt(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 26 ] )  { 
       if ( row.getMailStorClas() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getMailStorClas().length() > 70 ) 
           throw new DAException( "INVALID_LENGTH", "mailstorclas" ); 
         stmt.setObject( index++, row.getMailStorClas(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 27 ] )  { 
       if ( row.getMailTransClas() == null ) 
         stmt.setNull( index++, Types.VARCHAR );
       else  { 
         if ( row.getMailTransClas().length() > 70 ) 
           throw new DAException( "INVALID_LENGTH", "mailtransclas" ); 
         stmt.setObject( index++, row.getMailTransClas(), Types.VARCHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 28 ] )  { 
       if ( row.getEdition() == null ) 
         stmt.setNull( index++, Types.CHAR );
       else  { 
         if ( row.getEdition().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "edition" ); 
         stmt.setObject( index++, row.getEdition(), Types.CHAR ) ;
 
       } 
     } 
     if ( row.modifiedFields[ 29 ] )  { 
       if ( row.getRelease() == null ) 
         throw new DAException( "COLUMN_NOT_NULLABLE", "release" );
 
       if ( row.getRelease().length() > 1 ) 
         throw new DAException( "INVALID_LENGTH", "release" ); 
       stmt.setObject( index++, row.getRelease(), Types.CHAR ) ;
 
     } 
     // RFU is the last possible parameter, so index is used here without being advanced.
     if ( row.modifiedFields[ 30 ] )  { 
       if ( row.getRfu() == null ) 
         stmt.setNull( index, Types.CHAR );
       else  { 
         if ( row.getRfu().length() > 10 ) 
           throw new DAException( "INVALID_LENGTH", "rfu" ); 
         stmt.setObject( index, row.getRfu(), Types.CHAR ) ;
 
       } 
     } 
     // Runs only after every modified column has passed its checks and been bound.
     stmt.executeUpdate();
      } finally {
        stmt.close();
      }
   } 
   catch( SQLException exception ) { 
     throw new DAException( "ERROR_IN_METHOD", "updateFetched() ", exception );
 
   } 
   finally { 
     _setBusy( false );
   } 
   // The modified flag is cleared only after a successful update; if anything throws, the row
   // keeps its changes and a later call can send them again.
   row.setModified( false );
   _managerSupport.fireUpdateFetchedComplete() ;
 } 
}
