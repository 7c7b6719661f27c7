/*
 * Maps one row of the FILEDB table, keyed by PRIMKEY, onto a bean with five string columns and a
 * DATA BLOB that is streamed through a DAIOStream. The persistence methods first check whether the
 * call belongs on a background thread. If it does, they queue an action name that _executeAction
 * later routes back to them; otherwise they run at once. While a call runs, the statement field
 * holds whichever prepared statement is current, and each finally block closes it, clears it and
 * drops the busy state. BLOB content is written in three steps: store an empty locator, select
 * that locator, stream the bytes into it, then write it back with a second UPDATE. The per-column
 * modified flags choose which columns update4 and updateDataId write, and setModified(false)
 * clears them after each successful call.
 */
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

public final class StoredFile extends PersistentObject implements Serializable, Cloneable
{
	// Instance Variables Section
	private java.lang.String cod = null;
	private java.lang.String type = null;
	private java.lang.String pgdir = null;
	private java.lang.String pgname = null;
	private java.lang.String filename = null;
	/**
	 * Holds the file content: the add and update paths read it into the BLOB, and the retrieve
	 * paths write the BLOB bytes to the file name it reports.
	 */
	private DAIOStream data = new DAIOStream();
	/**
	 * Shared by every instance; when set, getCurrentDatastore returns it ahead of the datastore
	 * each object was built with.
	 */
	private static DatastoreJDBC datastore;
	private FileDataId2 dataId;
	/**
	 * Schema qualifier placed directly before the quoted table name in every statement; setPrefix
	 * keeps it either empty or ending in a dot.
	 */
	private static String prefix = "";
	/**
	 * Not serialized, so readObject rebuilds it after the data id is restored.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	// BLOB data management members:
	private BLOB blob = null;
	/**
	 * Kept in a field rather than a local so the finally blocks can close whatever statement a
	 * failing step left open.
	 */
	private OraclePreparedStatement statement;
	// Change flags per column: cod, type, pgdir, pgname, filename, data
	private boolean[] modified = { false, false, false, false, false, false };
	/**
	 * The bind code in update4 and updateDataId assumes the generated SQL lists the flagged
	 * columns in this order, matching indices 0 to 5 of modified, with the key placeholders where
	 * those methods bind them.
	 */
	private static DASQLGenerator sqlGenerator = new DASQLGenerator("FILEDB", new String[] { "PRIMKEY" }, new String[] { "COD", "TYPE", "PGDIR", "PGNAME", "FILENAME", "DATA" }, new String[] { "PRIMKEY" }, null);


	// Constructors Section
	public StoredFile()
	{
		// A null id gets a fresh empty id, and a null datastore leaves getCurrentDatastore to fall
		// back to the static or application datastore.
		this(null, null);
	}


	public StoredFile(DatastoreJDBC ds)
	{
		this(null, ds);
	}


