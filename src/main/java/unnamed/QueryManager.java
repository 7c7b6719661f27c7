package unnamed;

/**
 * This class is designed as a generic helper class to the DA Class ArchiveRow.
 * It extends DAManager.
 */
public final class QueryManager extends com.ibm.ivj.eab.dab.DAManager {

   public QueryManager() {
      super();
   }
   public QueryManager(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
      super(ds);
   }
   
   /**
    * Executes the requested DAM action (this method should never be called directly).
    * 
    * @param actionName java.lang.String   
    * @param args java.lang.Object[]
    */
   public final void _executeAction(String actionName, Object[] args) {
      if(actionName.equals("deleteFetched()")) {
         deleteFetched();
         return;
      }
      if(actionName.equals("updateFetched()")) {
         updateFetched();
         return;
      }
      
      // process action in parent.
      super._executeAction(actionName,args);
   }
   
   /**
    * Retrieves a 'ready to use' ArchiveRow instance from the DA Class.
    * @return com.ibm.ivj.eab.dab.DataAccessObject   
    */
   protected final com.ibm.ivj.eab.dab.DataAccessObject _newElement() {
      ArchiveRow d = (ArchiveRow)newElement();
      d.setObjectsDatastore(getObjectsDatastore());
      return d;
   }
   
   /**
    * Sets the state of this Data Access Manager to Busy or Not Busy.  
    *    Busy means in the middle of an executable method on any thread.  Only a Configurator should 
    *    need to call this method, which can be useful when managing asynchronous DAM methods.
    *    Callers should take care to reset the Busy state to false in a finally block, especially if 
    *    the method requests an interrupt of asynchronous method calls.
    * 
    * @param b boolean
    */
   protected final void _setBusy(boolean b) {
      super._setBusy(b);
   }
   
   /**
    * Delete the current QUERY from the database.
    * 
    */
   public final void deleteFetched() {
      
      if(!_onBackground() && isAsynchronous()) {
         _putOnBackgroundThread("deleteFetched()",null);
         return;
      }

      java.sql.PreparedStatement myStatement;
      try {
         if(!isOpen()) {
            throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
         }
         if(!isFetched()) {
            throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
         }
         myStatement = getCurrentDatastore().getConnection().prepareStatement(
         		"DELETE FROM "+ArchiveRow.getSchemaPrefix()+"\"tquery\""+" WHERE CURRENT OF "+_rs.getCursorName());
         try {
            myStatement.executeUpdate();
         } finally {
            myStatement.close();
         }
      } catch(java.sql.SQLException e) {
         throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","deleteFetched() ",e);
      } finally {
         _setBusy(false);
      }

      _setFetched(false);
      ((ArchiveRow)_cachedObject).setModified(false);

      _managerSupport.fireDeleteFetchedComplete();
   }

