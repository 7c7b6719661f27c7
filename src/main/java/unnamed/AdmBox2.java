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

/*
 * The persistent class for the ADMBOX table.
 * The table has columns as follows:
 * Column    Primary Key  Type      Length    Nulls
 *
 * NAME        1           VARCHAR       40      No
 *
 * FIRSTNAME   2           VARCHAR       30      No
 *
 * ELEMKEY     3           CHAR          10      No
 *
 * TYPE                    CHAR           1      No
 *
 * TITLE                   VARCHAR       60      Yes
 *
 */
public final class AdmBox2 extends PersistentObject implements Serializable, Cloneable {

	private String type;

	/**
	 * Title is nullable, so it may hold null.
	 */
	private String title;
	/**
	 * The flags follow the non-key column order given to the SQL generator: index 0 is TYPE and
	 * index 1 is TITLE. The generator uses them to pick which columns go into the SET clause.
	 */
	private boolean[] modifiedFlags = 
		{
			false, false };
	/* SQL generator */
	private static DASQLGenerator sqlGenerator = new DASQLGenerator("ADMBOX", new String[] {"NAME", "FIRSTNAME", "ELEMKEY"}, new String[] {"TYPE", "TITLE"}, new String[] {"NAME", "FIRSTNAME", "ELEMKEY"}, null);

/**
 * Creates an object with a new data id and no datastore of its own.
 */
public AdmBox2() {
	// Both public constructors create a new key. Only clone passes an existing one.
	this(null, null);
}

/**
 * Creates an object with a new data id on the given datastore.
 */
public AdmBox2(DatastoreJDBC datastore2) {
	this(null, datastore2);
}

	/**
 * Creates an object with the given data id on the given datastore.
 */
private AdmBox2(AuthorKey2 dataId, DatastoreJDBC datastore2) {

	super(datastore2);
	//if the dataId is not set by the caller, create one
	if (dataId == null) {
		// With no key from the caller, a new empty key is created, so dataId is never null after
		// construction.
		this.dataId = new AuthorKey2();
	} else {
		this.dataId = dataId;
	}
	//add a listener on the data id so we can detect if it has been changed
	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);

}

/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
}

/**
 * Execute the named method
 */
