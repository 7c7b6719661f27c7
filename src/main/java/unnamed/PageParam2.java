/*
 * Maps one row of the DAPPLI table to an object, and reads, inserts, deletes and updates that row
 * through JDBC prepared statements. The row is keyed by a CHAR primary key of up to 10 characters
 * and holds two VARCHAR columns of up to 255 characters. Each database operation either runs at
 * once or, when the object is asynchronous and not already on its background thread, hands its
 * action name to _putOnBackgroundThread; _executeAction maps those names back to the work. The
 * statement in progress lives in the inherited _stmt field, and each operation's finally block
 * closes it, nulls it and clears the busy state. Per-column change flags, set by the public
 * setters and cleared by setModified(false), decide which columns a partial update writes, while
 * the static table prefix and override datastore apply to every instance at once.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DAException;
import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataId;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class PageParam2 extends PersistentObject
	implements Serializable, Cloneable
{
	/**
	 * Class-wide datastore; when set it takes priority over each instance's own datastore in
	 * getCurrentDatastore.
	 */
	private static DatastoreJDBC datastore;
	/**
	 * Schema prefix placed directly before DAPPLI in every statement; setTablePrefix keeps it
	 * either empty or ending with a dot.
	 */
	private static String tablePrefix = "";
	/**
	 * Key of the row; never null, since the constructor substitutes an empty key for null and
	 * setDataId refuses null.
	 */
	private PageDataId dataId;
	/**
	 * Adapter tying dataId to this object; transient, so readObject rebuilds it, and setDataId
	 * re-points it whenever the key object is replaced.
	 */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;
	private String pgname;
	private String param;
	// Columns changed since the last save, in PGNAME, PARAM order
	private boolean changedFlags[];
	/**
	 * Statement generator set up with table DAPPLI, key PRIMKEY and the PGNAME, PARAM column list;
	 * update() and update(dataId) pass it changedFlags and bind parameters in that same column
	 * order.
	 */
	private static DASQLGenerator sqlGenerator = new DASQLGenerator("DAPPLI", new String[] {
		"PRIMKEY"
	}, new String[] {
		"PGNAME", "PARAM"
	}, new String[] {
		"PRIMKEY"
	}, null);

	public PageParam2()
	{
		this(null, null);
	}

	public PageParam2(DatastoreJDBC objectsDatastore)
	{
		this(null, objectsDatastore);
	}

	public PageParam2(PageDataId newId, DatastoreJDBC objectsDatastore)
	{
		super(objectsDatastore);
		pgname = null;
		param = null;
		// Both columns start unchanged, so a fresh object gives update() nothing to write until a
		// public setter runs.
		changedFlags = (new boolean[] {
			false, false
		});
		// A null key gets an empty PageDataId; its primkey is still checked for null and length
		// before any SQL runs.
		if(newId == null)
			dataId = new PageDataId();
		else
			dataId = newId;
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Rebuilds the transient adapter, which is not part of the serialized form.
	 */
	private void readObject(java.io.ObjectInputStream in)
		throws java.io.IOException, ClassNotFoundException
	{
		// Restores dataId first, because the new adapter is built around it.
		in.defaultReadObject();
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Dispatches an action name to its work; unknown names do nothing. updateAll() and
	 * update(dataId) have no public method of their own and run only through here, with the same
	 * run-now-or-queue check as the public operations.
	 */
	public final void _executeAction(String action, Object args[])
	{
		if(action.equals("retrieve()"))
		{
			retrieve();
			return;
		}
		if(action.equals("add()"))
		{
			add();
			return;
		}
		if(action.equals("delete()"))
		{
			delete();
			return;
		}
		if(action.equals("updateAll()"))
		{
			PageParam2 pageparam2 = this;
			// Runs now when already on the background thread or when the object is synchronous;
			// otherwise the action is queued under the same name.
			if(pageparam2._onBackground() || !pageparam2.isAsynchronous())
			{
				try
				{
					if(pageparam2.getCurrentDatastore() == null)
					{
						throw new DAException("NO_CONNECT_EXIST");
					}
					// Writes both columns whatever changedFlags says, so placeholders 1 and 2 are
					// PGNAME and PARAM and 3 is the key.
					pageparam2._stmt = pageparam2.getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("UPDATE ").append(tablePrefix).append("DAPPLI SET ").append("                   PGNAME = ?, ").append("                   PARAM = ?").append("         WHERE ").append("             PRIMKEY = ? ").toString());
					if(pageparam2.pgname == null)
					{
						pageparam2._stmt.setNull(1, Types.VARCHAR);
					} else
					{
						if(pageparam2.pgname.length() > 255)
						{
							throw new DAException("INVALID_LENGTH", "pgname");
						}
						pageparam2._stmt.setObject(1, pageparam2.pgname, Types.VARCHAR);
					}
					if(pageparam2.param == null)
					{
						pageparam2._stmt.setNull(2, Types.VARCHAR);
					} else
					{
						if(pageparam2.param.length() > 255)
						{
							throw new DAException("INVALID_LENGTH", "param");
						}
						pageparam2._stmt.setObject(2, pageparam2.param, Types.VARCHAR);
					}
					// The key goes in the WHERE clause, and null or over 10 characters is rejected
					// before execution. DAException is unchecked, so it passes straight through
					// the SQLException catch.
					if(pageparam2.dataId.getPrimkey() == null)
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
					if(pageparam2.dataId.getPrimkey().length() > 10)
					{
						throw new DAException("INVALID_LENGTH", "primkey");
					}
					pageparam2._stmt.setObject(3, pageparam2.dataId.getPrimkey(), Types.CHAR);
					int i;
					// Exactly one row must match. Zero or several raise an error after closing the
					// statement here; the finally block also closes it on every other exit.
					if((i = pageparam2._stmt.executeUpdate()) == 0)
					{
						pageparam2._stmt.close();
						throw new DAException("METHOD_AFFCTD_NOROWS");
					}
					if(i > 1)
					{
						pageparam2._stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
					pageparam2._stmt.close();
				}
				catch(SQLException e)
				{
					throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
				}
				finally
				{
					try
					{
						if(pageparam2._stmt != null)
							pageparam2._stmt.close();
					}
					catch(SQLException e)
					{
						throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
					}
					pageparam2._stmt = null;
					pageparam2._setBusy(false);
				}
				// Reached only after exactly one row changed; clears the dirty state and every
				// change flag, then notifies listeners.
				pageparam2.setModified(false);
				pageparam2._poSupport.fireUpdateComplete("updateAll()", null);
				return;
			}
			pageparam2._putOnBackgroundThread("updateAll()", new Object[0]);
			return;
		}
		if(action.equals("update(dataId)"))
		{
			// New key for the row; the cast throws if args[0] is not a PageDataId.
			PageDataId newId = (PageDataId)args[0];
			PageParam2 pageparam2 = this;
			if(pageparam2._onBackground() || !pageparam2.isAsynchronous())
			{
				try
				{
					if(pageparam2.getCurrentDatastore() == null)
					{
						throw new DAException("NO_CONNECT_EXIST");
					}
					if(newId == null)
					{
						throw new DAException("CANT_SET_DATAID_NULL");
					}
					// A modified key forces both columns into the statement.
					if(pageparam2.dataId.isModified())
						pageparam2.markAllChanged();
					// Placeholders are bound as new key first, then each flagged column, then the
					// current key for the WHERE clause. With both flags set that is new key 1,
					// PGNAME 2, PARAM 3, old key 4; with only PARAM set it is new key 1, PARAM 2,
					// old key 3.
					pageparam2._stmt = pageparam2.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, pageparam2.changedFlags));
					int i = 1;
					if(newId.getPrimkey() == null)
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
					if(newId.getPrimkey().length() > 10)
					{
						throw new DAException("INVALID_LENGTH", "primkey");
					}
					PreparedStatement preparedstatement = pageparam2._stmt;
					i++;
					preparedstatement.setObject(1, newId.getPrimkey(), Types.CHAR);
					// When present, PGNAME is always the second placeholder, so its fixed index 2
					// matches the counter i, which is advanced to keep PARAM and the key in step.
					if(pageparam2.changedFlags[0])
					{
						if(pageparam2.pgname == null)
						{
							PreparedStatement preparedstatement1 = pageparam2._stmt;
							i++;
							preparedstatement1.setNull(2, Types.VARCHAR);
						} else
						{
							if(pageparam2.pgname.length() > 255)
							{
								throw new DAException("INVALID_LENGTH", "pgname");
							}
							PreparedStatement preparedstatement2 = pageparam2._stmt;
							i++;
							preparedstatement2.setObject(2, pageparam2.pgname, Types.VARCHAR);
						}
					}
					if(pageparam2.changedFlags[1])
					{
						if(pageparam2.param == null)
							pageparam2._stmt.setNull(i++, Types.VARCHAR);
						else
						{
							if(pageparam2.param.length() > 255)
							{
								throw new DAException("INVALID_LENGTH", "param");
							}
							pageparam2._stmt.setObject(i++, pageparam2.param, Types.VARCHAR);
						}
					}
					if(pageparam2.dataId.getPrimkey() == null)
					{
						throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
					}
					if(pageparam2.dataId.getPrimkey().length() > 10)
					{
						throw new DAException("INVALID_LENGTH", "primkey");
					}
					// The current key goes last, so the WHERE clause finds the row under its old
					// value.
					pageparam2._stmt.setObject(i, pageparam2.dataId.getPrimkey(), Types.CHAR);
					int j;
					// No explicit close here; the finally block closes the statement on these
					// errors too.
					if((j = pageparam2._stmt.executeUpdate()) == 0)
					{
						throw new DAException("METHOD_AFFCTD_NOROWS");
					}
					if(j > 1)
					{
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
					// Swapped in only after exactly one row changed, so a failed update leaves the
					// object under its old key; the setModified(false) after the finally block
					// then clears the modified state setDataId sets.
					pageparam2.setDataId(newId);
				}
				catch(SQLException e)
				{
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
				}
				finally
				{
					try
					{
						if(pageparam2._stmt != null)
							pageparam2._stmt.close();
					}
					catch(SQLException e)
					{
						throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
					}
					pageparam2._stmt = null;
					pageparam2._setBusy(false);
				}
				pageparam2.setModified(false);
				pageparam2._poSupport.fireUpdateComplete("update(dataId)", null);
				return;
			}
			pageparam2._putOnBackgroundThread("update(dataId)", new Object[] {
				newId
			});
			return;
		}
		if(action.equals("update()"))
			update();
	}

	protected final void _setBusy(boolean busy)
	{
		super._setBusy(busy);
	}

	/**
	 * Setter for values loaded from the database: it leaves changedFlags and the modified state
	 * alone and fires a change event only while attribute events are enabled.
	 */
	private void setParamValue(String value)
	{
		if(_sendingAttributeEvents)
		{
			String oldValue = param;
			param = value;
			_changes.firePropertyChange("param", oldValue, value);
			return;
		} else
		{
			param = value;
			return;
		}
	}

	private void setPgnameValue(String value)
	{
		if(_sendingAttributeEvents)
		{
			String oldValue = pgname;
			pgname = value;
			_changes.firePropertyChange("pgname", oldValue, value);
			return;
		} else
		{
			pgname = value;
			return;
		}
	}

	/**
	 * Inserts the row with all three columns; placeholders follow the column list PRIMKEY, PGNAME,
	 * PARAM, and exactly one inserted row is required.
	 */
	public final void add()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("add()", new Object[0]);
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("INSERT INTO ").append(tablePrefix).append("DAPPLI (").append("                   PRIMKEY,").append("                   PGNAME,").append("                   PARAM )").append("           VALUES (?,").append("                   ?,").append("                   ?) ").toString());
			if(dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if(dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
			if(pgname == null)
			{
				_stmt.setNull(2, Types.VARCHAR);
			} else
			{
				if(pgname.length() > 255)
					throw new DAException("INVALID_LENGTH", "pgname");
				_stmt.setObject(2, pgname, Types.VARCHAR);
			}
			if(param == null)
			{
				_stmt.setNull(3, Types.VARCHAR);
			} else
			{
				if(param.length() > 255)
					throw new DAException("INVALID_LENGTH", "param");
				_stmt.setObject(3, param, Types.VARCHAR);
			}
			int i;
			if((i = _stmt.executeUpdate()) == 0)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if(i > 1)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		}
		catch(SQLException e)
		{
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException e)
			{
				throw new DAException("ERROR_IN_METHOD", "add() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Clearing the dirty state means a following update() throws NO_CHANGES_MADE until a
		// setter runs.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}

	/**
	 * The copy shares the datastore, gets the key's clone() and the same column values; its change
	 * flags start cleared by the constructor.
	 */
	public final Object clone()
	{
		PageParam2 copy = new PageParam2((PageDataId)dataId.clone(), getObjectsDatastore());
		copy.pgname = pgname;
		copy.param = param;
		return copy;
	}

	/**
	 * Deletes the row under the current key; zero or several deleted rows raise an error. The
	 * object keeps its key and values and ends up marked unmodified.
	 */
	public final void delete()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("delete()", new Object[0]);
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("DELETE FROM ").append(tablePrefix).append("DAPPLI WHERE ").append("             PRIMKEY = ? ").toString());
			if(dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if(dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
			int i;
			if((i = _stmt.executeUpdate()) == 0)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			}
			if(i > 1)
			{
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		}
		catch(SQLException e)
		{
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException e)
			{
				throw new DAException("ERROR_IN_METHOD", "delete() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}

	/**
	 * Equal when keys are equal and each column is null in both or equal as strings; the reference
	 * test covers both-null and same-instance cases.
	 */
	public final boolean equals(Object other)
	{
		if(!(other instanceof PageParam2))
			return false;
		PageParam2 that = (PageParam2)other;
		if(!dataId.equals(that.dataId))
			return false;
		if(pgname != that.pgname)
		{
			if(pgname == null || that.pgname == null)
				return false;
			if(!pgname.equals(that.pgname))
				return false;
		}
		if(param != that.param)
		{
			if(param == null || that.param == null)
				return false;
			if(!param.equals(that.param))
				return false;
		}
		return true;
	}

	/**
	 * Values in key, PGNAME, PARAM order, the same layout the INSERT uses.
	 */
	public final Object[] getAttributes()
	{
		return (new Object[] {
			dataId.getPrimkey(), pgname, param
		});
	}

	public final String[] getAttributeStrings()
	{
		return (new String[] {
			dataId.getPrimkey(), pgname, param
		});
	}

	/**
	 * Resolution order is the class-wide datastore from setDatastore, then this object's own, then
	 * the application datastore; every operation fails with NO_CONNECT_EXIST if the result is
	 * null.
	 */
	public final DatastoreJDBC getCurrentDatastore()
	{
		if(datastore != null)
			return datastore;
		if(getObjectsDatastore() != null)
			return getObjectsDatastore();
		else
			return DatastoreJDBC.getApplicationDatastore();
	}

	public final PageDataId getDataId()
	{
		return dataId;
	}

	public final PODataId getObjectDataId()
	{
		return dataId;
	}

	public final String getParam()
	{
		return param;
	}

	public final String getPgname()
	{
		return pgname;
	}

	public final String getPrimkey()
	{
		return dataId.getPrimkey();
	}

	public static String getTablePrefix()
	{
		return tablePrefix;
	}

	public final boolean hasDataId()
	{
		return true;
	}

	/**
	 * Also true when only the key changed, in which case update() rewrites both columns.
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
	 * Loads both columns for the current key; no matching row raises METHOD_NO_RESULTS. Values go
	 * through the private setters, so loading sets no change flags, and setModified(false)
	 * afterwards leaves the object clean.
	 */
	public final void retrieve()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("retrieve()", new Object[0]);
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement((new StringBuilder()).append("SELECT              PGNAME,             PARAM         FROM ").append(tablePrefix).append("DAPPLI WHERE ").append("             PRIMKEY = ? ").toString());
			if(dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if(dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(1, dataId.getPrimkey(), Types.CHAR);
			ResultSet resultset;
			if(!(resultset = _stmt.executeQuery()).next())
			{
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}
			// For SQL NULL the wasNull check sets the field to null explicitly after the read.
			setPgnameValue(resultset.getString(1));
			if(resultset.wasNull())
				setPgnameValue(null);
			setParamValue(resultset.getString(2));
			if(resultset.wasNull())
				setParamValue(null);
			_stmt.close();
		}
		catch(SQLException e)
		{
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException e)
			{
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	/**
	 * Forces both columns into the next update; used when the key has changed.
	 */
	private void markAllChanged()
	{
		for(int i = 0; i < changedFlags.length; i++)
			changedFlags[i] = true;

	}

	/**
	 * Replaces the key object, re-points the adapter, marks every key field changed and the object
	 * modified, then fires events for the key and its primkey. Null throws before anything
	 * changes.
	 */
	private void setDataId(PageDataId newId)
	{
		if(newId == null)
			throw new DAException("CANT_SET_DATAID_NULL");
		PageDataId oldId = dataId;
		dataId = newId;
		dataIdAdapter.setSource(dataId);
		setModified(true);
		for(int i = 0; i < dataId.changedFlags.length; i++)
			dataId.changedFlags[i] = true;

		firePropertyChange("dataId", oldId, newId);
		firePropertyChange("primkey", oldId.getPrimkey(), newId.getPrimkey());
	}

	public static void setDatastore(DatastoreJDBC ds)
	{
		datastore = ds;
	}

	/**
	 * Clearing also resets the key's modified state and every column flag; setting true leaves the
	 * flags as they are.
	 */
	public final void setModified(boolean modified)
	{
		if(!modified)
		{
			dataId.setModified(false);
			for(int i = 0; i < changedFlags.length; i++)
				changedFlags[i] = false;

		}
		super.setModified(modified);
	}

	public final void setObjectDataId(PODataId newId)
	{
		setDataId((PageDataId)newId);
	}

	/**
	 * Marks PARAM for the next update and always fires a change event, unlike the private loading
	 * setter.
	 */
	public final void setParam(String value)
	{
		String oldValue = param;
		changedFlags[1] = true;
		param = value;
		setModified(true);
		_changes.firePropertyChange("param", oldValue, value);
	}

	public final void setPgname(String value)
	{
		String oldValue = pgname;
		changedFlags[0] = true;
		pgname = value;
		setModified(true);
		_changes.firePropertyChange("pgname", oldValue, value);
	}

	/**
	 * Changes the key in place through the key object, whereas setDataId replaces the key object.
	 */
	public final void setPrimkey(String primkey)
	{
		dataId.setPrimkey(primkey);
	}

	/**
	 * Null becomes empty, and a non-empty prefix gains a trailing dot unless it already ends with
	 * one. Example: "APP" becomes "APP.", giving "UPDATE APP.DAPPLI", while "APP." and "" are kept
	 * as they are.
	 */
	public static void setTablePrefix(String prefix)
	{
		if(prefix == null)
			tablePrefix = "";
		else
		if(!prefix.equals("") && !prefix.endsWith("."))
			tablePrefix = (new StringBuilder()).append(prefix).append(".").toString();
		else
			tablePrefix = prefix;
	}

	public final String toString()
	{
		return toString(".");
	}

	/**
	 * StringBuilder.append prints null fields as "null"; key K1, PGNAME null and PARAM x give
	 * "K1.null.x" with the default separator.
	 */
	public final String toString(String separator)
	{
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append(dataId.getPrimkey());
		stringbuilder.append(separator);
		stringbuilder.append(pgname);
		stringbuilder.append(separator);
		stringbuilder.append(param);
		return stringbuilder.toString();
	}

	/**
	 * Writes only flagged columns, with the key as the last placeholder for the WHERE clause.
	 */
	public final void update()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("update()", null);
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new DAException("NO_CONNECT_EXIST");
			if(!isModified())
				throw new DAException("NO_CHANGES_MADE");
			if(dataId.isModified())
				markAllChanged();
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(tablePrefix, changedFlags));
			// Example: only PARAM flagged gives PARAM at 1 and the key at 2, and both flagged give
			// PGNAME 1, PARAM 2, key 3.
			int i = 1;
			if(changedFlags[0])
			{
				if(pgname == null)
					_stmt.setNull(i++, Types.VARCHAR);
				else
				{
					if(pgname.length() > 255)
						throw new DAException("INVALID_LENGTH", "pgname");
					PreparedStatement preparedstatement = _stmt;
					int j = i++;
					preparedstatement.setObject(j, pgname, Types.VARCHAR);
				}
			}
			if(changedFlags[1])
				if(param == null)
					_stmt.setNull(i++, Types.VARCHAR);
				else
				{
					if(param.length() > 255)
						throw new DAException("INVALID_LENGTH", "param");
					PreparedStatement preparedstatement1 = _stmt;
					int k = i++;
					preparedstatement1.setObject(k, param, Types.VARCHAR);
				}
			if(dataId.getPrimkey() == null)
				throw new DAException("COLUMN_NOT_NULLABLE", "primkey");
			if(dataId.getPrimkey().length() > 10)
				throw new DAException("INVALID_LENGTH", "primkey");
			_stmt.setObject(i, dataId.getPrimkey(), Types.CHAR);
			int l;
			if((l = _stmt.executeUpdate()) == 0)
				throw new DAException("METHOD_AFFCTD_NOROWS");
			if(l > 1)
				throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
		catch(SQLException e)
		{
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException e)
			{
				throw new DAException("ERROR_IN_METHOD", "update() ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Reached only after one row changed; clears every flag, so the next update() needs new
		// changes.
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}

}
