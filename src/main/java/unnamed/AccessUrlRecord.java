/*
 * Maps one row of the TACCES table, optionally behind a schema-style tablePrefix, to a persistent
 * object whose key lives in an ElemKeyId3 and whose data columns are acckey and urlnm. add13,
 * retrieve14, delete14, update12 and the updateAll() and update(dataId) branches of _executeAction
 * each follow the same steps. They prepare a JDBC statement on the datastore chosen by
 * getCurrentDatastore, validate and bind values, and insist on one affected row (for retrieve14,
 * at least one result row). They then close the statement, clear the busy and modified state, and
 * fire a completion event. When the object is asynchronous and not already on its background
 * thread, an operation instead hands _putOnBackgroundThread an action name matching a branch of
 * _executeAction. The static datastore and tablePrefix are shared by every instance.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 *<b>Direct access persistent object for one row of the TACCES table.</b>
 *
 *<p>
 *
 *<b>Persistent Object Attributes:</b><p>
 *<pre>
 *String <i>primkey</i>;
 *String <i>acckey</i>;
 *String <i>urlnm</i>;
 *</pre>
 *
 *<p>
 *
 *<b>Operations and SQL Generated</b>
 *<p>
 *The following operations are available:<p>
 *
 *<b>         <i>add()</i>:</b>
 *<pre>
 *INSERT INTO xxxxTACCES (
 *            PRIMKEY,
 *            ACCKEY,
 *            URLNM )
 *VALUES (?,
 *     ?,
 *     ?)
 *</pre>
 *<p>
 *
 *<b>         <i>delete()</i>:</b>
 *<pre>
 *DELETE FROM xxxxTACCES WHERE 
 *      PRIMKEY = ?
 *</pre>
 *<p>
 *
 *<b>         <i>retrieve()</i>:</b>
 *<pre>
 *SELECT              ACCKEY,             URLNM
 *     FROM xxxxTACCES WHERE 
 *      PRIMKEY = ?
 *</pre>
 *<p>
 *
 *<b>         <i>updateAll()</i>:</b>
 *<pre>
 *UPDATE xxxxTACCES SET 
 *            ACCKEY = ?,
 *            URLNM = ?
 * WHERE 
 *      PRIMKEY = ?
 *</pre>
 *<p>
 *
 *<hr>
 *
 */




