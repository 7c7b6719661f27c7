/*
 * Holds name, firstname and taskkey as a PODataId, with modified flags at indexes 0, 1 and 2. Each
 * public setter raises its own flag, marks the id modified and fires a property change. The
 * package-private raw setters change the value without touching any flag and fire an event only
 * while _sendingAttributeEvents is on. setModified(false) clears all three flags.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class TaskDataId extends PODataId implements Serializable, Cloneable {
	
	/**
	 * The field initializer leaves modified null, so the three flags are created here, and the
	 * setters index into this array.
	 */
	public TaskDataId() {
		super();
		name = null;
		firstname = null;
		taskkey = null;
		modified = new boolean[3];

		modified[0] = false;
		modified[1] = false;
		modified[2] = false;
	}

	final void setFirstnameRaw(java.lang.String s) {
		if (_sendingAttributeEvents) {
			String oldValue = this.firstname;
			this.firstname = s;
			_changes.firePropertyChange("firstname", oldValue, s);
		} else
			firstname = s;
	}

	final void setNameRaw(java.lang.String s) {
		if (_sendingAttributeEvents) {
			String oldValue = this.name;
			this.name = s;
			_changes.firePropertyChange("name", oldValue, s);
		} else
			name = s;
	}

	final void setTaskkeyRaw(java.lang.String s) {
		if (_sendingAttributeEvents) {
			String oldValue = this.taskkey;
			this.taskkey = s;
			_changes.firePropertyChange("taskkey", oldValue, s);
		} else
			taskkey = s;
	}

	/**
	 * Copies the three values into a new instance whose flags all start false.
	 */
	public final Object clone() {
		TaskDataId obj = new TaskDataId();

		obj.name = name;
		obj.firstname = firstname;
		obj.taskkey = taskkey;

		return obj;
	}

	/**
	 * Two nulls count as equal, but null against a value does not, for each of the three fields in
	 * turn.
	 */
	public final boolean equals(Object otherObj) {
		if ((otherObj instanceof TaskDataId) == false)
			return false;
		TaskDataId X = (TaskDataId) otherObj;
		if (name != X.name) {
			if (name == null || X.name == null)
				return false;
			if (name.equals(X.name) == false)
				return false;
		}
		if (firstname != X.firstname) {
			if (firstname == null || X.firstname == null)
				return false;
			if (firstname.equals(X.firstname) == false)
				return false;
		}
		if (taskkey != X.taskkey) {
			if (taskkey == null || X.taskkey == null)
				return false;
			if (taskkey.equals(X.taskkey) == false)
				return false;
		}
		return true;
	}

	public final Object[] getAttributes() {
		Object[] result = new Object[3];

		result[0] = name;
		result[1] = firstname;
		result[2] = taskkey;
		return result;
	}

	public final String[] getAttributeStrings() {
		String[] result = new String[3];

		result[0] = name;
		result[1] = firstname;
		result[2] = taskkey;
		return result;
	}

	public final String getFirstname() {
		return firstname;
	}

	public final String getName() {
		return name;
	}

	public final String getTaskkey() {
		return taskkey;
	}

	public final void setFirstname(String newValue) {
		String oldVal = firstname;
		modified[1] = true;
		firstname = newValue;
		setModified(true);
		_changes.firePropertyChange("firstname", oldVal, newValue);
	}

	/**
	 * The parameter has the same name as the flags field, so the array can only be reached as
	 * this.modified.
	 */
	final public void setModified(boolean modified) {
		if (modified == false) {
			for (int i=0; i < this.modified.length; i++)
				this.modified[i] = false;
		}
		super.setModified(modified);
	}

	public final void setName(String newValue) {
		String oldVal = name;
		modified[0] = true;
		name = newValue;
		setModified(true);
		_changes.firePropertyChange("name", oldVal, newValue);
	}

	public final void setTaskkey(String newValue) {
		String oldVal = taskkey;
		modified[2] = true;
		taskkey = newValue;
		setModified(true);
		_changes.firePropertyChange("taskkey", oldVal, newValue);
	}

	public final String toString() {
		return toString(".");
	}

	public final String toString(String delimiter) {
		return new String(new StringBuilder().append(name).append(delimiter).append(firstname).append(delimiter)
				.append(taskkey).toString());
	}
	private java.lang.String name = null;
	private java.lang.String firstname = null;
	private java.lang.String taskkey = null;
	boolean modified[] = null;
}
