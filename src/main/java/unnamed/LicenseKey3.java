/*
 * Maps a single row of the LICKEY table, keyed by PRIMKEY, onto a persistent object with seven
 * string columns. Through a JDBC datastore it can insert, read, delete and update that row. The
 * setters record which columns changed in a flag array, and update() writes only those columns,
 * while updateAll() and add() write all of them. Each database action either runs at once or is
 * handed to a background thread, depending on _onBackground() and isAsynchronous(). A successful
 * action closes and nulls the shared statement, clears busy and every modified flag, then fires a
 * completion event.
 */
package unnamed;

import com.ibm.ivj.eab.dab.DASQLGenerator;
import com.ibm.ivj.eab.dab.DatastoreJDBC;
import com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter;
import com.ibm.ivj.eab.dab.PersistentObject;

import java.io.Serializable;

/**
 * One instance holds one LICKEY row: the key lives in a separate PrimaryKeyId3 object and the
 * other seven columns are plain String fields. Before any SQL runs, each column is checked against
 * its length limit and, where the column is not nullable, against null.
 */
public final class LicenseKey3 extends PersistentObject implements Serializable, Cloneable
{

/**
 * Class-wide datastore shared by every instance. When it is set, getCurrentDatastore() returns it
 * in preference to each object's own datastore.
 */
private static DatastoreJDBC datastore;
/**
 * Never null once constructed: the constructor supplies a fresh key object when none is given, and
 * setDataId rejects null. Other methods call its getters without a null check, and setDataId reads
 * the old key from it.
 */
private PrimaryKeyId3 dataId;
/**
 * Links the key object back to this object. It is rebuilt in readObject because transient fields
 * come back null after deserialization.
 */
private transient PODataIdPropertyChangeAdapter dataIdAdapter;
private String originKey = null;
private String type = null;
private String release = null;
private String version = null;
private String name = null;
private String firstName = null; 
private String globalKey = null;
// Indicies into the modifiedFlags array. The array is used for partial updates
private static final int ORIGIN = 0;
private static final int TYPE = 1;
private static final int RELEASE = 2;
private static final int VERSION = 3;
private static final int NAME = 4;
private static final int FIRST = 5;
private static final int GLOBAL = 6;
/**
 * Prepended as text to the quoted table name in every SQL statement of this class. It is shared by
 * all instances and normalised by setSchemaPrefix.
 */
private static String schemaPrefix = "";
/**
 * Seven entries, one per non-key column, in the order of the column list given to sqlGenerator.
 * That order must match the index constants above, because update() and update(dataId) pass this
 * array to the generator and bind parameters in the same order.
 */
boolean modifiedFlags[] = {false,false,false,false,false,false,false};

/**
 * Builds the partial UPDATE text for update() and update(dataId). It knows the table name, the key
 * column and the seven value columns in the same order as modifiedFlags.
 */
static DASQLGenerator sqlGenerator = new DASQLGenerator("LICKEY",
  new String[] {"PRIMKEY"},
  new String[] {"ORIGINKEY","TYPE","RELEASE","VERSION","NAME","FIRSTNAME","GLOBALKEY"}, 
  new String[] {"PRIMKEY"}, null);

/*       CONSTRUCTORS        */

public LicenseKey3()
{
	// Both null arguments go to the private constructor, so the object starts with an empty key
	// object.
	this(null, null);
}

/**
 * Uses the given datastore as this object's own datastore, with a new empty key.
 */
public LicenseKey3(com.ibm.ivj.eab.dab.DatastoreJDBC datastore)
{
	this(null, datastore);
}

/**
 * Used by the public constructors and by clone(), which passes in a copy of the source key.
 */
private LicenseKey3(PrimaryKeyId3 dataId, DatastoreJDBC datastore)
{
	super(datastore);

	// A null key becomes a fresh key object, which keeps the rule that dataId is never null.
	if (dataId == null)
	{
		this.dataId = new PrimaryKeyId3();
	}
	else
	{
		this.dataId = dataId;
	}

	dataIdAdapter = new PODataIdPropertyChangeAdapter(this.dataId, this);
}

/**
 * Rebuilds the transient adapter, which is not part of the serialized form.
 */
private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
{
	in.defaultReadObject();
	dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
}

/**
 * Runs the named action by comparing its string, which matches the names this class passes to
 * _putOnBackgroundThread. The bodies of delete(), updateAll() and update(dataId) exist only here,
 * while retrieve(), add() and update() forward to their public methods. An unknown action string
 * does nothing.
 */
public final void _executeAction(String action, Object args[])
{
	if (action.equals("retrieve()"))
	{
		retrieve();
		return;
	}
	else if (action.equals("add()"))
	{
		add();
		return;
	}
	else if (action.equals("delete()"))
	{

      LicenseKey3 self = this;
		// The work runs now when already on the background thread or when the object is
		// synchronous. Otherwise it is queued under the same action name and this call returns at
		// once.
		if (this._onBackground() || !this.isAsynchronous())
		{

			try
			{

				// Every action checks for a datastore first, so with no connection it fails with
				// NO_CONNECT_EXIST before any statement exists.
				if (getCurrentDatastore() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
					throw _e;
				}
				self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
					"DELETE " + "FROM " + schemaPrefix +
					"\"LICKEY\" " + "WHERE " +
					"             \"PRIMKEY\" = ? ");

				// PRIMKEY must be non-null and at most 10 characters. For example, an 11-character
				// key fails with INVALID_LENGTH before anything is sent to the database.
				if (this.dataId.getPrimaryKey() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "primkey");
					throw _e;
				}

				if (this.dataId.getPrimaryKey().length() > 10)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "primkey");
					throw _e;
				}

