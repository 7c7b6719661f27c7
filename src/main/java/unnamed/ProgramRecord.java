package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

/**
 *  ProgramRecord
 *  
 *  <p>
 *  Persistent object representing a row of the PRGNAME table, keyed by configuration name and extension.
 *  @see com.ibm.ivj.eab.dab.PODataId
 *  @see com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter
 */
public final class ProgramRecord extends PersistentObject implements java.io.Serializable, java.lang.Cloneable {

    /**
     *  The DatastoreJDBC used by this class if it is overridden.
     */ 
    private static DatastoreJDBC datastore;

    /**
     *  SQL prefix used by this class.
     */ 
    private static String schemaPrefix = "";
 
    /**
     *  The data id (key columns) used by this class.
     */
    private ConfigIdentity dataId;
    private  transient PODataIdPropertyChangeAdapter dataIdAdapter;

    /**
     *  Attribute directoryName. This is a mutable or readwrite-enabled attribute.
     */ 
    private String directoryName = null;

    /**
     *  Attribute fileName. This is a mutable or readwrite-enabled attribute.
     */ 
    private String fileName = null;

    /**
     *  Attribute nicon. This is a mutable or readwrite-enabled attribute.
     */ 
    private short nicon = 0;
    
    /**
     *   Flags to determine what is modified bool array.
     */
    
    boolean[] modifiedFlags = {false, false, false };

	// Generates the UPDATE statements for the PRGNAME table.
	static DASQLGenerator sqlGenerator = 
		new DASQLGenerator(
			 "PRGNAME", new String[] {"CONFIGNAME","EXTENSION"}, new String[] {"DIRECTORYNAME","FILENAME","NICON"}, new String[] {"CONFIGNAME","EXTENSION"}, null); 




/**
 *  ProgramRecord default constructor. 
 */
 public ProgramRecord() {
      
        this (null, null);
}

/**
 * ProgramRecord constructor with the datastore object.
 *  
 * @param ds com.ibm.ivj.eab.dab.DatastoreJDBC (current datastore)
 */
 public ProgramRecord(DatastoreJDBC ds) {
      this (null, ds);
}

/**
 * ProgramRecord constructor with the id for PrgName and Datastore object.
 * @param dataId The dataId for this entity
 * @param ds com.ibm.ivj.eab.dab.DatastoreJDBC (current datastore)
 */
 private ProgramRecord(ConfigIdentity dataId, DatastoreJDBC ds) {
      super(ds);
      if (dataId==null) {
           // A missing key gets an empty ConfigIdentity, so dataId is never null after
           // construction.
           this.dataId = new ConfigIdentity();          
      }
      else {
           this.dataId = dataId;
      }	
      
      // Links property changes of the key to this object. setDataId rebinds it when the key is
      // replaced.
      dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
 }

/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
 private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
      in.defaultReadObject();
      dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
 }

/**
 * executeAction
 * @param actionName Name of action to be executed
 * @param arguments Variable-length array of arguments for action
 */
