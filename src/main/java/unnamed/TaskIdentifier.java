/*
 * Key object holding three string attributes: name, firstname and taskkey. The set methods only
 * assign, and fire a property change when _sendingAttributeEvents is on. The update methods always
 * fire, and they also set that attribute's modified flag and mark the whole object modified.
 * setModified(false) clears every flag. Equality, getAttributes, getAttributeStrings and toString
 * all use the same order: name, firstname, taskkey.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class TaskIdentifier extends PODataId implements Serializable, Cloneable
{
    private String name = null;
    private String firstname = null;
    private String taskkey = null;
    /**
     * Flag index follows attribute order: 0 name, 1 firstname, 2 taskkey.
     */
    boolean[] modifiedFlags = { false, false, false };

    final void setFirstname(String newFirstname)
    {
        // Unlike the update methods, this leaves the modified flags and the modified state
        // unchanged.
        if(this._sendingAttributeEvents)
        {
            String oldValue;
            oldValue = this.firstname;
            this.firstname = newFirstname;
            this._changes.firePropertyChange("firstname", oldValue, newFirstname);
        }
        else
        {
            this.firstname = newFirstname;
        }        
    }

    final void setName(String newName)
    {
        if(this._sendingAttributeEvents)
        {
            String oldValue;
            oldValue = this.name;
            this.name = newName;
            this._changes.firePropertyChange("name", oldValue, newName);
        }
        else
        {
            this.name = newName;
        }        
    }

    final void setTaskkey(String newTaskkey)
    {
        if(this._sendingAttributeEvents)
        {
            String oldValue;
            oldValue = this.taskkey;
            this.taskkey = newTaskkey;
            this._changes.firePropertyChange("taskkey", oldValue, newTaskkey);
        }
        else
        {
            this.taskkey = newTaskkey;
        }        
    }

    @Override
    public final Object clone()
    {
        TaskIdentifier copy;
        (copy = new TaskIdentifier()).name = this.name;
        copy.firstname = this.firstname;
        copy.taskkey = this.taskkey;
        return copy;
    }

    @Override
    public final boolean equals(final Object other)
    {
        if (!(other instanceof TaskIdentifier)) {
            return false;
        }
        final TaskIdentifier that = (TaskIdentifier)other;
        // Identical references, including both null, pass; exactly one null fails; otherwise
        // equals decides. The same rule applies to each of the three fields.
        if (this.name != that.name) {
            if (this.name == null || that.name == null) {
                return false;
            }
            if (!this.name.equals(that.name)) {
                return false;
            }
        }
        if (this.firstname != that.firstname) {
            if (this.firstname == null || that.firstname == null) {
                return false;
            }
            if (!this.firstname.equals(that.firstname)) {
                return false;
            }
        }
        if (this.taskkey != that.taskkey) {
            if (this.taskkey == null || that.taskkey == null) {
                return false;
            }
            if (!this.taskkey.equals(that.taskkey)) {
                return false;
            }
        }
        return true;
    }

    public final Object[] getAttributes()
    {
        // Index 0 is name, 1 is firstname and 2 is taskkey, matching the flag order.
        final Object[] returnValue = new Object[3];
        final TaskIdentifier self = this;
        returnValue[0] = this.name;
        final TaskIdentifier self2 = this;
        returnValue[1] = this.firstname;
        final TaskIdentifier self3 = this;
        returnValue[2] = this.taskkey;
        return returnValue;
    }

    public final String[] getAttributeStrings()
    {
        final String[] returnValue = new String[3];
        final TaskIdentifier self = this;
        returnValue[0] = this.name;
        final TaskIdentifier self2 = this;
        returnValue[1] = this.firstname;
        final TaskIdentifier self3 = this;
        returnValue[2] = this.taskkey;
        return returnValue;
    }

    public final String getFirstname()
    {
        return this.firstname;
    }

    public final String getName()
    {
        return this.name;
    }

    public final String getTaskkey()
    {
        return this.taskkey;
    }

    public final void updateFirstname(final String newFirstname)
    {
        final String oldValue = this.firstname;
        // The flag is set even when the new value equals the old one.
        this.modifiedFlags[1] = true;
        this.firstname = newFirstname;
        this.setModified(true);
        this._changes.firePropertyChange("firstname", oldValue, newFirstname);
    }

    @Override
    public final void setModified(final boolean modified)
    {
        // Passing true keeps the existing flags; only false resets all three before the superclass
        // records the state.
        if (!modified) {
            for (int index = 0; index < this.modifiedFlags.length; ++index) {
                this.modifiedFlags[index] = false;
            }
        }
        super.setModified(modified);
    }

    public final void updateName(final String newName)
    {
        final String oldValue = this.name;
        this.modifiedFlags[0] = true;
        this.name = newName;
        this.setModified(true);
        this._changes.firePropertyChange("name", oldValue, newName);
    }

    public final void updateTaskkey(final String newTaskkey)
    {
        final String oldValue = this.taskkey;
        this.modifiedFlags[2] = true;
        this.taskkey = newTaskkey;
        this.setModified(true);
        this._changes.firePropertyChange("taskkey", oldValue, newTaskkey);
    }

    @Override
    public final String toString()
    {
        return this.toString(".");
    }

    /**
     * Example: name "A", firstname null and taskkey "K" with separator "." give "A.null.K",
     * because StringBuilder writes a null String as "null".
     */
    public final String toString(final String separator)
    {
        final StringBuilder stringBuilder = new StringBuilder();
        final TaskIdentifier self = this;
        final StringBuilder append = stringBuilder.append(this.name)
                .append(separator);
        final TaskIdentifier self2 = this;
        final StringBuilder append2 = append.append(this.firstname)
                .append(separator);
        final TaskIdentifier self3 = this;
        return new String(append2.append(this.taskkey).toString());
    }
}