	public StoredFile(FileDataId2 dataId, DatastoreJDBC ds)
	{
		// The base constructor must run first; ds may be null.
		super(ds);
		if (dataId == null)
			this.dataId = new FileDataId2();
		else
			this.dataId = dataId;
		// The adapter is built on the id that was actually stored, so a null argument still gets
		// an adapter on the fresh id; setDataId later repoints it with setSource.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}


	/**
	 * The adapter is not serialized; it is rebuilt on the restored data id.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		// defaultReadObject must run first so that dataId is restored before the adapter is built
		// on it.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}


// Dispatches an action by its name.
public final void _executeAction(java.lang.String action, java.lang.Object[] arguments)
{
    // Names must match exactly the strings the methods pass to _putOnBackgroundThread: for
    // example, add4 queues "add()", and the background thread re-enters here and calls add4 again.
    if ( action.equals("retrieve()")) {
		retrieve5();
		return;
	}
    if ( action.equals("add()")) {
		add4();
		return;
	}
    if ( action.equals("delete()")) {
		delete5();
		return;
	}
    if ( action.equals("updateAll()") ) {
		// updateAll has no method of its own; its body runs inline under this branch.
		StoredFile me = this;
		if (!_onBackground() && this.isAsynchronous()) {
			// Queued under its own name so the background thread comes back into this same branch.
			_putOnBackgroundThread("updateAll()", new Object[] {});
			return;
		}
		try {
			if (me.getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			// Unlike update4, this writes every column regardless of the modified flags.
			me.statement = (oracle.jdbc.driver.OraclePreparedStatement) me.getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE " + prefix + "\"FILEDB\" SET "+
				"                   \"COD\" = ?, "+
				"                   \"TYPE\" = ?, "+
				"                   \"PGDIR\" = ?, "+
				"                   \"PGNAME\" = ?, "+
				"                   \"FILENAME\" = ?, "+
				"                   \"DATA\" = ?"+
				"         WHERE "+
				"             \"PRIMKEY\" = ? ");

			// Null columns are bound as SQL NULL. Non-null values are length-checked before
			// anything runs: cod and type allow 1 character, pgdir, pgname and filename allow 255,
			// and the key allows 10. For example, a cod of "AB" has length 2, which is greater
			// than 1, so INVALID_LENGTH is thrown before executeUpdate.
			if (me.cod == null)
				me.statement.setNull(1, java.sql.Types.CHAR);
			else
			{
				if (me.cod.length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				me.statement.setObject(1, me.cod, java.sql.Types.CHAR);
			}

			if (me.type == null)
				me.statement.setNull(2, java.sql.Types.CHAR);
			else
			{
				if (me.type.length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				me.statement.setObject(2, me.type, java.sql.Types.CHAR);
			}

			if (me.pgdir == null)
				me.statement.setNull(3, java.sql.Types.VARCHAR);
			else
			{
				if (me.pgdir.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgdir");
				me.statement.setObject(3, me.pgdir, java.sql.Types.VARCHAR);
			}

			if (me.pgname == null)
				me.statement.setNull(4, java.sql.Types.VARCHAR);
			else
			{
				if (me.pgname.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgname");
				me.statement.setObject(4, me.pgname, java.sql.Types.VARCHAR);
			}

			if (me.filename == null)
				me.statement.setNull(5, java.sql.Types.VARCHAR);
			else
			{
				if (me.filename.length() > 255)
					throw new DAException("INVALID_LENGTH", "filename");
				me.statement.setObject(5, me.filename, java.sql.Types.VARCHAR);
			}

			// DATA is first set to an empty locator; the real bytes are streamed through the
			// locator selected below.
			me.statement.setBLOB(6, oracle.sql.BLOB.empty_lob());

			if (me.dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (me.dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			me.statement.setObject(7, me.dataId.getPrimkey(), java.sql.Types.CHAR);

			// The row count of this first UPDATE is not checked; if no row has the key, the SELECT
			// below finds nothing and throws METHOD_NO_RESULTS.
			me.statement.executeUpdate();
			me.statement.close();



			// FOR UPDATE locks the row so that its locator can be written in the same transaction.
			me.statement = (oracle.jdbc.driver.OraclePreparedStatement) me.getCurrentDatastore().getConnection().
				prepareStatement("SELECT              \"DATA\"         FROM " + prefix + "\"FILEDB\" WHERE "+
				"             \"PRIMKEY\" = ? FOR UPDATE ");

			me.statement.setObject(1, me.dataId.getPrimkey(), java.sql.Types.CHAR);

			java.sql.ResultSet resultS = me.statement.executeQuery();
			if (resultS.next() == false)
			{
				me.statement.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			// The cast to the Oracle result set is what gives access to the BLOB locator.
			me.blob = ((oracle.jdbc.driver.OracleResultSet) resultS).getBLOB(1);

			java.io.InputStream bin = me.data.getInputStreamOrFile();
			java.io.OutputStream bout = me.blob.getBinaryOutputStream();

			// The copy buffer takes the size the BLOB reports, so each write matches the locator's
			// preferred chunk.
			int buffsize = me.blob.getBufferSize();
			byte[] buffer = new byte[buffsize];
			int nread;

			// Copy the data stream into the BLOB
			try
			{
				// read returns -1 only at end of stream. For example, with a 4096-byte buffer a
				// 10000-byte file is written as 4096, 4096 and 1808 bytes, and the next read of -1
				// ends the loop.
				nread = bin.read(buffer, 0, buffsize);
				while (nread >= 0)
				{
					bout.write(buffer, 0, nread);
					nread = bin.read(buffer, 0, buffsize);
				}
				bin.close();
				bout.close();
			}
			catch (java.io.IOException e)
			{
				// On an I/O failure the statement and both streams are closed before FILL_FAILED
				// is thrown; closeQuietly keeps a second close error from hiding it.
				me.statement.close();
				closeQuietly(bin);
				closeQuietly(bout);
				throw new DAException("FILL_FAILED");
			}
			me.statement.close();



			// Writes the filled locator back to the row; it must change exactly one row, or a
			// DAException is thrown.
			me.statement = (oracle.jdbc.driver.OraclePreparedStatement) me.getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE " + prefix + "\"FILEDB\" SET "+
				"                   \"DATA\" = ?"+
				"         WHERE "+
				"             \"PRIMKEY\" = ? ");

			me.statement.setBLOB(1, me.blob);

			if (me.dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (me.dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			me.statement.setObject(2, me.dataId.getPrimkey(), java.sql.Types.CHAR);

			int rowCount = me.statement.executeUpdate();
			if (rowCount == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (rowCount > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			me.statement.close();
		}
		catch (java.sql.SQLException e)
		{
			// SQL failures are wrapped with the action name so the caller can tell which operation
			// failed.
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
		}
		finally
		{
			// Runs on both success and failure: it closes any statement still open, clears the
			// field for the next call and releases the busy state.
			me.closeStatement();
			me.statement = null;
			me._setBusy(false);
		}

		// Reset the instance status to unchanged
		me.setModified(false);
		me._poSupport.fireUpdateComplete("updateAll()", null);
		return;		
		}		
    if ( action.equals("update(dataId)") ) {
		updateDataId( (FileDataId2)arguments[0]); 
		return;
	}
    if ( action.equals("update()") ) {
		update4( ); 
		return;
	}
    if ( action.equals("retrieveForUpdate(int)") ) {
		retrieveForUpdate( ((Integer)arguments[0]).intValue() ); 
		return;
	}
}


protected final void _setBusy(boolean value)
{
	// Only delegates; the override exists so that it is declared final here.
	super._setBusy(value);
}


/**
 * Closes the given stream, ignoring any error.
 */
private static void closeQuietly(java.io.Closeable stream)
{
	// The stream must not be null; any IOException from close is discarded.
	try
	{
		stream.close();
	}
	catch (java.io.IOException e)
	{
	}
}


/**
 * Closes the current statement, if any, keeping the outcome of the call.
 */
private void closeStatement()
{
	try
	{
		// A close failure is swallowed so that it cannot replace the result or exception of the
		// database call.
		if (statement != null)
			statement.close();
	}
	catch (java.sql.SQLException e)
	{
		// A close failure does not replace the outcome of the database call.
	}
}


/**
 * The assign methods are used by the retrieve paths. Unlike the setters, they leave the modified
 * flags and setModified alone, so loaded values do not count as changes, and they fire an event
 * only when _sendingAttributeEvents is set.
 */
private void assignCod(java.lang.String value)
{
	if (_sendingAttributeEvents)
	{
		java.lang.String oldValue = this.cod;
		this.cod = value;
		_changes.firePropertyChange("cod", oldValue, value);
	}
	else
		this.cod = value;
}


private void assignFilename(java.lang.String value)
{
	if (_sendingAttributeEvents)
	{
		java.lang.String oldValue = this.filename;
		this.filename = value;
		_changes.firePropertyChange("filename", oldValue, value);
	}
	else
		this.filename = value;
}


private void assignPgdir(java.lang.String value)
{
	if (_sendingAttributeEvents)
	{
		java.lang.String oldValue = this.pgdir;
		this.pgdir = value;
		_changes.firePropertyChange("pgdir", oldValue, value);
	}
	else
		this.pgdir = value;
}


private void assignPgname(java.lang.String value)
{
	if (_sendingAttributeEvents)
	{
		java.lang.String oldValue = this.pgname;
		this.pgname = value;
		_changes.firePropertyChange("pgname", oldValue, value);
	}
	else
		this.pgname = value;
}


private void assignType(java.lang.String value)
{
	if (_sendingAttributeEvents)
	{
		java.lang.String oldValue = this.type;
		this.type = value;
		_changes.firePropertyChange("type", oldValue, value);
	}
	else
		this.type = value;
}


/**
 * Inserts the row with an empty DATA locator, then fills the locator from the data stream in the
 * same three-step way as updateAll.
 */
public final void add4()
{
	if (!_onBackground() && this.isAsynchronous()) {
		_putOnBackgroundThread("add()", new Object[] {});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
			"INSERT INTO " + prefix + "\"FILEDB\" ("+
			"                   \"PRIMKEY\","+
			"                   \"COD\","+
			"                   \"TYPE\","+
			"                   \"PGDIR\","+
			"                   \"PGNAME\","+
			"                   \"FILENAME\","+
			"                   \"DATA\" )"+
			"           VALUES (?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?) ");
	
		// The key is checked first, so a bad key is reported before any bad column value.
		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

		if (cod == null)
			statement.setNull(2, java.sql.Types.CHAR);
		else
		{
			if (cod.length() > 1)
				throw new DAException("INVALID_LENGTH", "cod");
			statement.setObject(2, cod, java.sql.Types.CHAR);
		}

		if (type == null)
			statement.setNull(3, java.sql.Types.CHAR);
		else
		{
			if (type.length() > 1)
				throw new DAException("INVALID_LENGTH", "type");
			statement.setObject(3, type, java.sql.Types.CHAR);
		}

		if (pgdir == null)
			statement.setNull(4, java.sql.Types.VARCHAR);
		else
		{
			if (pgdir.length() > 255)
				throw new DAException("INVALID_LENGTH", "pgdir");
			statement.setObject(4, pgdir, java.sql.Types.VARCHAR);
		}

		if (pgname == null)
			statement.setNull(5, java.sql.Types.VARCHAR);
		else
		{
			if (pgname.length() > 255)
				throw new DAException("INVALID_LENGTH", "pgname");
			statement.setObject(5, pgname, java.sql.Types.VARCHAR);
		}

		if (filename == null)
			statement.setNull(6, java.sql.Types.VARCHAR);
		else
		{
			if (filename.length() > 255)
				throw new DAException("INVALID_LENGTH", "filename");
			statement.setObject(6, filename, java.sql.Types.VARCHAR);
		}

		// DATA cannot be bound directly on insert here; the empty locator is replaced below with
		// one holding the bytes.
		statement.setBLOB(7, oracle.sql.BLOB.empty_lob());

		statement.executeUpdate();
		statement.close();

		// Selects the locator of the row just inserted and locks it while the bytes are written.
		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().
			prepareStatement("SELECT              \"DATA\"         FROM " + prefix + "\"FILEDB\" WHERE "+
			"             \"PRIMKEY\" = ? FOR UPDATE ");

		statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

		java.sql.ResultSet resultS = statement.executeQuery();
		if (resultS.next() == false)
		{
			statement.close();
			throw new DAException("METHOD_NO_RESULTS");
		}
		blob = ((oracle.jdbc.driver.OracleResultSet) resultS).getBLOB(1);

		java.io.InputStream bin = data.getInputStreamOrFile();
		java.io.OutputStream bout = blob.getBinaryOutputStream();

		int buffsize = blob.getBufferSize();
		byte[] buffer = new byte[buffsize];
		int nread;

		// Copy the data stream into the BLOB
		try
		{
			nread = bin.read(buffer, 0, buffsize);
			while (nread >= 0)
			{
				bout.write(buffer, 0, nread);
				nread = bin.read(buffer, 0, buffsize);
			}
			bin.close();
			bout.close();
		}
		catch (java.io.IOException e)
		{
			statement.close();
			closeQuietly(bin);
			closeQuietly(bout);
			throw new DAException("FILL_FAILED");
		}
		statement.close();



		// Stores the filled locator back; a row count other than 1 throws.
		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
			"UPDATE " + prefix + "\"FILEDB\" SET "+
			"                   \"DATA\" = ?"+
			"         WHERE "+
			"             \"PRIMKEY\" = ? ");

		statement.setBLOB(1, blob);

		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		statement.setObject(2, dataId.getPrimkey(), java.sql.Types.CHAR);

		int rowCount = statement.executeUpdate();
		if (rowCount == 0)
			throw new DAException("METHOD_AFFCTD_NOROWS");
		if (rowCount > 1)
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		statement.close();
	}
	catch (java.sql.SQLException e)
	{
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	}
	finally
	{
		closeStatement();
		statement = null;
		_setBusy(false);
	}

