/*
 * Maps one row of the DOCURL table, keyed by PRIMKEY, with a single URLSTR column, onto an object,
 * and reads and writes it through JDBC prepared statements. The retrieve, add, delete and update
 * methods each resolve a datastore, prepare a statement in the shared _stmt field, and check the
 * key and URL for null and length before binding them. Each expects exactly one affected or found
 * row. Each then closes _stmt and clears the busy flag in finally, resets the modification flags
 * and fires a completion event. When the object is asynchronous and the call is not already on the
 * background thread, each method only queues its action name and returns, using the same names
 * that _executeAction dispatches on.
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
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class DocUrl extends PersistentObject
	implements Serializable, Cloneable
{
	/**
	 * Never null after construction: the constructor substitutes a fresh key for null, and
	 * setDataId rejects null.
	 */
	private unnamed.PersonKey2 dataId;
	/**
	 * Transient, so readObject rebuilds it, and setDataId retargets it whenever the key object is
	 * replaced.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	private String url = null;
	/**
	 * Static, so one call to setDatastore affects every instance, and getCurrentDatastore prefers
	 * it over each object's own datastore.
	 */
	private static DatastoreJDBC datastore;
	// per-column modification flags used to build the UPDATE statement
	private boolean urlModified[] = { false };
	/**
	 * Kept empty or ending in "." by setTablePrefix, then prepended to DOCURL in every statement;
	 * "APP" yields "APP.DOCURL".
	 */
	static private String tablePrefix = "";
	/**
	 * Built from the DOCURL table name and the PRIMKEY and URLSTR column names; only the two
	 * partial-update paths use it.
	 */
	private static DASQLGenerator sqlGenerator =
		new DASQLGenerator(
			"DOCURL",
			new String[] { "PRIMKEY" },
			new String[] { "URLSTR" },
			new String[] { "PRIMKEY" },
			null);
	public DocUrl()
	{
		this(null, null);
	}
	public DocUrl(DatastoreJDBC ds)
	{
		this(null, ds);
	}
	public DocUrl(PersonKey2 dataId, DatastoreJDBC ds)
	{
		super(ds);
		// A null key is replaced with a new PersonKey2, so later getKey calls have an object to
		// work on.
		if (dataId == null)
			this.dataId = new PersonKey2();
		else
			this.dataId = dataId;
		dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}

	/**
	 * Rebuilds the change adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Runs after defaultReadObject because the adapter needs the restored dataId.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
	}
	/**
	 * Unrecognised action names fall through and do nothing. Only "update(dataId)" reads params,
	 * and its params[0] must be a PersonKey2 or the cast fails.
	 */
	public final void _executeAction(String actionName, Object params[])
	{
		if (actionName.equals("retrieve()"))
		{
			retrieve24();
			return;
		}
		if (actionName.equals("add()"))
		{
			add22();
			return;
		}
		if (actionName.equals("delete()"))
		{
			delete23();
			return;
		}
		if (actionName.equals("updateAll()"))
		{
			DocUrl __ds = this;
			// Queues the same action name and returns at once; the caller learns the outcome
			// through the completion event, not through this call.
			if (!_onBackground() && __ds.isAsynchronous())
			{
				_putOnBackgroundThread("updateAll()", new Object[0]);
				return;
			}
			try
			{
				int i = 1;
				if (__ds.getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				// Unlike update19, this writes URLSTR whether or not urlModified is set.
				__ds._stmt =
					__ds
						.getCurrentDatastore()
						.getConnection()
						.prepareStatement(
						"UPDATE "
							+ tablePrefix
							+ "DOCURL SET "
							+ "                   URLSTR = ?"
							+ "         WHERE "
							+ "             PRIMKEY = ? ");
				// Validation runs after prepareStatement, so a rejected value leaves _stmt open
				// until the finally block closes it.
				if (__ds.url == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
				// The limits are 255 characters for the URL and 10 for the key, so an 11-character
				// key fails with INVALID_LENGTH before anything runs.
				if (__ds.url.length() > 255)
					throw new DAException("INVALID_LENGTH", "urlstr");
				__ds._stmt.setObject(1, __ds.url, Types.VARCHAR);
				if (__ds.dataId.getKey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				if (__ds.dataId.getKey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				__ds._stmt.setObject(2, __ds.dataId.getKey(), Types.CHAR);
				i = __ds._stmt.executeUpdate();
				if (i == 0)
				{
					// _stmt is still non-null here, so finally closes it again; JDBC treats
					// closing an already closed statement as a no-op.
					__ds._stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				}
				if (i > 1)
				{
					__ds._stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
				__ds._stmt.close();
			}
			catch (SQLException _ex_)
			{
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", _ex_);
			}
			finally
			{
				try
				{
					if (__ds._stmt != null)
						__ds._stmt.close();
				}
				catch (SQLException _ex_)
				{
					throw new DAException("ERROR_IN_METHOD", "updateAll() ", _ex_);
				}
				__ds._stmt = null;
				__ds._setBusy(false);
			}
			// Reached only on success, since every failure throws out of the try, so the flags
			// stay set after an error.
			__ds.setModified(false);
			__ds._poSupport.fireUpdateComplete("updateAll()", null);
			return;
		}
		if (actionName.equals("update(dataId)"))
		{
			PersonKey2 dataId = (PersonKey2)params[0];
			DocUrl __ds1 = this;
			if (!_onBackground() && __ds1.isAsynchronous())
			{
				_putOnBackgroundThread("update(dataId)", new Object[] { dataId });
				return;
			}
			try
			{
				if (__ds1.getCurrentDatastore() == null)
					throw new DAException("NO_CONNECT_EXIST");
				if (dataId == null)
					throw new DAException("CANT_SET_DATAID_NULL");
				// A changed key marks every column, so the generated statement rewrites URLSTR
				// along with the key.
				if (__ds1.dataId.isModified())
					__ds1.markAllModified();
				// Binding order is new key, then the URL if flagged, then the current key for the
				// WHERE clause. With the URL flagged the indexes are 1, 2 and 3; without it they
				// are 1 and 2.
				__ds1._stmt =
					__ds1.getCurrentDatastore().getConnection().prepareStatement(
						sqlGenerator.genUpdateDataId(tablePrefix, __ds1.urlModified));
				int i = 1;
				if (dataId.getKey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				if (dataId.getKey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				__ds1._stmt.setObject(i++, dataId.getKey(), Types.CHAR);
				if (__ds1.urlModified[0])
				{
					if (__ds1.url == null)
						throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
					if (__ds1.url.length() > 255)
						throw new DAException("INVALID_LENGTH", "urlstr");
					__ds1._stmt.setObject(i++, __ds1.url, Types.VARCHAR);
				}
				if (__ds1.dataId.getKey() == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
				if (__ds1.dataId.getKey().length() > 10)
					throw new DAException("INVALID_LENGTH", "primkey");
				__ds1._stmt.setObject(i, __ds1.dataId.getKey(), Types.CHAR);
				i = __ds1._stmt.executeUpdate();
				if (i == 0)
					throw new DAException("METHOD_AFFCTD_NOROWS");
				if (i > 1)
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				// The in-memory key is swapped only after exactly one row changed. The flags that
				// setDataId raises are cleared again by setModified(false) just below.
				__ds1.setDataId(dataId);
			}
			catch (SQLException _ex_)
			{
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", _ex_);
			}
			finally
			{
				try
				{
					if (__ds1._stmt != null)
						__ds1._stmt.close();
				}
				catch (SQLException _ex_)
				{
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", _ex_);
				}
				__ds1._stmt = null;
				__ds1._setBusy(false);
			}
			__ds1.setModified(false);
			__ds1._poSupport.fireUpdateComplete("update(dataId)", null);
			return;
		}
		if (actionName.equals("update()"))
			update19();
	}
	protected final void _setBusy(boolean busy)
	{
		super._setBusy(busy);
	}
	/**
	 * Used when loading rows, so unlike setUrl it leaves urlModified and the modified state alone,
	 * and it fires "urlstr" only while attribute events are enabled.
	 */
	private void assignUrl(String url)
	{
		if (_sendingAttributeEvents)
		{
			String oldurl = this.url;
			this.url = url;
			_changes.firePropertyChange("urlstr", oldurl, url);
		}
		else
		{
			this.url = url;
		}
	}
	/**
	 * Inserts the key and URL as a new row; both must be non-null and within length.
	 */
	public final void add22()
	{
		if (!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("add()", new Object[0]);
			return;
		}
		try
		{
			int i = 1;
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			_stmt =
				getCurrentDatastore()
					.getConnection()
					.prepareStatement(
					"INSERT INTO "
						+ tablePrefix
						+ "DOCURL ("
						+ "                   PRIMKEY,"
						+ "                   URLSTR )"
						+ "           VALUES (?,"
						+ "                   ?) ");
			if (dataId.getKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (dataId.getKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(1, dataId.getKey(), Types.CHAR);
			if (url == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
			if (url.length() > 255)
				throw new DAException("INVALID_LENGTH", "urlstr");
			_stmt.setObject(2, url, Types.VARCHAR);
			i = _stmt.executeUpdate();
			if (i == 0)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if (i > 1)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		}
		catch (SQLException _ex_)
		{
			throw new DAException("ERROR_IN_METHOD", "add() ", _ex_);
		}
		finally
		{
			try
			{
				if (_stmt != null)
					_stmt.close();
			}
			catch (SQLException _ex_)
			{
				throw new DAException("ERROR_IN_METHOD", "add() ", _ex_);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}
	public final Object clone()
	{
		// Copies the key (by cloning it), the datastore and the URL. The copy's urlModified array
		// starts all false.
		DocUrl c =
			new DocUrl((unnamed.PersonKey2)dataId.clone(), getObjectsDatastore());
		c.url = url;
		return c;
	}
	public final void delete23()
	{
		if (!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("delete()", new Object[0]);
			return;
		}
		try
		{
			int i = 1;
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(
					"DELETE FROM "
						+ tablePrefix
						+ "DOCURL WHERE "
						+ "             PRIMKEY = ? ");
			if (dataId.getKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (dataId.getKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(1, dataId.getKey(), Types.CHAR);
			i = _stmt.executeUpdate();
			if (i == 0)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if (i > 1)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		}
		catch (SQLException _ex_)
		{
			throw new DAException("ERROR_IN_METHOD", "delete() ", _ex_);
		}
		finally
		{
			try
			{
				if (_stmt != null)
					_stmt.close();
			}
			catch (SQLException _ex_)
			{
				throw new DAException("ERROR_IN_METHOD", "delete() ", _ex_);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}
	public final boolean equals(Object obj)
	{
		if (!(obj instanceof DocUrl))
			return false;
		DocUrl that = (DocUrl)obj;
		if (!dataId.equals(that.dataId))
			return false;
		// The reference test settles the case where both are null; otherwise a single null means
		// they differ.
		if (url != that.url)
		{
			if (url == null || that.url == null)
				return false;
			if (!url.equals(that.url))
				return false;
		}
		return true;
	}
	/**
	 * Element 0 is the key and element 1 is the URL; getAttributeStrings uses the same order.
	 */
	public final Object[] getAttributes()
	{
		Object args[] = new Object[2];
		args[0] = dataId.getKey();
		args[1] = url;
		return args;
	}
	public final String[] getAttributeStrings()
	{
		String args[] = new String[2];
		args[0] = dataId.getKey();
		args[1] = url;
		return args;
	}
	/**
	 * Looks first at the class-wide datastore, then at this object's own, then at the application
	 * default. A null result makes every operation throw NO_CONNECT_EXIST.
	 */
	public final DatastoreJDBC getCurrentDatastore()
	{
		if (datastore != null)
			return datastore;
		if (getObjectsDatastore() != null)
			return getObjectsDatastore();
		else
		{
			return DatastoreJDBC.getApplicationDatastore();
		}
	}
	public final unnamed.PersonKey2 getDataId()
	{
		return dataId;
	}
	public final PODataId getObjectDataId()
	{
		return dataId;
	}
	public final String getPrimkey()
	{
		return dataId.getKey();
	}
	public static String getTablePrefix()
	{
		return tablePrefix;
	}
	public final String getUrl()
	{
		return url;
	}
	public final boolean hasDataId()
	{
		return true;
	}
	/**
	 * Also true when only the key object reports a change.
	 */
	public final boolean isModified()
	{
		return super.isModified() || dataId.isModified();
	}
	public final boolean isReadOnly()
	{
		return false;
	}
	/**
	 * Loads URLSTR for the current key; when no row matches it throws METHOD_NO_RESULTS and leaves
	 * url unchanged.
	 */
	public final void retrieve24()
	{
		if (!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("retrieve()", new Object[0]);
			return;
		}
		try
		{
			int i = 1;
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			_stmt =
				getCurrentDatastore()
					.getConnection()
					.prepareStatement(
					"SELECT              URLSTR         FROM "
						+ tablePrefix
						+ "DOCURL WHERE "
						+ "             PRIMKEY = ? ");
			if (dataId.getKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (dataId.getKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(1, dataId.getKey(), Types.CHAR);
			ResultSet rs = _stmt.executeQuery();
			if (!rs.next())
			{
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			// Goes through assignUrl, so a freshly loaded value is not flagged for the next
			// update.
			assignUrl(rs.getString(1));
			if (rs.wasNull())
				assignUrl(null);
			_stmt.close();
		}
		catch (SQLException _ex_)
		{
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", _ex_);
		}
		finally
		{
			try
			{
				if (_stmt != null)
					_stmt.close();
			}
			catch (SQLException _ex_)
			{
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", _ex_);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Marks the loaded state as unchanged, then fires a retrieve event rather than an update
		// event.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}
	private void markAllModified()
	{
		for (int i = 0; i < urlModified.length; i++)
			urlModified[i] = true;
	}
	/**
	 * Replaces the key and points the adapter at it. It marks the object and every one of the
	 * key's flags modified, then fires "dataId" and "primkey" events carrying the old and new
	 * values.
	 */
	private void setDataId(PersonKey2 dataId)
	{
		if (dataId == null)
			throw new DAException("CANT_SET_DATAID_NULL");
		PersonKey2 oldDataId = this.dataId;
		this.dataId = dataId;
		dataIdAdapter.setSource(this.dataId);
		setModified(true);
		for (int i = 0; i < this.dataId.modified.length; i++)
			this.dataId.modified[i] = true;
		firePropertyChange("dataId", oldDataId, dataId);
		firePropertyChange("primkey", oldDataId.getKey(), dataId.getKey());
	}
	public static void setDatastore(DatastoreJDBC ds)
	{
		datastore = ds;
	}
	/**
	 * Only false clears the key's and the columns' flags; true just sets the inherited flag.
	 */
	public final void setModified(boolean modified)
	{
		if (!modified)
		{
			dataId.setModified(false);
			for (int i = 0; i < urlModified.length; i++)
				urlModified[i] = false;
		}
		super.setModified(modified);
	}
	public final void setObjectDataId(PODataId dataId)
	{
		setDataId((unnamed.PersonKey2)dataId);
	}
	public final void setPrimkey(String v)
	{
		dataId.setKey(v);
	}
	/**
	 * null becomes "", "" and "APP." are kept as they are, and "APP" becomes "APP.".
	 */
	public static void setTablePrefix(String tablePrefix)
	{
		if (tablePrefix == null)
		{
			DocUrl.tablePrefix = "";
		}
		else if (tablePrefix.equals("") || tablePrefix.endsWith("."))
		{
			DocUrl.tablePrefix = tablePrefix;
		}
		else
		{
			DocUrl.tablePrefix = tablePrefix + ".";
		}
	}
	/**
	 * Flags URLSTR and always fires "urlstr". The value is not validated here; null or over-long
	 * values are rejected when written.
	 */
	public final void setUrl(String v)
	{
		String oldUrl = url;
		urlModified[0] = true;
		url = v;
		setModified(true);
		_changes.firePropertyChange("urlstr", oldUrl, url);
	}
	public final String toString()
	{
		return toString(".");
	}
	/**
	 * StringBuilder renders null as "null", so key "K1" with no URL gives "K1.null".
	 */
	public final String toString(String separator)
	{
		return new StringBuilder().append(dataId.getKey()).append(separator).append(
			url).toString();
	}
	/**
	 * Writes only the flagged columns. With the URL flagged it binds URL at 1 and key at 2;
	 * otherwise it binds the key at 1.
	 */
	public final void update19()
	{
		if (!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("update()", null);
			return;
		}
		try
		{
			int i = 1;
			if (getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			// Checked before markAllModified, so an object with no changes fails with
			// NO_CHANGES_MADE without preparing a statement.
			if (!isModified())
				throw new DAException("NO_CHANGES_MADE");
			if (dataId.isModified())
				markAllModified();
			_stmt =
				getCurrentDatastore().getConnection().prepareStatement(
					sqlGenerator.genUpdate(tablePrefix, urlModified));
			if (urlModified[0])
			{
				if (url == null)
					throw new DAException("COLUMN_NOT_NULLABLE", "urlstr");
				if (url.length() > 255)
					throw new DAException("INVALID_LENGTH", "urlstr");
				_stmt.setObject(i++, url, Types.VARCHAR);
			}
			if (dataId.getKey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if (dataId.getKey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(i, dataId.getKey(), Types.CHAR);
			i = _stmt.executeUpdate();
			// No explicit close before throwing here; the finally block closes _stmt.
			if (i == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if (i > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		catch (SQLException _ex_)
		{
			throw new DAException("ERROR_IN_METHOD", "update() ", _ex_);
		}
		finally
		{
			try
			{
				if (_stmt != null)
					_stmt.close();
			}
			catch (SQLException _ex_)
			{
				throw new DAException("ERROR_IN_METHOD", "update() ", _ex_);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}
}
