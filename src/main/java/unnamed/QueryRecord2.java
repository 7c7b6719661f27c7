/*
 * Represents one row of the TQUERY table. The three-part key (queryname, name, firstname) lives in
 * a NameRecord and the five other columns are fields here, and the class runs JDBC statements to
 * insert, read, update, re-key and delete that row. Each database method either hands its action
 * name to _putOnBackgroundThread, when the object is asynchronous and not already on the
 * background, or runs at once. Running at once means: pick a datastore through
 * getCurrentDatastore, prepare SQL using schemaPrefix, check and bind each value, demand a single
 * affected row, then close the statement, clear busy, reset modification state and fire a
 * completion event. Public setters set per-column flags in modifiedFlags, which update() and
 * update(dataId) pass to the shared sqlGenerator to build a SET clause for just those columns. The
 * Raw setters used by retrieve() change values without setting flags.
 */
package unnamed;

import java.sql.SQLException;
import java.sql.Types;

final public class QueryRecord2 extends com.ibm.ivj.eab.dab.PersistentObject implements java.io.Serializable, java.lang.Cloneable
{
	/**
	 * Static, so it is shared by every instance; when non-null, getCurrentDatastore returns it
	 * ahead of the object's own datastore and the application datastore.
	 */
	private static com.ibm.ivj.eab.dab.DatastoreJDBC overrideDatastore;
	/**
	 * Prepended to the quoted table name in every statement. setSchemaPrefix keeps it empty or
	 * ending in a dot, so "APP" is stored as "APP." and the SQL reads APP."TQUERY".
	 */
	private static java.lang.String schemaPrefix = "";
	/**
	 * Key values used in every WHERE clause and as the first three INSERT columns. After
	 * construction it is never null, since the constructor substitutes a new NameRecord and
	 * replaceDataId rejects null.
	 */
	private NameRecord dataId;
	/**
	 * Transient, so readObject rebuilds it after deserialization; replaceDataId repoints its
	 * source whenever the key object is swapped.
	 */
	transient private com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;
	/**
	 * Written as CHAR with a length limit of 1 and must be non-null whenever it is written;
	 * querystring1 is also required (up to 255), while querystring2 to 4 may be null.
	 */
	private java.lang.String display = null;
	private java.lang.String querystring1 = null;
	private java.lang.String querystring2 = null;
	private java.lang.String querystring3 = null;
	private java.lang.String querystring4 = null;
	/**
	 * One flag per non-key column, in the same order as the non-key column array given to
	 * sqlGenerator: display, querystring1 to querystring4. The public setters set a flag,
	 * markAllModified sets all five, and setModified(false) clears them; update() and
	 * update(dataId) bind parameters by these same indexes.
	 */
	boolean[] modifiedFlags = new boolean[] {
			false, false, false, false, false
	};
	/**
	 * Shared by all instances. Its key, non-key and primary-key column arrays fix the order of the
	 * generated SET and WHERE parts, which the hand-written binding in update() and update(dataId)
	 * must follow exactly.
	 */
	static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = new com.ibm.ivj.eab.dab.DASQLGenerator("TQUERY", new  String[] {"QUERYNAME", "NAME", "FIRSTNAME"},	//dataId columns in sequence 
					new String[] {"DISPLAY", "QUERYSTRING1", "QUERYSTRING2", "QUERYSTRING3", "QUERYSTRING4"},	//non-key columns in sequence
					new String[] {"QUERYNAME", "NAME", "FIRSTNAME"},	//primary key columns in sequence
					null);

	/**
	 * Starts with an empty key and no datastore of its own, so getCurrentDatastore falls back to
	 * the override or the application datastore.
	 */
	public QueryRecord2()
	{
		this(null, null);
	}

	public QueryRecord2(com.ibm.ivj.eab.dab.DatastoreJDBC ds)
	{
		this(null, ds);
	}

	/**
	 * Used by clone to hand in an already copied key; a null key is replaced by a fresh NameRecord
	 * so dataId is never null.
	 */
	private QueryRecord2(NameRecord dataId, com.ibm.ivj.eab.dab.DatastoreJDBC ds)
	{
		super(ds);
		if(dataId == null)
			this.dataId = new NameRecord();
		else
			this.dataId = dataId;
		// Must come after dataId is assigned, because the adapter is built around this.dataId.
		dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(this.dataId, this);
	}

