/*
 * Maps one row of the TPERSON table, keyed by NAME and FIRSTNAME held in a PersonNameId3, onto a
 * persistent object with thirteen string attributes, and runs the row's insert, select, full
 * update, flagged-column update, key-changing update and delete as prepared JDBC statements.
 * Public setters record edits in dirtyFlags and in the modified state. The update paths bind only
 * flagged columns, and each successful action ends with setModified(false), which clears those
 * flags. Each action either runs inline or is posted to the base class's background thread under a
 * name that _executeAction tests for. The connection comes from getCurrentDatastore, and table
 * names take the static schemaPrefix.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PersistentObject;

/**
 * Key columns live in dataId rather than in fields here, and getName and getFirstName read through
 * to it. Every action keeps its prepared statement in the inherited _stmt from preparation until a
 * finally block closes it and sets it to null, so all actions on one object share that field.
 * DAException is unchecked, since none of these methods declares it.
 */
public final class PersonRecord2 extends PersistentObject implements java.io.Serializable, Cloneable
{
  /**
   * Non-key columns of TPERSON, null until set or retrieved. Their order here is the order of
   * dirtyFlags indices 0 to 12, of the column list given to sqlGenerator and of the SELECT in
   * retrieve49.
   */
  private String type = null;
  private String fonction = null;
  private String company = null;
  private String streetAddress = null;
  private String zipCode = null;
  private String city = null;
  private String adState = null;
  private String country = null;
  private String eMail = null;
  private String tel1 = null;
  private String tel2 = null;
  private String fax = null;
  private String extension = null;


  /**
   * Static, so when non-null it takes precedence over the per-object and application datastores
   * for every PersonRecord2; see getCurrentDatastore.
   */
  private static com.ibm.ivj.eab.dab.DatastoreJDBC sharedDatastore = null;
  /**
   * Concatenated directly before the quoted table name in every statement. setSchemaPrefix keeps
   * it either empty or ending in a dot, so the default produces a bare "TPERSON".
   */
  private static String schemaPrefix = "";

  /**
   * Creates a record with a fresh empty key and no datastore of its own, so database access falls
   * back through getCurrentDatastore to the shared or application datastore.
   */
  public PersonRecord2() {
    this(null, null);
  }

  /**
   * Binds the record to ds, which getCurrentDatastore uses only when no shared datastore is set.
   */
  public PersonRecord2(com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
    this(null, ds);
  }

  /**
   * Shared by the public constructors and clone. A null key is replaced by a new PersonNameId3, so
   * dataId is never null afterwards, and every key read in this class relies on that.
   */
  private PersonRecord2(PersonNameId3 newDataId, com.ibm.ivj.eab.dab.DatastoreJDBC ds) {
    super(ds);
    if (newDataId == null)
      dataId = new PersonNameId3();
    else dataId = newDataId;
    // The adapter is built around the key object current at construction; replaceDataId retargets
    // it with setSource whenever the key object is swapped, so the two stay in step.
    dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
  }