					self._stmt.setObject(1, this.dataId.getPrimaryKey(), java.sql.Types.CHAR);
               int n;
				// Exactly one row must be deleted. Zero rows (key not found) and more than one row
				// each raise their own exception, so a delete counts as successful only when it
				// hits a single row.
				if ((n = self._stmt.executeUpdate()) == 0)
				{
					self._stmt.close();
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					throw _e;
				}
				else if (n > 1)
				{
					self._stmt.close();
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					throw _e;
				}
				self._stmt.close();
			}
			catch (java.sql.SQLException _e)
			{
				// Every SQLException is wrapped in a DAException tagged with the action name, so
				// callers only ever see DAException from this action.
				com.ibm.ivj.eab.dab.DAException _e2 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", _e);
				throw _e2;
			}
			finally
			{
				// Runs on every exit, whether success, validation failure or SQL error. The
				// statement is closed if it was prepared, _stmt is reset to null and the busy
				// state is cleared.
				try
				{
					if (self._stmt != null)
						self._stmt.close();
				}
				catch (java.sql.SQLException _e)
				{
					com.ibm.ivj.eab.dab.DAException _e3 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "delete() ", _e);
					throw _e3;
				}
				self._stmt = null;
				self._setBusy(false);
			}
			// Reached only on success, so a failed delete leaves the modified flags as they were.
			self.setModified(false);
			self._poSupport.fireUpdateComplete("delete()", null);
		}
		else
		{
			// No arguments are needed because the delete uses only this object's current key.
			self._putOnBackgroundThread("delete()", new Object[] {
		});
		}
	}
	else if (action.equals("updateAll()"))
	{

      LicenseKey3 self = this;
		if (this._onBackground() || !this.isAsynchronous())
		{

			try
			{

				if (getCurrentDatastore() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
					throw _e;
				}
				// Writes all seven columns whatever their modified flags say, with the current key
				// in the WHERE clause as parameter 8.
				self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
					"UPDATE " + schemaPrefix + "\"LICKEY\" " +
					"SET " +
					"                   \"ORIGINKEY\" = ?, " +
					"                   \"TYPE\" = ?, " +
					"                   \"RELEASE\" = ?, " +
					"                   \"VERSION\" = ?, " +
					"                   \"NAME\" = ?, " +
					"                   \"FIRSTNAME\" = ?, " +
					"                   \"GLOBALKEY\" = ?" + "         WHERE " +
					"             \"PRIMKEY\" = ? ");

				// ORIGINKEY, TYPE, RELEASE and GLOBALKEY are not nullable here and raise
				// COLUMN_NOT_NULLABLE when null. VERSION, NAME and FIRSTNAME are bound as SQL NULL
				// instead.
				if (this.originKey == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "originkey");
					throw _e;
				}

				if (this.originKey.length() > 10)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "originkey");
					throw _e;
				}

					self._stmt.setObject(1, this.originKey, java.sql.Types.CHAR);

				if (this.type == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "type");
					throw _e;
				}

				if (this.type.length() > 1)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
					throw _e;
				}

					self._stmt.setObject(2, this.type, java.sql.Types.CHAR);

				if (this.release == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "release");
					throw _e;
				}

				if (this.release.length() > 1)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "release");
					throw _e;
				}

					self._stmt.setObject(3, this.release, java.sql.Types.CHAR);

				// A null version is sent as SQL NULL, and only a non-null value is length-checked,
				// against a limit of 1.
				if (this.version == null)
				{
					self._stmt.setNull(4, java.sql.Types.CHAR);
				}
				else
				{

					if (this.version.length() > 1)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "version");
						throw _e;
					}

               self._stmt.setObject(4, this.version, java.sql.Types.CHAR);
				}

				if (this.name == null)
				{
					self._stmt.setNull(5, java.sql.Types.CHAR);
				}
				else
				{

					if (this.name.length() > 40)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
						throw _e;
					}

               self._stmt.setObject(5, this.name, java.sql.Types.CHAR);
				}

				if (this.firstName == null)
				{
					self._stmt.setNull(6, java.sql.Types.CHAR);
				}
				else
				{

					if (this.firstName.length() > 30)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
						throw _e;
					}

					self._stmt.setObject(6, this.firstName, java.sql.Types.CHAR);
				}

				if (this.globalKey == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "globalkey");
					throw _e;
				}

				if (this.globalKey.length() > 30)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "globalkey");
					throw _e;
				}
				// GLOBALKEY is the only column bound as VARCHAR; every other value goes in as
				// CHAR.
				self._stmt.setObject(7, this.globalKey, java.sql.Types.VARCHAR);

				if (this.dataId.getPrimaryKey() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "primkey");
					throw _e;
				}

				if (this.dataId.getPrimaryKey().length() > 10)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "primkey");
					throw _e;
				}

					self._stmt.setObject(8, this.dataId.getPrimaryKey(), java.sql.Types.CHAR);
               int n;
				// As with delete, the update must touch exactly one row, or it raises a no-rows or
				// multiple-rows exception.
				if ((n = self._stmt.executeUpdate()) == 0)
				{
					self._stmt.close();
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					throw _e;
				}
				else if (n > 1)
				{
					self._stmt.close();
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					throw _e;
				}
				self._stmt.close();
			}
			catch (java.sql.SQLException _e)
			{
				com.ibm.ivj.eab.dab.DAException _e2 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", _e);
				throw _e2;
			}
			finally
			{
				try
				{
					if (self._stmt != null)
						self._stmt.close();
				}
				catch (java.sql.SQLException _e)
				{
					com.ibm.ivj.eab.dab.DAException _e3 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "updateAll() ", _e);
					throw _e3;
				}
				self._stmt = null;
				self._setBusy(false);
			}
			self.setModified(false);
			self._poSupport.fireUpdateComplete("updateAll()", null);
		}
		else
		{
			self._putOnBackgroundThread("updateAll()", new Object[] {
		});
		}
	}
	else if (action.equals("update(dataId)"))
	{

      // The replacement key comes from the first argument, so it is carried along when the action
      // is queued.
      final PrimaryKeyId3 newDataId = (PrimaryKeyId3) args[0];
		LicenseKey3 self = this;
		if (this._onBackground() || !this.isAsynchronous())
		{

			try
			{
				int i;

				if (getCurrentDatastore() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
					throw _e;
				}
				if (newDataId == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
					throw _e;
				}

				// A changed key forces every column into the statement, so the row is rewritten in
				// full under its new key.
				if (self.dataId.isModified())
					self.markAllModified();
				// The generated SQL must take its placeholders in this order: the new key first,
				// then each flagged column in index order, then the current key in the WHERE
				// clause.
				self._stmt = self.getCurrentDatastore().getConnection().prepareStatement(
					sqlGenerator.genUpdateDataId(schemaPrefix, self.modifiedFlags));

				// The index i advances once per bound value. For example, with only TYPE and NAME
				// flagged, the new key is parameter 1, type is 2, name is 3, and the current key
				// lands at 4.
				i = 1;
				if (newDataId.getPrimaryKey() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "primkey");
					throw _e;
				}
				if (newDataId.getPrimaryKey().length() > 10)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "primkey");
					throw _e;
				}
				// The new key gets the same non-null and 10-character checks as the current key.
				self._stmt.setObject(i++, newDataId.getPrimaryKey(), java.sql.Types.CHAR);

				// Columns whose flag is false are skipped entirely, so they get no placeholder and
				// keep their stored value.
				if (self.modifiedFlags[ORIGIN])
				{

					if (self.originKey == null)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "originkey");
						throw _e;
					}

					if (self.originKey.length() > 10)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "originkey");
						throw _e;
					}

					self._stmt.setObject(i++, self.originKey, java.sql.Types.CHAR);
				}
				if (self.modifiedFlags[TYPE])
				{

					if (self.type == null)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "type");
						throw _e;
					}

					if (self.type.length() > 1)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "type");
						throw _e;
					}

					self._stmt.setObject(i++, self.type, java.sql.Types.CHAR);
				}
				if (self.modifiedFlags[RELEASE])
				{

					if (self.release == null)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "release");
						throw _e;
					}

					if (self.release.length() > 1)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "release");
						throw _e;
					}

					self._stmt.setObject(i++, self.release, java.sql.Types.CHAR);
				}
				if (self.modifiedFlags[VERSION])
				{

					if (self.version == null)
					{
						self._stmt.setNull(i++, java.sql.Types.CHAR);
					}
					else
					{

						if (self.version.length() > 1)
						{
							com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "version");
							throw _e;
						}

                  self._stmt.setObject(i++, self.version, java.sql.Types.CHAR);
					}
				}
				if (self.modifiedFlags[NAME])
				{

					if (self.name == null)
					{
						self._stmt.setNull(i++, java.sql.Types.CHAR);
					}
					else
					{

						if (self.name.length() > 40)
						{
							com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "name");
							throw _e;
						}

                  self._stmt.setObject(i++, self.name, java.sql.Types.CHAR);
					}
				}
				if (self.modifiedFlags[FIRST])
				{

					if (self.firstName == null)
					{
						self._stmt.setNull(i++, java.sql.Types.CHAR);
					}
					else
					{

						if (self.firstName.length() > 30)
						{
							com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "firstname");
							throw _e;
						}

                  self._stmt.setObject(i++, self.firstName, java.sql.Types.CHAR);
					}
				}
				if (self.modifiedFlags[GLOBAL])
				{

					if (self.globalKey == null)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "globalkey");
						throw _e;
					}

					if (self.globalKey.length() > 30)
					{
						com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "globalkey");
						throw _e;
					}

					self._stmt.setObject(i++, self.globalKey, java.sql.Types.VARCHAR);
				}

				if (self.dataId.getPrimaryKey() == null)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE", "primkey");
					throw _e;
				}

				if (self.dataId.getPrimaryKey().length() > 10)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH", "primkey");
					throw _e;
				}

					// The current key is bound last, at i, without incrementing, to select the row
					// being re-keyed.
					self._stmt.setObject(i, self.dataId.getPrimaryKey(), java.sql.Types.CHAR);
				int n2;
				if ((n2 = self._stmt.executeUpdate()) == 0)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
					throw _e;
				}
				else if (n2 > 1)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
					throw _e;
				}
				// Installs the new key only after the row update succeeded. setDataId marks the
				// object modified, and the setModified(false) below then clears that again, so the
				// object ends up unmodified under its new key.
				self.setDataId(newDataId);
			}
			catch (java.sql.SQLException _e)
			{
				com.ibm.ivj.eab.dab.DAException _e2 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", _e);
				throw _e2;
			}
			finally
			{
				try
				{
					// the statement is not yet prepared if a check above failed
					if (self._stmt != null)
						self._stmt.close();
				}
				catch (java.sql.SQLException _e)
				{
					com.ibm.ivj.eab.dab.DAException _e3 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update(dataId) ", _e);
					throw _e3;
				}
				self._stmt = null;
				self._setBusy(false);
			}
			self.setModified(false);
			self._poSupport.fireUpdateComplete("update(dataId)", null);
		}
		else
		{
			self._putOnBackgroundThread("update(dataId)", new Object[] {
			newDataId
		});
		}
	}

	else if (action.equals("update()"))
	{
		update();
	}
}

