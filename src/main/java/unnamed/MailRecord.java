package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DAIOStream;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;

import oracle.jdbc.driver.OraclePreparedStatement;
import oracle.sql.BLOB;

/**
 * Persistent record for one row of table MAILDB, keyed by PRIMKEY, with a BLOB column DATA.
 * Statements and result sets are cast to the Oracle JDBC driver classes, so this class needs that
 * driver.
 */
public final class MailRecord extends PersistentObject implements Serializable, Cloneable
{
	/**
	 * When set, this datastore is used by every instance ahead of its own.
	 */
	private static DatastoreJDBC datastore;
	/**
	 * This goes in front of the table name; setSchemaPrefix keeps it either empty or ending in
	 * ".".
	 */
	private static String schemaPrefix	= "";

	private MailKey dataId;
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	private String cod				= null;
	private String type				= null;
	private String pgdir			= null;
	private String pgname			= null;
	private String fileName			= null;
	/**
	 * Starts non-null, and setData never replaces it with null.
	 */
	private DAIOStream data			= new DAIOStream();
	private BLOB blob				= null;

	private OraclePreparedStatement statement;
	/**
	 * Index order is cod, type, pgdir, pgname, fileName, data. This is the same order as the
	 * non-key column list given to sqlGenerator. The update methods bind parameters in this order,
	 * so the two lists must change together.
	 */
	private boolean[] changedFlags	= { false, false, false, false, false, false };

	/**
	 * The generated UPDATE statements pair changedFlags with this column list. A column added here
	 * needs a matching flag slot and a matching bind step in update43 and updateWithDataId.
	 */
	private static DASQLGenerator sqlGenerator =
		new DASQLGenerator("MAILDB", new String[] {	"PRIMKEY" },
										new String[] {	"COD",
													"TYPE",
													"PGDIR",
													"PGNAME",
													"FILENAME",
													"DATA" },
										new String[] {	"PRIMKEY" },
										null	);

	public MailRecord()
	{
		this(null, null);
	}

	/**
	 * @param aDatastoreJDBC The datastore of this object.
	 */
	public MailRecord (DatastoreJDBC aDatastoreJDBC)
	{
		this(null, aDatastoreJDBC);
	}