	// Reset the instance status to unchanged	
	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}


/** 
 * Create a copy with a cloned data id and a cloned data stream.
 */
public final Object clone()
{
	// The copy is built through the constructor, so it gets its own adapter and all-false column
	// flags. It uses this object's own datastore rather than the static one, and its id and data
	// stream are cloned. The strings are shared, which is harmless because they are immutable.
	StoredFile copy = new StoredFile((FileDataId2) this.dataId.clone(), getObjectsDatastore());
	copy.cod = cod;
	copy.type = type;
	copy.pgdir = pgdir;
	copy.pgname = pgname;
	copy.filename = filename;
	copy.data = (DAIOStream) data.clone();
	return copy;
}


/**
 * Deletes the row whose key is the current id; exactly one row must go, or a DAException is
 * thrown.
 */
public final void delete5()
{
	if (!_onBackground() && this.isAsynchronous()) {
		_putOnBackgroundThread("delete()", new Object[] {});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
			"DELETE FROM " + prefix + "\"FILEDB\" WHERE "+
			"             \"PRIMKEY\" = ? ");
	
		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

		int rowCount = statement.executeUpdate();
		// The statement is closed before each throw, and the finally block tries to close it again
		// through closeStatement.
		if (rowCount == 0)
		{
			statement.close();
			throw new DAException("METHOD_AFFCTD_NOROWS");
		}
		if (rowCount > 1)
		{
			statement.close();
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		statement.close();
	}
	catch (java.sql.SQLException e)
	{
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
	}
	finally
	{
		closeStatement();
		statement = null;
		_setBusy(false);
	}

	// Reset the instance status to unchanged
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);

}


