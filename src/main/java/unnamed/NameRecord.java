package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
* Holds a person's query name, name and first name.
*/
public final class NameRecord extends PODataId implements Serializable, Cloneable
{
	/**
	* Column QUERYNAME.
	*/
	private String queryName = null;

	/**
	* Column NAME.
	*/
	private String name = null;

	/**
	* Column FIRSTNAME.
	*/
	private String firstName = null;
	/**
	 * One flag per column in attribute order: 0 queryName, 1 name, 2 firstName; a public setter
	 * sets its flag, and setModified(false) clears them all.
	 */
	boolean changed[];

	public NameRecord() 
	{
		super();
		changed = new boolean[]{false, false, false};
	}
	/**
	 * Internal setters only assign and, if events are on, fire; they set no change flag and leave
	 * the modified state alone.
	 */
	final void setFirstNameInternal(String fName)
	{
		if(_sendingAttributeEvents)
		{
			String oldValue = firstName;
			firstName = fName;
			_changes.firePropertyChange("firstname", oldValue, fName);
		}
		else
			firstName = fName;
	}
	final void setNameInternal(String eName)
	{
		if(_sendingAttributeEvents)
		{
			String oldValue = name;
			name = eName;
			_changes.firePropertyChange("name", oldValue, eName);
		}
		else
			name = eName;
	}
	final void setQueryNameInternal(String qName)
	{
		if(_sendingAttributeEvents)
		{
			String oldValue = queryName;
			queryName = qName;
			_changes.firePropertyChange("queryname", oldValue, qName);
		}
		else
			queryName = qName;
	}
	/**
	 * The copy starts with all change flags clear, whatever this record's flags are.
	 */
	public final Object clone()
	{
		NameRecord clone = new NameRecord();
		clone.queryName = queryName;
		clone.name = name;
		clone.firstName = firstName;
		return clone;
	}
	/**
	 * Fields match when both are null or both are equal strings.
	 */
	public final boolean equals(Object obj)
	{
		if(!(obj instanceof NameRecord))
			return false;
		NameRecord comp = (NameRecord)obj;
		if(queryName != comp.queryName)
			if(queryName == null || comp.queryName == null)
				return false;
			else if(!queryName.equals(comp.queryName))
				return false;
		if(name != comp.name)
			if(name == null || comp.name == null)
				return false;
			else if(!name.equals(comp.name))
				return false;
		if(firstName != comp.firstName)
			if(firstName == null || comp.firstName == null)
				return false;
			else if(!firstName.equals(comp.firstName))
				return false;
		return true;
	}
	/**
	* Get attribute values.
	*/
	public final Object[] getAttributes() 
	{
		// Same order as the change-flag indexes.
		return new Object[]
		{
			queryName, 
			name, 
			firstName
		};
	}
	/**
	* Get attribute values as Strings.
	*/
	public final String[] getAttributeStrings() 
	{
		return new String[]
		{
			queryName, 
			name, 
			firstName
		};
	}
	/**
	* Getter for firstName, returns String.
	*/
	public final String getFirstName() 
	{
		return firstName;
	}
	/**
	* Getter for name, returns String.
	*/
	public final String getName() 
	{
		return name;
	}
	/**
	* Getter for queryName, returns String.
	*/
	public final String getQueryName() 
	{
		return queryName;
	}
	/**
	* Setter for firstName, accepts String.
	*/
	public final void setFirstName(String fName) 
	{
		String oldValue = firstName;
		changed[2] = true;
		firstName = fName;
		setModified(true);
		_changes.firePropertyChange("firstname", oldValue, fName);
	}
	/**
	 * Only false resets the per-column flags; true leaves them as set.
	 */
	public final void setModified(boolean value) 
	{
		if(value == false)
			for(int i = 0; i < changed.length; i++)
				changed[i] = false;
		super.setModified(value);
	}
	/**
	* Setter for name, accepts String.
	*/
	public final void setName(String eName) 
	{
		String oldValue = name;
		changed[1] = true;
		name = eName;
		setModified(true);
		_changes.firePropertyChange("name", oldValue, eName);
	}
	/**
	* Setter for queryName, accepts String.
	*/
	public final void setQueryName(String qName) 
	{
		String oldValue = queryName;
		changed[0] = true;
		queryName = qName;
		setModified(true);
		_changes.firePropertyChange("queryname", oldValue, qName);
	}
	/**
	* Get string representation of object, separated by '.'.
	* @return fields dot-separated.
	*/
	public final String toString() 
	{
		return toString(".");
	}
	/**
	* Get string representation of object, separated by given separator.
	* @return fields separated using given separator.
	*/
	public final String toString(String separator) 
	{
		// Null fields print as "null", so with separator "." a record missing its first name gives
		// "Q.Smith.null".
		return new String(new StringBuilder().append(queryName).append(separator).append(name).append(separator).append(firstName).toString());
	}
}
