/*
 * Holds the three key strings queryname, name and firstname of a user record, with one change flag
 * for each. The public setters set the field's flag, mark the object modified and always fire a
 * property change. The package-level assign methods only replace the value, and fire an event only
 * while attribute events are switched on. Calling setModified(false) clears all three flags.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class UserNameId extends PODataId implements Serializable, Cloneable {

	private String queryname = null;
	private String name = null;
	private String firstname = null;
	/**
	 * Flag positions follow the field order: 0 queryname, 1 name, 2 firstname, set by the matching
	 * setters.
	 */
	boolean[] modifiedFlags = { false, false, false };

	public UserNameId () {
		super();
	}

	/**
	 * Changes the value without touching the change flags or the modified state, so the field is
	 * not treated as changed.
	 */
	final void assignFirstname(java.lang.String newValue) {
		String oldValue;

		if (_sendingAttributeEvents) {
			oldValue = firstname;
			firstname = newValue;
			_changes.firePropertyChange("firstname", oldValue, newValue);
		} else {
			firstname = newValue;
		}
	}
	final void assignName(java.lang.String newValue) {
		String oldValue;

		if (_sendingAttributeEvents) {
			oldValue = name;
			name = newValue;
			_changes.firePropertyChange("name", oldValue, newValue);
		} else {
			name = newValue;
		}
	}
	final void assignQueryname(java.lang.String newValue) {
		String oldValue;

		if (_sendingAttributeEvents) {
			oldValue = queryname;
			queryname = newValue;
			_changes.firePropertyChange("queryname", oldValue, newValue);
		} else {
			queryname = newValue;
		}
	}
	/*
	* <method>
	*	<description>
	*		Returns a new instance holding the same queryname, name and firstname.
	*	</description>
	* </method>
	*/
	public final Object clone() {

		// Only the three values are copied; the new instance starts with all change flags false
		// and its own default modified state.
		UserNameId Obj = new UserNameId();
		Obj.queryname = queryname;
		Obj.name = name;
		Obj.firstname = firstname;

		return Obj;

	}
	public final boolean equals(Object obj) {

		if (!(obj instanceof UserNameId))
			return false;

		UserNameId castedObj = (UserNameId) obj;

		// The reference check treats two nulls or the same String as equal, and a null on only one
		// side as different; equals runs only when both sides are non-null.
		if (queryname != castedObj.queryname) {
			if ((queryname == null) || (castedObj.queryname == null)) {
				return false;
			}
			if (!(queryname.equals(castedObj.queryname))) {
				return false;
			}

		}

		if (name != castedObj.name) {
			if ((name == null) || (castedObj.name == null)) {
				return false;
			}
			if (!(name.equals(castedObj.name))) {
				return false;
			}

		}

		if (firstname != castedObj.firstname) {
			if ((firstname == null) || (castedObj.firstname == null)) {
				return false;
			}
			if (!(firstname.equals(castedObj.firstname))) {
				return false;
			}

		}

		return true;

	}

	public final Object[] getAttributes() {

		Object[] list = new Object[3];
		list[0] = queryname;
		list[1] = name;
		list[2] = firstname;

		return list;

	}

	public final String[] getAttributeStrings() {

		String[] list = new String[3];
		list[0] = queryname;
		list[1] = name;
		list[2] = firstname;

		return list;

	}

	/**
	 * Returns the firstname value.
	 * @return java.lang.String
	 */
	public final String getFirstname() {
		return firstname;
	}

	/**
	 * Returns the name value.
	 * @return java.lang.String
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Returns the queryname value.
	 * @return java.lang.String
	 */
	public final String getQueryname() {
		return queryname;
	}

	/**
	 * Sets the firstname value.
	 * @param firstname The firstname to set
	 */
	public final void setFirstname(String firstname) {

		String old = this.firstname;

		modifiedFlags[2] = true;
		this.firstname = firstname;
		this.setModified(true);

		_changes.firePropertyChange("firstname", old, firstname);

	}

	/**
	 * Sets the modified status; clearing it also resets the per-field change flags.
	 * @param newModified boolean
	 */
	public final void setModified(boolean newModified) {

		// Setting modified to true leaves the flags as they are, so one changed field does not
		// mark the others.
		if (!newModified)

			for (int i = 0; i < modifiedFlags.length; i++)

				modifiedFlags[i] = false;

		super.setModified(newModified);
	}

	/**
	 * Sets the name value.
	 * @param name The name to set
	 */
	public final void setName(String name) {

		String old = this.name;

		modifiedFlags[1] = true;
		this.name = name;
		this.setModified(true);

		_changes.firePropertyChange("name", old, name);

	}

	/**
	 * Sets the queryname value.
	 * @param queryname The queryname to set
	 */
	public final void setQueryname(String queryname) {

		String old = this.queryname;

		modifiedFlags[0] = true;
		this.queryname = queryname;
		this.setModified(true);

		_changes.firePropertyChange("queryname", old, queryname);

	}

	public final String toString() {

		return toString(".");

	}

	/**
	 * Joins the three values with the separator, and a null prints as "null": queryname "Q", name
	 * null and firstname "X" give "Q.null.X" with the default separator.
	 */
	public final String toString(String separator) {
		StringBuilder sb = new StringBuilder();
		sb.append(queryname).append(separator);
		sb.append(name).append(separator);
		sb.append(firstname);
		return new String(sb.toString());
	}

}