public final void _executeAction(String action, Object[] args) {

	// These action strings must match exactly the names handed to _putOnBackgroundThread, or a
	// queued action is never dispatched.
	if (action.equals("retrieve()")) {
		retrieve19();
		return;
	}
	if (action.equals("add()")) {
		add18();
		return;
	}
	if (action.equals("delete()")) {
		delete18();
		return;
	}
	if (action.equals("updateAll()")) {
		// The work runs here when already on the background thread or when the object is
		// synchronous. Otherwise the same action name is queued and the call returns at once.
		if ((_onBackground()) || !isAsynchronous()) {
			try {
				if (this.getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}
				// updateAll writes both non-key columns whatever the modified flags say.
				_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
					 "UPDATE "
						+ schemaPrefix
						+ "\"ADMBOX\" SET "
						+ "                   \"TYPE\" = ?, "
						+ "                   \"TITLE\" = ?"
						+ "         WHERE "
						+ "             \"NAME\" = ? AND "
						+ "             \"FIRSTNAME\" = ? AND "
						+ "             \"ELEMKEY\" = ? ");
				// The length limits mirror the table: TYPE 1, TITLE 60, NAME 40, FIRSTNAME 30,
				// ELEMKEY 10. They are counted in Java characters.
				if (type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "type");
				}
					if (type.length() > 1) {	
							throw new DAException("INVALID_LENGTH", "type");
					}
				_stmt.setObject(1, type, Types.CHAR);
				// TITLE is the only nullable column, so a null title is bound as SQL NULL, while a
				// null in any other column throws.
				if (title == null) {
					_stmt.setNull(2, Types.VARCHAR);
				} else {
					if (title.length() > 60) {	
							throw new DAException("INVALID_LENGTH", "title");
					}
								_stmt.setObject(2, title, Types.VARCHAR);
				}
				if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
				_stmt.setObject(3, dataId.getName(), Types.VARCHAR);
				if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
				_stmt.setObject(4, dataId.getFirstName(), Types.VARCHAR);
				if (dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
				_stmt.setObject(5, dataId.getElemKey(), Types.CHAR);
				int count;
				// Exactly one row must be affected. Zero rows or more than one both raise an
				// exception, and that skips the setModified(false) and the completion event.
				if ((count = _stmt.executeUpdate()) == 0) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else {
					if (count > 1) {
						_stmt.close();
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
				}
				_stmt.close();
			} catch (SQLException ex1) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", ex1);
			} finally {
				// The finally block always clears busy, even on failure. The modified reset and
				// the completion event only follow a normal exit.
				try {
					if (_stmt != null) {
						_stmt.close();
					}
				} catch (SQLException ex1) {
					throw new DAException("ERROR_IN_METHOD", "updateAll() ", ex1);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("updateAll()", null);
			return;
		} else {
			_putOnBackgroundThread("updateAll()", new Object[]{});
			return;
		}
	}
	if (action.equals("update(dataId)")) {
		int i;
		// The local key shadows the field, so this.dataId below is the key still stored in the
		// row. args[0] must be an AuthorKey2, or the cast throws.
		AuthorKey2 dataId = (AuthorKey2) args[0];
		if ((_onBackground()) || !isAsynchronous()) {
			try {
				if (this.getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}
				// A null new key is rejected before any statement is prepared.
				if (dataId == null) {
					throw new DAException("CANT_SET_DATAID_NULL");
				}
				//in case we have not properly been notified
				if (this.dataId.isModified()) {
					// If the key itself was changed, every non-key column is flagged, so the
					// generated update writes all of them.
					markAllModified();
				}
				i = 1;
				// The bound order is the new key columns, then the flagged non-key columns, then
				// the current key for the WHERE clause, so the generated statement must list its
				// placeholders in that same order.
				_stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix, modifiedFlags));
				if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
				_stmt.setObject(i++, dataId.getName(), Types.VARCHAR);
				if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
				_stmt.setObject(i++, dataId.getFirstName(), Types.VARCHAR);
				if (dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
				_stmt.setObject(i++, dataId.getElemKey(), Types.CHAR);
				// Each non-key value is bound only when its flag is set, the same test the
				// generator used, so the placeholder count and the bound values stay in step.
				if (modifiedFlags[0]) {
					if (type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "type");
					}
					if (type.length() > 1) {	
							throw new DAException("INVALID_LENGTH", "type");
					}
					_stmt.setObject(i++, type, Types.CHAR);
				}
				if (modifiedFlags[1]) {
					if (title == null) {
						_stmt.setNull(i++, Types.VARCHAR);
					} else {
						if (title.length() > 60) {	
								throw new DAException("INVALID_LENGTH", "title");
						}
						_stmt.setObject(i++, title, Types.VARCHAR);
					}
				}
				// The WHERE values come from the key this object still holds. It is replaced only
				// after exactly one row was updated.
				if (this.dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (this.dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
				_stmt.setObject(i++, this.dataId.getName(), Types.VARCHAR);
				if (this.dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (this.dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
				_stmt.setObject(i++, this.dataId.getFirstName(), Types.VARCHAR);
				if (this.dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (this.dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
				// This is the last placeholder, so the index is not advanced.
				_stmt.setObject(i, this.dataId.getElemKey(), Types.CHAR);
				int count;
				if ((count = _stmt.executeUpdate()) == 0) {
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else {
					if (count > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
				}
				// This runs only after the update succeeded. setDataId marks the object and every
				// key part changed, and the setModified(false) below clears that again.
				this.setDataId(dataId);
			} catch (SQLException ex1) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex1);
			} finally {
				try {
					if (_stmt != null) {
						_stmt.close();
					}
				} catch (SQLException ex1) {
					throw new DAException("ERROR_IN_METHOD", "update(dataId) ", ex1);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("update(dataId)", null);
			return;
		} else {
			// The new key is passed along so the background run finds it again in args[0].
			_putOnBackgroundThread("update(dataId)", new Object[]{dataId});
			return;
		}
	}
	if (action.equals("update()")) {
		int i;
		if ((_onBackground()) || !isAsynchronous()) {
			try {
				if (this.getCurrentDatastore() == null) {
					throw new DAException("NO_CONNECT_EXIST");
				}
				// update() refuses to run when neither the object nor its key is modified.
				if (!isModified()) {
					throw new DAException("NO_CHANGES_MADE");
				}
				//in case we have not properly been notified
				if (dataId.isModified()) {
					markAllModified();
				}
				_stmt = this.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix, modifiedFlags));
				i = 1;
				if (modifiedFlags[0]) {
					if (type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "type");
					}
					if (type.length() > 1) {	
							throw new DAException("INVALID_LENGTH", "type");
					}
					_stmt.setObject(i++, type, Types.CHAR);
				}
				if (modifiedFlags[1]) {
					if (title == null) {
						_stmt.setNull(i++, Types.VARCHAR);
					} else {
						if (title.length() > 60) {	
								throw new DAException("INVALID_LENGTH", "title");
						}
						_stmt.setObject(i++, title, Types.VARCHAR);
					}
				}
				if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
				_stmt.setObject(i++, dataId.getName(), Types.VARCHAR);
				if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
				_stmt.setObject(i++, dataId.getFirstName(), Types.VARCHAR);
				if (dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
				_stmt.setObject(i, dataId.getElemKey(), Types.CHAR);
				int count;
				if ((count = _stmt.executeUpdate()) == 0) {
					throw new DAException("METHOD_AFFCTD_NOROWS");
				} else {
					if (count > 1) {
						throw new DAException("METHOD_AFFCTD_MULTROWS");
					}
				}
			} catch (SQLException ex1) {
				throw new DAException("ERROR_IN_METHOD", "update() ", ex1);
			} finally {
				try {
					if (_stmt != null) {
						_stmt.close();
					}
				} catch (SQLException ex1) {
					throw new DAException("ERROR_IN_METHOD", "update() ", ex1);
				}
				_stmt = null;
				_setBusy(false);
			}
			setModified(false);
			_poSupport.fireUpdateComplete("update()", null);
			return;
		} else {
			_putOnBackgroundThread("update()", null);
			return;
		}
	}
}

/**
 * Sets the busy state by delegating to the superclass.
 */
@Override
protected final void _setBusy(boolean busy) {
	super._setBusy(busy);
}

/**
 * Sets the title property (String) value.
 * @param title The new value for the property.
 */
private void applyTitle(String title) {
	// Change events are fired only when attribute events are switched on. The field is assigned
	// either way.
	if (_sendingAttributeEvents) {
		String _old = this.title;
		this.title = title;
		_changes.firePropertyChange("title", _old, this.title);
	} else {
		this.title = title;
	}
}

/**
 * Sets the type property (String) value.
 * @param type The new value for the property.
 */
private void applyType(String type) {
	if (_sendingAttributeEvents) {
		String _old = this.type;
		this.type = type;
		_changes.firePropertyChange("type", _old, this.type);
	} else {
		this.type = type;
	}
}

/**
 * Add this JDBC object to the database.  This method is used internally.  Use the creator class to make changes to the database.
 */
public final void add18() {
	if ((_onBackground()) || !isAsynchronous()) {
		try {
			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				 "INSERT INTO "
					+ schemaPrefix
					+ "\"ADMBOX\" ("
					+ "                   \"NAME\","
					+ "                   \"FIRSTNAME\","
					+ "                   \"ELEMKEY\","
					+ "                   \"TYPE\","
					+ "                   \"TITLE\" )"
					+ "           VALUES (?,"
					+ "                   ?,"
					+ "                   ?,"
					+ "                   ?,"
					+ "                   ?) ");
			if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
			if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);
			if (dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
			_stmt.setObject(3, dataId.getElemKey(), Types.CHAR);
			if (type == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "type");
				}
					if (type.length() > 1) {	
							throw new DAException("INVALID_LENGTH", "type");
					}
			_stmt.setObject(4, type, Types.CHAR);
			if (title == null) {
				_stmt.setNull(5, Types.VARCHAR);
			} else {
				if (title.length() > 60) {	
								throw new DAException("INVALID_LENGTH", "title");
						}
								_stmt.setObject(5, title, Types.VARCHAR);
			}
			int count;
			if ((count = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else {
				if (count > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
			}
			_stmt.close();
		} catch (SQLException ex1) {
			throw new DAException("ERROR_IN_METHOD", "add() ", ex1);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException ex1) {
				throw new DAException("ERROR_IN_METHOD", "add() ", ex1);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
		return;
	} else {
		_putOnBackgroundThread("add()", new Object[]{});
		return;
	}
}

/**
 * Creates and returns a copy of this object.
 */
@Override
public final Object clone() {
	AdmBox2 o = null;
	// The copy gets a cloned key and this object's own datastore, not the class-wide one. Its
	// modified flags start fresh.
	o = new AdmBox2((AuthorKey2) dataId.clone(), this.getObjectsDatastore());
	o.type = type;
	o.title = title;
	return o;
}

/**
 * Delete the current AdmBox object.  This method is used internally.  Use the delete class to perform the row deletion.
 */
public final void delete18() {
	if ((_onBackground()) || !isAsynchronous()) {
		try {
			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				 "DELETE FROM "
					+ schemaPrefix
					+ "\"ADMBOX\" WHERE "
					+ "             \"NAME\" = ? AND "
					+ "             \"FIRSTNAME\" = ? AND "
					+ "             \"ELEMKEY\" = ? ");
			if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
			if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);
			if (dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
			_stmt.setObject(3, dataId.getElemKey(), Types.CHAR);
			int count;
			if ((count = _stmt.executeUpdate()) == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else {
				if (count > 1) {
					_stmt.close();
					throw new DAException("METHOD_AFFCTD_MULTROWS");
				}
			}
			_stmt.close();
		} catch (SQLException ex1) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", ex1);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException ex1) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", ex1);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
		return;
	} else {
		_putOnBackgroundThread("delete()", new Object[]{});
		return;
	}
}

/**
 * Returns true/false based on whether two objects are equivalent.  Overrides Object.equals.
 */
@Override
public final boolean equals(Object o) {
	AdmBox2 target;
	if (!(o instanceof AdmBox2)) {
		return false;
	}
	target = (AdmBox2) o;
	if (!dataId.equals(target.dataId)) {
		return false;
	}
	// Equal references, including both null, count as equal. Exactly one null means the objects
	// differ.
	if (type != target.type) {
		if ((type == null) || (target.type == null)) {
			return false;
		}
		if (!type.equals(target.type)) {
			return false;
		}
	}
	if (title != target.title) {
		if ((title == null) || (target.title == null)) {
			return false;
		}
		if (!title.equals(target.title)) {
			return false;
		}
	}
	return true;
}

/**
 * Returns the attributes of the persistent object, as an Object array.  Used for table display.
 */
public final Object[] getAttributes() {
	Object[] vals;
	// The order is NAME, FIRSTNAME, ELEMKEY, TYPE, TITLE, which is the column order of the table.
	vals = new Object[5];
	vals[0] = dataId.getName();
	vals[1] = dataId.getFirstName();
	vals[2] = dataId.getElemKey();
	vals[3] = type;
	vals[4] = title;
	return vals;
}

/**
 * Returns the attributes of the persistent object, as a String array.  Used for table display.
 */
public final String[] getAttributeStrings() {
	String[] vals;
	vals = new String[5];
	vals[0] = dataId.getName();
	vals[1] = dataId.getFirstName();
	vals[2] = dataId.getElemKey();
	vals[3] = type;
	vals[4] = title;
	return vals;
}

/**
 * Return the current datastore: the class-wide datastore if set, else the object's own, else the application datastore.
 */
public final DatastoreJDBC getCurrentDatastore() {
	// The class-wide datastore set by setDatastore takes precedence over the object's own
	// datastore for every instance.
	if (datastore != null) {
		return datastore;
	}
	if (this.getObjectsDatastore() != null) {
		return this.getObjectsDatastore();
	}
	return DatastoreJDBC.getApplicationDatastore();
}

/**
 * Returns the elemkey property (String) value.
 */
public final String getElemkey() {
	return dataId.getElemKey();
}

/**
 * Returns the primary key (dataId) of this object.
 */
public final PODataId getObjectDataId() {
	return dataId;
}

/**
 * Returns whether this class has a primary key (dataId).
 */
public final boolean hasDataId() {
	return true;
}

/**
 * Returns true if the java object has any modifications, false otherwise.
 */
@Override
public final boolean isModified() {
	// The object counts as modified if either its own state or its key is modified.
	if (!super.isModified() && !dataId.isModified()) {
		return false;
	}
	return true;
}

/**
 * Returns whether this object is read-only; always false.
 */
public final boolean isReadOnly() {
	return false;
}

/**
 * Retrieves values from the database and assigns them to the object's attributes.
 */
public final void retrieve19() {
	ResultSet _rs;
	if ((_onBackground()) || !isAsynchronous()) {
		try {
			if (this.getCurrentDatastore() == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}
			_stmt = this.getCurrentDatastore().getConnection().prepareStatement(
				 "SELECT              \"TYPE\",             \"TITLE\"         FROM "
					+ schemaPrefix
					+ "\"ADMBOX\" WHERE "
					+ "             \"NAME\" = ? AND "
					+ "             \"FIRSTNAME\" = ? AND "
					+ "             \"ELEMKEY\" = ? ");
			if (dataId.getName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "name");
				}
					if (dataId.getName().length() > 40) {	
							throw new DAException("INVALID_LENGTH", "name");
					}
			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);
			if (dataId.getFirstName() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "firstname");
				}
					if (dataId.getFirstName().length() > 30) {	
							throw new DAException("INVALID_LENGTH", "firstname");
					}
			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);
			if (dataId.getElemKey() == null) {
						throw new DAException("COLUMN_NOT_NULLABLE", "elemkey");
				}
					if (dataId.getElemKey().length() > 10) {	
							throw new DAException("INVALID_LENGTH", "elemkey");
					}
			_stmt.setObject(3, dataId.getElemKey(), Types.CHAR);
			_rs = _stmt.executeQuery();
			if (_rs.next()) {
				// applyType and applyTitle do not set the modified flags, so loading from the row
				// never marks the columns for update.
				applyType(_rs.getString(1));
				// wasNull refers to the column just read, so it must come directly after each
				// getString.
				if (_rs.wasNull()) {
					applyType(null);
				}
				applyTitle(_rs.getString(2));
				if (_rs.wasNull()) {
					applyTitle(null);
				}
			} else {
				_stmt.close();
				// A key with no matching row is an error, not an empty result.
				throw new DAException("METHOD_NO_RESULTS");
			}
			_stmt.close();
		} catch (SQLException ex1) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex1);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException ex1) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", ex1);
			}
			_stmt = null;
			_setBusy(false);
		}
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
		return;
	} else {
		_putOnBackgroundThread("retrieve()", new Object[]{});
		return;
	}
}