/** 
 * Compare the data id first, then every column value including the data stream.
 * @param	object	java.lang.Object
 * @return boolean	True if all compared values are equal
 */
public final boolean equals(java.lang.Object object)
{
	// Only able to determine equivalence if same class types:
	if (!(object instanceof StoredFile))
		return false;

	// Any non-StoredFile, including null, has already returned false by this point.
	StoredFile bean = (StoredFile) object;

	// Check DataId
	if (!this.dataId.equals(bean.dataId))
		return false;

	// Check the remaining columns:
	// cod, type, pgdir, pgname, filename, data

	if (cod != bean.cod)
	{
		// A pair of values matches if both are the same reference, including both null; one null
		// against one non-null is a mismatch; otherwise equals decides.
		if (cod == null || bean.cod == null)
			return false;
		if (!cod.equals(bean.cod))
			return false;
	}
	if (type != bean.type)
	{
		if (type == null || bean.type == null)
			return false;
		if (!type.equals(bean.type))
			return false;
	}
	if (pgdir != bean.pgdir)
	{
		if (pgdir == null || bean.pgdir == null)
			return false;
		if (!pgdir.equals(bean.pgdir))
			return false;
	}
	if (pgname != bean.pgname)
	{
		if (pgname == null || bean.pgname == null)
			return false;
		if (!pgname.equals(bean.pgname))
			return false;
	}
	if (filename != bean.filename)
	{
		if (filename == null || bean.filename == null)
			return false;
		if (!filename.equals(bean.filename))
			return false;
	}
	if (data != bean.data)
	{
		if (data == null || bean.data == null)
			return false;
		// The data streams are compared with DAIOStream's own equals.
		if (!data.equals(bean.data))
			return false;
	}

	return true;
}


public final java.lang.Object[] getAttributes()
{
	// Slot 0 is the key, slots 1 to 5 are the string columns in table order, and slot 6 is the
	// stream object itself.
	java.lang.Object[] attrs = new java.lang.Object[7];
	attrs[0] = this.dataId.getPrimkey();
	attrs[1] = this.cod;
	attrs[2] = this.type;
	attrs[3] = this.pgdir;
	attrs[4] = this.pgname;
	attrs[5] = this.filename;
	attrs[6] = this.data;
	return attrs;
}


public final java.lang.String[] getAttributeStrings()
{
	java.lang.String[] attrs = new java.lang.String[7];
	attrs[0] = this.dataId.getPrimkey();
	attrs[1] = this.cod;
	attrs[2] = this.type;
	attrs[3] = this.pgdir;
	attrs[4] = this.pgname;
	attrs[5] = this.filename;
	// The data slot is always an empty string; the content is not turned into text.
	attrs[6] = "";
	return attrs;
}


public final java.lang.String getCod()
{
	return cod;
}


public final DatastoreJDBC getCurrentDatastore()
{

	// Order of preference: the static override, then the datastore this object was built with,
	// then the application-wide datastore. For example, after setDatastore(x), every instance uses
	// x.
	if (datastore != null)
		return datastore;
	else if (getObjectsDatastore() != null)
		return getObjectsDatastore();
	else
		return DatastoreJDBC.getApplicationDatastore();
}


public final DAIOStream getData()
{
	return data;
}


public final FileDataId2 getDataId()
{
	return dataId;
}