@Override
protected final void _setBusy(boolean on)
{
	super._setBusy(on);

}

/**
 * The store methods set a field without touching modifiedFlags or the modified state. A property
 * change is fired only while _sendingAttributeEvents is on. retrieve() uses them to load database
 * values without making the object look changed.
 */
final void storeFirstName(String argFirstName)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.firstName;
      this.firstName = argFirstName;
      _changes.firePropertyChange( "firstname", oldValue, argFirstName );
   }
   else
   {

      this.firstName = argFirstName;
   }
}

final void storeGlobalKey(String argGlobalKey)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.globalKey;
      this.globalKey = argGlobalKey;
      _changes.firePropertyChange( "globalkey", oldValue, argGlobalKey );
   }
   else
   {

      this.globalKey = argGlobalKey;
   }
}

final void storeName(String argName)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.name;
      this.name = argName;
      _changes.firePropertyChange( "name", oldValue, argName );
   }
   else
   {

      this.name = argName;
   }
}

final void storeOriginKey(String argOriginKey)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.originKey;
      this.originKey = argOriginKey;
      _changes.firePropertyChange( "originkey", oldValue, argOriginKey );
   }
   else
   {

      this.originKey = argOriginKey;
   }
}

/**
 * Changes the key value on the existing key object rather than replacing it, so no dataId or
 * primkey event is fired from here.
 */