/**
 * Setup method to mark all modified fields as true.
 */
private void markAllModified() {
	// All flags are set, so the next generated update writes every non-key column.
	for (int i = 0; i < modifiedFlags.length; i++) {
		modifiedFlags[i] = true;
	}
}

/**
 * Sets the dataId property value.
 * @param dataId The new value for the property.
 */
private void setDataId(AuthorKey2 dataId) {
	if (dataId == null) {
		throw new DAException("CANT_SET_DATAID_NULL");
	}
	// The previous key is kept so the events below can report the old part values.
	AuthorKey2 old = this.dataId;
	this.dataId = dataId;
	dataIdAdapter.setSource(this.dataId);
	this.setModified(true);
	// Every key part is flagged as changed after the key is replaced.
	for (int i = 0; i < this.dataId.changed.length; i++) {
		this.dataId.changed[i] = true;
	}
	firePropertyChange("dataId", old, dataId);
	firePropertyChange("name", old.getName(), dataId.getName());
	firePropertyChange("firstname", old.getFirstName(), dataId.getFirstName());
	firePropertyChange("elemkey", old.getElemKey(), dataId.getElemKey());
}

/**
 * Sets the class-wide datastore.  When set, it is used in preference to the object's own datastore.
 */
public static void setDatastore(DatastoreJDBC datastore) {
	AdmBox2.datastore = datastore;
}

