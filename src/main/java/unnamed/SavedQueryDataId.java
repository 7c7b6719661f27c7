package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Identifier for a person
 *
 */
public final class SavedQueryDataId extends PODataId implements Serializable, Cloneable {
    /**
     * Field names and property names are crossed. Field name backs property "queryname"
     * (getQueryName, setQueryName, flag 0). Field queryName backs property "name" (getName,
     * setName, flag 1). firstName backs "firstname" (flag 2).
     */
    private String name = null;
    private String queryName = null;
    private String firstName = null;
    // columns changed since the last save: queryname, name, firstname
    boolean[] modifiedFlags = new boolean[]{false,false,false};

    final void setFirstNameRaw(String value) {
        String oldValue;
        if (this._sendingAttributeEvents) {
            oldValue = this.firstName;
            this.firstName = value;
            this._changes.firePropertyChange("firstname", oldValue, value);
        } else {
            this.firstName = value;
        }
    }

    /**
     * Writes field queryName and fires "name", following the same crossed mapping as setName but
     * without touching flags.
     */
    final void setNameRaw(String value) {
        String oldValue;
        if (this._sendingAttributeEvents) {
            oldValue = this.queryName;
            this.queryName = value;
            this._changes.firePropertyChange("name", oldValue, value);
        } else {
            this.queryName = value;
        }
    }

    /**
     * Writes field name and fires "queryname". As with the other Raw setters, the flags are
     * left alone and an event fires only while _sendingAttributeEvents is set.
     */
    final void setQueryNameRaw(String value) {
        String oldValue;
        if (this._sendingAttributeEvents) {
            oldValue = this.name;
            this.name = value;
            this._changes.firePropertyChange("queryname", oldValue, value);
        } else {
            this.name = value;
        }
    }

    @Override
    public final Object clone() {
        SavedQueryDataId v = new SavedQueryDataId();
        v.name = this.name;
        v.queryName = this.queryName;
        v.firstName = this.firstName;
        return v;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof SavedQueryDataId)) {
            return false;
        }
        SavedQueryDataId otherObject = (SavedQueryDataId) other;
        if (this.name != otherObject.name) {
            if (this.name == null) {
                return false;
            }
            if (otherObject.name == null) {
                return false;
            }
            if (!this.name.equals(otherObject.name)) {
                return false;
            }
        }
        if (this.queryName != otherObject.queryName) {
            if (this.queryName == null) {
                return false;
            }
            if (otherObject.queryName == null) {
                return false;
            }
            if (!this.queryName.equals(otherObject.queryName)) {
                return false;
            }
        }
        if (this.firstName != otherObject.firstName) {
            if (this.firstName == null) {
                return false;
            }
            if (otherObject.firstName == null) {
                return false;
            }
            if (!this.firstName.equals(otherObject.firstName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Order is field name, then queryName, then firstName, the same as getAttributeStrings and
     * toString.
     */
    public final Object[] getAttributes() {
        Object[] a = new Object[3];
        SavedQueryDataId self = this;
        a[0] = self.name;
        self = this;
        a[1] = self.queryName;
        self = this;
        a[2] = self.firstName;
        Object[] array = a;
        return a;
    }

    public final String[] getAttributeStrings() {
        String[] a = new String[3];
        SavedQueryDataId self = this;
        a[0] = self.name;
        self = this;
        a[1] = self.queryName;
        self = this;
        a[2] = self.firstName;
        String[] array = a;
        return a;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getName() {
        return this.queryName;
    }

    public final String getQueryName() {
        return this.name;
    }

    public final void setFirstName(String value) {
        String oldValue = this.firstName;
        this.modifiedFlags[2] = true;
        this.firstName = value;
        this.setModified(true);
        this._changes.firePropertyChange("firstname", oldValue, value);
    }

    @Override
    public final void setModified(boolean modifiedStatus) {
        if (!modifiedStatus) {
            int x = 0;
            while (x < this.modifiedFlags.length) {
                this.modifiedFlags[x] = false;
                x++;
            }

        }
        super.setModified(modifiedStatus);
    }

    public final void setName(String value) {
        String oldValue = this.queryName;
        this.modifiedFlags[1] = true;
        this.queryName = value;
        this.setModified(true);
        this._changes.firePropertyChange("name", oldValue, value);
    }

    public final void setQueryName(String value) {
        String oldValue = this.name;
        this.modifiedFlags[0] = true;
        this.name = value;
        this.setModified(true);
        this._changes.firePropertyChange("queryname", oldValue, value);
    }

    @Override
    public final String toString() {
        return this.toString(".");
    }

    /**
     * Null fields print as "null". For example, only firstName "A" set gives "null.null.A".
     */
    public final String toString(String separator) {
        SavedQueryDataId self = this;
        StringBuilder a = new StringBuilder();
        self = this;
        a.append(self.name).append(separator);
        self = this;
        a.append(self.queryName).append(separator);
        self = this;
        a.append(self.firstName);
        return new String(a.toString());
    }
}
