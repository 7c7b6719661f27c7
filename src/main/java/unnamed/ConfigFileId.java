package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

/**
 * Composite key of configName and extension. modified[0] tracks configName and modified[1] tracks
 * extension.
 */
public final class ConfigFileId extends PODataId implements Serializable, Cloneable {
    private String configName=null;
    private String extension=null;
    boolean[] modified = new boolean[2];
    /**
     * Access method for the config_name property.
     * @param newValue java.lang.String
     * @see #getConfigName
     * @see #setConfigName
     */
    final void setConfigNameQuietly(String newValue) {
        String oldValue;
        if(this._sendingAttributeEvents) {
            oldValue = this.configName;
            this.configName=newValue;
            this._changes.firePropertyChange("configname", oldValue, newValue);
        }
        else {
            this.configName=newValue;
        }
    }
    /**
     * Access method for the extension property.
     * @param newValue java.lang.String
     * @see #getExtension
     * @see #setExtension
     */
    final void setExtensionQuietly(String newValue) {
        String oldValue;
        if(this._sendingAttributeEvents) {
            oldValue = this.extension;
            this.extension=newValue;
            this._changes.firePropertyChange("extension", oldValue, newValue);
        }
        else {
            this.extension=newValue;
        }
    }
    /**
     * Creates a copy of this key.
     */
    public final Object clone() {
        ConfigFileId result;
        result = new ConfigFileId();
        result.configName = configName;
        result.extension = extension;
        return(result);
    }
    /**
     * equals method comparison
     */
    public final boolean equals(Object obj) {
        ConfigFileId ob;
        if(!(obj instanceof ConfigFileId)) {
            return(false);
        }
        ob = (ConfigFileId)obj;
        if(this.configName != ob.configName) {
            if(this.configName == null || ob.configName == null) {
                return(false);
            }
            if(!this.configName.equals(ob.configName)) {
                return(false);
            }
        }
        if(this.extension != ob.extension) {
            if(this.extension == null || ob.extension == null) {
                return(false);
            }
            if(!this.extension.equals(ob.extension)) {
                return(false);
            }
        }
        return(true);
    }
    /**
     * Returns the attributes of the key in a collection of Objects.
     * @return java.lang.Object[]
     */
    public final Object[] getAttributes() {
        Object[] args;
        args = new Object[2];
        args[0] = this.configName;
        args[1] = this.extension;
        return(args);
    }
    /**
     * Returns the attributes of the key in a collection of Strings.
     * @return java.lang.String[]
     */
    public final String[] getAttributeStrings() {
        String[] args;
        args = new String[2];
        args[0] = this.configName;
        args[1] = this.extension;
        return(args);
    }
    /**
     * Access method for the config_name property.
     * @return The property's current value
     * @see #getConfigName
     * @see #setConfigName
     */
    public final String getConfigName() {
        return(this.configName);
    }
    /**
     * Gets the extension attribute for this data object.
     * @return The property's current value
     */
    public final String getExtension() {
        return(this.extension);
    }
    /**
     * Access method for the config_name property.
     * @param newValue java.lang.String
     * @see #getConfigName
     * @see #setConfigName
     */
    public final void setConfigName(String newValue) {
        String oldValue;
        oldValue = this.configName;
        this.modified[0] = true;
        this.configName=newValue;
        setModified(true);
        this._changes.firePropertyChange("configname", oldValue, newValue);
    }
    /**
     * Access method for the extension property.
     * @param newValue java.lang.String
     * @see #getExtension
     * @see #setExtension
     */
    public final void setExtension(String newValue) {
        String oldValue;
        oldValue = this.extension;
        this.modified[1] = true;
        this.extension=newValue;
        setModified(true);
        this._changes.firePropertyChange("extension", oldValue, newValue);
    }
    /**
     * Clears all the internal modified status flags when value is false.
     * @param value boolean
     */
    public final void setModified(boolean value) {
        if(!value) {
            for(int i=0;i<this.modified.length;i++) {
                this.modified[i]=false;
            }
        }
        super.setModified(value);
    }
    /**
     * Returns the key as a string, attributes separated by ".".
     */
    public final String toString() {
        return(toString("."));
    }
    /** 
     * Returns the key as a string, attributes separated by the given separator.
     * @param separator String
     */
    public final String toString(String separator) {
        StringBuilder sb;
        sb = new StringBuilder();
        sb.append(this.configName).append(separator);
        sb.append(this.extension);
        return(new String(sb.toString()));
    }
}