/**
 * Sets the elemkey property (String) value.
 * @param elemkey The new value for the property.
 */
public final void setElemkey(String elemkey) {
	dataId.setElemKey(elemkey);
}

/**
 * Sets the firstname property (String) value.
 * @param firstname The new value for the property.
 */
public final void setFirstname(String firstname) {
	dataId.setFirstName(firstname);
}

/**
 * Sets the modified property for this object
 */
@Override
public final void setModified(boolean mod) {
	// Only clearing resets the key and column flags. Setting it to true leaves the per-column
	// flags as they are.
	if (!mod) {
		dataId.setModified(false);
		for (int i = 0; i < modifiedFlags.length; i++) {
			modifiedFlags[i] = false;
		}
	}
	super.setModified(mod);
}

/**
 * Sets the name property (String) value.
 * @param name The new value for the property.
 */
public final void setName(String name) {
	dataId.setName(name);
}

/**
 * The key must be an AuthorKey2, or the cast throws a ClassCastException.
 */
public final void setObjectDataId(PODataId dataId) {
	this.setDataId((AuthorKey2) dataId);
}

/**
 * Sets the schema qualifier used in any SQL statements.  This is typically the schema name.
 */
public static void setSchemaPrefix(String prefix) {
	// A schema prefix without a trailing dot gets one. For example, "SALES" becomes "SALES.", so
	// statements name SALES."ADMBOX". Null becomes "", and the value is shared by all instances.
	if (prefix == null) {
		schemaPrefix = "";
	} else if (prefix.equals("") || prefix.endsWith(".")) {
		schemaPrefix = prefix;
	} else {
		schemaPrefix = prefix + ".";
	}
}

