/*
 * Holds a two-part identifier made of a configuration name and an extension, with two ways to
 * change each part. The set methods replace the value and fire a property change only while
 * attribute events are on. The update methods also raise that field's entry in modifiedFlags and
 * mark the whole object modified before firing. Calling setModified(false) clears the per-field
 * flags.
 */
package unnamed;

import com.ibm.ivj.eab.dab.PODataId;

import java.io.Serializable;

public final class ConfigDataId extends PODataId implements Serializable, Cloneable { 

  private String  configName=null;
  private String  extension=null;
  /**
   * One flag per field in attribute order: index 0 is configName and index 1 is extension; the
   * update methods raise them.
   */
  boolean[] modifiedFlags = {false,false};


final void setConfigName(String aConfigName) { 
  if (_sendingAttributeEvents) { 
    String oldValue = configName;
    configName = aConfigName;
    _changes.firePropertyChange("configname", oldValue, configName);
  } else {
    configName = aConfigName;
  }
}
final void setExtension(String anExtension) { 
  if (_sendingAttributeEvents) { 
    String oldValue = extension;
    extension = anExtension;
    _changes.firePropertyChange("extension", oldValue, extension);
  } else {
    extension = anExtension;
  }
}
public final Object clone() { 
  // The modifiedFlags array is not copied, so both flags start false in the clone.
  ConfigDataId cloned = new ConfigDataId();
  cloned.configName = configName;
  cloned.extension = extension;
  return cloned;
}
public final boolean equals(Object object) {
  if (!(object instanceof ConfigDataId)) return false;
  final ConfigDataId dataId = (ConfigDataId)object;
  // The reference check covers both-null and same-instance; after it, one null means unequal, e.g.
  // null against "cfg" returns false.
  if (configName != dataId.configName) {
    if ((configName == null) || (dataId.configName == null)) return false;
    if (!configName.equals(dataId.configName)) return false;
  }
  if (extension != dataId.extension) {
    if ((extension == null) || (dataId.extension == null)) return false;
    if (!extension.equals(dataId.extension)) return false;
  }
  return true;
}
public final Object[] getAttributes() { 
Object[] returnConstantValue = new Object[2];
returnConstantValue[0] = configName;
returnConstantValue[1] = extension;
return returnConstantValue;
}
public final String[] getAttributeStrings() { 
String[] returnConstantValue = new String[2];
returnConstantValue[0] = configName;
returnConstantValue[1] = extension;
return returnConstantValue;
}
public final String getConfigName() {
	return configName;
}
public final String getExtension() {
	return extension;
}
public final void updateConfigName(String aConfigName) { 
  String oldValue = configName;
  modifiedFlags[0] = true;
  configName = aConfigName;
  // setModified(true) leaves the per-field flags alone, so only the flag raised above marks this
  // field as changed.
  setModified(true);
  _changes.firePropertyChange("configname", oldValue, configName);
}
public final void updateExtension(String anExtension) { 
  String oldValue = extension;
  modifiedFlags[1] = true;
  extension = anExtension;
  setModified(true);
  _changes.firePropertyChange("extension", oldValue, extension);
}
public final void setModified(boolean value) {
  // Flags are cleared only on false; true passes straight to the base class.
  if (value == false) {
    for (int i=0; i<modifiedFlags.length; i++) {
      modifiedFlags[i] = false;
    }
  }
  super.setModified(value);
}
public final String toString() {
  return toString(".");
}
/**
 * Null fields are appended as "null", e.g. name "app" with no extension gives "app.null" with the
 * default delimiter.
 */
public final String toString(String delimiter) {
  StringBuilder sb = new StringBuilder();
  sb.append(configName);
  sb.append(delimiter);
  sb.append(extension);
  return new String(sb.toString());
}
}