final void setPrimKey(String argval)
{
   dataId.setPrimaryKey( argval );
}

final void storeRelease(String argRelease)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.release;
      this.release = argRelease;
      _changes.firePropertyChange( "release", oldValue, argRelease );
   }
   else
   {

      this.release = argRelease;
   }
}

final void storeType(String argType)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.type;
      this.type = argType;
      _changes.firePropertyChange( "type", oldValue, argType );
   }
   else
   {

      this.type = argType;
   }
}

final void storeVersion(String argVersion)
{

   if (_sendingAttributeEvents)
   {

      String oldValue = this.version;
      this.version = argVersion;
      _changes.firePropertyChange( "version", oldValue, argVersion );
   }
   else
   {

      this.version = argVersion;
   }
}

/**
 * Inserts all eight columns in the order PRIMKEY first, then the seven value columns, ignoring
 * modifiedFlags. The not-null and length rules are the same as in updateAll.
 */
public final void add()
{
	LicenseKey3 self = this;
	// Outside the background thread on an asynchronous object, the insert is queued and the method
	// returns without touching the database.
	if (!self._onBackground() &&  self.isAsynchronous())
	{
		self._putOnBackgroundThread("add()", new Object[] {
		});
		return;
	}

	try
	{

		if (getCurrentDatastore() ==  null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("NO_CONNECT_EXIST");
			throw _e;
		}
		self._stmt =  self.getCurrentDatastore().getConnection().prepareStatement("INSERT INTO " + schemaPrefix + "\"LICKEY\" (" +
			"                   \"PRIMKEY\"," +
			"                   \"ORIGINKEY\"," +
			"                   \"TYPE\"," +
			"                   \"RELEASE\"," +
			"                   \"VERSION\"," +
			"                   \"NAME\"," +
			"                   \"FIRSTNAME\"," +
			"                   \"GLOBALKEY\" )" + "           VALUES (?," +
			"                   ?," +
			"                   ?," +
			"                   ?," +
			"                   ?," +
			"                   ?," +
			"                   ?," +
			"                   ?) ");

	// The key is validated and bound as parameter 1, so each value column sits one position later
	// than in updateAll.
	if (this.dataId.getPrimaryKey() == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "primkey");
			throw _e;
		}			

	if (this.dataId.getPrimaryKey().length() > 10)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "primkey");
			throw _e;
		}			

		self._stmt.setObject(1, this.dataId.getPrimaryKey(), java.sql.Types.CHAR);
	if (this.originKey == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "originkey");
			throw _e;
		}			

	if (this.originKey.length() > 10)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "originkey");
			throw _e;
		}			

		self._stmt.setObject(2, this.originKey, java.sql.Types.CHAR );
	if (this.type == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "type");
			throw _e;
		}			

	if (this.type.length() > 1)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "type");
			throw _e;
		}			

		self._stmt.setObject(3, this.type, java.sql.Types.CHAR );
	if (this.release == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "release");
			throw _e;
		}			

	if (this.release.length() > 1)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "release");
			throw _e;
		}			

		self._stmt.setObject(4, this.release, java.sql.Types.CHAR );
	// Parameters 5 to 7 (version, name, firstName) may be null and are then bound as SQL NULL.
	if (this.version == null)
		{
			self._stmt.setNull(5,java.sql.Types.CHAR          );
		}
		else
		{
	if (this.version.length() > 1)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "version");
				throw _e;
			}			

			self._stmt.setObject(5, this.version, java.sql.Types.CHAR );
		}
	if (this.name == null)
		{
			self._stmt.setNull(6,java.sql.Types.CHAR          );
		}
		else
		{
	if (this.name.length() > 40)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "name");
				throw _e;
			}			

			self._stmt.setObject(6, this.name, java.sql.Types.CHAR );
		}
	if (this.firstName == null)
		{
			self._stmt.setNull(7,java.sql.Types.CHAR          );
		}
		else
		{
	if (this.firstName.length() > 30)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "firstname");
				throw _e;
			}			

			self._stmt.setObject(7, this.firstName, java.sql.Types.CHAR );
		}
	if (this.globalKey == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "globalkey");
			throw _e;
		}			

	if (this.globalKey.length() > 30)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "globalkey");
			throw _e;
		}			

		self._stmt.setObject(8, this.globalKey, java.sql.Types.VARCHAR );
		int n;
		// An insert that reports zero or several rows is treated as a failure, with the same
		// exceptions as the other write actions.
		if ((n = self._stmt.executeUpdate()) == 0)
		{
			self._stmt.close();
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			throw _e;
		}
		else if (n > 1)
		{
			self._stmt.close();
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			throw _e;
		}
		self._stmt.close();

	}
	catch (java.sql.SQLException _e)
	{
		com.ibm.ivj.eab.dab.DAException _e3 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", _e);
		throw _e3;
	}
	finally
	{
		try
		{
			if (self._stmt != null)
				self._stmt.close();
		}
		catch (java.sql.SQLException _e)
		{
			com.ibm.ivj.eab.dab.DAException _e4 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "add() ", _e);
			throw _e4;
		}
		self._stmt = null;
		self._setBusy(false);
	}
	// Only a successful insert clears the modified flags and fires the completion event.
	self.setModified(false);
	self._poSupport.fireUpdateComplete("add()", null);
}