	/**
	 * @param aMailKey The data id; a new one is created when null.
	 * @param aDatastoreJDBC The datastore of this object.
	 */
	public MailRecord(MailKey aMailKey, DatastoreJDBC aDatastoreJDBC)
	{
		super(aDatastoreJDBC);

		// A null key is replaced by a new MailKey, so dataId is never null.
		if (aMailKey == null)
			dataId = new MailKey();
		else
			dataId = aMailKey;

		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Restores the transient data id adapter after deserialization.
	 * @param aStream java.io.ObjectInputStream
	 */
	private void readObject(java.io.ObjectInputStream aStream) throws java.io.IOException, ClassNotFoundException
	{
		aStream.defaultReadObject();
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * This method executes the specified action.
	 * @param aMethodName The method name.
	 * @param args The action arguments.
	 */
	public final void _executeAction(String aMethodName, Object[] args)
	{
		// Each name must match the string that the method it runs passes to
		// _putOnBackgroundThread. An unmatched name is ignored without error.
		if (aMethodName.equals("retrieve()"))
			retrieve52();
		else if (aMethodName.equals("add()"))
			insert();
		else if (aMethodName.equals("delete()"))
			delete43();
		else if (aMethodName.equals("updateAll()"))
			updateAll();
		else if (aMethodName.equals("update(dataId)"))
			updateWithDataId((MailKey)(args[0]));
		else if (aMethodName.equals("update()"))
			update43();
		else if (aMethodName.equals("retrieveWithTimeout(int)"))
			retrieveWithTimeout(((Integer)args[0]).intValue());
	}

	/**
	 * @param value boolean
	 */
	@Override
	protected final void _setBusy(boolean value)
	{
		super._setBusy(value);
	}

	/**
	 * Closes the given stream, ignoring any error.
	 * @param aStream java.io.Closeable
	 */
	private static void closeQuietly(java.io.Closeable aStream)
	{
		try
		{
			aStream.close();
		}
		catch (java.io.IOException ex)
		{
		}
	}

	/**
	 * Closes the current statement if one is set, ignoring any error.
	 */
	private void closeStatement()
	{
		try
		{
			if (statement != null)
				statement.close();
		}
		catch (java.sql.SQLException ex)
		{
		}
	}

	/**
	 * Sets cod without marking it as changed.
	 * @param aCod java.lang.String
	 */
	private void setCodSilently(String aCod)
	{
		// Used when loading from the database. The field changes, and listeners hear of it if
		// attribute events are on. Neither changedFlags nor the modified state is touched, so
		// loaded values are not written back as edits.
		if (_sendingAttributeEvents)
		{
			String oldValue = cod;
			cod = aCod;
			_changes.firePropertyChange("cod", oldValue, aCod);
		}
		else
			cod = aCod;
	}

	/**
	 * Sets fileName without marking it as changed.
	 * @param aFileName java.lang.String
	 */
	private void setFileNameSilently(String aFileName)
	{
		if (_sendingAttributeEvents)
		{
			String oldValue = fileName;
			fileName = aFileName;
			// The event name is "filename" in lower case, as in setFileName; listeners must use
			// that spelling.
			_changes.firePropertyChange("filename", oldValue, aFileName);
		}
		else
			fileName = aFileName;
	}

	/**
	 * Sets pgdir without marking it as changed.
	 * @param aPgdir java.lang.String
	 */
	private void setPgdirSilently(String aPgdir)
	{
		if (_sendingAttributeEvents)
		{
			String oldValue = pgdir;
			pgdir = aPgdir;
			_changes.firePropertyChange("pgdir", oldValue, aPgdir);
		}
		else
			pgdir = aPgdir;
	}

	/**
	 * Sets pgname without marking it as changed.
	 * @param aPgname java.lang.String
	 */
	private void setPgnameSilently(String aPgname)
	{
		if (_sendingAttributeEvents)
		{
			String oldValue = pgname;
			pgname = aPgname;
			_changes.firePropertyChange("pgname", oldValue, aPgname);
		}
		else
			pgname = aPgname;
	}

	/**
	 * Sets type without marking it as changed.
	 * @param aType java.lang.String
	 */
	private void setTypeSilently(String aType)
	{
		if (_sendingAttributeEvents)
		{
			String oldValue = type;
			type = aType;
			_changes.firePropertyChange("type", oldValue, aType);
		}
		else
			type = aType;
	}

	/**
	 * The add() method inserts a persistent java object into a data store.
	 */
	public final void insert()
	{
		// When asynchronous and not already on the background thread, the call is queued under
		// "add()" and returns at once. Results are then reported through the _poSupport events.
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("add()", new Object[] {});
		else
		{
			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				// Table and column names are quoted, so Oracle matches them case-sensitively as
				// upper case; schemaPrefix is placed in front without quotes. Values are checked
				// before binding. primkey must be present and at most 10 characters, cod and type
				// at most 1, and pgdir, pgname and fileName at most 255. A null is bound as SQL
				// NULL for every column but the key.
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"INSERT INTO " + schemaPrefix + "\"MAILDB\" (" + 


						
						"                   \"PRIMKEY\"," + 
						
						"                   \"COD\"," + 
						
						"                   \"TYPE\"," + 
						
						"                   \"PGDIR\"," + 
						
						"                   \"PGNAME\"," + 
						
						"                   \"FILENAME\"," + 
						
						"                   \"DATA\" )" + 

						"           VALUES (?," + 
						
						"                   ?," + 
						
						"                   ?," + 
						
						"                   ?," + 
						
						"                   ?," + 
						
						"                   ?," + 
						
						"                   ?) "

				);

				// The parameter 1 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

				// The parameter 2 of this statement should be ":cod".
				if (cod == null)
					statement.setNull(2, java.sql.Types.CHAR);
				else if (cod.length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				else
					statement.setObject(2, cod, java.sql.Types.CHAR);

				// The parameter 3 of this statement should be ":type".
				if (type == null)
					statement.setNull(3, java.sql.Types.CHAR);
				else if (type.length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				else
					statement.setObject(3, type, java.sql.Types.CHAR);

				// The parameter 4 of this statement should be ":pgdir".
				if (pgdir == null)
					statement.setNull(4, java.sql.Types.VARCHAR);
				else if (pgdir.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgdir");
				else
					statement.setObject(4, pgdir, java.sql.Types.VARCHAR);

				// The parameter 5 of this statement should be ":pgname".
				if (pgname == null)
					statement.setNull(5, java.sql.Types.VARCHAR);
				else if (pgname.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgname");
				else
					statement.setObject(5, pgname, java.sql.Types.VARCHAR);

				// The parameter 6 of this statement should be ":fileName".
				if (fileName == null)
					statement.setNull(6, java.sql.Types.VARCHAR);
				else if (fileName.length() > 255)
					throw new DAException("INVALID_LENGTH", "filename");
				else
					statement.setObject(6, fileName, java.sql.Types.VARCHAR);

				// The row is first written with an empty BLOB so that it holds a LOB locator. The
				// content is then streamed into that locator, and the filled locator is written
				// back with a second UPDATE.
				statement.setBLOB(7, oracle.sql.BLOB.empty_lob());

				// The row count of this first insert is not checked; the SELECT below reports a
				// missing row as METHOD_NO_RESULTS.
				statement.executeUpdate();
				statement.close();

				// Lock the row and fetch the empty BLOB to fill it.
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"SELECT              \"DATA\"         FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
						
						"             \"PRIMKEY\" = ? FOR UPDATE "

				);

				// The parameter 1 of this statement should be ":dataId.getPrimkey()".
				statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

				java.sql.ResultSet retValue;
				retValue = statement.executeQuery();

				if (!retValue.next())
				{
					statement.close();
					throw new DAException("METHOD_NO_RESULTS");
				}
				// The cast to OracleResultSet gives access to the BLOB locator of the locked row.
				blob = ((oracle.jdbc.driver.OracleResultSet)retValue).getBLOB(1);

				// The content comes from the data field; an empty stream leaves the BLOB empty.
				java.io.InputStream in = data.getInputStreamOrFile();
				java.io.OutputStream out = blob.getBinaryOutputStream();

				// Chunks are sized to the BLOB's own buffer size. The loop stops only when read
				// returns -1, so a read of zero bytes writes nothing and carries on. For example,
				// a 10000 byte stream with a buffer size of 4096 is written as 4096, 4096 and 1808
				// bytes.
				int size = blob.getBufferSize();
				byte[] chunk = new byte[size];
				int i = 0;

				try
				{
					i = in.read(chunk, 0, size);
					while (i >= 0)
					{
						out.write(chunk, 0, i);
						i = in.read(chunk, 0, size);
					}

					in.close();
					out.close();
				}
				catch (java.io.IOException ioException)
				{
					statement.close();
					closeQuietly(in);
					closeQuietly(out);
					// Any IOException while copying is reported as FILL_FAILED, without the
					// original exception.
					throw new DAException("FILL_FAILED");
				}

				statement.close();

				//Write new value
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"UPDATE " + schemaPrefix + "\"MAILDB\" SET " + 
						
						"                   \"DATA\" = ?" + 
						
						"         WHERE " + 
						
						"             \"PRIMKEY\" = ? "

				);

				// The parameter 1 of this statement should be ":blob".
				statement.setBLOB(1, blob);

				// The parameter 2 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(2, dataId.getPrimkey(), java.sql.Types.CHAR);

				// There should be only one row affected by the preceding statement!
				int updateCount;
				// Exactly one row must match the key. Zero or several rows raise a DAException
				// after the BLOB content has already been streamed.
				if ((updateCount = statement.executeUpdate()) == 0)
					throw new DAException("METHOD_AFFCTD_NOROWS");
				else if (updateCount > 1)
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				statement.close();
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "add() ", ex);
			}
			finally
			{
				// This runs on every exit, so the busy flag is always cleared. setModified(false)
				// and the completion event below run only when no exception left the try block.
				closeStatement();
				statement = null;
				_setBusy(false);
			}

			// Clears changedFlags and the key's modified state after a successful insert.
			setModified(false);
			_poSupport.fireUpdateComplete("add()", null);
		}
	}

	/**
	 * Creates and returns a copy of this object.
	 * @return The return value represents a clone of this object.
	 */
	@Override
	public final Object clone()
	{
		// The clone gets clones of the key and the data stream, plus fresh all-false changedFlags.
		// It takes this object's own datastore, not the class-wide one.
		MailRecord newObj = new MailRecord((MailKey)dataId.clone(), getObjectsDatastore());

		newObj.cod = cod;
		newObj.type = type;
		newObj.pgdir = pgdir;
		newObj.pgname = pgname;
		newObj.fileName = fileName;
		newObj.data = (DAIOStream)data.clone();

		return newObj;
	}

	/**
	 * The delete() method deletes a persistent java object from a data store.
	 */
	public final void delete43()
	{
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("delete()", new Object[] {});
		else
		{
			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");

				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"DELETE FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
						
						"             \"PRIMKEY\" = ? "

				);

				// The parameter 1 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

				// There should be only one row affected by the preceding statement!
				int updateCount;
				if ((updateCount = statement.executeUpdate()) == 0)
				{
					statement.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				}
				else if (updateCount > 1)
				{
					statement.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
				statement.close();
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "delete() ", ex);
			}
			finally
			{
				closeStatement();
				statement = null;
				_setBusy(false);
			}

			setModified(false);
			_poSupport.fireUpdateComplete("delete()", null);
		}
	}

	/**
	 * The equals method returns "true" if the target object and the argument object have the same field values.
	 * @param other The "other" object.
	 * @return "true" if the two objects have the same field values, or "false" if they differ.
	 */
	@Override
	public final boolean equals(Object other)
	{
		// Compares the key and every field. The reference check comes first, so two nulls or the
		// same instance count as equal.
		MailRecord rhs;
		if (!(other instanceof MailRecord))
			return false;
		else
			rhs = (MailRecord)other;

		if (!dataId.equals(rhs.dataId))
			return false;

		if (cod != rhs.cod)
		{
			if (cod == null || rhs.cod == null)
				return false;
			else if (!cod.equals(rhs.cod))
				return false;
		}
		if (type != rhs.type)
		{
			if (type == null || rhs.type == null)
				return false;
			else if (!type.equals(rhs.type))
				return false;
		}
		if (pgdir != rhs.pgdir)
		{
			if (pgdir == null || rhs.pgdir == null)
				return false;
			else if (!pgdir.equals(rhs.pgdir))
				return false;
		}
		if (pgname != rhs.pgname)
		{
			if (pgname == null || rhs.pgname == null)
				return false;
			else if (!pgname.equals(rhs.pgname))
				return false;
		}
		if (fileName != rhs.fileName)
		{
			if (fileName == null || rhs.fileName == null)
				return false;
			else if (!fileName.equals(rhs.fileName))
				return false;
		}
		if (data != rhs.data)
		{
			if (data == null || rhs.data == null)
				return false;
			else if (!data.equals(rhs.data))
				return false;
		}

		return true;
	}

	/**
	 * The getAttributes() method returns an array of objects, with each object corresponding to a persistent attribute in the receiver.
	 * @return An array of attribute values
	 */
	public final Object[] getAttributes()
	{
		// The order is the key first, then the columns in table order, with data last.
		Object[] v = {dataId.getPrimkey(), cod, type, pgdir, pgname, fileName, data};

		return v;
	}

	/**
	 * The getAttributeStrings() method returns the persistent attributes as strings; the data field is given as an empty string.
	 * @return The array of strings representing each persistent attribute.
	 */
	public final String[] getAttributeStrings()
	{
		// Index 6 is always an empty string in place of the data stream.
		String[] v = {dataId.getPrimkey(), cod, type, pgdir, pgname, fileName, ""};

		return v;
	}

	/**
	 * Returns the value for this record's "cod" field.
	 * @return The "cod" field's value.
	 */
	public final String getCod()
	{
		return cod;
	}

	/**
	 * Returns the class-wide datastore, else this object's datastore, else the application datastore.
	 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
	 */
	public final DatastoreJDBC getCurrentDatastore()
	{
		// The class-wide datastore set by setDatastore wins over this object's own, and the
		// application datastore is the last fallback. The action methods report a null result as
		// NO_CONNECT_EXIST.
		if (datastore != null)
			return datastore;
		else if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}

	/**
	 * Returns the value for this record's "data" field.
	 * @return The "data" field's value.
	 */
	public final DAIOStream getData()
	{
		return data;
	}

	/**
	 * The getDataId method retrieves this object's DataId.
	 * @return The object data id of this persistent object.
	 */
	public final MailKey getDataId()
	{
		return dataId;
	}

	/**
	 * Returns the value for this record's "fileName" field.
	 * @return The "fileName" field's value.
	 */
	public final String getFileName()
	{
		return fileName;
	}

	/**
	 * Returns this object's data id.
	 * @return com.ibm.ivj.eab.dab.PODataId
	 */
	public final PODataId getObjectDataId()
	{
		return dataId;
	}

	/**
	 * Returns the value for this record's "pgdir" field.
	 * @return The "pgdir" field's value.
	 */
	public final String getPgdir()
	{
		return pgdir;
	}

	/**
	 * Returns the value for this record's "pgname" field.
	 * @return The "pgname" field's value.
	 */
	public final String getPgname()
	{
		return pgname;
	}

	/**
	 *		Returns the value of the persistent attribute of the receiver
	 *		which is a primary key.
	 */
	public final String getPrimkey()
	{
		return dataId.getPrimkey();
	}

	/**
	 * Returns the schema prefix put before the table name.
	 * @return java.lang.String
	 */
	public static String getSchemaPrefix()
	{
		return schemaPrefix;
	}

	/**
	 * Returns the value for this record's "type" field.
	 * @return The "type" field's value.
	 */
	public final String getType()
	{
		return type;
	}

	/**
	 * The hasDataId method tests if this persistent object has a DataId.
	 * @return "true" if this Object has a data ID, or "false" if no data ID.
	 */
	public final boolean hasDataId()
	{
		// Always true, because the constructor always sets a key and setDataId rejects null.
		return true;
	}

	/**
	 * The isModified method tests if this persistent object has been modified since the last update.
	 * @return "true" if this Object has been modified since the last update, or "false" if it has not.
	 */
	@Override
	public final boolean isModified()
	{
		// A change made only through the key, such as setPrimkey, also counts as a modification.
		if (super.isModified() || dataId.isModified())
			return true;
		return false;
	}

	/**
	 * The isReadOnly() method tests the read-only status of a persistent object.
	 * @return "true" if the object is read-only; otherwise, "false".
	 */
	public final boolean isReadOnly()
	{
		return false;
	}

	/**
	 * The retrieve() method retrieves non-DataId values into the persistent attributes of a persistent Java object.
	 */
	public final void retrieve52()
	{
		// Loads every column for the current key, with plain fields going through the silent
		// setters.
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("retrieve()", new Object[] {});
		else
		{
			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"SELECT              \"COD\",             \"TYPE\",             \"PGDIR\",             \"PGNAME\",             \"FILENAME\",             \"DATA\"         FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
						
						"             \"PRIMKEY\" = ? "

				);

				// The parameter 1 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

				java.sql.ResultSet retValue;
				retValue = statement.executeQuery();

				if (!retValue.next())
				{
					statement.close();
					throw new DAException("METHOD_NO_RESULTS");
				}
				setCodSilently(retValue.getString(1));
				if (retValue.wasNull())
					setCodSilently(null);
				setTypeSilently(retValue.getString(2));
				if (retValue.wasNull())
					setTypeSilently(null);
				setPgdirSilently(retValue.getString(3));
				if (retValue.wasNull())
					setPgdirSilently(null);
				setPgnameSilently(retValue.getString(4));
				if (retValue.wasNull())
					setPgnameSilently(null);
				setFileNameSilently(retValue.getString(5));
				if (retValue.wasNull())
					setFileNameSilently(null);
				// A null locator fails with FETCH_FAILED. The BLOB content goes to the file named
				// by data.getInputFilename(), not into memory.
				blob = ((oracle.jdbc.driver.OracleResultSet)retValue).getBLOB(6);

				if (blob == null)
					throw new DAException("FETCH_FAILED");

				java.io.InputStream in = blob.getBinaryStream();
				String fName = data.getInputFilename();
 				try
				{
					// Any exception from saving is rewrapped as an SQLException carrying only its
					// message.
					AppSettings.saveToFile(in, fName);
				}
				catch (Exception ioException)
				{
					statement.close();
					throw new DAException("ERROR_IN_METHOD", "Read Blob ", new java.sql.SQLException(ioException.getMessage()));
				}
				finally
				{
					closeQuietly(in);
				}

				statement.close();
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex);
			}
			finally
			{
				closeStatement();
				statement = null;
				_setBusy(false);
			}

			// Loaded values are not modifications, so the flags and the modified state are
			// cleared.
			setModified(false);
			_poSupport.fireRetrieveComplete("retrieve()", null);
		}
	}

	/**
	 * Marks every field as changed.
	 */
	private void markAllChanged() 
	{
		for (int i = 0; i < changedFlags.length; i++)
			changedFlags[i] = true;
	}

	/**
	 * Sets the cod field to the given value.
	 * @param newValue The field's value.
	 */
	public final void setCod(String newValue)
	{
		String oldValue = cod;
		changedFlags[0] = true;
		cod = newValue;
		setModified(true);
		_changes.firePropertyChange("cod", oldValue, newValue);
	}

	/**
	 * Sets the data field to the given value; a null value keeps the old stream.
	 * @param newValue The field's value.
	 */
	public final void setData(DAIOStream newValue)
	{
		// The flag and the modified state are set and the event is fired even when newValue is
		// null, although the field then keeps the old stream.
		DAIOStream oldValue = data;
		changedFlags[5] = true;
		if (newValue != null)
			data = newValue;
		setModified(true);
		_changes.firePropertyChange("data", oldValue, newValue);
	}

	/**
	 * Replaces the data id and marks all of its fields as changed.
	 * @param aMailKey MailKey
	 */
	private void setDataId(MailKey aMailKey)
	{
		// Rebinding the adapter lets property changes of the new key reach this object. Every key
		// flag is set so the key counts as modified.
		if (aMailKey == null)
			throw new DAException("CANT_SET_DATAID_NULL");

		MailKey oldValue = dataId;
		dataId = aMailKey;
		dataIdAdapter.setSource(dataId);
		setModified(true);
		for (int i = 0; i < dataId.modifiedFlags.length; i++)
			dataId.modifiedFlags[i] = true;
		firePropertyChange("dataId", oldValue, aMailKey);
		firePropertyChange("primkey", oldValue.getPrimkey(), aMailKey.getPrimkey());
	}

	/**
	 * Sets the datastore used by all instances.
	 * @param aDatastoreJDBC DatastoreJDBC
	 */
	public static void setDatastore(DatastoreJDBC aDatastoreJDBC)
	{
		datastore = aDatastoreJDBC;
	}

	/**
	 * Sets the fileName field to the given value.
	 * @param newValue The field's value.
	 */
	public final void setFileName(String newValue)
	{
		String oldValue = fileName;
		changedFlags[4] = true;
		fileName = newValue;
		setModified(true);
		_changes.firePropertyChange("filename", oldValue, newValue);
	}

	/**
	 * Clearing the modified state also clears all change flags.
	 * @param value boolean
	 */
	@Override
	public final void setModified(boolean value)
	{
		// Only clearing cascades to changedFlags and the key; setModified(true) leaves the flags
		// as they are.
		if (!value)
		{
			dataId.setModified(false);
			for (int i = 0; i < changedFlags.length; i++)
				changedFlags[i] = false;
		}
		super.setModified(value);
	}

	/**
	 * Sets this object's data id, which must be a MailKey.
	 * @param aPODataId com.ibm.ivj.eab.dab.PODataId
	 */
	public final void setObjectDataId(PODataId aPODataId)
	{
		setDataId((MailKey)aPODataId);
	}

	/**
	 * Sets the pgdir field to the given value.
	 * @param newValue The field's value.
	 */
	public final void setPgdir(String newValue)
	{
		String oldValue = pgdir;
		changedFlags[2] = true;
		pgdir = newValue;
		setModified(true);
		_changes.firePropertyChange("pgdir", oldValue, newValue);
	}

	/**
	 * Sets the pgname field to the given value.
	 * @param newValue The field's value.
	 */
	public final void setPgname(String newValue)
	{
		String oldValue = pgname;
		changedFlags[3] = true;
		pgname = newValue;
		setModified(true);
		_changes.firePropertyChange("pgname", oldValue, newValue);
	}

	/**
	 *		Sets the value of the persistent attribute of the receiver
	 *		which is a primary key.
	 *	@param newValue The new primary key value.
	 */
	public final void setPrimkey(java.lang.String newValue)
	{
		// Does not touch changedFlags. The change shows through dataId.isModified(), which makes
		// update43 mark every column as changed.
		dataId.setPrimkey(newValue);
	}

	/**
	 * Sets the schema prefix; a trailing "." is added when missing.
	 * @param aString java.lang.String
	 */
	public static void setSchemaPrefix(String aString)
	{
		// Examples: null becomes "", "APP" becomes "APP." giving APP."MAILDB", and "APP." or ""
		// are kept as given.
		if (aString == null)
			schemaPrefix = "";
		else if (!(aString.equals("")) && !(aString.endsWith(".")))
			schemaPrefix = aString + ".";
		else
			schemaPrefix = aString;
	}

	/**
	 * Sets the type field to the given value.
	 * @param newValue The field's value.
	 */
	public final void setType(String newValue)
	{
		String oldValue = type;
		changedFlags[1] = true;
		type = newValue;
		setModified(true);
		_changes.firePropertyChange("type", oldValue, newValue);
	}

	/**
	 * The toString method converts the fields of a persistent object into a delimited string.
	 * @return The string representation of the persistent object.
	 */
	@Override
	public final String toString()
	{
		return toString(".");
	}

	/**
	 * The toString method converts the fields of a persistent object into a delimited string.
	 * @param aDelimiter The delimiting character.
	 * @return The string representation of the persistent object.
	 */
	public final String toString(String aDelimiter)
	{
		StringBuilder sb = new StringBuilder();
		// Null fields print as "null", the data slot is empty, and the text ends with the
		// delimiter. For example, key "K1", cod "A" and the rest null give "K1.A.null.null.null."
		// with the default delimiter.
		return sb.append(dataId.getPrimkey()).append(aDelimiter)
			 .append(cod).append(aDelimiter)
			 .append(type).append(aDelimiter)
			 .append(pgdir).append(aDelimiter)
			 .append(pgname).append(aDelimiter)
			 .append(fileName).append(aDelimiter)
			 .append("")
			 .toString();
	}

	/**
	 * The update() method saves an updated persistent java object into a data store.
	 */
	public final void update43()
	{
		// The arguments are null here; _executeAction does not read args for "update()".
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("update()", null);
		else
		{
			int paramIndex = 1;

			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");

				// An unmodified record is rejected with NO_CHANGES_MADE.
				if (!this.isModified())
					throw new DAException("NO_CHANGES_MADE");

				// A changed key marks every column as changed, data included, so the whole row and
				// the BLOB are bound.
				if(dataId.isModified())
					markAllChanged();

				// Parameters are numbered by paramIndex in flag order, and only flagged columns
				// take a parameter. For example, if only type and fileName changed, type is
				// parameter 1 and fileName is parameter 2.
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(
						sqlGenerator.genUpdate(schemaPrefix, changedFlags));

				if (changedFlags[0]) // cod
				{
					if (cod == null)
						statement.setNull(paramIndex++, java.sql.Types.CHAR);
					else if (cod.length() > 1)
						throw new DAException("INVALID_LENGTH", "cod");
					else
						statement.setObject(paramIndex++, cod, java.sql.Types.CHAR);
				}

				if (changedFlags[1]) // type
				{
					if (type == null)
						statement.setNull(paramIndex++, java.sql.Types.CHAR);
					else if (type.length() > 1)
						throw new DAException("INVALID_LENGTH", "type");
					else
						statement.setObject(paramIndex++, type, java.sql.Types.CHAR);
				}

				if (changedFlags[2]) // pgdir
				{
					if (pgdir == null)
						statement.setNull(paramIndex++, java.sql.Types.VARCHAR);
					else if (pgdir.length() > 255)
						throw new DAException("INVALID_LENGTH", "pgdir");
					else
						statement.setObject(paramIndex++, pgdir, java.sql.Types.VARCHAR);
				}

				if (changedFlags[3]) // pgname
				{
					if (pgname == null)
						statement.setNull(paramIndex++, java.sql.Types.VARCHAR);
					else if (pgname.length() > 255)
						throw new DAException("INVALID_LENGTH", "pgname");
					else
						statement.setObject(paramIndex++, pgname, java.sql.Types.VARCHAR);
				}

				if (changedFlags[4]) // fileName
				{
					if (fileName == null)
						statement.setNull(paramIndex++, java.sql.Types.VARCHAR);
					else if (fileName.length() > 255)
						throw new DAException("INVALID_LENGTH", "filename");
					else
						statement.setObject(paramIndex++, fileName, java.sql.Types.VARCHAR);
				}

				// The key goes in the parameter after the last changed column. With data flagged,
				// the BLOB is then filled by the same select, stream and update steps as in insert.
				if (changedFlags[5]) // data
					statement.setBLOB(paramIndex++, oracle.sql.BLOB.empty_lob());

				// The last parameter of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(paramIndex, dataId.getPrimkey(), java.sql.Types.CHAR);

				statement.executeUpdate();
				statement.close();

				if (changedFlags[5]) // data
				{
					// Lock the row and fetch the empty BLOB to fill it.
					statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

							"SELECT              \"DATA\"         FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
							
							"             \"PRIMKEY\" = ? FOR UPDATE "

					);

					// The parameter 1 of this statement should be ":dataId.getPrimkey()".
					statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

					java.sql.ResultSet retValue;
					retValue = statement.executeQuery();

					if (!retValue.next())
					{
						statement.close();
						throw new DAException("METHOD_NO_RESULTS");
					}
					blob = ((oracle.jdbc.driver.OracleResultSet)retValue).getBLOB(1);

					java.io.InputStream in = data.getInputStreamOrFile();
					java.io.OutputStream out = blob.getBinaryOutputStream();

					int size = blob.getBufferSize();
					byte[] chunk = new byte[size];
					int i = 0;

					try
					{
						i = in.read(chunk, 0, size);
						while (i >= 0)
						{
							out.write(chunk, 0, i);
							i = in.read(chunk, 0, size);
						}

						in.close();
						out.close();
					}
					catch (java.io.IOException ioException)
					{
						statement.close();
						closeQuietly(in);
						closeQuietly(out);
						throw new DAException("FILL_FAILED");
					}

					statement.close();

					//Write new value
					statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

							"UPDATE " + schemaPrefix + "\"MAILDB\" SET " + 
							
							"                   \"DATA\" = ?" + 
							
							"         WHERE " + 
							
							"             \"PRIMKEY\" = ? "

					);

					// The parameter 1 of this statement should be ":blob".
					statement.setBLOB(1, blob);

					// The parameter 2 of this statement should be ":dataId.getPrimkey()".
					if (dataId.getPrimkey() == null)
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					else if (dataId.getPrimkey().length() > 10)
						throw new DAException("INVALID_LENGTH", "primkey");
					else
						statement.setObject(2, dataId.getPrimkey(), java.sql.Types.CHAR);

					// There should be only one row affected by the preceding statement!
					int updateCount;
					if ((updateCount = statement.executeUpdate()) == 0)
						throw new DAException("METHOD_AFFCTD_NOROWS");
					else if (updateCount > 1)
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					statement.close();
				}
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "update() ", ex);
			}
			finally
			{
                // This closes a statement left open by an exception. An SQLException from close
                // here replaces any exception already on its way out of the try block.
                try{
					if (statement != null)
						statement.close();
				}
				catch(java.sql.SQLException ex)
				{
					throw new DAException("ERROR_IN_METHOD", "update() ", ex);
				}
				statement = null;
				_setBusy(false);
			}

			setModified(false);
			_poSupport.fireUpdateComplete("update()", null);
		}
	}

	/**
	 * Writes all fields and the data BLOB to the record's row.
	 */
	private void updateAll()
	{
		// Reachable only through _executeAction with "updateAll()". It writes every column
		// whatever the flags say and does not check isModified.
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("updateAll()", new Object[] {});
		else
		{
			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"UPDATE " + schemaPrefix + "\"MAILDB\" SET " + 
						
						"                   \"COD\" = ?, " + 
						
						"                   \"TYPE\" = ?, " + 
						
						"                   \"PGDIR\" = ?, " + 
						
						"                   \"PGNAME\" = ?, " + 
						
						"                   \"FILENAME\" = ?, " + 
						
						"                   \"DATA\" = ?" + 
						
						"         WHERE " + 
						
						"             \"PRIMKEY\" = ? "

				);

				// The parameter 1 of this statement should be ":cod".
				if (cod == null)
					statement.setNull(1, java.sql.Types.CHAR);
				else if (cod.length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				else
					statement.setObject(1, cod, java.sql.Types.CHAR);

				// The parameter 2 of this statement should be ":type".
				if (type == null)
					statement.setNull(2, java.sql.Types.CHAR);
				else if (type.length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				else
					statement.setObject(2, type, java.sql.Types.CHAR);

				// The parameter 3 of this statement should be ":pgdir".
				if (pgdir == null)
					statement.setNull(3, java.sql.Types.VARCHAR);
				else if (pgdir.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgdir");
				else
					statement.setObject(3, pgdir, java.sql.Types.VARCHAR);

				// The parameter 4 of this statement should be ":pgname".
				if (pgname == null)
					statement.setNull(4, java.sql.Types.VARCHAR);
				else if (pgname.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgname");
				else
					statement.setObject(4, pgname, java.sql.Types.VARCHAR);

				// The parameter 5 of this statement should be ":fileName".
				if (fileName == null)
					statement.setNull(5, java.sql.Types.VARCHAR);
				else if (fileName.length() > 255)
					throw new DAException("INVALID_LENGTH", "filename");
				else
					statement.setObject(5, fileName, java.sql.Types.VARCHAR);

				statement.setBLOB(6, oracle.sql.BLOB.empty_lob());

				// The parameter 7 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(7, dataId.getPrimkey(), java.sql.Types.CHAR);

				statement.executeUpdate();
				statement.close();

				// Lock the row and fetch the empty BLOB to fill it.
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"SELECT              \"DATA\"         FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
						
						"             \"PRIMKEY\" = ? FOR UPDATE "

				);

				// The parameter 1 of this statement should be ":dataId.getPrimkey()".
				statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

				java.sql.ResultSet retValue;
				retValue = statement.executeQuery();

				if (!retValue.next())
				{
					statement.close();
					throw new DAException("METHOD_NO_RESULTS");
				}
				blob = ((oracle.jdbc.driver.OracleResultSet)retValue).getBLOB(1);

				java.io.InputStream in = data.getInputStreamOrFile();
				java.io.OutputStream out = blob.getBinaryOutputStream();

				int size = blob.getBufferSize();
				byte[] chunk = new byte[size];
				int i = 0;

				try
				{
					i = in.read(chunk, 0, size);
					while (i >= 0)
					{
						out.write(chunk, 0, i);
						i = in.read(chunk, 0, size);
					}

					in.close();
					out.close();
				}
				catch (java.io.IOException ioException)
				{
					statement.close();
					closeQuietly(in);
					closeQuietly(out);
					throw new DAException("FILL_FAILED");
				}

				statement.close();

				//Write new value
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"UPDATE " + schemaPrefix + "\"MAILDB\" SET " + 
						
						"                   \"DATA\" = ?" + 
						
						"         WHERE " + 
						
						"             \"PRIMKEY\" = ? "

				);

				// The parameter 1 of this statement should be ":blob".
				statement.setBLOB(1, blob);

				// The parameter 2 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(2, dataId.getPrimkey(), java.sql.Types.CHAR);

				// There should be only one row affected by the preceding statement!
				int updateCount;
				if ((updateCount = statement.executeUpdate()) == 0)
					throw new DAException("METHOD_AFFCTD_NOROWS");
				else if (updateCount > 1)
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				statement.close();
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", ex);

			}
			finally
			{
				closeStatement();
				statement = null;
				_setBusy(false);
			}

			setModified(false);
			_poSupport.fireUpdateComplete("updateAll()", null);
		}
	}

	/**
	 * The update() method saves an updated persistent java object into a data store, with a change that will modify the object's dataId.
	 * @param newDataId the new data ID that will be in the table with this row.  This will be the last piece of the datastore update on success,
	 * and this persistent object's dataId will be set to the new value.
	 */
	private void updateWithDataId(MailKey newDataId)
	{
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("update(dataId)", new Object[] { newDataId });
		else
		{
			int paramIndex = 1;

			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");

				// This is thrown as a DAException, not an SQLException, so it leaves the method
				// without the ERROR_IN_METHOD wrapper. The finally block still runs.
				if (newDataId == null)
					throw new DAException("CANT_SET_DATAID_NULL");

				if (dataId.isModified())
						markAllChanged();

				// The new key value takes parameter 1, and the changed columns follow from
				// parameter 2 in flag order.
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(
						sqlGenerator.genUpdateDataId(schemaPrefix, changedFlags));

				// The new dataId key value should be ":newDataId.getPrimkey()".
				if (newDataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (newDataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(paramIndex++, newDataId.getPrimkey(), java.sql.Types.CHAR);

				if (changedFlags[0]) // cod
				{
					if (cod == null)
						statement.setNull(paramIndex++, java.sql.Types.CHAR);
					else if (cod.length() > 1)
						throw new DAException("INVALID_LENGTH", "cod");
					else
						statement.setObject(paramIndex++, cod, java.sql.Types.CHAR);
				}

				if (changedFlags[1]) // type
				{
					if (type == null)
						statement.setNull(paramIndex++, java.sql.Types.CHAR);
					else if (type.length() > 1)
						throw new DAException("INVALID_LENGTH", "type");
					else
						statement.setObject(paramIndex++, type, java.sql.Types.CHAR);
				}

				if (changedFlags[2]) // pgdir
				{
					if (pgdir == null)
						statement.setNull(paramIndex++, java.sql.Types.VARCHAR);
					else if (pgdir.length() > 255)
						throw new DAException("INVALID_LENGTH", "pgdir");
					else
						statement.setObject(paramIndex++, pgdir, java.sql.Types.VARCHAR);
				}

				if (changedFlags[3]) // pgname
				{
					if (pgname == null)
						statement.setNull(paramIndex++, java.sql.Types.VARCHAR);
					else if (pgname.length() > 255)
						throw new DAException("INVALID_LENGTH", "pgname");
					else
						statement.setObject(paramIndex++, pgname, java.sql.Types.VARCHAR);
				}

				if (changedFlags[4]) // fileName
				{
					if (fileName == null)
						statement.setNull(paramIndex++, java.sql.Types.VARCHAR);
					else if (fileName.length() > 255)
						throw new DAException("INVALID_LENGTH", "filename");
					else
						statement.setObject(paramIndex++, fileName, java.sql.Types.VARCHAR);
				}

				if (changedFlags[5]) // data
					statement.setBLOB(paramIndex++, oracle.sql.BLOB.empty_lob());

				// The last parameter of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(paramIndex, dataId.getPrimkey(), java.sql.Types.CHAR);

				statement.executeUpdate();
				statement.close();

				if (changedFlags[5]) // data
				{
					// Lock the row and fetch the empty BLOB to fill it.
					statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

							"SELECT              \"DATA\"         FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
							
							"             \"PRIMKEY\" = ? FOR UPDATE "

					);

					// The parameter 1 of this statement should be ":newDataId.getPrimkey()".
					statement.setObject(1, newDataId.getPrimkey(), java.sql.Types.CHAR);

					java.sql.ResultSet retValue;
					retValue = statement.executeQuery();

					if (!retValue.next())
					{
						statement.close();
						throw new DAException("METHOD_NO_RESULTS");
					}
					blob = ((oracle.jdbc.driver.OracleResultSet)retValue).getBLOB(1);

					java.io.InputStream in = data.getInputStreamOrFile();
					java.io.OutputStream out = blob.getBinaryOutputStream();

					int size = blob.getBufferSize();
					byte[] chunk = new byte[size];
					int i = 0;

					try
					{
						i = in.read(chunk, 0, size);
						while (i >= 0)
						{
							out.write(chunk, 0, i);
							i = in.read(chunk, 0, size);
						}

						in.close();
						out.close();
					}
					catch (java.io.IOException ioException)
					{
						statement.close();
						closeQuietly(in);
						closeQuietly(out);
						throw new DAException("FILL_FAILED");
					}

					statement.close();

					//Write new value
					statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

							"UPDATE " + schemaPrefix + "\"MAILDB\" SET " + 
							
							"                   \"DATA\" = ?" + 
							
							"         WHERE " + 
							
							"             \"PRIMKEY\" = ? "

					);

					// The parameter 1 of this statement should be ":blob".
					statement.setBLOB(1, blob);

					// The parameter 2 of this statement should be ":newDataId.getPrimkey()".
					if (newDataId.getPrimkey() == null)
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					else if (newDataId.getPrimkey().length() > 10)
						throw new DAException("INVALID_LENGTH", "primkey");
					else
						statement.setObject(2, newDataId.getPrimkey(), java.sql.Types.CHAR);

					// There should be only one row affected by the preceding statement!
					int updateCount;
					if ((updateCount = statement.executeUpdate()) == 0)
						throw new DAException("METHOD_AFFCTD_NOROWS");
					else if (updateCount > 1)
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					statement.close();
				}

				// The local key is replaced only after every statement has succeeded. setDataId
				// marks the key as modified, but setModified(false) further down clears that
				// again, so the record ends up unmodified.
				setDataId(newDataId);		
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex);
			}
			finally
			{
				try
				{
					if (statement != null)
						statement.close();
				}
				catch (java.sql.SQLException ex)
				{
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex);
				}

				statement = null;
				_setBusy(false);
			}

			setModified(false);
			_poSupport.fireUpdateComplete("update(dataId)", null);
		}
	}

	/**
	 * Retrieves the record with a SELECT ... FOR UPDATE NOWAIT, with auto-commit turned off,
	 * so the row stays locked for this connection.
	 * @param aTimeout The query timeout in seconds.
	 */
	public final void retrieveWithTimeout(int aTimeout)
	{
		// The background path queues "retrieveWithTimeout(int)" with the timeout, so a queued call
		// also locks the row.
		if (!_onBackground() && isAsynchronous())
			_putOnBackgroundThread("retrieveWithTimeout(int)", new Object[] { Integer.valueOf(aTimeout) });
		else
		{
			try
			{
				if (getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");

				// Auto-commit stays off after this method returns. The lock taken by FOR UPDATE
				// NOWAIT lasts until the connection commits or rolls back.
				getCurrentDatastore().setAutoCommit(false);
				// NOWAIT makes Oracle fail at once when another session holds the row lock. That
				// error arrives as an SQLException and is rethrown as ERROR_IN_METHOD.
				statement = (oracle.jdbc.driver.OraclePreparedStatement)getCurrentDatastore().getConnection().prepareStatement(

						"SELECT              \"COD\",             \"TYPE\",             \"PGDIR\",             \"PGNAME\",             \"FILENAME\",             \"DATA\"         FROM " + schemaPrefix + "\"MAILDB\" WHERE " + 
						
						"             \"PRIMKEY\" = ?  FOR UPDATE NOWAIT "

				);

				// The parameter 1 of this statement should be ":dataId.getPrimkey()".
				if (dataId.getPrimkey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				else if (dataId.getPrimkey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				else
					statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

				// The timeout is in seconds; under JDBC, zero means no limit.
				statement.setQueryTimeout(aTimeout);

				java.sql.ResultSet retValue;
				retValue = statement.executeQuery();

				if (!retValue.next())
				{
					statement.close();
					throw new DAException("METHOD_NO_RESULTS");
				}
				setCodSilently(retValue.getString(1));
				if (retValue.wasNull())
					setCodSilently(null);
				setTypeSilently(retValue.getString(2));
				if (retValue.wasNull())
					setTypeSilently(null);
				setPgdirSilently(retValue.getString(3));
				if (retValue.wasNull())
					setPgdirSilently(null);
				setPgnameSilently(retValue.getString(4));
				if (retValue.wasNull())
					setPgnameSilently(null);
				setFileNameSilently(retValue.getString(5));
				if (retValue.wasNull())
					setFileNameSilently(null);
				blob = ((oracle.jdbc.driver.OracleResultSet)retValue).getBLOB(6);

				if (blob == null)
					throw new DAException("FETCH_FAILED");

				java.io.InputStream in = blob.getBinaryStream();
				String fName = data.getInputFilename();
 				try
				{
					AppSettings.saveToFile(in, fName);
				}
				catch (Exception ioException)
				{
					statement.close();
					throw new DAException("ERROR_IN_METHOD", "Read Blob ", new java.sql.SQLException(ioException.getMessage()));
				}
				finally
				{
					closeQuietly(in);
				}

				statement.close();
			}
			catch (java.sql.SQLException ex)
			{
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex);
			}
			finally
			{
				closeStatement();
				statement = null;
				_setBusy(false);
			}

			setModified(false);
			_poSupport.fireRetrieveComplete("retrieve()", null);
		}
	}
}