  //----------------------------------------------------------------------------
  // _executeAction
  //----------------------------------------------------------------------------
  public final void _executeAction(java.lang.String actionName, java.lang.Object[] args) {

     // --- retrieve()
     if (actionName.equals("retrieve()"))
     {
        // Dispatch is by exact string match on the action name. A name that matches no branch
        // falls through every test, and the method returns without doing anything. The retrieve,
        // add, delete and update() branches delegate to methods that decide for themselves whether
        // to run inline or in the background.
        this.retrieve49();
        return;
     }

     // --- add()
     if (actionName.equals("add()"))
     {
        // The action string is add() but the method is insert; insert posts its background work
        // under the name add(), which matches this branch's string.
        this.insert();
        return;
     }

     // --- delete()
     if (actionName.equals("delete()"))
     {
        // delete40 posts its background work under delete(), the string tested here.
        this.delete40();
        return;
     }

     // --- updateAll()
     if (actionName.equals("updateAll()"))
     {
        // updateAll writes all thirteen non-key columns whatever dirtyFlags hold and does not
        // check isModified, so it also runs on a record with no recorded edits. The inline body
        // works through the local alias self.
        final PersonRecord2 self = this;

        // Run directly when already on the background thread or when synchronous.
        if (_onBackground() || !self.isAsynchronous())
        {
            try {
               // A null datastore means no connection can be obtained. The check comes before
               // prepareStatement, so no statement is created in that case.
               if (self.getCurrentDatastore() == null)
                  throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
               // Fifteen placeholders: the thirteen attributes in field order, then NAME and
               // FIRSTNAME of the current key in the WHERE clause. The parameter indices below are
               // fixed numbers and must stay in step with this text if a column is added or moved.
               self._stmt = self.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + schemaPrefix + "\"TPERSON\" SET " +
                  "                   \"TYPE\" = ?, " +
                  "                   \"FONCTION\" = ?, " +
                  "                   \"COMPANY\" = ?, " +
                  "                   \"STREETADDRESS\" = ?, " +
                  "                   \"ZIPCODE\" = ?, " +
                  "                   \"CITY\" = ?, " +
                  "                   \"ADSTATE\" = ?, " +
                  "                   \"COUNTRY\" = ?, " +
                  "                   \"E_MAIL\" = ?, " +
                  "                   \"TEL1\" = ?, " +
                  "                   \"TEL2\" = ?, " +
                  "                   \"FAX\" = ?, " +
                  "                   \"EXTENSION\" = ?" +
                  "         WHERE " +
                  "             \"NAME\" = ? AND " +
                  "             \"FIRSTNAME\" = ? " );
        // A null attribute is bound as SQL NULL of the column's type, and a non-null one is
        // length-checked first. type is CHAR with a limit of 1, so "AB" throws INVALID_LENGTH
        // naming type before the statement executes.
        if (self.type == null) {
         self._stmt.setNull(1, java.sql.Types.CHAR);
        } else {
           if (self.type.length() > 1)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
          self._stmt.setObject(1, self.type, java.sql.Types.CHAR);
        }
        if (self.fonction == null) {
         self._stmt.setNull(2, java.sql.Types.VARCHAR);
        } else {
           if (self.fonction.length() > 60)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fonction");
          self._stmt.setObject(2, self.fonction, java.sql.Types.VARCHAR);
        }
        if (self.company == null) {
         self._stmt.setNull(3, java.sql.Types.VARCHAR);
        } else {
           if (self.company.length() > 60)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "company");
          self._stmt.setObject(3, self.company, java.sql.Types.VARCHAR);
        }
        if (self.streetAddress == null) {
         self._stmt.setNull(4, java.sql.Types.VARCHAR);
        } else {
           // The limits differ by column: streetAddress and eMail allow 70, fonction and company
           // 60, zipCode 10, the phone and fax numbers 20, extension 6. Lengths are
           // String.length() values, counted in UTF-16 units.
           if (self.streetAddress.length() > 70)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "streetaddress");
          self._stmt.setObject(4, self.streetAddress, java.sql.Types.VARCHAR);
        }
        if (self.zipCode == null) {
         self._stmt.setNull(5, java.sql.Types.VARCHAR);
        } else {
           if (self.zipCode.length() > 10)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "zipcode");
          self._stmt.setObject(5, self.zipCode, java.sql.Types.VARCHAR);
        }
        if (self.city == null) {
         self._stmt.setNull(6, java.sql.Types.VARCHAR);
        } else {
           if (self.city.length() > 30)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "city");
          self._stmt.setObject(6, self.city, java.sql.Types.VARCHAR);
        }
        if (self.adState == null) {
         self._stmt.setNull(7, java.sql.Types.VARCHAR);
        } else {
           if (self.adState.length() > 30)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "adstate");
          self._stmt.setObject(7, self.adState, java.sql.Types.VARCHAR);
        }
        if (self.country == null) {
         self._stmt.setNull(8, java.sql.Types.VARCHAR);
        } else {
           if (self.country.length() > 30)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "country");
          self._stmt.setObject(8, self.country, java.sql.Types.VARCHAR);
        }
        if (self.eMail == null) {
         self._stmt.setNull(9, java.sql.Types.VARCHAR);
        } else {
           if (self.eMail.length() > 70)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "e_mail");
          self._stmt.setObject(9, self.eMail, java.sql.Types.VARCHAR);
        }
        if (self.tel1 == null) {
         self._stmt.setNull(10, java.sql.Types.VARCHAR);
        } else {
           if (self.tel1.length() > 20)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel1");
          self._stmt.setObject(10, self.tel1, java.sql.Types.VARCHAR);
        }
        if (self.tel2 == null) {
         self._stmt.setNull(11, java.sql.Types.VARCHAR);
        } else {
           if (self.tel2.length() > 20)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel2");
          self._stmt.setObject(11, self.tel2, java.sql.Types.VARCHAR);
        }
        if (self.fax == null) {
         self._stmt.setNull(12, java.sql.Types.VARCHAR);
        } else {
           if (self.fax.length() > 20)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fax");
          self._stmt.setObject(12, self.fax, java.sql.Types.VARCHAR);
        }
        if (self.extension == null) {
         self._stmt.setNull(13, java.sql.Types.VARCHAR);
        } else {
           if (self.extension.length() > 6)
              throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
          self._stmt.setObject(13, self.extension, java.sql.Types.VARCHAR);
        }
          // Key parts are not nullable here: a null name or first name throws COLUMN_NOT_NULLABLE
          // instead of being bound as NULL. name allows 40 characters and first name 30.
          if (self.dataId.getName() == null)
             throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
          if (self.dataId.getName().length() > 40)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
          // Parameters 14 and 15 identify the row to change by the key the object holds now.
          self._stmt.setObject(14, self.dataId.getName(), java.sql.Types.VARCHAR);
          if (self.dataId.getFirstName() == null)
             throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
          if (self.dataId.getFirstName().length() > 30)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
          self._stmt.setObject(15, self.dataId.getFirstName(), java.sql.Types.VARCHAR);

               // Execute the statement
               int rowcount = -1;
               // executeUpdate returns the affected row count, and exactly one row is success.
               // Zero means no row has this key, and more than one means the key matched several
               // rows. Both raise DAException after closing the statement.
               rowcount = self._stmt.executeUpdate();
               if (rowcount == 0) {
                  self._stmt.close();
                  throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
               }
               else if (rowcount > 1) {
                  self._stmt.close();
                  throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
               } else {
                  self._stmt.close();
               }
            }
            catch (java.sql.SQLException e)
            {
               // The SQLException is wrapped together with the action name so the caller sees
               // which action failed.
               throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", e);
            }
            finally
            {
               try {
                 // This block closes and nulls the shared _stmt and clears the busy state on every
                 // exit, including the DAExceptions thrown by the length checks partway through
                 // binding, so a failed action does not leave the statement open.
                 if (self._stmt != null)
                   self._stmt.close();
               } catch (java.sql.SQLException e) {
                 throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", e);
               }
               self._stmt = null;
               self._setBusy(false);
            }
            // Reached only when the try block completed. A failed update therefore leaves the
            // modified state and dirtyFlags as they were for a later retry, and listeners are told
            // only about success.
            self.setModified(false);
            self._poSupport.fireUpdateComplete("updateAll()", null);
            return;
         }
        else
           // Otherwise run it on the background thread.
           _putOnBackgroundThread("updateAll()" , new Object[0]);
     }

     // --- update(dataId)
     if (actionName.equals("update(dataId)"))
     {
        // args[0] must be the replacement key, and any other type throws ClassCastException here,
        // before the inline or background choice. The same object is passed on when the action is
        // posted to the background.
        PersonNameId3 newDataId = (PersonNameId3)args[0];

        final PersonRecord2 self = this;

        // Run directly when already on the background thread or when synchronous.
        if (_onBackground() || !self.isAsynchronous())
        {
          try {
              if (self.getCurrentDatastore() == null)
                 throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
              // The replacement must be non-null. replaceDataId checks again later, but this check
              // fails before any statement is prepared.
              if (newDataId == null)
                 throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
              // If the DataId has been changed, all fields must be dirty before update to persist.
              if (self.dataId.isModified())
                self.markAllDirty();
              // genUpdateDataId receives the schema prefix and dirtyFlags. The bindings below
              // assume its placeholders run: new NAME, new FIRSTNAME, the flagged attributes in
              // index order, then the current NAME and FIRSTNAME.
              self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, dirtyFlags));

              // Worked order: with only dirtyFlags[5] (city) set, the new name is parameter 1, the
              // new first name 2, city 3, the old name 4 and the old first name 5.
              int pc = 1;  // param count
              // The new key gets the same not-null and length checks as the current key: name up
              // to 40 characters, first name up to 30.
              if (newDataId.getName() == null)
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
              if (newDataId.getName().length() > 40)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
              self._stmt.setObject(pc++, newDataId.getName(), java.sql.Types.VARCHAR);
              if (newDataId.getFirstName() == null)
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
              if (newDataId.getFirstName().length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
              self._stmt.setObject(pc++, newDataId.getFirstName(), java.sql.Types.VARCHAR);

          // Each flagged attribute advances pc by one, whether it is bound as a value or as NULL.
          // Unflagged attributes are skipped entirely, which keeps pc aligned with the generated
          // placeholders.
          if (self.dirtyFlags[0]) {
           if (self.type == null) {
            self._stmt.setNull(pc++, java.sql.Types.CHAR);
           } else {
              if (self.type.length() > 1)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
             self._stmt.setObject(pc++, self.type, java.sql.Types.CHAR);
           }
          }
          if (self.dirtyFlags[1]) {
           if (self.fonction == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.fonction.length() > 60)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fonction");
             self._stmt.setObject(pc++, self.fonction, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[2]) {
           if (self.company == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.company.length() > 60)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "company");
             self._stmt.setObject(pc++, self.company, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[3]) {
           if (self.streetAddress == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.streetAddress.length() > 70)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "streetaddress");
             self._stmt.setObject(pc++, self.streetAddress, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[4]) {
           if (self.zipCode == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.zipCode.length() > 10)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "zipcode");
             self._stmt.setObject(pc++, self.zipCode, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[5]) {
           if (self.city == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.city.length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "city");
             self._stmt.setObject(pc++, self.city, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[6]) {
           if (self.adState == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.adState.length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "adstate");
             self._stmt.setObject(pc++, self.adState, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[7]) {
           if (self.country == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.country.length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "country");
             self._stmt.setObject(pc++, self.country, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[8]) {
           if (self.eMail == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.eMail.length() > 70)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "e_mail");
             self._stmt.setObject(pc++, self.eMail, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[9]) {
           if (self.tel1 == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.tel1.length() > 20)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel1");
             self._stmt.setObject(pc++, self.tel1, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[10]) {
           if (self.tel2 == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.tel2.length() > 20)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel2");
             self._stmt.setObject(pc++, self.tel2, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[11]) {
           if (self.fax == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.fax.length() > 20)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fax");
             self._stmt.setObject(pc++, self.fax, java.sql.Types.VARCHAR);
           }
          }
          if (self.dirtyFlags[12]) {
           if (self.extension == null) {
            self._stmt.setNull(pc++, java.sql.Types.VARCHAR);
           } else {
              if (self.extension.length() > 6)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
             self._stmt.setObject(pc++, self.extension, java.sql.Types.VARCHAR);
           }
          }
              // The WHERE clause uses the key the object still holds, because replaceDataId has
              // not yet run. The last binding uses pc without increment because nothing follows
              // it.
              if (self.dataId.getName() == null)
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
              if (self.dataId.getName().length() > 40)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
              self._stmt.setObject(pc++, self.dataId.getName(), java.sql.Types.VARCHAR);
              if (self.dataId.getFirstName() == null)
                throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
              if (self.dataId.getFirstName().length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
              self._stmt.setObject(pc, self.dataId.getFirstName(), java.sql.Types.VARCHAR);

              // Execute the statement
              int rowcount = -1;
              // Only a single-row result swaps in the new key. On zero or several rows an
              // exception is thrown and the object keeps its old key.
              rowcount = self._stmt.executeUpdate();

              if (rowcount == 0)
                 throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
              else if (rowcount > 1)
                 throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
              else // Successful update means we can safely replace the DataId
                  self.replaceDataId(newDataId);
          }
             catch (java.sql.SQLException e)
            {
               // The SQLException is wrapped with the action name update(dataId).
               throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", e);
            }
            finally
            {
               // Same cleanup as the other actions: close, null _stmt, clear busy, on success and
               // on failure alike.
               try {
                 if (self._stmt != null)
                   self._stmt.close();
               } catch (java.sql.SQLException e) {
                 throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", e);
               };
               self._stmt = null;
               self._setBusy(false);
            }
            // Mark as not modified and fire the event
            self.setModified(false);
            // replaceDataId marked the record modified. The setModified(false) just before this
            // clears that flag and all dirtyFlags, and also calls setModified(false) on the new
            // key, so after success the record reads as unmodified under its new key.
            self._poSupport.fireUpdateComplete("update(dataId)", null);
            return;
         }
        else
           // Otherwise run it on the background thread.
           _putOnBackgroundThread("update(dataId)" , new Object[] { newDataId });
      }
      // --- update()
      if (actionName.equals("update()"))
      {
        // update() persists only flagged attributes and refuses to run on an unmodified record;
        // see update40.
        this.update40();
        return;
      }
    }

    /**
     * These package-level ...Value setters assign a field without touching dirtyFlags or the
     * modified state, so values loaded by retrieve49 are not counted as edits. A property change
     * is fired only while _sendingAttributeEvents is true, using the same lowercase names as the
     * public setters.
     */
    final void setAdStateValue(java.lang.String newAdState) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.adState;
          this.adState = newAdState;
          _changes.firePropertyChange("adstate", oldValue, newAdState);
       } else {
          this.adState = newAdState;
       }
    }



    //*******************************************************************
    // Name: _setBusy  AccessScope: protected
    //*******************************************************************
    protected final void _setBusy(boolean b)
    {
      // Only delegates to the base class. Each action's finally block calls it with false, so the
      // busy state clears on success and on failure alike.
      super._setBusy(b);
     }


    /**
     * Same pattern as setAdStateValue; retrieve49 calls it for result column 6.
     */
    final void setCityValue(java.lang.String newCity) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.city;
          this.city = newCity;
          _changes.firePropertyChange("city", oldValue, newCity);
       } else {
          this.city = newCity;
       }
    }



    /**
     * Same pattern; retrieve49 calls it for result column 3.
     */
    final void setCompanyValue(java.lang.String newCompany) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.company;
          this.company = newCompany;
          _changes.firePropertyChange("company", oldValue, newCompany);
       } else {
          this.company = newCompany;
       }
    }



    final void setCountryValue(java.lang.String newCountry) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.country;
          this.country = newCountry;
          _changes.firePropertyChange("country", oldValue, newCountry);
       } else {
          this.country = newCountry;
       }
    }



    /**
     * Fires under the property name e_mail, the column name in lower case, and not under eMail.
     */
    final void setEMailValue(java.lang.String newEMail) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.eMail;
          this.eMail = newEMail;
          _changes.firePropertyChange("e_mail", oldValue, newEMail);
       } else {
          this.eMail = newEMail;
       }
    }



    final void setExtensionValue(java.lang.String newExtension) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.extension;
          this.extension = newExtension;
          _changes.firePropertyChange("extension", oldValue, newExtension);
       } else {
          this.extension = newExtension;
       }
    }



    final void setFaxValue(java.lang.String newFax) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.fax;
          this.fax = newFax;
          _changes.firePropertyChange("fax", oldValue, newFax);
       } else {
          this.fax = newFax;
       }
    }


    /**
     * Changes the first name inside the current key object in place, without touching this
     * record's dirtyFlags. The next retrieve, update or delete then uses the new first name in its
     * WHERE clause, and update40 marks every attribute dirty if the key object reports itself
     * modified.
     */
    final void setDataIdFirstName(String firstName)
    {
        dataId.setFirstName(firstName);
    }



    final void setFonctionValue(java.lang.String newFonction) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.fonction;
          this.fonction = newFonction;
          _changes.firePropertyChange("fonction", oldValue, newFonction);
       } else {
          this.fonction = newFonction;
       }
    }


    /**
     * Changes the name inside the current key object in place. Like setDataIdFirstName, it changes
     * which row later statements target, not which row this object was loaded from.
     */
    final void setDataIdName(String name)
    {
        dataId.setName(name);
    }



    final void setStreetAddressValue(java.lang.String newStreetAddress) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.streetAddress;
          this.streetAddress = newStreetAddress;
          _changes.firePropertyChange("streetaddress", oldValue, newStreetAddress);
       } else {
          this.streetAddress = newStreetAddress;
       }
    }



    final void setTel1Value(java.lang.String newTel1) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.tel1;
          this.tel1 = newTel1;
          _changes.firePropertyChange("tel1", oldValue, newTel1);
       } else {
          this.tel1 = newTel1;
       }
    }



    final void setTel2Value(java.lang.String newTel2) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.tel2;
          this.tel2 = newTel2;
          _changes.firePropertyChange("tel2", oldValue, newTel2);
       } else {
          this.tel2 = newTel2;
       }
    }



    final void setTypeValue(java.lang.String newType) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.type;
          this.type = newType;
          _changes.firePropertyChange("type", oldValue, newType);
       } else {
          this.type = newType;
       }
    }



    final void setZipCodeValue(java.lang.String newZipCode) {
       if (this._sendingAttributeEvents == true) {
          java.lang.String oldValue = this.zipCode;
          this.zipCode = newZipCode;
          _changes.firePropertyChange("zipcode", oldValue, newZipCode);
       } else {
          this.zipCode = newZipCode;
       }
    }



