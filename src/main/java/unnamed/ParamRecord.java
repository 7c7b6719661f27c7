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

/**
 * Persistent bean for a row of the "dappli" table.
 */
public final class ParamRecord extends PersistentObject implements Serializable, Cloneable {

    /**
     * This is shared by every ParamRecord. Once it is set, it overrides each object's own
     * datastore.
     */
    private static DatastoreJDBC datastore;
    /**
     * The prefix is pasted directly before the quoted table name, so it must be empty or end with
     * a dot.
     */
    private static String schemaPrefix = "dbo.";
    private PrimaryKeyId dataId;
    private transient PODataIdPropertyChangeAdapter dataIdAdapter;
    private String pgname = null;
    private String param = null;
    /**
     * One flag per non-key column, in the order given to sqlGenerator. update() writes only
     * flagged columns.
     */
    private boolean[] modifiedFlags = {false, false};
    /**
     * Column order here fixes the meaning of modifiedFlags: index 0 is pgname and index 1 is
     * param.
     */
    private static DASQLGenerator sqlGenerator = new DASQLGenerator("dappli", new String[]{"primkey"}, new String[]{"pgname", "param"}, new String[]{"primkey"}, null);

	public ParamRecord() {
		this(null, null);
	}

	public ParamRecord(DatastoreJDBC datastoreJDBC ) {
		this( null , datastoreJDBC );
	}

	/**
	 * This is the main constructor, and the one that should be used if
	 * you have or want a PODataId. If you don't have one, just pass
	 * null to the constructor.
	 */
	public ParamRecord(PrimaryKeyId primaryKeyId , DatastoreJDBC datastoreJDBC) {
		super(datastoreJDBC);
		// dataId is never null after construction. A missing id gets a fresh PrimaryKeyId.
		if (primaryKeyId == null) {
			dataId = new PrimaryKeyId();
		} else {
			dataId = primaryKeyId;
		}
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Rebuilds the change adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}
/**
 * Runs the named action.
 * @param action java.lang.String
 */
public final void _executeAction(String action, Object[] args) {
	// Action names match the strings the methods pass to _putOnBackgroundThread. An unrecognised
	// name falls through and does nothing.
	if (action.equals("retrieve()")) {
		retrieve17();
		return;
	}
	
	if (action.equals("add()")) {
		add16();
		return;
	}
	
	if (action.equals("delete()")) {
		delete16();
		return;
	}
	
	if (action.equals("updateAll()")) {
		// On the caller's thread in asynchronous mode, the work is only queued. Completion is
		// reported later through the update-complete event.
		if ((!_onBackground()) && isAsynchronous()) {
			_putOnBackgroundThread("updateAll()", new Object[0]);
			return;
		}
		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			// Unlike update(), this always writes both columns, whatever the modified flags say.
			_stmt = getCurrentDatastore().getConnection().prepareStatement("UPDATE " + schemaPrefix + "\"dappli\" SET " +
"                   \"pgname\" = ?, " +
"                   \"param\" = ?" +
"         WHERE " +
"             \"primkey\" = ? ");
		
			if (pgname == null) {
				_stmt.setNull(1, java.sql.Types.VARCHAR);
			} else {
				// Columns over 255 characters are rejected here instead of being sent to the
				// database.
				if (pgname.length() > 255) {
					throw new DAException("INVALID_LENGTH", "pgname");
				}
				_stmt.setObject(1, pgname, java.sql.Types.VARCHAR);
			}
			
			if (param == null) {
				_stmt.setNull(2, java.sql.Types.VARCHAR);
			} else {
				if (param.length() > 255) {
					throw new DAException("INVALID_LENGTH", "param");
				}
				_stmt.setObject(2, param, java.sql.Types.VARCHAR);
			}
			
			if (dataId.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			// The key is limited to 10 characters and bound as CHAR. Longer keys are rejected
			// before execution.
			if (dataId.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(3, dataId.getPrimaryKey(), java.sql.Types.CHAR);

			// Execute the update
			int count;

			// Exactly one row must change. Zero or several rows raise a DAException after the
			// statement is closed.
			if ((count = _stmt.executeUpdate()) == 0) {
				_stmt.close(); // close the prepared statement
				throw new DAException("METHOD_AFFCTD_NOROWS");

			} else if (count > 1) {
				_stmt.close(); // close the prepared statement
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			} else {
				_stmt.close(); // close the prepared statement
			}
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close(); // close the prepared statement
				}
			} catch (java.sql.SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", e);
			}
			_stmt = null;
			// This runs on both success and failure, so the busy state is always cleared.
			_setBusy(false);
		}
		// This is reached only on success, because every failure leaves through a DAException. The
		// bean then counts as clean.
		setModified(false);
		_poSupport.fireUpdateComplete("updateAll()", null);

		return;
	}
	