public final java.lang.String getFilename()
{
	return filename;
}


public final PODataId getObjectDataId()
{
	return (PODataId) this.dataId;
}


public final java.lang.String getPgdir()
{
	return pgdir;
}


public final java.lang.String getPgname()
{
	return pgname;
}


public final java.lang.String getPrimkey()
{
	return dataId.getPrimkey();
}


public static java.lang.String getPrefix()
{

	return prefix;
}


public final java.lang.String getType()
{
	return type;
}


/** 
 * Return true since our bean has separate dataId class
 */
public final boolean hasDataId()
{
	return true;
}


public final boolean isModified()
{
	// false if this bean and its data members have not been modified:
	if (super.isModified() || dataId.isModified())
		return true;

	return false;
}


/** 
 * Override isReadOnly, as Bean can read/write:
 * @return	boolean 	always false
 */
public final boolean isReadOnly()
{
	return false;
}


/**
 * Loads every non-key column for the current key and writes the DATA bytes to the file named by
 * the data stream.
 */
public final void retrieve5()
{
	if (!_onBackground() && this.isAsynchronous()) {
		_putOnBackgroundThread("retrieve()", new Object[] {});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
			"SELECT              \"COD\","+
			"             \"TYPE\","+
			"             \"PGDIR\","+
			"             \"PGNAME\","+
			"             \"FILENAME\","+
			"             \"DATA\"         FROM "+ prefix + "\"FILEDB\" WHERE "+
			"             \"PRIMKEY\" = ? ");
	
		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		// The key is required here; the null and length checks mirror the insert path.
		statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

		java.sql.ResultSet resultS = statement.executeQuery();
		// No matching row throws METHOD_NO_RESULTS before any field changes.
		if (resultS.next() == false)
		{
			statement.close();
			throw new DAException("METHOD_NO_RESULTS");
		}
		// Each column goes through the matching assign method, so loading does not set the change
		// flags; a SQL NULL is stored as null.
		assignCod(resultS.getString(1));
		if (resultS.wasNull())
			assignCod(null);
		assignType(resultS.getString(2));
		if (resultS.wasNull())
			assignType(null);
		assignPgdir(resultS.getString(3));
		if (resultS.wasNull())
			assignPgdir(null);
		assignPgname(resultS.getString(4));
		if (resultS.wasNull())
			assignPgname(null);
		assignFilename(resultS.getString(5));
		if (resultS.wasNull())
			assignFilename(null);
		blob = ((oracle.jdbc.driver.OracleResultSet) resultS).getBLOB(6);
		// A null locator counts as a fetch failure rather than as empty content.
		if (blob == null)
			throw new DAException("FETCH_FAILED");

		java.io.InputStream fin = blob.getBinaryStream();
		java.lang.String outfile = this.data.getInputFilename();
		try
		{
			// The bytes go to the file name the data stream reports; the stream object itself is
			// not replaced.
			AppSettings.writeToFile(fin, outfile);
		}
		catch (Exception e)
		{
			// Any failure while writing is rethrown as ERROR_IN_METHOD, carrying its message
			// inside a new SQLException.
			statement.close();
			throw new DAException("ERROR_IN_METHOD", "Read Blob ", new java.sql.SQLException(e.getMessage()));
		}
		finally
		{
			// The BLOB input stream is closed whether the write succeeded or not.
			closeQuietly(fin);
		}

		statement.close();
	}
	catch (java.sql.SQLException e)
	{
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	}
	finally
	{
		closeStatement();
		statement = null;
		_setBusy(false);
	}

	// Reset the instance status to unchanged
	setModified(false);
	// Retrieval fires a retrieve-complete event, while the write paths fire update-complete
	// events.
	_poSupport.fireRetrieveComplete("retrieve()", null);
}


/**
 * Used when the id has changed, so that every column is written again rather than only the edited
 * ones.
 */
private final void markAllChanged()
{
	int n = modified.length;
	for (int i = 0; i < n; i++)
		modified[i] = true;
}


/**
 * The setters always flag their column, mark the bean modified and fire an event. Their indices
 * follow table order: cod 0, type 1, pgdir 2, pgname 3, filename 4, data 5.
 */
public final void setCod(java.lang.String value)
{
	java.lang.String oldValue = cod;
	modified[0] = true;
	cod = value;
	setModified(true);
	_changes.firePropertyChange("cod", oldValue, value);
}


public final void setData(DAIOStream value)
{
	DAIOStream oldValue = data;
	modified[5] = true;
	// A null value leaves the current stream in place, but the data flag is still set and the
	// event reports null as the new value.
	if (value != null)
		data = value;
	setModified(true);
	_changes.firePropertyChange("data", oldValue, value);
}


/*
 *		Set the Bean's dataId attribute value, firing PropertyChangeEvents for both dataId and primkey attributes.
 *		Ensure the new dataId value is not null.
 *		Point the dataId PropertyChangeListener adapter at the new dataId.
 *		Mark every flag of the new dataId as modified.
 *		setModified(true) since dataId changed.
 *	@param	dataId	DataId
 *	@return	void
 */