	/**
	 * Rebuilds the transient adapter, which is not part of the serialized form.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		// Restores dataId first, so the rebuilt adapter wraps the deserialized key object rather
		// than null.
		in.defaultReadObject();
		dataIdAdapter = new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Dispatches an action name, such as those handed to _putOnBackgroundThread, to its work.
	 * retrieve(), add(), delete() and update() call the public methods, updateAll() and
	 * update(dataId) run inline here, and an unrecognized name does nothing.
	 */
	public final void _executeAction(java.lang.String actionString, java.lang.Object[] allParms)
	{
		if(actionString.equals("retrieve()"))
			retrieve();
		else
		if(actionString.equals("add()"))
			add();
		else
		if(actionString.equals("delete()"))
			delete();
		else
		if(actionString.equals("updateAll()"))
		{
			final QueryRecord2 qr = this;
			// Runs the work now when already on the background thread or when the object is
			// synchronous; otherwise it queues the same action name and returns.
			if(_onBackground() || !isAsynchronous())
			{
				try
				{
					if(qr.getCurrentDatastore() == null)
						throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
					// Unlike update(), this writes all five non-key columns whatever modifiedFlags
					// holds, matching the row by the full current key in parameters 6 to 8.
					qr._stmt = qr.getCurrentDatastore().getConnection().prepareStatement("UPDATE " + schemaPrefix + "\"TQUERY\" SET " + "                   \"DISPLAY\" = ?, " + "                   \"QUERYSTRING1\" = ?, " + "                   \"QUERYSTRING2\" = ?, " + "                   \"QUERYSTRING3\" = ?, " + "                   \"QUERYSTRING4\" = ?" + "         WHERE " + "             \"QUERYNAME\" = ? AND " + "             \"NAME\" = ? AND " + "             \"FIRSTNAME\" = ? ");
					int numUpdates;
					// Each value is checked just before it is bound, so the first null required
					// column or over-long value throws DAException before executeUpdate, and the
					// finally block still closes the statement.
					if(qr.display == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "display");
					// The limit is one character, so "Y" passes while "YES" throws INVALID_LENGTH;
					// the other limits are 255 for query strings and 150, 40 and 30 for the three
					// key parts.
					if(qr.display.length() > 1)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "display");
					qr._stmt.setObject(1, qr.display, Types.CHAR);
					if(qr.querystring1 == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "querystring1");
					if(qr.querystring1.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring1");
					qr._stmt.setObject(2, qr.querystring1, Types.VARCHAR);
					// The optional columns bind an explicit SQL NULL, so writing null clears the
					// stored value instead of failing.
					if(qr.querystring2 == null)
						qr._stmt.setNull(3, Types.VARCHAR);
					else
					{
						if(qr.querystring2.length() > 255)
							throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring2");
						qr._stmt.setObject(3, qr.querystring2, Types.VARCHAR);
					}
					if(qr.querystring3 == null)
						qr._stmt.setNull(4, Types.VARCHAR);
					else
					{
						if(qr.querystring3.length() > 255)
							throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring3");
						qr._stmt.setObject(4, qr.querystring3, Types.VARCHAR);
					}
					if(qr.querystring4 == null)
						qr._stmt.setNull(5, Types.VARCHAR);
					else
					{
						if(qr.querystring4.length() > 255)
							throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring4");
						qr._stmt.setObject(5, qr.querystring4, Types.VARCHAR);
					}
					if(qr.dataId.getQueryName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
					if(qr.dataId.getQueryName().length() > 150)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");
					qr._stmt.setObject(6, qr.dataId.getQueryName(), Types.VARCHAR);
					if(qr.dataId.getName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
					if(qr.dataId.getName().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
					qr._stmt.setObject(7, qr.dataId.getName(), Types.VARCHAR);
					if(qr.dataId.getFirstName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
					if(qr.dataId.getFirstName().length() > 30)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
					qr._stmt.setObject(8, qr.dataId.getFirstName(), Types.VARCHAR);
					// Exactly one row must change: zero means no row has this key, and more than
					// one means the key columns matched several rows.
					if((numUpdates = qr._stmt.executeUpdate()) == 0)
					{
						qr._stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					}
					if(numUpdates > 1)
					{
						qr._stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					}
					qr._stmt.close();
				}
				catch(SQLException sqle)
				{
					// Only SQLException is wrapped here; a DAException raised by the checks above
					// propagates unchanged, since it is thrown without a throws clause.
					throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
				}
				finally
				{
					try
					{
						if(qr._stmt != null)
							qr._stmt.close();
					}
					catch(SQLException sqle)
					{
						throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
					}
					// Runs on every exit, success or failure, so _stmt never keeps a closed
					// statement and busy is always cleared.
					qr._stmt = null;
					qr._setBusy(false);
				}
				// Reached only when no exception was thrown, so a failed write keeps the modified
				// flags for a retry.
				qr.setModified(false);
				qr._poSupport.fireUpdateComplete("updateAll()", null);
			} else
			{
				qr._putOnBackgroundThread("updateAll()", new Object[] {
				});
			}
		} else
		if(actionString.equals("update(dataId)"))
		{
			// The key the row is moved to; the current dataId still supplies the WHERE values.
			final NameRecord newDataId = (NameRecord) allParms[0];
			final QueryRecord2 qr = this;
			if(_onBackground() || !isAsynchronous())
			{
				try
				{
					if(qr.getCurrentDatastore() == null)
						throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
					if(newDataId == null)
						throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
					// If the key has pending changes, every non-key column is flagged and
					// rewritten along with the new key.
					if(qr.dataId.isModified())
						qr.markAllModified();
					// The binding below assumes the generated SQL orders its parameters as new key
					// (three), then flagged columns, then current key. For example, with only
					// querystring1 flagged, 1 to 3 are the new key, 4 is querystring1 and 5 to 7
					// are the old key.
					qr._stmt = qr.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, qr.modifiedFlags)); 
					int allIndx = 1;
					if(newDataId.getQueryName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
					if(newDataId.getQueryName().length() > 150)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");
					qr._stmt.setObject(allIndx++, newDataId.getQueryName(), Types.VARCHAR);
					if(newDataId.getName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
					if(newDataId.getName().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
					qr._stmt.setObject(allIndx++, newDataId.getName(), Types.VARCHAR);
					if(newDataId.getFirstName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
					if(newDataId.getFirstName().length() > 30)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
					qr._stmt.setObject(allIndx++, newDataId.getFirstName(), Types.VARCHAR);
					if(qr.modifiedFlags[0])
	 				{
						if(qr.display == null)
							throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "display");
						if(qr.display.length() > 1)
							throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "display");
						qr._stmt.setObject(allIndx++, qr.display, Types.CHAR);
					}
					if(qr.modifiedFlags[1])
	 				{
						if(qr.querystring1 == null)
							throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "querystring1");
						if(qr.querystring1.length() > 255)
							throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring1");
						qr._stmt.setObject(allIndx++, qr.querystring1, Types.VARCHAR);
					}
					if(qr.modifiedFlags[2])
	 				{
						if(qr.querystring2 == null)
							qr._stmt.setNull(allIndx++, Types.VARCHAR);
						else
						{
							if(qr.querystring2.length() > 255)
								throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring2");
							qr._stmt.setObject(allIndx++, qr.querystring2, Types.VARCHAR);
						}
					}
					if(qr.modifiedFlags[3])
	 				{
						if(qr.querystring3 == null)
							qr._stmt.setNull(allIndx++, Types.VARCHAR);
						else
						{
							if(qr.querystring3.length() > 255)
								throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring3");
							qr._stmt.setObject(allIndx++, qr.querystring3, Types.VARCHAR);
						}
					}
					if(qr.modifiedFlags[4])
	 				{
						if(qr.querystring4 == null)
							qr._stmt.setNull(allIndx++, Types.VARCHAR);
						else
						{
							if(qr.querystring4.length() > 255)
								throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring4");
							qr._stmt.setObject(allIndx++, qr.querystring4, Types.VARCHAR);
						}
					}
					if(qr.dataId.getQueryName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
					if(qr.dataId.getQueryName().length() > 150)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");
					qr._stmt.setObject(allIndx++, qr.dataId.getQueryName(), Types.VARCHAR);
					if(qr.dataId.getName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
					if(qr.dataId.getName().length() > 40)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
					qr._stmt.setObject(allIndx++, qr.dataId.getName(), Types.VARCHAR);
					if(qr.dataId.getFirstName() == null)
						throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
					if(qr.dataId.getFirstName().length() > 30)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
					// No increment here because this is the last parameter.
					qr._stmt.setObject(allIndx, qr.dataId.getFirstName(), Types.VARCHAR);
					int numUpdates;
					if((numUpdates = qr._stmt.executeUpdate()) == 0)
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					if(numUpdates > 1)
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					// The in-memory key is swapped only after exactly one database row was
					// re-keyed, so object and row stay in step.
					qr.replaceDataId(newDataId);
				}
				catch(SQLException sqle)
				{
					throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
				}
				finally
				{
					try
					{
						if(qr._stmt != null)
							qr._stmt.close();
					}
					catch(SQLException sqle)
					{
						throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
					}
					qr._stmt = null;
					qr._setBusy(false);
				}
				// Clears the modified state and flags that replaceDataId has just set, so the
				// re-keyed object counts as unchanged.
				qr.setModified(false);
				qr._poSupport.fireUpdateComplete("update(dataId)", null);
			} else
			{
				// newDataId travels as allParms[0], which the branch above reads when this action
				// runs on the background thread.
				qr._putOnBackgroundThread("update(dataId)", new Object[] {
						newDataId
				});
			}
		}else if(actionString.equals("update()"))
			update();
	}

	protected final void _setBusy(boolean flag)
	{
		super._setBusy(flag);
	}

	/**
	 * Changes the field without touching modifiedFlags or the modified state, so values loaded by
	 * retrieve() are not queued for the next update(); a change event fires only when
	 * _sendingAttributeEvents is set.
	 */
	final void setDisplayRaw(java.lang.String newDisplay)
	{
		if(_sendingAttributeEvents)
		{
			java.lang.String oldValue = display;
			display = newDisplay;
			_changes.firePropertyChange("display", oldValue, newDisplay);
		} else
		{
			display = newDisplay;
		}
	}

	/**
	 * These package-level key setters call NameRecord's Internal variants, while the public
	 * setDataId setters call its plain setters.
	 */
	final void setFirstname(java.lang.String first)
	{
		dataId.setFirstNameInternal(first);
	}

	final void setName(java.lang.String last)
	{
		dataId.setNameInternal(last);
	}

	final void setQueryname(java.lang.String systemId)
	{
		dataId.setQueryNameInternal(systemId);
	}

	final void setQuerystring1Raw(java.lang.String newQuerystring1)
	{
		if(_sendingAttributeEvents)
		{
			java.lang.String oldValue = querystring1;
			querystring1 = newQuerystring1;
			_changes.firePropertyChange("querystring1", oldValue, newQuerystring1);
		} else
		{
			querystring1 = newQuerystring1;
		}
	}

	final void setQuerystring2Raw(java.lang.String newQuerystring2)
	{
		if(_sendingAttributeEvents)
		{
			java.lang.String oldValue = querystring2;
			querystring2 = newQuerystring2;
			_changes.firePropertyChange("querystring2", oldValue, newQuerystring2);
		} else
		{
			querystring2 = newQuerystring2;
		}
	}

	final void setQuerystring3Raw(java.lang.String newQuerystring3)
	{
		if(_sendingAttributeEvents)
		{
			java.lang.String oldValue = querystring3;
			querystring3 = newQuerystring3;
			_changes.firePropertyChange("querystring3", oldValue, newQuerystring3);
		} else
		{
			querystring3 = newQuerystring3;
		}
	}

	final void setQuerystring4Raw(java.lang.String newQuerystring4)
	{
		if(_sendingAttributeEvents)
		{
			java.lang.String oldValue = querystring4;
			querystring4 = newQuerystring4;
			_changes.firePropertyChange("querystring4", oldValue, newQuerystring4);
		} else
		{
			querystring4 = newQuerystring4;
		}
	}

	/**
	 * Inserts the whole row. The key parts, display and querystring1 must be non-null, and the
	 * three optional strings are stored as NULL when unset.
	 */
	public final void add() 
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("add()", new Object[] {
			});
		} else
		{
			try
			{
				if(getCurrentDatastore() == null)
					throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
				// Column list and parameter positions must stay aligned: 1 to 3 are the key, 4 is
				// display, and 5 to 8 are querystring1 to querystring4.
				_stmt = getCurrentDatastore().getConnection().prepareStatement(
				"INSERT INTO " + schemaPrefix + "\"TQUERY\" (" +
				"                   \"QUERYNAME\"," +
				"                   \"NAME\"," +
				"                   \"FIRSTNAME\"," +
				"                   \"DISPLAY\"," +
				"                   \"QUERYSTRING1\"," +
				"                   \"QUERYSTRING2\"," +
				"                   \"QUERYSTRING3\"," +
				"                   \"QUERYSTRING4\" )" +
					 "           VALUES (?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?," + "                   ?) ");
				int numUpdates;
			
				if(dataId.getQueryName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
				if(dataId.getQueryName().length() > 150)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");	
				_stmt.setObject(1, dataId.getQueryName(), Types.VARCHAR);
			
				if(dataId.getName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
				if(dataId.getName().length() > 40)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");	
				_stmt.setObject(2, dataId.getName(), Types.VARCHAR);
			
				if(dataId.getFirstName() == null)
					throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
				if(dataId.getFirstName().length() > 30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");	
				_stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);
			
				if(display == null)
									throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "display");
				if(display.length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "display");
				_stmt.setObject(4, display, Types.CHAR);
			
				if(querystring1 == null)
									throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "querystring1");
				if(querystring1.length() > 255)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring1");
				_stmt.setObject(5, querystring1, Types.VARCHAR);
			
				if(querystring2 == null)
					_stmt.setNull(6, Types.VARCHAR);
				else
				{
					if(querystring2.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring2");
					_stmt.setObject(6, querystring2, Types.VARCHAR);
				}
			
				if(querystring3 == null)
					_stmt.setNull(7, Types.VARCHAR);
				else
				{
					if(querystring3.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring3");
					_stmt.setObject(7, querystring3, Types.VARCHAR);
				}
			
				if(querystring4 == null)
					_stmt.setNull(8, Types.VARCHAR);
				else
				{
					if(querystring4.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring4");
					_stmt.setObject(8, querystring4, Types.VARCHAR);
				}
			
				// Zero or several inserted rows count as failure, and the statement is closed
				// before the exception leaves.
				if((numUpdates = _stmt.executeUpdate()) == 0)
				{
					_stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				}
				if(numUpdates > 1)
				{
					_stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
				}
				_stmt.close();
			}
			catch(SQLException sqle)
			{
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", sqle);
			}
			finally
			{
				try
				{
					if(_stmt != null)
						_stmt.close();
				}
				catch(SQLException sqle)
				{
					throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", sqle);
				}
				_stmt = null;
				_setBusy(false);
			}
			// After a successful insert the object is treated as matching its row.
			setModified(false);
			_poSupport.fireUpdateComplete("add()", null);
		}
	}

	/**
	 * Builds a new record around a copy of the key, with the same object datastore. Its
	 * modifiedFlags start all false, since they are not copied.
	 */
	public final java.lang.Object clone()
	{
		QueryRecord2 theClone = new QueryRecord2((NameRecord) dataId.clone(), getObjectsDatastore());
		theClone.display = display;
		theClone.querystring1 = querystring1;
		theClone.querystring2 = querystring2;
		theClone.querystring3 = querystring3;
		theClone.querystring4 = querystring4;
		return theClone;
	}

	/**
	 * Removes the row matching the current key. The in-memory values stay in place, so calling
	 * add() afterwards would insert them again.
	 */
	public final void delete()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("delete()", new Object[] {
			});
			// Returning here keeps the delete from also running on the calling thread after it has
			// been queued.
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + schemaPrefix + "\"TQUERY\" WHERE " + "             \"QUERYNAME\" = ? AND " + "             \"NAME\" = ? AND " + "             \"FIRSTNAME\" = ? ");
			int numUpdates;
			if(dataId.getQueryName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
			if(dataId.getQueryName().length() > 150)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");
			_stmt.setObject(1, dataId.getQueryName(), Types.VARCHAR);
			if(dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
			if(dataId.getName().length() > 40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
			_stmt.setObject(2, dataId.getName(), Types.VARCHAR);
			if(dataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
			if(dataId.getFirstName().length() > 30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);
			if((numUpdates = _stmt.executeUpdate()) == 0)
			{
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			}
			if(numUpdates > 1)
			{
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}
			_stmt.close();
		}
		catch(SQLException sqle)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", sqle);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException sqle)
			{
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", sqle);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}

	/**
	 * Two records are equal when NameRecord.equals accepts their keys and every column matches as
	 * a string; two nulls count as equal, while null against a value does not.
	 */
	public final boolean equals(java.lang.Object compareTo)
	{
		if(!(compareTo instanceof QueryRecord2))
			return false;

		QueryRecord2 compareObj = (QueryRecord2) compareTo;
		if (!dataId.equals(compareObj.dataId))
			return false;

		// The reference test covers both-null and same-instance cases; otherwise a one-sided null
		// means unequal and equals decides the rest.
		if (display != compareObj.display) {
			if (display == null || compareObj.display == null)
				return false;
			else if (!display.equals(compareObj.display))
				return false;
		}
		if (querystring1 != compareObj.querystring1) {
			if (querystring1 == null || compareObj.querystring1 == null)
				return false;
			else if (!querystring1.equals(compareObj.querystring1))
				return false;
		}
		if (querystring2 != compareObj.querystring2) {
			if (querystring2 == null || compareObj.querystring2 == null)
				return false;
			else if (!querystring2.equals(compareObj.querystring2))
				return false;
		}
		if (querystring3 != compareObj.querystring3) {
			if (querystring3 == null || compareObj.querystring3 == null)
				return false;
			else if (!querystring3.equals(compareObj.querystring3))
				return false;
		}
		if (querystring4 != compareObj.querystring4) {
			if (querystring4 == null || compareObj.querystring4 == null)
				return false;
			else if (!querystring4.equals(compareObj.querystring4))
				return false;
		}
		return true;
	}

	/**
	 * Values come in INSERT column order: the three key parts, then display and the four query
	 * strings.
	 */
	public final java.lang.Object[] getAttributes()
	{
		java.lang.Object attributes[] = {
				dataId.getQueryName(),	
				dataId.getName(),	
				dataId.getFirstName(),	
				display,
				querystring1,
				querystring2,
				querystring3,
				querystring4
		};
		return attributes;
	}

	public final java.lang.String[] getAttributeStrings()
	{
		java.lang.String attributeStrings[] = {
				dataId.getQueryName(),
				dataId.getName(),
				dataId.getFirstName(),
				display,
				querystring1,
				querystring2,
				querystring3,
				querystring4
		};
		return attributeStrings;
	}

	/**
	 * Precedence is the static override, then the object's own datastore, then the application
	 * datastore; a null result makes every database method throw NO_CONNECT_EXIST.
	 */
	public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore()
	{
		if(overrideDatastore != null)
			return overrideDatastore;
		if(getObjectsDatastore() != null)
			return getObjectsDatastore();
		else
			return com.ibm.ivj.eab.dab.DatastoreJDBC.getApplicationDatastore();
	}

	public final NameRecord getDataId()
	{
		return dataId;
	}

	public static com.ibm.ivj.eab.dab.DatastoreJDBC getOverrideDatastore()
	{
		return overrideDatastore;
	}

	public final java.lang.String getDisplay()
	{
		return display;
	}

	public final java.lang.String getFirstname()
	{
		return dataId.getFirstName();
	}

	public final java.lang.String getName()
	{
		return dataId.getName();
	}

	/**
	 * Returns the same object as getDataId, typed for the base class.
	 */
	public final com.ibm.ivj.eab.dab.PODataId getObjectDataId()
	{
		return dataId;
	}

	public static java.lang.String getSchemaPrefix()
	{
		return schemaPrefix;
	}

	public final java.lang.String getQueryname()
	{
		return dataId.getQueryName();
	}

	public final java.lang.String getQuerystring1()
	{
		return querystring1;
	}

	public final java.lang.String getQuerystring2()
	{
		return querystring2;
	}

	public final java.lang.String getQuerystring3()
	{
		return querystring3;
	}

	public final java.lang.String getQuerystring4()
	{
		return querystring4;
	}

	public final boolean hasDataId()
	{
		return true;
	}

	/**
	 * The record counts as changed when the base flag is set or the key object reports pending
	 * changes.
	 */
	public final boolean isModified()
	{
		if(super.isModified() || dataId.isModified())
			return true;
		else
			return false;
	}

	public final boolean isReadOnly()
	{
		return false;
	}

	/**
	 * Loads the five non-key columns for the current key through the Raw setters. No matching row
	 * throws METHOD_NO_RESULTS, and only the first row is read when several match.
	 */
	public final void retrieve()
	{
		if(!_onBackground() && isAsynchronous())
		{
			_putOnBackgroundThread("retrieve()", new Object[] {
			});
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			_stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT" + " " + "             \"DISPLAY\"," + " " + "            \"QUERYSTRING1\"," + " " + "            \"QUERYSTRING2\"," + " " + "            \"QUERYSTRING3\"," + " " + "            \"QUERYSTRING4\"" + "         FROM " + schemaPrefix + "\"TQUERY\" WHERE " + "             \"QUERYNAME\" = ? AND " + "             \"NAME\" = ? AND " + "             \"FIRSTNAME\" = ? ");
			java.sql.ResultSet resultSet;
			if(dataId.getQueryName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
			if(dataId.getQueryName().length() > 150)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");
			_stmt.setObject(1, dataId.getQueryName(), Types.VARCHAR);
			if(dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
			if(dataId.getName().length() > 40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
			_stmt.setObject(2, dataId.getName(), Types.VARCHAR);
			if(dataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
			if(dataId.getFirstName().length() > 30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);
			if(!(resultSet = _stmt.executeQuery()).next())
			{
				_stmt.close();
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
			}
			// Each wasNull check re-applies null after the read, so a SQL NULL always ends up as a
			// Java null in the field.
			setDisplayRaw(resultSet.getString(1));
			if(resultSet.wasNull())
				setDisplayRaw(null);
			setQuerystring1Raw(resultSet.getString(2));
			if(resultSet.wasNull())
				setQuerystring1Raw(null);
			setQuerystring2Raw(resultSet.getString(3));
			if(resultSet.wasNull())
				setQuerystring2Raw(null);
			setQuerystring3Raw(resultSet.getString(4));
			if(resultSet.wasNull())
				setQuerystring3Raw(null);
			setQuerystring4Raw(resultSet.getString(5));
			if(resultSet.wasNull())
				setQuerystring4Raw(null);
			_stmt.close();
		}
		catch(SQLException sqle)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException sqle)
			{
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Clearing the flags means the values just loaded are not treated as pending edits.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	/**
	 * Used when the key changed, so that every non-key column is written again together with it.
	 */
	private void markAllModified()
	{
		for(int i = 0; i < modifiedFlags.length; i++)
			modifiedFlags[i] = true;
	}

	/**
	 * Swaps in the new key, repoints the adapter and marks the record modified. It sets every
	 * entry of the new key's changed array, which mutates the passed object, then fires one event
	 * for the key object and one for each of its three parts.
	 */
	private void replaceDataId(NameRecord newDataId)
	{
		if(newDataId == null)
			throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
		NameRecord oldDataId = dataId;
		dataId = newDataId;
		dataIdAdapter.setSource(dataId);
		setModified(true);
		for(int i = 0; i < dataId.changed.length; i++)
			dataId.changed[i] = true;
		firePropertyChange("dataId", oldDataId, newDataId);
		firePropertyChange("queryname", oldDataId.getQueryName(), newDataId.getQueryName());
		firePropertyChange("name", oldDataId.getName(), newDataId.getName());
		firePropertyChange("firstname", oldDataId.getFirstName(), newDataId.getFirstName());
	}

	/**
	 * Static, so it changes the datastore for every instance; passing null restores the per-object
	 * and application fallback.
	 */
	public static void setOverrideDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC dataStore)
	{
		overrideDatastore = dataStore;
	}

	/**
	 * Unlike setDisplayRaw, this sets the column flag and the modified state and always fires the
	 * change event, so the next update() includes the column.
	 */
	public final void setDisplay(java.lang.String newDisplay)
	{
		java.lang.String oldValue = display;
		modifiedFlags[0] = true;
		display = newDisplay;
		setModified(true);
		_changes.firePropertyChange("display", oldValue, newDisplay);
	}

	public final void setDataIdFirstname(java.lang.String first)
	{
		dataId.setFirstName(first);
	}

	/**
	 * Passing false clears the key's modified state and all five column flags before the base
	 * flag; passing true leaves the flags as they are.
	 */
	public final void setModified(boolean flag)
	{
		if(!flag)
		{
			dataId.setModified(false);
			for(int i = 0; i < modifiedFlags.length; i++)
				modifiedFlags[i] = false;
		}
		super.setModified(flag);
	}

	public final void setDataIdName(java.lang.String last)
	{
		dataId.setName(last);
	}

	/**
	 * The argument must be a NameRecord, or the cast throws ClassCastException; null is rejected
	 * by replaceDataId.
	 */
	public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId newDataId)
	{
		replaceDataId((NameRecord) newDataId);
	}

	/**
	 * Null becomes empty and a non-empty prefix gains a trailing dot if it lacks one: "SCHEMA"
	 * becomes "SCHEMA.", while "SCHEMA." stays unchanged.
	 */
	public static void setSchemaPrefix(java.lang.String newPrefix)
	{
		if(newPrefix == null)
			schemaPrefix = "";
		else
			if(newPrefix.equals("") || newPrefix.endsWith("."))
				schemaPrefix = newPrefix;
			else
				schemaPrefix = newPrefix + ".";
	}

	public final void setDataIdQueryname(java.lang.String queryname)
	{
		dataId.setQueryName(queryname);
	}

	public final void setQuerystring1(java.lang.String newQuerystring1)
	{
		java.lang.String oldValue = querystring1;
		modifiedFlags[1] = true;
		querystring1 = newQuerystring1;
		setModified(true);
		_changes.firePropertyChange("querystring1", oldValue, newQuerystring1);
	}

	public final void setQuerystring2(java.lang.String newQuerystring2)
	{
		java.lang.String oldValue = querystring2;
		modifiedFlags[2] = true;
		querystring2 = newQuerystring2;
		setModified(true);
		_changes.firePropertyChange("querystring2", oldValue, newQuerystring2);
	}

	public final void setQuerystring3(java.lang.String newQuerystring3)
	{
		java.lang.String oldValue = querystring3;
		modifiedFlags[3] = true;
		querystring3 = newQuerystring3;
		setModified(true);
		_changes.firePropertyChange("querystring3", oldValue, newQuerystring3);
	}

	public final void setQuerystring4(java.lang.String newQuerystring4)
	{
		java.lang.String oldValue = querystring4;
		modifiedFlags[4] = true;
		querystring4 = newQuerystring4;
		setModified(true);
		_changes.firePropertyChange("querystring4", oldValue, newQuerystring4);
	}

	/**
	 * Joins all eight values with a dot; a null field shows as "null".
	 */
	public final java.lang.String toString()
	{
		return toString(".");
	}

	public final java.lang.String toString(java.lang.String separator)
	{
		java.lang.StringBuilder allAttributes = new java.lang.StringBuilder();
		allAttributes.append(dataId.getQueryName()).append(separator);
		allAttributes.append(dataId.getName()).append(separator);
		allAttributes.append(dataId.getFirstName()).append(separator);
		allAttributes.append(display).append(separator);
		allAttributes.append(querystring1).append(separator);
		allAttributes.append(querystring2).append(separator);
		allAttributes.append(querystring3).append(separator);
		allAttributes.append(querystring4);
		return allAttributes.toString();
	}

	/**
	 * Writes only the flagged columns, matching the row by the current key. It throws
	 * NO_CHANGES_MADE when neither the record nor its key is modified.
	 */
	public final void update()
	{
		if(!_onBackground() && isAsynchronous())
		{
			// The parameter array is null here, while the other queued actions pass an empty
			// array.
			_putOnBackgroundThread("update()", null);
			return;
		}
		try
		{
			if(getCurrentDatastore() == null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
			if(!isModified())
				throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");
			if(dataId.isModified())
				markAllModified();
			// Parameters run in flag order, then the key. For example, with display and
			// querystring3 flagged: 1 is display, 2 is querystring3, 3 to 5 are the key, and
			// allIndx ends at 5.
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags)); 
			int numUpdates;
			int allIndx = 1;
			if(modifiedFlags[0])
			{
				if(display == null)
									throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "display");
				if(display.length() > 1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "display");
				_stmt.setObject(allIndx++, display, Types.CHAR);
			}
			if(modifiedFlags[1])
			{
				if(querystring1 == null)
									throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "querystring1");
				if(querystring1.length() > 255)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring1");
				_stmt.setObject(allIndx++, querystring1, Types.VARCHAR);
			}
			if(modifiedFlags[2])
			{
				if(querystring2 == null)
					_stmt.setNull(allIndx++, Types.VARCHAR);
				else
				{
					if(querystring2.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring2");
					_stmt.setObject(allIndx++, querystring2, Types.VARCHAR);
				}
			}
			if(modifiedFlags[3])
			{
				if(querystring3 == null)
					_stmt.setNull(allIndx++, Types.VARCHAR);
				else
				{
					if(querystring3.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring3");
					_stmt.setObject(allIndx++, querystring3, Types.VARCHAR);
				}
			}
			if(modifiedFlags[4])
			{
				if(querystring4 == null)
					_stmt.setNull(allIndx++, Types.VARCHAR);
				else
				{
					if(querystring4.length() > 255)
						throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "querystring4");
					_stmt.setObject(allIndx++, querystring4, Types.VARCHAR);
				}
			}
			if(dataId.getQueryName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "queryname");
			if(dataId.getQueryName().length() > 150)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "queryname");
			_stmt.setObject(allIndx++, dataId.getQueryName(), Types.VARCHAR);
			if(dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "name");
			if(dataId.getName().length() > 40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
			_stmt.setObject(allIndx++, dataId.getName(), Types.VARCHAR);
			if(dataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "firstname");
			if(dataId.getFirstName().length() > 30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
			_stmt.setObject(allIndx, dataId.getFirstName(), Types.VARCHAR);
			// The statement is not closed in these branches; the finally block closes it after the
			// exception.
			if((numUpdates = _stmt.executeUpdate()) == 0)
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			if(numUpdates > 1)
				throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
		}
		catch(SQLException sqle)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqle);
		}
		finally
		{
			try
			{
				if(_stmt != null)
					_stmt.close();
			}
			catch(SQLException sqle)
			{
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", sqle);
			}
			_stmt = null;
			_setBusy(false);
		}
		// Reached only after exactly one row changed, resetting flags so a repeated call without
		// edits throws NO_CHANGES_MADE.
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}
}