   /**
    * Fires a property change detailing which property on which Bean has changed (this method should never be called directly).
    * 
    * 
    * @param String propertyName.
    * @param Object oldValue.
    * @param Object newValue.
    */
   protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
      super.firePropertyChange(propertyName,oldValue,newValue);
   }
   
   /**
    * Gets the datastore for use.
    */
   public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
      if (getObjectsDatastore() != null)
         return getObjectsDatastore();
      else if (ArchiveRow.getDefaultDatastore() != null)
        return ArchiveRow.getDefaultDatastore();
      else
        return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
   }
   
   /**
    * Returns the SELECT statement on the query table, to which a where clause is appended.
    * @return String
    */
   private static String buildSelectSql() {
      return "SELECT T1.\"queryname\",                    "+
   		"T1.\"name\",                    "+
   		"T1.\"firstname\",                    "+
   		"T1.\"display\",                    "+
   		"T1.\"querystring1\",                    "+
   		"T1.\"querystring2\",                    "+
   		"T1.\"querystring3\",                    "+
   		"T1.\"querystring4\"         "+
   		"FROM "+ArchiveRow.getSchemaPrefix()+"\"tquery\" T1 ";
   }
   
   /**
    * Retrieves a 'ready to use' instance from the DA Class.
    * @return com.ibm.ivj.eab.dab.DataAccessObject
    */
   protected final com.ibm.ivj.eab.dab.DataAccessObject newElement() {
      return new ArchiveRow();
   }

   /**
    * Opens a simple query on the database.
    * Assumes that the user connection has successfully been initiated by the creator.
    * @param where java.lang.String
    */
   public final void open(String where) {

      if(!_onBackground() && isAsynchronous()) {
         Object[] transferArgs = new Object[1];

         transferArgs[0] = where;
         _putOnBackgroundThread("open(String)",transferArgs);
         return;
      }
      String selectStmt = null;

      try {
         if(getCurrentDatastore() == null) {
            throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
         }
         if (isOpen()) {
            close();
         }

         /*
          * Prepare and execute query.
          */
         if (where == null) {
            where= "";
         }
         selectStmt = buildSelectSql() + where;

         _stmt = getCurrentDatastore().getConnection().prepareStatement(selectStmt);
         _setStmtOptions();
         _rs = _stmt.executeQuery();

         _map = new ArchiveRowMapper();

         _setOpen(true);
      } catch (java.sql.SQLException e) {
         throw new com.ibm.ivj.eab.dab.DAException("OPEN_FAILED", e);
      } finally {
         _setBusy(false);
      }
      _managerSupport.fireOpenComplete("open(String)");
   }
   
   /**
    * Opens a simple query on the database.
    * Fetches all returned results.
    * Assumes that the user connection has successfully been initiated by the creator.
    * @param where java.lang.String
    */
   public final void select(String where) {

      if(!_onBackground() && isAsynchronous()) {
         Object[] transferArgs = new Object[1];

         transferArgs[0] = where;
         _putOnBackgroundThread("select(String)",transferArgs);
         return;
      }
      String selectStmt = null;

      try {
         if(getCurrentDatastore() == null) {
            throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
         }
         if (isOpen()) {
            close();
         }

         /*
          * Prepare and execute query.
          */
         if (where == null) {
            where= "";
         }
         selectStmt = buildSelectSql() + where;

         _stmt = getCurrentDatastore().getConnection().prepareStatement(selectStmt);
         _setStmtOptions();
         _rs = _stmt.executeQuery();

         _map = new ArchiveRowMapper();

         _fillInternalSequence();
        } catch (java.sql.SQLException e) {
         throw new com.ibm.ivj.eab.dab.DAException("SELECT_FAILED", e);
      } finally {
         _dbclose();
         _setBusy(false);
      }
      _managerSupport.fireSelectComplete("select(String)");
   }

   public final void setObjectsDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
      super.setObjectsDatastore(ds);
      ((ArchiveRow)_cachedObject).setObjectsDatastore(ds);
   }   
   
   /**
    * Updates a fetched (after a previous call to fetch) row with the current state of this data bean.
    * 
    */
   public final void updateFetched() {

      if(!_onBackground() && isAsynchronous()) {
         _putOnBackgroundThread("updateFetched()",null);
         return;
      }

      QueryManager _this = this;
      ArchiveRow _obj = (ArchiveRow)_this._cachedObject;
      java.sql.PreparedStatement myStatement;
      int colNum = 1;

      try {
         if(!isOpen()) {
            throw new com.ibm.ivj.eab.dab.DAException("CURSOR_NOT_OPEN");
         }
         if(!isFetched()) {
            throw new com.ibm.ivj.eab.dab.DAException("ROW_NOT_FETCHED");
         }
         if(!_obj.isModified()) {
            throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
         }
         if (getCurrentDatastore().haveQuoteChar==true) 
            com.ibm.ivj.eab.dab.DASQLGenerator.QuoteChar = getCurrentDatastore().quoteChar;
         
          myStatement = getCurrentDatastore()
               .getConnection()
               .prepareStatement(
                  ArchiveRow.sqlGenerator.genUpdateFetched(ArchiveRow.getSchemaPrefix(),_obj.getKey().columnModified, _obj.columnModified) + _rs.getCursorName());
         try {

         if(_obj.getKey().columnModified[0]) {
            
            if(_obj.getQueryname() == null) {
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE",
                                               "queryname");
            }
            if(_obj.getQueryname().length() <= 255) {
               myStatement.setObject(colNum++, _obj.getQueryname(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "queryname");
            }
         }
         if(_obj.getKey().columnModified[1]) {
            
            if(_obj.getName() == null) {
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE",
                                               "name");
            }
            if(_obj.getName().length() <= 40) {
               myStatement.setObject(colNum++, _obj.getName(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "name");
            }
         }
         if(_obj.getKey().columnModified[2]) {
            
            if(_obj.getFirstname() == null) {
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE",
                                               "firstname");
            }
            if(_obj.getFirstname().length() <= 30) {
               myStatement.setObject(colNum++, _obj.getFirstname(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "firstname");
            }
         }
         if(_obj.columnModified[0]) {
            
            if(_obj.getDisplay() == null) {
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE",
                                               "display");
            }
            if(_obj.getDisplay().length() <= 1) {
               myStatement.setObject(colNum++, _obj.getDisplay(),                java.sql.Types.CHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "display");
            }
         }
         if(_obj.columnModified[1]) {
            
            if(_obj.getQuerystring1() == null) {
                  throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE",
                                               "querystring1");
            }
            if(_obj.getQuerystring1().length() <= 255) {
               myStatement.setObject(colNum++, _obj.getQuerystring1(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "querystring1");
            }
         }
         if(_obj.columnModified[2]) {
            
            if(_obj.getQuerystring2() == null) {
                  myStatement.setNull(colNum++,
                                               java.sql.Types.VARCHAR);
            } else {
            if(_obj.getQuerystring2().length() <= 255) {
               myStatement.setObject(colNum++, _obj.getQuerystring2(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "querystring2");
            }
            }
         }
         if(_obj.columnModified[3]) {
            
            if(_obj.getQuerystring3() == null) {
                  myStatement.setNull(colNum++,
                                               java.sql.Types.VARCHAR);
            } else {
            if(_obj.getQuerystring3().length() <= 255) {
               myStatement.setObject(colNum++, _obj.getQuerystring3(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "querystring3");
            }
            }
         }
         if(_obj.columnModified[4]) {
            
            if(_obj.getQuerystring4() == null) {
                  myStatement.setNull(colNum,
                                               java.sql.Types.VARCHAR);
            } else {
            if(_obj.getQuerystring4().length() <= 255) {
               myStatement.setObject(colNum, _obj.getQuerystring4(),                java.sql.Types.VARCHAR);
            } else {
               throw new com.ibm.ivj.eab.dab.DAException( "INVALID_LENGTH",
                                            "querystring4");
            }
            }
         }
         myStatement.executeUpdate();
         } finally {
            myStatement.close();
         }
      } catch(java.sql.SQLException e) {
         throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","updateFetched() ",e);
      } finally {
         _setBusy(false);
      }

      _obj.setModified(false);
      _managerSupport.fireUpdateFetchedComplete();
   }
}
