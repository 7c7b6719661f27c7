package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.sql.SQLException;

/**
 * Persistent object mapped to the TASK table.
 */

public final class Task3 extends PersistentObject
    implements java.io.Serializable, Cloneable
{

   // Own ID of this object's Data Component
   private ElementTaskId dataId;

   // Forwards property changes of the Data Id to this object's listeners
   private transient PODataIdPropertyChangeAdapter dataIdAdapter;

   // Actual attributes in this object
   private String etat                     = null;
   private java.sql.Date debut               = null;
   private java.sql.Date fin                 = null;
   private String intitule                 = null;
   private String description              = null;
   private String resultat                 = null;

   // Keeps track of updated (modified) attributes
   boolean[] modifiedFlags                 = {false, false, false, false, false, false};

   // Datastore override for this class
   private static DatastoreJDBC datastore;

   // Schema/user prefix of the table this class maps to.
   // This table prefix will be prepended to the table name in all SQL
   // statements.
   static private String tablePrefix = "";

   // Generates the dynamic update SQL for this class, created once
   // and shared by all objects of this class.
   static DASQLGenerator sqlGenerator = new DASQLGenerator("TASK",
            new String[] {"PRIMKEY"},
            new String[] {"ETAT", "DEBUT", "FIN", "INTITULE", "DESCRIPTION", "RESULTAT"},
            new String[] {"PRIMKEY"},
            null
      );

   /**
    * Task Constructor
    */
   public Task3() {
      this(null, null);
   }

   /**
    * Task Constructor with specified local Datastore
    *
    * @param origin com.ibm.ivj.eab.dab.DatastoreJDBC
    */
   public Task3(DatastoreJDBC origin) {
      this(null, origin);
   }

   /**
    * Task Constructor with specified Data Id
    *
    * @param id unnamed.ElementTaskId
    * @param origin com.ibm.ivj.eab.dab.DatastoreJDBC
    */
   private Task3(ElementTaskId id, DatastoreJDBC origin) {

      super(origin);

      // A null id gets a fresh ElementTaskId. A given id is used as it is, not copied, so clone
      // passes in a clone of its own.
      if(id == null)
         dataId = new ElementTaskId();
      else
         dataId = id;

      // The adapter forwards the id's property changes to this object's listeners. Being
      // transient, it is not written when the object is serialized; readObject rebuilds it.
      dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);

   }

   /**
    * Rebuilds the Data Id adapter after deserialization.
    *
    * @param in java.io.ObjectInputStream
    */
   private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      in.defaultReadObject();
      dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
   }   // readObject()

   /**
    * Method to execute a previously requested action and any waiting data updates
    *
    * @param methodLookupName String
    * @param paramVals java.lang.Object[]
    */
   public final void _executeAction(String methodLookupName, Object [] paramVals) {

      // This dispatches work handed to the background thread. Each string must match exactly the
      // name its method passes to _putOnBackgroundThread. A name that matches none of these is
      // ignored without error.
      if(
         methodLookupName.equals("retrieve()")
      ) {
         retrieve();
         return;
      }
      
      if(
         methodLookupName.equals("add()")
      ) {
         add();
         return;
      }
      
      if(
         methodLookupName.equals("delete()")
      ) {
         delete();
         return;
      }
      
      if(
         methodLookupName.equals("updateAll()")
      ) {
         updateAll();
         return;
      }
      
      if(
         methodLookupName.equals("update(dataId)")
      ) {
         // The single argument queued by update(ElementTaskId) is the new Data Id.
         update((unnamed.ElementTaskId)paramVals[0]);
         return;
      }
      
      if(
         methodLookupName.equals("update()")
      ) {
         update();
         return;
      }
      
   }   // _executeAction

   /**
    * Sets the busy flag.
    *
    * @param setting boolean
    */
   protected final void _setBusy(boolean setting) {

      // Set the busy flag and execute whatever needs to be done when the change happens.
      super._setBusy(setting);

   }   // _setBusy

   /**
    * Sets debut, notifying listeners while attribute events are being sent.
    *
    * @param parm1 java.sql.Date
    */
   private void setDebutNotifying(java.sql.Date parm1) {

      // These setters leave modifiedFlags and the modified state alone, so values loaded by
      // retrieve do not count as changes to be written. An event fires only while
      // _sendingAttributeEvents is set; otherwise the field is assigned without notice.
      if (_sendingAttributeEvents) {
         Object oldValue = debut;
         debut = parm1;
         _changes.firePropertyChange("debut", oldValue, parm1);
      } else {
         debut = parm1;
      }
      
   }   // setDebutNotifying()

   /**
    * Sets description, notifying listeners while attribute events are being sent.
    *
    * @param parm1 java.lang.String
    */
   private void setDescriptionNotifying(String parm1) {

      if (_sendingAttributeEvents) {
         Object oldValue = description;
         description = parm1;
         _changes.firePropertyChange("description", oldValue, parm1);
      } else {
         description = parm1;
      }
      
   }   // setDescriptionNotifying()

   /**
    * Sets etat, notifying listeners while attribute events are being sent.
    *
    * @param parm1 java.lang.String
    */
   private void setEtatNotifying(String parm1) {

      if (_sendingAttributeEvents) {
         Object oldValue = etat;
         etat = parm1;
         _changes.firePropertyChange("etat", oldValue, parm1);
      } else {
         etat = parm1;
      }
      
   }   // setEtatNotifying()

   /**
    * Sets fin, notifying listeners while attribute events are being sent.
    *
    * @param parm1 java.sql.Date
    */
   private void setFinNotifying(java.sql.Date parm1) {

      if (_sendingAttributeEvents) {
         Object oldValue = fin;
         fin = parm1;
         _changes.firePropertyChange("fin", oldValue, parm1);
      } else {
         fin = parm1;
      }
      
   }   // setFinNotifying()

   /**
    * Sets intitule, notifying listeners while attribute events are being sent.
    *
    * @param parm1 java.lang.String
    */
   private void setIntituleNotifying(String parm1) {

      if (_sendingAttributeEvents) {
         Object oldValue = intitule;
         intitule = parm1;
         _changes.firePropertyChange("intitule", oldValue, parm1);
      } else {
         intitule = parm1;
      }
      
   }   // setIntituleNotifying()

   /**
    * Sets resultat, notifying listeners while attribute events are being sent.
    *
    * @param parm1 java.lang.String
    */
   private void setResultatNotifying(String parm1) {

      if (_sendingAttributeEvents) {
         Object oldValue = resultat;
         resultat = parm1;
         _changes.firePropertyChange("resultat", oldValue, parm1);
      } else {
         resultat = parm1;
      }
      
   }   // setResultatNotifying()

   /**
    * Updates the state of this Task object as a new record.
    * Creates the record on the datastore.
    */
   public final void add() {

       // Local variable declarations
       Task3 obj = this;

       // Is this method invokation on the background thread?
       if(!obj._onBackground() && obj.isAsynchronous()) {
           // No. Ask the DAO to start a new background thread.
           obj._putOnBackgroundThread("add()", new Object[] { });
           // When asynchronous and not yet on the background thread, the call only queues itself
           // and returns. The listeners learn of the result through the completion event fired at
           // the end of this method.
           return;   // We're done. The rest will be done on the bg thread.
       }

      try {
          // Make sure we have a connection first
          if (getCurrentDatastore() == null) {
              throw new DAException("NO_CONNECT_EXIST");
          }
          
          // Build the prepared statement
          obj._stmt = getCurrentDatastore().getConnection().prepareStatement(
                   
                   "INSERT INTO "+tablePrefix+"TASK ("+
                   "                   PRIMKEY,"+
                   "                   ETAT,"+
                   "                   DEBUT,"+
                   "                   FIN,"+
                   "                   INTITULE,"+
                   "                   DESCRIPTION,"+
                   "                   RESULTAT )"+
                   "           VALUES (?,"+
                   "                   ?,"+
                   "                   ?,"+
                   "                   ?,"+
                   "                   ?,"+
                   "                   ?,"+
                   "                   ?) "
                   
          );
            // The key is a CHAR column of at most 10 characters and may not be null. The same
            // check guards every statement that binds a key.
            if (obj.dataId.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (obj.dataId.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          obj._stmt.setObject(1, obj.dataId.getElementKey(), java.sql.Types.CHAR);
          
            // ETAT holds at most one character and, like DEBUT and FIN, may not be null. INTITULE,
            // DESCRIPTION and RESULTAT may be null and are capped at 255 characters.
            if (obj.etat == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "etat");
            }
           if (obj.etat.length() > 1) {
              throw new DAException("INVALID_LENGTH", "etat");
           }
          obj._stmt.setObject(2, obj.etat, java.sql.Types.CHAR);
          
            if (obj.debut == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "debut");
            }
          obj._stmt.setDate(3, obj.debut);
          
            if (obj.fin == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "fin");
            }
          obj._stmt.setDate(4, obj.fin);
          
            if (obj.intitule == null) {
               obj._stmt.setNull(5, java.sql.Types.VARCHAR);
            } else {
              if (obj.intitule.length() > 255) {
                  throw new DAException("INVALID_LENGTH", "intitule");
              }
              obj._stmt.setObject(5, obj.intitule, java.sql.Types.VARCHAR);
          }
          
            if (obj.description == null) {
               obj._stmt.setNull(6, java.sql.Types.VARCHAR);
            } else {
              if (obj.description.length() > 255) {
                  throw new DAException("INVALID_LENGTH", "description");
              }
              obj._stmt.setObject(6, obj.description, java.sql.Types.VARCHAR);
          }
          
            if (obj.resultat == null) {
               obj._stmt.setNull(7, java.sql.Types.VARCHAR);
            } else {
              if (obj.resultat.length() > 255) {
                  throw new DAException("INVALID_LENGTH", "resultat");
              }
              obj._stmt.setObject(7, obj.resultat, java.sql.Types.VARCHAR);
          }
          

          // Execute the SQL statement
          int affectedRows;
          // Zero rows means the insert had no effect, and more than one means the key did not
          // single out one row. Both end the call with an exception, so the modified state is
          // kept.
          if ((affectedRows = obj._stmt.executeUpdate()) == 0) {   // Did anything actually happen?
              obj._stmt.close(); // No rows were affected, so make sure to clean up
              throw new DAException("METHOD_AFFCTD_NOROWS");
          }

          if (affectedRows > 1) {  // If we have updated more than one row, send error!
             obj._stmt.close();    // Clean up
             throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          obj._stmt.close();
      } catch (SQLException e) {                  // Catch SQL exception and throw up
            throw new DAException("ERROR_IN_METHOD", "add() ", e);
      } finally {
            obj.closeStatement();                    // close any statement still open
            obj._stmt = null;                        // null out _stmt reference
            // This runs on success and on failure, so the busy flag is always cleared. The
            // setModified(false) and the completion event below run only when no exception was
            // thrown.
            obj._setBusy(false);
      }
      // After an insert the object matches its record, so all modified flags are cleared.
      obj.setModified(false);
         obj._poSupport.fireUpdateComplete("add()", null);      // Let the listeners know we're done.
   }   // add()

   /**
    * This is the Task clone instance method.
    *
    *  This method will create a clone of the current object and populate all attributes in the new copy
    *
    * @return A clone of the current object
    */
   public final Object clone() {

      // Local variable declarations
      Task3 newObj;

      // Create a new prototype for the object
      newObj = new Task3((ElementTaskId)dataId.clone(), getObjectsDatastore());

      // Populate all non-key attributes from the current object to the new one
      newObj.etat                    = etat;
      newObj.debut                   = debut;
      newObj.fin                     = fin;
      newObj.intitule                = intitule;
      newObj.description             = description;
      newObj.resultat                = resultat;

      // The copy gets its own cloned Data Id and a new listener adapter from the constructor. Its
      // modifiedFlags are not copied, so they start all false.
      return newObj;
   }   // clone()

   /**
    * Deletes the record on the datastore for this Task last retrieved
    * or updated into this Task
    */
   public final void delete() {

       // Local variable declarations
       Task3 obj = this;

       // Is this method invokation on the background thread?
       if(!obj._onBackground() && obj.isAsynchronous()) {
           // No. Ask the DAO to start a new background thread.
           obj._putOnBackgroundThread("delete()", new Object[] { });
           return;   // We're done. The rest will be done on the bg thread.
       }

      try {
          // Make sure we have a connection first
          if (getCurrentDatastore() == null) {
              throw new DAException("NO_CONNECT_EXIST");
          }
          
          // Build the prepared statement
          obj._stmt = getCurrentDatastore().getConnection().prepareStatement(
                   
                   "DELETE FROM "+tablePrefix+"TASK WHERE "+
                   "             PRIMKEY = ? "
                   
          );
            if (obj.dataId.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (obj.dataId.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          obj._stmt.setObject(1, obj.dataId.getElementKey(), java.sql.Types.CHAR);
          

          // Execute the SQL statement
          int affectedRows;
          // Zero rows means no record matched the key. The object then keeps its modified state.
          if ((affectedRows = obj._stmt.executeUpdate()) == 0) {   // Return number of affected rows
              obj._stmt.close();    // No rows were affected, so make sure to clean up
              throw new DAException("METHOD_AFFCTD_NOROWS");
          }

          if (affectedRows > 1) {   // More than one row affected?
             obj._stmt.close();     // Clean up
             throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          obj._stmt.close();
      } catch (SQLException e) {                   // Catch SQL exception and throw back up to DAO
            throw new DAException("ERROR_IN_METHOD", "delete() ", e);
      } finally {
            obj.closeStatement();                    // close any statement still open
            obj._stmt = null;                        // null out _stmt reference
            obj._setBusy(false);
      }
      // delete also clears the flags, but the attribute values stay in the object.
      obj.setModified(false);
         obj._poSupport.fireUpdateComplete("delete()", null);   // Trigger an update complete event
   }   // delete()

   /**
    * This is the Task.equals method.  This method will compare two objects together and return true if they are the same
    *
    * @param comparedObj The object that will be compared against this object
    */
   public final boolean equals(Object comparedObj) {

      Task3 obj1;

      // Check that compared Object is an instance of Task
      if (!(comparedObj instanceof Task3))
           return false;
      obj1 = (Task3) comparedObj;

      // The Data Id is compared first. If it differs, no attribute is looked at.
      if (dataId.equals(obj1.dataId) == false)
        return false;

      // The reference test lets two nulls match. A null on only one side is unequal.
      if (etat != obj1.etat)   {
         if ((etat == null) || (obj1.etat == null)) {
             return false;
         }

        if (etat.equals(obj1.etat) == false)
          return false;
      }

      if (debut != obj1.debut) {
         if ((debut == null) || (obj1.debut == null)) {
             return false;
         }

        if (debut.equals(obj1.debut) == false)
          return false;
      }

      if (fin != obj1.fin) {
         if ((fin == null) || (obj1.fin == null)) {
             return false;
         }

        if (fin.equals(obj1.fin) == false)
          return false;
      }

      if (intitule != obj1.intitule) {
         if ((intitule == null) || (obj1.intitule == null)) {
             return false;
         }

        if (intitule.equals(obj1.intitule) == false)
          return false;
      }

      if (description != obj1.description) {
         if ((description == null) || (obj1.description == null)) {
             return false;
         }

        if (description.equals(obj1.description) == false)
          return false;
      }

      if (resultat != obj1.resultat) {
         if ((resultat == null) || (obj1.resultat == null)) {
             return false;
         }

        if (resultat.equals(obj1.resultat) == false)
          return false;
      }
      return true;
   }   // equals()

   /**
    * A method to get the attributes of this object's Data Component
    * as an array.
    *
    * @returns java.lang.Object[]
    */
   public final Object[] getAttributes() {

      // The key comes first, then the attributes in column order, giving seven entries.
      return new Object[] {
         dataId.getElementKey(),
         etat,
         debut,
         fin,
         intitule,
         description,
         resultat
      };   // return

   }   // getAttributes()

   /**
    * A method to get the attributes of this object's Data Component
    * as an array of attributes.
    *
    * @return java.lang.String[]        Resulting array of strings
    */
   public final String[] getAttributeStrings() {

      // String.valueOf turns a null date into the text "null", while null strings are returned as
      // null.
      return new String[] {
         dataId.getElementKey(),
         etat,
         String.valueOf(debut),
         String.valueOf(fin),
         intitule,
         description,
         resultat
      };   // return

   }   // getAttributeStrings()

   /**
    * This method will return the current datastore that the object refers to in a heirarchical order of datastore dependencies
    * @return com.ibm.ivj.eab.dab.DatastoreJDBC
    */
   public final DatastoreJDBC getCurrentDatastore() {

      // Selects correct datastore based on heirarchy
      if(datastore != null)
         return datastore;
      else if(getObjectsDatastore() != null)
         return getObjectsDatastore();
      else
         return DatastoreJDBC.getApplicationDatastore();

   }   // getCurrentDatastore()

   /**
    * Get the Debut
    *
    * @return java.sql.Date
    */
   public final java.sql.Date getDebut() {
      return this.debut;
   }

   /**
    * Get the Description
    *
    * @return java.lang.String
    */
   public final String getDescription() {
      return this.description;
   }

   /**
    * Get the Etat
    *
    * @return java.lang.String
    */
   public final String getEtat() {
      return this.etat;
   }

   /**
    * Get the Fin
    *
    * @return java.sql.Date
    */
   public final java.sql.Date getFin() {
      return this.fin;
   }

   /**
    * Get the Intitule
    *
    * @return java.lang.String
    */
   public final String getIntitule() {
      return this.intitule;
   }

   /**
    * Return this object's Data Id
    * @return com.ibm.ivj.eab.dab.PODataId
    */
   public final PODataId getObjectDataId() {
      return this.dataId;
   }

   /**
    * Get the Primkey
    *
    * @return java.lang.String
    */
   public final String getPrimkey() {
      return this.dataId.getElementKey();
   }

   /**
    * Get the Resultat
    *
    * @return java.lang.String
    */
   public final String getResultat() {
      return this.resultat;
   }

   /**
    * We do have a DataId
    *
    * @return boolean
    */
   public final boolean hasDataId() {

      // Every Task3 has a Data Id, since the constructor creates one when none is given.
      return true;
   }

   /**
    * Returns the value of the 'modified' flag.
    *
    * @return boolean
    */
   public final boolean isModified() {

      // If attribute flag or Data ID flag is set to true, return true
      if (super.isModified() || dataId.isModified()) {
         // The object counts as modified if either an attribute or the Data Id changed.
         return true;
      } else {
         return false;
      }
   }   // isModified()

   /**
    * Rows of this table are never read-only.
    *
    * @return false
    */
   public final boolean isReadOnly(){
       return false;
   }

   /**
    * Retrieves data from the datastore and into this object
    */
   public final void retrieve() {

       // Local variable declarations
       Task3 obj = this;

       // Is this method invokation on the background thread?
       if(!obj._onBackground() && obj.isAsynchronous()) {
           // No. Ask the DAO to start a new background thread.
           obj._putOnBackgroundThread("retrieve()", new Object[] { });
           return;   // We're done. The rest will be done on the bg thread.
       }

      try {
          // Make sure we have a connection first
          if (getCurrentDatastore() == null) {
              throw new DAException("NO_CONNECT_EXIST");
          }
          
          // Build the prepared statement
          obj._stmt = getCurrentDatastore().getConnection().prepareStatement(
                   
                   "SELECT              ETAT,"+
                   "             DEBUT,"+
                   "             FIN,"+
                   "             INTITULE,"+
                   "             DESCRIPTION,"+
                   "             RESULTAT"+
                   "         FROM "+tablePrefix+"TASK WHERE "+
                   "             PRIMKEY = ? "
                   
          );
            // retrieve binds only the key, so the attribute rules do not apply until the next
            // write.
            if (obj.dataId.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (obj.dataId.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          obj._stmt.setObject(1, obj.dataId.getElementKey(), java.sql.Types.CHAR);
          

          // Execute the SQL statement and set the values into this object
          java.sql.ResultSet rs;
          // Only the first row is read. If no row has this key, METHOD_NO_RESULTS is thrown before
          // any attribute is touched.
          if (!(rs = obj._stmt.executeQuery()).next()) {
              obj._stmt.close();
              throw new DAException("METHOD_NO_RESULTS");
          }
    	  
    	  // wasNull reports on the column read last, so each check must follow its own getter
    	  // directly. Reordering these pairs would apply the null test to the wrong column.
    	  setEtatNotifying(rs.getString(1));
          if (rs.wasNull()) setEtatNotifying(null);
    	  setDebutNotifying(rs.getDate(2));
          if (rs.wasNull()) setDebutNotifying((java.sql.Date)null);
    	  setFinNotifying(rs.getDate(3));
          if (rs.wasNull()) setFinNotifying((java.sql.Date)null);
    	  setIntituleNotifying(rs.getString(4));
          if (rs.wasNull()) setIntituleNotifying(null);
    	  setDescriptionNotifying(rs.getString(5));
          if (rs.wasNull()) setDescriptionNotifying(null);
    	  setResultatNotifying(rs.getString(6));
          if (rs.wasNull()) setResultatNotifying(null);
          obj._stmt.close();

      } catch (SQLException e) {
            throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
      } finally {
            obj.closeStatement();                    // close any statement still open
            obj._stmt = null;                        // null out _stmt reference
            obj._setBusy(false);
      }
      // The values just read match the datastore, so all flags are cleared. This step and the
      // event run only when no exception left the try block.
      obj.setModified(false);
         obj._poSupport.fireRetrieveComplete("retrieve()", null);   // Let property listeners know we're done
   }   // retrieve()

   /**
    * Closes the current statement, if any, keeping the outcome of the call.
    */
   private void closeStatement() {
      try {
         if(_stmt != null) {
            _stmt.close();
         }
      } catch (SQLException e) {
         // A close failure does not replace the outcome of the database call.
      }
   }   // closeStatement()

   /**
    * Marks every attribute as modified.
    */
   private void markAllModified() {
      for(int i = 0; i < modifiedFlags.length; i++) {
         modifiedFlags[i] = true;
      }   // for()
   }   // markAllModified()

   /**
    * Replaces this object's Data Id and notifies property listeners.
    *
    * @param newID ElementTaskId
    */
   private void setDataId(ElementTaskId newID) {

      if(newID == null) {
         throw new DAException("CANT_SET_DATAID_NULL");
      }   // if()

      ElementTaskId oldID = dataId;
      dataId = newID;

      // Re-points the adapter at the new id, so property changes of the new id reach this object's
      // listeners.
      dataIdAdapter.setSource(dataId);

      setModified(true);

      // Set all modified indicators for new id
      for(int i = 0; i < dataId.modifiedFlags.length; i++) {
         dataId.modifiedFlags[i] = true;
      }   // for()

      // Notify listeners of id change
      firePropertyChange("dataId", oldID, newID);
      // oldID is never null here. The constructor always gives the object an id, and this method
      // refuses null.
      firePropertyChange("primkey", oldID.getElementKey(), newID.getElementKey());
   }   // setDataId()

   /**
    * Set the Debut
    *
    * @param newValue java.sql.Date
    */
   public final void setDebut(java.sql.Date newValue) {
     java.sql.Date oldValue = debut;

     // Flag indices 0 to 5 follow the attribute column list given to sqlGenerator: ETAT, DEBUT,
     // FIN, INTITULE, DESCRIPTION, RESULTAT. Index 1 is DEBUT. These flags decide which columns
     // update() writes.
     modifiedFlags[1] = true;
     debut = newValue;

     setModified(true);
      _changes.firePropertyChange("debut", oldValue, newValue);
   }   // setDebut()

   /**
    * Sets the Datastore override used by all Task objects
    *
    * @param origin Datastore to be set
    */
   static public void setDatastore(DatastoreJDBC origin) {

      // This replaces the datastore for all Task3 objects at once. getCurrentDatastore prefers it
      // over each object's own datastore and over the application datastore. Setting null falls
      // back to those two.
      datastore = origin;

   }   // setDatastore(DatastoreJDBC origin)

   /**
    * Set the Description
    *
    * @param newValue java.lang.String
    */
   public final void setDescription(String newValue) {
     String oldValue = description;

     modifiedFlags[4] = true;
     description = newValue;

     setModified(true);
      _changes.firePropertyChange("description", oldValue, newValue);
   }   // setDescription()

   /**
    * Set the Etat
    *
    * @param newValue java.lang.String
    */
   public final void setEtat(String newValue) {
     String oldValue = etat;

     modifiedFlags[0] = true;
     etat = newValue;

     setModified(true);
      _changes.firePropertyChange("etat", oldValue, newValue);
   }   // setEtat()

   /**
    * Set the Fin
    *
    * @param newValue java.sql.Date
    */
   public final void setFin(java.sql.Date newValue) {
     java.sql.Date oldValue = fin;

     modifiedFlags[2] = true;
     fin = newValue;

     setModified(true);
      _changes.firePropertyChange("fin", oldValue, newValue);
   }   // setFin()

   /**
    * Set the Intitule
    *
    * @param newValue java.lang.String
    */
   public final void setIntitule(String newValue) {
     String oldValue = intitule;

     modifiedFlags[3] = true;
     intitule = newValue;

     setModified(true);
      _changes.firePropertyChange("intitule", oldValue, newValue);
   }   // setIntitule()

   /**
    * Sets the modified state of the object.
    *
    * Clearing it also clears the Data Id's and the attributes' modified flags.
    *
    * @param modified boolean
    */
   public final void setModified(boolean modified) {

      // Only clearing resets the per-attribute flags and the Data Id's state. setModified(true)
      // leaves the flags as they are, so update() still writes just the flagged columns.
      if(!modified) {
         
         // Tell Data Component to set modified to false too
         dataId.setModified(false);
         
         for(int i = 0; i < modifiedFlags.length; i++)
            modifiedFlags[i] = false;
         
      }   // if
   
      super.setModified(modified);
   
   }   // setModified()

   /**
    * Sets this object's Data Id to the specified Data Id
    * @param newID com.ibm.ivj.eab.dab.PODataId
    */
   public final void setObjectDataId(PODataId newID) {

      // This one is easy.  We already have a method that does what we want.
      setDataId((ElementTaskId)newID);

   }   // setObjectDataId()

   /**
    * Set the Primkey
    *
    * @param newValue java.lang.String
    */
   public final void setPrimkey(String newValue) {
     // Unlike the attribute setters, this sets no modified flag, calls no setModified and fires no
     // event here.
     dataId.setElementKeySilently(newValue);
   }

   /**
    * Sets the prefix used when specifying the table name in generated SQL.
    *
    * All generated SQL for this class will use the newly set prefix
    * as soon as this method is called.  Since all SQL for this class
    * is generated statically, this will affect all objects of this class.
    *
    * @param prefix The schema/user prefix of the table this class maps to.
    */
   static public void setTablePrefix(String prefix) {
      // If prefix is null, fix it so we don't get NullPointerExceptions later
      if(prefix == null) {
         tablePrefix = "";
      } else {
         // For example, "APP" becomes "APP.", while "APP." and "" are kept as they are. The prefix
         // is static and read each time a statement is built. A change therefore applies to every
         // Task3 from its next call on.
         if(!(prefix.equals("")) && !prefix.endsWith(".")) {
            tablePrefix = prefix + ".";
         } else {
            tablePrefix = prefix;
         }   // if
      }   // if
   
   }   // setTablePrefix()

   static String getTablePrefix() {
      return tablePrefix;
   }

   static DatastoreJDBC getClassDatastore() {
      return datastore;
   }

   final ElementTaskId getPrimaryKey() {
      return dataId;
   }

   /**
    * Set the Resultat
    *
    * @param newValue java.lang.String
    */
   public final void setResultat(String newValue) {
     String oldValue = resultat;

     modifiedFlags[5] = true;
     resultat = newValue;

     setModified(true);
      _changes.firePropertyChange("resultat", oldValue, newValue);
   }   // setResultat()

   /**
    * toString method with "." as a delimiter
    */
   public final String toString() {
      return toString(".");
   }   // toString()

   /**
    * This method will provide a String representation of the Task
    * object with all the objects attributes delimited by a character passed to
    * the method through the delimiter parameter.
    *
    * @param delimiter The delimiter that will be used to delimit the fields
    * @return String                        String containing all Task
    * attributes delimited by delimiter
    */
   public final String toString(String delimiter) {

      // StringBuilder writes null fields as "null". For example, a task with key K1 and etat A and
      // nothing else set gives "K1.A.null.null.null.null.null" with the default delimiter.
      return new StringBuilder()
         .append( dataId.getElementKey()).append(delimiter)
         .append( etat).append(delimiter)
         .append( debut).append(delimiter)
         .append( fin).append(delimiter)
         .append( intitule).append(delimiter)
         .append( description).append(delimiter)
         .append( resultat)
         .toString();
   }   // toString()

   /**
    * Writes all attributes of this Task to its existing record on the datastore.
    */
   private void updateAll() {

       // Local variable declarations
       Task3 obj = this;

       // Is this method invokation on the background thread?
       if(!obj._onBackground() && obj.isAsynchronous()) {
           // No. Ask the DAO to start a new background thread.
           obj._putOnBackgroundThread("updateAll()", new Object[] { });
           return;   // We're done. The rest will be done on the bg thread.
       }

      try {
          // Make sure we have a connection first
          if (obj.getCurrentDatastore() == null) {
              throw new DAException("NO_CONNECT_EXIST");
          }

          // Build the prepared statement
          obj._stmt = obj.getCurrentDatastore().getConnection().prepareStatement(

                   "UPDATE "+tablePrefix+"TASK SET "+
                   "                   ETAT = ?, "+
                   "                   DEBUT = ?, "+
                   "                   FIN = ?, "+
                   "                   INTITULE = ?, "+
                   "                   DESCRIPTION = ?, "+
                   "                   RESULTAT = ?"+
                   "         WHERE "+
                   "             PRIMKEY = ? "

          );
            // updateAll writes every column regardless of modifiedFlags, so the null and length
            // rules apply to all current values. Unlike update(), it does not throw
            // NO_CHANGES_MADE when nothing changed.
            if (obj.etat == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "etat");
            }
           if (obj.etat.length() > 1) {
              throw new DAException("INVALID_LENGTH", "etat");
           }
          obj._stmt.setObject(1, obj.etat, java.sql.Types.CHAR);

            if (obj.debut == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "debut");
            }
          obj._stmt.setDate(2, obj.debut);

            if (obj.fin == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "fin");
            }
          obj._stmt.setDate(3, obj.fin);

            if (obj.intitule == null) {
               obj._stmt.setNull(4, java.sql.Types.VARCHAR);
            } else {
              if (obj.intitule.length() > 255) {
                  throw new DAException("INVALID_LENGTH", "intitule");
              }
              obj._stmt.setObject(4, obj.intitule, java.sql.Types.VARCHAR);
          }

            if (obj.description == null) {
               obj._stmt.setNull(5, java.sql.Types.VARCHAR);
            } else {
              if (obj.description.length() > 255) {
                  throw new DAException("INVALID_LENGTH", "description");
              }
              obj._stmt.setObject(5, obj.description, java.sql.Types.VARCHAR);
          }

            if (obj.resultat == null) {
               obj._stmt.setNull(6, java.sql.Types.VARCHAR);
            } else {
              if (obj.resultat.length() > 255) {
                  throw new DAException("INVALID_LENGTH", "resultat");
              }
              obj._stmt.setObject(6, obj.resultat, java.sql.Types.VARCHAR);
          }

            if (obj.dataId.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (obj.dataId.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          // Here the key is bound last, at 7, matching the WHERE clause after the six SET
          // placeholders.
          obj._stmt.setObject(7, obj.dataId.getElementKey(), java.sql.Types.CHAR);

          // Execute the SQL statement
          int affectedRows;
          if ((affectedRows = obj._stmt.executeUpdate()) == 0) {   // Did anything actually happen?
              obj._stmt.close(); // No rows were affected, so make sure to clean up
              throw new DAException("METHOD_AFFCTD_NOROWS");
          }

          if (affectedRows > 1) {  // If we have updated more than one row, send error!
             obj._stmt.close();    // Clean up
             throw new DAException("METHOD_AFFCTD_MULTROWS");
          }
          obj._stmt.close();
      } catch (SQLException e) {                  // Catch SQL exception and throw up
            throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
      } finally {
            obj.closeStatement();                    // close any statement still open
            obj._stmt = null;                        // null out _stmt reference
            obj._setBusy(false);
      }
      // This clears flags even though updateAll ignored them, since every column was just written.
      obj.setModified(false);
         obj._poSupport.fireUpdateComplete("updateAll()", null);   // Trigger an update complete event
   }   // updateAll()

   /**
    * Updates the existing record of this Task, moving it to the specified
    * Data Id, and makes that Data Id this object's own.
    *
    * @param newID unnamed.ElementTaskId
    */
   private void update(ElementTaskId newID) {

       // Local variable declarations
       Task3 obj = this;
       int   index;

       // Is this method invokation on the background thread?
       if(!obj._onBackground() && obj.isAsynchronous()) {
           // No. Ask the DAO to start a new background thread.
           obj._putOnBackgroundThread("update(dataId)", new Object[] { newID });
           return;   // We're done. The rest will be done on the bg thread.
       }

      try {
          // Make sure we have a connection first
          if (obj.getCurrentDatastore() == null) {
              throw new DAException("NO_CONNECT_EXIST");
          }
          // This is checked before anything is prepared, so a null id never reaches setDataId.
          if(newID == null)  throw new DAException("CANT_SET_DATAID_NULL");

          // When the Data Id itself has changed, every attribute is flagged so that all six
          // columns are written. Otherwise only the attributes changed through the public setters
          // are written.
          if(obj.dataId.isModified()){
             obj.markAllModified();         // mark all attributes modified when data id is modified
          }

          // Build the prepared statement
          obj._stmt = obj.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, obj.modifiedFlags));

          // In update(dataId) the placeholders are bound in this order: the new key first, then
          // each flagged attribute in flag order, then the current key last. The statement from
          // genUpdateDataId is built from the same flags. Any change to this order, or to the
          // column list given to sqlGenerator, must be matched on both sides.
          index = 1;   // the new key comes first
            if (newID.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (newID.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          obj._stmt.setObject(index++, newID.getElementKey(), java.sql.Types.CHAR);

          if(obj.modifiedFlags[0]) {    // if attribute 1 was modified, then add it to SQL

               // In update(dataId) the same null and length rules as in add apply, but only to
               // flagged attributes.
               if(obj.etat == null)   throw new DAException("COLUMN_NOT_NULLABLE", "etat");
               if(obj.etat.length() > 1)   throw new DAException("INVALID_LENGTH", "etat");
            obj._stmt.setObject(index++, obj.etat, java.sql.Types.CHAR);
          }

          if(obj.modifiedFlags[1]) {    // if attribute 2 was modified, then add it to SQL

               if(obj.debut == null)   throw new DAException("COLUMN_NOT_NULLABLE", "debut");
            obj._stmt.setDate(index++, obj.debut);
          }

          if(obj.modifiedFlags[2]) {    // if attribute 3 was modified, then add it to SQL

               if(obj.fin == null)   throw new DAException("COLUMN_NOT_NULLABLE", "fin");
            obj._stmt.setDate(index++, obj.fin);
          }

          if(obj.modifiedFlags[3]) {    // if attribute 4 was modified, then add it to SQL

               if(obj.intitule == null)
                  obj._stmt.setNull(index++, java.sql.Types.VARCHAR);
               else {
                   if(obj.intitule.length() > 255) {
                       throw new DAException("INVALID_LENGTH", "intitule");
                   }
                  obj._stmt.setObject(index++, obj.intitule, java.sql.Types.VARCHAR);
               }
          }

          if(obj.modifiedFlags[4]) {    // if attribute 5 was modified, then add it to SQL

               if(obj.description == null)
                  obj._stmt.setNull(index++, java.sql.Types.VARCHAR);
               else {
                   if(obj.description.length() > 255) {
                       throw new DAException("INVALID_LENGTH", "description");
                   }
                  obj._stmt.setObject(index++, obj.description, java.sql.Types.VARCHAR);
               }
          }

          if(obj.modifiedFlags[5]) {    // if attribute 6 was modified, then add it to SQL

               if(obj.resultat == null)
                  obj._stmt.setNull(index++, java.sql.Types.VARCHAR);
               else {
                   if(obj.resultat.length() > 255) {
                       throw new DAException("INVALID_LENGTH", "resultat");
                   }
                  obj._stmt.setObject(index++, obj.resultat, java.sql.Types.VARCHAR);
               }
          }

            if (obj.dataId.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (obj.dataId.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          // The current key is bound after all attributes, while newID was bound first. The row is
          // matched on the key the object holds before the move.
          obj._stmt.setObject(index, obj.dataId.getElementKey(), java.sql.Types.CHAR);

               // Execute the SQL statement
               int affectedRows;
               // An exception here still reaches the finally block, which closes the statement.
               if ((affectedRows = obj._stmt.executeUpdate()) == 0) {   // Did anything actually happen?
                   throw new DAException("METHOD_AFFCTD_NOROWS");
               }

               if (affectedRows > 1) {  // If we have updated more than one row, send error!
                  throw new DAException("METHOD_AFFCTD_MULTROWS");
               }
          // The new Data Id is adopted only after exactly one row was changed, so a failed update
          // leaves the object on its old key. setDataId marks the new id and the object as
          // modified. The setModified(false) after the finally block clears those flags again on
          // success.
          obj.setDataId(newID);
      } catch (SQLException e) {                  // Catch SQL exception and throw up
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
      } finally {
               // Closing here covers every exit, including the validation and row-count exceptions
               // thrown after the statement was prepared. A failure to close is reported as its
               // own DAException.
               try {
                   if (obj._stmt != null) {
                       obj._stmt.close();
                   }
               } catch (SQLException e) {
                   throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
               }
            obj._stmt = null;                        // null out _stmt reference
            obj._setBusy(false);
      }
      // This also clears the flags that setDataId set on the new id.
      obj.setModified(false);
         obj._poSupport.fireUpdateComplete("update(dataId)", null);   // Trigger an update complete event
   }   // update(dataId)

   /**
    * Updates the state of this Task object as an existing record.
    * Updates the corresponding record on the datastore.
    */
   public final void update() {

       // Local variable declarations
       Task3 obj = this;
       int   index;

       // Is this method invokation on the background thread?
       if(!obj._onBackground() && obj.isAsynchronous()) {
           // No. Ask the DAO to start a new background thread.
           obj._putOnBackgroundThread("update()", null);
           // update() queues null rather than an empty array. The "update()" branch never reads
           // paramVals, so this is not dereferenced.
           return;   // We're done. The rest will be done on the bg thread.
       }

      try {
          // Make sure we have a connection first
          if (getCurrentDatastore() == null) {
              throw new DAException("NO_CONNECT_EXIST");
          }
          // This check runs before markAllModified, so a changed Data Id alone counts as a change.
          // With neither the attributes nor the Data Id modified, no statement is prepared.
          if(!obj.isModified())  throw new DAException("NO_CHANGES_MADE");      // Make sure something was actually modified!

          // A changed Data Id flags every attribute, so the generated SET list then holds all six
          // columns.
          if(dataId.isModified()){
             markAllModified();         // mark all attributes modified when data id is modified
          }
          
          // Build the prepared statement
          obj._stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));

          // Placeholders are numbered in flag order, skipping unflagged attributes, and the key
          // takes the slot after the last one. For example, with only debut and description
          // flagged, debut is bound at 1, description at 2 and the key at 3.
          index = 1;   // index number starts with first attribute
          if(obj.modifiedFlags[0]) {    // if attribute 1 was modified, then add it to SQL
              
               if(etat == null)   throw new DAException("COLUMN_NOT_NULLABLE", "etat");
               if(etat.length() > 1)   throw new DAException("INVALID_LENGTH", "etat");
            obj._stmt.setObject(index++, obj.etat, java.sql.Types.CHAR);
          }

          if(obj.modifiedFlags[1]) {    // if attribute 2 was modified, then add it to SQL
              
               if(debut == null)   throw new DAException("COLUMN_NOT_NULLABLE", "debut");
            obj._stmt.setDate(index++, obj.debut);
          }

          if(obj.modifiedFlags[2]) {    // if attribute 3 was modified, then add it to SQL
              
               if(fin == null)   throw new DAException("COLUMN_NOT_NULLABLE", "fin");
            obj._stmt.setDate(index++, obj.fin);
          }

          if(obj.modifiedFlags[3]) {    // if attribute 4 was modified, then add it to SQL
              
               if(intitule == null)
                  obj._stmt.setNull(index++, java.sql.Types.VARCHAR);
               else {
                   if(intitule.length() > 255) {
                       throw new DAException("INVALID_LENGTH", "intitule");
                   }
                  obj._stmt.setObject(index++, obj.intitule, java.sql.Types.VARCHAR);
               }
          }

          if(obj.modifiedFlags[4]) {    // if attribute 5 was modified, then add it to SQL
              
               if(description == null)
                  obj._stmt.setNull(index++, java.sql.Types.VARCHAR);
               else {
                   if(description.length() > 255) {
                       throw new DAException("INVALID_LENGTH", "description");
                   }
                  obj._stmt.setObject(index++, obj.description, java.sql.Types.VARCHAR);
               }
          }

          if(obj.modifiedFlags[5]) {    // if attribute 6 was modified, then add it to SQL
              
               if(resultat == null)
                  obj._stmt.setNull(index++, java.sql.Types.VARCHAR);
               else {
                   if(resultat.length() > 255) {
                       throw new DAException("INVALID_LENGTH", "resultat");
                   }
                  obj._stmt.setObject(index++, obj.resultat, java.sql.Types.VARCHAR);
               }
          }

            if (obj.dataId.getElementKey() == null) {
                throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            }
           if (obj.dataId.getElementKey().length() > 10) {
              throw new DAException("INVALID_LENGTH", "primkey");
           }
          obj._stmt.setObject(index, obj.dataId.getElementKey(), java.sql.Types.CHAR);

               // Execute the SQL statement
               int affectedRows;
               if ((affectedRows = obj._stmt.executeUpdate()) == 0) {   // Did anything actually happen?
                   throw new DAException("METHOD_AFFCTD_NOROWS");
               }

               if (affectedRows > 1) {  // If we have updated more than one row, send error!
                  // More than one matched row means the key is not unique in TASK. The statement
                  // is still closed in the finally block.
                  throw new DAException("METHOD_AFFCTD_MULTROWS");
               }
      } catch (SQLException e) {                  // Catch SQL exception and throw up
            throw new DAException("ERROR_IN_METHOD", "update() ", e);
      } finally {
               // Closing here covers every exit, including the validation and row-count exceptions
               // thrown after the statement was prepared. A failure to close is reported as its
               // own DAException.
               try {
                   if (obj._stmt != null) {
                       obj._stmt.close();
                   }
               } catch (SQLException e) {
                   // This exception replaces any DAException already thrown in the try block.
                   throw new DAException("ERROR_IN_METHOD", "update() ", e);
               }
            obj._stmt = null;                        // null out _stmt reference
            obj._setBusy(false);
      }
      // This runs only when the update threw nothing. After a failure the flags remain, so a retry
      // writes the same columns.
      obj.setModified(false);
         obj._poSupport.fireUpdateComplete("update()", null);   // Trigger an update complete event
   }   // update()
}   // Task