	if (action.equals("update(dataId)")) {
		PrimaryKeyId id = (PrimaryKeyId) args[0];
		if ((!_onBackground()) && isAsynchronous()) {
			_putOnBackgroundThread("update(dataId)", new Object[]{id});
			return;
		}
		int paramIndex = 1;

		try {
			if (getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			if (id == null) {
				throw new DAException("CANT_SET_DATAID_NULL");
			}
			
			// A changed key forces every column into the SET list. This also holds when only the
			// key was touched.
			if (dataId.isModified()) {
				markAllModified();
			}
			
			_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));

			if (id.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (id.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			// The new key fills the first placeholder, then the flagged columns, then the current
			// key in the WHERE clause. The text from genUpdateDataId must place its placeholders
			// in that same order.
			_stmt.setObject(paramIndex++, id.getPrimaryKey(), java.sql.Types.CHAR);

			if (modifiedFlags[0]) {
				if (pgname == null) {
					_stmt.setNull(paramIndex++, java.sql.Types.VARCHAR);
				} else {
					if (pgname.length() > 255) {
						throw new DAException("INVALID_LENGTH", "pgname");
					}
					_stmt.setObject(paramIndex++, pgname, java.sql.Types.VARCHAR);
				}
			}

			if (modifiedFlags[1]) {
				if (param == null) {
					_stmt.setNull(paramIndex++, java.sql.Types.VARCHAR);
				} else {
					if (param.length() > 255) {
						throw new DAException("INVALID_LENGTH", "param");
					}
					_stmt.setObject(paramIndex++, param, java.sql.Types.VARCHAR);
				}
			}

			if (dataId.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(paramIndex, dataId.getPrimaryKey(), java.sql.Types.CHAR);

			// Execute the update
			int count;

			if ((count = _stmt.executeUpdate()) == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			} else {
				// The new key is adopted only after exactly one row changed. setDataId marks the
				// bean and every key field modified, so the setModified(false) that follows must
				// stay after it.
				setDataId(id);
			}
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close(); // close the prepared statement
				}
			} catch (java.sql.SQLException e) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", e);
			}
			_stmt = null;
			_setBusy(false);
		}
		// This clears the flags that setDataId set just before.
		setModified(false);
		_poSupport.fireUpdateComplete("update(dataId)", null);
		return;
	} 
	
	if (action.equals("update()")) {
		update15();
		return;
	}
}
/**
 * @param busy boolean
 */
@Override
protected final void _setBusy(boolean busy) {
	super._setBusy(busy);
}
	/**
	 * Sets param, firing a property change when attribute events are on.
	 */
	private void setParamAndNotify(java.lang.String value) {
		// retrieve uses this path. It does not touch modifiedFlags, and it fires an event only
		// when attribute events are on.
		if (_sendingAttributeEvents) {
			java.lang.String oldValue = this.param;
			this.param = value;
			_changes.firePropertyChange("param", oldValue, value);
		} else {
			this.param = value;
		}
	}

	/**
	 * Sets pgname, firing a property change when attribute events are on.
	 */
	private void setPgnameAndNotify(java.lang.String value) {
		if (_sendingAttributeEvents) {
			java.lang.String oldValue = this.pgname;
			this.pgname = value;
			_changes.firePropertyChange("pgname", oldValue, value);
		} else {
			this.pgname = value;
		}
	}

	/**
	 * This will add a ParamRecord to a remote data store through the
	 * datastore connection. It will use the primary key from the PODataId
	 * to populate the primary key field.
	 */