/*****
 * Method:    add()
*/
public final void insert()
{
  //
  // Execute in background if necessary

  if (_onBackground() || !isAsynchronous())
  {
   // This is the actual method.
   try {
       // insert runs inline when it is already on the background thread or when the object is
       // synchronous. Otherwise it posts add() and returns at once without touching the database.
       // A missing datastore throws before any statement is prepared.
       if (this.getCurrentDatastore() == null)
             throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
       // The column order is type, name, firstname, then the other twelve attributes, the same
       // order as getAttributes. The bindings advance pc in exactly this sequence, so the fifteen
       // parameters must be set in this order.
       _stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + schemaPrefix + "\"TPERSON\" (" +
                   "                   \"TYPE\"," +
                   "                   \"NAME\"," +
                   "                   \"FIRSTNAME\"," +
                   "                   \"FONCTION\"," +
                   "                   \"COMPANY\"," +
                   "                   \"STREETADDRESS\"," +
                   "                   \"ZIPCODE\"," +
                   "                   \"CITY\"," +
                   "                   \"ADSTATE\"," +
                   "                   \"COUNTRY\"," +
                   "                   \"E_MAIL\"," +
                   "                   \"TEL1\"," +
                   "                   \"TEL2\"," +
                   "                   \"FAX\"," +
                   "                   \"EXTENSION\" )" +
                   "           VALUES (?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?," +
                   "                   ?) " );
     // Every column is bound regardless of dirtyFlags, so an insert writes the whole record, with
     // NULL for unset attributes.
     int pc = 1;  // parameter position counter
         if (type == null) {
           _stmt.setNull(pc++, java.sql.Types.CHAR);
         } else {
           if (type.length() > 1)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
         _stmt.setObject(pc++, type, java.sql.Types.CHAR);
       }
         // The key parts are mandatory for an insert too: a null NAME or FIRSTNAME throws instead
         // of being bound as NULL.
         if (dataId.getName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
         if (dataId.getName().length() > 40)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
         _stmt.setObject(pc++, dataId.getName(), java.sql.Types.VARCHAR);
         if (dataId.getFirstName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
         if (dataId.getFirstName().length() > 30)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
         _stmt.setObject(pc++, dataId.getFirstName(), java.sql.Types.VARCHAR);
         if (fonction == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (fonction.length() > 60)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fonction");
         _stmt.setObject(pc++, fonction, java.sql.Types.VARCHAR);
       }
         if (company == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (company.length() > 60)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "company");
         _stmt.setObject(pc++, company, java.sql.Types.VARCHAR);
       }
         if (streetAddress == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (streetAddress.length() > 70)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "streetaddress");
         _stmt.setObject(pc++, streetAddress, java.sql.Types.VARCHAR);
       }
         if (zipCode == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (zipCode.length() > 10)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "zipcode");
         _stmt.setObject(pc++, zipCode, java.sql.Types.VARCHAR);
       }
         if (city == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (city.length() > 30)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "city");
         _stmt.setObject(pc++, city, java.sql.Types.VARCHAR);
       }
         if (adState == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (adState.length() > 30)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "adstate");
         _stmt.setObject(pc++, adState, java.sql.Types.VARCHAR);
       }
         if (country == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (country.length() > 30)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "country");
         _stmt.setObject(pc++, country, java.sql.Types.VARCHAR);
       }
         if (eMail == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (eMail.length() > 70)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "e_mail");
         _stmt.setObject(pc++, eMail, java.sql.Types.VARCHAR);
       }
         if (tel1 == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (tel1.length() > 20)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel1");
         _stmt.setObject(pc++, tel1, java.sql.Types.VARCHAR);
       }
         if (tel2 == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (tel2.length() > 20)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel2");
         _stmt.setObject(pc++, tel2, java.sql.Types.VARCHAR);
       }
         if (fax == null) {
           _stmt.setNull(pc++, java.sql.Types.VARCHAR);
         } else {
           if (fax.length() > 20)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fax");
         _stmt.setObject(pc++, fax, java.sql.Types.VARCHAR);
       }
         if (extension == null) {
           // pc is 15 here, and the last parameter uses it without increment.
           _stmt.setNull(pc, java.sql.Types.VARCHAR);
         } else {
           if (extension.length() > 6)
             throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
         _stmt.setObject(pc, extension, java.sql.Types.VARCHAR);
       }
       int rowcount = -1;
       rowcount = _stmt.executeUpdate();
       // One inserted row is success; any other count raises DAException after the statement is
       // closed.
       if (rowcount == 0) {
         _stmt.close();
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
       } else if (rowcount > 1) {
         _stmt.close();
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
       } else {
          _stmt.close();
       }
     }
     catch (java.sql.SQLException e)
     {
         // The SQLException is wrapped under the action name add(), not insert, matching the
         // string used for dispatch.
         throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", e);
     }
     finally
     {
         try {
           if (_stmt != null)
             _stmt.close();
         } catch (java.sql.SQLException e) {
           throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", e);
         }
         _stmt = null;
         _setBusy(false);
     }
     // Mark as not modified and fire the event
    setModified(false);
    // Only a successful insert reaches here. setModified(false) has cleared dirtyFlags, so a
    // following update() throws NO_CHANGES_MADE until something is edited.
    _poSupport.fireUpdateComplete("add()", null);
     return;
  } else {
     // Otherwise run it on the background thread.
     _putOnBackgroundThread("add()" , new Object[0]);
     // On this branch the caller gets no result and no exception from the database work, because
     // none has run yet.
     return;
   }
 }


  /**
   * Builds a new record around dataId.clone() and this object's own datastore from
   * getObjectsDatastore, not the shared or application one, then copies the thirteen attribute
   * references directly, so no events fire. Strings are immutable and fields are only reassigned,
   * so neither record's values change through the other. The copy starts with its own all-false
   * dirtyFlags array rather than this object's flags.
   */
  public final Object clone()
  {

     PersonRecord2 newVO = null;

     newVO = new PersonRecord2((PersonNameId3)dataId.clone(), this.getObjectsDatastore());
     newVO.type = type;
     newVO.fonction = fonction;
     newVO.company = company;
     newVO.streetAddress = streetAddress;
     newVO.zipCode = zipCode;
     newVO.city = city;
     newVO.adState = adState;
     newVO.country = country;
     newVO.eMail = eMail;
     newVO.tel1 = tel1;
     newVO.tel2 = tel2;
     newVO.fax = fax;
     newVO.extension = extension;

     return newVO;
  }