public final class AccessUrlRecord extends PersistentObject 
                                  
  implements Serializable, Cloneable
{
  
  /**
   * Class-wide datastore which, once set through setDatastore, takes precedence in
   * getCurrentDatastore over both the instance's own datastore and the application datastore.
   */
  private   static DatastoreJDBC datastore                          = null;
  
  /**
   * Prepended to TACCES in every statement; setTablePrefix keeps it either empty or ending in a
   * dot, so a prefix of APP addresses APP.TACCES.
   */
  private   static String        tablePrefix                        = "";


  /**
   * Id for this PO, can be get/set as a unit
   */
  private ElemKeyId3 dataId;
  /**
   * Links dataId to this object for property-change events; being transient, it must be rebuilt
   * after deserialization and repointed whenever setDataId replaces the id.
   */
  private transient PODataIdPropertyChangeAdapter dataIdAdapter;

  /** 
   * The attribute named "acckey" exposed by this PO

   */
  private String acckey = null;

 /** The attribute named "urlnm" exposed by this PO */
    
  private String urlnm = null;
  
  /**
   * One flag per data column, in sqlGenerator's column order: index 0 for acckey, index 1 for
   * urlnm. The Modified setters raise them, update12 and update(dataId) read them to choose which
   * columns to write, and setModified(false) clears them.
   */
  boolean [] modifiedFlags = { false, false};

  /**
   * Describes TACCES to the SQL generator, with PRIMKEY as the key column and ACCKEY, URLNM as
   * data columns; the UPDATE text it generates lists only flagged columns, so the binding order in
   * update12 and update(dataId) must follow this column order.
   */
  static DASQLGenerator sqlGenerator = new DASQLGenerator("TACCES", new String [] {"PRIMKEY"}, new String [] {"ACCKEY", "URLNM"}, new String [] {"PRIMKEY"}, null);


/**
 * AccessUrlRecord constructor. This constructor works exactly the same as
 * AccessUrlRecord(null, null);
 * 
 */
public AccessUrlRecord()
{
  // A null id makes the two-argument constructor create a fresh ElemKeyId3, and a null datastore
  // leaves getCurrentDatastore to fall back to the class-wide or application datastore.
  this((ElemKeyId3)null, (DatastoreJDBC)null);

}



/**
 * AccessUrlRecord constructor. Sets the PO's Datastore connection to
 * the connection passed as a parameter.
 * 
 * @param  datastore Datastore to be used by the PO.
 * @see    Datastore
  */
public AccessUrlRecord(DatastoreJDBC datastore)
{
  this((ElemKeyId3)null, datastore);
}



/**
 * AccessUrlRecord constructor. Uses the given ID, or creates a new one
 * if null is passed in.
 * 
 * @param  id must be an instance of ElemKeyId3
 * @param  datastore default datastore connection to be used for this
 * object
 */
public AccessUrlRecord(ElemKeyId3 id, DatastoreJDBC datastore)
{
  super(datastore);
  if (id == null)
  {
    this.dataId = new ElemKeyId3();
    
  }
  else
  {
    this.dataId = id;
  }
  // Created only after dataId is settled, so the adapter listens to the id this object actually
  // holds.
  this.dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}

// Rebuilds the change adapter, which is not part of the serialized form.
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
{
  in.defaultReadObject();
  this.dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}

/**
 * Runs a named operation, using the same strings the operations pass to _putOnBackgroundThread.
 * retrieve(), add(), delete() and update() delegate to retrieve14, add13, delete14 and update12,
 * while updateAll() and update(dataId) are handled inline here; an unrecognised name does nothing.
 */
public final void _executeAction(String __actionName, Object[] __args)
{
  if (__actionName.equals("retrieve()")) 
  {
    retrieve14();
  }
  else if (__actionName.equals("add()")) 
  {
    add13();
  }
  else if (__actionName.equals("delete()")) 
  {
    delete14();
  }
  else if (__actionName.equals("updateAll()")) 
  {
    AccessUrlRecord self = this;
    // Runs inline when already on the background thread or when the object is synchronous;
    // otherwise the else branch queues the same action name.
    if (self._onBackground() || !self.isAsynchronous())
    {
        try {
          
          
          
          if(self.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
          // Writes both data columns whatever modifiedFlags say, keyed by the current primary key.
          self._stmt = self.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + tablePrefix + "TACCES SET " +
          "                   ACCKEY = ?, " +
          "                   URLNM = ?" +
          "         WHERE " +
          "             PRIMKEY = ? ");
          {
            // ACCKEY may not be null and holds at most 10 characters; checking before binding
            // turns a bad value into a DAException instead of a database error.
            if ( this.acckey == null )
              throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
            if ( this.acckey.length() > 10)
              throw new DAException("INVALID_LENGTH", "acckey");
    
            self._stmt.setObject(1, this.acckey, Types.CHAR);
          }
          {
            // URLNM is nullable, so null is bound as an SQL NULL of type VARCHAR; a non-null value
            // may hold at most 255 characters.
            if ( this.urlnm == null )
              self._stmt.setNull(2, Types.VARCHAR);
            else
            {
              if ( this.urlnm.length() > 255)
                throw new DAException("INVALID_LENGTH", "urlnm");
    
              self._stmt.setObject(2, this.urlnm, Types.VARCHAR);
            }
          }
          {
            if ( this.dataId.getPrimaryKey() == null )
              throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if ( this.dataId.getPrimaryKey().length() > 10)
              throw new DAException("INVALID_LENGTH", "primkey");
    
            self._stmt.setObject(3, this.dataId.getPrimaryKey(), Types.CHAR);
          }
          {
                         int affectsCount;
            // Exactly one row must change: zero means no row carries this key, more than one means
            // the key matched several rows, and both end the operation with a DAException.
            if ( (affectsCount = self._stmt.executeUpdate()) == 0 )
            {
              self._stmt.close();
              throw new DAException("METHOD_AFFCTD_NOROWS");
            }
            if ( affectsCount > 1 )
            {
              self._stmt.close();
              throw new DAException("METHOD_AFFCTD_MULTROWS");
            }
            
          }
          self._stmt.close();
        } catch (SQLException sqle)
        {
          throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
        }
        finally
        {
          // Closing again here covers paths that threw before the explicit close; a failure to
          // close is ignored, and the busy state is cleared on every path.
          try { if (self._stmt != null) self._stmt.close(); } catch (SQLException sqle) { }
          self._stmt = null;
          self._setBusy(false);
        }
        
        // Reached only when no exception escaped, so the flags are cleared and the update-complete
        // event fires only after a successful write.
        self.setModified(false);
        self._poSupport.fireUpdateComplete("updateAll()", null);
    }
    else
    {
      self._putOnBackgroundThread("updateAll()", new Object[] {});
    }

  }
  else if (__actionName.equals("update(dataId)")) 
  {
    // The new id arrives as the first argument and must be an ElemKeyId3.
    ElemKeyId3 dataId = (ElemKeyId3) __args[0];
    AccessUrlRecord self = this;
    if (self._onBackground() || !self.isAsynchronous())
    {
        int parmIndex = 1;
        try {
          
          
          
          if (self.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
          if (dataId == null) throw new DAException("CANT_SET_DATAID_NULL");
          // If the current id has itself changed, every data column is flagged so the statement
          // rewrites the whole row.
          if (self.dataId.isModified()) self.markAllModified();
          self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, self.modifiedFlags));
          {
            if ( dataId.getPrimaryKey() == null )
              throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if ( dataId.getPrimaryKey().length() > 10)
              throw new DAException("INVALID_LENGTH", "primkey");
    
            // Binding order is new primary key, then each flagged data column, then the current
            // primary key for the WHERE clause; with only urlnm flagged, index 1 is the new key, 2
            // is urlnm and 3 is the old key.
            self._stmt.setObject(parmIndex++, dataId.getPrimaryKey(), Types.CHAR);
          }
          if(self.modifiedFlags[0])
          {
            if ( self.acckey == null )
              throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
            if ( self.acckey.length() > 10)
              throw new DAException("INVALID_LENGTH", "acckey");
    
            self._stmt.setObject(parmIndex++, self.acckey, Types.CHAR);
          }
          if(self.modifiedFlags[1])
          {
            if ( self.urlnm == null )
              self._stmt.setNull(parmIndex++, Types.VARCHAR);
            else
            {
              if ( self.urlnm.length() > 255)
                throw new DAException("INVALID_LENGTH", "urlnm");
    
              self._stmt.setObject(parmIndex++, self.urlnm, Types.VARCHAR);
            }
          }
          {
            if ( self.dataId.getPrimaryKey() == null )
              throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
            if ( self.dataId.getPrimaryKey().length() > 10)
              throw new DAException("INVALID_LENGTH", "primkey");
    
            self._stmt.setObject(parmIndex++, self.dataId.getPrimaryKey(), Types.CHAR);
          }
          {
                         int affectsCount;
            if ( (affectsCount = self._stmt.executeUpdate()) == 0 )
              throw new DAException("METHOD_AFFCTD_NOROWS");
            if ( affectsCount > 1 )
              throw new DAException("METHOD_AFFCTD_MULTROWS");
            
          }
          // The object adopts the new id only after the row was updated, so a failed update leaves
          // dataId unchanged.
          self.setDataId(dataId);
        } catch (SQLException sqle)
        {
          throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
        }
       finally {
          // Unlike most other operations, a failure to close the statement here is rethrown as a
          // DAException.
          try{
            if (self._stmt != null) self._stmt.close();
          }catch(SQLException sqle)
          {
            throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
          }
          self._stmt = null;
          self._setBusy(false);
        }
        // setDataId had marked the object modified; this clears that again along with the flags,
        // so the object ends unmodified under its new id.
        self.setModified(false);
        self._poSupport.fireUpdateComplete("update(dataId)", null);
    }
    else
    {
      self._putOnBackgroundThread("update(dataId)", new Object[] { dataId });
    }
  }
  else if (__actionName.equals("update()")) 
  {
    update12();
  }

}


