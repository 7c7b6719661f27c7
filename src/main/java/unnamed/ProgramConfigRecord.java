package unnamed;

/**
 * Persistent object for one row of the PRGNAME table, keyed by CONFIGNAME plus EXTENSION (held in
 * ivjdataId), with DIRECTORYNAME, FILENAME and NICON as data columns. Each of add, delete, update
 * and retrieve either runs at once or is queued as a topic string that _executeAction later
 * dispatches.
 */
public final class ProgramConfigRecord
	extends com.ibm.ivj.eab.dab.PersistentObject
	implements java.io.Serializable, Cloneable
{
	/**
	 * Static, so one assignment through setDatastore applies to every instance and takes
	 * precedence over each object's own datastore.
	 */
	private static com.ibm.ivj.eab.dab.DatastoreJDBC datastore;
	/**
	 * Static and pasted straight into SQL text ahead of PRGNAME; change it only through
	 * setTablePrefix so the trailing dot rule holds.
	 */
	private static String tablePrefix = "";
	
	private ConfigFileId ivjdataId;
	/**
	 * Transient, so it is not serialized; the constructor and readObject create it, and setDataId
	 * repoints it at each new id.
	 */
	private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdPropertyChangeAdapter;
	
	private String directoryName = null;
	private String fileName = null;
	private short nicon = 0;
	
	// Marks which of directoryName, fileName and nicon changed since the last save
	boolean modifiedFlags[] = {false,false,false};
	/**
	 * The data column order here must match modifiedFlags: index 0 is DIRECTORYNAME, 1 is
	 * FILENAME, 2 is NICON. The bind code below relies on that order when it walks the flags.
	 */
	static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = 
		new com.ibm.ivj.eab.dab.DASQLGenerator(
			"PRGNAME",
			new String[] {"CONFIGNAME","EXTENSION"},
			new String[] {"DIRECTORYNAME","FILENAME","NICON"},
			new String[] {"CONFIGNAME","EXTENSION"},
			null
		);

	
public ProgramConfigRecord()
{
	this(null,null); //use the default datastore
}
public ProgramConfigRecord(com.ibm.ivj.eab.dab.DatastoreJDBC ds)
{
	this(null, ds);
}
/**
 * A null dataId gets a fresh ConfigFileId, so ivjdataId is never null after construction.
 */
private ProgramConfigRecord(ConfigFileId dataId, com.ibm.ivj.eab.dab.DatastoreJDBC ds)
{
	super(ds);

	if (dataId == null)
		ivjdataId = new ConfigFileId();
	else
		ivjdataId = dataId;
	dataIdPropertyChangeAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(ivjdataId, this);
	
}
/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
{
	in.defaultReadObject();
	dataIdPropertyChangeAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(ivjdataId, this);
}
/**
 * Each topic string here must match the one passed to _putOnBackgroundThread exactly. An unmatched
 * topic does nothing. "updateAll()" and "update(dataId)" run inline; the others re-enter their
 * public methods, which then take the immediate path.
 */
public final void _executeAction(String topic, Object args[])
{
	if (topic.equals("retrieve()"))
		retrieveRow();
	else if (topic.equals("add()"))
		addRow();
	else if (topic.equals("delete()"))
		deleteRow();
	else if (topic.equals("updateAll()"))
	{
		// Runs now when already on the background thread or when not asynchronous; otherwise the
		// same topic is queued and comes back here.
		if (_onBackground() || !isAsynchronous()) {
			try
			{
				if (getCurrentDatastore() == null)
					throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

				_stmt = getCurrentDatastore().getConnection().prepareStatement(
	"UPDATE " + tablePrefix + "PRGNAME SET " +
	"                   DIRECTORYNAME = ?, " +
	"                   FILENAME = ?, " +
	"                   NICON = ?" +
	"         WHERE " +
	"             CONFIGNAME = ? AND " +
	"             EXTENSION = ? " 
	);

	// DIRECTORYNAME may be null and is bound as SQL NULL. FILENAME, CONFIGNAME and EXTENSION
	// reject null before execution. The limits 255, 20 and 10 match the column sizes listed on
	// getAttributes.
	if (directoryName == null)
		_stmt.setNull(1, java.sql.Types.VARCHAR);
	else
	if (directoryName.length() > 255)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "directoryname");
	else
		_stmt.setObject(1, directoryName, java.sql.Types.VARCHAR);
	if (fileName == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "filename");
	else
	if (fileName.length() > 255)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "filename");
	else
		_stmt.setObject(2, fileName, java.sql.Types.VARCHAR);
	// Widens the short to long without changing the value, so -5 binds as -5.
	_stmt.setLong(3, new Integer(nicon).longValue())
	;
	if (ivjdataId.getConfigName() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
	else
	if (ivjdataId.getConfigName().length() > 20)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
	else
		_stmt.setObject(4, ivjdataId.getConfigName(), java.sql.Types.CHAR);
	if (ivjdataId.getExtension() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
	else
	if (ivjdataId.getExtension().length() > 10)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
	else
		_stmt.setObject(5, ivjdataId.getExtension(), java.sql.Types.CHAR);
	int rows;
					// Exactly one row must be affected. 0 means no row has this key, and more than
					// 1 means the key is not unique in the table. Both are errors.
					if ((rows = _stmt.executeUpdate()) == 0)
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					}
					if (rows > 1)
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					}
					_stmt.close();
} catch (java.sql.SQLException sqlx) {
	throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", sqlx);
}
finally {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (java.sql.SQLException sqlx) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", sqlx);
	}
	_stmt = null;
	// Cleared even when an exception escapes. setModified(false) and the completion event below
	// run only on success.
	_setBusy(false);
}
				setModified(false);
				_poSupport.fireUpdateComplete("updateAll()", null);
			}
		else
			_putOnBackgroundThread("updateAll()", new Object[0]);
	}
	else if (topic.equals("update(dataId)"))
	{
		// args[0] must be a ConfigFileId, or the cast throws. It is the new key, while ivjdataId
		// still holds the old one used in the WHERE clause.
		final ConfigFileId dataId = (ConfigFileId)args[0];

		if (_onBackground() || !isAsynchronous()) {
			try
			{
				int paramIdx = 1;			
				if (getCurrentDatastore() == null)
					throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

				if (dataId == null)
					throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
				
				// A changed key makes every data column count as modified, so the statement binds
				// all three.
				if (ivjdataId.isModified())
					markAllModified();
				// Bind order expected from the generated statement: new key columns, then flagged
				// data columns in flag order, then old key columns.
				_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));
				if (dataId.getConfigName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
				else
				if (dataId.getConfigName().length() > 20)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
				else
					_stmt.setObject(paramIdx++, dataId.getConfigName(), java.sql.Types.CHAR);
				if (dataId.getExtension() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
				else
				if (dataId.getExtension().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
				else
					_stmt.setObject(paramIdx++, dataId.getExtension(), java.sql.Types.CHAR);
				if (modifiedFlags[0]) {
					if (directoryName == null)
						_stmt.setNull(paramIdx++, java.sql.Types.VARCHAR);
					else
					if (directoryName.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "directoryname");
					else
						_stmt.setObject(paramIdx++, directoryName, java.sql.Types.VARCHAR);
				}
				if (modifiedFlags[1]) {
					if (fileName == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "filename");
					else
					if (fileName.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "filename");
					else
						_stmt.setObject(paramIdx++, fileName, java.sql.Types.VARCHAR);
				}
				if (modifiedFlags[2]) {
					_stmt.setLong(paramIdx++, new Integer(nicon).longValue());
					;
				}
				if (ivjdataId.getConfigName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
				else
				if (ivjdataId.getConfigName().length() > 20)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
				else
					_stmt.setObject(paramIdx++, ivjdataId.getConfigName(), java.sql.Types.CHAR);
				if (ivjdataId.getExtension() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
				else
				if (ivjdataId.getExtension().length() > 10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
				else
					_stmt.setObject(paramIdx, ivjdataId.getExtension(), java.sql.Types.CHAR);
				int rows;  
				if ((rows = _stmt.executeUpdate()) == 0)
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				if (rows > 1)
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				// Only after the row is rewritten. setDataId marks the object and every id part
				// modified; the setModified(false) that follows clears that again, so the order of
				// these two steps matters.
				setDataId(dataId);
			} catch (java.sql.SQLException sqlx) {
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", sqlx);
			}	finally {
				// If close throws, its DAException replaces any exception already leaving the try
				// block.
				try {
					if (_stmt != null)
						_stmt.close();
				} catch (java.sql.SQLException sqlx) {
					throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", sqlx);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("update(dataId)", null);
		}
		else
			_putOnBackgroundThread("update(dataId)", new Object[] {dataId});
	}
	else if (topic.equals("update()"))
		updateRow();
}

protected final void _setBusy(boolean busy)
{
	super._setBusy(busy);
}
/**
	 *	Assigns a new value to the configName attribute
	 *	@param  arg1	the new value of the configName attribute
	 */
	final void setConfigName(String arg1)
	{
		ivjdataId.setConfigNameQuietly(arg1);
	}
    
    /**
     *  Assigns a new value to the directoryName attribute.
     *	@param  arg1	the new value of the directoryName attribute	
     */
    final void applyDirectoryName(String arg1) {
        // Used when loading from the database. Unlike the set methods, it touches neither
        // modifiedFlags nor setModified, so retrieved values do not count as changes. Events fire
        // only while _sendingAttributeEvents is on.
        if (_sendingAttributeEvents) {
            String tmp = directoryName;
            directoryName = arg1;
            _changes.firePropertyChange("directoryname", tmp, arg1);
        } else
            directoryName = arg1;
    }

	/**
	 *	Assigns a new value to the extension attribute
	 *	@param  arg1	the new value of the extension attribute
	 */
	final void setExtension(String arg1)
	{
		ivjdataId.setExtensionQuietly(arg1);
	}
    /**
     *  Assigns a new value to the fileName attribute.
     *	@param  arg1	the new value of the fileName attribute	
     */
    final void applyFileName(String arg1) {
        if (_sendingAttributeEvents) {
            String tmp = fileName;
            fileName = arg1;
            _changes.firePropertyChange("filename", tmp, arg1);
        } else
            fileName = arg1;
    }

    /**
     *  Assigns a new value to the nicon attribute.
     *	@param  arg1	the new value of the nicon attribute	
     */
    final void applyNicon(short arg1) {
        if (_sendingAttributeEvents) {
            short tmp = nicon;
            nicon = arg1;
            _changes.firePropertyChange("nicon", new Short(tmp), new Short(arg1));
        } else
            nicon = arg1;
    }

public final void addRow()
{
	if (!(_onBackground() || !isAsynchronous()))
	{
		_putOnBackgroundThread("add()", new Object[0]);
		return;
	}
	try
	{
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		_stmt = getCurrentDatastore().getConnection().prepareStatement(
	"INSERT INTO " + tablePrefix + "PRGNAME (" +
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

	if (ivjdataId.getConfigName() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
	else
	if (ivjdataId.getConfigName().length() > 20)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
	else
		_stmt.setObject(1, ivjdataId.getConfigName(), java.sql.Types.CHAR);
	if (ivjdataId.getExtension() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
	else
	if (ivjdataId.getExtension().length() > 10)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
	else
		_stmt.setObject(2, ivjdataId.getExtension(), java.sql.Types.CHAR);
	if (directoryName == null)
		_stmt.setNull(3, java.sql.Types.VARCHAR);
	else
	if (directoryName.length() > 255)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "directoryname");
	else
		_stmt.setObject(3, directoryName, java.sql.Types.VARCHAR);
	if (fileName == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "filename");
	else
	if (fileName.length() > 255)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "filename");
	else
		_stmt.setObject(4, fileName, java.sql.Types.VARCHAR);
	_stmt.setLong(5, new Integer(nicon).longValue())
	;
	int rows;
					if ((rows = _stmt.executeUpdate()) == 0)
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					}
					if (rows > 1)
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					}
					_stmt.close();
} catch (java.sql.SQLException sqlx) {
	throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", sqlx);
}
finally {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (java.sql.SQLException sqlx) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", sqlx);
	}
	_stmt = null;
	_setBusy(false);
}
	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}
public final Object clone()
{
	// The copy gets a cloned id and the same object datastore. Its modifiedFlags start all false
	// from the field initializer, whatever this object's flags are.
	ProgramConfigRecord other = new ProgramConfigRecord((ConfigFileId)ivjdataId.clone(), getObjectsDatastore());
	other.directoryName = directoryName;
	other.fileName = fileName;
	other.nicon = nicon;
	return other;
}
public final void deleteRow()
{
	if (!(_onBackground() || !isAsynchronous()))
	{
		_putOnBackgroundThread("delete()", new Object[0]);
		return;
	}
	try
	{
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		_stmt = getCurrentDatastore().getConnection().prepareStatement(
	"DELETE FROM " + tablePrefix + "PRGNAME WHERE " +
	"             CONFIGNAME = ? AND " +
	"             EXTENSION = ? " 
	);

	if (ivjdataId.getConfigName() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
	else
	if (ivjdataId.getConfigName().length() > 20)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
	else
		_stmt.setObject(1, ivjdataId.getConfigName(), java.sql.Types.CHAR);
	if (ivjdataId.getExtension() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
	else
	if (ivjdataId.getExtension().length() > 10)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
	else
		_stmt.setObject(2, ivjdataId.getExtension(), java.sql.Types.CHAR);
	int rows;
					if ((rows = _stmt.executeUpdate()) == 0)
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					}
					if (rows > 1)
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					}
					_stmt.close();
} catch (java.sql.SQLException sqlx) {
	throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", sqlx);
}
finally {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (java.sql.SQLException sqlx) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", sqlx);
	}
	_stmt = null;
	_setBusy(false);
}
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
}
/**
 *	Determines if the object is equivalent to another Object.
 *	@return boolean
 *	@param obj  The object to check equality against
 */
public final boolean equals(Object obj)
{
	ProgramConfigRecord other;
	if (!(obj instanceof ProgramConfigRecord))
		return false;
	else
		other = (ProgramConfigRecord)obj;
		// Compares key, both strings null-safely (two nulls are equal), then nicon by value.
		if (!ivjdataId.equals(other.ivjdataId))
		return false;
	    if (directoryName != other.directoryName)
	    {
	        if ((directoryName == null) || (other.directoryName == null))
	            return false;
	        else if (!directoryName.equals(other.directoryName))
	            return false;
	    }
	    if (fileName != other.fileName)
	    {
	        if ((fileName == null) || (other.fileName == null))
	            return false;
	        else if (!fileName.equals(other.fileName))
	            return false;
	    }
	    if (nicon != other.nicon)
	        return false;
	return true;
}
/**
 * 	Returns the attribute values of this object, with primitive values wrapped
 *	in their object classes:
 *	<PRE>
 *    array
 *     *--------------------------*--------------------------*
 *     | (Object) configName			| CHAR (20) 				| 
 *     *--------------------------*--------------------------*
 *     | (Object) extension 			| CHAR (10) 				| 
 *     *--------------------------*--------------------------*
 *     | (Object) directoryName		| VARCHAR (255) 			| 
 *     *--------------------------*--------------------------*
 *     | (Object) fileName			| VARCHAR (255) 			| 
 *     *--------------------------*--------------------------*
 *     | (Object) nicon				| Short 					| 
 *     *--------------------------*--------------------------*
 *	</PRE>
 *	@return An array of objects that directly maps to the objects on the entity. 
 */
public final Object[] getAttributes()
{
	// nicon is boxed as a Short. Null strings stay null here and in getAttributeStrings, where
	// only nicon is turned into text.
	return new Object[] {
		ivjdataId.getConfigName(), 
		ivjdataId.getExtension(), 
		directoryName, 
		fileName, 
		new Short(nicon)
	};
}
/**
 * 	Returns a a String array the same length as the attribute array. The objects in this 
 *	String array will contain a String representation of the toString() method of each 
 *	object from the original array.
 *	@return An array of objects that directly maps to the objects on the entity. 
 */
public final String[] getAttributeStrings()
{
	return new String[] {
		ivjdataId.getConfigName(), 
		ivjdataId.getExtension(), 
		directoryName, 
		fileName, 
		String.valueOf(nicon)
	};
}
/**
 *	Gets the configName attribute 
 *	@return  String - the value of the configName attribute
 */
public final String getConfigName()
{
	return ivjdataId.getConfigName();
}
/**
 *	Gets the dataStore attribute
 *	@return  DatastoreJDBC a datastore.
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore()
{
	// Lookup order: class-wide datastore, then this object's datastore, then the application
	// datastore. A null result makes every operation throw NO_CONNECT_EXIST.
	if (datastore != null)
		return datastore;

	else if (getObjectsDatastore() != null)
		return getObjectsDatastore();

	else
		return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore(); 
}
/**
 *	Gets the dataId attribute
 *	@return  ConfigFileId - the value of the dataId attribute
 */
public final ConfigFileId getDataId()
{
	return ivjdataId;
}
/**
 *	Gets the datastore attribute 
 *	@return  DatastoreJDBC the value of the datastore attribute
 */
public static com.ibm.ivj.eab.dab.DatastoreJDBC getDatastore()
{
	return datastore;
}
/**
 *  Gets the directoryName attribute.
 *	@return  String  the value of the directoryName attribute	
 */
public final String getDirectoryName() {
	return directoryName;
}
/**
 *	Gets the extension attribute 
 *	@return  String - the value of the extension attribute
 */
public final String getExtension()
{
	return ivjdataId.getExtension();
}
/**
 *  Gets the fileName attribute.
 *	@return  String  the value of the fileName attribute	
 */
public final String getFileName() {
	return fileName;
}
/**
 *  Gets the nicon attribute.
 *	@return  short  the value of the nicon attribute	
 */
public final short getNicon() {
	return nicon;
}
public final com.ibm.ivj.eab.dab.PODataId getObjectDataId()
{
	return ivjdataId;
}
/**
 *	Determines the table prefix used for unqualified table access in SQL statements 
 *	retrieved for this class.
 *	@return String  The prefix for each table name.
 */
public static String getTablePrefix()
{
	return tablePrefix;
}
/**
 *	Determines if the object has assigned attributes to a DataId.
 *	@return boolean  true if the object defines a DataId false otherwise.
 */
public final boolean hasDataId()
{
	return true;
}
/**
 *	Queries the object for a modified state meaning the objects attributes have been 
 *	changed without the transaction being updated.
 *	@return boolean  true if any attribute has changed false otherwise.
 */
public final boolean isModified()
{
	// A key change alone also counts as modified.
	return super.isModified() || ivjdataId.isModified();
}
/**
 *	Determines if the class is read-only.
 *	@return boolean  always false.
 */
public final boolean isReadOnly()
{
	return false; 
}
public final void retrieveRow()
{
	if (!(_onBackground() || !isAsynchronous()))
	{
		_putOnBackgroundThread("retrieve()", new Object[0]);
		return;
	}
	try
	{
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		_stmt = getCurrentDatastore().getConnection().prepareStatement(
	"SELECT " +
	"             DIRECTORYNAME," +
	"             FILENAME," +
	"             NICON " +
	"        FROM " + tablePrefix + "PRGNAME WHERE " +
	"             CONFIGNAME = ? AND " +
	"             EXTENSION = ? "
	);
	if (ivjdataId.getConfigName() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
	else
	if (ivjdataId.getConfigName().length() > 20)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
	else
		_stmt.setObject(1, ivjdataId.getConfigName(), java.sql.Types.CHAR);
	if (ivjdataId.getExtension() == null)
		throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
	else
	if (ivjdataId.getExtension().length() > 10)
		throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
	else
		_stmt.setObject(2, ivjdataId.getExtension(), java.sql.Types.CHAR);
	java.sql.ResultSet result;
					// Only the first row is read. No row gives METHOD_NO_RESULTS, and the object's
					// values are left unchanged.
					if (!(result = _stmt.executeQuery()).next())
					{
						_stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
					}
					applyDirectoryName(result.getString(1));
					if (result.wasNull())
						applyDirectoryName(null);

					applyFileName(result.getString(2));
					if (result.wasNull())
						applyFileName(null);

					// getShort returns 0 for SQL NULL, so a null NICON loads as 0.
					applyNicon(result.getShort(3));
					_stmt.close();
} catch (java.sql.SQLException sqlx) {
	throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", sqlx);
}
finally {
	try {
		if (_stmt != null)
			_stmt.close();
	} catch (java.sql.SQLException sqlx) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", sqlx);
	}
	_stmt = null;
	_setBusy(false);
}
	setModified(false);
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
private void markAllModified() {
	for (int i=0;i<modifiedFlags.length;i++)
		modifiedFlags[i] = true;
}

/**
 * Sets only the CONFIGNAME part of the key, through the id's own setter.
 */
public final void setDataIdPart(String arg1)
{
	ivjdataId.setConfigName(arg1);
}
/**
	 *	Assigns a new value to the dataId attribute
	 *	@param  arg1	the new value of the dataId attribute
	 */
	private void setDataId(ConfigFileId arg1)
	{
		// Rejects null before anything changes. Afterwards the object and every part of the new id
		// are marked modified. Events go out for dataId, then configname and extension with old
		// and new values.
		if (arg1 == null)
			throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
		ConfigFileId oldValue = ivjdataId;
		ivjdataId = arg1;
		dataIdPropertyChangeAdapter.setSource(ivjdataId);
		setModified(true);
		for (int i=0;i<ivjdataId.modified.length;i++)
			ivjdataId.modified[i]=true;
		firePropertyChange("dataId", oldValue, arg1);
		firePropertyChange("configname", oldValue.getConfigName(), arg1.getConfigName());
		firePropertyChange("extension", oldValue.getExtension(), arg1.getExtension());
	}
/**
 *	Assigns a new value to the datastore attribute.
 *	@param  ds	the new value of the datastore attribute
 */
public static void setDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC ds)
{
	datastore = ds;
}
/**
 *  Assigns a new value to the directoryName attribute.
 *	@param  arg1	the new value of the directoryName attribute	
 */
public final void setDirectoryName(String arg1) {
	String tmp = directoryName;
	modifiedFlags[0] = true;
	directoryName = arg1;
	setModified(true);
	_changes.firePropertyChange("directoryname", tmp, arg1);
}
/**
	 *	Assigns a new extension to the data id.
	 *	@param  arg1	the new value of the extension attribute
	 */
	public final void setDataIdSuffix(String arg1)
	{
		ivjdataId.setExtension(arg1);
	}
/**
 *  Assigns a new value to the fileName attribute.
 *	@param  arg1	the new value of the fileName attribute	
 */
public final void setFileName(String arg1) {
	String tmp = fileName;
	modifiedFlags[1] = true;
	fileName = arg1;
	setModified(true);
	_changes.firePropertyChange("filename", tmp, arg1);
}
/**
 * Only false clears state: every column flag and the id's modified state. True leaves the flags
 * alone because each setter raises its own flag first.
 */
public final void setModified(boolean flag)
{
	if (!flag) {
		ivjdataId.setModified(false);
		for (int i=0;i<modifiedFlags.length;i++)
			modifiedFlags[i] = false;
	}
	super.setModified(flag);
}
/**
 *  Assigns a new value to the nicon attribute.
 *	@param  arg1	the new value of the nicon attribute	
 */
public final void setNicon(short arg1) {
	short tmp = nicon;
	modifiedFlags[2] = true;
	nicon = arg1;
	setModified(true);
	_changes.firePropertyChange("nicon", new Short(tmp), new Short(arg1));
}
public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId dataId)
{
	setDataId((ConfigFileId)dataId);
}
/**
 *	Assigns a new prefix used to qualify the table name in the ProgramConfigRecord 
 *	table queries.
 *	@param pfx  new String value of the prefix.
 */
public static void setTablePrefix(String pfx)
{
	// Null becomes "". An empty prefix or one ending in "." is kept as given; anything else gets a
	// dot appended, so "APP" becomes "APP." and the table reads APP.PRGNAME.
	if (pfx == null)
		tablePrefix = "";
	else if (pfx.equals("") || pfx.endsWith("."))
		tablePrefix = pfx;
	else
		tablePrefix = pfx + '.';
}
/**
 *	Returns a string representation of this object.
 *	@return java.lang.String   a string representation of this object.
 */
public final String toString()
{
	// Null fields print as "null". For example, key A/B, no directory, file f and nicon 2 give
	// "A.B.null.f.2".
	return toString(".");
}
/**
 *	Returns a string representation of this object.
 *	@param  delim	The delimiter used as the seperator of attribute values.
 *	@return java.lang.String   a string representation of this object.
 */
public final String toString(String delim)
{
	StringBuilder result = new StringBuilder();
	result
		.append(ivjdataId.getConfigName())
		.append(delim)
		.append(ivjdataId.getExtension())
		.append(delim)
		.append(directoryName)
		.append(delim)
		.append(fileName)
		.append(delim)
		.append(String.valueOf(nicon));
    return result.toString();
}
public final void updateRow()
{
	if (!(_onBackground() || !isAsynchronous()))
	{
		// Queued with null args rather than an empty array; the "update()" branch never reads
		// args.
		_putOnBackgroundThread("update()", null);
		return;
	}
	try
	{
		int paramIdx = 1;
		if (getCurrentDatastore() == null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		// Checked on the thread that runs the update. When nothing changed, no statement is
		// prepared and the object stays as it was.
		if (!isModified())
			throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");

		if (ivjdataId.isModified())
			markAllModified();
		// The generated statement is expected to set only the flagged data columns, in flag order,
		// followed by the two key columns in the WHERE clause, matching the bind order below.
		_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
		if (modifiedFlags[0]) {
			if (directoryName == null)
				_stmt.setNull(paramIdx++, java.sql.Types.VARCHAR);
			else
			if (directoryName.length() > 255)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "directoryname");
			else
				_stmt.setObject(paramIdx++, directoryName, java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[1]) {
			if (fileName == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "filename");
			else
			if (fileName.length() > 255)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "filename");
			else
				_stmt.setObject(paramIdx++, fileName, java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[2]) {
			_stmt.setLong(paramIdx++, new Integer(nicon).longValue());
			;
		}
		if (ivjdataId.getConfigName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "configname");
		else
		if (ivjdataId.getConfigName().length() > 20)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "configname");
		else
			_stmt.setObject(paramIdx++, ivjdataId.getConfigName(), java.sql.Types.CHAR);
		if (ivjdataId.getExtension() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "extension");
		else
		if (ivjdataId.getExtension().length() > 10)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "extension");
		else
			_stmt.setObject(paramIdx, ivjdataId.getExtension(), java.sql.Types.CHAR);
		int rows;
						if ((rows = _stmt.executeUpdate()) == 0)
							throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
						if (rows > 1)
							throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
	} catch (java.sql.SQLException sqlx) {
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqlx);
	}
	finally {
		try {
			if (_stmt != null)
				_stmt.close();
		} catch (java.sql.SQLException sqlx) {
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqlx);
		}
		_stmt = null;
		_setBusy(false);
	}
	setModified(false);
	_poSupport.fireUpdateComplete("update()", null);
}
}
