/*
 * Manages rows of the USERCONFIG table through a JDBC cursor. open runs a shared SELECT plus a
 * caller's clause and keeps the cursor open. select runs the same query, reads every row into the
 * internal sequence, and closes it. deleteFetched and updateFetched act on the row under the open
 * cursor with WHERE CURRENT OF. When the manager is asynchronous and is called off its background
 * thread, each operation queues itself by name and returns at once; _executeAction maps the queued
 * names back to the calls. The result is reported through the matching fire...Complete event.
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

public final class UserConfigManager2 extends DAManager {
   public UserConfigManager2() {
   }

   public UserConfigManager2(DatastoreJDBC datastore) {
      super(datastore);
   }

   /**
    * The strings must match exactly the names queued by deleteFetched and updateFetched. Every
    * other name, including "open(String)" and "select(String)", is passed to super.
    */
   public final void _executeAction(String action, Object[] args) {
      if(action.equals("deleteFetched()")) {
         this.deleteFetched();
      } else if(action.equals("updateFetched()")) {
         this.updateFetched();
      } else {
         super._executeAction(action, args);
      }
   }

   protected final DataAccessObject _newElement() {
      // Each new element gets the manager's objects datastore, so it resolves to the same
      // connection as the manager.
      UserConfigRecord element;
      (element = (UserConfigRecord)this.newElement()).setObjectsDatastore(this.getObjectsDatastore());
      return element;
   }

   /**
    * Only delegates to DAManager; the busy flag is cleared here in each finally block.
    */
   protected final void _setBusy(boolean busy) {
      super._setBusy(busy);
   }

   /**
    * Requires an open cursor and a fetched row; otherwise DAException CURSOR_NOT_OPEN or
    * ROW_NOT_FETCHED is thrown before any SQL is built.
    */
   public final void deleteFetched() {
      // Queued calls return without deleting; the delete happens later, when _executeAction runs
      // on the background thread.
      if(!this._onBackground() && this.isAsynchronous()) {
         this._putOnBackgroundThread("deleteFetched()", null);
      } else {
         try {
            if(!this.isOpen()) {
               throw new DAException("CURSOR_NOT_OPEN");
            }

            if(!this.isFetched()) {
               throw new DAException("ROW_NOT_FETCHED");
            }

            PreparedStatement statement;
            // The table name carries the record's schema prefix and is quoted. The cursor name
            // from _rs ties the delete to the row that was last fetched, so the cursor must not be
            // closed in between.
            statement = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + UserConfigRecord.getSchemaPrefix() + "\"USERCONFIG\" WHERE CURRENT OF " + this._rs.getCursorName());
            try {
               statement.executeUpdate();
            } finally {
               statement.close();
            }
         } catch (SQLException e) {
            // The SQLException is wrapped with the method name as context.
            throw new DAException("ERROR_IN_METHOD", "deleteFetched() ", e);
         } finally {
            // The busy flag is cleared on both success and failure.
            this._setBusy(false);
         }

         // These steps run only after a successful delete, because an exception leaves the method
         // before reaching them. The row is marked not fetched, the cached record loses its
         // modified state, and listeners are notified.
         this._setFetched(false);
         UserConfigManager2 manager = this;
         ((UserConfigRecord)this._cachedObject).setModified(false);
         this._managerSupport.fireDeleteFetchedComplete();
      }
   }

   protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      super.firePropertyChange(propertyName, oldValue, newValue);
   }

   /**
    * The datastore is chosen in a fixed order: the record class's static datastore if set, else
    * the manager's own, else the application-wide default. With no static datastore and an objects
    * datastore set, the objects datastore is used.
    */
   public final DatastoreJDBC getCurrentDatastore() {
      return UserConfigRecord.getStaticDatastore() != null?UserConfigRecord.getStaticDatastore():(this.getObjectsDatastore() != null?this.getObjectsDatastore():DatastoreJDBC.getApplicationDatastore());
   }

   /**
    * open and select both use this one column list. The caller's clause is appended directly after
    * "T1 ", so it must be empty or a complete clause such as "WHERE ...".
    */
   private static String buildSelectSql() {
      return "SELECT T1.\"NAME\",                    T1.\"FIRSTNAME\",                    T1.\"DEPCOD\",                    T1.\"USERCOD\",                    T1.\"BCASEKEY\",                    T1.\"BCASE1KEY\",                    T1.\"TRASHKEY\",                    T1.\"HOMEKEY\",                    T1.\"RMAILKEY\",                    T1.\"SMAILKEY\",                    T1.\"LOGSMAILKEY\",                    T1.\"PANEL1\",                    T1.\"PANEL2\",                    T1.\"PANEL3\",                    T1.\"PANEL4\",                    T1.\"PANEL5\",                    T1.\"MODEST\",                    T1.\"COD\",                    T1.\"USERIGHT\",                    T1.\"BASEDIR\",                    T1.\"CONFIGNAME\",                    T1.\"CKEY\",                    T1.\"MAILUSERID\",                    T1.\"MAILPSW\",                    T1.\"MAILSTORSER\",                    T1.\"MAILTRANSSER\",                    T1.\"MAILSTORPROT\",                    T1.\"MAILTRANSPROT\",                    T1.\"MAILSTORCLAS\",                    T1.\"MAILTRANSCLAS\",                    T1.\"EDITION\",                    T1.\"RELEASE\",                    T1.\"RFU\"         FROM " + UserConfigRecord.getSchemaPrefix() + "\"USERCONFIG\" T1 ";
   }

   protected final DataAccessObject newElement() {
      return new UserConfigRecord();
   }

   /**
    * Leaves _rs open for fetching, unlike select, which closes it.
    */
   public final void open(String whereClause) {
      if(!this._onBackground() && this.isAsynchronous()) {
         this._putOnBackgroundThread("open(String)", new Object[]{whereClause});
      } else {
         try {
            // Fails with NO_CONNECT_EXIST when all three datastore sources in getCurrentDatastore
            // are null.
            if(this.getCurrentDatastore() == null) {
               throw new DAException("NO_CONNECT_EXIST");
            }

            // Any cursor that is already open is closed first, so the manager holds at most one
            // _stmt/_rs pair.
            if(this.isOpen()) {
               this.close();
            }

            // A null clause becomes empty, so every row of the table is selected.
            if(whereClause == null) {
               whereClause = "";
            }

            this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(buildSelectSql() + whereClause);
            this._setStmtOptions();
            this._rs = this._stmt.executeQuery();
            // A fresh mapper is created for each query.
            this._map = new ResultSetMapper4();
            // The open flag is set only after executeQuery succeeds, so a failed query leaves the
            // manager closed.
            this._setOpen(true);
         } catch (SQLException e) {
            throw new DAException("OPEN_FAILED", e);
         } finally {
            this._setBusy(false);
         }

         // Runs only on success, because an exception thrown from the try skips it.
         this._managerSupport.fireOpenComplete("open(String)");
      }
   }

   /**
    * Fills the internal sequence with every matching row and then releases the cursor, so
    * deleteFetched and updateFetched cannot follow a select.
    */
   public final void select(String whereClause) {
      if(!this._onBackground() && this.isAsynchronous()) {
         this._putOnBackgroundThread("select(String)", new Object[]{whereClause});
      } else {
         try {
            if(this.getCurrentDatastore() == null) {
               throw new DAException("NO_CONNECT_EXIST");
            }

            if(this.isOpen()) {
               this.close();
            }

            if(whereClause == null) {
               whereClause = "";
            }

            this._stmt = this.getCurrentDatastore().getConnection().prepareStatement(buildSelectSql() + whereClause);
            this._setStmtOptions();
            this._rs = this._stmt.executeQuery();
            this._map = new ResultSetMapper4();
            // All rows are read while _rs is still open; _dbclose in the finally block then
            // releases the statement and result set, even when reading fails.
            this._fillInternalSequence();
         } catch (SQLException e) {
            throw new DAException("SELECT_FAILED", e);
         } finally {
            this._dbclose();
            this._setBusy(false);
         }

         this._managerSupport.fireSelectComplete("select(String)");
      }
   }

   public final void setObjectsDatastore(DatastoreJDBC datastore) {
      // Keeps the cached record's datastore in step with the manager's datastore.
      super.setObjectsDatastore(datastore);
      ((UserConfigRecord)this._cachedObject).setObjectsDatastore(datastore);
   }

   /**
    * Requires an open cursor, a fetched row and a cached record with changes; each missing
    * condition throws its own DAException before any statement is prepared.
    */
   public final void updateFetched() {
      if(!this._onBackground() && this.isAsynchronous()) {
         this._putOnBackgroundThread("updateFetched()", null);
      } else {
         UserConfigManager2 manager = this;
         UserConfigRecord record = (UserConfigRecord)this._cachedObject;

         try {
            if(!this.isOpen()) {
               throw new DAException("CURSOR_NOT_OPEN");
            }

            if(!this.isFetched()) {
               throw new DAException("ROW_NOT_FETCHED");
            }

            // Stops before any SQL is sent when nothing changed, instead of issuing an UPDATE with
            // no columns.
            if(!record.isModified()) {
               throw new DAException("NO_CHANGES_MADE");
            }

            // QuoteChar is a static field on DASQLGenerator, so setting it affects every later use
            // of the generator, not just this call.
            if(this.getCurrentDatastore().haveQuoteChar) {
               DASQLGenerator.QuoteChar = this.getCurrentDatastore().quoteChar;
            }

            // The generator builds the SET list from the key's flags and the record's flags, and
            // the cursor name is appended to the end, which binds the update to the current row of
            // _rs.
            PreparedStatement statement = this.getCurrentDatastore().getConnection().prepareStatement(UserConfigRecord.sqlGenerator.genUpdateFetched(UserConfigRecord.getSchemaPrefix(), record.getPrimaryKey().modifiedFlags, record.modifiedFlags) + this._rs.getCursorName());
            try {
            // only modified columns are bound, in the order the generated UPDATE lists them
            int index = 1;
            // Key flags 0 and 1 cover NAME and FIRSTNAME; record flags 0 to 30 cover the remaining
            // 31 columns in the SELECT's order. Binding only flagged columns keeps indices dense:
            // if only FIRSTNAME and HOMEKEY changed, they bind to parameters 1 and 2.
            if(record.getPrimaryKey().modifiedFlags[0]) {
               // For NOT NULL columns a null value throws COLUMN_NOT_NULLABLE. The length check
               // counts String characters, so a 41-character name throws INVALID_LENGTH "name"
               // before anything is sent.
               if(record.getName() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "name");
               }

               if(record.getName().length() > 40) {
                  throw new DAException("INVALID_LENGTH", "name");
               }

               statement.setObject(index++, record.getName(), Types.CHAR);
            }

            if(record.getPrimaryKey().modifiedFlags[1]) {
               if(record.getFirstName() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
               }

               if(record.getFirstName().length() > 30) {
                  throw new DAException("INVALID_LENGTH", "firstname");
               }

               statement.setObject(index++, record.getFirstName(), Types.CHAR);
            }

            // Each field is validated immediately before it is bound, so the first invalid column
            // aborts the update with earlier parameters already set. The statement is still closed
            // by the inner finally.
            if(record.modifiedFlags[0]) {
               if(record.getDepcod() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "depcod");
               }

               if(record.getDepcod().length() > 2) {
                  throw new DAException("INVALID_LENGTH", "depcod");
               }

               statement.setObject(index++, record.getDepcod(), Types.CHAR);
            }

            if(record.modifiedFlags[1]) {
               if(record.getUsercod() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "usercod");
               }

               if(record.getUsercod().length() > 3) {
                  throw new DAException("INVALID_LENGTH", "usercod");
               }

               statement.setObject(index++, record.getUsercod(), Types.CHAR);
            }

            if(record.modifiedFlags[2]) {
               if(record.getBcasekey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "bcasekey");
               }

               if(record.getBcasekey().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "bcasekey");
               }

               statement.setObject(index++, record.getBcasekey(), Types.CHAR);
            }

            if(record.modifiedFlags[3]) {
               if(record.getBcase1key() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "bcase1key");
               }

               if(record.getBcase1key().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "bcase1key");
               }

               statement.setObject(index++, record.getBcase1key(), Types.CHAR);
            }

            if(record.modifiedFlags[4]) {
               if(record.getTrashkey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "trashkey");
               }

               if(record.getTrashkey().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "trashkey");
               }

               statement.setObject(index++, record.getTrashkey(), Types.CHAR);
            }

            if(record.modifiedFlags[5]) {
               if(record.getHomekey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "homekey");
               }

               if(record.getHomekey().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "homekey");
               }

               statement.setObject(index++, record.getHomekey(), Types.CHAR);
            }

            if(record.modifiedFlags[6]) {
               if(record.getRmailkey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "rmailkey");
               }

               if(record.getRmailkey().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "rmailkey");
               }

               statement.setObject(index++, record.getRmailkey(), Types.CHAR);
            }

            if(record.modifiedFlags[7]) {
               if(record.getSmailkey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "smailkey");
               }

               if(record.getSmailkey().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "smailkey");
               }

               statement.setObject(index++, record.getSmailkey(), Types.CHAR);
            }

            if(record.modifiedFlags[8]) {
               if(record.getLogsmailkey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "logsmailkey");
               }

               if(record.getLogsmailkey().length() > 10) {
                  throw new DAException("INVALID_LENGTH", "logsmailkey");
               }

               statement.setObject(index++, record.getLogsmailkey(), Types.CHAR);
            }

            // Panel columns are nullable: a null value binds SQL NULL of type CHAR instead of
            // throwing, and still consumes a parameter index.
            if(record.modifiedFlags[9]) {
               if(record.getPanel1() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getPanel1().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "panel1");
                  }

                  statement.setObject(index++, record.getPanel1(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[10]) {
               if(record.getPanel2() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getPanel2().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "panel2");
                  }

                  statement.setObject(index++, record.getPanel2(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[11]) {
               if(record.getPanel3() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getPanel3().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "panel3");
                  }

                  statement.setObject(index++, record.getPanel3(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[12]) {
               if(record.getPanel4() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getPanel4().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "panel4");
                  }

                  statement.setObject(index++, record.getPanel4(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[13]) {
               if(record.getPanel5() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getPanel5().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "panel5");
                  }

                  statement.setObject(index++, record.getPanel5(), Types.CHAR);
               }
            }

            // MODEST and COD accept exactly one character at most, so an empty string passes and
            // "AB" fails.
            if(record.modifiedFlags[14]) {
               if(record.getModest() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "modest");
               }

               if(record.getModest().length() > 1) {
                  throw new DAException("INVALID_LENGTH", "modest");
               }

               statement.setObject(index++, record.getModest(), Types.CHAR);
            }

            if(record.modifiedFlags[15]) {
               if(record.getCod() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "cod");
               }

               if(record.getCod().length() > 1) {
                  throw new DAException("INVALID_LENGTH", "cod");
               }

               statement.setObject(index++, record.getCod(), Types.CHAR);
            }

            // USERIGHT has no null or length check; its value is widened to long through Integer
            // before binding.
            if(record.modifiedFlags[16]) {
               statement.setLong(index++, (new Integer(record.getUseright())).longValue());
            }

            // BASEDIR is bound as VARCHAR with a limit of 255, the widest limit checked here.
            if(record.modifiedFlags[17]) {
               if(record.getBasedir() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getBasedir().length() > 255) {
                     throw new DAException("INVALID_LENGTH", "basedir");
                  }

                  statement.setObject(index++, record.getBasedir(), Types.VARCHAR);
               }
            }

            if(record.modifiedFlags[18]) {
               if(record.getConfigname() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getConfigname().length() > 20) {
                     throw new DAException("INVALID_LENGTH", "configname");
                  }

                  statement.setObject(index++, record.getConfigname(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[19]) {
               if(record.getCkey() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "ckey");
               }

               if(record.getCkey().length() > 50) {
                  throw new DAException("INVALID_LENGTH", "ckey");
               }

               // The type code 12 is java.sql.Types.VARCHAR, so CKEY binds as VARCHAR, unlike the
               // CHAR key columns.
               statement.setObject(index++, record.getCkey(), 12);
            }

            if(record.modifiedFlags[20]) {
               if(record.getMailuserid() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getMailuserid().length() > 40) {
                     throw new DAException("INVALID_LENGTH", "mailuserid");
                  }

                  statement.setObject(index++, record.getMailuserid(), Types.VARCHAR);
               }
            }

            // The mail password is bound as plain VARCHAR, like the other mail settings, with a
            // limit of 50.
            if(record.modifiedFlags[21]) {
               if(record.getMailpsw() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getMailpsw().length() > 50) {
                     throw new DAException("INVALID_LENGTH", "mailpsw");
                  }

                  statement.setObject(index++, record.getMailpsw(), Types.VARCHAR);
               }
            }

            if(record.modifiedFlags[22]) {
               if(record.getMailstorser() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getMailstorser().length() > 70) {
                     throw new DAException("INVALID_LENGTH", "mailstorser");
                  }

                  statement.setObject(index++, record.getMailstorser(), Types.VARCHAR);
               }
            }

            if(record.modifiedFlags[23]) {
               if(record.getMailtransser() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getMailtransser().length() > 70) {
                     throw new DAException("INVALID_LENGTH", "mailtransser");
                  }

                  statement.setObject(index++, record.getMailtransser(), Types.VARCHAR);
               }
            }

            if(record.modifiedFlags[24]) {
               if(record.getMailstorprot() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getMailstorprot().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "mailstorprot");
                  }

                  statement.setObject(index++, record.getMailstorprot(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[25]) {
               if(record.getMailtransprot() == null) {
                  statement.setNull(index++, Types.CHAR);
               } else {
                  if(record.getMailtransprot().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "mailtransprot");
                  }

                  statement.setObject(index++, record.getMailtransprot(), Types.CHAR);
               }
            }

            if(record.modifiedFlags[26]) {
               if(record.getMailstorclas() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getMailstorclas().length() > 70) {
                     throw new DAException("INVALID_LENGTH", "mailstorclas");
                  }

                  statement.setObject(index++, record.getMailstorclas(), Types.VARCHAR);
               }
            }

            if(record.modifiedFlags[27]) {
               if(record.getMailtransclas() == null) {
                  statement.setNull(index++, Types.VARCHAR);
               } else {
                  if(record.getMailtransclas().length() > 70) {
                     throw new DAException("INVALID_LENGTH", "mailtransclas");
                  }

                  statement.setObject(index++, record.getMailtransclas(), Types.VARCHAR);
               }
            }

            if(record.modifiedFlags[28]) {
               if(record.getEdition() == null) {
                  // The type code 1 is java.sql.Types.CHAR; EDITION and RELEASE use the numeric
                  // form of the same type as the other CHAR columns.
                  statement.setNull(index++, 1);
               } else {
                  if(record.getEdition().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "edition");
                  }

                  statement.setObject(index++, record.getEdition(), 1);
               }
            }

            if(record.modifiedFlags[29]) {
               if(record.getRelease() == null) {
                  throw new DAException("COLUMN_NOT_NULLABLE", "release");
               }

               if(record.getRelease().length() > 1) {
                  throw new DAException("INVALID_LENGTH", "release");
               }

               statement.setObject(index++, record.getRelease(), 1);
            }

            // RFU is the last possible parameter, so index is used without being incremented.
            if(record.modifiedFlags[30]) {
               if(record.getRfu() == null) {
                  statement.setNull(index, Types.CHAR);
               } else {
                  if(record.getRfu().length() > 10) {
                     throw new DAException("INVALID_LENGTH", "rfu");
                  }

                  statement.setObject(index, record.getRfu(), Types.CHAR);
               }
            }

            // Runs once, after every flagged column has been bound; the inner finally then closes
            // the statement.
            statement.executeUpdate();
            } finally {
               statement.close();
            }
         } catch (SQLException e) {
            // The SQLException is wrapped with the method name as context; the busy flag is still
            // cleared by the outer finally.
            throw new DAException("ERROR_IN_METHOD", "updateFetched() ", e);
         } finally {
            this._setBusy(false);
         }

         // The record is marked unmodified only after a successful update, so a failed update
         // leaves its changes pending for a retry.
         record.setModified(false);
         this._managerSupport.fireUpdateFetchedComplete();
      }
   }
}
