/*
 * Maps one row of the TPERSON table, keyed by name and first name, to an object with thirteen
 * further string columns. Setters flag each changed column and fire property-change events, while
 * loaders fill columns from a query without flagging them. The methods add, retrieve, delete,
 * updateAll, update and update(dataId) each do the same steps: find the current datastore, check
 * lengths and nullability before binding, keep their statement in the inherited _stmt field, and
 * close it in finally. An update must affect exactly one row and retrieve needs at least one row;
 * on success all flags are cleared and a completion event fires. When the object is asynchronous
 * and the caller is not on the background thread, these methods queue themselves by name, and
 * _executeAction later runs them again. The static table prefix and default datastore are shared
 * by every instance.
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
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

/**
 * The key columns live in PersonDataId while the other thirteen live in fields here. modifiedFlags
 * indexes only those thirteen, in the same order as the generator's second column list: type 0,
 * function 1, company 2, street address 3, zip code 4, city 5, state 6, country 7, e-mail 8, tel1
 * 9, tel2 10, fax 11, extension 12.
 */
public final class PersonRecord extends PersistentObject implements Serializable, Cloneable {

	/** Holds value of property defaultDatastore. */
	private static DatastoreJDBC defaultDatastore;

	/**
	 * Holds value of property tablePrefix.
	 * The prefix is prepended to the SQL table names at runtime.
	 */
	private static String tablePrefix = "";

	/** Holds value of property dataId. */
	private PersonDataId dataId;

	/** PropertyChangeAdapter used to notify this object of changes in the dataId. */
	private transient PODataIdPropertyChangeAdapter dataIdAdapter;

	/** Holds value of property type. */
	private java.lang.String type = null;

	/** Holds value of property function. */
	private java.lang.String function = null;

	/** Holds value of property company. */
	private java.lang.String company = null;

	/** Holds value of property streetAddress. */
	private java.lang.String streetAddress = null;

	/** Holds value of property zipCode. */
	private java.lang.String zipCode = null;

	/** Holds value of property city. */
	private java.lang.String city = null;

	/** Holds value of property adState. */
	private java.lang.String adState = null;

	/** Holds value of property country. */
	private java.lang.String country = null;

	/** Holds value of property email. */
	private java.lang.String email = null;

	/** Holds value of property tel1. */
	private java.lang.String tel1 = null;

	/** Holds value of property tel2. */
	private java.lang.String tel2 = null;

	/** Holds value of property fax. */
	private java.lang.String fax = null;

	/** Holds value of property extension. */
	private java.lang.String extension = null;

	/** Flags indicating which values have been modified.  @serial  */
	boolean[] modifiedFlags = new boolean[]{ false,  false,  false,  false,  false, 
		false,  false,  false,  false,  false, 
		false,  false,  false, };

	/** Generates the SQL for the UPDATE operations. */
	static DASQLGenerator sqlGenerator = new DASQLGenerator("TPERSON",
		new String[] {
			"NAME", 
			"FIRSTNAME"
		},
		new String[] {
			"TYPE", 
			"FONCTION", 
			"COMPANY", 
			"STREETADDRESS", 
			"ZIPCODE", 
			"CITY", 
			"ADSTATE", 
			"COUNTRY", 
			"E_MAIL", 
			"TEL1", 
			"TEL2", 
			"FAX", 
			"EXTENSION"
		},
		new String[] {
			"NAME", 
			"FIRSTNAME"
		},
		null
	);

	/** Creates a new instance. */
	public PersonRecord() {
		// Delegates with no key and no datastore, so the private constructor creates an empty
		// PersonDataId and SQL calls later resolve a datastore through getCurrentDatastore.
		this(null, null);
	}

	/**
	 * Creates a new instance.
	 * @param datastore DAB Datastore.
	 */
	public PersonRecord(DatastoreJDBC datastore) {
		// Passes a null key so a fresh PersonDataId is created; the datastore is handed to the
		// superclass, and getCurrentDatastore consults it only when no static default is set.
		this(null, datastore);
	}