/*****
 * Method:    delete()
*/
public final void delete40()
{
  //
  // Execute in background if necessary

  if (_onBackground() || !isAsynchronous())
  {
   // This is the actual method.
  try {
    // delete removes the row that matches the current key. The object's fields are left as they
    // were, and only its flags are cleared on success.
    if (this.getCurrentDatastore() == null)
             throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
       // Two placeholders, NAME then FIRSTNAME, bound below from the current key.
       _stmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + schemaPrefix + "\"TPERSON\" WHERE " +
                   "             \"NAME\" = ? AND " +
                   "             \"FIRSTNAME\" = ? " );
     int pc = 1;  // parameter position counter
         if (dataId.getName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
         if (dataId.getName().length() > 40)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
         // The first name goes in parameter 2 via pc without increment, since it is the last
         // parameter.
         _stmt.setObject(pc++, dataId.getName(), java.sql.Types.VARCHAR);
         if (dataId.getFirstName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
         if (dataId.getFirstName().length() > 30)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
         _stmt.setObject(pc, dataId.getFirstName(), java.sql.Types.VARCHAR);
       int rowcount = -1;
       rowcount = _stmt.executeUpdate();
       // Exactly one deleted row is success. Zero rows, for example after the row was already
       // deleted, raises METHOD_AFFCTD_NOROWS.
       if (rowcount == 0) {
         _stmt.close();
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
       } else if (rowcount > 1) {
         _stmt.close();
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
       } else {
          _stmt.close();
       }
     }
     catch (java.sql.SQLException e)
     {
         // The SQLException is wrapped with the action name delete().
         throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", e);
     }
     finally
     {
         try {
           if (_stmt != null)
             _stmt.close();
         } catch (java.sql.SQLException e) {
           throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", e);
         }
         _stmt = null;
         _setBusy(false);
     }
     // Mark as not modified and fire the event
     setModified(false);
     // Fires an update-complete event named delete(), the same event type used by add and by both
     // updates; retrieve49 fires a retrieve-complete event instead.
     _poSupport.fireUpdateComplete("delete()", null);
     return;
 }
 else
  // Otherwise run it on the background thread.
     _putOnBackgroundThread("delete()" , new Object[0]);
 }


  /**
   * Two records are equal when the other object is a PersonRecord2 with an equal key and every
   * attribute is pairwise equal. Two nulls count as equal, and null against non-null counts as
   * different. A null argument fails the instanceof test and returns false.
   */
  public final boolean equals(Object inObj) {

    if (!(inObj instanceof PersonRecord2))
      return false;

    PersonRecord2 vo = (PersonRecord2)inObj;

      // The key is compared first through PersonNameId3.equals, so records with different keys are
      // unequal even when all attributes match.
      if (!dataId.equals(vo.dataId))
        return false;
    // Compare each attribute: identical references match, otherwise both must be non-null and equal
     if (this.type != vo.type) {
      // Example: type null here and "P" there differ by reference and then fail this null test.
      // Two null values pass the reference test and skip the block altogether.
      if (this.type == null || vo.type == null)
        return false;
      if (type.equals(vo.type) == false) {
        return false;
      }
     }
     if (this.fonction != vo.fonction) {
      if (this.fonction == null || vo.fonction == null)
        return false;
      if (fonction.equals(vo.fonction) == false) {
        return false;
      }
     }
     if (this.company != vo.company) {
      if (this.company == null || vo.company == null)
        return false;
      if (company.equals(vo.company) == false) {
        return false;
      }
     }
     if (this.streetAddress != vo.streetAddress) {
      if (this.streetAddress == null || vo.streetAddress == null)
        return false;
      if (streetAddress.equals(vo.streetAddress) == false) {
        return false;
      }
     }
     if (this.zipCode != vo.zipCode) {
      if (this.zipCode == null || vo.zipCode == null)
        return false;
      if (zipCode.equals(vo.zipCode) == false) {
        return false;
      }
     }
     if (this.city != vo.city) {
      if (this.city == null || vo.city == null)
        return false;
      if (city.equals(vo.city) == false) {
        return false;
      }
     }
     if (this.adState != vo.adState) {
      if (this.adState == null || vo.adState == null)
        return false;
      if (adState.equals(vo.adState) == false) {
        return false;
      }
     }
     if (this.country != vo.country) {
      if (this.country == null || vo.country == null)
        return false;
      if (country.equals(vo.country) == false) {
        return false;
      }
     }
     if (this.eMail != vo.eMail) {
      if (this.eMail == null || vo.eMail == null)
        return false;
      if (eMail.equals(vo.eMail) == false) {
        return false;
      }
     }
     if (this.tel1 != vo.tel1) {
      if (this.tel1 == null || vo.tel1 == null)
        return false;
      if (tel1.equals(vo.tel1) == false) {
        return false;
      }
     }
     if (this.tel2 != vo.tel2) {
      if (this.tel2 == null || vo.tel2 == null)
        return false;
      if (tel2.equals(vo.tel2) == false) {
        return false;
      }
     }
     if (this.fax != vo.fax) {
      if (this.fax == null || vo.fax == null)
        return false;
      if (fax.equals(vo.fax) == false) {
        return false;
      }
     }
     if (this.extension != vo.extension) {
      if (this.extension == null || vo.extension == null)
        return false;
      if (extension.equals(vo.extension) == false) {
        return false;
      }
     }

    // Reached only when the key and all thirteen attributes have matched.
    return true;
  }


  public final java.lang.String getAdState() {
    return this.adState;
  }


  /**
   * Returns a new fifteen-element array on each call: type, name, first name, then the remaining
   * twelve attributes, matching the INSERT column order. Writing into the array does not change
   * the record.
   */
  public final Object[] getAttributes() {
    return new Object[] {type, dataId.getName(), dataId.getFirstName(), fonction, company, streetAddress, zipCode, city, adState, country, eMail, tel1, tel2, fax, extension };
  }


  /**
   * Same values and order as getAttributes, typed as String[].
   */
  public final String[] getAttributeStrings() {
    return new String[] {type, dataId.getName(), dataId.getFirstName(), fonction, company, streetAddress, zipCode, city, adState, country, eMail, tel1, tel2, fax, extension };
  }


  public final java.lang.String getCity() {
    return this.city;
  }


  public final java.lang.String getCompany() {
    return this.company;
  }


  public final java.lang.String getCountry() {
    return this.country;
  }

  /**
   * Resolution order: the static shared datastore, then the one this object was constructed with,
   * then DatastoreJDBC.getApplicationDatastore(). Example: with a shared datastore set, a record
   * built with its own ds still uses the shared one. A null result makes every action throw
   * NO_CONNECT_EXIST.
   */
  public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
    if (sharedDatastore != null)
      return sharedDatastore;
    else if (this.getObjectsDatastore() != null)
      return this.getObjectsDatastore();
    else return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
  }

  /**
   * Returns the live key object, so changes made through it affect which row later statements
   * target.
   */
  public final PersonNameId3 getDataId() {
    return this.dataId;
  }

    /**
     * Returns null unless setSharedDatastore was given one.
     */
    public static com.ibm.ivj.eab.dab.DatastoreJDBC getSharedDatastore() {
       return sharedDatastore;
    }

  public final java.lang.String getEMail() {
    return this.eMail;
  }


  public final java.lang.String getExtension() {
    return this.extension;
  }


  public final java.lang.String getFax() {
    return this.fax;
  }


  /**
   * Name and first name are read from the key object, so they follow replaceDataId and the
   * setDataId... methods.
   */
  public final java.lang.String getFirstName() {
    return this.dataId.getFirstName();
  }


  public final java.lang.String getFonction() {
    return this.fonction;
  }


  public final java.lang.String getName() {
    return this.dataId.getName();
  }


  /**
   * Returns the same key object as getDataId, typed as the base class's id type.
   */
  public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
    return this.dataId;
  }

    /**
     * Returns the normalized prefix, which is empty or ends in a dot.
     */
    public static java.lang.String getSchemaPrefix() {
        return schemaPrefix;
    }

  public final java.lang.String getStreetAddress() {
    return this.streetAddress;
  }


  public final java.lang.String getTel1() {
    return this.tel1;
  }


  public final java.lang.String getTel2() {
    return this.tel2;
  }


  public final java.lang.String getType() {
    return this.type;
  }


  public final java.lang.String getZipCode() {
    return this.zipCode;
  }


  /**
   * Always true, because the constructor installs a key on every record.
   */
  public final boolean hasDataId() {
    return true;
  }


  /**
   * Reports a change when either the base class's modified flag or the key object's is set, so
   * changes recorded by the key object count even when this class set no attribute flag.
   */
  public final boolean isModified() {
    if (super.isModified() || dataId.isModified())
     return true;
    return false;
  }


  /**
   * Always false, so all actions are available on every record.
   */
  public final boolean isReadOnly() {
    return false;
  }