/**
 * Builds a new object around a copy of the key and this object's own datastore, then copies the
 * seven string references. The copy's modifiedFlags start all false, whatever this object's flags
 * are.
 */
@Override
public final Object clone()
{
	com.ibm.ivj.eab.dab.DatastoreJDBC ds = getObjectsDatastore();


	LicenseKey3 pTemp;
	pTemp = new LicenseKey3((PrimaryKeyId3) dataId.clone(), ds);

	pTemp.originKey = originKey;
	pTemp.type = type;
	pTemp.release = release;
	pTemp.version = version;
	pTemp.name = name;
	pTemp.firstName = firstName;
	pTemp.globalKey = globalKey;

	return pTemp;
}

/**
 * Two objects are equal when their keys are equal and each of the seven columns is either null on
 * both sides or equal by String.equals. Modified flags and datastores are not compared.
 */
@Override
public final boolean equals(Object obj)
{
	if (!(obj instanceof LicenseKey3))
	{
		return false;
	}
	final LicenseKey3 other = (LicenseKey3) obj;
	if (!dataId.equals(other.dataId))
		return false;

	// The first test lets identical references pass, including both null. If exactly one side is
	// null the objects differ; otherwise the strings are compared by content.
	if (originKey != other.originKey)
	{
		if (originKey == null || other.originKey == null)
			return false;

		if (!originKey.equals(other.originKey))
		{
			return false;
		}
	}
	if (type != other.type)
	{
		if (type == null || other.type == null)
			return false;

		if (!type.equals(other.type))
		{
			return false;
		}
	}
	if (release != other.release)
	{
		if (release == null || other.release == null)
			return false;

		if (!release.equals(other.release))
		{
			return false;
		}
	}
	if (version != other.version)
	{
		if (version == null || other.version == null)
			return false;

		if (!version.equals(other.version))
		{
			return false;
		}
	}
	if (name != other.name)
	{
		if (name == null || other.name == null)
			return false;

		if (!name.equals(other.name))
		{
			return false;
		}
	}
	if (firstName != other.firstName)
	{
		if (firstName == null || other.firstName == null)
			return false;

		if (!firstName.equals(other.firstName))
		{
			return false;
		}
	}
	if (globalKey != other.globalKey)
	{
		if (globalKey == null || other.globalKey == null)
			return false;

		if (!globalKey.equals(other.globalKey))
		{
			return false;
		}
	}
	return true;
}

/**
 * Returns eight entries: the key at index 0, then the seven columns in table order. This matches
 * the column order of the INSERT statement and of toString.
 */
public final Object[] getAttributes()
{
	Object[] a = new Object[8];

	a[0] = this.dataId.getPrimaryKey();
	a[1] = this.originKey;
	a[2] = this.type;
	a[3] = this.release;
	a[4] = this.version;
	a[5] = this.name;
	a[6] = this.firstName;
	a[7] = this.globalKey;

	return a;
}

/**
 * Same content and order as getAttributes, typed as strings.
 */
