package unnamed;

import com.ibm.ivj.eab.dab.DatastoreJDBC;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public  class Person2 extends com.ibm.ivj.eab.dab.PersistentObject implements Serializable, Cloneable
{
/**
 * Static. Once it is set, every Person2 uses this datastore ahead of its own.
 */
private static com.ibm.ivj.eab.dab.DatastoreJDBC datastore;
/**
 * An empty prefix leaves the table name TPERSON unqualified in the SQL.
 */
private static String schemaPrefix="";
/**
 * PersonDataId's (namely a name and firstname)
 */
private PersonDataId dataId;
/**
 * Transient, so it is not restored on deserialization. Only the constructor creates it.
 */
private transient com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter dataIdAdapter;
private String type=null;
private String function=null;
private String company=null;
private String streetAddress=null;
private String zipCode=null;
private String city=null;
private String adState=null;
private String country=null;
private String email=null;
private String tel1=null;
private String tel2=null;
private String fax=null;
private String extension=null;
/**
 * One flag per non-key column, indexed in the order of the attribute array in sqlGenerator: 0
 * TYPE, 1 FONCTION, 2 COMPANY, 3 STREETADDRESS, 4 ZIPCODE, 5 CITY, 6 ADSTATE, 7 COUNTRY, 8 E_MAIL,
 * 9 TEL1, 10 TEL2, 11 FAX, 12 EXTENSION. The public setters, update17 and update(dataId) use these
 * indices. Adding or reordering a column means changing all of them together.
 */
boolean[] modifiedFlags=new boolean[] { false , false , false , false , false , false , false , false , false , false , false , false , false };
/**
 * NAME and FIRSTNAME form the row key. The attribute column order must match the modifiedFlags
 * indices, because the partial updates bind values in flag order.
 */
static com.ibm.ivj.eab.dab.DASQLGenerator sqlGenerator = 
	new com.ibm.ivj.eab.dab.DASQLGenerator("TPERSON",
	new String[] { "NAME" , "FIRSTNAME" } ,
	new String[] { "TYPE" , "FONCTION" , "COMPANY" , "STREETADDRESS" , "ZIPCODE" , "CITY" , "ADSTATE" , "COUNTRY" , "E_MAIL" , "TEL1" , "TEL2" , "FAX" , "EXTENSION" } ,
	new String[] { "NAME" , "FIRSTNAME" } , null );
/**
 * Creates new Object instance with no objectsDatastore assigned.
 */
public Person2() {
	this(null, null);
}
/**
 * Creates new Object instance with passed-in
 * com.ibm.ivj.eab.dab.DatastoreJDBC instance assigned to this Object.
 *
 * @param store com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public Person2(com.ibm.ivj.eab.dab.DatastoreJDBC store) {
	this(null, store);
}
/**
 * Creates new Object instance with passed-in PersonDataId
 * and passed-in com.ibm.ivj.eab.dab.DatastoreJDBC values
 * assigned to this Object.
 *
 * @param dataId PersonDataId
 * @param store com.ibm.ivj.eab.dab.DatastoreJDBC
 */
private Person2(PersonDataId dataId, com.ibm.ivj.eab.dab.DatastoreJDBC store) {
	// Initialize contained services
	super(store);

	// dataId is never null after construction. The other methods call its getters without
	// checking.
	if (dataId==null) this.dataId=new PersonDataId();
	else this.dataId=dataId;

	// Links the key to this object. replaceDataId retargets it whenever the key is swapped.
	dataIdAdapter=new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(this.dataId,this);
}

/**
 * Rebuilds the change adapter, which is not part of the serialized form.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	dataIdAdapter=new com.ibm.ivj.eab.dab.PODataIdPropertyChangeAdapter(this.dataId,this);
}
/**
 * Executes the specified action on this data access parent with the passed-
 * in parameters.
 *
 * @param signature java.lang.String
 * @param params java.lang.Object[]
 */
public final void _executeAction(String signature, Object[] params){
	// Dispatch is by exact signature string. An unrecognised signature does nothing and raises no
	// error.
	if (signature.equals("retrieve()")) {
		retrieve21();	// call actual method
	}
	else if (signature.equals("add()")) {
		add20();	// call actual method
	}
	else if (signature.equals("delete()")) {
		delete20();	// call actual method
	}
	else if (signature.equals("updateAll()")) {
		Person2 _data=this;

		// The work runs in place when this call is already on the background thread or the object
		// is synchronous. Otherwise the same signature is queued on the background thread and this
		// call returns at once.
		if ((_onBackground())||(!_data.isAsynchronous())) {
			// Code within this block to execute on a foreground thread (or IS background thread)
		try
		{
			if (_data.getCurrentDatastore()==null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

			// Full-row update. All thirteen attributes bind at positions 1 to 13 whatever the
			// flags say, and the key binds at 14 and 15 for the WHERE clause.
			_data._stmt=_data.getCurrentDatastore().getConnection().prepareStatement(
				"UPDATE "+schemaPrefix+"TPERSON SET "+
				"                   TYPE = ?, "+
				"                   FONCTION = ?, "+
				"                   COMPANY = ?, "+
				"                   STREETADDRESS = ?, "+
				"                   ZIPCODE = ?, "+
				"                   CITY = ?, "+
				"                   ADSTATE = ?, "+
				"                   COUNTRY = ?, "+
				"                   E_MAIL = ?, "+
				"                   TEL1 = ?, "+
				"                   TEL2 = ?, "+
				"                   FAX = ?, "+
				"                   EXTENSION = ?"+
				"         WHERE "+
				"             NAME = ? AND "+
				"             FIRSTNAME = ? "
				);

			// Each limit mirrors a column width: type 1, fonction and company 60, streetaddress
			// and e_mail 70, zipcode 10, city, adstate and country 30, the phone fields 20,
			// extension 6. A value over its limit throws before executeUpdate, so no row is
			// changed. A null value binds as SQL NULL.
			if      (_data.type == null)
				_data._stmt.setNull(1,java.sql.Types.CHAR);
			else if (_data.type.length()>1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","type");
				else
			_data._stmt.setObject(1,_data.type,java.sql.Types.CHAR);
			if      (_data.function == null)
				_data._stmt.setNull(2,java.sql.Types.VARCHAR);
			else if (_data.function.length()>60)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fonction");
				else
			_data._stmt.setObject(2,_data.function,java.sql.Types.VARCHAR);
			if      (_data.company == null)
				_data._stmt.setNull(3,java.sql.Types.VARCHAR);
			else if (_data.company.length()>60)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","company");
				else
			_data._stmt.setObject(3,_data.company,java.sql.Types.VARCHAR);
			if      (_data.streetAddress == null)
				_data._stmt.setNull(4,java.sql.Types.VARCHAR);
			else if (_data.streetAddress.length()>70)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","streetaddress");
				else
			_data._stmt.setObject(4,_data.streetAddress,java.sql.Types.VARCHAR);
			if      (_data.zipCode == null)
				_data._stmt.setNull(5,java.sql.Types.VARCHAR);
			else if (_data.zipCode.length()>10)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","zipcode");
				else
			_data._stmt.setObject(5,_data.zipCode,java.sql.Types.VARCHAR);
			if      (_data.city == null)
				_data._stmt.setNull(6,java.sql.Types.VARCHAR);
			else if (_data.city.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","city");
				else
			_data._stmt.setObject(6,_data.city,java.sql.Types.VARCHAR);
			if      (_data.adState == null)
				_data._stmt.setNull(7,java.sql.Types.VARCHAR);
			else if (_data.adState.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","adstate");
				else
			_data._stmt.setObject(7,_data.adState,java.sql.Types.VARCHAR);
			if      (_data.country == null)
				_data._stmt.setNull(8,java.sql.Types.VARCHAR);
			else if (_data.country.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","country");
				else
			_data._stmt.setObject(8,_data.country,java.sql.Types.VARCHAR);
			if      (_data.email == null)
				_data._stmt.setNull(9,java.sql.Types.VARCHAR);
			else if (_data.email.length()>70)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","e_mail");
				else
			_data._stmt.setObject(9,_data.email,java.sql.Types.VARCHAR);
			if      (_data.tel1 == null)
				_data._stmt.setNull(10,java.sql.Types.VARCHAR);
			else if (_data.tel1.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel1");
				else
			_data._stmt.setObject(10,_data.tel1,java.sql.Types.VARCHAR);
			if      (_data.tel2 == null)
				_data._stmt.setNull(11,java.sql.Types.VARCHAR);
			else if (_data.tel2.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel2");
				else
			_data._stmt.setObject(11,_data.tel2,java.sql.Types.VARCHAR);
			if      (_data.fax == null)
				_data._stmt.setNull(12,java.sql.Types.VARCHAR);
			else if (_data.fax.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fax");
				else
			_data._stmt.setObject(12,_data.fax,java.sql.Types.VARCHAR);
			if      (_data.extension == null)
				_data._stmt.setNull(13,java.sql.Types.VARCHAR);
			else if (_data.extension.length()>6)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","extension");
				else
			_data._stmt.setObject(13,_data.extension,java.sql.Types.VARCHAR);

			// The key columns never bind as NULL. A null name or firstname throws
			// COLUMN_NOT_NULLABLE. The limits are name 40 and firstname 30.
			if      (_data.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			else if (_data.dataId.getName().length()>40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				else
			_data._stmt.setObject(14,_data.dataId.getName(),java.sql.Types.VARCHAR);
			if      (_data.dataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			else if (_data.dataId.getFirstName().length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				else
			_data._stmt.setObject(15,_data.dataId.getFirstName(),java.sql.Types.VARCHAR);
			// Exactly one row must match the key. 0 means no row has this NAME and FIRSTNAME. More
			// than 1 means the key did not identify a single row. Both cases throw after the
			// statement has run.
			switch (_data._stmt.executeUpdate()) {
				case 0:		_data._stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				case 1:		break;		// normal case
				default:	_data._stmt.close();
						throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}

			_data._stmt.close();
		}
		catch (java.sql.SQLException _sqlEx)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","updateAll() ",_sqlEx);
		}
		finally {
			// Cleared on every path, including exceptions, so a later call never sees a stale
			// statement or a stuck busy state.
			try
			{
				if (_data._stmt!=null) _data._stmt.close();
			}
			catch (java.sql.SQLException _sqlEx1)
			{
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","updateAll() ",_sqlEx1);
			}
			_data._stmt=null;
			_data._setBusy(false);
		}

			// Reached only when the try block did not throw. The modified state stays set and no
			// completion event fires on failure.
			_data.setModified(false);
			_data._poSupport.fireUpdateComplete("updateAll()",null);
		}
		else {
			// Code within this block is moved to the background thread to be executed
			_data._putOnBackgroundThread("updateAll()",new Object[0]);
		}
	}
	else if (signature.equals("update(dataId)")) {
		Person2 _data=this;
		// The new key is read before the thread check so it can be passed on unchanged when the
		// call is queued.
		PersonDataId newDataId=(PersonDataId)params[0];

		if ((_onBackground())||(!_data.isAsynchronous())) {
			// Code within this block to execute on a foreground thread (or IS background thread)
		try
		{
			if (_data.getCurrentDatastore()==null)
				throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

			// A null key is rejected before any statement is prepared, so the finally block below
			// finds _stmt still null.
			if (newDataId==null) throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");

			// A changed key marks every attribute as modified, so the statement rewrites the whole
			// row and not only the fields the setters touched.
			if (_data.dataId.isModified())
				_data.markAllModified();

			// Bind order for this statement: new NAME and FIRSTNAME first, then each flagged
			// attribute in flag order, then the current key for the WHERE clause. With only city
			// (5) and fax (11) flagged: 1 new name, 2 new firstname, 3 city, 4 fax, 5 current
			// name, 6 current firstname.
			_data._stmt=_data.getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdateDataId(schemaPrefix,_data.modifiedFlags));

			// Next JDBC parameter index. JDBC indices start at 1, and each bound value advances
			// this by one.
			int _has=1;

			if      (newDataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE" , "name" );
			else if (newDataId.getName().length()>40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				else
			_data._stmt.setObject(_has++,newDataId.getName(),java.sql.Types.VARCHAR);
			if      (newDataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE" , "firstname" );
			else if (newDataId.getFirstName().length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				else
			_data._stmt.setObject(_has++,newDataId.getFirstName(),java.sql.Types.VARCHAR);

			if (_data.modifiedFlags[0]) {
				if      (_data.type == null)
					_data._stmt.setNull(_has++,java.sql.Types.CHAR);
				else if (_data.type.length()>1)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","type");
					else
				_data._stmt.setObject(_has++,_data.type,java.sql.Types.CHAR);
			}
			if (_data.modifiedFlags[1]) {
				if      (_data.function == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.function.length()>60)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fonction");
					else
				_data._stmt.setObject(_has++,_data.function,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[2]) {
				if      (_data.company == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.company.length()>60)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","company");
					else
				_data._stmt.setObject(_has++,_data.company,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[3]) {
				if      (_data.streetAddress == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.streetAddress.length()>70)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","streetaddress");
					else
				_data._stmt.setObject(_has++,_data.streetAddress,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[4]) {
				if      (_data.zipCode == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.zipCode.length()>10)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","zipcode");
					else
				_data._stmt.setObject(_has++,_data.zipCode,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[5]) {
				if      (_data.city == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.city.length()>30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","city");
					else
				_data._stmt.setObject(_has++,_data.city,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[6]) {
				if      (_data.adState == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.adState.length()>30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","adstate");
					else
				_data._stmt.setObject(_has++,_data.adState,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[7]) {
				if      (_data.country == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.country.length()>30)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","country");
					else
				_data._stmt.setObject(_has++,_data.country,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[8]) {
				if      (_data.email == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.email.length()>70)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","e_mail");
					else
				_data._stmt.setObject(_has++,_data.email,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[9]) {
				if      (_data.tel1 == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.tel1.length()>20)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel1");
					else
				_data._stmt.setObject(_has++,_data.tel1,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[10]) {
				if      (_data.tel2 == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.tel2.length()>20)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel2");
					else
				_data._stmt.setObject(_has++,_data.tel2,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[11]) {
				if      (_data.fax == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.fax.length()>20)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fax");
					else
				_data._stmt.setObject(_has++,_data.fax,java.sql.Types.VARCHAR);
			}
			if (_data.modifiedFlags[12]) {
				if      (_data.extension == null)
					_data._stmt.setNull(_has++,java.sql.Types.VARCHAR);
				else if (_data.extension.length()>6)
					throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","extension");
					else
				_data._stmt.setObject(_has++,_data.extension,java.sql.Types.VARCHAR);
			}

			// The current key goes last for the WHERE clause. The final bind uses _has without
			// incrementing it because no parameter follows.
			if      (_data.dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE" , "name");
			else if (_data.dataId.getName().length()>40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				else
			_data._stmt.setObject(_has++,_data.dataId.getName(),java.sql.Types.VARCHAR);
			if      (_data.dataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE" , "firstname");
			else if (_data.dataId.getFirstName().length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				else
			_data._stmt.setObject(_has,_data.dataId.getFirstName(),java.sql.Types.VARCHAR);

			switch (_data._stmt.executeUpdate()) {
				case 0:		throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
				// The new key is adopted only after exactly one row was changed. replaceDataId
				// sets the modified state and the key flags, but the setModified(false) after the
				// finally block clears them again.
				case 1:		_data.replaceDataId(newDataId);
						break;
				default: 	throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
			}

		}
		catch (java.sql.SQLException _sqlEx)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update(dataId) ",_sqlEx);
		}
		finally {
			try
			{
				// The statement is not yet prepared when an early check fails
				if (_data._stmt!=null) _data._stmt.close();
			}
			catch (java.sql.SQLException _sqlEx1)
			{
				// An exception thrown here replaces any exception already leaving the try block,
				// so only the close failure reaches the caller.
				throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update(dataId) ",_sqlEx1);
			}
			_data._stmt=null;
			_data._setBusy(false);
		}

			// This runs only when the try block completed without throwing. It clears the flags
			// that replaceDataId set a moment earlier.
			_data.setModified(false);
			_data._poSupport.fireUpdateComplete("update(dataId)",null);
		}
		else {
			// Code within this block is moved to the background thread to be executed
			_data._putOnBackgroundThread("update(dataId)",new Object[] { newDataId });
		}
	}
	else if (signature.equals("update()")) {
		update17();	// call actual method
	}
}
/**
 * Used when loading from the database. Unlike setAdState, it leaves modifiedFlags and the modified
 * state alone and fires an event only while _sendingAttributeEvents is set.
 */
final void setAdStateInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.adState;
		this.adState=instanceVar;
		_changes.firePropertyChange("adstate",oldValue,instanceVar);
	} else {
		this.adState=instanceVar;
	}
}
/**
 * Handles busy state handling for this Object when the state is changed.
 *
 * @param newState boolean the new state of this Object is being set to.
 */
@Override
protected final void _setBusy(boolean newState) {
	// Only delegates to the superclass.
	super._setBusy(newState);
}
final void setCityInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.city;
		this.city=instanceVar;
		_changes.firePropertyChange("city",oldValue,instanceVar);
	} else {
		this.city=instanceVar;
	}
}
final void setCompanyInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.company;
		this.company=instanceVar;
		_changes.firePropertyChange("company",oldValue,instanceVar);
	} else {
		this.company=instanceVar;
	}
}
final void setCountryInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.country;
		this.country=instanceVar;
		_changes.firePropertyChange("country",oldValue,instanceVar);
	} else {
		this.country=instanceVar;
	}
}
final void setEmailInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.email;
		this.email=instanceVar;
		_changes.firePropertyChange("e_mail",oldValue,instanceVar);
	} else {
		this.email=instanceVar;
	}
}
final void setExtensionInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.extension;
		this.extension=instanceVar;
		_changes.firePropertyChange("extension",oldValue,instanceVar);
	} else {
		this.extension=instanceVar;
	}
}
final void setFaxInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.fax;
		this.fax=instanceVar;
		_changes.firePropertyChange("fax",oldValue,instanceVar);
	} else {
		this.fax=instanceVar;
	}
}
/**
 * The key lives in dataId, not in this object's fields.
 */
final void setFirstName(String firstName) {
	dataId.loadFirstName(firstName);
}
final void setFunctionInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.function;
		this.function=instanceVar;
		_changes.firePropertyChange("fonction",oldValue,instanceVar);
	} else {
		this.function=instanceVar;
	}
}
final void setName(String name) {
	dataId.loadName(name);
}
final void setStreetAddressInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.streetAddress;
		this.streetAddress=instanceVar;
		_changes.firePropertyChange("streetaddress",oldValue,instanceVar);
	} else {
		this.streetAddress=instanceVar;
	}
}
final void setTel1Internal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.tel1;
		this.tel1=instanceVar;
		_changes.firePropertyChange("tel1",oldValue,instanceVar);
	} else {
		this.tel1=instanceVar;
	}
}
final void setTel2Internal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.tel2;
		this.tel2=instanceVar;
		_changes.firePropertyChange("tel2",oldValue,instanceVar);
	} else {
		this.tel2=instanceVar;
	}
}
final void setTypeInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.type;
		this.type=instanceVar;
		_changes.firePropertyChange("type",oldValue,instanceVar);
	} else {
		this.type=instanceVar;
	}
}
final void setZipCodeInternal(String instanceVar) {
	if ( _sendingAttributeEvents ) {
		String oldValue=this.zipCode;
		this.zipCode=instanceVar;
		_changes.firePropertyChange("zipcode",oldValue,instanceVar);
	} else {
		this.zipCode=instanceVar;
	}
}
/**
 * Executes the add method on this data access object.
 *
 */
public final void add20() {

	// The work runs in place when this call is already on the background thread or the object is
	// synchronous. Otherwise "add()" is queued and this call returns without touching the
	// database.
	if ((_onBackground())||(!isAsynchronous())) {
		// Code within this block to execute on a foreground thread (or IS background thread)
	try
	{
		if (getCurrentDatastore()==null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		// The INSERT lists TYPE before the key columns. The key therefore binds at positions 2 and
		// 3, and the other attributes at 4 to 15. This order differs from the modifiedFlags order.
		_stmt=getCurrentDatastore().getConnection().prepareStatement(
			"INSERT INTO "+schemaPrefix+"TPERSON ("+
			"                   TYPE,"+
			"                   NAME,"+
			"                   FIRSTNAME,"+
			"                   FONCTION,"+
			"                   COMPANY,"+
			"                   STREETADDRESS,"+
			"                   ZIPCODE,"+
			"                   CITY,"+
			"                   ADSTATE,"+
			"                   COUNTRY,"+
			"                   E_MAIL,"+
			"                   TEL1,"+
			"                   TEL2,"+
			"                   FAX,"+
			"                   EXTENSION )"+
			"           VALUES (?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?,"+
			"                   ?) "
		);

			if      (type == null)
				_stmt.setNull(1,java.sql.Types.CHAR);
			else if (type.length()>1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","type");
				else
			_stmt.setObject(1,type,java.sql.Types.CHAR);
			if      (dataId.getName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
			else if (dataId.getName().length()>40)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
				else
			_stmt.setObject(2,dataId.getName(),java.sql.Types.VARCHAR);
			if      (dataId.getFirstName() == null)
				throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
			else if (dataId.getFirstName().length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
				else
			_stmt.setObject(3,dataId.getFirstName(),java.sql.Types.VARCHAR);
			if      (function == null)
				_stmt.setNull(4,java.sql.Types.VARCHAR);
			else if (function.length()>60)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fonction");
				else
			_stmt.setObject(4,function,java.sql.Types.VARCHAR);
			if      (company == null)
				_stmt.setNull(5,java.sql.Types.VARCHAR);
			else if (company.length()>60)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","company");
				else
			_stmt.setObject(5,company,java.sql.Types.VARCHAR);
			if      (streetAddress == null)
				_stmt.setNull(6,java.sql.Types.VARCHAR);
			else if (streetAddress.length()>70)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","streetaddress");
				else
			_stmt.setObject(6,streetAddress,java.sql.Types.VARCHAR);
			if      (zipCode == null)
				_stmt.setNull(7,java.sql.Types.VARCHAR);
			else if (zipCode.length()>10)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","zipcode");
				else
			_stmt.setObject(7,zipCode,java.sql.Types.VARCHAR);
			if      (city == null)
				_stmt.setNull(8,java.sql.Types.VARCHAR);
			else if (city.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","city");
				else
			_stmt.setObject(8,city,java.sql.Types.VARCHAR);
			if      (adState == null)
				_stmt.setNull(9,java.sql.Types.VARCHAR);
			else if (adState.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","adstate");
				else
			_stmt.setObject(9,adState,java.sql.Types.VARCHAR);
			if      (country == null)
				_stmt.setNull(10,java.sql.Types.VARCHAR);
			else if (country.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","country");
				else
			_stmt.setObject(10,country,java.sql.Types.VARCHAR);
			if      (email == null)
				_stmt.setNull(11,java.sql.Types.VARCHAR);
			else if (email.length()>70)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","e_mail");
				else
			_stmt.setObject(11,email,java.sql.Types.VARCHAR);
			if      (tel1 == null)
				_stmt.setNull(12,java.sql.Types.VARCHAR);
			else if (tel1.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel1");
				else
			_stmt.setObject(12,tel1,java.sql.Types.VARCHAR);
			if      (tel2 == null)
				_stmt.setNull(13,java.sql.Types.VARCHAR);
			else if (tel2.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel2");
				else
			_stmt.setObject(13,tel2,java.sql.Types.VARCHAR);
			if      (fax == null)
				_stmt.setNull(14,java.sql.Types.VARCHAR);
			else if (fax.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fax");
				else
			_stmt.setObject(14,fax,java.sql.Types.VARCHAR);
			if      (extension == null)
				_stmt.setNull(15,java.sql.Types.VARCHAR);
			else if (extension.length()>6)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","extension");
				else
			_stmt.setObject(15,extension,java.sql.Types.VARCHAR);
		// Exactly one inserted row is expected. Any other count closes the statement and throws.
		switch (_stmt.executeUpdate()) {
			case 0:		_stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			case 1:		break;		// normal case
			default:	_stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
		}

		_stmt.close();
	}
	catch (java.sql.SQLException _sqlEx)
	{
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","add() ",_sqlEx);
	}
	finally {
		try
		{
			if (_stmt!=null) _stmt.close();
		}
		catch (java.sql.SQLException _sqlEx1)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","add() ",_sqlEx1);
		}
		_stmt=null;
		_setBusy(false);
	}

		setModified(false);
		_poSupport.fireUpdateComplete("add()",null);
	}
	else {
		// Code within this block is moved to the background thread to be executed
		_putOnBackgroundThread("add()",new Object[0]);
	}
}
/**
 * Creates a "Deep Copy" of this Object.  Contained PersistentObjects are cloned
 * themselves, rather than just the reference to them copied.
 *
 * @return java.lang.Object the clone Object.
 */
@Override
public final Object clone() {
	// The key is cloned, so changing the copy's key leaves the original alone. The String fields
	// are shared. modifiedFlags is not copied, so the clone starts with every attribute flag
	// false.
	Person2 _data=new Person2((PersonDataId)dataId.clone(),getObjectsDatastore());

	_data.type=type;
	_data.function=function;
	_data.company=company;
	_data.streetAddress=streetAddress;
	_data.zipCode=zipCode;
	_data.city=city;
	_data.adState=adState;
	_data.country=country;
	_data.email=email;
	_data.tel1=tel1;
	_data.tel2=tel2;
	_data.fax=fax;
	_data.extension=extension;

	return _data;
}
/**
 * Executes the delete method on this data access object.
 *
 */
public final void delete20() {

	if ((_onBackground())||(!isAsynchronous())) {
		// Code within this block to execute on a foreground thread (or IS background thread)
	try
	{
		if (getCurrentDatastore()==null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		_stmt=getCurrentDatastore().getConnection().prepareStatement(
			"DELETE FROM "+schemaPrefix+"TPERSON WHERE "+
			"             NAME = ? AND "+
			"             FIRSTNAME = ? "
		);

		if      (dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
		else if (dataId.getName().length()>40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
			else
		_stmt.setObject(1,dataId.getName(),java.sql.Types.VARCHAR);
		if      (dataId.getFirstName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
		else if (dataId.getFirstName().length()>30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
			else
		_stmt.setObject(2,dataId.getFirstName(),java.sql.Types.VARCHAR);
		// 0 means no row had this key. More than 1 means the key was not unique. Both cases throw
		// after the delete has already run.
		switch (_stmt.executeUpdate()) {
			case 0:		_stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			case 1:		break;		// normal case
			default:	_stmt.close();
					throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
		}

		_stmt.close();
	}
	catch (java.sql.SQLException _sqlEx)
	{
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","delete() ",_sqlEx);
	}
	finally {
		try
		{
			if (_stmt!=null) _stmt.close();
		}
		catch (java.sql.SQLException _sqlEx1)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","delete() ",_sqlEx1);
		}
		_stmt=null;
		_setBusy(false);
	}

		// The modified state is cleared after a successful delete. The in-memory values stay as
		// they were.
		setModified(false);
		_poSupport.fireUpdateComplete("delete()",null);
	}
	else {
		// Code within this block is moved to the background thread to be executed
		_putOnBackgroundThread("delete()",new Object[0]);
	}
}
/**
 * Compares two Person2 objects to see if they are equal.
 *
 * @param o java.lang.Object object to compare this one to.
 * @return boolean true if both Object's are equal; false if not.
 */
@Override
public final boolean equals(Object o) {
	Person2 other;

	// Equality covers the key and all thirteen attributes. It ignores the datastore and the
	// modified state.
	if (!(o instanceof Person2)) return false;

	other=(Person2)o;

	// Check the PersonDataId's
	if (!dataId.equals(other.dataId)) return false;

	// Check "type" for equality.
	if (type != other.type) {
		// Reached only when the references differ. If exactly one side is null the fields are
		// unequal. Two nulls were already treated as equal by the reference check.
		if (type==null || other.type==null)
			return false;
		if (!type.equals(other.type)){
			return false;
		}
	}
	// Check "function" for equality.
	if (function != other.function) {
		if (function==null || other.function==null)
			return false;
		if (!function.equals(other.function)){
			return false;
		}
	}
	// Check "company" for equality.
	if (company != other.company) {
		if (company==null || other.company==null)
			return false;
		if (!company.equals(other.company)){
			return false;
		}
	}
	// Check "streetAddress" for equality.
	if (streetAddress != other.streetAddress) {
		if (streetAddress==null || other.streetAddress==null)
			return false;
		if (!streetAddress.equals(other.streetAddress)){
			return false;
		}
	}
	// Check "zipCode" for equality.
	if (zipCode != other.zipCode) {
		if (zipCode==null || other.zipCode==null)
			return false;
		if (!zipCode.equals(other.zipCode)){
			return false;
		}
	}
	// Check "city" for equality.
	if (city != other.city) {
		if (city==null || other.city==null)
			return false;
		if (!city.equals(other.city)){
			return false;
		}
	}
	// Check "adState" for equality.
	if (adState != other.adState) {
		if (adState==null || other.adState==null)
			return false;
		if (!adState.equals(other.adState)){
			return false;
		}
	}
	// Check "country" for equality.
	if (country != other.country) {
		if (country==null || other.country==null)
			return false;
		if (!country.equals(other.country)){
			return false;
		}
	}
	// Check "email" for equality.
	if (email != other.email) {
		if (email==null || other.email==null)
			return false;
		if (!email.equals(other.email)){
			return false;
		}
	}
	// Check "tel1" for equality.
	if (tel1 != other.tel1) {
		if (tel1==null || other.tel1==null)
			return false;
		if (!tel1.equals(other.tel1)){
			return false;
		}
	}
	// Check "tel2" for equality.
	if (tel2 != other.tel2) {
		if (tel2==null || other.tel2==null)
			return false;
		if (!tel2.equals(other.tel2)){
			return false;
		}
	}
	// Check "fax" for equality.
	if (fax != other.fax) {
		if (fax==null || other.fax==null)
			return false;
		if (!fax.equals(other.fax)){
			return false;
		}
	}
	// Check "extension" for equality.
	if (extension != other.extension) {
		if (extension==null || other.extension==null)
			return false;
		if (!extension.equals(other.extension)){
			return false;
		}
	}

	return true;
}
public final String getAdState() {
	return adState;
}
public final Object[] getAttributes() {
	// The order follows the INSERT column order: type, name, firstname, then the rest. It is not
	// the modifiedFlags order.
	return new Object[] {
		type,
		dataId.getName(),
		dataId.getFirstName(),
		function,
		company,
		streetAddress,
		zipCode,
		city,
		adState,
		country,
		email,
		tel1,
		tel2,
		fax,
		extension
	};
}
/**
 * getAttributeStrings: Returns an array of strings representing the data contained
 * within the bean.
 * @return java.lang.String[]
 */
public final String[] getAttributeStrings() {

	// Same order as getAttributes. Null fields stay null in the array.
	return new String[] {
		type,
		dataId.getName(),
		dataId.getFirstName(),
		function,
		company,
		streetAddress,
		zipCode,
		city,
		adState,
		country,
		email,
		tel1,
		tel2,
		fax,
		extension
	};
}
public final String getCity() {
	return city;
}
public final String getCompany() {
	return company;
}
public final String getCountry() {
	return country;
}
/**
 * Returns the currently assigned DatastoreJDBC to this Object.  If there is no
 * DatastoreJDBC assigned at class level, then the DatastoreJDBC assigned to
 * this object instance will be returned.  If no object level DatastoreJDBC is
 * assigned, the application level DatastoreJDBC is returned.
 *
 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public final com.ibm.ivj.eab.dab.DatastoreJDBC getCurrentDatastore() {
	// Lookup order: the class-level datastore, then the instance's, then the application-wide one.
	// A null result makes the database methods throw NO_CONNECT_EXIST.
	if (datastore!=null) return datastore;
	if (getObjectsDatastore()!=null) return getObjectsDatastore();
	return DatastoreJDBC.getApplicationDatastore();
}
/**
 * Gets the dataId property (PersonDataId) value.
 * @return The dataId property value.
 */
public final PersonDataId getDataId() {
	return dataId;
}
/**
 * Returns the datastore assigned to the Object class.
 *
 * @return com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public static com.ibm.ivj.eab.dab.DatastoreJDBC getDatastore() {
	return datastore;
}
public final String getEmail() {
	return email;
}
public final String getExtension() {
	return extension;
}
public final String getFax() {
	return fax;
}
public final String getFirstName() {
	return dataId.getFirstName();
}
public final String getFunction() {
	return function;
}
public final String getName() {
	return dataId.getName();
}
/**
 * Returns the PODataId of this object.
 * @return com.ibm.ivj.eab.dab.PODataId data ID of this object
 */
public final com.ibm.ivj.eab.dab.PODataId getObjectDataId() {
	return dataId;
}
/**
 * Returns the assigned schema-prefix so that the prefix can be added to
 * explicit SQL statements.
 *
 * @return java.lang.String schemaPrefix
 */
public static String getSchemaPrefix() {
	return schemaPrefix;
}
public final String getStreetAddress() {
	return streetAddress;
}
public final String getTel1() {
	return tel1;
}
public final String getTel2() {
	return tel2;
}
public final String getType() {
	return type;
}
public final String getZipCode() {
	return zipCode;
}
/**
 * Returns true if this object implements com.ibm.ivj.eab.dab.PODataId support.
 * @return Whether this element has data ID support
 */
public final boolean hasDataId() {
	// Always true, because every instance holds a PersonDataId.
	return true;
}
/**
 * Returns whether this object has attributes which have been changed but have
 * not been updated.
 * @return Whether this Object has been modified
 */
@Override
public final boolean isModified() {
	// Check to see of we or the DataId has been modified
	if ((!super.isModified())&&(!dataId.isModified()))
		return false;
	else
		return true;
}
/**
 * Returns false, this object is not read-only...
 * @return boolean, read-only status.
 */
public final boolean isReadOnly() {
	return false;
}
/**
 * Executes the retrieve method on this data access object.
 *
 */
public final void retrieve21() {

	if ((_onBackground())||(!isAsynchronous())) {
		// Code within this block to execute on a foreground thread (or IS background thread)
	try
	{
		if (getCurrentDatastore()==null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");

		_stmt=getCurrentDatastore().getConnection().prepareStatement(
			"SELECT "+
			"             TYPE,"+
			"             FONCTION,"+
			"             COMPANY,"+
			"             STREETADDRESS,"+
			"             ZIPCODE,"+
			"             CITY,"+
			"             ADSTATE,"+
			"             COUNTRY,"+
			"             E_MAIL,"+
			"             TEL1,"+
			"             TEL2,"+
			"             FAX,"+
			"             EXTENSION "+
			"        FROM "+schemaPrefix+"TPERSON WHERE "+
			"             NAME = ? AND "+
			"             FIRSTNAME = ? "
		);

		if      (dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","name");
		else if (dataId.getName().length()>40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
			else
		_stmt.setObject(1,dataId.getName(),java.sql.Types.VARCHAR);
		if      (dataId.getFirstName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE","firstname");
		else if (dataId.getFirstName().length()>30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
			else
		_stmt.setObject(2,dataId.getFirstName(),java.sql.Types.VARCHAR);

		java.sql.ResultSet _res;

		// No matching row throws METHOD_NO_RESULTS. If several rows match, only the first is read.
		if (!(_res=_stmt.executeQuery()).next()) {
			_stmt.close();
			throw new com.ibm.ivj.eab.dab.DAException("METHOD_NO_RESULTS");
		}
			// The Internal setters are used so that loaded values do not set modifiedFlags. The
			// setModified(false) after the finally block then marks the object as unmodified.
			setTypeInternal(_res.getString(1));
			if (_res.wasNull()) setTypeInternal(null);
			setFunctionInternal(_res.getString(2));
			if (_res.wasNull()) setFunctionInternal(null);
			setCompanyInternal(_res.getString(3));
			if (_res.wasNull()) setCompanyInternal(null);
			setStreetAddressInternal(_res.getString(4));
			if (_res.wasNull()) setStreetAddressInternal(null);
			setZipCodeInternal(_res.getString(5));
			if (_res.wasNull()) setZipCodeInternal(null);
			setCityInternal(_res.getString(6));
			if (_res.wasNull()) setCityInternal(null);
			setAdStateInternal(_res.getString(7));
			if (_res.wasNull()) setAdStateInternal(null);
			setCountryInternal(_res.getString(8));
			if (_res.wasNull()) setCountryInternal(null);
			setEmailInternal(_res.getString(9));
			if (_res.wasNull()) setEmailInternal(null);
			setTel1Internal(_res.getString(10));
			if (_res.wasNull()) setTel1Internal(null);
			setTel2Internal(_res.getString(11));
			if (_res.wasNull()) setTel2Internal(null);
			setFaxInternal(_res.getString(12));
			if (_res.wasNull()) setFaxInternal(null);
			setExtensionInternal(_res.getString(13));
			if (_res.wasNull()) setExtensionInternal(null);
		_stmt.close();
	}
	catch (java.sql.SQLException _sqlEx)
	{
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","retrieve() ",_sqlEx);
	}
	finally {
		try
		{
			if (_stmt!=null) _stmt.close();
		}
		catch (java.sql.SQLException _sqlEx1)
		{
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","retrieve() ",_sqlEx1);
		}
		_stmt=null;
		_setBusy(false);
	}

		setModified(false);
		// Retrieval reports through fireRetrieveComplete. The add, delete and update paths use
		// fireUpdateComplete.
		_poSupport.fireRetrieveComplete("retrieve()",null);
	}
	else {
		// Code within this block is moved to the background thread to be executed
		_putOnBackgroundThread("retrieve()",new Object[0]);
	}
}
/**
 * Sets the "adstate" attribute, marks it modified and fires a property change.
 */
public final void setAdState(String instanceVar) {
	// The old value is captured before the assignment so the event carries both values. Index 6 is
	// ADSTATE.
	String oldValue=this.adState;

	// Set modified-flag
	modifiedFlags[6]=true;

	this.adState=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("adstate",oldValue,instanceVar);
}
/**
 * Marks all attributes in this bean as modified.
 */
private void markAllModified() {
	// Used when the key has changed, so that every column is rewritten.
	for (int _i=0;_i<modifiedFlags.length;_i++) modifiedFlags[_i]=true;
}
/**
 * Sets the "city" attribute, marks it modified and fires a property change.
 */
public final void setCity(String instanceVar) {
	String oldValue=this.city;

	// Set modified-flag
	modifiedFlags[5]=true;

	this.city=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("city",oldValue,instanceVar);
}
/**
 * Sets the "company" attribute, marks it modified and fires a property change.
 */
public final void setCompany(String instanceVar) {
	String oldValue=this.company;

	// Set modified-flag
	modifiedFlags[2]=true;

	this.company=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("company",oldValue,instanceVar);
}
/**
 * Sets the "country" attribute, marks it modified and fires a property change.
 */
public final void setCountry(String instanceVar) {
	String oldValue=this.country;

	// Set modified-flag
	modifiedFlags[7]=true;

	this.country=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("country",oldValue,instanceVar);
}
/**
 * Replaces the Object's DataId completely.
 *
 * @param dataId PersonDataId to replace the current one.
 */
private void replaceDataId(PersonDataId dataId) {

	// A null key is rejected, so dataId stays non-null.
	if (dataId==null) throw new com.ibm.ivj.eab.dab.DAException("CANT_SET_DATAID_NULL");

	// Replace current natural id with another
	PersonDataId oldDataId=this.dataId;
	this.dataId=dataId;
	// The adapter is pointed at the new key, so change events from that key reach this object
	// instead of the old one.
	dataIdAdapter.setSource(this.dataId);

	setModified(true);

	// Set change-flags to true for update-call
	for (int _i=0;_i<this.dataId.modifiedFlags.length;_i++) this.dataId.modifiedFlags[_i]=true;

	// We'll fire off change-events
	firePropertyChange("dataId",oldDataId,dataId);
	// Name events carry the old and new key parts. oldDataId is never null here because dataId is
	// never null.
	firePropertyChange("name",oldDataId.getName(),dataId.getName());
	firePropertyChange("firstname",oldDataId.getFirstName(),dataId.getFirstName());
}
/**
 * Sets the datastore used by this Object class.
 *
 * @param store com.ibm.ivj.eab.dab.DatastoreJDBC
 */
public static void setDatastore(com.ibm.ivj.eab.dab.DatastoreJDBC store) {
	datastore = store;
}
/**
 * Sets the "e_mail" attribute, marks it modified and fires a property change.
 */
public final void setEmail(String instanceVar) {
	String oldValue=this.email;

	// Set modified-flag
	modifiedFlags[8]=true;

	this.email=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("e_mail",oldValue,instanceVar);
}
/**
 * Sets the "extension" attribute, marks it modified and fires a property change.
 */
public final void setExtension(String instanceVar) {
	String oldValue=this.extension;

	// Set modified-flag
	modifiedFlags[12]=true;

	this.extension=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("extension",oldValue,instanceVar);
}
/**
 * Sets the "fax" attribute, marks it modified and fires a property change.
 */
public final void setFax(String instanceVar) {
	String oldValue=this.fax;

	// Set modified-flag
	modifiedFlags[11]=true;

	this.fax=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("fax",oldValue,instanceVar);
}
/**
 * Passes a new "name" value on to the data id.
 *
 * @param name java.lang.String	New value of this attribute (dataId).
 */
public final void setNameSilently(String name) {
	// Update value in parent
	dataId.setName(name);
}
/**
 * Sets the "fonction" attribute, marks it modified and fires a property change.
 */
public final void setFunction(String instanceVar) {
	String oldValue=this.function;

	// Set modified-flag
	modifiedFlags[1]=true;

	this.function=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("fonction",oldValue,instanceVar);
}
/**
 * Sets the modified state; clearing it also resets the data id and all
 * attribute modified-flags.
 *
 * @param newState boolean the new modified state.
 */
@Override
public final void setModified(boolean newState) {
	// Clearing the state also resets the key's modified state and every attribute flag, so the
	// next update17 sends nothing until a setter runs again. Setting it true leaves the flags as
	// they are.
	if (!newState) {
		dataId.setModified(false);
		for (int _i=0;_i<modifiedFlags.length;_i++) modifiedFlags[_i]=false;
	}
	super.setModified(newState);
}
/**
 * Passes a new "firstName" value on to the data id.
 *
 * @param firstName java.lang.String	New value of this attribute (dataId).
 */
public final void setFirstNameSilently(String firstName) {
	// Update value in parent
	dataId.setFirstName(firstName);
}
/**
 * Replaces the PODataId of this object.
 *
 * @param dataId com.ibm.ivj.eab.dab.PODataId expected to be a PersonDataId
 */
public final void setObjectDataId(com.ibm.ivj.eab.dab.PODataId dataId) {
	// A PODataId that is not a PersonDataId raises ClassCastException. A null one reaches
	// replaceDataId and throws CANT_SET_DATAID_NULL.
	replaceDataId((PersonDataId)dataId);
}
/**
 * Sets the schema-prefix to be added to explicit SQL statements.
 *
 * @param prefix java.lang.String
 */
public static void setSchemaPrefix(String prefix) {
	// The prefix is normalised to end in exactly one dot: "SCHEMA" becomes "SCHEMA.", "SCHEMA."
	// stays as it is, and null or "" gives "". It is static, so it changes the table name in every
	// instance's SQL.
	if (prefix==null || prefix.equals(""))
		schemaPrefix="";
	else if (prefix.endsWith("."))
		schemaPrefix=prefix;
	else
		schemaPrefix=prefix+".";
}
/**
 * Sets the "streetaddress" attribute, marks it modified and fires a property change.
 */
public final void setStreetAddress(String instanceVar) {
	String oldValue=this.streetAddress;

	// Set modified-flag
	modifiedFlags[3]=true;

	this.streetAddress=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("streetaddress",oldValue,instanceVar);
}
/**
 * Sets the "tel1" attribute, marks it modified and fires a property change.
 */
public final void setTel1(String instanceVar) {
	String oldValue=this.tel1;

	// Set modified-flag
	modifiedFlags[9]=true;

	this.tel1=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("tel1",oldValue,instanceVar);
}
/**
 * Sets the "tel2" attribute, marks it modified and fires a property change.
 */
public final void setTel2(String instanceVar) {
	String oldValue=this.tel2;

	// Set modified-flag
	modifiedFlags[10]=true;

	this.tel2=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("tel2",oldValue,instanceVar);
}
/**
 * Sets the "type" attribute, marks it modified and fires a property change.
 */
public final void setType(String instanceVar) {
	String oldValue=this.type;

	// Set modified-flag
	modifiedFlags[0]=true;

	this.type=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("type",oldValue,instanceVar);
}
/**
 * Sets the "zipcode" attribute, marks it modified and fires a property change.
 */
public final void setZipCode(String instanceVar) {
	String oldValue=this.zipCode;

	// Set modified-flag
	modifiedFlags[4]=true;

	this.zipCode=instanceVar;

	setModified(true);

	// Send value-change
	_changes.firePropertyChange("zipcode",oldValue,instanceVar);
}
/**
 * Returns a String containing the field-dump of this
 * Person2 object with "." as default separator.
 *
 * @return java.lang.String
 */
@Override
public final String toString() {
	// The default separator "." can also appear inside values such as e_mail, so this output does
	// not split back reliably.
	return toString(".");
}
/**
 * Returns a String containing the field-dump of this
 * Person2 object.
 *
 * @param separator java.lang.String Separates each field
 * @return java.lang.String
 */
public final String toString(String separator) {
	// Fields appear in getAttributes order. Null fields print as "null", and no separator follows
	// the last field. With separator "," a row holding only type "A" and its key gives
	// "A,<name>,<firstname>,null,...,null".
	StringBuilder _buf=new StringBuilder();

	_buf.append(type).append(separator);
	_buf.append(dataId.getName()).append(separator);
	_buf.append(dataId.getFirstName()).append(separator);
	_buf.append(function).append(separator);
	_buf.append(company).append(separator);
	_buf.append(streetAddress).append(separator);
	_buf.append(zipCode).append(separator);
	_buf.append(city).append(separator);
	_buf.append(adState).append(separator);
	_buf.append(country).append(separator);
	_buf.append(email).append(separator);
	_buf.append(tel1).append(separator);
	_buf.append(tel2).append(separator);
	_buf.append(fax).append(separator);
	_buf.append(extension);

	return _buf.toString();
}
/**
 * Executes the update method on this data access object.
 *
 */
public final void update17() {

	if ((_onBackground())||(!isAsynchronous())) {
		// Code within this block to execute on a foreground thread (or IS background thread)
	try
	{
		if (getCurrentDatastore()==null)
			throw new com.ibm.ivj.eab.dab.DAException("NO_CONNECT_EXIST");
		// Nothing flagged and key unchanged throws before a statement is prepared.
		if (!isModified())
			throw new com.ibm.ivj.eab.dab.DAException("NO_CHANGES_MADE");

		// A changed key marks every attribute as modified, so the generated statement sets all
		// thirteen columns.
		if (dataId.isModified())
			markAllModified();

		// Bind order for this statement: each flagged attribute in flag order, then NAME and
		// FIRSTNAME for the WHERE clause. With only city (5) and fax (11) flagged: 1 city, 2 fax,
		// 3 name, 4 firstname. The binding below depends on the generated SQL using this same
		// order.
		_stmt=getCurrentDatastore().getConnection().prepareStatement(sqlGenerator.genUpdate(schemaPrefix,modifiedFlags));

		int _has=1;

		if (modifiedFlags[0]) {
			if      (type == null)
				_stmt.setNull(_has++,java.sql.Types.CHAR);
			else if (type.length()>1)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","type");
				else
			_stmt.setObject(_has++,type,java.sql.Types.CHAR);
		}
		if (modifiedFlags[1]) {
			if      (function == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (function.length()>60)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fonction");
				else
			_stmt.setObject(_has++,function,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[2]) {
			if      (company == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (company.length()>60)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","company");
				else
			_stmt.setObject(_has++,company,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[3]) {
			if      (streetAddress == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (streetAddress.length()>70)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","streetaddress");
				else
			_stmt.setObject(_has++,streetAddress,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[4]) {
			if      (zipCode == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (zipCode.length()>10)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","zipcode");
				else
			_stmt.setObject(_has++,zipCode,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[5]) {
			if      (city == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (city.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","city");
				else
			_stmt.setObject(_has++,city,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[6]) {
			if      (adState == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (adState.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","adstate");
				else
			_stmt.setObject(_has++,adState,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[7]) {
			if      (country == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (country.length()>30)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","country");
				else
			_stmt.setObject(_has++,country,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[8]) {
			if      (email == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (email.length()>70)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","e_mail");
				else
			_stmt.setObject(_has++,email,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[9]) {
			if      (tel1 == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (tel1.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel1");
				else
			_stmt.setObject(_has++,tel1,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[10]) {
			if      (tel2 == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (tel2.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","tel2");
				else
			_stmt.setObject(_has++,tel2,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[11]) {
			if      (fax == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (fax.length()>20)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","fax");
				else
			_stmt.setObject(_has++,fax,java.sql.Types.VARCHAR);
		}
		if (modifiedFlags[12]) {
			if      (extension == null)
				_stmt.setNull(_has++,java.sql.Types.VARCHAR);
			else if (extension.length()>6)
				throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","extension");
				else
			_stmt.setObject(_has++,extension,java.sql.Types.VARCHAR);
		}

		if      (dataId.getName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE" , "name");
		else if (dataId.getName().length()>40)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","name");
			else
		_stmt.setObject(_has++,dataId.getName(),java.sql.Types.VARCHAR);
		if      (dataId.getFirstName() == null)
			throw new com.ibm.ivj.eab.dab.DAException("COLUMN_NOT_NULLABLE" , "firstname");
		else if (dataId.getFirstName().length()>30)
			throw new com.ibm.ivj.eab.dab.DAException("INVALID_LENGTH","firstname");
			else
		_stmt.setObject(_has,dataId.getFirstName(),java.sql.Types.VARCHAR);

		// The statement is closed in the finally block below, so these cases do not close it
		// themselves.
		switch (_stmt.executeUpdate()) {
			case 0:		throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_NOROWS");
			case 1:		break;
			default: 	throw new com.ibm.ivj.eab.dab.DAException("METHOD_AFFCTD_MULTROWS");
		}

	}
	catch (java.sql.SQLException _sqlEx)
	{
		throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update() ",_sqlEx);
	}
	finally {
		try
		{
			// The statement is not yet prepared when an early check fails
			if (_stmt!=null) _stmt.close();
		}
		catch (java.sql.SQLException _sqlEx1)
		{
			// An exception thrown here replaces any exception already leaving the try block, so
			// only the close failure reaches the caller.
			throw new com.ibm.ivj.eab.dab.DAException("ERROR_IN_METHOD","update() ",_sqlEx1);
		}
		_stmt=null;
		_setBusy(false);
	}

		setModified(false);
		_poSupport.fireUpdateComplete("update()",null);
	}
	else {
		// Code within this block is moved to the background thread to be executed
		_putOnBackgroundThread("update()",null);
	}
}
}