/*****
 * Method:    retrieve()
*/
public final void retrieve49()
{
    // retrieve loads the thirteen attributes of the row whose NAME and FIRSTNAME equal the current
    // key. It overwrites the in-memory values, so unsaved edits are lost.
    if (_onBackground() || !isAsynchronous())
  {
    try {
          if (this.getCurrentDatastore() == null)
             throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
         // The selected columns follow field order, so result index n holds the attribute whose
         // dirty flag is n - 1.
         _stmt = this.getCurrentDatastore().getConnection().prepareStatement("SELECT              \"TYPE\",             \"FONCTION\",             \"COMPANY\",             \"STREETADDRESS\",             \"ZIPCODE\",             \"CITY\",             \"ADSTATE\",             \"COUNTRY\",             \"E_MAIL\",             \"TEL1\",             \"TEL2\",             \"FAX\",             \"EXTENSION\"         FROM " + schemaPrefix + "\"TPERSON\" WHERE " +
                    "             \"NAME\" = ? AND " +
                    "             \"FIRSTNAME\" = ? " );
     // The key is checked and bound exactly as in delete40.
     int pc = 1;  // parameter position counter
         if (dataId.getName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
         if (dataId.getName().length() > 40)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
         _stmt.setObject(pc++, dataId.getName(), java.sql.Types.VARCHAR);
         if (dataId.getFirstName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
         if (dataId.getFirstName().length() > 30)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
         _stmt.setObject(pc, dataId.getFirstName(), java.sql.Types.VARCHAR);
       java.sql.ResultSet r;
       // Only the first row is read. A missing row closes the statement and throws
       // METHOD_NO_RESULTS, and the fields keep their previous values.
       if ((r = _stmt.executeQuery()).next() == false) {
         _stmt.close();
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
       } else {
         // Fields are set through the ...Value setters, which leave dirtyFlags untouched. After
         // each getString, wasNull reports whether the column held SQL NULL, and the field is set
         // to null in that case.
         this.setTypeValue(r.getString(1));
                    if (r.wasNull())
                    {
                       this.setTypeValue(null);
                    }
                    this.setFonctionValue(r.getString(2));
                    if (r.wasNull())
                    {
                       this.setFonctionValue(null);
                    }
                    this.setCompanyValue(r.getString(3));
                    if (r.wasNull())
                    {
                       this.setCompanyValue(null);
                    }
                    this.setStreetAddressValue(r.getString(4));
                    if (r.wasNull())
                    {
                       this.setStreetAddressValue(null);
                    }
                    this.setZipCodeValue(r.getString(5));
                    if (r.wasNull())
                    {
                       this.setZipCodeValue(null);
                    }
                    this.setCityValue(r.getString(6));
                    if (r.wasNull())
                    {
                       this.setCityValue(null);
                    }
                    this.setAdStateValue(r.getString(7));
                    if (r.wasNull())
                    {
                       this.setAdStateValue(null);
                    }
                    this.setCountryValue(r.getString(8));
                    if (r.wasNull())
                    {
                       this.setCountryValue(null);
                    }
                    this.setEMailValue(r.getString(9));
                    if (r.wasNull())
                    {
                       this.setEMailValue(null);
                    }
                    this.setTel1Value(r.getString(10));
                    if (r.wasNull())
                    {
                       this.setTel1Value(null);
                    }
                    this.setTel2Value(r.getString(11));
                    if (r.wasNull())
                    {
                       this.setTel2Value(null);
                    }
                    this.setFaxValue(r.getString(12));
                    if (r.wasNull())
                    {
                       this.setFaxValue(null);
                    }
                    this.setExtensionValue(r.getString(13));
                    if (r.wasNull())
                    {
                       this.setExtensionValue(null);
                    }
         _stmt.close();
       }

      }
        catch (java.sql.SQLException e)
      {
        // The SQLException is wrapped with the action name retrieve().
        throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", e);
      }
        finally
      {
        try {
          if (_stmt != null)
            _stmt.close();
        } catch (java.sql.SQLException e) {
          throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", e);
        }
        _stmt = null;
        _setBusy(false);
      }

      // Clears the modified state and all dirtyFlags, including flags set by edits made before the
      // retrieve, since the loaded values now stand for the row. Only a successful read reaches
      // here.
      setModified(false);
      _poSupport.fireRetrieveComplete("retrieve()", null);
  }
        else
           // Otherwise run it on the background thread.
           _putOnBackgroundThread("retrieve()" , new Object[0]);

        // Both branches end here. When the action was posted to the background, nothing has been
        // read yet on return.
        return;
}


  /**
   * Each public setter records the old value, sets this attribute's dirty flag (adState is index
   * 6), stores the value, marks the record modified and passes the old and new values to
   * _changes.firePropertyChange. A null value is accepted and is bound as SQL NULL on the next
   * update.
   */
  public final void setAdState(java.lang.String adState) {
    java.lang.String oldValue = this.adState;
    dirtyFlags[6] = true;
    this.adState = adState;
    setModified(true);
    _changes.firePropertyChange("adstate", oldValue, adState);
  }

  /**
   * Sets every attribute flag, so the next generated UPDATE covers all thirteen columns. update40
   * and update(dataId) call it when the key object reports itself modified.
   */
  private void markAllDirty() {
     for (int i = 0; i < dirtyFlags.length; i++) {
        dirtyFlags[i] = true;
     }
  }

  /**
   * city uses flag index 5.
   */
  public final void setCity(java.lang.String city) {
    java.lang.String oldValue = this.city;
    dirtyFlags[5] = true;
    this.city = city;
    setModified(true);
    _changes.firePropertyChange("city", oldValue, city);
  }


  /**
   * company uses flag index 2.
   */
  public final void setCompany(java.lang.String company) {
    java.lang.String oldValue = this.company;
    dirtyFlags[2] = true;
    this.company = company;
    setModified(true);
    _changes.firePropertyChange("company", oldValue, company);
  }


  /**
   * country uses flag index 7.
   */
  public final void setCountry(java.lang.String country) {
    java.lang.String oldValue = this.country;
    dirtyFlags[7] = true;
    this.country = country;
    setModified(true);
    _changes.firePropertyChange("country", oldValue, country);
  }

/**
 * Swaps the key object and retargets the adapter before firing events, so listeners that query the
 * record see the new key. It marks the record modified and sets every flag in the new key's own
 * dirtyFlags, then fires dataId, name and firstname changes with their old and new values.
 */
private void replaceDataId(PersonNameId3 newDataId) {
    if (newDataId == null)
        throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");

    // oldDataId is non-null because the constructor always installs a key.
    PersonNameId3 oldDataId = dataId;
    dataId = newDataId;
    dataIdAdapter.setSource(dataId);
    setModified(true);
    // Mark all fields of the DataId dirty when it is replaced
    for (int i = 0; i < dataId.dirtyFlags.length; i++) {
        dataId.dirtyFlags[i] = true;
    }
    firePropertyChange("dataId", oldDataId, newDataId);
    firePropertyChange("name", oldDataId.getName(), newDataId.getName());
    firePropertyChange("firstname", oldDataId.getFirstName(), newDataId.getFirstName());
  }

    /**
     * Applies to every record at once. Passing null restores the per-object and application
     * datastore lookup.
     */
    public static void setSharedDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC aSharedDatastore) {
       sharedDatastore = aSharedDatastore;
    }

  /**
   * eMail uses flag index 8 and the property name e_mail.
   */
  public final void setEMail(java.lang.String eMail) {
    java.lang.String oldValue = this.eMail;
    dirtyFlags[8] = true;
    this.eMail = eMail;
    setModified(true);
    _changes.firePropertyChange("e_mail", oldValue, eMail);
  }


  /**
   * extension uses flag index 12, the last attribute.
   */
  public final void setExtension(java.lang.String extension) {
    java.lang.String oldValue = this.extension;
    dirtyFlags[12] = true;
    this.extension = extension;
    setModified(true);
    _changes.firePropertyChange("extension", oldValue, extension);
  }


  /**
   * fax uses flag index 11.
   */
  public final void setFax(java.lang.String fax) {
    java.lang.String oldValue = this.fax;
    dirtyFlags[11] = true;
    this.fax = fax;
    setModified(true);
    _changes.firePropertyChange("fax", oldValue, fax);
  }


  /**
   * Delegates to the key object's setSecondary without changing this record's flags or modified
   * state.
   */
  public final void setDataIdSecondary(String second)
  {
    dataId.setSecondary(second);
  }



  /**
   * fonction uses flag index 1.
   */
  public final void setFonction(java.lang.String fonction) {
    java.lang.String oldValue = this.fonction;
    dirtyFlags[1] = true;
    this.fonction = fonction;
    setModified(true);
    _changes.firePropertyChange("fonction", oldValue, fonction);
  }

  /**
   * Clearing (false) also resets the key's modified state and every attribute flag; each
   * successful action relies on this to start the next round of edits clean. Setting true leaves
   * the flags alone, so flags set by earlier setters accumulate until the next clear.
   */
  public final void setModified(boolean m) {
      if (!m) {
          dataId.setModified(false);
          for (int i = 0; i < dirtyFlags.length; i++) {
              dirtyFlags[i] = false;
          }
      }
      super.setModified(m);
  }


  /**
   * Delegates to the key object's setTertiary without changing this record's flags or modified
   * state.
   */
  public final void setDataIdTertiary(String third)
  {
    dataId.setTertiary(third);
  }



  /**
   * Casts to PersonNameId3, so any other PODataId throws ClassCastException. A null passes the
   * cast, and replaceDataId then rejects it with CANT_SET_DATAID_NULL.
   */
  public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId newObjectDataId) {
     this.replaceDataId((PersonNameId3)newObjectDataId);
  }

    /**
     * Normalizes the prefix so it can be concatenated directly before the table name. null becomes
     * "", while "" and values ending in a dot are kept as given, and anything else gets a dot
     * appended. Example: "HR" becomes "HR.", giving HR."TPERSON" in the SQL. The value is static,
     * so it applies to all records.
     */
    public static void setSchemaPrefix(java.lang.String newSchemaPrefix) {
     if (newSchemaPrefix == null)
       schemaPrefix = "";
     else {
         if (newSchemaPrefix.equals("") || newSchemaPrefix.endsWith("."))
            schemaPrefix = newSchemaPrefix;
         else
            schemaPrefix = newSchemaPrefix + ".";
     }
    }

  /**
   * streetAddress uses flag index 3 and the property name streetaddress.
   */
  public final void setStreetAddress(java.lang.String streetAddress) {
    java.lang.String oldValue = this.streetAddress;
    dirtyFlags[3] = true;
    this.streetAddress = streetAddress;
    setModified(true);
    _changes.firePropertyChange("streetaddress", oldValue, streetAddress);
  }


  /**
   * tel1 uses flag index 9.
   */
  public final void setTel1(java.lang.String tel1) {
    java.lang.String oldValue = this.tel1;
    dirtyFlags[9] = true;
    this.tel1 = tel1;
    setModified(true);
    _changes.firePropertyChange("tel1", oldValue, tel1);
  }


  /**
   * tel2 uses flag index 10.
   */
  public final void setTel2(java.lang.String tel2) {
    java.lang.String oldValue = this.tel2;
    dirtyFlags[10] = true;
    this.tel2 = tel2;
    setModified(true);
    _changes.firePropertyChange("tel2", oldValue, tel2);
  }


  /**
   * type uses flag index 0, the first attribute.
   */
  public final void setType(java.lang.String type) {
    java.lang.String oldValue = this.type;
    dirtyFlags[0] = true;
    this.type = type;
    setModified(true);
    _changes.firePropertyChange("type", oldValue, type);
  }


  /**
   * zipCode uses flag index 4 and the property name zipcode.
   */
  public final void setZipCode(java.lang.String zipCode) {
    java.lang.String oldValue = this.zipCode;
    dirtyFlags[4] = true;
    this.zipCode = zipCode;
    setModified(true);
    _changes.firePropertyChange("zipcode", oldValue, zipCode);
  }


  /**
   * Uses a dot as the separator.
   */
  public final java.lang.String toString() {
    return toString(".");
  }


  /**
   * Joins the fifteen values in getAttributes order with s between them and none after the last.
   * String concatenation prints null attributes as "null". For example, type "X", name "N", first
   * name "F" and everything else null give "X.N.F" followed by twelve ".null" groups.
   */
  public final java.lang.String toString(String s) {
    StringBuilder toStringSB = new StringBuilder();
    toStringSB.append(this.type + s);
    toStringSB.append(this.dataId.getName() + s);
    toStringSB.append(this.dataId.getFirstName() + s);
    toStringSB.append(this.fonction + s);
    toStringSB.append(this.company + s);
    toStringSB.append(this.streetAddress + s);
    toStringSB.append(this.zipCode + s);
    toStringSB.append(this.city + s);
    toStringSB.append(this.adState + s);
    toStringSB.append(this.country + s);
    toStringSB.append(this.eMail + s);
    toStringSB.append(this.tel1 + s);
    toStringSB.append(this.tel2 + s);
    toStringSB.append(this.fax + s);
    toStringSB.append(this.extension);
    return toStringSB.toString();
  }

  /**
  * Generates the UPDATE statements for the TPERSON table from the dirty flags.
  **/

   static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = 
    new com.ibm.ivj.eab.dab.DASQLGenerator("TPERSON", new String[] { "NAME", "FIRSTNAME" }, 
                        new String[] { "TYPE", "FONCTION", "COMPANY", "STREETADDRESS", "ZIPCODE", "CITY", "ADSTATE", "COUNTRY", "E_MAIL", "TEL1", "TEL2", "FAX", "EXTENSION" }, 
                        new String[] { "NAME", "FIRSTNAME" }, null);