public final String[] getAttributeStrings()
{
	String[] s = new String[8];

	s[0] = this.dataId.getPrimaryKey();
	s[1] = this.originKey;
	s[2] = this.type;
	s[3] = this.release;
	s[4] = this.version;
	s[5] = this.name;
	s[6] = this.firstName;
	s[7] = this.globalKey;

	return s;
}

/**
 * Chooses the connection source in a fixed order: the class-wide datastore first, then this
 * object's own datastore, then the application-wide datastore. The result can still be null, which
 * the database actions report as NO_CONNECT_EXIST.
 */
public final DatastoreJDBC getCurrentDatastore()
{

	if (datastore != null)
	{
		return datastore;
	}
	else
	{
		if (getObjectsDatastore() !=  null)
		{
			return getObjectsDatastore();
		}
		else
		{
			return DatastoreJDBC.getApplicationDatastore();
		}
	}
}

public final PrimaryKeyId3 getDataId()
{
	return dataId;
}

public static DatastoreJDBC getDatastore()
{
	return datastore;
}

public final String getFirstName()
{
	return firstName;
}

public final String getGlobalKey()
{
	return globalKey;
}

public final String getName()
{
	return name;
}

public final com.ibm.ivj.eab.dab.PODataId getObjectDataId()
{
	return dataId;
}

public final String getOriginKey()
{
	return originKey;
}

public final String getPrimKey()
{
	return dataId.getPrimaryKey();
}

public static String getSchemaPrefix()
{
	return schemaPrefix;
}

public final String getRelease()
{
	return release;
}

public final String getType()
{
	return type;
}

public final String getVersion()
{
	return version;
}

/**
 * Always reports a key object, which the constructor and setDataId keep non-null.
 */
public final boolean hasDataId()
{
	return true;
}

/**
 * The object counts as changed when either the base class reports a change or the key object
 * itself does. This check is what lets update() detect a key-only change.
 */
@Override
public final boolean isModified()
{
	if (super.isModified() || dataId.isModified())
		return true;
	return false;
}

/**
 * Always false, so the object is always writable.
 */
public final boolean isReadOnly()
{
	return false;
}

/**
 * Loads the seven value columns of the row whose PRIMKEY matches the current key. It raises
 * METHOD_NO_RESULTS when no row matches. Only the first row of the result is read.
 */
public final void retrieve()
{
	LicenseKey3 self = this;
	if (!self._onBackground() &&  self.isAsynchronous())
	{
		self._putOnBackgroundThread("retrieve()", new Object[] {
		});
		return;
	}
	try
	{
		java.sql.ResultSet rs;

		if (getCurrentDatastore() ==  null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("NO_CONNECT_EXIST");
			throw _e;
		}
		self._stmt =  self.getCurrentDatastore().getConnection().prepareStatement("SELECT " +
			"             \"ORIGINKEY\", " +
			"            \"TYPE\", " +
			"            \"RELEASE\", " +
			"            \"VERSION\", " +
			"            \"NAME\", " +
			"            \"FIRSTNAME\", " +
			"            \"GLOBALKEY\" " + "        FROM " + schemaPrefix + "\"LICKEY\" " + "WHERE " +
			"             \"PRIMKEY\" = ? ");


	if (this.dataId.getPrimaryKey() == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "primkey");
			throw _e;
		}			

	if (this.dataId.getPrimaryKey().length() > 10)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "primkey");
			throw _e;
		}			

		self._stmt.setObject(1, this.dataId.getPrimaryKey(), java.sql.Types.CHAR);
		// executeQuery and next() run in one expression. An empty result closes the statement and
		// raises an exception before any field is overwritten.
		if (!(rs = self._stmt.executeQuery()).next())
		{
			self._stmt.close();
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
			throw _e;
		}
		// Each column is read by its position in the SELECT list. A column that is SQL NULL is
		// stored as null through the same store method.
		self.storeOriginKey(rs.getString(1));
		if (rs.wasNull())
		{
			self.storeOriginKey(null);
		}

		self.storeType(rs.getString(2));
		if (rs.wasNull())
		{
			self.storeType(null);
		}

		self.storeRelease(rs.getString(3));
		if (rs.wasNull())
		{
			self.storeRelease(null);
		}

		self.storeVersion(rs.getString(4));
		if (rs.wasNull())
		{
			self.storeVersion(null);
		}

		self.storeName(rs.getString(5));
		if (rs.wasNull())
		{
			self.storeName(null);
		}

		self.storeFirstName(rs.getString(6));
		if (rs.wasNull())
		{
			self.storeFirstName((String) null);
		}

		self.storeGlobalKey(rs.getString(7));
		if (rs.wasNull())
		{
			self.storeGlobalKey(null);
		}

		// Closing the statement also closes its result set under JDBC rules.
		self._stmt.close();

	}
	catch (java.sql.SQLException _e)
	{
		com.ibm.ivj.eab.dab.DAException _e2 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", _e);
		throw _e2;
	}
	finally
	{
		try
		{
			if (self._stmt != null)
				self._stmt.close();
		}
		catch (java.sql.SQLException _e)
		{
			com.ibm.ivj.eab.dab.DAException _e3 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "retrieve() ", _e);
			throw _e3;
		}
		self._stmt = null;
		self._setBusy(false);
	}
	// Values just loaded count as unchanged, so every flag is cleared before the retrieve event
	// fires.
	self.setModified(false);
	self._poSupport.fireRetrieveComplete("retrieve()", null);
}