/**
 * Sets the type property (String) value.
 * @param type The new value for the property.
 */
public final void setType(String type) {
	/* get the _old value */
	String _old = this.type;
	/* mark field modified */
	modifiedFlags[0] = true;
	/* assign the value */
	this.type = type;
	/* notify that the persistent object has changed */
	setModified(true);
	/* notify listeners that property has changed */
	_changes.firePropertyChange("type", _old, type);
}

/**
 * Returns a string that represents the value of this object.  Overrides Object.toString.
 */
@Override
public final String toString() {
	// The default delimiter is ".".
	return toString(".");
}

/**
 * Returns a string that represents the value of this object, with the attributes separated by the given delimiter.
 */
public final String toString(String delimiter) {
	StringBuffer r;
	r = new StringBuffer();
	// Null values are appended as "null". For example, the parts N, F, K, A with a null title give
	// "N.F.K.A.null".
	r.append(dataId.getName()).append(delimiter).append(dataId.getFirstName()).append(delimiter).append(dataId.getElemKey()).append(delimiter).append(type).append(delimiter).append(title);
	return r.toString();
}

/**
 * This prefix is static, so changing it affects every instance and every later statement.
 */
private static String schemaPrefix = "";
private static DatastoreJDBC datastore = null;
private AuthorKey2 dataId;
/**
 * This adapter is transient, so it is not serialized with the object.
 */
private transient PODataIdPropertyChangeAdapter dataIdAdapter;
}