/**
 * Untracked setter used by retrieve14 to load column values: it never touches modifiedFlags and
 * fires an acckey property change only while attribute events are enabled.
 */
final void setAcckey(String acckey)
{
  if (this._sendingAttributeEvents)
  {
    String savedValue_ = this.acckey;
    this.acckey = acckey;
    this._changes.firePropertyChange("acckey", savedValue_, acckey);
  }
  else
  {
    this.acckey = acckey;
  }
}

/**
 * Each operation calls this in its finally block to clear the busy state.
 */
@Override
protected final void _setBusy(boolean isBusy)
{
  super._setBusy(isBusy);
}  /**
  * Sets the PO's dataId's primaryKey 
  */
final void setPrimkeyValue(String primKeyValue)
{
  // Delegates to the id's updatePrimaryKey, whereas setPrimkey calls setPrimaryKey.
  this.dataId.updatePrimaryKey(primKeyValue);
}

/**
 * Untracked counterpart of setAcckey for urlnm, used by retrieve14.
 */
final void setUrlnm(String urlnm)
{
  if (this._sendingAttributeEvents)
  {
    String savedValue_ = this.urlnm;
    this.urlnm = urlnm;
    this._changes.firePropertyChange("urlnm", savedValue_, urlnm);
  }
  else
  {
    this.urlnm = urlnm;
  }
}
/**
 * Inserts a row from the current key and both attributes, bound in the INSERT's column order with
 * the primary key first.
 */