private void setDataId(FileDataId2 dataId)
{
	// Rejects null before anything changes, so the old id and adapter stay intact.
	if (dataId == null)
		throw new DAException("CANT_SET_DATAID_NULL");

	FileDataId2 oldDataId = this.dataId;
	this.dataId = dataId;
	// The adapter is repointed before the flags change, so later id events come from the new id.
	dataIdAdapter.setSource(this.dataId);
	setModified(true);
	// Every flag of the new id is raised, so the id counts as modified and the next update4
	// rewrites every column.
	for (int i = 0; i < this.dataId.changedFlags.length; i++)
	{
		this.dataId.changedFlags[i] = true;
	}
	// Both the id and the key events are sent through firePropertyChange rather than _changes.
	firePropertyChange("dataId", oldDataId, dataId);
	firePropertyChange("primkey", oldDataId.getPrimkey(), dataId.getPrimkey());
}


/**
 * Set the DatastoreJDBC to use for all the entities.  This will overwrite any other datastore
 * for this particular entity.  It is set back to null by calling this method with the value
 * of null.
 */
public static void setDatastore(DatastoreJDBC newDatastore)
{

	// Static, so this affects every instance at once; passing null restores the per-object
	// fallback in getCurrentDatastore.
	datastore = newDatastore;
}


public final void setFilename(java.lang.String value)
{
	java.lang.String oldValue = filename;
	modified[4] = true;
	filename = value;
	setModified(true);
	_changes.firePropertyChange("filename", oldValue, value);
}


public final void setModified(boolean newModified)
{
// Reset the instance status to unchanged if modified is false.
	if (newModified == false)
	{
		// Clearing resets the id flags and all six column flags; setting true only raises the base
		// flag.
		dataId.setModified(false);
		int n = modified.length;
		for (int i = 0; i < n; i++)
			modified[i] = false;
	}
	super.setModified(newModified);
}


public final void setObjectDataId(PODataId value)
{
	// A value that is not a FileDataId2 fails with ClassCastException before setDataId runs.
	this.setDataId((FileDataId2) value);
}


public final void setPgdir(java.lang.String value)
{
	java.lang.String oldValue = pgdir;
	modified[2] = true;
	pgdir = value;
	setModified(true);
	_changes.firePropertyChange("pgdir", oldValue, value);
}


public final void setPgname(java.lang.String value)
{
	java.lang.String oldValue = pgname;
	modified[3] = true;
	pgname = value;
	setModified(true);
	_changes.firePropertyChange("pgname", oldValue, value);
}


public final void setPrimkey(java.lang.String value)
{

	this.dataId.setPrimkey(value);
}


public static void setPrefix(java.lang.String newPrefix)
{

	// For example, null gives "", "" stays "", "S." is kept, and "S" becomes "S.", so the SQL
	// names S."FILEDB".
	if (newPrefix == null)
	{
		prefix = "";
		return;
	}
	if (newPrefix.equals("") || newPrefix.endsWith("."))
		prefix = newPrefix;
	else
		prefix = newPrefix + ".";
}


public final void setType(java.lang.String value)
{
	java.lang.String oldValue = type;
	modified[1] = true;
	type = value;
	setModified(true);
	_changes.firePropertyChange("type", oldValue, value);
}


public final java.lang.String toString()
{
	// The data slot prints as an empty string, so the text ends with the separator, and null
	// columns print as "null".
	return toString(".");
}


public final java.lang.String toString(java.lang.String separator)
{
	java.lang.StringBuilder buffer = new java.lang.StringBuilder();

	buffer.append(this.dataId.getPrimkey() + separator + this.cod + separator + this.type + separator + this.pgdir + separator + this.pgname + separator + this.filename + separator + ""
		);

	return buffer.toString();
}


/**
 * Writes only the flagged columns of the row with the current key, then refills DATA when its flag
 * is set.
 */
