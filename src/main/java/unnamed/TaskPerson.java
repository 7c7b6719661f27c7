/*
 * Holds a three-part PODataId key made of a last name, a first name and the string in picturePath,
 * which is exposed as the task key. The public setters mark their slot in changed, set the
 * modified state and fire "name", "firstname" or "taskkey". The package-level update methods only
 * store the value, firing the event when _sendingAttributeEvents is on. equals, getAttributes and
 * toString all use the order last name, first name, task key.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class TaskPerson extends PODataId implements Serializable, Cloneable {
    private String lastName = null;
    private String firstName = null;
    private String picturePath = null;
    /**
     * Slot 0 is lastName, slot 1 is firstName and slot 2 is picturePath. This matches the order of
     * getAttributes.
     */
    boolean[] changed = { false, false, false };

    /**
     * changed and the modified state are left alone here. The "firstname" event fires only while
     * _sendingAttributeEvents is set.
     */
    final void updateFirstName(String newValue) {
        if (_sendingAttributeEvents) {
            Object oldValue = this.firstName;
            this.firstName = newValue;
            _changes.firePropertyChange("firstname", oldValue, newValue);
        } else {
            this.firstName = newValue;
        }
    }

    /**
     * The rule is the same as in updateFirstName, with the event named "name".
     */
    final void updateLastName(String newValue) {
        if (_sendingAttributeEvents) {
            Object oldValue = this.lastName;
            this.lastName = newValue;
            _changes.firePropertyChange("name", oldValue, newValue);
        } else {
            this.lastName = newValue;
        }
    }

    /**
     * Despite the set prefix, this is an update method that does not mark the object changed.
     * setTaskKey is the setter that does. Both fire "taskkey".
     */
    final void updateTaskKey(String newValue) {
        if (_sendingAttributeEvents) {
            Object oldValue = this.picturePath;
            this.picturePath = newValue;
            _changes.firePropertyChange("taskkey", oldValue, newValue);
        } else {
            this.picturePath = newValue;
        }
    }

    @Override
    public Object clone() {
        // All three values are copied, but the changed flags are not.
        TaskPerson newK = new TaskPerson();
        newK.lastName = lastName;
        newK.firstName = firstName;
        newK.picturePath = picturePath;
        return newK;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TaskPerson)) {
            return false;
        }
        TaskPerson obj1 = (TaskPerson) obj;
        // Each of the three fields is compared the same way: identical references, including two
        // nulls, pass; a single null fails; otherwise String.equals decides.
        if (this.lastName != obj1.lastName) {
            if (this.lastName == null || obj1.lastName == null) {
                return (false);
            } else if (!this.lastName.equals(obj1.lastName)) {
                return (false);
            }
        }
        if (this.firstName != obj1.firstName) {
            if (this.firstName == null || obj1.firstName == null) {
                return (false);
            } else if (!this.firstName.equals(obj1.firstName)) {
                return (false);
            }
        }
        if (this.picturePath != obj1.picturePath) {
            if (this.picturePath == null || obj1.picturePath == null) {
                return (false);
            } else if (!this.picturePath.equals(obj1.picturePath)) {
                return (false);
            }
        }
        return true;
    }

    public Object[] getAttributes() {
        // Values come out in slot order, so index 2 is the task key held in picturePath.
        Object[] vals = new Object[3];
        vals[0] = this.lastName;
        vals[1] = this.firstName;
        vals[2] = this.picturePath;
        return vals;
    }

    public String[] getAttributeStrings() {
        String[] vals = new String[3];
        vals[0] = this.lastName;
        vals[1] = this.firstName;
        vals[2] = this.picturePath;
        return vals;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    /**
     * The task key is stored in picturePath.
     */
    public String getTaskKey() {
        return picturePath;
    }

    public void setFirstName(String firstName) {
        Object oldVal = this.firstName;
        changed[1] = true;
        this.firstName = firstName;
        // Slot 1 is set before setModified(true), which leaves the slots unchanged.
        setModified(true);
        _changes.firePropertyChange("firstname", oldVal, firstName);
    }

    @Override
    public void setModified(boolean b) {
        if (!b) {
            // Only setModified(false) clears all three slots at once.
            for (int i = 0; i < changed.length; i++) {
                changed[i] = false;
            }
        }
        super.setModified(b);
    }

    public void setLastName(String lastName) {
        Object oldVal = this.lastName;
        changed[0] = true;
        this.lastName = lastName;
        setModified(true);
        // The last-name event is named "name", not "lastname".
        _changes.firePropertyChange("name", oldVal, lastName);
    }

    public void setTaskKey(String picturePath) {
        Object oldVal = this.picturePath;
        changed[2] = true;
        this.picturePath = picturePath;
        setModified(true);
        // Slot 2 is marked and "taskkey" is fired with the old and new picturePath values.
        _changes.firePropertyChange("taskkey", oldVal, picturePath);
    }

    @Override
    public String toString() {
        return toString(".");
    }

    public String toString(String tok) {
        StringBuilder b = new StringBuilder();
        // StringBuilder writes a null String as "null". With last name "X", no first name and key
        // "K1", toString() therefore gives "X.null.K1".
        b.append(this.lastName).append(tok);
        b.append(this.firstName).append(tok);
        b.append(this.picturePath);
        return new String(b);
    }
}