/**
 * Used when the key changed, so that the next partial update sets every column.
 */
private void markAllModified()
{
	for (int i = 0; i < modifiedFlags.length; i++)
	{
		modifiedFlags[i] = true;
	}

}

/**
 * Replaces the key object after rejecting null. It points the adapter at the new key so change
 * notification follows it, and marks the object and every key field as modified. It then fires
 * "dataId" with the old and new objects, and "primkey" with their key strings.
 */
private void setDataId(PrimaryKeyId3 argDataId)
{
	if (argDataId == null)
	{
		throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");
	}

	PrimaryKeyId3 oldValue = dataId;
	dataId = argDataId;
	dataIdAdapter.setSource(dataId);

	setModified(true);

	// Flags every field of the new key, so isModified() reports the key change until
	// setModified(false) clears it.
	for (int i = 0; i < dataId.fieldModified.length; i++)
	{
		dataId.fieldModified[i] = true;
	}

	firePropertyChange("dataId", oldValue, argDataId);
	firePropertyChange("primkey", oldValue.getPrimaryKey(), argDataId.getPrimaryKey());
}

/**
 * Sets the class-wide datastore, which from then on overrides each object's own datastore in
 * getCurrentDatastore(). Passing null restores the per-object fallback.
 */
public static void setDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC datastore)
{
	LicenseKey3.datastore = datastore;
}

/**
 * Each public setter records its column in modifiedFlags, so the next update() writes that column,
 * marks the object modified and fires a property change. It records the column even when the value
 * is unchanged.
 */
public final void setFirstName(String argFirstName)
{

   String oldValue = this.firstName;
   modifiedFlags[FIRST] = true;
   this.firstName = argFirstName;
   setModified(true);

   _changes.firePropertyChange( "firstname", oldValue, argFirstName );
}

public final void setGlobalKey(String argGlobalKey)
{

   String oldValue = this.globalKey;
   modifiedFlags[GLOBAL] = true;
   this.globalKey = argGlobalKey;
   setModified(true);

   _changes.firePropertyChange( "globalkey", oldValue, argGlobalKey );
}

/**
 * Clearing resets the key object's modified state and every column flag before the base class is
 * told. Setting to true leaves the flags as they are, so only the columns actually set will be
 * written.
 */
@Override
public final void setModified(boolean flag)
{
	if (flag == false)
	{
		dataId.setModified(false);
		for (int i = 0; i < modifiedFlags.length; i++)
		{
			modifiedFlags[i] = false;
		}

	}
	super.setModified(flag);
}

public final void setName(String argName)
{

   String oldValue = this.name;
   modifiedFlags[NAME] = true;
   this.name = argName;
   setModified(true);

   _changes.firePropertyChange( "name", oldValue, argName );
}

/**
 * Accepts the general key type and casts it to PrimaryKeyId3, so a key object of any other type
 * fails with a ClassCastException.
 */
public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId argDataId)
{
	setDataId((PrimaryKeyId3) argDataId);
}

public final void setOriginKey(String argOriginKey)
{

   String oldValue = this.originKey;
   modifiedFlags[ORIGIN] = true;
   this.originKey = argOriginKey;
   setModified(true);

   _changes.firePropertyChange( "originkey", oldValue, argOriginKey );
}

/**
 * Changes the key through the key object's own update method; this object's flags and events are
 * not touched here.
 */
public final void setDataIdValue(String argPriKey)
{
	dataId.updatePrimaryKey( argPriKey );
	return;
}

/**
 * Normalises the prefix so it can be placed directly before the table name. Null becomes an empty
 * string, an empty string or one ending in "." is kept as it is, and anything else gets a "."
 * appended. For example, "APP" becomes "APP." and the table is referenced as APP."LICKEY".
 */
public static void setSchemaPrefix(String argSchemaPrefix)
{
	if (argSchemaPrefix == null)
	{
		schemaPrefix = "";
	}
	else if (argSchemaPrefix.equals("") || argSchemaPrefix.endsWith("."))
		schemaPrefix = argSchemaPrefix;
	else
		schemaPrefix = argSchemaPrefix + ".";
}

public final void setRelease(String argRelease)
{

   String oldValue = this.release;
   modifiedFlags[RELEASE] = true;
   this.release = argRelease;
   setModified(true);

   _changes.firePropertyChange( "release", oldValue, argRelease );
}

public final void setType(String argType)
{

   String oldValue = this.type;
   modifiedFlags[TYPE] = true;
   this.type = argType;
   setModified(true);

   _changes.firePropertyChange( "type", oldValue, argType );
}

public final void setVersion(String argVersion)
{

   String oldValue = this.version;
   modifiedFlags[VERSION] = true;
   this.version = argVersion;
   setModified(true);

   _changes.firePropertyChange( "version", oldValue, argVersion );
}

/**
 * Uses "." as the delimiter between values.
 */
@Override
public final String toString()
{
	return toString(".");
	}

/**
 * Joins the key and the seven columns in table order. A null field appears as the text "null", so
 * a row with no version, name or firstName prints as, for example, "K1.O1.A.B.null.null.null.G1".
 */
public final String toString(String delimiter)
{

	StringBuilder str = new StringBuilder();
	str.append(this.dataId.getPrimaryKey()).append(delimiter);
	str.append(this.originKey).append(delimiter);
	str.append(this.type).append(delimiter);
	str.append(this.release).append(delimiter);
	str.append(this.version).append(delimiter);
	str.append(this.name).append(delimiter);
	str.append(this.firstName).append(delimiter);
	str.append(this.globalKey);

	return str.toString();
}

