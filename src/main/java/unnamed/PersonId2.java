/*
 * Holds a three-part PODataId key (query name, name, first name) and tracks which parts changed.
 * Public setters set the part's flag, mark the key modified and then fire a property-change event.
 * The package-level apply methods store a value without touching any flag, and fire an event only
 * while _sendingAttributeEvents is set. Calling setModified(false) clears all the flags.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class PersonId2 extends PODataId implements Serializable, Cloneable {

    private String queryName;
    private String name;
    private String firstName;
    /**
     * One flag per part, in the order used everywhere here: 0 query name, 1 name, 2 first name.
     */
    boolean[] modifiedFlags;

    public PersonId2() {
        this.queryName = null;
        this.name = null;
        this.firstName = null;
        this.modifiedFlags = new boolean[3];
    }

    /**
     * Used to load values without flagging them as changed. The event names are the lower-case
     * keys queryname, name and firstname.
     */
    final void applyFirstName(String newFirstName) {
        if(this._sendingAttributeEvents) {
            String oldFirstName = this.firstName;
            this.firstName = newFirstName;
            this._changes.firePropertyChange("firstname", oldFirstName, newFirstName);
        } else {
            this.firstName = newFirstName;
        }

    }

    final void applyName(String newName) {
        if(this._sendingAttributeEvents) {
            String oldName = this.name;
            this.name = newName;
            this._changes.firePropertyChange("name", oldName, newName);
        } else {
            this.name = newName;
        }

    }

    final void applyQueryName(String newQueryName) {
        if(this._sendingAttributeEvents) {
            String oldQueryName = this.queryName;
            this.queryName = newQueryName;
            this._changes.firePropertyChange("queryname", oldQueryName, newQueryName);
        } else {
            this.queryName = newQueryName;
        }

    }

    /**
     * Copies only the three values; the copy gets fresh modifiedFlags, all false, so it carries
     * over no record of which parts changed.
     */
    @Override
    public final Object clone() {
        PersonId2 copy;
        (copy = new PersonId2()).queryName = this.queryName;
        copy.name = this.name;
        copy.firstName = this.firstName;
        return copy;
    }

    /**
     * Each part is compared null-safely: the same reference or two nulls match, a null against a
     * value does not, and otherwise String.equals decides. Flags are ignored.
     */
    @Override
    public final boolean equals(Object o) {
        if(!(o instanceof PersonId2)) {
            return false;
        } else {
            PersonId2 other = (PersonId2) o;
            if(this.queryName != other.queryName) {
                if(this.queryName == null || other.queryName == null) {
                    return false;
                }

                if(!this.queryName.equals(other.queryName)) {
                    return false;
                }
            }

            if(this.name != other.name) {
                if(this.name == null || other.name == null) {
                    return false;
                }

                if(!this.name.equals(other.name)) {
                    return false;
                }
            }

            if(this.firstName != other.firstName) {
                if(this.firstName == null || other.firstName == null) {
                    return false;
                }

                if(!this.firstName.equals(other.firstName)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns a new array in flag order; getAttributeStrings gives the same three values typed as
     * String.
     */
    public final Object[] getAttributes() {
        Object[] attributes = new Object[3];
        PersonId2 current = this;
        attributes[0] = this.queryName;
        PersonId2 instance = this;
        attributes[1] = this.name;
        PersonId2 target = this;
        attributes[2] = this.firstName;
        Object[] result = attributes;
        return attributes;
    }

    public final String[] getAttributeStrings() {
        String[] attributes = new String[3];
        PersonId2 current = this;
        attributes[0] = this.queryName;
        PersonId2 instance = this;
        attributes[1] = this.name;
        PersonId2 target = this;
        attributes[2] = this.firstName;
        String[] result = attributes;
        return attributes;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQueryName() {
        return this.queryName;
    }

    /**
     * The flag and the modified state are set before the event, so listeners already see the key
     * as modified.
     */
    public final void setFirstName(String newFirstName) {
        String oldFirstName = this.firstName;
        this.modifiedFlags[2] = true;
        this.firstName = newFirstName;
        this.setModified(true);
        this._changes.firePropertyChange("firstname", oldFirstName, newFirstName);
    }

    /**
     * False clears every part flag before the superclass records it; true leaves the flags alone,
     * so only the setters decide which flags are on.
     */
    @Override
    public final void setModified(boolean modified) {
        if(!modified) {
            for(int i = 0; i < this.modifiedFlags.length; ++i) {
                this.modifiedFlags[i] = false;
            }
        }

        super.setModified(modified);
    }

    public final void setName(String newName) {
        String oldName = this.name;
        this.modifiedFlags[1] = true;
        this.name = newName;
        this.setModified(true);
        this._changes.firePropertyChange("name", oldName, newName);
    }

    public final void setQueryName(String newQueryName) {
        String oldQueryName = this.queryName;
        this.modifiedFlags[0] = true;
        this.queryName = newQueryName;
        this.setModified(true);
        this._changes.firePropertyChange("queryname", oldQueryName, newQueryName);
    }

    @Override
    public final String toString() {
        return this.toString(".");
    }

    /**
     * Null parts print as null. Query name Q, name Smith and first name Ann with separator "."
     * give Q.Smith.Ann.
     */
    public final String toString(String separator) {
        return new String((new StringBuilder(String.valueOf(this.queryName))).append(separator).append(this.name).append(separator).append(this.firstName).toString());
    }
}