/*****
 * Method:    update()
*/
public final void update40()
{
  //
  // Execute in background if necessary
  if (_onBackground() || !isAsynchronous()) {
   // This is the actual method.
  try {
     // update() runs only on a modified record. NO_CHANGES_MADE is thrown inside the try, so the
     // finally block still clears the busy state.
     if (this.getCurrentDatastore() == null)
             throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
       if (!this.isModified())
             throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
       // If the DataId has been changed, all fields must be dirty before update to persist.
       if (dataId.isModified())
          this.markAllDirty();
         // genUpdate builds the SQL from the prefix and the flags. The binding assumes the flagged
         // attributes come first in index order, followed by NAME and FIRSTNAME. Example: with
         // only city (5) and fax (11) flagged, city is parameter 1, fax 2, name 3 and first name
         // 4.
         _stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, dirtyFlags));
       int pc = 1;  // parameter position counter
           if (dirtyFlags[0]) {
             if (this.type == null) {
            _stmt.setNull(pc++, java.sql.Types.CHAR);
             } else {
               if (this.type.length() > 1)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
              _stmt.setObject(pc++, this.type, java.sql.Types.CHAR);
             }
           }
           if (dirtyFlags[1]) {
             if (this.fonction == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.fonction.length() > 60)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fonction");
              _stmt.setObject(pc++, this.fonction, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[2]) {
             if (this.company == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.company.length() > 60)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "company");
              _stmt.setObject(pc++, this.company, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[3]) {
             if (this.streetAddress == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.streetAddress.length() > 70)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "streetaddress");
              _stmt.setObject(pc++, this.streetAddress, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[4]) {
             if (this.zipCode == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.zipCode.length() > 10)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "zipcode");
              _stmt.setObject(pc++, this.zipCode, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[5]) {
             if (this.city == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.city.length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "city");
              _stmt.setObject(pc++, this.city, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[6]) {
             if (this.adState == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.adState.length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "adstate");
              _stmt.setObject(pc++, this.adState, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[7]) {
             if (this.country == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.country.length() > 30)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "country");
              _stmt.setObject(pc++, this.country, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[8]) {
             if (this.eMail == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.eMail.length() > 70)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "e_mail");
              _stmt.setObject(pc++, this.eMail, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[9]) {
             if (this.tel1 == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.tel1.length() > 20)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel1");
              _stmt.setObject(pc++, this.tel1, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[10]) {
             if (this.tel2 == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.tel2.length() > 20)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "tel2");
              _stmt.setObject(pc++, this.tel2, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[11]) {
             if (this.fax == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.fax.length() > 20)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "fax");
              _stmt.setObject(pc++, this.fax, java.sql.Types.VARCHAR);
             }
           }
           if (dirtyFlags[12]) {
             if (this.extension == null) {
            _stmt.setNull(pc++, java.sql.Types.VARCHAR);
             } else {
               if (this.extension.length() > 6)
                 throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
              _stmt.setObject(pc++, this.extension, java.sql.Types.VARCHAR);
             }
           }
             // The WHERE key comes from the current key object, so a key changed in place is what
             // locates the row here.
             if (this.dataId.getName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
         if (this.dataId.getName().length() > 40)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
         _stmt.setObject(pc++, this.dataId.getName(), java.sql.Types.VARCHAR);
         if (this.dataId.getFirstName() == null)
           throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
         if (this.dataId.getFirstName().length() > 30)
           throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
         _stmt.setObject(pc, this.dataId.getFirstName(), java.sql.Types.VARCHAR);
       int rowcount = -1;
       rowcount = _stmt.executeUpdate();
       // Unlike the other actions, these branches do not close the statement; the finally block
       // closes it on every path.
       if (rowcount == 0) {
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
       } else if (rowcount > 1) {
         throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
       }
     }
     catch (java.sql.SQLException e)
     {
         // The SQLException is wrapped with the action name update().
         throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", e);
     }
     finally
     {
         try {
           if (_stmt != null)
             _stmt.close();
         } catch (java.sql.SQLException e) {
           throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", e);
         };
         _stmt = null;
         _setBusy(false);
     }
     // Mark as not modified and fire the event
     setModified(false);
     // Reached only after a single-row update. The flags were cleared just before, so listeners
     // see a record with no pending edits.
     _poSupport.fireUpdateComplete("update()", null);
     return;
 }
 else
  // Otherwise run it on the background thread.
     _putOnBackgroundThread("update()" , null);
 }


  /**
   * Never null after construction, and replaced only through replaceDataId, which keeps
   * dataIdAdapter in step.
   */
  private PersonNameId3 dataId;

  /**
   * Forwards the key object's property changes to this record; replaceDataId points it at each new
   * key.
   */
  private com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;

  /**
   * One flag per non-key attribute, from index 0 for type through 12 for extension, in the order
   * of the column list given to sqlGenerator. Public setters set single flags, markAllDirty sets
   * them all and setModified(false) clears them all. update40 and update(dataId) bind only flagged
   * columns.
   */
  boolean[] dirtyFlags = new boolean[] { false, false, false, false, false, false, false, false, false, false, false, false, false };
}