public final void add16() {
	int paramIndex = 1;

	if ((!_onBackground()) && isAsynchronous()) {
		_putOnBackgroundThread("add()", new Object[0]);
		return;
	}
	try {
		if (getCurrentDatastore() == null) {
			throw new DAException("NO_CONNECT_EXIST");
		}
		_stmt = getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + schemaPrefix + "\"dappli\" (" +
"                   \"primkey\"," +
"                   \"pgname\"," +
"                   \"param\" )" +
"           VALUES (?," +
"                   ?," +
"                   ?) ");

			if (dataId.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(paramIndex++, dataId.getPrimaryKey(), java.sql.Types.CHAR);

			if (pgname == null) {
				_stmt.setNull(paramIndex++, java.sql.Types.VARCHAR);
			} else {
				if (pgname.length() > 255) {
					throw new DAException("INVALID_LENGTH", "pgname");
				}
				_stmt.setObject(paramIndex++, pgname, java.sql.Types.VARCHAR);
			}

			if (param == null) {
				_stmt.setNull(paramIndex++, java.sql.Types.VARCHAR);
			} else {
				if (param.length() > 255) {
					throw new DAException("INVALID_LENGTH", "param");
				}
				_stmt.setObject(paramIndex++, param, java.sql.Types.VARCHAR);
			}

		// Execute the update
		int count;

		if ((count = _stmt.executeUpdate()) == 0) {
			_stmt.close(); // close the prepared statement
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (count > 1) {
			_stmt.close(); // close the prepared statement
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		} else {
			_stmt.close(); // close the prepared statement
		}
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "add() ", e);
	} finally {
		try {
			if (_stmt != null) {
				_stmt.close(); // close the prepared statement
			}
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "add() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
	setModified(false);
	_poSupport.fireUpdateComplete("add()", null);
}
	/**
	 * This creates a copy of this bean with a cloned PODataId. The copy
	 * shares this bean's datastore reference.
	 *
	 * @return referenceToCurrentBean java.lang.Object
	 */
	@Override
	public final Object clone() {
		// The copy gets a cloned key and the same values. Its modifiedFlags start all false.
		ParamRecord referenceToCurrentBean = new ParamRecord((PrimaryKeyId) dataId.clone(), getObjectsDatastore());
		referenceToCurrentBean.pgname = this.pgname;
		referenceToCurrentBean.param = this.param;
		return referenceToCurrentBean;
	}
	/**
	 * This will delete a ParamRecord from a remote data store through the
	 * datastore connection. It will use the primary key from the PODataId
	 * to populate the primary key field.
	 */
public final void delete16() {
	int paramIndex = 1;

	if ((!_onBackground()) && isAsynchronous()) {
		_putOnBackgroundThread("delete()", new Object[0]);
		return;
	}
	try {
		if (getCurrentDatastore() == null) {
			throw new DAException("NO_CONNECT_EXIST");
		}
		_stmt = getCurrentDatastore().getConnection().prepareStatement("DELETE FROM " + schemaPrefix + "\"dappli\" WHERE " +
"             \"primkey\" = ? ");

			if (dataId.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(paramIndex, dataId.getPrimaryKey(), java.sql.Types.CHAR);

		// Execute the delete
		int count;

		if ((count = _stmt.executeUpdate()) == 0) {
			_stmt.close(); // close the prepared statement
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (count > 1) {
			_stmt.close(); // close the prepared statement
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		} else {
			_stmt.close(); // close the prepared statement
		}
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "delete() ", e);
	} finally {
		try {
			if (_stmt != null) {
				_stmt.close(); // close the prepared statement
			}
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
	setModified(false);
	_poSupport.fireUpdateComplete("delete()", null);
}
	/**
	 * This method is used to return equality for this object.
	 *
	 * @return comparison boolean
	 * @param o java.lang.Object
	 */
	@Override
	public final boolean equals(Object o) {
		// Two beans are equal when the key and both columns match. Two null values count as equal.
		if (!(o instanceof ParamRecord)) {
			return false;
		}
		ParamRecord bean = (ParamRecord) o;

		// id
		if (!dataId.equals(bean.dataId)) {
			return false; 
		}
		// pgname
		if (pgname != bean.pgname) {
			if (pgname == null || bean.pgname == null) {
				return false;
			}
			if (!pgname.equals(bean.pgname)) {
				return false;
			}
		}
		// param
		if (param != bean.param) {
			if (param == null || bean.param == null) {
				return false;
			}
			if (!param.equals(bean.param)) {
				return false;
			}
		}
		return true;
	}
	/**
	 * This method returns an Object[] containing a reference to each of the
	 * bean's attributes.
	 * 
	 * @return Object[]
	 */
	public final Object[] getAttributes() {
		return new Object[] { 
			dataId.getPrimaryKey(),
			pgname,
			param };
	}
	/**
	 * This method returns a String[] containing the String representation
	 * of each of the bean's attributes.
	 * 
	 * @return String[]
	 */
	public final String[] getAttributeStrings() {
		return new String[] { 
			dataId.getPrimaryKey(),
			pgname,
			param };
	}
	/**
	 * @return DatastoreJDBC
	 */
	public final DatastoreJDBC getCurrentDatastore() {
		// The class-wide datastore takes precedence over the one given to the constructor, which
		// takes precedence over the application datastore.
		if (datastore != null) {
			return datastore;
		} else if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		} else {
			return DatastoreJDBC.getApplicationDatastore();
		}
	}
	/**
	 * @return PrimaryKeyId
	 */
	public final PrimaryKeyId getDataId() {
		return dataId;
	}
	/**
	 * @return com.ibm.ivj.eab.dab.PODataId
	 */
	public final PODataId getObjectDataId() {
		return dataId;
	}
	/**
	 * @return java.lang.String
	 */
	public final java.lang.String getParam() {
		return param;
	}
	/**
	 * @return java.lang.String
	 */
	public final java.lang.String getPgname() {
		return pgname;
	}
	/**
	 * The primary key attribute of this bean
	 * 
	 * @return String
	 */
	public final String getPrimkey() {
		return dataId.getPrimaryKey();
	}
	/**
	 * @return String
	 */
	public static String getPrefix() {
		return schemaPrefix;
	}
	/**
	 * @return boolean
	 */
	public final boolean hasDataId() {
		return true;
	}
	/**
	 * This method returns true if any of this bean's values have changed
	 * since the last successful add, update or delete.
	 * 
	 * @return boolean
	 */
	@Override
	public final boolean isModified() {
		// A change to the key alone also makes the bean modified.
		return (super.isModified() || dataId.isModified());
	}
	/**
	 * This method returns true if the bean can only have its values set
	 * when the bean is constructed. It will always return false.
	 * 
	 * @return boolean
	 */
	public final boolean isReadOnly() {
		return false;
	}
	/**
	 * This will retrieve the ParamRecord from a remote data store through the
	 * datastore connection using the primary key from the PODataId
	 * to query the primary key field.
	 */
public final void retrieve17() {
	ResultSet resultSet;
	int paramIndex = 1;

	if ((!_onBackground()) && isAsynchronous()) {
		_putOnBackgroundThread("retrieve()", new Object[0]);
		return;
	}
	try {
		if (getCurrentDatastore() == null) {
			throw new DAException("NO_CONNECT_EXIST");
		}
		_stmt = getCurrentDatastore().getConnection().prepareStatement("SELECT              \"pgname\",             \"param\"         FROM " + schemaPrefix + "\"dappli\" WHERE " +
"             \"primkey\" = ? ");

			if (dataId.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			_stmt.setObject(paramIndex, dataId.getPrimaryKey(), java.sql.Types.CHAR);

		// Execute the select and create the resultSet
		resultSet = _stmt.executeQuery();

		// check for empty result set
		if (!resultSet.next()) {
			_stmt.close(); // close the prepared statement
			throw new DAException("METHOD_NO_RESULTS");
		} else {
			// populate info by source
			paramIndex = 1;
			setPgnameAndNotify(resultSet.getString(paramIndex++));
			if (resultSet.wasNull()) {
				setPgnameAndNotify(null);
			}
			setParamAndNotify(resultSet.getString(paramIndex++));
			if (resultSet.wasNull()) {
				setParamAndNotify(null);
			}

			// Clean up & Close the resources
			resultSet.close();
			_stmt.close(); // close the prepared statement
		}
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
	} finally {
		try {
			if (_stmt != null) {
				_stmt.close(); // close the prepared statement
			}
		} catch (java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
	// The values just loaded match the database, so the bean is marked clean.
	setModified(false);
	_poSupport.fireRetrieveComplete("retrieve()", null);
}
	/**
	 * Marks every column as modified.
	 */
	private void markAllModified() {
		for (int i = 0; i < modifiedFlags.length; i++) {
			modifiedFlags[i] = true;
		}
	}
	/**
	 * This sets the PrimaryKeyId instance attribute, marks this bean
	 * and every key field of the new ID as modified, and fires the
	 * "dataId" and "primkey" property changes.
	 * 
	 * @param value PrimaryKeyId
	 */
	private void setDataId(PrimaryKeyId value) {
		if (value == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}
		PrimaryKeyId oldValue = this.dataId;
		this.dataId = value;
		this.dataIdAdapter.setSource(this.dataId);
		setModified(true);
		// Every field of the new key is marked changed, so the whole identity counts as modified.
		for (int i = 0; i < this.dataId.modifiedFlags.length; i++) {
			dataId.modifiedFlags[i] = true;
		}
		firePropertyChange("dataId", oldValue, value);
		// oldValue is never null, because the constructor always assigns a PrimaryKeyId.
		firePropertyChange("primkey", oldValue.getPrimaryKey(), value.getPrimaryKey());
	}
	/**
	 * @param aDatastore DatastoreJDBC
	 */
	public static void setDatastore(DatastoreJDBC aDatastore) {
		datastore = aDatastore;
	}
	/**
	 * This marks this bean as either clean or dirty.
	 * 
	 * @param flag boolean
	 */
	@Override
	public final void setModified (boolean flag) {
		// Only clearing touches the per-column flags. setModified(true) leaves them as they are.
		if (!flag) {
			// All should be considered not modified
			dataId.setModified(false);
			for (int i = 0; i < modifiedFlags.length; i++) {
				modifiedFlags[i] = false;
			}
		}
		super.setModified(flag);
	}
	/**
	 * This sets the PODataId bound property. The types
	 * must match.
	 */
	public final void setObjectDataId(PODataId newId) {
		setDataId((PrimaryKeyId) newId);
	}
	/**
	 * This sets the java.lang.String bound property.
	 * @param value java.lang.String
	 */
	public final void setParam(java.lang.String value) {
		java.lang.String oldValue = this.param;
		// Index 1 is the param column in sqlGenerator.
		modifiedFlags[1] = true;
		this.param = value;
		setModified(true);
		_changes.firePropertyChange("param", oldValue, value);
	}
	/**
	 * This sets the java.lang.String bound property.
	 * @param value java.lang.String
	 */
	public final void setPgname(java.lang.String value) {
		java.lang.String oldValue = this.pgname;
		// Index 0 is the pgname column in sqlGenerator.
		modifiedFlags[0] = true;
		this.pgname = value;
		setModified(true);
		_changes.firePropertyChange("pgname", oldValue, value);
	}
	/**
	 * The primary key attribute of this bean
	 * 
	 * @param value String
	 */
	public final void setPrimkey(String value) {
		// This changes the key inside the current PrimaryKeyId. It does not replace the id object.
		dataId.setPrimaryKey(value);
	}
	/**
	 * @param prefix String
	 */
	public static void setPrefix(String prefix) {
		// The prefix is normalised to end with a dot. For example, null becomes "", "sales"
		// becomes "sales.", and "sales." is kept as is.
		if (prefix == null) {
			schemaPrefix = "";
		} else if (prefix.equals("") || prefix.endsWith(".")) {
			schemaPrefix = prefix;
		} else {
			schemaPrefix = prefix + ".";
		}
	}
	/**
	 * This method returns a String that represents this bean.
	 * It simply returns toString(".");
	 * 
	 * @return String
	 */
	@Override
	public final String toString() {
		return toString(".");
	}
	/**
	 * This method returns a String that represents this bean:
	 * the value of each of the class's attributes,
	 * each separated by the given delimeter.
	 *
	 * @return String
	 * @param delim String
	 */
	public final String toString(String delim) {
		StringBuffer buff = new StringBuffer();
		// A null field is appended as "null". For example, key "A1", pgname null and param "x"
		// give "A1.null.x".
		buff.append(dataId.getPrimaryKey()).append(delim).append(pgname).append(delim).append(param);
		return buff.toString();
	}
/**
 * Updates the modified columns of this bean's row.
 */
public final void update15() {
	if ((!_onBackground()) && isAsynchronous()) {
		// The update() action ignores args, so null is passed here.
		_putOnBackgroundThread("update()", null);
		return;
	}
	try {
		if (getCurrentDatastore() == null) {
			throw new DAException("NO_CONNECT_EXIST");
		}
		// Nothing is written when no column or key has changed.
		if (!isModified()) {
			throw new DAException("NO_CHANGES_MADE");
		}
		// A changed key forces every column into the SET list, as in update(dataId).
		if (dataId.isModified()) {
			markAllModified();
		}
		// The bindings below assume one SET placeholder per flagged column, in column order,
		// followed by the key. Changing the flags or the order breaks that match.
		_stmt = getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
		int paramIndex = 1;

			if (modifiedFlags[0]) {
				if (pgname == null) {
					_stmt.setNull(paramIndex++, java.sql.Types.VARCHAR);
				} else {
					if (pgname.length() > 255) {
						throw new DAException("INVALID_LENGTH", "pgname");
					}
					_stmt.setObject(paramIndex++, pgname, java.sql.Types.VARCHAR);
				}
			}

			if (modifiedFlags[1]) {
				if (param == null) {
					_stmt.setNull(paramIndex++, java.sql.Types.VARCHAR);
				} else {
					if (param.length() > 255) {
						throw new DAException("INVALID_LENGTH", "param");
					}
					_stmt.setObject(paramIndex++, param, java.sql.Types.VARCHAR);
				}
			}

			if (dataId.getPrimaryKey() == null) {
				throw new DAException ("COLUMN_NOT_NULLABLE", "primkey");
			}
			if (dataId.getPrimaryKey().length() > 10) {
				throw new DAException("INVALID_LENGTH", "primkey");
			}
			// The key is bound last, into the WHERE clause, so paramIndex is not advanced.
			_stmt.setObject(paramIndex, dataId.getPrimaryKey(), java.sql.Types.CHAR);

		// Execute the update
		int count;

		if ((count = _stmt.executeUpdate()) == 0) {
			throw new DAException("METHOD_AFFCTD_NOROWS");
		} else if (count > 1) {
			throw new DAException("METHOD_AFFCTD_MULTROWS");
		}
	} catch (java.sql.SQLException e) {
		throw new DAException("ERROR_IN_METHOD", "update() ", e);
	} finally {
		// Closing here covers both the success path and every exception path.
		try {
			if (_stmt != null) {
				_stmt.close(); // close the prepared statement
			}
		} catch ( java.sql.SQLException e) {
			throw new DAException("ERROR_IN_METHOD", "update() ", e);
		}
		_stmt = null;
		_setBusy(false);
	}
	setModified(false);
	_poSupport.fireUpdateComplete("update()", null);
}
}