public final void _executeAction(String actionName, java.lang.Object[] arguments) {
	// Action names here are the same strings the methods pass to _putOnBackgroundThread. A name
	// changed in only one place would stop a queued action from being dispatched.
	if (actionName.equals("retrieve()")) {
	  
		retrieve13();  
	}
	else if (actionName.equals("add()")) {
	
		add12();  
	} 
	else if (actionName.equals("delete()")) {
	
		delete13();  
	} 
	else if (actionName.equals("updateAll()")) {
	
			// Unlike update(), this writes all three columns whatever modifiedFlags says, with the
			// key used only in the WHERE clause.
			ProgramRecord po = this;	
			// Runs now if already on the background thread or if the object is synchronous.
			// Otherwise the same action name is queued and this branch runs later from the
			// background.
			if (po._onBackground() || !po.isAsynchronous()) {		
		
				try {
					
					if (po.getCurrentDatastore() == null)  {
					   throw new DAException("NO_CONNECT_EXIST");
					}
				
					po._stmt = po.getCurrentDatastore().getConnection().prepareStatement(
			 
								"UPDATE " + schemaPrefix + "PRGNAME SET " +
								"                   DIRECTORYNAME = ?, " + 
								"                   FILENAME = ?, " + 
								"                   NICON = ?" + 
								"         WHERE " +
								"             CONFIGNAME = ? AND " +						
								"             EXTENSION = ? "
							);
										
					
					if (po.directoryName == null) {		
					   po._stmt.setNull(1,java.sql.Types.VARCHAR);
					}
					else {
					   // Limits are checked before execution: 255 characters for directoryname and
					   // filename, 20 for configname and 10 for extension. Exceeding one throws
					   // INVALID_LENGTH without running the statement.
					   if (po.directoryName.length() > 255)  {
					       throw new DAException("INVALID_LENGTH", "directoryname");
					    }
					    po._stmt.setObject(1, po.directoryName,java.sql.Types.VARCHAR);
					}
									
					
					// FILENAME, CONFIGNAME and EXTENSION must be non-null. Only DIRECTORYNAME may
					// be bound as SQL NULL.
					if (po.fileName == null) {		
						throw new DAException("COLUMN_NOT_NULLABLE", "filename");
					}
					
					else {
					   if (po.fileName.length() > 255)  {
					       throw new DAException("INVALID_LENGTH", "filename");
					    }
					    po._stmt.setObject(2, po.fileName,java.sql.Types.VARCHAR);
					}
									
					
					// nicon is widened to long for the binding, and every short value fits.
					po._stmt.setLong(3, (new Integer(po.nicon)).longValue());
									
															
					if (po.dataId.getConfigName() == null) {		
						throw new DAException("COLUMN_NOT_NULLABLE", "configname");
					}
					
					else {
					   if (po.dataId.getConfigName().length() > 20)  {
					       throw new DAException("INVALID_LENGTH", "configname");
					    }
					    po._stmt.setObject(4, po.dataId.getConfigName(), java.sql.Types.CHAR);
					}
									
					
					if (po.dataId.getExtension() == null) {		
						throw new DAException("COLUMN_NOT_NULLABLE", "extension");
					}
					
					else {
					   if (po.dataId.getExtension().length() > 10)  {
					       throw new DAException("INVALID_LENGTH", "extension");
					    }
					    po._stmt.setObject(5, po.dataId.getExtension(), java.sql.Types.CHAR);
					}
									
		
					int _nrows = po._stmt.executeUpdate();

					// The key identifies one row, so zero or several affected rows are both
					// reported as errors.
					if (_nrows == 0) {
				       	 po._stmt.close();
				         throw new DAException("METHOD_AFFCTD_NOROWS"); 
					}
					if (_nrows > 1) {
						po._stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
				
                   po._stmt.close();
					
				} catch (java.sql.SQLException e) {
					throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
				} finally {
					// Runs on every outcome, so the busy flag is cleared even after an exception.
					try {
						if (po._stmt != null)
							po._stmt.close();
					} catch (java.sql.SQLException e) {
						throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
					}
					po._stmt = null;
					po._setBusy(false);
				}
			} else {
				// async case
				po._putOnBackgroundThread( "updateAll()", new java.lang.Object[] {	 /* no args */	} );	
				// Returning here skips setModified(false) and the completion event. They happen
				// when the queued action runs.
				return;
			}
	
		// synchronous or on background case
		po.setModified(false);
		po._poSupport.fireUpdateComplete("updateAll()", null);
		
			return;  
	} 
	else if (actionName.equals("update(dataId)")) {
	  
		// Argument 0 is the new key. A value that is not a ConfigIdentity fails the cast.
		ConfigIdentity _dataId = (ConfigIdentity) arguments[0];  	

		
			ProgramRecord po = this;	
			if (po._onBackground() || !po.isAsynchronous()) {		
		
				try { 
					
					int _nrows;
					
					if (po.getCurrentDatastore() == null)  {
						throw new DAException("NO_CONNECT_EXIST");
					}
				
					if (_dataId == null)  {
					    throw new DAException("CANT_SET_DATAID_NULL");
					}
				if (po.dataId.isModified()) {
				po.markAllModified();
				}

					po._stmt = po.getCurrentDatastore().getConnection().prepareStatement(
										sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
					
					// Bindings run new key values first, then the flagged columns, then the
					// current key for the WHERE clause. This order has to match what
					// genUpdateDataId produces for the same modifiedFlags.
					int _variableIndex=1;
					
					if (_dataId.getConfigName() == null) {		
						throw new DAException("COLUMN_NOT_NULLABLE", "configname");
					}
					
					else {
					   if (_dataId.getConfigName().length() > 20)  {
					       throw new DAException("INVALID_LENGTH", "configname");
					    }
					    po._stmt.setObject(_variableIndex++, _dataId.getConfigName(), java.sql.Types.CHAR);
					}
					
					if (_dataId.getExtension() == null) {		
						throw new DAException("COLUMN_NOT_NULLABLE", "extension");
					}
					
					else {
					   if (_dataId.getExtension().length() > 10)  {
					       throw new DAException("INVALID_LENGTH", "extension");
					    }
					    po._stmt.setObject(_variableIndex++, _dataId.getExtension(), java.sql.Types.CHAR);
					}
					
			
				if (modifiedFlags[0]) {		
				if (po.directoryName == null) {
				   po._stmt.setNull(_variableIndex++,java.sql.Types.VARCHAR);
				    }
				 else {
					    if (po.directoryName.length() > 255)  {
					       throw new DAException("INVALID_LENGTH", "directoryname");
					    }
					    po._stmt.setObject(_variableIndex++, po.directoryName, java.sql.Types.VARCHAR);
					}	
				}					
				if (modifiedFlags[1]) {		
				if (po.fileName == null) {		
					throw new DAException("COLUMN_NOT_NULLABLE", "filename");
				}
					
				else {
					   if (po.fileName.length() > 255)  {
					       throw new DAException("INVALID_LENGTH", "filename");
					    }
					    po._stmt.setObject(_variableIndex++, po.fileName, java.sql.Types.VARCHAR);
					}	
			
				}					
				if (modifiedFlags[2]) {							
					po._stmt.setLong(_variableIndex++, (new Integer(po.nicon)).longValue());				
				}					
					
									
																
				// The WHERE clause uses the key this object still holds, not the new one, so the
				// existing row is the one changed.
				if (po.dataId.getConfigName() == null) {		
					throw new DAException("COLUMN_NOT_NULLABLE", "configname");
				}
					
					else {
					   if (po.dataId.getConfigName().length() > 20)  {
					       throw new DAException("INVALID_LENGTH", "configname");
					    }
					    po._stmt.setObject(_variableIndex++, po.dataId.getConfigName(), java.sql.Types.CHAR);
					}
									
					
					if (po.dataId.getExtension() == null) {		
						throw new DAException("COLUMN_NOT_NULLABLE", "extension");
					}
					
					else {
					   if (po.dataId.getExtension().length() > 10)  {
					       throw new DAException("INVALID_LENGTH", "extension");
					    }
					    po._stmt.setObject(_variableIndex, po.dataId.getExtension(), java.sql.Types.CHAR);
					}
									
					_nrows = po._stmt.executeUpdate();		
									
					if (_nrows == 0) {
					    throw new DAException("METHOD_AFFCTD_NOROWS"); 
					}
											
					if (_nrows > 1) {
					   throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
					
					// The new key is adopted only after exactly one row changed. Any exception
					// above leaves the old dataId in place.
					po.setDataId(_dataId);					
					
				} catch (java.sql.SQLException e) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
				} finally {
					// Closing in finally covers the error paths too. A failure on close is
					// reported as the same DAException.
					try {
					 if (po._stmt != null)
					 po._stmt.close(); 
					}
					catch(java.sql.SQLException e) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
					}
					po._stmt = null;
					po._setBusy(false);
				}
		
				
			} 
			else {
				// async case
				po._putOnBackgroundThread( "update(dataId)", new java.lang.Object[] {	_dataId	} );
				return;
			}
	 		
			// synchronous or on background case
		
	      	
		 	po.setModified(false);
		 	po._poSupport.fireUpdateComplete("update(dataId)", null);
	 	
		 		return;  
	} 
	else if (actionName.equals("update()")) {
	 
		update11(); 
	}
 } 


@Override
protected final void _setBusy(boolean busy) {
	super._setBusy(busy);	
}
/**
 * 
 * Sets the value of configname for this ProgramRecord.
 * @param _configname New configname value
 */
final void setConfigName(String _configname) {

	dataId.setConfigNameInternal(_configname);
  
}
/**
 * 
 * Sets the value of directoryname for this ProgramRecord.
 * @param _directoryname New directoryname value
 */
final void storeDirectoryName(String _directoryname) {

	// This is the loading path used by retrieve. It changes the field and fires an event only when
	// _sendingAttributeEvents is set, and it never touches modifiedFlags or the modified state.
	if (_sendingAttributeEvents) {
		String _oldDirectoryname = directoryName;
		directoryName = _directoryname; 
		_changes.firePropertyChange("directoryname", _oldDirectoryname, _directoryname);
	} else {
		directoryName = _directoryname;
	}
   
}
/**
 * 
 * Sets the value of extension for this ProgramRecord.
 * @param _extension New extension value
 */
final void setExtension(String _extension) {

	dataId.setExtensionInternal(_extension);

}
/**
 * 
 * Sets the value of filename for this ProgramRecord.
 * @param _filename New filename value
 */
final void storeFileName(String _filename) {

	if (_sendingAttributeEvents) {
		String _oldFileName = fileName;
		fileName = _filename; 
		_changes.firePropertyChange("filename", _oldFileName, _filename);
	} else {
		fileName = _filename;
	}
}
/**
 * 
 * Sets the value of nicon for this ProgramRecord.
 * @param _nicon New nicon value
 */
final void storeNicon(short _nicon) {

	if (_sendingAttributeEvents) {
		short _oldNicon = nicon;
		nicon = _nicon; 
		_changes.firePropertyChange("nicon", new Short(_oldNicon), new Short(_nicon));
	} else {
		nicon = _nicon;
	}
}
/**
 * ProgramRecord add method.
 * <p>
 * Executes an SQL statement to add this ProgramRecord object to the database.
 */
public final void add12() {

	
	    
	// Same dispatch rule as in _executeAction: queue "add()" and return unless running
	// synchronously or on the background thread.
	if (!(_onBackground() || !isAsynchronous())) {
		// asynchronous case
		_putOnBackgroundThread( "add()", new java.lang.Object[] { /* no arguments */ } );
		return;
	}
	
	// synchronous or on background case	
	try {
		if (getCurrentDatastore() == null)  {
			throw new DAException("NO_CONNECT_EXIST");
		}

		_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"INSERT INTO " + schemaPrefix + "PRGNAME (" +
				"                   CONFIGNAME," + 
			    "                   EXTENSION," + 
		 	    "                   DIRECTORYNAME," +
			    "                   FILENAME," +
				"                   NICON )" +
				"           VALUES (?," + 
				"                   ?," +
				"                   ?," +
				"                   ?," +
				"                   ?) "
			);
		
	   
	    if (dataId.getConfigName() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "configname");
		}
		else {
		   if (dataId.getConfigName().length() > 20)  {
		       throw new DAException("INVALID_LENGTH", "configname");
		    }
		    _stmt.setObject(1, dataId.getConfigName(), java.sql.Types.CHAR);
		}
			
	    
		if (dataId.getExtension() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "extension");
		}
		else {
		   if (dataId.getExtension().length() > 10)  {
		       throw new DAException("INVALID_LENGTH", "extension");
		    }
		    _stmt.setObject(2, dataId.getExtension(), java.sql.Types.CHAR);
		}
			
	if (directoryName == null) {		
				    _stmt.setNull(3,java.sql.Types.VARCHAR);
		}
		else {
		    if (directoryName.length() > 255)  {
		       throw new DAException("INVALID_LENGTH", "directoryname");
		    }
		    _stmt.setObject(3, directoryName,java.sql.Types.VARCHAR);
		}
	    
		if (fileName == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "filename");
		}
		else {
		    if (fileName.length() > 255)  {
		       throw new DAException("INVALID_LENGTH", "filename");
		    }
		    _stmt.setObject(4, fileName, java.sql.Types.VARCHAR);
		}
	    
		_stmt.setLong(5, (new Integer(nicon)).longValue());
	    
	
		int _nrows = _stmt.executeUpdate();

		if (_nrows == 0) {
	       	 _stmt.close();
	         throw new DAException("METHOD_AFFCTD_NOROWS"); 
		}
		if (_nrows > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		_stmt.close();
				
				
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	} finally {
		try {
			if (_stmt != null)
				_stmt.close();
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
		

	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
	
		return;
	
}
/**
 * Creates a copy of this ProgramRecord object with a cloned dataId.
 * <p>
 * This does not actually read or write data in the Datastore 
 * as it only copies the fields in this ProgramRecord Object.
 * @return The copy
 * @see java.lang.Object
 */
public final Object clone() { 
    
     // The copy gets its own dataId from dataId.clone() and shares the datastore reference.
     // modifiedFlags is not copied, so the copy starts with all three flags false.
     final ProgramRecord clonePO = new ProgramRecord((ConfigIdentity)dataId.clone(), getObjectsDatastore());

     clonePO.directoryName = directoryName;
			
	 clonePO.fileName = fileName;
			
	 clonePO.nicon = nicon;
			
     return clonePO;
}
/**
 * ProgramRecord delete method.
 * <p>
 * This oject will be deleted from the database.
 */
public final void delete13() {

	if (!(_onBackground() || !isAsynchronous())) {
		// asynchronous case
		_putOnBackgroundThread( "delete()", new java.lang.Object[] { /* no arguments */ } );
		return;
	}
	// synchronous or on background case	
	try {
	
		if (getCurrentDatastore() == null)  {
			throw new DAException("NO_CONNECT_EXIST");
		}

		_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"DELETE FROM " + schemaPrefix + "PRGNAME WHERE " +			
				"             CONFIGNAME = ? AND " +
				"             EXTENSION = ? "
		);
		
		
		if (dataId.getConfigName() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "configname");
		}
		else {
		   if (dataId.getConfigName().length() > 20)  {
		       throw new DAException("INVALID_LENGTH", "configname");
		    }
		    _stmt.setObject(1, dataId.getConfigName(), java.sql.Types.CHAR);
		}
			
		
		if (dataId.getExtension() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "extension");
		}
		else {
		   if (dataId.getExtension().length() > 10)  {
		       throw new DAException("INVALID_LENGTH", "extension");
		    }
		    _stmt.setObject(2, dataId.getExtension(), java.sql.Types.CHAR);
		}
			

		int _nrows = _stmt.executeUpdate();

		if (_nrows == 0) {
	       	 _stmt.close();
	         throw new DAException("METHOD_AFFCTD_NOROWS"); 
		}
		if (_nrows > 1) {
			_stmt.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}

    	_stmt.close();
			
			
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
	} finally {
		try {
			if (_stmt != null)
				_stmt.close();
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
		
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
		
		return;
		
}
/**
 * Compares another obect to this ProgramRecord one.
 * @param o Object to be compared to this object
 * @return true if objects are equivalent
 * @see com.ibm.ivj.eab.dab.PersistentObject#equals
 */
public final  boolean equals(Object o) {
	if ( !(o instanceof ProgramRecord) ) return false;
	final ProgramRecord c = (ProgramRecord)o;

        // Equality covers the key and all three attributes, not the modified state or the
        // datastore.
        if ( !dataId.equals(c.dataId) ) return false;
 	
 
        // Comparing references first treats two nulls as equal. One null against a non-null value
        // is unequal.
        if ( directoryName != c.directoryName) {
        	if (directoryName == null || c.directoryName == null ) {
        	   return false;
        	}
    		if ( !(directoryName).equals(c.directoryName) )  {
    			 return false;
    		}
    	}
   	
            
        if ( fileName != c.fileName) {
        	if (fileName == null || c.fileName == null ) {
        	   return false;
        	}
    		if ( !(fileName).equals(c.fileName) )  {
    			 return false;
    		}
    	}
   	
            	
        	
        if ( nicon != c.nicon)  	
 			return false;
      	
        
   
    return true;
}
/**
 * Returns an array of Java objects representing the attributes of this 
 * ProgramRecord object.
 * <p>
 * These attributes are be in the order they are declared in
 * the ProgramRecord class. The data is returned as array of 
 * Objects to avoid losing precision.
 * @return Object array of attributes of this
 */
public final java.lang.Object[] getAttributes() {
	// Order is configname, extension, directoryname, filename, nicon, with nicon boxed as a Short.
	java.lang.Object[] atts = new java.lang.Object[5];
	
	atts[0] =  dataId.getConfigName();
				
	atts[1] =  dataId.getExtension();
				
	atts[2] =  directoryName;
				
	atts[3] =  fileName;
				
	atts[4] = (new Short(nicon)) ;
	return atts;	
	}
/**
 * Returns an array of String objects representing the attributes of this 
 * ProgramRecord object.
 * <p>
 * The attributes will be in the order they are declared in the ProgramRecord class. This array
 * is used to simply display all items in an instance in a list box.
 * @return String array of attributes of this
 */
public final String[] getAttributeStrings() {
	String[] atts = new String[5];
    
	atts[0] = dataId.getConfigName(); 
				
	atts[1] = dataId.getExtension(); 
				
    atts[2] = directoryName;	
				
    atts[3] = fileName;	
				
    // nicon becomes decimal text, while null strings stay null in the array.
    atts[4] = (String.valueOf(nicon)) ;
    return atts; 
}
/**
 * Returns the value of configName of this
 * @return The value of configName
 */             
public final String getConfigName() {
	return dataId.getConfigName();
}

/**
 * Returns the DatastoreJDBC where this persisent object instance will look for
 * access to the database.
 * @return DatastoreJDBC where this persisent object instance will look for
 * access to the database.
 */
public final DatastoreJDBC getCurrentDatastore() {

     // Lookup order is the class-wide override from setDatastore, then the datastore given to this
     // instance, then the application datastore.
     if (datastore !=null) {
       return datastore;
     }
     
     if (getObjectsDatastore() != null) {
       return getObjectsDatastore();
     } 
     else {
       return DatastoreJDBC.getApplicationDatastore();	 
     }    	 
}
/**
 * Returns the value of dataId of this
 * @return The value of dataId
 */             
public final ConfigIdentity getDataId() {

	return dataId;
}
/**
 * Returns the datastore override for ProgramRecord object attached to instances.
 * @return Current datastore for ProgramRecord objects
 */
public static DatastoreJDBC getDatastore() {
	return datastore;
}
/**
 * Returns the value of directoryName of this
 * @return The value of directoryName
 */             
public final String getDirectoryName() {
	return directoryName;
}
/**
 * Returns the value of dataId.extension of this
 * @return The value of dataId.extension
 */             
public final String getExtension () {
	return dataId.getExtension();
}
/**
 * Returns the value of fileName of this
 * @return The value of fileName
 */             
public final String getFileName() {
	return fileName;
}
/**
 * Returns the value of nicon of this
 * @return The value of nicon
 */             
public final short getNicon() {
	return nicon;
}

/**
 * Returns the dataId of this object as a PODataId reference.
 * <p>
 * @return dataId as PODataId
 * @see com.ibm.ivj.eab.dab.PODataId
 */
public final PODataId getObjectDataId() {

	return dataId;
}
/**
 * Returns the schemaPrefix for ProgramRecord object.
 * @return Current schemaPrefix for ProgramRecord objects
 */
public static String getSchemaPrefix() {
	return schemaPrefix;
}
/**
 * hasDataId returns true, as this class has a complete DataId.
 * @return boolean Indicator that this class has complete DataId info
 */
public final boolean hasDataId() {
	// Always true.
	return true;
}
/**
 * isModified.
 * 
 * Check to see if this instance has been changed.
 *
 * @return boolean True if this object has been changed. False otherwise.
 */
public  final boolean isModified() {
	// A key change alone counts as a modification.
	return super.isModified() || dataId.isModified();
}
public final boolean isReadOnly() {
	return false;
}
/**
 * ProgramRecord retrieve method.
 * <p>
 * A ProgramRecord object is retrieved from the database.
 */
public final void retrieve13() {


	if (!(_onBackground() || !isAsynchronous())) {
		// asynchronous case
		_putOnBackgroundThread( "retrieve()", new java.lang.Object[] { /* no arguments */  } );	
	    return;
	}	
		
	// synchronous or on background case	
	try {
		if (getCurrentDatastore() == null)  {
			throw new DAException("NO_CONNECT_EXIST");
		}	

		_stmt = getCurrentDatastore().getConnection().prepareStatement(

		"SELECT " +             	
			"             DIRECTORYNAME, " +
			"            FILENAME, " + 
			"            NICON " +
			"        FROM " +	schemaPrefix + "PRGNAME "	+
		 	"WHERE " +
			"             CONFIGNAME = ? AND " +
			"             EXTENSION = ? "
		);
		
	   
	    if (dataId.getConfigName() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "configname");
		}
		else {
		   if (dataId.getConfigName().length() > 20)  {
		       throw new DAException("INVALID_LENGTH", "configname");
		    }
		    _stmt.setObject(1, dataId.getConfigName(),java.sql.Types.CHAR);
		}
			
	    
		if (dataId.getExtension() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "extension");
		}
		else {
		   if (dataId.getExtension().length() > 10)  {
		       throw new DAException("INVALID_LENGTH", "extension");
		    }
		    _stmt.setObject(2, dataId.getExtension(),java.sql.Types.CHAR);
		}
			

		java.sql.ResultSet _rs = _stmt.executeQuery();				
		// No row for the key is an error. When more rows match, only the first is read.
		if (!_rs.next()) {
			_stmt.close();
			throw new DAException("METHOD_NO_RESULTS");	
		}	
			// attributes
			storeDirectoryName(_rs.getString(1));
			// The value is stored again as null when the column was SQL NULL.
			if (_rs.wasNull()) { storeDirectoryName(null); } 
						
			storeFileName(_rs.getString(2));
			if (_rs.wasNull()) { storeFileName(null); } 
			
						
			// getShort yields 0 for SQL NULL, so a null NICON is read as 0.
			storeNicon(_rs.getShort(3));
			
		_stmt.close();
			
			
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	} finally {
		try {
			if (_stmt != null)
				_stmt.close();
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
		
	
	// Values came through the store methods, which do not set modifiedFlags. Clearing here leaves
	// the object unmodified after a read.
	setModified(false);
	_poSupport.fireRetrieveComplete("retrieve()", null);
		
	return;
	
}
private void markAllModified() {
   for (int i=0;i<modifiedFlags.length;i++) {
     modifiedFlags[i]=true;
   }	
}
/**
 * Sets the configname of the dataId of this ProgramRecord.
 * @param _configName New configname value
 */
public final void setAliasName(String _configName) {

	dataId.setConfigName(_configName);

}
/**
 * Sets the dataId of this to be the specified instance
 * @param _dataId dataId to use for this ProgramRecord.
 */
private void setDataId(ConfigIdentity _dataId) {
    // A null key is refused before anything changes.
    if (_dataId == null)  {
        throw new DAException("CANT_SET_DATAID_NULL");
    }
    
    ConfigIdentity oldDataId = this.dataId;
    this.dataId = _dataId;
        
    // The adapter is still bound to the old identity. It must follow the replacement so later key
    // changes keep reaching this object.
    dataIdAdapter.setSource(this.dataId);
    
    setModified(true);
    
	// Every key part is flagged changed on the new identity. The caller's setModified(false)
	// afterwards clears the dataId's modified state again.
	for (int i=0;i<this.dataId.changed.length;i++) {
	    this.dataId.changed[i]=true;
	}
        
    // Events fire after the state is switched: one for the whole key and one for each key part.
    firePropertyChange ("dataId", oldDataId, _dataId);
    
     		
	firePropertyChange("configname", oldDataId.getConfigName(), _dataId.getConfigName());
				
	firePropertyChange("extension", oldDataId.getExtension(), _dataId.getExtension());
				
	
	
}
/**
 * Sets the DatastoreJDBC object used exclusively for ProgramRecord objects.
 * @param ds New datastore object to use
 * @see com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public static void setDatastore(DatastoreJDBC ds) {
	
	datastore = ds;
}
/**
 * Sets the value of directoryName of this to the specified Object instance.
 * <p>
 * A PropertyChangeEvent will be fired if value has changed.
 * @param _directoryName New value for directoryName to be set.
 */
public final void setDirectoryName(String _directoryName) {
	String oldDirectoryName = directoryName;
	
		// Flags directoryName for the next update() even when the value is unchanged.
		modifiedFlags[0]=true;
	 
	directoryName = _directoryName;	
	 
   	setModified(true);  
   	_changes.firePropertyChange("directoryname", oldDirectoryName, _directoryName);
}// end method
/**
 * Sets the extension of the dataId of this ProgramRecord.
 * @param _extension New extension value
 */
public final void setDirectoryAlias(String _extension) {

	dataId.setExtension(_extension);

}
/**
 * Sets the value of fileName of this to the specified Object instance.
 * <p>
 * A PropertyChangeEvent will be fired if value has changed.
 * @param _fileName New value for fileName to be set.
 */
public final void setFileName(String _fileName) {
	String oldFileName = fileName;
	
		modifiedFlags[1]=true;
	 
	fileName = _fileName;	
	 
   	setModified(true);  
   	_changes.firePropertyChange("filename", oldFileName, _fileName);
}// end method
/**
 * Specifies whether this object needs to be updated in the Datastore.
 * @param newModified boolean 
 */
public final void setModified(boolean newModified) {
   // Only clearing resets the per-column flags and the dataId. setModified(true) leaves the flags
   // as they are.
   if (!newModified) {  	
	 
	 dataId.setModified(false);
	  
       for (int i=0;i < modifiedFlags.length ;i++) {
        modifiedFlags[i]=false;
       }
   } 
   super.setModified(newModified);
}
/**
 * Sets the value of nicon of this to the specified Object instance.
 * <p>
 * A PropertyChangeEvent will be fired if value has changed.
 * @param _nicon New value for nicon to be set.
 */
public final void setNicon(short _nicon) {
	short oldNicon = nicon;
	
		modifiedFlags[2]=true;
	 
	nicon = _nicon;	
	 
   	setModified(true);  
   	_changes.firePropertyChange("nicon", new Short(oldNicon), new Short(_nicon));
}// end method
/**
 * Sets the dataId of this instance.
 * 
 * @param _dataId the PODataId being set.
 */
public final void setObjectDataId( PODataId _dataId) {

	// The cast fails for any PODataId that is not a ConfigIdentity.
	setDataId((ConfigIdentity)_dataId);
}	    
/**
 *  Sets the schemaPrefix for PrgName objects.
 *  @param prefix The new schema prefix.
 */
public static void setSchemaPrefix(String prefix) {
	 if (prefix == null) {
		   // null resets to no prefix, giving plain PRGNAME in the SQL.
		   schemaPrefix ="";
		   return;
	 }
	 else if (prefix.equals("") || prefix.endsWith(".")) {
		  schemaPrefix = prefix;
	 }
	 else {
	   // The prefix is joined directly to the table name, so a separator is added: "SALES" becomes
	   // "SALES.", while "SALES." and "" stay as given.
	   schemaPrefix = prefix + ".";
	 }
}
/**
 * Returns a String representation of each attribute of this ProgramRecord table entry.
 * @return String String representation of this
 */
public final String toString() {

	return toString(".");
}
/**
 * Returns a String representation of each attribute of this ProgramRecord in one line.
 * @return String String representation of this
 */
public final String toString(String sep) {
	
	StringBuilder s = new StringBuilder();
	
	// Null fields print as "null". With the default "." separator a row reads like
	// "A.B.dir.file.3".
	s.append(dataId.getConfigName())
			.append(sep)
				
				.append(dataId.getExtension())
			.append(sep)
				
				.append(directoryName)
			.append(sep)
				
				.append(fileName)
			.append(sep)
				
				.append(String.valueOf(nicon));
		
	return s.toString();
}                           
/**
 * ProgramRecord update method.
 */
public final void update11() {

	if (!(_onBackground() || !isAsynchronous())) {
		// asynchronous case
		_putOnBackgroundThread( "update()", null );
		return;
	}	
	// synchronous or on background case	
	try {
		if (getCurrentDatastore() == null)  {
			throw new DAException("NO_CONNECT_EXIST");
		}	
		// With nothing to write, the call is refused before any statement is prepared.
		if (!isModified())  {
			throw new DAException("NO_CHANGES_MADE");
		}	


				// A changed key flags every column, so genUpdate and the bindings below include
				// all three SET values.
				if (dataId.isModified()) {
				markAllModified();
				}
		
		
		//
		// Generates the UPDATE ... SET ... WHERE clause
		//    based on the enabling of modifiedFlags.
		//
		
		_stmt = getCurrentDatastore().getConnection().prepareStatement(

								sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
											
		
		// Parameter positions follow the statement from genUpdate: one for each flagged column in
		// the order directoryName, fileName, nicon, then CONFIGNAME and EXTENSION for the WHERE
		// clause. With only flags 1 and 2 set, fileName is 1, nicon 2, configname 3 and extension
		// 4.
		int _variableIndex = 1;
		
		//****************
		//** The SET part
		//****************
		
		//
		// For all attributes first.
		//**************************
		
		if (modifiedFlags[0]) {	
	
		if (directoryName == null) {
		   _stmt.setNull(_variableIndex++,java.sql.Types.VARCHAR);
		}
		else {
		    if (directoryName.length() > 255)  {
		       throw new DAException("INVALID_LENGTH", "directoryname");
		    }
		    _stmt.setObject(_variableIndex++, directoryName,java.sql.Types.VARCHAR);
		}	
		}			
		
		if (modifiedFlags[1]) {	
	
		if (fileName == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "filename");
		}
		else {
		    if (fileName.length() > 255)  {
		       throw new DAException("INVALID_LENGTH", "filename");
		    }
		    _stmt.setObject(_variableIndex++, fileName,java.sql.Types.VARCHAR);
		}	
	    
		}			
		
		if (modifiedFlags[2]) {							
		_stmt.setLong(_variableIndex++, (new Integer(nicon)).longValue());
				
		}	
			
		//******************
		//** The WHERE part
		//******************
		//
		// Get all the attributes from the PODATAID part.
		//************************************************
		
																			
		 
   if (dataId.getConfigName() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "configname");
		}
		else {
		   if (dataId.getConfigName().length() > 20)  {
		       throw new DAException("INVALID_LENGTH", "configname");
		    }
		    _stmt.setObject(_variableIndex++, dataId.getConfigName(), java.sql.Types.CHAR);
		}
			
	    
		if (dataId.getExtension() == null) {		
			throw new DAException("COLUMN_NOT_NULLABLE", "extension");
		}
		else {
		   if (dataId.getExtension().length() > 10)  {
		       throw new DAException("INVALID_LENGTH", "extension");
		    }
		    // This is the last parameter, so the index is not advanced. A column bound after it
		    // would need the increment back.
		    _stmt.setObject(_variableIndex, dataId.getExtension(), java.sql.Types.CHAR);
		}
			
		
		int _nrows = _stmt.executeUpdate();

		if (_nrows == 0) {
	         throw new DAException("METHOD_AFFCTD_NOROWS"); 
		}
		if (_nrows > 1) {
		     throw new DAException("METHOD_AFFCTD_MULTROWS");
		} 
		
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "update() ", e);
	} finally {
		try { 	
		    if (_stmt != null)
		    _stmt.close();
		} catch ( java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
	

	setModified(false);
	_poSupport.fireUpdateComplete("update()", null);
	
		return;
	
}
}