/**
 * Writes only the columns flagged in modifiedFlags, or every column when the key changed, to the
 * row selected by the current key. When the key itself has been replaced, the WHERE clause uses
 * the new key value, since setDataId has already swapped the key object.
 */
public final void update()
{
	LicenseKey3 self = this;
	if (!self._onBackground() &&  self.isAsynchronous())
	{
		self._putOnBackgroundThread("update()", null);
		return;
	}
	try
	{
		int i;

		if (getCurrentDatastore() ==  null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("NO_CONNECT_EXIST");
			throw _e;
		}

		// Refuses to run with no pending change, so a redundant call fails with NO_CHANGES_MADE
		// instead of sending an empty SET clause.
		if (!self.isModified())
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("NO_CHANGES_MADE");
			throw _e;
		}

		if (self.dataId.isModified())
			self.markAllModified();
		// The flag array both selects the SET columns in the generated SQL and drives the binding
		// below, so the two must be read in the same index order.
		self._stmt =  self.getCurrentDatastore().getConnection().prepareStatement( sqlGenerator.genUpdate( schemaPrefix, self.modifiedFlags ) );

		// Binding starts at 1 and advances per flagged column. For example, with ORIGIN, VERSION
		// and GLOBAL flagged, they take parameters 1, 2 and 3, and the key takes 4.
		i = 1;
		if (self.modifiedFlags[ORIGIN])
		{

	if (self.originKey == null)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "originkey");
				throw _e;
			}			

	if (self.originKey.length() > 10)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "originkey");
				throw _e;
			}			

        self._stmt.setObject( i++, self.originKey, java.sql.Types.CHAR );
		}
		if (self.modifiedFlags[TYPE])
		{

	if (self.type == null)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "type");
				throw _e;
			}			

	if (self.type.length() > 1)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "type");
				throw _e;
			}			

        self._stmt.setObject( i++, self.type, java.sql.Types.CHAR );
		}
		if (self.modifiedFlags[RELEASE])
		{

	if (self.release == null)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "release");
				throw _e;
			}			

	if (self.release.length() > 1)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "release");
				throw _e;
			}			

        self._stmt.setObject( i++, self.release, java.sql.Types.CHAR );
		}
		if (self.modifiedFlags[VERSION])
		{

	if (self.version == null)
			{
				self._stmt.setNull(i++,java.sql.Types.CHAR          );
			}
			else
			{
	if (self.version.length() > 1)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "version");
					throw _e;
				}			

        self._stmt.setObject( i++, self.version, java.sql.Types.CHAR );
			}
		}
		if (self.modifiedFlags[NAME])
		{

	if (self.name == null)
			{
				self._stmt.setNull(i++,java.sql.Types.CHAR          );
			}
			else
			{
	if (self.name.length() > 40)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "name");
					throw _e;
				}			

        self._stmt.setObject( i++, self.name, java.sql.Types.CHAR );
			}
		}
		if (self.modifiedFlags[FIRST])
		{

	if (self.firstName == null)
			{
				self._stmt.setNull(i++,java.sql.Types.CHAR          );
			}
			else
			{
	if (self.firstName.length() > 30)
				{
					com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "firstname");
					throw _e;
				}			

        self._stmt.setObject( i++, self.firstName, java.sql.Types.CHAR );
			}
		}
		if (self.modifiedFlags[GLOBAL])
		{

	if (self.globalKey == null)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "globalkey");
				throw _e;
			}			

	if (self.globalKey.length() > 30)
			{
				com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "globalkey");
				throw _e;
			}			

        self._stmt.setObject( i++, self.globalKey, java.sql.Types.VARCHAR );
		}

	if (self.dataId.getPrimaryKey() == null)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("COLUMN_NOT_NULLABLE", "primkey");
			throw _e;
		}			

	if (self.dataId.getPrimaryKey().length() > 10)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException ("INVALID_LENGTH", "primkey");
			throw _e;
		}			

	// The key fills the last placeholder, at the current i, without incrementing.
	self._stmt.setObject(i, self.dataId.getPrimaryKey(), java.sql.Types.CHAR );
		int n2;
		// Exactly one row must change. A key that matches nothing raises METHOD_AFFCTD_NOROWS, and
		// the flags stay set so the change can be retried.
		if ((n2 = self._stmt.executeUpdate()) == 0)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			throw _e;
		}
		else if (n2 > 1)
		{
			com.ibm.ivj.eab.dab.DAException _e = new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			throw _e;
		}

	}
	catch (java.sql.SQLException _e)
	{
		com.ibm.ivj.eab.dab.DAException _e2 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", _e);
		throw _e2;
	}
	finally
	{
		try
		{
			// the statement is not yet prepared if a check above failed
			if (self._stmt != null)
				self._stmt.close();
		}
		catch (java.sql.SQLException _e)
		{
			com.ibm.ivj.eab.dab.DAException _e3 = new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD", "update() ", _e);
			throw _e3;
		}
		self._stmt = null;
		self._setBusy(false);
	}
	// Only after a successful write are the flags and the key's modified state cleared, and the
	// completion event fired.
	self.setModified(false);
	self._poSupport.fireUpdateComplete("update()", null);
}
}