public final void add13()
{
  int parmIndex = 1;
  // Queues the insert when asynchronous and not yet on the background thread; the queued run takes
  // the else branch.
  if (!this._onBackground() && this.isAsynchronous())
  {
    this._putOnBackgroundThread("add()", new Object[] {});
  }
  else
  {
    try
    {
      if(this.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + tablePrefix + "TACCES (" 
        + "                   PRIMKEY," 
        + "                   ACCKEY,"
        + "                   URLNM )" 
        + "           VALUES (?,"
        + "                   ?,"
        + "                   ?) ");
      {
        // The primary key may not be null and holds at most 10 characters, the same rule every
        // operation applies before using it.
        if ( this.dataId.getPrimaryKey() == null )
          throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        if ( this.dataId.getPrimaryKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "primkey");
  
        this._stmt.setObject(parmIndex++, this.dataId.getPrimaryKey(), Types.CHAR);

      }
      {
        if ( this.acckey == null )
          throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
        if ( this.acckey.length() > 10)
          throw new DAException("INVALID_LENGTH", "acckey");
  
        this._stmt.setObject(parmIndex++, this.acckey, Types.CHAR);
      }
      {
        if ( this.urlnm == null )
          this._stmt.setNull(parmIndex++, Types.VARCHAR);
        else
        {
          if ( this.urlnm.length() > 255)
            throw new DAException("INVALID_LENGTH", "urlnm");
  
          this._stmt.setObject(parmIndex++, this.urlnm, Types.VARCHAR);
        }
      }
      {
                     int affectsCount;
        // A single-row INSERT must report one row; any other count raises a DAException.
        if ( (affectsCount=this._stmt.executeUpdate()) == 0 )
        {
          this._stmt.close();
          throw new DAException("METHOD_AFFCTD_NOROWS");
        }
        if ( affectsCount > 1 )
        {
          this._stmt.close();
          throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
      }
      this._stmt.close();
    } catch (SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
    }
    finally
    {
      try { if (this._stmt != null) this._stmt.close(); } catch (SQLException sqle) { }
      this._stmt = null;
      this._setBusy(false);
    }
    // Only a successful insert clears the modified state and fires update-complete.
    this.setModified(false);
    this._poSupport.fireUpdateComplete("add()", null);
  }
}
  /** Overrides Java's clone() in Object to make this class
    * cloneable. Clones the dataId and copies all attributes and the
    * object's Datastore connection. */
@Override
public final Object clone()
{
  // The clone gets a cloned id and the datastore given at construction, not the class-wide one;
  // its modifiedFlags start all false from the field initializer.
  AccessUrlRecord po = new AccessUrlRecord((ElemKeyId3) dataId.clone(), getObjectsDatastore());
  po.acckey = this.acckey;
  po.urlnm = this.urlnm;
  return po;
}
/**
 * Deletes the row with the current primary key; the object keeps its attribute values, and its
 * modified state is cleared afterwards.
 */
public final void delete14()
{
  
  int parmIndex = 1;
  if (!this._onBackground() && this.isAsynchronous())
  {
    this._putOnBackgroundThread("delete()", new Object[] {});
  }
  else
  {
    try
    {
      if(this.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + tablePrefix + "TACCES WHERE " +
      "             PRIMKEY = ? ");
      {
        if ( dataId.getPrimaryKey() == null )
          throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        if ( dataId.getPrimaryKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "primkey");
  
        this._stmt.setObject(parmIndex++, dataId.getPrimaryKey(), Types.CHAR);
      }
      {
                     int affectsCount;
        // The delete must remove exactly one row; zero or several raise a DAException.
        if ( (affectsCount=this._stmt.executeUpdate()) == 0 )
        {
          this._stmt.close();
          throw new DAException("METHOD_AFFCTD_NOROWS");
        }
        if ( affectsCount > 1 )
        {
          this._stmt.close();
          throw new DAException("METHOD_AFFCTD_MULTROWS");
        }
      }
      this._stmt.close();
    } catch (SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
    }
    finally
    {
      try { if (this._stmt != null) this._stmt.close(); } catch (SQLException sqle) { }
      this._stmt = null;
      this._setBusy(false);
    }
    this.setModified(false);
    this._poSupport.fireUpdateComplete("delete()", null);
  }
}
  /** Overrides Java's equals() in Object; null-safe comparison
    * of the dataId and all attributes. */
@Override
public final boolean equals(Object o)
{
  // Two records are equal when their ids are equal and each attribute is the same reference, both
  // null, or equal strings; null against a non-null value is unequal.
  if (!(o instanceof AccessUrlRecord))
    return false;
  AccessUrlRecord po = (AccessUrlRecord) o;
  if (!dataId.equals(po.dataId)) return false;
  if (this.acckey != po.acckey)
  {
    if (this.acckey == null ||
        po.acckey == null)
      return false;
    if (! this.acckey.equals(po.acckey) ) return false;
  }
  if (this.urlnm != po.urlnm)
  {
    if (this.urlnm == null ||
        po.urlnm == null)
      return false;
    if (! this.urlnm.equals(po.urlnm) ) return false;
  }
  return true;
}


public final String getAcckey()
{
  return acckey;
}
/**
 * Returns all attributes in order of declaration.
 */
public final Object[] getAttributes() {
    // Values come in the INSERT's column order: primary key, acckey, urlnm.
    Object[] retVal = new Object[3];
    retVal[0] =  this.dataId.getPrimaryKey();
    retVal[1] =  this.acckey;
    retVal[2] =  this.urlnm;
    return retVal;
   }
/**
 * Same values and order as getAttributes, typed as String.
 */
public final String[] getAttributeStrings() {
    String[] retVal = new String[3];
    retVal[0] =  this.dataId.getPrimaryKey();
    retVal[1] =  this.acckey;
    retVal[2] =  this.urlnm;
    return retVal;
}
/**
 * Chooses the class-wide datastore from setDatastore, else the one given to this object at
 * construction, else the application datastore; if all are null, every operation fails with
 * NO_CONNECT_EXIST.
 */
public final DatastoreJDBC getCurrentDatastore()
{
  if(datastore != null) return datastore;
  if(getObjectsDatastore() != null) return getObjectsDatastore();
  return DatastoreJDBC.getApplicationDatastore();
}
    public final ElemKeyId3 getDataId()
    {
      return (this.dataId);
    }
  /** Returns the Datastore connection set for all objects of this class
    * ( <tt>null</tt> if none was set). */
public static DatastoreJDBC getDatastore()
{
  return datastore;
}
  /** Returns the PODataId. 
    */
public final PODataId getObjectDataId()
{
  return (this.dataId);
}
/** Returns the value of the dependent attribute named primkey. 
  */
public final String getPrimkey()
{
  return (this.dataId.getPrimaryKey());
}
public static String getTablePrefix()
{
  return tablePrefix;
}

  /** Returns the value of the attribute named 
    * <tt>urlnm</tt>.
    */
public final String getUrlnm()
{
  return urlnm;
}



/**
 * Always true, since every instance holds an id from construction on.
 */
public final boolean hasDataId()
{
  return true;
}
@Override
public final boolean isModified()
{
  // A changed key alone counts as a modification, which lets update12 proceed and rewrite every
  // column.
  return ((super.isModified() || this.dataId.isModified()));
}
public final boolean isReadOnly()
{
  return false;
}
/**
 * Loads ACCKEY and URLNM for the current primary key into this object.
 */
public final void retrieve14() 
{

  int parmIndex = 1;
  if (!this._onBackground() && this.isAsynchronous())
  {
    this._putOnBackgroundThread("retrieve()", new Object[] {});
  }
  else
  {
    try
    {
      if(this.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");
      this._stmt = this.getCurrentDatastore().getConnection().prepareStatement("SELECT              ACCKEY,             URLNM         FROM " + tablePrefix + "TACCES WHERE "
  + "             PRIMKEY = ? ");
      {
        if ( dataId.getPrimaryKey() == null )
          throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        if ( dataId.getPrimaryKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "primkey");
  
        this._stmt.setObject(parmIndex++, dataId.getPrimaryKey(), Types.CHAR);

      }
      ResultSet res;
      // The query must yield at least one row, else METHOD_NO_RESULTS; only the first row is read.
      if ( !( res = this._stmt.executeQuery()).next() )
      {
        this._stmt.close();
        throw new DAException("METHOD_NO_RESULTS");
      }
      // Values go through the untracked setters, so loading flags no column as modified.
      setAcckey(res.getString(1));
      if(res.wasNull())
      {
        setAcckey(null);
      }
      setUrlnm(res.getString(2));
      if(res.wasNull())
      {
        setUrlnm(null);
      }
      this._stmt.close();
    } catch (SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
    }
    finally
    {
      try { if (this._stmt != null) this._stmt.close(); } catch (SQLException sqle) { }
      this._stmt = null;
      this._setBusy(false);
    }
    // Clearing the modified state makes the loaded values the baseline; this path fires
    // retrieve-complete rather than update-complete.
    this.setModified(false);
    this._poSupport.fireRetrieveComplete("retrieve()", null);

  }

  
}
  /**
    * Sets the Acckey attribute 
    * @param aAcckey the Acckey attribute passed in
    */
public final void setAcckeyModified(String aAcckey)
{
  // Tracked setter: raises flag 0 so the next update12 writes ACCKEY, marks the object modified,
  // and always fires an acckey property change.
  String oldAcckey = this.acckey;
  this.modifiedFlags[0] = true;
  this.acckey = aAcckey;
  this.setModified(true);
  this._changes.firePropertyChange("acckey", oldAcckey, aAcckey);
}
/**
 * Flags every data column, used when the key changed so the whole row is written.
 */
private void markAllModified()
{
  for (int i = 0; i < modifiedFlags.length; i++)
  {
    modifiedFlags[i] = true;
  }
}
private void setDataId(ElemKeyId3 dataId)
{
  // A null id is rejected before anything changes. Otherwise the id is replaced, the adapter
  // repointed, the object marked modified and every changedFlags entry on the new id set. Then
  // dataId and primkey property changes fire with old and new values.
  if (dataId == null) throw new DAException("CANT_SET_DATAID_NULL");
  ElemKeyId3 oldDataId = this.dataId;
  this.dataId = dataId;
  this.dataIdAdapter.setSource(this.dataId);
  this.setModified(true);
  for (int i = 0; i < this.dataId.changedFlags.length; i++)
  {
    this.dataId.changedFlags[i] = true;
  }
  this.firePropertyChange("dataId", oldDataId, dataId);
  this.firePropertyChange("primkey", oldDataId.getPrimaryKey(), dataId.getPrimaryKey());
}
/**
  * Sets the Datastore connection to be used by applications. This Datastore
  * takes precedence in all methods. If set to null, the Datastore assigned to
  * the object upon creation, or else the application Datastore, will be used.
  * @param ds the Datastore connection passed in
  */
public static void setDatastore(DatastoreJDBC ds)
{
  datastore = ds;
}
  /**
    * Marks the object as modified or not; clearing it also clears the
    * dataId's and the attributes' modified flags.
    *  @param isModified - boolean to specify
    */
@Override
public final void setModified(boolean isModified)
{
  // Setting true leaves the flags alone, so marking the object modified never flags a column by
  // itself.
  if ( !isModified )
  {
      this.dataId.setModified(false);
      for (int i = 0; i < modifiedFlags.length; i++)
      {
        modifiedFlags[i] = false;
      }
  }
  super.setModified(isModified);
}
public final void setObjectDataId(PODataId dataId)
{
  // Only an ElemKeyId3 is accepted; any other PODataId fails the cast.
  this.setDataId((ElemKeyId3)dataId);
}
    public final void setPrimkey(String dependentAttribute)
    {
      this.dataId.setPrimaryKey(dependentAttribute);
    }

public static void setTablePrefix(String prefix)
{
  // Normalises the prefix: null becomes empty, an empty or dot-ended value is kept as is, and
  // anything else gets a dot, so PROD becomes PROD. and statements address PROD.TACCES.
  if(prefix == null)
  {
    tablePrefix = "";
  }
  else if(prefix.equals("") || prefix.endsWith("."))
  {
    tablePrefix = prefix;
  }
  else
  {
    tablePrefix = prefix + ".";
  }
  
}
  /**
    * Sets the Urlnm attribute 
    * @param aUrlnm the Urlnm attribute passed in
    */
public final void setUrlnmModified(String aUrlnm)
{
  String oldUrlnm = this.urlnm;
  // Tracked setter for urlnm: raises flag 1 so the next update12 writes URLNM, then marks the
  // object modified and fires a property change.
  this.modifiedFlags[1] = true;
  this.urlnm = aUrlnm;
  this.setModified(true);
  this._changes.firePropertyChange("urlnm", oldUrlnm, aUrlnm);
}








@Override
public final String toString()
{
  // Uses a dot as the separator between the three values.
  return toString(".");
}
public final String toString(String sep)
{
  StringBuilder buffer = new StringBuilder();
  // Null values print as the text null; a key of K1, acckey A and no urlnm give K1.A.null.
  buffer.append(this.dataId.getPrimaryKey()).append(sep);
  buffer.append(this.acckey).append(sep);
  buffer.append(this.urlnm);
  return buffer.toString();
}
/**
 * Writes only the flagged data columns, keyed by the current primary key.
 */
public final void update12()
{
  
  int parmIndex = 1;
  if (!this._onBackground() && this.isAsynchronous())
  {
    this._putOnBackgroundThread("update()", null);
  }
  else
  {
     try
     {
      if(this.getCurrentDatastore() == null) throw new DAException("NO_CONNECT_EXIST");

      // With nothing pending, the call fails with NO_CHANGES_MADE before any statement is
      // prepared.
      if(!this.isModified()) throw new DAException("NO_CHANGES_MADE");
      if (this.dataId.isModified()) this.markAllModified();
      
      // Parameters follow the flags: with flags false,true urlnm is index 1 and the key index 2;
      // with both true acckey is 1, urlnm 2 and the key 3.
      this._stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
      if(modifiedFlags[0])
      {
        {
          if ( this.acckey == null )
            throw new DAException("COLUMN_NOT_NULLABLE", "acckey");
          if ( this.acckey.length() > 10)
            throw new DAException("INVALID_LENGTH", "acckey");

          this._stmt.setObject(parmIndex++, this.acckey, Types.CHAR);
        }
      }
      if(modifiedFlags[1])
      {
        {
          if ( this.urlnm == null )
            this._stmt.setNull(parmIndex++, Types.VARCHAR);
          else
          {
            if ( this.urlnm.length() > 255)
              throw new DAException("INVALID_LENGTH", "urlnm");

            this._stmt.setObject(parmIndex++, this.urlnm, Types.VARCHAR);
          }
        }
      }
      {
        if ( this.dataId.getPrimaryKey() == null )
          throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
        if ( this.dataId.getPrimaryKey().length() > 10)
          throw new DAException("INVALID_LENGTH", "primkey");

        this._stmt.setObject(parmIndex++, this.dataId.getPrimaryKey(), Types.CHAR);

      }
      {
                     int affectsCount;
        // Exactly one row must change; zero or several raise a DAException before the modified
        // state is cleared.
        if ( (affectsCount = this._stmt.executeUpdate()) == 0 )
          throw new DAException("METHOD_AFFCTD_NOROWS");
        if ( affectsCount > 1 )
          throw new DAException("METHOD_AFFCTD_MULTROWS");
        
      }
    } catch (SQLException sqle)
    {
      throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
    }
    finally
    {
      // This path closes the statement only in finally, so the
      // row-count errors above need no close of their own.
      try{
        if (this._stmt != null) this._stmt.close();
      }catch(SQLException sqle)
      {
        throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
      }
      this._stmt = null;
      this._setBusy(false);
    }
    // Reached only on success, so the flags clear and update-complete fires only after the row was
    // written.
    this.setModified(false);
    this._poSupport.fireUpdateComplete("update()", null);
  }
}

}
