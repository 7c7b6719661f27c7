package unnamed;

public final class NameTaskId extends com.ibm.ivj.eab.dab.PODataId implements java.io.Serializable , java.lang.Cloneable {
	private String name = null;
	private String firstName = null;
	private String taskKey = null;

	/** 
	 * Flags marking which attributes were modified, used by the update methods.
	 */	
	boolean[] modifiedFlags = {false, false, false};
public NameTaskId() {
	super();
}
/**
 * Sets firstName without marking it modified; fires a property change only while
 * attribute events are being sent.
 */
final void _setFirstName(String someData) {
	if (_sendingAttributeEvents) {
		String oldValue = firstName;
		firstName = someData;
		_changes.firePropertyChange("firstname", oldValue, firstName);
	} else {
		firstName = someData;
	}
}
/**
 * Sets name without marking it modified; fires a property change only while
 * attribute events are being sent.
 */
final void _setName(String someData) {
	if (_sendingAttributeEvents) {
		String oldValue = name;
		name = someData;
		_changes.firePropertyChange("name", oldValue, name);
	} else {
		name = someData;
	}
}
/**
 * Sets taskKey without marking it modified; fires a property change only while
 * attribute events are being sent.
 */
final void _setTaskKey(String someData) {
	if (_sendingAttributeEvents) {
		String oldValue = taskKey;
		taskKey = someData;
		_changes.firePropertyChange("taskkey", oldValue, taskKey);
	} else {
		taskKey = someData;
	}
}
/**
 * Clone the data id.
 */
@Override
public java.lang.Object clone() {
	NameTaskId dataId = new NameTaskId();

	dataId.name = name;
	dataId.firstName = firstName;
	dataId.taskKey = taskKey;
	return dataId;
}
/**
 * Answer true if o is an instance of NameTaskId and
 * all of its attributes have equal values.
 */
@Override
public boolean equals(Object o) {
	if (!(o instanceof NameTaskId)) return false;
	NameTaskId dataId = (NameTaskId)o;

	if (this.name != dataId.name) { 
		if (this.name == null || dataId.name == null) return false;
		if (!this.name.equals(dataId.name)) return false;
	} 
	if (this.firstName != dataId.firstName) { 
		if (this.firstName == null || dataId.firstName == null) return false;
		if (!this.firstName.equals(dataId.firstName)) return false;
	} 
	if (this.taskKey != dataId.taskKey) { 
		if (this.taskKey == null || dataId.taskKey == null) return false;
		if (!this.taskKey.equals(dataId.taskKey)) return false;
	} 
	return true;
}
/**
 * Return an array containing the attributes values associated with this NameTaskId.
 */
public Object[] getAttributes() {
	Object[] attributes = new Object[3];
	attributes[0] = this.name;
	attributes[1] = this.firstName;
	attributes[2] = this.taskKey;
	return attributes;
}
/**
 * Return an array containing the attributes values associated with this NameTaskId, converted to
 * Strings.
 */
public String[] getAttributeStrings() {
	String[] stringAttributes = new String[3];
	stringAttributes[0] = this.name;
	stringAttributes[1] = this.firstName;
	stringAttributes[2] = this.taskKey;
	return stringAttributes;
}
/**
 * Answer the String associated with firstName.
 */
public String getFirstName() {
	return firstName;
}
/**
 * Answer the String associated with name.
 */
public String getName() {
	return name;
}
/**
 * Answer the String associated with taskKey.
 */
public String getTaskKey() {
	return taskKey;
}
/**
 * Set the String associated with firstName, this method will also mark it modified.
 */
public void setFirstName(String v) {
	String oldValue = firstName;
	this.modifiedFlags[1] = true;
	this.firstName = v;
	setModified(true);  
	_changes.firePropertyChange("firstname", oldValue, firstName);
}
/**
 * Set the modified flag for this NameTaskId.
 */
@Override
public void setModified(boolean newValue) {
	if (newValue == false) {
		// Reset all modifiedFlags to false.
		for(int i=0; i<this.modifiedFlags.length; i++) {
			this.modifiedFlags[i] = false;
		}
	}

	super.setModified(newValue);
}
/**
 * Set the String associated with name, this method will also mark it modified.
 */
public void setName(String v) {
	String oldValue = name;
	this.modifiedFlags[0] = true;
	this.name = v;
	setModified(true);  
	_changes.firePropertyChange("name", oldValue, name);
}
/**
 * Set the String associated with taskKey, this method will also mark it modified.
 */
public void setTaskKey(String v) {
	String oldValue = taskKey;
	this.modifiedFlags[2] = true;
	this.taskKey = v;
	setModified(true);  
	_changes.firePropertyChange("taskkey", oldValue, taskKey);
}
/**
 * Answer the String representation of this NameTaskId.  This default implementation
 * uses the default delimitMark ".".
 */
@Override
public String toString() {
	return this.toString("."); 
}
/**
 * Answer the String representation of this NameTaskId, with fieldSep between the attributes.
 */
public String toString(String fieldSep) {
	StringBuilder tempStringBuffer = new StringBuilder();
	tempStringBuffer.append(this.name);
	tempStringBuffer.append(fieldSep);
	tempStringBuffer.append(this.firstName);
	tempStringBuffer.append(fieldSep);
	tempStringBuffer.append(this.taskKey);
	return new String(tempStringBuffer.toString());
}
}