	/**
	 * Creates a new instance.
	 * @param id Identifying data.
	 * @param datastore DAB Datastore.
	 */
	private PersonRecord(PersonDataId id, DatastoreJDBC datastore) {
		super(datastore);

		// A null key is replaced by an empty PersonDataId, so dataId is never null here; clone
		// passes its own copied key instead.
		if (id == null) {
			dataId = new PersonDataId();
		} else {
			dataId = id;
		}

		// The adapter is bound to this exact key object, so it is built only after dataId is
		// settled; setDataId repoints it whenever the key object is swapped.
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/**
	 * Rebuilds the change adapter, which is not part of the serialized form.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject restores dataId first, and only then can the transient adapter be
		// bound to it; left unset, dataIdAdapter would be null and setDataId would fail when
		// calling setSource on it.
		in.defaultReadObject();
		dataIdAdapter = new PODataIdPropertyChangeAdapter(dataId, this);
	}

	/** Runs the named action, as queued for the background thread. */
	public final void _executeAction(String methodName, Object[] params) {
		// The strings must match exactly the names each SQL method passes to
		// _putOnBackgroundThread, and an unknown name does nothing. Only "update(dataId)" reads
		// params, casting params[0] back to the new key. The called method runs its SQL only when
		// _onBackground() is true or the object is synchronous; otherwise it queues again.
		if (methodName.equals("retrieve()")) {
			retrieve();
		} else if (methodName.equals("add()")) {
			add();
		} else if (methodName.equals("delete()")) {
			delete();
		} else if (methodName.equals("updateAll()")) {
			updateAll();
		} else if (methodName.equals("update(dataId)")) {
			update((PersonDataId)params[0]);
		} else if (methodName.equals("update()")) {
			update();
		}
	}

	/**
	 * Inserts all fifteen columns as a new row. Name and first name must be set, and every other
	 * unset column becomes SQL NULL. On success all flags are cleared and fireUpdateComplete
	 * reports "add()".
	 */
	public final void add() {
		// The condition equals isAsynchronous() && !_onBackground(). In that case the insert is
		// queued as "add()" and this call returns at once, with no SQL run and no event fired yet.
		if (!(_onBackground() || !isAsynchronous())) {
			_putOnBackgroundThread("add()", new Object[] {});
			return;
		}

		try {
			// getCurrentDatastore tries the static default, then this object's datastore, then the
			// application datastore; a null here means all three are absent.
			DatastoreJDBC datastore = getCurrentDatastore();

			if (datastore == null) {
				// DAException is thrown without any throws clause, so it is unchecked and reaches
				// the caller after the finally block has reset _stmt and the busy state.
				throw new DAException("NO_CONNECT_EXIST");
			}

			Connection connection = datastore.getConnection();
			// The column list order fixes the parameter positions used below: TYPE is 1, NAME 2,
			// FIRSTNAME 3, and so on up to EXTENSION at 15, matching the fifteen placeholders and
			// the order of getAttributes.
			StringBuffer sql = new StringBuffer("INSERT INTO ");
			sql.append(tablePrefix).append("TPERSON (").append("                   TYPE,");
			sql.append("                   NAME,").append("                   FIRSTNAME,");
			sql.append("                   FONCTION,").append("                   COMPANY,");
			sql.append("                   STREETADDRESS,").append("                   ZIPCODE,");
			sql.append("                   CITY,").append("                   ADSTATE,");
			sql.append("                   COUNTRY,").append("                   E_MAIL,");
			sql.append("                   TEL1,").append("                   TEL2,");
			sql.append("                   FAX,").append("                   EXTENSION )");
			sql.append("           VALUES (?,");
			sql.append("                   ?,").append("                   ?,");
			sql.append("                   ?,").append("                   ?,");
			sql.append("                   ?,").append("                   ?,");
			sql.append("                   ?,").append("                   ?,");
			sql.append("                   ?,").append("                   ?,");
			sql.append("                   ?,").append("                   ?,");
			sql.append("                   ?,").append("                   ?) ");

			// The statement goes into the inherited _stmt field so the finally block can close it
			// on every path, including the validation exceptions thrown while binding.
			_stmt = connection.prepareStatement(sql.toString());

			// TYPE is bound as CHAR and may hold at most one character; a null type is allowed and
			// stored as SQL NULL.
			if (type == null) {
				_stmt.setNull(1, Types.CHAR);
			} else {
				if (type.length() > 1) {
					throw new DAException("INVALID_LENGTH","type");
				}

				_stmt.setObject(1, type, Types.CHAR);
			}

			// The key columns are required. A null name fails with COLUMN_NOT_NULLABLE before the
			// statement runs, and a name over 40 characters (or a first name over 30) fails with
			// INVALID_LENGTH.
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(2, dataId.getName(), Types.VARCHAR);

			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			_stmt.setObject(3, dataId.getFirstName(), Types.VARCHAR);

			// Each optional column follows one rule: a null binds SQL NULL, and otherwise the
			// length is checked before binding, so a 61-character company is rejected while 60
			// passes. The limits are 60 for function and company, 70 for street address and
			// e-mail, 10 for zip code, 30 for city, state and country, 20 for both phones and fax,
			// and 6 for extension.
			if (this.function == null) {
				_stmt.setNull(4, Types.VARCHAR);
			} else {
				if (this.function.length() > 60) {
					throw new DAException("INVALID_LENGTH","fonction");
				}

				_stmt.setObject(4, this.function, Types.VARCHAR);
			}

			if (this.company == null) {
				_stmt.setNull(5, Types.VARCHAR);
			} else {
				if (this.company.length() > 60) {
					throw new DAException("INVALID_LENGTH","company");
				}

				_stmt.setObject(5, this.company, Types.VARCHAR);
			}

			if (this.streetAddress == null) {
				_stmt.setNull(6, Types.VARCHAR);
			} else {
				if (this.streetAddress.length() > 70) {
					throw new DAException("INVALID_LENGTH","streetaddress");
				}

				_stmt.setObject(6, this.streetAddress, Types.VARCHAR);
			}

			if (this.zipCode == null) {
				_stmt.setNull(7, Types.VARCHAR);
			} else {
				if (this.zipCode.length() > 10) {
					throw new DAException("INVALID_LENGTH","zipcode");
				}

				_stmt.setObject(7, this.zipCode, Types.VARCHAR);
			}

			if (this.city == null) {
				_stmt.setNull(8, Types.VARCHAR);
			} else {
				if (this.city.length() > 30) {
					throw new DAException("INVALID_LENGTH","city");
				}

				_stmt.setObject(8, this.city, Types.VARCHAR);
			}

			if (this.adState == null) {
				_stmt.setNull(9, Types.VARCHAR);
			} else {
				if (this.adState.length() > 30) {
					throw new DAException("INVALID_LENGTH","adstate");
				}

				_stmt.setObject(9, this.adState, Types.VARCHAR);
			}

			if (this.country == null) {
				_stmt.setNull(10, Types.VARCHAR);
			} else {
				if (this.country.length() > 30) {
					throw new DAException("INVALID_LENGTH","country");
				}

				_stmt.setObject(10, this.country, Types.VARCHAR);
			}

			if (this.email == null) {
				_stmt.setNull(11, Types.VARCHAR);
			} else {
				if (this.email.length() > 70) {
					throw new DAException("INVALID_LENGTH","e_mail");
				}

				_stmt.setObject(11, this.email, Types.VARCHAR);
			}

			if (this.tel1 == null) {
				_stmt.setNull(12, Types.VARCHAR);
			} else {
				if (this.tel1.length() > 20) {
					throw new DAException("INVALID_LENGTH","tel1");
				}

				_stmt.setObject(12, this.tel1, Types.VARCHAR);
			}

			if (this.tel2 == null) {
				_stmt.setNull(13, Types.VARCHAR);
			} else {
				if (this.tel2.length() > 20) {
					throw new DAException("INVALID_LENGTH","tel2");
				}

				_stmt.setObject(13, this.tel2, Types.VARCHAR);
			}

			if (this.fax == null) {
				_stmt.setNull(14, Types.VARCHAR);
			} else {
				if (this.fax.length() > 20) {
					throw new DAException("INVALID_LENGTH","fax");
				}

				_stmt.setObject(14, this.fax, Types.VARCHAR);
			}

			if (this.extension == null) {
				_stmt.setNull(15, Types.VARCHAR);
			} else {
				if (this.extension.length() > 6) {
					throw new DAException("INVALID_LENGTH","extension");
				}

				_stmt.setObject(15, this.extension, Types.VARCHAR);
			}

			// executeUpdate returns the row count. A single-row INSERT should report 1, so 0 or
			// more than 1 becomes a DAException, and setModified and the completion event are
			// skipped.
			int count = _stmt.executeUpdate();

			if (count == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			_stmt.close();
		} catch (SQLException sqle) {
			// Any JDBC failure, from prepareStatement, a bind or executeUpdate, is rewrapped with
			// the method name, so callers only ever see DAException.
			throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
		} finally {
			try {
				// Closing here covers the paths where validation threw before the explicit close;
				// under JDBC a second close of an already closed statement has no effect.
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException sqle) {
				throw new DAException("ERROR_IN_METHOD", "add() ", sqle);
			}
			// Clearing _stmt and the busy state in finally leaves the object ready for its next
			// operation after a success or a failure alike.
			_stmt = null;
			_setBusy(false);
		}

		// Reached only when no exception escaped, so the stored row now matches the object. Every
		// column and key flag is cleared before listeners hear of completion.
		setModified(false);
		_poSupport.fireUpdateComplete("add()", null);
	}

	/** @see com.ibm.ivj.eab.dab.PersistentObject#clone() */
	public final Object clone() {
		// The key is cloned rather than shared, so renaming the copy leaves this object's key
		// untouched. The private constructor also gives the copy its own adapter bound to the
		// cloned key.
		PersonDataId newDataId = (PersonDataId)dataId.clone();
		PersonRecord copy = new PersonRecord(newDataId, getObjectsDatastore());
		// Column strings are copied by reference, which is enough because Java strings are
		// immutable. modifiedFlags is not copied, so the copy's column flags start all false even
		// if this object has pending edits.
		copy.type = type;
		copy.function = function;
		copy.company = company;
		copy.streetAddress = streetAddress;
		copy.zipCode = zipCode;
		copy.city = city;
		copy.adState = adState;
		copy.country = country;
		copy.email = email;
		copy.tel1 = tel1;
		copy.tel2 = tel2;
		copy.fax = fax;
		copy.extension = extension;

		return copy;
	}

	/**
	 * Deletes the row whose NAME and FIRSTNAME match the current key. The other thirteen columns
	 * play no part and keep their values in memory afterwards.
	 */
	public final void delete() {
		// Same dispatch rule as add(): queued as "delete()" when the object is asynchronous and
		// the caller is off the background thread.
		if (!(_onBackground() || !isAsynchronous())) {
			_putOnBackgroundThread("delete()", new Object[] {});
			return;
		}

		try {
			DatastoreJDBC datastore = getCurrentDatastore();

			if (datastore == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			Connection connection = datastore.getConnection();
			StringBuffer sql = new StringBuffer("DELETE FROM ");
			// Only the key identifies the row, so parameter 1 is the name and parameter 2 the
			// first name.
			sql.append(tablePrefix).append("TPERSON WHERE ").append("             NAME = ? AND ");
			sql.append("             FIRSTNAME = ? ");
			_stmt = connection.prepareStatement(sql.toString());

			// The key checks match add(), so a key that could never have been inserted is rejected
			// before the statement runs.
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);

			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);

			// 0 rows means no row has this key, and more than 1 means the key is not unique in the
			// table. Either case raises a DAException and skips the completion event.
			int count = _stmt.executeUpdate();

			if (count == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			_stmt.close();
		} catch (SQLException sqle) {
			throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException sqle) {
				throw new DAException("ERROR_IN_METHOD", "delete() ", sqle);
			}
			_stmt = null;
			_setBusy(false);
		}

		// After a successful delete the object is marked unmodified, and the event goes through
		// fireUpdateComplete under the name "delete()".
		setModified(false);
		_poSupport.fireUpdateComplete("delete()", null);
	}

	/** @see com.ibm.ivj.eab.dab.PersistentObject#equals(java.lang.Object) */
	public final boolean equals(Object other) {
		// Uses instanceof, so null and objects of other classes compare unequal; because the class
		// is final, no subclass instance can be compared here.
		if (!(other instanceof PersonRecord)) {
			return false;
		}	

		PersonRecord that = (PersonRecord)other;

		// The key is compared first through PersonDataId.equals. Flags, datastore and busy state
		// play no part in equality.
		if (!this.dataId.equals(that.dataId)) {
			return false;
		}	

		// Every column uses the same null-aware test. Identical references, including both null,
		// pass; exactly one null fails; otherwise String.equals decides. So type null against "A"
		// is unequal, while "A" against a separately built "A" is equal.
		if (this.type != that.type) {
			if (this.type == null || that.type == null) {
				return false;
			} if (!this.type.equals(that.type)) {
				return false;
			}	
		}	

		if (this.function != that.function) {
			if (this.function == null || that.function == null) {
				return false;
			} if (!this.function.equals(that.function)) {
				return false;
			}	
		}	

		if (this.company != that.company) {
			if (this.company == null || that.company == null) {
				return false;
			} if (!this.company.equals(that.company)) {
				return false;
			}	
		}	

		if (this.streetAddress != that.streetAddress) {
			if (this.streetAddress == null || that.streetAddress == null) {
				return false;
			} if (!this.streetAddress.equals(that.streetAddress)) {
				return false;
			}	
		}	

		if (this.zipCode != that.zipCode) {
			if (this.zipCode == null || that.zipCode == null) {
				return false;
			} if (!this.zipCode.equals(that.zipCode)) {
				return false;
			}	
		}	

		if (this.city != that.city) {
			if (this.city == null || that.city == null) {
				return false;
			} if (!this.city.equals(that.city)) {
				return false;
			}	
		}	

		if (this.adState != that.adState) {
			if (this.adState == null || that.adState == null) {
				return false;
			} if (!this.adState.equals(that.adState)) {
				return false;
			}	
		}	

		if (this.country != that.country) {
			if (this.country == null || that.country == null) {
				return false;
			} if (!this.country.equals(that.country)) {
				return false;
			}	
		}	

		if (this.email != that.email) {
			if (this.email == null || that.email == null) {
				return false;
			} if (!this.email.equals(that.email)) {
				return false;
			}	
		}	

		if (this.tel1 != that.tel1) {
			if (this.tel1 == null || that.tel1 == null) {
				return false;
			} if (!this.tel1.equals(that.tel1)) {
				return false;
			}	
		}	

		if (this.tel2 != that.tel2) {
			if (this.tel2 == null || that.tel2 == null) {
				return false;
			} if (!this.tel2.equals(that.tel2)) {
				return false;
			}	
		}	

		if (this.fax != that.fax) {
			if (this.fax == null || that.fax == null) {
				return false;
			} if (!this.fax.equals(that.fax)) {
				return false;
			}	
		}	

		if (this.extension != that.extension) {
			if (this.extension == null || that.extension == null) {
				return false;
			} if (!this.extension.equals(that.extension)) {
				return false;
			}	
		}	

		// Reached only when the key and all thirteen columns match.
		return true;
	}

	/** Getter for property adState.
	 * @return Value of property adState.
	 */
	public final java.lang.String getAdState() {
		return adState;
	}

	/** Returns all column values, in table order. */
	public final Object[] getAttributes() {
		// Positions follow the INSERT column order of add(): type at 0, name at 1, first name at
		// 2, then function through extension at 3 to 14. Null columns stay null in the array.
		Object[] attributes = new Object[15];

		attributes[0] = type;
		attributes[1] = dataId.getName();
		attributes[2] = dataId.getFirstName();
		attributes[3] = function;
		attributes[4] = company;
		attributes[5] = streetAddress;
		attributes[6] = zipCode;
		attributes[7] = city;
		attributes[8] = adState;
		attributes[9] = country;
		attributes[10] = email;
		attributes[11] = tel1;
		attributes[12] = tel2;
		attributes[13] = fax;
		attributes[14] = extension;

		return attributes;
	}

	/** Returns all column values as strings, in table order. */
	public final String[] getAttributeStrings() {
		// Holds the same positions and values as getAttributes. Every column is already a String,
		// so nothing is converted and nulls are kept as null rather than turned into text.
		String[] attributeStrings = new String[15];

		attributeStrings[0] = type; 
		attributeStrings[1] = dataId.getName();
		attributeStrings[2] = dataId.getFirstName();
		attributeStrings[3] = function; 
		attributeStrings[4] = company; 
		attributeStrings[5] = streetAddress; 
		attributeStrings[6] = zipCode; 
		attributeStrings[7] = city; 
		attributeStrings[8] = adState; 
		attributeStrings[9] = country; 
		attributeStrings[10] = email; 
		attributeStrings[11] = tel1; 
		attributeStrings[12] = tel2; 
		attributeStrings[13] = fax; 
		attributeStrings[14] = extension; 

		return attributeStrings;
	}

	/** Getter for property city.
	 * @return Value of property city.
	 */
	public final java.lang.String getCity() {
		return city;
	}

	/** Getter for property company.
	 * @return Value of property company.
	 */
	public final java.lang.String getCompany() {
		return company;
	}

	/** Getter for property country.
	 * @return Value of property country.
	 */
	public final java.lang.String getCountry() {
		return country;
	}

	/** Returns the default datastore, else the object's own, else the application's. */
	public final DatastoreJDBC getCurrentDatastore() {
		// The static default wins over everything, so once setDefaultDatastore gets a non-null
		// value no instance uses its own datastore. Setting it back to null restores the fallback
		// to the object's datastore, then the application's.
		if (defaultDatastore != null) {
			return defaultDatastore;
		} else if (getObjectsDatastore() != null) {
			return getObjectsDatastore();
		}

		return DatastoreJDBC.getApplicationDatastore();
	}

	/**
	 * Getter for property dataId.
	 * @return Value of property dataId.
	 */
	public final PersonDataId getDataId() {
		return dataId;
	}

	/**
	 * Getter for property defaultDatastore.
	 * @return Value of property defaultDatastore.
	 */
	public static DatastoreJDBC getDefaultDatastore() {
		return defaultDatastore;
	}

	/** Getter for property email.
	 * @return Value of property email.
	 */
	public final java.lang.String getEmail() {
		return email;
	}

	/** Getter for property extension.
	 * @return Value of property extension.
	 */
	public final java.lang.String getExtension() {
		return extension;
	}

	/** Getter for property fax.
	 * @return Value of property fax.
	 */
	public final java.lang.String getFax() {
		return fax;
	}

	/** Getter for property firstname.
	 * @return Value of property firstname.
	 */
	public final java.lang.String getFirstName() {
		// Name and first name are held only in dataId, so these accessors and setName/setFirstName
		// delegate to it.
		return dataId.getFirstName();
	}

	/** Getter for property function.
	 * @return Value of property function.
	 */
	public final java.lang.String getFunction() {
		return function;
	}

	/** Getter for property name.
	 * @return Value of property name.
	 */
	public final java.lang.String getName() {
		return dataId.getName();
	}

	/** Returns the identifying data. */
	public final PODataId getObjectDataId() {
		// Returns the same object as getDataId, typed as the generic PODataId.
		return dataId;
	}

	/**
	 * Getter for property tablePrefix.
	 * @return Value of property tablePrefix.
	 */
	public static String getTablePrefix() {
		return tablePrefix;
	}

	/** Getter for property streetAddress.
	 * @return Value of property streetAddress.
	 */
	public final java.lang.String getStreetAddress() {
		return streetAddress;
	}

	/** Getter for property tel1.
	 * @return Value of property tel1.
	 */
	public final java.lang.String getTel1() {
		return tel1;
	}

	/** Getter for property tel2.
	 * @return Value of property tel2.
	 */
	public final java.lang.String getTel2() {
		return tel2;
	}

	/** Getter for property type.
	 * @return Value of property type.
	 */
	public final java.lang.String getType() {
		return type;
	}

	/** Getter for property zipCode.
	 * @return Value of property zipCode.
	 */
	public final java.lang.String getZipCode() {
		return zipCode;
	}

	/** Always true: the object is identified by name and first name. */
	public final boolean hasDataId() {
		return true;
	}

	/** @see com.ibm.ivj.eab.dab.PersistentObject#isModified() */
	public final boolean isModified() {
		// A change to name or first name is recorded in dataId rather than in this object's flags,
		// so both must be consulted; update() depends on this to accept a key-only change.
		return (super.isModified() || dataId.isModified());
	}

	/** Always false: the object can be written. */
	public final boolean isReadOnly() {
		return false;
	}

	/**
	 * Reads the thirteen non-key columns of the row matching the current key into this object
	 * through the loaders, so no column flag is set. Afterwards the object is marked unmodified
	 * and fireRetrieveComplete reports "retrieve()".
	 */
	public final void retrieve() {
		// Same dispatch rule as add(), queued under the name "retrieve()".
		if (!(_onBackground() || !isAsynchronous())) {
			_putOnBackgroundThread("retrieve()", new Object[] {});
			return;
		}

		try {
			DatastoreJDBC datastore = getCurrentDatastore();

			if (datastore == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			Connection connection = datastore.getConnection();
			StringBuffer sql = new StringBuffer("");
			// The SELECT list fixes the result positions read below, from TYPE at 1 to EXTENSION
			// at 13. The key columns are not selected because they are the query's input.
			sql.append("SELECT              TYPE,             FONCTION,             COMPANY,");
			sql.append("             STREETADDRESS,             ZIPCODE,             CITY,");
			sql.append("             ADSTATE,             COUNTRY,             E_MAIL,");
			sql.append("             TEL1,             TEL2,             FAX,             EXTENSION");
			sql.append("         FROM ").append(tablePrefix).append("TPERSON WHERE ").append("             NAME = ? AND ");
			sql.append("             FIRSTNAME = ? ");

			_stmt = connection.prepareStatement(sql.toString());

			// Same key checks as add(), applied before the query runs.
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(1, dataId.getName(), Types.VARCHAR);

			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			_stmt.setObject(2, dataId.getFirstName(), Types.VARCHAR);

			// The ResultSet is never closed on its own; under JDBC, closing _stmt in finally also
			// closes its current result set.
			ResultSet rs = _stmt.executeQuery();

			// Only the first returned row is read into the object.
			if (rs.next()) {
				// Each loader is followed by a wasNull check that reloads the column as null when
				// the database value was SQL NULL. Loaders assign without touching modifiedFlags
				// and fire a property change only while _sendingAttributeEvents is set.
				loadType(rs.getString(1));

				if (rs.wasNull()) {
					loadType(null);
				}

				loadFunction(rs.getString(2));

				if (rs.wasNull()) {
					loadFunction(null);
				}

				loadCompany(rs.getString(3));

				if (rs.wasNull()) {
					loadCompany(null);
				}

				loadStreetAddress(rs.getString(4));

				if (rs.wasNull()) {
					loadStreetAddress(null);
				}

				loadZipCode(rs.getString(5));

				if (rs.wasNull()) {
					loadZipCode(null);
				}

				loadCity(rs.getString(6));

				if (rs.wasNull()) {
					loadCity(null);
				}

				loadAdState(rs.getString(7));

				if (rs.wasNull()) {
					loadAdState(null);
				}

				loadCountry(rs.getString(8));

				if (rs.wasNull()) {
					loadCountry(null);
				}

				loadEmail(rs.getString(9));

				if (rs.wasNull()) {
					loadEmail(null);
				}

				loadTel1(rs.getString(10));

				if (rs.wasNull()) {
					loadTel1(null);
				}

				loadTel2(rs.getString(11));

				if (rs.wasNull()) {
					loadTel2(null);
				}

				loadFax(rs.getString(12));

				if (rs.wasNull()) {
					loadFax(null);
				}

				loadExtension(rs.getString(13));

				if (rs.wasNull()) {
					loadExtension(null);
				}

			} else {
				// With no matching row, METHOD_NO_RESULTS is raised before any loader runs, so the
				// fields and the modified state stay as they were.
				_stmt.close();
				throw new DAException("METHOD_NO_RESULTS");
			}

			_stmt.close();
		} catch (SQLException sqle) {
			throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException sqle) {
				throw new DAException("ERROR_IN_METHOD", "retrieve() ", sqle);
			}
			_stmt = null;
			_setBusy(false);
		}

		// The values now mirror the database, so all flags are cleared. Any unsaved edits were
		// already overwritten by the loaders.
		setModified(false);
		_poSupport.fireRetrieveComplete("retrieve()", null);
	}

	/** Setter for property adState.
	 * @param adState New value of property adState.
	 */
	public final void setAdState(java.lang.String adState) {
		// Flag 6 marks ADSTATE for the next update(). The flag is set even when the new value
		// equals the old one, so that column is still written.
		String oldAdState = this.adState;
		modifiedFlags[6] = true;
		this.adState = adState;
		setModified(true);
		_changes.firePropertyChange("adstate", oldAdState, this.adState);
		return;
	}

	/** Marks every column as modified. */
	private void markAllModified() {
		// Sets all thirteen column flags, so the next generated UPDATE writes every non-key
		// column. Both update methods call this when the key itself has changed.
		for (int i = 0; i < modifiedFlags.length; i++) {
			modifiedFlags[i] = true;
		}
	}

	/** Setter for property city.
	 * @param city New value of property city.
	 */
	public final void setCity(java.lang.String city) {
		String oldCity = this.city;
		// Flag 5 is city. For example, setCity("Paris") on an object already holding "Paris" still
		// marks flag 5 and the object as modified, so update() writes CITY.
		modifiedFlags[5] = true;
		this.city = city;
		setModified(true);
		_changes.firePropertyChange("city", oldCity, this.city);
		return;
	}

	/** Setter for property company.
	 * @param company New value of property company.
	 */
	public final void setCompany(java.lang.String company) {
		String oldCompany = this.company;
		// Flag 2 is COMPANY, the third entry of the generator's column list.
		modifiedFlags[2] = true;
		this.company = company;
		setModified(true);
		_changes.firePropertyChange("company", oldCompany, this.company);
		return;
	}

	/** Setter for property country.
	 * @param country New value of property country.
	 */
	public final void setCountry(java.lang.String country) {
		String oldCountry = this.country;
		// Flag 7 is COUNTRY.
		modifiedFlags[7] = true;
		this.country = country;
		setModified(true);
		_changes.firePropertyChange("country", oldCountry, this.country);
		return;
	}

	/** Setter for property dataId.
	 * @param newDataId New value of property dataId.
	 */
	private void setDataId(PersonDataId newDataId) {
		// A null key is refused with CANT_SET_DATAID_NULL before any state changes, because every
		// SQL method and the adapter dereference dataId.
		if (newDataId == null) {
			throw new DAException("CANT_SET_DATAID_NULL");
		}

		PersonDataId oldDataId = this.dataId;
		this.dataId = newDataId;
		// The adapter is repointed to the new key object, so changes made through that key keep
		// reaching this object.
		dataIdAdapter.setSource(this.dataId);
		setModified(true);
		// All key flags on the new PersonDataId are forced true, so isModified reports a change
		// through dataId and the next update() calls markAllModified.
		for (int i = 0; i < this.dataId.modifiedFlags.length; i++) {
			this.dataId.modifiedFlags[i] = true;
		}	

		// Three events go out: one for the whole key, then one each for name and first name, each
		// comparing the old key's value with the new one.
		firePropertyChange("dataId", oldDataId, newDataId);
		firePropertyChange("name", oldDataId.getName(), newDataId.getName());
		firePropertyChange("firstname", oldDataId.getFirstName(), newDataId.getFirstName());
	}

	/**
	 * Setter for property defaultDatastore.
	 * @param datastore
	 * New value of property defaultDatastore.
	 */
	public static void setDefaultDatastore(DatastoreJDBC datastore) {
		// Static, so the change applies to every instance from its next SQL call on.
		defaultDatastore = datastore;
	}

	/** Setter for property email.
	 * @param email New value of property email.
	 */
	public final void setEmail(java.lang.String email) {
		String oldEmail = this.email;
		// Flag 8 is the E_MAIL column; the event is named "e_mail" after the column rather than
		// the property.
		modifiedFlags[8] = true;
		this.email = email;
		setModified(true);
		_changes.firePropertyChange("e_mail", oldEmail, this.email);
		return;
	}

	/** Setter for property extension.
	 * @param extension New value of property extension.
	 */
	public final void setExtension(java.lang.String extension) {
		String oldExtension = this.extension;
		// Flag 12, the last slot, is EXTENSION.
		modifiedFlags[12] = true;
		this.extension = extension;
		setModified(true);
		_changes.firePropertyChange("extension", oldExtension, this.extension);
		return;
	}

	/** Setter for property fax.
	 * @param fax New value of property fax.
	 */
	public final void setFax(java.lang.String fax) {
		String oldFax = this.fax;
		// Flag 11 is FAX.
		modifiedFlags[11] = true;
		this.fax = fax;
		setModified(true);
		_changes.firePropertyChange("fax", oldFax, this.fax);
		return;
	}

	/** Setter for property firstname.
	 * @param firstname New value of property firstname.
	 */
	public final void setFirstName(java.lang.String firstname) {
		// No column flag is set here; the change shows only through dataId.isModified(), which
		// isModified() consults.
		dataId.setFirstName(firstname);
	}

	/** Setter for property function.
	 * @param function New value of property function.
	 */
	public final void setFunction(java.lang.String function) {
		String oldFunction = this.function;
		// Flag 1 maps to column FONCTION, hence the event name "fonction".
		modifiedFlags[1] = true;
		this.function = function;
		setModified(true);
		_changes.firePropertyChange("fonction", oldFunction, this.function);
		return;
	}

	/** @see com.ibm.ivj.eab.dab.PersistentObject#setModified(boolean) */
	public final void setModified(boolean modified) {
		// Only clearing cascades. Passing false resets the key's state and all thirteen flags,
		// while true leaves the flags alone, so each setter can mark just its own column before
		// calling this.
		if (modified == false) {
			dataId.setModified(false);
			for (int i = 0; i < modifiedFlags.length; i++) {
				modifiedFlags[i] = false;
			}
		}

		// The superclass state is updated in both cases, and isModified combines it with
		// dataId.isModified().
		super.setModified(modified);
	}

	/** Setter for property name.
	 * @param name New value of property name.
	 */
	public final void setName(java.lang.String name) {
		dataId.setName(name);
	}

	/** Replaces the identifying data. */
	public final void setObjectDataId(PODataId id) {
		// The cast throws ClassCastException for any PODataId that is not a PersonDataId. A null
		// passes the cast and is then rejected by setDataId.
		setDataId((PersonDataId)id);
	}

	/**
	 * Setter for property tablePrefix.
	 * The prefix is prepended to the SQL table names at runtime.
	 *
	 * @param tablePrefix New value of property tablePrefix.
	 */
	public static void setTablePrefix(String tablePrefix) {
		// Normalizes the prefix so it can be joined directly to TPERSON. A null becomes empty, an
		// empty or dot-terminated value is kept, and anything else gets a dot, so "APP" becomes
		// "APP." and the SQL names "APP.TPERSON".
		if (tablePrefix == null) {
			PersonRecord.tablePrefix = "";
		} else if (tablePrefix.equals("") || tablePrefix.endsWith(".")) {
			PersonRecord.tablePrefix = tablePrefix;
		} else {
			PersonRecord.tablePrefix = tablePrefix + ".";
		}
	}

	/** Setter for property streetAddress.
	 * @param streetAddress New value of property streetAddress.
	 */
	public final void setStreetAddress(java.lang.String streetAddress) {
		String oldStreetAddress = this.streetAddress;
		// Flag 3 is STREETADDRESS.
		modifiedFlags[3] = true;
		this.streetAddress = streetAddress;
		setModified(true);
		_changes.firePropertyChange("streetaddress", oldStreetAddress, this.streetAddress);
		return;
	}

	/** Setter for property tel1.
	 * @param tel1 New value of property tel1.
	 */
	public final void setTel1(java.lang.String tel1) {
		String oldTel1 = this.tel1;
		// Flag 9 is TEL1.
		modifiedFlags[9] = true;
		this.tel1 = tel1;
		setModified(true);
		_changes.firePropertyChange("tel1", oldTel1, this.tel1);
		return;
	}

	/** Setter for property tel2.
	 * @param tel2 New value of property tel2.
	 */
	public final void setTel2(java.lang.String tel2) {
		String oldTel2 = this.tel2;
		// Flag 10 is TEL2.
		modifiedFlags[10] = true;
		this.tel2 = tel2;
		setModified(true);
		_changes.firePropertyChange("tel2", oldTel2, this.tel2);
		return;
	}

	/** Setter for property type.
	 * @param type New value of property type.
	 */
	public final void setType(java.lang.String type) {
		String oldType = this.type;
		// Flag 0 is TYPE, the single-character CHAR column.
		modifiedFlags[0] = true;
		this.type = type;
		setModified(true);
		_changes.firePropertyChange("type", oldType, this.type);
		return;
	}

	/** Setter for property zipCode.
	 * @param zipCode New value of property zipCode.
	 */
	public final void setZipCode(java.lang.String zipCode) {
		String oldZipCode = this.zipCode;
		// Flag 4 is ZIPCODE.
		modifiedFlags[4] = true;
		this.zipCode = zipCode;
		setModified(true);
		_changes.firePropertyChange("zipcode", oldZipCode, this.zipCode);
		return;
	}

	/** @see com.ibm.ivj.eab.dab.PersistentObject#toString() */
	public final String toString() {
		// The no-argument form joins the values with "." as separator.
		return toString(".");
	}

	/** Joins all column values with the given separator. */
	public final String toString(String separator) {
		// Columns appear in getAttributes order, with the separator between them and none after
		// the last, and a null column prints as the text "null". With separator "," and only name
		// "Doe" and first name "Ann" set, the result begins "null,Doe,Ann,null" and holds fifteen
		// values.
		StringBuilder sb = new StringBuilder();

		sb.append(type).append(separator);
		sb.append(dataId.getName()).append(separator);
		sb.append(dataId.getFirstName()).append(separator);
		sb.append(function).append(separator);
		sb.append(company).append(separator);
		sb.append(streetAddress).append(separator);
		sb.append(zipCode).append(separator);
		sb.append(city).append(separator);
		sb.append(adState).append(separator);
		sb.append(country).append(separator);
		sb.append(email).append(separator);
		sb.append(tel1).append(separator);
		sb.append(tel2).append(separator);
		sb.append(fax).append(separator);
		sb.append(extension);

		return sb.toString();
	}

	/**
	 * Rewrites all thirteen non-key columns of the row with the current key, ignoring
	 * modifiedFlags and using a fixed UPDATE. It is private and called only from _executeAction.
	 */
	private void updateAll() {
		if (!(_onBackground() || !isAsynchronous())) {
			_putOnBackgroundThread("updateAll()", new Object[] {});
			return;
		}

		try {
			DatastoreJDBC datastore = getCurrentDatastore();

			if (datastore == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			Connection connection = datastore.getConnection();
			StringBuffer sql = new StringBuffer("");
			// Parameters 1 to 13 are the SET columns in flag order, and 14 and 15 are the WHERE
			// key. Unlike add(), the key is bound last here.
			sql.append("UPDATE ").append(tablePrefix).append("TPERSON SET ").append("                   TYPE = ?, ");
			sql.append("                   FONCTION = ?, ").append("                   COMPANY = ?, ");
			sql.append("                   STREETADDRESS = ?, ").append("                   ZIPCODE = ?, ");
			sql.append("                   CITY = ?, ").append("                   ADSTATE = ?, ");
			sql.append("                   COUNTRY = ?, ").append("                   E_MAIL = ?, ");
			sql.append("                   TEL1 = ?, ").append("                   TEL2 = ?, ");
			sql.append("                   FAX = ?, ").append("                   EXTENSION = ?");
			sql.append("         WHERE ").append("             NAME = ? AND ");
			sql.append("             FIRSTNAME = ? ");

			_stmt = connection.prepareStatement(sql.toString());

			// A null field is written as SQL NULL, so an unset field clears the stored value
			// rather than leaving it untouched.
			if (this.type == null) {
				_stmt.setNull(1, Types.CHAR);
			} else {
				if (this.type.length() > 1) {
					throw new DAException("INVALID_LENGTH","type");
				}

				_stmt.setObject(1, this.type, Types.CHAR);
			}

			if (this.function == null) {
				_stmt.setNull(2, Types.VARCHAR);
			} else {
				if (this.function.length() > 60) {
					throw new DAException("INVALID_LENGTH","fonction");
				}

				_stmt.setObject(2, this.function, Types.VARCHAR);
			}

			if (this.company == null) {
				_stmt.setNull(3, Types.VARCHAR);
			} else {
				if (this.company.length() > 60) {
					throw new DAException("INVALID_LENGTH","company");
				}

				_stmt.setObject(3, this.company, Types.VARCHAR);
			}

			if (this.streetAddress == null) {
				_stmt.setNull(4, Types.VARCHAR);
			} else {
				if (this.streetAddress.length() > 70) {
					throw new DAException("INVALID_LENGTH","streetaddress");
				}

				_stmt.setObject(4, this.streetAddress, Types.VARCHAR);
			}

			if (this.zipCode == null) {
				_stmt.setNull(5, Types.VARCHAR);
			} else {
				if (this.zipCode.length() > 10) {
					throw new DAException("INVALID_LENGTH","zipcode");
				}

				_stmt.setObject(5, this.zipCode, Types.VARCHAR);
			}

			if (this.city == null) {
				_stmt.setNull(6, Types.VARCHAR);
			} else {
				if (this.city.length() > 30) {
					throw new DAException("INVALID_LENGTH","city");
				}

				_stmt.setObject(6, this.city, Types.VARCHAR);
			}

			if (this.adState == null) {
				_stmt.setNull(7, Types.VARCHAR);
			} else {
				if (this.adState.length() > 30) {
					throw new DAException("INVALID_LENGTH","adstate");
				}

				_stmt.setObject(7, this.adState, Types.VARCHAR);
			}

			if (this.country == null) {
				_stmt.setNull(8, Types.VARCHAR);
			} else {
				if (this.country.length() > 30) {
					throw new DAException("INVALID_LENGTH","country");
				}

				_stmt.setObject(8, this.country, Types.VARCHAR);
			}

			if (this.email == null) {
				_stmt.setNull(9, Types.VARCHAR);
			} else {
				if (this.email.length() > 70) {
					throw new DAException("INVALID_LENGTH","e_mail");
				}

				_stmt.setObject(9, this.email, Types.VARCHAR);
			}

			if (this.tel1 == null) {
				_stmt.setNull(10, Types.VARCHAR);
			} else {
				if (this.tel1.length() > 20) {
					throw new DAException("INVALID_LENGTH","tel1");
				}

				_stmt.setObject(10, this.tel1, Types.VARCHAR);
			}

			if (this.tel2 == null) {
				_stmt.setNull(11, Types.VARCHAR);
			} else {
				if (this.tel2.length() > 20) {
					throw new DAException("INVALID_LENGTH","tel2");
				}

				_stmt.setObject(11, this.tel2, Types.VARCHAR);
			}

			if (this.fax == null) {
				_stmt.setNull(12, Types.VARCHAR);
			} else {
				if (this.fax.length() > 20) {
					throw new DAException("INVALID_LENGTH","fax");
				}

				_stmt.setObject(12, this.fax, Types.VARCHAR);
			}

			if (this.extension == null) {
				_stmt.setNull(13, Types.VARCHAR);
			} else {
				if (this.extension.length() > 6) {
					throw new DAException("INVALID_LENGTH","extension");
				}

				_stmt.setObject(13, this.extension, Types.VARCHAR);
			}

			// The key is checked after the columns here, so a too-long column is reported before a
			// missing name.
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(14, dataId.getName(), Types.VARCHAR);

			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			_stmt.setObject(15, dataId.getFirstName(), Types.VARCHAR);

			// A count of zero means no row has the current key; the object then stays modified and
			// no event fires.
			int count = _stmt.executeUpdate();

			if (count == 0) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				_stmt.close();
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			_stmt.close();
		} catch (SQLException sqle) {
			throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException sqle) {
				throw new DAException("ERROR_IN_METHOD", "updateAll() ", sqle);
			}
			_stmt = null;
			_setBusy(false);
		}

		setModified(false);
		_poSupport.fireUpdateComplete("updateAll()", null);
	}

	/** Loaders used by retrieves - these set the property without marking it modified. */
	final void loadAdState(java.lang.String adState) {
		// Loaders assign without setting a flag or calling setModified, so values read from the
		// database are not later written back as edits. Events fire only while
		// _sendingAttributeEvents is set.
		if (_sendingAttributeEvents) {
			String oldAdState = this.adState;
			this.adState = adState;

			_changes.firePropertyChange("adstate", oldAdState, this.adState);
		} else {
			this.adState = adState;
		}
	}

	/**
	 * Forwards unchanged, leaving busy-state handling entirely to the superclass.
	 */
	protected final void _setBusy(boolean bool) {
		super._setBusy(bool);
	}

	/**
	 * Filled by retrieve from SELECT column 6.
	 */
	final void loadCity(java.lang.String city) {
		if (_sendingAttributeEvents) {
			String oldCity = this.city;
			this.city = city;

			_changes.firePropertyChange("city", oldCity, this.city);
		} else {
			this.city = city;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 3.
	 */
	final void loadCompany(java.lang.String company) {
		if (_sendingAttributeEvents) {
			String oldCompany = this.company;
			this.company = company;

			_changes.firePropertyChange("company", oldCompany, this.company);
		} else {
			this.company = company;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 8.
	 */
	final void loadCountry(java.lang.String country) {
		if (_sendingAttributeEvents) {
			String oldCountry = this.country;
			this.country = country;

			_changes.firePropertyChange("country", oldCountry, this.country);
		} else {
			this.country = country;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 9; the event uses the column name "e_mail".
	 */
	final void loadEmail(java.lang.String email) {
		if (_sendingAttributeEvents) {
			String oldEmail = this.email;
			this.email = email;

			_changes.firePropertyChange("e_mail", oldEmail, this.email);
		} else {
			this.email = email;
		}
	}

	/**
	 * Filled by retrieve from the last SELECT column, 13.
	 */
	final void loadExtension(java.lang.String extension) {
		if (_sendingAttributeEvents) {
			String oldExtension = this.extension;
			this.extension = extension;

			_changes.firePropertyChange("extension", oldExtension, this.extension);
		} else {
			this.extension = extension;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 12.
	 */
	final void loadFax(java.lang.String fax) {
		if (_sendingAttributeEvents) {
			String oldFax = this.fax;
			this.fax = fax;

			_changes.firePropertyChange("fax", oldFax, this.fax);
		} else {
			this.fax = fax;
		}
	}

	/**
	 * Delegates to the key's own loader. retrieve never calls it, since the key is the query's
	 * input rather than its output.
	 */
	final void loadFirstName(java.lang.String firstname) {
		dataId.loadFirstName(firstname);
	}

	/**
	 * Filled by retrieve from SELECT column 2; the event uses the column name "fonction".
	 */
	final void loadFunction(java.lang.String function) {
		if (_sendingAttributeEvents) {
			String oldFunction = this.function;
			this.function = function;

			_changes.firePropertyChange("fonction", oldFunction, this.function);
		} else {
			this.function = function;
		}
	}

	/**
	 * Delegates to the key's own loader; like loadFirstName, it is not used by retrieve.
	 */
	final void loadName(java.lang.String name) {
		dataId.loadName(name);
	}

	/**
	 * Filled by retrieve from SELECT column 4.
	 */
	final void loadStreetAddress(java.lang.String streetAddress) {
		if (_sendingAttributeEvents) {
			String oldStreetAddress = this.streetAddress;
			this.streetAddress = streetAddress;

			_changes.firePropertyChange("streetaddress", oldStreetAddress, this.streetAddress);
		} else {
			this.streetAddress = streetAddress;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 10.
	 */
	final void loadTel1(java.lang.String tel1) {
		if (_sendingAttributeEvents) {
			String oldTel1 = this.tel1;
			this.tel1 = tel1;

			_changes.firePropertyChange("tel1", oldTel1, this.tel1);
		} else {
			this.tel1 = tel1;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 11.
	 */
	final void loadTel2(java.lang.String tel2) {
		if (_sendingAttributeEvents) {
			String oldTel2 = this.tel2;
			this.tel2 = tel2;

			_changes.firePropertyChange("tel2", oldTel2, this.tel2);
		} else {
			this.tel2 = tel2;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 1.
	 */
	final void loadType(java.lang.String type) {
		if (_sendingAttributeEvents) {
			String oldType = this.type;
			this.type = type;

			_changes.firePropertyChange("type", oldType, this.type);
		} else {
			this.type = type;
		}
	}

	/**
	 * Filled by retrieve from SELECT column 5.
	 */
	final void loadZipCode(java.lang.String zipCode) {
		if (_sendingAttributeEvents) {
			String oldZipCode = this.zipCode;
			this.zipCode = zipCode;

			_changes.firePropertyChange("zipcode", oldZipCode, this.zipCode);
		} else {
			this.zipCode = zipCode;
		}
	}

	/**
	 * Writes only the flagged columns, or every column when the key changed, to the row found by
	 * the current key. It throws NO_CHANGES_MADE when nothing is modified.
	 */
	public final void update() {
		if (!(_onBackground() || !isAsynchronous())) {
			// Queued with null params, which _executeAction never reads for "update()".
			_putOnBackgroundThread("update()", null);
			return;
		}

		try {
			DatastoreJDBC datastore = getCurrentDatastore();

			if (datastore == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Checked before any statement is prepared, so an unmodified object causes no database
			// work; the exception still passes through finally, which resets the busy state.
			if (!isModified()) {
				throw new DAException("NO_CHANGES_MADE");
			}

			// When the key changed, all thirteen flags are set so the UPDATE writes every column.
			if (this.dataId.isModified()) {
				markAllModified();
			}

			Connection connection = datastore.getConnection();
			// The generated SQL must list exactly the flagged columns in flag order, followed by
			// the NAME and FIRSTNAME conditions. The binding below advances i once per flagged
			// column and then binds the key.
			_stmt = connection.prepareStatement(sqlGenerator.genUpdate(tablePrefix, modifiedFlags));
			// i is the next parameter position. For example, with only city (flag 5) and e-mail
			// (flag 8) set, city binds at 1, e-mail at 2, name at 3 and first name at 4.
			int i = 1;

			if (modifiedFlags[0]) {
				if (this.type == null) {
					_stmt.setNull(i++, Types.CHAR);
				} else {
					if (this.type.length() > 1) {
						throw new DAException("INVALID_LENGTH","type");
					}

					_stmt.setObject(i++, this.type, Types.CHAR);
				}

			}

			if (modifiedFlags[1]) {
				if (this.function == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.function.length() > 60) {
						throw new DAException("INVALID_LENGTH","fonction");
					}

					_stmt.setObject(i++, this.function, Types.VARCHAR);
				}

			}

			if (modifiedFlags[2]) {
				if (this.company == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.company.length() > 60) {
						throw new DAException("INVALID_LENGTH","company");
					}

					_stmt.setObject(i++, this.company, Types.VARCHAR);
				}

			}

			if (modifiedFlags[3]) {
				if (this.streetAddress == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.streetAddress.length() > 70) {
						throw new DAException("INVALID_LENGTH","streetaddress");
					}

					_stmt.setObject(i++, this.streetAddress, Types.VARCHAR);
				}

			}

			if (modifiedFlags[4]) {
				if (this.zipCode == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.zipCode.length() > 10) {
						throw new DAException("INVALID_LENGTH","zipcode");
					}

					_stmt.setObject(i++, this.zipCode, Types.VARCHAR);
				}

			}

			if (modifiedFlags[5]) {
				if (this.city == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.city.length() > 30) {
						throw new DAException("INVALID_LENGTH","city");
					}

					_stmt.setObject(i++, this.city, Types.VARCHAR);
				}

			}

			if (modifiedFlags[6]) {
				if (this.adState == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.adState.length() > 30) {
						throw new DAException("INVALID_LENGTH","adstate");
					}

					_stmt.setObject(i++, this.adState, Types.VARCHAR);
				}

			}

			if (modifiedFlags[7]) {
				if (this.country == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.country.length() > 30) {
						throw new DAException("INVALID_LENGTH","country");
					}

					_stmt.setObject(i++, this.country, Types.VARCHAR);
				}

			}

			if (modifiedFlags[8]) {
				if (this.email == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.email.length() > 70) {
						throw new DAException("INVALID_LENGTH","e_mail");
					}

					_stmt.setObject(i++, this.email, Types.VARCHAR);
				}

			}

			if (modifiedFlags[9]) {
				if (this.tel1 == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.tel1.length() > 20) {
						throw new DAException("INVALID_LENGTH","tel1");
					}

					_stmt.setObject(i++, this.tel1, Types.VARCHAR);
				}

			}

			if (modifiedFlags[10]) {
				if (this.tel2 == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.tel2.length() > 20) {
						throw new DAException("INVALID_LENGTH","tel2");
					}

					_stmt.setObject(i++, this.tel2, Types.VARCHAR);
				}

			}

			if (modifiedFlags[11]) {
				if (this.fax == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.fax.length() > 20) {
						throw new DAException("INVALID_LENGTH","fax");
					}

					_stmt.setObject(i++, this.fax, Types.VARCHAR);
				}

			}

			if (modifiedFlags[12]) {
				if (this.extension == null) {
					_stmt.setNull(i++, Types.VARCHAR);
				} else {
					if (this.extension.length() > 6) {
						throw new DAException("INVALID_LENGTH","extension");
					}

					_stmt.setObject(i++, this.extension, Types.VARCHAR);
				}

			}

			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(i++, dataId.getName(), Types.VARCHAR);

			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			// i is not advanced after this bind because the first name is the last parameter.
			_stmt.setObject(i, dataId.getFirstName(), Types.VARCHAR);

			int count = _stmt.executeUpdate();

			// There is no explicit close before these throws; the finally block closes _stmt on
			// every outcome.
			if (count == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

		} catch (SQLException sqle) {
			throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException sqle) {
				throw new DAException("ERROR_IN_METHOD", "update() ", sqle);
			}

			_stmt = null;
			_setBusy(false);
		}

		// As in the other methods, this is reached only after exactly one row changed.
		setModified(false);
		_poSupport.fireUpdateComplete("update()", null);
	}

	/**
	 * Moves the row to the given key while writing the flagged columns, then adopts that key. The
	 * row is found by the current key in this.dataId, while the parameter supplies the new key
	 * values.
	 */
	private void update(PersonDataId dataId) {
		if (!(_onBackground() || !isAsynchronous())) {
			// The new key travels in params[0], and _executeAction casts it back.
			_putOnBackgroundThread("update(dataId)", new Object[] {dataId});
			return;
		}

		try {
			DatastoreJDBC ds = getCurrentDatastore();

			if (ds == null) {
				throw new DAException("NO_CONNECT_EXIST");
			}

			// Checked after the datastore and before any SQL; setDataId would also refuse null at
			// the end.
			if (dataId == null) {
				throw new DAException("CANT_SET_DATAID_NULL");
			}

			// There is no NO_CHANGES_MADE check here. If no flag is set and the current key is
			// unchanged, only the new key is bound ahead of the WHERE values.
			if (this.dataId.isModified()) {
				markAllModified();
			}

			// The generated statement must take, in order: the new name, the new first name, the
			// flagged columns in flag order, then the current name and first name. With only flag
			// 5 set, that gives new name 1, new first name 2, city 3, current name 4 and current
			// first name 5.
			_stmt = ds.getConnection().prepareStatement(sqlGenerator.genUpdateDataId(tablePrefix, modifiedFlags));
			int idx = 1;

			// The parameter shadows the field here, so these checks apply to the new key; the
			// later this.dataId checks apply to the key that finds the row.
			if (dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(idx++, dataId.getName(), Types.VARCHAR);

			if (dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			_stmt.setObject(idx++, dataId.getFirstName(), Types.VARCHAR);

			if (modifiedFlags[0]) {
				if (this.type == null) {
					_stmt.setNull(idx++, Types.CHAR);
				} else {
					if (this.type.length() > 1) {
						throw new DAException("INVALID_LENGTH","type");
					}

					_stmt.setObject(idx++, this.type, Types.CHAR);
				}

			}

			if (modifiedFlags[1]) {
				if (this.function == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.function.length() > 60) {
						throw new DAException("INVALID_LENGTH","fonction");
					}

					_stmt.setObject(idx++, this.function, Types.VARCHAR);
				}

			}

			if (modifiedFlags[2]) {
				if (this.company == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.company.length() > 60) {
						throw new DAException("INVALID_LENGTH","company");
					}

					_stmt.setObject(idx++, this.company, Types.VARCHAR);
				}

			}

			if (modifiedFlags[3]) {
				if (this.streetAddress == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.streetAddress.length() > 70) {
						throw new DAException("INVALID_LENGTH","streetaddress");
					}

					_stmt.setObject(idx++, this.streetAddress, Types.VARCHAR);
				}

			}

			if (modifiedFlags[4]) {
				if (this.zipCode == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.zipCode.length() > 10) {
						throw new DAException("INVALID_LENGTH","zipcode");
					}

					_stmt.setObject(idx++, this.zipCode, Types.VARCHAR);
				}

			}

			if (modifiedFlags[5]) {
				if (this.city == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.city.length() > 30) {
						throw new DAException("INVALID_LENGTH","city");
					}

					_stmt.setObject(idx++, this.city, Types.VARCHAR);
				}

			}

			if (modifiedFlags[6]) {
				if (this.adState == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.adState.length() > 30) {
						throw new DAException("INVALID_LENGTH","adstate");
					}

					_stmt.setObject(idx++, this.adState, Types.VARCHAR);
				}

			}

			if (modifiedFlags[7]) {
				if (this.country == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.country.length() > 30) {
						throw new DAException("INVALID_LENGTH","country");
					}

					_stmt.setObject(idx++, this.country, Types.VARCHAR);
				}

			}

			if (modifiedFlags[8]) {
				if (this.email == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.email.length() > 70) {
						throw new DAException("INVALID_LENGTH","e_mail");
					}

					_stmt.setObject(idx++, this.email, Types.VARCHAR);
				}

			}

			if (modifiedFlags[9]) {
				if (this.tel1 == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.tel1.length() > 20) {
						throw new DAException("INVALID_LENGTH","tel1");
					}

					_stmt.setObject(idx++, this.tel1, Types.VARCHAR);
				}

			}