public final void update4()
{
	if (!_onBackground() && this.isAsynchronous()) {
		// This queues null arguments; the update() branch of _executeAction does not read them.
		_putOnBackgroundThread("update()", null);
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");	
		// Calling this with no pending change throws NO_CHANGES_MADE rather than running an empty
		// UPDATE.
		if (isModified() == false)
			throw new DAException("NO_CHANGES_MADE");
		// A changed id raises every column flag, so the whole row is written.
		if (dataId.isModified())
		{
			markAllChanged();
		}
		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().
		                   prepareStatement(sqlGenerator.genUpdate(prefix, modified));

		// Placeholder positions advance only for flagged columns. For example, with only pgname
		// and filename flagged, pgname binds to 1, filename to 2 and the key to 3.
		int parmIndex = 1;

		if (modified[0])
		{
			if (cod == null)
				statement.setNull(parmIndex++, java.sql.Types.CHAR);
			else
			{
				if (cod.length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				statement.setObject(parmIndex++, cod, java.sql.Types.CHAR);
			}
		}

		if (modified[1])
		{
			if (type == null)
				statement.setNull(parmIndex++, java.sql.Types.CHAR);
			else
			{
				if (type.length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				statement.setObject(parmIndex++, type, java.sql.Types.CHAR);
			}
		}

		if (modified[2])
		{
			if (pgdir == null)
				statement.setNull(parmIndex++, java.sql.Types.VARCHAR);
			else
			{
				if (pgdir.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgdir");
				statement.setObject(parmIndex++, pgdir, java.sql.Types.VARCHAR);
			}
		}

		if (modified[3])
		{
			if (pgname == null)
				statement.setNull(parmIndex++, java.sql.Types.VARCHAR);
			else
			{
				if (pgname.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgname");
				statement.setObject(parmIndex++, pgname, java.sql.Types.VARCHAR);
			}
		}

		if (modified[4])
		{
			if (filename == null)
				statement.setNull(parmIndex++, java.sql.Types.VARCHAR);
			else
			{
				if (filename.length() > 255)
					throw new DAException("INVALID_LENGTH", "filename");
				statement.setObject(parmIndex++, filename, java.sql.Types.VARCHAR);
			}
		}

		// A flagged data column is first reset to an empty locator and then filled below.
		if (modified[5])
			statement.setBLOB(parmIndex++, oracle.sql.BLOB.empty_lob());

		// The key is bound after the last changed column and the UPDATE runs whatever is flagged;
		// with data flagged the BLOB is then filled as in add().
		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		// The key takes the position after the last flagged column, which is why parmIndex is not
		// advanced here.
		statement.setObject(parmIndex, dataId.getPrimkey(), java.sql.Types.CHAR);

		statement.executeUpdate();
		statement.close();

		// The BLOB is filled only when the data flag is set; otherwise the stored content stays as
		// it is.
		if (modified[5])
		{
			statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().
			                prepareStatement("SELECT              \"DATA\"         FROM " + prefix + "\"FILEDB\" WHERE "+
			                "             \"PRIMKEY\" = ? ");

			statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

			java.sql.ResultSet resultS = statement.executeQuery();
			if (resultS.next() == false)
			{
				statement.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			blob = ((oracle.jdbc.driver.OracleResultSet) resultS).getBLOB(1);

			java.io.InputStream bin = data.getInputStreamOrFile();
			java.io.OutputStream bout = blob.getBinaryOutputStream();

			int buffsize = blob.getBufferSize();
			byte[] buffer = new byte[buffsize];
			int nread;

			// Copy the data stream into the BLOB
			try
			{
				nread = bin.read(buffer, 0, buffsize);
				while (nread >= 0)
				{
					bout.write(buffer, 0, nread);
					nread = bin.read(buffer, 0, buffsize);
				}
				bin.close();
				bout.close();
			}
			catch (java.io.IOException e)
			{
				statement.close();
				closeQuietly(bin);
				closeQuietly(bout);
				throw new DAException("FILL_FAILED");
			}
			statement.close();



			statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE " + prefix + "\"FILEDB\" SET "+
				"                   \"DATA\" = ?"+
				"         WHERE "+
				"             \"PRIMKEY\" = ? ");

			statement.setBLOB(1, blob);

			if (dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			statement.setObject(2, dataId.getPrimkey(), java.sql.Types.CHAR);

			// The locator write must change exactly one row.
			int rowCount = statement.executeUpdate();
			if (rowCount == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (rowCount > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			statement.close();
		}
	}
	catch (java.sql.SQLException e)
	{
		throw new DAException("ERROR_IN_METHOD", "update() ", e);
	}
	finally
	{
		closeStatement();
		statement = null;
		_setBusy(false);
	}

	// Reset the instance status to unchanged
	setModified(false);
	_poSupport.fireUpdateComplete("update()", null);
}


/**
 * Moves the row from the current key to newDataId's key and rewrites the flagged columns in the
 * same statement.
 */
private void updateDataId(FileDataId2 newDataId)
{
	if (!_onBackground() && this.isAsynchronous()) {
		_putOnBackgroundThread("update(dataId)", new Object[] {newDataId});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");
		if (newDataId == null)
			throw new DAException("CANT_SET_DATAID_NULL");
		// If the current id has pending changes, every column is rewritten.
		if (dataId.isModified())
		{
			markAllChanged();
		}

		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().	prepareStatement(
		                sqlGenerator.genUpdateDataId(prefix, modified));

		int parmIndex = 1;

		if (newDataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (newDataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		// Binding order here: the new key at position 1, then each flagged column, then the
		// current key last. For example, with only cod flagged: new key 1, cod 2, current key 3.
		statement.setObject(parmIndex++, newDataId.getPrimkey(), java.sql.Types.CHAR);

		if (modified[0])
		{
			if (cod == null)
				statement.setNull(parmIndex++, java.sql.Types.CHAR);
			else
			{
				if (cod.length() > 1)
					throw new DAException("INVALID_LENGTH", "cod");
				statement.setObject(parmIndex++, cod, java.sql.Types.CHAR);
			}
		}

		if (modified[1])
		{
			if (type == null)
				statement.setNull(parmIndex++, java.sql.Types.CHAR);
			else
			{
				if (type.length() > 1)
					throw new DAException("INVALID_LENGTH", "type");
				statement.setObject(parmIndex++, type, java.sql.Types.CHAR);
			}
		}

		if (modified[2])
		{
			if (pgdir == null)
				statement.setNull(parmIndex++, java.sql.Types.VARCHAR);
			else
			{
				if (pgdir.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgdir");
				statement.setObject(parmIndex++, pgdir, java.sql.Types.VARCHAR);
			}
		}

		if (modified[3])
		{
			if (pgname == null)
				statement.setNull(parmIndex++, java.sql.Types.VARCHAR);
			else
			{
				if (pgname.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgname");
				statement.setObject(parmIndex++, pgname, java.sql.Types.VARCHAR);
			}
		}

		if (modified[4])
		{
			if (filename == null)
				statement.setNull(parmIndex++, java.sql.Types.VARCHAR);
			else
			{
				if (filename.length() > 255)
					throw new DAException("INVALID_LENGTH", "filename");
				statement.setObject(parmIndex++, filename, java.sql.Types.VARCHAR);
			}
		}

		if (modified[5])
			statement.setBLOB(parmIndex++, oracle.sql.BLOB.empty_lob());

		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		// The current key identifies the row as it was before the key change.
		statement.setObject(parmIndex, dataId.getPrimkey(), java.sql.Types.CHAR);

		statement.executeUpdate();
		statement.close();

		if (modified[5])
		{
			statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().
			                prepareStatement("SELECT              \"DATA\"         FROM " + prefix + "\"FILEDB\" WHERE "+
			                "             \"PRIMKEY\" = ? FOR UPDATE ");

			// The row already carries the new key.
			statement.setObject(1, newDataId.getPrimkey(), java.sql.Types.CHAR);

			java.sql.ResultSet resultS = statement.executeQuery();
			if (resultS.next() == false)
			{
				statement.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			blob = ((oracle.jdbc.driver.OracleResultSet) resultS).getBLOB(1);

			java.io.InputStream bin = data.getInputStreamOrFile();
			java.io.OutputStream bout = blob.getBinaryOutputStream();

			int buffsize = blob.getBufferSize();
			byte[] buffer = new byte[buffsize];
			int nread;

			// Copy the data stream into the BLOB
			try
			{
				nread = bin.read(buffer, 0, buffsize);
				while (nread >= 0)
				{
					bout.write(buffer, 0, nread);
					nread = bin.read(buffer, 0, buffsize);
				}
				bin.close();
				bout.close();
			}
			catch (java.io.IOException e)
			{
				statement.close();
				closeQuietly(bin);
				closeQuietly(bout);
				throw new DAException("FILL_FAILED");
			}
			statement.close();



			statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE " + prefix + "\"FILEDB\" SET "+
				"                   \"DATA\" = ?"+
				"         WHERE "+
				"             \"PRIMKEY\" = ? ");

			statement.setBLOB(1, blob);

			if (newDataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (newDataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			statement.setObject(2, newDataId.getPrimkey(), java.sql.Types.CHAR);

			int rowCount = statement.executeUpdate();
			if (rowCount == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (rowCount > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			statement.close();
		}
		// The id is replaced only after the database work succeeds. setDataId raises all flags,
		// and setModified(false) below clears them again.
		setDataId(newDataId);
	}
	catch (java.sql.SQLException e)
	{
		throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
	}

	finally
	{
		// Unlike the other methods, a failure to close here is rethrown as a DAException.
		try { if (statement != null) statement.close(); } catch (java.sql.SQLException e) { throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e); }
		statement = null;
		_setBusy(false);
	}
	setModified(false);                            // Reset changed to false
	_poSupport.fireUpdateComplete("update(dataId)", null);
}


/**
 * Loads the row like retrieve5 but locks it for the caller; timeout is passed to setQueryTimeout,
 * which counts in seconds.
 */
public final void retrieveForUpdate(int timeout)
{
	if (!_onBackground() && this.isAsynchronous()) {
		_putOnBackgroundThread("retrieveForUpdate(int)", new Object[] {Integer.valueOf(timeout)});
		return;
	}
	try {
		if (getCurrentDatastore() == null)
			throw new DAException("NO_CONNECT_EXIST");

		// Auto-commit is turned off so that the row lock outlives this call until the datastore
		// commits or rolls back.
		getCurrentDatastore().setAutoCommit(false);

		// NOWAIT makes the query fail at once if another session holds the row, instead of waiting
		// for it.
		statement = (oracle.jdbc.driver.OraclePreparedStatement) getCurrentDatastore().getConnection().prepareStatement(
			"SELECT              \"COD\","+
			"             \"TYPE\","+
			"             \"PGDIR\","+
			"             \"PGNAME\","+
			"             \"FILENAME\","+
			"             \"DATA\"         FROM "+ prefix + "\"FILEDB\" WHERE "+
			"             \"PRIMKEY\" = ? FOR UPDATE NOWAIT");
	
		if (dataId.getPrimkey() == null)
			throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
		if (dataId.getPrimkey().length() > 10)
			throw new DAException("INVALID_LENGTH", "primkey");
		statement.setObject(1, dataId.getPrimkey(), java.sql.Types.CHAR);

		statement.setQueryTimeout(timeout);

		java.sql.ResultSet resultS = statement.executeQuery();
		if (resultS.next() == false)
		{
			statement.close();
			throw new DAException("METHOD_NO_RESULTS");
		}
		assignCod(resultS.getString(1));
		if (resultS.wasNull())
			assignCod(null);
		assignType(resultS.getString(2));
		if (resultS.wasNull())
			assignType(null);
		assignPgdir(resultS.getString(3));
		if (resultS.wasNull())
			assignPgdir(null);
		assignPgname(resultS.getString(4));
		if (resultS.wasNull())
			assignPgname(null);
		assignFilename(resultS.getString(5));
		if (resultS.wasNull())
			assignFilename(null);
		blob = ((oracle.jdbc.driver.OracleResultSet) resultS).getBLOB(6);
		if (blob == null)
			throw new DAException("FETCH_FAILED");

		java.io.InputStream fin = blob.getBinaryStream();
		java.lang.String outfile = this.data.getInputFilename();
		try
		{
			AppSettings.writeToFile(fin, outfile);
		}
		catch (Exception e)
		{
			statement.close();
			throw new DAException("ERROR_IN_METHOD", "Read Blob ", new java.sql.SQLException(e.getMessage()));
		}
		finally
		{
			closeQuietly(fin);
		}

		statement.close();
		// Reset the instance status to unchanged
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}
	catch (java.sql.SQLException e)
	{
		// Errors are also labelled "retrieve() ", matching the event name above.
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	}
	finally
	{
		closeStatement();
		statement = null;
		_setBusy(false);
	}
}
}