			if (modifiedFlags[10]) {
				if (this.tel2 == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.tel2.length() > 20) {
						throw new DAException("INVALID_LENGTH","tel2");
					}

					_stmt.setObject(idx++, this.tel2, Types.VARCHAR);
				}

			}

			if (modifiedFlags[11]) {
				if (this.fax == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.fax.length() > 20) {
						throw new DAException("INVALID_LENGTH","fax");
					}

					_stmt.setObject(idx++, this.fax, Types.VARCHAR);
				}

			}

			if (modifiedFlags[12]) {
				if (this.extension == null) {
					_stmt.setNull(idx++, Types.VARCHAR);
				} else {
					if (this.extension.length() > 6) {
						throw new DAException("INVALID_LENGTH","extension");
					}

					_stmt.setObject(idx++, this.extension, Types.VARCHAR);
				}

			}

			// The current key supplies the WHERE values, so the row is found by the name it had
			// before this call.
			if (this.dataId.getName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","name");
			} else if (this.dataId.getName().length() > 40) {
				throw new DAException("INVALID_LENGTH","name");
			}

			_stmt.setObject(idx++, this.dataId.getName(), Types.VARCHAR);

			if (this.dataId.getFirstName() == null) {
				throw new DAException("COLUMN_NOT_NULLABLE","firstname");
			} else if (this.dataId.getFirstName().length() > 30) {
				throw new DAException("INVALID_LENGTH","firstname");
			}

			_stmt.setObject(idx, this.dataId.getFirstName(), Types.VARCHAR);

			int count = _stmt.executeUpdate();

			if (count == 0) {
				throw new DAException("METHOD_AFFCTD_NOROWS");
			} else if (count > 1) {
				throw new DAException("METHOD_AFFCTD_MULTROWS");
			}

			// The in-memory key is replaced only after exactly one row changed. setDataId marks
			// everything modified and fires the key events, and the setModified(false) after
			// finally then clears those marks.
			setDataId(dataId);

		} catch (SQLException sqle) {
			throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
		} finally {
			try {
				if (_stmt != null) {
					_stmt.close();
				}
			} catch (SQLException sqle) {
				throw new DAException("ERROR_IN_METHOD", "update(dataId) ", sqle);
			}

			_stmt = null;
			_setBusy(false);
		}

		// Clears the marks set by setDataId together with all column flags, so the object ends
		// clean under its new key.
		setModified(false);
		_poSupport.fireUpdateComplete("update(dataId)", null);
	}

}
